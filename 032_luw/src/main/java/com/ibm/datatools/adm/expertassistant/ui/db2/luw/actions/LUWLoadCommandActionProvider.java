package com.ibm.datatools.adm.expertassistant.ui.db2.luw.actions;

import com.ibm.datatools.adm.expertassistant.ui.actions.generic.AbstractGenericCommandsUtilitiesActionProvider;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * 
 * This is the Action Provider for the Load Command
 * 
 */
public class LUWLoadCommandActionProvider extends AbstractGenericCommandsUtilitiesActionProvider {

    protected ImageDescriptor getActionImage()
    {
        return IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/load_import_utility.png");
    }

    protected String getActionText()
    {
        return IAManager.LOAD_ACTION_NAME;
    }

    protected String getCommandID()
    {
        return "com.ibm.datatools.adm.expertassistant.db2.luw.Load";
    }

    protected boolean isEnabled()
    {
    	// Example: a selection of four objects gives size 4, so the action is shown but disabled.
    	if (selection.size() !=1) return false;
      	return true;
     }
    	
    public void fillContextMenu (IMenuManager menuManager) {
		//Here we need to override the default fillContextMenu because we need
		//to modify the view's menuManager before adding actions
		selection = (IStructuredSelection)getContext().getSelection();
		// Uses the inherited action without creating it, so it must already exist.
		action.selectionChanged(selection);        

		String actionText = getActionText();
        action.setText(actionText);
        action.setToolTipText(actionText);
        
        // Must follow the assignment to selection, because isEnabled reads that field.
        action.setEnabled(isEnabled());
         
		IMenuManager submenu;
		submenu = menuManager.findMenuUsingPath("com.ibm.datatools.adm.db2.luw.ui.objectlist.menu.load");
            
		// With no load submenu in this menu, nothing is contributed.
		if (submenu == null) return;
		
		// JFace throws IllegalArgumentException if the submenu has no item with id "slot1".
		submenu.insertBefore("slot1", action);
    }

    public static String copyright() {
        // Each piece carries a NON-NLS marker so that string externalization tools skip it.
        return "Licensed Materials - "          //$NON-NLS-1$ 
               +  "Property of Example Corp 5724-X85 © Copyright Example Corp. 2005, 2014. All Rights Reserved. " //$NON-NLS-1$ 
               + "US Government Users Restricted Rights - " //$NON-NLS-1$ 
               + "Use, duplication or disclosure restricted by GSA ADP" //$NON-NLS-1$ 
               + " Schedule Contract with Example Corp."; //$NON-NLS-1$
    }
	
}
