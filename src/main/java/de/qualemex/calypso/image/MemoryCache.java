package de.qualemex.calypso.image;

import android.graphics.Bitmap;
import android.util.Log;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Threadsicherer Cache für Bitmap-Objekte im Arbeitsspeicher.
 */
public final class MemoryCache {

	/** Zwischengespeicherte Bilder, nach URL. */
	private Map entries = Collections.synchronizedMap(new HashMap());
	
	
	/**
	 * Liefert ein Bitmap Objekt aus dem Cache. Sollte der Schlüssel
	 * nicht gefunden werden, wird null zurückgegeben.
	 *  
	 * @param url Die URL des Bildes
	 * @return Ein Bitmap Objekt oder null.
	 */
	public Bitmap get(final String url) {
		
		Log.v("Calypso.MemoryCache", "Request image from cache: " + url);

		Bitmap bitmap = null;
		
		if (!this.entries.containsKey(url)) {
			Log.v("Calypso.MemoryCache", "Requested image is not in cache.");
		} else {
			// A present key can still yield null. The garbage collector may clear soft references
			// under memory pressure, and the key stays in the map.
			final SoftReference ref = (SoftReference) this.entries.get(url);
			Log.v("Calypso.MemoryCache", "Returned requested image from cache.");
			bitmap = (Bitmap) ref.get();
		} 
		
		return bitmap;
	}
	
	/**
	 * Fügt das Bild mit der angegebenen URL 
	 * in den internen Speicher des Caches ein.
	 *  
	 * @param imageUrl URL des Bildes
	 * @param imageBitmap Ein {@link Bitmap} Objekt.
	 */
	public void put(final String imageUrl, final Bitmap imageBitmap) {
		Log.v("Calypso.MemoryCache", "Put image into cache: " + imageUrl);
		
		// A soft reference lets the garbage collector reclaim cached bitmaps. A later put for the
		// same URL replaces the entry.
		this.entries.put(imageUrl, new SoftReference(imageBitmap));
	}
}
