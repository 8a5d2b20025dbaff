// Stand-in for com.ibm.ccl.pli.PLIAreaType of the maker's PL/I data model (not served): AREA.
package com.ibm.ccl.pli;

public class PLIAreaType extends PLINonComputationalType {
}
