/*
 * Adds a ping item for connection profiles to the navigator context menu. init wraps the
 * connectivity PingAction in AbstractConnectionProfileAction and sets its label and icon once.
 * Each fillContextMenu passes the current selection to that shared action and inserts it after the
 * "connection" group, next to connect and disconnect.
 */
package com.ibm.datatools.adm.explorer.ui.action.provider;

import com.ibm.datatools.adm.explorer.ui.IconManager;
import com.ibm.datatools.adm.explorer.ui.action.AbstractConnectionProfileAction;
import com.ibm.datatools.adm.explorer.ui.internal.i18n.IAManager;

import org.eclipse.datatools.connectivity.ui.actions.PingAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

public class PingActionProvider extends CommonActionProvider {

    private AbstractConnectionProfileAction pingAction;
    public PingActionProvider() {
        super();
    }
    
    public void init(ICommonActionExtensionSite aConfig) {
        super.init(aConfig);

        // Created once per provider and reused on every fill, so init must run before
        // fillContextMenu.
        pingAction = new AbstractConnectionProfileAction(new PingAction());
        pingAction.setText(IAManager.Actions_ping);
        pingAction.setImageDescriptor(IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.explorer.ui/icons/ping.png")); //$NON-NLS-1$
    }

    public void fillContextMenu(IMenuManager aMenu) {
        if (getContext() != null && getContext().getSelection() != null) {
            // The shared action is updated with the current selection before it is shown, so it
            // works on the nodes selected now.
            pingAction.selectionChanged(pingAction, getContext().getSelection());
            aMenu.insertAfter("connection", pingAction); //$NON-NLS-1$
        }
    }

    public static String copyright() {
        return "Licensed Materials - Property of Example 5724-X85 © Copyright Example Corp. 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
    } 
}
