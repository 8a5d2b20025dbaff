// Stand-in for com.ibm.ccl.pli.PLIFormatType of the maker's PL/I data model (not served): FORMAT.
package com.ibm.ccl.pli;

public class PLIFormatType extends PLINonComputationalType {
}
