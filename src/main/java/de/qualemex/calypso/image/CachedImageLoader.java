package de.qualemex.calypso.image;

import android.graphics.Bitmap;
import android.util.Log;

import de.qualemex.calypso.net.error.DownloadException;

/**
 * Loader mit In-Memory-Cache für Bildressourcen, die über HTTP erreichbar sind.
 */
public final class CachedImageLoader implements ImageLoader {
	
	private MemoryCache memoryCache = new MemoryCache();
	private ImageLoader webLoader = new WebImageLoader();
	
	/**
	 * Lädt ein Bild über die angegebene URL und puffert dieses im Arbeitsspeicher.
	 * @see ImageLoader#load(String)
	 *  
	 * @param url Die URL als String
	 * @return Ein Bitmap Objekt
	 * @throws DownloadException Wenn das Bild nicht geladen werden konnte
	 */
	@Override
	public Bitmap load(final String url) throws DownloadException {
		// Überprüfe ob das Bild im Arbeitsspeicher vorliegt
		Bitmap image = this.memoryCache.get(url);
		
		// A miss also happens when the garbage collector has cleared the soft reference. The image
		// is then downloaded again.
		if (image == null) {
			// Nachladen aus dem Web.
			Log.v("Calypso.CachedImageWebLoader", "Filling cache with image " + url);
			
			// A DownloadException leaves the cache untouched and reaches the caller.
			image = this.webLoader.load(url);

			// A null bitmap from a failed decode is stored as well. Because get returns null for
			// it, the next call downloads the image again.
			this.memoryCache.put(url, image);
		} else {
			Log.v("Calypso.CachedImageWebLoader", "Return image from cache.");
		}
		
		return image;
	}
}
