package com.ibm.dbtools.cme.db2.internal.pkey;

import com.ibm.db.models.db2.DB2Schema;
import com.ibm.dbtools.sql.internal.pkey.NamedSQLPkey;
import com.ibm.dbtools.sql.internal.pkey.SQLSchemaPKey;

import java.util.Collection;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * Key of an object that a DB2 schema lists by name (packages, masks, permissions, XML schemas).
 */
abstract class DB2SchemaObjectPKey extends NamedSQLPkey {

	protected DB2SchemaObjectPKey(String schemaName, String name, EClass eclass) {
		super(SQLSchemaPKey.factory(schemaName), name, eclass);
	}

	/** @return the schema's list of the objects of this key's kind */
	protected abstract Collection<?> getObjects(DB2Schema schema);

	@Override
	public EObject find(Database database) {
		Schema schema = getSchema(database);
		EObject found = schema instanceof DB2Schema ? findByNameHelper(getObjects((DB2Schema) schema), getName()) : null;
		return getType().isInstance(found) ? found : null;
	}
}
