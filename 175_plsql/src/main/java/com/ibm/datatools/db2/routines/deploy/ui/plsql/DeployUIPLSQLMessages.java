package com.ibm.datatools.db2.routines.deploy.ui.plsql;

import org.eclipse.osgi.util.NLS;

/**
 * This is an interface to get a message from MessageBundle.
 */
public class DeployUIPLSQLMessages extends NLS {
	private static final String BUNDLE_NAME = "com.ibm.datatools.db2.routines.deploy.ui.plsql.DeployUIPLSQLMessages";		 //$NON-NLS-1$
	
	/**
	 * Field name must match a key in the properties bundle named above.
	 */
	public static String DeployWizardOptionsPageforPlsql_plsqlPackageObjectName;
	
	
	static {
		// NLS fills each public static String field whose name matches a key in the bundle;
		// renaming a field without its key leaves it unresolved.
		NLS.initializeMessages(BUNDLE_NAME, DeployUIPLSQLMessages.class);
	}

	private DeployUIPLSQLMessages() {
		// this constructor is intentionally private, it assures the class is not instantiated
	}
}
