/*
 * Adds a Stop Instance entry to a context menu, reusing the generic command action that the base
 * class holds. fillContextMenu writes the current selection into the inherited selection field,
 * and isEnabled then reads that same field, so the enable check depends on the menu call running
 * first. The entry is left out when the first element is an Instance with a missing or different
 * vendor, or with no database set.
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
 * LUWStopInstanceCommandActionProvider overrides 
 * default behavior of AbstractGenericCommandsUtilitiesActionProvider.
 * Provides Stop Instance command. For a selected instance the action is
 * shown only if the instance is of DB2.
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
	
	public void fillContextMenu(IMenuManager menuManager) {		
		// Kept in the inherited field because isEnabled reads it from there.
		selection = (IStructuredSelection)getContext().getSelection();
		if(selection.getFirstElement() instanceof Instance) {
			Instance inst = (Instance) selection.getFirstElement();
			// The comparison is exact and case-sensitive, so any other vendor spelling drops the
			// entry.
			if (inst.getVendor() == null || !inst.getVendor().equals("DB2 UDB")) {
				return;
			}
			HashSet<IConnectionProfile> databases = inst.getDatabases();
			if (databases == null) {
				return;
			}
		}
		// If the first element is not an Instance, the checks above are skipped and the entry is
		// still added.
		action.selectionChanged(selection);
		String label = getActionText();
		action.setText(label);
		action.setToolTipText(label);
	    action.setEnabled(isEnabled());				
		// The entry is placed before the slot2 marker of the top-level menu.
		menuManager.insertBefore("slot2",action);
	}
	
	protected boolean isEnabled() {
		// Two or more selected elements disable the action. A single or empty selection falls back
		// to the base class rule.
		if(selection != null && selection.size() > 1){
			return false;
		}
		
		return super.isEnabled();
	}
	
}
