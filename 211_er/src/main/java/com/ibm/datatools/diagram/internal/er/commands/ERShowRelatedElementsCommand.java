package com.ibm.datatools.diagram.internal.er.commands;

import com.ibm.datatools.diagram.internal.er.util.resources.ResourceLoader;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.ui.dialogs.ExpansionType;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.requests.ShowRelatedElementsRequest;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Adds the elements related to the selected shape, following the
 * incoming and/or outgoing relationships given by the expansion type.
 * 
 * @see ShowRelatedElementsCommand
 */
public abstract class ERShowRelatedElementsCommand extends
        AbstractERShowRelatedElementsCommand {
    private static final String LABEL = ResourceLoader.DATATOOLS_DIAGRAM_ER_SHOW_RELATED;

    /**
     * The type of relationship expansion that will occur.
     */
    protected ExpansionType expansionType;

    /**
     * When true, execution first shows the dialog and takes the expansion type from it, replacing
     * the one given to the constructor.
     */
    private boolean dialog;

    /**
     * should this command only add certain types of elements instead of all
     * related?
     */
    protected List typesToAdd = null;

    public ERShowRelatedElementsCommand(DiagramEditPart diagramEP,
            List selectedEditParts, List typeFilters,
            ExpansionType expansionType, boolean show,
            ShowRelatedElementsRequest request) {
        super(LABEL, diagramEP, selectedEditParts, request);
        this.typesToAdd = typeFilters;
        this.expansionType = expansionType;
        this.dialog = show;
    }

    /**
     * BOTH runs the incoming pass before the outgoing pass; any other value, including null, runs
     * only the branches it names and may add nothing.
     */
    private void addElements(IAdaptable shape, EObject selectedElement,
            boolean traverseChild) {
        if (this.expansionType == ExpansionType.INCOMING
                || this.expansionType == ExpansionType.BOTH) {
            addIncomingElements(shape, selectedElement, traverseChild);

        }
        if (this.expansionType == ExpansionType.OUTGOING
                || this.expansionType == ExpansionType.BOTH) {
            addOutgoingElements(shape, selectedElement, traverseChild);
        }
    }

    /**
     * Return result with OK status if execution was successful.
     * 
     * @return status of this command execution
     */
    @SuppressWarnings("unchecked")
    protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
            IAdaptable info) {
        CommandResult result = CommandResult.newOKCommandResult();
        monitor.beginTask(LABEL, IProgressMonitor.UNKNOWN);
        try {
            if (this.dialog) {
                int answer = displayShowRelatedDialog();
                // Minus one from the dialog means the user cancelled; the command then ends
                // cancelled before anything is added to the diagram.
                if (answer == -1) // cancel
                {
                    return CommandResult.newCancelledCommandResult();
                }
                this.expansionType = getExpansionType();
            }
            if (getSelectedShape() != null) {
                // The selected element is marked visited before traversal so relationships leading
                // back to it do not add it again.
                visitedList.add(getSelectedElement(getSelectedShape()));
                addElements(getSelectedShape(),
                        getSelectedElement(getSelectedShape()), true);

                // execute command in this thread
                try {
                    // The collected compound command runs here in the same thread; an
                    // ExecutionException ends the command with an error result.
                    this.cc.execute(monitor, null);
                } catch (ExecutionException e) {
                    return CommandResult.newErrorCommandResult(e);
                }
                // A cancel seen after the compound command ran still reports cancelled, even
                // though its changes were already executed.
                if (monitor.isCanceled()) {
                    return CommandResult.newCancelledCommandResult();
                }
                return result;
            }
            // With no selected shape there is nothing to expand, so the result is cancelled rather
            // than OK.
            return CommandResult.newCancelledCommandResult();
        }

        finally {
            monitor.done();
        }
    }

    private EObject getSelectedElement(IAdaptable adapterable) {
        return ViewUtil.resolveSemanticElement((View) adapterable
                .getAdapter(View.class));
    }

    @Override
    protected void cleanup() {
        super.cleanup();
    }

}
