package com.ibm.datatools.dsoe.common.admin;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.PackageManager;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Implements the methods to execute DSN or DB2 for zOS command
 *
 */
public class DSNCommandExecutor {

	/**
	 * Cleared at the start of each execute and handed out as-is by getMessages, so a caller's list
	 * is refilled by the next command.
	 */
	private ArrayList<String> messages;
	private boolean success;
	/**
	 * Set only in the constructor, so execute returns 0 whenever it does not throw.
	 */
	private Integer rc;

	private static String className = DSNCommandExecutor.class.getName();

	/**
	 * Creates an instance of DSNCommandExecutor
	 */
	public DSNCommandExecutor() {
		messages = new ArrayList<String>();
		success = true;
		rc = new Integer(0);
	}

	/**
	 * Executes a command through SYSPROC.ADMIN_COMMAND_DSN
	 * 
	 * @param con
	 *            Java SQL Connection
	 * @param command
	 *            command to execute
	 * @return return code
	 * @throws DSOEException
	 */
	public int execute(Connection con, String command) throws DSOEException {
		String methodName = "execute(Connection con, String command)";
		AdminConst.traceOnly(className, methodName, "Command to execute: {" + command + "}");

		int returnCode = 0;
		// Clears the previous command's output so that it cannot affect isSuccess for this one.
		messages.clear();

		boolean sp_enable = false;
		try {
			// Checks that the procedure exists before an executor is created; a failed check is
			// traced and rethrown unchanged.
			sp_enable = PackageManager.checkSP(con, "SYSPROC", "ADMIN_COMMAND_DSN");
		} catch (DSOEException e) {
			AdminConst.exceptionTraceOnly(e, className, methodName, "Failed to check stored procedure.");
			throw e;
		}

		if (!sp_enable)
			throw new DSOEException(new Exception("Command execution failed."),
					new OSCMessage("31000201"));

		DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(con);

		try {
			// execute DSN or DB2 command
			executeADMIN_COMMAND_DB2(command, executor);
		} finally {
			// Runs even when the call throws, so the executor is always released.
			SQLExecutorFactory.releaseSQLExecutor(executor);
			if (rc != null)
				returnCode = rc.intValue();
		}

		return returnCode;
	}

	/**
	 * Executes SYSPROC.ADMIN_COMMAND_DSN and collects the returned messages
	 * 
	 * @param command
	 * @param executor
	 * @throws DSOEException
	 */
	private void executeADMIN_COMMAND_DB2(String command, DynamicSQLExecutor executor) throws DSOEException {
		String methodName = "executeADMIN_COMMAND_DB2()";

		ResultSet rs = null;

		// The first marker takes the command text and the second receives the output message.
		executor.setSQLStatement("CALL SYSPROC.ADMIN_COMMAND_DSN(?, ?)");

		ParaType[] inParaType = { ParaType.VARCHAR };
		Object[] inParaData = { command };

		ParaType[] outParaType = { ParaType.VARCHAR };
		Object[] outParaData = new Object[1];

		try {
			rs = executor.executeStoredProc(inParaType, inParaData, outParaType, outParaData);

			// The output parameter comes first in the list, followed by column 2 of each returned
			// row.
			if (outParaData[0] != null)
				messages.add((String) outParaData[0]);

			if (rs != null) {
				while (rs.next())
					messages.add(rs.getString(2));
			}

			if (rs != null)
				rs.close();
		} catch (DSOEException dsoee) {
			AdminConst.exceptionTraceOnly(dsoee, className, methodName, "Failed to execute stored procedure.");
			throw dsoee;
		} catch (SQLException sqle) {
			AdminConst.exceptionTraceOnly(sqle, className, methodName, "Failed to execute stored procedure.");
			throw new DSOEException(sqle);
		}
	}

	/**
	 * Gets the messages returned by the command execution
	 * 
	 * @return list of string messages
	 */
	public ArrayList<String> getMessages() {
		return messages;
	}

	/**
	 * Checks the command execution successful or not
	 * 
	 * @return true if DSNT232I is found in the messages, false otherwise
	 */
	public boolean isSuccess() {
		// Success depends only on the message text; an empty list gives false.
		for (String s : messages) {
			if (s.indexOf("DSNT232I") != -1)
				return true;
		}

		return false;
	}

}
