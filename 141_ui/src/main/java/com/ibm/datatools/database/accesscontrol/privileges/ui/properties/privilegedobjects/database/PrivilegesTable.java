/*
 * Shows and edits the privileges that authorization identifiers hold on a database object, as a
 * table in a tabbed property page with grant and revoke toolbar buttons. The constructor builds
 * only the toolbar and an empty table; columns are built by update(SQLObject, boolean), and
 * rebuilt whenever a different object arrives. The column set is two fixed identifier columns
 * followed by the privilege actions that the object's database definition reports for its EClass.
 * The cell modifier and the vendor access-control utilities are shared by the columns, the delete
 * handler and the cell editors, so both must exist before columns are populated.
 */
package com.ibm.datatools.database.accesscontrol.privileges.ui.properties.privilegedobjects.database;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.ui.properties.CommonTableCursor;
import com.ibm.datatools.database.accesscontrol.privileges.ui.providers.database.AuthorityPrivilegeCellLabelProvider;
import com.ibm.datatools.database.accesscontrol.privileges.ui.providers.database.DbObjectAuthoritiesCellModifier;
import com.ibm.datatools.database.accesscontrol.privileges.ui.util.resources.ResourceLoader;
import com.ibm.datatools.database.accesscontrol.ui.properties.privilegedobjects.DbObjectAddPrivilegesDialog;
import com.ibm.datatools.database.accesscontrol.ui.properties.privilegedobjects.DbObjectPrivilegesTable;
import com.ibm.datatools.database.accesscontrol.ui.providers.PrivilegeCellLabelProvider;
import com.ibm.datatools.database.accesscontrol.ui.util.PrivilegeUtilities;
import com.ibm.datatools.database.accesscontrol.ui.util.PrivilegeViewerColumnSorter;
import com.ibm.datatools.internal.core.util.AccessControlUtilitiesFactory;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

@SuppressWarnings({ "restriction", "unused" })
public class PrivilegesTable extends DbObjectPrivilegesTable {

	// Recreated by createTable after update discards it, and handed the utilities by setUtilities,
	// which dereferences it without a null check.
	private DbObjectAuthoritiesCellModifier cellModifier;

	// Database definition of the object's root database; null until update resolves it, and then
	// populateTable adds no privilege columns.
	private DatabaseDefinition dbDef = null;

	// Used by update to walk from a non-Database object up to the Database at the root of its
	// containment tree.
	private final ContainmentService containment = RDBCorePlugin.getDefault().getContainmentService();

	// Cleared when update receives an object not equal to the current one, which forces the
	// columns to be disposed and rebuilt.
	private boolean tablePopulated = false;

	// populateTable appends privilege names to this list, so update resets it to these two entries
	// before each rebuild; otherwise the privilege columns of the previous object would repeat.
	private List<String> columnNames = new ArrayList<String>(Arrays.asList(ResourceLoader.AUTH_ID_TEXT, ResourceLoader.AUTH_TYPE_TEXT));

	public PrivilegesTable(Composite pParent, TabbedPropertySheetWidgetFactory factory, Control pControl, boolean pPrivilegesGrantable,
			boolean pTablePrivileges, boolean pFROMPE) {
		// The toolbar is created before the table so it comes first among the parent's children;
		// no columns exist until the first update call.
		super(pParent, factory, pControl, pPrivilegesGrantable, pTablePrivileges, pFROMPE, false);

		createToolBar();
		createTable();
	}

	private void createTable() {

		// MULTI allows several rows to be selected, which onDeleteSelected processes as one batch.
		pTable = new Table(parent, SWT.MULTI | SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		pTable.setHeaderVisible(true);
		pTable.getAccessible().addAccessibleListener(new AccessibleAdapter() {
			public void getName(AccessibleEvent e) {
				e.result = ResourceLoader.PRIV_TABLE_TEXT;
			}
		});
		pTable.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL | GridData.VERTICAL_ALIGN_FILL | GridData.GRAB_VERTICAL
				| GridData.HORIZONTAL_ALIGN_FILL));

		pTable.setLinesVisible(true);
		tableLayout = new TableLayout();

		pTableViewer = new TableViewer(pTable);
		pTableViewer.setUseHashlookup(true);

		if (cellModifier == null) {
			// Only built when absent; update nulls it before calling this, so a rebuilt table gets
			// a fresh modifier without utilities until setUtilities runs.
			cellModifier = new DbObjectAuthoritiesCellModifier(this);
		}
		pTableViewer.setCellModifier(cellModifier);

		pTableViewer.setContentProvider(new PrivilegesContentProvider());

		// Enable tool tips for the table's cells.
		ColumnViewerToolTipSupport.enableFor(pTableViewer, ToolTip.NO_RECREATE);

		// The cursor is tied to this viewer, so it is replaced each time the table is rebuilt.
		cursor = new CommonTableCursor(pTableViewer);
	}

	private void populateTable() {
		// Callers must reset columnNames first; a second call without the reset would add the
		// privilege columns again.
		tablePopulated = true;

		List editors = new ArrayList();

		String[] columnNamesArray = new String[0];

		if (m_sqlObject != null) {
			setUtilities(m_sqlObject);
		}
		List<String> privilegeNames = null;
		// With no definition, or a null list of actions, the table keeps only the identifier and
		// type columns.
		if (dbDef != null) {
			privilegeNames = dbDef.getPrivilegeActions(m_sqlObject.eClass());
		}
		if (privilegeNames != null) {
			columnNames.addAll(privilegeNames);
		}

		columnNamesArray = columnNames.toArray(columnNamesArray);

		// Table-privilege mode takes its column names from the inherited array instead of the
		// computed list; the grantable and non-grantable branches build the same columns.
		if (tablePrivileges) {
			pTableViewer.setColumnProperties(tablePrivilegesColumnNames);

			for (int i = 0; i < tablePrivilegesColumnNames.length; i++) {
				createColumn(i, tablePrivilegesColumnNames, editors);
			}
		} else {
			if (privilegesGrantable) {
				pTableViewer.setColumnProperties(columnNamesArray);

				for (int i = 0; i < columnNamesArray.length; i++) {
					createColumn(i, columnNamesArray, editors);
				}
			} else {
				pTableViewer.setColumnProperties(columnNamesArray);

				for (int i = 0; i < columnNamesArray.length; i++) {
					createColumn(i, columnNamesArray, editors);
				}
			}
		}

		// Editors were added in column order, so the editor at position i serves column i.
		pTableViewer.setCellEditors((CellEditor[]) editors.toArray(new CellEditor[editors.size()]));
	}

	/**
	 * Creates the toolBar.
	 */
	private void createToolBar() {

		// FLAT style with the parent's background lets the toolbar blend into the property page.
		ToolBar toolbar = new ToolBar(parent, SWT.FLAT);
		toolbar.setBackground(parent.getBackground());

		// Create a new privilege tool item.
		newPrivToolItem = new ToolItem(toolbar, SWT.NONE);
		newPrivToolItem.setToolTipText(ResourceLoader.GRANT_PRIV_TOOLTIP);

		Image m_newPrivImage = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/new.gif"); //$NON-NLS-1$
		newPrivToolItem.setImage(m_newPrivImage);

		newPrivToolItem.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				onNewSelected(event);
			}

			public void widgetDefaultSelected(SelectionEvent pEvent) {
				// Do Nothing
			}
		});

		deletePrivToolItem = new ToolItem(toolbar, SWT.NONE);
		deletePrivToolItem.setEnabled(true);
		deletePrivToolItem.setToolTipText(ResourceLoader.REVOKE_PRIV_TOOLTIP);

		Image m_deletePrivImage = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/delete.gif"); //$NON-NLS-1$

		deletePrivToolItem.setImage(m_deletePrivImage);

		deletePrivToolItem.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				onDeleteSelected(event);
			}

			public void widgetDefaultSelected(SelectionEvent pEvent) {
				// Do Nothing
			}
		});
	}

	/**
	 * Create the specified column.
	 */
	protected void createColumn(int index, String[] names, List editors) {

		// Create the table column and its viewer column.
		ColumnWeightData weightData = null;
		// Inserts at the given index, so callers must create columns in ascending order to keep
		// names, editors and layout data aligned.
		TableColumn tableColumn = new TableColumn(pTable, SWT.LEFT, index);
		TableViewerColumn tVC = new TableViewerColumn(pTableViewer, tableColumn);
		PrivilegeCellLabelProvider labelProvider = null;

		tableColumn.setText(names[index]);
		tableColumn.setToolTipText(names[index]);

		if (names[index].equals(ResourceLoader.AUTH_ID_TEXT)) {
			tableColumn.setWidth(100);

			// Every column gets weight 100, minimum width 100 and is resizable, so columns share
			// extra width equally.
			weightData = new ColumnWeightData(100, 100, true);

			labelProvider = new AuthorityPrivilegeCellLabelProvider(names[index], cellModifier);

			editors.add(new AuthTextCellEditor(pTable));
		} else if (names[index].equals(ResourceLoader.AUTH_TYPE_TEXT)) {
			tableColumn.setWidth(100);

			weightData = new ColumnWeightData(100, 100, true);

			labelProvider = new AuthorityPrivilegeCellLabelProvider(names[index], cellModifier);

			editors.add(new AuthTextCellEditor(pTable));
		} else {
			tableColumn.setWidth(100);
			weightData = new ColumnWeightData(100, 100, true);

			String privName = names[index];

			labelProvider = new AuthorityPrivilegeCellLabelProvider(privName, cellModifier);

			// Each privilege column replaces grantableEditor and optionColumn, so after population
			// they refer to the last privilege column.
			grantableEditor = new TriStateCheckBoxCellEditor(pTable);
			editors.add(grantableEditor);
			optionColumn = tableColumn;
		}

		tVC.setLabelProvider(labelProvider);
		// A sorter is created for every column; no reference to it is kept here.
		new PrivilegeViewerColumnSorter(pTableViewer, tVC, labelProvider);

		// Add the column's weight data to the TableLayout.
		tableLayout.addColumnData(weightData);
	}

	/**
	 * Handle the selection event of the new privilege button.
	 */
	public void onNewSelected(SelectionEvent pEvent) {

		try {
			// The dialog works on this table and the shared utilities; after it closes, update
			// refreshes the rows for the current object without changing read-only state.
			DbObjectAddPrivilegesDialog dialog = new DbObjectAddPrivilegesDialog(this, parent.getShell(), utils);
			dialog.open();
			update(this.m_sqlObject, false);

		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	/**
	 * Handle the pressing of the delete button.
	 *
	 * @param event
	 */
	public void onDeleteSelected(SelectionEvent event) {

		// Create the remove command using the selections and add it to the
		// command stack.
		try {
			// Nothing is asked when no row is selected.
			if (pTable.getSelectionCount() == 0) {
				return;
			}

			if (!MessageDialog.openConfirm(parent.getShell(), ResourceLoader.REMOVE_PRIVILEGES, ResourceLoader.REMOVE_PRIVILEGES_CONFIRM_MSG)) {
				return;
			}

			// Cancelling an active edit first keeps the editor from writing into a row whose
			// privileges are about to be removed.
			pTableViewer.cancelEditing();

			int selCount = pTable.getSelectionCount();

			// Remove each selected privilege.
			if (selCount > 0) {

				int[] selectedItemIndices = pTable.getSelectionIndices();
				Arrays.sort(selectedItemIndices);
				String label = ResourceLoader.REMOVE_PRIVILEGES;
				// All removals go into one composite command, so a single execution covers every
				// selected row.
				DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(label);
				for (int i = selectedItemIndices.length - 1; i >= 0; i--) {

					// Each row's data is an AuthorizationIdentifier; all of its privileges on the
					// current object are looked up through the cell modifier.
					AuthorizationIdentifier authorizationId = (AuthorizationIdentifier) pTable.getSelection()[i].getData();
					Privilege[] privileges = new Privilege[0];

					// Get the privileges using the selected authorization ID
					privileges = cellModifier.getPrivilegesOnObject(authorizationId, m_sqlObject);

					for (int privilegeCount = 0; privilegeCount < privileges.length; privilegeCount++) {
						// Privileges the utilities report as not editable are left in place while
						// the rest of that identifier's privileges are removed.
						if (utils.isEditable(privileges[privilegeCount])) {
							cmd.compose(PrivilegeUtilities.createRemovePrivilegeCommand(label, privileges[privilegeCount]));
						}
					}
				}
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				pTable.setFocus();
			}

			// A null event refreshes the delete button state and keeps the cursor's current
			// column.
			onTableItemSelectionChanged(null);
		} catch (Exception e) {

			e.printStackTrace();

		}
	}

	public boolean isPrivilegesGrantable() {
		return privilegesGrantable;
	}

	/*
	 * For disabling/enabling the buttons in the viewer table
	 */

	private void EnableButtons(boolean modify) {
		// In read-only mode only disabling takes effect: with m_readOnly true, EnableButtons(true)
		// leaves both buttons as they were.
		if (m_readOnly) {
			if (!modify) {
				newPrivToolItem.setEnabled(modify);
				deletePrivToolItem.setEnabled(modify);
			}
		} else {
			newPrivToolItem.setEnabled(modify);
			deletePrivToolItem.setEnabled(modify);
		}
	}

	/**
	 * Deactivates any active cell editor.
	 */
	protected void saveEditorValue() {

		// Only when the viewer reports an active editor are the editors scanned, and every
		// activated one is deactivated.
		if (pTableViewer.isCellEditorActive()) {

			CellEditor[] editors = pTableViewer.getCellEditors();

			for (int i = 0; i < editors.length; i++) {

				CellEditor editor = editors[i];

				if (editor.isActivated()) {

					editor.deactivate();
				}
			}

			return;
		}

	}

	public void update(SQLObject obj, String[] properties) {

		// Refreshes the row for obj, limited to the given column properties.
		pTableViewer.update(obj, properties);
	}

	@Override
	public void update(SQLObject obj, boolean readOnly) {

		// Uses equals, so an equal object keeps the existing columns and only its rows are
		// reloaded.
		if (!obj.equals(m_sqlObject)) {
			tablePopulated = false;
		}

		boolean tableRedrawn = false;

		setUtilities(obj);
		super.update(obj, readOnly);
		m_sqlObject = obj;
		Database database = null;
		// A Database is used directly; any other object is mapped to the root of its containment
		// tree, which is cast to Database.
		if (!(m_sqlObject instanceof Database)) {
			if (m_sqlObject instanceof SQLObject) {
				database = (Database) containment.getRootElement(m_sqlObject);
			}
		} else if (m_sqlObject instanceof Database) {
			database = (Database) m_sqlObject;
		}
		dbDef = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);

		if (!tablePopulated) {

			// reset the Columns Names.
			columnNames = new ArrayList<String>(Arrays.asList(ResourceLoader.AUTH_ID_TEXT, ResourceLoader.AUTH_TYPE_TEXT));
			// The whole table is disposed and recreated because its columns depend on the object's
			// type and database.
			pTable.dispose();
			pTable = null;
			pTableViewer = null;
			cellModifier = null;
			// Clearing utils makes setUtilities build new ones from the new database's vendor and
			// version; createTable must run first because setUtilities needs the new cell
			// modifier.
			utils = null;
			this.createTable();
			setUtilities(obj);
			populateTable();
			tableRedrawn = true;
		}

		// Ensure that the table has not Disposed.
		if (pTable.isDisposed()) {
			// Stops before touching the viewer if the table was disposed, for example with its
			// page.
			return;
		}

		pTableViewer.setInput(obj);

		if (canModify()) {
			if (pTable.getItemCount() > 0) {
				pTableViewer.getCellEditors();
			}
		} else {
			// When the object cannot be modified both toolbar buttons are disabled.
			EnableButtons(false);
		}

		onTableItemSelectionChanged(null);
		cursor.redraw();

		// With rows present and none selected, the first row and its first column become the
		// selection and cursor position.
		if ((pTable.getSelectionCount() == 0) && (pTable.getItemCount() > 0)) {
			pTable.setSelection(0);

			if (!m_readOnly) {
				deletePrivToolItem.setEnabled(true);
			}
			cursor.setSelection(pTable.getItem(0), 0);
			cursor.setVisible(true);
		}

		// Repack the enclosing composite after the columns were rebuilt.
		if (tableRedrawn) {
			// Three levels above the table's parent is packed so the rebuilt columns get their
			// widths; this needs at least that many ancestors.
			Composite packableParent = parent.getParent().getParent().getParent();
			packableParent.pack();
		}
	}

	public void onTableItemSelectionChanged(SelectionEvent e) {
		// No button or cursor change is made when the object cannot be modified.
		if (!canModify()) {
			return;
		}

		if (!m_readOnly) {
			// Enable the delete button only while items are selected.
			if (pTable.getSelectionCount() > 0) {
				deletePrivToolItem.setEnabled(true);
				// Selection caused by the new-privilege button moves the cursor to column 0; any
				// other source, or a null event, keeps the cursor's current column.
				if ((e != null) && (e.getSource().equals(newPrivToolItem))) {
					cursor.setSelection(pTable.getSelectionIndex(), 0);
				} else {
					cursor.setSelection(pTable.getSelectionIndex(), cursor.getColumn());
				}
			} else {
				deletePrivToolItem.setEnabled(false);
			}
		}
	}

	public void setUtilities(SQLObject obj) {
		// Utilities are created once per table build, from the vendor and version of the Database
		// that PropertyUtil finds for obj.
		if (utils == null) {
			Database dbase = PropertyUtil.getDatabase(obj);
			utils = AccessControlUtilitiesFactory.getAccessControlUtilities(dbase.getVendor(), dbase.getVersion());
			cellModifier.setUtilities(utils);
		} else {
			// Make sure the cell modifier has the utilities.
			if (cellModifier.getUtilites() == null) {
				cellModifier.setUtilities(utils);
			}
		}
	}

	// Returns the current table, which update may dispose and replace.
	public Table getTable() {
		return pTable;
	}

	public EObject getObject() {
		return m_sqlObject;
	}

}
