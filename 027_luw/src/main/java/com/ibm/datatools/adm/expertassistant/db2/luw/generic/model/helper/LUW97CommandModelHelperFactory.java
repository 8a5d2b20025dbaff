/*
 * Selects LUW97 helpers for reorg-index and rebind and keeps the LUW95 automatic-maintenance
 * helper, with every other command served by the base factory's getters.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper;

import com.ibm.datatools.adm.expertassistant.db2.luw.configureAutomaticMaintenance.LUW95ConfigureAutomaticMaintenanceCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.rebind.LUW97RebindCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.reorg.LUW97ReorgIndexCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.model.util.ICommandModelHelper;

public class LUW97CommandModelHelperFactory extends LUWCommandModelHelperFactory 
{
    protected ICommandModelHelper getReorgIndexCommandModelHelper() { return new LUW97ReorgIndexCommandModelHelper(); }
    
    protected ICommandModelHelper getRebindCommandModelHelper() { return new LUW97RebindCommandModelHelper(); }
    
    /**
     * This override is not inherited from LUW95CommandModelHelperFactory, since both classes
     * extend the base class; dropping it would revert to
     * LUWConfigureAutomaticMaintenanceCommandModelHelper.
     */
    protected ICommandModelHelper getConfigureAutomaticMaintenanceModelHelper() { return new LUW95ConfigureAutomaticMaintenanceCommandModelHelper(); }
}
