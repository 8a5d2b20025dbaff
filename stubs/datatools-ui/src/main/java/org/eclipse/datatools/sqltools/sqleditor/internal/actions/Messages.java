// Stands in for the data tools SQL editor's action messages (sqltools.sqleditor): the message strings,
// loaded from messages.properties beside this class.
package org.eclipse.datatools.sqltools.sqleditor.internal.actions;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "org.eclipse.datatools.sqltools.sqleditor.internal.actions.messages"; //$NON-NLS-1$

	public static String DeployAction_error_title;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
