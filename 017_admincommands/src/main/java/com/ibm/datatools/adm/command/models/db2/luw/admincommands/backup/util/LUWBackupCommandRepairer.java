/*
 * Watches two features of a backup command and repairs dependent options when one of them changes.
 * It acts only on notifications from a backup command and checks which feature changed before
 * applying that feature's rule. Repairs are carried out through the plug-in's command manager as
 * SetCommand and RemoveCommand rather than by calling the setters directly.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.util;

import com.ibm.datatools.adm.command.models.admincommands.util.IAdminCommandModelChangeObserver;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupDatabaseAvailabilityType;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.RemoveCommand;
import com.ibm.datatools.core.internal.ui.command.SetCommand;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Keeps a backup command's options consistent as they change: an online backup does not quiesce
 * the database (only an offline one is done under quiesce), and a backup of the whole database
 * names no table spaces.
 */
public class LUWBackupCommandRepairer implements IAdminCommandModelChangeObserver {

    @Override
    public List<EStructuralFeature> getFeaturesToBeObserved() {
        // Builds a new list on every call, so callers can change it freely.
        ArrayList<EStructuralFeature> featuresToBeObserved = new ArrayList<EStructuralFeature>();
        featuresToBeObserved.add(LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_DatabaseAvailabilityType());
        featuresToBeObserved.add(LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_FullDatabaseBackup());
        return featuresToBeObserved;
    }

    @Override
    public void handleModelChange(Notification notification) {
        // Notifications from any other notifier are ignored.
        if (!(notification.getNotifier() instanceof LUWBackupCommand)) return;
        LUWBackupCommand backupCommand = (LUWBackupCommand) notification.getNotifier();
        Object feature = notification.getFeature();
        // This fires only when the availability type changed and is now ONLINE while quiesce is
        // on; switching to OFFLINE leaves quiesce as it is.
        if (feature == LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_DatabaseAvailabilityType()
                && backupCommand.getDatabaseAvailabilityType() == LUWBackupDatabaseAvailabilityType.ONLINE
                && backupCommand.isQuiesce()) {
            // Quiesce is not an observed feature, so this change does not call the handler again.
            DataToolsPlugin.getDefault().getCommandManager().execute(new SetCommand("Set quiesce option", //$NON-NLS-1$
                    backupCommand, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_Quiesce(), Boolean.FALSE));
        } else if (feature == LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_FullDatabaseBackup()
                && backupCommand.isFullDatabaseBackup() && !backupCommand.getTableSpaces().isEmpty()) {
            // Passes a copy of the table spaces, so the items to remove are fixed independently of
            // the live list that the command changes.
            DataToolsPlugin.getDefault().getCommandManager().execute(new RemoveCommand("Remove table spaces", //$NON-NLS-1$
                    backupCommand, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_TableSpaces(),
                    new ArrayList<Object>(backupCommand.getTableSpaces())));
        }
    }
}
