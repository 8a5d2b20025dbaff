/*
 * Opens logging configuration from the object list. Only the general selection event is passed to
 * the inherited action before its run; unlike most sibling actions here, no common viewer is set.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions.objectlist;

import com.ibm.datatools.adm.db2.luw.ui.internal.actions.ConfigureLoggingAction;

public class OLConfigureLoggingAction extends ConfigureLoggingAction {

    public static String copyright() {
        return "Licensed Materials - Property of Examplesoft 5724-X85 \u00a9 Copyright Examplesoft Ltd. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.";
    }

    @Override
    public void run() {
        // The selection must be delivered before super.run so the inherited action starts with it.
        this.selectionChanged(Utility.makeSelectionChangedEvent());
        super.run();
    }

}
