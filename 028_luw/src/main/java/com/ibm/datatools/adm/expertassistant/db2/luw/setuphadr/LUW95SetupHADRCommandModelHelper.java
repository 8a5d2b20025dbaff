/*
 * Supplies the version 9.5 command by overriding only the factory method, returning an
 * LUW95SetupHADRCommand. All other behavior is inherited from LUWSetupHADRCommandModelHelper.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.setuphadr;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr95.LUW95SetupHADRCommandFactory;

/**
 * This class creates the LUW95SetupHADRCommand model object.
 */
public class LUW95SetupHADRCommandModelHelper extends LUWSetupHADRCommandModelHelper {

    /**
     * {@inheritDoc}
     */
    @Override
    protected LUWSetupHADRCommand getAdminCommand() {
        return LUW95SetupHADRCommandFactory.eINSTANCE.createLUW95SetupHADRCommand();
    }
}
