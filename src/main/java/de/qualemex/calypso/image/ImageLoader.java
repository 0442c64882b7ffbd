package de.qualemex.calypso.image;

import android.graphics.Bitmap;

import de.qualemex.calypso.net.error.DownloadException;

/**
 * Lädt ein über URL referenziertes Bild und liefert es als Bitmap-Objekt zurück.
 */
public interface ImageLoader {

	/**
	 * Lädt das Bild an der angegebenen URL und generiert ein Bitmap-Objekt.
	 *  
	 * @param url URL des Bildes
	 * @return Ein Bitmap-Objekt
	 * @throws DownloadException Wenn dieses Bild nicht geladen werden konnte.
	 */
	public Bitmap load(String url) throws DownloadException;
}
