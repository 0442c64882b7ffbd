/*
 * Activity that shows one article. onCreate reads the id from the "articleid" intent extra and
 * asks a new PortalAccess to load it, passing itself as DetailCallback. onComplete then hides the
 * progress bar, and either onDetailsLoaded fills title, headlines, image, caption, teaser, body
 * and up to two banners, or onError writes the server error into the body view. Images go through
 * the application's shared PortalAccess, while the article request uses a fresh one built on the
 * same content source.
 */
package de.qualemex.calypso.ui;

import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;

import de.qualemex.calypso.ContentSource;
import de.qualemex.calypso.DetailCallback;
import de.qualemex.calypso.PortalAccess;
import de.qualemex.calypso.PortalApplication;
import de.qualemex.calypso.model.ItemSummary;
import de.qualemex.calypso.model.ItemSummaryList;
import de.qualemex.calypso.rge.R;

import java.util.List;

/**
 * Anwendungskomponente 'Artikel im Detail'. Holt zunächst den Artikel
 * und zeigt diesen an.
 */
public class ArticleDetails extends SherlockActivity implements DetailCallback {
	
	private ContentSource apiClient = null;
	private PortalApplication app = null;
	
	@Override
	public void onCreate(final Bundle savedState) {
		super.onCreate(savedState);
		
		this.app = (PortalApplication) getApplication();
		setContentView(R.layout.activity_article_detail);

		this.apiClient = this.app.getContentSource();
		
		// Zurück-Navigationshilfe anzeigen.
		final ActionBar bar = getSupportActionBar();
		bar.setDisplayHomeAsUpEnabled(true);
		
		// Banner zunächst ausblenden.
		final ImageView adOne = (ImageView) findViewById(R.id.detailAdOne);
		final ImageView adTwo = (ImageView) findViewById(R.id.detailAdTwo);
		// Both banners stay hidden unless onDetailsLoaded finds sub items for them, so an article
		// without sub items shows none.
		adOne.setVisibility(View.GONE);
		adTwo.setVisibility(View.GONE);

		// Null if the extra is missing; it is handed to the loader unchanged.
		final String articleID = getIntent().getStringExtra("articleid");
		
		// Artikel laden.
		final PortalAccess access = new PortalAccess(this.apiClient);
		access.loadArticleDetails(articleID, this);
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

	@Override
	public ContentSource getContentSource() {
		return this.apiClient;
	}
	
	@Override
	public void onError(final String error) {
		// server_error is a format string; the error code text fills its placeholder, so a code of
		// 11 appears as "11" in the message.
		final String format = String.format(getString(R.string.server_error), error);
		
		// Oben anzeigen. 
		final TextView text = (TextView) findViewById(R.id.detailBody);
		// The body view doubles as the error display, since no article content reaches it on
		// failure.
		text.setText(format);
		text.setVisibility(View.VISIBLE);
	}

	@Override
	public void onComplete() {
		// Fortschrittsbalken ausblenden.
		final ProgressBar progress 
			= (ProgressBar) findViewById(R.id.detailProgressBar);	
		progress.setVisibility(View.GONE);
		
	}

	@Override
	public void onDetailsLoaded(final de.qualemex.calypso.model.ArticleDetails article) {

		final TextView publishDate = (TextView) findViewById(R.id.detailPublishdate);
		final TextView title = (TextView) findViewById(R.id.detailTitle);
		final TextView secondHeadline = (TextView) findViewById(R.id.detailSecondHeadline);
		final ImageView image = (ImageView) findViewById(R.id.detailImage);
		final TextView imageCaption = (TextView) findViewById(R.id.detailImageCaption);
		final TextView teaser = (TextView) findViewById(R.id.detailTeaser);
		final TextView body = (TextView) findViewById(R.id.detailBody);
		final ImageView adOne = (ImageView) findViewById(R.id.detailAdOne);
		final ImageView adTwo = (ImageView) findViewById(R.id.detailAdTwo);

		// A null article still arrives through the success callback; then only the fallback text
		// is shown.
		if (article != null) {
			
			// Kategorie in der Action Bar
			final ActionBar bar = getSupportActionBar();
			bar.setTitle(article.getCategory());
			
			// Body scrollbar machen
			body.setMovementMethod(new ScrollingMovementMethod());
			
			// Rendern
			publishDate.setText(article.getPublishDate());
			// Title and headlines keep the spans from fromHtml, so inline formatting survives.
			title.setText(Html.fromHtml(article.getTitle()));
			
			// An empty value hides the second headline. A null value would throw here.
			if (!article.getSecondHeadline().equals("")) {
				secondHeadline.setText(Html.fromHtml(article.getSecondHeadline()));
			} else {
				secondHeadline.setVisibility(View.GONE);
			}
			
			// Bild nur laden, wenn eine URL vorhanden ist.
			if (!article.getImageUrl().equals("")) {
				// The caption is shown only together with an image.
				this.app.getPortalAccess().loadImage(article.getImageUrl(), image);
				
				// Unlike the image URL, the caption is tested for null before the empty check.
				if (article.getImageCaption() != null && !article.getImageCaption().equals("")) {
					// toString drops the spans, and trim removes surrounding whitespace such as
					// the line breaks fromHtml emits for block tags.
					final String d = Html.fromHtml(article.getImageCaption()).toString();
				    imageCaption.setText(d.trim());
				} else {
					imageCaption.setVisibility(View.GONE);
				}
			} else {
			    // Reached when the image URL is empty; getImageUrl has to be non-null, since
			    // equals is called on it directly.
			    image.setVisibility(View.GONE);
				imageCaption.setVisibility(View.GONE);
			}
			
			// The teaser is flattened to trimmed plain text, while the body keeps its formatting
			// spans.
			teaser.setText(Html.fromHtml(article.getSummary()).toString().trim());
			body.setText(Html.fromHtml(article.getBody()));
			
			// Nun die Banner.
			final ItemSummaryList itemList = article.getSubItems();
		
			// Sub items hold the banner data: each item's title is used as the image URL and its
			// teaser as the URL opened on click.
			if (itemList != null) {
				final List<ItemSummary> items = itemList.getItems();
				
				// With one item only the first banner appears; with two or more, the first two are
				// shown and the rest are ignored.
				if (items.size() > 0) {
					
					// Banner images go through the application's PortalAccess, like the article
					// image, not through a new instance.
					final PortalAccess request = this.app.getPortalAccess();
					// Erstes Bild laden.					
					request.loadImage(items.get(0).getTitle(), adOne);
					final UrlClickListener l = new UrlClickListener(this, items.get(0).getTeaser());
					
					adOne.setOnClickListener(l);
					adOne.setVisibility(View.VISIBLE);
					
					// 2. Bild laden.
					if (items.size() > 1) {
						request.loadImage(items.get(1).getTitle(), adTwo);
						
						final UrlClickListener two = new UrlClickListener(this, items.get(1).getTeaser());
						adTwo.setOnClickListener(two);
						adTwo.setVisibility(View.VISIBLE);
					}
				}
			}
		} else {
			// Shown only when the success callback delivers a null article.
			body.setText("Fehler im Artikel :(");
		}
	}
}
