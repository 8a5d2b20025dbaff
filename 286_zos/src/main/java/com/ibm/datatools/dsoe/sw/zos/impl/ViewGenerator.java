package com.ibm.datatools.dsoe.sw.zos.impl;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.sw.zos.exception.ServiceWorkoadException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.ResultSet;

/**
 * ViewGenerator generates the DDL of a view from the view text stored in the
 * catalog. The statement is preceded by a commented-out DROP VIEW and COMMIT
 * and followed by a COMMIT.
 */
class ViewGenerator {

	private int currentVersion;

	// Identify whether it is in the migrated to new function mode
	private boolean newFunctionMode;

	private Connection con;

	private String className = this.getClass().getName();

	ViewGenerator(int currentVersion, boolean newFunctionMode, Connection con) {
		this.currentVersion = currentVersion;
		this.newFunctionMode = newFunctionMode;
		this.con = con;
	}

	/*  Reads the view text from the catalog and stores the generated DDL in the view.
	 *  For DB2 V8 in compatibility mode the text is returned as hex digits and is
	 *  decoded by Ebc2ascii().
	 */
	void generateDDLString(View view) throws ServiceWorkoadException {
		String methodName = "generateDDLStringView view)";
		if (SWRoutine.isTraceEnabled())
			SWRoutine.entryTrace(className, methodName, "View:" + view.getViewCreator() + "." + view.getViewName());
		String outStr = "";
		String outStr1 = "";
		ResultSet rs = null;
		try {
			String query;
			// In V10 new-function mode the text is read as a CLOB from STATEMENT. Otherwise it
			// comes from the TEXT column in one or more rows.
			boolean isV10 = ConnectionFactory.isV10NFM(con);
			if (isV10)
				query = SWQueryStr.getViewStrForViewDDL_v10(view.getViewCreator(), view.getViewName());
			else
				query = SWQueryStr.getViewStrForViewDDL(view.getViewCreator(), view.getViewName());
			rs = SWRoutine.executeQuery(con, query);
			// add 'DROP VIEW' in front of each view.
			outStr = outStr + "**DROP VIEW \"" + view.getViewCreator() + "\".\"" + view.getViewName() + "\";\r\n";
			outStr = outStr + "**COMMIT;\r\n";
			// Rows are appended in result order, so the query must return text fragments already
			// in sequence.
			while (rs.next()) {
				String value = "";
				if (isV10) {

					Clob clob = (Clob) rs.getObject("STATEMENT");
					value = clob.getSubString(1, (int) clob.length());

				} else
					value = rs.getString("TEXT");

				// For DB2 V8 in compatibility mode
				if (currentVersion == 8 && newFunctionMode == false) {
					outStr1 += Ebc2ascii(value);
				} else {
					outStr1 += value;
				}

			} // end of (rs.next())
			rs.close();

			// No semicolon is added when no text rows came back, leaving only the DROP and COMMIT
			// lines.
			if (outStr1.length() > 0)
				outStr1 = outStr1 + ";";

			outStr1 = SWRoutine.formatCharStr(outStr1);
			// Only the first word of the trimmed statement is upper-cased.
			outStr1 = upperCaseKeyWord(outStr1) + "\r\n";
			outStr = outStr + outStr1;
			// add 'COMMIT' after the view.
			outStr = outStr + "COMMIT;\r\n\r\n";
			view.setViewDDLStr(outStr);

			if (SWRoutine.isTraceEnabled())
				SWRoutine.exitTrace(className, methodName);
		} // end of the try block
		catch (Throwable ex) {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception closeEx) {
					// keep the original exception
				}
			}

			String[] tokens = new String[1];
			tokens[0] = view.getViewCreator() + "." + view.getViewName();

			if (SWRoutine.isTraceEnabled())
				SWRoutine.exceptionLogTrace(ex, className, methodName,
						"Failed to generate the DDL for view" + tokens[0]);

			throw new ServiceWorkoadException(ex, new OSCMessage("26000015", tokens));
		}
	}

	/**
	 * Returns null for null input, and the trimmed text unchanged if it contains no space.
	 */
	private static String upperCaseKeyWord(String inStr) {
		if (inStr == null)
			return null;
		String result = "";
		inStr = inStr.trim();
		int indexOfSpace = inStr.indexOf(' ');
		if (indexOfSpace == -1)
			return inStr;
		result = inStr.substring(0, indexOfSpace).toUpperCase();
		result = result + inStr.substring(indexOfSpace);
		return result;
	}

	// Decodes a string of hex digit pairs, each pair being one EBCDIC (Cp500) byte.
	private static final String Ebc2ascii(String n) throws IOException {
		String methodName = "Ebc2ascii (String n)";
		if (SWRoutine.isTraceEnabled())
			SWRoutine.entryTrace("com.ibm.datatools.dsoe.sc.ss.ViewGenerator", methodName);
		int bufsize = n.length() / 2;
		StringBuffer result = new StringBuffer(bufsize);
		for (int pos = 0; pos < n.length() - 1; pos += 2) {
			String hexPair = n.substring(pos, pos + 2);
			ByteArrayOutputStream buffer = new ByteArrayOutputStream(1);
			buffer.write(Integer.parseInt(hexPair, 16));

			try {
				String decoded = buffer.toString("Cp500");
				// Throws if the byte decodes to an empty string, which aborts the whole view
				// through the caller's catch.
				decoded.charAt(0);
				result.append(decoded);
			} catch (UnsupportedEncodingException e) {
				// A missing Cp500 charset turns each byte into "?" instead of failing.
				result.append("?");
			}
			buffer.close();
		}
		if (SWRoutine.isTraceEnabled())
			SWRoutine.exitTrace("com.ibm.datatools.dsoe.sc.ss.ViewGenerator", methodName);
		return result.toString();
	}
}
