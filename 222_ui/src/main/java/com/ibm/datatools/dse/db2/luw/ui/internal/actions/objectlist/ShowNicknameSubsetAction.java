/*
 * Defines an action that lists nicknames, using the nickname label. Its icon is loaded by a
 * platform plugin URL through IconManager, and its factory hook returns an LUWNicknameSubset.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.actions.objectlist;

import com.ibm.datatools.dse.db2.luw.ui.Copyright;
import com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders.custom.LUWNicknameSubset;
import com.ibm.datatools.dse.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.dse.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.ui.internal.actions.objectlist.AbstractShowSubsetAction;

public class ShowNicknameSubsetAction extends AbstractShowSubsetAction {

    public ShowNicknameSubsetAction() {
        super(IAManager.ShowNicknameSubsetAction_Nicknames);
        // The icon is resolved from a plugin path string, so renaming the plugin or the icon file
        // breaks this lookup.
        setImageDescriptor(IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.dse.db2.luw.ui/icons/nickname.gif")); 
    }
    
    protected FlatFolder createFolder(String label) {
        FlatFolder folder = new LUWNicknameSubset(label);
        return folder;
    }

    public static String copyright() {
        return Copyright.IBM_COPYRIGHT;
    }
}
