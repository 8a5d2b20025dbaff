package com.ibm.datatools.routines.webservices;

import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

/**
 * Message resource bundle for the routine web services.
 */
public final class WebServicesMessage extends NLS {

	/**
	 * Used both by NLS to fill the message fields and by the raw ResourceBundle, so both read the
	 * same properties file.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.routines.webservices.WebServicesMessage"; //$NON-NLS-1$
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
			.getBundle(BUNDLE_NAME);

	/**
	 * Set by NLS.initializeMessages in the static block from the key of the same name.
	 */
	public static String MSG_ERROR;

	static {

		// load message values from bundle file
		NLS.initializeMessages(BUNDLE_NAME, WebServicesMessage.class);
	}

	/**
	 * Returns the <code>ResourceBundle</code> for this bundle.
	 * 
	 */
	public static ResourceBundle getResourceBundle() {
		return RESOURCE_BUNDLE;
	}

	/**
	 * No instances.
	 */
	private WebServicesMessage() {
	}

}
