/*
 * Defines an action that lists the aliases referring to the selection. It has the same label and
 * icon as ShowAliasSubsetAction but builds an LUWReferencingAliasSubset folder.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.actions.objectlist;

import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.dse.db2.luw.ui.Copyright;
import com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders.custom.LUWReferencingAliasSubset;
import com.ibm.datatools.dse.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.ui.internal.actions.objectlist.AbstractShowSubsetAction;

public class ShowReferencingAliasSubsetAction extends AbstractShowSubsetAction {

    public ShowReferencingAliasSubsetAction() {
        super(IAManager.ShowAction_AliasesLabel);
        setImageDescriptor(ImageDescription.getAliasDescriptor());
    }
    
    /**
     * The folder type is the only difference from the plain alias action, so it alone decides
     * which aliases appear.
     */
    protected FlatFolder createFolder(String label) {
        FlatFolder folder = new LUWReferencingAliasSubset(label);
        return folder;
    }
    
    public static String copyright() {
        return Copyright.IBM_COPYRIGHT;
    }

}
