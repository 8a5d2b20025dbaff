/*
 * Exports every scratchpad result, whatever is selected, to an XML file the user picks. A
 * cancelled dialog or a declined overwrite gives null, and then nothing is written; a failed
 * export is only logged.
 */
package com.ibm.datatools.opmintg.ui.scratchpad.view;

import com.ibm.datatools.opmintg.scratchpad.ScratchPadResult;
import com.ibm.datatools.opmintg.scratchpad.ScratchPadResultManager;
import com.ibm.datatools.opmintg.ui.OPMIntgUIPlugin;

import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.IAction;

public class ExportAllAction extends AbstractScratchPadViewAction  {

	/**
	 * Constructor for ExportAllAction.
	 */
	public ExportAllAction() {
		super();
	}

	
	/**
	 * Export all results to a file chosen by the user.
	 * 
	 * @param action
	 */
	public void run(IAction action) {
		String selectedFile = getExportFileName();
		if( selectedFile != null )
			try {
				// The full result list is fetched only after a file name has been chosen, so
				// cancelling skips the lookup.
				List<ScratchPadResult> results = ScratchPadResultManager.getInstance().getCloneAllResults();
				ScratchPadResultManager.getInstance().exportScratchPadResults( results, selectedFile);
			} catch (CoreException e) {
				OPMIntgUIPlugin.writeLog(e);
			}
	}


}
