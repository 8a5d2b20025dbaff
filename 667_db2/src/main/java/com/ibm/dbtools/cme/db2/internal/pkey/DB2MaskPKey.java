package com.ibm.dbtools.cme.db2.internal.pkey;

import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2Mask;

import java.util.Collection;

/**
 * Key of a column mask, named within its schema.
 */
public class DB2MaskPKey extends DB2SchemaObjectPKey {

	public DB2MaskPKey(String schemaName, String name) {
		super(schemaName, name, DB2ModelPackage.eINSTANCE.getDB2Mask());
	}

	public static DB2MaskPKey factory(DB2Mask object) {
		if (object == null) {
			return null;
		}
		// a mask without a schema is in that of the table of its column
		String schemaName = object.getSchema() != null ? object.getSchema().getName()
				: object.getSubjectColumn() != null && object.getSubjectColumn().getTable() != null
						&& object.getSubjectColumn().getTable().getSchema() != null
						? object.getSubjectColumn().getTable().getSchema().getName() : null;
		return new DB2MaskPKey(schemaName, object.getName());
	}

	@Override
	protected Collection<?> getObjects(DB2Schema schema) {
		return schema.getMasks();
	}

	@Override
	protected String getObjectType() {
		return "MASK"; //$NON-NLS-1$
	}
}
