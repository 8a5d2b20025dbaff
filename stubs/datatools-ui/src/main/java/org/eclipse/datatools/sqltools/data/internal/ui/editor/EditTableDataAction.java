// Stands in for the data tools EditTableDataAction (sqltools.data.ui): opens the selected table's rows
// in a table data editor (the editor getEditorId names).
package org.eclipse.datatools.sqltools.data.internal.ui.editor;

import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.sqltools.data.internal.ui.DataUIPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonViewer;

public class EditTableDataAction extends Action implements IObjectActionDelegate, ISelectionChangedListener {
	protected Table table;
	/** The explorer viewer the action is run from. */
	protected CommonViewer viewer;

	public EditTableDataAction() {
		super(Messages.getString("EditTableDataAction.Edit")); //$NON-NLS-1$
	}

	public void setCommonViewer(CommonViewer viewer) {
		this.viewer = viewer;
	}

	/** The id of the editor that opens the table's rows. */
	protected String getEditorId() {
		return TableDataEditor.class.getName();
	}

	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
	}

	public void selectionChanged(IAction action, ISelection selection) {
		selectionChanged(selection);
		if (action != null) {
			action.setEnabled(table != null);
		}
	}

	public void selectionChanged(SelectionChangedEvent event) {
		selectionChanged(event.getSelection());
	}

	private void selectionChanged(ISelection selection) {
		Object first = selection instanceof IStructuredSelection ? ((IStructuredSelection) selection).getFirstElement() : null;
		table = first instanceof Table ? (Table) first : null;
		setEnabled(table != null);
	}

	public void run(IAction action) {
		run();
	}

	public void run() {
		if (table == null) {
			return;
		}
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		try {
			page.openEditor(new TableDataEditorInput(table), getEditorId());
		} catch (PartInitException e) {
			DataUIPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
		}
	}
}
