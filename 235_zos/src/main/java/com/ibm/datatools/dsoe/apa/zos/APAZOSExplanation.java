package com.ibm.datatools.dsoe.apa.zos;

/**
 * What an access path warning explains: the access path pattern its rule found.
 */
public enum APAZOSExplanation
{
    LESS_JOIN_COLS_IN_SMJ, INNER_RSCAN_IN_NLJ, NONEQUALITY_JOIN_LIMITATION, DATATYPE_MISMATCH_JOIN_LIMITATION, RSCAN,
    PARTITIONED_TABLE_SCAN, NONMATCHINGIXSCAN, MISSINGMATCHINGCOLUMNS, RIDPOOLUSAGE, INDIVIDUALSORT, CARTESIANJOIN
}
