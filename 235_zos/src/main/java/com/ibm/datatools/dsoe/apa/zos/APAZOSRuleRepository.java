/*
 * Builds one fixed set of seven access path analysis rules when the class loads and serves them by
 * ID. The private constructor creates each rule and indexes it in a map under the string form of
 * its ID. getInstance hands out that single instance. The getRules methods and getRule only read
 * the map, while saveConfig changes each configured rule's enabled state in place. Returned arrays
 * hold the same rule objects as the map, so a setEnabled call on one is seen by every caller.
 */
package com.ibm.datatools.dsoe.apa.zos;

import com.ibm.datatools.dsoe.apa.zos.impl.AccessPathZOSAnalysisRuleImpl;
import com.ibm.datatools.dsoe.apa.zos.util.APAZOSTraceLogger;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Properties;

/**
 * Provides information about the APA predefined rules <br>
 * 
 */

public class APAZOSRuleRepository
{
    /**
     * Created eagerly during static initialization, before CLASS_NAME below is assigned, so the
     * constructor must not rely on CLASS_NAME.
     */
    private final static APAZOSRuleRepository instance = new APAZOSRuleRepository();

    /**
     * Maps the toString form of each rule ID to its rule; built only in the constructor and never
     * added to or removed from afterwards.
     */
    private final HashMap ruleMap;

    /**
     * Used both as the map's initial capacity and as the array size in getRules(); it must match
     * the number of rules put into the map.
     */
    private final static int totalRules = 7;
    
    private final AccessPathZOSAnalysisRule ruleSMJJoinPred;

    private final AccessPathZOSAnalysisRule ruleNLJInnerRScan;

    private final AccessPathZOSAnalysisRule ruleRScan;

    private final AccessPathZOSAnalysisRule ruleNonMatchingIXScan;

    private final AccessPathZOSAnalysisRule ruleRIDPoolUsage;

    private final AccessPathZOSAnalysisRule ruleIndividualSort;

    private final AccessPathZOSAnalysisRule ruleCartesianJoin;
    

    private APAZOSRuleRepository()
    {
        String METHOD_NAME = "APARuleRepository()";        
        // The same array instance is passed to all seven rules, so they share one
        // supported-version list covering v8, v9 and v10.
        APAZOSSupportedDB2Version[] versions = { APAZOSSupportedDB2Version.DB2_V8, APAZOSSupportedDB2Version.DB2_V9, APAZOSSupportedDB2Version.DB2_V10 };        
        
        // Each rule pairs an analyzer class, an explanation, an ID, a severity and a message key;
        // HIGH or LOW severity is fixed here per rule.
        ruleSMJJoinPred = new AccessPathZOSAnalysisRuleImpl(APAZOSRuleAnalyzerClass.LESS_JOIN_COLS_THAN_JOIN_PREDS_IN_SMJ, APAZOSExplanation.LESS_JOIN_COLS_IN_SMJ,
            true, AccessPathZOSAnalysisRuleID.LESS_JOIN_COLS_THAN_JOIN_PREDS_IN_SMJ, AccessPathZOSWarningSeverity.HIGH, AccessPathZOSAnalysisMessageID.LESS_JOIN_COLS_THAN_PREDS_IN_SMJ,versions);
        ruleNLJInnerRScan = new AccessPathZOSAnalysisRuleImpl(APAZOSRuleAnalyzerClass.INNER_RSCAN_IN_NLJ, APAZOSExplanation.INNER_RSCAN_IN_NLJ, 
            true, AccessPathZOSAnalysisRuleID.INNER_RSCAN_IN_NLJ, AccessPathZOSWarningSeverity.HIGH, AccessPathZOSAnalysisMessageID.INNER_RSCAN_IN_NLJ,versions);
        ruleRScan = new AccessPathZOSAnalysisRuleImpl(APAZOSRuleAnalyzerClass.RSCAN, APAZOSExplanation.RSCAN, true,
            AccessPathZOSAnalysisRuleID.RSCAN, AccessPathZOSWarningSeverity.LOW, AccessPathZOSAnalysisMessageID.RSCAN,versions);
        ruleNonMatchingIXScan = new AccessPathZOSAnalysisRuleImpl(APAZOSRuleAnalyzerClass.NONMATCHINGIXSCAN, APAZOSExplanation.NONMATCHINGIXSCAN, 
            true, AccessPathZOSAnalysisRuleID.NONMATCHINGIXSCAN, AccessPathZOSWarningSeverity.LOW, AccessPathZOSAnalysisMessageID.NONMATCHINGIXSCAN,versions);
        ruleRIDPoolUsage = new AccessPathZOSAnalysisRuleImpl(APAZOSRuleAnalyzerClass.RIDPOOLUSAGE, APAZOSExplanation.RIDPOOLUSAGE, true,
        		AccessPathZOSAnalysisRuleID.RIDPOOLUSAGE, AccessPathZOSWarningSeverity.LOW, AccessPathZOSAnalysisMessageID.RIDPOOLUSAGE,versions);
        ruleIndividualSort = new AccessPathZOSAnalysisRuleImpl(APAZOSRuleAnalyzerClass.INDIVIDUALSORT, APAZOSExplanation.INDIVIDUALSORT, true,
        		AccessPathZOSAnalysisRuleID.INDIVIDUALSORT, AccessPathZOSWarningSeverity.LOW, AccessPathZOSAnalysisMessageID.INDIVIDUALSORT,versions);
        ruleCartesianJoin = new AccessPathZOSAnalysisRuleImpl(APAZOSRuleAnalyzerClass.CARTESIANJOIN, APAZOSExplanation.CARTESIANJOIN, true,
        		AccessPathZOSAnalysisRuleID.CARTESIANJOIN, AccessPathZOSWarningSeverity.HIGH, AccessPathZOSAnalysisMessageID.CARTESIANJOIN,versions);
     
        // Keys are rule ID strings, so two rules whose IDs print the same would leave only the one
        // put last.
        ruleMap = new HashMap(totalRules);
        ruleMap.put(ruleSMJJoinPred.getID().toString(), ruleSMJJoinPred);
        ruleMap.put(ruleNLJInnerRScan.getID().toString(), ruleNLJInnerRScan);
        ruleMap.put(ruleRScan.getID().toString(), ruleRScan);
        ruleMap.put(ruleNonMatchingIXScan.getID().toString(), ruleNonMatchingIXScan);
        ruleMap.put(ruleRIDPoolUsage.getID().toString(), ruleRIDPoolUsage);
        ruleMap.put(ruleIndividualSort.getID().toString(), ruleIndividualSort);
        ruleMap.put(ruleCartesianJoin.getID().toString(), ruleCartesianJoin);

        // CLASS_NAME is declared after the singleton field, so it is not yet assigned while this
        // constructor runs from the static initializer; the class name is taken from the class here.
        if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled())
        {
            APAZOSTraceLogger.logExit(APAZOSRuleRepository.class.getName(), METHOD_NAME, "Rule repository is built successfully");
        }
    }

    /**
     * No locking is needed because the instance already exists once the class is initialized.
     */
    public static APAZOSRuleRepository getInstance()
    {
        return instance;
    }

    public AccessPathZOSAnalysisRule[] getRules()
    {
        String METHOD_NAME = "getRules()";
        
        // Presized to totalRules so toArray can fill this array directly; if the map held more
        // entries, toArray would allocate a larger one.
        AccessPathZOSAnalysisRule[] rules = new AccessPathZOSAnalysisRule[totalRules];
        // The order follows HashMap iteration, not the order the rules were put in, so callers
        // must not rely on position.
        rules = (AccessPathZOSAnalysisRule[]) ruleMap.values().toArray(rules);

        if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled())
        {
            APAZOSTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Get total " + totalRules + " rules in repository successfully");
        }

        return rules;
    }

    public AccessPathZOSAnalysisRule[] getRules(boolean enable)
    {
        String METHOD_NAME = "getRules(boolean)";
        
        // Collects only the rules whose current enabled flag equals the argument; getRules(false)
        // returns the disabled ones.
        LinkedList rulelist = new LinkedList();
        Iterator itr = ruleMap.values().iterator();
        while (itr.hasNext())
        {
            AccessPathZOSAnalysisRule rule = (AccessPathZOSAnalysisRule) itr.next();
            if (rule.isEnabled() == enable)
            {
                rulelist.add(rule);
            }
        }

        // Sized to the match count, so the result is an empty array rather than null when no rule
        // matches.
        AccessPathZOSAnalysisRule[] rules = new AccessPathZOSAnalysisRule[rulelist.size()];
        rules = (AccessPathZOSAnalysisRule[]) rulelist.toArray(rules);

        if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled())
        {
            APAZOSTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Get total " + rules.length + " enabled(" + enable + ") rules in repository successfully");
        }

        return rules;
    }

    public AccessPathZOSAnalysisRule getRule(String ruleID)
    {
        String METHOD_NAME = "getRule(String)";
        
        // HashMap.get returns null for an unknown ID, and that null is returned to the caller as
        // is.
        AccessPathZOSAnalysisRule rule = (AccessPathZOSAnalysisRule) ruleMap.get(ruleID);

        if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled())
        {
            APAZOSTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Get rule " + ruleID + " from repository successfully");
        }

        return rule;
    }

    /**
     * Holds the instance lock, so two saves cannot interleave their updates to the shared rule
     * objects.
     */
    synchronized void saveConfig(Properties config)
    {
        String METHOD_NAME = "saveConfig(Properties)";        
        
        if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled())
        {
            APAZOSTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to save configuration into the rule repository");
        }

        // propertyNames also yields keys from the Properties defaults, and getProperty resolves
        // those defaults, so each name has a value.
        Enumeration ruleIDs = config.propertyNames();
        while (ruleIDs.hasMoreElements())
        {
            String ruleID = (String) ruleIDs.nextElement();
            String enable = config.getProperty(ruleID);

            AccessPathZOSAnalysisRule rule = (AccessPathZOSAnalysisRule) ruleMap.get(ruleID);
            // Only the value YES in any letter case enables a rule; any other value, for example
            // "Y" or "true", disables it.
            if (enable.equalsIgnoreCase("YES"))
            {
                rule.setEnabled(true);
                if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled())
                {
                    APAZOSTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Rule " + ruleID + " is enabled by configuration value " + enable);
                }
            }
            else
            {
                rule.setEnabled(false);
                if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled())
                {
                    APAZOSTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Rule " + ruleID + " is disabled by configuration value " + enable);
                }
            }
        }

        if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled())
        {
            APAZOSTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Saves the configuration into the rule repository successfully");
        }
    }
    
    /**
     * Not a compile-time constant, so it is still null while the constructor runs from the static
     * initializer above.
     */
    private static final String CLASS_NAME = APAZOSRuleRepository.class.getName();
}
