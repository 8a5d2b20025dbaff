package com.ibm.datatools.metadata.ec.metadataAdapters;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Interface for metadataAdapters
 */
public interface IMetadataAdapter {
	/**
	 * Obtain a list of tables for a given datasource.
	 *
	 * @param conn
	 *            The connection to be used
	 * @param remoteServerType
	 *            The type of the data source
	 * @param remoteServer
	 *            The name of the data source
	 * @param remoteServerVersion
	 *            The version of the data source
	 * @param remoteSchemaFilter
	 *            Used to filter by schema name (pattern matching)
	 * @param remoteTableFilter
	 *            Used to filter by table name (pattern matching)
	 * @param remoteTableType
	 *            Used to filter by table type
	 * @param orderResults
	 *            Whether the results should be returned in order
	 * @return the result set
	 * @throws java.sql.SQLException
	 */
	public ResultSet getRemoteTables(Connection conn, 
			String remoteServerType,
			String remoteServer,
			String remoteServerVersion,
            QueryFilter remoteSchemaFilter,
			QueryFilter remoteTableFilter, 
			String remoteTableType,
			boolean orderResults)
			  throws SQLException;

	/**
	 * Obtain a list of columns for a given datasource.
	 *
	 * @param conn 
	 *            The connection to be used 
	 * @param remoteServerType 
	 *            The type of the data source
	 * @param remoteServer
	 *            The name of the data source
	 * @param remoteServerVersion
	 *            The version of the data source
	 * @param remoteSchemaFilter
	 *            Used to filter by schema name (pattern matching)
	 * @param remoteTableFilter
	 *            Used to filter by table name (pattern matching)
	 * @param remoteTableType
	 *            Used to filter by table type
	 * @param remoteColumnFilter
	 *            Used to filter by column name (pattern matching)
	 * @param orderResults
	 *            Whether the results should be returned in order
	 * @return the result set
	 * @throws java.sql.SQLException
	 */
	public ResultSet getRemoteColumns(Connection conn, 
			String remoteServerType, 
			String remoteServer, 
			String remoteServerVersion,
			QueryFilter remoteSchemaFilter,
            QueryFilter remoteTableFilter,
            String remoteTableType,
			QueryFilter remoteColumnFilter,
            boolean orderResults)
			  throws SQLException;

	/**
	 * Obtain a list of schemas for a given datasource.
	 *
	 * @param conn
	 *            The connection to be used
	 * @param remoteServerType
	 *            The type of the data source
	 * @param remoteServer
	 *            The name of the data source
	 * @param remoteServerVersion
	 *            The version of the data source
	 * @param remoteSchemaFilter
	 *            Used to filter by schema name (pattern matching)
	 * @param orderResults
	 *            Whether the results should be returned in order
	 * @return the result set
	 * @throws java.sql.SQLException
	 */
	public ResultSet getRemoteSchemas(Connection conn, 	
	        String remoteServerType,		
	        String remoteServer, 
	        String remoteServerVersion,
			QueryFilter remoteSchemaFilter,
			boolean orderResults) 
	          throws SQLException;

	
	/**
	 * Retrieve the nickname body for the database for a given a qualified table name.
	 * 
	 * @param conn
	 * @param remoteServerType
	 * @param remoteServer
	 * @param remoteServerVersion
	 * @param remoteSchema
	 * @param remoteTable
	 * @return the result set
	 * @throws java.sql.SQLException
	 */
    public ResultSet getNicknameByTable(Connection conn, 
                                        String remoteServerType,
                                        String remoteServer,
                                        String remoteServerVersion,
                                        String remoteSchema,      
                                        String remoteTable) 
    throws SQLException;
	
    /**
     * Retrieve the nickname body for a given the qualified nickname name.
     * @param conn
     * @param remoteServer
     * @param remoteSchema
     * @param remoteTable
     * @param nicknameName
     * @return the result set
     * @throws java.sql.SQLException
     */
    public ResultSet getRemoteTablebyNickname(Connection conn,
                                                  String remoteServer,
                                                  String remoteSchema,
                                                  String remoteTable,
                                                  String nicknameName)
    throws SQLException;
    
    /**
     * Creates a set of views as a logical view into an Enterprise Catalog to make access easier
     * over several remote levels of multiply federated databases.  This creation is done on 
     * 'this' database instance, regardless of where it is in the federated hierarchy.  These views
     * will be layered on top of the basic metadata functions that are provided by all of the adapters,
     * which themselves may be a view of a view (each of which might be using the details from further
     * down the hierarchy).
     * @param conn
     * @param connName
     * @param remoteServerType
     * @param recreate
     * @throws java.sql.SQLException
     */
    public void createEnterpriseTableView(Connection conn,
                                          String connName,
                                          String remoteServerType,
                                          boolean recreate)
        throws SQLException;
    
    /**
     * Creates a set of views as a logical view into an Enterprise Catalog to make access easier
     * over several remote levels of multiply federated databases.  This creation is done on 
     * 'this' database instance, regardless of where it is in the federated hierarchy.  These views
     * will be layered on top of the basic metadata functions that are provided by all of the adapters,
     * which themselves may be a view of a view (each of which might be using the details from further
     * down the hierarchy).
     * @param conn
     * @param connName
     * @param remoteServerType
     * @param recreate
     * @throws java.sql.SQLException
     */
    public void createEnterpriseColumnView(Connection conn,
                                           String connName,
                                           String remoteServerType,
                                           boolean recreate)
        throws SQLException;

    
    /**
     * @return the type display string of the adapter
     */
    public String getAdapterType();
    
    /**
     * Obtain a list of constraints for a given datasource.
     *
     * @param conn 
     *            The connection to be used 
     * @param remoteServerName
     *            The name of the data source
     * @param remoteSchemaFilter
     *            Used to filter by schema name (pattern matching)
     * @param remoteTableFilter
     *            Used to filter by table name (pattern matching)
     * @return the result set
     * @throws java.sql.SQLException
     */
    public ResultSet getRemoteConstraints(Connection conn, 
                                          String remoteServerName, 
                                          QueryFilter remoteSchemaFilter, 
                                          QueryFilter remoteTableFilter) 
                                            throws SQLException;
    
    /**
     * Obtain a list of constraint column names for a given datasource.
     *
     * @param conn 
     *            The connection to be used 
     * @param remoteServerName
     *            The name of the data source
     * @param remoteSchemaFilter
     *            Used to filter by schema name (pattern matching)
     * @param remoteTableFilter
     *            Used to filter by table name (pattern matching)
     * @param remoteConstraintFilter
     *            Used to filter by constraint name (pattern matching)
     * @return the result set
     * @throws java.sql.SQLException
     */
    public ResultSet getRemoteConstraintColumnNames(Connection conn, 
                                                    String remoteServerName, 
                                                    QueryFilter remoteSchemaFilter, 
                                                    QueryFilter remoteTableFilter, 
                                                    QueryFilter remoteConstraintFilter) 
                                                          throws SQLException;
    
    /**
     * Checks to see if a specific database supports the concept of a schema/owner or not.
     *
     * @param conn
     *            The connection to be used
     * @param remoteServerType
     *            The type of the data source
     * @param remoteServer
     *            The name of the data source
     * @param remoteServerVersion
     *            The version of the data source
     * @return true if the data source supports the concept of a schema, otherwise false
     * @throws java.sql.SQLException
     */
    public boolean isSchemaSupported(Connection conn, 
                                     String remoteServerType, 
                                     String remoteServer, 
                                     String remoteServerVersion) throws SQLException;
    
    /**
     * fetches the primary key results for FK definions that are supported
     * 
     * @param conn
     * @param serverName
     * @param remoteSchemaFilter
     * @param remoteTableFilter
     * @param remoteFKFilter
     * @return ResultSet of PK results
     * @throws java.sql.SQLException
     */
    public ResultSet getForeignKeyUniqueConstraint(Connection conn, 
                                                   String serverName, 
                                                   QueryFilter remoteSchemaFilter, 
                                                   QueryFilter remoteTableFilter, 
                                                   QueryFilter remoteFKFilter) 
                                                           throws SQLException;
}
