package com.ibm.datatools.dsoe.sw.zos.impl;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

/**
 * 
 * Class to invoke the DB2 IFI DISPLAY command.
 * 
 * 
 */
class DB2Command
{
	// Perform parsing of display bufferpool
	static final String PARSE_NO = "NO"; // No parsing, messages returned as controlled by parmtr2

	static final String PARSE_BP = "BP"; // Bufferpool messages, returns BPMSGREC

	static final String PARSE_DB = "DB"; // Database messages, returns DBNMREC <unsupported>

	static final String PARSE_IX = "IX"; // Index messages, returns IXMSGREC <unsupported>

	static final String PARSE_TS = "TS"; // Tablespace messages, returns TSMSGREC <unsupported>

	static final String PARSE_THD = "THD"; // Threads

	// Maintain utility information, returns UTIDMSGREC. To track utilities, SYSUTIL is required.

	static final String PARSE_UT = "UT"; // UT

	/**
	 * DB2 returns this reason code when a -DISPLAY command stops early; isIFIError treats it as
	 * non-fatal when excess bytes are reported.
	 */
	private static final int COMMAND_DID_NOT_COMPLETE = 0x00E60820; // JCC issues this return code

	// to indicate that a -DISPLAY
	// command did not complete.

	private static final String className = "com.ibm.datatools.dsoe.sw.zos.impl.DB2Command";

	// Inner class used to generate IFI exceptions
	// <procedure>, <DB2Command reason>, <return code>, <reason code>, <excess bytes>,
	// <text of IFI message>
	private class IFIException extends Exception
	{
		// SYSPROC.DSNACCMD output parameters
		private int IFIReturnCode; // return code output by DSNACCMD

		private int IFIReasonCode; // reason code output by DSNACCMD

		private int IFIExcessBytes; // excess bytes output by DSNACCMD

		private String IFIMessageText; // text of IFI message (if returned by DSNACCMD)

		// Constructor
		IFIException(int IFIReturnCode, int IFIReasonCode, int IFIExcessBytes, String IFIMessageText, String message)
		{
			super(message);

			this.IFIReturnCode = IFIReturnCode;
			this.IFIReasonCode = IFIReasonCode;
			this.IFIExcessBytes = IFIExcessBytes;
			this.IFIMessageText = IFIMessageText;
		}

		int getIFIReturnCode()
		{
			return IFIReturnCode;
		}

		int getIFIReasonCode()
		{
			return IFIReasonCode;
		}

		int getIFIExcessBytes()
		{
			return IFIExcessBytes;
		}

		String getIFIMessageText()
		{
			return IFIMessageText;
		}
	}

	/**
	 * Uses the IFI -DISPLAY BUFFERPOOL command through SYSPROC.DSNACCMD to get the VPSize of a bufferpool.
	 * 
	 * @param con
	 * @param bpName
	 * @param parseType -- BP means BUFFERPOOL
	 * @param db2release
	 * @return the VPSize data returned by ifi IFI -DISPLAY command, or -1 if it cannot be determined
	 */
	static int getVPSize(final Connection con, final String bpName, final String parseType, final int db2release)
	{
		final String methodName = "getVPSize(Connection con, String bpName, String parseType, int db2release)";

		if (SWRoutine.isTraceEnabled())
		{
			SWRoutine.entryTrace(className, methodName);
		}

		int vpSize = -1;

		final String commandArea = "-DISPLAY BUFFERPOOL ( " + bpName + " )";

		CallableStatement cs = null;

		ResultSet rs = null;

		ResultSet checkRs = null;

		try
		{
			final String queryForCheckSP = "SELECT 1 FROM SYSIBM.SYSROUTINES WHERE SCHEMA = 'SYSPROC' AND NAME = 'DSNACCMD'";
			// check if SYSPROC.DSNACCMD exists
			checkRs = SWRoutine.executeQuery(con, queryForCheckSP);

			// Checking the catalog first avoids calling a procedure that does not exist.
			if (!checkRs.next())
			{
				checkRs.close();
				return vpSize; // fail to exist;
			}

			final ArrayList messageText = new ArrayList();

			// prepare procedure call
			cs = con.prepareCall("CALL SYSPROC.DSNACCMD(?, ?, ?, ?, ?, ?, ?, ?)");

			// Parameters 1 to 3 carry the command text, its length and the parse type; parameters
			// 4 to 8 return the counts, codes and IFI message text.
			cs.registerOutParameter(4, Types.INTEGER);
			cs.registerOutParameter(5, Types.INTEGER);
			cs.registerOutParameter(6, Types.INTEGER);
			cs.registerOutParameter(7, Types.INTEGER);
			cs.registerOutParameter(8, Types.VARCHAR);

			cs.setString(1, commandArea);
			cs.setInt(2, commandArea.length());
			cs.setString(3, parseType);

			// execute IFI DISPLAY command
			rs = executeCommand(cs, messageText);

			// process DB2 command results from result set (if parse was requested)
			while (rs != null && rs.next())
			{
				// get hiperspace VP size when bufferpool is a hiperspace pool and process DB2 command results from result set (if parse was requested)
				if (parseType.equals(PARSE_BP))
				{
					// The column holding the VP size depends on the release: column 4 before
					// version 8 and column 3 from version 8 on.
					if (db2release < 8)
					{
						vpSize = rs.getInt(4);

						System.out.println("VPSIZE    = " + vpSize);
					}
					else
					{
						vpSize = rs.getInt(3);

						System.out.println("VPSIZE    = " + rs.getInt(3));
					}
				}
			}

			// process DB2 command results from message text buffer (if parse was not requested)
			if (messageText != null)
			{
				for (int index = 0; index < messageText.size(); index++)
				{
					if (messageText.get(index) != null)
					{
						String message = (String) messageText.get(index);

						// The parsed message text is scanned after the result set, so a size found
						// here replaces any size read from the result set.
						int position = message.indexOf("BUFFER POOL SIZE =");

						if (position >= 0)
						{
							// Adding 19 skips the 18-character label and the single space after
							// it; for "BUFFER POOL SIZE = 2000 BUFFERS" this gives "2000".
							String tmp = message.substring(position + 19);

							// If no space follows the number, indexOf returns -1 and substring
							// throws; the Throwable handler then leaves vpSize at -1.
							String vpSizeStr = tmp.substring(0, tmp.indexOf(" "));

							vpSize = new Integer(vpSizeStr).intValue();
							break;
						}
					}
				}
			}

			// close result set and prepared statement
			if (rs != null) rs.close();
			if (checkRs != null) checkRs.close();
			cs.close();
		}
		catch (IFIException ie)
		{
			if (SWRoutine.isTraceEnabled())
			{
				SWRoutine.errorLogTrace(className, methodName, "Program error message=" + ie.getMessage());
				SWRoutine.errorLogTrace(className, methodName, "IFI return code=" + ie.getIFIReturnCode());
				SWRoutine.errorLogTrace(className, methodName, "IFI reason code=" + ie.getIFIReasonCode());
				SWRoutine.errorLogTrace(className, methodName, "IFI excess bytes=" + ie.getIFIExcessBytes());
				SWRoutine.errorLogTrace(className, methodName, "IFI message text=" + ie.getIFIMessageText());
			}
		}
		catch (SQLException sqle)
		{
			if (SWRoutine.isTraceEnabled())
			{
				SWRoutine.errorLogTrace(className, methodName, "SQL error: ec=" + sqle.getErrorCode() + " SQL state=" + sqle.getSQLState() + " message=" + sqle.getMessage());
			}
		}
		catch (Throwable e)
		{
			if (SWRoutine.isTraceEnabled())
			{
				SWRoutine.errorLogTrace(className, methodName, "Error: message=" + e.getMessage());
			}
		}
		finally
		{
			// Each close is guarded separately, because rs or cs may still be null or already
			// closed and one failure must not skip the other closes.
			try
			{
				rs.close();
			}
			catch (Exception ex)
			{

			}
			try
			{
				checkRs.close();
			}
			catch (Exception ex)
			{

			}
			try
			{
				cs.close();
			}
			catch (Exception ex)
			{

			}
		}
		if (SWRoutine.isTraceEnabled())
		{
			SWRoutine.exitTrace(className, methodName);
		}
		return vpSize;
	}

	private static boolean isIFIError(int IFIReasonCode, int IFIExcessBytes, final ArrayList messageText)
	{
		boolean isError = true;

		// A truncated display is not counted as an error: a notice line is added to the messages
		// and the partial output is kept.
		if ((IFIReasonCode == COMMAND_DID_NOT_COMPLETE) && (IFIExcessBytes > 0))
		{
			final String message = "MESSAGE LIMIT EXCEEDED. DISPLAY IS TERMINATED.";

			messageText.add(message);

			isError = false;
		}
		else
		{
			final int size = messageText.size();

			if (size > 1)
			{
				// When the second-to-last message starts with DSNT311I, the failure is not counted
				// as an error.
				final String previousMessage = (String) messageText.get(size - 2);

				if (previousMessage.startsWith("DSNT311I"))
				{
					isError = false;
				}
			}
		}
		return isError;
	}

	private static ResultSet executeCommand(final CallableStatement cs, final ArrayList messageText) throws Exception
	{
		ResultSet rs = null;

		boolean hasErrorMessage = false;

		String message;

		// clear message text area
		messageText.clear();

		// execute IFI DISPLAY command
		boolean hasResultSet = cs.execute();

		// retrieve DSNACCMD results result set
		if (hasResultSet)
		{
			// get DISPLAY BUFFERPOOL results from the first result set
			rs = cs.getResultSet();

			while (rs.next())
			{
				// Column 2 of the first result set holds the message lines, trimmed before they
				// are stored.
				messageText.add(rs.getString(2).trim());
			}

			// A second result set is present only when parsing was requested, and that set is
			// returned for getVPSize to read.
			if (cs.getMoreResults())
			{
				rs = cs.getResultSet();
			}
			else
			{
				rs = null;
			}
		}

		// check DSNACCMD return and reason codes; If IFI error, throw an exception
		cs.getInt(4); // not needed
		final int IFIReturnCode = cs.getInt(5);
		final int IFIReasonCode = cs.getInt(6);
		final int IFIExcessBytes = cs.getInt(7);
		final String IFIMessageText = cs.getString(8);
		if (IFIMessageText != null) hasErrorMessage = true;

		// Check for SQL IFI return and/or reason codes.
		if (IFIReturnCode != 0 || hasResultSet == false)
		{
			if (hasErrorMessage)
			{
				messageText.add(IFIMessageText);
			}
			else if (messageText.isEmpty())
			{
				messageText.add("No results returned.");
			}

			if (isIFIError(IFIReasonCode, IFIExcessBytes, messageText))
			{
				message = "IFI command execution failed.";

				// IFIException is a non-static inner class, so a DB2Command instance is needed to
				// build it from this static method.
				throw (new DB2Command()).new IFIException(IFIReturnCode, IFIReasonCode, IFIExcessBytes, IFIMessageText, message);
			}
		}
		return rs;
	}
}
