package de.qualemex.calypso.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import de.qualemex.calypso.net.error.DownloadException;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Loader für Bildressourcen, die über HTTP erreichbar sind.
 */
public final class WebImageLoader implements ImageLoader {

	/**
	 * Lädt ein Bild über die angegebene URL und erzeugt ein Bitmap-Objekt.
	 * 
	 * @see ImageLoader#load(String)
	 */
	@Override
	public Bitmap load(final String url) throws DownloadException {
		
		Log.v("Calypso.ImageWebLoader", "Loading image from web with url : " + url);
		
		Bitmap bitmap = null;

		try {
			// A malformed string fails here and becomes DownloadException code 10.
			final URL imageURL = new URL(url);
					
			// Verbindung aufbauen
			final HttpURLConnection conn 
				= (HttpURLConnection) imageURL.openConnection();
			
			// Zeitüberschreitung: 30 Sekunden
			conn.setConnectTimeout(1000 * 30);
			// Both timeouts are in milliseconds: 1000 * 30 = 30,000 ms for connecting and the same
			// for each read.
			conn.setReadTimeout(1000 * 30);
			
			// Weiterleitungen (301, 302 & Co.) folgen.
			conn.setInstanceFollowRedirects(true);
			// HttpURLConnection follows redirects only within the same protocol. A switch from
			// http to https is not followed.
			conn.connect();
			
			// Bild wird vom Server abgerufen.
			final  InputStream in = conn.getInputStream();
			// decodeStream returns null for data it cannot decode, so this method can return null
			// without throwing.
			bitmap = BitmapFactory.decodeStream(in);	
			in.close();
			conn.disconnect();
		} catch (final MalformedURLException e) {
			Log.e("Calypso.ImageWebLoader", "Umwandlung von URL-String in URL-Objekt fehlgeschlagen f\u00fcr URL: " + url);
			throw new DownloadException(e, 10);
		} catch(final IOException e) {
			Log.e("Calypso.ImageWebLoader", "Fehler beim Abrufen des Bildes mit der URL " + url);
			// Any connection, timeout or read failure maps to code 11.
			throw new DownloadException(e, 11);
		} 
	
		return bitmap;
	}
}
