package com.ibm.cac.cacjdbctest;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Properties;

//===============================================================================
//=     Program Name     = CacsampScroll1.java                                  =
//=                                                                             =
//=     Function = Sample JDBC application which prompts the user for SQL -     =
//=                does conversions to java types.                              =
//=                                                                             =
//=     Usage = java CacsampScroll1 <DATASOURCENAME> [<USER> <PASSWD>]          =
//===============================================================================
public class CacsampScroll1 {

	/**
	 * Reads SQL from standard input until end of input, joining lines until one ends in ';', then
	 * runs it by its first letter: A/a sets autocommit, S/s is a scrollable read-only query, I/U/D
	 * runs an update, Q/q closes and exits.
	 */
	public static void main(java.lang.String[] args) {

		java.sql.Statement stmt = null;
		java.sql.ResultSet rs = null;
		java.sql.ResultSetMetaData metaData = null;

		try {

			Object driver =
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
		PreparedStatement pstmt = null;

		try {

			java.io.LineNumberReader stdinReader =
				new java.io.LineNumberReader(
					new java.io.BufferedReader(
						new java.io.InputStreamReader(System.in)));
			try {
				Properties prop = null;
				// With more than one argument the user is read, and the password when a third
				// argument is given; with no extra arguments a null Properties goes to the driver.
				if (args.length > 1) {
					prop = new Properties();
					prop.put("user", args[1]);
					if (args.length > 2)
						prop.put("password", args[2]);
				}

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

			while ((line = stdinReader.readLine()) != null) {

				if (line.length() == 0)
					continue;

				// A line joins the buffer unless it ends in ';' or is a q/Q command on an empty
				// buffer, so quit needs no semicolon but any other statement does.
				if (line.charAt(line.length() - 1) != ';'
					&& (stmtStrBuffer.length() != 0
						|| (line.charAt(0) != 'q'
							&& line.charAt(0) != 'Q'))) {
					stmtStrBuffer.append(line);
					// The space keeps the last word of one line from running into the first word
					// of the next.
					stmtStrBuffer.append(" ");
				} else {
					stmtStrBuffer.append(line);
					java.lang.String sqlstmt = new java.lang.String(stmtStrBuffer);
					stmtStrBuffer = new StringBuffer();

					System.out.println("Issuing Statement <" + sqlstmt + ">");

					try {
						switch (sqlstmt.charAt(0)) {
							
							case 'A' :
							case 'a' :
								int off = 0;
								sqlstmt = sqlstmt.toUpperCase();
								// Only statements that begin with AUTOCOMMIT are handled here.
								if (sqlstmt.startsWith("AUTOCOMMIT")) {
									for (off = 11; off < sqlstmt.length()
										&& sqlstmt.charAt(off) == ' ';
										off++) {
										//do nothing
									}
	
									// Only two letters are compared, so "OFF" matches as "OF"; if
									// the value is missing or one letter long, it is illegal syntax.
									String cmp = off + 2 <= sqlstmt.length() ? sqlstmt.substring(off, off + 2) : "";
	
									if (cmp.equals("ON")) {
										conn.setAutoCommit(true);
										System.out.println("AutoCommit is ON");
									} else if (cmp.equals("OF")) {
										conn.setAutoCommit(false);
										System.out.println("AutoCommit is OFF");
									} else {
										System.out.println("Illegal Syntax");
										// Returns to the read loop after printing the prompt.
										System.out.print("JDBCDemo> ");
										System.out.flush();
										continue;
									}
									break;
								}

								// other A/a statements fall through and are prepared as well
							case 'S' :
							case 's' :
	
								try {
	
									// The ';' removed with the line's end is not removed here, so
									// the text sent ends in ";;"; the result set is
									// scroll-insensitive and read only.
									pstmt =
										conn.prepareStatement(
											sqlstmt + ";",
											java
												.sql
												.ResultSet
												.TYPE_SCROLL_INSENSITIVE,
											java
												.sql
												.ResultSet
												.CONCUR_READ_ONLY);
	
	
								} catch (Exception e) {
									System.out.println(e.toString());
									System.out.print("JDBCDemo> ");
									System.out.flush();
									continue;
								}
	
								break;
	
							case 'i' :
							case 'I' :
							case 'U' :
							case 'u' :
							case 'D' :
							case 'd' :
	
								java.sql.Statement dstmt = conn.createStatement();
								int rows;
								try {
									rows = dstmt.executeUpdate(sqlstmt);
								} finally {
									dstmt.close();
								}
								System.out.println("Rows affected " + rows);
								break;
						
							case 'q' :
							case 'Q' :
	
								try {
									conn.close();
								} catch (Exception e) {
									e.printStackTrace();
								}
								System.exit(0);
	
								break;
							case 'C' :
							case 'C' + ('c' - 'C') :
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
	
						// Only S/s statements reach this block, and pstmt is always set for them
						// here because a failed prepare continues the loop.
						if ((sqlstmt.charAt(0) == 's')
							|| (sqlstmt.charAt(0) == 'S')) {
							pstmt.execute();
							rs = pstmt.getResultSet();
	
	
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
									Object result = rs.getObject(i);
									// wasNull reports on the getObject call just before, so a NULL
									// column shows as " ---- " and its type is never looked at.
									if (rs.wasNull()) {
										System.out.print(" ---- ");
										continue;
									}
									int colT = metaData.getColumnType(i);
									// Column types other than the ones below print as strings.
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
								"\nTotal Number Of Records : " + numRecords + "\n");
							rs.close();
							pstmt.close();
							// Nulling these keeps the SQLException handler from closing objects
							// that are already closed.
							pstmt = null;
							rs = null;
							cstmt = null;
						} else if (pstmt != null) {
							// An A/a statement is only prepared; it is closed here.
							pstmt.close();
							pstmt = null;
						}
					} catch (SQLException e) {
	
						try {
	
							// Close resources
							if (rs != null) {
								rs.close();
							}
	
							if (pstmt != null) {
								pstmt.close();
							}
	
						} catch (java.sql.SQLException s) {
							s.printStackTrace();
						}
	
						System.out.println(e.getMessage());
						e.printStackTrace();
					}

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
