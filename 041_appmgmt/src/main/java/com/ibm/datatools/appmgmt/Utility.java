package com.ibm.datatools.appmgmt;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.resources.IProject;
import org.w3c.dom.Element;

import com.ibm.datatools.appmgmt.common.all.ConnectionException;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.RepositorySetupException;
import com.ibm.datatools.appmgmt.common.all.repository.RepositoryConfiguration;
import com.ibm.datatools.appmgmt.repository.RepositoryConnectionFactory;

/**
 * Helpers of the application management plug-in: the connection to the default repository (the
 * embedded repository database, its current schema set to the metadata schema), SQL literals,
 * the data access folder of a project, versions of configuration files.
 */
public class Utility {

	/** The folder of a project holding its captured data access metadata. */
	public static final String DATA_ACCESS_FOLDER = "pureQueryFolder";

	private static Connection defaultConnection;

	/** The default repository, on the configured metadata schema. */
	public static Connection getDefaultConnection() throws ConnectionException, RepositorySetupException {
		return getDefaultConnection(RepositoryConfiguration.getInstance().getDBSchema());
	}

	/**
	 * The default repository with the given current schema (once the repository has it); one
	 * connection is shared until it is closed.
	 */
	public static synchronized Connection getDefaultConnection(String schema) throws ConnectionException, RepositorySetupException {
		try {
			if (defaultConnection == null || defaultConnection.isClosed()) {
				defaultConnection = RepositoryConnectionFactory.getInstance().getConnection(null, schema);
			}
			// a new repository has no metadata schema until it is set up
			if (schema != null && schemaExists(defaultConnection, schema)) {
				PreparedStatement ps = defaultConnection.prepareStatement("SET SCHEMA ?");
				try {
					ps.setString(1, schema);
					ps.execute();
				} finally {
					ps.close();
				}
			}
			return defaultConnection;
		} catch (SQLException e) {
			throw new ConnectionException(e.getMessage(), e);
		}
	}

	private static boolean schemaExists(Connection connection, String schema) throws SQLException {
		ResultSet rs = connection.getMetaData().getSchemas(null, schema);
		try {
			return rs.next();
		} finally {
			rs.close();
		}
	}

	public static synchronized void closeDefaultConnection() {
		if (defaultConnection != null) {
			try {
				if (!defaultConnection.isClosed()) {
					defaultConnection.rollback();
					defaultConnection.close();
				}
			} catch (SQLException e) {
				// already unusable
			}
			defaultConnection = null;
		}
	}

	/** Closes the default connection and shuts the embedded repository down. */
	public static void shutdown() {
		closeDefaultConnection();
		RepositoryConnectionFactory.getInstance().shutdown(null);
	}

	/** The text for an SQL string literal: each quote doubled. */
	public static String escape(String text) {
		return text == null ? null : text.replace("'", "''");
	}

	/** The file system path of a project's data access folder. */
	public static String getDataAccessFolderFor(IProject project) {
		return project.getFolder(DATA_ACCESS_FOLDER).getLocation().toOSString();
	}

	public static String getPureQueryFolderFor(IProject project) {
		return getDataAccessFolderFor(project);
	}

	/** The version attribute of the document's root element of that name, or null. */
	public static String getXMLFileVersion(InputStream in, String rootElement) {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(false);
			Element root = factory.newDocumentBuilder().parse(in).getDocumentElement();
			if (root.getNodeName().equals(rootElement) && root.hasAttribute("version")) {
				return root.getAttribute("version");
			}
			return null;
		} catch (Exception e) {
			return null;
		}
	}

	public static void copyStream(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
	}
}
