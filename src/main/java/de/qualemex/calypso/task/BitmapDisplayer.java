/*
 * Runnable that puts a fetched bitmap into the ImageTarget's view; ImageLoaderTask posts it with
 * runOnUiThread, so the view is changed on the UI thread.
 */
package de.qualemex.calypso.task;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

/** Zeigt ein Bitmap-Objekt im UI-Thread an.
 */
final class BitmapDisplayer implements Runnable {
	
		private Bitmap bitmap;
		private ImageTarget holder;
		
		public BitmapDisplayer(final Bitmap b, final ImageTarget holder) {
			this.bitmap = b;
			this.holder = holder;
		}

		public final void run() {
			
			Log.v("Calypso.BitmapDisplayer", 
				"Show photo " + this.holder.url + " on ImageView.");
	        
	        if (this.bitmap != null) {
	           this.holder.view.setImageBitmap(this.bitmap);
	           Log.v("Calypso.BitmapDisplayer", "image successfully displayed.");
	        } else {
	        	// A null bitmap, as a failed fetch yields, hides the view entirely instead of
	        	// leaving an empty frame.
	        	this.holder.view.setVisibility(View.GONE);
	        	Log.e("Calypso.BitmapDisplayer", "bitmap is null. default icon is displayed instead.");
	        }
		}
}
