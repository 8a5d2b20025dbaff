package com.ibm.datatools.core.refresh;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;

/**
 * A change of a catalog object that the views showing it are told of.
 * The data tools platform's IBM enablement serves it as {@link org.eclipse.datatools.enablement.ibm.catalog.util.CatalogObjectEvent}.
 */
public class CatalogObjectEvent extends org.eclipse.datatools.enablement.ibm.catalog.util.CatalogObjectEvent {

	public CatalogObjectEvent(ICatalogObject object, EVENT_TYPE type) {
		super(object, type);
	}
}
