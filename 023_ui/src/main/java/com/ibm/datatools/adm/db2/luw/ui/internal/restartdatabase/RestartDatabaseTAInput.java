/*
 * Editor input for the restart task. It holds the selected object, a task name and a validity flag
 * that the editor and the summary page set. From the selected connection profile it produces the
 * single command RESTART DATABASE followed by the database name.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.restartdatabase;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.dbtools.common.ConnectionService;

import org.eclipse.datatools.connectivity.IConnectionProfile;

public class RestartDatabaseTAInput extends TaskAssistantInput {

	/************************************************************
	 * 
	 * Method: copyright()
	 * 
	 * Description: This method returns the copyright string.
	 * 
	 * Returns: Copyright string to user.
	 * 
	 ************************************************************/
	public static String copyright()
	{
		return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}
	
	/**
	 * Starts false, so the input counts as invalid until init or the credentials button sets it.
	 */
	private boolean isValid = false; 
	
	public RestartDatabaseTAInput(Object selection, String contrib_id) {
		super(selection, contrib_id);
		taName = IAManager.RestartDatabaseTAName;
	}
	
	/**
	 * Always returns exactly one command; for example, a profile whose database name is SAMPLE
	 * yields "RESTART DATABASE SAMPLE". selectedObj must be a connection profile, because it is
	 * cast without a type test.
	 */
	public String[] generateCommands() {
		String[] commands = new String[1];
		IConnectionProfile cp = (IConnectionProfile)selectedObj;
		commands[0] = "RESTART DATABASE " + ConnectionService.getDatabaseName(cp);
		return commands;
	}
	
	public boolean isValid(){
		return this.isValid;
	}
	
	public void setIsValid(boolean valid){
		this.isValid = valid;
	}

	public String getToolTipText() {
		// Joins the restart label and getName with a single space.
		return IAManager.RestartDatabaseTA_RestartDatabase + " " + this.getName();
	}
}
