/*
 * Represents an Informix role in a catalog-backed model and fills its authorization lists from the
 * database only when they are first read. Each loader checks and sets a flag, turns EMF
 * notification off, then queries sysroleauth itself or hands the work to InformixCatalogUser, and
 * finally restores notification. refresh() empties the loaded lists and drops their flags so the
 * next read reloads them. eIsSet calls the lazy getters first, so code that walks the model sees
 * loaded content. getImpacted builds the affected identifiers from the grantees of the role's
 * authorizations and caches them until refresh(int).
 */
package com.ibm.datatools.core.informix.load.catalog;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.catalog.ICatalogAuthorizationIdentifier;
import com.ibm.datatools.core.dependency.IDatabaseObject;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Role;
import org.eclipse.datatools.modelbase.sql.accesscontrol.RoleAuthorization;
import org.eclipse.datatools.modelbase.sql.accesscontrol.SQLAccessControlPackage;
import org.eclipse.datatools.modelbase.sql.accesscontrol.impl.RoleImpl;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

public class InformixCatalogRole extends RoleImpl implements ICatalogObject, ICatalogAuthorizationIdentifier, IDatabaseObject {
	
	
	/**
	 * Lists that were loaded are emptied and their flags dropped so the next getter reloads them.
	 * Granted privileges are cleared on every call, whether loaded or not. The impact cache is not
	 * touched here; only refresh(int) resets it.
	 */
	public void refresh() {
		if (receivedPrivilegesLoaded) {
			receivedPrivilege.clear();
			receivedPrivilegesLoaded = false;
		}
		
		getGrantedPrivilege().clear();
		
		if (roleAuthorizationLoaded) {
			roleAuthorization.clear();
			roleAuthorizationLoaded = false;
		}
		if (receivedRoleAuthorizationLoaded) {
			receivedRoleAuthorization.clear();
			receivedRoleAuthorizationLoaded = false;
		}
		
		RefreshManager.getInstance().referesh(this);
	}
	
	public boolean isSystemObject() {
		return false;
	}

	/**
	 * The owning database must be an InformixCatalogDatabase; any other type fails with
	 * ClassCastException.
	 */
	public Connection getConnection() {
		Database database = getDatabase();
		return ((InformixCatalogDatabase)database).getConnection();
	}
	
	public Database getCatalogDatabase() {
		return getDatabase();
	}


	/**
	 * Only the cached impact list is dropped; refreshType is not read.
	 */
	public void refresh(int refreshType) {
		impacts.clear();
		impactsLoaded = false;
	}
	
	public EList getRoleAuthorization() {
		if (!roleAuthorizationLoaded) {
			loadRoleAuthorization();
		}
		return roleAuthorization;
	}
	
	public EList getReceivedRoleAuthorization() {
		if (!receivedRoleAuthorizationLoaded) {
			loadReceivedRoleAuthorization();
		}
		
		return receivedRoleAuthorization;
	}

	
	/**
	 * The cache is filled once from the current role authorizations, so later authorization
	 * changes show up only after refresh(int).
	 */
	public ICatalogObject[] getImpacted() {
		if (!impactsLoaded) {
			impacts = getImpactedObjects();
			impactsLoaded = true;
		}
		
		ICatalogObject[] objs = new ICatalogObject[impacts.size()];
		impacts.toArray(objs);
		return objs;
	}

	public Collection getStatistics() {
		return new ArrayList();
	}
	
	/**
	 * Calling the getter first forces the lazy load, so super.eIsSet sees the catalog rows rather
	 * than an empty, unloaded list.
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		
		int id = eDerivedStructuralFeatureID(eFeature);
		
		// lazy load Role related features (role authorization, received role authorization)
		if (id == 14)
			getRoleAuthorization();
		else if (id == 10)
			getReceivedRoleAuthorization();
		
		return super.eIsSet(eFeature);
	}
	
	private synchronized void loadRoleAuthorization(){
		// do we have it?
		if (roleAuthorizationLoaded) return;
		// The flag is set before querying, so a re-entrant call returns at once and a failed query
		// is not retried until refresh().
		roleAuthorizationLoaded = true;
						
		// The super getter is used because the overridden getRoleAuthorization would call back
		// into this loader.
		EList rolesAuth = super.getRoleAuthorization();
		
		Database database = getDatabase();
		
		DatabaseDefinition databaseDefinition = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
		DataModelElementFactory factory = databaseDefinition.getDataModelElementFactory();
		
		// cache current delivery flag and turn off event notification 
		boolean deliver = eDeliver();
		// Notification is suppressed so adding rows fires no change events; it is restored after
		// the catch, also when the query fails.
		eSetDeliver(false);
		
		try {
			String query = "SELECT grantee, is_grantable FROM informix.sysroleauth WHERE rolename =?";
		
			PreparedStatement s = getConnection().prepareStatement(query,
					ResultSet.TYPE_SCROLL_INSENSITIVE,
					ResultSet.CONCUR_READ_ONLY,
					ResultSet.HOLD_CURSORS_OVER_COMMIT);
			try {
			s.setString(1, getName());
			

			ResultSet r = s.executeQuery();
			while (r.next()){
				
				RoleAuthorization roleAuth = (RoleAuthorization) factory.create(SQLAccessControlPackage.eINSTANCE.getRoleAuthorization());
				
				String isGrantable = r.getString("is_grantable");
				// Only an exact "Y" makes the authorization grantable; null, "N" or any other
				// value gives false.
				if ("Y".equals(isGrantable))
					roleAuth.setGrantable(true);
				else
					roleAuth.setGrantable(false);
					
	
				
				// The grantee is trimmed before lookup, so "u1   " and "u1" resolve to the same
				// identifier.
				String granteeId = r.getString("grantee").trim();
				AuthorizationIdentifier grantee = ((InformixCatalogDatabase)database).getAuthorizationId(granteeId);
				roleAuth.setGrantee(grantee);
				rolesAuth.add(roleAuth);
								
			}
			r.close();
			} finally {
				// The statement is closed even if reading rows throws; the exception is then
				// swallowed below, and rows already added stay in the list.
				s.close();
			}
		}
		catch  (Exception e){
		}
		eSetDeliver(deliver);
	}
	private synchronized void loadReceivedRoleAuthorization(){
		// do we have it?
		if (receivedRoleAuthorizationLoaded) return;
		receivedRoleAuthorizationLoaded = true;
		
		// cache current delivery flag and turn off event notification 
		boolean deliver = eDeliver();
		eSetDeliver(false);

		InformixCatalogUser.loadReceivedRoleAuthorization(getConnection(), super.getReceivedRoleAuthorization(),this);
		
		eSetDeliver(deliver);
	}
	private synchronized void loadReceivedPrivilege(){
		// do we have it?
		if (receivedPrivilegesLoaded) return;
		receivedPrivilegesLoaded = true;
		
		// cache current delivery flag and turn off event notification 
		boolean deliver = eDeliver();
		eSetDeliver(false);

		try {
			Connection connection = getConnection();
			InformixCatalogUser.loadReceivedPrivilege(connection, super.getReceivedPrivilege(),this, "U");
		}
		catch  (Exception e){
			// On failure the partial list is emptied and the flag reset, so the next call retries
			// the load.
			receivedPrivilege.clear();
			receivedPrivilegesLoaded = false;
		}

		eSetDeliver(deliver);
	}
	/**
	 * Only role-grant impacts are collected: one entry per grantee of this role's authorizations.
	 */
	private Collection getImpactedObjects()
	{
		Collection impacts = new ArrayList();
		
		Connection connection = getConnection();
		
		// Role grants
		impacts.addAll(InformixCatalogRole.getImpactedAuthorizationIdentifier(connection,this));
		
		return impacts;
	}
	

	
	// role authorization impact
	protected static Collection getImpactedAuthorizationIdentifier (Connection connection, Role role){
		Collection impacts = new ArrayList();
			
		// For this class, role.getRoleAuthorization() triggers the lazy load; a grantee that
		// appears in two authorizations is added twice.
		for (Iterator iter = role.getRoleAuthorization().iterator(); iter.hasNext();) {
			RoleAuthorization roleAuthorization = (RoleAuthorization)iter.next();
			impacts.add(roleAuthorization.getGrantee());
		}
		return impacts;
	}


	/**
	 * The loader runs on each call and returns early once the list is loaded.
	 */
	public EList getCatalogReceivedPrivileges()
	{
		loadReceivedPrivilege();
		return receivedPrivilege;
	}

	/**
	 * false means the matching list has not been filled since creation or the last refresh().
	 */
	private boolean roleAuthorizationLoaded = false;
	private boolean receivedRoleAuthorizationLoaded = false;
	private boolean receivedPrivilegesLoaded = false;
	
	/**
	 * impacts holds the result of getImpactedObjects while impactsLoaded is true.
	 */
	private boolean impactsLoaded = false;
	private Collection impacts = new ArrayList();
	

}
