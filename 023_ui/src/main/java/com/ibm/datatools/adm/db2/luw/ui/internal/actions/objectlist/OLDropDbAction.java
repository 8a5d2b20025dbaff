/*
 * Starts dropping a database from the object list. It passes a database selection event and the
 * explorer viewer to the inherited drop action, then runs it unconditionally, with no database
 * type check.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions.objectlist;

import com.ibm.datatools.adm.db2.luw.ui.internal.actions.DropDatabaseAction;

public class OLDropDbAction extends DropDatabaseAction {

    public static String copyright() {
        return "Licensed Materials - Property of Examplesoft 5724-X85 \u00a9 Copyright Examplesoft Ltd. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.";
    }

    @Override
    public void run() {
        this.selectionChanged(Utility.makeDBSelectionChangedEvent());
        this.setCommonViewer(Utility.getDataSourceExplorerViewer());
        super.run();
    }

}
