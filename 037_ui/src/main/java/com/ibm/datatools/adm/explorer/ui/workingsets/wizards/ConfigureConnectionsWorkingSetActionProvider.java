/*
 * Contributes the configure action to the navigator's context menu by inserting it after a named
 * slot. A single static action instance is shared by every provider instance.
 */
package com.ibm.datatools.adm.explorer.ui.workingsets.wizards;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

/**
 * 
 * action provider for configuring connection working sets
 *
 */
public class ConfigureConnectionsWorkingSetActionProvider extends
        CommonActionProvider {

    private static final ConfigureConnectionsWorkingSetAction action 
        = new ConfigureConnectionsWorkingSetAction();

    /**
     * The menu must already hold an item or group with this id, or JFace's insertAfter throws
     * IllegalArgumentException.
     */
    private static final String MENU_SLOT = "slot2"; //$NON-NLS-1$

    @Override
    public void init(ICommonActionExtensionSite aSite) {
        super.init(aSite);
    }

    /**
     * Runs each time the context menu is filled, inserting the same shared action object.
     */
    @Override
    public void fillContextMenu(IMenuManager menu) {
        // use a named menu slot for this plugin
        menu.insertAfter(MENU_SLOT, action);
    }

    public static String copyright() {
        return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }
}
