package com.ibm.datatools.db2.databasepackage.ui.util;

import com.ibm.db.models.db2.DB2Package;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Group;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Role;
import org.eclipse.datatools.modelbase.sql.accesscontrol.User;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Provides util methods for Db2 packages UI
 * 
 * 
 */

public class Db2PackageUtil {
	
	/**
	 * Gets the database of the first selected element, walking up through
	 * virtual nodes to the nearest model object.
	 * 
	 * @param selection
	 *            the current selection
	 * @return the database, or null if none can be determined
	 */
	public static Database getSelectionDatabase(IStructuredSelection selection) {
		// A null or empty selection yields no database rather than an exception.
		if (selection == null || selection.isEmpty() || selection.size() == 0) {
			return null;
		}
		SQLObject selSchemaObj = null;
		Object obj = selection.getFirstElement();
		// Virtual folder nodes in the explorer are not model objects, so climb their parents until
		// a real object or null is reached.
		while (obj instanceof IVirtualNode) {
			obj = ((IVirtualNode) obj).getParent();
		}
		// Any other SQLObject type, or a non-SQLObject, leaves the result null.
		if (obj instanceof SQLObject) {
			if (obj instanceof Database) {
				selSchemaObj = (SQLObject) obj;
			} else if (obj instanceof Schema) {
				selSchemaObj = ((Schema) obj).getDatabase();
			} else if (obj instanceof User) {
				selSchemaObj = ((User) obj).getDatabase();
			} else if (obj instanceof Group) {
				selSchemaObj = ((Group) obj).getDatabase();
			} else if (obj instanceof Role) {
				selSchemaObj = ((Role) obj).getDatabase();
			} else if (obj instanceof DB2Package) {
				// A package reaches its database only through its schema; a package with no schema
				// gives null.
				selSchemaObj = ((DB2Package) obj).getSchema();
				if (selSchemaObj != null) {
					selSchemaObj = ((Schema) selSchemaObj).getDatabase();
				}
			}
		}
		// Every branch stores either null or a Database, so this cast never fails.
		return (Database) selSchemaObj;
	}
		
	/**
	 * Get the database definition for the given database.
	 * 
	 * @param curDB
	 *            Database
	 * 
	 * @return DatabaseDefinition
	 */
	public static DatabaseDefinition getDBDef(Database curDB) {
		// if the passed in database is null, return a null database definition object
		if (curDB == null) {
			// Callers must handle a null definition when no database was found for the selection.
			return null;
		}
		// The definition is looked up in the shared registry of the core plugin for this
		// database's vendor and version.
		return RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(curDB);
	}
}
