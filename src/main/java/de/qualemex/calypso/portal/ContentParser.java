/*
 * Turns raw answer text into model objects, with one method for each request kind and
 * DecodeException when the text cannot be read. CachedContentLoader passes every body through it,
 * cached or freshly downloaded, so a cached answer is parsed again on each call.
 */
package de.qualemex.calypso.portal;

import de.qualemex.calypso.model.ArticleDetails;
import de.qualemex.calypso.model.CompanyInfo;
import de.qualemex.calypso.model.DateDetails;
import de.qualemex.calypso.net.error.DecodeException;

import java.util.List;

/**
 * Wandelt die Antworten des Portals in Modellobjekte um.
 */
public interface ContentParser {

	List parseItemList(String content) throws DecodeException;

	ArticleDetails parseArticleDetails(String content) throws DecodeException;

	List parseCategories(String content) throws DecodeException;

	CompanyInfo parseCompanyInfo(String content) throws DecodeException;

	DateDetails parseDateDetails(String content) throws DecodeException;
}
