package com.ibm.datatools.core.dependency;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;

/**
 * A catalog object that can ask its database which catalog objects depend on it.
 */
public interface IDatabaseObject {

	ICatalogObject[] getImpacted();
}
