/*
 * Deletes from STMT_T every statement linked through METADATASOURCE_STMT to a project of the given
 * name, in the base class's schema. Any SQL failure is reported as a MetadataException.
 */
package com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.db2;

import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.common.all.ResourceLoader;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.StmtWriter;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class StmtWriter_DB2 extends StmtWriter {

	public StmtWriter_DB2(String schema)
	{
		super(schema);
	}
	
	 @Override
	public void removeStmtsForProject(Connection connection, String project)
			throws MetadataException 
	{
		PreparedStatement statement = null;
		try{
			// The project name is bound as the single ? parameter. The join on PROJECT_KEY between
			// METADATASOURCE_STMT and PROJECT selects the statement keys to delete.
			String sql = new StringBuilder("delete from ").append(schema).append(".").append("STMT_T ").append(" where STMT_KEY in ( ")
							.append(" select MDSS.STMT_KEY from ").append(schema).append(".")
							.append("METADATASOURCE_STMT").append(" MDSS, ").append(schema).append(".")
							.append("PROJECT")
							.append(" PROJ where MDSS.PROJECT_KEY = PROJ.PROJECT_KEY AND PROJ.NAME = ? ").append(")").toString();
			statement = connection.prepareStatement(sql);
			statement.setString(1, project);

			// The inner finally closes the statement even when the update fails. An exception from
			// close is wrapped like the others.
			try{
				statement.executeUpdate();
			}
			finally{
				statement.close();
			}
		} catch (SQLException e) {
			throw new MetadataException(ResourceLoader.CANNOT_WRITE_METADATA_INFO, e);
		}
	}
}
