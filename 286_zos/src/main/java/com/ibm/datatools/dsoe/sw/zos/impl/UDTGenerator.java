/*
 * Builds DB2 DISTINCT TYPE DDL for a list of user-defined types. It turns the (schema, name) pairs
 * into one WHERE clause, runs the catalog query from SWQueryStr, and appends, for each returned
 * row, a DROP and COMMIT line prefixed with **, then a CREATE statement and a COMMIT. The target
 * version and new-function-mode flag given to the constructor decide whether DECFLOAT, BIGINT,
 * BINARY and VARBINARY source types are allowed. Any failure leaves the method as a
 * ServiceWorkoadException.
 */
package com.ibm.datatools.dsoe.sw.zos.impl;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.sw.zos.exception.ServiceWorkoadException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

class UDTGenerator {

	private Connection con;

	private int convertToVersion;

	/**
	 * Together with convertToVersion, this flag gates the newer source types: they are emitted
	 * only when the version is at least 9 and this flag is true.
	 */
	private boolean convertToNFMode;

	private String className = this.getClass().getName();

	UDTGenerator(Connection con, int convertToVersion, boolean convertToNFMode) {
		this.con = con;
		this.convertToVersion = convertToVersion;
		this.convertToNFMode = convertToNFMode;
	}

	/**
	 * Each list element must be a String[] holding the schema at index 0 and the name at index 1.
	 * The casts happen before the try block, so a wrong element type is not wrapped. An empty list
	 * returns "" and runs no query.
	 */
	String generateUdtDDL(List udts) throws ServiceWorkoadException {
		String methodName = "generateUdtDDL(List udts)";

		if (SWRoutine.isTraceEnabled())
			SWRoutine.entryTrace(className, methodName);

		String whereClause = "";

		if (udts.size() > 0) {
			whereClause = whereClause + " WHERE ";

			for (int i = 0; i < udts.size(); i++) {
				String[] udt = (String[]) udts.get(i);
				// For example, ("S1", "T'X") adds "(SCHEMA='S1' AND NAME='T''X') ".
				whereClause = whereClause + "(SCHEMA='" + escapeQuote(udt[0]) + "' AND NAME='"
						+ escapeQuote(udt[1]) + "') ";

				// Puts OR only between terms, so two UDTs give " WHERE (...)  OR (...) ".
				if (i < udts.size() - 1) {
					whereClause = whereClause + " OR ";
				}
			}

			String query = SWQueryStr.getUdtDdlQuery(whereClause);

			// Declared outside the try block so that the generic catch can name the UDT being
			// processed. If the failure happens before the first row is read, the name in the
			// message is just ".".
			String schema = "";

			String name = "";

			String outStr = "";

			ResultSet rs = null;
			try {
				rs = SWRoutine.executeQuery(con, query);

				while (rs.next()) {
					schema = rs.getString("SCHEMA");
					name = rs.getString("NAME");
					outStr = outStr + "**DROP DISTINCT TYPE \"" + schema + "\".\"" + name + "\";\r\n";
					outStr = outStr + "**COMMIT;\r\n";
					outStr = outStr + "CREATE DISTINCT TYPE \"" + schema + "\".\"" + name + "\" AS ";
					String sourceSchema = rs.getString("SOURCESCHEMA");
					String sourceType = rs.getString("SOURCETYPE");
					outStr = outStr + sourceSchema + "." + sourceType + " ";

					// SMALLINT, INTEGER and INT need no length or options, so they go straight to
					// the terminator in the final else.
					if (!sourceType.equals("SMALLINT") && !sourceType.equals("INTEGER")
							&& !sourceType.equals("INT")) {
						if ((sourceType.equals("DECIMAL")) || (sourceType.equals("DEC"))
								|| sourceType.equals("NUMERIC")) {
							// For example, LENGTH 7 and SCALE 2 give "(7,2)".
							int length = rs.getInt("LENGTH");
							int scale = rs.getInt("SCALE");
							outStr = outStr + "(" + length + "," + scale + ")";
							outStr = outStr + ";\r\n" + "COMMIT;\r\n\r\n";
						} else if (sourceType.equals("REAL")) {
							outStr = outStr + ";\r\n" + "COMMIT;\r\n\r\n";
						} else if (sourceType.equals("DOUBLE")) {
							// Produces "AS <sourceschema>.DOUBLE PRECISION ;".
							outStr = outStr + "PRECISION ";
							outStr = outStr + ";\r\n" + "COMMIT;\r\n\r\n";
						} else if ((sourceType.equals("CHAR")) || (sourceType.equals("VARCHAR"))) {
							int length = rs.getInt("LENGTH");
							outStr = outStr + " (" + length + ") ";
							String subtype = rs.getString("SUBTYPE");
							// Subtype codes B, S and M are spelled out. Any other code is copied
							// as it is. A null SUBTYPE throws, and the generic catch reports that
							// exception.
							if (subtype.equals("B")) {
								subtype = "BIT";
							} else if (subtype.equals("S")) {
								subtype = "SBCS";
							} else if (subtype.equals("M")) {
								subtype = "MIXED";
							}
							outStr = outStr + " FOR " + subtype + " DATA ";

							String ccsid = rs.getString("ENCODING_SCHEME");
							// The one-letter encoding codes A, E and U become ASCII, EBCDIC and
							// UNICODE. Other values pass through unchanged.
							if (ccsid.equals("A")) {
								ccsid = "ASCII";
							} else if (ccsid.equals("E")) {
								ccsid = "EBCDIC";
							} else if (ccsid.equals("U")) {
								ccsid = "UNICODE";
							}
							outStr = outStr + " CCSID " + ccsid + " ";
							outStr = outStr + ";\r\n" + "COMMIT;\r\n\r\n";
						} else if ((sourceType.equals("CLOB"))) {
							int length = rs.getInt("LENGTH");
							outStr = outStr + " (" + length + ") ";

							String subtype = rs.getString("SUBTYPE");
							// Only the S and M subtypes are spelled out for CLOB.
							if (subtype.equals("S")) {
								subtype = "SBCS";
							} else if (subtype.equals("M")) {
								subtype = "MIXED";
							}
							outStr = outStr + " FOR " + subtype + " DATA ";

							String ccsid = rs.getString("ENCODING_SCHEME");
							if (ccsid.equals("A")) {
								ccsid = "ASCII";
							} else if (ccsid.equals("E")) {
								ccsid = "EBCDIC";
							} else if (ccsid.equals("U")) {
								ccsid = "UNICODE";
							}
							outStr = outStr + " CCSID " + ccsid + " ";

							outStr = outStr + ";\r\n" + "COMMIT;\r\n\r\n";
						} else if ((sourceType.equals("GRAPHIC")) || (sourceType.equals("VARGRAPHIC"))
								|| (sourceType.equals("DBCLOB"))) {
							int length = rs.getInt("LENGTH");
							outStr = outStr + " (" + length + ") ";

							String ccsid = rs.getString("ENCODING_SCHEME");
							if (ccsid.equals("A")) {
								ccsid = "ASCII";
							} else if (ccsid.equals("E")) {
								ccsid = "EBCDIC";
							} else if (ccsid.equals("U")) {
								ccsid = "UNICODE";
							}
							outStr = outStr + " CCSID " + ccsid + " ";

							outStr = outStr + ";\r\n" + "COMMIT;\r\n\r\n";
						} else if ((sourceType.equals("BLOB"))) {
							int length = rs.getInt("LENGTH");
							outStr = outStr + " (" + length + ") ";
							outStr = outStr + ";\r\n" + "COMMIT;\r\n\r\n";
						} else if ((sourceType.equals("DATE")) || (sourceType.equals("TIME"))
								|| (sourceType.equals("TIMESTAMP"))) {
							outStr = outStr + ";\r\n" + "COMMIT;\r\n\r\n";
						} else if ((sourceType.equals("ROWID"))) {
							outStr = outStr + ";\r\n" + "COMMIT;\r\n\r\n";
						} else if ((sourceType.equals("DECFLOAT"))) {
							// Allowed only when the target is version 9 or later in new function
							// mode. Otherwise the method fails for the whole list, not only for
							// this type.
							if ((convertToVersion >= 9) && (convertToNFMode)) {

								int length = rs.getInt("LENGTH");
								// A LENGTH of 8 becomes precision (16) and 16 becomes (34). Any
								// other length gets no precision clause.
								if (length == 8)
									outStr = outStr + " (16) ";
								else if (length == 16)
									outStr = outStr + " (34) ";
								outStr = outStr + ";\r\n" + "COMMIT;\r\n\r\n";
							} else {
								String[] tokens = new String[4];
								tokens[0] = "9(NFM)";
								// The actual target in the message. For example, version 8 with
								// the flag false gives "8(NFM:false)", shown against the required
								// "9(NFM)".
								tokens[1] = convertToVersion + "(NFM:" + convertToNFMode + ")";
								tokens[2] = "UDT (DECFLOAT)";
								tokens[3] = schema + "." + name;

								if (SWRoutine.isTraceEnabled()) {
									SWRoutine.errorLogTrace(className, methodName, "Failed to convert from version"
											+ tokens[0] + "to version" + tokens[1] + "for the " + tokens[2] + ":"
											+ tokens[3]);
								}

								throw new ServiceWorkoadException(null, new OSCMessage("26999999", tokens));
							}
						} else if (sourceType.equals("BIGINT")) {
							if ((convertToVersion >= 9) && (convertToNFMode)) {

								outStr = outStr + ";\r\n" + "COMMIT;\r\n\r\n";
							} else {
								String[] tokens = new String[4];
								tokens[0] = "9(NFM)";
								tokens[1] = convertToVersion + "(NFM:" + convertToNFMode + ")";
								tokens[2] = "UDT (BIGINT)";
								tokens[3] = schema + "." + name;

								if (SWRoutine.isTraceEnabled()) {
									SWRoutine.errorLogTrace(className, methodName, "Failed to convert from version"
											+ tokens[0] + "to version" + tokens[1] + "for the " + tokens[2] + ":"
											+ tokens[3]);
								}

								throw new ServiceWorkoadException(null, new OSCMessage("26999999", tokens));
							}
						} else if (sourceType.equals("BINARY") || sourceType.equals("VARBINARY")) {
							if ((convertToVersion >= 9) && (convertToNFMode)) {
								int length = rs.getInt("LENGTH");
								outStr = outStr + " (" + length + ") ";
								outStr = outStr + ";\r\n" + "COMMIT;\r\n\r\n";
							} else {
								String[] tokens = new String[4];
								tokens[0] = "9(NFM)";
								tokens[1] = convertToVersion + "(NFM:" + convertToNFMode + ")";
								tokens[2] = "UDT (" + sourceType + ")";
								tokens[3] = schema + "." + name;

								if (SWRoutine.isTraceEnabled()) {
									SWRoutine.errorLogTrace(className, methodName, "Failed to convert from version"
											+ tokens[0] + "to version" + tokens[1] + "for the " + tokens[2] + ":"
											+ tokens[3]);
								}

								throw new ServiceWorkoadException(null, new OSCMessage("26999999", tokens));
							}
						} else {
							// Any source type not listed above ends up here. The Throwable catch
							// wraps it as message 26000025.
							throw new UnsupportedOperationException("Here should not be reached..");
						}
					} else {
						outStr = outStr + ";\r\n" + "COMMIT;\r\n\r\n";
					}
				}
			} catch (ServiceWorkoadException e) {
				throw e;
			} catch (Throwable e) {

				String[] tokens = new String[2];
				tokens[0] = "UDT";
				tokens[1] = schema + "." + name;

				if (SWRoutine.isTraceEnabled())
					SWRoutine.exceptionLogTrace(e, className, methodName,
							"Failed to generate the DDL for the " + tokens[0] + ":" + tokens[1]);

				throw new ServiceWorkoadException(e, new OSCMessage("26000025", tokens));
			} finally {
				if (rs != null) {
					try {
						// The statement is read before rs.close(), because JDBC ResultSet methods
						// other than close may throw once the result set is closed.
						Statement stmt = rs.getStatement();
						rs.close();
						if (stmt != null)
							stmt.close();
					} catch (SQLException e) {
						// Closing failures are ignored so they do not hide the result.
					}
				}
			}

			if (SWRoutine.isTraceEnabled())
				SWRoutine.exitTrace(className, methodName);

			// Formatting is applied once to the full text of all the types.
			return SWRoutine.format72ColStr(outStr);
		} else {
			if (SWRoutine.isTraceEnabled())
				SWRoutine.exitTrace(className, methodName, "No UDT invloved.");

			return "";
		}
	}

	// Doubles single quotes so the value can be placed inside an SQL string literal.
	private static String escapeQuote(String value) {
		// A null value stays null, which string concatenation then renders as "null".
		return value == null ? null : value.replace("'", "''");
	}
}
