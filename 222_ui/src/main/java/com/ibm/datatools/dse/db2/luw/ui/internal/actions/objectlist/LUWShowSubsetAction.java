/*
 * Sends a selected model object to the subset action that matches its type. A server opens the
 * nickname subset, and a wrapper or user mapping opens the remote-server subset.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.actions.objectlist;

import com.ibm.datatools.uom.ui.IShowSubsetAction;
import com.ibm.datatools.uom.ui.internal.actions.objectlist.AbstractShowSubsetAction;
import com.ibm.db.models.db2.luw.LUWServer;
import com.ibm.db.models.db2.luw.LUWUserMapping;
import com.ibm.db.models.db2.luw.LUWWrapper;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;

public class LUWShowSubsetAction implements IShowSubsetAction {
    /**
     * The action is given the selection before run is called, so it acts on that one object.
     */
    private void run(IStructuredSelection sel, AbstractShowSubsetAction subset) {
        subset.setSelection(sel);
        subset.run();
    }
    
    /**
     * Any other type, including null, falls through both checks and does nothing. A new subset
     * action is built on every call.
     */
    public void run(Object sel) {
        if (sel instanceof LUWServer) {
            run(new StructuredSelection(sel), new ShowNicknameSubsetAction());
        }
        else if (sel instanceof LUWWrapper || sel instanceof LUWUserMapping) {
            run(new StructuredSelection(sel), new ShowRemoteServerSubsetAction());
        }
    }
}
