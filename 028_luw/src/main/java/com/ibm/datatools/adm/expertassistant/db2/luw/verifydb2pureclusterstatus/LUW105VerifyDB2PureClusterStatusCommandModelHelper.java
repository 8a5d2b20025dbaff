/*
 * Extends the basic cluster status helper with cluster file system support. It creates the 10.5
 * command and attributes objects from the EMF factory and registers execution preferences that
 * send output to the 10.5 output processor. It can also run a file system listing on the connected
 * host. listPureScaleClusterFileSystem runs that listing, splits the output text into a list of
 * lines, and stores the list as the CfsFileSystemList feature of the attributes object. The
 * inherited adminCommand, adminCommandAttributes and connection profile must already be set before
 * it is called.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.verifydb2pureclusterstatus;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUW105VerifyDB2PureClusterStatusCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUW105VerifyDB2PureClusterStatusCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUWVerifyDB2PureClusterStatusCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUWVerifyDB2PureClusterStatusCommandPackage;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.util.ExpertAssistantExecutionPreferencesFactory;
import com.ibm.datatools.core.runner.clp.script.execution.preferences.CLPScriptExecutionPreferences;
import com.ibm.datatools.core.runner.script.execution.preferences.GenericScriptExecutionPreferences;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

/**
 * 
 * Model helper for the 10.5 version of the Verify DB2 PureCluster Status command,
 * which also lists and verifies the cluster file systems.
 *
 */
public class LUW105VerifyDB2PureClusterStatusCommandModelHelper extends LUWVerifyDB2PureClusterStatusCommandModelHelper {
    
    /**
     * This is appended straight after the sqllib path with no separator, so any separator between
     * them has to come from the path that getDB2PureClusterSqlLibPath returns.
     */
    private final String listFileSystemCommand = "db2cluster -cfs -list -filesystem -zout";
    
    /**
     * This is shared by every instance, and in this file only the file system listing uses it, not
     * the generated script. Statements run as operating system commands, and 255 is set as both
     * the success and the warning return code limit.
     */
    protected static GenericScriptExecutionPreferences executionPreferences;
    
    static{
        executionPreferences = new GenericScriptExecutionPreferences();
        executionPreferences.setExecuteStatementsAsOSCommands(true);
        executionPreferences.setMaxSuccessReturnCode(255);
        executionPreferences.setMaxWarningReturnCode(255);
    }

    protected AdminCommand getAdminCommand() {
        
        LUW105VerifyDB2PureClusterStatusCommand command = LUWVerifyDB2PureClusterStatusCommandFactory.eINSTANCE
            .createLUW105VerifyDB2PureClusterStatusCommand();
        
        return command;
    }
    
    /**
     * Create a AdminCommandAttributes instance to initialize and append the model. 
     * 
     * @return the AdminCommandAttributes instance
     */
    protected AdminCommandAttributes getAdminCommandAttributes() {
        LUW105VerifyDB2PureClusterStatusCommandAttributes commandAttributes = LUWVerifyDB2PureClusterStatusCommandFactory.eINSTANCE.createLUW105VerifyDB2PureClusterStatusCommandAttributes();
        return commandAttributes;
    }
    
    /**
     * Uses the same settings as the parent but with the 10.5 output processor. The preferences are
     * registered against adminCommand in the shared factory, so adminCommand must already exist.
     */
    public void initializeModelWithInstanceAndDatabaseProperties() {
        CLPScriptExecutionPreferences executionPreferencesForCommands = new CLPScriptExecutionPreferences();
        executionPreferencesForCommands.setRemoteCommandOutputProcessor(new LUW105VerifyDB2PureClusterStatusCommandOutputProcessor());
        executionPreferencesForCommands.setExecuteStatementsAsOSCommands(true);
        // do not stop execution on failure (some commands may fail and yet we have to run all of them)
        executionPreferencesForCommands.setStopScriptExecutionOnFailure(false);
        executionPreferencesForCommands.setMaxSuccessReturnCode(255);
        executionPreferencesForCommands.setMaxWarningReturnCode(255);
        ExpertAssistantExecutionPreferencesFactory.getInstance().addExecutionPreferencesToFactory(adminCommand,
            executionPreferencesForCommands);
    }
    
    /**
     * Execute command to get the existing cluster Filesystem.
     */
	public void listPureScaleClusterFileSystem() {
        String command = LUWGenericCommandModelHelper.getDB2PureClusterSqlLibPath(adminCommand) +
                listFileSystemCommand;
        // This call runs the listing with the static preferences rather than the ones registered
        // for the script, and the returned output text is what parseFileSystemContent splits into
        // lines.
        String fileSystem = executeCLPCommand(command, 
            connectionProfileUtilities.getConnectionDescriptor(), executionPreferences);
	     
        EList<String> fileSystemlist = parseFileSystemContent(fileSystem);
	    
	    // The list is stored on the attributes object, not on the command object.
	    setModelSingleFeatureValue(
            adminCommandAttributes,
            LUWVerifyDB2PureClusterStatusCommandPackage.eINSTANCE.getLUW105VerifyDB2PureClusterStatusCommandAttributes_CfsFileSystemList(), 
            fileSystemlist);
	}
	
	/**
	 * Parse the file system information to the string list.
	 * 
	 * @param content the command output, one file system per line
	 * @return the non-empty lines up to END_LIST
	 */
	private EList<String> parseFileSystemContent(String content){
	    // Each line is trimmed and blank lines are skipped. The first line equal to END_LIST ends
	    // parsing, and anything after it is dropped. For example, the output " fs1,a
	    // \n\nEND_LIST\nfs2,b" gives the list [fs1,a], while output with no END_LIST keeps every
	    // non-blank line.
	    EList<String> list = new BasicEList<String>();
	    BufferedReader reader = new BufferedReader(new StringReader(content));
	    try{
	        String line = null;
	        while((line = reader.readLine()) != null){
	            String item = line.trim();
	            if(item.length() > 0){
	                if("END_LIST".equals(item)){
	                    return list;
	                }else{
	                    list.add(item);
	                }
	            }
	        }
	    }catch(IOException e ){
	        // ignore
	    }
	    
	    // Reached when the output has no END_LIST line, or when reading stops on an IOException,
	    // in which case the lines read so far are returned.
	    return list;
	}
	
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-L29 " +
			"\ufffd Copyright IBM Corp. 2005, 2013. All Rights Reserved. " +
			"US Government Users Restricted Rights - Use, duplication " +
			"or disclosure restricted by GSA ADP Schedule Contract with " +
			"IBM Corp.";
	}
}
