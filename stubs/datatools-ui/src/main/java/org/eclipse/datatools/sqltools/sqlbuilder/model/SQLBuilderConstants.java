// Stands in for the data tools SQL builder's SQLBuilderConstants (sqltools.sqlbuilder): the choices that the
// value cells of the builder's grids offer besides typed values.
package org.eclipse.datatools.sqltools.sqlbuilder.model;

public class SQLBuilderConstants {
	public static final String P_BUILD_EXPRESSION = "Build Expression..."; //$NON-NLS-1$
	public static final String P_EDIT_EXPRESSION = "Edit Expression..."; //$NON-NLS-1$
	public static final String P_REPLACE_EXPRESSION = "Replace Expression..."; //$NON-NLS-1$
	public static final String P_EDIT_INPUT_VALUE = "Edit Input Value..."; //$NON-NLS-1$
}
