/*
 * Puts a properties item, backed by the connectivity ViewPropertyAction bound to the navigator's
 * viewer, into the context menu after the "slot6" group. The action and its icon are set up once
 * in init and reused on every fill.
 */
package com.ibm.datatools.adm.explorer.ui.action.provider;

import com.ibm.datatools.adm.explorer.ui.IconManager;

import org.eclipse.datatools.connectivity.ui.actions.ViewPropertyAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

public class ConnectionProfilePropertiesActionProvider extends CommonActionProvider {
    ViewPropertyAction propertiesAction;
    
    public void init(ICommonActionExtensionSite site){
        // The action is bound to the site's structured viewer when it is created, not to a
        // selection passed in later.
        propertiesAction = new ViewPropertyAction(site
                .getStructuredViewer());
        
        propertiesAction.setImageDescriptor(IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.explorer.ui/icons/properties.png")); //$NON-NLS-1$
    }

    public void fillContextMenu(IMenuManager menu){
        // The item is inserted whatever the selection is; fillContextMenu must not run before
        // init, or the field is still null.
        menu.insertAfter("slot6", //$NON-NLS-1$
                propertiesAction);
    }

    public static String copyright() {
        return "Licensed Materials - Property of Example 5724-X85 © Copyright Example Corp. 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
    } 
}
