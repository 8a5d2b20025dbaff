package com.ibm.datatools.adm.expertassistant.db2.luw.managepurescalehostmaintenancemode;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommandPackage;

/**
 * Version 10.5 variant that also records whether a cluster manager maintenance is already
 * underway.
 */
public class LUW105ManagePureScaleHostMaintenanceModeCommandModelHelper extends LUWManagePureScaleHostMaintenanceModeCommandModelHelper
{

	/**
	 * The -zout option is expected to print just true or false, which updateRunningState parses.
	 */
	private static final String underwayMaintenanceCommand = "db2cluster -cm -verify -maintenance -zout";
	
    /**
     * Determines the current maintenance status of Cluster Manager and Cluster File System,
     * populates the corresponding properties of the admin command and updates the underway maintenance state.
     */
    public void determineCurrentMaintenanceStatus()
    {
    	// The base statuses are gathered first, and the underway flag is added after them.
    	super.determineCurrentMaintenanceStatus();
    	updateRunningState();
    }
    
    /**
     * Queries whether a cluster manager maintenance is underway and stores the result in the admin command attributes.
     */
    public void updateRunningState(){
    	// Output that is not exactly "true" after trimming, including the no-information text, is
    	// stored as false.
    	String sqlLibPath = getDB2PureClusterSqlLibPath(adminCommand);

        String cmStatusMessage = executeCLPCommand(sqlLibPath + underwayMaintenanceCommand, connectionProfileUtilities.getConnectionDescriptor(),executionPreferencesForMaintenanceStatus);
        setModelSingleFeatureValue(adminCommandAttributes, LUWManagePureScaleHostMaintenanceModeCommandPackage.eINSTANCE.getLUW105ManagePureScaleHostMaintenanceModeCommandAttributes_UnderwayMaintenance(), Boolean.valueOf(processStatusMessage(cmStatusMessage).trim()));        	
    }

    /**
     * Overridden so the attributes object is the 10.5 type that has the UnderwayMaintenance
     * feature.
     */
    @Override
    protected AdminCommandAttributes getAdminCommandAttributes()
    {
    	return LUWManagePureScaleHostMaintenanceModeCommandFactory.eINSTANCE.createLUW105ManagePureScaleHostMaintenanceModeCommandAttributes();
    }
    
}
