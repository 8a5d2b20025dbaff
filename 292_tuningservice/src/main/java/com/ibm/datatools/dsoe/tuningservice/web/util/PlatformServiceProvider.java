/*
 * Supplies the tuning service's single platform service, which works on the workbench's connection
 * profiles. A request either names an existing profile or gives a server, for which
 * getConnectionProfile creates a new profile. performService then connects the profile if needed,
 * takes its connection info and runs the command on it, and deleteConnectionProfile disconnects
 * and removes a profile. Failures of the platform or the command come out as
 * TuningServiceException.
 */
package com.ibm.datatools.dsoe.tuningservice.web.util;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.tuningservice.web.ConnectionParam;
import com.ibm.datatools.dsoe.tuningservice.web.ServiceExecutor;
import com.ibm.datatools.dsoe.tuningservice.web.TuningResult;
import com.ibm.datatools.dsoe.tuningservice.web.TuningServiceException;
import com.ibm.datatools.dsoe.tuningservice.web.activator.TuningServiceWebActivator;

import java.util.Properties;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.ConnectionProfileException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.drivers.jdbc.IJDBCDriverDefinitionConstants;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * The platform of the tuning service: the workbench's connection profiles. A request naming a
 * profile runs on it; a request giving a server runs on a profile made for it (named with
 * TuningServiceUtil.NEW_PROFILE_PREFIX, deleted after the request), whose URL is the JDBC URL of the
 * server's kind.
 */
public class PlatformServiceProvider {

	/**
	 * One instance is shared by every caller; it keeps no state of its own.
	 */
	private static IPlatformService service = new WorkbenchPlatformService();

	private PlatformServiceProvider() {
	}

	public static IPlatformService getPlatformService() {
		return service;
	}

	/** the service of the workbench's connection profiles */
	static class WorkbenchPlatformService implements IPlatformService {

		private static final String LUW_PROVIDER = "org.eclipse.datatools.enablement.ibm.db2.luw.connectionProfile"; //$NON-NLS-1$

		private static final String ZOS_PROVIDER = "org.eclipse.datatools.enablement.ibm.db2.zseries.connectionProfile"; //$NON-NLS-1$

		public IConnectionProfile getConnectionProfile(ConnectionParam param) {
			if (param == null)
				return null;
			ProfileManager manager = ProfileManager.getInstance();
			if (param.isUsingProfile())
				return manager.getProfileByName(param.getProfileName());
			boolean zos = param.getDbType() == ConnectionParam.DBType.DB2Z;
			Properties props = new Properties();
			props.setProperty(IJDBCDriverDefinitionConstants.URL_PROP_ID, "jdbc:db2://" + param.getHost() + ':' //$NON-NLS-1$
					+ param.getPort() + '/' + param.getDatabase());
			props.setProperty(IJDBCDriverDefinitionConstants.DATABASE_NAME_PROP_ID, param.getDatabase());
			props.setProperty(IJDBCDriverDefinitionConstants.USERNAME_PROP_ID, param.getUser());
			// Properties takes no null values, so the password is set only when one was given.
			if (param.getPassword() != null)
				props.setProperty(IJDBCDriverDefinitionConstants.PASSWORD_PROP_ID, param.getPassword());
			props.setProperty(IJDBCDriverDefinitionConstants.DATABASE_VENDOR_PROP_ID, zos ? "DB2 UDB zSeries" : "DB2 UDB"); //$NON-NLS-1$ //$NON-NLS-2$
			// The nanoTime suffix keeps names apart when several requests give the same host, port
			// and database.
			String name = TuningServiceUtil.NEW_PROFILE_PREFIX + param.getHost() + '_' + param.getPort() + '_'
					+ param.getDatabase() + '_' + System.nanoTime();
			try {
				// The provider id picks the profile kind: z/OS for DB2Z, LUW otherwise. A creation
				// failure is logged and gives null, so callers must handle a missing profile.
				return manager.createProfile(name, name, zos ? ZOS_PROVIDER : LUW_PROVIDER, props);
			} catch (ConnectionProfileException e) {
				logError(PlatformServiceProvider.class.getName(), "getConnectionProfile", "Fail to create the connection profile " + name, e); //$NON-NLS-1$ //$NON-NLS-2$
				return null;
			}
		}

		public TuningResult performService(ServiceExecutor executor, IConnectionProfile profile) throws TuningServiceException {
			// A profile is connected only when it is not already connected. A null status counts
			// as success; a status that is not OK becomes the exception, with its message and
			// cause.
			if (profile.getConnectionState() != IConnectionProfile.CONNECTED_STATE) {
				IStatus status = profile.connect();
				if (status != null && !status.isOK())
					throw new TuningServiceException(status.getMessage(), status.getException());
			}
			ConnectionInfo info = ConnectionFactory.getConnInfo(profile);
			if (info == null)
				throw new TuningServiceException("No connection of the profile " + profile.getName()); //$NON-NLS-1$
			// Any Throwable from the command is wrapped; String.valueOf turns a null message into
			// the text "null".
			try {
				return executor.execute(info);
			} catch (Throwable e) {
				throw new TuningServiceException(String.valueOf(e.getMessage()), e);
			}
		}

		public void deleteConnectionProfile(IConnectionProfile profile) throws TuningServiceException {
			try {
				// A connected profile is disconnected before it is deleted. A
				// ConnectionProfileException from either step is rethrown as a
				// TuningServiceException.
				if (profile.getConnectionState() == IConnectionProfile.CONNECTED_STATE)
					profile.disconnect();
				ProfileManager.getInstance().deleteProfile(profile);
			} catch (ConnectionProfileException e) {
				throw new TuningServiceException(e.getMessage(), e);
			}
		}

		public void logError(String className, String methodName, String message) {
			logError(className, methodName, message, null);
		}

		public void logError(String className, String methodName, String message, Throwable e) {
			log(IStatus.ERROR, className, methodName, message, e);
		}

		public void logInfo(String className, String methodName, String message) {
			log(IStatus.INFO, className, methodName, message, null);
		}

		private void log(int severity, String className, String methodName, String message, Throwable e) {
			// Every entry reads Class.method: message, for example Foo.bar: Fail to connect.
			String text = className + '.' + methodName + ": " + message; //$NON-NLS-1$
			TuningServiceWebActivator plugin = TuningServiceWebActivator.getDefault();
			// Without an activator instance, the text goes to standard error, followed by the
			// cause's stack trace when there is one.
			if (plugin != null) {
				ILog log = Platform.getLog(plugin.getBundle());
				log.log(new Status(severity, TuningServiceWebActivator.PLUGIN_ID, text, e));
			} else {
				System.err.println(text);
				if (e != null)
					e.printStackTrace();
			}
		}
	}
}
