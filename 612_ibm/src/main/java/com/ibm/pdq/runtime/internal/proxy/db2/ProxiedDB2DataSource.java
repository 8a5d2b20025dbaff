package com.ibm.pdq.runtime.internal.proxy.db2;

import com.ibm.db2.jcc.DB2BaseDataSource;
import com.ibm.db2.jcc.PDQConnection;
import com.ibm.db2.jcc.am.GlobalProperties;
import com.ibm.pdq.cmx.internal.metadata.DataBeanFirstConnection;
import com.ibm.pdq.runtime.exception.ExceptionFactory;
import com.ibm.pdq.runtime.internal.Configuration;
import com.ibm.pdq.runtime.internal.DataProperties;
import com.ibm.pdq.runtime.internal.proxy.ProxiedJdbcDataSource;
import com.ibm.pdq.runtime.internal.proxy.ProxiedXAResourceInvocationHandler;
import com.ibm.pdq.runtime.internal.proxy.ProxyCache;
import com.ibm.pdq.runtime.internal.resources.Messages;
import com.ibm.pdq.runtime.internal.trace.DataLogger;
import com.ibm.pdq.runtime.internal.wrappers.db2.DB2ConnectionExecutionHandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.TimeZone;

import javax.transaction.xa.XAResource;

public class ProxiedDB2DataSource extends ProxiedJdbcDataSource{
    
    /**
     * Constructor.
     * 
     * @param target original data source, must be a DB2BaseDataSource
     */
    public ProxiedDB2DataSource(Object target){
        super(target);
        // The cast fails with ClassCastException unless target is a DB2BaseDataSource, so other
        // data source types are rejected at construction.
        target = (DB2BaseDataSource) target;
    }

    /**
     * Creates a Connection proxy object, which wraps an original Connection.
     * 
     * @param getConnectionMethod the Method object corresponding to the getConnection method that
     *        was invoked
     * @param args arguments to to the getConnection Method
     * @param user the user, needed in xa case where XAResourceInvocationHandler is proxied and
     *        instantiated directly and must invoke getConnection directly
     * @return the original connection wrapped as a proxied connection
     * @throws Throwable the original exception thrown by the getConnection method
     */
    @Override
    public Object invokeGetConnection(Method getConnectionMethod, Object[] args, String user)
            throws Throwable{
        // Logged on every call, before the checks below, so a rejected call still leaves a trace
        // entry.
        if (logger_ != null){
            logger_.logMonitorMessage(this, "invokeGetConnection", "");
        }

        // An exception saved during initialization is thrown again on every connection request.
        if (null != initializationExceptionToThrow_)
            throw initializationExceptionToThrow_;

        Object retVal = null;
        // resolve() runs before the driver-level check and before the real connection is
        // requested.
        resolve();
        // Setting pdq.disableJDBCPrerequisiteEnforcement to "true", in any case, skips this check
        // for a JCC driver below the required level.
        if (Configuration.isJCCPresent_ && !Configuration.isJCCAtPrerequisiteLevel_ && !DataProperties.getProperty("pdq.disableJDBCPrerequisiteEnforcement").equalsIgnoreCase("true"))
            throw ExceptionFactory.createDataRuntimeExceptionForRuntimeOnly(null, Configuration.getJCCVersionNotSupportedMessage(), null, 10680);
    	
        try{
            // The call goes through reflection, so the wrapped driver's exception arrives inside
            // InvocationTargetException.
            retVal = getConnectionMethod.invoke(target_, args);
        }
        catch (InvocationTargetException ite){
            // The driver's own exception, such as a SQLException, is unwrapped and thrown as is,
            // so callers see it as if there were no proxy.
            Throwable targetException = ite.getTargetException();
            DataLogger.logThrowable(logger_, targetException);
            throw (targetException);
        }
        catch (IllegalAccessException iae){
            throw (ExceptionFactory.createDataRuntimeExceptionForRuntimeOnly(null, Messages.getText("ERR_PROFILER_ILLEGAL_ACCESS_EXCEPTION", getConnectionMethod.getName(), iae.getMessage()), iae, 10745));
        }
        // Only type_ 1 gets a connection proxy; for any other type the driver's connection is
        // returned unwrapped.
        switch (type_){
            case 1:
                retVal = createConnectionProxy((Connection) retVal, user, null);
                break;
            default:
                break;
        }
        return retVal;
    }
    
    /**
     * Creates a Connection proxy object, which wraps an original Connection. Also allows a
     * ProxiedXAResource instance to be passed in and associated with the ProxiedConnection that is
     * created
     * 
     * @param connection original connection to be wrapped
     * @param user username associated with the connection object
     * @param proxiedXAResource to be associated with the connection after it has been created
     * @return a proxied connection object
     */
    @Override
    public Object createConnectionProxy(Connection connection, String user, XAResource proxiedXAResource)
            throws Throwable{
        if (logger_ != null){
            logger_.enter(this, "createConnectionProxy", connection, user, proxiedXAResource);
        }
        Object retVal;
        // When monitorEnabled_ is 2, the connection is returned as is: no first-connection data,
        // no handlers and no tracking.
        if (monitorEnabled_ == 2){
            retVal = connection;
        }
        else{
            // This must run before the check below, because it can set
            // haveNewActualBackendLocation_ when the first connection reports a DB2 for z/OS
            // location.
            initializeFirstConnectionData_(connection);
            if (!firstConnectionDataReported_ && (monitorAgent_ != null)){
                // First-connection data is sent at most once per data source. If no monitor agent
                // exists yet, it is sent on a later connection that finds one.
                monitorAgent_.reportFirstConnection(firstConnectionBean_);
                firstConnectionDataReported_ = true;
            }

            if (haveNewActualBackendLocation_){
                resolve();
            }

            // Null when JCC lacks the GlobalProperties support; the execution handler gets the
            // null.
            String jccGlobalPropertyString = getJccGlobalProperty();
            DatabaseMetaData dbMetaData = connection.getMetaData();
            String dbproductName = dbMetaData.getDatabaseProductName();
            String dbproductVersion = dbMetaData.getDatabaseProductVersion();
            int dbMajorVersion = dbMetaData.getDatabaseMajorVersion();
            int dbMinorVersion = dbMetaData.getDatabaseMinorVersion();
            
            DB2ConnectionExecutionHandler connectionExecutionHandler = new DB2ConnectionExecutionHandler(connection, (DB2BaseDataSource) target_, jccGlobalPropertyString, dbproductName, dbproductVersion, dbMajorVersion, dbMinorVersion);
            
            ProxiedDB2ConnectionInvocationHandler proxiedConnection = new ProxiedDB2ConnectionInvocationHandler(connection, connectionExecutionHandler, monitorAgent_, user, this, dbproductName, dbproductVersion);
            
            // The XA resource must be a proxy whose handler is a
            // ProxiedXAResourceInvocationHandler, as made by createXAResourceProxy. Otherwise
            // Proxy.getInvocationHandler or the cast throws.
            if (proxiedXAResource != null){
                ProxiedXAResourceInvocationHandler proxiedXARes = (ProxiedXAResourceInvocationHandler) Proxy.getInvocationHandler(proxiedXAResource);
                proxiedXARes.setProxiedConnection(proxiedConnection);
            }
            retVal = ProxyCache.createInstance(connection, proxiedConnection);
            // Gives the handler a link back to the proxy object it serves.
            proxiedConnection.setConnectionProxy(retVal);
            
            // Connections can be created on several threads, so all access to the shared map is
            // synchronized. The map holds only keys, with null values.
            synchronized (activeConnectionInvocationHandlers_){
                activeConnectionInvocationHandlers_.put(Proxy.getInvocationHandler(retVal), null);
            }
        }

        return retVal;
    }
    
    /**
     * Creates an a ProxiedXAResource proxy object for an original XAResource object and enables
     * tracking of the unit of work id associated with the returned proxy object. A Proxy XAResource
     * object must be associated with a Proxy Connection object.
     * 
     * @param xaResource the xaResource argument that this object will wrap
     * @return the proxy XAResource object
     */
    @Override
    public Object createXAResourceProxy(XAResource xaResource){
        if (logger_ != null){
            logger_.enter(this, "createXAResourceProxy");
        }
        ProxiedXAResourceInvocationHandler proxiedXAResource = new ProxiedDB2XAResourceInvocationHandler(xaResource);
        Object retVal = ProxyCache.createInstance(xaResource, proxiedXAResource);
        if (logger_ != null){
            logger_.exit(this, "createXAResourceProxy", retVal);
        }
        return retVal;
    }

    /**
     * This will read the PDQ-specific JCC property that was previously set through the
     * GlobalProperties class
     * 
     * @return the JCC global property as a string if it exists, otherwise a null
     */
    private String getJccGlobalProperty(){
        String jccGlobalPropertyString = null;
        try
        {
            // If the JCC class is missing, the NoClassDefFoundError is caught and null is
            // returned.
            jccGlobalPropertyString = GlobalProperties.getJccGlobalProperty("pdqProperties", false);
        }
        catch (NoClassDefFoundError ex)
        {
            // This prevents things from breaking if JCC is at an unexpected level
        }
        return jccGlobalPropertyString;
    }
    
    /**
     * Collects the first connection data from the data source and the connection metadata, once.
     * 
     * @param connection the first connection
     */
    @Override
    protected void initializeFirstConnectionData_(Connection connection) {

        // Runs only once per data source. The bean is assigned first, so if a later step fails,
        // collection is not tried again.
        if (firstConnectionBean_ != null){
            return;
        }
        
        try{
            firstConnectionBean_ = new DataBeanFirstConnection();
            // Product name and version strings that are reported to the monitor.
            firstConnectionBean_.pdqData_ = new String[] { "IBM Optim pureQuery Runtime", "2.25.75" };
	        DB2BaseDataSource db2ds = (DB2BaseDataSource) target_;
	        //use UTC time, so clients in different time zones agree.
	        firstConnectionBean_.startTimeUTC_ = Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis();
	        firstConnectionBean_.databaseName_ = db2ds.getDatabaseName();
	        //resolve the ip.
	        firstConnectionBean_.serverName_ = Configuration.resolveToIPAddress(db2ds.getServerName());
	        firstConnectionBean_.portNumber_ = db2ds.getPortNumber();
	        
	        DatabaseMetaData dbmd = connection.getMetaData();
	        
	        firstConnectionBean_.databaseProductName_ = dbmd.getDatabaseProductName();
	        firstConnectionBean_.databaseProductVersion_ = dbmd.getDatabaseProductVersion();
	        
	        firstConnectionBean_.driverName_ = dbmd.getDriverName();
	        firstConnectionBean_.driverVersion_ = dbmd.getDriverVersion();
	        firstConnectionBean_.dataSourceName_ = db2ds.getMonitoredDataSourceName();
	        firstConnectionBean_.wasData_ = firstConnectionWasData_;
	        firstConnectionBean_.connectionProperties_ = db2ds.getProperties().toString();
	        
    	    // Backend location data is pulled only when the monitor protocol level is 3 or higher.
    	    // The connection must then be a JCC PDQConnection, or the cast throws.
    	    if (Configuration.extendedInsightMonitorProtocolClientMaxLevel_ >= 3) {
                Object[] data = ((PDQConnection) connection).pullData(3000);
                String targetPrdid = null;
                // When data is returned, it must have at least three entries: location name
                // (trimmed), target product id, and gateway product id. Any entry may be null.
                if (data != null){
                    firstConnectionBean_.actualBackendLocationName_ = (data[0] == null) ? null : ((String) data[0]).trim();
                    targetPrdid = (data[1] == null) ? null : (String) data[1];
                    firstConnectionBean_.setGatewayPrdid((data[2] == null) ? null : (String) data[2]);
                    
                    if (logger_ != null){
                        logger_.logMonitorMessage(this, "initializeFirstConnectionData_", "gateway and location information retrieved from driver: {" + data[0] + ", " + data[1] + ", " + data[2] + "}");
                    }
                    
                }
                // The monitored location is replaced only for a DB2 for z/OS target with a known
                // location. The flag makes createConnectionProxy call resolve() again.
                if (firstConnectionBean_.actualBackendLocationName_ != null && targetPrdid != null && Configuration.isProductDB2Z(targetPrdid)){
                    monitoredLocationName_ = firstConnectionBean_.actualBackendLocationName_;
                    haveNewActualBackendLocation_ = true;
                }
            }
        }
        catch(SQLException e){
        }
    }

    /**
     * Pulls the monitor configuration information from the wrapped data source.
     */
    @Override
    protected void getClientSettingsFromWrapper_(){
        // The settings are read once. The flag is set even when target_ is not a
        // DB2BaseDataSource, so the defaults then stay.
        if (!pulledWrapperProperties_){
            if (target_ instanceof DB2BaseDataSource){
                DB2BaseDataSource bds = (DB2BaseDataSource) target_;
                monitorEnabled_ = bds.getMonitorEnabled();
                // Only 0, 1 and 2 are accepted. The throw comes before the flag is set, so each
                // later call reads the value and throws again.
                if (monitorEnabled_ != 2 && monitorEnabled_ != 1 && monitorEnabled_ != 0){
                    throw (ExceptionFactory.createDataRuntimeExceptionForRuntimeOnly(null, Messages.getText("ERR_INVALID_MONITOR_ENABLED", monitorEnabled_), null, 10605));
                }

                monitorServer_ = bds.getMonitorServerName();
                monitorPort_ = bds.getMonitorPort();
                monitorCollectionInterval_ = bds.getMonitorCollectionInterval();
                monitoredDataSourceName_ = bds.getMonitoredDataSourceName();
                monitoredDatabaseServerName_ = bds.getServerName();
                monitoredDatabasePort_ = bds.getPortNumber();
                monitoredDatabaseName_ = bds.getDatabaseName();                
            }
            pulledWrapperProperties_ = true;
        }
        // Logged on every call, even after the settings were cached.
        if (logger_ != null){
            logger_.logMonitorMessage(this, "getClientSettingsFromWrapper", "wrapper settings:: "
            + "monitorEnabled: " + monitorEnabled_ 
            + " monitorServer_: "+monitorServer_
            +" monitorPort_: "+monitorPort_
            +" monitorCollectionInterval: "+monitorCollectionInterval_
            +" monitoredDataSourceName: "+monitoredDataSourceName_
            +" monitoredDatabaseServerName: "+monitoredDatabaseServerName_
            +" monitoredDatabasePort: "+monitoredDatabasePort_
            +" monitoredDatabaseName: "+monitoredDatabaseName_);
        }                
    }
}
