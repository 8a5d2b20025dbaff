package com.ibm.datatools.dsoe.apa.zos;

/**
 * The messages of access path analysis: those of the warnings its rules give and those of its
 * own processing (missing explain or parse information, configuration, saved files). A message
 * is looked up by its name.
 */
public enum AccessPathZOSAnalysisMessageID
{
    LESS_JOIN_COLS_THAN_PREDS_IN_SMJ, INNER_RSCAN_IN_NLJ, NON_EQUALITY_JOIN_PRED, DATA_TYPE_MISTACH_JOIN_PRED, RSCAN,
    PARTITIONED_TABLE_SCAN, NONMATCHINGIXSCAN, MISSINGMATCHINGCOLUMNS, RIDPOOLUSAGE, INDIVIDUALSORT, CARTESIANJOIN,
    EXPLAIN_INFO_NOT_FOUND, EXPLAIN_INFO_MISSING_ATTR_WARN, PARSE_TREE_MISSING_ATTR_WARN, INVALID_CONFIG_WARN,
    RULE_ID_NOT_FOUND_WARN, RULE_IMPL_CANNOT_INSTAN_WARN, FILE_CANNOT_READ, FILE_CANNOT_SAVE, INVALID_OFFLINE_XML,
    INVALID_ATTR_IN_OFFLINE_FILE
}
