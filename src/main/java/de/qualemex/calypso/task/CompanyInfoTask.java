/*
 * Fetches the company information off the UI thread: doInBackground ignores its parameters and
 * returns whatever fetchCompanyInfo gives. onPostExecute casts that to CompanyInfoResult and calls
 * onComplete before anything else. It then passes the info to onSuccess, or the error code as a
 * string to onError.
 */
package de.qualemex.calypso.task;

import android.os.AsyncTask;

import de.qualemex.calypso.ContentCallback;
import de.qualemex.calypso.ContentSource;
import de.qualemex.calypso.model.CompanyInfoResult;

/**
 * Lädt im Hintergrund die Firmeninformationen.
 */
public final class CompanyInfoTask extends AsyncTask {
	
	private ContentSource apiClient = null;
	private ContentCallback listener = null;
	
	public CompanyInfoTask(final ContentSource apiClient, final ContentCallback listener) {
		this.apiClient = apiClient;
		this.listener = listener;
	}
	
	@Override
	protected Object doInBackground(final Object... params) {
		return this.apiClient.fetchCompanyInfo();
	}

	@Override
	protected void onPostExecute (final Object o) {
		final CompanyInfoResult result = (CompanyInfoResult)o;
		this.listener.onComplete();
		
		if (result.isSuccess()) {
			this.listener.onSuccess(result.getCompanyInfo());
		} else {
			this.listener.onError(String.valueOf(result.getErrorCode()));
		}
		
		super.onPostExecute(result);
	}
}
