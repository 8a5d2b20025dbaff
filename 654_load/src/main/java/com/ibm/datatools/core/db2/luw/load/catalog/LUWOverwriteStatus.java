package com.ibm.datatools.core.db2.luw.load.catalog;

/**
 * Whether a reload of the catalog keeps the objects loaded before: with IS_OVERWRITE a schema or
 * table of the same name and kind is refreshed and kept in the new list (so references to it stay
 * good) instead of a new object taking its place; with IS_SIBLING_OVERWRITE the same holds for the
 * members of a table (its columns and constraints).
 */
public class LUWOverwriteStatus {

	public static boolean IS_OVERWRITE = true;

	public static boolean IS_SIBLING_OVERWRITE = false;

	private LUWOverwriteStatus() {
	}
}
