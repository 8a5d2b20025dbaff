/*
 * Clears the plugin-wide copy cache and refills it with the selected Web service and operation
 * folders. Any other selected object is skipped.
 */
package com.ibm.datatools.dsws.tooling.ui.actions;

import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUI;
import com.ibm.datatools.dsws.tooling.ui.folders.AbstractDSWSFolder;
import com.ibm.datatools.dsws.tooling.ui.folders.OperationFolder;
import com.ibm.datatools.dsws.tooling.ui.folders.WebServiceFolder;

import org.eclipse.jface.action.IAction;

/**
 * Action class that is run for the Copy icon in the DB Servers Nav view
 **/
public class CopyAction extends AbstractDSWSAction {

    @Override
    public void run(IAction action) {
        // Clearing first means each copy replaces what an earlier copy left in the cache, rather
        // than adding to it.
        DSWSToolingUI.getDefault().getCopyCache().clear();
        // This is an empty array until a selection event has arrived, so the cache then stays
        // empty.
        Object[] objects = getSelectedObjects();

        for (int i = 0; i < objects.length; i++) {
            Object object = objects[i];
            if (object instanceof WebServiceFolder) {
                run((WebServiceFolder) object);
            } else if (object instanceof OperationFolder) {
                run((OperationFolder) object);
            }
        }
    }

    private void run(AbstractDSWSFolder folder) {
        DSWSToolingUI.getDefault().getCopyCache().add(folder);
    }
}
