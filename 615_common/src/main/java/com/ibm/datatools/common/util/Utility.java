package com.ibm.datatools.common.util;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * What the data tools ask of a server before offering a feature (default schema and path, Java
 * paths, XML schemas, partitioned databases), and a few workbench look-ups.
 */
public class Utility {

	private static final String DATABASE_DEFINITION_EXTENSION_POINT = "org.eclipse.datatools.connectivity.sqm.core.databaseDefinition"; //$NON-NLS-1$

	private Utility() {
	}

	/** Whether the server has a current schema that a connection can set (DB2, Derby, Oracle). */
	public static boolean isDatabaseSupportsDefaultSchema(IConnectionProfile profile) {
		if (profile == null) {
			return false;
		}
		DB2Version v = DB2Version.getSharedInstance(ConnectionProfileUtility.getDatabaseDefinition(profile));
		return v.isDB2() || v.isDerby() || v.isOracle();
	}

	/** Whether the server has a current SQL path that a connection can set (DB2). */
	public static boolean isDatabaseSupportsDefaultPath(IConnectionProfile profile) {
		if (profile == null) {
			return false;
		}
		return DB2Version.getSharedInstance(ConnectionProfileUtility.getDatabaseDefinition(profile)).isDB2();
	}

	/**
	 * Whether the server supports multiple jars, a Java path for the jars of Java routines (DB2
	 * for Linux, UNIX and Windows from 8.2, DB2 for z/OS from version 8 in new-function mode).
	 */
	public static boolean isMJSSupported(DB2Version v) {
		return (v.isUNO() && v.isAtLeast(8, 2)) || (v.isDB390() && v.isAtLeast(8, -1, DB2Version.NEW_FUNCTION_MODE));
	}

	public static boolean isMJSSupported(IConnectionProfile profile) {
		return profile != null && isMJSSupported(DB2Version.getSharedInstance(profile));
	}

	public static boolean isMJSSupported(ConnectionInfo info) {
		return info != null && isMJSSupported(DB2Version.getSharedInstance(info));
	}

	/** Whether the server keeps XML schemas: DB2 for Linux, UNIX and Windows from 9.1, DB2 for z/OS from 9 in new-function mode. */
	public static boolean isXMLSchemaSupported(ConnectionInfo info) {
		return isLUWXMLSupported(info) || isZOSXMLSchemaSupported(info);
	}

	public static boolean isZOSXMLSchemaSupported(ConnectionInfo info) {
		if (info == null) {
			return false;
		}
		DB2Version v = DB2Version.getSharedInstance(info);
		return v.isDB390() && v.isAtLeast(9, -1, DB2Version.NEW_FUNCTION_MODE);
	}

	public static boolean isLUWXMLSupported(ConnectionInfo info) {
		if (info == null) {
			return false;
		}
		DB2Version v = DB2Version.getSharedInstance(info);
		return v.isUNO() && v.isAtLeast(9, 1);
	}

	/** Whether the connected DB2 for Linux, UNIX and Windows database spreads over more than one partition. */
	public static boolean isLUWCurrentDatabasePartitioned(IConnectionProfile profile) {
		ConnectionInfo info = ConnectionProfileUtility.getConnectionInfo(profile);
		if (info == null || !DB2Version.getSharedInstance(info).isUNO()) {
			return false;
		}
		Connection con = info.getSharedConnection();
		if (con == null) {
			return false;
		}
		try {
			Statement st = con.createStatement();
			try {
				ResultSet rs = st.executeQuery("SELECT COUNT(DISTINCT DBPARTITIONNUM) FROM SYSCAT.DBPARTITIONGROUPDEF"); //$NON-NLS-1$
				return rs.next() && rs.getInt(1) > 1;
			} finally {
				st.close();
			}
		} catch (SQLException e) {
			return false;
		}
	}

	/** The selection in the active workbench window; null when there is none. */
	public static ISelection getSelection() {
		if (!PlatformUI.isWorkbenchRunning()) {
			return null;
		}
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		if (window == null) {
			IWorkbenchWindow[] windows = PlatformUI.getWorkbench().getWorkbenchWindows();
			if (windows.length == 0) {
				return null;
			}
			window = windows[0];
		}
		return window.getSelectionService().getSelection();
	}

	/** Whether the running product holds the bundle. */
	public static boolean isBundleInProduct(String bundleId) {
		return Platform.isRunning() && Platform.getBundle(bundleId) != null;
	}

	/**
	 * The database definitions that the running product holds, one row each: {bundle, product,
	 * version, definition file}.
	 */
	public static String[][] getDatabaseDefinitionLocations() {
		List<String[]> rows = new ArrayList<String[]>();
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry != null) {
			IConfigurationElement[] elements = registry.getConfigurationElementsFor(DATABASE_DEFINITION_EXTENSION_POINT);
			for (int i = 0; i < elements.length; i++) {
				rows.add(new String[] { elements[i].getContributor().getName(), elements[i].getAttribute("product"), //$NON-NLS-1$
						elements[i].getAttribute("version"), elements[i].getAttribute("file") }); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		return rows.toArray(new String[rows.size()][]);
	}

	/**
	 * Splits DB2 for z/OS bind or build options such as "PACKAGE(COLL) ISOLATION(CS) EXPLAIN"
	 * into their options, in order: a bare word gives a one-element array, an option with a value
	 * gives its name and its value with the parentheses ({"PACKAGE", "(COLL)"}).
	 */
	public static List get390Options(String options) {
		List result = new ArrayList();
		if (options == null) {
			return result;
		}
		int length = options.length();
		int i = 0;
		while (i < length) {
			char c = options.charAt(i);
			if (Character.isWhitespace(c) || c == ',') {
				i++;
				continue;
			}
			int start = i;
			while (i < length && options.charAt(i) != '(' && options.charAt(i) != ','
					&& !Character.isWhitespace(options.charAt(i))) {
				i++;
			}
			String name = options.substring(start, i);
			int next = i;
			while (next < length && Character.isWhitespace(options.charAt(next))) {
				next++;
			}
			if (next < length && options.charAt(next) == '(') {
				int depth = 0;
				char quote = 0;
				int end = next;
				for (; end < length; end++) {
					char v = options.charAt(end);
					if (quote != 0) {
						if (v == quote) {
							quote = 0;
						}
					} else if (v == '\'' || v == '"') {
						quote = v;
					} else if (v == '(') {
						depth++;
					} else if (v == ')' && --depth == 0) {
						break;
					}
				}
				end = Math.min(end + 1, length);
				result.add(new String[] { name, options.substring(next, end) });
				i = end;
			} else {
				result.add(new String[] { name });
			}
		}
		return result;
	}

	/**
	 * The text of a file: UTF-8 or UTF-16 when it starts with their byte order mark (the mark is
	 * dropped), else the platform's encoding; null when it cannot be read.
	 */
	public static String getSourceFromFile(java.io.File source) {
		try {
			byte[] bytes = java.nio.file.Files.readAllBytes(source.toPath());
			if (bytes.length >= 3 && (bytes[0] & 0xFF) == 0xEF && (bytes[1] & 0xFF) == 0xBB && (bytes[2] & 0xFF) == 0xBF) {
				return new String(bytes, 3, bytes.length - 3, java.nio.charset.StandardCharsets.UTF_8);
			}
			if (bytes.length >= 2 && ((bytes[0] & 0xFF) == 0xFE && (bytes[1] & 0xFF) == 0xFF || (bytes[0] & 0xFF) == 0xFF && (bytes[1] & 0xFF) == 0xFE)) {
				return new String(bytes, java.nio.charset.StandardCharsets.UTF_16);
			}
			return new String(bytes, java.nio.charset.Charset.defaultCharset());
		} catch (java.io.IOException e) {
			return null;
		}
	}
}
