/*
 * Runs a read-only SQL query through a Select bean on a shared connection taken from ConService.
 * It hands back a DBAPIResult that holds either the executed bean or the exception. selectBean
 * holds the connection and calls queryDatabase; when ConService judges the failure to be a bad
 * connection, it retries once on a freshly held connection. The finally block releases the
 * connection, and failures are not thrown, so callers check the result's exception code.
 */
package com.ibm.datatools.routines.dbservices.util;

import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.datatools.routines.dbservices.db.api.DBAPIResult;
import com.ibm.db.DatabaseConnection;
import com.ibm.db.StatementMetaData;
import com.ibm.db.uibeans.Select;

import java.sql.Connection;
import java.util.logging.Level;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * Utility class for managing connection between DBAPI and BMU beans.
 * 
 */
public class BeanUtil
{

    /**
     * Queries database for the given SQL statement object.
     * 
     * @param conInfo
     * @param sql SQL statement string.
     * @return DBAPI result holder.
     */
    public static DBAPIResult selectBean( ConnectionInfo conInfo, String sql, int fetchSize )
    {
        // A packet limit of 0 leaves the bean's packet cache at its default, because queryDatabase
        // sets the limit only for values above 0.
        return selectBean(conInfo, sql, fetchSize, 0);
    }

    /**
     * Queries database for the given SQL statement object.
     * 
     * @param conInfo Database connection.
     * @param sql SQL statement.
     * @param maxPacketsInCache maximum packets in the cache.
     * @return DBAPI result holder.
     */
    public static DBAPIResult selectBean( ConnectionInfo conInfo, String sql, int fetchSize,
                                          int maxPacketsInCache )
    {
        DBAPIResult result = new DBAPIResult();
        Connection aCon = null;

        try
        {
            aCon = ConService.holdSharedConnection(conInfo);
            try {
                queryDatabase(aCon, sql, fetchSize, maxPacketsInCache, result);
            } catch ( Exception ex ) {
                // Only one retry is made; an exception from the second queryDatabase call falls to
                // the outer catch like any other failure.
                boolean isBad = ConService.checkForBadConnection(ex, conInfo, aCon);
                // If bad, we'll try again.  Otherwise, rethrow the exception.
                if ( isBad ) {
                    aCon = ConService.holdSharedConnection(conInfo);
                    queryDatabase(aCon, sql, fetchSize, maxPacketsInCache, result);
                }
                else {
                    throw ex;
                }
            }
        }
        catch ( Exception ex )
        {
        	ConService.checkForBadConnection(ex, conInfo, aCon);
            // The failure is recorded in the result with a null select bean instead of being
            // rethrown.
            result.setExceptionCode(ex);
            result.setSelectBean(null);
            
            return result;
        }
        finally
        {
            ConService.releaseConnection(conInfo, aCon);
        }

        return result;
    }

	/**
	 * Same as the five-argument form with a packet limit of 0, which leaves the packet cache
	 * unset.
	 */
	private static void queryDatabase(Connection aCon, String sql, int fetchSize, DBAPIResult result) 
	throws Exception
	{
        queryDatabase(aCon, sql, fetchSize, 0, result);
	}

    private static void queryDatabase(Connection aCon, String sql, int fetchSize,
                                      int maxPackets, DBAPIResult result) 
    throws Exception
    {
		if(DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER))
		{
				DbservicesPlugin.getTraceManager().entering("BeanUtil", "queryDatabase()",
				    new Object[]{aCon, sql, new Integer(fetchSize), new Integer(maxPackets), result});
		}

    	// Wraps the JDBC connection for the bean; the connection is not closed here, since
    	// selectBean releases it.
    	DatabaseConnection con = new DatabaseConnection(aCon);
    	
        // ---- Initialize bean.
        StatementMetaData md = new StatementMetaData();
        md.setSQL(sql);

        Select stmt = new Select();
        stmt.setDatabaseConnection(con);
        stmt.setStatementMetaData(md);
        stmt.setReadOnly(true);
		// A fetchSize of 100 caps the result at 100 rows, while -1 leaves the bean's row maximum
		// unset.
		if (fetchSize != -1)
        	stmt.setMaximumRows(fetchSize);
        if (maxPackets > 0)
        	stmt.setMaximumPacketsInCache (maxPackets);		        
        
		if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINEST))
		{
			DbservicesPlugin.getTraceManager().logp(Level.FINEST, "BeanUtil",
			                       "queryDatabase()", "\n\nExecuting select bean. . .\n\n"
			                           + "con = {0}\n" + "fetchSize = {1}\n"
			                           + "maxPackets = {2}\n" + "sql = {3}",
			                       new Object[]
			                       {
			                           con, new Integer(fetchSize),
			                           new Integer(maxPackets), sql
			                       });
		}
        
        stmt.execute();
        
        // Set only after execute succeeds, clearing the exception code; the executed bean itself
        // goes into the result so callers can read rows from it.
        result.setExceptionCode(null);
        result.setSelectBean(stmt);
        if(DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER))
        {
            // Logs exiting on the way out.
            DbservicesPlugin.getTraceManager().exiting("BeanUtil", "queryDatabase()");
        }    
    }
}
