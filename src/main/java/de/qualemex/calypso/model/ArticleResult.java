/*
 * Result wrapper for one article; getArticle returns null whenever the load failed.
 */
package de.qualemex.calypso.model;

public final class ArticleResult extends Result<ArticleDetails> {

	public ArticleResult(final ArticleDetails content) {
		super(content);
	}

	public ArticleResult(final int errorCode, final Exception cause) {
		super(errorCode, cause);
	}

	public ArticleDetails getArticle() {
		return getContent();
	}
}
