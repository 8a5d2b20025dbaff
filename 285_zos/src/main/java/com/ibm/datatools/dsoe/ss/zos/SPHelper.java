/*
 * Calls the stored procedure SYSPROC.ADMIN_INFO_SQL over a JDBC connection and writes the report
 * rows it returns into files in an output directory. exists checks the catalog for the procedure.
 * Both callSP variants turn off auto-commit, bind thirteen character inputs taken from an
 * SPInvocationParams, and read back a return code and a message. They then stream the result-set
 * rows into one writer per output type, each opened on first need by getFileName. The list-based
 * variant first declares and fills SESSION.OBJ_TABLE through the same executor, and drops that
 * table before committing. File names start with a prefix from getFileNamePrefix, and the returned
 * map links the type keys DDL through PARM to absolute file paths.
 */
package com.ibm.datatools.dsoe.ss.zos;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.ss.zos.exception.ServiceSQLException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 
 * A helper class to call ADMIN_INFO_SQL.
 * 
 * 
 */
public class SPHelper {

	private static String CLASSNAME = SPHelper.class.getName();

	/**
	 * These are keys of the map that callSP returns. getFileName stores each output file's
	 * absolute path under one of these six keys, one for each result-set type index from 1 to 6.
	 */
	public static final String DDL = "DDL";

	public static final String SQL = "SQL";

	public static final String STATS = "STATS";

	public static final String COLST = "COLST";

	public static final String EXPL = "EXPL";

	public static final String PARM = "PARM";

	/**
	 * check if the SP exists
	 * 
	 * @param conn
	 * @return
	 * @throws ServiceSQLException
	 */
	public static boolean exists(Connection conn) throws ServiceSQLException {
		String METHODNAME = "static public boolean exists(...)";

		// A null connection is rejected before the try block, so this IllegalArgumentException
		// reaches the caller unwrapped rather than as a ServiceSQLException.
		if (conn == null) {
			if (SSRoutine.isTraceEnabled()) {
				SSRoutine.errorLogTrace(CLASSNAME, METHODNAME, "Illegal argument");
			}

			throw new IllegalArgumentException("Database connection is null.");
		}

		/*
		 * SELECT COUNT(*) FROM SYSIBM.SYSROUTINES WHERE SCHEMA='SYSPROC' AND NAME='ADMIN_INFO_SQL'
		 */
		DynamicSQLExecutor s = null;
		try {
			s = SQLExecutorFactory.newDynamicSQLExecutor(conn);
			s.setSQLStatement(SQLS.SQL_TO_CHECK_SP);

			ResultSet rs = s.executeQuery();
			// The query counts matching catalog rows. Any count above zero means the procedure is
			// registered, while a null result set or no row yields false.
			if (rs != null && rs.next()) {

				int ret = rs.getInt(1);
				if (ret > 0)
					return true;
				else
					return false;
			} else
				return false;
		} catch (Throwable e) {

			// Any failure, including runtime errors from the executor, is traced and rethrown
			// wrapped in ServiceSQLException.
			if (SSRoutine.isTraceEnabled()) {
				SSRoutine.exceptionLogTrace(e, CLASSNAME, METHODNAME, new StringBuilder().append(e.getMessage()).toString());
			}

			throw new ServiceSQLException(e);
		} finally {
			// The executor is handed back to the factory on every path, including the return
			// statements inside the try block.
			if (s != null)
				SQLExecutorFactory.releaseSQLExecutor(s);
		}
	}

	/**
	 * Builds PROGNAME-queryNo-queryNo from the first plan table record. For example, PROGNAME PGM1
	 * with query number 7 gives PGM1-7-7. A null info throws IllegalArgumentException, and a null
	 * or empty record list throws IllegalStateException.
	 */
	public static String getPlanInfo(ExplainInfo info) {
		if (info == null) {
			throw new IllegalArgumentException();
		}

		List planTableRecords = info.getQuery().getPlanTableRecords();

		if ((planTableRecords == null) || (planTableRecords.size() == 0)) {
			throw new IllegalStateException();
		}

		// Each plan table record is cast to a map from column name to value. If the PROGNAME key
		// is absent, string concatenation puts the text null into the result.
		Map<String, Object> bIEPlanTable = (Map<String, Object>) planTableRecords.get(0);
		// build PROGNAME from the first plan table record
		String progname = (String) bIEPlanTable.get("PROGNAME");
		String bquery = info.getQuery().getQueryNo() + "";
		return progname + "-" + bquery + "-" + bquery;
	}

	/**
	 * call ADMIN_INFO_SQL to collect information for the tables given in the invocation parameters.
	 * 
	 * @param conn
	 * @param param
	 * @param warningMessages
	 * @throws ServiceSQLException
	 */
	public static Map<String, String> callSP(Connection conn, SPInvocationParams param, List warningMessages) throws ServiceSQLException {
		String METHODNAME = "static public boolean callSP(...)";

		if (conn == null || param == null || warningMessages == null) {
			if (SSRoutine.isTraceEnabled()) {
				SSRoutine.errorLogTrace(CLASSNAME, METHODNAME, "Illegal argument");
			}

			throw new IllegalArgumentException("Illegal argument.");
		}

		DynamicSQLExecutor s = null;
		// Holds the caller's auto-commit mode so that the finally block can restore it. If reading
		// the mode fails, the default false is what gets restored.
		boolean oldTranactionMode = false;
		try {

			oldTranactionMode = conn.getAutoCommit();

			// use local transaction
			conn.setAutoCommit(false);

			if (SSRoutine.isTraceEnabled()) {
				SSRoutine.infoLogTrace(CLASSNAME, METHODNAME,
						"Step1: Call SP ...");
			}


			s = SQLExecutorFactory.newDynamicSQLExecutor(conn);


			/*
			 * Start to call SP
			 */
			if (SSRoutine.isTraceEnabled()) {
				SSRoutine.infoLogTrace(CLASSNAME, METHODNAME,
						"Start invoking SYSPROC.ADMIN_INFO_SQL...");
			}

			if (SSRoutine.isTraceEnabled()) {
				SSRoutine.infoLogTrace(CLASSNAME, METHODNAME,
						"Step1.1: Check if the specified output directory exists.");
			}

			/*
			 * Step1.1: check if output directory exists, if not, create a new one.
			 */
			File fDir = new File(param.OUTPUT_DIR);
			// Missing directories, including parent directories, are created before getFileName
			// opens any output file inside OUTPUT_DIR.
			if (!fDir.exists()) {
				fDir.mkdirs();
			}

			s.setSQLStatement(SQLS.CALL_ADMIN_INFO_SQL);

			/*
			 * Step4: set input parameters.
			 */
			ParaType[] inParaTypes = new ParaType[13];
			// All thirteen inputs are bound as CHAR in the order of the first thirteen markers of
			// CALL_ADMIN_INFO_SQL. The last two markers are the outputs set up below.
			inParaTypes[0] = ParaType.CHAR;
			inParaTypes[1] = ParaType.CHAR;
			inParaTypes[2] = ParaType.CHAR;
			inParaTypes[3] = ParaType.CHAR;
			inParaTypes[4] = ParaType.CHAR;
			inParaTypes[5] = ParaType.CHAR;
			inParaTypes[6] = ParaType.CHAR;
			inParaTypes[7] = ParaType.CHAR;
			inParaTypes[8] = ParaType.CHAR;
			inParaTypes[9] = ParaType.CHAR;
			inParaTypes[10] = ParaType.CHAR;
			inParaTypes[11] = ParaType.CHAR;
			inParaTypes[12] = ParaType.CHAR;

			Object[] inParas = new Object[13];
			// Inputs come straight from the public fields of param, so defaults such as
			// COLLECT_DDL Y and PLAN_INFO NONE apply unless the caller overwrites them. The last
			// input is the dotted number from getPMRNumber.
			inParas[0] = param.TABLE_CREATOR;
			inParas[1] = param.TABLE_NAME;
			inParas[2] = param.CATALOG_CREATOR;
			inParas[3] = param.PLAN_INFO;
			inParas[4] = param.COLLECT_DDL;
			inParas[5] = param.COLLECT_STATS;
			inParas[6] = param.COLLECT_COLSTATS;
			inParas[7] = param.EDIT_DDL;
			inParas[8] = param.EDIT_VERSION_MODE;
			inParas[9] = param.PART_ROTATION;
			inParas[10] = param.OUTPUT_METHOD;
			inParas[11] = param.OUTPUT_INFO;
			inParas[12] = param.getPMRNumber();

			/*
			 * Step5: set output parameters.
			 */
			ParaType[] outParaTypes = new ParaType[2];
			// The first output is read as the integer return code and the second as the message
			// text that goes into warnings.
			outParaTypes[0] = ParaType.INTEGER;
			outParaTypes[1] = ParaType.CHAR;

			Object[] outParas = new Object[2];

			// The executor fills outParas in place and returns the procedure's result set, which
			// is checked for null before rows are read.
			ResultSet rs = s.executeStoredProc(inParaTypes, inParas,
					outParaTypes, outParas);

			if (SSRoutine.isTraceEnabled()) {
				SSRoutine.infoLogTrace(CLASSNAME, METHODNAME,
						"Step5: Handle the output from SP ...");
			}

			int return_code = ((Integer) outParas[0]).intValue();

			if (SSRoutine.isTraceEnabled()) {
				SSRoutine.infoLogTrace(CLASSNAME, METHODNAME, new StringBuilder(
						"RETURN_CODE is:").append(outParas[0]).toString());
				SSRoutine.infoLogTrace(CLASSNAME, METHODNAME, new StringBuilder(
						"Message is:").append(outParas[1]).toString());
			}

			// A nonzero return code does not stop the call. The procedure's message is added to
			// the caller's warning list, and result rows are still written and committed. When the
			// code is nonzero but the message is null, no warning is added.
			if (return_code != 0) {
				if (outParas[1] != null) {
					OSCMessage mess = new OSCMessage("06000024",
							new String[] { new StringBuilder().append(
									outParas[1]).toString() });
					warningMessages.add(mess);
				}
			}

			// getFileName fills this map as it opens writers, so it holds entries only for output
			// types that appear in the result set. An empty result set returns an empty map.
			Map<String, String> outFiles = new Hashtable<String, String>();

			/*
			 * save files.
			 */
			if (rs != null) {
				// Keeping one writer per type index puts every row of a type into a single file in
				// result-set order, even when rows of different types are interleaved.
				Map<Integer, OutputStreamWriter> objs2wrs = new HashMap<Integer, OutputStreamWriter>();

				try {
					while (rs.next()) {
						// Column 1 carries the output type index, and column 3 carries one line of
						// report text. Column 2 is not read.
						int index = rs.getInt(1);
						String report = rs.getString(3);

						OutputStreamWriter ow = objs2wrs.get(index);

						if (ow == null) {
							ow = SPHelper.getFileName(index, param, outFiles);
							objs2wrs.put(index, ow);
						}

						// Each row is written as one line ending in CR LF.
						ow.write(report);
						ow.write('\r');
						ow.write('\n');
					}
				} catch (Throwable t) {
					// On any failure while reading rows or writing, every writer opened so far is
					// closed before the error is rethrown. The outer handler then rolls back and
					// wraps the error.
					for (OutputStreamWriter w : objs2wrs.values()) {
						try {
							w.close();
						} catch (Throwable t2) {
							// ignored so the original exception is kept
						}
					}
					throw t;
				}

				/*
				 * close all file writers
				 */
				Set<Integer> outputIndices = objs2wrs.keySet();

				// Writers are flushed and closed only after the loop finishes, so file contents
				// are written out before the commit and before the map is returned.
				for (Integer i : outputIndices) {
					OutputStreamWriter w = objs2wrs.get(i);

					w.flush();
					w.close();
				}

			} else {
				// A null result set is only traced. The call still commits and returns an empty
				// map.
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.errorLogTrace(CLASSNAME, METHODNAME,
							"Error: no result set returned from SP.");
				}
			}

			// This ends the local transaction that began when auto-commit was turned off.
			conn.commit();
			
			return outFiles;

		} catch (Throwable e) {

			if (SSRoutine.isTraceEnabled()) {
				SSRoutine.exceptionLogTrace(e, CLASSNAME, METHODNAME,
						new StringBuilder().append(e.getMessage()).toString());
			}

			// A rollback failure is only traced, so the original error is the one that gets
			// wrapped and thrown.
			if (conn != null) {
				try {
					conn.rollback();
				} catch (SQLException e1) {
					if (SSRoutine.isTraceEnabled()) {
						SSRoutine.exceptionLogTrace(e1, CLASSNAME, METHODNAME,
								new StringBuilder().append(e1.getMessage())
										.toString());
					}
				}
			}

			throw new ServiceSQLException(e);
		} finally {
			if (s != null)
				SQLExecutorFactory.releaseSQLExecutor(s);

			// Restores the caller's auto-commit mode on success and on failure, after the executor
			// is released. A failure to restore is only traced.
			if (conn != null) {
				try {
					conn.setAutoCommit(oldTranactionMode);
				} catch (SQLException e) {

					if (SSRoutine.isTraceEnabled()) {
						SSRoutine.exceptionLogTrace(e, CLASSNAME, METHODNAME,
								new StringBuilder().append(e.getMessage())
										.toString());
					}
				}
			}
		}
	}

	/**
	 * call ADMIN_INFO_SQL to collect information for a list tables of user' own choice.
	 * 
	 * @param conn
	 * @param param
	 * @param objs
	 * @param warningMessages
	 * @throws ServiceSQLException
	 */
	public static Map<String, String> callSP(Connection conn, SPInvocationParams param, List<DatabaseObjectInfo> objs, List warningMessages) throws ServiceSQLException {
		String METHODNAME = "static public boolean exists(...)";

		// All four arguments are checked before any database work. An empty objs list passes this
		// check.
		if (conn == null || param == null || objs == null || warningMessages == null) {
			if (SSRoutine.isTraceEnabled()) {
				SSRoutine.errorLogTrace(CLASSNAME, METHODNAME, "Illegal argument");
			}

			throw new IllegalArgumentException("Illegal argument.");
		}

		DynamicSQLExecutor s = null;
		boolean oldTranactionMode = false;
		try {

			oldTranactionMode = conn.getAutoCommit();

			// use local transaction
			conn.setAutoCommit(false);


			// for session temporary tables have to use the same session
			s = SQLExecutorFactory.newDynamicSQLExecutor(conn);


			if (SSRoutine.isTraceEnabled()) {
				SSRoutine.infoLogTrace(CLASSNAME, METHODNAME, "Start invoking SYSPROC.ADMIN_INFO_SQL...");
			}

			/*
			 * Step1: check if output directory exists, if not, create a new one.
			 */

			if (SSRoutine.isTraceEnabled()) {
				SSRoutine.infoLogTrace(CLASSNAME, METHODNAME, "Step1: Check if the specified output directory exists.");
			}

			File fDir = new File(param.OUTPUT_DIR);
			if (!fDir.exists()) {
				fDir.mkdirs();
			}


			if (SSRoutine.isTraceEnabled()) {
				SSRoutine.infoLogTrace(CLASSNAME, METHODNAME, "Step2: Create GLOBAL TEMPORARY TABLE OBJ_TABLE.....");
			}

			/*
			 * Step2: create temporary table SESSION.OBJ_TABLE
			 */
			s.setSQLStatement(SQLS.SQL_CREATE_GLOBAL_TEMPORARY_TABLE);
			// The session temporary table is visible only within this connection's session. For
			// that reason the inserts, the CALL and the drop all run through this one executor on
			// conn.
			s.execute();

			/*
			 * Step3: populate SESSION.OBJ_TABLE
			 */
			if (SSRoutine.isTraceEnabled()) {
				SSRoutine.infoLogTrace(CLASSNAME, METHODNAME, "Step3: Populate SESSION.OBJ_TABLE.....");
			}

			// Each object becomes one row of creator and table name, bound as two VARCHAR values.
			// Duplicates become duplicate rows. An empty list leaves the table empty, but the
			// procedure is still called.
			for (DatabaseObjectInfo obj : objs) {
				s.setSQLStatement(SQLS.SQL_TO_POPULATE_OBJ_TABLE);

				ParaType[] paraTypes = new ParaType[2];
				paraTypes[0] = ParaType.VARCHAR;
				paraTypes[1] = ParaType.VARCHAR;

				Object[] paras = new Object[2];
				paras[0] = obj.tableCreator;
				paras[1] = obj.tableName;

				s.executeUpdatePreparedStmt(paraTypes, paras);

				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.infoLogTrace(CLASSNAME, METHODNAME, new StringBuilder("Insert object<").append(obj.tableCreator).append(".").append(obj.tableName).append(">.").toString());
				}
			}

			/*
			 * Start to call SP
			 */
			if (SSRoutine.isTraceEnabled()) {
				SSRoutine.infoLogTrace(CLASSNAME, METHODNAME, "Step4: Call SP ...");
			}

			s.setSQLStatement(SQLS.CALL_ADMIN_INFO_SQL);

			/*
			 * Step4: set input parameters.
			 */
			ParaType[] inParaTypes = new ParaType[13];
			inParaTypes[0] = ParaType.CHAR;
			inParaTypes[1] = ParaType.CHAR;
			inParaTypes[2] = ParaType.CHAR;
			inParaTypes[3] = ParaType.CHAR;
			inParaTypes[4] = ParaType.CHAR;
			inParaTypes[5] = ParaType.CHAR;
			inParaTypes[6] = ParaType.CHAR;
			inParaTypes[7] = ParaType.CHAR;
			inParaTypes[8] = ParaType.CHAR;
			inParaTypes[9] = ParaType.CHAR;
			inParaTypes[10] = ParaType.CHAR;
			inParaTypes[11] = ParaType.CHAR;
			inParaTypes[12] = ParaType.CHAR;

			Object[] inParas = new Object[13];
			// The binding matches the other callSP overload, so the same defaults and the same
			// getPMRNumber value apply.
			inParas[0] = param.TABLE_CREATOR;
			inParas[1] = param.TABLE_NAME;
			inParas[2] = param.CATALOG_CREATOR;
			inParas[3] = param.PLAN_INFO;
			inParas[4] = param.COLLECT_DDL;
			inParas[5] = param.COLLECT_STATS;
			inParas[6] = param.COLLECT_COLSTATS;
			inParas[7] = param.EDIT_DDL;
			inParas[8] = param.EDIT_VERSION_MODE;
			inParas[9] = param.PART_ROTATION;
			inParas[10] = param.OUTPUT_METHOD;
			inParas[11] = param.OUTPUT_INFO;
			inParas[12] = param.getPMRNumber();

			/*
			 * Step5: set output parameters.
			 */
			ParaType[] outParaTypes = new ParaType[2];
			outParaTypes[0] = ParaType.INTEGER;
			outParaTypes[1] = ParaType.CHAR;

			Object[] outParas = new Object[2];

			ResultSet rs = s.executeStoredProc(inParaTypes, inParas, outParaTypes, outParas);

			if (SSRoutine.isTraceEnabled()) {
				SSRoutine.infoLogTrace(CLASSNAME, METHODNAME, "Step5: Handle the output from SP ...");
			}

			// As in the other overload, a nonzero code only adds a warning and does not stop file
			// writing.
			int return_code = ((Integer) outParas[0]).intValue();

			if (SSRoutine.isTraceEnabled()) {
				SSRoutine.infoLogTrace(CLASSNAME, METHODNAME, new StringBuilder("RETURN_CODE is:").append(outParas[0]).toString());
				SSRoutine.infoLogTrace(CLASSNAME, METHODNAME, new StringBuilder("Message is:").append(outParas[1]).toString());
			}

			if (return_code != 0) {
				if (outParas[1] != null) {
					OSCMessage mess = new OSCMessage("06000024", new String[] { new StringBuilder().append(outParas[1]).toString() });

					warningMessages.add(mess);
				}
			}

			Map<String, String> outFiles = new Hashtable<String, String>();

			/*
			 * save files.
			 */
			if (rs != null) {
				Map<Integer, OutputStreamWriter> objs2wrs = new HashMap<Integer, OutputStreamWriter>();

				try {
					while (rs.next()) {
						int index = rs.getInt(1);
						String report = rs.getString(3);

						OutputStreamWriter ow = objs2wrs.get(index);

						if (ow == null) {
							// Writers are opened on the first row of each type, so getFileName
							// creates a file only for types the procedure returns.
							ow = SPHelper.getFileName(index, param, outFiles);
							objs2wrs.put(index, ow);
						}

						ow.write(report);
						ow.write('\r');
						ow.write('\n');
					}
				} catch (Throwable t) {
					for (OutputStreamWriter w : objs2wrs.values()) {
						try {
							w.close();
						} catch (Throwable t2) {
							// ignored so the original exception is kept
						}
					}
					throw t;
				}

				/*
				 * close all file writers
				 */
				Set<Integer> outputIndices = objs2wrs.keySet();

				for (Integer i : outputIndices) {
					OutputStreamWriter w = objs2wrs.get(i);

					w.flush();
					w.close();
				}

			} else {
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.errorLogTrace(CLASSNAME, METHODNAME, "Error: no result set returned from SP.");
				}
			}

			/*
			 * step last: drop GLOBAL TEMPORARY TABLE OBJ_TABLE
			 */
			if (SSRoutine.isTraceEnabled()) {
				SSRoutine.infoLogTrace(CLASSNAME, METHODNAME, "Step5:  Drop GLOBAL TEMPORARY TABLE OBJ_TABLE ...");
			}

			// The drop runs only after every file is closed. If any earlier step fails, control
			// jumps to the catch block and the drop is skipped.
			s.setSQLStatement(SQLS.SQL_TO_DROP_OBJ_TABLE);
			s.execute();

			// The commit covers the declare, the inserts, the call and the drop as one local
			// transaction.
			conn.commit();
			
			return outFiles;

		}
		catch (Throwable e) {

			if (SSRoutine.isTraceEnabled()) {
				SSRoutine.exceptionLogTrace(e, CLASSNAME, METHODNAME, new StringBuilder().append(e.getMessage()).toString());
			}

			if (conn != null) {
				try {
					// Rollback is attempted on any failure. Its own failure is traced and does not
					// replace the original error.
					conn.rollback();
				} catch (SQLException e1) {

					if (SSRoutine.isTraceEnabled()) {
						SSRoutine.exceptionLogTrace(e1, CLASSNAME, METHODNAME, new StringBuilder().append(e1.getMessage()).toString());
					}
				}
			}

			throw new ServiceSQLException(e);
		}
		finally {

			if (s != null)
				SQLExecutorFactory.releaseSQLExecutor(s);

			if (conn != null) {
				try {
					conn.setAutoCommit(oldTranactionMode);
				} catch (SQLException e) {

					if (SSRoutine.isTraceEnabled()) {
						SSRoutine.exceptionLogTrace(e, CLASSNAME, METHODNAME, new StringBuilder().append(e.getMessage()).toString());
					}
				}
			}
		}
	}

	/**
	 * generate file name prefix
	 * 
	 * @param param
	 * @return
	 */
	private static String getFileNamePrefix(SPInvocationParams param) {
		// Builds the prefix shared by the output files of one call from the date, time, database
		// version and either UNIQUE_ID or PMR_INFO. TIMESTAMP must be set.
		String name = "";


		// Dyymmdd
		String pli8Date = new StringBuilder("D").append(
				String.valueOf(param.TIMESTAMP.getYear() + 1900).substring(2)).toString();
		if ((param.TIMESTAMP.getMonth() + 1) > 9) {
			pli8Date = new StringBuilder(String.valueOf(pli8Date)).append(
					param.TIMESTAMP.getMonth() + 1).toString();
		} else {
			pli8Date = new StringBuilder(String.valueOf(pli8Date)).append("0")
					.append(param.TIMESTAMP.getMonth() + 1).toString();
		}

		if (param.TIMESTAMP.getDate() > 9) {
			pli8Date = new StringBuilder(String.valueOf(pli8Date)).append(
					param.TIMESTAMP.getDate()).toString();
		} else {
			pli8Date = new StringBuilder(String.valueOf(pli8Date)).append("0")
					.append(param.TIMESTAMP.getDate()).toString();
		}

		// V<version>hhmm
		String pli8Hour = new StringBuilder("V").append(
				param.CURRENT_DB_VERSION).toString();
		if (param.TIMESTAMP.getHours() > 9) {
			pli8Hour = new StringBuilder(String.valueOf(pli8Hour)).append(
					param.TIMESTAMP.getHours()).toString();
		} else {
			pli8Hour = new StringBuilder(String.valueOf(pli8Hour)).append("0")
					.append(param.TIMESTAMP.getHours()).toString();
		}

		if (param.TIMESTAMP.getMinutes() > 9) {
			pli8Hour = new StringBuilder(String.valueOf(pli8Hour)).append(
					param.TIMESTAMP.getMinutes()).toString();
		} else {
			pli8Hour = new StringBuilder(String.valueOf(pli8Hour)).append("0")
					.append(param.TIMESTAMP.getMinutes()).toString();
		}

		// When UNKNOWN_PMR_INFO is set, PMR_INFO is ignored. The prefix is the trimmed UNIQUE_ID,
		// or the literal Pli8 when UNIQUE_ID is null or blank, followed by .date.time.
		if (param.UNKNOWN_PMR_INFO) {
			if (param.UNIQUE_ID == null || param.UNIQUE_ID.trim().length() == 0) {
				name = new StringBuilder("Pli8.").append(pli8Date).append(".")
						.append(pli8Hour).toString();
			} else {
				name = new StringBuilder(String.valueOf(param.UNIQUE_ID.trim()))
						.append(".").append(pli8Date).append(".").append(
								pli8Hour).toString();
			}
		} else {
			// 00000.000.000.A
			if (param.PMR_INFO != null && param.PMR_INFO[0].trim().length() > 0) {
				name = new StringBuilder(String.valueOf(param.PMR_INFO[0].trim()))
						.append(".").append(param.PMR_INFO[1].trim()).append(".")
						.append(param.PMR_INFO[2].trim()).toString();

				// A non-blank fourth entry replaces the time part with .date.V<version> followed
				// directly by at most the first four characters of that entry. For example,
				// entries 12345, 678, 9AB and XYZWQ with version 12 give
				// 12345.678.9AB.D<yymmdd>.V12XYZW.
				if (param.PMR_INFO.length > 3 && param.PMR_INFO[3].trim().length() > 0) {
					name = new StringBuilder(String.valueOf(name)).append(".")
							.append(pli8Date).toString();
					name = new StringBuilder(String.valueOf(name)).append(".V")
							.append(param.CURRENT_DB_VERSION).toString();

					if (param.PMR_INFO[3].trim().length() > 4) {
						name = new StringBuilder(String.valueOf(name)).append(
								param.PMR_INFO[3].trim().substring(0, 4)).toString();
					} else {
						name = new StringBuilder(String.valueOf(name)).append(
								param.PMR_INFO[3].trim()).toString();
					}
				} else {
					// Without a non-blank fourth entry, the name is the three entries followed by
					// .date.time.
					name = new StringBuilder(String.valueOf(name)).append(".")
							.append(pli8Date).append(".").append(pli8Hour).toString();
				}
			} else {
				name = new StringBuilder("Pli8.").append(pli8Date).append(".")
						.append(pli8Hour).toString();
			}
		}

		return name;
	}

	/**
	 * open a writer on the output file for the given output type
	 * 
	 * @param index
	 * @param param
	 * @param outFiles
	 * @return
	 */
	private static OutputStreamWriter getFileName(int index,
			SPInvocationParams param, Map<String, String> outFiles)
			throws ServiceSQLException {
		String METHODNAME = "static private OutputStreamWriter getFileName(...)";

		try {

			if (param == null) {
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.errorLogTrace(CLASSNAME, METHODNAME,
							"Illegal argument");
				}

				throw new IllegalArgumentException("Illegal argument.");
			}

			// The prefix is rebuilt from param on each call, so all files of one callSP share it
			// only while param's fields stay unchanged.
			String profix = getFileNamePrefix(param);

			// Indexes 1 to 4 get .FB80 names ending in .ddl, .sql, .stats and .colst. Indexes 5
			// and 6 get .FB1024 names ending in .expl and .parm. Each branch opens its file in
			// OUTPUT_DIR, replacing any existing content, with the platform default charset.
			if (index == 1) {
				String fileName = new StringBuilder(String.valueOf(profix))
						.append(".FB80.ddl").toString();

				File pfile = new File(param.OUTPUT_DIR, fileName);

				FileOutputStream fos = new FileOutputStream(pfile);

				OutputStreamWriter wr = new OutputStreamWriter(fos);

				// The path is recorded as soon as the file is opened, so it appears in the
				// returned map even if writing rows later fails.
				outFiles.put(DDL, pfile.getAbsolutePath());

				return wr;
			} else if (index == 2) {
				String fileName =new StringBuilder(String.valueOf(profix))
						.append(".FB80.sql").toString();

				File pfile = new File(param.OUTPUT_DIR, fileName);

				FileOutputStream fos = new FileOutputStream(pfile);

				OutputStreamWriter wr = new OutputStreamWriter(fos);

				outFiles.put(SQL, pfile.getAbsolutePath());

				return wr;
			} else if (index == 3) {
				String fileName = new StringBuilder(String.valueOf(profix))
						.append(".FB80.stats").toString();

				File pfile = new File(param.OUTPUT_DIR, fileName);

				FileOutputStream fos = new FileOutputStream(pfile);

				OutputStreamWriter wr = new OutputStreamWriter(fos);

				outFiles.put(STATS, pfile.getAbsolutePath());

				return wr;
			} else if (index == 4) {
				String fileName = new StringBuilder(String.valueOf(profix))
						.append(".FB80.colst").toString();

				File pfile = new File(param.OUTPUT_DIR, fileName);

				FileOutputStream fos = new FileOutputStream(pfile);

				OutputStreamWriter wr = new OutputStreamWriter(fos);

				outFiles.put(COLST, pfile.getAbsolutePath());

				return wr;
			} else if (index == 5) {
				String fileName = new StringBuilder(String.valueOf(profix))
						.append(".FB1024.expl").toString();

				File pfile = new File(param.OUTPUT_DIR, fileName);

				FileOutputStream fos = new FileOutputStream(pfile);

				OutputStreamWriter wr = new OutputStreamWriter(fos);

				outFiles.put(EXPL, pfile.getAbsolutePath());

				return wr;
			} else if (index == 6) {
				String fileName = new StringBuilder(String.valueOf(profix))
						.append(".FB1024.parm").toString();

				File pfile = new File(param.OUTPUT_DIR, fileName);

				FileOutputStream fos = new FileOutputStream(pfile);

				OutputStreamWriter wr = new OutputStreamWriter(fos);

				outFiles.put(PARM, pfile.getAbsolutePath());

				return wr;
			}
			else {
				// Any other index is rejected. This exception, like an I/O failure while opening a
				// file, is wrapped in ServiceSQLException by the catch below and ends the callSP
				// row loop.
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.errorLogTrace(CLASSNAME, METHODNAME,
							new StringBuilder("Unsupported outout tye: ").append(
									index).toString());
				}

				throw new IllegalArgumentException(new StringBuilder(
						"Unsupported outout tye: ").append(index).toString());
			}

		} catch (Throwable e) {

			if (SSRoutine.isTraceEnabled()) {
				SSRoutine.exceptionLogTrace(e, CLASSNAME, METHODNAME,
						new StringBuilder().append(e.getMessage()).toString());
			}

			throw new ServiceSQLException(e);
		}
	}

	/**
	 * InnerClass for SQL statements
	 * 
	 * 
	 */
	private static class SQLS {
		public static final String SQL_TO_CHECK_SP = "SELECT COUNT(*) FROM SYSIBM.SYSROUTINES WHERE SCHEMA='SYSPROC' AND NAME='ADMIN_INFO_SQL'";

		/*
		 * DECLARE GLOBAL TEMPORARY TABLE SESSION.OBJ_TABLE ( CREATOR VARCHAR(128), TABLE
		 * VARCHAR(128) ) ON COMMIT PRESERVE ROWS
		 */
		public static final String SQL_CREATE_GLOBAL_TEMPORARY_TABLE = "DECLARE GLOBAL TEMPORARY TABLE SESSION.OBJ_TABLE ( \n"
				+ "CREATOR VARCHAR(128),\n" + "TABLE VARCHAR(128)\n" + ") ON COMMIT PRESERVE ROWS\n";

		/**
		 * The two markers take the creator and table name that the list-based callSP binds as
		 * VARCHAR for each object.
		 */
		public static final String SQL_TO_POPULATE_OBJ_TABLE = "INSERT INTO SESSION.OBJ_TABLE VALUES(?,?)";

		/**
		 * There are fifteen markers: the thirteen CHAR inputs first, then the return-code and
		 * message outputs, in the order callSP binds them.
		 */
		public static final String CALL_ADMIN_INFO_SQL = "CALL SYSPROC.ADMIN_INFO_SQL(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

		/**
		 * Run at the end of the list-based callSP, through the same executor that declared the
		 * table.
		 */
		public static final String SQL_TO_DROP_OBJ_TABLE = "DROP TABLE SESSION.OBJ_TABLE";
	}

	/**
	 * Input parametes for calling SP
	 * 
	 * 
	 */
	public static class SPInvocationParams {
		/**
		 * Must be non-null before a call that writes files, because getFileNamePrefix reads its
		 * year, month, day, hour and minute.
		 */
		public Date TIMESTAMP = null;

		/**
		 * Appears after V in the time part of the file prefix, and in the form used when a fourth
		 * PMR_INFO entry is present.
		 */
		public int CURRENT_DB_VERSION = -1;

		public String TABLE_CREATOR = "SESSION";

		public String TABLE_NAME = "LIST_TABLE-OBJ_TABLE";

		public String CATALOG_CREATOR = "DEFAULT";

		public String PLAN_INFO = "NONE";

		public String COLLECT_DDL = "Y";

		public String COLLECT_STATS = "Y";

		public String COLLECT_COLSTATS = "Y";

		public String EDIT_DDL = "N";

		public String EDIT_VERSION_MODE = "NONE";

		public String PART_ROTATION = "N";

		public String OUTPUT_METHOD = "R";

		public String OUTPUT_INFO = "NONE";

		/**
		 * When used, at least three entries are expected. An optional fourth entry changes the
		 * file prefix, and only its first four characters are kept.
		 */
		public String[] PMR_INFO = null;

		/**
		 * When true, both getPMRNumber and getFileNamePrefix ignore PMR_INFO. The prefix then uses
		 * UNIQUE_ID or Pli8 instead.
		 */
		public boolean UNKNOWN_PMR_INFO = false;

		public String UNIQUE_ID = "";

		/**
		 * Returns the first three PMR_INFO entries joined by dots and not trimmed. It returns
		 * 00000.000.000 when UNKNOWN_PMR_INFO is set, when PMR_INFO is null, or when it has fewer
		 * than three entries.
		 */
		public String getPMRNumber() {
			if (UNKNOWN_PMR_INFO)
				return "00000.000.000";
			else {
				if (PMR_INFO == null || PMR_INFO.length < 3)
					return "00000.000.000";
				else {
					return PMR_INFO[0] + "." + PMR_INFO[1] + "." + PMR_INFO[2];
				}
			}
		}

		/**
		 * Directory where getFileName creates the output files. Both callSP variants create it,
		 * with any parents, when it is missing.
		 */
		public String OUTPUT_DIR = "";
	}

	/**
	 * InnerClass to represent database objects.
	 * 
	 * 
	 */
	public static class DatabaseObjectInfo {
		/**
		 * Becomes one row of SESSION.OBJ_TABLE. The list-based callSP inserts it with tableCreator
		 * first and tableName second.
		 */
		public String tableCreator = "";

		public String tableName = "";
	}
}
