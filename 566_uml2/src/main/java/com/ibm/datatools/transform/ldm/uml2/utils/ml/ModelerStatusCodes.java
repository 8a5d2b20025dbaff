/*
 * Integer codes used in Status objects and log entries; they are not declared in numeric order,
 * and 1 to 3 are not defined.
 */
package com.ibm.datatools.transform.ldm.uml2.utils.ml;

public final class ModelerStatusCodes {

	public static final int OK = 0;

	public static final int COMMAND_FAILURE = 4;

	/**
	 * Also used when a file selection dialog rejects a selection.
	 */
	public static final int RESOURCE_FAILURE = 5;

	public static final int GENERAL_UI_FAILURE = 14;

	public static final int PASTE_FAILURE = 7;

	public static final int DROP_FAILURE = 8;

	public static final int VALIDATION_FAILURE = 9;

	/**
	 * Used when a caught exception is only logged, such as a folder whose members cannot be read.
	 */
	public static final int IGNORED_EXCEPTION_WARNING = 10;

	public static final int INVALID_ELEMENT_FOR_COMMAND = 11;

	public static final int RESOURCE_LOAD = 12;

	public static final int ACTION_FAILURE = 13;
	
	public static final int CANCELLED = 6;
	
	public static final int NOT_A_METAMODEL = 15;

	// Pure static methods and attributes, no need to construct this.
	private ModelerStatusCodes() {
	}

} // end of ModelerStatusCodes
