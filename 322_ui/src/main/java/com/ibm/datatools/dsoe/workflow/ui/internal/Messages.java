/*
 * Exposes localized UI strings as static fields. The static initializer has NLS fill each field
 * from the entry in the messages bundle whose key matches the field name, so renaming a field
 * needs a matching key.
 */
package com.ibm.datatools.dsoe.workflow.ui.internal;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.ibm.datatools.dsoe.workflow.ui.internal.messages"; //$NON-NLS-1$

	public static String NAME_DESCRIPTION_SEPARATOR;

	public static String PIN_TOOLTIP;

	public static String UNPIN_TOOLTIP;

	public static String CLOSE_BUTTON_TOOLTIP;

	public static String HELP_ACTION_TITLE;

	public static String INTERNAL_ERROR_FAILED_TO_FIND_REGISTERED_VIEW;

	public static String VERSION_PREFIX;

	public static String STATEMENT_PREFIX;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
