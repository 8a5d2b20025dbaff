package com.ibm.datatools.dsoe.apa.zos;

/**
 * The groups access path warning messages are counted under (one group per kind of finding).
 */
public enum AccessPathZOSAnalysisGroupMessageID
{
    LESS_JOIN_COLS_THAN_PREDS_IN_SMJ, INNER_RSCAN_IN_NLJ, NON_EQUALITY_JOIN_PRED, DATA_TYPE_MISTACH_JOIN_PRED, RSCAN,
    PARTITIONED_TABLE_SCAN, NONMATCHINGIXSCAN, MISSINGMATCHINGCOLUMNS, RIDPOOLUSAGE, INDIVIDUALSORT, CARTESIANJOIN
}
