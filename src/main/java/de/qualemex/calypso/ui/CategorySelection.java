/*
 * Activity that loads the categories with a CategoriesTask started in onCreate and lists them with
 * an ArrayAdapter. The task calls onComplete first, which hides the progress bar, then onSuccess
 * with the list; on failure onError does nothing, so the list stays empty. A
 * CategorySelectionItemClickListener built with this activity handles the chosen row, and the home
 * button returns to ArticleOverview.
 */
package de.qualemex.calypso.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;

import de.qualemex.calypso.ContentCallback;
import de.qualemex.calypso.ContentSource;
import de.qualemex.calypso.PortalApplication;
import de.qualemex.calypso.model.Category;
import de.qualemex.calypso.rge.R;
import de.qualemex.calypso.task.CategoriesTask;

import java.util.List;

/**
 * Anwendungskomponente 'Kategorieauswahl'. Lädt die Kategorien und zeigt sie als Liste an.
 */
public class CategorySelection extends SherlockActivity implements ContentCallback {
	
	private ContentSource apiClient = null;
	/**
	 * Package-private list of the loaded categories, set in onSuccess.
	 */
	List categories = null;
	
	@Override
	public void onCreate(final Bundle savedState) {
		super.onCreate(savedState);
		setContentView(R.layout.activity_category_selection);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		final PortalApplication app = (PortalApplication) getApplication();
		this.apiClient = app.getContentSource();
		
		final CategoriesTask task = new CategoriesTask(this.apiClient, this);
		// CategoriesTask reads no parameters, so an empty array is passed.
		task.execute(new String[0]);		
	}
	
	@Override
	public void onSuccess(final Object data) {
		// The task delivers the list from CategoryListResult, so this cast holds as long as that
		// result holds Category objects.
		final List<Category> c = (List<Category>) data;
		
		// Adapter für das ListView Control erzeugen
		final ListView categories = (ListView) findViewById(R.id.categoryList);
		this.categories = c;
		// ArrayAdapter renders each Category through its toString in the listview_categories row
		// layout.
		final ArrayAdapter adapter = new ArrayAdapter(getApplicationContext(), 
		         R.layout.listview_categories, this.categories);

		categories.setAdapter(adapter);
		categories.setOnItemClickListener(new CategorySelectionItemClickListener(this));
	}
	
	@Override
	public void onError(final String error) {
		// Fehler werden ignoriert.
	}

	@Override
	public void onComplete() {
		final ProgressBar p = (ProgressBar) findViewById(R.id.categoryProgressbar);
		p.setVisibility(View.GONE);
	}

	@Override
	public ContentSource getContentSource() {
		return null;
	}
	
	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		boolean handled = true;

	    switch (item.getItemId()) {
	    case android.R.id.home:
	    	final Intent i = new Intent(this, ArticleOverview.class);
	    	// CLEAR_TOP brings an ArticleOverview already on the back stack to the front and
	    	// finishes the activities above it, this one included.
	    	i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    	startActivity(i);
	        handled = true;
	        break;
	    default:
	        handled = super.onOptionsItemSelected(item);
	        break;
	    }
	    
	    return handled;
	}
}
