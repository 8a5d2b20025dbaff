/*
 * Opens the inherited applications action from the object list. It first supplies a database
 * selection event and the Data Source Explorer viewer, then hands control to the parent run.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions.objectlist;

import com.ibm.datatools.adm.db2.luw.ui.internal.actions.ApplicationsAction;

public class OLApplicationsAction extends ApplicationsAction {

    public static String copyright() {
        return "Licensed Materials - Property of Examplesoft 5724-X85 \u00a9 Copyright Examplesoft Ltd. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.";
    }

    @Override
    public void run() {
        // The selection and the viewer are set before super.run, so both are in place when the
        // inherited run starts.
        this.selectionChanged(Utility.makeDBSelectionChangedEvent());
        this.setCommonViewer(Utility.getDataSourceExplorerViewer());
        super.run();
    }

}
