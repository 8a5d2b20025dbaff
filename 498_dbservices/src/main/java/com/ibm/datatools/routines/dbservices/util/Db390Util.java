/*
 * Measures the cost of one SQL statement on a DB2 for z/OS server. executeStmt takes a shared
 * connection and turns autocommit off. It then brackets the statement between two calls to the
 * DSNWSPM stored procedure. The first call returns two tokens, and the second call, given those
 * tokens, returns seven statistics. These are copied into the caller's costs array. The finally
 * block rolls back, so the measured statement's changes are undone. The second overload runs a
 * prepared call instead, binding string values converted by JDBC type in setValues.
 */
package com.ibm.datatools.routines.dbservices.util;

import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.util.RunUtility;
import com.ibm.datatools.routines.core.util.SQLStatement;
import com.ibm.datatools.routines.dbservices.ServiceFactory;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;

/**
 * A DbUtil for collecting Costs from DB2 zOS servers
 */

public class Db390Util{
	public static double[] accumCosts = {0,0,0,0,0};
	private ConnectionInfo rlCon;
	

    public Db390Util(ConnectionInfo conInfo){
    	this.rlCon = conInfo;
    }
    
	public void executeStmt(String stmt, String[] costs) throws Exception {
    	byte[][] bPair = null;
    	Connection conn = null;
    	String[] tmpCosts = null;

    	try {
    		
    		// Prefers the connection already held by the ConnectionInfo. If there is none, it
    		// falls back to ConService's shared connection, opened on demand.
    		conn  = rlCon.getSharedConnection();
    		
    		if (conn == null){
    			conn = ConService.holdSharedConnection(rlCon);
	        }

		    // The commit starts a fresh unit of work, so the rollback in finally undoes only the
		    // measured statement. With autocommit left on, its changes would be committed.
		    conn.setAutoCommit(false);
		    conn.commit();
	        ServiceFactory.createDatabaseService(rlCon, conn);
	        
	        boolean updateQuery = false;
	        // Classified by the first six characters, ignoring case: "update t set x=1" gives
	        // true. stmt must be at least six characters long; shorter text makes substring throw,
	        // and that exception propagates as is.
	        if (stmt.substring(0,6).equalsIgnoreCase("DELETE") ||
	             stmt.substring(0,6).equalsIgnoreCase("UPDATE") ||
	             stmt.substring(0,6).equalsIgnoreCase("INSERT")) {
	             updateQuery = true;
	        }
	        
	         // The two branches differ only in executeUpdate versus execute; the monitor brackets
	         // just the statement in each.
	         if (updateQuery) {
	        	 bPair = startCostingMonitor(conn);
	             Statement stat = conn.createStatement();
	             try {
	                 stat.executeUpdate(stmt);
	             } finally {
	                 stat.close();
	             }
	             tmpCosts = stopCostingMonitor(conn,bPair);
	         } else {
	        	 bPair = startCostingMonitor(conn);
	             Statement stat = conn.createStatement();
	             try {
	                 stat.execute(stmt);
	             } finally {
	                 stat.close();
	             }
	             tmpCosts = stopCostingMonitor(conn,bPair);
	         }
	         // Copies seven entries, so costs must hold at least seven slots.
	         for (int i=0; i<7; i++) costs[i]=tmpCosts[i];
	    }
	    catch (SQLException e) {
	        // The SQLException is rethrown as a plain Exception carrying only its message, so the
	        // SQLState and any chained exceptions are dropped.
	        throw new Exception(e.getMessage());
	    }
	    catch (Exception e) {
	    	throw e;
	    }
	    finally {
        	// Undo the measured statement's changes
    		try{
    	        // Any failure here is swallowed so that it does not replace an exception thrown
    	        // from the try block, including the case where conn is still null because opening
    	        // it failed.
    	        conn.rollback();
    	        conn.setAutoCommit(true);
    		}
    		catch(Exception e){
    			
    		}
        }
	}
    
	/**
	 * stmtInfo lists the statement's parameters in order, and strVals holds their values as text
	 * in the same order.
	 */
	public void executeStmt(String stmt, String[] costs, SQLStatement stmtInfo, String[] strVals) throws Exception {
    	byte[][] bPair = null;
    	Connection conn = null;
    	String[] tmpCosts = null;

    	CallableStatement cstmt = null;
    	try {
    		conn  = rlCon.getSharedConnection();
    		
    		if (conn == null){
    			conn = ConService.holdSharedConnection(rlCon);
	        }

		    conn.setAutoCommit(false);
		    conn.commit();
	        ServiceFactory.createDatabaseService(rlCon, conn);
	        
	        cstmt = conn.prepareCall(stmt);
	        // Parameters are bound before the monitor starts, so the string conversion is not
	        // counted in the measured cost.
	        setValues(cstmt, stmtInfo, strVals, rlCon);
	        
	        boolean updateQuery = false;
	        if (stmt.substring(0,6).equalsIgnoreCase("DELETE") ||
	             stmt.substring(0,6).equalsIgnoreCase("UPDATE") ||
	             stmt.substring(0,6).equalsIgnoreCase("INSERT")) {
	             updateQuery = true;
	        }
	        
	         if (updateQuery) {
	        	 bPair = startCostingMonitor(conn);
	             cstmt.executeUpdate();
	             tmpCosts = stopCostingMonitor(conn,bPair);
	             System.out.println("DbUtil 1 -- tmpCosts: " + tmpCosts);
	         } else {
	        	 bPair = startCostingMonitor(conn);
	             cstmt.execute();
	             tmpCosts = stopCostingMonitor(conn,bPair);
	         }
	         // Closing again in finally has no effect, since JDBC close on a closed statement does
	         // nothing.
	         cstmt.close();
	         for (int i=0; i<7; i++) costs[i]=tmpCosts[i];
	    }
	    catch (SQLException e) {
	        throw new Exception(e.getMessage());
	    }
	    catch (Exception e) {
	    	throw e;
	    }
	    finally {
        	if (cstmt != null) {
        		try {
        			cstmt.close();
        		}
        		catch (SQLException e) {
        		}
        	}
        	try{
    	        conn.rollback();
    	        conn.setAutoCommit(true);
    		}
    		catch(Exception e){
    			
    		}
        }
	}
	
/**********************************************************************************
 * A pair of calls to DSNWSPM brackets the measured statement.  The two tokens
 * returned by the first call are passed to the second call, which returns the
 * statistics gathered between them.
 **********************************************************************************/
	
	private byte[][] startCostingMonitor(Connection conn) throws SQLException {
		
		byte[] CI1_in = {(byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF};
        byte[] CI2_in = {(byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF};
        byte[] CI1_out;
        byte[] CI2_out;

        CallableStatement cstmt = null;

		String cstmtString = "Call DSNWSPM(?,?,?,?,?,?,?,?,?)";
    	try {
    		
    		/* Note:  The tokens returned for CI1 and CI2 must be passed to the
    		 *        closing call so that the statistics are measured from this point.
    		 */
    		
     		cstmt = conn.prepareCall(cstmtString);
            // Parameters 1 and 2 are both set and registered, making them in-out tokens. The
            // remaining seven are outputs: two CHAR values and five INTEGER values.
            cstmt.registerOutParameter(1, java.sql.Types.BINARY);
            cstmt.registerOutParameter(2, java.sql.Types.BINARY);
            cstmt.registerOutParameter(3, java.sql.Types.CHAR);
            cstmt.registerOutParameter(4, java.sql.Types.CHAR);
            cstmt.registerOutParameter(5, java.sql.Types.INTEGER);
            cstmt.registerOutParameter(6, java.sql.Types.INTEGER);
            cstmt.registerOutParameter(7, java.sql.Types.INTEGER);
            cstmt.registerOutParameter(8, java.sql.Types.INTEGER);
            cstmt.registerOutParameter(9, java.sql.Types.INTEGER);

            cstmt.setBytes(1, CI1_in);
            cstmt.setBytes(2, CI2_in);

    	    cstmt.execute();
    	    
    	    // The tokens handed back in parameters 1 and 2 are what the stopping call needs to
    	    // report statistics from this point.
    	    CI1_out = cstmt.getBytes(1);
    	    CI2_out = cstmt.getBytes(2);
    	    
    	    cstmt.close();
    	}
    	catch (SQLException e) {
    	   // A failure while closing is chained onto the original with setNextException, so the
    	   // original exception is still the one thrown.
    	   if (cstmt != null) {
    	       try {
    	           cstmt.close();
    	       } catch (SQLException sqle) {
    	           e.setNextException(sqle);
    	       }
    	    }
    	    throw e;
    	}
    	
    	// CI1 is at index 0 and CI2 at index 1; stopCostingMonitor sends them back in that order.
    	return new byte[][]{CI1_out, CI2_out};
	}
	
	private String[] stopCostingMonitor(Connection conn, byte[][] strInput) throws SQLException {
		
        String[] Results = new String[7];

        CallableStatement cstmt = null;

		String cstmtString = "Call DSNWSPM(?,?,?,?,?,?,?,?,?)";
    	try {
            
     		cstmt = conn.prepareCall(cstmtString);
            cstmt.registerOutParameter(1, java.sql.Types.BINARY);
            cstmt.registerOutParameter(2, java.sql.Types.BINARY);
            cstmt.registerOutParameter(3, java.sql.Types.CHAR);
            cstmt.registerOutParameter(4, java.sql.Types.CHAR);
            cstmt.registerOutParameter(5, java.sql.Types.INTEGER);
            cstmt.registerOutParameter(6, java.sql.Types.INTEGER);
            cstmt.registerOutParameter(7, java.sql.Types.INTEGER);
            cstmt.registerOutParameter(8, java.sql.Types.INTEGER);
            cstmt.registerOutParameter(9, java.sql.Types.INTEGER);

            
            cstmt.setBytes(1, strInput[0]);
            cstmt.setBytes(2, strInput[1]);
            
    		cstmt.execute();

    		// Results holds the two CHAR outputs first, then the five integers as decimal strings;
    		// for example, getInt(5) returning 120 gives "120".
    		Results[0] = new String(cstmt.getString(3));
    		Results[1] = new String(cstmt.getString(4));
    		Results[2] = Integer.toString(cstmt.getInt(5));
    		Results[3] = Integer.toString(cstmt.getInt(6));
    		Results[4] = Integer.toString(cstmt.getInt(7));
    		Results[5] = Integer.toString(cstmt.getInt(8));
    		Results[6] = Integer.toString(cstmt.getInt(9));

    	    cstmt.close();
    	}
    	catch (SQLException e) {
    	   // As in startCostingMonitor, a close failure is chained so the original exception
    	   // propagates.
    	   if (cstmt != null) 
    	        try {
    	           cstmt.close();
    	       } catch (SQLException sqle) {
    	           e.setNextException(sqle);
    	       }
    	     throw e;
    	  }
    	
 
        return Results;    	
	}
	
	/**
     * Set parameter values for the execute command.
     */

    private static void setValues(CallableStatement cs, SQLStatement sql, String[] values, ConnectionInfo conInfo)
    throws
    SQLException {
        // count is the zero-based index into values, and the JDBC parameter index is count+1. For
        // example, a third variable of INTEGER type with text "42" is bound as setObject(3, 42).
        // values needs one entry per variable in sql.getVars().
        Iterator listItr = sql.getVars().iterator();
        int count = 0;
        java.sql.Date dateVal;
        Time timeVal;
        Timestamp timeStampVal;

        while (listItr.hasNext()) {
            Parameter p = (Parameter)listItr.next();
            DataType type = RunUtility.getMemberType(p);
        
            int jdbcEnumType = ModelUtil.getJdbcEnumType(conInfo, type);

            switch (jdbcEnumType) {
				case Types.BIT:
				case Types.TINYINT:
			        // Text outside -128..127, or text that is not a number, throws
			        // NumberFormatException here.
			        cs.setObject(count+1,Byte.valueOf(values[count]));
			        break;
				case Types.BIGINT:
			        cs.setObject(count+1,Long.valueOf(values[count]));
			        break;
				case Types.LONGVARBINARY:
				case Types.VARBINARY:
				case Types.BINARY:
			        // getBytes() encodes the text with the platform default charset.
			        cs.setObject(count+1,values[count].getBytes()); 
			        break;
				case Types.NUMERIC:
				case Types.DECIMAL:
			        // BigDecimal keeps the exact decimal digits, so "12.50" stays at scale 2.
			        cs.setObject(count+1, new java.math.BigDecimal(values[count]));
			        break;
				case Types.INTEGER:
			        cs.setObject(count+1,Integer.valueOf(values[count]));
			        break;
				case Types.SMALLINT:
			        cs.setObject(count+1,Short.valueOf(values[count]));
			        break;
				case Types.FLOAT:
			        cs.setObject(count+1,Double.valueOf(values[count]));
			        break;
				case Types.REAL:
			        // REAL is bound as a Double, like FLOAT and DOUBLE.
			        cs.setObject(count+1,Double.valueOf(values[count])); 
			        break;
				case Types.DOUBLE:
			        cs.setObject(count+1,Double.valueOf(values[count]));
			        break;
				case Types.DATE:
				    // Date.valueOf needs yyyy-[m]m-[d]d and Time.valueOf needs hh:mm:ss. Other
				    // text throws IllegalArgumentException, which reaches executeStmt's caller
				    // unchanged.
				    dateVal = java.sql.Date.valueOf(values[count]);
			        cs.setObject(count+1,dateVal);
			        break;
				case Types.TIME:
				    timeVal = java.sql.Time.valueOf(values[count]);
			        cs.setObject(count+1,timeVal);
			        break;
				case Types.TIMESTAMP:
				    // The text is first normalised by RunUtility.convertToJDBCFormat, because
				    // Timestamp.valueOf accepts only yyyy-mm-dd hh:mm:ss[.f...].
				    timeStampVal = java.sql.Timestamp.valueOf(
				    		RunUtility.convertToJDBCFormat(values[count]));
			        cs.setObject(count+1,timeStampVal);
			        break;
				default:
			        // Any other type is passed through as the original string.
			        cs.setObject(count+1,values[count]); 
				    break;
            }
            count++;
        }  
    }

}
