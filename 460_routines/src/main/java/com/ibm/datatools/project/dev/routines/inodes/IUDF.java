/*
 * Routine node contract that also exposes its UserDefinedFunction model object.
 */
package com.ibm.datatools.project.dev.routines.inodes;

import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;

public interface IUDF extends IRoutineNode {
    public UserDefinedFunction getUDF();
}
