/*
 * Refines the LUW98 factory by overriding five helper getters, each of which builds a new helper
 * on every call without checking the fix-pack level. Getters not overridden here, such as load,
 * rebind or reorg, are inherited from LUW98CommandModelHelperFactory and its parents.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper;

import com.ibm.datatools.adm.expertassistant.db2.luw.backup.LUW97FP3BackupCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.managemultiplehadr.LUWManageMultipleHADRCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.quiesce.LUW97FP2QuiesceCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.setupmultiplehadr.LUWSetupMultipleHADRCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.startinstance.LUW101StartInstanceCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.model.util.ICommandModelHelper;

public class LUW101CommandModelHelperFactory extends LUW98CommandModelHelperFactory {
	protected ICommandModelHelper getSetupHADRCommandModelHelper() {
		return new LUWSetupMultipleHADRCommandModelHelper();
	}

	protected ICommandModelHelper getManageHADRCommandModelHelper() {
		return new LUWManageMultipleHADRCommandModelHelper();
	}

	/**
	 * The LUW98 parent returns LUWBackupCommandModelHelper, but this getter always picks the FP3
	 * backup helper.
	 */
	protected ICommandModelHelper getBackupCommandModelHelper() {
		return new LUW97FP3BackupCommandModelHelper();
	}

	/**
	 * LUW98 does not override quiesce, so this getter replaces the inherited choice with the
	 * LUW97FP2 helper at every fix-pack level.
	 */
	protected ICommandModelHelper getQuiesceCommandModelHelper() {
		return new LUW97FP2QuiesceCommandModelHelper();
	}

	/**
	 * This replaces the parent's fix-pack 4 test, so the LUW101 helper is returned whatever
	 * databaseFixPackLevel holds.
	 */
	protected ICommandModelHelper getStartInstanceCommandModelHelper() {
		return new LUW101StartInstanceCommandModelHelper();
	}
}
