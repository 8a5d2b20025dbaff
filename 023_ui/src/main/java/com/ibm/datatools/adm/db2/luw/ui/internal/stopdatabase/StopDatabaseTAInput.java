/*
 * Holds the state for the stop-database task: the SD cluster member list, the force flag and a
 * validity flag. The constructor builds a cluster model on the connection profile, filtered to SD
 * members. For an SD database it attaches a StopDatabaseSDCommand to that model, so that command
 * generation goes through the member selection. For a non-SD database, generateCommands builds one
 * DEACTIVATE DATABASE string from the selected profile.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.stopdatabase;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.partition.LUWTaskAssistantInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.checkboxlistmodel.CheckBoxListSDClusterModel;
import com.ibm.dbtools.changecmd.ChangeCommand;
import com.ibm.dbtools.common.ConnectionService;
import com.ibm.dbtools.common.query.CommonQuery;

import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;

public class StopDatabaseTAInput extends LUWTaskAssistantInput {
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}

	/**
	 * Changed through setForceOption, which also signals that the input has been updated.
	 */
	private boolean forceOption = false;

	public StopDatabaseTAInput(Object selectedObj, String contrib_id) {
		super(selectedObj, contrib_id);

		checkBoxListModel = new CheckBoxListSDClusterModel(cp);
		
		// The query is applied to the model before the member filter and the command are set on
		// it.
		checkBoxListModel.setQuery(CommonQuery.QUERY_SD_CLUSTER, 5);
		
		if (checkBoxListModel instanceof CheckBoxListSDClusterModel) {
			((CheckBoxListSDClusterModel)checkBoxListModel).setApplySDMemberFilter(true);
		}
		
		// Only the SD case gets a command on the model. That command keeps a reference to this
		// input through setForceOption.
		if(isDB2SD()) {
			// DB2 SD
			StopDatabaseSDCommand command_SD = new StopDatabaseSDCommand(checkBoxListModel); 
			checkBoxListModel.setCommand(command_SD);
			command_SD.setForceOption(this);
		}
		// The input starts invalid. StopDatabaseTA.init marks it valid once credentials are
		// settled.
		isValid = false;
		taName = IAManager.StopDatabaseTAName;
	}

	public String[] generateCommands() {
		if(isDB2SD()) {
			return checkBoxListModel.generateCommands();
		} 
		
		String[] commands = new String[1];
		
		IConnectionProfile cp = (IConnectionProfile) selectedObj;
		// This path needs selectedObj to be a connection profile. The command has no FORCE or
		// MEMBER part.
		commands[0] = "DEACTIVATE DATABASE "+ConnectionService.getDatabaseName(cp);
				
		return commands;
	}
    
    public List<ChangeCommand> generateChangeCommands() {    	
    	return checkBoxListModel.generateChangeCommands();
	}
    
    public boolean isForceOption() {
		return forceOption;
	}

	public void setForceOption(boolean forceOption) {
		this.forceOption = forceOption;
		// updated() runs after the field is stored, so listeners notified by it read the new
		// value.
		updated();
	}
	
    
    public String getToolTipText() {
	       return IAManager.StopDatabaseTA_StopDatabase + " " + this.getName();

    }
  
}
