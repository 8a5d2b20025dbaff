package com.ibm.datatools.routines.core.cg;

import com.ibm.datatools.routines.core.RoutinesCorePlugin;
import com.ibm.datatools.routines.core.util.Utility;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.internal.editors.text.EditorsPlugin;
import org.eclipse.ui.texteditor.AbstractTextEditor;

public class CGUtility {

	/*
	 * This method is invoked to get iterator declarations.
	 * 
	 * @param stmt the statement to log
	 * 
	 * @return the given statement, unchanged
	 */
	public static String getIteratorDeclarations(String stmt) {

		// Log this generation
		RoutinesCorePlugin.getDefault().writeLog(IStatus.INFO, 0, stmt, null);

		// The statement is written to the plugin log at INFO level and then returned as given, so
		// callers can wrap their output in this call without changing it.
		return stmt;
	}

	/*
	 * This method is called to check if the generated class returns a result set.
	 * 
	 * @param generatedBy currently unused
	 * 
	 * @return always true
	 */
	public static boolean returnsResultSet(String generatedBy) {

		// This result does not depend on the argument, so any value, including null, gives true.
		boolean rs = true;

		// parameter generatedBy is currently unused

		return rs;
	}

	/*
	 * This method is called to convert a SQL object name into a java class
	 * with proper capitalization.
	 * 
	 * @param sqlName
	 */
	public static String sqlToJavaClassName(String sqlName) {

		// true asks Utility.sqlToJava for class-style capitalization; the method-name variant
		// below passes false.
		return Utility.sqlToJava(sqlName, true);
	}
	
	/*
	 * This method is called to convert a SQL object name into a java method 
	 * with proper capitalization.
	 * 
	 * @param sqlName
	 */
	public static String sqlToJavaMethodName(String sqlName) {

		return Utility.sqlToJava(sqlName, false);
	}

	/*
	 * Returns the user preference for Tab width in characters, or -1 when
	 * not running in the workbench.
	 */
	public static int getTabWidthPreference(String genLanguage) {

		// -1 is the value returned when no workbench preference is read, so callers must handle a
		// non-positive width.
		int tabWidth = -1;
		boolean isStandalone = false;

		// Check for standalone mode
		try {
			// The lookup uses the fully qualified class name. When it throws
			// ClassNotFoundException, the code is treated as standalone and the preference store
			// is never touched.
			Class.forName("org.eclipse.ui.PlatformUI");
			isStandalone = false;
		} catch (ClassNotFoundException e) {
			isStandalone = true;
		}

		/* If in workbench, check for user preference, else leave default tabWidth */
		if (!isStandalone) {
			// This is only reached when the class lookup succeeded, because EditorsPlugin needs a
			// running workbench.
			IPreferenceStore store = EditorsPlugin.getDefault().getPreferenceStore();
			tabWidth = store.getInt(AbstractTextEditor.PREFERENCE_TAB_WIDTH);
		}

		return tabWidth;
	}

	/*
	 * Returns whether tabs are to be expanded as spaces. Always false, so tabs
	 * are kept during code generation.
	 */
	public static boolean getExpandWithSpacesPreference(String genLanguage) {

		boolean tabExpansion = false;
		return tabExpansion;
	}

	/*
	 * Returns the expansion to be used for indentation: always a tab character.
	 */
	public static String getTabExpansion(String genLanguage) {

		// The result is ignored, and a tab is returned regardless of the expand-with-spaces
		// preference.
		getExpandWithSpacesPreference(genLanguage);
		String expansion = "\t";

		return expansion;
	}

}
