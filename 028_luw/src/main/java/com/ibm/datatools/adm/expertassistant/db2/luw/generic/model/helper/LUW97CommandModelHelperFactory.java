/*
 * Picks the command model helpers for the LUW97 level. It extends LUWCommandModelHelperFactory
 * directly rather than LUW95, so any getter not overridden here gets the base default instead of
 * the LUW95 choice. Backup, quiesce, reorg-table and start-instance branch on the inherited
 * databaseFixPackLevel, with inclusive thresholds of 3, 2, 1 and 2. The other getters return fixed
 * classes, and each call constructs a new helper.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper;

import com.ibm.datatools.adm.expertassistant.db2.luw.backup.LUW97FP3BackupCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.backup.LUWBackupCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.configureAutomaticMaintenance.LUW95ConfigureAutomaticMaintenanceCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.load.LUW95LoadCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.quiesce.LUW97FP2QuiesceCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.quiesce.LUW97QuiesceCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.rebind.LUW97RebindCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.reorg.LUW97FP1ReorgTableCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.reorg.LUW97ReorgIndexCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.reorg.LUW97ReorgTableCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.setuphadr.LUW97SetupHADRCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.startinstance.LUW97FP2StartInstanceCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.startinstance.LUWStartInstanceCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.model.util.ICommandModelHelper;

public class LUW97CommandModelHelperFactory extends LUWCommandModelHelperFactory {
	@Override
	protected ICommandModelHelper getBackupCommandModelHelper() {
		// Fix pack 3 or above gets the FP3 backup helper, while level 2, for example, returns
		// LUWBackupCommandModelHelper.
		if(databaseFixPackLevel >= 3) {
			return new LUW97FP3BackupCommandModelHelper();
		}
		return new LUWBackupCommandModelHelper();
	}

	@Override
	protected ICommandModelHelper getReorgIndexCommandModelHelper() {
		return new LUW97ReorgIndexCommandModelHelper();
	}

	@Override
	protected ICommandModelHelper getRebindCommandModelHelper() {
		return new LUW97RebindCommandModelHelper();
	}
	
	/**
	 * Automatic maintenance and load keep the LUW95 helpers, so the LUW95 and LUW97 factories
	 * share these two choices.
	 */
	@Override
	protected ICommandModelHelper getConfigureAutomaticMaintenanceModelHelper() {
		return new LUW95ConfigureAutomaticMaintenanceCommandModelHelper();
	}
	
	@Override
	protected ICommandModelHelper getLoadCommandModelHelper() {
		return new LUW95LoadCommandModelHelper();
	}
	
	@Override
	protected ICommandModelHelper getSetupHADRCommandModelHelper() {
		return new LUW97SetupHADRCommandModelHelper();
	}

	@Override
	protected ICommandModelHelper getQuiesceCommandModelHelper() {
		// Level 2 or higher selects the FP2 quiesce helper; levels 0 and 1 get
		// LUW97QuiesceCommandModelHelper.
		if(databaseFixPackLevel >= 2) {
			return new LUW97FP2QuiesceCommandModelHelper();			
		}
		return new LUW97QuiesceCommandModelHelper();
	}

	@Override
	protected ICommandModelHelper getReorgTableCommandModelHelper() {
		// Any level of 1 or more uses the FP1 reorg-table helper, so only fix pack 0 or a negative
		// value reaches the LUW97ReorgTableCommandModelHelper fallback.
		if(databaseFixPackLevel >= 1) {
			return new LUW97FP1ReorgTableCommandModelHelper();			
		}
		return new LUW97ReorgTableCommandModelHelper();
	}
	
	/**
	 * The method is static, so it can be called without a factory instance. It returns a fixed
	 * license notice string and plays no part in choosing helpers.
	 */
	public static String copyright() {
	    return "Licensed Materials - Property of Example Vendor 5724-L29 \ufffd Copyright Example Vendor 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	
	}

	@Override
	protected ICommandModelHelper getStartInstanceCommandModelHelper() {
		// Start-instance shares the quiesce cut-off of 2: level 2 returns the FP2 start-instance
		// helper and level 1 returns the generic one.
		if(databaseFixPackLevel >= 2) {
			return new LUW97FP2StartInstanceCommandModelHelper();			
		}
		return new LUWStartInstanceCommandModelHelper();
	
	}

}
