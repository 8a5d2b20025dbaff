/*
 * Combines the common other-predicate contract with the z/OS predicate contract.
 */
package com.ibm.datatools.dsoe.tam.zos;

import com.ibm.datatools.dsoe.tam.common.TAMPredicateOther;

public interface TAMPredicateOtherZOS extends TAMPredicateOther, TAMPredicateZOS {

}
