package com.ibm.datatools.adm.expertassistant.ui.db2.luw.rollforward.filters;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;

/**
 * A filter used to determine whether a UI element is displayed for a destination version 9.5 or later command
 */
public class LUWRollForwardSectionNonComplete95Filter extends
	LUWRollForwardSectionNonCompleteFilter {

    /**
     * Shows the UI element when the object to be tested is NOT version 9.1 and NOT rollforward type of COMPLETE
     *
     * @param objectToTest - The object to be tested for applicability with respect to filtering
     */
    public boolean select(Object objectToTest) {
        // This is the complement of the 9.1 filter. For a command that passes the
        // non-COMPLETE/CANCEL test, exactly one of the two filters returns true.
        boolean rollForward = super.select(objectToTest);
        if (rollForward) {
            return !isVersion91((LUWGenericCommand) objectToTest);
        }
        return rollForward;
    }

}
