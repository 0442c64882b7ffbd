package de.qualemex.calypso.net.error;

/**
 * Indicates a failed web request.
 */
public final class DownloadException extends LoaderException {
	/**
	 * WebImageLoader uses code 10 for a malformed URL and code 11 for any I/O failure.
	 */
	public DownloadException(final Exception ex, final int code) {
		super(ex, code);
	}
}
