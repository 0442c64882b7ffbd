/*
 * Result wrapper for a date's details; getDateDetails returns null after a failed load.
 */
package de.qualemex.calypso.model;

public final class DateDetailsResult extends Result<DateDetails> {

	public DateDetailsResult(final DateDetails content) {
		super(content);
	}

	public DateDetailsResult(final int errorCode, final Exception cause) {
		super(errorCode, cause);
	}

	public DateDetails getDateDetails() {
		return getContent();
	}
}
