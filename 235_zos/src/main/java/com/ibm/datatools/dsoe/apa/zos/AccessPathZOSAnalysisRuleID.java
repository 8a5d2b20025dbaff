package com.ibm.datatools.dsoe.apa.zos;

/**
 * The access path analysis rules, by the ID their configuration names them with.
 */
public enum AccessPathZOSAnalysisRuleID
{
    LESS_JOIN_COLS_THAN_JOIN_PREDS_IN_SMJ, INNER_RSCAN_IN_NLJ, RSCAN, NONMATCHINGIXSCAN, RIDPOOLUSAGE, INDIVIDUALSORT,
    CARTESIANJOIN
}
