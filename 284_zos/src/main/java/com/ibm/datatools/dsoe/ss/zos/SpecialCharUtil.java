package com.ibm.datatools.dsoe.ss.zos;

/**
 * Object names with special characters made fit for the place they are used in SQL text.
 */
public class SpecialCharUtil {

	/** the name is to stand in a '...' literal of a predicate (e.g. TBNAME = '...') */
	public static final int PredicateUsed = 1;

	/**
	 * Checks the table name for the characters its use can't hold and replaces them: for a
	 * predicate, each single quote is doubled (O'NEIL becomes O''NEIL). Null stays null.
	 */
	public static String CAndRTablename(String name, int usage) {
		if (name == null)
			return null;
		if (usage == PredicateUsed)
			return name.replace("'", "''");
		return name;
	}
}
