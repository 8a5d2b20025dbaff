/*
 * Runs a DB2 command text through the SYSPROC.ADMIN_COMMAND_DB2 stored procedure, and through
 * SYSPROC.DSNACCMD when the first call fails with SQL error code -440. Output rows and any IFI
 * message text go into the shared messages list, and the IFI return, reason and excess-byte codes
 * go into instance fields. isIFIError reads those fields and the list to decide whether a non-zero
 * return code is thrown as a DB2CommandExecutionException. Each call clears the list and
 * overwrites the fields, so an instance holds only the latest command's output.
 */
package com.ibm.datatools.dsoe.sca.sp.util;

import com.ibm.datatools.dsoe.sca.sp.exception.DB2CommandExecutionException;
import com.ibm.datatools.dsoe.sca.sp.logging.SPLogger;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

public class DB2CommandExecutor
{
	/**
	 * The public entry point always tries ADMIN_COMMAND_DB2 first; a failure is logged here and
	 * rethrown unchanged, and on success the output is read through getMessages.
	 */
	public void execute(Connection con, String cmd, String member) throws DB2CommandExecutionException
	{		

		try
		{
			executeADMIN_COMMAND_DB2(cmd, con, member);
		}
		catch (DB2CommandExecutionException dcee)
		{
			SPLogger.exceptionLog("DB2CommandExecutor", "DB2CommandExecutor", dcee);
			throw dcee;
		}

	}

	

	/**
	 * Fallback path taking no member argument, so the command runs wherever the connection points;
	 * the steps match executeADMIN_COMMAND_DB2 except that the out parameters sit at different
	 * positions.
	 */
	private void executeDSNACCMD(String cmd, Connection con) throws DB2CommandExecutionException
	{
		ResultSet rs = null;		
		boolean hasErrorMessage = false;
		boolean hasResultSet = false;

		messages.clear();
        CallableStatement callStmt = null;
		
		try
		{
			// Inputs are the command text, its length in characters, and "NO"; out parameters 4 to
			// 8 are registered before execute so their values can be read once the call returns.
			callStmt = con.prepareCall("CALL SYSPROC.DSNACCMD(?, ?, ?, ?, ?, ?, ?, ?)");
			callStmt.setString(1, cmd);
			callStmt.setInt(2, cmd.length());
			callStmt.setString(3, "NO");
			callStmt.registerOutParameter(4, Types.INTEGER);
			callStmt.registerOutParameter(5, Types.INTEGER);
			callStmt.registerOutParameter(6, Types.INTEGER);
			callStmt.registerOutParameter(7, Types.INTEGER);
			callStmt.registerOutParameter(8, Types.VARCHAR);
			
			hasResultSet = callStmt.execute();
			if (hasResultSet == true)
			{
				
				rs = callStmt.getResultSet();
				// Collects column 2 of every row of the first result set, trimmed; when that set
				// ends and a second one exists, the loop stops with rs holding it unread, so it is
				// closed further down.
				while (true)
				{
					if (rs.next())
					{
						messages.add(rs.getString(2).trim());
					}
					else
					{
						rs.close();
						if (callStmt.getMoreResults())
						{
							rs = callStmt.getResultSet();
							break;
						}
						else
						{
							rs = null;
							break;
						}
					}
				}		
			}

			// These values are read only after the result set loop, and isIFIError depends on
			// them.
			this.IFIReturnCode = callStmt.getInt(5);
			this.IFIReasonCode = callStmt.getInt(6);
			this.IFIExcessBytes = callStmt.getInt(7);
			IFIMessageText = callStmt.getString(8);
			
			if (IFIMessageText != null)
				hasErrorMessage = true;
			
			// A command with return code 0 that returned no rows still enters here: "No results
			// returned." becomes the only message, isIFIError finds fewer than two messages and
			// throws.
			if (IFIReturnCode != 0 || hasResultSet == false)
			{
				
				if (hasErrorMessage)
					messages.add(IFIMessageText);
				else if (messages.isEmpty())
					messages.add("No results returned.");

				if (isIFIError())		
				{
					throw new DB2CommandExecutionException((Throwable) null, this.IFIReturnCode);
					 
				}
			}
			
			
			if (rs != null)
				rs.close();

		}
		catch (SQLException sqle)
		{
			throw new DB2CommandExecutionException(sqle);
		}
		finally
		{
			try
			{
				if(callStmt!=null)
				   callStmt.close();
			}
			catch (SQLException sqle)
			{
				throw new DB2CommandExecutionException(sqle);
			}
		}

		
	}

	/**
	 * The member is passed as parameter 4, and a null member is sent as SQL NULL; the out
	 * parameter positions start one later than in the DSNACCMD call.
	 */
	private void executeADMIN_COMMAND_DB2(String cmd, Connection con, String member) throws DB2CommandExecutionException
	{
		ResultSet rs = null;
		
		boolean hasErrorMessage = false;
		boolean hasResultSet = false;

		messages.clear();
		
        CallableStatement callStmt = null;
		
		try
		{
			callStmt = con.prepareCall("CALL SYSPROC.ADMIN_COMMAND_DB2(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");

			callStmt.setString(1, cmd);
			callStmt.setInt(2, cmd.length());
			callStmt.setString(3, "NO");
			if (member == null)
				callStmt.setNull(4, Types.VARCHAR);
			else
				callStmt.setString(4, member);
			callStmt.registerOutParameter(5, Types.INTEGER);
			callStmt.registerOutParameter(6, Types.INTEGER);
			callStmt.registerOutParameter(7, Types.INTEGER);
			callStmt.registerOutParameter(8, Types.INTEGER);
			callStmt.registerOutParameter(9, Types.INTEGER);
			callStmt.registerOutParameter(10, Types.INTEGER);
			callStmt.registerOutParameter(11, Types.INTEGER);
			callStmt.registerOutParameter(12, Types.VARCHAR);
			hasResultSet = callStmt.execute();
			if (hasResultSet == true)
			{
				rs = callStmt.getResultSet();

				while (true)
				{
					if (rs.next())
					{						
						messages.add(rs.getString(2).trim());
					}
					else
					{
						rs.close();
						if (callStmt.getMoreResults())
						{
							rs = callStmt.getResultSet();
							break;
						}
						else
						{
							rs = null;
							break;
						}
					}
				}
			}
		
			// Out parameters 6, 7, 8 and 11 map to the return code, reason code, excess bytes and
			// rc.
			this.IFIReturnCode = callStmt.getInt(6);
			this.IFIReasonCode = callStmt.getInt(7);
			this.IFIExcessBytes = callStmt.getInt(8);
			this.rc = callStmt.getInt(11);
			
			IFIMessageText = callStmt.getString(12);
			if (IFIMessageText != null)
				hasErrorMessage = true;
			
			if (IFIReturnCode != 0 || hasResultSet == false)
			{
				if (hasErrorMessage)
					messages.add(IFIMessageText);
				else if (messages.isEmpty())
					messages.add("No results returned.");

				if (isIFIError())		
				{
					throw new DB2CommandExecutionException((Throwable) null, this.IFIReturnCode);
					 
				}
			}
		
			
			if (rs != null)
				rs.close();

		
		}
		catch (SQLException sqle)
		{
			sqle.printStackTrace();
			// fall back to DSNACCMD when ADMIN_COMMAND_DB2 cannot be found
			if(sqle.getErrorCode()==-440)
			{
				// The fallback runs inside the catch, clears messages again and drops the member;
				// the finally below still closes the first statement afterwards.
				executeDSNACCMD(cmd, con);
				
			}
			else
			throw new DB2CommandExecutionException(sqle);
		}
		finally
		{
			try
			{
				if(callStmt!=null)
				   callStmt.close();
			}
			catch (SQLException sqle)
			{
				throw new DB2CommandExecutionException(sqle);
			}
		}
	}
	
	/**
	 * Two outcomes count as success: the reason code equals COMMAND_DID_NOT_COMPLETE with excess
	 * bytes above zero, which appends a truncation notice, or the second-to-last message starts
	 * with DSNT311I. For example, messages ["DSNT311I ...", "IFI text"] give size 2, index 0
	 * matches, and nothing is thrown.
	 */
	private boolean isIFIError()
	{
		boolean isError = true;
		if (this.IFIReasonCode == COMMAND_DID_NOT_COMPLETE && this.IFIExcessBytes > 0)
		{
			String message = "MESSAGE LIMIT EXCEEDED. DISPLAY IS TERMINATED.";
			messages.add(message);
			isError = false;
		}
		else
		{
			int size = messages.size();
			if (size > 1)
			{
				String str = messages.get(size-2);
				if (str.startsWith("DSNT311I"))
				{
					isError = false;
				}
			}
		}
		return isError;
	}
	
	/**
	 * Returns the live list, which the next call to execute clears and refills.
	 */
	public List<String> getMessages()
	{
		return this.messages;
	}

	private List<String> messages = new ArrayList<String>();
	private int IFIReturnCode = 0;
	private int IFIReasonCode = 0;
	private int IFIExcessBytes = 0;
	private String IFIMessageText = null;	
	private int rc = 0;
	/**
	 * The reason code that isIFIError compares against when deciding whether output was cut short.
	 */
	private static final int COMMAND_DID_NOT_COMPLETE = 15075360;
}
