// Stand-in for com.ibm.ccl.pli.PLIFileType of the maker's PL/I data model (not served): FILE.
package com.ibm.ccl.pli;

public class PLIFileType extends PLINonComputationalType {
}
