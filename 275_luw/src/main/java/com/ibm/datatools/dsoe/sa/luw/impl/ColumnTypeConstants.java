package com.ibm.datatools.dsoe.sa.luw.impl;

/**
 * Kinds below 101 are handled by automated runstats and kinds from 101 up are skipped, so the
 * range itself carries that meaning. 113 is not assigned.
 */
public interface ColumnTypeConstants {
    
    //column types on which automated runstats will be run
    int COL_EQ_LIT = 1;
    int COL_NOT_EQ_LIT = 2;
    int COL_IN_LIT = 3;
    int COL_NOT_IN_LIT = 4;
    int COL_OP_LIT = 5;
    int COL_IS_NULL = 6;
    int COL_IS_NOT_NULL = 7;
    int T1_COL_EQ_T2_COL = 8;
    
    //column types on which automated runstats will not be run
    int COL_EQ_MARKER = 101;
    int COL_NOT_EQ_MARKER = 102;
    int COL_IN_MARKER = 103;
    int COL_NOT_IN_MARKER = 104;
    int COL_OP_MARKER = 105;
    int COL_EQ_NONCOLEXP = 106;
    int COL_EQ_NONCORSUB = 107;
    int COL_IN_NONCOLEXP = 108;
    int COL_IN_NONCORSUB = 109;
    int COL_LIKE_START_WITH_PERCENT_PATTERN = 110;
    int COL_LIKE_NOT_START_WITH_PERCENT_PATTERN = 111;
    int COL_BETWEEN = 112;
    int COL_EQ_COL = 114;
    int COL_OP_COL = 115;
    int T1_COL_OP_T2_COL = 116;
    
    //Low confidence columns - not in predicates
    int LOW_CONFIDENCE = 0;    

}
