/*
 * Starts a database from the object list. It provides a database selection event and the explorer
 * viewer, then calls the inherited start only when Utility.isLuwDbType returns true.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions.objectlist;

import com.ibm.datatools.adm.db2.luw.ui.internal.actions.StartDatabaseAction;

public class OLStartDbAction extends StartDatabaseAction {

    public static String copyright() {
        return "Licensed Materials - Property of Examplesoft 5724-X85 \u00a9 Copyright Examplesoft Ltd. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.";
    }

    @Override
    public void run() {
        this.selectionChanged(Utility.makeDBSelectionChangedEvent());
        this.setCommonViewer(Utility.getDataSourceExplorerViewer());
        // If the check fails, nothing starts, although the selection and the viewer have already
        // been replaced.
        if (Utility.isLuwDbType())
            super.run();
    }

}
