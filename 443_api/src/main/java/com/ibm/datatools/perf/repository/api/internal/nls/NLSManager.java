package com.ibm.datatools.perf.repository.api.internal.nls;

import java.util.ResourceBundle;

/**
 * Getter class for messages from the message bundle
 * <P>
 *
 */
public class NLSManager {
	private static final String COPYRIGHT = "Licensed Materials - Property of Acme Ltd.\n5724-Y94\n Copyright Acme Ltd. 2011 All Rights Reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nAcme Ltd.";

	private static NLSManager instance = null;

	private static final String BUNDLE_NAME = "com.ibm.datatools.perf.repository.api.internal.nls.RSApiNLS"; //$NON-NLS-1$

	/**
	 * The bundle is loaded when the instance is created, so a missing bundle fails in
	 * getInstance() with a MissingResourceException, not at class load.
	 */
	private final ResourceBundle resourceBundle = ResourceBundle
	.getBundle(BUNDLE_NAME);

	private NLSManager() {
		// private constructor for singleton
	}

	/**
	 * @return the singelton instance
	 */
	public static final NLSManager getInstance() {
		// The check and the assignment are not synchronized, so two threads calling this first at
		// the same time can each create an instance; each instance loads the bundle on its own.
		if (instance == null) {
			instance = new NLSManager();
		}
		return instance;
	}

	/**
	 * Returns the string for the given key
	 * <P>
	 * @param id key of the string to retrieve
	 * @return message for the key
	 */
	public String getString(String id) {
		// An unknown key throws MissingResourceException; it does not return null or the key.
		return resourceBundle.getString(id);
	}
}
