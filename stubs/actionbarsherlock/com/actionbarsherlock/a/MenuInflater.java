/*
 * Stand-in for ActionBarSherlock's menu inflater (no registry serves its shrunken names): hands on
 * to the framework's android.view.MenuInflater.
 */
package com.actionbarsherlock.a;

public final class MenuInflater {

	private final android.view.MenuInflater inflater;

	public MenuInflater(final android.view.MenuInflater inflater) {
		this.inflater = inflater;
	}

	/** Inflates the menu resource into the menu. */
	public void a(final int menuRes, final f menu) {
		this.inflater.inflate(menuRes, menu.menu);
	}
}
