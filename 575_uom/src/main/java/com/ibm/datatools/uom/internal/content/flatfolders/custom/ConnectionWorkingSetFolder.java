/*
 * Folder of the connections in a working set, built on DatabaseSubset. Its only task here is to
 * say how its contents are loaded.
 */
package com.ibm.datatools.uom.internal.content.flatfolders.custom;

import com.ibm.datatools.dse.ui.internal.content.flatfolders.custom.DatabaseSubset;

import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;

public class ConnectionWorkingSetFolder extends DatabaseSubset {

	public ConnectionWorkingSetFolder(Object actualParent, String displayName) {
		super(actualParent, displayName);
	}

	@Override
	protected void loadContents(ILoadManagerListener listener) {
		// Hands this folder and the listener to LoadManager together with the working-set
		// connection loader, which supplies the children. The listener is passed on and is not
		// called directly here.
		LoadManager.load(this, listener,
				LoadUtility.loadWorkingSetConnections);
	}

    /**
     * Returns a copy of the copyright notice
     * @return String containing copyright notice
     */
    public static String copyright() {
        return "Licensed Materials - Property of Examplesoft 5724-X85 " + //$NON-NLS-1$
             "\ufffd Copyright Examplesoft Ltd. 2005, 2014. All Rights Reserved. " + //$NON-NLS-1$
             "US Government Users Restricted Rights - Use, " + //$NON-NLS-1$
             "duplication or disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
             "Contract with Examplesoft Ltd." ; //$NON-NLS-1$
    }
}
