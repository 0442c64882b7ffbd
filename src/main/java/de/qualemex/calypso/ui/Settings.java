/*
 * Shows the app's preference screen from the preferences XML resource. It paints the content area
 * with the app background colour and returns to the article overview from the up button.
 */
package de.qualemex.calypso.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.actionbarsherlock.app.SherlockPreferenceActivity;
import com.actionbarsherlock.view.MenuItem;

import de.qualemex.calypso.rge.R;

public class Settings extends SherlockPreferenceActivity
{
	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		addPreferencesFromResource(R.xml.preferences);

		View content = findViewById(android.R.id.content);
		int bg = getResources().getColor(R.color.app_background);
		content.setBackgroundColor(bg);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId()) {
		// Respond to the action bar's Up/Home button
		case android.R.id.home:
			Intent upIntent = new Intent(this, ArticleOverview.class);
			// If an ArticleOverview is already in the task, CLEAR_TOP finishes every activity
			// above it, this one included, so no second overview is stacked.
			upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(upIntent);

			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
