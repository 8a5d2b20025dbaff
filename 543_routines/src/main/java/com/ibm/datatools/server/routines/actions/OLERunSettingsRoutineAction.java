package com.ibm.datatools.server.routines.actions;

import org.eclipse.jface.action.IAction;

/**
 * Run routine action to be applied on the functions in the Functions folders
 * of Schema/udts Routines/Stored procs.
 * 
 */
@Deprecated
public class OLERunSettingsRoutineAction extends Actions {

	/**
	 * The label is fixed and not externalized. run() does nothing.
	 */
	public OLERunSettingsRoutineAction() {
		super("Run Setting", IAction.AS_PUSH_BUTTON); //$NON-NLS-1$
	}

	public void run() {
		
	}
	
}
