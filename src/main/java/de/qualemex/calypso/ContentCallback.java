/*
 * Callback for a request whose result arrives as a plain Object, with failures reported as an
 * error string.
 */
package de.qualemex.calypso;

/**
 * Empfängt das Ergebnis einer Anfrage, deren Inhalt als Object geliefert wird.
 */
public interface ContentCallback {

	void onSuccess(Object data);

	void onError(String error);

	/** Runs before onSuccess or onError. */
	void onComplete();

	ContentSource getContentSource();
}
