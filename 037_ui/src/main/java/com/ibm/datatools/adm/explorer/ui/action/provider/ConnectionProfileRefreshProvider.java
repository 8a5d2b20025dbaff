/*
 * Reuses the shared RefreshProvider for connection profiles, changing only the refresh icon and
 * the menu group name.
 */
package com.ibm.datatools.adm.explorer.ui.action.provider;

import com.ibm.datatools.adm.explorer.ui.IconManager;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.RefreshProvider;

import org.eclipse.ui.navigator.ICommonActionExtensionSite;

public class ConnectionProfileRefreshProvider extends RefreshProvider {

    /**
     * The icon is set after super.init has run, so it replaces whatever image the superclass gave
     * the action.
     */
    public void init(ICommonActionExtensionSite config) {
        super.init(config);
        getRefreshProfileAction().setImageDescriptor(
                IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.explorer.ui/icons/refresh.gif")); //$NON-NLS-1$
    }

    /**
     * Overrides the group name to "slot5", the same group where RefreshInstanceActionProvider
     * inserts its refresh item.
     */
    public String getGroup() {
        return "slot5"; //$NON-NLS-1$
    }

    public static String copyright() {
        return "Licensed Materials - Property of Example 5724-X85 © Copyright Example Corp. 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
    } 
}
