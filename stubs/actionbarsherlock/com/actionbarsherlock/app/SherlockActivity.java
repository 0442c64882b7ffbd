/*
 * Stand-in for ActionBarSherlock's SherlockActivity (no registry serves its shrunken names): an
 * Activity whose action bar, options menu and menu inflater hand on to the framework's own.
 */
package com.actionbarsherlock.app;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;

import com.actionbarsherlock.a.MenuInflater;
import com.actionbarsherlock.a.f;
import com.actionbarsherlock.a.j;

public class SherlockActivity extends Activity {

	/** The action bar. */
	public ActionBar a() {
		return new ActionBar(this);
	}

	/** The menu inflater. */
	public MenuInflater b_() {
		return new MenuInflater(getMenuInflater());
	}

	/** An item was selected; true when handled. */
	public boolean b(final j item) {
		return false;
	}

	/** Creates the options menu; true to show it. */
	public boolean c(final f menu) {
		return true;
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		return c(new f(menu));
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		return b(new j(item));
	}
}
