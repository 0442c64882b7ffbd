package de.qualemex.calypso.model;

/**
 * Ein Termin, in der Liste wie im Detail.
 */
public class DateDetails extends ItemSummary {

	private String author = "";
	private String body = "";
	private String url = "";
	private ItemSummaryList subItems = null;

	public String getAuthor() {
		return this.author;
	}

	public void setAuthor(final String author) {
		this.author = author;
	}

	public String getBody() {
		return this.body;
	}

	public void setBody(final String body) {
		this.body = body;
	}

	public String getUrl() {
		return this.url;
	}

	public void setUrl(final String url) {
		this.url = url;
	}

	public void setSubItems(final ItemSummaryList subItems) {
		this.subItems = subItems;
	}
}
