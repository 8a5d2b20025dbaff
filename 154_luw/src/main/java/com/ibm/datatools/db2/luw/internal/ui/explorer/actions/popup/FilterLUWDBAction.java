package com.ibm.datatools.db2.luw.internal.ui.explorer.actions.popup;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractDBExplorerFilterAction;
import com.ibm.datatools.db2.luw.internal.ui.explorer.filter.FilterWizard;
import com.ibm.datatools.db2.luw.ui.explorer.virtual.IFederatedStoredProceduresFolderNode;
import com.ibm.datatools.db2.luw.ui.explorer.virtual.INicknameFolderNode;
import com.ibm.datatools.db2.luw.ui.explorer.virtual.IRemoteExistingServerFolderNode;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;

/**
 * Filter... on the federation folders of an LUW database (the remote servers of a wrapper, the
 * nicknames and federated procedures of a server): the filter wizard of the folder, after which
 * the folder is shown again.
 */
public class FilterLUWDBAction extends AbstractDBExplorerFilterAction
{
	private ISelection selection;

	public void selectionChanged(SelectionChangedEvent event)
	{
		super.selectionChanged(event);
		selection = event.getSelection();
		Object node = selection instanceof IStructuredSelection ? ((IStructuredSelection) selection).getFirstElement() : null;
		setEnabled(node instanceof IRemoteExistingServerFolderNode || node instanceof INicknameFolderNode
				|| node instanceof IFederatedStoredProceduresFolderNode);
	}

	public void run()
	{
		if (!isEnabled())
		{
			return;
		}
		WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), new FilterWizard(selection));
		if (dialog.open() == Window.OK && getCommonViewer() != null)
		{
			getCommonViewer().refresh(((IStructuredSelection) selection).getFirstElement());
		}
	}
}
