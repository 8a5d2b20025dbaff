/*
 * Provides the shared base for Oracle dialogs that add or edit a table or index partition owned by
 * m_partitionOwner, in mode 0 (add) or 1 (edit). createDialogArea builds a FormLayout container
 * and hands field creation to subclasses through createDialogControls, while createLOBItems adds a
 * tablespace combo and a checkbox table of the owner's CLOB, NCLOB and BLOB columns. The ticks
 * live in m_lobColSelection and drive the OK button through enableOK. On OK, setProperties runs
 * first. Then addPartition or editPartition obtains a command from the abstract
 * setTablePartitionProperties or setIndexPartitionProperties and runs it on the plugin's command
 * manager.
 */
package com.ibm.datatools.oracle.storage.ui.properties.dataPartition;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.oracle.storage.internal.ui.util.ResourceLoader;
import com.ibm.datatools.core.ui.properties.CommonTableCursor;
import com.ibm.db.models.oracle.OracleDatabase;
import com.ibm.db.models.oracle.OracleIndex;
import com.ibm.db.models.oracle.OracleIndexPartition;
import com.ibm.db.models.oracle.OracleLOBItem;
import com.ibm.db.models.oracle.OracleModelPackage;
import com.ibm.db.models.oracle.OraclePartitionableTable;
import com.ibm.db.models.oracle.OracleTablePartition;
import com.ibm.db.models.oracle.OracleTablespace;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.common.util.EList;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public abstract class PartitionDialog extends Dialog {
	private static final ResourceLoader oracleResourceLoader = ResourceLoader.INSTANCE;
	private static final ResourceLoader stgResourceLoader = ResourceLoader.INSTANCE;
	private static final com.ibm.datatools.modeler.properties.util.resources.ResourceLoader resourceLoader = com.ibm.datatools.modeler.properties.util.resources.ResourceLoader
			.getResourceLoader(); // for properties project icon
	public static final Image TRANSPARENT_ICON = resourceLoader
			.queryImage("com/ibm/datatools/modeler/properties/util/icons/trans.gif");
	public static final Image CHECKED_ICON = resourceLoader
			.queryImage("com/ibm/datatools/modeler/properties/util/icons/checkboxselected.gif");
	public static final Image UNCHECKED_ICON = resourceLoader
			.queryImage("com/ibm/datatools/modeler/properties/util/icons/checkboxcleared.gif");

	public static final String COLUMN_NAME_TEXT = stgResourceLoader
			.queryString("DATATOOLS.ORACLE.STORAGE.LABEL.COLUMN_NAME");
	public static final String DATA_TYPE_TEXT = stgResourceLoader
			.queryString("DATATOOLS.ORACLE.STORAGE.LABEL.DATA_TYPE");

	public static final int COLUMN_NAME_COLUMN_INDEX = 0;
	public static final int COLUMN_DATATYPE_COLUMN_INDEX = 1;

	public static final int LOB_COLUMN_NAME_COLUMN_INDEX = 0;
	public static final int LOB_COLUMN_DATATYPE_COLUMN_INDEX = 1;
	public static final int LOB_COLUMN_SELECTION_COLUMN_INDEX = 2;


	/**
	 * These labels double as the viewer's column property names, and the third entry is the
	 * property the cell modifier checks, so the first two labels must differ from it or their
	 * cells would count as the checkbox.
	 */
	public static String LOB_COLUMN_LABELS[] = { COLUMN_NAME_TEXT, DATA_TYPE_TEXT, "" };
	public static int LOB_COLUMN_INDEXES[] = { 0, 1, 2 };
	/**
	 * Filled by addLOBColumns, one editor per slot, in the order given by the LOB_COLUMN_*_INDEX
	 * constants.
	 */
	private CellEditor[] m_LOBEditors = new CellEditor[LOB_COLUMN_LABELS.length];
	/**
	 * Maps each LOB column of the owner table to its ticked state; every row shown must have an
	 * entry, because the label provider and cell modifier unbox the stored Boolean directly.
	 */
	protected Hashtable<Column, Boolean> m_lobColSelection = new Hashtable<Column, Boolean>();

	protected SQLObject m_partitionOwner;
	protected SQLObject m_partition;

	/**
	 * Any value other than 0 or 1 leaves returnCmdLabel empty and makes process run only
	 * setProperties.
	 */
	protected int m_dialogMode;

	protected String returnCmdLabel = "";

	protected Text m_partitionNameText;
	protected String m_partitionName;

	protected Combo m_tablespaceCombo;
	protected Combo m_LOBTablespaceCombo;

	protected Table m_LOBColumnsTable;
	protected TableViewer m_LOBColumsTableViewer;
	protected CommonTableCursor m_LOBColumnsTableCursor;
	protected String m_LOBTablespaceName;

	protected String m_tablespaceName;

	protected Table m_columnsTable;
	protected String m_partitonValue;
	protected TableViewer m_columsTableViewer;

	protected CommonTableCursor m_columnValuesTableCursor;

	public PartitionDialog(Shell parentShell, SQLObject partitionOwner, int dialogMode) {
		super(parentShell);
		m_partitionOwner = partitionOwner;
		m_dialogMode = dialogMode;

		// mode 0 adds a partition, mode 1 edits one
		if (m_dialogMode == 0) {
			returnCmdLabel = DialogConstants.ADD_DATAPARTITION_LABEL;
		} else if (m_dialogMode == 1) {
			returnCmdLabel = DialogConstants.EDIT_DATAPARTITION_LABEL;
		}
	}

	/**
	 * A non-null title wins; with null the title follows the mode, and a mode other than 0 or 1
	 * leaves the shell text as it was.
	 */
	protected void setWindowTitle(Shell shell, String title) {
		if (title != null)
			shell.setText(title);
		else {
			if (m_dialogMode == 0) {
				shell.setText(DialogConstants.ADD_DATAPARTITION_LABEL);
			} else if (m_dialogMode == 1) {
				shell.setText(DialogConstants.EDIT_DATAPARTITION_LABEL);
			}
		}
	}

	protected Control createDialogArea(Composite parent) {
		setWindowTitle(parent.getShell(), null);

		// Create a FormLayout for dialog's container.
		Composite composite = new Composite(parent, SWT.NONE);
		FormLayout layout = new FormLayout();
		layout.marginHeight = convertVerticalDLUsToPixels(7);
		layout.marginWidth = convertHorizontalDLUsToPixels(7);
		composite.setLayout(layout);
		// The parent dialog area uses a GridLayout, so GridData applies here; the 700 by 300 hints
		// set the preferred content size in pixels.
		GridData gData = new GridData(GridData.FILL_BOTH);
		gData.heightHint = 300;
		gData.widthHint = 700;
		composite.setLayoutData(gData);
		// Apply font for dialog. Font applied for the container
		// control will be used by all children of that container.
		applyDialogFont(composite);

		// Add dialog contents
		createDialogControls(composite);

		return composite;
	}

	/**
	 * Subclasses place their fields in the FormLayout composite; createDialogArea ignores the
	 * returned composite.
	 */
	abstract protected Composite createDialogControls(Composite parent);

	/**
	 * Order matters: the combo and table come first, then the columns and editors, and only then
	 * initLOBColumns fills the selection map before the rows appear.
	 */
	protected void createLOBItems(Composite parent) {
		Group LOBGroup = new Group(parent, SWT.NONE);
		LOBGroup.setText(oracleResourceLoader.queryString("OracleAddDataPartitionDialog.LOB.Columns"));

		// The group spans two cells, so the parent is expected to lay out with a GridLayout.
		GridData gridData = new GridData(GridData.FILL_BOTH);
		gridData.horizontalSpan = 2;
		LOBGroup.setLayoutData(gridData);

		GridLayout grid = new GridLayout();
		grid.numColumns = 2;
		LOBGroup.setLayout(grid);

		m_LOBTablespaceCombo = createTablespaceCombo(LOBGroup, oracleResourceLoader.queryString(
				"OracleAddDataPartitionDialog.LOB.Table.Space"));

		// enable OK button when table space is selected.
		m_LOBTablespaceCombo.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				updateOKButton();
			}
		});

		m_LOBColumnsTable = new Table(LOBGroup, SWT.BORDER | SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION
				| SWT.NO_BACKGROUND);
		m_LOBColumnsTable.setHeaderVisible(true);

		gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		gridData.horizontalSpan = 2;
		m_LOBColumnsTable.setLayoutData(gridData);

		m_LOBColumsTableViewer = new TableViewer(m_LOBColumnsTable);
		m_LOBColumsTableViewer.setUseHashlookup(true);
		// Property names are the column labels, so the cell modifier receives a label string and
		// compares it with the selection label.
		m_LOBColumsTableViewer.setColumnProperties(LOB_COLUMN_LABELS);
		m_LOBColumsTableViewer.setCellEditors(m_LOBEditors);
		m_LOBColumsTableViewer.setCellModifier(new LOBColumnsCellModifier(this));
		m_LOBColumsTableViewer.setLabelProvider(new LOBColumnsLableProvider(this));
		// Input must be an OraclePartitionableTable that is also a SQL Table; only LOB columns
		// pass, in the table's column order, and a null input gives no rows.
		m_LOBColumsTableViewer.setContentProvider(new IStructuredContentProvider() {
			public Object[] getElements(Object inputElement) {
				OraclePartitionableTable table = (OraclePartitionableTable) inputElement;
				if (table != null) {
					EList columns = ((org.eclipse.datatools.modelbase.sql.tables.Table) table).getColumns();
					ArrayList LOBCols = new ArrayList();
					for (int i = 0; i < columns.size(); i++) {
						Column aCol = (Column) columns.get(i);
						if (isLOBColumn(aCol)) {
							LOBCols.add(aCol);
						}
					}
					return LOBCols.toArray();
				}
				return new Object[0];
			}

			public void dispose() {
			}

			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			}
		});

		addLOBColumns();

		m_LOBColumnsTable.setSelection(0);
		m_LOBColumnsTableCursor = new CommonTableCursor(m_LOBColumsTableViewer);

		// initLOBColumns must run before any row is rendered, since the label provider reads the
		// map it fills.
		initLOBColumns();
		initLOBTablespace();
	}

	/**
	 * Adds a label and the combo as two cells of one grid row, with the combo taking the spare
	 * width; being DROP_DOWN, it also accepts names typed outside the list.
	 */
	protected Combo createTablespaceCombo(Composite parent, String labelStr) {
		Label label = new Label(parent, SWT.NONE);
		label.setText(labelStr);
		Combo theCombo = new Combo(parent, SWT.DROP_DOWN);
		GridData gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		theCombo.setLayoutData(gridData);
		initTablespaceCombo(theCombo);
		return theCombo;
	}

	/**
	 * Creates the three columns at fixed indexes with widths 150, 70 and 20; the text editors on
	 * the name and type columns never open, because canModify allows only the selection property.
	 */
	protected void addLOBColumns() {
		TableColumn tableColumn = new TableColumn(m_LOBColumnsTable, SWT.LEFT, LOB_COLUMN_NAME_COLUMN_INDEX);
		tableColumn.setText(LOB_COLUMN_LABELS[LOB_COLUMN_NAME_COLUMN_INDEX]);
		tableColumn.setWidth(150);
		m_LOBEditors[LOB_COLUMN_NAME_COLUMN_INDEX] = new TextCellEditor(m_LOBColumnsTable, SWT.NONE);

		tableColumn = new TableColumn(m_LOBColumnsTable, SWT.LEFT, LOB_COLUMN_DATATYPE_COLUMN_INDEX);
		tableColumn.setText(LOB_COLUMN_LABELS[LOB_COLUMN_DATATYPE_COLUMN_INDEX]);
		tableColumn.setWidth(70);
		m_LOBEditors[LOB_COLUMN_DATATYPE_COLUMN_INDEX] = new TextCellEditor(m_LOBColumnsTable, SWT.NONE);

		tableColumn = new TableColumn(m_LOBColumnsTable, SWT.LEFT, LOB_COLUMN_SELECTION_COLUMN_INDEX);
		tableColumn.setText(LOB_COLUMN_LABELS[LOB_COLUMN_SELECTION_COLUMN_INDEX]);
		tableColumn.setWidth(20);
		m_LOBEditors[LOB_COLUMN_SELECTION_COLUMN_INDEX] = new CheckboxCellEditor(m_LOBColumnsTable);
	}

	// init LOB columns table according to LOBItem
	protected void initLOBColumns() {
		// Clearing first lets this method run again without keeping columns from an earlier owner.
		m_lobColSelection.clear();
		// Owners that are not partitionable tables, such as indexes, get no map entries and no
		// viewer input, so the LOB table stays empty.
		if (m_partitionOwner instanceof OraclePartitionableTable) {
			OraclePartitionableTable m_oracleTable = (OraclePartitionableTable) m_partitionOwner;
			// fill the Columns table
			Iterator itor = ((org.eclipse.datatools.modelbase.sql.tables.Table) m_oracleTable).getColumns().iterator();
			while (itor.hasNext()) {
				Column aCol = (Column) itor.next();
				if (isLOBColumn(aCol)) {
					// In edit mode a column starts ticked when the partition's LOB items already
					// name it; in add mode every column starts unticked.
					boolean selected = isInLOBItem(aCol);
					m_lobColSelection.put(aCol, new Boolean(selected));
				}
			}
			// The input is set only after the map is complete, so each row the label provider
			// draws finds its entry.
			m_LOBColumsTableViewer.setInput(m_oracleTable);
		}
	}

	/**
	 * Only table partitions carry a LOB tablespace; in add mode, or when there is none, the combo
	 * keeps whatever text it has.
	 */
	protected void initLOBTablespace() {
		if (m_partition == null)
			return;
		if (m_partition instanceof OracleTablePartition) {
			OracleTablespace ts = ((OracleTablePartition) m_partition).getLOBTablespace();
			if (ts == null)
				return; // no LOB
			m_LOBTablespaceCombo.setText(ts.getName());
		}

	}

	/**
	 * Lists the name of each tablespace in the owner's database, skipping unnamed ones; for a
	 * non-Oracle database the combo stays empty, and removeAll lets this run again without
	 * duplicates.
	 */
	protected void initTablespaceCombo(Combo combo) {
		combo.removeAll();
		Database db = SQLObjectUtilities.getDatabase(m_partitionOwner);
		if (db instanceof OracleDatabase) {
			OracleDatabase oracleDb = (OracleDatabase) db;
			Iterator itor = oracleDb.getTablespaces().iterator();
			while (itor.hasNext()) {
				OracleTablespace ts = (OracleTablespace) itor.next();
				String tsName = ts.getName();
				if (tsName != null) {
					combo.add(tsName);
				}
			}
		}
	}

	/**
	 * Compares the data type name exactly and case-sensitively: "CLOB" and "BLOB" match, while
	 * "clob" or "VARCHAR2" do not.
	 */
	public boolean isLOBColumn(Column col) {
		String typeName = col.getDataType().getName();
		if (typeName.equals("CLOB") || typeName.equals("NCLOB") | typeName.equals("BLOB"))
			return true;
		return false;
	}

	/**
	 * Matches by column name rather than by object, scanning every LOB item with no early exit;
	 * index partitions always yield false.
	 */
	private boolean isInLOBItem(Column col) {
		String colName = col.getName();
		boolean isSelected = false;
		if (m_partition == null)
			return false;
		if (m_partition instanceof OracleTablePartition) {
			Iterator itor = ((OracleTablePartition) m_partition).getLOBItems().iterator();
			while (itor.hasNext()) {
				OracleLOBItem item = (OracleLOBItem) itor.next();
				if (item.getLOBColumn().getName().equals(colName)) // selected.
				{
					isSelected = true;

				}
			}
			return isSelected;

		}
		return isSelected;
	}

	/**
	 * The assertion only runs with assertions enabled; call this before the dialog area is built
	 * so the LOB initialisation and editPartition see the partition.
	 */
	public void setDataPartition(SQLObject partition) {
		assert partition instanceof OracleTablePartition || partition instanceof OracleIndexPartition;
		m_partition = partition;
	}

	/**
	 * process runs before super.okPressed closes the dialog, so the widgets are still undisposed
	 * while the subclass reads them.
	 */
	protected void okPressed() {
		// do the modify operation.
		process();
		super.okPressed();
	}

	// Apply the modification to the model
	protected void process() {
		// Subclass values are gathered first so the add or edit command is built from current
		// input.
		setProperties();

		if (m_dialogMode == 0) {
			addPartition();
		} else if (m_dialogMode == 1) {
			editPartition();
		}
	}

	protected void updateOKButton() {
		// The button is null while the dialog area is still being built, because the button bar is
		// created afterwards, for example when initLOBTablespace sets the combo text.
		Button okButton = getButton(IDialogConstants.OK_ID);
		if (okButton == null)
			return;

		if (enableOK()) {
			okButton.setEnabled(true);
		} else {
			okButton.setEnabled(false);
		}
	}

	// no enable if the combo has text but no LOB column is selected
	protected boolean enableOK() {
		// Example: combo text "USERS" with the map {A=false, B=true} gives true; the same text
		// with all entries false or an empty map gives false; empty combo text gives true whatever
		// is ticked.
		boolean enable = false;
		if (m_LOBTablespaceCombo.getText().length() > 0) { // to enable,
															// we must have
															// LOB column
			if (m_lobColSelection == null || m_lobColSelection.isEmpty()) {
				return false;
			}
			Enumeration keyEnum = m_lobColSelection.keys();
			while (keyEnum.hasMoreElements()) {
				Column aKey = (Column) keyEnum.nextElement();
				Boolean aVal = m_lobColSelection.get(aKey);
				if (aVal.booleanValue()) {
					enable = true;
				}

			}
		} else {
			enable = true;
		}
		return enable;
	}

	abstract protected void setProperties();

	/**
	 * Edits the existing m_partition in place through the subclass command; a partition of neither
	 * type, a null command or one that cannot execute changes nothing.
	 */
	protected void editPartition() {
		// Create edit command and execute it.
		ICommand cmd = null;
		Database db = SQLObjectUtilities.getDatabase(m_partitionOwner);
		// The database definition for the owner's database supplies the element factory passed to
		// the subclass.
		DatabaseDefinition dbdef = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(db);
		DataModelElementFactory factory = dbdef.getDataModelElementFactory();
		if (m_partition instanceof OracleTablePartition) {
			cmd = setTablePartitionProperties(DialogConstants.EDIT_DATAPARTITION_LABEL, (OracleTablePartition) m_partition, db,
					factory);
		} else if (m_partition instanceof OracleIndexPartition) {
			cmd = setIndexPartitionProperties(DialogConstants.EDIT_DATAPARTITION_LABEL, (OracleIndexPartition) m_partition, db,
					factory);
		}

		if (cmd != null && cmd.canExecute()) {
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}

	}

	/**
	 * Creates a new, empty partition of the kind matching the owner and fills it only through the
	 * subclass command, so it reaches the model only if that command executes.
	 */
	protected void addPartition() {
		// Create add command and execute it.
		ICommand cmd = null;
		Database db = SQLObjectUtilities.getDatabase(m_partitionOwner);
		DatabaseDefinition dbdef = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(db);
		DataModelElementFactory factory = dbdef.getDataModelElementFactory();

		if (m_partitionOwner instanceof OraclePartitionableTable) {
			OracleTablePartition par = (OracleTablePartition) factory
					.create(OracleModelPackage.eINSTANCE.getOracleTablePartition());

			cmd = setTablePartitionProperties(DialogConstants.ADD_DATAPARTITION_LABEL, par, db, factory);
		} else if (m_partitionOwner instanceof OracleIndex) {
			OracleIndexPartition indexPar = (OracleIndexPartition) factory
					.create(OracleModelPackage.eINSTANCE.getOracleIndexPartition());
			cmd = setIndexPartitionProperties(DialogConstants.ADD_DATAPARTITION_LABEL, indexPar, db, factory);

		}

		if (cmd != null && cmd.canExecute()) {
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}

	}

	/**
	 * Subclasses return a command that applies the dialog values to the partition, labelled with
	 * the add or edit label passed in.
	 */
	abstract protected ICommand setTablePartitionProperties(String label, OracleTablePartition partition, Database db,
			DataModelElementFactory factory);

	abstract protected ICommand setIndexPartitionProperties(String label, OracleIndexPartition partition, Database db,
			DataModelElementFactory oracleFactory);

	public String getPartitionName() {
		return m_partitionName;
	}

	public String getPartitionTablespaceName() {
		return m_tablespaceName;
	}

	/**
	 * Returns null when no partition has been set, as in add mode.
	 */
	public EList getPartitionElements() {
		if (m_partition instanceof OracleTablePartition) {
			OracleTablePartition tablePar = (OracleTablePartition) m_partition;
			return tablePar.getElements();

		}
		if (m_partition instanceof OracleIndexPartition) {
			OracleIndexPartition indexPar = (OracleIndexPartition) m_partition;
			return indexPar.getElements();

		}

		return null;
	}

	public Object getPartitionKey() {
		// get the table
		if (m_partitionOwner instanceof OraclePartitionableTable) {
			OraclePartitionableTable oracleTable = (OraclePartitionableTable) m_partitionOwner;
			return oracleTable.getPartitionKey();
		}

		// get the index
		if (m_partitionOwner instanceof OracleIndex) {
			OracleIndex oracleIndex = (OracleIndex) m_partitionOwner;
			return oracleIndex.getPartitionKey();
		}
		return null;
	}

	/**
	 * Dereferences the owner's partition key directly, so the owner must already have one.
	 */
	public EList getPartitionKeyColumn() {
		// get the table
		if (m_partitionOwner instanceof OraclePartitionableTable) {
			OraclePartitionableTable oracleTable = (OraclePartitionableTable) m_partitionOwner;
			return oracleTable.getPartitionKey().getPartitionColumn();
		}

		// get the index
		if (m_partitionOwner instanceof OracleIndex) {
			OracleIndex oracleIndex = (OracleIndex) m_partitionOwner;
			return oracleIndex.getPartitionKey().getPartitionColumn();
		}

		return null;
	}

	public OracleTablespace getPartitionTablespace() {
		if (m_partition instanceof OracleTablePartition) {
			OracleTablePartition tablePartition = (OracleTablePartition) m_partition;
			return tablePartition.getTablespace();

		}
		if (m_partition instanceof OracleIndexPartition) {
			OracleIndexPartition ndexPartition = (OracleIndexPartition) m_partition;
			return ndexPartition.getTablespace();
		}
		return null;
	}

	public String getLOBTableSpace() {
		return m_LOBTablespaceName;
	}

	/**
	 * Only the selection column gets an image, the checked or unchecked icon from
	 * m_lobColSelection; its text is empty so the icon stands alone.
	 */
	protected class LOBColumnsLableProvider extends LabelProvider implements ITableLabelProvider {
		private PartitionDialog m_dlg;

		LOBColumnsLableProvider(PartitionDialog dlg) {
			m_dlg = dlg;
		}

		public Image getColumnImage(Object element, int columnIndex) {
			Column col = (Column) element;
			boolean isSelected = false;
			switch (columnIndex) {
				case LOB_COLUMN_NAME_COLUMN_INDEX:
					return null;
				case LOB_COLUMN_DATATYPE_COLUMN_INDEX:
					return null;
				case LOB_COLUMN_SELECTION_COLUMN_INDEX:
					isSelected = ((Boolean) m_dlg.m_lobColSelection.get(col)).booleanValue();

					return isSelected ? CHECKED_ICON : UNCHECKED_ICON;
				default:
					break;
			}
			return null;
		}

		public String getColumnText(Object element, int columnIndex) {
			Column col = (Column) element;
			switch (columnIndex) {
				case LOB_COLUMN_NAME_COLUMN_INDEX:
					return col.getName();
				case LOB_COLUMN_DATATYPE_COLUMN_INDEX:
					return col.getDataType().getName();
				default:
					return ""; // placeholder.
			}
		}
	}

	/**
	 * Only the selection property is editable, and a checkbox editor exchanges Boolean values with
	 * getValue and modify.
	 */
	protected class LOBColumnsCellModifier implements ICellModifier {
		private PartitionDialog m_dlg;

		LOBColumnsCellModifier(PartitionDialog dlg) {
			m_dlg = dlg;
		}

		public boolean canModify(Object element, String property) {

			if (property.equals(LOB_COLUMN_LABELS[LOB_COLUMN_SELECTION_COLUMN_INDEX])) {
				return true;
			}
			return false;
		}

		public Object getValue(Object element, String property) {
			Column col = (Column) element;
			boolean isSelected = false;
			if (property.equals(LOB_COLUMN_LABELS[LOB_COLUMN_SELECTION_COLUMN_INDEX])) {
				isSelected = ((Boolean) m_dlg.m_lobColSelection.get(col)).booleanValue();
				return new Boolean(isSelected);
			}
			return null;
		}

		public void modify(Object element, String property, Object value) {
			if (property.equals(LOB_COLUMN_LABELS[LOB_COLUMN_SELECTION_COLUMN_INDEX])) {
				// The viewer passes the TableItem rather than the column, so the column is taken
				// from its data.
				Object obj = ((TableItem) element).getData();
				if (obj != null && obj instanceof Column) {
					Column col = (Column) obj;
					m_dlg.m_lobColSelection.put(col, (Boolean) value);
					// Refreshing only this property redraws the row's icon without rebuilding the
					// table.
					m_dlg.m_LOBColumsTableViewer.update(col, new String[] { property });
				}
			}
			// Runs after every edit attempt, so the OK state always reflects the current ticks.
			m_dlg.updateOKButton(); // update the OK button

		}
	}
}
