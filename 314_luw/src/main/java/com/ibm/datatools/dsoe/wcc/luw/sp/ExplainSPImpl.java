/*
 * Explains every statement instance of one workload and records the results. genOutput parses an
 * XML property list, checks the version, explain type, task ID and workload ID, and then runs
 * explainOnServer. explainOnServer walks the input rows that getExplainInputs selects for the
 * explain type. For each row it gets explain table keys, either by issuing EXPLAIN itself or by
 * calling a gathering procedure or decoding a captured blob. It then batch-writes the keys, the
 * special-register environment used and a status update per instance. All methods share the
 * connection, the task and workload IDs, the counters and the saved register values, so
 * processInput must run before any database work, and setDBEnviroment must be paired with
 * reSetDBEnviroment around each re-explain.
 */
package com.ibm.datatools.dsoe.wcc.luw.sp;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.wcc.luw.sp.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.wcc.luw.sp.da.ParaType;
import com.ibm.datatools.dsoe.wcc.luw.sp.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.wcc.luw.sp.logging.LogTraceConfiguration;
import com.ibm.datatools.dsoe.wcc.luw.sp.logging.Tracer;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.StringReader;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;


/**
 * Instance fields are filled by genOutput and read by every later call, so one instance serves one
 * request at a time. genOutput and explainSQLWithEXPLAINCommand are synchronized on the instance.
 */
public class ExplainSPImpl
{
	private static final String className = ExplainSPImpl.class.getName();

	// WCC_EXPLAIN_SP API Version
	private static final int CURRENT_MAJOR_VERSION = 2;

	/**
	 * Highest API versions accepted by processInput: a requested major version above 2 or a
	 * requested minor version above 0 is rejected.
	 */
	private static final int CURRENT_MINOR_VERSION = 0;

	/**
	 * Used only in the trace text of setExplainMode and resetExplainMode.
	 */
	public static final String SHOW_DETAIL_EXPLAIN_MODE = "SHOW DETAIL";

	/**
	 * Number of queued explain handles written per batch insert in explainOnServer. The progress
	 * count is also written when the queue holds one fewer than this.
	 */
	private static final int BATCH_EXPLAIN_HANDLE_SIZE = 100;

	/**
	 * Number of queued instance status updates written per batch.
	 */
	private static final int BATCH_EXPLAIN_STATUS_SIZE = 100;

	/**
	 * Message ID written by addSQLException; the SQL error text goes in the first token.
	 */
	private static final int CLIENT_SQL_ERROR = 27000004;

	/**
	 * Message ID written by addConnectionFailException, with no tokens.
	 */
	private static final int CLIENT_CONNECTION_LOST_ERROR = 14010101;

	/**
	 * Recorded when a statement is skipped as unexplainable or when its explain keys fail
	 * validation.
	 */
	public static final int UNEXPLAINABLE_STMT_ERROR = 27000007;

	/**
	 * Status values bound into the status updates. FRESH is set for the whole workload at the
	 * start of a fresh run, and NONE is queued for each processed instance.
	 */
	private static final Integer EXPLAIN_STATUS_FRESH = Integer.valueOf(0);

	private static final Integer EXPLAIN_STATUS_NONE = Integer.valueOf(1);

	/**
	 * Value that processInput copies into explainMode when SHOW_DETAIL is Y; setExplainMode binds
	 * it to CURRENT EXPLAIN MODE.
	 */
	private static final String EXPLAIN_DETAIL_MODE = "XNYNNNNNNNNNNNNNNNNY";

	/**
	 * Keys of the Properties that setDBEnviroment returns. loadParaDataFromDBEnv stores that map
	 * as a blob for each instance.
	 */
	private static final String DEFAULT_SCHEMA = "SCHEMA";

	private static final String DEGREE = "DEGREE";

	private static final String OPTPROFILENAME = "OPT_PROFILE";

	private static final String MAINTAINED_TABLE_TYPE = "MAINTD_TAB_TYPES";

	private static final String REFRESHAGE = "REFRESH_AGE";

	private static final String FUNC_PATH = "PATH";

	private static final String QUERYOPT = "QUERY_OPT";

	private static final String ISOLATION = "ISOLATION";

	// for the database table field names
	private static final String QUERYNO = "QUERYNO";

	/**
	 * Keys of an explain handle Properties. loadParaDataFromEpHandle reads them in a fixed order
	 * to build the batch insert parameters.
	 */
	private static final String EXPLAIN_TIME = "EXPLAIN_TIME";

	private static final String EXPLAIN_REQUESTER = "EXPLAIN_REQUESTER";

	private static final String SOURCE_NAME = "SOURCE_NAME";

	private static final String SOURCE_SCHEMA = "SOURCE_SCHEMA";

	private static final String SOURCE_VERSION = "SOURCE_VERSION";

	private static final String STMTNO = "STMTNO";

	private static final String SECTNO = "SECTNO";

	private static final String QUERYTAG = "QUERYTAG";

	private static final int TYPE_LUWPACKAGECACHE = 103;

	private static final int TYPE_LUWPACKAGE = 102;

	/**
	 * Explain types accepted by processInput (1 to 6). Each one selects the input query in
	 * getExplainInputs and the per-row branch in explainOnServer.
	 */
	private static int REEXPLAIN_ALL = 1;

	private static int GATHER_EXPLAIN_INFO_FROM_PACKAGE_CACHE = 2;

	private static int GATHER_EXPLAIN_INFO_FROM_EXPLAIN_TABLE = 3;

	private static int GATHER_EXPLAIN_INFO_FROM_ACTIVITY_EVENT_MONITOR = 4;

	/**
	 * Package and SQL procedure inputs share one input query and one gathering path.
	 */
	private static int GATHER_EXPLAIN_INFO_FROM_PACKAGE = 5;

	public static int GATHER_EXPLAIN_INFO_FROM_SQL_PROCEDURE = 6;

	static Process proc = null;

	/**
	 * Millisecond suffix of the default trace file name, set by setupTrace; it stays 0 when
	 * TRACE_FILE_NAME is given.
	 */
	private long trace_appendix = 0;

	/**
	 * Set when RETAIN_TRACE is Y; read through isRetainTrace.
	 */
	private boolean retain_trace = false;

	/**
	 * Static, so all instances share it. setupTrace only ever sets it to true, so once one call
	 * enables tracing it stays on for later calls.
	 */
	private static boolean traceEnabled = false;

	private String traceFileName = null;

	private String sqlid = null;

	/**
	 * Both IDs default to 0, which genOutput rejects, so TASK_ID and WLID must be supplied.
	 */
	private Integer taskID = Integer.valueOf(0);

	private Integer wlid = Integer.valueOf(0);

	/**
	 * Stays 0 until processInput reads EXPLAIN_TYPE; 0 matches no branch in getExplainInputs.
	 */
	private int explainType = 0;

	/**
	 * Bound to CURRENT EXPLAIN MODE by setExplainMode; replaced by EXPLAIN_DETAIL_MODE when
	 * SHOW_DETAIL is Y.
	 */
	private String explainMode = "EXPLAIN";

	private boolean showDetailMode = false;

	/**
	 * Schema of the explain tables. It is passed to the gathering procedures and qualifies
	 * EXPLAIN_STATEMENT in getLUWExpTabKeys; it stays empty unless EXPLAIN_TAB_SCHEMA is given.
	 */
	private String explainSchema = "";

	/**
	 * When set to anything other than SYSIBM, explainSQLWithEXPLAINCommand surrounds the EXPLAIN
	 * with catalog_simulation_on and catalog_simulation_off.
	 */
	private String simulationCatalogSchema = null;

	/**
	 * RESUME=Y keeps the stored counts and uses the resume variants of the input queries.
	 */
	private boolean resume = false;

	/**
	 * explainedCount counts every input row processed, while explainedSuccessCount counts explain
	 * handles actually inserted; processOutput reports both.
	 */
	private int explainedCount = 0;

	private int explainedSuccessCount = 0;

	/**
	 * Sticky: isCancelled sets it once the task status is C or T, and nothing resets it.
	 */
	private boolean isCancelled = false;

	private Connection con;

	/**
	 * Explain parameters from the task configuration. setExplainParas sets them only for
	 * REEXPLAIN_ALL, and setDBEnviroment and reSetDBEnviroment read them.
	 */
	private ExplainParameters epParas;

	/**
	 * Special register values read before each instance's environment is set. A null value tells
	 * reSetDBEnviroment to leave that register alone; setDBEnviroment nulls an entry when it does
	 * not change that register.
	 */
	private String oldSchema;

	private String oldDegree;

	private String oldProfile;

	private String oldMqt;

	private String oldMqtAge;

	private String oldPath;

	private String oldQueryOpt;

	private String oldIsolation;

	/**
	 * Executor for the register SET statements, created lazily and kept across instances.
	 */
	private DynamicSQLExecutor dSQLExecutor;

	/**
	 * Savepoint taken by startTransaction; endTransaction(false) rolls back to it.
	 */
	private Savepoint startPoint;

	/**
	 * Auto-commit setting seen by startTransaction, which endTransaction puts back.
	 */
	private boolean oldAutoCommit;

	private static String lineSeparator = System.lineSeparator();

	/**
	 * CURRENT EXPLAIN MODE captured before detail-mode explains and restored by resetExplainMode.
	 * Null means the mode is reset to NO.
	 */
	private String oldExplainMode;

	/**
	 * Runs the whole request and returns text of the form TOTAL_COUNT=n;EXPLAINED_COUNT=m. A
	 * configuration error is added to xml_message and gives an empty string. An ExplainSPException
	 * from validation or from SQL work propagates to the caller. xmloutput is not written here.
	 */
	public synchronized String genOutput(int major_version, int minor_version, String requested_locale,
			String xml_input, Connection conn, java.util.Hashtable xmloutput, java.util.List xml_message)
			throws IOException, ConfigurationException, InterruptedException, ExplainSPException

	{
		final String methodName = "genOutput";

		// Every later database call reads this field, so it is set before parsing.
		con = conn;

		/* output */
		String output = "";

		/* intermediate objects */
		Properties props = new Properties();

		/*** Configuration ***/
		try
		{
			/* parse arguments */
			parse(xml_input, props);

			// Process each input properties
			processInput(props, major_version, minor_version, requested_locale);

			// processInput already rejects a supplied TASK_ID <= 0, so this check catches a
			// missing one, which leaves the default 0. The exception is thrown outside the
			// ConfigurationException catch, so it reaches the caller.
			if (taskID == null || taskID.intValue() <= 0)
			{
				if (traceEnabled())
				{
					Tracer.trace(26, className, methodName,
							"TASKID is invalid: " + taskID);
				}
				throw new ExplainSPException("88010106");
			}

			// Same rule for the workload ID: a missing WLID leaves 0 and ends the request.
			if (wlid == null || wlid.intValue() <= 0)
			{
				if (traceEnabled())
				{
					Tracer.trace(26, className, methodName, "WLID is invalid: " + wlid);
				}
				throw new ExplainSPException("88010106");
			}

			// phase 2 get the existing explained statement count
			if (!resume)
			{
				// On a fresh run the task's explained-statement count starts at 0 and is
				// committed.
				setExplainedStatementsCount(this.taskID, Integer.valueOf(0));
			}
			else
			{
				// On resume, counting continues from the stored task count and from the number of
				// handles already stored for the workload, so the final output covers both runs.
				explainedCount = getExistingExplainCount(this.taskID);
				explainedSuccessCount = getExistingExplainHandleCount(this.wlid);
			}

			// phase 3 explain on server side
			explainOnServer();

			// init the output
			output = processOutput();

		}
		catch (ConfigurationException e)
		{
			if (traceEnabled())
			{
				Tracer.exception(26, className, methodName, e);
			}
			// The configuration error becomes a message, and the output stays the empty string.
			xml_message.add(e);
		}

		if (traceEnabled())
		{
			Tracer.exit(26, className, methodName, "Exit genOutput()");
		}

		// output
		return output;
	}

	/**
	 * Reads CURRENT EXPLAIN MODE and trims it. Returns null when no row comes back or when the
	 * connection fails; a connection failure is only recorded, while an SQL error is recorded and
	 * raised.
	 */
	private String getCurrentExplainMode() throws ExplainSPException
	{
		final String methodName = "getCurrentExplainMode()";

		if (traceEnabled())
		{
			Tracer
					.entry(26, className, methodName,
							"Starts to get explain mode");
		}

		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
		ResultSet rs = null;
		String oldMode = null;

		try
		{
			sqlExecutor.setSQLStatement("SELECT CURRENT EXPLAIN MODE AS MODE FROM sysibm.sysdummy1");
			rs = sqlExecutor.executeQuery();

			if (rs != null && rs.next())
			{
				oldMode = rs.getString("MODE").trim();
			}
			closeResultSet(rs);
		}
		catch (SQLException se)
		{
			if (traceEnabled())
			{
				Tracer.exception(26, className, methodName, se);
			}
			String[] tokens = new String[] { se.getMessage() };
			addSQLException(null, tokens);

			throw new ExplainSPException("88010106");
		}
		catch (ConnectionFailException ce)
		{
			if (traceEnabled())
			{
				Tracer.exception(26, className, methodName, ce);
			}
			addConnectionFailException(null);
		}
		finally
		{
			closeResultSet(rs);
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		if (traceEnabled())
		{
			Tracer.exit(26, className, methodName,
					"Finished to get current explain mode: " + oldMode);
		}
		return oldMode;
	}// end getCurrentExplainMode

	/**
	 * Sets CURRENT EXPLAIN MODE to the explainMode field through a bound parameter; tempDetailMode
	 * only feeds the trace text. Returns true when the update count is positive. Called by the
	 * detail-mode path of explainSQLWithEXPLAINCommand before the statement runs.
	 */
	private boolean setExplainMode() throws ExplainSPException
	{
		final String methodName = "setExplainMode()";

		String tempDetailMode = explainMode;
		if (showDetailMode)
		{
			tempDetailMode = SHOW_DETAIL_EXPLAIN_MODE;
		}
		if (traceEnabled())
		{
			Tracer.entry(26, className, methodName,
					"Starts to set explain mode to: " + tempDetailMode);
		}

		boolean result = false;

		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);

		try
		{
			ParaType[] paraTypes = new ParaType[] { ParaType.VARCHAR };
			Object[] paras = new Object[] { explainMode };

			sqlExecutor.setSQLStatement("SET CURRENT EXPLAIN MODE ?");
			int updateCounts = sqlExecutor.executeUpdatePreparedStmt(paraTypes, paras);
			if (updateCounts > 0)
			{
				result = true;
			}
		}
		catch (SQLException se)
		{
			if (traceEnabled())
			{
				Tracer.exception(26, className, methodName, se);
			}
			String[] tokens = new String[] { se.getMessage() };
			addSQLException(null, tokens);

			throw new ExplainSPException("88010106");
		}
		catch (ConnectionFailException ce)
		{
			if (traceEnabled())
			{
				Tracer.exception(26, className, methodName, ce);
			}
			addConnectionFailException(null);
		}
		finally
		{
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		if (traceEnabled())
		{
			Tracer.exit(26, className, methodName, "Finished to set explain mode.");
		}
		return result;
	}

	/**
	 * Undoes setExplainMode. It restores the mode that getCurrentExplainMode captured, or sets NO
	 * when none was captured.
	 */
	private boolean resetExplainMode() throws ExplainSPException
	{
		final String methodName = "resetExplainMode()";

		String tempDetailMode = explainMode;
		if (showDetailMode)
		{
			tempDetailMode = SHOW_DETAIL_EXPLAIN_MODE;
		}
		if (traceEnabled())
		{
			Tracer.entry(26, className, methodName,
					"Starts to set explain mode to: " + tempDetailMode);
		}

		boolean result = false;

		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);

		try
		{
			int updateCounts = 0;

			if (oldExplainMode != null)
			{
				ParaType[] paraTypes = new ParaType[] { ParaType.VARCHAR };
				Object[] paras = new Object[] { oldExplainMode };

				sqlExecutor.setSQLStatement("SET CURRENT EXPLAIN MODE ?");
				updateCounts = sqlExecutor.executeUpdatePreparedStmt(paraTypes, paras);
			}
			else
			{
				sqlExecutor.setSQLStatement("SET CURRENT EXPLAIN MODE NO");
				updateCounts = sqlExecutor.executeUpdate();
			}
			if (updateCounts > 0)
			{
				result = true;
			}
		}
		catch (SQLException se)
		{
			if (traceEnabled())
			{
				Tracer.exception(26, className, methodName, se);
			}
			String[] tokens = new String[] { se.getMessage() };
			addSQLException(null, tokens);

			throw new ExplainSPException("88010106");
		}
		catch (ConnectionFailException ce)
		{
			if (traceEnabled())
			{
				Tracer.exception(26, className, methodName, ce);
			}
			addConnectionFailException(null);
		}
		finally
		{
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		if (traceEnabled())
		{
			Tracer.exit(26, className, methodName, "Finished to reset explain mode.");
		}
		return result;
	}

	/**
	 * Main loop over one workload's inputs. For each row it checks for cancellation, reads the
	 * columns its explain type needs, produces explain keys, and queues the handle, the
	 * environment and the status update. Each queue is flushed in batches of 100. Leftovers are
	 * flushed after the loop, and the task count is written last.
	 */
	private void explainOnServer() throws ConfigurationException, ExplainSPException
	{
		final String methodName = "reexplainAll";

		if (traceEnabled())
		{
			Tracer.entry(26, className, methodName,
					"Starts to explain workload on server side.");
		}

		// These are declared outside the loop, so a value read for one row remains for a later row
		// whose branch does not overwrite it.
		int instID = 0;
		Clob stmtTextLong = null;
		String textStr = null;
		Properties specialRegUsed = null;

		byte[] execID = null;
		int memeber = 0;

		Blob propBlob = null;

		String pkgSchema = null;
		String pkgName = null;
		String pkgVersion = null;
		int sectionNumber = 0;
		int type = 0;

		// This executor owns the input result set, so it is released only in finally, after the
		// loop.
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
		ResultSet rs = null;

		try
		{
			// Get a list of explain inputs
			rs = getExplainInputs(explainType, sqlExecutor, this.wlid, resume);
			// Null when the explain type is unknown or when a connection failure was swallowed
			// while the inputs were fetched.
			if (rs == null)
			{
				// Something is wrong with explain handle
				if (traceEnabled())
				{
					Tracer.trace(26, className, methodName,
							"No explain input found in workload " + wlid);
				}
				return;
			}

			// Only re-explain runs use the task configuration. It must be loaded before
			// setDBEnviroment reads epParas.
			if (explainType == REEXPLAIN_ALL)
			{
				Properties epConfig = getDBEnvironment(this.taskID);
				setExplainParas(epConfig);
			}

			ArrayList epHandleData = new ArrayList();
			ArrayList explainStatusData = new ArrayList();
			ArrayList explainDBEnvData = new ArrayList();
			int epHandleBatchCount = 0;
			int epStatusBatchCount = 0;

			// On a fresh run, every instance of the workload is first reset to FRESH, and the
			// change is committed.
			if (!resume && rs != null)
			{
				// reset the explain status of all instances
				setExplainStatusForAll(EXPLAIN_STATUS_FRESH);
			}

			// Captured once, before any instance changes the register, so resetExplainMode can
			// restore it after each statement.
			if (explainType == REEXPLAIN_ALL && showDetailMode)
			{
				oldExplainMode = getCurrentExplainMode();
			}

			while (rs.next())
			{
				Properties epProps = null;

				// stop when the task has been cancelled
				if (!isCancelled(this.taskID))
				{
					// An INSTID of 0 means no status update is queued for this row.
					instID = rs.getInt("INSTID");
					if (explainType == REEXPLAIN_ALL)
					{
						textStr = rs.getString("TEXT");
						stmtTextLong = rs.getClob("STMT_TEXT_LONG");
						// TEXT is null for long statements, so the full text comes from the CLOB.
						// getSubString is 1-based, and the length is cast to int.
						if (textStr == null)
						{
							textStr = stmtTextLong.getSubString(1L, (int) stmtTextLong.length());
						}
						type = rs.getInt("TYPE");
					}

					else if (explainType == GATHER_EXPLAIN_INFO_FROM_PACKAGE_CACHE)
					{
						execID = rs.getBytes("EXECUTABLE_ID");

						if (traceEnabled())
						{
							Tracer.trace(26, className, methodName, "EXE_ID: "
									+ String.valueOf(execID));
						}

						memeber = rs.getInt("MEMBER");
					}
					else if (explainType == GATHER_EXPLAIN_INFO_FROM_ACTIVITY_EVENT_MONITOR
							|| explainType == GATHER_EXPLAIN_INFO_FROM_EXPLAIN_TABLE)
					{
						// The blob holds a serialized list, which processExplainInputBlob decodes
						// later.
						propBlob = rs.getBlob("EXPLAIN_DB_ENV");
					}
					else if (explainType == GATHER_EXPLAIN_INFO_FROM_PACKAGE
							|| explainType == GATHER_EXPLAIN_INFO_FROM_SQL_PROCEDURE)
					{
						// PKGVERSION may be null; gatherExplainFromPackage turns null into one
						// blank.
						pkgSchema = rs.getString("PKGSCHEMA");
						pkgName = rs.getString("PKGNAME");
						pkgVersion = rs.getString("PKGVERSION");
						sectionNumber = rs.getInt("SECTION_NUMBER");
					}

					// A status pair is queued for each nonzero instance, whether or not its
					// explain succeeds.
					if (instID != 0)
					{
						loadParaDataFromEpStatus(explainStatusData, instID);
						epStatusBatchCount++;
					}

					// Counts every processed row, skipped and failed ones included.
					explainedCount++;
					// Fires whenever a row starts with 99 queued handles, so the stored count is
					// refreshed just before the 100th handle triggers a flush. Rows that add no
					// handle can make it fire again.
					if (epHandleBatchCount == BATCH_EXPLAIN_HANDLE_SIZE - 1)
					{
						setExplainedStatementsCount(this.taskID, Integer.valueOf(explainedCount));
					}

					// SET and DROP statements are filtered only in detail re-explain mode: they
					// are recorded as unexplainable and not explained. textStr is read from this
					// row only for REEXPLAIN_ALL.
					if (explainType == REEXPLAIN_ALL && showDetailMode && isUnexplainableStmt(textStr))
					{
						if (traceEnabled())
						{
							Tracer.error(26, className, methodName,
									"Found un-explainable stmt " + instID + " : " + textStr);
						}
						addErrorMessage(this.taskID, Integer.valueOf(instID), this.wlid, null,
								Integer.valueOf(UNEXPLAINABLE_STMT_ERROR), null, null, null, null);
					}
					else
					{
						// Explain on server side
						// Dynamically prepare an explain statement

						// set DB environment for explain
						if (explainType == REEXPLAIN_ALL)
						{
							// Sets the special registers for this instance and returns the values
							// in effect. It ends by opening a transaction with a savepoint.
							specialRegUsed = setDBEnviroment(instID, type);
						}
						// ---------------------------
						// issue explain statement here
						// ---------------------------
						if (traceEnabled())
						{
							Tracer.trace(26, className, methodName,
									"explainType: " + explainType);
						}

						// Each branch yields the same handle keys. The package-cache,
						// activity-monitor and package branches call a procedure through a
						// CallableStatement, while the explain-table branch only decodes the
						// captured blob.
						if (explainType == REEXPLAIN_ALL)
						{
							// Runs EXPLAIN, or the statement itself in detail mode, and returns
							// the explain table keys, or null on failure.
							epProps = explain4ReexplainAll(instID, textStr);
						}
						else if (explainType == GATHER_EXPLAIN_INFO_FROM_PACKAGE_CACHE)
						{

							epProps = gatherExplainFromPackageCache(instID, execID, memeber, explainSchema);
						}
						else if (explainType == GATHER_EXPLAIN_INFO_FROM_ACTIVITY_EVENT_MONITOR)
						{
							epProps = gatherExplainFromActivityEventMonitor(instID, explainSchema, propBlob);
						}
						else if (explainType == GATHER_EXPLAIN_INFO_FROM_EXPLAIN_TABLE)
						{
							epProps = gatherExplainFromExpTable(instID, propBlob);
						}
						else if (explainType == GATHER_EXPLAIN_INFO_FROM_PACKAGE
								|| explainType == GATHER_EXPLAIN_INFO_FROM_SQL_PROCEDURE)
						{
							epProps = gatherExplainFromPackage(con, instID, pkgSchema, pkgName, pkgVersion,
									sectionNumber, explainSchema);
						}

						// reset DB environment
						if (explainType == REEXPLAIN_ALL)
						{
							// Commits this instance's transaction and restores the saved
							// registers. It runs even when the explain failed.
							reSetDBEnviroment(true);
						}

						// A null or empty handle means the failure has already been recorded, so
						// nothing is queued for this row.
						if (epProps != null && !epProps.isEmpty())
						{
							if (traceEnabled())
							{
								Tracer.trace(26, className, methodName, "epProps = "
										+ epProps.toString());
							}

							// Queues nine values per handle. For re-explain, two more values per
							// instance go to the environment queue.
							loadParaDataFromEpHandle(epHandleData, epProps);
							if (explainType == REEXPLAIN_ALL)
							{
								loadParaDataFromDBEnv(explainDBEnvData, specialRegUsed, instID);
							}
							epHandleBatchCount++;

							// Time to insert the explain handle info in batch
							if (epHandleBatchCount == BATCH_EXPLAIN_HANDLE_SIZE
									&& addExplainHandleInBatch(epHandleData))
							{

								// Reached only when exactly 100 handles were queued and the insert
								// returned true. If either insert reports false, the queue is kept
								// and the count grows past 100, so those rows wait for the
								// leftover flush after the loop.
								boolean succeed = true;
								if (explainType == REEXPLAIN_ALL)
								{
									succeed = addDBEnvironmentInBatch(explainDBEnvData);
								}
								if (succeed)
								{
									// Example: 240 handles stored before a resume plus a batch of
									// 100 gives 340.
									this.explainedSuccessCount = this.explainedSuccessCount
											+ epHandleBatchCount;
									epHandleData.clear();
									epHandleBatchCount = 0;

									if (traceEnabled())
									{
										Tracer.trace(26, className, methodName,
												"explainedSuccessCount = " + this.explainedSuccessCount);
									}
								}
							}
						}
					}

					// Status pairs follow the same pattern: they are flushed when exactly 100
					// instances are queued.
					if (epStatusBatchCount == BATCH_EXPLAIN_STATUS_SIZE
							&& setExplainStatusInBatch(explainStatusData))
					{
						explainStatusData.clear();
						epStatusBatchCount = 0;
					}
				}
				else
				{
					if (traceEnabled())
					{
						Tracer.trace(26, className, methodName, "Explain Task "
								+ this.taskID + " has been cancelled. Stop WCC_EXPLAIN_SP.");
					}
					// Leaves the loop. isCancelled stays true, which also skips the final count
					// update.
					break;
				}

			}// end of while

			// insert the remaining explain handles
			if (epHandleBatchCount != 0 && !epHandleData.isEmpty())
			{

				boolean succeed = true;
				// A re-explain run needs environment rows as well, so with none queued the
				// leftover handles are not written.
				if (explainType == REEXPLAIN_ALL && explainDBEnvData.isEmpty())
				{
					succeed = false;
				}
				if (succeed && addExplainHandleInBatch(epHandleData))
				{

					if (explainType == REEXPLAIN_ALL)
					{
						succeed = addDBEnvironmentInBatch(explainDBEnvData);
					}
					if (succeed)
					{
						if (traceEnabled())
						{
							Tracer.trace(26, className, methodName, "inserted "
									+ epHandleBatchCount + " leftover explain handles.");
						}
						this.explainedSuccessCount = this.explainedSuccessCount + epHandleBatchCount;
						epHandleData.clear();
						epHandleBatchCount = 0;

						// Stores the processed total here. The update below replaces it with the
						// success count unless the task was cancelled.
						setExplainedStatementsCount(this.taskID, Integer.valueOf(explainedCount));
					}

				}

			}

			// update the remaining explain status
			if (epStatusBatchCount != 0 && !explainStatusData.isEmpty()
					&& setExplainStatusInBatch(explainStatusData))
			{

				if (traceEnabled())
				{
					Tracer.trace(26, className, methodName, "updated "
							+ epStatusBatchCount + " leftover explain status.");
				}
				explainStatusData.clear();
				epStatusBatchCount = 0;
			}

			// update the explained statements count
			if (!isCancelled)
			{
				// Example: 250 rows of which 240 produced stored handles leaves 240 as the task
				// count, while processOutput still reports TOTAL_COUNT=250.
				setExplainedStatementsCount(this.taskID, Integer.valueOf(this.explainedSuccessCount));
			}

			closeResultSet(rs);
		}
		catch (SQLException se)
		{
			if (traceEnabled())
			{
				Tracer.exception(26, className, methodName, se);
			}
			String[] tokens = new String[] { se.getMessage() };
			addSQLException(null, tokens);

			// An SQL error anywhere in the loop is recorded and ends the run with an exception.
			// Handles and statuses still queued in the local lists are dropped.
			throw new ExplainSPException("88010106");
		}
		finally
		{
			closeResultSet(rs);
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		if (traceEnabled())
		{
			Tracer.exit(26, className, methodName, "Finished WCC explain on server side.");
		}
	}

	/**
	 * Reads EXPLAINED_STATEMENTS for the task with statement 10 of ExplainSPSQLs and returns 0
	 * when there is no row. Here a connection failure is recorded and raised, not just recorded.
	 */
	private int getExistingExplainCount(Integer taskID) throws ExplainSPException
	{
		final String methodName = "getExistingExplainCount";

		if (traceEnabled())
		{
			Tracer.entry(26, className, methodName,
					"Start to get existing explain count for task: " + taskID);
		}

		int count = 0;
		ParaType[] paraTypes = new ParaType[] { ParaType.INTEGER };
		Object[] paras = new Object[] { taskID };

		ResultSet rs = null;

		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
		sqlExecutor.setSQLStatement(ExplainSPSQLs.getSQL(10));

		try
		{
			rs = sqlExecutor.executeQueryPreparedStmt(paraTypes, paras);
			if (rs != null)
			{

				if (rs.next())
				{
					count = rs.getInt("EXPLAINED_STATEMENTS");
				}
				closeResultSet(rs);
			}
		}
		catch (SQLException se)
		{
			if (traceEnabled())
			{
				Tracer.exception(26, className, methodName, se);
			}
			String[] tokens = new String[] { se.getMessage() };
			addSQLException(null, tokens);

			throw new ExplainSPException("88010106");
		}
		catch (ConnectionFailException ce)
		{
			if (traceEnabled())
			{
				Tracer.exception(26, className, methodName, ce);
			}
			addConnectionFailException(null);
			throw new ExplainSPException("88010107");
		}
		finally
		{
			closeResultSet(rs);
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		if (traceEnabled())
		{
			Tracer.exit(26, className, methodName,
					"Finished to get existing explain count: " + count);
		}
		return count;
	}

	/**
	 * Reads the COUNT of stored explain handles for the workload with statement 11. A connection
	 * failure is only recorded and yields 0.
	 */
	private int getExistingExplainHandleCount(Integer wlid) throws ExplainSPException
	{
		final String methodName = "getExistingExplainHandleCount";
		if (traceEnabled())
		{
			Tracer.entry(26, className, methodName,
					"Start to count existing explain handle for workload: " + wlid);
		}

		int count = 0;
		ParaType[] paraTypes = new ParaType[] { ParaType.INTEGER };
		Object[] paras = new Object[] { wlid };

		ResultSet rs = null;

		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
		sqlExecutor.setSQLStatement(ExplainSPSQLs.getSQL(11));

		try
		{
			rs = sqlExecutor.executeQueryPreparedStmt(paraTypes, paras);
			if (rs != null)
			{
				if (rs.next())
				{
					count = rs.getInt("COUNT");
				}
				closeResultSet(rs);
			}
		}
		catch (SQLException se)
		{
			if (traceEnabled())
			{
				Tracer.exception(26, className, methodName, se);
			}
			String[] tokens = new String[] { se.getMessage() };
			addSQLException(null, tokens);

			throw new ExplainSPException("88010106");
		}
		catch (ConnectionFailException ce)
		{
			if (traceEnabled())
			{
				Tracer.exception(26, className, methodName, ce);
			}
			addConnectionFailException(null);
		}
		finally
		{
			closeResultSet(rs);
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		if (traceEnabled())
		{
			Tracer.exit(26, className, methodName,
					"Finished to count existing explain handle: " + count);
		}
		return count;
	}

	/**
	 * Loads the CONFIG blob of each row for the task into one Properties, so a later row
	 * overwrites keys from an earlier one. An IOException is traced only, which leaves whatever
	 * was loaded so far.
	 */
	private Properties getDBEnvironment(Integer taskID) throws ExplainSPException
	{
		final String methodName = "getDBEnvironment()";

		if (traceEnabled())
		{
			Tracer.entry(26, className, methodName,
					"Start to retrieve properties for explain task: " + taskID);
		}
		Properties epProps = new Properties();
		Blob propBlob = null;
		InputStream propStream = null;

		ParaType[] paraTypes = new ParaType[] { ParaType.INTEGER };
		Object[] paras = new Object[] { taskID };

		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
		sqlExecutor.setSQLStatement(ExplainSPSQLs.getSQL(2));
		ResultSet rs = null;

		try
		{
			rs = sqlExecutor.executeQueryPreparedStmt(paraTypes, paras);
			while (rs.next())
			{
				propBlob = rs.getBlob("CONFIG");
				if (propBlob != null)
				{
					propStream = propBlob.getBinaryStream();
					epProps.load(propStream);
					propStream.close();
				}
			}
			closeResultSet(rs);
		}
		catch (SQLException se)
		{
			if (traceEnabled())
			{
				Tracer.exception(26, className, methodName, se);
			}
			String[] tokens = new String[] { se.getMessage() };
			addSQLException(null, tokens);

			throw new ExplainSPException("88010106");
		}
		catch (ConnectionFailException ce)
		{
			if (traceEnabled())
			{
				Tracer.exception(26, className, methodName, ce);
			}
			addConnectionFailException(null);
		}
		catch (IOException ioe)
		{
			if (traceEnabled())
			{
				Tracer.exception(26, className, methodName, ioe);
			}
		}
		finally
		{
			closeResultSet(rs);
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		if (traceEnabled())
		{
			Tracer.exit(26, className, methodName,
					"Finished to retrieve explain task properties.");
		}
		return epProps;
	}// end getDBEnvironment

	/**
	 * Queries the task status with statement 9 and returns true once it is C or T, trimmed and in
	 * any case. The result is sticky: after one true answer every later call returns true. A
	 * missing row or a swallowed connection failure leaves the status empty, which counts as not
	 * cancelled.
	 */
	private boolean isCancelled(Integer taskID) throws ExplainSPException
	{
		final String methodName = "isCancelled";

		if (traceEnabled())
		{
			Tracer.entry(26, className, methodName,
					"Start to check if task " + taskID + " has been cancelled.");
		}

		String taskStatus = "";

		ParaType[] paraTypes = new ParaType[] { ParaType.INTEGER };
		Object[] paras = new Object[] { taskID };

		ResultSet rs = null;

		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
		sqlExecutor.setSQLStatement(ExplainSPSQLs.getSQL(9));

		try
		{
			rs = sqlExecutor.executeQueryPreparedStmt(paraTypes, paras);
			if (rs != null && rs.next())
			{
				taskStatus = rs.getString("STATUS");

				if (traceEnabled())
				{
					Tracer.trace(26, className, methodName, "Task status: "
							+ taskStatus);
				}
			}
			closeResultSet(rs);
		}
		catch (SQLException se)
		{
			if (traceEnabled())
			{
				Tracer.exception(26, className, methodName, se);
			}
			String[] tokens = new String[] { se.getMessage() };
			addSQLException(null, tokens);
			throw new ExplainSPException("88010106");
		}
		catch (ConnectionFailException ce)
		{
			if (traceEnabled())
			{
				Tracer.exception(26, className, methodName, ce);
			}
			addConnectionFailException(null);
		}
		finally
		{
			closeResultSet(rs);
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		if (taskStatus.trim().equalsIgnoreCase("C") || taskStatus.trim().equalsIgnoreCase("T"))
		{
			this.isCancelled = true;
		}

		if (traceEnabled())
		{
			Tracer.exit(26, className, methodName, "Task has been cancelled: "
					+ isCancelled);
		}
		return this.isCancelled;
	}

	// save explain parameters
	private void setExplainParas(Properties parameters)
	{
		// Builds a fresh ExplainParameters and merges the task configuration into it. A null
		// configuration leaves the defaults.
		ExplainParameters retValue = new ExplainParameters();

		if (parameters == null)
		{
			this.epParas = retValue;
			return;
		}

		retValue.merge(parameters);
		this.epParas = retValue;
	}

	// use the saved explain parameters to set the explain environment
	private Properties setDBEnviroment(int instID, int sourceType) throws ExplainSPException
	{
		// For each register the value is chosen in this order: explicit task parameter, value
		// captured for this instance, current value. Capture mode handles only the schema, and it
		// clears the other parameters. Re-explain mode also handles degree, profile, table types,
		// refresh age, path, query optimization and isolation. The returned map records each
		// chosen value, and the saved old values drive reSetDBEnviroment.
		final String methodName = "setDBEnviroment()";

		if (traceEnabled())
		{
			Tracer.entry(26, className, methodName,
					"Starts to set environmenkt parameters of the LUW database.");
		}
		Properties dbEnvUsed = new Properties();
		// get the existing registers and save for reset
		// prepare the statement
		if (this.dSQLExecutor == null)
		{
			this.dSQLExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
		}
		ResultSet rsRegister = null;

		// get current register
		String sql = "";

		try
		{
			try
			{
				// Re-explain needs every register saved for the reset; capture mode reads only the
				// schema.
				if (this.epParas.isREEXPLAIN())
				{
					sql = "select CURRENT SCHEMA AS SCHEMA,"
							+ "CURRENT DEGREE AS DEGREE,"
							+ "CURRENT OPTIMIZATION PROFILE AS OPTPROFILE,"
							+ "CURRENT MAINTAINED TABLE TYPES AS MQT,"
							+ "CURRENT REFRESH AGE AS MQTAGE, "
							+ "CURRENT PATH AS PATH,"
							+ "CURRENT QUERY OPTIMIZATION AS QUERYOPT, "
							+ "CURRENT ISOLATION AS ISOLATION from sysibm.sysdummy1";

				}
				else
				{
					// schema is needed whenever linked to WCC
					sql = "select CURRENT SCHEMA AS SCHEMA from sysibm.sysdummy1";
				}

				this.dSQLExecutor.setSQLStatement(sql);
				rsRegister = this.dSQLExecutor.executeQuery();

				// retain old values
				rsRegister.next();
				oldSchema = rsRegister.getString("SCHEMA");
				if (oldSchema != null)
				{
					oldSchema = oldSchema.trim();
				}

				if (traceEnabled())
				{
					Tracer.trace(26, className, methodName, "Schema before explain:"
							+ oldSchema);
				}

				if (this.epParas.isREEXPLAIN() && rsRegister != null)
				{
					oldDegree = rsRegister.getString("DEGREE").trim();

					oldProfile = rsRegister.getString("OPTPROFILE");
					oldMqt = rsRegister.getString("MQT");
					oldMqtAge = String.valueOf(rsRegister.getString("MQTAGE"));
					oldPath = String.valueOf(rsRegister.getString("PATH"));
					oldQueryOpt = String.valueOf(rsRegister.getString("QUERYOPT"));
					oldIsolation = String.valueOf(rsRegister.getString("ISOLATION")).trim();

				}

				// close the result set
				rsRegister.close();
			}
			catch (SQLException e)
			{
				// no old values, nothing need change
				if (traceEnabled())
				{
					// A failed read is only traced, and the registers below are still set.
					Tracer.exception(26, className, methodName, e);
				}
			}
			finally
			{
				closeResultSet(rsRegister);
			}

			// set Schema
			String epSchema = this.epParas.getSCHEMA();

			// Example: with no SCHEMA parameter, a captured value of Sales in double quotes sets
			// CURRENT SCHEMA to Sales, and a captured abc sets ABC (see getProcessedValue).
			if (epSchema == null || epSchema.trim().equals(""))
			{
				// get captured value
				epSchema = getDBEnvironmentCaptured(1, instID);
			}
			if (epSchema == null || epSchema.trim().equals(""))
			{
				// the user did not specify the schema and none was captured,
				// so the schema that is in use is kept
				epSchema = oldSchema;
				// Nulling oldSchema tells reSetDBEnviroment that the schema was not changed.
				oldSchema = null;

				if (traceEnabled())
				{
					Tracer.trace(26, className, methodName,
							"User did not specify the schema so schema was not set.");
				}
			}
			else
			{
				epSchema = epSchema.trim();
				// The comparison uses the value before quote processing, so abc compared with a
				// current ABC still issues the SET.
				if (!epSchema.equals(oldSchema))
				{
					String tempEPSchema = getProcessedValue(epSchema);
					// The processed name is embedded as a string literal, with its single quotes
					// doubled by quoteLiteral.
					this.dSQLExecutor.setSQLStatement("SET CURRENT SCHEMA = '" + quoteLiteral(tempEPSchema) + "'");
					this.dSQLExecutor.executeUpdate();
					if (traceEnabled())
					{
						Tracer.trace(26, className, methodName, "Schema set from "
								+ oldSchema + " to " + tempEPSchema);
					}
				}
				else
				{
					oldSchema = null;
					if (traceEnabled())
					{
						Tracer.trace(26, className, methodName,
								"User specified or captured schema equals to current schema, so schema was not set.");
					}
				}
			}
			dbEnvUsed.put(DEFAULT_SCHEMA, epSchema);

			if (this.epParas.isREEXPLAIN())
			{
				// set Degree
				String degree = this.epParas.getDEGREE();
				// A null parameter falls back to the captured value. If that is also null, the
				// current degree is kept and oldDegree is cleared so the reset leaves it alone.
				if (degree == null)
				{
					degree = getDBEnvironmentCaptured(2, instID);
				}
				if (degree != null)
				{
					this.dSQLExecutor.setSQLStatement("SET CURRENT DEGREE = '" + quoteLiteral(degree) + "'");
					this.dSQLExecutor.executeUpdate();
				}
				else
				{
					// restore old value
					degree = this.oldDegree;
					this.oldDegree = null;
				}
				dbEnvUsed.put(DEGREE, degree);

				// set Optimization profile
				String profile = this.epParas.getOPTPROFILE();
				if (profile == null)
				{
					profile = getDBEnvironmentCaptured(3, instID);
				}
				if (profile != null)
				{
					// The profile is set only when it differs from the current one, ignoring case.
					// The value is appended as is, without quoting.
					if (!profile.equalsIgnoreCase(this.oldProfile))
					{
						this.dSQLExecutor.setSQLStatement("SET CURRENT OPTIMIZATION PROFILE = "
								+ profile);
						this.dSQLExecutor.executeUpdate();
						this.dSQLExecutor.getWarnings();
					}
					else
					{
						// restore old value
						profile = this.oldProfile;
						// When the profile equals the current one, nothing is set, and clearing
						// oldProfile stops the reset from setting it again.
						this.oldProfile = null;
					}
				}
				else
				{
					// restore old value
					profile = this.oldProfile;
				}
				// When no profile was chosen, oldProfile stays set, so reSetDBEnviroment writes
				// the current profile back as a quoted literal.
				dbEnvUsed.put(OPTPROFILENAME, profile);

				// set MQT
				String mqTableTypes = this.epParas.getMAINTDTABTYPES();
				if (mqTableTypes == null)
				{
					mqTableTypes = getDBEnvironmentCaptured(4, instID);
				}
				if (mqTableTypes != null)
				{
					// Table types, refresh age, path and query optimization values are appended to
					// their SET statements without quoting, so they must already be valid SQL
					// text.
					this.dSQLExecutor.setSQLStatement("SET CURRENT MAINTAINED TABLE TYPES "
							+ mqTableTypes);
					this.dSQLExecutor.executeUpdate();
				}
				else
				{
					// restore old value
					mqTableTypes = this.oldMqt;
					this.oldMqt = null;
				}
				dbEnvUsed.put(MAINTAINED_TABLE_TYPE, mqTableTypes);

				// set refresh age
				String refreshAge = this.epParas.getREFRESHAGE();
				if (refreshAge == null)
				{
					refreshAge = getDBEnvironmentCaptured(5, instID);
				}
				if (refreshAge != null)
				{
					this.dSQLExecutor.setSQLStatement("SET CURRENT REFRESH AGE " + refreshAge);
					this.dSQLExecutor.executeUpdate();
				}
				else
				{
					// restore old value
					refreshAge = this.oldMqtAge;
					this.oldMqtAge = null;
				}
				dbEnvUsed.put(REFRESHAGE, refreshAge);

				// set function path
				String path = this.epParas.getPATH();
				if (path == null)
				{
					path = getDBEnvironmentCaptured(6, instID);
				}
				if (path != null)
				{
					this.dSQLExecutor.setSQLStatement("SET CURRENT PATH " + path);
					this.dSQLExecutor.executeUpdate();
				}
				else
				{
					// restore old value
					path = this.oldPath;
					this.oldPath = null;
				}
				dbEnvUsed.put(FUNC_PATH, path);

				// set query optimization mode
				String queryOpt = this.epParas.getQUERYOPT();
				if (queryOpt == null)
				{
					queryOpt = getDBEnvironmentCaptured(7, instID);
				}
				if (queryOpt != null)
				{
					this.dSQLExecutor.setSQLStatement("SET CURRENT QUERY OPTIMIZATION " + queryOpt);
					this.dSQLExecutor.executeUpdate();
				}
				else
				{
					// restore old value
					queryOpt = this.oldQueryOpt;
					this.oldQueryOpt = null;
				}
				dbEnvUsed.put(QUERYOPT, queryOpt);

				// set transaction isolation level
				String isolation = this.epParas.getISOLATION();
				if (isolation == null)
				{
					isolation = getDBEnvironmentCaptured(8, instID);
				}
				if (isolation != null)
				{
					// A blank isolation value means RESET rather than a level.
					if (!isolation.trim().equals(""))
					{
						this.dSQLExecutor.setSQLStatement("SET CURRENT ISOLATION " + isolation);
					}
					else
					{
						this.dSQLExecutor.setSQLStatement("SET CURRENT ISOLATION RESET");
					}
					this.dSQLExecutor.executeUpdate();
				}
				else
				{
					// restore old value
					isolation = this.oldIsolation;
					this.oldIsolation = null;
				}
				dbEnvUsed.put(ISOLATION, isolation);
			}
			else
			{
				// in capture mode, explain in the current environment
				epParas.setDEGREE(null);
				epParas.setOPTPROFILE(null);
				epParas.setMAINTDTABTYPES(null);
				epParas.setREFRESHAGE(null);
				epParas.setEXPLAINMODE(null);
				epParas.setPATH(null);
				epParas.setQUERYOPT(null);
				epParas.setISOLATION(null);
			}
		}
		catch (SQLException se)
		{
			if (traceEnabled())
			{
				Tracer.exception(26, className, methodName, se);
			}
			String[] tokens = new String[] { se.getMessage() };
			// An SQL error here is recorded against this instance and ends the run.
			addSQLException(Integer.valueOf(instID), tokens);

			throw new ExplainSPException("88010106");
		}
		catch (ConnectionFailException ce)
		{
			if (traceEnabled())
			{
				Tracer.exception(26, className, methodName, ce);
			}
			addConnectionFailException(null);
		}

		// The transaction starts after the SET statements, so its savepoint covers only this
		// instance's explain.
		startTransaction();

		if (traceEnabled())
		{
			Tracer.exit(26, className, methodName,
					"Succeeds to set the environment parameters for LUW database.");
		}
		return dbEnvUsed;

	}// end setDBEnviroment

	/**
	 * Returns the captured register value for one instance. sqlNo 1 to 8 (schema, degree, profile,
	 * table types, refresh age, path, query optimization, isolation) selects statements 12 to 19,
	 * and the first column of the first row is returned. Any other sqlNo, no row, or a swallowed
	 * connection failure gives null.
	 */
	private String getDBEnvironmentCaptured(int sqlNo, int instID) throws ExplainSPException
	{
		final String methodName = "getDBEnvironmentCaptured";

		if (traceEnabled())
		{
			Tracer.entry(26, className, methodName,
					"Start to retrieve DB env captured in WCC for INSTID " + instID + " with sqlNo: "
							+ sqlNo);
		}

		String sql = null;
		switch (sqlNo)
		{
			case 1:
				sql = ExplainSPSQLs.getSQL(12);
				if (traceEnabled())
				{
					Tracer.trace(26, className, methodName,
							"retrieving SCHEMA captured.");
				}
				break;
			case 2:
				sql = ExplainSPSQLs.getSQL(13);
				if (traceEnabled())
				{
					Tracer.trace(26, className, methodName,
							"retrieving DEGREE captured.");
				}
				break;
			case 3:
				sql = ExplainSPSQLs.getSQL(14);
				if (traceEnabled())
				{
					Tracer.trace(26, className, methodName,
							"retrieving OPTPROFILENAME captured.");
				}
				break;
			case 4:
				sql = ExplainSPSQLs.getSQL(15);
				if (traceEnabled())
				{
					Tracer.trace(26, className, methodName,
							"retrieving MAINTAINED_TABLE_TYPE captured.");
				}
				break;
			case 5:
				sql = ExplainSPSQLs.getSQL(16);
				if (traceEnabled())
				{
					Tracer.trace(26, className, methodName,
							"retrieving REFRESHAGE captured.");
				}
				break;
			case 6:
				sql = ExplainSPSQLs.getSQL(17);
				if (traceEnabled())
				{
					Tracer.trace(26, className, methodName,
							"retrieving FUNC_PATH captured.");
				}
				break;
			case 7:
				sql = ExplainSPSQLs.getSQL(18);
				if (traceEnabled())
				{
					Tracer.trace(26, className, methodName,
							"retrieving QUERYOPT captured.");
				}
				break;
			case 8:
				sql = ExplainSPSQLs.getSQL(19);
				if (traceEnabled())
				{
					Tracer.trace(26, className, methodName,
							"retrieving ISOLATION captured.");
				}
				break;
		}

		if (sql == null)
		{
			if (traceEnabled())
			{
				Tracer.trace(26, className, methodName, "ERROR: unable to find SQL.");
			}
			return null;
		}

		String envCaptured = null;

		ParaType[] paraTypes = new ParaType[] { ParaType.INTEGER };
		Object[] paras = new Object[] { Integer.valueOf(instID) };

		ResultSet rs = null;

		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
		sqlExecutor.setSQLStatement(sql);

		try
		{
			rs = sqlExecutor.executeQueryPreparedStmt(paraTypes, paras);
			if (rs != null && rs.next())
			{
				envCaptured = rs.getString(1);
			}
			closeResultSet(rs);
		}
		catch (SQLException se)
		{
			if (traceEnabled())
			{
				Tracer.exception(26, className, methodName, se);
			}
			String[] tokens = new String[] { se.getMessage() };
			addSQLException(null, tokens);

			throw new ExplainSPException("88010106");
		}
		catch (ConnectionFailException ce)
		{
			if (traceEnabled())
			{
				Tracer.exception(26, className, methodName, ce);
			}
			addConnectionFailException(null);
		}
		finally
		{
			closeResultSet(rs);
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		if (traceEnabled())
		{
			Tracer.exit(26, className, methodName,
					"Finished to retrieve DB env: " + envCaptured);
		}
		return envCaptured;
	}// end getDBEnvironmentCaptured

	/**
	 * Saves the auto-commit setting, turns auto-commit off and takes a savepoint. Returns false
	 * for a null connection or an SQL error without raising it.
	 */
	private boolean startTransaction()
	{
		final String methodName = "startTransaction()";

		if (traceEnabled())
		{
			Tracer.entry(26, className, methodName, "Starts the transaction.");
		}

		if (this.con == null)
		{
			if (traceEnabled())
			{
				Tracer.trace(26, className, methodName, "Connection is null.");
			}
			return false;
		}

		try
		{
			this.oldAutoCommit = this.con.getAutoCommit();
			this.con.setAutoCommit(false);
			this.startPoint = this.con.setSavepoint();
		}
		catch (SQLException e1)
		{

			if (traceEnabled())
			{
				Tracer.exception(26, className, methodName, e1);
			}
			return false;
		}

		if (traceEnabled())
		{
			Tracer.exit(26, className, methodName,
					"Successfully started the transaction.");
		}
		return true;
	}

	/**
	 * Commits, or rolls back to the savepoint, only when auto-commit is off, then puts back the
	 * saved auto-commit setting. Returns false on error without raising it.
	 */
	private boolean endTransaction(boolean commit)
	{
		final String methodName = "endTransaction(boolean commit)";

		if (traceEnabled())
		{
			Tracer.entry(26, className, methodName, "Starts to end the transaction.");
		}

		if (this.con == null)
		{
			if (traceEnabled())
			{
				Tracer.trace(26, className, methodName, "Connection is null.");
			}
			return false;
		}

		try
		{
			if (!this.con.getAutoCommit())
			{
				if (commit)
				{
					this.con.commit();
				}
				else
				{
					this.con.rollback(this.startPoint);
				}
			}
			this.con.setAutoCommit(this.oldAutoCommit);
		}
		catch (SQLException e1)
		{
			if (traceEnabled())
			{
				Tracer.trace(26, className, methodName,
						"Failed to end the transaction with commit: " + commit);
				Tracer.exception(26, className, methodName, e1);
			}
			return false;
		}

		if (traceEnabled())
		{
			Tracer.exit(26, className, methodName,
					"Succeeds to end the transaction with commit: " + commit);
		}
		return true;
	}

	/**
	 * Ends the transaction first, then writes back each saved register whose old value is still
	 * non-null. Errors while restoring are ignored, a closed connection skips everything, and the
	 * method never raises.
	 */
	private void reSetDBEnviroment(boolean isSuccess)
	{
		final String methodName = "reSetDBEnviroment(boolean isSuccess)";

		if (traceEnabled())
		{
			Tracer.entry(26, className, methodName,
					"Starts to reset the environment parameters of LUW database.");
		}

		try
		{
			if (!(this.con.isClosed()))
			{
				endTransaction(isSuccess);

				if (this.dSQLExecutor == null)
				{
					this.dSQLExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
				}
				try
				{
					// oldSchema is null when setDBEnviroment did not change the schema.
					if (this.oldSchema != null)
					{
						this.dSQLExecutor.setSQLStatement("SET CURRENT SCHEMA = '" + quoteLiteral(this.oldSchema) + "'");
						this.dSQLExecutor.executeUpdate();
					}

					if (this.epParas.isREEXPLAIN())
					{
						// restore old values

						// 1. DEGREE
						if (this.oldDegree != null)
						{
							this.dSQLExecutor.setSQLStatement("SET CURRENT DEGREE = '"
									+ quoteLiteral(this.oldDegree) + "'");
							this.dSQLExecutor.executeUpdate();
						}

						// 2. Optimization profile
						if (this.oldProfile != null)
						{
							// The profile is restored as a quoted literal, unlike the unquoted
							// form used when it was set.
							this.dSQLExecutor
									.setSQLStatement("SET CURRENT OPTIMIZATION PROFILE = '"
											+ quoteLiteral(this.oldProfile) + "'");
							this.dSQLExecutor.executeUpdate();
						}

						// 3. MAINTAINED TABLE TYPES
						if (this.oldMqt != null)
						{
							this.dSQLExecutor.setSQLStatement("SET CURRENT MAINTAINED TABLE TYPES "
									+ this.oldMqt);
							this.dSQLExecutor.executeUpdate();
						}

						// 4. Refresh AGE
						if (this.oldMqtAge != null)
						{
							this.dSQLExecutor
									.setSQLStatement("SET CURRENT REFRESH AGE " + this.oldMqtAge);
							this.dSQLExecutor.executeUpdate();
						}

						// 5. Function PATH
						if (this.oldPath != null)
						{
							this.dSQLExecutor.setSQLStatement("SET CURRENT PATH " + this.oldPath);
							this.dSQLExecutor.executeUpdate();
						}

						// 6. QUERY OPTIMIZATION
						if (this.oldQueryOpt != null)
						{
							this.dSQLExecutor.setSQLStatement("SET CURRENT QUERY OPTIMIZATION "
									+ this.oldQueryOpt);
							this.dSQLExecutor.executeUpdate();
						}

						// 7. isolation value set
						if (this.oldIsolation != null)
						{
							// An empty saved isolation is restored with RESET.
							if (!this.oldIsolation.equals(""))
							{
								this.dSQLExecutor.setSQLStatement("SET CURRENT ISOLATION "
										+ this.oldIsolation);
							}
							else
							{
								this.dSQLExecutor.setSQLStatement("SET CURRENT ISOLATION RESET");
							}
							this.dSQLExecutor.executeUpdate();
						}

					}

				}
				catch (SQLException | ConnectionFailException e)
				{
					// this is ignored
				}
			}
			else
			{
				if (traceEnabled())
				{
					Tracer.trace(26, className, methodName,
							"the connection has closed");
				}
			}
		}
		catch (SQLException e)
		{
			if (traceEnabled())
			{
				Tracer.trace(26, className, methodName,
						"call conn.isClosed() meet exception, error code:" + e.getErrorCode()
								+ " sqlState:" + e.getSQLState() + " msg:" + e.getMessage());
			}
		}

		if (traceEnabled())
		{
			Tracer.exit(26, className, methodName,
					"Succeeds to reset the environment parameters for LUW database.");
		}
	}// end reSetDBEnviroment

	// parse the XML_INPUT
	private void parse(String xml, Properties properties) throws ConfigurationException
	{
		// Loads the XML property list and copies every key into properties. Values keep the types
		// the parser gives them. processInput casts numeric keys to Integer, so those keys must
		// arrive as integers or a ClassCastException follows.
		final String methodName = "parse";

		if (traceEnabled())
		{
			Tracer.entry(26, className, methodName,
					"Start to parse the XML_INPUT. ");
		}

		XMLPropertyListConfiguration config = new XMLPropertyListConfiguration();

		if (traceEnabled())
		{
			Tracer.trace(26, className, methodName, xml);
		}

		// parse the XML_INPUT
		config.load(new StringReader(xml));

		Iterator keyIter = config.getKeys();

		while (keyIter.hasNext())
		{
			String key = (String) keyIter.next();
			properties.put(key, config.getProperty(key));
		}

		if (traceEnabled())
		{
			Tracer.exit(26, className, methodName,
					"Finished to parse the XML_INPUT. ");
		}
	}

	// Set up the trace
	private void setupTrace(boolean trace, Properties inputProps)
	{
		// Builds the settings for LogTraceConfiguration: the enabled flags, a file size limit that
		// defaults to 50, and a file name. The default name is log/trace.txt. followed by the
		// current milliseconds, under java.io.tmpdir.
		final String methodName = "setupTrace";

		if (traceEnabled())
		{
			Tracer.exit(26, className, methodName, "Start to set up the trace. ");
		}

		Properties paras = new Properties();
		if (trace)
		{
			paras.setProperty("LOG_ENABLED", "true");
			paras.setProperty("TRACE_ENABLED", "true");
			// Only this branch touches the static flag; the false branch leaves it as it was.
			traceEnabled = true;
		}
		else
		{
			paras.setProperty("LOG_ENABLED", "false");
			paras.setProperty("TRACE_ENABLED", "false");
		}

		if (inputProps.get("TRACE_FILE_LIMIT") != null)
		{
			paras.setProperty("TRACE_FILE_LIMIT", inputProps.getProperty("TRACE_FILE_LIMIT"));
		}
		else
		{
			paras.setProperty("TRACE_FILE_LIMIT", "50");
		}

		if (inputProps.get("TRACE_FILE_NAME") != null)
		{
			paras.setProperty("TRACE_FILE_NAME", inputProps.getProperty("TRACE_FILE_NAME"));
			// trace file name not random here
			traceFileName = (String) paras.get("TRACE_FILE_NAME");
		}
		else
		{
			// The suffix is kept so callers can locate the generated file through
			// getTraceAppendix.
			trace_appendix = System.currentTimeMillis();
			paras.setProperty("TRACE_FILE_NAME", System.getProperty("java.io.tmpdir") + "/log/trace.txt."
					+ trace_appendix);
		}

		if (inputProps.get("RETAIN_TRACE") != null && inputProps.get("RETAIN_TRACE").equals("Y"))
		{
			retain_trace = true;
		}

		LogTraceConfiguration.getUniqueInstance().initialize(paras);

		if (traceEnabled())
		{
			Tracer.exit(26, className, methodName, "Finshed to set up trace. ");
		}
	}

	// Read input properties
	private void processInput(Properties props, int major_version, int minor_version,
			String requested_locale) throws ConfigurationException
	{
		// Validates the parsed properties and stores them in fields. A missing EXPLAIN_TYPE, an
		// out-of-range value or a blank EXPLAIN_TAB_SCHEMA raises ConfigurationException. TASK_ID
		// and WLID are optional here and checked by genOutput.
		final String methodName = "processInput";

		// Tracing is set up first so the checks below can be traced.
		if (props.get("TRACE") != null && props.get("TRACE").equals("Y"))
		{
			// Set up the trace
			setupTrace(true, props);
		}
		else
		{
			setupTrace(false, props);
		}

		/********************************************************************************
		 * MAJOR VERSION: it can be defined by the input parameter or the property input. The
		 * input parameter has high priority if it was defined.
		 ********************************************************************************/
		int major_version_requested = 0;
		if (props.get("MAJOR_VERSION") != null)
		{
			major_version_requested = ((Integer) props.get("MAJOR_VERSION")).intValue();
		}
		// A positive argument overrides the MAJOR_VERSION property. Example: argument 0 with
		// property 2 is accepted; argument 3 is rejected because it exceeds 2.
		if (major_version > 0)
		{
			major_version_requested = major_version;
		}

		if (major_version_requested > 0 && major_version_requested > CURRENT_MAJOR_VERSION)
		{
			if (traceEnabled())
			{
				Tracer.error(26, className, methodName,
						"Invalid MAJOR_VERSION requested: " + major_version_requested);
			}
			throw new ConfigurationException("88010105");
		}

		/********************************************************************************
		 * MINOR VERSION
		 ********************************************************************************/
		int minor_version_requested = 0;
		if (props.get("MINOR_VERSION") != null)
		{
			minor_version_requested = ((Integer) props.get("MINOR_VERSION")).intValue();
		}
		if (minor_version > 0)
		{
			minor_version_requested = minor_version;
		}

		// Because the current minor version is 0, any positive minor request is rejected.
		if (minor_version_requested > 0 && minor_version_requested > CURRENT_MINOR_VERSION)
		{
			if (traceEnabled())
			{
				Tracer.error(26, className, methodName,
						"Invalid MINOR_VERSION requested: " + minor_version_requested);
			}
			throw new ConfigurationException("88010105");
		}

		/********************************************************************************
		 * EXPLAIN_TYPE
		 ********************************************************************************/
		if (props.get("EXPLAIN_TYPE") != null)
		{
			int explainType = ((Integer) props.get("EXPLAIN_TYPE")).intValue();
			// Only types 1 to 6 are valid.
			if (explainType <= 0 || explainType >= 7)
			{
				if (traceEnabled())
				{
					Tracer.error(26, className, methodName,
							"Invalid EXPLAIN_TYPE: " + explainType);
				}
				throw new ConfigurationException("88010104");
			}
			else
			{
				this.explainType = explainType;
				if (traceEnabled())
				{
					Tracer.trace(26, className, methodName, "EXPLAIN_TYPE: "
							+ this.explainType);
				}
			}
		}
		else
		{
			if (traceEnabled())
			{
				Tracer.error(26, className, methodName, "EXPLAIN_TYPE is null. ");
			}
			throw new ConfigurationException("88010104");
		}

		/********************************************************************************
		 * TASK_ID
		 ********************************************************************************/
		if (props.get("TASK_ID") != null)
		{
			int taskID = ((Integer) props.get("TASK_ID")).intValue();
			if (taskID <= 0)
			{
				if (traceEnabled())
				{
					Tracer.error(26, className, methodName, "Invalid TASK_ID: "
							+ taskID);
				}
				throw new ConfigurationException("88010104");
			}
			else
			{
				this.taskID = Integer.valueOf(taskID);
				if (traceEnabled())
				{
					Tracer.trace(26, className, methodName, "TASKID: "
							+ this.taskID);
				}
			}
		}

		/********************************************************************************
		 * WLID
		 ********************************************************************************/
		if (props.get("WLID") != null)
		{
			int wlid = ((Integer) props.get("WLID")).intValue();
			if (wlid <= 0)
			{
				if (traceEnabled())
				{
					Tracer.error(26, className, methodName, "Invalid WLID: " + wlid);
				}
				throw new ConfigurationException("88010104");
			}
			else
			{
				this.wlid = Integer.valueOf(wlid);
				if (traceEnabled())
				{
					Tracer.trace(26, className, methodName, "WLID: " + this.wlid);
				}
			}
		}

		/********************************************************************************
		 * RESUME
		 ********************************************************************************/
		if (props.get("RESUME") != null && props.get("RESUME").equals("Y"))
		{
			this.resume = true;
		}
		else
		{
			this.resume = false;
		}
		if (traceEnabled())
		{
			Tracer.trace(26, className, methodName, "RESUME: " + this.resume);
		}

		/********************************************************************************
		 * EXPLAIN_TAB_SCHEMA
		 ********************************************************************************/
		if (props.get("EXPLAIN_TAB_SCHEMA") != null)
		{
			String expTabSchema = (String) props.get("EXPLAIN_TAB_SCHEMA");
			if (expTabSchema.trim().equals(""))
			{
				if (traceEnabled())
				{
					Tracer.error(26, className, methodName,
							"Invalid EXPLAIN_TAB_SCHEMA: " + this.explainSchema);
				}
				throw new ConfigurationException("88010104");
			}
			else
			{
				this.explainSchema = expTabSchema;
				if (traceEnabled())
				{
					Tracer.trace(26, className, methodName, "EXPLAIN_TAB_SCHEMA: "
							+ this.explainSchema);
				}
			}
		}

		/********************************************************************************
		 * SHOW_DETAIL
		 ********************************************************************************/
		if (props.get("SHOW_DETAIL") != null && props.get("SHOW_DETAIL").equals("Y"))
		{
			// Detail mode swaps in the detail explain mode value that setExplainMode later binds.
			this.explainMode = EXPLAIN_DETAIL_MODE;
			showDetailMode = true;
		}
		else
		{
			showDetailMode = false;
		}

		/*************
		 * SIMULATION_CATALOG_SCHEMA
		 *************/
		if (props.get("SIMULATION_CATALOG_SCHEMA") != null)
		{
			String simuCatalogSchema = (String) props.get("SIMULATION_CATALOG_SCHEMA");
			// A blank simulation schema is ignored rather than rejected.
			if (!(simuCatalogSchema.trim().equals("")))
			{
				this.simulationCatalogSchema = simuCatalogSchema;

				if (traceEnabled())
				{
					Tracer.trace(26, className, methodName,
							"SIMULATION_CATALOG_SCHEMA: " + this.simulationCatalogSchema);
				}
			}
		}

		if (traceEnabled())
		{
			Tracer.trace(26, className, methodName, "SHOW_DETAIL: "
					+ showDetailMode);
		}

		if (traceEnabled())
		{
			Tracer.exit(26, className, methodName, "Finshed to process XML inputs. ");
		}
	}

	// Prepare the output
	private String processOutput()
	{
		// Example: 250 rows processed and 240 handles stored give
		// TOTAL_COUNT=250;EXPLAINED_COUNT=240. On resume both numbers include the earlier run's
		// counts.
		final String methodName = "processOutput";

		if (traceEnabled())
		{
			Tracer.entry(26, className, methodName,
					"Start to process the output. ");
		}

		StringBuffer str = new StringBuffer();
		str.append("TOTAL_COUNT");
		str.append("=");
		str.append(this.explainedCount);
		str.append(";");
		str.append("EXPLAINED_COUNT");
		str.append("=");
		str.append(this.explainedSuccessCount);

		if (traceEnabled())
		{
			Tracer.exit(26, className, methodName,
					"Finished to process the output: " + str.toString());
		}

		return str.toString();
	}

	/*
	 * Retrieve explain inputs from the source table for inputted workload
	 */
	private ResultSet getExplainInputs(int explainType, DynamicSQLExecutor sqlExecutor, Integer wlid,
			boolean resume) throws ExplainSPException
	{
		// Chooses the input query by explain type and returns its open result set; the caller
		// closes it and releases sqlExecutor. An unknown type returns null.
		final String methodName = "getExplainInputs";

		if (traceEnabled())
		{
			Tracer.entry(26, className, methodName,
					"Start to retrieve explain inputs in workload: " + wlid);
		}

		ResultSet rs = null;

		if (explainType == REEXPLAIN_ALL)
		{
			rs = getSQLs(sqlExecutor, wlid, resume);
		}
		else if (explainType == GATHER_EXPLAIN_INFO_FROM_PACKAGE_CACHE)
		{
			rs = getExecutableIDs(sqlExecutor, wlid, resume);
		}
		else if (explainType == GATHER_EXPLAIN_INFO_FROM_EXPLAIN_TABLE
				|| explainType == GATHER_EXPLAIN_INFO_FROM_ACTIVITY_EVENT_MONITOR)
		{
			rs = getExplainInputsCaptured(sqlExecutor, wlid, resume);
		}
		else if (explainType == GATHER_EXPLAIN_INFO_FROM_PACKAGE
				|| explainType == GATHER_EXPLAIN_INFO_FROM_SQL_PROCEDURE)
		{
			rs = getExplainInputsCaptured4Package(sqlExecutor, wlid, resume);
		}

		else
		{
			if (traceEnabled())
			{
				Tracer.error(26, className, methodName,
						"Explain type is unrecognized: " + explainType);
			}
			return null;
		}

		if (traceEnabled())
		{
			Tracer.exit(26, className, methodName,
					"Finished to retrieve explain input in workload.");
		}

		return rs;
	}

	/**
	 * Reads re-explain inputs with statement 4 on a fresh run or statement 8 on resume, both bound
	 * to the workload ID. The branch reads the resume field, not the argument. Rows must supply
	 * INSTID, TEXT, STMT_TEXT_LONG and TYPE.
	 */
	private ResultSet getSQLs(DynamicSQLExecutor sqlExecutor, Integer wlid, boolean resume)
			throws ExplainSPException
	{
		final String methodName = "getSQLs()";

		if (traceEnabled())
		{
			Tracer
					.entry(26, className, methodName,
							"Start to retrieve all SQLs in workload: " + wlid);
		}

		ResultSet rs = null;

		try
		{
			if (!this.resume)
			{
				ParaType[] paraTypes = new ParaType[] { ParaType.INTEGER };
				Object[] paras = new Object[] { wlid };

				sqlExecutor.setSQLStatement(ExplainSPSQLs.getSQL(4));
				rs = sqlExecutor.executeQueryPreparedStmt(paraTypes, paras);
			}
			else
			{
				ParaType[] paraTypes = new ParaType[] { ParaType.INTEGER };
				Object[] paras = new Object[] { wlid };

				sqlExecutor.setSQLStatement(ExplainSPSQLs.getSQL(8));
				rs = sqlExecutor.executeQueryPreparedStmt(paraTypes, paras);
			}
		}
		catch (SQLException se)
		{
			if (traceEnabled())
			{
				Tracer.exception(26, className, methodName, se);
			}
			String[] tokens = new String[] { se.getMessage() };
			addSQLException(null, tokens);

			throw new ExplainSPException("88010106");
		}
		catch (ConnectionFailException ce)
		{
			if (traceEnabled())
			{
				Tracer.exception(26, className, methodName, ce);
			}
			addConnectionFailException(null);
		}

		if (traceEnabled())
		{
			Tracer.exit(26, className, methodName,
					"Finished to retrieve SQLs in workload.");
		}
		return rs;
	}

	/**
	 * Reads package-cache inputs with statement 3, or statement 21 on resume; rows supply INSTID,
	 * EXECUTABLE_ID and MEMBER. A connection failure is traced only and yields null, which makes
	 * explainOnServer return early.
	 */
	private ResultSet getExecutableIDs(DynamicSQLExecutor sqlExecutor, Integer wlid, boolean resume)
			throws ExplainSPException
	{
		final String methodName = "getExecutableIDs()";

		if (traceEnabled())
		{
			Tracer.entry(26, className, methodName,
					"Start to retrieve executable_IDs in workload: " + this.wlid);
		}

		ResultSet rs = null;

		try
		{
			if (!this.resume)
			{
				ParaType[] paraTypes = new ParaType[] { ParaType.INTEGER };
				Object[] paras = new Object[] { wlid };
				sqlExecutor.setSQLStatement(ExplainSPSQLs.getSQL(3));
				rs = sqlExecutor.executeQueryPreparedStmt(paraTypes, paras);
			}
			else
			{
				ParaType[] paraTypes = new ParaType[] { ParaType.INTEGER };
				Object[] paras = new Object[] { wlid };

				sqlExecutor.setSQLStatement(ExplainSPSQLs.getSQL(21));
				rs = sqlExecutor.executeQueryPreparedStmt(paraTypes, paras);
			}
		}
		catch (SQLException e)
		{
			if (traceEnabled())
			{
				Tracer.exception(26, className, methodName, e);
			}
			String[] tokens = new String[] { e.getMessage() };
			addSQLException(null, tokens);

			throw new ExplainSPException("88010106");
		}
		catch (ConnectionFailException e)
		{
			if (traceEnabled())
			{
				Tracer.exception(26, className, methodName, e);
			}
		}

		if (traceEnabled())
		{
			Tracer.exit(26, className, methodName,
					"Finished to retrieve ExecutableIDs in workload: " + wlid);
		}
		return rs;
	}

	/**
	 * Reads explain-table and activity-monitor inputs with statement 20, bound to the wlid field;
	 * there is no resume variant. Rows supply INSTID and the EXPLAIN_DB_ENV blob.
	 */
	private ResultSet getExplainInputsCaptured(DynamicSQLExecutor sqlExecutor, Integer wlid,
			boolean resume) throws ExplainSPException
	{
		final String methodName = "getExplainHandles";
		if (traceEnabled())
		{
			Tracer.entry(26, className, methodName,
					"Start to retrieve explain inputs captured in workload: " + this.wlid);
		}

		ParaType[] paraTypes = new ParaType[] { ParaType.INTEGER };
		Object[] paras = new Object[] { this.wlid };

		ResultSet rs = null;

		try
		{
			if (traceEnabled())
			{
				Tracer.trace(26, className, methodName,
						"getExplainHandlesCaptured stmt: " + ExplainSPSQLs.getSQL(20));
			}

			sqlExecutor.setSQLStatement(ExplainSPSQLs.getSQL(20));
			rs = sqlExecutor.executeQueryPreparedStmt(paraTypes, paras);
		}
		catch (SQLException e)
		{
			if (traceEnabled())
			{
				Tracer.exception(26, className, methodName, e);
			}
			String[] tokens = new String[] { e.getMessage() };
			addSQLException(null, tokens);

			throw new ExplainSPException("88010106");
		}
		catch (ConnectionFailException e)
		{
			if (traceEnabled())
			{
				Tracer.exception(26, className, methodName, e);
			}
		}

		if (traceEnabled())
		{
			Tracer.exit(26, className, methodName,
					"Finished to retrieve explain handles captured in workload: " + wlid);
		}
		return rs;
	}

	/**
	 * Reads package and SQL procedure inputs with statement 22. Rows supply INSTID, PKGSCHEMA,
	 * PKGNAME, PKGVERSION and SECTION_NUMBER.
	 */
	private ResultSet getExplainInputsCaptured4Package(DynamicSQLExecutor sqlExecutor, Integer wlid,
			boolean resume) throws ExplainSPException
	{
		final String methodName = "getExplainInputsCaptured4Package";

		if (traceEnabled())
		{
			Tracer.entry(26, className, methodName,
					"Start to retrieve explain inputs captured in workload: " + this.wlid);
		}

		ParaType[] paraTypes = new ParaType[] { ParaType.INTEGER };
		Object[] paras = new Object[] { this.wlid };

		ResultSet rs = null;

		try
		{
			if (traceEnabled())
			{
				Tracer.trace(26, className, methodName,
						"getExplainInputsCaptured4Package stmt: " + ExplainSPSQLs.getSQL(22));
			}

			sqlExecutor.setSQLStatement(ExplainSPSQLs.getSQL(22));
			rs = sqlExecutor.executeQueryPreparedStmt(paraTypes, paras);
		}
		catch (SQLException e)
		{
			if (traceEnabled())
			{
				Tracer.exception(26, className, methodName, e);
			}
			String[] tokens = new String[] { e.getMessage() };
			addSQLException(null, tokens);

			throw new ExplainSPException("88010106");
		}
		catch (ConnectionFailException e)
		{
			if (traceEnabled())
			{
				Tracer.exception(26, className, methodName, e);
			}
		}

		if (traceEnabled())
		{
			Tracer.exit(26, className, methodName,
					"Finished to retrieve explain handles captured in workload: " + wlid);
		}
		return rs;
	}

	/**
	 * Prepares one statement's text and explains it. Text that starts with XQUERY, after trimming
	 * and in any case, is recorded as an SQL error whose token is the upper-cased text, and null
	 * is returned. Other text first passes through cleanForLUWExplain, which strips cursor
	 * declarations, INTO targets and host variables.
	 */
	private Properties explain4ReexplainAll(int instID, String sqlText) throws ExplainSPException
	{
		final String methodName = "explain4ReexplainAll";

		if (traceEnabled())
		{
			Tracer.entry(26, className, methodName, "Starts to explain INSTID "
					+ instID + ": " + sqlText);
		}

		Properties expKeyProp = null;

		if (this.dSQLExecutor == null)
		{
			this.dSQLExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
		}

		boolean isXquery = sqlText.trim().toUpperCase().startsWith("XQUERY");

		// XQuery is not supported
		if (isXquery)
		{
			if (traceEnabled())
			{
				Tracer.trace(26, className, methodName,
						"XQuery is found but not supported.");
			}
			String[] tokens = new String[] { sqlText.trim().toUpperCase() };
			addSQLException(null, tokens);
			return null;

		}

		sqlText = cleanForLUWExplain(sqlText);

		if (traceEnabled())
		{
			Tracer.trace(26, className, methodName,
					"Finishes to change sql to explainable, the output: " + sqlText);
		}

		try
		{
			// A connection failure is traced only and yields null.
			expKeyProp = explainSQLWithEXPLAINCommand(instID, sqlText);
		}

		catch (ConnectionFailException e)
		{
			if (traceEnabled())
			{
				Tracer.exception(26, className, methodName, e);
			}
		}

		if (traceEnabled())
		{
			Tracer.exit(26, className, methodName, "Finished to explain INSTID "
					+ instID);
		}
		return expKeyProp;
	}

	/**
	 * Calls statement 151 with the executable ID, the fixed value M, a null third argument, the
	 * member and the explain schema. generateExplainHandleWithLUWExplainSP registers parameters 6
	 * to 10 as outputs. SQL errors while preparing the call propagate to explainOnServer.
	 */
	private Properties gatherExplainFromPackageCache(int instID, byte[] execID, int memeber,
			String explainSchema) throws SQLException, ExplainSPException
	{
		final String methodName = "gatherExplainFromPackageCache";
		if (traceEnabled())
		{
			Tracer.entry(26, className, methodName,
					"Starts to gather from package cache for: " + instID);
		}

		CallableStatement callStmt = null;
		callStmt = con.prepareCall(ExplainSPSQLs.getSQL(151));
		callStmt.setBytes(1, execID);
		callStmt.setString(2, "M");
		callStmt.setNull(3, Types.VARCHAR);
		callStmt.setInt(4, memeber);
		callStmt.setString(5, explainSchema);

		Properties epHandle = null;

		try
		{
			epHandle = generateExplainHandleWithLUWExplainSP(instID, callStmt);
		}
		finally
		{
			// The call statement is closed even when building the handle fails.
			callStmt.close();
		}

		if (traceEnabled())
		{
			Tracer.exit(26, className, methodName,
					"Finished to gather for INSTID " + instID);

		}
		return epHandle;

	}

	/**
	 * Decodes the captured list: application ID, unit-of-work ID and activity ID as numeric
	 * strings, then the event monitor name. It calls statement 152 with these and the explain
	 * schema. A null blob or an empty list returns null. Non-numeric IDs raise
	 * NumberFormatException, and a list with fewer than four entries raises
	 * IndexOutOfBoundsException.
	 */
	private Properties gatherExplainFromActivityEventMonitor(int instID, String explainSchema,
			Blob expHandleBlob) throws SQLException, ExplainSPException
	{
		final String methodName = "gatherExplainFromPackageCache";

		if (traceEnabled())
		{
			Tracer.entry(26, className, methodName,
					"Starts to gather from activity event monitor for: " + instID);
		}

		if (expHandleBlob == null)
		{
			if (traceEnabled())
			{
				Tracer.error(26, className, methodName,
						"Invalid input for " + instID);
			}
			return null;
		}

		ArrayList expInputList = null;
		expInputList = processExplainInputBlob(expHandleBlob);

		if (expInputList == null || expInputList.size() == 0)
		{
			if (traceEnabled())
			{
				Tracer.error(26, className, methodName,
						"Explain input is null for " + instID);
			}

			return null;
		}

		String applID = null;
		Integer uowID = null;
		Integer activityID = null;
		String activityEvmonName = null;

		applID = (String) expInputList.get(0);
		uowID = Integer.valueOf((String) expInputList.get(1));
		activityID = Integer.valueOf((String) expInputList.get(2));
		activityEvmonName = (String) expInputList.get(3);

		CallableStatement callStmt = null;
		callStmt = con.prepareCall(ExplainSPSQLs.getSQL(152));
		callStmt.setString(1, applID);
		callStmt.setInt(2, uowID.intValue());
		callStmt.setInt(3, activityID.intValue());
		callStmt.setString(4, activityEvmonName);
		callStmt.setString(5, explainSchema);

		Properties epHandle = null;

		try
		{
			epHandle = generateExplainHandleWithLUWExplainSP(instID, callStmt);
		}
		finally
		{
			callStmt.close();
		}

		if (traceEnabled())
		{
			Tracer.exit(26, className, methodName,
					"Finished to gather for INSTID " + instID);

		}
		return epHandle;

	}

	/**
	 * Runs a prepared call whose inputs are parameters 1 to 5 and reads parameters 6 to 10 as
	 * requester, time, source name, source schema and version. A failed call is recorded against
	 * the instance and returns null, so explainOnServer skips only this row. The handle has no
	 * STMTNO or SECTNO, so those batch values are null.
	 */
	private Properties generateExplainHandleWithLUWExplainSP(int instID, CallableStatement callStmt)
			throws SQLException, ExplainSPException
	{
		final String methodName = "processOutput4LUWExplainSP";
		if (traceEnabled())
		{
			Tracer.entry(26, className, methodName,
					"Starts to process gathered output for: " + instID);
		}

		callStmt.registerOutParameter(6, Types.VARCHAR);
		callStmt.registerOutParameter(7, Types.TIMESTAMP);
		callStmt.registerOutParameter(8, Types.VARCHAR);
		callStmt.registerOutParameter(9, Types.VARCHAR);
		callStmt.registerOutParameter(10, Types.VARCHAR);

		try
		{
			callStmt.execute();
		}
		catch (SQLException se)
		{
			if (traceEnabled())
			{
				Tracer.trace(26, className, methodName,
						"Hit SQL error while trying to gather from package cache for inst " + instID
								+ ": " + se.getMessage());
				Tracer.exception(26, className, methodName, se);
			}

			String[] tokens = new String[] { se.getMessage() };
			addSQLException(Integer.valueOf(instID), tokens);

			return null;
		}

		// Null string outputs become empty strings so the handle passes validateExplainHandle.
		String explainRequester = callStmt.getString(6) == null ? "" : new String(callStmt.getString(6));
		Timestamp explainTime = callStmt.getTimestamp(7);
		String sourceName = callStmt.getString(8) == null ? "" : new String(callStmt.getString(8));
		String sourceSchema = callStmt.getString(9) == null ? "" : new String(callStmt.getString(9));
		String sourceVersion = callStmt.getString(10) == null ? "" : new String(callStmt.getString(10));

		// QUERYNO is stored as an Integer, which loadParaDataFromEpHandle casts back.
		Properties epHandle = new Properties();
		epHandle.put(QUERYNO, Integer.valueOf(instID));
		epHandle.put(EXPLAIN_REQUESTER, explainRequester);
		epHandle.put(EXPLAIN_TIME, explainTime.toString());
		epHandle.put(SOURCE_NAME, sourceName);
		epHandle.put(SOURCE_SCHEMA, sourceSchema);
		epHandle.put(SOURCE_VERSION, sourceVersion);

		if (traceEnabled())
		{
			Tracer.exit(26, className, methodName,
					"Finished to process gathered output for INSTID " + instID);
		}
		return epHandle;
	}

	/**
	 * Builds the handle from a captured list of seven entries, in order: requester, time, source
	 * name, source schema, version, statement number and section number. No database call is made.
	 * Properties rejects null values, so each entry must be non-null.
	 */
	private Properties gatherExplainFromExpTable(int instID, Blob expHandleBlob)
			throws SQLException, ExplainSPException
	{
		final String methodName = "gatherExplainFromExpTable";

		if (traceEnabled())
		{
			Tracer.entry(26, className, methodName,
					"Starts to gather from explain table for " + instID);
		}

		if (expHandleBlob == null)
		{
			if (traceEnabled())
			{
				Tracer.error(26, className, methodName,
						"Invalid input for " + instID);
			}
			return null;
		}

		ArrayList expHandleCaptured = null;
		expHandleCaptured = processExplainInputBlob(expHandleBlob);

		if (expHandleCaptured == null || expHandleCaptured.size() == 0)
		{
			if (traceEnabled())
			{
				Tracer.error(26, className, methodName,
						"Explain input is null for " + instID);
			}

			return null;
		}

		Properties epHandle = new Properties();
		epHandle.put(QUERYNO, Integer.valueOf(instID));
		epHandle.put(EXPLAIN_REQUESTER, expHandleCaptured.get(0));
		epHandle.put(EXPLAIN_TIME, expHandleCaptured.get(1));
		epHandle.put(SOURCE_NAME, expHandleCaptured.get(2));
		epHandle.put(SOURCE_SCHEMA, expHandleCaptured.get(3));
		epHandle.put(SOURCE_VERSION, expHandleCaptured.get(4));
		epHandle.put(STMTNO, expHandleCaptured.get(5));
		epHandle.put(SECTNO, expHandleCaptured.get(6));

		if (traceEnabled())
		{
			Tracer.exit(26, className, methodName,
					"Finished to gather for INSTID " + instID);
		}

		return epHandle;
	}

	/**
	 * Calls statement 153 with the package schema, name, version, section number and explain
	 * schema.
	 */
	private Properties gatherExplainFromPackage(Connection connection, int instID, String pkgschema,
			String pkgname, String pkgversion, int sectno, String explainSchema) throws SQLException,
			ExplainSPException
	{

		final String methodName = "gatherExplainFromPackage";

		if (traceEnabled())
		{
			Tracer.entry(26, className, methodName,
					"Starts to gather explain infor from LUW package for INSTID: " + instID);
		}

		CallableStatement callStmt = null;
		callStmt = connection.prepareCall(ExplainSPSQLs.getSQL(153));
		callStmt.setString(1, pkgschema);
		callStmt.setString(2, pkgname);
		// setting a blank string instead of null
		if (pkgversion == null)
		{
			pkgversion = " ";
		}
		callStmt.setString(3, pkgversion);

		callStmt.setInt(4, sectno);
		callStmt.setString(5, explainSchema);

		Properties epHandle = null;

		try
		{
			epHandle = generateExplainHandleWithLUWExplainSP(instID, callStmt);
		}
		finally
		{
			callStmt.close();
		}

		if (traceEnabled())
		{
			Tracer.exit(26, className, methodName,
					"Finished to gather explain infor from LUW package for INSTID: " + instID);
		}

		return epHandle;

	}

	// the Blob input holds a serialized ArrayList
	private ArrayList processExplainInputBlob(Blob expInputBlob) throws SQLException
	{
		// Reads one object from the blob stream with Java serialization and returns it only when
		// it is an ArrayList. Read errors and class errors are traced and give null. The stream is
		// closed in finally.
		final String methodName = "processExplainInputBlob";

		if (traceEnabled())
		{
			Tracer.entry(26, className, methodName, "");
		}

		ArrayList expInputList = null;

		if (expInputBlob != null)
		{
			InputStream propStream = expInputBlob.getBinaryStream();

			try
			{
				ObjectInputStream is = new ObjectInputStream(new BufferedInputStream(propStream));
				Object object = is.readObject();

				if (object != null && object instanceof ArrayList)
				{
					expInputList = (ArrayList) object;
				}

			}
			catch (IOException ioe)
			{
				if (traceEnabled())
				{
					Tracer.exception(26, className, methodName, ioe);
				}
			}
			catch (ClassNotFoundException cnfe)
			{
				if (traceEnabled())
				{
					Tracer.exception(26, className, methodName, cnfe);
				}
			}
			finally
			{
				try
				{
					propStream.close();
				}
				catch (IOException e)
				{
					// ignored
				}
			}
		}

		if (traceEnabled())
		{
			Tracer.exit(26, className, methodName, "");
		}

		return expInputList;
	}

	/**
	 * Explains in one of two ways. In detail mode without catalog simulation, the statement itself
	 * runs with CURRENT EXPLAIN MODE set, and the newest EXPLAIN_STATEMENT row of the current user
	 * is taken. Otherwise EXPLAIN ALL runs with QUERYNO and a generated QUERYTAG, and the row with
	 * that tag is taken. An invalid handle is recorded as unexplainable and null is returned; SQL
	 * errors are recorded against queryNo and also give null.
	 */
	private synchronized Properties explainSQLWithEXPLAINCommand(int queryNo, String queryText)
			throws ConnectionFailException, ExplainSPException
	{
		final String methodName = "explainSQLWithEXPLAINCommand";

		if (traceEnabled())
		{
			Tracer.entry(26, className, methodName, "Start to issue EXPLAIN statment.");
		}

		String sql = "";
		String queryTag = "";

		Properties explainHandle = null;

		boolean validExpHandle = false;

		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);

		boolean useCatalog = false;
		// SYSIBM counts as no simulation schema.
		if (this.simulationCatalogSchema != null && !this.simulationCatalogSchema.equals("SYSIBM"))
		{
			useCatalog = true;
		}

		try
		{
			// use the CURRENT EXPLAIN MODE register for DETAIL mode
			if (showDetailMode && !(useCatalog))
			{
				sql = queryText;
				// The return value is ignored; resetExplainMode restores the mode after the run
				// and again in finally.
				setExplainMode();
				try
				{
					// invoke ADMIN_CMD catalog_simulation
					if (useCatalog)
					{
						catalog_simulation_on(con, this.simulationCatalogSchema);
					}
					Statement stmt = this.con.createStatement();
					try
					{
						stmt.execute(sql);
					}
					finally
					{
						stmt.close();
					}
				}
				finally
				{
					if (useCatalog)
					{
						catalog_simulation_off(con, this.simulationCatalogSchema);
					}
				}
				// revert the explain mode
				resetExplainMode();

				// get the EXPLAIN_REQUESTER, EXPLAIN_TIME for later updates
				explainHandle = getLUWExpTabKeys(queryTag);

				// validate the EXPLAIN KEYS
				validExpHandle = validateExplainHandle(explainHandle);
				// queryTag is empty on this path, and getLUWExpTabKeys does not filter by tag in
				// detail mode.
				if (validExpHandle)
				{
					explainHandle.put(QUERYNO, Integer.valueOf(queryNo));
				}
			}
			// use EXPLAIN ALL SET QUERYNO = number FOR command
			else
			{
				// The tag contains only WCC and timestamp digits, so it needs no quote escaping
				// inside the literal. Example: EXPLAIN ALL SET QUERYNO = 42 SET QUERYTAG =
				// 'WCC...' FOR SELECT ...
				queryTag = generateExplainTag();
				sql = "EXPLAIN ALL SET QUERYNO = " + queryNo + " SET QUERYTAG = '" + queryTag + "'"
						+ " FOR " + queryText;

				try
				{
					// invoke ADMIN_CMD catalog_simulation
					if (useCatalog)
					{
						catalog_simulation_on(con, this.simulationCatalogSchema);
					}
					sqlExecutor.setSQLStatement(sql);
					sqlExecutor.executeUpdate();
				}
				finally
				{
					if (useCatalog)
					{
						catalog_simulation_off(con, this.simulationCatalogSchema);
					}
				}

				explainHandle = getLUWExpTabKeys(queryTag);
				// validate the EXPLAIN KEYS
				validExpHandle = validateExplainHandle(explainHandle);
				if (validExpHandle)
				{
					explainHandle.put(QUERYNO, Integer.valueOf(queryNo));
					if (queryTag != null)
						explainHandle.put(QUERYTAG, queryTag);

				}
			}

			// An invalid handle is recorded under its query number and discarded.
			if (!validExpHandle)
			{
				if (traceEnabled())
				{
					Tracer.error(26, className, methodName,
							"explain handle contains error");
				}

				addErrorMessage(this.taskID, Integer.valueOf(queryNo), this.wlid, null, Integer
						.valueOf(UNEXPLAINABLE_STMT_ERROR), null, null, null, null);

				if (explainHandle != null)
				{
					explainHandle.clear();
					explainHandle = null;
				}
			}

		}
		catch (SQLException se)
		{
			if (traceEnabled())
			{
				Tracer.exception(26, className, methodName, se);
			}

			// On an SQL error the explain mode is reset before the error is recorded; finally
			// resets it again.
			if (showDetailMode)
			{
				resetExplainMode();
			}

			String[] tokens = new String[] { se.getMessage() };
			addSQLException(Integer.valueOf(queryNo), tokens);
		}
		finally
		{
			if (showDetailMode)
			{
				resetExplainMode();
			}

			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);

		}

		if (traceEnabled())
		{
			Tracer.exit(26, className, methodName, "Finished EXPLAIN statment.");
		}

		return explainHandle;
	}

	/**
	 * Looks up the most recent EXPLAIN_STATEMENT row of the current user in the explain schema,
	 * filtered by QUERYTAG outside detail mode. Null columns are left out, so
	 * validateExplainHandle rejects a handle missing the time, requester or source fields. With no
	 * matching row, the result holds at most the QUERYTAG entry.
	 */
	private Properties getLUWExpTabKeys(String queryTag) throws ExplainSPException
	{

		final String methodName = "getLUWExpTabKeys";

		if (traceEnabled())
		{
			Tracer.entry(26, className, methodName,
					"Start to retrieve explain handle for INSTID: " + queryTag);
		}

		String sql = "";
		Properties epProps = new Properties();
		boolean xquerystmt = false;
		boolean explain_mode_set = false;

		if (!this.showDetailMode)
		{
			// the EXPLAIN statement was tagged with the QUERYTAG
			explain_mode_set = true;
			if (queryTag != null)
				epProps.put(QUERYTAG, queryTag);
		}

		// quoteIdentifier turns the schema into a delimited identifier; a blank schema becomes an
		// empty delimited name.
		sql = "SELECT EXPLAIN_REQUESTER, EXPLAIN_TIME, "
				+ "TO_CHAR(EXPLAIN_TIME, 'YYYY-MM-DD HH24:MI:SS'), " + "SOURCE_NAME, SOURCE_SCHEMA, "
				+ "SOURCE_VERSION, STMTNO, SECTNO " + "FROM " + quoteIdentifier(this.explainSchema) + "."
				+ "EXPLAIN_STATEMENT "

				+ "WHERE explain_requester=(current user) ";

		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);

		ResultSet rs = null;

		if (!xquerystmt && explain_mode_set)
		{
			// The tag is compared as an escaped string literal.
			sql += "AND QUERYTAG= " + "'" + quoteLiteral(queryTag) + "' ";
		}

		// use FOR READ ONLY to avoid for update clause
		sql += " ORDER BY EXPLAIN_TIME desc fetch first 1 rows only FOR READ ONLY";

		if (traceEnabled())
		{
			Tracer.trace(26, className, methodName, "getLUWExpTabKeys for: \n" + sql);
		}

		try
		{

			sqlExecutor.setSQLStatement(sql);
			rs = sqlExecutor.executeQuery();

			if (rs != null)
			{
				if (rs.next())
				{
					String explainRequester = rs.getString("EXPLAIN_REQUESTER");
					String explainTime = rs.getString("EXPLAIN_TIME");
					String sourceName = rs.getString("SOURCE_NAME");
					String sourceSchema = rs.getString("SOURCE_SCHEMA");
					String sourceVersion = rs.getString("SOURCE_VERSION");
					String stmtNo = rs.getString("STMTNO");
					String sectNo = rs.getString("SECTNO");

					if (explainRequester != null)
					{
						epProps.put(EXPLAIN_REQUESTER, explainRequester);
					}

					if (explainTime != null)
					{
						epProps.put(EXPLAIN_TIME, explainTime);
					}

					if (sourceName != null)
					{
						epProps.put(SOURCE_NAME, sourceName);
					}

					if (sourceSchema != null)
					{
						epProps.put(SOURCE_SCHEMA, sourceSchema);
					}

					if (sourceVersion != null)
					{
						epProps.put(SOURCE_VERSION, sourceVersion);
					}
					if (stmtNo != null)
					{
						epProps.put(STMTNO, stmtNo);
					}

					if (sectNo != null)
					{
						epProps.put(SECTNO, sectNo);
					}
				}
				closeResultSet(rs);
			}
		}
		catch (SQLException se)
		{
			if (traceEnabled())
			{
				Tracer.exception(26, className, methodName, se);
			}
			String[] tokens = new String[] { se.getMessage() };
			addSQLException(null, tokens);
			throw new ExplainSPException("88010106");
		}
		catch (ConnectionFailException ce)
		{
			if (traceEnabled())
			{
				Tracer.exception(26, className, methodName, ce);
			}
			addConnectionFailException(null);
			// A connection failure here ends the run with a different message code from the one
			// used for SQL errors.
			throw new ExplainSPException("88010107");
		}
		finally
		{
			closeResultSet(rs);
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		if (traceEnabled())
		{
			Tracer.exit(26, className, methodName,
					"Finished to retrieve explan handle: " + epProps.toString());
		}

		return epProps;
	}

	/**
	 * A handle is valid when EXPLAIN_TIME is non-blank and the requester, source name and source
	 * schema are present; the version, statement number and section number may be missing. These
	 * values are cast to String, so handles must hold strings under these keys.
	 */
	private boolean validateExplainHandle(Properties epHandle)
	{

		boolean result = false;

		if (epHandle == null || epHandle.isEmpty())
		{
			return result;
		}

		String explainTime = (String) epHandle.get(EXPLAIN_TIME);
		String explainRequester = (String) epHandle.get(EXPLAIN_REQUESTER);
		String sourceName = (String) epHandle.get(SOURCE_NAME);
		String sourceSchema = (String) epHandle.get(SOURCE_SCHEMA);
		String sourceVersion = (String) epHandle.get(SOURCE_VERSION);
		String stmtNo = (String) epHandle.get(STMTNO);
		String sectNo = (String) epHandle.get(SECTNO);

		if (explainTime == null || explainTime.trim().equals("") || explainRequester == null
				|| sourceName == null || sourceSchema == null)
		{
			result = false;
		}
		else
		{
			result = true;
		}

		return result;
	}

	/**
	 * Appends nine values in the insert's parameter order: query number, workload ID, requester,
	 * time, source name, source schema, version, statement number and section number. QUERYNO must
	 * hold an Integer.
	 */
	private void loadParaDataFromEpHandle(List paraData, Properties epHandle)

	{
		if (paraData == null || epHandle == null)
		{
			return;
		}

		int queryNo = ((Integer) epHandle.get(QUERYNO)).intValue();
		String epRequester = (String) epHandle.get(EXPLAIN_REQUESTER);
		String explainTs = (String) epHandle.get(EXPLAIN_TIME);
		String sourceName = (String) epHandle.get(SOURCE_NAME);
		String sourceSchema = (String) epHandle.get(SOURCE_SCHEMA);
		String sourceVersion = (String) epHandle.get(SOURCE_VERSION);
		String stmtNo = (String) epHandle.get(STMTNO);
		String sectNo = (String) epHandle.get(SECTNO);

		paraData.add(Integer.valueOf(queryNo));
		paraData.add(wlid);
		paraData.add(epRequester);
		paraData.add(explainTs);
		paraData.add(sourceName);
		paraData.add(sourceSchema);
		paraData.add(sourceVersion);
		paraData.add(stmtNo);
		paraData.add(sectNo);
	}

	/**
	 * Appends the environment map as Properties.store bytes, followed by the query number. On
	 * IOException nothing is appended, which keeps the list in whole pairs.
	 */
	private void loadParaDataFromDBEnv(List paraData, Properties epSpecialRegisters, int queryNo)
	{
		final String methodName = "loadParaDataFromDBEnv";

		if (paraData == null || epSpecialRegisters == null)
		{
			return;
		}

		ByteArrayOutputStream propOutStream = new ByteArrayOutputStream();
		try
		{
			epSpecialRegisters.store(propOutStream, null);
			paraData.add(propOutStream.toByteArray());
			paraData.add(Integer.valueOf(queryNo));
		}
		catch (IOException e)
		{
			if (traceEnabled())
			{
				Tracer.exception(26, className, methodName, e);
			}
		}
	}

	/**
	 * Appends the pair (NONE status, instance ID) for the status update; IDs <= 0 add nothing.
	 */
	private void loadParaDataFromEpStatus(List paraData, int instID)
	{
		if (paraData == null || instID <= 0)
		{
			return;
		}

		paraData.add(EXPLAIN_STATUS_NONE);
		paraData.add(Integer.valueOf(instID));

	}

	/**
	 * Batch-inserts the flat handle list with statement 52; the nine parameter types match the
	 * nine values added per handle. Returns true when the batch returns any counts. An SQL error
	 * records its message and any chained next exception, then raises; a connection failure is
	 * recorded and returns false.
	 */
	private boolean addExplainHandleInBatch(ArrayList paraData) throws ExplainSPException
	{
		final String methodName = "addExplainHandleBatch";

		if (traceEnabled())
		{
			Tracer.entry(26, className, methodName,
					"Start to add explain handle in batch.");
		}

		boolean result = false;

		DynamicSQLExecutor insertStmt = SQLExecutorFactory.newDynamicSQLExecutor(con);
		insertStmt.setSQLStatement(ExplainSPSQLs.getSQL(52));
		ParaType[] paraTypes = new ParaType[] { ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR,
				ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR,
				ParaType.VARCHAR, ParaType.VARCHAR };

		try
		{
			int[] count = insertStmt.batchUpdatePreparedStmt(paraTypes, paraData.toArray());
			if (count.length > 0)
			{
				result = true;
			}
		}
		catch (SQLException se)
		{
			if (traceEnabled())
			{
				Tracer.exception(26, className, methodName, se);
			}
			if (se.getNextException() != null && traceEnabled())
			{
				Tracer.exception(26, className, methodName, se.getNextException());
			}

			String[] tokens = new String[] { se.getMessage() };
			addSQLException(null, tokens);
			if (se.getNextException() != null)
			{
				String[] tokens_next = new String[] { se.getNextException().getMessage() };
				addSQLException(null, tokens_next);
			}

			throw new ExplainSPException("88010106");
		}
		catch (ConnectionFailException ce)
		{
			if (traceEnabled())
			{
				Tracer.exception(26, className, methodName, ce);
			}
			addConnectionFailException(null);
		}
		finally
		{
			SQLExecutorFactory.releaseSQLExecutor(insertStmt);
		}

		if (traceEnabled())
		{
			Tracer.exit(26, className, methodName,
					"Finished to add explain handle in batch.");
		}
		return result;
	}

	/**
	 * Batch-writes (blob, instance ID) pairs with statement 104, with the same error handling as
	 * addExplainHandleInBatch.
	 */
	private boolean addDBEnvironmentInBatch(ArrayList paraData) throws ExplainSPException
	{
		final String methodName = "addDBEnvironmentInBatch";
		if (traceEnabled())
		{
			Tracer.entry(26, className, methodName,
					"Start to add explain handle in batch.");
		}

		boolean result = false;

		DynamicSQLExecutor updateStmt = SQLExecutorFactory.newDynamicSQLExecutor(con);
		updateStmt.setSQLStatement(ExplainSPSQLs.getSQL(104));
		ParaType[] paraTypes = new ParaType[] { ParaType.BLOB, ParaType.INTEGER };

		try
		{
			int[] count = updateStmt.batchUpdatePreparedStmt(paraTypes, paraData.toArray());
			if (count.length > 0)
			{
				result = true;
			}
		}
		catch (SQLException se)
		{
			if (traceEnabled())
			{
				Tracer.exception(26, className, methodName, se);
			}
			if (se.getNextException() != null && traceEnabled())
			{
				Tracer.exception(26, className, methodName, se.getNextException());
			}

			String[] tokens = new String[] { se.getMessage() };
			addSQLException(null, tokens);
			if (se.getNextException() != null)
			{
				String[] tokens_next = new String[] { se.getNextException().getMessage() };
				addSQLException(null, tokens_next);
			}

			throw new ExplainSPException("88010106");
		}
		catch (ConnectionFailException ce)
		{
			if (traceEnabled())
			{
				Tracer.exception(26, className, methodName, ce);
			}
			addConnectionFailException(null);
		}
		finally
		{
			SQLExecutorFactory.releaseSQLExecutor(updateStmt);
		}

		if (traceEnabled())
		{
			Tracer.exit(26, className, methodName,
					"Finished to add explain handle in batch.");
		}
		return result;
	}

	/**
	 * Runs statement 102 bound to (status, workload ID) and commits. Returns true when any row
	 * changed.
	 */
	private boolean setExplainStatusForAll(Integer status) throws ExplainSPException
	{
		final String methodName = "setExplainStatusForAll";

		if (traceEnabled())
		{
			Tracer.entry(
					26,
					className,
					methodName,
					"Starts to set explain status to: " + status + " for all applicable instances.");
		}

		boolean result = false;
		ParaType[] paraTypes = new ParaType[] { ParaType.INTEGER, ParaType.INTEGER };
		Object[] paraData = new Object[] { status, this.wlid };
		DynamicSQLExecutor updateStmt = SQLExecutorFactory.newDynamicSQLExecutor(con);
		updateStmt.setSQLStatement(ExplainSPSQLs.getSQL(102));

		try
		{

			int resultCount = updateStmt.executeUpdatePreparedStmt(paraTypes, paraData);
			if (traceEnabled())
			{
				Tracer.trace(26, className, methodName, "updateCount = "
						+ resultCount);
			}

			if (resultCount > 0)
			{
				result = true;
			}
			commit();
		}
		catch (SQLException se)
		{
			if (traceEnabled())
			{
				Tracer.exception(26, className, methodName, se);
			}
			String[] tokens = new String[] { se.getMessage() };
			addSQLException(null, tokens);

			throw new ExplainSPException("88010106");
		}
		catch (ConnectionFailException ce)
		{
			if (traceEnabled())
			{
				Tracer.exception(26, className, methodName, ce);
			}
			addConnectionFailException(null);
		}
		finally
		{
			SQLExecutorFactory.releaseSQLExecutor(updateStmt);
		}

		if (traceEnabled())
		{
			Tracer.exit(26, className, methodName,
					"Finished to set explain status: " + result);
		}
		return result;
	}

	/**
	 * Batch-writes (status, instance ID) pairs with statement 103, with the same error handling as
	 * the other batch writers.
	 */
	private boolean setExplainStatusInBatch(ArrayList paraData) throws ExplainSPException
	{
		final String methodName = "setExplainStatusInBatch";

		if (traceEnabled())
		{
			Tracer.entry(26, className, methodName,
					"Start to update instance explain status in batch.");
		}

		boolean result = false;

		DynamicSQLExecutor updateStmt = SQLExecutorFactory.newDynamicSQLExecutor(con);
		updateStmt.setSQLStatement(ExplainSPSQLs.getSQL(103));
		ParaType[] paraTypes = new ParaType[] { ParaType.INTEGER, ParaType.INTEGER };

		try
		{
			int[] count = updateStmt.batchUpdatePreparedStmt(paraTypes, paraData.toArray());
			if (count.length > 0)
			{
				result = true;
			}
		}
		catch (SQLException se)
		{
			if (traceEnabled())
			{
				Tracer.exception(26, className, methodName, se);
			}
			if (se.getNextException() != null && traceEnabled())
			{
				Tracer.exception(26, className, methodName, se.getNextException());
			}

			String[] tokens = new String[] { se.getMessage() };
			addSQLException(null, tokens);
			if (se.getNextException() != null)
			{
				String[] tokens_next = new String[] { se.getNextException().getMessage() };
				addSQLException(null, tokens_next);
			}

			throw new ExplainSPException("88010106");
		}
		catch (ConnectionFailException ce)
		{
			if (traceEnabled())
			{
				Tracer.exception(26, className, methodName, ce);
			}
			addConnectionFailException(null);
		}
		finally
		{
			SQLExecutorFactory.releaseSQLExecutor(updateStmt);
		}

		if (traceEnabled())
		{
			Tracer.exit(26, className, methodName,
					"Finished to update instance explain status in batch: " + result);
		}
		return result;
	}

	/**
	 * Writes the count for the task with statement 101 and commits, so the progress is stored
	 * while the run continues.
	 */
	private boolean setExplainedStatementsCount(Integer taskID, Integer count)
			throws ExplainSPException
	{
		final String methodName = "updateExplainedStatementsCount";

		if (traceEnabled())
		{
			Tracer
					.entry(
							26,
							className,
							methodName,
							"Start to update phase 1 explained statements count to: " + count
									+ " for task: " + taskID);
		}

		boolean result = false;

		DynamicSQLExecutor updateStmt = SQLExecutorFactory.newDynamicSQLExecutor(con);
		updateStmt
				.setSQLStatement(ExplainSPSQLs.getSQL(101));
		ParaType[] paraTypes = new ParaType[] { ParaType.INTEGER, ParaType.INTEGER };
		Object[] paraData = new Object[] { count, taskID };

		try
		{
			int resultCount = updateStmt.executeUpdatePreparedStmt(paraTypes, paraData);
			if (traceEnabled())
			{
				Tracer.trace(26, className, methodName, "updateCount = "
						+ resultCount);
			}

			if (resultCount > 0)
			{
				result = true;
			}
			commit();
		}
		catch (SQLException se)
		{
			if (traceEnabled())
			{
				Tracer.exception(26, className, methodName, se);
			}
			String[] tokens = new String[] { se.getMessage() };
			addSQLException(null, tokens);

			throw new ExplainSPException("88010106");
		}
		catch (ConnectionFailException ce)
		{
			if (traceEnabled())
			{
				Tracer.exception(26, className, methodName, ce);
			}
			addConnectionFailException(null);
		}
		finally
		{
			SQLExecutorFactory.releaseSQLExecutor(updateStmt);
		}

		if (traceEnabled())
		{
			Tracer.exit(26, className, methodName,
					"Start to update phase 1 explained statements count");
		}
		return result;
	}

	/*
	 * Enable catalog simulation with the given local schema
	 */
	public boolean catalog_simulation_on(Connection conn, String localSchema)
	{

		// Runs ADMIN_CMD catalog_simulation on for the schema, escaped as a literal, and commits
		// when auto-commit is off. A null connection, a null schema or SYSIBM skips the call and
		// returns true. An SQL error prints the stack trace and returns false.
		boolean setValues = false;

		if (conn != null && localSchema != null && !(localSchema.equals("SYSIBM")))
		{

			DynamicSQLExecutor dExec = SQLExecutorFactory.newDynamicSQLExecutor(conn);
			try
			{

				String adminStmt = "CALL ADMIN_CMD( 'catalog_simulation on " + quoteLiteral(localSchema) + "')";
				dExec.setSQLStatement(adminStmt);
				dExec.execute();

				setValues = true;

				if (!conn.getAutoCommit())
				{
					conn.commit();
				}
			}
			catch (SQLException ose)
			{
				ose.printStackTrace();
				return setValues;
			}
			finally
			{
				SQLExecutorFactory.releaseSQLExecutor(dExec);
			}
		}
		else
		{
			setValues = true;
		}

		return setValues;
	}

	/*
	 * Disable catalog simulation
	 */
	public boolean catalog_simulation_off(Connection conn, String localSchema)
	{

		// Runs ADMIN_CMD catalog_simulation off after calling catalog_simulation_on with the same
		// schema. The skip and failure rules are the same as in catalog_simulation_on.
		boolean setValues = false;

		if (conn != null && localSchema != null && !(localSchema.equals("SYSIBM")))
		{

			catalog_simulation_on(conn, localSchema);

			DynamicSQLExecutor dExec = SQLExecutorFactory.newDynamicSQLExecutor(conn);

			try
			{
				String adminStmt = "CALL ADMIN_CMD( 'catalog_simulation off' )";
				dExec.setSQLStatement(adminStmt);
				dExec.execute();

				setValues = true;

				if (!conn.getAutoCommit())
				{
					conn.commit();
				}
			}

			catch (SQLException ose)
			{
				ose.printStackTrace();
				return setValues;
			}
			finally
			{
				SQLExecutorFactory.releaseSQLExecutor(dExec);
			}
		}
		else
		{
			setValues = true;
		}

		return setValues;
	}

	/**
	 * Helper method to generate an explainTag based on current date and time. This would be used as the
	 * QUERYTAG used in EXPLAIN statement.
	 * 
	 * 
	 * @return explainTag - String representation of the explainTag
	 * 
	 */
	private String generateExplainTag()
	{

		// Timestamp.toString gives the date, the time and a fraction of at least one digit.
		// Removing -, :, spaces and dots leaves 14 date-time digits plus the fraction digits. With
		// WCC in front the tag is 18 to 20 characters: a fraction of .5 gives 18, and a nine-digit
		// fraction is cut to its first three digits.
		String temp = new java.sql.Timestamp(System.currentTimeMillis()).toString();
		temp = temp.replaceAll("-", "");
		temp = temp.replaceAll(":", "");
		temp = temp.replaceAll(" ", "");
		temp = temp.replaceAll("\\.", "");

		String queryTag = "WCC" + temp;

		if (queryTag.length() > 20)
		{
			queryTag = queryTag.substring(0, 20);
		}

		return queryTag;

	}

	/**
	 * Records a CLIENT_SQL_ERROR message for the task and workload, tied to an instance when
	 * instID is given, with the first token as the error text.
	 */
	private void addSQLException(Integer instID, String[] errorTokens) throws ExplainSPException
	{
		final String methodName = "addSQLException";

		if (traceEnabled())
		{
			Tracer.entry(26, className, methodName,
					"Start to add SQLException for INSTID: " + instID);
		}

		addErrorMessage(this.taskID, instID, this.wlid, null, Integer.valueOf(CLIENT_SQL_ERROR),
				errorTokens[0], null, null, null);

		if (traceEnabled())
		{
			Tracer.exit(26, className, methodName,
					"Finished to add SQLException.");
		}
	}

	/**
	 * Records a connection-lost message for the task and workload, with no tokens.
	 */
	private void addConnectionFailException(Integer instID) throws ExplainSPException
	{
		final String methodName = "addConnectionFailException";

		if (traceEnabled())
		{
			Tracer.entry(26, className, methodName,
					"Start to add ConnectionFailException for INSTID: ");
		}

		addErrorMessage(this.taskID, instID, this.wlid, null, Integer
				.valueOf(CLIENT_CONNECTION_LOST_ERROR), null, null, null, null);

		if (traceEnabled())
		{
			Tracer.exit(26, className, methodName,
					"Finished to add ConnectionFailException.");
		}
	}

	/**
	 * Inserts one message row with statement 51 and commits. Zero or null IDs become SQL nulls, an
	 * invalid message ID becomes 0, and blank tokens become null. Insert failures are traced only,
	 * so recording an error does not end the run.
	 */
	private void addErrorMessage(Integer taskID, Integer instID, Integer wlid, Integer srcID,
			Integer msgID, String token1, String token2, String token3, String token4)
			throws ExplainSPException
	{
		final String methodName = "addErrorMessage";

		if (traceEnabled())
		{
			Tracer.entry(26, className, methodName,
					"Start to add SQLException for INSTID: " + instID);
		}

		Integer t_taskID = null;
		Integer t_instID = null;
		Integer t_wlid = null;
		Integer t_srcID = null;

		Integer t_msgID = Integer.valueOf(0);
		String t_token1 = null;
		String t_token2 = null;
		String t_token3 = null;
		String t_token4 = null;

		if (validateInteger(taskID))
		{
			t_taskID = taskID;
		}

		if (validateInteger(instID))
		{
			t_instID = instID;
		}

		if (validateInteger(wlid))
		{
			t_wlid = wlid;
		}

		if (validateInteger(srcID))
		{
			t_srcID = srcID;
		}

		if (validateInteger(msgID))
		{
			t_msgID = msgID;
		}

		if (validateString(token1))
		{
			// A token over 500 characters keeps only its first 499, so a 600-character message is
			// stored as 499 characters.
			if (token1.length() > 500)
			{
				t_token1 = token1.substring(0, 499);
			}
			else
			{
				t_token1 = token1;
			}
		}

		if (validateString(token2))
		{
			if (token2.length() > 500)
			{
				t_token2 = token2.substring(0, 499);
			}
			else
			{
				t_token2 = token2;
			}
		}
		if (validateString(token3))
		{
			if (token3.length() > 500)
			{
				t_token3 = token3.substring(0, 499);
			}
			else
			{
				t_token3 = token3;
			}
		}
		if (validateString(token4))
		{
			if (token4.length() > 500)
			{
				t_token4 = token4.substring(0, 499);
			}
			else
			{
				t_token4 = token4;
			}
		}

		ParaType[] paraTypes = new ParaType[] { ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR,
				ParaType.VARCHAR, ParaType.VARCHAR };
		Object[] paras = new Object[] { t_taskID, t_instID, t_wlid, t_srcID, t_msgID, t_token1,
				t_token2, t_token3, t_token4 };

		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
		sqlExecutor.setSQLStatement(ExplainSPSQLs.getSQL(51));

		try
		{

			sqlExecutor.executeUpdatePreparedStmt(paraTypes, paras);
			commit();
		}
		catch (SQLException e)
		{
			if (traceEnabled())
			{
				Tracer.exception(26, className, methodName, e);
			}
		}
		catch (ConnectionFailException e)
		{
			if (traceEnabled())
			{
				Tracer.exception(26, className, methodName, e);
			}
		}
		finally
		{
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		if (traceEnabled())
		{
			Tracer.exit(26, className, methodName,
					"Finished to addErrorMessage.");
		}
	}

	/**
	 * Rewrites embedded SQL into text that EXPLAIN accepts. It strips a DECLARE ... CURSOR ... FOR
	 * prefix, removes INTO :host-variable targets up to FROM, and replaces each host variable, and
	 * any indicator variable after it, with ?. It also drops -- comments. String literals and
	 * double-quoted identifiers are tracked so their contents are copied unchanged.
	 */
	public String cleanForLUWExplain(String sql)
	{
		boolean comment = false;
		boolean strLit = false;
		boolean quotations = false;

		boolean hostvar = false;// host variable found
		boolean hostvar2 = false;// check host variabe
		StringBuffer buffer = new StringBuffer();

		// remove DECLARE CUR FOR string in the declare statement
		sql = sql.trim();
		String sqlUpperCase = sql.toUpperCase();
		// Example: DECLARE C1 CURSOR FOR SELECT A FROM T becomes SELECT A FROM T. The first FOR
		// must have whitespace on both sides; if it does not, one later FOR is tried, for example
		// when the cursor name contains FOR.
		if (sqlUpperCase.startsWith("DECLARE"))
		{
			int i = sqlUpperCase.indexOf("FOR");
			if (i != -1)
			{
				char charBeforeFor = sqlUpperCase.charAt(i - 1);
				char charAfterFor = sqlUpperCase.charAt(i + 3);
				if (Character.isWhitespace(charBeforeFor) && Character.isWhitespace(charAfterFor))
				{ // found declare statement with both leading and tailing spaces for FOR
					// truncates declare statements <declare_stmt> ::= DECLARE cursor
					// CURSOR { { WITH | WITHOUT } HOLD }
					sql = sql.substring(i + 3).trim();
					sqlUpperCase = sql.toUpperCase();
				}
				else
				{
					int j = sqlUpperCase.indexOf("FOR", i + 3);
					if (j != -1)
					{
						charBeforeFor = sqlUpperCase.charAt(j - 1);
						charAfterFor = sqlUpperCase.charAt(j + 3);
						if (Character.isWhitespace(charBeforeFor)
								&& Character.isWhitespace(charAfterFor))
						{ // found declare statement with both leading and tailing spaces for FOR
							// truncates declare statements <declare_stmt> ::= DECLARE
							// cursor CURSOR { { WITH | WITHOUT } HOLD }
							sql = sql.substring(j + 3).trim();
							sqlUpperCase = sql.toUpperCase();
						}
					}
				}
			}
		}
		int length = sql.length();

		// The loop reads pairs (ch, ch2) and stops one short of the end, so the last character is
		// appended separately. A one-character statement therefore yields an empty string.
		for (int i = 0; i < length - 1; i++)
		{
			char ch = sql.charAt(i);
			char ch2 = sql.charAt(i + 1);

			// Quote flags toggle only outside comments. A doubled quote inside a literal toggles
			// twice and leaves the state unchanged.
			if (ch == '\'' && comment == false)
				strLit = !strLit;

			// handle double quote within double quotes
			if (ch == '"' && comment == false)
				quotations = !quotations;

			if (ch == '-' && ch2 == '-' && !strLit && !quotations)
				comment = true;
			// A line comment lasts until the next newline.
			if (ch == '\n')
				comment = false;

			// handle the host variables within INTO clause of FETCH or SELECT statement.
			if ((sqlUpperCase.substring(i).startsWith("INTO")) && !strLit && !comment)
			{
				// Example: SELECT A INTO :X FROM T WHERE B = :Y becomes SELECT A FROM T WHERE B =
				// ?. Only INTO followed by a colon is removed; other INTO clauses are copied.
				int oldi = i;
				i = i + 4; // locat at the pos after INTO
				while (Character.isWhitespace(sql.charAt(i)))
					i++; // skip the spaces
				if (sql.charAt(i) == ':')
				{// not a FETCH INTO :var format,
					// select stmt INTO var FROM ... clause, we need to remove host variables
					// variable. search for FROM
					int fromPos = sql.toUpperCase().indexOf("FROM", i + 1);
					if (fromPos != -1)
					{
						// Jumps to the first FROM with whitespace on both sides. i is set one
						// before it so the loop increment lands on FROM.
						i = fromPos;
						while (!Character.isWhitespace(sql.charAt(i - 1))
								|| !Character.isWhitespace(sql.charAt(i + 4)))
						{
							// while the FROM we are find is not a blank space leading the FROM
							// search until find a blank one
							i = sql.toUpperCase().indexOf("FROM", i + 1);
						}
						i = i - 1; // fallback one char to give a new start on next Loop:for(int
									// i....
						continue;
					}
					else
					{
						// if do not find a FROM, select stmt INTO var where ..., all trailing clauses
						// to be removed
						int tmpLength = sql.substring(i).length();
						// Without a FROM the rest of the text is dropped. i ends at the last index
						// so the loop stops. The 0x0 character appended below is removed by the
						// final trim, which strips characters up to U+0020.
						i = i + tmpLength - 1; // leave the last char padded on out StringBuffer
						ch = 0x0; // char 0x0 indicates that we are at the end of Loop.
					}
				}
				else
				{
					i = oldi; // go back to the old position
				}
			}

			if (ch == ':' && !comment && !strLit && !quotations)
			{

				// A colon starts a host variable: a ? is written, and the name's characters are
				// then skipped until whitespace, a colon, a comma or the end.
				if (!hostvar && !hostvar2)
				{
					while (Character.isWhitespace(sql.charAt(i + 1)))
						i++; // skip the white spaces

					// first host variable found
					hostvar = true;
					buffer.append('?'); // append a '?'

					continue;
				}

			}
			if ((Character.isWhitespace(ch) || ch == ':') && !comment && !strLit && !quotations)
			{
				// Whitespace after a host variable ends it. If the next non-blank character is
				// another colon, that indicator variable is skipped too; otherwise i steps back so
				// the next pass rereads the last whitespace and copies it.
				if (hostvar && !hostvar2)
				{
					hostvar = false;
					while (Character.isWhitespace(sql.charAt(i)))
						i++;// skip the white spaces
					// not a char but another ':', then we well skip all char of array variable
					if (sql.charAt(i) == ':')
					{
						while (Character.isWhitespace(sql.charAt(i + 1)))
							i++;

						// second host variable, array variable
						hostvar2 = true;
					}
					else
						i = i - 2;// check char again

					continue;
				}

			}

			// If we have found an indicator variable, make sure to remove the end of it
			// In theory, we should only find this character at the end of the indicator
			// variable
			if (Character.isWhitespace(ch) && hostvar2)
				hostvar2 = false;

			if (!comment && !hostvar && !hostvar2)
			{
				buffer.append(ch);

				if (i == length - 2)
				{ // keep the last char, the loop stops before it
					buffer.append(ch2);
				}
			}
			else if ((hostvar || hostvar2) && (ch == '(' || ch == ')'))
			{
				// Parentheses inside a skipped host variable span are still copied.
				buffer.append(ch);

			}

			if ((hostvar || hostvar2) && !comment && !strLit && !quotations)
			{
				// A comma ends the host variable item and is copied.
				if (ch == ',')
				{ // host var list end
					hostvar = false;
					hostvar2 = false;
					buffer.append(ch);
				}

				// Keeps a closing parenthesis that is the final character, which the loop would
				// otherwise not reach.
				if (ch2 == ')' && i == length - 2)
				{ // last char
					buffer.append(ch2);
					i++;
				}
			}

		}

		return buffer.toString().trim();

	}

	/**
	 * @return whether trace enabled or not
	 */
	public static boolean traceEnabled()
	{
		return traceEnabled;
	}

	/**
	 * Stays 0 unless setupTrace chose the default file name.
	 */
	public long getTraceAppendix()
	{
		return this.trace_appendix;
	}

	public String getTraceFileName()
	{
		// Set only when TRACE_FILE_NAME was supplied.
		return this.traceFileName;
	}

	public boolean isRetainTrace()
	{
		return this.retain_trace;
	}

	public String getSQLID()
	{
		return this.sqlid;
	}

	private boolean validateString(String s)
	{
		boolean isValid = false;

		if (s == null || s.trim().equals(""))
		{
			isValid = false;
		}
		else
		{
			isValid = true;
		}
		return isValid;
	}

	private static String quoteLiteral(String value)
	{
		// Doubles single quotes for use inside an SQL string literal: it's becomes it''s, and null
		// stays null.
		return value == null ? null : value.replace("'", "''");
	}

	private static String quoteIdentifier(String name)
	{
		// An already delimited name is unwrapped and its doubled quotes are undone; any other name
		// is upper-cased. The result is delimited again with inner quotes doubled: abc gives
		// "ABC", "My""T" stays "My""T", and null gives "".
		String id = name == null ? "" : name.trim();
		if (id.length() >= 2 && id.startsWith("\"") && id.endsWith("\""))
		{
			id = id.substring(1, id.length() - 1).replace("\"\"", "\"");
		}
		else
		{
			id = id.toUpperCase();
		}
		return "\"" + id.replace("\"", "\"\"") + "\"";
	}

	private boolean validateInteger(Integer i)
	{
		boolean isValid = false;
		// Zero counts as absent, the same as null.
		if (i == null || i.intValue() == 0)
		{
			isValid = false;
		}
		else
		{
			isValid = true;
		}
		return isValid;
	}

	private void closeResultSet(ResultSet rs) throws ExplainSPException
	{
		final String methodName = "closeResultSet";
		// A null result set is ignored, and a close error is recorded and raised. Under JDBC,
		// closing an already closed result set does nothing, so the repeated calls in finally
		// blocks have no effect.
		if (rs != null)
		{
			try
			{
				rs.close();
			}
			catch (SQLException se)
			{
				if (traceEnabled())
				{
					Tracer.exception(26, className, methodName, se);
				}
				String[] tokens = new String[] { se.getMessage() };
				addSQLException(null, tokens);

				throw new ExplainSPException("88010106");
			}
		}
	}

	public static String getProcessedValue(String inputValue)
	{
		// Normalises a schema name: a value in double quotes loses the quotes and keeps its case,
		// and any other value is trimmed and upper-cased. Example: a quoted Sales gives Sales, and
		// sales gives SALES.
		if (inputValue == null)
		{
			return null;
		}
		inputValue = inputValue.trim();

		if (inputValue.startsWith("\"") && inputValue.endsWith("\"") && inputValue.length() >= 2)
		{
			return inputValue.substring(1, inputValue.length() - 1);
		}
		else
		{
			return inputValue.toUpperCase();
		}
	}// end getproc

	private String cleanupComments(String statement)
	{
		if (statement == null || statement.equals(""))
		{
			return "";
		}
		StringBuilder s = new StringBuilder(); // the final string buffer to return
		String tempStr = statement;
		if (tempStr.indexOf("--") != -1)
		{
			// this return needs to be trimmded out!!!
			StringTokenizer stk = new StringTokenizer(statement, "\n", false);
			int idx = 0;
			String str = null;
			s = new StringBuilder();
			while (stk.hasMoreTokens())
			{
				str = stk.nextToken().trim();
				if (!str.startsWith("--"))
				{
					idx = str.indexOf("--");
					if (idx != -1)
					{
						s.append(str.substring(0, idx)).append("\n");
					}
					else if (!(str.trim()).equals(""))
					{ // blank lines with tab or spaces!!
						s.append(str).append("\n");
					}
				}
			}
			tempStr = s.toString().trim();
		}

		s = new StringBuilder(); // the final string buffer to return

		if (tempStr.indexOf("/*") != -1)
		{
			// this return needs to be trimmded out!!!
			StringTokenizer stk = new StringTokenizer(tempStr, "\n", false);
			String str = null;
			String nextLine = null;
			int start = -1;
			int end = -1;
			while (stk.hasMoreTokens())
			{
				str = stk.nextToken().trim();
				start = str.indexOf("/*");
				if (start != -1)
				{// the start index is found!
					end = str.indexOf("*/");
					if (end != -1)
					{ // found the end "*/" idx
						StringBuilder temp = new StringBuilder();
						// remove the string in between
						temp.append(str.substring(0, start).trim());
						temp.append(" ");
						temp.append(str.substring(end + 2).trim());
						// form the result str
						if (!(temp.toString().trim()).equals(""))
							s.append(temp.toString()).append("\n");
					}
					else
					{
						// do not find the end mark in this line but next, concat these lines and the
						// comment in between
						StringBuilder temp = new StringBuilder();
						// remove the string in between
						temp.append(str.substring(0, start).trim());
						temp.append(" ");
						int end2 = -1;
						boolean endFound = false;
						nextLine = null;
						while (stk.hasMoreTokens())
						{
							// repeat search next for until find the end mark.
							nextLine = stk.nextToken().trim();
							end2 = nextLine.indexOf("*/");
							if (end2 != -1)
							{// found it
								temp.append(nextLine.substring(end2 + 2).trim());
								endFound = true;
								break;
							}
						}
						// an unterminated comment drops the rest of the statement
						if (endFound && !(temp.toString().trim()).equals(""))
							s.append(temp.toString()).append("\n");
					}
				}
				else
				{
					// do not find the start mark, leave the line there
					s.append(str).append("\n");
				}

			}
			tempStr = s.toString().trim();
		}

		// remove a stray end mark of a comment
		if (tempStr.toString().trim().indexOf("*/") != -1)
		{

			String orgtemp = tempStr;
			tempStr = orgtemp.toString().trim().replace("*/", "");
		}

		return tempStr.trim();
	}

	// filter out unexplainable statements
	private boolean isUnexplainableStmt(String originalSQL)
	{
		final String methodName = "isUnexplainableStmt";

		// Comments are removed and the text is upper-cased first. A statement starting with SET is
		// unexplainable when CURRENT, PATH or SCHEMA first occurs as a word with whitespace on
		// both sides. A statement starting with DROP followed by whitespace is unexplainable.
		// Example: SET CURRENT DEGREE = 'ANY' and DROP TABLE T are filtered, while SELECT 1 is
		// not. Any exception yields false.
		boolean isUnexplainable = false;
		try
		{

			String sql = cleanupComments(originalSQL);

			sql = sql.trim().toUpperCase();

			if (sql.length() > 3)
			{
				if (sql.startsWith("SET"))
				{
					String[] secondTokenSet4SET = { "CURRENT", "PATH", "SCHEMA" };
					for (int x = 0; x < secondTokenSet4SET.length; x++)
					{
						String secondToken = secondTokenSet4SET[x];

						int i = sql.indexOf(secondToken);
						if (i != -1)
						{
							char charBeforeKeyword = sql.charAt(i - 1);
							boolean isLastWord = false;
							// A keyword that ends the statement is not counted, so SET SCHEMA on
							// its own is not flagged.
							if ((i + secondToken.length()) == sql.length())
							{
								isLastWord = true;
							}
							char charAfterKeyword = 0;
							if (!isLastWord)
							{
								charAfterKeyword = sql.charAt(i + secondToken.length());
								if (Character.isWhitespace(charBeforeKeyword)
										&& Character.isWhitespace(charAfterKeyword))
								{
									isUnexplainable = true; // found the secondToken, then it is un-explainable
															// anyway, this the end search
									break;
								}
								else
								{
									isUnexplainable = false; // continue search
								}
							}
							else
							{
								if (Character.isWhitespace(charBeforeKeyword))
								{
									isUnexplainable = false;
								}
							}
						}
						else
						{
							// cannot find secondToken
							isUnexplainable = false;
						}

					}
				}

				else
				{
					// does not start with 'SET' keyword
					isUnexplainable = false;
				}
			}

			if (!isUnexplainable && sql.length() > 4)
			{
				// it is unexplainable if DROP statment leading any spaces
				if (sql.startsWith("DROP"))
				{
					char charAfterKeyword = sql.charAt(4);
					if (Character.isWhitespace(charAfterKeyword))
					{
						isUnexplainable = true;
					}
					else
					{
						isUnexplainable = false;
					}
				}

				else
				{
					// does not start with 'DROP' keyword
					isUnexplainable = false;
				}
			}
		}
		catch (Exception e)
		{
			if (traceEnabled())
			{
				Tracer.exception(26, className, methodName, e);
			}
			isUnexplainable = false;
		}

		return isUnexplainable;
	}

	private void commit() throws ExplainSPException
	{
		// Commits only when auto-commit is off; a commit error is recorded and raised.
		final String methodName = "commit()";

		try
		{
			if (!this.con.getAutoCommit())
			{
				if (traceEnabled())
				{
					Tracer.error(26, className, methodName,
							"auto commit is off!!!");
				}
				this.con.commit();
			}
		}
		catch (SQLException se)
		{
			if (traceEnabled())
			{
				Tracer.exception(26, className, methodName, se);
			}
			String[] tokens = new String[] { se.getMessage() };
			addSQLException(null, tokens);

			throw new ExplainSPException("88010106");
		}
	}
}
