// Stand-in for org.eclipse.gmf.runtime.emf.ui.action.AbstractModelActionDelegate of the graphical modelling runtime
// (not served): an action delegate (object contribution, view or window action) on a model that runs its doRun with
// the progress indicator its work indicator type asks for, and reports an error status in a dialog.
package org.eclipse.gmf.runtime.emf.ui.action;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.ui.action.IActionWithProgress;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public abstract class AbstractModelActionDelegate implements IActionWithProgress {

	private IAction action;
	private IWorkbenchPart workbenchPart;
	private IWorkbenchWindow workbenchWindow;

	protected abstract TransactionalEditingDomain getEditingDomain();

	protected abstract void doRun(IProgressMonitor progressMonitor);

	public void setAction(IAction action) {
		this.action = action;
	}

	public IAction getAction() {
		return action;
	}

	/** The action's text, without mnemonics. */
	public String getLabel() {
		return action == null || action.getText() == null ? "" : action.getText().replace("&", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
		setAction(action);
		this.workbenchPart = targetPart;
	}

	public void init(IViewPart view) {
		this.workbenchPart = view;
	}

	public void init(IWorkbenchWindow window) {
		this.workbenchWindow = window;
	}

	public IWorkbenchPart getWorkbenchPart() {
		return workbenchPart;
	}

	public WorkIndicatorType getWorkIndicatorType() {
		return WorkIndicatorType.BUSY;
	}

	/** Runs the action as chosen in the workbench: with its progress indicator. */
	public void run(IAction action) {
		setAction(action);
		WorkIndicatorType type = getWorkIndicatorType();
		if (type == WorkIndicatorType.PROGRESS_MONITOR || type == WorkIndicatorType.CANCELABLE_PROGRESS_MONITOR) {
			try {
				new ProgressMonitorDialog(getShell()).run(false, type == WorkIndicatorType.CANCELABLE_PROGRESS_MONITOR,
						monitor -> run(monitor));
			} catch (InvocationTargetException e) {
				throw new RuntimeException(e.getCause());
			} catch (InterruptedException e) {
				// cancelled
			}
		} else if (type == WorkIndicatorType.BUSY) {
			BusyIndicator.showWhile(Display.getCurrent(), () -> run(new NullProgressMonitor()));
		} else {
			run(new NullProgressMonitor());
		}
	}

	public void run(IProgressMonitor progressMonitor) {
		doRun(progressMonitor);
	}

	protected void openErrorDialog(IStatus status) {
		ErrorDialog.openError(getShell(), getLabel(), null, status);
	}

	protected Shell getShell() {
		if (workbenchPart != null) {
			return workbenchPart.getSite().getShell();
		}
		IWorkbenchWindow window = workbenchWindow != null ? workbenchWindow : PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		return window == null ? Display.getDefault().getActiveShell() : window.getShell();
	}

	public void dispose() {
	}
}
