package com.ibm.datatools.dsws.rt.common;

import com.ibm.datatools.dsws.rt.DSWSRuntimeMessages;
import com.ibm.datatools.dsws.rt.common.jdbc.JDBCDataHandler;
import com.ibm.datatools.dsws.rt.common.jdbc.JDBCDataTagger;
import com.ibm.datatools.dsws.rt.common.pdq.PDQDataHandler;
import com.ibm.datatools.dsws.rt.common.pdq.PDQDataTagger;
import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.shared.LogMsgFormatter;
import com.ibm.datatools.dsws.shared.OperationMetadata;
import com.ibm.datatools.dsws.shared.ServiceConfigurationResolver;
import com.ibm.datatools.dsws.shared.ServiceMetadata;
import com.ibm.datatools.dsws.shared.SharedDefaults;

import java.security.AccessControlException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;
import javax.xml.namespace.QName;

/**
 * Holds the runtime state of one deployed service: metadata, data source, operations, data tagger,
 * resource pool and connection configurator. The constructor reads and initializes everything, so
 * a constructed instance is ready unless a DSWSException was thrown.
 */
public class ServiceProvider {

    private boolean _isInitialized = false;

    private Hashtable _operationsByName = new Hashtable();

    private Hashtable _operationsByQName = new Hashtable();

    private DataSource _ds = null;

    private DataTagger _ddt = null;

    private ServiceMetadata _serviceMetadata = null;

    private Logger _logger = null;

    private Logger _performanceMonitor = null;

    private ResourcePool _resourcePool = null;

    private ConnectionConfigurator _connCfg = null;

    // Data handler interface
    private static final int DHI_JDBC = 1;
    private static final int DHI_PDQ = 2;
    private int _dataHandlerInterface = DHI_JDBC;
    
    // Thread creation enabled
    private boolean _threadCreationAllowed = true;
    
    /**
     * Creates a new instance of ServiceProvider.
     * If a needed logger is not specified, the logger object is retrieved by name.
     * @param resolver service configuration resolver
     * @param logger logger to be used; may be null (then logger is taken by name)
     * @param performanceMonitor performanceMonitor to be used; may be null (then monitor is taken by name)
     * @param loggerName name of the logger to be created (if logger or monitor are null)
     * @throws DSWSException
     */
    public ServiceProvider(ServiceConfigurationResolver resolver, Logger logger, Logger performanceMonitor,
            String loggerName) throws DSWSException {

        if (logger == null) {
            _logger = Logger.getLogger(loggerName);
        }
        else {
            _logger = logger;
        }

        if (performanceMonitor == null) {
            // With a null loggerName this concatenates to "nullMonitor".
            _performanceMonitor = Logger.getLogger(loggerName + "Monitor");
        }
        else {
            _performanceMonitor = performanceMonitor;
        }

        // Order matters: initConfig needs the metadata that readConfig creates.
        readConfig(resolver);
        initConfig();
    }

    /**
     * Creates a new instance of ServiceProvider. Same as 
     * ServiceProvider(resolver, logger, performanceMonitor, null)
     */
    public ServiceProvider(ServiceConfigurationResolver resolver, Logger logger, Logger performanceMonitor)
            throws DSWSException {
        // A null loggerName makes Logger.getLogger throw NullPointerException when the logger or
        // monitor is null.
        this(resolver, logger, performanceMonitor, null);
    }

    /**
     * Creates a new instance of ServiceProvider. Same as 
     * ServiceProvider(resolver, null, null, name)
     */
    public ServiceProvider(ServiceConfigurationResolver resolver, String name) throws DSWSException {
        this(resolver, null, null, name);
    }

    /**
     * @return <code>true</code> if this instance has been successfully initialized;
     *         <code>false</code> otherwise
     */
    public boolean isInitialized() {
        return _isInitialized;
    }

    /**
     * @return the <code>java.util.logging.Logger</code> used by this instance
     */
    public Logger getLogger() {
        return _logger;
    }

    /**
     * @return the performance monitor used by this instance
     */
    public Logger getPerformanceMonitor() {
        return _performanceMonitor;
    }

    /**
     * Create and return a new database connection.
     */
    public Connection getConnection() throws DSWSException {

        Logger logger = getLogger();
        if (logger.isLoggable(Level.FINE))
            logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "getConnection()"));
        
        Connection result = null;
        // The data source is null only if initialization failed before createDataSource finished.
        if (_ds == null) {
            String msg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG001);
            logger.log(Level.SEVERE, msg);
            throw new DSWSException(msg, 51);
        }
        try {
            result = _ds.getConnection();
            
            // determine database type and store it for future use
            if (_serviceMetadata != null && _serviceMetadata.getDatabaseType() == 0) {

                // Double-checked: the unsynchronized test skips locking once the type is known,
                // and the re-test inside the lock keeps two first callers from both probing the
                // database. The type is taken from the first connection obtained.
                synchronized (_serviceMetadata) {
                    
                    if (_serviceMetadata.getDatabaseType() == 0)
                        _serviceMetadata.setDatabaseType(SharedDefaults.getDatabaseType(result));
                    
                } // of synchronized block
                
            }
        }
        catch (SQLException e) {
            logger.log(Level.SEVERE, LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG002), e);
            throw new DSWSException(e);
        }
        
        if (logger.isLoggable(Level.FINE))
            logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "getConnection()", result));
        
        return result;
    }

    /**
     * Return the data tagger.
     */
    public DataTagger getDataTagger() {

        return _ddt;
    }

    /**
     * Return Operation object for given operation request message name.
     */
    public Operation getOperationByMessageName(QName messageName) {

        // Returns null when no valid operation has this request element name.
        return (Operation) _operationsByQName.get(messageName);
    }

    /**
     * Return Operation object for given operation name.
     */
    public Operation getOperationByName(String operationName) {

        return (Operation) _operationsByName.get(operationName);
    }

    /**
     * Create the data source
     */
    private void createDataSource(String dataSourceName) throws DSWSException {

        Logger logger = getLogger();
        if (logger.isLoggable(Level.FINE))
            logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "createDataSource()", dataSourceName));

        try {

            // get data source from JNDI context and interpret the configured
            // name as a resource reference
            InitialContext ctx = new InitialContext();
            // The configured name is relative to the component environment, so "jdbc/X" becomes
            // java:comp/env/jdbc/X.
            _ds = (DataSource) ctx.lookup("java:comp/env/" + dataSourceName);
        }
        catch (NamingException e) {
            logger.log(Level.SEVERE, LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG003,
                    dataSourceName), e);
            throw new DSWSException(e);
        }

        if (logger.isLoggable(Level.FINE))
            logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "createDataSource()"));
    }

    /**
     * Return the service metadata instance
     */
    public ServiceMetadata getServiceMetadata() {

        return _serviceMetadata;
    }

    /**
     * Read the service configuration.
     */
    private void readConfig(ServiceConfigurationResolver resolver) throws DSWSException {

        Logger logger = getLogger();

        if (logger.isLoggable(Level.FINE))
            logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "readConfig()"));

        _serviceMetadata = new ServiceMetadata(logger);
        _serviceMetadata.setConfigurationResolver(resolver);
        
        // read the service configuration;
        // non-fatal problems (for example missing non-essential configuration)
        // are reported by the readConfig-method as a return code
        if (!_serviceMetadata.readConfig() && logger.isLoggable(Level.WARNING))
            logger.log(Level.WARNING, "non-fatal problems while reading the configuration - continue ...");
        
        if (logger.isLoggable(Level.FINE))
            logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "readConfig()"));
    }

    /**
     * Init the service: initialize the metadata, the data source, the operations, the data tagger,
     * the resource pool and the connection configurator.
     */
    private void initConfig() throws DSWSException {

        Logger logger = getLogger();

        if (logger.isLoggable(Level.FINE))
            logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "initConfig()"));
        
        // do some generic probes before the actual initialization to detect
        // things that potentially cause exceptions, but are acceptable
        
        // probe for thread creation
        probeForThreadCreation(_serviceMetadata);
        
        // try to enable reusable TransformerFactories in Xalan
        Utils.optimizeXalanTransformerFactory(_serviceMetadata.getXSLTTransformerFactory(), isThreadCreationAllowed());
        
        try {

            // initialize without ignoring validation problems; if there are problems, log a warning and continue ...
            if (!_serviceMetadata.init(false) && logger.isLoggable(Level.WARNING))
                logger.log(Level.WARNING, LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG005));
            
            // create the data source
            String resourceName = _serviceMetadata.getProperty("service.dataSource");
            // An empty or absent property falls back to "jdbc/<serviceName>", which
            // createDataSource then looks up as java:comp/env/jdbc/<serviceName>.
            if ((resourceName == null) || (resourceName.length() == 0)) {

                resourceName = "jdbc/" + _serviceMetadata.getServiceName();
            }
            createDataSource(resourceName);

            // create the operations
            for (Enumeration e = _serviceMetadata.getOperationMetadata().keys(); e.hasMoreElements();) {

                String operationName = (String) e.nextElement();
                OperationMetadata omd = (OperationMetadata) _serviceMetadata.getOperationMetadata().get(operationName);

                // Invalid operations are skipped silently, so getOperationByName and
                // getOperationByMessageName return null for them.
                if (omd.isValid()) {

                    Operation op = new Operation(omd, this);

                    // populate data holder
                    _operationsByName.put(operationName, op);

                    QName qName = omd.getRequestMessagePartElementName();
                    // Operations without a request element name are reachable by name only.
                    if (qName != null)
                        _operationsByQName.put(qName, op);
                }
            }

            // select the data handler interface
            String str = _serviceMetadata.getProperty("service.dataHandler");
            // Any value starting with "pureQuery" selects the PDQ handler; every other value, or
            // none, keeps JDBC. The choice also decides createDataHandler's result.
            if ((str != null) && (str.startsWith("pureQuery")))
                _dataHandlerInterface = DHI_PDQ;

            // get time zone
            str = _serviceMetadata.getProperty("service.timeZone");

            if (_dataHandlerInterface == DHI_PDQ)
                _ddt = new PDQDataTagger(str, this);
            else
                _ddt = new JDBCDataTagger(str, this);

            // create resource pool
            _resourcePool = new ResourcePool(this);

            // create connection configurator
            _connCfg = new ConnectionConfigurator(this);

            // set the initialization status to true
            _isInitialized = true;
        }
        catch (DSWSException e) {
            throw e;
        }

        if (logger.isLoggable(Level.FINE))
            logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "initConfig()"));
    }

    /**
     * Return the resource pool
     */
    public ResourcePool getResourcePool() {

        return _resourcePool;
    }

    /**
     * Return the connection configurator
     */
    public ConnectionConfigurator getConnectionConfigurator() {

        return _connCfg;
    }

    /**
     * Destroy the service
     */
    public void destroy() {

        // clean up the resource pool
        if (_resourcePool != null)
            _resourcePool.destroy();
    }

    /**
     * Create the data handler
     */
    public DataHandler createDataHandler(Operation op) throws DSWSException {
        
        DataHandler dataHandler = null;
        
        // create data handler
        if (_dataHandlerInterface == DHI_PDQ)
            dataHandler = new PDQDataHandler(op);
        else
            dataHandler = new JDBCDataHandler(op);
        
        return dataHandler;
    }

    /**
     * Probe the possibility to create new Threads
     * The result depends on a possible service configuration and the existance of a SecurityManager.
     * Sets the appropriate state variable.
     */
    private void probeForThreadCreation(ServiceMetadata smd) {
        
        Logger logger = _logger;
        Thread thread = null;
        
        // determine from service configuration if the service developer requested thread performance optimization
        String value = null;
        // An explicit property overrides the default of true; any value other than "true"
        // (ignoring case) disables thread use before the probe runs.
        if ((value = smd.getProperty("service.threadPerformanceOptimization")) != null)
            _threadCreationAllowed = Boolean.valueOf(value).booleanValue();

        // test for thread creation possibility
        if (_threadCreationAllowed) {

            try {

                // create and run a thread, for JVMs that throw the security
                // exception not on creation, but only later
                thread = new Thread();
                // start() on a bare Thread launches a thread that ends at once; it is here for
                // JVMs that raise the security exception later than at construction,
                // as the comment says.
                thread.start();
                thread = null;
                
            }
            catch (AccessControlException e) {
                
                if (logger.isLoggable(Level.WARNING))
                    logger.log(Level.WARNING, LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG038));
                // Denied thread creation is not fatal; the service continues with thread
                // optimizations off, and later callers see this through isThreadCreationAllowed().
                _threadCreationAllowed = false;
            }
        }

        if (logger.isLoggable(Level.FINE)) {
            
            if (!_threadCreationAllowed)
                logger.log(Level.FINE, "Thread performance optimization disabled");
            else
                logger.log(Level.FINE, "Thread performance optimization enabled");
        }
    }

    /**
     * Return if creation of new Threads is allowed
     */
    public boolean isThreadCreationAllowed() {
        
        return _threadCreationAllowed;
    }
}
