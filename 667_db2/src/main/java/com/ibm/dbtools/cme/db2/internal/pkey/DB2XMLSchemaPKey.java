/*
 * Identifies an XML schema object by its schema's name and its own; DB2SchemaObjectPKey finds it
 * by name in the schema's getXsrObjects list.
 */
package com.ibm.dbtools.cme.db2.internal.pkey;

import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2XMLSchema;

import java.util.Collection;

/**
 * Key of an XML schema, named within its schema.
 */
public class DB2XMLSchemaPKey extends DB2SchemaObjectPKey {

	public DB2XMLSchemaPKey(String schemaName, String name) {
		super(schemaName, name, DB2ModelPackage.eINSTANCE.getDB2XMLSchema());
	}

	public static DB2XMLSchemaPKey factory(DB2XMLSchema object) {
		// Null when the object or its schema is null, so an object outside a schema gets no key.
		return object != null && object.getSchema() != null ? new DB2XMLSchemaPKey(object.getSchema().getName(), object.getName()) : null;
	}

	@Override
	protected Collection<?> getObjects(DB2Schema schema) {
		return schema.getXsrObjects();
	}

	@Override
	protected String getObjectType() {
		return "XSR"; //$NON-NLS-1$
	}
}
