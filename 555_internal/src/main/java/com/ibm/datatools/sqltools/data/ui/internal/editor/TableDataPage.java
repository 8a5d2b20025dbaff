/*
 * Shows a database table's rows in an editable SWT table inside a managed form, and carries edits
 * through to saving, reverting and reloading. createFormContent finds the vendor and version of
 * the table's database, gets a matching table data model from the extension point manager, then
 * builds the columns, cell editors, label provider, cursor and context menu around it. Edits mark
 * cells yellow and record their items in dirtyBackgroundSet so that revert and save can reset
 * them. doRefresh(String) runs the same build again after the editor has been saved, first tearing
 * down the old columns, editors and cursor in removeAllColumns.
 */
package com.ibm.datatools.sqltools.data.ui.internal.editor;

import com.ibm.datatools.sqltools.data.internal.ExtensionPointManager;
import com.ibm.datatools.sqltools.data.internal.TableDataImpl;
import com.ibm.datatools.sqltools.data.ui.DataUIPlugin;
import com.ibm.datatools.sqltools.data.ui.internal.i18n.IAManager;

import java.util.HashSet;
import java.util.Iterator;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfoImpl;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.sqltools.data.internal.core.DataCorePlugin;
import org.eclipse.datatools.sqltools.data.internal.core.editor.IRowData;
import org.eclipse.datatools.sqltools.data.internal.core.editor.ITableData;
import org.eclipse.datatools.sqltools.data.internal.ui.OutputItemAdapter;
import org.eclipse.datatools.sqltools.data.internal.ui.editor.Messages;
import org.eclipse.datatools.sqltools.data.internal.ui.editor.TableDataCellEditor;
import org.eclipse.datatools.sqltools.data.internal.ui.editor.TableDataCellModifier;
import org.eclipse.datatools.sqltools.data.internal.ui.editor.TableDataEditorActionBarContributor;
import org.eclipse.datatools.sqltools.data.internal.ui.editor.TableDataContentProvider;
import org.eclipse.datatools.sqltools.data.internal.ui.editor.TableDataEditorSelectionProvider;
import org.eclipse.datatools.sqltools.data.internal.ui.editor.TableDataTableCursor;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IWorkbenchActionConstants;
import org.eclipse.ui.forms.AbstractFormPart;
import org.eclipse.ui.forms.IFormPart;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;

public class TableDataPage extends AbstractFormPart implements IFormPart {

	private TableViewer tableViewer;

	private TableDataImpl tableData;

	private TableDataTableCursor cursor;

	private TableDataEditorSelectionProvider selectionProvider;

	/**
	 * Table items whose cells were coloured yellow by setDirtyBackground; emptied by
	 * revertToOriginalBackground and pruned by doDelete.
	 */
	private HashSet<TableItem> dirtyBackgroundSet;

	private TableDataEditor tableDataEditor = null;

	private ScrolledForm scrolledForm = null;

	private String selectStatement = null;

	private Composite tableComp = null;

	/**
	 * Holds the last status returned by the model's save, or the status set before any save has
	 * run; doSave compares it with 3.
	 */
	private int saveStatus = 6;

	/**
	 * Vendor and version of the database, kept so that doRefresh asks for the same kind of table
	 * data model as the first load.
	 */
	private String vendor = "";

	private String version = "";

	/**
	 *  Constructor
	 */
	public TableDataPage(TableDataEditor editor) {
		super();
		tableDataEditor = editor;
		dirtyBackgroundSet = new HashSet<TableItem>();
	}

	/**
	 *  Initialize the content in the form
	 */
	public void initialize(IManagedForm managedForm) {
		super.initialize(managedForm);
		createFormContent();
	}

	/**
	 *  Construct the content
	 * 
	 */
	protected void createFormContent() {
		scrolledForm = getManagedForm().getForm();
		final FormToolkit toolkit = getManagedForm().getToolkit();

		// tableComp is the composite returned by getComposite, holding the table inside the form
		// body.
		tableComp = toolkit.createComposite(scrolledForm.getBody(), SWT.BORDER);

		FillLayout tableCompLayout = new FillLayout();
		tableCompLayout.type = SWT.VERTICAL | SWT.HORIZONTAL;
		tableComp.setLayout(tableCompLayout);

		Table table = toolkit.createTable(tableComp, SWT.BORDER
				| SWT.SINGLE);

		FillLayout tableLayout = new FillLayout();
		tableLayout.type = SWT.VERTICAL | SWT.HORIZONTAL;
		table.setLayout(tableLayout);

		tableViewer = new TableViewer(table, SWT.HIDE_SELECTION);

		tableViewer.getTable().setHeaderVisible(true);
		tableViewer.getTable().setLinesVisible(true);

		try {
			selectStatement = this.tableDataEditor.computeSelectStatement();

			// The database is reached through the catalog when the schema has one (as Derby's).
			Database database = tableDataEditor.getSqlTable().getSchema().getCatalog() != null
					? tableDataEditor.getSqlTable().getSchema().getCatalog().getDatabase()
					: tableDataEditor.getSqlTable().getSchema().getDatabase();
			vendor = database.getVendor();
			version = database.getVersion();

			// initialize must run before configureTable, because the column count, headers and
			// names all come from the model.
			tableData = (TableDataImpl) ExtensionPointManager.getTableDataModelInstance(vendor, version);
			tableData.initialize(this.tableDataEditor.getSqlTable(),
					selectStatement,
					this.tableDataEditor.getMaxRowCount(),
					this.tableDataEditor.isBrowseOnly());

			configureTable();

			setLabelProvider();

			tableViewer.setContentProvider(new TableDataContentProvider());
			tableViewer.setInput(tableData);

			// The label is set only after setInput, so the row count reflects the model as loaded.
			tableDataEditor.updateItemCountLabel(getFormattedItemCountString());

		} catch (CoreException core) {
			// A CoreException already carries a status, so it is shown as is; other exceptions are
			// wrapped by displayException. Both paths close the editor without saving and return
			// before the cursor and menu are built.
			String title = Messages
					.getString("TableDataEditor.ErrorInitializingEditor");
			ErrorDialog.openError(tableViewer.getControl().getShell(), title,
					null, core.getStatus());
			tableDataEditor.getSite().getPage().closeEditor(
					tableDataEditor, false);
			return;
		} catch (Exception ex) {
			displayException(Messages
					.getString("TableDataEditor.ErrorInitializingEditor"), ex);
			tableDataEditor.getSite().getPage().closeEditor(
					tableDataEditor, false);
			return;
		}
		cursor = new TableDataTableCursorExternalEditingSupport(tableViewer, tableDataEditor);

		// The first cell is selected only when the table has items, since an empty table has no
		// cell to select.
		if (tableViewer.getTable().getItemCount() > 0)
			cursor.setSelection(0, 0);

		selectionProvider = new TableDataEditorSelectionProvider(tableDataEditor);

		createContextMenu();
	}

	public Composite getComposite() {
		return tableComp;
	}

	/**
	 *  Configuring tables
	 * 
	 */
	private void configureTable() {

		// A single cell editor instance is shared by every column.
		TableDataCellEditor editor = new TableDataCellEditor(
				this.tableDataEditor, tableViewer.getTable());

		//Setup the cell editors
		CellEditor[] editors = new CellEditor[this.tableData.getColumnCount()];
		String[] properties = new String[this.tableData.getColumnCount()];

		for (int i = 0; i < this.tableData.getColumnCount(); i++) {
			TableViewerColumn column = new TableViewerColumn(tableViewer,
					SWT.NULL);
			// pack resizes the column to fit its header and content, replacing the fixed width of
			// 100.
			column.getColumn().setWidth(100);
			column.getColumn().setText(this.tableData.getColumnHeader(i));
			column.getColumn().pack();
			editors[i] = editor;
			// The column names become the viewer's column properties, which the cell modifier
			// receives to identify the edited column.
			properties[i] = this.tableData.getColumnName(i);
			this.scrolledForm.reflow(true);
		}

		tableViewer.setCellEditors(editors);
		tableViewer.setColumnProperties(properties);
		tableViewer.setCellModifier(new TableDataCellModifier(tableDataEditor,
				tableViewer));

	}

	/**
	*  Creates the context menu
	* 
	*/
	private void createContextMenu() {

		final TableDataEditorActionBarContributor contributor = DataUIPlugin
				.getDefault().getTableDataEditorContributor();

		MenuManager menuManager = new MenuManager();
		// With remove-all-when-shown, the listener below rebuilds the menu from the contributor's
		// actions each time it opens.
		menuManager.setRemoveAllWhenShown(true);
		menuManager.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager menuManager) {
				menuManager.add(contributor.getRevertAction());
				menuManager.add(contributor.getRefreshAction());
				menuManager.add(new Separator());
				menuManager.add(contributor.getUpdateAction());
				menuManager.add(contributor.getSetNullAction());
				menuManager.add(contributor.getInsertAction());
				menuManager.add(contributor.getDeleteAction());
				menuManager.add(new Separator());
				// This group marker gives other contributions a place in the menu, which
				// registerContextMenu makes available under the editor site.
				menuManager.add(new GroupMarker(
						IWorkbenchActionConstants.MB_ADDITIONS));
				menuManager.add(new Separator());
				menuManager.add(contributor.getSaveAction());
			}
		});

		Menu menu = menuManager.createContextMenu(tableViewer.getTable());
		tableViewer.getTable().setMenu(menu);
		// The cursor also gets the menu, so right-clicking while the cursor has focus opens the
		// same menu.
		cursor.setMenu(menu);

		tableDataEditor.getEditorSite().registerContextMenu(menuManager,
				selectionProvider);
	}

	/**
	 * Displays an exception.
	 */
	protected void displayException(String message, Exception exception) {
		// The exception is wrapped in an ERROR status with the plug-in id, code 1, and its
		// toString as the message.
		IStatus warning = new Status(IStatus.ERROR,
				"com.ibm.datatools.sqltools.data.ui", 1, exception.toString(),
				exception);
		ErrorDialog.openError(tableViewer.getControl().getShell(), message,
				null, warning);
	}

	/**
	 * Returns the current row. If there is no current row it appends
	 * a new row to the end of the list.
	 * 
	 * @return current row
	 */
	protected IRowData getOrCreateRow() {

		// getRow returns null when the cursor's item holds no IRowData, as the last item of the
		// table does.
		IRowData row = getRow();
		if (row == null) {
			IRowData newRow = (IRowData) tableData.insertRow();
			// The new row goes just before the last item. With 5 items, it is inserted at index 4;
			// the count becomes 6, so index 6 - 2 = 4 selects the new row.
			tableViewer.insert(newRow, tableViewer.getTable().getItemCount() - 1);
			cursor.setSelection(tableViewer.getTable().getItemCount() - 2,
					cursor.getColumn());
			cursor.redraw();
			setDirtyBackground(cursor.getColumn(), cursor.getRow());
			tableDataEditor.setDirty(true);
			return newRow;
		}
		return row;
	}


	/**
	 * Returns the selected row.
	 */
	protected IRowData getRow() {

		TableItem tableItem = cursor.getRow();
		Object row = tableItem.getData();
		if (row instanceof IRowData) {
			return (IRowData) row;
		}
		return null;
	}

	protected TableViewer getTableViewer() {
		return tableViewer;
	}

	/**
	 * If the item is the table's last one, the colour goes onto the item just above it. With 6
	 * items, index 5 is moved to item 4.
	 */
	protected void setDirtyBackground(int columnIndex, TableItem dirtyItem) {
		int numberOfRows = tableViewer.getTable().getItemCount();

		if (dirtyItem != null) {
			int index = tableViewer.getTable().indexOf(dirtyItem);
			if (index == numberOfRows - 1) {
				dirtyItem = tableViewer.getTable().getItem(numberOfRows - 2);
			}
			Display display = Display.getCurrent();
			dirtyItem.setBackground(columnIndex, display
					.getSystemColor(SWT.COLOR_YELLOW));
			dirtyBackgroundSet.add(dirtyItem);
		}
	}

	protected void doDelete() {
		IRowData row = getRow();
		if (row != null) {
			// The item is dropped from the dirty set before the row is removed, so the later
			// background reset does not go through it.
			dirtyBackgroundSet.remove(cursor.getRow());
			tableData.deleteRow(row);
			tableViewer.remove(row);
			tableDataEditor.setDirty(true);
		}
	}

	/**
	 * Inserts a new row at the end of the list.
	 */
	protected void doInsertRow() {
		// The cursor moves to column 0 of the last item and opens the cell editor there.
		cursor.setSelection(tableViewer.getTable().getItemCount() - 1, 0);
		doUpdateValue();
	}

	/**
	 * Sets a new value in a cell.
	 */
	protected void doUpdateValue() {
		cursor.edit();
	}

	/**
	 * Discards all pending changes and restores the original
	 * cell backgrounds.
	 */
	protected void doRevert() {
		// The model is reverted before the viewer is refreshed, so the refresh shows the original
		// values. The backgrounds are reset last.
		tableData.revert();
		tableViewer.refresh();
		cursor.redraw();
		tableDataEditor.setDirty(false);
		revertToOriginalBackground();
	}

	protected void revertToOriginalBackground() {
		Display display = Display.getCurrent();
		int cols = tableViewer.getTable().getColumnCount();
		for (Iterator iterator = dirtyBackgroundSet.iterator(); iterator
				.hasNext();) {
			TableItem item = (TableItem) iterator.next();
			// Each column of a tracked item is set to the system white. Items already disposed,
			// for example by a viewer refresh, are skipped.
			for (int j = 0; j < cols; j++) {
				if (!item.isDisposed()) {
					item.setBackground(j, display
							.getSystemColor(SWT.COLOR_WHITE));
				}
			}
		}
		dirtyBackgroundSet.clear();
	}

	/**
	 * Reloads the table data using the current select statement.
	 */
	protected void doRefresh() {
		doRefresh(selectStatement);
	}

	/**
	 * Saves changes to the database.
	 */
	public void doSave(IProgressMonitor monitor) {
		OperationCommand item = initDbOutputItem();
		try {
			ResultsViewAPI resultsView = ResultsViewAPI.getInstance();
			// A results view entry is created and its status set before the save runs, so progress
			// shows while the model writes; the status is then replaced with the save result.
			resultsView.createNewInstance(item, null);
			resultsView.updateStatus(item, 1);
			saveStatus = tableData
					.save(new OutputItemAdapter(item));
			resultsView.updateStatus(item, saveStatus);

			// status 3 means the save succeeded
			if (saveStatus == 3) {
				tableDataEditor.setDirty(false);
				revertToOriginalBackground();
			} else {
				// Any other status cancels the monitor, which tells the caller that the save did
				// not complete. The editor stays dirty and cells stay yellow.
				monitor.setCanceled(true);
			}
		} catch (Exception ex) {
			// On an exception, the results view entry gets status 7, the error is logged, and a
			// dialog is shown before the monitor is cancelled.
			ResultsViewAPI.getInstance().updateStatus(
					item, 7);
			DataUIPlugin.getDefault().writeLog(IStatus.ERROR, 0,
					ex.getMessage(), ex);
			displayException(Messages
					.getString("TableDataEditor.ErrorWhileSaving"), ex);
			monitor.setCanceled(true);
		}
		return;
	}

	public int getSaveStatus() {
		return saveStatus;
	}

	private OperationCommand initDbOutputItem() {
		String displayString = DataCorePlugin
				.getQualifiedTableName(tableDataEditor.getSqlTable());
		int operationType = 6;
		String consumerId = null;
		String connectionProfieName = null;
		String databaseName = null;
		Database database = null;
		// The database is found the same way as in createFormContent: through the catalog when the
		// schema has one, else from the schema itself.
		if (tableDataEditor.getSqlTable().getSchema().getCatalog() != null) {
			database = tableDataEditor.getSqlTable().getSchema().getCatalog()
					.getDatabase();
		} else {
			database = tableDataEditor.getSqlTable().getSchema().getDatabase();
		}
		ConnectionInfo connectionInfo = DatabaseConnectionRegistry
				.getConnectionForDatabase(database);
		// The profile name comes from the connection registered for this database, through the
		// ConnectionInfoImpl cast.
		connectionProfieName = ((ConnectionInfoImpl) connectionInfo)
				.getConnectionProfile().getName();
		databaseName = database.getName();
		OperationCommand operationCommand = new OperationCommand(
				operationType, displayString, consumerId,
				connectionProfieName, databaseName);
		return operationCommand;
	}

	protected void doSetNull() {
		// On the last item this first creates a new row, already marked dirty, before its cell is
		// cleared.
		IRowData row = getOrCreateRow();
		int index = cursor.getColumn();
		Object oldObject = row.getValue(index);
		// A cell already null is left alone, so no dirty mark or refresh happens.
		if (oldObject == null)
			return;
		row.updateValue(cursor.getColumn(),null);
		tableViewer.refresh(row);
		setDirtyBackground(cursor.getColumn(), cursor.getRow());
		cursor.redraw();
		tableDataEditor.setDirty(true);
	}

	protected boolean doRefresh(String selectStatement) {

		// The statement is stored before the save prompt, so a later doRefresh() uses it even when
		// this call returns false.
		this.selectStatement = selectStatement;

		// saveEditor with confirm set to true asks the user first; a cancelled prompt skips the
		// reload and returns false.
		if (tableDataEditor.getEditorSite().getPage().saveEditor(
				tableDataEditor, true)) {
			try {
				// The old columns, cell editors and cursor must be torn down before the new model
				// is configured, or the new columns would be added to the old ones.
				removeAllColumns();

				tableData = (TableDataImpl) ExtensionPointManager
						.getTableDataModelInstance(vendor, version);
				tableData.initialize(tableDataEditor.getSqlTable(),
						this.selectStatement, tableDataEditor
								.getMaxRowCount(), tableDataEditor
								.isBrowseOnly());

				// now we can setup the columns
				configureTable();

				setLabelProvider();

				tableViewer.setContentProvider(new TableDataContentProvider());
				tableViewer.setInput(tableData);

				cursor = new TableDataTableCursorExternalEditingSupport(
						tableViewer, tableDataEditor);

				if (tableViewer.getTable().getItemCount() > 0)
					cursor.setSelection(0, 0);

				selectionProvider = new TableDataEditorSelectionProvider(
						tableDataEditor);

				// The editor is set again on the shared contributor, so its actions act on the
				// rebuilt viewer and cursor.
				DataUIPlugin.getDefault().getTableDataEditorContributor()
						.setActiveEditor(tableDataEditor);

				createContextMenu();

				tableViewer.refresh(true);

				tableDataEditor.updateItemCountLabel(getFormattedItemCountString());
				return true;
			} catch (Exception exception) {
				// If the rebuild fails, the count label is cleared and false is returned;
				// removeAllColumns may already have emptied the table.
				tableDataEditor.updateItemCountLabel("");
				displayException(Messages
						.getString("TableDataEditor.ErrorInitializingEditor"),
						exception);
				return false;
			}
		}

		return false;
	}

	private String getFormattedItemCountString() {
		// The label joins the trimmed prefix, the row count and the rows text with spaces, for
		// example prefix + " 500 " + rows text when 500 rows are loaded.
		String itemCountString = this.tableData.isShowingAllRows()
				? IAManager.SHOWINGALL.trim() : IAManager.SHOWINGFIRST.trim();
		itemCountString += " " + this.tableData.getRowCount() + " "
				+ IAManager.ROWS;
		return itemCountString;
	}

	private void removeAllColumns() {

		// Editing is cancelled first, so no open cell editor writes into a model that is about to
		// be replaced.
		tableViewer.cancelEditing();

		//deactivate and dispose old cell editors, they will be recreated with the table
		CellEditor[] cellEditors = tableViewer.getCellEditors();
		if (cellEditors != null) {
			for (CellEditor cellEditor : cellEditors) {
				cellEditor.deactivate();
				cellEditor.dispose();
			}
		}
		tableViewer.setCellModifier(null);
		tableViewer.setCellEditors(null);

		TableColumn[] columns = tableViewer.getTable().getColumns();
		for (int i = 0; i < columns.length; i++) {
			columns[i].dispose();
			// Setting the element to null only clears the local array; the column is already
			// disposed.
			columns[i] = null;
		}

		//reset the input to the viewer
		tableViewer.setInput(null);

		// The old model's pending changes are dropped along with it, so the editor is marked
		// clean.
		tableDataEditor.setDirty(false);
		if (cursor != null) {
			cursor.dispose();
		}

		cursor = null;

	}

	protected ITableData getTableData() {
		return tableData;
	}

	protected boolean isReadonly() {
		return tableData.isReadonly();
	}

	protected TableDataTableCursor getCursor() {
		return cursor;
	}

	protected TableDataEditorSelectionProvider getSelectionProvider() {
		return selectionProvider;
	}

	protected String getSelectStatement() {
		return selectStatement;
	}

	public void setSelectStatement(String p_selectStatement) {
		this.selectStatement = p_selectStatement;
	}

	protected void setLabelProvider() {
		// Browse-only editors use the label provider from this package; editable ones use the
		// datatools editor's label provider.
		if (tableDataEditor.isBrowseOnly()) {
			tableViewer.setLabelProvider(new TableDataLabelProvider());
		} else {
			tableViewer.setLabelProvider(new org.eclipse.datatools.sqltools.data.internal.ui.editor.TableDataLabelProvider());
		}
	}

}
