// Stand-in for com.ibm.ccl.pli.PLISimpleType of the maker's PL/I data model (not served): a scalar type.
package com.ibm.ccl.pli;

public abstract class PLISimpleType extends PLIClassifier {
}
