/*
 * Watches the new-storage-paths list of a manage-storage command and removes any newly added entry
 * whose path is already taken. getFeaturesToBeObserved names that one feature as the one of
 * interest. handleModelChange checks each ADD notification against the command's current paths and
 * its other new paths. On a match it runs a RemoveCommand through the plugin's command manager.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage.util;

import com.ibm.datatools.adm.command.models.admincommands.util.IAdminCommandModelChangeObserver;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage.LUWManageStorageCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage.LUWManageStorageCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage.LUWStoragePathDetails;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.RemoveCommand;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Keeps the storage paths to add new: a path added that the database already has (or that is
 * added twice) is taken out again.
 */
public class LUWManageStorageCommandRepairer implements IAdminCommandModelChangeObserver {

    @Override
    public List<EStructuralFeature> getFeaturesToBeObserved() {
        ArrayList<EStructuralFeature> featuresToBeObserved = new ArrayList<EStructuralFeature>();
        featuresToBeObserved.add(LUWManageStorageCommandPackage.eINSTANCE.getLUWManageStorageCommand_NewStoragePaths());
        return featuresToBeObserved;
    }

    @Override
    public void handleModelChange(Notification notification) {
        // Only single ADD events from the command itself are handled, so ADD_MANY and every other
        // event type fall through unchanged.
        if (!(notification.getNotifier() instanceof LUWManageStorageCommand) || notification.getEventType() != Notification.ADD) return;
        LUWManageStorageCommand command = (LUWManageStorageCommand) notification.getNotifier();
        Object added = notification.getNewValue();
        if (!(added instanceof LUWStoragePathDetails)) return;
        String path = ((LUWStoragePathDetails) added).getPath();
        // A null path is never compared, and the check also keeps path.equals below from being
        // called on null.
        if (path == null) return;
        boolean known = false;
        for (LUWStoragePathDetails current : command.getCurrentStoragePaths()) {
            // Paths match by exact string equality, so "/data" and "/data/" count as different
            // paths.
            known |= path.equals(current.getPath());
        }
        for (LUWStoragePathDetails other : command.getNewStoragePaths()) {
            // The identity check skips the entry just added, so it is not matched against itself.
            // With new paths ["/x", added "/x"], the first "/x" makes known true.
            known |= other != added && path.equals(other.getPath());
        }
        if (known) {
            ArrayList<Object> duplicate = new ArrayList<Object>();
            duplicate.add(added);
            // Only the added object is removed, so the earlier equal entry stays in the list.
            DataToolsPlugin.getDefault().getCommandManager().execute(new RemoveCommand("Remove storage path", //$NON-NLS-1$
                    command, LUWManageStorageCommandPackage.eINSTANCE.getLUWManageStorageCommand_NewStoragePaths(), duplicate));
        }
    }
}
