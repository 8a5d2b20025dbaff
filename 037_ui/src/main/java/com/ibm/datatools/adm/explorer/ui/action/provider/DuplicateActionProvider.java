/*
 * Adds a duplicate-profile item, wrapping the connectivity DuplicateProfileAction, to the
 * manage-connection submenu. init builds and labels one shared action. fillContextMenu updates it
 * with the current selection and inserts it after the submenu's "slot1" separator.
 */
package com.ibm.datatools.adm.explorer.ui.action.provider;

import com.ibm.datatools.adm.explorer.ui.IconManager;
import com.ibm.datatools.adm.explorer.ui.action.AbstractConnectionProfileAction;
import com.ibm.datatools.adm.explorer.ui.internal.i18n.IAManager;

import org.eclipse.datatools.connectivity.ui.actions.DuplicateProfileAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

public class DuplicateActionProvider extends CommonActionProvider {

    private AbstractConnectionProfileAction duplicateAction;
    public DuplicateActionProvider() {
        super();
    }
    
    public void init(ICommonActionExtensionSite aConfig) {
        super.init(aConfig);

        duplicateAction = new AbstractConnectionProfileAction(new DuplicateProfileAction());
        duplicateAction.setText(IAManager.Actions_duplicate);
        duplicateAction.setImageDescriptor(IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.explorer.ui/icons/duplicate.png")); //$NON-NLS-1$
    }

    public void fillContextMenu(IMenuManager aMenu) {
        if (getContext() != null && getContext().getSelection() != null) {
            // The shared action gets the selection before insertion, so it works on the nodes
            // selected when this menu opens.
            duplicateAction.selectionChanged(duplicateAction, getContext().getSelection());
            // The submenu exists only if ManageConnectionSubmenuActionProvider has filled the menu
            // before this provider; when it is absent, no duplicate item appears anywhere. Delete
            // also inserts after "slot1" here, and whichever is inserted later sits above the
            // other.
            IMenuManager submenu = aMenu.findMenuUsingPath(ManageConnectionSubmenuActionProvider.MANAGE_CONNECTION_MENU_ID);
			if (submenu!=null)
				submenu.insertAfter("slot1", duplicateAction); //$NON-NLS-1$
        }
    }

    public static String copyright() {
        return "Licensed Materials - Property of Example 5724-X85 © Copyright Example Corp. 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
    } 
}
