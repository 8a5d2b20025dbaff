package com.ibm.datatools.aqt.utilities;

import com.ibm.datatools.aqt.MandatoryService;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * This services implements some helper functions for migration tasks.
 */
public interface MigrationHelper extends MandatoryService {

	/**
	 * Returns the number of V3 tables to which statistics are imported to.
	 * @param profileName
	 * @param con
	 * @return the number of V3 tables to which statistics are imported to.
	 * @throws SQLException
	 */
	public abstract int getNumberOfV3Tables(String profileName, Connection con) throws SQLException;

}
