/*
 * Holds the company text. It starts empty, and the screen test expects an empty text to fall back
 * to the bundled one.
 */
package de.qualemex.calypso.model;

/**
 * Die Firmeninformationen als HTML-Text.
 */
public final class CompanyInfo {

	private String info = "";

	public String getInfo() {
		return this.info;
	}

	public void setInfo(final String info) {
		this.info = info;
	}
}
