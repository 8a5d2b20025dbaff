/*
 * Resets dependent logging options on a logging command model whenever its primary archive method
 * changes. getFeaturesToBeObserved registers interest in that one feature, and handleModelChange
 * reacts only once that method reads OFF, issuing SetCommand objects through the plugin's command
 * manager rather than writing fields directly.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.util;

import com.ibm.datatools.adm.command.models.admincommands.util.IAdminCommandModelChangeObserver;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWLogArchMeth1;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWLogArchMeth2;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.SetCommand;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Keeps the logging options consistent with the primary archive method: with circular logging
 * (LOGARCHMETH1 OFF) there is no secondary archive method and no infinite logging.
 */
public class LUWConfigureLoggingCommandRepairer implements IAdminCommandModelChangeObserver {

    @Override
    public List<EStructuralFeature> getFeaturesToBeObserved() {
        ArrayList<EStructuralFeature> featuresToBeObserved = new ArrayList<EStructuralFeature>();
        // Only the primary archive method is listed, so the changes this observer itself makes to
        // the other two settings are not observed by it.
        featuresToBeObserved.add(LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_LogArchMeth1());
        return featuresToBeObserved;
    }

    @Override
    public void handleModelChange(Notification notification) {
        // Notifications from any other notifier type are ignored.
        if (!(notification.getNotifier() instanceof LUWConfigureLoggingCommand)) return;
        LUWConfigureLoggingCommand command = (LUWConfigureLoggingCommand) notification.getNotifier();
        // A null or any non-OFF primary method returns here, leaving both settings as they are.
        if (command.getLogArchMeth1() != LUWLogArchMeth1.OFF) return;
        // A null secondary method stays null, and a SetCommand is built only when it holds a value
        // other than OFF, so a repeated notification issues nothing further.
        if (command.getLogArchMeth2() != null && command.getLogArchMeth2() != LUWLogArchMeth2.OFF) {
            DataToolsPlugin.getDefault().getCommandManager().execute(new SetCommand("Set secondary archive method", //$NON-NLS-1$
                    command, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_LogArchMeth2(), LUWLogArchMeth2.OFF));
        }
        // Checked independently of the secondary method, so one, both or neither command may run.
        if (command.isInfiniteLogging()) {
            DataToolsPlugin.getDefault().getCommandManager().execute(new SetCommand("Set infinite logging", //$NON-NLS-1$
                    command, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_InfiniteLogging(), Boolean.FALSE));
        }
    }
}
