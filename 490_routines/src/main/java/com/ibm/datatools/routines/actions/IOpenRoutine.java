package com.ibm.datatools.routines.actions;

import org.eclipse.datatools.modelbase.sql.routines.Routine;

/**
 * Opens a routine of a development project (the openers of this version; the routine editor's
 * LegacyOpenRoutine hands on to one). Written from its implementations and callers.
 */
public interface IOpenRoutine {

	public void setRoutine(Routine routine);

	/** Opens the routine given through setRoutine. */
	public void run();
}
