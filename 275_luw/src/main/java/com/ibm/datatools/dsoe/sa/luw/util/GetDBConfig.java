/*
 * Looks up one database configuration parameter by name in the SYSIBMADM.DBCFG administrative view
 * and returns its VALUE column as text. The static execute method binds the name as a VARCHAR
 * parameter through a DynamicSQLExecutor on the caller's connection. It then reads the result set,
 * closes it, and traces entry and exit. SQL failures become GetDBConfigFailureException.
 */
package com.ibm.datatools.dsoe.sa.luw.util;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.sa.luw.exception.GetDBConfigFailureException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

//retrieve Database configuration parameters
@SuppressWarnings("restriction")
public final class GetDBConfig {

  private static String className = GetDBConfig.class.getName();

  private GetDBConfig(){}
  
  /**
   * Returns an empty string when no row matches the name, and the last row read when several
   * match. A SQL NULL in VALUE comes back as null from getString.
   */
  public static String execute(Connection conn, String name) throws DSOEException{
		String value = "";
		try {

			if (Tracer.isEnabled())
			{
				Tracer.entry(7, className, "execute", 
						"Begin to get the configuration information");
			}
			
			String queryString = "SELECT VALUE FROM SYSIBMADM.DBCFG WHERE NAME=? ";

			DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
			executor.setSQLStatement(queryString);
			ParaType[] paraTypes = { ParaType.VARCHAR };
			Object[] paras = { name };
			ResultSet rs  = executor.executeQueryPreparedStmt(paraTypes, paras);
			
			try {
			while (rs.next()) {
				// The column is read by its label, so the query must keep selecting a column named
				// VALUE.
				value = rs.getString("VALUE");
			}
			
			} finally {
				rs.close();
			}
		} catch (SQLException sqle) {
			// Wraps the driver error with message code GET_DB_CONFIG_INFO_FAILURE before
			// rethrowing it as a DSOEException.
			DSOEException e = new GetDBConfigFailureException(sqle,
					new OSCMessage(SAConst.GET_DB_CONFIG_INFO_FAILURE));
			if (Tracer.isEnabled()) {
				Tracer.exception(7, className, "execute", e);
			}
			value="UNKNOWN";
			throw e;
		}
		if (Tracer.isEnabled()) {
			Tracer.exit(7, className, "execute",
					"Exit after getting configuration information " + value);
		}
		return value;
  }
}
