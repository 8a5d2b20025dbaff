/*
 * Copies dragged query nodes into a database development project or query folder. It serves both
 * as a Common Navigator drop assistant and as a DataDevDnDHandler that CopyHandler calls directly.
 * run keeps only the IQuery elements of the selection and shows UnlikeServerDialog when they don't
 * match the target's server. It then executes an SQLStatementToProject transfer. handleDrop turns
 * run's boolean into OK or CANCEL status, and validateDrop accepts only the two target kinds run
 * handles.
 */
package com.ibm.datatools.project.internal.dev.explorer.providers.dnd;

import com.ibm.datatools.project.dev.dialogs.UnlikeServerDialog;
import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.IQuery;
import com.ibm.datatools.project.dev.node.IQueryFolder;
import com.ibm.datatools.project.internal.dev.explorer.providers.dnd.transfer.SQLStatementToProject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.TransferData;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonDropAdapter;
import org.eclipse.ui.navigator.CommonDropAdapterAssistant;

public class DropSQLHandler extends CommonDropAdapterAssistant implements DataDevDnDHandler {

    /**
     * aCurrentOperation is not read; the result is true only when a transfer was actually
     * executed.
     */
    public boolean run(int aCurrentOperation, Object source, Object target) {

        // Set to true once a transfer has run; otherwise handleDrop reports cancel.
        boolean rtn = false;

        if (source instanceof IStructuredSelection) {
            List listQueryNodes = new ArrayList();

            Iterator it = ((IStructuredSelection) source).iterator();
            while (it.hasNext()) {
                Object obj = it.next();
                // Non-query elements are skipped without notice, so a selection with no IQuery
                // yields false.
                if (obj instanceof IQuery)
                    listQueryNodes.add(obj);
            }

            // Copied into an array because the dialog and the transfer both take IQuery arrays.
            IQuery[] nodes = new IQuery[listQueryNodes.size()];
            for (int i = 0; i < nodes.length; ++i)
                nodes[i] = (IQuery) listQueryNodes.get(i);

            if (nodes.length > 0) {

                SQLStatementToProject transfer = null;
                if (target instanceof IDatabaseDevelopmentProject || target instanceof IQueryFolder) {
                    UnlikeServerDialog usd = new UnlikeServerDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow()
                        .getShell(), nodes, target);
                    // The dialog opens only when the nodes' server differs from the target's; its
                    // return code is not read here.
                    if (!usd.isLikeServer())
                        usd.open();
                    transfer = new SQLStatementToProject(nodes, target);
                }

                // transfer stays null for any target that is neither a project nor a query folder.
                if (transfer != null) {
                    //run the transfer
                    transfer.execute();
                    rtn = true;
                }
            }
        }

        return rtn;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.ui.navigator.CommonDropAdapterAssistant#handleDrop(org.eclipse.ui.navigator.CommonDropAdapter, org.eclipse.swt.dnd.DropTargetEvent,
     * java.lang.Object)
     */
    public IStatus handleDrop(CommonDropAdapter aDropAdapter, DropTargetEvent aDropTargetEvent, Object aTarget) {
        // The drop event's data is passed as the source, so run sees whatever object the transfer
        // delivered.
        boolean b = run(aDropAdapter.getCurrentOperation(), aDropTargetEvent.data, aTarget);
        return b ? Status.OK_STATUS : Status.CANCEL_STATUS;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.ui.navigator.CommonDropAdapterAssistant#validateDrop(java.lang.Object, int, org.eclipse.swt.dnd.TransferData)
     */
    public IStatus validateDrop(Object target, int operation, TransferData transferType) {
        boolean b = (target instanceof IQueryFolder) || (target instanceof IDatabaseDevelopmentProject);
        return b ? Status.OK_STATUS : Status.CANCEL_STATUS;
    }
}
