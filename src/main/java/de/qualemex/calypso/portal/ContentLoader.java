/*
 * Loader view of the portal: each method returns a model object or throws a LoaderException,
 * unlike ContentSource, which reports failures inside a result object.
 */
package de.qualemex.calypso.portal;

import de.qualemex.calypso.model.ArticleDetails;
import de.qualemex.calypso.model.CompanyInfo;
import de.qualemex.calypso.model.DateDetails;
import de.qualemex.calypso.net.error.LoaderException;

import java.util.List;

/**
 * Lädt die Inhalte des Portals als Modellobjekte.
 */
public interface ContentLoader {

	List loadCategories() throws LoaderException;

	List loadItemList(String category) throws LoaderException;

	ArticleDetails loadArticleDetails(String id) throws LoaderException;

	CompanyInfo loadCompanyInfo() throws LoaderException;

	DateDetails loadDateDetails(String id) throws LoaderException;
}
