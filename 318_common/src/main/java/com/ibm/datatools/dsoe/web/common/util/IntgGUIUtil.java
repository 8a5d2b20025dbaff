package com.ibm.datatools.dsoe.web.common.util;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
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
		String[] urlElements = new ConnectionFactory.DB2ConnectionURLParser().parseURL(props.getProperty(URL));
		if (urlElements != null) {
			repositoryDB.setHost(urlElements[2]);
			if (urlElements[3] != null)
				repositoryDB.setPort(Integer.parseInt(urlElements[3]));
			if (repositoryDB.getDbName() == null)
				repositoryDB.setDbName(urlElements[4]);
		}
		repositoryDB.setUserId(props.getProperty(USER));
		repositoryDB.setPwd(props.getProperty(PASSWORD));
		return repositoryDB;
	}
}
