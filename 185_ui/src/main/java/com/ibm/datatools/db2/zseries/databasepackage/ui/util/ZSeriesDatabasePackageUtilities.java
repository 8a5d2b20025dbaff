/*
 * Collects the DB2 for z/OS packages that need attention, meaning every package whose valid flag
 * is not "Y" or that is not operative, from a database, its schemas, or the EXECUTE privileges
 * received by users, groups and roles. The node-based methods climb from an explorer folder node
 * to its owning Database, gather the matching authorization IDs or schemas, and hand them to the
 * list-based methods, which do the filtering. Every result is a new list that holds each package
 * once, in the order the packages are first met. The class keeps no state and is reached through
 * its single shared instance.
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

public class ZSeriesDatabasePackageUtilities implements IDatabasePackageUtilities {

	/**
	 * The private constructor keeps this the only instance, and with no fields it needs no setup
	 * before use.
	 */
	public static final ZSeriesDatabasePackageUtilities INSTANCE = new ZSeriesDatabasePackageUtilities();

	private ZSeriesDatabasePackageUtilities() {
	}

	/**
	 * Applies the same filtering as for an explicit schema list to all schemas of the database.
	 */
	public List<DB2Package> getDatabasePackages(Database database) {
		return getSchemaPackages(database.getSchemas());
	}

	/**
	 * Only groups that also implement the catalog authorization interface contribute; others are
	 * passed over silently. A package is taken from a received EXECUTE privilege and then dropped
	 * if it is both valid and operative: valid "N" with operative true is kept, valid "Y" with
	 * operative false is kept, valid "Y" with operative true is skipped, and a null valid flag
	 * counts as not "Y".
	 */
	public List<DB2Package> getGroupPackages(List<Group> groups) {
		List<DB2Package> allPackages = new ArrayList<DB2Package>(10);
		Iterator iter = groups.iterator();
		while (iter.hasNext()) {
			Group group = (Group) iter.next();
			if (group instanceof ICatalogAuthorizationIdentifier) {
				List grantedPrivileges = ((ICatalogAuthorizationIdentifier) group).getCatalogReceivedPrivileges();
				Iterator iter2 = grantedPrivileges.iterator();
				while (iter2.hasNext()) {
					Privilege privilege = (Privilege) iter2.next();
					if (privilege.getObject() instanceof ZSeriesDatabasePackage
							&& "EXECUTE".equals(privilege.getAction())) {
						ZSeriesDatabasePackage dbPackage = (ZSeriesDatabasePackage) privilege.getObject();
						// The contains check is a linear equals-based scan, so a package granted
						// to several groups, or granted twice to one, appears once.
						if (("Y".equals(dbPackage.getValid()) && dbPackage.isOperative())
								|| allPackages.contains(dbPackage))
							continue;
						allPackages.add(dbPackage);
					}
				}
			}
		}
		return allPackages;
	}

	/**
	 * Mirrors the group variant for roles; keep the two in step when changing the filter rule.
	 */
	public List<DB2Package> getRolePackages(List<Role> roles) {
		List<DB2Package> allPackages = new ArrayList<DB2Package>(10);
		Iterator iter = roles.iterator();
		while (iter.hasNext()) {
			Role role = (Role) iter.next();
			if (role instanceof ICatalogAuthorizationIdentifier) {
				List grantedPrivileges = ((ICatalogAuthorizationIdentifier) role).getCatalogReceivedPrivileges();
				Iterator iter2 = grantedPrivileges.iterator();
				while (iter2.hasNext()) {
					Privilege privilege = (Privilege) iter2.next();
					if (privilege.getObject() instanceof ZSeriesDatabasePackage
							&& "EXECUTE".equals(privilege.getAction())) {
						ZSeriesDatabasePackage dbPackage = (ZSeriesDatabasePackage) privilege.getObject();
						if (("Y".equals(dbPackage.getValid()) && dbPackage.isOperative())
								|| allPackages.contains(dbPackage))
							continue;
						allPackages.add(dbPackage);
					}
				}
			}
		}
		return allPackages;
	}

	/**
	 * Each schema must be a DB2Schema and each of its packages a ZSeriesDatabasePackage, or the
	 * casts throw ClassCastException. Unlike the identifier variants there is no privilege step:
	 * every package owned by the schemas is tested.
	 */
	public List<DB2Package> getSchemaPackages(List<Schema> schemas) {
		List<DB2Package> allPackages = new ArrayList<DB2Package>(50);
		Iterator iter = schemas.iterator();
		while (iter.hasNext()) {
			DB2Schema schema = (DB2Schema) iter.next();
			List db2Packages = schema.getPackages();
			Iterator iter2 = db2Packages.iterator();
			while (iter2.hasNext()) {
				ZSeriesDatabasePackage zSeriesDatabasePackage = (ZSeriesDatabasePackage) iter2.next();
				// The operands are in the opposite order to the identifier methods, but the rule
				// is the same: skip packages that are operative with valid "Y", and skip repeats.
				if ((zSeriesDatabasePackage.isOperative() && "Y".equals(zSeriesDatabasePackage.getValid()))
						|| allPackages.contains(zSeriesDatabasePackage))
					continue;
				allPackages.add(zSeriesDatabasePackage);
			}
		}
		return allPackages;
	}

	/**
	 * Mirrors the group variant for users.
	 */
	public List<DB2Package> getUserPackages(List<User> users) {
		List<DB2Package> allPackages = new ArrayList<DB2Package>(10);
		Iterator iter = users.iterator();
		while (iter.hasNext()) {
			User user = (User) iter.next();
			if (user instanceof ICatalogAuthorizationIdentifier) {
				List grantedPrivileges = ((ICatalogAuthorizationIdentifier) user).getCatalogReceivedPrivileges();
				Iterator iter2 = grantedPrivileges.iterator();
				while (iter2.hasNext()) {
					Privilege privilege = (Privilege) iter2.next();
					if (privilege.getObject() instanceof ZSeriesDatabasePackage
							&& "EXECUTE".equals(privilege.getAction())) {
						ZSeriesDatabasePackage dbPackage = (ZSeriesDatabasePackage) privilege.getObject();
						if (("Y".equals(dbPackage.getValid()) && dbPackage.isOperative())
								|| allPackages.contains(dbPackage))
							continue;
						allPackages.add(dbPackage);
					}
				}
			}
		}
		return allPackages;
	}

	/**
	 * Returns an empty list when the walk from the node ends at anything other than a Database,
	 * including null from a node with no parent.
	 */
	public List<DB2Package> getGroupsPackages(GroupNode groupNode) {
		ArrayList<Group> allGroups = new ArrayList<Group>(10);
		Object obj = groupNode;
		/*
		 * Navigate through the parent nodes until the root folder node
		 * corresponding to the database object is reached.
		 */
		while (obj instanceof IVirtualNode) {
			IVirtualNode parent = (IVirtualNode) obj;
			obj = parent.getParent();
		}
		if (obj instanceof Database) {
			Database database = (Database) obj;
			List authIdList = database.getAuthorizationIds();
			Iterator iter = authIdList.iterator();
			while (iter.hasNext()) {
				Object object = iter.next();
				// Authorization IDs of other kinds, such as users and roles, are filtered out here
				// so only groups reach getGroupPackages.
				if (object instanceof Group) {
					allGroups.add((Group) object);
				}
			}
		}
		return getGroupPackages(allGroups);
	}

	public List<DB2Package> getRolesPackages(RoleNode roleNode) {
		ArrayList<Role> allRoles = new ArrayList<Role>(10);
		Object obj = roleNode;
		/*
		 * Navigate through the parent nodes until the root folder node
		 * corresponding to the database object is reached.
		 */
		while (obj instanceof IVirtualNode) {
			IVirtualNode parent = (IVirtualNode) obj;
			obj = parent.getParent();
		}
		if (obj instanceof Database) {
			Database database = (Database) obj;
			List authIdList = database.getAuthorizationIds();
			Iterator iter = authIdList.iterator();
			while (iter.hasNext()) {
				Object object = iter.next();
				if (object instanceof Role) {
					allRoles.add((Role) object);
				}
			}
		}
		return getRolePackages(allRoles);
	}

	public List<DB2Package> getSchemasPackages(SchemaNode schemaNode) {
		ArrayList<Schema> allSchemas = new ArrayList<Schema>(10);
		Object obj = schemaNode;
		/*
		 * Navigate through the parent nodes until the root folder node
		 * corresponding to the database object is reached.
		 */
		while (obj instanceof IVirtualNode) {
			IVirtualNode parent = (IVirtualNode) obj;
			obj = parent.getParent();
		}
		if (obj instanceof Database) {
			Database database = (Database) obj;
			List schemaList = database.getSchemas();
			// All schemas are passed with no type filter; getSchemaPackages then casts each one to
			// DB2Schema.
			allSchemas.addAll(schemaList);
		}
		return getSchemaPackages(allSchemas);
	}

	public List<DB2Package> getUsersPackages(UserNode userNode) {
		ArrayList<User> allUsers = new ArrayList<User>(10);
		Object obj = userNode;
		/*
		 * Navigate through the parent nodes until the root folder node
		 * corresponding to the database object is reached.
		 */
		while (obj instanceof IVirtualNode) {
			IVirtualNode parent = (IVirtualNode) obj;
			obj = parent.getParent();
		}
		if (obj instanceof Database) {
			Database database = (Database) obj;
			List authIdList = database.getAuthorizationIds();
			Iterator iter = authIdList.iterator();
			while (iter.hasNext()) {
				Object object = iter.next();
				// Only User instances are kept, so groups and roles among the authorization IDs do
				// not reach getUserPackages.
				if (object instanceof User) {
					allUsers.add((User) object);
				}
			}
		}
		return getUserPackages(allUsers);
	}
}
