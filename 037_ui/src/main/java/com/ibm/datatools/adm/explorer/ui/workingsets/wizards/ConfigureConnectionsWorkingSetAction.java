/*
 * Adds a menu action that opens the connection working set configuration dialog over the admin
 * explorer viewer's shell. When the user confirms, the chosen working sets are stored through the
 * working set services and the viewer is refreshed from the profile manager root. Cancelling
 * leaves the stored selection and the viewer untouched.
 */
package com.ibm.datatools.adm.explorer.ui.workingsets.wizards;

import com.ibm.datatools.adm.explorer.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.explorer.ui.workingsets.ConnectionWorkingSetServices;
import com.ibm.datatools.adm.explorer.ui.workingsets.Utility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.IWorkingSet;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * 
 * action class
 *
 */
public class ConfigureConnectionsWorkingSetAction extends Action {

    /**
     * One localized label serves as both the menu text and the tooltip.
     */
    private static final String ACTION_TEXT = IAManager.ConfigureConnectionsWorkingSetAction_ConfigureConnectionsWorkingSet;

    public ConfigureConnectionsWorkingSetAction() {
        setText(ACTION_TEXT);
        setToolTipText(ACTION_TEXT);
    }

    @Override
    public void run() {
        try {
            CommonViewer dseViewer = Utility.getAdminExplorerViewer();
            ConnectionWorkingSetConfigurationDialog dialog = new ConnectionWorkingSetConfigurationDialog(
                    dseViewer.getControl().getShell());
            // Saving and refreshing happen only on OK, so a cancelled dialog keeps the previous
            // selection.
            if (dialog.open() == Window.OK) {
                IWorkingSet[] workingSets = dialog.getSelection();

                // save the selections
                ConnectionWorkingSetServices.setSelectedWorkingSets(workingSets);

                // The elements of every selected working set are merged into one list; a null
                // selection or an empty working set adds nothing.
                List<IAdaptable> connectionProfiles = new ArrayList<IAdaptable>();
                if (workingSets != null) {
                    for (IWorkingSet workingSet : workingSets) {
                        IAdaptable[] adaptables = workingSet.getElements();

                        if (adaptables != null && adaptables.length > 0) {
                            connectionProfiles.addAll(Arrays.asList(adaptables));
                        }
                    }
                }
                // Refreshing from the profile manager instance makes the tree read its connections
                // again under the new selection.
                dseViewer.refresh(ProfileManager.getInstance());
            }
        } catch (Exception e) {
            // Any exception from finding the viewer, the dialog or the refresh is printed to
            // standard error and is not rethrown.
            e.printStackTrace();
        }
    }

    public static String copyright() {
        return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }
}
