/*
 * Runs EMF batch validation over a fixed list of model elements as a GMF command that cannot be
 * undone or redone. One static validator is shared by every instance. A static block configures it
 * once: include live constraints, report no successes, pass IProblemMarker.TYPE as markerType
 * client data, and filter constraints so catalog objects meet only design-suggestion constraints.
 * doExecuteWithResult hands the element list to that validator under a one-unit sub-monitor and
 * wraps the returned status in an OK result, or returns a cancelled result if the monitor was
 * cancelled.
 */
package com.ibm.datatools.validation.ui.command;

import com.ibm.datatools.validation.ui.UiPlugin;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.model.EvaluationMode;
import org.eclipse.emf.validation.service.IBatchValidator;
import org.eclipse.emf.validation.service.IConstraintDescriptor;
import org.eclipse.emf.validation.service.IConstraintFilter;
import org.eclipse.emf.validation.service.ModelValidationService;
import org.eclipse.gmf.runtime.common.core.command.AbstractCommand;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

public class ValidateCommand extends AbstractCommand {

    private static final String DESIGN_CONSTRINT = "com.ibm.datatools.validation.designSuggestions"; //$NON-NLS-1$
    
    /**
     * Shared by all instances and configured once in the static block below, so its settings apply
     * to every command.
     */
    protected static final IBatchValidator validator =
        (IBatchValidator) ModelValidationService.getInstance().newValidator(EvaluationMode.BATCH);

    static {
        validator.setIncludeLiveConstraints(true);
        validator.addConstraintFilter(new IConstraintFilter() {
            public boolean accept(IConstraintDescriptor constraint, EObject target) {
                // Non-catalog targets pass the filter for every constraint; for a catalog object,
                // a constraint whose id starts with the design prefix is accepted and any other is
                // rejected.
                if (!(target instanceof ICatalogObject)) {
                    return true;
                }
                if (!constraint.getId().startsWith(DESIGN_CONSTRINT)) {
                    // catalog objects are only checked against design constraints
                    return false;
                }
                return true;
            }

        });
        // Only failures come back in the returned status.
        validator.setReportSuccesses(false);
        validator.putClientData("markerType", IProblemMarker.TYPE); //$NON-NLS-1$
    }

    /**
     * Gets the elements.
     * 
     * @return the elements
     */
    protected List getElements() {
        return elements;
    }

    private final List elements;

    public ValidateCommand(String label, EObject element) {
        // Wraps the single element in an immutable one-element list.
        this(label, Collections.singletonList(element));
    }

    public ValidateCommand(String label, List elements) {
        super(label);
        // The list is kept as given, not copied, so changes the caller makes before execution are
        // validated.
        this.elements = elements;
    }

    protected CommandResult doExecuteWithResult(IProgressMonitor progressMonitor, IAdaptable info) throws ExecutionException {
        // A single unit of work, handed in full to the validator's sub-monitor.
        progressMonitor.beginTask(getLabel(), 1);

        IStatus validationStatus =
            validator.validate(getElements(), new SubProgressMonitor(progressMonitor, 1));

        // Cancellation is checked only after validate returns, and the status it produced is then
        // dropped in favour of a cancelled result.
        if (progressMonitor.isCanceled()) {
            progressMonitor.done();
            return CommandResult.newCancelledCommandResult();
        }
        progressMonitor.done();
        return CommandResult.newOKCommandResult(validationStatus);
    }

    public boolean canRedo() {
        return false;
    }

    public boolean canUndo() {
        return false;
    }

    protected CommandResult doUndoWithResult(IProgressMonitor progressMonitor, IAdaptable info) throws ExecutionException {
        throw new ExecutionException("undo not supported"); //$NON-NLS-1$
    }

    protected CommandResult doRedoWithResult(IProgressMonitor progressMonitor, IAdaptable info) throws ExecutionException {
        throw new ExecutionException("redo not supported");//$NON-NLS-1$
    }

    protected String getPluginId() {
        return UiPlugin.getPluginId();
    }

    /**
     * An OK status with an empty message, bound to one target object, with no related objects and
     * a null rule id.
     */
    private static class TokenStatus extends Status implements IStatus {

        private final EObject target;

        public TokenStatus(EObject target) {
            super(OK, UiPlugin.getPluginId(), 0, "", null);//$NON-NLS-1$
            this.target = target;
        }


        public EObject getTarget() {
            return target;
        }


        public Set getRelatedObjects() {
            return Collections.EMPTY_SET;
        }


        public String getRuleID() {
            return null;
        }

    }

}
