/*
 * Extends the 9.5 helper and changes only the factory method, producing an LUW97SetupHADRCommand.
 * The 9.7 script builder casts its model to that type, so it needs a model built by this helper.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.setuphadr;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr97.LUW97SetupHADRCommandFactory;

/**
 * This class creates the LUW97SetupHADRCommand model object.
 */
public class LUW97SetupHADRCommandModelHelper extends LUW95SetupHADRCommandModelHelper {

    /**
     * {@inheritDoc}
     */
    @Override
    protected LUWSetupHADRCommand getAdminCommand() {
        return LUW97SetupHADRCommandFactory.eINSTANCE.createLUW97SetupHADRCommand();
    }
}
