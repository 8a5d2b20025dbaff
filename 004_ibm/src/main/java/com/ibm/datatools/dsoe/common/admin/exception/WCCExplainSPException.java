package com.ibm.datatools.dsoe.common.admin.exception;

import com.ibm.datatools.dsoe.common.admin.TableManagerException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * Thrown when the workload explain stored procedure (WCC_EXPLAIN_SP) could not be created or
 * granted on; a TableManagerException subtype, so the handlers of the workload tables catch it and
 * can tell it from a table failure.
 */
public class WCCExplainSPException extends TableManagerException
{
    public WCCExplainSPException(Throwable actual, OSCMessage message)
    {
        super(actual, message);
    }
}
