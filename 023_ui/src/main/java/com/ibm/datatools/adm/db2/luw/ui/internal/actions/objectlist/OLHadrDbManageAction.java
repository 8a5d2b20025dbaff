/*
 * Opens the inherited HADR management action from the object list. It sets the general selection
 * event and the explorer viewer on the action first, so both are in place before the parent run
 * starts.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions.objectlist;

import com.ibm.datatools.adm.db2.luw.ui.internal.actions.HadrManageAction;

public class OLHadrDbManageAction extends HadrManageAction {

    public static String copyright() {
        return "Licensed Materials - Property of Examplesoft 5724-X85 \u00a9 Copyright Examplesoft Ltd. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.";
    }

    @Override
    public void run() {
        this.selectionChanged(Utility.makeSelectionChangedEvent());
        this.setCommonViewer(Utility.getDataSourceExplorerViewer());
        super.run();
    }

}
