/*
 * Supplies a delete command for a partition key of any model type and restores the key's partition
 * columns on undo. The key is handled as a plain EObject, and its columns are reached reflectively
 * through a structural feature named partitionColumn. An EClass that lacks that feature is deleted
 * with nothing captured or restored. Execute snapshots the column list before the superclass
 * deletes. After a successful superclass undo, undo refills the list only when the feature reads
 * as unset and the list is empty.
 */
package com.ibm.datatools.oracle.storage.ui.command.providers.delete;

import com.ibm.datatools.core.internal.ui.command.DeleteCommand;
import com.ibm.datatools.core.ui.command.DeletionProvider;

import java.util.Iterator;
import java.util.LinkedList;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

public class OraclePartitionKeyDeletionProvider implements DeletionProvider {

    public OraclePartitionKeyDeletionProvider() {
        super();
    }

    /* (non-Javadoc)
     * @see com.ibm.datatools.core.ui.command.DeletionProvider#createDeleteCommand(java.lang.String, org.eclipse.emf.ecore.EObject)
     */
    public ICommand createDeleteCommand(String commandName, EObject selectedEObject) {
        return new OraclePartitionKeyDeletionCommand(commandName, selectedEObject);

    }

    private static class OraclePartitionKeyDeletionCommand extends DeleteCommand {
        /**
         * Kept as an EObject rather than a concrete type, so no cast happens and the constructor
         * accepts any selection.
         */
        private EObject partitionKey;
        /**
         * Created fresh on each execute and holds the column values in their original order; it is
         * null before the first execute.
         */
        private LinkedList oldPartitionColumn;

        protected OraclePartitionKeyDeletionCommand(String commandName, EObject selectedEObject) {
            super(commandName, selectedEObject);
            partitionKey = selectedEObject;
        }

        protected CommandResult doRedoWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
            // Redo returns the superclass result unchanged and keeps the snapshot as it is.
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
            EClass eClass = partitionKey.eClass();
            // The feature is looked up by name on each call; if the EClass has no such feature
            // this returns null and undo adds nothing.
            EStructuralFeature referenceForm = eClass.getEStructuralFeature("partitionColumn");
            // An unset feature marks the case where the superclass undo has not refilled the
            // columns, so anything it already restored is not added again.
            if (referenceForm != null && !partitionKey.eIsSet(referenceForm)) {
                Object partitionColumnObject = partitionKey.eGet(referenceForm);
                if (partitionColumnObject != null && partitionColumnObject instanceof EList) {
                    EList partitionColumnList = (EList) partitionColumnObject; 
                    // With a snapshot of [c1, c2] and an empty list, this appends c1 then c2; a
                    // list that already has entries is left alone, so nothing is duplicated.
                    if (partitionColumnList.isEmpty() && oldPartitionColumn!=null) {
                        Iterator it = oldPartitionColumn.iterator();
                        while (it.hasNext()) {
                            ((EList) partitionColumnObject).add(it.next());
                        }
                    }
                }
            }
            return cmdResult;
        }

        protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
            // store old values in LinkedList
            oldPartitionColumn = new LinkedList();

            EClass eClass = partitionKey.eClass();
            // If the feature is missing, or its value is not an EList, the snapshot stays empty
            // and a later undo has nothing to add.
            EStructuralFeature referenceForm = eClass.getEStructuralFeature("partitionColumn");
            if (referenceForm != null) {
                Object partitionColumnObject = partitionKey.eGet(referenceForm);
                if (partitionColumnObject != null && partitionColumnObject instanceof EList) {
                    Iterator it = ((EList) partitionColumnObject).iterator();
                    while (it.hasNext()) {
                        oldPartitionColumn.add(it.next());
                    }
                }
            }
            // The snapshot is complete before the superclass deletes the key, so it reflects the
            // columns as they were before deletion.
            return super.doExecuteWithResult(monitor, info);
        }
    }
}
