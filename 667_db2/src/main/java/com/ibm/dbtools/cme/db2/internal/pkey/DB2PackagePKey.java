/*
 * Identifies a package by its schema's name and its own; DB2SchemaObjectPKey finds it by name in
 * the schema's package list and keeps it only when it is a DB2Package.
 */
package com.ibm.dbtools.cme.db2.internal.pkey;

import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2Package;

import java.util.Collection;

/**
 * Key of a package, named within its schema.
 */
public class DB2PackagePKey extends DB2SchemaObjectPKey {

	public DB2PackagePKey(String schemaName, String name) {
		super(schemaName, name, DB2ModelPackage.eINSTANCE.getDB2Package());
	}

	public static DB2PackagePKey factory(DB2Package object) {
		// Null when the package or its schema is null.
		return object != null && object.getSchema() != null ? new DB2PackagePKey(object.getSchema().getName(), object.getName()) : null;
	}

	@Override
	protected Collection<?> getObjects(DB2Schema schema) {
		return schema.getPackages();
	}

	@Override
	protected String getObjectType() {
		return "PKG"; //$NON-NLS-1$
	}
}
