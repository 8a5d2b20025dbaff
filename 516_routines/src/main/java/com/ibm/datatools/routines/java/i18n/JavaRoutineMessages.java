/*
 * Loads localized text from one bundle: NLS fills each public static String field with the value
 * of the same-named key, and getResourceBundle exposes that bundle for direct lookups.
 */
package com.ibm.datatools.routines.java.i18n;

import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

public class JavaRoutineMessages extends NLS {
	private static final String bundleName = "com.ibm.datatools.routines.java.i18n.JavaRoutineMessages"; //$NON-NLS-1$
	private static final ResourceBundle resourceBundle = ResourceBundle.getBundle(bundleName);
	
public static ResourceBundle getResourceBundle() {
		return resourceBundle;
	}
	static {
		NLS.initializeMessages(bundleName, JavaRoutineMessages.class);
	}

	private JavaRoutineMessages(){}
	
	
	public static String JAVA_TAB_NAME;
	
}
