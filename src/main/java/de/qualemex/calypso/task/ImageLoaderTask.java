/*
 * Runnable that fetches the bitmap for an ImageTarget's URL on whichever thread runs it, then
 * hands the result, even null, to a BitmapDisplayer.
 */
package de.qualemex.calypso.task;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;

import de.qualemex.calypso.ContentSource;

/** 
 * Lädt ein Bild in einem eigenen Thread.
 */
public final class ImageLoaderTask implements Runnable {
	
	private ImageTarget holder;
	private ContentSource apiClient;
	
	
	public ImageLoaderTask(final ImageTarget holder, final ContentSource apiClient) {
		this.holder = holder;
		this.apiClient = apiClient;
	}
	
	public final void run() {
		Log.v("Calypso.ImageLoaderTask", "Load image: " + this.holder.url);
		
		final Bitmap b = this.apiClient.fetchImage(this.holder.url);
        
        // Anzeigen des Bitmaps im UI-Thread
        final BitmapDisplayer bD = new BitmapDisplayer(b, this.holder);
        
        // The view's context must be an Activity or this cast fails; runOnUiThread is needed
        // because views may only be changed on the UI thread.
        final Activity a = (Activity) this.holder.view.getContext();
        a.runOnUiThread(bD); 
	}
}
