package com.ibm.datatools.dsoe.wapa;

import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSAnalysisGroupMessageID;
import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSWarningSeverity;
import com.ibm.datatools.dsoe.wapa.list.WAPAExceptions;
import com.ibm.datatools.dsoe.wapa.list.WAPAStatements;
import com.ibm.datatools.dsoe.wcc.WorkloadInfo;

/**
 * The result of a workload access path analysis: the analyzed statements with their access
 * path warnings, the statements that failed, and the counts of the analysis.
 */
public interface WorkloadAccessPathAnalysisInfo extends WorkloadInfo {

    public int getNumberOfFinished();

    public int getNumberOfStmtsWithWarning();

    public int getNumberOfStmtsWithHighWarning();

    public int getNumberOfStmtsWithMediumWarning();

    public int getNumberOfStmtsWithLowWarning();

    public WAPAStatements getWAPAStatements();

    public WAPAExceptions getWAPAExceptions();

    /**
     * The statements with a warning of one of the severities.
     */
    public WAPAStatements getFilteredWAPAStatements(AccessPathZOSWarningSeverity[] severities);

    /**
     * The statements with a warning of one of the message groups.
     */
    public WAPAStatements getFilteredWAPAStatements(AccessPathZOSAnalysisGroupMessageID[] groups);
}
