/*
 * Fills a remote database's schema list once, then optionally continues into tables. When the
 * authorizer reports the schemas unloaded, it asks the enterprise catalog whether the data source
 * supports schemas. If it does, each SCHEMA_NAME row of the filtered query goes to SQLObjectFinder
 * with true. If it does not, one schema named after the connection's user name is used, provided
 * the filter keeps that name. The database is then flagged as schemas-loaded so later calls skip
 * the query. With deepLoad set, the target is forwarded to the tables loader, which chains on to
 * columns and constraints.
 */
package com.ibm.datatools.db2.luw.remotecatalog.loading;

import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatModelFactory;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteDatabase;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteSchema;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.impl.ECatRemoteDatabaseImpl;
import com.ibm.datatools.db2.luw.remotecatalog.loadingframework.ICatalogFeatureLoader;
import com.ibm.datatools.metadata.ec.EnterpriseCatalogImpl;
import com.ibm.datatools.metadata.ec.EnterpriseCatalogPlugin;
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

public class EcatSchemasLoader implements ICatalogFeatureLoader {
	
	
	public void load(Connection connection, SQLObject target, boolean deepLoad) throws SQLException{
		
		ECatRemoteDatabase targetDB = null;

    	// Only a database target sets targetDB, and its first-level schema list is fetched before
    	// the loaded check.
    	if(target instanceof ECatRemoteDatabase){
    		targetDB = (ECatRemoteDatabase) target;
    		// load the first level
    		((ECatRemoteDatabaseImpl) targetDB).basicGetSchemas();
    	}

	    if(EcatLoadingAuthorizer.needsToLoadSchemas(targetDB)){

			ConnectionInfo connectionInfo = DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(((ECatRemoteDatabaseImpl)targetDB).getCatalogDatabase());            
			// The filter comes from the connection's settings. A null result means no restriction,
			// as the check on the fallback path shows.
			QueryFilter schemaFilter = Util.getFilterFromConnectionInfo(connectionInfo, targetDB);
		    	    	
    		String serverName = targetDB.getLUWServer().getName(); 
    		String serverType = targetDB.getLUWServer().getServerType();
    		String serverVersion = targetDB.getLUWServer().getServerVersion(); 

    		EnterpriseCatalogImpl ecat = new EnterpriseCatalogImpl();
			SQLObjectNameComparator nameComparator = new SQLObjectNameComparator();

			// The answer depends on the connection and on the server's type, name and version read
			// just above.
			if(ecat.schemaSupported(connection, serverType, serverName, serverVersion)){
				ResultSetVector rsvSchemas = ecat.getSchemas(
						connection, serverType, serverName, schemaFilter, false);
				Iterator iter= rsvSchemas.iterator();
				try {
	    		for (; iter.hasNext();) {
	    			ResultSet rs = (ResultSet)iter.next();
	    			try
	    	        {
	    	            while (rs.next())
	    	            {
	    	                String schemaName = rs.getString("SCHEMA_NAME");
	    	                
	    	    			// Passes true here, where the constraints loader passes false for its
	    	    			// schema lookups.
	    	    			SQLObjectFinder.findSchema(targetDB, nameComparator, schemaName, true);
	    	    			
	    	            }
	    	        }
	    	        finally
	    	        {
	    	            // Each result set is closed even if reading its rows throws.
	    	            DBUtil.closeResultSet(rs, true);
	    	        }
	        	}
				} finally {
					// Result sets not yet read are closed when reading an earlier one throws.
					while (iter.hasNext()) {
						DBUtil.closeResultSet((ResultSet) iter.next(), true);
					}
				}
			}else{
				// Data source does not support schemas

				// create a schema using the user id
				String dummySchemaName = connectionInfo.getUserName(); 

				// check against the filter to see if this object should be added
				if(schemaFilter == null || schemaFilter.keepObject(dummySchemaName)){
					
					ECatRemoteSchema schema = ECatModelFactory.eINSTANCE.createECatRemoteSchema();
					schema.setName(dummySchemaName);
	    			// This call registers the user-name schema in the database through the same
	    			// finder as the supported path.
	    			SQLObjectFinder.findSchema(targetDB, nameComparator, dummySchemaName, true);

					EnterpriseCatalogPlugin.getDefault().trace("Data source does not support schemas. Created a dummy schema object using userID: " + 
							schema.getName());
				}else{
					EnterpriseCatalogPlugin.getDefault().trace("Data source does not support schemas and default schema using user ID was filtered out");
				}
				
			}
			
			((ECatRemoteDatabaseImpl) targetDB).setSchemasLoaded(true);
	    }
	    
	    // Runs even when the schemas were already loaded, so a repeated deep load still reaches
	    // tables, columns and constraints.
	    if(deepLoad){
	    	// fill up tables
			EcatTablesLoader tablesLoader = new EcatTablesLoader();
			tablesLoader.load(connection, target, deepLoad);
		}
		
	}




}
