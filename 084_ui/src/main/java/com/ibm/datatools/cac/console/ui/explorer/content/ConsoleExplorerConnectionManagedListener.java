/*
 * Mirrors operator manager events in the console explorer. Each event handler applies its change
 * through Display.syncExec, so the notifying thread waits until the UI thread has finished.
 * Creation and connection both show the connection through ConsoleExplorerInitializer. Removal and
 * disconnection look the node up with ConnectionNodeUtil and do nothing when it is missing.
 */
package com.ibm.datatools.cac.console.ui.explorer.content;

import com.ibm.datatools.cac.console.ui.services.IServicesManager;
import com.ibm.datatools.cac.console.ui.virtual.IOperatorNode;
import com.ibm.datatools.cac.server.oper.CACOperPlugin;
import com.ibm.datatools.cac.server.oper.connection.OperatorInfo;
import com.ibm.datatools.cac.server.oper.connection.OperatorManagerListener;

import org.eclipse.swt.widgets.Display;

public class ConsoleExplorerConnectionManagedListener implements OperatorManagerListener {
    /**
     * Calls disconnect with false on every named operator info the manager holds.
     */
    public void dispose() {
        OperatorInfo[] infos = CACOperPlugin.getDefault().getOperatorManager().getAllNamedOperatorInfo();
        int n = infos.length;
        for (int i = 0; i < n; i++) {
            final OperatorInfo info = infos[i];
            info.disconnect(false);
        }
    }

    public void operatorInfoCreated(final OperatorInfo info) {

        Display.getDefault().syncExec(new Runnable() {

            @Override
            public void run() {
                ConsoleExplorerInitializer initializer = new ConsoleExplorerInitializer();
                initializer.displayNewConnection(info.getName(), info);
            }

        });

    }

    public void operatorInfoRemoved(final OperatorInfo info) {
        Display.getDefault().syncExec(new Runnable() {
            @Override
            public void run() {
                if (info != null) {
                    try {
                        IOperatorNode node = ConnectionNodeUtil.getConnectionNode(info);
                        // Without a matching node there is nothing shown, so nothing needs
                        // deleting.
                        IServicesManager.INSTANCE.getConsoleExplorerContentService().deleteServer(new IOperatorNode[] { node });
                    } catch (ServerNotFoundException e) {
                    }
                }
            }
        });
    }

    /**
     * A rename is handled as removal of the node that carries this info; neither name is used.
     */
    public void operatorInfoRenamed(String previousName, String newName, OperatorInfo info) {
        operatorInfoRemoved(info);
    }

    
    /**
     * Shows the connection exactly as a newly created one is shown.
     */
    public void connected(final OperatorInfo info) {
        Display.getDefault().syncExec(new Runnable() {

            @Override
            public void run() {
                ConsoleExplorerInitializer initializer = new ConsoleExplorerInitializer();
                initializer.displayNewConnection(info.getName(), info);
            }
            
        });
    }

    public void disconnected(final OperatorInfo info) {
        Display.getDefault().syncExec(new Runnable() {
            @Override
            public void run() {
                try {
                    IOperatorNode node = ConnectionNodeUtil.getConnectionNode(info);
                    IServicesManager.INSTANCE.getConsoleExplorerContentService().disconnectServers(new IOperatorNode[] { node });
                } catch (ServerNotFoundException e) {
                }
            }
        });
    }
}
