/*
 * A worker thread that runs the SQL set through setSql on the connection passed to its constructor
 * and prints each result row. Several instances can share one connection, and each one uses its
 * own prepared statement and result set. Errors are printed rather than passed on.
 */
package com.ibm.cac.cacjdbctest;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;

public class cacmt1 extends Thread {

	Connection conn     = null ;
	String sql          = null ;
	String tid ;

   public cacmt1(){
      super();
	}

  public cacmt1(Runnable r) {
      super(r);
	}

  public cacmt1(Runnable r, String n) {
      super(r, n);
	}

  public cacmt1(String n) {
      super(n);
	}

  public cacmt1(ThreadGroup g, Runnable r) {
      super(g, r);
	}

  public cacmt1(ThreadGroup g, Runnable r, String n) {
      super(g, r, n);
	}

  public cacmt1(ThreadGroup g, String n) {
      super(g, n);
	}

	/**
	 * Stores the connection this thread uses; setSql must also be called before start, because run
	 * prepares sql exactly as it is stored.
	 */
	public cacmt1(Connection s) {
   	    this.conn = s ;
   	    this.tid = this.toString() ;
	}

	void newMethod() {
	}

	public void run() {

		PreparedStatement pstmt = null ;
		ResultSet  rs = null ;
		ResultSetMetaData rsmd ;

      		try {
				pstmt = conn.prepareStatement( sql);
      				pstmt.execute() ;
      				// getResultSet returns null when the SQL produces an update count, so
      				// getMetaData then throws and the catch reports the error.
      				rs = (ResultSet)  pstmt.getResultSet() ;
		     			rsmd = rs.getMetaData() ;

         while(rs.next()){
      		for (int i = 1; i<= rsmd.getColumnCount(); i++) {
      			// Values of one row are printed on one line; a line break follows each row.
      			System.out.print(rs.getString(i) + "   ");
      		}
      		System.out.println();
         }
      				rs.close();
      				pstmt.close();
      							  			   
      		} catch (Exception e) {
             // Any failure is reported here; rs and pstmt are closed in the finally block.
             System.out.println( "Exception e " + e.toString() );
      		} finally {
      			try { if (rs != null) rs.close(); } catch (Exception e) { }
      			try { if (pstmt != null) pstmt.close(); } catch (Exception e) { }
      		}
	}

	public void setSql(String s){
		sql = s ;
	}
}
