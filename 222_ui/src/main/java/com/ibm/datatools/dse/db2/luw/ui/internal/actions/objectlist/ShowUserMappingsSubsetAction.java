/*
 * Adds a menu action that shows a subset of user mappings in the object list. The constructor sets
 * the localized label and icon, and the rest of the action's behavior comes from
 * AbstractShowSubsetAction. That base class asks this class, through createFolder, for the folder
 * that will hold the subset.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.actions.objectlist;

import com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders.custom.LUWUserMappingsSubset;
import com.ibm.datatools.dse.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.dse.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.ui.internal.actions.objectlist.AbstractShowSubsetAction;

public class ShowUserMappingsSubsetAction extends AbstractShowSubsetAction {

    /**
     * Initialize the action
     */
    public ShowUserMappingsSubsetAction() {
        super(IAManager.ShowUserMappingsSubsetAction_UserMapping);
        // The icon is found by a platform plugin URI. The NON-NLS marker keeps translation tools
        // from treating that path as text to translate.
        setImageDescriptor(IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.dse.db2.luw.ui/icons/userMapping.gif")); //$NON-NLS-1$
    }

    /**
     * Return a new subset folder
     * @return FlatFolder
     */
    @Override
    protected FlatFolder createFolder(String folderName) {
    	// Each call builds a new LUWUserMappingsSubset named by the argument. Nothing is cached,
    	// so repeated calls give separate folders.
    	return new LUWUserMappingsSubset(folderName);
    }
    public static String copyright() { 
        // Returns a fixed legal notice and takes no part in the action's behavior.
        return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    }
}
