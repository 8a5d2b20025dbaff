/*
 * Runs a RUNSTATS statement through SYSPROC.DSNUTILU and reports the utility's return code from
 * out parameter 4. The callable statement is prepared lazily and kept while the instance stays
 * open, and only the statement text changes between calls. When forceClose is true (the default),
 * every execute prints the output rows to standard output and then closes the statement and result
 * set. With forceClose false, the caller reads getResultSet or getResult and must call close
 * itself.
 */
package com.ibm.datatools.dsoe.sca.sp.util;

import com.ibm.datatools.dsoe.sca.sp.exception.DB2CommandExecutionException;
import com.ibm.datatools.dsoe.sca.sp.logging.SPLogger;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

public class RunstatsExecutor 
{
	private static String className = RunstatsExecutor.class.getName();
	private Connection conn = null;
	private CallableStatement callableStatement;
	private String stmt;
	private ResultSet rs;
	private int returnCode = -1;
	/**
	 * Decides whether execute releases JDBC resources and clears the statement text after each
	 * run.
	 */
	private boolean forceClose = true;

	public RunstatsExecutor(Connection connection) 
	{
		this.conn = connection;
	}
	public RunstatsExecutor(Connection connection,boolean forceClose) 
	{
		this(connection);
		this.forceClose = forceClose;
	}

	/**
	 * Clears the previous return code and result set before storing the new text.
	 */
	public void setStatement(String stmt) {

		reset();
		this.stmt = stmt;

	}

	/**
	 * @return the return code of the utility
	 * @throws DB2CommandExecutionException
	 * @throws SQLException
	 */
	public int execute(String stmt) throws DB2CommandExecutionException,
			SQLException {

		try {
			// clear return code and result set
			System.out.println(stmt);
			System.out.println("--------------------------------------------------------");
			// The statement passes through setStatement here, so any text set earlier is replaced.
			this.setStatement(stmt);
			executeBody();
		}catch (SQLException e) {
			SPLogger.exceptionLog(className, className, e);
			throw e;
		} finally {
			if(forceClose)
				close();
		}

		return this.returnCode;
	}

	/**
	 * @return the return code of the utility
	 * @throws DB2CommandExecutionException
	 * @throws SQLException
	 */
	public int execute() throws DB2CommandExecutionException, SQLException {

		try {
			// Reuses the text from setStatement; after a forceClose run close has set it to null,
			// so a second call fails with "RUNSTATS STATEMENT IS MISSING" unless setStatement is
			// called again.
			clear();
			executeBody();
		} catch (SQLException e) {
			SPLogger.exceptionLog(className, className, e);
			throw e;
		} finally {
			if(forceClose)
				close();
		}

		return this.returnCode;
	}

	/**
	 * @return ReturnCode.
	 */
	public int getReturnCode() {
		return returnCode;
	}

	/**
	 * @return Result Set.
	 */
	public ResultSet getResultSet() {
		return this.rs;
	}

	private void clear() {
		returnCode = -1;
		if (rs != null) {
			try {
				rs.close();
			} catch (SQLException e) {
				SPLogger.exceptionLog(className, className, e);
			} finally {
				rs = null;
			}

		}
	}

	private void reset() {
		this.clear();
		stmt = null;
	}

	private void executeBody() throws SQLException,
			DB2CommandExecutionException {

		final String methodname = "execute()";

		if (this.stmt == null || this.stmt.trim().length() == 0)
			throw new DB2CommandExecutionException("RUNSTATS STATEMENT IS MISSING");

		// The utility id "RUNSTATS" and the "NO" argument are bound only when the statement is
		// first prepared, so later runs rebind just parameter 3.
		if (this.callableStatement == null) {

			callableStatement = conn.prepareCall(spStmt);
			callableStatement.setString(1, "RUNSTATS");
			callableStatement.setString(2, "NO");
			callableStatement.registerOutParameter(4, java.sql.Types.INTEGER);

		}

		// The text is normalized by DataTypeUtil.removeNewLineAndMultiSpaceChars before binding;
		// only the normalized form is logged.
		final String rsstmt = DataTypeUtil.removeNewLineAndMultiSpaceChars(this.stmt);
		callableStatement.setString(3, rsstmt);

		callableStatement.execute();

		// result
		returnCode = callableStatement.getInt(4);
		// Out parameter 4 becomes returnCode, which stays -1 from clear if execute throws first.
		if (returnCode == 0) {
			if (SPLogger.isDebug()) 
			{
				SPLogger.infoLog(className, methodname, "Successfull "
						+ rsstmt);
			}
		}

		rs = callableStatement.getResultSet();
		
		// With forceClose the rows must be read now, because close in the caller's finally sets rs
		// to null.
		if (rs != null && forceClose)
        {
           System.out.println("************************************************************");
           System.out.println("*********RUNSTATS PROFILE RESULT***");
           System.out.println("************************************************************");
           System.out.println(this.getResult());
           System.out.println("************************************************************");
        }
	}
	
	
	/**
	 * Joins column 2 of each remaining row with CRLF, then rewinds with beforeFirst so the rows
	 * can be read again; beforeFirst needs a scrollable cursor, and if the driver refuses, the
	 * SQLException is logged and the text gathered so far is still returned.
	 */
	public String getResult()
    {


         StringBuffer output = new StringBuffer();

         if (this.rs!= null)
         {
            try {
               // if can get results

               while (rs.next()) 
               {
                  // stdout begins with column 2
                  output.append(rs.getString(2)).append("\r\n");
               }

               if (!rs.isClosed()) {
                  rs.beforeFirst();
               }

            } 
            catch (SQLException e) 
            {
               SPLogger.exceptionLog(className, "getResult()", e); 
            }


         }

         return output.toString();
      }
   	
   

	/**
	 * Each resource is closed separately so one failure still lets the other close; a failed close
	 * leaves that field non-null.
	 */
	public void close() 
	{
		if (callableStatement != null) 
        {
            try {
                callableStatement.close();
                callableStatement = null;
            } catch (SQLException e) 
            {
            	SPLogger.exceptionLog(className, "close", e);
            }
        }     
		
        if (rs != null) 
        {
           try 
           {
               rs.close();
               rs = null;
            } 
           catch (SQLException e) 
           {
        	   SPLogger.exceptionLog(className, "close", e);
        	   e.printStackTrace();
            }
        }         
        stmt = null;
	}

	private final String spStmt = "CALL SYSPROC.DSNUTILU(?,?,?,?)";
	 
}
