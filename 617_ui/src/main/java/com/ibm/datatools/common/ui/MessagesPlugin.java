package com.ibm.datatools.common.ui;

import org.eclipse.osgi.util.NLS;

/**
 * Texts of the common UI's wizard pages.
 */
public class MessagesPlugin extends NLS {
	private static final String BUNDLE_NAME = "com.ibm.datatools.common.ui.messagesplugin"; //$NON-NLS-1$

	public static String CUI_PAGE_DESCRIPTION_EXISTING_CONNECTIONS;

	static {
		NLS.initializeMessages(BUNDLE_NAME, MessagesPlugin.class);
	}

	private MessagesPlugin() {
	}
}
