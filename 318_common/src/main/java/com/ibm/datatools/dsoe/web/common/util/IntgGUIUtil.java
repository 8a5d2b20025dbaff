package com.ibm.datatools.dsoe.web.common.util;

import com.ibm.datatools.dsoe.common.serv.RepositoryDatabase;

import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * Connection profiles of the integration with the performance repository.
 */
public class IntgGUIUtil {

	private static final String URL = "org.eclipse.datatools.connectivity.db.URL"; //$NON-NLS-1$

	private static final String DATABASE_NAME = "org.eclipse.datatools.connectivity.db.databaseName"; //$NON-NLS-1$

	private static final String USER = "org.eclipse.datatools.connectivity.db.username"; //$NON-NLS-1$

	private static final String PASSWORD = "org.eclipse.datatools.connectivity.db.password"; //$NON-NLS-1$

	/**
	 * The repository database that the connection profile reaches: host, port and database name as its URL
	 * (jdbc:db2://host:port/database) names them, its user and password; null for no profile.
	 */
	public static RepositoryDatabase getRepositoryDB(IConnectionProfile profile) {
		if (profile == null)
			return null;
		Properties props = profile.getBaseProperties();
		RepositoryDatabase repositoryDB = new RepositoryDatabase();
		repositoryDB.setProfile(profile);
		repositoryDB.setDbName(props.getProperty(DATABASE_NAME));
		String[] hostPortDB = parseURL(props.getProperty(URL));
		if (hostPortDB != null) {
			repositoryDB.setHost(hostPortDB[0]);
			if (hostPortDB[1] != null)
				repositoryDB.setPort(Integer.parseInt(hostPortDB[1]));
			if (repositoryDB.getDbName() == null)
				repositoryDB.setDbName(hostPortDB[2]);
		}
		repositoryDB.setUserId(props.getProperty(USER));
		repositoryDB.setPwd(props.getProperty(PASSWORD));
		return repositoryDB;
	}

	/**
	 * Host, port (null when the URL names none) and database of a URL jdbc:subprotocol://host[:port]/database[:options];
	 * null for a URL without a host.
	 */
	public static String[] parseURL(String url) {
		if (url == null)
			return null;
		int start = url.indexOf("//"); //$NON-NLS-1$
		if (start < 0)
			return null;
		int slash = url.indexOf('/', start + 2);
		String hostPort = slash < 0 ? url.substring(start + 2) : url.substring(start + 2, slash);
		String database = slash < 0 ? null : url.substring(slash + 1);
		if (database != null) {
			int end = database.indexOf(':');
			if (end < 0)
				end = database.indexOf(';');
			if (end >= 0)
				database = database.substring(0, end);
		}
		int colon = hostPort.lastIndexOf(':');
		if (colon > 0 && hostPort.indexOf(']') < colon)
			return new String[] { hostPort.substring(0, colon), hostPort.substring(colon + 1), database };
		return new String[] { hostPort, null, database };
	}
}
