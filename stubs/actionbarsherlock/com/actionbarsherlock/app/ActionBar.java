/*
 * Stand-in for ActionBarSherlock's ActionBar (no registry serves its shrunken names): hands on to
 * the framework's android.app.ActionBar of the activity.
 */
package com.actionbarsherlock.app;

import android.app.Activity;

public final class ActionBar {

	private final Activity activity;

	ActionBar(final Activity activity) {
		this.activity = activity;
	}

	/** Home as up. */
	public void a(final boolean homeAsUp) {
		this.activity.getActionBar().setDisplayHomeAsUpEnabled(homeAsUp);
	}

	/** Sets the title. */
	public void a(final CharSequence title) {
		this.activity.getActionBar().setTitle(title);
	}

	/** Sets the title back to the activity's label. */
	public void a() {
		this.activity.getActionBar().setTitle(this.activity.getTitle());
	}
}
