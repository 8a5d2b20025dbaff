package com.ibm.datatools.adm.expertassistant.ui.db2.luw.actions;

import com.ibm.datatools.adm.expertassistant.ui.actions.generic.AbstractGenericCommandsUtilitiesActionProvider;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * 
 * This is the Action Provider for the Reorg Table Command
 * 
 * 
 */
public class LUWReorgTableCommandActionProvider extends AbstractGenericCommandsUtilitiesActionProvider
{

    protected String getActionText()
    {
        // Example: two selected tables pick the plural label; one table picks the singular label.
        if (isMultiSelection())
        	return IAManager.REORG_TABLES_ACTION;
        else
        	return IAManager.REORG_TABLE_ACTION;
    }

    protected ImageDescriptor getActionImage()
    {
        return IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/reorg_table.gif");
    }
    
    protected String getCommandID()
    {
        return "com.ibm.datatools.adm.expertassistant.db2.luw.ReorgTable";
    }
    
	
    public void fillContextMenu(IMenuManager menuManager) {
        
        //Here we need to override the default fillContextMenu because we need
      	//to modify the view's menuManager before adding actions 
        selection = (IStructuredSelection)getContext().getSelection();
		// The inherited action is used directly, so it must already have been created.
		action.selectionChanged(selection);
	
		// The label is computed after the selection field is refreshed, so the singular or plural
		// choice matches this menu's selection.
		String actionText = getActionText();
		action.setText(actionText);
		action.setToolTipText(actionText);
		
		action.setEnabled(isEnabled());
		 
      	IMenuManager submenu = menuManager.findMenuUsingPath("com.ibm.datatools.adm.expertassistant.ui.db2.luw.actions.submenus.LUWManageSubmenuActionProvider");        
        // If the Manage submenu is missing, the method returns and the action is not shown.
        if (submenu == null) return;
        
        // JFace throws IllegalArgumentException if the submenu has no item with id "slot2".
        submenu.insertBefore("slot2", action);
    }

    public static String copyright() {
        // Concatenates fixed literals; the NON-NLS markers exclude them from externalization.
        return "Licensed Materials - "          //$NON-NLS-1$ 
               +  "Property of Example Corp 5724-X85 © Copyright Example Corp. 2005, 2014. All Rights Reserved. " //$NON-NLS-1$ 
               + "US Government Users Restricted Rights - " //$NON-NLS-1$ 
               + "Use, duplication or disclosure restricted by GSA ADP" //$NON-NLS-1$ 
               + " Schedule Contract with Example Corp."; //$NON-NLS-1$
    }
}
