/*
 * Opens the inherited HADR setup action from the object list. It hands over the general selection
 * event and the Data Source Explorer viewer, then calls the parent run without checking the
 * database type.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions.objectlist;

import com.ibm.datatools.adm.db2.luw.ui.internal.actions.HadrAction;

public class OLHadrDbAction extends HadrAction {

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
