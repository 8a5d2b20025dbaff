/*
 * Supplies an Unquiesce entry for DB2 instances in two ways: in a context menu, and through
 * getAction as a standalone action for a selection the caller passes in. Both paths share the
 * inherited action and selection fields. getAction creates the action lazily with its command id
 * and icon, while fillContextMenu uses whatever action the field already holds. Each path
 * refreshes the label, tooltip and enabled state. Only a selection of exactly one element enables
 * the action.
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
 * LUWUnQuiesceCommandActionProvider overrides default behavior of AbstractGenericCommandsUtilitiesActionProvider.
 * Provides Unquiesce Instance command. 
 */


public class LUWUnQuiesceCommandActionProvider extends AbstractGenericCommandsUtilitiesActionProvider {
  
    protected String getActionText() {
        return IAManager.UNQUIESCE_ACTION;
    }

    protected ImageDescriptor getActionImage() {
        return IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/unquiesce.gif");
    }

    protected String getCommandID() {
        return "com.ibm.datatools.adm.expertassistant.db2.luw.Unquiesce";                                                                   
    }

    protected boolean isEnabled() {
        // The selection is read fresh from the context, not from the field, so it can differ from
        // a selection that was passed to getAction.
        IStructuredSelection selection = (IStructuredSelection)getContext().getSelection();
        // For example, two selected instances give size 2 and return false, and an empty selection
        // gives 0 and also returns false.
        if(selection.size() ==1 ){
            return true;
        }
       
        return false;
    }
    
    public void fillContextMenu(IMenuManager menuManager) {
        selection = (IStructuredSelection)getContext().getSelection();
        if(selection.getFirstElement() instanceof Instance) {
            Instance inst = (Instance) selection.getFirstElement();
            // An Instance whose vendor is null, or is not exactly the DB2 vendor string, gets no
            // entry at all.
            if (inst.getVendor() == null || !inst.getVendor().equals("DB2 UDB")) {
                return;
            }
            HashSet<IConnectionProfile> databases = inst.getDatabases();
            if (databases == null) {
                return;
            }
        }
        action.selectionChanged(selection);
        String label = getActionText();
        action.setText(label);
        action.setToolTipText(label);
        action.setEnabled(isEnabled());               
        // A manage submenu is used when the menu tree has one. Otherwise the entry goes into the
        // top-level menu before slot3.
        IMenuManager menu = menuManager.findMenuUsingPath("com.ibm.datatools.adm.db2.luw.ui.managemenu");
        if (menu == null) {
            menuManager.insertBefore("slot3",action);
        }
        else {
            // Inside the submenu, the entry goes before that submenu's slot2 marker.
            menu.insertBefore("slot2",action);
        }
    }

    
    public GenericCommandsUtilitiesAction getAction(IStructuredSelection loaderSelection) {
        selection = loaderSelection;
        // The action is created only on the first call and reused after that, so the command id
        // and icon are set once.
        if (action == null) {
            action = new GenericCommandsUtilitiesAction(getCommandID());
            action.setImageDescriptor(getActionImage());
        }
        action.selectionChanged(selection);
        String label = getActionText();
        action.setText(label);
        action.setToolTipText(label);
        // Uses the same exactly-one-element rule as isEnabled, but applies it to the passed
        // selection instead of the context's selection.
        action.setEnabled(selection.size() ==1 );     
        return action;
    }
    
    public static String copyright() { 
        return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp 2005, 2009. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; 
    }
}
