/*
 * Shows the details of one date entry. onCreate takes the date id from the launching intent and
 * has a PortalAccess, built on the application's content source, load it with this activity as the
 * callback. Results arrive in onSuccess or onError, onComplete hides the progress bar, and the up
 * button acts like back.
 */
package de.qualemex.calypso.ui;

import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;

import de.qualemex.calypso.ContentCallback;
import de.qualemex.calypso.ContentSource;
import de.qualemex.calypso.PortalAccess;
import de.qualemex.calypso.PortalApplication;
import de.qualemex.calypso.rge.R;

public class DateDetails extends SherlockActivity implements ContentCallback
{

	private ContentSource repository = null;

	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_date_detail);
		// Assigned before the load is started so that getContentSource returns it rather than the
		// initial null.
		repository = ((PortalApplication) getApplication()).getContentSource();

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		final String dateId = getIntent().getStringExtra("dateid");
		PortalAccess dataLoader = new PortalAccess(
				repository);
		dataLoader.loadDateDetails(dateId, this);
	}

	@Override
	public void onSuccess(Object data)
	{
		// A null result is allowed and handled below; a result of any other type fails this cast.
		de.qualemex.calypso.model.DateDetails date = (de.qualemex.calypso.model.DateDetails) data;

		TextView title = (TextView) findViewById(R.id.detail_date_title);
		TextView datetime = (TextView) findViewById(R.id.detail_date_datetime);
		TextView body = (TextView) findViewById(R.id.detail_date_body);

		if (date != null) {
			getSupportActionBar().setTitle(date.getCategory());
			// Lets the body text scroll inside its TextView when it is longer than the view.
			body.setMovementMethod(new ScrollingMovementMethod());
			title.setText(Html.fromHtml(date.getTitle()));
			datetime.setText(Html.fromHtml(date.getDateTime()));
			body.setText(Html.fromHtml(date.getBody()));
		}
		else {
			// With no details, only this fixed message fills the body, and the title and time are
			// left unset.
			body.setText("Fehler im Termin :(");
		}
	}

	@Override
	public void onError(String message)
	{
		// server_error is a format string whose single placeholder receives the loader's message.
		String output = String.format(getString(R.string.server_error),
				message);
		TextView body = (TextView) findViewById(R.id.detailBody);
		body.setText(output);
		body.setVisibility(View.VISIBLE);
	}

	@Override
	public ContentSource getContentSource()
	{
		return repository;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId()) {
		// Respond to the action bar's Up/Home button
		case android.R.id.home:
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onComplete()
	{
		ProgressBar progressBar = (ProgressBar) findViewById(R.id.detailProgressBar);
		progressBar.setVisibility(View.GONE);

	}

}
