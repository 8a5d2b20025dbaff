/*
 * Decides whether the database-partitions section is shown. Only stop-instance commands whose
 * model helper reports a partitioned database pass, and any other object is rejected.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.stopinstance.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWStopInstanceCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;

import org.eclipse.jface.viewers.IFilter;

public class LUWStopInstanceDatabasePartitionsSectionFilter implements IFilter {

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.viewers.IFilter#select(java.lang.Object)
     */
    public boolean select(Object toTest) {
        // The helper returned for the command is cast to LUWGenericCommandModelHelper, so it must
        // be of that type for the check to run.
        if (toTest instanceof LUWStopInstanceCommand)
            return ((LUWGenericCommandModelHelper) ExpertAssistantUtilities
                    .getAdminCommandModelHelper((LUWStopInstanceCommand) toTest))
                    .isDatabasePartitioned();
        else
            return false;
    }

}
