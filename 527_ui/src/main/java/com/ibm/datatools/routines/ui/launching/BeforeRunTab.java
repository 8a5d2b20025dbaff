package com.ibm.datatools.routines.ui.launching;

import com.ibm.datatools.routines.ui.i18n.RoutinesMessages;

@SuppressWarnings("restriction") 
public class BeforeRunTab extends AbstractScriptTab {	
	
   /**
	* Retrieves the name of the Launch configuration attribute to be used for storing the
	* before run script.
	* @return The name of the attribute to be used.
	*/
	@Override
	protected String getScriptAttribute() {
		return "RunRoutineConfiguration.BeforeRunScript";
	}

	/**
	* Retrieves the name of the Launch configuration attribute to be used for storing the
	* before run script statement terminator.
	* @return The name of the attribute to be used.
	*/
	@Override
	protected String getStatementTerminatorAttribute() {
		return "RunRoutineConfiguration.BeforeRunStmtTerminator";
	}
	
	/**
	 * Returns the name of the tab.
	 */
	public String getName() {
		return RoutinesMessages.BeforeRunTab_BeforeRun;
	}	
}
