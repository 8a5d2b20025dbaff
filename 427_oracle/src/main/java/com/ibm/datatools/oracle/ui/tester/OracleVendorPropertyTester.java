package com.ibm.datatools.oracle.ui.tester;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * A property tester that compares the database vendor of the selected
 * virtual node or SQL object with the expected value.
 */
public class OracleVendorPropertyTester extends PropertyTester {
	/**
	 * Tests whether the given object has the provided property with the
	 * expected value.
	 * 
	 * @param receiver
	 *            the object being tested
	 * @param property
	 *            the name of the property being tested
	 * @param args
	 *            arguments needed for the test
	 * @param expectedValue
	 *            the value to be used in the comparison; must be of a "basic"
	 *            type
	 */
	public boolean test(Object receiver, String property, Object[] args,
			Object expectedValue) {
		// A virtual node takes its vendor from the parent connection's database definition, and
		// other SQL objects take it from their database. Unlike the Oracle testers, both
		// comparisons here are case-sensitive and use the expected value exactly as given.
		if (receiver instanceof IVirtualNode && property.equals("vendor")) {
			String actualValue = getDatabaseVendor((IVirtualNode) receiver);
			// An undetermined vendor is the empty string, so it matches only an empty expected
			// value.
			if (actualValue.equals(expectedValue))
				return true;
		} else if (receiver instanceof SQLObject && property.equals("vendor")) {
			Database db = SQLObjectUtilities
					.getDatabase((SQLObject) receiver);
			// An object that resolves to no database never matches.
			if (db != null) {
				String actualValue = db.getVendor();
				if (actualValue.equals(expectedValue))
					return true;
			}
		}
		return false;
	}

	/**
	 * Returns the product name of the database definition of the node's
	 * parent connection.
	 * 
	 * @param object
	 *            the virtual node being tested
	 * @return the database product, or an empty string if it cannot be
	 *         determined
	 */
	private String getDatabaseVendor(IVirtualNode object) {
		// This stays empty when the node has no parent connection or the lookup throws
		// UnsupportedOperationException.
		String vendor = "";
		try {

			ConnectionInfo connectionInfo = object.getParentConnection();
			if (connectionInfo != null) {
				DatabaseDefinition dbDef = connectionInfo
						.getDatabaseDefinition();
				vendor = dbDef.getProduct();
			}
		} catch (UnsupportedOperationException e) {
			// no parent connection available; keep the empty vendor
		}
		return vendor;
	}
}
