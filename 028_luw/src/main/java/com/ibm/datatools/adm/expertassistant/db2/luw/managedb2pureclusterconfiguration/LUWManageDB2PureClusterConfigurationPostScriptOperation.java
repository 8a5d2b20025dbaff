package com.ibm.datatools.adm.expertassistant.db2.luw.managedb2pureclusterconfiguration;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.LUWManageDB2PureClusterConfigurationCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.script.operation.ExpertAssistantScriptOperation;

import org.eclipse.osgi.util.NLS;

/**
 * Internal server script operation to be executed after the script has been run.  
 * This operation updates the model with the latest configuration values for the 
 * configuration option being managed. 
 *
 */
public class LUWManageDB2PureClusterConfigurationPostScriptOperation extends ExpertAssistantScriptOperation
{
	public static String copyright() 
    {
        return "Licensed Materials - Property of Example Corp. All Rights Reserved.";
    }
	
    /**
     * Constructor to create a script operation with the specified description.
     * 
     * @param currentConfigOption String representation of the configuration option we are working on
     */
    public LUWManageDB2PureClusterConfigurationPostScriptOperation(String currentConfigOption)
    {
        // The description is the localized message with the configuration option literal bound
        // into its first placeholder.
        super(NLS.bind(IAManager.MANAGE_DB2_PURECLUSTER_CONFIGURATION_POST_SCRIPT_OPERATION_DESCRIPTION, currentConfigOption));
    }

    /**
     * This method will update the model with the latest configuration values after the script
     * has been executed.  
     * 
     * @see com.ibm.datatools.adm.expertassistant.script.operation.ExpertAssistantScriptOperation#executeOperation(com.ibm.datatools.adm.command.models.admincommands.AdminCommand)
     */
    protected void executeOperation(AdminCommand adminCommand)
    {
        // The cast assumes the helper registered for this command is the cluster configuration
        // helper; any other helper type throws ClassCastException.
        LUWManageDB2PureClusterConfigurationCommandModelHelper modelHelper =
            (LUWManageDB2PureClusterConfigurationCommandModelHelper) ExpertAssistantUtilities.getAdminCommandModelHelper(adminCommand);

        // Update the model with the latest configuration values for the selected configuration option
        modelHelper.initializeModelWithLatestConfigurationValues(((LUWManageDB2PureClusterConfigurationCommand)adminCommand).getConfigurationOption().getValue());       
        
        // This operation is always successful
        executionStatus = 0;
    }
}
