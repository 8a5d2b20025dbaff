package com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.util;

import com.ibm.datatools.adm.command.models.admincommands.util.IAdminCommandModelChangeObserver;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupDatabaseAvailabilityType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMediaType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWBackupImage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreObjectTypeEnum;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.RemoveCommand;
import com.ibm.datatools.core.internal.ui.command.SetCommand;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Keeps a restore command's options consistent with what it restores: only selected table spaces
 * are restored online and name table spaces; the entire database or the history file name none
 * and are restored offline.
 */
public class LUWRestoreCommandRepairer implements IAdminCommandModelChangeObserver {

    @Override
    public List<EStructuralFeature> getFeaturesToBeObserved() {
        ArrayList<EStructuralFeature> featuresToBeObserved = new ArrayList<EStructuralFeature>();
        featuresToBeObserved.add(LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_ObjectType());
        return featuresToBeObserved;
    }

    @Override
    public void handleModelChange(Notification notification) {
        if (!(notification.getNotifier() instanceof LUWRestoreCommand)) return;
        LUWRestoreCommand command = (LUWRestoreCommand) notification.getNotifier();
        if (command.getObjectType() == LUWRestoreObjectTypeEnum.SELECTED_TABLE_SPACES) return;
        if (!command.getTableSpaces().isEmpty()) {
            DataToolsPlugin.getDefault().getCommandManager().execute(new RemoveCommand("Remove table spaces", //$NON-NLS-1$
                    command, LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_TableSpaces(),
                    new ArrayList<Object>(command.getTableSpaces())));
        }
        if (command.isRestoreOnline()) {
            DataToolsPlugin.getDefault().getCommandManager().execute(new SetCommand("Set online restore", //$NON-NLS-1$
                    command, LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_RestoreOnline(), Boolean.FALSE));
        }
    }

    /** Whether a backup image chosen for the restore is a snapshot (restored by USE SNAPSHOT). */
    public static boolean isSnapshotBackupImageSelected(LUWRestoreCommand command) {
        for (LUWBackupImage image : command.getBackupImages()) {
            if (image.getMedia() != null && image.getMedia().getMediaType() == LUWBackupMediaType.SNAPSHOT) return true;
        }
        return false;
    }

    /** ONLINE: only a restore of selected table spaces, and not from a snapshot. */
    public static boolean isOnlineOptionAvailable(LUWRestoreCommand command) {
        return command.getObjectType() == LUWRestoreObjectTypeEnum.SELECTED_TABLE_SPACES && !isSnapshotBackupImageSelected(command);
    }

    /** REPLACE HISTORY FILE: not when the history file itself is what is restored. */
    public static boolean isReplaceHistoryFileOptionAvailable(LUWRestoreCommand command) {
        return command.getObjectType() != LUWRestoreObjectTypeEnum.HISTORY_FILE;
    }

    /**
     * WITHOUT ROLLING FORWARD: only a restore of the entire database, from no online backup image (the database must
     * roll forward through the logs of an online backup).
     */
    public static boolean isWithoutRollingForwardOptionAvailable(LUWRestoreCommand command) {
        if (command.getObjectType() != LUWRestoreObjectTypeEnum.ENTIRE_DATABASE) return false;
        for (LUWBackupImage image : command.getBackupImages()) {
            if (image.getDatabaseAvailabilityType() == LUWBackupDatabaseAvailabilityType.ONLINE) return false;
        }
        return true;
    }
}
