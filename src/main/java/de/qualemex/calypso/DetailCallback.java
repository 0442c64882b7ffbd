/*
 * Callback for an article request: on success it gets the parsed ArticleDetails, on failure an
 * error string.
 */
package de.qualemex.calypso;

import de.qualemex.calypso.model.ArticleDetails;

/**
 * Empfängt einen geladenen Artikel.
 */
public interface DetailCallback {

	void onDetailsLoaded(ArticleDetails article);

	void onError(String error);

	/** Runs before onDetailsLoaded or onError. */
	void onComplete();

	ContentSource getContentSource();
}
