package com.ibm.datatools.adm.expertassistant.db2.luw.managepurescalehostmaintenancemode;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommand;
import com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl.LUWGenericCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;

import java.util.ArrayList;

/**
 * LUW Manage pureScale host maintenance command script builder class
 */
public class LUWManagePureScaleHostMaintenanceModeCommandScriptBuilder extends LUWGenericCommandScriptBuilder
{
    
	/**
	 * Generate the script statements for the selected command.
	 * @param command - the selected command
	 * @return ArrayList - the generated db2cluster statements.
	 */
    protected ArrayList<String> generateScriptStatements(AdminCommand command) {
	    // The cluster manager command is always emitted before the cluster file system one when
	    // both are selected.
	    LUWManagePureScaleHostMaintenanceModeCommand adminCommand = (LUWManagePureScaleHostMaintenanceModeCommand) command;
	    ArrayList<String> scriptStatements = new ArrayList<>();
	    if (adminCommand.isMaintainClusterManager())
	    {
	    	scriptStatements.add(generateClusterMaintenanceCommand(adminCommand, true));
	    }
	    if (adminCommand.isMaintainClusterFileSystem())
	    {
	    	scriptStatements.add(generateClusterMaintenanceCommand(adminCommand, false));	    	
	    }
	     
	    return scriptStatements;
    }
    
    /**
     * Generate a db2cluster command for either cluster manager or cluster file system.
     * @param adminCommand
     * @param generateForClusterManager - true for the cluster manager, false for the cluster file system
     * @return String - the db2cluster command
     */
    private String generateClusterMaintenanceCommand(LUWManagePureScaleHostMaintenanceModeCommand adminCommand, boolean generateForClusterManager)
    {
    	// Builds a command such as "<sqllib>db2cluster -cm -enter -maintenance -all". The action
    	// text is inserted verbatim after "-", so it must be a valid db2cluster option word.
    	StringBuffer clusterStatement = new StringBuffer(LUWGenericCommandModelHelper.getDB2PureClusterSqlLibPath(adminCommand));

        clusterStatement.append("db2cluster");
 
	    clusterStatement.append(generateForClusterManager?" -cm":" -cfs");
        clusterStatement.append(" -");
        clusterStatement.append(adminCommand.getMaintenanceAction());
        clusterStatement.append(" -maintenance");
        // Without -all, the command applies only to the host it runs on.
        if (adminCommand.isApplyOnAllHosts())
        {
        	clusterStatement.append(" -all");
        }
    	
	    return clusterStatement.toString();
    }

	/**
	 * Returns the Copyright.
	 * @return String - the copyright.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-L29 \ufffd Copyright IBM Corp. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}

}
