/*
 * Runs an interactive SQL console over one JDBC connection. It loads the driver class, connects to
 * the jdbc:cac: URL built from the first argument, and reads commands from standard input. Lines
 * are joined with spaces until one ends in ';'. The first character of the joined text picks the
 * action: u, i or d run an update, s runs a query and prints its column names and rows, x commits,
 * a parses AUTOCOMMIT ON or OFF, c runs the callable-statement branch, and q closes the connection
 * and exits. The statement and result-set variables declared before the loop are shared with the
 * SQLException handler, which closes whatever a failed command left open before the next prompt.
 */
package com.ibm.cac.cacjdbctest;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Properties;

public class Cacsamp5 {
    public static void main(String argv[]) {
        Object theDriver = null;
        Object masterDriver = null;

        try {
            /**
             * Load the JDBC driver
             */
            theDriver = Class.forName("com.ibm.cac.jdbc.Driver")
                             .newInstance();

            masterDriver = Class.forName("com.ibm.cac.jdbc.Driver")
                                .newInstance();

            if (theDriver == null) {
                System.out.println("Error could not load the driver ");
                System.exit(1);
            }
        } catch (Exception e) {
            // Any failure to find or instantiate the driver class ends main with a plain return,
            // so the process ends without the error status 1 used by the other startup checks.
            System.out.println("No class found " + e.toString());

            return;
        }

        // The data source name is required, because argv[0] becomes the end of the connection URL;
        // for example, the argument MYDS gives jdbc:cac:MYDS.
        if (argv.length == 0) {
            System.out.println("Usage <cacsamp> <DATASOURCENAME>");
            System.exit(1);
        }

        /**
         * Now get a connection to the database through the
         * DriverManager
         */
        Connection myTempConnection = null;
        PreparedStatement howtouser = null;
        Statement mysql = null;
        CallableStatement mysp = null;
        // dynaRS and mysql are set back to null once a query has finished, so the SQLException
        // handler closes only what a failed command left open.
        ResultSet dynaRS = null;
        Connection myconn = null;
        // Holds the lines of a statement that is still being typed; a fresh buffer replaces it
        // each time a statement is issued.
        StringBuffer s = new StringBuffer();
        String sql = null;

        try {
            String inputline;
            LineNumberReader myInputReader = new LineNumberReader(new BufferedReader(
                        new InputStreamReader(System.in)));

            try {
                Properties prop = null;

                // A second argument is sent as the user name, and a third one, when given, as
                // the password.
                if (argv.length > 1) {
                    // With only the data source name, prop stays null and is passed to
                    // getConnection as it is.
                    prop = new Properties();
                    prop.put("user", argv[1]);
                    if (argv.length > 2) {
                        prop.put("password", argv[2]);
                    }
                }

                // A connection failure exits with status 1; otherwise this single connection
                // serves every command read below.
                myTempConnection = DriverManager.getConnection("jdbc:cac:" +
                        argv[0], prop);
            } catch (SQLException e) {
                System.out.println("Error Connecting " + e.toString());
                System.exit(1);
            }

            /**
             * The following loop allows you to interactively enter
             * the update and queries to the database
             */
            System.out.print("JDBC Demo Program \nJDBCDemo> ");
            System.out.flush();

            // readLine returns null at the end of standard input, which ends the loop and then
            // main; only the q command closes the connection.
            while ((inputline = myInputReader.readLine()) != null) {
                // Blank lines are dropped even in the middle of a multi-line statement, so they
                // add nothing to the buffer.
                if (inputline.length() == 0) {
                    continue;
                }

                // A line is held back unless it ends in ';', except that a q or Q line is taken at
                // once when nothing is buffered. For example, "select *" then "from t;" gives
                // "select * from t;". A lone "q" quits, but a "q" typed after a pending "select *"
                // is buffered as "select * q " and waits for a ';'.
                if ((inputline.charAt(inputline.length() - 1) != ';') &&
                        ((s.length() != 0) ||
                            (inputline.charAt(0) != 'q' &&
                                inputline.charAt(0) != 'Q'))) {
                    s.append(inputline);
                    s.append(" ");

                    continue;
                }

                // The last line is added without a trailing space, so the issued text keeps its
                // ';' and is passed to the driver that way.
                s.append(inputline);
                sql = new String(s);
                s = new StringBuffer();

                System.out.println("Issuing Statement <" + sql + ">");

                try {
                    // Only the first character selects the branch. Leading spaces therefore send a
                    // statement to "Try Again", while any word starting with u, i or d, such as
                    // drop, takes the update path.
                    if (sql.charAt(0) == 'u' || sql.charAt(0) == 'U' ||
                            sql.charAt(0) == 'i' || sql.charAt(0) == 'I' ||
                            sql.charAt(0) == 'd' || sql.charAt(0) == 'D') {
                        // DDL, DML
                        mysql = myTempConnection.createStatement();
                        mysql.executeUpdate(sql);
                        // If executeUpdate throws, this close is skipped and mysql still refers to
                        // the statement, which the SQLException handler then closes.
                        mysql.close();
                    } else if (sql.charAt(0) == 's' || sql.charAt(0) == 'S') {
                        // For Select statement
                        try {
                            mysql = myTempConnection.createStatement();
                        } catch (Exception e) {
                            System.out.println(e.toString());
                            System.out.print("JDBCDemo> ");
                            System.out.flush();

                            continue;
                        }

                        // Dynamically create an SQL result set
                        mysql.executeQuery(sql);
                        // The ResultSet returned by executeQuery above is not kept; the rows are
                        // read through getResultSet, which gives the current result of mysql.
                        dynaRS = mysql.getResultSet();

                        // For a query, JDBC reports the update count as -1, since the current
                        // result is a ResultSet.
                        System.out.println("UpdateCount = " +
                            mysql.getUpdateCount());

                        ResultSetMetaData dynaRSMD = dynaRS.getMetaData();

                        // JDBC column indexes start at 1, so both column loops run from 1 through
                        // getColumnCount inclusive.
                        for (int i = 1; i <= dynaRSMD.getColumnCount(); ++i) {
                            System.out.print(dynaRSMD.getColumnName(i) + "    ");
                        }

                        System.out.println();

                        // recPerPage is never reset while rows are read, so it ends as the total
                        // number of rows in the result.
                        int recPerPage = 0;

                        while (dynaRS.next()) {
                            recPerPage++;

                            System.out.println();

                            for (int col = 1;
                                    col <= dynaRSMD.getColumnCount(); col++) {
                                // Read the value so that wasNull() applies to this column
                                dynaRS.getObject(col);

                                if (!dynaRS.wasNull()) {
                                    // SMALLINT and INTEGER values are read with getInt, FLOAT and
                                    // DOUBLE with getDouble, and every other type, DECIMAL
                                    // included, with getString. Each non-null column is therefore
                                    // read twice, once by getObject and once here.
                                    switch (dynaRSMD.getColumnType(col)) {
                                    case Types.INTEGER:
                                    case Types.SMALLINT:
                                        System.out.print(dynaRS.getInt(col) +
                                            "    ");

                                        break;

                                    case Types.FLOAT:
                                    case Types.DOUBLE:
                                        System.out.print(dynaRS.getDouble(col) +
                                            "   ");

                                        break;

                                    case Types.DECIMAL:
                                        System.out.print(dynaRS.getString(col) +
                                            "   ");

                                        break;

                                    case Types.CHAR:
                                    case Types.VARCHAR:
                                        System.out.print(dynaRS.getString(col) +
                                            "    ");

                                        break;

                                    default:
                                        System.out.print(dynaRS.getString(col) +
                                            "    ");

                                        break;
                                    }
                                } else { // Value is null;
                                    // A SQL NULL prints as " ---- " in place of a value, so every
                                    // row keeps one entry per column.
                                    System.out.print(" ---- ");
                                }
                            }
                        }

                        System.out.println();
                        System.out.println("\nTotal Number Of Records : " +
                            recPerPage + "\n");

                        // The result set is closed before its statement, and both are set to null
                        // so that the handler of a later failed command does not touch them again.
                        dynaRS.close();
                        mysql.close();

                        mysql = null;
                        dynaRS = null;

                        sql = null;
                    } else if (sql.charAt(0) == 'x' || sql.charAt(0) == 'X') {
                        // Commits the current transaction of the shared connection; any text after
                        // the x is ignored.
                        myTempConnection.commit();
                    } else if (sql.charAt(0) == 'c' || sql.charAt(0) == 'C') {
                        // Callable statement: mysp is never prepared, so the failure is reported
                        try {
                            double v1 = 100;

                            mysp.execute();
                            mysp.close();
                        } catch (Exception e) {
                            System.out.println(e.toString());
                            e.printStackTrace();
                            System.out.println("Try Again");
                        }
                    } else if (sql.charAt(0) == 'q' || sql.charAt(0) == 'Q') {
                        try {
                            // A failure while closing is printed and ignored, so the exit below
                            // still happens.
                            myTempConnection.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Quitting exits with status 0, unlike the error exits above.
                        System.exit(0);
                    } else if (sql.charAt(0) == 'a' || sql.charAt(0) == 'A') {
                        // Upper-casing the text makes both the keyword and ON or OFF
                        // case-insensitive. Any other command starting with a or A fails the
                        // AUTOCOMMIT test and only gets a new prompt.
                        sql = sql.toUpperCase();

                        if (sql.startsWith("AUTOCOMMIT")) {
                            int tidx;

                            // AUTOCOMMIT has 10 letters, so the scan starts at index 11 and skips
                            // spaces from there; the character at index 10 is passed over whatever
                            // it is. For example, "AUTOCOMMIT   OFF;" stops at index 13.
                            for (tidx = 11;
                                    (tidx < sql.length()) &&
                                    (sql.charAt(tidx) == ' ');
                                    tidx++) {
                            }

                            // Only two characters are taken, and both bounds are capped at the
                            // length so short text cannot throw. "AUTOCOMMIT ON;" gives "ON",
                            // "AUTOCOMMIT OFF;" gives "OF", and "AUTOCOMMIT;" (length 11) gives ""
                            // and so "Illegal Syntax".
                            String onOffString = sql.substring(Math.min(tidx,
                                        sql.length()),
                                    Math.min(tidx + 2, sql.length()));

                            if (onOffString.equals("ON")) {
                                myTempConnection.setAutoCommit(true);
                                System.out.println("AutoCommit is ON");
                            } else if (onOffString.equals("OF")) {
                                myTempConnection.setAutoCommit(false);
                                System.out.println("AutoCommit is OFF");
                            } else {
                                System.out.println("Illegal Syntax");

                                // continue skips the prompt at the bottom of the loop, so the
                                // prompt is printed here.
                                System.out.print("JDBCDemo> ");
                                System.out.flush();
                                continue;
                            }
                        }

                        // No statement is created for a command starting with a or A.
                    } else {
                        System.out.println("Try Again");
                    }
                } catch (SQLException err) {
                    // Closes what the failed command left open; a failure here is printed and does
                    // not stop the loop.
                    try {
                        if (dynaRS != null) {
                            dynaRS.close();
                        }

                        if (mysql != null) {
                            mysql.close();
                        }

                        if (howtouser != null) {
                            howtouser.close();
                        }
                    } catch (SQLException errx) {
                        errx.printStackTrace();
                    }

                    // The first error is reported after the cleanup, and the loop then prompts for
                    // the next statement.
                    System.out.println(err.getMessage());
                    err.printStackTrace();
                }

                System.out.print("JDBCDemo> ");
                System.out.flush();
            }
        } catch (Exception io) {
            // Read errors from standard input, and any exception other than SQLException that
            // escapes a command, end the console here.
            System.out.println("Error io exception " + io.toString());
            io.printStackTrace();
        }
    }
}
