package com.ibm.datatools.adm.expertassistant.ui.db2.luw.rollforward.filters;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;

/**
 * A filter used to determine whether a UI element is displayed for a destination version 9.1 command
 */
public class LUWRollForwardSectionNonComplete91Filter extends
	LUWRollForwardSectionNonCompleteFilter {

    /**
     * This method checks to see if a given object is a version 9.1 command and is not specified to COMPLETE an already existing rollforward session on this node.
     *
     * @param objectToTest - The object to be tested for applicability with respect to filtering
     */
    public boolean select(Object objectToTest) {
        // Adds a version check to the non-COMPLETE/CANCEL filter. For a restore command, the
        // version is read through the restore command itself, not through its roll forward
        // command.
        boolean rollForward = super.select(objectToTest);
        if (rollForward) {
            return isVersion91((LUWGenericCommand) objectToTest);
        }
        return rollForward;
    }

}
