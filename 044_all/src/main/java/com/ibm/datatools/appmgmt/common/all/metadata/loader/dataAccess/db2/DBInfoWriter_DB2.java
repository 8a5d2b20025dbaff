/*
 * Deletes the DBINFO_T rows whose DBPKG_KEY no statement in STMT refers to. The schema comes from
 * the DBInfoWriter base class.
 */
package com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.db2;

import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.DBInfoWriter;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class DBInfoWriter_DB2 extends DBInfoWriter 
{
	public DBInfoWriter_DB2(String schema)
	{
		super(schema);
	}
	
	@Override
	public void removeOrphanedEntries(Connection connection) throws SQLException 
	{
		PreparedStatement statement = null;
		try{
			// The statement is built only from the schema name and takes no bound parameters. A
			// DBINFO_T row survives only if its key appears in the subquery over STMT.
			String sql = new StringBuilder("delete from ").append(schema).append(".").append("DBINFO_T").append(
							" where DBPKG_KEY not in ( select distinct S.DBPKG_KEY from ").append(schema).append(".")
															.append("STMT").append(" S ").append(")").toString();

			statement = connection.prepareStatement(sql);
			statement.executeUpdate();
		}
		finally{
			// prepareStatement can throw before statement is assigned, hence the null check. Any
			// SQLException still reaches the caller.
			if(statement != null){
				statement.close();
			}
		}
	}
}
