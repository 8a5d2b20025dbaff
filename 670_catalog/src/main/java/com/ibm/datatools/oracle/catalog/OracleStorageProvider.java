package com.ibm.datatools.oracle.catalog;

import java.util.Collection;

/**
 * The reader of the storage objects of an Oracle catalog, registered at the extension point
 * com.ibm.datatools.oracle.storageProvider (the first one registered is used).
 */
public interface OracleStorageProvider {

	/**
	 * The tablespaces of the database, read from its data dictionary.
	 */
	public Collection getTablespace(OracleCatalogDatabase db);
}
