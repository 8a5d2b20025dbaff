/*
 * Offers the configure-BLU-acceleration command in the context menu, using its own action
 * subclass. A selection whose first element is an Instance is screened first: the instance must
 * report the exact vendor string checked below and a non-null database list, otherwise nothing is
 * added. After that, the action's selection, label, tooltip and enabled state are refreshed. The
 * entry goes into the setup/configure submenu when present, else into the top-level menu at slot4.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.actions;

import com.ibm.datatools.adm.expertassistant.ui.actions.generic.AbstractGenericCommandsUtilitiesActionProvider;
import com.ibm.datatools.adm.expertassistant.ui.actions.generic.GenericCommandsUtilitiesAction;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;
import com.ibm.datatools.adm.explorer.model.Instance;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * The LUWConfigureBLUAccelerationCommandActionProvider is the concrete action provider
 * for the ConfigureBLUAcceleration command.
 *
 */
public class LUWConfigureBLUAccelerationCommandActionProvider extends
        AbstractGenericCommandsUtilitiesActionProvider {

    protected String getActionText() {
        return IAManager.CONFIGURE_BLU_ACCELERATION_ACTION_LABEL;
    }

    protected ImageDescriptor getActionImage() {
        return IconManager
                .getImageDescriptor("platform:/plugin/com.ibm.datatools.adm" + //$NON-NLS-1$
                ".expertassistant.ui.db2.luw/icons/configure_blu_acceleration.gif"); //$NON-NLS-1$
    }

    protected String getCommandID() {
        return "com.ibm.datatools.adm.expertassistant.db2.luw." + //$NON-NLS-1$
                "ConfigureBLUAcceleration"; //$NON-NLS-1$
    }

    @Override
    public void fillContextMenu(IMenuManager menu) {
        selection = (IStructuredSelection) getContext().getSelection(); //get the selection now since it can change while the menu is opened
        // Only an Instance as the first element is screened. Any other first element, and any
        // further selected elements, skip straight to the action setup.
        if (selection.getFirstElement() instanceof Instance) {
            Instance instance = (Instance) selection.getFirstElement();
            // A null vendor, or any vendor other than the exact string compared here, ends the
            // method before the action is touched, so no entry is added.
            if (instance.getVendor() == null
                    || instance.getVendor().equals("DB2 UDB") == false) { //$NON-NLS-1$
                return;
            }
            // A null database list also drops the entry. An empty but non-null list passes this
            // check.
            if (instance.getDatabases() == null)
                return;
        }

        // Only reached once the instance checks pass, or when the first element is not an
        // Instance.
        action.selectionChanged(selection);
        String text = getActionText();
        action.setText(text);
        action.setToolTipText(text);
        // Enablement comes from the inherited rule. This provider adds no extra condition of its
        // own.
        action.setEnabled(isEnabled());

        IMenuManager sub = menu
                .findMenuUsingPath("com.ibm.datatools.adm.expertassistant.ui." //$NON-NLS-1$
                        + "db2.luw.actions.submenus.LUWSetupConfigureSubmenuActionProvider");//$NON-NLS-1$ 
        // Unlike the submenu-only providers, a missing setup/configure submenu does not drop the
        // entry. It falls back to the top-level menu.
        if (sub == null) {
            menu.insertBefore("slot4", action); //$NON-NLS-1$
        } else {
            // Inserted before slot1 in the submenu, the same marker used by the
            // automatic-maintenance and configure providers.
            sub.insertBefore("slot1", action); //$NON-NLS-1$
        }
    }

    protected GenericCommandsUtilitiesAction getAction() {
        // Builds a new BLU-specific action on every call, using this provider's command ID.
        return new LUWConfigureBLUAccelerationCommandAction(getCommandID());
    }

    /**
     * Returns the copyright.
     *
     * @return the copyright.
     */
    public static String copyright() {
        return "Licensed Materials - Property of Example Vendor 5724-L29 \ufffd Copyright Example Vendor Ltd. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd."; //$NON-NLS-1$
    }

}
