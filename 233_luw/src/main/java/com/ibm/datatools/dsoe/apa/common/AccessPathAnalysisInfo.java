package com.ibm.datatools.dsoe.apa.common;

import com.ibm.datatools.dsoe.common.input.SQLInfo;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * The result of access path analysis of an explained statement: the warnings its rules gave, by
 * severity, and the messages of the analysis itself.
 */
public interface AccessPathAnalysisInfo extends SQLInfo
{
    public AccessPathWarnings getAccessPathWarnings();

    public AccessPathWarnings getAccessPathWarnings(AccessPathWarningSeverity severity);

    public OSCMessage[] getProcessWarningMessages();
}
