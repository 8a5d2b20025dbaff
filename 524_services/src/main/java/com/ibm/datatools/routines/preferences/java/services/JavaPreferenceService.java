package com.ibm.datatools.routines.preferences.java.services;

import com.ibm.datatools.routines.preferences.PreferencesPlugin;
import com.ibm.datatools.routines.preferences.RoutinePreferences;
import com.ibm.datatools.routines.preferences.services.IPreferenceService;

import java.io.File;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.preference.IPreferenceStore;

public class JavaPreferenceService implements IPreferenceService {

	public void setProcessDefaultPreferences(IPreferenceStore store) {
		// Initialize build and generate preferences
		store.setDefault("BUILD_GEN_JAVA_HOME",
				RoutinePreferences.getDefaultJdkHome()); // Java home default value

		// The false argument is passed through unchanged; when this check succeeds the bundled
		// translator is never looked up.
		if (PreferencesPlugin.isDB2Installed(false)) {
			// If DB2 is installed use it to set the default SQLj path
			StringBuffer tb = new StringBuffer();
			tb.append(PreferencesPlugin.getDB2Path());
			tb.append(File.separator).append("java").append(File.separator);
			String jPath = tb.toString(); // SQLj jar file default location

			store.setDefault("BUILD_GEN_SQLJ_PATH", jPath + "sqlj.zip"); // SQLj
																			// jar
																			// file
																			// default
																			// value
		} else {
			// DB2 isn't installed. Get the default location of bundled SQLJ.ZIP file
			// the use it to set the default SQLj path
			try {
				// A missing bundle or an unresolvable entry throws here and is caught below,
				// leaving BUILD_GEN_SQLJ_PATH with no default.
				String defaultSQLjPath = FileLocator.toFileURL(
						Platform.getBundle("com.ibm.datatools.sqlj.translator").getEntry("/")).getPath();

				// FileLocator.toFileURL (the bundle's files taken out of its jar) gives a URL path such as
				// "/C:/x/"; on systems whose separator isn't '/', the leading slash is dropped so the path
				// starts with the drive.
				if (File.separatorChar != '/' && defaultSQLjPath != null && defaultSQLjPath.startsWith("/")) {
					defaultSQLjPath = defaultSQLjPath.substring(1);
				}
				// Add a trailing path separator if needed.
				if (!defaultSQLjPath.endsWith(File.separator) && !defaultSQLjPath.endsWith("/")) {
					defaultSQLjPath = defaultSQLjPath + File.separator;
				}

				// Fix file separator characters for Windows.
				if (File.separatorChar != '/') {
					defaultSQLjPath = defaultSQLjPath.replace('/', File.separatorChar);
				}

				// Set the default SQLJ path
				store.setDefault("BUILD_GEN_SQLJ_PATH", defaultSQLjPath + "sqlj.zip"); // SQLj jar file
																						// default
																						// value
			} catch (Exception ex) {
				// Do nothing on exception.
				// It seems that we're unable to get the absolute location of the bundled SQLJ.ZIP
				// file.
			}
		}

		// This default is set on every path, even when no SQLJ path default could be found.
		store.setDefault("BUILD_GEN_SQLJ_CLASS", "sqlj.tools.Sqlj");

	}

}
