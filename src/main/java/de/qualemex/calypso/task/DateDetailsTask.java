/*
 * Loads one date's details off the UI thread. doInBackground calls the blocking ContentSource, and
 * onPostExecute, which runs on the UI thread, reports to the callback. A failure reaches onError
 * as the decimal error code, so code 5 arrives as the string "5".
 */
package de.qualemex.calypso.task;

import android.os.AsyncTask;

import de.qualemex.calypso.ContentCallback;
import de.qualemex.calypso.ContentSource;
import de.qualemex.calypso.model.DateDetailsResult;

/**
 * Führt die Anfrage im Hintergrund aus und meldet das Ergebnis an den Callback.
 */
public final class DateDetailsTask extends AsyncTask {
	
	private ContentSource apiClient = null;
	private ContentCallback listener = null;
	
	public DateDetailsTask(final ContentSource apiClient, final ContentCallback listener) {
		this.apiClient = apiClient;
		this.listener = listener;
	}
	
	@Override
	protected Object doInBackground(final Object... params) {
		// execute must be called with a String[] holding at least one element. An Object[] fails
		// this cast.
		final String[] ids = (String[]) params;
			
		// Only the first id is used; any further entries are ignored.
		return this.apiClient.parseDateDetails(ids[0]);
	}

	@Override
	protected void onPostExecute (final Object o) {
		final DateDetailsResult result = (DateDetailsResult)o;
		// onComplete runs before either result callback. The date details then reach the listener
		// through onSuccess.
		this.listener.onComplete();
		
		if (result.isSuccess()) {
			this.listener.onSuccess(result.getDateDetails());
		} else {
			this.listener.onError(String.valueOf(result.getErrorCode()));
		}
		
		super.onPostExecute(result);
	}
}
