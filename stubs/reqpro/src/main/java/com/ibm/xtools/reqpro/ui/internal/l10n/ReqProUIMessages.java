// Stands in for the requirements UI's ReqProUIMessages (com.ibm.xtools.reqpro.ui.internal.l10n): its texts.
package com.ibm.xtools.reqpro.ui.internal.l10n;

import org.eclipse.osgi.util.NLS;

public class ReqProUIMessages extends NLS {
	private static final String BUNDLE_NAME = "com.ibm.xtools.reqpro.ui.internal.l10n.messages"; //$NON-NLS-1$

	public static String _ERROR_CreateElementAction_Error_text;

	static {
		NLS.initializeMessages(BUNDLE_NAME, ReqProUIMessages.class);
	}

	private ReqProUIMessages() {
	}
}
