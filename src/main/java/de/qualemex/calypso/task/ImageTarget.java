package de.qualemex.calypso.task;

import android.widget.ImageView;

/**
 * Eine Klasse, die einen Holder für eine Bilderressource darstellt.
 */
public final class ImageTarget {
	
	/** Die URL des Bildes. */
	public String url;
	
	/** Die View, ein ImageView in das das Bitmap geladen werden soll. */
	public ImageView view;
	
	/**
	 * Pairs an image URL with the view that shows it. Both fields stay public and mutable.
	 */
	public ImageTarget(final String url, final ImageView view) {
		this.url = url;
		this.view = view;
	}
}
