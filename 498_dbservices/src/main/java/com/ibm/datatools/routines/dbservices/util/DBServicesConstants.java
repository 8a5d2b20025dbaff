package com.ibm.datatools.routines.dbservices.util;

/**
 * Statement templates of the database services: {0} is the object's name; in the qualified forms
 * {0} is its schema (owner) and {1} its name. DBServicesGenUtil fills them.
 */
public interface DBServicesConstants {
	String STMT_DROP_PROCEDURE = "DROP PROCEDURE {0}"; //$NON-NLS-1$
	String QUALIFIED_STMT_DROP_PROCEDURE = "DROP PROCEDURE {0}.{1}"; //$NON-NLS-1$
	String STMT_DROP_FUNCTION = "DROP FUNCTION {0}"; //$NON-NLS-1$
	String QUALIFIED_STMT_DROP_FUNCTION = "DROP FUNCTION {0}.{1}"; //$NON-NLS-1$
	String STMT_DROP_PACKAGE = "DROP PACKAGE {0}"; //$NON-NLS-1$
	String QUALIFIED_STMT_DROP_PACKAGE = "DROP PACKAGE {0}.{1}"; //$NON-NLS-1$
	String STMT_DROP_PACKAGE_BODY = "DROP PACKAGE BODY {0}"; //$NON-NLS-1$
	String QUALIFIED_STMT_DROP_PACKAGE_BODY = "DROP PACKAGE BODY {0}.{1}"; //$NON-NLS-1$
}
