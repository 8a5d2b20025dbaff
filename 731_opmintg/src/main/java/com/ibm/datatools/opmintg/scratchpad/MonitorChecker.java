package com.ibm.datatools.opmintg.scratchpad;

import java.net.URI;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;

import com.ibm.datatools.opmintg.OPMServicesManager;
import com.ibm.datatools.perf.repository.api.profile.IBasicProfileService;
import com.ibm.datatools.perf.repository.api.profile.IManagedDatabase;

/**
 * Checks whether a database the performance repository manages is the one a connection reaches (same host, port and
 * database) and is monitored: testConnection gives 0 if so, -1 if it is another database, -2 if it is not configured
 * for monitoring and -4 if the repository cannot be reached (the cause is getException()).
 */
public class MonitorChecker {

	public static final int OK = 0;
	public static final int NOT_MATCHED = -1;
	public static final int NOT_ACTIVE = -2;
	public static final int CANNOT_CONNECT = -4;

	private static final String REQUEST_ID = "MonitorChecker.testConnection"; //$NON-NLS-1$

	private final ConnectionInfo repConnectionInfo;
	private final IManagedDatabase mdb;
	private final ConnectionInfo connInfo;
	private Exception exception;

	public MonitorChecker(ConnectionInfo repConnectionInfo, IManagedDatabase mdb, ConnectionInfo connInfo) {
		this.repConnectionInfo = repConnectionInfo;
		this.mdb = mdb;
		this.connInfo = connInfo;
	}

	public int testConnection() {
		if (!matches()) {
			return NOT_MATCHED;
		}
		try {
			if (repConnectionInfo == null) {
				throw new IllegalStateException("No connection to the performance repository"); //$NON-NLS-1$
			}
			IConnectionProfile repository = repConnectionInfo.getConnectionProfile();
			OPMServicesManager services = OPMServicesManager.getInstance();
			try {
				IBasicProfileService profileService = services.getOPMBasicProfileService(repository, REQUEST_ID);
				return profileService.isManagedDatabaseConfiguredForMonitoring(mdb.getUniqueID()) ? OK : NOT_ACTIVE;
			} finally {
				services.releaseConnectionLock(repository, REQUEST_ID);
			}
		} catch (Exception e) {
			exception = e;
			return CANNOT_CONNECT;
		}
	}

	/** Whether the connection's URL (jdbc:subprotocol://host:port/database, then its properties after ":" or ";") names the managed database. */
	private boolean matches() {
		String url = connInfo == null ? null : connInfo.getURL();
		if (url == null || !url.startsWith("jdbc:")) { //$NON-NLS-1$
			return false;
		}
		URI uri = URI.create(url.substring("jdbc:".length())); //$NON-NLS-1$
		String path = uri.getPath();
		String database = path == null || path.length() <= 1 ? connInfo.getDatabaseName() : path.substring(1).split("[:;]")[0]; //$NON-NLS-1$
		return uri.getHost() != null && uri.getHost().equalsIgnoreCase(mdb.getHostName()) && uri.getPort() == mdb.getPort()
				&& database != null && database.equalsIgnoreCase(mdb.getDatabaseName());
	}

	public Exception getException() {
		return exception;
	}
}
