/*
 * Stand-in for ActionBarSherlock's SherlockPreferenceActivity (no registry serves its shrunken
 * names): a PreferenceActivity whose action bar and item selection hand on to the framework's own.
 */
package com.actionbarsherlock.app;

import android.preference.PreferenceActivity;
import android.view.MenuItem;

import com.actionbarsherlock.a.j;

public class SherlockPreferenceActivity extends PreferenceActivity {

	/** The action bar. */
	public ActionBar a() {
		return new ActionBar(this);
	}

	/** An item was selected; true when handled. */
	public boolean b(final j item) {
		return false;
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		return b(new j(item));
	}
}
