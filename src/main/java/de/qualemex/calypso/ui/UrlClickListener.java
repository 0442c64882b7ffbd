/*
 * Click listener that opens a fixed URL, given at construction, through an ACTION_VIEW intent
 * started from the given activity, so any app that views such links can handle it.
 */
package de.qualemex.calypso.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class UrlClickListener implements View.OnClickListener
{

	private Activity activity;
	private String url;

	public UrlClickListener(Activity activity, String url)
	{
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void onClick(View v)
	{
		Uri uri = Uri.parse(this.url);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		activity.startActivity(intent);
	}

}
