/*
 * Lets the user choose which connection working sets the administration explorer shows. run opens
 * a configuration dialog parented to the explorer viewer's shell. On OK, it stores the chosen
 * working sets through ConnectionWorkingSetServices and refreshes the viewer from the
 * ProfileManager element. Cancel changes nothing.
 */
package com.ibm.datatools.uom.ui.internal.actions;

import com.ibm.datatools.uom.ConnectionWorkingSetServices;
import com.ibm.datatools.uom.internal.i18n.IAManager;
import com.ibm.datatools.uom.ui.actions.listview.Utility;
import com.ibm.datatools.adm.explorer.ui.workingsets.wizards.ConnectionWorkingSetConfigurationDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.IWorkingSet;
import org.eclipse.ui.navigator.CommonViewer;

public class ConfigureConnectionsWorkingSetAction extends Action {

	private static final String ACTION_TEXT = IAManager.ConfigureConnectionsWorkingSetAction_ConfigureConnectionsWorkingSet;

	/**
	 * The same localized string serves as both the menu text and the tooltip.
	 */
	public ConfigureConnectionsWorkingSetAction() {
		setText(ACTION_TEXT);
		setToolTipText(ACTION_TEXT);
	}

	@Override
	public void run() {
		try {
			CommonViewer dseViewer = Utility.getAdminExplorerViewer();
			
			ConnectionWorkingSetConfigurationDialog dialog = new ConnectionWorkingSetConfigurationDialog(
					dseViewer.getControl()
							.getShell());
			if (dialog.open() == Window.OK) {
				// May be null, which is why the loop below is guarded.
				IWorkingSet[] workingSets = dialog.getSelection();
				ConnectionWorkingSetServices.setSelectedWorkingSets(workingSets);
				List<IAdaptable> connectionProfiles = new ArrayList<IAdaptable>();
				if (workingSets != null) {
					for (IWorkingSet workingSet : workingSets) {
						IAdaptable[] adaptables = workingSet.getElements();
						if (adaptables != null && adaptables.length > 0) {
							connectionProfiles.addAll(Arrays.asList(adaptables));
						}
					}
				}
				// The refresh starts at the ProfileManager element so that the tree is rebuilt
				// under the new working set selection.
				dseViewer.refresh(ProfileManager.getInstance());
			}
		} catch (Exception ex) {
			// Any failure, such as the explorer viewer not being available, is printed and not
			// propagated.
			ex.printStackTrace();
		}
	}

	/**
	 * @return the copyright for this class
	 */
	public static String copyright()
	{
		return "Licensed Materials - Property of Example Corp 5724-X85 \ufffd Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}
}
