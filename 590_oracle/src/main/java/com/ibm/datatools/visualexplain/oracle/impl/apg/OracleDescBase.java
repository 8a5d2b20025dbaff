package com.ibm.datatools.visualexplain.oracle.impl.apg;

/**
 * common base class for descriptor contents.
 */
class OracleDescBase {
}
