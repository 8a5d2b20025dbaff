package com.ibm.cac.cacjdbctest;

import java.util.Properties;

/*
    This program is a quick test to ensure that the CAC JDBC driver is functioning correctly.

    This program requires several arguments: (1) CAC server name (required), (2) User ID (required), (3) Password (required),
    (4) SQL statement to run (required), and (5) Number of times to cancel the query (required)

    By default, the program:
        Connects to the CAC server
        Calls "caccancel1" and cancels the statement as provided by the user
*/

public class Caccancel{
    /**
     * Expects five arguments: server, user, password, SQL text, and how many times to start and
     * cancel that SQL.
     */
    public static void main(String args[]) {
        Class driverClass = null;
        // Load the JDBC driver.
        try {
            driverClass = Class.forName("com.ibm.cac.jdbc.Driver");
            if (driverClass.newInstance() == null) {
                System.out.println("Error could not load the driver ");
                System.exit(1);
            }
        } catch (Exception e) {
            System.out.println("No class found " + e.toString());
            return;
        }
        if (args.length == 0) {
            System.out.println("Usage <cacsamp> <DATASOURCENAME>");
            System.exit(1);
        }
        java.sql.Connection conn = null;
        try {
            Properties prop = null;
            conn = java.sql.DriverManager.getConnection("jdbc:cac:" + args[0], args[1],args[2]);
            // Each pass starts a new caccancel1 thread on the same shared connection.
            for(int num = 0;num<Integer.parseInt(args[4]);num++){
            caccancel1 sample = new caccancel1(conn);
            sample.setSql(args[3]);
            sample.start();
            // The 200 ms pause gives the thread time to begin the statement before cancel is sent.
            // If it has not started, the cancel may find no statement.
            Thread.sleep(200);
            java.sql.Statement s = sample.getStatement();
            System.out.println(s);
            // An exception from any pass ends the whole loop through the outer catch.
            s.cancel();
            }
        }
        catch ( Exception e)
        {
           System.out.println("e "+e.toString());
           e.printStackTrace();
        }
    }
}
