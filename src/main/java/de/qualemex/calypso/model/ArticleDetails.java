/*
 * Article model used both for list rows and for the detail screen. It adds publication, text and
 * image fields to the summary fields, and can carry an optional list of banners.
 */
package de.qualemex.calypso.model;

/**
 * Ein Artikel, in der Liste wie im Detail.
 */
public class ArticleDetails extends ItemSummary {

	/**
	 * Text fields start empty, so their getters return non-null text unless a setter was given
	 * null.
	 */
	private String publishDate = "";
	private String category = "";
	private String secondHeadline = "";
	private String previewUrl = "";
	private String summary = "";
	private String body = "";
	private String imageCaption = "";
	/**
	 * Unlike the text fields, this starts as null rather than as an empty list.
	 */
	private ItemSummaryList subItems = null;

	public String getPublishDate() {
		return this.publishDate;
	}

	public void setPublishDate(final String publishDate) {
		this.publishDate = publishDate;
	}

	public String getCategory() {
		return this.category;
	}

	public void setCategory(final String category) {
		this.category = category;
	}

	public String getSecondHeadline() {
		return this.secondHeadline;
	}

	public void setSecondHeadline(final String secondHeadline) {
		this.secondHeadline = secondHeadline;
	}

	public String getPreviewUrl() {
		return this.previewUrl;
	}

	public void setPreviewUrl(final String previewUrl) {
		this.previewUrl = previewUrl;
	}

	public String getSummary() {
		return this.summary;
	}

	public void setSummary(final String summary) {
		this.summary = summary;
	}

	public String getBody() {
		return this.body;
	}

	public void setBody(final String body) {
		this.body = body;
	}

	public String getImageCaption() {
		return this.imageCaption;
	}

	public void setImageCaption(final String imageCaption) {
		this.imageCaption = imageCaption;
	}

	/** Die Werbebanner zum Artikel, null wenn die Antwort keine hat. */
	public ItemSummaryList getSubItems() {
		return this.subItems;
	}

	public void setSubItems(final ItemSummaryList subItems) {
		this.subItems = subItems;
	}
}
