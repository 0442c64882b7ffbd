/*
 * Callback for loading the item list, told once when a load begins and again with its outcome.
 */
package de.qualemex.calypso;

import java.util.List;

/**
 * Empfängt eine geladene Artikelliste.
 */
public interface ListCallback {

	void onLoadStarted();

	void onListLoaded(List items);

	void onError(String error);

	/** Runs when loading has ended, before onListLoaded or onError. */
	void onLoadFinished();

	ContentSource getContentSource();
}
