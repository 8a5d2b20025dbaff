package com.ibm.datatools.aqt.utilities.relationships;

import com.ibm.datatools.aqt.MandatoryService;
import com.ibm.datatools.aqt.utilities.DatabaseTable;

/**
 * The foreign key relationships of the database's tables, as its catalog tells them.
 */
public interface ForeignKeyProvider extends MandatoryService {

	/**
	 * Reads the relationships from the catalog.
	 * @return false where the catalog could not be read
	 */
	boolean init();

	/**
	 * @return whether other tables refer to the table by foreign keys (after init)
	 */
	boolean hasDependentTablesReferencingTable(DatabaseTable table);
}
