/*
 * Turns portal JSON text into model objects: mixed lists of articles, dates and ad summaries,
 * single article or date detail records, categories and company info. Every field is read through
 * getStringOrEmpty, so a missing field key becomes an empty string rather than an error. A missing
 * "nodes", "node" or "categories" structure, or invalid JSON text, raises a JSONException. Each
 * public method wraps that JSONException into a DecodeException, with code 4 for list and company
 * info parsing and code 5 for detail parsing. Ads attached to a detail response are turned by
 * parseAdList into the record's sub items.
 */
package de.qualemex.calypso.portal;

import android.text.Html;
import android.util.Log;

import de.qualemex.calypso.ItemType;
import de.qualemex.calypso.model.ArticleDetails;
import de.qualemex.calypso.model.Category;
import de.qualemex.calypso.model.CompanyInfo;
import de.qualemex.calypso.model.DateDetails;
import de.qualemex.calypso.model.ItemSummary;
import de.qualemex.calypso.model.ItemSummaryList;
import de.qualemex.calypso.net.error.DecodeException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Provides the functionality to transform JSON data to the corresponding model objects.
 */
public final class JsonContentTransformer implements ContentParser {

	/**
	 * Traverses the given "ads"-JSON-attachement and converts it into a model ItemSummaryList
	 * object.
	 * 
	 * @param adList
	 *            The JSON ads-attachement to convert.
	 * @return The parsed object.
	 * @throws JSONException
	 */
	private static ItemSummaryList parseAdList(JSONObject adList) throws JSONException {
		// This private helper is called from parseArticleDetails and parseDateDetails with their
		// optional additionalContent object. It needs an "ads" array whose entries each wrap a
		// "node" object; a JSONException from either lookup reaches the caller, which maps it to
		// code 5.
		ItemSummaryList result = new ItemSummaryList();

		JSONArray ads = adList.getJSONArray("ads");

		for (int i = 0; i < ads.length(); i++) {
			JSONObject node = ads.getJSONObject(i).getJSONObject("node");

			ItemSummary item = new ItemSummary();

			// Ad nodes reuse the ItemSummary fields: upload_fid is stored as title, redirect as
			// teaser and url as image URL. The ADVERTISEMENT case in parseItemList repeats this
			// mapping, so a change has to be made in both places.
			item.setType(getStringOrEmpty(node, "type"));
			item.setId(getStringOrEmpty(node, "id"));
			item.setTitle(getStringOrEmpty(node, "upload_fid"));
			item.setTeaser(getStringOrEmpty(node, "redirect"));
			item.setImageUrl(getStringOrEmpty(node, "url"));

			result.addItem(item);

			Log.v("Calypso.JsonContentTransformer", "Transformed an ad-attachement successfully.");
		}

		return result;
	}

	/**
	 * Returns the value for the given key within the given json object. If the key does not
	 * exist within the given object, this method just returns the empty string.
	 * 
	 * @param jsonObject
	 *            The json object to extract the string from.
	 * @param key
	 *            The key the string should been for.
	 * @return The value of this key or the empty string, if the value doesn't exist.
	 */
	private static String getStringOrEmpty(JSONObject jsonObject, String key) throws JSONException {
		// has() only covers an absent key. A present key is passed to getString, so any
		// JSONException that getString raises for the stored value reaches the caller and fails
		// the whole parse.
		return jsonObject.has(key) ? jsonObject.getString(key) : "";
	}

	@Override
	public List parseItemList(String content) throws DecodeException {
		Log.v("Calypso.JsonContentTransformer", "Transforming JSON to article-list");

		// This raw list holds ArticleDetails, DateDetails and ItemSummary objects mixed together,
		// in the order of the "nodes" array.
		List result = new ArrayList();

		try {
			JSONObject response = new JSONObject(content);
			JSONArray nodes = response.getJSONArray("nodes");

			for (int i = 0; i < nodes.length(); i++) {
				// Each array entry must be an object with a nested "node" object. One malformed
				// entry aborts the whole list with code 4 rather than skipping that entry, so no
				// partial list is returned.
				JSONObject node = nodes.getJSONObject(i).getJSONObject("node");
				// The type string is read once here to pick the branch, and read again inside each
				// branch to store it on the model.
				ItemType t = ItemType.fromValue(getStringOrEmpty(node, "type"));

				switch (t) {
				case ARTICLE:
					ArticleDetails article = new ArticleDetails();
					
					article.setType(getStringOrEmpty(node, "type"));
					article.setId(getStringOrEmpty(node, "id"));
					article.setPublishDate(getStringOrEmpty(node, "pubdate"));
					// Html.fromHtml decodes entities and drops tags, so "Sport &amp; Freizeit"
					// becomes "Sport & Freizeit".
					article.setCategory(Html.fromHtml(getStringOrEmpty(node, "cat")).toString());
					article.setTitle(getStringOrEmpty(node, "title"));
					article.setSecondHeadline(getStringOrEmpty(node, "secondheadline"));
					article.setPreviewUrl(getStringOrEmpty(node, "previewUrl"));
					
					result.add(article);
					Log.v("Calypso.JsonContentTransformer", "Transformed an article-list-item successfully.");
					break;
				case DATE:
					DateDetails date = new DateDetails();

					date.setType(getStringOrEmpty(node, "type"));
					date.setId(getStringOrEmpty(node, "id"));
					date.setCategory(Html.fromHtml(getStringOrEmpty(node, "cat")).toString());
					date.setTitle(getStringOrEmpty(node, "title"));
					date.setDateTime(getStringOrEmpty(node, "datetime"));

					result.add(date);

					Log.v("Calypso.JsonContentTransformer", "Transformed an date-list-item successfully.");
					break;
				case ADVERTISEMENT:
					ItemSummary item = new ItemSummary();

					item.setType(getStringOrEmpty(node, "type"));
					item.setId(getStringOrEmpty(node, "id"));
					item.setTitle(getStringOrEmpty(node, "upload_fid"));
					item.setTeaser(getStringOrEmpty(node, "redirect"));
					item.setImageUrl(getStringOrEmpty(node, "url"));

					result.add(item);
					Log.v("Calypso.JsonContentTransformer", "Transformed an ad-list-item successfully.");
					break;
				// Types that match none of the three cases are dropped silently, so the list can
				// be shorter than "nodes"; for example, 5 nodes with one unknown type give 4
				// items.
				default:
					break;
				}
			}
		} catch (JSONException ex) {
			throw new DecodeException(ex, 4);
		}

		Log.v("Calypso.JsonContentTransformer",
				"Transforming of item-list with " + result.size() + " items completed successfully.");
		
		return result;
	}

	@Override
	public ArticleDetails parseArticleDetails(String content) throws DecodeException {
		Log.v("Calypso.JsonContentTransformer", "Transforming JSON to article-details");

		try {
			JSONObject response = new JSONObject(content);
			JSONArray nodes = response.getJSONArray("nodes");

			if (nodes.length() != 1) { // if we don't get exactly one article node, something goes wrong
				throw new DecodeException(null, 6);
			} 

			// This point is reached only with exactly one node. Detail parsing also reads the
			// teaser, textbody, imageUrl and imageCaption fields, which the list parser leaves
			// out.
			JSONObject node = nodes.getJSONObject(0).getJSONObject("node");

			ArticleDetails result = new ArticleDetails();

			result.setType(getStringOrEmpty(node, "type"));
			result.setId(getStringOrEmpty(node, "id"));
			result.setPublishDate(getStringOrEmpty(node, "pubdate"));
			// The category is entity-decoded the same way as in parseItemList, so list and detail
			// views show the same text.
			result.setCategory(Html.fromHtml(getStringOrEmpty(node, "cat")).toString());
			result.setTitle(getStringOrEmpty(node, "title"));
			result.setSecondHeadline(getStringOrEmpty(node, "secondheadline"));
			result.setSummary(getStringOrEmpty(node, "teaser"));
			result.setBody(getStringOrEmpty(node, "textbody"));
			result.setPreviewUrl(getStringOrEmpty(node, "previewUrl"));
			result.setImageUrl(getStringOrEmpty(node, "imageUrl"));
			result.setImageCaption(getStringOrEmpty(node, "imageCaption"));
			
			// optJSONObject returns null both when the key is absent and when its value is not an
			// object, so in either case the sub items stay unset. A present object with a broken
			// "ads" structure still fails with code 5.
			JSONObject adList = response.optJSONObject("additionalContent");

			if (adList != null) {
				result.setSubItems(parseAdList(adList));
			}

			Log.v("Calypso.JsonContentTransformer", "Transforming to article-details completed successfully.");

			return result;
		} catch (JSONException ex) {
			throw new DecodeException(ex, 5);
		}
	}

	@Override
	public List parseCategories(String content) throws DecodeException {
		Log.v("Calypso.JsonContentTransformer", "Transforming JSON to category-list");

		List categories = new ArrayList();

		try {
			JSONObject response = new JSONObject(content);
			// Each entry wraps a "category" object. Its name is entity-decoded, while its id is
			// kept as it is.
			JSONArray jsonCategories = response.getJSONArray("categories");

			for (int i = 0; i < jsonCategories.length(); i++) {
				JSONObject jsonCategory = jsonCategories.getJSONObject(i).getJSONObject("category");
				String id = getStringOrEmpty(jsonCategory, "id");
				String title = Html.fromHtml(getStringOrEmpty(jsonCategory, "name")).toString();
				Category category = new Category(id, title);
				categories.add(category);
				Log.v("Calypso.JsonContentTransformer", "Transformed an category-list-item successfully.");
			}
		} catch (JSONException ex) {
			throw new DecodeException(ex, 4);
		}

		Log.v("Calypso.JsonContentTransformer",
				"Transforming of category-list with " + categories.size() + " items completed successfully.");
		return categories;
	}

	@Override
	public CompanyInfo parseCompanyInfo(String content) throws DecodeException {
		Log.v("Calypso.JsonContentTransformer", "Transforming JSON to company info");
		
		// Only invalid JSON text fails here. A missing "companyinfo" key gives an info object
		// holding the empty string.
		CompanyInfo info = new CompanyInfo();
		
		try {
			JSONObject response = new JSONObject(content);
			
			info.setInfo(getStringOrEmpty(response, "companyinfo"));
		} catch (JSONException ex) {
			throw new DecodeException(ex, 4);
		}

		return info;
	}

	@Override
	public DateDetails parseDateDetails(String content) throws DecodeException {
		Log.v("Calypso.JsonContentTransformer", "Transforming JSON to date-details");

		try {
			JSONObject response = new JSONObject(content);
			JSONArray nodes = response.getJSONArray("nodes");

			if (nodes.length() != 1) {
				// if we don't get exactly one date node, something goes wrong
				throw new DecodeException(null, 6);
			}

			JSONObject node = nodes.getJSONObject(0).getJSONObject("node");

			// The date record keeps the same node-count check and ad handling as the article
			// record, but reads datetime and textbody instead of pubdate, headline and image
			// fields.
			DateDetails result = new DateDetails();

			result.setType(getStringOrEmpty(node, "type"));
			result.setId(getStringOrEmpty(node, "id"));
			result.setCategory(Html.fromHtml(getStringOrEmpty(node, "cat")).toString());
			result.setTitle(getStringOrEmpty(node, "title"));
			result.setDateTime(getStringOrEmpty(node, "datetime"));
			result.setBody(getStringOrEmpty(node, "textbody"));

			JSONObject adList = response.optJSONObject("additionalContent");

			if (adList != null) {
				result.setSubItems(parseAdList(adList));
			}

			Log.v("Calypso.JsonContentTransformer", "Transforming to date-details completed successfully.");

			return result;
		} catch (JSONException ex) {
			throw new DecodeException(ex, 5);
		}
	}

}
