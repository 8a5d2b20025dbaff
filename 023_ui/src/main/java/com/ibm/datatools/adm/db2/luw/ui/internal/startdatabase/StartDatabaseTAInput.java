/*
 * Editor input for the start-database task. It keeps the selected connection profile through its
 * superclass, builds the single command the task runs, and carries a validity flag.
 * StartDatabaseTA and the summary page set that flag after checking credentials.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.startdatabase;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.dbtools.common.ConnectionService;

import org.eclipse.datatools.connectivity.IConnectionProfile;

public class StartDatabaseTAInput extends TaskAssistantInput {
	
	/**
	 * Returns the copyright for this file.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}
	
	/**
	 * Starts false, so the task counts as not ready until setIsValid(true) is called.
	 */
	private boolean isValid = false;
	public StartDatabaseTAInput(Object element, String provider)
	{
		super(element,provider);
		taName = IAManager.StartDatabaseTAName;
		}
	
	
	@Override
	public String[] generateCommands() {
		String[] commands = new String[1];
		IConnectionProfile cp = (IConnectionProfile)selectedObj;
		// The database name is appended unquoted. For example, a profile for database SAMPLE
		// yields "ACTIVATE DATABASE SAMPLE".
		commands[0] = "ACTIVATE DATABASE "+ConnectionService.getDatabaseName(cp); //$NON-NLS-1$
		return commands;
	}
	
	
	public boolean isValid()
	{
		return isValid;
	}
	
	public void setIsValid(boolean isValid) {
		this.isValid = isValid;
	}
	
	
	public String getToolTipText() {
		return IAManager.StartDatabaseTA_StartDatabase + " " + this.getName(); //$NON-NLS-1$
	}
}
