/*
 * Fetches the category list off the UI thread: doInBackground ignores its parameters and returns
 * whatever fetchCategories gives. onPostExecute casts that to CategoryListResult and calls
 * onComplete before anything else, so the caller can hide its progress indicator. It then passes
 * the categories to onSuccess, or the error code as a string to onError.
 */
package de.qualemex.calypso.task;

import android.os.AsyncTask;

import de.qualemex.calypso.ContentCallback;
import de.qualemex.calypso.ContentSource;
import de.qualemex.calypso.model.CategoryListResult;

/**
 * Lädt im Hintergrund die Kategorien.
 */
public final class CategoriesTask extends AsyncTask {
	
	private ContentSource apiClient = null;
	private ContentCallback listener = null;
	
	public CategoriesTask(final ContentSource apiClient, final ContentCallback listener) {
		this.apiClient = apiClient;
		this.listener = listener;
	}
	
	@Override
	protected Object doInBackground(final Object... params) {
		return this.apiClient.fetchCategories();
	}

	@Override
	protected void onPostExecute (final Object o) {
		final CategoryListResult result = (CategoryListResult)o;
		this.listener.onComplete();
		
		if (result.isSuccess()) {
			this.listener.onSuccess(result.getCategories());
		} else {
			this.listener.onError(String.valueOf(result.getErrorCode()));
		}
		
		super.onPostExecute(result);
	}
}
