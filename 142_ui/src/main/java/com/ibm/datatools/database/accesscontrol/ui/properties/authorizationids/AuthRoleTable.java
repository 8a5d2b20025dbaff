/*
 * Builds a property-sheet section that lists the role authorizations of an SQL object in a
 * three-column table, with a toolbar to grant roles through a dialog and to revoke the selected
 * one. The constructor creates the toolbar, table, viewer, cell modifier, one editor and label
 * provider per column, and the cell cursor. update must then bind an object: it resolves the
 * vendor-specific AccessControlUtilities once, shares them with the cell modifier, and relabels
 * the option column when the database does not use grant-style role options. Table selection and
 * updates enable or disable the revoke button and move the cursor. Revocations are composed into a
 * single transactional command that is run through the plug-in's command manager.
 */
package com.ibm.datatools.database.accesscontrol.ui.properties.authorizationids;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.ui.properties.CommonTableCursor;
import com.ibm.datatools.database.accesscontrol.ui.providers.PrivilegeCellLabelProvider;
import com.ibm.datatools.database.accesscontrol.ui.providers.RoleGrantableCellLabelProvider;
import com.ibm.datatools.database.accesscontrol.ui.providers.RoleGrantorCellLabelProvider;
import com.ibm.datatools.database.accesscontrol.ui.providers.RoleNameCellLabelProvider;
import com.ibm.datatools.database.accesscontrol.ui.util.PrivilegeUtilities;
import com.ibm.datatools.database.accesscontrol.ui.util.PrivilegeViewerColumnSorter;
import com.ibm.datatools.database.accesscontrol.ui.util.resources.ResourceLoader;
import com.ibm.datatools.internal.core.util.AccessControlUtilities;
import com.ibm.datatools.internal.core.util.AccessControlUtilitiesFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.accesscontrol.RoleAuthorization;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class AuthRoleTable extends AbstractGUIElement {
	/**
	 * Help context id attached to the composite in the constructor.
	 */
	private String infopop = "com.ibm.datatools.database.accesscontrol.ui.authid_role_table"; //$NON-NLS-1$
	private Table columnTable = null;

	private TableViewer columnTableViewer = null;

	private Composite composite = null;

	private Image newColumnImage = null;

	private Image deleteColumnImage = null;

	private ToolItem newColumnToolItem = null;

	private ToolItem deleteColumnToolItem = null;
		
	private SQLObject sqlObject;
	
	/** The table cell cursor. */
	private CommonTableCursor cursor;

	private CheckboxCellEditor grantableEditor;
	
	private AuthRoleCellModifier cellModifier;
	
	private AccessControlUtilities utils;
	
	private TableColumn optionColumn;
	
	public static final String ADMIN_OPTION_TEXT = "WITH ADMIN OPTION";
	
	public static final String GRANT_OPTION_TEXT = "WITH GRANT OPTION";
	
	/**
	 * Starts as the grant header, so createColumn matches the third name in columnNames during
	 * construction. update may switch it to the admin header.
	 */
	private String optionColumnText = GRANT_OPTION_TEXT;
	
	/**
	 * Order sets the column indices, the column properties and the editor positions. The third
	 * entry stays GRANT_OPTION_TEXT even after update renames the visible header.
	 */
	private static final String[] columnNames = {
			ResourceLoader.ROLE_COLUMN_TEXT, 
			ResourceLoader.ROLE_GRANTOR_TEXT, 
			GRANT_OPTION_TEXT,
			};

	/**
	 * Default Constructor
	 *
	 * @param composite
	 * @param factory
	 * @param attachedControl
	 */
	public AuthRoleTable(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		super();
		
		GridLayout compositeLayout = new GridLayout(1, false);
		composite.setLayout(compositeLayout);

		this.composite = composite;

		if (infopop != null) {
			PlatformUI.getWorkbench().getHelpSystem().setHelp(composite,  infopop);
		}

		ToolBar toolbar = new ToolBar(composite, SWT.FLAT);
		toolbar.setBackground(composite.getBackground());

		newColumnToolItem = new ToolItem(toolbar, SWT.NONE);
		newColumnToolItem.setToolTipText(ResourceLoader.GRANT_ROLE_TOOLTIP);
		newColumnImage = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/new.gif");
		newColumnToolItem.setImage(newColumnImage);
		newColumnToolItem.addSelectionListener(new SelectionListener() {

			public void widgetSelected(SelectionEvent event) {
				onNewSelected(event);
			}

			public void widgetDefaultSelected(SelectionEvent event) {
			}
		});

		deleteColumnToolItem = new ToolItem(toolbar, SWT.NONE);
		// Revoke stays disabled until a row is selected.
		deleteColumnToolItem.setEnabled(false);
		deleteColumnToolItem.setToolTipText(ResourceLoader.REVOKE_ROLE_TOOLTIP);
		deleteColumnImage = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/delete.gif");
		deleteColumnToolItem.setImage(deleteColumnImage);
		deleteColumnToolItem.addSelectionListener(new SelectionListener() {

			public void widgetSelected(SelectionEvent event) {
				onDeleteSelected(event);
			}

			public void widgetDefaultSelected(SelectionEvent event) {
			}
		});

		columnTable = new Table(composite, SWT.SINGLE | SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		columnTable.setHeaderVisible(true);
		columnTable.getAccessible().addAccessibleListener(new AccessibleAdapter() {
			public void getName(AccessibleEvent e) {
				// Gives screen readers a name for the table.
				e.result = ResourceLoader.ROLE_TABLE_TEXT;
			}
		});
		columnTable.setLayoutData(new GridData(GridData.FILL_BOTH));
		columnTable.setLinesVisible(true);

		TableLayout tableLayout = new TableLayout();
		for (int i = 0; i < columnNames.length; i++) {
			// Every column gets the same resizable weight of 30, so the layout shares width
			// equally among them.
			ColumnWeightData weightData = new ColumnWeightData(30, true);
			tableLayout.addColumnData(weightData);
		}

		columnTable.setLayout(tableLayout);

		columnTableViewer = new TableViewer(columnTable);
		// Hash lookup lets the viewer map elements to items quickly. It relies on the row elements
		// keeping stable equals and hashCode.
		columnTableViewer.setUseHashlookup(true);

		// The cell modifier is used to manage the editors
		// associated with the columns in the Table.
		cellModifier = new AuthRoleCellModifier(this);
		// Created before the column loop because createColumn hands this modifier to the option
		// column's label provider.
		columnTableViewer.setCellModifier(cellModifier);

		columnTable.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				onTableItemSelectionChanged(event);
			}

			public void widgetDefaultSelected(SelectionEvent event) {
			}
		});

		List editors = new ArrayList();

		// To make editing more user friendly, we set the important properties
		// of the objects we are working with here. In particular this has been
		// done to allow the cell modifier to front the SQLObject by providing accessors
		// to the properties.
		columnTableViewer.setColumnProperties(columnNames);

		// Each name matches exactly one branch in createColumn, so one editor is added per column
		// and the editors list lines up with the column indices.
		for (int i = 0; i < columnNames.length; i++) {
			createColumn(i, columnNames, editors);
		}

		// Editor i serves column i, in the order of columnNames.
		columnTableViewer.setCellEditors((CellEditor[]) editors.toArray(new CellEditor[editors.size()]));

		columnTableViewer.setContentProvider(new AuthRoleContentProvider());
		ColumnViewerToolTipSupport.enableFor(columnTableViewer, ToolTip.RECREATE);
		cursor = new CommonTableCursor(columnTableViewer);
	}

	/**
	 * Inserts the column at index and gives it a width, a cell editor, a cell label provider and a
	 * column sorter. The option column gets a checkbox editor and is kept in optionColumn so
	 * update can rename it.
	 */
	protected void createColumn(int index, String[] names, List editors) {
		boolean setAsDefaultSortColumn = false;
		TableColumn tableColumn = new TableColumn(columnTable, SWT.LEFT, index);
		TableViewerColumn tVC = new TableViewerColumn(columnTableViewer, tableColumn);
		PrivilegeCellLabelProvider labelProvider = null;

		tableColumn.setText(names[index]);
		tableColumn.setToolTipText(names[index]);
		if (names[index].equals(optionColumnText)) {
			tableColumn.setWidth(150);
			grantableEditor = new CheckboxCellEditor(columnTable);
			editors.add(grantableEditor);
			optionColumn = tableColumn;
			labelProvider = new RoleGrantableCellLabelProvider(cellModifier, optionColumnText);
		} else if (names[index].equals(ResourceLoader.ROLE_COLUMN_TEXT)) {
			tableColumn.setWidth(100);
			editors.add(new TextCellEditor(columnTable));
			setAsDefaultSortColumn = true;
			labelProvider = new RoleNameCellLabelProvider();
		} else if (names[index].equals(ResourceLoader.ROLE_GRANTOR_TEXT)) {
			tableColumn.setWidth(100);
			editors.add(new TextCellEditor(columnTable));
			// Both the role and grantor columns set this flag. Because columns are created in
			// order, the grantor column's sorter is the last one passed to setSorter and ends up
			// installed.
			setAsDefaultSortColumn = true;
			labelProvider = new RoleGrantorCellLabelProvider();
		}

		tVC.setLabelProvider(labelProvider);
		// A sorter is built for every column, but it is only installed on the viewer when the flag
		// is set.
		PrivilegeViewerColumnSorter pSorter = new PrivilegeViewerColumnSorter(columnTableViewer, tVC, labelProvider);
		if (setAsDefaultSortColumn)
			columnTableViewer.setSorter(pSorter);
	}

	/**
	 * Update the table
	 */
	@Override
	public void update(SQLObject obj, boolean readOnly) {
		// Must run first, because the option check on the next line needs utils.
		setUtilities(obj);
		// The switch only goes from grant to admin. Once the admin header is set, no later update
		// changes it back.
		if (!utils.isRoleOptionGrant()) {
			optionColumnText = ADMIN_OPTION_TEXT;
			// Renaming is skipped if the column widget has been disposed, but the stored header
			// text still changes.
			if (!optionColumn.isDisposed()) {
				optionColumn.setText(ADMIN_OPTION_TEXT);
				optionColumn.setToolTipText(ADMIN_OPTION_TEXT);
			}
		}
		super.update(obj, readOnly);
		this.sqlObject = obj;
		
		// super.update and the stored object are already set, so a disposed table only skips the
		// viewer work.
		if (columnTable.isDisposed()) {
			return;
		}
		
		// Setting the input makes the content provider rebuild the rows from the object.
		columnTableViewer.setInput(obj);
		if (canModify()) {
			if (columnTable.getItemCount() > 0) {
				columnTableViewer.getCellEditors();
			}
		} else {
			// For a non-editable object, both toolbar buttons are disabled.
			EnableButtons(false);	
		}
		// A null event keeps the cursor on its current column while the revoke button state is
		// recomputed.
		onTableItemSelectionChanged(null);
		cursor.redraw();
		// If we have rows but nothing is selected, select the first row.
		if (columnTable.getSelectionCount() == 0 && columnTable.getItemCount() > 0) {
			// The first row is selected, but revoke is enabled only when the section is not
			// read-only.
			columnTable.setSelection(0);
			if (!m_readOnly)
				deleteColumnToolItem.setEnabled(true);

			// The cursor starts on the first cell, row 0 and column 0.
			cursor.setSelection(columnTable.getItem(0), 0);
			cursor.setVisible(true);
		}
	}

	void setUtilities(SQLObject obj) {
		// The utilities are resolved only once per instance from the object's database vendor and
		// version, and later calls reuse them. The object must resolve to a Database.
		if (utils == null) {
			Database dbase = PropertyUtil.getDatabase(obj);
			utils = AccessControlUtilitiesFactory.getAccessControlUtilities(dbase.getVendor(), dbase.getVersion());
			// The cell modifier shares the same utilities, so editability checks follow the same
			// vendor rules.
			cellModifier.setUtilities(utils);
		}
	}
	
	public void update(SQLObject obj, String[] properties) {
		// Refreshes only the viewer item for obj, limited to the named properties.
		columnTableViewer.update(obj, properties);
	}

	protected void EnableButtons(boolean modify) {
		// When not read-only, both buttons follow modify. When read-only, only a call with false
		// has effect, so a read-only section never gets its buttons enabled here.
		if (!m_readOnly || (m_readOnly && !modify)) {
			newColumnToolItem.setEnabled(modify);	
			deleteColumnToolItem.setEnabled(modify); 
		}
	}

	/**
	 * Saves the editor's value into the column table, if one of the editors is open.
	 */
	protected void saveEditorValue() {
		// Deactivates any activated cell editor, and does nothing when no editor is active.
		if (columnTableViewer.isCellEditorActive()) {
			CellEditor[] editors = columnTableViewer.getCellEditors();
			for (int i = 0; i < editors.length; i++) {
				CellEditor editor = editors[i];
				if (editor.isActivated())
					editor.deactivate();
			}
		}
	}
	public void onNewSelected(SelectionEvent event) {
		try {
			AuthAddRolesDialog dialog = new AuthAddRolesDialog(this, composite.getShell(), utils);
			// Once open returns, the table is refreshed from the same object so that any newly
			// granted roles appear.
			dialog.open();
			update(sqlObject, false);
		} catch (Exception e) {
			// Failures are printed and not rethrown, so the toolbar click simply ends.
			e.printStackTrace();
		}
	}
	
	/**
	 * Removes the selected role authorizations.
	 */
	public void onDeleteSelected(SelectionEvent event) {
		try {
			if (columnTable.getSelectionCount() == 0)
				return;
			
			Shell curShell = composite.getShell();
			// If the user cancels the confirmation, nothing changes.
			if (!MessageDialog.openConfirm(curShell, ResourceLoader.REMOVE_ROLES, ResourceLoader.REMOVE_ROLES_CONFIRM_MSG))
				return;
												
			// Stops any open editor so it cannot write to a row that is about to be removed.
			columnTableViewer.cancelEditing();
	
			int selCount = columnTable.getSelectionCount();
			if (selCount > 0) {
				int[] selectedItemIndices = columnTable.getSelectionIndices();
				// The indices are walked from last to first, adding one removal command per
				// selected row. The table allows a single selection, so at most one row is
				// removed.
				Arrays.sort(selectedItemIndices);
		
				String label = ResourceLoader.REMOVE_ROLES;
				// All removals go into one composite command so they run as a single operation.
				DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(label);
				for (int i=selectedItemIndices.length-1; i >= 0; i--) {
					RoleAuthorization roleAuth = (RoleAuthorization)columnTable.getSelection()[i].getData();
					cmd.compose(PrivilegeUtilities.createRemoveRoleAuthorizationCommand(label, roleAuth));
				}
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				columnTable.setFocus();
			}
			// Recomputes the revoke button and cursor for the selection left after the removal.
			onTableItemSelectionChanged(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void onTableItemSelectionChanged(SelectionEvent event) {
		// Non-editable objects leave the button and cursor as they are.
		if (!canModify())
			return;
		if (columnTable.getSelectionCount() > 0) {
			deleteColumnToolItem.setEnabled(true);
			// A selection event coming from the new-role tool item puts the cursor in column 0.
			// Any other event keeps the cursor's current column on the selected row.
			if (event != null && event.getSource().equals(newColumnToolItem)) {
				cursor.setSelection(columnTable.getSelectionIndex(), 0);
			} else {
				cursor.setSelection(columnTable.getSelectionIndex(), cursor.getColumn());
			}
		} else {
			deleteColumnToolItem.setEnabled(false);
		}
	}
	
	public String getOptionColumnText() {
		// Returns the grant header until update switches it to the admin header.
		return this.optionColumnText;
	}
	
	public Table getTable() {
		return this.columnTable;
	}
	
	public EObject getObject() {
		return this.sqlObject;
	}
}
