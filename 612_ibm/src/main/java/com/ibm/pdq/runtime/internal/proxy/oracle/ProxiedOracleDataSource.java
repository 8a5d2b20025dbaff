package com.ibm.pdq.runtime.internal.proxy.oracle;

import com.ibm.pdq.cmx.internal.metadata.DataBeanFirstConnection;
import com.ibm.pdq.runtime.internal.Configuration;
import com.ibm.pdq.runtime.internal.proxy.ProxiedJdbcDataSource;
import com.ibm.pdq.runtime.internal.proxy.ProxiedXAResourceInvocationHandler;
import com.ibm.pdq.runtime.internal.proxy.ProxyCache;
import com.ibm.pdq.runtime.internal.wrappers.PQDataSource;
import com.ibm.pdq.runtime.internal.wrappers.oracle.OracleConnectionExecutionHandler;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.TimeZone;

import javax.transaction.xa.XAResource;

/**
 * 
 * This is the proxy data source class for the Oracle-JDBC driver.
 */
public class ProxiedOracleDataSource extends ProxiedJdbcDataSource{
	
	/**
	 * Only stored and returned here; this class does not pass it to the connection handler.
	 */
	String pdqProperties_;
    /**
     * Constructor.
     * 
     * @param target - the target data source that will perform the actual
     *        invocation
     */
    public ProxiedOracleDataSource(Object target){
        super(target);        
    }
    
    /**
     * Getter for pdqProperties
     * 
     * @return String
     */
    public String getPdqProperties(){
    	return pdqProperties_;
    }

    /**
     * Setter for pdqProperties
     * 
     * @param pdqProperties
     */
    public void setPdqProperties(String pdqProperties){
    	pdqProperties_ = pdqProperties;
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

        // Unlike the DB2 proxy, this one always wraps: there is no monitorEnabled_ bypass, no
        // resolve(), and no entry in activeConnectionInvocationHandlers_.
        initializeFirstConnectionData_(connection);
        // First-connection data is sent at most once. If no agent exists yet, it is sent on a
        // later connection that finds one.
        if (!firstConnectionDataReported_ && (monitorAgent_ != null)){
            monitorAgent_.reportFirstConnection(firstConnectionBean_);
            firstConnectionDataReported_ = true;
        }

        DatabaseMetaData dbMetaData = connection.getMetaData();
        String dbproductName = dbMetaData.getDatabaseProductName();
        String dbproductVersion = dbMetaData.getDatabaseProductVersion();
        int dbMajorVersion = dbMetaData.getDatabaseMajorVersion();
        int dbMinorVersion = dbMetaData.getDatabaseMinorVersion();
        OracleConnectionExecutionHandler connectionExecutionHandler = null;
        // There is no JCC global property for this driver, so null is passed in its place.
        connectionExecutionHandler = new OracleConnectionExecutionHandler(connection, target_, null, dbproductName, dbproductVersion, dbMajorVersion, dbMinorVersion);
        
        ProxiedOracleConnectionInvocationHandler proxiedConnection = new ProxiedOracleConnectionInvocationHandler(connection, connectionExecutionHandler, monitorAgent_, user, this, dbproductName, dbproductVersion);
        
        // The XA resource must be a proxy made by createXAResourceProxy. Otherwise getting its
        // handler or casting it throws.
        if (proxiedXAResource != null){
            ProxiedXAResourceInvocationHandler proxiedXARes = (ProxiedXAResourceInvocationHandler) Proxy.getInvocationHandler(proxiedXAResource);
            proxiedXARes.setProxiedConnection(proxiedConnection);
        }
        Object retVal = ProxyCache.createInstance(connection, proxiedConnection);
        // Gives the handler a link back to the proxy object it serves.
        proxiedConnection.setConnectionProxy(retVal);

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
        ProxiedXAResourceInvocationHandler proxiedXAResource = new ProxiedOracleXAResourceInvocationHandler(xaResource);
        Object retVal = ProxyCache.createInstance(xaResource, proxiedXAResource);
        if (logger_ != null){
            logger_.exit(this, "createXAResourceProxy", retVal);
        }
        return retVal;
    }

    /**
     * No client settings are pulled from the Oracle wrapper.
     */
    @Override
    protected void getClientSettingsFromWrapper_(){
    }
    
    
    /**
     * Collects the first connection data from the data source and the connection metadata, once.
     * 
     * @param connection the first connection
     */
    @Override
    protected void initializeFirstConnectionData_(Connection connection) {
        // Runs only once per data source. The bean is assigned first, so a SQLException part way
        // through leaves the fields after it unset and is not retried.
        if (firstConnectionBean_ != null){
            return;
        }
        
        try{
            firstConnectionBean_ = new DataBeanFirstConnection();
            firstConnectionBean_.pdqData_ = new String[] { "IBM Optim pureQuery Runtime", "2.25.75" };
            // target_ must be a PQDataSource. This ClassCastException is not caught by the
            // SQLException handler below.
            PQDataSource orads = (PQDataSource) target_;
	        //use UTC time, so clients in different time zones agree.
	        firstConnectionBean_.startTimeUTC_ = Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis();
	        firstConnectionBean_.databaseName_ = orads.getDatabaseName();
	        //resolve the ip.
	        firstConnectionBean_.serverName_ = Configuration.resolveToIPAddress(orads.getHostName());
	        firstConnectionBean_.portNumber_ = orads.getPortNumber();
	        
	        DatabaseMetaData dbmd = connection.getMetaData();
	        
	        firstConnectionBean_.databaseProductName_ = dbmd.getDatabaseProductName();
	        firstConnectionBean_.databaseProductVersion_ = dbmd.getDatabaseProductVersion();
	        
	        firstConnectionBean_.driverName_ = dbmd.getDriverName();
	        firstConnectionBean_.driverVersion_ = dbmd.getDriverVersion();
	        firstConnectionBean_.dataSourceName_ = orads.getDataSourceName();
	        firstConnectionBean_.wasData_ = firstConnectionWasData_;
	        String props = orads.getConnectionPropertiesForMonitoring();	        
	        // A null property string leaves connectionProperties_ unset instead of overwriting it.
	        if(props != null) {
	        	firstConnectionBean_.connectionProperties_ = props;	        	
	        }
        }
        catch(SQLException e){
        }
    }
    
}
