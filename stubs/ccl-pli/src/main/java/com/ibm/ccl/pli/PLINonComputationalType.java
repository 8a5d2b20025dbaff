// Stand-in for com.ibm.ccl.pli.PLINonComputationalType of the maker's PL/I data model (not served): a program control type
// (pointer, offset, handle, file, entry, label, format, area).
package com.ibm.ccl.pli;

public abstract class PLINonComputationalType extends PLISimpleType {
}
