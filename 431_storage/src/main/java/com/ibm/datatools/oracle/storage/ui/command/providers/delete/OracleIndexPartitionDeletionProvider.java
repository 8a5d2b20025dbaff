/*
 * Supplies the delete command for an Oracle index partition, built so that undo can put back the
 * partition's elements and subpartitions. createDeleteCommand wraps the selected object in a
 * private DeleteCommand subclass. Its execute step copies both child lists into snapshot fields
 * before the superclass deletes the partition. Its undo step lets the superclass revert first,
 * then refills each list that came back empty. Undo depends on execute having run first, because
 * the snapshots are created only there.
 */
package com.ibm.datatools.oracle.storage.ui.command.providers.delete;

import com.ibm.datatools.core.internal.ui.command.DeleteCommand;
import com.ibm.datatools.core.ui.command.DeletionProvider;
import com.ibm.db.models.oracle.OracleIndexPartition;

import java.util.Iterator;
import java.util.LinkedList;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

public class OracleIndexPartitionDeletionProvider implements DeletionProvider {

    public OracleIndexPartitionDeletionProvider() {
        super();
    }

    /* (non-Javadoc)
     * @see com.ibm.datatools.core.ui.command.DeletionProvider#createDeleteCommand(java.lang.String, org.eclipse.emf.ecore.EObject)
     */
    public ICommand createDeleteCommand(String commandName, EObject selectedEObject) {
        return new OracleIndexPartitionDeletionCommand(commandName, selectedEObject);

    }

    private static class OracleIndexPartitionDeletionCommand extends DeleteCommand {
        private OracleIndexPartition indexPartition;
        /**
         * Copies of the partition's element and subpartition lists, taken at execute and read back
         * on undo; both stay null until doExecuteWithResult runs.
         */
        private LinkedList oldElements, oldSubpartitions;

        protected OracleIndexPartitionDeletionCommand(String commandName, EObject selectedEObject) {
            super(commandName, selectedEObject);
            // A selection that is not an OracleIndexPartition fails this cast as soon as the
            // command is built.
            indexPartition = (OracleIndexPartition)selectedEObject;
        }

        protected CommandResult doRedoWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
            // Redo relies on the superclass alone and returns its result whatever the status; the
            // snapshots are left untouched.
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

            // A list is refilled only when it is empty, so entries are not added twice if the
            // superclass undo already restored them; a snapshot of [a, b] goes back as a then b
            // when getElements() is empty, while a list still holding a is left as it is.
            EList partitionElements = indexPartition.getElements();
            if (partitionElements!=null && partitionElements.isEmpty()) {
                Iterator it = oldElements.iterator();
                while (it.hasNext()) {
                    partitionElements.add(it.next());
                }
            }

            EList oldSubpartition = indexPartition.getSubpartition();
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
            oldElements = new LinkedList();
            // The copies are made before the superclass call, while the partition still holds its
            // children, so undo gets the contents as they were before deletion.
            EList partitionElements = indexPartition.getElements();
            Iterator it = partitionElements.iterator();
            while (it.hasNext()) {
                oldElements.add(it.next());
            }
            oldSubpartitions = new LinkedList();
            EList subpartitonList = indexPartition.getSubpartition();
            Iterator it2 = subpartitonList.iterator();
            while (it2.hasNext()) {
                oldSubpartitions.add(it2.next());
            }
            // Each execute replaces both snapshot lists, so undo always restores the state from
            // just before the most recent delete.
            return super.doExecuteWithResult(monitor, info);
        }
    }
}
