package com.ibm.datatools.dsoe.waqtbe.impl;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.WIAITGStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.constants.ColumnType;
import com.ibm.datatools.dsoe.explain.zos.exception.ExplainStoredProcedureException;
import com.ibm.datatools.dsoe.waqt.WAQTConfiguration;
import com.ibm.datatools.dsoe.waqt.impl.WAQTEmptyRecommendation;
import com.ibm.datatools.dsoe.waqt.impl.WAQTStatementImpl;
import com.ibm.datatools.dsoe.waqt.impl.WorkloadAQTAnalysisInfoImpl;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.Notification;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wia.apa.AccessPatternAnalyzer;
import com.ibm.datatools.dsoe.wia.common.imp.WIAStatus;
import com.ibm.datatools.dsoe.wia.config.WIAConfiguration;
import com.ibm.datatools.dsoe.wia.db.WIAColumnData;
import com.ibm.datatools.dsoe.wia.db.WIAColumnRefData;
import com.ibm.datatools.dsoe.wia.db.WIADataPool;
import com.ibm.datatools.dsoe.wia.db.WIAIndexData;
import com.ibm.datatools.dsoe.wia.db.WIAIndexUniqueRule;
import com.ibm.datatools.dsoe.wia.db.WIAKeyData;
import com.ibm.datatools.dsoe.wia.db.WIAKeyDataManager;
import com.ibm.datatools.dsoe.wia.db.WIAQBlockData;
import com.ibm.datatools.dsoe.wia.db.WIASessionData;
import com.ibm.datatools.dsoe.wia.db.WIASessionDataManager;
import com.ibm.datatools.dsoe.wia.db.WIATableData;
import com.ibm.datatools.dsoe.wia.db.WIATableRefData;
import com.ibm.datatools.dsoe.wia.exception.WIADatabaseException;
import com.ibm.datatools.dsoe.wia.exception.WIAInternalException;
import com.ibm.datatools.dsoe.wia.exception.WIAStatisticsMissingException;
import com.ibm.datatools.dsoe.wia.impl.RuntimeContext;
import com.ibm.datatools.dsoe.wia.impl.WorkloadIndexAnalysisInfoForZOSImpl;
import com.ibm.datatools.dsoe.wia.sc.ColumnStatistics;
import com.ibm.datatools.dsoe.wia.sc.SCFactory;
import com.ibm.datatools.dsoe.wia.sc.StatisticsChecker;
import com.ibm.datatools.dsoe.wia.sc.TableStatistics;
import com.ibm.datatools.dsoe.wia.util.ConnectionUtils;
import com.ibm.datatools.dsoe.wia.util.WIAObjectFactory;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;
import com.ibm.datatools.dsoe.wia.zos.WIAPhase;
import com.ibm.datatools.dsoe.wia.zos.WIASessionStatus;

import java.sql.Clob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Properties;
import java.util.TreeSet;

/**
 * Builds the AQT analysis info for one workload. It creates a session row, runs the phase loop,
 * and records status, timestamps, phase and warnings on a single WorkloadAQTAnalysisInfoImpl. Run
 * state lives in fields, so the instance holds one analysis at a time.
 */
public class WorkloadAQTAnalysisInfoGenerator
{	  
	private Connection conn;
	private WorkloadAQTAnalysisInfoImpl workloadAQTAnalysisInfo;
	private WIADataPool dataPool = new WIADataPool();
	/**
	 * Messages build up across phases and are never cleared here. Each addProcessWarningMessages
	 * call therefore receives every message gathered so far, including those from initialize.
	 */
	private LinkedList warningMessages = new LinkedList();	
	private static final String className = WorkloadAQTAnalysisInfoGenerator.class.getName();
	private HashMap<Integer,WAQTStatementImpl> stmtPool=new HashMap<Integer,WAQTStatementImpl>();
	/**
	 * Counts distinct query blocks per statement. It grows only when getQBlockData reads a new
	 * row, never on a cache hit.
	 */
	private HashMap<Integer,Integer> stmtQblockCount=new HashMap<Integer,Integer>(); //record total number of qblocks for each stmt
	/**
	 * Cache of query blocks keyed by "stmtID.qBlockNo"; statement 12, block 3 gives "12.3". Each
	 * block is read from the database once and the same object is handed to every predicate that
	 * points at it.
	 */
	private HashMap<String,WIAQBlockData> qblockPool=new HashMap<String,WIAQBlockData>();
	/**
	 * runtime context of the current analysis, set up in generate
	 */
	private RuntimeContext context;
	/**
	 * the parameters of the run: the index advisor's configuration of the access pattern analysis
	 * is read from them
	 */
	private Properties parameters;
	/**
	 * the accelerator advisor's configuration of the current analysis, set up in generate
	 */
	private WAQTConfiguration waqtConfig;
	/**
	 * set when a phase has already notified the caller that the run ended
	 */
	private boolean notified;

	/**
	 * Constructor: initialize connection and the parameters of the run
	 */
	public WorkloadAQTAnalysisInfoGenerator(Connection con, Properties parameters) {
		this.parameters = parameters;
		// Used by generate() for the begin timestamp. The private generate replaces it with the
		// connection passed for the analysis.
		conn=con;
	}
	/**
	 * Adds the given initial warning messages to the list of warning messages
	 */
	public void initialize(OSCMessage[] initWarningMsgs) {
		
		// A null array adds nothing.
		if (initWarningMsgs != null) {
			for (int i=0; i<initWarningMsgs.length; i++)
				warningMessages.add(initWarningMsgs[i]);
		}
		
		return;
	}
	
	/**
	 * Replaces any info object this instance held before. Its status starts as STARTED and its
	 * begin time is set.
	 */
	public WorkloadAQTAnalysisInfoImpl generate() throws
		WIADatabaseException, 
		StaticSQLExecutorException,
		ConnectionFailException,
		OSCSQLException,
		SQLException
	{		
		final String METHOD_NAME = "generate()";		

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(className, METHOD_NAME, "Starts to generate() workload-based Data Mart analysis info for workload ");
		}

		// The factory may return null, and then a plain instance is used.
		workloadAQTAnalysisInfo=(WorkloadAQTAnalysisInfoImpl)WIAObjectFactory.generate(WorkloadAQTAnalysisInfoImpl.class.getName());
		if (workloadAQTAnalysisInfo==null) workloadAQTAnalysisInfo=new WorkloadAQTAnalysisInfoImpl();
		
		// The timestamp comes from the database through conn, so begin and end times share the
		// server's clock. conn must be usable here.
		workloadAQTAnalysisInfo.setBeginTS(getCurrentTimestamp());
		workloadAQTAnalysisInfo.setStatus(WIAStatus.STARTED.toEventStatusType());

		
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(className, METHOD_NAME, "");
		}
		return workloadAQTAnalysisInfo;
	}
   
	/**
	 * Synchronous analysis of the workload.
	 * DSOEException is passed on to the caller; any other failure returns null.
	 */
	public WorkloadAQTAnalysisInfoImpl generate(Connection connection, Workload workload, WAQTConfiguration config) throws DSOEException {
		// A DSOEException reaches the caller. Any other Throwable, including an SQLException that
		// is not a DSOEException, is discarded and null is returned, so a null result gives no
		// cause.
		try {
			return generate(connection, workload, config, false, null);
		} catch (DSOEException osce) {
			throw osce;
		} catch (Throwable e) {
			return null;
		} 
	}
	
	/** 
	 * Asynchronous analysis of the workload
	 * 
	 * Input Argument:
	 * connection: the physical connection
	 * workload: the workload to fetch statements
	 * config: the configuration
	 * caller: the caller to notify
	 * 
	 * If an exception is thrown during execution, pass the exception as notification data to caller
	 */
	public void generate(Connection connection, Workload workload, WAQTConfiguration config, Notifiable caller) {

		final String METHOD_NAME = "generate(Connection,Workload,WAQTConfiguration,Notifiable)";		
		
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(className, METHOD_NAME, "Starts to generate 2 workload-based Data Mart analysis info for workload ");
		}
		
		try {
			// Exceptions never leave this method. Every failure ends in an ABEND notification
			// carrying the exception as data, so caller must not be null.
			generate(connection, workload, config, true, caller);
		}  catch (DSOEException osce) {
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
				WIATraceLogger.traceException(osce, className, METHOD_NAME,
						"DSOEException found " +osce.getMessage());
			
			// If reading the end time fails, the error is only logged so that the FAILED status
			// and the notification still go out.
			if (workloadAQTAnalysisInfo != null)
			try {
				workloadAQTAnalysisInfo.setEndTS(getCurrentTimestamp());				
			} catch (ConnectionFailException cfe) {
				if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
						WIATraceLogger.logException(cfe, className, METHOD_NAME,
								"Connection is failed when analyzing workload " + workload.getName() + ", exception caught: " + cfe.getMessage());
			} catch (OSCSQLException sqle) {
				if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
					WIATraceLogger.logException(sqle, className, METHOD_NAME,
							"OSCSQL exception caught when analyzing workload " + workload.getName() + " with code " + sqle.getSqlCode() + " and state " + sqle.getSqlState() + ": " + sqle.getMessage());
			} catch (SQLException sqle) {
				if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
					WIATraceLogger.logException(sqle, className, METHOD_NAME,
							"SQL exception caught when analyzing workload " + workload.getName() + " with code " + sqle.getErrorCode() + " and state " + sqle.getSQLState() + ": " + sqle.getMessage());				
			} catch (StaticSQLExecutorException ssee) {
				if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
					WIATraceLogger.logException(ssee, className, METHOD_NAME,
							"SQL exception caught when analyzing workload " + workload.getName() + ": " + ssee.getMessage());
			} catch (WIADatabaseException dbe) {
				if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
					WIATraceLogger.logException(dbe, className, METHOD_NAME,
							"Database error when analyzing workload " + workload.getName());
			}
			if (workloadAQTAnalysisInfo != null)
				workloadAQTAnalysisInfo.setStatus(WIAStatus.FAILED.toEventStatusType());
			
			Notification notification = new Notification();
			notification.sender = this;
			notification.message = EventStatusType.ABEND;
			notification.data = osce;
			caller.notify(notification);				
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
				WIATraceLogger.logInfo(className, METHOD_NAME, "failure notification is sent to caller");
		} catch (Throwable e) {		
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(e, className, METHOD_NAME, "Unexpected exception: " + e.getMessage());
			
			//Set INFO in ABNORMAL TERMINATED
			if (workloadAQTAnalysisInfo != null)
				workloadAQTAnalysisInfo.setStatus(WIAStatus.FAILED.toEventStatusType());
			
			Notification notification = new Notification();
			notification.sender = this;
			notification.message = EventStatusType.ABEND;
			notification.data = e;
			caller.notify(notification);		
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
				WIATraceLogger.logInfo(className, METHOD_NAME, "failure notification is sent to caller");
		}

		// Runs after both success and failure. The pool session is cleared and the field set to
		// null.
		if (dataPool != null) {
			dataPool.clearSession();
			dataPool = null;
		}

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(className, METHOD_NAME, "");
		}
		
		return;
	}	
	
	/**
	 * This method is a general generate method
	 * 
	 * Input Argument:
	 * connection: the physical connection
	 * workload: the workload to fetch statements
	 * config: the configuration
	 * isAsync: asynchronous or not
	 * caller: the caller in asynchronous mode
	 * 
	 * 1. Backup conn
	 * 2. Create a new session in database;
	 *    Set info in new session
	 * 3. Call subProcess until (no more phase left, the process is cancelled)
	 * 4. Update session INFO and cleanup
	 * 5. Commit all the transactions
	 * 6. Send notification to caller in asynchronous mode
	 */
	private WorkloadAQTAnalysisInfoImpl generate(Connection conn, Workload workload, WAQTConfiguration config, boolean isAsync, Notifiable caller)
		throws 
			Throwable
	{
		final String METHOD_NAME = "generate(Connection,Workload,WAQTConfiguration,boolean,Notifiable)";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(className, METHOD_NAME, "Starts to generate workload-based Data Mart analysis info for workload " + workload.getName());
		}
		
		// The access pattern analysis runs in the index advisor's context, on its configuration read from
		// the parameters; the session tables that the HC phase reads back (DB2OE.DSN_WIA_*) are those
		// on this connection, not a Derby repository.
		WIAConfiguration wiaConfig = new WIAConfiguration(parameters == null ? new Properties() : parameters);
		wiaConfig.setUsingDerby(false);
		// its scenario is the accelerator advisor's (house cleaning: APA, then HC)
		wiaConfig.setUserScenario(com.ibm.datatools.dsoe.wia.zos.WIAUserScenario.valueOf(config.getUserScenario().toInteger()));
		context = new RuntimeContext(conn, wiaConfig, workload, new WorkloadIndexAnalysisInfoForZOSImpl());
		try {
		waqtConfig = config;
		notified = false;
		this.conn=conn;
		// Auto-commit is turned off so the session insert and each phase update are committed
		// explicitly at the points below. Each commit repeats this check before committing.
		if(this.conn.getAutoCommit())
			this.conn.setAutoCommit(false);

		if (workloadAQTAnalysisInfo==null)
		{
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(className, METHOD_NAME, "workloadAQTAnalysisInfo NULL so execute generatenew");
			}
			workloadAQTAnalysisInfo=generate();
		}
		workloadAQTAnalysisInfo.setWorkloadName(workload.getName());		
		workloadAQTAnalysisInfo.setConfiguration(config);

		if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(className, METHOD_NAME, "new analysis session started for workload " + workload.getName());
		}
		
		// The session row is inserted with phase APA and status RUNNING, then committed at once so
		// it exists even if the analysis fails later.
		int sessionID = populateSession();
		if (conn.getAutoCommit()) conn.setAutoCommit(false);
		conn.commit();
		
		// subProcess and updatePhaseInSession read the session ID from tableCache, so it must be
		// set before the loop starts.
		context.tableCache.setCurrentSessionID(sessionID);
		context.setCurrentPhase(WIAPhase.APA);
		
		workloadAQTAnalysisInfo.setSessionID(context.tableCache.getCurrentSessionID());
		workloadAQTAnalysisInfo.setPhase(infoPhase(context.getCurrentPhase()));
		
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceInfo(className, METHOD_NAME, "set session ID " + context.tableCache.getCurrentSessionID() + 
				" and current phase " + context.getCurrentPhase());
		}

		// Repeats phases until subProcess returns false or throws. A thrown exception skips the
		// COMPLETED update and the commit below.
		for (;;)
		{
			boolean next = subProcess(context, isAsync, caller);
			if (!next) break;
		}			
		
		// A cancelled run keeps the end time and CANCELLED status set at cancellation.
		if (workloadAQTAnalysisInfo.getStatus() != WIAStatus.CANCELLED.toEventStatusType()) {
			workloadAQTAnalysisInfo.setEndTS(getCurrentTimestamp());
			workloadAQTAnalysisInfo.setStatus(WIAStatus.COMPLETED.toEventStatusType());
		}
		} catch (Throwable t) {
			context.cleanUp();
			throw t;
		}
		
		// The context is cleaned up before the final commit, so work it does in the database is
		// included in that commit.
		context.cleanUp();
		if (conn.getAutoCommit()) conn.setAutoCommit(false);
		conn.commit();
						
		//Notifiable
		if (isAsync && !notified) {
			Notification notification = new Notification();
			notification.sender = this;
			notification.message = EventStatusType.FINISHED;
			notification.data = null;
			caller.notify(notification);
		}
				
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(className, METHOD_NAME, "");
		}
		return workloadAQTAnalysisInfo;
	}

	/**
	 * This method runs the current phase of the analysis process: APA, then HC (the mart advisor)
	 * 
	 * Input Argument:
	 * context: the runtime context
	 * isAsync: asynchronous or not
	 * caller: the caller in asynchronous mode
	 * 
	 * 1. Invoke AccessPatternAnalyzer to analyze
	 * 2. Check if the process is cancelled or forced to stop in asynchronous mode
	 * 3. Get next phase
	 * 4. Add warning messages if any
	 * 5. Update phase status in session and commit the transaction
	 * 6. Return true to indicate there are more steps to run otherwise false
	 */
	private boolean subProcess(RuntimeContext context, boolean isAsync, Notifiable caller)
		throws
			SQLException, 
			StaticSQLExecutorException,
			OSCSQLException,
			ConnectionFailException,
			WIADatabaseException,
			ResourceNotFoundException,
			DataAccessException,
			WIAStatisticsMissingException,
			Exception,		
			WIAInternalException,
			ExplainStoredProcedureException
	{
		final String METHOD_NAME = "subProcess(Workload,WAQTConfiguration,boolean,Notifiable)";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(className, METHOD_NAME, "Starts analysis process for session ID "+context.tableCache.getCurrentSessionID()
							+" current phase is: "+ context.getCurrentPhase().toString());
		}		
		
		OSCMessage [] warningMsgs = null;
		WAQTConfiguration config = waqtConfig;
		int sessionId = context.tableCache.getCurrentSessionID();
		// APA and HC are executed. For any other phase the loop ends, and in async mode a FINISHED
		// notification is sent first.
		if (context.getCurrentPhase() == WIAPhase.APA)
		{
			AccessPatternAnalyzer apaAnalyzer=new AccessPatternAnalyzer(context);
			apaAnalyzer.analyze();			
			// the warnings of the analysis (statements not explained or parsed, query weight policy)
			warningMsgs = context.wiaInfo.getProcessWarningMessages().toArray(new OSCMessage[0]);
			// the statements are read: the workload is unlocked
			Notification unlock = new Notification();
			unlock.message = EventStatusType.FINISHED;
			context.workload.notify(unlock);
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
					WIATraceLogger.logInfo(className, METHOD_NAME, "Finished APA phase");			
			if(isAsync)
			{
				// Cancel and force stop are checked only after analyze() returns, so a request
				// made during APA takes effect at the end of that phase. Cancel is checked first
				// and wins when both are requested.
				if (cancel(caller,sessionId)) {
						if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger.traceExit(className, METHOD_NAME, "Returns false since process is cancelled for session ID " + sessionId);
						}
						return false;
				}
				if (forceStop(caller,config)) {
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceExit(className, METHOD_NAME, "Returns false since process is forced to stop for session ID " + sessionId);
					}
					return false;
				}
			}			
		} 
		else if (context.getCurrentPhase() == WIAPhase.HC)
		{
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(className, METHOD_NAME, "Starts second phase of WAQT advisor");
			// Both pools are rebuilt from the session tables written during APA. They must exist
			// before the statistics load and the mart advisor run below.
			reconstructDataPool();
			reconstructStmtPool(sessionId);
			// get stats for the tables in the data pool
			WIATableData[] tables = dataPool.getTables();
			for (int i = 0; i < tables.length; i++) {
				try {
					getTableAndColumnCardinality(tables[i]);
				} catch (Exception e) {
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceException(e, className, METHOD_NAME, "Error in getting tables and column stats"
								+ e.getMessage() + " for table " + tables[i].getCreator() + "." + tables[i].getName());
					// A statistics failure on any one table aborts the whole HC phase.
					throw e;
				}
			}
			WorkloadMartAdvisor martAdvisor = new WorkloadMartAdvisor(conn, dataPool, stmtPool, stmtQblockCount, context.workload, config);
			martAdvisor.analyze();
			workloadAQTAnalysisInfo.setMartAdvisor(martAdvisor);
			workloadAQTAnalysisInfo.setPerformanceImprovement(WAQTUtility.getCostBenefit(stmtPool));
			workloadAQTAnalysisInfo.setReason(WAQTEmptyRecommendation.getReason());
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(className, METHOD_NAME, "Finished second phase of WAQT advisor");
		}
		else {
			if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(className, METHOD_NAME, "Invalid phase");
			
			}
			if (isAsync)
			{
				Notification notification = new Notification();
				notification.sender = this;
				notification.message = EventStatusType.FINISHED;
				notification.data = null;
				caller.notify(notification);
				notified = true;
			}
			return false;
		}

		//Phase
		WIAPhase nextPhase = nextPhase(config);
		if (nextPhase != null && (
			WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()))
				WIATraceLogger.logInfo(className, METHOD_NAME, "Get next phase " + nextPhase.toString());

		//Warning Messages
		if (warningMsgs != null) {
			for (int i=0; i<warningMsgs.length; i++)
				warningMessages.add(warningMsgs[i]);
		}
		
		if (warningMessages != null && !warningMessages.isEmpty()) {
			OSCMessage [] curWarnMsgs = new OSCMessage[warningMessages.size()];
			curWarnMsgs = (OSCMessage[])warningMessages.toArray(curWarnMsgs);
			workloadAQTAnalysisInfo.setProcessWarningMessages(curWarnMsgs);
		}		
	
		//Store phase status
		if (context.getCurrentPhase() == WIAPhase.HC)
		{
			updatePhaseInSession(WIAPhase.HC, WIAPhase.HC, WIASessionStatus.FINISHED);
			if(conn.getAutoCommit())
				conn.setAutoCommit(false);
			conn.commit();	
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceExit(className, METHOD_NAME, "Returns false in HC phase" + sessionId);
			}
			//workloadAQTAnalysisInfo will be set in generate()
			return false;
		}
		else 
		{
			// The finished phase is recorded as the success phase and the next phase as current,
			// with status RUNNING. This is committed before the context advances, so the session
			// row already shows the completed phase if the next step fails.
			updatePhaseInSession(context.getCurrentPhase(), nextPhase, WIASessionStatus.RUNNING);	
			if(conn.getAutoCommit())
				conn.setAutoCommit(false);
			conn.commit();
			
			context.setCurrentPhase(nextPhase);
			workloadAQTAnalysisInfo.setPhase(infoPhase(context.getCurrentPhase()));
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(className, METHOD_NAME, "current phase is: "+ context.getCurrentPhase().toString());
			}
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceExit(className, METHOD_NAME, "Returns true to indicate phase " + context.getCurrentPhase().toString() + 
				" is going to be executed since previous phase is finished in session ID " + sessionId);
			}
			return true;
		}
	}	
	
	/** 
	 * Private method to populate a new session in database for the workload of the context.  
	 * 
	 * Output:
	 * session id
	 */
	private int populateSession()  
		throws 
			WIADatabaseException,
			StaticSQLExecutorException,
			ConnectionFailException,
			OSCSQLException,
			SQLException
	{
		final String METHOD_NAME = "populateSession(Connection,Workload)";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(className, METHOD_NAME, "Starts to populate a new session for workload " + context.workload.getName());
		}		
		WIASessionData session = (WIASessionData)WIAObjectFactory.generate(WIASessionData.class.getName());
		session.clear();
		session.setWorkloadName(context.workload.getName());
		session.setStartTime(getCurrentTimestamp());
		// The creator recorded for the session is the SQLID current on this connection.
		session.setCurrentSQLID(getCurrentSQLID());
		session.setCurrentPhase(WIAPhase.APA);
		session.setStatus(WIASessionStatus.RUNNING);
		
		try {
			WIASessionDataManager sessionManager = new WIASessionDataManager(context.getExecutor("apa"));
			int sessionID = sessionManager.insert(session);
			// An insert result of -1 means no session was created, and it is reported as a
			// WIADatabaseException without a message.
			if (sessionID == -1) {
				session.clear();
				WIAObjectFactory.drop(session);
				
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(className, METHOD_NAME, "Error: Cannot create new session for workload " + context.workload.getName() + ", throwing exception ...");
				}
				throw new WIADatabaseException(null, null);
			}
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceExit(className, METHOD_NAME, "Returns a new session with ID " + sessionID + " for workload " + context.workload.getName());
			}
			return sessionID;
		} finally {
			// Runs on every exit, so the factory object is always cleared and returned. The
			// session ID is kept only as the return value.
			session.clear();
			WIAObjectFactory.drop(session);
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceExit(className, METHOD_NAME, "");
			}
		}
	}
	
	/** 
	 * This private method is to update phase and status in the current session
	 * 
	 * Input Argument:
	 * successPhase: last phase executed successfully
	 * currentPhase: next phase to be executed
	 * status: status of the session
	 */
	private void updatePhaseInSession(WIAPhase successPhase, WIAPhase currentPhase, WIASessionStatus status) 
		throws
			StaticSQLExecutorException, 
			ConnectionFailException,
			OSCSQLException,
			SQLException,
			WIADatabaseException
	{
		final String METHOD_NAME = "updatePhaseInSession(int,WIAPhase,WIAPhase,WIASessionStatus)";
		String strSucPhase = (successPhase == null)? null : successPhase.toString();
		int sessionID = context.tableCache.getCurrentSessionID();
		if (WIATraceLogger.isTraceEnabled()) {
			// When tracing is on, currentPhase and status must not be null, because their toString
			// is called here.
			WIATraceLogger.traceEntry(className, METHOD_NAME, "Starts to update session ID " + sessionID 
							+" with success phase "+strSucPhase +" and current phase " + currentPhase.toString()+" and status "+status.toString());
		}

		WIASessionDataManager sessionManager = new WIASessionDataManager(context.getExecutor("itg"));		
		// Zero updated rows means no session row has this ID, and that raises a
		// WIADatabaseException. successPhase may be null and is stored as such.
		int row = sessionManager.updatePhaseAndStatus(sessionID, successPhase, currentPhase, status);
		if (row > 0) {
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceExit(className, METHOD_NAME, "Success in updating session ID " + sessionID +
				" with success phase " + strSucPhase + " and current phase " + currentPhase.toString()+" and status "+status.toString());
			}
			return;
		}
		if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
			WIATraceLogger.logError(className, METHOD_NAME, 
				"Database Error: Cannot update session ID " + sessionID + " with success phase " + strSucPhase + " and current phase " + currentPhase.toString()+" and status "+status.toString());
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, METHOD_NAME, "Failed to update session ID " + sessionID + " with success phase " + strSucPhase + " and current phase " + currentPhase.toString()+" and status "+status.toString()+", throwing exception ...");
		throw new WIADatabaseException(null, null);
	}

	/*
	 *reconstruct the Datapool with the table/columns in the workload (DSN_WIA_COL/TABLE_REF)
	 */
	@SuppressWarnings("unchecked")
	private void reconstructDataPool()      
		throws
			StaticSQLExecutorException,
			OSCSQLException,
			ConnectionFailException,
			SQLException 
	{
		String METHOD_NAME = "reconstructDataPool(WAQTConfiguration config)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, METHOD_NAME, "Start of reconstructing the dataPool from the workload");

		// Keyed by predicate ID across all statements of the session.
		HashMap predMap=new HashMap();

		//determine the table refs for these statements
		TreeSet<Integer>stmtIDs=context.tableCache.getStmtIdSet();
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(className, METHOD_NAME, "Session id="+context.tableCache.getCurrentSessionID());
		WAQTTableRefDataManager tabRefManager=new WAQTTableRefDataManager(conn);
		for(Integer id:stmtIDs)
		{
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(className, METHOD_NAME, "stmt id="+id);
			WIATableRefData[] tableRefs=tabRefManager.selectTableRefs(id, context.tableCache.getCurrentSessionID());
			for (int j =0 ; j < tableRefs.length; j ++)
			{
				// Table refs with a positive table ID and priority -1 are left out of the pool.
				// Refs with a table ID of zero or less are kept whatever their priority.
				if (tableRefs[j].getTableID() >0 && tableRefs[j].getTableData().getPriority() == -1) { //ignore disabled tables
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(className, METHOD_NAME, "do not store table reference no."+tableRefs[j].getTabRefNo()+": "+ tableRefs[j].getTableData().getCreator() +"."+tableRefs[j].getTableData().getName()+" into pool since it is disabled by priority "+tableRefs[j].getTableData().getPriority());
					continue;
				}
								
				WIATableRefData tabRefData=tableRefs[j];
				dataPool.addTableRef(id, tabRefData);
				String creator=tabRefData.getTableData().getCreator();
				String name=tabRefData.getTableData().getName();
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(className, METHOD_NAME, "tableRef is for id="+tabRefData.getID()+" base table="+creator+"."+name);
				// One WIATableData per creator and name is shared by all refs to that table. The
				// first ref's table object is kept, and columns and indexes attach to it.
				WIATableData table = dataPool.getTable(creator, name);
				if (table == null) { 
					table = tabRefData.getTableData();
					dataPool.addTable(table);		
				}						

				//populate the column info from predicate for the tabRef
				if (tabRefData.getColRefDatas() != null )
				{
					// Set if any column ref of this table ref has a LOB, long, graphic or XML
					// type. A first full pass computes it so that the second pass can mark the
					// query blocks of every predicate of the ref, including predicates on columns
					// listed before the offending one.
					boolean ignoreColTypeInMart = false;
					for( int k =0 ; k < tabRefData.getColRefDatas().length ; k ++ )
					{
						//find out whether to ignore the column info of the current table in the mart
						WIAColumnData column = tabRefData.getColRefDatas()[k].getColumnData();
						if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger.traceInfo(className, METHOD_NAME, "col="+column.getName()+" type="+column.getColumnType());
						}
						//if any column has one of these content types, the column info is ignored
						if (column != null) {
							ColumnType colType = (ColumnType) column.getColumnType();
							if (colType == ColumnType.BLOB ||
									colType == ColumnType.CLOB ||
									colType == ColumnType.DBCLOB ||
									colType == ColumnType.LONGVAR ||
									colType == ColumnType.LONGVARG||
									colType == ColumnType.GRAPHIC||
									colType == ColumnType.XML) {
								if (WIATraceLogger.isTraceEnabled()) WIATraceLogger.traceInfo(className, METHOD_NAME, "Ignore type");
								ignoreColTypeInMart = true;
							} 
						}
					}
					for( int k =0 ; k < tabRefData.getColRefDatas().length ; k ++ )
					{
						//add the column whether it is a predicate column or not, it may be an index key
						WIAColumnData column = tabRefData.getColRefDatas()[k].getColumnData();
						if (column != null)
						{																				
							// A column is added once per creator, table and column name, whether
							// or not it carries a predicate, because it may later be matched as an
							// index key.
							if ( dataPool.getColumn(creator, name, column.getName()) == null ) {
								if ( table != null ) 
								{								
									dataPool.addColumn(column);
									table.addColumnData(column);									
								}
							}
						}						
						WIAColumnRefData colRefData = tabRefData.getColRefDatas()[k];
						if ( colRefData.getPredicateData() != null )
						{																				
							//add each predicate to the pool only once
							int predId=colRefData.getPredicateID();
							// HashMap.put returns the previous value, so null means this predicate
							// ID is seen for the first time and the predicate enters the pool once
							// across all statements.
							if (predMap.put(predId,colRefData.getPredicateData())==null)
								dataPool.addPredicate(colRefData.getPredicateData());
							
							// This may be null when no matching query block row exists. The
							// predicate then keeps a null block and no ignore mark is applied.
							WIAQBlockData qBlockData = getQBlockData(id, colRefData.getPredicateData().getQBlockNo());
							colRefData.getPredicateData().setQBlockData(qBlockData);
							
							//if the table has a column type that needs to be ignored, mark the related qblock as ignored
							if (ignoreColTypeInMart && qBlockData != null) {
								if (WIATraceLogger.isTraceEnabled()) {
									WIATraceLogger.traceInfo(className, METHOD_NAME, "col="+column.getName()+" set block to ignore");
								}								
								// The qblock object is shared through qblockPool, so this "M:I"
								// mark is seen by every predicate of the same statement and query
								// block.
								qBlockData.setViewEligibleInfo("M:I");
							}							
						}						
					}//k
				}
			}//j
		}//for stmts
		predMap.clear();
		tabRefManager.cleanup();
		
		// Runs after all statements are processed, so every referenced table is already in the
		// pool. Only indexes whose unique rule is 'U' or 'P' come back from getIndexData.
		WIATableData[] tables = dataPool.getTables();		
		WIAKeyDataManager keyManager = new WIAKeyDataManager(context.getExecutor("cic"));
		//add index and key data to the pool for each table in the pool (unique indexes only)
		for (int p=0; p<tables.length; p++){
			WIAColumnData [] columns = tables[p].getColumnDatas();
			WIAIndexData [] indexes = getIndexData(tables[p].getID(),context.tableCache.getCurrentSessionID());
			for (int q=0; q<indexes.length; q++){
				WIAIndexData idxData = indexes[q];			
				WIAKeyData [] keyData = keyManager.selectByIndexID(idxData.getID());
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(className, METHOD_NAME, "Process index "+idxData.getCreator()+"."+idxData.getName());
				}
				WIAColumnData  column = null;
				// Key columns are matched by column ID against the columns already in the pool for
				// the table. A key whose column was not referenced in the workload stays without
				// column data but is still added to the index.
				for (int r = 0; r < keyData.length; r++) {
					column = null;
					for (int c = 0; c < columns.length; c ++) {
						if (columns[c].getID() == keyData[r].getColumnID()) {
							column = columns[c];
							break;
						}
					}
					if (column != null) {
						if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger.traceInfo(className, METHOD_NAME, "Index key "+ column.getName());
						}
						keyData[r].setColumnData(column);						
					}
					idxData.addKeyData(keyData[r]);
				} //r
				// The index is linked to its table, to the pool and to the table's index list.
				idxData.setTableData(tables[p]);
				dataPool.addIndex(idxData);
				tables[p].addIndexData(idxData);	
			}//q
		}//p		
		
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, METHOD_NAME, " End of reconstructDataPool ");
	}
	
	
	private WIAIndexData[] getIndexData(int tableID, int sessionID)
		throws
			SQLException,
			ConnectionFailException,
			OSCSQLException
	{
		
		String METHOD_NAME = "getIndexData";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(className, METHOD_NAME, "Starts to read in index data");
		}		
		
		LinkedList indexList = new LinkedList();
		DynamicSQLExecutor dExecutor = null;
		try	{

			// Only unique ('U') and primary ('P') indexes of this table in this session are read.
			// No match gives an empty array.
			String query = "SELECT ID" +
						" ,KEY_COL_NOS " +
						" ,VI_UNIQUE_RULE" +
						" FROM DB2OE.DSN_WIA_INDEXES" +
						" WHERE SESSION_ID = ?" +
						" AND TABLE_ID = ?" +
						" AND VI_UNIQUE_RULE IN ('U','P')";
			dExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
			dExecutor.setSQLStatement(query); 
			ParaType[] paraTypes = new ParaType[] { ParaType.INTEGER, ParaType.INTEGER};
			Object [] paras = new Object[] { new Integer(sessionID), new Integer(tableID) };

			ResultSet rs = dExecutor.executeQueryPreparedStmt(paraTypes, paras);
			while (rs.next())
			{
				int indexID = rs.getInt("ID");
				String keyColNos = rs.getString("KEY_COL_NOS");
				String uniqueRule = rs.getString("VI_UNIQUE_RULE");

				WIAIndexData index = (WIAIndexData)WIAObjectFactory.generate(WIAIndexData.class.getName());
				index.setID(indexID);
				index.setTableID(tableID);
				index.setKeyColumnNos(keyColNos);
				index.setUniqueRule(WIAIndexUniqueRule.valueOf(uniqueRule));
				indexList.add(index);
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(className, METHOD_NAME, "index selected with ID "+indexID+" for table ID "+tableID);
					
			}

			rs.close();
			WIAIndexData[] basicIndexes=new WIAIndexData[indexList.size()];
			basicIndexes=(WIAIndexData[])indexList.toArray(basicIndexes);
			
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceExit(className, METHOD_NAME, "Returns "
						+basicIndexes.length+" basic indexes in table ID "+tableID);
			}
			return basicIndexes;
		}  finally {		
			// The executor is released on every exit, including a failed query.
			if (dExecutor != null)	
				SQLExecutorFactory.releaseSQLExecutor(dExecutor);
			indexList = null;
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceExit(className, METHOD_NAME, "read qblock data finished ");
			}
		}
	}
	
	
	private WIAQBlockData getQBlockData(int stmtID, int qBlockNo)
		throws
			SQLException,
			ConnectionFailException,
			OSCSQLException
	{
		
		String METHOD_NAME = "getQBlockData(int, int)";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(className, METHOD_NAME, "Starts to read in qblock data");
		}		
		
		DynamicSQLExecutor dExecutor = null;
		
		// A cache hit returns without a query. A miss with no row returns null and caches nothing,
		// so the same block is queried again on the next call.
		if(qblockPool.containsKey(stmtID+"."+qBlockNo)){
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceExit(className, METHOD_NAME, "Found Qblock for stmt "+stmtID+" qblockNo "+qBlockNo);
			}		
			return qblockPool.get(stmtID+"."+qBlockNo);
		}
			
		try	{
			String query = "SELECT VIEW_ELIGIBLE" +
						" FROM DB2OE.DSN_WIA_QBLOCK" +
						" WHERE SESSION_ID = ?" +
						" AND STMT_ID = ?" +
						" AND QBLOCKNO = ? ";
			dExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
			dExecutor.setSQLStatement(query);			
			ParaType[] paraTypes = new ParaType[] { ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER};
			Object [] paras = new Object[] { new Integer(context.tableCache.getCurrentSessionID()), new Integer(stmtID), new Integer(qBlockNo) };

			ResultSet rs = dExecutor.executeQueryPreparedStmt(paraTypes, paras);
			// Only the first matching row is used. SESSION_ID, STMT_ID and QBLOCKNO are expected
			// to identify one block.
			if(rs.next())
			{
				String flag = rs.getString(1);
				WIAQBlockData qBlockData= (WIAQBlockData)WIAObjectFactory.generate(WIAQBlockData.class.getName());
				qBlockData.clear();
				qBlockData.setSessionID(context.tableCache.getCurrentSessionID());
				qBlockData.setStmtID(stmtID);
				qBlockData.setQBlockNo(qBlockNo);
				qBlockData.setViewEligibleInfo(flag);
				if(!stmtQblockCount.containsKey(stmtID)) //count qblocks stmt by stmt
					stmtQblockCount.put(stmtID, 1);
				else
					stmtQblockCount.put(stmtID, stmtQblockCount.get(stmtID)+1);
			
				qblockPool.put(stmtID+"."+qBlockNo, qBlockData);
				return qBlockData;
			}
			rs.close();
		} 
		finally {		
			if (dExecutor != null)	
				SQLExecutorFactory.releaseSQLExecutor(dExecutor);
		}	
		
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(className, METHOD_NAME, "read qblock data finished ");
		}
		return null;
	}
	
	private boolean reconstructStmtPool(int sessionID)
	throws
		SQLException,
		ConnectionFailException,
		OSCSQLException
	{
		boolean status=false;
		String METHOD_NAME = "reconstructStmtInfo()";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, METHOD_NAME, "Starts to reconstruct stmt info for the entire session");
		DynamicSQLExecutor dExecutor = null;
		try {
			String queryString = "SELECT ID,FREQUENCY,SQL_TEXT,ORIGINAL_COST,WEIGHT,SQL_SCHEMA,ORIGINAL_CPU_COST " +
				"FROM DB2OE.DSN_WIA_STMT " +
				"WHERE SESSION_ID = ? ";		
			dExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
			dExecutor.setSQLStatement(queryString); 
			
			ParaType[] paraTypes = new ParaType[] { ParaType.INTEGER };
			Object [] paras = new Object[] { new Integer(sessionID) };
			
			ResultSet rs = dExecutor.executeQueryPreparedStmt(paraTypes, paras);			
			while (rs.next())
			{									
				int stmtID = rs.getInt(1);			
				int frequency = rs.getInt(2);
				String sqlText = "";
				Clob clobObj = rs.getClob(3);
				// A null SQL_TEXT leaves the text empty. CLOB positions start at 1, so this reads
				// the whole value.
				if (!rs.wasNull())
					sqlText = clobObj.getSubString((long)1, (int)clobObj.length());
				
				double originalEstCost = rs.getDouble(4);				
				double queryWeight = rs.getDouble(5);
				String schema = rs.getString(6);
				double originalCPUCost = rs.getDouble(7);
				// Statements with a cost or weight of zero or less are not added to the pool.
				if (originalEstCost <=0 || queryWeight<=0) // no need of considering the stmt
					continue;
				
				//convert retrieved row to statement object and save it
				WAQTStatementImpl stmtData = new WAQTStatementImpl();
				stmtData.setStatementID(stmtID);
				stmtData.setFrequency(frequency);
				stmtData.setWeight(queryWeight);
				stmtData.setStatementText(sqlText);
				stmtData.setSchema(schema);
				stmtData.setOriginalCost(originalEstCost);
				stmtData.setOriginalCPUCost(originalCPUCost);
				// The improved cost starts equal to the original cost, so a statement that no
				// later step changes shows no gain.
				stmtData.setImprovedCost(originalEstCost);

				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(className, METHOD_NAME, "StmtPool: stmt ID"+stmtID+" freq "+frequency+" queryweight "+queryWeight+" schema "+schema+" origEstCost "+originalEstCost+" origCPUcost "+originalCPUCost);

				// A later row with the same statement ID replaces the earlier entry.
				stmtPool.put(stmtID,stmtData);				
			}
			rs.close();
			status=true;
		} finally {
			if (dExecutor != null) 
				SQLExecutorFactory.releaseSQLExecutor(dExecutor);
		}
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, METHOD_NAME, "stmtPool reconstrcuted: "+status);		
	
		return status;
		
	}


	/**
	 * Get current SQLID
	 * @return SQLID
	 * @throws WIADatabaseException 
	 * @throws OSCSQLException 
	 * @throws ConnectionFailException 
	 * @throws SQLException 
	 * @throws StaticSQLExecutorException 
	 */
	private String getCurrentSQLID()
		throws
			WIADatabaseException,
			StaticSQLExecutorException,
			ConnectionFailException,
			OSCSQLException,
			SQLException
	{
		final String METHOD_NAME = "getCurrentSQLID()";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, METHOD_NAME, "Starts to get current SQLID");
		
	    // Create WIAStaticSQLExecutor
		StaticSQLExecutor sqlExec =SQLExecutorFactory.newStaticSQLExecutor(conn, WIAITGStaticSQLExecutorImpl.class.getName());
	    
		// Reads CURRENT_SQLID from the first row of static statement 35 of the ITG executor.
		String sqlID;
		try {
			ResultSet rs = sqlExec.executeQuery(35, new ParaType[]{}, new Object[]{});
			try {
				rs.next();
				sqlID =rs.getString("CURRENT_SQLID");
			} finally {
				rs.close();
			}
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExec);
		}
		if (WIATraceLogger.isTraceEnabled())			
			WIATraceLogger.traceExit(className, METHOD_NAME, "Returns current SQLID: " + sqlID);
		return sqlID;
	}

	/**
	 * Get current timestamp
	 * @return current timestamp
	 * @throws WIADatabaseException 
	 * @throws OSCSQLException 
	 * @throws ConnectionFailException 
	 * @throws SQLException 
	 * @throws StaticSQLExecutorException 
	 */
	private Timestamp getCurrentTimestamp() 
		throws
			WIADatabaseException,
			StaticSQLExecutorException,
			ConnectionFailException,
			OSCSQLException,
			SQLException
	{
		final String METHOD_NAME = "getCurrentTimestamp()";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, METHOD_NAME, "Starts to get current timestamp");
		// The database's CURRENT TIMESTAMP, as the index advisor's phases read it (the ITG executor
		// holds no statement for it).
		Timestamp currentTimestamp = ConnectionUtils.getCurrentTimestamp(conn);
		if (WIATraceLogger.isTraceEnabled())			
			WIATraceLogger.traceExit(className, METHOD_NAME, "Returns current timestamp: "+currentTimestamp.toString());
		return currentTimestamp;
	} 

	/**
	 * This private method checks whether the process is being cancelled. It outputs true
	 * if the process is cancelled, otherwise false.
	 * If cancelled, it commits the transaction, sets the end time and CANCELLED status
	 * and sends notification to caller; otherwise, the process continues to run
	 * 
	 * Input Argument:
	 * caller: the caller in asynchronous mode
	 * sessionID: the current session ID
	 * Output:
	 * true or false
	 */
	private boolean cancel(Notifiable caller, int sessionID) 
		throws
			WIADatabaseException,
			StaticSQLExecutorException,
			ConnectionFailException,
			OSCSQLException,
			SQLException

	{	
		final String METHOD_NAME = "cancel(Notifiable,int)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, METHOD_NAME, "Start cancel");

		// Cancellation is requested from outside by setting the info status to CANCELLING. Pending
		// work is committed only for a positive session ID. A failed commit is logged and the
		// cancellation still proceeds.
		if (workloadAQTAnalysisInfo != null && workloadAQTAnalysisInfo.getStatus() == EventStatusType.CANCELLING ) {
			if (sessionID > 0)
			{
				try{
					if (conn.getAutoCommit()) conn.setAutoCommit(false);
					conn.commit();
				} catch (SQLException se)
				{
					if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
						WIATraceLogger.logException(se, className, METHOD_NAME, "SQL Exception caught with error code " + se.getErrorCode() + " when deleting session with ID " + sessionID+": "+se.getMessage());					
				}
			}

			// The end time is read from the database before CANCELLED is set and the caller is
			// notified.
			workloadAQTAnalysisInfo.setEndTS(getCurrentTimestamp());
			workloadAQTAnalysisInfo.setStatus(WIAStatus.CANCELLED.toEventStatusType());
			
			Notification notification = new Notification();
			notification.sender = this;
			notification.message = EventStatusType.CANCELLED;
			notification.data = null;
			caller.notify(notification);		
			notified = true;
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
				WIATraceLogger.logWarning(className, METHOD_NAME, "Process is cancelled and notification is sent to caller");
			return true;
		}
		else {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(className, METHOD_NAME, "Process is not cancelled");
			return false;
		}
	}
	
	/**
	 * This private method checks whether the process is to be stopped at the current phase. 
	 * It outputs true if the process is stopped, otherwise false.
	 * If stopped, it sets the session status to INTERRUPTED, sets the analysis info
	 * to COMPLETED and sends notification to caller
	 * 
	 * Input Argument:
	 * caller: the caller in asynchronous mode
	 * config: the configuration
	 * Output:
	 * true or false
	 */
	private boolean forceStop(Notifiable caller, WAQTConfiguration config) 
		throws
			StaticSQLExecutorException,
			ConnectionFailException,
			OSCSQLException,
			SQLException,
			WIADatabaseException
	{		
		final String METHOD_NAME = "forceStop(Notifiable)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, METHOD_NAME, "Start forceStop");
		
		
		if (workloadAQTAnalysisInfo != null && workloadAQTAnalysisInfo.isForcePause())
		{
			//1. for current session, current failed phase and current successful phase
			if (WIATraceLogger.isTraceEnabled()) {WIATraceLogger.traceInfo(className, METHOD_NAME, "going to forcibly stop session ID "
					+context.tableCache.getCurrentSessionID()+" at phase "+ context.getCurrentPhase().toString());}
			
			//2. update session
			WIAPhase prevPhase=prevPhase(config);
			// During APA no earlier phase finished in this run, so the session is stored with a
			// null success phase.
			if(context.getCurrentPhase()==WIAPhase.APA)
				prevPhase=null;
			// Session status INTERRUPTED is committed before the info object is set to COMPLETED
			// and the caller is notified.
			updatePhaseInSession(prevPhase, context.getCurrentPhase(), WIASessionStatus.INTERRUPTED);
			if (conn.getAutoCommit()) conn.setAutoCommit(false);
			conn.commit();

			//3. update instance
			workloadAQTAnalysisInfo.setPhase(infoPhase(context.getCurrentPhase()));
			workloadAQTAnalysisInfo.setEndTS(getCurrentTimestamp());
			workloadAQTAnalysisInfo.setStatus(WIAStatus.COMPLETED.toEventStatusType());
			
			//4. notify
			Notification notification = new Notification();
			notification.sender = this;
			notification.message = EventStatusType.FINISHED;
			notification.data = null;
			caller.notify(notification);		
			notified = true;
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
				WIATraceLogger.logWarning(className, METHOD_NAME, "Process is forced to stop and notification is sent to caller");
			return true;
		} else {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(className, METHOD_NAME, "Process is not forced to stop");
			return false;
		}
	}
	
	/**
	 * This private method outputs the next phase in process from the current phase
	 * and the configuration; RCA is skipped if configured
	 * 
	 * Output:
	 * next phase in process
	 */
	private WIAPhase nextPhase(WAQTConfiguration config)
	{
		// Example: phases [APA, RCA, HC] with skipRCA set gives HC after APA. Without skipRCA it
		// gives RCA. Only one RCA step is skipped, and null comes back when the current phase is
		// last or absent.
		WIAPhase[] currentPhase = phases(config);
		for (int i=0; i<currentPhase.length; i++)
		{
			if (context.getCurrentPhase() == currentPhase[i] && 
					i != currentPhase.length-1)
			{
				WIAPhase nextPhase = currentPhase[i+1];
				if (config.isSkipRCA() == false || 
					nextPhase != WIAPhase.RCA)
				{
					return nextPhase;
				}else{
					if((i+2)<currentPhase.length) return currentPhase[i+2];else return null;
				}
			}
		}
		return null;
	}
	
	
	/**
	 * This private method outputs the previous phase in process from the current phase
	 * and the configuration; RCA is skipped if configured
	 * 
	 * Output:
	 * previous phase in process
	 */
	private WIAPhase prevPhase(WAQTConfiguration config)
	{
		// Mirror of nextPhase. For phases [HC, RCA, APA] with skipRCA and current APA, this gives
		// HC. It gives null when the current phase is first, absent, or when the skipped RCA is at
		// index 0.
		WIAPhase[] currentPhase = phases(config);
		for (int i=0; i<currentPhase.length; i++)
		{
			if (context.getCurrentPhase() == currentPhase[i] && 
					i != 0)
			{
				WIAPhase prevPhase = currentPhase[i-1];
				if (config.isSkipRCA() == false || 
					prevPhase != WIAPhase.RCA)
				{
					return prevPhase;
				}else{
					if(i>1) return currentPhase[i-2]; else return null;
				}
			}
		}
		return null;
	}
	

	/** the phase of the analysis info (the index advisor's older phase type) of a phase of the run */
	private static com.ibm.datatools.dsoe.wia.WIAPhase infoPhase(WIAPhase phase)
	{
		return phase == null ? null : com.ibm.datatools.dsoe.wia.WIAPhase.valueOf(phase.toString());
	}

	/** the phases of the configuration's user scenario as phases of the run */
	private static WIAPhase[] phases(WAQTConfiguration config)
	{
		com.ibm.datatools.dsoe.wia.WIAPhase[] scenario = config.getUserScenario().getPhases();
		WIAPhase[] phases = new WIAPhase[scenario.length];
		for (int i = 0; i < scenario.length; i++)
			phases[i] = WIAPhase.valueOf(scenario[i].toString());
		return phases;
	}

	/**
	 * Loads the catalog cardinality of the table and of its columns in the pool (25 for a column
	 * without statistics).
	 */
	private void getTableAndColumnCardinality(WIATableData table)
			throws StaticSQLExecutorException, ConnectionFailException,
			OSCSQLException, SQLException {
		String METHOD_NAME = "getColumnCardinality(WIAColumnData[])";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, METHOD_NAME,
					"Starts to get column cardinality");

		WIAColumnData[] columns = table.getColumnDatas();
		if (columns == null || columns.length == 0) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(className, METHOD_NAME,
						"Do nothing since no column found");
			return;
		}

		ColumnStatistics[] colStats = new ColumnStatistics[columns.length];
		for (int i = 0; i < columns.length; i++) {
			colStats[i] = (ColumnStatistics) SCFactory
					.generate(ColumnStatistics.class.getName());
			colStats[i].setName(columns[i].getName());
		}

		TableStatistics tableStat = (TableStatistics) SCFactory
				.generate(TableStatistics.class.getName());
		// Creator and name come from the first column's table data, so every column in the array
		// must belong to the same table.
		tableStat.setCreator(columns[0].getTableData().getCreator());
		tableStat.setName(columns[0].getTableData().getName());
		tableStat.setColumns(colStats);

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(
					className,
					METHOD_NAME,
					"going to get cardinality for " + colStats.length
							+ " columns" + " in table "
							+ tableStat.getCreator() + "."
							+ tableStat.getName());

		try {
			// retrieve column cardinality from catalog
			TableStatistics[] tableStats = new TableStatistics[1];
			tableStats[0] = tableStat;
			// Check table stats so avoid using none existing ones
			if (StatisticsChecker.getTableStatistics(conn, tableStats) != null) {
				return;
			}

			// Reached only when getTableStatistics returned null, which the code treats as
			// statistics being available. On any non-null result the table and its columns keep
			// their previous cardinalities.
			table.setCardinality(tableStat.getCardinality());

			StatisticsChecker.getColumnStatistics(conn, tableStats);
			colStats = tableStats[0].getColumns();

			// update column information
			// colStats is read by position as parallel to columns. This relies on getColumns
			// keeping the order set at the setColumns call above.
			for (int i = 0; i < colStats.length; i++) {
				if (colStats[i].getCardinality() > 0) {
					columns[i].setCardinality(colStats[i].getCardinality());

					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(className, METHOD_NAME,
								"get cardinality "
										+ columns[i].getCardinality()
										+ " for column no."
										+ columns[i].getColumnNo());
				} else {
					// default cardinality when no statistics are available
					columns[i].setCardinality(25.0);
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(className, METHOD_NAME,
								"set cardinality to default value "
										+ columns[i].getCardinality()
										+ " for column no."
										+ columns[i].getColumnNo());
				}
			}
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(className, METHOD_NAME,
						"Finish to get column cardinality for "
								+ columns.length + " columns" + " in table "
								+ tableStat.getCreator() + "."
								+ tableStat.getName());
		} finally {
			// Disposed on every path, including the early return when statistics are missing.
			tableStat.dispose();
		}
	}//end getcardinality
}
