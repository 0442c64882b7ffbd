/*
 * Event model used for list rows and for the detail screen. It adds category, date-time text and
 * body to the summary fields, and banners can be attached through setSubItems.
 */
package de.qualemex.calypso.model;

/**
 * Ein Termin, in der Liste wie im Detail.
 */
public class DateDetails extends ItemSummary {

	/**
	 * Text fields start empty, so their getters return non-null text unless a setter was given
	 * null.
	 */
	private String category = "";
	private String dateTime = "";
	private String body = "";
	private ItemSummaryList subItems = null;

	public String getCategory() {
		return this.category;
	}

	public void setCategory(final String category) {
		this.category = category;
	}

	public String getDateTime() {
		return this.dateTime;
	}

	public void setDateTime(final String dateTime) {
		this.dateTime = dateTime;
	}

	public String getBody() {
		return this.body;
	}

	public void setBody(final String body) {
		this.body = body;
	}

	public void setSubItems(final ItemSummaryList subItems) {
		this.subItems = subItems;
	}
}
