/*
 * Defines a folder whose children are LUWWrapper objects and which offers one create action for
 * them. The constructor gives FlatFolder the parent, a label from IAManager and a new
 * AEWrapperFolderNode. loadContents passes LoadManager a single loader for database wrappers.
 * canContainObjectType decides membership by type alone.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders;

import com.ibm.datatools.db2.luw.internal.ui.explorer.providers.content.virtual.AEWrapperFolderNode;
import com.ibm.datatools.dse.db2.luw.ui.internal.content.loadmgr.LUWLoadUtility;
import com.ibm.datatools.dse.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.content.flatfolders.CreateSupport;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.db.models.db2.luw.LUWWrapper;

public class Wrappers extends FlatFolder  implements CreateSupport
{
    public Wrappers(Object parent) {
        // A new node with two empty strings and a null third argument is made for each folder
        // instance.
        super(parent, IAManager.FlatFolder_wrappers, new AEWrapperFolderNode("", "", null)); //$NON-NLS-1$
    }

    protected void loadContents(ILoadManagerListener mgrListener) {
            // This folder is the load target, and mgrListener is passed through unchanged.
            LoadManager.load(this, mgrListener, new ChildrenLoader[] {LUWLoadUtility.loadDatabaseWrappers});
    }

    public String[] getCreateLabels() {        
        // Returns a one-element array, so the folder offers exactly one create label.
        return new String[] { IAManager.FlatFolder_Create_Wrapper };
    }

    public boolean canContainObjectType(Object obj) {
          // Null and other types give false; subclasses of LUWWrapper are accepted.
          return obj instanceof LUWWrapper;
    }
    public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \ufffd Copyright Example Corp. 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	 }
}
