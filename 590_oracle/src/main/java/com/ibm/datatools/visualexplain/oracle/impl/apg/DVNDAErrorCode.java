package com.ibm.datatools.visualexplain.oracle.impl.apg;

/**
 * APG error code definitions
 */
class DVNDAErrorCode {

    // fatal error
    static final int BUG = 101999; // internal bug

}
