/*
 * Runs an interactive SQL console over a JDBC connection to the data source named by the first
 * argument, with an optional user and password. Lines from standard input are joined until one
 * ends with ';', or until a quit command arrives with nothing buffered. The first letter of the
 * statement picks the action: 's' runs a query and prints its rows, and 'i', 'u' and 'd' run as
 * prepared statements. 'c' goes through a callable statement, 'x' commits, 'a' switches autocommit
 * and 'q' closes the connection and exits. The shared stmt, pstmt and rs variables are closed
 * between commands or after an SQL error, and the prompt is printed again before the next line is
 * read.
 */
package com.ibm.cac.cacjdbctest;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.math.BigDecimal;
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

public class Cacsampupd {

	public static void main(String[] args) {

		CallableStatement 	cstmt = null;
		PreparedStatement   pstmt = null;
		ResultSet        	rs = null;
		Statement        	stmt = null ;
		StringBuffer buf = new StringBuffer();
		Connection conn = null;
		
		try {
			// Loading the driver class by name is what lets DriverManager find a driver for the
			// jdbc:cac: URL below; any failure here ends main before the arguments are checked.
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
		
		// The data source name is required because it is appended to the jdbc:cac: prefix to form
		// the connection URL.
		if (args.length == 0) {

			System.out.println("Usage " +
			"<cacsamp> <DATASOURCENAME>");
			System.exit(1) ;
		}

		ResultSetMetaData rsmd ;
		LineNumberReader lrd ;

		try {
			lrd = new LineNumberReader(new BufferedReader
			(new InputStreamReader(System.in)));

			/**
			 * Get a connection passing on the data source
			 * name. 
			 */
			Properties props=null;
			try {
				// Credentials are read only when more than one argument is given; the password
				// only when a third one is.
				if(args.length > 1) {
					props = new Properties();
					props.put ("user",args[1]);
					if (args.length > 2)
						props.put ("password", args[2]);
				}
				// With a single argument props stays null, so the connection is requested without
				// properties; a failure exits with status 1.
				conn = DriverManager.getConnection("jdbc:cac:"+ args[0] ,props);
				
			} catch (SQLException e) {
	
				System.out.println("Error Connecting " +e.toString());

				System.exit(1);
			}
			System.out.print("JDBC Demo Program \n"
			+ "JDBCDemo> ");
			System.out.flush();

			// Reads standard input until end of file; buf carries the text of a statement that is
			// split over several lines from one iteration to the next.
			for (String nextLine; (nextLine= lrd.readLine()) != null; ) {           

				// Empty lines are skipped here because charAt on an empty line would throw for
				// index -1.
				if (nextLine.length() == 0)
					continue;
				char lastChar =
				nextLine.charAt(nextLine.length() - 1);
				char firstChar = nextLine.charAt(0);
				// a statement is complete when it ends with ';', a quit command needs none
				if ((lastChar != ';') &&
				!((firstChar == 'q' ||
				firstChar == 'Q') &&
				buf.length() == 0)) {
					buf.append(nextLine);
					buf.append(" ");
					continue;
				}
				// Example: the lines 'SELECT *' and 'FROM T;' give 'SELECT * FROM T;'. The
				// trailing semicolon stays in the text handed to the driver, and buf is replaced
				// so the next statement starts empty.
				buf.append(nextLine);
				nextLine = new String(buf);
				buf = new StringBuffer() ;

				System.out.println("Issuing Statement <" +
				nextLine + ">" );
			
				try {
					boolean needStmt = false;
					// Dispatch looks only at the first character, so text with leading spaces
					// falls to the default branch. Only 's' goes on to the query code after the
					// switch, and the other cases end the iteration before it.
					switch(nextLine.charAt(0)) {
						case 's':
						case 'S': 
							needStmt = true;
							break;
						// 'x' and 'X' commit.
						case 'X':
						case 'x':
							conn.commit();
							break;
						case 'c':
						case 'C':
							try {
								double used_amount = 100;
								cstmt = conn.prepareCall(nextLine);
								cstmt.execute();
								cstmt.close() ;
							} catch (Exception e) {
								System.out.println(e.toString());
								e.printStackTrace();
								System.out.println("Try Again");
							}
							break;
						case 'Q': 
						case 'q':
							try {
								conn.close() ;
							} catch (Exception e) {
								e.printStackTrace() ;
							}
							System.exit(0) ;
							break;
						case 'i':
						case 'I':
						case 'd':
						case 'D':
						case 'U':
						case 'u': 
							// Insert, update and delete text is prepared, and fixed values are
							// bound to parameters 1 and 2 as a VARCHAR and a DECIMAL, so the
							// statement needs at least two parameter markers.
							pstmt = conn.prepareStatement( nextLine);
							pstmt.setObject (1, "FOFOFO", Types.VARCHAR);
							pstmt.setObject (2, new BigDecimal("3244"), Types.DECIMAL);
							pstmt.execute();
							pstmt.close();
							pstmt = null;
							break;
						case 'a':
						case 'A':
							// Uppercasing makes both the keyword and the ON or OFF value
							// case-insensitive.
							nextLine = nextLine.toUpperCase() ;
							if (nextLine.startsWith("AUTOCOMMIT"))
							{
								// Index 11 is one past the space that follows the ten-letter
								// AUTOCOMMIT, and the loop skips any further spaces. Example:
								// 'AUTOCOMMIT OFF;' has 'O' at index 11, so on_off becomes 'OF'.
								int i  = 11 ;
								while (i < nextLine.length())
								{
									if (nextLine.charAt(i) != ' ')
										break ;
									i = i+1 ;	
								}
								// When fewer than two characters remain, on_off is empty instead
								// of substring throwing, and it is then reported as illegal
								// syntax.
								String on_off = i + 2 <= nextLine.length() ? nextLine.substring(i,i+2) : "";
								if (on_off.equals("ON")) {
									conn.setAutoCommit(true);
									System.out.println("AutoCommit is ON");
								} else {
									if (!on_off.equals("OF")) {
										System.out.println("Illegal Syntax");
										// Continuing here skips the prompt at the bottom of the
										// loop, so the prompt is printed here.
										System.out.print("JDBCDemo> ");
										System.out.flush();
										continue;
									}
									conn.setAutoCommit(false);
									System.out.println("AutoCommit is OFF");
								}
							}
							// A statement is created for 'a' commands too, and the check below
							// closes it for everything that does not start with 's'.
							needStmt = true;
							break;
						default:
							System.out.println("Try Again");
							break;
					}

					// If the statement cannot be created, the rest of the iteration is skipped
					// after the prompt is printed again.
					if (needStmt) {
						try {
							stmt = conn.createStatement();
						} catch (Exception e) {
							System.out.println(e.toString());
							System.out.print("JDBCDemo> ");
							System.out.flush();
							continue ;
						}
					}

					// Every command other than 's' stops here; closing stmt keeps the 'a' case
					// from leaving an open statement behind.
					if (nextLine.charAt(0) != 's' && nextLine.charAt(0) != 'S') {
						if (stmt != null) {
							stmt.close();
							stmt = null;
						}
						System.out.print("JDBCDemo> ");
						System.out.flush();
						continue ;
					}

					// The rows are read through getResultSet and not through the value
					// executeQuery returns, and the update count is printed alongside them.
					stmt.executeQuery(nextLine);

					rs = stmt.getResultSet();
					System.out.println("UpdateCount = " + stmt.getUpdateCount());
					rsmd = rs.getMetaData();

					for (int i = 1; i <= rsmd.getColumnCount(); i++) {
						System.out.print(rsmd.getColumnName(i) + "    " );
					}

					System.out.println("");
					int rows = 0 ;

					// rows counts the fetched records for the total printed after the loop, and
					// each record starts on a new line.
					while (rs.next()) {
						rows = rows + 1 ;
						System.out.println("");
						for (int i = 1; i <= rsmd.getColumnCount(); i++) {
							// read the value so wasNull() reports on this column
							rs.getObject(i);
							if (!rs.wasNull()) {
								// Non-null values print by their JDBC type: integers through
								// getInt, floating types through getDouble and all other types as
								// strings.
								switch (rsmd.getColumnType(i))
								{
									case Types.SMALLINT:
									case Types.INTEGER:
										System.out.print(rs.getInt(i)+ "    ");
										break;
									case Types.VARCHAR:
									case Types.CHAR:
										System.out.print(rs.getString(i)+ "    ");
										break;
									case Types.DECIMAL:
										System.out.print(rs.getString(i)+"   ");
										break;
									case Types.DOUBLE:
									case Types.FLOAT:
										double dbl = rs.getDouble(i);
										System.out.print(dbl+"   ");
										break;
									// Column types not listed print as strings.
									default:
										System.out.print(rs.getString(i)+ "    ");
										break ;
								}
							} else {
								System.out.print(" ---- " );
							}
						}
					}
	 
					System.out.println("");
					System.out.println("\nTotal Number Of Records : " + rows +"\n");
					
					// Closing rs and stmt and setting them to null clears the shared variables for
					// the next command and for the SQL error handler.
					rs.close();
					stmt.close();
					stmt = null;
					rs = null ;
				} catch (SQLException e) {
					// On an SQL error stmt is closed and reset to null.
					try {
						if (rs != null)
							rs.close() ;
						if (pstmt != null)
							pstmt.close() ;
						if (stmt != null)
							stmt.close() ;
					} catch (java.sql.SQLException sqle) {
						sqle.printStackTrace() ;
					}
					stmt = null ;
					System.out.println(e.getMessage());
					e.printStackTrace() ;
				}
				System.out.print("JDBCDemo> ");
				System.out.flush();
			}
		} catch (Exception e) {
			System.out.println("Error io exception " + e.toString());
			e.printStackTrace() ;
		}
	} 
}
