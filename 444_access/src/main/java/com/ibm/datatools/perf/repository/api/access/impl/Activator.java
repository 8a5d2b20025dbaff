/*
 * Starts and stops the repository access bundle on the OSGi framework. It declares four repository
 * API services, each with the names of the services it depends on, and hands them to the
 * ActivatorBase machinery. Once all services are up, it registers the metric definition service as
 * a listener on the connection service change manager. It removes that listener again on stop. The
 * bundle id and context are kept in static fields, so the static lookup helpers work only after
 * setBundleIdAndContext has stored them.
 */
package com.ibm.datatools.perf.repository.api.access.impl;

import com.ibm.datatools.perf.repository.IRsApiTracer;
import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.datatools.perf.repository.api.IRSConnectionService;
import com.ibm.datatools.perf.repository.api.IRSConnectionServiceChangeListener;
import com.ibm.datatools.perf.repository.api.IRSConnectionServiceChangeManager;
import com.ibm.datatools.perf.repository.api.access.IAlertAccess;
import com.ibm.datatools.perf.repository.api.access.IMetricAccess;
import com.ibm.datatools.perf.repository.api.access.alerts.impl.AlertAccess;
import com.ibm.datatools.perf.repository.api.access.definitions.impl.MetricDefinitionService;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.IMetricDefinitionService;
import com.ibm.datatools.perf.repository.api.access.remotejob.IRemoteJobService;
import com.ibm.datatools.perf.repository.api.access.remotejobs.impl.AdminCmdRemoteJobService;
import com.ibm.datatools.perf.repository.api.profile.ActivatorBase;
import com.ibm.datatools.perf.repository.api.profile.IBasicProfileService;
import com.ibm.datatools.perf.repository.api.profile.ServiceNotAvailableException;
import com.ibm.db2pm.common.pdb.ServiceLevel;
import com.ibm.db2pm.hostconnection.backend.udbimpl.IMetaInfoService;

import javax.sql.DataSource;

import org.osgi.framework.BundleContext;
import org.osgi.framework.InvalidSyntaxException;
import org.osgi.framework.ServiceReference;

/**
 * bundle activator to start the repository bundle.
 *
 */
public class Activator extends ActivatorBase {
	
    /**
     * The bundle id.
     * <p>This should be public as we have public methods using it.</p>
     */
    public static String bundleId;

    /** bundle context */
    public static BundleContext bundleContext;
    
    /**
     * Shared tracer, used here to record the debug message when no connection change manager is
     * found.
     */
    public static final RsApiTracer TRACER = RsApiTracer.getTracer(Activator.class);

	/* (non-Javadoc)
	 * @see com.ibm.datatools.perf.repository.api.profile.ActivatorBase#start(org.osgi.framework.BundleContext)
	 */

	@Override
	public void start(BundleContext bundleContxt) throws Exception
	{
	    /* assign a service level to the bundle. */
	    String serviceLevel = ServiceLevel.getServiceLevel(5,
	                                                       0,
	                                                       0,
	                                                       0,
	                                                       3041,
	                                                       0);
	    // The service level is stored before super.start runs, so it is already set when the base
	    // start logic executes.
	    setServiceLevel(serviceLevel);
		super.start(bundleContxt);
	}

	@Override
	public void stop(BundleContext bContext) throws Exception
	{
		// Listener removal runs after the base stop and looks services up with getServiceSafely,
		// so a service that is already gone leads to no removal instead of a lookup failure.
		super.stop(bContext);
		removeConnectionServiceChangeListeners();
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.perf.repository.api.profile.ActivatorBase#setBundleIdAndContext(java.lang.String, org.osgi.framework.BundleContext)
	 */
	protected void setBundleIdAndContext(String id, BundleContext context)
	{
		// These statics are read by every static helper below; until this hook has run they stay
		// null.
		Activator.bundleId = id;
		Activator.bundleContext = context;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.perf.repository.api.profile.ActivatorBase#getService(java.lang.String)
	 */
	public static Object getService(String name)
	{
		// Delegates to the base lookup with the stored id and context, so callers only pass the
		// interface name.
		return getService(bundleId,bundleContext,name);
	}

    /* (non-Javadoc)
     * @see com.ibm.datatools.perf.repository.api.profile.ActivatorBase#afterAllServicesAreUp()
     */
    @Override
    protected void afterAllServicesAreUp() 
    {
    	super.afterAllServicesAreUp();
    	// Registration waits until all services are up because it needs both the change manager
    	// and the metric definition service.
    	registerConnectionServiceChangeListeners();
    }
	
	private void registerConnectionServiceChangeListeners()
	{
		// create and register all listeners whish are supposed to receive
    	// information about toplevel service changes
    	Object obj = getServiceSafely(bundleId, bundleContext,IRSConnectionServiceChangeManager.class.getName());
    	// A missing change manager is not an error; only a debug trace is written and no listener
    	// is added.
    	if (obj != null)
    	{
    		IRSConnectionServiceChangeManager connectionChangeManager = (IRSConnectionServiceChangeManager) obj;
    		
    		IMetricDefinitionService mds = (IMetricDefinitionService) getService(IMetricDefinitionService.class.getName());
    		// instanceof is false for null as well, so a missing metric definition service also
    		// reaches the IllegalStateException, which propagates out of afterAllServicesAreUp.
    		if (mds instanceof IRSConnectionServiceChangeListener)
    		{
        		connectionChangeManager.addListener((IRSConnectionServiceChangeListener) mds);   			
    		}
    		else
    		{
    			throw new IllegalStateException("could not register the metric definition service as listener for connection change events.");
    		}
    	}
    	else
    	{
    		TRACER.trace(IRsApiTracer.TraceLevel.DEBUG, "connection service change manager service could not be found thus no cache cleaning is performed.");
    	}
	}

	private void removeConnectionServiceChangeListeners()
	{
		Object obj = getServiceSafely(bundleId, bundleContext, IRSConnectionServiceChangeManager.class.getName());
		if (obj != null)
		{
			IRSConnectionServiceChangeManager connectionChangeManager = (IRSConnectionServiceChangeManager) obj;
			obj = getServiceSafely(bundleId, bundleContext, IMetricDefinitionService.class.getName());
			// Unlike registration, removal ends silently when either service is missing or is not
			// a listener.
			if (obj != null && obj instanceof IRSConnectionServiceChangeListener)
			{
				connectionChangeManager.removeListener((IRSConnectionServiceChangeListener)obj);
			}
		}
	}
    
	/* (non-Javadoc)
	 * @see com.ibm.datatools.perf.repository.api.profile.ActivatorBase#defineServices()
	 */
	protected void defineServices() {
		
		// The interface class names serve as the service keys in every dependency array below.
		final String connectionSerivce   = IRSConnectionService.class.getName();		
		final String profileService      = IBasicProfileService.class.getName();
	    final String metaInfoService = IMetaInfoService.class.getName();
		
		// services for the repository api
		addOwnService(IMetricDefinitionService.class.getName(),MetricDefinitionService.class,
			new String[]{connectionSerivce, metaInfoService});
		
		// Metric access is the only service here that depends on all three: connection, profile
		// and meta info.
		addOwnService(IMetricAccess.class.getName(),HostConnectionMetricAccess.class,
				new String[]{connectionSerivce, profileService, metaInfoService});

		// Alert access depends only on the connection and profile services.
		addOwnService(IAlertAccess.class.getName(),AlertAccess.class,
					  new String[] { connectionSerivce, profileService });

		// The remote job service has the same two dependencies as alert access.
		addOwnService(IRemoteJobService.class.getName(),AdminCmdRemoteJobService.class, new String[]{connectionSerivce, profileService});

	}

	/**
	 * Gets the data source from connection service.
	 *
	 * @return the data source from connection service
	 */
	public static DataSource getDataSourceFromService() {
		IRSConnectionService connectionService = (IRSConnectionService) getService(IRSConnectionService.class.getName());
		DataSource ds = connectionService.getRepositoryServerDataSource();

		return ds;
	}

	/**
	 * Returns reference to the profile service.
	 * @return the profile service
	 */
	public static IBasicProfileService getBasicProfileService() {
		// The lookup result is cast directly, so the object registered under the interface name
		// must implement IBasicProfileService.
		return (IBasicProfileService) getService(IBasicProfileService.class.getName());
	}
	
	/**
	 * Returns reference to the MetaInfo service.
	 * @return The service instance
	 */
	public static IMetaInfoService getMetaInfoService() {
		try {
			// A null filter matches every registration under the class name; when several exist,
			// the first reference returned is used.
			ServiceReference[] sr = bundleContext.getServiceReferences(IMetaInfoService.class.getName(), null);
			if (sr != null && sr.length > 0) {
				return (IMetaInfoService) bundleContext.getService(sr[0]);
			}
		} catch (InvalidSyntaxException e) {
			// A filter syntax problem is reported as the same ServiceNotAvailableException as a
			// missing service.
			throw new ServiceNotAvailableException(IMetaInfoService.class.toString());
		}
		// Reached when the framework returns no reference or an empty array.
		throw new ServiceNotAvailableException(IMetaInfoService.class.toString());
	}
	
}
