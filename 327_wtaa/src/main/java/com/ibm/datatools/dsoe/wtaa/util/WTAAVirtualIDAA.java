/*
 * Creates, fills, starts, stops and checks virtual accelerators on a DB2 subsystem, and sets up
 * the DB2 profile that names one of them for explain, all through static methods that take the
 * caller's Connection and keep no state between calls. Catalog reads and writes go through a
 * static SQL executor chosen by a numeric statement id, with the same id passed to WTAASQLs.getSQL
 * so the statement text can appear in trace messages. DB2 commands such as -START ACCEL or
 * -DISPLAY PROFILE run through executeADMIN_COMMAND_DB2, and a matching is...OK method checks the
 * return codes and output lines before a parser reads them. The methods build on one another: a
 * name from generateVirtualIDAAName feeds createVirtualIDAA, insertCandidateTablesToVirtualIDAA
 * and startVirtualIDAA, while checkVirtualIDAAIsReady confirms that an existing name is started.
 * Every method that runs SQL takes its own executor and releases it in a finally block, and most
 * SQL failures reach the caller wrapped in a DSOEException.
 */
package com.ibm.datatools.dsoe.wtaa.util;

import com.ibm.datatools.dsoe.common.da.BatchStaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.WTAASQLs;
import com.ibm.datatools.dsoe.common.da.WTAAStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wtaa.impl.WTAAAcceleratorImpl;
import com.ibm.datatools.dsoe.wtaa.impl.WTAATableImpl;

import java.io.CharArrayWriter;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Properties;
import java.util.Random;
import java.util.regex.Pattern;

public class WTAAVirtualIDAA {
	/**
	 * the status of -DISPLAY PROFILE
	 */
	public static enum displayProfileStatus {
		/**
		 * getDISPLAYPROFILEStatus returns NotExisted when no output line contains STATUS,
		 * UnknownStatus when a STATUS line holds none of the five keywords, and one of ON, OFF,
		 * SUSPENDED, STARTING or STOPPING otherwise.
		 */
		NotExisted, executeADMIN_COMMAND_DB2_error, executeADMIN_COMMAND_DB2_exception, UnknownStatus, ON, OFF, SUSPENDED, STARTING, STOPPING
	};

	/**
	 * Passed as the class label to every trace call in this class.
	 */
	private static final String className = WTAAVirtualIDAA.class.getName();

	/* create virtual IDAA, assemble tables and enable virtual IDAA start */

	// generate a virtual IDAA name that does not exist yet
	public static String generateVirtualIDAAName(Connection conn) throws DSOEException {
		// Each trace call is guarded by isTraceEnabled, so the message strings are only
		// concatenated when tracing is on.
		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceEntry(className, "String generateVirtualIDAAName()", "Begin: generate a virtual IDAA name");

		String virtualIDAAName = null;
		// Starts as true so that the loop body runs at least once and a candidate name is always
		// drawn before the first check.
		boolean isVirtualIDAANameAlreadyExist = true;

		// The loop has no attempt limit, so it ends only when isVirtualIDAANameAlreadyExist
		// reports a drawn name unused or when that check throws; each pass costs one catalog
		// query.
		while (isVirtualIDAANameAlreadyExist) {
			// make sure the new generated virtual IDAA name is unique. If not,
			// then regenerate again.
			virtualIDAAName = generateRandomName();

			try {
				// The DSOEException is traced and then thrown again unchanged, so the caller sees
				// the same exception and no name is returned.
				isVirtualIDAANameAlreadyExist = isVirtualIDAANameAlreadyExist(conn, virtualIDAAName);
			} catch (DSOEException e) {
				String msg = "isVirtualIDAANameAlreadyExist failed!";
				if (WTAATraceLogger.isTraceEnabled())
					WTAATraceLogger.traceException(e, className, "String generateVirtualIDAAName()", msg);
				throw e;
			}
		}// end while_loop

		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceExit(className, "String generateVirtualIDAAName()", "Succeed: generated virtual IDAA name: " + virtualIDAAName);

		return virtualIDAAName;

	}// end generateVirtualIDAAName

	/**
	 * Builds a name from the fixed prefix OQT and a random decimal number without leading zeros,
	 * so the result is four to eight characters long; for example nextInt returning 42 gives OQT42
	 * and 99999 gives OQT99999.
	 */
	private static String generateRandomName() {
		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceEntry(className, "String generateRandomName()", "Begin: generate a random virtual IDAA name");
		String randomName = null;
		String virtualIDAANamePrefix = "OQT";
		// A new Random is made on each call with its default seed, so names from separate calls
		// are independent draws and nothing is shared between threads.
		Random r = new Random();

		// nextInt(100000) yields 0 to 99999, at most five digits.
		int randomNumber = r.nextInt(100000);
		String virtualIDAANameSuffix = Integer.toString(randomNumber);
		// With the three-letter prefix and at most five digits the name never exceeds eight
		// characters, so the cut below only takes effect if the prefix or range is changed.
		randomName = virtualIDAANamePrefix + virtualIDAANameSuffix;

		// keep the name within 8 characters
		if (randomName.length() > 8)
			randomName = randomName.substring(0, 8);

		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceExit(className, "String generateRandomName()", "Succeed: generated a random virtual IDAA name: " + randomName);

		return randomName;
	}// end generateRandomName

	/**
	 * Runs catalog statement 10 with the name as its one VARCHAR parameter and treats a first
	 * column of 1 or more in the first row as meaning the name is taken; a null result set or no
	 * rows gives false.
	 */
	private static boolean isVirtualIDAANameAlreadyExist(Connection conn, String virtualIDAAName) throws DSOEException {
		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceEntry(className, "boolean isVirtualIDAANameUnique(String virtualIDAAName)",
					"Begin: check if virtualIDAAName is already existed in SYSACCEL.SYSACCELERATORS: " + virtualIDAAName);

		// Stays false unless the query returns a row with a count of at least one.
		boolean isVirtualIDAANameAlreadyExist = false;

		// The executor is obtained before the try block and released in the finally block, so it
		// is returned on both the success and the failure paths.
		StaticSQLExecutor sqlExecutor = SQLExecutorFactory.newStaticSQLExecutor(conn, WTAAStaticSQLExecutorImpl.class.getName());
		// prepare SQL and paraType and paraData arrays
		String SQL = WTAASQLs.getSQL(10);

		ParaType[] paraType = { ParaType.VARCHAR };
		Object[] paraData = { virtualIDAAName };
		ResultSet rs = null;

		try {
			// The id given here must stay the same as the one passed to WTAASQLs.getSQL above,
			// because that text is only used for the error messages while this call chooses the
			// statement that runs.
			rs = sqlExecutor.executeQuery(10, paraType, paraData);

			// Only the first row and its first column are read; a count of 0 leaves the flag
			// false.
			if (rs != null && rs.next()) {
				if (rs.getInt(1) >= 1)
					isVirtualIDAANameAlreadyExist = true;
			}

			// The result set is closed here on the normal path, before the executor is released in
			// the finally block.
			if (rs != null)
				rs.close();

		} catch (ConnectionFailException e) {
			// Each of the three catch blocks traces the statement text and wraps the caught
			// exception as the cause of a new DSOEException, so callers only need to handle
			// DSOEException.
			String msg = new StringBuilder("ConnectionFailException happened when executing: ").append(SQL).toString();

			if (WTAATraceLogger.isTraceEnabled())
				WTAATraceLogger.traceException(e, className, "boolean isVirtualIDAANameUnique(String virtualIDAAName)", msg);

			throw new DSOEException(e);
		} catch (OSCSQLException e) {
			String msg = new StringBuilder("OSCSQLException happened when executing: ").append(SQL).toString();

			if (WTAATraceLogger.isTraceEnabled())
				WTAATraceLogger.traceException(e, className, "boolean isVirtualIDAANameUnique(String virtualIDAAName)", msg);

			throw new DSOEException(e);

		}  catch (SQLException e) {
			String msg = new StringBuilder("SQLException happened when executing: ").append(SQL).toString();

			if (WTAATraceLogger.isTraceEnabled())
				WTAATraceLogger.traceException(e, className, "boolean isVirtualIDAANameUnique(String virtualIDAAName)", msg);

			throw new DSOEException(e);
		} finally {
			// Runs after a return or a throw alike, handing the executor back to the factory.
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceExit(className, "boolean isVirtualIDAANameUnique(String virtualIDAAName)",
					"Succeed: virtualIDAAName is already existed in SYSACCEL.SYSACCELERATORS: " + isVirtualIDAANameAlreadyExist);

		return isVirtualIDAANameAlreadyExist;

	}// end isVirtualIDAANameAlreadyExist

	/**
	 * Runs catalog statement 5 with the requested name and reads ACCELERATORNAME from the first
	 * returned row; the result is true only when that value equals the requested name exactly, and
	 * false when the result set is null or the names differ.
	 */
	public static boolean createVirtualIDAA(Connection conn, String virtualIDAAName) throws DSOEException {
		String methodName = "boolean createVirtualIDAA( Connection conn, String virtualIDAAName)";
		if (WTAATraceLogger.isTraceEnabled()) {
			WTAATraceLogger.traceEntry(className, methodName, "Begin: create Virtual Accelerator: " + virtualIDAAName);
		}

		boolean createVirtualIDAAIsOK = false;

		// assemble parameter array
		String SQL = WTAASQLs.getSQL(5);

		StaticSQLExecutor sqlExecutor = SQLExecutorFactory.newStaticSQLExecutor(conn, WTAAStaticSQLExecutorImpl.class.getName());
		
		ParaType[] paraType = { ParaType.VARCHAR, ParaType.VARCHAR };

		// The second VARCHAR parameter is sent as null.
		Object[] paraData = { virtualIDAAName, null };
		ResultSet rs = null;

		try {
			// Statement id 5 matches the getSQL(5) text used in the error messages.
			rs = sqlExecutor.executeQuery(5, paraType, paraData);
			if (rs != null) {
				// Only the first row is read; its ACCELERATORNAME column is compared with the
				// requested name below.
				rs.next();
				String acceleratorName = rs.getString("ACCELERATORNAME");

				if (WTAATraceLogger.isTraceEnabled()) {
					String msg = "Accelerator: " + acceleratorName + " is inserted successfully";
					WTAATraceLogger.traceInfo(className, methodName, msg);
				}

				// equals is case sensitive, so a returned name that differs only in case counts as
				// a failure.
				if (acceleratorName.equals(virtualIDAAName))
					createVirtualIDAAIsOK = true;

				// Closed inside the null check, so a null result set leaves createVirtualIDAAIsOK
				// false without any close call.
				rs.close();
			}
		} catch (ConnectionFailException e) {
			String msg = new StringBuilder("ConnectionFailException happened when executing: ").append(SQL).toString();
			if (WTAATraceLogger.isTraceEnabled())
				WTAATraceLogger.traceException(e, className, methodName, msg);

			throw new DSOEException(e);
		} catch (OSCSQLException e) {
			String msg = new StringBuilder("OSCSQLException happened when executing: ").append(SQL).toString();
			if (WTAATraceLogger.isTraceEnabled())
				WTAATraceLogger.traceException(e, className, methodName, msg);

			throw new DSOEException(e);
		}  catch (SQLException e) {
			String msg = new StringBuilder("SQLException happened when executing: ").append(SQL).toString();

			if (WTAATraceLogger.isTraceEnabled())
				WTAATraceLogger.traceException(e, className, methodName, msg);

			throw new DSOEException(e);
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceExit(className, methodName, "Succeed: create Virtual Accelerator: " + virtualIDAAName);

		return createVirtualIDAAIsOK;

	}// end createVirtualIDAA

	/**
	 * Runs update statement 4 with the name and reports success only when exactly one row was
	 * affected; the count is traced either way, and connection or statement failures are rethrown
	 * as DSOEException.
	 */
	public static boolean deleteVirtualIDAA(Connection conn, String virtualIDAAName) throws SQLException, DSOEException {
		String methodName = "boolean deleteVirtualIDAA( Connection conn, String virtualIDAAName)";
		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceEntry(className, methodName, "Begin: delete Virtual Accelerator: " + virtualIDAAName);

		boolean deleteIsOK = false;
		// Keeps 0 if the update throws, but in that case the method exits through the rethrow and
		// never reads it.
		int deleteCount = 0;

		StaticSQLExecutor sqlExecutor = SQLExecutorFactory.newStaticSQLExecutor(conn, WTAAStaticSQLExecutorImpl.class.getName());
		String SQL = WTAASQLs.getSQL(4);

		ParaType[] paraType = { ParaType.VARCHAR };
		Object[] paraData = { virtualIDAAName };

		try {
			// executeUpdate returns the number of affected rows, which decides the result below.
			deleteCount = sqlExecutor.executeUpdate(4, paraType, paraData);
		} catch (ConnectionFailException e) {
			String msg = new StringBuilder("ConnectionFailException happened when executing: ").append(SQL).toString();
			if (WTAATraceLogger.isTraceEnabled())
				WTAATraceLogger.traceException(e, className, methodName, msg);

			throw new DSOEException(e);
		} catch (OSCSQLException e) {
			String msg = new StringBuilder("OSCSQLException happened when executing: ").append(SQL).toString();
			if (WTAATraceLogger.isTraceEnabled())
				WTAATraceLogger.traceException(e, className, methodName, msg);

			throw new DSOEException(e);
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		// A count of 0 (name not found) or of more than 1 both lead to false; only a single
		// deleted row counts as success.
		if (deleteCount == 1) {
			deleteIsOK = true;
			if (WTAATraceLogger.isTraceEnabled()) {
				String msg = "Delete of virtual accelerator is successful, number of virtual IDAA deleted: " + deleteCount;
				WTAATraceLogger.traceInfo(className, methodName, msg);
			}
		} else {
			if (WTAATraceLogger.isTraceEnabled()) {
				String msg = "Delete of virtual accelerator failed, number of virtual IDAA deleted: " + deleteCount;
				WTAATraceLogger.traceInfo(className, methodName, msg);
			}
		}

		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceExit(className, methodName, "Succeed: delete Virtual Accelerator: " + virtualIDAAName);

		return deleteIsOK;

	}// end deleteVirtualIDAA

	/**
	 * Replaces the accelerator's table list: it first clears the accelerator's tables with
	 * dropAllTablesInVirtualIDAA, then adds one row per distinct table in a single batch through
	 * statement 2, and returns true whenever no exception escapes.
	 */
	public static boolean insertCandidateTablesToVirtualIDAA(Connection conn, HashMap<String, WTAATableImpl> tableMap, String virtualIDAAName,
			String currentConnectionUserName, int supportLevel) throws DSOEException {
		String methodName = "boolean insertCandidateTablesToVirtualIDAA(Connection conn, HashMap<String, WTAATableImpl> tableMap, String virtualIDAAName)";
		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceEntry(className, methodName, "Begin: Insert candidate tables to virtual IDAA: " + virtualIDAAName);

		boolean dropTableIsOK = false;
		// Clearing comes first so that tables left from an earlier run do not stay next to the new
		// candidates.
		dropTableIsOK = dropAllTablesInVirtualIDAA(conn, virtualIDAAName);

		// A false result is only traced; the insert carries on regardless.
		if (!dropTableIsOK) {
			if (WTAATraceLogger.isTraceEnabled()) {
				String msg = "Before inserting Candidate Tables to Virtual IDAA, dropAllTablesInVirtualIDAA return status failed: "
						+ dropTableIsOK;
				WTAATraceLogger.traceInfo(className, methodName, msg);
			}
		}

		HashSet<String> fullTabNameList = new HashSet<String>();
		// The set returned by the helper replaces the empty one made on the line above, and being
		// a set it holds each full table name once even when several map entries refer to the same
		// table.
		fullTabNameList = WTAAHelper.extractFullTableNameFromWTAATable(tableMap);

		/******************************************************************************
		 * try to batch update all tables in virtual IDAA
		 ******************************************************************************/
		String SQL = WTAASQLs.getSQL(2);
		String tbSchema = null;
		String tbName = null;
		LinkedList<Object> paraData = new LinkedList<Object>();

		// HashSet iteration order is not fixed, so the order of the batch rows may differ between
		// runs with the same input.
		for (String fullTabName : fullTabNameList) {
			tbSchema = WTAAHelper.parseSchemaFromFullName(fullTabName);
			tbName = WTAAHelper.parseTableFromFullName(fullTabName);
			// Each table adds eight values in the order of paraType: table, schema, accelerator
			// name, table and schema again, the CHAR flag Y, the connection user and the support
			// level; two tables therefore give a flat list of 16 values.
			paraData.add(tbName);
			paraData.add(tbSchema);
			paraData.add(virtualIDAAName);
			paraData.add(tbName);
			paraData.add(tbSchema);
			paraData.add("Y");
			paraData.add(currentConnectionUserName);
			paraData.add(supportLevel);
		}

		// The cast assumes the factory hands back a BatchStaticSQLExecutor for
		// WTAAStaticSQLExecutorImpl; any other executor type would fail here with a
		// ClassCastException.
		BatchStaticSQLExecutor sqlExecutor = (BatchStaticSQLExecutor) SQLExecutorFactory.newStaticSQLExecutor(conn,
				WTAAStaticSQLExecutorImpl.class.getName());

		// Eight types describe one row, and the flat value list must be a whole multiple of this
		// length in the same order.
		ParaType[] paraType = { ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.CHAR,
				ParaType.VARCHAR, ParaType.INTEGER };

		try {
			// All table rows go to the executor in one call as a single Object array built from
			// the list.
			sqlExecutor.executeBatchUpdate(2, paraType, paraData.toArray());

		} catch (ConnectionFailException e) {
			String msg = new StringBuilder("ConnectionFailException happened when executing: ").append(SQL).toString();

			if (WTAATraceLogger.isTraceEnabled())
				WTAATraceLogger.traceException(e, className, methodName, msg);

			throw new DSOEException(e);
		} catch (OSCSQLException e) {
			String msg = new StringBuilder("OSCSQLException happened when executing: ").append(SQL).toString();

			if (WTAATraceLogger.isTraceEnabled())
				WTAATraceLogger.traceException(e, className, methodName, msg);

			throw new DSOEException(e);
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		// Reached only when the batch call did not throw.
		return true;
	}// end insertCandidateTablesToVirtualIDAA

	/**
	 * Runs update statement 3 with the accelerator name; the number of affected rows is not read,
	 * so removing zero tables still counts as success.
	 */
	public static boolean dropAllTablesInVirtualIDAA(Connection conn, String virtualIDAAName) throws DSOEException {
		String methodName = "boolean dropAllTablesInVirtualIDAA(Connection conn, String virtualIDAAName)";
		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceEntry(className, methodName, "Begin: delete all tables from virtual Accelerator: " + virtualIDAAName);

		boolean dropTableIsOK = false;

		StaticSQLExecutor sqlExecutor = SQLExecutorFactory.newStaticSQLExecutor(conn, WTAAStaticSQLExecutorImpl.class.getName());

		ParaType[] paraType = { ParaType.VARCHAR };
		Object[] paraData = { virtualIDAAName };

		try {
			// The flag is set only after executeUpdate returns, so a thrown exception leaves it
			// false before the rethrow.
			sqlExecutor.executeUpdate(3, paraType, paraData);
			dropTableIsOK = true;
		} catch (ConnectionFailException e) {
			String msg = "ConnectionFailException happened in dropAllTablesInVirtualIDAA";
			if (WTAATraceLogger.isTraceEnabled())
				WTAATraceLogger.traceException(e, className, methodName, msg);

			throw new DSOEException(e);
		} catch (OSCSQLException e) {
			String msg = "OSCSQLException happened in dropAllTablesInVirtualIDAA";
			if (WTAATraceLogger.isTraceEnabled())
				WTAATraceLogger.traceException(e, className, methodName, msg);

			throw new DSOEException(e);
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceExit(className, methodName, "Succeed: delete all tables from virtual Accelerator: " + virtualIDAAName);

		return dropTableIsOK;

	}// end dropAllTablesInVirtualIDAA

	/**
	 * Issues a display of all accelerators and, when the output passes isDisplayAccelOK, sets the
	 * started flag on the accelerators in the map from the output lines; otherwise the map is left
	 * as it was and the failure is only traced.
	 */
	public static void setStatusForExistingIDAAs(Connection conn, HashMap<String, WTAAAcceleratorImpl> acceleratorMap) throws SQLException,
			DSOEException {
		String methodName = "void setStatusForExistingIDAAs(Connection conn, HashMap<String, WTAAAcceleratorImpl> acceleratorMap)";
		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceEntry(className, methodName, "Begin: Set Status For Existing IDAAs");

		// run DB2 command
		String command = "-DISPLAY ACCEL(*) SCOPE(LOCAL) LIST(*)";

		// SQL failures from the command are not caught here and reach the caller through the
		// declared SQLException and DSOEException.
		adminCommandDb2ReturnObj returnObj = executeADMIN_COMMAND_DB2(conn, command);

		// The null test is checked first so isDisplayAccelOK is never given a null object.
		if ( ( returnObj != null ) && isDisplayAccelOK(returnObj) ) {

			// parse the status and write it to the accelerators
			parseAccelIsStarted(returnObj.cmdOutput, acceleratorMap);

		} else {
			if (WTAATraceLogger.isTraceEnabled()) {
				String msg = "-DISPLAY ACCEL is executed UNSUCESSFULLY";
				WTAATraceLogger.traceInfo(className, methodName, msg);
			}

		}

		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceExit(className, methodName, "End: Set Status For Existing IDAAs");

	}// end setStatusForExistingIDAAs

	/**
	 * Accepts the command when the return code is 0 and the IFI return code is 0 or 8, and the
	 * first two output lines contain DSNX810I and DSNX830I in that order; any other outcome
	 * returns false after tracing the codes.
	 */
	private static boolean isDisplayAccelOK(adminCommandDb2ReturnObj returnObj) {
		String methodName = "boolean isDisplayAccelOK(adminCommandDb2ReturnObj returnObj)";
		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceEntry(className, methodName, "Begin: check if -DISPLAY ACCEL is executed successfully");

		boolean isDisplayAccelOK = false;

		int IFIReturnCode = returnObj.ifiReturnCode;
		int IFIReasonCode = returnObj.ifiReasonCode;
		int returnCode = returnObj.returnCode;
		String message = returnObj.message;
		ArrayList<String> cmdOutput = returnObj.cmdOutput;

		// && binds tighter than ||, so this reads as (IFI 0 and return 0) or (IFI 8 and return 0);
		// for example IFI 8 with return code 4 fails here and is traced under the IFI branch.
		if ( ( IFIReturnCode == 0 ) && ( returnCode == 0 ) || ( IFIReturnCode == 8 ) && ( returnCode == 0 ) ) {
			String line1 = null;
			String line2 = null;
			int outputSize = cmdOutput.size();
			// With fewer than two output lines both lines stay null and the check below gives
			// false.
			if (outputSize >= 2) {
				line1 = cmdOutput.get(0);
				line2 = cmdOutput.get(1);
			}

			// Only the first two lines are checked; later lines are left for the parser.
			if ( ( line1 != null ) && ( line2 != null ) && line1.contains("DSNX810I") && line2.contains("DSNX830I") ) {
				isDisplayAccelOK = true;
			}
		} else if (IFIReturnCode != 0) {
			if (WTAATraceLogger.isTraceEnabled()) {
				String msg = "IFI-return-code=" + IFIReturnCode + " IFI-reason-code=" + IFIReasonCode;
				WTAATraceLogger.traceInfo(className, methodName, msg);
			}
		} else if (returnCode != 0) {
			if (WTAATraceLogger.isTraceEnabled()) {
				String msg = "returnCode=" + returnCode + " message=" + message;
				WTAATraceLogger.traceInfo(className, methodName, msg);
			}

		}

		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceExit(className, methodName, "End: check if -DISPLAY ACCEL is executed successfully: " + isDisplayAccelOK);

		return isDisplayAccelOK;

	}// end private static boolean isDisplayAccelOK

	/**
	 * Matches each accelerator name against every output line. If several lines match, the last
	 * one decides the flag. A name only matches where it is not part of a longer name, so OQT1
	 * does not match the line of OQT12. An accelerator whose name appears in no line keeps its
	 * previous flag.
	 */
	private static void parseAccelIsStarted(ArrayList<String> cmdOutput, HashMap<String, WTAAAcceleratorImpl> acceleratorMap) {
		// Besides the behaviour in the comment above, the output list is read twice: once line by
		// line into the trace and once per accelerator for matching.
		String methodName = "parseAccelIsStarted(ArrayList<String> out, HashMap<String, WTAAAcceleratorImpl> acceleratorMap)";
		if (WTAATraceLogger.isTraceEnabled()) {
			WTAATraceLogger.traceEntry(className, methodName, "Begin: parse the start/stop status from DISPLAY ACCEL");
			// log content of output
			if (cmdOutput != null) {
				Iterator<String> outIterator = cmdOutput.iterator();
				while (outIterator.hasNext()) {
					String line = outIterator.next();
					WTAATraceLogger.traceInfo(className, methodName, line);
				}
			}

		}

		// cmd output line: parse out the status for IDAA one by one
		for (WTAAAcceleratorImpl accel : acceleratorMap.values()) {
			// The accelerator's own name decides which lines belong to it.
			String acceleratorName = accel.getAcceleratorName();
			// Pattern.quote keeps the name literal even if it contains regex characters, and the
			// lookarounds treat letters, digits, underscore, #, @ and $ as name characters; a name
			// followed by a space or a parenthesis, as in (OQT1), still matches.
			Pattern namePattern = Pattern.compile("(?<![\\w#@$])" + Pattern.quote(acceleratorName) + "(?![\\w#@$])");
			for (String line : cmdOutput) {
				if (namePattern.matcher(line).find()) {
					// Substring test on the whole line; a line reading STARTEXP does not contain
					// STARTED, so such an accelerator is set to not started here.
					if (line.contains("STARTED")) {
						accel.setIsStarted(true);
						if (WTAATraceLogger.isTraceEnabled()) {
							WTAATraceLogger.traceInfo(className, methodName, "Accelerator:" + acceleratorName);
							WTAATraceLogger.traceInfo(className, methodName, "Status:" + line);
						}

					} else {
						// A matching line without STARTED clears the flag, so the result depends
						// on the last matching line, not the first.
						accel.setIsStarted(false);
					}
				}
			}
		}

		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceExit(className, methodName, "Succeed: parse the start/stop status from DISPLAY ACCEL");

	}// end parseAccelIsStarted

	/**
	 * Sends a -START ACCEL command for the named accelerator with ACCESS(EXPLAINONLY) and returns
	 * true only when isStartAccelOK accepts the reply; a failed check returns false after tracing,
	 * and SQL failures are thrown to the caller.
	 */
	public static boolean startVirtualIDAA(Connection conn, String virtualIDAAName) throws SQLException, DSOEException {

		String methodName = "boolean startVirtualIDAA(Connection conn, String virtualIDAAName)";

		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceEntry(className, methodName, "Begin: start Virtual Accelerator: " + virtualIDAAName);

		boolean virtualIDAAIsStarted = false;

		// run DB2 command
		String command = "-START ACCEL('" + virtualIDAAName + "') ACCESS(EXPLAINONLY)";

		// The name is placed inside single quotes in the command text exactly as given.
		adminCommandDb2ReturnObj returnObj = executeADMIN_COMMAND_DB2(conn, command);

		// parse the status of the accelerator
		if ( ( returnObj != null ) && isStartAccelOK(returnObj) ) {
			// Set only when the reply passed every check in isStartAccelOK.
			virtualIDAAIsStarted = true;
		} else {
			if (WTAATraceLogger.isTraceEnabled()) {
				String msg = "-START ACCEL is executed UNSUCESSFULLY";
				WTAATraceLogger.traceInfo(className, methodName, msg);
			}
		}

		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceExit(className, methodName, "Succeed: start Virtual Accelerator: " + virtualIDAAName + "Status: "
					+ virtualIDAAIsStarted);

		return virtualIDAAIsStarted;

	}// end startVirtualIDAA

	/**
	 * Unlike the display checks, this accepts only an IFI return code of 0 together with a return
	 * code of 0, and then needs at least three output lines: DSNX810I in the first, DSNX820I or
	 * DSNX823I in the second, and DSN9022I in the third.
	 */
	private static boolean isStartAccelOK(adminCommandDb2ReturnObj returnObj) {
		String methodName = "boolean isStartAccelOK(adminCommandDb2ReturnObj returnObj)";
		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceEntry(className, methodName, "Begin: check if -START ACCEL is executed successfully");

		boolean isStartAccelOK = false;

		int IFIReturnCode = returnObj.ifiReturnCode;
		int IFIReasonCode = returnObj.ifiReasonCode;
		int returnCode = returnObj.returnCode;
		String message = returnObj.message;
		ArrayList<String> cmdOutput = returnObj.cmdOutput;

		// IFI return code 8 is not accepted here, so it falls through to the tracing branch below.
		if ( ( IFIReturnCode == 0 ) && ( returnCode == 0 ) ) {
			String line1 = null;
			String line2 = null;
			String line3 = null;
			int outputSize = cmdOutput.size();

			// Fewer than three lines leave all three null, which makes the check below false.
			if (outputSize >= 3) {
				line1 = cmdOutput.get(0);
				line2 = cmdOutput.get(1);
				line3 = cmdOutput.get(2);
			}

			// Either of the two second-line messages counts as a successful start.
			if (( line1 != null ) && ( line2 != null ) && ( line3 != null ) && line1.contains("DSNX810I")
					&& (line2.contains("DSNX820I") || line2.contains("DSNX823I")) && line3.contains("DSN9022I")) {
				isStartAccelOK = true;
			}
		} else if (IFIReturnCode != 0) {
			if (WTAATraceLogger.isTraceEnabled()) {
				String msg = "IFI-return-code=" + IFIReturnCode + " IFI-reason-code=" + IFIReasonCode;

				WTAATraceLogger.traceInfo(className, methodName, msg);
			}
		} else if (returnCode != 0) {
			if (WTAATraceLogger.isTraceEnabled()) {
				String msg = "returnCode=" + returnCode + " message=" + message;

				WTAATraceLogger.traceInfo(className, methodName, msg);
			}
		}

		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceExit(className, methodName, "End: check if -START ACCEL is executed successfully: " + isStartAccelOK);

		return isStartAccelOK;

	}// end isStartAccelOK

	/**
	 * Sends -STOP ACCEL for the named accelerator and returns true only when isStopAccelOK accepts
	 * the reply; failures return false after tracing, and SQL failures are thrown to the caller.
	 */
	public static boolean stopVirtualIDAA(Connection conn, String virtualIDAAName) throws SQLException, DSOEException {
		String methodName = "boolean stopVirtualIDAA(Connection conn, String virtualIDAAName)";
		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceEntry(className, methodName, "Begin: stop Virtual Accelerator: " + virtualIDAAName);

		boolean virtualIDAAIsStopped = false;

		// run DB2 command
		String command = "-STOP ACCEL('" + virtualIDAAName + "')";

		// Same command path as startVirtualIDAA, with only the command text and the checker
		// differing.
		adminCommandDb2ReturnObj returnObj = executeADMIN_COMMAND_DB2(conn, command);

		// parse the status of the accelerator
		if ( ( returnObj != null ) && isStopAccelOK(returnObj) ) {
			virtualIDAAIsStopped = true;
		} else {
			if (WTAATraceLogger.isTraceEnabled()) {
				String msg = "-STOP ACCEL is executed UNSUCESSFULLY";
				WTAATraceLogger.traceInfo(className, methodName, msg);
			}
		}

		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceExit(className, methodName, "Succeed: stop Virtual Accelerator: " + virtualIDAAName + "Status: "
					+ virtualIDAAIsStopped);
		return virtualIDAAIsStopped;

	}// end stopVirtualIDAA

	/**
	 * Mirrors isStartAccelOK: both return codes must be 0 and the first three lines must hold
	 * DSNX810I, then DSNX820I or DSNX860I, then DSN9022I.
	 */
	private static boolean isStopAccelOK(adminCommandDb2ReturnObj returnObj) {
		String methodName = "boolean isStopAccelOK(adminCommandDb2ReturnObj returnObj)";
		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceEntry(className, methodName, "Begin: check if -STOP ACCEL is executed successfully");

		boolean isStopAccelOK = false;

		int IFIReturnCode = returnObj.ifiReturnCode;
		int IFIReasonCode = returnObj.ifiReasonCode;
		int returnCode = returnObj.returnCode;
		String message = returnObj.message;
		ArrayList<String> cmdOutput = returnObj.cmdOutput;

		// As in isStartAccelOK, an IFI return code of 8 is treated as a failure.
		if ( ( IFIReturnCode == 0 ) && ( returnCode == 0 ) ) {
			String line1 = null;
			String line2 = null;
			String line3 = null;
			int outputSize = cmdOutput.size();
			if (outputSize >= 3) {
				line1 = cmdOutput.get(0);
				line2 = cmdOutput.get(1);
				line3 = cmdOutput.get(2);
			}

			// The second line may carry either of two messages; any other text makes the stop
			// count as failed.
			if (( line1 != null ) && ( line2 != null ) && ( line3 != null ) && line1.contains("DSNX810I")
					&& (line2.contains("DSNX820I") || line2.contains("DSNX860I")) && line3.contains("DSN9022I")) {
				isStopAccelOK = true;
			}
		} else if (IFIReturnCode != 0) {
			if (WTAATraceLogger.isTraceEnabled()) {
				String msg = "IFI-return-code=" + IFIReturnCode + " IFI-reason-code=" + IFIReasonCode;
				WTAATraceLogger.traceInfo(className, methodName, msg);
			}
		} else if (returnCode != 0) {
			if (WTAATraceLogger.isTraceEnabled()) {
				String msg = "returnCode=" + returnCode + " message=" + message;
				WTAATraceLogger.traceInfo(className, methodName, msg);
			}
		}

		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceExit(className, methodName, "End: check if -STOP ACCEL is executed successfully: " + isStopAccelOK);
		return isStopAccelOK;

	}// end private static boolean isStopAccelOK

	/**
	 * Returns normally only when the accelerator is both listed in the catalog and shown as
	 * started for explain; otherwise it throws a DSOEException with message 39001007 when it is
	 * missing or 39001009 when it is not started.
	 */
	public static void checkVirtualIDAAIsReady(Connection conn, String virtualIDAAName) throws DSOEException {

		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceEntry(className, "void checkVirtualIDAAIsReady(Connection conn, String virtualIDAAName)",
					"Begin: check the entered virtual accelerator is ready to use: " + virtualIDAAName);

		// is the virtual IDAA already existed?
		boolean isVirtualIDAAExisted = false;
		boolean isVirtualIDAAStarted = false;

		// Existence is checked first, so a missing name is reported with its own message rather
		// than as a failed display command.
		isVirtualIDAAExisted = isVirtualIDAAExisted(conn, virtualIDAAName);

		// Built with a null cause because there is no underlying exception, only a failed
		// condition.
		if (isVirtualIDAAExisted == false) {
			Object[] token = { virtualIDAAName };
			OSCMessage msg = new OSCMessage("39001007", token);
			DSOEException e = new DSOEException(null, msg);
			String msgStr = e.getMessages();

			if (WTAATraceLogger.isTraceEnabled())
				WTAATraceLogger.traceException(e, className, "void checkVirtualIDAAIsReady(Connection conn, String virtualIDAAName)", msgStr);

			throw e;
		}

		// check the status of the virtual IDAA
		isVirtualIDAAStarted = isDisplayVirtualIDAAStarted(conn, virtualIDAAName);
		// isDisplayVirtualIDAAStarted throws on its own if the display command fails, so reaching
		// this test means the command ran and the output showed no explain start.
		if (isVirtualIDAAStarted == false) {
			Object[] token = { virtualIDAAName };
			OSCMessage msg = new OSCMessage("39001009", token);
			DSOEException e = new DSOEException(null, msg);
			String msgStr = e.getMessages();

			if (WTAATraceLogger.isTraceEnabled())
				WTAATraceLogger.traceException(e, className, "void checkVirtualIDAAIsReady(Connection conn, String virtualIDAAName)", msgStr);

			throw e;
		}

		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceExit(className, "void checkVirtualIDAAIsReady(Connection conn, String virtualIDAAName)",
					"Succeed: check the entered virtual accelerator is ready to use.");

	}// end checkVirtualIDAAIsReady

	/**
	 * Runs catalog statement 20 with the name and reports true when the first column of the first
	 * row equals the name exactly; a null result set or no rows gives false.
	 */
	private static boolean isVirtualIDAAExisted(Connection conn, String virtualIDAAName) throws DSOEException {
		// Verify existence of the accelerator corresponding to the provided name
		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceEntry(className, "boolean isVirtualIDAAExisted(Connection conn, String virtualIDAAName)",
					"Begin: check if virtualIDAA is already existed in SYSACCEL.SYSACCELERATORS: " + virtualIDAAName);

		boolean isVirtualIDAAExisted = false;

		StaticSQLExecutor sqlExecutor = SQLExecutorFactory.newStaticSQLExecutor(conn, WTAAStaticSQLExecutorImpl.class.getName());
		// prepare SQL and paraType and paraData arrays
		String SQL = WTAASQLs.getSQL(20);

		ParaType[] paraType = { ParaType.VARCHAR };
		Object[] paraData = { virtualIDAAName };

		ResultSet rs = null;

		try {
			// Statement id 20 matches the getSQL(20) text placed in the trace messages.
			rs = sqlExecutor.executeQuery(20, paraType, paraData);

			// Only the first row is read.
			if (rs != null && rs.next()) {
				String existingVirtualIDAAName = rs.getString(1);

				if (existingVirtualIDAAName.equals(virtualIDAAName))
					isVirtualIDAAExisted = true;
			}

			if (rs != null)
				rs.close();

		} catch (ConnectionFailException e) {
			// Each SQL failure is turned into the same message 39001007 used for a missing
			// accelerator, built with a null cause, so the caught exception's type and the
			// statement text reach only the trace.
			Object[] token = { virtualIDAAName };
			OSCMessage msg = new OSCMessage("39001007", token);
			DSOEException e1 = new DSOEException(null, msg);
			String msgStr = e1.getMessages() + new StringBuilder("ConnectionFailException happened when executing: ").append(SQL).toString();

			if (WTAATraceLogger.isTraceEnabled())
				WTAATraceLogger.traceException(e1, className, "boolean isVirtualIDAAExisted(Connection conn, String virtualIDAAName)", msgStr);

			throw e1;
		} catch (OSCSQLException e) {
			Object[] token = { virtualIDAAName };
			OSCMessage msg = new OSCMessage("39001007", token);
			DSOEException e1 = new DSOEException(null, msg);
			String msgStr = e1.getMessages() + new StringBuilder("OSCSQLException happened when executing: ").append(SQL).toString();

			if (WTAATraceLogger.isTraceEnabled())
				WTAATraceLogger.traceException(e1, className, "boolean isVirtualIDAAExisted(Connection conn, String virtualIDAAName)", msgStr);

			throw e1;

		}  catch (SQLException e) {
			Object[] token = { virtualIDAAName };
			OSCMessage msg = new OSCMessage("39001007", token);
			DSOEException e1 = new DSOEException(null, msg);
			String msgStr = e1.getMessages() + new StringBuilder("SQLException happened when executing: ").append(SQL).toString();

			if (WTAATraceLogger.isTraceEnabled())
				WTAATraceLogger.traceException(e1, className, "boolean isVirtualIDAAExisted(Connection conn, String virtualIDAAName)", msgStr);

			throw e1;
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceExit(className, "boolean isVirtualIDAAExisted(Connection conn, String virtualIDAAName)",
					"Succeed: virtualIDAA is already existed in SYSACCEL.SYSACCELERATORS: " + isVirtualIDAAExisted);

		return isVirtualIDAAExisted;

	}// end isVirtualIDAAExisted

	/**
	 * Runs -DISPLAY ACCEL for the one named accelerator and returns what parseVirtualIDAAIsStarted
	 * finds in its output; a reply that fails isDisplayAccelOK or any SQL failure is thrown as a
	 * DSOEException with message 39001008.
	 */
	private static boolean isDisplayVirtualIDAAStarted(Connection conn, String virtualIDAAName) throws DSOEException {
		String methodName = "boolean isDisplayVirtualIDAAStarted(Connection conn, String virtualIDAAName)";
		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceEntry(className, methodName, "Begin: check the entered virtual accelerator is started");

		boolean isVirtualIDAAStarted = false;

		// run DB2 command
		String command = "-DISPLAY ACCEL('" + virtualIDAAName + "') SCOPE(LOCAL) LIST(*)";

		try {
			// The command is limited to this accelerator, so the output holds only its lines plus
			// the surrounding messages.
			adminCommandDb2ReturnObj returnObj = executeADMIN_COMMAND_DB2(conn, command);

			// parse the status of the accelerator
			if ( ( returnObj != null ) && isDisplayAccelOK(returnObj) ) {
				// Reached only after the reply passed isDisplayAccelOK, so the first two lines are
				// already known to hold DSNX810I and DSNX830I.
				isVirtualIDAAStarted = parseVirtualIDAAIsStarted(returnObj.cmdOutput, virtualIDAAName);
			} else {
				isVirtualIDAAStarted = false;

				// A reply that ran but failed the checks is reported with the same message as an
				// SQL failure.
				Object[] token = { virtualIDAAName };
				OSCMessage msg = new OSCMessage("39001008", token);
				DSOEException e = new DSOEException(null, msg);
				String msgStr = e.getMessages();

				if (WTAATraceLogger.isTraceEnabled())
					WTAATraceLogger.traceException(e, className, methodName, msgStr);

				throw e;
			}

		} catch (ConnectionFailException e) {
			// Each catch block uses message 39001008 and adds the command text to the traced
			// message only.
			isVirtualIDAAStarted = false;
			Object[] token = { virtualIDAAName };
			OSCMessage msg = new OSCMessage("39001008", token);
			DSOEException e1 = new DSOEException(null, msg);
			String msgStr = e1.getMessages() + new StringBuilder("ConnectionFailException happened when executing: ").append(command).toString();

			if (WTAATraceLogger.isTraceEnabled())
				WTAATraceLogger.traceException(e1, className, methodName, msgStr);

			throw e1;
		} catch (OSCSQLException e) {
			isVirtualIDAAStarted = false;
			Object[] token = { virtualIDAAName };
			OSCMessage msg = new OSCMessage("39001008", token);
			DSOEException e1 = new DSOEException(null, msg);
			String msgStr = e1.getMessages() + new StringBuilder("OSCSQLException happened when executing: ").append(command).toString();

			if (WTAATraceLogger.isTraceEnabled())
				WTAATraceLogger.traceException(e1, className, methodName, msgStr);

			throw e1;
		}  catch (SQLException e) {
			isVirtualIDAAStarted = false;
			Object[] token = { virtualIDAAName };
			OSCMessage msg = new OSCMessage("39001008", token);
			DSOEException e1 = new DSOEException(null, msg);
			String msgStr = e1.getMessages() + new StringBuilder("OSCSQLException happened when executing: ").append(command).toString();

			if (WTAATraceLogger.isTraceEnabled())
				WTAATraceLogger.traceException(e1, className, methodName, msgStr);

			throw e1;
			
		}

		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceExit(className, methodName, "End: check the entered virtual accelerator is started" + ", status :"
					+ isVirtualIDAAStarted);

		return isVirtualIDAAStarted;
	}// end isDisplayVirtualIDAAStarted

	/**
	 * Returns false when no output line contains the name; otherwise the result follows the rule
	 * in the comment inside the loop, with STARTEXP looked for as a plain substring.
	 */
	private static boolean parseVirtualIDAAIsStarted(ArrayList<String> cmdOutput, String virtualIDAAName) {
		String methodName = "boolean parseVirtualIDAAIsStarted(ArrayList<String> cmdOutput, String virtualIDAAName)";
		if (WTAATraceLogger.isTraceEnabled()) {
			WTAATraceLogger.traceEntry(className, methodName, "Begin: parse the start/stop status from DISPLAY ACCEL for virtual accelerator");

			// log content of output
			if (cmdOutput != null) {
				Iterator<String> outIterator = cmdOutput.iterator();
				while (outIterator.hasNext()) {
					String line = outIterator.next();
					WTAATraceLogger.traceInfo(className, methodName, line);
				}
			}

		}

		// False unless some line containing the name also contains STARTEXP.
		boolean parseVirtualIDAAIsStarted = false;

		// the last output line naming the accelerator decides whether it is started for explain
		for (String line : cmdOutput) {
			// Plain substring test on the name, with no check on the characters around it.
			if (line.contains(virtualIDAAName)) {
				if (line.contains("STARTEXP")) {
					parseVirtualIDAAIsStarted = true;
					if (WTAATraceLogger.isTraceEnabled()) {
						WTAATraceLogger.traceInfo(className, methodName, "Accelerator:" + virtualIDAAName);
						WTAATraceLogger.traceInfo(className, methodName, "Status:" + line);
					}

				} else {
					parseVirtualIDAAIsStarted = false;
				}
			}
		}

		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceExit(className, methodName, "Succeed: parse the start/stop status from DISPLAY ACCEL for virtual accelerator");

		return parseVirtualIDAAIsStarted;

	}// end parseVirtualIDAAIsStarted

	/**
	 * Reads the client application name, user id and workstation name with statement 15, which
	 * takes no parameters, and returns them in a Properties object with keys CLIENT_APPLNAME,
	 * CLIENT_USERID and CLIENT_WRKSTNNAME plus a status key of SUCCESS or FAIL.
	 */
	public static Properties extractCurrentClientInfo(Connection conn) throws DSOEException {
		String methodName = "Properties extractCurrentClientInfo(Connection conn)";
		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceEntry(className, methodName, "Begin: extract Current Client Info: ");

		// A new object per call; the caller owns it.
		Properties props = new Properties();
		String status = "FAIL";
		String CLIENT_APPLNAME = null;
		String CLIENT_USERID = null;
		String CLIENT_WRKSTNNAME = null;
		String SQL = WTAASQLs.getSQL(15);

		StaticSQLExecutor sqlExecutor = SQLExecutorFactory.newStaticSQLExecutor(conn, WTAAStaticSQLExecutorImpl.class.getName());

		ResultSet rs = null;

		try {
			// Empty type and value arrays mean the statement runs without parameters.
			rs = sqlExecutor.executeQuery(15, new ParaType[0], new Object[0]);

			// A null or empty result leaves status as FAIL and the three values null. Null values
			// are not stored below, because Properties extends Hashtable, which rejects nulls.
			if (rs != null) {
				// Every row overwrites the three values, so with several rows the last one wins
				// and status becomes SUCCESS on the first.
				while (rs.next()) {
					CLIENT_APPLNAME = rs.getString(1);
					// The user id is stored in upper case, so a row with dev1 gives CLIENT_USERID
					// DEV1.
					CLIENT_USERID = rs.getString(2).toUpperCase();// convert user id to upper case
					CLIENT_WRKSTNNAME = rs.getString(3);

					if (WTAATraceLogger.isTraceEnabled()) {
						String msg = "In local connection, CLIENT_APPLNAME: " + CLIENT_APPLNAME + " " + "CLIENT_USERID: " + CLIENT_USERID + " "
								+ "CLIENT_WRKSTNNAME: " + CLIENT_WRKSTNNAME;
						WTAATraceLogger.traceInfo(className, methodName, msg);
					}
					status = "SUCCESS";
				}
				rs.close();
			}
		} catch (ConnectionFailException e) {
			String msg = new StringBuilder("ConnectionFailException happened when executing: ").append(SQL).toString();

			if (WTAATraceLogger.isTraceEnabled())
				WTAATraceLogger.traceException(e, className, methodName, msg);

			throw new DSOEException(e);
		}  catch (OSCSQLException e) {
			String msg = new StringBuilder("OSCSQLException happened when executing: ").append(SQL).toString();

			if (WTAATraceLogger.isTraceEnabled())
				WTAATraceLogger.traceException(e, className, methodName, msg);

			throw new DSOEException(e);
		} catch (SQLException e) {
			String msg = new StringBuilder("SQLException happened when executing: ").append(SQL).toString();

			if (WTAATraceLogger.isTraceEnabled())
				WTAATraceLogger.traceException(e, className, methodName, msg);

			throw new DSOEException(e);
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		// status is always set, while each client value is set only when it is not null.
		props.setProperty("status", status);
		if (CLIENT_APPLNAME != null)
			props.setProperty("CLIENT_APPLNAME", CLIENT_APPLNAME);
		if (CLIENT_USERID != null)
			props.setProperty("CLIENT_USERID", CLIENT_USERID);
		if (CLIENT_WRKSTNNAME != null)
			props.setProperty("CLIENT_WRKSTNNAME", CLIENT_WRKSTNNAME);

		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceExit(className, methodName, "Succeed: extract Current Client Info");

		return props;

	}// end extractCurrentClientInfo

	/**
	 * Creates a profile row, adds an ACCEL_NAME_EXPLAIN attribute naming the accelerator, and then
	 * starts profiles. Returns the new profile id; every failing step throws. The created rows are
	 * removed with deleteProfileAttributes and deleteProfile when a later step fails, before the
	 * exception is thrown on.
	 */
	public static int createProfileForVirtualAccelerator(Connection conn, String CLIENT_APPLNAME, String CLIENT_USERID, String CLIENT_WRKSTNNAME,
			String virtualIDAAName) throws DSOEException {
		String methodName = "int createProfileForVirtualAccelerator(Connection conn, String CLIENT_APPLNAME, String CLIENT_USERID, String CLIENT_WRKSTNNAME, String virtualIDAAName)";
		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceEntry(className, methodName, "Begin: create profile for virtual accelerator: ");

		boolean createProfileForVirtualAcceleratorIsSuccessful = false;
		int profileID;

		// create a row for the profile table, return internal profile id
		profileID = createProfile(conn, CLIENT_APPLNAME, CLIENT_USERID, CLIENT_WRKSTNNAME);
		// createProfile returns Integer.MIN_VALUE when the insert returned no result set, and that
		// is treated as a failed profile create; at this point no profile row exists to clean up.
		if (profileID == Integer.MIN_VALUE) {
			OSCMessage msg = new OSCMessage("39001002");
			DSOEException e = new DSOEException(null, msg);
			String msgStr = e.getMessages();

			if (WTAATraceLogger.isTraceEnabled())
				WTAATraceLogger.traceException(e, className, methodName, msgStr);

			throw e;
		}

		// insert into the profile attributes table
		boolean insertIsSuccessful = false;
		boolean profileIsStarted = false;
		try {
			// The attribute row links the new profile id to the accelerator name under the keyword
			// ACCEL_NAME_EXPLAIN.
			insertIsSuccessful = insertIntoProfileTableUsingAttribute1(conn, profileID, "ACCEL_NAME_EXPLAIN", virtualIDAAName);
			if (insertIsSuccessful == false) {
				OSCMessage msg = new OSCMessage("39001003");
				DSOEException e = new DSOEException(null, msg);
				String msgStr = e.getMessages();

				if (WTAATraceLogger.isTraceEnabled())
					WTAATraceLogger.traceException(e, className, methodName, msgStr);

				throw e;
			}

			// start the profile
			profileIsStarted = startProfile(conn);
			// startProfile throws on failure rather than returning false, so this branch only runs
			// if it returns false.
			if (profileIsStarted == false) {
				OSCMessage msg = new OSCMessage("39001004");
				DSOEException e = new DSOEException(null, msg);
				String msgStr = e.getMessages() + new StringBuilder("DSOEException happened when executing: startProfile(conn)").toString();

				if (WTAATraceLogger.isTraceEnabled())
					WTAATraceLogger.traceException(e, className, methodName, msgStr);

				throw e;
			}
		} catch (DSOEException e) {
			// Cleanup runs before the rethrow, and because its own errors are caught inside
			// removeProfileAfterFailure the caller still receives the original exception.
			removeProfileAfterFailure(conn, profileID);
			throw e;
		}

		// Every earlier failure has already thrown, so reaching this line means all three steps
		// succeeded and the profile id is returned unchanged.
		if ( ( profileID != Integer.MIN_VALUE ) && ( insertIsSuccessful == true ) && ( profileIsStarted == true ) )
			createProfileForVirtualAcceleratorIsSuccessful = true;

		if (createProfileForVirtualAcceleratorIsSuccessful == false)
			profileID = Integer.MIN_VALUE;

		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceExit(className, methodName, "Succeed: create profile for virtual accelerator");

		return profileID;
	}// end createProfileForVirtualAccelerator

	// removes the attributes and the row of a profile whose setup did not complete
	private static void removeProfileAfterFailure(Connection conn, int profileID) {
		// Attributes are removed first; as both deletes share one try, a failure deleting the
		// attributes skips the profile row delete, and the error is only traced.
		try {
			deleteProfileAttributes(conn, profileID);
			deleteProfile(conn, profileID);
		} catch (DSOEException e) {
			if (WTAATraceLogger.isTraceEnabled())
				WTAATraceLogger.traceException(e, className, "void removeProfileAfterFailure(Connection conn, int profileID)", e.getMessages());
		}
	}

	/**
	 * Inserts a profile row with statement 16 and reads the generated PROFILEID from the first
	 * returned row; returns Integer.MIN_VALUE when no result set comes back, and throws message
	 * 39001002 on any SQL failure.
	 */
	private static int createProfile(Connection conn, String CLIENT_APPLNAME, String CLIENT_USERID, String CLIENT_WRKSTNNAME) throws DSOEException {
		String methodName = "int createProfile(Connection conn, String CLIENT_APPLNAME, String CLIENT_USERID, String CLIENT_WRKSTNNAME)";
		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceEntry(className, methodName, "Begin: create profile for virtual accelerator.");

		// Integer.MIN_VALUE marks no profile id, which createProfileForVirtualAccelerator tests
		// for.
		int profileID = Integer.MIN_VALUE;

		// insert a row for the profile table and get profile id
		String SQL = WTAASQLs.getSQL(16);

		StaticSQLExecutor sqlExecutor = SQLExecutorFactory.newStaticSQLExecutor(conn, WTAAStaticSQLExecutorImpl.class.getName());

		ParaType[] paraType = { ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR };

		// The user id goes in the first slot and the workstation name in the second; the last
		// three VARCHAR parameters are sent as null.
		Object[] paraData = { CLIENT_USERID, CLIENT_WRKSTNNAME, null, null, null };

		ResultSet rs = null;

		try {
			rs = sqlExecutor.executeQuery(16, paraType, paraData);
			if (rs != null) {
				// Only the first row is read for the new id.
				rs.next();
				profileID = rs.getInt("PROFILEID");

				if (WTAATraceLogger.isTraceEnabled()) {
					String msg = "Profile is inserted successfully, profileID: " + profileID;
					WTAATraceLogger.traceInfo(className, methodName, msg);
				}

				rs.close();
			}

		} catch (ConnectionFailException e) {
			OSCMessage msg = new OSCMessage("39001002");
			DSOEException e1 = new DSOEException(null, msg);
			String msgStr = e1.getMessages() + new StringBuilder("ConnectionFailException happened when executing: ").append(SQL).toString();

			if (WTAATraceLogger.isTraceEnabled())
				WTAATraceLogger.traceException(e1, className, methodName, msgStr);

			throw e1;
		} catch (OSCSQLException e) {
			OSCMessage msg = new OSCMessage("39001002");
			DSOEException e1 = new DSOEException(null, msg);
			String msgStr = e1.getMessages() + new StringBuilder("OSCSQLException happened when executing: ").append(SQL).toString();

			if (WTAATraceLogger.isTraceEnabled())
				WTAATraceLogger.traceException(e1, className, methodName, msgStr);

			throw e1;
		} catch (SQLException e) {
			OSCMessage msg = new OSCMessage("39001002");
			DSOEException e1 = new DSOEException(null, msg);
			String msgStr = e1.getMessages() + new StringBuilder("SQLException happened when executing: ").append(SQL).toString();

			if (WTAATraceLogger.isTraceEnabled())
				WTAATraceLogger.traceException(e1, className, methodName, msgStr);

			throw e1;
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceExit(className, methodName, "Succeed: creating profile for virtual accelerator.");

		return profileID;
	}// end createProfile

	/**
	 * Inserts one profile attribute row through statement 17 and confirms it by comparing the
	 * returned PROFILEID, KEYWORDS and ATTRIBUTE1 with the values sent; for example profile 5,
	 * ACCEL_NAME_EXPLAIN, OQT42 succeeds only if exactly those three come back.
	 */
	private static boolean insertIntoProfileTableUsingAttribute1(Connection conn, int profileID, String keyword, String attribute1)
			throws DSOEException {
		String methodName = "boolean insertIntoProfileTableUsingAttribute1(Connection conn, int profileID, String keyword, int attribute1)";
		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceEntry(className, methodName, "Begin: insert keyword into profile using attribute 1");

		boolean insertIsSuccessful = false;
		// The id is boxed because the parameter array holds objects.
		Integer profileIDInsert = new Integer(profileID);
		String SQL = WTAASQLs.getSQL(17);

		StaticSQLExecutor sqlExecutor = SQLExecutorFactory.newStaticSQLExecutor(conn, WTAAStaticSQLExecutorImpl.class.getName());
		ParaType[] paraType = { ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR };
		Object[] paraData = { profileIDInsert, keyword, attribute1 };

		ResultSet rs = null;
		try {
			// Statement id 17 matches the getSQL(17) text used in the error messages.
			rs = sqlExecutor.executeQuery(17, paraType, paraData);

			if (rs != null) {
				rs.next();
				int profileIDRetrieved = rs.getInt("PROFILEID");
				String keywordRetrieved = rs.getString("KEYWORDS");
				String attribute1Retrieved = rs.getString("ATTRIBUTE1");

				// All three returned values must match; any difference leaves the result false
				// without throwing.
				if (profileIDRetrieved == profileID && keywordRetrieved.equals(keyword) && attribute1Retrieved.equals(attribute1)) {
					insertIsSuccessful = true;
					if (WTAATraceLogger.isTraceEnabled()) {
						String msg = "Insert to profile is successful for keyword: " + keyword;
						WTAATraceLogger.traceInfo(className, methodName, msg);
					}
				}
				rs.close();
			}
		} catch (ConnectionFailException e) {
			OSCMessage msg = new OSCMessage("39001003");
			DSOEException e1 = new DSOEException(null, msg);
			String msgStr = e1.getMessages() + new StringBuilder("ConnectionFailException happened when executing: ").append(SQL).toString();

			if (WTAATraceLogger.isTraceEnabled())
				WTAATraceLogger.traceException(e1, className, methodName, msgStr);

			throw e1;
		} catch (OSCSQLException e) {
			OSCMessage msg = new OSCMessage("39001003");
			DSOEException e1 = new DSOEException(null, msg);
			String msgStr = e1.getMessages() + new StringBuilder("OSCSQLException happened when executing: ").append(SQL).toString();

			if (WTAATraceLogger.isTraceEnabled())
				WTAATraceLogger.traceException(e1, className, methodName, msgStr);

			throw e1;
		} catch (SQLException e) {
			OSCMessage msg = new OSCMessage("39001003");
			DSOEException e1 = new DSOEException(null, msg);
			String msgStr = e1.getMessages() + new StringBuilder("SQLException happened when executing: ").append(SQL).toString();

			if (WTAATraceLogger.isTraceEnabled())
				WTAATraceLogger.traceException(e1, className, methodName, msgStr);

			throw e1;
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceExit(className, methodName, "Succeed: insert keyword into profile using attribute 1.");

		return insertIsSuccessful;

	}// end insertIntoProfileTableUsingAttribute1

	/**
	 * Issues -START PROFILE and returns true when isStartProfileOK accepts the reply; a rejected
	 * reply or any SQL failure is thrown as a DSOEException with message 39001004, so the method
	 * never returns false.
	 */
	public static boolean startProfile(Connection conn) throws DSOEException {
		String methodName = "boolean startProfile(Connection conn)";
		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceEntry(className, methodName, "Begin: start Profile: ");

		boolean profileIsStarted = false;

		// run DB2 command
		String command = "-START PROFILE";

		try {

			// The DSOEException thrown in the else branch below is not one of the three caught
			// types' handlers here, so it leaves the method directly.
			adminCommandDb2ReturnObj returnObj = executeADMIN_COMMAND_DB2(conn, command);

			// check the command result
			if ( ( returnObj != null ) && isStartProfileOK(returnObj) ) {
				profileIsStarted = true;

			} else {
				// Failure is reported by throwing, after setting the flag to false.
				profileIsStarted = false;
				OSCMessage msg = new OSCMessage("39001004");
				DSOEException e = new DSOEException(null, msg);
				String msgStr = e.getMessages();

				if (WTAATraceLogger.isTraceEnabled())
					WTAATraceLogger.traceException(e, className, methodName, msgStr);

				throw e;
			}

		} catch (ConnectionFailException e) {
			profileIsStarted = false;
			OSCMessage msg = new OSCMessage("39001004");
			DSOEException e1 = new DSOEException(null, msg);
			String msgStr = e1.getMessages() + new StringBuilder("ConnectionFailException happened when executing: ").append(command).toString();

			if (WTAATraceLogger.isTraceEnabled())
				WTAATraceLogger.traceException(e1, className, methodName, msgStr);

			throw e1;
		} catch (OSCSQLException e) {
			profileIsStarted = false;
			OSCMessage msg = new OSCMessage("39001004");
			DSOEException e1 = new DSOEException(null, msg);
			String msgStr = e1.getMessages() + new StringBuilder("OSCSQLException happened when executing: ").append(command).toString();

			if (WTAATraceLogger.isTraceEnabled())
				WTAATraceLogger.traceException(e1, className, methodName, msgStr);

			throw e1;
		} catch (SQLException e) {
			profileIsStarted = false;
			OSCMessage msg = new OSCMessage("39001004");
			DSOEException e1 = new DSOEException(null, msg);
			String msgStr = e1.getMessages() + new StringBuilder("OSCSQLException happened when executing: ").append(command).toString();

			if (WTAATraceLogger.isTraceEnabled())
				WTAATraceLogger.traceException(e1, className, methodName, msgStr);

			throw e1;
		}

		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceExit(className, methodName, "Succeed: start Profile. Status: " + profileIsStarted);
		return profileIsStarted;

	}// end startProfile

	/**
	 * Issues -STOP PROFILE and returns true when isStopProfileOK accepts the reply; a rejected
	 * reply or any SQL failure is thrown as a DSOEException with message 39001012, so the method
	 * never returns false.
	 */
	public static boolean stopProfile(Connection conn) throws DSOEException {
		String methodName = "boolean stopProfile(Connection conn)";
		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceEntry(className, methodName, "Begin: stop Profile: ");

		boolean profileIsStopped = false;

		// run DB2 command
		String command = "-STOP PROFILE";

		try {

			// Same command path as startProfile, with only the command text, the checker and the
			// message differing.
			adminCommandDb2ReturnObj returnObj = executeADMIN_COMMAND_DB2(conn, command);

			// check the command result
			if ( ( returnObj != null ) && isStopProfileOK(returnObj) ) {
				profileIsStopped = true;
			} else {
				profileIsStopped = false;
				OSCMessage msg = new OSCMessage("39001012");
				DSOEException e = new DSOEException(null, msg);
				String msgStr = e.getMessages();

				if (WTAATraceLogger.isTraceEnabled())
					WTAATraceLogger.traceException(e, className, methodName, msgStr);

				throw e;
			}

		} catch (ConnectionFailException e) {
			profileIsStopped = false;
			OSCMessage msg = new OSCMessage("39001012");
			DSOEException e1 = new DSOEException(null, msg);
			String msgStr = e1.getMessages() + new StringBuilder("ConnectionFailException happened when executing: ").append(command).toString();

			if (WTAATraceLogger.isTraceEnabled())
				WTAATraceLogger.traceException(e1, className, methodName, msgStr);

			throw e1;
		} catch (OSCSQLException e) {
			profileIsStopped = false;
			OSCMessage msg = new OSCMessage("39001012");
			DSOEException e1 = new DSOEException(null, msg);
			String msgStr = e1.getMessages() + new StringBuilder("OSCSQLException happened when executing: ").append(command).toString();

			if (WTAATraceLogger.isTraceEnabled())
				WTAATraceLogger.traceException(e1, className, methodName, msgStr);

			throw e1;
		} catch (SQLException e) {
			profileIsStopped = false;
			OSCMessage msg = new OSCMessage("39001012");
			DSOEException e1 = new DSOEException(null, msg);
			String msgStr = e1.getMessages() + new StringBuilder("OSCSQLException happened when executing: ").append(command).toString();

			if (WTAATraceLogger.isTraceEnabled())
				WTAATraceLogger.traceException(e1, className, methodName, msgStr);

			throw e1;
		}

		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceExit(className, methodName, "Succeed: Stop Profile. Status: " + profileIsStopped);
		return profileIsStopped;

	}// end public static boolean stopProfile

	/**
	 * Issues -DISPLAY PROFILE and returns the status that parseDisplayProfile reads from its
	 * output; a reply that fails isDisplayProfileOK or any SQL failure is thrown as a
	 * DSOEException with message 39001013.
	 */
	public static displayProfileStatus getDISPLAYPROFILEStatus(Connection conn) throws DSOEException {
		String methodName = "displayProfileStatus getDISPLAYPROFILEStatus(Connection conn)";
		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceEntry(className, methodName, "Begin: get DISPLAY PROFILE status");

		// Kept only if the parser finds no STATUS line.
		displayProfileStatus profileStatus = displayProfileStatus.NotExisted;

		// run DB2 command
		String command = "-DISPLAY PROFILE";

		try {
			adminCommandDb2ReturnObj returnObj = executeADMIN_COMMAND_DB2(conn, command);

			// parse the status of the profile
			if ( ( returnObj != null ) && isDisplayProfileOK(returnObj) ) {
				// Reached only after the reply passed isDisplayProfileOK.
				profileStatus = parseDisplayProfile(returnObj.cmdOutput);
			} else {
				profileStatus = displayProfileStatus.executeADMIN_COMMAND_DB2_error;
				OSCMessage msg = new OSCMessage("39001013");
				DSOEException e = new DSOEException(null, msg);
				String msgStr = e.getMessages();

				if (WTAATraceLogger.isTraceEnabled())
					WTAATraceLogger.traceException(e, className, methodName, msgStr);

				throw e;
			}

		} catch (ConnectionFailException e) {
			profileStatus = displayProfileStatus.executeADMIN_COMMAND_DB2_exception;
			OSCMessage msg = new OSCMessage("39001013");
			DSOEException e1 = new DSOEException(null, msg);
			String msgStr = e1.getMessages() + new StringBuilder("ConnectionFailException happened when executing: ").append(command).toString();

			if (WTAATraceLogger.isTraceEnabled())
				WTAATraceLogger.traceException(e1, className, methodName, msgStr);

			throw e1;
		} catch (OSCSQLException e) {
			profileStatus = displayProfileStatus.executeADMIN_COMMAND_DB2_exception;
			OSCMessage msg = new OSCMessage("39001013");
			DSOEException e1 = new DSOEException(null, msg);
			String msgStr = e1.getMessages() + new StringBuilder("OSCSQLException happened when executing: ").append(command).toString();

			if (WTAATraceLogger.isTraceEnabled())
				WTAATraceLogger.traceException(e1, className, methodName, msgStr);

			throw e1;
		} catch (SQLException e) {
			profileStatus = displayProfileStatus.executeADMIN_COMMAND_DB2_exception;
			OSCMessage msg = new OSCMessage("39001013");
			DSOEException e1 = new DSOEException(null, msg);
			String msgStr = e1.getMessages() + new StringBuilder("OSCSQLException happened when executing: ").append(command).toString();

			if (WTAATraceLogger.isTraceEnabled())
				WTAATraceLogger.traceException(e1, className, methodName, msgStr);

			throw e1;
		}

		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceExit(className, methodName, "End: get DISPLAY PROFILE status");
		return profileStatus;
	}// end getDISPLAYPROFILEStatus

	/**
	 * Accepts the reply when the return code is 0 with an IFI return code of 0 or 8, and the
	 * output holds DSNT753I and DSN9022I on any lines in any order; other outcomes return false
	 * after tracing the codes.
	 */
	private static boolean isDisplayProfileOK(adminCommandDb2ReturnObj returnObj) {
		String methodName = "boolean isDisplayProfileOK(adminCommandDb2ReturnObj returnObj)";
		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceEntry(className, methodName, "Begin: check if -DISPLAY PROFILE is executed successfully");

		boolean isDisplayProfileOK = false;

		int IFIReturnCode = returnObj.ifiReturnCode;
		int IFIReasonCode = returnObj.ifiReasonCode;
		int returnCode = returnObj.returnCode;
		String message = returnObj.message;
		ArrayList<String> cmdOutput = returnObj.cmdOutput;

		// Same grouping as in isDisplayAccelOK: (IFI 0 and return 0) or (IFI 8 and return 0).
		if ( ( IFIReturnCode == 0 ) && ( returnCode == 0 ) || ( IFIReturnCode == 8 ) && ( returnCode == 0 ) ) {
			boolean DSNT753I = false;
			boolean DSN9022I = false;

			// both messages must appear somewhere in the output
			for (String line : cmdOutput) {
				// Unlike the accelerator checks, the position of each message is not checked; an
				// empty output leaves both flags false.
				if (line.contains("DSNT753I"))
				{
					DSNT753I = true;
				}

				if (line.contains("DSN9022I"))
				{
					DSN9022I = true;
				}

			}

			if (DSNT753I == true && DSN9022I == true) {
				isDisplayProfileOK = true;
			}
		} else if (IFIReturnCode != 0) {
			if (WTAATraceLogger.isTraceEnabled()) {
				String msg = "IFI-return-code=" + IFIReturnCode + " IFI-reason-code=" + IFIReasonCode;
				WTAATraceLogger.traceInfo(className, methodName, msg);
			}

		} else if (returnCode != 0) {
			if (WTAATraceLogger.isTraceEnabled()) {
				String msg = "returnCode=" + returnCode + " message=" + message;
				WTAATraceLogger.traceInfo(className, methodName, msg);
			}
		}

		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceExit(className, methodName, "End: check if -DISPLAY PROFILE is executed successfully: " + isDisplayProfileOK);

		return isDisplayProfileOK;
	}// end private static boolean isDisplayProfileOK

	/**
	 * Scans every output line and takes its status from the last one containing STATUS; an empty
	 * list gives NotExisted.
	 */
	private static displayProfileStatus parseDisplayProfile(ArrayList<String> cmdOutput) {
		String methodName = "displayProfileStatus parseVirtualIDAAIsStarted(ArrayList<String> cmdOutput)";
		if (WTAATraceLogger.isTraceEnabled()) {
			WTAATraceLogger.traceEntry(className, methodName, "Begin: parse the DISPLAY PROFILE status");
			// log content of output
			if (cmdOutput != null) {
				Iterator<String> outIterator = cmdOutput.iterator();
				while (outIterator.hasNext()) {
					String line = outIterator.next();
					WTAATraceLogger.traceInfo(className, methodName, line);
				}
			}

		}

		// NotExisted is the result when no line contains STATUS.
		displayProfileStatus profileStatus = displayProfileStatus.NotExisted;

		// the last output line containing STATUS decides the result
		for (String line : cmdOutput) {
			// Each later STATUS line overwrites the earlier result.
			if (line.contains("STATUS")) {
				// ON is tested first, so a STATUS line containing the letters ON anywhere counts
				// as ON before the other keywords are tried; OFF, SUSPENDED, STARTING and STOPPING
				// do not themselves contain ON.
				if (line.contains("ON")) {
					profileStatus = displayProfileStatus.ON;
					if (WTAATraceLogger.isTraceEnabled()) {
						WTAATraceLogger.traceInfo(className, methodName, "Status:" + line);
					}
				} else if (line.contains("OFF")) {
					profileStatus = displayProfileStatus.OFF;
					if (WTAATraceLogger.isTraceEnabled()) {
						WTAATraceLogger.traceInfo(className, methodName, "Status:" + line);
					}
				} else if (line.contains("SUSPENDED")) {
					profileStatus = displayProfileStatus.SUSPENDED;
					if (WTAATraceLogger.isTraceEnabled()) {
						WTAATraceLogger.traceInfo(className, methodName, "Status:" + line);
					}
				} else if (line.contains("STARTING")) {
					profileStatus = displayProfileStatus.STARTING;
					if (WTAATraceLogger.isTraceEnabled()) {
						WTAATraceLogger.traceInfo(className, methodName, "Status:" + line);
					}
				} else if (line.contains("STOPPING")) {
					profileStatus = displayProfileStatus.STOPPING;
					if (WTAATraceLogger.isTraceEnabled()) {
						WTAATraceLogger.traceInfo(className, methodName, "Status:" + line);
					}
				} else {
					// A STATUS line with none of the five keywords gives UnknownStatus, which also
					// overwrites any earlier result.
					profileStatus = displayProfileStatus.UnknownStatus;
				}
			}
		}

		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceExit(className, methodName, "Succeed: parse the DISPLAY PROFILE status");

		return profileStatus;

	}// end parseDisplayProfile

	/**
	 * Needs both return codes at 0 and at least two output lines, the first containing DSNT741I
	 * and the second DSN9022I.
	 */
	private static boolean isStartProfileOK(adminCommandDb2ReturnObj returnObj) {
		String methodName = "boolean isStartProfileOK(adminCommandDb2ReturnObj returnObj)";
		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceEntry(className, methodName, "Begin: check if -START PROFILE has executed successfully");

		boolean isStartProfileOK = false;

		int IFIReturnCode = returnObj.ifiReturnCode;
		int IFIReasonCode = returnObj.ifiReasonCode;
		int returnCode = returnObj.returnCode;
		String message = returnObj.message;
		ArrayList<String> cmdOutput = returnObj.cmdOutput;

		// IFI return code 8 is not accepted for this command.
		if ( ( IFIReturnCode == 0 ) && ( returnCode == 0 ) ) {
			String line1 = null;
			String line2 = null;
			int outputSize = cmdOutput.size();

			if (outputSize >= 2) {
				line1 = cmdOutput.get(0);
				line2 = cmdOutput.get(1);
			}

			// Fewer than two lines leave both null and the result false.
			if (( line1 != null ) && ( line2 != null ) && line1.contains("DSNT741I") && line2.contains("DSN9022I")) {
				isStartProfileOK = true;
			}
		} else if (IFIReturnCode != 0) {
			if (WTAATraceLogger.isTraceEnabled()) {
				String msg = "IFI-return-code=" + IFIReturnCode + " IFI-reason-code=" + IFIReasonCode;
				WTAATraceLogger.traceInfo(className, methodName, msg);
			}
		} else if (returnCode != 0) {
			if (WTAATraceLogger.isTraceEnabled()) {
				String msg = "returnCode=" + returnCode + " message=" + message;
				WTAATraceLogger.traceInfo(className, methodName, msg);
			}
		}

		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceExit(className, methodName, "End: check if -START PROFILE executed successfully: " + isStartProfileOK);

		return isStartProfileOK;

	}// end private static boolean isStartProfileOK

	/**
	 * Same rules as isStartProfileOK except that the first line may contain either DSNT741I or
	 * DSNT742I, with DSN9022I required on the second.
	 */
	private static boolean isStopProfileOK(adminCommandDb2ReturnObj returnObj) {
		String methodName = "boolean isStopProfileOK(adminCommandDb2ReturnObj returnObj)";
		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceEntry(className, methodName, "Begin: check if -STOP PROFILE has executed successfully");

		boolean isStopProfileOK = false;

		int IFIReturnCode = returnObj.ifiReturnCode;
		int IFIReasonCode = returnObj.ifiReasonCode;
		int returnCode = returnObj.returnCode;
		String message = returnObj.message;
		ArrayList<String> cmdOutput = returnObj.cmdOutput;

		if ( ( IFIReturnCode == 0 ) && ( returnCode == 0 ) ) {
			String line1 = null;
			String line2 = null;
			int outputSize = cmdOutput.size();

			if (outputSize >= 2) {
				line1 = cmdOutput.get(0);
				line2 = cmdOutput.get(1);
			}

			// Both first-line messages lead to the same success result.
			if (( line1 != null ) && ( line2 != null )) {
				if (line1.contains("DSNT741I") && line2.contains("DSN9022I")) {
					isStopProfileOK = true;
				} else if (line1.contains("DSNT742I") && line2.contains("DSN9022I")) {
					isStopProfileOK = true;
				}
			}
		} else if (IFIReturnCode != 0) {
			if (WTAATraceLogger.isTraceEnabled()) {
				String msg = "IFI-return-code=" + IFIReturnCode + " IFI-reason-code=" + IFIReasonCode;
				WTAATraceLogger.traceInfo(className, methodName, msg);
			}
		} else if (returnCode != 0) {
			if (WTAATraceLogger.isTraceEnabled()) {
				String msg = "returnCode=" + returnCode + " message=" + message;
				WTAATraceLogger.traceInfo(className, methodName, msg);
			}
		}

		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceExit(className, methodName, "End: check if -START PROFILE executed successfully: " + isStopProfileOK);

		return isStopProfileOK;

	}// end private static boolean isStopProfileOK

	/**
	 * Deletes every attribute row of the profile with statement 18; the number of deleted rows is
	 * not read, so a profile without attributes still returns true, and SQL failures throw message
	 * 39001005.
	 */
	public static boolean deleteProfileAttributes(Connection conn, int profileID) throws DSOEException {
		String methodName = "boolean deleteProfileAttributes(Connection conn, int profileID)";
		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceEntry(className, methodName, "Begin: delete all attributes for profile for virtual acccelerator with profileID: "
					+ profileID);

		boolean deleteAttributeIsOK = false;

		String SQL = WTAASQLs.getSQL(18);

		StaticSQLExecutor sqlExecutor = SQLExecutorFactory.newStaticSQLExecutor(conn, WTAAStaticSQLExecutorImpl.class.getName());

		ParaType[] paraType = { ParaType.INTEGER };
		Object[] paraData = { profileID };

		try {
			// The flag becomes true only if executeUpdate returns without throwing.
			sqlExecutor.executeUpdate(18, paraType, paraData);
			deleteAttributeIsOK = true;
		} catch (ConnectionFailException e) {
			OSCMessage msg = new OSCMessage("39001005");
			DSOEException e1 = new DSOEException(null, msg);
			String msgStr = e1.getMessages() + new StringBuilder("ConnectionFailException happened when executing: ").append(SQL).toString();

			if (WTAATraceLogger.isTraceEnabled())
				WTAATraceLogger.traceException(e1, className, methodName, msgStr);

			throw e1;
		} catch (OSCSQLException e) {
			OSCMessage msg = new OSCMessage("39001005");
			DSOEException e1 = new DSOEException(null, msg);
			String msgStr = e1.getMessages() + new StringBuilder("OSCSQLException happened when executing: ").append(SQL).toString();

			if (WTAATraceLogger.isTraceEnabled())
				WTAATraceLogger.traceException(e1, className, methodName, msgStr);

			throw e1;
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceExit(className, methodName, "End: delete all attributes for profile for virtual acccelerator with profileID: "
					+ profileID);

		return deleteAttributeIsOK;

	}// end deleteProfileAttributes

	/**
	 * Deletes the profile row with statement 19; as with the attributes, the affected row count is
	 * not read, and SQL failures throw message 39001006.
	 */
	public static boolean deleteProfile(Connection conn, int profileID) throws DSOEException {
		String methodName = "boolean deleteProfile(Connection conn, int profileID)";
		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceEntry(className, methodName, "Begin: delete the profile for virtual accelerator with profileID: " + profileID);

		boolean deleteProfileTableIsOK = false;

		String SQL = WTAASQLs.getSQL(19);

		StaticSQLExecutor sqlExecutor = SQLExecutorFactory.newStaticSQLExecutor(conn, WTAAStaticSQLExecutorImpl.class.getName());

		ParaType[] paraType = { ParaType.INTEGER };
		Object[] paraData = { profileID };

		try {
			// A profile id with no row still leads to true here.
			sqlExecutor.executeUpdate(19, paraType, paraData);

			deleteProfileTableIsOK = true;
		} catch (ConnectionFailException e) {
			OSCMessage msg = new OSCMessage("39001006");
			DSOEException e1 = new DSOEException(null, msg);
			String msgStr = e1.getMessages() + new StringBuilder("ConnectionFailException happened when executing: ").append(SQL).toString();

			if (WTAATraceLogger.isTraceEnabled())
				WTAATraceLogger.traceException(e1, className, methodName, msgStr);

			throw e1;
		} catch (OSCSQLException e) {
			OSCMessage msg = new OSCMessage("39001006");
			DSOEException e1 = new DSOEException(null, msg);
			String msgStr = e1.getMessages() + new StringBuilder("OSCSQLException happened when executing: ").append(SQL).toString();

			if (WTAATraceLogger.isTraceEnabled())
				WTAATraceLogger.traceException(e1, className, methodName, msgStr);

			throw e1;
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceExit(className, methodName, "End: delete the profile for virtual accelerator with profileID: " + profileID);

		return deleteProfileTableIsOK;

	}// end deleteProfile

	// runs a DB2 command through the ADMIN_COMMAND_DB2 stored procedure
	private static adminCommandDb2ReturnObj executeADMIN_COMMAND_DB2(Connection conn, String command) throws ConnectionFailException,
			OSCSQLException, SQLException {
		// Calls the stored procedure with the command and collects its result rows and eight
		// output parameters into one returned object; the returned object is never null and its
		// cmdOutput is an empty list, not null, when the procedure returns no result set.
		if (WTAATraceLogger.isTraceEnabled()) {
			WTAATraceLogger.traceEntry(className,
					"adminCommandDb2ReturnObj executeADMIN_COMMAND_DB2a(String command, DynamicSQLExecutor executor)",
					"Starting to execute the DB2 command:" + command);
		}

		// Filled only on the success path; on an exception nothing is returned.
		adminCommandDb2ReturnObj returnObj = new adminCommandDb2ReturnObj();
		ArrayList<String> cmdOutput = new ArrayList<String>();

		ResultSet rs = null;

		Integer commandsExecuted = null;
		Integer IFIReturnCode = null;
		Integer IFIReasonCode = null;
		Integer excessBytes = null;
		Integer groupIFIReasonCode = null;
		Integer groupExcessBytes = null;
		Integer returnCode = null;
		String message = null;

		// A dynamic executor is used here, unlike the static executors elsewhere, because the
		// statement is run as a stored procedure call with output parameters.
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);

		String SQL = WTAASQLs.getSQL(21);

		sqlExecutor.setSQLStatement(SQL);

		// setup in parameters
		ParaType[] inParaType = { ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR };
		// The in parameters are the command text, its length in characters, the text NO and a
		// null; for -START PROFILE the length is 14.
		Object[] inParaData = { command, new Integer(command.length()), "NO", null };

		// setup out parameters
		ParaType[] outParaType = { ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
				ParaType.INTEGER, ParaType.VARCHAR };

		// The procedure writes its eight outputs into this array, which is read by index after the
		// call.
		Object[] outParaData = new Object[8];

		try {
			// run stored procedure to run DB2 command
			rs = sqlExecutor.executeStoredProc(inParaType, inParaData, outParaType, outParaData);

			// read display command output line by line in result set.
			if (rs != null) {
				CharArrayWriter caw = new CharArrayWriter();
				PrintWriter pw = new PrintWriter(caw);
				String buf;

				while (rs.next()) {
					buf = rs.getString(2);
					cmdOutput.add(buf);
					pw.println(buf);
				}
				pw.close();
			}

			// collect the output parameters of the procedure
			commandsExecuted = (Integer) outParaData[0];
			// The indexes map to commands executed (0), IFI return code (1), IFI reason code (2),
			// excess bytes (3), group IFI reason code (4), group excess bytes (5), return code (6)
			// and message (7).
			IFIReturnCode = (Integer) outParaData[1];
			IFIReasonCode = (Integer) outParaData[2];
			excessBytes = (Integer) outParaData[3];
			groupIFIReasonCode = (Integer) outParaData[4];
			groupExcessBytes = (Integer) outParaData[5];
			returnCode = (Integer) outParaData[6];
			message = (String) outParaData[7];

			// All fields are copied onto the return object so that the checkers can read codes and
			// output from one place.
			returnObj.command = command;
			returnObj.commandsExecuted = commandsExecuted;
			returnObj.ifiReturnCode = IFIReturnCode;
			returnObj.ifiReasonCode = IFIReasonCode;
			returnObj.excessBytes = excessBytes;
			returnObj.groupIFIReasonCode = groupIFIReasonCode;
			returnObj.groupExcessBytes = groupExcessBytes;
			returnObj.returnCode = returnCode;
			returnObj.message = message;
			returnObj.cmdOutput = cmdOutput;

			if (WTAATraceLogger.isTraceEnabled()) {
				String msg = "The stored procedure SYSPROC.ADMIN_COMMAND_DB2 DB2-command=" + command + " \n" + "commands-executed="
						+ commandsExecuted + " \n" + "IFI-return-code=" + IFIReturnCode + " \n" + "IFI-reason-code=" + IFIReasonCode + " \n"
						+ "excess-bytes=" + excessBytes + " \n" + "group-IFI-reason-code=" + groupIFIReasonCode + " \n" + "group-excess-bytes="
						+ groupExcessBytes + " \n" + "return-code=" + returnCode + " \n" + "message=" + message;
				WTAATraceLogger.traceInfo(className,
						"adminCommandDb2ReturnObj executeADMIN_COMMAND_DB2a(String command, DynamicSQLExecutor executor)", msg);
			}
		} catch (ConnectionFailException e) {
			if (WTAATraceLogger.isTraceEnabled()) {
				String msg = new StringBuilder("ConnectionFailException happened when executing: ").append(command).toString();
				WTAATraceLogger.traceInfo(className,
						"adminCommandDb2ReturnObj executeADMIN_COMMAND_DB2a(String command, DynamicSQLExecutor executor)", msg);
			}
			// The same exception is thrown again after tracing; a plain SQLException is not caught
			// here and reaches the caller as declared.
			throw e;
		} catch (OSCSQLException e) {
			if (WTAATraceLogger.isTraceEnabled()) {
				String msg = new StringBuilder("OSCSQLException happened when executing: ").append(command).toString();
				WTAATraceLogger.traceInfo(className,
						"adminCommandDb2ReturnObj executeADMIN_COMMAND_DB2a(String command, DynamicSQLExecutor executor)", msg);
			}
			throw e;
		} finally {
			// The result set is closed before the executor is released, on both the normal and the
			// failure paths.
			if (rs != null)
				rs.close();

			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		return returnObj;

	}

	/**
	 * Counts profiles through statement 22, which takes no parameters, and returns true when the
	 * first column of the first row is greater than zero; a null result set or no rows gives
	 * false.
	 */
	public static boolean isSomeProfileEnabled(Connection conn) throws DSOEException {
		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceEntry(className, "boolean isSomeProfileEnabled(Connection conn)",
					"Begin: check if any existing profile that has PROFILE_ENABLED set to 'Y': ");

		boolean isSomeProfileEnabled = false;
		int numberOfProfileIsEnabled = 0;

		StaticSQLExecutor sqlExecutor = SQLExecutorFactory.newStaticSQLExecutor(conn, WTAAStaticSQLExecutorImpl.class.getName());

		String SQL = WTAASQLs.getSQL(22);
		ResultSet rs = null;

		try {
			rs = sqlExecutor.executeQuery(22, new ParaType[0], new Object[0]);

			// Only the first row's first column is read as the count.
			if (rs != null && rs.next()) {
				numberOfProfileIsEnabled = rs.getInt(1);

				// A count of 0 leaves the result false.
				if (numberOfProfileIsEnabled > 0)
					isSomeProfileEnabled = true;
			}

			if (rs != null)
				rs.close();

		} catch (ConnectionFailException e) {
			String msg = new StringBuilder("ConnectionFailException happened when executing: ").append(SQL).toString();

			if (WTAATraceLogger.isTraceEnabled())
				WTAATraceLogger.traceException(e, className, "boolean isSomeProfileEnabled(Connection conn)", msg);

			throw new DSOEException(e);
		} catch (OSCSQLException e) {
			String msg = new StringBuilder("OSCSQLException happened when executing: ").append(SQL).toString();

			if (WTAATraceLogger.isTraceEnabled())
				WTAATraceLogger.traceException(e, className, "boolean isSomeProfileEnabled(Connection conn)", msg);

			throw new DSOEException(e);
		} catch (SQLException e) {
			String msg = new StringBuilder("SQLException happened when executing: ").append(SQL).toString();

			if (WTAATraceLogger.isTraceEnabled())
				WTAATraceLogger.traceException(e, className, "boolean isSomeProfileEnabled(Connection conn)", msg);

			throw new DSOEException(e);
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceExit(className, "boolean isSomeProfileEnabled(Connection conn)",
					"Succeed: number of existing profile that has "
							+ "PROFILE_ENABLED" + " is: " + numberOfProfileIsEnabled + " isSomeProfileEnabled is: " + isSomeProfileEnabled);

		return isSomeProfileEnabled;

	}// end public static boolean isSomeProfileEnabled

}// end WTAAVirtualIDAA
