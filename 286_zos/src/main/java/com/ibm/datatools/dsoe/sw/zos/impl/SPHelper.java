/*
 * Checks whether the catalog holds the stored procedure SYSPROC.ADMIN_INFO_SQL, and calls it with
 * a list of tables, writing the rows it returns to files on disk. exists only counts catalog rows.
 * callSP turns autocommit off and declares the session table OBJ_TABLE. It fills that table from
 * the DatabaseObjectInfo list, calls the procedure with the values of SPInvocationParams, and
 * writes each result row to one file per output type. getFileName opens each file under a name
 * built by getFileNamePrefix. On success the table is dropped and the work committed; on any
 * failure it is rolled back, and autocommit is always restored to the caller's setting.
 */
package com.ibm.datatools.dsoe.sw.zos.impl;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.ss.zos.exception.ServiceSQLException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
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

public class SPHelper {
	/**
	 * Used as the class label in every trace entry written here.
	 */
	private static String CLASSNAME = SPHelper.class.getName();

	/**
	 * Statement texts used by exists and callSP; the default TABLE_CREATOR SESSION and the
	 * OBJ_TABLE suffix of the default TABLE_NAME match the temporary table declared here.
	 */
	private static class SQLS {
		// SQL to check the SQL SP ADMIN_INFO_SQL
		public static final String SQL_TO_CHECK_SP = "SELECT COUNT(*) FROM SYSIBM.SYSROUTINES WHERE SCHEMA='SYSPROC' AND NAME='ADMIN_INFO_SQL'";

		// SQL to create a global temporary table obj_table
		public static final String SQL_CREATE_GLOBAL_TEMPORARY_TABLE = "DECLARE GLOBAL TEMPORARY TABLE SESSION.OBJ_TABLE ( "
				+ "\n" + "CREATOR VARCHAR(128)," + "\n" + "TABLE VARCHAR(128)" + "\n"
				+ ") ON COMMIT PRESERVE ROWS" + "\n";

		// SQL to insert one row to obj_table
		public static final String SQL_TO_POPULATE_OBJ_TABLE = "INSERT INTO SESSION.OBJ_TABLE VALUES(?,?)";

		// SQL to call sp ADMIN_INFO_SQL
		public static final String CALL_ADMIN_INFO_SQL = "CALL SYSPROC.ADMIN_INFO_SQL(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

		// SQL to drop global temporary table obj_table
		public static final String SQL_TO_DROP_OBJ_TABLE = "DROP TABLE SESSION.OBJ_TABLE";
	}

	/**
	 * Keys of the map that callSP returns, one for each result type 1 to 6 handled in getFileName;
	 * each maps to the absolute path of the file written for that type.
	 */
	public final static String DDL = "DDL";

	public final static String SQL = "SQL";

	public final static String STATS = "STATS";

	public final static String COLST = "COLST";

	public final static String EXPL = "EXPL";

	public final static String PARM = "PARM";

	/**
	 * Inputs for one call: the string fields from TABLE_CREATOR to OUTPUT_INFO, plus getPMRNumber,
	 * become the 13 CHAR inputs in that order. TIMESTAMP, CURRENT_DB_VERSION, PMR_INFO,
	 * UNKNOWN_PMR_INFO and UNIQUE_ID only shape the file names, and OUTPUT_DIR is their directory.
	 */
	public static class SPInvocationParams {
		/**
		 * getFileNamePrefix reads this without a null check, so it must be set whenever the
		 * procedure returns any rows.
		 */
		public Date TIMESTAMP = null;
		/**
		 * Left at -1, it appears in file names as "V-1".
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
		public String[] PMR_INFO = null;
		public boolean UNKNOWN_PMR_INFO = false;
		public String UNIQUE_ID = "";

		/**
		 * Joins the first three parts with dots, e.g. {"12345","678","901"} gives "12345.678.901";
		 * with fewer than three parts, or when UNKNOWN_PMR_INFO is set, the fixed placeholder is
		 * returned.
		 */
		public String getPMRNumber() {
			if (UNKNOWN_PMR_INFO) {
				return "00000.000.000";
			} else if (this.PMR_INFO != null && this.PMR_INFO.length >= 3) {
				return (PMR_INFO[0] + "." + PMR_INFO[1] + "." + PMR_INFO[2]);
			} else {
				return "00000.000.000";
			}
		}

		/**
		 * Created by callSP if it does not exist, then used as the parent directory of every
		 * output file.
		 */
		public String OUTPUT_DIR = "";
	}

	/**
	 * One row for OBJ_TABLE: the creator and name of a table to pass to the procedure.
	 */
	public static class DatabaseObjectInfo {
		public String tableCreator = "";
		public String tableName = "";
	}

	/**
	 * Returns true only when the catalog count is above zero, and false when no row comes back. A
	 * null connection throws IllegalArgumentException before the try, so it is not wrapped. Any
	 * later failure is traced and rethrown as ServiceSQLException.
	 */
	public static boolean exists(Connection con) throws ServiceSQLException {
		final String METHODNAME = "static public boolean exists(...)";

		if (con == null) {
			if (SWRoutine.isTraceEnabled()) {
				SWRoutine.errorLogTrace(CLASSNAME, METHODNAME, "Illegal argument");
			}
			throw new IllegalArgumentException("Database connection is null.");
		}

		DynamicSQLExecutor executor = null;
		try {
			executor = SQLExecutorFactory.newDynamicSQLExecutor(con);
			executor.setSQLStatement(SQLS.SQL_TO_CHECK_SP);

			ResultSet result = executor.executeQuery();
			if (result != null && result.next()) {
				int size = result.getInt(1);
				if (size > 0) {
					return true;
				} else {
					return false;
				}
			} else {
				return false;
			}
		} catch (Throwable e) {
			if (SWRoutine.isTraceEnabled()) {
				SWRoutine.exceptionLogTrace(e, CLASSNAME, METHODNAME, "" + e.getMessage());
			}
			throw new ServiceSQLException(e);
		} finally {
			// Runs on every exit, including the returns above, so the executor is always given
			// back to the factory.
			if (executor != null) {
				SQLExecutorFactory.releaseSQLExecutor(executor);
			}
		}
	}

	/**
	 * Runs the steps described in the overview and returns the type-to-path map. A nonzero return
	 * code with a message adds an OSCMessage to warningMessages rather than failing. Any Throwable
	 * triggers a rollback and a ServiceSQLException.
	 */
	public static Map<String, String> callSP(Connection con, SPInvocationParams param, List<DatabaseObjectInfo> objects, List warningMessages)
			throws ServiceSQLException {
		final String METHODNAME = "static public boolean exists(...)";

		if (con == null || param == null || objects == null || warningMessages == null) {
			if (SWRoutine.isTraceEnabled()) {
				SWRoutine.errorLogTrace(CLASSNAME, METHODNAME, "Illegal argument");
			}
			throw new IllegalArgumentException("Illegal argument.");
		}

		DynamicSQLExecutor executor = null;
		// Holds the caller's autocommit setting so the finally block can restore it; it stays
		// false if getAutoCommit itself throws.
		boolean oldTranactionMode = false;
		try {
			oldTranactionMode = con.getAutoCommit();
			// Turning autocommit off makes the declare, inserts, call and drop one unit of work
			// that the catch block can roll back.
			con.setAutoCommit(false);
			executor = SQLExecutorFactory.newDynamicSQLExecutor(con);

			if (SWRoutine.isTraceEnabled()) {
				SWRoutine.infoLogTrace(CLASSNAME, METHODNAME, "Start invoking SYSPROC.ADMIN_INFO_SQL...");
			}

			// 1 Check if the specified output directory exists
			if (SWRoutine.isTraceEnabled()) {
				SWRoutine.infoLogTrace(CLASSNAME, METHODNAME, "Step1: Check if the specified output directory exists.");
			}
			File dir = new File(param.OUTPUT_DIR);
			if (!dir.exists()) {
				// The result of mkdirs is ignored; if the directory still cannot be made, opening
				// a file later fails and the whole call is rolled back.
				dir.mkdirs();
			}

			// 2 Create a global temporary table obj_table
			if (SWRoutine.isTraceEnabled()) {
				SWRoutine.infoLogTrace(CLASSNAME, METHODNAME, "Step2: Create GLOBAL TEMPORARY TABLE OBJ_TABLE.....");
			}
			executor.setSQLStatement(SQLS.SQL_CREATE_GLOBAL_TEMPORARY_TABLE);
			executor.execute();

			// 3 Populate the global temporary table
			if (SWRoutine.isTraceEnabled()) {
				SWRoutine.infoLogTrace(CLASSNAME, METHODNAME, "Step3: Populate SESSION.OBJ_TABLE.....");
			}
			// An empty list leaves OBJ_TABLE empty, but the procedure is still called.
			for (DatabaseObjectInfo info : objects) {
				executor.setSQLStatement(SQLS.SQL_TO_POPULATE_OBJ_TABLE);
				ParaType[] paraTypes = new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR };
				Object[] paras = new Object[] { info.tableCreator, info.tableName };
				executor.executeUpdatePreparedStmt(paraTypes, paras);
				if (SWRoutine.isTraceEnabled()) {
					SWRoutine.infoLogTrace(CLASSNAME, METHODNAME, new StringBuilder("Insert object<").append(info.tableCreator).append(".")
							.append(info.tableName).append(">.").toString());
				}
			}

			// 4 Invoke SP
			if (SWRoutine.isTraceEnabled()) {
				SWRoutine.infoLogTrace(CLASSNAME, METHODNAME, "Step4: Call SP ...");
			}
			executor.setSQLStatement(SQLS.CALL_ADMIN_INFO_SQL);
			// The CALL has 15 markers; these 13 CHAR inputs come first, and the two out types
			// below, an INTEGER return code and a CHAR message, cover the rest.
			ParaType[] inParaTypes = new ParaType[] { ParaType.CHAR, ParaType.CHAR, ParaType.CHAR, ParaType.CHAR, ParaType.CHAR, ParaType.CHAR,
					ParaType.CHAR, ParaType.CHAR, ParaType.CHAR, ParaType.CHAR, ParaType.CHAR, ParaType.CHAR, ParaType.CHAR };
			Object[] inParas = new Object[] { param.TABLE_CREATOR, // TABLE_CREATOR
					param.TABLE_NAME, // TABLE_NAME
					param.CATALOG_CREATOR, // CATALOG_CREATOR
					param.PLAN_INFO, // PLAN_INFO
					param.COLLECT_DDL, // COLLECT_DDL
					param.COLLECT_STATS, // COLLECT_STATS
					param.COLLECT_COLSTATS, // COLLECT_COLSTATS
					param.EDIT_DDL, // EDIT_DDL
					param.EDIT_VERSION_MODE, // EDIT_VERSION_MODE
					param.PART_ROTATION, // PART_ROTATION
					param.OUTPUT_METHOD, // OUTPUT_METHOD
					param.OUTPUT_INFO, // OUTPUT_INFO
					param.getPMRNumber(), // PMR_NUMBER
			};

			ParaType[] outParaTypes = new ParaType[] { ParaType.INTEGER, ParaType.CHAR };
			Object[] outParas = new Object[2];
			// The executor fills outParas with the two output values; the returned result set may
			// be null.
			ResultSet result = executor.executeStoredProc(inParaTypes, inParas, outParaTypes, outParas);

			// 5 Handle the output
			if (SWRoutine.isTraceEnabled()) {
				SWRoutine.infoLogTrace(CLASSNAME, METHODNAME, "Step5: Handle the output from SP ...");
			}
			// The return code and message are traced only inside this trace check.
			if (SWRoutine.isTraceEnabled()) {
				SWRoutine.infoLogTrace(CLASSNAME, METHODNAME, new StringBuilder("RETURN_CODE is:").append(outParas[0]).toString());
				SWRoutine.infoLogTrace(CLASSNAME, METHODNAME, new StringBuilder("Message is:").append(outParas[1]).toString());
			}
			// A warning is added only when the code is present and nonzero and a message came
			// back; the cast expects the INTEGER output to arrive as an Integer.
			if (outParas[0] != null && (Integer) outParas[0] != 0 && outParas[1] != null) {
				OSCMessage mess = new OSCMessage("26000025", new String[] { "" + outParas[1] });
				warningMessages.add(mess);
			}
			Map<String, String> files = new Hashtable<String, String>();
			if (result != null) {
				// Keyed by the type column, so each type's file is opened once, on its first row;
				// types that never appear get no file and no key in the map.
				Map<Integer, OutputStreamWriter> writers = new HashMap<Integer, OutputStreamWriter>();
				try {
				while (result.next()) {
					// Column 1 selects the file and column 3 is the text written; column 2 is not
					// read.
					int type = result.getInt(1);
					String line = result.getString(3);

					OutputStreamWriter writer = writers.get(type);
					if (writer == null) {
						writer = getFileName(type, param, files);
						writers.put(type, writer);
					}
					// Every line is ended with CR (13) and LF (10). A null line makes write throw,
					// which sends the call down the rollback path.
					writer.write(line);
					writer.write(13);
					writer.write(10);
				}

				// Close the streams
				Set<Integer> types = writers.keySet();
				// Flushes and closes each file once all rows are read, so a close failure here
				// still fails the call.
				for (Integer type : types) {
					OutputStreamWriter writer = writers.get(type);
					writer.flush();
					writer.close();
				}
				} finally {
					// Closes any writer left open when reading or writing threw part way through;
					// a writer already closed above is unaffected by a second close.
					for (OutputStreamWriter w : writers.values()) {
						try {
							w.close();
						} catch (IOException ex) {
							if (SWRoutine.isTraceEnabled()) {
								SWRoutine.exceptionLogTrace(ex, CLASSNAME, METHODNAME, "" + ex.getMessage());
							}
						}
					}
				}
			} else {
				// With no result set, no files are written and an empty map is returned after the
				// commit.
				if (SWRoutine.isTraceEnabled()) {
					SWRoutine.errorLogTrace(CLASSNAME, METHODNAME, "Error: no result set returned from SP.");

				}
			}

			// 6 Drop the global temp table
			if (SWRoutine.isTraceEnabled()) {
				SWRoutine.infoLogTrace(CLASSNAME, METHODNAME, "Step5:  Drop GLOBAL TEMPORARY TABLE OBJ_TABLE ...");
			}
			// The table is dropped before the commit only on success; on failure the rollback in
			// the catch block handles it instead.
			executor.setSQLStatement(SQLS.SQL_TO_DROP_OBJ_TABLE);
			executor.execute();

			con.commit();
			return files;
		} catch (Throwable e) {
			if (SWRoutine.isTraceEnabled()) {
				SWRoutine.exceptionLogTrace(e, CLASSNAME, METHODNAME, "" + e.getMessage());
			}
			// here to rollback all the temporay table objects
			if (con != null) {
				try {
					// A failed rollback is only traced, so the original error is still the one
					// rethrown.
					con.rollback();
				} catch (SQLException e1) {
					if (SWRoutine.isTraceEnabled()) {
						SWRoutine.exceptionLogTrace(e1, CLASSNAME, METHODNAME, "" + e1.getMessage());
					}
				}
			}
			throw new ServiceSQLException(e);

		} finally {
			// Releases the executor and restores the caller's autocommit setting on both success
			// and failure.
			if (executor != null) {
				SQLExecutorFactory.releaseSQLExecutor(executor);
			}
			if (con != null) {
				try {
					con.setAutoCommit(oldTranactionMode);
				} catch (SQLException e) {
					if (SWRoutine.isTraceEnabled()) {
						SWRoutine.exceptionLogTrace(e, CLASSNAME, METHODNAME, "" + e.getMessage());
					}
				}
			}
		}
	}

	/**
	 * Builds a date token "D" plus two-digit year, month and day, and an hour token "V" plus
	 * CURRENT_DB_VERSION, hour and minute. Values below 10 are zero-padded: month index 2 gives
	 * "03" and day 7 gives "07". With version 12, hour 9 and minute 5, the hour token is
	 * "V120905".
	 */
	private static String getFileNamePrefix(SPInvocationParams param) {
		String prefix = "";
		String pli8Date = "";
		pli8Date += "D";
		// The Date getters use the local time zone; getYear counts from 1900, and substring(2)
		// keeps the last two digits of a four-digit year.
		pli8Date += String.valueOf(param.TIMESTAMP.getYear() + 1900).substring(2);

		if (param.TIMESTAMP.getMonth() + 1 > 9) {
			pli8Date += (param.TIMESTAMP.getMonth() + 1);
		} else {
			pli8Date += ("0" + (param.TIMESTAMP.getMonth() + 1));
		}

		if (param.TIMESTAMP.getDate() > 9) {
			pli8Date += param.TIMESTAMP.getDate();
		} else {
			pli8Date += ("0" + param.TIMESTAMP.getDate());
		}

		String pli8Hour = "V" + param.CURRENT_DB_VERSION;
		if (param.TIMESTAMP.getHours() > 9) {
			pli8Hour += param.TIMESTAMP.getHours();
		} else {
			pli8Hour += ("0" + param.TIMESTAMP.getHours());
		}
		if (param.TIMESTAMP.getMinutes() > 9) {
			pli8Hour += param.TIMESTAMP.getMinutes();
		} else {
			pli8Hour += ("0" + param.TIMESTAMP.getMinutes());
		}

		// With UNKNOWN_PMR_INFO set, UNIQUE_ID, or "Pli8" when it is blank, is followed by the
		// date and hour tokens.
		if (param.UNKNOWN_PMR_INFO) {
			if (param.UNIQUE_ID == null || param.UNIQUE_ID.trim().length() == 0) {
				prefix = "Pli8." + pli8Date + "." + pli8Hour;
			} else {
				prefix = param.UNIQUE_ID.trim() + "." + pli8Date + "." + pli8Hour;
			}

		}

		else if (param.PMR_INFO != null && param.PMR_INFO[0].trim().length() > 0) {
			// Needs at least three non-null parts. With {"12345","678","901","ABCDEF"} and version
			// 12, the prefix becomes "12345.678.901.D<date>.V12ABCD". Without a fourth part, it
			// ends in the date and hour tokens.
			prefix = param.PMR_INFO[0].trim() + "." + param.PMR_INFO[1].trim() + "." + param.PMR_INFO[2].trim();
			if (param.PMR_INFO.length > 3 && param.PMR_INFO[3].trim().length() > 0) {
				prefix += ("." + pli8Date);
				prefix += ("." + "V" + param.CURRENT_DB_VERSION);
				// Only the first four characters of the fourth part are kept.
				if (param.PMR_INFO[3].trim().length() > 4) {
					prefix += param.PMR_INFO[3].trim().substring(0, 4);
				} else {
					prefix += param.PMR_INFO[3].trim();
				}
			} else {
				prefix += ("." + pli8Date + "." + pli8Hour);
			}
		} else {
			prefix = "Pli8." + pli8Date + "." + pli8Hour;
		}
		return prefix;
	}

	/**
	 * Opens a new file for one result type under OUTPUT_DIR and records its absolute path in names
	 * under the matching key. Types 1 to 4 get an FB80 suffix and types 5 and 6 an FB1024 suffix.
	 * An existing file of the same name is overwritten, and text is written in the platform
	 * default charset. Every failure is rethrown as ServiceSQLException.
	 */
	private static OutputStreamWriter getFileName(int type, SPInvocationParams param, Map<String, String> names) throws ServiceSQLException {
		final String METHODNAME = "static private OutputStreamWriter getFileName(...)";
		OutputStreamWriter wr;
		FileOutputStream fos;
		String fileName = "";
		File file;
		try {
			if (param == null) {
				if (SWRoutine.isTraceEnabled()) {
					SWRoutine.errorLogTrace(CLASSNAME, METHODNAME, "Illegal argument");
				}
				throw new IllegalArgumentException("Illegal argument.");
			}
			// Recomputed for each type, but with the same param it yields the same prefix, so all
			// files of one call share it.
			String profix = getFileNamePrefix(param);
			if (type == 1) {
				fileName = profix + ".FB80.ddl";
				file = new File(param.OUTPUT_DIR, fileName);
				fos = new FileOutputStream(file);
				wr = new OutputStreamWriter(fos);
				names.put(DDL, file.getAbsolutePath());
			} else if (type == 2) {
				fileName = profix + ".FB80.sql";
				file = new File(param.OUTPUT_DIR, fileName);
				fos = new FileOutputStream(file);
				wr = new OutputStreamWriter(fos);
				names.put(SQL, file.getAbsolutePath());
			} else if (type == 3) {
				fileName = profix + ".FB80.stats";
				file = new File(param.OUTPUT_DIR, fileName);
				fos = new FileOutputStream(file);
				wr = new OutputStreamWriter(fos);
				names.put(STATS, file.getAbsolutePath());
			} else if (type == 4) {
				fileName = profix + ".FB80.colst";
				file = new File(param.OUTPUT_DIR, fileName);
				fos = new FileOutputStream(file);
				wr = new OutputStreamWriter(fos);
				names.put(COLST, file.getAbsolutePath());
			} else if (type == 5) {
				fileName = profix + ".FB1024.expl";
				file = new File(param.OUTPUT_DIR, fileName);
				fos = new FileOutputStream(file);
				wr = new OutputStreamWriter(fos);
				names.put(EXPL, file.getAbsolutePath());
			} else if (type == 6) {
				fileName = profix + ".FB1024.parm";
				file = new File(param.OUTPUT_DIR, fileName);
				fos = new FileOutputStream(file);
				wr = new OutputStreamWriter(fos);
				names.put(PARM, file.getAbsolutePath());
			} else {
				// Any type outside 1 to 6 throws here, which makes callSP roll back.
				if (SWRoutine.isTraceEnabled()) {
					SWRoutine.errorLogTrace(CLASSNAME, METHODNAME, "Unsupported outout tye: " + type);
				}
				throw new IllegalArgumentException("Unsupported outout tye: " + type);

			}
			return wr;
		} catch (Throwable e) {
			if (SWRoutine.isTraceEnabled()) {
				SWRoutine.exceptionLogTrace(e, CLASSNAME, METHODNAME, "" + e.getMessage());
			}
			throw new ServiceSQLException(e);
		}
	}
}
