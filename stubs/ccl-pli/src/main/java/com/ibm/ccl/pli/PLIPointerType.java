// Stand-in for com.ibm.ccl.pli.PLIPointerType of the maker's PL/I data model (not served): POINTER.
package com.ibm.ccl.pli;

public class PLIPointerType extends PLINonComputationalType {
}
