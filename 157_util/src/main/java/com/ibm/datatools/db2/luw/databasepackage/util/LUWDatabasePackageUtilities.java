/*
 * Gathers DB2 LUW packages that are not both valid ("Y") and operative. They come either from
 * every schema of a database or from the EXECUTE privileges that groups, roles or users have
 * received. The node-based methods climb from an explorer virtual node to the owning Database,
 * pick out its schemas or matching authorization ids, and hand them to the list-based methods,
 * which do the filtering. Each result holds a package at most once, in first-seen order. The
 * shared INSTANCE holds no state, so calls need no particular order.
 */
package com.ibm.datatools.db2.luw.databasepackage.util;

import com.ibm.datatools.core.catalog.ICatalogAuthorizationIdentifier;
import com.ibm.datatools.db2.databasepackage.util.IDatabasePackageUtilities;
import com.ibm.db.models.db2.DB2Package;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.luw.LUWDatabasePackage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.GroupNode;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.RoleNode;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.SchemaNode;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.UserNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Group;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Role;
import org.eclipse.datatools.modelbase.sql.accesscontrol.User;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

public class LUWDatabasePackageUtilities implements IDatabasePackageUtilities {

	/**
	 * Stateless shared instance; every method builds and returns a fresh list per call.
	 */
	public static final LUWDatabasePackageUtilities INSTANCE= new LUWDatabasePackageUtilities();	
	

	/**
	 * Passes all schemas of db to getSchemaPackages, so only packages that are invalid or
	 * inoperative come back; a schema that is not a DB2Schema makes the cast there throw.
	 */
	public List<DB2Package> getDatabasePackages(Database db){
		List<Schema> schemas = db.getSchemas();
		List<DB2Package> pkgs = getSchemaPackages(schemas);
		return pkgs;
	}

	/**
	 * Only groups that also implement ICatalogAuthorizationIdentifier are examined; others are
	 * passed over silently. A received privilege counts only when its object is an
	 * LUWDatabasePackage and its action equals "EXECUTE" exactly.
	 */
	public List<DB2Package> getGroupPackages(List<Group> groups){
		List<DB2Package> allPackages =  new ArrayList<DB2Package>(10);
		Iterator iter = groups.iterator();
		while(iter.hasNext()){
			Group group = (Group)iter.next();
			if(group instanceof ICatalogAuthorizationIdentifier){
				List grantedPrivileges  = ((ICatalogAuthorizationIdentifier)group).getCatalogReceivedPrivileges();
				Iterator iter2 = grantedPrivileges.iterator();
				while(iter2.hasNext()){
					Privilege nextPrivilege = (Privilege)iter2.next();
					if(nextPrivilege.getObject() instanceof LUWDatabasePackage && "EXECUTE".equals(nextPrivilege.getAction())){
						LUWDatabasePackage db2pack = (LUWDatabasePackage)nextPrivilege.getObject();
						// Skips a package when valid is "Y" and it is operative, or when an
						// earlier privilege already added it. For example, a package with valid
						// "N" granted to two groups is added once. A null valid value is not "Y",
						// so such a package is kept.
						if((   ("Y".equals(db2pack.getValid()) && db2pack.isOperative() )
							   || allPackages.contains(db2pack)))
							continue;
						allPackages.add(db2pack);
					}
				}
			}
		}
	    return allPackages;
	}

	/**
	 * Same walk and keep rule as getGroupPackages, applied to the privileges received by roles.
	 */
	public List<DB2Package> getRolePackages(List<Role> roles){
		
		List<DB2Package> allPackages =  new ArrayList<DB2Package>(10);
		
		Iterator iter = roles.iterator();
		while(iter.hasNext()){
			Role role = (Role)iter.next();
			if(role instanceof ICatalogAuthorizationIdentifier){
				List grantedPrivileges  = ((ICatalogAuthorizationIdentifier)role).getCatalogReceivedPrivileges();
				Iterator iter2 = grantedPrivileges.iterator();
				while(iter2.hasNext()){
					Privilege nextPrivilege = (Privilege)iter2.next();
					if(nextPrivilege.getObject() instanceof LUWDatabasePackage && "EXECUTE".equals(nextPrivilege.getAction())){
						LUWDatabasePackage db2pack = (LUWDatabasePackage)nextPrivilege.getObject();
						if((   ("Y".equals(db2pack.getValid()) && db2pack.isOperative() )
							   || allPackages.contains(db2pack)))
							continue;
						allPackages.add(db2pack);
					}
				}
			}
		}
	    return allPackages;
	}

	/**
	 * Every element must be a DB2Schema and every package in it an LUWDatabasePackage, or the
	 * casts throw ClassCastException. Unlike the privilege-based methods, no grant is needed: each
	 * package of each schema is tested.
	 */
	public List<DB2Package> getSchemaPackages(List<Schema> schemas){

		List<DB2Package> allPackages =  new ArrayList<DB2Package>(50);

		Iterator iter = schemas.iterator();
		while(iter.hasNext()){
			DB2Schema schema = (DB2Schema)iter.next();
						
			List db2Packages = schema.getPackages();				    
			Iterator iter2 = db2Packages.iterator();				
			while(iter2.hasNext()){
				LUWDatabasePackage db2pack = (LUWDatabasePackage)iter2.next();
				// Same keep rule as the privilege paths with the two tests swapped; duplicates are
				// detected through List.contains, so by equals, at linear cost per package.
				if(  ( (db2pack.isOperative() && "Y".equals(db2pack.getValid())) || allPackages.contains(db2pack) ) )
					continue;
				allPackages.add(db2pack);			
			}
		}
		return allPackages;
	}

	/**
	 * Same walk and keep rule as getGroupPackages, applied to the privileges received by users.
	 */
	public List<DB2Package> getUserPackages(List<User> users){
		List<DB2Package> allPackages =  new ArrayList<DB2Package>(10);
		Iterator iter = users.iterator();
		while(iter.hasNext()){
			User user = (User)iter.next();
			if(user instanceof ICatalogAuthorizationIdentifier){
				List grantedPrivileges  = ((ICatalogAuthorizationIdentifier)user).getCatalogReceivedPrivileges();
				Iterator iter2 = grantedPrivileges.iterator();
				while(iter2.hasNext()){
					Privilege nextPrivilege = (Privilege)iter2.next();
					if(nextPrivilege.getObject() instanceof LUWDatabasePackage && "EXECUTE".equals(nextPrivilege.getAction())){
						LUWDatabasePackage db2pack = (LUWDatabasePackage)nextPrivilege.getObject();
						if(   (   ("Y".equals(db2pack.getValid()) && db2pack.isOperative() )
								  || allPackages.contains(db2pack)) )
							continue;
						allPackages.add(db2pack);
					}
				}
			}
		}
		return allPackages;
	}


	/**
	 * When the climb ends at something other than a Database, an empty list goes to
	 * getGroupPackages, so the result is an empty list rather than null.
	 */
	public List<DB2Package> getGroupsPackages(GroupNode groupNode){
		List<Group> allGroups =  new ArrayList<Group>(10);

		Object resultingContainer = groupNode;
		//iterate up the logical model tree until a container is found
		while (resultingContainer instanceof IVirtualNode){
			// Stops at the first ancestor that is not a virtual node; a null parent also ends the
			// loop and falls into the empty case.
			resultingContainer =  ((IVirtualNode)resultingContainer).getParent();
		}
		if(resultingContainer instanceof Database){
			Database db = (Database)resultingContainer;
			List authIdList = db.getAuthorizationIds();
			Iterator iter = authIdList.iterator();
			while(iter.hasNext()){
				Object o  = iter.next();
				// Authorization ids of other kinds, such as users or roles, are dropped here.
				if(o instanceof Group)
					allGroups.add((Group)o);
			}
		}
		List<DB2Package> returnList = getGroupPackages(allGroups);
		return returnList;
	}

	/**
	 * Mirrors getGroupsPackages, keeping only Role authorization ids and delegating to
	 * getRolePackages.
	 */
	public List<DB2Package> getRolesPackages(RoleNode roleNode){
		List<Role> allRoles =  new ArrayList<Role>(10);

		Object resultingContainer = roleNode;
		//iterate up the logical model tree until a container is found
		while (resultingContainer instanceof IVirtualNode){
			resultingContainer =  ((IVirtualNode)resultingContainer).getParent();
		}
		if(resultingContainer instanceof Database){
			Database db = (Database)resultingContainer;
			List authIdList = db.getAuthorizationIds();
			Iterator iter = authIdList.iterator();
			while(iter.hasNext()){
				Object o  = iter.next();
				if(o instanceof Role)
					allRoles.add((Role)o);
			}
		}
		List<DB2Package> returnList = getRolePackages(allRoles);
		return returnList;
	}

	/**
	 * All schemas of the database are copied in without filtering, so the cast requirements of
	 * getSchemaPackages apply to each of them.
	 */
	public List<DB2Package> getSchemasPackages(SchemaNode schemaNode){
		List<Schema> allSchemas =  new ArrayList<Schema>(10);

		Object resultingContainer = schemaNode;
		//iterate up the logical model tree until a container is found
		while (resultingContainer instanceof IVirtualNode){
			resultingContainer =  ((IVirtualNode)resultingContainer).getParent();
		}
		if(resultingContainer instanceof Database){
			Database db = (Database)resultingContainer;
			List schemaList = db.getSchemas();
			allSchemas.addAll(schemaList);
		}
		List<DB2Package> returnList = getSchemaPackages(allSchemas);
		return returnList;
	}

	/**
	 * Mirrors getGroupsPackages, keeping only User authorization ids and delegating to
	 * getUserPackages; outside a Database the result is empty.
	 */
	public List<DB2Package> getUsersPackages(UserNode userNode){
		List<User> allUsers =  new ArrayList<User>(10);

		Object resultingContainer = userNode;
		//iterate up the logical model tree until a container is found
		while (resultingContainer instanceof IVirtualNode){
			resultingContainer =  ((IVirtualNode)resultingContainer).getParent();
		}
		if(resultingContainer instanceof Database){
			Database db = (Database)resultingContainer;
			List authIdList = db.getAuthorizationIds();
			Iterator iter = authIdList.iterator();
			while(iter.hasNext()){
				Object o  = iter.next();
				if(o instanceof User)
					allUsers.add((User)o);
			}
		}
		List<DB2Package> returnList = getUserPackages(allUsers);
		return returnList;
	}
}
