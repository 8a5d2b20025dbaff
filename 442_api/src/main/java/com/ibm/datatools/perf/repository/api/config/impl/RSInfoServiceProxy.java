/*
 * Serves the repository info service through one shared delegate: each public method passes its
 * arguments unchanged to a static IRSInfoService and returns its result. That delegate is a
 * java.lang.reflect dynamic proxy around a new RSInfoService, with RSServicesProxy as the
 * invocation handler and this class's tracer. Because the proxy is built once in a static
 * initializer, every instance of this class shares the same RSInfoService. Every call therefore
 * goes through the tracing handler before it reaches the real implementation.
 */
package com.ibm.datatools.perf.repository.api.config.impl;

import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.datatools.perf.repository.activation.common.OPMProductFeature;
import com.ibm.datatools.perf.repository.api.config.ApiPrivilege;
import com.ibm.datatools.perf.repository.api.config.IRSInfoService;
import com.ibm.datatools.perf.repository.api.config.MonitoringStatus;
import com.ibm.datatools.perf.repository.api.config.RepositoryCompatibilityMode;
import com.ibm.datatools.perf.repository.api.config.RepositoryServerStatus;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.datatools.perf.repository.profile.DatabaseType;
import com.ibm.datatools.perf.repository.profile.TablespaceManagementType;

import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.Set;

/**
 * Tracing proxy for the info service of the Repository.
 */
public class RSInfoServiceProxy implements IRSInfoService {

    @SuppressWarnings("unused")
    private final static String COPYRIGHT =
         new String("Licensed Materials - Property of Example Corp"+ "\n" +
         "5724-F89"+ "\n" +
         "5724-F90"+ "\n" +
         "5655-J49"+ "\n" +
         "5655-J50"+ "\n" +
         "5697-H82"+ "\n" + "\n" +
         "(C) Copyright Example Corp. "+
         "1985, " + 2009 + ".\n");
	
	//The Constant tracer.
    private final static RsApiTracer tracer = RsApiTracer.getTracer(RSInfoServiceProxy.class);
	

    //The RS info service.
	private static final IRSInfoService rsInfoService = getTracingRSInfoServiceProxy(new RSInfoService()); 
	
	/**
	 * Returns the TracingRSInfoServiceProxy.
	 * 
	 * @param impl the info service whose calls are traced
	 * @return    TracingRSInfoServiceProxy
	 */
	@SuppressWarnings("unchecked")
	private static IRSInfoService getTracingRSInfoServiceProxy(IRSInfoService impl) {
		// The proxy implements only IRSInfoService and is defined in the class loader of the
		// wrapped implementation. A checked exception from the handler that the invoked method
		// does not declare reaches the caller as UndeclaredThrowableException, as the Proxy rules
		// require.
		return (IRSInfoService)Proxy.newProxyInstance(impl.getClass().getClassLoader(),
		                       new Class[]{IRSInfoService.class},
		                       new RSServicesProxy(impl, tracer));
	}

    /*
     * (non-Javadoc)
     * @see com.ibm.datatools.perf.repository.api.config.IRSInfoService#getRepositoryServerStatus()
     */
    public RepositoryServerStatus getRepositoryServerStatus() {
        // Even methods with no checked exceptions pass through RSServicesProxy, so they are traced
        // like the rest.
        return rsInfoService.getRepositoryServerStatus();
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.datatools.perf.repository.api.config.IRSInfoService#isExtendedInsightActivated()
     */
    public boolean isExtendedInsightActivated() throws RSConfigException {
        return rsInfoService.isExtendedInsightActivated();
    }
    
    /*
     * (non-Javadoc)
     * @see com.ibm.datatools.perf.repository.api.config.IRSInfoService#isFeatureSupportedForDatabaseType(com.ibm.datatools.perf.repository.profile.DatabaseType, com.ibm.datatools.perf.repository.activation.common.OPMProductFeature)
     */
    public boolean isFeatureSupportedForDatabaseType(DatabaseType databaseType, OPMProductFeature productFeature) throws RSConfigException {
        // Neither argument is checked for null in this class; both reach the delegate exactly as
        // given.
        return rsInfoService.isFeatureSupportedForDatabaseType(databaseType, productFeature);
        
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.datatools.perf.repository.api.config.IRSInfoService#getRepositoryTablespaceManagementType()
     */
    public TablespaceManagementType getRepositoryTablespaceManagementType() {
        return rsInfoService.getRepositoryTablespaceManagementType();
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.datatools.perf.repository.api.config.IRSInfoService#getRepositoryDatabaseName()
     */
    public String getRepositoryDatabaseName() throws RSConfigException {
        return rsInfoService.getRepositoryDatabaseName();
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.datatools.perf.repository.api.config.IRSInfoService#getRepositoryDatabaseServiceLevel()
     */
    public String getRepositoryDatabaseServiceLevel() throws RSConfigException {
        return rsInfoService.getRepositoryDatabaseServiceLevel();
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.datatools.perf.repository.api.config.IRSInfoService#getRepositoryCompatibilityMode()
     */
    public RepositoryCompatibilityMode getRepositoryCompatibilityMode() throws RSConfigException {
        return rsInfoService.getRepositoryCompatibilityMode();
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.datatools.perf.repository.api.config.IRSInfoService#getApiPrivileges()
     */
    public Set<ApiPrivilege> getApiPrivileges() {
        // The Set is returned as the proxy hands it back, without copying or wrapping here.
        return rsInfoService.getApiPrivileges();
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.datatools.perf.repository.api.config.IRSInfoService#isMonitoringActive(int)
     */
    public MonitoringStatus isMonitoringActive(int mdbID) throws RSConfigException {
        // Despite its name, this returns a MonitoringStatus, the same type as getMonitoringStatus;
        // the int ID is forwarded unchanged.
        return rsInfoService.isMonitoringActive(mdbID);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.datatools.perf.repository.api.config.IRSInfoService#getMonitoringStatus(int)
     */
    public MonitoringStatus getMonitoringStatus(int managedDatabaseID) throws RSConfigException {
        return rsInfoService.getMonitoringStatus(managedDatabaseID);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.datatools.perf.repository.api.config.IRSInfoService#getMonitoringStatusMappedByID()
     */
    public Map<Integer, MonitoringStatus> getMonitoringStatusMappedByID() throws RSConfigException {
        // The map comes straight from the delegate through the handler, so callers get whatever
        // object it returns, with no defensive copy here.
        return rsInfoService.getMonitoringStatusMappedByID(); 
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.datatools.perf.repository.api.config.IRSInfoService#getMonitoringStatusMappedByName()
     */
    public Map<String, MonitoringStatus> getMonitoringStatusMappedByName() throws RSConfigException {
        return rsInfoService.getMonitoringStatusMappedByName();
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.datatools.perf.repository.api.config.IRSInfoService#canRead()
     */
    public boolean canRead() throws RSConfigException {
        // Any RSConfigException thrown by the delegate passes back through the proxy to the
        // caller, because this interface method declares it.
        return rsInfoService.canRead();
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.datatools.perf.repository.api.config.IRSInfoService#canUpdate()
     */
    public boolean canUpdate() throws RSConfigException {
        return rsInfoService.canUpdate();
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.datatools.perf.repository.api.config.IRSInfoService#getApiServiceLevel()
     */
    public String getApiServiceLevel() {
        // The service level is read through the same traced proxy as the other calls; no value is
        // cached in this class.
        return rsInfoService.getApiServiceLevel();
    }

}
