/*
 * Loads the driver class and connects to "jdbc:cac:" plus the first argument, with an optional
 * user and password. It then reads SQL from standard input and runs each statement as it is
 * completed. Input lines are joined with spaces until a line ends in a semicolon. The first
 * character of the joined text picks the action: X commits, A sets auto-commit, S runs a query and
 * prints its rows, I/U/D run an update and print its count, and Q closes the connection and exits.
 * The S case only creates c_stmt inside the switch, and the block after the switch runs the query
 * on it, so the two steps must stay in that order.
 */
package com.ibm.cac.cacjdbctest;

import java.sql.SQLException;
import java.util.Properties;

//===============================================================================
//=     Program Name     = Cacsampexec.java                                     =
//=                                                                             =
//=     Function = Sample JDBC application which prompts the user for SQL -     =
//=                does conversions to java types.                              =
//=                                                                             =
//=     Usage = java Cacsampexec <DATASOURCENAME> [<USER> <PASSWD>]             =
//===============================================================================


public class Cacsampexec {

	public static void main(java.lang.String[] args) {

		java.sql.Statement stmt = null;
		java.sql.ResultSet rs = null;
		java.sql.ResultSetMetaData metaData = null;

		try {

			// Loading the class is what lets DriverManager find the driver for the jdbc:cac:
			// prefix, since JDBC drivers register themselves when they are loaded.
			Object driver =
				Class
					.forName("com.ibm.cac.jdbc.Driver")
					.newInstance();
			Class
				.forName("com.ibm.cac.jdbc.Driver")
				.newInstance();
			if (driver == null) {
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
		java.sql.PreparedStatement preparedStmt = null;
		java.sql.Statement cstmt = null;
		java.sql.CallableStatement callStmt = null;
		java.sql.ResultSet callRS = null;
		java.sql.ResultSetMetaData callMeta = null;
		StringBuffer stmtStrBuffer = new StringBuffer();
		java.lang.String line = null;
		java.sql.Statement c_stmt = null;

		try {

			java.io.LineNumberReader stdinReader =
				new java.io.LineNumberReader(
					new java.io.BufferedReader(
						new java.io.InputStreamReader(System.in)));
			try {

				Properties prop = null;

				// The user comes from the second argument and the password only from a third; with
				// one argument prop stays null.
				if (args.length > 1) {
					prop = new Properties();
					prop.put("user", args[1]);
					if (args.length > 2)
						prop.put("password", args[2]);
				}

				// An argument of SAMPLE gives the URL jdbc:cac:SAMPLE.
				conn =
					java.sql.DriverManager.getConnection(
						"jdbc:cac:" + args[0],
						prop);
			} catch (java.sql.SQLException s) {
				System.out.println("Error Connecting " + s.toString());
				System.exit(1);
			}

			System.out.print("JDBC Demo Program \nJDBCDemo> ");
			System.out.flush();

			// readLine returns null at end of input, which ends the loop and the program without
			// closing the connection.
			while ((line = stdinReader.readLine()) != null) {

				// Blank lines are skipped without printing a new prompt.
				if (line.length() == 0)
					continue;

				// Input "select *" and then "from t;" builds "select * " and then "select * from
				// t;". A line starting with q or Q runs at once, without a semicolon, but only
				// when no statement is pending; in the middle of a statement it is appended like
				// any other line.
				if (line.charAt(line.length() - 1) != ';'
					&& (stmtStrBuffer.length() != 0
						|| (line.charAt(0) != 'q'
							&& line.charAt(0) != 'Q'))) {
					stmtStrBuffer.append(line);
					stmtStrBuffer.append(" ");
				} else {
					// The semicolon stays part of sqlstmt and is passed to the driver with the
					// rest of the text.
					stmtStrBuffer.append(line);
					java.lang.String sqlstmt =
						new java.lang.String(stmtStrBuffer);
					stmtStrBuffer = new StringBuffer();

					System.out.println("Issuing Statement <" + sqlstmt + ">");

					try {

						// sqlstmt is never empty here, because blank lines were skipped. A
						// statement with leading spaces starts with a space and reaches the
						// default case.
						switch (sqlstmt.charAt(0)) {
							// Any statement starting with x or X commits, whatever the rest of its
							// text is.
							case 'X' :
							case 'x' :
								{
									conn.commit();
									break;
								}

							case 'A' :
							case 'a' :
								int off = 0;
								// Uppercasing lets "autocommit on;" match; the reassigned text is
								// used only within this case.
								sqlstmt = sqlstmt.toUpperCase();
								// Only an A/a statement that begins with AUTOCOMMIT changes the
								// commit mode.
								if (sqlstmt
									.startsWith("AUTOCOMMIT")) {
									// The scan starts at 11, one past the ten letters and the
									// character at index 10, which is skipped whatever it is. For
									// "AUTOCOMMIT   OFF;" off stops at 13 and cmp becomes "OF".
									for (off = 11; off < sqlstmt.length()
										&& sqlstmt.charAt(off) == ' ';
										off++) {
										//do nothing
									}

									// Both ends are clamped to the length, so short text gives a
									// short or empty cmp instead of an index error. For
									// "AUTOCOMMIT" (length 10), off is 11 and cmp is "".
									String cmp = sqlstmt.substring(
										Math.min(off, sqlstmt.length()),
										Math.min(off + 2, sqlstmt.length()));

									if (cmp.equals("ON")) {
										conn.setAutoCommit(true);
										System.out.println("AutoCommit is ON");
									} else if (cmp.equals("OF")) {
										conn.setAutoCommit(false);
										System.out.println("AutoCommit is OFF");
									} else {
										System.out.println("Illegal Syntax");
										System.out.print("JDBCDemo> ");
										System.out.flush();
										// continue skips the shared prompt at the end of the loop,
										// so the prompt is printed here.
										continue;
									}
								}

								// no statement is created for an A/a command
								break;
							case 'S' :
							case 's' :

								try {

									// Only the statement is created here; the query itself runs
									// after the switch.
									c_stmt = conn.createStatement();

								} catch (Exception e) {
									System.out.println(e.toString());
									System.out.print("JDBCDemo> ");
									System.out.flush();
									// continue also skips the query block after the switch, which
									// would otherwise use c_stmt.
									continue;
								}

								break;

							case 'i' :
							case 'I' :
							case 'U' :
							case 'u' :
							case 'D' :
							case 'd' :
								{
									// The prepared statement runs at once; getUpdateCount gives
									// the row count, and for an update result getResultSet returns
									// null.
									preparedStmt = conn.prepareStatement(sqlstmt);
									preparedStmt.execute();

									int updatecount = preparedStmt.getUpdateCount();
									System.out.println(updatecount);

									rs = preparedStmt.getResultSet();
									System.out.println("RS " + rs);

									preparedStmt.close();
									break;
								}

							case 'q' :
							case 'Q' :

								try {
									conn.close();
								} catch (Exception e) {
									e.printStackTrace();
								}
								// System.exit ends the JVM, so the break below it is never
								// reached.
								System.exit(0);

								break;
							case 'C' :
							case 'c' :
								try {
									double i = 100;
									// execute the stored proc
									callStmt.execute();

									callStmt.close();
									break;
								} catch (Exception e)
								{
									System.out.println(e.toString());
									e.printStackTrace();
								}

								// on failure, falls through to the retry message
							default :
								;
								System.out.println("Try Again");
						} // switch

						// Only an S/s statement gets here with c_stmt set, since that case either
						// created it or continued.
						if ((sqlstmt.charAt(0) == 's')
							|| (sqlstmt.charAt(0) == 'S')) {
							c_stmt.executeQuery(sqlstmt);
							rs = c_stmt.getResultSet();
	
							// For a query result, JDBC reports an update count of -1.
							System.out.println(
								"UpdateCount = " + c_stmt.getUpdateCount());
	
							metaData = rs.getMetaData();
	
							for (int i = 1; i <= metaData.getColumnCount(); i++) {
								System.out.print(
									metaData.getColumnName(i) + "    ");
							}
							System.out.println();
	
							// display data, fetching until end of the result set
							int numRecords = 0;
							while (rs.next()) {
	
								numRecords++;
	
								// Loop through each column, getting the
								// column data and displaying
								System.out.println();
								for (int i = 1; i <= metaData.getColumnCount(); i++) {
									// getObject is read first so that wasNull reports on this
									// column; SQL NULL prints as " ---- ".
									Object result = rs.getObject(i);
									if (rs.wasNull()) {
										System.out.print(" ---- ");
										continue;
									}
									// The column type chooses the getter. DECIMAL is read as a
									// string so its digits print exactly, and any other type also
									// prints as a string.
									int colT = metaData.getColumnType(i);
	
									switch (colT) {
										case java.sql.Types.INTEGER :
										case java.sql.Types.SMALLINT :
											System.out.print(
												rs.getInt(i) + "    ");
											break;
										case java.sql.Types.CHAR :
										case java.sql.Types.VARCHAR :
											System.out.print(
												rs.getString(i) + "    ");
											break;
										case java.sql.Types.DECIMAL :
											System.out.print(
												rs.getString(i) + "   ");
											break;
										case java.sql.Types.FLOAT :
										case java.sql.Types.DOUBLE :
											System.out.print(
												rs.getDouble(i) + "   ");
											break;
										default :
											System.out.print(
												rs.getString(i) + "    ");
											break;
	
									} // switch
								} // for
							} // while
	
							System.out.println();
							System.out.println(
								"\nTotal Number Of Records : "
									+ numRecords
									+ "\n");
							rs.close();
							c_stmt.close();
							// Clearing the references keeps the error handler from closing these
							// objects a second time.
							c_stmt = null;
							rs = null;
							cstmt = null;
						}
					} catch (SQLException e) {
	
						// An SQLException from any step closes whatever is still open, and the
						// loop goes on with the next statement.
						try {
	
							// Close resources
							if (rs != null) {
								rs.close();
							}
							if (preparedStmt != null) {
								preparedStmt.close();
							}
							if (c_stmt != null) {
								c_stmt.close();
								c_stmt = null;
							}
	
						} catch (java.sql.SQLException s) {
							s.printStackTrace();
						}
	
						System.out.println(e.getMessage());
						e.printStackTrace();
					}

					// The prompt is printed after every statement that reaches this point,
					// including ones that failed.
					System.out.print("JDBCDemo> ");
					System.out.flush();
				}
			} // while

		} catch (Exception e) {
			System.out.println("Error io exception " + e.toString());
			e.printStackTrace();
		}

  }
}
