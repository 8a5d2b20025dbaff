package com.ibm.datatools.sqlxeditor;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * This interface can be used if a vendor wants to extend the 
 * doSave of SQLXEditor and do additional steps.
 */
public interface IDoSave {
	
    /**
	 * Performs the additional save steps
     * for a specific vendor.
	 *
	 * @param sqleditor the sql editor.
	 * @param progressMonitor a progress monitor.
	 */
	public void doSave(SQLXEditor sqleditor, IProgressMonitor progressMonitor);
	
}
