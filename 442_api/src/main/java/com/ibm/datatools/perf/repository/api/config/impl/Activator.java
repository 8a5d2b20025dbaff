/*
 * Starts and stops this OSGi bundle and registers its services. Before delegating to the base
 * start, it records a service level. The base class uses defineServices to learn which services to
 * register: a profile service, an info service, a plugin service and four feature configuration
 * factories. The static fields filled by setBundleIdAndContext back the static accessors
 * getBasicProfileService, getBundleID and getService. After all services are up, two singletons
 * are added as listeners on the connection change manager. On stop, the cached profile service and
 * the factories are released and those listeners are removed.
 */
package com.ibm.datatools.perf.repository.api.config.impl;

import com.ibm.datatools.perf.repository.IRsApiTracer;
import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.datatools.perf.repository.api.IRSConnectionService;
import com.ibm.datatools.perf.repository.api.IRSConnectionServiceChangeManager;
import com.ibm.datatools.perf.repository.api.config.IPluginService;
import com.ibm.datatools.perf.repository.api.config.IRSFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.IRSInfoService;
import com.ibm.datatools.perf.repository.api.config.impl.opmserver.OPMServerFeatureConfigurationFactory;
import com.ibm.datatools.perf.repository.api.config.impl.plugins.oracle.OraclePluginFeatureConfigurationFactory;
import com.ibm.datatools.perf.repository.api.config.impl.plugins.zos.ZOSPluginFeatureConfigurationFactory;
import com.ibm.datatools.perf.repository.api.config.opmserver.IOPMServerFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.plugins.oracle.IOraclePluginFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.plugins.zos.IZOSPluginFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.profile.ActivatorBase;
import com.ibm.datatools.perf.repository.api.profile.IBasicProfileService;
import com.ibm.datatools.perf.repository.api.profile.IFeatureConfigurationFactory;
import com.ibm.datatools.perf.repository.api.profile.util.BasicProfileOSGiUtilities;
import com.ibm.db2pm.common.pdb.ServiceLevel;

import java.util.Properties;

import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

/**
 * Activator for bundle com.ibm.datatools.perf.repository.api.config.
 * 
 * 
 */
public class Activator extends ActivatorBase {

    /**
     * The bundle ID.
     */
    public  static String bundleId;

    /**
     * The bundle context.
     */
    public static BundleContext bundleContext;

    // Cached Profile Service
    private static IBasicProfileService basicProfileService = null;
    /**
     * Kept next to the cached service so that stop can release exactly the reference that
     * getBasicProfileService obtained.
     */
    private static ServiceReference basicProfileServiceReference = null;

    private static final RsApiTracer TRACER = RsApiTracer.getTracer(Activator.class);

    /**
     * Starts the bundle.
     * @see com.ibm.datatools.perf.repository.api.profile.ActivatorBase#start(BundleContext)
     */
    @Override
    public void start(BundleContext bundleContxt) throws Exception {
    	//set the service level when this plugin is loaded 
    	String serviceLevel= ServiceLevel.getServiceLevel(5, 0, 0, 0, 3041, 0);
    	// Set before super.start, so the level is already recorded when the base start runs.
    	setServiceLevel(serviceLevel);
        super.start(bundleContxt);
    }
    

    /**
     * Stops the bundle.
     * @param _bundleContext The bundle context
     */
    public void stop(BundleContext _bundleContext) throws Exception {
        // unget basic profile service
        if (basicProfileService != null && basicProfileServiceReference != null) {
            // Both fields are non-null only after getBasicProfileService has run, so the profile
            // service is released only if it was actually fetched.
            _bundleContext.ungetService(basicProfileServiceReference);
        }
        // Releases every feature configuration factory that the utility class has obtained through
        // this context.
        BasicProfileOSGiUtilities.ungetAllFeatureConfigurationFactories(_bundleContext);
        // Looks up the change manager through the static bundleId and bundleContext, not the
        // context passed to stop.
        removeConnectionServiceChangeListeners();
    }

    /**
     * Store of bundle ID and bundle context
     * @param id bundle ID
     * @param context bundle context
     * 
     */
    @Override
    protected void setBundleIdAndContext (String id, BundleContext context) {
    	// These static fields are shared by every static accessor in this class and must be set
    	// before any of them is called.
    	bundleId = id;
    	bundleContext = context;
    }
    
    /**
     * Returns basic profile service implementation.
     * @return instance of basic profile service. To access this the bundle
     *         needs the correct manifest dependencies
     */
    public static final IBasicProfileService getBasicProfileService() {
        // Lazy lookup: the registry is queried only on the first call. Later calls return the
        // cached instance without checking whether it is still registered.
        if (basicProfileService == null) {
            basicProfileServiceReference = bundleContext.getServiceReference(IBasicProfileService.class
                    .getName());
            basicProfileService = (IBasicProfileService) bundleContext
                    .getService(basicProfileServiceReference);
        }
        return basicProfileService;
    }

    /**
     * Returns the bundle ID
     * @return the bundle ID of this bundle
     */
    public static String getBundleID() {
        return bundleId;
    }

    @Override
    protected void afterAllServicesAreUp() {
        super.afterAllServicesAreUp();
        // The listeners are added only after the base hook has run, so that the change manager
        // lookup happens once the services are up.
        registerConnectionServiceChangeListeners();
    }
    
    /**
     * Adds the caches as listeners and allows them to react on changes in RS connections.
     * */
    private void registerConnectionServiceChangeListeners(){
        // A null result is not an error here; it is traced at DEBUG level, and the caches then get
        // no change notifications.
        Object service = getServiceSafely(bundleId, bundleContext, IRSConnectionServiceChangeManager.class.getName());
        if (service != null) {
            IRSConnectionServiceChangeManager connectionChangeManager = (IRSConnectionServiceChangeManager)service; 
            // Removal in stop passes getInstance() again, so it relies on getInstance returning
            // the same objects that are registered here.
            connectionChangeManager.addListener(ManagedDatabaseCache.getInstance());
            connectionChangeManager.addListener(RSCompatibilityChecker.getInstance());
        } else {
            TRACER.trace(IRsApiTracer.TraceLevel.DEBUG, "connection service change manager service could not be found thus no cache cleaning is performed.");
        }
    }
    
    /**
     * Removes the caches as listeners.
     * */
    private void removeConnectionServiceChangeListeners(){
        // If the change manager cannot be found at stop time, nothing is removed and nothing is
        // traced.
        Object service = getServiceSafely(bundleId, bundleContext, IRSConnectionServiceChangeManager.class.getName());
        if (service != null) {
            IRSConnectionServiceChangeManager connectionChangeManager = (IRSConnectionServiceChangeManager)service; 
            connectionChangeManager.removeListener(ManagedDatabaseCache.getInstance());
            connectionChangeManager.removeListener(RSCompatibilityChecker.getInstance());
        }
    }

	/**
	 * Defines all services for this bundle.
	 * */
	@Override
	protected void defineServices() {
		String connectionServiceName = IRSConnectionService.class.getName();
        // The third argument lists the connection service interface. The four factories below pass
        // the same list, while the info and plugin services are added without one.
        addOwnService(IBasicProfileService.class.getName(), RSProfileService.class, new String[] { connectionServiceName });
        addOwnService(IRSInfoService.class.getName(), RSInfoServiceProxy.class);
        
        addOwnService(IPluginService.class.getName(), PluginServiceProxy.class);

        // RS Feature Configuration Factory
        Properties props1 = new Properties();
        // All four factories are registered under the same IFeatureConfigurationFactory interface.
        // This property names the configuration interface each one produces, so a consumer can
        // pick one by filtering on its value.
        props1.setProperty("IFeatureConfigurationInterfaceName",
                IRSFeatureConfiguration.class.getName());
        addOwnService(IFeatureConfigurationFactory.class.getName(),
                RSFeatureConfigurationFactory.class,
                new String[] {connectionServiceName},
                props1);

        // z/OS Feature Configuration Factory
        Properties props2 = new Properties();
        props2.setProperty("IFeatureConfigurationInterfaceName",
                IZOSPluginFeatureConfiguration.class.getName());
        addOwnService(IFeatureConfigurationFactory.class.getName(),
                ZOSPluginFeatureConfigurationFactory.class, new String[] {connectionServiceName},
                props2);
        
        //Oracle plugin feature factory
        Properties props3 = new Properties();
        props3.setProperty("IFeatureConfigurationInterfaceName", IOraclePluginFeatureConfiguration.class.getName());
        addOwnService(IFeatureConfigurationFactory.class.getName(), OraclePluginFeatureConfigurationFactory.class, new String[] {connectionServiceName}, props3);
        

      //  OPM server feature factory
        Properties props4 = new Properties();
        props4.setProperty("IFeatureConfigurationInterfaceName", IOPMServerFeatureConfiguration.class.getName());
        addOwnService(IFeatureConfigurationFactory.class.getName(), OPMServerFeatureConfigurationFactory.class, new String[] {connectionServiceName}, props4);

	}
	
	/**
	 * Delegates to the base lookup with this bundle's stored id and context. The caller must cast
	 * the returned Object to the requested interface.
	 */
	public static Object getService(String interfaceName) {
		return ActivatorBase.getService(bundleId, bundleContext, interfaceName);
	}
  
}
