/*
 * Starts a table load from the object list. run sets only the general selection event before
 * delegating, and no viewer. shouldBeEnabled enables the action only for a selection of exactly
 * one object.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions.objectlist;

import com.ibm.datatools.adm.db2.luw.ui.internal.actions.TableLoadAction;

import org.eclipse.jface.viewers.StructuredSelection;

public class OLLoadTableAction extends TableLoadAction {

    public static String copyright() {
        return "Licensed Materials - Property of Examplesoft 5724-X85 \u00a9 Copyright Examplesoft Ltd. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.";
    }

    @Override
    public void run() {
        this.selectionChanged(Utility.makeSelectionChangedEvent());
        super.run();
    }

    /**
     * The argument o is ignored. For example, a selection of size 1 enables the action, while size
     * 0 or size 2 disables it.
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
