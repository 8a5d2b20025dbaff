// Stands in for the data tools SQL builder's Messages (sqltools.sqlbuilder): its texts.
package org.eclipse.datatools.sqltools.sqlbuilder;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	private static final String BUNDLE_NAME = "org.eclipse.datatools.sqltools.sqlbuilder.messages"; //$NON-NLS-1$

	public static String _UI_DIALOG_WARNING_TITLE;
	public static String datatools_sqlbuilder_sqlbuilder_multipleDML;
	public static String datatools_sqlbuilder_newStatementDialog_title;
	public static String datatools_sqlbuilder_newStatementPage_sqlEditor;
	public static String datatools_sqlbuilder_newStatementPage_statementName;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
