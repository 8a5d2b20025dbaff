/*
 * Passes model change events to the explorer so that the changed element's node is refreshed.
 */
package com.ibm.datatools.cac.console.ui.explorer.content;

import com.ibm.datatools.cac.console.ui.services.IServicesManager;
import com.ibm.datatools.cac.server.oper.impl.IOperObject;
import com.ibm.datatools.cac.server.oper.impl.IOperObjectListener;

import org.eclipse.swt.widgets.Display;

public class ConsoleExplorerRefreshListener implements IOperObjectListener {

    @Override
    public void notifyChanged(final IOperObject dmElement, final int eventType) {
        // asyncExec lets the notifier return without waiting. Only event type 0 refreshes, and the
        // service is checked when the runnable runs.
        Display.getDefault().asyncExec(new Runnable() {
            @Override
            public void run() {
                if (eventType == 0 && IServicesManager.INSTANCE.getConsoleExplorerContentService() != null) {
                    IServicesManager.INSTANCE.getConsoleExplorerContentService().refreshNode(dmElement);
                }
            }

        });
    }
}
