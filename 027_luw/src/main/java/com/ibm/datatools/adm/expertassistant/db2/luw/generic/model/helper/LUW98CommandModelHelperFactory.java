/*
 * Matches LUW97CommandModelHelperFactory's choices for reorg-index, rebind and automatic
 * maintenance, and also returns LUW98ConfigureCommandModelHelper for CONFIGURE_COMMAND_ID; the
 * remaining IDs resolve through the base getters.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper;

import com.ibm.datatools.adm.expertassistant.db2.luw.configure.LUW98ConfigureCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.configureAutomaticMaintenance.LUW95ConfigureAutomaticMaintenanceCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.rebind.LUW97RebindCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.reorg.LUW97ReorgIndexCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.model.util.ICommandModelHelper;

public class LUW98CommandModelHelperFactory extends LUWCommandModelHelperFactory 
{
    /**
     * This is the only override of the configure getter among the LUW9x factories; because this
     * class extends the base factory directly, the three LUW97-style overrides below are
     * duplicated rather than inherited.
     */
    protected ICommandModelHelper getConfigureCommandModelHelper() { return new LUW98ConfigureCommandModelHelper(); }
    
    protected ICommandModelHelper getConfigureAutomaticMaintenanceModelHelper() 
    { return new LUW95ConfigureAutomaticMaintenanceCommandModelHelper(); }
    
    protected ICommandModelHelper getReorgIndexCommandModelHelper() { return new LUW97ReorgIndexCommandModelHelper(); }
    
    protected ICommandModelHelper getRebindCommandModelHelper() { return new LUW97RebindCommandModelHelper(); }
}
