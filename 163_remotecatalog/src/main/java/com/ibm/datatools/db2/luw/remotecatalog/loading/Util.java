package com.ibm.datatools.db2.luw.remotecatalog.loading;

import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteDatabase;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteSchema;
import com.ibm.datatools.metadata.ec.metadataAdapters.QueryFilter;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilter;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class Util {


	public static QueryFilter getFilterFromConnectionInfo(
		ConnectionInfo connectionInfo, SQLObject parentObject) {
		
		QueryFilter result = null;
		ConnectionFilter connectionFilter = getConnectionFilter(connectionInfo, parentObject);
		
		if (connectionFilter != null) {
			result = new QueryFilter(connectionFilter.getOperator(), connectionFilter.getPattern());
		}
		
		return result;
	}


	/**
	 * The filter ID is built from names in the parent's context; if no filter exists under that
	 * ID, the generic filter stored under the filter type alone is used instead.
	 */
	private static ConnectionFilter getConnectionFilter(ConnectionInfo connectionInfo,
													  SQLObject parentObject) {
		
		StringBuffer filterID = new StringBuffer();
		String filterType = null;
		if (parentObject instanceof ECatRemoteDatabase) {
			
			//This lists the schemas, say, in a given DB
			//Therefore, it is a "Remote Schema Filter" in the context of this DB
			//Construct the ID for that filter 

				ECatRemoteDatabase ecatDB = (ECatRemoteDatabase)parentObject;
				// The schema filter ID has the form
				// database.server::DatatoolsRemoteSchemaFilterPredicate, e.g.
				// "SAMPLE.srv1::DatatoolsRemoteSchemaFilterPredicate".
				filterID.append(ecatDB.getName());
				filterID.append(".");
				filterID.append(ecatDB.getLUWServer().getName());
				filterID.append("::");
				filterID.append("DatatoolsRemoteSchemaFilterPredicate");
				filterType = "DatatoolsRemoteSchemaFilterPredicate";
		}
		else if (parentObject instanceof ECatRemoteSchema) {
			
			//This lists the tables, etc, say, in a given Schema
			//Therefore, it is a "Remote Table Filter" in the context of this schema
			//Construct the ID for that filter 
			
			//id for table filter in schema=
			//LUWServer.SchemaName::DatatoolsRemoteTableFilterPredicate
				
				ECatRemoteSchema ecatSchema = (ECatRemoteSchema)parentObject;
				// The table filter ID has the form
				// server.schema::DatatoolsRemoteTableFilterPredicate; the database name is not
				// part of it.
				ECatRemoteDatabase ecatDB = (ECatRemoteDatabase)ecatSchema.getDatabase();
				filterID.append(ecatDB.getLUWServer().getName());
				filterID.append(".");
				filterID.append(ecatSchema.getName());
				filterID.append("::");
				filterID.append("DatatoolsRemoteTableFilterPredicate");
				filterType = "DatatoolsRemoteTableFilterPredicate";
		}
		else {
			// Only database and schema parents are supported; a null parent throws
			// NullPointerException here instead.
			throw new IllegalArgumentException("Unknown parent object type: " + parentObject.getClass());
		}
		ConnectionFilter connectionFilter = connectionInfo.getFilter(filterID.toString());
		
		if (connectionFilter == null) {
			//Check for filter at level higher than current
			connectionFilter = connectionInfo.getFilter(filterType);
		}
		
		return connectionFilter;
	}

}
