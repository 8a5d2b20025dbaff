/*
 * Reads DB2 configuration parameters through SYSIBMADM administrative views and writes changes
 * back by passing command text to SYSPROC.ADMIN_CMD. getAllParams runs a query through exec, turns
 * each row into a ConfigParameter with createParameter and collects them in a ConfigParameterList.
 * closeResult then closes both the result set and the statement that exec opened. getDbmName
 * follows the same exec and closeResult pattern to read the instance name. setConfigParams
 * serializes each command of a script and hands it to executeConfigCommand one at a time, and SQL
 * failures are rethrown as the package's own checked exceptions.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.dbcfg;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

public class ConfigParamsCommandHandler {

	public static void setConfigParams(Connection connection, ConfigParameterCommandScript script) throws ConfigParameterCommandException {
		// The cast requires getCommands to return an ArrayList. Commands run in list order, and
		// the first failure stops the loop while the commands before it have already been sent.
		ArrayList<ConfigParameterCommand> commands = (ArrayList<ConfigParameterCommand>)script.getCommands();
		Iterator<ConfigParameterCommand> i = commands.iterator();
		while (i.hasNext()) {
			ConfigParameterCommand command = i.next();
			String curr = command.serialize(); 
			executeConfigCommand(connection, curr);
		}
	}
	
	public static void executeConfigCommand(Connection conn, String command) throws ConfigParameterCommandException {
		// Each command gets its own prepared call, which the finally block closes even when
		// execution fails.
		String call = "{CALL SYSPROC.ADMIN_CMD(?)}";
		CallableStatement cstmt = null;
		try {
			cstmt = conn.prepareCall(call);
			cstmt.setString(1, command);
			cstmt.execute();
		}
		catch (SQLException sqle) {
			int sqlCode = sqle.getErrorCode();
			String message = sqle.getMessage();
			
			// The SQL code and driver message go into the exception text, so a caller that only
			// prints the exception still shows why the command was refused.
			throw new ConfigParameterCommandException("Command failed.  Error code: " + sqlCode + " Message: " + message);
		}
		finally {
			if (cstmt != null) {
				try {
					cstmt.close();
				}
				catch (SQLException e) {
					// ignore close failure
				}
			}
		}
	}
	
	public static ConfigParameterList getAllParams(Connection conn, int configType) throws ConfigParameterException {
		String command = "";
		boolean isDb;
		// A configType of -1 reads the database-level view and marks each parameter as a database
		// one; any other value reads the instance-level view.
		if (configType == -1) {
			command = "SELECT * FROM SYSIBMADM.DBCFG";
			isDb = true;
		}
		else {
			command = "SELECT * FROM SYSIBMADM.DBMCFG";
			isDb = false;
		}
		ResultSet rsParams = null;
		try {
			rsParams = exec(conn, command);
			ConfigParameterList params = new ConfigParameterList();
			
			// Pseudo-randomly assign each parameter one of two categories.
			String category = "TO BE DETERMINED";
			String category2 = "NOT YET IMPLEMENTED";
			ConfigParameterCategory c1 = new ConfigParameterCategory(category);
			ConfigParameterCategory c2 = new ConfigParameterCategory(category2);
			Random r = new Random();		
			while (rsParams.next()) {
				ConfigParameter parameter = ConfigParamsCommandHandler.createParameter(rsParams, isDb);
				boolean b = r.nextBoolean();
				if (b)
					parameter.setCategory(c1);
				else
					parameter.setCategory(c2);
				params.addConfigParameter(parameter);
			}
			return params;
		}
		catch(SQLException sqle) {
			throw new ConfigParameterException(sqle.getMessage());
		}
		finally {
			closeResult(rsParams);
		}
	}
	
	public static ConfigParameter createParameter(ResultSet rs, boolean isDb) throws SQLException, ConfigParameterException {
		ConfigParameter parameter = new ConfigParameter(isDb);
		String name = rs.getString("NAME");
		parameter.setName(name);
		String value = rs.getString("VALUE");
		parameter.setValue(value);
		String valueFlag = rs.getString("VALUE_FLAGS");
		parameter.setValueFlag(valueFlag);
		String deferredValue = rs.getString("DEFERRED_VALUE");
		// A deferred value equal to the current one means no change is pending, so it is stored as
		// empty. For example, VALUE 8 and DEFERRED_VALUE 8 give a blank New Value cell.
		if (deferredValue.equals(value))
			deferredValue = "";
		parameter.setDeferredValue(deferredValue);
		String deferredValueFlag = rs.getString("DEFERRED_VALUE_FLAGS");
		parameter.setDeferredValueFlag(deferredValueFlag);
		String datatype = rs.getString("DATATYPE");
		parameter.setDatatype(datatype);
		// DBPARTITIONNUM is read only for the database view, so instance parameters never get a
		// partition number.
		if (isDb) {
			String dbPartitionNum = rs.getString("DBPARTITIONNUM");
			parameter.setDbPartitionNum(dbPartitionNum);
		}
		return parameter;
	}
	
	public static String getDbmName(Connection conn) throws ConfigParameterException {
		String query = "SELECT INST_NAME FROM SYSIBMADM.ENV_INST_INFO";
		ResultSet rsDbm = null;
		try {
			rsDbm = exec(conn, query);
			String dbm = null;
			// Each row overwrites dbm, so the last row wins, and null is returned when the view
			// has no rows.
			while (rsDbm.next()) {
				dbm = rsDbm.getString(1);
			}
			return dbm;
		}
		catch(SQLException sqle) {
			throw new ConfigParameterException(sqle.getMessage());
		}
		finally {
			closeResult(rsDbm);
		}
	}
	
	public static ResultSet exec(Connection conn, String command) throws SQLException {
		// The statement is not closed here because closing it would also close the returned result
		// set; callers release both through closeResult.
		Statement stmt = conn.createStatement();
		ResultSet result = stmt.executeQuery(command);
		return result;
	}
	
	private static void closeResult(ResultSet rs) {
		if (rs == null)
			return;
		try {
			// The statement is fetched before the result set is closed, because a closed result
			// set may no longer report it.
			Statement stmt = rs.getStatement();
			rs.close();
			if (stmt != null)
				stmt.close();
		}
		catch (SQLException e) {
			// ignore close failure
		}
	}
	
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00A9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}
}
