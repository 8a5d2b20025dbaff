/*
 * Starts a table space backup from the object list. It feeds the inherited action the general
 * selection event rather than the database one, sets the explorer viewer and then delegates to the
 * parent run.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions.objectlist;

import com.ibm.datatools.adm.db2.luw.ui.internal.actions.BackupTablespaceAction;

public class OLBackupTSAction extends BackupTablespaceAction {

    public static String copyright() {
        return "Licensed Materials - Property of Examplesoft 5724-X85 \u00a9 Copyright Examplesoft Ltd. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.";
    }

    @Override
    public void run() {
        // This uses the general selection event, not the database event used by the database-level
        // actions.
        this.selectionChanged(Utility.makeSelectionChangedEvent());
        this.setCommonViewer(Utility.getDataSourceExplorerViewer());
        super.run();
    }

}
