/*
 * Runs an EXPLAIN for one SQL object on a DB2 for z/OS connection and turns the explain-table and
 * catalog rows into a model of query blocks, plans, predicates, tables, indexes and statistics.
 * process works on the calling thread; asyncProcess starts this Thread so run does the same work.
 * loadEPInfo rebuilds the model from saved rows, and extractTableForCache and
 * extractColGroupForCache fetch catalog data alone. commonProcess validates inputs, fills SQLID
 * and schema, and on re-explain sets special registers around EXPLAIN and restores them
 * afterwards; buildExplainModel then reads explain tables before catalog tables. Fields carry the
 * connection, executors, key properties and shared result sets between steps. Every row read is
 * copied into epData unless isLoadFromFile is set, in which case epData replays the saved rows.
 */
package com.ibm.datatools.dsoe.explain.zos.impl;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.LicenseManager;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.exception.ExplainException;
import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Properties;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import java.sql.ResultSetMetaData;
import java.util.HashSet;
import java.util.List;
import com.ibm.datatools.dsoe.explain.zos.exception.ExplainStoredProcedureException;
import com.ibm.datatools.dsoe.common.admin.exception.DBCFGExceptionMapper;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.util.SQLCleaner;
import com.ibm.datatools.dsoe.common.util.SQLUtils;
import com.ibm.datatools.dsoe.explain.zos.exception.CatalogInfoException;
import com.ibm.datatools.dsoe.explain.zos.exception.ExplainInfoException;
import com.ibm.datatools.dsoe.explain.zos.exception.ExtractExplainDataException;
import com.ibm.datatools.dsoe.explain.zos.constants.ExplainSource;
import com.ibm.datatools.dsoe.explain.zos.constants.AccessType;
import com.ibm.datatools.dsoe.explain.zos.constants.ExplainInfoStatus;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateStage;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateType;
import com.ibm.datatools.dsoe.explain.zos.constants.QBlockContext;
import com.ibm.datatools.dsoe.explain.zos.constants.QueryType;
import com.ibm.datatools.dsoe.explain.zos.list.PlanIterator;
import java.util.ArrayList;
import java.util.HashMap;
import com.ibm.datatools.dsoe.explain.zos.constants.QBlockType;
import com.ibm.datatools.dsoe.explain.zos.constants.TabTypeInAccessPath;
import java.util.Stack;
import com.ibm.datatools.dsoe.explain.zos.constants.TableType;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlockIterator;
import java.util.Iterator;
import java.util.Set;
import com.ibm.datatools.dsoe.common.da.ExplainerSQLs;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.list.ColGroupIterator;
import com.ibm.datatools.dsoe.explain.zos.util.DBEncoding;
import java.util.Collection;
import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.explain.zos.constants.IndexExtensionType;
import com.ibm.datatools.dsoe.explain.zos.list.IndexIterator;
import com.ibm.datatools.dsoe.explain.zos.list.KeyIterator;
import com.ibm.datatools.dsoe.explain.zos.constants.ColumnType;
import java.util.Map;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.explain.zos.Index;
import com.ibm.datatools.dsoe.explain.zos.util.XMLUtil;
import com.ibm.datatools.dsoe.explain.zos.ColGroup;
import com.ibm.datatools.dsoe.explain.zos.KeyTarget;
import com.ibm.datatools.dsoe.explain.zos.KeyTargetGroup;
import com.ibm.datatools.dsoe.explain.zos.constants.OperationType;
import com.ibm.datatools.dsoe.explain.zos.list.ColumnIterator;
import com.ibm.datatools.dsoe.explain.zos.list.FreqSameTimeIterator;
import com.ibm.datatools.dsoe.explain.zos.list.KeyTargetGroupIterator;
import com.ibm.datatools.dsoe.explain.zos.list.KeyTargetIterator;
import com.ibm.datatools.dsoe.explain.zos.list.TableIterator;

/**
 * Extends Thread only so that asyncProcess can call start() and have run() do the explain in the
 * background; the synchronous process path never starts the thread. One instance keeps its
 * per-statement state in fields. process and asyncProcess are synchronized, so two of their calls
 * on one instance do not overlap while that state is set up.
 */
public class ExplainThread extends Thread
{

	/**
	 * Class name passed as the source of the EPLogTracer calls in this class.
	 */
	private static final String className = ExplainThread.class.getName();

	/**
	 * Result object for the statement being processed. process and asyncProcess replace it with a
	 * new instance on each call and loadEPInfo takes the caller's instance. The extract methods
	 * read the query and the status flags from it.
	 */
	private ExplainInfoImpl epInfo;    //explain info

	/**
	 * Parameters of the current call. The code writes back into this object: checkParameters and
	 * setDBEnviroment fill in SQLID, SCHEMA, DEGREE, hint and other register values read from the
	 * database, so the instance the caller passed is changed.
	 */
	private ExplainParameters epParas;

	/*
	 * Explain output, taken from epInfo each time the SQL object is processed.
	 */
	/**
	 * EXPLAIN DATA which is extracted from the Database
	 */
	private EPResultSet epData = null;

	/**
	 * Upper bound for the message token built by wrapThrowable; the token is cut to one character
	 * less than this value.
	 */
	private static final int ERROR_TOKEN_MAX_LENGTH = 1000;

	/**
	 * Convert Throwable to DSOEException, using its stack trace (cut to the maximum token length)
	 * as the message token.
	 *  
	 * @param e the original Throwable to be converted.
	 * @param msgID the message id for DSOEException generated.
	 * @return generated DSOEException, or null if e is null or msgID is empty
	 */
	public static DSOEException wrapThrowable(Throwable e, String msgID)
	{
		// Starts as null and stays null unless both inputs are usable.
		DSOEException de = null;

		// Nothing is wrapped, and null is returned, when e is null, when msgID is null, or when
		// msgID contains only blanks.
		if (e != null && msgID != null && !"".equals(msgID.trim()))
		{
			// The whole stack trace, causes included, is printed into an in-memory buffer so that
			// it can be used as message text.
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			e.printStackTrace(pw);
			String errorMsg = "";
			// Worked example: a 1500-character stack trace becomes a token made of its first 999
			// characters, and so does a trace of exactly 1000 characters. A 400-character trace is
			// kept whole.
			if (sw.toString().length() >= ERROR_TOKEN_MAX_LENGTH)
			{
				errorMsg = sw.toString().substring(0, ERROR_TOKEN_MAX_LENGTH - 1);
			}
			else
			{
				errorMsg = sw.toString();
			}
			// The trimmed stack trace is the single token of the message, and the original
			// Throwable stays attached as the cause.
			OSCMessage message = new OSCMessage(msgID, new String[] { errorMsg });
			de = new DSOEException(e, message);
		}

		return de;
	}

	/** The flag of being asychronous */
	boolean isAsychronous = false;

	/**
	 * Receiver of the completion, failure or cancel Notification sent from run(). Only
	 * asyncProcess sets it, and run() checks it for null before notifying.
	 */
	private Notifiable caller;

	/**
	 * Connection the executors are created on. process and asyncProcess release every executor
	 * first when a different connection is passed in, and run() synchronizes on this object while
	 * commonProcess runs.
	 */
	private Connection conn;

	private SQL sql;

	/**
	 * General dynamic executor for SET statements, EXPLAIN commands, register queries and most
	 * explain-table queries. It is created lazily where needed and dropped by releaseSQLExecutors.
	 */
	private DynamicSQLExecutor dSQLExecutor;

	/**
	 * Separate dynamic executor used only for statement numbers 0 and 1 in
	 * executeSQLExplainTableBody, which produce rs01. rs01 therefore does not share an executor
	 * with the queries issued while it is still being read by extractPlanTableData and the later
	 * steps.
	 */
	private DynamicSQLExecutor dSQLExecutor01;

	/**
	 * Executor used only by buildVirtualIndex to switch CURRENT SCHEMA before its virtual index
	 * query and to switch it back in its finally block.
	 */
	private DynamicSQLExecutor dSQLExecutor02;

	/**
	 * Static executor for catalog queries in accessCatalogTable. It is replaced by the no-bind
	 * variant after a -805 failure.
	 */
	private StaticSQLExecutor sSQLExecutor;

	private StaticSQLExecutor sSQLExecutor01;

	/**
	 * Plan table rows of the current statement. extractPlanTable opens this result set and leaves
	 * it on its first row. extractExplainInfo reads PACCESSTYPE and PTABNO from that row, and
	 * extractPlanTableData walks the remaining rows before it is closed.
	 */
	private ResultSet rs01 = null;

	/**
	 * Result set reused by most query methods. Each one assigns a fresh query to it and closes it
	 * when done, so a method must finish reading before it calls another method that uses this
	 * field.
	 */
	private ResultSet rsCommon = null;

	/**
	 * Result set for the V9-and-later catalog queries in buildIndexes and buildColumns; each use
	 * is opened and closed around the loop that reads it.
	 */
	private ResultSet rsV9 = null;

	/** The flag tagging whether the explain is load from XML file */
	boolean isLoadFromFile = false;

	/**
	 * EXPLAIN TABLE DATA which is extracted from the Database for each table
	 */
	private EPResultSet epDataTable = null;

	/**
	 * Rows of the column-distribution query for the leading column being read.
	 * extractColGroupFreqHistCommonPart1 starts a new one for each leading column and puts it
	 * first in that column's list. The query methods also register their results in it while it is
	 * non-null.
	 */
	private EPResultSet epDataColGroup = null;

	/**
	 * Value of CURRENT SQLID read by setDBEnviroment before re-explain. Like the other old*
	 * fields, it is set to null when no SET was issued. reSetDBEnviroment restores a register only
	 * when its old value is non-null and its being-set flag is true.
	 */
	private String oldSqlID;

	/**
	 * Becomes true once setDBEnviroment has issued SET CURRENT SQLID; in the same run it also
	 * forces SET CURRENT SCHEMA.
	 */
	private boolean isSQLIDbeingSet = false;

	private String oldSchema;

	private boolean isSchemabeingSet = false;

	private String oldHint;

	private boolean isHintbeingSet = false;

	private String oldMqt;

	private boolean isMqtbeingSet = false;

	/**
	 * Read through String.valueOf, so a null register value becomes the text null. It is compared
	 * with the requested age both as text and as a number.
	 */
	private String oldMqtAge;

	private boolean isMqtAgebeingSet = false;

	private String oldQUERY_ACCELERATION;

	private boolean isQUERY_ACCELERATIONbeingSet = false;

	private String oldGET_ACCEL_ARCHIVE;

	private boolean isGET_ACCEL_ARCHIVEbeingSet = false;

	private String oldDegree;

	private boolean isDegreebeingSet = false;

	private String oldTEMPORAL_SYSTEM_TIME;

	private boolean isTEMPORAL_SYSTEM_TIMEbeingSet = false;

	private String oldTEMPORAL_BUSINESS_TIME;

	private boolean isTEMPORAL_BUSINESS_TIMEbeingSet = false;

	private String oldGET_ARCHIVE;

	private boolean isGET_ARCHIVEbeingSet = false;

	/**
	 * Auto-commit mode saved by startTransaction and put back by endTransaction.
	 */
	private boolean oldAutoCommit;

	private int tableStatus;

	/**
	 * Highest query block number seen in DSN_STRUCT_TABLE or plan table rows; it bounds the
	 * fallback search in getTabRefFromMap.
	 */
	private int maxQblockNo = 0;

	/**
	 * Version and mode come from ConnectionFactory. Version 8 with a mode below 5 is treated
	 * throughout as a level for which CURRENT SCHEMA and the newer registers are neither read nor
	 * set.
	 */
	private int dbVersion;

	private int dbMode;

	/**
	 * Together with isV11NFMAbove, decides whether the temporal and archive registers are read,
	 * set and restored: they are handled only when isV11NFMAbove is true and this flag is false.
	 */
	private boolean isV11NFMCompWithV10R1 = false;

	/** The flag tagging whether the database runs V11 NFM or above */
	private boolean isV11NFMAbove = false;

	/**
	 * When true, extractPlanTable explains a package statement again, after deleting its old rows,
	 * if the plan table holds no rows for it.
	 */
	private boolean isV10CM8Above = false;

	/**
	 * Text that was finally explained. commonProcess stores it as the explain info's SQL text when
	 * it is non-empty, and uses the SQL object's own text otherwise.
	 */
	private String modifiedSQLText;

	/** The flag tagging whether it is invoked from WIA sub-system */
	private boolean isInvokedByWIA = false;


	/**
	 * The key column values used to query the explain tables.
	 */
	private Properties expKeyProp = null;

	/**
	 * Text form of the explain source, set in extractExplainInfo. It is passed to
	 * extractStatemntTable and used in trace text.
	 */
	private String source = null;

	/**
	 * IS_STATIC_SQL attribute of the SQL object, copied in extractExplainInfo.
	 * extractExplainInfoPartial uses it to decide whether SECTNOI joins the lookup key.
	 */
	private Boolean isStaticSQL = false;


	/**
	 * Explains the statement on the calling thread and attaches the result to sql. It resets the
	 * asynchronous and load-from-file flags, records the connection with its version and mode
	 * flags, creates a fresh explain info marked STARTED, and runs commonProcess. Exceptions from
	 * commonProcess propagate after it has marked the info FAILED.
	 */
	public synchronized void process(Connection connection, SQL sql, ExplainParameters parameters)
			throws DSOEException
	{
		final String methodName = "process(Connection connection, SQL sql, Properties parameters, Notifiable caller)";
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.entryTraceOnly(className, methodName, "Processing the SQL object by asynchronous mehtod.");
		// Marks the run as synchronous: the cancel checks in commonProcess are skipped, and
		// commonProcess attaches the info to the SQL object itself.
		this.isAsychronous = false;

		// Cleared so that an earlier loadEPInfo on this instance does not make the queries read
		// saved rows instead of the database.
		this.isLoadFromFile = false;

		//if we have different connections for parameter and connection
		if (this.conn != connection)
			this.releaseSQLExecutors();
		// When the connection differs from the previous one, every executor has already been
		// released just above, because executors belong to one connection; the next use creates
		// them again on this connection.
		this.conn = connection;
		this.sql = sql;

		this.epParas = parameters;
		// The version, mode and V10/V11 flags are fixed here, before any SQL runs, because
		// setDBEnviroment, checkParameters and the extract methods branch on them.
		this.dbVersion = ConnectionFactory.getDBVersion(connection);
		this.dbMode = ConnectionFactory.getDBMod(connection);

		this.isV11NFMAbove = ConnectionFactory.isV11NFMAbove(this.conn);
		this.isV11NFMCompWithV10R1 = ConnectionFactory.isV11NFMCompWithV10R1(this.conn);
		this.isV10CM8Above = ConnectionFactory.isV10CM8Above(this.conn);

		// A new explain info for each call, so the result of an earlier statement is never reused.
		this.epInfo = (ExplainInfoImpl) EPElementFactory.generate(ExplainInfoImpl.class.getName());
		// Remains STARTED until commonProcess sets COMPLETED or FAILED.
		this.epInfo.setStatus(SQLInfoStatus.STARTED);

		this.commonProcess();

		// Clears the saved register values so they do not carry into a later call on the same
		// instance. It is reached only when commonProcess returns normally.
		this.releaseMemory();
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.exitTraceOnly(className, methodName, "Successed to process the query.");
	}

	/**
	 * Shared body of process and run. It validates inputs, fills parameters, explains when
	 * REEXPLAIN is set, then builds the model and records version details. On any failure the info
	 * is marked FAILED with an end time, and registers are restored with rollback for a non-WIA
	 * re-explain. The exception is then rethrown, wrapped if it is neither a DSOEException nor a
	 * RuntimeException.
	 */
	private void commonProcess() throws DSOEException
	{
		String methodName = "process(Connection connection, SQL sql, Properties parameters)";
		if (EPLogTracer.isLogEnabled() || EPLogTracer.isTraceEnabled())
			EPLogTracer.entryLogTrace(className, methodName, "Processing the SQL object.");

		// These checks run before the try block, so a missing argument throws
		// IllegalArgumentException without setting FAILED and without running the finally block
		// below.
		if (epParas == null)
		{
			String[] tokens = { "parameters" };
			OSCMessage msg = new OSCMessage("03019701", tokens);
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName, msg.getEnglishString());
			throw new IllegalArgumentException(msg.toString());
		}

		if (conn == null)
		{
			String[] tokens = { "connection" };
			OSCMessage msg = new OSCMessage("03019701", tokens);
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName, msg.getEnglishString());
			throw new IllegalArgumentException(msg.toString());
		}

		if (sql == null)
		{
			String[] tokens = { "sql" };
			OSCMessage msg = new OSCMessage("03019701", tokens);
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName, msg.getEnglishString());
			throw new IllegalArgumentException(msg.toString());
		}

		if (EPLogTracer.isTraceEnabled() && sql.getAttributes() != null)
			EPLogTracer.traceOnly(className, methodName, "sql attribute:" + sql.getAttributes().toString());

		this.epInfo.setEpParas(this.epParas);//get explain parameters setting for current 
		// The begin time is taken after validation, so it covers parameter filling, explain and
		// model building.
		this.epInfo.setBeginTime(new Timestamp(System.currentTimeMillis()));//set begin time
		this.epInfo.setInvokeSource(epParas.getInvokeSource());

		// epData is taken from the new explain info, so each row recorded from here on lands in
		// the result attached to the SQL object.
		this.epData = this.epInfo.getEpData();

		try
		{

			// An asynchronous cancel before any work returns here. The finally block still sets
			// the SQL text and releases the executors, but the status is left as it was.
			if (this.isAsychronous && epInfo.isCanceling())
			{
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.traceOnly(className, methodName, "Explain process canceld.");
				return;
			}

			// Set when neither SQLID nor SCHEMA is given for a plain explain. checkParameters then
			// fills SQLID from CURRENT SQLID and SCHEMA from CURRENT SCHEMA, and the step below
			// overwrites SCHEMA with that SQLID. For example, CURRENT SQLID ADM1 with CURRENT
			// SCHEMA APP makes the explain tables be read under ADM1.
			boolean isUsingSQLIDAsExpTablesSchema = false;

			if (!epParas.isREEXPLAIN() && epParas.getSQLID() == null && epParas.getSCHEMA() == null)
			{
				isUsingSQLIDAsExpTablesSchema = true;
			}

			// For a plain explain whose schema is DB2OSC, checkParameters is skipped and the given
			// values are used unchanged.
			if (!epParas.isREEXPLAIN() && epParas.getSCHEMA() != null && epParas.getSCHEMA().equalsIgnoreCase("DB2OSC"))
			{

			}
			else
			{
				this.checkParameters();
			}

			// Applied after checkParameters, so the schema receives the resolved SQLID rather than
			// a keyword such as USER.
			if (isUsingSQLIDAsExpTablesSchema)
				epParas.setSCHEMA(epParas.getSQLID());

			String sqlId;
			if (epParas.isREEXPLAIN())
				sqlId = epParas.getSQLID();
			else
				sqlId = epParas.getSCHEMA();

			// WIA callers keep their session environment, so the register save, set and restore
			// below are bypassed for them.
			isInvokedByWIA = epParas.getInvokeSource().equals("WIA");

			// Only a re-explain issues EXPLAIN here; a plain explain reads rows that an earlier
			// explain or bind left in the explain tables.
			if (epParas.isREEXPLAIN())
			{
				try
				{
					// When invoked by WIA, the session environment is left unchanged
					if (!this.isInvokedByWIA)
					{
						// setDBEnviroment starts a transaction and saves the current registers
						// before changing them.
						this.setDBEnviroment();
					}

					try
					{
						this.explain();
					}
					catch (ExplainException e)
					{
						// SQL codes -219 and -220 are reported as an unknown SQLID
						if (e.getCause() != null && e.getCause() instanceof OSCSQLException)
						{
							String errorCode = (((OSCSQLException) e.getCause()).getSqlCode());
							if (errorCode.equals("-219") || errorCode.equals("-220"))
							{
								OSCMessage msg = new OSCMessage("03010101", new String[] { epParas.getSQLID() });
								throw new ExplainException(e, msg);
							}
							else
							{
								throw e;
							}
						}
						else
						{
							throw e;
						}
					}

					// When invoked by WIA, the session environment is left unchanged
					if (!this.isInvokedByWIA)
					{
						// Commit and restore happen only after explain succeeded. A thrown failure
						// goes to the handlers below instead, and they restore with rollback.
						this.reSetDBEnviroment(true);
					}

				}
				catch (ConnectionFailException e)
				{
					// A lost connection while setting registers or explaining is reported as an
					// ExplainException; the outer handler then marks the info FAILED and restores
					// the registers with rollback.
					OSCMessage msg = new OSCMessage("03010501");

					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.exceptionTraceOnly(e, className, methodName, msg.getEnglishString());
					ExplainException ee = new ExplainException(e, msg);
					throw ee;
				}
			}

			// A cancel that arrives during explain stops before the explain tables are read. The
			// registers are restored with rollback and the executors released here, and the
			// finally block releases them once more on the way out.
			if (this.isAsychronous && epInfo.isCanceling())
			{
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.traceOnly(className, methodName, "Explain process canceld.");
				if (epParas.isREEXPLAIN() && !this.isInvokedByWIA)
				{
					this.reSetDBEnviroment(false);
				}
				this.releaseSQLExecutors();
				return;
			}

			// Reads the explain tables and, unless invoked by WIA, the catalog into the query of
			// epInfo. It must follow explain so that the rows exist.
			this.buildExplainModel();

			try
			{
				this.epInfo.setDbVersion(this.conn.getMetaData().getDatabaseProductVersion());

				// The product version string encodes both values by position. For a string such as
				// DSN11015, characters 3 and 4 give version 11 and the last character gives mode
				// 5. A string that does not fit raises a runtime exception, which the
				// RuntimeException handler turns into a failed explain.
				String dbVersion = this.epInfo.getDBVersion();
				//extract mode information from the last character of the version string
				char mode = dbVersion.charAt(dbVersion.length() - 1);
				int db2Mode = Integer.valueOf(String.valueOf(mode));
				this.epInfo.setDB2Mode(db2Mode);

				//extract version information from the version string
				int db2Version = Integer.valueOf(dbVersion.substring(3, 5));
				this.epInfo.setDB2Version(db2Version);

				this.epInfo.setDBURL(this.conn.getMetaData().getURL());
				//for licence check
				this.epInfo.setProductLicense(LicenseManager.checkLicense(conn));

				// A SCHEMA attribute on the SQL object replaces the parameter schema for a plain
				// explain, but only after the model has already been read with the earlier schema.
				if (sql.getAttr("SCHEMA") != null && !epParas.isREEXPLAIN())
				{
					epParas.setSCHEMA((String) sql.getAttr("SCHEMA"));
				}
			}
			catch (SQLException e)
			{
				// A JDBC failure while reading metadata is only logged, and the explain still
				// completes.
				if (EPLogTracer.isLogEnabled() || EPLogTracer.isTraceEnabled())
					EPLogTracer.exceptionLogTrace(e, className, methodName,
							"Failed to get the version of the database.");
			}
		}
		catch (DSOEException oscEx)
		{
			// Checked failures from validation helpers, explain or model building: the info is
			// marked FAILED, registers changed for a non-WIA re-explain are restored with
			// rollback, and the exception is rethrown unchanged.
			if (EPLogTracer.isLogEnabled() || EPLogTracer.isTraceEnabled())
				EPLogTracer.exceptionLogTrace(oscEx, className, methodName, "Failed to process the SQL object.");
			this.epInfo.setStatus(SQLInfoStatus.FAILED);
			this.epInfo.setEndTime(new Timestamp(System.currentTimeMillis()));//add endtime
			if (epParas.isREEXPLAIN() && !this.isInvokedByWIA)
			{
				this.reSetDBEnviroment(false);
			}
			throw oscEx;
		}
		catch (java.lang.RuntimeException ex)
		{
			if (EPLogTracer.isLogEnabled() || EPLogTracer.isTraceEnabled())
				EPLogTracer.exceptionLogTrace(ex, className, methodName, "Failed to process the SQL object.");
			this.epInfo.setStatus(SQLInfoStatus.FAILED);
			this.epInfo.setEndTime(new Timestamp(System.currentTimeMillis()));//add endtime
			if (epParas.isREEXPLAIN() && !this.isInvokedByWIA)
			{
				this.reSetDBEnviroment(false);
			}
			throw ex;
		}
		catch (java.lang.Throwable ex)
		{
			// Anything else, such as an Error, is handled the same way but rethrown as a
			// DSOEException built by wrapThrowable, with the stack trace as its token.
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.exceptionLogTrace(ex, className, methodName, "Failed to process the SQL object.");
			this.epInfo.setStatus(SQLInfoStatus.FAILED);
			this.epInfo.setEndTime(new Timestamp(System.currentTimeMillis()));//add endtime
			if (epParas.isREEXPLAIN() && !this.isInvokedByWIA)
			{
				this.reSetDBEnviroment(false);
			}
			throw ExplainThread.wrapThrowable(ex, "27000030");
		}
		finally
		{
			// Runs on every exit from the try block. The info gets a SQL text, a synchronous call
			// attaches the info to the SQL object here (asyncProcess attached it before starting
			// the thread), and the executors are released.
			if (this.modifiedSQLText == null || this.modifiedSQLText.length() == 0)
				this.epInfo.setSqlText(this.sql.getText()); //set sql text
			else
				this.epInfo.setSqlText(this.modifiedSQLText); //set modified sql text
			if (!isAsychronous)
				sql.addInfo(epInfo);//add explain information into SQL object
			this.releaseSQLExecutors();
		}

		this.epInfo.setEndTime(new Timestamp(System.currentTimeMillis()));//add endtime
		// A cancelled asynchronous run leaves the status alone, so run() can set CANCELLED instead
		// of COMPLETED.
		if (isAsychronous && this.epInfo.isCanceling())
		{
			return;
		}
		this.epInfo.setStatus(SQLInfoStatus.COMPLETED);
		if (EPLogTracer.isLogEnabled() || EPLogTracer.isTraceEnabled())
			EPLogTracer.exitLogTrace(className, methodName, "Succeeds to process the SQL object.");
	}



	/**
	 * Prepares the session for re-explain. It starts a transaction and reads the current special
	 * registers in one query. For each register the caller asked to change whose value differs
	 * from the current one, it issues a SET and raises that register's flag. Parameters left unset
	 * are filled with the current values, and old values that need no restore are set to null. A
	 * failing SET is reported with the register name as its token.
	 */
	private void setDBEnviroment() throws ExplainException
	{
		String methodName = "setDBEnviroment()";
		if (EPLogTracer.isTraceEnabled())
		{
			EPLogTracer.entryTraceOnly(className, methodName, "Starts to set environment parameters of the database.");
		}
		// set up a transaction
		startTransaction();
		// get a SQLExecutor
		if (dSQLExecutor == null)
		{
			dSQLExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
		}
		ResultSet rsRegister = null;
		// refers to the SQL token which has problem when being set.
		String token = null;
		// This local variable hides the field of the same name inside this method; it holds the
		// text of the register query.
		String sql = "";

		try
		{
			// V8 below mode 5 reads only CURRENT SQLID, DEGREE and OPTIMIZATION HINT, and the
			// schema and newer-register steps further down are skipped for it.
			boolean isV8cm = dbVersion == 8 && dbMode < 5; //V8cm

			if (isV8cm)
			{
				sql = "select CURRENT SQLID AS SQLID,CURRENT DEGREE AS DEGREE,CURRENT OPTIMIZATION HINT AS OPTPROHINT from sysibm.sysdummy1";
			}
			else
			{
				// A single select returns all needed registers in named columns, so they are read
				// by name. Optional registers are added only when the connection supports them,
				// which is why their columns are looked up by name before they are read.
				sql = "select CURRENT SCHEMA AS SCHEMA,CURRENT SQLID AS SQLID,CURRENT DEGREE AS DEGREE,CURRENT OPTIMIZATION HINT AS OPTPROHINT,CURRENT MAINTAINED TABLE TYPES AS MQT,CURRENT REFRESH AGE AS MQTAGE";
				//support query acceleration
				if (ConnectionFactory.isQueryAccelerationSupported(conn))
				{
					sql += ", CURRENT QUERY ACCELERATION AS QUERY_ACCELERATION";
				}
				//support query acceleration archive
				if (ConnectionFactory.isQueryAcceACCEL_ARCHIVESupported(conn))
				{
					sql += ", CURRENT GET_ACCEL_ARCHIVE AS GET_ACCEL_ARCHIVE";
				}
				//V11NFM above and not compatible with V10
				if (isV11NFMAbove && !isV11NFMCompWithV10R1)
				{
					sql += ", CURRENT TEMPORAL SYSTEM_TIME AS TEMPORAL_SYSTEM_TIME";
					sql += ", CURRENT TEMPORAL BUSINESS_TIME AS TEMPORAL_BUSINESS_TIME";
					sql += ", SYSIBMADM.GET_ARCHIVE AS GET_ARCHIVE";
				}
				sql += " from sysibm.sysdummy1";
			}
			// read the special registers as they are before explain
			try
			{
				//query the information of the database special register.
				sql += " WITH UR";
				// WITH UR reads the single SYSDUMMY1 row under uncommitted-read isolation.
				dSQLExecutor.setSQLStatement(sql);
				rsRegister = dSQLExecutor.executeQuery();

				// get old values
				rsRegister.next();
				// get old CURRENT SQLID before explain statements
				oldSqlID = rsRegister.getString("SQLID");
				if (oldSqlID != null)
				{
					oldSqlID = oldSqlID.trim();
				}
				if (EPLogTracer.isLogEnabled() || EPLogTracer.isTraceEnabled())
				{
					EPLogTracer.infoLogTrace(className, methodName, "SQLID before explain: " + oldSqlID);
				}

				if (!isV8cm)
				{
					// get old SCHEMA before explain statements
					oldSchema = rsRegister.getString("SCHEMA");
					if (oldSchema != null)
					{
						oldSchema = oldSchema.trim();
					}
					if (EPLogTracer.isLogEnabled() || EPLogTracer.isTraceEnabled())
					{
						EPLogTracer.infoLogTrace(className, methodName, "Schema before explain:" + oldSchema);
					}

					// query table types regsiter
					oldMqt = rsRegister.getString("MQT");

					// query table types age regsiter
					oldMqtAge = String.valueOf(rsRegister.getString("MQTAGE"));

					//collect the column names of the result set, since the optional registers may be missing
					HashSet<String> colNameSet = new HashSet<String>();
					// The result holds only the optional columns that were added to the select
					// list, so each one is read only when its name appears in the metadata. A
					// missing column leaves its old value null.
					ResultSetMetaData rsMetaData = rsRegister.getMetaData();
					int colCount = rsMetaData.getColumnCount();
					for (int i = 0; i < colCount; i++)
					{
						colNameSet.add(rsMetaData.getColumnName(i + 1));
					}

					//get CURRENT QUERY ACCELERATION
					if (colNameSet.contains("QUERY_ACCELERATION"))
					{
						oldQUERY_ACCELERATION = rsRegister.getString("QUERY_ACCELERATION");
					}
					
					//get CURRENT GET_ACCEL_ARCHIVE
					if (colNameSet.contains("GET_ACCEL_ARCHIVE"))
					{
						oldGET_ACCEL_ARCHIVE = rsRegister.getString("GET_ACCEL_ARCHIVE");
					}
					
					// get CURRENT TEMPORAL SYSTEM_TIME
					if (colNameSet.contains("TEMPORAL_SYSTEM_TIME"))
					{
						oldTEMPORAL_SYSTEM_TIME = rsRegister.getString("TEMPORAL_SYSTEM_TIME");
					}
					
					// get CURRENT TEMPORAL BUSINESS_TIME
					if (colNameSet.contains("TEMPORAL_BUSINESS_TIME"))
					{
						oldTEMPORAL_BUSINESS_TIME = rsRegister.getString("TEMPORAL_BUSINESS_TIME");
					}
					
					// get SYSIBMADM.GET_ARCHIVE
					if (colNameSet.contains("GET_ARCHIVE"))
					{
						oldGET_ARCHIVE = rsRegister.getString("GET_ARCHIVE");
					}
					
				}
				// get CURRENT DEGREE before explain statements
				oldDegree = rsRegister.getString("DEGREE").trim();
				// get OPTIMIZATION HINT before explain statements
				oldHint = rsRegister.getString("OPTPROHINT").trim();
				// close register object
				rsRegister.close();
			}
			catch (SQLException e)
			{
				// A failure reading the registers is only traced, and the old values stay unset.
				if (EPLogTracer.isTraceEnabled())
				{
					EPLogTracer.exceptionTraceOnly(e, className, methodName,
						"Failed to get special register: CURRENT SCHEMA");
				}
			}

			//compare user's SQLID with oldSQLID
			if (epParas.getSQLID() != null)
			{
				// Worked example: requesting ADM2 while CURRENT SQLID is ADM1 issues SET CURRENT
				// SQLID = 'ADM2' and keeps ADM1 for the restore. Requesting ADM1 sets nothing and
				// clears oldSqlID, so nothing is restored later.
				if (!epParas.getSQLID().equals(oldSqlID))
				{ // set if specify other SQLID
					token = "CURRENT SQLID";
					dSQLExecutor.setSQLStatement("SET CURRENT SQLID = '" + escapeLiteral(epParas.getSQLID()) + "'");
					dSQLExecutor.executeUpdate();
					isSQLIDbeingSet = true;
					if (EPLogTracer.isLogEnabled() || EPLogTracer.isTraceEnabled())
					{
						EPLogTracer.infoLogTrace(className, methodName, "REEXPLAIN=YES, SQLID set from " + oldSqlID
							+ " to " + epParas.getSQLID());
					}
				}
				else
				{
					// user specified the same SQLID
					oldSqlID = null;
					if (EPLogTracer.isLogEnabled() || EPLogTracer.isTraceEnabled())
					{
						EPLogTracer
							.infoLogTrace(
								className,
								methodName,
								"REEXPLAIN=YES, User specified SQLID equals to the current SQLID, so SQLID was not set.");
					}
				}
			}
			else
			{
				// user did not specify the SQLID, set SQLID to be 'current
				// sqlid', then we don't need to reset back
				epParas.setSQLID(oldSqlID);
				oldSqlID = null;
				if (EPLogTracer.isLogEnabled() || EPLogTracer.isTraceEnabled())
				{
					EPLogTracer
						.infoLogTrace(
							className,
							methodName,
							"User did specify the SQLID so SQLID was not set and the SQLID in the epParas was set to current SQLID:"
								+ oldSqlID);
				}
			}

			// Schema, table types, refresh age and the newer registers are handled only outside V8
			// below mode 5, the level whose register query did not select them.
			if (!isV8cm)
			{

			//compare user's Schema with oldSchema
			if (epParas.getSCHEMA() != null)
			{
				// A schema SET is also forced whenever the SQLID was switched, even when the
				// requested schema already equals the current one.
				if (isSQLIDbeingSet || !epParas.getSCHEMA().equals(oldSchema))
				{ // set CURRENT SCHEMA if CURRENT SQLID was set or the schema differs
					token = "SCHEMA";
					dSQLExecutor.setSQLStatement("SET CURRENT SCHEMA = \"" + escapeIdentifier(epParas.getSCHEMA()) + "\"");
					dSQLExecutor.executeUpdate();
					isSchemabeingSet = true;
					if (EPLogTracer.isLogEnabled() || EPLogTracer.isTraceEnabled())
					{
						EPLogTracer.infoLogTrace(className, methodName, "Schema set from " + oldSchema + " to "
							+ epParas.getSCHEMA());
					}
				}
				else
				{
					oldSchema = null;
					if (EPLogTracer.isLogEnabled() || EPLogTracer.isTraceEnabled())
					{
						EPLogTracer.infoLogTrace(className, methodName,
							"User specified schema equals to current schema, so schema was not set.");
					}
				}
			}
			else
			{ // user did not specify the Schema
				epParas.setSCHEMA(oldSchema);
				oldSchema = null;
				if (EPLogTracer.isLogEnabled() || EPLogTracer.isTraceEnabled())
				{
					EPLogTracer.infoLogTrace(className, methodName,
						"User did not specify the schema so schema was not set.");
				}
			}
			}
			//compare user's CURRENT DEGREE with oldDegree

			if (epParas.getDEGREE() != null)
			{
				// DEGREE follows the same rule: it is set only when it differs. Otherwise the
				// parameter takes the current value and oldDegree is cleared, so nothing is
				// restored.
				if (!epParas.getDEGREE().equals(oldDegree))
				{ // user's CURRENT DEGREE differs from the current one
					token = "CURRENT DEGREE";
					dSQLExecutor.setSQLStatement("SET CURRENT DEGREE = '" + escapeLiteral(epParas.getDEGREE()) + "'");
					dSQLExecutor.executeUpdate();
					isDegreebeingSet = true;
				}
				else
				{
					// user specified the same CURRENT DEGREE as original
					// CURRENT DEGREE
					epParas.setDEGREE(oldDegree);
					oldDegree = null;
				}
			}
			else
			{
				// With no DEGREE requested, the current one is adopted and nothing is restored
				// later.
				epParas.setDEGREE(oldDegree);
				oldDegree = null;
			}

			//compare user's CURRRENT OPTIMIZATION HINT with oldHint
			String hint = epParas.getHINT();
			// A missing hint counts as the empty string, and the comparison ignores case. With no
			// hint requested and CURRENT OPTIMIZATION HINT blank, nothing is set; a blank request
			// against an active hint sets the hint to blank.
			if (hint == null)
			{
				hint = "";
			}
			if (!hint.equalsIgnoreCase(oldHint))
			{
				token = "CURRENT OPTIMIZATION HINT";
				dSQLExecutor.setSQLStatement("SET CURRENT OPTIMIZATION HINT = '" + escapeLiteral(hint) + "'");
				dSQLExecutor.executeUpdate();
				isHintbeingSet = true;
				// collect the warnings raised by setting the hint
				List sqlWarnings = dSQLExecutor.getWarnings();
				// Warnings raised by the SET of the hint are kept in the explain info.
				epInfo.getWarnings().addAll(sqlWarnings);

			}
			else
			{
				// user's OPTIMIZATION HINT equals the current one
				epParas.setHINT(oldHint);
				oldHint = null;
			}

			if (!isV8cm)
			{

			//compare user's CURRENT MAINTAINED TABLE TYPES with oldMqt
			if (epParas.getMQT() != null)
			{
				// The requested value is appended to the SET statement as given, without quotes,
				// so it must already be valid text for this register.
				if (!epParas.getMQT().equals(oldMqt))
				{
					token = "CURRENT MAINTAINED TABLE TYPES";
					dSQLExecutor.setSQLStatement("SET CURRENT MAINTAINED TABLE TYPES " + epParas.getMQT());
					dSQLExecutor.executeUpdate();
					isMqtbeingSet = true;
				}
				else
				{
					// user specified the same MAINTAINED TABLE TYPES
					epParas.setMQT(oldMqt);
					oldMqt = null;
				}
			}
			else
			{
				// user did not specify the table types
				epParas.setMQT(oldMqt);
				oldMqt = null;
			}

			//compare user's CURRENT REFRESH AGE with oldMqtAge
			if (epParas.getMQT_AGE() != null)
			{
				/*  values may differ only in format,
				 *  e.g. 0.0000 E+001 -> 0, 0 -> 0.00000 E+001 213.0000 -> 213 213 -> 213.0000
				 */
				if (epParas.getMQT_AGE().equals(oldMqtAge) || this.isToNumberEqual(epParas.getMQT_AGE(), oldMqtAge))
				{// user specified the same refresh age
					// Worked example: a current age of 213.000000 and a requested 213 differ as
					// text but are equal as numbers. No SET is issued, and the parameter is filled
					// with 213, the current value cut at its decimal point.
					String oldMqtAge_format = oldMqtAge;
					int temp = oldMqtAge.indexOf(".");
					if (temp != -1)
						oldMqtAge_format = oldMqtAge.substring(0, temp);
					epParas.setMQTAGE(oldMqtAge_format);
					oldMqtAge = null;
				}
				else
				{
					token = "CURRENT REFRESH AGE";
					dSQLExecutor.setSQLStatement("SET CURRENT REFRESH AGE " + epParas.getMQT_AGE());
					dSQLExecutor.executeUpdate();
					isMqtAgebeingSet = true;
				}
			}
			else
			{
				// user did not specify the table types AGE
				String oldMqtAge_format = oldMqtAge;
				// Without a requested age the current one is adopted in the same cut form, so a
				// current value of 0.000000 is reported as 0.
				int temp = oldMqtAge.indexOf(".");
				if (temp != -1)
					oldMqtAge_format = oldMqtAge.substring(0, temp);
				epParas.setMQTAGE(oldMqtAge_format);
				oldMqtAge = null;
			}

			//compare user's CURRENT QUERY ACCELERATION with oldQUERY_ACCELERATION
			//support CURRENT QUERY ACCELERATION special register
			boolean isQueryAccelerationSupprt = ConnectionFactory.isQueryAccelerationSupported(conn);
			// Query acceleration is set only when supported. When it is not supported, the current
			// value is adopted, and that value is null because the column was not selected.
			if (isQueryAccelerationSupprt)
			{
				epInfo.setIsQueryAccelerationSupprt(true);
			}
			if (epParas.getQUERY_ACCELERATION() != null)
			{
				if (!epParas.getQUERY_ACCELERATION().equals(oldQUERY_ACCELERATION) && isQueryAccelerationSupprt)
				{
					token = "CURRENT QUERY ACCELERATION";
					dSQLExecutor.setSQLStatement("SET CURRENT QUERY ACCELERATION " + epParas.getQUERY_ACCELERATION());
					dSQLExecutor.executeUpdate();
					isQUERY_ACCELERATIONbeingSet = true;
				}
				else
				{
					// same QUERY ACCELERATION or not supported
					epParas.setQUERY_ACCELERATION(oldQUERY_ACCELERATION);
					oldQUERY_ACCELERATION = null;
				}
			}
			else
			{
				// user did not specify the QUERY ACCELERATION
				epParas.setQUERY_ACCELERATION(oldQUERY_ACCELERATION);
				oldQUERY_ACCELERATION = null;
			}

			//compare user's GET_ACCEL_ARCHIVE with oldGET_ACCEL_ARCHIVE
			//support query acceleration archive
			boolean isQueryAccelerationArchiveSupprt = ConnectionFactory.isQueryAcceACCEL_ARCHIVESupported(conn);
			if (isQueryAccelerationArchiveSupprt)
			{
				epInfo.setIsQueryAccelerationArchiveSupprt(true);
			}
			if (epParas.getGET_ACCEL_ARCHIVE() != null)
			{
				if (!epParas.getGET_ACCEL_ARCHIVE().equals(oldGET_ACCEL_ARCHIVE) && isQueryAccelerationArchiveSupprt)
				{
					token = "CURRENT GET_ACCEL_ARCHIVE";
					dSQLExecutor.setSQLStatement("SET CURRENT GET_ACCEL_ARCHIVE " + epParas.getGET_ACCEL_ARCHIVE());
					dSQLExecutor.executeUpdate();
					isGET_ACCEL_ARCHIVEbeingSet = true;
				}
				else
				{
					// same GET_ACCEL_ARCHIVE or not supported
					epParas.setGET_ACCEL_ARCHIVE(oldGET_ACCEL_ARCHIVE);
					oldGET_ACCEL_ARCHIVE = null;
				}
			}
			else
			{
				// user did not specify the GET_ACCEL_ARCHIVE
				epParas.setGET_ACCEL_ARCHIVE(oldGET_ACCEL_ARCHIVE);
				oldGET_ACCEL_ARCHIVE = null;
			}
			
			//compare user's CURRENT TEMPORAL SYSTEM_TIME with oldTEMPORAL_SYSTEM_TIME
			if (epParas.getTEMPORAL_SYSTEM_TIME() != null)
			{
				// The temporal and archive registers are changed only on V11 new-function mode not
				// running compatible with V10. On other levels the request is replaced by the
				// current value.
				if (!epParas.getTEMPORAL_SYSTEM_TIME().equals(oldTEMPORAL_SYSTEM_TIME) && isV11NFMAbove
					&& !isV11NFMCompWithV10R1)
				{
					token = "CURRENT TEMPORAL SYSTEM_TIME";
					dSQLExecutor.setSQLStatement("SET CURRENT TEMPORAL SYSTEM_TIME "
						+ epParas.getTEMPORAL_SYSTEM_TIME());
					dSQLExecutor.executeUpdate();
					isTEMPORAL_SYSTEM_TIMEbeingSet = true;
				}
				else
				{
					// same CURRENT TEMPORAL SYSTEM_TIME or not supported
					epParas.setTEMPORAL_SYSTEM_TIME(oldTEMPORAL_SYSTEM_TIME);
					oldTEMPORAL_SYSTEM_TIME = null;
				}
			}
			else
			{
				// user did not specify the CURRENT TEMPORAL SYSTEM_TIME
				epParas.setTEMPORAL_SYSTEM_TIME(oldTEMPORAL_SYSTEM_TIME);
				oldTEMPORAL_SYSTEM_TIME = null;
			}
			
			//compare user's CURRENT TEMPORAL BUSINESS_TIME with oldTEMPORAL_BUSINESS_TIME
			if (epParas.getTEMPORAL_BUSINESS_TIME() != null)
			{
				if (!epParas.getTEMPORAL_BUSINESS_TIME().equals(oldTEMPORAL_BUSINESS_TIME) && isV11NFMAbove
					&& !isV11NFMCompWithV10R1)
				{
					token = "CURRENT TEMPORAL BUSINESS_TIME";
					dSQLExecutor.setSQLStatement("SET CURRENT TEMPORAL BUSINESS_TIME "
						+ epParas.getTEMPORAL_BUSINESS_TIME());
					dSQLExecutor.executeUpdate();
					isTEMPORAL_BUSINESS_TIMEbeingSet = true;
				}
				else
				{
					// same CURRENT TEMPORAL BUSINESS_TIME or not supported
					epParas.setTEMPORAL_BUSINESS_TIME(oldTEMPORAL_BUSINESS_TIME);
					oldTEMPORAL_BUSINESS_TIME = null;
				}
			}
			else
			{
				// user did not specify the CURRENT TEMPORAL BUSINESS_TIME
				epParas.setTEMPORAL_BUSINESS_TIME(oldTEMPORAL_BUSINESS_TIME);
				oldTEMPORAL_BUSINESS_TIME = null;
			}
			
			//compare user's SYSIBMADM.GET_ARCHIVE with oldGET_ARCHIVE
			if (epParas.getGET_ARCHIVE() != null)
			{
				if (!epParas.getGET_ARCHIVE().equals(oldGET_ARCHIVE) && isV11NFMAbove && !isV11NFMCompWithV10R1)
				{
					token = "SYSIBMADM.GET_ARCHIVE";
					// Unlike the temporal registers, the archive value is quoted and escaped as a
					// string literal.
					dSQLExecutor.setSQLStatement("SET SYSIBMADM.GET_ARCHIVE = '" + escapeLiteral(epParas.getGET_ARCHIVE()) + "'");
					dSQLExecutor.executeUpdate();
					isGET_ARCHIVEbeingSet = true;
				}
				else
				{
					// same GET_ARCHIVE or not supported
					epParas.setGET_ARCHIVE(oldGET_ARCHIVE);
					oldGET_ARCHIVE = null;
				}
			}
			else
			{
				// user did not specify the GET_ARCHIVE
				epParas.setGET_ARCHIVE(oldGET_ARCHIVE);
				oldGET_ARCHIVE = null;
			}
			}
		}
		catch (OSCSQLException e)
		{
			// token names the register whose SET was running, so the message shows which one
			// failed; the SQL code and state follow it.
			String[] tokens =
			{ token, e.getSqlCode(), e.getSqlState() };
			OSCMessage msg = new OSCMessage("03010503", tokens);
			if (EPLogTracer.isTraceEnabled())
			{
				EPLogTracer.exceptionTraceOnly(e, className, methodName, msg.getEnglishString());
			}
			throw new ExplainException(e, msg);
		}
		catch (ConnectionFailException e)
		{
			// A lost connection while setting registers gets its own message, without a register
			// token.
			OSCMessage msg = new OSCMessage("03010504");
			if (EPLogTracer.isTraceEnabled())
			{
				EPLogTracer.exceptionTraceOnly(e, className, methodName, msg.getEnglishString());
			}
			throw new ExplainException(e, msg);

		}

		if (EPLogTracer.isTraceEnabled())
		{
			EPLogTracer.exitTraceOnly(className, methodName, "Succeeds to set environment parameters of the database.");
		}
	}

	/**
	 * Doubles single quotes for use inside a quoted SQL string, so A'B becomes A''B; null stays
	 * null.
	 */
	private static String escapeLiteral(String value)
	{
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Doubles double quotes for use inside a delimited identifier, so A"B becomes A""B; null stays
	 * null.
	 */
	private static String escapeIdentifier(String value)
	{
		return value == null ? null : value.replace("\"", "\"\"");
	}

	/**
	 * Compares two refresh ages as numbers. The result is true only when both parse as doubles
	 * with equal values, so 213 and 213.0 match, while text that cannot be parsed on either side
	 * gives false.
	 */
	boolean isToNumberEqual(String paramMQT_AGE, String oldMqtAge)
	{

		boolean isEqual = false;
		try
		{
			isEqual = Double.valueOf(paramMQT_AGE).equals(Double.valueOf(oldMqtAge));
		}
		catch (NumberFormatException e)
		{
			isEqual = false;
		}
		return isEqual;

	}

	/**
	 * check the parameters
	 * 
	 * @throws ExplainException
	 */
	private void checkParameters() throws ExplainException {
		// Fills SQLID and SCHEMA for a plain explain from the session. A missing SQLID is read
		// from CURRENT SQLID, and USER or SESSION_USER is replaced by the value of the USER
		// register. The schema defaults to the SQLID on V8 below mode 5 and to CURRENT SCHEMA
		// otherwise; USER, SESSION_USER or DEFAULT become the USER value. Failures reading a
		// register are only traced.
		final String methodName = "checkParameters()";
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.entryTraceOnly(className, methodName,
					"Starts to check the parameters.");
		if (dSQLExecutor == null)
			dSQLExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
		// Stays null in this method, so a failure message from here carries no register name.
		String token = null;

		try {
			if (epParas.getSQLID() == null || epParas.getSQLID().length() == 0) {
				try {

					this.dSQLExecutor
							.setSQLStatement("select CURRENT SQLID from sysibm.sysdummy1 WITH UR");
					ResultSet rsRegister = dSQLExecutor.executeQuery();

					rsRegister.next();
					// The SQLID that was read is trimmed before it replaces the missing parameter.
					String defualtSQLID = rsRegister.getString(1).trim();
					this.epParas.setSQLID(defualtSQLID);

					rsRegister.close();
				} catch (SQLException e) {
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.exceptionTraceOnly(e, className,
								methodName,
								"Failed to get special register: CURRENT SQLID");
				}

			}

			// Keywords given in place of an authorization id are resolved to a real id; for
			// example SESSION_USER becomes the value of USER, such as ADM1.
			if (epParas.getSQLID().equals("USER")
					|| epParas.getSQLID().equals("SESSION_USER")) {
				try {
					this.dSQLExecutor
							.setSQLStatement("select USER from sysibm.sysdummy1 WITH UR");
					ResultSet rsRegister = dSQLExecutor.executeQuery();

					rsRegister.next();
					String defualtSQLID = rsRegister.getString(1).trim();
					this.epParas.setSQLID(defualtSQLID);

					rsRegister.close();
				} catch (SQLException e) {
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer
								.exceptionTraceOnly(e, className, methodName,
										"this.epParas.getSQLID() is " + epParas.getSQLID()
												+ " Failed to get special register: CURRENT SQLID");
				}

			}

			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.traceOnly(className, methodName, "the DbMode is: "
						+ dbMode);
			}
			// No CURRENT SCHEMA is read at this level, so the schema simply follows the SQLID.
			if (dbVersion == 8
					&& dbMode < 5) {
				if ((epParas.getSCHEMA() == null)
						|| (epParas.getSCHEMA().length() == 0)) {
					epParas.setSCHEMA(epParas.getSQLID());

				}

			} else {

				if (epParas.getSCHEMA() == null
						|| epParas.getSCHEMA().length() == 0) {
					// With no schema given, SPParseParm is set to N before CURRENT SCHEMA is read;
					// executeExplainCommand passes that value as the fourth input of the explain
					// procedure call.
					if (epParas.isBYPROC()) {
						epParas.setSPParseParm("N");
					}

					try {
						this.dSQLExecutor
								.setSQLStatement("select CURRENT SCHEMA from sysibm.sysdummy1 WITH UR");
						ResultSet rsRegister = dSQLExecutor.executeQuery();

						rsRegister.next();
						// The CURRENT SCHEMA value is stored untrimmed, unlike the SQLID and USER
						// values.
						String defaultSchema = rsRegister.getString(1);
						this.epParas.setSCHEMA(defaultSchema);

						rsRegister.close();
					} catch (SQLException e) {
						if (EPLogTracer.isTraceEnabled())
							EPLogTracer.exceptionTraceOnly(e, className,
									methodName,
									"Failed to get special register: CURRENT SCHEMA");
					}

				}

				if ((epParas.getSCHEMA().equals("USER"))
						|| epParas.getSCHEMA().equals("SESSION_USER")
						|| epParas.getSCHEMA().equals("DEFAULT")) {

					try {
						this.dSQLExecutor
								.setSQLStatement("select USER from sysibm.sysdummy1 WITH UR");
						ResultSet rsRegister = dSQLExecutor.executeQuery();

						rsRegister.next();
						String defualtSchema = rsRegister.getString(1).trim();
						this.epParas.setSCHEMA(defualtSchema);

						rsRegister.close();
					} catch (SQLException e) {
						if (EPLogTracer.isTraceEnabled())
							EPLogTracer
									.exceptionTraceOnly(e, className,
											methodName,
											"this.epParas.getSCHEMA() is " + epParas.getSCHEMA()
													+ " Failed to get special register: CURRENT SQLID");
					}

				}

			}

		} catch (OSCSQLException e) {

			String[] tokens = { token, e.getSqlCode(), e.getSqlState() };
			OSCMessage msg = new OSCMessage(
					"03010503", tokens);
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.exceptionTraceOnly(e, className, methodName,
						msg.getEnglishString());
			throw new ExplainException(e, msg);
		} catch (ConnectionFailException e) {
			OSCMessage msg = new OSCMessage(
					"03010504");
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.exceptionTraceOnly(e, className, methodName,
						msg.getEnglishString());
			throw new ExplainException(e, msg);
		}
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.exitTraceOnly(className, methodName,
					"Succeeds to set environment parameters of the database.");
	}

	/**
	 * re-set the DB enviroment
	 * 
	 * @param isSuccess
	 *            - if the explain successful or not
	 * @throws ExplainException
	 */
	private void reSetDBEnviroment(boolean isSuccess) throws ExplainException {
		// Puts the session back after re-explain. The transaction from setDBEnviroment is ended
		// first, committed or rolled back according to isSuccess, and then each register that was
		// set is restored from its old value. SQLID and schema are restored on any call, the
		// remaining registers only for REEXPLAIN. A closed connection skips everything, and a
		// failing SET is reported with its register name.
		final String methodName = "reSetDBEnviroment(boolean isSuccess)";
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.entryTraceOnly(className, methodName,
					"Starts to re-set environment parameters of the database.");

		try {
			// A failure of isClosed is caught at the end of the method and only traced.
			if (!conn.isClosed()) {

				// The transaction is ended before the SETs, so the restoring statements run after
				// auto-commit has been put back.
				endTransaction(isSuccess);

				if (dSQLExecutor == null)
					dSQLExecutor = SQLExecutorFactory
							.newDynamicSQLExecutor(conn);
				String token = null;

				try {
					// Both the old value and the flag are required; setDBEnviroment nulls oldSqlID
					// when it issued no SET.
					if (oldSqlID != null && isSQLIDbeingSet) {
						token = "CURRENT SQLID";
						this.dSQLExecutor
								.setSQLStatement("SET CURRENT SQLID = '"
										+ oldSqlID + "'");
						dSQLExecutor.executeUpdate();
					}

					if (!(dbVersion == 8 && dbMode < 5)) {
						if (oldSchema != null && isSchemabeingSet) {
							token = "SCHEMA";
							this.dSQLExecutor
									.setSQLStatement("SET CURRENT SCHEMA = \""
											+ oldSchema + "\"");
							dSQLExecutor.executeUpdate();
						}
					}

					if (epParas.isREEXPLAIN()) {

						//restore these special reisgter only when it is auto re-explain

						if (oldDegree != null && isDegreebeingSet) {
							token = "CURRENT DEGREE";
							this.dSQLExecutor
									.setSQLStatement("SET CURRENT DEGREE = '"
											+ oldDegree + "'");
							dSQLExecutor.executeUpdate();
						}

						if (oldHint != null && isHintbeingSet) {
							token = "CURRENT OPTIMIZATION HINT";
							this.dSQLExecutor
									.setSQLStatement("SET CURRENT OPTIMIZATION HINT = '"
											+ oldHint + "'");
							dSQLExecutor.executeUpdate();
						}

						if (!(dbVersion == 8 && dbMode < 5)) {

							if (oldMqt != null && isMqtbeingSet) {
								token = "CURRENT MAINTAINED TABLE TYPES";
								this.dSQLExecutor
										.setSQLStatement("SET CURRENT MAINTAINED TABLE TYPES "
												+ oldMqt);
								dSQLExecutor.executeUpdate();
							}

							if (oldMqtAge != null && isMqtAgebeingSet) {
								token = "CURRENT REFRESH AGE";
								this.dSQLExecutor
										.setSQLStatement("SET CURRENT REFRESH AGE "
												+ oldMqtAge);
								dSQLExecutor.executeUpdate();
							}

							// The acceleration registers are restored only while the connection
							// still reports support for them.
							if (oldQUERY_ACCELERATION != null
									&& isQUERY_ACCELERATIONbeingSet
									&& ConnectionFactory
											.isQueryAccelerationSupported(conn)) {
								token = "CURRENT QUERY ACCELERATION";
								this.dSQLExecutor
										.setSQLStatement("SET CURRENT QUERY ACCELERATION "
												+ oldQUERY_ACCELERATION);
								dSQLExecutor.executeUpdate();
							}

							if (oldGET_ACCEL_ARCHIVE != null
									&& isGET_ACCEL_ARCHIVEbeingSet
									&& ConnectionFactory
											.isQueryAcceACCEL_ARCHIVESupported(conn)) {
								token = "CURRENT GET_ACCEL_ARCHIVE";
								this.dSQLExecutor
										.setSQLStatement("SET CURRENT GET_ACCEL_ARCHIVE "
												+ oldGET_ACCEL_ARCHIVE);
								dSQLExecutor.executeUpdate();
							}
							
							if (oldTEMPORAL_SYSTEM_TIME != null
									&& isTEMPORAL_SYSTEM_TIMEbeingSet
									&& isV11NFMAbove && !isV11NFMCompWithV10R1) {
								// Temporal values are restored as quoted literals, whereas
								// setDBEnviroment passed the requested value unquoted.
								token = "CURRENT TEMPORAL_SYSTEM_TIME";
								this.dSQLExecutor
										.setSQLStatement("SET CURRENT TEMPORAL SYSTEM_TIME '"
												+ oldTEMPORAL_SYSTEM_TIME
												+ "'");
								dSQLExecutor.executeUpdate();
							}
							
							if (oldTEMPORAL_BUSINESS_TIME != null
									&& isTEMPORAL_BUSINESS_TIMEbeingSet
									&& isV11NFMAbove && !isV11NFMCompWithV10R1) {
								token = "CURRENT TEMPORAL_BUSINESS_TIME";
								this.dSQLExecutor
										.setSQLStatement("SET CURRENT TEMPORAL BUSINESS_TIME '"
												+ oldTEMPORAL_BUSINESS_TIME
												+ "'");
								dSQLExecutor.executeUpdate();
							}
							
							if (oldGET_ARCHIVE != null
									&& isGET_ARCHIVEbeingSet
									&& isV11NFMAbove && !isV11NFMCompWithV10R1) {
								token = "SYSIBMADM.GET_ARCHIVE";
								this.dSQLExecutor
										.setSQLStatement("SET SYSIBMADM.GET_ARCHIVE = '"
												+ oldGET_ARCHIVE
												+ "'");
								dSQLExecutor.executeUpdate();
							}
							
						}
					}
				} catch (OSCSQLException e) {
					String[] tokens = { token, e.getSqlCode(),
							e.getSqlState() };
					OSCMessage msg = new OSCMessage(
							"03010503", tokens);
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.exceptionTraceOnly(e, className,
								methodName, msg.getEnglishString());
					throw new ExplainException(e, msg);
				} catch (ConnectionFailException e) {
					OSCMessage msg = new OSCMessage(
							"03010504");
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.exceptionTraceOnly(e, className,
								methodName, msg.getEnglishString());
					throw new ExplainException(e, msg);
				}
			} else {
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.traceOnly(className, methodName,
							"the connection has closed");
			}
		} catch (SQLException e) {
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(
						className,
						methodName,
						"call conn.isClosed() meet exception, error code:"
								+ e.getErrorCode() + " sqlState:"
								+ e.getSQLState() + " msg:" + e.getMessage());
		}

		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.exitTraceOnly(className, methodName,
					"Succeeds to re-set environment parameters of the database.");
	}

	/**
	 * explain the statement; when it fails for a statement that belongs to a
	 * package or plan, explain it once more with clean-up by the stored
	 * procedure
	 */
	private void explain() throws ConnectionFailException, ExplainException,
			ExplainStoredProcedureException {
		boolean cleanBySp = false;
		try {
			// The first attempt cleans the text locally. If that fails for a statement with a NAME
			// or PLNAME attribute, the statement is explained again with clean-up by the stored
			// procedure, and any failure of that second attempt propagates.
			explain(cleanBySp);
		} catch (ExplainException e) {
			String pkgName = (String) sql.getAttr("NAME");
			String plname = (String) sql.getAttr("PLNAME");
			if (pkgName == null && plname == null) {
				throw e;
			}
			cleanBySp = true;
			explain(true);
		} catch (ExplainStoredProcedureException e) {
			String pkgName = (String) sql.getAttr("NAME");
			String plname = (String) sql.getAttr("PLNAME");
			if (pkgName == null && plname == null) {
				throw e;
			}
			cleanBySp = true;
			explain(cleanBySp);
		}
	}

	/**
	 * Issues the explain for the current SQL object. A plain explain of a statement from the
	 * dynamic statement cache runs EXPLAIN STMTCACHE, and one from a package runs EXPLAIN PACKAGE;
	 * every other case explains the text. With cleanBySp false, the original text is tried first
	 * and cleaned by SQLCleaner only on failure; with true, SQLCleaner rebuilds it from statement
	 * and section numbers. A -206 or -104 failure of the cleaned text is retried once.
	 */
	private void explain(boolean cleanBySp) throws ConnectionFailException, ExplainException,
			ExplainStoredProcedureException
	{
		String methodName = "explain(String sqlText)";
		if (EPLogTracer.isTraceEnabled())
		{
			EPLogTracer.entryTraceOnly(className, methodName,
					"Starts to EXPLAIN SQL object. original sql Text:" + sql.getText());
		}
		if (dSQLExecutor == null)
			dSQLExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);

		// A re-explain explains the text in every case, even for statements from the cache or a
		// package.
		if (!epParas.isREEXPLAIN())
		{
			String source = (String) sql.getAttr("SOURCE");
			if (source != null && source.equals("CACHE"))
			{
				Integer stmtID = (Integer) sql.getAttr("STMT_ID");
				// STMT_ID must be an Integer attribute; the explain rows are later found by that
				// id together with CACHED_TS.
				dSQLExecutor.setSQLStatement("EXPLAIN STMTCACHE STMTID " + stmtID.intValue());
				try {
					dSQLExecutor.executeUpdate();
				} catch (OSCSQLException e) {
					String[] tokens = { e.getSqlCode(), e.getSqlState() };
					OSCMessage msg = new OSCMessage("03010502", tokens);

					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.exceptionTraceOnly(e, className, methodName, msg.getEnglishString());

					throw new ExplainException(e, msg);
				}
				// The rows come from EXPLAIN STMTCACHE, so no text is explained and
				// MODIFIEDSQLTEXT is left unchanged.
				return;
			} else if (source != null && source.equals("PACKAGE"))
			{
				String pkgName = (String) sql.getAttr("NAME");
				String pkgCollId = (String) sql.getAttr("COLLID");
				String pkgVersion = (String) sql.getAttr("VERSION");
				
				// Worked example: collection C1, package P1 and version V1 give EXPLAIN PACKAGE
				// COLLECTION 'C1'  PACKAGE 'P1' VERSION 'V1'. The values are placed in quotes as
				// given.
				String explainPkgCmdCommon = "EXPLAIN PACKAGE COLLECTION " + "'" + pkgCollId
						+ "'" + " " + " PACKAGE " + "'" + pkgName + "'";

				// A null version, like an empty one, explains the package without a VERSION clause.
				if (pkgVersion != null)
				{
					if (pkgVersion.equals(""))
					{
						dSQLExecutor.setSQLStatement(explainPkgCmdCommon);
					} else
					{
						dSQLExecutor.setSQLStatement(explainPkgCmdCommon + " VERSION " + "'" + pkgVersion
								+ "'");
					}
				}
				else
				{
					dSQLExecutor.setSQLStatement(explainPkgCmdCommon);
				}
				try {
					dSQLExecutor.executeUpdate();
				} catch (OSCSQLException e) {
					String[] tokens = { e.getSqlCode(), e.getSqlState() };
					OSCMessage msg = new OSCMessage("03010502", tokens);

					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.exceptionTraceOnly(e, className, methodName, msg.getEnglishString());

					throw new ExplainException(e, msg);
				}
				return;
			}
		}

		// A text modified earlier and stored as MODIFIEDSQLTEXT is explained in preference to the
		// original, and it is also remembered as the text to report.
		String sqlText = (String) sql.getAttr("MODIFIEDSQLTEXT");
		if (sqlText != null)
			modifiedSQLText = sqlText;
		else
			sqlText = sql.getText();

		if (EPLogTracer.isTraceEnabled())
		{
			EPLogTracer.traceOnly(className, methodName, "Starts to change sql to explainable, the input: " + sqlText);
		}

		if (!cleanBySp)
		{
			// With LITERAL_REPL set to R, the text is rewritten by cleanForExplainHandleLI900
			// before any attempt, on the raw path and on the clean-up path alike.
			Object obj = sql.getAttr("LITERAL_REPL");
			if (obj != null && obj.toString().equalsIgnoreCase("R"))
			{
				if (EPLogTracer.isTraceEnabled())
				{
					EPLogTracer.traceOnly(className, methodName, "before cleanForExplainHandleLI900, sqlText is :"
							+ sqlText);
				}

				sqlText = SQLCleaner.cleanForExplainHandleLI900(sqlText);

				if (EPLogTracer.isTraceEnabled())
				{
					EPLogTracer.traceOnly(className, methodName, "after cleanForExplainHandleLI900, sqlText is :"
							+ sqlText);
				}
			}

			// First try to explain the original statement; the text is cleaned only if that fails.
			boolean isTryExpainOneTime = true;
			// Statements from a plan, package or procedure skip the raw attempt and go straight to
			// cleaning. A package statement reaches this point only during re-explain, since a
			// plain explain of one returned earlier.
			String source = (String) sql.getAttr("SOURCE");
			if (source != null && (source.equals("PLAN") || source.equals("PACKAGE") || source.equals("PROCEDURE")))
				isTryExpainOneTime = false;

			try
			{
				if (isTryExpainOneTime)
				{
					if (EPLogTracer.isTraceEnabled())
					{
						EPLogTracer.traceOnly(className, methodName,
								"begin to EXPLAIN SQL object by using user's original input query. ");
					}
					// executeExplainCommand returns true on success and throws otherwise, so the
					// clean-up below runs after a thrown failure. A success stores the text as
					// MODIFIEDSQLTEXT and returns.
					boolean isExplainOneTimeSucc = executeExplainCommand(sqlText);
					if (isExplainOneTimeSucc)
					{
						if (EPLogTracer.isTraceEnabled())
							EPLogTracer.exitTraceOnly(className, methodName,
									"Succeeds to EXPLAIN SQL object by using user's original input query.");
						sql.setAttr("MODIFIEDSQLTEXT", sqlText);
						modifiedSQLText = sqlText;
						return;
					}
				}

				// Reached when the raw attempt was skipped; the cleaned text is explained below.
				sqlText = SQLCleaner.cleanForExplain(sqlText);

			} catch (ConnectionFailException e)
			{

				// A failure of the raw attempt is swallowed here, and the cleaned text is tried
				// instead.
				sqlText = SQLCleaner.cleanForExplain(sqlText);
			} catch (ExplainException e)
			{

				sqlText = SQLCleaner.cleanForExplain(sqlText);
			} catch (ExplainStoredProcedureException e)
			{

				sqlText = SQLCleaner.cleanForExplain(sqlText);
			}

		} else
		{
			// Clean-up using the package or plan identity; missing statement and section numbers
			// are passed as -1 and 0.
			Integer stmtnoi = (Integer) sql.getAttr("STMTNOI");
			Integer sectnoi = (Integer) sql.getAttr("SECTNOI");
			String name = (String) sql.getAttr("NAME");
			String collid = (String) sql.getAttr("COLLID");
			String version = (String) sql.getAttr("VERSION");
			String plcreator = (String) sql.getAttr("CREATOR");
			String plname = (String) sql.getAttr("PLNAME");

			try
			{
				sqlText = SQLCleaner.cleanForExplain(sql.getText(), stmtnoi != null ? stmtnoi.intValue() : -1,
						sectnoi != null ? sectnoi.intValue() : 0, name, plcreator, plname, collid, version, conn);
			} catch (OSCSQLException e)

			{
				// The cause is taken as a SQLException, and its message becomes the token of the
				// stored-procedure failure.
				String[] tokens = { ((SQLException) e.getCause()).getMessage() };
				OSCMessage oscMsg = new OSCMessage("03010510", tokens);
				ExplainStoredProcedureException e1 = new ExplainStoredProcedureException(e, oscMsg);
				throw e1;
			}

		}

		if (EPLogTracer.isTraceEnabled())
		{
			EPLogTracer
					.traceOnly(className, methodName, "Finishes to change sql to explainable, the output: " + sqlText);
		}
		// The cleaned text is saved on the SQL object and as the text reported in the explain info
		// before it is explained.
		sql.setAttr("MODIFIEDSQLTEXT", sqlText);
		modifiedSQLText = sqlText;

		try
		{
			// The return value is not needed here; failures arrive as exceptions and are handled
			// below.
			executeExplainCommand(modifiedSQLText);
		} catch (ExplainException e)
		{
			// Only two SQL errors are retried, each once: -206 with state 42703 and -104 with
			// state 42601. The cause is cast to OSCSQLException, and the retry uses the text with
			// double quotes switched to single quotes.
			OSCSQLException oscSQLException = null;
			if (e.getCause() != null)
				oscSQLException = (OSCSQLException) e.getCause();
			if (oscSQLException == null)
				throw e;
			String sqlErrorCode = oscSQLException.getSqlCode();
			String sqlState = oscSQLException.getSqlState();
			if (("-206".equals(sqlErrorCode) && "42703".equals(sqlState))
					|| ("-104".equals(sqlErrorCode) && "42601".equals(sqlState)))
			{
				/*
				 * Switch double quotes to single ones; for -104, or for -206 when the text
				 * contains a minus sign, also apply the -104 cleanup.
				 */
				modifiedSQLText = SQLUtils.switchDoubleQuotesWithSingle(modifiedSQLText);
				// Worked example: a -206 on text without a minus sign gets only the quote switch,
				// while a -206 on text containing a minus sign, or any -104, also goes through
				// cleanFor104.
				if ("-104".equals(sqlErrorCode)
						|| ("-206".equals(sqlErrorCode) && modifiedSQLText.indexOf("-") != -1))
					modifiedSQLText = SQLCleaner.cleanFor104(modifiedSQLText);

				if (EPLogTracer.isTraceEnabled())
				{
					EPLogTracer
							.traceOnly(
									className,
									methodName,
									"Finishes to change sql to explainable after -206 or -104 error, "
											+ "the modifiedSQLText is: " + modifiedSQLText);
				}

				System.out.println("Modified SQL Text:" + modifiedSQLText);
				// The retried text replaces MODIFIEDSQLTEXT before the second attempt, and a
				// failure of that attempt propagates.
				sql.setAttr("MODIFIEDSQLTEXT", modifiedSQLText);

				executeExplainCommand(modifiedSQLText);

			} else
			{
				throw e;
			}
		} catch (ExplainStoredProcedureException exceptionSP)
		{
			// Same retry for failures reported by the explain procedure, whose cause carries the
			// SQL code as an integer error code.
			SQLException sqlException = null;
			if (exceptionSP.getCause() != null)
				sqlException = (SQLException) exceptionSP.getCause();
			if (sqlException == null)
				throw exceptionSP;
			int sqlErrorCode = sqlException.getErrorCode();
			String sqlState = sqlException.getSQLState();
			if ((-206 == sqlErrorCode && "42703".equals(sqlState))
					|| (-104 == sqlErrorCode && "42601".equals(sqlState)))
			{

				modifiedSQLText = SQLUtils.switchDoubleQuotesWithSingle(modifiedSQLText);
				if (-104 == sqlErrorCode
						|| (-206 == sqlErrorCode && modifiedSQLText.indexOf("-") != -1))
					modifiedSQLText = SQLCleaner.cleanFor104(modifiedSQLText);
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer
							.traceOnly(
									className,
									methodName,
									"Finishes to change sql to explainable after -206 or -104 error, "
											+ "the modifiedSQLText is: " + modifiedSQLText);
				System.out.println("Modified SQL Text:" + modifiedSQLText);
				sql.setAttr("MODIFIEDSQLTEXT", modifiedSQLText);
				executeExplainCommand(modifiedSQLText);
			} else
			{
				throw exceptionSP;
			}
		}

		if (EPLogTracer.isTraceEnabled())
		{
			EPLogTracer.exitTraceOnly(className, methodName, "Succeeds to EXPLAIN SQL object.");
		}
	}

	/**
	 * Explains the given text, through the explain stored procedure or directly with EXPLAIN PLAN.
	 * 
	 * @param sqlTextToBeExplained the statement text to explain
	 * @return true when the explain succeeded
	 */
	private boolean executeExplainCommand(String sqlTextToBeExplained) throws ConnectionFailException,
			ExplainException, ExplainStoredProcedureException
	{
		String methodName = "executeExplainCommand()";

		boolean ret = false;
		// With BYPROC, the text goes to the stored procedure named by PROCSCHEMA and PROCNAME with
		// five inputs (SQLID, QUERYNO, text, parse flag, schema) and three outputs (SQL code,
		// state, message). Otherwise EXPLAIN PLAN runs directly.
		if (epParas.isBYPROC())
		{
			// Only carriage-return line-feed pairs and tabs become spaces, so SELECT *\r\nFROM T
			// is passed as SELECT * FROM T while a lone line feed is kept.
			String sqlTextBk = sqlTextToBeExplained.replaceAll("\r\n", " ");
			sqlTextBk = sqlTextBk.replaceAll("\t", " ");

			// Worked example: schema S1 and name P1 give CALL S1.P1(?,?,?,?,?,?,?,?), with five
			// input and three output markers.
			String callSql = "CALL " + epParas.getPROCSCHEMA() + "." + epParas.getPROCNAME() + "(?,?,?,?,?,?,?,?)";
			dSQLExecutor.setSQLStatement(callSql);
			String schema = null;
			// A blank or missing schema is passed as DEFAULT.
			if (epParas.getSCHEMA() == null || epParas.getSCHEMA().trim().equals(""))
				schema = "DEFAULT";
			else
				schema = epParas.getSCHEMA();
			// Input types are listed in the same order as the values below; the text goes as a
			// CLOB.
			ParaType[] inTypes = { ParaType.VARCHAR, ParaType.INTEGER, ParaType.CLOB, ParaType.CHAR, ParaType.VARCHAR };

			Object[] inParas = { epParas.getSQLID(), new Integer(epParas.getQUERYNO()), sqlTextBk,
					epParas.getSPParseParm(), schema };

			ParaType[] outTypes = { ParaType.INTEGER, ParaType.CHAR, ParaType.VARCHAR };

			Object[] outParas = new Object[3];

			try
			{
				dSQLExecutor.executeStoredProc(inTypes, inParas, outTypes, outParas);

				List sqlWarnings = dSQLExecutor.getWarnings();

				// here add the HINT:xx if it exists when re-explain
				if (epParas.isREEXPLAIN() && sqlWarnings.size() == 0)
				{

					// When a re-explain raised no warnings, a message naming the non-blank hint in
					// use is added to the warnings.
					String hint = epParas.getHINT();
					if (hint != null)
					{
						hint = hint.trim();
						if (!hint.equals(""))
						{
							String[] tokens = { hint };
							OSCMessage msg = new OSCMessage("03010506", tokens);
							sqlWarnings.add(msg);
						}
					}
				}

				// The call's warnings, plus the hint note if any, are added to the info.
				epInfo.getWarnings().addAll(sqlWarnings);
			} catch (OSCSQLException e)
			{
				String[] tokens = { epParas.getPROCSCHEMA(), epParas.getPROCNAME(), e.getSqlCode(), e.getSqlState() };
				OSCMessage msg = new OSCMessage("03010401", tokens);

				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.exceptionTraceOnly(e, className, methodName, msg.getEnglishString());

				throw new ExplainException(e, msg);
			}

			// Worked example: outputs -104 and 42601 throw an ExplainStoredProcedureException
			// whose SQLException cause carries -104, which explain(boolean) may retry. A positive
			// code such as 100 only adds a warning. Null outputs count as code 0 with an empty
			// state.
			int sqlCode = outParas[0] != null ? ((Integer) outParas[0]).intValue() : 0;
			String sqlState = outParas[1] != null ? outParas[1].toString() : "";
			String sqlError_str = "SQLCODE = " + sqlCode + "\r\n SQLSTATE = " + sqlState;
			String errMsg = outParas[2] != null ? outParas[2].toString() : "";
			if (sqlCode < 0)
			{
				SQLException sqlEx = new SQLException(sqlError_str + errMsg, sqlState, sqlCode);

				String[] tokens = { epParas.getPROCSCHEMA(), epParas.getPROCNAME(), String.valueOf(sqlCode), sqlState };
				OSCMessage msg = new OSCMessage("03010401", tokens);

				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.exceptionTraceOnly(sqlEx, className, methodName, msg.getEnglishString());

				throw new ExplainStoredProcedureException(sqlEx, msg);
			} else if (sqlCode > 0)
			{
				String[] token = { String.valueOf(sqlCode), sqlState };
				OSCMessage warning = new OSCMessage("04010208", token);
				epInfo.getWarnings().add(warning);
			}
			ret = true;
		} else
		{
			// Worked example: QUERYNO 7 with text SELECT 1 FROM T runs EXPLAIN PLAN SET QUERYNO =
			// 7 FOR SELECT 1 FROM T.
			dSQLExecutor.setSQLStatement("EXPLAIN PLAN SET QUERYNO = " + epParas.getQUERYNO() + " FOR "
					+ sqlTextToBeExplained);

			try
			{
				dSQLExecutor.executeUpdate();

				List sqlWarnings = dSQLExecutor.getWarnings();

				// here add the HINT:xx if it exists when re-explain
				if (epParas.isREEXPLAIN() && sqlWarnings.size() == 0)
				{
					String hint = epParas.getHINT();
					if (hint != null)
					{
						hint = hint.trim();
						if (!hint.equals(""))
						{
							String[] tokens = { hint };
							OSCMessage msg = new OSCMessage("03010506", tokens);
							sqlWarnings.add(msg);
						}
					}
				}
				epInfo.getWarnings().addAll(sqlWarnings);

				ret = true;
			} catch (OSCSQLException e)
			{
				String[] tokens = { e.getSqlCode(), e.getSqlState() };
				OSCSQLException newOSE = e;
				String sqlErrorCode = e.getSqlCode();
				// For -551 and -552 the mapper may supply a message with a user action. When it
				// returns a different exception, the ExplainException carries only that message
				// and no cause, so explain(boolean) rethrows it without its -206/-104 retry.
				if ("-551".equals(sqlErrorCode) || "-552".equals(sqlErrorCode))
					newOSE = DBCFGExceptionMapper.mapException(e,
							DBCFGExceptionMapper.addUserActionMessage("17020182"));
				if (e == newOSE)
				{
					OSCMessage msg = new OSCMessage("03010502", tokens);
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.exceptionTraceOnly(e, className, methodName, msg.getEnglishString());
					throw new ExplainException(e, msg);
				} else
				{
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.exceptionTraceOnly(e, className, methodName, newOSE.getOSCMessage()
								.getEnglishString());
					throw new ExplainException(null, newOSE.getOSCMessage());
				}
			}
		}
		return ret;
	}

	/**
	 * Fills the query of epInfo in two phases: explain tables through extractExplainInfo, then,
	 * unless invoked by WIA, catalog tables, the links between the two, and the frequency checks.
	 * Each phase maps connection, SQL and executor failures to ExtractExplainDataException, and a
	 * cancel during a phase returns early.
	 */
	private void buildExplainModel() throws ExplainInfoException, CatalogInfoException, ExtractExplainDataException,
			ExplainException
	{
		String methodName = "buildExplainModel()";

		if (EPLogTracer.isTraceEnabled())
		{
			EPLogTracer.entryTraceOnly(className, methodName, "Starts to build the explain model.");
		}

		try
		{
			extractExplainInfo();
			if (isAsychronous && epInfo.isCanceling())
			{
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.exitTraceOnly(className, methodName, "Explain process canceld.");
				return;
			}
		} catch (ConnectionFailException e)
		{
			OSCMessage msg = new OSCMessage("03010601");
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName, msg.getEnglishString());
			throw new ExtractExplainDataException(e, msg);
		} catch (OSCSQLException e)
		{
			OSCMessage msg = null;
			// An OSCSQLException without a cause is reported by its SQL code and state, one with a
			// cause by the cause's message.
			if (e.getCause() == null)
			{
				String[] tokens = { e.getSqlCode(), e.getSqlState() };
				msg = new OSCMessage("03010602", tokens);
			} else
			{
				String[] tokens = { e.getCause().getMessage() };
				msg = new OSCMessage("03010606", tokens);
			}
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName, msg.getEnglishString());
			throw new ExtractExplainDataException(e, msg);
		} catch (SQLException e)
		{
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.exceptionTraceOnly(e, className, methodName, "");
			String[] tokens = { String.valueOf(e.getErrorCode()), e.getSQLState() };
			OSCMessage msg = new OSCMessage("03010602", tokens);
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName, msg.getEnglishString());
			throw new ExtractExplainDataException(e, msg);
		} catch (StaticSQLExecutorException e)
		{
			OSCMessage msg = new OSCMessage("03010605");
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName, msg.getEnglishString());
			throw new ExtractExplainDataException(e, msg);
		}

		// Computed again here because loadEPInfo reaches this method without going through
		// commonProcess.
		isInvokedByWIA = epParas.getInvokeSource().equals("WIA");
		try
		{
			if (!isInvokedByWIA)
			{
				extractCatalogInfo();
				if (isAsychronous && epInfo.isCanceling())
				{
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.exitTraceOnly(className, methodName, "Explain process canceld.");
					return;
				}
				buildRelationsExpCata();
				// Runs after catalog data and links exist, because it reads column lengths and the
				// frequencies attached to those columns.
				checkFreqValueValid();
			}

		} catch (ConnectionFailException e)
		{
			OSCMessage msg = new OSCMessage("03010601");
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName, msg.getEnglishString());
			throw new ExtractExplainDataException(e, msg);
		} catch (OSCSQLException e)
		{
			String[] tokens = { e.getSqlCode(), e.getSqlState() };
			OSCMessage msg = new OSCMessage("03010602", tokens);
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName, msg.getEnglishString() + " isLoadFromFile: "
						+ isLoadFromFile);
			throw new ExtractExplainDataException(e, msg);
		} catch (StaticSQLExecutorException e)
		{
			OSCMessage msg = new OSCMessage("03010605");
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName, msg.getEnglishString());
			throw new ExtractExplainDataException(e, msg);
		} catch (SQLException e)
		{
			String[] tokens = { String.valueOf(e.getErrorCode()), e.getSQLState() };
			OSCMessage msg = new OSCMessage("03010602", tokens);
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName, msg.getEnglishString() + " isLoadFromFile: "
						+ isLoadFromFile);
			throw new ExtractExplainDataException(e, msg);
		}

		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.exitTraceOnly(className, methodName, "Succeeds to build the explain model.");
	}

	/**
	 * Reads the query number, explain time and group member of the query
	 * from the plan table and stores them in the query of the explain info.
	 */
	private void extractPlanTable()
			throws OSCSQLException, ConnectionFailException, ExplainInfoException, ExtractExplainDataException, SQLException,
			ExplainException {
		// Finds the plan table rows of the statement and leaves rs01 on the first of them. The key
		// depends on the source: the given query number for re-explain, statement id and cache
		// time for the statement cache, query number and bind time for plans, packages and
		// procedures, query number and explain time for workloads and other sources, or the query
		// number alone. Missing rows for a cached statement, or for a package on V10 CM8 or later,
		// trigger one more explain and lookup. Number, time and member are stored on the query.
		String methodName = "extractPlanTable(ExplainInfoImpl epInfo)";

		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.entryTraceOnly(className, methodName,
					"Starts to extract information from PLAN_TALE.");

		QueryImpl query = (QueryImpl) epInfo.getQuery();
		Timestamp explainTime = null;
		int queryNo = -1;
		String groupMember = null;
		// An explicit group member is used for a plain explain; a re-explain, or a missing value,
		// takes the member of the current connection.
		if (!this.isLoadFromFile) {
			groupMember = epParas.getGroupMember();
			if (groupMember == null || groupMember.length() == 0) {
				groupMember = ConnectionFactory.getCurrentMember(conn);
			}
			else if (epParas.isREEXPLAIN())  {
				groupMember = ConnectionFactory.getCurrentMember(conn);
			}
		}
		String source = null;
		if (sql != null) {
			source = (String) sql.getAttr("SOURCE");
			// Any source other than OSC is kept as OLD_SOURCE, because a re-explain below
			// overwrites SOURCE with OSC.
			if (source != null && !source.equals("OSC"))
				sql.setAttr("OLD_SOURCE", source);
			
            // Computed once per SQL object and stored as IS_STATIC_SQL. Worked example: SOURCE
            // CACHE with SQL_TYPE S gives true, SOURCE WORKLOAD without type attributes gives
            // false, and SOURCE PACKAGE gives true whatever the type attributes say.
            if (sql.getAttr("IS_STATIC_SQL")==null) {
                boolean isStaticSQL = false;
                
                Object old_source = sql.getAttr("SOURCE");
                if (old_source!=null && (old_source.toString().equals("PACKAGE") || old_source.toString().equals("PLAN") 
                        || old_source.toString().equals("CATALOG") || old_source.toString().equals("PROCEDURE")))
                isStaticSQL = true;
                if(!isStaticSQL)
                {
                	if(sql.getAttr("SQL_TYPE")!=null && sql.getAttr("SQL_TYPE").toString().equalsIgnoreCase("S"))
                		isStaticSQL = true;
                	if(sql.getAttr("SECTION_TYPE")!=null && sql.getAttr("SECTION_TYPE").toString().equalsIgnoreCase("S"))
                		isStaticSQL = true;
                	
                }
                	
                sql.setAttr("IS_STATIC_SQL",isStaticSQL);
            }
			

			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName,
						new StringBuilder("The SOURCE of the SQL object is: ").append(source).toString());

		}

		// Gets the QUERYNO of an explained query.
		if (this.epParas.isREEXPLAIN()) {
			// A re-explain is recorded with source OSC.
			epInfo.setSource(ExplainSource.OSC);
			queryNo = epParas.getQUERYNO();
			if (!this.isLoadFromFile) {
				expKeyProp = new Properties();
				expKeyProp.put("QUERYNO", queryNo);
				expKeyProp.put("GROUP_MEMBER", groupMember);
			}
			// Statement number 1 is keyed by query number and member only, without an explain
			// time.
			rs01 = this.executeSQLExplainTable(1, expKeyProp);
			if (!rs01.next()) {
				String[] tokens = { "PLAN_TABLE" };
				OSCMessage msg = new OSCMessage("03010202", tokens);
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.traceOnly(className, methodName, msg.getEnglishString());
				throw new ExplainInfoException(null, msg);
			}
			// PBIND_TIME is read as text first. A value with a period and no colon is read with
			// getTimestamp; any other value goes through Timestamp.valueOf, which requires the
			// JDBC escape format.
			String strPBIND_TIME_val =rs01.getString("PBIND_TIME");
			if (strPBIND_TIME_val.contains(".") && (!strPBIND_TIME_val.contains(":")))
			{
				 explainTime = rs01.getTimestamp("PBIND_TIME");
			}
			else
			{   
				explainTime = Timestamp.valueOf(strPBIND_TIME_val);
			}
			
			// The SQL object is marked as explained by this tool and given the key just read, so
			// later lookups take the OSC branches.
			if (sql != null) {
				sql.setAttr("SOURCE", "OSC");
				sql.setAttr("QUERYNO", new Integer(queryNo));
				sql.setAttr("EXPLAIN_TIME", explainTime);
				sql.setAttr("GROUP_MEMBER", groupMember);
			}

		} else {
			// If the query is from dynamic statement cache, then it should
			// be explained by EXPLAIN STMTCACHE.
			if (source != null && source.equals("CACHE")) {
				epInfo.setSource(ExplainSource.CACHE);

				// Gets STMT_ID and CACHED_TS which are used to uniquely
				// identify a query in the plan table.
				Object value = sql.getAttr("STMT_ID");
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.traceOnly(className, methodName,
							new StringBuilder("The attribute STMT_ID of the SQL object is: ").append(value).toString());

				try {
					// For the statement cache, STMT_ID is used as the query number of the plan
					// table key; a missing or non-numeric value fails as a plan-table error.
					queryNo = Integer.valueOf(value.toString()).intValue();
				} catch (RuntimeException e) {
					String[] tokens = { "PLAN_TABLE" };
					OSCMessage msg = new OSCMessage("03010202", tokens);
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.traceOnly(className, methodName, msg.getEnglishString());
					throw new ExplainInfoException(null, msg);
				}

				value = sql.getAttr("CACHED_TS");
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.traceOnly(className, methodName,
							new StringBuilder("The attribute CACHED_TS of the SQL object is: ").append(value).toString());

				try {
					// CACHED_TS must be in JDBC timestamp escape format for Timestamp.valueOf;
					// otherwise the extraction fails with the attribute name as token.
					explainTime = Timestamp.valueOf(value.toString());
				} catch (RuntimeException e) {
					String[] tokens = { "CACHED_TS" };
					OSCMessage msg = new OSCMessage("03010603", tokens);
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.exceptionTraceOnly(e, className, methodName, msg.getEnglishString());
					throw new ExtractExplainDataException(e, msg);
				}

				if (!this.isLoadFromFile) {
					expKeyProp = new Properties();
					expKeyProp.put("QUERYNO", queryNo);
					expKeyProp.put("EXPLAIN_TIME", explainTime);
					expKeyProp.put("GROUP_MEMBER", groupMember);
				}
				// Statement 0 is keyed by query number, explain time and member.
				rs01 = this.executeSQLExplainTable(0, expKeyProp);
			} else if (source != null && source.equals("PLAN"))
			// If the query is static SQL, then it should be explained
			// by EXPLAIN PACKAGE.
			{
				epInfo.setSource(ExplainSource.CATALOG);

				Object value = sql.getAttr("QUERYNO");
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.traceOnly(className, methodName,
							new StringBuilder("The attribute QUERYNO of the SQL object is: ").append(value).toString());

				try {
					queryNo = Integer.valueOf(value.toString()).intValue();
				} catch (RuntimeException e) {
					String[] tokens = { "QUERYNO" };
					OSCMessage msg = new OSCMessage("03010603", tokens);
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.exceptionTraceOnly(e, className, methodName, msg.getEnglishString());
					throw new ExtractExplainDataException(e, msg);
				}

				value = sql.getAttr("BINDTIME");
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.traceOnly(className, methodName,
							new StringBuilder("The attribute BINDTIME of the SQL object is: ").append(value).toString());

				try {
					explainTime = Timestamp.valueOf(value.toString());
				} catch (RuntimeException e) {
					String[] tokens = { "BINDTIME" };
					OSCMessage msg = new OSCMessage("03010603", tokens);
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.exceptionTraceOnly(e, className, methodName, msg.getEnglishString());
					throw new ExtractExplainDataException(e, msg);
				}

				if (!this.isLoadFromFile) {
					expKeyProp = new Properties();
					expKeyProp.put("QUERYNO", queryNo);
					expKeyProp.put("EXPLAIN_TIME", explainTime);
					expKeyProp.put("GROUP_MEMBER", groupMember);
				}
				rs01 = this.executeSQLExplainTable(0, expKeyProp);
			} else if (source != null && (source.equals("PACKAGE") || source.equals("PROCEDURE")))
			// If the query is static SQL, then it should be explained
			// by EXPLAIN PACKAGE.
			{
				epInfo.setSource(ExplainSource.CATALOG);

				Object value = sql.getAttr("QUERYNO");
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.traceOnly(className, methodName,
							new StringBuilder("The attribute QUERYNO of the SQL object is: ").append(value).toString());

				try {
					queryNo = Integer.valueOf(value.toString()).intValue();
				} catch (RuntimeException e) {
					String[] tokens = { "QUERYNO" };
					OSCMessage msg = new OSCMessage("03010603", tokens);
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.exceptionTraceOnly(e, className, methodName, msg.getEnglishString());
					throw new ExtractExplainDataException(e, msg);
				}

				value = sql.getAttr("BINDTIME");
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.traceOnly(className, methodName,
							new StringBuilder("The attribute BINDTIME of the SQL object is: ").append(value).toString());

				try {
					explainTime = Timestamp.valueOf(value.toString());
				} catch (RuntimeException e) {
					String[] tokens = { "BINDTIME" };
					OSCMessage msg = new OSCMessage("03010603", tokens);
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.exceptionTraceOnly(e, className, methodName, msg.getEnglishString());
					throw new ExtractExplainDataException(e, msg);
				}

				if (!this.isLoadFromFile) {
					expKeyProp = new Properties();
					expKeyProp.put("QUERYNO", queryNo);
				
					expKeyProp.put("EXPLAIN_TIME", explainTime);
					expKeyProp.put("GROUP_MEMBER", groupMember);
					// EXPANSION_REASON joins the key only on V11 new-function mode and only when
					// the attribute exists.
					if (isV11NFMAbove && sql.getAttr("EXPANSION_REASON") != null)
						expKeyProp.put("EXPANSION_REASON", sql.getAttr("EXPANSION_REASON"));
				}
				rs01 = this.executeSQLExplainTable(0, expKeyProp);
			} else if (source != null && source.equals("WORKLOAD"))
			{
				epInfo.setSource(ExplainSource.OSC);

				// Gets QUERYNO and EXPLAIN_TIME which are used to uniquely
				// identify a query in the plan table.
				Object value = sql.getAttr("QUERYNO");
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.traceOnly(className, methodName,
							new StringBuilder("The attribute QUERYNO of the SQL object is: ").append(value).toString());

				try {
					queryNo = Integer.valueOf(value.toString()).intValue();
				} catch (RuntimeException e) {
					String[] tokens = { "QUERYNO" };
					OSCMessage msg = new OSCMessage("03010603", tokens);
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.exceptionTraceOnly(e, className, methodName, msg.getEnglishString());
					throw new ExtractExplainDataException(e, msg);
				}
				value = sql.getAttr("EXPLAIN_TIME");
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.traceOnly(className, methodName,
							new StringBuilder("The attribute EXPLAIN_TIME of the SQL object is: ").append(value).toString());

				try {
					explainTime = Timestamp.valueOf(value.toString());
				} catch (RuntimeException e) {
					String[] tokens = { "BOUNDTS" };
					OSCMessage msg = new OSCMessage("03010603", tokens);
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.exceptionTraceOnly(e, className, methodName, msg.getEnglishString());
					throw new ExtractExplainDataException(e, msg);
				}

				if (!this.isLoadFromFile) {
					expKeyProp = new Properties();
					expKeyProp.put("QUERYNO", queryNo);
					expKeyProp.put("EXPLAIN_TIME", explainTime);
					expKeyProp.put("GROUP_MEMBER", groupMember);
				}
				rs01 = this.executeSQLExplainTable(0, expKeyProp);
			} else if (sql.getAttr("QUERYNO") != null && sql.getAttr("EXPLAIN_TIME") != null) {
				// Gets QUERYNO and EXPLAIN_TIME which are used to uniquely
				// identify a query in the plan table.
				epInfo.setSource(ExplainSource.OSC);

				// Any other source that has both QUERYNO and EXPLAIN_TIME uses them as the key.
				Object value = sql.getAttr("QUERYNO");
				try {
					queryNo = Integer.valueOf(value.toString()).intValue();
				} catch (RuntimeException e) {
					String[] tokens = { "QUERYNO" };
					OSCMessage msg = new OSCMessage("03010603", tokens);
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.exceptionTraceOnly(e, className, methodName, msg.getEnglishString());
					throw new ExtractExplainDataException(e, msg);
				}

				value = sql.getAttr("EXPLAIN_TIME");
				try {
					explainTime = Timestamp.valueOf(value.toString());
				} catch (RuntimeException e) {
					String[] tokens = { "EXPLAIN_TIME" };
					OSCMessage msg = new OSCMessage("03010603", tokens);
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.exceptionTraceOnly(e, className, methodName, msg.getEnglishString());
					throw new ExtractExplainDataException(e, msg);
				}

				if (!this.isLoadFromFile) {
					expKeyProp = new Properties();
					expKeyProp.put("QUERYNO", queryNo);
					expKeyProp.put("EXPLAIN_TIME", explainTime);
					expKeyProp.put("GROUP_MEMBER", groupMember);
					if (isV11NFMAbove && sql.getAttr("EXPANSION_REASON") != null)
						expKeyProp.put("EXPANSION_REASON", sql.getAttr("EXPANSION_REASON"));
				}
				rs01 = this.executeSQLExplainTable(0, expKeyProp);
			} else {
				// With only a QUERYNO, the lookup uses statement number 1 keyed without a time; no
				// QUERYNO at all is an error.
				if (sql.getAttr("QUERYNO") == null) {
					String[] tokens = { "QUERYNO, EXPLAIN_TIME" };
					OSCMessage msg = new OSCMessage("03010603", tokens);
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.traceOnly(className, methodName, msg.getEnglishString());
					throw new ExtractExplainDataException(null, msg);
				}

				epInfo.setSource(ExplainSource.OSC);

				Object value = sql.getAttr("QUERYNO");
				try {
					queryNo = Integer.valueOf(value.toString()).intValue();
				} catch (RuntimeException e) {
					String[] tokens = { "QUERYNO" };
					OSCMessage msg = new OSCMessage("03010603", tokens);
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.exceptionTraceOnly(e, className, methodName, msg.getEnglishString());
					throw new ExtractExplainDataException(e, msg);
				}

				if (!this.isLoadFromFile) {
					expKeyProp = new Properties();
					expKeyProp.put("QUERYNO", queryNo);
					expKeyProp.put("GROUP_MEMBER", groupMember);
					if (isV11NFMAbove && sql.getAttr("EXPANSION_REASON") != null)
						expKeyProp.put("EXPANSION_REASON", sql.getAttr("EXPANSION_REASON"));
				}
				rs01 = executeSQLExplainTable(1, expKeyProp);
			}

			// No row found. A cached statement is explained now by EXPLAIN STMTCACHE and looked up
			// again. A package statement on V10 CM8 or later has its rows for that bind time
			// deleted and is explained again by EXPLAIN PACKAGE. Anything else fails, and a second
			// empty lookup fails too.
			if (!rs01.next()) {
				if (!this.epParas.isREEXPLAIN() && "CACHE".equals(source)) {
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.traceOnly(className, methodName,
								"The SQL is from statement cache and has not been explained by EXPLAIN STMTCACHE STMTID..");
					try {
						this.explain();

					} catch (ExplainStoredProcedureException e) {
						// won't happen
						if (EPLogTracer.isTraceEnabled())
							EPLogTracer.exceptionTraceOnly(e, className, methodName, "Should not happen.");
					}
					Object value = sql.getAttr("STMT_ID");
					queryNo = Integer.valueOf(value.toString()).intValue();
					value = sql.getAttr("CACHED_TS");
					explainTime = Timestamp.valueOf(value.toString());
					if (!this.isLoadFromFile) {
						expKeyProp = new Properties();
						expKeyProp.put("QUERYNO", queryNo);
						expKeyProp.put("EXPLAIN_TIME", explainTime);
						expKeyProp.put("GROUP_MEMBER", groupMember);
					}
					rs01 = this.executeSQLExplainTable(0, expKeyProp);
					if (!rs01.next()) {
						if (EPLogTracer.isTraceEnabled())
							EPLogTracer.traceOnly(className, methodName, "After EXPLAIN STMTCACHE STMTID..");
						String[] tokens = { "PLAN_TABLE" };
						OSCMessage msg = new OSCMessage("03010202", tokens);
						if (EPLogTracer.isTraceEnabled())
							EPLogTracer.traceOnly(className, methodName, msg.getEnglishString());
						throw new ExplainInfoException(null, msg);
					}
				} else if (this.isV10CM8Above && !this.epParas.isREEXPLAIN() && "PACKAGE".equals(source)) {
					// The plan table has no data for the package statement,
					// so the package is explained again.
					Object value = sql.getAttr("QUERYNO");
					queryNo = Integer.valueOf(value.toString()).intValue();
					value = sql.getAttr("BINDTIME");
					explainTime = Timestamp.valueOf(value.toString());
					// delete the rows with this bind time from the plan table.
					dSQLExecutor.setSQLStatement(new StringBuilder("DELETE FROM ").append(" ").append(epInfo.getExplainTableSchema()).
							append(".PLAN_TABLE WHERE BIND_TIME = '").append(explainTime).append("'").toString());
					// Deletes the plan table rows with this bind time, under the explain-table
					// schema recorded by executeSQLExplainTableBody, so that the new explain does
					// not add rows beside them.
					dSQLExecutor.executeUpdate();

					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.traceOnly(className, methodName,
								"The SQL is from package and has not been explained by EXPLAIN PACKAGE..");
					try {
						this.explain();

					} catch (ExplainStoredProcedureException e) {
						// won't happen
						if (EPLogTracer.isTraceEnabled())
							EPLogTracer.exceptionTraceOnly(e, className, methodName, "Should not happen.");
					}
					if (!this.isLoadFromFile) {
						expKeyProp = new Properties();
						expKeyProp.put("QUERYNO", queryNo);
						expKeyProp.put("EXPLAIN_TIME", explainTime);
						expKeyProp.put("GROUP_MEMBER", groupMember);
						if (isV11NFMAbove && sql.getAttr("EXPANSION_REASON") != null)
							expKeyProp.put("EXPANSION_REASON", sql.getAttr("EXPANSION_REASON"));
					}
					rs01 = this.executeSQLExplainTable(0, expKeyProp);
					if (!rs01.next()) {
						if (EPLogTracer.isTraceEnabled())
							EPLogTracer.traceOnly(className, methodName, "After EXPLAIN PACKAGE..");
						String[] tokens = { "PLAN_TABLE" };
						OSCMessage msg = new OSCMessage("03010202", tokens);
						if (EPLogTracer.isTraceEnabled())
							EPLogTracer.traceOnly(className, methodName, msg.getEnglishString());
						throw new ExplainInfoException(null, msg);
					}
				} else {
					String[] tokens = { "PLAN_TABLE" };
					OSCMessage msg = new OSCMessage("03010202", tokens);
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.traceOnly(className, methodName, msg.getEnglishString());
					throw new ExplainInfoException(null, msg);
				}
			}
			// Within this branch only the query-number-only case leaves the time unset, so it is
			// taken from the row found.
			if (explainTime == null)
				explainTime = Timestamp.valueOf(rs01.getString("PBIND_TIME"));
		}

		// These three values are the key later steps read back from the query to build their own
		// lookups.
		query.setQueryNo(queryNo);
		query.setExplainTime(explainTime);
		query.setGroupMember(groupMember);

		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.exitTraceOnly(className, methodName,
					"Succeeds to extract information from PLAN_TALE.");
	}

	/**
	 * Builds the query from the explain tables in steps: plan table, statement table, query block
	 * structure, plans and accesses, page ranges, predicates, parallel groups, sorts, views and
	 * table functions. When tables are missing, the structure table is empty or the query is
	 * pruned, it switches to extractExplainInfoPartial, which builds blocks from plan table rows
	 * alone. A cancel check between steps returns early. Each query first fills expKeyProp,
	 * because executeSQLExplainTable reads its key from there.
	 */
	private void extractExplainInfo() throws ConnectionFailException,
			OSCSQLException, ExplainInfoException, SQLException,
			ExtractExplainDataException, ExplainException,
			StaticSQLExecutorException {
		final String methodName = "extractExplainInfo()";
		if (EPLogTracer.isTraceEnabled()) {
			EPLogTracer
					.entryTraceOnly(className, methodName,
							"Starts to extract the explain information from explain tables.");
		}

		ArrayList<String> expTableList = new ArrayList<String>();
		if (epInfo.getInfoStatus() == ExplainInfoStatus.FULL) {

			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.traceOnly(className, methodName,
						"Table status=1, all table exist.");
			}
		} else {
			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer
						.traceOnly(className, methodName,
								"Table status =2 or =3, internal explain tables are missing.");
			}

		}
		// A new query with empty lookup maps is attached to the info before any reading, because
		// the helpers fetch it from epInfo.
		QueryImpl query = (QueryImpl) EPElementFactory
				.generate(QueryImpl.class.getName());
		query.inializeMaps();
		query.setType(QueryType.UNKNOWN);
		// Set the Query to ExplainInfo
		epInfo.setQuery(query);

		if (isAsychronous && epInfo.isCanceling()) {
			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.exitTraceOnly(className, methodName,
						"Explain process canceld.");
			}
			return;
		}

		/**
		 * Step1. Get PLAN_TABLE data
		 */
		try {
			extractPlanTable();
			expTableList.add("PLAN_TABLE");
			expTableList.add("DSN_DETCOST_TABLE");
		} catch (OSCSQLException e) {
			// Only -204 is tolerated here. Detailed cost data is marked unavailable, the table set
			// is marked not full, and the plan table is read again; executeSQLExplainTableBody
			// picks the partial SQL when isExplainTablesFull is false.
			if (!e.getSqlCode().equals("-204")) {
				throw e;
			}
			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.exceptionTraceOnly(e, methodName, methodName,
						"DETCOST table is missing");
			}
			epInfo.setTableFull(false);

			// Can not get detail cost
			epInfo.setIsWithFullData(false);
			extractPlanTable();
			expTableList.add("PLAN_TABLE");
		}

		if ((epInfo.isExplainTablesFull()) && (!isInvokedByWIA)) {

			// for REEXPLAIN, end transction
			if (epParas.isREEXPLAIN()) {
				// A re-explain ends its transaction with a commit before the remaining tables are
				// read.
				endTransaction(true);
			}
			/**
			 * Step2. Get DSN_STATEMNT_TABLE data
			 */
			ExplainSource sourceType = epInfo.getSource();
			// A missing source becomes WORKLOAD for schema DB2OSC and UNKNOWN otherwise; the value
			// is kept in the source field.
			if (sourceType != null) {
				source = sourceType.toString();
			} else {
				if (epParas.getSCHEMA().equalsIgnoreCase("DB2OSC")) {
					source = "WORKLOAD";
				} else {
					source = "UNKNOWN";
				}
			}

			int queryNo = query.getQueryNo();
			Timestamp explainTime = query.getExplainTime();
			String groupMember = query.getMemberName();
			if (!isLoadFromFile) {
				isStaticSQL = (Boolean) sql.getAttr("IS_STATIC_SQL");
			}
			if (isAsychronous && epInfo.isCanceling()) {
				if (EPLogTracer.isTraceEnabled()) {
					EPLogTracer.exitTraceOnly(className, methodName,
							"Explain process canceld.");
				}
				return;
			}
			// Read from the first plan table row, where extractPlanTable left rs01, before
			// anything advances it.
			String tempPAccessType = rs01.getString("PACCESSTYPE");
			int tempTabNo = rs01.getInt("PTABNO");

			if (epInfo.getInfoStatus() == ExplainInfoStatus.PLAN_TABLE_ONLY) {
				String[] tokens = { "DSN_STATEMNT_TABLE" };
				OSCMessage msg = new OSCMessage("03010202", tokens);
				if (EPLogTracer.isTraceEnabled()) {
					EPLogTracer.traceOnly(className, methodName,
							new StringBuilder("The SQL is from ").append(
									source).append(" and ").append(
									msg.getEnglishString()).toString());

				}
				epInfo.setInfoStatus(ExplainInfoStatus.PLAN_TABLE_ONLY);
			} else {
				if (!isLoadFromFile) {
					expKeyProp = new Properties();
					expKeyProp.put("QUERYNO", queryNo);
					expKeyProp.put("EXPLAIN_TIME", explainTime);
					expKeyProp.put("GROUP_MEMBER", groupMember);
					// add sectno to the key columns
					if (isV11NFMAbove && isStaticSQL && !epParas.isREEXPLAIN()) {
						if (sql.getAttr("SECTNOI") != null) {
							expKeyProp.put("SECTNOI", (Integer) sql
									.getAttr("SECTNOI"));
						}
					}
				}
				try {
					extractStatemntTable(query, source);
					expTableList.add("DSN_STATEMNT_TABLE");

				} catch (OSCSQLException e) {
					// A failing statement-table read marks the data incomplete in every case; only
					// -204 is then ignored.
					epInfo.setIsWithFullData(false);
					if (!e.getSqlCode().equals("-204")) {
						throw e;
					}
					if (EPLogTracer.isTraceEnabled()) {
						EPLogTracer
								.exitTraceOnly(className, methodName,
										"DSN_STATEMNT_TABLE does not exist");
					}
				}
			}

			if (isAsychronous && epInfo.isCanceling()) {
				if (EPLogTracer.isTraceEnabled()) {
					EPLogTracer.exitTraceOnly(className, methodName,
							"Explain process canceld.");
				}
				return;
			}
			QueryType oldValue = query.getType();
			// Worked example: a first row with access type A and table number 0 marks the query
			// PRUNED. Only blocks and plans are then built, the previous type is put back, and
			// full data is marked true.
			if (tempPAccessType != null
					&& tempPAccessType.trim().equalsIgnoreCase("A")
					&& tempTabNo == 0) {
				query.setType(QueryType.PRUNED);
			}
			if ((query.getType() != null)
					&& (query.getType().toString()).equals(QueryType.PRUNED
							.toString())) {
				if (EPLogTracer.isTraceEnabled()) {
					EPLogTracer
							.traceOnly(className, methodName,
									"Query is pruned. Only the QueryBlocks and Plans will be genrated.");
				}
				extractExplainInfoPartial();
				query.setType(oldValue);

				// set complete full data flag
				epInfo.setIsWithFullData(true);

				if (EPLogTracer.isTraceEnabled()) {
					EPLogTracer.exitTraceOnly(className, methodName,
							"Successed to get the ExplainInfo for the pruned Query.");
				}
				return;
			}

			/**
			 * step3. Get DSN_STRUCT_TABLE
			 */
			if (epInfo.isExplainTablesFull() && (!isInvokedByWIA)) {

				HashMap qBlockNoQBlockMap = query.getQBlockNoQBlockMap();
				// Filled in number order by extractStructTable and linked below.
				ArrayList qBlocks = new ArrayList();
				if (!isLoadFromFile) {
					expKeyProp = new Properties();
					expKeyProp.put("QUERYNO", queryNo);
					expKeyProp.put("EXPLAIN_TIME", explainTime);
					expKeyProp.put("GROUP_MEMBER", groupMember);
					// add sectno to the key columns
					if (isV11NFMAbove && isStaticSQL && !epParas.isREEXPLAIN()) {
						if (sql.getAttr("SECTNOI") != null) {
							expKeyProp.put("SECTNOI", (Integer) sql
									.getAttr("SECTNOI"));
						}
					}
				}
				try {
					extractStructTable(query, source, qBlockNoQBlockMap,
							qBlocks);
					expTableList.add("DSN_STRUCT_TABLE");

				} catch (OSCSQLException e) {
					if (!e.getSqlCode().equals("-204")) {
						throw e;
					}

					if (EPLogTracer.isTraceEnabled()) {
						EPLogTracer
								.exitTraceOnly(className, methodName,
										"DSN_STRUCT_TABLE does not exist");
					}
					epInfo.setTableFull(false);
					epInfo.setInfoStatus(ExplainInfoStatus.PLAN_TABLE_ONLY);
					epInfo.setIsWithFullData(false);
				}

				// extractStatemntTable or extractStructTable may have lowered the status; any
				// status other than FULL falls back to the partial path.
				if (epInfo.getInfoStatus() != ExplainInfoStatus.FULL) {
					extractExplainInfoPartial();
					if (EPLogTracer.isTraceEnabled()) {
						EPLogTracer.exitTraceOnly(className, methodName,
								"Successed to get the ExplainInfo.");
					}
					return;
				}

				// Set parent and dependent for the QBlock
				QueryBlockImpl qBlock = null;
				// Parents and do-at-open parents are found by number in the map filled by
				// extractStructTable; a number absent from the map leaves that link unset.
				for (int i = 0; i < qBlocks.size(); i++) {
					qBlock = (QueryBlockImpl) qBlocks.get(i);
					QueryBlockImpl parentQBlock = (QueryBlockImpl) qBlockNoQBlockMap
							.get(String.valueOf(qBlock.getParentQBlockNo()));
					if (parentQBlock != null) {
						qBlock.setParent(parentQBlock);
						parentQBlock.addChild(qBlock);
					}

					QueryBlockImpl doAtOpenParentQBlock = (QueryBlockImpl) qBlockNoQBlockMap
							.get(String.valueOf(qBlock
									.getDoAtopenParentQBlockNo()));
					if (doAtOpenParentQBlock != null) {
						qBlock.setDoAtopenParent(doAtOpenParentQBlock);
					}

				}

				// build each query block's las temp table parent
				for (int i = 0; i < qBlocks.size(); i++) {
					qBlock = (QueryBlockImpl) qBlocks.get(i);
					// Once parents and children are set, each block refreshes its child structure
					// through updateChildrenWithTemp.
					qBlock.updateChildrenWithTemp();
				}

				query.setQBlocks((QueryBlockImpl[]) qBlocks
						.toArray(new QueryBlockImpl[qBlocks.size()]));

				if (rsCommon != null) {
					rsCommon.close();
				}
				/**
				 * Step5. Get PLAN and ACCESS information
				 */
				if (isAsychronous && epInfo.isCanceling()) {
					if (EPLogTracer.isTraceEnabled()) {
						EPLogTracer.traceOnly(className, methodName,
								"Explain process canceld.");
					}
					return;
				}

				// These maps are filled by extractPlanTableData and read by the later steps and by
				// extractCatalogInfo.
				HashMap tabNoTabRefMap = query.getTabNoTabRefMap();
				ArrayList iAccessesInQuery = query.getIAccessesInQuery();
				HashMap routineIDTabRefMap = query.getRoutineIDTabRefMap();
				HashMap fullPlanNoPlanMap = query.getFullPlanNoPlanMap();

				// rs01 is registered in epData as statement number 1 before extractPlanTableData
				// records its rows. When loading from file, the saved plan rows are opened again
				// and put on their first row instead.
				if (!isLoadFromFile) {
					epData.newResultSet(rs01, 1, "NO");
				} else {
					if (!isLoadFromFile) {
						expKeyProp = new Properties();
						expKeyProp.put("QUERYNO", queryNo);
						expKeyProp.put("EXPLAIN_TIME", explainTime);
						expKeyProp.put("GROUP_MEMBER", groupMember);
					}
					rs01 = executeSQLExplainTable(1, expKeyProp);
					rs01.next();
				}
				qBlock = null;
				// Complete mode uses the query blocks already created from DSN_STRUCT_TABLE and
				// returns the block of the last plan row read.
				qBlock = extractPlanTableData(methodName, qBlockNoQBlockMap,
						qBlock, tabNoTabRefMap, iAccessesInQuery,
						routineIDTabRefMap, fullPlanNoPlanMap, true, query);
				rs01.close();

				// For range list access, load the cost data of the plan, table and index accesses.
				PlanIterator planIt = qBlock.getPlans().iterator();
				// Only the plans of the block returned above are checked here. Each range list
				// access loads cost rows from statement 26 for re-explain or statement 25
				// otherwise, both keyed without an explain time.
				while (planIt.hasNext()) {
					PlanImpl planTemp = (PlanImpl) planIt.next();
					TableRefImpl tabRefTemp = (TableRefImpl) planTemp
							.getTableRef();
					if (tabRefTemp != null) {
						AccessType accType = tabRefTemp.getAccessType();
						if (accType != null
								&& accType.equals(AccessType.RGLIST_ACCESS)) {
							ResultSet rsTemp;
							if (epParas.isREEXPLAIN()) {
								if (!isLoadFromFile) {
									expKeyProp = new Properties();
									expKeyProp.put("QUERYNO", queryNo);
									expKeyProp.put("GROUP_MEMBER", groupMember);
								}
								rsTemp = executeSQLExplainTable(26, expKeyProp);
							} else {
								if (!isLoadFromFile) {
									expKeyProp = new Properties();
									expKeyProp.put("QUERYNO", queryNo);
									expKeyProp.put("GROUP_MEMBER", groupMember);
								}
								rsTemp = executeSQLExplainTable(25, expKeyProp);
							}
							// Only the first cost row is used; it is loaded into the plan, the
							// table reference and each NR index access.
							if (rsTemp.next()) {
								if (!isLoadFromFile) {
									epData.addCurrentRecord(rsTemp);
								}
								planTemp.loadCostData(rsTemp, epInfo);
								tabRefTemp.loadCostData(rsTemp, epInfo);
								IndexOperationImpl idxOperImpl = (IndexOperationImpl) tabRefTemp
										.getIndexOperation();
								if (idxOperImpl != null) {
									IndexAccessImpl[] idxAccesses = idxOperImpl
											.getIndexAccessesForNR();
									for (int i = 0; i < idxAccesses.length; i++) {
										idxAccesses[i].loadCostData(rsTemp,
												epInfo);
									}
								}

							}
							rsTemp.close();
						}
					}
				}

				// Runtime info needs fullPlanNoPlanMap, which was filled just above.
				extractObjRuntimeInfo();

				// Worked example: with top-level blocks whose last plans cost 10.5 and 4.5, the
				// total cost becomes 15.0. This runs before V9, or when the statement table gave
				// no cost.
				if (dbVersion < 9 || query.getTotalCost() == 0) {
					double totalCompCost = 0;
					for (int i = 0; i < qBlocks.size(); i++) {
						qBlock = (QueryBlockImpl) qBlocks.get(i);
						if ((qBlock.getContext() != null)
								&& (qBlock.getContext()
										.equals(QBlockContext.TOP_LEVEL))) {
							totalCompCost += qBlock.getLastPlan()
									.getCompCost();
						}
					}
					query.setTotalCost(totalCompCost);
				}

				// The I/O total is always the sum over the top-level blocks, whatever the
				// statement table held.
				double totalCompIOCost = 0;
				for (int i = 0; i < qBlocks.size(); i++) {
					qBlock = (QueryBlockImpl) qBlocks.get(i);
					if ((qBlock.getContext() != null)
							&& (qBlock.getContext()
									.equals(QBlockContext.TOP_LEVEL))) {
						totalCompIOCost += qBlock.getLastPlan()
								.getCompIOCost();
					}
				}
				query.setTotalIOCost(totalCompIOCost);

				/**
				 * Step6. Get DSN_PAGE_RANGE data
				 */
				if (isAsychronous && epInfo.isCanceling()) {
					if (EPLogTracer.isTraceEnabled()) {
						EPLogTracer.exitTraceOnly(className, methodName,
								"Explain process canceld.");
					}
					return;
				}
				buildPageRanges(methodName, queryNo, explainTime, tabNoTabRefMap);

				/**
				 * Step7. Get DSN_PRED_TABLE data
				 */
				if (isAsychronous && epInfo.isCanceling()) {
					if (EPLogTracer.isTraceEnabled()) {
						EPLogTracer.exitTraceOnly(className, methodName,
								"Explain process canceld.");
					}
					return;
				}
				if (!isLoadFromFile) {
					expKeyProp = new Properties();
					expKeyProp.put("QUERYNO", queryNo);
					expKeyProp.put("EXPLAIN_TIME", explainTime);
					expKeyProp.put("GROUP_MEMBER", groupMember);
					// add sectno to the key columns
					if (isV11NFMAbove && isStaticSQL && !epParas.isREEXPLAIN()) {
						if (sql.getAttr("SECTNOI") != null) {
							expKeyProp.put("SECTNOI", (Integer) sql
									.getAttr("SECTNOI"));
						}
					}
				}
				// Predicate rows are expected grouped by query block: a change of PQBLOCKNO closes
				// the predicate list of the previous block.
				rsCommon = executeSQLExplainTable(9, expKeyProp);

				ArrayList predicates = null;
				TableRefImpl[] leftRightTabRefs = null;
				QueryBlockImpl[] leftRightQBlocks = null;
				qBlock = null;
				String currentQBlockNo = null;
				String qBlockNo = null;
				// The maps come from the query, so these fallbacks only matter if a local variable
				// was left null.
				if (qBlockNoQBlockMap == null) {
					qBlockNoQBlockMap = query.getQBlockNoQBlockMap();
				}
				if (tabNoTabRefMap == null) {
					tabNoTabRefMap = query.getTabNoTabRefMap();
				}
				HashMap fullPredNoPredicateMap = query
						.getFullPredNoPredicateMap();
				ArrayList colNamsInPred = query.getColNamesInPred();

				while (rsCommon.next()) {
					if (!isLoadFromFile) {
						epData.addCurrentRecord(rsCommon);
					}
					// PTYPE is trimmed; it is compared case-insensitively for COMPOUND but exactly
					// for AND and OR.
					String predicateType = rsCommon.getString("PTYPE").trim();
					// COMPOUND rows are recorded in epData but do not become predicates.
					if (predicateType.equalsIgnoreCase("COMPOUND")) {
						continue;
					}

					qBlockNo = rsCommon.getString("PQBLOCKNO");
					// A predicate number already seen for this block, keyed like 2.5 for block 2
					// predicate 5, adds only its stage on V9 and later, so repeated rows do not
					// create duplicate predicates.
					if (fullPredNoPredicateMap.get(new StringBuilder()
							.append(qBlockNo).append(".").append(
									rsCommon.getString("PPREDNO")).toString()) != null) {
						if (dbVersion >= 9) {
							PredicateImpl curPred = (PredicateImpl) fullPredNoPredicateMap
									.get(new StringBuilder().append(qBlockNo)
											.append(".").append(
													rsCommon
															.getString("PPREDNO"))
											.toString());
							String stage = rsCommon.getString("FSTAGE");
							if (stage != null) {
								stage = stage.trim();
							}
							// Stages are added only to predicates that already have one.
							if (curPred.getStage() != null) {
								curPred.addStage(PredicateStage.getType(stage));
							}
						}
						continue;
					} else {
						if (currentQBlockNo == null
								|| !currentQBlockNo.equals(qBlockNo)) {

							// Before moving to the next block, each predicate of the finished
							// block is hung under its parent, found by parent number within the
							// same block.
							if (currentQBlockNo != null) {
								PredicateImpl parentPredicate = null;
								for (int i = 0; i < predicates.size(); i++) {
									parentPredicate = (PredicateImpl) fullPredNoPredicateMap
											.get(new StringBuilder().append(
													qBlock.getNo()).append(".")
													.append(
															((PredicateImpl) predicates
																	.get(i))
																	.getParentPredNo())
													.toString());
									if (parentPredicate != null) {

										// A simple predicate cannot take children, so an AND is
										// placed above it. If the simple predicate already has a
										// parent numbered 0, that made-up AND is reused. Otherwise
										// a new AND takes the simple predicate's parent, block and
										// clause, is inserted at index 0, and i is raised so it
										// still points at the same predicate: [P1,P2] with P2
										// under P1 becomes [AND,P1,P2], and i moves from 1 to 2.
										if (PredicateType.SIMPLE
												.equals(parentPredicate
														.getType())) {
											if (parentPredicate.getParent() != null
													&& parentPredicate
															.getParent()
															.getNo() == 0) {
												if (EPLogTracer.isTraceEnabled()) {
													EPLogTracer
															.traceOnly(
																	className,
																	methodName,
																	"\"Make up\" a new root AND predicate, already exitsts.");
												}
												CompoundPredicateImpl compoundPredicate = (CompoundPredicateImpl) parentPredicate
														.getParent();
												compoundPredicate
														.addChild((PredicateImpl) predicates
																.get(i));
												parentPredicate = compoundPredicate;
											} else {
												if (EPLogTracer.isTraceEnabled()) {
													EPLogTracer
															.traceOnly(
																	className,
																	methodName,
																	"\"Make up\" a new root AND predicate");
												}
												CompoundPredicateImpl compoundPredicate = (CompoundPredicateImpl) EPElementFactory
														.generate(CompoundPredicateImpl.class
																.getName());
												compoundPredicate
														.setType(PredicateType.AND);
												compoundPredicate
														.addChild(parentPredicate);
												compoundPredicate
														.setParent((CompoundPredicateImpl) parentPredicate
																.getParent());
												compoundPredicate
														.setQblock((QueryBlockImpl) parentPredicate
																.getQblock());
												compoundPredicate
														.setClause(parentPredicate
																.getClause());
												parentPredicate
														.setParent(compoundPredicate);
												compoundPredicate
														.addChild((PredicateImpl) predicates
																.get(i));
												predicates
														.add(0,
																compoundPredicate);
												i++;
												parentPredicate = compoundPredicate;
											}
										} else {
											((CompoundPredicateImpl) parentPredicate)
													.addChild((PredicateImpl) predicates
															.get(i));
										}
										((PredicateImpl) predicates.get(i))
												.setParent((CompoundPredicateImpl) parentPredicate);
									}
								}

								// Compound predicates then refresh their child lists.
								for (int i = 0; i < predicates.size(); i++) {
									if (predicates.get(i) instanceof CompoundPredicateImpl) {
										((CompoundPredicateImpl) predicates
												.get(i))
												.updateChildrenWithTemp();
									}
								}

								qBlock
										.setPredicates((PredicateImpl[]) predicates
												.toArray(new PredicateImpl[predicates
														.size()]));
							}
							qBlock = (QueryBlockImpl) qBlockNoQBlockMap
									.get(qBlockNo);
							predicates = new ArrayList();
							currentQBlockNo = qBlockNo;
						}
					}
					// Predicates are inserted sorted by number, and equal numbers go after those
					// already present; for numbers 1, 3 and 5, a new 4 lands at index 2.
					if ((predicateType != null)
							&& (predicateType.equals("AND") || predicateType
									.equals("OR"))) {
						CompoundPredicateImpl compoundPredicate = (CompoundPredicateImpl) EPElementFactory
								.generate(CompoundPredicateImpl.class.getName());
						compoundPredicate.loadData(rsCommon, epInfo);
						compoundPredicate.setQblock(qBlock);
						int addPositon = 0;
						while ((addPositon < predicates.size())
								&& ((predicates.get(addPositon) == null) || ((PredicateImpl) predicates
										.get(addPositon)).getNo() <= compoundPredicate
										.getNo())) {
							addPositon++;
						}
						predicates.add(addPositon, compoundPredicate);
						// Registered as block.number, so later rows and parent lookups find it.
						fullPredNoPredicateMap.put(new StringBuilder().append(
								qBlock.getNo()).append(".").append(
								compoundPredicate.getNo()).toString(),
								compoundPredicate);
					} else {
						SimplePredicateImpl simplePredicate = (SimplePredicateImpl) EPElementFactory
								.generate(SimplePredicateImpl.class.getName());
						simplePredicate.loadData(rsCommon, epInfo);
						simplePredicate.setQblock(qBlock);

						// Left and right table references are found by block and table number.
						// Each column they name is listed as creator.table.column, for the catalog
						// statistics fetched later by extractCatalogInfo.
						leftRightTabRefs = new TableRefImpl[2];
						leftRightQBlocks = new QueryBlockImpl[2];
						int leftRightTabNo = simplePredicate.getLhs_tabno();
						int leftRightQBlockNo = rsCommon.getInt("PLHS_QBNO");
						// A table number of 0 or less means that side names no column.
						if (leftRightTabNo > 0) {
							leftRightTabRefs[0] = this.getTabRefFromMap(
									tabNoTabRefMap, leftRightQBlockNo,
									leftRightTabNo);
							String fullColName = null;
							if (leftRightTabRefs[0] != null) {
								fullColName = new StringBuilder().append(
										leftRightTabRefs[0].getTableCreator())
										.append(".").append(
												leftRightTabRefs[0]
														.getTableName())
										.append(".").append(
												simplePredicate
														.getLeftRightColumnNames()[0])
										.toString();

								if (!colNamsInPred.contains(fullColName)) {
									colNamsInPred.add(fullColName);
								}
							}
						}
						if (leftRightQBlockNo > 0) {
							leftRightQBlocks[0] = (QueryBlockImpl) qBlockNoQBlockMap
									.get(String.valueOf(leftRightQBlockNo));
						}

						leftRightTabNo = simplePredicate.getRhs_tabno();
						leftRightQBlockNo = rsCommon.getInt("PRHS_QBNO");

						if (leftRightTabNo > 0) {
							leftRightTabRefs[1] = this.getTabRefFromMap(
									tabNoTabRefMap, leftRightQBlockNo,
									leftRightTabNo);
							String fullColName = null;
							if (leftRightTabRefs[1] != null) {
								fullColName = new StringBuilder().append(
										leftRightTabRefs[1].getTableCreator())
										.append(".").append(
												leftRightTabRefs[1]
														.getTableName())
										.append(".").append(
												simplePredicate
														.getLeftRightColumnNames()[1])
										.toString();
								if (!colNamsInPred.contains(fullColName)) {
									colNamsInPred.add(fullColName);
								}
							}
						}
						if (leftRightQBlockNo > 0) {
							leftRightQBlocks[1] = (QueryBlockImpl) qBlockNoQBlockMap
									.get(String.valueOf(leftRightQBlockNo));
						}

						simplePredicate.setLeftRightTables(leftRightTabRefs);
						simplePredicate.setLhsRhsQBs(leftRightQBlocks);

						int addPositon = 0;
						while ((addPositon < predicates.size())
								&& ((predicates.get(addPositon) == null) || ((PredicateImpl) predicates
										.get(addPositon)).getNo() <= simplePredicate
										.getNo())) {
							addPositon++;
						}
						predicates.add(addPositon, simplePredicate);
						fullPredNoPredicateMap.put(new StringBuilder().append(
								qBlock.getNo()).append(".").append(
								simplePredicate.getNo()).toString(),
								simplePredicate);
					}
				}

				// The predicates of the last block are linked and stored here, with the same steps
				// that run when a block changes.
				if (qBlock != null) {
					PredicateImpl parentPredicate = null;
					for (int i = 0; i < predicates.size(); i++) {
						parentPredicate = (PredicateImpl) fullPredNoPredicateMap
								.get(new StringBuilder().append(qBlock.getNo())
										.append(".").append(
												((PredicateImpl) predicates
														.get(i))
														.getParentPredNo())
										.toString());
						if (parentPredicate != null) {

							if (PredicateType.SIMPLE.equals(parentPredicate
									.getType())) {
								if (parentPredicate.getParent() != null
										&& parentPredicate.getParent().getNo() == 0) {
									if (EPLogTracer.isTraceEnabled()) {
										EPLogTracer
												.traceOnly(className,
														methodName,
														"\"Make up\" a new root AND predicate, already exitsts.");
									}
									CompoundPredicateImpl compoundPredicate = (CompoundPredicateImpl) parentPredicate
											.getParent();
									compoundPredicate
											.addChild((PredicateImpl) predicates
													.get(i));
									parentPredicate = compoundPredicate;
								} else {
									if (EPLogTracer.isTraceEnabled()) {
										EPLogTracer.traceOnly(className,
												methodName,
												"\"Make up\" a new root AND predicate");
									}
									CompoundPredicateImpl compoundPredicate = (CompoundPredicateImpl) EPElementFactory
											.generate(CompoundPredicateImpl.class
													.getName());
									compoundPredicate
											.setType(PredicateType.AND);
									compoundPredicate.addChild(parentPredicate);
									compoundPredicate
											.setParent((CompoundPredicateImpl) parentPredicate
													.getParent());
									compoundPredicate
											.setQblock((QueryBlockImpl) parentPredicate
													.getQblock());
									compoundPredicate
											.setClause(parentPredicate
													.getClause());
									parentPredicate.setParent(compoundPredicate);
									compoundPredicate
											.addChild((PredicateImpl) predicates
													.get(i));
									predicates
											.add(0, compoundPredicate);
									i++;
									parentPredicate = compoundPredicate;
								}
							} else {
								((CompoundPredicateImpl) parentPredicate)
										.addChild((PredicateImpl) predicates
												.get(i));
							}
							((PredicateImpl) predicates.get(i))
									.setParent((CompoundPredicateImpl) parentPredicate);
						}
					}

					// build each predicate's las temp table parent
					for (int i = 0; i < predicates.size(); i++) {
						if (predicates.get(i) instanceof CompoundPredicateImpl) {
							((CompoundPredicateImpl) predicates.get(i))
									.updateChildrenWithTemp();
						}
					}

					qBlock.setPredicates((PredicateImpl[]) predicates
							.toArray(new PredicateImpl[predicates.size()]));
				}
				rsCommon.close();

				/**
				 * step8. Get ParallelGroup data
				 */
				if (isAsychronous && epInfo.isCanceling()) {
					if (EPLogTracer.isTraceEnabled()) {
						EPLogTracer.exitTraceOnly(className, methodName,
								"Explain process canceld.");
					}
					return;
				}
				// Parallel groups, sorts, views and table functions each run their own query with
				// a freshly built key.
				this.buildParalleGroup(query, queryNo, explainTime, qBlockNoQBlockMap, tabNoTabRefMap);

				/**
				 * step9. Get Sorts data
				 */

				if (isAsychronous && epInfo.isCanceling()) {
					if (EPLogTracer.isTraceEnabled()) {
						EPLogTracer.exitTraceOnly(className, methodName,
								"Explain process canceld.");
					}
					return;
				}

				this.buildSorts(queryNo, explainTime, fullPlanNoPlanMap);

				/**
				 * step10. Get Views data
				 */

				if (isAsychronous && epInfo.isCanceling()) {
					if (EPLogTracer.isTraceEnabled()) {
						EPLogTracer.exitTraceOnly(className, methodName,
								"Explain process canceld.");
					}
					return;
				}

				this.buildViews(query, queryNo, explainTime, tabNoTabRefMap);

				/**
				 *step11. Build tabel function reference
				 */
				if (isAsychronous && epInfo.isCanceling()) {
					if (EPLogTracer.isTraceEnabled()) {
						EPLogTracer.exitTraceOnly(className, methodName,
								"Explain process canceld.");
					}
					return;
				}

				this.buildTableFunctions(routineIDTabRefMap);

			} else {
				// Tables not full or WIA: the structure table was not read, so the partial path
				// builds blocks from the plan table.
				extractExplainInfoPartial();
				if (EPLogTracer.isTraceEnabled()) {
					EPLogTracer.exitTraceOnly(className, methodName,
							"Successed to get the ExplainInfo.");
				}
				return;
			}
		} else {

			// Tables not full or invoked by WIA: the partial path runs.
			extractExplainInfoPartial();
			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.exitTraceOnly(className, methodName,
						"Successed to get the ExplainInfo.");
			}
			return;

		}

		if (EPLogTracer.isTraceEnabled()) {
			EPLogTracer.exitTraceOnly(className, methodName,
					"Succeeds to extract the explain information from explain tables.");
		}

	}

    /**
     * Turns plan table rows, from the current row of rs01 onward, into plans, table references and
     * index operations grouped by query block. In complete mode the blocks come from
     * qBlockNoQBlockMap; in partial mode a block is created from PQBLOCK_TYPE whenever the block
     * number changes. Rows of multi-index, pairwise and NR accesses are consumed by inner loops,
     * which leave rs01 on the next unprocessed row and set afterMultiIndex. Returns the last block
     * handled.
     */
    private QueryBlockImpl extractPlanTableData(String methodName, HashMap qBlockNoQBlockMap,
        QueryBlockImpl qBlock, HashMap tabNoTabRefMap, ArrayList iAccessesInQuery,
        HashMap routineIDTabRefMap, HashMap fullPlanNoPlanMap, boolean isExplainComplete,
        QueryImpl query) throws SQLException, ExplainInfoException
    {
        String currentQBlockNo = null;
        String qBlockNo = null;
        PlanImpl plan = null;
        ArrayList plans = new ArrayList();
        boolean afterMultiIndex = false;
        boolean hasNext = true;
        ArrayList qBlocks = new ArrayList();

        while (true)
        {

            // After an inner loop, the current row was already recorded and is still unprocessed,
            // so it is neither recorded again nor skipped.
            if (!afterMultiIndex && !isLoadFromFile)
                epData.addCurrentRecord(rs01);
            afterMultiIndex = false;
            // The access type is trimmed, so codes such as M and MX compare without padding.
            String accessType = rs01.getString("PACCESSTYPE").trim();

            qBlockNo = rs01.getString("PQBLOCKNO");

            if (!isExplainComplete)
            {

                String qbType = rs01.getString("PQBLOCK_TYPE").trim();

                // create query block
                if (qBlock == null || qBlock.getNo() != (new Integer(qBlockNo)).intValue())
                {
                    // Blocks are kept sorted by number and registered once; a number already in
                    // the map is not added again.
                    qBlock = (QueryBlockImpl) EPElementFactory.generate(QueryBlockImpl.class
                        .getName());
                    qBlock.loadDefault();
                    qBlock.setQuery(query);
                    qBlock.setQbNo(new Integer(qBlockNo));
                    qBlock.setQbType(QBlockType.getType(qbType));
                    int addPositon;
                    for (addPositon = 0; addPositon < qBlocks.size(); addPositon++)
                    {
                        if (qBlocks.get(addPositon) != null
                            && ((QueryBlockImpl) qBlocks.get(addPositon)).getNo() > qBlock.getNo())
                            break;
                    }
                    if (qBlockNoQBlockMap.get(String.valueOf(qBlock.getNo())) == null)
                    {
                        qBlocks.add(addPositon, qBlock);
                        qBlockNoQBlockMap.put(String.valueOf(qBlock.getNo()), qBlock);
                    }
                    if (qBlock.getNo() > maxQblockNo)
                        maxQblockNo = qBlock.getNo();
                }

            }

            // set plans for all query block
            if (currentQBlockNo == null || !currentQBlockNo.equals(qBlockNo))
            {
                if (currentQBlockNo != null)
                {
                    // In partial mode qBlock already points at the block just created for the new
                    // row, so the finished block is fetched from the map before its plans are
                    // stored.
                    if (!isExplainComplete)
                        qBlock = (QueryBlockImpl) qBlockNoQBlockMap.get(currentQBlockNo);

                    qBlock.setPlans((PlanImpl[]) plans.toArray(new PlanImpl[plans.size()]));

                }
                qBlock = (QueryBlockImpl) qBlockNoQBlockMap.get(rs01.getString("PQBLOCKNO"));
                plans = new ArrayList();
                currentQBlockNo = qBlockNo;
            }

            // Each row handled for a block is also kept on the block as a raw record.
            qBlock.addPlanRecord(rs01);
            // extract plans in each query block

            plan = (PlanImpl) EPElementFactory.generate(PlanImpl.class.getName());
            if (isExplainComplete)
                plan.loadData(rs01, epInfo);
            else
                plan.loadDataPartial(rs01, epInfo);
            plan.setQBlock(qBlock);

            plans.add(plan);
            // Plans are registered as block.plan, for example 2.3, the key used later by sorts and
            // runtime info.
            fullPlanNoPlanMap.put(new StringBuilder(String.valueOf(qBlockNo)).append(".").append(
                plan.getNo()).toString(), plan);

            // extract tabrefs
            if (rs01.getInt("PTABNO") > 0)
            {
                TableRefImpl tabRef = (TableRefImpl) EPElementFactory.generate(TableRefImpl.class
                    .getName());
                if (isExplainComplete)
                    tabRef.loadData(rs01, epInfo);
                else
                    tabRef.loadDataPartial(rs01, epInfo);
                plan.setTabref(tabRef);
                tabRef.setPlan(plan);
                // Table references are keyed as block.table number, the form getTabRefFromMap
                // searches.
                tabNoTabRefMap.put(
                    new StringBuilder(String.valueOf(qBlock.getNo())).append(".").append(
                        tabRef.getTabNo()).toString(), tabRef);

                if (TabTypeInAccessPath.TABLE_FUNCTION == tabRef.getTableType())
                {
                    // A positive routine id is kept for buildTableFunctions; the value -100 gets a
                    // table named XMLTABLE instead.
                    if (rs01.getInt("PROUTINE_ID") > 0)
                        routineIDTabRefMap.put(String.valueOf(rs01.getInt("PROUTINE_ID")), tabRef);
                    else if (rs01.getInt("PROUTINE_ID") == -100)
                    {
                        TableImpl xmlTable = (TableImpl) EPElementFactory.generate(TableImpl.class
                            .getName());
                        xmlTable.setType(TabTypeInAccessPath.TABLE_FUNCTION);
                        xmlTable.setName("XMLTABLE");
                        tabRef.setTable(xmlTable);
                    }
                }
                // index access/function scan is not exist for these special
                // access type
                AccessType accessTypeObj = tabRef.getAccessType();
                // These access types have no index part, so no index access or operation is built
                // for them.
                if (accessTypeObj != null
                    && (!accessTypeObj.equals(AccessType.TABLE_SPACE_SCAN))
                    && (!accessTypeObj.equals(AccessType.WF_SCAN_UDF))
                    && (!accessTypeObj.equals(AccessType.BUFFERS_INSERT_SELECT))
                    && (!accessTypeObj.equals(AccessType.BLANK))
                    && (!accessTypeObj.equals(AccessType.BUILDIN_RID_ACCESS))
                    && (!accessTypeObj.equals(AccessType.CORSUB_ACCESS))
                    && (!accessTypeObj.equals(AccessType.SPARSE_INDEX))
                    && (!accessTypeObj.equals(AccessType.IN_MEMORY_TABLE_ACCESS)))
                {

                    // extract index accesses if any
                    // extract index operation if any
                    IndexOperationImpl[] leftRightIndexOperation = new IndexOperationImpl[2];

                    // Worked example: rows M, MX(a), MX(b), MI, MX(c), MU build MI over a and b,
                    // then MU over that MI and c. Access rows push an operation, and every other
                    // row pops the right and then the left operand and pushes itself. The last
                    // operation built becomes the index operation of the table reference.
                    if (accessType != null && accessType.equals("M"))
                    {

                        // An M row must be followed by at least one row; otherwise an
                        // ExplainInfoException is raised.
                        if (!rs01.next())
                        {
                            String[] tokens = new String[]
                            {"*", "PLAN_TABLE"};

                            OSCMessage msg = new OSCMessage("03010203", tokens);
                            if (EPLogTracer.isTraceEnabled())
                                EPLogTracer
                                    .traceOnly(className, methodName,
                                        new StringBuilder(String.valueOf(msg.getEnglishString()))
                                            .append("\n")
                                            .append(
                                                " No records for multi index access after ACCESSTYPE \"M\".")
                                            .toString());
                            throw new ExplainInfoException(null, msg);
                        }

                        if (!isLoadFromFile)
                            epData.addCurrentRecord(rs01);

                        IndexOperationImpl indexOperation = null;
                        Stack<IndexOperationImpl> idxAccessOperationStack = new Stack<IndexOperationImpl>();
                        accessType = rs01.getString("PACCESSTYPE").trim();
                        while (accessType.equals("MX") || accessType.equals("MI")
                            || accessType.equals("MU") || accessType.equals("DI")
                            || accessType.equals("DU") || accessType.equals("DX")
                            || accessType.equals("MH"))
                        {
                            qBlock.addPlanRecord(rs01);
                            indexOperation = (IndexOperationImpl) EPElementFactory
                                .generate(IndexOperationImpl.class.getName());
                            indexOperation.loadData(rs01, epInfo);
                            indexOperation.setParentPlan(plan);

                            // Missing leaf-page and filter-factor values count as 0.0.
                            double imleaf = Double.parseDouble(rs01.getString("CIMLEAF") != null ? rs01
                                .getString("CIMLEAF") : "0.0");
                            double imff = Double.parseDouble(rs01.getString("CIMFF") != null ? rs01
                                .getString("CIMFF") : "0.0");
                            double imffadj = Double.parseDouble(rs01.getString("CIMFFADJ") != null ? rs01
                                .getString("CIMFFADJ") : "0.0");
                            indexOperation.setScannedLeafPages(imleaf);
                            indexOperation.setMatchFilterFactor(imff);
                            indexOperation.setAllFilterFactor(imffadj);

                            if (ExplainUtil.isIndexAccessOperation(accessType))
                            {
                                IndexAccessImpl indexAccess = (IndexAccessImpl) EPElementFactory
                                    .generate(IndexAccessImpl.class.getName());
                                if (isExplainComplete)
                                    indexAccess.loadData(rs01, epInfo);
                                else
                                    indexAccess.loadDataPartial(rs01, epInfo);

                                indexAccess.setTabref(tabRef);
                                indexOperation.setIAccess(indexAccess);
                                iAccessesInQuery.add(indexAccess);
                                tabRef.addMultIndexAccess(indexAccess);
                            }
                            else
                            {
                                // Each non-access row pops two operands, so the sequence must
                                // supply two before every such row.
                                leftRightIndexOperation[1] = idxAccessOperationStack.pop();
                                leftRightIndexOperation[0] = idxAccessOperationStack.pop();
                                indexOperation.setLeftRightChildren(leftRightIndexOperation);
                                leftRightIndexOperation = new IndexOperationImpl[2];
                            }
                            idxAccessOperationStack.push(indexOperation);

                            hasNext = rs01.next();
                            if (!hasNext)
                                break;

                            accessType = rs01.getString("PACCESSTYPE").trim();

                            if (!isLoadFromFile)
                                epData.addCurrentRecord(rs01);

                        }
                        // rs01 now stands on the first row after the sequence, or past the end
                        // when hasNext is false.
                        afterMultiIndex = true;
                        tabRef.setIOpration(indexOperation);

                    }
                    // pairwise join
                    else if (accessType != null && accessType.equals("P"))
                    {
                        // A pairwise join comes as this run of rows: the P row, one MX row per
                        // branch, a dynamic index merge row, then two plan rows per branch. Worked
                        // example: with 2 branches, four plan rows follow; rows 0 and 1 go to the
                        // first branch and rows 2 and 3 to the second.
                        IndexOperationImpl indexOperation = (IndexOperationImpl) EPElementFactory
                            .generate(IndexOperationImpl.class.getName());
                        indexOperation.setForPairwiseJoin(true);
                        indexOperation.loadData(rs01, epInfo);
                        indexOperation.setParentPlan(plan);

                        if (!rs01.next())
                        {
                            String[] tokens = new String[]
                            {"*", "PLAN_TABLE"};

                            OSCMessage msg = new OSCMessage("03010203", tokens);
                            if (EPLogTracer.isTraceEnabled())
                                EPLogTracer
                                    .traceOnly(className, methodName,
                                        new StringBuilder(String.valueOf(msg.getEnglishString()))
                                            .append("\n")
                                            .append(
                                                " No records for multi index access after ACCESSTYPE \"M\".")
                                            .toString());
                            throw new ExplainInfoException(null, msg);
                        }

                        if (!isLoadFromFile)
                            epData.addCurrentRecord(rs01);

                        // process sorted rid branch
                        qBlock.addPlanRecord(rs01);
                        accessType = rs01.getString("PACCESSTYPE").trim();
                        ArrayList branches = new ArrayList();
                        while (accessType.equals("MX"))
                        {
                            PairwiseJoinBranchImpl branch = (PairwiseJoinBranchImpl) EPElementFactory
                                .generate(PairwiseJoinBranchImpl.class.getName());
                            branch.loadData(rs01, epInfo);
                            branches.add(branch);

                            hasNext = rs01.next();
                            if (!hasNext)
                                break;
                            if (!isLoadFromFile)
                                epData.addCurrentRecord(rs01);

                            qBlock.addPlanRecord(rs01);
                            accessType = rs01.getString("PACCESSTYPE").trim();
                        }

                        // process dynamic Index Merge
                        IndexOperationImpl dynamicIndexOperation = (IndexOperationImpl) EPElementFactory
                            .generate(IndexOperationImpl.class.getName());
                        dynamicIndexOperation.setForPairwiseJoin(true);
                        dynamicIndexOperation.loadData(rs01, epInfo);
                        // The merge row becomes the dynamic operation of the P operation.
                        indexOperation.setDynamicIndexOperation(dynamicIndexOperation);

                        // If no row follows the merge row, the outer loop ends here.
                        hasNext = rs01.next();
                        if (!hasNext)
                            break;

                        if (!isLoadFromFile)
                            epData.addCurrentRecord(rs01);
                        qBlock.addPlanRecord(rs01);

                        // process sub plans of all pairwise branches
                        int branchCount = branches.size();
                        // Two plan rows per branch follow the merge row, collected in order before
                        // they are handed out to branches.
                        ArrayList branchPlans = new ArrayList(branchCount * 2);
                        for (int i = 0; i < branchCount * 2; i++)
                        {
                            PlanImpl planForBranch = (PlanImpl) EPElementFactory
                                .generate(PlanImpl.class.getName());
                            if (isExplainComplete)
                                planForBranch.loadData(rs01, epInfo);
                            else
                                planForBranch.loadDataPartial(rs01, epInfo);
                            planForBranch.setQBlock(qBlock);
                            branchPlans.add(planForBranch);

                            TableRefImpl tabRefForBranch = (TableRefImpl) EPElementFactory
                                .generate(TableRefImpl.class.getName());
                            if (isExplainComplete)
                                tabRefForBranch.loadData(rs01, epInfo);
                            else
                                tabRefForBranch.loadDataPartial(rs01, epInfo);
                            planForBranch.setTabref(tabRefForBranch);
                            tabRefForBranch.setPlan(planForBranch);
                            // process index access for the branch table reference
                            if (rs01.getString("PACCESSTYPE").trim()
                                .equalsIgnoreCase("I"))
                            {
                                IndexAccessImpl indexAccessInBranch = (IndexAccessImpl) EPElementFactory
                                    .generate(IndexAccessImpl.class.getName());
                                if (isExplainComplete)
                                    indexAccessInBranch.loadData(rs01, epInfo);
                                else
                                    indexAccessInBranch.loadDataPartial(rs01, epInfo);
                                indexAccessInBranch.setTabref(tabRefForBranch);
                                tabRefForBranch.setIAccess(indexAccessInBranch);
                                iAccessesInQuery.add(indexAccessInBranch);
                            }

                            hasNext = rs01.next();
                            if (!hasNext)
                                break;

                            if (!isLoadFromFile)
                                epData.addCurrentRecord(rs01);
                            // The row read after the last branch plan belongs to the outer loop,
                            // which adds it to the block itself, so only rows before it are added
                            // here.
                            if (i < (branchCount * 2) - 1)
                                qBlock.addPlanRecord(rs01);
                        }

                        for (int i = 0; i < branchCount; i++)
                        {
                            PairwiseJoinBranchImpl curBranch = (PairwiseJoinBranchImpl) branches
                                .get(i);
                            PlanImpl[] plansForBranch = new PlanImpl[2];
                            plansForBranch[0] = (PlanImpl) branchPlans.get(i * 2);
                            plansForBranch[1] = (PlanImpl) branchPlans.get((i * 2) + 1);
                            curBranch.setPlans(plansForBranch);
                        }
                        dynamicIndexOperation.setPairwiseBranches((PairwiseJoinBranchImpl[]) branches
                            .toArray(new PairwiseJoinBranchImpl[branchCount]));

                        afterMultiIndex = true;
                        tabRef.setIOpration(indexOperation);
                    }
                    else if (accessType != null && accessType.equals("NR"))
                    {

                        // Consecutive NR rows each give one index access of the same table
                        // reference, all stored on one operation.
                        ArrayList<IndexAccessImpl> indexAccesses = new ArrayList<IndexAccessImpl>();
                        IndexOperationImpl indexOperation = (IndexOperationImpl) EPElementFactory
                            .generate(IndexOperationImpl.class.getName());
                        indexOperation.loadData(rs01, epInfo);
                        indexOperation.setParentPlan(plan);

                        IndexAccessImpl indexAccess = (IndexAccessImpl) EPElementFactory
                            .generate(IndexAccessImpl.class.getName());
                        if (isExplainComplete)
                            indexAccess.loadData(rs01, epInfo);
                        else
                            indexAccess.loadDataPartial(rs01, epInfo);

                        indexAccess.setTabref(tabRef);
                        indexAccesses.add(indexAccess);
                        iAccessesInQuery.add(indexAccess);

                        if (!rs01.next())
                        {
                            String[] tokens = new String[]
                            {"*", "PLAN_TABLE"};

                            OSCMessage msg = new OSCMessage("03010203", tokens);
                            if (EPLogTracer.isTraceEnabled())
                                EPLogTracer
                                    .traceOnly(className, methodName,
                                        new StringBuilder(String.valueOf(msg.getEnglishString()))
                                            .append("\n")
                                            .append(
                                                " No records for index access after ACCESSTYPE: \"NR\".")
                                            .toString());
                            throw new ExplainInfoException(null, msg);
                        }

                        accessType = rs01.getString("PACCESSTYPE").trim();
                        while (accessType.equals("NR"))
                        {
                            qBlock.addPlanRecord(rs01);
                            if (!isLoadFromFile)
                                epData.addCurrentRecord(rs01);
                            indexAccess = (IndexAccessImpl) EPElementFactory
                                .generate(IndexAccessImpl.class.getName());
                            if (isExplainComplete)
                                indexAccess.loadData(rs01, epInfo);
                            else
                                indexAccess.loadDataPartial(rs01, epInfo);
                            indexAccess.setTabref(tabRef);
                            indexAccesses.add(indexAccess);
                            iAccessesInQuery.add(indexAccess);

                            hasNext = rs01.next();
                            if (!hasNext)
                                break;

                            accessType = rs01.getString("PACCESSTYPE").trim();

                        }
                        afterMultiIndex = true;
                        // The row after the NR run is recorded here, because the outer loop skips
                        // recording when afterMultiIndex is set.
                        if (!isLoadFromFile && hasNext)
                            epData.addCurrentRecord(rs01);

                        indexOperation.setIAccessesForNR(indexAccesses
                            .toArray(new IndexAccessImpl[indexAccesses.size()]));
                        tabRef.setIOpration(indexOperation);
                    }
                    // single index access
                    else
                    {

                        // Every other indexed access type gets one index access from the current
                        // row.
                        IndexAccessImpl indexAccess = (IndexAccessImpl) EPElementFactory
                            .generate(IndexAccessImpl.class.getName());
                        if (isExplainComplete)
                            indexAccess.loadData(rs01, epInfo);
                        else
                            indexAccess.loadDataPartial(rs01, epInfo);

                        indexAccess.setTabref(tabRef);
                        tabRef.setIAccess(indexAccess);
                        iAccessesInQuery.add(indexAccess);
                        afterMultiIndex = false;
                    }

                }

            }

            // Advances only when the current row has been processed, since after an inner loop the
            // next row is already current. No further row ends the loop.
            if ((hasNext && (afterMultiIndex || rs01.next())))
                continue;
            else
                break;

        }// end outer while

        if (qBlock != null)
            qBlock.setPlans((PlanImpl[]) plans.toArray(new PlanImpl[plans.size()]));

        // Partial mode stores the blocks it created on the query; complete mode keeps the blocks
        // from DSN_STRUCT_TABLE.
        if (!isExplainComplete)
            query.setQBlocks((QueryBlockImpl[]) qBlocks.toArray(new QueryBlockImpl[qBlocks.size()]));

        return qBlock;

    }

    /**
     * Creates query blocks from DSN_STRUCT_TABLE rows, inserting them sorted by number into
     * qBlocks and registering them in qBlockNoQBlockMap; a duplicate number is only traced. With
     * no rows the status drops to EXTERNAL_TABLES unless it already is PLAN_TABLE_ONLY, which
     * sends extractExplainInfo to the partial path.
     */
    private void extractStructTable(QueryImpl query, String source, HashMap qBlockNoQBlockMap,
        ArrayList qBlocks) throws ConnectionFailException, OSCSQLException, SQLException,
        ExplainInfoException
    {
        final String methodName = "";
        rsCommon = executeSQLExplainTable(7, expKeyProp);

        // The key in expKeyProp was set by the caller just before this call.
        if (rsCommon.next())
        {

            do
            {
                if (!isLoadFromFile)
                    epData.addCurrentRecord(rsCommon);
                QueryBlockImpl qBlock = (QueryBlockImpl) EPElementFactory
                    .generate(QueryBlockImpl.class.getName());

                qBlock.loadData(rsCommon, epInfo);
                qBlock.setQuery(query);

                int addPositon;
                for (addPositon = 0; addPositon < qBlocks.size(); addPositon++)
                {
                    if (qBlocks.get(addPositon) != null
                        && ((QueryBlockImpl) qBlocks.get(addPositon)).getNo() > qBlock.getNo())
                        break;
                }
                if (qBlockNoQBlockMap.get(String.valueOf(qBlock.getNo())) == null)
                {
                    qBlocks.add(addPositon, qBlock);
                    qBlockNoQBlockMap.put(String.valueOf(qBlock.getNo()), qBlock);
                }
                else
                {
                    if (EPLogTracer.isTraceEnabled())
                        EPLogTracer.traceOnly(className, methodName,
                            "Duplicate query blcoks in DSN_STRUCT_TABLE. QBLOCKNO: "
                                + qBlock.getNo());
                }
                if (qBlock.getNo() > maxQblockNo)
                    maxQblockNo = qBlock.getNo();

            }
            while (rsCommon.next());
        }
        else
        {
            if (EPLogTracer.isTraceEnabled())
                EPLogTracer.traceOnly(className, methodName, "The SQL is from " + source
                    + " and no data in DSN_STRUCT_TABLE");

            if (epInfo.getInfoStatus() != ExplainInfoStatus.PLAN_TABLE_ONLY)
                epInfo.setInfoStatus(ExplainInfoStatus.EXTERNAL_TABLES);
        }

        rsCommon.close();

    }

	/**
	 * This method collects the statement records from DSN_STATEMNT_TABLE
	 * 
	 * @param source
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	private void extractStatemntTable(QueryImpl query, String source)
			throws ConnectionFailException, OSCSQLException, SQLException,
			ExplainInfoException
	{
		// Loads statement-level data from the first statement-table row. A second row of a
		// different type that is a SELECT is taken as the final SELECT: the first row's type is
		// kept as the final-table type, the query reloads from the second row, and the first row's
		// CPU and total costs are added. For instance, 5 ms and 3 ms give 8 ms.
		String methodName = "extractStatemntTable";

		rsCommon = executeSQLExplainTable(6, expKeyProp);

		if (rsCommon.next())
		{
			// Add records to ExplainData
			if (!isLoadFromFile)
			{
				epData.addCurrentRecord(rsCommon);
			}
			query.loadData(rsCommon, epInfo);

			// next() is called only when a first row exists; a second row of the same type as the
			// query is ignored.
			if (rsCommon.next()
					&& !rsCommon.getString("STMT_TYPE")
							.equalsIgnoreCase(query.getType().toString())) // there is a final stmt
			{
				// Add records to ExplainData
				if (!isLoadFromFile)
				{
					epData.addCurrentRecord(rsCommon);
				}

				if (rsCommon.getString("STMT_TYPE").equalsIgnoreCase(
						"SELECT"))
				{
					// reload from the final SELECT row and add the costs of the first row
					query.setFinalTableStmtType(query.getType());
					int procms = query.getCPUCostInMS();
					int procsu = query.getCPUCostInSU();
					double totalcost = query.getTotalCost();

					query.loadData(rsCommon, epInfo);
					query.setCPUCostInMS(query.getCPUCostInMS() + procms);
					query.setCPUCostInSU(query.getCPUCostInSU() + procsu);
					query.setTotalCost(query.getTotalCost() + totalcost);
				}
			}

		}
		else
		{
			// No row is an error for a live re-explain; otherwise only the PLAN_TABLE_ONLY status
			// is set.
			if (this.epParas.isREEXPLAIN() && !isLoadFromFile)
			{
				String tokens[] = new String[] { "DSN_STATEMNT_TABLE" };
				OSCMessage msg = new OSCMessage("03010202", tokens);

				if (EPLogTracer.isTraceEnabled())
				{
					EPLogTracer.traceOnly(className, methodName, msg.getEnglishString());
				}

				throw new ExplainInfoException(null, msg);
			}
			epInfo.setInfoStatus(ExplainInfoStatus.PLAN_TABLE_ONLY);
		}
		this.rsCommon.close();

	}

	/**
	 * to build TableFunctions in the EPStatement from the catalog table
	 * 
	 * @param routineIDTabRefMap
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws StaticSQLExecutorException
	 * @throws SQLException
	 */
	private void buildTableFunctions(HashMap routineIDTabRefMap)
			throws ConnectionFailException, OSCSQLException,
			StaticSQLExecutorException, SQLException
	{

		// Looks up table function details for the routine ids gathered from the plan table and
		// sets each one on its table reference.
		Set tempSet = routineIDTabRefMap.keySet();
		if (!tempSet.isEmpty())
		{
			String[] routineIds = (String[]) tempSet.toArray(new String[tempSet.size()]);
			// split the routine IDs into batches of 30
			TableImpl table = null;
			boolean firstTime = true;
			String[] partRoutineIds = new String[30];
			// round is the number of batches of 30, rounded up, so 45 IDs give two passes.
			int round = (routineIds.length + 29) / 30;
			for (int i = 0; i < round; i++)
			{
				int partLength = (30) < ((routineIds.length - (i * 30))) ? (30)
						: ((routineIds.length) - (i * 30));
				System.arraycopy(routineIds, (i * 30), partRoutineIds, 0, partLength);
				if (partLength < partRoutineIds.length)
				{
					for (int j = partLength; j < partRoutineIds.length; j++)
					{
						partRoutineIds[j] = "-1"; // fill it with -1
					}
				}
				// Each pass queries only the routine IDs of its own batch.
				rsCommon = this.executeSQLCatalogTable(15, null, null, partRoutineIds);

				while (rsCommon.next())
				{
					// The result is registered in epData as statement 15 only once, on the first
					// row across all rounds.
					if (firstTime)
					{
						if (!isLoadFromFile)
						{
							epData.newResultSet(rsCommon, 15, "NO");
						}
						firstTime = false;
					}

					// Add records to ExplainData
					if (!isLoadFromFile)
					{
						epData.addCurrentRecord(rsCommon);
					}
					// Each row is matched back to its reference by ROUTINEID text, the same form
					// as the map keys.
					table = (TableImpl) EPElementFactory.generate(TableImpl.class.getName());
					table.setType(TabTypeInAccessPath.TABLE_FUNCTION);
					table.loadData(rsCommon, epInfo);

					((TableRefImpl) routineIDTabRefMap.get(rsCommon.getString("ROUTINEID"))).setTable(table);

				}
				rsCommon.close();

			}
		}
	}

	/**
	 * to build View in EPStatement
	 * 
	 * @param query
	 * @param queryNo
	 * @param explainTime
	 * @param tabNoTabRefMap
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	private void buildViews(QueryImpl query, int queryNo, Timestamp explainTime,
			HashMap tabNoTabRefMap) throws ConnectionFailException,
			OSCSQLException, SQLException
	{

		// Reads statement 13 rows. TYPE V creates a view on the query, and TYPE R marks every
		// table reference with the same creator and name as a rewritten MQT, whatever its block.
		Boolean isStaticSQL = false;

		if (!isLoadFromFile)
		{
			isStaticSQL = (Boolean) sql.getAttr("IS_STATIC_SQL");
		}

		TableImpl table = null;
		TableRefImpl tabRef = null;

		String groupMember = epInfo.getGroupMember();
		if (!isLoadFromFile)
		{
			expKeyProp = new Properties();
			expKeyProp.put("QUERYNO", queryNo);
			expKeyProp.put("EXPLAIN_TIME", explainTime);
			expKeyProp.put("GROUP_MEMBER", groupMember);

			if (isV11NFMAbove && isStaticSQL && !epParas.isREEXPLAIN()
					&& sql.getAttr("SECTNOI") != null)
			{
				expKeyProp.put("SECTNOI", (Integer) sql.getAttr("SECTNOI"));
			}
		}
		rsCommon = executeSQLExplainTable(13, expKeyProp);
		while (rsCommon.next())
		{

			// Add records to ExplainData
			if (!isLoadFromFile)
			{
				epData.addCurrentRecord(rsCommon);
			}

			if ("V".equals(rsCommon.getString("TYPE").trim()))
			{
				table = (TableImpl) EPElementFactory.generate(TableImpl.class.getName());
				table.setType(TableType.VIEW);
				table.loadData(rsCommon, epInfo);
				query.addView(table);
			}
			else if ("R".equals(rsCommon.getString("TYPE").trim()))
			{
				// mark the table references that match the rewritten MQT
				Iterator iter = tabNoTabRefMap.values().iterator();

				while (iter.hasNext())
				{
					tabRef = (TableRefImpl) iter.next();
					if (tabRef.getTableCreator().equals(
							rsCommon.getString("CREATOR").trim())
							&& tabRef.getTableName().equals(
									rsCommon.getString("NAME").trim()))
					{
						tabRef.setRewriteMQT(true);
					}
				}
			}
		}

		rsCommon.close();

	}

	/**
	 * to build ParallGroup in EPStatement
	 * 
	 * @param query
	 * @param queryNo
	 * @param explainTime
	 * @param qBlockNoQBlockMap
	 * @param tabNoTabRefMap
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	private void buildParalleGroup(QueryImpl query, int queryNo,
			Timestamp explainTime, HashMap qBlockNoQBlockMap, HashMap tabNoTabRefMap)
			throws ConnectionFailException, OSCSQLException, SQLException
	{

		// Reads statement 10 rows into parallel groups and tasks. A new GROUPID closes the task
		// list of the previous group. A group takes the plans of its block numbered FIRSTPLAN to
		// LASTPLAN, so 2 and 4 select plans 2, 3 and 4. A new TLPTNO starts a task, registered as
		// block.group.task. Rows with a positive TLPTNO also give a key column, attached to the
		// task found by the key column's own numbers.
		Boolean isStaticSQL = false;

		if (!isLoadFromFile)
		{
			isStaticSQL = (Boolean) sql.getAttr("IS_STATIC_SQL");
		}
		String methodName = "buildParalleGroup"
				+ "(QueryImpl query, int queryNo,Timestamp explainTime, HashMap qBlockNoQBlockMap,HashMap tabNoTabRefMap)";

		ArrayList pTasks = null;

		String groupMember = epInfo.getGroupMember();
		if (!isLoadFromFile)
		{
			expKeyProp = new Properties();
			expKeyProp.put("QUERYNO", queryNo);
			expKeyProp.put("EXPLAIN_TIME", explainTime);
			expKeyProp.put("GROUP_MEMBER", groupMember);

			if (isV11NFMAbove && isStaticSQL && !epParas.isREEXPLAIN()
					&& sql.getAttr("SECTNOI") != null)
			{
				expKeyProp.put("SECTNOI", (Integer) sql.getAttr("SECTNOI"));
			}
		}
		rsCommon = executeSQLExplainTable(10, expKeyProp);
		QueryBlockImpl qBlock = null;
		if (qBlockNoQBlockMap == null)
			qBlockNoQBlockMap = query.getQBlockNoQBlockMap();
		ArrayList plans = null;
		PlanImpl plan = null;
		ParallelGroupImpl parallelGroup = null;
		ParallelTaskImpl pTask = null;
		int groupID = -1;
		int pTaskID = -1;
		HashMap<String, ParallelTaskImpl> pTaskHash = new HashMap();// the hashmap makes it easy to find the ptask item
		while (rsCommon.next())
		{
			// Add records to ExplainData
			if (!isLoadFromFile)
			{
				epData.addCurrentRecord(rsCommon);
			}

			groupID = rsCommon.getInt("GROUPID");
			// to handle the parallel group.
			if ((parallelGroup == null) || parallelGroup.getID() != groupID)// a new parallel group
			{
				// set the previous parallel group's tasks
				if (parallelGroup != null)
				{
					parallelGroup.setPTasks((ParallelTaskImpl[]) pTasks
							.toArray(new ParallelTaskImpl[pTasks.size()]));
				}
				pTasks = new ArrayList();

				// create the new item.
				parallelGroup = (ParallelGroupImpl) EPElementFactory.generate(ParallelGroupImpl.class.getName());
				parallelGroup.loadData(rsCommon, epInfo);

				String qBlockNo = rsCommon.getString("QBLOCKNO");
				qBlock = (QueryBlockImpl) qBlockNoQBlockMap.get(qBlockNo); // find the correct qblock

				// A group whose block is not known is traced and attached to no block, although
				// its tasks are still built.
				if (qBlock != null)
				{
					int firstPlanNo = rsCommon.getInt("FIRSTPLAN");
					int lastPlanNo = rsCommon.getInt("LASTPLAN");
					plans = new ArrayList();
					// put the plans with numbers in the range into the parallelGroup's plans
					PlanIterator planIterator = qBlock.getPlans().iterator();
					while (planIterator.hasNext())
					{
						plan = (PlanImpl) planIterator.next();
						if (plan.getNo() >= firstPlanNo && plan.getNo() <= lastPlanNo)
						{
							plans.add(plan);
						}
					}

					parallelGroup.setPlans((PlanImpl[]) plans.toArray(new PlanImpl[plans.size()]));
					qBlock.addPGroup(parallelGroup);
				}
				else
				{
					if (EPLogTracer.isTraceEnabled())

						EPLogTracer
								.traceOnly(className, methodName, " DSOEError: the query block( qb number= "
										+ qBlockNo
										+ ") isn't in the after-stage DSN_STRUCT_TABLE");

				}
			}

			pTaskID = rsCommon.getInt("TLPTNO");
			if (pTask == null || pTask.getNo() != pTaskID)
			{// a new pTask
				pTask = (ParallelTaskImpl) EPElementFactory.generate(ParallelTaskImpl.class.getName());
				pTask.loadData(rsCommon, epInfo);
				pTasks.add(pTask);
				pTaskHash.put(rsCommon.getString("QBLOCKNO") + "."
						+ parallelGroup.getID() + "." + pTask.getNo(), pTask);
			}
			// deal with the key column of the ptask

			String keyColID = rsCommon.getString("TLPTNO");
			if (keyColID != null && (!keyColID.isEmpty())
					&& Integer.valueOf(keyColID).intValue() > 0)
			{
				ParallelTaskKeyColumnImpl pTaskKeyColumn = (ParallelTaskKeyColumnImpl) EPElementFactory.generate(ParallelTaskKeyColumnImpl.class.getName()); 
				
				pTaskKeyColumn.loadData(rsCommon, epInfo);
				ParallelTaskImpl temp = (ParallelTaskImpl) pTaskHash.get(pTaskKeyColumn
						.getQblockNo()
						+ "." + pTaskKeyColumn.getParallelNo() + "."
						+ pTaskKeyColumn.getParallelTaskNo());
				if (temp != null)
					temp.addKeyColumn(pTaskKeyColumn);
			}
		}
		if (parallelGroup != null)
		{
			parallelGroup.setPTasks((ParallelTaskImpl[]) pTasks
					.toArray(new ParallelTaskImpl[pTasks.size()]));
			// this is the last parallelgroup
		}
		rsCommon.close();
		// Every block of the query then rebuilds its parallel group list through
		// updatePGroupWithTemp.
		QueryBlockIterator qBlockIterator = query.getQueryBlocks().iterator();
		while (qBlockIterator.hasNext()){
			((QueryBlockImpl)qBlockIterator.next()).updatePGroupWithTemp();
		}
		
	}

	/**
	 * to build PageRanges in EPStatement
	 * 
	 * @param methodName
	 * @param queryNo
	 * @param explainTime
	 * @param tabNoTabRefMap
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	private void buildPageRanges(String methodName, int queryNo,
			Timestamp explainTime, HashMap tabNoTabRefMap)
			throws ConnectionFailException, OSCSQLException, SQLException
	{

		// Attaches statement 8 page ranges to table references by block and table number, and
		// traces rows that match none. References that received ranges are refreshed after the
		// result set is closed.
		Boolean isStaticSQL = false;

		if (!isLoadFromFile)
		{
			isStaticSQL = (Boolean) sql.getAttr("IS_STATIC_SQL");
		}

		String groupMember = epInfo.getGroupMember();
		if (!isLoadFromFile)
		{
			expKeyProp = new Properties();
			expKeyProp.put("QUERYNO", queryNo);
			expKeyProp.put("EXPLAIN_TIME", explainTime);
			expKeyProp.put("GROUP_MEMBER", groupMember);

			if (isV11NFMAbove && isStaticSQL && !epParas.isREEXPLAIN()
					&& sql.getAttr("SECTNOI") != null)
			{
				expKeyProp.put("SECTNOI", (Integer) sql.getAttr("SECTNOI"));
			}
		}

		rsCommon = executeSQLExplainTable(8, expKeyProp);

		PageRangeImpl pageRange = null;
		TableRefImpl tabRef = null;
		ArrayList tabNoInPranges = new ArrayList();
		while (rsCommon.next())
		{

			// Add records to ExplainData
			if (!isLoadFromFile)
			{
				epData.addCurrentRecord(rsCommon);
			}

			pageRange = (PageRangeImpl) EPElementFactory.generate(PageRangeImpl.class.getName());
			pageRange.loadData(rsCommon, epInfo);
			String qBlockNo = rsCommon.getString("QBLOCKNO");
			String tabNo = rsCommon.getString("TABNO"); // match the pRanges with the tabref
			// QBLOCKNO and TABNO must be numeric text.
			tabRef = getTabRefFromMap(tabNoTabRefMap, Integer.parseInt(qBlockNo), Integer
					.parseInt(tabNo));
			if (tabRef != null)
			{
				tabRef.addPageRange(pageRange);
				tabNoInPranges.add(qBlockNo + "." + tabNo); // remember which tab have prange
			}
			else
			{
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.traceOnly(className, methodName, "TABNO " + qBlockNo + "."
							+ tabNo + " in DSN_PGRANGE_TABLE does not exist in PLAN_TABLE, "
							+ "this query blocks may be truncated");
			}
		}
		rsCommon.close();
		// update the page ranges of the table references that got one
		for (int i = 0; i < tabNoInPranges.size(); i++)
		{
			String qbNoTabNo = (String) tabNoInPranges.get(i);
			((TableRefImpl) tabNoTabRefMap.get(qbNoTabNo)).updatePRangesWithTemp();
		}

	}

  /**
   * Extract data for Object Runtime Info
   * 
   * @throws OSCSQLException
   * @throws ConnectionFailException
   * @throws SQLException
   * @throws ExtractExplainDataException
   */
  private void extractObjRuntimeInfo() throws OSCSQLException, ConnectionFailException, SQLException,
      ExtractExplainDataException
  {
    // Attaches object runtime rows to the table references of plans. It runs only on V9 or later
    // outside re-explain, when the schema is DB2OSC and the SQL object has INSTID and CREATION_TS,
    // using statement 21 with those two values; from file it replays the saved statement 21 rows.
    // Rows are grouped by block.plan, and a plan missing from the map or without a table reference
    // is skipped.
    Boolean isStaticSQL = false;
    if (!isLoadFromFile)
      isStaticSQL = (Boolean) this.sql.getAttr("IS_STATIC_SQL");

    String methodName = "extractObjRuntimeInfo()";
    if (EPLogTracer.isTraceEnabled())
    {
      EPLogTracer.entryTraceOnly(className, methodName, "Begin to extract the object runtime info.");
    }

    if (dbVersion < 9)
    {
      if (EPLogTracer.isTraceEnabled())
      {
        EPLogTracer.exitTraceOnly(className, methodName, "The DB Version is ealier than V9 so no object runtime info.");
      }
      return;
    }

    ResultSet rs = null;
    if (!isLoadFromFile)
    {
      if (this.epParas.isREEXPLAIN())
      {
        if (EPLogTracer.isTraceEnabled())
        {
          EPLogTracer.exitTraceOnly(className, methodName, "REEXPLAIN=YES, do nothing.");
        }

        return;
      }

      if (EPLogTracer.isTraceEnabled())
      {
        EPLogTracer.entryTraceOnly(className, methodName, "Starts to extrace the object runtime info.");
      }

      String source = null;
      int sqlNo = -1;
      if (this.epInfo.getSource() != null)
      {
        source = this.epInfo.getSource().toString();
      }
      else
      {
        source = "UNKNOWN";
      }

      // Only schema DB2OSC selects statement 21; any other schema returns without runtime info.
      if (this.epParas.getSCHEMA().equalsIgnoreCase("DB2OSC"))
      {
        sqlNo = 21;
      }

      if (sqlNo == -1)
      {
        if (EPLogTracer.isTraceEnabled())
        {
          EPLogTracer.exitTraceOnly(className, methodName, "The source is " + source
              + " .The sql is not from Monitor or workload, not necessary to get the object runtime info.");
        }
        return;
      }
      else
      {
        Timestamp pushoutTs = null;

        // get INSTID from the SQL object
        Object value = this.sql.getAttr("INSTID");
        if (EPLogTracer.isTraceEnabled())
        {
          EPLogTracer.traceOnly(className, methodName, "The attribute INSTID of the SQL object is: " + value);
        }

        if (value == null)
        {
          if (EPLogTracer.isTraceEnabled())
          {
            EPLogTracer.exitTraceOnly(className, methodName, "The INSTID is not valid.");
          }
          return;
        }
        else
        {
          int instId = Integer.valueOf(value.toString());
          value = this.sql.getAttr("CREATION_TS");
          if (EPLogTracer.isTraceEnabled())
          {
            EPLogTracer.traceOnly(className, methodName, "The attribute CREATION_TS of the SQL object is: " + value);
          }

          if (value == null)
          {
            if (EPLogTracer.isTraceEnabled())
            {
              EPLogTracer.exitTraceOnly(className, methodName, "The PUSHED TS is not valid.");
            }
            return;
          }
          else
          {
            pushoutTs = Timestamp.valueOf(value.toString());
            DynamicSQLExecutor executor = null;
            if (this.dSQLExecutor == null)
            {
              this.dSQLExecutor = SQLExecutorFactory.newDynamicSQLExecutor(this.conn);
            }
            executor = this.dSQLExecutor;

            // -------------------------
            // prepare SQL
            // -------------------------
            String epSQL = null;
            String planTbSchema = null;

            planTbSchema = this.epParas.getSCHEMA();

            // Static SQL uses the statement variant built with the static flag.
            if (isStaticSQL != null && isStaticSQL)
            {
              epSQL = ExplainerSQLs.getSQL(sqlNo, conn, planTbSchema, true, false, -1);
            }
            else
            {
              epSQL = ExplainerSQLs.getSQL(sqlNo, conn, planTbSchema, false, false, -1);
            }

            // -------------------------
            // execute SQL
            // -------------------------
            executor.setSQLStatement(epSQL);

            ParaType[] paraTypes = { ParaType.INTEGER, ParaType.TIMESTAMP };
            Object[] paras = { new Integer(instId), pushoutTs };
            // execute SQL
            rs = executor.executeQueryPreparedStmt(paraTypes, paras);
            this.epData.newResultSet(rs, 21, "NO");

            if (EPLogTracer.isTraceEnabled())
            {
              EPLogTracer.exitTraceOnly(className, methodName, "Succeeds to execute the SQL for ExplainThread as a dynamic SQL. SQL # " + sqlNo);
            }
          }
        }
      }
    }
    else
    {
      if (EPLogTracer.isTraceEnabled())
      {
        EPLogTracer.traceOnly(className, methodName, "Starts to get data from file for SQL #21");
      }
      this.epData.getSQLResult(21, "NO");
      if (EPLogTracer.isTraceEnabled())
      {
        EPLogTracer.traceOnly(className, methodName, "Succeeds to get data from file for SQL #21");
      }
      rs = this.epData;
    }

    // attach the object runtime info rows to the table reference of each plan
    int qbNo = 0, planNo = 0;
    String curPlanNo = null, fullPlanNo = null;
    ArrayList infoList = null;
    HashMap fullPlanNoPlanMap = ((QueryImpl) epInfo.getQuery()).getFullPlanNoPlanMap();
    PlanImpl curPlan = null;
    TableRefImpl tbrf = null;

    while (rs.next())
    {
      qbNo = rs.getInt("QBLKNO");
      planNo = rs.getInt("PLANNO");

      if (!isLoadFromFile)
      {
        this.epData.addCurrentRecord(rs);
      }

      fullPlanNo = qbNo + "." + planNo;
      // Worked example: rows for plans 1.1, 1.1 and 1.2 give two entries to the reference of plan
      // 1.1 when 1.2 starts, and one entry to that of 1.2 at the end.
      if (curPlanNo == null || !curPlanNo.equals(fullPlanNo))
      {
        // set the previous object with the objectInfo list
        if (curPlanNo != null && infoList != null)
        {
          tbrf.setObjectRuntimeInfo((ObjectRuntimeInfoImpl[]) (infoList
              .toArray(new ObjectRuntimeInfoImpl[infoList.size()])));
          infoList = null;
        }

        if (!fullPlanNoPlanMap.containsKey(fullPlanNo))
        {
          if (EPLogTracer.isTraceEnabled())
          {
            EPLogTracer.traceOnly(className, methodName, "No plan corresponding to " + fullPlanNo
                + " and this plan is ignored.");
          }
          continue;
        }
        else
        {
          curPlan = (PlanImpl) fullPlanNoPlanMap.get(fullPlanNo);
        }

        if (curPlan.getTableRef() == null)
        {
          tbrf = null;
          if (EPLogTracer.isTraceEnabled())
          {
            EPLogTracer.traceOnly(className, methodName, "No table reference corresponding to " + fullPlanNo
                + " and this tableref is ignored.");
          }
          continue;
        }
        else
        {
          tbrf = (TableRefImpl) curPlan.getTableRef();
        }

        curPlanNo = fullPlanNo;
        infoList = new ArrayList();
      }

      ObjectRuntimeInfoImpl objInfo = (ObjectRuntimeInfoImpl) EPElementFactory
          .generate(ObjectRuntimeInfoImpl.class.getName());
      objInfo.loadData(rs, this.epInfo);
      infoList.add(objInfo);
    }

    // set the last collection of objectInfo <-> planNo
    if (tbrf != null && infoList != null)
    {
      // The list of the last plan is attached after the loop.
      tbrf.setObjectRuntimeInfo((ObjectRuntimeInfoImpl[]) infoList.toArray(new ObjectRuntimeInfoImpl[infoList.size()]));
    }

    if (EPLogTracer.isTraceEnabled())
    {
      EPLogTracer.exitTraceOnly(className, methodName, "Successed to extract the object runtime info.");
    }
  }

  /**
   * Extract a partial set of explain information: the plan table data, the statement table data,
   * the object runtime info and, unless invoked from WIA, the table functions.
   * 
   * @throws ConnectionFailException
   * @throws ExtractExplainDataException
   * @throws OSCSQLException
   * @throws SQLException
   * @throws ExplainInfoException
   * @throws ExplainException
   * @throws StaticSQLExecutorException
   */
  private void extractExplainInfoPartial() throws ConnectionFailException, ExtractExplainDataException, OSCSQLException,
      SQLException, ExplainInfoException, ExplainException, StaticSQLExecutorException
  {
    String methodName = "extractExplainInfo()";
    if (EPLogTracer.isTraceEnabled())
    {
      EPLogTracer.entryTraceOnly(className, methodName, "Starts to extract the explain information from explain tables.");
    }

    ArrayList<String> expTableList = new ArrayList<String>();
    expTableList.add("PLAN_TABLE");

    // Marks the data incomplete on every call, then builds blocks from plan table rows alone.
    this.epInfo.setIsWithFullData(false);
    QueryImpl query = (QueryImpl) epInfo.getQuery();
    int queryNo = query.getQueryNo();
    Timestamp explainTime = query.getExplainTime();
    String groupMember = query.getMemberName();
    HashMap qBlockNoQBlockMap = ((QueryImpl) query).getQBlockNoQBlockMap();
    ArrayList qBlocks = new ArrayList();
    if (isAsychronous && this.epInfo.isCanceling())
    {
      if (EPLogTracer.isTraceEnabled())
      {
        EPLogTracer.traceOnly(className, methodName, "Explain process canceld.");
      }
      return;
    }

    HashMap tabNoTabRefMap = ((QueryImpl) query).getTabNoTabRefMap();
    ArrayList iAccessesInQuery = ((QueryImpl) query).getIAccessesInQuery();
    HashMap routineIDTabRefMap = ((QueryImpl) query).getRoutineIDTabRefMap();
    HashMap fullPlanNoPlanMap = ((QueryImpl) query).getFullPlanNoPlanMap();

    QueryBlockImpl qBlock = null;

    if (!isLoadFromFile)
    {
      // rs01 is still on the first plan row from extractPlanTable; here it is registered as
      // statement 1, or opened again from file with no key.
      this.epData.newResultSet(this.rs01, 1, "NO");
    }
    else
    {
      rs01 = executeSQLExplainTable(1, null);
      rs01.next();
    }
    // Partial mode creates the blocks and stores them on the query; they are then collected for
    // the cost sum.
    extractPlanTableData(methodName, qBlockNoQBlockMap, qBlock, tabNoTabRefMap, iAccessesInQuery, routineIDTabRefMap,
        fullPlanNoPlanMap, false, query);
    rs01.close();
    QueryBlockIterator qBlockIt = query.getQueryBlocks().iterator();
    while (qBlockIt.hasNext())
    {
      qBlocks.add(qBlockIt.next());
    }

    if (this.epInfo.getInfoStatus() == ExplainInfoStatus.PLAN_TABLE_ONLY)
    {
      OSCMessage msg = new OSCMessage("03010202",
          new String[] { "DSN_STATEMNT_TABLE" });
      if (EPLogTracer.isTraceEnabled())
      {
        EPLogTracer.traceOnly(className, methodName, "The SQL is from " + this.source + " and " + msg.getEnglishString());
      }
      this.epInfo.setInfoStatus(ExplainInfoStatus.PLAN_TABLE_ONLY);
    }
    else
    {
      // DSN_STATEMNT_TABLE

      if (!isLoadFromFile)
      {
        this.expKeyProp = new java.util.Properties();
        this.expKeyProp.put("QUERYNO", queryNo);
        this.expKeyProp.put("EXPLAIN_TIME", explainTime);
        this.expKeyProp.put("GROUP_MEMBER", groupMember);

        if (isV11NFMAbove && isStaticSQL && !this.epParas.isREEXPLAIN() && sql.getAttr("SECTNOI") != null)
        {
          this.expKeyProp.put("SECTNOI", (Integer) sql.getAttr("SECTNOI"));
        }
      }
      try
      {
        extractStatemntTable(query, source);
        expTableList.add("DSN_STATEMNT_TABLE");
      }
      catch (OSCSQLException e)
      {
        this.epInfo.setIsWithFullData(false);
        if (!e.getSqlCode().equals("-204"))
        {
          throw e;
        }
        else
        {
          if (EPLogTracer.isTraceEnabled())
          {
            EPLogTracer.exitTraceOnly(className, methodName, "DSN_STATEMNT_TABLE does not exist");
          }
        }
      }
    }

    // Same cost fallback as the full path: the sum of the last plan of each top-level block.
    if (dbVersion < 9 || query.getTotalCost() == 0)
    {
      double totalCompCost = 0;
      for (int i = 0; i < qBlocks.size(); i++)
      {
        qBlock = (QueryBlockImpl) qBlocks.get(i);
        if (qBlock.getContext() != null && qBlock.getContext().equals(QBlockContext.TOP_LEVEL))
        {
          totalCompCost = totalCompCost + qBlock.getLastPlan().getCompCost();
        }
      }

      query.setTotalCost(totalCompCost);
    }

    // get data for Object Runtime Info
    extractObjRuntimeInfo();

    // DSN_FUNCTION_TABLE
    if (!this.isInvokedByWIA)
    {
      // Table functions are read unless invoked by WIA.
      buildTableFunctions(routineIDTabRefMap);
    }

    if (EPLogTracer.isTraceEnabled())
    {
      EPLogTracer.exitTraceOnly(className, methodName, "Succeeds to extract the explain information from explain tables.");
    }
  }

  /**
   * Add a warning to the collected ExplainInfo
   * 
   * @param expTableList
   */
  private void addWarning4ExpTabIncomplete(ArrayList<String> expTableList)
  {
    StringBuffer epTabNames = new StringBuffer();

    for (String expTab : expTableList)
    {
      epTabNames.append(expTab);
      epTabNames.append(",");
    }
    epTabNames.deleteCharAt(epTabNames.length() - 1);

    OSCMessage msg = new OSCMessage("03010607", new String[] { epTabNames.toString(),
        getPlanTbSchema() });
    this.epInfo.addWarnings(msg);
  }

  /**
   * Extract the sort data and attach the sorts and their keys to the plans.
   * 
   * @throws OSCSQLException
   * @throws ConnectionFailException
   * @throws SQLException
   */
  private void buildSorts(int queryNo, Timestamp explainTime, HashMap fullPlanNoPlanMap) throws ConnectionFailException,
      OSCSQLException, SQLException
  {
    // Reads statement 12 rows, grouped by block.plan and then by sort number, into sorts with
    // their keys. A non-blank SSORTC marks a sort as not for a new table, so it goes to the plan's
    // composite-table list; other sorts go to the new-table list. Worked example: rows for plan
    // 1.2 with sorts 1, 1, 2, then plan 1.3 with sort 1, give plan 1.2 two sorts with two keys and
    // one key, and plan 1.3 one sort.
    Boolean isStaticSQL = false;
    if (!isLoadFromFile)
      isStaticSQL = (Boolean) this.sql.getAttr("IS_STATIC_SQL");

    String groupMember = this.epInfo.getGroupMember();

    if (!isLoadFromFile)
    {
      this.expKeyProp = new java.util.Properties();
      this.expKeyProp.put("QUERYNO", queryNo);
      this.expKeyProp.put("EXPLAIN_TIME", explainTime);
      this.expKeyProp.put("GROUP_MEMBER", groupMember);

      if (isV11NFMAbove && isStaticSQL && !this.epParas.isREEXPLAIN() && sql.getAttr("SECTNOI") != null)
      {
        this.expKeyProp.put("SECTNOI", (Integer) sql.getAttr("SECTNOI"));
      }
    }
    rsCommon = executeSQLExplainTable(12, this.expKeyProp);

    PlanImpl plan = null;
    String fullPlanNo = null;
    String currentFullPlanNo = null;
    ArrayList sortsNew = null;
    ArrayList sortsComp = null;
    SortImpl sort = null;
    String fullSortNo = null;
    String currentFullSortNo = null;
    ArrayList sortKeys = null;
    SortKeyImpl sortKey = null;
    while (rsCommon.next())
    {
      if (!isLoadFromFile)
      {
        this.epData.addCurrentRecord(rsCommon);
      }
      fullPlanNo = rsCommon.getInt("SQBLOCKNO") + "." + rsCommon.getInt("SPLANNO");
      if (plan == null)
      {
        currentFullPlanNo = fullPlanNo;
        plan = (PlanImpl) fullPlanNoPlanMap.get(fullPlanNo);
        sortsNew = new ArrayList();
        sortsComp = new ArrayList();
      }
      else
      {
        // Both lists of the finished plan are stored, replacing any lists it had.
        if (!fullPlanNo.equals(currentFullPlanNo))
        { // set sorts
          sort.setKeys((SortKeyImpl[]) sortKeys.toArray(new SortKeyImpl[sortKeys.size()]));
          if (sort.isForNewTable())
          {
            sortsNew.add(sort);
          }
          else
          {
            sortsComp.add(sort);
          }
          plan.setSortsCompTable((SortImpl[]) sortsComp.toArray(new SortImpl[sortsComp.size()]));
          plan.setSortsNewTable((SortImpl[]) sortsNew.toArray(new SortImpl[sortsNew.size()]));

          sort = null;
          sortKeys = null;

          currentFullPlanNo = fullPlanNo;
          plan = (PlanImpl) fullPlanNoPlanMap.get(fullPlanNo);
          sortsNew = new ArrayList();
          sortsComp = new ArrayList();
        }
      }

      // Sorts are keyed block.plan.sort, so the same sort number under another plan starts a new
      // sort.
      fullSortNo = fullPlanNo + "." + rsCommon.getInt("SSORTNO");
      if (sort == null)
      {
        currentFullSortNo = fullSortNo;
        sort = (SortImpl) EPElementFactory.generate(SortImpl.class.getName());
        if (rsCommon.getString("SSORTC").trim().length() > 0)
        {
          sort.setForNewTable(false);
          sort.loadData(rsCommon, this.epInfo);
        }
        else
        {
          sort.setForNewTable(true);
          sort.loadData(rsCommon, this.epInfo);
        }

        sortKeys = new ArrayList();
      }
      else
      {
        if (!fullSortNo.equals(currentFullSortNo))
        { // set sort key
          sort.setKeys((SortKeyImpl[]) sortKeys.toArray(new SortKeyImpl[sortKeys.size()]));
          if (sort.isForNewTable())
          {
            sortsNew.add(sort);
          }
          else
          {
            sortsComp.add(sort);
          }
          currentFullSortNo = fullSortNo;
          sort = (SortImpl) EPElementFactory.generate(SortImpl.class.getName());
          if (rsCommon.getString("SSORTC").trim().length() > 0)
          {
            sort.setForNewTable(false);
            sort.loadData(rsCommon, this.epInfo);
          }
          else
          {
            sort.setForNewTable(true);
            sort.loadData(rsCommon, this.epInfo);
          }

          sortKeys = new ArrayList();
        }
      }
      // Every row adds one key to the current sort.
      sortKey = (SortKeyImpl) EPElementFactory.generate(SortKeyImpl.class.getName());
      sortKey.loadData(rsCommon, this.epInfo);
      sortKeys.add(sortKey);
    }
    // The last sort and plan are completed after the loop.
    if (sort != null)
    {
      sort.setKeys((SortKeyImpl[]) sortKeys.toArray(new SortKeyImpl[sortKeys.size()]));
      if (sort.isForNewTable())
      {
        sortsNew.add(sort);
      }
      else
      {
        sortsComp.add(sort);
      }
    }
    if (plan != null)
    {
      plan.setSortsCompTable((SortImpl[]) sortsComp.toArray(new SortImpl[sortsComp.size()]));
      plan.setSortsNewTable((SortImpl[]) sortsNew.toArray(new SortImpl[sortsNew.size()]));
    }

    rsCommon.close();
  }

	/**
	 * Extract catalog information.
	 */
	private void extractCatalogInfo() throws ConnectionFailException, OSCSQLException, CatalogInfoException,
			SQLException, ExtractExplainDataException, StaticSQLExecutorException, ExplainException
	{
		// For each table reference to a table or MQT, finds the table in the query, the local
		// cache or the catalog, then its column-group statistics: by default only for columns
		// named in predicates, taken from the cache where possible, otherwise for all columns. It
		// then links group columns by number, updates the cache, and disposes of groups that only
		// carried one column's statistics.
		String methodName = "extractCatalogInfo(ExplainInfoImpl epInfo)";
		if (EPLogTracer.isTraceEnabled())
		{
			EPLogTracer.entryTraceOnly(className, methodName,
					"Starts to extract the catalog information from catalog tables.");
		}
		//save all kinds of information, such as table, column, colgroup, the columns and colgroups that are needed to pull sttatistics from DB. ect
		QueryImpl query = (QueryImpl) epInfo.getQuery();
		HashMap tabNoTabRefMaq = query.getTabNoTabRefMap();
		HashMap tabNoTableMap = query.getTabNoTableMap();
		HashMap fullNameTableMap = query.getFullNameTableMap();
		HashMap fullNameColumnMap = query.getFullNameColumnMap();
		HashMap fullColNoColumnMap = query.getFullColNoColumnMap();
		HashMap fullColNameColGroupsMap = query.getFullColNameColGroupsMap();
		HashMap fullColNosColGroupMap = query.getFullColNosColGroupMap();
		ExplainInfoImpl info = null;
		if (sql != null)
		{
			info = (ExplainInfoImpl) sql.getInfo(ExplainInfo.class.getName());
		}
		//Get all the columns reference by literals, in format of "creator.name.column"
		ArrayList colNamesInPred = query.getColNamesInPred();
		//colNamesNotCache will store all the columns in the predicate,
		//when we try to extract from DB, we will remove these column names which are already in cache
		ArrayList colNamesNotCache = new ArrayList();

		String colName = null;
		String fullColumnName = null;
		String fullColGroupNos = null;
		ArrayList colGroups = null;
		ArrayList colGroupSameLeadColumn = null;
		ColGroupImpl colGroup = null;
		ColGroupImpl oldColGroup = null;
		ColumnImpl oldColumn = null;
		ArrayList columns = null;
		Collection tabNoTabRefs = tabNoTabRefMaq.values();
		Iterator iter = tabNoTabRefs.iterator();
		while (iter.hasNext())
		{
			TableRefImpl tabRef = (TableRefImpl) iter.next();
			TabTypeInAccessPath tabTypeInAP = tabRef.getTableType();
			if (tabTypeInAP != null
					&& (tabTypeInAP.equals(TabTypeInAccessPath.MQT)
							|| tabTypeInAP.equals(TabTypeInAccessPath.TABLE)
							|| tabTypeInAP.equals(TableType.MQT) || tabTypeInAP
								.equals(TableType.TABLE)))
			{
				int qBlockNo = tabRef.getPlan().getQueryBlock().getNo();
				int tabNo = tabRef.getTabNo();
				String tableName = tabRef.getTableName();
				String tableCreator = tabRef.getTableCreator();
				String fullTableName = new StringBuilder(String.valueOf(tableCreator)).append(".").append(tableName).toString();
				if (EPLogTracer.isTraceEnabled())
				{
					EPLogTracer.traceOnly(className, methodName, new StringBuilder(
							"Start to get the catalog info for table: ").append(fullTableName).toString());
				}
				Table table = null;

				// Saved data from a file is read through extractCatalogInfoFromDB, which replays
				// it.
				if (isLoadFromFile) //collect cat info from DB when input EPR.
				{
					table = extractCatalogInfoFromDB(tableCreator, tableName);
					extractXmlTable((TableImpl) table);//load the extra table information for help info.
					//Add the table to the query
					fullNameTableMap.put(fullTableName, table);
				}
				else
				{
					//check whether the table already in Query
					table = (Table) fullNameTableMap.get(fullTableName);
					// A table met through an earlier reference is reused, and the rest of this
					// loop body is skipped for the reference.
					if (table != null)//the table already in Query, no need to update to reduce DB access
					{
						if (EPLogTracer.isTraceEnabled())
						{
							EPLogTracer.traceOnly(className, methodName, "Table already exists in the Query.");
						}
						continue;
					}
					if (ExplainParameters.isREFRESHCATALOG()) //DO NOT use cache
					{
						if (EPLogTracer.isTraceEnabled())
						{
							EPLogTracer.traceOnly(className, methodName,
									"Local catalog cache is disabled. Get catalog info from DB");
						}

						table = extractCatalogInfoFromDB(tableCreator, tableName);
						extractXmlTable((TableImpl) table);//load the extra table information for help info.
						if (isAsychronous)
						{
							if (epInfo.isCanceling())
							{
								if (EPLogTracer.isTraceEnabled())
								{
									EPLogTracer.traceOnly(className, methodName, "Explain process canceld.");
								}
								return;
							}
						}
						//Add the table to the query
						fullNameTableMap.put(fullTableName, table);
					}
					else
					// Try to use cache
					{
						if (EPLogTracer.isTraceEnabled())
						{
							EPLogTracer.traceOnly(className, methodName, "Local catalog cache is enabled.");
						}
						// With the cache enabled, a cached table is used unless the index this
						// reference accesses is missing from it. A miss or an unusable entry is
						// read from the catalog and written back to the cache with a fresh use
						// time.
						table = ZOSCatalogInfoCache.getTable(fullTableName, epInfo, conn);
						if (table == null)
						{
							if (EPLogTracer.isTraceEnabled())
							{
								EPLogTracer.traceOnly(className, methodName,
										"The table is not in the local cache. Get catalog info from DB.");
							}
							table = extractCatalogInfoFromDB(tableCreator, tableName);
							extractXmlTable((TableImpl) table);//load the extra table information for help info.
							if (isAsychronous)
							{
								if (epInfo.isCanceling())
								{
									if (EPLogTracer.isTraceEnabled())
									{
										EPLogTracer.traceOnly(className, methodName,
												"Explain process canceld.");
									}
									return;
								}
							}
							//Add the table in cache
							((TableImpl) table).setRecentTimeUsedInCahce(new Timestamp(System
									.currentTimeMillis()));
							ZOSCatalogInfoCache.updateTable((TableImpl) table, conn, true);
						}
						else if (!isCachedTableUsable(((TableImpl) table), tabRef))
						{
							if (EPLogTracer.isTraceEnabled())
							{
								EPLogTracer.traceOnly(className, methodName,
										new StringBuilder("The table is in the local cache but un-usable. Get catalog from DB for ")
												.append(table.toString()).toString());
							}
							table = extractCatalogInfoFromDB(tableCreator, tableName);
							extractXmlTable((TableImpl) table);//load the extra table information for help info.
							//Add the table in cache
							((TableImpl) table).setRecentTimeUsedInCahce(new Timestamp(System
									.currentTimeMillis()));
							ZOSCatalogInfoCache.updateTable((TableImpl) table, conn, true);
						}
						else
						{
							// The saved rows of the cached table are copied into epData, so the
							// result still carries them.
							if (((TableImpl) table).getEpData() != null)
							{
								epData.add(((TableImpl) table).getEpData());
							}
							if (EPLogTracer.isTraceEnabled())
							{
								EPLogTracer.traceOnly(className, methodName,
										"The table is in the local cache and usable. The table got: "
												+ table.toString());
							}
						}
						fullNameTableMap.put(fullTableName, table);
					}
				}
				//make table ref mapping with table
				tabNoTableMap.put(new StringBuilder(String.valueOf(qBlockNo)).append(".").append(tabNo).toString(),
						table);

				// The table is mapped under block.table number, for example 1.2. Predicate-column
				// statistics then apply to live reads unless all column statistics were requested.
				if (!epParas.isReturnAllColumnStats() && !isLoadFromFile)
				{
					//clear the colNamesNotCache every time
					/*
					 * Get the column did not cached
					 */
					colNamesNotCache.clear();
					// Worked example: for table C1.T1, the predicate columns C1.T1.COLA and
					// C1.T1.COLB give COLA and COLB, while C2.T2.COLC is left out.
					for (int i = 0; i < colNamesInPred.size(); i++)
					{
						if (((String) colNamesInPred.get(i)).indexOf(new StringBuilder(String.valueOf(tableCreator)).append(".")
								.append(tableName).append(".").toString()) >= 0)
						{
							colNamesNotCache.add(((String) colNamesInPred.get(i)).substring(((String) colNamesInPred
									.get(i)).lastIndexOf(".") + 1));
						}
					}
					Iterator iterator = colNamesNotCache.iterator();
					while (iterator.hasNext())
					{
						colName = (String) iterator.next();
						fullColumnName = new StringBuilder(String.valueOf(tableCreator)).append(".").append(tableName).append(".")
								.append(colName).toString();
						/*
						 * The column groups are taken from the local cache only when not loading from file
						 * and the local cache is enabled.
						 */
						if (EPLogTracer.isTraceEnabled())
						{
							EPLogTracer
									.traceOnly(
											className,
											methodName,
											new StringBuilder(
													"Starts to get the catalog info for column groups with leading column: ")
													.append(fullColumnName).toString());
						}
						if (!isLoadFromFile)
						{
							if (!ExplainParameters.isREFRESHCATALOG())
							{
								// A cache hit is a list whose first element is the EPResultSet of
								// its rows, followed by column groups. Groups without
								// COLGROUPCOLNO carry the leading column's own statistics and move
								// onto that column; groups already known by number receive the
								// cached statistics; the rest are added to the table. The name is
								// removed from colNamesNotCache.
								colGroups = ZOSCatalogInfoCache.getColGroups(fullColumnName, epInfo, conn);
								if (colGroups != null)
								{
									if (EPLogTracer.isTraceEnabled())
									{
										EPLogTracer.traceOnly(className, methodName,
												" The column groups is in the local cache ");
									}
									iterator.remove();

									colGroupSameLeadColumn = new ArrayList();

									/*
									 * The first element holds the cached result set data
									 */
									epData.add((EPResultSet) colGroups.get(0));
									colGroupSameLeadColumn.add(colGroups.get(0));
									colGroups.remove(0);

									Iterator colGroupIter = colGroups.iterator();
									while (colGroupIter.hasNext())
									{
										colGroup = (ColGroupImpl) colGroupIter.next();
										if (colGroup.getColgroupcolno() == null
												|| colGroup.getColgroupcolno().equals(""))
										{
											// a colgroup without colgroupcolno holds the statistics of the leading column
											oldColumn = (ColumnImpl) fullNameColumnMap.get(fullColumnName);
											if (oldColumn != null)
											{
												oldColumn.setFrequencies(colGroup.getFrequenciesArray());
												oldColumn.setHistograms(colGroup.getHistogramsArray());

												colGroupSameLeadColumn.add(colGroup);
												colGroup.disposeWithoutStats();
												colGroupIter.remove();
											}
										}
									}

									Iterator colGroupIter1 = colGroups.iterator();
									while (colGroupIter1.hasNext())
									{
										colGroup = (ColGroupImpl) colGroupIter1.next();
										fullColGroupNos = new StringBuilder(String.valueOf(tableCreator)).append(".").append(tableName)
												.append(".").append(colGroup.getColgroupcolno()).toString();
										oldColGroup = (ColGroupImpl) fullColNosColGroupMap.get(fullColGroupNos);
										if (oldColGroup != null)
										{
											oldColGroup.setFrequencies(colGroup.getFrequenciesArray());
											oldColGroup.setHistograms(colGroup.getHistogramsArray());

											colGroupSameLeadColumn.add(oldColGroup);
											colGroup.disposeWithoutStats();
											colGroupIter1.remove();
										}

									}

									colGroupSameLeadColumn.addAll(colGroups);
									fullColNameColGroupsMap.put(fullColumnName, colGroupSameLeadColumn);

									((TableImpl) table).addColGroups((ColGroupImpl[]) colGroups
											.toArray(new ColGroupImpl[colGroups.size()]));
								}
							}
						}
					}
					// Leading columns not found in the cache are fetched from the catalog next, in
					// batches.
					if (EPLogTracer.isTraceEnabled())
					{
						EPLogTracer
								.traceOnly(
										className,
										methodName,
										new StringBuilder(
												"Extracts frequencies and histogram from DB for other colgroups with leading columns: ")
												.append(colNamesNotCache.toString()).toString());
					}
					/*
					 * Get the uncached colgroup from DB
					 */
					extractColGroupFreqHistFromDB(
							(TableImpl) table,
							(String[]) colNamesNotCache.toArray(new String[colNamesNotCache
									.size()]));
				}
				else
				//Extract all columns statistics, when "isLoadFromFile" is true or "isReturnAllColumnStats" is true
				{
					/*
					 * Get all colgroups from DB
					 */
					extractColGroupFreqHistFromDB((TableImpl) table);
				}
				if (isAsychronous)
				{
					if (epInfo.isCanceling())
					{
						if (EPLogTracer.isTraceEnabled())
						{
							EPLogTracer.traceOnly(className, methodName, "Explain process canceld.");
						}
						return;
					}
				}

				/*
				 * Add the column reference in colgroup
				 */
				ColGroupIterator colGroupIter = table.getColGroups().iterator();
				// Each group of the table is linked to its columns.
				while (colGroupIter.hasNext())
				{
					colGroup = (ColGroupImpl) colGroupIter.next();
					colGroup.setTable((TableImpl) table);

					columns = new ArrayList();
					int[] colGroupColNoInts;
					try
					{
						// COLGROUPCOLNO is decoded into column numbers; a value that cannot be
						// decoded adds a warning and links no columns.
						colGroupColNoInts = DBEncoding.convertColGroupColNo(colGroup.getColgroupcolno());
					}
					catch (NumberFormatException ex)//catch exception and give warning
					{
						String[] tokens = new String[]
								{ "COLGROUPCOLNO", "SYSIBM.SYSCOLDIST" };
						OSCMessage msg = new OSCMessage("03010203", tokens);
						epInfo.addWarnings(msg);
						if (EPLogTracer.isTraceEnabled())
						{
							EPLogTracer.exceptionTraceOnly(ex, className, methodName,
									new StringBuilder("colGroup.getColgroupcolno()=").append(
											colGroup.getColgroupcolno()).append(" ").append(msg.getEnglishString())
											.toString());
						}
						colGroupColNoInts = new int[0];
					}
					catch (Exception ex)
					{
						String[] tokens = new String[]
								{ "COLGROUPCOLNO", "SYSIBM.SYSCOLDIST" };
						OSCMessage msg = new OSCMessage("03010203", tokens);
						epInfo.addWarnings(msg);
						if (EPLogTracer.isTraceEnabled())
						{
							EPLogTracer.exceptionTraceOnly(ex, className, methodName,
									new StringBuilder("colGroup.getColgroupcolno()=").append(
											colGroup.getColgroupcolno()).append(" ").append(msg.getEnglishString())
											.toString());
						}
						colGroupColNoInts = new int[0];
					}

					for (int k = 0; k < colGroupColNoInts.length; k++)
					{
						// Columns are found as creator.table.column number, the keys buildColumns
						// fills.
						ColumnImpl colTemp = (ColumnImpl) fullColNoColumnMap.get(new StringBuilder(String.valueOf(tableCreator)).append(
								".").append(tableName).append(".").append(colGroupColNoInts[k]).toString());
						if (colTemp != null)
						{
							columns.add(colTemp);
						}
					}
					//Add column to colgroup
					colGroup.setColumns((ColumnImpl[]) columns.toArray(new ColumnImpl[columns.size()]));
					//Update fullColNosColGroupMap
					if (fullColNosColGroupMap.get(new StringBuilder(String.valueOf(tableCreator)).append(".").append(tableName)
							.append(".").append(colGroup.getColgroupcolno()).toString()) == null)
					{
						// Groups read in this pass are registered by number unless one is already
						// known under that number.
						fullColNosColGroupMap.put(new StringBuilder(String.valueOf(tableCreator)).append(".").append(tableName)
								.append(".").append(colGroup.getColgroupcolno()).toString(), colGroup);
					}
				}

				// Only lists fetched from the catalog in this pass are written to the cache. When
				// a list holds more than the result set, its second element, the first group, gets
				// the use time.
				if (!isLoadFromFile)
				{
					//update cache
					if (!ExplainParameters.isREFRESHCATALOG())
					{
						for (int i = 0; i < colNamesNotCache.size(); i++)
						{
							fullColumnName = new StringBuilder(String.valueOf(tableCreator)).append(".").append(tableName).append(".")
									.append((String) colNamesNotCache.get(i)).toString();
							colGroupSameLeadColumn = (ArrayList) fullColNameColGroupsMap.get(fullColumnName);
							if (colGroupSameLeadColumn != null)
							{
								if (colGroupSameLeadColumn.size() > 1) // more than the column with all columns
								{
									((ColGroupImpl) colGroupSameLeadColumn.get(1))
											.setRecentTimeUsedInCahce(new Timestamp(System.currentTimeMillis()));
								}
								ZOSCatalogInfoCache.updateColGroup(fullColumnName, colGroupSameLeadColumn, conn);
							}
						}
					}
				}

				//Dispose colgroups without colgroupcolno after they are added to cache/fullColNosColGroupMap
				Iterator ittemp = fullColNameColGroupsMap.keySet().iterator();
				// Groups from index 1 onward without COLGROUPCOLNO are disposed of while keeping
				// their statistics; index 0 is the result set.
				while (ittemp.hasNext())
				{
					fullColumnName = (String) ittemp.next();
					colGroupSameLeadColumn = (ArrayList) fullColNameColGroupsMap.get(fullColumnName);
					if (colGroupSameLeadColumn != null)
					{
						for (int temp = 1; temp < colGroupSameLeadColumn.size(); temp++)
						{
							colGroup = (ColGroupImpl) colGroupSameLeadColumn.get(temp);
							if (colGroup.getColgroupcolno() == null || colGroup.getColgroupcolno().equals(""))
							{
								colGroup.disposeWithoutStats();
							}
						}
					}
				}
			}
		}

		if (EPLogTracer.isTraceEnabled())
		{
			EPLogTracer.exitTraceOnly(className, methodName,
					"Succeeds to extract the catalog information from catalog tables.");
		}
	}

	/**
	 * Return true if the cached table is usable, that is, if the index used by the
	 * table reference exists in the cached table.
	 * @param cachedTab
	 */
	private boolean isCachedTableUsable(TableImpl cachedTab, TableRefImpl tabRef)
	{
		// Only a single index access is checked: the cached table must contain the index creator
		// and name used by the reference.
		String methodName = "isCachedTableUsable()";
		boolean ret = true;
		if (ret)
		{
			IndexAccessImpl indexAccess = (IndexAccessImpl) tabRef.getIndexAccess();
			if (indexAccess != null)
			{
				String idxName = indexAccess.getIndexName();
				String idxCreator = indexAccess.getIndexCreator();
				if (!cachedTab.containIndex(idxCreator, idxName))
				{
					ret = false;
					if (EPLogTracer.isTraceEnabled())
					{
						EPLogTracer.traceOnly(className, methodName, new StringBuilder(String.valueOf(idxCreator)).append(".")
								.append(idxName).append(" isn't existing in the cached table ")
								.append(cachedTab.getCreator()).append(".").append(cachedTab.getName()).toString());
					}
				}
			}
		}
		return ret;
	}

	/**
	 * Reads one table from the catalog: base row (statement 2), columns, indexes, optional virtual
	 * indexes, column groups, tablespace and constraints. Each row is also recorded in
	 * epDataTable, which becomes the table's own saved data. -551 or -552 in the table, column or
	 * index step returns the table as far as it was built; in later steps it only marks the data
	 * incomplete. A cancel returns the partial table.
	 */
	private TableImpl extractCatalogInfoFromDB(String tbCreator, String tbName)
			throws ConnectionFailException, OSCSQLException, CatalogInfoException, SQLException,
			ExtractExplainDataException, StaticSQLExecutorException
	{
		String methodName = "extractCatalogInfoFromDB(ExplainInfoImpl epInfo, String tbCreator, String tbName)";
		if (EPLogTracer.isTraceEnabled())
		{
			EPLogTracer.entryTraceOnly(className, methodName,
					"Starts to extract the catalog information for the table: " + tbCreator + "."
							+ tbName);
		}

		// A missing name raises IllegalArgumentException.
		if (tbName == null)
		{
			String[] tokens = { "tbName" };
			OSCMessage msg = new OSCMessage("03019701", tokens);
			if (EPLogTracer.isTraceEnabled())
			{
				EPLogTracer.traceOnly(className, methodName, msg.getEnglishString());
			}
			throw new IllegalArgumentException(msg.toString());
		}

		if (tbCreator == null)
		{
			String[] tokens = { "tbCreator" };
			OSCMessage msg = new OSCMessage("03019701", tokens);
			if (EPLogTracer.isTraceEnabled())
			{
				EPLogTracer.traceOnly(className, methodName, msg.getEnglishString());
			}
			throw new IllegalArgumentException(msg.toString());
		}

		TableImpl table = null;
		TablespaceImpl tablespace = null;
		QueryImpl query = (QueryImpl) epInfo.getQuery();

		HashMap fullNameColumMap = query.getFullNameColumnMap(); // key: tableCreator.tableName.columnName
		HashMap fullColNoColumnMap = query.getFullColNoColumnMap(); // key: tableCreator.tableName.1,2,3....
		HashMap fullNameIndexMap = query.getFullNameIndexMap();

		// Asychronuous func------------------------------------------
		if (isAsychronous && epInfo.isCanceling()) // asychronous and canceling
		{
			if (EPLogTracer.isTraceEnabled())
			{
				EPLogTracer.traceOnly(className, methodName, "Explain process canceld.");
			}
			return table; // terminate
		}
		// ------Asychronuous func------------------------------------------

		epDataTable = new EPResultSet();
		// build table
		try
		{
			// epDataTable was just replaced with a fresh collection; the build helpers append to
			// it, and it is set to null once the table is done.
			rsCommon = executeSQLCatalogTable(2, tbCreator, tbName, null);

			if (!rsCommon.next())
			{
				String[] tokens = { new StringBuilder().append(tbCreator).append(".").append(tbName)
						.toString() };
				OSCMessage msg = new OSCMessage("03010302", tokens);
				if (EPLogTracer.isTraceEnabled())
				{
					EPLogTracer.traceOnly(className, methodName, msg.getEnglishString());
				}
				// tables with the creator SESSION are declared global temporary
				// tables, which have no catalog info
				if ("SESSION".equals(tbCreator))
				{
					if (EPLogTracer.isTraceEnabled())
					{
						EPLogTracer.traceOnly(className, methodName,
								"The table type is Declared Global Temporary Table, no catalog info in DB.");
					}
					table = (TableImpl) EPElementFactory.generate(TableImpl.class.getName());
					table.setCreator(tbCreator);
					table.setName(tbName);
					table.setType(TableType.DEC_GLOBAL_TEMP);
					return table;
				}

				// Any other missing table is a failure unless only the plan table is available, in
				// which case a bare named table is returned.
				if (!epInfo.getInfoStatus().equals(ExplainInfoStatus.PLAN_TABLE_ONLY))
				{
					throw new CatalogInfoException(null, msg);
				}
				else
				{
					table = (TableImpl) EPElementFactory.generate(TableImpl.class.getName());
					table.setCreator(tbCreator);
					table.setName(tbName);
					return table;
				}
			}
			else
			{
				if (!isLoadFromFile)
				{
					epData.addCurrentRecord(rsCommon);
					epDataTable.addCurrentRecord(rsCommon);
				}
				table = (TableImpl) EPElementFactory.generate(TableImpl.class.getName());
				table.loadData(rsCommon, epInfo);
				table.setCreator(tbCreator);
				table.setName(tbName);

				tablespace = (TablespaceImpl) EPElementFactory.generate(TablespaceImpl.class
						.getName());
				// The tablespace is named from BDBNAME and BTSNAME of the same row.
				tablespace.setDbName(rsCommon.getString("BDBNAME"));
				tablespace.setName(rsCommon.getString("BTSNAME"));
				table.setTablespace(tablespace);

				// copy data to table level
				table.setEpData(epDataTable);

				rsCommon.close();
			}
		}
		catch (OSCSQLException e)
		{
			// -551 or -552 yields a bare table typed DEC_GLOBAL_TEMP with the data marked
			// incomplete. One warning is added, skipped when an earlier warning with the same id
			// already names -551 or -552.
			if (e.getSqlCode().equals("-551") || e.getSqlCode().equals("-552"))
			{
				// return the table, just without some data
				if (EPLogTracer.isTraceEnabled())
				{
					EPLogTracer.exitTraceOnly(className, methodName, "-551 happen");
				}

				table = (TableImpl) EPElementFactory.generate(TableImpl.class.getName());
				table.setCreator(tbCreator);
				table.setName(tbName);
				table.setType(TableType.DEC_GLOBAL_TEMP);

				epInfo.setIsWithFullData(false);
				String[] tokens = { ((SQLException) e.getCause()).getLocalizedMessage() };
				OSCMessage msg = new OSCMessage("03010606", tokens);
				List warnList = epInfo.getWarnings(); // add warning to
				// ExplainInfo
				boolean hasAdded = false;
				if (warnList != null)
				{
					for (int i = 0; i < warnList.size(); i++)
					{
						OSCMessage warn = (OSCMessage) warnList.get(i);
						if (warn.getResourceID() != null && warn.getResourceID().equals("03010606")
								&& warn.getToken() != null)
						{
							if (((String) warn.getToken()[0]).indexOf("-551") != -1
									|| ((String) warn.getToken()[0]).indexOf("-552") != -1)
							{
								hasAdded = true;
							}
						}
					}
				}
				if (!hasAdded)
				{
					epInfo.addWarnings(msg);
				}
				return table;
			}
			else
			{
				// Other SQL errors are tolerated only with PLAN_TABLE_ONLY status, which returns a
				// bare table.
				if (epInfo.getInfoStatus().equals(ExplainInfoStatus.PLAN_TABLE_ONLY))
				{
					table = (TableImpl) EPElementFactory.generate(TableImpl.class.getName());
					table.setCreator(tbCreator);
					table.setName(tbName);
					epInfo.setIsWithFullData(false);
					return table;
				}
				else
				{
					throw e;
				}

			}
		}

		// build column
		// 1. Asynchronous
		if (isAsychronous && epInfo.isCanceling()) // asychronous and canceling
		{
			if (EPLogTracer.isTraceEnabled())
			{
				EPLogTracer.traceOnly(className, methodName, "Explain process canceld.");
			}
			return table; // terminate
		}

		// 2. build columns and catch -551 exception
		try
		{
			buildColumns(tbCreator, tbName, table, fullNameColumMap, fullColNoColumnMap);
		}
		catch (OSCSQLException e)
		{
			if (e.getSqlCode().equals("-551") || e.getSqlCode().equals("-552"))
			{
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.exitTraceOnly(className, methodName, "-551 happen");

				epInfo.setIsWithFullData(false);
				return table;
			}
			else
			{
				throw e;
			}
		}

		// 3. Asynchronous

		if (isAsychronous && epInfo.isCanceling()) // asychronous and canceling
		{
			if (EPLogTracer.isTraceEnabled())
			{
				EPLogTracer.traceOnly(className, methodName, "Explain process canceld.");
			}
			return table; // terminate
		}

		// build index
		try
		{
			// Indexes need the column maps that buildColumns just filled, so the order of these
			// steps matters.
			buildIndexes(tbCreator, tbName, table, fullNameColumMap, fullColNoColumnMap,
					fullNameIndexMap);
		}
		catch (OSCSQLException e)
		{
			if (e.getSqlCode().equals("-551") || e.getSqlCode().equals("-552"))
			{
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.exitTraceOnly(className, methodName, "-551 happen");

				epInfo.setIsWithFullData(false);
				return table;
			}
			else
			{
				throw e;
			}
		}

		// Virtual indexes are read only when RETURNVIRINDEXES is set.
		if (epParas.isRETURNVIRINDEXES())
		{
			buildVirtualIndexes(tbCreator, tbName, table, fullColNoColumnMap);
		}

		// 4. Asynchronous

		if (isAsychronous && epInfo.isCanceling()) // asychronous and canceling
		{
			if (EPLogTracer.isTraceEnabled())
			{
				EPLogTracer.traceOnly(className, methodName, "Explain process canceld.");
			}
			return table; // terminate
		}

		// build column group
		try
		{
			buildColumnGroups(tbCreator, tbName, table, query);
		}
		catch (OSCSQLException e)
		{
			if (e.getSqlCode().equals("-551") || e.getSqlCode().equals("-552"))
			{
				// don't stop processing
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.exitTraceOnly(className, methodName, "-551 happen");

				epInfo.setIsWithFullData(false);
			}
			else
			{
				throw e;
			}
		}

		// 5. build tablespace
		try
		{
			// The tablespace step needs the index map for the partition index.
			buildTablespace(table, tablespace, fullNameIndexMap);
		}
		catch (OSCSQLException e)
		{
			if (e.getSqlCode().equals("-551") || e.getSqlCode().equals("-552"))
			{
				// don't stop processing
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.exitTraceOnly(className, methodName, "-551 happen");

				epInfo.setIsWithFullData(false);
			}
			else
			{
				throw e;
			}
		}

		// 6. build constraint
		try
		{
			// Constraints also need the index map, for index-backed keys.
			buildConstrants(tbCreator, tbName, table, fullNameColumMap, fullColNoColumnMap,
					fullNameIndexMap);
		}
		catch (OSCSQLException e)
		{
			if (e.getSqlCode().equals("-551") || e.getSqlCode().equals("-552"))
			{
				// don't stop processing
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.exitTraceOnly(className, methodName, "-551 happen");

				epInfo.setIsWithFullData(false);
			}
			else
			{
				throw e;
			}
		}

		// The per-table rows are stored on the table and the field cleared, so rows of the next
		// table start fresh.
		table.setEpData(epDataTable);
		epDataTable = null;

		if (EPLogTracer.isTraceEnabled())
		{
			EPLogTracer.exitTraceOnly(className, methodName,
					"succeeds to extract the catalog information for the table: " + tbCreator + "."
							+ tbName);
		}

		return table;
	}

	/**
	 * Fills the tablespace of a table with its parts. A tablespace without partitions gets one
	 * part from its own row; a partitioned one gets a part per row of statement 22. The partition
	 * index named on the last row read is set on the table. A missing tablespace row is a
	 * CatalogInfoException.
	 */
	private void buildTablespace(TableImpl table, TablespaceImpl tablespace, HashMap fullNameIndexMap)
			throws ConnectionFailException, OSCSQLException, StaticSQLExecutorException, SQLException,
			CatalogInfoException
	{
		String methodName = "buildTablespace";
		// Trimmed names from the base table row select the tablespace with statement 14.
		String dbName = tablespace.getDatabase().trim();
		String tsName = tablespace.getName().trim();
		String partIndexCreator = null;
		String partIndexName = null;
		rsCommon = executeSQLCatalogTable(14, dbName, tsName, null);

		if (rsCommon.next())
		{
			if (!isLoadFromFile)
			{
				epData.addCurrentRecord(rsCommon);
				epDataTable.addCurrentRecord(rsCommon);
			}
			tablespace.loadData(rsCommon, epInfo);
			// Without partitions, the tablespace row itself gives the single table part.
			if (tablespace.getPartitionCount() == 0)
			{ // non partition table space
				TablePartImpl tablePart = (TablePartImpl) EPElementFactory
						.generate(TablePartImpl.class.getName());
				tablePart.loadData(rsCommon, epInfo);
				tablespace.setTableParts(new TablePartImpl[] { tablePart });
			}

			rsCommon.close();

			if (tablespace.getPartitionCount() > 0)
			{ // for partitioned table
				rsCommon = executeSQLCatalogTable(22, dbName, tsName, null);
				ArrayList tableParts = new ArrayList();

				while (rsCommon.next())
				{
					if (!isLoadFromFile)
					{
						epData.addCurrentRecord(rsCommon);
						epDataTable.addCurrentRecord(rsCommon);
					}

					partIndexCreator = rsCommon.getString("PIXCREATOR");
					partIndexName = rsCommon.getString("PIXNAME");

					TablePartImpl tablePart = (TablePartImpl) EPElementFactory
							.generate(TablePartImpl.class.getName());
					tablePart.loadData(rsCommon, epInfo);
					tableParts.add(tablePart);
				}
				tablespace.setTableParts((TablePartImpl[]) tableParts
						.toArray(new TablePartImpl[tableParts.size()]));
				rsCommon.close();
				// When loading from file and the tablespace still reports no partitions, the saved
				// statement 14 rows are added as parts.
				if (isLoadFromFile)
				{
					// populate the data from the Collection File about the
					// relationship between the partition and index
					if (tablespace.getPartitions().size() == 0)
					{
						rsCommon = executeSQLCatalogTable(14, dbName, tsName, null);
						while (rsCommon.next())
						{
							partIndexCreator = rsCommon.getString("PIXCREATOR");
							partIndexName = rsCommon.getString("PIXNAME");
							TablePartImpl tablePart = (TablePartImpl) EPElementFactory
									.generate(TablePartImpl.class.getName());
							tablePart.loadData(rsCommon, epInfo);
							tableParts.add(tablePart);
						}
						tablespace.setTableParts((TablePartImpl[]) tableParts
								.toArray(new TablePartImpl[tableParts.size()]));
						rsCommon.close();
					}
				}
			}
			// The partition index is looked up as table creator.table.index creator.index name and
			// set on the table, even when it is not found.
			if (partIndexName != null)
			{
				IndexImpl index = (IndexImpl) fullNameIndexMap.get(new StringBuilder().append(

				table.getCreator()).append(".").append(table.getName()).append(".")
						.append(partIndexCreator).append(".").append(partIndexName).toString());

				if (index != null)
				{
					if (EPLogTracer.isTraceEnabled())
					{
						EPLogTracer.traceOnly(className, methodName, "Partition index: "
								+ table.getCreator() + "." + table.getName() + "." + partIndexCreator
								+ "." + partIndexName + ".getType() = " + index.getType());
					}
				}
				else
				{
					if (EPLogTracer.isTraceEnabled())
					{
						EPLogTracer.traceOnly(className, methodName, "Partition index: "
								+ table.getCreator() + "." + table.getName() + "." + partIndexCreator
								+ "." + partIndexName + " is null!");
					}
				}

				table.setPartitionIndex(index);
			}
		}
		else
		{
			// No tablespace row is an error with a CatalogInfoException.
			String[] tokens = { "*", "SYSIBM.SYSTABLESPACE" }; // no table
																// space
																// found
			OSCMessage msg = new OSCMessage("03010302", tokens);
			if (EPLogTracer.isTraceEnabled())
			{
				EPLogTracer.traceOnly(className, methodName, msg.getEnglishString());
			}
			rsCommon.close();
			throw new CatalogInfoException(null, msg);
		}
	}

	/**
	 * Builds multi-column groups from statement 5 rows. Rows with NUMCOLUMNS 1 are skipped, and
	 * consecutive rows with the same COLGROUPCOLNO make one group, so rows numbered A, A, B give
	 * two groups. Each group is registered as creator.table.COLGROUPCOLNO, and the list replaces
	 * the table's groups.
	 */
	private void buildColumnGroups(String tbCreator, String tbName, TableImpl table, QueryImpl query)
			throws ConnectionFailException, OSCSQLException, StaticSQLExecutorException, SQLException
	{
		// build column group
		rsCommon = executeSQLCatalogTable(5, tbCreator, tbName, null);
		HashMap fullColNosColGroup = query.getFullColNosColGroupMap();
		// key: tableCreator.tableName.COLGROUPCOLNO
		ColGroupImpl colGroup = null;
		String curColGroupColNo = null;
		ArrayList colGroups = new ArrayList();
		while (rsCommon.next())
		{
			if (!isLoadFromFile)
			{
				epData.addCurrentRecord(rsCommon);
				epDataTable.addCurrentRecord(rsCommon);
			}

			int numcolumns = rsCommon.getInt("NUMCOLUMNS");
			String colGroupColNo = rsCommon.getString("COLGROUPCOLNO");

			// do not add colgroup if it has only one column
			if (numcolumns > 1
					&& (curColGroupColNo == null || !colGroupColNo.equals(curColGroupColNo)))
			{
				colGroup = (ColGroupImpl) EPElementFactory.generate(ColGroupImpl.class.getName());
				colGroup.loadData(rsCommon, epInfo);
				colGroup.setCardf(rsCommon.getDouble("CARDF"));
				colGroup.setTable(table);
				colGroups.add(colGroup);
				// key: tableCreator.tableName.COLGROUPCOLNO
				fullColNosColGroup.put(
						new StringBuilder().append(tbCreator).append(".").append(tbName).append(".")
								.append(colGroupColNo).toString(), colGroup);
				curColGroupColNo = colGroupColNo;
			}
		}
		table.setColGroups((ColGroupImpl[]) colGroups.toArray(new ColGroupImpl[colGroups.size()]));
		rsCommon.close();
		/* end of build column group */
	}

	/**
	 * Get all indexes which are defined on a table.
	 * 
	 * @param tbCreator
	 *            table creator
	 * @param tbName
	 *            table name
	 * @param table
	 *            object
	 * @param fullNameColumMap
	 *            column objects
	 * @param fullColNoColumnMap
	 *            columns objects
	 * @param fullNameIndexMap
	 *            index objects
	 * @throws StaticSQLExecutorException
	 * @throws SQLException
	 * @throws OSCSQLException
	 * @throws ConnectionFailException
	 */
	private void buildIndexes(String tbCreator, String tbName, TableImpl table, HashMap fullNameColumMap,
			HashMap fullColNoColumnMap, HashMap fullNameIndexMap) throws ConnectionFailException, OSCSQLException,
			StaticSQLExecutorException, SQLException {
		// Builds indexes from statement 4 rows, one row per key. A new creator or name starts an
		// index, and keys are inserted sorted by sequence and linked to columns by name. On V9 and
		// later, extended indexes also get key targets (statement 17) and key target groups with
		// statistics (statement 18), and every index gets its parts (statement 19).
		String methodName = "buildIndexes()";

		rsCommon = executeSQLCatalogTable(4, tbCreator, tbName, null);

		ArrayList indexes = new ArrayList();

		ArrayList keys = new ArrayList();
		IndexImpl index = null;

		while (rsCommon.next()) {
			if (!isLoadFromFile) {
				epData.addCurrentRecord(rsCommon);
				epDataTable.addCurrentRecord(rsCommon);
			}

			String indexName = rsCommon.getString("INAME").trim();
			String indexCreator = rsCommon.getString("ICREATOR").trim();

			if (index == null || !indexName.equals(index.getName()) || !indexCreator.equals(index.getCreator())) {// a
																													// new
																													// index

				if (index != null) {
					index.setKeys((KeyImpl[]) keys.toArray(new KeyImpl[keys.size()]));
				}

				index = (IndexImpl) EPElementFactory.generate(IndexImpl.class.getName());
				index.loadData(rsCommon, epInfo);
				index.setTable(table);
				keys = new ArrayList(index.getColCount());
				indexes.add(index);

				String fullIndexName = new StringBuilder(String.valueOf(tbCreator)).append(".").append(tbName)
						.append(".").append(index.getCreator()).append(".").append(index.getName()).toString();
				// Indexes are registered as table creator.table.index creator.index, the form used
				// by buildTablespace, buildConstrants and buildRelationsExpCata.
				fullNameIndexMap.put(fullIndexName, index);

			}

			KeyImpl key = (KeyImpl) EPElementFactory.generate(KeyImpl.class.getName());
			key.loadData(rsCommon, epInfo);
			String columnName = rsCommon.getString("KCOLNAME").trim();
			String fullColumnName = new StringBuilder(String.valueOf(tbCreator)).append(".").append(tbName).append(".")
					.append(columnName).toString();
			ColumnImpl column = (ColumnImpl) fullNameColumMap.get(fullColumnName);
			key.setColumn(column);

			// Equal sequences go after existing keys; with sequences 1 and 3, a new 2 goes to
			// index 1.
			int addPositon = 0;
			while (addPositon < keys.size()
					&& (keys.get(addPositon) == null || ((KeyImpl) keys.get(addPositon)).getSequence() <= key
							.getSequence())) {
				addPositon++;
			}

			keys.add(addPositon, key);

		}

		rsCommon.close();

		if (index != null) {
			index.setKeys((KeyImpl[]) keys.toArray(new KeyImpl[keys.size()]));
		}

		table.setIndexes((IndexImpl[]) indexes.toArray(new IndexImpl[indexes.size()]));

		// for v9 statistics
		if (dbVersion >= 9) {
			HashMap keytgtSeqnoKeytgtMap = new HashMap();

			Iterator itr = indexes.iterator();
			IndexImpl curIdx = null;

			while (itr.hasNext()) {
				curIdx = (IndexImpl) itr.next();
				if (curIdx.getExtensionType() != IndexExtensionType.SIMPLE_INDEX) {

					// retrieve key targets for index curIdx
					rsV9 = executeSQLCatalogTable(17, curIdx.getCreator(), curIdx.getName(), null);
					ArrayList keytargets = new ArrayList();
					KeyTargetImpl keytarget = null;
					while (rsV9.next()) {

						if (!isLoadFromFile) {
							epData.addCurrentRecord(rsV9);
							epDataTable.addCurrentRecord(rsV9);
						}

						keytarget = (KeyTargetImpl) EPElementFactory.generate(KeyTargetImpl.class.getName());
						keytarget.loadData(rsV9, epInfo);

						// Key targets that are plain columns are linked by column number.
						if (keytarget.isColumn()) {
							// get the column
							String fullColNo = new StringBuilder(String.valueOf(tbCreator)).append(".").append(tbName)
									.append(".").append(keytarget.getColno()).toString();
							Column curCol = (Column) fullColNoColumnMap.get(fullColNo);
							keytarget.setColumn(curCol);
						}

						// set the parent table
						keytarget.setTable(curIdx.getTable());

						// Key targets are registered as index name.key sequence, for example
						// IX1.2, the key used to resolve groups below.
						keytgtSeqnoKeytgtMap.put(
								new StringBuilder(String.valueOf(curIdx.getName())).append(".")
										.append(new Integer(keytarget.getKeySeq())).toString(), keytarget);
						keytargets.add(keytarget);
					}
					curIdx.setKeytargets((KeyTargetImpl[]) keytargets
							.toArray(new KeyTargetImpl[curIdx.getKeyTargetCount()]));
					rsV9.close();
				}

				// retrieve index parts for index curIdx
				rsV9 = executeSQLCatalogTable(19, curIdx.getCreator(), curIdx.getName(), null);

				ArrayList idxPartList = new ArrayList();

				while (rsV9.next()) {

					if (!isLoadFromFile) {
						epData.addCurrentRecord(rsV9);
						epDataTable.addCurrentRecord(rsV9);
					}

					IndexPartImpl idxPart = (IndexPartImpl) EPElementFactory.generate(IndexPartImpl.class.getName());
					idxPart.loadData(rsV9, epInfo);
					idxPart.setIndex(curIdx);

					idxPartList.add(idxPart);
				}

				curIdx.setIndexParts((IndexPartImpl[]) idxPartList.toArray(new IndexPartImpl[idxPartList.size()]));
				rsV9.close();
			}

			itr = indexes.iterator();
			curIdx = null;

			while (itr.hasNext()) {
				curIdx = (IndexImpl) itr.next();
				if (curIdx.getExtensionType() != IndexExtensionType.SIMPLE_INDEX) {

					// retrieve key target groups and their statistics for index curIdx
					String keySeqNo = null;
					String curKeySeqNo = null;
					String keygroupkeyno = null;
					String curKeygroupkeyno = null;
					FrequencyImpl frequency = null;
					HistogramImpl histogram = null;
					ArrayList frequencies = null;
					ArrayList histograms = null;
					ArrayList keytargetGroups = new ArrayList();
					KeyTargetGroupImpl keytgtgp = null;
					HashMap keytgtmap = new HashMap();

					rsV9 = executeSQLCatalogTable(18, curIdx.getCreator(), curIdx.getName(), null);

					while (rsV9.next()) {

						if (!isLoadFromFile) {
							epData.addCurrentRecord(rsV9);
							epDataTable.addCurrentRecord(rsV9);
						}

						// The first character of TYPE decides the row kind: C, F, N or H.
						char keytgtType = rsV9.getString("TYPE").charAt(0);
						keySeqNo = rsV9.getString("KEYSEQ").trim();
						keygroupkeyno = rsV9.getString("KEYGROUPKEYNO").trim();

						// A new group starts when KEYSEQ or KEYGROUPKEYNO changes; the frequency
						// and histogram lists of the previous group are stored before switching.
						if (curKeySeqNo == null || !curKeySeqNo.equalsIgnoreCase(keySeqNo) || curKeygroupkeyno == null
								|| !curKeygroupkeyno.equalsIgnoreCase(keygroupkeyno)) {
							// Key target group: (keyseq, keygroupKeyNo)

							curKeySeqNo = keySeqNo;

							// Set frequencies and histograms to the previous
							// Key target group
							if (curKeygroupkeyno != null) {
								keytgtgp.setFrequencies((FrequencyImpl[]) frequencies.toArray(new FrequencyImpl[frequencies
										.size()]));
								keytgtgp.setHistograms((HistogramImpl[]) histograms.toArray(new HistogramImpl[histograms
										.size()]));
							}

							// A KEYGROUPKEYNO seen before reuses its group instead of creating
							// another one.
							if (keytgtmap.containsKey(keygroupkeyno)) {// has
																		// previous
																		// result
								keytgtgp = (KeyTargetGroupImpl) keytgtmap.get(keygroupkeyno);
							} else {// create a new cardinality information
									// object

								keytgtgp = (KeyTargetGroupImpl) EPElementFactory.generate(KeyTargetGroupImpl.class
										.getName());
								keytgtgp.loadData(rsV9, epInfo);
								keytgtgp.setIndex(curIdx);

								keytgtmap.put(keygroupkeyno, keytgtgp);
							}

							// set the key target group cardinality from
							// a cardinality row
							if (keytgtType == 'C') {
								keytgtgp.setCardf(rsV9.getDouble("CARDF"));
							}

							// map keytargets
							int[] keytgtGroupKeyNoInts;

							try {
								keytgtGroupKeyNoInts = DBEncoding.convertColGroupColNo(keytgtgp
										.getKeyTargetGroupKeyNo());
							} catch (NumberFormatException ex) {
								String[] tokens = new String[] { "KEYGROUPKEYNO", "SYSIBM.SYSKEYTGTDIST" };
								OSCMessage msg = new OSCMessage("03010203", tokens);
								epInfo.addWarnings(msg);

								if (EPLogTracer.isTraceEnabled()) {
									EPLogTracer.exceptionTraceOnly(ex, className, methodName,
											new StringBuilder("keytgtgp.getKeyTargetGroupKeyNo()=")
													.append(keytgtgp.getKeyTargetGroupKeyNo()).append(" ")
													.append(msg.getEnglishString()).toString());
								}

								keytgtGroupKeyNoInts = new int[0];
							} catch (Exception ex) {
								String[] tokens = new String[] { "KEYGROUPKEYNO", "SYSIBM.SYSKEYTGTDIST" };
								OSCMessage msg = new OSCMessage("03010203", tokens);
								epInfo.addWarnings(msg);

								if (EPLogTracer.isTraceEnabled()) {
									EPLogTracer.exceptionTraceOnly(ex, className, methodName,
											new StringBuilder("keytgtgp.getKeyTargetGroupKeyNo()=")
													.append(keytgtgp.getKeyTargetGroupKeyNo()).append(" ")
													.append(msg.getEnglishString()).toString());
								}
								keytgtGroupKeyNoInts = new int[0];
							}

							KeyTargetImpl[] keytgtsInGp = null;
							if (keytgtGroupKeyNoInts.length > 0) {
								keytgtsInGp = new KeyTargetImpl[keytgtGroupKeyNoInts.length];
								for (int i = 0; i < keytgtGroupKeyNoInts.length; i++) {
									keytgtsInGp[i] = (KeyTargetImpl) keytgtSeqnoKeytgtMap.get(new StringBuilder(String
											.valueOf(curIdx.getName())).append(".")
											.append(new Integer(keytgtGroupKeyNoInts[i])).toString());
								}
							}

							keytgtgp.setKeyTargets(keytgtsInGp);
							keytargetGroups.add(keytgtgp);

							curKeygroupkeyno = keygroupkeyno;
							frequencies = new ArrayList();
							histograms = new ArrayList();
						}

						// a cardinality row carries no distribution statistics
						if (keytgtType == 'C') {
							// Cardinality rows only set CARDF and carry no distribution values; F
							// and N rows add frequencies, H rows add histograms, and other types
							// add nothing.
							keytgtgp.setCardf(rsV9.getDouble("CARDF"));
							continue;
						}

						switch ((char) keytgtType) {
						case 'F':
						case 'N':
							frequency = (FrequencyImpl) EPElementFactory.generate(FrequencyImpl.class.getName());
							frequency.loadData(rsV9, epInfo);

							frequencies.add(frequency);
							break;

						case 'H':
							histogram = (HistogramImpl) EPElementFactory.generate(HistogramImpl.class.getName());
							histogram.loadData(rsV9, epInfo);

							histograms.add(histogram);
							break;
						}

					}

					rsV9.close();

					// Set the last key target group frequencies and histograms
					if (keytgtgp != null) {

						if (frequencies != null) {
							keytgtgp.setFrequencies((FrequencyImpl[]) frequencies.toArray(new FrequencyImpl[frequencies
									.size()]));
						} else {
							keytgtgp.setFrequencies(new FrequencyImpl[0]);
						}
						if (histograms != null) {
							keytgtgp.setHistograms((HistogramImpl[]) histograms.toArray(new HistogramImpl[histograms
									.size()]));
						} else {
							keytgtgp.setHistograms(new HistogramImpl[0]);
						}
					}

					// move statistics of single-key groups onto their key targets
					Iterator ktgtItr = keytargetGroups.iterator();
					// Groups of one key hand their statistics to that key target and are dropped,
					// so the index keeps only multi-key groups and groups whose key target was not
					// found.
					KeyTargetGroupImpl keyTg = null;

					while (ktgtItr.hasNext()) {
						keyTg = (KeyTargetGroupImpl) ktgtItr.next();

						if (keyTg.getNumKeys() == 1) {
							KeyTargetImpl keytgt = (KeyTargetImpl) keytgtSeqnoKeytgtMap.get(new StringBuilder(String
									.valueOf(curIdx.getName())).append(".").append(new Integer(keyTg.getFirstKeySeq()))
									.toString());

							if (keytgt != null) {
								keytgt.setFrequencies(keyTg.getFrequenciesArray());
								keytgt.setHistograms(keyTg.getHistogramsArray());

								keyTg.disposeWithoutStats();
								EPElementFactory.drop(keyTg);
								ktgtItr.remove();
							}
						}
					}

					curIdx.setKeytargetGroups((KeyTargetGroupImpl[]) keytargetGroups
							.toArray(new KeyTargetGroupImpl[keytargetGroups.size()]));
				}
			}
		}
	}

	/**
	 * Build all the virtual indexes for a table.
	 * 
	 * @param tbCreator
	 *            table creator
	 * @param tbName
	 *            table name
	 * @param table
	 *            object
	 * @param fullColNoColumnMap
	 *            column objects
	 * @throws StaticSQLExecutorException
	 * @throws SQLException
	 * @throws OSCSQLException
	 * @throws ConnectionFailException
	 */
	private void buildVirtualIndexes(String tbCreator, String tbName, TableImpl table, HashMap fullColNoColumnMap)
			throws ConnectionFailException, OSCSQLException, StaticSQLExecutorException, SQLException {
		// Reads the virtual indexes of one table with dynamic statement 28, under the
		// DSN_VIRTUAL_INDEX name on V8 below mode 5, retrying with that name after -204 on V8 mode
		// 5 or later; other failures are only traced. An index in mode D copies the keys of the
		// real index with the same creator and name; other indexes build keys from the ICOLNOn and
		// IORDERINGn columns.
		final String methodName = "buildVirtualIndexes(String tbCreator, String tbName, TableImpl table,HashMap fullColNoColumnMap)";
		if (EPLogTracer.isTraceEnabled()) {
			EPLogTracer.entryTraceOnly(className, methodName,
					new StringBuilder("Begin to build all the virtual indexes for table ").append(tbCreator)
							.append(".").append(tbName).toString());
		}

		Boolean isStaticSQL = Boolean.valueOf(false);
		if (!isLoadFromFile) {
			isStaticSQL = (Boolean) sql.getAttr("IS_STATIC_SQL");
		}
		ArrayList vIndexes = new ArrayList();

		// get all virtual indexes created on the table, should be possible none
		// exist

		if (EPLogTracer.isTraceEnabled()) {
			EPLogTracer.entryTraceOnly(className, methodName,
					new StringBuilder("Begin to build all the virtual indexes for table ").append(tbCreator)
							.append(".").append(tbName).toString());
		}
		ResultSet rs = null;
		ResultSet rsVidx = null;
		if (!isLoadFromFile) {
			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.traceOnly(className, methodName, "execute the SQL of ExplainThread as a dynamic SQL. SQL # "
						+ 28);
			}
			DynamicSQLExecutor executor = null;
			if (dSQLExecutor == null) {
				dSQLExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
			}
			executor = dSQLExecutor;
			final String planTbSchema = getPlanTbSchema();

			String epSQL = "";
			if (isStaticSQL != null && isStaticSQL.booleanValue())
				epSQL = ExplainerSQLs.getSQL(28, conn, planTbSchema, true, false, -1);
			else {
				epSQL = ExplainerSQLs.getSQL(28, conn, planTbSchema, false, false, -1);
			}

			if (this.dbVersion == 8 && this.dbMode < 5) {
				epSQL = epSQL.replaceFirst("DSN_VIRTUAL_INDEXES", "DSN_VIRTUAL_INDEX");
			}

			executor.setSQLStatement(epSQL);
			ParaType paraTypes[] = { ParaType.VARCHAR, ParaType.VARCHAR };
			Object paras[] = { tbCreator, tbName };
			try {
				rs = executor.executeQueryPreparedStmt(paraTypes, paras);
			} catch (OSCSQLException e) {
				if (e.getSqlCode().equalsIgnoreCase("-204")) {
					// try DSN_VIRTUAL_INDEX once again
					if (this.dbVersion == 8 && this.dbMode >= 5) {
						epSQL = epSQL.replaceFirst("DSN_VIRTUAL_INDEXES", "DSN_VIRTUAL_INDEX");
						try {
							executor.setSQLStatement(epSQL);
							rs = executor.executeQueryPreparedStmt(paraTypes, paras);
						} catch (OSCSQLException e1) {
							if (EPLogTracer.isTraceEnabled()) {
								EPLogTracer.exceptionTraceOnly(e, className, methodName,
										"Failed to get the data from DSN_VIRTUAL_INDEX");
							}
						}
					}
				}

				if (EPLogTracer.isTraceEnabled()) {
					EPLogTracer.exceptionTraceOnly(e, className, methodName,
							"Failed to get the data from DSN_VIRTUAL_INDEX");
				}
			}
			// Registered under creator.table in epData and in any open per-table and column-group
			// collections.
			if (rs != null) {
				epData.newResultSet(rs, 28, new StringBuilder(String.valueOf(tbCreator)).append(".").append(tbName)
						.toString());
				if (epDataTable != null)
					epDataTable.newResultSet(rs, 28,
							new StringBuilder(String.valueOf(tbCreator)).append(".").append(tbName).toString());
				if (epDataColGroup != null) {
					epDataColGroup.newResultSet(rs, 28,
							new StringBuilder(String.valueOf(tbCreator)).append(".").append(tbName).toString());
				}
				if (EPLogTracer.isTraceEnabled()) {
					EPLogTracer.exitTraceOnly(className, methodName,
							"Succeeds to execute the SQL for ExplainThread as a dynamic SQL. SQL # " + 28);
				}
			}
			rsVidx = rs;
		} else {
			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.traceOnly(className, methodName, "Starts to get data from file for SQL #" + 28);
			}
			epData.getSQLResult(28, new StringBuilder(String.valueOf(tbCreator)).append(".").append(tbName).toString());
			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.traceOnly(className, methodName, "Succeeds to get data from file for SQL #" + 28);
			}
			rsVidx = epData;
		}
		while (rsVidx != null && rsVidx.next()) {
			if (!isLoadFromFile) {
				epData.addCurrentRecord(rsVidx);
			}
			IndexImpl vIdx = (IndexImpl) EPElementFactory.generate(IndexImpl.class.getName());
			vIdx.loadData(rsVidx, epInfo, true);

			vIdx.setTable(table);

			vIndexes.add(vIdx);

			String mode = vIdx.getMode();
			if (mode != null && mode.equals("D")) {// a dropped index

				// if dropped, the table info already gathered; so the index
				// columns must exist the
				// table
				IndexIterator tmpIdxIt = table.getIndexes().iterator();
				IndexImpl tmpIdx = null;
				while (tmpIdxIt.hasNext()) {
					tmpIdx = (IndexImpl) tmpIdxIt.next();

					if (tmpIdx.getCreator().equals(vIdx.getCreator()) && tmpIdx.getName().equals(vIdx.getName())) {// the
																													// same
																													// dropped
																													// index
						ArrayList vIdxkeys = new ArrayList(vIdx.getColCount());
						KeyIterator tmpKeyIt = tmpIdx.getKeys().iterator(); // get
																			// keys
																			// from
																			// this
																			// real
																			// index
						while (tmpKeyIt.hasNext()) {
							KeyImpl tmpKey = (KeyImpl) tmpKeyIt.next();
							vIdxkeys.add(tmpKey);
						}
						vIdx.setKeys((KeyImpl[]) vIdxkeys.toArray((KeyImpl[]) new KeyImpl[vIdx.getColCount()]));

						break;
					}
				}

				continue;
			}

			ArrayList keys = new ArrayList(vIdx.getColCount()); // key is
																// column info
																// for the
																// index

			int colCount = vIdx.getColCount();

			String ICOLNOx = null;
			String IORDERINGx = null;
			String ordi = null;
			// Keys stop at the first non-positive column number or empty ordering; for example
			// ICOLNO1 3 with IORDERING1 A, followed by ICOLNO2 0, gives one key on column 3.
			for (int i = 1; i <= colCount; i++) {
				ICOLNOx = new String("ICOLNO" + i);
				IORDERINGx = new String("IORDERING" + i);
				int coli = rsVidx.getInt(ICOLNOx);
				if (rsVidx.getString(IORDERINGx) != null) {
					ordi = rsVidx.getString(IORDERINGx).trim();
				}

				if (coli <= 0 || ordi == null || ordi.length() == 0) {
					break;
				}

				KeyImpl key = (KeyImpl) EPElementFactory.generate(KeyImpl.class.getName());
				key.setColseq(coli);
				key.setOrder(ordi);

				ColumnImpl column = (ColumnImpl) fullColNoColumnMap.get(new StringBuilder(String.valueOf(tbCreator))
						.append(".").append(tbName).append(".").append(coli).toString());
				key.setColumn(column);

				keys.add(key);
			}

			vIdx.setKeys((KeyImpl[]) keys.toArray(new KeyImpl[vIdx.getColCount()]));
		}

		if (rsVidx != null)
			rsVidx.close();
		table.setVirtualIndexes((IndexImpl[]) vIndexes.toArray(new IndexImpl[vIndexes.size()]));
	}

	/**
	 * build virtual index
	 * 
	 * Post condition: no
	 * 
	 * @param tableRef
	 * @param ixCreator
	 * @param ixName
	 * @param fullColNoColumnMap
	 * @return the virtual index, or null if none is found
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	private IndexImpl buildVirtualIndex(TableRefImpl tableRef, String ixCreator, String ixName,
			Map fullColNoColumnMap) throws ConnectionFailException, OSCSQLException, SQLException
	{
		// Looks up one virtual index by table and index name with dynamic statement 20 and builds
		// it with its keys; returns null when nothing is found or the query fails. For re-explain
		// with SQLID different from the schema, CURRENT SCHEMA is switched to the SQLID for the
		// query and set back to the schema afterwards, except on V8 below mode 5.
		String methodName = "buildVirtualIndex(Table table,String ixCreator,String ixName)";
		boolean schemaSet = false;
		Boolean isStaticSQL = false;
		if (!isLoadFromFile)
			isStaticSQL = (Boolean) sql.getAttr("IS_STATIC_SQL");

		if (conn != null && epParas.getSCHEMA() != null)
		{
			if (dSQLExecutor02 == null)
			{
				dSQLExecutor02 = SQLExecutorFactory.newDynamicSQLExecutor(conn);
			}
			if (epParas.isREEXPLAIN())
			{

				if (!epParas.getSQLID().equalsIgnoreCase(epParas.getSCHEMA()))
				{
					// the schema is not set on V8 with mode below 5
					if (this.dbVersion != 8 || this.dbMode >= 5)
					{
						dSQLExecutor02.setSQLStatement("SET CURRENT SCHEMA = \""
								+ epParas.getSQLID().replace("\"", "\"\"") + "\"");
						dSQLExecutor02.executeUpdate();
						schemaSet = true;
						if (EPLogTracer.isLogEnabled() || EPLogTracer.isTraceEnabled())
							EPLogTracer.infoLogTrace(className, methodName,
									"REEXPLAIN=YES, Set current Schema to SQLID "
											+ epParas.getSQLID());
					}
				}
				else
				{
					if (EPLogTracer.isLogEnabled() || EPLogTracer.isTraceEnabled())
						EPLogTracer
								.infoLogTrace(className, methodName,
										"REEXPLAIN=YES, current schema equals current SQLID,schema not set.");
				}
			}

		}

		if (EPLogTracer.isTraceEnabled())
		{
			EPLogTracer.entryTraceOnly(className, methodName,
					"Begin to build the virtual index " + ixCreator + "." + ixName);
		}
		ResultSet rs = null;
		ResultSet rsVidx = null;

		String tbCreator = tableRef.getTableCreator();
		String tbName = tableRef.getTableName();

		if (!isLoadFromFile)
		{
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName,
						"execute the SQL of ExplainThread as a dynamic SQL. SQL # 20");
			try
			{
				DynamicSQLExecutor executor = null;
				if (dSQLExecutor == null)
				{
					dSQLExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
				}
				executor = dSQLExecutor;

				String planTbSchema = null;
				planTbSchema = getPlanTbSchema();

				String epSQL = "";
				if ((isStaticSQL != null) && isStaticSQL)
					epSQL = ExplainerSQLs.getSQL(20, conn, planTbSchema, true, false, -1);
				else
					epSQL = ExplainerSQLs.getSQL(20, conn, planTbSchema, false, false, -1);

				if (this.dbVersion == 8 && this.dbMode < 5)
				{
					epSQL = epSQL.replaceFirst("DSN_VIRTUAL_INDEXES", "DSN_VIRTUAL_INDEX");
				}
				executor.setSQLStatement(epSQL);
				ParaType[] paraTypes = new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR,
						ParaType.VARCHAR, ParaType.VARCHAR };
				Object[] paras = new Object[] { tbCreator, tbName, ixCreator, ixName };
				try
				{
					rs = executor.executeQueryPreparedStmt(paraTypes, paras);
				}
				catch (OSCSQLException e)
				{
					if (e.getSqlCode().equalsIgnoreCase("-204") && this.dbVersion == 8
							&& this.dbMode >= 5)
					{
						// retry with the V8 table name
						epSQL = epSQL.replaceFirst("DSN_VIRTUAL_INDEXES", "DSN_VIRTUAL_INDEX");
						try
						{
							executor.setSQLStatement(epSQL);
							rs = executor.executeQueryPreparedStmt(paraTypes, paras);
						}
						catch (OSCSQLException e1)
						{
							if (EPLogTracer.isTraceEnabled())
								EPLogTracer.exceptionTraceOnly(e, className, methodName,
										"Failed to get the data from DSN_VIRTUAL_INDEX");
							return null;
						}
					}
					else
					{
						if (EPLogTracer.isTraceEnabled())
							EPLogTracer.exceptionTraceOnly(e, className, methodName,
									"Failed to get the data from DSN_VIRTUAL_INDEX");
						return null;
					}
				}

			}
			finally
			{
				// Runs even when the lookup returned early, so the schema is set back on every
				// path once it was switched.
				if (schemaSet && !(this.dbVersion == 8 && this.dbMode < 5))
				{
					dSQLExecutor02.setSQLStatement("SET CURRENT SCHEMA = \""
							+ epParas.getSCHEMA().replace("\"", "\"\"") + "\"");
					dSQLExecutor02.executeUpdate();
				}
			}

			// preserve ResultSet
			epData.newResultSet(rs, 20, ixCreator + "." + ixName);
			if (epDataTable != null)
				epDataTable.newResultSet(rs, 20, ixCreator + "." + ixName);

			if (epDataColGroup != null)
				epDataColGroup.newResultSet(rs, 20, ixCreator + "." + ixName);
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.exitTraceOnly(className, methodName,
						"Succeeds to execute the SQL for ExplainThread as a dynamic SQL. SQL # 20");
			rsVidx = rs;
		}
		else
		{
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName,
						"Starts to get data from file for SQL #20");

			epData.getSQLResult(20, ixCreator + "." + ixName);
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName,
						"Succeeds to get data from file for SQL #20");
			rsVidx = epData;
		}

		// Should test whether catalog contain virtual index
		if (rsVidx != null && rsVidx.next())
		{
			// add the current rs record to array
			if (!isLoadFromFile)
			{
				epData.addCurrentRecord(rsVidx);
			}
			IndexImpl vIdx = (IndexImpl) EPElementFactory.generate(IndexImpl.class.getName());
			vIdx.loadData(rsVidx, epInfo, true);
			// should set the virtual index's table
			TableImpl tmpTbEntry = (TableImpl) tableRef.getTable();
			vIdx.setTable(tmpTbEntry);

			// Same key rules as buildVirtualIndexes: a dropped index copies real keys, others read
			// the numbered columns.
			if ((vIdx.getMode() != null) && (vIdx.getMode().equals("D")))
			{
				// copy the keys of the existing index with the same creator and name
				IndexIterator tmpIdxIt = tableRef.getTable().getIndexes().iterator();

				while (tmpIdxIt.hasNext())
				{
					IndexImpl tmpIdx = (IndexImpl) tmpIdxIt.next();
					if (tmpIdx.getCreator().equals(vIdx.getCreator())
							&& tmpIdx.getName().equals(vIdx.getName()))
					{
						ArrayList vIdxkeys = new ArrayList(vIdx.getColCount());

						KeyIterator tmpKeyIt = tmpIdx.getKeys().iterator();
						while (tmpKeyIt.hasNext())
						{
							KeyImpl tmpKey = (KeyImpl) tmpKeyIt.next();
							vIdxkeys.add(tmpKey);
						}
						vIdx.setKeys((KeyImpl[]) vIdxkeys.toArray(new KeyImpl[vIdx.getColCount()]));
						break;
					}
				}
			}
			else
			{
				ArrayList keys = new ArrayList(vIdx.getColCount());
				// build the keys from the ICOLNOx and IORDERINGx columns

				String ICOLNOx = null;
				String IORDERINGx = null;
				String ordi = null;
				int colCount = vIdx.getColCount();
				for (int i = 1; i <= colCount; i++)
				{
					ICOLNOx = new String("ICOLNO" + i);
					IORDERINGx = new String("IORDERING" + i);
					int coli = rsVidx.getInt(ICOLNOx);
					if (rsVidx.getString(IORDERINGx) != null)
					{
						ordi = rsVidx.getString(IORDERINGx).trim();
					}
					if (coli <= 0 || ordi == null || ordi.length() == 0)
					{
						break;
					}
					KeyImpl key = (KeyImpl) EPElementFactory.generate(KeyImpl.class.getName());
					key.setColseq(coli);
					key.setOrder(ordi);
					ColumnImpl column = (ColumnImpl) fullColNoColumnMap.get(tbCreator + "." + tbName
							+ "." + coli);
					key.setColumn(column);
					keys.add(key);
				}
				vIdx.setKeys((KeyImpl[]) keys.toArray(new KeyImpl[vIdx.getColCount()]));
			}
			if (rsVidx != null)
				rsVidx.close();
			return vIdx;
		}
		return null;
	}

	/**
	 * Build the information for table's columns
	 * 
	 * Precondition: table should be a TableImpl object, with creator, name set on it.
	 * 
	 * Post condition: no
	 * 
	 * @param table
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 * @throws CatalogInfoException
	 * @throws ExtractExplainDataException
	 * @throws StaticSQLExecutorException
	 */
	private void buildColumns(String tbCreator, String tbName, TableImpl table,
			HashMap fullNameColumMap, HashMap fullColNoColumnMap)
			throws ConnectionFailException, OSCSQLException, StaticSQLExecutorException,
			SQLException, CatalogInfoException, ExtractExplainDataException
	{
		// Builds columns from statement 3 rows, sorted by number and registered by name and by
		// column number as creator.table.x. Rows with a positive PARTKEY_COLSEQ also add a
		// partition key sorted by sequence. On V9 and later, up to 30 XML columns are looked up
		// with statement 16, and each returned XML table is recorded as creator, name and column
		// number.
		rsCommon = executeSQLCatalogTable(3, tbCreator, tbName, null);

		ArrayList columns = new ArrayList(); // used to sort columns
		// sort partition keys also,
		ArrayList keys = new ArrayList(table.getPartKeyColNum());
		KeyImpl key = null;

		int addPositon;
		while (rsCommon.next())
		{
			// add the current rs record to array,set in the two special
			// ResultSets
			if (!isLoadFromFile)
			{
				epData.addCurrentRecord(rsCommon);
				epDataTable.addCurrentRecord(rsCommon);
			}
			ColumnImpl column = (ColumnImpl) EPElementFactory.generate(ColumnImpl.class.getName());
			column.loadData(rsCommon, epInfo);
			column.setTable(table);

			// insert the column sorted by its number
			for (addPositon = 0; addPositon < columns.size(); addPositon++)
			{
				if (columns.get(addPositon) == null)
					continue; // skip null elements

				if (((ColumnImpl) columns.get(addPositon)).getNo() > column.getNo())
					break;
			}
			columns.add(addPositon, column);
			// need the fullColumnName -> column map
			String fullColumnName = tbCreator + "." + tbName + "." + column.getName();
			fullNameColumMap.put(fullColumnName, column);
			String fullColNoName = tbCreator + "." + tbName + "." + column.getColno();
			fullColNoColumnMap.put(fullColNoName, column);

			// if PartKeys set
			if (rsCommon.getInt("PARTKEY_COLSEQ") > 0)
			{
				key = (KeyImpl) EPElementFactory.generate(KeyImpl.class.getName());
				key.loadData(rsCommon, epInfo);

				key.setColumn(column);
			}
			if (key != null)
			{
				for (addPositon = 0; addPositon < keys.size(); addPositon++)
				{
					if (keys.get(addPositon) == null)
						continue; // skip null elements

					if (((KeyImpl) keys.get(addPositon)).getSequence() > key.getSequence())
						break;
				}
				keys.add(addPositon, key);
				key = null;
			}
		}

		// set the sorted columns
		table.setColumns((ColumnImpl[]) columns.toArray(new ColumnImpl[columns.size()]));

		// set the sorted keys
		table.setPartKeys((KeyImpl[]) keys.toArray(new KeyImpl[keys.size()]));
		rsCommon.close();

		// get xml table names, at most 30 at a time
		if (dbVersion >= 9) // only for DB2 9 or above
		{
			Iterator itr = columns.iterator();
			String[] xmlColNames = new String[30];
			int[] xmlColNo = new int[30];
			int i = 0;
			// Only the first 30 XML columns are collected, matching the 30-slot array passed to
			// the query.
			while (itr.hasNext() && i < 30)
			{
				ColumnImpl curCol = (ColumnImpl) itr.next();
				if (curCol.getType() == ColumnType.XML)
				{
					xmlColNames[i] = curCol.getName();
					xmlColNo[i] = curCol.getNo();
					i++;
				}
			}
			if (i > 0)
			{
				rsV9 = executeSQLCatalogTable(16, tbCreator, tbName, xmlColNames);
				i = 0;
				// Rows are paired with XML columns by order: with XML columns 4 and 7, the first
				// row goes with 4 and the second with 7.
				while (rsV9.next())
				{
					// add the current rs record to array, set in the two special ResultSets
					if (!isLoadFromFile)
					{
						epData.addCurrentRecord(rsV9);
						epDataTable.addCurrentRecord(rsV9);
					}
					String xmlTableCreator = rsV9.getString("CREATOR");
					String xmlTableName = rsV9.getString("NAME");
					String[] xmlTbNames = new String[3];
					xmlTbNames[0] = xmlTableCreator;
					xmlTbNames[1] = xmlTableName;
					xmlTbNames[2] = (new Integer(xmlColNo[i])).toString();
					table.getXmlTableNames().add(xmlTbNames);
					i++;
				}
				rsV9.close();
			}
		}
	}

	/**
	 * Extract the XML tables' information including the information of table and its columns
	 * 
	 * @param baseTable
	 * @throws SQLException
	 * @throws StaticSQLExecutorException
	 * @throws CatalogInfoException
	 * @throws ExtractExplainDataException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 */
	private void extractXmlTable(TableImpl baseTable) throws SQLException,
			StaticSQLExecutorException, CatalogInfoException, ExtractExplainDataException,
			ConnectionFailException, OSCSQLException
	{

		// Reads the catalog for each XML table recorded by buildColumns and hangs it on the base
		// column at position column number minus one, so column 4 is the fourth entry of the
		// column array. When reading live, its saved rows join the base table's data.
		ArrayList xmlTbs = baseTable.getXmlTableNames();
		if (xmlTbs != null)
		{
			Iterator xmlTbNamesItr = xmlTbs.iterator();
			String tbCreator = null, tbName = null, colNoStr = null;
			TableImpl xmlTable = null;
			while (xmlTbNamesItr.hasNext())
			{
				String[] xmlTbName = (String[]) xmlTbNamesItr.next();
				tbCreator = xmlTbName[0];
				tbName = xmlTbName[1];
				colNoStr = xmlTbName[2];
				int colNo = Integer.parseInt(colNoStr);
				xmlTable = extractCatalogInfoFromDB(tbCreator, tbName);
				baseTable.getColumnsArray()[colNo - 1].setXMLTable(xmlTable);
				if (!isLoadFromFile)
				{
					baseTable.getEpData().add(xmlTable.getEpData());
				}

			}
		}
	}

	/**
	 * extract the given columns' group freqs and histogram info from catalog, at most 30 column
	 * names per query
	 * 
	 * @param table
	 * @param colNames
	 * @return the column groups of the last leading column read by the last round, or null
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws CatalogInfoException
	 * @throws SQLException
	 * @throws ExtractExplainDataException
	 * @throws StaticSQLExecutorException
	 */
	private ArrayList extractColGroupFreqHistFromDB(TableImpl table, String[] colNames)
			throws ConnectionFailException, OSCSQLException, CatalogInfoException, SQLException,
			ExtractExplainDataException, StaticSQLExecutorException
	{
		// Reads distribution statistics for the given leading columns with statement 11, in rounds
		// of 30 names whose unused slots are empty strings. -551 or -552 stops further rounds. All
		// rounds feed one list, which Part2 finishes and adds to the table. With no names, no
		// query runs and null is returned.
		String methodName = "extractColGroupFreqHistFromDB(ExplainInfoImpl epInfo, TableImpl table, String[] colNames)";
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.entryTraceOnly(
					className,
					methodName,
					"Starts to extract the catalog info of column group's frequencies and histograms: "
							+ table.getCreator() + "." + table.getName());

		if (isAsychronous && epInfo.isCanceling())
		{
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName, "Explain process canceld.");
			return null;
		}

		QueryImpl query = (QueryImpl) epInfo.getQuery();
		query.getFullColNameColGroupsMap();
		query.getFullColNosColGroupMap();
		query.getFullNameColumnMap();
		ArrayList colGroupsSameLeadColumn = null;
		ArrayList colGroups = new ArrayList();
		String tbCreator = table.getCreator();
		String tbName = table.getName();
		String[] partColNames = new String[30];
		// Worked example: 65 names give 3 rounds of 30, 30 and 5 names.
		int round = (colNames.length + 29) / 30;
		for (int i = 0; i < round; i++)
		{
			int partLength = 30 < colNames.length - i * 30 ? 30 : colNames.length - i * 30;
			System.arraycopy(colNames, i * 30, partColNames, 0, partLength);
			// blank out the unused names
			if (partLength < partColNames.length)
			{
				for (int j = partLength; j < partColNames.length; j++)
				{
					partColNames[j] = "";
				}
			}
			try
			{
				rsCommon = executeSQLCatalogTable(11, tbCreator, tbName, partColNames);
			}
			catch (OSCSQLException e)
			{
				if (!e.getSqlCode().equals("-551") && !e.getSqlCode().equals("-552"))
				{
					throw e;
				}
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.exitTraceOnly(className, methodName, "-551 happen");
				break;
			}
			colGroupsSameLeadColumn = extractColGroupFreqHistCommonPart1(table, colGroups);
		}
		// Part2 runs once, over the groups of all rounds.
		extractColGroupFreqHistCommonPart2(table, colGroups);
		if (rsCommon != null)
			rsCommon.close();
		epDataColGroup = null;
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer
					.exitTraceOnly(
							className,
							methodName,
							"succeeds to extract the catalog info of column group's frequencies and histograms: "
									+ table.getCreator() + "." + table.getName());
		// The result is the list that the last round of part 1 returned.
		return colGroupsSameLeadColumn;
	}

	/**
	 * extract columns group cards,freqs and histogram info from catalog
	 * 
	 * Precondition: no
	 * 
	 * Post condition: no
	 * 
	 * @param table
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws CatalogInfoException
	 * @throws SQLException
	 * @throws ExtractExplainDataException
	 * @throws StaticSQLExecutorException
	 */
	private void extractColGroupFreqHistFromDB(TableImpl table) throws ConnectionFailException,
			OSCSQLException, CatalogInfoException, SQLException, ExtractExplainDataException,
			StaticSQLExecutorException
	{
		// All groups of a table: statement 11 when replaying a file, statement 27 when reading the
		// database.
		String methodName = "extractColGroupFreqHistFromDB(TableImpl table)";
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.entryTraceOnly(
					className,
					methodName,
					"Starts to extract the catalog info for all the column group's frequencies and histograms: "
							+ table.getCreator() + "." + table.getName());

		if (isAsychronous && epInfo.isCanceling())
		{
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName, "Explain process canceld.");
			return;
		}

		String tbCreator = table.getCreator();
		String tbName = table.getName();
		if (isLoadFromFile)
			rsCommon = executeSQLCatalogTable(11, tbCreator, tbName, null);
		else
			rsCommon = executeSQLCatalogTable(27, tbCreator, tbName, null);

		ArrayList colGroups = new ArrayList();

		extractColGroupFreqHistCommonPart1(table, colGroups);

		extractColGroupFreqHistCommonPart2(table, colGroups);
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer
					.exitTraceOnly(
							className,
							methodName,
							"succeeds to extract the catalog info for all the columns group's frequencies and histograms: "
									+ table.getCreator() + "." + table.getName());
	}

    /**
     * Turns rows of rsCommon into column groups; rows are expected ordered by leading column name,
     * then COLGROUPCOLNO. Each new leading column starts a list headed by a new EPResultSet,
     * stored in fullColNameColGroupsMap. Each new name and number pair starts a group:
     * single-column groups are always new, multi-column ones reuse the group known under
     * creator.table.number. F and N rows add frequencies, and H rows add histograms on V9 and
     * later. Returns the list of the last leading column.
     */
    private ArrayList extractColGroupFreqHistCommonPart1(TableImpl table, ArrayList colGroups)
            throws SQLException
    {
        String colGroupColNo = null;
        String colName = null;
        String fullColumnName = null;

        String tbCreator = table.getCreator();
        String tbName = table.getName();
        String fullColumnNos = null;
        String currentColName = null;
        ArrayList colGroupsSameLeadColumn = null;
        String curColGroupColNo = null;

        QueryImpl query = (QueryImpl) epInfo.getQuery();

        HashMap fullColNameColGroupsMap = query.getFullColNameColGroupsMap();
        HashMap fullColNosColGroupMap = query.getFullColNosColGroupMap();
        query.getFullNameColumnMap();

        ColGroupImpl colGroup = null;
        ArrayList frequencies = null;
        ArrayList histograms = null;
        FrequencyImpl frequency = null;
        HistogramImpl histogram = null;

        while (rsCommon.next())
        {
            int numcolumns = rsCommon.getInt("NUMCOLUMNS");
            colGroupColNo = rsCommon.getString("COLGROUPCOLNO");
            colName = rsCommon.getString("NAME");

            colName = colName.trim();

            char colGroupType = rsCommon.getString("TYPE").charAt(0);

            fullColumnName = new StringBuilder().append(tbCreator).append(".").append(tbName)
                    .append(".").append(colName).toString();
            fullColumnNos = new StringBuilder().append(tbCreator).append(".").append(tbName)
                    .append(".").append(colGroupColNo).toString();
            if (currentColName == null || !colName.equals(currentColName))
            {
                colGroupsSameLeadColumn = new ArrayList();
                epDataColGroup = new EPResultSet();
                colGroupsSameLeadColumn.add(epDataColGroup);
                fullColNameColGroupsMap.put(fullColumnName, colGroupsSameLeadColumn);

                if (!isLoadFromFile)
                {
                    epData.newResultSet(rsCommon, 11, new StringBuilder().append(tbCreator).append(".")
                            .append(tbName).append(".").append(colName).toString());

                    epDataColGroup.newResultSet(rsCommon, 11, new StringBuilder().append(tbCreator).append(".")
                            .append(tbName).append(".").append(colName).toString());
                }
            }
            if (!isLoadFromFile)
            {
                epData.addCurrentRecord(rsCommon);
                epDataColGroup.addCurrentRecord(rsCommon);
            }

            // A new group begins when either the leading name or the number changes; the lists of
            // the previous group are stored first.
            if ((currentColName == null || !colName.equals(currentColName))
                    || (curColGroupColNo == null || !colGroupColNo.equals(curColGroupColNo)))
            {
                currentColName = colName;

                if (curColGroupColNo != null)
                {
                    colGroup.setFrequencies((FrequencyImpl[]) frequencies
                            .toArray(new FrequencyImpl[frequencies.size()]));
                    colGroup.setHistograms((HistogramImpl[]) histograms
                            .toArray(new HistogramImpl[histograms.size()]));
                }
                if (numcolumns == 1)
                {
                    colGroup = (ColGroupImpl) EPElementFactory
                            .generate(ColGroupImpl.class.getName());
                    colGroup.loadData(rsCommon, epInfo);
                    colGroup.setTable(table);
                    colGroups.add(colGroup);
                }
                else
                {
                    if (!fullColNosColGroupMap.containsKey(fullColumnNos))
                    {
                        colGroup = (ColGroupImpl) EPElementFactory
                                .generate(ColGroupImpl.class.getName());
                        colGroup.loadData(rsCommon, epInfo);
                        colGroup.setTable(table);

                        fullColNosColGroupMap.put(fullColumnNos, colGroup);
                        colGroups.add(colGroup);

                        // Multi-column groups get a one-slot column array here; single-column
                        // groups get none.
                        colGroup.setColumns(new ColumnImpl[1]);
                    }
                    else
                    {
                        colGroup = (ColGroupImpl) fullColNosColGroupMap.get(fullColumnNos);
                        colGroup.setColumns(new ColumnImpl[1]);
                    }

                }
                colGroupsSameLeadColumn.add(colGroup);
                curColGroupColNo = colGroupColNo;

                frequencies = new ArrayList();
                histograms = new ArrayList();
            }

            switch (colGroupType)
            {
                case 'F':
                case 'N':
                    frequency = (FrequencyImpl) EPElementFactory
                            .generate(FrequencyImpl.class.getName());
                    frequency.loadData(rsCommon, epInfo);
                    frequencies.add(frequency);
                    break;

                case 'H':
                    // Histograms are kept only on V9 and later.
                    if (dbVersion >= 9)
                    {
                        histogram = (HistogramImpl) EPElementFactory
                                .generate(HistogramImpl.class.getName());
                        histogram.loadData(rsCommon, epInfo);
                        histograms.add(histogram);
                    }
                    break;
                default:
                    break;
            }

        }

        // The lists of the last group are stored after the loop.
        if (colGroup != null)
        {
            colGroup.setFrequencies((FrequencyImpl[]) frequencies.toArray(new FrequencyImpl[frequencies
                    .size()]));
            colGroup.setHistograms((HistogramImpl[]) histograms.toArray(new HistogramImpl[histograms
                    .size()]));
        }
        rsCommon.close();
        epDataColGroup = null;

        return colGroupsSameLeadColumn;

    }

    /**
     * Groups with an empty column list hand their frequencies and histograms to the column named
     * by their first column and are removed; a group whose column is unknown stays. The remaining
     * groups are added to the table.
     */
    private void extractColGroupFreqHistCommonPart2(TableImpl table, ArrayList colGroups)
    {

        ColGroupImpl colGroup = null;
        String fullColumnName = null;

        String tbCreator = table.getCreator();
        String tbName = table.getName();

        QueryImpl query = (QueryImpl) epInfo.getQuery();
        HashMap fullNameColumnMap = query.getFullNameColumnMap();

        ColumnImpl column = null;

        for (Iterator iter = colGroups.iterator(); iter.hasNext();)
        {
            colGroup = (ColGroupImpl) iter.next();
            if (colGroup.getColumns().size() == 0)
            {
                fullColumnName = new StringBuilder().append(tbCreator).append(".").append(tbName)
                        .append(".").append(colGroup.getFirstColName()).toString();
                column = (ColumnImpl) fullNameColumnMap.get(fullColumnName);
                if (column != null)
                {
                    column.setFrequencies(colGroup.getFrequenciesArray());
                    column.setHistograms(colGroup.getHistogramsArray());

                    iter.remove();
                }
            }
        }

        table.addColGroups((ColGroupImpl[]) colGroups.toArray(new ColGroupImpl[colGroups.size()]));
    }

    /**
     * Connects explain objects to catalog objects: table references of type TABLE or MQT to their
     * tables, index accesses to real or virtual indexes, simple predicates to their left and right
     * columns, and tables to shared tablespace objects.
     */
    private void buildRelationsExpCata() throws ConnectionFailException, OSCSQLException,
            SQLException
    {
        final String methodName = "buildRelationsExpCata(ExplainInfoImpl epInfo)";
        if (EPLogTracer.isTraceEnabled())
        {
            EPLogTracer
                    .entryTraceOnly(
                            className,
                            methodName,
                            "Starts to build the relationships between explain information obejects and catalog information obejects.");
        }
        QueryImpl query = (QueryImpl) epInfo.getQuery();

        HashMap fullNameTableMap = query.getFullNameTableMap();
        HashMap tabNoTabRefMap = query.getTabNoTabRefMap();
        Collection tabRefs = tabNoTabRefMap.values();
        TableRefImpl tabRef = null;
        String fullTableName = null;

        for (Iterator iter = tabRefs.iterator(); iter.hasNext();)
        {
            tabRef = (TableRefImpl) iter.next();
            if ((tabRef.getTableType() != null)
                    && (tabRef.getTableType().equals(TabTypeInAccessPath.MQT) || tabRef
                            .getTableType().equals(TabTypeInAccessPath.TABLE)))
            {

                fullTableName = new StringBuilder().append(tabRef.getTableCreator()).append(".")
                        .append(tabRef.getTableName()).toString();
                tabRef.setTable((TableImpl) fullNameTableMap.get(fullTableName));
            }
        }

        HashMap fullNameIndexMap = query.getFullNameIndexMap();
        ArrayList iAccessesInQuery = query.getIAccessesInQuery();
        HashMap fullColNoColumnMap = query.getFullColNoColumnMap();
        IndexAccessImpl iAccess = null;
        String fullIndexName = null;

        for (Iterator iter = iAccessesInQuery.iterator(); iter.hasNext();)
        {
            iAccess = (IndexAccessImpl) iter.next();
            fullIndexName = new StringBuilder().append(iAccess.getTabref().getTableCreator())
                    .append(".").append(iAccess.getTabref().getTableName()).append(".")
                    .append(iAccess.getIndexCreator()).append(".").append(iAccess.getIndexName())
                    .toString();

            // A matching virtual index on the table takes precedence over a real index with the
            // same name.
            if (iAccess.getTabref() != null && iAccess.getTabref().getTable() != null)
            {
                IndexIterator indexes = iAccess.getTabref().getTable().getVirtualIndexes()
                        .iterator();
                boolean isVirtualIndex = false;
                while (indexes.hasNext())
                {
                    Index index = indexes.next();
                    if (index.getName().equals(iAccess.getIndexName())
                            && index.getCreator().equals(iAccess.getIndexCreator()))
                    {
                        isVirtualIndex = true;
                        iAccess.setIndex((IndexImpl) index);
                        break;
                    }
                }

                if (isVirtualIndex)
                {
                    continue;
                }
            }

            if (fullNameIndexMap.containsKey(fullIndexName))
            {
                iAccess.setIndex((IndexImpl) fullNameIndexMap.get(fullIndexName));
            }
            else
            {
                // From V8 on, an index found among neither real nor known virtual indexes is
                // looked up as a virtual index; before V8 a warning is added instead.
                if (dbVersion >= 8)
                {
                    // For V8 and above, if the index used by query is not found, add the information
                    // for the virtual index to the table.
                    IndexImpl vIdxUsedInAPG = null;
                    // Find the virtual index used by query
                    IndexIterator vIdxIt = ((TableImpl) iAccess.getTabref().getTable())
                            .getVirtualIndexes().iterator();
                    String vIdxCreator = iAccess.getIndexCreator();
                    String vIdxName = iAccess.getIndexName();
                    while (vIdxIt.hasNext())
                    {
                        IndexImpl vIdx = (IndexImpl) vIdxIt.next();
                        if (vIdx.getCreator().equals(vIdxCreator) && vIdx.getName().equals(vIdxName))
                        {
                            vIdxUsedInAPG = vIdx;
                            break;
                        }
                    }
                    if (vIdxUsedInAPG == null)
                        vIdxUsedInAPG = buildVirtualIndex(iAccess.getTabref(),
                                iAccess.getIndexCreator(), iAccess.getIndexName(), fullColNoColumnMap);

                    // If a virtual index is found or built
                    if (vIdxUsedInAPG != null)
                        iAccess.setIndex(vIdxUsedInAPG);
                }
                else
                {
                    // Indexinfo is missing for the index.
                    String[] tokens = new String[] { "all", "SYSIBM.SYSINDEXES" };

                    if (EPLogTracer.isTraceEnabled())
                    {
                        EPLogTracer.entryTraceOnly(className, methodName, new StringBuilder()
                                .append("The catalog info for the index ")
                                .append(iAccess.getIndexCreator()).append(".")
                                .append(iAccess.getIndexName()).append(" is missing.").toString());
                    }
                    OSCMessage msg = new OSCMessage("03010302", tokens);
                    epInfo.addWarnings(msg);
                }
            }
        }

        // Resolve the left and right columns of simple predicates.
        HashMap fullPredNoPredMap = query.getFullPredNoPredicateMap();
        HashMap fullNameColumnMap = query.getFullNameColumnMap();
        tabRef = null;
        String fullColName = null;

        Collection predicates = fullPredNoPredMap.values();
        SimplePredicateImpl simplePred = null;
        PredicateImpl predicate = null;
        ColumnImpl[] leftRightColumns = null;

        for (Iterator iter = predicates.iterator(); iter.hasNext();)
        {
            predicate = (PredicateImpl) iter.next();
            if ((predicate.getType() != null) && predicate.getType().equals(PredicateType.SIMPLE))
            {
                simplePred = (SimplePredicateImpl) predicate;

                // Only predicates naming a table on either side get columns, resolved by
                // creator.table.column; a side that is not resolved stays null.
                if (simplePred.getLhs_tabno() > 0 || simplePred.getRhs_tabno() > 0)
                {
                    leftRightColumns = new ColumnImpl[2];
                    int qBlockNo = simplePred.getLhs_qbno();
                    int tabNo = simplePred.getLhs_tabno();
                    if (tabNo > 0)
                    {
                        tabRef = getTabRefFromMap(tabNoTabRefMap, qBlockNo, tabNo);
                        if (tabRef != null)
                        {

                            fullColName = new StringBuilder().append(tabRef.getTableCreator())
                                    .append(".").append(tabRef.getTableName()).append(".")
                                    .append(simplePred.getLeftRightColumnNames()[0]).toString();
                            leftRightColumns[0] = (ColumnImpl) fullNameColumnMap.get(fullColName);
                        }
                    }

                    qBlockNo = simplePred.getRhs_qbno();
                    tabNo = simplePred.getRhs_tabno();
                    if (tabNo > 0)
                    {
                        tabRef = getTabRefFromMap(tabNoTabRefMap, qBlockNo, tabNo);
                        if (tabRef != null)
                        {

                            fullColName = new StringBuilder().append(tabRef.getTableCreator())
                                    .append(".").append(tabRef.getTableName()).append(".")
                                    .append(simplePred.getLeftRightColumnNames()[1]).toString();
                            leftRightColumns[1] = (ColumnImpl) fullNameColumnMap.get(fullColName);
                        }
                    }

                    simplePred.setLeftRightColumns(leftRightColumns);
                }
            }
        }

        // Tables in the same database and tablespace share one object: the first is kept, later
        // duplicates are disposed of and their tables repointed. For example, two tables in
        // DB1.TS1 end up on one tablespace listing both tables.
        HashMap fullNameTablespaceMap = query.getFullNameTablespaceMap();
        fullNameTablespaceMap.clear();
        TablespaceImpl tablespace = null;
        TablespaceImpl tablespaceInMap = null;
        for (Iterator iter = fullNameTableMap.values().iterator(); iter.hasNext();)
        {
            TableImpl table = (TableImpl) iter.next();
            tablespace = (TablespaceImpl) table.getTablespace();
            if (tablespace != null)
            {
                tablespaceInMap = (TablespaceImpl) fullNameTablespaceMap.get(new StringBuilder()
                        .append(tablespace.getDatabase()).append(".").append(tablespace.getName())
                        .toString());
                if (tablespace != null && tablespaceInMap == null)
                {
                    fullNameTablespaceMap.put(new StringBuilder()
                            .append(tablespace.getDatabase()).append(".")
                            .append(tablespace.getName()).toString(), tablespace);
                    tablespaceInMap = tablespace;
                }
                else
                {
                    tablespace.dispose();
                    table.setTablespace(tablespaceInMap);
                }
                tablespaceInMap.addTable(table);

            }
        }

        for (Iterator iter = fullNameTablespaceMap.values().iterator(); iter.hasNext();)
        {
            tablespaceInMap = (TablespaceImpl) iter.next();
            tablespaceInMap.updateTableWithTemp();
        }

        if (EPLogTracer.isTraceEnabled())
        {
            EPLogTracer
                    .exitTraceOnly(
                            className,
                            methodName,
                            "Succeeds to build the relationships between explain information obejects and catalog information obejects.");
        }
    }

    /**
     * Starts an explain on this thread. It sets the same state as process, attaches the new info
     * to the SQL object at once so the caller can follow its status, and calls start().
     * Thread.start may be called only once per object, so each instance serves at most one
     * asynchronous explain.
     */
    public synchronized void asyncProcess(Connection connection, SQL sql,
            ExplainParameters parameters, Notifiable caller) throws DSOEException
    {
        final String methodName = "asyncProcess(Connection connection, SQL sql, Properties parameters, Notifiable caller)";
        if (EPLogTracer.isTraceEnabled())
        {
            EPLogTracer.entryTraceOnly(className, methodName,
                    "Processing the SQL object by asynchronous mehtod.");
        }
        this.isAsychronous = true;

        this.isLoadFromFile = false;
        if (conn != connection)
            releaseSQLExecutors();
        this.conn = connection;

        this.sql = sql;
        this.epParas = parameters;
        this.caller = caller;

        dbVersion = ConnectionFactory.getDBVersion(connection);
        // db2 mode.
        dbMode = ConnectionFactory.getDBMod(connection);
        // v11 mode above flag
        isV11NFMAbove = ConnectionFactory.isV11NFMAbove(conn);
        // v11 mode comp with v10 flag
        isV11NFMCompWithV10R1 = ConnectionFactory.isV11NFMCompWithV10R1(connection);
        // v10 cm8 flag
        isV10CM8Above = ConnectionFactory.isV10CM8Above(conn);

        epInfo = (ExplainInfoImpl) EPElementFactory.generate(ExplainInfoImpl.class.getName());
        epInfo.setStatus(SQLInfoStatus.STARTED);
        sql.addInfo(epInfo);
        this.start();
        if (EPLogTracer.isTraceEnabled())
        {
            EPLogTracer.exitTraceOnly(className, methodName,
                    "Finishes to process the SQL object by asynchronous mehtod.");
        }
    }

    /**
     * Body of the background explain. It reports CANCELLED if cancelled before or after the work,
     * FAILED with the exception on failure, and COMPLETED otherwise, notifying the caller when one
     * was given.
     */
    public void run()
    {
        final String methodName = "run()";

        if (EPLogTracer.isTraceEnabled())
        {
            EPLogTracer.entryTraceOnly(className, methodName, "Starts to process the SQL object.");
        }
        Notification notification = new Notification();
        try
        {
            if (epInfo.isCanceling())
            {
                epInfo.setStatus(SQLInfoStatus.CANCELLED);
                notification.sender = this;
                notification.message = SQLInfoStatus.CANCELLED;
                notification.data = null;
                if (caller != null)
                {
                    caller.notify(notification);
                }
                if (EPLogTracer.isTraceEnabled())
                {
                    EPLogTracer.traceOnly(className, methodName, "Explain process canceled.");
                }
                return;
            }
            // commonProcess runs while holding the connection's monitor, so other code that
            // synchronizes on the same connection waits until the explain is done.
            synchronized (conn)
            {
                commonProcess();
            }
            if (epInfo.isCanceling())
            {
                epInfo.setStatus(SQLInfoStatus.CANCELLED);
                notification.sender = this;
                notification.message = SQLInfoStatus.CANCELLED;
                notification.data = null;
                if (caller != null)
                {
                    caller.notify(notification);
                }
                if (EPLogTracer.isTraceEnabled())
                {
                    EPLogTracer.traceOnly(className, methodName, "Explain process canceld.");
                }
                return;
            }

            epInfo.setStatus(SQLInfoStatus.COMPLETED);
        }
        catch (DSOEException ex)
        {
            epInfo.setStatus(SQLInfoStatus.FAILED);
            notification.sender = this;
            notification.message = SQLInfoStatus.FAILED;
            notification.data = ex;
            if (caller != null)
            {
                caller.notify(notification);
            }
            if (EPLogTracer.isLogEnabled() || EPLogTracer.isTraceEnabled())
            {
                EPLogTracer.exitLogTrace(className, methodName,
                        "Fails to process the SQL object by asynchronous method.");
            }
            return;

        }
        catch (RuntimeException ex)
        {
            epInfo.setStatus(SQLInfoStatus.FAILED);
            notification.sender = this;
            notification.message = SQLInfoStatus.FAILED;
            // A RuntimeException is wrapped without a message for the notification.
            notification.data = new DSOEException(ex, null);
            if (caller != null)
            {
                caller.notify(notification);
            }
            if (EPLogTracer.isLogEnabled() || EPLogTracer.isTraceEnabled())
            {
                EPLogTracer.exitLogTrace(className, methodName,
                        "Fails to process the SQL object by asynchronous method.");
            }
            return;

        }
        // Only a completed run reaches this point; it notifies COMPLETED and then releases the
        // saved register values.
        notification.sender = this;
        notification.message = SQLInfoStatus.COMPLETED;

        notification.data = null;
        if (caller != null)
        {
            caller.notify(notification);
        }

        // Release the memory held by the explain process.
        releaseMemory();

        if (EPLogTracer.isLogEnabled() || EPLogTracer.isTraceEnabled())
        {
            EPLogTracer.exitLogTrace(className, methodName,
                    "Succeeds to process the SQL object by asynchronous method.");
        }
    }

    /**
     * Queries the explain table; on SQLCODE -206 retries with the select list of
     * lower DB versions, down to version 8.
     */
    private ResultSet executeSQLExplainTable(int sqlNo, Properties expKeyPro)
            throws ConnectionFailException, OSCSQLException, SQLException
    {
        // On -206 the query is retried with a reduced select list for each lower version down to
        // 8; for version 11 that tries 10, 9 and 8. A different error during the retries rethrows
        // the first exception, and if every retry fails with -206 the result is null.
        ResultSet rs = null;
        try
        {
            rs = executeSQLExplainTableBody(sqlNo, expKeyPro, false, -1);
        }
        catch (OSCSQLException e)
        {
            if (e.getSqlCode().equals("-206"))
            {
                for (int lowerDBVersion = dbVersion - 1; lowerDBVersion >= 8; lowerDBVersion--)
                {
                    try
                    {
                        rs = executeSQLExplainTableBody(sqlNo, expKeyPro, true, lowerDBVersion);
                        break;
                    }
                    catch (OSCSQLException e1)
                    {
                        if (e1.getSqlCode().equals("-206"))
                        {
                            continue;
                        }
                        else
                        {
                            throw e;
                        }
                    }
                }
            }
            else
            {
                throw e;
            }
        }
        return rs;
    }

    /**
     * Runs one explain-table query, or when loading from file returns epData positioned on the
     * saved result. Statements 0 and 1 use dSQLExecutor01 and, when the explain tables are not all
     * present, the partial SQL; the others use dSQLExecutor. The variant with the extra key is
     * chosen for static SQL outside re-explain when EXPANSION_REASON (for 0 and 1) or SECTNOI (for
     * others) is in the key.
     */
    private ResultSet executeSQLExplainTableBody(int sqlNo, Properties expKeyPro,
            boolean isReduceSelList, int lowerDBVer) throws ConnectionFailException,
            OSCSQLException, SQLException {
        String methodName =
                "executeSQLExplainTable(int sqlNo, Properties expKeyPro)";
        if (!isLoadFromFile) {
            if (EPLogTracer.isTraceEnabled()) {
                EPLogTracer.entryTraceOnly(className, methodName,
                        "Starts to execute the SQL of ExplainThread as a dynamic SQL. SQL # "
                                + sqlNo);
            }
            DynamicSQLExecutor executor = null;
            if (sqlNo == 0 || sqlNo == 1) {
                if (dSQLExecutor01 == null) {
                    dSQLExecutor01 =
                            SQLExecutorFactory.newDynamicSQLExecutor(conn);
                }
                executor = dSQLExecutor01;
            } else {
                if (dSQLExecutor == null) {
                    dSQLExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
                }
                executor = dSQLExecutor;
            }
            String epSQL = null;
            String planTbSchema = null;
            Boolean isStaticSQL = false;
            Boolean isIncludeExpansionReason = false;
            Boolean isIncludeSectnoi = false;
            if (!isLoadFromFile) {
                isStaticSQL = (Boolean) sql.getAttr("IS_STATIC_SQL");
                if (expKeyPro.getProperty("EXPANSION_REASON") != null) {
                    isIncludeExpansionReason = true;
                }
                if (expKeyPro.get("SECTNOI") != null) {
                    isIncludeSectnoi = true;
                }
            }
            //table schema from epParas
            planTbSchema = getPlanTbSchema();
            // The schema is recorded on the info, so extractPlanTable can name the plan table in
            // its DELETE.
            epInfo.setExplainTableSchema(planTbSchema);

            if (sqlNo == 0 || sqlNo == 1) {
                if (epInfo.isExplainTablesFull()) {
                    if (!(isStaticSQL != null && isStaticSQL && !epParas.isREEXPLAIN() && isIncludeExpansionReason)) {
                        epSQL =
                                ExplainerSQLs.getSQL(sqlNo, conn, planTbSchema,
                                        false, isReduceSelList, lowerDBVer);
                    } else {
                        epSQL =
                                ExplainerSQLs.getSQL(sqlNo, conn, planTbSchema,
                                        true, isReduceSelList, lowerDBVer);
                    }
                } else {
                    if (!(isStaticSQL != null && isStaticSQL && !epParas.isREEXPLAIN() && isIncludeExpansionReason)) {
                        epSQL =
                                ExplainerSQLs.getSQLPartial(sqlNo, conn, planTbSchema,
                                        false);
                    } else {
                        epSQL =
                                ExplainerSQLs.getSQLPartial(sqlNo, conn, planTbSchema,
                                        true);
                    }
                }
            } else {
                if (!(isStaticSQL != null && isStaticSQL && !epParas.isREEXPLAIN() && isIncludeSectnoi)) {
                    epSQL =
                            ExplainerSQLs.getSQL(sqlNo, conn, planTbSchema, false,
                                    isReduceSelList, lowerDBVer);
                } else {
                    epSQL =
                            ExplainerSQLs.getSQL(sqlNo, conn, planTbSchema, true,
                                    isReduceSelList, lowerDBVer);
                }
            }
            executor.setSQLStatement(epSQL);
            ResultSet rs;
            // QUERYNO must be present in the key. For statements 1 and 26 it is bound again in the
            // second slot instead of the explain time.
            int queryNo = (Integer) expKeyPro.get("QUERYNO");
            Timestamp explainTime = (Timestamp) expKeyPro.get("EXPLAIN_TIME");
            String groupMember = expKeyPro.getProperty("GROUP_MEMBER");
            if (isV11NFMAbove && isStaticSQL && !epParas.isREEXPLAIN() && (isIncludeExpansionReason || isIncludeSectnoi)) {
                String expansionReason =
                        expKeyPro.getProperty("EXPANSION_REASON");
                ParaType[] paraTypes =
                        new ParaType[] {ParaType.INTEGER, ParaType.TIMESTAMP,
                                ParaType.VARCHAR, ParaType.VARCHAR};
                Object[] paras =
                        new Object[] {new Integer(queryNo), explainTime, groupMember,
                                expansionReason};
                if (sqlNo == 1 || sqlNo == 26) {
                    paraTypes[1] = ParaType.INTEGER;
                    paras[1] = new Integer(queryNo);
                }
                // Worked example: statement 9 for V11 static SQL with SECTNOI 3 binds query
                // number, explain time, member and 3. Without the extra key it binds the first
                // three, and before V9 statements 7 to 13 in the list bind only number and time.
                if (sqlNo == 6 || sqlNo == 7 || sqlNo == 8 || sqlNo == 9
                        || sqlNo == 10 || sqlNo == 12 || sqlNo == 13 || sqlNo == 24
                        || sqlNo == 26) {
                    paraTypes[3] = ParaType.INTEGER;
                    paras[3] = (Integer) expKeyPro.get("SECTNOI");
                }
                rs = executor.executeQueryPreparedStmt(paraTypes, paras);
            } else {
                ParaType[] paraTypes =
                        new ParaType[] {ParaType.INTEGER, ParaType.TIMESTAMP,
                                ParaType.VARCHAR};
                Object[] paras =
                        new Object[] {new Integer(queryNo), explainTime,groupMember};
                if (sqlNo == 1 || sqlNo == 26) {
                    paraTypes[1] = ParaType.INTEGER;
                    paras[1] = new Integer(queryNo);
                }
                if (dbVersion < 9) {
                    if (sqlNo == 7 || sqlNo == 8 || sqlNo == 9 || sqlNo == 10
                            || sqlNo == 12 || sqlNo == 13) {
                        paraTypes =
                                new ParaType[] {ParaType.INTEGER, ParaType.TIMESTAMP};
                        paras = new Object[] {new Integer(queryNo), explainTime};
                    }
                    rs = executor.executeQueryPreparedStmt(paraTypes, paras);
                } else {
                    rs = executor.executeQueryPreparedStmt(paraTypes, paras);
                }
            }
            // Statements 0, 1, 11 and 15 are not registered here; their callers register them,
            // rs01 as statement 1 and the others on their first row.
            if (!(sqlNo == 0 || sqlNo == 1 || sqlNo == 11 || sqlNo == 15)) {
                epData.newResultSet(rs, sqlNo, "NO");
                if (epDataTable != null) {
                    epDataTable.newResultSet(rs, sqlNo, "NO");
                }
                if (epDataColGroup != null) {
                    epDataColGroup.newResultSet(rs, sqlNo, "NO");
                }
            }
            if (EPLogTracer.isTraceEnabled()) {
                EPLogTracer.exitTraceOnly(className, methodName,
                        "Succeeds to execute the SQL for ExplainThread as a dynamic SQL. SQL # "
                                + sqlNo);
            }

            return rs;
        } else {
            if (EPLogTracer.isTraceEnabled()) {
                EPLogTracer.entryTraceOnly(className, methodName,
                        "Starts to get data from file for SQL #" + sqlNo);
            }
            epData.getSQLResult(sqlNo, "NO");
            if (EPLogTracer.isTraceEnabled()) {
                EPLogTracer.exitTraceOnly(className, methodName,
                        "Succeeds to get data from file for SQL #" + sqlNo);
            }
            return epData;
        }
    }

    /**
     * Explain tables live under the SQLID for re-explain and under the schema otherwise.
     */
    private String getPlanTbSchema() {
        String planTbSchema;
        if (epParas.isREEXPLAIN()) {
            planTbSchema = epParas.getSQLID();
        } else {
            planTbSchema = epParas.getSCHEMA();
        }
        return planTbSchema;
    }

    /**
     * Runs a static catalog query, retrying once with the no-bind executor after -805. When
     * loading from file it returns epData positioned on the saved result keyed creator.table.
     */
    private ResultSet executeSQLCatalogTable(int sqlNo, String tableCreator,
            String tableName, String[] colNames) throws ConnectionFailException,
            OSCSQLException, StaticSQLExecutorException, SQLException {
        String methodName =
                "executeSQLCatalogTable(int sqlNo, String tableCreator, String tableName, "
                        + "String[] colNames)";
        if (!isLoadFromFile) {
            ResultSet rs = null;
            boolean isUseFakeSQLExecutor = false;
            try {
                rs =
                        accessCatalogTable(sqlNo, tableCreator, tableName, colNames,
                                methodName, isUseFakeSQLExecutor);
            } catch (OSCSQLException e) {
                // on -805 retry with the executor that needs no bound package
                if (e.getSqlCode().equals("-805")) {
                    isUseFakeSQLExecutor = true;
                    rs =
                            accessCatalogTable(sqlNo, tableCreator, tableName,
                                    colNames, methodName, isUseFakeSQLExecutor);
                } else {
                    throw e;
                }
            }
            return rs;
        } else {
            if (EPLogTracer.isTraceEnabled()) {
                EPLogTracer.entryTraceOnly(className, methodName,
                        "Starts to get data from file for SQL #" + sqlNo);
            }
            epData.getSQLResult(sqlNo, tableCreator + "." + tableName);
            if (EPLogTracer.isTraceEnabled()) {
                EPLogTracer.exitTraceOnly(className, methodName,
                        "Succeeds to get data from file for SQL #" + sqlNo);
            }
            return epData;
        }
    }

    /**
     * Binds parameters by statement number. 11 and 16 take creator, name and a string array, and
     * 15 only the array. 17, 18 and 19 take the name before the creator; their callers pass index
     * creator and name, so the index name comes first. The rest take creator and name.
     */
    private ResultSet accessCatalogTable(int sqlNo, String tableCreator,
            String tableName, String[] colNames, String methodName,
            boolean isUseFakeSQLExecutor) throws StaticSQLExecutorException,
            ConnectionFailException, OSCSQLException, SQLException {
        if (EPLogTracer.isTraceEnabled()) {
            EPLogTracer.entryTraceOnly(className, methodName,
                    "Starts to execute the SQL for ExplainThread as a static SQL. SQL # "
                            + sqlNo);
        }
        StaticSQLExecutor executor = null;
        // A version of 0, as left by extractTableForCache callers, is read from the connection.
        if (dbVersion == 0) {
            dbVersion = ConnectionFactory.getDBVersion(conn);
        }
        if (isUseFakeSQLExecutor) {
            if (sSQLExecutor != null
                    && (sSQLExecutor.getClass().getName().indexOf("com.ibm.datatools.dsoe.common.da.sqljs4NoBind") == -1)) {
                SQLExecutorFactory.releaseSQLExecutor(sSQLExecutor);
                sSQLExecutor = ExplainUtil.createStaticExecutor(conn, true);
                executor = sSQLExecutor;
            }
        } else {
            if (sSQLExecutor == null) {
                sSQLExecutor = ExplainUtil.createStaticExecutor(conn);
            }
            executor = sSQLExecutor;
        }
        ParaType[] paraTypes;
        Object[] paras;
        if (sqlNo == 11) {
            paraTypes =
                    new ParaType[] {ParaType.VARCHAR, ParaType.VARCHAR,
                            ParaType.STRING_ARRAY};
            paras =
                    new Object[] {tableCreator, tableName,
                            colNames};
        } else if (sqlNo == 15) {
            paraTypes = new ParaType[] {ParaType.STRING_ARRAY};
            paras = new Object[] {colNames};
        } else if (sqlNo == 16) {
            paraTypes =
                    new ParaType[] {ParaType.VARCHAR, ParaType.VARCHAR,
                            ParaType.STRING_ARRAY};
            paras =
                    new Object[] {tableCreator, tableName,
                            colNames};
        } else if (sqlNo == 17) {
            paraTypes = new ParaType[] {ParaType.VARCHAR, ParaType.VARCHAR};
            paras = new Object[] {tableName, tableCreator};
        } else if (sqlNo == 18) {
            paraTypes = new ParaType[] {ParaType.VARCHAR, ParaType.VARCHAR};
            paras = new Object[] {tableName, tableCreator};
        } else if (sqlNo == 19) {
            paraTypes = new ParaType[] {ParaType.VARCHAR, ParaType.VARCHAR};
            paras = new Object[] {tableName, tableCreator};
        } else {
            paraTypes = new ParaType[] {ParaType.VARCHAR, ParaType.VARCHAR};
            paras = new String[] {tableCreator, tableName};
        }

        ResultSet rs = executor.executeQuery(sqlNo, paraTypes, paras);
        // Registered under creator.table, with characters XMLUtil treats as illegal replaced;
        // statements 0, 1, 11 and 15 are left to their callers.
        if (!(sqlNo == 0 || sqlNo == 1 || sqlNo == 11 || sqlNo == 15)) {
            epData.newResultSet(rs, sqlNo, XMLUtil.replaceIllegalChar(tableCreator + "." + tableName));
            if (epDataTable != null) {
                epDataTable.newResultSet(rs, sqlNo, XMLUtil.replaceIllegalChar(tableCreator + "." + tableName));
            }
            if (epDataColGroup != null) {
                epDataColGroup.newResultSet(rs, sqlNo, XMLUtil.replaceIllegalChar(tableCreator + "." + tableName));
            }
        }
        if (EPLogTracer.isTraceEnabled()) {
            EPLogTracer.exitTraceOnly(className, methodName,
                    "Succeeds to execute the SQL for ExplainThread as a static SQL. SQL # "
                            + sqlNo);
        }
        return rs;
    }

    /**
     * Extracts the catalog information of a base table for the cache.
     */
    Table extractTableForCache(String tbCreator, String tbName, Connection conn)
            throws DSOEException, SQLException {
        String methodName =
                "extractTableForCache(String tbCreator, String tbName, Connection conn)";
        if (EPLogTracer.isTraceEnabled()) {
            EPLogTracer.entryTraceOnly(className, methodName,
                    "Starts to extract the catalog infomation for table: "
                            + tbCreator + "." + tbName);
        }

        this.conn = conn;
        TableImpl table;
        try {
            epParas = ExplainParameters.initialize(null);
            epInfo =
                    (ExplainInfoImpl) EPElementFactory.generate(ExplainInfoImpl.class.getName());
            epInfo.setEpParas(epParas);
            QueryImpl query =
                    (QueryImpl) EPElementFactory.generate(QueryImpl.class.getName());
            query.inializeMaps();
            this.epInfo.setQuery(query);
            this.epData = epInfo.getEpData();

            table = extractCatalogInfoFromDB(tbCreator, tbName);

            extractXmlTable(table);

        } catch (DSOEException e) {
            if (EPLogTracer.isTraceEnabled()) {
                EPLogTracer.exceptionTraceOnly(e, className, methodName,
                        "Fails to extract the catalog infomation for table: "
                                + tbCreator + "." + tbName);
            }
            throw e;
        } catch (SQLException e) {
            if (EPLogTracer.isTraceEnabled()) {
                EPLogTracer.exceptionTraceOnly(e, className, methodName,
                        "Fails to extract the catalog infomation for table: "
                                + tbCreator + "." + tbName);
            }
            throw e;
        } finally {
            releaseSQLExecutors();
        }
        if (EPLogTracer.isTraceEnabled()) {
            EPLogTracer.exitTraceOnly(className, methodName,
                    "Succeeds to extract the catalog infomation for table: "
                            + tbCreator + "." + tbName);
        }

        return table;
    }

    /**
     * Extracts the column group information for the cache.
     *
     * @param leadingColName the leading column as creator.table.column
     */
    ArrayList extractColGroupForCache(String leadingColName, Connection conn)
            throws DSOEException, SQLException {
        String methodName =
                "extractColGroupForCache(String leadingColName, Connection conn)";
        if (EPLogTracer.isTraceEnabled()) {
            EPLogTracer.entryTraceOnly(className, methodName,
                    "Starts to extract the catalog infomation for column group, leading column: "
                            + leadingColName);
        }
        this.conn = conn;
        ArrayList colGroups;
        try {
            epParas = ExplainParameters.initialize(null);
            // A fresh explain info is set on the field for this lookup.
            epInfo =
                    (ExplainInfoImpl) EPElementFactory.generate(ExplainInfoImpl.class.getName());
            epInfo.setEpParas(epParas);
            QueryImpl query =
                    (QueryImpl) EPElementFactory.generate(QueryImpl.class.getName());
            query.inializeMaps();
            epInfo.setQuery(query);
            this.epData = epInfo.getEpData();
            TableImpl tempTable =
                    (TableImpl) EPElementFactory.generate(TableImpl.class.getName());
            String value =
                    leadingColName.substring(0, leadingColName.indexOf('.'));
            tempTable.setCreator(value);
            value =
                    leadingColName.substring(leadingColName.indexOf('.') + 1,
                            leadingColName.lastIndexOf('.'));
            tempTable.setName(value);
            value =
                    leadingColName.substring(leadingColName.lastIndexOf(".") + 1,
                            leadingColName.length());
            colGroups = extractColGroupFreqHistFromDB(tempTable, new String[] {value});
        } catch (DSOEException e) {
            if (EPLogTracer.isTraceEnabled()) {
                EPLogTracer.exceptionTraceOnly(e, className, methodName,
                        "Fails to extract the catalog infomation for column group, leading column: "
                                + leadingColName);
            }
            throw e;
        } catch (SQLException e) {
            if (EPLogTracer.isTraceEnabled()) {
                EPLogTracer.exceptionTraceOnly(e, className, methodName,
                        "Fails to extract the catalog infomation for column group, leading column: "
                                + leadingColName);
            }
            throw e;
        } finally {
            releaseSQLExecutors();
        }
        if (EPLogTracer.isTraceEnabled()) {
            EPLogTracer.exitTraceOnly(className, methodName,
                    "Succeeds to extract the catalog infomation for column group, leading column: "
                            + leadingColName);
        }

        return colGroups;
    }

    private void releaseSQLExecutors() {
        String methodName = "releaseSQLExecutors()";
        if (EPLogTracer.isTraceEnabled()) {
            EPLogTracer.entryTraceOnly(className, methodName,
                    "Start to release the SQL executors.");
        }

        SQLExecutorFactory.releaseSQLExecutor(dSQLExecutor);
        dSQLExecutor = null;
        SQLExecutorFactory.releaseSQLExecutor(dSQLExecutor01);
        dSQLExecutor01 = null;
        if (dSQLExecutor02 != null) {
            SQLExecutorFactory.releaseSQLExecutor(dSQLExecutor02);
            dSQLExecutor02 = null;
        }

        SQLExecutorFactory.releaseSQLExecutor(sSQLExecutor);
        sSQLExecutor = null;
        SQLExecutorFactory.releaseSQLExecutor(sSQLExecutor01);
        sSQLExecutor01 = null;
        try {
            if (conn != null && EPLogTracer.isTraceEnabled()) {
                EPLogTracer.traceOnly(className, methodName, "conn.isClosed(): "
                        + conn.isClosed());
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (EPLogTracer.isTraceEnabled()) {
            EPLogTracer.exitTraceOnly(className, methodName,
                    "Succeeds to release the SQL executors.");
        }
    }

    /**
     * load the EXPLAIN information from file into the model. the model is to be created here.
     * @param epInfo - the EXPLAIN informaiton loaded from file
     */
    synchronized void loadEPInfo(ExplainInfo epInfo)
            throws ExtractExplainDataException, ExplainInfoException,
            CatalogInfoException, ExplainException {
        this.isLoadFromFile = true;
        this.epData = ((ExplainInfoImpl) epInfo).getEpData();
        this.epInfo = (ExplainInfoImpl) epInfo;
        this.epParas = new ExplainParameters();
        this.epParas.setREEXPLAIN(true);
        this.epParas.setREFRESHCATALOG(true);
        this.epParas.setQUERYNO(((ExplainInfoImpl) epInfo).getEpParas()
                .getQUERYNO());
        // take the invoke source over from the epParas of the loaded EXPLAIN info
        this.epParas.setInvokeSource(((ExplainInfoImpl) epInfo).getEpParas()
                .getInvokeSource());
        this.epParas.setRETURNVIRINDEXES(((ExplainInfoImpl) epInfo).getEpParas()
                .isRETURNVIRINDEXES());

        this.dbVersion = ((ExplainInfoImpl) epInfo).getDB2Version();

        buildExplainModel();
    }

    private TableRefImpl getTabRefFromMap(Map tabNoTabRefMap, int qBlockNo, int tabNo) {
        final String methodName = "getTabRefFromMap(Map tabNoTabRefMap, int qBlockNo, int tabNo)";

        TableRefImpl tabRef = null;
        if (qBlockNo > 0)
            tabRef = (TableRefImpl) tabNoTabRefMap.get(qBlockNo + "." + tabNo);
        if (tabRef == null) {
            if (EPLogTracer.isTraceEnabled())
                EPLogTracer.traceOnly(className, methodName,
                        "Explain changes for LHS_QBNO and RHS_QBNO has not been applied! Try to find the TableRef only by tabno. There maybe errors!");

            for (int i = 0; i < maxQblockNo + 1; i++) {
                tabRef = (TableRefImpl) tabNoTabRefMap.get(i + "." + tabNo);
                if (tabRef != null) {
                    break;
                }
            }
        }

        if (tabRef == null) {
            if (EPLogTracer.isTraceEnabled())
                EPLogTracer.traceOnly(className, methodName,
                        "Failed to find the TableRef with qBlockNo: " + qBlockNo + " and tabNo: " + tabNo
                                + ". maxQblockNo: " + maxQblockNo);
        }

        return tabRef;
    }

    /**
     * start the explain transaction
     * 
     * @return succeed or fail
     */
    private boolean startTransaction() {
        final String methodName = "startTransaction()";
        if (EPLogTracer.isTraceEnabled()) {
            EPLogTracer.entryTraceOnly(className, methodName, "Starts the transaction.");
        }


        if (this.conn == null) {
            if (EPLogTracer.isTraceEnabled())
                EPLogTracer.traceOnly(className, methodName, "Connection is null.");
            return false;
        } else {
            try {
                oldAutoCommit = this.conn.getAutoCommit();

                this.conn.setAutoCommit(false);
            } catch (SQLException e) {
                if (EPLogTracer.isTraceEnabled())
                    EPLogTracer.exceptionTraceOnly(e, className, methodName,
                            "Failed to start the transaction.");
                return false;
            }
        }
        if (EPLogTracer.isTraceEnabled()) {
            EPLogTracer.exitTraceOnly(className, methodName, "Succeeds to starts th transaction..");
        }
        return true;
    }

    /**
     * end the explain transaction, committing it if requested, and restore the former auto-commit mode
     * 
     * @return succeed or fail
     */
    private boolean endTransaction(boolean commit) {
        final String methodName = "endTransaction(boolean commit)";
        if (EPLogTracer.isTraceEnabled()) {
            EPLogTracer.entryTraceOnly(className, methodName, "Starts to end the transaction.");
        }


        if (this.conn == null) {
            if (EPLogTracer.isTraceEnabled())
                EPLogTracer.traceOnly(className, methodName, "Connection is null.");
            return false;
        }

        try {

            // While auto-commit is off, the work is committed when commit is requested and rolled
            // back otherwise, before the former auto-commit mode is restored.
            if (conn.getAutoCommit() == false) {
                if (commit) {
                    this.conn.commit();
                } else {
                    this.conn.rollback();
                }
            }
        } catch (SQLException e) {
            if (EPLogTracer.isTraceEnabled())
                EPLogTracer.exceptionTraceOnly(e, className, methodName,
                        "Failed to end the transaction with commit: " + commit);
            return false;
        } finally {
            try {
                this.conn.setAutoCommit(oldAutoCommit);
            } catch (SQLException e) {
                if (EPLogTracer.isTraceEnabled())
                    EPLogTracer.exceptionTraceOnly(e, className, methodName,
                            "Failed to setAutoCommit OldAutoCommit: " + oldAutoCommit);
                return false;
            }
        }

        if (EPLogTracer.isTraceEnabled()) {
            EPLogTracer.exitTraceOnly(className, methodName,
                    "Succeeds to end the transaction with commit: " + commit);
        }
        return true;
    }

    private void checkFreqValueValid() {
        final String methodName = "checkFreqValueValid()";

        if (EPLogTracer.isTraceEnabled()) {
            EPLogTracer.entryTraceOnly(className, methodName,
                    "Begin to check whether the frequency value is valid or not.");
        }
        TableIterator tables = epInfo.getQuery().getTables().iterator();

        int length = 0;

        while (tables.hasNext()) {
            Table table = tables.next();

            // check columns
            ColumnIterator columns = table.getColumns().iterator();
            Column column;
            if (null != columns) {
                while (columns.hasNext()) {
                    column = columns.next();
                    if (null != column && column.getFrequencies().iterator().hasNext()) {
                        length = column.getLength();
                        if (column.getNullable()) {
                            // if nullable, the byte length is increased by 1
                            length++;
                        }

                        FreqSameTimeIterator frequencies =
                                column.getFrequencies().iterator().next().iterator();
                        FrequencyImpl frequency;
                        if (null != frequencies) {
                            while (frequencies.hasNext()) {
                                frequency = (FrequencyImpl) frequencies.next();
                                if (null != frequency) {
                                    if (null == frequency.getValue()
                                            || frequency.getValue().length() != length * 2)
                                        frequency.setIsValueValid(false);
                                    else
                                        frequency.setIsValueValid(true);
                                }
                            }
                        }
                    }
                }
            }

            // check column groups
            ColGroupIterator colGroups = table.getColGroups().iterator();
            ColGroup colGroup;
            if (null != colGroups) {
                while (colGroups.hasNext()) {
                    colGroup = colGroups.next();
                    if (null != colGroup && colGroup.getFrequencies().iterator().hasNext()) {
                        columns = colGroup.getColumns().iterator();
                        length = 0;
                        if (null != columns) {
                            while (columns.hasNext()) {
                                column = columns.next();
                                if (null != column) {
                                    length += column.getLength();
                                    if (column.getNullable()) {
                                        length++;
                                    }
                                }
                            }
                        }
                        FreqSameTimeIterator frequencies =
                                colGroup.getFrequencies().iterator().next().iterator();
                        FrequencyImpl frequency;
                        if (null != frequencies) {
                            while (frequencies.hasNext()) {
                                frequency = (FrequencyImpl) frequencies.next();
                                if (null != frequency) {
                                    if (null == frequency.getValue()
                                            || frequency.getValue().length() != length * 2) { // set
                                                                                             // isValueValid
                                                                                             // to
                                                                                             // false
                                        frequency.setIsValueValid(false);
                                    } else { // set isValueValid to true
                                        frequency.setIsValueValid(true);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // check key targets and key target groups in indexes
            IndexIterator indexes = table.getIndexes().iterator();
            Index index;
            KeyTargetIterator keyTgts;
            KeyTargetGroupIterator keyTgtGroups;
            KeyTargetGroup keyTgtGroup;
            KeyTarget keyTgt;
            if (null != indexes) {
                while (indexes.hasNext()) {
                    index = indexes.next();
                    if (null != index) {
                        keyTgts = index.getKeyTargets().iterator();
                        if (null != keyTgts) {
                            while (keyTgts.hasNext()) {
                                keyTgt = keyTgts.next();
                                if (null != keyTgt && keyTgt.getFrequencies().iterator().hasNext()) {
                                    length = keyTgt.getLength();
                                    if (keyTgt.getNullable()) {
                                        length++;
                                    }

                                    FreqSameTimeIterator frequencies =
                                            keyTgt.getFrequencies().iterator().next().iterator();
                                    FrequencyImpl frequency;
                                    if (null != frequencies) {
                                        while (frequencies.hasNext()) {
                                            frequency = (FrequencyImpl) frequencies.next();
                                            if (null != frequency) {
                                                if (null == frequency.getValue()
                                                        || frequency.getValue().length() != length
                                                                * 2)
                                                    frequency.setIsValueValid(false);
                                                else
                                                    frequency.setIsValueValid(true);
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        keyTgtGroups = index.getKeyTargetGroups()
                                .iterator();
                        if (null != keyTgtGroups) {
                            while (keyTgtGroups.hasNext()) {
                                keyTgtGroup = keyTgtGroups.next();
                                if (null != keyTgtGroup
                                        && keyTgtGroup.getFrequencies().iterator().hasNext()) {
                                    keyTgts = keyTgtGroup.getKeyTargets()
                                            .iterator();
                                    length = 0;
                                    if (null != keyTgts) {
                                        while (keyTgts.hasNext()) {
                                            keyTgt = keyTgts.next();
                                            if (null != keyTgt) {
                                                length += keyTgt.getLength();
                                                if (keyTgt.getNullable()) {
                                                    length++;
                                                }
                                            }
                                        }
                                    }

                                    FreqSameTimeIterator frequencies =
                                            keyTgtGroup.getFrequencies().iterator().next().iterator();
                                    FrequencyImpl frequency;
                                    if (null != frequencies) {
                                        while (frequencies.hasNext()) {
                                            frequency = (FrequencyImpl) frequencies.next();
                                            if (null != frequency) {
                                                if (null == frequency.getValue()
                                                        || frequency.getValue().length() != length
                                                                * 2)
                                                    frequency.setIsValueValid(false);
                                                else
                                                    frequency.setIsValueValid(true);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }

        if (EPLogTracer.isTraceEnabled()) {
            EPLogTracer.exitTraceOnly(className, methodName,
                    "Succeed to check the frequency value.");
        }
    }

    private void releaseMemory() {
        oldSqlID = null;
        oldSchema = null;
        oldHint = null;
        oldMqt = null;
        oldMqtAge = null;
        oldDegree = null;
        oldQUERY_ACCELERATION = null;
        oldGET_ACCEL_ARCHIVE = null;
    }

    private void buildConstrants(String tbCreator, String tbName, TableImpl table,
            HashMap fullNameColumMap, HashMap fullColNoColumnMap, HashMap fullNameIndexMap)
            throws ConnectionFailException, OSCSQLException, StaticSQLExecutorException,
            SQLException {

        String methodName = "extractConstrants()";

        if (EPLogTracer.isTraceEnabled()) {
            EPLogTracer.entryTraceOnly(className, methodName,
                    "begin to build constraints information for table:" + tbCreator + "." + tbName);
        }

        String constraintName = null;
        String oldconstraintName = null;

        ConstraintImpl constraint = null;
        ConstraintImpl oldConstraint = null;

        ArrayList<ConstraintImpl> constraints = new ArrayList<ConstraintImpl>();

        ArrayList<KeyImpl> keys = null;

        KeyImpl key = null;

        // build constraints that are backed by an index
        String fullNameIndex = null;
        IndexImpl index = null;

        rsCommon = this.executeSQLCatalogTable(23, tbCreator, tbName, null);

        while (rsCommon.next()) {

            // record the row unless the data is loaded from a file
            if (!isLoadFromFile) {
                epData.addCurrentRecord(rsCommon);
                epDataTable.addCurrentRecord(rsCommon);
            }

            constraint =
                    (ConstraintImpl) EPElementFactory.generate(ConstraintImpl.class.getName());
            constraint.loadData(rsCommon, epInfo);
            constraint.setTable(table);

            constraints.add(constraint);

            fullNameIndex =
                    tbCreator + "." + tbName + "." + constraint.getIndexOwner() + "."
                            + constraint.getIndexName();
            index = (IndexImpl) fullNameIndexMap.get(fullNameIndex);

            constraint.setIndex(index);

            if (index != null) {
                int size = index.getKeys().size();
                KeyImpl[] constraintKeys = new KeyImpl[size];

                KeyIterator idxKeyIter = index.getKeys().iterator();
                for (int j = 0; j < size; j++) {
                    constraintKeys[j] = (KeyImpl) idxKeyIter.next();
                }
                constraint.setKeys(constraintKeys);
            } else {
                if (EPLogTracer.isTraceEnabled()) {
                    EPLogTracer.warningLogTrace(className, methodName,
                            "there is no information found in catalog for the index:"
                                    + fullNameIndex);
                }
            }
        }

        rsCommon.close();


        // build Constrants for foreign key
        oldconstraintName = null;
        oldConstraint = null;
        keys = null;
        HashMap<ColumnImpl, String> colPairsHash = null;

        rsCommon = this.executeSQLCatalogTable(24, tbCreator, tbName, null);

        while (rsCommon.next()) {

            if (!isLoadFromFile) {
                epData.addCurrentRecord(rsCommon);
                epDataTable.addCurrentRecord(rsCommon);
            }
            constraintName = rsCommon.getString("CONSTNAME");

            if (!constraintName.equals(oldconstraintName)) {
                if (oldConstraint != null) {
                    oldConstraint.setKeys(keys.toArray(new KeyImpl[keys.size()]));
                    oldConstraint.setColumnPairs(colPairsHash);
                }
                constraint =
                        (ConstraintImpl) EPElementFactory.generate(ConstraintImpl.class.getName());
                constraint.loadDataForForeignKey(rsCommon, epInfo);
                constraint.setTable(table);

                constraints.add(constraint);

                keys = new ArrayList<KeyImpl>();
                colPairsHash = new HashMap<ColumnImpl, String>();

                oldConstraint = constraint;
                oldconstraintName = constraintName;
            }

            key = (KeyImpl) EPElementFactory.generate(KeyImpl.class.getName());
            key.setColseq(rsCommon.getInt("COLSEQ"));
            ColumnImpl column =
                    (ColumnImpl) fullColNoColumnMap.get(tbCreator + "." + tbName + "."
                            + rsCommon.getInt("COLNO"));
            key.setColumn(column);
            keys.add(key);
            colPairsHash.put(column, constraint.getRefTabSchema() + "." + constraint.getRefTabName()
                    + "." + rsCommon.getString("REFCOLNA"));

        }

        if (keys != null) {
            constraint.setKeys(keys.toArray(new KeyImpl[keys.size()]));
            constraint.setColumnPairs(colPairsHash);
        }

        rsCommon.close();

        table.setConstraints(constraints.toArray(new ConstraintImpl[constraints.size()]));
        if (EPLogTracer.isTraceEnabled()) {
            EPLogTracer.exitTraceOnly(className, methodName,
                    "end to build constraints information for table:" + tbCreator + "." + tbName);
        }
    }

    private void printOperationCounts() {
        QueryImpl query = (QueryImpl) epInfo.getQuery();
        OperationType type;
        HashMap operationCounts = query.getOperationCounts();
        if (operationCounts.size() != 0) {

            Iterator itr = operationCounts.keySet().iterator();

            while (itr.hasNext()) {
                type = (OperationType) itr.next();
                if (type != null) {
                    System.out.println(type.toString() + ": "
                            + ((Integer) operationCounts.get(type)).intValue());
                }
            }
        }
    }
}
