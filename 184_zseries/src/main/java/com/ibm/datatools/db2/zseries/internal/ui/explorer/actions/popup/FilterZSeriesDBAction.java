/*
 * Popup action that opens the filter wizard for a materialized query tables folder in the explorer
 * tree. When the wizard ends with OK, it refreshes that folder so the new filter shows.
 * selectionChanged records the selection and sets the enabled state, and run works on that
 * recorded selection.
 */
package com.ibm.datatools.db2.zseries.internal.ui.explorer.actions.popup;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractDBExplorerFilterAction;
import com.ibm.datatools.db2.zseries.internal.ui.explorer.filter.FilterWizard;
import com.ibm.datatools.db2.zseries.ui.explorer.virtual.IMQTFolderNode;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;

/**
 * Filter... on the materialized query tables folder of a z/OS schema: the folder's filter wizard,
 * after which the folder is shown again.
 */
public class FilterZSeriesDBAction extends AbstractDBExplorerFilterAction
{
	private ISelection selection;

	public void selectionChanged(SelectionChangedEvent event)
	{
		super.selectionChanged(event);
		selection = event.getSelection();
		Object node = selection instanceof IStructuredSelection ? ((IStructuredSelection) selection).getFirstElement() : null;
		// Enabled only when the first selected element is an MQT folder node; an empty selection
		// or any other element disables the action.
		setEnabled(node instanceof IMQTFolderNode);
	}

	public void run()
	{
		if (!isEnabled())
		{
			return;
		}
		WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), new FilterWizard(selection));
		// Cancelling the wizard, or having no viewer, skips the refresh.
		if (dialog.open() == Window.OK && getCommonViewer() != null)
		{
			getCommonViewer().refresh(((IStructuredSelection) selection).getFirstElement());
		}
	}
}
