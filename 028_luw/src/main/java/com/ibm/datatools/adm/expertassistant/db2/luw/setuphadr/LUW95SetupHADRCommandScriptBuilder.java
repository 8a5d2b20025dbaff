package com.ibm.datatools.adm.expertassistant.db2.luw.setuphadr;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr95.LUW95SetupHADRCommand;

import java.util.ArrayList;

/**
 * This class is the Script Builder for the LUW95SetupHADRCommand.
 *
 */
public class LUW95SetupHADRCommandScriptBuilder extends LUWSetupHADRCommandScriptBuilder {

    /**
     * Generate any version 9.5 commands. Generates the command to set the peer window size.
     *
     * @return  A list of statements for the version 9.5 creation of commands for the model.
     */
    private ArrayList<String> generatePeerWindowCommand(LUWSetupHADRCommand hadrCommonModel) {

        // Needs a LUW95SetupHADRCommand; a model from the base helper fails this cast.
        LUW95SetupHADRCommand hadrModel = (LUW95SetupHADRCommand) hadrCommonModel;

        //
        // Initialize the statements.
        //
        ArrayList<String> commands = new ArrayList<String>();

        //
        // Set the peer window size.
        //
        commands.add("UPDATE DB CFG FOR " + hadrModel.getPrimaryDatabaseName() + " USING HADR_PEER_WINDOW " + hadrModel.getPeerWindowSize()); //$NON-NLS-1$ //$NON-NLS-2$

        return commands;
    }

    /**
     * Generate the hadr commands for the primary database.
     *
     * @return  A list of statements for the version 9.5 creation of commands for the model.
     */
    @Override
    protected ArrayList<String> generateVersonSpecificPrimaryDatabaseScriptCommands(LUWSetupHADRCommand hadrModel,
            LUWSetupHADRCommandAttributes setupHADRCommandAttributes) {
        ArrayList<String> commands = new ArrayList<String>();

        //
        // Add the HADR commands to the list.
        //
        commands.addAll(generatePrimaryDatabaseScriptCommands(hadrModel, setupHADRCommandAttributes));

        //
        // Add PEER WINDOW command.
        //
        commands.addAll(generatePeerWindowCommand(hadrModel));

        //
        // Add registry commands for versions after 9.5.
        //
        commands.addAll(generateVersionSpecificRegistryCommands(hadrModel));

        //
        // Add commands that should appear at the end of the script for the primary database
        //
        commands.addAll(generatePrimaryQuiesceScriptCommands(hadrModel));

        return commands;
    }

    /**
     * Generate the hadr commands for the standby database.
     *
     * @return  A list of statements for the version 9.5 creation of commands for the model.
     */
    @Override
    protected ArrayList<String> generateVersionSpecificStandbyDatabaseScriptCommands(LUWSetupHADRCommand hadrModel,
            LUWSetupHADRCommandAttributes setupHADRCommandAttributes) {
        ArrayList<String> commandList = new ArrayList<String>();

        //
        // Add the HADR commands to the list.
        //
        commandList.addAll(generateStandbyDatabaseScriptCommands(hadrModel, setupHADRCommandAttributes));

        //
        // Add PEER WINDOW command.
        //
        commandList.addAll(generatePeerWindowCommand(hadrModel));

        //
        // Add registry commands for versions after 9.5.
        //
        commandList.addAll(generateVersionSpecificRegistryCommands(hadrModel));

        //
        // Add commands that should appear at the end of the script for the standby database
        //
        commandList.addAll(generateStandbyDatabaseStartHADRScriptCommands(hadrModel));

        return commandList;
    }
}
