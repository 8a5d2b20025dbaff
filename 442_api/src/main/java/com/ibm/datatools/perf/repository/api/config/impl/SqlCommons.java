package com.ibm.datatools.perf.repository.api.config.impl;

import com.ibm.datatools.perf.repository.IRsApiTracer;
import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.datatools.perf.repository.api.IRSConnectionService;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiMessageId;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.datatools.perf.repository.api.profile.exceptions.ProfileBaseException;
import com.ibm.db2pm.common.nls.NLSUtilities;
import com.ibm.db2pm.common.sql.JDBCUtilities;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Arrays;

import javax.sql.DataSource;

public class SqlCommons {
	private static final RsApiTracer tracer = RsApiTracer.getTracer(SqlCommons.class);

    public static final String SQL_SCHEMA = "DB2PM";
    
    private static Connection recentlyServedConnection = null;

    /** Stores stack trace of method where connection for 
     * "recentlyServedConnection" was taken. This can help find
     * code which took the connection and does not return it 
     * back via close(Connection) 
     */
    private static StackTraceElement[] stackTraceWhenRecentlyServedConnectionWasTaken = null;

    
    public static Connection createNonexclusiveConnectionToPerfdb() throws RSConfigException {
		Connection conn;
		try {
			// get a connection from the DataSource service
			conn = SqlCommons.getConnectionFromService();
			tracer.trace(IRsApiTracer.TraceLevel.DEBUG,
			        "New connection to PERFDB was successfully taken from DataSource provided by OSGi service");
			conn.setAutoCommit(true);
		} catch (SQLException e) {
			throw new RSConfigException (e, Activator.getBundleID(),
					RSApiMessageId.CDPMA1109E_RSCON_UNABLE_TO_CREATE_CONNECTION_TO_REPOSITORY_SERVER_DB);
		}

		// If DEBUG tracing is enabled, return a wrapped connection
		if( tracer.levelmatches(IRsApiTracer.TraceLevel.DEBUG)) {
			return new ManagedConnectionWrapper(conn);
		}
		
		return conn;
	}

	    
    private static Connection createExclusiveConnection() throws RSConfigException {
        if (recentlyServedConnection != null) {
            final String msg = "Cannot serve connection to PERFDB, because previously taken connection was not given back. Stack trace when connection was served recently = " + Arrays.toString(stackTraceWhenRecentlyServedConnectionWasTaken);
            tracer.trace(IRsApiTracer.TraceLevel.FATAL, "IllegalStateException:  " + msg);
            throw new IllegalStateException(msg);
        }
        
        // get connection from DataSource service
        Connection conn = createNonexclusiveConnectionToPerfdb();
        
        recentlyServedConnection = conn;
        stackTraceWhenRecentlyServedConnectionWasTaken = Thread.currentThread().getStackTrace();
        
    	return conn;
    }

    
    private static void close(Connection connection, boolean doCommit) throws RSConfigException
    {
        if (connection == null)
        {
            return;
        }
        if (recentlyServedConnection != connection)
        {
            throw new IllegalStateException("connection to be closed is not equal to connection recently served");
        }
        
        if (doCommit == false)
        {
        	tracer.trace(IRsApiTracer.TraceLevel.FATAL, "Rolling back transaction, stacktrace = " + Arrays.toString(Thread.currentThread().getStackTrace()));
        }

        try
        {
            try
            {
                if (doCommit)
                {
                    if (!connection.getAutoCommit())
                    {
                        connection.commit();
                    }
                }
                else
                {
                    connection.rollback();
                }

                connection.setAutoCommit(true);
                connection.close();
                tracer.trace(IRsApiTracer.TraceLevel.DEBUG,
                        "Connection to PERFDB, which was previosly taken from DataSource provided by OSGi service, was successfully closed");
            }
            finally
            {
                recentlyServedConnection = null;
                try
                {
                    connection.close();
                }
                catch (SQLException closeException)
                {
                    tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "Closing connection to PERFDB failed: ", closeException);
                }
            }
        }
        catch (SQLException e)
        {
            throw new RSConfigException(e, Activator.getBundleID(), RSApiMessageId.CDPMA1108E_RSCON_SQL_COMMAND_ERROR_ON_REPOSITORY_DB, doCommit ? "COMMIT" : "ROLLBACK");
        }
    }
    
    
    public static boolean nullAwareEquals(Object ob1, Object ob2)
    {
        boolean result = false;
        if (ob1 == null)
        {
            if (ob2 == null)
            {
                result = true;
            }
            else
            {
                result = false;
            }
        }
        else
        {
            if (ob2 == null)
            {
                result = false;
            }
            else
            {
                result = ob1.equals(ob2);
            }
        }
        return result;
    }

    /** Returns null if String is null, uppercase of string otherwise.
     * <p>This method uses the single-argument-method
     * of {@link NLSUtilities} to uppercase the string.
     */
    public static String nullAwareUpperCase(String value)
    {
        if (value != null)
        {
            return NLSUtilities.toUpperCase(value);
        }
        else
        {
            return null;
        }
    }
    
    public static interface CallableWithConnection<T>
    {
        <T> T call(Connection connection) throws ProfileBaseException;
    }
    
    private static synchronized <T> T callJavaCodeRequiringSqlConnection(CallableWithConnection<T> callable, boolean autoCommitFlag) throws ProfileBaseException
    {
        Connection conn = createExclusiveConnection();
        boolean wasSuccessful = false;
        try
        {
            conn.setAutoCommit(autoCommitFlag);
            T returnValue = callable.call(conn);
            wasSuccessful = true;
            return returnValue;
        }
        catch (SQLException e)
        {
            throw new RSConfigException(e, Activator.bundleId, RSApiMessageId.CDPMA1108E_RSCON_SQL_COMMAND_ERROR_ON_REPOSITORY_DB, 
                    "java.sql.Connection.setAutoCommit(" + autoCommitFlag + ")");
        }
        finally
        {
            close(conn, wasSuccessful);
        }
    }
    
    /** Acquires SQL connection to repository server db (actually PERFDB)
     *  and passes such connection to given <tt>callable</tt>. Before given 
     *  <tt>callable</tt> is called, autocommit will be set to <tt>false</tt>.
     *  After the <tt>callable</tt> completes, commit (if successful) or 
     *  rollback (if exception is thrown) will be performed on {@link Connection} 
     *  instance.
     *  <p>This method can be used when it is need to group more than one SQL statement
     *  in one transaction.
     *   
     * @param callable code which will be called wihin transaction. Passed {@link Connection}
     *           will have autocommit set to false.
     * @return result returned by {@link CallableWithConnection#call(Connection)} method.
     */
    public static synchronized <T> T callWithinTransaction(CallableWithConnection<T> callable) throws ProfileBaseException
    {
        return callJavaCodeRequiringSqlConnection(callable, false);
    }
    
    /** Acquires SQL connection to repository server db (actually PERFDB)
     *  with autocommit set to <tt>true</tt>, and passes such connection 
     *  to given <tt>callable</tt>
     *  <p>This method can be used then no transaction is requested i.e. when 
     *  one SQL statement is to be executed.
     *   
     *  @param callable code which will be called. Passed {@link Connection}
     *           will have autocommit set to true.
     * @return result returned by {@link CallableWithConnection#call(Connection)} method.
     */
    public static synchronized <T> T callWithoutTransaction(CallableWithConnection<T> callable) throws ProfileBaseException
    {
        return callJavaCodeRequiringSqlConnection(callable, true);
    }
    
    /** Sets given value (maybe <tt>null</tt>) to given {@link PreparedStatement}
     * @param stmt PreparedStatement instance
     * @param index position where the <tt>value</tt> is to be set
     * @param value the value to be set
     */
    public static void setStringOrNull(PreparedStatement stmt, int index, String value) throws SQLException
    {
        if (value != null)
        {
            stmt.setString(index, value);
        }
        else
        {
            stmt.setNull(index, Types.VARCHAR);
        }
    }
    
	 /**
	 * Executes given SQL update statement.
	 */
	public static void executeSqlUpdate(Connection conn, String updateSqlCommand) throws RSConfigException {
		Statement stmt = null;
		try {
			stmt = conn.createStatement();
			stmt.executeUpdate(updateSqlCommand);
		} catch (SQLException e) {
			throw new RSConfigException (e, Activator.getBundleID(),
					RSApiMessageId.CDPMA1108E_RSCON_SQL_COMMAND_ERROR_ON_REPOSITORY_DB, updateSqlCommand);
		} finally {
			JDBCUtilities.closeSQLObjectSafely(stmt);
		}
	}
	

    /** Executes given query expecting onyl one row to be returned.
     *  If <tt>transferSqlExceptionToAnswerNo</tt> is true, then
     *  SQL exception results to <tt>false</tt> being returned.
     */
    public static boolean doesQueryReturnsYESLiteral(Connection connection2monitoredDb, String query, boolean transferSqlExceptionToAnswerNo, RSApiMessageId.OneArgumentMessageId toThrowIfSqlException) throws RSConfigException
    {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        
        final boolean yesReturned;
        try
        {
            stmt = connection2monitoredDb.prepareStatement(query);
            stmt.execute();
            
            rs = stmt.getResultSet();
            if (rs.next())
            {
                final String yesNoText = rs.getString(1);
                if ("YES".equals(yesNoText))
                {
                    yesReturned = true;
                }
                else
                {
                    yesReturned = false;
                }
            }
            else
            {
                yesReturned = false;
            }
        }
        catch (SQLException e)
        {
            final RSConfigException rse = new RSConfigException(e, Activator.getBundleID(), toThrowIfSqlException, query);
            if (transferSqlExceptionToAnswerNo)
            {
                return false;
            }
            throw rse;
        }
        finally
        {
            JDBCUtilities.closeSQLObjectSafely(rs);
            JDBCUtilities.closeSQLObjectSafely(stmt);
        }
        return yesReturned;
    }
    
    /** Returns connection to perfdb taken from data source of the <tt>IRSConnectionService</tt>.
     *  
     * @return {@link Connection} connection to perfdb
     */
    public static Connection getConnectionFromService() throws SQLException, RSConfigException {
        IRSConnectionService connectionService = (IRSConnectionService) Activator.getService(IRSConnectionService.class.getName());
        DataSource ds = connectionService.getRepositoryServerDataSource();
        
        Connection connection = null;
        try {
            connection = ds.getConnection();
        }
        catch (SQLException sqle) {
        	if (JDBCUtilities.isUserIdOrPasswordIncorrectError(sqle)) {
        		throw new RSConfigException(sqle, Activator.getBundleID(), RSApiMessageId.CDPMA1138E_RSCON_USERID_PWD_INCORRECT);
        	}
        	if (tracer.levelmatches(IRsApiTracer.TraceLevel.DEBUG)) {
        		tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "Rethrowing exception: ", sqle);
        	}
        	throw sqle;
        }

        // If DEBUG tracing is enabled, return a wrapped connection
        if( tracer.levelmatches(IRsApiTracer.TraceLevel.DEBUG)) {
                return new ManagedConnectionWrapper(connection);
        }

        return connection;
    }
    
    /** Returns data source, taken from OSGi service, which can be
     * used to acquire <tt>Connection</tt> instances to repositorydb
     * @return datasource for repository server db
     */
    public static DataSource getDataSourceFromService() throws SQLException 
    {
        IRSConnectionService connectionService = (IRSConnectionService) Activator.getService(IRSConnectionService.class.getName());
        return connectionService.getRepositoryServerDataSource();
	}
}
