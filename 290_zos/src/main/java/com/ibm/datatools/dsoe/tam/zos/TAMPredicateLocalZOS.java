/*
 * Combines the common local predicate contract with the z/OS predicate contract.
 */
package com.ibm.datatools.dsoe.tam.zos;

import com.ibm.datatools.dsoe.tam.common.TAMPredicateLocal;

public interface TAMPredicateLocalZOS extends TAMPredicateLocal, TAMPredicateZOS {

}
