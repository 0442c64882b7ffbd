/*
 * Gives the app one entry point for portal content: text requests go to a CachedContentLoader
 * built from the base URL, and images go to a CachedImageLoader. Each content method turns a
 * LoaderException, or a null return from the loader, into an error-carrying result object. Callers
 * therefore inspect the result instead of catching LoaderException. refresh clears only the
 * content loader's cache, and only when that loader implements CacheClearable; the image loader is
 * left untouched.
 */
package de.qualemex.calypso.portal;

import android.graphics.Bitmap;
import android.util.Log;

import de.qualemex.calypso.ContentSource;
import de.qualemex.calypso.ContentSourceRefreshable;
import de.qualemex.calypso.image.CachedImageLoader;
import de.qualemex.calypso.image.ImageLoader;
import de.qualemex.calypso.model.ArticleResult;
import de.qualemex.calypso.model.CategoryListResult;
import de.qualemex.calypso.model.CompanyInfo;
import de.qualemex.calypso.model.CompanyInfoResult;
import de.qualemex.calypso.model.DateDetails;
import de.qualemex.calypso.model.DateDetailsResult;
import de.qualemex.calypso.model.ItemListResult;
import de.qualemex.calypso.model.ArticleDetails;
import de.qualemex.calypso.net.error.LoaderException;

import java.util.List;

/**
 * Loads portal content and images and wraps the outcome into result objects.
 * 
 * @see de.qualemex.calypso.ContentSource
 * @see de.qualemex.calypso.ContentSourceRefreshable
 */
public final class PortalAdapterImpl implements ContentSource, ContentSourceRefreshable {

	/**
	 * Both fields are package-private and are set only in the constructor. Every content method
	 * routes through source, and fetchImage routes through imageLoader.
	 */
	ContentLoader source = null;
	ImageLoader imageLoader = null;
	
	/**
	 * Creates a new instance of this class that uses the given URL as base url.
	 * 
	 * @param url
	 *            The base url to connect to.
	 */
	public PortalAdapterImpl(String url) {
		// The base URL and the charset name "UTF-8" are passed to the loader.
		source = new CachedContentLoader(url, "UTF-8");
		imageLoader = new CachedImageLoader();
	}

	@Override
	public CategoryListResult fetchCategories() {
		Log.v("Calypso.PortalAdapterImpl", "Category-list requested.");

		CategoryListResult result = null;
		
		try {
			
			List categories = source.loadCategories();
			
			if (categories != null) {
				result = new CategoryListResult(categories);
				Log.v("Calypso.PortalAdapterImpl", "Category-list loaded successfully.");
			} else {
				// A null list is thrown inside the try so that the same catch below builds the
				// error result. This method uses code 13; the other content methods use code 7 for
				// the same case.
				throw new LoaderException(null, 13);
			}
			
		} catch (LoaderException ex) {
			// The error result carries the exception's code and the exception itself. Runtime
			// exceptions are not caught here and reach the caller.
			result = new CategoryListResult(ex.getCode(), ex);
			Log.e("Calypso.PortalAdapterImpl", "Exception caught:", ex);
		}

		return result;
	}

	@Override
	public ItemListResult parseItemList(String category) {
		Log.v("Calypso.PortalAdapterImpl", "Item list requested.");

		ItemListResult result = null;
		
		try {
			
			List items = source.loadItemList(category);
			
			if (items != null) {
				result = new ItemListResult(items);
				Log.v("Calypso.PortalAdapterImpl", "Item-list loaded successfully.");
			} else {
				throw new LoaderException(null, 7);
			}
			
		} catch (LoaderException ex) {
			result = new ItemListResult(ex.getCode(), ex);
			Log.e("Calypso.PortalAdapterImpl", "Exception caught:", ex);
		}

		return result;
	}

	@Override
	public ArticleResult parseArticleDetails(String id) {
		Log.v("Calypso.PortalAdapterImpl", "Details for article " + id + " requested.");

		ArticleResult result = null;
		
		try {
			
			ArticleDetails article = source.loadArticleDetails(id);

			if (article != null) {
				result = new ArticleResult(article);
				Log.v("Calypso.PortalAdapterImpl", "Details for article " + id + " loaded successfully.");
			} else {
				throw new LoaderException(null, 7);
			}
		
		} catch (LoaderException ex) {
			result = new ArticleResult(ex.getCode(), ex);
			Log.e("Calypso.PortalAdapterImpl", "Exception caught:", ex);
		}

		return result;
	}

	@Override
	public CompanyInfoResult fetchCompanyInfo() {
		Log.v("Calypso.PortalAdapterImpl", "Company info content requested.");

		CompanyInfoResult result = null;
		
		try {
			
			CompanyInfo content = source.loadCompanyInfo();

			if (content != null) {
				result = new CompanyInfoResult(content);
				Log.v("Calypso.PortalAdapterImpl", "Company info content loaded successfully.");
			} else {
				throw new LoaderException(null, 7);
			}

		} catch (LoaderException ex) {
			result = new CompanyInfoResult(ex.getCode(), ex);
			Log.e("Calypso.PortalAdapterImpl", "Exception caught:", ex);
		}

		return result;
	}

	@Override
	public DateDetailsResult parseDateDetails(String id) {
		Log.v("Calypso.PortalAdapterImpl", "Details for date " + id + " requested.");

		DateDetailsResult result = null;
		
		try {
			
			DateDetails date = source.loadDateDetails(id);

			if (date != null) {
				result = new DateDetailsResult(date);
				Log.v("Calypso.PortalAdapterImpl", "Details for article " + id + " loaded successfully.");
			} else {
				throw new LoaderException(null, 7);
			}
		
		} catch (LoaderException ex) {
			result = new DateDetailsResult(ex.getCode(), ex);
			Log.e("Calypso.PortalAdapterImpl", "Exception caught:", ex);
		}

		return result;
	}

	@Override
	public void refresh() {
		// The cast is guarded, so a loader without a cache makes refresh do nothing.
		if (source != null && source instanceof CacheClearable) {
			CacheClearable content = (CacheClearable) source;
			
			content.clearCache();
		}
	}

	@Override
	public Bitmap fetchImage(String url) {
		
		// Returns null when loading fails, so callers must check for null; the error code shows up
		// only in the log.
		Bitmap b = null;
		try {
			b = imageLoader.load(url);
		} catch (LoaderException ex) {
			Log.e("Calypso.PortalAdapterImpl", "Exception caught with error-no:" + ex.getCode(), ex);
		}
		
		return b;
	}
}
