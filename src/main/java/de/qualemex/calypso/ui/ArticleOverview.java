/*
 * Activity listing articles, optionally filtered by a chosen category. Every onResume calls
 * reloadArticles, which sets the action bar from selectedCategory, hides the list and requests
 * items with this activity as ListCallback. The callbacks onLoadStarted, onLoadFinished,
 * onListLoaded and onError then switch the progress bar, list and error view. A category comes
 * back from CategorySelection through onActivityResult with request code 1; Android calls that
 * before onResume, so returning reloads with the new filter. The home button clears the filter.
 */
package de.qualemex.calypso.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import de.qualemex.calypso.ContentSource;
import de.qualemex.calypso.ListCallback;
import de.qualemex.calypso.PortalAccess;
import de.qualemex.calypso.PortalApplication;
import de.qualemex.calypso.PortalRequests;
import de.qualemex.calypso.model.Category;
import de.qualemex.calypso.rge.R;

import java.util.List;

/**
 * Anwendungskomponente 'Übersicht', hier werden die Artikel in Listenform dargestellt.
 */
public class ArticleOverview extends SherlockActivity implements ListCallback {
 
	/**
	 * Last delivered item list, set in onListLoaded together with the adapter built from it.
	 */
	List articles = null;
	private ContentSource apiClient = null;
	private EntryListAdapter adapter = null;
	/**
	 * Passed to every new EntryListAdapter; reloads build their own separate PortalAccess.
	 */
	private PortalAccess loader = null;
	/**
	 * Null means no filter: all items are requested and the action bar shows the activity title
	 * without an up button.
	 */
	private Category selectedCategory = null;
	private PortalApplication app = null;
	
	@Override
	public void onCreate(final Bundle savedState) {
		super.onCreate(savedState);
		
		setContentView(R.layout.activity_article_overview);
		this.app = (PortalApplication) getApplication();
		this.apiClient = app.getContentSource();
		this.loader = new PortalAccess(this.apiClient);
	}
	
	@Override
	protected void onResume() {
		// Artikelliste neu laden
		reloadArticles();
		// Reloading on every resume also picks up a category that onActivityResult stored just
		// before.
		super.onResume();
	}
	
	/**
	 * Setzt die Action Bar und lädt die Artikelliste neu.
	 */
	private void reloadArticles() {
		// Titel der Action Bar setzen.
		final ActionBar bar = getSupportActionBar();
		if (this.selectedCategory != null) {
			bar.setTitle(this.selectedCategory.getName());
			bar.setDisplayHomeAsUpEnabled(true);
		} else {
			bar.setTitle(getTitle());
			bar.setDisplayHomeAsUpEnabled(false);
		}
		
		// Liste bis zum Laden ausblenden.
		final ListView list = (ListView) findViewById(R.id.overviewArticlelist);
		// The list stays hidden until onListLoaded shows it; after an error it remains hidden.
		list.setVisibility(View.GONE);
		
		// Anfrage an den Service und Rendern der Liste. 
		final PortalRequests requests = new PortalAccess(this.apiClient);
		if (this.selectedCategory != null) {
			requests.loadItems(this, this.selectedCategory.getId());
		} else {
			// An empty id requests items without a category filter.
			requests.loadItems(this, "");
		}
	}
	
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Ergebnis einer gewählten Kategorie abfangen.
		switch (requestCode) {
			// Matches the request code passed to startActivityForResult when opening
			// CategorySelection.
			case 1:
				if (resultCode == RESULT_OK) {
					// Despite the extra's name, it holds the whole serialized Category, whose name
					// and id reloadArticles then uses.
					this.selectedCategory = (Category) data.getSerializableExtra("categoryid");
				} else {
					Log.e("Calypso.ArticleOverview", "CAtegorySeleczion returned an error.");
				}
				break;
		}
	}
	
	@Override
	public void onError(final String error) {
		final String s = String.format(getString(R.string.server_error), error);
		
		// Fehler anzeigen.  
		final TextView e = (TextView) findViewById(R.id.overviewErrorview);
		
	    // The error view's layout is rebuilt on each error to center it with a 30 pixel margin on
	    // every side.
	    final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
	    		RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	    
		params.setMargins(30, 30, 30, 30);
		params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
	    e.setLayoutParams(params);
		
		e.setText(s);
		e.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void onListLoaded(final List items) {
		
		// Liste befüllen
		this.articles = items;
		// A new adapter replaces the old one on every load, so the list shows only the latest
		// result.
		this.adapter = new EntryListAdapter(this, items, this.loader);
		
		final ListView list = (ListView) findViewById(R.id.overviewArticlelist);
		list.setAdapter(this.adapter);
		list.setVisibility(View.VISIBLE);
		
		list.setOnItemClickListener(new ArticleOverviewItemClickListener(this));
		
		final TextView e = (TextView) findViewById(R.id.overviewErrorview);
		// A successful load clears any error text left from an earlier failed attempt.
		e.setVisibility(View.GONE);
	}
	
	@Override
	public void onLoadFinished() {
		// Fortschrittsbalken ausblenden.
		final ProgressBar p = (ProgressBar) findViewById(R.id.overviewProgressbar);
		// ItemListTask calls this before delivering the result, so the progress bar hides on
		// success and error.
		p.setVisibility(View.GONE);
	}
	
	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		boolean handled = true;
		
	    switch (item.getItemId()) {
	    // Kategorieauswahl zurücksetzen.
	    case android.R.id.home:
	    	// Clearing the category and reloading returns to the unfiltered list with the plain
	    	// title.
	    	this.selectedCategory = null;
	    	reloadArticles();
	        break;
	    // Neu laden.
	    case R.id.refresh:
	    	// The application's refreshable is told to refresh before the new request is made.
	    	this.app.getRefreshable().refresh();
	    	reloadArticles();
	    	break;
	    // Kategorien anzeigen.
	    case R.id.mnuShowCategories:
	    	final Intent cat = new Intent(this, CategorySelection.class);
	    	// Request code 1 is the value onActivityResult checks for.
	    	startActivityForResult(cat, 1);
	        break;
	    // Firmeninformationen anzeigen.
	    case R.id.aboutus:
	    	final Intent i = new Intent(this, CompanyInfo.class);
	    	startActivity(i);
	        break;
	    default:
	        handled = super.onOptionsItemSelected(item);
	        break;
	    }
	    
	    return handled;
	}

	@Override
	public ContentSource getContentSource() {
		return this.apiClient;
	}
	
	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
	    // Fills the action bar menu from the main menu resource, which supplies the refresh,
	    // category and about items handled above.
	    getSupportMenuInflater().inflate(R.menu.main, menu);
	    
		return true;
	}
	
	/**
	 * Zeigt die Ladeansicht an.
	 */
	@Override
	public void onLoadStarted() {
		// Fortschrittsbalken anschalten.
		final ProgressBar p = (ProgressBar) findViewById(R.id.overviewProgressbar);
		// Indeterminate because no progress amount is known for the request.
		p.setIndeterminate(true);
		p.setVisibility(View.VISIBLE);
		
		final TextView e = (TextView) findViewById(R.id.overviewErrorview);
		// Any error from a previous attempt is hidden while the new load runs.
		e.setVisibility(View.GONE);
	
	}
}
