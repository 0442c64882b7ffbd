/*
 * Loads one article off the UI thread. doInBackground hands the first parameter to the content
 * source's parseArticleDetails. onPostExecute runs on the UI thread, casts the result to
 * ArticleResult and always calls the listener's onComplete first. It then calls either
 * onDetailsLoaded with the article or onError with the numeric error code as text.
 */
package de.qualemex.calypso.task;

import android.os.AsyncTask;

import de.qualemex.calypso.ContentSource;
import de.qualemex.calypso.DetailCallback;
import de.qualemex.calypso.model.ArticleResult;

/**
 * Lädt im Hintergrund einen Artikel.
 */
public final class ArticleTask extends AsyncTask {
	
	private ContentSource apiClient = null;
	private DetailCallback listener = null;
	
	public ArticleTask(final ContentSource apiClient, final DetailCallback listener) {
		this.apiClient = apiClient;
		this.listener = listener;
	}
	
	@Override
	protected Object doInBackground(final Object... params) {
		// The varargs array is a String[] only when execute is called with strings; only index 0
		// is read, as the article id.
		final String[] ids = (String[]) params;
			
		return this.apiClient.parseArticleDetails(ids[0]);
	}

	@Override
	protected void onPostExecute (final Object o) {
		final ArticleResult result = (ArticleResult)o;
		this.listener.onComplete();
		
		if (result.isSuccess()) {
			this.listener.onDetailsLoaded(result.getArticle());
		} else {
			this.listener.onError(String.valueOf(result.getErrorCode()));
		}
		
		super.onPostExecute(result);
	}
}
