/*
 * Stand-in for ActionBarSherlock's shrunken menu type (no registry serves these names): wraps the
 * framework's android.view.Menu.
 */
package com.actionbarsherlock.a;

import android.view.Menu;

public final class f {

	final Menu menu;

	public f(final Menu menu) {
		this.menu = menu;
	}
}
