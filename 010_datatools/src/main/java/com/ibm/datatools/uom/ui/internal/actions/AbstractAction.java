package com.ibm.datatools.uom.ui.internal.actions;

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
 * This is the common implementation class for all actions.
 */
public abstract class AbstractAction extends Action implements
		ISelectionChangedListener, IRunnableContext {

	// Holds the selection, or null if not structured
	private IStructuredSelection selection;

	/**
	 * Creates common action properties for all Admin Explorer actions.
	 */
	public AbstractAction() {
		// The constructor calls the abstract initialize(), so a subclass runs it before its own
		// field initializers and constructor body; fields it sets there may be overwritten
		// afterwards.
		initialize();
	}

	/**
	 * Free resources before destroying.
	 */
	public void dispose() {
		// After dispose, getSelectedObject returns null until a new selection arrives.
		this.selection = null;
	}

	/**
	 * Initializes the AbstractAction. Common initialization code should
	 * override this method.
	 */
	protected abstract void initialize();

	/**
	 * Listens to a selection change event. The action will remember the
	 * selection if it is a structured selection, clearing it otherwise.
	 * 
	 * @param event
	 *            the selection change event
	 */
	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		ISelection sel = event.getSelection();
		// Any selection that is not structured clears the stored one, so a stale element is never
		// returned.
		this.selection = sel instanceof IStructuredSelection ? (IStructuredSelection) sel
				: null;
	}

	/**
	 * Remembers the given selection if it is a structured selection, clearing
	 * it otherwise.
	 */
	public void selectionChanged(ISelection sel) {
		// Same rule as the event overload, for callers that hold a selection but no event.
		this.selection = sel instanceof IStructuredSelection ? (IStructuredSelection) sel
				: null;
	}

	/**
	 * Returns the first selected element.
	 * 
	 * @return the selected object or null if the selection is empty.
	 */
	public Object getSelectedObject() {
		// Returns null both when nothing has been selected and when the structured selection is
		// empty.
		return selection != null ? selection.getFirstElement() : null;
	}

	/**
	 * Runs the specified operation in a modal context on the workbench
	 * display, using a <code>NullProgressMonitor</code>.
	 * 
	 * @param fork
	 *            whether the runnable is run in a separate thread
	 * @param cancelable
	 *            Ignored. This signature is needed for binary compatibality
	 *            only.
	 * @param runnable
	 *            runnable to run in the context of this control.
	 * @exception java.lang.reflect.InvocationTargetException
	 *                if the run method must propagate an exception
	 * @exception java.lang.InterruptedException
	 *                if the operation detects a request to cancel, using
	 *                <code>IProgressMonitor.isCanceled()</code>,
	 *                <code>run()</code> must propagate the
	 *                <code>InterruptedException</code>
	 */
	public void run(boolean fork, boolean cancelable,
			IRunnableWithProgress runnable) throws InvocationTargetException,
			InterruptedException {
		// Progress is discarded and cancel requests are never signalled, because a
		// NullProgressMonitor is passed whatever the value of cancelable.
		ModalContext.run(runnable, fork, new NullProgressMonitor(), Activator
				.getDefault().getWorkbench().getDisplay());
	}
	
	/**
	 * @return the copyright for this class
	 */
	public static String copyright()
	{
		return "Licensed Materials - Property of Example Corp 5724-X85 \ufffd Copyright Example Corp. 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}
}
