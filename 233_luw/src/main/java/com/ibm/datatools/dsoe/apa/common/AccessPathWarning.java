package com.ibm.datatools.dsoe.apa.common;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * One warning of access path analysis: its message, explanation and severity.
 */
public interface AccessPathWarning
{
    public OSCMessage getMessage();

    public APAExplanation getExplanation();

    public AccessPathWarningSeverity getWarningSeverity();
}
