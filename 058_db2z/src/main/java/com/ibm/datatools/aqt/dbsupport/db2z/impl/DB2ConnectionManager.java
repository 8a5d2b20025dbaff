/*
 * Specializes the shared connection manager for Db2 for z/OS. New connections are logged with
 * their server location and data sharing member, and catalog model databases yield their live
 * connection. Catalog queries check that a profile's shared connection answers and that a table
 * exists. Statements and result sets opened here are released through the inherited close helper,
 * and SQL errors are swallowed, so callers see false or null instead of an exception.
 */
package com.ibm.datatools.aqt.dbsupport.db2z.impl;

import com.ibm.datatools.aqt.compatibility.StoredProcVersion;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.ErrorHandler;
import com.ibm.datatools.aqt.utilities.StringUtilities;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogDatabase;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.osgi.util.NLS;

public class DB2ConnectionManager extends ConnectionManager
{
  private static final String COPYRIGHT =
    "*************************************************************\n" + //$NON-NLS-1$
    "Licensed Materials - Property of Acme\n" + //$NON-NLS-1$
    "5697-DA6\n" + //$NON-NLS-1$
    "(C) Copyright Acme Ltd. 2010, 2016.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights -\n" + //$NON-NLS-1$
    "Use, duplication or disclosure restricted by GSA ADP Schedule\n" + //$NON-NLS-1$
    "Contract with Acme Ltd.\n" + //$NON-NLS-1$
    "*************************************************************"; //$NON-NLS-1$
  
  /**
   * The connection comes from the superclass unchanged. The extra query exists only for the info
   * log line, and any exception while running it is ignored, so logging never stops the connection
   * from being returned.
   */
  @Override
  public synchronized Connection createSQLConnection(
    final IConnectionProfile profile, final boolean incrementReferenceCount)
    throws CoreException
  {
    Connection result =
      super.createSQLConnection(profile, incrementReferenceCount);
    
    Statement stm = null;
    ResultSet rs = null;
    try {
      stm = result.createStatement();
      rs = stm.executeQuery("SELECT CURRENT SERVER, CURRENT MEMBER FROM SYSIBM.SYSDUMMY1"); //$NON-NLS-1$
      if(rs.next()) {
        StringBuilder sb = new StringBuilder("Thread ");       //$NON-NLS-1$
        sb.append(Thread.currentThread().getId())
          .append(": Created connection for profile: ")        //$NON-NLS-1$
          .append(profile.getName())
          .append(", location: ")                              //$NON-NLS-1$
          .append(rs.getString(1))
          .append(", DB2 member: ")                            //$NON-NLS-1$
          .append(rs.getString(2));
        
        ErrorHandler.logInfo(sb.toString());
      }
      // The statement is also passed to close in the finally block; closing an already closed JDBC
      // statement has no effect.
      stm.close();
    } catch (Exception e) { ; }
    finally {
      close(rs, stm, null);
    }
    
    return result;
  }
  /**
   * Yields a connection only for a ZSeriesCatalogDatabase; any other database, or null, gives
   * null.
   */
  public Connection getSQLConnection(final Database database)
  {
    Connection result = null;

    if (database instanceof ZSeriesCatalogDatabase) {
      result = ((ZSeriesCatalogDatabase) database).getConnection();
    }

    return result;
  }

  /**
   * Probes the profile's existing shared connection with a trivial catalog query instead of
   * opening a new one. Returns true only if the query runs without SQLException, and false when
   * the profile has no connection info or no shared connection.
   */
  public boolean isConnectionReallyValid(final IConnectionProfile profile)
  {
    boolean result = false;

    ConnectionInfo conninfo =
      ConnectionProfileUtility.getConnectionInfo(profile);

    if (null != conninfo) {
      Connection conn = conninfo.getSharedConnection();

      if (null != conn) {
        Statement stmt = null;
        ResultSet rs = null;
        try {
          stmt = conn.createStatement();
          rs = stmt.executeQuery("select 1 from sysibm.sysdummy1"); //$NON-NLS-1$
          stmt.close();
          
          result = true;
        }
        catch (SQLException ignored) {
          //
        }
        finally {
          close(rs, stmt, null);
        }
      }
    }

    return result;
  }
  
  @Override
  public java.sql.Timestamp checkIfTableReallyExists(
      final String schema, final String tableName,
      final Connection connection, final StoredProcVersion dse)
  {
      java.sql.Timestamp result = null;
      Statement stmt = null;
      ResultSet rs = null;
      // Table types widen with the stored procedure version. The higher threshold is tested first,
      // so a version meeting both gets the longer list; with V5 or later the clause becomes TYPE
      // IN ( 'T', 'D', 'R', 'H' ). dse must be non-null.
      String tabtypes = "'T', 'D'"; //$NON-NLS-1$
      
      try {
          if( dse.VER_NO >= StoredProcVersion.V5.VER_NO ) {
              tabtypes = " 'T', 'D', 'R', 'H' "; //$NON-NLS-1$
          }
          else if(dse.VER_NO >= StoredProcVersion.V4PTF3.VER_NO) {
              tabtypes = " 'T', 'D', 'R' "; //$NON-NLS-1$
          }
          
          stmt = connection.createStatement();
          String query = "SELECT \"CREATEDTS\" " + //$NON-NLS-1$
                         " FROM \"SYSIBM\".\"SYSTABLES\" " + //$NON-NLS-1$
                         " WHERE \"CREATOR\" = ''{0}''" + //$NON-NLS-1$
                         "    AND \"NAME\" = ''{1}''" + //$NON-NLS-1$
                         "    AND \"TYPE\" " + //$NON-NLS-1$
                         "IN ( {2} )"; //$NON-NLS-1$
       
          // NLS.bind turns each doubled apostrophe into one and inserts the arguments. For
          // example, schema ABC and table T1 give CREATOR = 'ABC' AND NAME = 'T1' AND TYPE IN (
          // 'T', 'D' ) for a version below V4PTF3.
          query = NLS.bind(query, new Object[] {
                           StringUtilities.dupApos(schema),
                           StringUtilities.dupApos(tableName), tabtypes });
        
          rs = stmt.executeQuery(query);
          
          // Returns the creation timestamp of the first matching row; null means either no match
          // or a swallowed SQLException.
          if (rs.next()) {
              result = rs.getTimestamp(1);
          }
      } catch(SQLException e) { ; }
  finally {
        close(rs, stmt, null);
    }
          
      return result;
  }
}
