/*
 * Base list entry that keeps the node type as raw text and converts it on every getType call.
 * Unknown types therefore survive parsing and are classified only when read.
 */
package de.qualemex.calypso.model;

import de.qualemex.calypso.ContentItem;
import de.qualemex.calypso.ItemType;

/**
 * Ein Element der Artikelliste. Für Werbung hält title die Bild-URL und teaser das Linkziel.
 */
public class ItemSummary implements ContentItem {

	/**
	 * The default type text matches no named kind, so an entry reports UNKNOWN until setType is
	 * called.
	 */
	private String type = "";
	private String id = "";
	private String title = "";
	private String teaser = "";
	private String imageUrl = "";

	@Override
	public ItemType getType() {
		// For example, the text "advertisement" gives ADVERTISEMENT and "poll" gives UNKNOWN.
		return ItemType.fromValue(this.type);
	}

	public void setType(final String type) {
		this.type = type;
	}

	@Override
	public String getId() {
		return this.id;
	}

	public void setId(final String id) {
		this.id = id;
	}

	public String getTitle() {
		return this.title;
	}

	public void setTitle(final String title) {
		this.title = title;
	}

	public String getTeaser() {
		return this.teaser;
	}

	public void setTeaser(final String teaser) {
		this.teaser = teaser;
	}

	public String getImageUrl() {
		return this.imageUrl;
	}

	public void setImageUrl(final String imageUrl) {
		this.imageUrl = imageUrl;
	}
}
