/*
 * A routine node that also exposes its model as a Procedure.
 */
package com.ibm.datatools.project.dev.routines.inodes;

import org.eclipse.datatools.modelbase.sql.routines.Procedure;

public interface IStoredProcedure extends IRoutineNode {
    public Procedure getProcedure();
}
