package com.ibm.datatools.dse.schema.manager.ui.internal.actions.flat;

import com.ibm.datatools.dse.schema.manager.ui.Activator;
import com.ibm.datatools.dse.schema.manager.ui.Copyright;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.operation.IRunnableContext;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.operation.ModalContext;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;

/**
 * AbstractAction is a subclass of Action that defines the additional
 * functionality required for a flat folders data menu. It keeps track of the
 * current structured selection and runs runnables in a modal context.
 *
 */
public abstract class AbstractAction extends Action implements
        ISelectionChangedListener, IRunnableContext
{

    /**
     * Null when the last selection was not structured, before any selection arrives, or after
     * dispose().
     */
    private IStructuredSelection selection;

    /**
     * Constructs a new AbstractAction
     */
    public AbstractAction()
    {
        // Runs from the superclass constructor, so a subclass override runs before that subclass's
        // own field initializers have been assigned.
        initialize();
    }

    /**
     * Disposes of any resources controlled by the AbstractAction. May be
     * overridden by subclasses.
     */
    public void dispose()
    {
        this.selection = null;
    }

    /**
     * Initializes the action after it is created, regardless of the constructor
     * used. Subclasses should override this method for additional
     * initialization.
     */
    protected abstract void initialize();

    /**
     * Stores the structured selection of the given event, or null if the
     * selection is not structured.
     * 
     * @param event
     *            the selection changed event
     */
    public void selectionChanged(SelectionChangedEvent event)
    {
        ISelection sel = event.getSelection();
        // A selection that is not structured is stored as null rather than rejected.
        this.selection = (sel instanceof IStructuredSelection) ? (IStructuredSelection) sel
                : null;
    }

    /**
     * Sets the current ISelection for this Action without any notifications to
     * other listeners.
     * 
     * @param aSelection
     *            the selection
     */
    public void selectionChanged(ISelection aSelection)
    {
        this.selection = (aSelection instanceof IStructuredSelection) ? (IStructuredSelection) aSelection
                : null;
    }

    /**
     * Returns the first selected object from the current selection.
     * 
     * @return Object
     */
    public Object getSelectedObject()
    {
        // Only the first element counts; any further selected elements are ignored.
        return (this.selection != null) ? this.selection.getFirstElement()
                : null;
    }

    /**
     * {@inheritDoc}
     */
    public void run(final boolean fork, final boolean cancelable,
            final IRunnableWithProgress runnable)
            throws InvocationTargetException, InterruptedException
    {
        // The cancelable flag is not used and progress goes to a NullProgressMonitor, so nothing
        // is reported to the user. The runnable is run against the workbench display.
        ModalContext.run(runnable, fork, new NullProgressMonitor(),
                Activator.getDefault().getWorkbench().getDisplay());

    }

    /**
     * The copyright information follows.
     * 
     * @return copyright information
     */
    public static String copyright()
    {
        return Copyright.IBM_COPYRIGHT;
    }
}
