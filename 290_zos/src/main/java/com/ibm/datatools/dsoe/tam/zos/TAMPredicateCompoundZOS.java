/*
 * Combines the common compound predicate contract with the z/OS predicate contract.
 */
package com.ibm.datatools.dsoe.tam.zos;

import com.ibm.datatools.dsoe.tam.common.TAMPredicateCompound;

public interface TAMPredicateCompoundZOS extends TAMPredicateCompound, TAMPredicateZOS {

}
