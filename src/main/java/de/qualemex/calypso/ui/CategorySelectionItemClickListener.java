/*
 * Returns the category tapped in the category selection list to the activity that started the
 * selection, then closes the selection screen.
 */
package de.qualemex.calypso.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import de.qualemex.calypso.model.Category;

final class CategorySelectionItemClickListener implements
		AdapterView.OnItemClickListener
{
	final CategorySelection selection;

	CategorySelectionItemClickListener(final CategorySelection categorySelection)
	{

		selection = categorySelection;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id)
	{
		Category category = (Category) selection.categories.get(position);
		// Reuses the screen's own launch intent to carry the result, adding the whole Category
		// object under categoryid.
		final Intent articleOverview = selection.getIntent();
		articleOverview.putExtra("categoryid", category);
		selection.setResult(Activity.RESULT_OK, articleOverview);
		selection.finish();
	}
}
