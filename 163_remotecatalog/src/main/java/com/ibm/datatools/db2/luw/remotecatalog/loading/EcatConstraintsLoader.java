/*
 * Fills the constraints of remote catalog tables for a database, schema or table target. It runs
 * the query only when the loading authorizer reports that some table under the target still lacks
 * loaded constraints. The load method builds schema and table filters from the target itself or
 * from the connection's settings, then reads every returned result set. Each row is matched by
 * name to an existing schema and table in the model, and setConstraintsLoaded then walks down the
 * target to flag the tables. With deepLoad set, the same target is passed on to the constraint
 * members loader.
 */
package com.ibm.datatools.db2.luw.remotecatalog.loading;

import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteDatabase;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteSchema;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteTable;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.impl.ECatRemoteDatabaseImpl;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.impl.ECatRemoteSchemaImpl;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.impl.ECatRemoteTableImpl;
import com.ibm.datatools.db2.luw.remotecatalog.loadingframework.ICatalogFeatureLoader;
import com.ibm.datatools.metadata.ec.EnterpriseCatalogImpl;
import com.ibm.datatools.metadata.ec.metadataAdapters.QueryFilter;
import com.ibm.datatools.metadata.ec.metadataAdapters.ResultSetVector;
import com.ibm.datatools.metadata.ec.util.DBUtil;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class EcatConstraintsLoader implements ICatalogFeatureLoader {

	/* (non-Javadoc)
	 * @see com.ibm.datatools.db2.luw.remotecatalog.loadingframework.ICatalogFeatureLoader#load(java.sql.Connection, org.eclipse.datatools.modelbase.sql.schema.SQLObject, boolean)
	 */
	public void load(Connection connection, SQLObject target, boolean deepLoad) throws SQLException {
		ECatRemoteDatabase ecatDB = null;
		ECatRemoteSchema ecatSchema = null;
		QueryFilter schemaFilter = null, tableFilter = null; 
		// Starts as true and is replaced only by the authorizer answer in whichever of the three
		// branches below matches the target.
		boolean needsToLoadConstraints = true;
		
		if(target instanceof ECatRemoteDatabase) {
			ecatDB = (ECatRemoteDatabase)target;
			schemaFilter = null;
			tableFilter = null;
			// Both filters stay null so that the connection-derived filters further down decide
			// which schemas and tables are queried.
			needsToLoadConstraints = EcatLoadingAuthorizer.needsToLoadConstraints(ecatDB);
			((ECatRemoteDatabaseImpl)ecatDB).basicGetSchemas();	// load the first level
		} else if(target instanceof ECatRemoteSchema) {
			ecatSchema = (ECatRemoteSchema)target;
			ecatDB = (ECatRemoteDatabase)ecatSchema.getDatabase();
			// Quotes the name as a literal, so a schema named SALES gives the filter = 'SALES' and
			// the query covers only that schema.
			schemaFilter = new QueryFilter("=", "\'" + ecatSchema.getName() + "\'"); 
			tableFilter = null;
			// The authorizer answers true if any table in the schema is unflagged, and false for a
			// schema with no tables, in which case nothing is queried.
			needsToLoadConstraints = EcatLoadingAuthorizer.needsToLoadConstraints(ecatSchema);
			((ECatRemoteSchemaImpl)ecatSchema).basicGetTables();		// load the first level
		} else if(target instanceof ECatRemoteTable) {
			ECatRemoteTable ecatTable = (ECatRemoteTable)target;
			ecatSchema = (ECatRemoteSchema)ecatTable.getSchema();
			ecatDB = (ECatRemoteDatabase)ecatSchema.getDatabase();
			schemaFilter = new QueryFilter("=", "\'" + ecatSchema.getName() + "\'"); 
			// A table target narrows both dimensions to exact names, so only that table's
			// constraints come back.
			tableFilter = new QueryFilter("=", "\'" + ecatTable.getName() + "\'");
			needsToLoadConstraints = EcatLoadingAuthorizer.needsToLoadConstraints(ecatTable);
			((ECatRemoteTableImpl)ecatTable).basicGetConstraints();		// load the first level
		}
		
		if(needsToLoadConstraints) {
			String serverName = ecatDB.getLUWServer().getName(); 
			String serverType = ecatDB.getLUWServer().getServerType();
			String serverVersion = ecatDB.getLUWServer().getServerVersion(); 

			EnterpriseCatalogImpl ecat = new EnterpriseCatalogImpl();

			// This answer decides two things below: whether a schema filter is sent at all, and
			// whether each row's TABLE_SCHEMA value is used or replaced by the user name.
			boolean schemaSupported = ecat.schemaSupported(connection, serverType, serverName, serverVersion);

			ConnectionInfo connectionInfo = DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(((ECatRemoteDatabaseImpl)ecatDB).getCatalogDatabase());            

            if(schemaSupported){
            	// Only a database target arrives here with a null filter, and it takes the
            	// connection's schema filter instead. Schema and table targets keep their
            	// exact-name filters.
            	if(schemaFilter == null){
                	schemaFilter = Util.getFilterFromConnectionInfo(connectionInfo, ecatDB);	            		
            	}
            }else{
            	// metadata adapter doesn't support schemas
            	schemaFilter = null;
            }
            
            // A schema target picks up the connection's table filter for that schema. A table
            // target already has its exact filter, and a database target has no ecatSchema, so it
            // queries without a table filter.
            if(tableFilter == null && ecatSchema != null){
            	tableFilter = Util.getFilterFromConnectionInfo(connectionInfo, ecatSchema);
            }
            

			// The vector can hold several result sets, and each is read in turn below.
			ResultSetVector rsvConstraints= ecat.getConstraints(connection, serverName, schemaFilter, tableFilter);

			SQLObjectNameComparator nameComparator = new SQLObjectNameComparator();
    		Iterator iter= rsvConstraints.iterator();
    		try {
    		for (; iter.hasNext();) {
    			ResultSet rs = (ResultSet)iter.next();
    			try
    	        {
	    			while(rs.next()){
		                String schemaName = rs.getString("TABLE_SCHEMA");
		    			String tableName = rs.getString("TABLE_NAME");
		    			String constraintName = rs.getString("CONSTRAINT_NAME");
		    			String constraintType = rs.getString("TYPE");
		    			String isConstrantEnforced = rs.getString("ENFORCED");		    			
		    			String constraintRemarks = rs.getString("REMARKS");
		    			
		    			// without schema support the user ID serves as the schema name
		    			if(!schemaSupported){
		    				// Matches the schema that the schemas loader creates under the
		    				// connection's user name when the source has no schemas.
		    				schemaName = connectionInfo.getUserName();
		    			}
		    				
		    			
		    			// Passing false here and in the table lookup means rows whose schema or
		    			// table is absent from the model are skipped, not added.
		    			ECatRemoteSchema currentSchema = SQLObjectFinder.findSchema(ecatDB, nameComparator, schemaName, false);    			
		    			if(currentSchema != null){
			    			ECatRemoteTable currentTable = SQLObjectFinder.findTable(currentSchema, nameComparator, tableName, false, null);
							// Only rows with both a known schema and a known table reach
							// findConstraint, which receives true together with the row's type,
							// enforcement flag and remarks.
							if (currentTable != null) {
								SQLObjectFinder.findConstraint(currentTable, nameComparator, constraintName,
										true, constraintType, isConstrantEnforced, constraintRemarks);
							} 
		    			}
	    			}
    	        }
    	        finally
    	        {
    	            // Closes each result set even when reading its rows throws. The outer finally
    	            // then closes the result sets after it.
    	            DBUtil.closeResultSet(rs, true);
    	        }
           	}
    		} finally {
    			// Result sets not yet read are closed when reading an earlier one throws.
    			while (iter.hasNext()) {
    				DBUtil.closeResultSet((ResultSet) iter.next(), true);
    			}
    		}
			
			// Reached only after every result set has been read, so an exception leaves the flags
			// unset and a later call queries again.
			setConstraintsLoaded(target);
	        
	        // Members are loaded after the constraint objects exist, on the same target.
	        if(deepLoad){

				EcatConstraintMembersLoader membersLoader = new EcatConstraintMembersLoader();
				membersLoader.load(connection, target, deepLoad);
	        }
		}
		
	}
	
	
	/**
	 * Recurses from the database to its schemas and from each schema to its tables. Every table
	 * currently in the model under the target is flagged, whether or not any row named it.
	 */
	private void setConstraintsLoaded(SQLObject target){
		Iterator iter;
		List list;
		if(target instanceof ECatRemoteDatabase){
			list = ((ECatRemoteDatabaseImpl)target).basicGetSchemas();
			for(iter = list.iterator(); iter.hasNext();){
				setConstraintsLoaded((SQLObject)iter.next());
			}
			return;
		}
		
		if(target instanceof ECatRemoteSchema){
			list = ((ECatRemoteSchemaImpl)target).basicGetTables();
			for(iter = list.iterator(); iter.hasNext();){
				setConstraintsLoaded((SQLObject)iter.next());
			}
			return;
		}		
		
		
		if(target instanceof ECatRemoteTable){
			ECatRemoteTableImpl table = (ECatRemoteTableImpl)target;
			table.basicGetConstraints();
			// This is the flag that needsToLoadConstraints(ECatRemoteTable) reads, so later calls
			// for this table skip the query.
			table.setConstraintsLoaded(true);
		}

		return;

	}
	
			        	
}
