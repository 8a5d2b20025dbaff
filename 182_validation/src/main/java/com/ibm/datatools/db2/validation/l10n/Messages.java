package com.ibm.datatools.db2.validation.l10n;

import org.eclipse.osgi.util.NLS;

/**
 * A helper class designed to provide access to Message resources for externalized strings used by DB2 validation. 
 * The structure of this <code>Messages</code> class is based on the native use of <code>NLS</code>. 
 * 
 *
 */
public final class Messages extends NLS {

	/**
	 * The base name must match the properties file of externalized strings, and each message field
	 * added to this class must match a key in it.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.db2.validation.l10n.DB2Validation"; //$NON-NLS-1$

	static {
        //  initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Only static access is intended, so no instances are created.
	 */
	private Messages() {
	}

}
