/*
 * Privileges section shared by classic tables, views and stored procedures. update records the
 * object, fills the grantee list from its database's authorization IDs, picks the privilege list
 * by object kind and makes the object the viewer's input. The add button calls grant, which needs
 * both that database and at least one authorization ID and builds a grant command with the first
 * ID and the first listed privilege. PrivilegeCellModifier receives this element and can reach the
 * combos and per-row updates through its public methods.
 */
package com.ibm.datatools.db2.cac.ui.properties.authorization;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.properties.CommonTableCursor;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.db2.cac.ui.command.ClassicCommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.cac.CACProcedure;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The Privileges section of a classic table, view or stored procedure: its granted privileges
 * (grantee, privilege, grantor, grantable, revoke), the grantee and privilege chosen from lists,
 * and a button granting a new privilege to the database's first authorization ID. Tables take
 * SELECT, INSERT, UPDATE, DELETE and ALL, views SELECT, procedures EXECUTE (the actions the
 * classic catalog lists for them).
 */
public class PrivilegeTable extends AbstractGUIElement {

	private static final String[] TABLE_PRIVILEGES = { "SELECT", "INSERT", "UPDATE", "DELETE", "ALL" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	private static final String[] VIEW_PRIVILEGES = { "SELECT" }; //$NON-NLS-1$
	private static final String[] PROCEDURE_PRIVILEGES = { "EXECUTE" }; //$NON-NLS-1$

	/**
	 * These message strings are the column headings and also the viewer's column property names,
	 * so the cell modifier and update(Object, String[]) identify columns by them.
	 */
	private static final String[] columnNames = { Messages.GRANTEE, Messages.PRIVILEGE, Messages.GRANTOR, Messages.GRANTABLE, Messages.REVOKE };

	private org.eclipse.swt.widgets.Table columnTable;
	private TableViewer columnTableViewer;
	private CommonTableCursor cursor;
	private Button addButton;
	private ComboBoxCellEditor granteeEditor;
	private ComboBoxCellEditor typeEditor;
	/**
	 * Not one of the viewer's cell editors; update fills its single item with the object's name,
	 * and only getTypeCombo exposes it.
	 */
	private ComboBoxCellEditor privilegeEditor;
	private SQLObject sqlObject;

	public PrivilegeTable(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl, boolean readOnly) {
		super();
		// m_readOnly is inherited; canModify reads it to enable the add button.
		m_readOnly = readOnly;
		composite.setLayout(new GridLayout(1, false));

		addButton = factory.createButton(composite, "+", SWT.PUSH); //$NON-NLS-1$
		addButton.setToolTipText(Messages.ADD_AUTH_TOOLTIP);
		addButton.addListener(SWT.Selection, e -> grant());

		columnTable = factory.createTable(composite, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);
		columnTable.setHeaderVisible(true);
		columnTable.setLinesVisible(true);
		columnTable.setLayoutData(new GridData(GridData.FILL_BOTH));
		columnTableViewer = new TableViewer(columnTable);
		columnTableViewer.setUseHashlookup(true);

		// The grantee combo is editable, so a name not in the list can be typed; the type and
		// privilege combos are READ_ONLY and allow listed values only.
		granteeEditor = new ComboBoxCellEditor(columnTable, new String[0], SWT.NONE);
		typeEditor = new ComboBoxCellEditor(columnTable, new String[0], SWT.READ_ONLY);
		privilegeEditor = new ComboBoxCellEditor(columnTable, new String[0], SWT.READ_ONLY);
		// Editor order must match columnNames: grantee combo, privilege combo, grantor text, then
		// check boxes for grantable and revoke.
		CellEditor[] editors = { granteeEditor, privilegeEditor, new TextCellEditor(columnTable), new CheckboxCellEditor(columnTable),
				new CheckboxCellEditor(columnTable) };
		for (int i = 0; i < columnNames.length; i++) {
			TableColumn column = new TableColumn(columnTable, SWT.LEFT);
			column.setText(columnNames[i]);
			// The first three columns (grantee, privilege, grantor) get 120 pixels, the two
			// check-box columns 80.
			column.setWidth(i < 3 ? 120 : 80);
		}
		columnTableViewer.setColumnProperties(columnNames);
		columnTableViewer.setCellEditors(editors);
		columnTableViewer.setCellModifier(new PrivilegeCellModifier(this));
		columnTableViewer.setLabelProvider(new PrivilegeLabelProvider(columnTableViewer));
		columnTableViewer.setContentProvider(new PrivilegeContentProvider());
		cursor = new CommonTableCursor(columnTableViewer);
	}

	/**
	 * Every call rebuilds all three combo lists, so grantees typed in earlier through
	 * addGranteeValue are dropped.
	 */
	public void update(SQLObject obj, boolean readOnly) {
		super.update(obj, readOnly);
		sqlObject = obj;
		// Stops once the table widget is disposed; sqlObject has already been updated at that
		// point.
		if (columnTable.isDisposed())
			return;
		List<String> grantees = new ArrayList<String>();
		Database db = database();
		if (db != null) {
			for (Iterator it = db.getAuthorizationIds().iterator(); it.hasNext();)
				grantees.add(((AuthorizationIdentifier) it.next()).getName());
		}
		granteeEditor.setItems(grantees.toArray(new String[grantees.size()]));
		// A null name becomes an empty string, so the combo always has exactly one item.
		typeEditor.setItems(new String[] { obj.getName() == null ? "" : obj.getName() }); //$NON-NLS-1$
		resetPrivileges();
		// Matches grant's own guard: with no authorization IDs in the database, or no database at
		// all, the button stays disabled.
		addButton.setEnabled(canModify() && !grantees.isEmpty());
		columnTableViewer.setInput(obj);
		cursor.redraw();
	}

	/** The privileges the object takes: of a procedure, of a view or of a table. */
	public void resetPrivileges() {
		// Procedures are tested first and views next; every other object, including null, gets the
		// table list.
		String[] privileges = sqlObject instanceof CACProcedure ? PROCEDURE_PRIVILEGES
				: sqlObject instanceof ViewTable ? VIEW_PRIVILEGES : TABLE_PRIVILEGES;
		privilegeEditor.setItems(privileges);
	}

	/**
	 * Returns null for other objects, or when the table or procedure has no schema; callers treat
	 * null as "no grantees".
	 */
	private Database database() {
		if (sqlObject instanceof Table && ((Table) sqlObject).getSchema() != null)
			return ((Table) sqlObject).getSchema().getDatabase();
		if (sqlObject instanceof CACProcedure && ((CACProcedure) sqlObject).getSchema() != null)
			return ((CACProcedure) sqlObject).getSchema().getDatabase();
		return null;
	}

	/** Grants the object's first privilege to the database's first authorization ID; the row is then edited in place. */
	void grant() {
		Database db = database();
		if (db == null || db.getAuthorizationIds().isEmpty())
			return;
		AuthorizationIdentifier grantee = (AuthorizationIdentifier) db.getAuthorizationIds().get(0);
		// The first item of the list resetPrivileges set, for example SELECT for a table or a view
		// and EXECUTE for a procedure.
		String action = getPrivilegeCombo().getItems()[0];
		// Any object that is not a procedure is cast to Table, so grant relies on update only ever
		// receiving tables, views or procedures.
		IDataToolsCommand cmd = sqlObject instanceof CACProcedure
				? ClassicCommandFactory.INSTANCE.createAddGrantCommand(Messages.ADD_AUTH_TOOLTIP, (CACProcedure) sqlObject, grantee, false, action)
				: ClassicCommandFactory.INSTANCE.createAddGrantCommand(Messages.ADD_AUTH_TOOLTIP, (Table) sqlObject, grantee, false, action);
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		// Re-reads the privileges from the model so the new grant shows as a row.
		columnTableViewer.refresh();
	}

	public CCombo getGranteeCombo() {
		return (CCombo) granteeEditor.getControl();
	}

	public CCombo getTypeCombo() {
		return (CCombo) typeEditor.getControl();
	}

	public CCombo getPrivilegeCombo() {
		return (CCombo) privilegeEditor.getControl();
	}

	/** Puts a grantee not yet listed first in the grantee list. */
	public void addGranteeValue(String grantee) {
		// No duplicate check is made; example: items {A, B} plus C give {C, A, B}.
		List<String> items = new ArrayList<String>(Arrays.asList(granteeEditor.getItems()));
		items.add(0, grantee);
		granteeEditor.setItems(items.toArray(new String[items.size()]));
	}

	/**
	 * Refreshes the labels of one row for the named column properties only, without reloading the
	 * input.
	 */
	public void update(Object element, String[] properties) {
		columnTableViewer.update(element, properties);
	}

	public boolean canModify() {
		return !m_readOnly;
	}

	public org.eclipse.swt.widgets.Table getTable() {
		return columnTable;
	}

	public Control getAttachedControl() {
		return columnTable;
	}
}
