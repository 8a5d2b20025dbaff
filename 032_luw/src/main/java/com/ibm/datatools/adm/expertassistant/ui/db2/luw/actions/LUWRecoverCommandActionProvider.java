package com.ibm.datatools.adm.expertassistant.ui.db2.luw.actions;

import com.ibm.datatools.adm.expertassistant.ui.actions.generic.AbstractGenericCommandsUtilitiesActionProvider;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * 
 * This is the Action Provider for the Recover Command
 * 
 */
public class LUWRecoverCommandActionProvider extends AbstractGenericCommandsUtilitiesActionProvider {

    protected String getActionText()
    {
        return IAManager.RECOVER_DATABASE_ACTION_NAME;
    }

    protected ImageDescriptor getActionImage()
    {
        return IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/recover.png");
    }
    
    protected String getCommandID()
    {
        return "com.ibm.datatools.adm.expertassistant.db2.luw.Recover";
    }
    
    public void fillContextMenu(IMenuManager menuManager) {
        
        //Here we need to override the default fillContextMenu because we need
      	//to modify the view's menuManager before adding actions 
        selection = (IStructuredSelection)getContext().getSelection();
		// The inherited action must exist before this runs, since this class never creates it.
		action.selectionChanged(selection);
	
		String actionText = getActionText();
		action.setText(actionText);
		action.setToolTipText(actionText);
		
		// Enablement comes from the inherited isEnabled rule, evaluated after the selection field
		// is refreshed above.
		action.setEnabled(isEnabled());
		 
      	// The lookup key is the fully qualified name of the Backup/Restore submenu provider class,
      	// used as the submenu id.
      	IMenuManager submenu = menuManager.findMenuUsingPath("com.ibm.datatools.adm.expertassistant.ui.db2.luw.actions.submenus.LUWBackupRestoreSubmenuActionProvider");        
        // With no Backup/Restore submenu present, the action is simply left out of the menu.
        if (submenu == null) return;
        
        // JFace insertBefore throws IllegalArgumentException unless the submenu holds an item with
        // id "slot2".
        submenu.insertBefore("slot2", action);
    }	

    public static String copyright() {
        // Built from fixed literals; each NON-NLS marker keeps a piece out of translation.
        return "Licensed Materials - "          //$NON-NLS-1$ 
               +  "Property of Example Corp 5724-X85 © Copyright Example Corp. 2005, 2014. All Rights Reserved. " //$NON-NLS-1$ 
               + "US Government Users Restricted Rights - " //$NON-NLS-1$ 
               + "Use, duplication or disclosure restricted by GSA ADP" //$NON-NLS-1$ 
               + " Schedule Contract with Example Corp."; //$NON-NLS-1$
    }
}
