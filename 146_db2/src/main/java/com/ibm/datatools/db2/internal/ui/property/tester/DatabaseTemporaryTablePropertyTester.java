/*
 * Answers the supportsTemporaryTable property test for an SQL object by finding its database and
 * checking the vendor and version. The first vendor name needs a version of 9.7 or higher, and the
 * second is accepted at any version.
 */
package com.ibm.datatools.db2.internal.ui.property.tester;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.internal.core.util.ModelHelper;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/*
 * Check if Temporary table is supported for the database of a given SQL object
 */
public class DatabaseTemporaryTablePropertyTester extends PropertyTester {

	private final static String PROPERTY_SUPPORTS_TEMPORARY_TABLE = "supportsTemporaryTable"; //$NON-NLS-1$

	public static String DB2LUW = "DB2 UDB"; //$NON-NLS-1$
	public static String DB2_ZSeries = "DB2 UDB zSeries"; //$NON-NLS-1$
	
	/**
	 * Any other receiver type or property name returns false, and a null database throws instead.
	 * Example: a parsed version of 9.5 falls below 9.7, so the method returns false.
	 */
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {

		if (receiver instanceof SQLObject) {
			if (PROPERTY_SUPPORTS_TEMPORARY_TABLE.equals(property)) {
				Database db = SQLObjectUtilities.getDatabase((SQLObject)receiver);
				if (db != null) {
					String vendor = db.getVendor();
					String version = db.getVersion();
					if(DB2LUW.equals(vendor)) {
						float versionValue = ModelHelper.getVersionAsFloat(version);
						if(versionValue >= 9.7F)
							return true;
					} else if(DB2_ZSeries.equals(vendor)) {
						return true;
					}
				} else {
					throw new IllegalArgumentException("Invalid null database"); //$NON-NLS-1$
				}
			}
		}
		return false;
	}
}
