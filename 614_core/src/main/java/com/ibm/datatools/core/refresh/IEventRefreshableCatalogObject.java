package com.ibm.datatools.core.refresh;

/**
 * A catalog object that is refreshed by the catalog object events that the refresh event manager
 * passes on.
 */
public interface IEventRefreshableCatalogObject {

	void refresh(CatalogObjectEvent event);
}
