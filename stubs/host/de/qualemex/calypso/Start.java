/*
 * Stand-in for the Android host, which can't be had here: Robolectric creates PortalApplication,
 * launches the launcher activity ArticleOverview, waits until its list has loaded and prints what
 * the screen shows. Run by the README's start command, not by its test command.
 */
package de.qualemex.calypso;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import de.qualemex.calypso.rge.R;
import de.qualemex.calypso.ui.ArticleOverview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws InterruptedException {
		final ArticleOverview overview = Robolectric.buildActivity(ArticleOverview.class).setup().get();
		final ListView list = (ListView) overview.findViewById(R.id.overviewArticlelist);
		final View error = overview.findViewById(R.id.overviewErrorview);

		for (int i = 0; i < 300 && list.getAdapter() == null && error.getVisibility() != View.VISIBLE; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(100);
		}

		System.out.println("[" + overview.getActionBar().getTitle() + "]");
		print(error);
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			final StringBuilder row = new StringBuilder();
			texts(list.getAdapter().getView(i, null, list), row);
			System.out.println("- " + (row.length() > 0 ? row : "(banner)"));
		}
	}

	private static void print(final View view) {
		if (view.getVisibility() == View.VISIBLE) {
			System.out.println(((TextView) view).getText());
		}
	}

	/** Collects the texts of the row's visible text views. */
	private static void texts(final View view, final StringBuilder row) {
		if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
			row.append(row.length() > 0 ? " | " : "").append(((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), row);
			}
		}
	}
}
