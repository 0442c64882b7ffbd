/*
 * Handles taps on the article overview list. The entry at the tapped position is read from the
 * overview's articles list. Depending on its type, the tap opens the article detail screen, opens
 * the advertisement's teaser text as a URL in an app that views it, or opens the date detail
 * screen.
 */
package de.qualemex.calypso.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import de.qualemex.calypso.ContentItem;
import de.qualemex.calypso.model.ItemSummary;

final class ArticleOverviewItemClickListener implements
		AdapterView.OnItemClickListener
{
	final ArticleOverview overview;

	ArticleOverviewItemClickListener(final ArticleOverview articleOverview)
	{
		overview = articleOverview;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		// The position indexes overview.articles directly, so that list must match the adapter's
		// order.
		ContentItem item = (ContentItem) overview.articles.get(position);
		switch (item.getType()) {
		case ARTICLE:
			final Intent articleDetails = new Intent(overview,
					ArticleDetails.class);
			articleDetails.putExtra("articleid", item.getId());
			overview.startActivity(articleDetails);
			break;
		case ADVERTISEMENT:
			ItemSummary adSummary = (ItemSummary) item;
			Uri uri = Uri.parse(adSummary.getTeaser());
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			overview.startActivity(intent);

			break;
		case DATE:
			final Intent dateDetail = new Intent(overview, DateDetails.class);
			dateDetail.putExtra("dateid", item.getId());
			overview.startActivity(dateDetail);
			break;
		}
	}
}
