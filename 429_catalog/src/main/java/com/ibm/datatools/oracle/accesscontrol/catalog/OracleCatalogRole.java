package com.ibm.datatools.oracle.accesscontrol.catalog;

import com.ibm.datatools.oracle.accesscontrol.util.OracleAccesscontrolUtil;
import com.ibm.datatools.oracle.catalog.OracleCatalogDatabase;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.accesscontrol.RoleAuthorization;
import org.eclipse.datatools.modelbase.sql.accesscontrol.SQLAccessControlPackage;
import org.eclipse.datatools.modelbase.sql.accesscontrol.impl.RoleImpl;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Catalog-backed role whose received role authorizations and received privileges are read from the
 * Oracle dictionary on first access. They stay cached until refresh() is called.
 */
public class OracleCatalogRole extends RoleImpl implements ICatalogObject {

	/**
	 * Only lists that were already loaded are cleared. Their flags are reset so the next getter
	 * call queries the database again. Granted privileges are cleared every time.
	 */
	public void refresh() {
		if( roleAuthorizationLoaded ) {
		    roleAuthorization.clear();
		    roleAuthorizationLoaded = false;
		}
		
		if( receivedRoleAuthorizationLoaded ) {
			receivedRoleAuthorization.clear();
			receivedRoleAuthorizationLoaded = false;
		}

		if( receivedPrivilegesLoaded ) {
			getReceivedPrivilege().clear();
			receivedPrivilegesLoaded = false;
		}

		// remove granted privileges and their children
		getGrantedPrivilege().clear();

		// refresh the object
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
    		case 14:
    			getRoleAuthorization();
    			break;
    		// Calling the lazy getter before super.eIsSet loads the list first, so a list that was
    		// never loaded is not reported as unset.
    		case 10:
    			getReceivedRoleAuthorization();
    			break;
      }
	  return super.eIsSet(eFeature);
	}
	
	/*
	 * Load the roles (role members) for this role
	 */
	private synchronized void loadRoleAuthorization() {
		if (roleAuthorizationLoaded)
		      return;
		    roleAuthorizationLoaded = true;

		    EList roleAuths = super.getRoleAuthorization();		    
		    
		    Database database = (Database) this.getDatabase();
		    DatabaseDefinition databaseDefinition =
		      RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
		    DataModelElementFactory factory = databaseDefinition.getDataModelElementFactory();
		    
		    // save actual delivery flag and reset for this operation
		    // in order to avoid unecessary notifications while we are modifying the contents
		    boolean deliver = this.eDeliver();
		    eSetDeliver(false);
		   
		    PreparedStatement s = null;
		    ResultSet r = null;
		    try {
		    	//query to get role members
		         String query = "SELECT GRANTEE,ADMIN_OPTION FROM DBA_ROLE_PRIVS WHERE GRANTED_ROLE = ?";
		     
				 s=getConnection().prepareStatement(query);
				 s.setString(1, this.getName());
				 r=s.executeQuery();
				 while (r.next()) {
					 RoleAuthorization roleAuth = 
						        (RoleAuthorization) factory.create(SQLAccessControlPackage.eINSTANCE.getRoleAuthorization());
					 String granteeId= r.getString("GRANTEE").trim();
					 AuthorizationIdentifier grantee = OracleAccesscontrolUtil.getAuthorizationId( (Database) getDatabase(), granteeId, "");
					 String admin = r.getString("ADMIN_OPTION");
					 if("YES".equals(admin)){
						 roleAuth.setGrantable(true);
					 }else{
						 roleAuth.setGrantable(false);
					 }
					roleAuth.setGrantee(grantee);
					roleAuths.add(roleAuth);
				 }
				 r.close();
				 s.close();

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try { if (r != null) r.close(); } catch (Exception e) { e.printStackTrace(); }
				try { if (s != null) s.close(); } catch (Exception e) { e.printStackTrace(); }
			}
		    
		    // reset delivery flag to its previous value
		    eSetDeliver(deliver);	    		   
	}
	
	/*
	 * Load the received roles (granted roles) for this role
	 */
	private synchronized void loadReceivedRoleAuthorization() {		
		if (receivedRoleAuthorizationLoaded)
		      return;
		    // The flag is set before the query runs, so a failed load is not retried until
		    // refresh() resets it.
		    receivedRoleAuthorizationLoaded = true;
		    
		    // save actual delivery flag and reset for this operation
		    // in order to avoid unecessary notifications while we are modifying the contents
		    boolean deliver = this.eDeliver();
		    // Notifications are off while the list fills, so listeners are not called once per
		    // added row.
		    eSetDeliver(false);
		    
		    // Passing super.getReceivedRoleAuthorization() fills the stored list directly and
		    // bypasses the lazy getter above. This role's name is matched as GRANTEE, which yields
		    // the roles granted to this role.
		    OracleCatalogUser.loadReceivedRoleAuthorization(getConnection(), super.getReceivedRoleAuthorization(), this);
		    // reset delivery flag to its previous value
		    eSetDeliver(deliver);	    		   
	}
	
	/*
	 * Load the received privileges for this role
	 */
	private synchronized void loadReceivedPrivilege() {
		if( receivedPrivilegesLoaded )
			return;
		// As with role authorizations, a failed load is not retried until refresh().
		receivedPrivilegesLoaded = true;

	    boolean deliver = eDeliver();
	    eSetDeliver( false );
		
		try {
			// This is the same loader users go through, with this role's name bound as the
			// grantee.
			OracleCatalogUser.loadReceivedPrivilege(getConnection(), super.getReceivedPrivilege(), this, "U");			
		} catch (Exception e) {
			e.printStackTrace();
		}
		eSetDeliver(deliver);
	}
	
	/*
	 * Obtain the received privileges for this object.
	 */
	public EList getCatalogReceivedPrivileges() {
		// Only the first call queries the database. Later calls return the cached list until
		// refresh().
		loadReceivedPrivilege();
		return receivedPrivilege;
	}
	
	private boolean roleAuthorizationLoaded = false;
	private boolean receivedRoleAuthorizationLoaded = false;
	private boolean receivedPrivilegesLoaded = false;
	
}
