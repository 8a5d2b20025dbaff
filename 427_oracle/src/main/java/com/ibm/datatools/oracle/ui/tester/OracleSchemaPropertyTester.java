package com.ibm.datatools.oracle.ui.tester;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

/**
 *
 * A property tester that checks whether the receiver is a schema
 * belonging to a database whose vendor is Oracle
 */
public class OracleSchemaPropertyTester extends PropertyTester {

	private static final String PROPERTY_ORACLE_SCHEMA = "isOracleSchema";

	public boolean test(Object receiver, String property, Object[] args,
			Object expectedValue) {
		if (receiver instanceof SQLObject
				&& PROPERTY_ORACLE_SCHEMA.equals(property)) {
			// Only a Schema receiver is checked. The vendor comes from its owning database, and
			// the match ignores case.
			if (receiver instanceof Schema) {
				Schema sch = (Schema) receiver;
				// The schema must belong to a database, directly or through its catalog. A detached
				// schema, or a database without a vendor, is not treated as an Oracle schema.
				Database db = sch.getDatabase();
				if (db == null && sch.getCatalog() != null) {
					db = sch.getCatalog().getDatabase();
				}
				if (db != null && "Oracle".equalsIgnoreCase(db.getVendor())) {
					return true;
				} else {
					return false;
				}
			}
		}
		return false;
	}

}
