package com.ibm.datatools.db2;

import java.net.URL;

/**
 * The DB2 plug-in's driver: where the JDBC driver classes its tools load (the SQLJ profile readers, for
 * one) are found when a connection profile names no driver jar.
 */
public class Db2Plugin {

	private static final String DRIVER_CLASS = "com/ibm/db2/jcc/DB2Driver.class"; //$NON-NLS-1$

	/** The jar holding the driver classes this plug-in sees, or "" when it sees none. */
	public static String getDriverLoadingPath() {
		URL url = Db2Plugin.class.getClassLoader().getResource(DRIVER_CLASS);
		if (url == null)
			return ""; //$NON-NLS-1$
		String s = url.toString();
		int bang = s.indexOf('!');
		return s.startsWith("jar:file:") && bang > 0 ? s.substring("jar:file:".length(), bang) : ""; //$NON-NLS-1$ //$NON-NLS-2$
	}
}
