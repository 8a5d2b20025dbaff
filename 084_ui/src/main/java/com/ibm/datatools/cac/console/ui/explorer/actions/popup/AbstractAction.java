package com.ibm.datatools.cac.console.ui.explorer.actions.popup;

import com.ibm.datatools.cac.server.oper.CACOperPlugin;
import com.ibm.datatools.cac.server.oper.connection.OperatorManager;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Base of the console explorer's popup actions: keeps the selection (each action stores it its
 * own way) and hands them the operator connection manager.
 */
public abstract class AbstractAction implements IObjectActionDelegate {

	protected static final OperatorManager operatorManager = CACOperPlugin.getDefault() != null
			? CACOperPlugin.getDefault().getOperatorManager() : OperatorManager.INSTANCE;

	protected IWorkbenchPart targetPart;

	protected abstract void setSelection(ISelection selection);

	protected abstract ISelection getSelection();

	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
		this.targetPart = targetPart;
	}

	public void selectionChanged(IAction action, ISelection selection) {
		setSelection(selection);
	}
}
