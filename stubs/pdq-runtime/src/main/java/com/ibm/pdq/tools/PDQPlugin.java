// Stand-in for the data access runtime's tools plug-in com.ibm.pdq.tools.PDQPlugin (the database maker's, not to be
// used): where the runtime's jars lie. They are not shipped here: the folder the system property pdq.runtime.dir
// names holds them where a user has them; without it, or without the jar there, there is none to import. Its DB2
// connections are opened by the JDBC driver that takes their URL.
package com.ibm.pdq.tools;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

public class PDQPlugin {

	/** The setting naming the folder of the runtime's jars. */
	public static final String RUNTIME_DIR = "pdq.runtime.dir"; //$NON-NLS-1$

	/** The runtime jar of the name, or null where it is not there. */
	public static IPath getJarPath(String jarName) {
		String dir = System.getProperty(RUNTIME_DIR);
		if (dir == null || jarName == null)
			return null;
		File jar = new File(dir, jarName);
		return jar.isFile() ? new Path(jar.getAbsolutePath()) : null;
	}

	/** The management jar of the name, or null where it is not there. */
	public static IPath getPdqMgmtJarPath(String jarName) {
		return getJarPath(jarName);
	}

	/** Whether the management jar is there to be added with the runtime's. */
	public static boolean isPdqMgmtAvailableInDSD() {
		return getPdqMgmtJarPath("pdqmgmt.jar") != null; //$NON-NLS-1$
	}

	/** A connection to a DB2 database of the URL: handed on to the JDBC driver that takes the URL. */
	public static Connection makeDB2Connection(String url, Properties props) throws SQLException {
		return DriverManager.getConnection(url, props);
	}
}
