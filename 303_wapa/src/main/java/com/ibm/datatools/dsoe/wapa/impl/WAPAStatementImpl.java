/*
 * Holds a statement's id, status and access path analysis. The advisor sets the id and analysis,
 * and WorkloadAccessPathAnalysisInfoImpl.addStatement then sets the status from the warnings that
 * getFilteredWarnings returns.
 */
package com.ibm.datatools.dsoe.wapa.impl;

import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSAnalysisInfo;
import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSWarningSeverity;
import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSWarnings;
import com.ibm.datatools.dsoe.apa.zos.impl.AccessPathZOSWarningsImpl;
import com.ibm.datatools.dsoe.wapa.WAPAStatement;
import com.ibm.datatools.dsoe.wapa.util.WAPAConstant;

/**
 * A statement of the workload with the access path analysis of its explain.
 */
public class WAPAStatementImpl implements WAPAStatement {
    /**
     * Stays -1 until set; the advisor also passes -1 for a statement without an integer INSTID.
     */
    private int statementId = -1;
    private short status = WAPAConstant.STATEMENT_STATUS_DEFAULT;
    private AccessPathZOSAnalysisInfo analysisInfo;

    public int getStatementId() {
        return statementId;
    }

    public void setStatementId(int statementId) {
        this.statementId = statementId;
    }

    public short getStatus() {
        return status;
    }

    public void setStatus(short status) {
        this.status = status;
    }

    public AccessPathZOSAnalysisInfo getAnalysisInfo() {
        return analysisInfo;
    }

    public void setAnalysisInfo(AccessPathZOSAnalysisInfo analysisInfo) {
        this.analysisInfo = analysisInfo;
    }

    public AccessPathZOSWarnings getFilteredWarnings(AccessPathZOSWarningSeverity severity) {
        AccessPathZOSWarnings warnings = null;
        if (analysisInfo != null)
            warnings = severity == null ? analysisInfo.getAccessPathWarnings() : analysisInfo.getAccessPathWarnings(severity);
        // Without an analysis, or when the analysis returns null, an empty
        // AccessPathZOSWarningsImpl is returned, so callers can take its size or iterate it with
        // no null check.
        return warnings != null ? warnings : new AccessPathZOSWarningsImpl();
    }
}
