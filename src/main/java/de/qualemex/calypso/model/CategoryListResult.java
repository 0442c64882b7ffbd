/*
 * Result wrapper for the category list; getCategories returns null whenever the load failed.
 */
package de.qualemex.calypso.model;

import java.util.List;

public final class CategoryListResult extends Result<List> {

	public CategoryListResult(final List content) {
		super(content);
	}

	public CategoryListResult(final int errorCode, final Exception cause) {
		super(errorCode, cause);
	}

	public List getCategories() {
		return getContent();
	}
}
