/*
 * Runs the same interactive SQL console, with queries prepared as scroll-insensitive, read-only
 * statements. Each line from standard input is buffered until one ends in ';'; a leading q or Q is
 * issued at once when nothing is buffered. The first character of the issued text picks the
 * action: u, i or d run an update and print its row count, s runs a query and prints its column
 * names and rows, a handles AUTOCOMMIT and then prepares the command, and q closes the connection
 * and exits. howtouser and dynaRS are shared between the query branch and the SQLException
 * handler, which closes them after a failure.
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

public class CacsampScroll {
    public static void main(String argv[]) {
        Object theDriver = null;

        try {
            /**
             * Load the JDBC driver
             */
            theDriver = Class.forName("com.ibm.cac.jdbc.Driver")
                             .newInstance();

            if (theDriver == null) {
                System.out.println("Error could not load the driver ");
                System.exit(1);
            }
        } catch (Exception e) {
            // If the driver cannot be loaded, main returns at once, without the exit status 1 used
            // for the other startup errors.
            System.out.println("No class found " + e.toString());

            return;
        }

        // The first argument completes the jdbc:cac: URL, so the program stops when it is missing.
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
        PreparedStatement mysql = null;
        CallableStatement mysp = null;
        // dynaRS and howtouser are reset to null after each completed query, so the error handler
        // sees only objects from the command that failed.
        ResultSet dynaRS = null;
        Connection myconn = null;
        // Accumulates a multi-line statement; it is swapped for a new buffer when the statement is
        // issued.
        StringBuffer s = new StringBuffer();
        String sql = null;

        try {
            String inputline;
            LineNumberReader myInputReader = new LineNumberReader(new BufferedReader(
                        new InputStreamReader(System.in)));

            try {
                Properties prop = null;

                // The password is set only when it is given on the command line.
                if (argv.length > 1) {
                    // Properties are built only when a user name is given; otherwise prop stays
                    // null for getConnection.
                    prop = new Properties();
                    prop.put("user", argv[1]);

                    if (argv.length > 2) {
                        prop.put("password", argv[2]);
                    }
                }

                // A connection failure exits with status 1; on success every command below uses
                // this connection.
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

            // The loop ends when readLine returns null at the end of input; only q closes the
            // connection.
            while ((inputline = myInputReader.readLine()) != null) {
                // Blank lines are skipped, even between the lines of a statement.
                if (inputline.length() == 0) {
                    continue;
                }

                // A line that does not end in ';' is appended with a trailing space and the loop
                // waits for more, unless it starts with q or Q and the buffer is empty. For
                // example, "select a" then "from t;" is issued as "select a from t;", and a lone
                // "Q" is issued immediately.
                if ((inputline.charAt(inputline.length() - 1) != ';') &&
                        ((s.length() != 0) ||
                            (inputline.charAt(0) != 'q' &&
                                inputline.charAt(0) != 'Q'))) {
                    s.append(inputline);
                    s.append(" ");

                    continue;
                }

                // The last line is appended without a space, so the issued text keeps its ';'.
                s.append(inputline);
                sql = new String(s);
                s = new StringBuffer();

                System.out.println("Issuing Statement <" + sql + ">");

                try {
                    // Updates go through a plain Statement that is closed after use; only the row
                    // count returned is printed.
                    if (sql.charAt(0) == 'u' || sql.charAt(0) == 'U' ||
                            sql.charAt(0) == 'i' || sql.charAt(0) == 'I' ||
                            sql.charAt(0) == 'd' || sql.charAt(0) == 'D') {
                        // For DML Statement
                        Statement updStmt = myTempConnection.createStatement();
                        int rowAffected;

                        try {
                            // rowAffected is set only if executeUpdate returns. When it throws,
                            // finally still closes the statement and the print below is skipped.
                            rowAffected = updStmt.executeUpdate(sql);
                        } finally {
                            updStmt.close();
                        }

                        System.out.println("Rows affected " + rowAffected);
                    } else if (sql.charAt(0) == 's' || sql.charAt(0) == 'S') {
                        // For Select statement
                        try {
                            // Scroll-insensitive, read-only result set
                            howtouser = myTempConnection.prepareStatement(sql +
                                    ";", ResultSet.TYPE_SCROLL_INSENSITIVE,
                                    ResultSet.CONCUR_READ_ONLY);
                        } catch (Exception e) {
                            // A preparation failure is printed and the prompt repeated here, since
                            // continue bypasses the prompt at the bottom of the loop.
                            System.out.println(e.toString());
                            System.out.print("JDBCDemo> ");
                            System.out.flush();

                            continue;
                        }

                        // Dynamically create an SQL scroll insensitive result set
                        howtouser.execute(sql);
                        // The text is passed again to execute(String), and the rows are taken from
                        // howtouser's current result set.
                        dynaRS = howtouser.getResultSet();

                        ResultSetMetaData dynaRSMD = dynaRS.getMetaData();

                        // Column indexes start at 1 in JDBC, so the header lists names 1 through
                        // getColumnCount.
                        for (int i = 1; i <= dynaRSMD.getColumnCount(); ++i) {
                            System.out.print(dynaRSMD.getColumnName(i) + "    ");
                        }

                        System.out.println();

                        // recPerPage grows by one per row and is never reset, so it ends as the
                        // total printed after the rows.
                        int recPerPage = 0;

                        // Although the result set can scroll, the rows are read once, forward,
                        // with next().
                        while (dynaRS.next()) {
                            recPerPage++;

                            System.out.println();

                            for (int col = 1;
                                    col <= dynaRSMD.getColumnCount(); col++) {
                                // Read the value so that wasNull() applies to this column
                                dynaRS.getObject(col);

                                if (!dynaRS.wasNull()) {
                                    // DECIMAL, NUMERIC and date/time values are printed as
                                    // strings.
                                    switch (dynaRSMD.getColumnType(col)) {
                                    // Only the getter differs between branches: getInt for
                                    // SMALLINT and INTEGER, getDouble for FLOAT and DOUBLE, and
                                    // getString for the grouped types and for the default, which
                                    // print the same way.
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

                                    case Types.CHAR:
                                    case Types.VARCHAR:
                                    case Types.DECIMAL:
                                    case Types.NUMERIC:
                                    case Types.DATE:
                                    case Types.TIME:
                                    case Types.TIMESTAMP:
                                        System.out.print(dynaRS.getString(col) +
                                            "    ");

                                        break;

                                    default:
                                        System.out.print(dynaRS.getString(col) +
                                            "    ");

                                        break;
                                    }
                                } else { // Value is null;
                                    // A SQL NULL prints as " ---- ", so each row still shows one
                                    // entry per column.
                                    System.out.print(" ---- ");
                                }
                            }
                        }

                        System.out.println();
                        System.out.println("\nTotal Number Of Records : " +
                            recPerPage + "\n");

                        // The result set is closed before its statement, and both are nulled so a
                        // later failure's cleanup does not close them again.
                        dynaRS.close();
                        howtouser.close();

                        howtouser = null;
                        dynaRS = null;

                        sql = null;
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
                            // Errors while closing are printed only, so the exit still runs.
                            myTempConnection.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        System.exit(0);
                    } else if (sql.charAt(0) == 'a' || sql.charAt(0) == 'A') {
                        // Upper-casing makes AUTOCOMMIT, ON and OFF case-insensitive, and the
                        // upper-cased text is what gets prepared below.
                        sql = sql.toUpperCase();

                        if (sql.startsWith("AUTOCOMMIT")) {
                            int tidx;

                            // AUTOCOMMIT has 10 letters, so the scan starts at index 11 and skips
                            // spaces; the character at index 10 is skipped whatever it is.
                            for (tidx = 11;
                                    (tidx < sql.length()) &&
                                    (sql.charAt(tidx) == ' ');
                                    tidx++) {
                            }

                            // Two characters are compared, and both bounds are capped at the
                            // length so short input cannot throw. "AUTOCOMMIT ON;" gives "ON",
                            // "AUTOCOMMIT OFF;" gives "OF", and "AUTOCOMMIT;" gives "", which
                            // prints "Illegal Syntax".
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
                                System.out.print("JDBCDemo> ");
                                System.out.flush();

                                // Skips the rest of the loop body, so the prompt is printed
                                // above.
                                continue;
                            }
                        }

                        try {
                            // Runs for any command starting with a or A. The prepared statement is
                            // not used later and is closed at once.
                            howtouser = myTempConnection.prepareStatement(sql +
                                    ";", ResultSet.TYPE_SCROLL_INSENSITIVE,
                                    ResultSet.CONCUR_READ_ONLY);
                            howtouser.close();
                            howtouser = null;
                        } catch (Exception e) {
                            // A preparation failure is printed here and never reaches the
                            // SQLException handler.
                            System.out.println(e.toString());
                        }
                    } else {
                        // Any other first character, including leading spaces and x, gets "Try
                        // Again".
                        System.out.println("Try Again");
                    }
                } catch (SQLException err) {
                    // Closes the query objects a failed command left open; an error while closing
                    // is printed and the loop continues.
                    try {
                        if (dynaRS != null) {
                            dynaRS.close();
                        }

                        if (howtouser != null) {
                            howtouser.close();
                        }
                    } catch (SQLException errx) {
                        errx.printStackTrace();
                    }

                    // The original error is printed after cleanup, and the loop prompts again.
                    System.out.println(err.getMessage());
                    err.printStackTrace();
                }

                System.out.print("JDBCDemo> ");
                System.out.flush();
            }
        } catch (Exception io) {
            // Read errors on standard input, and exceptions other than SQLException thrown by a
            // command, end the console here.
            System.out.println("Error io exception " + io.toString());
            io.printStackTrace();
        }
    }
}
