/*
 * Deletes every result held by the scratchpad result manager, ignoring the view selection, then
 * refreshes the view once.
 */
package com.ibm.datatools.opmintg.ui.scratchpad.view;

import com.ibm.datatools.opmintg.scratchpad.ScratchPadResult;
import com.ibm.datatools.opmintg.scratchpad.ScratchPadResultManager;

import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.action.IAction;

public class RemoveAllAction extends AbstractScratchPadViewAction {

	/**
	 * Constructor for RemoveAllAction.
	 */
	public RemoveAllAction() {
		super();
	}

	
	/**
	 * Remove all results and refresh the view.
	 * 
	 * @param action
	 */
	public void run(IAction action) {
		boolean deleted = true;
	
		// The list is fetched once up front, and each entry is then passed to deleteResult in
		// turn.
		List<ScratchPadResult> results = ScratchPadResultManager.getInstance().getCloneAllResults();
		Iterator iterator = results.iterator();
		for ( ; iterator.hasNext();) {
			ScratchPadResult result = (ScratchPadResult)iterator.next();
			deleted = ScratchPadResultManager.getInstance().deleteResult(result);
		}
		
		
		// The refresh runs once after all deletions, even when there were no results to delete.
		scratchPadView.refreshView();
	}


}
