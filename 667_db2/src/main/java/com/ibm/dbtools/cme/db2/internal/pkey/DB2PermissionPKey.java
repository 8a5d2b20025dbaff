/*
 * Identifies a row permission by a schema name and its own; DB2SchemaObjectPKey finds it by name
 * in the schema's permission list.
 */
package com.ibm.dbtools.cme.db2.internal.pkey;

import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2Permission;

import java.util.Collection;

/**
 * Key of a row permission, named within its schema.
 */
public class DB2PermissionPKey extends DB2SchemaObjectPKey {

	public DB2PermissionPKey(String schemaName, String name) {
		super(schemaName, name, DB2ModelPackage.eINSTANCE.getDB2Permission());
	}

	public static DB2PermissionPKey factory(DB2Permission object) {
		if (object == null) {
			return null;
		}
		// a permission without a schema is in that of its table
		org.eclipse.datatools.modelbase.sql.tables.Table table = object.getSubjectTable() != null ? object.getSubjectTable()
				: object.getSubjectMQT();
		// The permission's own schema wins; else the schema of its subject table, or of its
		// subject MQT when there is no table; with neither, the name stays null.
		String schemaName = object.getSchema() != null ? object.getSchema().getName()
				: table != null && table.getSchema() != null ? table.getSchema().getName() : null;
		// Unlike most factories here, a key is made even when no schema name was found.
		return new DB2PermissionPKey(schemaName, object.getName());
	}

	@Override
	protected Collection<?> getObjects(DB2Schema schema) {
		return schema.getPermissions();
	}

	@Override
	protected String getObjectType() {
		return "PERM"; //$NON-NLS-1$
	}
}
