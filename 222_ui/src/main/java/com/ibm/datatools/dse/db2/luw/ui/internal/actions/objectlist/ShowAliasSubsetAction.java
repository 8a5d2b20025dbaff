/*
 * Defines a menu action that lists aliases. Its constructor sets the alias label and icon. Its
 * factory hook supplies the LUWAliasSubset folder that the inherited subset action fills.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.actions.objectlist;

import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.dse.db2.luw.ui.Copyright;
import com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders.custom.LUWAliasSubset;
import com.ibm.datatools.dse.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.ui.internal.actions.objectlist.AbstractShowSubsetAction;

public class ShowAliasSubsetAction extends AbstractShowSubsetAction {

    public ShowAliasSubsetAction() {
        super(IAManager.ShowAction_AliasesLabel);
        setImageDescriptor(ImageDescription.getAliasDescriptor());
    }
    
    /**
     * Makes a new LUWAliasSubset with the given label on every call, so no folder is shared
     * between runs.
     */
    protected FlatFolder createFolder(String label) {
        FlatFolder folder = new LUWAliasSubset(label);
        return folder;
    }
    
    public static String copyright() {
        return Copyright.IBM_COPYRIGHT;
    }

}
