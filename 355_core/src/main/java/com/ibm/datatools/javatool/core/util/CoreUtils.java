package com.ibm.datatools.javatool.core.util;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.javatool.core.ResourceLoader;
import com.ibm.datatools.javatool.core.util.parser.SQLParser;
import com.ibm.db.parsers.util.ParseError;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jdt.core.dom.AST;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.dom.ASTParser;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.osgi.util.NLS;

/**
 * What the data access tools need of a connection and of Java sources: the connection of a
 * profile, the settings (schema, SQL path) a compilation unit's SQL runs with, set on and restored
 * to a connection, the check of SQL against the database, the driver archives, the parse of a
 * compilation unit and the Java type mapping preference.
 */
public class CoreUtils {

	/** The type mapping pairs flattened as "jdbcType,javaType;jdbcType,javaType". */
	public static String getFlatTypeMappingPreferences(List<String[]> typeSet) {
		StringBuilder sb = new StringBuilder();
		for (String[] pair : typeSet) {
			if (sb.length() > 0) {
				sb.append(';');
			}
			sb.append(pair[0]).append(',').append(pair[1] == null ? "" : pair[1]); //$NON-NLS-1$
		}
		return sb.toString();
	}

	/** The pairs of a flattened type mapping (the reverse of getFlatTypeMappingPreferences). */
	public static List<String[]> getListOfProperties(String flat) {
		List<String[]> pairs = new ArrayList<String[]>();
		if (flat == null) {
			return pairs;
		}
		StringTokenizer st = new StringTokenizer(flat, ";"); //$NON-NLS-1$
		while (st.hasMoreTokens()) {
			String token = st.nextToken();
			int comma = token.indexOf(',');
			pairs.add(comma < 0 ? new String[] { token, "" } : new String[] { token.substring(0, comma), token.substring(comma + 1) }); //$NON-NLS-1$
		}
		return pairs;
	}

	/** The database model of a connection (its shared database), or null without a connection. */
	public static Database getDatabase(ConnectionInfo conInfo) {
		return conInfo == null ? null : conInfo.getSharedDatabase();
	}

	public static ConnectionInfo getConnectionInfo(IConnectionProfile profile) {
		return profile == null ? null : ConnectionProfileUtility.getConnectionInfo(profile);
	}

	/** The connection of the profile; connects it first when asked to. */
	public static ConnectionInfo getConnectionInfo(IConnectionProfile profile, boolean connect) {
		return profile == null ? null : ConnectionProfileUtility.getConnectionInfo(profile, connect);
	}

	/** Whether the profile is connected. */
	public static boolean isInConnectedState(IConnectionProfile profile) {
		return profile != null && ConnectionProfileUtility.isConnected(profile);
	}

	/** Whether SQL can be checked on the profile's database: it is connected with a live connection. */
	public static boolean isConnectionSupportsMetaData(IConnectionProfile profile) {
		if (profile == null || !ConnectionProfileUtility.isConnected(profile)) {
			return false;
		}
		ConnectionInfo info = getConnectionInfo(profile);
		return info != null && info.getSharedConnection() != null;
	}

	/** Whether the profile's database runs MERGE statements: DB2 for LUW or z/OS, or Oracle, from version 9. */
	public static boolean isMergeSQLSupported(IConnectionProfile profile) {
		com.ibm.datatools.common.util.DB2Version version = profile == null ? null
				: com.ibm.datatools.common.util.DB2Version.getSharedInstance(profile);
		return version != null && (version.isUNO() || version.isDB390() || version.isOracle()) && version.isAtLeast(9);
	}

	/** The settings saved for the compilation unit, else the project's schema and path. */
	public static ConnectionSettings obtainConnectionSettingsFromCU(ICompilationUnit cu, IProject project) {
		return ProjectPropertiesHelper.getConnectionSettingsForCU(project, ProjectPropertiesHelper.getCUPropertyName(cu));
	}

	/**
	 * Sets the schema and SQL path of the settings (those not null) on the connection; returns
	 * the connection's settings before, for restoreSettingsOnDBConnection; null where the profile
	 * is not connected.
	 */
	public static ConnectionSettings updateSettingsOnDBConnection(ConnectionSettings settings, ConnectionInfo conInfo) throws SQLException {
		return updateSettingsOnDBConnection(settings, conInfo, conInfo.getSharedConnection());
	}

	/** The same on a connection of the profile other than its shared one (as the capture file editor opens). */
	public static ConnectionSettings updateSettingsOnDBConnection(ConnectionSettings settings, ConnectionInfo conInfo, Connection con) throws SQLException {
		if (con == null) {
			return null;
		}
		ConnectionSettings existing = new ConnectionSettings(con.getSchema(), getCurrentPath(con));
		applySettings(con, settings);
		return existing;
	}

	public static void restoreSettingsOnDBConnection(ConnectionSettings settings, ConnectionInfo conInfo) throws SQLException {
		applySettings(conInfo == null ? null : conInfo.getSharedConnection(), settings);
	}

	/** Gives the connection back the settings updateSettingsOnDBConnection returned. */
	public static void restoreConnectionProperties(ConnectionSettings settings, ConnectionInfo conInfo, Connection con) throws SQLException {
		applySettings(con, settings);
	}

	private static void applySettings(Connection con, ConnectionSettings settings) throws SQLException {
		if (settings == null || con == null) {
			return;
		}
		if (settings.getSchema() != null && settings.getSchema().length() > 0) {
			con.setSchema(settings.getSchema());
		}
		if (settings.getPath() != null && settings.getPath().length() > 0 && !settings.getPath().equals(getCurrentPath(con))) {
			Statement stmt = con.createStatement();
			try {
				stmt.execute("SET CURRENT PATH = " + settings.getPath()); //$NON-NLS-1$
			} finally {
				stmt.close();
			}
		}
	}

	/** The connection's SQL path (DB2's CURRENT PATH), or null where the database has none. */
	private static String getCurrentPath(Connection con) {
		try {
			Statement stmt = con.createStatement();
			try {
				ResultSet rs = stmt.executeQuery("VALUES CURRENT PATH"); //$NON-NLS-1$
				return rs.next() ? rs.getString(1) : null;
			} finally {
				stmt.close();
			}
		} catch (SQLException e) {
			return null;
		}
	}

	/**
	 * Asks the database whether the statement the parser refused is wrong: it is prepared (host
	 * variables as parameter markers) with the unit's settings. Empty when the database takes it;
	 * else the database's error, as {ParseError, message}, over the whole statement.
	 */
	public static List<Object[]> validateErrorsAgainstDatabase(String sql, ConnectionInfo conInfo, ConnectionSettings settings,
			SQLParser sqlParser) {
		List<Object[]> errors = new ArrayList<Object[]>();
		if (conInfo == null || conInfo.getSharedConnection() == null) {
			return errors;
		}
		String statement = sqlParser == null ? null : sqlParser.replaceHostVars(sql);
		if (statement == null) {
			statement = sql;
		}
		ConnectionSettings existing = null;
		try {
			existing = updateSettingsOnDBConnection(settings, conInfo);
			conInfo.getSharedConnection().prepareStatement(statement).close();
		} catch (SQLException e) {
			int lines = sql.split("\n", -1).length; //$NON-NLS-1$
			ParseError error = new ParseError(0, sql.length(), 0, 0, lines - 1, 0, e.getErrorCode(), e.getMessage(), new String[0]);
			errors.add(new Object[] { error, NLS.bind(ResourceLoader.CoreUtils_SQLValidationError, e.getMessage()) });
		} finally {
			if (existing != null) {
				try {
					restoreSettingsOnDBConnection(existing, conInfo);
				} catch (SQLException e) {
					// the connection keeps the unit's settings
				}
			}
		}
		return errors;
	}

	/** The URLs of the driver archives of the connection's profile (its jarList). */
	public static List<URL> getJCCDriverPathUrls(ConnectionInfo conInfo) throws MalformedURLException {
		List<URL> urls = new ArrayList<URL>();
		IConnectionProfile profile = conInfo == null ? null : conInfo.getConnectionProfile();
		String jarList = profile == null ? null : profile.getBaseProperties().getProperty("jarList"); //$NON-NLS-1$
		if (jarList != null) {
			StringTokenizer st = new StringTokenizer(jarList, ";"); //$NON-NLS-1$
			while (st.hasMoreTokens()) {
				String jar = st.nextToken().trim();
				if (jar.length() > 0) {
					urls.add(new File(jar).toURI().toURL());
				}
			}
		}
		return urls;
	}

	/** The syntax tree of the compilation unit, with bindings when asked. */
	public static CompilationUnit parseCompilationUnit(ICompilationUnit cu, boolean resolveBindings) {
		ASTParser parser = ASTParser.newParser(AST.getJLSLatest());
		parser.setKind(ASTParser.K_COMPILATION_UNIT);
		parser.setSource(cu);
		parser.setResolveBindings(resolveBindings);
		return (CompilationUnit) parser.createAST(null);
	}

	/** The text of a workspace file, read in the file's charset. */
	public static String getFileContents(IFile file) throws CoreException {
		try (InputStream in = file.getContents()) {
			return new String(in.readAllBytes(), file.getCharset());
		} catch (IOException e) {
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.datatools.javatool.core", e.getMessage(), e)); //$NON-NLS-1$
		}
	}
}
