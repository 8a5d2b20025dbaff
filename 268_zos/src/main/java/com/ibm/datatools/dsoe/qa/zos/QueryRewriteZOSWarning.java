package com.ibm.datatools.dsoe.qa.zos;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * One warning of the query rewrite analysis: its message, explanation, severity, the rule that
 * raised it and the lines of the formatted statement it concerns.
 */
public interface QueryRewriteZOSWarning
{
    public OSCMessage getMessage();

    public QueryRewriteZOSExplanation getExplanation();

    public QueryRewriteZOSWarningSeverity getWarningSeverity();

    public String getRuleName();

    public QueryRewriteZOSRuleType getRuleType();

    public int[] getLineNumbers();
}
