/*
 * Combines the common join predicate contract with the z/OS predicate contract.
 */
package com.ibm.datatools.dsoe.tam.zos;

import com.ibm.datatools.dsoe.tam.common.TAMPredicateJoin;

public interface TAMPredicateJoinZOS extends TAMPredicateJoin, TAMPredicateZOS {

}
