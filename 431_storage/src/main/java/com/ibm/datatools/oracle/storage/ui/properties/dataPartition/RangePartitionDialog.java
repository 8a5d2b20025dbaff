/*
 * Dialog that creates or edits one Oracle range partition on a table or an index.
 * createDialogControls lays out a partition-name field, a tablespace combo, a LOB panel and a
 * three-column table of partition key columns; only the value column is editable, through a combo
 * offering blank and MAXVALUE. Values are staged per column name in m_tempValues:
 * initPartitionValues fills it, the cell modifier updates it, and enableOK requires every entry to
 * be non-blank. setProperties copies the widget contents into fields, and
 * setTablePartitionProperties or setIndexPartitionProperties turn the staged state into a
 * CompositeCommand that rewrites the partition and adds it to its owner.
 */
package com.ibm.datatools.oracle.storage.ui.properties.dataPartition;

import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.oracle.storage.internal.ui.util.ResourceLoader;
import com.ibm.datatools.core.ui.properties.CommonTableCursor;
import com.ibm.db.models.oracle.OracleDatabase;
import com.ibm.db.models.oracle.OracleIndexPartition;
import com.ibm.db.models.oracle.OracleIndexPartitionKey;
import com.ibm.db.models.oracle.OracleLOBItem;
import com.ibm.db.models.oracle.OracleModelPackage;
import com.ibm.db.models.oracle.OraclePartitionElement;
import com.ibm.db.models.oracle.OracleTablePartition;
import com.ibm.db.models.oracle.OracleTablePartitionKey;
import com.ibm.db.models.oracle.OracleTablespace;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public class RangePartitionDialog extends PartitionDialog
{
	/**
	 * Both loaders refer to the same ResourceLoader.INSTANCE; the two names only separate which
	 * keys are looked up through each.
	 */
	private static final ResourceLoader oracleResourceLoader = ResourceLoader.INSTANCE;
	private static final ResourceLoader stgResourceLoader = ResourceLoader.INSTANCE;

	/**
	 * This label is also the column property of the value column, so the cell modifier compares
	 * against it to decide which cell may be edited.
	 */
	public static final String VALUE_TEXT = stgResourceLoader.queryString("DATATOOLS.ORACLE.STORAGE.LABEL.VALUE"); //$NON-NLS-1$

	public static final int COLUMN_NAME_COLUMN_INDEX = 0;
	public static final int COLUMN_DATATYPE_COLUMN_INDEX = 1;
	public static final int COLUMN_PARTITIONVALUE_COLUMN_INDEX = 2;

	/**
	 * Positions match the order of COLUMN_LABELS and of the columns created in addColumns.
	 */
	public static int[] COLUMN_INDEXES = new int[]
	                {
		COLUMN_NAME_COLUMN_INDEX,
		COLUMN_DATATYPE_COLUMN_INDEX,
		COLUMN_PARTITIONVALUE_COLUMN_INDEX
	};

	/**
	 * Passed to setColumnProperties as well as used for headers, so the property string the cell
	 * modifier receives is one of these labels; its length also sizes m_editors.
	 */
	public static String COLUMN_LABELS[] = new String[]
                { PartitionDialog.COLUMN_NAME_TEXT,
		  PartitionDialog.DATA_TYPE_TEXT,
		  VALUE_TEXT
	};

	/**
	 * Choices for the value combo. Slot 0 is the blank entry, and the cell modifier overwrites
	 * that slot with a typed or staged value, so MAXVALUE stays at index 1.
	 */
	public static String[] RANGE_VALUE_DEFINED = new String[]{"","MAXVALUE"};  	//$NON-NLS-1$

	/**
	 * Staged value per key column, keyed by column name, so columns sharing a name would share one
	 * entry. The model is changed only through the commands built from this map.
	 */
	protected Hashtable<String, String>  m_tempValues = new Hashtable<String, String>(); // <column name, partition value>

	/**
	 * Handed to the viewer in createDialogControls before addColumns fills its three slots.
	 */
	private CellEditor[] m_editors = new CellEditor[COLUMN_LABELS.length];

	public RangePartitionDialog(Shell parentShell, SQLObject partitionOwner, int dialogMode)
	{
		super(parentShell, partitionOwner, dialogMode);
	}

	protected Control createDialogArea(Composite parent)
	{
		return super.createDialogArea(parent);
	}

	/**
	 * Builds a name row across the top, a left panel (0 to 60 percent of the width) holding the
	 * tablespace combo and key-column table, and a right panel for LOB items. addColumns runs
	 * before initPartitionValues so the columns and editors exist when the input is set; the
	 * method returns the composite it was given.
	 */
	protected Composite createDialogControls(Composite comp)
	{
		Composite topGrid = new Composite(comp, SWT.NO_FOCUS);

		FormData formData = new FormData();
		// Places the name row 10 pixels below the top edge of the parent and stretches it across
		// the full width.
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

		// partition name
		Label label = new Label(topGrid, SWT.NONE);
		label.setText(oracleResourceLoader
				.queryString("OracleAddDataPartitionDialog.Partition.Name"));

		GridData gridData = new GridData();
		label.setLayoutData(gridData);

		// partition name
		m_partitionNameText = new Text(topGrid, SWT.BORDER);
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		m_partitionNameText.setLayoutData(gridData);

		// Every keystroke in the name re-evaluates the OK button, because enableOK rejects an
		// empty name.
		m_partitionNameText.addModifyListener(new ModifyListener()
		{
			public void modifyText(ModifyEvent e)
			{
				// enable/disable OK button based on current state of all controls
				updateOKButton();
			}
		});

		// composite for left panel
		Composite comp1 = new Composite(comp, SWT.NO_FOCUS);

		formData = new FormData();
		formData.top = new FormAttachment(topGrid, 10);
		formData.left = new FormAttachment(0, 0);
		formData.right = new FormAttachment(60, 0);
		formData.bottom = new FormAttachment(100, 0);
		comp1.setLayoutData(formData);

		gridLayout = new GridLayout();
		gridLayout.marginBottom = 0;
		gridLayout.marginHeight = 0;
		gridLayout.marginLeft = 0;
		gridLayout.marginRight = 0;
		gridLayout.marginTop = 0;
		gridLayout.marginWidth = 0;
		gridLayout.horizontalSpacing = 10;
		gridLayout.verticalSpacing = 10;
		gridLayout.numColumns = 2;
		comp1.setLayout(gridLayout);

		// group 1
		Group group1 = new Group(comp1, SWT.NONE);
		gridData = new GridData(GridData.FILL_BOTH);
		gridData.horizontalSpan = 2;
		group1.setLayoutData(gridData);

		gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		group1.setLayout(gridLayout);

		// composite for right panel
		Composite comp2 = new Composite(comp, SWT.NO_FOCUS);

		formData = new FormData();
		formData.top = new FormAttachment(topGrid, 10);
		// The right panel starts 5 pixels past the 60 percent line where the left panel ends.
		formData.left = new FormAttachment(60, 5);
		formData.right = new FormAttachment(100, 0);
		formData.bottom = new FormAttachment(100, 0);
		comp2.setLayoutData(formData);

		gridLayout = new GridLayout();
		gridLayout.marginBottom = 0;
		gridLayout.marginHeight = 0;
		gridLayout.marginLeft = 0;
		gridLayout.marginRight = 0;
		gridLayout.marginTop = 0;
		gridLayout.marginWidth = 0;
		gridLayout.horizontalSpacing = 10;
		gridLayout.verticalSpacing = 10;
		gridLayout.numColumns = 2;
		comp2.setLayout(gridLayout);

		// table spaces (left)
		m_tablespaceCombo = createTablespaceCombo(
				group1,
				oracleResourceLoader
						.queryString("OracleAddDataPartitionDialog.Table.Space"));

		// LOB items (right)
		createLOBItems(comp2);

		// table: columns for partitioning (left)
		m_columnsTable = new Table(group1, SWT.NONE | SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL
				| SWT.BORDER | SWT.FULL_SELECTION | SWT.NO_BACKGROUND);
		m_columnsTable.setHeaderVisible(true);

		gridData = new GridData(GridData.FILL, GridData.FILL, true, true);
		gridData.horizontalSpan = 2;
		m_columnsTable.setLayoutData(gridData);

		// Hash lookup lets the viewer find the row of a Column quickly when the cell modifier
		// calls update(col, ...).
		m_columsTableViewer = new TableViewer(m_columnsTable);
		m_columsTableViewer.setUseHashlookup(true);
		m_columsTableViewer.setColumnProperties(COLUMN_LABELS);

		m_columsTableViewer.setCellEditors(m_editors);
		m_columsTableViewer.setCellModifier(new RangePartitionDialogCellModifier(this));

		m_columsTableViewer.setLabelProvider(new PartitionDialogLableProvider(this));
		m_columsTableViewer.setContentProvider(new IStructuredContentProvider()
		{
			// Rows are the partition key's Column objects, which is why the cell modifier casts
			// elements to Column. Any other input, or a key with no column list, yields no rows.
			public Object[] getElements(Object inputElement)
			{
				if (inputElement instanceof OracleTablePartitionKey
						&& ((OracleTablePartitionKey) inputElement).getPartitionColumn() != null)
				{
					return ((OracleTablePartitionKey) inputElement).getPartitionColumn()
							.toArray();
				}
				else if (inputElement instanceof OracleIndexPartitionKey
						&& ((OracleIndexPartitionKey) inputElement).getPartitionColumn() != null)
				{
					return ((OracleIndexPartitionKey) inputElement).getPartitionColumn()
							.toArray();
				}

				return new Object[] {};
			}

			public void dispose()
			{
			}

			public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
			{
			}
		});

		addColumns();

		// init partition values
		initPartitionValues();

		// Selects the first row; SWT ignores the index when the table is empty.
		m_columnsTable.setSelection(0);

		m_columnValuesTableCursor = new CommonTableCursor(m_columsTableViewer);

		return comp;

	}

	/**
	 * The OK state is computed only after super.createContents, so that it reflects the values
	 * initPartitionValues loaded.
	 */
	protected Control createContents(Composite parent)
	{
		// create predefined widgets
		Control ctrl = super.createContents(parent);

		// enable/disable OK button based on current state of all controls
		updateOKButton();
		return ctrl;
	}

	/**
	 * Widths are 150, 70 and 170 pixels. The first two text editors exist to fill the editor
	 * slots, but canModify never allows those columns to be edited.
	 */
	private void addColumns()
	{
		// add columns to columsTable
		TableColumn tableColumn = new TableColumn(m_columnsTable, SWT.LEFT, 0);
		tableColumn.setText(COLUMN_LABELS[0]);
		tableColumn.setWidth(150);

		m_editors[0] = new TextCellEditor(m_columnsTable, SWT.NONE);

		tableColumn = new TableColumn(m_columnsTable, SWT.LEFT, COLUMN_DATATYPE_COLUMN_INDEX);
		tableColumn.setText(COLUMN_LABELS[1]);
		tableColumn.setWidth(70);
		m_editors[1] = new TextCellEditor(m_columnsTable, SWT.NONE);

		tableColumn = new TableColumn(m_columnsTable, SWT.LEFT, COLUMN_PARTITIONVALUE_COLUMN_INDEX);
		tableColumn.setText(COLUMN_LABELS[2]);
		tableColumn.setWidth(170);
		// SWT.DROP_DOWN gives an editable combo, so besides blank and MAXVALUE the user may type a
		// bound; a typed value arrives in modify with index -1.
		m_editors[2] = new ComboBoxCellEditor(m_columnsTable, RANGE_VALUE_DEFINED, SWT.DROP_DOWN);
	}

	/**
	 * Does nothing when there is no owner, leaving the table without input. Mode 1 (edit) loads
	 * values from existing elements, mode 0 (create) stages blanks, and any other mode leaves the
	 * map empty after clear. Example: key columns A and B, element for A with values ["100"], none
	 * for B, gives {A="100", B=""}.
	 */
	private void initPartitionValues()
	{
		if (m_partitionOwner != null)
		{
			Object pKey = getPartitionKey();
			Iterator colItor = getPartitionKeyColumn().iterator();
			m_tempValues.clear();

			while (colItor.hasNext())
			{
				Column keyCol = (Column) colItor.next();
				String colName = keyCol.getName();
				// modify an existing partition
				if (m_dialogMode == 1)
				{
					// Blank default keeps an entry for a column with no matching element, which
					// holds the OK button disabled until a value is given.
					m_tempValues.put(colName, ""); //$NON-NLS-1$
					Iterator eleItor = getPartitionElements().iterator();
					while (eleItor.hasNext())
					{
						OraclePartitionElement ele = (OraclePartitionElement) eleItor.next();
						// Elements are matched by column name; if several match, the last one's
						// value wins.
						if (ele.getPartitionColumn().getName().equals(colName))
						{
							String value = ""; //$NON-NLS-1$
							EList vals = ele.getValues();
							if (vals != null && !vals.isEmpty())
							{
								// Only the first value of an element is shown, one bound per key
								// column.
								value = (String) vals.get(0);
							}
							m_tempValues.put(colName, value);
						}
					}
				}
				// create a new partition
				else if (m_dialogMode == 0)
				{
					m_tempValues.put(colName, ""); //$NON-NLS-1$
				}
			}

			// In edit mode the name and tablespace widgets are also preloaded; a partition without
			// a tablespace leaves the combo text unchanged.
			if (m_dialogMode == 1)
			{
				m_partitionNameText.setText(m_partition.getName());

				OracleTablespace tableSpace = getPartitionTablespace();
				if (tableSpace != null)
				{
					m_tablespaceCombo.setText(tableSpace.getName());
				}
			}

			// Input is set only after the map is filled, so the rows appear with their staged
			// values.
			m_columsTableViewer.setInput(pKey);
		}
	}

	/**
	 * Returns the combo editor of the value column, which the cell modifier uses to read and
	 * rewrite its items and text.
	 */
	public CellEditor getValueEditor()
	{
		return m_editors[COLUMN_PARTITIONVALUE_COLUMN_INDEX];
	}

	/**
	 * Copies the widget contents into fields so that later command building works from these
	 * copies rather than from the widgets.
	 */
	protected void setProperties()
	{
		m_partitionName = m_partitionNameText.getText();
		m_tablespaceName = m_tablespaceCombo.getText();
		// The comma-joined text of the value column, e.g. "100,MAXVALUE".
		m_partitonValue = constructPartitionValue();
		m_LOBTablespaceName = m_LOBTablespaceCombo.getText();
	}

	/**
	 * Composes commands in this order: name, data tablespace, LOB tablespace, deletion of existing
	 * elements, one new element per key column, deletion of existing LOB items, new LOB items for
	 * selected columns, and finally adding the partition to the owner table. The database must be
	 * an OracleDatabase or the cast fails.
	 */
	protected ICommand setTablePartitionProperties(String cmdLabel, OracleTablePartition par,
			Database db, DataModelElementFactory factory)
	{
		CompositeCommand cmd = new CompositeCommand(cmdLabel);

		// partition name
		EStructuralFeature feature = par.eClass()
				.getEStructuralFeature(1);
		cmd.compose(CommandFactory.INSTANCE.createSetCommand(cmdLabel, par, feature,
				getPartitionName()));

		// Linear search by exact name; the first match wins, and when none matches ts stays null,
		// so the set command clears the tablespace.
		Iterator tsItor = ((OracleDatabase) db).getTablespaces().iterator();
		OracleTablespace ts = null;
		while (tsItor.hasNext())
		{
			OracleTablespace aTS = (OracleTablespace) tsItor.next();
			if (aTS.getName().equals(getPartitionTablespaceName()))
			{
				ts = aTS;
				break;
			}
		}

		// The data tablespace is set before ts is reused for the LOB tablespace lookup.
		feature = OracleModelPackage.eINSTANCE.getOracleTablePartition_Tablespace();
		cmd.compose(CommandFactory.INSTANCE.createSetCommand(cmdLabel, par, feature, ts));

		tsItor = ((OracleDatabase) db).getTablespaces().iterator();
		ts = null;
		while (tsItor.hasNext())
		{
			OracleTablespace aTS = (OracleTablespace) tsItor.next();
			if (aTS.getName().equals(getLOBTableSpace()))
			{
				ts = aTS;
				break;
			}
		}

		feature = OracleModelPackage.eINSTANCE.getOracleTablePartition_LOBTablespace();
		cmd.compose(CommandFactory.INSTANCE.createSetCommand(cmdLabel, par, feature, ts));

		// delete old elements first
		if (!par.getElements().isEmpty())
		{
			// All old elements are deleted before new ones are added, so the partition ends with
			// exactly one element per key column, whether it was created or edited.
			Iterator itor = par.getElements().iterator();
			while (itor.hasNext())
			{
				cmd.compose(CommandFactory.INSTANCE.createDeleteCommand(cmdLabel, (EObject) itor
						.next()));
			}
		}

		// Each new element is built from factory output, given its column and staged value through
		// commands, and added to the partition through a command, keeping the whole change in one
		// undoable composite.
		Iterator colItor = getPartitionKeyColumn().iterator();
		while (colItor.hasNext())
		{
			OraclePartitionElement ele = (OraclePartitionElement) factory
					.create(OracleModelPackage.eINSTANCE.getOraclePartitionElement());
			Column col = (Column) colItor.next();

			feature = OracleModelPackage.eINSTANCE.getOraclePartitionElement_PartitionColumn();
			cmd.compose(CommandFactory.INSTANCE.createSetCommand(cmdLabel, ele, feature, col));

			feature = OracleModelPackage.eINSTANCE.getOraclePartitionElement_Values();
			// Looks up the staged value by column name; a column missing from the map yields null.
			String val = (String) m_tempValues.get(col.getName());
			cmd.compose(CommandFactory.INSTANCE.createAddCommand(cmdLabel, ele, feature, val));

			feature = OracleModelPackage.eINSTANCE.getOracleTablePartition_Elements();
			cmd.compose(CommandFactory.INSTANCE.createAddCommand(cmdLabel, par, feature, ele));
		}

		if (!par.getLOBItems().isEmpty())
		{
			// Old LOB items are removed in full and rebuilt from the current selection rather than
			// compared.
			Iterator itor = par.getLOBItems().iterator();
			while (itor.hasNext())
			{
				cmd.compose(CommandFactory.INSTANCE.createDeleteCommand(cmdLabel, (EObject) itor
						.next()));
			}
		}

		// Only columns whose Boolean is true produce a LOB item; Hashtable enumeration order is
		// not defined, so the items are added in no fixed order.
		Enumeration keyEnum = m_lobColSelection.keys();
		while (keyEnum.hasMoreElements())
		{
			Column aKey = (Column) keyEnum.nextElement();
			Boolean aVal = (Boolean) m_lobColSelection.get(aKey);
			if (aVal.booleanValue())
			{
				OracleLOBItem item = (OracleLOBItem) factory.create(OracleModelPackage.eINSTANCE
						.getOracleLOBItem());
				// Set directly rather than through a command because the item is not yet part of
				// the model until the add command runs.
				item.setLOBColumn(aKey);

				feature = OracleModelPackage.eINSTANCE.getOracleTablePartition_LOBItems();
				cmd.compose(CommandFactory.INSTANCE.createAddCommand(cmdLabel, par, feature, item));
			}
		}

		// The partition is attached to its owner last, after all its properties have been
		// composed.
		feature = OracleModelPackage.eINSTANCE.getOraclePartitionableTable_TablePartition();
		cmd.compose(CommandFactory.INSTANCE.createAddCommand(cmdLabel, m_partitionOwner, feature,
				par));

		return cmd;
	}

	/**
	 * Same flow as the table version for name, tablespace and elements, ending with adding the
	 * partition to the owner index.
	 */
	protected ICommand setIndexPartitionProperties(String cmdLabel,
			OracleIndexPartition indexPar, Database db, DataModelElementFactory factory)
	{
		CompositeCommand cmd = new CompositeCommand(cmdLabel);

		// partition name
		EStructuralFeature feature = indexPar.eClass()
				.getEStructuralFeature(1);
		cmd.compose(CommandFactory.INSTANCE.createSetCommand(cmdLabel, indexPar, feature,
				getPartitionName()));

		// partition table space
		Iterator tsItor = ((OracleDatabase) db).getTablespaces().iterator();
		// Same first-match search by name as in the table case; no match sets the tablespace to
		// null.
		OracleTablespace ts = null;
		while (tsItor.hasNext())
		{
			OracleTablespace aTS = (OracleTablespace) tsItor.next();
			if (aTS.getName().equals(getPartitionTablespaceName()))
			{
				ts = aTS;
				break;
			}
		}

		feature = OracleModelPackage.eINSTANCE.getOracleIndexPartition_Tablespace();
		cmd.compose(CommandFactory.INSTANCE.createSetCommand(cmdLabel, indexPar, feature, ts));

		// As in the table case, existing elements are deleted first; no LOB items are handled
		// here. One new element is added per key column.
		if (!indexPar.getElements().isEmpty())
		{
			Iterator itor = indexPar.getElements().iterator();
			while (itor.hasNext())
			{
				cmd.compose(CommandFactory.INSTANCE.createDeleteCommand(cmdLabel, (EObject) itor
						.next()));
			}
		}

		Iterator colItor = getPartitionKeyColumn().iterator();
		while (colItor.hasNext())
		{
			OraclePartitionElement ele = (OraclePartitionElement) factory
					.create(OracleModelPackage.eINSTANCE.getOraclePartitionElement());
			Column col = (Column) colItor.next();

			feature = OracleModelPackage.eINSTANCE.getOraclePartitionElement_PartitionColumn();
			cmd.compose(CommandFactory.INSTANCE.createSetCommand(
					DialogConstants.ADD_DATAPARTITION_LABEL, ele, feature, col));

			feature = OracleModelPackage.eINSTANCE.getOraclePartitionElement_Values();
			String val = (String) m_tempValues.get(col.getName());
			cmd.compose(CommandFactory.INSTANCE.createAddCommand(
					DialogConstants.ADD_DATAPARTITION_LABEL, ele, feature, val));

			feature = OracleModelPackage.eINSTANCE.getOracleIndexPartition_Elements();
			cmd.compose(CommandFactory.INSTANCE.createAddCommand(
					DialogConstants.ADD_DATAPARTITION_LABEL, indexPar, feature, ele));
		}

		// Attaches the partition to the owner index as the last composed step.
		feature = OracleModelPackage.eINSTANCE.getOracleIndex_IndexPartition();
		cmd.compose(CommandFactory.INSTANCE.createAddCommand(
				DialogConstants.ADD_DATAPARTITION_LABEL, m_partitionOwner, feature, indexPar));

		return cmd;
	}

	/**
	 * Reads the value column's displayed text from the table items, not from m_tempValues.
	 * Example: rows showing "100" and "MAXVALUE" build "100,MAXVALUE,", and the cut at the last
	 * comma gives "100,MAXVALUE"; with no rows the result is "".
	 */
	private String constructPartitionValue()
	{
		String val = ""; //$NON-NLS-1$
		int count = m_columnsTable.getItemCount();
		for (int i = 0; i < count; i++)
		{
			TableItem item = m_columnsTable.getItem(i);
			val += item.getText(COLUMN_PARTITIONVALUE_COLUMN_INDEX);
			val += ","; //$NON-NLS-1$
		}

		// The last comma is always the one appended after the final row, so values that contain
		// commas are kept intact.
		if (count > 0)
		{
			val = val.substring(0, val.lastIndexOf(','));
		}
		return val;
	}

	/**
	 * OK is allowed only when the superclass check passes, the name is non-empty and every staged
	 * value is non-blank. An empty map passes the last check.
	 */
	protected boolean enableOK()
	{
		if (!super.enableOK())
		{
			return false;
		}
		else
		{
			String partitionName = m_partitionNameText.getText();

			if (partitionName == null || partitionName.length() <= 0)
			{
				return false;
			}
			else
			{
				// Checks staged values rather than table text, so the check reflects every edit
				// stored by the cell modifier.
				Iterator valItor = m_tempValues.values().iterator();
				while (valItor.hasNext())
				{
					String aVal = (String) valItor.next();
					if (aVal == null || aVal.length() <= 0)
					{
						return false;
					}
				}

				return true;
			}
		}
	}

	/**
	 * Connects the value combo to m_tempValues: getValue turns a staged value into a combo index,
	 * and modify stores the combo text back and refreshes the row.
	 */
	class RangePartitionDialogCellModifier implements ICellModifier
	{
		private RangePartitionDialog m_dlg;

		public RangePartitionDialogCellModifier(RangePartitionDialog dlg)
		{
			m_dlg = dlg;
		}

		public boolean canModify(Object element, String property)
		{
			// Column properties are the header labels, so only the value column passes this test.
			if (property.equals(VALUE_TEXT))
			{
				return true;
			}

			return false;
		}

		/**
		 * Returns the index of the staged value among the combo items. Example: items ["",
		 * "MAXVALUE"] with staged "MAXVALUE" returns 1; with staged "100" no item matches, so slot
		 * 0 becomes "100" and 0 is returned, and the combo opens showing the current value.
		 */
		public Object getValue(Object element, String property)
		{
			Column col = (Column) element;

			ComboBoxCellEditor theEditor = (ComboBoxCellEditor) m_dlg.getValueEditor();
			String val = null;

			if (property.equals(VALUE_TEXT))
			{
				val = (String) m_dlg.m_tempValues.get(col.getName());
				if (val == null)
				{
					val = ""; //$NON-NLS-1$
				}

				// Items are fetched fresh each time because earlier calls may have replaced slot
				// 0.
				String[] valStrs = theEditor.getItems();
				int len = valStrs.length;
				for (int i = 0; i < len; i++)
				{
					if (val.equals(valStrs[i]))
					{
						return new Integer(i);
					}
				}

				// Overwrites the blank choice, so after this the combo offers the staged value and
				// MAXVALUE.
				valStrs[0] = val;
				theEditor.setItems(valStrs);
				return new Integer(0);
			}

			return new Integer(0);
		}

		/**
		 * JFace hands a TableItem here, so the Column comes from its data. The stored text is read
		 * from the CCombo itself rather than from items[value], which covers both a picked choice
		 * and freely typed text.
		 */
		public void modify(Object element, String property, Object value)
		{
			if (property.equals(VALUE_TEXT))
			{
				Object dataObj = ((TableItem) element).getData();
				Column col = (Column) dataObj;
				if (col != null)
				{
					String name = col.getName();

					ComboBoxCellEditor theEditor = (ComboBoxCellEditor) m_dlg.getValueEditor();
					String val = ((CCombo) theEditor.getControl()).getText();

					// An index below 0 means the text was typed rather than picked. Example:
					// typing "200" with items ["", "MAXVALUE"] puts "200" into slot 0 and stages
					// "200".
					if (((Integer) value).intValue() < 0)
					{
						// see whether the value has existed.
						String[] valStrs = theEditor.getItems();
						int len = valStrs.length;
						boolean exists = false;
						for (int i = 0; i < len; i++)
						{
							if (val.equals(valStrs[i]))
							{
								exists = true;
								break;
							}
						}
						if (!exists)
						{
							// Writing typed text into slot 0 lets a later getValue find it and
							// return index 0.
							valStrs[0] = val;
							theEditor.setItems(valStrs);
						}

						m_dlg.m_tempValues.put(name, val);
					}
					else
					{
						m_dlg.m_tempValues.put(name, val);
					}

					// Refreshes only the value cell of the edited row so it shows the new staged
					// text.
					m_dlg.m_columsTableViewer.update(col, new String[] { property });
				}

				// enable/disable OK button based on current state of all controls
				m_dlg.updateOKButton();
			}
		}
	}

}
