/*
 * Holds the localized message strings for PL/SQL package builds; the static block has NLS fill
 * each public static field from the properties bundle entry with the same name.
 */
package com.ibm.datatools.routines.dbservices.luw.plsql;

import org.eclipse.osgi.util.NLS;

public final class PLSQLDbServicesMessages extends NLS{
	private static final String BUNDLE_NAME = "com.ibm.datatools.routines.dbservices.luw.plsql.PLSQLDbServicesMessages"; //$NON-NLS-1$

	  public static String MSG_PLSQL_PACKAGE_SPECIFICATION;
	  public static String MSG_PLSQL_PACKAGE_BODY;
	  public static String PLSQLPackageLUWBuilder_packageAlreadyExists;

	  static {
	    // The literal bundle name is the same string as BUNDLE_NAME.
	    NLS.initializeMessages("com.ibm.datatools.routines.dbservices.luw.plsql.PLSQLDbServicesMessages", PLSQLDbServicesMessages.class);
	  }

	  private PLSQLDbServicesMessages() {
	 
	  }
}
