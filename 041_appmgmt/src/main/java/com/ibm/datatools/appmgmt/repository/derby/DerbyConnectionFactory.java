/*
 * Opens and manages an embedded Derby repository whose location comes from the shared
 * RepositoryConfiguration singleton. getConnection and cleanup both build the path through
 * getRepositoryPath, so both use the same directory. shutdown stops the whole embedded engine, and
 * cleanup deletes the directory tree.
 */
package com.ibm.datatools.appmgmt.repository.derby;

import com.ibm.datatools.appmgmt.ResourceLoader;
import com.ibm.datatools.appmgmt.repository.ConnectionFactoryInterface;
import com.ibm.datatools.appmgmt.common.all.ConnectionException;
import com.ibm.datatools.appmgmt.common.all.repository.RepositoryConfiguration;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.text.MessageFormat;

/**
 * Manages a connection to the Derby database.
 *
 */
public class DerbyConnectionFactory implements ConnectionFactoryInterface {
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.appmgmt.repository.ConnectionFactoryInterface#getConnection(java.lang.String)
	 */
	public Connection getConnection(String connectionAlias) throws ConnectionException {
		try {
			//	 Create (if needed) and connect to the database
			Class.forName("org.apache.derby.jdbc.EmbeddedDriver").newInstance();
			Connection connection = DriverManager.getConnection(getConnectionString());
			// With auto-commit off, callers own the transaction and must commit or roll back.
			connection.setAutoCommit(false);
			connection.setTransactionIsolation(Connection.TRANSACTION_READ_UNCOMMITTED);
			
			return connection;
		} catch (Exception except) {
			String msg = MessageFormat.format(ResourceLoader.CANNOT_CONNECT_DB, new Object[] {
			getConnectionString() });
			throw new ConnectionException(msg, except);
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.appmgmt.repository.ConnectionFactoryInterface#shutdown()
	 */
	public void shutdown() {
		try {
			// A URL with no database name shuts down the whole engine; Derby reports a successful
			// shutdown by throwing an SQLException.
			DriverManager.getConnection("jdbc:derby:;shutdown=true");
		}
		catch (SQLException se) {
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.appmgmt.repository.ConnectionFactoryInterface#cleanup()
	 */
	public boolean cleanup() {
		File repository = new File(getRepositoryPath());
		// A child that cannot be deleted leaves its directory non-empty, so that directory's
		// delete also fails and false comes back.
		return recursiveCleanup(repository);
	}

	/**
	 * Clean up the Derby database directory
	 * 
	 * @param file
	 *            File to clean up
	 */
	private boolean recursiveCleanup(File file) {
		if (!file.exists())
			return true;
		if (file.isDirectory()) {
			File[] listOfFiles = file.listFiles();
			for (int i = 0; i < listOfFiles.length; i++) {
				String filename = listOfFiles[i].getName();
				if (filename.equals("..") || filename.equals(".")) {
					continue;
				}
				recursiveCleanup(listOfFiles[i]);
			}
			if (!file.delete()) {
				System.err.println("Cannot remove " + file.getPath());
				return false;
			}
			return true;
		}
		if (!file.delete()) {
			System.err.println("Cannot remove " + file.getPath());
			return false;
		}
		return true;
	}
	
	private String getConnectionString() {
		// create=true makes Derby create the database at that path if it does not yet exist.
		return (new StringBuilder("jdbc:derby:")).append(getRepositoryPath()).append(";create=true").toString();
	}
	
	private String getRepositoryPath() {
		RepositoryConfiguration repoConfig = RepositoryConfiguration.getInstance();
		String dataDir = repoConfig.getDataDirectory();

		// A home directory of C:\Users\me and a DB name X give C:/Users/me/X.
		if (dataDir != null && dataDir.startsWith("//")) {
			dataDir = System.getProperty("user.home");
            dataDir = dataDir.replace("\\", "/");
		}

		return dataDir + "/" + repoConfig.getDBName();

	}

}
