package com.ibm.datatools.core.refresh;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;

/**
 * A catalog object that is refreshed (besides its own refresh) by the catalog object events that the refresh event manager
 * passes on.
 */
public interface IEventRefreshableCatalogObject extends ICatalogObject {

	void refresh(CatalogObjectEvent event);
}
