/*
 * Contributes the stop instance command action to the given menu before slot2. It skips the action
 * for Instance selections whose vendor is null or differs from the literal checked, or whose
 * database set is null. fillContextMenu stores the selection in the inherited field. The isEnabled
 * override reads that field and disables the action when more than one element is selected with an
 * Instance first.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.actions;

import com.ibm.datatools.adm.expertassistant.ui.actions.generic.AbstractGenericCommandsUtilitiesActionProvider;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;
import com.ibm.datatools.adm.explorer.model.Instance;

import java.util.HashSet;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * 
 * Action provider to handle stop instance command. 
 */
public class LUWStopInstanceCommandActionProvider extends AbstractGenericCommandsUtilitiesActionProvider {

    protected String getActionText() {
        return IAManager.STOP_INSTANCE_ACTION;
    }
    protected ImageDescriptor getActionImage() {
        return IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/stop.gif");
    }

	protected String getCommandID() {
		return "com.ibm.datatools.adm.expertassistant.db2.luw.StopInstance";

	}

 
	/*
	 * ---------------------------------------------------------------------------------------------- 
	 * public methods
	 * ----------------------------------------------------------------------------------------------
	 */

	public void fillContextMenu(IMenuManager menuManager) {
		// The selection is read from the context on each fill; isEnabled below depends on this
		// field.
		selection = (IStructuredSelection) getContext().getSelection();
		// A non-Instance first element bypasses the vendor and database checks entirely.
		if (selection.getFirstElement() instanceof Instance) {
			Instance inst = (Instance) selection.getFirstElement();
			// The comparison is exact and case-sensitive. The null test comes first, so equals is
			// never called on null.
			if (inst.getVendor()==null || !inst.getVendor().equals("DB2 UDB")) {
				//if the instance is not a DB2 instance, I return nothing from here
				return;
			} else {
				//it's a DB2 instances
				//I check if I have some databases
				HashSet<IConnectionProfile> cpfs = inst.getDatabases();
				// An empty set passes; only a null set suppresses the action.
				if (cpfs==null) {
					return;
				}
			}
		}
		
		action.selectionChanged(selection);

		String label = getActionText();

		action.setText(label);
		action.setToolTipText(label);
		action.setEnabled(isEnabled());

		// The action is added directly to menuManager, with no submenu lookup.
		menuManager.insertBefore("slot2", action);

	}

	
	@Override
	protected boolean isEnabled() {

		// For example, two Instances selected gives false. One Instance, or several non-Instance
		// elements, defer to the inherited rule.
		if ( (selection != null) && (selection.getFirstElement() instanceof Instance) && (selection.size() > 1) ) {
			return false;
		} else {
			return super.isEnabled();
		}
	}



}
