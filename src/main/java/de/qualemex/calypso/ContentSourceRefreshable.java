/*
 * Lets a caller drop cached portal answers so that later loads go back to the server.
 */
package de.qualemex.calypso;

/**
 * Eine Inhaltsquelle, deren zwischengespeicherte Inhalte verworfen werden können.
 */
public interface ContentSourceRefreshable {

	void refresh();
}
