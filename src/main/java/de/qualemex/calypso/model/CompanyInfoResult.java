/*
 * Result wrapper for the company info; getCompanyInfo returns null after a failed request.
 */
package de.qualemex.calypso.model;

public final class CompanyInfoResult extends Result<CompanyInfo> {

	public CompanyInfoResult(final CompanyInfo content) {
		super(content);
	}

	public CompanyInfoResult(final int errorCode, final Exception cause) {
		super(errorCode, cause);
	}

	public CompanyInfo getCompanyInfo() {
		return getContent();
	}
}
