/*
 * Shows object properties with its own icon, replacing the inherited one after the superclass has
 * initialized.
 */
package com.ibm.datatools.dse.ui.actions.listview;

import com.ibm.datatools.core.base.ui.actions.ShowPropertiesAction;
import com.ibm.datatools.dse.ui.internal.i18n.IconManager;

public class OLPropertiesAction extends ShowPropertiesAction {

    protected void initialize() {
        // Called first so the superclass setup cannot overwrite the icon set on the next line.
        super.initialize();
        setImageDescriptor(IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.dse.ui/icons/properties.png"));
    }
    
    public static String copyright() {
        return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }

}
