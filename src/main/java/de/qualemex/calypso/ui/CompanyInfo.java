/*
 * Activity showing company information as HTML with the app's version appended. onCreate starts
 * loadCompanyInfo on a PortalAccess with this activity as ContentCallback. onSuccess shows the
 * server text, or the bundled companyinfo string when that text is empty, and onError always uses
 * the bundled string. showInfo appends a version block from the package's versionName and
 * versionCode and renders it with Html.fromHtml; onComplete hides the progress bar.
 */
package de.qualemex.calypso.ui;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;

import de.qualemex.calypso.ContentCallback;
import de.qualemex.calypso.ContentSource;
import de.qualemex.calypso.PortalAccess;
import de.qualemex.calypso.PortalApplication;
import de.qualemex.calypso.rge.R;

/**
 * Anwendungskomponente 'Firmeninformation'. Fasst die Anzeige der Firmeninformationen in Verbindung
 * mit der App-Version zusammen.
 */
public class CompanyInfo extends SherlockActivity implements ContentCallback {

	private ContentSource apiClient = null;
	
	@Override
	public void onCreate(final Bundle savedState) {
		super.onCreate(savedState);
		final PortalApplication app = (PortalApplication) getApplication();
		this.apiClient = app.getContentSource();
		
		setContentView(R.layout.activity_company_info);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		final PortalAccess loader = new PortalAccess(this.apiClient);
		loader.loadCompanyInfo(this);
	}
	
	/** Zeigt den Info-Text an.
	 * @param info HTML-Text.
	 */
	private void showInfo(final String info) {
		// html starts as the bare info text, so if the package lookup fails the text is still
		// shown, just without version lines.
		String html = info;
		final StringBuilder buffer = new StringBuilder();
		buffer.append(html);
				
		// The flags value 0 asks the package manager for basic package data only, which already
		// includes versionName and versionCode.
		try {
			// Generisch aus der Manifest-Datei auslesen.
			final PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);

			// Informationen über Version (versionName) und Build (versionCode) anhängen.
		    buffer.append("<p>&nbsp;</p><p><span style=\"font-size:16px\"><strong>").append(
		    		getString(R.string.headline_version_information)).append("</strong></span></p>");
		    // The version block follows an empty paragraph and a bold headline, with name and
		    // build on separate lines split by a line break.
		    buffer.append("<p>Version: ").append(pInfo.versionName).append("<br />Build: ");
		    buffer.append(pInfo.versionCode).append("</p>");
		    
		    // html is replaced only after the whole block was appended, so a failed lookup never
		    // leaves half a version block.
		    html = buffer.toString();
		} catch (final PackageManager.NameNotFoundException e) {
			// Paket nicht gefunden: Text ohne Versionsinformationen anzeigen.
		}
		
		// Als HTML anzeigen.
		final TextView text = (TextView) findViewById(R.id.infoContent);
		final Spanned spanned = Html.fromHtml(html);
				
		text.setText(spanned);
	}

	@Override
	public void onSuccess(final Object data) {
		final de.qualemex.calypso.model.CompanyInfo info = (de.qualemex.calypso.model.CompanyInfo) data;
		
		// getInfo has to be non-null here; an empty string selects the bundled text instead.
		if (info.getInfo().length() > 0) {
			showInfo(info.getInfo());
		} else {
			showInfo(getString(R.string.companyinfo));
		}
	}

	@Override
	public void onError(final String error) {
		// Den Standardtext verwenden.
		showInfo(getString(R.string.companyinfo));
	}

	@Override
	public void onComplete() {
			final ProgressBar progress
				= (ProgressBar) findViewById(R.id.companyInfoProgressbar);
			progress.setVisibility(View.GONE);				
	}

	@Override
	public ContentSource getContentSource() {
		return this.apiClient;
	}
	
	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		boolean handled = true;

	    switch (item.getItemId()) {
	    case android.R.id.home:
	    	onBackPressed();
	        break;
	    default:
	        handled = super.onOptionsItemSelected(item);
	        break;
	    }
	    
	    return handled;
	}
}
