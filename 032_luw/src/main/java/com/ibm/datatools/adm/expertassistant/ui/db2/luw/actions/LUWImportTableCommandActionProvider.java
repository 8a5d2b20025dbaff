/*
 * Adds an import-table action to the object list's load submenu whenever the context menu is
 * filled. The viewer's selection is stored in the inherited selection field first. The inherited
 * action is then updated from it: selection, label, tooltip and enabled state. Finally the action
 * is inserted before "slot1" of the load submenu. It is enabled only for a single selected object.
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
 * This is the Action Provider for the Import Table Command
 * 
 *	
 */
public class LUWImportTableCommandActionProvider extends AbstractGenericCommandsUtilitiesActionProvider {

	
    protected ImageDescriptor getActionImage()
    {
        return IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/load_import_utility.png");
    }

    protected String getActionText()
    {
        return IAManager.IMPORT_ACTION_NAME;
    }

    protected String getCommandID()
    {
        return "com.ibm.datatools.adm.expertassistant.db2.luw.ImportTable";
    }

    protected boolean isEnabled()
    {
    	// Example: one selected table gives size 1 and enables the action; zero or two disable it.
    	if (selection.size() !=1) return false;
      	return true;
     }
    	
    public void fillContextMenu (IMenuManager menuManager) {
		//Here we need to override the default fillContextMenu because we need
		//to modify the view's menuManager before adding actions
		selection = (IStructuredSelection)getContext().getSelection();
		// The inherited action has to be non-null at this point; this class does not create it.
		action.selectionChanged(selection);        

		String actionText = getActionText();
        action.setText(actionText);
        action.setToolTipText(actionText);
        
        // This step depends on the selection field having just been refreshed.
        action.setEnabled(isEnabled());
         
		IMenuManager submenu;
		submenu = menuManager.findMenuUsingPath("com.ibm.datatools.adm.db2.luw.ui.objectlist.menu.load");
            
		// If no load submenu is present, the method returns without adding the action.
		if (submenu == null) return;
		
		// Needs an item with id "slot1" in the load submenu; otherwise JFace throws
		// IllegalArgumentException.
		submenu.insertBefore("slot1", action);
    }

	
}
