/*
 * Looks up one database configuration parameter by name in the SYSIBMADM.DBCFG administrative view
 * and returns its VALUE column as a string. The name is bound as a VARCHAR parameter through a
 * pooled dynamic SQL executor, which the finally block always gives back to the factory. An
 * unknown name returns an empty string. A SQLException is wrapped in a GetDBConfigFailureException
 * with the GET_DB_CONFIG_INFO_FAILURE message id, traced and thrown.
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

public final class GetDBConfig {

	private static String thisClass = GetDBConfig.class.getName();

	private GetDBConfig() {

	}

	public static String execute(Connection monDBConn, String name) throws DSOEException {
		// Starts empty so a name that matches no row yields "" rather than null.
		String value = "";
		DynamicSQLExecutor executor = null;

		try {
			if (Tracer.isEnabled())
				Tracer.entry(7, thisClass, "execute", "Begin to get the configuration information");

			String queryString = "SELECT VALUE FROM SYSIBMADM.DBCFG WHERE NAME=? ";

			// Released back to the factory when this method ends, like the one in the timestamp
			// helper.
			executor = SQLExecutorFactory.newDynamicSQLExecutor(monDBConn);

			executor.setSQLStatement(queryString);

			// One type and one value line up with the single NAME marker in the query.
			ParaType[] paraTypes = { ParaType.VARCHAR };
			Object[] paras = { name };

			ResultSet rs = executor.executeQueryPreparedStmt(paraTypes, paras);
			try {
				// If the view returns several rows for the name, the value from the last row is
				// kept.
				while (rs.next()) {
					value = rs.getString("VALUE");
				}
			} finally {
				rs.close();
			}
		} catch (SQLException sqle) {
			DSOEException e = new GetDBConfigFailureException(sqle, new OSCMessage(SAConst.GET_DB_CONFIG_INFO_FAILURE));
			if (Tracer.isEnabled())
				Tracer.exception(7, thisClass, "execute", e);

			value = "UNKNOWN";
			throw e;
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(executor);
		}

		if (Tracer.isEnabled())
			Tracer.exit(7, thisClass, "execute",
					new StringBuilder("Exit after getting configuration information ").append(value).toString());

		return value;
	}
}
