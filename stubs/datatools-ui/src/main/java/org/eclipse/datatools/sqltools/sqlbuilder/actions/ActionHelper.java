// Stands in for the data tools SQL builder's ActionHelper (sqltools.sqlbuilder): the skeleton SQL a new
// statement of a type starts from in the builder. The types in the order the new script pages list
// them: SELECT, INSERT, UPDATE, DELETE, FULLSELECT, WITH.
package org.eclipse.datatools.sqltools.sqlbuilder.actions;

public class ActionHelper {

	private static final String[] TEMPLATES = { "SELECT\nFROM", "INSERT INTO\nVALUES", "UPDATE\nSET", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			"DELETE FROM", "VALUES", "WITH" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	/**
	 * @return the skeleton of a statement of the type, or an empty string for an unknown type
	 */
	public static String getTemplateSQLForStatementType(int statementType) {
		return statementType >= 0 && statementType < TEMPLATES.length ? TEMPLATES[statementType] : ""; //$NON-NLS-1$
	}
}
