/*
 * Immutable pair of id and name for a portal category. The fixed serialVersionUID keeps its
 * serialized form stable while it travels inside an Intent.
 */
package de.qualemex.calypso.model;

import java.io.Serializable;

/**
 * Eine Kategorie des Portals. Wird als Intent-Extra übergeben und in Listen mit ihrem Namen
 * angezeigt.
 */
public final class Category implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String id;
	private final String name;

	public Category(final String id, final String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return this.id;
	}

	public String getName() {
		return this.name;
	}

	/**
	 * Returns only the name, which is what a list that displays toString shows.
	 */
	@Override
	public String toString() {
		return this.name;
	}
}
