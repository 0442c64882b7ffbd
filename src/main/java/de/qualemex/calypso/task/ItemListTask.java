/*
 * Loads the item list for one category in the background and passes the outcome to a ListCallback
 * on the UI thread. It finishes what PortalAccess.loadItems starts after that method has already
 * called onLoadStarted.
 */
package de.qualemex.calypso.task;

import android.os.AsyncTask;

import de.qualemex.calypso.ContentSource;
import de.qualemex.calypso.ListCallback;
import de.qualemex.calypso.model.ItemListResult;

/**
 * Lädt im Hintergrund eine Artikelliste.
 */
public final class ItemListTask extends AsyncTask {
	
	private ContentSource apiClient = null;
	private ListCallback listener = null;
	
	public ItemListTask(final ContentSource apiClient, final ListCallback listener) {
		this.apiClient = apiClient;
		this.listener = listener;
	}
	
	@Override
	protected Object doInBackground(final Object... params) {
		// execute must be called with a String[] holding at least one element. An Object[] fails
		// this cast.
		final String[] categories = (String[]) params;
			
		// Only the first category counts; PortalAccess always passes exactly one.
		return this.apiClient.parseItemList(categories[0]);
	}

	@Override
	protected void onPostExecute (final Object o) {
		final ItemListResult result = (ItemListResult)o;
		// onLoadFinished runs before the result is delivered. ArticleOverview hides its
		// progress bar there.
		this.listener.onLoadFinished();
		
		if (result.isSuccess()) {
			this.listener.onListLoaded(result.getItems());
		} else {
			// The code is sent as text: a failed download with code 3 arrives as "3".
			this.listener.onError(String.valueOf(result.getErrorCode()));
		}
		
		super.onPostExecute(result);
	}
}
