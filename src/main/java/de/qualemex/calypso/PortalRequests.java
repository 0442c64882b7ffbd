package de.qualemex.calypso;

/**
 * Anfragen an das Portal, deren Ergebnisse asynchron an einen Callback gehen.
 */
public interface PortalRequests {

	/**
	 * Lädt die Elemente einer Kategorie, "" für alle.
	 */
	void loadItems(ListCallback callback, String category);
}
