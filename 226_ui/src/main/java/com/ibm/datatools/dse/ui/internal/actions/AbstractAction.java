package com.ibm.datatools.dse.ui.internal.actions;

import com.ibm.datatools.adm.explorer.ui.Activator;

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
 * Abstract superclass of all actions supported by the Data Server Explorer.
 */

public abstract class AbstractAction extends Action
		implements ISelectionChangedListener, IRunnableContext {

	/**
	 * Current selection.
	 */
	private IStructuredSelection selection;

	/**
	 * Constructs an AbstractAction object.
	 */
	public AbstractAction() {
		// The superclass constructor calls initialize(), so a subclass's own field initializers
		// have not run yet. Overrides must not rely on those fields.
		initialize();
	}

	/**
	 * Clears references.
	 * 
	 */
	public void dispose() {
		// After dispose, getSelectedObject returns null until the next selection change.
		selection = null;
	}

	/**
	 * Initializes the action.
	 */
	protected abstract void initialize();

	/**
	 * Must be called if the selection changes.
	 * 
	 * @param event
	 *            That represents a selection change.
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		ISelection sel = event.getSelection();
		// A selection that is not structured, or is null, clears the stored selection instead of
		// keeping the old one.
		selection = sel instanceof IStructuredSelection
				? (IStructuredSelection) sel
				: null;
	}

	/**
	 * Must be called if the selection changes.
	 * 
	 * @param selection
	 *            Represents a selection change.
	 */
	public void selectionChanged(ISelection selection) {
		// Same rule as the event variant: anything that is not an IStructuredSelection, including
		// null, clears the selection.
		this.selection = selection instanceof IStructuredSelection
				? (IStructuredSelection) selection
				: null;
	}

	/**
	 * Getting the current selected object.
	 * 
	 * @return the selected object.
	 */
	public Object getSelectedObject() {
		// Only the first element counts. An empty selection or no selection yields null.
		return selection != null ? selection.getFirstElement() : null;
	}

	/**
	 * Convenience method to run the action.
	 * 
	 * @param fork
	 *            true if the runnable should be executed in a separate thread,
	 *            and false to indicate that the runnable should be executed in
	 *            the same thread which calls the <code>run</code> method.
	 * @param cancelable
	 *            true if the operation can be canceled. This value is ignored
	 *            if <code>fork</code> is <code>false</code> (i.e., if the
	 *            operation is long-running, it must be forked for it to be
	 *            cancelable).
	 * @param runnable
	 *            the long-running operation
	 * @exception InvocationTargetException
	 *                if the run method must propagate a checked exception, it
	 *                should wrap it inside an
	 *                <code>InvocationTargetException</code>; runtime
	 *                exceptions are automatically wrapped in an
	 *                <code>InvocationTargetException</code> by the calling
	 *                context
	 * @exception InterruptedException
	 *                if the operation detects a request to cancel, using
	 *                <code>IProgressMonitor.isCanceled()</code>, it should exit
	 *                by throwing <code>InterruptedException</code>
	 */
	public void run(final boolean fork, final boolean cancelable,
			final IRunnableWithProgress runnable)
			throws InvocationTargetException, InterruptedException {
		// The runnable runs in a modal context on the workbench display, and forks a thread only
		// when fork is true. Progress goes to a NullProgressMonitor, so nothing is shown and the
		// cancelable argument is not passed on.
		ModalContext.run(runnable, fork, new NullProgressMonitor(),
				Activator.getDefault().getWorkbench().getDisplay());
	}

	/**
	 * Returns the Copyright.
	 * 
	 * @return String the <code>Copyright</code>
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
}
