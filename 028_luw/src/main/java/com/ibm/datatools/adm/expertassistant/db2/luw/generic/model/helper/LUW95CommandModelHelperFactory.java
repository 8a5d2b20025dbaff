/*
 * Selects the command model helpers for the LUW95 level by overriding getters of
 * LUWCommandModelHelperFactory. Five getters always return a fixed helper class, some of them from
 * the LUW91 line. The quiesce and start-instance getters read the inherited databaseFixPackLevel
 * field and switch helpers at fix pack 6. Every getter builds a new object per call, so callers
 * never share helper state.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper;

import com.ibm.datatools.adm.expertassistant.db2.luw.configureAutomaticMaintenance.LUW95ConfigureAutomaticMaintenanceCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.load.LUW95LoadCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.quiesce.LUW95FP6QuiesceCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.quiesce.LUWQuiesceCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.rebind.LUW91RebindCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.reorg.LUW91ReorgIndexCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.setuphadr.LUW95SetupHADRCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.startinstance.LUW95FP6StartInstanceCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.startinstance.LUWStartInstanceCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.model.util.ICommandModelHelper;

public class LUW95CommandModelHelperFactory extends LUWCommandModelHelperFactory {
	/**
	 * At this level, reorg index and rebind reuse the LUW91 helpers.
	 */
	@Override
	protected ICommandModelHelper getReorgIndexCommandModelHelper() {
		return new LUW91ReorgIndexCommandModelHelper();
	}
	
	@Override
	protected ICommandModelHelper getConfigureAutomaticMaintenanceModelHelper() {
		return new LUW95ConfigureAutomaticMaintenanceCommandModelHelper();
	}
	
	@Override
	protected ICommandModelHelper getRebindCommandModelHelper() {
		return new LUW91RebindCommandModelHelper();
	}
	
	@Override
	protected ICommandModelHelper getLoadCommandModelHelper() {
		return new LUW95LoadCommandModelHelper();
	}
	
	@Override
	protected ICommandModelHelper getSetupHADRCommandModelHelper() {
		return new LUW95SetupHADRCommandModelHelper();
	}

	@Override
	protected ICommandModelHelper getQuiesceCommandModelHelper() {
		// The threshold is inclusive: a level of 6 or higher gives the FP6 helper, while 5, 0 or a
		// negative value falls back to LUWQuiesceCommandModelHelper.
		if(databaseFixPackLevel >= 6) {
			return new LUW95FP6QuiesceCommandModelHelper();			
		}
		return new LUWQuiesceCommandModelHelper();
	}

	@Override
	protected ICommandModelHelper getStartInstanceCommandModelHelper() {
		// This uses the same inclusive cut-off as quiesce: level 6 returns
		// LUW95FP6StartInstanceCommandModelHelper and level 5 returns the generic
		// LUWStartInstanceCommandModelHelper.
		if(databaseFixPackLevel >= 6) {
			return new LUW95FP6StartInstanceCommandModelHelper();			
		}
		return new LUWStartInstanceCommandModelHelper();
	}

}
