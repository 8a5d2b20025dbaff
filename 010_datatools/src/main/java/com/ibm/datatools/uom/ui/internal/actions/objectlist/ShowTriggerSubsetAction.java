/*
 * Sets up a subset action for triggers. The constructor hands the superclass a localized triggers
 * label and sets a trigger icon, and the overridden createFolder supplies a TriggerSubset built
 * from the name it is given.
 */
package com.ibm.datatools.uom.ui.internal.actions.objectlist;

import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.dse.ui.internal.content.flatfolders.custom.TriggerSubset;
import com.ibm.datatools.uom.internal.i18n.IAManager;

public class ShowTriggerSubsetAction extends AbstractShowSubsetAction{
    public ShowTriggerSubsetAction() {
        super(IAManager.ShowTriggerSubsetAction_TriggersLabel);
        setImageDescriptor(ImageDescription.getTriggerDescriptor());
    } 

    /**
     * Overrides the superclass hook and builds a new TriggerSubset on every call, using the
     * caller's name unchanged.
     */
    @Override
    protected FlatFolder createFolder(String name) {
        return new TriggerSubset(name);
    }

    public static String copyright() {
        return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
    }
}
