/*
 * Fetches portal answers over HTTP, keeps each body in memory keyed by its full URL, and hands the
 * text to a JSON parser to build model objects. Each load method builds a relative path, load
 * resolves it through the cache or the server, and the parser reads the text; failures leave as
 * loader exceptions carrying numeric codes. Only complete downloads are cached, so a failed
 * request is retried on the next call.
 */
package de.qualemex.calypso.portal;

import android.util.Log;

import de.qualemex.calypso.model.ArticleDetails;
import de.qualemex.calypso.model.CompanyInfo;
import de.qualemex.calypso.model.DateDetails;
import de.qualemex.calypso.net.error.DownloadException;
import de.qualemex.calypso.net.error.LoaderException;
import de.qualemex.calypso.net.error.UrlException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lädt die Antworten des Portals über HTTP und hält jede nach URL, bis {@link #clearCache()}
 * gerufen wird.
 */
public final class CachedContentLoader implements ContentLoader, CacheClearable {

	/**
	 * Prepended to every path as it is; the paths have no leading slash, so this value must end
	 * with one.
	 */
	private final String baseUrl;
	private final String charset;
	private final ContentParser parser = new JsonContentTransformer();

	/** Antworttexte, nach URL. */
	private final Map<String, String> cache = Collections.synchronizedMap(new HashMap<String, String>());

	public CachedContentLoader(final String baseUrl, final String charset) {
		this.baseUrl = baseUrl;
		this.charset = charset;
	}

	@Override
	public List loadCategories() throws LoaderException {
		return this.parser.parseCategories(load("categories"));
	}

	@Override
	public List loadItemList(final String category) throws LoaderException {
		// An empty category gives the path items?category= with nothing after the equals sign.
		return this.parser.parseItemList(load("items?category=" + encode(category)));
	}

	@Override
	public ArticleDetails loadArticleDetails(final String id) throws LoaderException {
		return this.parser.parseArticleDetails(load("article?id=" + encode(id)));
	}

	@Override
	public CompanyInfo loadCompanyInfo() throws LoaderException {
		return this.parser.parseCompanyInfo(load("companyinfo"));
	}

	@Override
	public DateDetails loadDateDetails(final String id) throws LoaderException {
		return this.parser.parseDateDetails(load("date?id=" + encode(id)));
	}

	@Override
	public void clearCache() {
		this.cache.clear();
	}

	/**
	 * Kodiert einen Parameter für die URL; Fehlercode 1, wenn der Zeichensatz unbekannt ist.
	 */
	private String encode(final String value) throws UrlException {
		try {
			return URLEncoder.encode(value, this.charset);
		} catch (final UnsupportedEncodingException e) {
			throw new UrlException(e, 1);
		}
	}

	/**
	 * Liefert die Antwort auf den Pfad aus dem Cache oder lädt sie vom Server. Fehlercode 2 für
	 * eine fehlerhafte URL, 3 für jeden Fehler beim Laden.
	 */
	private String load(final String path) throws DownloadException {
		final String url = this.baseUrl + path;
		String content = this.cache.get(url);

		if (content == null) {
			Log.v("Calypso.CachedContentLoader", "Loading " + url);
			try {
				final HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
				// Connecting and reading each wait at most 30 seconds; a timeout is an IOException
				// and ends as code 3.
				conn.setConnectTimeout(1000 * 30);
				conn.setReadTimeout(1000 * 30);

				final ByteArrayOutputStream out = new ByteArrayOutputStream();
				// For an HTTP error status such as 404 this throws an IOException, so a missing
				// answer also becomes code 3.
				final InputStream in = conn.getInputStream();
				try {
					final byte[] buffer = new byte[4096];
					// Copies the body in 4096-byte chunks until read returns -1. Decoding waits
					// until all bytes are in, so a multibyte character split across chunks is
					// still decoded correctly.
					for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
						out.write(buffer, 0, n);
					}
				} finally {
					in.close();
				}
				// An unknown charset fails here as an IOException and gives code 3, not the code 1
				// that encode reports.
				content = out.toString(this.charset);
			} catch (final MalformedURLException e) {
				throw new DownloadException(e, 2);
			} catch (final IOException e) {
				throw new DownloadException(e, 3);
			}
			// Reached only after a full read, so failed requests never enter the cache.
			this.cache.put(url, content);
		}

		return content;
	}
}
