/*
 * Lets the user define a new data partition for a partitioned DB2 table, or change an existing
 * one, and turns the input into model commands. The dialog shows a name field, low/high inclusive
 * check boxes and two table-space combos above a table of columns, where start and end bounds are
 * entered for the key columns. Those bounds live in a map from each key column to a TempValue. The
 * edit-mode loader fills that map, it is handed to the table's label provider, and the OK check
 * and edit action read it. For editing, setDataPartition must be called before the dialog opens.
 * OK collects add or set commands into one composite command and runs it through the plug-in's
 * command manager.
 */
package com.ibm.datatools.db2.luw.storage.ui.properties.dataPartitions;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.properties.PropertyListSelector;
import com.ibm.datatools.db2.luw.storage.internal.ui.util.ResourceLoader;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.db.models.db2.DB2MaterializedQueryTable;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.db.models.db2.luw.LUWDataPartition;
import com.ibm.db.models.db2.luw.LUWDataPartitionKey;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWPartitionElement;
import com.ibm.db.models.db2.luw.LUWPartitionExpression;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;
import com.ibm.db.models.db2.luw.LUWStorageTable;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.luw.TableSpaceType;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableCursor;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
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
 * JFace dialog whose mode, fixed at construction, decides whether OK adds a new partition or edits
 * the one supplied through setDataPartition.
 */
public class DataPartitionDialog extends Dialog {
	private static final ResourceLoader stgResourceLoader = ResourceLoader.INSTANCE;

	/**
	 * Header and label texts are looked up by key through the shared ResourceLoader when the class
	 * is initialised.
	 */
	public static final String COLUMN_NAME_TEXT = stgResourceLoader.queryString("DATATOOLS.DB2.LUW.STORAGE.DATAPARTITION.COLUMN.NAME");

	public static final String DATE_TYPE_TEXT =   stgResourceLoader.queryString("DATATOOLS.DB2.LUW.STORAGE.DATAPARTITION.DATA.TYPE");

	public static final String STARTING_TYPE_TEXT = stgResourceLoader.queryString("DATATOOLS.DB2.LUW.STORAGE.DATAPARTITION.STARTING.TYPE");

	public static final String STARTING_VALUE_TEXT = stgResourceLoader.queryString("DATATOOLS.DB2.LUW.STORAGE.DATAPARTITION.STARTING.VALUE");
	
	public static final String ENDING_TYPE_TEXT = stgResourceLoader.queryString("DATATOOLS.DB2.LUW.STORAGE.DATAPARTITION.ENDING.TYPE");

	public static final String ENDING_VALUE_TEXT = stgResourceLoader.queryString("DATATOOLS.DB2.LUW.STORAGE.DATAPARTITION.ENDING.VALUE");

	public static final String ADD_DATAPARTITION_LABEL = stgResourceLoader.queryString("DATATOOLS.DB2.LUW.STORAGE.DATAPARTITION.ADD.DATAPARTITION");
	public static final String EDIT_DATAPARTITION_LABEL = stgResourceLoader.queryString("DATATOOLS.DB2.LUW.STORAGE.DATAPARTITION.EDIT.DATAPARTITION");

	public static final String PARTITION_NAME_LABEL = stgResourceLoader.queryString("DATATOOLS.DB2.LUW.STORAGE.DATAPARTITION.PARTITION.NAME.LABEL");
	public static final String INCLUDE_LOW_VALUE_LABEL = stgResourceLoader.queryString("DATATOOLS.DB2.LUW.STORAGE.DATAPARTITION.INCLUDE.LOW.VALUE.LABEL");
	public static final String INCLUDE_HIGH_VALUE_LABEL = stgResourceLoader.queryString("DATATOOLS.DB2.LUW.STORAGE.DATAPARTITION.INCLUDE.HIGH.VALUE.LABEL");
	public static final String TABLE_SPACE_LABEL = stgResourceLoader.queryString("DATATOOLS.DB2.LUW.STORAGE.DATAPARTITION.TABLE.SPACE.LABEL");

	public static final String LOB_TABLE_SPACE_LABEL = stgResourceLoader.queryString("DATATOOLS.DB2.LUW.STORAGE.DATAPARTITION.LOB.TABLE.SPACE.LABEL");
	public static final String NONE_ITEM = stgResourceLoader.queryString("DATATOOLS.DB2.LUW.STORAGE.DATAPARTITION.NONE.ITEM");

	public static final String VALUE_TYPE_LABEL = stgResourceLoader.queryString("DATATOOLS.DB2.LUW.STORAGE.DATAPARTITION.VALUE.TYPE.LABEL");
	public static final String MINIMUM_TYPE_LABEL = stgResourceLoader.queryString("DATATOOLS.DB2.LUW.STORAGE.DATAPARTITION.MINIMUM.TYPE.LABEL");
	public static final String MAXIMUM_TYPE_LABEL = stgResourceLoader.queryString("DATATOOLS.DB2.LUW.STORAGE.DATAPARTITION.MAXIMUM.TYPE.LABEL");
	
	/**
	 * Bound keywords that TempValue stores as min/max flags instead of text, and that getValue
	 * returns again when a flag is set.
	 */
	public static final String MINVALUE = "MINVALUE";
	public static final String MAXVALUE = "MAXVALUE";

	/**
	 * Table being partitioned; it supplies the partition key, the viewer input and, through its
	 * schema's database, the table-space choices.
	 */
	private LUWStorageTable m_luwTable = null;
	
	protected Text m_partitionNameText = null;
	
	protected Table m_valuesTable;
	protected TableViewer m_valuesTableViewer;
	protected TableCursor m_valuesTableCursor;
	
	protected Button m_lowInclusive = null;
	protected Button m_highInclusive = null;
	
	protected Combo m_tablespace = null;
	protected Combo m_lobTablespace = null;
	
	private TextCellEditor m_startValCellEditor = null; 
	private TextCellEditor m_endValCellEditor = null;

	/**
	 * Positions of the six value-table columns; addColumns creates columns and editors at these
	 * indexes and addDataPartition reads row text by them, so they must match the order of
	 * COLUMN_LABELS.
	 */
	public static final int COLUMN_NAME_COLUMN_INDEX = 0;
	public static final int DATE_TYPE_COLUMN_INDEX = 1;
	public static final int STARTING_TYPE_COLUMN_INDEX = 2;
	public static final int STARTING_VALUE_COLUMN_INDEX = 3;
	public static final int ENDING_TYPE_COLUMN_INDEX = 4;
	public static final int ENDING_VALUE_COLUMN_INDEX = 5;
	
	/**
	 * Dialog modes passed to the constructor; any other value leaves the command label and the
	 * window title unset.
	 */
	public static final int DIALOG_MODE_ADD = 0;
	public static final int DIALOG_MODE_EDIT = 1;
	
	/**
	 * Item positions in the start/end type combos: a plain value, MINVALUE or MAXVALUE.
	 */
	public static final int VALUE_TYPE_INDEX = 0;
	public static final int MINIMUM_TYPE_INDEX = 1;
	public static final int MAXIMUM_TYPE_INDEX = 2;
	
	private int m_dialogMode;
	
	/**
	 * Partition being edited; stays null in add mode, and both the loader and okPressed skip
	 * editing while it is null.
	 */
	private LUWDataPartition m_editDataPartition = null;
	
	/**
	 * Label of the composite command built in okPressed, chosen from the mode by the constructor.
	 */
	private String returnCmdLabel = "";
	
	public static int[] COLUMN_INDEXES = new int[]{
		COLUMN_NAME_COLUMN_INDEX,
		DATE_TYPE_COLUMN_INDEX,
		STARTING_TYPE_COLUMN_INDEX,
		STARTING_VALUE_COLUMN_INDEX,
		ENDING_TYPE_COLUMN_INDEX,
		ENDING_VALUE_COLUMN_INDEX
	};

	/**
	 * Column headers in index order; the viewer also uses these strings as its column property
	 * names, so a cell modifier sees the header text as the property of the edited cell.
	 */
	public static String[] COLUMN_LABELS = new String[]{
		COLUMN_NAME_TEXT,
		DATE_TYPE_TEXT,
		STARTING_TYPE_TEXT,
		STARTING_VALUE_TEXT,
		ENDING_TYPE_TEXT,
		ENDING_VALUE_TEXT
	};
	
	public static int[] INCLUSIVITY_TYPE_INDEXES = new int[]{
		VALUE_TYPE_INDEX,
		MINIMUM_TYPE_INDEX,
		MAXIMUM_TYPE_INDEX
	};

	/**
	 * Choices shown in both type combos, in the order of the *_TYPE_INDEX constants, so a combo's
	 * selected index (0, 1 or 2) maps straight to value, minimum or maximum.
	 */
	public static String[] INCLUSIVITY_TYPE_LABELS = new String[]{
		VALUE_TYPE_LABEL,
		MINIMUM_TYPE_LABEL,
		MAXIMUM_TYPE_LABEL
	};

	/**
	 * One cell editor per column, filled by addColumns at each column's index and handed to the
	 * viewer; sized from COLUMN_LABELS, so it has six slots.
	 */
	private CellEditor[] m_editors = new CellEditor[COLUMN_LABELS.length];

	/**
	 * Maps each partition-key column (an LUWColumn) to its TempValue; created empty here, filled
	 * by initTempValues, handed to the label provider and returned live by getTempValues.
	 */
	private Hashtable m_tempValues = new Hashtable();

	/**
	 * Only records the table and mode; widgets are built later when the dialog opens, and an edit
	 * target must be supplied through setDataPartition before that.
	 */
	public DataPartitionDialog(Shell parentShell, LUWStorageTable luwTable, int dialogMode) {
		super(parentShell);
		m_luwTable = luwTable;
		m_dialogMode = dialogMode;
		if (m_dialogMode == DIALOG_MODE_ADD)
			returnCmdLabel = ADD_DATAPARTITION_LABEL;
		else if (m_dialogMode == DIALOG_MODE_EDIT)
			returnCmdLabel = EDIT_DATAPARTITION_LABEL;
	}
	
	/**
	 * A non-null title wins; with null the title follows the mode, and for an unknown mode the
	 * shell text is left as it was.
	 */
	protected void setWindowTitle(Shell shell, String title) {
		if (title != null)
			shell.setText(title);
		else if (m_dialogMode == DIALOG_MODE_ADD)
			shell.setText(ADD_DATAPARTITION_LABEL);
		else if (m_dialogMode == DIALOG_MODE_EDIT)
			shell.setText(EDIT_DATAPARTITION_LABEL);
	}

	/**
	 * Lays out the top grid above the values table; the temp-value map is filled here, through
	 * createValuesTable, so it exists before createContents loads edit data into it.
	 */
	protected Control createDialogArea(Composite parent) {
		setWindowTitle(parent.getShell(), null);

		Composite composite = new Composite(parent, SWT.NONE);
		FormLayout layout = new FormLayout();
		// Seven dialog units of margin, converted with the dialog font metrics.
		layout.marginHeight = convertVerticalDLUsToPixels(7);
		layout.marginWidth = convertHorizontalDLUsToPixels(7);

		composite.setLayout(layout);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		applyDialogFont(composite);

		Composite topGrid = createTopGrid(composite);
		
		m_valuesTable = createValuesTable(composite);
		
		// The table sits 10 pixels below the top grid and stretches to the right and bottom edges,
		// so it takes all extra height when the dialog is resized.
		FormData layoutData = new FormData();
		layoutData.top = new FormAttachment(topGrid, 10);
		layoutData.left = new FormAttachment(0, 0);
		layoutData.right = new FormAttachment(100, 0);
		layoutData.bottom = new FormAttachment(100, 0);
		m_valuesTable.setLayoutData(layoutData);
		
		// Only the name field gets a listener here; value-table edits must call validate to
		// refresh the OK button.
		addListeners();

		return composite;
	}

	/**
	 * Copies the edited partition into the widgets and temp values; runs from createContents after
	 * the widgets and the temp-value map exist and before the viewer is created, so the first
	 * rendering already shows the loaded bounds.
	 */
	private void initEditMode() {
		if (m_editDataPartition == null)
			return;

		m_partitionNameText.setText(m_editDataPartition.getName());
		
		m_lowInclusive.setSelection(m_editDataPartition.isLowInclusive());
		m_highInclusive.setSelection(m_editDataPartition.isHighInclusive());
		
		LUWTableSpace regTableSpace = m_editDataPartition.getRegularDataTableSpace();
		LUWTableSpace lobTableSpace = m_editDataPartition.getLOBDataTableSpace();

		// Setting the combo text only displays the name; edit mode never reads the selection
		// index, because editDataPartition looks the table space up by text.
		if (regTableSpace != null)
			m_tablespace.setText(regTableSpace.getName());
		if (lobTableSpace != null)
			m_lobTablespace.setText(lobTableSpace.getName());
		
		// Each element's expression names its key column, which locates that column's TempValue;
		// index 0 is the start bound and 1 the end bound, and a stored MINVALUE or MAXVALUE
		// becomes a flag rather than text.
		Iterator iter = m_editDataPartition.getPartitionElements().iterator();
		while (iter.hasNext()) {
			LUWPartitionElement pElement = (LUWPartitionElement)iter.next();
			LUWPartitionExpression pExpr = pElement.getLUWPartitionExpression();
			if (pExpr != null) {
				TempValue tVal = (TempValue)m_tempValues.get(pExpr.getColumn());
				tVal.setValue(pElement.getStarting(), 0);
				tVal.setValue(pElement.getEnding(), 1);
			}
		}
	}
	
	/**
	 * Borderless holder that fills the second grid column and lets its children be placed by form
	 * attachments.
	 */
	private Composite createInclusivityControlComposite(Composite composite) {

		Composite inclusivityControlComposite = new Composite(composite, SWT.NO_FOCUS);

		FormLayout formLayout = new FormLayout();
		formLayout.marginBottom = 0;
		formLayout.marginHeight = 0;
		formLayout.marginLeft = 0;
		formLayout.marginRight = 0;
		formLayout.marginTop = 0;
		formLayout.marginWidth = 0;
		inclusivityControlComposite.setLayout(formLayout);
		GridData gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		inclusivityControlComposite.setLayoutData(gridData);

		return inclusivityControlComposite;
	}

	/**
	 * Adds one grid row: an empty cell in the labels column and, in the field column, the low and
	 * high inclusive check boxes side by side, 10 pixels apart.
	 */
	private Control createInclusiveControls(Composite composite, Control topControl) {
		// Empty label fills the first grid column so the check boxes line up with the fields
		Label dummyLabel = new Label(composite, SWT.NO_FOCUS);
		dummyLabel.setText("");
		GridData gridData = new GridData();
		dummyLabel.setLayoutData(gridData);
		
		Composite inclusivityControlComposite = createInclusivityControlComposite(composite);
		
		m_lowInclusive = new Button(inclusivityControlComposite, SWT.CHECK);
		m_lowInclusive.setText(INCLUDE_LOW_VALUE_LABEL);
		FormData formData = new FormData();
		formData.top = new FormAttachment(0, 0);
		formData.left = new FormAttachment(0, 0);
		m_lowInclusive.setLayoutData(formData);

		m_highInclusive = new Button(inclusivityControlComposite, SWT.CHECK);
		m_highInclusive.setText(INCLUDE_HIGH_VALUE_LABEL);
		formData = new FormData();
		formData.top = new FormAttachment(0, 0);
		formData.left = new FormAttachment(m_lowInclusive, 10);
		m_highInclusive.setLayoutData(formData);

		return inclusivityControlComposite;
	}

	/**
	 * Creation order sets the rows, since the two-column grid places controls left to right: name,
	 * then the check-box row, then the table-space and LOB table-space rows.
	 */
	private void addTopGridControls(
										Composite topGrid
								   ) {
		Label partitionNameLabel = new Label(topGrid, SWT.NONE);
		partitionNameLabel.setText(PARTITION_NAME_LABEL);
		GridData gridData = new GridData();
		partitionNameLabel.setLayoutData(gridData);

		m_partitionNameText = new Text(topGrid, SWT.BORDER);
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		m_partitionNameText.setLayoutData(gridData);
		
		Control inclusivityControl = createInclusiveControls(topGrid, m_partitionNameText);

		createTablespaceControls(topGrid, inclusivityControl);
	}

	/**
	 * Two-column grid, labels on the left and stretching fields on the right, attached 10 pixels
	 * below the top edge and spanning the full width.
	 */
	private Composite createTopGrid(Composite composite) {
		Composite topGrid = new Composite(composite, SWT.NO_FOCUS);
		FormData formData = new FormData();
		formData.top = new FormAttachment(0, 10);
		formData.left = new FormAttachment(0, 0);
		formData.right = new FormAttachment(100, 0);
		topGrid.setLayoutData(formData);
		GridLayout gridLayout = new GridLayout();
		gridLayout.marginBottom = 0;
		gridLayout.marginHeight = 0;
		gridLayout.marginLeft = 0;
		gridLayout.marginRight = 0;
		gridLayout.marginTop = 0;
		gridLayout.marginWidth = 0;
		gridLayout.horizontalSpacing = 10;
		gridLayout.verticalSpacing = 10;
		gridLayout.numColumns = 2;
		topGrid.setLayout(gridLayout);

		addTopGridControls(topGrid);
		
		return topGrid;
	}
	
	/**
	 * Adds two label/combo rows, both filled with the same table-space list; the combos are
	 * DROP_DOWN, so text can also be typed in.
	 */
	private Control createTablespaceControls(Composite composite, Control topControl) {

		Label tablespaceLabel = new Label(composite, SWT.NONE);
		tablespaceLabel.setText(TABLE_SPACE_LABEL);
		GridData gridData = new GridData();
		tablespaceLabel.setLayoutData(gridData);

		m_tablespace = new Combo(composite, SWT.DROP_DOWN);
		initTablespaceCombo(m_tablespace);
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		m_tablespace.setLayoutData(gridData);

		
		Label lobTSLabel = new Label(composite, SWT.NONE);
		lobTSLabel.setText(LOB_TABLE_SPACE_LABEL);
		gridData = new GridData();
		lobTSLabel.setLayoutData(gridData);

		m_lobTablespace = new Combo(composite, SWT.DROP_DOWN);
		initTablespaceCombo(m_lobTablespace);
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		m_lobTablespace.setLayoutData(gridData);
		
		return composite;
	}

	/**
	 * For two table spaces named A and B the items become [none, A, B], so item index i refers to
	 * list entry i-1 and index 0 means no table space.
	 */
	private void initTablespaceCombo(Combo combo) {
		TablespacesListSelector tablespacesSel = new TablespacesListSelector();
		// The cast holds because getPropertyListValues always builds and returns an ArrayList.
		ArrayList tablespaces = (ArrayList)tablespacesSel.getPropertyListValues(m_luwTable);
		// First entry is the "none" choice, followed by the sorted table space names
		String[] items = new String[tablespaces.size()+1];
		items[0] = NONE_ITEM;
		for (int i=1; i<tablespaces.size()+1; i++) {
			LUWTableSpace tSpace = (LUWTableSpace)tablespaces.get(i-1);
			items[i] = tSpace.getName();
		}
		combo.setItems(items);
	}
	
	/**
	 * Order matters: the base call builds the dialog area and the button bar, so the OK button
	 * exists for updateOKButton, and edit data is loaded before the viewer is created so its first
	 * rendering shows it.
	 */
	protected Control createContents(Composite parent) {
		Control control = super.createContents(parent);
		initEditMode();
		initValuesTableViewer();
		updateOKButton();
		return control;
	}

	/**
	 * Attaches a JFace viewer to the already built table: the label provider gets the temp-value
	 * map, the cell modifier gets this dialog, and setting the storage table as input lets the
	 * content provider produce the rows.
	 */
	private void initValuesTableViewer() {
		m_valuesTableViewer = new TableViewer(m_valuesTable);
		m_valuesTableViewer.setUseHashlookup(true);

		m_valuesTableViewer.setColumnProperties(COLUMN_LABELS);
		m_valuesTableViewer.setLabelProvider(
			new DPValuesColLabelProvider(m_tempValues) );

		m_valuesTableViewer.setContentProvider(new DPValuesContentProvider());
		m_valuesTableViewer.setCellEditors(m_editors);
		m_valuesTableViewer.setCellModifier(new DPValuesCellModifier(this));
		m_valuesTableViewer.setInput(m_luwTable);
		
		m_valuesTable.select(0);
		
		m_valuesTableCursor = new DataPartitionTableCursor(m_valuesTableViewer);
	}
	
	/**
	 * Single-selection, full-row table with headers; its columns and editors are added, and the
	 * temp-value map filled, before any viewer exists.
	 */
	private Table createValuesTable(Composite parent) {
		m_valuesTable = new Table(parent,
				SWT.BORDER | SWT.FULL_SELECTION | SWT.NO_BACKGROUND | SWT.SINGLE |
				SWT.V_SCROLL | SWT.H_SCROLL
				);
		m_valuesTable.setHeaderVisible(true);
		addColumns();
		initTempValues();
		return m_valuesTable;
	}

	/**
	 * Name and data type columns get read-only text editors, the two type columns read-only combos
	 * of value, minimum and maximum, and the two value columns editable text.
	 */
	private void addColumns() {
		TableColumn tableColumn = new TableColumn(m_valuesTable, SWT.LEFT, COLUMN_NAME_COLUMN_INDEX);
		tableColumn.setText(COLUMN_LABELS[COLUMN_NAME_COLUMN_INDEX]);
		tableColumn.setWidth(120);
		m_editors[COLUMN_NAME_COLUMN_INDEX] = new TextCellEditor(m_valuesTable, SWT.READ_ONLY);

		tableColumn = new TableColumn(m_valuesTable, SWT.LEFT, DATE_TYPE_COLUMN_INDEX);
		tableColumn.setText(COLUMN_LABELS[DATE_TYPE_COLUMN_INDEX]);
		tableColumn.setWidth(90);
		m_editors[DATE_TYPE_COLUMN_INDEX] = new TextCellEditor(m_valuesTable, SWT.READ_ONLY);

		tableColumn = new TableColumn(m_valuesTable, SWT.LEFT, STARTING_TYPE_COLUMN_INDEX);
		tableColumn.setText(COLUMN_LABELS[STARTING_TYPE_COLUMN_INDEX]);
		tableColumn.setWidth(120);
		// A ComboBoxCellEditor reports the chosen item as an Integer index, here 0 to 2, matching
		// the *_TYPE_INDEX constants.
		ComboBoxCellEditor startTypeComboEditor = new ComboBoxCellEditor(m_valuesTable, INCLUSIVITY_TYPE_LABELS, SWT.READ_ONLY);
		m_editors[STARTING_TYPE_COLUMN_INDEX] = startTypeComboEditor;
		
		tableColumn = new TableColumn(m_valuesTable, SWT.LEFT, STARTING_VALUE_COLUMN_INDEX);
		tableColumn.setText(COLUMN_LABELS[STARTING_VALUE_COLUMN_INDEX]);
		tableColumn.setWidth(100);
		m_editors[STARTING_VALUE_COLUMN_INDEX] = m_startValCellEditor = new TextCellEditor(m_valuesTable);

		tableColumn = new TableColumn(m_valuesTable, SWT.LEFT, ENDING_TYPE_COLUMN_INDEX);
		tableColumn.setText(COLUMN_LABELS[ENDING_TYPE_COLUMN_INDEX]);
		tableColumn.setWidth(120);
		ComboBoxCellEditor endTypeComboEditor = new ComboBoxCellEditor(m_valuesTable, INCLUSIVITY_TYPE_LABELS, SWT.READ_ONLY);
		m_editors[ENDING_TYPE_COLUMN_INDEX] = endTypeComboEditor;
		
		tableColumn = new TableColumn(m_valuesTable, SWT.LEFT, ENDING_VALUE_COLUMN_INDEX);
		tableColumn.setText(COLUMN_LABELS[ENDING_VALUE_COLUMN_INDEX]);
		tableColumn.setWidth(100);
		m_editors[ENDING_VALUE_COLUMN_INDEX] = m_endValCellEditor = new TextCellEditor(m_valuesTable);
	}
	
	/**
	 * Must be called before the dialog opens in edit mode, since createContents reads it only
	 * once.
	 */
	public void setDataPartition(LUWDataPartition dataPartition) {
		m_editDataPartition = dataPartition;
	}
	
	/**
	 * Finds the key expression whose column is the same object as col (identity, not name), or
	 * null when col is not part of the partition key.
	 */
	private LUWPartitionExpression getPartitionExpression(LUWColumn col) {
		LUWDataPartitionKey dParKey = m_luwTable.getDataPartitionKey();
		Iterator iter = dParKey.getPartitionExpressions().iterator();
		while (iter.hasNext()) {
			LUWPartitionExpression pExpr = (LUWPartitionExpression)iter.next();
			if (pExpr.getColumn() == col)
				return pExpr;
		}
		return null;
	}
	
	/**
	 * Builds a partition from the name and inclusive check boxes and queues adding it to the
	 * table's dataPartitions. For each combo with a real table space chosen, it queues links on
	 * both sides: the partition's table-space reference and the table space's partition list.
	 * Returns the new partition so the caller can attach elements to it.
	 */
	private LUWDataPartition createDataPartition(DataToolsCompositeCommand cmd) {
		LUWDataPartition dPar = LUWFactory.eINSTANCE.createLUWDataPartition();
		
		dPar.setName(m_partitionNameText.getText());
		dPar.setLowInclusive(m_lowInclusive.getSelection());
		dPar.setHighInclusive(m_highInclusive.getSelection());
		EStructuralFeature feature = 
			m_luwTable.eClass().getEStructuralFeature("dataPartitions");
		cmd.add(CommandFactory.INSTANCE.createAddCommand(
				"Create data partition", m_luwTable, feature, dPar));
		
		LUWTableSpace regTableSpace;
		// Index 0 is the none entry and -1 means no list item is selected, so only a picked table
		// space is linked.
		if (m_tablespace.getSelectionIndex() > 0) {
			TablespacesListSelector tablespacesSel = new TablespacesListSelector();
			regTableSpace = tablespacesSel.findTablespace(
					m_luwTable, m_tablespace.getText());
			feature = dPar.eClass().getEStructuralFeature("regularDataTableSpace");
			cmd.add(CommandFactory.INSTANCE.createSetCommand(
					"Set tablespace ref", dPar, feature, regTableSpace));

			feature = regTableSpace.eClass().getEStructuralFeature("regularDataPartition");
			cmd.add(CommandFactory.INSTANCE.createAddCommand(
					"Set data partition ref", regTableSpace, feature, dPar));
		}

		LUWTableSpace lobTableSpace;
		if (m_lobTablespace.getSelectionIndex() > 0) {
			TablespacesListSelector tablespacesSel = new TablespacesListSelector();
			lobTableSpace = tablespacesSel.findTablespace(
					m_luwTable, m_lobTablespace.getText());
			feature = dPar.eClass().getEStructuralFeature("LOBDataTableSpace");
			cmd.add(CommandFactory.INSTANCE.createSetCommand(
					"Set LOB tablespace ref", dPar, feature, lobTableSpace));
			
			feature = lobTableSpace.eClass().getEStructuralFeature("LOBDataPartition");
			cmd.add(CommandFactory.INSTANCE.createAddCommand(
					"Set data partition ref", lobTableSpace, feature, dPar));
		}
		
		return dPar;
	}

	/**
	 * Add mode: creates the partition, then for each table row whose column belongs to the key,
	 * makes a partition element holding the row's displayed start and end text and queues adding
	 * it to both the key expression and the new partition. Rows whose column is not in the key are
	 * skipped.
	 */
	private void addDataPartition(DataToolsCompositeCommand cmd) {
		m_luwTable.getDataPartitionKey();

		LUWDataPartition dPar = createDataPartition(cmd);
		
		for (int i=0; i<m_valuesTable.getItems().length; i++) {
			TableItem item = m_valuesTable.getItem(i);
			LUWColumn col = (LUWColumn)item.getData();

			LUWPartitionExpression pExpr = getPartitionExpression(col);
			if (pExpr != null) {
				// The bounds come from the cell text rendered in the table, not from the
				// temp-value map directly.
				String startValue = item.getText(STARTING_VALUE_COLUMN_INDEX);
				String endValue = item.getText(ENDING_VALUE_COLUMN_INDEX);

				LUWPartitionElement pElement = 
					LUWFactory.eINSTANCE.createLUWPartitionElement();
				pElement.setStarting(startValue);
				pElement.setEnding(endValue);
				
				EStructuralFeature feature = 
					pExpr.eClass().getEStructuralFeature("partitionElements");
				cmd.compose(CommandFactory.INSTANCE.createAddCommand(
						"Create partition expression", pExpr, feature, pElement));
				
				feature = dPar.eClass().getEStructuralFeature("partitionElements");
				cmd.compose(CommandFactory.INSTANCE.createAddCommand(
						"Create partition expression", 
						dPar, feature, 
						pElement));
			}
		}
	}
	
	/**
	 * Edit mode: compares each widget and temp value with the model and queues a set command only
	 * where they differ, so an unchanged dialog yields a composite command with nothing added.
	 */
	private void editDataPartition(DataToolsCompositeCommand cmd) {
		String newName = m_partitionNameText.getText();
		if (newName.equals(m_editDataPartition.getName()) == false) {
			EStructuralFeature feature = m_editDataPartition.eClass().getEStructuralFeature("name");
			cmd.compose(CommandFactory.INSTANCE.createSetCommand(
					"Rename data partition", m_editDataPartition, feature, newName));
		}
		
		boolean oldLowInclusive = m_editDataPartition.isLowInclusive();
		boolean newLowInclusive = m_lowInclusive.getSelection();
		if (oldLowInclusive != newLowInclusive) {
			EStructuralFeature feature = m_editDataPartition.eClass().getEStructuralFeature("lowInclusive");
			cmd.compose(CommandFactory.INSTANCE.createSetCommand(
					"Change lowInclusive value", m_editDataPartition, feature, new Boolean(newLowInclusive)));
		}
		
		boolean oldHighInclusive = m_editDataPartition.isHighInclusive();
		boolean newHighInclusive = m_highInclusive.getSelection();
		if (oldHighInclusive != newHighInclusive) {
			EStructuralFeature feature = m_editDataPartition.eClass().getEStructuralFeature("highInclusive");
			cmd.compose(CommandFactory.INSTANCE.createSetCommand(
					"Change lowInclusive value", m_editDataPartition, feature, new Boolean(newHighInclusive)));
		}
		
		// The table space is found by combo text, so text naming no regular or large table space
		// gives null, and the reference is then set to null if it held one; identity comparison
		// detects the change.
		LUWTableSpace newRegTableSpace, oldRegTableSpace;
		oldRegTableSpace = m_editDataPartition.getRegularDataTableSpace();
		TablespacesListSelector regTablespacesSel = new TablespacesListSelector();
		newRegTableSpace = regTablespacesSel.findTablespace(
				m_luwTable, m_tablespace.getText());
		if (newRegTableSpace != oldRegTableSpace) {
			EStructuralFeature feature = m_editDataPartition.eClass().getEStructuralFeature("regularDataTableSpace");
			cmd.compose(CommandFactory.INSTANCE.createSetCommand(
					"Change Reg tablespace ref", m_editDataPartition, feature, newRegTableSpace));
		}
		
		LUWTableSpace newLOBTableSpace, oldLOBTableSpace;
		oldLOBTableSpace = m_editDataPartition.getLOBDataTableSpace();
		TablespacesListSelector lobTablespacesSel = new TablespacesListSelector();
		newLOBTableSpace = lobTablespacesSel.findTablespace(
				m_luwTable, m_lobTablespace.getText());
		if (newLOBTableSpace != oldLOBTableSpace) {
			EStructuralFeature feature = m_editDataPartition.eClass().getEStructuralFeature("LOBDataTableSpace");
			cmd.compose(CommandFactory.INSTANCE.createSetCommand(
					"Change LOB tablespace ref", m_editDataPartition, feature, newLOBTableSpace));
		}

		// Only elements already in the partition are updated, and those without an expression are
		// skipped; getValue returns MINVALUE or MAXVALUE when a flag is set, so switching a bound
		// to a keyword is stored as that keyword text.
		Iterator iter = m_editDataPartition.getPartitionElements().iterator();
		while (iter.hasNext()) {
			LUWPartitionElement pElement = (LUWPartitionElement)iter.next();
			LUWPartitionExpression pExpr = pElement.getLUWPartitionExpression();
			if (pExpr == null)
				continue;
			TempValue tVal = (TempValue)m_tempValues.get(pExpr.getColumn());
			String tValStarting = tVal.getValue(0);
			String tValEnding = tVal.getValue(1);

			// This compares string contents, so a set command is queued only when a bound changed.
			if (!tValStarting.equals(pElement.getStarting())) {
				EStructuralFeature feature = pElement.eClass().getEStructuralFeature("starting");
				cmd.compose(CommandFactory.INSTANCE.createSetCommand(
						"Change LOB tablespace ref", pElement, feature, new String(tValStarting)));
			}
			
			if (!tValEnding.equals(pElement.getEnding())) {
				EStructuralFeature feature = pElement.eClass().getEStructuralFeature("ending");
				cmd.compose(CommandFactory.INSTANCE.createSetCommand(
						"Change LOB tablespace ref", pElement, feature, new String(tValEnding)));
			}
		}
	}
	
	/**
	 * Add mode always builds commands; edit mode does so only when a partition was supplied. The
	 * command runs through the plug-in's command manager when it reports it can execute, and the
	 * dialog closes either way.
	 */
	protected void okPressed() {
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(returnCmdLabel);
		if( m_dialogMode == DIALOG_MODE_ADD)
			addDataPartition(cmd);
		else if (m_editDataPartition != null) {
			editDataPartition(cmd);
		}
		
		if (cmd.canExecute())
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

		super.okPressed();
	}
	
	/**
	 * Returns the name text, or null when it is empty.
	 */
	private String getPartitionName() {
		String pName = m_partitionNameText.getText();
		if (pName != null && pName.length() > 0)
			return pName;
		return null;
	}
	
	/**
	 * True only for a non-null, non-empty string.
	 */
	private static boolean isValid(String string) {
		if (string != null && string.length() > 0) 
			return true;
		return false;
	}

	/**
	 * Both bounds are checked as getValue returns them, so a flagged bound counts as set: a start
	 * of "" with startMin true reads as MINVALUE and passes.
	 */
	private static boolean isValid(TempValue tVal) {
		if (isValid(tVal.getValue(0)) && isValid(tVal.getValue(1))) 
			return true;
		return false;
	}

	/**
	 * OK is allowed when the partition name is non-empty and every key column has both bounds.
	 */
	protected boolean enableOK() {
		String pName = m_partitionNameText.getText();
		if (isValid(pName) && isTempValuesComplete()) {
			return true;
		}
		return false;
	}

	/**
	 * Needs the button bar to exist, so it may only run after createContents has called the base
	 * implementation.
	 */
	protected void updateOKButton() {
		Button okButton = getButton(IDialogConstants.OK_ID);
		if (enableOK()) {
			okButton.setEnabled(true);
		} else {
			okButton.setEnabled(false);
		}
	}
	
	/**
	 * Returns the live map, not a copy, so changes made through it are what the OK check and edit
	 * commands see.
	 */
	public Hashtable getTempValues() {
		return m_tempValues;
	}
	
	/**
	 * Lets code outside the dialog re-run the OK check after changing temp values.
	 */
	public void validate() {
		updateOKButton();
	}
	
	protected void addListeners() {
		m_partitionNameText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				updateOKButton();
			}
		});
	}
	
	/**
	 * Shows a table space by its name; every element given to it must be an LUWTableSpace.
	 */
	private class TableSpaceLabelProvider extends LabelProvider {
		public String getText(Object element) {
			return ((LUWTableSpace) element).getName();
		}
	}

	/**
	 * Supplies the table-space choices for the combos and resolves a name back to the model
	 * object, both by walking every partition group of the table's database.
	 */
	private class TablespacesListSelector implements PropertyListSelector {

		TablespacesListSelector() {
		}

		/**
		 * Collects regular and large table spaces from each partition group and sorts them by name
		 * with the default-locale Collator; an input that is neither an LUWTable nor a
		 * DB2MaterializedQueryTable, or has no schema, yields an empty list.
		 */
		public List getPropertyListValues(Object inputValue) {
			ArrayList tablespaces = new ArrayList();
			Iterator i;

			Schema schema = null;
			if (inputValue instanceof LUWTable)
				schema = ((LUWTable) inputValue).getSchema();
			else if (inputValue instanceof DB2MaterializedQueryTable)
				schema = ((DB2MaterializedQueryTable) inputValue).getSchema();

			if (schema == null)
				return tablespaces;

			LUWDatabase database = (LUWDatabase)ModelHelper.getDatabase(schema);
			i = database.getGroups().iterator();
			while (i.hasNext()) {
				LUWPartitionGroup partitionGroup = (LUWPartitionGroup) i.next();
				Iterator j = partitionGroup.getTableSpaces().iterator();
				while (j.hasNext()) {
					LUWTableSpace tablespace = (LUWTableSpace) j.next();
					if (	(tablespace.getTablespaceType() == TableSpaceType.REGULAR_LITERAL) ||
						(tablespace.getTablespaceType() == TableSpaceType.LARGE_LITERAL) )
						tablespaces.add(tablespace);
				}
			}

			// Non-table-space entries compare as equal; the list holds only table spaces, so names
			// always decide the order.
			Comparator compare = new Comparator() {
				public int compare(Object o1, Object o2) {
					if (o1 instanceof LUWTableSpace
						&& o2 instanceof LUWTableSpace) {
						String name1 = ((LUWTableSpace) o1).getName();
						String name2 = ((LUWTableSpace) o2).getName();
						return Collator.getInstance().compare(
							name1,
							name2);
					} else
						return 0;
				}
			};

			Collections.sort((List)tablespaces, compare);
			return tablespaces;
		}
		
		/**
		 * Returns the first regular or large table space, in group order, whose name equals
		 * tablespaceName exactly (case-sensitive), or null when none matches or the input has no
		 * schema.
		 */
		public LUWTableSpace findTablespace(Object inputValue, String tablespaceName) {
			ArrayList tablespaces = new ArrayList();
			Iterator i;

			Schema schema = null;
			if (inputValue instanceof LUWTable)
				schema = ((LUWTable) inputValue).getSchema();
			else if (inputValue instanceof DB2MaterializedQueryTable)
				schema = ((DB2MaterializedQueryTable) inputValue).getSchema();

			if (schema == null)
				return null;

			LUWDatabase database = (LUWDatabase)ModelHelper.getDatabase(schema);
			i = database.getGroups().iterator();
			while (i.hasNext()) {
				LUWPartitionGroup partitionGroup = (LUWPartitionGroup) i.next();
				Iterator j = partitionGroup.getTableSpaces().iterator();
				while (j.hasNext()) {
					LUWTableSpace tablespace = (LUWTableSpace) j.next();

					if (	((tablespace.getTablespaceType() == TableSpaceType.REGULAR_LITERAL) ||
						(tablespace.getTablespaceType() == TableSpaceType.LARGE_LITERAL) ) &&
						tablespace.getName().equals(tablespaceName))
					return tablespace;
				}
			}
			return null;
		}
	}	//	End of class

	/**
	 * Gives each key expression's column a fresh TempValue with empty bounds; with no partition
	 * key the map stays empty, and a column named twice keeps only the last entry put.
	 */
	private void initTempValues(){
		LUWDataPartitionKey dParKey = m_luwTable.getDataPartitionKey();
		if(dParKey != null){
			Iterator iter = dParKey.getPartitionExpressions().iterator();
			while (iter.hasNext()) {
				LUWPartitionExpression pExpr = (LUWPartitionExpression)iter.next();
				m_tempValues.put(pExpr.getColumn(), new TempValue());
			}
		}
	}
	
	/**
	 * Checks every key column's TempValue; a table without a partition key counts as complete, so
	 * OK then depends only on the name.
	 */
	private boolean isTempValuesComplete(){
		LUWDataPartitionKey dParKey = m_luwTable.getDataPartitionKey();
		if(dParKey != null){
			Iterator iter = dParKey.getPartitionExpressions().iterator();
			while (iter.hasNext()) {
				LUWPartitionExpression pExpr = (LUWPartitionExpression)iter.next();
				TempValue tVal = (TempValue)m_tempValues.get(pExpr.getColumn());
				if(!isValid(tVal)) return false;
			}
			return true;
		}
		return true;
	}
	
	/**
	 * Holds the starting and ending bound of one partition column; a bound is either
	 * a literal value or MINVALUE / MAXVALUE.
	 */
	public class TempValue {
		/**
		 * Index constants for the start and end bound; they match the 0 and 1 the dialog passes to
		 * setValue and getValue.
		 */
		public static final int START_VALUE = 0;
		public static final int END_VALUE = 1;
		
		/**
		 * Each bound keeps its literal text and two flags; at most one flag is true, and a set
		 * flag hides the text without erasing it.
		 */
		private String starting = "";
		private boolean startMin = false;
		private boolean startMax = false;

		private String ending = "";
		private boolean endMin = false;
		private boolean endMax = false;
		
		/**
		 * MINVALUE or MAXVALUE sets the matching flag, other text replaces the literal, and null
		 * is ignored. A literal leaves the flags as they are, so after setMinValue a new literal
		 * stays hidden until setValue(int) clears the flags.
		 */
		public void setValue(String newValue, int type){
			if(newValue != null){
				if (type == START_VALUE) {
					if(newValue.equals(MINVALUE))
						setMinValue(type);
					else if(newValue.equals(MAXVALUE))
						setMaxValue(type);
					else
						starting = newValue;
				} else if(type == END_VALUE) {
					if(newValue.equals(MINVALUE))
						setMinValue(type);
					else if(newValue.equals(MAXVALUE))
						setMaxValue(type);
					else
						ending = newValue;
				}
			}
		}

		/**
		 * Clears both flags of one bound so the stored literal shows again; for example starting
		 * "10" with startMax set reads MAXVALUE, and after setValue(START_VALUE) reads "10".
		 */
		public void setValue(int type){
			if(type == START_VALUE) {
				startMin = false;
				startMax = false;
			} else if(type == END_VALUE) {
				endMin = false;
				endMax = false;
			}
		}
		
		/**
		 * Sets the min flag and clears the max flag, keeping the two exclusive; an unknown type
		 * changes nothing.
		 */
		public void setMinValue(int type) {
			if(type == START_VALUE) {
				startMin = true;
				startMax = false;
			} else if(type == END_VALUE) {
				endMin = true;
				endMax = false;
			}
		}
		/**
		 * Any type other than START_VALUE reads the end flag.
		 */
		public boolean getMinValue(int type) {
			if(type == START_VALUE) {
				return startMin;
			} else {
				return endMin;
			}
		}

		public void setMaxValue(int type) {
			if(type == START_VALUE) {
				startMin = false;
				startMax = true;
			} else if(type == END_VALUE) {
				endMin = false;
				endMax = true;
			}
		}
		
		public boolean getMaxValue(int type) {
			if(type == START_VALUE) {
				return startMax;
			} else {
				return endMax;
			}
		}
		
		/**
		 * Flags win over text, with min checked before max; an unknown type returns an empty
		 * string.
		 */
		public String getValue(int type){
			if(type == START_VALUE) {
				if(startMin) 
					return MINVALUE;
				else if(startMax)
					return MAXVALUE;
				else
					return starting;
			} else if(type == END_VALUE) {
				if(endMin)
					return MINVALUE;
				else if(endMax)
					return MAXVALUE;
				else
					return ending;
			}
			return "";
		}
	}
}
