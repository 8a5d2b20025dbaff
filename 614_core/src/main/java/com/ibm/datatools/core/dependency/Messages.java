package com.ibm.datatools.core.dependency;

import org.eclipse.osgi.util.NLS;

/** Texts of the dependency and impact analysis. */
public class Messages extends NLS {

	private static final String BUNDLE_NAME = "com.ibm.datatools.core.dependency.messages"; //$NON-NLS-1$

	public static String DependencyImpactAnalyst_REFERENCE;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
