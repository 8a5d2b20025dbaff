package com.ibm.datatools.db2.databasepackage.util;

import com.ibm.db.models.db2.DB2Package;

import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.GroupNode;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.RoleNode;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.SchemaNode;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.UserNode;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Group;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Role;
import org.eclipse.datatools.modelbase.sql.accesscontrol.User;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

/**
 * Finds the packages of a DB2 database that the find-invalid-packages and rebind wizards list:
 * those of a database, of schemas, or executable by groups, roles or users, each either from the
 * selected objects or from the explorer folder that holds them. One implementation a platform
 * (LUW, z/OS).
 */
public interface IDatabasePackageUtilities {

	List<DB2Package> getDatabasePackages(Database database);

	List<DB2Package> getSchemaPackages(List<Schema> schemas);

	List<DB2Package> getGroupPackages(List<Group> groups);

	List<DB2Package> getRolePackages(List<Role> roles);

	List<DB2Package> getUserPackages(List<User> users);

	List<DB2Package> getSchemasPackages(SchemaNode schemaNode);

	List<DB2Package> getGroupsPackages(GroupNode groupNode);

	List<DB2Package> getRolesPackages(RoleNode roleNode);

	List<DB2Package> getUsersPackages(UserNode userNode);
}
