package com.ibm.datatools.oracle.accesscontrol.catalog;

import com.ibm.datatools.oracle.accesscontrol.loader.OracleAccesscontrolObject;
import com.ibm.datatools.oracle.accesscontrol.util.OracleAccesscontrolUtil;
import com.ibm.datatools.oracle.catalog.OracleCatalogDatabase;
import com.ibm.datatools.oracle.catalog.OracleCatalogSchema;
import com.ibm.datatools.oracle.util.OracleUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Role;
import org.eclipse.datatools.modelbase.sql.accesscontrol.RoleAuthorization;
import org.eclipse.datatools.modelbase.sql.accesscontrol.SQLAccessControlPackage;
import org.eclipse.datatools.modelbase.sql.accesscontrol.impl.UserImpl;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Catalog-backed user whose received roles and privileges are loaded lazily. The static loaders
 * and lookups below are also used by OracleCatalogRole.
 */
public class OracleCatalogUser extends UserImpl implements ICatalogObject{

	/**
	 * A user holds no role authorization list, so only received roles and privileges are reset
	 * here. Granted privileges are cleared every time.
	 */
	public void refresh() {
		if(receivedRoleAuthorizationLoaded ) {
	    	receivedRoleAuthorization.clear();
	    	receivedRoleAuthorizationLoaded = false;
	    }
		
	    if(receivedPrivilegesLoaded ) {
	    	getReceivedPrivilege().clear();
		    receivedPrivilegesLoaded = false;
	    }
	    
	    getGrantedPrivilege().clear(); //granted			
			
	    RefreshManager.getInstance().referesh(this);
	}
	
	public boolean isSystemObject() {
		return false;
	}
	
	/*
	 * Get the connection
	 */
	public Connection getConnection() {
			Database database = this.getCatalogDatabase();
			return ((OracleCatalogDatabase) database).getConnection();
	}
	
	/*
	 * Get the database
	 */
	public Database getCatalogDatabase() {
			return (Database) this.getDatabase();
	}
	/*
	 * Lazily loads the received role authorizations
	 */
	public EList getReceivedRoleAuthorization() {
		if( !receivedRoleAuthorizationLoaded ) {
			loadReceivedRoleAuthorization();
		}
		return receivedRoleAuthorization;
	}
	
	public boolean eIsSet(EStructuralFeature eFeature) {
			      int derivedFeatureID = eDerivedStructuralFeatureID(eFeature);
			    	switch (derivedFeatureID) {
			    		// Calling the lazy getter first makes eIsSet see the loaded roles rather
			    		// than an empty list.
			    		case 10:
			    			getReceivedRoleAuthorization();
			    			break;
			      }
			  return super.eIsSet(eFeature);
	}
	
	/*
	 * Loading of Received Role Authorization (roles granted)
	 */	
	private synchronized void loadReceivedRoleAuthorization() {
		    if( receivedRoleAuthorizationLoaded )
		      return;
		    // Setting the flag before loading means a failed query is not retried until refresh().
		    receivedRoleAuthorizationLoaded = true;
		    
		    // save actual delivery flag and reset for this operation
		    // in order to avoid unecessary notifications while we are modifying the contents
		    boolean deliver = this.eDeliver();
		    eSetDeliver( false );		    
		    
		    // dinamycally get the role authorization objects
		    loadReceivedRoleAuthorization(getConnection(), super.getReceivedRoleAuthorization(), this);
		    
		    // reset delivery flag to its previous value
		    eSetDeliver(deliver);		    
	}
	
	/**
	 * Appends one RoleAuthorization, with authid as grantee, for each DBA_ROLE_PRIVS row whose
	 * GRANTEE equals authid's name. The list is never cleared here; refresh() empties it before a
	 * reload.
	 */
	protected static void loadReceivedRoleAuthorization( Connection connection, EList receivedRoleAuth, AuthorizationIdentifier authid  ) {
		  
		    Database database = authid.getDatabase();
		    DatabaseDefinition databaseDefinition =
		      RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
		    DataModelElementFactory factory = databaseDefinition.getDataModelElementFactory();
		    PreparedStatement s = null;
		    ResultSet r = null;
		    try {
		    	//query to get the roles granted to this identifier
		        String query = "SELECT GRANTED_ROLE,ADMIN_OPTION FROM DBA_ROLE_PRIVS WHERE GRANTEE = ?";
			    s=connection.prepareStatement(query);
			    s.setString(1, authid.getName());
			    r=s.executeQuery();
			    while (r.next()) {
					RoleAuthorization roleAuth = 
							(RoleAuthorization) factory.create(SQLAccessControlPackage.eINSTANCE.getRoleAuthorization());
					// A null GRANTED_ROLE throws here. The catch below then ends the loop, and
					// rows added so far are kept.
					String roleName = r.getString("GRANTED_ROLE").trim();
					AuthorizationIdentifier role = OracleAccesscontrolUtil.getAuthorizationId(authid.getDatabase(), roleName, "R");
					// A name that does not resolve to a Role is skipped rather than added without
					// a role.
					if( role instanceof Role ) {
						roleAuth.setRole((Role) role);	
						String admin = r.getString("ADMIN_OPTION");
						// The "YES".equals form also treats a null ADMIN_OPTION as not grantable.
						if("YES".equals(admin)){
							 roleAuth.setGrantable(true);
						 }else{
							 roleAuth.setGrantable(false);
						 }
						roleAuth.setGrantee(authid);
						receivedRoleAuth.add(roleAuth);
					}
				}				
			    r.close();
				s.close();
			    
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try { if (r != null) r.close(); } catch (Exception e) { e.printStackTrace(); }
				try { if (s != null) s.close(); } catch (Exception e) { e.printStackTrace(); }
			}		  									  
	}
	
	/*
	 * Loading of Received Privileges
	 */
	
	private synchronized void loadReceivedPrivilege() {
		if (receivedPrivilegesLoaded) {
			return;
		}
		receivedPrivilegesLoaded = true;
		  
		boolean deliver = eDeliver();
	    eSetDeliver( false );
	    try{
	    	loadReceivedPrivilege(getConnection(), super.getReceivedPrivilege(), this, "U");	
	    } catch (Exception e) {
				e.printStackTrace();
		}
	    eSetDeliver(deliver);
	}

	protected static void loadReceivedPrivilege( Connection connection, EList privileges, AuthorizationIdentifier authId, String granteeType ) {    
	    
	    //query which contains info about tables/views privileges
		
		String query = "SELECT P.TABLE_NAME,O.OBJECT_TYPE,";
		 // The catalog type picks the dictionary views: 1 reads the ALL_ views, 2 the DBA_ views,
		 // and any other value the USER_ views. Each branch aliases the owner column as SCHEMA, so
		 // the row loop reads a single column name.
		 switch (((OracleCatalogDatabase) authId.getDatabase()).getCatalogType()) {
         case 1:
         	query = new StringBuilder(query).append(" P.TABLE_SCHEMA AS SCHEMA FROM ALL_TAB_PRIVS P,ALL_OBJECTS O WHERE P.TABLE_SCHEMA = O.OWNER").toString();
             break;
         case 2:
         	query = new StringBuilder(query).append(" P.OWNER AS SCHEMA FROM DBA_TAB_PRIVS P,DBA_OBJECTS O WHERE P.OWNER = O.OWNER").toString();
             break;
         default:
        	// "WHERE 1=1" lets the shared " AND ..." suffix below be appended after every branch.
        	query = new StringBuilder(query).append(" P.OWNER AS SCHEMA FROM USER_TAB_PRIVS P,USER_OBJECTS O WHERE 1=1").toString();
     		 break;
		}
		 
		// For type 2 the full query is "SELECT P.TABLE_NAME,O.OBJECT_TYPE, P.OWNER AS SCHEMA FROM
		// DBA_TAB_PRIVS P,DBA_OBJECTS O WHERE P.OWNER = O.OWNER AND P.TABLE_NAME = O.OBJECT_NAME
		// AND GRANTEE = ?".
		query = new StringBuilder(query).append(" AND P.TABLE_NAME = O.OBJECT_NAME AND GRANTEE = ?")
				.toString();
	    		    		   
		PreparedStatement s = null;
		ResultSet r = null;
		try {
			s=connection.prepareStatement(query);
			s.setString(1, OracleUtil.getIdentifier(authId.getName()));
			r=s.executeQuery();
			while (r.next()) { //for each result obtain the obj type, schema name and obj name for the assigned privilege
				String obj_type = r.getString("OBJECT_TYPE");
				String obj_name = r.getString("TABLE_NAME");
				String obj_owner =  r.getString("SCHEMA").trim();

				//obtain the object
				ICatalogObject catalogObject = getCatalogObject(authId, obj_owner, obj_name, obj_type );

				// Objects that are missing from the loaded model, or whose type has no mapping,
				// are skipped.
				if( catalogObject != null ) {
					//obtain the privileges grantees due to the object
					OracleAccesscontrolObject accesscontrolObject = new OracleAccesscontrolObject(catalogObject, authId.getName());
					accesscontrolObject.getPrivileges();
			    }
			} 
			r.close();
		    s.close();
		
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try { if (r != null) r.close(); } catch (Exception e) { e.printStackTrace(); }
			try { if (s != null) s.close(); } catch (Exception e) { e.printStackTrace(); }
		}
	}


	 /*
		 * Obtain the received privileges for this object.
		 */
	public EList getCatalogReceivedPrivileges() {
		loadReceivedPrivilege();
		return receivedPrivilege;
	}
	
	/**
    * Returns the catalog object of the given type and name in the schema with
    * the specified name.
    * 
    * @param schemaName to check
    * @param objectName that matches with a given name
    * @param objectType type of the object
    * @return catalog object, or null if none is found
    */
   private static ICatalogObject getCatalogObject( AuthorizationIdentifier authId, String schemaName, String objectName, String objectType ) {	   
	   Object o = null;
	   
	   // Type strings are compared exactly, including the underscore in MATERIALIZED_VIEW. Any
	   // other type leaves o null.
	   if( objectType.equals("TABLE")||objectType.equals("VIEW")||objectType.equals("MATERIALIZED_VIEW")){ //table
		   o = OracleCatalogUser.getTable(authId, schemaName, objectName);
	   }else
		   //routines
		   if( objectType.equals("FUNCTION")|| objectType.equals("PROCEDURE")||objectType.equals("PACKAGE")){
			   o = OracleCatalogUser.getRoutine(authId, schemaName, objectName);
		   }else
			   //sequence
			   if( objectType.equals("SEQUENCE")){
				   o= OracleCatalogUser.getSequence(authId, schemaName, objectName);
			   }else
				   //User-Defined type
				   if( objectType.equals("TYPE")){
					   o = OracleCatalogUser.getUserDefinedType(authId, schemaName, objectName);
				   }
	   // The instanceof test also turns a null result, or a model object that is not a catalog
	   // object, into null.
	   if( o instanceof ICatalogObject) {
		   return (ICatalogObject) o;
	   }	   
	   return null;
   }


   /**
    * Returns schema with the specified name.
    * 
    * @param schemaName that matches with a given name
    * @return schema object
    */
   private static Schema getSchema( AuthorizationIdentifier authId, String schemaName ) {

      Database d = (Database) authId.getDatabase();
      // Outside a catalog database, schemas are scanned by exact, case-sensitive name, and the
      // first match wins.
      if( ! (d instanceof OracleCatalogDatabase) ) {
    	  Iterator it = d.getSchemas().iterator();
    	  while (it.hasNext()) {
    		  Schema s = (Schema) it.next();
    		  if (s.getName().equals(schemaName)) {
    			  return s;
    		  }
    	  }
    	  return null;
      }
      OracleCatalogDatabase database = (OracleCatalogDatabase) d;
      // name is in this database
      Schema s = (Schema) database.getSchema(schemaName);
      if( s != null )
    	  return s;
      return null;
   }

   /**
    * Returns table that matches with a given name in the schema with the defined
    * name.
    * 
    * @param schemaName to check
    * @param tableName that matches with a given name
    * @return table object
    */
   private static Table getTable(  AuthorizationIdentifier authId, String schemaName, String tableName ) {
      Schema schema = getSchema(authId, schemaName);
      if (schema == null) {
         return null;
      }
      // Catalog schemas resolve tables through their own getTable instead of the scan below.
      if (schema instanceof OracleCatalogSchema) {
    	  return ((OracleCatalogSchema) schema).getTable(tableName);
      }
      Iterator it = schema.getTables().iterator();
      while (it.hasNext()) {
         Table table = (Table) it.next();
         if (table.getName().equals(tableName)) {
            return table;
         }
      }
      return null;
   }

   /**
    * Returns routine that matches with a given name in the schema with the
    * defined name.
    * 
    * @param schemaName to check
    * @param routineName that matches with a given name
    * @return routine object
    */
   public static Routine getRoutine( AuthorizationIdentifier authId,
		   String schemaName, String routineName ) {
      Schema schema = getSchema(authId, schemaName);
      if (schema == null)
         return null;
      // The first routine with a matching name is returned, so among routines that share a name
      // only one is found.
      Iterator it = schema.getRoutines().iterator();
      while (it.hasNext()) {
         Routine routine = (Routine) it.next();
         if (routine.getName().equals(routineName)) {
            return routine;
         }
      }
      return null;
   }

   /**
    * Returns userDefinedType with the specified name in schema.
    * 
    * @param schemaName to check
    * @param userDefinedTypeName that matches with a given name
    * @return userDefinedType object
    */
   private static UserDefinedType getUserDefinedType( AuthorizationIdentifier authId,
         String schemaName, String userDefinedTypeName ) {
      Schema schema = getSchema(authId, schemaName);
      if (schema == null)
         return null;
      Iterator it = schema.getUserDefinedTypes().iterator();
      while (it.hasNext()) {
         UserDefinedType userDefinedType = (UserDefinedType) it.next();
         if (userDefinedType.getName().equals(userDefinedTypeName)) {
            return userDefinedType;
         }
      }
      return null;
   }

   /**
    * Returns sequence with the specified name in schema.
    * 
    * @param schemaName to check
    * @param sequenceName that matches with a given name
    * @return sequence object
    */
   private static Sequence getSequence(  AuthorizationIdentifier authId ,String schemaName, String sequenceName ) {
      Schema schema = getSchema(authId, schemaName);
      if (schema == null)
         return null;
      Iterator it = schema.getSequences().iterator();
      while (it.hasNext()) {
         Sequence sequence = (Sequence) it.next();
         // Comparing from the argument side means a sequence with a null name does not throw here.
         if (sequenceName.equals(sequence.getName())) {
            return sequence;
         }
      }
      return null;
   }
	
	private boolean receivedRoleAuthorizationLoaded = false;
	private boolean receivedPrivilegesLoaded = false;

}
