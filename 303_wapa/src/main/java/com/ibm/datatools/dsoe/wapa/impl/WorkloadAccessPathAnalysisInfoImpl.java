/*
 * Gathers the analysis results. addStatement stores each analyzed statement, updates the finished
 * and per-severity counters, sets the statement's status and adds its warnings per message group
 * into groupMessage. addException keeps failed statements apart. The filter methods recompute from
 * the stored statements, not from the counters. status is volatile because the advisor's thread
 * writes it while a cancelling caller may read and write it. toStream and fromStream carry the
 * times, status, counters and group totals, but not the statements or exceptions.
 */
package com.ibm.datatools.dsoe.wapa.impl;

import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSAnalysisGroupMessageID;
import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSWarning;
import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSWarningIterator;
import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSWarningSeverity;
import com.ibm.datatools.dsoe.apa.zos.util.AccessPathZOSGroupMessageMapping;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.wapa.WAPAStatement;
import com.ibm.datatools.dsoe.wapa.WorkloadAccessPathAnalysisInfo;
import com.ibm.datatools.dsoe.wapa.list.WAPAExceptions;
import com.ibm.datatools.dsoe.wapa.list.WAPAStatementIterator;
import com.ibm.datatools.dsoe.wapa.list.WAPAStatements;
import com.ibm.datatools.dsoe.wapa.list.impl.WAPAExceptionsImpl;
import com.ibm.datatools.dsoe.wapa.list.impl.WAPAStatementsImpl;
import com.ibm.datatools.dsoe.wapa.util.WAPAConstant;
import com.ibm.datatools.dsoe.wcc.EventStatusType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Timestamp;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The result of a workload access path analysis, filled statement by statement by
 * WorkloadAccessPathAdvisor.
 */
public class WorkloadAccessPathAnalysisInfoImpl implements WorkloadAccessPathAnalysisInfo {
    private Timestamp beginTS;
    private Timestamp endTS;
    private volatile EventStatusType status;
    /**
     * Counts analyzed statements only; failed ones sit in exceptions and are not counted.
     */
    private int finished;
    /**
     * Counts a statement once however many severities it has. For example, one HIGH and one LOW
     * warning add 1 here, 1 to high and 1 to low, so this can be less than the sum of the three.
     */
    private int stmtsWithWarning;
    private int stmtsWithHighWarning;
    private int stmtsWithMediumWarning;
    private int stmtsWithLowWarning;
    /** the number of warnings of each message group over the workload */
    private Map<AccessPathZOSAnalysisGroupMessageID, Integer> groupMessage = new LinkedHashMap<AccessPathZOSAnalysisGroupMessageID, Integer>();
    private WAPAStatementsImpl statements = new WAPAStatementsImpl();
    private WAPAExceptionsImpl exceptions = new WAPAExceptionsImpl();

    public Timestamp getBeginTS() { return beginTS; }
    public void setBeginTS(Timestamp beginTS) { this.beginTS = beginTS; }
    public Timestamp getEndTS() { return endTS; }
    public void setEndTS(Timestamp endTS) { this.endTS = endTS; }
    public EventStatusType getStatus() { return status; }
    public void setStatus(EventStatusType status) { this.status = status; }
    public int getNumberOfFinished() { return finished; }
    public int getNumberOfStmtsWithWarning() { return stmtsWithWarning; }
    public int getNumberOfStmtsWithHighWarning() { return stmtsWithHighWarning; }
    public int getNumberOfStmtsWithMediumWarning() { return stmtsWithMediumWarning; }
    public int getNumberOfStmtsWithLowWarning() { return stmtsWithLowWarning; }
    public WAPAStatements getWAPAStatements() { return statements; }
    public WAPAExceptions getWAPAExceptions() { return exceptions; }
    /**
     * Returns the live map, so a caller's changes alter the totals that toStream writes.
     */
    public Map<AccessPathZOSAnalysisGroupMessageID, Integer> getGroupMessage() { return groupMessage; }

    /**
     * Adds an analyzed statement and counts it: finished, with warnings of each severity, and
     * its warnings by message group.
     */
    public void addStatement(WAPAStatementImpl statement) {
        statements.add(statement);
        finished++;
        // Each severity is queried separately; a statement without analysis info gives 0 for all
        // three and is marked OK.
        int high = statement.getFilteredWarnings(AccessPathZOSWarningSeverity.HIGH).size();
        int medium = statement.getFilteredWarnings(AccessPathZOSWarningSeverity.MEDIUM).size();
        int low = statement.getFilteredWarnings(AccessPathZOSWarningSeverity.LOW).size();
        if (high > 0) stmtsWithHighWarning++;
        if (medium > 0) stmtsWithMediumWarning++;
        if (low > 0) stmtsWithLowWarning++;
        if (high + medium + low > 0) {
            stmtsWithWarning++;
            statement.setStatus(WAPAConstant.STATEMENT_STATUS_WITH_WARNING);
        } else {
            statement.setStatus(WAPAConstant.STATEMENT_STATUS_OK);
        }
        // Merges the statement's per-group counts into the totals. For example, a group at 3
        // meeting a statement with 2 warnings of it becomes 5, and a first occurrence starts from
        // 0.
        for (Map.Entry<AccessPathZOSAnalysisGroupMessageID, Integer> e : groups(statement).entrySet()) {
            Integer old = groupMessage.get(e.getKey());
            groupMessage.put(e.getKey(), (old == null ? 0 : old) + e.getValue());
        }
    }

    /** the number of the statement's warnings in each message group */
    private static Map<AccessPathZOSAnalysisGroupMessageID, Integer> groups(WAPAStatement statement) {
        Map<AccessPathZOSAnalysisGroupMessageID, Integer> groups = new LinkedHashMap<AccessPathZOSAnalysisGroupMessageID, Integer>();
        // A null severity walks all warnings; each warning's resource id is mapped to a message id
        // and then to its group.
        for (AccessPathZOSWarningIterator it = statement.getFilteredWarnings(null).iterator(); it.hasNext();) {
            AccessPathZOSWarning warning = it.next();
            AccessPathZOSAnalysisGroupMessageID group = AccessPathZOSGroupMessageMapping.getGroupMessageID(
                    AccessPathZOSGroupMessageMapping.getMessageID(warning.getMessage().getResourceID()));
            // Warnings whose message maps to no group are skipped, so the group totals can be
            // smaller than the warning count.
            if (group != null)
                groups.put(group, groups.containsKey(group) ? groups.get(group) + 1 : 1);
        }
        return groups;
    }

    public void addException(WAPAExceptionImpl exception) {
        // Failed statements change no counter.
        exceptions.add(exception);
    }

    public WAPAStatements getFilteredWAPAStatements(AccessPathZOSWarningSeverity[] severities) {
        WAPAStatementsImpl result = new WAPAStatementsImpl();
        for (WAPAStatementIterator it = statements.iterator(); it.hasNext();) {
            WAPAStatement s = it.next();
            // A statement is kept on its first matching severity, and the break stops it being
            // added twice. A null or empty array gives an empty result; the order follows the
            // stored statements.
            for (int i = 0; severities != null && i < severities.length; i++) {
                if (s.getFilteredWarnings(severities[i]).size() > 0) {
                    result.add(s);
                    break;
                }
            }
        }
        return result;
    }

    public WAPAStatements getFilteredWAPAStatements(AccessPathZOSAnalysisGroupMessageID[] groups) {
        WAPAStatementsImpl result = new WAPAStatementsImpl();
        for (WAPAStatementIterator it = statements.iterator(); it.hasNext();) {
            WAPAStatement s = it.next();
            // Groups are recounted from each statement's current warnings rather than read from
            // groupMessage.
            Map<AccessPathZOSAnalysisGroupMessageID, Integer> own = groups(s);
            for (int i = 0; groups != null && i < groups.length; i++) {
                Integer n = own.get(groups[i]);
                if (n != null && n > 0) {
                    result.add(s);
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Asks a running analysis to stop; the advisor checks for CANCELLING between statements.
     */
    public void cancel() {
        // Any other status, such as FINISHED or ABEND, is left unchanged, so a late cancel does
        // nothing.
        if (status == EventStatusType.RUNNING)
            status = EventStatusType.CANCELLING;
    }

    public Object getDetail() {
        return this;
    }

    /**
     * The summary of the analysis as properties (counts and warnings by message group).
     */
    public InputStream toStream() throws DSOEException {
        Properties p = new Properties();
        // Null times and status are left out, and fromStream reads a missing key back as null.
        if (beginTS != null) p.setProperty("BEGINTS", beginTS.toString());
        if (endTS != null) p.setProperty("ENDTS", endTS.toString());
        if (status != null) p.setProperty("STATUS", status.toAbbreviation());
        p.setProperty("FINISHED", String.valueOf(finished));
        p.setProperty("WARNING", String.valueOf(stmtsWithWarning));
        p.setProperty("HIGH", String.valueOf(stmtsWithHighWarning));
        p.setProperty("MEDIUM", String.valueOf(stmtsWithMediumWarning));
        p.setProperty("LOW", String.valueOf(stmtsWithLowWarning));
        for (Map.Entry<AccessPathZOSAnalysisGroupMessageID, Integer> e : groupMessage.entrySet())
            p.setProperty("GROUP." + e.getKey().name(), String.valueOf(e.getValue()));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // Properties keeps no key order, so fromStream looks each key up by name.
            p.store(out, null);
        } catch (IOException e) {
            throw new OSCIOException(e, null);
        }
        return new ByteArrayInputStream(out.toByteArray());
    }

    public void fromStream(InputStream in) throws DSOEException {
        Properties p = new Properties();
        try {
            p.load(in);
        } catch (IOException e) {
            throw new OSCIOException(e, null);
        }
        // Timestamp.valueOf reads back the toString form that toStream wrote.
        beginTS = p.getProperty("BEGINTS") == null ? null : Timestamp.valueOf(p.getProperty("BEGINTS"));
        endTS = p.getProperty("ENDTS") == null ? null : Timestamp.valueOf(p.getProperty("ENDTS"));
        // The status travels as its abbreviation and comes back through EventStatusType.getStatus.
        status = p.getProperty("STATUS") == null ? null : EventStatusType.getStatus(p.getProperty("STATUS"));
        // A missing counter defaults to 0, so a partial stream still loads.
        finished = Integer.parseInt(p.getProperty("FINISHED", "0"));
        stmtsWithWarning = Integer.parseInt(p.getProperty("WARNING", "0"));
        stmtsWithHighWarning = Integer.parseInt(p.getProperty("HIGH", "0"));
        stmtsWithMediumWarning = Integer.parseInt(p.getProperty("MEDIUM", "0"));
        stmtsWithLowWarning = Integer.parseInt(p.getProperty("LOW", "0"));
        // Cleared first so groups from an earlier load or from addStatement do not remain; the
        // statement and exception lists are not touched.
        groupMessage.clear();
        for (Iterator<Object> it = p.keySet().iterator(); it.hasNext();) {
            String key = (String) it.next();
            if (key.startsWith("GROUP."))
                groupMessage.put(AccessPathZOSAnalysisGroupMessageID.valueOf(key.substring(6)), Integer.valueOf(p.getProperty(key)));
        }
    }

    /**
     * The analysis is kept with the workload through its stream; there is no file of its own.
     */
    public String save(String databaseName) throws DSOEException {
        return null;
    }

    public boolean load(String id) throws DSOEException {
        // Nothing is loaded by id; the state comes back only through fromStream.
        return false;
    }
}
