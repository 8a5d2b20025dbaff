package com.ibm.datatools.common.ui.diagnoser.util;

/**
 * The kinds of value that a smart control checks; each is a bit of the control's type.
 */
public class SmartConstants {

	// values
	public static final int VALUE_STRING = 0;
	public static final int VALUE_WHOLE_NUMBER = 1;
	public static final int VALUE_DECIMAL_NUMBER = 2;
	public static final int VALUE_FLOAT_NUMBER = 3;
	public static final int VALUE_REAL_NUMBER = 4;
	public static final int VALUE_DOUBLE_NUMBER = 5;
	public static final int VALUE_BOOLEAN = 6;
	public static final int VALUE_DATE = 7;
	public static final int VALUE_TIME = 8;
	public static final int VALUE_TIMESTAMP = 9;
	public static final int VALUE_XML = 10;
	public static final int VALUE_BINARY_STRING = 11;

	// SQL names and numbers
	/** An SQL identifier that may be qualified by its schema. */
	public static final int SQL_IDENTIFIER = 20;
	/** An SQL identifier that must not be qualified. */
	public static final int SQL_IDENTIFIER_QUALIFY_NEVER = 21;
	public static final int SQL_SCHEMA = 22;
	public static final int SQL_PRECISION = 23;
	public static final int SQL_SCALE = 24;
	/** The name of a DB2 package: an unqualified SQL identifier. */
	public static final int DB2_PACKAGE = 25;

	// Java names
	public static final int JAVA_IDENTIFIER = 30;
	public static final int JAVA_PACKAGE = 31;

	// files
	public static final int OS_FILENAME = 40;
	public static final int OS_FILENAME_EXISTS = 41;
	public static final int OS_FILENAME_PATHONLY = 42;
	public static final int OS_FILENAME_PATHONLY_EXISTS = 43;
	public static final int OS_FILENAME_NAMEONLY = 44;
	public static final int OS_FILENAME_PATHEXISTS = 45;

	private SmartConstants() {
	}
}
