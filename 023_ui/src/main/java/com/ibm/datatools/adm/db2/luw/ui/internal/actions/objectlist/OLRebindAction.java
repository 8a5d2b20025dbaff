/*
 * Starts a rebind from the object list. The general selection event is delivered to the inherited
 * action, and no viewer is set before the parent run.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions.objectlist;

import com.ibm.datatools.adm.db2.luw.ui.internal.actions.RebindAction;

public class OLRebindAction extends RebindAction {

    public static String copyright() {
        return "Licensed Materials - Property of Examplesoft 5724-X85 \u00a9 Copyright Examplesoft Ltd. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.";
    }

    @Override
    public void run() {
        // This must come before super.run so the inherited action works on this selection.
        this.selectionChanged(Utility.makeSelectionChangedEvent());
        super.run();
    }

}
