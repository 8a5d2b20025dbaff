/*
 * Keeps a roll-forward command model consistent by turning on its complete option whenever the
 * command targets tablespaces and rolls forward to the end of the logs. The observer names the
 * target-object and roll-forward-type features it wants to watch. On each change notification it
 * re-checks that pair with isCompleteOptionImplied. If the option is implied but still off, it
 * sets the option through a SetCommand run by the plugin's command manager, instead of writing the
 * model directly.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.util;

import com.ibm.datatools.adm.command.models.admincommands.util.IAdminCommandModelChangeObserver;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardTargetObjectEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardType;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.SetCommand;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

public class LUWRollForwardCommandRepairer implements
        IAdminCommandModelChangeObserver {

    /**
     * Builds a new two-element list on each call; handleModelChange is written to react to changes
     * of these features.
     */
    @Override
    public List<EStructuralFeature> getFeaturesToBeObserved() {
        ArrayList<EStructuralFeature> featuresToBeObserved = new ArrayList<EStructuralFeature>();
        featuresToBeObserved.add(LUWRollForwardCommandPackage.eINSTANCE
                .getLUWRollForwardCommand_RollForwardTargetObject());
        featuresToBeObserved.add(LUWRollForwardCommandPackage.eINSTANCE
                .getLUWRollForwardCommand_RollForwardType());
        return featuresToBeObserved;
    }

    @Override
    public void handleModelChange(Notification notification) {
        Object notifier = notification.getNotifier();
        // Notifications whose notifier is not a roll-forward command are ignored.
        if (notifier instanceof LUWRollForwardCommand) {
            LUWRollForwardCommand luwRollForwardCommand = (LUWRollForwardCommand) notifier;
            int featureID = notification
                    .getFeatureID(LUWRollForwardCommand.class);

            // the observed features changed: turn on the complete option if it is implied
            switch (featureID) {
            // Feature IDs are resolved relative to LUWRollForwardCommand; any ID other than these
            // two falls through the switch and does nothing.
            case 14:
            case 5:
                // Skips issuing the command when the option is already true, so repeated changes
                // do not execute redundant set commands.
                if (isCompleteOptionImplied(luwRollForwardCommand)
                        && !luwRollForwardCommand.isCompleteRollForward()) {
                    ICommand command = new SetCommand(
                            "Set complete option", //$NON-NLS-1$
                            luwRollForwardCommand,
                            LUWRollForwardCommandPackage.eINSTANCE
                                    .getLUWRollForwardCommand_CompleteRollForward(),
                            true);
                    DataToolsPlugin.getDefault().getCommandManager()
                            .execute(command);
                }
                break;
            }
        }
    }

    /**
     * True only for the pair TABLESPACE target and END_OF_LOGS type, both compared by identity;
     * for example, a tablespace target with any other type yields false.
     */
    public static boolean isCompleteOptionImplied(
            LUWRollForwardCommand luwRollForwardCommand) {
        if (luwRollForwardCommand.getRollForwardTargetObject() == LUWRollForwardTargetObjectEnum.TABLESPACE
                && luwRollForwardCommand.getRollForwardType() == LUWRollForwardType.END_OF_LOGS) {
            return true;
        }
        return false;
    }

}
