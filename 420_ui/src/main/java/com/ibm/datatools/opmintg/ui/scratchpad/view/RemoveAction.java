/*
 * Deletes each selected scratchpad result through the shared result manager, then refreshes the
 * view once.
 */
package com.ibm.datatools.opmintg.ui.scratchpad.view;

import com.ibm.datatools.opmintg.scratchpad.ScratchPadResult;
import com.ibm.datatools.opmintg.scratchpad.ScratchPadResultManager;

import java.util.Iterator;

import org.eclipse.jface.action.IAction;

public class RemoveAction extends AbstractScratchPadViewAction {

	/**
	 * Constructor for RemoveAction.
	 */
	public RemoveAction() {
		super();
	}

	
	/**
	 * Remove the selected results and refresh the view.
	 * 
	 * @param action
	 */
	public void run(IAction action) {
		boolean deleted = true;
	
		Iterator iterator = selectedObjects.iterator();
		for ( ; iterator.hasNext();) {
			ScratchPadResult result = (ScratchPadResult)iterator.next();
			// Results are deleted one at a time; with an empty selection the loop does nothing and
			// only the refresh runs.
			deleted = ScratchPadResultManager.getInstance().deleteResult(result);
		}
		
		
		// scratchPadView is set only when init received a ScratchPadView.
		scratchPadView.refreshView();
	}


}
