/*
 * Blocking access to portal content that reports failure inside the returned result object instead
 * of throwing, so callers check isSuccess before reading the content. The tasks call these methods
 * from background threads and hand the outcome to callbacks on the UI thread.
 */
package de.qualemex.calypso;

import android.graphics.Bitmap;

import de.qualemex.calypso.model.ArticleResult;
import de.qualemex.calypso.model.CategoryListResult;
import de.qualemex.calypso.model.CompanyInfoResult;
import de.qualemex.calypso.model.DateDetailsResult;
import de.qualemex.calypso.model.ItemListResult;

/**
 * Quelle der Portalinhalte. Jeder Aufruf blockiert und liefert ein Ergebnisobjekt mit Inhalt oder
 * Fehlercode.
 */
public interface ContentSource {

	CategoryListResult fetchCategories();

	ItemListResult parseItemList(String category);

	ArticleResult parseArticleDetails(String id);

	CompanyInfoResult fetchCompanyInfo();

	DateDetailsResult parseDateDetails(String id);

	/** Liefert null, wenn das Bild nicht geladen werden konnte. */
	Bitmap fetchImage(String url);
}
