/*
 * Holds one configured LUW access path rule and creates analyzers for it. Every field except the
 * enable flag is fixed at construction. getAnalyzer loads the analyzer class by name through
 * reflection and hands the new analyzer this rule. isSupportedDataServer checks a server against
 * the rule's list using each entry's matches.
 */
package com.ibm.datatools.dsoe.apa.luw.impl;

import com.ibm.datatools.dsoe.apa.common.APAExplanation;
import com.ibm.datatools.dsoe.apa.common.APASupportedDataServer;
import com.ibm.datatools.dsoe.apa.common.AccessPathAnalysisMessageID;
import com.ibm.datatools.dsoe.apa.common.AccessPathWarningSeverity;
import com.ibm.datatools.dsoe.apa.luw.APARuleLUWAnalyzer;
import com.ibm.datatools.dsoe.apa.luw.AccessPathLUWAnalysisRule;

/**
 * One LUW access path rule: its analyzer class, warning explanation, severity, message ID, enable
 * flag and the data servers it supports.
 */
public class AccessPathLUWAnalysisRuleImpl implements AccessPathLUWAnalysisRule
{
    private final String analyzerClass;
    private final APAExplanation explanation;
    /**
     * This is the only mutable state: setEnabled can switch the rule on or off after construction.
     */
    private boolean enabled;
    private final String id;
    private final AccessPathWarningSeverity severity;
    private final AccessPathAnalysisMessageID messageID;
    /**
     * Kept as given; getSupportedDataServer hands out a copy instead.
     */
    private final APASupportedDataServer[] servers;

    public AccessPathLUWAnalysisRuleImpl(String analyzerClass, APAExplanation explanation, boolean enabled, String id,
            AccessPathWarningSeverity severity, AccessPathAnalysisMessageID messageID, APASupportedDataServer[] servers)
    {
        this.analyzerClass = analyzerClass;
        this.explanation = explanation;
        this.enabled = enabled;
        this.id = id;
        this.severity = severity;
        this.messageID = messageID;
        this.servers = servers;
    }

    public String getID()
    {
        return id;
    }

    /**
     * A new analyzer each call, given this rule.
     */
    public APARuleLUWAnalyzer getAnalyzer() throws InstantiationException, IllegalAccessException,
            ClassNotFoundException
    {
        APARuleLUWAnalyzer analyzer;
        try
        {
            // The class needs a public no-argument constructor. A class that is not an
            // APARuleLUWAnalyzer fails the cast with a ClassCastException, which the catch below
            // does not intercept.
            analyzer = (APARuleLUWAnalyzer) Class.forName(analyzerClass).getDeclaredConstructor().newInstance();
        }
        catch (ReflectiveOperationException e)
        {
            if (e instanceof ClassNotFoundException)
                throw (ClassNotFoundException) e;
            if (e instanceof IllegalAccessException)
                throw (IllegalAccessException) e;
            // Any other reflective failure, such as a missing constructor or one that throws,
            // becomes an InstantiationException with the original as its cause, so the method
            // keeps to its declared exceptions.
            InstantiationException ie = new InstantiationException(analyzerClass);
            ie.initCause(e);
            throw ie;
        }
        analyzer.setAccessPathAnalysisRule(this);
        return analyzer;
    }

    public APAExplanation getExplanation()
    {
        return explanation;
    }

    public AccessPathWarningSeverity getWarningSeverity()
    {
        return severity;
    }

    public AccessPathAnalysisMessageID getMessageID()
    {
        return messageID;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public void setEnabled(boolean enable)
    {
        this.enabled = enable;
    }

    /**
     * True when one of the supported servers matches the given one.
     */
    public boolean isSupportedDataServer(APASupportedDataServer server)
    {
        // Stops at the first match; an empty list supports no server.
        for (int i = 0; i < servers.length; i++)
        {
            if (servers[i].matches(server))
                return true;
        }
        return false;
    }

    public APASupportedDataServer[] getSupportedDataServer()
    {
        // A shallow copy: changing the returned array leaves the rule's own list alone.
        return servers.clone();
    }
}
