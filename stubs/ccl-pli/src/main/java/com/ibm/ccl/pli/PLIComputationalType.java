// Stand-in for com.ibm.ccl.pli.PLIComputationalType of the maker's PL/I data model (not served): a type of data that
// computes (arithmetic or string).
package com.ibm.ccl.pli;

public abstract class PLIComputationalType extends PLISimpleType {
}
