/*
 * Runs the same interactive SQL console as the plain sample, but prints query results in a
 * '~'-delimited form. Each column appears on its own line, labelled with its column name. Lines
 * are joined until one ends in ';', and the first character chooses the action. Updates report
 * their row count, queries are run through a PreparedStatement, a parses AUTOCOMMIT and then
 * prepares the command, and q exits; there is no commit command. howtouser and dynaRS are shared
 * with the SQLException handler, which closes them when a command fails.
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

public class CacsampDelimit {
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
            // A failed driver load returns from main instead of exiting with status 1.
            System.out.println("No class found " + e.toString());

            return;
        }

        // argv[0] is appended to jdbc:cac: to form the connection URL, so it must be present.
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
        // After a successful query, dynaRS and howtouser are reset to null, so the error handler
        // closes only objects from the command that failed.
        ResultSet dynaRS = null;
        Connection myconn = null;
        // Collects the partial lines of a statement; it is replaced with a new buffer once the
        // statement is issued.
        StringBuffer s = new StringBuffer();
        String sql = null;

        try {
            String inputline;
            LineNumberReader myInputReader = new LineNumberReader(new BufferedReader(
                        new InputStreamReader(System.in)));

            try {
                Properties prop = null;

                // A user name may be given with or without a password.
                if (argv.length > 1) {
                    // Without a second argument, prop stays null and is handed to getConnection
                    // unchanged.
                    prop = new Properties();
                    prop.put("user", argv[1]);

                    if (argv.length > 2) {
                        prop.put("password", argv[2]);
                    }
                }

                // If connecting fails the program exits with status 1; otherwise every command
                // uses this one connection.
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

            // The loop runs until readLine returns null at the end of input; the connection is
            // closed only by q.
            while ((inputline = myInputReader.readLine()) != null) {
                // Blank lines are ignored even inside a multi-line statement.
                if (inputline.length() == 0) {
                    continue;
                }

                // A line is buffered, with a space after it, until a line ends in ';'. The
                // exception is a line starting with q or Q while the buffer is empty, which is
                // issued without a semicolon. For example, "update t" then "set a=1;" is issued as
                // "update t set a=1;".
                if ((inputline.charAt(inputline.length() - 1) != ';') &&
                        ((s.length() != 0) ||
                            (inputline.charAt(0) != 'q' &&
                                inputline.charAt(0) != 'Q'))) {
                    s.append(inputline);
                    s.append(" ");

                    continue;
                }

                // The closing line goes in without a trailing space, so the issued text ends with
                // its ';'.
                s.append(inputline);
                sql = new String(s);
                s = new StringBuffer();

                System.out.println("Issuing Statement <" + sql + ">");

                try {
                    // The branch depends only on the first character, so text with leading spaces,
                    // or starting with x, ends at "Try Again".
                    if (sql.charAt(0) == 'u' || sql.charAt(0) == 'U' ||
                            sql.charAt(0) == 'i' || sql.charAt(0) == 'I' ||
                            sql.charAt(0) == 'd' || sql.charAt(0) == 'D') {
                        // The statement is closed once the update has run.
                        Statement updStmt = myTempConnection.createStatement();

                        // The finally block closes updStmt even when executeUpdate throws. This
                        // matters because updStmt is local and the SQLException handler cannot
                        // reach it.
                        try {
                            int rowAffected = updStmt.executeUpdate(sql);

                            // The count returned by executeUpdate is printed; for example, three
                            // updated rows print "Rows affected 3".
                            System.out.println("Rows affected " + rowAffected);
                        } finally {
                            updStmt.close();
                        }
                    } else if (sql.charAt(0) == 's' || sql.charAt(0) == 'S') {
                        // For Select statement
                        try {
                            howtouser = myTempConnection.prepareStatement(sql +
                                    ";");
                        } catch (Exception e) {
                            // A preparation failure is printed and the prompt is repeated here,
                            // because continue skips the prompt at the bottom of the loop.
                            System.out.println(e.toString());
                            System.out.print("JDBCDemo> ");
                            System.out.flush();

                            continue;
                        }

                        // Dynamically create an SQL result set
                        howtouser.execute(sql);
                        // The text is run again through execute(String), and the rows are taken
                        // from howtouser's current result set.
                        dynaRS = howtouser.getResultSet();

                        ResultSetMetaData dynaRSMD = dynaRS.getMetaData();

                        for (int i = 1; i <= dynaRSMD.getColumnCount(); ++i) {
                            // Each column name is followed by '~'; for example, columns ID and
                            // NAME print "ID~NAME~".
                            System.out.print(dynaRSMD.getColumnName(i) + "~");
                        }

                        System.out.println();

                        // recPerPage counts every row read and is printed as the total afterwards.
                        int recPerPage = 0;

                        while (dynaRS.next()) {
                            recPerPage++;

                            System.out.println();

                            for (int col = 1;
                                    col <= dynaRSMD.getColumnCount(); col++) {
                                // Read the value so that wasNull() applies to this column
                                dynaRS.getObject(col);
                                // The column name label is printed before the value or NULL. Types
                                // not in the switch are printed as strings.
                                System.out.print("<COLNAME = <" +
                                    dynaRSMD.getColumnName(col) + ">");

                                if (!dynaRS.wasNull()) {
                                    // Every branch ends the value with "~\n"; the column type only
                                    // picks the getter: getInt for SMALLINT and INTEGER, getDouble
                                    // for FLOAT and DOUBLE, and getString for the rest. An INTEGER
                                    // column ID holding 7 prints "<COLNAME = <ID>7~".
                                    switch (dynaRSMD.getColumnType(col)) {
                                    case Types.INTEGER:
                                    case Types.SMALLINT:
                                        System.out.print(dynaRS.getInt(col) +
                                            "~\n");

                                        break;

                                    case Types.FLOAT:
                                    case Types.DOUBLE:
                                        System.out.print(dynaRS.getDouble(col) +
                                            "~\n");

                                        break;

                                    case Types.DECIMAL:
                                        System.out.print(dynaRS.getString(col) +
                                            "~\n");

                                        break;

                                    case Types.CHAR:
                                    case Types.VARCHAR:
                                        System.out.print(dynaRS.getString(col) +
                                            "~\n");

                                        break;

                                    default:
                                        System.out.print(dynaRS.getString(col) +
                                            "~\n");

                                        break;
                                    }
                                } else { // Value is null;
                                    // A SQL NULL prints as the literal NULL, with the same
                                    // delimiter and line end as a value.
                                    System.out.print("NULL~\n");
                                }
                            }
                        }

                        System.out.println();
                        System.out.println("\nTotal Number Of Records : " +
                            recPerPage + "\n");

                        // Both objects are closed and set to null, so a later failure's cleanup
                        // does not close them a second time.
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
                            // A failure while closing is printed, and the program still exits.
                            myTempConnection.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // A normal quit exits with status 0.
                        System.exit(0);
                    } else if (sql.charAt(0) == 'a' || sql.charAt(0) == 'A') {
                        // Upper-casing makes AUTOCOMMIT, ON and OFF case-insensitive. It also
                        // means the text prepared below is entirely in upper case.
                        sql = sql.toUpperCase();

                        if (sql.startsWith("AUTOCOMMIT")) {
                            int tidx;

                            // The scan begins at index 11, one past the 10-letter keyword,
                            // skipping any further spaces; whatever sits at index 10 is passed
                            // over.
                            for (tidx = 11;
                                    (tidx < sql.length()) &&
                                    (sql.charAt(tidx) == ' ');
                                    tidx++) {
                            }

                            // Two characters are compared, with bounds capped at the length.
                            // "AUTOCOMMIT ON;" gives "ON", "AUTOCOMMIT OFF;" gives "OF", and
                            // "AUTOCOMMIT;" gives an empty string, which falls to "Illegal
                            // Syntax".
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

                                // continue skips both the preparation below and the prompt at the
                                // bottom, which is why the prompt is printed just above.
                                continue;
                            }
                        }

                        try {
                            // Prepares whatever command starting with "A" was entered, after it
                            // has been made uppercase. The statement is closed right after.
                            howtouser = myTempConnection.prepareStatement(sql +
                                    ";");
                            howtouser.close();
                            howtouser = null;
                        } catch (Exception e) {
                            // A failure to prepare is printed here and does not reach the
                            // SQLException handler.
                            System.out.println(e.toString());
                        }
                    } else {
                        System.out.println("Try Again");
                    }
                } catch (SQLException err) {
                    // Cleans up the query objects left by the failed command; errors while closing
                    // are printed but do not end the loop.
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

                    // The original error is shown after cleanup, and the console carries on with a
                    // new prompt.
                    System.out.println(err.getMessage());
                    err.printStackTrace();
                }

                System.out.print("JDBCDemo> ");
                System.out.flush();
            }
        } catch (Exception io) {
            // Read errors, and exceptions other than SQLException thrown by a command, end the
            // console at this point.
            System.out.println("Error io exception " + io.toString());
            io.printStackTrace();
        }
    }
}
