/*
 * Builds the fixed script for the base verify command: four cluster checks, each prefixed with the
 * cluster sqllib path. They run in the order resources, file system configuration, manager
 * maintenance, file system maintenance. The command strings are protected static fields, so the
 * 10.5 builder reuses them when it builds its own selection.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.verifydb2pureclusterstatus;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl.LUWGenericCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;

import java.util.ArrayList;

/**
 * 
 * Builds the script of a Verify DB2 PureCluster Status.
 * 
 */
public class LUWVerifyDB2PureClusterStatusCommandScriptBuilder extends LUWGenericCommandScriptBuilder {
    protected static String verifyClusterManagerResourcesCommand = 
        "db2cluster -cm -verify -resources";
    protected static String verifyClusterFileSystemConfigurationCommand = 
        "db2cluster -cfs -verify -configuration";
    protected static String verifyClusterManagerMaintenanceCommand = 
        "db2cluster -cm -verify -maintenance";
    protected static String verifyClusterFileSystemMaintenanceCommand = 
        "db2cluster -cfs -verify -maintenance";

    protected ArrayList<String> generateScriptStatements(AdminCommand adminCommand) {
        ArrayList<String> scriptStatements = new ArrayList<String>();
        // The path is joined to each command with no separator, so any separator has to come from
        // the path itself.
        String sqlLibPath = LUWGenericCommandModelHelper.getDB2PureClusterSqlLibPath(adminCommand);
               
        // No option on the model is read here, and all four checks are always emitted. The
        // preferences registered by the model helper let later checks run even if an earlier one
        // fails.
        scriptStatements.add(sqlLibPath + verifyClusterManagerResourcesCommand);
        scriptStatements.add(sqlLibPath + verifyClusterFileSystemConfigurationCommand);
        scriptStatements.add(sqlLibPath + verifyClusterManagerMaintenanceCommand);
        scriptStatements.add(sqlLibPath + verifyClusterFileSystemMaintenanceCommand);
        
        return scriptStatements;
    }
    
    public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-L29 " +
            "\ufffd Copyright IBM Corp. 2005, 2013. All Rights Reserved. " +
            "US Government Users Restricted Rights - Use, duplication " +
            "or disclosure restricted by GSA ADP Schedule Contract with " +
            "IBM Corp.";
    }
}
