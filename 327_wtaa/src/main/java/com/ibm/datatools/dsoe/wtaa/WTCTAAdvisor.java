/*
 * Runs a workload analysis that tests candidate tables against a virtual accelerator and records
 * estimated costs and accelerator eligibility for the workload's statements. asyncProcess and
 * process both build a result object and a WTCTAAThread; the first starts the thread, the second
 * calls run inline and rethrows its failure. run clones the connection and switches its SQLID,
 * creates a virtual accelerator profile on V10 NFM and above, and runs table access analysis. It
 * then builds table and statement maps, inserts the tables into the virtual accelerator and
 * explains each statement. Cleanup in finally restores the SQLID and profile state. The static
 * parameter defaults and the candidate table list are shared state that run reads.
 */
package com.ibm.datatools.dsoe.wtaa;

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
import com.ibm.datatools.dsoe.tam.common.TAMInfo;
import com.ibm.datatools.dsoe.tam.common.TAMStatement;
import com.ibm.datatools.dsoe.tam.common.TAMTableAccess;
import com.ibm.datatools.dsoe.tam.common.constants.TAMStmtType;
import com.ibm.datatools.dsoe.tam.zos.impl.TAMProcessorZOSImpl;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.Notification;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadInfo;
import com.ibm.datatools.dsoe.wcc.WorkloadInfoType;
import com.ibm.datatools.dsoe.wcc.WorkloadProcessor;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wtaa.impl.WTAAAcceleratorImpl;
import com.ibm.datatools.dsoe.wtaa.impl.WTAAStatementImpl;
import com.ibm.datatools.dsoe.wtaa.impl.WTAATableImpl;
import com.ibm.datatools.dsoe.wtaa.impl.WTCTAInfoImpl;
import com.ibm.datatools.dsoe.wtaa.util.WTAAConst;
import com.ibm.datatools.dsoe.wtaa.util.WTAAHelper;
import com.ibm.datatools.dsoe.wtaa.util.WTAATraceLogger;
import com.ibm.datatools.dsoe.wtaa.util.WTAAVirtualIDAA;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

/**
 * This class is responsible for test candidate tables for IBM DB2 Analytics Accelerator.
 */
public class WTCTAAdvisor implements WorkloadProcessor
{

	/**
	 * Static, so the defaults loaded by initialize are shared by every advisor instance;
	 * asyncProcess clones them before layering a run's own properties on top, so one run cannot
	 * change another's settings.
	 */
	private static WTAAParameters wtaaParameters = new WTAAParameters();

	/** the defaults every run starts from (a run's own settings are loaded over a copy of them) */
	public void initialize(Properties properties) throws DSOEException {
		wtaaParameters.load(properties, false);
	}
	/**
	 * Used as the class argument of trace calls made from the outer class and from parts of run().
	 */
	private static final String className = WTCTAAdvisor.class.getName();
	/**
	 * Read by the worker thread when it builds the table map, so setCandidateTables must be called
	 * before a run reaches that step; the inner thread class reads this field of its enclosing
	 * advisor.
	 */
	private List<WTAATable> candidateTables;

	/**
	 * Returns at once with a result object that the started thread keeps updating, so callers poll
	 * it or wait for a notification rather than reading final values from the return.
	 */
	public WorkloadInfo asyncProcess(Connection con, Workload workload,
			Properties parameters, Notifiable caller) throws DSOEException
	{

		final String workloadName = workload == null ? null : workload.getName();

		if (WTAATraceLogger.isTraceEnabled())
		{
			WTAATraceLogger
					.traceEntry(
							className,
							"WorkloadInfo asyncProcess(Connection con, Workload workload, Properties parameters, Notifiable caller)",
							"Begin: asynchronous workload test candidate acceleration for workload: "
									+ workloadName);
		}

		WTCTAInfoImpl wtctaaInfo = new WTCTAInfoImpl();
		wtctaaInfo.setParameters(parameters);

		// A null workload or connection gives back the result object without starting a thread,
		// setting a status or throwing; only a trace error records it.
		if (workload == null || con == null)
		{
			if (WTAATraceLogger.isTraceEnabled())
			{
				WTAATraceLogger
						.traceError(
								className,
								"WorkloadInfo asyncProcess(Connection con, Workload workload, Properties parameters, Notifiable caller)",
								"invalid parameters");
			}

			return wtctaaInfo;
		}

		// clones the current WTAAParameters, so that changes will not affect
		// the original one.
		WTAAParameters paras = (WTAAParameters) wtaaParameters.clone();

		if (parameters != null)
		{
			// updates...
			paras.load(parameters, false);
		}

		// Set before the thread starts so the returned object already reads RUNNING even if the
		// caller inspects it before run() begins.
		wtctaaInfo.setStatus(EventStatusType.RUNNING);

		// start thread , and process .
		new WTCTAAThread(wtctaaInfo, workload, con, paras, caller).start();

		if (WTAATraceLogger.isTraceEnabled())
		{
			WTAATraceLogger
					.traceExit(
							className,
							"WorkloadInfo asyncProcess(Connection con, Workload workload, Properties parameters, Notifiable caller)",
							"Succeed: asynchronous workload test candidate acceleration for workload: "
									+ workloadName);
		}

		return wtctaaInfo;
	}

	/**
	 * Used as the class argument of trace calls made from checkCancel and parts of run().
	 */
	private static final String threadClassName = WTCTAAThread.class.getName();

	/**
	 * A non-static inner class, so run() can read the enclosing advisor's candidateTables; the
	 * same object is either started as a thread or run inline by process().
	 */
	public class WTCTAAThread extends Thread
	{

		private WTCTAInfoImpl wtctaaInfo;
		private Workload workload;
		private Connection connection;
		private WTAAParameters parameters;
		private Notifiable caller;
		/**
		 * Holds the throwable caught in run(); process() reads it after run() returns and rethrows
		 * it, since run() itself never throws.
		 */
		Throwable ex;

		public WTCTAAThread(WTCTAInfoImpl wtctaaInfo, Workload workload,
				Connection connection, WTAAParameters parameters, Notifiable caller)
		{

			this.wtctaaInfo = wtctaaInfo;
			this.workload = workload;
			this.connection = connection;
			this.parameters = parameters;
			this.caller = caller;
		}

		/**
		 * Polled at two points in run(); when cancellation was requested it stores the CANCELLED
		 * result under WTCTA, notifies the caller and then the workload, and returns true so run()
		 * returns early, which still reaches the finally cleanup. Failures while storing the
		 * result are only traced.
		 */
		private boolean checkCancel() throws DSOEException
		{

			if (wtctaaInfo.isCancelling())
			{
				Notification notification = new Notification();
				notification.sender = this;
				notification.message = EventStatusType.CANCELLED;
				notification.data = null;

				// The end time is read through the original connection, not the cloned one, so it
				// works even before the clone exists.
				wtctaaInfo.setEndTime(WTAAConst.getCurrentTimestamp(connection));
				wtctaaInfo.setStatus(EventStatusType.CANCELLED);

				try
				{
					workload.addWorkloadInfo(WorkloadInfoType.WTCTA, wtctaaInfo);
				}
				catch (DataAccessException e)
				{
					if (WTAATraceLogger.isTraceEnabled())
					{

						WTAATraceLogger.traceException(e, threadClassName,
								"boolean checkCancel()", "DataAccessException");
					}

				}
				catch (DSOEException e)
				{
					if (WTAATraceLogger.isTraceEnabled())
					{

						WTAATraceLogger.traceException(e, threadClassName,
								"boolean checkCancel()", "DSOEException");
					}
				}

				if (caller != null)
				{
					caller.notify(notification);
				}

				workload.notify(notification);

				if (WTAATraceLogger.isTraceEnabled())
				{
					WTAATraceLogger.traceInfo(threadClassName, "boolean checkCancel()",
							"The processing thread is cancelled.");
				}

				return true;
			}

			return false;
		}

		@Override
		public void run()
		{

			// SQLs collection
			SQLCollection sqlCollection = null;
			// Cloned working connection for all analysis steps; finally releases it only when it
			// is a different object from the caller's connection.
			Connection conWTAA = null;
			// Stays null when setSQLID did not change the SQLID, which tells finally there is
			// nothing to restore.
			String origSqlid = null;

			// These four flags record which cleanup steps already succeeded on the normal path, so
			// finally repeats only the ones that did not.
			boolean deleteAttributeIsOK = false;
			boolean deleteProfileTableIsOK = false;
			boolean profileIsStarted = false;
			boolean profileIsStopped = false;
			boolean isV10NFMAbove = false;
			// Starts as NotExisted so that, if run() fails before the real status is read, finally
			// neither restarts nor stops the profile.
			WTAAVirtualIDAA.displayProfileStatus profileStatus = WTAAVirtualIDAA.displayProfileStatus.NotExisted;

			try
			{
				IDAAEnablementStatus.testPackage(connection);

				boolean isIDAACatalogExist = false;
				isIDAACatalogExist = IDAAEnablementStatus.checkCatalog(connection);
				wtctaaInfo.setIsIDAACatalogExist(isIDAACatalogExist);

				boolean isVirtualAcceleratorSupported = IDAAEnablementStatus
						.isVirtualAcceleratorSupported(connection);

				// When virtual accelerators are not supported the else branch at the end throws
				// message 39001011.
				if (isVirtualAcceleratorSupported)
				{
					wtctaaInfo.setIsVirtualAcceleratorSupported(isVirtualAcceleratorSupported);

					// Inside this branch the value is always true, so the test below reduces to
					// whether the accelerator catalog exists; otherwise message 39000102 is
					// thrown.
					boolean isAnalysisMethodSetupCorrectly = isVirtualAcceleratorSupported;

					if (isIDAACatalogExist && isAnalysisMethodSetupCorrectly)
					{
						// Read from the caller's connection before the SQLID switch and later
						// passed as the user for inserting the candidate tables.
						String currentConnectionUserName = com.ibm.datatools.dsoe.common.admin.TableManager
								.getCurrentSQLID(connection);

						conWTAA = ConnectionFactory.cloneConnection(connection);

						// set the SQLID.
						origSqlid = setSQLID(parameters.getSqlid(), conWTAA);
						// The SQLID in effect after the switch; it is passed to every statement
						// explain.
						String currentConnectionSQLID = TableManager.getCurrentSQLID(conWTAA);

						// First cancellation point, after the clone and SQLID switch, so finally
						// still restores the SQLID and releases the clone.
						if (checkCancel())
						{
							return;
						}

						Timestamp beginTime = WTAAConst.getCurrentTimestamp(conWTAA);

						wtctaaInfo.setBeginTime(beginTime);

						wtctaaInfo.setStatus(EventStatusType.RUNNING);

						// Integer.MIN_VALUE marks that no profile was created; below V10 NFM it
						// keeps this value and is still passed to the profile deletion calls.
						int profileID = Integer.MIN_VALUE;
						String virtualIDAAName = parameters.getWtaaVirtualAccelName();

						WTAAVirtualIDAA.checkVirtualIDAAIsReady(conWTAA, virtualIDAAName);

						isV10NFMAbove = ConnectionFactory.isV10NFMAbove(conWTAA);

						/* V10 specific */
						if (isV10NFMAbove)
						{
							// read the client info and create the profile
							Properties props = null;
							String CLIENT_APPLNAME = null;
							String CLIENT_USERID = null;
							String CLIENT_WRKSTNNAME = null;

							try
							{
								// Any failure to read the client info is replaced by message
								// 39001002 without the original exception as cause.
								props = WTAAVirtualIDAA.extractCurrentClientInfo(conWTAA);
							}
							catch (DSOEException e)
							{
								OSCMessage msg = new OSCMessage("39001002");
								DSOEException e1 = new DSOEException(null, msg);
								final String msgStr = e1.getMessages();
								if (WTAATraceLogger.isTraceEnabled())
								{
									WTAATraceLogger.traceException(e1, className, "run()", msgStr);
								}
								throw e1;
							}

							// The client values are passed to profile creation whatever the
							// status; they are copied to the result object only when the status
							// property is SUCCESS.
							if (props != null)
							{
								String status = props.getProperty("status");
								CLIENT_APPLNAME = props.getProperty("CLIENT_APPLNAME");
								CLIENT_USERID = props.getProperty("CLIENT_USERID");
								CLIENT_WRKSTNNAME = props.getProperty("CLIENT_WRKSTNNAME");

								if ("SUCCESS".equals(status))
								{
									wtctaaInfo.setCLIENT_APPLNAME(CLIENT_APPLNAME);
									wtctaaInfo.setCLIENT_USERID(CLIENT_USERID);
									wtctaaInfo.setCLIENT_WRKSTNNAME(CLIENT_WRKSTNNAME);
								}
							}

							// save the current profile status
							profileStatus = WTAAVirtualIDAA.getDISPLAYPROFILEStatus(conWTAA);

							profileID = WTAAVirtualIDAA.createProfileForVirtualAccelerator(
									conWTAA, CLIENT_APPLNAME, CLIENT_USERID, CLIENT_WRKSTNNAME,
									virtualIDAAName);

							// createProfileForVirtualAccelerator signals failure with the
							// MIN_VALUE sentinel, which aborts the run with message 39001002.
							if (profileID != Integer.MIN_VALUE)
							{
								wtctaaInfo.setProfileID(profileID);
							}
							else
							{
								OSCMessage msg = new OSCMessage("39001002");
								DSOEException e = new DSOEException(null, msg);
								final String msgStr = e.getMessages();
								if (WTAATraceLogger.isTraceEnabled())
								{
									WTAATraceLogger.traceException(e, className, "run()", msgStr);
								}
								throw e;
							}
						}

						boolean isIdaaSPEnabled = IDAAEnablementStatus.checkIdaaSP(conWTAA);
						wtctaaInfo.setIsIdaaSPEnabled(isIdaaSPEnabled);

						boolean isIDAAv3AndAbove = WTAAHelper.isIDAAv3AndAbove(conWTAA);

						// Support level 2 for accelerator version 3 and above, otherwise 1; the
						// level is passed to table linking, the accelerator table search and the
						// insert into the virtual accelerator.
						int supportLevel = -1;

						if (isIDAAv3AndAbove == true)
						{
							supportLevel = 2;
						}
						else
						{
							supportLevel = 1;
						}

						wtctaaInfo.setIDAASupportLevel(supportLevel);

						// Find existing IDAAs
						HashMap<String, WTAAAcceleratorImpl> acceleratorMap = null;
						acceleratorMap = WTAAHelper.identifyExistingIDAAs(conWTAA);
						WTAAVirtualIDAA.setStatusForExistingIDAAs(conWTAA, acceleratorMap);
						wtctaaInfo.setWTAAAccelerator(acceleratorMap);

						// Returns null on failure, which aborts with message 19010301; here the
						// collection is used only for a size trace, and finally closes it.
						sqlCollection = workload.getExplainedStatements(conWTAA, "WTCTA");
						if (sqlCollection == null)
						{
							// output error message
							DSOEException e = new DSOEException(null, new OSCMessage(
									"19010301"));
							if (WTAATraceLogger.isTraceEnabled())
							{

								WTAATraceLogger.traceException(e, threadClassName, "run()",
										"DSOEException");
							}
							throw e;
						}

						if (WTAATraceLogger.isTraceEnabled())
						{
							WTAATraceLogger.traceInfo(threadClassName, "run()", sqlCollection
									.size() + " SQLs in all.");
						}

						// run the table access analysis for the workload
						TAMProcessorZOSImpl tamProcessor = new TAMProcessorZOSImpl();
						TAMInfo tamInfo = null;
						try
						{
							// Produces the statement and table access data used for the costs,
							// statement types and table links built below; a failure is traced and
							// rethrown, ending in ABEND.
							tamInfo = tamProcessor.process(conWTAA, workload, null);
						}
						catch (DSOEException e)
						{
							String msg = "tamProcessor.process failed!";

							if (WTAATraceLogger.isTraceEnabled())
							{
								WTAATraceLogger.traceException(e, className, "run()", msg);
							}

							throw e;
						}

						// Keyed by "SCHEMA.NAME", for example schema S1 and table T1 give "S1.T1";
						// a later candidate with the same key replaces an earlier one. Each
						// candidate is copied into a new WTAATableImpl rather than stored itself.
						HashMap<String, WTAATableImpl> tableMap = null;
						tableMap = new HashMap<String, WTAATableImpl>();

						for (WTAATable tab : candidateTables)
						{

							WTAATableImpl addtab = new WTAATableImpl();

							addtab.setTabName(tab.getTabName());
							addtab.setTabSchema(tab.getTabSchema());
							addtab.setCardinality(tab.getCardinality());
							addtab.setNPAGES(tab.getNPAGES());
							addtab.setTabPartition(tab.getTabPartition());
							addtab.setTabReferenceCount(tab.getTabReferenceCount());
							// These copied cumulative costs are overwritten later by sums over the
							// table's related statements.
							addtab.setCumulativeTotalCost(tab.getCumulativeTotalCost());
							addtab.setCumulativeCPUCost(tab.getCumulativeCPUCost());
							addtab.setIsNotReferenced(tab.isNotReferenced());

							String tabName = tab.getTabSchema() + "." + tab.getTabName();
							tableMap.put(tabName, addtab);
						}

						// Go through all tables and link existing ones with
						// references to current acceleration table
						WTAAHelper.linkExistingIDAATableToWTAATable(conWTAA,
								wtctaaInfo.getWTAAAccelerator(), tableMap, wtctaaInfo.getIDAASupportLevel());

						wtctaaInfo.setWTAATables(tableMap);

						HashMap<String, WTAATableImpl> WTAATableInAcceleratorMap = null;
						WTAATableInAcceleratorMap = WTAAHelper
								.findAllTablesInAccelerator(conWTAA,
										wtctaaInfo.getWTAAAccelerator(), tableMap,
										wtctaaInfo.getIDAASupportLevel());

						/*
						 * For the table which was in candidate table list and
						 * accelerated in one existing accelerator, link it with
						 * accelerator
						 */
						wtctaaInfo.setWTAATablesInAccelerator(WTAATableInAcceleratorMap);

						// Second cancellation point, before statements are fetched and anything is
						// inserted into the virtual accelerator.
						if (checkCancel())
						{
							return;
						}

						// collect the ids of the statements in the TAM result
						TAMStatement[] stmtList = tamInfo.getTAMStatements();
						List<Integer> stmtIDList = new ArrayList<Integer>();

						for (int i = 0; i < stmtList.length; i++)
						{
							TAMStatement stmt = stmtList[i];

							// statements with an id <= 0 are skipped
							if (stmt.getStmtID() > 0)
							{
								stmtIDList.add(new Integer(stmt.getStmtID()));
							}
						}

						HashMap<Integer, WTAAStatementImpl> stmtMap = null;
						SQLCollection sqls = null;

						try
						{
							sqls = workload.getStatements(stmtIDList);
							SQLIterator iterator = sqls.iterator();

							// keep the modified sql text of each statement for
							// use during explain.
							while (iterator.hasNext())
							{
								// stmtMap is created lazily; an empty map is created after the
								// loop if the workload returns no statements.
								if (stmtMap == null)
								{
									stmtMap = new HashMap<Integer, WTAAStatementImpl>();
								}

								SQL sql = iterator.next();
								WTAAStatementImpl stmt = new WTAAStatementImpl();

								// INSTID must be present and numeric; its string form is parsed
								// and becomes the statement's key in stmtMap.
								Integer instID = Integer.parseInt(sql.getAttr("INSTID")
										.toString());
								stmt.setInstID(instID);
								stmt.setSqlText(WTAAHelper.getModifiedSql(sql.getText()));

								// A missing or non-positive execution count is treated as 1, so
								// the totals fall back to the single-run cost; for example a cost
								// of 250 with STAT_EXEC 4 gives a total of 1000, and with
								// STAT_EXEC 0 gives 250.
								Number exeCount = WTAAHelper.getNumber(sql.getAttr("STAT_EXEC"));

								if (exeCount != null && exeCount.intValue() > 0)
								{
									stmt.setExecutionCount(exeCount.intValue());
								}
								else
								{
									stmt.setExecutionCount(1);
								}

								// The TAM statement is found by the INSTID, so every fetched
								// statement is expected to appear in the TAM result.
								TAMStatement tamStmt = tamInfo.getTAMStatement(stmt.getInstID());

								stmt.setOriginalEstimatedCost(tamStmt.getTotalCost());
								stmt.setEstimatedCPUCost(tamStmt.getTotalCPUCost());

								double totalEstimatedCost = 0;
								totalEstimatedCost = stmt.getOriginalEstimatedCost()
										* (stmt.getExecutionCount());
								stmt.setTotalEstimatedCost(totalEstimatedCost);

								double totalEstmatedCPUCost = 0;
								totalEstmatedCPUCost = stmt.getEstimatedCPUCost()
										* (stmt.getExecutionCount());
								stmt.setTotalEstimatedCPUCost(totalEstmatedCPUCost);

								// The runtime statistics are set only when present and positive,
								// so statements without them keep the object's default values.
								Number statCPU = WTAAHelper.getNumber(sql.getAttr("STAT_CPU"));

								if (statCPU != null && statCPU.doubleValue() > 0)
								{
									stmt.setStatCPU(statCPU.doubleValue());
								}

								Number statELAP = WTAAHelper.getNumber(sql.getAttr("STAT_ELAP"));
								if (statELAP != null && statELAP.doubleValue() > 0)
								{
									stmt.setStatELAP(statELAP.doubleValue());
								}

								Number avgStatCPU = WTAAHelper.getNumber(sql
										.getAttr("AVG_STAT_CPU"));

								if (avgStatCPU != null && avgStatCPU.doubleValue() > 0)
								{
									stmt.setAvgStatCPU(avgStatCPU.doubleValue());
								}

								Number avgStatELAP = WTAAHelper.getNumber(sql
										.getAttr("AVG_STAT_ELAP"));

								if (avgStatELAP != null && avgStatELAP.doubleValue() > 0)
								{
									stmt.setAvgStatELAP(avgStatELAP.doubleValue());
								}

								// NAME is preferred; PKGNAME is used only when NAME is absent.
								String pkgName = (String) sql.getAttr("NAME");
								if (pkgName != null)
								{
									stmt.setPkgName(pkgName);
								}
								else
								{
									pkgName = (String) sql.getAttr("PKGNAME");
									if (pkgName != null)
									{
										stmt.setPkgName(pkgName);
									}
								}

								String collid = (String) sql.getAttr("COLLID");
								if (collid != null)
								{
									stmt.setCollid(collid);
								}

								String defaultQualifier = (String) sql.getAttr("QUALIFIER");
								if (defaultQualifier != null)
								{
									stmt.setQualifier(defaultQualifier);
								}

								Integer stmtnoi = (Integer) sql.getAttr("STMTNOI");
								if (stmtnoi != null)
								{
									int stmtno = stmtnoi.intValue();
									stmt.setStmtno(stmtno);
								}

								// A statement counts as insert/update/delete/merge either directly
								// or as a SELECT from a final table of one of those types.
								if (tamStmt.getType() == TAMStmtType.INSERT
										|| tamStmt.getType() == TAMStmtType.UPDATE
										|| tamStmt.getType() == TAMStmtType.DELETE
										|| tamStmt.getType() == TAMStmtType.MERGE
										|| (tamStmt.getType() == TAMStmtType.SELECT && tamStmt
												.getFinalTableStmtType() == TAMStmtType.INSERT)
										|| (tamStmt.getType() == TAMStmtType.SELECT && tamStmt
												.getFinalTableStmtType() == TAMStmtType.UPDATE)
										|| (tamStmt.getType() == TAMStmtType.SELECT && tamStmt
												.getFinalTableStmtType() == TAMStmtType.DELETE)
										|| (tamStmt.getType() == TAMStmtType.SELECT && tamStmt
												.getFinalTableStmtType() == TAMStmtType.MERGE))
								{
									// Final Table : INSERT, UPDATE, DELETE, MERGE
									stmt.setIsIUDM(true);
								}

								stmt.addReferencedTableNameSet(tamStmt.getTAMTableAccesses());

								// Keyed by INSTID; a repeated INSTID replaces the earlier
								// statement.
								stmtMap.put(instID, stmt);
							}
						}
						catch (DataAccessException e1)
						{
							if (WTAATraceLogger.isTraceEnabled())
							{
								WTAATraceLogger.traceException(e1, threadClassName, "run()",
										"failed to get SQLs");
							}
							throw e1;
						}
						finally
						{
							// Closing errors are swallowed so that they cannot hide an exception
							// thrown from the loop.
							if (sqls != null)
							{
								try
								{
									sqls.close();
								}
								catch (OSCSQLException e2)
								{
								}
							}
						}

						if (stmtMap == null)
						{
							stmtMap = new HashMap<Integer, WTAAStatementImpl>();
						}

						// link the statements to the tables and count the
						// IUDM statements of each table.
						for (TAMTableAccess ta : tamInfo.getTAMTableAccesses())
						{
							TAMStatement stmt = ta.getTAMStatement();
							int stmtID = stmt.getStmtID();
							WTAATableImpl wtaaTab = tableMap.get(ta.getTAMTable().getSchema()
									+ "." + ta.getTAMTable().getName());

							if (wtaaTab != null)
							{
								if (stmtMap.containsKey(stmtID))
								{
									wtaaTab.getRelatedStmtIDs().add(stmtID);
									if (stmt.getType() == TAMStmtType.INSERT
											|| stmt.getType() == TAMStmtType.UPDATE
											|| stmt.getType() == TAMStmtType.DELETE
											|| stmt.getType() == TAMStmtType.MERGE
											|| (stmt.getType() == TAMStmtType.SELECT && stmt
													.getFinalTableStmtType() == TAMStmtType.INSERT)
											|| (stmt.getType() == TAMStmtType.SELECT && stmt
													.getFinalTableStmtType() == TAMStmtType.UPDATE)
											|| (stmt.getType() == TAMStmtType.SELECT && stmt
													.getFinalTableStmtType() == TAMStmtType.DELETE)
											|| (stmt.getType() == TAMStmtType.SELECT && stmt
													.getFinalTableStmtType() == TAMStmtType.MERGE))
									{
										wtaaTab.setRelatedIUDMStmtCount(wtaaTab
												.getRelatedIUDMStmtCount() + 1);
									}
								}
							}
						}

						// Recomputes each table's cumulative costs as the sum of its related
						// statements' execution-weighted totals; for example related totals of
						// 1000 and 250 give 1250. Ids with no statement in stmtMap are skipped.
						for (WTAATable tab : tableMap.values())
						{
							double cumulativeTotalCost = 0;
							double cumulativeCPUCost = 0;

							WTAATableImpl tabImpl = (WTAATableImpl) tab;

							for (Integer stmtID : tabImpl.getRelatedStmtIDs())
							{
								WTAAStatement statement = stmtMap.get(stmtID);
								if (statement == null)
								{
									continue;
								}

								double stmtTotalCost = statement.getTotalEstimatedCost();
								double stmtCPUCost = statement.getTotalEstimatedCPUCost();

								cumulativeTotalCost += stmtTotalCost;
								cumulativeCPUCost += stmtCPUCost;
							}

							tabImpl.setCumulativeTotalCost(cumulativeTotalCost);
							tabImpl.setCumulativeCPUCost(cumulativeCPUCost);
						}

						// insert tables,columns,Statements tables to virtual
						// IDAA
						boolean insertIsOK = WTAAVirtualIDAA.insertCandidateTablesToVirtualIDAA(
								conWTAA, tableMap, virtualIDAAName, currentConnectionUserName,
								wtctaaInfo.getIDAASupportLevel());

						if (!insertIsOK)
						{
							if (WTAATraceLogger.isTraceEnabled())
							{
								final String msg = "Insert Candidate Tables To Virtual IDAA failed";
								WTAATraceLogger.traceInfo(className, "run()", msg);
							}
						}

						Timestamp beginTS = wtctaaInfo.getBeginTS();

						// Each statement is explained with the run's parameters, the SQLID in
						// effect after the switch and the run's begin timestamp.
						for (Integer instID : stmtMap.keySet())
						{
							WTAAStatementImpl stmt = stmtMap.get(instID);
							WTAAHelper.doIDAAExplain(conWTAA, parameters, stmt, currentConnectionSQLID,
									beginTS);
						}

						wtctaaInfo.setWTAAStatements(stmtMap);

						// link the tables with the statements
						WTAAHelper.linkTableListWithStmtList(tableMap, stmtMap,
								wtctaaInfo.getWTAATablesInAccelerator());

						// drop all tables in the virtual accelerator
						boolean dropTableIsOK = false;
						// First cleanup on the normal path; finally drops the tables again
						// whenever the clone is a separate connection.
						dropTableIsOK = WTAAVirtualIDAA.dropAllTablesInVirtualIDAA(conWTAA,
								virtualIDAAName);

						if (!dropTableIsOK)
						{
							if (WTAATraceLogger.isTraceEnabled())
							{
								final String msg = "Dropping virtual tables in virtual accelerator is unsuccessful!";
								WTAATraceLogger.traceInfo(className, "run()", msg);
							}
						}

						// Success flags are kept so that finally repeats only the deletions that
						// failed here.
						deleteAttributeIsOK = WTAAVirtualIDAA.deleteProfileAttributes(conWTAA,
								profileID);

						if (!deleteAttributeIsOK)
						{
							if (WTAATraceLogger.isTraceEnabled())
							{
								final String msg = "Delete all attributes for virtual accelerator profile is unsuccessful!";
								WTAATraceLogger.traceInfo(className, "run()", msg);
							}
						}

						deleteProfileTableIsOK = WTAAVirtualIDAA.deleteProfile(conWTAA, profileID);

						if (!deleteProfileTableIsOK)
						{
							if (WTAATraceLogger.isTraceEnabled())
							{
								final String msg = "Delete the profile for virtual accelerator is unsuccessful!";
								WTAATraceLogger.traceInfo(className, "run()", msg);
							}
						}

						// start Profile, if the profileStatus is ON before set
						// STOP
						if (profileStatus == WTAAVirtualIDAA.displayProfileStatus.ON)
						{
							profileIsStarted = WTAAVirtualIDAA.startProfile(conWTAA);

							if (!profileIsStarted)
							{
								final String msg = "39001002";

								if (WTAATraceLogger.isTraceEnabled())
								{
									WTAATraceLogger.traceInfo(className, "run()", msg);
								}
							}
						}
						// turn off Profile, if the profileStatus is OFF before
						// set STOP
						else if (profileStatus == WTAAVirtualIDAA.displayProfileStatus.OFF)
						{
							profileIsStopped = WTAAVirtualIDAA.stopProfile(conWTAA);

							if (!profileIsStopped)
							{
								final String msg = "39001012";

								if (WTAATraceLogger.isTraceEnabled())
								{
									WTAATraceLogger.traceInfo(className, "run()", msg);
								}
							}
						}

						// Sums are taken only over eligible statements.
						double estimatedSavings = 0;
						double estimatedCPUSavings = 0;

						double accumulatedCPU = 0;
						double accumulatedELAP = 0;

						for (WTAAStatement stmt : stmtMap.values())
						{
							if (stmt.isEligible())
							{
								estimatedSavings += stmt.getTotalEstimatedCost();
								estimatedCPUSavings += stmt.getTotalEstimatedCPUCost();
								accumulatedCPU += stmt.getStatCPU();
								accumulatedELAP += stmt.getStatELAP();
							}
						}

						// Only the estimated cost sums are divided by 1000; the STAT_CPU and
						// STAT_ELAP sums are stored unscaled. For example eligible totals of 1500
						// and 500 give 2.0.
						estimatedSavings = estimatedSavings / 1000;
						wtctaaInfo.setEligibleTotalEstimatedCost(estimatedSavings);
						estimatedCPUSavings = estimatedCPUSavings / 1000;
						wtctaaInfo.setEligibleTotalEstimatedCPUCost(estimatedCPUSavings);
						wtctaaInfo.setEligibleSTAT_CPUCost(accumulatedCPU);
						wtctaaInfo.setEligibleSTAT_ELAPCost(accumulatedELAP);

						wtctaaInfo.setEndTime(WTAAConst.getCurrentTimestamp(conWTAA));
						wtctaaInfo.setStatus(EventStatusType.FINISHED);

						try
						{
							// A failure to store the result is wrapped as message 39000103 but
							// only traced, so the status stays FINISHED and notifications are
							// still sent.
							workload.addWorkloadInfo(WorkloadInfoType.WTCTA, wtctaaInfo);
						}
						catch (DataAccessException e)
						{
							DSOEException e1 = new DSOEException(e, new OSCMessage(
									"39000103"));
							if (WTAATraceLogger.isTraceEnabled())
							{

								WTAATraceLogger.traceException(e1, threadClassName, "run()",
										"DataAccessException");
							}
						}

						// notify caller
						Notification notification = new Notification();
						notification.sender = this;
						notification.message = EventStatusType.FINISHED;
						notification.data = null;

						workload.notify(notification);

						if (caller != null)
						{
							caller.notify(notification);
						}

					}
					else
					{
						Object[] token = new Object[] {};
						OSCMessage msg = new OSCMessage("39000102", token);
						throw new DSOEException(null, msg);
					}
				}
				else
				{
					OSCMessage msg = new OSCMessage("39001011");
					DSOEException e = new DSOEException(null, msg);
					final String msgStr = e.getMessages();
					if (WTAATraceLogger.isTraceEnabled())
					{
						WTAATraceLogger.traceException(e, className, "run()", msgStr);
					}
					throw e;
				}
			}
			catch (Throwable e)
			{

				e.printStackTrace();

				// Updates wtctaaInfo
				try
				{
					// If the database timestamp cannot be read, the local clock gives the end
					// time.
					wtctaaInfo.setEndTime(WTAAConst.getCurrentTimestamp(conWTAA));
				}
				catch (DSOEException e1)
				{
					wtctaaInfo.setEndTime(new Timestamp(System.currentTimeMillis()));
				}
				wtctaaInfo.setStatus(EventStatusType.ABEND);

				try
				{
					// The abend record is stored under WTCTA, as on the finished and
					// cancelled paths.
					workload.addWorkloadInfo(WorkloadInfoType.WTCTA, wtctaaInfo);
				}
				catch (DSOEException e1)
				{
					if (WTAATraceLogger.isTraceEnabled())
					{

						WTAATraceLogger.traceException(e1, threadClassName, "run()",
								"DSOEException");
					}

				}
				catch (Exception e1)
				{
					if (WTAATraceLogger.isTraceEnabled())
					{

						WTAATraceLogger.traceException(e1, threadClassName, "run()", "Exception");
					}
				}

				// Notifies caller
				Notification notification = new Notification();
				notification.sender = this;
				notification.message = EventStatusType.ABEND;
				notification.data = e;
				if (caller != null)
				{
					caller.notify(notification);
				}

				// Notifies workload
				workload.notify(notification);

				ex = e;
				if (WTAATraceLogger.isTraceEnabled())
				{
					WTAATraceLogger.traceException(e, threadClassName, "run()", "ABEND");
				}
			}
			finally
			{
				/*
				 * Restore the original SQLID, drop all tables in the virtual
				 * accelerator and clean up the profile
				 */
				if (sqlCollection != null)
				{
					try
					{
						sqlCollection.close();
					}
					catch (OSCSQLException e1)
					{
					}
				}

				if (conWTAA != null)
				{

					// Non-null only when setSQLID actually changed the SQLID.
					if (origSqlid != null)
					{
						try
						{
							com.ibm.datatools.dsoe.common.admin.TableManager
									.setCurrentSQLID(conWTAA, origSqlid);
						}
						catch (OSCSQLException e)
						{
							e.printStackTrace();
						}
						catch (ConnectionFailException e)
						{
							e.printStackTrace();
						}
					}

					// Virtual accelerator cleanup and the release run only when the clone is a
					// distinct connection object; the drop here uses the virtual accelerator name
					// held by the result object.
					if(conWTAA != connection)
					{
						// drop all tables in IDAA
						try
						{
							WTAAVirtualIDAA.dropAllTablesInVirtualIDAA(conWTAA,
									wtctaaInfo.getVirtualIDAAName());
						}
						catch (DSOEException e)
						{
							e.printStackTrace();

							final String msg = "Dropping virtual tables in virtual accelerator is unsuccessful!";
							if (WTAATraceLogger.isTraceEnabled())
							{
								WTAATraceLogger.traceInfo(className, "run()", msg);
							}
						}

						// Also runs when the normal path never reached the deletion, for example
						// after an early failure or cancellation; the profile id comes from the
						// result object, which receives it only when a profile was created.
						if (!deleteAttributeIsOK)
						{
							// delete all attributes in profile table
							try
							{
								WTAAVirtualIDAA.deleteProfileAttributes(conWTAA,
										wtctaaInfo.getProfileID());
							}
							catch (DSOEException e)
							{
								e.printStackTrace();

								final String msg = "Delete all attributes for profile table is unsuccessful!";
								if (WTAATraceLogger.isTraceEnabled())
								{
									WTAATraceLogger.traceInfo(className, "run()", msg);
								}
							}
						}

						if (!deleteProfileTableIsOK)
						{
							// delete the profile in profile table
							try
							{
								WTAAVirtualIDAA.deleteProfile(conWTAA, wtctaaInfo.getProfileID());
							}
							catch (DSOEException e)
							{
								e.printStackTrace();

								final String msg = "Delete the profile table is unsuccessful!";
								if (WTAATraceLogger.isTraceEnabled())
								{
									WTAATraceLogger.traceInfo(className, "run()", msg);
								}
							}
						}

						// start Profile, if the profileStatus is ON before set
						// STOP
						if (profileStatus == WTAAVirtualIDAA.displayProfileStatus.ON
								&& !profileIsStarted)
						{
							try
							{
								WTAAVirtualIDAA.startProfile(conWTAA);
							}
							catch (DSOEException e)
							{
								e.printStackTrace();
								final String msg = "39001004";

								if (WTAATraceLogger.isTraceEnabled())
								{
									WTAATraceLogger.traceInfo(className, "run()", msg);
								}
							}

						}
						// turn off Profile, if the profileStatus is OFF before
						// set STOP
						if (profileStatus == WTAAVirtualIDAA.displayProfileStatus.OFF
								&& !profileIsStopped)
						{
							try
							{
								WTAAVirtualIDAA.stopProfile(conWTAA);
							}
							catch (DSOEException e)
							{
								e.printStackTrace();
								final String msg = "39001012";

								if (WTAATraceLogger.isTraceEnabled())
								{
									WTAATraceLogger.traceInfo(className, "run()", msg);
								}
							}

						}

						// Only the clone is released; the caller's connection stays open.
						ConnectionFactory.releaseConnection(conWTAA);
					}
				}
			}
		}
		
		
		/**
		 * Switches the SQLID on the given connection after checking that DSN_QUERYINFO_TABLE
		 * exists under the target SQLID, otherwise throws message 39000101 naming it. A null sqlid
		 * means the current one; for example current A and requested B sets B and returns A, while
		 * a null request checks A and returns null.
		 */
		private String setSQLID(String sqlid, Connection conn) throws SQLException, DSOEException
		{

			final String QUERYINFO_TABLE = "DSN_QUERYINFO_TABLE";
			String origSqlid = TableManager.getCurrentSQLID(conn);

			if (sqlid == null)
			{
				sqlid = origSqlid;
			}

			TableStatus tStatus = ExplainTableManager.getTableStatus(conn, sqlid);

			if (tStatus.getMissingTables().contains(QUERYINFO_TABLE)
					|| tStatus.getUnknownTables().contains(QUERYINFO_TABLE))
			{
				Object[] token = new Object[]
				{ sqlid };
				OSCMessage msg = new OSCMessage("39000101", token);
				throw new DSOEException(null, msg);
			}

			TableManager.setCurrentSQLID(conn, sqlid);

			if (origSqlid.equals(sqlid))
			{
				return null;
			}

			return origSqlid;
		}		
	}


	/**
	 * Runs the same analysis synchronously: run() is called on the current thread, so the result
	 * is final when this returns. Parameters start from fresh defaults rather than the static
	 * ones, there is no null check on the inputs, and only the workload is notified.
	 */
	public WorkloadInfo process(Connection con, Workload workload, Properties parameters)
			throws DSOEException
	{

		final String workloadName = workload == null ? null : workload.getName();

		if (WTAATraceLogger.isTraceEnabled())
		{
			WTAATraceLogger
					.traceEntry(
							className,
							"WorkloadInfo process(Connection con, Workload workload, Properties parameters)",
							"Begin: synchronous workload test candidate acceleration for workload: "
									+ workloadName);
		}

		WTCTAInfoImpl wtctaaInfo = new WTCTAInfoImpl();
		wtctaaInfo.setParameters(parameters);

		WTAAParameters paras = new WTAAParameters();

		paras.load(parameters, false);

		wtctaaInfo.setStatus(EventStatusType.RUNNING);

		// process in the current thread.
		WTCTAAThread wtctaaThread = new WTCTAAThread(wtctaaInfo, workload, con, paras, null);
		wtctaaThread.run();

		// run() stores any failure instead of throwing it; a DSOEException is rethrown as is and
		// anything else is wrapped.
		if (wtctaaThread.ex != null)
		{
			if (wtctaaThread.ex instanceof DSOEException)
			{
				throw (DSOEException) wtctaaThread.ex;
			}
			else
			{
				throw new DSOEException(wtctaaThread.ex);
			}
		}

		if (WTAATraceLogger.isTraceEnabled())
		{
			WTAATraceLogger
					.traceExit(
							className,
							"WorkloadInfo process(Connection con, Workload workload, Properties parameters)",
							"Succeed: synchronous workload test candidate acceleration for workload: "
									+ workloadName);
		}

		return wtctaaInfo;
	}
	
	/**
	 * The list is stored as given and read later by run() when it builds the table map; it must be
	 * set before processing reaches that step.
	 */
	public void setCandidateTables(List<WTAATable> candidateTables)
	{
		this.candidateTables = candidateTables;
	}
}
