package com.ibm.datatools.dsoe.tuningreport.api;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.tuningreport.TuningReportPlugin;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class DataUtils {
	public static final String	className						= DataUtils.class.getName();

    /**
     * This method is to get current schema name
     * 
     * @param con: connection 
     * @return : current schema name
     */
	public static String getCurrentSchema(Connection con) {
		String sql = "SELECT CURRENT SCHEMA FROM SYSIBM.SYSDUMMY1";
		String schema=null;
		Statement stmt = null;

		try {
			stmt = con.createStatement();
			ResultSet rs = stmt.executeQuery(sql);
			// CURRENT SCHEMA yields one row, so only the first row is read. If the query fails or
			// returns no row, null is returned.
			while(rs.next()){
				schema = rs.getString(1);
				break;
			}
		} catch (Exception ex) {
			// Only SQL errors are logged. Any other exception is swallowed, and the method returns
			// null.
			if (ex instanceof SQLException) {
				TuningReportPlugin.writeLog(2, 0, ex.getMessage(), ex);
				if (Tracer.isEnabled())
					Tracer.exception(29, className, "getCurrentSchema", ex);
			}
		}finally{
			try {
				if(stmt != null) stmt.close();
			} catch (SQLException e) {
			}
		}
		return schema;
	}
	
	/**
	 * 
	 * This method is to set current schema name
	 * 
	 * @param con
	 *            : connection
	 * @param currentSchema
	 *            : Schema name 
	 * @param commit
	 *            : whether to commit after setting the schema
	 *            
	 */
	public static boolean setCurrentSchema(Connection con, String currentSchema,
			boolean commit) throws SQLException {
		String schema = null;
		boolean runOK = false;
		// A null or blank schema is ignored, no statement is run, and the method returns false.
		if (currentSchema != null && !currentSchema.trim().equals(""))
		{
			//set current schema
			schema = currentSchema;
			if(Tracer.isEnabled()) Tracer.trace(29, className, "setCurrentSchema", "schema="+schema);
		    if (schema != null) {
				// The name is always quoted, so it is taken exactly as given, with case preserved.
				String sql = "SET CURRENT SCHEMA = " + delimitIdentifier(schema);
				runOK = runQuery(con, sql, commit);
			}
		}
		return runOK;
	}

	private static String delimitIdentifier(String name) {
		// Embedded double quotes are doubled. For example, my"s becomes "my""s", quotes included.
		return "\"" + name.replace("\"", "\"\"") + "\"";
	}
	
	/**
	 * This method is to run a sql query
	 *
	 * @param con : connection
	 * @param sql : a sql value
	 * @param commitSQL : Boolean variable
	 */
	public static boolean runQuery(Connection con, String sql, boolean commitSQL)
	{
		boolean commit = commitSQL;
		PreparedStatement stmt = null;
		boolean runOK = false;
		if (sql == null || sql.equals(""))
			return runOK;

		try {
			if (con != null && !con.isClosed())
			{
				stmt = con.prepareStatement(sql);
				// runOK is a success flag: it is set only after the statement runs and any
				// requested commit completes.
				stmt.execute();
				// The commit is issued only on request and when auto-commit is off, because
				// committing under auto-commit is not allowed.
				if (commit && !con.getAutoCommit())
					con.commit();
				runOK = true;
			}
			if(stmt != null) stmt.close();
		} catch (Exception ex) 
		{
			if (ex instanceof SQLException) 
			{
				TuningReportPlugin.writeLog(2, 0, ex.getMessage(), ex);
				if (Tracer.isEnabled())
					Tracer.exception(29, className, "runQuery", ex);
			}
			
		}finally
		{
			if(stmt != null) 
				try {
					stmt.close();
				} catch (SQLException e) {
				}
		}
		return runOK;
	}
	
	/**
	 * This method is to check whether it is a DB2ZOS V8 CM system
	 * 
	 * @param conn
	 *            : a connection value
	 * 
	 * @return boolean:  True, if it is a DB2ZOSV8CM system or false
	 */
	public static boolean isDB2ZOSV8CM(Connection conn) throws SQLException{
		String productVersion = "";
		char mode;
		int modeInt = 9;
		try {
		productVersion = conn.getMetaData().getDatabaseProductVersion();
		// The last character of the product version is read as the mode digit. For example, a
		// version starting with DSN08 and ending in 3 gives mode 3, which is below 5, so the
		// method returns true.
		mode = productVersion.charAt(productVersion.length()-1);
		modeInt = Integer.valueOf(String.valueOf(mode));
	
		}catch (SQLException ex) {
			throw  ex;
		}
		
		// Both conditions must hold: the version string starts with DSN08 and the mode is below 5.
		if(productVersion.length()>0 && productVersion.startsWith("DSN08") && modeInt <5) return true;
		return false;
	}
    
}
