package com.ibm.datatools.adm.expertassistant.db2.luw.managedb2pureclusterconfiguration;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.LUWManageDB2PureClusterConfigurationCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.LUWManageDB2PureClusterConfigurationCommandAttributes;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl.LUWGenericCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.script.ExpertAssistantScript;

import java.util.ArrayList;

/**
 * The generation of the script is based on what scenario/condition the user has provided in the 
 * Manage DB2 PureCluster Configuration Command model.   
 *
 */
public class LUWManageDB2PureClusterConfigurationCommandScriptBuilder extends LUWGenericCommandScriptBuilder
{
/**
 * Set on each generateScripts call and read by generateScriptStatements, so
 * generateScriptStatements must not run before generateScripts has stored the command here.
 */
LUWManageDB2PureClusterConfigurationCommand commandModel;
    
    
	public static String copyright() 
    {
        return "Licensed Materials - Property of Example Corp. All Rights Reserved.";
    }
	
    @Override
    protected ArrayList<ExpertAssistantScript> generateScripts(AdminCommand adminCommand)
    {
        ArrayList<ExpertAssistantScript> expertAssistantScripts = new ArrayList<ExpertAssistantScript>();
        
        commandModel = (LUWManageDB2PureClusterConfigurationCommand)adminCommand;
       
        
        ExpertAssistantScript manageClusterConfigurationScript = new ExpertAssistantScript();        
        manageClusterConfigurationScript.setScriptStatements(generateScriptStatements());
       
        // Add the post execution script operations
        manageClusterConfigurationScript.addPostExecutionOperation(new LUWManageDB2PureClusterConfigurationPostScriptOperation(commandModel.getConfigurationOption().getLiteral()));     
        // Exactly one script is returned, whether or not it holds any statements.
        expertAssistantScripts.add(manageClusterConfigurationScript);  
        
        return expertAssistantScripts; 
    }
    
    /**
     * Generates the script statements for the selected cluster configuration option.
     * 
     * @return ArrayList<String> containing the individual statements of the cluster configuration script
     */
    protected ArrayList<String> generateScriptStatements()
    {
        ArrayList<String> scriptStatements = new ArrayList<String>();
        
        String sqllibPath = LUWGenericCommandModelHelper.getDB2PureClusterSqlLibPath(commandModel);
        String sqllibAdmPath = LUWGenericCommandModelHelper.getDB2PureClusterSqlLibPath(commandModel, "adm/");
        // Both paths come from the same helper; the second adds the "adm/" subfolder, so db2start
        // and db2stop run from there while db2cluster runs from the sqllib path itself.
        StringBuffer clusterCommandBuffer = new StringBuffer(sqllibPath);
        clusterCommandBuffer.append("db2cluster -cm -set -option");
 
        LUWManageDB2PureClusterConfigurationCommandAttributes commandAttributes = (LUWManageDB2PureClusterConfigurationCommandAttributes)ExpertAssistantUtilities.getAdminCommandAttributes(commandModel);
        
        
        // Only option value 1 produces statements; any other value leaves the list empty, and the
        // script still gets its post execution operation.
        switch (commandModel.getConfigurationOption().getValue())
        {
            // Generate the script statements for the Change Preferred Primary option
            case 1:
                // If the current preferred primary and the new preferred primary are the same no need to generate any 
                // script statements.
                if(!commandModel.getNewPreferredPrimary().equalsIgnoreCase(commandAttributes.getCurrentPreferredPrimary()))
                {
                    if (commandModel.isForceStopInstance()) {
                        // The instance is stopped before the preferred primary is changed and
                        // started again afterwards, so these three statements must stay in this
                        // order.
                        scriptStatements.add(sqllibAdmPath + "db2stop force");
                    } else {
                        scriptStatements.add(sqllibAdmPath + "db2stop");
                    }
                    clusterCommandBuffer.append(" pprimary -value ");
                    // The value is appended exactly as given, with no quoting, giving for example
                    // "db2cluster -cm -set -option pprimary -value host2" after the sqllib path.
                    clusterCommandBuffer.append(commandModel.getNewPreferredPrimary());
                    scriptStatements.add(clusterCommandBuffer.toString());
                    scriptStatements.add(sqllibAdmPath + "db2start");
                }
                break;
                 
            default:
        }

        return scriptStatements;
    }
}
