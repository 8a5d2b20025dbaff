/*
 * Texts for the static bind provider, loaded into the public static fields from the properties
 * bundle named by BUNDLE_NAME.
 */
package com.ibm.datatools.deployment.provider.purequery;

import org.eclipse.osgi.util.NLS;

/**
 * Texts of the static bind deploy provider.
 */
public class PureQueryProviderMessages extends NLS {
	private static final String BUNDLE_NAME = "com.ibm.datatools.deployment.provider.purequery.messages"; //$NON-NLS-1$

	public static String PureQueryStaticBindProvider_invokingStaticBindForArtifact;
	public static String PureQueryStaticBindProvider_optionsSpecified;

	static {
		// Runs once at class load and fills each public static String whose name matches a key in
		// the bundle.
		NLS.initializeMessages(BUNDLE_NAME, PureQueryProviderMessages.class);
	}

	private PureQueryProviderMessages() {
	}
}
