package com.ibm.datatools.dsoe.tam.zos;

import com.ibm.datatools.dsoe.tam.common.TAMColumnAccess;

/**
 * This will represent the column access of a column during the predicate evaluation.
 * 
 * It will be associated with a TAMPredicate together with the associated TAMTableAccess for the
 * TAMTable that associated with the TAMColumn, a TAMColumnAccessType will also be associated with
 * the TAMColumnAccess.
 * 
 */
public interface TAMColumnAccessZOS extends TAMColumnAccess {

}
