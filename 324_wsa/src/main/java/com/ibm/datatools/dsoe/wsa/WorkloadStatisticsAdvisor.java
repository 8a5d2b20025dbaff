/*
 * Runs workload statistics analysis for a workload whose status is EXPLAINED, MIXED, ANALYZING or
 * CAPTURED. WSAThread fetches the explained statements and gives each a weight under a query
 * weight policy. It writes per-query critical-statistics data to a repository, which is either a
 * Derby connection or a clone of the caller's connection, reads the aggregated result back into a
 * WLStatisticsAnalysisInfoImpl, then checks statistics and builds conflicts and repair and
 * consolidate recommendations. process runs that work on the calling thread and rethrows any
 * failure, while asyncProcess starts it on a new thread and reports the outcome through
 * Notifications to the workload and caller. validateResult and asyncValidateResult copy a FINISHED
 * result and have rawValidate re-read catalog statistics, re-check invalid statistics and
 * regenerate conflicts.
 */
package com.ibm.datatools.dsoe.wsa;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DerbyConnectionUtils;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.sa.zos.util.SARoutines;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.Notification;
import com.ibm.datatools.dsoe.wia.common.QueryWeightPolicy;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadInfo;
import com.ibm.datatools.dsoe.wcc.WorkloadInfoType;
import com.ibm.datatools.dsoe.wcc.WorkloadProcessor;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wsa.analyze.DBInfoWriter;
import com.ibm.datatools.dsoe.wsa.analyze.WLCSQuery;
import com.ibm.datatools.dsoe.wsa.analyze.WLCriticalStatisticsBuilder;
import com.ibm.datatools.dsoe.wsa.analyze.WLQueryAnalyzer;
import com.ibm.datatools.dsoe.wsa.analyze.WSAParameters;
import com.ibm.datatools.dsoe.wsa.exception.AddInfoFailureException;
import com.ibm.datatools.dsoe.wsa.exception.InvalidExplainInfoException;
import com.ibm.datatools.dsoe.wsa.generate.CatalogStatsReader;
import com.ibm.datatools.dsoe.wsa.generate.DBInfoReader;
import com.ibm.datatools.dsoe.wsa.generate.RecommendationGenerator;
import com.ibm.datatools.dsoe.wsa.generate.RecommendationImpl;
import com.ibm.datatools.dsoe.wsa.generate.RecommendationType;
import com.ibm.datatools.dsoe.wsa.generate.ReferenceCountRule;
import com.ibm.datatools.dsoe.wsa.generate.WLStatisticsAnalysisInfoImpl;
import com.ibm.datatools.dsoe.wsa.generate.WSAConflictsGenerator;
import com.ibm.datatools.dsoe.wsa.generate.WSAConflictsImpl;
import com.ibm.datatools.dsoe.wsa.generate.WSAInfoCopier;
import com.ibm.datatools.dsoe.wsa.generate.WSAInvalidStatsChecker;
import com.ibm.datatools.dsoe.wsa.generate.WSAObsoleteStatsChecker;
import com.ibm.datatools.dsoe.wsa.generate.WSATablesImpl;
import com.ibm.datatools.dsoe.wsa.util.ObjectStorage;
import com.ibm.datatools.dsoe.wsa.util.StaticSQLExecutorProxy;
import com.ibm.datatools.dsoe.wsa.util.WSAConst;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Properties;

public class WorkloadStatisticsAdvisor implements WorkloadProcessor {
    
    /**
     * Defaults shared by every instance and run; each run clones them before per-call properties
     * are overlaid, so call-specific values never reach this shared copy.
     */
    private static WSAParameters wsaParameters = new WSAParameters();
    
    private static String className = WorkloadStatisticsAdvisor.class.getName();
    
    /**
     * Loads into the static defaults, so it changes the starting parameters of later runs from any
     * instance.
     */
    public void initialize(Properties properties) throws DSOEException {
        wsaParameters.load(properties,false);
    }

    /**
     * When workload or connection is null, the returned info carries only the parameters and no
     * status. A workload status outside the four accepted values fails before any database work
     * begins.
     */
    @Override
    public WorkloadInfo process(Connection connection, Workload workload,
            Properties parameters) throws DSOEException {
        if (WSAConst.isTraceEnabled())
            Tracer.entry(19, className, "process", workload == null ? null : workload.getName());
        WLStatisticsAnalysisInfoImpl wsaInfo = new WLStatisticsAnalysisInfoImpl();
        wsaInfo.setParameters(parameters);
        
        if (workload == null || connection == null){
            if (WSAConst.isTraceEnabled())
                Tracer.entry(19, className, "process", "invalid parameters");
            return wsaInfo;
        }
        
        // Overlaying onto a clone keeps one call's properties out of the shared defaults used by
        // other calls.
        WSAParameters paras =(WSAParameters) wsaParameters.clone();
        if (parameters != null)
            paras.load(parameters,false);
        WorkloadStatusType wlStatus = workload.getStatus();
        if (wlStatus != WorkloadStatusType.EXPLAINED
                && wlStatus != WorkloadStatusType.MIXED
                && wlStatus != WorkloadStatusType.ANALYZING 
                && wlStatus != WorkloadStatusType.CAPTURED){
            DSOEException e = new InvalidExplainInfoException(null, new OSCMessage("19010301"));
            if (WSAConst.isTraceEnabled())
                Tracer.exception(19, className,	"process", e);
            throw e;
        }
        
        WSAThread wsaThread = new WSAThread(wsaInfo,workload,connection,paras,null);
        // run is called directly rather than through start, so the analysis completes on this
        // thread. Any Throwable it caught is left in ex and rethrown here wrapped in a
        // DSOEException.
        wsaThread.run();
        if (wsaThread.ex != null)
            throw new DSOEException(wsaThread.ex);
        if (WSAConst.isTraceEnabled())
            Tracer.exit(19, className, "process", workload == null ? null : workload.getName());
        return wsaInfo;
    }
    
    
    /**
     * Yields the value only when it is a Number greater than zero. A non-number, null, zero or
     * negative value all give null, so a STAT_EXECB of 0 is treated like a missing attribute and
     * the caller falls back to STAT_EXEC.
     */
    private static Number getNumber(Object obj){
        if (obj == null || !(obj instanceof Number))
            return null;
        Number ret = (Number) obj;
        if (ret.doubleValue() <= 0d)
            return null;
        return ret;
    }
    
    /**
     * Performs the same validation as process, but the info is marked RUNNING before the thread
     * starts and is returned immediately. The thread keeps filling this same object, and its final
     * state arrives through notifications to the caller and workload.
     */
    @Override
    public WorkloadInfo asyncProcess(Connection connection, Workload workload,
            Properties parameters, Notifiable caller) throws DSOEException {
        if (WSAConst.isTraceEnabled())
            Tracer.entry(19, className, "asyncProcess", workload == null ? null : workload.getName());
        WLStatisticsAnalysisInfoImpl wsaInfo = new WLStatisticsAnalysisInfoImpl();
        wsaInfo.setParameters(parameters);
        
        if (workload == null || connection == null){
            if (WSAConst.isTraceEnabled())
                Tracer.entry(19, className, "process", "invalid parameters");
            return wsaInfo;
        }
        
        WSAParameters paras =(WSAParameters) wsaParameters.clone();
        if (parameters != null)
            paras.load(parameters,false);
        WorkloadStatusType wlStatus = workload.getStatus();
        if (wlStatus != WorkloadStatusType.EXPLAINED
                && wlStatus != WorkloadStatusType.MIXED
                && wlStatus != WorkloadStatusType.ANALYZING 
                && wlStatus != WorkloadStatusType.CAPTURED){
            DSOEException e = new InvalidExplainInfoException(null, new OSCMessage("19010301"));
            if (WSAConst.isTraceEnabled())
                Tracer.exception(19, className,	"asyncProcess", e);
            throw e;
        }
        
        wsaInfo.setStatus(EventStatusType.RUNNING);
        
        new WSAThread(wsaInfo,workload,connection,paras,caller).start();
        if (WSAConst.isTraceEnabled())
            Tracer.exit(19, className, "asyncProcess", workload == null ? null : workload.getName());
        return wsaInfo;
    }
    
	private static final String threadClassName = WSAThread.class.getName();
	
    /**
     * Holds the state for one analysis run. ex records a failure for the synchronous caller, and
     * repoCon is set in run and read by processSQLs for periodic commits.
     */
    public class WSAThread extends Thread {
        private WLStatisticsAnalysisInfoImpl wsaInfo;
        private Workload workload;
        private Connection connection;
        private WSAParameters parameters; 
        private Notifiable caller;
        Throwable ex;
        private Connection repoCon;
        public WSAThread(WLStatisticsAnalysisInfoImpl wsaInfo,
                Workload workload, Connection connection,
                WSAParameters parameters, Notifiable caller){
            this.wsaInfo = wsaInfo;
            this.workload = workload;
            this.connection = connection;
            this.parameters = parameters;
            this.caller = caller;
        }
        /**
         * Loads every explained statement into the writer's session and returns whether at least
         * one statement received a non-zero weight. It returns false as soon as cancellation is
         * seen and leaves the cancellation handling to run. Each statement is wrapped in its own
         * try block, so one failure only raises the info's failed count and the loop moves on.
         */
        private boolean processSQLs(DBInfoWriter writer, int sessionID, SQLCollection sqlCollection, String statclus,int version) {
            SQLIterator it = sqlCollection.iterator();
            int totalCount = sqlCollection.size();
            int successCount = 0;
            int failCount = 0;
            boolean hasTime = false;
            boolean isV10NFMAbove = false;
            // If the version check throws, the code assumes V10 NFM or above, so STAT_EXECB is
            // still tried first.
            try {
                isV10NFMAbove =  ConnectionFactory.isV10NFMAbove(connection);
            } catch (OSCSQLException e1) {
                isV10NFMAbove = true;
            }
            while (it.hasNext()) {
                try {
                    if (wsaInfo.isCancelling())
                        return false;
                    SQL sql = it.next();
                    // A null statement counts as a failure and is skipped.
                    if (sql == null) {
                        failCount++;
                        if (WSAConst.isTraceEnabled())
                            Tracer.entry(19, className, "execute", "");
                        wsaInfo.incrementFailedSQLCount();
                        continue;
                    }
                    ExplainInfo explainInfo = (ExplainInfo) workload.getExplainInfo(sql,null);
                    // A statement is used only when its explain info exists, is COMPLETED and has
                    // a query. Every other statement falls through to the failure count below.
                    if (explainInfo != null && explainInfo.getStatus() == SQLInfoStatus.COMPLETED && explainInfo.getQuery() != null) {
                        // For DB2 version 11 and above, parse info is requested for the explain
                        // time before the critical statistics are built.
                        if (version >= 11) 
                            workload.getParseInfo(sql, explainInfo.getQuery().getExplainTime());
                        
                        QueryWeightPolicy weightPolicy = parameters.getQueryWeightPolicy();
                        float time = 0;
                        // query frequency
                        int execCount = 1;
                        Number exec = null;
                        if (isV10NFMAbove) 
                             exec = WorkloadStatisticsAdvisor.getNumber(sql.getAttr("STAT_EXECB")); 
                        
                        if (exec == null) {
                            exec =  WorkloadStatisticsAdvisor.getNumber(sql.getAttr("STAT_EXEC")); 
                        }
                        
                        if (exec != null) {
                            execCount =  exec.intValue();
                        }
                        // EXECUTION_TIMES uses the execution count as the weight. The accumulated
                        // policies use STAT_ELAP or STAT_CPU directly, and the average policies
                        // divide that value by the count. For example, STAT_EXEC=4 with
                        // STAT_ELAP=2.0 gives 2.0 under ACCUM_ELAPSED_TIME and 0.5 under
                        // AVERAGE_ELAPSED_TIME.
                        if (QueryWeightPolicy.EXECUTION_TIMES == weightPolicy)
                            time = execCount;
                        else {
                            Number elapsedTime = null;
                            if (QueryWeightPolicy.ACCUM_ELAPSED_TIME == weightPolicy || 
                                    QueryWeightPolicy.AVERAGE_ELAPSED_TIME == weightPolicy){
                               elapsedTime = WorkloadStatisticsAdvisor.getNumber(sql.getAttr("STAT_ELAP")); 
                            } else if (QueryWeightPolicy.ACCUM_CPU_TIME == weightPolicy || 
                                    QueryWeightPolicy.AVERAGE_CPU_TIME == weightPolicy){
                                elapsedTime = WorkloadStatisticsAdvisor.getNumber(sql.getAttr("STAT_CPU")); 
                            }
                            // The time value is taken only when an execution statistic was also
                            // found. Without one the weight stays 0 under every time-based policy.
                            if (elapsedTime != null && exec != null && exec.intValue() != 0)
                                time = elapsedTime.floatValue();
                            if (QueryWeightPolicy.AVERAGE_ELAPSED_TIME == weightPolicy || 
                                    QueryWeightPolicy.AVERAGE_CPU_TIME == weightPolicy){
                                time /= (float) execCount;
                            }
                            
                        }
                        // Once any statement gets a non-zero weight this stays true. When it stays
                        // false, run later switches to the EXECUTION_TIMES policy.
                        hasTime = hasTime || !(time == 0);
                        // Builds the query's critical-statistics model, analyzes it, then writes
                        // it into the session with its execution count and weight.
                        WLCriticalStatisticsBuilder builder = new WLCriticalStatisticsBuilder();
                        WLCSQuery wlcsQuery = builder.build(sql, parameters,statclus, null);
                        WLQueryAnalyzer.analyze(wlcsQuery, parameters);
                        
                        writer.loadQuery(sessionID, execCount, wlcsQuery, time, parameters);
                        
                        sql.release();
                        successCount++;
                        // commit the repository connection periodically
                        if(repoCon != null) {
                            if(successCount%128 == 0)
                                repoCon.commit();
                        }
                        if (WSAConst.isTraceEnabled())
                            Tracer.trace(19, className, "execute", "Workload: " + workload.getName() + 
                                    ", one SQL was processed successfully in synchronous mode. Succeeded: " + successCount + " Failed: " + failCount + " Total: " + totalCount            
                            );
                        continue;
                    }
                    
                    // Reached only when the explain info is missing, is not COMPLETED or has no
                    // query.
                    failCount++;
                    if (WSAConst.isTraceEnabled())
                        Tracer.entry(19, className, "execute", "The SQL(INST ID: " + sql.getAttr("INSTID").toString() + ") has explain info of not COMPELETE status." + 
                                " Succeeded: " + successCount + " Failed: " + failCount + " Total: " + totalCount);
                    wsaInfo.incrementFailedSQLCount();
                    continue;
                } catch (Throwable e) {
                    if (WSAConst.isTraceEnabled())
                        Tracer.exception(19, className, "execute", e);
                    wsaInfo.incrementFailedSQLCount();
                }
            }
            return hasTime;
        }
        
        /**
         * When cancellation has been requested, this stamps the end time and marks the info
         * CANCELLED. It then stores the info on the workload, where storage errors are only
         * traced, and notifies the caller and the workload. The true result makes run return, and
         * run's finally block still releases its resources.
         */
        private boolean checkCancel() throws DSOEException {
            if (wsaInfo.isCancelling()){
                Notification notification = new Notification();
                notification.sender = this;
                notification.message = EventStatusType.CANCELLED;
                notification.data = null;
                wsaInfo.setEndTime(SARoutines.getServerTimeStamp(connection));
                wsaInfo.setStatus(EventStatusType.CANCELLED);
                try {
                    workload.addWorkloadInfo(WorkloadInfoType.WSA, wsaInfo);
                } catch (DataAccessException e1) {
                    if (WSAConst.isTraceEnabled())
                        Tracer.exception(19, threadClassName, "run", e1);
                } catch (DSOEException e1) {
                    if (WSAConst.isTraceEnabled())
                        Tracer.exception(19, threadClassName, "run", e1);
                }
                if (caller != null)
                    caller.notify(notification);
                workload.notify(notification);
                if (WSAConst.isTraceEnabled())
                    Tracer.trace(19, threadClassName, "run", "The processing thread is cancelled.");
                return true;
            }
            return false;
        }
        
        /**
         * The steps must run in this order: the session id from loadWorkload ties the writer and
         * reader together, and the writer is closed before the reader reads. The cancellation
         * checks fall between the main phases, and the checks and recommendations all work on the
         * tables the reader filled.
         */
        @Override
        public void run(){
            QueryWeightPolicy weightPolicy = parameters
                    .getQueryWeightPolicy();
            ObjectStorage store = new ObjectStorage();
            SQLCollection sqlCollection = null;
            // The field is reset so a failure before the repository is chosen leaves nothing for
            // finally to clean up.
            repoCon = null;
            Connection clone = null;
            try {
                // The clone serves statement retrieval and, when Derby is not used, the
                // repository. The original connection still supplies the timestamps, statclus,
                // version and the connection passed to the recommendation generator.
                clone = ConnectionFactory.cloneConnection(connection);
                String statclus = SARoutines.getStatclus(connection);
                parameters.db2Version = SARoutines.getDB2Version(connection);

                boolean useDerby = parameters.getIsUseDerby();

                StaticSQLExecutorProxy exec = null;
                // With Derby, the repository is a separate connection that differs from clone,
                // which is what finally uses to decide to clean it up through
                // DerbyConnectionUtils.
                if (useDerby) {
                	repoCon = DerbyConnectionUtils.initOqtEnv(19);
                	exec = new StaticSQLExecutorProxy(repoCon, "");
                }
                else {
                	repoCon = clone;
                	exec = new StaticSQLExecutorProxy(repoCon);
                }
                DBInfoWriter writer = new DBInfoWriter(exec, store);

                // The server timestamp is both the recorded begin time and the reference point in
                // milliseconds for the obsolete-statistics age check.
                Timestamp beginTime = SARoutines.getServerTimeStamp(connection);
                wsaInfo.setBeginTime(beginTime);
                parameters.serverTimestamp = beginTime;
                wsaInfo.setStatus(EventStatusType.RUNNING);

                sqlCollection = workload.getExplainedStatements(clone, "WSA");
                if (sqlCollection == null){	
                    DSOEException e = new InvalidExplainInfoException(null, new OSCMessage("19010301"));
                    if (WSAConst.isTraceEnabled())
                        Tracer.exception(19, threadClassName, "execute", e);
                    throw e;
                }
                if (WSAConst.isTraceEnabled())
                    Tracer.trace(19, threadClassName,"run", String.valueOf(sqlCollection.size()) + " SQLs in all.");
                // The session id returned here identifies this run's rows for both processSQLs and
                // the reader.
                int sessionID = writer.loadWorkload(workload.getName(), beginTime);		
                boolean hasTime = processSQLs(writer,sessionID, sqlCollection, statclus, parameters.db2Version);
                writer.close();
                if (checkCancel())
                    return;
                DBInfoReader reader = new DBInfoReader(exec, store);		
                reader.read(sessionID, wsaInfo, parameters, statclus);
                if (checkCancel())
                    return;
                
				// This check runs only when enabled, comparing against the begin time in
				// milliseconds and the configured number of days.
				if (parameters.isObsoleteStatisticsChecked()) {
					WSAObsoleteStatsChecker.check(
							wsaInfo.getExplanation().getTables(), beginTime
									.getTime(), parameters
									.getDaysOfObsoleteStatistics());
				}
                WSAInvalidStatsChecker.check(wsaInfo.getExplanation().getTables());
                WSAConflictsGenerator conflictsGenerator = new WSAConflictsGenerator();
                conflictsGenerator.generate((WSATablesImpl) wsaInfo.getExplanation().getTables(), parameters,(WSAConflictsImpl) wsaInfo.getConflicts());
                // When the chosen policy is time-based but no statement produced a non-zero time,
                // both the threshold check and the recommendations use EXECUTION_TIMES instead.
                // That substituted policy is the one stored on the info.
                if (!hasTime && weightPolicy != QueryWeightPolicy.EXECUTION_TIMES){// fail to get time
                    Tracer.trace(19, className, "execute", "Workload: "+workload.getName()+"fail to get time");
                    weightPolicy = QueryWeightPolicy.EXECUTION_TIMES;
                }
                ReferenceCountRule.checkRefCountThreshold(wsaInfo.getExplanation(), parameters, weightPolicy);
                // REPAIR and COMPLETE recommendations are generated from the same explanation into
                // separate recommendation and RUNSTATS profile targets.
                RecommendationGenerator.generate(wsaInfo.getExplanation(), RecommendationType.REPAIR, parameters,weightPolicy,(RecommendationImpl) wsaInfo.getRepairRecommendation(), wsaInfo.getRepairRunstatsProfileRecommendation(), connection);
                RecommendationGenerator.generate(wsaInfo.getExplanation(), RecommendationType.COMPLETE, parameters,weightPolicy,(RecommendationImpl) wsaInfo.getConsolidateRecommendation(), wsaInfo.getConsolidateRunstatsProfileRecommendation(), connection);
                if (checkCancel())
                    return;
                wsaInfo.setQueryWeightPolicy(weightPolicy);
                wsaInfo.setEndTime(SARoutines.getServerTimeStamp(connection));
                wsaInfo.setStatus(EventStatusType.FINISHED);

                // A failure to store the info is only traced, so the run still ends FINISHED and
                // the notifications are still sent.
                try {
                    workload.addWorkloadInfo(WorkloadInfoType.WSA, wsaInfo);
                } catch (DataAccessException execption) {
                    DSOEException e = new AddInfoFailureException(execption, new OSCMessage("19010201"));
                    if (WSAConst.isTraceEnabled())
                        Tracer.exception(19, threadClassName, "run", e);
                }
                Notification notification = new Notification();
                notification.sender = this;
                notification.message = EventStatusType.FINISHED;
                notification.data = null;
                workload.notify(notification);
                if (caller != null)
                    caller.notify(notification);
            } catch (Throwable e) {
                wsaInfo.setEndTime(SARoutines.getServerTimeStamp(connection));
                wsaInfo.setStatus(EventStatusType.ABEND);
                Notification notification = new Notification();
                notification.sender = this;
                notification.message = EventStatusType.ABEND;
                notification.data = e;
                if (caller != null)
                    caller.notify(notification);
                workload.notify(notification);
                ex = e;
                
                if (WSAConst.isTraceEnabled())
                    Tracer.exception(19, threadClassName, "run", e);
            } finally {
                // Cleanup runs on success, failure and cancellation alike. Errors from closing the
                // statement collection are ignored.
                if (sqlCollection != null) {
                	try{
                        sqlCollection.close();
                	} catch (OSCSQLException e) {
                        // ignore
                    }
                }
				// repoCon differs from clone only when a Derby repository was opened.
				if (repoCon != null && repoCon != clone)
					DerbyConnectionUtils.cleanUp(repoCon,
							19);
				// The clone is released only when cloning produced a connection distinct from the
				// caller's, so the caller's own connection is never released here.
				if(clone != null && clone != connection)
					ConnectionFactory.releaseConnection(clone);

            }
        }
    }
    
    /**
     * Null arguments return the given info unchanged. A non-FINISHED info throws. Otherwise the
     * work runs on a copy, so the input object is never modified, and the copy gets a fresh begin
     * time, catalog statistics, invalid-statistics checks and conflicts. SQLExceptions are wrapped
     * in DSOEException, and the cloned connection is always released.
     */
    public WLStatisticsAnalysisInfo validateResult(Connection connection,
            WLStatisticsAnalysisInfo wsaInfo, Properties parameters)
            throws DSOEException {
        String methodName = "validateResult";
        Connection clone = null;
        WLStatisticsAnalysisInfoImpl result = null;
        if (connection == null || wsaInfo == null){
            if (WSAConst.isTraceEnabled())
                Tracer.entry(19, threadClassName, methodName, "invalid parameters");
            return wsaInfo;
        }

        if (wsaInfo.getStatus() != EventStatusType.FINISHED) {
            DSOEException e = new InvalidExplainInfoException(null, new OSCMessage("19010801"));
            if (WSAConst.isTraceEnabled())
                Tracer.exception(19, threadClassName,	"process", e);
            throw e;
        }
        
        WSAInfoCopier copier = new WSAInfoCopier();
        result = copier.copy(wsaInfo);
        try{

            clone = ConnectionFactory.cloneConnection(connection);
            rawValidate(clone,result,parameters,null,false);
            result.setEndTime(SARoutines.getServerTimeStamp(connection));
        }catch(SQLException e){
            DSOEException osce = new DSOEException(e);
            if (WSAConst.isTraceEnabled())
                Tracer.exception(19, threadClassName, methodName, osce);
            throw osce;
        }finally{
            if(clone != null)
                ConnectionFactory.releaseConnection(clone);
            
        }
       
        return result;
    }
    
	/**
	 * Unlike validateResult, null arguments return null here. A FINISHED info is copied, the copy
	 * is marked RUNNING and returned at once, and a ChildThread finishes it and reports through
	 * caller, which this path requires to be non-null.
	 */
	public synchronized WLStatisticsAnalysisInfo asyncValidateResult(
			Connection connection, WLStatisticsAnalysisInfo wsaInfo,
			Properties parameters, Notifiable caller) throws DSOEException {
	    String methodName = "asyncValidateResult"; 
		if (connection == null || wsaInfo == null) {
			if (WSAConst.isTraceEnabled())
				Tracer.entry(19, threadClassName, methodName,
						"invalid parameters");
			return null;
		}
		if (wsaInfo.getStatus() != EventStatusType.FINISHED) {
			DSOEException e = new InvalidExplainInfoException(null, new OSCMessage("19010801"));
			if (WSAConst.isTraceEnabled())
				Tracer.exception(19, threadClassName,	"process", e);
			throw e;
		}
		WSAInfoCopier copier = new WSAInfoCopier();
		WLStatisticsAnalysisInfoImpl result = copier.copy(wsaInfo);
        result.setStatus(EventStatusType.RUNNING);

		// Runs rawValidate on its own cloned connection. The result ends as CANCELLED, FINISHED or
		// ABEND, and each outcome sends one notification to the caller.
		class ChildThread extends Thread{
			private Connection connection;
            private WLStatisticsAnalysisInfoImpl result;
			private Properties parameters;
			private Notifiable caller;
            
			public ChildThread(Connection connection, WLStatisticsAnalysisInfoImpl wsaInfo, 
					Properties parameters, Notifiable caller){
				this.connection = connection;
				this.result = wsaInfo;
				this.parameters = parameters;
				this.caller = caller;
			}

			@Override
			public void run(){
                String methodName = "ChildThreadrun";
			    Connection clone = null;
				try{
				    clone = ConnectionFactory.cloneConnection(connection);
					rawValidate(clone,result,parameters,caller,true);
					// rawValidate has already marked the result CANCELLED and notified the caller,
					// so returning here avoids a second notification.
					if (result.getStatus() == EventStatusType.CANCELLED)
						return;
					Notification notification = new Notification();
					notification.sender = this;
					notification.message = EventStatusType.FINISHED;
                    result.setEndTime(SARoutines.getServerTimeStamp(clone));
					result.setStatus(EventStatusType.FINISHED);
					caller.notify(notification);
                    if (WSAConst.isTraceEnabled())
                        Tracer.exit(19, ChildThread.class.getName(), methodName, null);
                    
				}catch(Throwable e){
					Notification notification = new Notification();
					notification.sender = this;
					notification.message = EventStatusType.ABEND;
					notification.data = e;
                    result.setEndTime(SARoutines.getServerTimeStamp(clone));
                    result.setStatus(EventStatusType.ABEND);
					caller.notify(notification);
                    if (WSAConst.isTraceEnabled())
                        Tracer.exception(19, ChildThread.class.getName(), methodName,  e);
					}finally{
					    if (clone != null){
					        ConnectionFactory.releaseConnection(clone);
					    }
					}
			}
		}
		
		ChildThread child = new ChildThread(connection, result,
				parameters, caller);

		child.start();

		return result;
	}
	
	/**
	 * Synchronized on the advisor, so validations on one instance run one at a time. It builds
	 * fresh parameters from the given properties rather than from the static defaults, records the
	 * server begin time, then reads catalog statistics into result, checks invalid statistics and
	 * regenerates conflicts. Before each of these steps it checks for cancellation, and when
	 * cancelled it marks the result CANCELLED, notifies a non-null caller and returns.
	 */
	private synchronized void rawValidate(Connection connection, WLStatisticsAnalysisInfoImpl result,
	                                         Properties parameters,Notifiable caller,boolean asynchronous) throws InvalidConfigurationException, StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException, DSOEException {
	    String methodName = "rawValidate";
		Notification notification = null;
        WSAParameters paras =  new WSAParameters();
        notification = new Notification();
        
        paras.db2Version = SARoutines.getDB2Version(connection);
        Timestamp beginTime = SARoutines.getServerTimeStamp(connection);
        paras.serverTimestamp = beginTime;
        result.setBeginTime(beginTime);
        paras.load(parameters,false);
        if (result.isCancelling()){
            notification.sender = this;
            notification.message = EventStatusType.CANCELLED;
            notification.data = null;
            result.setStatus(EventStatusType.CANCELLED);
            if (caller != null)
                caller.notify(notification);
            return;
        }
        // Catalog statistics replace the copied table data before the checks that follow run
        // against them.
        CatalogStatsReader reader = new CatalogStatsReader(connection);
        reader.read(result);
        if (result.isCancelling()){
            notification.sender = this;
            notification.message = EventStatusType.CANCELLED;
            notification.data = null;
            result.setStatus(EventStatusType.CANCELLED);
            if (caller != null)
                caller.notify(notification);
            if (WSAConst.isTraceEnabled())
                Tracer.trace(19, threadClassName, methodName, "The processing thread is cancelled.");
            return;
        }
        
        WSAInvalidStatsChecker.check(result.getExplanation().getTables());
        if (result.isCancelling()){
            notification.sender = this;
            notification.message = EventStatusType.CANCELLED;
            notification.data = null;
            result.setStatus(EventStatusType.CANCELLED);
            if (caller != null)
                caller.notify(notification);
            if (WSAConst.isTraceEnabled())
                Tracer.trace(19, threadClassName, methodName, "The processing thread is cancelled.");
            return;
        }
        
        paras.db2Version = SARoutines.getDB2Version(connection);
        WSAConflictsGenerator conflictsGenerator = new WSAConflictsGenerator();
        conflictsGenerator.generate((WSATablesImpl) result.getExplanation().getTables(), paras,(WSAConflictsImpl) result.getConflicts());
	}

}
