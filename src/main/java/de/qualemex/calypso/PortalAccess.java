/*
 * Starts one background job per request against a single ContentSource. List, article, date and
 * company info loads run as AsyncTasks that hand their results to the caller's callback, and
 * images load on a plain thread. Each call builds a new task object, because an AsyncTask instance
 * can run only once.
 */
package de.qualemex.calypso;

import android.widget.ImageView;

import de.qualemex.calypso.task.ArticleTask;
import de.qualemex.calypso.task.CompanyInfoTask;
import de.qualemex.calypso.task.DateDetailsTask;
import de.qualemex.calypso.task.ImageLoaderTask;
import de.qualemex.calypso.task.ImageTarget;
import de.qualemex.calypso.task.ItemListTask;

/**
 * Startet die Hintergrundaufgaben, die Inhalte aus einer {@link ContentSource} laden.
 */
public final class PortalAccess implements PortalRequests {

	private final ContentSource source;

	public PortalAccess(final ContentSource source) {
		this.source = source;
	}

	@Override
	public void loadItems(final ListCallback callback, final String category) {
		// Runs synchronously on the caller's thread, so the callback learns of the start before
		// the task is even queued.
		callback.onLoadStarted();
		new ItemListTask(this.source, callback).execute(new String[] { category });
	}

	public void loadArticleDetails(final String id, final DetailCallback callback) {
		// Unlike loadItems, nothing is reported to the callback before the task runs.
		new ArticleTask(this.source, callback).execute(new String[] { id });
	}

	public void loadDateDetails(final String id, final ContentCallback callback) {
		new DateDetailsTask(this.source, callback).execute(new String[] { id });
	}

	public void loadCompanyInfo(final ContentCallback callback) {
		// This request takes no parameter; an empty String[] keeps the argument the same type as
		// for the other tasks.
		new CompanyInfoTask(this.source, callback).execute(new String[0]);
	}

	/**
	 * Lädt das Bild in einem eigenen Thread; BitmapDisplayer zeigt es im UI-Thread an.
	 */
	public void loadImage(final String url, final ImageView view) {
		new Thread(new ImageLoaderTask(new ImageTarget(url, view), this.source)).start();
	}
}
