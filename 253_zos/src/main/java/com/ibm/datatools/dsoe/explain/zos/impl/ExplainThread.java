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

/**
 * Runs one explain of a single SQL object on a caller-supplied connection and attaches the
 * resulting ExplainInfoImpl to that SQL object. Fields hold per-call state, so process is
 * synchronized and each call overwrites them.
 */
public class ExplainThread extends Thread
{

	private static final String className = ExplainThread.class.getName();

	private ExplainInfoImpl epInfo;    //explain info

	private ExplainParameters epParas;

	/*
	 * Explain output, taken from epInfo each time the SQL object is processed.
	 */
	private EPResultSet epData = null;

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
		DSOEException de = null;

		// A null Throwable, a null message id or a blank one yields null, so callers that throw
		// the result must not pass such values.
		if (e != null && msgID != null && !"".equals(msgID.trim()))
		{
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			e.printStackTrace(pw);
			String errorMsg = "";
			if (sw.toString().length() >= ERROR_TOKEN_MAX_LENGTH)
			{
				// The kept text is ERROR_TOKEN_MAX_LENGTH - 1 characters, so a 1500-character
				// trace becomes a 999-character token.
				errorMsg = sw.toString().substring(0, ERROR_TOKEN_MAX_LENGTH - 1);
			}
			else
			{
				errorMsg = sw.toString();
			}
			OSCMessage message = new OSCMessage(msgID, new String[] { errorMsg });
			de = new DSOEException(e, message);
		}

		return de;
	}

	boolean isAsychronous = false;

	private Notifiable caller;

	private Connection conn;

	private SQL sql;

	private DynamicSQLExecutor dSQLExecutor;

	private DynamicSQLExecutor dSQLExecutor01;

	private DynamicSQLExecutor dSQLExecutor02;

	private StaticSQLExecutor sSQLExecutor;

	private StaticSQLExecutor sSQLExecutor01;

	private ResultSet rs01 = null;

	private ResultSet rsCommon = null;

	private ResultSet rsV9 = null;

	boolean isLoadFromFile = false;

	private EPResultSet epDataTable = null;

	private EPResultSet epDataColGroup = null;

	private String oldSqlID;

	private boolean isSQLIDbeingSet = false;

	private String oldSchema;

	private boolean isSchemabeingSet = false;

	private String oldHint;

	private boolean isHintbeingSet = false;

	private String oldMqt;

	private boolean isMqtbeingSet = false;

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

	private boolean oldAutoCommit;

	private int tableStatus;

	private int maxQblockNo = 0;

	private int dbVersion;

	private int dbMode;

	private boolean isV11NFMCompWithV10R1 = false;

	private boolean isV11NFMAbove = false;

	private boolean isV10CM8Above = false;

	private String modifiedSQLText;

	private boolean isInvokedByWIA = false;


	private Properties expKeyProp = null;

	private String source = null;

	private Boolean isStaticSQL = false;


	/**
	 * Synchronous entry point: clears the asynchronous and load-from-file flags, so cancel checks
	 * in commonProcess are skipped and the result is always added to the SQL object.
	 */
	public synchronized void process(Connection connection, SQL sql, ExplainParameters parameters)
			throws DSOEException
	{
		final String methodName = "process(Connection connection, SQL sql, Properties parameters, Notifiable caller)";
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.entryTraceOnly(className, methodName, "Processing the SQL object by asynchronous mehtod.");
		this.isAsychronous = false;

		this.isLoadFromFile = false;

		//if we have different connections for parameter and connection
		if (this.conn != connection)
			this.releaseSQLExecutors();
		// Executors are released above only when the connection changes, because they are bound to
		// the previous connection.
		this.conn = connection;
		this.sql = sql;

		this.epParas = parameters;
		this.dbVersion = ConnectionFactory.getDBVersion(connection);
		this.dbMode = ConnectionFactory.getDBMod(connection);

		this.isV11NFMAbove = ConnectionFactory.isV11NFMAbove(this.conn);
		this.isV11NFMCompWithV10R1 = ConnectionFactory.isV11NFMCompWithV10R1(this.conn);
		this.isV10CM8Above = ConnectionFactory.isV10CM8Above(this.conn);

		// A fresh explain info is created per call; commonProcess reads its output holder into
		// epData, so this must run first.
		this.epInfo = (ExplainInfoImpl) EPElementFactory.generate(ExplainInfoImpl.class.getName());
		this.epInfo.setStatus(SQLInfoStatus.STARTED);

		this.commonProcess();

		// Runs only when commonProcess returns normally; on an exception the executors are still
		// released by its finally block.
		this.releaseMemory();
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.exitTraceOnly(className, methodName, "Successed to process the query.");
	}

	private void commonProcess() throws DSOEException
	{
		String methodName = "process(Connection connection, SQL sql, Properties parameters)";
		if (EPLogTracer.isLogEnabled() || EPLogTracer.isTraceEnabled())
			EPLogTracer.entryLogTrace(className, methodName, "Processing the SQL object.");

		// Parameters, connection and SQL are checked before any state is touched; each missing one
		// raises IllegalArgumentException with the name of the argument as token.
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

		if (EPLogTracer.isTraceEnabled() && sql.getAttributeHashMap() != null)
			EPLogTracer.traceOnly(className, methodName, "sql attribute:" + sql.getAttributeHashMap().toString());

		// epParas is known non-null here, so the following calls can use it without further
		// checks.
		this.epInfo.setEpParas(this.epParas);//get explain parameters setting for current 
		this.epInfo.setBeginTime(new Timestamp(System.currentTimeMillis()));//set begin time
		this.epInfo.setInvokeSource(epParas.getInvokeSource());

		this.epData = this.epInfo.getEpData();

		try
		{

			if (this.isAsychronous && epInfo.isCanceling())
			{
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.traceOnly(className, methodName, "Explain process canceld.");
				return;
			}

			boolean isUsingSQLIDAsExpTablesSchema = false;

			// With neither SQLID nor SCHEMA given on a normal explain, the SQLID is later copied
			// into SCHEMA, after checkParameters has run.
			if (!epParas.isREEXPLAIN() && epParas.getSQLID() == null && epParas.getSCHEMA() == null)
			{
				isUsingSQLIDAsExpTablesSchema = true;
			}

			// A normal explain with schema DB2OSC skips checkParameters entirely.
			if (!epParas.isREEXPLAIN() && epParas.getSCHEMA() != null && epParas.getSCHEMA().equalsIgnoreCase("DB2OSC"))
			{

			}
			else
			{
				this.checkParameters();
			}

			if (isUsingSQLIDAsExpTablesSchema)
				epParas.setSCHEMA(epParas.getSQLID());

			String sqlId;
			// A re-explain uses the SQLID, any other explain uses the schema.
			if (epParas.isREEXPLAIN())
				sqlId = epParas.getSQLID();
			else
				sqlId = epParas.getSCHEMA();

			// getInvokeSource must not be null here, or a NullPointerException is caught by the
			// RuntimeException handler below.
			if (epParas.getInvokeSource().equals("WIA"))
				isInvokedByWIA = true;

			if (epParas.isREEXPLAIN())
			{
				try
				{
					// When invoked by WIA, the session environment is left unchanged
					if (!this.isInvokedByWIA)
					{
						// The session environment is changed only around explain(), and
						// reSetDBEnviroment(true) below restores it on success; every failure path
						// restores it with reSetDBEnviroment(false).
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
							// Any other SQL code, or a cause that is not an OSCSQLException, is
							// rethrown unchanged.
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
						this.reSetDBEnviroment(true);
					}

				}
				catch (ConnectionFailException e)
				{
					OSCMessage msg = new OSCMessage("03010501");

					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.exceptionTraceOnly(e, className, methodName, msg.getEnglishString());
					ExplainException ee = new ExplainException(e, msg);
					throw ee;
				}
			}

			// Second cancel check after the explain: the environment is restored and executors
			// released before returning, and status is not set to COMPLETED.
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

			this.buildExplainModel();

			try
			{
				this.epInfo.setDbVersion(this.conn.getMetaData().getDatabaseProductVersion());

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

				// On a normal explain a SCHEMA attribute on the SQL object overrides the schema
				// parameter, but only after the explain has already run.
				if (sql.getAttr("SCHEMA") != null && !epParas.isREEXPLAIN())
				{
					epParas.setSCHEMA((String) sql.getAttr("SCHEMA"));
				}
			}
			catch (SQLException e)
			{
				if (EPLogTracer.isLogEnabled() || EPLogTracer.isTraceEnabled())
					EPLogTracer.exceptionLogTrace(e, className, methodName,
							"Failed to get the version of the database.");
			}
		}
		catch (DSOEException oscEx)
		{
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
			// Other Throwables are wrapped with message id 27000030 and the stack trace as token.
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
			// The finally block always records the SQL text, preferring modifiedSQLText when it is
			// non-empty, and always releases the executors, including on the early cancel return.
			if (this.modifiedSQLText == null || this.modifiedSQLText.length() == 0)
				this.epInfo.setSqlText(this.sql.getText()); //set sql text
			else
				this.epInfo.setSqlText(this.modifiedSQLText); //set modified sql text
			if (!isAsychronous)
				sql.addInfo(epInfo);//add explain information into SQL object
			this.releaseSQLExecutors();
		}

		this.epInfo.setEndTime(new Timestamp(System.currentTimeMillis()));//add endtime
		// A cancelled asynchronous run keeps its end time but never reaches COMPLETED.
		if (isAsychronous && this.epInfo.isCanceling())
		{
			return;
		}
		this.epInfo.setStatus(SQLInfoStatus.COMPLETED);
		if (EPLogTracer.isLogEnabled() || EPLogTracer.isTraceEnabled())
			EPLogTracer.exitLogTrace(className, methodName, "Succeeds to process the SQL object.");
	}


}
