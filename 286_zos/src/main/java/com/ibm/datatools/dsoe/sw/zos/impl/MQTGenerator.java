package com.ibm.datatools.dsoe.sw.zos.impl;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.sw.zos.exception.ServiceWorkoadException;

import java.sql.Clob;
import java.sql.Connection;
import java.sql.ResultSet;

/**
 * This class is used to hold all the routing that will retrieve the related information of the MQTs
 * which is included in the generated workload. This class will fetch the content of the MQTs using
 * the following API:
 * 1) generateDDLString: build the text type of stmt to build the MQT.
 *
 */
class MQTGenerator {
	Connection con; // $JL-SQL$
	private String className = this.getClass().getName();

	MQTGenerator(Connection connection) {
		con = connection;
	}

	/**
	 * fetch the MQT's DDL and store it in the given MQT
	 *
	 * @throws ServiceWorkoadException
	 */
	void generateDDLString(/*@ non_null @*/MQT mqt) throws ServiceWorkoadException {
		final String methodName = "generateDDLString(MQT mqt)";
		if (SWRoutine.isTraceEnabled())
			SWRoutine.entryTrace(this.className, methodName, "MQT:" + mqt.getTableCreator() + "."
					+ mqt.getTableName());

		String outStr = ""; // the outStr holds the ddl of the MQT
		String outStr1 = "";
		ResultSet rs = null;

		try {
			String queryStr;
			// The query and the result column depend on this check: the v10 query returns the text
			// as a CLOB in STATEMENT, the other returns it in TEXT.
			boolean isV10 = ConnectionFactory.isV10NFM(this.con);
			if (isV10)
				queryStr = SWQueryStr.getViewStrForViewDDL_v10(mqt.getTableCreator(),
						mqt.getTableName());
			else
				queryStr = SWQueryStr.getViewStrForViewDDL(mqt.getTableCreator(), mqt
						.getTableName());			
			rs = SWRoutine.executeQuery(this.con, queryStr);
					
			// Lines starting with "**" are the DROP and COMMIT steps that are kept out of the
			// workload file; only the CREATE text and the final COMMIT are run.
			outStr += "**DROP TABLE " + "\"" + mqt.getTableCreator() + "\"" + "." + "\""
					+ mqt.getTableName() + "\";\r\n";
			outStr += "**COMMIT;\r\n"; // this stmt will not be used in the generated
										// workload file

			while (rs.next()) {
				String value = "";
				if (isV10) {
					Clob clobObject = (Clob) rs.getObject("STATEMENT");
					// The CLOB length is cast to int, so the fetch assumes each piece is shorter
					// than 2^31 characters.
					value = clobObject.getSubString(1, (int) clobObject.length());
				} else
					value = rs.getString("TEXT");
				// The definition can span several rows, which are joined in the order the query
				// returns them.
				outStr1 = outStr1 + value; // look through all the records and get
												// the definition of the MQT;
			}
			rs.close();
			
			int i = outStr1.length();
			// The ";" is added only when some text came back, so an empty result gives no bare
			// terminator.
			if (i > 0)
				outStr1 += ";";
			outStr1 = SWRoutine.formatCharStr(outStr1);
			outStr1 = upperCaseKeyWord(outStr1); // transfer the first key word of the stmt to upper
													// case;
			outStr1 += "\r\n";
			outStr += outStr1;
			outStr += "COMMIT;\r\n\r\n";
			
			mqt.setTableDDLStr(outStr);
			if (SWRoutine.isTraceEnabled())
				SWRoutine.exitTrace(this.className, methodName);
		} catch (Throwable ex) {
			if (rs != null) {
				try {
					rs.close();
				} catch (Throwable closeEx) {
					// the original failure is the one reported
				}
			}
			// Any failure, including an unchecked one, is wrapped as message 26000025 with the
			// object kind and its qualified name.
			String[] tokens = new String[2];
			tokens[0] = "MQT";
			tokens[1] = mqt.getTableCreator() + "." + mqt.getTableName();
			if (SWRoutine.isTraceEnabled())
				SWRoutine.exceptionLogTrace(ex, this.className, methodName,
						"Failed to generateDDLString for the MQT " + tokens[1] + " because:"
								+ ex.getMessage());
			throw new ServiceWorkoadException(ex, new OSCMessage("26000025",
					tokens));
		}

	}

	private static String upperCaseKeyWord(final String inStr) { // $JL-STATIC_METHOD$
		String result = "";
		String dummy = inStr.trim();
		// The first word ends at the first space after trimming. If there is no space, indexOf
		// gives -1 and substring throws, which generateDDLString reports as a failure.
		int indexOfSpace = dummy.indexOf(' ');
		result = dummy.substring(0, indexOfSpace).toUpperCase();
		result = result + dummy.substring(indexOfSpace);
		return result;
	}

}
