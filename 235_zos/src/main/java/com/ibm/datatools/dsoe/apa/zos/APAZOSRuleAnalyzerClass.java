/*
 * A fixed set of constants, one per z/OS rule analyzer, each holding that analyzer's fully
 * qualified class name as its string form. The private constructor keeps the set closed. Because
 * each name comes from a class literal, renaming an analyzer class changes the string with it.
 */
package com.ibm.datatools.dsoe.apa.zos;

import com.ibm.datatools.dsoe.apa.zos.rule.CartesianJoinAnalyzerImpl;
import com.ibm.datatools.dsoe.apa.zos.rule.IndividualSortAnalyzerImpl;
import com.ibm.datatools.dsoe.apa.zos.rule.NLJAnalyzerImpl;
import com.ibm.datatools.dsoe.apa.zos.rule.NonMatchingIndexScanAnalyzerImpl;
import com.ibm.datatools.dsoe.apa.zos.rule.RIDPoolUsageAnalyzerImpl;
import com.ibm.datatools.dsoe.apa.zos.rule.RScanAnalyzerImpl;
import com.ibm.datatools.dsoe.apa.zos.rule.SMJAnalyzerImpl;

/**
 * The analyzer implementation of each access path rule, by class name: a rule creates its
 * analyzer from it (Class.forName).
 */
public class APAZOSRuleAnalyzerClass
{
    /**
     * There are seven constants, one for each ID in AccessPathZOSAnalysisRuleID and named after
     * it.
     */
    public static final APAZOSRuleAnalyzerClass LESS_JOIN_COLS_THAN_JOIN_PREDS_IN_SMJ = new APAZOSRuleAnalyzerClass(
            SMJAnalyzerImpl.class.getName());
    public static final APAZOSRuleAnalyzerClass INNER_RSCAN_IN_NLJ = new APAZOSRuleAnalyzerClass(
            NLJAnalyzerImpl.class.getName());
    public static final APAZOSRuleAnalyzerClass RSCAN = new APAZOSRuleAnalyzerClass(RScanAnalyzerImpl.class.getName());
    public static final APAZOSRuleAnalyzerClass NONMATCHINGIXSCAN = new APAZOSRuleAnalyzerClass(
            NonMatchingIndexScanAnalyzerImpl.class.getName());
    public static final APAZOSRuleAnalyzerClass RIDPOOLUSAGE = new APAZOSRuleAnalyzerClass(
            RIDPoolUsageAnalyzerImpl.class.getName());
    public static final APAZOSRuleAnalyzerClass INDIVIDUALSORT = new APAZOSRuleAnalyzerClass(
            IndividualSortAnalyzerImpl.class.getName());
    public static final APAZOSRuleAnalyzerClass CARTESIANJOIN = new APAZOSRuleAnalyzerClass(
            CartesianJoinAnalyzerImpl.class.getName());

    /**
     * Only toString exposes this name, so callers read it by string conversion.
     */
    private final String className;

    private APAZOSRuleAnalyzerClass(String className)
    {
        this.className = className;
    }

    /**
     * @return the analyzer's qualified class name
     */
    public String toString()
    {
        return className;
    }
}
