// Stand-in for com.ibm.ccl.pli.PLIEntryType of the maker's PL/I data model (not served): ENTRY.
package com.ibm.ccl.pli;

public class PLIEntryType extends PLINonComputationalType {
}
