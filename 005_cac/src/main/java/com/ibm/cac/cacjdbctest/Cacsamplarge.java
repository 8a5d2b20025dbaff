/*
 * Connects like the interactive samples, but runs a single generated query instead of reading
 * statements. The query selects names from sysibm.systables with an IN list of COUNT+1 parameter
 * markers, where COUNT is the fourth argument. The first COUNT markers are bound to SYSTABLES and
 * the last to SYSCOLUMNS. Each returned row is printed with a type-based conversion and then
 * counted. An SQLException closes the result set and statement, and other errors reach the outer
 * handler.
 */
package com.ibm.cac.cacjdbctest;

import java.sql.SQLException;
import java.util.Properties;

//===============================================================================
//=     Program Name     = Cacsamplarge.java                                    =
//=                                                                             =
//=     Function = Sample JDBC application which runs a query with a long       =
//=                list of parameter markers and does conversions to java types.=
//=                                                                             =
//=     Usage = java Cacsamplarge <DATASOURCENAME> <USER> <PASSWD> <COUNT>      =
//===============================================================================


public class Cacsamplarge {
	
	public static void main(java.lang.String[] args) {

		java.sql.Statement stmt = null;
		java.sql.ResultSet rs = null;
		java.sql.ResultSetMetaData metaData = null;

		try {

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
				
				// With a user given, the password argument is read as well, so at least three
				// arguments are needed. An index error here is reported by the outer handler at
				// the end.
				if (args.length > 1) {
					prop = new Properties();
					prop.put("user", args[1]);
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
			
			try {

				// one marker per requested entry plus a final one
				StringBuffer stmt2 = new StringBuffer(2000);
				// 2000 is only the initial capacity; the buffer grows as markers are appended.
				stmt2.append("select name from sysibm.systables where name in ( ");
				int i = 0;
				// COUNT is parsed again on each check, and a value that is not a number goes to
				// the outer handler. With COUNT 2 the list becomes "(   ?,   ?,  ? )", which has
				// three markers.
				for (i = 0; i < Integer.parseInt(args[3]); i++)
				{
					stmt2.append("  ?, "); 
				}
				stmt2.append(" ? )");
				
				java.lang.String sqlstmt2 = new java.lang.String(stmt2);
				
				// Each extra entry in COUNT adds five characters to the printed length.
				System.out.println ("Length = " + sqlstmt2.length());
				
				java.sql.PreparedStatement pStmt = conn.prepareStatement(sqlstmt2);
				preparedStmt = pStmt;

			// With COUNT 2, indexes 1 and 2 are bound to SYSTABLES and index 3 to SYSCOLUMNS.
			for (i = 0; i < Integer.parseInt(args[3]); i++) 
				pStmt.setString(i+1, "SYSTABLES"); 
				
				pStmt.setString(Integer.parseInt(args[3]) + 1, "SYSCOLUMNS"); 
				pStmt.execute();
				rs = pStmt.getResultSet(); 
				

					metaData = rs.getMetaData();

					for (i = 1; i <= metaData.getColumnCount(); i++) {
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
						for (i = 1; i <= metaData.getColumnCount(); i++) {
							Object result = rs.getObject(i);
							if (rs.wasNull()) {
								System.out.print(" ---- ");
								continue;
							}
							int colT = metaData.getColumnType(i);

							// This switch has no default case, so a column of any other type
							// prints nothing, not even a separator.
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

							} // switch
						} // for
					} // while

					System.out.println();
					System.out.println(
						"\nTotal Number Of Records : "
							+ numRecords
							+ "\n");
					rs.close();
					pStmt.close();
					// Nulling the references keeps the error handler from closing the result set
					// again.
					pStmt = null;
					rs = null;

			} catch (SQLException e) {
	
				try {
	
					// Close resources
					if (rs != null) {
						rs.close();
					}
					// pStmt is closed here through preparedStmt, which holds the same statement.
					if (preparedStmt != null) {
						preparedStmt.close();
					}
	
				} catch (java.sql.SQLException s) {
					s.printStackTrace();
				}
	
				System.out.println(e.getMessage());
				e.printStackTrace();
			}

		} catch (Exception e) {
			// This handler also receives a missing or non-numeric COUNT argument and prints it
			// under the same message.
			System.out.println("Error io exception " + e.toString());
			e.printStackTrace();
		}

  }
}
