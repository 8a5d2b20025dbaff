// Stands in for the data tools TableDataEditor (sqltools.data.ui): edits a table's rows in place. Its
// input gives the table; the rows are read (and saved) by the served table data core over the
// table's connection; cells are edited through the cell cursor; the context menu inserts, deletes,
// saves and reverts rows and holds the actions contributed for the cursor's cell.
package org.eclipse.datatools.sqltools.data.internal.ui.editor;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.sqltools.data.internal.core.editor.IRowData;
import org.eclipse.datatools.sqltools.data.internal.core.editor.ITableData;
import org.eclipse.datatools.sqltools.data.internal.core.editor.TableDataImpl;
import org.eclipse.datatools.sqltools.data.internal.ui.DataUIPlugin;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.EditorPart;

public class TableDataEditor extends EditorPart implements ITableDataEditor {
	protected TableViewer tableViewer;
	protected ITableData tableData;
	protected Table sqlTable;
	protected TableDataTableCursor cursor;
	protected TableDataEditorSelectionProvider selectionProvider;
	protected boolean dirty;

	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		setSite(site);
		setInput(input);
		sqlTable = input.getAdapter(Table.class);
		if (sqlTable == null) {
			throw new PartInitException(Messages.getString("TableDataEditor.ErrorInitializingEditor")); //$NON-NLS-1$
		}
		setPartName(input.getName());
		setTitleToolTip(input.getToolTipText());
	}

	public void createPartControl(Composite parent) {
		tableViewer = new TableViewer(parent, SWT.FULL_SELECTION | SWT.MULTI);
		tableViewer.getTable().setHeaderVisible(true);
		tableViewer.getTable().setLinesVisible(true);
		tableViewer.getTable().setLayoutData(new GridData(GridData.FILL_BOTH));
		tableViewer.setLabelProvider(new TableDataLabelProvider());
		tableViewer.setContentProvider(new TableDataContentProvider());
		try {
			tableData = new TableDataImpl(sqlTable);
			configureTable();
			tableViewer.setInput(tableData);
		} catch (Exception ex) {
			DataUIPlugin.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
			displayException(Messages.getString("TableDataEditor.ErrorInitializingEditor"), ex); //$NON-NLS-1$
			getSite().getPage().closeEditor(this, false);
			return;
		}
		cursor = new TableDataTableCursorExternalEditingSupport(tableViewer, this);
		if (tableViewer.getTable().getItemCount() > 0) {
			cursor.setSelection(0, 0);
		}
		selectionProvider = new TableDataEditorSelectionProvider(this);
		createContextMenu();
	}

	/** One column of the table per column of the table data, headed by its header. */
	protected void configureTable() {
		for (int i = 0; i < tableData.getColumnCount(); i++) {
			TableColumn column = new TableColumn(tableViewer.getTable(), SWT.NONE);
			column.setText(tableData.getColumnHeader(i));
			column.setWidth(120);
		}
	}

	/** The context menu of the table and its cursor: insert and delete rows, save, revert. */
	protected void createContextMenu() {
		MenuManager menu = new MenuManager();
		menu.add(new Action(Messages.getString("TableDataEditor.InsertRow")) { //$NON-NLS-1$
			public void run() {
				doInsertRow();
			}
		});
		menu.add(new Action(Messages.getString("TableDataEditor.DeleteRow")) { //$NON-NLS-1$
			public void run() {
				doDelete();
			}
		});
		menu.add(new Action(Messages.getString("TableDataEditor.Save")) { //$NON-NLS-1$
			public void run() {
				doSave(null);
			}
		});
		menu.add(new Action(Messages.getString("TableDataEditor.Revert")) { //$NON-NLS-1$
			public void run() {
				doRevert();
			}
		});
		// the actions other plug-ins contribute for the cell the cursor is on
		menu.add(new org.eclipse.jface.action.Separator(org.eclipse.ui.IWorkbenchActionConstants.MB_ADDITIONS));
		if (selectionProvider != null) {
			getSite().registerContextMenu(menu, selectionProvider);
		}
		tableViewer.getTable().setMenu(menu.createContextMenu(tableViewer.getTable()));
		if (cursor != null) {
			cursor.setMenu(menu.createContextMenu(cursor));
		}
	}

	public void doInsertRow() {
		if (isReadonly()) {
			return;
		}
		IRowData row = tableData.insertRow();
		tableViewer.refresh();
		tableViewer.setSelection(new org.eclipse.jface.viewers.StructuredSelection(row), true);
		setDirty(true);
	}

	public void doDelete() {
		if (isReadonly() || cursor == null || cursor.getRow() == null) {
			return;
		}
		tableData.deleteRow((IRowData) cursor.getRow().getData());
		tableViewer.refresh();
		setDirty(true);
	}

	public void doRevert() {
		tableData.revert();
		tableViewer.refresh();
		setDirty(false);
	}

	protected void displayException(String title, Exception ex) {
		String message = ex.getMessage() != null ? ex.getMessage() : ex.toString();
		ErrorDialog.openError(getSite().getShell(), title, null, new Status(IStatus.ERROR, DataUIPlugin.PLUGIN_ID, message, ex));
	}

	/** Saves the rows' changes; the table data core's output is shown when the save fails. */
	public void doSave(IProgressMonitor monitor) {
		StringBuilder output = new StringBuilder();
		try {
			int result = tableData.save(text -> output.append(text).append('\n'));
			if (result == 3 || result == 4) {
				setDirty(false);
			} else {
				MessageDialog.openError(getSite().getShell(), Messages.getString("TableDataEditor.ErrorSaving"), output.toString()); //$NON-NLS-1$
			}
			tableViewer.refresh();
		} catch (Exception ex) {
			displayException(Messages.getString("TableDataEditor.ErrorSaving"), ex); //$NON-NLS-1$
		}
	}

	public void doSaveAs() {
	}

	public boolean isDirty() {
		return dirty;
	}

	public void setDirty(boolean value) {
		if (dirty != value) {
			dirty = value;
			firePropertyChange(PROP_DIRTY);
		}
	}

	public boolean isSaveAsAllowed() {
		return false;
	}

	public void setFocus() {
		if (cursor != null && !cursor.isDisposed()) {
			cursor.setFocus();
		} else if (tableViewer != null) {
			tableViewer.getControl().setFocus();
		}
	}

	public void dispose() {
		if (tableData != null) {
			tableData.dispose();
		}
		super.dispose();
	}

	public TableViewer getTableViewer() {
		return tableViewer;
	}

	public ITableData getTableData() {
		return tableData;
	}

	public Table getSqlTable() {
		return sqlTable;
	}

	public TableDataTableCursor getCursor() {
		return cursor;
	}

	public IRowData getOrCreateRow() {
		if (cursor != null && cursor.getRow() != null && cursor.getRow().getData() instanceof IRowData) {
			return (IRowData) cursor.getRow().getData();
		}
		IRowData row = tableData.insertRow();
		tableViewer.refresh();
		return row;
	}

	public boolean isReadonly() {
		return tableData == null || tableData.isReadonly();
	}
}
