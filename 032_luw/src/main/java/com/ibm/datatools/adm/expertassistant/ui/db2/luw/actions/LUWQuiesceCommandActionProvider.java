/*
 * Adds a quiesce action to the context menu, placed in the Manage submenu when that submenu exists
 * and in the top-level menu otherwise. If the first selected element is an Instance, the action is
 * added only when the vendor matches a fixed string and the instance has a non-null database set.
 * Non-Instance selections go straight to placement. The inherited fillContextMenu does the
 * insertion using the slotID chosen here. getAction lazily builds the shared action and re-applies
 * the selection, label and single-selection enablement each call.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.actions;

import com.ibm.datatools.adm.expertassistant.ui.actions.generic.AbstractGenericCommandsUtilitiesActionProvider;
import com.ibm.datatools.adm.expertassistant.ui.actions.generic.GenericCommandsUtilitiesAction;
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
 * This is the Action Provider for the Quiesce Command
 * 
 */
public class LUWQuiesceCommandActionProvider extends AbstractGenericCommandsUtilitiesActionProvider {

    protected String getActionText() {
        return IAManager.QUIESCE_ACTION;
    }

    
    protected ImageDescriptor getActionImage()
    {
        return IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/quiesce.gif");
    }
    
    
    protected String getCommandID()
    {
        return "com.ibm.datatools.adm.expertassistant.db2.luw.Quiesce";
    }

	protected boolean isEnabled()
	{
	    // Reads the context's selection directly, not the cached field. Example: two selected
	    // objects disable the action.
	    if (((IStructuredSelection)getContext().getSelection()).size() !=1) {
	        return false;
	    }
	    
	    return true;
	}    	


	public void fillContextMenu (IMenuManager menuManager) {
		
		selection = (IStructuredSelection)getContext().getSelection();
		// For an empty selection getFirstElement returns null, the instanceof test fails, and the
		// method proceeds to placement.
		if (((IStructuredSelection)getContext().getSelection()).getFirstElement() instanceof Instance) {
		    Instance instance = (Instance)selection.getFirstElement();
			// A null vendor or any other vendor string means the action is not contributed for
			// this instance.
			if (instance.getVendor() == null || (!instance.getVendor().equals("DB2 UDB"))) 
			    return;
			HashSet<IConnectionProfile> databases = instance.getDatabases();
			// An instance whose database set is null also gets no action.
			if (databases == null)
			    return;
			
		} 
        IMenuManager submenu = menuManager.findMenuUsingPath("com.ibm.datatools.adm.expertassistant.ui.db2.luw.actions.submenus.LUWManageSubmenuActionProvider");        
        if (submenu == null){ 
        	// Without the Manage submenu, the action goes into the top-level menu at "slot3"
        	// instead of "slot2".
        	submenu = menuManager;
        	slotID="slot3";   //This is in case the Manage submenu is not available
        }else{
             slotID="slot2";
        }
        // slotID is set on both branches before this call, so the inherited insertion always uses
        // the slot chosen just above.
        super.fillContextMenu(submenu);
    	
	}
	
	public GenericCommandsUtilitiesAction getAction(IStructuredSelection sel) {
	    selection = sel;
		// The action is created once with this provider's command ID and icon, then reused; later
		// calls only refresh its state.
		if (action == null) {
			action = new GenericCommandsUtilitiesAction(getCommandID());
			action.setImageDescriptor(getActionImage());
		}

		action.selectionChanged(selection);

		String actionText = getActionText();
		action.setText(actionText);
		action.setToolTipText(actionText);

		// Same rule as isEnabled, but applied to the passed selection. Example: sel of size 1
		// enables the action; size 0 or 3 disables it.
		action.setEnabled(selection.size() ==1);

		return action;
	}
	
    public static String copyright() {
        // Returns a fixed notice string; NON-NLS markers exclude each literal from
        // externalization.
        return "Licensed Materials - "          //$NON-NLS-1$ 
               +  "Property of Example Corp 5724-X85 © Copyright Example Corp. 2005, 2014. All Rights Reserved. " //$NON-NLS-1$ 
               + "US Government Users Restricted Rights - " //$NON-NLS-1$ 
               + "Use, duplication or disclosure restricted by GSA ADP" //$NON-NLS-1$ 
               + " Schedule Contract with Example Corp."; //$NON-NLS-1$
    }
}
