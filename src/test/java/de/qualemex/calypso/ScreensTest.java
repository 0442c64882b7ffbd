/*
 * Walks the app's screens under Robolectric against the local test server. Most tests start the
 * overview with the sample list, act as a user through menus and row clicks, start the next
 * activity from the captured intent, and wait for its loads. The loader caches each URL's answer,
 * so answers for later requests are set before the screen that asks for them starts. A changed
 * answer only shows up after a refresh.
 */
package de.qualemex.calypso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActionBar;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import de.qualemex.calypso.rge.R;
import de.qualemex.calypso.ui.ArticleDetails;
import de.qualemex.calypso.ui.ArticleOverview;
import de.qualemex.calypso.ui.CategorySelection;
import de.qualemex.calypso.ui.CompanyInfo;
import de.qualemex.calypso.ui.DateDetails;
import de.qualemex.calypso.ui.Settings;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

/** One test for each thing the app does, through its screens as a user reaches them. */
public class ScreensTest extends PortalServerBase {

	/**
	 * Kept so the category test can pause and resume the overview around delivering an activity
	 * result.
	 */
	private ActivityController<ArticleOverview> controller;

	private ArticleOverview startOverview() throws InterruptedException {
		// Key for the empty category: encoding it leaves nothing after the equals sign.
		this.answers.put("/items?category=", ITEMS);
		this.controller = Robolectric.buildActivity(ArticleOverview.class).setup();
		final ArticleOverview overview = this.controller.get();
		// Three rows, because the poll node is skipped.
		idleUntil(() -> rowCount(overview) == 3);
		return overview;
	}

	private static int rowCount(final Activity overview) {
		final ListView list = (ListView) overview.findViewById(R.id.overviewArticlelist);
		// Returns -1 while the list is hidden or has no adapter, so a wait keeps going until a
		// load has filled the list.
		return list.getVisibility() == View.VISIBLE && list.getAdapter() != null ? list.getAdapter().getCount() : -1;
	}

	private static View row(final Activity overview, final int position) {
		final ListView list = (ListView) overview.findViewById(R.id.overviewArticlelist);
		// Builds a fresh row view from the adapter, passing no old view to reuse.
		return list.getAdapter().getView(position, null, list);
	}

	private static String text(final View parent, final int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private static void selectMenuItem(final Activity activity, final int id) {
		final RoboMenu menu = new RoboMenu(activity);
		// Inflates the activity's own menu so that findItem can find its ids.
		activity.onCreateOptionsMenu(menu);
		// The home button is not part of that menu, so a standalone item with its id is made
		// instead.
		activity.onOptionsItemSelected(id == android.R.id.home ? new RoboMenuItem(id) : menu.findItem(id));
	}

	private static Intent clickRow(final ArticleOverview overview, final int position) {
		final ListView list = (ListView) overview.findViewById(R.id.overviewArticlelist);
		// No row view is passed, and position and id are the same number; the returned intent is
		// null if nothing was started.
		list.performItemClick(null, position, position);
		return shadowOf(overview).getNextStartedActivity();
	}

	private static <T extends Activity> T start(final Class<T> type, final Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static boolean gone(final Activity activity, final int id) {
		return activity.findViewById(id).getVisibility() == View.GONE;
	}

	@Test
	public void overviewShowsArticleDateAndAdvertisementRows() throws InterruptedException {
		final ArticleOverview overview = startOverview();

		assertTrue(gone(overview, R.id.overviewProgressbar));
		assertEquals("Sport - 01.12.", text(row(overview, 0), R.id.list_category_date));
		assertEquals("Derby", text(row(overview, 0), R.id.list_title));
		assertEquals("Konzert", text(row(overview, 1), R.id.list_date_title));
		assertEquals("20.12. 19 Uhr", text(row(overview, 1), R.id.list_date_datetime));
		assertEquals("Kultur", text(row(overview, 1), R.id.list_date_category));
		assertNotNull(row(overview, 2).findViewById(R.id.list_ad_image));
	}

	@Test
	public void chosenCategoryFiltersTheOverviewAndUpClearsIt() throws InterruptedException {
		final ArticleOverview overview = startOverview();
		// Two categories, so position 1 is Kultur with id 8, and its list holds one date.
		this.answers.put("/categories", json("{'categories':[{'category':{'id':'7','name':'Sport'}},{'category':{'id':'8','name':'Kultur'}}]}"));
		this.answers.put("/items?category=8", json("{'nodes':[{'node':{'type':'date','id':'2','cat':'Kultur','title':'Konzert'}}]}"));

		selectMenuItem(overview, R.id.mnuShowCategories);
		final Intent request = shadowOf(overview).getNextStartedActivity();
		assertEquals(CategorySelection.class.getName(), request.getComponent().getClassName());
		final CategorySelection selection = start(CategorySelection.class, request);
		final ListView categories = (ListView) selection.findViewById(R.id.categoryList);
		idleUntil(() -> categories.getAdapter() != null);
		assertEquals(2, categories.getAdapter().getCount());
		// The click sets the selection screen's result intent, which is delivered to the overview
		// below.
		categories.performItemClick(null, 1, 1);

		// Pause, result, resume follows the order in which an activity result reaches a paused
		// activity.
		this.controller.pause();
		shadowOf(overview).receiveResult(request, Activity.RESULT_OK, shadowOf(selection).getResultIntent());
		this.controller.resume();
		// The overview should now show the single Kultur entry, take the category as its title,
		// and show the up arrow.
		idleUntil(() -> rowCount(overview) == 1);
		assertEquals("Kultur", overview.getActionBar().getTitle());
		assertTrue((overview.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

		// Up returns to all categories; items?category= is still cached from the start, so the
		// three rows come back without a new request.
		selectMenuItem(overview, android.R.id.home);
		idleUntil(() -> rowCount(overview) == 3);
		assertEquals("Calypso", overview.getActionBar().getTitle());
		assertEquals(0, overview.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
	}

	@Test
	public void refreshReloadsTheListFromTheServer() throws InterruptedException {
		final ArticleOverview overview = startOverview();
		// Replaces the answer that is already cached, so the overview sees it only if the refresh
		// drops the cache.
		this.answers.put("/items?category=", json("{'nodes':[{'node':{'type':'article','id':'5','title':'Neu'}}]}"));

		selectMenuItem(overview, R.id.refresh);
		idleUntil(() -> rowCount(overview) == 1);
		assertEquals("Neu", text(row(overview, 0), R.id.list_title));
	}

	@Test
	public void articleRowOpensItsDetailsWithBanners() throws InterruptedException {
		// Row 0 is the article with id 1, passed under the articleid key.
		final Intent intent = clickRow(startOverview(), 0);
		assertEquals("1", intent.getStringExtra("articleid"));
		// There is one banner in additionalContent, so the second ad view is expected to be gone.
		this.answers.put("/article?id=1", json("{'nodes':[{'node':{'type':'article','id':'1','pubdate':'01.12.',"
				+ "'cat':'Sport','title':'Derby','secondheadline':'Heimsieg','teaser':'Kurz','textbody':'Lang',"
				+ "'imageUrl':'http://localhost:8080/i.png','imageCaption':'Jubel'}}],"
				+ "'additionalContent':{'ads':[{'node':{'upload_fid':'http://localhost:8080/ad.png','redirect':'http://ad.example/'}}]}}"));

		final ArticleDetails details = start(ArticleDetails.class, intent);
		idleUntil(() -> gone(details, R.id.detailProgressBar));
		final View screen = details.getWindow().getDecorView();
		assertEquals("Sport", details.getActionBar().getTitle());
		assertEquals("01.12.", text(screen, R.id.detailPublishdate));
		assertEquals("Derby", text(screen, R.id.detailTitle));
		assertEquals("Heimsieg", text(screen, R.id.detailSecondHeadline));
		assertEquals("Jubel", text(screen, R.id.detailImageCaption));
		// /i.png has no answer and gets a 404; this step only checks that the image was requested.
		idleUntil(() -> this.requests.contains("/i.png"));
		assertEquals("Kurz", text(screen, R.id.detailTeaser));
		assertEquals("Lang", text(screen, R.id.detailBody));
		assertTrue(gone(details, R.id.detailAdTwo));

		// Clicking the banner opens its redirect target with ACTION_VIEW.
		details.findViewById(R.id.detailAdOne).performClick();
		final Intent link = shadowOf(details).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals("http://ad.example/", link.getDataString());
	}

	@Test
	public void dateRowOpensItsDetails() throws InterruptedException {
		// Row 1 is the date with id 2, passed under the dateid key.
		final Intent intent = clickRow(startOverview(), 1);
		assertEquals("2", intent.getStringExtra("dateid"));
		this.answers.put("/date?id=2", json("{'nodes':[{'node':{'type':'date','id':'2','cat':'Kultur',"
				+ "'title':'Konzert','datetime':'20.12. 19 Uhr','textbody':'Chor'}}]}"));

		final DateDetails details = start(DateDetails.class, intent);
		idleUntil(() -> gone(details, R.id.detailProgressBar));
		final View screen = details.getWindow().getDecorView();
		assertEquals("Kultur", details.getActionBar().getTitle());
		assertEquals("Konzert", text(screen, R.id.detail_date_title));
		assertEquals("20.12. 19 Uhr", text(screen, R.id.detail_date_datetime));
		assertEquals("Chor", text(screen, R.id.detail_date_body));
	}

	@Test
	public void advertisementRowOpensItsLink() throws InterruptedException {
		// An advertisement row opens its link directly instead of a detail screen.
		final Intent link = clickRow(startOverview(), 2);

		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals("http://ad.example/", link.getDataString());
	}

	@Test
	public void aboutUsShowsCompanyInfoWithVersion() throws InterruptedException {
		final ArticleOverview overview = startOverview();
		this.answers.put("/companyinfo", json("{'companyinfo':'<p>Wir sind da</p>'}"));

		selectMenuItem(overview, R.id.aboutus);
		final CompanyInfo info = start(CompanyInfo.class, shadowOf(overview).getNextStartedActivity());
		idleUntil(() -> gone(info, R.id.companyInfoProgressbar));
		final String text = text(info.getWindow().getDecorView(), R.id.infoContent);
		// The HTML tags are gone from the shown text, and version and build lines follow it.
		assertTrue(text, text.startsWith("Wir sind da"));
		assertTrue(text, text.contains("Version: 1.0") && text.contains("Build: 1"));
	}

	@Test
	public void settingsShowOnAppBackgroundAndUpLeadsToOverview() {
		// This screen needs no server answer.
		final Settings settings = Robolectric.buildActivity(Settings.class).setup().get();

		final ColorDrawable background = (ColorDrawable) settings.findViewById(android.R.id.content).getBackground();
		assertEquals(settings.getResources().getColor(R.color.app_background), background.getColor());
		selectMenuItem(settings, android.R.id.home);
		final Intent up = shadowOf(settings).getNextStartedActivity();
		assertEquals(ArticleOverview.class.getName(), up.getComponent().getClassName());
		// CLEAR_TOP makes up return to an existing overview instead of stacking a new one.
		assertTrue((up.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void imagesLoadIntoTheirViewsAndAMissingOneIsHidden() throws InterruptedException {
		// Set before the overview starts so the preview fetch finds it. /ad.png has no answer,
		// gets a 404, and its banner is expected to be hidden.
		this.answers.put("/p.png", "image");
		final ArticleOverview overview = startOverview();

		final ImageView preview = row(overview, 0).findViewById(R.id.list_image);
		final ImageView banner = row(overview, 2).findViewById(R.id.list_ad_image);
		idleUntil(() -> preview.getDrawable() != null && banner.getVisibility() == View.GONE);
		assertEquals(View.VISIBLE, preview.getVisibility());
	}
}
