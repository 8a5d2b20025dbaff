/*
 * Fills the table lists of a remote schema, or of every schema of a remote database. With deepLoad
 * it then hands the same target to the columns loader and then the constraints loader. A schema
 * target queries only its own schema and applies the connection's table filter for that schema
 * inside the query. A database target queries with the connection's schema filter and applies each
 * schema's table filter row by row, dropping rejected tables. Rows are matched to model schemas by
 * name, and tables are flagged loaded only after every result set is read. Any other target type
 * raises IllegalArgumentException.
 */
package com.ibm.datatools.db2.luw.remotecatalog.loading;

import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteDatabase;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteSchema;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.impl.ECatRemoteDatabaseImpl;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.impl.ECatRemoteSchemaImpl;
import com.ibm.datatools.db2.luw.remotecatalog.loadingframework.ICatalogFeatureLoader;
import com.ibm.datatools.metadata.ec.EnterpriseCatalogImpl;
import com.ibm.datatools.metadata.ec.metadataAdapters.QueryFilter;
import com.ibm.datatools.metadata.ec.metadataAdapters.ResultSetVector;
import com.ibm.datatools.metadata.ec.util.DBUtil;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class EcatTablesLoader implements ICatalogFeatureLoader {
	
	
	public void load(Connection connection, SQLObject target, boolean deepLoad) throws SQLException{
		ECatRemoteDatabase targetDB = null;
		ECatRemoteSchema targetSchema = null;
		QueryFilter schemaFilter = null, tableFilter = null; 
		boolean needsToLoadTables = true;
		// Boolean flag to determine whether match against schema filter from the connector is necessary. 
		boolean isTargetDB = false;

    	if(target instanceof ECatRemoteSchema){
    		targetSchema = (ECatRemoteSchema) target;
    		targetDB = (ECatRemoteDatabase)targetSchema.getDatabase();
    		// The exact-name filter, such as = 'SALES' for a schema named SALES, confines the
    		// query to the target schema.
    		schemaFilter = new QueryFilter("=", "\'" + targetSchema.getName() + "\'"); 
   			needsToLoadTables = EcatLoadingAuthorizer.needsToLoadTables(targetSchema);
   			// load the first level
    		((ECatRemoteSchemaImpl) targetSchema).basicGetTables();
    		
    	}else if(target instanceof ECatRemoteDatabase){
    		targetDB = (ECatRemoteDatabase)target;
    		// True when the schemas are unloaded or any schema's tables are unflagged.
    		needsToLoadTables = EcatLoadingAuthorizer.needsToLoadTables((ECatRemoteDatabase) target);
    		
    		// Each schema's table filter from the connection is applied per row below.
    		isTargetDB = true;   		
    		
    		// load the first level
    		((ECatRemoteDatabaseImpl) targetDB).basicGetSchemas();
    		
    		
    	}else{
    		// not schema or db type (for example, it is a table)
    		throw new IllegalArgumentException("Invalid target type: " + target.getClass().getName() );
    	}

    	
    	if(needsToLoadTables){
    		String serverName = targetDB.getLUWServer().getName();
    		String serverType = targetDB.getLUWServer().getServerType();
    		String serverVersion = targetDB.getLUWServer().getServerVersion(); 

    		EnterpriseCatalogImpl ecat = new EnterpriseCatalogImpl();

			boolean schemaSupported = ecat.schemaSupported(connection, serverType, serverName, serverVersion);

			// Without schema support the exact filter is dropped. Every row's schema is then taken
			// as the user name further down.
			if(!schemaSupported){
				schemaFilter = null;
			}
			
			ConnectionInfo connectionInfo = DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(((ECatRemoteDatabaseImpl) targetDB).getCatalogDatabase());            
			
			// Only a database target reaches here with a null filter while schemas are supported.
			if(schemaSupported && schemaFilter == null){
				schemaFilter = Util.getFilterFromConnectionInfo(connectionInfo, targetDB);
			}
			// Only a schema target sends a table filter with the query. A database target filters
			// each row after the query instead.
			if (targetSchema != null) {
				tableFilter = Util.getFilterFromConnectionInfo(connectionInfo, targetSchema);
			}

			SQLObjectNameComparator nameComparator = new SQLObjectNameComparator();
	    	    	
			ResultSetVector rsvTables = ecat.getTables(connection, serverType, serverName, schemaFilter, tableFilter, null, false);
    		
    		Iterator iter= rsvTables.iterator();
    		try {
    		for (; iter.hasNext();) {
    			ResultSet rs = (ResultSet)iter.next();
    			try
    	        {
    	            while(rs.next()){
	                    String schemaName = rs.getString("TABLE_SCHEMA");
	        			String tableName = rs.getString("TABLE_NAME");
	        			String tableType = rs.getString("TABLE_TYPE");
	        			// without schema support the user ID serves as the schema name
		    			if(!schemaSupported){
		    				schemaName = connectionInfo.getUserName();
		    			}

	        			ECatRemoteSchema currentSchema = SQLObjectFinder.findSchema(targetDB, nameComparator, schemaName, false);
	        			
    	        		if(currentSchema != null){
    	        			
    	        			boolean keepTable = true;
    	        			// For a database target, each row is checked against the table filter
    	        			// of the schema it belongs to. If that schema's filter rejects table
    	        			// T1, the T1 row adds nothing, and a null filter keeps every table.
    	        			if (isTargetDB) {
	        					// drop the table if the schema's table filter rejects it
	        					QueryFilter currentSchemaTableFilter = Util.getFilterFromConnectionInfo(connectionInfo, currentSchema);
	        					if (currentSchemaTableFilter != null) {
	        						keepTable = currentSchemaTableFilter.keepObject(tableName);
	        					}
	        				}
    	        			
    	        			if (keepTable) {
    	    	    			// True lets the finder add the table with its TABLE_TYPE when the
    	    	    			// table is not yet in the schema.
    	    	    			SQLObjectFinder.findTable(currentSchema, nameComparator, tableName, true, tableType);
    	        			}
    	        		}
    	        	}
    	        }
    	        finally
    	        {
    	            // Each result set is closed even if row processing throws.
    	            DBUtil.closeResultSet(rs, true);
    	        }
             
    		}
    		} finally {
    			// Result sets not yet read are closed when reading an earlier one throws.
    			while (iter.hasNext()) {
    				DBUtil.closeResultSet((ResultSet) iter.next(), true);
    			}
    		}
    		
	        // Skipped when an exception propagates from the reads, so a later call retries the
	        // query.
	        setTablesLoaded(target);
    	}
    		
	    // Columns are loaded before constraints, and both run even when the tables were already
	    // flagged.
	    if(deepLoad){
	    	// fill up columns
			EcatColumnsLoader columnsLoader = new EcatColumnsLoader();
			columnsLoader.load(connection, target, deepLoad);
			
			// fill up table constraints
			EcatConstraintsLoader constraintsLoader = new EcatConstraintsLoader();
			constraintsLoader.load(connection, target, deepLoad);	    	
		}
		
	}

	/**
	 * A schema target sets its own flag. A database target recurses into each schema currently in
	 * its list. Tables are not visited, and any other target changes nothing.
	 */
	private void setTablesLoaded(SQLObject target){
		
	
		if(target instanceof ECatRemoteSchema){
			ECatRemoteSchemaImpl schema = (ECatRemoteSchemaImpl)target;
			schema.basicGetTables();
			schema.setTablesLoaded(true);
		}else{
			if(target instanceof ECatRemoteDatabase){
				for (Iterator iter = ((ECatRemoteDatabaseImpl)target).basicGetSchemas().iterator();
					iter.hasNext();) {
					ECatRemoteSchema schema = (ECatRemoteSchema) iter.next();
					setTablesLoaded(schema);
				}
				return;
			}
		}

	}


}
