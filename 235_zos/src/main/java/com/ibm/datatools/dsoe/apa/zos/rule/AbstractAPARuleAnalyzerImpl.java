package com.ibm.datatools.dsoe.apa.zos.rule;

import com.ibm.datatools.dsoe.annotation.zos.impl.AnnotateInfoImpl;
import com.ibm.datatools.dsoe.apa.zos.APAZOSRuleAnalyzer;
import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSAnalysisMessageID;
import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSAnalysisRule;
import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSWarningFactory;
import com.ibm.datatools.dsoe.apa.zos.exception.APAZOSExplainInfoMissingException;
import com.ibm.datatools.dsoe.apa.zos.exception.APAZOSUnsupportedDB2Exception;
import com.ibm.datatools.dsoe.apa.zos.impl.AccessPathZOSAnalysisInfoImpl;
import com.ibm.datatools.dsoe.apa.zos.impl.AccessPathZOSWarningImpl;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;

import java.sql.Connection;

/**
 * Base of the access path rule analyzers: keeps the rule it analyzes for and the statement's
 * explain, parse and annotation information, checks them before an analysis and makes the rule's
 * warnings.
 */
abstract class AbstractAPARuleAnalyzerImpl implements APAZOSRuleAnalyzer
{
    /** the analyzer's class name, for its trace; each analyzer sets its own */
    protected String CLASS_NAME = AbstractAPARuleAnalyzerImpl.class.getName();

    protected AccessPathZOSAnalysisRule rule;

    protected Connection conn;

    protected ExplainInfo explainInfo;

    protected ParseInfo parseInfo;

    protected AnnotateInfoImpl annotateInfo;

    protected AccessPathZOSAnalysisInfoImpl analysisInfo;

    public void setAccessPathAnalysisRule(AccessPathZOSAnalysisRule rule)
    {
        this.rule = rule;
    }

    /**
     * Keeps the statement's information for the analysis. The explain information must be there,
     * with its query, and the rule must support the DB2 version it was explained on.
     */
    protected void prepare(Connection conn, ExplainInfo explainInfo, ParseInfo parseInfo,
            AnnotateInfoImpl annotateInfo, AccessPathZOSAnalysisInfoImpl analysisInfo)
            throws APAZOSExplainInfoMissingException, APAZOSUnsupportedDB2Exception
    {
        if (explainInfo == null || explainInfo.getQuery() == null)
            throw new APAZOSExplainInfoMissingException(null, new OSCMessage(
                    AccessPathZOSAnalysisMessageID.EXPLAIN_INFO_NOT_FOUND.toString()));
        if (rule != null && explainInfo.getDB2Version() > 0 && !rule.isSupportedDB2Version(explainInfo.getDB2Version()))
            throw new APAZOSUnsupportedDB2Exception(null, new OSCMessage(
                    AccessPathZOSAnalysisMessageID.INVALID_CONFIG_WARN.toString(), new String[] { rule.getID().toString(),
                            String.valueOf(explainInfo.getDB2Version()) }));
        this.conn = conn;
        this.explainInfo = explainInfo;
        this.parseInfo = parseInfo;
        this.annotateInfo = annotateInfo;
        this.analysisInfo = analysisInfo;
    }

    /**
     * A warning of the rule (its explanation, severity and message, with the given tokens).
     */
    protected AccessPathZOSWarningImpl generateWarning(String[] tokens)
    {
        AccessPathZOSWarningImpl warning = (AccessPathZOSWarningImpl) AccessPathZOSWarningFactory.generate();
        warning.setExplanation(rule.getExplanation());
        warning.setWarningSeverity(rule.getWarningSeverity());
        warning.setMessage(new OSCMessage(rule.getMessageID().toString(), tokens));
        return warning;
    }
}
