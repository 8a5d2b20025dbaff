package com.ibm.cac.cacjdbctest;

import java.sql.Connection;
import java.sql.DriverManager;

/**
 * Starts several reader threads that share one connection and run the same SQL.
 */
public class Cacsmt {

	public static void main(String[] args) {

		Connection conn     = null;
		
		try {
			Object myDriver  = Class.forName(
			"com.ibm.cac.jdbc.Driver").newInstance();
			
			Class.forName("com.ibm.cac.jdbc.Driver").newInstance();
			if (myDriver == null) {
				System.out.println("Error could not load the driver " );
				System.exit(1) ;
			}      

		} catch (Exception e)
		{
			System.out.println("No class found " + e.toString());
			return;
		} 
		
		if (args.length == 0) {

			System.out.println("Usage " +
			"<cacsamp> <DATASOURCENAME>");
			System.exit(1) ;
		}

		/**
		 * Get a connection passing on the data source
		 * name. 
		 */
		try {
			// Expects five arguments: data source, user, password, SQL text and thread count; too
			// few throw and are reported by the catch below.
			conn = DriverManager.getConnection(
			"jdbc:cac:"+ args[0] ,
			args[1] ,args[2]);
			
			// args[4] is parsed on every pass; a non-numeric value throws NumberFormatException
			// before any thread starts.
			for (int i = 0 ; i < Integer.parseInt(args[4]) ; i++)
			{
				cacmt1 cm1 = new cacmt1(conn);
				cm1.setSql(args[3]); 
				cm1.start(); 
			}
		} catch (Exception e) {
			System.out.println("Error " + e.toString());
		}
	}  
}
