package com.ibm.datatools.dsoe.apa.zos;

import com.ibm.datatools.dsoe.common.input.SQLInfo;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.util.Map;

/**
 * The result of access path analysis of an explained statement: the warnings its rules gave, by
 * severity, the messages of the analysis itself and the count of warnings in each message group.
 */
public interface AccessPathZOSAnalysisInfo extends SQLInfo
{
    public AccessPathZOSWarnings getAccessPathWarnings();

    public AccessPathZOSWarnings getAccessPathWarnings(AccessPathZOSWarningSeverity severity);

    public OSCMessage[] getProcessWarningMessages();

    public Map<AccessPathZOSAnalysisGroupMessageID, Integer> getGroupMessages();
}
