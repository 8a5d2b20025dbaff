package com.ibm.datatools.dsoe.common.input;

/**
 * LUWPackageFilter class.
 */
public class LUWPackageFilter extends FilterImpl {
}
