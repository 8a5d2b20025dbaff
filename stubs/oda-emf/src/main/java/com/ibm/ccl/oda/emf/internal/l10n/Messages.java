// Stands in for the EMF report data source's Messages (com.ibm.ccl.oda.emf.internal.l10n): its texts, by field.
package com.ibm.ccl.oda.emf.internal.l10n;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.ibm.ccl.oda.emf.internal.l10n.messages"; //$NON-NLS-1$

	/** An XPath function was called on no node, or on more than one. */
	public static String context_invalid;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
