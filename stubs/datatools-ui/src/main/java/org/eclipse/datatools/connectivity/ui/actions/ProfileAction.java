// Stands in for the data tools connection profile actions' common base (connectivity.ui): an action, also
// usable as an action delegate, that works on the connection profiles selected.
package org.eclipse.datatools.connectivity.ui.actions;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IActionDelegate;

abstract class ProfileAction extends Action implements IActionDelegate {
	private ISelection selection;

	ProfileAction(String text) {
		super(text);
	}

	public void setSelection(ISelection selection) {
		this.selection = selection;
	}

	public ISelection getSelection() {
		return selection;
	}

	public void selectionChanged(IAction action, ISelection selection) {
		setSelection(selection);
	}

	/** The selected connection profiles. */
	protected List<IConnectionProfile> getProfiles() {
		List<IConnectionProfile> profiles = new ArrayList<IConnectionProfile>();
		if (selection instanceof IStructuredSelection) {
			for (Object element : ((IStructuredSelection) selection).toArray()) {
				if (element instanceof IConnectionProfile) {
					profiles.add((IConnectionProfile) element);
				}
			}
		}
		return profiles;
	}

	public void run(IAction action) {
		run();
	}

	public void run() {
		for (IConnectionProfile profile : getProfiles()) {
			run(profile);
		}
	}

	protected abstract void run(IConnectionProfile profile);

	protected static Shell shell() {
		Display display = Display.getCurrent() != null ? Display.getCurrent() : Display.getDefault();
		return display.getActiveShell();
	}

	protected static void showError(String title, Throwable error) {
		MessageDialog.openError(shell(), title, String.valueOf(error.getMessage()));
	}
}
