/*
 * Maps the type text of a content node to a fixed set of kinds.
 */
package de.qualemex.calypso;

/**
 * Typ eines Inhaltselements, wie er im Feld "type" eines Knotens steht.
 */
public enum ItemType {
	ARTICLE("article"),
	DATE("date"),
	ADVERTISEMENT("advertisement"),
	/** Any other type: such nodes are skipped. */
	UNKNOWN("");

	private final String value;

	ItemType(final String value) {
		this.value = value;
	}

	/**
	 * Liefert den Typ zum Wert aus dem JSON, nie null.
	 */
	public static ItemType fromValue(final String value) {
		// Scans the constants in order and compares each one's text; null or unmatched text such
		// as "poll" gives UNKNOWN, while "date" gives DATE.
		for (final ItemType type : values()) {
			if (type.value.equals(value)) {
				return type;
			}
		}
		return UNKNOWN;
	}
}
