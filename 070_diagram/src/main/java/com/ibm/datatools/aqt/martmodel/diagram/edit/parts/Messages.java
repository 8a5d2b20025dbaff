/*
 * Supplies localized strings for the diagram edit parts: when the class loads, NLS fills each
 * public static String field from the bundle entry whose key matches the field name.
 */
package com.ibm.datatools.aqt.martmodel.diagram.edit.parts;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.ibm.datatools.aqt.martmodel.diagram.edit.parts.messages"; //$NON-NLS-1$
	public static String AbstractReferenceEditPart_JOIN_PREDICATE_INVALID;
	public static String AbstractReferenceEditPart_JOIN_PREDICATE;
	public static String MartEditPart_ESTIMATED_SIZE;
	public static String TableEditPart_TableEditPartAccessibleTitle ;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Kept private because only the static fields are read, so no instance is ever needed.
	 */
	private Messages() {
	}
}
