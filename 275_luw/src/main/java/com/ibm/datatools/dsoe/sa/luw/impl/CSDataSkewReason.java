/*
 * Two independent sets of integer codes, one for point skew and one for range skew; both use 0 for
 * no skew and overlap from 1 upward, so a value only has meaning together with the set it came
 * from.
 */
package com.ibm.datatools.dsoe.sa.luw.impl;

public interface CSDataSkewReason {
    
    int NO_POINT_SKEW = 0;
    int COLCARD_FAR_LESS_THAN_TABCARD = 1;
    int COL_IS_NULL = 2;
    int COL_HAS_DEFAULT = 3;
    int COL_OP_BLANKS = 4;
    int FREQ_STATS = 5;
    int COL_EQUAL_LITERAL = 6;
    int COL_IN_LITERAL = 7;
    int COL_EQUAL_COL = 8;
    
    int NO_RANGE_SKEW = 0;
    int LIKE_OP_START_WITH_PERCENT_PATTERN = 1;
    int LIKE_OP_NOT_START_WITH_PERCENT_PATTERN = 2;
    int BETWEEN_OP = 3;
    int RANGE_OP = 4;
    
}
