package com.ibm.datatools.db2.luw.remotecatalog.loading;

import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatForeignKey;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatPrimaryKey;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteDatabase;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteSchema;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteTable;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatUniqueConstraint;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.impl.ECatForeignKeyImpl;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.impl.ECatPrimaryKeyImpl;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.impl.ECatRemoteDatabaseImpl;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.impl.ECatRemoteSchemaImpl;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.impl.ECatRemoteTableImpl;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.impl.ECatUniqueConstraintImpl;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.constraints.Constraint;
import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;

/**
 * Answers from loaded-flags alone whether a loader still has to query the catalog; none of these
 * methods touch the database.
 */
public class EcatLoadingAuthorizer {

	/**
	 * Checks to see if any columns have been loaded.
	 * @param database
	 * @return true if any columns have not been loaded; 
	 * 		   false if all columns have been loaded.
	 */
	public static boolean needsToLoadColumns(ECatRemoteDatabase database){
		boolean result = true;
		ECatRemoteDatabaseImpl dbImpl = (ECatRemoteDatabaseImpl)database;
		
		// get schemas if they have not already been loaded
		result = !dbImpl.isSchemasLoaded();
		// Schema-level checks run only when the schema list itself is loaded; otherwise the answer
		// is already true.
		if(!result){		
			for (Iterator iter = dbImpl.basicGetSchemas().iterator();
				iter.hasNext() && !result; ){
				ECatRemoteSchemaImpl schema = (ECatRemoteSchemaImpl) iter.next();
				
				result = needsToLoadColumns(schema);
			}
		}
		
		return result;
		
	}

	/**
	 * Checks to see if any columns have been loaded.
	 * @param schema
	 * @return true if any columns have not been loaded; 
	 * 		   false if all columns have been loaded.
	 */
	public static boolean needsToLoadColumns(ECatRemoteSchema schema){
		boolean result = true;
		ECatRemoteSchemaImpl schemaImpl = (ECatRemoteSchemaImpl)schema;
		
		// get tables if they have not already been loaded
		result = needsToLoadTables(schemaImpl);
		// A schema whose tables are not loaded needs columns regardless of any table flags.
		if(!result){		
			for (Iterator iter = schemaImpl.basicGetTables().iterator();
				iter.hasNext() && !result; ) {
				ECatRemoteTableImpl table = (ECatRemoteTableImpl) iter
				        .next();
				result = needsToLoadColumns(table);
			}
		}
		
		return result;
		
	}
	
	
	/**
	 * Check to see if columns have been loaded.
	 * @param table
	 * @return true if columns have not been loaded; otherwise, false.
	 */
	public static boolean needsToLoadColumns(ECatRemoteTable table){
		ECatRemoteTableImpl tableImpl = (ECatRemoteTableImpl) table; 

		// get columns if they have not been loaded yet
		return !tableImpl.isColumnsLoaded();
		
	}
	
	/**
	 * Check to see if constraints have not been loaded.
	 * @param table
	 * @return true if constraints have not been loaded; otherwise, false.
	 */
	public static boolean needsToLoadConstraints(ECatRemoteTable table){
		// The flag listed below is set in EcatConstraintsLoader at the end of filling up constraints.
		// Get the constraints if not loaded yet.
		return !((ECatRemoteTableImpl) table).isConstraintsLoaded();
	}
	
	/**
	 * Check to see if any constraints have not been loaded yet.
	 * @param schema
	 * @return true if any constraints have not been loaded; 
	 * 		   false if all constraints have been loaded.
	 */
	public static boolean needsToLoadConstraints(ECatRemoteSchema schema) {
		// Starts at false, so a schema with no tables reports nothing to load; the loop stops at
		// the first table still unloaded.
		boolean result = false;
	    for (Iterator iter = ((ECatRemoteSchemaImpl)schema).basicGetTables().iterator();
			iter.hasNext() && !result; ) {
			result = EcatLoadingAuthorizer.needsToLoadConstraints((ECatRemoteTable) iter.next());
		}
		return result;
	}
	
	/**
	 * Check to see if any constraints have not been loaded yet.
	 * @param database
	 * @return true if any constraints have not been loaded; 
	 * 		   false if all constraints have been loaded.
	 */
	public static boolean needsToLoadConstraints(ECatRemoteDatabase database) {
		// Starts at false, so a database with no schemas, or only empty schemas, reports that
		// constraints are loaded.
		boolean result = false;
	    for (Iterator iter = ((ECatRemoteDatabaseImpl)database).basicGetSchemas().iterator();
			iter.hasNext() && !result; ) {
			ECatRemoteSchema schema = (ECatRemoteSchema)iter.next();
			result = EcatLoadingAuthorizer.needsToLoadConstraints(schema);
		}
		return result;
	}
	
	
	
	
	
	/**
	 * Checks to see if a constraint's members have been loaded.
	 * @param constraint
	 * @return true if a constraint's members have not been loaded;
	 * 		   false if a constraint's members have been loaded.
	 */
	public static boolean needsToLoadConstraintMembers(Constraint constraint){
		
		boolean result = false;
		
		// Only primary keys, foreign keys and unique constraints carry a members flag; any other
		// constraint kind returns false and is never treated as pending.
		if(constraint instanceof ECatPrimaryKey){
			result = !((ECatPrimaryKeyImpl)constraint).isMembersLoaded();
		} else if(constraint instanceof ECatForeignKey){
			result = !((ECatForeignKeyImpl)constraint).isMembersLoaded();
		} else if(constraint instanceof ECatUniqueConstraint){
			result = !((ECatUniqueConstraintImpl)constraint).isMembersLoaded();
		}
		
		return result;
	}

	/**
	 * Check to see if an ECat FK unique constraint has been loaded.
	 * @param fk
	 * @return true if FK unique constraint has not been loaded; otherwise, false.
	 */
	public static boolean needsToLoadFKUniqueConstraint(ECatForeignKey fk){
		// Get the FK unique constraint if not loaded yet.
		return !((ECatForeignKeyImpl) fk).isUniqueConstraintLoaded();
	}
	
	
	/**
	 * Checks to see if a schema's tables have been loaded.
	 * @param schema
	 * @return true if a schema's tables have not been loaded;
	 * 		   false if a schema's tables have been loaded.
	 */
	public static boolean needsToLoadTables(ECatRemoteSchema schema){

		// Get the tables if not loaded yet.
		return !((ECatRemoteSchemaImpl) schema).isTablesLoaded();
		
	}

	/**
	 * Checks to see if any tables have been loaded.
	 * @param database
	 * @return true if any tables have not been loaded;
	 * 		   false if all tables have been loaded.
	 */
	public static boolean needsToLoadTables(ECatRemoteDatabase database){
		boolean result = true;

		// get the schemas if they have not already been loaded
		result = needsToLoadSchemas(database);
		// Individual schemas are checked only once the schema list is loaded; an unloaded list
		// already means tables are needed.
		if(!result){
			for (Iterator iter = ((ECatRemoteDatabaseImpl)database).basicGetSchemas().iterator();
				iter.hasNext() && !result; ) {
				ECatRemoteSchema schemaObj = (ECatRemoteSchema) iter.next();				
				result = needsToLoadTables(schemaObj);
			}
		}
		return result;
		
	}

	/**
	 * Checks to see if any schemas have been loaded.
	 * @param database
	 * @return true if any schemas have not been loaded;
	 * 		   false if all schemas have been loaded.
	 */
	public static boolean needsToLoadSchemas(ECatRemoteDatabase database){

		// Get the schemas if they have not already been loaded
		return !((ECatRemoteDatabaseImpl)database).isSchemasLoaded();

	}
	
	/**
	 * Checks to see if any constraint members have been loaded.
	 * @param database
	 * @return true if any constraint members have not been loaded;
	 * 		   false if all constraint members have been loaded.
	 */
	public static boolean needsToLoadConstraintMembers(ECatRemoteDatabase database){
		// Short-circuits on the first schema with pending members; an empty database returns
		// false.
		boolean result = false;
		
		for(Iterator iter = ((ECatRemoteDatabaseImpl) database).basicGetSchemas().iterator();
			iter.hasNext() && !result; ){
			result = EcatLoadingAuthorizer.needsToLoadConstraintMembers(((ECatRemoteSchema)(iter.next())));
		}
		return result;
	}
	
	/**
	 * Check to see if any constraint members have been loaded.
	 * @param schema
	 * @return true if constraint members have not been loaded; 
	 * 		   false if all constraint members have been loaded.
	 */
	public static boolean needsToLoadConstraintMembers(ECatRemoteSchema schema){
		boolean result = false;
		
		for(Iterator iter = ((ECatRemoteSchemaImpl) schema).basicGetTables().iterator();
			iter.hasNext() && !result; ){
			result = EcatLoadingAuthorizer.needsToLoadConstraintMembers((ECatRemoteTable)(iter.next()));
		}
		return result;
	}
	
	/**
	 * Checks to see if any constraint members have been loaded.
	 * @param table
	 * @return true if any constraint members have not been loaded;
	 * 		   false if all constraint members have been loaded.
	 */
	public static boolean needsToLoadConstraintMembers(ECatRemoteTable table) {
		// Constraints that are not primary, foreign or unique count as loaded, so a table holding
		// only those returns false.
		boolean result = false;

		// Iterate through all constraints to find members that need to be loaded
		for (Iterator iter = ((ECatRemoteTableImpl) table).basicGetConstraints().iterator();
			iter.hasNext() && !result; ) {
			result = EcatLoadingAuthorizer
			        .needsToLoadConstraintMembers((TableConstraint) iter.next());
		}

		return result;
	}
}
