/*
 * Produces the DDL script for a materialized query table and stores it on the MQT object.
 * generateDDLString fetches the view text rows for the MQT's creator and name. It writes a DROP
 * TABLE with quoted identifiers, a RETCODE=SQLCHECK line and a COMMIT. It then appends the joined
 * text as one statement, followed by a closing COMMIT. That text passes through
 * SSRoutine.formatCharStr and then upperCaseKeyWord.
 */
package com.ibm.datatools.dsoe.ss.zos;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.ss.zos.exception.DDLGenException;

import java.sql.Connection;
import java.sql.ResultSet;

class MQTGenerator extends DB2DDLGenerator
{

	Connection con = null;

	/**
	 * Replaced on every call; it holds the object from the most recent call.
	 */
	private MQT mqt = null;

	private String className = this.getClass().getName();

	MQTGenerator(Connection con)

	{
		this.con = con;
	}

	@Override
	void generateDDLString(DB2DataObject dataobject) throws DDLGenException
	{

		// The cast sits outside the try, so a non-MQT argument throws ClassCastException rather
		// than DDLGenException.
		mqt = (MQT) dataobject;

		final String m = "generateDDLString(DB2DataObject dataobject)";//$NON-NLS-1$
		if (SSRoutine.isTraceEnabled())
			SSRoutine.entryTrace(className, m, "MQT:" + mqt.getTableCreator()//$NON-NLS-1$
					+ "." + mqt.getTableName());//$NON-NLS-1$

		String outStr = ""; //$NON-NLS-1$
		String bodyStr = "";//$NON-NLS-1$

		try
		{
			// get text str
			String viewQuery = SSQueryStr.getViewStrForViewDDL(mqt.getTableCreator(), mqt.getTableName());

			ResultSet rs = SSRoutine.executeQuery(con, viewQuery);
			
			outStr += "DROP TABLE \"" + mqt.getTableCreator() + "\".\"" + mqt.getTableName()+"\";\r\n";
			outStr += "RETCODE=SQLCHECK(0,-204);\r\n";
			outStr += "COMMIT;\r\n";

			try
			{
				while (rs.next())
				{

					// TEXT fragments are joined in result-set order with no separator.
					bodyStr += rs.getString("TEXT");//$NON-NLS-1$

				}
			}
			finally
			{
				rs.close();
			}

			// The terminating semicolon is added only when some text was read.
			if (bodyStr.length() > 0)

				bodyStr += ";";

			bodyStr = SSRoutine.formatCharStr(bodyStr);
			
			bodyStr = MQTGenerator.upperCaseKeyWord(bodyStr) + "\r\n";//$NON-NLS-1$
			outStr += bodyStr;
			
			outStr += "COMMIT;\r\n\r\n";
			
			mqt.setTableDDLStr(outStr);

			if (SSRoutine.isTraceEnabled())
					SSRoutine.exitTrace(className, m);

		}
		catch (Throwable e)
		{
			// Tokens for message 06000017 are creator then name, the reverse of the order
			// GenSystabStatsStr uses.
			String[] tokens = new String[2];
			tokens[0] = mqt.getTableCreator();
			tokens[1] = mqt.getTableName();

			if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
				SSRoutine.exceptionLogTrace(e, className, m, "Failed to generateDDLString for the MQT "//$NON-NLS-1$

				+ tokens[0] + "." + tokens[1] + " because:" + e.getMessage());//$NON-NLS-1$//$NON-NLS-2$	

			throw new DDLGenException(e, new OSCMessage("06000017", tokens));//$NON-NLS-1$
		}

	}
	
	//this method upper cases the first word only
	private static String upperCaseKeyWord(String inStr)
	{
		
		String result = "";
		inStr = inStr.trim();
		
		// Trimming first makes the first word start at index 0. For example, "  select a from t"
		// becomes "SELECT a from t", and text with no space comes back trimmed but otherwise
		// unchanged.
		int indexOfSpace = inStr.indexOf(' ');
		//check if the string contains a space
		if(indexOfSpace >= 0)
		{
			result = inStr.substring(0, indexOfSpace).toUpperCase();
			result += inStr.substring(indexOfSpace);
			return result;
		}
		else
		{
			return inStr;
		}
	
	}

}
