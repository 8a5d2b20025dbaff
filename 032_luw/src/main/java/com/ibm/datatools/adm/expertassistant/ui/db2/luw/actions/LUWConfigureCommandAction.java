/*
 * Runs a configure command for the first selected object. An Instance first needs a connection
 * profile chosen in a dialog, and cancelling that dialog stops the run. Otherwise a
 * version-specific factory builds the admin command from the command ID and the whole selection,
 * and the command is opened in the expert assistant editor.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.actions;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.expertassistant.ui.actions.generic.GenericCommandsUtilitiesAction;
import com.ibm.datatools.adm.expertassistant.ui.editor.ExpertAssistant;
import com.ibm.datatools.adm.expertassistant.ui.util.ConnectionProfileSelectionDialog;
import com.ibm.datatools.adm.expertassistant.util.VersionSpecificAdminCommandFactory;
import com.ibm.datatools.adm.explorer.model.Instance;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.widgets.Display;

public class LUWConfigureCommandAction extends GenericCommandsUtilitiesAction {

    public LUWConfigureCommandAction(String commandID) {
        super(commandID);
    }

    /**
     * @see org.eclipse.jface.action.IAction#run()
     */
    public void run() {
        // Only the first element decides whether the profile dialog is shown. Other selected
        // elements are not inspected here.
        Object selectedObject = selection.getFirstElement();

        // For an instance, a connection profile has to be chosen first
        if (selectedObject instanceof Instance) {
            // The dialog is parented to the active shell of the default display and scoped to the
            // selected instance.
            ConnectionProfileSelectionDialog dialog = new ConnectionProfileSelectionDialog(Display
                    .getDefault().getActiveShell(), (Instance) selectedObject);
            // Any result other than OK, such as cancel or closing the window, returns before a
            // command is created.
            if (dialog.open() != IDialogConstants.OK_ID) {
                return;
            }
        }
        // The factory receives the full selection, not just the first element, together with the
        // ID given to the constructor.
        AdminCommand command = VersionSpecificAdminCommandFactory.getInstance().create(commandID,
                selection);
        ExpertAssistant.open(command);
    }
}
