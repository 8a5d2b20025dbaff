// Stand-in for com.ibm.ccl.pli.PLILabelType of the maker's PL/I data model (not served): LABEL.
package com.ibm.ccl.pli;

public class PLILabelType extends PLINonComputationalType {
}
