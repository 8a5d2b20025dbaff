/*
 * Supplies localized strings for the general diagram preference page; when the class loads, NLS
 * fills each public static field from the bundle key with the same name.
 */
package com.ibm.datatools.aqt.martmodel.diagram.preferences;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.ibm.datatools.aqt.martmodel.diagram.preferences.messages"; //$NON-NLS-1$
	public static String DiagramGeneralPreferencePage_AccessibilitySettings;
	public static String DiagramGeneralPreferencePage_EnableAccessibilityOutlineTreeViewer;
	public static String DiagramGeneralPreferencePage_NOTE_COLON;
	public static String DiagramGeneralPreferencePage_RESTART_OUTLINEVIEW;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so the class is used only through its static fields.
	 */
	private Messages() {
	}
}
