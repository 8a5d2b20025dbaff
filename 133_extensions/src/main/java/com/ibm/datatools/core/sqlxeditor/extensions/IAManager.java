/*
 * Holds localized labels for the connection, execution and validation settings as public static
 * strings. The static initializer fills them from the messages properties file in this package
 * when the class is first loaded. Each field takes the value of the property whose key matches the
 * field name exactly.
 */
package com.ibm.datatools.core.sqlxeditor.extensions;

import org.eclipse.osgi.util.NLS;

public class IAManager extends NLS {

	/**
	 * NLS looks for messages.properties and locale variants, such as messages_fr.properties, under
	 * this base name.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.core.sqlxeditor.extensions.messages"; //$NON-NLS-1$

	public static String Connection_Tab;
	public static String Host_name;
	public static String Port_number;
	public static String User_ID;
	public static String Database_name;
	public static String Database_vendor;
	public static String Database_version;
	public static String Select;
	public static String No_Connection;

	public static String Execution_Tab;
	public static String On_success;
	public static String Commit;
	public static String Auto_Commit;
	public static String Rollback;
	public static String On_error;
	public static String Continue;
	public static String Stop;
	public static String Stop_and_Rollback;

	public static String Validation_Tab;
	public static String Validate_statement_syntax;
	public static String Validate_statement_group;
	public static String Database_Vendor_LUW;
	public static String Database_Vendor_zOS;
	public static String Database_Vendor_iSeries;
	public static String Database_Vendor_Informix;
	public static String Other_options;
	public static String Vlaidate_table_references;
	public static String Statement_terminator;
	public static String No_Validation;

	static {

		// load message values from appropriate properties file
		NLS.initializeMessages(BUNDLE_NAME, IAManager.class);
	}
}
