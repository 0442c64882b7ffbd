/*
 * Builds the rows of the entry lists from a list of ContentItem objects, inflating a separate
 * layout for each item type. Articles show title, category and publish date plus an optional
 * preview image. Advertisements show only an image, and dates show title, time and an optional
 * category. Images are fetched through the PortalAccess passed in, which is handed the target
 * ImageView.
 */
package de.qualemex.calypso.ui;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import de.qualemex.calypso.ContentItem;
import de.qualemex.calypso.PortalAccess;
import de.qualemex.calypso.model.ItemSummary;
import de.qualemex.calypso.rge.R;

import java.util.List;

/**
 * List adapter for the main entry lists.
 * 
 */
public final class EntryListAdapter extends BaseAdapter
{

	private Activity activity;
	/**
	 * Raw list of ContentItem entries; getView casts each element, so an element of any other type
	 * fails there.
	 */
	private List items;
	private static LayoutInflater inflater = null;
	private PortalAccess loader;

	public EntryListAdapter(final Activity a, final List items,
			final PortalAccess loader)
	{
		activity = a;
		this.items = items;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.loader = loader;
	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	@Override
	public Object getItem(final int position)
	{
		return position;
	}

	@Override
	public long getItemId(final int position)
	{
		return position;
	}

	@Override
	public View getView(final int position, View view, final ViewGroup parent)
	{

		ContentItem item = (ContentItem) items.get(position);

		// An item type not covered below falls through the switch and returns the passed-in view
		// unchanged.
		switch (item.getType()) {
		case ARTICLE:
			final de.qualemex.calypso.model.ArticleDetails details = (de.qualemex.calypso.model.ArticleDetails) item;
			// The passed-in view is overwritten, so every call inflates a fresh row for the item's
			// type.
			view = inflater.inflate(R.layout.list_row_article, null);

			final TextView category_date = (TextView) view
					.findViewById(R.id.list_category_date);
			final TextView title = (TextView) view.findViewById(R.id.list_title);
			final ImageView image = (ImageView) view
					.findViewById(R.id.list_image);

			title.setText(Html.fromHtml(details.getTitle()));
			// Category and publish date are joined into one line with a spaced dash between them.
			category_date.setText(details.getCategory() + " - "
					+ details.getPublishDate());

			// An empty preview URL means no image: the image view is removed from the layout and
			// both text lines get a small left padding instead.
			if (!details.getPreviewUrl().equals("")) {
				loader.loadImage(details.getPreviewUrl(), image);
				image.setVisibility(View.VISIBLE);
			}
			else {
				Log.v("Calypso.GenericLazyAdapter",
						"List entry has no attached image (no url). Returning default icon");
				image.setVisibility(View.GONE);
				category_date.setPadding(5, 0, 0, 0);
				title.setPadding(5, 0, 0, 0);
			}

			break;
		case ADVERTISEMENT:
			final ItemSummary advertisment = (ItemSummary) item;
			view = inflater.inflate(R.layout.list_row_advertisement, null);
			final ImageView adImage = (ImageView) view
					.findViewById(R.id.list_ad_image);
			// For advertisements the title holds the image address, while the overview's click
			// listener opens the teaser as the link.
			loader.loadImage(advertisment.getTitle(), adImage);
			adImage.setVisibility(View.VISIBLE);
			break;
		case DATE:
			final de.qualemex.calypso.model.DateDetails date = (de.qualemex.calypso.model.DateDetails) item;
			view = inflater.inflate(R.layout.list_row_date, null);
			final TextView dateTitle = (TextView) view
					.findViewById(R.id.list_date_title);
			final TextView dateDatum = (TextView) view
					.findViewById(R.id.list_date_datetime);
			final TextView dateCat = (TextView) view
					.findViewById(R.id.list_date_category);

			dateTitle.setText(Html.fromHtml(date.getTitle()));
			dateDatum.setText(date.getDateTime());
			// A null or empty category hides the category line instead of leaving a blank gap.
			if (date.getCategory() != null && date.getCategory().length() > 0) {
				dateCat.setText(date.getCategory());
			}
			else {
				dateCat.setVisibility(View.GONE);
			}

			break;
		}
		return view;
	}
}
