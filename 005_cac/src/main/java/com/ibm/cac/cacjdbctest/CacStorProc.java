package com.ibm.cac.cacjdbctest;

import java.sql.DriverManager;
import java.util.Properties;

//Stored Procedure Test

/*
    This program is a quick test to ensure that the CAC JDBC driver is functioning correctly.

    This program requires several arguments: (1) CAC server name (required), (2) User ID (required), and (3) Password (required).

    By default, the program:
        Connects to the CAC server
        Executes a call to CACSPRSS
        Reads and displays the results of the call
*/

public class CacStorProc {
    /**
     * Connects with args[0], plus user and password when more than one argument is given, then
     * calls the stored procedure and prints its result set.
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
            // With no arguments there is no data source name, so the program stops here.
            System.exit(1);
        }

    //  JDBC Objects
    java.sql.Connection conn = null;
    java.sql.Statement stmt = null;
    java.sql.PreparedStatement pstmt = null;
    java.sql.CallableStatement cstmt = null;
    java.sql.ResultSet rs = null;
    statementSample cacstatus = null;

    //  Local Data
    StringBuffer sqlStr = new StringBuffer();
    String inputStr = null;
    String tabName = null;

    try {

        Properties prop = null;
        // The password in args[2] is added only when a third argument is given.
        if (args.length > 1) {
        prop = new Properties();
            prop.put("user",args[1]);
            if (args.length > 2) prop.put("password",args[2]);
            }
        // With prop null, the driver gets no user or password.
        conn = DriverManager.getConnection("jdbc:cac:" + args[0], prop);

        }
        catch (java.sql.SQLException e) {
        System.out.println("Error Connecting " + e.toString());
            System.exit(1);
        }
    try {
            cstmt = conn.prepareCall("CALL SAMPLE.CACSPRSS (?, ? );",java.sql.ResultSet.TYPE_FORWARD_ONLY, java.sql.ResultSet.CONCUR_READ_ONLY);
            // Parameter 1 is an input value of 50.
            cstmt.setInt(1, 50);
            // The blank-padded string is the initial value of parameter 2, which is also
            // registered as a CHAR output.
            String rr="                                                      " ;
            cstmt.setString(2, rr);
            cstmt.registerOutParameter(2, java.sql.Types.CHAR);
            cstmt.execute();
            java.sql.ResultSet rs2 = cstmt.getResultSet();
            java.sql.ResultSetMetaData rsmd2 = rs2.getMetaData();
            for(int i = 1; i<=rsmd2.getColumnCount(); i++)
                System.out.print(rsmd2.getColumnName(i)+" " );
            System.out.println("");
            // Prints the registered output parameter 2: the driver counts the getter's index from
            // the first registered output parameter, so index 1 reads parameter 2.
            System.out.println(cstmt.getString(1));
            while (rs2.next()) {
                // getColumnCount is re-evaluated on each pass; the column count comes from the
                // same metadata as the header.
                for(int i = 1; i<=rsmd2.getColumnCount();i++)
                    System.out.print(" "+rs2.getString(i));
                System.out.println(" ");
            }
    }
    catch ( Exception e)
        {
        System.out.println("Exception " + e.toString());
    }
    }
}
