package com.ibm.datatools.dsoe.tam.zos;

import com.ibm.datatools.dsoe.tam.common.TAMConstraint;

/**
 * 
 * TAMConstraint will represent all the information about constraint about a TAMTable. The
 * TAMConstraint information will include NOT NULL, INCHECK, PRIMARY KEY, and FOREIGN KEY and etc.
 * It will be associated with a TAMTable or TAMColumn.
 */
public interface TAMConstraintZOS extends TAMConstraint {

}
