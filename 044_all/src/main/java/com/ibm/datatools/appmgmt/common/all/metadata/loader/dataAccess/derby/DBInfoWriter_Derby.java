/*
 * Removes DBINFO_T rows whose DBPKG_KEY no longer appears in STMT_T, for the Derby database, by
 * handing three schema-qualified queries to GenericSQLWriter.deleteFromTable. The schema comes
 * from the constructor and is read through the inherited schema field.
 */
package com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.derby;

import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.DBInfoWriter;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.GenericSQLWriter;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Derby specific implementation of DBInfoWriter.
 */
public class DBInfoWriter_Derby extends DBInfoWriter {

	public DBInfoWriter_Derby(String schema) {
		super(schema);
	}	

	@Override
	public void removeOrphanedEntries(Connection connection) throws SQLException {				
		// Get all Table Entries
		String sqlForAllKeys = new StringBuilder(
				"select distinct DBPKG_KEY from ").append(schema).append(".")
				.append("DBINFO_T").toString();		
			
		// Get All Valid Entries
		String sqlForValidKeys = new StringBuilder(
				"select distinct DBPKG_KEY from ").append(schema).append(".")
				.append("STMT_T").toString();		

		// Delete Non-Valid Entries
		String sqlToDeleteKeys = new StringBuilder("delete from ")
				.append(schema)
				.append(".")
				.append("DBINFO_T")
				.append(" where DBPKG_KEY IN (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)")
				.toString();		

		// Kept equal to the twenty ? markers in the IN list of sqlToDeleteKeys; changing one
		// without the other puts the statement and the parameter count out of step.
		int numParamsInDeleteSQL = 20;
		GenericSQLWriter.deleteFromTable(connection, sqlForAllKeys, null,
				sqlForValidKeys, null, sqlToDeleteKeys, numParamsInDeleteSQL);
	}
}
