/*
 * Deletes the STMT_T rows of the statements linked to a named project, for the Derby database. It
 * selects the statement keys by joining METADATASOURCE_STMT to PROJECT and passes them to
 * GenericSQLWriter.deleteFromTable together with a twenty-slot delete.
 */
package com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.derby;

import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.common.all.ResourceLoader;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.GenericSQLWriter;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.StmtWriter;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Derby specific implementation of StmtWriter. Deletes keys in batches
 * through a parameterized IN list.
 */
public class StmtWriter_Derby extends StmtWriter {
	
	public StmtWriter_Derby(String schema) {
		super(schema);
	}
		
	/* (non-Javadoc)
	 * @see com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.StmtWriter#removeStmtsForProject(java.sql.Connection, java.lang.String)
	 */
	@Override	
	public void removeStmtsForProject(Connection connection, String project) throws MetadataException {
		try {
			// The single ? is bound to the project name through parms, and DISTINCT keeps a
			// statement shared by several metadata sources from being listed twice.
			String sqlForKeysToDelete = new StringBuilder(
			"select distinct MDSS.STMT_KEY from ")
			.append(schema)
			.append(".METADATASOURCE_STMT MDSS, ")
			.append(schema)
			.append(".PROJECT PROJ where MDSS.PROJECT_KEY = PROJ.PROJECT_KEY AND PROJ.NAME = ? ")
			.toString();
			
			String sqlToDeleteKeys = new StringBuilder("delete from ")
				.append(schema)
				.append(".")
				.append("STMT_T")
				.append(" where STMT_KEY IN (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)")
				.toString();	
			
			// Must stay equal to the twenty ? markers in sqlToDeleteKeys.
			int numParamsInDeleteSQL = 20;
			String[] parms = new String[] { project };		
			GenericSQLWriter.deleteFromTable(connection, sqlForKeysToDelete, parms, sqlToDeleteKeys, numParamsInDeleteSQL);
		} catch (SQLException e) {
			// The SQLException is wrapped, with its cause kept, so callers see only
			// MetadataException.
			throw new MetadataException(ResourceLoader.CANNOT_WRITE_METADATA_INFO, e);
		}
	}
	
}
