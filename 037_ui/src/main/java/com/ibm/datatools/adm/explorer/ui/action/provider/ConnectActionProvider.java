/*
 * Adds a connect item for connection profiles to the navigator context menu. init builds one
 * action that wraps the connectivity ConnectAction in AbstractConnectionProfileAction and gives it
 * a label and icon. Each fillContextMenu passes the current selection into that shared action and
 * inserts it after the "connection" group, so init must run before any fill.
 */
package com.ibm.datatools.adm.explorer.ui.action.provider;

import com.ibm.datatools.adm.explorer.ui.IconManager;
import com.ibm.datatools.adm.explorer.ui.action.AbstractConnectionProfileAction;
import com.ibm.datatools.adm.explorer.ui.internal.i18n.IAManager;

import org.eclipse.datatools.connectivity.ui.actions.ConnectAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

public class ConnectActionProvider extends CommonActionProvider {

    private AbstractConnectionProfileAction connectAction;

    public ConnectActionProvider() {
        super();

    }
    
    public void init(ICommonActionExtensionSite aConfig) {
        super.init(aConfig);

        // The action is created in init rather than in the constructor, and the same instance is
        // reused for every menu that is opened.
        connectAction = new AbstractConnectionProfileAction(new ConnectAction());
        connectAction.setText(IAManager.Actions_connect);
        connectAction.setImageDescriptor(IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.explorer.ui/icons/connect.png")); //$NON-NLS-1$
    }

    public void fillContextMenu(IMenuManager aMenu) {
        if (getContext() != null && getContext().getSelection() != null) {
            // The shared action gets the current selection before it is shown, so it does not keep
            // the nodes from an earlier menu.
            connectAction.selectionChanged(connectAction, getContext().getSelection());
            // Disconnect and ping also go after "connection"; each later insert lands directly
            // after the marker, above the earlier ones.
            aMenu.insertAfter("connection", connectAction); //$NON-NLS-1$
        }
    }

    public static String copyright() {
        return "Licensed Materials - Property of Example 5724-X85 © Copyright Example Corp. 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
    } 
}
