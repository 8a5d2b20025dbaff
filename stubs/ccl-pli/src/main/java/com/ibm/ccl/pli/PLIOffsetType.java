// Stand-in for com.ibm.ccl.pli.PLIOffsetType of the maker's PL/I data model (not served): OFFSET.
package com.ibm.ccl.pli;

public class PLIOffsetType extends PLINonComputationalType {
}
