/*
 * Creates the portal adapter once per process from the portal_url string resource and shares it.
 * The same object serves as ContentSource, as ContentSourceRefreshable and behind PortalAccess, so
 * a refresh affects every later load. The getters return null until onCreate has run.
 */
package de.qualemex.calypso;

import android.app.Application;

import de.qualemex.calypso.portal.PortalAdapterImpl;
import de.qualemex.calypso.rge.R;

/**
 * Hält die eine Verbindung zum Portal, die alle Aktivitäten teilen.
 */
public class PortalApplication extends Application {

	private PortalAdapterImpl adapter = null;
	private PortalAccess access = null;

	@Override
	public void onCreate() {
		super.onCreate();
		this.adapter = new PortalAdapterImpl(getString(R.string.portal_url));
		this.access = new PortalAccess(this.adapter);
	}

	public ContentSource getContentSource() {
		return this.adapter;
	}

	public ContentSourceRefreshable getRefreshable() {
		return this.adapter;
	}

	public PortalAccess getPortalAccess() {
		return this.access;
	}
}
