// Stand-in for com.ibm.ccl.pli.PLIHandleType of the maker's PL/I data model (not served): HANDLE.
package com.ibm.ccl.pli;

public class PLIHandleType extends PLINonComputationalType {
}
