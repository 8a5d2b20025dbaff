/*
 * Static helpers that work out which DB2 platform a JDBC connection or ConnectionInfo points to
 * and decode its product version string: a three-letter prefix, two version digits, two release
 * digits and a modification suffix. Several methods re-read that string through connection
 * metadata and slice it at fixed offsets, so one call may fetch it several times. Others run
 * catalog or configuration queries through a DynamicSQLExecutor from SQLExecutorFactory and return
 * it to the factory in a finally block. Most read failures are traced and become a default return
 * value; only the two schema methods declare checked exceptions.
 */
package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.trace.Tracer;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public class DBUtil {

	/**
	 * Product name that isDBZOS compares against the definition's product, by exact case-sensitive
	 * match.
	 */
	public static final String DB2UDBZSERIES_LITERAL = "DB2 UDB zSeries";//$NON-NLS-1$
	/**
	 * Exact product name isDB2LUW accepts; any other text, even the same words in different case,
	 * is not treated as LUW.
	 */
	private static final String DB2UDBLUW_LITERAL = "DB2 UDB";//$NON-NLS-1$
	/**
	 * Simple class name, used only as the trace source in getDB2LowestCompatVersion(Connection);
	 * the other traces use the fully qualified className below.
	 */
	private static final String CLASS_NAME = DBUtil.class.getSimpleName();
	private static String className = DBUtil.class.getName();
	/**
	 * Maps a single modification character to its value: digits 0-9 to 0-9 and upper-case letters
	 * A-Z to 10-35, so the suffix of a version string such as SQL1105A reads as 10. It is public
	 * and shared by every caller, and lowercase or multi-character suffixes have no entry.
	 */
	public static Hashtable<String, Integer> db2LuwFp = new Hashtable<String, Integer>();

	static {
		db2LuwFp.put("0", 0);
		db2LuwFp.put("1", 1);
		db2LuwFp.put("2", 2);
		db2LuwFp.put("3", 3);
		db2LuwFp.put("4", 4);
		db2LuwFp.put("5", 5);
		db2LuwFp.put("6", 6);
		db2LuwFp.put("7", 7);
		db2LuwFp.put("8", 8);
		db2LuwFp.put("9", 9);
		db2LuwFp.put("A", 10);
		db2LuwFp.put("B", 11);
		db2LuwFp.put("C", 12);
		db2LuwFp.put("D", 13);
		db2LuwFp.put("E", 14);
		db2LuwFp.put("F", 15);
		db2LuwFp.put("G", 16);
		db2LuwFp.put("H", 17);
		db2LuwFp.put("I", 18);
		db2LuwFp.put("J", 19);
		db2LuwFp.put("K", 20);
		db2LuwFp.put("L", 21);
		db2LuwFp.put("M", 22);
		db2LuwFp.put("N", 23);
		db2LuwFp.put("O", 24);
		db2LuwFp.put("P", 25);
		db2LuwFp.put("Q", 26);
		db2LuwFp.put("R", 27);
		db2LuwFp.put("S", 28);
		db2LuwFp.put("T", 29);
		db2LuwFp.put("U", 30);
		db2LuwFp.put("V", 31);
		db2LuwFp.put("W", 32);
		db2LuwFp.put("X", 33);
		db2LuwFp.put("Y", 34);
		db2LuwFp.put("Z", 35);
	}

	/**
	 * Requires ci, its database definition and the product name to be non-null; it makes no
	 * checks, so a missing value raises NullPointerException.
	 */
	public static boolean isDBZOS(ConnectionInfo ci) {
		return ci.getDatabaseDefinition().getProduct().equals(DB2UDBZSERIES_LITERAL);
	}

	/**
	 * Classifies by the prefix of the metadata product version rather than by ConnectionInfo: DSN
	 * means z/OS and SQL means LUW, so SQL11055 gives DB2LUW. Any other prefix, a null version or
	 * an SQLException leaves UNKNOWN.
	 */
	public static DatabaseType getDatabaseType(Connection con) {
		DatabaseType type = DatabaseType.UNKNOWN;
		try {
			if (con.getMetaData() != null && con.getMetaData().getDatabaseProductVersion() != null) {
				String prodVer = con.getMetaData().getDatabaseProductVersion();
				if (prodVer.startsWith("DSN")) //$NON-NLS-1$
					type = DatabaseType.DB2ZOS;
				else if (prodVer.startsWith("SQL")) //$NON-NLS-1$
					type = DatabaseType.DB2LUW;
			}
		} catch (SQLException e) {
		}

		return type;
	}

	/**
	 * Each null link in the chain ci, definition, product gives false instead of an exception.
	 */
	public static boolean isDB2LUW(ConnectionInfo ci) {
		if (ci == null)
			return false;
		DatabaseDefinition def = ci.getDatabaseDefinition();
		if (def == null)
			return false;
		String pdt = def.getProduct();
		if (pdt == null)
			return false;
		if (pdt.equals(DB2UDBLUW_LITERAL))
			return true;
		return false;
	}
	
	/**
	 * True only when the connection resolves to a ConnectionInfo whose product is DB2 LUW and
	 * whose reported version is at least V10_5; a null connection, an unresolved ConnectionInfo or
	 * a failed comparison gives false.
	 */
	public static boolean isDB2KeplerOrHigher(Connection conn) {
		boolean isDB2KeplerOrHigher = false;
		if(conn != null){
			ConnectionInfo connInfo=ConnectionFactory.getConnectionInfo(conn);
			if(connInfo!=null && isDB2LUW(connInfo))//check if the current is DB2 LUW connection
			{
				if(isGreaterEqualThanDB2LUWVersion(conn, DB2LUWVersion.V10_5))
					isDB2KeplerOrHigher = true;
			}	
		}
		return isDB2KeplerOrHigher;
	}
	
	/**
	 * Reports whether the database spans more than one partition, by counting distinct partition
	 * numbers across the partition group definitions in the LUW catalog.
	 */
	public static boolean isDPF( Connection conn )
	{
		final String methodName = "isDPF";
		final String GET_DPF_INFO = "SELECT COUNT(DISTINCT DBPARTITIONNUM) FROM SYSCAT.DBPARTITIONGROUPDEF";
		// No parameters are bound; the empty arrays only satisfy the prepared-statement call.
		ParaType[] para = new ParaType[0];
		Object[] data = new Object[0];
		// Stays -1 when the query fails or returns no row, which the final test treats as not
		// partitioned.
		int totalPartition = -1;
		DynamicSQLExecutor dExec = SQLExecutorFactory.newDynamicSQLExecutor(conn);
		dExec.setSQLStatement(GET_DPF_INFO);
		try
		{
			ResultSet rs = dExec.executeQueryPreparedStmt(para, data);
			// COUNT returns one row, so the loop runs once and keeps that count.
			while (rs.next())
				totalPartition = rs.getInt(1);
			rs.close();
		}
		catch (ConnectionFailException e)
		{
			if (DAConst.isTraceEnabled())
				DAConst.exceptionTraceOnly(e, className, methodName, "Failes to detect DPF.");
		}
		catch (OSCSQLException e)
		{
			if (DAConst.isTraceEnabled())
				DAConst.exceptionTraceOnly(e, className, methodName, "Failes to detect DPF.");
		}
		catch (SQLException e)
		{
			if (DAConst.isTraceEnabled())
				DAConst.exceptionTraceOnly(e, className, methodName, "Failes to detect DPF.");
		}
		finally
		{
			// The executor goes back to the factory even after a failure; the result set is closed
			// only on the success path.
			if ( dExec != null )
				SQLExecutorFactory.releaseSQLExecutor(dExec);
		}
		// A count of 1 and the -1 sentinel both give false.
		if (totalPartition > 1)
			return true;

		return false;
	}

	/**
	 * Reads the version again from metadata and needs it to be readable, since getDBMod(String)
	 * calls startsWith on it directly.
	 */
	private static int getDBMod(Connection connection) {
		String mm = getDatabaseVersion(connection);
		return getDBMod(mm);
	}

	/**
	 * Decodes the modification part, everything from index 7 on. For SQL or DSN prefixes the
	 * suffix is looked up in db2LuwFp: SQL10055 gives 5, SQL1105A gives 10, and a suffix with no
	 * entry gives 0. Other prefixes parse the suffix as a decimal integer and return -1 when it is
	 * not numeric. The string must be non-null and at least 7 characters long.
	 */
	static int getDBMod(String mm) {
		if (mm.startsWith("SQL") || mm.startsWith("DSN")) {
			String modstr = mm.substring(7);
			try {
				Integer modNumber = db2LuwFp.get(modstr);
				return modNumber != null ? modNumber.intValue() : 0;
			} catch (NumberFormatException e) {
				if (Tracer.isEnabled())
					Tracer.trace(34, className, "getDBRel()", "Invalid DB2 LUW product string " + mm);
				return -1;
			}
		} else {
			try {
				return new Integer(mm.substring(7)).intValue();
			} catch (NumberFormatException e) {
				if (Tracer.isEnabled())
					Tracer.trace(34, className, "getDBRel()", "Invalid DB product string " + mm);
				return -1;
			}
		}

	}

	/**
	 * Release is the two characters at indices 5-6, so SQL10050 gives 5. Null or empty gives -1,
	 * non-numeric text gives -1 after tracing, and a non-empty string shorter than 7 characters
	 * raises StringIndexOutOfBoundsException.
	 */
	private static int getDBRel(Connection connection) {
		String rr = getDatabaseVersion(connection);
		try {
			if (rr == null || rr.equals(""))
				return -1;
			return new Integer(rr.substring(5, 7)).intValue();
		} catch (NumberFormatException e) {
			if (Tracer.isEnabled())
				Tracer.trace(34, className, "getDBRel(Connection)", "Invalid product string " + rr);
			return -1;
		}
	}

	/**
	 * Version is the two characters at indices 3-4, so SQL11013 gives 11; the same -1 rules as
	 * getDBRel apply.
	 */
	private static int getDBVer(Connection connection) {
		String vv = getDatabaseVersion(connection);
		try {
			if (vv == null || vv.equals(""))
				return -1;
			return new Integer(vv.substring(3, 5)).intValue();
		} catch (NumberFormatException e) {
			if (Tracer.isEnabled())
				Tracer.trace(34, className, "getDBVer(Connection)", "Invalid product string " + vv);
			return -1;
		}
	}

	/**
	 * Returns the DB2 database product version.
	 * 
	 * @param connection
	 *            The connection; if null, null is returned.
	 * @return The DB2 database product version. If an exception occurs while
	 *         accessing the version of the database, return null.
	 */
	public static String getDatabaseVersion(Connection connection) {
		final String methodName = "getDatabaseVersion(Connection connection)";
		String productVersion = null;
		try {
			if (connection == null) {
				return null;
			}
			// A failed metadata read is traced and null is returned, which the caller cannot tell
			// apart from a null connection.
			productVersion = connection.getMetaData().getDatabaseProductVersion();
		} catch (SQLException e) {
			if (DAConst.isTraceEnabled())
				DAConst.exceptionTraceOnly(e, className, methodName, "Failes to get the Database Version.");
		}
		return productVersion;
	}

	/*
	 * version * 1000 + release * 10 + mod
	 */
	public static int getDBVerRelMod_int(Connection connection) {
		// Each part re-reads the version; SQL10050 gives 10*1000 + 5*10 + 0 = 10050. A mod of 10
		// or more, as from a letter suffix, spills into the release position, and -1 parts from
		// unreadable fields are summed in unchanged.
		int version = getDBVer(connection);
		int release = getDBRel(connection);
		int mod = getDBMod(connection);
		int dbrel = version * 1000 + release * 10 + mod;
		return dbrel;
	}
	
	/*
	 * VVRRMM
	 */
	public static int getDBVerRelMod_LUW_int(Connection connection) {
		int dbrel = 0;
		// A null connection returns 0 without reaching the parsers; SQL11055 gives 11*10000 +
		// 5*100 + 5 = 110505.
		if(connection != null) {
			int version = getDBVer(connection);
			int release = getDBRel(connection);
			int mod = getDBMod(connection);
			dbrel = version * 10000 + release * 100 + mod;
		}
		return dbrel;
	}

	/*
	 * VVRRMM
	 */
	public static int getvvrrmm(String dbProductVersion) {
		int dbvvrrmm = 0;
		// Works on a string and needs at least 8 characters, otherwise 0. For an SQL prefix,
		// SQL10055 gives 100505, with the suffix taken from db2LuwFp (0 when unmapped). For any
		// other prefix only the text from index 7 on is parsed, so DSN12015 gives 5. Non-numeric
		// fields are traced and leave 0.
		if (dbProductVersion != null && dbProductVersion.length() >= 8) {
			String vv = dbProductVersion.substring(3, 5);
			String rr = dbProductVersion.substring(5, 7);
			String mm = dbProductVersion.substring(7);

			if ((vv != null) && (rr != null) && (mm != null)) {
				if (dbProductVersion.startsWith("SQL")) {
					Integer modInt = db2LuwFp.get(mm);

					try {
						dbvvrrmm = new Integer(vv).intValue() * 10000 + new Integer(rr).intValue() * 100
								+ (modInt != null ? modInt.intValue() : 0);
					} catch (NumberFormatException e) {
						if (Tracer.isEnabled())
							Tracer.trace(34, className, "getvvrrmm( String )",
									"Invalid DB2 LUW product string " + mm);
					}
				} else {
					try {
						dbvvrrmm = new Integer(mm).intValue();

					} catch (NumberFormatException e) {
						if (Tracer.isEnabled())
							Tracer.trace(34, className, "getvvrrmm( String )",
									"Invalid DB product string " + mm);
					}
				}
			}
		}
		return dbvvrrmm;
	}

	/**
	 * get the in-memory metric setting
	 */
	public static boolean isINMemoryMonitoring(Connection con)

	{
		// Reads the mon_act_metrics database configuration value. Any value other than NONE
		// (case-insensitive), including a null value, counts as enabled, while no row or any
		// failure gives false.
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
		String sql = "SELECT NAME, VALUE FROM SYSIBMADM.DBCFG WHERE NAME = 'mon_act_metrics' WITH UR";
		try {
			sqlExecutor.setSQLStatement(sql);
			ResultSet rs = sqlExecutor.executeQuery();
			if (rs.next()) {
				String setting = rs.getString("VALUE");
				if ("NONE".equalsIgnoreCase(setting)) {
					return false;
				} else {
					return true;
				}
			} else {
				return false;
			}
		} catch (ConnectionFailException connEx) {
			if (DAConst.isTraceEnabled())
				DAConst.exceptionTraceOnly(connEx, className, "isINMemoryMonitoring", connEx.getMessage());
			return false;
		} catch (OSCSQLException sqlEx) {
			if (DAConst.isTraceEnabled())
				DAConst.exceptionTraceOnly(sqlEx, className, "isINMemoryMonitoring", sqlEx.getMessage());
			return false;
		} catch (SQLException e) {
			if (DAConst.isTraceEnabled())
				DAConst.exceptionTraceOnly(e, className, "isINMemoryMonitoring", e.getMessage());
			return false;
		} finally {
			// Runs on every return path, including the early returns inside the try block.
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);

		}
	}

	/**
	 * get the lowest compatible version for db2luw
	 * 
	 * @param dbvvrrm
	 * @return
	 */
	public static int getDB2LowestCompatVersion(String dbvvrrm) {

		// Expects a version string like SQL11055. Fewer than 5 characters raises
		// StringIndexOutOfBoundsException and non-numeric version digits raise
		// NumberFormatException to the caller, while null or empty returns 9.
		if (dbvvrrm != null && !dbvvrrm.equals("")) {
			int ver = new Integer(dbvvrrm.substring(3, 5)).intValue();
			int mode = getDBMod(dbvvrrm);
			// SQL10010 gives 8, SQL10013 gives 9, SQL10055 gives 10, SQL11013 gives 10 and
			// SQL12011 gives 11, since from version 12 a mod below 5 means version minus one.
			// Versions below 10 fall through to 9.
			if (ver == 10) {
				if (mode == 0) {
					return 8;
				} else {
					if (mode >= 5) {
						return 10;
					} else {
						return 9;
					}
				}
			} else if (ver == 11) {
				if (mode >= 5) {
					return 11;
				} else {
					return 10;
				}
			} else if (ver >= 12) {
				if (mode >= 5) {
					return ver;
				} else {
					return ver - 1;
				}
			}

			return 9;
		}
		return 9;
	}

	/**
	 * get the lowest compatible version for db2luw
	 * 
	 * @param conn
	 * @return
	 */
	public static int getDB2LowestCompatVersion(Connection conn) {

		// A null connection or a failed metadata read falls back to 9, the same default the string
		// overload uses.
		if (conn == null) {
			return 9;
		}

		String dbvvrrm = null;
		try {
			dbvvrrm = conn.getMetaData().getDatabaseProductVersion();
		} catch (SQLException e) {
			if (Tracer.isEnabled()) {
				Tracer.exception(0, CLASS_NAME, "getDB2TureVersion", e);
			}
			return 9;
		}

		return getDB2LowestCompatVersion(dbvvrrm);
	}

	/**
	 * Opens a new connection from connInfo to read the version. A null connInfo gives 9 and a
	 * build failure gives -1, a value the string overload never returns.
	 */
	public static int getDB2TureVersion(ConnectionInfo connInfo) {
		if (connInfo == null) {
			return 9;
		}
		Connection conn = null;
		try {
			conn = ConnectionFactory.buildConnection(connInfo);
		} catch (ConnectionFailException e) {
			e.printStackTrace();
			if (Tracer.isEnabled()) {
				Tracer.exception(0, className, "getDB2TureVersion", e);
			}
			return -1;
		}

		String dbvvrrm = getDatabaseVersion(conn);
		return getDB2LowestCompatVersion(dbvvrrm);
	}

	/**
	 * Returns the session's CURRENT SCHEMA with surrounding blanks trimmed: an empty string if
	 * there is no row, or null if the column value is null. SQL errors are wrapped in
	 * OSCSQLException.
	 */
	public static String getCurrentSchema(Connection con) throws OSCSQLException, ConnectionFailException {
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
		ResultSet rs = null;

		try {

			String curSchema = "";
			sqlExecutor.setSQLStatement("SELECT CURRENT SCHEMA FROM SYSIBM.SYSDUMMY1  WITH UR");
			rs = sqlExecutor.executeQuery();
			if (rs.next()) {
				curSchema = rs.getString(1);
				if (curSchema != null) {
					curSchema = curSchema.trim();
				}
			}

			return curSchema;

		} catch (SQLException sqlEx) {
			throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(), sqlEx.getSQLState());
		} catch (OSCSQLException oscSqlEx) {
			throw oscSqlEx;
		} catch (ConnectionFailException conFailEx) {
			throw conFailEx;
		} finally {
			// A failure while closing the result set is also wrapped and thrown from finally,
			// replacing any exception already leaving the try block.
			if (rs != null) {
				try {
					rs.close();
				} catch (SQLException e) {
					throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(), e.getSQLState());
				}
			}
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
	}

	/**
	 * Schema must be non-null; it is upper-cased before it goes into the statement, so a
	 * mixed-case name is set in upper case.
	 */
	public static void setCurrentSchema(Connection con, String schema) throws OSCSQLException, ConnectionFailException {
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
		// quotes in the schema name are doubled so the literal stays intact
		String query = "SET CURRENT SCHEMA = '" + schema.toUpperCase().replace("'", "''") + "'";
		try {
			sqlExecutor.setSQLStatement(query);
			sqlExecutor.executeUpdate();

			// Commits explicitly when the caller runs with auto-commit off, so the statement's
			// unit of work is ended here.
			if (!con.getAutoCommit()) {
				con.commit();
			}
		} catch (SQLException sqlEx) {
			throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(), sqlEx.getSQLState());
		} catch (OSCSQLException oscSqlEx) {
			throw oscSqlEx;
		} catch (ConnectionFailException conFailEx) {
			throw conFailEx;
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
	}

	/**
	 * check if the db2 luw connection version is equal to the input version
	 * 
	 * @param conn
	 * @param inputDB2LUWVersion
	 * @return
	 */
	public static boolean isEqualToDB2LUWVersion(Connection conn, DB2LUWVersion inputDB2LUWVersion) {
		// The comparison methods below share one pattern: parse the connection's product version
		// into DB2LUWVersion and compare. Any exception, including one from a null connection or
		// an unparsable version, is traced and gives false.
		boolean ret = false;
		try {
			DB2LUWVersion connVersion = new DB2LUWVersion(conn.getMetaData().getDatabaseProductVersion());
			ret = DB2LUWVersion.isEqual(connVersion, inputDB2LUWVersion);
		} catch (Exception e) {
			if (Tracer.isEnabled()) {
				Tracer.exception(4, className, "compare", e);
			}

		}
		return ret;
	}

	/**
	 * check if the db2 luw connection version is greater than or equal to the
	 * input version
	 * 
	 * @param conn
	 * @param inputDB2LUWVersion
	 * @return
	 */
	public static boolean isGreaterEqualThanDB2LUWVersion(Connection conn, DB2LUWVersion inputDB2LUWVersion) {
		// False on any failure, so a negative answer does not prove the version is lower.
		boolean ret = false;
		try {
			DB2LUWVersion connVersion = new DB2LUWVersion(conn.getMetaData().getDatabaseProductVersion());
			ret = DB2LUWVersion.isGreaterEqualThan(connVersion, inputDB2LUWVersion);
		} catch (Exception e) {
			if (Tracer.isEnabled()) {
				Tracer.exception(4, className, "compare", e);
			}

		}
		return ret;
	}

	/**
	 * check if the db2 luw connection version is less than or equal to the
	 * input version
	 * 
	 * @param conn
	 * @param inputDB2LUWVersion
	 * @return
	 */
	public static boolean isLessEqualThanDB2LUWVersion(Connection conn, DB2LUWVersion inputDB2LUWVersion) {
		// A failure also reads as false here, so false does not mean the version is higher.
		boolean ret = false;
		try {
			DB2LUWVersion connVersion = new DB2LUWVersion(conn.getMetaData().getDatabaseProductVersion());
			ret = DB2LUWVersion.isLessEqualThan(connVersion, inputDB2LUWVersion);
		} catch (Exception e) {
			if (Tracer.isEnabled()) {
				Tracer.exception(4, className, "compare", e);
			}

		}
		return ret;
	}

	/**
	 * check if the db2 luw connection version is greater than the input
	 * version
	 * 
	 * @param conn
	 * @param inputDB2LUWVersion
	 * @return
	 */
	public static boolean isGreaterThanDB2LUWVersion(Connection conn, DB2LUWVersion inputDB2LUWVersion) {
		// False covers both an older-or-equal version and a failed read.
		boolean ret = false;
		try {
			DB2LUWVersion connVersion = new DB2LUWVersion(conn.getMetaData().getDatabaseProductVersion());
			ret = DB2LUWVersion.isGreaterThan(connVersion, inputDB2LUWVersion);
		} catch (Exception e) {
			if (Tracer.isEnabled()) {
				Tracer.exception(4, className, "compare", e);
			}

		}
		return ret;
	}

	/**
	 * check if the db2 luw connection version is less than the input version
	 * 
	 * @param conn
	 * @param inputDB2LUWVersion
	 * @return
	 */
	public static boolean isLessThanDB2LUWVersion(Connection conn, DB2LUWVersion inputDB2LUWVersion) {
		// False covers both a newer-or-equal version and a failed read.
		boolean ret = false;
		try {
			DB2LUWVersion connVersion = new DB2LUWVersion(conn.getMetaData().getDatabaseProductVersion());
			ret = DB2LUWVersion.isLessThan(connVersion, inputDB2LUWVersion);
		} catch (Exception e) {
			if (Tracer.isEnabled()) {
				Tracer.exception(4, className, "compare", e);
			}

		}
		return ret;
	}

	/**
	 * Drops the three-letter prefix and one leading zero: SQL09075 gives 9075, SQL11055 gives
	 * 11055. Only SQLException is caught, and then null is returned.
	 */
	public static String getDBVerRelMod_String(Connection conn) {

		String dbrel = null;
		try {
			dbrel = conn.getMetaData().getDatabaseProductVersion();
			dbrel = dbrel.substring(3);
			if (dbrel.startsWith("0")) {
				dbrel = dbrel.substring(1);
			}
		} catch (SQLException e) {
			if (Tracer.isEnabled()) {
				Tracer.exception(4, className, "getDBVer", e);
			}
		}
		return dbrel;
	}
}
