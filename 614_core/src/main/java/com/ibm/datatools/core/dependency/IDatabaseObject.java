package com.ibm.datatools.core.dependency;

import java.util.Collection;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;

/**
 * A catalog object that can ask its database which catalog objects depend on it and which
 * statistics the catalog keeps about it.
 * It is the data tools platform's IBM enablement's {@link org.eclipse.datatools.enablement.ibm.catalog.IDatabaseObject}.
 */
public interface IDatabaseObject extends org.eclipse.datatools.enablement.ibm.catalog.IDatabaseObject {

	ICatalogObject[] getImpacted();

	/** The statistics (CatalogStatistics) that the catalog keeps about the object. */
	Collection getStatistics();

	/** Drops what was read from the catalog, as the refresh type says (bit 1: the statistics). */
	void refresh(int refreshType);
}
