/*
 * Property tester for isNotOracleSchema that answers false only for a Schema whose database
 * reports the Oracle vendor. Every other SQLObject, non-SQLObject receiver or property answers
 * true.
 */
package com.ibm.datatools.project.internal.ui.explorer.tester;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

public class OracleSchemaPropertyTester extends PropertyTester {

	private static final String PROPERTY_ORACLE_SCHEMA = "isNotOracleSchema"; //$NON-NLS-1$

	public OracleSchemaPropertyTester() {
		super();
	}

	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		if (receiver instanceof SQLObject && PROPERTY_ORACLE_SCHEMA.equals(property)) {
			if(receiver instanceof Schema){
				Schema sch = (Schema)receiver;
				// A schema without a database, or a database without a vendor, is not
				// treated as an Oracle schema.
				Database db = sch.getDatabase();
				// A schema held in a catalog has no direct database, so the database is reached
				// through the catalog instead.
				if(db == null && sch.getCatalog() != null)
					db = sch.getCatalog().getDatabase();
				// The comparison ignores case, so ORACLE also matches, while a null vendor never
				// does.
				if(db != null && "Oracle".equalsIgnoreCase(db.getVendor())) //$NON-NLS-1$
					return false;
			}
		}
		return true;
	}

}
