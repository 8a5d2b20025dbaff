/*
 * Builds a DB2 script that drops and recreates distinct types. generateUdtDDL turns a list of
 * schema and name pairs into a WHERE clause and runs the catalog query from SSQueryStr. For each
 * row it appends a DROP that tolerates -204, a COMMIT, a CREATE DISTINCT TYPE with source-type
 * attributes, and another COMMIT. DECFLOAT, BIGINT, BINARY and VARBINARY sources are only allowed
 * when the target is version 9 or later in new function mode. The finished text goes through
 * SSRoutine.format72ColStr.
 */
package com.ibm.datatools.dsoe.ss.zos;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.ss.zos.exception.DDLGenException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

class UDTGenerator {
	/**
	 * Class name used as the source in every trace and log call.
	 */
	private String className = this.getClass().getName();
	private Connection con;

	/**
	 * Together with convertToNFMode, this decides whether DECFLOAT, BIGINT, BINARY and VARBINARY
	 * sources can be emitted: only a value of 9 or more with NFM true allows them.
	 */
	private int convertToVersion;

	private boolean convertToNFMode;

	UDTGenerator(Connection con, int convertToVersion, boolean convertToNFMode) {
		this.con = con;

		this.convertToVersion = convertToVersion;

		this.convertToNFMode = convertToNFMode;
	}

	// doubles single quotes so the value stays inside an SQL string literal
	private static String escapeQuotes(String value) {
		if (value == null)
			return null;
		return value.replace("'", "''");
	}

	/**
	 * Each element must be a String[] with the schema at index 0 and the name at index 1. For
	 * [A,T1] and [B,T2] the clause is " WHERE (SCHEMA='A' AND NAME='T1')  OR (SCHEMA='B' AND
	 * NAME='T2') ".
	 */
	String generateUdtDDL(ArrayList udts) throws DDLGenException {
		String methodName = "generateUdtDDL(ArrayList)";
		if (SSRoutine.isTraceEnabled())
			SSRoutine.entryTrace(className, methodName);

		String whereClause = "";

		// create the where clause
		if (udts.size() > 0) {
			whereClause += " WHERE ";
			for (int i = 0; i < udts.size(); i++) {
				String[] udt = (String[]) udts.get(i);
				whereClause += "(SCHEMA='" + escapeQuotes(udt[0]) + "' AND NAME='" + escapeQuotes(udt[1])
						+ "') ";

				// OR goes only between terms, so the last term is not followed by a dangling OR.
				if (i < udts.size() - 1)
					whereClause += " OR ";
			} // end of for
		} else {

			if (SSRoutine.isTraceEnabled())
				SSRoutine.exitTrace(className, methodName, "No UDT invloved.");

			// An empty list returns before any query runs and skips the 72-column formatting.
			return "";
		} // end of if

		// combine the query
		String query = SSQueryStr.getUdtDdlQuery(whereClause);

		String outStr = "";
		// Declared outside the loop so the catch can name the row that failed; both stay "" if the
		// failure comes before the first row.
		String schema = "";
		String name = "";

		// generate the DDL
		ResultSet rs = null;
		try {
			rs = SSRoutine.executeQuery(con, query);

			while (rs.next()) {
				schema = rs.getString("SCHEMA");
				name = rs.getString("NAME");

				// The type is dropped first. The RETCODE line accepts 0 or -204, DB2's code for an
				// undefined object, so a type that does not yet exist does not stop the script.
				outStr += "DROP DISTINCT TYPE \"" + schema + "\".\"" + name + "\";\r\n";
				outStr += "RETCODE=SQLCHECK(0, -204);\r\n";
				outStr += "COMMIT;\r\n";

				outStr += "CREATE DISTINCT TYPE \"" + schema + "\".\"" + name + "\" AS ";

				String sourceSchema = rs.getString("SOURCESCHEMA");
				String sourceType = rs.getString("SOURCETYPE");
				outStr += sourceSchema + "." + sourceType + " ";

				// Each branch appends only its type's attributes and then the same ";" and COMMIT
				// trailer; integer types need no attributes.
				if (sourceType.equals("SMALLINT") || sourceType.equals("INTEGER")
						|| sourceType.equals("INT")) {
					outStr += ";\r\n";
					outStr += "COMMIT;\r\n\r\n";

				} else if (sourceType.equals("DECIMAL") || sourceType.equals("DEC")
						|| sourceType.equals("NUMERIC")) {
					int length = rs.getInt("LENGTH");
					int scale = rs.getInt("SCALE");
					// LENGTH 7 and SCALE 2 produce "(7,2)".
					outStr += "(" + length + "," + scale + ")";
					outStr += ";\r\n";
					outStr += "COMMIT;\r\n\r\n";

				} else if (sourceType.equals("REAL")) {
					outStr += ";\r\n";
					outStr += "COMMIT;\r\n\r\n";

				} else if (sourceType.equals("DOUBLE")) {
					// Appended after the source type, this gives "DOUBLE PRECISION".
					outStr += "PRECISION ";

					outStr += ";\r\n";
					outStr += "COMMIT;\r\n\r\n";

				} else if (sourceType.equals("CHAR") || sourceType.equals("VARCHAR")) {
					int length = rs.getInt("LENGTH");
					outStr += " (" + length + ") ";

					String subtype = rs.getString("SUBTYPE");

					// Catalog codes B, S and M become keywords and any other code passes through
					// as is. A null SUBTYPE throws NullPointerException, which the Throwable catch
					// rewraps.
					if (subtype.equals("B"))
						subtype = "BIT";
					else if (subtype.equals("S"))
						subtype = "SBCS";
					else if (subtype.equals("M"))
						subtype = "MIXED";

					outStr += " FOR " + subtype + " DATA ";

					String ccsid = rs.getString("ENCODING_SCHEME");

					// Encoding codes A, E and U become the CCSID keyword; any other value is
					// written unchanged.
					if (ccsid.equals("A"))
						ccsid = "ASCII";
					else if (ccsid.equals("E"))
						ccsid = "EBCDIC";
					else if (ccsid.equals("U"))
						ccsid = "UNICODE";

					outStr += " CCSID " + ccsid + " ";

					outStr += ";\r\n";
					outStr += "COMMIT;\r\n\r\n";

				} else if (sourceType.equals("CLOB")) {
					int length = rs.getInt("LENGTH");
					outStr += " (" + length + ") ";

					String subtype = rs.getString("SUBTYPE");

					// CLOB maps only S and M, so a B code would be written literally.
					if (subtype.equals("S"))
						subtype = "SBCS";
					else if (subtype.equals("M"))
						subtype = "MIXED";

					outStr += " FOR " + subtype + " DATA ";

					String ccsid = rs.getString("ENCODING_SCHEME");

					if (ccsid.equals("A"))
						ccsid = "ASCII";
					else if (ccsid.equals("E"))
						ccsid = "EBCDIC";
					else if (ccsid.equals("U"))
						ccsid = "UNICODE";

					outStr += " CCSID " + ccsid + " ";

					outStr += ";\r\n";
					outStr += "COMMIT;\r\n\r\n";

				} else if (sourceType.equals("GRAPHIC") || sourceType.equals("VARGRAPHIC")
						|| sourceType.equals("DBCLOB")) {
					// Graphic types get a length and CCSID but no FOR ... DATA clause.
					int length = rs.getInt("LENGTH");
					outStr += " (" + length + ") ";

					String ccsid = rs.getString("ENCODING_SCHEME");

					if (ccsid.equals("A"))
						ccsid = "ASCII";
					else if (ccsid.equals("E"))
						ccsid = "EBCDIC";
					else if (ccsid.equals("U"))
						ccsid = "UNICODE";

					outStr += " CCSID " + ccsid + " ";

					outStr += ";\r\n";
					outStr += "COMMIT;\r\n\r\n";

				} else if (sourceType.equals("BLOB")) {
					int length = rs.getInt("LENGTH");
					outStr += " (" + length + ") ";

					outStr += ";\r\n";
					outStr += "COMMIT;\r\n\r\n";

				} else if (sourceType.equals("DATE") || sourceType.equals("TIME")
						|| sourceType.equals("TIMESTAMP")) {
					outStr += ";\r\n";
					outStr += "COMMIT;\r\n\r\n";

				} else if (sourceType.equals("ROWID")) {
					outStr += ";\r\n";
					outStr += "COMMIT;\r\n\r\n";

				} else if (sourceType.equals("DECFLOAT")) {
					if ((convertToVersion >= 9) && convertToNFMode) {
						int length = rs.getInt("LENGTH");

						// LENGTH is a byte count: 8 becomes precision 16 and 16 becomes 34; any
						// other length emits no precision.
						if (length == 8)
							outStr += " (16) ";
						else if (length == 16)
							outStr += " (34) ";

						outStr += ";\r\n";
						outStr += "COMMIT;\r\n\r\n";

					} else {
						// The tokens are the fixed "9(NFM)" text, the actual target version and
						// mode, and the qualified type name.
						String[] tokens = new String[3];
						tokens[0] = "9(NFM)";
						tokens[1] = convertToVersion + "(NFM:" + convertToNFMode + ")";
						tokens[2] = schema + "." + name;

						if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
							SSRoutine.errorLogTrace(className, methodName,
									"Failed to convert from version" + tokens[0] + "to version"
											+ tokens[1] + "for the " + "UDT (DECFLOAT)"
											+ ":" + tokens[2]);

						// A DDLGenException thrown here leaves the loop with the output built so
						// far discarded.
						throw new DDLGenException(null, new OSCMessage("06000039", tokens));
					} // end of if
				} else if (sourceType.equals("BIGINT")) {
					if ((convertToVersion >= 9) && convertToNFMode) {
						outStr += ";\r\n";
						outStr += "COMMIT;\r\n\r\n";
					} else {
						String[] tokens = new String[3];
						tokens[0] = "9(NFM)";
						tokens[1] = convertToVersion + "(NFM:" + convertToNFMode + ")";
						tokens[2] = schema + "." + name;

						if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
							SSRoutine.errorLogTrace(className, methodName,
									"Failed to convert from version" + tokens[0] + "to version"
											+ tokens[1] + "for the " + "UDT (BIGINT)"
											+ ":" + tokens[2]);

						throw new DDLGenException(null, new OSCMessage("06000040", tokens));

					} // end of if

				} else if (sourceType.equals("BINARY") || sourceType.equals("VARBINARY")) {
					if ((convertToVersion >= 9) && convertToNFMode) {
						int length = rs.getInt("LENGTH");
						outStr += " (" + length + ") ";
						outStr += ";\r\n";
						outStr += "COMMIT;\r\n\r\n";
					} else {
						// BINARY types use four tokens, adding the source type, and a different
						// message.
						String[] tokens = new String[4];
						tokens[0] = "9(NFM)";
						tokens[1] = convertToVersion + "(NFM:" + convertToNFMode + ")";
						tokens[2] = "UDT (" + sourceType + ")";
						tokens[3] = schema + "." + name;

						if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
							SSRoutine.errorLogTrace(className, methodName,
									"Failed to convert from version" + tokens[0] + "to version"
											+ tokens[1] + "for the " + tokens[2] + ":" + tokens[3]);

						throw new DDLGenException(null, new OSCMessage("06000041", tokens));

					} // end of if

				} else {
					// Any source type not listed, including a null one, ends here and is
					// rewrapped by the catch.
					throw new UnsupportedOperationException("Here should not be reached..");
				} // end of if

			} // end of while loop

		} catch (DDLGenException e) {
			// Rethrown as is so the Throwable catch below does not wrap it a second time.
			throw e;
		} catch (Throwable e) {
			String[] tokens = new String[2];
			tokens[0] = "UDT";
			tokens[1] = schema + "." + name;

			if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
				SSRoutine.exceptionLogTrace(e, className, methodName,
						"Failed to generate the DDL for the " + tokens[0] + ":" + tokens[1]);

			// Any other failure, including SQL errors and unexpected source types, becomes a
			// DDLGenException that keeps the cause.
			throw new DDLGenException(e, new OSCMessage("06000023", tokens));
		} finally {
			if (rs != null) {
				try {
					// The statement is fetched before the result set is closed so both can be
					// released; close errors are ignored so they do not replace the result or an
					// earlier exception.
					Statement stmt = rs.getStatement();
					rs.close();
					if (stmt != null)
						stmt.close();
				} catch (SQLException ignored) {
				}
			}
		} // end of try/catch

		if (SSRoutine.isTraceEnabled())
			SSRoutine.exitTrace(className, methodName);

		// Only a non-empty list reaches this formatting step.
		return SSRoutine.format72ColStr(outStr);
	}

}
