package com.ibm.datatools.dsoe.wapa;

import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSWarningSeverity;
import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSWarnings;

/**
 * WAPAStatement models a SQL statement of the analyzed workload with its access path warnings.
 */
public interface WAPAStatement {

    /**
     * @return the ID of the SQL statement defined in the workload
     */
    public int getStatementId();

    /**
     * @return the status of this statement (see WAPAConstant.STATEMENT_STATUS_*)
     */
    public short getStatus();

    /**
     * Gets the access path warnings of the given severity; null gives all of them.
     * Always returns a collection, possibly empty.
     */
    public AccessPathZOSWarnings getFilteredWarnings(AccessPathZOSWarningSeverity severity);
}
