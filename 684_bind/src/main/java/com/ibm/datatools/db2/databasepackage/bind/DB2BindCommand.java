package com.ibm.datatools.db2.databasepackage.bind;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Iterator;
import java.util.Properties;
import java.util.TreeSet;

/**
 * Rebinds a package of a DB2 database through a JDBC connection to it. REBIND is a command of the
 * database's command processor, not an SQL statement, so it is handed to the database's
 * administrative command procedure: SYSPROC.ADMIN_CMD on Linux, UNIX and Windows,
 * SYSPROC.ADMIN_COMMAND_DSN on z/OS (whose product version begins with DSN).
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
			String packageVersion, Properties bindOptions) throws SQLException {
		boolean zos = isZSeries(connection);
		String command = zos ? zSeriesCommand(packageName, packageSchema, packageVersion, bindOptions)
				: luwCommand(packageName, packageSchema, packageVersion, bindOptions);
		CallableStatement call = connection.prepareCall(zos ? "CALL SYSPROC.ADMIN_COMMAND_DSN(?, ?)" //$NON-NLS-1$
				: "CALL SYSPROC.ADMIN_CMD(?)"); //$NON-NLS-1$
		try {
			call.setString(1, command);
			if (zos) {
				call.registerOutParameter(2, Types.VARCHAR);
			}
			call.execute();
		} finally {
			call.close();
		}
	}

	static boolean isZSeries(Connection connection) throws SQLException {
		String version = connection.getMetaData().getDatabaseProductVersion();
		return version != null && version.startsWith("DSN"); //$NON-NLS-1$
	}

	/** REBIND PACKAGE "S"."P" VERSION "V" NAME VALUE ... */
	static String luwCommand(String name, String schema, String version, Properties options) {
		StringBuffer command = new StringBuffer("REBIND PACKAGE "); //$NON-NLS-1$
		command.append(delimited(schema)).append('.').append(delimited(name));
		if (version != null && version.length() > 0) {
			command.append(" VERSION ").append(delimited(version)); //$NON-NLS-1$
		}
		for (Iterator it = new TreeSet(options.keySet()).iterator(); it.hasNext();) {
			String option = (String) it.next();
			command.append(' ').append(option).append(' ').append(options.getProperty(option));
		}
		return command.toString();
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
