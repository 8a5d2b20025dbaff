/*
 * Chooses the command model helpers for the LUW98 level and serves as the parent of the LUW101
 * factory. Most getters return fixed classes carried over from the LUW95 and LUW97 factories, with
 * no fix-pack check. Only start-instance consults the inherited databaseFixPackLevel, and each
 * call returns a newly built helper.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper;

import com.ibm.datatools.adm.expertassistant.db2.luw.backup.LUWBackupCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.configureAutomaticMaintenance.LUW95ConfigureAutomaticMaintenanceCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.load.LUW95LoadCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.rebind.LUW97RebindCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.reorg.LUW97FP1ReorgTableCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.reorg.LUW97ReorgIndexCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.setuphadr.LUW97SetupHADRCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.startinstance.LUW98FP4StartInstanceCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.startinstance.LUWStartInstanceCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.model.util.ICommandModelHelper;

public class LUW98CommandModelHelperFactory extends LUWCommandModelHelperFactory {
	
	/**
	 * This always returns the generic backup helper, whereas LUW97 switches to the FP3 helper at
	 * fix pack 3. LUW101 overrides this getter again.
	 */
	protected ICommandModelHelper getBackupCommandModelHelper() {
		return new LUWBackupCommandModelHelper();
	}
	
	protected ICommandModelHelper getConfigureAutomaticMaintenanceModelHelper() {
		return new LUW95ConfigureAutomaticMaintenanceCommandModelHelper();
	}

	protected ICommandModelHelper getReorgIndexCommandModelHelper() {
		return new LUW97ReorgIndexCommandModelHelper();
	}
	
	protected ICommandModelHelper getRebindCommandModelHelper() {
		return new LUW97RebindCommandModelHelper();
	}
	
	protected ICommandModelHelper getLoadCommandModelHelper() {
		return new LUW95LoadCommandModelHelper();
	}
	
	/**
	 * This returns the FP1 reorg-table helper unconditionally; LUW97 picks the same helper only
	 * from fix pack 1 onward.
	 */
	protected ICommandModelHelper getReorgTableCommandModelHelper() {
		return new LUW97FP1ReorgTableCommandModelHelper();
	}
	
	protected ICommandModelHelper getSetupHADRCommandModelHelper() {
		return new LUW97SetupHADRCommandModelHelper();
	}
	
	protected ICommandModelHelper getStartInstanceCommandModelHelper() {
		// The cut-off at fix pack 4 is inclusive: level 4 or more gives the FP4 helper, and level
		// 3 gives the generic LUWStartInstanceCommandModelHelper.
		if(databaseFixPackLevel >= 4) {
			return new LUW98FP4StartInstanceCommandModelHelper();			
		}
		return new LUWStartInstanceCommandModelHelper();
	}

	/**
	 * Returns static license notice text and plays no part in choosing helpers.
	 */
	public static String copyright() {
	    return "Licensed Materials - Property of Example Vendor 5724-L29 \ufffd Copyright Example Vendor 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	
	}
}
