package com.ibm.datatools.internal.core.util;

/**
 * Told as the children of a catalog object load.
 */
public interface ICatalogLoadListener {

	void loadStatusChanged(CatalogLoadStatus status);
}
