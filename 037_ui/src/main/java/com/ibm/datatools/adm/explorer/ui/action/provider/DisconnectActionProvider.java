/*
 * Adds a disconnect item for connection profiles to the navigator context menu. init wraps the
 * connectivity DisconnectAction in AbstractConnectionProfileAction and sets its label and icon
 * once. Each fillContextMenu gives that shared action the current selection and inserts it after
 * the "connection" group, so init must have run before the first fill.
 */
package com.ibm.datatools.adm.explorer.ui.action.provider;

import com.ibm.datatools.adm.explorer.ui.IconManager;
import com.ibm.datatools.adm.explorer.ui.action.AbstractConnectionProfileAction;
import com.ibm.datatools.adm.explorer.ui.internal.i18n.IAManager;

import org.eclipse.datatools.connectivity.ui.actions.DisconnectAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

public class DisconnectActionProvider extends CommonActionProvider {

	private AbstractConnectionProfileAction disconnectAction;
    public DisconnectActionProvider() {
        super();
    }
    
    public void init(ICommonActionExtensionSite aConfig) {
        super.init(aConfig);

        // One wrapped action is built here and reused for every menu; it is never rebuilt per
        // selection.
        disconnectAction = new AbstractConnectionProfileAction(new DisconnectAction());
        disconnectAction.setText(IAManager.Actions_disconnect);
        disconnectAction.setImageDescriptor(IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.explorer.ui/icons/disconnect.png")); //$NON-NLS-1$
    }

    public void fillContextMenu(IMenuManager aMenu) {
        if (getContext() != null && getContext().getSelection() != null) {
            // The selection is refreshed before each insert so the action does not act on nodes
            // from a previous menu.
            disconnectAction.selectionChanged(disconnectAction, getContext().getSelection());
            // Connect and ping share the "connection" group; the provider that inserts last
            // appears directly after the marker.
            aMenu.insertAfter("connection", disconnectAction); //$NON-NLS-1$
        }
    }

    public static String copyright() {
        return "Licensed Materials - Property of Example 5724-X85 © Copyright Example Corp. 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
    } 
}
