package com.ibm.datatools.dsoe.common.input;

/**
 * OPMFilter class.
 */
public class OPMFilter extends FilterImpl {
}
