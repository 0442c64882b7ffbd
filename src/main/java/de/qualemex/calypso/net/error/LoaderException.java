package de.qualemex.calypso.net.error;

/**
 * Basisklasse der Exceptions mit Fehlercode.
 */
public class LoaderException extends Exception {
	
	private  int code = -1;
	
	/**
	 * The code is kept exactly as given and is returned unchanged by getCode.
	 */
	public LoaderException(final Exception ex, final int code) {
		super(ex);
		
		this.code = code;
	}
	
	/**
	 * Liefert den Fehlercode.
	 * 
	 * @return Der Fehlercode.
	 */
	public final int getCode() {
		return this.code;
	}
	
}
