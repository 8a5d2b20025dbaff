/*
 * Implements the enterprise catalog by running each metadata query once for every federated server
 * that matches a type and name filter. getMetadataAdapters reads the matching server rows through
 * the provider and pairs each row with an adapter from MetadataAdapterFactory. Each query method
 * then calls the same adapter method on every wrapper and collects the non-null result sets into a
 * ResultSetVector, in server-row order. Server, nickname, user-mapping, database and drop requests
 * go straight to the provider held in the single field. findUserMapping combines a mapping lookup
 * with a probe schema query, and the test methods run fixed queries and print the rows to standard
 * output.
 */
package com.ibm.datatools.metadata.ec;

import com.ibm.datatools.metadata.ec.metadataAdapters.IMetadataAdapter;
import com.ibm.datatools.metadata.ec.metadataAdapters.MetadataAdapterFactory;
import com.ibm.datatools.metadata.ec.metadataAdapters.MetadataAdapterWrapper;
import com.ibm.datatools.metadata.ec.metadataAdapters.QueryFilter;
import com.ibm.datatools.metadata.ec.metadataAdapters.ResultSetVector;
import com.ibm.datatools.metadata.ec.util.DBUtil;
import com.ibm.datatools.metadata.ec.util.RemoteServerTypes;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.osgi.util.NLS;

public class EnterpriseCatalogImpl implements EnterpriseCatalog
{
    /**
     * Created once in the constructor and shared by every call; getMetadataAdapters also depends
     * on it through getServers, so no query method works without it.
     */
    private FederatedServerServiceProvider fedServerServiceProvider;

    public EnterpriseCatalogImpl()
    {
        fedServerServiceProvider = new FederatedServerServiceProvider();
    }

    public ResultSetVector getTables(
        Connection con,
        String remoteServerType,
        String remoteServerName,
        QueryFilter remoteSchemaFilter,
        QueryFilter remoteTableFilter,
        String remoteTableType,
        boolean orderResults)
        throws SQLException
        {
            // The version argument is passed as null, so servers are matched on type and name
            // only. This call throws if no server matches or if a matching server's type has no
            // adapter, so the loop never runs over an empty list.
            List adapters = getMetadataAdapters(con, remoteServerType, remoteServerName, null);
            ResultSet rs = null;
            ResultSetVector resultSets = new ResultSetVector();
            MetadataAdapterWrapper maw = null;
            Iterator iter = adapters.iterator();
            while (iter.hasNext())
            {
                maw = (MetadataAdapterWrapper) iter.next();
                EnterpriseCatalogPlugin.getDefault().trace("Server name: " + maw.getServerName());
                EnterpriseCatalogPlugin.getDefault().trace ("Metadata adapter being used: " + maw.getMetadataAdapter().getAdapterType());
                // Server type, name and version come from the wrapper, which holds the catalog
                // row's values rather than the caller's filters. An adapter that returns null adds
                // nothing, so the vector can hold fewer result sets than there were servers.
                rs =
                    maw.getMetadataAdapter().getRemoteTables(
                        con,
                        maw.getServerType(),
                        maw.getServerName(),
                        maw.getServerVersion(),
                        remoteSchemaFilter,
                        remoteTableFilter,
                        remoteTableType,
                        orderResults);
                if (rs != null) {
                    resultSets.add(rs);
                }
            }
            // Each result set in the vector is still open; the caller has to read and close them.
            return resultSets;
        } 
    
    public ResultSetVector getConstraints(
            Connection con,
            String remoteServerName,
            QueryFilter remoteSchemaFilter,
            QueryFilter remoteTableFilter)
            throws SQLException
        {
            // Servers are selected by name alone because the type is passed as null. Only the
            // server name from each wrapper reaches the adapter, not its type or version.
            List adapters = getMetadataAdapters(con, null, remoteServerName, null);
            ResultSet rs = null;
            ResultSetVector resultSets = new ResultSetVector();
            MetadataAdapterWrapper maw = null;
            Iterator iter = adapters.iterator();
            while (iter.hasNext())
            {
                maw = (MetadataAdapterWrapper) iter.next();
                EnterpriseCatalogPlugin.getDefault().trace("Server name: " + maw.getServerName());
                EnterpriseCatalogPlugin.getDefault().trace ("Metadata adapter being used: " + maw.getMetadataAdapter().getAdapterType());
                rs =
                    maw.getMetadataAdapter().getRemoteConstraints(
                        con,
                        maw.getServerName(),
                        remoteSchemaFilter,
                        remoteTableFilter);
                if (rs != null) {
                    resultSets.add(rs);
                }
            }
            return resultSets;
        }  
    
    
    public ResultSetVector getConstraintColumnNames(
            Connection con,
            String remoteServerName,
            QueryFilter remoteSchemaFilter,
            QueryFilter remoteTableFilter,
            QueryFilter remoteConstraintFilter)
            throws SQLException
        {
            // Same fan-out as getConstraints, with the constraint filter passed through to each
            // adapter unchanged.
            List adapters = getMetadataAdapters(con, null, remoteServerName, null);
            ResultSet rs = null;
            ResultSetVector resultSets = new ResultSetVector();
            MetadataAdapterWrapper maw = null;
            Iterator iter = adapters.iterator();
            while (iter.hasNext())
            {
                maw = (MetadataAdapterWrapper) iter.next();
                EnterpriseCatalogPlugin.getDefault().trace("Server name: " + maw.getServerName());
                EnterpriseCatalogPlugin.getDefault().trace ("Metadata adapter being used: " + maw.getMetadataAdapter().getAdapterType());
                rs =
                    maw.getMetadataAdapter().getRemoteConstraintColumnNames(
                        con,
                        maw.getServerName(),
                        remoteSchemaFilter,
                        remoteTableFilter,
                        remoteConstraintFilter);
                if (rs != null) {
                    resultSets.add(rs);
                }
            }
            return resultSets;
        } 
    
    public ResultSetVector getColumns(
        Connection con,
        String remoteServerType,
        String remoteServerName,
        QueryFilter remoteSchemaFilter,
        QueryFilter remoteTableFilter,
        String remoteTableType,
        QueryFilter remoteColumnFilter,
        boolean orderResults)
        throws SQLException
        {
            // Each adapter receives the same filters as getTables plus the column filter. A null
            // column filter is passed on as it is, as testColumns does.
            List adapters = getMetadataAdapters(con, remoteServerType, remoteServerName, null);
            ResultSet rs = null;
            ResultSetVector resultSets = new ResultSetVector();
            MetadataAdapterWrapper maw = null;
            Iterator iter = adapters.iterator();
            while (iter.hasNext())
            {
                maw = (MetadataAdapterWrapper) iter.next();
                EnterpriseCatalogPlugin.getDefault().trace("Server name: " + maw.getServerName());
                EnterpriseCatalogPlugin.getDefault().trace ("Metadata adapter being used: " + maw.getMetadataAdapter().getAdapterType());
                rs =
                    maw.getMetadataAdapter().getRemoteColumns(
                        con,
                        maw.getServerType(),
                        maw.getServerName(),
                        maw.getServerVersion(),
                        remoteSchemaFilter,
                        remoteTableFilter,
                        remoteTableType,
                        remoteColumnFilter,
                        orderResults);
                if (rs != null) {
                    resultSets.add(rs);
                }
            }
            return resultSets;
        }   
    
    public ResultSetVector getSchemas(
        Connection con,
        String remoteServerType,
        String remoteServerName,
        QueryFilter remoteSchemaFilter,
        boolean orderResults)
        throws SQLException
    {
        // With a null type and a name, this matches by name only. findUserMapping depends on that
        // when it probes a server.
        List adapters = getMetadataAdapters(con, remoteServerType, remoteServerName, null);
        ResultSet rs = null;
        ResultSetVector resultSets = new ResultSetVector();
        MetadataAdapterWrapper maw = null;
        Iterator iter = adapters.iterator();
        while (iter.hasNext())
        {
            maw = (MetadataAdapterWrapper) iter.next();
            EnterpriseCatalogPlugin.getDefault().trace("Server name: " + maw.getServerName());
            EnterpriseCatalogPlugin.getDefault().trace ("Metadata adapter being used: " + maw.getMetadataAdapter().getAdapterType());
            rs =
                maw.getMetadataAdapter().getRemoteSchemas(
                    con,
                    maw.getServerType(),
                    maw.getServerName(),
                    maw.getServerVersion(),
                    remoteSchemaFilter,
                    orderResults);
            // Null results are skipped, so an empty vector can mean that every adapter returned
            // null.
            if (rs != null) {
                resultSets.add(rs);
            }
        }
        return resultSets;
    }    

    public ResultSet getServers(Connection con, String remoteServerType, String remoteServerName) throws SQLException {
        // Returns an open result set. getMetadataAdapters and isServerOdbc read the ServerType,
        // ServerName and ServerVersion columns from it and close it themselves.
        return (fedServerServiceProvider.getServers(con, remoteServerType, remoteServerName));
    }

    public ResultSet getNicknameByTable(
        Connection con,
        String remoteServerType,
        String remoteServerName,
        String remoteSchemaPattern,
        String remoteTablePattern) throws SQLException {
            return(fedServerServiceProvider.getNicknameByTable(
                con,
                remoteServerType,
                remoteServerName,
                remoteSchemaPattern,
                remoteTablePattern));
    }
    

    /**
     * True only if every matching server's adapter reports schema support for the given type, name
     * and version. The version is passed to getMetadataAdapters as well, so it also appears in the
     * no-server error message.
     */
    public boolean schemaSupported(
            Connection con,
            String serverType,
            String serverName,
            String serverVersion)
            throws SQLException
        {
            boolean support = true;
            List adapters = getMetadataAdapters(con, serverType, serverName, serverVersion);
            MetadataAdapterWrapper maw = null;
            Iterator iter = adapters.iterator();
            // The loop stops at the first adapter that returns false. Because of the &=, support
            // stays false once it is cleared, and later servers are not consulted.
            while (iter.hasNext() && support)
            {
                maw = (MetadataAdapterWrapper) iter.next();
                EnterpriseCatalogPlugin.getDefault().trace("Server name: " + maw.getServerName());
                EnterpriseCatalogPlugin.getDefault().trace ("Metadata adapter being used: " + maw.getMetadataAdapter().getAdapterType());
                support &=  maw.getMetadataAdapter().isSchemaSupported(con, serverType, serverName, serverVersion);
                if (!support) {
                    EnterpriseCatalogPlugin.getDefault().trace("Schemas not supported by adapter: " + maw.getMetadataAdapter().getAdapterType());
                }
            }
            return support;
        }    
    
    public ResultSet getRemoteTablebyNickname(Connection con, String nicknameSchema, String nickname)
        throws SQLException
    {
        return null;
    }

    public void createEnterpriseTableView(
        Connection con,
        String enterpriseViewName,
        String enterpriseViewSchema,
        boolean createMQT) throws SQLException {
    }

    public void createEnterpriseColumnView(
        Connection con,
        String enterpriseViewName,
        String enterpriseViewSchema,
        boolean createMQT) throws SQLException {
    }

    /**
     * Wraps the metadata adapter of every matching server.
     * @throws SQLException if no server matches or a server type has no adapter
     */
    private List getMetadataAdapters(Connection con, String remoteServerType, String remoteServerName, String remoteServerVersion) throws SQLException
    {
        // Holds one MetadataAdapterWrapper per server row, in the order the rows are read.
        ArrayList resultList = new ArrayList();
        IMetadataAdapter adapter = null;
        ResultSet serversRS = getServers(con, remoteServerType, remoteServerName);
        String servType = null;
        String servName = null;
        String servVersion = null;
        boolean foundServers = false;
        MetadataAdapterWrapper maw = null;
		// The try ensures the server result set is closed both on normal exit and when the
		// no-adapter exception is thrown part way through.
		try {
			while (serversRS.next())
			{
				foundServers = true;
				servType = serversRS.getString("ServerType");
				servName = serversRS.getString("ServerName");
				servVersion = serversRS.getString("ServerVersion");
		
				// The factory receives the caller's remoteServerName argument, which may be null,
				// together with the type read from the current row.
				adapter = MetadataAdapterFactory.getMetadataAdapter(con, remoteServerName, servType);
				if (adapter == null)
				{
					String msg =
						"No metadata adapter defined for server type [" + servType + "]";
					EnterpriseCatalogPlugin.getDefault().trace(msg);
					throw new SQLException(msg);
				}
		
				// The row's own type, name and version are stored here. The query methods later
				// pass these stored values to the adapters instead of the caller's filters.
				maw = new MetadataAdapterWrapper(adapter, servType, servName, servVersion);
		
				resultList.add(maw);
			}
		} finally {
			DBUtil.closeResultSet(serversRS, true);
		}
        
        // An empty match is reported as an SQLException and never as an empty list. The localized
        // message is filled with the three caller arguments, each possibly null. For example, type
        // null, name "SAMPLE" and version null are bound in that order.
        if (!foundServers){
            Object[] subs = {remoteServerType, remoteServerName, remoteServerVersion};
            throw new SQLException (NLS.bind(EnterpriseCatalogResources.EnterpriseCatalogImpl_25, subs));
        }
        return resultList;
    }


    public int createNickname(
        Connection con,
        String remoteServerType,
        String remoteServerName,
        String remoteSchema,
        String remoteTable,
        String nicknameSchema,
        String nickname) throws SQLException {
            return(fedServerServiceProvider.createNickname(
                con,
                remoteServerType,
                remoteServerName,
                remoteSchema,
                remoteTable,
                nicknameSchema,
                nickname));

        }
    
    public boolean findUserMapping(Connection con, String userID, String serverName, String serverType) throws SQLException {
   
    	// The lookup is made by user ID and server name only; the serverType argument is used
    	// solely for the ODBC decision below.
    	boolean anyUserMappingExists = fedServerServiceProvider.findUserMapping(con, userID, serverName);
        boolean validUserMappingExists = anyUserMappingExists;
    	boolean isServerOdbc = false;
    	
    	//even if user mapping exists we still want to verify it's a valid user mapping
    	//query the schema catalog - this will return either an authentication error or connection error
    	//if the user mapping cannot be successfully found
    	if (serverType == null) {
    		// With no type given, the type is read from the catalog row of the first server with
    		// that name; isServerOdbc returns false if there is none.
    		isServerOdbc = isServerOdbc(con, serverName);
    	} else {
    		isServerOdbc = RemoteServerTypes.ODBC.contains(serverType);   		
    	}
    	
    	// For ODBC servers the probe runs even when no mapping is found, so the result rests on
    	// whether the remote query succeeds. When neither condition holds, the method returns
    	// false without contacting the server.
    	if (anyUserMappingExists || isServerOdbc) {
            try {      		
                // The probe matches by server name only, with an equality schema filter on a fixed
                // literal. Only whether the remote query succeeds matters here, not which rows
                // come back.
                ResultSetVector rsv = getSchemas(con, null, serverName, new QueryFilter("=", "'ARtnQn74Odo2PQ'"), false);
            
                Iterator iter = rsv.iterator();
                ResultSet rs = null;
                while (iter.hasNext()) {
                	rs = (ResultSet) iter.next();
                	if (rs != null) {
                	    // Each result set is advanced once, so a lazily fetched result still
                	    // reaches the remote server, and is then closed.
                	    rs.next();
                	    rs.close();
                	}
                }
                validUserMappingExists = true;
            } catch (SQLException e) {  		
	    		int errorCode = e.getErrorCode();
	    		// Only these three error codes turn into a false result. Any other SQLException,
	    		// including a failure in the catalog lookup itself, goes to the caller.
	    		if (errorCode == -1101 || errorCode == -1822 || errorCode == 999003) {
	    			validUserMappingExists = false;
	    		} else {
	    			throw e;
	    		}
            }
    	}    
        return validUserMappingExists;
    }  

    public boolean isServerOdbc(Connection con, String serverName) throws SQLException {
      boolean result = false;
      // Only the first server row with this name is examined. With no match the result is false,
      // and the result set is closed in every case.
      ResultSet servers = getServers(con, null, serverName);
  
      try {
        if(servers.next()){
    	  String serverType = servers.getString("ServerType");
    	  // The answer depends on RemoteServerTypes.ODBC containing the type string exactly as the
    	  // catalog stores it.
    	  result = RemoteServerTypes.ODBC.contains(serverType);
        }
      } finally {
        DBUtil.closeResultSet(servers, true);
      }
      
      return result;	
    }
      
    public int createUserMapping(
        Connection con,
        String currentID,
        String remoteUID,
        String remotePW,
        String remoteServerName) throws SQLException {
            // Creates the mapping from the current ID to the remote user ID and password. The
            // provider's return code is passed back unchanged.
            return (fedServerServiceProvider.createUserMapping(
                con,
                currentID,
                remoteUID,
                remotePW,
                remoteServerName));
        } 
    public ResultSetVector getForeignKeyUniqueConstraint(
        Connection con,
        String remoteServerName,
        QueryFilter remoteSchemaFilter,
        QueryFilter remoteTableFilter,
        QueryFilter remoteFKFilter) throws SQLException {
            // Servers are matched by name only, and each adapter receives just the server name and
            // the three filters.
            List adapters = getMetadataAdapters(con, null, remoteServerName, null);
            ResultSet rs = null;
            ResultSetVector resultSets = new ResultSetVector();
            MetadataAdapterWrapper maw = null;
            Iterator iter = adapters.iterator();
            while (iter.hasNext())
            {
                maw = (MetadataAdapterWrapper) iter.next();
                EnterpriseCatalogPlugin.getDefault().trace("Server name: " + maw.getServerName());
                EnterpriseCatalogPlugin.getDefault().trace ("Metadata adapter being used: " + maw.getMetadataAdapter().getAdapterType());
                rs =
                    maw.getMetadataAdapter().getForeignKeyUniqueConstraint(
                        con,
                        maw.getServerName(),
                        remoteSchemaFilter,
                        remoteTableFilter,
                        remoteFKFilter);
                if (rs != null) {
                    resultSets.add(rs);
                }
            }
            return resultSets;
        
    }

    public ResultSet getDatabase(
        Connection con,
        String remoteServerName,
        String remoteServerType,
        String remoteServerVersion)
        throws SQLException {
            // The argument order here matches getDatabase's own parameters (name, then type, then
            // version) and is passed to the provider in the same order.
            return fedServerServiceProvider.getDatabase(con, remoteServerName, remoteServerType, remoteServerVersion);
    }
        
       
    public void testSchemas(Connection con)
    {
        ResultSetVector schemas;
        ResultSet rs = null;
        try {
            // An empty-string type is passed rather than null, so the match depends on how the
            // provider treats an empty type.
            schemas = this.getSchemas(con, "", "SAMPLE",  null,  false);
            Iterator it = schemas.iterator();
            int i = 0;
            while (it.hasNext()){
                rs = (ResultSet) it.next();
                // Rows from every server's result set are counted into a single total. The result
                // sets are not closed after reading.
                while (rs.next())
                {
                System.out.println("ECAT:MAIN: " + rs.getString("SCHEMA_NAME"));
                System.out.println("ECAT:MAIN: " + rs.getString("SERV_NAME"));
                i++;
                }
            }
            System.out.println("Total objects retrievied: " + i); 
        }
        catch (SQLException e)
        {
            System.out.println("ECAT:TESTSCHEMAS:SQLException caught");
            System.out.println("---");
            // Walks the chained exceptions so that each linked SQLException's message, state and
            // code is printed, not just the first.
            while (e != null)
            {
                System.out.println("Message   : " + e.getMessage());
                System.out.println("SQLState  : " + e.getSQLState());
                System.out.println("ErrorCode : " + e.getErrorCode());
                System.out.println("---");
                e = e.getNextException();
            }
        }    
    }
    
    public void testTables(Connection con)
    {
        ResultSetVector tables;
        ResultSet rs = null;
        // The empty type and table-type strings are passed to the provider and adapters as they
        // are, with no schema or table filter.
        try {tables = this.getTables (con, "", "STATEPOPULATION", null, null, "", false);
            Iterator it = tables.iterator();
            int i = 0;
            while (it.hasNext()){
                rs = (ResultSet) it.next();
                // Each row is expected to carry TABLE_NAME, SERV_NAME and TABLE_TYPE columns; a
                // missing column throws and ends up in the catch below.
                while (rs.next())
                {
                System.out.println("ECAT:MAIN: " + rs.getString("TABLE_NAME"));
                System.out.println("ECAT:MAIN: " + rs.getString("SERV_NAME"));
                System.out.println("ECAT:MAIN: " + rs.getString("TABLE_TYPE"));
                i++;
                }
            }
            System.out.println("Total objects retrievied: " + i); 
        }
        catch (SQLException e)
        {
            System.out.println("ECAT:TESTTABLES:SQLException caught");
            System.out.println("---");
            // Same chained-exception dump as in testSchemas.
            while (e != null)
            {
                System.out.println("Message   : " + e.getMessage());
                System.out.println("SQLState  : " + e.getSQLState());
                System.out.println("ErrorCode : " + e.getErrorCode());
                System.out.println("---");
                e = e.getNextException();
            }
        }    
    }
    
    public void testColumns(Connection con)
    {
        ResultSetVector columns;
        ResultSet rs = null;
        try {
             // The schema and table filters carry quoted literals, so each QueryFilter value is
             // used as an SQL literal. A null column filter leaves the columns unfiltered.
             columns = this.getColumns(con, "", "SAMPLE", new QueryFilter("=", "'TESTUSER'"), new QueryFilter("=", "'EMPLOYEE'"), "", null, false);
     
            Iterator it = columns.iterator();
            int i = 0;
            while (it.hasNext()){
                rs = (ResultSet) it.next();
                // Each row is expected to carry COLUMN_NAME, SERV_NAME and TABLE_NAME columns.
                while (rs.next()) 
                {
                System.out.println("ECAT:MAIN: " + rs.getString("COLUMN_NAME"));
                System.out.println("ECAT:MAIN: " + rs.getString("SERV_NAME"));
                System.out.println("ECAT:MAIN: " + rs.getString("TABLE_NAME"));
                i++;
                } 
            }
            System.out.println("Total objects retrievied: " + i); 
        }
        catch (SQLException e)
        {
            System.out.println("ECAT:TESTCOLUMN:SQLException caught");
            System.out.println("---");
            while (e != null)
            {
                System.out.println("Message   : " + e.getMessage());
                System.out.println("SQLState  : " + e.getSQLState());
                System.out.println("ErrorCode : " + e.getErrorCode());
                System.out.println("---");
                e = e.getNextException();
            }
        }    
    }
    
    public void testNicknameByTable(Connection con)
    {
        ResultSet rs = null;
        ResultSet rs2 = null;
        try {
            // Both lookups run before any row is read, so a failure in the second one skips
            // printing the first one's rows.
            rs = this.getNicknameByTable(con, "", "SAMPLE", "TESTUSER", "EMPLOYEE");
            rs2 = this.getNicknameByTable(con, "", "STATEPOPULATION", "DUMMY", "Population$");
            int i = 0;
            while (rs.next())
            {
                System.out.println("ECAT:MAIN: " + rs.getString("TABNAME"));
                System.out.println("ECAT:MAIN: " + rs.getString("TABSCHEMA"));
                // One counter covers both result sets, so the printed total is the sum of the two.
                i++;
            }
            while (rs2.next())
            {
                System.out.println("ECAT:MAIN: " + rs2.getString("TABNAME"));
                System.out.println("ECAT:MAIN: " + rs2.getString("TABSCHEMA"));
                i++;
            }
            System.out.println("Total objects retrievied: " + i); 
        }
        catch (SQLException e)
        {
            System.out.println("ECAT:TESTNICKBYTAB:SQLException caught");
            System.out.println("---");
            // Same chained-exception dump as the other test methods.
            while (e != null)
            {
                System.out.println("Message   : " + e.getMessage());
                System.out.println("SQLState  : " + e.getSQLState());
                System.out.println("ErrorCode : " + e.getErrorCode());
                System.out.println("---");
                e = e.getNextException();
            }
        }    
    }

    public void testCreateNickname(Connection con)  throws SQLException
    {
        // The table name is wrapped in double quotes so that its mixed case and the $ character
        // are kept; the remote schema is passed as null.
        this.createNickname(con, "", "STATEPOPULATION", null, "\"Population$\"", "ECAT", "TESTPOP2");
    }
    
    public void testCreateUserMapping(Connection con) throws SQLException {
        // Maps TESTUSER to the remote user SAMPLE on the server SAMPLE. Any SQLException is passed
        // to the caller, unlike in the query tests.
        this.createUserMapping(con, "TESTUSER", "SAMPLE", "<password>", "SAMPLE");
    }
    
    /**
     * Drops a server from the federated server.
     * 
     * @param con  A valid connection to the federated database 
     * @param remoteServerName is the server name set when using create server 
     *
     * @return the result code of the drop
     * @throws SQLException
     */
    public int dropServer(Connection con, String remoteServerName) throws SQLException {
    	// The provider's result code is returned unchanged and is not checked here.
    	return(fedServerServiceProvider.dropServer(con, remoteServerName));
    }
}
