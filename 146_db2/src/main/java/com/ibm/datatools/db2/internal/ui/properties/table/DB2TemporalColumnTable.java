/*
 * Builds a DB2 table's column editor for a property sheet: a toolbar for adding, deleting and
 * moving columns; an SWT table whose viewer shows the table's columns, with one cell editor per
 * column property; and three check buttons for the system period, the business period and a
 * business period without overlap. update binds a model table, fills the combo editors and sets
 * which controls are enabled from canModify and catalog checks. Every model change is built as a
 * DataToolsCompositeCommand and run through the plugin's command manager, after which the viewer
 * is refreshed. newColumns records columns created through this section, which the delete and
 * period-button rules treat differently from existing ones. The constructor must create the period
 * buttons before update runs, because update and updatePeriodButtons use them without null checks.
 */
package com.ibm.datatools.db2.internal.ui.properties.table;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.properties.MultiSelectedTableCursor;
import com.ibm.datatools.core.ui.properties.util.TableViewerDropAdapter;
import com.ibm.datatools.db2.IDB2DatabaseService;
import com.ibm.datatools.db2.internal.ui.properties.column.DefaultValue;
import com.ibm.datatools.db2.internal.ui.util.DB2UIUtility;
import com.ibm.datatools.db2.internal.ui.util.TemporalUtility;
import com.ibm.datatools.db2.ui.command.DB2CommandFactory;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.AutoCompleteComboBoxCellEditor;
import com.ibm.datatools.modeler.properties.common.IGUIElement2;
import com.ibm.datatools.modeler.properties.common.IPropertyElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.table.ColumnContentProvider;
import com.ibm.datatools.modeler.properties.table.ColumnDataTypeFieldExtensionPoint;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.DB2Period;
import com.ibm.db.models.db2.DB2Table;
import com.ibm.db.models.db2.DB2UniqueConstraintExtension;
import com.ibm.db.models.db2.luw.LUWHadoopTable;
import com.ibm.db.models.db2.luw.LUWNickname;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.StructuredUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.impl.BaseTableImpl;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.ui.dnd.LocalTransfer;
import org.eclipse.emf.edit.ui.dnd.ViewerDragAdapter;
import org.eclipse.emf.transaction.impl.InternalTransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The label provider, the cell modifier and the extension-point editor factories are each handed
 * this instance, so its public combo getters, reset methods and getChoices are the calls they have
 * available on it.
 */
public class DB2TemporalColumnTable extends AbstractGUIElement implements
		IPropertyElement, IGUIElement2 {

	// SWT Composite
	private Table m_columnTable = null;

	/**
	 * JFace viewer over m_columnTable; ColumnContentProvider maps each row to a model Column, and
	 * its cell editor array is kept in the same order as columnNames.
	 */
	private TableViewer m_columnTableViewer = null;

	/**
	 * Keyboard cell cursor over the viewer; update and onColumnTableItemSelectionChanged move it
	 * to the selected row, keeping its current column except after a new column was added.
	 */
	private MultiSelectedTableCursor cursor;

	/**
	 * Model table bound by the last update; canModify, updatePeriodButtons and the period handlers
	 * cast it to DB2Table, so update must be given a DB2 table before any of them run.
	 */
	private org.eclipse.datatools.modelbase.sql.tables.Table m_table = null;

	// SWT Combo Controls/Combo Table Cell Editors

	private CheckboxCellEditor m_primaryKeyEditor = null;

	/**
	 * Checkbox editor for the generated flag; like the other editors it sits at the index in the
	 * editor array that matches its entry in columnNames.
	 */
	private CheckboxCellEditor m_generatedColumnEditor = null;

	/**
	 * Read-only combo, created with no items; update, resetDatatypeComboValues and addDatatype
	 * fill it, so a value not in its list cannot be chosen.
	 */
	private AutoCompleteComboBoxCellEditor m_datatypeEditor = null;

	/**
	 * Drop-down combo for the period role of a column; resetPeriodCombo fills it with the roles
	 * the selected column may take.
	 */
	private AutoCompleteComboBoxCellEditor m_periodEditor = null;

	/**
	 * Read-only combo of length qualifiers; update fills it from the first row's datatype and
	 * resetLengthQualifierComboValues from a given column.
	 */
	private AutoCompleteComboBoxCellEditor m_lengthQualifierEditor = null;

	private CheckboxCellEditor m_notNullEditor = null;

	/**
	 * Plain ComboBoxCellEditor with SWT.DROP_DOWN, so besides the listed defaults the user can
	 * type any text; the reset methods replace its items depending on whether the column is
	 * identity, generated or plain.
	 */
	private ComboBoxCellEditor m_defaultValueEditor = null;

	// SWT images
	private Image m_newColumnImage = null;

	private Image m_deleteColumnImage = null;

	private Image m_upMoveColumnImage = null;

	private Image m_downMoveColumnImage = null;

	// SWT ToolItem
	private ToolItem m_newColumnToolItem = null;

	/**
	 * Delete, move up and move down start disabled; update and onColumnTableItemSelectionChanged
	 * enable them once a modifiable table and a selection exist.
	 */
	private ToolItem m_deleteColumnToolItem = null;

	private ToolItem m_upMoveToolItem = null;

	private ToolItem m_downMoveToolItem = null;

	/**
	 * Check buttons created in createTemporalElements; updatePeriodButtons sets their checked and
	 * enabled state from the model on every update.
	 */
	private Button sysPeriodButton = null;

	private Button busPeriodButton = null;

	private Button uniqueBusPeriodButton = null;

	/**
	 * Listeners are kept in fields so each period handler can detach its own listener while its
	 * command and the following update run, then attach the same instance again.
	 */
	private Listener sysPeriodButtonHandler = null;

	private Listener busPeriodButtonHandler = null;

	private Listener uniqueBusPeriodButtonHandler = null;

	/**
	 * Read-only flag from the last update; canModify, the period-button enabling and the re-entry
	 * calls to update all reuse it.
	 */
	private boolean m_isReadOnly = false;

	/**
	 * Property ids in display order, passed to setColumnProperties; extension-point fields
	 * contribute their id here while the header shows their label, and getChoices compares its
	 * argument against these strings.
	 */
	private List columnNames = new ArrayList();

	/**
	 * Set by the system-period handler before it runs addCompleteSysPeriod, recording which of row
	 * begin, row end and transaction start ID were missing, so only those columns are added to
	 * newColumns afterwards.
	 */
	private boolean addRowBegin = false;

	private boolean addRowEnd = false;

	private boolean addTransStartID = false;

	/**
	 * Columns created here through the new-column tool item or the period buttons; a period or
	 * transaction start ID column that is neither a catalog object nor listed here cannot be
	 * deleted, and removing a column or period takes it out again.
	 */
	public List newColumns = new ArrayList();

	/**
	 * First entry of every non-empty length qualifier list, giving the user a blank choice.
	 */
	private static String EMPTY_STRING = "";

	/**
	 * Constructor for DB2TemporalColumnTable.
	 */
	public DB2TemporalColumnTable(Composite composite,
			TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		// Controls are stacked in a one-column grid: toolbar, then the column table, then the
		// temporal buttons added at the end of the constructor.
		super();

		GridLayout compositeLayout = new GridLayout(1, false);
		composite.setLayout(compositeLayout);
		final ToolBar toolbar = new ToolBar(composite, SWT.FLAT);
		toolbar.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				toolbar.setFocus();
			}
		});
		toolbar.setBackground(composite.getBackground());
		AccessibilityUtils.enableToolTipsAccForToolBar(toolbar);

		// New Column Item
		m_newColumnToolItem = new ToolItem(toolbar, SWT.NONE);
		m_newColumnToolItem.setToolTipText(ResourceLoader.NEW_TOOLTIP);
		m_newColumnImage = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/new.gif");
		m_newColumnToolItem.setImage(m_newColumnImage);
		m_newColumnToolItem.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				onNewSelected(event);
			}

			public void widgetDefaultSelected(SelectionEvent event) {
			}
		});

		// Delete Column Item
		m_deleteColumnToolItem = new ToolItem(toolbar, SWT.NONE);
		// Only the new-column item starts enabled; the others depend on a selection and are set
		// later.
		m_deleteColumnToolItem.setEnabled(false);
		m_deleteColumnToolItem.setToolTipText(ResourceLoader.DELETE_TOOLTIP);
		m_deleteColumnImage = resourceLoader
				.queryImage("com/ibm/datatools/modeler/properties/util/icons/delete.gif");
		m_deleteColumnToolItem.setImage(m_deleteColumnImage);
		m_deleteColumnToolItem.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				onDeleteSelected(event);
			}

			public void widgetDefaultSelected(SelectionEvent event) {
			}
		});

		// Up Column Move Item
		m_upMoveToolItem = new ToolItem(toolbar, SWT.NONE);
		m_upMoveToolItem.setEnabled(false);
		m_upMoveToolItem.setToolTipText(ResourceLoader.MOVE_UP_TOOLTIP);
		m_upMoveColumnImage = resourceLoader
				.queryImage("com/ibm/datatools/modeler/properties/util/icons/uparrow.gif");
		m_upMoveToolItem.setImage(m_upMoveColumnImage);
		m_upMoveToolItem.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				onUpMoveSelected(event);
			}

			public void widgetDefaultSelected(SelectionEvent event) {
			}
		});

		// Down Column Move Item
		m_downMoveToolItem = new ToolItem(toolbar, SWT.NONE);
		m_downMoveToolItem.setEnabled(false);
		m_downMoveToolItem.setToolTipText(ResourceLoader.MOVE_DOWN_TOOLTIP);
		m_downMoveColumnImage = resourceLoader
				.queryImage("com/ibm/datatools/modeler/properties/util/icons/downarrow.gif");
		m_downMoveToolItem.setImage(m_downMoveColumnImage);
		m_downMoveToolItem.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				onDownMoveSelected(event);
			}

			public void widgetDefaultSelected(SelectionEvent event) {
			}
		});

		// SWT.MULTI permits several selected rows; delete handles them all, while the move items
		// are disabled for any selection other than one row.
		m_columnTable = new Table(composite, SWT.MULTI
				| SWT.FULL_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL);
		m_columnTable.setHeaderVisible(true);

		GridData data = new GridData(GridData.FILL_BOTH);
		// The small hints keep the preferred size low so the table does not force the property
		// page wider or taller; FILL_BOTH then lets it grow into the space available.
		data.heightHint = 50;
		data.widthHint = 50;
		m_columnTable.setLayoutData(data);

		m_columnTableViewer = new TableViewer(m_columnTable);
		// Hash lookup lets the viewer find a row from its model object quickly, which
		// update(Object, String[]), editElement and setSelection by element all rely on.
		m_columnTableViewer.setUseHashlookup(true);
		m_columnTable.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				onColumnTableItemSelectionChanged(event);
			}

			public void widgetDefaultSelected(SelectionEvent event) {
			}
		});

		// Enable drag/drop for reordering
		int dndOperations = DND.DROP_MOVE;
		// Rows can only be moved, not copied, and LocalTransfer carries the dragged objects within
		// the same workbench.
		Transfer[] transfers = new Transfer[] { LocalTransfer.getInstance() };
		InternalTransactionalEditingDomain domain = (InternalTransactionalEditingDomain) DataToolsPlugin
				.getDefault().getEditingDomain();

		m_columnTableViewer.addDragSupport(dndOperations, transfers,
				new ViewerDragAdapter(m_columnTableViewer));
		// The drop adapter is given the plugin's transactional editing domain, so a drop reorders
		// the columns through that domain rather than only in the widget.
		m_columnTableViewer.addDropSupport(dndOperations, transfers,
				new TableViewerDropAdapter(domain, m_columnTableViewer));

		// setup column table
		TableColumn tableColumn = null;

		// Also build a cell editor array.
		List editors = new ArrayList();

		// Each TableColumn takes the next index while a name is added to columnNames and an editor
		// to editors, so position i in all three refers to the same column; with two extension
		// fields, name is 0, key 1, the fields 2 and 3 and datatype 4.
		int currentColumnIndex = 0;

		// set up the column name column
		tableColumn = new TableColumn(m_columnTable, SWT.LEFT,
				currentColumnIndex++);
		tableColumn.setText(ResourceLoader.COL_NAME_TEXT);
		columnNames.add(ResourceLoader.COL_NAME_TEXT);
		tableColumn.setWidth(120);

		TextCellEditor nameEditor = new TextCellEditor(m_columnTable);
		editors.add(nameEditor);

		// set up the column key
		tableColumn = new TableColumn(m_columnTable,
				SWT.CENTER, currentColumnIndex++);
		tableColumn.setText(ResourceLoader.COL_PRIMARY_KEY_TEXT);
		columnNames.add(ResourceLoader.COL_PRIMARY_KEY_TEXT);
		tableColumn.setWidth(70);

		m_primaryKeyEditor = new CheckboxCellEditor(m_columnTable);
		editors.add(m_primaryKeyEditor);

		// additional columns contributed through the extension point

		Map columnFieldsLabelProviders = new HashMap();
		Map columnFieldsCellModifiers = new HashMap();
		// Each contributed field adds a header, an editor from its factory, and a label provider
		// and cell modifier keyed by its id; with no contributions the datatype column follows the
		// primary key column directly.
		Iterator columnDataTypeFieldsIterator = ColumnDataTypeFieldExtensionPoint
				.getInstance().getColumnDataTypeFields().iterator();

		while (columnDataTypeFieldsIterator.hasNext()) {
			ColumnDataTypeFieldExtensionPoint.ColumnDataTypeField columnDataTypeField = (ColumnDataTypeFieldExtensionPoint.ColumnDataTypeField) columnDataTypeFieldsIterator
					.next();

			columnNames.add(columnDataTypeField.id);
			tableColumn = new TableColumn(m_columnTable, SWT.LEFT,
					currentColumnIndex++);
			tableColumn.setText(columnDataTypeField.label);
			tableColumn.setWidth(columnDataTypeField.width);

			editors.add(columnDataTypeField.columnEditorFactory
					.createCellEditor(m_columnTableViewer, this));
			columnFieldsLabelProviders.put(columnDataTypeField.id,
					columnDataTypeField.labelProvider);
			columnFieldsCellModifiers.put(columnDataTypeField.id,
					columnDataTypeField.cellModifier);
		}

		// set up the datype column
		tableColumn = new TableColumn(m_columnTable, SWT.LEFT,
				currentColumnIndex++);
		tableColumn.setText(ResourceLoader.COL_DATATYPE_TEXT);
		columnNames.add(ResourceLoader.COL_DATATYPE_TEXT);
		tableColumn.setWidth(120);

		// Read-only combos start with an empty item list because the available datatypes depend on
		// the database of the table that update later binds.
		m_datatypeEditor = new AutoCompleteComboBoxCellEditor(m_columnTable,
				new String[0], SWT.READ_ONLY);
		editors.add(m_datatypeEditor);

		// set up the datype length column
		tableColumn = new TableColumn(m_columnTable, SWT.LEFT,
				currentColumnIndex++);
		tableColumn.setText(ResourceLoader.COL_DATATYPE_LENGTH_TEXT);
		columnNames.add(ResourceLoader.COL_DATATYPE_LENGTH_TEXT);
		tableColumn.setWidth(60);

		TextCellEditor datatypeLengthEditor = new TextCellEditor(m_columnTable);
		editors.add(datatypeLengthEditor);

		// set up the datype qualifier column
		tableColumn = new TableColumn(m_columnTable, SWT.LEFT,
				currentColumnIndex++);
		tableColumn.setText(ResourceLoader.COL_DATATYPE_LENGTH_QUALIFIER_TEXT);
		columnNames.add(ResourceLoader.COL_DATATYPE_LENGTH_QUALIFIER_TEXT);
		tableColumn.setWidth(100);

		m_lengthQualifierEditor = new AutoCompleteComboBoxCellEditor(
				m_columnTable, new String[0], SWT.READ_ONLY);
		editors.add(m_lengthQualifierEditor);

		// set up the datype scale column
		tableColumn = new TableColumn(m_columnTable, SWT.LEFT,
				currentColumnIndex++);
		tableColumn.setText(ResourceLoader.COL_DATATYPE_SCALE_TEXT);
		columnNames.add(ResourceLoader.COL_DATATYPE_SCALE_TEXT);
		tableColumn.setWidth(60);

		TextCellEditor datatypeScaleEditor = new TextCellEditor(m_columnTable);
		editors.add(datatypeScaleEditor);

		// set up the not null column
		tableColumn = new TableColumn(m_columnTable, SWT.LEFT,
				currentColumnIndex++);
		tableColumn.setText(ResourceLoader.COL_NOT_NULL_TEXT);
		columnNames.add(ResourceLoader.COL_NOT_NULL_TEXT);
		tableColumn.setWidth(60);

		m_notNullEditor = new CheckboxCellEditor(m_columnTable);
		editors.add(m_notNullEditor);

		// set up the generated column
		tableColumn = new TableColumn(m_columnTable, SWT.LEFT,
				currentColumnIndex++);
		tableColumn.setText(ResourceLoader.COL_GENERATED_TEXT);
		columnNames.add(ResourceLoader.COL_GENERATED_TEXT);
		tableColumn.setWidth(70);

		m_generatedColumnEditor = new CheckboxCellEditor(m_columnTable);
		editors.add(m_generatedColumnEditor);

		// set up default column
		tableColumn = new TableColumn(m_columnTable, SWT.LEFT,
				currentColumnIndex++);
		tableColumn.setText(ResourceLoader.COL_DEFAULT_VALUE_TEXT);
		columnNames.add(ResourceLoader.COL_DEFAULT_VALUE_TEXT);
		tableColumn.setWidth(150);

		// SWT.DROP_DOWN rather than READ_ONLY lets a typed default value be entered even when it
		// is not among the listed items.
		m_defaultValueEditor = new ComboBoxCellEditor(m_columnTable,
				new String[0], SWT.DROP_DOWN);
		editors.add(m_defaultValueEditor);

		// set up period column
		tableColumn = new TableColumn(m_columnTable, SWT.LEFT,
				currentColumnIndex++);
		tableColumn.setText(ResourceLoader.COL_PERIOD_TEXT);
		columnNames.add(ResourceLoader.COL_PERIOD_TEXT);
		tableColumn.setWidth(150);

		// Also created as a drop-down, so its items are suggestions; resetPeriodCombo always
		// includes an empty entry to clear the period role.
		m_periodEditor = new AutoCompleteComboBoxCellEditor(m_columnTable,
				new String[0], SWT.DROP_DOWN);
		editors.add(m_periodEditor);

		// set the column properties and editors on the table.
		m_columnTableViewer.setColumnProperties((String[]) columnNames
				.toArray(new String[columnNames.size()]));
		m_columnTableViewer.setCellEditors((CellEditor[]) editors
				.toArray(new CellEditor[editors.size()]));

		// The two maps route extension-point columns to their own label provider and cell
		// modifier, matched by the id stored in columnNames.
		m_columnTableViewer.setLabelProvider(new DB2TemporalColumnLabelProvider(
				this, columnFieldsLabelProviders));
		m_columnTableViewer.setContentProvider(new ColumnContentProvider());
		m_columnTableViewer.setCellModifier(new DB2TemporalColumnCellModifier(
				this, columnFieldsCellModifiers));

		// Created after the editors are set so the cursor works over the finished column layout.
		cursor = new MultiSelectedTableCursor(m_columnTableViewer);

		// Create Temporal Elements
		createTemporalElements(composite, factory);
	}

	/**
	 * Only drops references to widgets, model and newColumns; afterwards update would fail on the
	 * cleared m_columnTable, so it has to be the last call on this instance.
	 */
	public void dispose() {
		m_columnTable = null;
		m_columnTableViewer = null;
		cursor = null;
		m_table = null;
		newColumns = null;
		uniqueBusPeriodButton = null;
		uniqueBusPeriodButtonHandler = null;
	}

	/**
	 * Method updates the table with the columns of a given table.
	 * 
	 * @param obj
	 *            Object from which to retrieve columns
	 */
	public void update(SQLObject obj, boolean readOnly) {
		// A null object leaves the previous table and all controls unchanged.
		if (obj == null)
			return;
		super.update(obj, readOnly);
		m_isReadOnly = readOnly;
		m_table = (org.eclipse.datatools.modelbase.sql.tables.Table) obj;
		// The table reference is stored even when the widget is already disposed, so canModify and
		// the handlers still see it.
		if (m_columnTable.isDisposed())
			return;

		// Runs before the period buttons and the viewer are refreshed below, so any model change
		// it makes shows up in this same update.
		if (m_table != null)
			TemporalUtility.processColumnsAddedByCompareSync(this);

		updatePeriodButtons();
		// Column-store catalog objects get their period buttons disabled here, after
		// updatePeriodButtons has set them; doing this before that call would be overwritten.
		if (DB2ColumnTable.isCatalogColumnStoreObject(m_table)) {
			sysPeriodButton.setEnabled(false);
			busPeriodButton.setEnabled(false);
			uniqueBusPeriodButton.setEnabled(false);

		}

		// prepare the viewer
		m_columnTableViewer.setInput(m_table);
		EnableButtons(canModify());

		if (canModify()) {
			// update combos
			if (m_columnTableViewer.getTable().getItemCount() > 0) {
				m_columnTableViewer.getCellEditors();
				m_datatypeEditor.setItems(getDatatypes());
				String[] lengthQualifiersArray = getLengthTypeQualifiers((Column) m_columnTableViewer
						.getElementAt(0));
				// An empty qualifier array leaves the previous items in place here, unlike
				// resetLengthQualifierComboValues, which sets whatever it gets.
				if (lengthQualifiersArray.length > 0)
					m_lengthQualifierEditor.setItems(lengthQualifiersArray);
			}

			EnableButtons(true);
		}

		// For a column-store catalog object: when the version check passes, a nickname gets no
		// tool items and any other table may only add columns, unless read-only; below that
		// version every item is disabled.
		if (DB2ColumnTable.isCatalogColumnStoreObject(m_table)) {
			if (ModelHelper.isVersionAbove10_5_4(m_table)) {
				if (m_table instanceof LUWNickname) {
					m_newColumnToolItem.setEnabled(false);
					m_deleteColumnToolItem.setEnabled(false);
					m_upMoveToolItem.setEnabled(false);
					m_downMoveToolItem.setEnabled(false);
				} else {
					m_newColumnToolItem.setEnabled(!readOnly);
					m_deleteColumnToolItem.setEnabled(false);
					m_upMoveToolItem.setEnabled(false);
					m_downMoveToolItem.setEnabled(false);
				}
			} else {
				EnableButtons(false);
			}
		}

		// A null event keeps the cursor's current column while delete and move items are set for
		// the current selection.
		onColumnTableItemSelectionChanged(null);

		// With rows but no selection the cursor is just shown; with a selection it moves to the
		// first selected row in its current column; with no rows it is only redrawn.
		if ((m_columnTable.getSelectionCount() == 0)
				&& m_columnTable.getItemCount() > 0) {
			cursor.setVisible(true);
			
		} else if (m_columnTable.getSelectionCount() > 0) {
			cursor.setSelection(m_columnTable.getSelection()[0],
					cursor.getColumn());

			cursor.setVisible(true);
			
		}
		
		cursor.redraw();
	}

	public List getColumnNames() {

		// Returns a read-only view of the live list, so later changes to columnNames would show
		// through it.
		return Collections.unmodifiableList(columnNames);
	}

	/**
	 * property must not be null; a property without a combo editor, or an editor not yet created,
	 * yields an empty array.
	 */
	public String[] getChoices(String property) {
		String[] choices = new String[0];
		// return the item list of the editor matching the property;
		// otherwise, return empty array.
		if (property.equals(ResourceLoader.COL_DATATYPE_TEXT)) {
			if (m_datatypeEditor != null)
				choices = m_datatypeEditor.getItems();
		} else if (property.equals(ResourceLoader.COL_DEFAULT_VALUE_TEXT)) {
			if (m_defaultValueEditor != null)
				choices = m_defaultValueEditor.getItems();
		} else if (property.equals(ResourceLoader.COL_PERIOD_TEXT)) {
			if (m_periodEditor != null)
				choices = m_periodEditor.getItems();
		} else if (property.equals(ResourceLoader.COL_DATATYPE_LENGTH_QUALIFIER_TEXT)) {
			if (m_lengthQualifierEditor != null)
				choices = m_lengthQualifierEditor.getItems();
		}
		return choices;
	}

	public String[] getTimestamp12GenerateValueChoices(Column col) {
		// The column argument is not read; this returns whatever
		// resetTimestamp12GenerateValueCombo last put into the default-value editor.
		String[] choices = new String[0];
		if (m_defaultValueEditor != null)
			choices = m_defaultValueEditor.getItems();
		return choices;

	}

	/**
	 * This method refreshes the columntable to indicate a specific property of
	 * an object has changed.
	 * 
	 * @param uiProperties
	 *            Property that changed
	 */
	public void update(Object obj, String[] uiProperties) {

		// Refreshes only the labels of the given element for the named properties, without
		// re-reading the row structure from the content provider.
		m_columnTableViewer.update(obj, uiProperties);
	}

	/**
	 * These getters rely on each combo editor's control being a CCombo, which is what
	 * ComboBoxCellEditor creates.
	 */
	public CCombo getDatatypeCombo() {
		return (CCombo) m_datatypeEditor.getControl();
	}

	public CCombo getLengthQualifierCombo() {
		return (CCombo) m_lengthQualifierEditor.getControl();
	}

	public CCombo getDefaultValueCombo() {
		return (CCombo) m_defaultValueEditor.getControl();
	}

	public CCombo getPeriodCombo() {
		return (CCombo) m_periodEditor.getControl();
	}

	public void resetDatatypeComboValues() {
		// the entire list of datatypes available
		m_datatypeEditor.setItems(getDatatypes());
	}

	public void resetLengthQualifierComboValues(Column col) {
		// Sets the result unconditionally, so a datatype without length semantics leaves the
		// qualifier combo empty.
		m_lengthQualifierEditor.setItems(getLengthTypeQualifiers(col));
	}

	/**
	 * Business period begin and end columns may only be DATE or TIMESTAMP, so the list is cut to
	 * the first names of those two definitions, giving DATE then TIMESTAMP after the sort; any
	 * other column gets the full datatype list. col must be a DB2Column whose table has a schema
	 * and database.
	 */
	public void resetDatatypeComboValues(Column col) {
		Vector datatypesNamesTemp = new Vector();

		DatabaseDefinition def = AbstractGUIElement.getDBDefinition(col
				.getTable().getSchema().getDatabase());

		if (TemporalUtility.isBusPeriodBeginColumn((DB2Column) col)
				|| TemporalUtility.isBusPeriodEndColumn((DB2Column) col)) {

			PredefinedDataTypeDefinition dateTypeDefinition = def
					.getPredefinedDataTypeDefinition("DATE"); // $NON-NLS-1$
			datatypesNamesTemp.add(dateTypeDefinition.getName().get(0));

			PredefinedDataTypeDefinition tsTypeDefinition = def
					.getPredefinedDataTypeDefinition("TIMESTAMP"); // $NON-NLS-1$
			datatypesNamesTemp.add(tsTypeDefinition.getName().get(0));
			String[] datatypeNamesArray = new String[datatypesNamesTemp.size()];
			datatypesNamesTemp.copyInto(datatypeNamesArray);
			Arrays.sort(datatypeNamesArray);
			m_datatypeEditor.setItems(datatypeNamesArray);
		} else {

			m_datatypeEditor.setItems(getDatatypes());
		}
	}

	/**
	 * A column with neither identity nor generation expression gets the defaults of its datatype;
	 * an identity-capable generated or identity column gets the first two IDENTITY_OPTIONS; any
	 * other column, or null, gets a single empty entry.
	 */
	public void resetDefaultValueCombo(Column col) {
		if (col != null) {
			if (col.getIdentitySpecifier() == null
					&& col.getGenerateExpression() == null) {
				m_defaultValueEditor.setItems(getDefaultValues(col.getDataType()
						.getName()));
			} else if (PropertyUtil.queryCanBeInIdentityConstraint(col))
				m_defaultValueEditor
						.setItems(new String[] {
								DefaultValue.IDENTITY_OPTIONS[0],
								DefaultValue.IDENTITY_OPTIONS[1] });
			else
				m_defaultValueEditor.setItems(new String[] { "" });
		} else
			m_defaultValueEditor.setItems((new String[] { "" }));

	}

	/**
	 * The column's current generation expression, or an empty string when it has none, is appended
	 * to the utility's values before sorting so the current value can still be selected.
	 */
	public void resetTimestamp12GenerateValueCombo(Column col) {
		Vector temporalGenValues = TemporalUtility
				.getTimestamp12GenerateValues((DB2Column) col);
		if (col.getGenerateExpression() != null) {
			temporalGenValues.add(col.getGenerateExpression().getSQL());
		} else {
			temporalGenValues.add("");
		}

		String[] temporalArray = new String[temporalGenValues.size()];
		temporalGenValues.copyInto(temporalArray);
		Arrays.sort(temporalArray);

		m_defaultValueEditor.setItems(temporalArray);
	}

	/**
	 * Offers a SYSTEM_TIME role to a row-begin or row-end column, or the BUSINESS_TIME roles to a
	 * column that can take one, each only while isSystem_TimeColName or isBusiness_TimeColName is
	 * false for the table; begin and end are offered when free or already held by this column.
	 */
	public void resetPeriodCombo(DB2Column col) {

		Vector v = new Vector();

		DB2Table table = (DB2Table) col.getTable();

		if (col.isRowBegin() && !TemporalUtility.isSystem_TimeColName(table)) {
			v.add("SYSTEM_TIME begin");
		} else if (col.isRowEnd()
				&& !TemporalUtility.isSystem_TimeColName(table)) {
			v.add("SYSTEM_TIME end");
		} else if (TemporalUtility.canBeBusPeriodColumn(col)
				&& !TemporalUtility.isBusiness_TimeColName(table)) {
			if (TemporalUtility.getBusPeriodBeginColumn(table) == null
					|| TemporalUtility.isBusPeriodBeginColumn(col)) {
				v.add("BUSINESS_TIME begin");
			}
			if (TemporalUtility.getBusPeriodEndColumn(table) == null
					|| TemporalUtility.isBusPeriodEndColumn(col)) {
				v.add("BUSINESS_TIME end");
			}

		}

		// The empty entry sorts first, so clearing the role is always the top choice; for example,
		// a candidate column in a table that already has another begin column but no end column
		// gets "" and "BUSINESS_TIME end".
		v.add("");
		String[] temporalArray = new String[v.size()];
		v.copyInto(temporalArray);
		Arrays.sort(temporalArray);

		m_periodEditor.setItems(temporalArray);

	}

	/**
	 * Prepends the new datatype so it is at the top of the list; it does not check for an existing
	 * entry, and any failure is only printed.
	 */
	public void addDatatype(String datatype) {

		try {
			String[] currentItems = m_datatypeEditor.getItems();
			int currentItemsCount = currentItems.length;

			String[] newItems = new String[currentItems.length + 1];
			newItems[0] = datatype; // add the new item
			for (int index = 0; index < currentItemsCount; ++index)
				newItems[index + 1] = currentItems[index];

			m_datatypeEditor.setItems(newItems);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * add the new default value
	 * 
	 * @param defaultvalue
	 */
	public void addDefaultValue(String defaultvalue) {
		// Prepends the value unless isItemInArray already finds it; for items [a, b] adding c
		// gives [c, a, b].
		try {
			String[] currentItems = m_defaultValueEditor.getItems();
			int currentItemsCount = currentItems.length;

			if (isItemInArray(currentItems, defaultvalue))
				return;

			String[] newItems = new String[currentItems.length + 1];
			newItems[0] = defaultvalue; // add the new item
			for (int index = 0; index < currentItemsCount; ++index)
				newItems[index + 1] = currentItems[index];

			m_defaultValueEditor.setItems(newItems);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private boolean isItemInArray(String[] currentItems, String defaultvalue) {
		for (int index = 0; index < currentItems.length; index++)
			if (currentItems[index] == defaultvalue)
				return true;
		return false;
	}

	/**
	 * Method retrieves the length qualifiers for a column. They are retrieved
	 * from the length semantic field of the appropriate pre-defined datatype
	 * definition, preceded by an empty entry.
	 * 
	 * @param col
	 * @return String []
	 */

	private String[] getLengthTypeQualifiers(Column col) {
		// Without a database, or with a datatype the definition does not know, there are no
		// qualifiers.
		Database db = PropertyUtil.getDatabase(col);
		if (db == null)
			return new String[0];

		PredefinedDataTypeDefinition pdtDef = (PredefinedDataTypeDefinition) AbstractGUIElement
				.getDBDefinition(db).getPredefinedDataTypeDefinition(
						col.getDataType().getName()); // $NON-NLS-1$
		if (pdtDef == null)
			return new String[0];

		EList<String> semanticList = pdtDef.getLengthSemantic();
		if (semanticList != null && semanticList.size() > 0) {
			// One extra slot holds the leading blank, so semantics [A, B] become ["", A, B]; an
			// empty semantic list returns an empty array rather than a lone blank.
			String[] lengthQualifiers = new String[semanticList.size() + 1];
			lengthQualifiers[0] = EMPTY_STRING;
			Iterator semanticListIterator = semanticList.iterator();

			int i = 1;
			while (semanticListIterator.hasNext()) {
				lengthQualifiers[i] = (String) semanticListIterator.next();
				i++;
			}
			return lengthQualifiers;
		} else {
			return new String[0];
		}

	}

	/**
	 * Method retrieves all the types available for a column: the pre-defined
	 * datatypes of the DB definition and the distinct and structured
	 * user-defined types of the database.
	 * 
	 * @return String[]
	 */

	private String[] getDatatypes() {
		Vector datatypesNamesTemp = new Vector();

		// The database is reached through the first row, so at least one row must exist; update
		// checks that before calling, and a table without a schema yields an empty list.
		Column col = (Column) m_columnTableViewer.getElementAt(0);
		if (col.getTable().getSchema() == null) {
			return new String[0];
		}
		Database db = col.getTable().getSchema().getDatabase();
		List<String> hadoopDataTypes = DB2UIUtility.getHadoopTableDataTypes();

		if (db != null) {
			Iterator datatypeIterator = AbstractGUIElement.getDBDefinition(db)
					.getPredefinedDataTypes();
			while (datatypeIterator.hasNext()) {
				Object type = datatypeIterator.next();
				if (type instanceof PredefinedDataTypeDefinition) {
					PredefinedDataTypeDefinition pdf = (PredefinedDataTypeDefinition) type;
					// Hadoop tables are limited to the names DB2UIUtility lists; VARCHAR2 and
					// NUMBER are offered only when the database reports the matching
					// compatibility.
					if ((m_table instanceof LUWHadoopTable)
							&& !hadoopDataTypes.contains(pdf.getName().get(0)))
						continue;
					if (db instanceof IDB2DatabaseService) {
						if ((pdf.getName().get(0).equals("VARCHAR2") 
								&& !((IDB2DatabaseService)db).isVarchar2Compatible())
								||
							(pdf.getName().get(0).equals("NUMBER")
								&& !((IDB2DatabaseService)db).isNumberCompatible()))
							continue;
					}
					datatypesNamesTemp.add(pdf.getName().get(0));
				}
			}

			// Every user-defined type is cast to UserDefinedType; only distinct and structured
			// ones are listed, qualified as schema.name whenever the schema has a non-empty name.
			Iterator userDefinedItor = db.getUserDefinedTypes().iterator();
			while (userDefinedItor.hasNext()) {
				Object type = userDefinedItor.next();
				UserDefinedType udt = (UserDefinedType) type;
				// only distinct and structured types are supported
				if (udt instanceof DistinctUserDefinedType
						|| udt instanceof StructuredUserDefinedType) {
					String udtName = udt.getName();
					if (udt.getSchema() != null
							&& !udt.getSchema().getName().equals(""))
						udtName = udt.getSchema().getName() + "." + udtName;
					datatypesNamesTemp.add(udtName);
				}
			}

		}
		String[] datatypeNamesArray = new String[datatypesNamesTemp.size()];
		datatypesNamesTemp.copyInto(datatypeNamesArray);

		// Case-insensitive order keeps predefined names and lower-case user-defined names
		// interleaved alphabetically instead of grouping by case.
		Comparator comparator = new Comparator() {

			public int compare(Object a, Object b) {
				String s1 = a.toString();
				String s2 = b.toString();

				return s1.compareToIgnoreCase(s2);
			}
		};

		Arrays.sort(datatypeNamesArray, comparator);

		return datatypeNamesArray;
	}

	/**
	 * Method retrieves all the default Values for a Column. It is retrieved by
	 * the encapsulated DB definition Values field of the appropriate pre-defined
	 * datatype definition.
	 * 
	 * @param dataType
	 * @return String []
	 */

	private String[] getDefaultValues(String dataType) {
		// Uses the first row's database; a type its definition does not hold, such as a
		// user-defined type, has no default values.
		Vector defaultValuesTemp = new Vector();

		// Also reads row 0, so it needs at least one row and a table with a schema.
		Column col = (Column) m_columnTableViewer.getElementAt(0);

		PredefinedDataTypeDefinition typeDef = AbstractGUIElement
				.getDBDefinition(
						col.getTable().getSchema().getDatabase())
				.getPredefinedDataTypeDefinition(dataType);
		if (typeDef == null)
			return new String[0];
		Iterator dvIter = typeDef.getDefaultValueTypes()
				.iterator();

		while (dvIter.hasNext()) {
			defaultValuesTemp.add((String) dvIter.next());
		}

		String[] datatypeNamesArray = new String[defaultValuesTemp.size()];
		defaultValuesTemp.copyInto(datatypeNamesArray);
		// Sort alphabetically
		Arrays.sort(datatypeNamesArray);
		return datatypeNamesArray;
	}

	/**
	 * Method decides if the columntable data can be edited or not. For example,
	 * if the table is a history table it can not be edited.
	 * 
	 * @return boolean
	 */

	public boolean canModify() {
		// Refused for no table, for a table that is the history table of another, for a
		// non-catalog table whose history table is a catalog object, and for a non-catalog
		// nickname; otherwise allowed only for a BaseTableImpl while not read-only.
		if (m_table == null)
			return false;
		// Check History Table
		if (((DB2Table) m_table).getTemporalTable() != null)
			return false;

		if (!(m_table instanceof ICatalogObject)
				&& ((DB2Table) m_table).getHistoryTable() != null
				&& ((DB2Table) m_table).getHistoryTable() instanceof ICatalogObject)
			return false;

		// Check for nicknames
		if (m_table instanceof LUWNickname
				&& !(m_table instanceof ICatalogObject))
			return false;

		// Check other conditions
		boolean canModify = false;
		if (m_table instanceof BaseTableImpl
				&& m_isReadOnly == false) {
			canModify = true;
		}

		return canModify;
	}

	/**
	 * Nicknames keep every item disabled whatever modify says; otherwise all four items follow
	 * modify together, leaving finer choices to onColumnTableItemSelectionChanged.
	 */
	private void EnableButtons(boolean modify) {
		// Column editing is not supported on nicknames, but the columns are
		// shown.
		if (m_table instanceof LUWNickname) {
			m_newColumnToolItem.setEnabled(false);
			m_deleteColumnToolItem.setEnabled(false);
			m_upMoveToolItem.setEnabled(false);
			m_downMoveToolItem.setEnabled(false);

		} else {
			m_newColumnToolItem.setEnabled(modify);
			m_deleteColumnToolItem.setEnabled(modify);
			m_upMoveToolItem.setEnabled(modify);
			m_downMoveToolItem.setEnabled(modify);
		}
	}

	/**
	 * This method will force the value of the current cell editor to save if
	 * the table was currently in an edit state.
	 * 
	 * This method should be called before any action.
	 */
	protected void saveEditorValue() {
		// Every editor is checked because the viewer only says that some editor is active, not
		// which one.
		if (m_columnTableViewer.isCellEditorActive()) {
			// close the current cell editor
			CellEditor[] editors = m_columnTableViewer.getCellEditors();
			for (int i = 0; i < editors.length; i++) {
				CellEditor editor = editors[i];

				// If the editor is active close it.
				if (editor.isActivated()) {
					editor.deactivate();
				}
			}
		}
	}

	/**
	 * Inserts a column after the chosen index: column-store catalog objects passing the version
	 * check always append; otherwise the selected row, else the cursor's row, else the last row is
	 * used.
	 */
	public void onNewSelected(SelectionEvent event) {
		try {
			saveEditorValue();

			int selIndex;

			// For column-store catalog tables above 10.5.4, the new column
			// is added at the end of the column list.
			if (DB2ColumnTable.isCatalogColumnStoreObject(m_table)
					&& ModelHelper.isVersionAbove10_5_4(m_table)) {
				// With 5 rows this gives 4 and the new column lands at index 5, the end; an empty
				// table gives -1 and index 0.
				selIndex = m_columnTable.getItemCount() - 1;
			} else {
				selIndex = m_columnTable.getSelectionIndex();

				if (selIndex == -1) {
					TableItem row = this.cursor.getRow();
					if (row == null) {
						selIndex = m_columnTable.getItemCount() - 1;
					} else {

						// Selecting the cursor's row makes it the insertion point and also the row
						// the selection handler works from.
						m_columnTable.setSelection(row);

						selIndex = m_columnTable.getSelectionIndex();
					}
				}
			}

			// Add the new column after the selected one
			String label = ResourceLoader.ADDCOLUMN_CHANGE;
			DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
			// Hadoop tables need the DB2-specific add command; any other table uses the generic
			// one, both inserting at selIndex + 1, e.g. index 3 when row 2 is selected.
			if (m_table instanceof LUWHadoopTable)
				cmd.compose(DB2CommandFactory.INSTANCE
						.createAddHadoopColumnCommand(
								ResourceLoader.ADDCOLUMN_CHANGE,
								(BaseTable) m_table, selIndex + 1));
			else
				cmd.compose(CommandFactory.INSTANCE.createAddColumnCommand(
						ResourceLoader.ADDCOLUMN_CHANGE, (BaseTable) m_table,
						selIndex + 1));
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			m_columnTable.setFocus();
			// The first affected object of the composite command is taken as the new column;
			// adding it to newColumns lets it be deleted even if it later becomes a period column.
			Column column = (Column) cmd.getAffectedObjects().iterator().next();

			if (column != null) {
				newColumns.add(column);
				m_columnTable.setFocus();
				// Enable name editor
				m_columnTableViewer.editElement(column, 0);
			}

			// The event's source is the new-column tool item, which makes the selection handler
			// move the cursor to column 0, the name cell opened just above.
			onColumnTableItemSelectionChanged(event);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onDeleteSelected(SelectionEvent event) {

		((DB2Table) m_table).getHistoryTable();

		try {
			// Cancels, rather than applies, any open edit, since the edited row may be deleted.
			m_columnTableViewer.cancelEditing();

			if (m_columnTable.getSelectionCount() > 0) {
				// save selection indices
				int selectedItemIndex = m_columnTable.getSelectionIndices()[0];
				// delete the selected columns
				String label = ResourceLoader.REMOVECOLUMN_CHANGE;
				DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(
						label);

				// handle multiple selections
				TableItem[] selections = m_columnTable.getSelection();

				// All selected columns go into one composite command, so one undo restores them
				// together; each column's period attribute and column mask are cleared in that
				// same command.
				for (int i = 0; i < selections.length; i++) {

					// Get the data
					org.eclipse.datatools.modelbase.sql.tables.Column col = (org.eclipse.datatools.modelbase.sql.tables.Column) selections[i]
							.getData();

					TemporalUtility.clearPeriodAttribute((DB2Column) col, cmd);

					cmd.compose(CommandFactory.INSTANCE.createDeleteCommand(
							label, col));

					// Removed from newColumns while the command is still being built, before it
					// executes.
					newColumns.remove(col);
					DB2UIUtility.clearColumnMaskAttribute(col, cmd);
				}
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				m_columnTable.setFocus();

				// adjust selection
				if (m_columnTable.getItemCount() > 0) {
					// Clamped to the last remaining row: with 4 rows and index 3 deleted, 3 rows
					// remain, 3 <= 3 holds and row 2 is selected.
					selectedItemIndex = (m_columnTable.getItemCount() <= selectedItemIndex) ? m_columnTable
							.getItemCount() - 1
							: selectedItemIndex;
					m_columnTableViewer
							.setSelection(new StructuredSelection(
									m_columnTableViewer
											.getElementAt(selectedItemIndex)));
				}
			}
			// update state of available controls
			onColumnTableItemSelectionChanged(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only the first selected index is moved; the move items are disabled for multiple selections,
	 * so that is normally the only one.
	 */
	public void onUpMoveSelected(SelectionEvent event) {
		try {
			saveEditorValue();

			// Row 0 cannot move up, and with no selection the index is -1, so nothing happens
			// either way.
			if (m_columnTable.getSelectionIndex() > 0) {
				int newSelectionIndex = m_columnTable.getSelectionIndex();

				if (m_columnTable.getSelectionCount() > 0) {

					EStructuralFeature feature = m_table.eClass()
							.getEStructuralFeature("columns"); //$NON-NLS-1$
					ICommand cmd = new DataToolsCompositeCommand(
							ResourceLoader.MOVEUP_CHANGE);

					cmd.compose(CommandFactory.INSTANCE
							.createMoveUpCommand(
									ResourceLoader.MOVEUP_CHANGE, m_table,
									feature, newSelectionIndex));
					DataToolsPlugin.getDefault().getCommandManager()
							.execute(cmd);
					// The selection follows the moved column to its new index; Math.max keeps it
					// at 0 or above.
					int m_selectedCol = Math.max(0, newSelectionIndex - 1);
					m_columnTable.setSelection(m_selectedCol);

					m_columnTable.setFocus();

					// enable the correct controls based on new selected columns
					onColumnTableItemSelectionChanged(null);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onDownMoveSelected(SelectionEvent event) {
		try {
			saveEditorValue();

			// With no selection the index is -1 and passes this test, so the selection count check
			// below is what stops the move.
			if (m_columnTable.getSelectionIndex() < m_columnTable.getItemCount() - 1) {
				int newSelectionIndex = m_columnTable.getSelectionIndex();

				if (m_columnTable.getSelectionCount() > 0) {
					EStructuralFeature feature = m_table.eClass()
							.getEStructuralFeature("columns"); //$NON-NLS-1$
					ICommand cmd = new DataToolsCompositeCommand(
							ResourceLoader.MOVEDOWN_CHANGE);
					cmd.compose(CommandFactory.INSTANCE.createMoveDownCommand(
							ResourceLoader.MOVEDOWN_CHANGE, m_table, feature,
							newSelectionIndex));
					DataToolsPlugin.getDefault().getCommandManager()
							.execute(cmd);

					// The selection follows the moved column one row down, which this test keeps
					// within the row count.
					int m_selectedCol = Math.max(0, newSelectionIndex + 1);
					m_columnTable.setSelection(m_selectedCol);

					m_columnTable.setFocus();

					// enable the correct controls based on new selected columns
					onColumnTableItemSelectionChanged(null);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sets delete, up and down from the current selection; a null event, or one from anything
	 * other than the new-column item, keeps the cursor's column.
	 */
	public void onColumnTableItemSelectionChanged(SelectionEvent event) {

		// Check permission
		
		if (canModify() == false
				|| DB2ColumnTable.isCatalogColumnStoreObject(m_table)) {
			// Tables that cannot be modified, and column-store catalog objects, keep the tool item
			// state that update assigned.
			return;
		}
		
		boolean canEnableDelete = canDeleteSelectedColumns();

		// multiple column selections will disable up and down move buttons
		if (m_columnTable.getSelectionCount() == 1) {
			m_deleteColumnToolItem.setEnabled(canEnableDelete);
			if (m_columnTable.getSelectionIndex() < m_columnTable
					.getItemCount() - 1)
				m_downMoveToolItem.setEnabled(true);
			else
				m_downMoveToolItem.setEnabled(false);

			if (m_columnTable.getSelectionIndex() > 0)
				m_upMoveToolItem.setEnabled(true);
			else
				m_upMoveToolItem.setEnabled(false);
		} else {
			m_upMoveToolItem.setEnabled(false);
			m_downMoveToolItem.setEnabled(false);
		}

		// Enable Delete selection if many selections are made
		// All delete operations are now handled by a DeleteCommand since the
		// object needs to be
		// removed from the model.
		if (m_columnTable.getSelectionCount() > 0) {

			// After adding a column the cursor goes to column 0 so it lines up with the name
			// editor opened in onNewSelected.
			if (event != null && event.getSource().equals(m_newColumnToolItem))
				cursor.setSelection(m_columnTable.getSelectionIndex(), 0);
			else
				cursor.setSelection(m_columnTable.getSelectionIndex(), cursor
						.getColumn());

			m_deleteColumnToolItem.setEnabled(canEnableDelete);
		} else {
			m_deleteColumnToolItem.setEnabled(false);
		}
		// Column editing is not supported on nicknames, but the columns are
		// shown.
		if (m_table instanceof LUWNickname) {
			m_deleteColumnToolItem.setEnabled(false);
			m_upMoveToolItem.setEnabled(false);
			m_downMoveToolItem.setEnabled(false);
		}

	}

	public Table getTable() {
		return m_columnTable;
	}

	public EObject getObject() {

		return m_table;
	}

	/**
	 * Any selected column failing a check blocks the whole delete; an empty selection or a
	 * nickname always blocks it.
	 */
	private boolean canDeleteSelectedColumns() {
		TableItem[] selections = m_columnTable.getSelection();
		if (selections == null || selections.length == 0
				|| m_table instanceof LUWNickname) {
			return false;
		}
		for (int index = 0; index < selections.length; index++) {
			Column col = (Column) selections[index].getData();
			// System period begin and end and the transaction start ID column may only be deleted
			// when they are catalog objects or were created through this section.
			if ((TemporalUtility.isSysPeriodBeginColumn((DB2Column) col)
					|| TemporalUtility.isSysPeriodEndColumn((DB2Column) col) || ((DB2Column) col)
					.isTransStartID())
					&& !(col instanceof ICatalogObject)
					&& !newColumns.contains(col)

			) {
				return false;
			}

			// The same rule holds for business period begin and end columns; after both checks
			// TemporalUtility.canDeleteColumn can still refuse.
			if ((TemporalUtility.isBusPeriodBeginColumn((DB2Column) col) || TemporalUtility
					.isBusPeriodEndColumn((DB2Column) col))
					&& !(col instanceof ICatalogObject)
					&& !newColumns.contains(col)) {
				return false;
			}

			if (!TemporalUtility.canDeleteColumn((DB2Column) col))
				return false;
		}
		return true;
	}

	/**
	 * Mirrors the model in the three buttons: a period box is checked only when its period has
	 * both a begin and an end column, and the overlap box follows the primary key's extension
	 * flag; enabling rules follow.
	 */
	private void updatePeriodButtons() {
		if (m_table == null)
			return;

		DB2Period sysPeriod = TemporalUtility.getSysPeriod((DB2Table) m_table);
		DB2Column sysBeginColumn = null;
		DB2Column sysEndColumn = null;
		Database db = SQLObjectUtilities.getDatabase(m_table);
		DB2Table historyTable = ((DB2Table) m_table).getHistoryTable();
		if (sysPeriod != null) {
			sysBeginColumn = (DB2Column) sysPeriod.getBeginColumn();
			sysEndColumn = (DB2Column) sysPeriod.getEndColumn();
		}

		DB2Period busPeriod = TemporalUtility.getBusPeriod((DB2Table) m_table);
		DB2Column busBeginColumn = null;
		DB2Column busEndColumn = null;
		if (busPeriod != null) {
			busBeginColumn = (DB2Column) busPeriod.getBeginColumn();
			busEndColumn = (DB2Column) busPeriod.getEndColumn();
		}

		if (sysBeginColumn != null && sysEndColumn != null)
			sysPeriodButton.setSelection(true);
		else
			sysPeriodButton.setSelection(false);

		if (busBeginColumn != null && busEndColumn != null)
			busPeriodButton.setSelection(true);
		else
			busPeriodButton.setSelection(false);
		PrimaryKey pk = ((DB2Table) m_table).getPrimaryKey();
		DB2UniqueConstraintExtension ucExt = TemporalUtility
				.getDB2UniqueConstraintExtension(pk);
		if (ucExt != null && ucExt.isBusPeriodWithoutOverlap())
			uniqueBusPeriodButton.setSelection(true);
		else
			uniqueBusPeriodButton.setSelection(false);

		// Both period buttons start enabled unless read-only; each rule below can only disable
		// them.
		sysPeriodButton.setEnabled(!m_isReadOnly);
		busPeriodButton.setEnabled(!m_isReadOnly);

		// A non-catalog system begin column that is neither in a resource set nor created here
		// disables the system button.
		if (!EMFUtilities.hasResourceInResourceSet(sysBeginColumn)
				&& sysBeginColumn != null
				&& !(sysBeginColumn instanceof ICatalogObject)
				&& !newColumns.contains(sysBeginColumn)) {
			sysPeriodButton.setEnabled(false);
		}

		if (!EMFUtilities.hasResourceInResourceSet(busBeginColumn)
				&& busBeginColumn != null
				&& !(busBeginColumn instanceof ICatalogObject)
				&& !newColumns.contains(busBeginColumn)) {
			busPeriodButton.setEnabled(false);
		}

		// When the vendor equals TemporalUtility.DB2_ZSeries, the table is not a catalog object
		// but its history table is, and either business column's history match is a catalog
		// object, the business button is disabled.
		if (busPeriodButton.getSelection()
				&& TemporalUtility.DB2_ZSeries.equals(db.getVendor())
				&& !(m_table instanceof ICatalogObject)
				&& historyTable != null
				&& historyTable instanceof ICatalogObject) {

			DB2Column historyBeginColumn = TemporalUtility
					.findMatchingHistoryColumn(historyTable,
							busBeginColumn);
			DB2Column historyEndColumn = TemporalUtility
					.findMatchingHistoryColumn(historyTable,
							busEndColumn);
			if (historyBeginColumn instanceof ICatalogObject
					|| historyEndColumn instanceof ICatalogObject) {
				busPeriodButton.setEnabled(false);
			}
		}

		// Check History Table
		if (((DB2Table) m_table).getTemporalTable() != null) {
			busPeriodButton.setEnabled(false);
			sysPeriodButton.setEnabled(false);
		}
		// A table with a history table that is not in a resource set cannot change its system
		// period.
		if (((DB2Table) m_table).getHistoryTable() != null
				&& !(EMFUtilities.hasResourceInResourceSet(m_table))) {
			sysPeriodButton.setEnabled(false);
		}

		// Disable Buttons if Column Names already Exists
		if (TemporalUtility.isBusiness_TimeColName((DB2Table) m_table))

			busPeriodButton.setEnabled(false);

		if (TemporalUtility.isSystem_TimeColName((DB2Table) m_table))
			sysPeriodButton.setEnabled(false);

		// The overlap box is shown only while a business period is checked and a primary key
		// exists, and is enabled only when not read-only and the utility allows it on that key.
		if (busPeriodButton.getSelection()) {
			if (pk == null) {
				uniqueBusPeriodButton.setVisible(false);
				uniqueBusPeriodButton.setEnabled(false);
			} else {
				uniqueBusPeriodButton.setVisible(true);

				boolean canEnableUniqueBusPeriodButton = !m_readOnly
						&& TemporalUtility.canEnableBusTimeWithoutOverlap(pk);
				uniqueBusPeriodButton
						.setEnabled(canEnableUniqueBusPeriodButton);
			}
		} else {
			uniqueBusPeriodButton.setVisible(false);
			uniqueBusPeriodButton.setEnabled(false);
		}

	}

	/**
	 * Adding records which system columns were missing, runs addCompleteSysPeriod, then lists
	 * exactly those columns in newColumns; removing drops the non-catalog ones from newColumns.
	 * Both paths finish with update so every control reflects the new model.
	 */
	public void onSysPeriodButtonSelectionChanged(Event event) {
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(
				ResourceLoader.SYS_PERIOD_CHANGE);
		if (sysPeriodButton.getSelection()) {
			sysPeriodButton.removeListener(SWT.Selection,
					sysPeriodButtonHandler);

			addRowBegin = false;
			addRowEnd = false;
			addTransStartID = false;
			// These lookups must happen before the command executes; afterwards every column
			// exists and the missing ones could no longer be told apart.
			if (TemporalUtility.getRowBeginColumn((DB2Table) m_table) == null)
				addRowBegin = true;
			if (TemporalUtility.getRowEndColumn((DB2Table) m_table) == null)
				addRowEnd = true;
			if (TemporalUtility.getTransStartIDColumn((DB2Table) m_table) == null)
				addTransStartID = true;

			TemporalUtility.INSTANCE
					.addCompleteSysPeriod((DB2Table) m_table, cmd);
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

			if (addRowBegin)
				newColumns.add(TemporalUtility
						.getSysPeriodBeginColumn((DB2Table) m_table));
			if (addRowEnd)
				newColumns.add(TemporalUtility
						.getSysPeriodEndColumn((DB2Table) m_table));
			if (addTransStartID)
				newColumns.add(TemporalUtility
						.getTransStartIDColumn((DB2Table) m_table));
			sysPeriodButton.addListener(SWT.Selection, sysPeriodButtonHandler);
			update(m_table, m_isReadOnly);
		} else if (!sysPeriodButton.getSelection()) {
			// With no system period there is nothing to remove; this return comes before the
			// listener is detached, so it stays attached.
			if (TemporalUtility.getSysPeriod((DB2Table) m_table) == null)
				return;
			sysPeriodButton.removeListener(SWT.Selection,
					sysPeriodButtonHandler);

			DB2Column sysPeriodBeginColumn = TemporalUtility
					.getSysPeriodBeginColumn((DB2Table) m_table);
			DB2Column sysPeriodEndColumn = TemporalUtility
					.getSysPeriodEndColumn((DB2Table) m_table);
			DB2Column transStartIDColumn = TemporalUtility
					.getTransStartIDColumn((DB2Table) m_table);

			boolean removeBeginCol = false;
			boolean removeEndCol = false;
			boolean removeTransID = false;
			if (!(sysPeriodBeginColumn instanceof ICatalogObject)) {
				removeBeginCol = true;
			}
			if (!(sysPeriodEndColumn instanceof ICatalogObject)) {
				removeEndCol = true;
			}
			// The transaction start ID column may not exist, so it is checked for null, unlike the
			// begin and end columns of an existing period.
			if (transStartIDColumn != null
					&& !(transStartIDColumn instanceof ICatalogObject)) {
				removeTransID = true;
			}

			TemporalUtility.removeCompleteSysPeriod((DB2Table) m_table, cmd);
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

			if (removeBeginCol)
				newColumns.remove(sysPeriodBeginColumn);
			if (removeEndCol)
				newColumns.remove(sysPeriodEndColumn);
			if (removeTransID)
				newColumns.remove(transStartIDColumn);
			sysPeriodButton.addListener(SWT.Selection, sysPeriodButtonHandler);
			update(m_table, m_isReadOnly);
		}
	}

	/**
	 * Same pattern as the system handler for the business period: note missing begin and end
	 * columns, add and record them, or remove the period and forget its non-catalog columns, then
	 * update.
	 */
	public void onBusPeriodButtonSelectionChanged(Event event) {
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(
				ResourceLoader.BUS_PERIOD_CHANGE);
		if (busPeriodButton.getSelection()) {
			busPeriodButton.removeListener(SWT.Selection,
					busPeriodButtonHandler);
			boolean addBegin = false;
			boolean addEnd = false;
			if (TemporalUtility.getBusPeriodBeginColumn((DB2Table) m_table) == null)
				addBegin = true;
			if (TemporalUtility.getBusPeriodEndColumn((DB2Table) m_table) == null)
				addEnd = true;

			TemporalUtility.addBusPeriod((DB2Table) m_table, cmd);
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

			if (addBegin)
				newColumns.add(TemporalUtility
						.getBusPeriodBeginColumn((DB2Table) m_table));
			if (addEnd)
				newColumns.add(TemporalUtility
						.getBusPeriodEndColumn((DB2Table) m_table));
			busPeriodButton.addListener(SWT.Selection, busPeriodButtonHandler);
			update(m_table, m_isReadOnly);
		} else if (!busPeriodButton.getSelection()) {
			// No business period means nothing to remove, and the listener is still attached at
			// this point.
			if (TemporalUtility.getBusPeriod((DB2Table) m_table) == null)
				return;
			busPeriodButton.removeListener(SWT.Selection,
					busPeriodButtonHandler);

			DB2Column busPeriodBeginColumn = TemporalUtility
					.getBusPeriodBeginColumn((DB2Table) m_table);
			DB2Column busPeriodEndColumn = TemporalUtility
					.getBusPeriodEndColumn((DB2Table) m_table);

			boolean removeBeginCol = false;
			boolean removeEndCol = false;
			if (!(busPeriodBeginColumn instanceof ICatalogObject)) {
				removeBeginCol = true;
			}
			if (!(busPeriodEndColumn instanceof ICatalogObject)) {
				removeEndCol = true;
			}

			TemporalUtility.removeBusPeriod((DB2Table) m_table, cmd);
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

			if (removeBeginCol)
				newColumns.remove(busPeriodBeginColumn);
			if (removeEndCol)
				newColumns.remove(busPeriodEndColumn);
			busPeriodButton.addListener(SWT.Selection, busPeriodButtonHandler);
			update(m_table, m_isReadOnly);
		}
	}

	/**
	 * Sets or clears the primary key's business-time-without-overlap flag through TemporalUtility,
	 * then calls update so updatePeriodButtons reads the flag back into the box.
	 */
	public void onUniqueBusPeriodButtonSelectionChanged(Event event) {
		if (uniqueBusPeriodButton.getSelection()) {
			uniqueBusPeriodButton.removeListener(SWT.Selection,
					uniqueBusPeriodButtonHandler);
			PrimaryKey pk = ((DB2Table) m_table).getPrimaryKey();
			// updatePeriodButtons hides and disables this box when there is no primary key, so
			// this path should only be reached with a key present.
			if (pk == null)
				throw new RuntimeException("Primery Key should not be null");
			TemporalUtility.setPrimaryKeyBusinessTimeWithoutOverlap(
					(DB2Table) m_table, true);

			uniqueBusPeriodButton.addListener(SWT.Selection,
					uniqueBusPeriodButtonHandler);
			update(m_table, m_isReadOnly);
		} else if (!uniqueBusPeriodButton.getSelection()) {
			uniqueBusPeriodButton.removeListener(SWT.Selection,
					uniqueBusPeriodButtonHandler);
			PrimaryKey pk = ((DB2Table) m_table).getPrimaryKey();
			if (pk == null)
				throw new RuntimeException("Primery Key should not be null");
			TemporalUtility.setPrimaryKeyBusinessTimeWithoutOverlap(
					(DB2Table) m_table, false);
			uniqueBusPeriodButton.addListener(SWT.Selection,
					uniqueBusPeriodButtonHandler);
			update(m_table, m_isReadOnly);
		}
	}

	// Create Temporal Creation Table Elements
	private void createTemporalElements(Composite composite,
			TabbedPropertySheetWidgetFactory factory) {
		// Three grid columns put the three check buttons side by side, with the heading spanning
		// all of them above.
		Composite temporalComposite = new Composite(composite, SWT.NONE);
		GridLayout layout = new GridLayout(3, false);
		layout.marginHeight = 0;
		layout.marginWidth = 0;

		temporalComposite.setLayout(layout);
		temporalComposite.setBackground(composite.getBackground());

		FormText temporalPeriods = factory
				.createFormText(temporalComposite, true);
		temporalPeriods.setText(ResourceLoader.TEMPORAL_ATTRIBUTES, false,
				false);
		GridData gd = new GridData(SWT.FILL);
		gd.horizontalSpan = 3;
		temporalPeriods.setLayoutData(gd);

		sysPeriodButton = factory.createButton(temporalComposite,
				ResourceLoader.SYSTEM_PERIOD_LABEL, SWT.CHECK);
		sysPeriodButton.setToolTipText(ResourceLoader.SYSTEM_PERIOD_LABEL);

		// Each listener only forwards to its handler method; keeping the instance lets that
		// handler remove and re-add it.
		sysPeriodButtonHandler = new Listener() {
			public void handleEvent(Event e) {
				onSysPeriodButtonSelectionChanged(e);
			}
		};
		sysPeriodButton.addListener(SWT.Selection, sysPeriodButtonHandler);

		gd = new GridData(SWT.FILL);
		gd.verticalAlignment = SWT.CENTER;
		gd.horizontalSpan = 1;
		sysPeriodButton.setLayoutData(gd);

		busPeriodButton = factory.createButton(temporalComposite,
				ResourceLoader.APPLICATION_PERIOD_LABEL, SWT.CHECK);
		busPeriodButton
				.setToolTipText(ResourceLoader.APPLICATION_PERIOD_LABEL);

		busPeriodButtonHandler = new Listener() {
			public void handleEvent(Event e) {
				onBusPeriodButtonSelectionChanged(e);
			}
		};
		busPeriodButton.addListener(SWT.Selection, busPeriodButtonHandler);

		gd = new GridData(SWT.FILL);
		gd.verticalAlignment = SWT.CENTER;
		gd.horizontalSpan = 1;
		busPeriodButton.setLayoutData(gd);

		// Create Business Period without Overlap Button
		uniqueBusPeriodButton = factory.createButton(temporalComposite,
				ResourceLoader.UNIQUE_BUSINESS_PERIOD_LABEL, SWT.CHECK);
		uniqueBusPeriodButton
				.setToolTipText(ResourceLoader.UNIQUE_BUSINESS_PERIOD_LABEL);
		// Created like the other two; updatePeriodButtons decides whether it is visible at all.
		uniqueBusPeriodButtonHandler = new Listener() {
			public void handleEvent(Event e) {
				onUniqueBusPeriodButtonSelectionChanged(e);
			}
		};
		uniqueBusPeriodButton.addListener(SWT.Selection,
				uniqueBusPeriodButtonHandler);

		// Set GridData Layout
		gd = new GridData(SWT.FILL);
		gd.verticalAlignment = SWT.CENTER;
		gd.horizontalSpan = 1;
		uniqueBusPeriodButton.setLayoutData(gd);

	}

}
