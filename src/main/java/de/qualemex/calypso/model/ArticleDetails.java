package de.qualemex.calypso.model;

/**
 * Ein Artikel, in der Liste wie im Detail.
 */
public class ArticleDetails extends ItemSummary {

	private String headline = "";
	private String category = "";
	private String author = "";
	private String url = "";
	private String summary = "";
	private String body = "";
	private String date = "";
	private ItemSummaryList subItems = null;

	public String getHeadline() {
		return this.headline;
	}

	public void setHeadline(final String headline) {
		this.headline = headline;
	}

	public String getCategory() {
		return this.category;
	}

	public void setCategory(final String category) {
		this.category = category;
	}

	public String getAuthor() {
		return this.author;
	}

	public void setAuthor(final String author) {
		this.author = author;
	}

	public String getUrl() {
		return this.url;
	}

	public void setUrl(final String url) {
		this.url = url;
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

	public String getDate() {
		return this.date;
	}

	public void setDate(final String date) {
		this.date = date;
	}

	/** Die Werbebanner zum Artikel, null wenn die Antwort keine hat. */
	public ItemSummaryList getSubItems() {
		return this.subItems;
	}

	public void setSubItems(final ItemSummaryList subItems) {
		this.subItems = subItems;
	}
}
