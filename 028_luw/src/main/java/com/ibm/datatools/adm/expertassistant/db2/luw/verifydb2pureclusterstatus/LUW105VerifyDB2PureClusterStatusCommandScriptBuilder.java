/*
 * Builds the cluster verification statements for the 10.5 command from the options set on the
 * command model. Each selected cluster manager check and cluster file system check becomes one
 * statement. Each entry of the file system list with at least two comma-separated fields adds a
 * configuration check for that one file system. Every statement starts with the sqllib path of the
 * cluster.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.verifydb2pureclusterstatus;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUW105VerifyDB2PureClusterStatusCommand;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;

import java.util.ArrayList;

import org.eclipse.emf.common.util.EList;

public class LUW105VerifyDB2PureClusterStatusCommandScriptBuilder extends LUWVerifyDB2PureClusterStatusCommandScriptBuilder {
    /**
     * Ends with a space so the file system name can be appended directly.
     */
    protected static String verifyClusterFileSystemPrefix = 
        "db2cluster -cfs -verify -configuration -filesystem ";
    

    protected ArrayList<String> generateScriptStatements(AdminCommand adminCommand) {
        LUW105VerifyDB2PureClusterStatusCommand command = (LUW105VerifyDB2PureClusterStatusCommand) adminCommand;
        
        ArrayList<String> scriptStatements = new ArrayList<String>();
        String sqlLibPath = LUWGenericCommandModelHelper.getDB2PureClusterSqlLibPath(command);
                
        // Unlike the parent, which always emits all four checks, each check here runs only when
        // its flag is set, and the two manager checks come before the two file system checks.
        if (command.isCmVerifyResources()){
            scriptStatements.add(sqlLibPath + verifyClusterManagerResourcesCommand);    
        }
        if (command.isCmVerifyMaintenance()){
            scriptStatements.add(sqlLibPath + verifyClusterManagerMaintenanceCommand);    
        }
               
        if(command.isCfsVerifyConfiguration()){
            scriptStatements.add(sqlLibPath + verifyClusterFileSystemConfigurationCommand);
        }
        if(command.isCfsVerifyMaintenance()){
            scriptStatements.add(sqlLibPath + verifyClusterFileSystemMaintenanceCommand);
        }
        
        EList<String> fileSystemList = command.getCfsFileSystemList();
        // An empty list adds no per-file-system statements.
        for(String fileSystem:fileSystemList){
            // Only the first comma-separated field is used, so an entry "fs1,x" gives the sqllib
            // path followed by the prefix and "fs1". An entry with no comma splits into one field
            // and is skipped.
            String[] items = fileSystem.split(",");
            if(items.length < 2){
                // skip entries without comma-separated details
                continue;
            }
            //command of verify one file system.
            scriptStatements.add(sqlLibPath + verifyClusterFileSystemPrefix + items[0]);
        }
        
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
