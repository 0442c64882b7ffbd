/*
 * Lets the holder of a loader discard every cached answer at once.
 */
package de.qualemex.calypso.portal;

/**
 * Ein Loader, dessen Zwischenspeicher geleert werden kann.
 */
public interface CacheClearable {

	void clearCache();
}
