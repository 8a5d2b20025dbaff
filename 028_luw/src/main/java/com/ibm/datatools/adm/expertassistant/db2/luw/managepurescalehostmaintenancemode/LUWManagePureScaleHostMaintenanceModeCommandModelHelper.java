package com.ibm.datatools.adm.expertassistant.db2.luw.managepurescalehostmaintenancemode;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommandPackage;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.util.ExpertAssistantExecutionPreferencesFactory;
import com.ibm.datatools.core.runner.script.execution.preferences.GenericScriptExecutionPreferences;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * LUW Manage pureScale host maintenance command model helper class
 */
public class LUWManagePureScaleHostMaintenanceModeCommandModelHelper extends LUWGenericCommandModelHelper
{
	/**
	 * Command used to find out the Cluster Manager maintenance status 
	 */
	private static final String clusterManagerMaintenanceStatusCommand = "db2cluster -cm -verify -maintenance";
	/**
	 * Command used to find out the Cluster File System maintenance status 
	 */
	private static final String clusterFileSystemMaintenanceStatusCommand = "db2cluster -cfs -verify -maintenance";
	/**
	 * Command Preferences For Maintenance Status
	 */
	protected static GenericScriptExecutionPreferences executionPreferencesForMaintenanceStatus = new GenericScriptExecutionPreferences();
	/**
	 * Status queries run as OS commands. Any return code up to 255 counts as success, so
	 * db2cluster exit codes that report "not in maintenance" do not make execution fail.
	 */
	static
	{
		executionPreferencesForMaintenanceStatus.setExecuteStatementsAsOSCommands(true);
		executionPreferencesForMaintenanceStatus.setMaxSuccessReturnCode(255);
		executionPreferencesForMaintenanceStatus.setMaxWarningReturnCode(255);
	}

	/**
	 * Nothing from the selection is added to the admin command structure.
	 */
	protected void addSelectedObjectsToAdminCommand()
	{
		// Intentionally empty: this command works on the host, not on selected catalog objects.
		return;
	}
	
	/**
	 *  Create a LUW Manage pureScale host maintenance command
	 */
	protected AdminCommand getAdminCommand()
	{
		return LUWManagePureScaleHostMaintenanceModeCommandFactory.eINSTANCE.createLUWManagePureScaleHostMaintenanceModeCommand();
	}

	/**
	 * Create LUW Manage pureScale host maintenance command attributes
	 * @return AdminCommandAttributes - an empty object correspondent to the current managed command.
	 */
    protected AdminCommandAttributes getAdminCommandAttributes()
    {
    	return LUWManagePureScaleHostMaintenanceModeCommandFactory.eINSTANCE.createLUWManagePureScaleHostMaintenanceModeCommandAttributes();
    }
    
	protected String getAdminCommandDescription()
	{
		return IAManager.MANAGE_PURESCALE_HOST_MAINTENANCE_MODE_GENERAL_DESCRIPTION;
	}
	
	/**
	 * Returns the current admin command name.
	 * @return String - the admin command name
	 */
    public String getAdminCommandName()
    {
    	// Appends the host name from the connection descriptor. The descriptor must be non-null.
    	return IAManager.MANAGE_PURESCALE_HOST_MAINTENANCE_MODE_TITLE + " - " + connectionProfileUtilities.getConnectionDescriptor().getHostName();
    }

    /**
     * Get admin command title.
     * @return String - the admin command title
     */
    public String getAdminCommandTitle()
    {
    	return IAManager.MANAGE_PURESCALE_HOST_MAINTENANCE_MODE_TITLE + " - " + connectionProfileUtilities.getConnectionDescriptor().getHostName();
    }
    
    /**
     * Populate the admin command model with required/gathered data.
     */
	protected void initializeModelWithInstanceAndDatabaseProperties()
	{
		// Both statuses start as "no information" until determineCurrentMaintenanceStatus replaces
		// them.
		setModelSingleFeatureValue(adminCommandAttributes,
        LUWManagePureScaleHostMaintenanceModeCommandPackage.eINSTANCE.getLUWManagePureScaleHostMaintenanceModeCommandAttributes_ClusterManagerMaintenanceStatus(),
        noInformationAvailable);
     
		setModelSingleFeatureValue(adminCommandAttributes,
        LUWManagePureScaleHostMaintenanceModeCommandPackage.eINSTANCE.getLUWManagePureScaleHostMaintenanceModeCommandAttributes_ClusterFileSystemMaintenanceStatus(),
        noInformationAvailable);
     
        /* Set command Preferences for this admin command */
        GenericScriptExecutionPreferences executionPreferencesForCommands = new GenericScriptExecutionPreferences();
        executionPreferencesForCommands.setExecuteStatementsAsOSCommands(true);
        ExpertAssistantExecutionPreferencesFactory.getInstance().addExecutionPreferencesToFactory(adminCommand, executionPreferencesForCommands);
	}

	
    /**
     * Determines the current maintenance status of Cluster Manager and Cluster File System and
     * populates the corresponding properties of the admin command.
     */
    public void determineCurrentMaintenanceStatus()
	{
		// The sqllib path is prepended directly, so it must already end with a path separator.
		String sqlLibPath = getDB2PureClusterSqlLibPath(adminCommand);

        String cmStatusMessage = executeCLPCommand(sqlLibPath + clusterManagerMaintenanceStatusCommand, connectionProfileUtilities.getConnectionDescriptor(),executionPreferencesForMaintenanceStatus);
        setModelSingleFeatureValue(adminCommandAttributes, LUWManagePureScaleHostMaintenanceModeCommandPackage.eINSTANCE.getLUWManagePureScaleHostMaintenanceModeCommandAttributes_ClusterManagerMaintenanceStatus(), processStatusMessage(cmStatusMessage));
     
        String cfsStatusMessage = executeCLPCommand(sqlLibPath + clusterFileSystemMaintenanceStatusCommand, connectionProfileUtilities.getConnectionDescriptor(),executionPreferencesForMaintenanceStatus);
        setModelSingleFeatureValue(adminCommandAttributes, LUWManagePureScaleHostMaintenanceModeCommandPackage.eINSTANCE.getLUWManagePureScaleHostMaintenanceModeCommandAttributes_ClusterFileSystemMaintenanceStatus(), processStatusMessage(cfsStatusMessage));
     
	}
    
    /**
     * Removes db2cluster's trailing diagnostic-log notice or final line break from the output.
     * Empty, null or diagnostic-only output becomes the no-information text.
     */
    protected String processStatusMessage(String statusMessage)
    {
    	/* Get server line separator */
		String serverLineSeparator = ((IConnectionProfile) selection.getFirstElement()).getBaseProperties().getProperty("com.ibm.dbtools.cme.db.dataServerOS").toLowerCase().startsWith("win")?"\r\n":"\n"; 
		/* Check whether the message extract is contained anywhere in the status message */
		String diagnosticMessageExtract = serverLineSeparator+"A diagnostic log has been saved to";
		if (statusMessage!= null && !statusMessage.trim().isEmpty())
		{
			int diagnosticMessageIndex = statusMessage.indexOf(diagnosticMessageExtract);
			if (diagnosticMessageIndex!=-1)
			{
				// Index 0 means the output is only the diagnostic notice, which is treated as a
				// failed command. With a positive index, text remains before the notice, so the
				// isEmpty check below is never true.
				if (diagnosticMessageIndex > 0)
				{
					statusMessage = statusMessage.substring(0,diagnosticMessageIndex);
					if (statusMessage.isEmpty())
					{
						statusMessage = noInformationAvailable;
					}
				}
				else
				{
					/* Command failed */
					statusMessage = noInformationAvailable;
				}
			}
			else
			{
				/* Chop out last line separator */
				if (statusMessage.endsWith(serverLineSeparator))
				{
					// Only one trailing separator is removed. For example, "text\n\n" becomes
					// "text\n".
					statusMessage = statusMessage.substring(0,statusMessage.length()-serverLineSeparator.length());
				}
			}
		}
		else
		{
			statusMessage = noInformationAvailable;
		}
		return statusMessage;
    }
	
	/**
	 * Returns the Copyright.
	 * @return String - the copyright.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-L29 \ufffd Copyright IBM Corp. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}

}
