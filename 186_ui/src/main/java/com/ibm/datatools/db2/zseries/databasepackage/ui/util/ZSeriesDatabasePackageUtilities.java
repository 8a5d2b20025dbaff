/*
 * Collects the z/OS database packages that are not both valid and operative, reached either
 * through a database's schemas or through EXECUTE privileges received by groups, roles or users.
 * Each node-based method climbs from an explorer virtual node through its parents to the owning
 * Database, gathers that database's schemas or authorization ids of one kind, and passes the list
 * to the matching list-based method. Every list-based method keeps packages in first-seen order
 * and drops repeats with a linear contains check. The class holds no state beyond its single
 * shared instance, so calls need no particular order.
 */
package com.ibm.datatools.db2.zseries.databasepackage.ui.util;

import com.ibm.datatools.core.catalog.ICatalogAuthorizationIdentifier;
import com.ibm.datatools.db2.databasepackage.util.IDatabasePackageUtilities;
import com.ibm.db.models.db2.DB2Package;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabasePackage;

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

/**
 * z/OS implementation of the database package utilities.
 * The collected packages are the ones that are not both valid and operative.
 */
public class ZSeriesDatabasePackageUtilities implements IDatabasePackageUtilities
{

	/**
	 * The shared instance of this class.
	 */
	public static final ZSeriesDatabasePackageUtilities INSTANCE = new ZSeriesDatabasePackageUtilities();

	/**
	 * Private so that callers go through INSTANCE.
	 */
	private ZSeriesDatabasePackageUtilities()
	{
	}
	
	public List<DB2Package> getDatabasePackages(Database database)
	{
		// The result is every package of every schema in the database that is not both valid and
		// operative, in schema order.
		return getSchemaPackages(database.getSchemas());
	}

	/**
	 * An empty group list, or groups with no qualifying grants, give an empty list, never null.
	 */
	public List<DB2Package> getGroupPackages(List<Group> groups)
	{
		List<DB2Package> allPackages = new ArrayList<DB2Package>(10);
		Iterator iter = groups.iterator();
		while(iter.hasNext())
		{
			Group group = (Group)iter.next();
			// Only the catalog form of a group exposes received privileges, so groups of any other
			// type contribute nothing.
			if(group instanceof ICatalogAuthorizationIdentifier)
			{
				ICatalogAuthorizationIdentifier catalogGroup = (ICatalogAuthorizationIdentifier)group;
				List grantedPrivileges = catalogGroup.getCatalogReceivedPrivileges();
				Iterator privilegeIter = grantedPrivileges.iterator();
				while(privilegeIter.hasNext())
				{
					Privilege privilege = (Privilege)privilegeIter.next();
					// Only EXECUTE grants on z/OS packages count: a grant with another action on
					// the same package, or EXECUTE on a non-package object, is passed over.
					if(privilege.getObject() instanceof ZSeriesDatabasePackage &&
							"EXECUTE".equals(privilege.getAction())) //$NON-NLS-1$
					{
						ZSeriesDatabasePackage dbPackage = (ZSeriesDatabasePackage)privilege.getObject();
						//skip packages that are valid and operative, and duplicates
						if(("Y".equals(dbPackage.getValid()) && dbPackage.isOperative()) || allPackages.contains(dbPackage))
						{
							// Reached when getValid() is exactly "Y" and isOperative() is true, or
							// when the package is already listed; a null or any other valid value
							// keeps it, so valid "N" with operative true is collected.
							continue;
						}
						// A package granted to two groups is listed once, at the position where
						// the first group's grant was met.
						allPackages.add(dbPackage);
					}
				}
			}
		}
		
		return allPackages;
	}

	/**
	 * Same filtering as the group method, applied to the privileges received by each role.
	 */
	public List<DB2Package> getRolePackages(List<Role> roles)
	{
		List<DB2Package> allPackages = new ArrayList<DB2Package>(10);
		Iterator iter = roles.iterator();
		while(iter.hasNext())
		{
			Role role = (Role)iter.next();
			if(role instanceof ICatalogAuthorizationIdentifier)
			{
				ICatalogAuthorizationIdentifier catalogRole = (ICatalogAuthorizationIdentifier)role;
				List grantedPrivileges = catalogRole.getCatalogReceivedPrivileges();
				Iterator privilegeIter = grantedPrivileges.iterator();
				while(privilegeIter.hasNext())
				{
					Privilege privilege = (Privilege)privilegeIter.next();
					if(privilege.getObject() instanceof ZSeriesDatabasePackage &&
							"EXECUTE".equals(privilege.getAction())) //$NON-NLS-1$
					{
						ZSeriesDatabasePackage dbPackage = (ZSeriesDatabasePackage)privilege.getObject();
						//skip packages that are valid and operative, and duplicates
						if(("Y".equals(dbPackage.getValid()) && dbPackage.isOperative()) || allPackages.contains(dbPackage))
						{
							continue;
						}
						allPackages.add(dbPackage);
					}
				}
			}
		}
		
		return allPackages;
	}

	/**
	 * Every schema is cast to DB2Schema and every package in it to ZSeriesDatabasePackage without
	 * an instanceof check, unlike the privilege-based methods.
	 */
	public List<DB2Package> getSchemaPackages(List<Schema> schemas)
	{
		List<DB2Package> allPackages = new ArrayList<DB2Package>(50);
		Iterator iter = schemas.iterator();
		while(iter.hasNext())
		{
			DB2Schema schema = (DB2Schema)iter.next();
			List db2Packages = schema.getPackages();
			Iterator packageIter = db2Packages.iterator();
			while(packageIter.hasNext())
			{
				ZSeriesDatabasePackage zSeriesDatabasePackage = (ZSeriesDatabasePackage)packageIter.next();
				//skip packages that are valid and operative, and duplicates
				if((zSeriesDatabasePackage.isOperative() &&
					("Y".equals(zSeriesDatabasePackage.getValid()))) || allPackages.contains(zSeriesDatabasePackage))
					continue;
				
				// Results are ordered by schema, then by the order of packages within each schema.
				allPackages.add(zSeriesDatabasePackage);
			}
		}
		
		return allPackages;
	}

	/**
	 * Same filtering as the group method, applied to the privileges received by each user.
	 */
	public List<DB2Package> getUserPackages(List<User> users)
	{
		List<DB2Package> allPackages = new ArrayList<DB2Package>(10);
		Iterator iter = users.iterator();
		while(iter.hasNext())
		{
			User user = (User)iter.next();
			if(user instanceof ICatalogAuthorizationIdentifier)
			{
				ICatalogAuthorizationIdentifier catalogUser = (ICatalogAuthorizationIdentifier)user;
				List grantedPrivileges = catalogUser.getCatalogReceivedPrivileges();
				Iterator privilegeIter = grantedPrivileges.iterator();
				while(privilegeIter.hasNext())
				{
					Privilege privilege = (Privilege)privilegeIter.next();
					if(privilege.getObject() instanceof ZSeriesDatabasePackage &&
							"EXECUTE".equals(privilege.getAction())) //$NON-NLS-1$
					{
						ZSeriesDatabasePackage dbPackage = (ZSeriesDatabasePackage)privilege.getObject();
				
						//skip packages that are valid and operative, and duplicates
						if(("Y".equals(dbPackage.getValid()) && dbPackage.isOperative())
								|| allPackages.contains(dbPackage))
						{
							continue;
						}
						allPackages.add(dbPackage);
					}
				}
			}
		}
		
		return allPackages;
	}

	/**
	 * @param groupNode
	 * @return
	 */
	public List<DB2Package> getGroupsPackages(GroupNode groupNode)
	{
		ArrayList<Group> allGroups = new ArrayList<Group>(10);
		
		//find the database element to use.
		Object obj = groupNode;
		// Walks up until the first non-virtual parent, e.g. a GroupNode placed under a Database
		// stops at that Database; a null parent also ends the loop.
		while(obj instanceof IVirtualNode)
		{
			obj = ((IVirtualNode)obj).getParent();
		}
		
		//Add all of the authorization ids to the list that are groups
		if(obj instanceof Database)
		{
			Database database = (Database)obj;
			List authIdList = database.getAuthorizationIds();
			Iterator iter = authIdList.iterator();
			while(iter.hasNext())
			{
				// obj is reused here because the Database has already been found.
				obj = iter.next();
				if(obj instanceof Group)
				{
					allGroups.add((Group)obj);
				}
			}
		}
		
		// The node only locates the database: every group of that database is examined, and a
		// chain not ending at a Database yields an empty list.
		return getGroupPackages(allGroups);
	}

	/**
	 * @param roleNode
	 * @return
	 */
	public List<DB2Package> getRolesPackages(RoleNode roleNode)
	{
		ArrayList<Role> allRoles = new ArrayList<Role>(10);
		
		//find the database element to use.
		Object obj = roleNode;
		// Same parent walk as for groups, ending at the first object that is not a virtual node.
		while(obj instanceof IVirtualNode)
		{
			obj = ((IVirtualNode)obj).getParent();
		}
		
		//Add all of the authorization ids to the list that are roles
		if(obj instanceof Database)
		{
			Database database = (Database)obj;
			List authIdList = database.getAuthorizationIds();
			Iterator iter = authIdList.iterator();
			while(iter.hasNext())
			{
				obj = iter.next();
				if(obj instanceof Role)
				{
					allRoles.add((Role)obj);
				}
			}
		}
		
		// All roles of the database are searched, not only those under the node.
		return getRolePackages(allRoles);
	}

	/**
	 * @param schemaNode
	 * @return
	 */
	public List<DB2Package> getSchemasPackages(SchemaNode schemaNode)
	{
		ArrayList<Schema> allSchemas = new ArrayList<Schema>(10);
		
		//find the database element to use.
		Object obj = schemaNode;
		while(obj instanceof IVirtualNode)
		{
			obj = ((IVirtualNode)obj).getParent();
		}
		
		//Add all of the schemas of the database to the list
		if(obj instanceof Database)
		{
			Database database = (Database)obj;
			List schemaList = database.getSchemas();
			// The schemas are copied into a new list so the database's own list is left untouched.
			allSchemas.addAll(schemaList);
		}
		
		return getSchemaPackages(allSchemas);
	}

	/**
	 * @param userNode
	 * @return
	 */
	public List<DB2Package> getUsersPackages(UserNode userNode)
	{
		ArrayList<User> allUsers = new ArrayList<User>(10);
		
		//find the database element to use.
		Object obj = userNode;
		// Same parent walk as for groups; anything but a Database at the top leaves the user list
		// empty.
		while(obj instanceof IVirtualNode)
		{
			obj = ((IVirtualNode)obj).getParent();
		}
		
		//Add all of the authorization ids to the list that are users
		if(obj instanceof Database)
		{
			Database database = (Database)obj;
			List authIdList = database.getAuthorizationIds();
			Iterator iter = authIdList.iterator();
			while(iter.hasNext())
			{
				obj = iter.next();
				if(obj instanceof User)
				{
					allUsers.add((User)obj);
				}
			}
		}
		
		// All users of the database are searched, not only those under the node.
		return getUserPackages(allUsers);
	}

}
