/*
 * Common view of a list entry: its kind, taken from the node's type text, and its identifier.
 */
package de.qualemex.calypso;

/**
 * Ein Element der Artikelliste: Artikel, Termin oder Werbung.
 */
public interface ContentItem {

	ItemType getType();

	String getId();
}
