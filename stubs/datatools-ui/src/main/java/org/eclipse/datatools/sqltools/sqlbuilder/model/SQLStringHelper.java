// Stands in for the data tools SQL builder's SQLStringHelper (sqltools.sqlbuilder): text helpers of the SQL the
// builder shows.
package org.eclipse.datatools.sqltools.sqlbuilder.model;

public class SQLStringHelper {

	/** The text without its leading and trailing blanks; null stays null. */
	public static String trimBlanks(String text) {
		return text == null ? null : text.trim();
	}
}
