package com.ibm.datatools.xml.schema;

import org.eclipse.osgi.util.NLS;

/**
 * Message fields are populated by NLS from the properties bundle named below when the class is
 * first loaded.
 */
public final class XMLSchemaMessages extends NLS {
	private static final String BUNDLE_NAME = "com.ibm.datatools.xml.schema.XMLSchemaMessages";

	private XMLSchemaMessages() {
		// prevent instantiation of this class
	}

	static {
		// load message values from bundle file
		NLS.initializeMessages(BUNDLE_NAME, XMLSchemaMessages.class);
	}
}
