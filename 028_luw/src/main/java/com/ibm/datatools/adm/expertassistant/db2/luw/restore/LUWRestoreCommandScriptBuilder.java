/*
 * Builds the restore script. The statement text comes from a
 * LUWRestoreCommandScriptBuilderAdapter, and this class wraps it in a single ExpertAssistantScript
 * with connection steps before and after it. For a restore into a target database, the script
 * either schedules a new connection profile afterwards or runs against an existing target profile,
 * disconnecting it and copying remote backup images first. For an offline restore into the current
 * database, the script disconnects first and may reconnect afterwards. The adapter and the command
 * are kept in fields that are replaced on each generateScripts call.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.restore;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreTargetDatabase;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl.LUWGenericCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.restore.LUWRestoreCommandScriptBuilderAdapter;
import com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.script.ExpertAssistantScript;
import com.ibm.datatools.adm.expertassistant.util.ConnectConnectionProfileJobOperation;
import com.ibm.datatools.adm.expertassistant.util.DisconnectConnectionProfileJobOperation;
import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.core.connection.information.IConnectionInformationService;

import java.util.ArrayList;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * ScriptBuilder for RESTORE command
 * 
 */
public class LUWRestoreCommandScriptBuilder extends LUWGenericCommandScriptBuilder {

    /**
     * Recreated on every generateScripts call, so it wraps the command currently being scripted.
     */
    private LUWRestoreCommandScriptBuilderAdapter sharedScriptBuilder;

    /**
     * Set at the start of generateScripts; it holds nothing before the first call.
     */
    private LUWRestoreCommand restoreCommandModel;

    protected LUWRestoreCommandScriptBuilderAdapter createSharedScriptBuilder(AdminCommand adminCommand) {
        return new LUWRestoreCommandScriptBuilderAdapter(adminCommand, this);
    }

    @Override
    protected ArrayList<ExpertAssistantScript> generateScripts(AdminCommand command) {
        // Both fields are reassigned here, so a builder reused for another command does not keep
        // the previous command.
        sharedScriptBuilder = createSharedScriptBuilder(command);
        restoreCommandModel = (LUWRestoreCommand) command;
        // The attributes supply the target connection profile read below.
        LUWRestoreCommandAttributes restoreCommandAttributes = (LUWRestoreCommandAttributes) ExpertAssistantUtilities
                .getAdminCommandAttributes(restoreCommandModel);

        ArrayList<ExpertAssistantScript> expertAssistantScripts = new ArrayList<ExpertAssistantScript>();
        // Only this one script is returned. Pre- and post-execution operations are attached to it
        // rather than added as separate scripts.
        ExpertAssistantScript restoreDatabaseScript = new ExpertAssistantScript();
        // The restore command script is the main part of the whole script. Set
        // the statements as the restore command and then add pre and post
        // operations around them
        restoreDatabaseScript.setScriptStatements(sharedScriptBuilder.generateStatements());
       
        // Set up the appropriate connection before and after operations as
        // required.
        
        IConnectionProfile currentConnectionProfile = connectionUtilities.getConnectionProfile();
        // Target and online restores both skip the disconnect of the current connection. An online
        // restore into the current database adds no connection steps at all.
        if (restoreCommandModel.isRestoreTargetDatabase() || restoreCommandModel.isRestoreOnline()) {
            if (restoreCommandModel.isRestoreTargetDatabase()) {
                Object targetConnectionProfile = restoreCommandAttributes.getTargetConnectionProfile();
                
                // With no target profile, no connection descriptor is set on the script here; a
                // profile for the new database is created after the restore.
                if (targetConnectionProfile == null) {
                
                    // No target connection profile exists, so create one after the restore
                    
                    LUWRestoreTargetDatabase targetDatabase = restoreCommandModel.getTargetDatabase();
                    // Nothing is added when the target database is missing or its name is null or
                    // blank.
                    if (targetDatabase != null) {
                        String targetDatabaseName = targetDatabase.getName();
                        if (targetDatabaseName != null && !targetDatabaseName.trim().isEmpty()) {
                            // Example: a name entered as " NEWDB " is used as NEWDB for the new
                            // profile.
                            targetDatabaseName = targetDatabaseName.trim();
                            
                            // Host and port for the new profile are taken from the current
                            // connection's descriptor.
                            IConnectionDescriptor currentConnectionDescriptor = IConnectionInformationService.INSTANCE.getConnectionInformation(currentConnectionProfile);

                            // The new profile uses the host, port and version of the current connection
                            String currentHostName = currentConnectionDescriptor.getHostName().trim();
                            String currentPortNumber = currentConnectionDescriptor.getPortNumber().trim();
                            // The version is read from the current profile's base properties under
                            // the connectivity db version key.
                            String databaseVersion = currentConnectionProfile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.version").trim(); //$NON-NLS-1$

                            LUWRestoreCreateConnectionProfileScriptOperation createConnectionProfileOperation = new LUWRestoreCreateConnectionProfileScriptOperation(targetDatabaseName, currentHostName, currentPortNumber, databaseVersion);
                            // Runs after the restore, once the target database exists.
                            restoreDatabaseScript.addPostExecutionOperation(createConnectionProfileOperation);
                        }
                    }
                } else {
                    // A target profile of any other type sets no connection and adds no
                    // disconnect, but the remote copy step below still applies.
                    if (targetConnectionProfile instanceof IConnectionProfile) {

                        // Run the restore script against the target connection
                        IConnectionDescriptor targetConnectionDescriptor = IConnectionInformationService.INSTANCE.getConnectionInformation((IConnectionProfile) targetConnectionProfile);
                        // Points the script at the target database instead of the current one.
                        restoreDatabaseScript.setConnectionDescriptor(targetConnectionDescriptor);

                        // Disconnect the target database before restoring over it
                        if (((IConnectionProfile) targetConnectionProfile).getConnectionState() == IConnectionProfile.CONNECTED_STATE) {
                            DisconnectConnectionProfileJobOperation disconnectConnectionProfileOperation = new DisconnectConnectionProfileJobOperation((IConnectionProfile) targetConnectionProfile);
                            // Added only when the target is connected; no reconnect to the target
                            // is scheduled afterwards.
                            restoreDatabaseScript.addPreExecutionOperation(disconnectConnectionProfileOperation);
                        }
                    }
                    
                    // For a remote backup image location, copy the backup image
                    // files before the restore runs
                    if (restoreCommandModel.isUseRemoteBackupImageLocation()) {
                        // The remote copy step is reachable only when a target profile is set; the
                        // other restore paths never copy remote images.
                        String remoteBackupImageLocation = restoreCommandModel.getRemoteBackupImageLocation();
                        if (remoteBackupImageLocation != null && !remoteBackupImageLocation.trim().isEmpty()) {
                            // Added as a pre-execution step after any disconnect, under the
                            // transfer script name from the message class.
                            LUWRestoreCopyBackupImageScriptJobOperation backupImagesFileTransferOperation = 
                                    new LUWRestoreCopyBackupImageScriptJobOperation(restoreCommandModel, IAManager.RESTORE_FILE_TRANSFER_SCRIPT_NAME);
                            restoreDatabaseScript.addPreExecutionOperation(backupImagesFileTransferOperation);
                        }
                    }
                }
            }
        } else {
            // Offline restore into the current database: a profile that is not connected gets no
            // pre- or post-execution steps.
            if (currentConnectionProfile.getConnectionState() == IConnectionProfile.CONNECTED_STATE) {
                // Need to disconnect the database to do the restore.
                DisconnectConnectionProfileJobOperation disconnectConnectionProfileOperation = new DisconnectConnectionProfileJobOperation(
                        currentConnectionProfile);
                restoreDatabaseScript.addPreExecutionOperation(disconnectConnectionProfileOperation);

                // When rollforward options are shown, the connection stays closed after the
                // restore.
                if (!restoreCommandModel.isShowRollforwardOptions()) {
                    // Reconnect after the restore unless rollforward options
                    // are shown.
                    ConnectConnectionProfileJobOperation connectConnectionProfileOperation = new ConnectConnectionProfileJobOperation(currentConnectionProfile);
                    restoreDatabaseScript.addPostExecutionOperation(connectConnectionProfileOperation);
                }
            }            
        }

        expertAssistantScripts.add(restoreDatabaseScript);
        return expertAssistantScripts;

    }

    public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-L29 \ufffd Copyright IBM Corp. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    }
}
