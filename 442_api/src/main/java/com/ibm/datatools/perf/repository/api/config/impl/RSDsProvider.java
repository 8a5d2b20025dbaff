package com.ibm.datatools.perf.repository.api.config.impl;

import com.ibm.datatools.perf.repository.IRsApiTracer.TraceLevel;
import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.datatools.perf.repository.api.IRSConnectionService;
import com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode.InstancesViewDAO;
import com.ibm.datatools.perf.repository.api.config.impl.rs.LegacyDatabaseTools;
import com.ibm.datatools.perf.repository.api.config.impl.rs.LegacyDatabaseTools.Database;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiMessageId;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.db2pm.common.sql.IDataSourceProvider;
import com.ibm.db2pm.common.sql.JDBCUtilities;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;

/**
 * Provider of Connections to monitored databases.
 * Uses a Connection to PERFDB which has to be set by setConnectionToPerfDb() before
 * and cleared by unsetConnectionToPerfDb() afterwards.
 */
public class RSDsProvider implements IDataSourceProvider {

    //The Constant tracer.
    private static final RsApiTracer tracer = RsApiTracer.getTracer(RSDsProvider.class);
	
	/** The connection to perf db. USE WRAPPER-METHOD assertConnectionToPerfDb() befor USE connectionToPerfDb. */
	private Connection connectionToPerfDb = null;
	
	//These values will server for tracing for check that we don't get a leak (calling service method but not returning Connection) 
	//USE WRAPPER-METHOD assertConnectionToPerfDb() befor USE connectionToPerfDb
	private StackTraceElement[] setConnectionToPerfDb_recentlyCalledFrom = null;
	/**
	 * Each array holds the stack of the most recent successful call. It is only read by the error
	 * traces when set or unset is called out of order.
	 */
	private StackTraceElement[] unsetConnectionToPerfDb_recentlyCalledFrom = null;

	//The instance.
	private static RSDsProvider instance = new RSDsProvider();

	/**
	 * Gets the single instance of RSDsProvider.
	 * 
	 * @return single instance of RSDsProvider
	 */
	public static RSDsProvider getInstance() {
		// The one shared instance has one connection slot for all callers. A set...unset bracket
		// must finish before another set starts; a second set without an unset throws.
		return instance;
	}

	/**
	 * Instantiates a new RS ds provider and protects from calling constructor directly.
	 */
	private RSDsProvider() {
	}
	
	/**
	 * Throws IllegalStateException when connectionToPerfDb is null - that signals method setConnectionToPerfDb() was not called 
	 */
	private void assertConnectionToPerfDb() {
	    // Every PERFDB read in this class passes through this check. Null means either
	    // setConnectionToPerfDb() was never called or unsetConnectionToPerfDb() has already
	    // cleared it.
	    if (connectionToPerfDb == null) {
	        throw new IllegalStateException("connectionToPerfDb is null. It was not initialized.");
	    }
	}
	
	/**
	 * Initialize Connection to PERFDB. Must be called before Connection for Monitor database is requested.
	 * 
	 * @param _connectionToPerfDb    Connection to PERFDB
	 */
	public void setConnectionToPerfDb(Connection _connectionToPerfDb) {
	    //connectionToPerfDb is expected to be null here. It is necessary for USE WRAPPER-METHOD assertConnectionToPerfDb() befor USE connectionToPerfDb.
	    if (connectionToPerfDb != null) {
	        // The stack shown is from the set call whose connection was never cleared. That points
	        // at the caller that skipped unsetConnectionToPerfDb().
	        tracer.trace(TraceLevel.ERROR, "connectionToPerfDb is not null. It was not cleared."+ 
	                " setConnectionToPerfDb() recently called from: " + Arrays.toString(setConnectionToPerfDb_recentlyCalledFrom));
	        // The earlier connection stays in place and the new one is not stored.
	        throw new IllegalStateException("connectionToPerfDb is not null. It was not cleared.");
	    }
	    connectionToPerfDb = _connectionToPerfDb;
	    // This is recorded only after a successful assignment, so a rejected second set keeps the
	    // first caller's stack for the trace above.
	    setConnectionToPerfDb_recentlyCalledFrom = Thread.currentThread().getStackTrace(); //For tracing and detection of eventual double initialization
	}
	
	/**
	 * Clears Connection to PERDFDB.Must be called after work with Connection for Monitor database is done.
	 */
	public void unsetConnectionToPerfDb() {
	    //connectionToPerfDb is expected to be not null else there was no call of setConnectionToPerfDb() or unsetConnectionToPerfDb() was called twice in series     
	    if (connectionToPerfDb == null) {
	        // The stack shown is from the previous unset, the one that already emptied the slot.
	        tracer.trace(TraceLevel.ERROR, "connectionToPerfDb is null. It cannot be unset twice in series."+ 
	                " unsetConnectionToPerfDb() recently called from: " + Arrays.toString(unsetConnectionToPerfDb_recentlyCalledFrom));
	        throw new IllegalStateException("connectionToPerfDb is null. It cannot be unset twice in series.");
	    }
	    
	    // Only the reference is cleared; the connection is not closed here.
	    connectionToPerfDb = null;
	    unsetConnectionToPerfDb_recentlyCalledFrom = Thread.currentThread().getStackTrace();
	}

	/**
	 * Using Connection to PERFDB which was initialized befor by method setConnectionToPerfDb() it retrieves 
	 * LegacyDatabaseTools.Database info  for localAliasName.
	 *
	 * @param localAliasName the local alias name
	 * @return Database info
	 */
	private Database retrieveDatabaseForLocalAlias(String localAliasName) throws RSConfigException {

		tracer.trace(TraceLevel.DEBUG, "retrieveDatabaseForLocalAlias(): start");
		
		Database dbInfo = null;

		Connection connection = null;
		
		assertConnectionToPerfDb();
		connection = connectionToPerfDb;

		tracer.trace(TraceLevel.DEBUG, "retrieveDatabaseForLocalAlias(): New connection" +
				" to PERFDB was successfully taken from DataSource provided by OSGi service by RSDsProvider");
		
		// A null result means no entry for the alias. getConnection() reports that as "not found"
		// and returns null.
		dbInfo = LegacyDatabaseTools.retrieveDatabaseForLocalAlias(connection, localAliasName);
		         
        tracer.trace(TraceLevel.DEBUG, "retrieveDatabaseForLocalAlias(): finishing after retrieveDatabaseForLocalAlias() successfully returned");
        
		return dbInfo;
	}

    /*
     * (non-Javadoc)
     * @see com.ibm.db2pm.common.sql.IDataSourceProvider#getConnection(java.lang.String)
     */
    public Connection getConnection(String localAliasName) {
        tracer.trace(TraceLevel.DEBUG, "getConnection(): start");

        // retrieve database info:
        LegacyDatabaseTools.Database dbInfo = null;
        String userId = null;
        String password = null;
        try {
            // Every failure inside this try, including an IllegalStateException from a missing
            // PERFDB connection, lands in the catch below. The caller then gets null rather than
            // an exception.
            dbInfo = retrieveDatabaseForLocalAlias(localAliasName);
            if (dbInfo == null) {
                tracer.trace(TraceLevel.FATAL, "Database info for given localAlias="+localAliasName+" was not found");
                return null;
            }

            // retrieve compatibility-mode view entry (user/password)
            assertConnectionToPerfDb();
            Connection connection = connectionToPerfDb;        
            InstancesViewDAO inViewDAO = new InstancesViewDAO();
            try {
            	tracer.trace(TraceLevel.DEBUG, "Retrieving userID and password from compatibility view DAO.");
                // The instance ID is bound as a parameter, not concatenated into the filter.
                String whereClause = InstancesViewDAO.COLUMN_NAMES.I_INSTANCE_ID.toString()+"=?";
                inViewDAO.readViewWithFilter(connection, whereClause, new Object[]{dbInfo.instanceID}, new int[]{1});
                // Only the first matching row supplies the credentials.
                if (inViewDAO.nextEntry()) {
                    userId = inViewDAO.getUserID();
                    password = inViewDAO.getPassword();
                }
            } finally {
                // The DAO is closed even when the read throws; the exception then reaches the
                // outer catch.
                inViewDAO.close();
            }
        } catch (Exception e) {
            tracer.trace(TraceLevel.FATAL, "Cannot retrieve Database info for given localAlias="+localAliasName, e);
            return null;
        }
        // Both values must be present. A row with either one null counts as missing credentials.
        if (userId == null || password == null) {
            tracer.trace(TraceLevel.FATAL, "User Id or Password given localAlias="+localAliasName+" was not provided.");
            return null;
        }

        String connectionName = null;
        try {
            connectionName = getConnectionNameForProfileId(dbInfo.profileID);
        } catch (RSConfigException e) {
            tracer.trace(TraceLevel.FATAL, "Cannot retrieve conenctionName for profileId="+dbInfo.profileID , e);
            return null;
        }
        if (connectionName == null) {
            tracer.trace(TraceLevel.FATAL, "conenctionName for profileId="+dbInfo.profileID +" was not found");
            return null;
        }
        
        // get database connection:
        IRSConnectionService connectionService = null;
        try {
            connectionService = (IRSConnectionService)Activator.getService(IRSConnectionService.class.getName());
        } catch (Exception e) {
            tracer.trace(TraceLevel.FATAL, "Following exception was thrown when trying to get IRSConnectionService service", e);
        }

        Connection connection = null;
        try {
            connection = connectionService.getConnection(connectionName, userId, password);
        } catch (Exception e) {
            tracer.trace(TraceLevel.FATAL, "Following exception was thrown when trying to get Connection from IRSConnectionService", e);
        }
        if (connection == null) {
            tracer.trace(TraceLevel.FATAL, IRSConnectionService.class +" returned null Connection for connectionName="+connectionName);
            return null;
        }
        
		tracer.trace(TraceLevel.DEBUG, "getConnection(): before return and finish");
		
        return connection;
    }

	/**
	 * Gets connection name for profile id.
	 * 
	 * @param profileID profile ID to the based on which connection name should be returned. 
	 * @return the connection name
	 * @throws RSConfigException 
	 */
	private String getConnectionNameForProfileId(int profileID) throws RSConfigException {
		
		tracer.trace(TraceLevel.DEBUG, "getConnectionNameForProfileId(): start");
		
		String connectionName = null;
		
		Connection connection = null;
		try {
			
			assertConnectionToPerfDb();
			connection = connectionToPerfDb;        
					
			tracer.trace(TraceLevel.DEBUG, "getConnectionNameForProfileId(): New connection" +
					" to PERFDB was successfully taken from DataSource provided by OSGi service by RSDsProvider");
					
			connectionName = getConnectionNameForProfileIdTrans(connection, profileID);
			
		} finally {
		    tracer.trace(TraceLevel.DEBUG, "getConnectionNameForProfileId(): finish");
		}
		
		return connectionName;
		
	}
	
	/**
	 * From given PERFDB Connection connection retrives connection name for profileID.
	 *
	 * @param connection connection to PERFDB
	 * @param profileID ID of profile to the based on which connection should be returned
	 * 
	 * @return connection name (null in the case of not found)
	 * 
	 * @throws RSConfigException 
	 */
	private String getConnectionNameForProfileIdTrans(Connection connection, int profileID) throws RSConfigException {
		tracer.trace(TraceLevel.DEBUG, "getConnectionNameForProfileIdTrans(): start");
		
		String sqlCommand = "select CONNECTION_NAME "  
							  +   " from DB2PM.CONNECTION_PROFILE"  
							  +   " where profile_id=" + profileID; //profileID is an int, so concatenation cannot inject SQL
		
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {
        	stmt = connection.prepareStatement(sqlCommand);
        	stmt.execute();
        	
        	rs = stmt.getResultSet();
        	// Only the first row's name is returned. Zero rows yields null, which getConnection()
        	// reports as not found.
        	if (rs.next()) {
        		String connectionName = rs.getString("CONNECTION_NAME");
        		return connectionName;
        	} else {
        		return null;
        	}
        	
        } catch (SQLException e) {
        	// The exception carries the statement text, so the failing profile_id is visible in
        	// the error.
        	throw new RSConfigException(e, Activator.getBundleID(), RSApiMessageId.CDPMA1108E_RSCON_SQL_COMMAND_ERROR_ON_REPOSITORY_DB, sqlCommand);
        	
        } finally {
            // The result set is closed before its statement. This also runs on both return paths
            // above.
            JDBCUtilities.closeSQLObjectSafely(rs);
            JDBCUtilities.closeSQLObjectSafely(stmt);
            
            tracer.trace(TraceLevel.DEBUG, "getConnectionNameForProfileIdTrans(): finish");
        }		

	}
	
}
