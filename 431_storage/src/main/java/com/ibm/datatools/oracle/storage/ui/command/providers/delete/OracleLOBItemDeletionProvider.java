/*
 * Supplies the delete command for an Oracle LOB item so that undo can reattach the item's LOB
 * column. The private command records the column reference just before the superclass deletes the
 * item. After a successful superclass undo, it sets that same reference back on the item.
 */
package com.ibm.datatools.oracle.storage.ui.command.providers.delete;

import com.ibm.datatools.core.internal.ui.command.DeleteCommand;
import com.ibm.datatools.core.ui.command.DeletionProvider;
import com.ibm.db.models.oracle.OracleLOBItem;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

public class OracleLOBItemDeletionProvider implements DeletionProvider {

    public OracleLOBItemDeletionProvider() {
        super();
    }

    /* (non-Javadoc)
     * @see com.ibm.datatools.core.ui.command.DeletionProvider#createDeleteCommand(java.lang.String, org.eclipse.emf.ecore.EObject)
     */
    public ICommand createDeleteCommand(String commandName, EObject selectedEObject) {
        return new OracleLOBItemDeletionCommand(commandName, selectedEObject);

    }

    private static class OracleLOBItemDeletionCommand extends DeleteCommand {
        private OracleLOBItem lobItem;
        /**
         * Column reference read at execute; it is null until execute runs, and undo sets whatever
         * it holds, null included.
         */
        private Column oldLOBColumn;

        protected OracleLOBItemDeletionCommand(String commandName, EObject selectedEObject) {
            super(commandName, selectedEObject);
            // A selection that is not an OracleLOBItem fails this cast when the command is built.
            lobItem = (OracleLOBItem) selectedEObject;
        }

        protected CommandResult doRedoWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
            // Redo passes straight through to the superclass and does not touch the saved column,
            // so its result is returned unchanged.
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

            // This runs only when the superclass undo reports OK, and it sets the column
            // unconditionally, even if the item already holds one.
            lobItem.setLOBColumn(oldLOBColumn);
            return cmdResult;
        }

        protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
            // store old LOB column
            oldLOBColumn = lobItem.getLOBColumn();

            return super.doExecuteWithResult(monitor, info);
        }
    }
}
