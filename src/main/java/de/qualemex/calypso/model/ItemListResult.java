/*
 * Result wrapper for the overview list; getItems returns null if the load failed.
 */
package de.qualemex.calypso.model;

import java.util.List;

public final class ItemListResult extends Result<List> {

	public ItemListResult(final List content) {
		super(content);
	}

	public ItemListResult(final int errorCode, final Exception cause) {
		super(errorCode, cause);
	}

	public List getItems() {
		return getContent();
	}
}
