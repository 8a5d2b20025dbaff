/*
 * Holds the localized strings for the XML edit dialog and for drag-and-drop messages. The static
 * block has NLS fill each public static String field from the properties bundle named by
 * BUNDLE_NAME, matching keys to field names, so the fields hold their text as soon as the class is
 * loaded.
 */
package com.ibm.datatools.xml.core.ui;

import org.eclipse.osgi.util.NLS;

/**
 * Response messages
 */
public final class XMLCoreUIMessages extends NLS {
	
	private static final String BUNDLE_NAME = "com.ibm.datatools.xml.core.ui.nls.XMLCoreMessages";//$NON-NLS-1$

	public static String EDITDIALOG_TITLE;
	public static String EDITDIALOG_CONTENT_DESC;
	public static String EDITDIALOG_BROWSE_BUTTON;
	public static String EDITDIALOG_PARSE;
	public static String EDITDIALOG_PARSE_XML_BUTTON;
	public static String EDITDIALOG_SOURCE;
	public static String EDITDIALOG_XMLTREE;
	public static String DRAG_AND_DROP_UNLIKE_SERVERS_NOT_SUPPORTED_TITLE;
	public static String DRAG_AND_DROP_UNLIKE_SERVERS_NOT_SUPPORTED;
	public static String DRAG_AND_DROP_GENERIC_ERROR;
	public static String DRAG_AND_DROP_PROJECT_WITH_NO_XML_SUPPORT;
	public static String DRAG_AND_DROP_COPY_DEPENDENCIES_CONFIRMATION;
	public static String DRAG_AND_DROP_COPY_OVERWRITE_CONFIRMATION;
	public static String DRAG_AND_DROP_QUESTION_TITLE;
	public static String DRAG_AND_DROP_ERROR_TITLE;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, XMLCoreUIMessages.class);
	}

	/**
	 * Private so the class is used only through its static fields.
	 */
	private XMLCoreUIMessages() {
	}

}
