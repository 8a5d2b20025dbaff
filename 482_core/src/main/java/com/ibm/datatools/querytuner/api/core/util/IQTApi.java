package com.ibm.datatools.querytuner.api.core.util;

import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.SQL;

import java.sql.Connection;
import java.util.Properties;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * An action of the tuning API (the tuning report, the plan comparison, the workload accelerator
 * advisor), contributed at the extension point qtapi under the action's name and looked up through
 * QTApiExtensionManager.getDispatcher.
 */
public interface IQTApi {

	/** Runs the action on the statement text over the connection of a connection profile. */
	public String runApi(ConnectionInfo coninfo, String sql, Properties parmlist) throws Exception;

	/** Runs the action on the statement text over the connection. */
	public String runApi(Connection con, String sql, Properties parmlist) throws Exception;

	/** Runs the action on an analysed statement. */
	public String runApi(SQL analysisRS, Properties parmlist) throws Exception;

	/** Runs the action over the connection with the given properties, telling the caller of its progress. */
	public String runApi(Connection con, Properties prop, Notifiable caller) throws Exception;

	/** Runs the action over the connection with the given properties; what it returns is the action's own. */
	public Object runApi(Connection conn, Properties prop) throws Exception;

	/** The output of the last run. */
	public String getOutputData() throws Exception;

	/** Writes the data (the output of the last run when null) to the file; true when it was written. */
	public boolean writeOutputToFile(String filename, String data) throws Exception;
}
