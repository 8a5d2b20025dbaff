/*
 * Fills each public static String field with the text stored under that field's name in the
 * package's messages bundle; the fields hold those texts once the class has loaded.
 */
package com.ibm.datatools.aqt.taskviewer.editor;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.ibm.datatools.aqt.taskviewer.editor.messages"; //$NON-NLS-1$

	public static String Accelerator_Tasks_Accel_at_Profile;
	public static String Age_s;
	public static String Fetch_Tasks;
	public static String PH_Tasks;
	public static String Progress;
	public static String Progress_Message;
	public static String Refresh;
	public static String Task_ID;
	public static String Type;
	public static String Unknown;
	public static String User;
	public static String n_a;

	static {
		// Runs when the class first loads, so every field is filled before any caller reads it.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
