/*
 * Stand-in for ActionBarSherlock's shrunken menu item type (no registry serves these names): wraps
 * the framework's android.view.MenuItem.
 */
package com.actionbarsherlock.a;

import android.view.MenuItem;

public final class j {

	private final MenuItem item;

	public j(final MenuItem item) {
		this.item = item;
	}

	/** The item's id. */
	public int c() {
		return this.item.getItemId();
	}
}
