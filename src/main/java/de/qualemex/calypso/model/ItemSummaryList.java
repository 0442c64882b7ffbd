/*
 * Growable banner list. getItems returns the internal list itself, so changes a caller makes to it
 * change this object.
 */
package de.qualemex.calypso.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Eine Liste von Werbebannern.
 */
public final class ItemSummaryList {

	private final List<ItemSummary> items = new ArrayList<ItemSummary>();

	public void addItem(final ItemSummary item) {
		this.items.add(item);
	}

	public List<ItemSummary> getItems() {
		return this.items;
	}
}
