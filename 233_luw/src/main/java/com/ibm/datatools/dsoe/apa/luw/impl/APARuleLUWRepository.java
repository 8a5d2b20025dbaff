package com.ibm.datatools.dsoe.apa.luw.impl;

import com.ibm.datatools.dsoe.apa.common.APAExplanation;
import com.ibm.datatools.dsoe.apa.common.APASupportedDataServer;
import com.ibm.datatools.dsoe.apa.common.AccessPathAnalysisMessageID;
import com.ibm.datatools.dsoe.apa.common.AccessPathAnalysisRule;
import com.ibm.datatools.dsoe.apa.common.AccessPathWarningSeverity;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Properties;

/**
 * The predefined LUW access path rules, shared by every analysis, in a fixed order. A saved
 * configuration turns rules on or off by their ID.
 */
public class APARuleLUWRepository
{
    private static final String RULE_PACKAGE = "com.ibm.datatools.dsoe.apa.luw.rule."; //$NON-NLS-1$

    public static final String NLJ = "NLJ"; //$NON-NLS-1$
    public static final String CARTESIANJOIN = "CARTESIANJOIN"; //$NON-NLS-1$
    public static final String HASHJOIN = "HASHJOIN"; //$NON-NLS-1$
    public static final String JOINMETHODLIMIT = "JOINMETHODLIMIT"; //$NON-NLS-1$
    public static final String RSCAN = "RSCAN"; //$NON-NLS-1$
    public static final String INDIVIDUALSORT = "INDIVIDUALSORT"; //$NON-NLS-1$
    public static final String NONMATCHINGIXSCAN = "NONMATCHINGIXSCAN"; //$NON-NLS-1$

    private static final APARuleLUWRepository instance = new APARuleLUWRepository();

    private final LinkedHashMap<String, AccessPathLUWAnalysisRuleImpl> ruleMap = new LinkedHashMap<String, AccessPathLUWAnalysisRuleImpl>();

    private APARuleLUWRepository()
    {
        // the rules apply to DB2 for LUW V9 and later explains
        APASupportedDataServer[] servers = { new APASupportedDataServer(null, "9", null, null), //$NON-NLS-1$
                new APASupportedDataServer(null, "10", null, null), new APASupportedDataServer(null, "11", null, null) }; //$NON-NLS-1$ //$NON-NLS-2$
        add("NLJAnalyzerImpl", APAExplanation.INNER_RSCAN_IN_NLJ, NLJ, AccessPathWarningSeverity.HIGH, //$NON-NLS-1$
                AccessPathAnalysisMessageID.INNER_RSCAN_IN_NLJ, servers);
        add("CartesianJoinAnalyzerImpl", APAExplanation.CARTESIANJOIN, CARTESIANJOIN, AccessPathWarningSeverity.HIGH, //$NON-NLS-1$
                AccessPathAnalysisMessageID.CARTESIANJOIN, servers);
        add("HashJoinAnalyzerImpl", APAExplanation.HASHJOIN_SPILL, HASHJOIN, AccessPathWarningSeverity.MEDIUM, //$NON-NLS-1$
                AccessPathAnalysisMessageID.HASHJOIN_SPILL, servers);
        add("JoinMethodLimitAnalyzerImpl", APAExplanation.JOIN_METHOD_LIMITATION, JOINMETHODLIMIT, //$NON-NLS-1$
                AccessPathWarningSeverity.MEDIUM, AccessPathAnalysisMessageID.JOIN_METHOD_LIMITATION, servers);
        add("RScanAnalyzerImpl", APAExplanation.RSCAN, RSCAN, AccessPathWarningSeverity.LOW, //$NON-NLS-1$
                AccessPathAnalysisMessageID.RSCAN, servers);
        add("IndividualSortAnalyzerImpl", APAExplanation.INDIVIDUALSORT, INDIVIDUALSORT, AccessPathWarningSeverity.LOW, //$NON-NLS-1$
                AccessPathAnalysisMessageID.INDIVIDUALSORT, servers);
        add("NonMatchingIndexScanAnalyzerImpl", APAExplanation.NONMATCHINGIXSCAN, NONMATCHINGIXSCAN, //$NON-NLS-1$
                AccessPathWarningSeverity.LOW, AccessPathAnalysisMessageID.NONMATCHINGIXSCAN, servers);
    }

    private void add(String analyzer, APAExplanation explanation, String id, AccessPathWarningSeverity severity,
            AccessPathAnalysisMessageID messageID, APASupportedDataServer[] servers)
    {
        ruleMap.put(id, new AccessPathLUWAnalysisRuleImpl(RULE_PACKAGE + analyzer, explanation, true, id, severity,
                messageID, servers));
    }

    public static APARuleLUWRepository getInstance()
    {
        return instance;
    }

    public AccessPathAnalysisRule[] getRules()
    {
        return ruleMap.values().toArray(new AccessPathAnalysisRule[ruleMap.size()]);
    }

    /**
     * The rules whose enabled flag equals the argument.
     */
    public AccessPathAnalysisRule[] getRules(boolean enable)
    {
        LinkedList<AccessPathAnalysisRule> rules = new LinkedList<AccessPathAnalysisRule>();
        for (AccessPathLUWAnalysisRuleImpl rule : ruleMap.values())
        {
            if (rule.isEnabled() == enable)
                rules.add(rule);
        }
        return rules.toArray(new AccessPathAnalysisRule[rules.size()]);
    }

    /**
     * Null when no rule has this ID.
     */
    public AccessPathAnalysisRule getRule(String ruleID)
    {
        return ruleMap.get(ruleID);
    }

    /**
     * A property named by a rule's ID turns it on ("true") or off (any other value); rules the
     * properties do not name keep their state.
     */
    public void saveConfig(Properties props)
    {
        for (AccessPathLUWAnalysisRuleImpl rule : ruleMap.values())
        {
            String value = props.getProperty(rule.getID());
            if (value != null)
                rule.setEnabled(Boolean.parseBoolean(value.trim()));
        }
    }
}
