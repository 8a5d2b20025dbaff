// Stand-in for org.eclipse.gmf.runtime.common.ui.action.AbstractActionHandler of the graphical modelling
// runtime (not served): an action of a workbench part or page that runs its work with a progress
// monitor and, where it listens to selections, is refreshed when the page's selection changes.
package org.eclipse.gmf.runtime.common.ui.action;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;

public abstract class AbstractActionHandler extends Action implements ISelectionListener {

	private IWorkbenchPart workbenchPart;

	private final IWorkbenchPage workbenchPage;

	protected AbstractActionHandler(IWorkbenchPart part) {
		this.workbenchPart = part;
		this.workbenchPage = part == null || part.getSite() == null ? null : part.getSite().getPage();
	}

	protected AbstractActionHandler(IWorkbenchPage page) {
		this.workbenchPart = null;
		this.workbenchPage = page;
	}

	/** Starts following the page's selection, where the handler listens to it, and sets the enablement. */
	public void init() {
		if (isSelectionListener() && workbenchPage != null) {
			workbenchPage.addSelectionListener(this);
		}
		refresh();
	}

	public void dispose() {
		if (isSelectionListener() && workbenchPage != null) {
			workbenchPage.removeSelectionListener(this);
		}
	}

	protected boolean isSelectionListener() {
		return false;
	}

	protected IWorkbenchPart getWorkbenchPart() {
		return workbenchPart;
	}

	/** The part the action works on from now on. */
	protected void setWorkbenchPart(IWorkbenchPart workbenchPart) {
		this.workbenchPart = workbenchPart;
	}

	protected IWorkbenchPage getWorkbenchPage() {
		return workbenchPage;
	}

	public void selectionChanged(IWorkbenchPart part, ISelection selection) {
		refresh();
	}

	/** Sets the enablement from the current state. */
	public void refresh() {
	}

	public void run() {
		run(new NullProgressMonitor());
	}

	public void run(IProgressMonitor progressMonitor) {
		doRun(progressMonitor);
	}

	protected abstract void doRun(IProgressMonitor progressMonitor);
}
