/*
 * Extends the LUW101 factory and overrides the load getter plus three getters for host maintenance
 * mode and cluster configuration and status, each creating a new helper per call. All other
 * choices, including the backup, quiesce and start-instance helpers, are inherited unchanged from
 * LUW101CommandModelHelperFactory.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper;

import com.ibm.datatools.adm.expertassistant.db2.luw.load.LUW105LoadCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.managedb2pureclusterconfiguration.LUW105ManageDB2PureClusterConfigurationCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.managepurescalehostmaintenancemode.LUW105ManagePureScaleHostMaintenanceModeCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.verifydb2pureclusterstatus.LUW105VerifyDB2PureClusterStatusCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.model.util.ICommandModelHelper;

public class LUW105CommandModelHelperFactory extends
		LUW101CommandModelHelperFactory {

	/**
	 * This replaces the LUW95LoadCommandModelHelper that the LUW98 parent returns.
	 */
	@Override
	protected ICommandModelHelper getLoadCommandModelHelper() {
		return new LUW105LoadCommandModelHelper();
	}

	/**
	 * Neither LUW101 nor LUW98 overrides this getter or the two below it, so these replace the
	 * superclass defaults directly.
	 */
	@Override
	protected ICommandModelHelper getManagePureScaleHostMaintenanceModeCommandModelHelper() {
		return new LUW105ManagePureScaleHostMaintenanceModeCommandModelHelper();
	}

	@Override
	protected ICommandModelHelper getManageDB2PureClusterConfigurationCommandModelHelper() {
		return new LUW105ManageDB2PureClusterConfigurationCommandModelHelper();
	}

	@Override
	protected ICommandModelHelper getVerifyDB2PureClusterStatusCommandModelHelper() {
		return new LUW105VerifyDB2PureClusterStatusCommandModelHelper();
	}

}
