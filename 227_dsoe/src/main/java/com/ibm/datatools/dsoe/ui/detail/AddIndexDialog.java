/*
 * Lets the user define an index on one of the given tables and adds it to the customized tables.
 * The constructor picks the first table, and the caller's setters supply the shared lists of
 * customized tables and indexes. createDialogArea builds the table combo, name field, unique box
 * and column tables, then lists the chosen table's columns; picking another table lists its
 * columns again. On OK the entries are checked, and only then is the index built through the
 * createIndex and getEditedIndex hooks. EditIndexDialog overrides these hooks to change an index
 * in place.
 */
package com.ibm.datatools.dsoe.ui.detail;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.model.UIColumn;
import com.ibm.datatools.dsoe.ui.model.UIIndex;
import com.ibm.datatools.dsoe.ui.model.UIIndexColumn;
import com.ibm.datatools.dsoe.ui.model.UIIndexType;
import com.ibm.datatools.dsoe.ui.model.UITable;
import com.ibm.datatools.dsoe.wia.common.WIAKeyOrder;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

/**
 * A user-defined (virtual) index for the what-if analysis: on one of the tables given, its name,
 * whether it is unique, its key columns in order with their ordering and, where the platform
 * takes them, its include columns. On OK the index is added to the table's copy among the
 * customized tables (the copy made when the table has none yet).
 */
public class AddIndexDialog extends Dialog {

	/**
	 * Texts of the orderings a key column can take, in combo order; the first, ASC, is what every
	 * key column starts with.
	 */
	private static final String[] ORDERINGS = { WIAKeyOrder.ASC.toString(), WIAKeyOrder.DESC.toString(),
			WIAKeyOrder.RANDOM.toString() };

	/**
	 * The tables offered, in the order of the table combo, so a combo selection index is an index
	 * into this array.
	 */
	protected final UITable[] tables;

	protected final boolean supportInclude;

	protected final DatabaseType dbType;

	protected final boolean workload;

	/**
	 * The chosen table is always an element of tables, or null when tables is empty, so indexOf
	 * can compare by identity.
	 */
	protected UITable selectTable;

	/**
	 * The caller shares this list through setCustomTables, so a table copy that createIndex adds
	 * to it is seen by the caller too.
	 */
	protected List<UITable> customTables = new ArrayList<UITable>();

	protected List<UIIndex> customIndexes = new ArrayList<UIIndex>();

	protected Combo tableCombo;

	protected Text nameText;

	protected Button uniqueButton;

	protected Table keyTable;

	protected Table includeTable;

	private UIIndex newIndex;

	/**
	 * Holds one editor per key column row, so fillColumns can drop them before it lists another
	 * table's columns.
	 */
	private List<TableEditor> editors = new ArrayList<TableEditor>();

	public AddIndexDialog(Shell parent, UITable[] tables) {
		this(parent, tables, false, DatabaseType.DB2ZOS, false);
	}

	/**
	 * @param supportInclude whether the index may have include columns
	 * @param workload whether the index is for a workload's what-if analysis
	 */
	public AddIndexDialog(Shell parent, UITable[] tables, boolean supportInclude, DatabaseType dbType,
			boolean workload) {
		super(parent);
		setShellStyle(getShellStyle() | SWT.RESIZE);
		this.tables = tables;
		this.supportInclude = supportInclude;
		this.dbType = dbType;
		this.workload = workload;
		// With no tables nothing is chosen and both column tables stay empty.
		if (tables.length > 0)
			selectTable = tables[0];
	}

	public void setSelectTable(UITable table) {
		// Matching by full name lets a table from another list select the element of tables. A
		// null table keeps the current choice, and when names repeat the last match wins.
		for (UITable t : tables) {
			if (table != null && t.getFullName().equals(table.getFullName()))
				selectTable = t;
		}
	}

	/**
	 * The customized tables the new index goes into.
	 */
	public void setCustomTables(List<UITable> customTables) {
		this.customTables = customTables;
	}

	/**
	 * The indexes defined so far, whose names the index may not take.
	 */
	public void setCustomIndexNames(List<UIIndex> customIndexes) {
		this.customIndexes = customIndexes;
	}

	/**
	 * The index made on OK; null before.
	 */
	public UIIndex getNewIndex() {
		return newIndex;
	}

	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		// Two columns: labels on the left and their controls on the right, with the unique box and
		// the column tables spanning both.
		area.setLayout(new GridLayout(2, false));

		new Label(area, SWT.NONE).setText(OSCUIMessages.ANNOTATION_TAB_CUSTOMIZE_DIALOG_TABLE);
		tableCombo = new Combo(area, SWT.READ_ONLY);
		tableCombo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		for (UITable table : tables)
			tableCombo.add(table.getFullName());
		tableCombo.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// The combo items were added in the order of tables, so the selection index picks
				// the matching table; refilling the columns drops any checks made so far.
				selectTable = tables[tableCombo.getSelectionIndex()];
				fillColumns();
			}
		});

		new Label(area, SWT.NONE).setText(OSCUIMessages.IA_TOOLTIPS_INDEX_NAME);
		nameText = new Text(area, SWT.BORDER);
		nameText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		uniqueButton = new Button(area, SWT.CHECK);
		uniqueButton.setText("UNIQUE"); //$NON-NLS-1$
		GridData span = new GridData();
		span.horizontalSpan = 2;
		uniqueButton.setLayoutData(span);

		keyTable = createColumnTable(area, OSCUIMessages.IA_TOOLTIPS_KEY_COLS, true);
		if (supportInclude)
			includeTable = createColumnTable(area, OSCUIMessages.IA_TOOLTIPS_INCLUDE_COLS, false);

		if (selectTable != null)
			tableCombo.select(indexOf(selectTable));
		// Runs even when nothing is chosen, which leaves both column tables empty.
		fillColumns();
		return area;
	}

	private int indexOf(UITable table) {
		for (int i = 0; i < tables.length; i++) {
			if (tables[i] == table)
				return i;
		}
		// Falls back to the first entry when the table is not in the array.
		return 0;
	}

	private Table createColumnTable(Composite parent, String label, boolean withOrdering) {
		Label title = new Label(parent, SWT.NONE);
		title.setText(label);
		GridData span = new GridData();
		span.horizontalSpan = 2;
		title.setLayoutData(span);
		Table table = new Table(parent, SWT.CHECK | SWT.BORDER | SWT.FULL_SELECTION);
		table.setHeaderVisible(true);
		GridData data = new GridData(GridData.FILL_BOTH);
		data.horizontalSpan = 2;
		data.heightHint = 120;
		data.widthHint = 360;
		table.setLayoutData(data);
		// Column 0 holds the column name; the key table's column 1 holds the ordering text that
		// checkedColumns reads back.
		new TableColumn(table, SWT.NONE).setWidth(220);
		if (withOrdering)
			new TableColumn(table, SWT.NONE).setWidth(100);
		return table;
	}

	/**
	 * Lists the columns of the table chosen in the key (and include) column tables.
	 */
	protected void fillColumns() {
		fillColumns(keyTable, true);
		if (includeTable != null)
			fillColumns(includeTable, false);
	}

	private void fillColumns(Table table, boolean withOrdering) {
		if (withOrdering) {
			// Only the key table has editors, so the include table has none to drop.
			for (TableEditor old : editors)
				old.dispose();
			editors.clear();
		}
		// Disposing a TableEditor leaves its control in place, so the CCombos, which are children
		// of the table, are disposed here; removeAll then drops the rows.
		for (Control child : table.getChildren())
			child.dispose();
		table.removeAll();
		if (selectTable == null || selectTable.getCols() == null)
			return;
		for (UIColumn column : selectTable.getCols()) {
			TableItem item = new TableItem(table, SWT.NONE);
			item.setText(0, column.getName());
			if (withOrdering) {
				// The item's text mirrors the combo: the listener below copies each choice into
				// it, and checkedColumns reads that text rather than the combo.
				item.setText(1, ORDERINGS[0]);
				final CCombo combo = new CCombo(table, SWT.READ_ONLY);
				combo.setItems(ORDERINGS);
				combo.select(0);
				final TableItem owner = item;
				combo.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent e) {
						owner.setText(1, combo.getText());
					}
				});
				TableEditor editor = new TableEditor(table);
				editor.grabHorizontal = true;
				editor.setEditor(combo, item, 1);
				editors.add(editor);
			}
		}
	}

	/**
	 * Checks the given columns of a column table, setting their orderings.
	 */
	protected void checkColumns(Table table, List<UIIndexColumn> columns) {
		for (UIIndexColumn column : columns) {
			for (TableItem item : table.getItems()) {
				// Rows are matched by column name. Only the key table takes an ordering, and a
				// column with a null ordering keeps ASC.
				if (item.getText(0).equals(column.getName())) {
					item.setChecked(true);
					if (table == keyTable && column.getOrdering() != null)
						item.setText(1, column.getOrdering().toString());
				}
			}
		}
	}

	private List<UIIndexColumn> checkedColumns(Table table, boolean withOrdering) {
		List<UIIndexColumn> columns = new ArrayList<UIIndexColumn>();
		if (table == null)
			return columns;
		for (TableItem item : table.getItems()) {
			if (item.getChecked()) {
				UIIndexColumn column = new UIIndexColumn(item.getText(0));
				// Key columns get the ordering parsed from the row's text, and include columns
				// always get INCLUDE.
				column.setOrdering(withOrdering ? WIAKeyOrder.parse(item.getText(1)) : WIAKeyOrder.INCLUDE);
				columns.add(column);
			}
		}
		return columns;
	}

	protected void okPressed() {
		List<UIIndexColumn> keys = checkedColumns(keyTable, true);
		// With no table or a blank name the dialog stays open and shows no message.
		if (selectTable == null || nameText.getText().trim().length() == 0)
			return;
		if (keys.isEmpty()) {
			org.eclipse.jface.dialogs.MessageDialog.openError(getShell(), getShell().getText(),
					OSCUIMessages.QIA_DIALOG_ADD_INDEX_COLUMN_NULL);
			return;
		}
		for (UIIndex other : customIndexes) {
			// Names are compared trimmed and case-sensitively, and the edited index is skipped so
			// it may keep its own name. Example: editing IX1 and leaving its name as IX1 passes,
			// but renaming it to an existing IX2 shows the error.
			if (other != getEditedIndex() && nameText.getText().trim().equals(other.getName())) {
				org.eclipse.jface.dialogs.MessageDialog.openError(getShell(), getShell().getText(),
						java.text.MessageFormat.format(OSCUIMessages.QIA_DIALOG_ADD_INDEX_NAME_EXIST, other.getName()));
				return;
			}
		}
		// The index is made only after every check has passed, so a rejected OK adds no index to
		// any table.
		UIIndex index = createIndex(nameText.getText().trim());
		index.setUnique(uniqueButton.getSelection());
		index.setCols(keys);
		// Without include support includeTable is null, and the index gets an empty include list.
		index.setIncludeCols(checkedColumns(includeTable, false));
		newIndex = index;
		super.okPressed();
	}

	/**
	 * The index the dialog edits; none when it adds one.
	 */
	protected UIIndex getEditedIndex() {
		return null;
	}

	/**
	 * A new customized index on the copy of the chosen table among the customized tables.
	 */
	protected UIIndex createIndex(String name) {
		UITable customTable = null;
		for (UITable table : customTables) {
			// Looks up the table's copy by full name; if names repeat, the last match wins.
			if (table.getFullName().equals(selectTable.getFullName()))
				customTable = table;
		}
		if (customTable == null) {
			// The new copy is added to customTables so that later indexes on the same table find
			// it and share it.
			customTable = selectTable.clone();
			customTables.add(customTable);
		}
		UIIndex index = new UIIndex(name);
		index.setType(UIIndexType.CUSOTMIZE);
		index.setCreator(selectTable.getTableCreator());
		index.setTable(customTable);
		customTable.addIndex(index);
		return index;
	}

	protected void createButtonsForButtonBar(Composite parent) {
		// OK is the default button, so pressing Enter runs okPressed.
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}
}
