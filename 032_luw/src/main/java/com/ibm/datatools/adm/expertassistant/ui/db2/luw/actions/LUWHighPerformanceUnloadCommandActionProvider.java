/*
 * Adds a high-performance-unload action to the object list's unload submenu, next to the export
 * action and at the same slot. On each menu build, fillContextMenu reads the viewer selection into
 * the inherited field and updates the existing action's selection, text, tooltip and enabled flag.
 * It then inserts the action before "slot1". Exactly one selected object enables it; any other
 * count leaves a greyed entry.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.actions;

import com.ibm.datatools.adm.expertassistant.ui.actions.generic.AbstractGenericCommandsUtilitiesActionProvider;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * 
 * This is the Action Provider for the High Performance Unload Command
 * 
 *	
 */
public class LUWHighPerformanceUnloadCommandActionProvider extends AbstractGenericCommandsUtilitiesActionProvider {

	
    protected ImageDescriptor getActionImage()
    {
        return IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/unload_optim_unload.png");
    }

    protected String getActionText()
    {
        return IAManager.HPU_ACTION_NAME;
    }

    protected String getCommandID()
    {
        return "com.ibm.datatools.adm.expertassistant.db2.luw.HighPerformanceUnload";
    }

    protected boolean isEnabled()
    {
    	// Example: three selected objects give size 3, which disables the action.
    	if (selection.size() !=1) return false;
      	return true;
     }
    	
    public void fillContextMenu (IMenuManager menuManager) {
		//Here we need to override the default fillContextMenu because we need
		//to modify the view's menuManager before adding actions
		selection = (IStructuredSelection)getContext().getSelection();
		// Assumes the inherited action is already built; nothing here constructs it.
		action.selectionChanged(selection);        

		String actionText = getActionText();
        action.setText(actionText);
        action.setToolTipText(actionText);
        
        // Runs after the selection field is refreshed so that isEnabled sees this menu's
        // selection.
        action.setEnabled(isEnabled());
         
		IMenuManager submenu;
		submenu = menuManager.findMenuUsingPath("com.ibm.datatools.adm.db2.luw.ui.objectlist.menu.unload");
            
		// A missing unload submenu means the action is skipped entirely.
		if (submenu == null) return;
		
		// The submenu must contain an item with id "slot1", or JFace throws
		// IllegalArgumentException.
		submenu.insertBefore("slot1", action);
    }

	
}
