package com.ibm.datatools.server.routines.actions;

import com.ibm.datatools.common.util.Utility;

import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Run function action to be applied on the functions in the Functions folders
 * of Schema/udts Routines/Stored procs.
 * 
 */
@Deprecated
public class OLERunProfilingRoutineAction extends RunProfilingRoutineAction {
	
	/**
	 * Runs whatever Utility reports as the current selection rather than the event selection.
	 */
	@Override
	public void run(){

        IStructuredSelection selection = (IStructuredSelection)Utility.getSelection();
		runRoutine(selection);
		
	}
	@Override
	public boolean isEnabled(){
		
		if(!super.isEnabled())
			return false;
        IStructuredSelection selection = (IStructuredSelection) Utility.getSelection();
        // Enabled only for exactly one selected item; a null selection is left to the superclass
        // check.
        if( selection != null ) {
            if (selection.size() != 1) 
                return false;
        }

		return true;
		
	}	
}
