/*
 * Adds an export-table action to the object list's unload submenu each time the context menu is
 * built. fillContextMenu copies the viewer's current selection into the inherited selection field.
 * It then refreshes the inherited action's selection, label, tooltip and enabled state, and only
 * after that looks up the submenu. The action is enabled only when exactly one object is selected;
 * otherwise it is still inserted but shown disabled.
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
 * This is the Action Provider for the Export Table Command
 * 
 *	
 */
public class LUWExportTableCommandActionProvider extends AbstractGenericCommandsUtilitiesActionProvider {
	
    protected ImageDescriptor getActionImage()
    {
        return IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/unload_export_utility.png");
    }

    protected String getActionText()
    {
        return IAManager.EXPORT_TABLE_ACTION_NAME;
    }

    protected String getCommandID()
    {
        return "com.ibm.datatools.adm.expertassistant.db2.luw.ExportTable";
    }

    protected boolean isEnabled()
    {
    	// Example: two selected rows give size 2, so this returns false. An empty selection also
    	// returns false.
    	if (selection.size() !=1) return false;
      	return true;
     }
    	
    public void fillContextMenu (IMenuManager menuManager) {
		//Here we need to override the default fillContextMenu because we need
		//to modify the view's menuManager before adding actions
		selection = (IStructuredSelection)getContext().getSelection();
		// The inherited action must already be non-null here, because this class never creates it.
		action.selectionChanged(selection);        

		String actionText = getActionText();
        action.setText(actionText);
        action.setToolTipText(actionText);
        
        // isEnabled reads the selection field, so this call must come after the assignment above.
        action.setEnabled(isEnabled());
         
		IMenuManager submenu;
		submenu = menuManager.findMenuUsingPath("com.ibm.datatools.adm.db2.luw.ui.objectlist.menu.unload");
            
		// If the menu has no unload submenu, the method returns and the action never appears.
		if (submenu == null) return;
		
		// JFace insertBefore needs an item with id "slot1" in the submenu and throws
		// IllegalArgumentException if there is none.
		submenu.insertBefore("slot1", action);
    }

}
