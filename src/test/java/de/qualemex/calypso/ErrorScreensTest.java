/*
 * Drives each screen against the local test server with missing or unusable answers and checks the
 * text the screen ends up showing. A request with no answer set gets a 404, which the loader
 * reports as code 3.
 */
package de.qualemex.calypso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import de.qualemex.calypso.rge.R;
import de.qualemex.calypso.ui.ArticleDetails;
import de.qualemex.calypso.ui.ArticleOverview;
import de.qualemex.calypso.ui.CompanyInfo;
import de.qualemex.calypso.ui.DateDetails;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A failed or empty answer reaches each screen as its error text or fallback. */
public class ErrorScreensTest extends PortalServerBase {

	/**
	 * Builds the activity with a single string extra; screens that read no extra are given an
	 * empty key.
	 */
	private static <T extends Activity> T start(final Class<T> type, final String key, final String id) {
		final Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra(key, id);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static String shownError(final Activity activity, final int id, final int progress) throws InterruptedException {
		final TextView text = activity.findViewById(id);
		// Waits until the progress view is gone and the text view is visible, meaning the load has
		// ended.
		idleUntil(() -> activity.findViewById(progress).getVisibility() == View.GONE && text.getVisibility() == View.VISIBLE);
		return text.getText().toString();
	}

	private static String serverError(final String code) {
		return RuntimeEnvironment.getApplication().getString(R.string.server_error, code);
	}

	@Test
	public void failedLoadsShowTheServerErrorWithItsCode() throws InterruptedException {
		// No answer is set for the overview list, so its request gets a 404 and shows code 3.
		assertEquals(serverError("3"), shownError(start(ArticleOverview.class, "", ""),
				R.id.overviewErrorview, R.id.overviewProgressbar));

		// A well-formed answer with no nodes is expected to show code 6, and text that is not JSON
		// is expected to show code 5.
		this.answers.put("/article?id=9", json("{'nodes':[]}"));
		assertEquals(serverError("6"), shownError(start(ArticleDetails.class, "articleid", "9"),
				R.id.detailBody, R.id.detailProgressBar));

		this.answers.put("/date?id=9", "no json");
		assertEquals(serverError("5"), shownError(start(DateDetails.class, "dateid", "9"),
				R.id.detailBody, R.id.detailProgressBar));
	}

	@Test
	public void companyInfoFallsBackToTheBundledTextOnErrorAndEmptyText() throws InterruptedException {
		final String bundled = android.text.Html.fromHtml(
				RuntimeEnvironment.getApplication().getString(R.string.companyinfo)).toString().trim();

		// Uses startsWith because the screen adds more text after the bundled one.
		assertTrue(shownError(start(CompanyInfo.class, "", ""), R.id.infoContent, R.id.companyInfoProgressbar)
				.startsWith(bundled));
		// The failed first request was not cached, so the second start fetches again and gets the
		// empty text.
		this.answers.put("/companyinfo", json("{'companyinfo':''}"));
		assertTrue(shownError(start(CompanyInfo.class, "", ""), R.id.infoContent, R.id.companyInfoProgressbar)
				.startsWith(bundled));
	}
}
