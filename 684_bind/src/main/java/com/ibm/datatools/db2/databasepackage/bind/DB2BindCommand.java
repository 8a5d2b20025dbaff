package com.ibm.datatools.db2.databasepackage.bind;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Iterator;
import java.util.Properties;
import java.util.TreeSet;

import org.eclipse.datatools.connectivity.drivers.IDriverMgmtConstants;

/**
 * Rebinds a package of a DB2 database through a JDBC connection to it. REBIND is a command of the
 * database's command processor, not an SQL statement. On z/OS (whose product version begins with
 * DSN) it is handed to the database's administrative command procedure SYSPROC.ADMIN_COMMAND_DSN;
 * on Linux, UNIX and Windows, whose SYSPROC.ADMIN_CMD takes no REBIND, the binder of the JDBC
 * driver of the loading path (com.ibm.db2.jcc.DB2Binder, action rebind) rebinds it through the
 * connection.
 */
public class DB2BindCommand {

	/** The class path of the JDBC driver of the connections the packages are rebound through. */
	private static String loadingPath;

	private DB2BindCommand() {
	}

	public static void setLoadingPath(String path) {
		loadingPath = path;
	}

	public static String getLoadingPath() {
		return loadingPath;
	}

	/**
	 * Rebinds the package schema.name (on z/OS the schema is the package's collection), of the
	 * given version where there is one, with the options (name to value, as the user typed them).
	 */
	public static void rebindPackage(Connection connection, String packageName, String packageSchema,
			String packageVersion, Properties bindOptions) throws Exception {
		if (!isZSeries(connection)) {
			Properties options = new Properties();
			options.setProperty("action", "rebind"); //$NON-NLS-1$ //$NON-NLS-2$
			options.setProperty("collection", packageSchema); //$NON-NLS-1$
			options.setProperty("package", packageName); //$NON-NLS-1$
			if (packageVersion != null && packageVersion.length() > 0) {
				options.setProperty("version", packageVersion); //$NON-NLS-1$
			}
			options.setProperty("bindoptions", luwBindOptions(bindOptions)); //$NON-NLS-1$
			runBinder(connection, options);
			return;
		}
		CallableStatement call = connection.prepareCall("CALL SYSPROC.ADMIN_COMMAND_DSN(?, ?)"); //$NON-NLS-1$
		try {
			call.setString(1, zSeriesCommand(packageName, packageSchema, packageVersion, bindOptions));
			call.registerOutParameter(2, Types.VARCHAR);
			call.execute();
		} finally {
			call.close();
		}
	}

	/**
	 * Runs the binder of the JDBC driver of the loading path (its jars) with the options on the
	 * connection; the connection's own class loader comes first, so that the binder takes the
	 * driver's connection type of the connection.
	 */
	static void runBinder(Connection connection, Properties options) throws Exception {
		String[] jars = loadingPath.split(IDriverMgmtConstants.PATH_DELIMITER);
		URL[] urls = new URL[jars.length];
		for (int i = 0; i < jars.length; i++) {
			urls[i] = new File(jars[i]).toURI().toURL();
		}
		try (URLClassLoader loader = new URLClassLoader(urls, connection.getClass().getClassLoader())) {
			Class db2Connection = loader.loadClass("com.ibm.db2.jcc.DB2Connection"); //$NON-NLS-1$
			Class binder = loader.loadClass("com.ibm.db2.jcc.DB2Binder"); //$NON-NLS-1$
			binder.getMethod("runJDBCBinder", new Class[] { db2Connection, Properties.class }).invoke( //$NON-NLS-1$
					binder.getConstructor().newInstance(), new Object[] { connection.unwrap(db2Connection), options });
		}
	}

	static boolean isZSeries(Connection connection) throws SQLException {
		String version = connection.getMetaData().getDatabaseProductVersion();
		return version != null && version.startsWith("DSN"); //$NON-NLS-1$
	}

	/** The options as the binder takes them: NAME VALUE ... */
	static String luwBindOptions(Properties options) {
		StringBuffer text = new StringBuffer();
		for (Iterator it = new TreeSet(options.keySet()).iterator(); it.hasNext();) {
			String option = (String) it.next();
			text.append(text.length() > 0 ? " " : "").append(option).append(' ').append(options.getProperty(option)); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return text.toString();
	}

	/** REBIND PACKAGE("C"."P".("V")) NAME(VALUE) ... */
	static String zSeriesCommand(String name, String collection, String version, Properties options) {
		StringBuffer command = new StringBuffer("REBIND PACKAGE("); //$NON-NLS-1$
		command.append(delimited(collection)).append('.').append(delimited(name));
		if (version != null && version.length() > 0) {
			command.append(".(").append(delimited(version)).append(')'); //$NON-NLS-1$
		}
		command.append(')');
		for (Iterator it = new TreeSet(options.keySet()).iterator(); it.hasNext();) {
			String option = (String) it.next();
			command.append(' ').append(option).append('(').append(options.getProperty(option)).append(')');
		}
		return command.toString();
	}

	private static String delimited(String identifier) {
		return '"' + identifier.replace("\"", "\"\"") + '"'; //$NON-NLS-1$ //$NON-NLS-2$
	}
}
