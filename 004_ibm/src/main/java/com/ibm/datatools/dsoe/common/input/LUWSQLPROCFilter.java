package com.ibm.datatools.dsoe.common.input;

/**
 * LUWSQLPROCFilter class.
 */
public class LUWSQLPROCFilter extends FilterImpl {
}
