/*
 * Base of all request results: success means non-null content. A failure carries a numeric code,
 * which the tasks turn into error text.
 */
package de.qualemex.calypso.model;

/**
 * Ergebnis einer Anfrage: der geladene Inhalt oder der Fehlercode.
 */
abstract class Result<T> {

	private final T content;
	private final int errorCode;

	/**
	 * Null content passed here still counts as a failure, with error code 0.
	 */
	Result(final T content) {
		this.content = content;
		this.errorCode = 0;
	}

	/** The cause is logged by the caller; the code is what the screens show. */
	Result(final int errorCode, final Exception cause) {
		this.content = null;
		this.errorCode = errorCode;
	}

	public final boolean isSuccess() {
		return this.content != null;
	}

	public final int getErrorCode() {
		return this.errorCode;
	}

	final T getContent() {
		return this.content;
	}
}
