/*
 * Tests the loading layer against the answers and request log kept by PortalServerBase:
 * JsonContentTransformer parsing, CachedContentLoader and CachedImageLoader caching, and how
 * PortalAdapterImpl turns LoaderException codes into result codes. Each test fills the answers map
 * by path, calls a loader, then checks the parsed values, the thrown codes or how many requests
 * reached the server.
 */
package de.qualemex.calypso.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.graphics.Bitmap;

import de.qualemex.calypso.ItemType;
import de.qualemex.calypso.PortalServerBase;
import de.qualemex.calypso.image.CachedImageLoader;
import de.qualemex.calypso.net.error.LoaderException;

import java.lang.reflect.Proxy;
import java.util.List;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;

/** The rules that loading rests on: parsing, caching and the error codes. */
public class LoadingRulesTest extends PortalServerBase {

	private static final String BASE = "http://localhost:8080/";
	private final JsonContentTransformer parser = new JsonContentTransformer();

	/**
	 * Fails unless the call throws a LoaderException, then checks that its getCode equals the
	 * expected code.
	 */
	private static void assertCode(final int code, final ThrowingRunnable call) {
		assertEquals(code, assertThrows(LoaderException.class, call).getCode());
	}

	@Test
	public void itemListSkipsUnknownTypesAndListsFailWithCode4() throws LoaderException {
		// ITEMS is an answer from the base class; only three of its entries parse, and the third
		// is an advertisement.
		final List items = this.parser.parseItemList(ITEMS);

		assertEquals(3, items.size());
		assertEquals(ItemType.ADVERTISEMENT, ((de.qualemex.calypso.ContentItem) items.get(2)).getType());
		// A 'nodes' object instead of an array, an empty category array and HTML for company info
		// all give code 4.
		assertCode(4, () -> this.parser.parseItemList(json("{'nodes':{}}")));
		assertCode(4, () -> this.parser.parseCategories("[]"));
		assertCode(4, () -> this.parser.parseCompanyInfo("<html>"));
	}

	@Test
	public void detailsNeedExactlyOneNodeElseCode6AndWellFormedJsonElseCode5() {
		final String node = "{'node':{'type':'article','id':'1'}}";

		// Zero or two nodes give code 6, while one node with an 'additionalContent' object gives
		// code 5.
		assertCode(6, () -> this.parser.parseArticleDetails(json("{'nodes':[]}")));
		assertCode(6, () -> this.parser.parseArticleDetails(json("{'nodes':[" + node + "," + node + "]}")));
		assertCode(5, () -> this.parser.parseArticleDetails(json("{'nodes':[" + node + "],'additionalContent':{}}")));
	}

	@Test
	public void contentLoaderKeepsEachAnswerUntilTheCacheIsCleared() throws LoaderException {
		// The key is 'a%26b' because the loader URL-encodes the category, so '&' becomes '%26' in
		// the request.
		this.answers.put("/items?category=a%26b", ITEMS);
		final CachedContentLoader loader = new CachedContentLoader(BASE, "UTF-8");

		assertEquals(3, loader.loadItemList("a&b").size());
		loader.loadItemList("a&b");
		// The second load is answered from the cache, so the server has still seen only one
		// request.
		assertEquals(1, this.requests.size());
		loader.clearCache();
		loader.loadItemList("a&b");
		assertEquals(2, this.requests.size());
	}

	@Test
	public void contentLoaderFailuresCarryTheirCodes() {
		// An unknown charset gives code 1, a base without a scheme gives code 2, and a path with
		// no registered answer gives code 3.
		assertCode(1, () -> new CachedContentLoader(BASE, "no-such-charset").loadItemList("x"));
		assertCode(2, () -> new CachedContentLoader("nowhere/", "UTF-8").loadCategories());
		assertCode(3, () -> new CachedContentLoader(BASE, "UTF-8").loadCompanyInfo());
	}

	@Test
	public void adapterTurnsEveryFailureIntoAResultCode() {
		final PortalAdapterImpl adapter = new PortalAdapterImpl(BASE);

		// With no answer registered, the loader's code 3 passes through unchanged.
		assertEquals(3, adapter.fetchCategories().getErrorCode());
		assertNull(adapter.fetchImage(BASE + "missing.png"));
		// A proxy that answers every ContentLoader method with null makes fetchCategories report
		// code 13.
		adapter.source = (ContentLoader) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { ContentLoader.class }, (proxy, method, args) -> null);
		assertEquals(13, adapter.fetchCategories().getErrorCode());
		assertEquals(7, adapter.parseItemList("").getErrorCode());
	}

	@Test
	public void imageLoaderDownloadsOnAMissThenAnswersFromItsCache() throws LoaderException {
		this.answers.put("/i.png", "image");
		final CachedImageLoader loader = new CachedImageLoader();

		final Bitmap first = loader.load(BASE + "i.png");
		assertNotNull(first);
		// A cache hit returns the very same Bitmap instance, so the server sees only one request.
		assertSame(first, loader.load(BASE + "i.png"));
		assertEquals(1, this.requests.size());
	}
}
