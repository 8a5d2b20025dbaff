package com.ibm.datatools.opmintg;

import java.net.URI;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

import com.ibm.datatools.perf.repository.api.IExtendedRSConnectionService;
import com.ibm.datatools.perf.repository.api.IRSRequestManager;
import com.ibm.datatools.perf.repository.api.access.IMetricAccess;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.IMetricDefinitionService;
import com.ibm.datatools.perf.repository.api.config.IRSInfoService;
import com.ibm.datatools.perf.repository.api.profile.IBasicProfileService;

/**
 * Hands out the services of the performance repository API for the repository database a connection profile reaches:
 * the repository connection service is pointed at that database (host, port, database, user and password of the
 * profile), the request is marked active so the connection is not switched while it runs, and the service is taken from
 * the OSGi services. Each request is given back with releaseConnectionLock under the same request ID.
 */
public final class OPMServicesManager {

	private static final String URL = "org.eclipse.datatools.connectivity.db.URL"; //$NON-NLS-1$
	private static final String USER = "org.eclipse.datatools.connectivity.db.username"; //$NON-NLS-1$
	private static final String PASSWORD = "org.eclipse.datatools.connectivity.db.password"; //$NON-NLS-1$
	private static final String DATABASE = "org.eclipse.datatools.connectivity.db.databaseName"; //$NON-NLS-1$

	private static final OPMServicesManager INSTANCE = new OPMServicesManager();

	private OPMServicesManager() {
	}

	public static OPMServicesManager getInstance() {
		return INSTANCE;
	}

	public IBasicProfileService getOPMBasicProfileService(IConnectionProfile repository, String requestId) throws OPMServiceException {
		return getService(repository, requestId, IBasicProfileService.class);
	}

	public IRSInfoService getOPMIRSInfoService(IConnectionProfile repository, String requestId) throws OPMServiceException {
		return getService(repository, requestId, IRSInfoService.class);
	}

	public IMetricAccess getOPMMetricAccessService(IConnectionProfile repository, String requestId) throws OPMServiceException {
		return getService(repository, requestId, IMetricAccess.class);
	}

	public IMetricDefinitionService getOPMMetricDefinitionService(IConnectionProfile repository, String requestId) throws OPMServiceException {
		return getService(repository, requestId, IMetricDefinitionService.class);
	}

	/** Ends the request taken under the ID, so the repository connection may be switched again. */
	public synchronized void releaseConnectionLock(IConnectionProfile repository, String requestId) throws OPMServiceException {
		service(context(), IRSRequestManager.class).markRequestComplete(OPMServicesManager.class, requestId);
	}

	private synchronized <T> T getService(IConnectionProfile repository, String requestId, Class<T> type) throws OPMServiceException {
		if (repository == null) {
			throw new OPMServiceException("No repository connection profile"); //$NON-NLS-1$
		}
		BundleContext context = context();
		Properties properties = repository.getBaseProperties();
		String url = properties.getProperty(URL);
		if (url == null || !url.startsWith("jdbc:")) { //$NON-NLS-1$
			throw new OPMServiceException(null, "The connection profile " + repository.getName() + " has no JDBC URL", //$NON-NLS-1$ //$NON-NLS-2$
					"Give the connection profile of the performance repository database its URL.", null); //$NON-NLS-1$
		}
		// jdbc:db2://host:port/database;options
		URI uri = URI.create(url.substring("jdbc:".length())); //$NON-NLS-1$
		String database = uri.getPath() == null || uri.getPath().length() <= 1 ? properties.getProperty(DATABASE)
				: uri.getPath().substring(1).split("[:;]")[0]; //$NON-NLS-1$
		try {
			service(context, IExtendedRSConnectionService.class).setConnectionInformation(uri.getHost(), database,
					uri.getPort() < 0 ? null : Integer.valueOf(uri.getPort()), properties.getProperty(USER), properties.getProperty(PASSWORD));
		} catch (Exception e) {
			throw new OPMServiceException(null, "The repository connection of " + repository.getName() + " cannot be used", //$NON-NLS-1$ //$NON-NLS-2$
					"Wait until the requests on the current performance repository are done, or check the connection profile.", e); //$NON-NLS-1$
		}
		T service = service(context, type);
		service(context, IRSRequestManager.class).addActiveRequest(OPMServicesManager.class, requestId);
		return service;
	}

	private static BundleContext context() throws OPMServiceException {
		OPMIntgPlugin plugin = OPMIntgPlugin.getInstance();
		BundleContext context = plugin == null || plugin.getBundle() == null ? null : plugin.getBundle().getBundleContext();
		if (context == null) {
			throw new OPMServiceException("The performance manager integration is not started"); //$NON-NLS-1$
		}
		return context;
	}

	private static <T> T service(BundleContext context, Class<T> type) throws OPMServiceException {
		ServiceReference<T> reference = context.getServiceReference(type);
		T service = reference == null ? null : context.getService(reference);
		if (service == null) {
			throw new OPMServiceException("The service " + type.getName() + " is not available"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return service;
	}
}
