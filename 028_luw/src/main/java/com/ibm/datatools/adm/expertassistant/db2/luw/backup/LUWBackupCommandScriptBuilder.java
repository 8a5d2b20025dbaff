/*
 * Builds the script for a backup admin command. generateScripts makes a fresh adapter, stores it
 * in scriptBuilderHelper, has it produce the statement list, and wraps those statements in one
 * ExpertAssistantScript. When the profile's connection state equals 1 and the command asks for an
 * offline backup, the script also gets a disconnect job before it runs and a reconnect job after
 * it. Each protected generate or append method here forwards to that same adapter. Within this
 * class only generateScripts assigns the adapter, so those methods depend on it having run first.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.backup;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupDatabaseAvailabilityType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMedia;
import com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl.LUWGenericCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.backup.LUWBackupCommandScriptBuilderAdapter;
import com.ibm.datatools.adm.expertassistant.script.ExpertAssistantScript;
import com.ibm.datatools.adm.expertassistant.util.ConnectConnectionProfileJobOperation;
import com.ibm.datatools.adm.expertassistant.util.DisconnectConnectionProfileJobOperation;

import java.util.ArrayList;

import org.eclipse.datatools.connectivity.IConnectionProfile;

public class LUWBackupCommandScriptBuilder extends LUWGenericCommandScriptBuilder {

    /**
     * Shared by every delegating method below; generateScripts replaces it on each call, so it
     * always reflects the most recent command passed in.
     */
    protected LUWBackupCommandScriptBuilderAdapter scriptBuilderHelper;
    
    // Factory method; subclasses may override it to supply a different adapter.
    public LUWBackupCommandScriptBuilderAdapter createScriptBuilderHelper(AdminCommand adminCommand) {
        // Hands the adapter both the command and this builder, and builds a new adapter on every
        // call instead of caching one.
        return new LUWBackupCommandScriptBuilderAdapter(adminCommand, this);
    }
    
    /**
     * Static, so it returns a constant notice string without reading any builder state.
     */
    public static String copyright() {
        return "Licensed Materials - Property of Acme 5724-L29 \ufffd Copyright Acme Inc. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Inc.";
    }
    
    /**
     * The adapter writes the partition clause into the caller's command buffer;
     * scriptBuilderHelper must already be set by generateScripts.
     */
    protected void generateDatabasePartitionDDL(LUWBackupCommand backupCommand, StringBuffer command) {
        scriptBuilderHelper.generateDatabasePartitionDDL(backupCommand, command);
    }
    
    /**
     * The quiesce and non-quiesce variants both receive the statement list and the command buffer,
     * so the adapter can append to either; the caller chooses which variant to run.
     */
    protected void generateSetClientWithQuiesceStatements(LUWBackupCommand backupCommand, ArrayList<String> scriptStatements, StringBuffer command) {
        scriptBuilderHelper.generateSetClientWithQuiesceStatements(backupCommand, scriptStatements, command);
    }

    protected void generateSetClientWithoutQuiesceStatements(LUWBackupCommand backupCommand, ArrayList<String> scriptStatements, StringBuffer command) {
        scriptBuilderHelper.generateSetClientWithoutQuiesceStatements(backupCommand, scriptStatements, command);
    }
    
    protected void generateDedupDeviceOption(LUWBackupCommand backupCommand, StringBuffer command) {
        scriptBuilderHelper.generateDedupDeviceOption(backupCommand, command);
    }
    
    
    @Override
    protected ArrayList<ExpertAssistantScript> generateScripts(AdminCommand adminCommand) {
        // The cast throws ClassCastException for any command that is not a LUWBackupCommand;
        // backupCommand is used only for the availability test below.
        LUWBackupCommand backupCommand = (LUWBackupCommand) adminCommand;
        // This must come before generateStatements, which reads this field through the private
        // delegate.
        scriptBuilderHelper = createScriptBuilderHelper(adminCommand);

        ArrayList<ExpertAssistantScript> expertAssistantScripts = new ArrayList<ExpertAssistantScript>();

        ExpertAssistantScript backupDatabaseScript = new ExpertAssistantScript();
        backupDatabaseScript.setScriptStatements(generateStatements(adminCommand));

        /*
         * Check if the database is available or not. In case, if the database
         * is "offline", we temporarily set disconnect connection and add
         * pre-post ExpertAssistantJobOperations to establish the connection
         * again
         */

        IConnectionProfile connectionProfile = connectionUtilities.getConnectionProfile();
        // The connection state is compared with the literal 1; an offline backup that fails this
        // test gets no extra jobs.
        if ((connectionProfile.getConnectionState() == 1) && (backupCommand.getDatabaseAvailabilityType() == LUWBackupDatabaseAvailabilityType.OFFLINE)) {
            DisconnectConnectionProfileJobOperation disconnectConnectionProfileOperation = new DisconnectConnectionProfileJobOperation(connectionProfile);
            // The disconnect and reconnect jobs wrap the same profile object, so the
            // post-execution connect restores the connection that the pre-execution disconnect
            // dropped.
            backupDatabaseScript.addPreExecutionOperation(disconnectConnectionProfileOperation);

            ConnectConnectionProfileJobOperation connectConnectionProfileOperation = new ConnectConnectionProfileJobOperation(connectionProfile);
            backupDatabaseScript.addPostExecutionOperation(connectConnectionProfileOperation);
        }
        // The returned list always holds exactly one script.
        expertAssistantScripts.add(backupDatabaseScript);

        return expertAssistantScripts;
    }
    
    /**
     * Private pass-through; it works only after scriptBuilderHelper has been assigned.
     */
    private ArrayList<String> generateStatements(AdminCommand command) {
        return scriptBuilderHelper.generateStatements(command);
    }

    /**
     * The adapter writes the options and open clause for the given media into stringBuffer.
     */
    protected void appendOptionsAndOpenClause(StringBuffer stringBuffer, LUWBackupMedia luwBackupMedia) {
        scriptBuilderHelper.appendOptionsAndOpenClause(stringBuffer, luwBackupMedia);
    }
}
