package com.ibm.datatools.dsoe.apa.common.impl;

import com.ibm.datatools.dsoe.apa.common.AccessPathAnalysisInfo;
import com.ibm.datatools.dsoe.apa.common.AccessPathWarningIterator;
import com.ibm.datatools.dsoe.apa.common.AccessPathWarningSeverity;
import com.ibm.datatools.dsoe.apa.common.AccessPathWarnings;
import com.ibm.datatools.dsoe.common.input.HealthStatus;
import com.ibm.datatools.dsoe.common.input.RecommendationPriority;
import com.ibm.datatools.dsoe.common.input.SQLInfoImpl;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.sql.Timestamp;
import java.util.HashMap;

/**
 * State shared by the platform analysis results: times, status, health, the warnings grouped by
 * severity (filled by the platform's setAccessPathWarnings) and the messages of the analysis.
 */
public abstract class AccessPathAnalysisInfoImpl extends SQLInfoImpl implements AccessPathAnalysisInfo
{
    protected static String xmlHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"; //$NON-NLS-1$

    /** The warnings by severity: AccessPathWarningSeverity to AccessPathWarnings. */
    protected HashMap warningMap;

    protected OSCMessage[] warningMessages = new OSCMessage[0];

    public abstract void setAccessPathWarnings(AccessPathWarnings warnings);

    /** The XML form a saved analysis is written in. */
    public abstract String toXMLString();

    /**
     * All warnings, HIGH first, then MEDIUM, then LOW; empty before the analysis completes.
     */
    public AccessPathWarnings getAccessPathWarnings()
    {
        AccessPathWarningsImpl all = new AccessPathWarningsImpl();
        if (warningMap != null)
        {
            all.add((AccessPathWarnings) warningMap.get(AccessPathWarningSeverity.HIGH));
            all.add((AccessPathWarnings) warningMap.get(AccessPathWarningSeverity.MEDIUM));
            all.add((AccessPathWarnings) warningMap.get(AccessPathWarningSeverity.LOW));
        }
        return all;
    }

    public AccessPathWarnings getAccessPathWarnings(AccessPathWarningSeverity severity)
    {
        AccessPathWarnings warnings = warningMap == null ? null : (AccessPathWarnings) warningMap.get(severity);
        return warnings == null ? new AccessPathWarningsImpl() : warnings;
    }

    public OSCMessage[] getProcessWarningMessages()
    {
        return warningMessages;
    }

    public void setProcessWarningMessages(OSCMessage[] msgs)
    {
        warningMessages = msgs == null ? new OSCMessage[0] : msgs;
    }

    public Timestamp getBeginTime()
    {
        return beginTime;
    }

    public void setBeginTime(Timestamp beginTime)
    {
        this.beginTime = beginTime;
    }

    public Timestamp getEndTime()
    {
        return endTime;
    }

    public void setEndTime(Timestamp endTime)
    {
        this.endTime = endTime;
    }

    public SQLInfoStatus getStatus()
    {
        return status;
    }

    public void setStatus(SQLInfoStatus status)
    {
        this.status = status;
    }

    public HealthStatus getHealthStatus()
    {
        return healthStatus;
    }

    protected void setHealthStatus(HealthStatus healthStatus)
    {
        this.healthStatus = healthStatus;
    }

    public RecommendationPriority getPriority()
    {
        return priority;
    }

    protected void setPriority(RecommendationPriority priority)
    {
        this.priority = priority;
    }

    /**
     * Only the flag and the status change; the analysis polls isCanceling between its rules.
     */
    public void forceCancel()
    {
        isCanceling = true;
        status = SQLInfoStatus.CANCELING;
    }

    public boolean isCanceling()
    {
        return isCanceling;
    }
}
