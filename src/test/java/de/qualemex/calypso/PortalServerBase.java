/*
 * Base for the screen tests. Before each test it starts a real HTTP server that the app's loader
 * talks to; the server records every request URI and answers from a map that the test fills. After
 * each test the server stops. idleUntil pumps the main looper so results posted back to the UI
 * thread get delivered.
 */
package de.qualemex.calypso;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs a portal server on localhost:8080, the app's base URL: it answers each request URI with the
 * body set in {@link #answers} and gives 404 for any other.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PortalServerBase {

	/**
	 * Four nodes, but the poll has an unknown type, so the overview shows three rows.
	 */
	protected static final String ITEMS = json("{'nodes':["
			+ "{'node':{'type':'article','id':'1','pubdate':'01.12.','cat':'Sport','title':'Derby','previewUrl':'http://localhost:8080/p.png'}},"
			+ "{'node':{'type':'date','id':'2','cat':'Kultur','title':'Konzert','datetime':'20.12. 19 Uhr'}},"
			+ "{'node':{'type':'advertisement','id':'3','upload_fid':'http://localhost:8080/ad.png','redirect':'http://ad.example/'}},"
			+ "{'node':{'type':'poll','id':'4'}}]}");

	/**
	 * Concurrent collections, because the server's handler thread reads and writes them while the
	 * test thread does too.
	 */
	protected final Map<String, String> answers = new ConcurrentHashMap<>();
	protected final List<String> requests = new CopyOnWriteArrayList<>();
	private HttpServer server;

	/** Writes JSON with single quotes, for short literals. */
	protected static String json(final String text) {
		// Only for literals without apostrophes, since every single quote is turned into a double
		// quote.
		return text.replace('\'', '"');
	}

	@Before
	public void startServer() throws IOException {
		this.server = HttpServer.create(new InetSocketAddress("localhost", 8080), 0);
		this.server.createContext("/", exchange -> {
			final String uri = exchange.getRequestURI().toString();
			this.requests.add(uri);
			final String answer = this.answers.get(uri);
			final byte[] body = (answer == null ? "" : answer).getBytes(StandardCharsets.UTF_8);
			// A length of -1 sends no body, so an empty answer is a 200 without content, and a 404
			// carries no body either.
			exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length == 0 ? -1 : body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		this.server.start();
	}

	@After
	public void stopServer() {
		// Stopping at once frees port 8080 for the next test's server.
		this.server.stop(0);
	}

	/** Delivers the main looper's work until the condition holds, ten seconds at most. */
	protected static void idleUntil(final BooleanSupplier condition) throws InterruptedException {
		// 1000 rounds of 10 ms give the ten seconds. Idling runs the work posted to the main
		// thread, and the sleep lets background threads and the server move on.
		for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue("condition not reached in time", condition.getAsBoolean());
	}
}
