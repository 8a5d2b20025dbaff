package com.ibm.datatools.dsoe.common.admin;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.PackageManager;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The DB2 utility to execute DB2 command, through SYSPROC.ADMIN_COMMAND_DB2 when it exists,
 * otherwise through SYSPROC.DSNACCMD.
 */
public class DB2CommandExecutor {

		
	// list for messages returned from SP call
	private List messages = new ArrayList();

	// variables are used to handle the returned codes from the stored procedure
	private Integer IFIReturnCode = null;

	private Integer IFIReasonCode = null;

	private Integer IFIExcessBytes = null;

	private String IFIMessageText = null;
	
	private Integer rc = new Integer(0);


	/**
	 * This value is the decimal form of '00E60820'X: 0x00E60820 = 15075360.
	 */
	private static final int COMMAND_DID_NOT_COMPLETE = 15075360; // '00E60820'X

	private static String className = DB2CommandExecutor.class.getName();

	/**
	 * Execute the input DB2 command and return its return code.
	 * 
	 * 
	 * @param con
	 * @param command
	 * @return the return code of the command
	 * @throws DB2CommandExecutionException
	 * @throws OSCSQLException
	 * @throws ConnectionFailException
	 */
	public int execute(Connection con, String command) throws DB2CommandExecutionException, OSCSQLException, ConnectionFailException {
		String methodName = "execute(Connection con, String command)";
		AdminConst.entryTraceOnly(className, methodName, "start to execute " + command);
		int returnCode  = 0;
		// The message list is shared by every call on this instance, so it is cleared at the start
		// of each command. An instance is not fit for concurrent use.
		messages.clear();
		rc = new Integer(0);
		
		boolean ADMIN_COMMAND_DB2 = false;
		try{
			// If the existence check fails, the flag stays false and the call falls back to
			// DSNACCMD rather than failing.
			ADMIN_COMMAND_DB2 = PackageManager.checkSP(con, "SYSPROC", "ADMIN_COMMAND_DB2");
		}catch(DSOEException e){
			AdminConst.exceptionLogTrace(e, className, methodName, "Failed to check the existence of SYSPROC.ADMIN_COMMAND_DB2");
			//no exception thrown out
		}
		DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(con);
		try{
		    if (ADMIN_COMMAND_DB2) {
		        executeADMIN_COMMAND_DB2(command, executor);
		    } else {
				executeDSNACCMD(command, executor);					
			}
		}finally{
			SQLExecutorFactory.releaseSQLExecutor(executor);
			// rc is reset at the start of each call, so it holds only the current command's code.
			if(rc != null) returnCode = rc;
		}
		AdminConst.exitTraceOnly(className, methodName, "succeeded to execute " + command + " RC " +returnCode);
		return returnCode;
	}

	/**
	 * Execute a DB2 command through SYSPROC.DSNACCMD
	 * 
	 * @param command
	 * @param executor
	 * @throws DB2CommandExecutionException
	 * @throws OSCSQLException
	 * @throws ConnectionFailException
	 */
	private void executeDSNACCMD(String command, DynamicSQLExecutor executor) throws DB2CommandExecutionException,
			OSCSQLException, ConnectionFailException {
		String methodName = "executeDSNACCMD()";
		AdminConst.entryTraceOnly(className, methodName, "Begin to execute " + command);

		ResultSet rs = null;
		boolean hasErrorMessage = false;
		executor.setSQLStatement("CALL SYSPROC.DSNACCMD(?, ?, ?, ?, ?, ?, ?, ?)");

		//prepare the in parameters
		ParaType[] inParaType = new ParaType[] {ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR};
		// The third input, "NO", is sent with the command and its length as the procedure's third
		// input.
		Object[] inParaData = new Object[] { command, new Integer(command.length()), "NO" };
        
        //prepare the ordered out parameters
		ParaType[] outParaType = new ParaType[] { ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR };
        Object[] outParaData = new Object[5];
        try {			
			rs = executor.executeStoredProc(inParaType, inParaData, outParaType, outParaData);
			// Index 0 of the output array is not read here; the IFI codes are taken from indexes 1
			// to 4.
			IFIReturnCode = (Integer) outParaData[1];
			IFIReasonCode = (Integer) outParaData[2];
			IFIExcessBytes = (Integer) outParaData[3];
			IFIMessageText = (String) outParaData[4];
			if (rs != null) {
				while (rs.next()) {
					messages.add(rs.getString(2).trim());
				}
			}
			
			if (IFIMessageText != null) {
				hasErrorMessage = true;
				// Under DSNACCMD, any message text from the procedure forces rc to 12, even when
				// the IFI return code is 0.
				rc = new Integer(12);
			}
			
			// A null result set is handled like a nonzero IFI return code. Messages are still
			// added, but an exception is thrown only if isIFIErrorDSNACCMD agrees there is an
			// error.
			if (IFIReturnCode.intValue() != 0 || rs == null) {
				if (hasErrorMessage) {
					messages.add(IFIMessageText);
				} else if (messages.isEmpty()) {
					messages.add("No results returned.");
				}
				if (isIFIErrorDSNACCMD()){
					throw new DB2CommandExecutionException(null, new OSCMessage(DB2CommandExecutionException.FAIL_EXECUTE_DB2_COMMAND, new String[]{command, IFIReturnCode.toString()}), IFIReturnCode);
				}
			}
			if (rs != null) {
				// The result set is closed only on the normal path; it stays open when an
				// exception is thrown above.
				rs.close();
			}
		} catch (SQLException e) {
			AdminConst.exceptionLogTrace(e, className, methodName, "Failed to execute the DB2 command.");
			throw new OSCSQLException(e, new OSCMessage(AdminConst.SQL_ERROR), e.getErrorCode(), e.getSQLState());
		} catch (ConnectionFailException e) {
			AdminConst.exceptionLogTrace(e, className, methodName, "Failed to execute the DB2 command.");
            throw e;
		} catch (OSCSQLException e) {
			AdminConst.exceptionLogTrace(e, className, methodName, "Failed to execute the DB2 command.");
            throw e;
		}
		AdminConst.exitTraceOnly(className, methodName, AdminConst.SUCCEEDED_TO + " execute " + command);

	}
	
	/**
	 * Execute a DB2 command through SYSPROC.ADMIN_COMMAND_DB2
	 * 
	 * @param command
	 * @param executor
	 * @throws DB2CommandExecutionException
	 * @throws OSCSQLException
	 * @throws ConnectionFailException
	 */
	private void executeADMIN_COMMAND_DB2(String command, DynamicSQLExecutor executor) throws DB2CommandExecutionException,OSCSQLException, ConnectionFailException {
		String methodName = "executeADMIN_COMMAND_DB2()";
		AdminConst.entryTraceOnly(className, methodName, "Begin to execute " + command);

		ResultSet rs = null;
		boolean hasErrorMessage = false;
		executor.setSQLStatement("CALL SYSPROC.ADMIN_COMMAND_DB2(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");

		//prepare the in parameters
		ParaType[] inParaType = new ParaType[] {ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR};
		Object[] inParaData = new Object[] { command, new Integer(command.length()), "NO", null};
        
        //prepare the ordered out parameters
		ParaType[] outParaType = new ParaType[] { ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR};
        Object[] outParaData = new Object[8];
        
        try {			
			rs = executor.executeStoredProc(inParaType, inParaData, outParaType, outParaData);
			IFIReturnCode = (Integer) outParaData[1];
			IFIReasonCode = (Integer) outParaData[2];
			IFIExcessBytes = (Integer) outParaData[3];
			// Unlike DSNACCMD, the return code is read from output index 6, and message text does
			// not change it.
			rc = (Integer) outParaData[6];
			IFIMessageText = (String) outParaData[7];
			
			if (rs != null) {
				while (rs.next()) {
					messages.add(rs.getString(2).trim());
				}
			}
			
			if (IFIMessageText != null) {
				hasErrorMessage = true;
			}

			if (IFIReturnCode.intValue() != 0 || rs == null) {
				if (hasErrorMessage) {
					messages.add(IFIMessageText);
				} else if (messages.isEmpty()) {
					messages.add("No results returned.");
				}
				// This reuses the DSNACCMD error rules, so truncation and DSNT311I are treated the
				// same way for both procedures.
				if (isIFIErrorDSNACCMD()){
					throw new DB2CommandExecutionException(null, new OSCMessage(DB2CommandExecutionException.FAIL_EXECUTE_DB2_COMMAND, new String[]{command, IFIReturnCode.toString()}), IFIReturnCode);
				}
			}
			if (rs != null) {
				rs.close();
			}
		} catch (SQLException e) {
			AdminConst.exceptionLogTrace(e, className, methodName, "Failed to execute the DB2 command.");
			throw new OSCSQLException(e, new OSCMessage(AdminConst.SQL_ERROR), e.getErrorCode(), e.getSQLState());
		} catch (ConnectionFailException e) {
			AdminConst.exceptionLogTrace(e, className, methodName, "Failed to execute the DB2 command.");
            throw e;
		} catch (OSCSQLException e) {
			AdminConst.exceptionLogTrace(e, className, methodName, "Failed to execute the DB2 command.");
            throw e;
		}
		AdminConst.exitTraceOnly(className, methodName, AdminConst.SUCCEEDED_TO + " execute " + command);

	}


	/**
	 * Determine whether the error codes returned by the stored procedure are a real error:
	 * they are not when the display was only truncated by the message limit, or when
	 * the second-to-last message starts with DSNT311I.
	 * 
	 * 
	 * @return true if the error occurs
	 */
	private boolean isIFIErrorDSNACCMD() {
		boolean isError = true;

		// if the reason code is '00E60820'X and there are excess bytes,
		// the output was truncated: issue message "MESSAGE LIMIT EXCEEDED. DISPLAY IS TERMINATED"
		if (IFIReasonCode.intValue() == COMMAND_DID_NOT_COMPLETE && IFIExcessBytes.intValue() > 0) {

			String message = "MESSAGE LIMIT EXCEEDED. DISPLAY IS TERMINATED.";

			messages.add(message);

			isError = false;
		}
		else {
			
			// if the stored procedure returns with error, but a DSNT311I message exists,
			// check the second-to-last element in messages
			    
			int size = messages.size();
			
			// The check needs at least two messages; with one or none the result stays an error.
			if (size > 1) {
				String str = (String) messages.get(size - 2);
				if (str.startsWith("DSNT311I")) {
					isError = false;
				}
			}
			
			
		}
		return isError;
	}

	/**
	 * This method is used when errors occur
	 * 
	 * @return List of message strings
	 */
	public List getMessages() {
		return messages;
	}

}
