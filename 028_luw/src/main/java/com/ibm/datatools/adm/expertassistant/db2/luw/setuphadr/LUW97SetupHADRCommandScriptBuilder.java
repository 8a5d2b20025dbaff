package com.ibm.datatools.adm.expertassistant.db2.luw.setuphadr;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr97.LUW97SetupHADRCommand;

import java.util.ArrayList;

/**
 * This class is the Script Builder for the LUW97SetupHADRCommand.
 *
 */
public class LUW97SetupHADRCommandScriptBuilder extends LUW95SetupHADRCommandScriptBuilder {

    /** READSONSTANDBY option */
    private final String READSONSTANDBY = "DB2_HADR_ROS="; //$NON-NLS-1$

    /**
     * Generate any version 9.7 commands. If readOnStandby was specified then set it's value to ON or OFF in the registry.
     *
     * @return  A list of statements for the version 9.7 creation of commands for the model.
     */
    protected ArrayList<String> generateReadsOnStandbyCommand(LUWSetupHADRCommand hadrCommonModel) {

        //
        // Initialize the statements.
        //
        ArrayList<String> commands = new ArrayList<String>();

        LUW97SetupHADRCommand hadrModel = (LUW97SetupHADRCommand) hadrCommonModel;

        // isReadsOnStandby says whether the option was chosen at all; only then is ON or OFF
        // written from isReadsOnStandbyValue.
        if (hadrModel.isReadsOnStandby()) {
            if (hadrModel.isReadsOnStandbyValue()) {
                commands.add("!db2set " + READSONSTANDBY + "ON"); //$NON-NLS-1$ //$NON-NLS-2$
            } else {
                commands.add("!db2set " + READSONSTANDBY + "OFF"); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }

        return commands;
    }

    /**
     * Generate any version 9.7 commands. Only generate the registry command if there is a peer wait limit, overide copy number, or reads on standby.
     *
     * @return  A list of statements for the version 9.7 creation of commands for the model.
     */
    @Override
    protected ArrayList<String> generateVersionSpecificRegistryCommands(LUWSetupHADRCommand hadrCommonModel) {

        //
        // Initialize the statements.
        //
        ArrayList<String> commands = new ArrayList<String>();

        LUW97SetupHADRCommand hadrModel = (LUW97SetupHADRCommand) hadrCommonModel;

        //
        // Only generate the registry commands if there is a version 9.7 property is set.
        //
        if (hadrModel.isPeerWaitLimit() || hadrModel.getCopyOptions().isOverrideCopyNo() || hadrModel.isReadsOnStandby()) {

            //
            // Add the common registry commands.
            //
            commands.addAll(super.generateRegistryCommands(hadrCommonModel));

            //
            // Add the version 9.7 commands.
            //
            commands.addAll(generateReadsOnStandbyCommand(hadrCommonModel));

            //
            // Restart the instance.
            //
            commands.addAll(generateStartInstanceCommand());
        }

        return commands;
    }
}
