/*
 * Runs a workload table accelerator analysis. It checks accelerator support, clones the connection
 * and switches its SQLID, then takes the workload's tables and statements from the TAM processor.
 * From these it builds per-table and per-statement records with their costs, can load candidate
 * tables into a virtual accelerator and explains each statement. It totals the costs of eligible
 * statements, stores the result on the workload and notifies listeners. asyncProcess runs this
 * body on a new thread, while process runs the same body on the caller's thread. The two static
 * generate methods build table lists straight from explain data, without a thread.
 */
package com.ibm.datatools.dsoe.wtaa;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.admin.ExplainTableManager;
import com.ibm.datatools.dsoe.common.admin.IDAAEnablementStatus;
import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.common.admin.TableStatus;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.constants.QueryType;
import com.ibm.datatools.dsoe.explain.zos.constants.TabTypeInAccessPath;
import com.ibm.datatools.dsoe.explain.zos.list.PlanIterator;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlockIterator;
import com.ibm.datatools.dsoe.explain.zos.list.TableIterator;
import com.ibm.datatools.dsoe.tam.common.TAMInfo;
import com.ibm.datatools.dsoe.tam.common.TAMStatement;
import com.ibm.datatools.dsoe.tam.common.TAMTable;
import com.ibm.datatools.dsoe.tam.common.TAMTableAccess;
import com.ibm.datatools.dsoe.tam.common.constants.TAMStmtType;
import com.ibm.datatools.dsoe.tam.zos.impl.TAMProcessorZOSImpl;
import com.ibm.datatools.dsoe.tam.zos.impl.TAMStatementZOSImpl;
import com.ibm.datatools.dsoe.tam.zos.impl.TAMTableZOSImpl;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.Notification;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadInfo;
import com.ibm.datatools.dsoe.wcc.WorkloadInfoType;
import com.ibm.datatools.dsoe.wcc.WorkloadProcessor;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wtaa.impl.WTAAAcceleratorImpl;
import com.ibm.datatools.dsoe.wtaa.impl.WTAAInfoImpl;
import com.ibm.datatools.dsoe.wtaa.impl.WTAAStatementImpl;
import com.ibm.datatools.dsoe.wtaa.impl.WTAATableImpl;
import com.ibm.datatools.dsoe.wtaa.util.WTAAConst;
import com.ibm.datatools.dsoe.wtaa.util.WTAAHelper;
import com.ibm.datatools.dsoe.wtaa.util.WTAATraceLogger;
import com.ibm.datatools.dsoe.wtaa.util.WTAAVirtualIDAA;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

public class WTAAdvisor implements WorkloadProcessor {
	/**
	 * Static, so the defaults are shared by every instance of the advisor; asyncProcess clones
	 * them per run, while process builds fresh parameters and never reads them.
	 */
	private static WTAAParameters wtaaParameters = new WTAAParameters();
	/**
	 * Used as the class label in trace calls outside the inner thread class.
	 */
	private static String className = WTAAdvisor.class.getName();

	/** the defaults every run starts from (a run's own settings are loaded over a copy of them) */
	public void initialize(Properties properties) throws DSOEException {
		// Because the target field is static, calling this on any instance changes the starting
		// point for every later asyncProcess run on all instances.
		wtaaParameters.load(properties, false);
	}
	
	
	
	/**
	 * Returns at once with an info object that the started thread keeps updating. Callers learn
	 * the outcome through the Notifiable or the workload's notifications. If either the workload
	 * or the connection is null, no thread is started and the info is returned with only its
	 * parameters set; its status is never set here.
	 */
	public WorkloadInfo asyncProcess(Connection connection,
			Workload workload, Properties parameters, Notifiable caller) throws DSOEException {
		if(WTAATraceLogger.isTraceEnabled())Tracer.entry(39, className, "asyncProcess",
				   	workload == null ? null : workload.getName());
		
		WTAAInfoImpl wtaaInfo = new WTAAInfoImpl();
		// The raw properties are kept on the info even though the run itself works from the parsed
		// parameter copy built below.
		wtaaInfo.setParameters(parameters);

		if ((workload != null) && (connection != null)) {
			// Cloning keeps this run's overrides out of the shared static defaults; without it,
			// one run's settings would leak into the next.
			WTAAParameters paras = (WTAAParameters) wtaaParameters.clone();
			if (parameters != null) {
				paras.load(parameters, false);
			}

			// Set before the thread starts, so a caller that inspects the returned info straight
			// away already sees RUNNING.
			wtaaInfo.setStatus(EventStatusType.RUNNING);

			WTAAThread wtaaThread = new WTAAThread(wtaaInfo, workload, connection, paras, caller);

			// From here on, the returned wtaaInfo is shared with the running thread, which writes
			// its status, times and results.
			wtaaThread.start();

			if(WTAATraceLogger.isTraceEnabled())Tracer.exit(39, className, "asyncProcess",
			   	workload == null ? null : workload.getName());

			return wtaaInfo;

		} else {
			// In this branch nothing runs; the only effect is a trace record and the bare info
			// object returned below.
			if(WTAATraceLogger.isTraceEnabled())Tracer.entry(39, className, "process", "invalid parameters");
		}

		return wtaaInfo;

	}

	/**
	 * Class label used in the worker's trace calls.
	 */
	private final static String threadClassName = WTAAThread.class.getName();

	/**
	 * Holds everything one analysis run needs. It can be started as a thread (asyncProcess) or
	 * have run() called directly (process). In either case, run() never throws: failures are
	 * caught, reported through notifications and kept in ex.
	 */
	public class WTAAThread extends Thread {

		private WTAAInfoImpl wtaaInfo;
		private Workload workload;
		private Connection connection;
		private WTAAParameters parameters;
		private Notifiable caller;
		/**
		 * Package-private, written only by run()'s catch block and read by process after run()
		 * returns; it stays null on success and on cancellation.
		 */
		Throwable ex;

		public WTAAThread(WTAAInfoImpl wtaaInfo, Workload workload, Connection connection,
				WTAAParameters parameters, Notifiable caller) {			
			this.wtaaInfo = wtaaInfo;
			this.workload = workload;
			this.connection = connection;
			this.parameters = parameters;
			this.caller = caller;

		}

		/**
		 * Returns true only when cancellation was requested. Before returning, it stamps the end
		 * time using the original connection, sets CANCELLED, stores the info on the workload and
		 * notifies the caller and then the workload. Failures to store the info are only traced,
		 * so the notifications still go out. run() checks this at two points, after the SQLID
		 * switch and after the table maps are built.
		 */
		private boolean checkCancel() throws DSOEException {
			/*
			 * If cancellation was requested, record the cancelled status and notify the
			 * listeners.
			 */
			if (wtaaInfo.isCancelling()) {
				Notification notification = new Notification();
				notification.sender = this;
				notification.message = EventStatusType.CANCELLED;
				notification.data = null;
				wtaaInfo.setEndTime(WTAAConst.getCurrentTimestamp(connection));
				wtaaInfo.setStatus(EventStatusType.CANCELLED);
				try {
					workload.addWorkloadInfo(WorkloadInfoType.WTAA, wtaaInfo);
				} catch (DataAccessException e1) {
					if(WTAATraceLogger.isTraceEnabled())Tracer.exception(39, threadClassName, "run", e1);
				} catch (DSOEException e1) {
					if(WTAATraceLogger.isTraceEnabled())Tracer.exception(39, threadClassName, "run", e1);
				}
				if (caller != null) {
					caller.notify(notification);

				}

				workload.notify(notification);

				if(WTAATraceLogger.isTraceEnabled())Tracer.trace(39, threadClassName, "run",
						"The processing thread is cancelled.");
				return true;
			}
			return false;
		}

		@Override
		public void run() {
			// Declared outside the try so the finally block can close the collection, restore the
			// SQLID and release the clone.
			SQLCollection sqlCollection = null;
			Connection clone = null;
			String origSqlid = null;
			boolean isIDAACatalogExist = true;
			boolean isAcceleratorModelingSupported = true;
			boolean useVirtualAccelerator = true;
			try {

				// check if package is bound,if not, throw DSOEException
				IDAAEnablementStatus.testPackage(connection);
				
				//check if virtual IDAA/accelerator modeling is supported or not
				isIDAACatalogExist = IDAAEnablementStatus.checkCatalog(connection);
				// These capability checks run on the original connection, before any clone exists.
				wtaaInfo.setIsIDAACatalogExist(isIDAACatalogExist);
				// The parameter decides the mode for the rest of the run: validation, virtual
				// table insertion and both drops.
				if(parameters.getWtaaUseVirtualAccelerator()){
					useVirtualAccelerator = true; 					
				} else{
					useVirtualAccelerator = false; 
				}
				boolean isVirtualAcceleratorSupported = IDAAEnablementStatus.isVirtualAcceleratorSupported(connection); 
				wtaaInfo.setIsVirtualAcceleratorSupported(isVirtualAcceleratorSupported);
				isAcceleratorModelingSupported = IDAAEnablementStatus.isAcceleratorModelingSupported(connection); 
				wtaaInfo.setIsAcceleratorModelingSupported(isAcceleratorModelingSupported);
				// Fail-fast validation. Virtual mode needs both the accelerator catalog and
				// virtual accelerator support; the other mode needs accelerator modeling support.
				// A missing capability throws a DSOEException, which the outer catch turns into an
				// ABEND notification before any clone is made.
				if(useVirtualAccelerator){
					if(!(isIDAACatalogExist && isVirtualAcceleratorSupported)){
							// user selected to use virtual IDAA, but IDAA doesn't support that
							Object[] token = new Object[] {};
							OSCMessage msg = new OSCMessage("39000102", token);
							throw new DSOEException(null, msg);
					}
				}
				else {
					if(!isAcceleratorModelingSupported){
						Object[] token = new Object[] {};
						OSCMessage msg = new OSCMessage("39001010", token);
						throw new DSOEException(null, msg);
					}
				}

				// Read from the original connection before cloning and before the SQLID switch; it
				// is later passed to the virtual table insert.
				String currentConnectionUserName = TableManager.getCurrentSQLID(connection);
				
				
				// The finally block allows for the clone being the very same object as the
				// original, and only releases it when it differs.
				clone = ConnectionFactory.cloneConnection(connection);

				// Holds the SQLID to restore, or null when the requested SQLID equals the current
				// one, so the finally block resets it only when it really changed.
				origSqlid = setSQLID(parameters.getSqlid(), clone);
				
				// Read after the switch, so the explains later run under the requested SQLID.
				String currentConnectionSQLID = TableManager.getCurrentSQLID(clone);
				// First cancellation point: nothing has been written to the workload yet, and the
				// finally block still restores the SQLID and releases the clone.
				if (checkCancel()) return;

				//get begin TimeStamp
				Timestamp beginTime = WTAAConst.getCurrentTimestamp(clone);
				// Taken from the database clock through the clone and later read back as beginTS
				// for every statement explain.
				wtaaInfo.setBeginTime(beginTime);

				wtaaInfo.setStatus(EventStatusType.RUNNING);
				// Stays null unless virtual mode is on. Because the validation above already
				// throws when either flag is false in virtual mode, this condition holds whenever
				// useVirtualAccelerator is true.
				String virtualIDAAName = null;
				if(useVirtualAccelerator && isIDAACatalogExist && isVirtualAcceleratorSupported){
					virtualIDAAName = parameters.getWtaaVirtualAccelName();
					WTAAVirtualIDAA.checkVirtualIDAAIsReady(clone, virtualIDAAName);
				}
				
				//check if IDAA_SP exist
				boolean isIdaaSPEnabled  = IDAAEnablementStatus.checkIdaaSP(clone);
				// Stored on the info only; nothing later in run() reads it.
				wtaaInfo.setIsIdaaSPEnabled(isIdaaSPEnabled);
				//check IDAA support level
				
				if(isVirtualAcceleratorSupported && isIDAACatalogExist){
					// Only computed when the accelerator catalog and virtual support exist, so in
					// any other case the info's support level is never set by this run.
					boolean isIDAAv3AndAbove = WTAAHelper.isIDAAv3AndAbove(clone);
//				IDAA Support Level value:  -1: not determined;
//				                            1: below v3;
//				                            2: v3 and above;
					int supportLevel = 	 -1;
				// Both branches assign, so the -1 start value never reaches the info.
				if(isIDAAv3AndAbove){
					supportLevel = 2;
				}else{
					supportLevel = 1;
				}
				wtaaInfo.setIDAASupportLevel(supportLevel);

				//identify the existing accelerators and their status
				
				HashMap<String, WTAAAcceleratorImpl> acceleratorMap = null;
				// Accelerators are identified and given a status only when the same two
				// capabilities hold; the linking and lookup steps below are guarded by the same
				// condition.
				acceleratorMap = WTAAHelper.identifyExistingIDAAs(clone); 
				WTAAVirtualIDAA.setStatusForExistingIDAAs (clone, acceleratorMap);
				wtaaInfo.setWTAAAccelerator(acceleratorMap);
				
				}

				// The result is used only for the null check and the trace count below; the
				// finally block closes it.
				sqlCollection = workload.getExplainedStatements(clone, "WTAA");

				if(sqlCollection == null)
				{
					// A null collection aborts the run, and the outer catch reports it as ABEND.
					DSOEException e = new DSOEException(null,new OSCMessage("19010301"));
					if (WTAATraceLogger.isTraceEnabled()) Tracer.exception(39, threadClassName, "execute", e);
					throw e;
				}

				if(WTAATraceLogger.isTraceEnabled())Tracer.trace(39, threadClassName, "run",
						sqlCollection.size() + " SQLs in all.");

				TAMProcessorZOSImpl tamProcessor = new TAMProcessorZOSImpl();
				TAMInfo tamInfo = null;
				try {
					// TAM analysis runs on the clone, so it sees the switched SQLID; a failure is
					// traced and rethrown into the outer catch.
					tamInfo = tamProcessor.process(clone, workload, null);
				} catch (DSOEException e) {
					String msg = "tamProcessor.process failed!";
					if (WTAATraceLogger.isTraceEnabled()) WTAATraceLogger.traceException(e, className, "run()", msg);
					throw e;
				}

				// May be null or empty, and the guard below handles both.
				TAMTable[] tamTableList = tamInfo.getTAMTables();

				/********************************************************
				 * 1. for each table in tamTableList, go through the tamTables, extract the table
				 * information to construct WTAATables
				 *********************************************************/
				HashMap<String, WTAATableImpl> tableMap = new HashMap<String, WTAATableImpl>();
				// With no TAM tables, tableMap stays empty; the loop over table accesses and the
				// cost loop below then find nothing in it.
				if ((tamTableList != null) && (tamTableList.length > 0)) {

					tableMap = new HashMap<String, WTAATableImpl>();
					for (int i = 0; i < tamTableList.length; i++) {
						TAMTable tamTable = tamTableList[i];
						// The "schema.name" key, for example "S1.ORDERS", must match the key built
						// in the table-access loop further down, or accesses will not find their
						// table.
						String tabName = tamTable.getSchema() + "." + tamTable.getName();
						WTAATableImpl tab = new WTAATableImpl();
						tab.setTabName(tamTable.getName());
						tab.setTabSchema(tamTable.getSchema());
						tab.setCardinality(tamTable.getCardinality());						
						tab.setNPAGES(tamTable.getNPages());
						
						// Partition code: partition-by-growth is checked first and gives "G",
						// range gives "R", and anything else gives an empty string.
						if ( ((TAMTableZOSImpl)tamTable).isPartitionedByGrowth() ){
							tab.setTabPartition("G");
						}else if (((TAMTableZOSImpl)tamTable).isPartitionedByRange())	{
							tab.setTabPartition("R");
						}else{
							tab.setTabPartition("");
						}
						if(WTAATraceLogger.isTraceEnabled())WTAATraceLogger.traceInfo(className, "run()", "Tablespace partitioned by:" + tab.getTabPartition());	
						

						// One reference per TAM table access of this table; for example, three
						// statements each reading it once give 3.
						int tabReferenceCount = tamInfo.getTAMTableAccesses(tamTable.getSchema(),tamTable.getName()).length;
						tab.setTabReferenceCount(tabReferenceCount);
						tableMap.put(tabName, tab);
					}

				}
				
				// Link the tables that already exist in the accelerators to the WTAATables
				
				if(isVirtualAcceleratorSupported && isIDAACatalogExist)
				{					
					// Marks which candidate tables already exist in the identified accelerators,
					// using the support level stored earlier.
					WTAAHelper.linkExistingIDAATableToWTAATable(clone, wtaaInfo.getWTAAAccelerator(), tableMap, wtaaInfo.getIDAASupportLevel());	
				}
				
				
				wtaaInfo.setWTAATables(tableMap);
				
				/***********************************************************************************
				* 2.Find all the tables that are in the accelerator
				**************************************************************************************/
				
				HashMap<String, WTAATableImpl> WTAATableInAcceleratorMap = null;
				
				if(isVirtualAcceleratorSupported && isIDAACatalogExist){
					// Stays null when the capabilities are missing, and that null is stored on the
					// info and later passed to the statement linking.
					WTAATableInAcceleratorMap = WTAAHelper.findAllTablesInAccelerator(clone, wtaaInfo.getWTAAAccelerator(),tableMap,wtaaInfo.getIDAASupportLevel());
				}
								
				wtaaInfo.setWTAATablesInAccelerator(WTAATableInAcceleratorMap);
								
				
				// Second cancellation point, before statements are loaded or explained.
				if (checkCancel()) return;

				/********************************************************
				 * 3. for each statement in tamStatements, go through the tamStatements, get the
				 * InstID for each statement, find the associated statement detail information
				 * to construct WTAAStatements. Also store the information in the TamStatement, e.g., all
				 * accessed tables.
				 *********************************************************/
				TAMStatement[] stmtList = tamInfo.getTAMStatements();

				// Only positive statement IDs are requested from the workload.
				List<Integer> stmtIDList = new ArrayList<Integer>();
				for (int i = 0; i < stmtList.length; i++) {
					TAMStatement stmt = stmtList[i];

					if (stmt.getStmtID() > 0) {
						stmtIDList.add(new Integer(stmt.getStmtID()));
					}
				}

				HashMap<Integer, WTAAStatementImpl> stmtMap = new HashMap<Integer, WTAAStatementImpl>();
				SQLCollection sqls = null;

				try {
					// The statement collection is closed in the finally block even on failure; a
					// close error is ignored, and a DataAccessException is traced and rethrown to
					// the outer catch.
					sqls = workload.getStatements(stmtIDList);
					SQLIterator iterator = sqls.iterator();
					while (iterator.hasNext()) {
						// stmtMap stays empty when the workload returns no statements; the
						// table-access loop and the explain loop below then find nothing in it.
						if (stmtMap == null) {
							stmtMap = new HashMap<Integer, WTAAStatementImpl>();

						}
						SQL sql = (SQL) iterator.next();
						WTAAStatementImpl stmt = new WTAAStatementImpl();
						// The map key comes from the INSTID attribute, read through toString and
						// parsed; a missing attribute or a non-numeric one fails the whole run.
						Integer instID = Integer.parseInt(sql.getAttr("INSTID")
								.toString());
						stmt.setInstID(instID);
						
						Number exeCount = WTAAHelper.getNumber(sql.getAttr("STAT_EXEC"));
						// A missing or non-positive count falls back to 1, so the totals below
						// equal a single run's cost rather than zero.
						if (exeCount != null && exeCount.intValue() > 0){
							stmt.setExecutionCount(exeCount.intValue());
						}
						else{
							stmt.setExecutionCount(1);
						}

						// The TAM statement found by INSTID supplies the explain text, costs, type
						// and accessed tables.
						TAMStatementZOSImpl tamStmt = (TAMStatementZOSImpl) tamInfo.getTAMStatement(stmt
								.getInstID());
						String sqlText = tamStmt.getSQLText4Explain();
						if (sqlText != null){							
							stmt.setSqlText(sqlText);
						}
						
						stmt.setOriginalEstimatedCost(tamStmt.getTotalCost());
						stmt.setEstimatedCPUCost(tamStmt.getTotalCPUCost());
												
						double totalEstimatedCost = 0.0;
						// Per-execution cost times the execution count; for example, a cost of 2.5
						// over 40 executions gives 100.
						totalEstimatedCost = stmt.getOriginalEstimatedCost() * stmt.getExecutionCount();
						stmt.setTotalEstimatedCost(totalEstimatedCost);
						
						double totalEstmatedCPUCost = 0.0;	
						totalEstmatedCPUCost = stmt.getEstimatedCPUCost() * stmt.getExecutionCount();
						stmt.setTotalEstimatedCPUCost(totalEstmatedCPUCost);
						
						Number statCPU = WTAAHelper.getNumber(sql.getAttr("STAT_CPU"));
						// Runtime statistics are stored only when present and positive; otherwise
						// the statement keeps whatever default it was built with.
						if (statCPU != null && statCPU.doubleValue() > 0){
							stmt.setStatCPU(statCPU.doubleValue());
						}
						
						Number statELAP = WTAAHelper.getNumber(sql.getAttr("STAT_ELAP"));
						if (statELAP != null && statELAP.doubleValue() > 0){
							stmt.setStatELAP(statELAP.doubleValue());
						}
						
						Number avgStatCPU = WTAAHelper.getNumber(sql.getAttr("AVG_STAT_CPU"));
					
						if (avgStatCPU != null && avgStatCPU.doubleValue() > 0){
							stmt.setAvgStatCPU(avgStatCPU.doubleValue());
						}
						
						Number avgStatELAP = WTAAHelper.getNumber(sql.getAttr("AVG_STAT_ELAP"));
						if (avgStatELAP != null && avgStatELAP.doubleValue() > 0){
							stmt.setAvgStatELAP(avgStatELAP.doubleValue());
						}
						
						// The package name prefers the NAME attribute and falls back to PKGNAME.
						String pkgName = (String)sql.getAttr("NAME");
						
						if(pkgName != null){
							stmt.setPkgName(pkgName);
						}
						else{
							pkgName = (String)sql.getAttr("PKGNAME");
							
							if(pkgName != null){
								stmt.setPkgName(pkgName);
							}
						}

						String collid = (String)sql.getAttr("COLLID");
						if(collid != null){
							stmt.setCollid(collid);
						}
						String defaultQualifier = (String)sql.getAttr("QUALIFIER"); 
						if(defaultQualifier != null){
							stmt.setQualifier(defaultQualifier);
						}
						
						Integer stmtnoi = (Integer)sql.getAttr("STMTNOI"); 
						if(stmtnoi != null){
							int stmtno = stmtnoi.intValue();
							stmt.setStmtno(stmtno);
						}
						
						
						// IUDM means the statement writes data, either directly or as a SELECT
						// from a final table of an insert, update, delete or merge. The same test
						// is repeated in the table-access loop and in generateWTAATables.
						if ((tamStmt.getType() == TAMStmtType.INSERT)
								|| (tamStmt.getType() == TAMStmtType.UPDATE)
								|| (tamStmt.getType() == TAMStmtType.DELETE)
								|| (tamStmt.getType() == TAMStmtType.MERGE)
								|| ((tamStmt.getType() == TAMStmtType.SELECT) && (tamStmt
										.getFinalTableStmtType() == TAMStmtType.INSERT))
								|| ((tamStmt.getType() == TAMStmtType.SELECT) && (tamStmt
										.getFinalTableStmtType() == TAMStmtType.UPDATE))
								|| ((tamStmt.getType() == TAMStmtType.SELECT) && (tamStmt
										.getFinalTableStmtType() == TAMStmtType.DELETE))
								|| ((tamStmt.getType() == TAMStmtType.SELECT) && (tamStmt
										.getFinalTableStmtType() == TAMStmtType.MERGE))) {
							stmt.setIsIUDM(true);
						}

						stmt.addReferencedTableNameSet(tamStmt.getTAMTableAccesses());

						// Keyed by INSTID; a duplicate INSTID replaces the earlier statement.
						stmtMap.put(instID, stmt);
					}
				} catch (DataAccessException e) {
					if(WTAATraceLogger.isTraceEnabled())Tracer.exception(39, threadClassName, "failed to get SQLs", e);
					throw e;
				} finally {
					if (sqls != null) {
						try {
							sqls.close();
						} catch (OSCSQLException e) {
						}
					}
				}

				// Links each TAM access to its table, but only when the table is in tableMap and
				// the access's statement ID is a key of stmtMap (which is keyed by INSTID).
				TAMTableAccess[] tamTableAccesses = tamInfo.getTAMTableAccesses();
				for (TAMTableAccess ta : tamTableAccesses) {
					TAMStatement stmt = ta.getTAMStatement();
					int stmtID = stmt.getStmtID();

					WTAATableImpl wtaaTab = tableMap.get(ta.getTAMTable().getSchema() + "."
							+ ta.getTAMTable().getName());
					if ((wtaaTab != null) && stmtMap.containsKey(stmtID)) {
						wtaaTab.getRelatedStmtIDs().add(stmtID);

						if ((stmt.getType() == TAMStmtType.INSERT) || (stmt.getType() == TAMStmtType.UPDATE)
								|| (stmt.getType() == TAMStmtType.DELETE)
								|| (stmt.getType() == TAMStmtType.MERGE)
								|| ((stmt.getType() == TAMStmtType.SELECT) && (stmt.getFinalTableStmtType() == TAMStmtType.INSERT))
								|| ((stmt.getType() == TAMStmtType.SELECT) && (stmt.getFinalTableStmtType() == TAMStmtType.UPDATE))
								|| ((stmt.getType() == TAMStmtType.SELECT) && (stmt.getFinalTableStmtType() == TAMStmtType.DELETE))
								|| ((stmt.getType() == TAMStmtType.SELECT) && (stmt.getFinalTableStmtType() == TAMStmtType.MERGE))) {
							// Counted once per access, so an UPDATE that touches the same table
							// twice adds 2.
							wtaaTab.setRelatedIUDMStmtCount(wtaaTab.getRelatedIUDMStmtCount() + 1);

						}
					}

				}
				
				// accumulate the estimated costs of the related statements for each table
				for (WTAATable tab : tableMap.values()) {
					// Sums the total costs of each table's related statements; for example,
					// related statements of 100 and 50 give 150. IDs with no statement in stmtMap
					// are skipped.
					double cumulativeTotalCost = 0;
					double cumulativeCPUCost = 0;
					WTAATableImpl tabImpl = (WTAATableImpl) tab;
					for (Integer stmtID : tabImpl.getRelatedStmtIDs()) {
						WTAAStatement statement = stmtMap.get(stmtID);
						if (statement != null) {
							double stmtTotalCost = statement.getTotalEstimatedCost();
							double stmtCPUCost = statement.getTotalEstimatedCPUCost();
							cumulativeTotalCost += stmtTotalCost;
							cumulativeCPUCost += stmtCPUCost;
						}
					}

					tabImpl.setCumulativeTotalCost(cumulativeTotalCost);
					tabImpl.setCumulativeCPUCost(cumulativeCPUCost);
					
				}

				//Insert tables into VirtualIDAA
						
				if(useVirtualAccelerator){
					if (DSOEConstants.WTAA_SPECIAL_KNOB2 == true){
						clone = null;				
					}
					// A failed insert is only traced; the run continues and explains the
					// statements anyway.
					boolean insertIsOK = WTAAVirtualIDAA.insertCandidateTablesToVirtualIDAA(clone, tableMap, virtualIDAAName, currentConnectionUserName, wtaaInfo.getIDAASupportLevel());
					if(!insertIsOK){
						if(WTAATraceLogger.isTraceEnabled()){
							String msg = "Insert Candidate Tables To Virtual IDAA failed"; 
							WTAATraceLogger.traceInfo(className, "run()",msg);							
						}						
					}
					
				}
		 
				// The same begin time is passed to every explain call.
				Timestamp beginTS = wtaaInfo.getBeginTS();
				Iterator<Integer> iter = stmtMap.keySet().iterator();
		        while (iter.hasNext()) {
		        	Integer instID = (Integer)iter.next();
		        	WTAAStatementImpl stmt = stmtMap.get(instID);		        	
		        	
					// Each statement is explained through the clone under the switched SQLID. The
					// savings loop below reads isEligible from these same statement objects, so it
					// must run after this loop.
					WTAAHelper.doIDAAExplain(clone, parameters, stmt, currentConnectionSQLID,beginTS);							
				}		        

				wtaaInfo.setWTAAStatements(stmtMap);
		
				//link SQL to TAMTable by TAMTableAccess
				
				WTAAHelper.linkTableListWithStmtList(tableMap, stmtMap, wtaaInfo.getWTAATablesInAccelerator());	
				
				//drop all tables in Virtual IDAA				
				if(useVirtualAccelerator){
					// The virtual tables are dropped here after the explains, and the finally
					// block drops them again on a distinct clone; a failure here is only traced.
					boolean dropTableIsOK = false;
					dropTableIsOK = WTAAVirtualIDAA.dropAllTablesInVirtualIDAA(clone,virtualIDAAName);
					if (!dropTableIsOK)
					{
						String msg = "Dropping virtual tables in virtual accelerator is unsuccessful!";
						if(WTAATraceLogger.isTraceEnabled())WTAATraceLogger.traceInfo(className, "run()", msg);							
					}
				}
				double estimatedSavings = 0.0;
				double estimatedCPUSavings = 0.0;
				double accumulatedCPU = 0.0;
				double accumulatedELAP =0.0;
				
		        // Only eligible statements count toward the savings totals.
		        for(WTAAStatement stmt:stmtMap.values()){		        		          	
		        	if(stmt.isEligible()){
		        		estimatedSavings += stmt.getTotalEstimatedCost();
		        		estimatedCPUSavings += stmt.getTotalEstimatedCPUCost();
		        		accumulatedCPU += stmt.getStatCPU();
		        		accumulatedELAP += stmt.getStatELAP();
					}
		        	
		        }
		        // Estimated costs are divided by 1000 (for example, 250000 becomes 250), while the
		        // STAT_CPU and STAT_ELAP totals below are stored unscaled.
		        estimatedSavings = estimatedSavings /1000;
		        wtaaInfo.setEligibleTotalEstimatedCost(estimatedSavings);  
		        
		        estimatedCPUSavings = estimatedCPUSavings /1000;		        
		        wtaaInfo.setEligibleTotalEstimatedCPUCost(estimatedCPUSavings);

				wtaaInfo.setEligibleSTAT_CPUCost(accumulatedCPU);
				wtaaInfo.setEligibleSTAT_ELAPCost(accumulatedELAP);

				// The end time comes from the database clock through the clone.
				wtaaInfo.setEndTime(WTAAConst.getCurrentTimestamp(clone));

				wtaaInfo.setStatus(EventStatusType.FINISHED);
				try {
					// A failure to store the result is wrapped and traced but not thrown, so
					// FINISHED is still reported.
					workload.addWorkloadInfo(WorkloadInfoType.WTAA, wtaaInfo);
				} catch (DataAccessException execption ) {
					 DSOEException e =  new DSOEException(execption,new OSCMessage("39000103"));
					if (WTAATraceLogger.isTraceEnabled()) Tracer.exception(39, threadClassName, "run", e);
					
				}
				Notification notification = new Notification();
				notification.sender = this;
				notification.message = EventStatusType.FINISHED;
				notification.data = null;
				// On success the workload is notified before the caller; the cancel and abend
				// paths notify the caller first.
				workload.notify(notification);
				if (caller != null) {
					caller.notify(notification);
				}

			} catch (Throwable e) {
				
				// Catches every Throwable, runtime errors included, so the thread never dies
				// without reporting ABEND. Unlike success and cancel, this path does not store the
				// info on the workload.
				e.printStackTrace();
				
				try {
					// The clone may be null if the failure came before cloning, and the fallback
					// below then supplies a local timestamp.
					wtaaInfo.setEndTime(WTAAConst.getCurrentTimestamp(clone));
				} catch (Throwable e1) {
					// fall back to the local time when the database time can't be read
					wtaaInfo.setEndTime(new Timestamp(System.currentTimeMillis()));
				}			
				wtaaInfo.setStatus(EventStatusType.ABEND);
			
				Notification notification = new Notification();
				notification.sender = this;
				notification.message = EventStatusType.ABEND;
				notification.data = e;
							
				if (caller != null) {
					caller.notify(notification);
				}

				workload.notify(notification);
				// Kept so that process can rethrow the failure on the caller's thread.
				ex=e;
				if(WTAATraceLogger.isTraceEnabled())Tracer.exception(39, threadClassName, "run", e);
			} finally {
				// Runs after success, cancellation and failure alike; each cleanup error is caught
				// so that the next cleanup step still runs.
				if (sqlCollection != null) {
					try {
						sqlCollection.close();
					} catch (OSCSQLException e) {

					}
				}
				if (clone != null) {
					if (origSqlid != null) {
						try {
							// Restores the SQLID seen before the switch; failures are only
							// printed.
							TableManager.setCurrentSQLID(clone, origSqlid);
						} catch (OSCSQLException e) {
							e.printStackTrace();
						} catch (ConnectionFailException e) {
							e.printStackTrace();
						}
					}

					// the clone may be the same object as the original connection
					if (clone != connection) {	
						if(useVirtualAccelerator){
							try {						
								// Runs even after the earlier drop, so the virtual tables are
								// removed on failure or cancellation too; errors are printed and
								// traced only.
								WTAAVirtualIDAA.dropAllTablesInVirtualIDAA(clone,wtaaInfo.getVirtualIDAAName());
							
							} catch (DSOEException e) {
								e.printStackTrace();
								String msg = "Dropping virtual tables in virtual accelerator is unsuccessful!";
								if(WTAATraceLogger.isTraceEnabled())WTAATraceLogger.traceInfo(className, "run()", msg);							
							}
						}					
						
						// Released only when distinct from the caller's connection, which stays
						// open and owned by the caller.
						ConnectionFactory.releaseConnection(clone);
						
					}
					
				}
			}
		}

		/**
		 * A null SQLID means keep the current one. The target SQLID must have DSN_QUERYINFO_TABLE;
		 * if it is missing or unknown, 39000101 is thrown before any switch. Returns the old SQLID
		 * only when it differs: current "A" with requested "B" returns "A", while requested null
		 * or "A" returns null.
		 */
		private String setSQLID(String sqlid, Connection conn) throws SQLException, DSOEException {
			String QUERYINFO_TABLE = "DSN_QUERYINFO_TABLE";
			String origSqlid = TableManager.getCurrentSQLID(conn);
			if (sqlid == null) {
				sqlid = origSqlid;
			}
			// check dsn_queryinfo_table existence
			TableStatus tStatus = ExplainTableManager.getTableStatus(conn, sqlid);

			if (tStatus.getMissingTables().contains(QUERYINFO_TABLE)
					|| tStatus.getUnknownTables().contains(QUERYINFO_TABLE)) {
				Object[] token = new Object[] { sqlid };
				OSCMessage msg = new OSCMessage("39000101", token);
				throw new DSOEException(null, msg);
			}
			TableManager.setCurrentSQLID(conn, sqlid);

			return origSqlid.equals(sqlid) ? null : origSqlid;
		}

	}

	/**
	 * Synchronous form. It runs the same body on the caller's thread with parameters parsed fresh
	 * from the properties, not from the static defaults, and no Notifiable. Unlike asyncProcess,
	 * it does not check for a null workload or connection.
	 */
	public WorkloadInfo process(Connection connection, Workload workload, Properties parameters)
			throws DSOEException {
		if(WTAATraceLogger.isTraceEnabled())WTAATraceLogger.logEntry(className, "process",workload.getName());

		    WTAAInfoImpl wtaaInfo = new WTAAInfoImpl();
			wtaaInfo.setParameters(parameters);
			WTAAParameters paras = new WTAAParameters();			
			paras.load(parameters, false);
			wtaaInfo.setStatus(EventStatusType.RUNNING);
			WTAAThread wtaaThread = new WTAAThread(wtaaInfo, workload, connection,
					paras, null);
			// A direct call to run(), not start(), so this blocks until the analysis ends.
			wtaaThread.run();
			
			// A cancelled run leaves ex null, so process then returns normally with the info in
			// CANCELLED state. A DSOEException is rethrown as is, and any other Throwable is
			// wrapped.
			if ( wtaaThread.ex != null ){
				
				if ( wtaaThread.ex instanceof DSOEException )
					throw (DSOEException )wtaaThread.ex;
				
				throw new DSOEException( wtaaThread.ex );			
			}			

			if(WTAATraceLogger.isTraceEnabled())WTAATraceLogger.logExit(className, "process",workload.getName());

			return wtaaInfo;			
	}
	
	/***
	 * Builds the WTAA tables from the explain information of the workload's statements.
	 * @param workload
	 */
	
	  
	public static Collection<WTAATableImpl> generateWTAATables(Workload workload, Connection con)
			throws DSOEException {			
		if(WTAATraceLogger.isTraceEnabled())WTAATraceLogger.traceEntry(className, "Collection<WTAATableImpl> generateWTAATables(Workload workload, Connection con)","Begin: generate WTAA Tables");
		
		// Uses the same support-level mapping as run(): 2 when the accelerator is v3 or above,
		// otherwise 1.
		boolean isIDAAv3AndAbove = WTAAHelper.isIDAAv3AndAbove(con);
		int supportLevel = 	 -1;			
	  	if(isIDAAv3AndAbove){
	  		supportLevel = 2;
 		}else{
 			supportLevel = 1;
 		}
	  	
		Collection<WTAATableImpl> tableList = new ArrayList<WTAATableImpl>();
		// Reads every workload statement, not only the explained ones; the finally below always
		// closes the collection.
		SQLCollection sqls = workload.getStatements(con);
		try {
			// Fetch the details of the tables from the EXPLAIN information
			// subsequent 1. sql execution count; 2. map reference count; 3. map isIUDM
			SQLIterator sqlItr = sqls.iterator();
			HashMap<String, WTAATableImpl> existTableMap = new HashMap<String, WTAATableImpl>();
			while (sqlItr.hasNext()) {
				SQL sql = (SQL) sqlItr.next();
				// Statements whose EXPLAIN_STATUS is "NONE" are skipped, as are null entries.
				if(sql == null ||"NONE".equals(sql.getAttr("EXPLAIN_STATUS"))){
	            	// skip statements that were not explained
	            	continue;
	            }

				// As in run(), a missing or non-positive execution count falls back to 1.
				int executionCount = 1;// //set default execution count to 1
         		Number exeCount = WTAAHelper.getNumber(sql.getAttr("STAT_EXEC"));
         		if (exeCount != null && exeCount.intValue() > 0){
         			executionCount = exeCount.intValue();
         		}

				// A statement with no explain info adds nothing to any table, neither costs nor
				// references.
				ExplainInfo epInfo = (ExplainInfo) workload.getExplainInfo(sql, null);
				if (epInfo != null) {
						TableIterator tbIt = epInfo.getQuery().getTables().iterator();    
						while(tbIt.hasNext()){
								Table table = tbIt.next();
		
								String schema = table.getCreator();
								String name = table.getName();
								String tbName = schema + "." + name;
						
								// The first query to reference a table creates it with that
								// query's cost; later queries add to it. For example, a cost of 10
								// with 3 executions gives 30, and a later cost of 5 with 2
								// executions raises it to 40.
								if(!existTableMap.containsKey(table.getCreator() + '.' + table.getName())){
													String tabName = table.getName();
													WTAATableImpl wtaaTable = new com.ibm.datatools.dsoe.wtaa.impl.WTAATableImpl(); 
													wtaaTable.setTabName(tabName);
													wtaaTable.setTabSchema(table.getCreator());
													wtaaTable.setCardinality(table.getCardinality());					
													double npages = table.getNPagesf();															
													wtaaTable.setNPAGES(npages);
													
													//check table partition 
													if (table.isPartitionedByGrowth()){
														wtaaTable.setTabPartition("G");
													}else if(table.isPartitionedByRange()){
														wtaaTable.setTabPartition("R");
													}else{
														wtaaTable.setTabPartition("");
													}
													
													// This is the whole query's cost, not a per-table
													// share, so every table the query touches is charged
													// the full amount.
													double totalCost = epInfo.getQuery().getTotalCost();
													double cumulativeTotalCost =  totalCost * executionCount;
													wtaaTable.setCumulativeTotalCost(cumulativeTotalCost);
													
													double cpuCost = epInfo.getQuery().getCPUCostInMS();
													double cumulativeCPUCost =  cpuCost * executionCount;
													wtaaTable.setCumulativeCPUCost(cumulativeCPUCost);
													
				
													existTableMap.put(tbName, wtaaTable);
													tableList.add(wtaaTable);
								}else{						
													WTAATableImpl wtaaTable = existTableMap.get(tbName);	
													//accumulate cumulative total cost
													double existingCumulativeTotalCost = wtaaTable.getCumulativeTotalCost();			
													double currentTotalCost = epInfo.getQuery().getTotalCost();
													double currentCumulativeTotalCost = currentTotalCost * executionCount; //multi execution count
													double cumulativeTotalCost =  existingCumulativeTotalCost + currentCumulativeTotalCost;
													wtaaTable.setCumulativeTotalCost(cumulativeTotalCost);
													
													//accumulate cumulative CPU cost
													double existingCumulativeCPUCost = wtaaTable.getCumulativeCPUCost();			
													double currentCPUCost = epInfo.getQuery().getCPUCostInMS();
													double currentCumulativeCPUCost = currentCPUCost * executionCount; //multi execution count
													double cumulativeCPUCost =  existingCumulativeCPUCost + currentCumulativeCPUCost;
													wtaaTable.setCumulativeCPUCost(cumulativeCPUCost);
								}
								//if INSERT/UPDATE/DELETE/MERGE, also through a SELECT from a final table, count it as IUDM for the table
								if ((epInfo.getQuery().getType() == QueryType.INSERT)
																|| (epInfo.getQuery().getType() == QueryType.UPDATE)
																|| (epInfo.getQuery().getType() == QueryType.DELETE)
																|| (epInfo.getQuery().getType() == QueryType.MERGE)
																|| ((epInfo.getQuery().getType() == QueryType.SELECT) && (epInfo.getQuery().getFinalTableStmtType() == QueryType.INSERT))
																|| ((epInfo.getQuery().getType() == QueryType.SELECT) && (epInfo.getQuery().getFinalTableStmtType() == QueryType.UPDATE))
																|| ((epInfo.getQuery().getType() == QueryType.SELECT) && (epInfo.getQuery().getFinalTableStmtType() == QueryType.DELETE))
																|| ((epInfo.getQuery().getType() == QueryType.SELECT) && (epInfo.getQuery().getFinalTableStmtType() == QueryType.MERGE))) {							
																// Counted once per table for each writing query.
																WTAATableImpl wtaaTable = existTableMap.get(tbName);							
																wtaaTable.setRelatedIUDMStmtCount(wtaaTable.getRelatedIUDMStmtCount() + 1);
								}		
						}	
			
						//Calculate the tab reference count
						QueryBlockIterator zQueryBlocks = epInfo.getQuery().getQueryBlocks().iterator();
			
						// Each plan step whose table reference is a base table or MQT adds one
						// reference to that table; the types are compared by their string forms.
						while (zQueryBlocks.hasNext()) {
								PlanIterator zPlans = zQueryBlocks.next().getPlans().iterator();
								while (zPlans.hasNext()) {
														TableRef zTabRef = zPlans.next().getTableRef();
														if (zTabRef == null)
																continue;
			
														if (zTabRef.getTableType().toString().equals(TabTypeInAccessPath.TABLE.toString())
																								|| zTabRef.getTableType().toString().equals(TabTypeInAccessPath.MQT.toString())) {
																	if (zTabRef.getTable() == null)
																			continue;
					
																	String schema = zTabRef.getTable().getCreator();
																	String name = zTabRef.getTable().getName();
																	String tbName = schema + "." + name;								
																	WTAATableImpl wtaaTable = existTableMap.get(tbName);
																	wtaaTable.addOneTabReferenceCount();
								
														}
								}
						}
				}	
			}
		}
		finally {
			sqls.close();
		}
				
		// storage tableList
		HashMap<String, WTAATableImpl> tableMap = new HashMap<String, WTAATableImpl>();
		// Keys use the same "schema.name" form that the helpers are given.
		for(WTAATableImpl tab : tableList){
			String tabName = tab.getTabSchema() + "." + tab.getTabName();
			tableMap.put(tabName, tab);
		}		
		
		HashMap<String, WTAAAcceleratorImpl> acceleratorMap = null;
		try{
	
			// A SQLException from accelerator lookup is wrapped in a DSOEException; a
			// DSOEException is traced and rethrown as is.
			acceleratorMap = WTAAHelper.identifyExistingIDAAs(con); 
			WTAAVirtualIDAA.setStatusForExistingIDAAs (con, acceleratorMap);		
			WTAAHelper.linkExistingIDAATableToWTAATable(con, acceleratorMap, tableMap, supportLevel);
	
		}catch (SQLException e) {
			String msg = "SQLException happened in generateWTAATables";
			if(WTAATraceLogger.isTraceEnabled())WTAATraceLogger.traceException(e, className, "Collection<WTAATableImpl> generateWTAATables(Workload workload, Connection con)", msg);
			throw new DSOEException(e);	
		}catch (DSOEException e) {
			String msg = "DSOEException happened in generateWTAATables";
			if(WTAATraceLogger.isTraceEnabled())WTAATraceLogger.traceException(e, className, "Collection<WTAATableImpl> generateWTAATables(Workload workload, Connection con)", msg);
			throw e;
		}
				
		// Copies the accelerated flag from whatever object the helper left under the same key back
		// onto the returned list's table.
		for(WTAATableImpl tab : tableList){
			String tabName = tab.getTabSchema() + "." + tab.getTabName();
			WTAATableImpl hashtab = tableMap.get(tabName);	
			tab.setIsAcceleratedCurrent(hashtab.isAcceleratedCurrent());			
		}
	
		if(WTAATraceLogger.isTraceEnabled())WTAATraceLogger.traceExit(className, "Collection<WTAATableImpl> generateWTAATables(Workload workload, Connection con)", "Succeed: generate WTAA Tables");
    	return tableList;
	}
	
	
	/**
	 * Returns the tables the helper finds in the existing accelerators, matched against the
	 * candidate tables passed in, rather than the candidates themselves.
	 */
	public static Collection<WTAATableImpl> generateWTAATablesForAllTablesInAccelerator(Workload workload, Connection con, Collection<WTAATableImpl> candidateTables)
			throws DSOEException {			
		if(WTAATraceLogger.isTraceEnabled())WTAATraceLogger.traceEntry(className, "Collection<WTAATableImpl> generateWTAATablesForAllTablesInAccelerator(Workload workload, Connection con, Collection<WTAATableImpl> candidateTables)","Begin: generate tables in accelerator");
		boolean isIDAAv3AndAbove = WTAAHelper.isIDAAv3AndAbove(con);
		int supportLevel = 	 -1;			
	  	if(isIDAAv3AndAbove){
	  		supportLevel = 2;
 		}else{
 			supportLevel = 1;
 		}
	  	
		Collection<WTAATableImpl> tableList = new ArrayList<WTAATableImpl>();	
		
		// storage tableList
		HashMap<String, WTAATableImpl> tableMap = new HashMap<String, WTAATableImpl>();
		// Candidates are keyed by "schema.name" for the helper's lookup; a duplicate key keeps the
		// last candidate.
		for(WTAATableImpl tab : candidateTables){
			String tabName = tab.getTabSchema() + "." + tab.getTabName();
			tableMap.put(tabName, tab);
		}		
		
		HashMap<String, WTAATableImpl> WTAATableInAcceleratorMap = new HashMap<String, WTAATableImpl>();
		HashMap<String, WTAAAcceleratorImpl> acceleratorMap = null;
		try{
	
			acceleratorMap = WTAAHelper.identifyExistingIDAAs(con); 
			WTAAVirtualIDAA.setStatusForExistingIDAAs (con, acceleratorMap);		
			// The same exception handling as generateWTAATables applies: SQLException is wrapped,
			// and DSOEException is traced and rethrown.
			WTAATableInAcceleratorMap = WTAAHelper.findAllTablesInAccelerator(con, acceleratorMap, tableMap, supportLevel);
	
		}catch (SQLException e) {
			String msg = "SQLException happened in generateWTAATables";
			if(WTAATraceLogger.isTraceEnabled())WTAATraceLogger.traceException(e, className, "Collection<WTAATableImpl> generateWTAATablesForAllTablesInAccelerator(Workload workload, Connection con, Collection<WTAATableImpl> candidateTables)", msg);
			throw new DSOEException(e);	
		}catch (DSOEException e) {
			String msg = "DSOEException happened in generateWTAATables";
			if(WTAATraceLogger.isTraceEnabled())WTAATraceLogger.traceException(e, className, "Collection<WTAATableImpl> generateWTAATablesForAllTablesInAccelerator(Workload workload, Connection con, Collection<WTAATableImpl> candidateTables)", msg);
			throw e;
		}
				
		// The result holds the helper map's values, so it is empty when no accelerator table is
		// found.
		for(WTAATableImpl WTAATableInAccelerator : WTAATableInAcceleratorMap.values()){
			tableList.add(WTAATableInAccelerator);
		}		
		
		// Each table is looked up in the same map it came from, so it gets the flag stored under
		// its own key.
		for(WTAATableImpl tab : tableList){
			String tabName = tab.getTabSchema() + "." + tab.getTabName();
			WTAATableImpl hashtab = WTAATableInAcceleratorMap.get(tabName);	
			tab.setIsAcceleratedCurrent(hashtab.isAcceleratedCurrent());			
		}
	
		if(WTAATraceLogger.isTraceEnabled())WTAATraceLogger.traceExit(className, "Collection<WTAATableImpl> generateWTAATablesForAllTablesInAccelerator(Workload workload, Connection con, Collection<WTAATableImpl> candidateTables)", "Succeed: generate tables in accelerator");
    	return tableList;

	}
}
