// Stand-in for com.ibm.ccl.pli.PLIArray of the maker's PL/I data model (not served): one dimension of an array.
package com.ibm.ccl.pli;

public abstract class PLIArray {
}
