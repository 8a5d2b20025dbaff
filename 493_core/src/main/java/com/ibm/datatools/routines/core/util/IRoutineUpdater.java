package com.ibm.datatools.routines.core.util;

import com.ibm.db.models.db2.DB2Source;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

/**
 * Updates a routine's source for its language (contributed through the
 * com.ibm.datatools.routines.core.routineupdater extension point, read by
 * RoutineUpdaterExtensionManager) and gives the path of the routine's source file.
 */
public interface IRoutineUpdater {

    public StringBuffer updateObject(IProject project, Routine rtnObj, DB2Source source, String body, boolean isSQLJ, String extendedInfo);
}
