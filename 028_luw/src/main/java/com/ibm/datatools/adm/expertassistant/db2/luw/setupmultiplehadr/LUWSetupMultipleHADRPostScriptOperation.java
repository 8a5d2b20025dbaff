/*
 * Updates the HADR role held for a setup-multiple-HADR command's databases by passing the primary
 * database, then each standby database in list order, to the command's model helper. The only
 * state involved is the command and its helper; nothing is returned.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.setupmultiplehadr;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRPrimaryDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRStandbyDatabase;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.script.operation.ExpertAssistantScriptOperation;

import org.eclipse.osgi.util.NLS;

public class LUWSetupMultipleHADRPostScriptOperation extends ExpertAssistantScriptOperation {
	
	public LUWSetupMultipleHADRPostScriptOperation() {
		// NLS.bind fills the description template's single placeholder with the literal text
		// "HADR_ROLE".
		super(NLS.bind(IAManager.MANAGE_DB2_PURECLUSTER_CONFIGURATION_POST_SCRIPT_OPERATION_DESCRIPTION, "HADR_ROLE"));
	}
	
	
	/**
	 * update the HADR role of the primary and of each standby database
	 */
	@Override
	protected void executeOperation(AdminCommand adminCommand) {
		
		// The cast throws ClassCastException if the operation receives any other command type.
		LUWSetupMultipleHADRCommand setupHADRCommand = (LUWSetupMultipleHADRCommand) adminCommand;
		
		// The helper found for this command must be the setup-multiple-HADR helper, or the cast
		// fails before any role is updated.
		LUWSetupMultipleHADRCommandModelHelper modelHelper = (LUWSetupMultipleHADRCommandModelHelper) ExpertAssistantUtilities.getAdminCommandModelHelper(adminCommand);
			
		// get the primary database entry	
		LUWSetupMultipleHADRPrimaryDatabase primaryDatabase = setupHADRCommand.getPrimaryDatabase();
		// If this call throws, the standby roles are not updated.
		modelHelper.updateHADRRole(primaryDatabase);
		
		// update the standby databases
		for (LUWSetupMultipleHADRStandbyDatabase standbyDatabase : setupHADRCommand.getStandbyDatabases()) {
			modelHelper.updateHADRRole(standbyDatabase);
		}
	}
		
	/**
	 * This method returns the copyright for this library.
	 * @return the copyright.
	 */
	public static String copyright()
		{
			// Returns a fixed notice string and reads no state.
			return "Licensed Materials - Property of IBM 5724-L29 " + //$NON-NLS-1$
				"\ufffd Copyright IBM Corp. 2005, 2013. All Rights Reserved. " + //$NON-NLS-1$
				"US Government Users Restricted " + //$NON-NLS-1$
				"Rights - Use, duplication or disclosure restricted by GSA " + //$NON-NLS-1$
				"ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
		}

}
