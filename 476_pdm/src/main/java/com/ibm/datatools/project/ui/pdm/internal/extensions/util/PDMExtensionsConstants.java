/*
 * Shared string keys naming an SQL statement's URI, key and name, so code that stores and reads
 * them uses one spelling.
 */
package com.ibm.datatools.project.ui.pdm.internal.extensions.util;

public class PDMExtensionsConstants {
	
	public static final String SQL_STATEMENT_URI = "SQL_Statement_URI";
	public static final String SQL_STATEMENT_KEY = "SQL_Statement_KEY";
	public static final String SQL_STATEMENT_NAME = "SQL_Statement_NAME";

}
