package com.ibm.datatools.oracle.ui.tester;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 *
 * A property tester that checks whether the receiver is a database
 * whose vendor is Oracle
 */
public class OracleDatabasePropertyTester extends PropertyTester {

	private static final String PROPERTY_ORACLE_DATABASE = "isOracleDatabase";

	public boolean test(Object receiver, String property, Object[] args,
			Object expectedValue) {
		if (receiver instanceof SQLObject
				&& PROPERTY_ORACLE_DATABASE.equals(property)) {

			// Only a Database receiver can match; any other SQLObject, even with the right
			// property name, falls through to false.
			if (receiver instanceof Database) {
				Database db = (Database) receiver;
				// The vendor match ignores case, so "ORACLE" and "oracle" both pass. A null vendor
				// returns false.
				if ("Oracle".equalsIgnoreCase(db.getVendor())) {
					return true;
				} else {
					return false;
				}

			}

		}
		return false;
	}

}
