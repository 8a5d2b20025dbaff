/*
 * Builds a DB2 script that recreates one SQL procedure from catalog data. generateDdlStmt reads
 * the procedure text, and addSysEnvInfo reads the environment it was created under. That
 * environment becomes a descriptive comment plus SET SCHEMA, SET PATH and encoding statements,
 * followed by a DROP, the stored procedure text and COMMITs. Both queries go through the static
 * executeQuery, which keeps one DynamicSQLExecutor and its connection in static fields shared by
 * every instance and replaces them only when a different connection object is passed. Output is
 * produced only when the current version is 9 or later and the target is version 9 in new-function
 * mode.
 */
package com.ibm.datatools.dsoe.ss.zos;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.ss.zos.exception.DDLGenException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * 
 * The SqlProcedureGenerator is used to generate the statements for SQL Procedure
 * 
 *
 */
class SqlProcedureGenerator
{
	private String className = this.getClass().getName();
	/**
	 * Catalog version of the source system; below 9 generateDdlStmt returns an empty string
	 * without querying.
	 */
	private int currentVersion;
	/**
	 * Together with convertToNFMode, only version 9 with convertToNFMode true lets generateDdlStmt
	 * emit output.
	 */
	private int convertToVersion;
	private boolean convertToNFMode;
	private Connection con;
	/**
	 * Static, so it is built from the connection passed to executeQuery and then reused for every
	 * later call with the same connection.
	 */
	private static DynamicSQLExecutor sqlExecutor = null;
	/** The connection the sql executor was created from */
	private static Connection sqlExecutorConnection = null;
	
	/**
	 * The constructor
	 * 
	 * @param con
	 * @param currentVersion
	 * @param convertToVersion
	 * @param convertToNFMode
	 */
	SqlProcedureGenerator(Connection con, int currentVersion, int convertToVersion, boolean convertToNFMode)
	{
		this.con = con;
		this.currentVersion = currentVersion;
		this.convertToVersion = convertToVersion;
		this.convertToNFMode = convertToNFMode;
	}
	
	/**
	 * <p>Generate a string for the SQL Procedure </p>
	 * @param routineID
	 * @return the createStr
	 * @throws DDLGenException
	 */
	String generateDdlStmt(int routineID) throws DDLGenException
	{
		final String MN="generateDdlStmt(String routineID)";
		if (SSRoutine.isTraceEnabled())
			SSRoutine.entryTrace(className, MN, "routineID:"+routineID);

		String query = "";
		String outStr = "";
		//The SQL Procedure was supported in the V9
		if (currentVersion >= 9)
		{
			//get create string for this SQL procedure
			query = SSQueryStr.getSqlProcedureV9Str(routineID);
			try
			{	
				// The query runs before the target check, so a failing query and an unsupported
				// target both end in the catch below.
				ResultSet rs = executeQuery(con,query);
				// Rejects every target except version 9 in new-function mode, for example
				// convertToVersion 10, or 9 with convertToNFMode false; because this throw is
				// inside the try, the catch below wraps it in a second DDLGenException carrying
				// message 06000022.
				if (convertToVersion != 9 || !convertToNFMode)
				{
					String[] tokens = new String[3];
					tokens[0] = "9(NFM)";
					tokens[1] = ""+convertToVersion+"(NFM:"+convertToNFMode+")";
					tokens[2] = String.valueOf(routineID);
					if (SSRoutine.isLogEnabled() ||SSRoutine.isTraceEnabled())
						SSRoutine.errorLogTrace(className,MN,"Failed to convert from version"+tokens[0]+"to version"+tokens[1]+"for the "+"SQL Procedure"+":"+tokens[2]);
					throw new DDLGenException(null, new OSCMessage("06000033", tokens));
				}
				// Only the first row is used; with no row the method returns an empty string
				// without error.
				if (rs.next())
				{
					String schema = rs.getString("SCHEMA");
					String name = rs.getString("NAME");
					String envId = rs.getString("TEXT_ENVID");
					String text = rs.getString("TEXT");
					// The environment block comes first so its SET statements run before the DROP
					// and the procedure text.
					outStr += addSysEnvInfo(schema,name,envId);
					
					//drop first
					outStr += SSRoutine.formatCharStr("DROP PROCEDURE " +schema + "." + name +";");
					// The script check accepts return code 0 or -204 from the DROP, so the script
					// continues in either case.
					outStr += "RETCODE=SQLCHECK(0, -204);\r\n";
					outStr += "COMMIT;\r\n";
					outStr += SSRoutine.formatCharStr(text);                    
					outStr += "COMMIT;\r\n";
				}
			}
			catch (Throwable ex)
			{
				// Every failure, including the target rejection above, is rethrown as a
				// DDLGenException with message 06000022 and the routine ID as its only token.
				String [] tokens = new String [1];
				tokens[0] = String.valueOf(routineID);
				if (SSRoutine.isLogEnabled() ||SSRoutine.isTraceEnabled())
					SSRoutine.exceptionLogTrace(ex,className, MN, "Failed to generate the DDL for the SQL Procedure"+tokens[0]);
				throw new DDLGenException(ex, new OSCMessage("06000022", tokens));
			}
		}
		if (SSRoutine.isTraceEnabled())
			SSRoutine.exitTrace(className, MN);
		return outStr;
	}
	
	/**
	 * This method gets the information from SYSIBM.SYSENVIRONMENT, and will be formated as comment.
	 * 
	 * @param schema
	 * @param name
	 * @param envId
	 * @return 		schema.name
	 *  			ENVIDEnvInfo.
	 * @throws Throwable
	 */
	private String addSysEnvInfo(String schema, String name, String envId) throws Throwable 
	{
		final String MN="addSysEnvInfo";
		if (SSRoutine.isTraceEnabled())
			SSRoutine.entryTrace(className, MN);
		String result = "";
		String sysenvInfo = "The SYSIBM.SYSENVIRONMENT info for the SQL Procedure:\r\n";
		
		// The header names the procedure and its ENVID; each returned row then appends its catalog
		// column values to this same text.
		sysenvInfo += schema+"."+name+" (ENVID="+envId+")"+"\r\n";			
		String query = SSQueryStr.getSysenvInfoStr(envId);

		ResultSet envRs = executeQuery(con,query);

		// Each environment row adds a comment block, three SET statements and a COMMIT; with no
		// rows the result is empty and the procedure text gets no SET statements.
		while (envRs.next()) {
			sysenvInfo += "ENVID=" + envRs.getInt("ENVID") + "    ";
			sysenvInfo += "CURRENT_SCHEMA=" + envRs.getString("CURRENT_SCHEMA")
					+ "    ";
			sysenvInfo += "RELCREATED=" + envRs.getString("RELCREATED") + "\r\n";
			sysenvInfo += "PATHSCHEMAS=" + envRs.getString("PATHSCHEMAS") + "\r\n";
			sysenvInfo += "APPLICATION_ENCODING_CCSID="
					+ envRs.getInt("APPLICATION_ENCODING_CCSID") + "    ";
			sysenvInfo += "ORIGINAL_ENCODING_CCSID="
					+ envRs.getInt("ORIGINAL_ENCODING_CCSID") + "\r\n";
			sysenvInfo += "DECIMAL_POINT=" + envRs.getString("DECIMAL_POINT")
					+ "    ";
			sysenvInfo += "MIN_DIVIDE_SCALE="
					+ envRs.getString("MIN_DIVIDE_SCALE") + "    ";
			sysenvInfo += "STRING_DELIMITER="
					+ envRs.getString("STRING_DELIMITER") + "\r\n";
			sysenvInfo += "SQL_STRING_DELIMITER="
					+ envRs.getString("SQL_STRING_DELIMITER") + "    ";
			sysenvInfo += "MIXED_DATA=" + envRs.getString("MIXED_DATA") + "    ";
			sysenvInfo += "DECIMAL_ARITHMETIC="
					+ envRs.getString("DECIMAL_ARITHMETIC") + "\r\n";
			sysenvInfo += "DATE_FORMAT=" + envRs.getString("DATE_FORMAT")
					+ "  ";
			sysenvInfo += "TIME_FORMAT=" + envRs.getString("TIME_FORMAT")
					+ "  ";
			sysenvInfo += "FLOAT_FORMAT=" + envRs.getString("FLOAT_FORMAT")
					+ "  ";
			sysenvInfo += "HOST_LANGUAGE=" + envRs.getString("HOST_LANGUAGE")
					+ "\r\n";
			sysenvInfo += "CHARSET=" + envRs.getString("CHARSET") + "      ";
			sysenvInfo += "FOLD=" + envRs.getString("FOLD") + "      ";
			sysenvInfo += "ROUNDING=" + envRs.getString("ROUNDING") + "      ";
			sysenvInfo += "IBMREQD=" + envRs.getString("IBMREQD");
		
			// The accumulated text goes out through getComment before the SET statements, which
			// reuse values from the same row.
			result += SSRoutine.getComment(sysenvInfo, true);

			//add the schema, path and CCSID info
			result += SSRoutine.formatCharStr("  SET SCHEMA = " +envRs.getString("CURRENT_SCHEMA")+";");
			result += SSRoutine.formatCharStr("  SET PATH = " +envRs.getString("PATHSCHEMAS")+";");
			
			// Maps the application encoding CCSID to a scheme name: 1252 gives 'ASCII', 1208 gives
			// 'UNICODE', and any other value gives 'EBCDIC'.
			String aeCcsid = "'EBCDIC'";
			if (envRs.getInt("APPLICATION_ENCODING_CCSID") == 1252)
				aeCcsid = "'ASCII'";
			else if (envRs.getInt("APPLICATION_ENCODING_CCSID") == 1208)
				aeCcsid = "'UNICODE'";
			result += SSRoutine.formatCharStr("  SET CURRENT APPLICATION ENCODING SCHEME = " +aeCcsid+";");
				
			
			result += "  COMMIT;\r\n";
		}
		if (SSRoutine.isTraceEnabled())
			SSRoutine.exitTrace(className, MN);	
		return result;
	}
	
	static ResultSet executeQuery(Connection connection, String query) throws ConnectionFailException, OSCSQLException, SQLException 
	{
		final String MN = "executeQuery";
		
		if (SSRoutine.isTraceEnabled())
			SSRoutine.entryTrace("com.ibm.datatools.dsoe.ss.zos.SqlProcedureGenerator", MN);
		
		if (SSRoutine.isLogEnabled() ||SSRoutine.isTraceEnabled())
			SSRoutine.infoLogTrace("com.ibm.datatools.dsoe.ss.zos.SqlProcedureGenerator", MN, "-----Execute the query:"+query);

		// A null or closed connection is only logged here; execution continues regardless.
		if(connection == null || connection.isClosed())
		{	
			if(SSRoutine.isTraceEnabled())
				SSRoutine.errorLogTrace("com.ibm.datatools.dsoe.sc.ss.IndexDDLGenerator", MN, ">>>>in>>>connection fail");
		}

		// The stored connection is compared by object identity, so any different Connection object
		// forces a new executor; these static fields are shared by every caller of this method.
		if(sqlExecutor == null || sqlExecutorConnection != connection)
		{
			// Created again whenever another connection is passed in, so each query runs on the
			// connection given.
			sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(connection);
			sqlExecutorConnection = connection;
			if(SSRoutine.isTraceEnabled())
				SSRoutine.errorLogTrace("com.ibm.datatools.dsoe.ss.zos.SqlProcedureGenerator", MN, ">>>newDynamicSQLExecutor>>>");
		}
		
		// Each call replaces the statement on the shared executor, so the result returned below
		// belongs to this query alone.
		sqlExecutor.setSQLStatement(query);

		if (SSRoutine.isTraceEnabled())
			SSRoutine.exitTrace("com.ibm.datatools.dsoe.sc.ss.IndexDDLGenerator", MN); 
		 	
			return sqlExecutor.executeQuery();
	}
}
