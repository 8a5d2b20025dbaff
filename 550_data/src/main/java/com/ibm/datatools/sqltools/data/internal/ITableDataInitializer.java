package com.ibm.datatools.sqltools.data.internal;

import java.io.IOException;
import java.sql.SQLException;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Provides a semantic for initializing table data.
 *
 */
public interface ITableDataInitializer 
{
	/**
	 * Initializes the table data for the given SQL object.
	 * 
	 * @param newTableData - the SQL object to initialize from
	 * @param kind - Type of editor, Table, View, SQL Query etc
	 * @param limit
	 * @param isNew
	 * @throws SQLException
	 * @throws IOException
	 * @throws Exception
	 */
    public void initialize(SQLObject newTableData , String kind, int limit, boolean isNew)
        throws SQLException, IOException, Exception;
	
}
