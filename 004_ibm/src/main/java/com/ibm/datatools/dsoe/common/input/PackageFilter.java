package com.ibm.datatools.dsoe.common.input;

/** A filter on the catalog's packages (the statements of a procedure's package, for one). */
public class PackageFilter extends FilterImpl {
}
