/*
 * Starts the inherited table action for the object list. run supplies the general selection event
 * and the explorer viewer before delegating, and shouldBeEnabled limits the action to a selection
 * of exactly one object.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions.objectlist;

import com.ibm.datatools.adm.db2.luw.ui.internal.actions.HPUTableAction;

import org.eclipse.jface.viewers.StructuredSelection;

public class OLHPUTableAction extends HPUTableAction {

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
     * The result depends only on a newly built selection, never on o. A size of 1 enables the
     * action, while sizes 0 or 3 disable it.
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
