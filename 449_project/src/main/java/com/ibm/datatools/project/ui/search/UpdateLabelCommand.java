/*
 * Undoable command that renames an EObjectInfo shown on a search result page. The constructor
 * records the element's current label as the old value. Execute and redo apply the new label, and
 * undo puts the old one back. Each of them then refreshes the page's viewer.
 */
package com.ibm.datatools.project.ui.search;

import com.ibm.datatools.core.internal.ui.command.DataToolsCommand;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

public class UpdateLabelCommand extends DataToolsCommand {

    private EObjectInfo object;

    private String oldValue;

    private String newValue;

    private DatatoolsSearchResultPage resultPage;

    public UpdateLabelCommand(String label, DatatoolsSearchResultPage resultPage,
            EObjectInfo object, String value) {
        super(label);
        this.resultPage = resultPage;
        this.object = object;
        this.newValue = value;
        // The old value is read when the command is built, so it must be created before the label
        // changes.
        this.oldValue = object.getLabel();
    }

    protected CommandResult doRedoWithResult(IProgressMonitor progressMonitor, IAdaptable info) throws ExecutionException {
        // When old and new labels are equal, nothing is set or refreshed, yet the result is still
        // OK.
        if (!oldValue.equals(newValue)) {
            object.setLabel(newValue);
            // The refresh makes the viewer show the changed label.
            resultPage.getViewer().refresh();
        }
        return CommandResult.newOKCommandResult();
    }

    protected CommandResult doUndoWithResult(IProgressMonitor progressMonitor, IAdaptable info)
            throws ExecutionException {
        if (!oldValue.equals(newValue)) {
            object.setLabel(oldValue);
            resultPage.getViewer().refresh();
        }
        return CommandResult.newOKCommandResult();
    }

    protected CommandResult doExecuteWithResult(IProgressMonitor progressMonitor, IAdaptable info) throws ExecutionException {
        if (!oldValue.equals(newValue)) {
            object.setLabel(newValue);
            resultPage.getViewer().refresh();
        }
        return CommandResult.newOKCommandResult();
    }



}
