/*
 * Provides one configure entry whose command depends on the selection. An Instance first element
 * maps to the instance configure command. Every other first element maps to the database configure
 * command. The action is built lazily and kept in the inherited field, and the command field
 * records which command was chosen. For instances, the entry is enabled only when the inherited
 * check passes and the instance lists at least one database. The entry goes into the
 * setup/configure submenu, or at top-level slot4 when that submenu is missing.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.actions;

import com.ibm.datatools.adm.expertassistant.ui.actions.generic.AbstractGenericCommandsUtilitiesActionProvider;
import com.ibm.datatools.adm.expertassistant.ui.actions.generic.GenericCommandsUtilitiesAction;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.Copyright;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;
import com.ibm.datatools.adm.explorer.model.Instance;
import com.ibm.db.models.db2.luw.LUWDatabase;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;

public class LUWConfigureCommandActionProvider extends AbstractGenericCommandsUtilitiesActionProvider {

    /**
     * Holds the chosen command ID. It is null until getAction() builds the action, and
     * getCommandID returns it as is.
     */
    private String command;

    protected String getActionText() {
        return IAManager.CONFIGURE_ACTION_LABEL;
    }

    protected ImageDescriptor getActionImage() {
        return IconManager
                .getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/configure.gif"); //$NON-NLS-1$
    }

    protected String getCommandID() {
        return command;
    }

    @Override
    public void fillContextMenu(IMenuManager menu) {
        selection = (IStructuredSelection) getContext().getSelection();
        // The action is replaced on each fill by the one-argument getAction, using the freshly
        // read selection.
        action = getAction(selection);

        IMenuManager sub = menu
                .findMenuUsingPath("com.ibm.datatools.adm.expertassistant.ui."
                        + "db2.luw.actions.submenus.LUWSetupConfigureSubmenuActionProvider");//$NON-NLS-1$ 
        // Without the setup/configure submenu, the entry is placed before slot4 of the top-level
        // menu.
        if (sub == null) {
            menu.insertBefore("slot4", action); //$NON-NLS-1$
        } else {
            sub.insertBefore("slot1", action); //$NON-NLS-1$
        }
    }

    protected GenericCommandsUtilitiesAction getAction() {
        // Builds the action only once, while the action is still null and a selection exists.
        // Later calls return the same action even if the selection changed. With no selection and
        // no action, it returns null.
        if (action == null && selection != null) {
            Object object = selection.getFirstElement();
            // Example: an Instance gives ConfigureInstance. A connection profile, an LUWDatabase
            // or any other object all give ConfigureDatabase.
            if (object instanceof Instance)
                command = "com.ibm.datatools.adm.expertassistant.db2.luw.ConfigureInstance"; //$NON-NLS-1$
            else if (object instanceof IConnectionProfile) {
                command = "com.ibm.datatools.adm.expertassistant.db2.luw.ConfigureDatabase"; //$NON-NLS-1$
            } else if (object instanceof LUWDatabase) {
                command = "com.ibm.datatools.adm.expertassistant.db2.luw.ConfigureDatabase"; //$NON-NLS-1$
            } else {
                command = "com.ibm.datatools.adm.expertassistant.db2.luw.ConfigureDatabase"; //$NON-NLS-1$
            }
            action = new LUWConfigureCommandAction(command);
        }
        return action;
    }

    @Override
    protected boolean isEnabled() {
        // Evaluated first, so a failing inherited check disables the entry for every selection
        // type.
        boolean isEnabled = super.isEnabled();
        Object object = selection.getFirstElement();
        if (object instanceof Instance) {
            Instance instance = (Instance) object;
            boolean isConnectedToDB = false;
            // Example: an instance with two databases and a passing inherited check returns true.
            // An instance with zero databases returns false whatever the inherited result.
            if (instance.getDatabases().size() > 0) {
                isConnectedToDB = true;
            }
            // At the Instance level the action is only enabled when the instance has a database
            if (isEnabled && isConnectedToDB)
                return true;
            return false;
        }
        // A non-Instance first element uses only the inherited result.
        return isEnabled;
    }

    /**
     * Returns the copyright.
     */
    public static String copyright() {
        return Copyright.IBM_COPYRIGHT;
    }

}
