package com.ibm.datatools.core.dependency;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;

/**
 * Finds, in the database itself, the catalog objects that a change of a catalog object would
 * affect: each catalog object asks its own catalog.
 */
public class DatabaseImpactProvider {

	private static final ICatalogObject[] NONE = new ICatalogObject[0];

	public ICatalogObject[] getImpacted(IDatabaseObject object) {
		if (object == null) {
			return NONE;
		}
		ICatalogObject[] impacted = object.getImpacted();
		return impacted == null ? NONE : impacted;
	}

	/** The same for any object: none for an object that cannot ask its database. */
	public ICatalogObject[] getImpacted(Object object) {
		return object instanceof IDatabaseObject ? getImpacted((IDatabaseObject) object) : NONE;
	}
}
