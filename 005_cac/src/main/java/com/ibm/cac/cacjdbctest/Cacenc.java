package com.ibm.cac.cacjdbctest;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.sql.DriverManager;
import java.sql.ResultSetMetaData;
import java.util.Properties;

/*
    This program is a quick test to ensure that the CAC JDBC driver is functioning correctly.

    This program requires several arguments: (1) CAC server name (required), (2) User ID (required), and (3) Password (required).

    By default, the program:
        Connects to the CAC server
        Gives a prompt:
            >s: Issue a fixed query on cac.ibm933
            >d,i,u: Issue the statement as an update
            >q: Close the connection and quit
            >c: Execute CALL
*/

public class Cacenc {

    /**
     * Interactive loop: reads commands from standard input and runs them on one connection until
     * 'q' or end of input.
     */
    public static void main(String args[]) {
        Class driverClass = null;
        Class driverClass1 = null;

        // Load the JDBC driver.
        try {
            driverClass = Class.forName("com.ibm.cac.jdbc.Driver");
            driverClass1 = Class.forName("com.ibm.cac.jdbc.Driver");
            Object o = driverClass.newInstance();
            Object o1 = driverClass1.newInstance();
            if (o == null) {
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
            // Create a local buffered reader so that commands can be read in.
            LineNumberReader keyboard = new LineNumberReader(new BufferedReader(new InputStreamReader(System.in)));
            try {
                // Attempt to connect to the specified datasource.
                Properties prop = null;
                // The password in args[2] is added only when a third argument is given.
                if (args.length > 1) {
                    prop = new Properties();
                    prop.put("user",args[1]);
                    if (args.length > 2) prop.put("password",args[2]);
                }
                conn = DriverManager.getConnection("jdbc:cac:" + args[0], prop);
            } catch (java.sql.SQLException e) {
                System.out.println("Error Connecting " + e.toString());
                System.exit(1);
            }

            System.out.print("JDBC Demo Program \n" + "JDBCDemo> ");
            System.out.flush();

            //  Read commands until end of input; lines are collected until one
            //  ends with ';' (a line starting with 'q' needs none).
            while ((inputStr = keyboard.readLine()) != null) {
                if (inputStr.length() == 0) {

                    // Get rid of all the empty lines
                    continue;
                }
                // A line not ending in ';' is buffered with a trailing space and reading
                // continues. The exception is a line starting with 'q' or 'Q' when the buffer is
                // empty, which is taken at once so quit needs no ';'.
                if (inputStr.charAt(inputStr.length() - 1) != ';'&& (sqlStr.length() != 0 || (inputStr.charAt(0) != 'q' && inputStr.charAt(0) != 'Q'))) {
                    sqlStr.append(inputStr);
                    sqlStr.append(" ");
                    continue;
                }

                sqlStr.append(inputStr);

                String strCmd = new String(sqlStr);
                //  Reset the command buffer
                sqlStr = new StringBuffer();
                System.out.println("Issuing Statement <" + strCmd + ">");
                try {
                    // The command is chosen by its first character only, so any text starting with
                    // s, i, u, d, c or q takes that branch.
                    switch (strCmd.charAt(0)) {
                        case 'A':
                        case 'a':
                            strCmd=strCmd.toUpperCase();
                            // A command starting with 'a' is checked for the AUTOCOMMIT keyword.
                            if (strCmd.startsWith("AUTOCOMMIT")) {
                                int counter = 11;
                                // Skips blanks after "AUTOCOMMIT " to find the mode word. For
                                // "AUTOCOMMIT OFF;" counter stops at 11 and mode is "OFF".
                                while (counter < strCmd.length() && strCmd.charAt(counter) == ' ')
                                    counter++;
                                String mode = strCmd.substring(counter, Math.min(counter + 3, strCmd.length()));
                                // startsWith allows "ON;" since up to three characters are taken.
                                // "OFF" must match exactly, so "OF;" is illegal.
                                if (mode.startsWith("ON")) {
                                    conn.setAutoCommit(true);
                                    System.out.println("AutoCommit is ON");
                                } else if (mode.equals("OFF")) {
                                    conn.setAutoCommit(false);
                                    System.out.println("AutoCommit is OFF");
                                } else {
                                    System.out.println("Illegal Syntax");
                                    // continue skips the closing prompt, so the prompt is
                                    // printed here.
                                    System.out.print("JDBCDemo> ");
                                    System.out.flush();
                                    continue;
                                }
                            }
                            // No statement is created for this command.
                            break;
                        case 'S':
                        case 's':
							try {
								stmt = conn.createStatement();
                            }
							catch(Exception e){
								System.out.println(e.toString());
								System.out.print("JDBCDemo> ");
								System.out.flush();
                                // Without a statement the query step after the switch cannot run,
                                // so the rest of this command is skipped.
                                continue;
							}
                            break;

                        case 'I':
                        case 'i':
                        case 'U':
                        case 'u':
                        case 'D':
                        case 'd':
                        {
                            // Run the statement as an update on a new statement object.
                            stmt = conn.createStatement();
                            // Update commands are sent as typed, including the trailing ';'.
                            stmt.executeUpdate(strCmd);
                            stmt.close();

                        }
                            break;
                        case 'X':
                        case 'x':
							conn.commit();
							break;
                        case 'C':
                        case 'c':
                            //  Execute the CALL.
                            try {
                                double comm = 100;

                                // cstmt is never assigned, so this call throws and is reported as
                                // "Try Again".
                                cstmt.execute();
                                cstmt.close();
                            } catch (Exception e) {
                                System.out.println(e.toString());
                                e.printStackTrace();
                                System.out.println("Try Again");
                            }
                            break;

                        case 'Q':
                        case 'q':
                            // Close the connection and exit.
                            try {
                                conn.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Quit exits with status 0.
                            System.exit(0);
                            break;
                        default:
                            System.out.println("Try Again");
                    } // end of switch
                    // Only commands starting with 's' run the fixed query.
                    if (strCmd.charAt(0) == 's' || strCmd.charAt(0) == 'S')
                        {
							stmt.executeQuery("select * from cac.ibm933 where M = 'H';");
                            rs = stmt.getResultSet();

                            ResultSetMetaData rsmd = rs.getMetaData();
                            for (int i = 1; i <= rsmd.getColumnCount(); i++) {
                                System.out.print(rsmd.getColumnName(i) + "    ");
                            }
                            System.out.println();
                            int counter = 0;

                            while (rs.next()) {
				counter++;
                                System.out.println();

				for (int i = 1; i <= rsmd.getColumnCount(); i++) {
                                // getObject is read first only so that wasNull reports on this
                                // column.
                                rs.getObject(i);
                                if(!rs.wasNull()){
                                // Types other than those listed print nothing at all, so columns
                                // can shift in the output.
                                switch (rsmd.getColumnType(i)){
				case java.sql.Types.INTEGER:
                                case java.sql.Types.SMALLINT:
                                System.out.print(rs.getInt(i)+"    ");break;
				case java.sql.Types.DECIMAL :System.out.print(rs.getString(i) +"   ");break;
                                case java.sql.Types.DOUBLE :
				case java.sql.Types.FLOAT :  System.out.print(rs.getDouble(i)+"   ");break;
				case java.sql.Types.CHAR :
				case java.sql.Types.VARCHAR :  System.out.print(rs.getString(i)+"    ");break;
				default :  System.out.print(rs.getString(i)+"    ");break;

                                }
                                }
                                else
                                System.out.print(" ---- ");

				}
                                }
                            System.out.println();
                            System.out.println("\nTotal Number Of Records : " + counter +"\n");
								// Closing and clearing both references keeps the error handler
								// below from closing them a second time.
								rs.close();
								stmt.close();
								stmt = null;
								rs = null;
                        }
                } catch (java.sql.SQLException e) {
                    // rs, stmt and pstmt are closed here, and the loop then prompts again.
                    try {
                        if (rs != null) {
                            rs.close();
                        }
                        if (stmt != null) {
                            stmt.close();
                            stmt = null;
                        }
                        if (pstmt != null) {
                            pstmt.close();
                        }
                    } catch (java.sql.SQLException ee) {
                        ee.printStackTrace();
                    }
                    System.out.println(e.getMessage());
                    e.printStackTrace();
                }
                System.out.print("JDBCDemo> ");
                System.out.flush();
            } // end of while
        } catch (Exception e) {
            System.out.println("Error io exception " + e.toString());
            e.printStackTrace();
        }
    }
}
