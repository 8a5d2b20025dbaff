// Stand-in for com.ibm.ccl.pli.PLINamedType of the maker's PL/I data model (not served): a type known by a name that
// DEFINE gives it.
package com.ibm.ccl.pli;

public abstract class PLINamedType extends PLIClassifier {
}
