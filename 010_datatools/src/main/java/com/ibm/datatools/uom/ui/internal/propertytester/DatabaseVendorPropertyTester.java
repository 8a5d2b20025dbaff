package com.ibm.datatools.uom.ui.internal.propertytester;

import com.ibm.datatools.uom.internal.util.ObjectListUtility;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * Property "com.ibm.datatools.uom.ui.vendor": whether the database an object belongs to is of the vendor given as
 * the expected value (for example "DB2 UDB" or "DB2 UDB zSeries"), so that a vendor's object list menu items show
 * only on its objects. Written for this build (the vendors' menu contributions of 222_ui and 224_zseries use it).
 */
public class DatabaseVendorPropertyTester extends PropertyTester {

	public static final String VENDOR = "vendor"; //$NON-NLS-1$

	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		if (!VENDOR.equals(property) || expectedValue == null) {
			return false;
		}
		Database db = ObjectListUtility.getDatabaseAncestor(receiver);
		return db != null && expectedValue.toString().equals(db.getVendor());
	}
}
