package com.ibm.datatools.appmgmt.common.all;

import com.ibm.datatools.appmgmt.common.all.api.ManagerFactory;
import com.ibm.datatools.appmgmt.common.all.repository.RepositoryConfiguration;

import java.io.InputStream;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

/**
 * An embedded Derby database held in memory (its log in the test's temp folder), with the
 * repository's scripts and messages set up the way the host plug-in sets them.
 */
public class Repository {

	public static void configure() throws Exception {
		Properties msgs = new Properties();
		try (InputStream is = ResourceLoader.class.getResourceAsStream("messages.properties")) {
			msgs.load(is);
		}
		ResourceLoader.InitilaizeMessages(msgs);
		RepositoryConfiguration config = RepositoryConfiguration.getInstance();
		config.setSetupScriptURL(RepositoryConfiguration.class.getResource("repositorySetup.sql"));
		config.setDropScriptURL(RepositoryConfiguration.class.getResource("repositoryDrop.sql"));
	}

	/** Opens (and creates) the database in dir; auto-commit is off, as the repository code expects. */
	public static Connection open(Path dir) throws SQLException {
		System.setProperty("derby.stream.error.file", dir.resolve("derby.log").toString());
		Connection c = DriverManager.getConnection(url(dir) + ";create=true");
		c.setAutoCommit(false);
		return c;
	}

	public static Connection create(Path dir, String schema) throws Exception {
		configure();
		Connection c = open(dir);
		ManagerFactory.getRepositorySetupManager(c).createRepository(schema, false);
		return c;
	}

	private static String url(Path dir) {
		return "jdbc:derby:memory:" + dir.toAbsolutePath();
	}

	public static void shutdown(Connection c, Path dir) {
		try {
			c.close();
			DriverManager.getConnection(url(dir) + ";drop=true");
		} catch (SQLException expected) {
			// Derby reports a dropped database with an exception
		}
	}
}
