package com.ibm.datatools.opmintg.ui.scratchpad.view;

import com.ibm.datatools.opmintg.scratchpad.ScratchPadResultManager;
import com.ibm.datatools.opmintg.ui.OPMIntgUIPlugin;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.IAction;

public class ExportAction extends AbstractScratchPadViewAction  {

	/**
	 * Constructor for ExportAction.
	 */
	public ExportAction() {
		super();
	}

	
	/**
	 * Export the selected results to a file chosen by the user.
	 * 
	 * @param action
	 */
	public void run(IAction action) {
		// Exports only the results selected when the action ran.
		String selectedFile = getExportFileName();
		if( selectedFile != null )
			try {
				ScratchPadResultManager.getInstance().exportScratchPadResults( selectedObjects, selectedFile);
			} catch (CoreException e) {
				// Export failures are logged only; the user sees no message.
				OPMIntgUIPlugin.writeLog(e);
			}
	}


}
