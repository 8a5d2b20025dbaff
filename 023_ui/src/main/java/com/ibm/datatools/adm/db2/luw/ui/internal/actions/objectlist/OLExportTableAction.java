/*
 * Starts a table export from the object list. run passes the general selection event and the
 * explorer viewer to the inherited export action. shouldBeEnabled allows the action only when
 * exactly one object is selected.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions.objectlist;

import com.ibm.datatools.adm.db2.luw.ui.internal.actions.ExportTableAction;

import org.eclipse.jface.viewers.StructuredSelection;

public class OLExportTableAction extends ExportTableAction {

    public static String copyright() {
        return "Licensed Materials - Property of Examplesoft 5724-X85 \u00a9 Copyright Examplesoft Ltd. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.";
    }

    @Override
    public void run() {
        this.selectionChanged(Utility.makeSelectionChangedEvent());
        this.setCommonViewer(Utility.getDataSourceExplorerViewer());
        super.run();
    }

    /**
     * The argument o is ignored; a fresh selection event decides the result. Example: one table
     * selected gives size 1 and true; an empty selection gives 0 and two tables give 2, both
     * false.
     */
    public boolean shouldBeEnabled(Object o) {
        // this is only a single select client obj action
        StructuredSelection sel = (StructuredSelection) Utility.makeSelectionChangedEvent().getSelection();
        if (sel.size() == 1)
            return true;
        else
            return false;
    }

}
