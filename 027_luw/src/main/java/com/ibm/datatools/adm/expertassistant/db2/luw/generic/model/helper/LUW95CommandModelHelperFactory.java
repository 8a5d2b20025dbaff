/*
 * Specializes the base factory so that configure-automatic-maintenance IDs yield
 * LUW95ConfigureAutomaticMaintenanceCommandModelHelper, while reorg-index and rebind reuse the
 * LUW91 helpers; all other IDs fall through to the base getters.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper;

import com.ibm.datatools.adm.expertassistant.db2.luw.configureAutomaticMaintenance.LUW95ConfigureAutomaticMaintenanceCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.rebind.LUW91RebindCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.reorg.LUW91ReorgIndexCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.model.util.ICommandModelHelper;

public class LUW95CommandModelHelperFactory extends LUWCommandModelHelperFactory {

    /**
     * This class extends the base factory directly, not LUW91CommandModelHelperFactory, so keeping
     * the LUW91 helpers means repeating these overrides here.
     */
    protected ICommandModelHelper getReorgIndexCommandModelHelper() { return new LUW91ReorgIndexCommandModelHelper(); }

    protected ICommandModelHelper getConfigureAutomaticMaintenanceModelHelper() {
    	return new LUW95ConfigureAutomaticMaintenanceCommandModelHelper();
    }
    
    protected ICommandModelHelper getRebindCommandModelHelper() { return new LUW91RebindCommandModelHelper(); }

}
