/*
 * Holds the diagram providers' user-facing strings as public static fields, which NLS fills in
 * once, from the properties bundle named below, when the class first loads.
 */
package com.ibm.datatools.aqt.martmodel.diagram.providers;

import org.eclipse.osgi.util.NLS;

/**
 * Externalize diagram strings
 */
public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.ibm.datatools.aqt.martmodel.diagram.providers.messages"; //$NON-NLS-1$

	// Contribution item provider
	public static String ContributionItemProvider_TABLE;
	public static String ContributionItemProvider_ADD_TABLE;
	
	// Fact table decorator
	public static String FactTableDecorator_FACT_TABLE;
	
	// Table size decorator
	public static String TableSizeDecorator_NA;
	public static String TableSizeDecorator_SIZE_INFO_NOT_AVAILABLE;
	public static String TableSizeDecorator_ERROR;
	public static String TableSizeDecorator_ERROR_CALCULATE;

	private Messages() {
	}

	static {
		// Fields are matched to bundle keys by name, so a field and its key must be renamed
		// together.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
