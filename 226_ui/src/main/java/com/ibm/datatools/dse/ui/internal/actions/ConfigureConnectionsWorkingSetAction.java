/*
 * Menu action that opens the connection working-set configuration dialog over the explorer
 * viewer's shell. When the user confirms, it records the chosen working sets and refreshes the
 * viewer. One localized string serves as both its label and its tooltip.
 */
package com.ibm.datatools.dse.ui.internal.actions;

import com.ibm.datatools.uom.ConnectionWorkingSetServices;
import com.ibm.datatools.uom.ui.actions.listview.Utility;
import com.ibm.datatools.adm.explorer.ui.workingsets.wizards.ConnectionWorkingSetConfigurationDialog;
import com.ibm.datatools.uom.internal.i18n.IAManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.jface.action.Action;
import org.eclipse.ui.IWorkingSet;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * The action of configure connections working set
 * 
 * 
 */
public class ConfigureConnectionsWorkingSetAction extends Action {
	
	/**
	 * Text of action to configure connections working set
	 */
	private static final String ACTION_TEXT = IAManager.ConfigureConnectionsWorkingSetAction_ConfigureConnectionsWorkingSet;
	
	/**
	 * Constructor method
	 */
	public ConfigureConnectionsWorkingSetAction() {
		setText(ACTION_TEXT);
		setToolTipText(ACTION_TEXT);
	}
	
	/**
	 * Override method
	 * 
	 * @see org.eclipse.jface.action.Action#run()
	 */
	public void run() {
		// Any exception from finding the viewer, opening the dialog or refreshing is caught below
		// and only printed, so no checked or runtime exception leaves run().
		try {
			CommonViewer dseViewer = Utility.getAdminExplorerViewer();
			final ConnectionWorkingSetConfigurationDialog dialog = new ConnectionWorkingSetConfigurationDialog(
					dseViewer.getControl().getShell());
			// In JFace, open() returns 0 (Window.OK) only when the user confirms; a cancel leaves
			// the stored working sets and the viewer untouched.
			if (dialog.open() == 0) {
				IWorkingSet[] workingSets = dialog.getSelection();
				// The dialog's array is stored as returned, even when null, before the refresh
				// below runs.
				ConnectionWorkingSetServices
						.setSelectedWorkingSets(workingSets);
				List<IAdaptable> connectionProfiles = new ArrayList<IAdaptable>();
				if (workingSets != null) {
					for (IWorkingSet workingSet : workingSets) {
						IAdaptable[] adaptables = workingSet.getElements();
						if (adaptables != null && adaptables.length > 0) {
							connectionProfiles.addAll(Arrays
									.asList(adaptables));
						}
					}
				}
				// Refreshes the viewer starting at the element for the ProfileManager singleton,
				// so that element and its children are queried again.
				dseViewer.refresh(ProfileManager.getInstance());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns the Copyright.
	 * 
	 * @return String the <code>Copyright</code>
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
}
