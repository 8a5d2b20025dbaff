/*
 * Analyzes a workload statement by statement. process runs analyze on the caller's thread, while
 * asyncProcess runs it on a new thread and returns the info object at once. For each statement,
 * analyze loads the explain and parse into the workload and runs a new
 * AccessPathZOSAnalysisInfoGenerator. It uses the call's properties or, when those are null, the
 * ones stored by initialize. Each result, or a WAPAExceptionImpl for a failed statement, goes into
 * the info. Cancelling works only through the info's status, which analyze checks before each
 * statement.
 */
package com.ibm.datatools.dsoe.wapa;

import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSAnalysisInfoGenerator;
import com.ibm.datatools.dsoe.apa.zos.impl.AccessPathZOSAnalysisInfoImpl;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.wapa.impl.WAPAExceptionImpl;
import com.ibm.datatools.dsoe.wapa.impl.WAPAStatementImpl;
import com.ibm.datatools.dsoe.wapa.impl.WorkloadAccessPathAnalysisInfoImpl;
import com.ibm.datatools.dsoe.wapa.util.WorkloadAccessPathAnalysisInfoOperator;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.Notification;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadInfo;
import com.ibm.datatools.dsoe.wcc.WorkloadInfoType;
import com.ibm.datatools.dsoe.wcc.WorkloadProcessor;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.Properties;

/**
 * The workload access path advisor: runs the single-query access path analysis on the explain of
 * each statement of a workload and gathers the warnings in a WorkloadAccessPathAnalysisInfo,
 * which is added to the workload.
 */
public class WorkloadAccessPathAdvisor implements WorkloadProcessor {

    /** the rule settings given to initialize, used where a call brings none of its own */
    private static Properties defaultProperties;

    public void initialize(Properties properties) throws DSOEException {
        // The field is static, so the last initialize on any advisor instance sets the defaults
        // for all of them.
        defaultProperties = properties;
    }

    public WorkloadInfo process(Connection connection, Workload workload, Properties properties) throws DSOEException {
        if (workload == null)
            throw new NullPointerException("Workload object is null");
        // In the synchronous path, a DSOEException from analyze propagates to the caller, and the
        // partly filled info is never returned.
        WorkloadAccessPathAnalysisInfoImpl info = new WorkloadAccessPathAnalysisInfoImpl();
        info.setStatus(EventStatusType.RUNNING);
        analyze(connection, workload, properties, info, null);
        return info;
    }

    /**
     * Returns the analysis info at once; the analysis runs on a new thread and tells the caller
     * when it ends.
     */
    public WorkloadInfo asyncProcess(final Connection connection, final Workload workload, final Properties properties,
            final Notifiable notifiable) throws DSOEException {
        if (workload == null)
            throw new NullPointerException("Workload object is null");
        if (notifiable == null)
            throw new NullPointerException("Notifiable object is null");
        final WorkloadAccessPathAnalysisInfoImpl info = new WorkloadAccessPathAnalysisInfoImpl();
        // RUNNING is set before the thread starts, because cancel only moves RUNNING to
        // CANCELLING; this lets the caller cancel as soon as the info is returned.
        info.setStatus(EventStatusType.RUNNING);
        // The thread is not kept, so the caller follows it only through the info's status and the
        // notifications.
        new Thread(new Runnable() {
            public void run() {
                try {
                    analyze(connection, workload, properties, info, notifiable);
                } catch (DSOEException e) {
                    // Only a failure that stops the whole analysis reaches this catch, since
                    // per-statement failures are recorded inside analyze. It sets ABEND and
                    // notifies just the caller, with the exception as data; the workload is
                    // neither notified nor given the info.
                    info.setStatus(EventStatusType.ABEND);
                    Notification n = new Notification();
                    n.sender = WorkloadAccessPathAdvisor.this;
                    n.message = EventStatusType.ABEND;
                    n.data = e;
                    notifiable.notify(n);
                }
            }
        }).start();
        return info;
    }

    private void analyze(Connection connection, Workload workload, Properties properties,
            WorkloadAccessPathAnalysisInfoImpl info, Notifiable caller) throws DSOEException {
        info.setBeginTS(now(connection));
        SQLIterator it = workload.getStatements(connection).iterator();
        while (it.hasNext()) {
            // Checked before each statement, so a statement already under analysis finishes first.
            // A cancelled run keeps its partial results but is not added to the workload; the
            // workload and caller are only notified as CANCELLED.
            if (info.getStatus() == EventStatusType.CANCELLING) {
                info.setEndTS(now(connection));
                info.setStatus(EventStatusType.CANCELLED);
                notify(workload, caller, EventStatusType.CANCELLED);
                return;
            }
            SQL stmt = it.next();
            Object instId = stmt.getAttr("INSTID");
            // An INSTID that is missing or not an Integer gives id -1, the same value a
            // WAPAStatementImpl starts with.
            int stmtId = instId instanceof Integer ? (Integer) instId : -1;
            // A null timestamp is passed on to the explain and parse lookups as it is.
            Timestamp explainTS = (Timestamp) stmt.getAttr("LAST_EXPLAIN_TS");
            // fetch the statement's explain and parse, which the analysis reads from it
            workload.getExplainInfo(stmt, explainTS);
            // These fetches sit outside the try, so a DSOEException here ends the whole analysis
            // instead of being recorded for the statement.
            workload.getParseInfo(stmt, explainTS);
            try {
                // a generator for each statement: a generator keeps the last info it made
                AccessPathZOSAnalysisInfoGenerator generator = new AccessPathZOSAnalysisInfoGenerator();
                // A null properties argument falls back to the defaults of initialize, which are
                // null if it was never called.
                generator.init(properties != null ? properties : defaultProperties);
                AccessPathZOSAnalysisInfoImpl apa = generator.generate(connection, stmt);
                WAPAStatementImpl wapaStmt = new WAPAStatementImpl();
                wapaStmt.setStatementId(stmtId);
                wapaStmt.setAnalysisInfo(apa);
                // addStatement also counts the statement's warnings and sets its status.
                info.addStatement(wapaStmt);
            } catch (DSOEException e) {
                // The failed statement is recorded with its id and message, and the loop goes on;
                // it is not counted as finished.
                info.addException(new WAPAExceptionImpl(stmtId, e));
            }
        }
        info.setEndTS(now(connection));
        // The status becomes FINISHED before the info is added and listeners are notified, so they
        // see the final state.
        info.setStatus(EventStatusType.FINISHED);
        workload.addWorkloadInfo(WorkloadInfoType.WAPA, info);
        notify(workload, caller, EventStatusType.FINISHED);
    }

    private void notify(Workload workload, Notifiable caller, EventStatusType status) {
        Notification n = new Notification();
        n.sender = this;
        n.message = status;
        n.data = null;
        // The workload is told on each call; the caller is told only when it gave a Notifiable,
        // which process never does.
        workload.notify(n);
        if (caller != null)
            caller.notify(n);
    }

    /** the server's time where there is a connection, else this machine's */
    private static Timestamp now(Connection connection) throws DSOEException {
        if (connection != null) {
            Timestamp ts = WorkloadAccessPathAnalysisInfoOperator.getCurrentTimestamp(connection);
            // A null from the server also falls back to this machine's clock.
            if (ts != null)
                return ts;
        }
        return new Timestamp(System.currentTimeMillis());
    }
}
