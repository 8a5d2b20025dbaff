/*
 * Runs the enabled query rewrite rules against one SQL statement and gathers their warnings into a
 * query rewrite analysis info result. init chooses the enabled rules from the rule repository,
 * optionally overridden per rule by a Properties map, and records configuration problems as
 * process warnings; it must run before any generate call that analyzes SQL, because enabledRules
 * and warningMessages are set there. Each analysis run checks that the SQL carries completed parse
 * and explain info, keeps only rules that support the DB2 major version, runs each rule's analyzer
 * and finishes the shared result object. The asynchronous variant reports completion, failure or
 * cancellation through Notification objects sent to the caller, and it detects cancellation by
 * polling the result's canceling flag between steps.
 */
package com.ibm.datatools.dsoe.qa.zos.impl;

import com.ibm.datatools.dsoe.annotation.zos.AnnotateInfo;
import com.ibm.datatools.dsoe.annotation.zos.impl.AnnotateInfoImpl;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.parse.zos.exception.ExplainInfoNotFoundException;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainInfoImpl;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarningSeverity;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarnings;
import com.ibm.datatools.dsoe.qa.zos.exception.QueryRewriteZOSExplainInfoMissingException;
import com.ibm.datatools.dsoe.qa.zos.exception.QueryRewriteZOSParseQueryModelException;
import com.ibm.datatools.dsoe.qa.zos.exception.QueryRewriteZOSParseTreeInfoMissingException;
import com.ibm.datatools.dsoe.qa.zos.exception.QueryRewriteZOSUnSupportedDB2Exception;
import com.ibm.datatools.dsoe.qa.zos.impl.util.QRTraceLogger;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.Properties;

public class QueryRewriteZOSAnalysisInfoGenerator {
    /**
     * Explain info of the SQL under analysis, set by validateSQL. It is passed to every rule
     * analyzer and is the version source when no connection is given.
     */
    private ExplainInfo explainInfo;

    /**
     * Parse info of the SQL under analysis, set by validateSQL. It has status COMPLETED whenever
     * analysis proceeds past validation.
     */
    private ParseInfo parseInfo;

    /**
     * Annotation info of the current SQL when it is COMPLETED, otherwise null. Analyzers receive
     * it as it is, so they must accept null.
     */
    private AnnotateInfoImpl qaInfoImpl;

    /**
     * Result object shared by the generate methods and cancel. cancel reads its canceling flag,
     * and the asynchronous catch blocks mark it FAILED.
     */
    private QueryRewriteZOSAnalysisInfoImpl qrInfoImpl;

    /**
     * True once an analysis run has claimed qrInfoImpl. The next run then builds a fresh result
     * instead of overwriting the one a caller may still hold.
     */
    private boolean qrInfoUsed;

    /**
     * Process warnings as OSCMessage objects. The first initWarningCount entries come from init
     * and survive across runs; any later entries belong to the current run only.
     */
    private LinkedList warningMessages;

    /**
     * Size of warningMessages when init finished, and each run trims the list back to it. For
     * example, init records 2 unknown rule ids, and a run adds 1 instantiation warning, giving 3;
     * the next run removes the last entry and starts again from 2.
     */
    private int initWarningCount;

    /**
     * Rules chosen by init. The analysis run filters them again by DB2 version before running any
     * analyzer.
     */
    private QueryRewriteZOSRule[] enabledRules;

    private static final String CLASS_NAME = QueryRewriteZOSAnalysisInfoGenerator.class.getName();

    /**
     * <p>Overview: This method is used to initialize this generator.</p>
     *
     * @param param
     * 	a {@link Properties} that contains temporary rule configurations
     */
    public void init(Properties param) {
        String METHOD_NAME = "init(Properties)";

        if (QRTraceLogger.isTraceEnabled())
            QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to initialize");
        if(QRTraceLogger.isTraceEnabled() && param != null)
            QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, 
                    new StringBuilder("Parameters are: \n\r").append(param.toString()).toString());

        // The list is recreated, so a second init call drops the warnings of earlier init calls
        // and runs.
        warningMessages = new LinkedList();

        QueryRewriteZOSRuleRepository rep = QueryRewriteZOSRuleRepository.getInstance();
        if (param != null) {
            if (QRTraceLogger.isTraceEnabled())
                QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                        "User specified temporary config is not null");

            LinkedList enableList = new LinkedList();
            LinkedList disableList = new LinkedList();

            QueryRewriteZOSRule rule;
            QueryRewriteZOSRule[] qrRules;
            int len;
            String id, enable;
            // Each property name is taken as a rule id, and its value either enables the rule with
            // a severity, disables it, or is reported as invalid.
            for (Enumeration ids = param.propertyNames(); ids.hasMoreElements(); ) {
                id = (String) ids.nextElement();
                rule = rep.getRule(id);
                // An unknown id does not stop init. A warning is recorded whose tokens are the
                // unknown id and a comma-joined list of every repository rule id, such as
                // "R1,R2,R3," with a trailing comma.
                if (rule == null) {
                    if (QRTraceLogger.isTraceEnabled())
                        QRTraceLogger.traceWarning(CLASS_NAME, METHOD_NAME,
                                new StringBuilder("Rule ").append(id).append(" is not found").toString());

                    qrRules = rep.getRules();
                    len = qrRules.length;
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < len; ++i) {
                        sb.append(qrRules[i].getID().toString());
                        sb.append(",");
                    }

                    String[] tokens = new String[] {id, sb.toString()};
                    OSCMessage msg = new OSCMessage(
                            QueryRewriteZOSMessageID.RULE_ID_NOT_FOUND_WARN.toString(), tokens);
                    warningMessages.add(msg);
                } else {
                    // The value is compared ignoring case, so "yes" and "Yes_High" are both
                    // accepted. YES sets SYSDEFAULT, and each YES_ variant sets its own severity
                    // on the rule object the repository returned.
                    enable = param.getProperty(id);
                    if (enable.equalsIgnoreCase("YES")) {
                        rule.setUserSpecifiedSeverity(QueryRewriteZOSWarningSeverity.SYSDEFAULT);
                        enableList.add(rule);
                    } else if(enable.equalsIgnoreCase("YES_LOW")) {
                        rule.setUserSpecifiedSeverity(QueryRewriteZOSWarningSeverity.LOW);
                        enableList.add(rule);
                    } else if(enable.equalsIgnoreCase("YES_MEDIUM")) {
                        rule.setUserSpecifiedSeverity(QueryRewriteZOSWarningSeverity.MEDIUM);
                        enableList.add(rule);
                    } else if(enable.equalsIgnoreCase("YES_HIGH")) {
                        rule.setUserSpecifiedSeverity(QueryRewriteZOSWarningSeverity.HIGH);
                        enableList.add(rule);
                    } else if (enable.equalsIgnoreCase("NO")) {
                        disableList.add(rule);
                    } else {
                        if (QRTraceLogger.isTraceEnabled())
                            QRTraceLogger.traceWarning(CLASS_NAME, METHOD_NAME, 
                                    new StringBuilder("Invalid configuration value ")
                                            .append(enable).append(" for rule ").append(id).toString());

                        String[] tokens = new String[] {enable, id};
                        OSCMessage msg = new OSCMessage(
                                QueryRewriteZOSMessageID.INVALID_CONFIG_WARN.toString(), tokens);
                        warningMessages.add(msg);
                    }
                }
            }
            if (QRTraceLogger.isTraceEnabled())
                QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                        new StringBuilder(String.valueOf(enableList.size()))
                                .append(" rules are enabled by user specified temporary config").toString());

            // The rules from rep.getRules(true) are added unless the config already listed them,
            // so NO removes a rule from that set and a YES value can add a rule outside it. For
            // example, if getRules(true) gives A,B,C and the config says B=NO and D=YES_LOW, the
            // result is D,A,C.
            QueryRewriteZOSRule[] rules = rep.getRules(true);
            for (int i = 0, len1 = rules.length; i < len1; ++i) {
                if (!disableList.contains(rules[i]) && !enableList.contains(rules[i]))
                    enableList.add(rules[i]);
            }

            // toArray fills the presized array and returns it with the rule array type, so the
            // cast holds.
            enabledRules = new QueryRewriteZOSRule[enableList.size()];
            enabledRules = (QueryRewriteZOSRule[]) enableList.toArray(enabledRules);
            if (QRTraceLogger.isTraceEnabled())
                QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                        new StringBuilder(String.valueOf(enabledRules.length))
                                .append(" rules are enabled temporarily").toString());
        } else {
            // With no config, the enabled set is exactly what rep.getRules(true) returns, and no
            // rule severity is changed.
            enabledRules = rep.getRules(true);
            QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, 
                    new StringBuilder(String.valueOf(enabledRules.length))
                            .append(" rules are enable without user specified temporary config").toString());
        }

        // Saved so that each analysis run can drop only the warnings it added itself.
        initWarningCount = warningMessages.size();

        if (QRTraceLogger.isTraceEnabled())
            QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Initialize successfully");
    }

    /**
     * <p>Overview: This method is used to generate an empty QueryRewriteAnalysisInfo</p>
     * 
     * @return
     * 	a {@link QueryRewriteZOSAnalysisInfoImpl}
     */
    public QueryRewriteZOSAnalysisInfoImpl generate() {
        String METHOD_NAME = "generate()";

        if (QRTraceLogger.isTraceEnabled())
            QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, 
                    "Starts to generate an empty QueryRewriteAnalysisInfo");

        // Each call replaces the shared result and clears qrInfoUsed, so the next analysis run
        // fills this object instead of building its own. A caller can therefore hold it to watch
        // the status or request cancellation through its canceling flag.
        qrInfoImpl = new QueryRewriteZOSAnalysisInfoImpl();
        qrInfoUsed = false;
        // The begin time marks when the empty result was made, not when analysis started, since an
        // analysis run reuses this object without resetting it.
        qrInfoImpl.setBeginTime(new Timestamp(System.currentTimeMillis()));
        qrInfoImpl.setStatus(SQLInfoStatus.STARTED);

        if (QRTraceLogger.isTraceEnabled())
            QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, 
                    "An empty QueryRewriteAnalysisInfo without warning is created");

        return qrInfoImpl;
    }

    /**
     * <p>Overview: This method is used to generate an QueryRewriteAnalysisInfo for given SQL 
     * synchronously.</p>
     *
     * @param connection
     * 	Connection is needed to access database, if DO user has valid database connection, it 
     * is recommended to enable database access by passing a non-null Connection, otherwise input
     * Connection as null to bypass database access
     * @param sql
     * 	the target SQL to analyze
     *
     * @return
     * 	a {@link QueryRewriteZOSAnalysisInfoImpl}
     *
     * @exception ExplainInfoNotFoundException
     * 	if this SQL does not contains any ExplainInfo or the ExplainInfo could not be processed
     * @exception QueryRewriteZOSParseQueryModelException
     * 	if this SQL does not contains any ParseInfo or the ParseInfo could not be processed
     * @exception OSCSQLException
     * 	if unexpected database access error occurs
     */
    public QueryRewriteZOSAnalysisInfoImpl generate(Connection connection, SQL sql)
            throws ExplainInfoNotFoundException, QueryRewriteZOSParseQueryModelException, OSCSQLException {
        // Synchronous path. With no caller, cancel is never checked and no notification is sent,
        // and exceptions from validation or the version check reach the caller.
        return this.generate(connection, sql, false, null);
    }

    /**
     * <p>Overview: This method is used to generate an QueryRewriteAnalysisInfo for given SQL 
     * asynchronously.</p>
     *
     * @param connection
     * 	Connection is needed to access database, if DO user has valid database connection, it 
     * is recommended to enable database access by passing a non-null Connection, otherwise input
     * Connection as null to bypass database access
     * @param sql
     * 	the target SQL to analyze
     * @param caller
     * 	the {@link Notifiable} who makes this call
     */
    public void generate(Connection connection, SQL sql, Notifiable caller) {
        String METHOD_NAME = "generate(Connection,SQL,Notifiable)";
        QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, 
                "Starts to generated query rewrite analysis info asynchronously");

        // Checked before any work, so a result already marked canceling ends as CANCELLED with a
        // notification and no analysis. When no result exists yet, this check returns false and
        // the run goes ahead.
        if (cancel(caller))
            return;

        try {
            // On success the shared body has already sent either the COMPLETED or the CANCELLED
            // notification, so this method only traces and returns.
            this.generate(connection, sql, true, caller);
            QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, 
                    "Finish the asynchronous process for generating query rewrite analysis info");
            return;
        } catch (ExplainInfoNotFoundException einfe) {
            if (QRTraceLogger.isTraceEnabled())
                QRTraceLogger.traceException(einfe, CLASS_NAME, METHOD_NAME, 
                        "required attributes not found in ExplainInfo");

            // qrInfoImpl is set here because the shared body creates it, if it is missing or
            // already used, before validation.
            qrInfoImpl.setEndTime(new Timestamp(System.currentTimeMillis()));
            qrInfoImpl.setStatus(SQLInfoStatus.FAILED);
            Notification notification = new Notification();
            notification.sender = this;
            notification.message = SQLInfoStatus.FAILED;
            notification.data = einfe;
            caller.notify(notification);
            QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, 
                    "Finish the asynchronous process for generating query rewrite analysis info with errors");
            return;
        } catch (QueryRewriteZOSParseQueryModelException pqme) {
            if (QRTraceLogger.isTraceEnabled())
                QRTraceLogger.traceException(pqme, CLASS_NAME, METHOD_NAME, 
                        "required attributes not found in ParseInfo");

            qrInfoImpl.setEndTime(new Timestamp(System.currentTimeMillis()));
            qrInfoImpl.setStatus(SQLInfoStatus.FAILED);
            Notification notification = new Notification();
            notification.sender = this;
            notification.message = SQLInfoStatus.FAILED;
            notification.data = pqme;
            caller.notify(notification);
            QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, 
                    "Finish the asynchronous process for generating query rewrite analysis info with errors");
            return;
        } catch (OSCSQLException sqle) {
            if (QRTraceLogger.isTraceEnabled())
                QRTraceLogger.traceException(sqle, CLASS_NAME, METHOD_NAME, 
                        "database access error occurs");

            qrInfoImpl.setEndTime(new Timestamp(System.currentTimeMillis()));
            qrInfoImpl.setStatus(SQLInfoStatus.FAILED);
            Notification notification = new Notification();
            notification.sender = this;
            notification.message = SQLInfoStatus.FAILED;
            notification.data = sqle;
            caller.notify(notification);
            QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, 
                    "Finish the asynchronous process for generating query rewrite analysis info with errors");
            return;
        } catch (RuntimeException re) {
            if (QRTraceLogger.isTraceEnabled())
                QRTraceLogger.traceException(re, CLASS_NAME, METHOD_NAME, 
                        "database access error occurs");

            qrInfoImpl.setEndTime(new Timestamp(System.currentTimeMillis()));
            qrInfoImpl.setStatus(SQLInfoStatus.FAILED);
            Notification notification = new Notification();
            notification.sender = this;
            notification.message = SQLInfoStatus.FAILED;
            notification.data = re;
            caller.notify(notification);
            QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, 
                    "Finish the asynchronous process for generating query rewrite analysis info with errors");
            return;
        }
    }

    /**
     * Shared body of both public analysis paths. caller is used only when isAsync is true, and the
     * method returns the same qrInfoImpl whether the run completes or is cancelled.
     */
    private QueryRewriteZOSAnalysisInfoImpl generate(Connection conn, SQL sql, boolean isAsync,
            Notifiable caller) throws ExplainInfoNotFoundException, 
            QueryRewriteZOSParseQueryModelException, OSCSQLException {
        String METHOD_NAME = "generate(Connection,SQL,boolean,Notifiable)";

        if (QRTraceLogger.isTraceEnabled())
            QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, 
                    new StringBuilder("Starts query rewrite analysis for SQL: ").append(sql.getText()).toString());

        // The result object is reused if generate() already built it and no run has used it yet.
        // This lets a caller hold the empty info and mark it as canceling before analysis starts.
        if (qrInfoImpl == null || qrInfoUsed) {
            this.generate();
        }
        // Claimed before validation, so a later run never reuses this result, even when this run
        // fails.
        qrInfoUsed = true;
        // Removes the warnings added by the previous run and keeps those from init.
        while (warningMessages.size() > initWarningCount) {
            warningMessages.removeLast();
        }

        // Validation fills parseInfo, explainInfo and qaInfoImpl, which the rule analyzers read
        // below. If it fails, nothing is analyzed and the exception reaches the caller.
        validateSQL(sql);

        // First cancellation check after validation, done before the version checks, which may
        // read database metadata.
        if (isAsync && cancel(caller)) {
            if (QRTraceLogger.isTraceEnabled())
                QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Process is cancelled by caller");
            return qrInfoImpl;
        }

        QueryRewriteZOSWarningsImpl totalWarnings = new QueryRewriteZOSWarningsImpl();
        QueryRewriteZOSWarnings warnings;
        QueryRewriteZOSRuleAnalyzer analyzer;
        // len counts the enabled rules before the version filter.
        int len = enabledRules.length;    
        
        // only rules supporting the current DB2 version are applied
        ArrayList<QueryRewriteZOSRule> supportedRules = new ArrayList<QueryRewriteZOSRule>();
        for(int i=0;i<len;i++)
        {
        	// The version check can throw OSCSQLException when database metadata cannot be read.
        	// That ends the whole run before any analyzer runs.
        	if(isSupportedDB2Version(enabledRules[i], explainInfo, conn)){
        		supportedRules.add(enabledRules[i]);
        	}
        }
        for (int i = 0; i < supportedRules.size(); ++i) {
            try {
                // Checked before each rule, so a cancel request takes effect between rules. The
                // warnings collected so far are then not stored in the result.
                if (isAsync && cancel(caller)) {
                    if (QRTraceLogger.isTraceEnabled())
                        QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Process is cancelled by caller");
                    return qrInfoImpl;
                }

                // Getting the analyzer can throw the reflection exceptions handled below when the
                // rule's implementation cannot be created.
                analyzer = supportedRules.get(i).getAnalyzer();
                // The connection may be null and qaInfoImpl may be null here, and both are passed
                // to the analyzer unchanged.
                warnings = analyzer.analyze(conn, explainInfo, parseInfo, qaInfoImpl, qrInfoImpl);
                // Each rule's warnings are merged into one collection that becomes the result's
                // warnings only after every rule has run.
                totalWarnings.add(warnings);

                if (QRTraceLogger.isTraceEnabled())
                    QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, 
                            new StringBuilder(String.valueOf(warnings.size()))
                                    .append(" warnings generated by rule ")
                                    .append(supportedRules.get(i).getID().toString()).toString());
            } catch (InstantiationException ie) {
                if (QRTraceLogger.isTraceEnabled())
                    QRTraceLogger.traceException(ie, CLASS_NAME, METHOD_NAME, 
                            new StringBuilder("Implementation cannot be instantiated for rule ")
                                    .append(supportedRules.get(i).getID().toString())
                                    .append(" with exception: ").append(ie.getMessage()).toString());

                String[] tokens = new String[] {supportedRules.get(i).getID().toString()};
                OSCMessage msg = new OSCMessage(
                        QueryRewriteZOSMessageID.RULE_IMPL_CANNOT_INSTAN_WARN.toString(), tokens);
                warningMessages.add(msg);
                if (QRTraceLogger.isTraceEnabled())
                    QRTraceLogger.traceWarning(CLASS_NAME, METHOD_NAME, 
                            new StringBuilder("Add warning message: ").append(msg.getResourceID()).toString());
            } catch (IllegalAccessException iae) {
                if (QRTraceLogger.isTraceEnabled())
                    QRTraceLogger.traceException(iae, CLASS_NAME, METHOD_NAME, 
                            new StringBuilder("Implementation cannot be instantiated for rule ")
                                    .append(supportedRules.get(i).getID().toString())
                                    .append(" with exception: ").append(iae.getMessage()).toString());

                String[] tokens = new String[] {supportedRules.get(i).getID().toString()};
                OSCMessage msg = new OSCMessage(
                        QueryRewriteZOSMessageID.RULE_IMPL_CANNOT_INSTAN_WARN.toString(), tokens);
                warningMessages.add(msg);
                if (QRTraceLogger.isTraceEnabled())
                    QRTraceLogger.traceWarning(CLASS_NAME, METHOD_NAME, 
                            new StringBuilder("Add warning message: ").append(msg.getResourceID()).toString());
            } catch (ClassNotFoundException cfe) {
                if (QRTraceLogger.isTraceEnabled())
                    QRTraceLogger.traceException(cfe, CLASS_NAME, METHOD_NAME, 
                            new StringBuilder("Implementation cannot be instantiated for rule ")
                                    .append(supportedRules.get(i).getID().toString())
                                    .append(" with exception: ").append(cfe.getMessage()).toString());

                String[] tokens = new String[] {supportedRules.get(i).getID().toString()};
                OSCMessage msg = new OSCMessage(
                        QueryRewriteZOSMessageID.RULE_IMPL_CANNOT_INSTAN_WARN.toString(), tokens);
                warningMessages.add(msg);
                if (QRTraceLogger.isTraceEnabled())
                    QRTraceLogger.traceWarning(CLASS_NAME, METHOD_NAME, 
                            new StringBuilder("Add warning message: ").append(msg.getResourceID()).toString());
            } catch (QueryRewriteZOSUnSupportedDB2Exception usve) {
                if (QRTraceLogger.isTraceEnabled())
                    QRTraceLogger.traceException(usve, CLASS_NAME, METHOD_NAME, 
                            new StringBuilder("Unsupported DB2 version by rule ")
                                    .append(supportedRules.get(i).getID().toString()).toString());

                warningMessages.add(usve.getOSCMessage());
                if (QRTraceLogger.isTraceEnabled())
                    QRTraceLogger.traceWarning(CLASS_NAME, METHOD_NAME, 
                            new StringBuilder("Add warning message: ")
                                    .append(usve.getOSCMessage().getResourceID()).toString());
            } catch (QueryRewriteZOSExplainInfoMissingException eime) {
                if (QRTraceLogger.isTraceEnabled())
                    QRTraceLogger.traceException(eime, CLASS_NAME, METHOD_NAME, 
                            new StringBuilder("Required attributes in ExplainInfo for rule ")
                                    .append(supportedRules.get(i).getID().toString())
                                    .append(" are not found").toString());

                String[] token = new String[] {supportedRules.get(i).getID().toString()};
                OSCMessage msg = new OSCMessage(
                        QueryRewriteZOSMessageID.EXPLAIN_INFO_MISSING_ATTR_WARN.toString(), token);
                warningMessages.add(msg);
                if (QRTraceLogger.isTraceEnabled())
                    QRTraceLogger.traceWarning(CLASS_NAME, METHOD_NAME, 
                            new StringBuilder("Add warning message: ").append(msg.getResourceID()).toString());
            } catch (QueryRewriteZOSParseTreeInfoMissingException pime) {
                if (QRTraceLogger.isTraceEnabled())
                    QRTraceLogger.traceException(pime, CLASS_NAME, METHOD_NAME, 
                            new StringBuilder("Required attributes in ParseInfo for rule ")
                                    .append(supportedRules.get(i).getID().toString())
                                    .append(" are not found").toString());

                String[] token = new String[] {supportedRules.get(i).getID().toString()};
                OSCMessage msg = new OSCMessage(
                        QueryRewriteZOSMessageID.PARSE_TREE_MISSING_ATTR_WARN.toString(), token);
                warningMessages.add(msg);
                if (QRTraceLogger.isTraceEnabled())
                    QRTraceLogger.traceWarning(CLASS_NAME, METHOD_NAME, 
                            new StringBuilder("Add warning message: ").append(msg.getResourceID()).toString());
            }
        }

        // Last cancellation check before the result is finished, so a cancelled result never gets
        // COMPLETED status or the merged warnings.
        if (isAsync && cancel(caller)) {
            if (QRTraceLogger.isTraceEnabled())
                QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Process is cancelled by caller");
            return qrInfoImpl;
        }
        // The result gets the merged warnings of all rules that ran, then its status, the process
        // warnings and the end time.
        qrInfoImpl.setQueryRewriteWarnings(totalWarnings);
        qrInfoImpl.setStatus(SQLInfoStatus.COMPLETED);
        // warningMessages holds the entries from init plus those from this run, because entries
        // from earlier runs are dropped when a run starts.
        OSCMessage[] warningMsgs = new OSCMessage[warningMessages.size()];
        warningMsgs = (OSCMessage[]) warningMessages.toArray(warningMsgs);
        qrInfoImpl.setProcessWarningMessages(warningMsgs);
        qrInfoImpl.setEndTime(new Timestamp(System.currentTimeMillis()));

        if (QRTraceLogger.isTraceEnabled())
            QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, 
                    new StringBuilder("Complete the QueryRewriteAnalysisInfo at ")
                            .append(qrInfoImpl.getEndTime().toString()).toString());

        // Only asynchronous callers are notified. The data is null because the caller already
        // holds the result object.
        if (isAsync) {
            Notification notification = new Notification();
            notification.sender = this;
            notification.message = SQLInfoStatus.COMPLETED;
            notification.data = null;
            caller.notify(notification);
            if (QRTraceLogger.isTraceEnabled())
                QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Success notification is sent to caller");
        }

        if (QRTraceLogger.isTraceEnabled())
            QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, 
                    new StringBuilder(String.valueOf(len)).append(" rules applied successfully for SQL: ")
                            .append(sql.getText()).toString());

        return qrInfoImpl;
    }

    /**
     * Decides whether a rule applies. The DB2 major version comes from the connection's metadata
     * when a connection is given, and otherwise from the explain info.
     */
    private boolean isSupportedDB2Version(QueryRewriteZOSRule qaRule, ExplainInfo epInfo, 
            Connection conn) throws OSCSQLException {
        String METHOD_NAME = "isSupportedDB2Version";
        QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
                " check if current DB2 version is supported");

        // One branch always replaces this 0 before the rule check.
        int majVer = 0;
        if (conn != null) {
            try {
                // This runs once per enabled rule, so with a connection the metadata is read again
                // for each rule.
                majVer = conn.getMetaData().getDatabaseMajorVersion();
            } catch (SQLException sqle) {
                if (QRTraceLogger.isTraceEnabled())
                    QRTraceLogger.traceException(sqle, CLASS_NAME, METHOD_NAME, 
                            new StringBuilder("Error occurs when getting current DB2 version with SQLCODE ")
                                    .append(sqle.getErrorCode()).append(", SQLSTATE ")
                                    .append(sqle.getSQLState()).append(", error message: ")
                                    .append(sqle.getMessage()).toString());

                OSCMessage msg = new OSCMessage(QueryRewriteZOSMessageID.DATABASE_ACCESS_ERROR.toString());
                throw new OSCSQLException(sqle, msg); 
            }
        } else {
            // The cast needs the explain info to be an ExplainInfoImpl; any other implementation
            // raises ClassCastException, which the asynchronous path reports as a failure.
            majVer = ((ExplainInfoImpl)epInfo).getDB2Version();
        }

        // The rule itself decides whether the version qualifies, and this method only supplies the
        // number.
        if (qaRule.isSupportedDB2Version(majVer)) {
            if (QRTraceLogger.isTraceEnabled())
                QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, 
                        new StringBuilder("Finish checking current DB2 version: V").append(majVer)
                                .append(" for rule ").append(qaRule.getID().toString()).toString());

            return true;
        }
        QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "false");
        return false;
    }

    /**
     * Returns false with no side effect when there is no result or it is not marked canceling.
     * Otherwise it marks the result CANCELLED with an end time and notifies the caller, so every
     * caller just returns after true.
     */
    private boolean cancel(Notifiable caller) {
        String METHOD_NAME = "cancel(Notifiable)";

        if (qrInfoImpl == null || !qrInfoImpl.isCanceling()) {
            QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, 
                    "Process is not cancelled because QueryRewriteAnalysisInfo is not found");
            return false;
        }

        qrInfoImpl.setEndTime(new Timestamp(System.currentTimeMillis()));
        qrInfoImpl.setStatus(SQLInfoStatus.CANCELLED);
        Notification notification = new Notification();
        notification.sender = this;
        notification.message = SQLInfoStatus.CANCELLED;
        notification.data = null;
        // The caller must be non-null here. Only the asynchronous path calls this method, and
        // there a caller is passed.
        caller.notify(notification);
        QRTraceLogger.traceWarning(CLASS_NAME, METHOD_NAME, 
                "Process is cancelled and notification is sent to caller");

        return true;
    }

    /**
     * Loads the parse, explain and annotation infos from the SQL into fields. The parse info must
     * exist with COMPLETED status before the explain info is looked up through it.
     */
    private void validateSQL(SQL sql) throws ExplainInfoNotFoundException, 
            QueryRewriteZOSParseQueryModelException {
        String METHOD_NAME = "validateInput(Connection,SQL)";

        // The SQL keeps its infos keyed by class name, and the result is cast to the matching
        // type.
        parseInfo = (ParseInfo) sql.getInfo(ParseInfo.class.getName());
        if (parseInfo == null) {
            if (QRTraceLogger.isTraceEnabled())
                QRTraceLogger.traceError(CLASS_NAME, METHOD_NAME, "Parse model is not found");

            OSCMessage msg = new OSCMessage(
                    QueryRewriteZOSMessageID.PARSE_TREE_NOT_FOUND.toString());
            throw new QueryRewriteZOSParseQueryModelException(null, msg);
        } else if (parseInfo.getStatus() == null) {
            if (QRTraceLogger.isTraceEnabled())
                QRTraceLogger.traceError(CLASS_NAME, METHOD_NAME, 
                        "Parse model is not completed with null status");

            OSCMessage msg = new OSCMessage(
                    QueryRewriteZOSMessageID.PARSE_TREE_NOT_FOUND.toString());
            throw new QueryRewriteZOSParseQueryModelException(null, msg);
        } else if (parseInfo.getStatus() != SQLInfoStatus.COMPLETED) {
            if (QRTraceLogger.isTraceEnabled())
                QRTraceLogger.traceError(CLASS_NAME, METHOD_NAME, 
                        new StringBuilder("Parse model is not completed with status ")
                                .append(parseInfo.getStatus().toString()).toString());

            OSCMessage msg = new OSCMessage(
                    QueryRewriteZOSMessageID.PARSE_TREE_NOT_FOUND.toString());
            throw new QueryRewriteZOSParseQueryModelException(null, msg);
        }

        // The explain info is taken from the parse info for this SQL, not looked up on the SQL
        // directly.
        explainInfo = parseInfo.getCorrespondingExplainInfo(sql);
        if (explainInfo == null) {
            if (QRTraceLogger.isTraceEnabled())
                QRTraceLogger.traceError(CLASS_NAME, METHOD_NAME, "ExplainInfo is not found");

            OSCMessage msg = new OSCMessage(
                    QueryRewriteZOSMessageID.EXPLAIN_INFO_NOT_FOUND.toString());
            throw new ExplainInfoNotFoundException(null, msg);
        } else if (explainInfo.getStatus() == null) {
            if (QRTraceLogger.isTraceEnabled())
                QRTraceLogger.traceError(CLASS_NAME, METHOD_NAME, 
                        "ExplainInfo is not completed with null status");

            OSCMessage msg = new OSCMessage(
                    QueryRewriteZOSMessageID.EXPLAIN_INFO_NOT_FOUND.toString());
            throw new ExplainInfoNotFoundException(null, msg);
        } else if (explainInfo.getStatus() != SQLInfoStatus.COMPLETED) {
            if (QRTraceLogger.isTraceEnabled())
                QRTraceLogger.traceError(CLASS_NAME, METHOD_NAME, 
                        new StringBuilder("ExplainInfo is not completed with status ")
                                .append(explainInfo.getStatus().toString()).toString());

            OSCMessage msg = new OSCMessage(
                    QueryRewriteZOSMessageID.EXPLAIN_INFO_NOT_FOUND.toString());
            throw new ExplainInfoNotFoundException(null, msg);
        }
        // Annotation info is optional. It is kept only when it is COMPLETED, otherwise qaInfoImpl
        // is null.
        AnnotateInfo qaInfo = (AnnotateInfo) sql.getInfo(AnnotateInfo.class.getName());
        // Reset first, so annotation info from an earlier SQL never carries over to this one.
        qaInfoImpl = null;
        if (qaInfo != null
                && qaInfo.getStatus() != null
                && qaInfo.getStatus() == SQLInfoStatus.COMPLETED) {
            qaInfoImpl = (AnnotateInfoImpl) qaInfo;
        }
    }
}
