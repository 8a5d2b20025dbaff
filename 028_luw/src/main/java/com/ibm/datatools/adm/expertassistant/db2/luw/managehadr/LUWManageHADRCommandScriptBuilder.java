package com.ibm.datatools.adm.expertassistant.db2.luw.managehadr;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandAttributes;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl.LUWGenericCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.script.ExpertAssistantScript;
import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.core.connection.information.IConnectionInformationService;

import java.util.ArrayList;

import org.eclipse.datatools.connectivity.IConnectionProfile;

public class LUWManageHADRCommandScriptBuilder extends LUWGenericCommandScriptBuilder
{
    
    @Override
    protected ArrayList<ExpertAssistantScript> generateScripts(AdminCommand command)
    {
        ArrayList<ExpertAssistantScript> executionScripts = new ArrayList<ExpertAssistantScript>();
        // Both scripts are always returned, even when one holds no statements, so the list always
        // has two entries in an order that depends on the primary's stop flag.
        LUWManageHADRCommand manageHADRCommand = (LUWManageHADRCommand)command;
        
        // When HADR is being stopped on the primary, the primary script runs first;
        // otherwise the standby script runs before the primary script.
        if (manageHADRCommand.getPrimaryDatabase().isStopHADR())
        {
            // Generate the primary database connection script
            executionScripts.add(generatePrimaryScriptStatements(command));

            // Generate the standby database connection script
            executionScripts.add(generateStandbyScriptStatements(command));
        }
        else
        {
            // Generate the standby database connection script
            executionScripts.add(generateStandbyScriptStatements(command));
            
            // Generate the primary database connection script
            executionScripts.add(generatePrimaryScriptStatements(command));
        }
        
        return executionScripts;
    }
    
    /**
     * Generates a script for an HADR operation on the primary database.  The script
     * is modified by other options set on the command.
     * 
     * @param command the manage HADR command
     * @return the script for the primary database
     */
    private ExpertAssistantScript generatePrimaryScriptStatements(AdminCommand command)
    {
        ExpertAssistantScript expertAssistantScript = new ExpertAssistantScript();
        LUWManageHADRCommand manageHADRCommand = (LUWManageHADRCommand)command;

        ArrayList<String> scriptStatements = new ArrayList<String>();

        String primaryInstanceName = manageHADRCommand.getPrimaryDatabase().getInstanceName();
        // The database name is taken from the current connection profile and used for both primary
        // and standby, so both sides are assumed to share one database name.
        String databaseName = connectionUtilities.getDatabaseNameFromProfile();

        // If the instance name or database name is null or empty, no statements are produced, but
        // the script is still returned with its connection descriptor.
        if (primaryInstanceName != null && primaryInstanceName.length() > 0 && databaseName != null && databaseName.length() > 0)
        {
            // Start is checked before stop, so if both flags are set only the start statements are
            // produced.
            if (manageHADRCommand.getPrimaryDatabase().isStartHADR())
            {
                // Include a command statement to "Attach To" the instance 
                scriptStatements.add("ATTACH TO " + primaryInstanceName);    
                // The database is deactivated before HADR is started or stopped on it, and each
                // branch attaches to the instance first so these commands reach it.
                scriptStatements.add("DEACTIVATE DATABASE "+databaseName);
                scriptStatements.add("START HADR ON DATABASE "+databaseName+
                		" AS PRIMARY" +(manageHADRCommand.getPrimaryDatabase().isStartHADRByForce() ?  " BY FORCE" : ""));
            }

            else if (manageHADRCommand.getPrimaryDatabase().isStopHADR())
            {
                // Include a command statement to "Attach To" the instance 
                scriptStatements.add("ATTACH TO " + primaryInstanceName);    
                scriptStatements.add("DEACTIVATE DATABASE "+databaseName);
                scriptStatements.add("STOP HADR ON DATABASE "+databaseName);
            }
        }
       
        // Set the connection descriptor for the primary database
        LUWManageHADRCommandAttributes adminCommandAttributes = (LUWManageHADRCommandAttributes)ExpertAssistantUtilities.getAdminCommandAttributes(manageHADRCommand);
        // Without attributes or a profile no descriptor is set, and the script keeps whatever
        // default connection it has.
        if ((adminCommandAttributes.getPrimaryDatabaseAttributes() != null) && (adminCommandAttributes.getPrimaryDatabaseAttributes().getConnectionProfile() != null))
        {
            IConnectionDescriptor connectionDescriptor = 
                IConnectionInformationService.INSTANCE.getConnectionInformation((IConnectionProfile)adminCommandAttributes.getPrimaryDatabaseAttributes().getConnectionProfile());
            expertAssistantScript.setConnectionDescriptor(connectionDescriptor);
        }
        
        // Add the script statements to the expert assistant script
        expertAssistantScript.setScriptStatements(scriptStatements);
        
        return expertAssistantScript;
    }
    
    /**
     * Generates a script for an HADR operation on a standby database.  The script
     * is modified by other options set on the command.
     * 
     * @param command the manage HADR command
     * @return the script for the standby database
     */
    private ExpertAssistantScript generateStandbyScriptStatements(AdminCommand command)
    {
        ExpertAssistantScript expertAssistantScript = new ExpertAssistantScript();

        LUWManageHADRCommand manageHADRCommand = (LUWManageHADRCommand)command;

        ArrayList<String> scriptStatements = new ArrayList<String>();
        
        String standbyInstanceName = manageHADRCommand.getStandbyDatabase().getInstanceName();
        String databaseName = connectionUtilities.getDatabaseNameFromProfile();

        // The same empty-name rule applies as for the primary; the standby options are checked in
        // the order start, stop, takeover, and only the first flag that is set is used.
        if (standbyInstanceName != null && standbyInstanceName.length() > 0 && databaseName != null && databaseName.length() > 0)
        {
            if (manageHADRCommand.getStandbyDatabase().isStartHADR())
            {
                // Include a command statement to "Attach To" the instance 
                scriptStatements.add("ATTACH TO " + standbyInstanceName);    
                scriptStatements.add("DEACTIVATE DATABASE "+databaseName);
                scriptStatements.add("START HADR ON DATABASE "+databaseName+" AS STANDBY");
            }

            else if (manageHADRCommand.getStandbyDatabase().isStopHADR())
            {
                // Include a command statement to "Attach To" the instance 
                scriptStatements.add("ATTACH TO " + standbyInstanceName);    
                scriptStatements.add("DEACTIVATE DATABASE "+databaseName);
                scriptStatements.add("STOP HADR ON DATABASE "+databaseName);
            }
            
            else if (manageHADRCommand.getStandbyDatabase().isTakeover())
            {
                // Include a command statement to "Attach To" the instance 
                scriptStatements.add("ATTACH TO " + standbyInstanceName);    
                // Takeover activates the database rather than deactivating it, unlike the start
                // and stop branches.
                scriptStatements.add("ACTIVATE DATABASE "+databaseName);
                // Without the force flag the statement ends at the database name, for example
                // "TAKEOVER HADR ON DATABASE SAMPLE".
                scriptStatements.add("TAKEOVER HADR ON DATABASE "+databaseName+
                		(manageHADRCommand.getStandbyDatabase().isTakeoverByForce() ?  " BY FORCE" : ""));
            }
        }
        
        // Set the connection descriptor for the standby database
        LUWManageHADRCommandAttributes adminCommandAttributes = (LUWManageHADRCommandAttributes)ExpertAssistantUtilities.getAdminCommandAttributes(manageHADRCommand);
        // The descriptor comes from the standby attributes, so this script is bound to the standby
        // connection and not the primary one.
        if ((adminCommandAttributes.getStandbyDatabaseAttributes() != null) && (adminCommandAttributes.getStandbyDatabaseAttributes().getConnectionProfile() != null))
        {
            IConnectionDescriptor connectionDescriptor = 
                IConnectionInformationService.INSTANCE.getConnectionInformation((IConnectionProfile)adminCommandAttributes.getStandbyDatabaseAttributes().getConnectionProfile());
            expertAssistantScript.setConnectionDescriptor(connectionDescriptor);
        }
        
        // Add the script statements to the expert assistant script
        expertAssistantScript.setScriptStatements(scriptStatements);
        
        return expertAssistantScript;
    }
}
