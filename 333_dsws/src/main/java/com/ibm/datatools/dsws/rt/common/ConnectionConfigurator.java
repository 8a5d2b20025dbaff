/*
 * Applies DB2 client information (workstation, user, program name, accounting) and statement
 * limits (max rows, query timeout) to JDBC objects, and can blank that client information again.
 * The constructor keeps each service metadata property whose key starts with "connection.". The
 * set methods use a metadata value unless the key is present but empty; in that case they fall
 * back to a runtime overwrite map. A static initializer probes by reflection for four optional
 * driver or pool classes. The set and reset entry points pick one handler per connection,
 * unwrapping pool connections to reach a JCC DB2 connection where possible.
 */
package com.ibm.datatools.dsws.rt.common;

import com.ibm.datatools.dsws.rt.DSWSRuntimeMessages;
import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.shared.LogMsgFormatter;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/*
 * Utility class to process/set special register and connection/statement property values
 */
public class ConnectionConfigurator{

    // runtime service provider
    private ServiceProvider _sp = null;
    
    // the trace logger
    private Logger _logger = null;
    
    // connection properties
    private HashMap _connectionProperties = new HashMap();
    
    // JCC Resource Adapter properties
    // -------------------------------
    
    // connection property prefix
    public static final String PROP_JCC_PREFIX                        = "connection.jcc.";
    // special register clientWorkstation
    public static final String PROP_CLIENT_WORKSTATION                = "connection.jcc.clientWorkstation";
    // special register clientUser
    public static final String PROP_CLIENT_USER                       = "connection.jcc.clientUser";
    // special register clientProgramName
    public static final String PROP_CLIENT_PROGRAM_NAME               = "connection.jcc.clientProgramName";
    // special register clientAccountingInformation
    public static final String PROP_CLIENT_ACCOUNTING_INFORMATION     = "connection.jcc.clientAccountingInformation";
    
    // statement property prefix
    public static final String PROP_STATEMENT_PREFIX                  = "connection.stmt.";
    // statement property maxRows
    public static final String PROP_MAX_ROWS                          = "connection.stmt.maxRows";
    // statement property queryTimeout
    public static final String PROP_QUERY_TIMEOUT                     = "connection.stmt.queryTimeout";
    
    // WAS Resource Adapter methods
    private static final String WAS_CONNECTION_CLASS_NAME             = "com.ibm.websphere.rsadapter.WSConnection";
    /**
     * Names used against WSConnection: the setter that takes a java.util.Properties, and the
     * public static fields whose values become the keys of that Properties object.
     */
    private static final String WAS_FUNC_SET_CLIENT_INFORMATION       = "setClientInformation";
    private static final String WAS_PROP_CLIENT_ID                    = "CLIENT_ID";
    private static final String WAS_PROP_CLIENT_LOCATION              = "CLIENT_LOCATION";
    private static final String WAS_PROP_CLIENT_ACCOUNTING_INFO       = "CLIENT_ACCOUNTING_INFO";
    private static final String WAS_CLIENT_APPLICATION_NAME           = "CLIENT_APPLICATION_NAME";
    
    /**
     * Filled only by the static initializer. A null _wasConnectionClass means the class, the
     * setter or one of the four fields was not found, and that disables the WAS branch in both set
     * and reset. _wasConFields maps each field name constant to the value read from that field.
     */
    private static Class       _wasConnectionClass          = null;
    private static Method      _wasConSetClientInformation  = null;
    private static Hashtable   _wasConFields                = null;
    
    // JCC Resource Adapter methods
    private static final String JCC_DB2_CLASS_NAME                    = "com.ibm.db2.jcc.DB2Connection";
    /**
     * Each of these DB2Connection setters is looked up with a single String parameter and stored
     * under its own name in _jccDB2ConnectionMethods.
     */
    private static final String JCC_OPERATION_SET_CLIENT_USER         = "setDB2ClientUser";
    private static final String JCC_OPERATION_SET_CLIENT_WORKSTATION  = "setDB2ClientWorkstation";
    private static final String JCC_OPERATION_SET_CLIENT_APPLICATION_INFORMATION = "setDB2ClientApplicationInformation";
    private static final String JCC_OPERATION_SET_CLIENT_ACCOUNTING_INFORMATION  = "setDB2ClientAccountingInformation";
 
    /**
     * _jccDB2ConnectionClass stays non-null only if the class and all four setters resolved.
     * Because every JCC path, including the DBCP and Tranql unwrapping, tests this class first, a
     * missing setter disables them all. This holds even if the method table was partly filled
     * before the failure.
     */
    private static Class     _jccDB2ConnectionClass     = null;
    private static Hashtable _jccDB2ConnectionMethods   = null;
    /**
     * Shared, read-only argument array that resetJCCDB2Connection passes to every setter to write
     * an empty string.
     */
    private static final Object[] _emptyString          = new Object[] {""};
 
    
	// WASCE Transql Connection Handle
    private static final String TRANQL_CONNECTION_HANDLE_CLASS_NAME =
    	"org.tranql.connector.jdbc.ConnectionHandle";
    /**
     * These two methods are not cached. They are looked up on each call against the runtime class
     * of the handle and then of its association object, so only the handle class itself is probed
     * statically.
     */
    private static final String TRANQL_GET_ASSOCIATION_METHOD_NAME =
    	"getAssociation";
    private static final String TRANQL_GET_PHYSICAL_CONNECTION_METHOD_NAME =
    	"getPhysicalConnection";
    private static Class _tranqlConnectionHandleClass = null;

	// Tomcat DBCP
    private static final String DBCP_DELEGATING_CONNECTION_CLASS_NAME =
    	"org.apache.tomcat.dbcp.dbcp.DelegatingConnection";
    private static final String DBCP_GET_INNERMOST_DELEGATE_METHOD_NAME =
    	"getInnermostDelegate";
    /**
     * When set, _dbcpGetInnermostDelegateMethod is a no-argument method on the delegating
     * connection class that returns the innermost wrapped connection.
     */
    private static Class _dbcpDelegatingConnectionClass = null;
    private static Method _dbcpGetInnermostDelegateMethod = null;
    
    // method parameter type arrays
    private static Class[] _noParameterTypes  = new Class[0];
    
    
    /**
     * Constructor
     * @param     sp    runtime service provider 
     */
    public ConnectionConfigurator(ServiceProvider sp) {
        
        // sp must be non-null, because its logger is taken at once and every method here logs
        // through _logger.
        _sp = sp;
        _logger = _sp.getLogger();
        
        
        // print debug log
        if(_logger.isLoggable(Level.FINE)){
        	// Reports what the static initializer found, so this trace shows which connection
        	// kinds this instance can configure.
        	if(_wasConnectionClass != null)
                _logger.log(Level.FINE, "special register extension for WAS JCC driver available");
            else
                _logger.log(Level.FINE, "special register extension for WAS JCC driver NOT available");

        	if(_jccDB2ConnectionClass != null)
                _logger.log(Level.FINE, "special register extension for JCC driver available");
            else
                _logger.log(Level.FINE, "special register extension for JCC driver NOT available");
        
        	if(_tranqlConnectionHandleClass != null)
                _logger.log(Level.FINE, "special register extension for Tranql (WASCE) driver available");
            else
                _logger.log(Level.FINE, "special register extension for Tranql (WASCE) driver NOT available");

        	if(_dbcpDelegatingConnectionClass != null)
                _logger.log(Level.FINE, "special register extension for DBCP (Tomcat) driver available");
            else
                _logger.log(Level.FINE, "special register extension for DBCP (Tomcat) driver NOT available");
        }
        
        // initialized connection property table
        HashMap properties = _sp.getServiceMetadata().getProperties();
        // Without service properties the table stays empty. Every public method then returns at
        // once without touching the statement or connection.
        if(properties != null){
        
        	Set keys = properties.keySet();
            // iterate over all properties
        	for(Iterator it = keys.iterator(); it.hasNext();){
        		String key = (String)it.next();
            
        		// check if it is a connection property
        		if(key.startsWith("connection.")){
                    // Only the "connection." namespace is copied, which covers both
                    // "connection.jcc." client registers and "connection.stmt." statement limits.
                    // Other metadata entries are ignored by this class.
                    _connectionProperties.put(key, properties.get(key));
                }
            }
        }
    }

    /**
     * Lazy caches for java.lang.String and java.util.Properties, filled by loadClass inside the
     * static block. They carry no initializer, so the block's assignments are not overwritten when
     * class initialization continues in textual order.
     */
    static Class stringClass;
    static Class propertiesClass;

	static {

		// Each probe has its own try block, so a missing driver disables only its own path. The
		// static fields assigned here are declared above with "= null" initializers, and Java runs
		// those initializers in textual order. Moving such a declaration below this block would
		// reset the value found here back to null.
		try {

			// Throws ClassNotFoundException when the JCC driver is not on this class loader's
			// path; the catch below then leaves the JCC path disabled.
			_jccDB2ConnectionClass = Class.forName(JCC_DB2_CLASS_NAME);
			_jccDB2ConnectionMethods = new Hashtable(4);
			// All four setters share this one-element parameter type array of String.class.
			Class[] parameterTypes = new Class[] { (stringClass == null) ? (stringClass = loadClass("java.lang.String"))
					: stringClass };
			_jccDB2ConnectionMethods.put(JCC_OPERATION_SET_CLIENT_USER, _jccDB2ConnectionClass.getMethod(
					JCC_OPERATION_SET_CLIENT_USER, parameterTypes));
			_jccDB2ConnectionMethods.put(JCC_OPERATION_SET_CLIENT_WORKSTATION, _jccDB2ConnectionClass.getMethod(
					JCC_OPERATION_SET_CLIENT_WORKSTATION, parameterTypes));
			_jccDB2ConnectionMethods.put(JCC_OPERATION_SET_CLIENT_APPLICATION_INFORMATION, _jccDB2ConnectionClass
					.getMethod(JCC_OPERATION_SET_CLIENT_APPLICATION_INFORMATION, parameterTypes));
			_jccDB2ConnectionMethods.put(JCC_OPERATION_SET_CLIENT_ACCOUNTING_INFORMATION, _jccDB2ConnectionClass
					.getMethod(JCC_OPERATION_SET_CLIENT_ACCOUNTING_INFORMATION, parameterTypes));

		} catch (ClassNotFoundException e) {
			// A found class with a missing setter is treated the same as a missing class.
			_jccDB2ConnectionClass = null;
		} catch (NoSuchMethodException e) {
			_jccDB2ConnectionClass = null;
		}

		try {

			// Any of four reflective failures in this block disables the WAS branch; other
			// exceptions are not caught here.
			_wasConnectionClass = Class.forName(WAS_CONNECTION_CLASS_NAME);

			_wasConSetClientInformation = _wasConnectionClass.getMethod(WAS_FUNC_SET_CLIENT_INFORMATION,
					new Class[] { (propertiesClass == null) ? (propertiesClass = loadClass("java.util.Properties"))
							: propertiesClass });

			_wasConFields = new Hashtable(4);
			// The fields are static, so Field.get ignores its argument; passing the Class object
			// only satisfies the signature. The values read become the Properties keys that
			// setClientInformation receives.
			_wasConFields.put(WAS_PROP_CLIENT_ID, _wasConnectionClass.getField(WAS_PROP_CLIENT_ID).get(
					_wasConnectionClass));
			_wasConFields.put(WAS_PROP_CLIENT_LOCATION, _wasConnectionClass.getField(WAS_PROP_CLIENT_LOCATION).get(
					_wasConnectionClass));
			_wasConFields.put(WAS_PROP_CLIENT_ACCOUNTING_INFO, _wasConnectionClass.getField(
					WAS_PROP_CLIENT_ACCOUNTING_INFO).get(_wasConnectionClass));
			_wasConFields.put(WAS_CLIENT_APPLICATION_NAME, _wasConnectionClass.getField(WAS_CLIENT_APPLICATION_NAME)
					.get(_wasConnectionClass));

		} catch (ClassNotFoundException e) {
			_wasConnectionClass = null;
		} catch (NoSuchMethodException e) {
			_wasConnectionClass = null;
		} catch (IllegalAccessException e) {
			_wasConnectionClass = null;
		} catch (NoSuchFieldException e) {
			_wasConnectionClass = null;
		}

		try {
			// Only the class is probed here. Its methods are resolved per call in the Tranql
			// handlers.
			_tranqlConnectionHandleClass = Class.forName(TRANQL_CONNECTION_HANDLE_CLASS_NAME);
		} catch (ClassNotFoundException e) {
			_tranqlConnectionHandleClass = null;
		}

		// Tomcat DBCP
		try {
			_dbcpDelegatingConnectionClass = Class.forName(DBCP_DELEGATING_CONNECTION_CLASS_NAME);
			// A null parameter type array is treated as an empty one, so this looks up the public
			// no-argument getInnermostDelegate.
			_dbcpGetInnermostDelegateMethod = _dbcpDelegatingConnectionClass.getMethod(
					DBCP_GET_INNERMOST_DELEGATE_METHOD_NAME, null);
		} catch (ClassNotFoundException e) {
			_dbcpDelegatingConnectionClass = null;
		} catch (NoSuchMethodException e) {
			_dbcpDelegatingConnectionClass = null;
		}

	}

    /*
     * Set statement parameters
     */
    public void setStatementParameters(PreparedStatement stmt, Map overwriteProperties) throws DSWSException {
        
        // process only if there are any connection properties available
        if(_connectionProperties.size() > 0){
            
            // retrieve statement properties
            String maxRows        = (String)_connectionProperties.get(PROP_MAX_ROWS);
            String queryTimeout   = (String)_connectionProperties.get(PROP_QUERY_TIMEOUT);
            
            // overwrite properties from sources which can be set at runtime only
            if(overwriteProperties != null && overwriteProperties.size() > 0){
                // An overwrite value replaces the metadata value only when the key exists in
                // metadata and its value is null or empty. For example, metadata maxRows "" with
                // overwrite "100" gives setMaxRows(100). Metadata "50" keeps 50. With no maxRows
                // key in metadata, the overwrite is ignored entirely.
                if( _connectionProperties.containsKey(PROP_MAX_ROWS) && 
                    (maxRows == null || maxRows.length() == 0) ){
                    maxRows      = (String)overwriteProperties.get(PROP_MAX_ROWS);
                }
                if( _connectionProperties.containsKey(PROP_QUERY_TIMEOUT) && 
                        (queryTimeout == null || queryTimeout.length() == 0) ){
                        queryTimeout      = (String)overwriteProperties.get(PROP_QUERY_TIMEOUT);
                }
            }
            
            
            // set statement property only if any non-empty value was delivered
            if(maxRows != null && maxRows.length() > 0){
                
                if(_logger.isLoggable(Level.FINE))
                    _logger.log(Level.FINE, LogMsgFormatter.traceData("set statement parameter \"maxRows\" to: {0}", maxRows));
                
                try {
                    // A non-numeric value such as "abc" raises NumberFormatException, and a driver
                    // refusal raises SQLException. Both surface as DSWSException, and queryTimeout
                    // is then not applied.
                    stmt.setMaxRows(Integer.parseInt(maxRows));
                } catch (Exception e) {
                    throw new DSWSException(e);
                }
            }
            
            // set statement property only if any non-empty value was delivered
            if(queryTimeout != null && queryTimeout.length() > 0){
                
                if(_logger.isLoggable(Level.FINE))
                    _logger.log(Level.FINE, LogMsgFormatter.traceData("set statement parameter \"queryTimeout\" to: {0}", queryTimeout));
                
                try {
                    stmt.setQueryTimeout(Integer.parseInt(queryTimeout));
                } catch (Exception e) {
                    throw new DSWSException(e);
                }
            }
        }
    }
    
    // set connection parameter
    public void setConnectionParameters(Connection connection, Map overwriteProperties) throws DSWSException{
        
        // process only if there are any connection properties available
        if(_connectionProperties.size() > 0){
            
            // Validation runs before any driver call, so a missing required "connection.jcc."
            // value fails the request without partly setting registers. After that, the checks
            // below run in order and only the first matching connection kind is handled. A
            // connection that matches none is left unchanged without error.
            validateRequiredConnectionProperties(overwriteProperties);
            
            // check if we have a JCC DB2 connection
            if(_jccDB2ConnectionClass != null && _jccDB2ConnectionClass.isInstance(connection)){
                
                setJCCDB2ConnectionParameters(connection, overwriteProperties);
                
            // or check if we have a WAS JCC connection
            }else if(_wasConnectionClass != null && _wasConnectionClass.isInstance(connection)){
                
                setWASConnectionParameters(connection, overwriteProperties);
            	
            // or check if we have a WASCE Transql Connection Handle wrapping
            // a JCC DB2 Connection
            }else if(_tranqlConnectionHandleClass != null
            		&& _tranqlConnectionHandleClass.isInstance(connection)) {
                
                setTransqlConnectionParameters(connection, overwriteProperties);
                
            }else if(_dbcpDelegatingConnectionClass != null
            		&& _dbcpDelegatingConnectionClass.isInstance(connection)) {
            	
            	setDBCPConnectionParameters(connection, overwriteProperties);

            // check if we have a class-nameOnly-based match
            } else if (isOfClassType(connection.getClass(),
			TRANQL_CONNECTION_HANDLE_CLASS_NAME)) {
            	// This fallback compares class names along the superclass chain, so it still
            	// reaches the Tranql handler when the class probed statically is null or is not
            	// the class object this connection's class extends.
            	setTransqlConnectionParameters(connection, overwriteProperties);
            	}
            }

    }
    
    // reset special register to switch back to default values
    public void resetConnection(Connection connection) throws DSWSException{
        
        // process only if there are any connection properties
        if(_connectionProperties.size() > 0){
            
            // check if we have a JCC DB2 connection
            if(_jccDB2ConnectionClass != null && _jccDB2ConnectionClass.isInstance(connection)){
                
                // Reset does not validate properties, and it blanks all client fields whether or
                // not the set call assigned them.
                resetJCCDB2Connection(connection);
                
            // or check if we have a WAS JCC connection
            }else if(_wasConnectionClass != null && _wasConnectionClass.isInstance(connection)){
                
                resetWASConnection(connection);
                
            // or check if we have a WASCE Transql Connection Handle wrapping
            // a JCC DB2 Connection
            }else if(_tranqlConnectionHandleClass != null
            		&& _tranqlConnectionHandleClass.isInstance(connection)) {
                
                resetTransqlConnection(connection);
                
            }else if(_dbcpDelegatingConnectionClass != null
            		&& _dbcpDelegatingConnectionClass.isInstance(connection)) {
            	
            	resetDBCPConnection(connection);

            // check if we have a class-nameOnly-based match
            } else if (isOfClassType(connection.getClass(), TRANQL_CONNECTION_HANDLE_CLASS_NAME)) {
            	resetTransqlConnection(connection);
            }
        }
    }
    
	private void setDBCPConnectionParameters(Connection connection,
			Map overwriteProperties) throws DSWSException {

		try {

			// Invokes the cached no-argument getInnermostDelegate to reach the physical
			// connection. If the result is null or not a JCC DB2 connection, nothing is set.
			// Reflection and driver exceptions, including InvocationTargetException, are wrapped
			// in DSWSException.
			Object physicalConnection = _dbcpGetInnermostDelegateMethod.
				invoke(connection, null);

			if (_jccDB2ConnectionClass != null
					&& physicalConnection != null
					&& _jccDB2ConnectionClass.isInstance(physicalConnection)) {

				setJCCDB2ConnectionParameters((Connection) physicalConnection,
						overwriteProperties);
			}
		} catch (Exception e) {
			throw new DSWSException(e);
		}
	}
	
	private void resetDBCPConnection(Connection connection)
		throws DSWSException {

		try {

			// Same unwrapping as the set path, followed by a full blank of the four JCC client
			// fields on the inner connection.
			Object physicalConnection = _dbcpGetInnermostDelegateMethod.
				invoke(connection, null);

			if (_jccDB2ConnectionClass != null
					&& physicalConnection != null
					&& _jccDB2ConnectionClass.isInstance(physicalConnection)) {

				resetJCCDB2Connection((Connection) physicalConnection);
			}
		} catch (Exception e) {
			throw new DSWSException(e);
		}
	}

	private void setTransqlConnectionParameters(Connection connection,
			Map overwriteProperties) throws DSWSException {

		try {

			// getMethod searches public methods of the handle's runtime class, including inherited
			// ones. If it finds none it throws NoSuchMethodException, which the catch below turns
			// into DSWSException.
			Method getAssociation = connection.getClass().getMethod(TRANQL_GET_ASSOCIATION_METHOD_NAME,
					_noParameterTypes);

			if (getAssociation != null) {
				// The association is the managed connection object behind the handle. When it is
				// null the call does nothing.
				Object association = getAssociation.invoke(connection, null);

				if (association != null) {
					Method getPhysicalConnection =
						association.getClass().getMethod(
								TRANQL_GET_PHYSICAL_CONNECTION_METHOD_NAME,
								_noParameterTypes);

					if (getPhysicalConnection != null) {
						// getPhysicalConnection is resolved on the association's own runtime
						// class, so any association type that exposes a public no-argument method
						// of that name works here.
						Object physicalConnection = getPhysicalConnection.invoke(association, null);

						if (_jccDB2ConnectionClass != null
								&& physicalConnection != null
								&& _jccDB2ConnectionClass.isInstance(physicalConnection)) {

							// As in the DBCP path, the physical connection is checked against
							// the JCC class here. A non-JCC connection is skipped without
							// setting anything.
							setJCCDB2ConnectionParameters(
									(Connection) physicalConnection,
									overwriteProperties);
						}
					}
				}
			}
		} catch (Exception e) {
			throw new DSWSException(e);
		}
	}
	
	private void resetTransqlConnection(Connection connection)
		throws DSWSException {

		try {

			// Mirrors setTransqlConnectionParameters: handle, then association, then physical
			// connection, then the JCC reset when the physical connection is a DB2Connection.
			Method getAssociation = connection.getClass().getMethod(TRANQL_GET_ASSOCIATION_METHOD_NAME,
					_noParameterTypes);

			if (getAssociation != null) {
				Object association = getAssociation.invoke(connection, null);

				if (association != null) {
					Method getPhysicalConnection =
						association.getClass().getMethod(
								TRANQL_GET_PHYSICAL_CONNECTION_METHOD_NAME,
								_noParameterTypes);

					if (getPhysicalConnection != null) {
						Object physicalConnection = getPhysicalConnection.invoke(association, null);

						if (_jccDB2ConnectionClass != null
								&& physicalConnection != null
								&& _jccDB2ConnectionClass.isInstance(physicalConnection)) {

							resetJCCDB2Connection((Connection) physicalConnection);
						}
					}
				}
			}
		} catch (Exception e) {
			throw new DSWSException(e);
		}
	}

    /**
     * Callers reach this only after the JCC class check, so all four setter methods are present in
     * the table. Because validation has already thrown for any present but empty "connection.jcc."
     * value with no non-empty overwrite, a value reaching a setter here is either non-empty or
     * null. A null value means the key is absent, and that setter is skipped.
     */
    private void setJCCDB2ConnectionParameters(Connection connection, Map overwriteProperties) throws DSWSException{
    	
    	// retrieve connection properties
        String clientWorkstation              = (String)_connectionProperties.get(PROP_CLIENT_WORKSTATION);
        String clientUser                     = (String)_connectionProperties.get(PROP_CLIENT_USER);
        String clientProgramName              = (String)_connectionProperties.get(PROP_CLIENT_PROGRAM_NAME);
        String clientAccountingInfo           = (String)_connectionProperties.get(PROP_CLIENT_ACCOUNTING_INFORMATION);
        
        // utility member to avoid excessive object instantiations
        Object object = null;
        // One argument array is reused for each setter call. Each invoke reads it before the next
        // assignment, so the calls do not interfere.
        Object[] theValue     = new Object[] {""};
        
        
        // overwrite properties
        if(overwriteProperties != null){
            // Same fallback rule as for statement limits. For example, metadata clientUser "" with
            // overwrite clientUser "alice" makes setDB2ClientUser receive "alice", while a
            // non-empty metadata value always wins.
            if( _connectionProperties.containsKey(PROP_CLIENT_WORKSTATION) &&
                (clientWorkstation == null || clientWorkstation.length() == 0) ){
                    clientWorkstation     = (String)overwriteProperties.get(PROP_CLIENT_WORKSTATION);
            }
            if( _connectionProperties.containsKey(PROP_CLIENT_USER) &&
                (clientUser == null || clientUser.length() == 0) ){
                    clientUser             = (String)overwriteProperties.get(PROP_CLIENT_USER);
            }
            if( _connectionProperties.containsKey(PROP_CLIENT_PROGRAM_NAME) &&
                (clientProgramName == null || clientProgramName.length() == 0) ){
                    clientProgramName     = (String)overwriteProperties.get(PROP_CLIENT_PROGRAM_NAME);
            }
            if( _connectionProperties.containsKey(PROP_CLIENT_ACCOUNTING_INFORMATION) &&
                (clientAccountingInfo == null || clientAccountingInfo.length() == 0) ){
                    clientAccountingInfo     = (String)overwriteProperties.get(PROP_CLIENT_ACCOUNTING_INFORMATION);
            }
        }
        
        
        try {
        
            // set client workstation property only if a value was delivered
            if(clientWorkstation != null){
                
                if(_logger.isLoggable(Level.FINE))
                    _logger.log(Level.FINE, LogMsgFormatter.traceData("set jcc connection parameter \"clientWorkstation\" to: {0}", clientWorkstation));
                
                // retrieve connection method
                object  = (Method)_jccDB2ConnectionMethods.get(JCC_OPERATION_SET_CLIENT_WORKSTATION);
                // invoke connection method
                theValue[0] = clientWorkstation;
                ((Method)object).invoke(connection, theValue);
            }
    
            // set client user property only if a value was delivered
            if(clientUser != null){
                
                if(_logger.isLoggable(Level.FINE))
                    _logger.log(Level.FINE, LogMsgFormatter.traceData("set jcc connection parameter \"clientUser\" to: {0}", clientUser));
                
                // retrieve connection method
                object = (Method)_jccDB2ConnectionMethods.get(JCC_OPERATION_SET_CLIENT_USER);
                // invoke connection method
                theValue[0] = clientUser;
                ((Method)object).invoke(connection, theValue);
            }
    
            // set client program name property only if a value was delivered
            if(clientProgramName != null){
                
                if(_logger.isLoggable(Level.FINE))
                    _logger.log(Level.FINE, LogMsgFormatter.traceData("set jcc connection parameter \"clientProgramName\" to: {0}", clientProgramName));
                
                // retrieve connection method
                object = (Method)_jccDB2ConnectionMethods.get(JCC_OPERATION_SET_CLIENT_APPLICATION_INFORMATION);
                // invoke connection method
                theValue[0] = clientProgramName;
                ((Method) object).invoke(connection, theValue);
            }
    
            // set client accounting info only if a value was delivered
            if(clientAccountingInfo != null){
                
                if(_logger.isLoggable(Level.FINE))
                    _logger.log(Level.FINE, LogMsgFormatter.traceData("set jcc connection parameter \"clientAccountingInformation\" to: {0}", clientAccountingInfo));
                
                // retrieve connection method
                object = (Method)_jccDB2ConnectionMethods.get(JCC_OPERATION_SET_CLIENT_ACCOUNTING_INFORMATION);
                // invoke connection method
                theValue[0] = clientAccountingInfo;
                ((Method)object).invoke(connection, theValue);
            }
        
        }catch (Exception e) {
            throw new DSWSException(e);
        }
    }
    
	/**
	 * Writes an empty string through all four setters in the same order as the set path. Earlier
	 * values are not restored, and a failure stops the remaining setters.
	 */
	private void resetJCCDB2Connection(Connection connection)
		throws DSWSException {

		// utility member to avoid excessive object instantiations
		Object object = null;

		try {
			object = _jccDB2ConnectionMethods.get(JCC_OPERATION_SET_CLIENT_WORKSTATION);
			((Method) object).invoke(connection, _emptyString);

			object = _jccDB2ConnectionMethods.get(JCC_OPERATION_SET_CLIENT_USER);
			((Method) object).invoke(connection, _emptyString);

			object = _jccDB2ConnectionMethods.get(JCC_OPERATION_SET_CLIENT_APPLICATION_INFORMATION);
			((Method) object).invoke(connection, _emptyString);

			object = _jccDB2ConnectionMethods.get(JCC_OPERATION_SET_CLIENT_ACCOUNTING_INFORMATION);
			((Method) object).invoke(connection, _emptyString);

		} catch (Exception e) {
			throw new DSWSException(e);
		}
	}

	/**
	 * Unlike the JCC path, this collects every value into one Properties object and applies them
	 * with a single setClientInformation call. Client user maps to the CLIENT_ID key and
	 * workstation maps to CLIENT_LOCATION.
	 */
	private void setWASConnectionParameters(Connection connection,
			Map overwriteProperties) throws DSWSException {

		Properties properties = new Properties();

		// retrieve connection properties
		String clientWorkstation = (String) _connectionProperties.get(PROP_CLIENT_WORKSTATION);
		String clientUser = (String) _connectionProperties.get(PROP_CLIENT_USER);
		String clientProgramName = (String) _connectionProperties.get(PROP_CLIENT_PROGRAM_NAME);
		String clientAccountingInfo = (String) _connectionProperties.get(PROP_CLIENT_ACCOUNTING_INFORMATION);

		// overwrite properties
		if (overwriteProperties != null) {
			if (_connectionProperties.containsKey(PROP_CLIENT_WORKSTATION)
					&& (clientWorkstation == null || clientWorkstation.length() == 0)) {
				clientWorkstation = (String) overwriteProperties.get(PROP_CLIENT_WORKSTATION);
			}
			if (_connectionProperties.containsKey(PROP_CLIENT_USER) && (clientUser == null || clientUser.length() == 0)) {
				clientUser = (String) overwriteProperties.get(PROP_CLIENT_USER);
			}
			if (_connectionProperties.containsKey(PROP_CLIENT_PROGRAM_NAME)
					&& (clientProgramName == null || clientProgramName.length() == 0)) {
				clientProgramName = (String) overwriteProperties.get(PROP_CLIENT_PROGRAM_NAME);
			}
			if (_connectionProperties.containsKey(PROP_CLIENT_ACCOUNTING_INFORMATION)
					&& (clientAccountingInfo == null || clientAccountingInfo.length() == 0)) {
				clientAccountingInfo = (String) overwriteProperties
						.get(PROP_CLIENT_ACCOUNTING_INFORMATION);
			}
		}

		// store client user set in ID field
		if (clientUser != null) {

			if (_logger.isLoggable(Level.FINE))
				_logger.log(
						Level.FINE,
						LogMsgFormatter.traceData(
								"set jcc connection parameter \"clientUser\" to: {0}",
								clientUser));

			// Properties is a Hashtable and rejects null keys or values, which is why each put
			// runs only for a non-null value. The key is the WSConnection field value, not the
			// constant name.
			properties.put(_wasConFields.get(WAS_PROP_CLIENT_ID), clientUser);
		}

		// store client workstation in client location field
		if (clientWorkstation != null) {

			if (_logger.isLoggable(Level.FINE))
				_logger.log(
						Level.FINE,
						LogMsgFormatter.traceData(
								"set jcc connection parameter \"clientWorkstation\" to: {0}",
								clientWorkstation));

			properties.put(_wasConFields.get(WAS_PROP_CLIENT_LOCATION),
					clientWorkstation);
		}

		// store client program name in application name field
		if (clientProgramName != null) {

			if (_logger.isLoggable(Level.FINE))
				_logger.log(
						Level.FINE,
						LogMsgFormatter.traceData(
								"set jcc connection parameter \"clientProgramName\" to: {0}",
								clientProgramName));

			properties.put(_wasConFields.get(WAS_CLIENT_APPLICATION_NAME),
					clientProgramName);
		}

		// store accounting info in accounting info field
		if (clientAccountingInfo != null) {

			if (_logger.isLoggable(Level.FINE))
				_logger.log(
						Level.FINE,
						LogMsgFormatter.traceData(
								"set jcc connection parameter \"clientAccountingInformation\" to: {0}",
								clientAccountingInfo));

			properties.put(_wasConFields.get(WAS_PROP_CLIENT_ACCOUNTING_INFO), clientAccountingInfo);
		}

		// Reflection wants an Object array holding the single Properties argument.
		Object[] theValue = new Object[] { properties };

		// set client information
		try {
			_wasConSetClientInformation.invoke(connection, theValue);

		} catch (Exception e) {
			throw new DSWSException(e);
		}
	}

	private void resetWASConnection(Connection connection)
		throws DSWSException {

		// Puts an empty string under all four WSConnection keys, so one setClientInformation call
		// clears every field at once.
		Properties properties = new Properties();

		// fill properties object with empty strings to remove previous values
		properties.put(_wasConFields.get(WAS_PROP_CLIENT_ID), "");
		properties.put(_wasConFields.get(WAS_PROP_CLIENT_LOCATION), "");
		properties.put(_wasConFields.get(WAS_CLIENT_APPLICATION_NAME), "");
		properties.put(_wasConFields.get(WAS_PROP_CLIENT_ACCOUNTING_INFO), "");
		Object[] theValue = new Object[] { properties };

		// reset client information
		try {
			_wasConSetClientInformation.invoke(connection, theValue);
		} catch (Exception e) {
			throw new DSWSException(e);
		}
	}

	/*
	 * Internal helper that checks if the metadata contain any required connection properties that are not available.
	 * All required properties are prefixed by "connection.jcc."
	 */

	private void validateRequiredConnectionProperties(Map overwriteProperties) throws DSWSException {

		// iterate over all connection properties and check for a possible match
		Iterator it = _connectionProperties.keySet().iterator();
		// Keys outside "connection.jcc." (such as "connection.stmt." ones) are never required.
		// Every "connection.jcc." key found in metadata is required, whether or not a setter uses
		// it.
		while (it.hasNext()) {
			String key = (String) it.next();

			// all DB2 proprietary properties are prefixed by "connection.jcc."
			if (key.startsWith(PROP_JCC_PREFIX)) {

				// check if current property has any value
				String value = (String) _connectionProperties.get(key);

				// if property value is empty, check for a possible overwrite value
				if (value == null || value.length() == 0) {
					String overwriteValue = null;
					if (overwriteProperties != null)
						overwriteValue = (String) overwriteProperties.get(key);
					// A present but empty metadata value is accepted only when the overwrite map
					// has a non-empty value for the same key. For example, metadata clientUser ""
					// with no overwrite map throws. With overwrite "bob", validation passes.
					if (overwriteValue == null || overwriteValue.length() == 0) {
						// if there is no overwrite value, we are done: one required property is missing

						String msg = LogMsgFormatter.log(1,
								DSWSRuntimeMessages.DSWS_RUNTIME_MSG037, key);

						if (_logger.isLoggable(Level.FINE))
							_logger.log(Level.FINE, msg);
						// Stops at the first missing key. Since HashMap iteration order is
						// unspecified, the key named in the message can vary when several are
						// missing. 59 is passed to DSWSException alongside the message.
						throw new DSWSException(msg, 59);
					}
				} // end if (value == null || value.length()==0)

			} // end if(key.startsWith(PROP_JCC_PREFIX))

		} // while (it.hasNext())

	}

	/**
	 * Walks only the superclass chain from the given class up to Object and compares each fully
	 * qualified name. Implemented interfaces are not examined, despite the parameter name, and
	 * class loaders play no part in the match.
	 */
	private static boolean isOfClassType(Class connectionClass,
			String interfaceName) {

		boolean isOfClassType = false;
		Class classOrInterface = connectionClass;

		while (classOrInterface != null) {
			if (classOrInterface.getName().equals(interfaceName)) {
				isOfClassType = true;
				break;
			} else {
				classOrInterface = classOrInterface.getSuperclass();
			}
		}

		return isOfClassType;
    }

    /**
     * Converts the checked ClassNotFoundException into a NoClassDefFoundError with the original as
     * its cause. That lets the static initializer call it inline without catching the checked
     * exception.
     */
    static Class loadClass(String className) {
        
        try{
            
            return Class.forName(className);
            
        }catch(ClassNotFoundException e){
            
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
