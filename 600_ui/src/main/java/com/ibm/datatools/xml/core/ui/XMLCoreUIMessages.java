/*
 * Fills each public static String field with its localized text from the named message bundle when
 * the class is first initialized, so the fields can be read directly by dialog code.
 */
package com.ibm.datatools.xml.core.ui;

import org.eclipse.osgi.util.NLS;

/**
 * Holds the externalized messages of the XML core UI.
 */
public final class XMLCoreUIMessages extends NLS {

	
	private static final String BUNDLE_NAME = "com.ibm.datatools.xml.core.ui.nls.XMLCoreMessages";//$NON-NLS-1$

	public static String EDITDIALOG_BROWSE_BUTTON;
	public static String EDITDIALOG_CONTENT_DESC;
	public static String EDITDIALOG_TITLE;
	public static String EDITDIALOG_PARSE;
	public static String EDITDIALOG_PARSE_XML_BUTTON;
	public static String EDITDIALOG_SOURCE;
	public static String EDITDIALOG_XMLTREE;

	static Class nlsClass;

	/*
	 * Initialize the Message class
	 */
	static {
		// initializing messages
		Class c = nlsClass;
		if (c == null) {
			try {
				c = Class.forName("com.ibm.datatools.xml.core.ui.XMLCoreUIMessages");
			} catch (ClassNotFoundException e) {
				// A static initializer cannot throw the checked ClassNotFoundException, so it is
				// rethrown as an Error.
				throw new NoClassDefFoundError(e.getMessage());
			}
			nlsClass = c;
		}
		NLS.initializeMessages(BUNDLE_NAME, c);
	}

	private XMLCoreUIMessages() {
	}

}
