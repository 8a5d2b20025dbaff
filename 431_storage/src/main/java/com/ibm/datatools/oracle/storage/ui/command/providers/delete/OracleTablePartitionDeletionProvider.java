/*
 * Supplies the delete command for an Oracle table partition, built so that undo can put back the
 * partition's LOB items, elements and subpartitions. The private command snapshots all three child
 * lists before handing off to the superclass delete. After a successful superclass undo, it
 * refills each list that came back empty from its snapshot. The snapshot fields are filled only by
 * doExecuteWithResult, so undo depends on execute having run first.
 */
package com.ibm.datatools.oracle.storage.ui.command.providers.delete;

import com.ibm.datatools.core.internal.ui.command.DeleteCommand;
import com.ibm.datatools.core.ui.command.DeletionProvider;
import com.ibm.db.models.oracle.OracleTablePartition;
import com.ibm.db.models.oracle.OracleTablespace;

import java.util.Iterator;
import java.util.LinkedList;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

public class OracleTablePartitionDeletionProvider implements DeletionProvider {

    public OracleTablePartitionDeletionProvider() {
        super();
    }

    /* (non-Javadoc)
     * @see com.ibm.datatools.core.ui.command.DeletionProvider#createDeleteCommand(java.lang.String, org.eclipse.emf.ecore.EObject)
     */
    public ICommand createDeleteCommand(String commandName, EObject selectedEObject) {
        return new OracleTablePartitionDeletionCommand(commandName, selectedEObject);

    }

    private static class OracleTablePartitionDeletionCommand extends DeleteCommand {
        private OracleTablePartition tablePartition;
        /**
         * Snapshot copies of the three child lists, replaced on every execute so that undo always
         * sees the latest pre-delete contents.
         */
        private LinkedList oldLOBItems, oldElements, oldSubpartitions;
        private OracleTablespace oldLOBTablespace;

        protected OracleTablePartitionDeletionCommand(String commandName, EObject selectedEObject) {
            super(commandName, selectedEObject);
            // A selection that is not an OracleTablePartition fails this cast when the command is
            // built.
            tablePartition = (OracleTablePartition)selectedEObject;
        }

        protected CommandResult doRedoWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
            // Redo passes through to the superclass and returns its result unchanged; none of the
            // snapshots are touched.
            CommandResult cmdResult = super.doRedoWithResult(monitor, info);
            if(!cmdResult.getStatus().isOK()) {
                return cmdResult;
            }
            return cmdResult;
        }


        protected CommandResult doUndoWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
            CommandResult cmdResult = super.doUndoWithResult(monitor, info);
            if (!cmdResult.getStatus().isOK()) {
                return cmdResult;
            }

            // undo removed children
            EList lobItems = tablePartition.getLOBItems();
            // A list is refilled only when it is empty, so children the superclass undo already
            // restored are not added a second time; with two LOB items in the snapshot and an
            // empty list, both are appended in their original order.
            if (lobItems!=null && lobItems.isEmpty()) {
                Iterator it = oldLOBItems.iterator();
                while (it.hasNext()) {
                    lobItems.add(it.next());
                }
            }

            // Elements and subpartitions follow the same empty-only rule independently, so one
            // list can be refilled while another that was already restored is skipped.
            EList partitionElements = tablePartition.getElements();
            if (partitionElements!=null && partitionElements.isEmpty()) {
                Iterator it = oldElements.iterator();
                while (it.hasNext()) {
                    partitionElements.add(it.next());
                }
            }

            EList oldSubpartition = tablePartition.getSubpartition();
            if (oldSubpartition!=null && oldSubpartition.isEmpty()) {
                Iterator it = oldSubpartitions.iterator();
                while (it.hasNext()) {
                    oldSubpartition.add(it.next());
                }
            }

            return cmdResult;
        }

        protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
            // store old values in LinkedList
            oldLOBItems = new LinkedList();
            // All three copies are taken before the superclass call, while the partition still
            // holds its children, so undo gets their contents from before the delete.
            EList lobItems = tablePartition.getLOBItems();
            Iterator it = lobItems.iterator();
            while (it.hasNext()) {
                oldLOBItems.add(it.next());
            }
            oldElements = new LinkedList();
            EList partitionElements = tablePartition.getElements();
            it = partitionElements.iterator();
            while (it.hasNext()) {
                oldElements.add(it.next());
            }
            oldSubpartitions = new LinkedList();
            EList subpartitonList = tablePartition.getSubpartition();
            Iterator it2 = subpartitonList.iterator();
            while (it2.hasNext()) {
                oldSubpartitions.add(it2.next());
            }
            // The superclass status becomes this command's result, and the snapshots are kept even
            // if the delete fails.
            return super.doExecuteWithResult(monitor, info);
        }
    }
}
