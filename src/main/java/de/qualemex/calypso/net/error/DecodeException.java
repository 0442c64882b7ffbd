/*
 * Exception subtype that only passes a wrapped cause and an integer error code on to
 * LoaderException.
 */
package de.qualemex.calypso.net.error;

public final class DecodeException extends LoaderException {
	public DecodeException(final Exception ex, final int code) {
		super(ex, code);
	}
}
