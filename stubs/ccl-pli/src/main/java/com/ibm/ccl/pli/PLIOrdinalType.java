// Stand-in for com.ibm.ccl.pli.PLIOrdinalType of the maker's PL/I data model (not served): ORDINAL.
package com.ibm.ccl.pli;

public class PLIOrdinalType extends PLINamedType {
}
