/*
 * A thread that runs one SQL text on a connection it was given and exposes its prepared statement
 * through getStatement, so another thread can reach it while this one waits. run prepares and
 * executes the statement, pauses before and after fetching the result set, and then prints the
 * rows. On any exception it prints "Cancel Works", executes the same statement again and prints
 * those rows, and the finally block closes pstmt. setSql has to be called before start.
 */
package com.ibm.cac.cacjdbctest;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;

public class caccancel1 extends Thread {

   Connection conn     = null ;
   String sql          = null ;
   String tid ;
   PreparedStatement pstmt = null ;

   public caccancel1(){
      super();
   }

   public caccancel1(Runnable r) {
      super(r);
   }

   public caccancel1(Runnable r, String n) {
      super(r, n);
   }

   public caccancel1(String n) {
      super(n);
   }

   public caccancel1(ThreadGroup g, Runnable r) {
      super(g, r);
   }

   public caccancel1(ThreadGroup g, Runnable r, String n) {
      super(g, r, n);
   }

   public caccancel1(ThreadGroup g, String n) {
      super(g, n);
   }

   /**
    * Only this constructor sets conn, and tid takes the thread's toString text.
    */
   public caccancel1(Connection s) {
            this.conn = s ;
            this.tid = this.toString() ;
   }

   /**
    * Returns null until run has prepared the statement.
    */
   public Statement getStatement(){
      return pstmt;
   }

   public void run() {

      ResultSet  rs ;
      ResultSetMetaData rsmd ;

      try {
         pstmt = conn.prepareStatement(sql);
         pstmt.execute() ;
         // Each ten-second pause before and after fetching the result set leaves another thread
         // time to act on the statement returned by getStatement.
         sleep(10*1000);
         rs = (ResultSet)  pstmt.getResultSet() ;
         sleep(10*1000);
         rsmd = rs.getMetaData() ;
	 int rowCount = 0 ;
         while(rs.next()){
      	    for (int i = 1; i<= rsmd.getColumnCount(); i++) {
      		System.out.print(rs.getString(i) + "   ");
      	    }
            // rowCount is post-incremented, so the first row prints ROWS 0.
            System.out.println("\n ROWS " + rowCount++);
         }
         rs.close();
      } catch (Exception e) {
         System.out.println("Cancel Works " + e.toString());
	 try {
	 // The handler executes the same prepared statement a second time and prints its rows.
	 pstmt.execute() ;
         rs = (ResultSet)  pstmt.getResultSet() ;
         rsmd = rs.getMetaData() ;
         while(rs.next()){
      	    for (int i = 1; i<= rsmd.getColumnCount(); i++) {
      		System.out.print(rs.getString(i) + "   ");
      	    }
      	    System.out.println("");
         }
	 rs.close();
	 } catch (Exception ex) {
		ex.printStackTrace();
	 }
      } finally {
         try {
            if (pstmt != null) pstmt.close();
         } catch (Exception ex) {
            ex.printStackTrace();
         }
      }
   }

   public void setSql(String s){
      sql = s ;
   }
}
