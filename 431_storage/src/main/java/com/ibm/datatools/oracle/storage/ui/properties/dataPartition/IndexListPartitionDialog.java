/*
 * Builds a dialog for adding or editing a list partition, with a partition name field, a
 * tablespace combo and a three-column grid of the partition key columns in which only the values
 * column is editable. Values typed per column are kept in m_tempValues, keyed by column name.
 * initPartitionValues seeds that map, the cell modifier updates it, and enableOK checks it. On
 * commit, setProperties copies the widget text into inherited fields. setTablePartitionProperties
 * or setIndexPartitionProperties then build one composite command that sets name and tablespace,
 * creates a partition element per key column holding its value, and adds the partition to its
 * owner.
 */
package com.ibm.datatools.oracle.storage.ui.properties.dataPartition;

import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.oracle.storage.internal.ui.util.ResourceLoader;
import com.ibm.datatools.core.ui.properties.CommonTableCursor;
import com.ibm.db.models.oracle.OracleDatabase;
import com.ibm.db.models.oracle.OracleIndexPartition;
import com.ibm.db.models.oracle.OracleIndexPartitionKey;
import com.ibm.db.models.oracle.OracleTablePartitionKey;
import com.ibm.db.models.oracle.OracleModelPackage;
import com.ibm.db.models.oracle.OraclePartitionElement;
import com.ibm.db.models.oracle.OracleTablePartition;
import com.ibm.db.models.oracle.OracleTablespace;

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
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public class IndexListPartitionDialog extends PartitionDialog {

	/**
	 * Both loaders refer to the same singleton, so the two names differ only in which strings they
	 * are used to look up.
	 */
	private static final ResourceLoader oracleResourceLoader = ResourceLoader.INSTANCE;
	private static final ResourceLoader stgResourceLoader = ResourceLoader.INSTANCE;
	/**
	 * This text is both the values column header and that column's viewer property name, so the
	 * cell modifier's string comparisons depend on it.
	 */
	public static final String VALUES_TEXT 	= stgResourceLoader.queryString("DATATOOLS.ORACLE.STORAGE.LABEL.VALUES");
	
	public static final int COLUMN_NAME_COLUMN_INDEX 			= 0;
	public static final int COLUMN_DATATYPE_COLUMN_INDEX 		= 1;
	public static final int COLUMN_PARTITIONVALUE_COLUMN_INDEX 	= 2;
	
	/**
	 * The order of COLUMN_INDEXES and COLUMN_LABELS must match the index constants, because
	 * addColumns indexes COLUMN_LABELS with those constants to title each column.
	 */
	public static int[] COLUMN_INDEXES = new int[] {COLUMN_NAME_COLUMN_INDEX,COLUMN_DATATYPE_COLUMN_INDEX,COLUMN_PARTITIONVALUE_COLUMN_INDEX};
	public static String[] COLUMN_LABELS = new String[] {COLUMN_NAME_TEXT,DATA_TYPE_TEXT,VALUES_TEXT};
	/**
	 * Maps each key column's name to the value shown in the grid, so two key columns with the same
	 * name would share one entry; being a Hashtable, it rejects null keys and values on put.
	 */
	protected Hashtable<String,String> m_tempValues = new Hashtable<String,String>();
	
	/**
	 * Sized to the column count and filled by addColumns; only the editor at
	 * COLUMN_PARTITIONVALUE_COLUMN_INDEX is ever allowed to edit.
	 */
	private CellEditor[] m_editors = new CellEditor[COLUMN_LABELS.length];
	
	public IndexListPartitionDialog(Shell parentShell, SQLObject partitionOwner, int dialogMode) {
		super(parentShell, partitionOwner, dialogMode);
	}
	
	/**
	 * Creates and returns the contents of an area of the dialog which is
	 * appropriate for the set of controls.
	 * 
	 * @param parent
	 *            the parent composite to contain the controls
	 * @return the dialog area control
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		setWindowTitle(parent.getShell(), null);
		Composite composite = new Composite(parent, SWT.NONE);
		FormLayout layout = new FormLayout();
		// Margins of 7 dialog units are converted to pixels so spacing follows the dialog font.
		layout.marginHeight = convertVerticalDLUsToPixels(7);
		layout.marginWidth = convertHorizontalDLUsToPixels(7);
		composite.setLayout(layout);
		GridData gData = new GridData(GridData.FILL_BOTH);
		// Preferred size of 500 by 300 pixels, which assumes the parent lays out with GridLayout
		// since GridData is used.
		gData.heightHint = 300;
		gData.widthHint	= 500;
		composite.setLayoutData(gData);
		applyDialogFont(composite);
		createDialogControls(composite);		
		return composite;
	}
	
	@Override
	protected Composite createDialogControls(Composite comp)
	{
		// create composite for the top part of the dialog
		Composite topGrid = new Composite(comp, SWT.NO_FOCUS);
		FormData formData = new FormData();
		// The inner grid is inset 10 pixels from the top and stretched to the other three edges of
		// the form.
		formData.top = new FormAttachment(0, 10);
		formData.left = new FormAttachment(0, 0);
		formData.right = new FormAttachment(100, 0);
		formData.bottom = new FormAttachment(100, 0);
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
		// Two grid columns pair each label with its control; the columns table later spans both.
		gridLayout.numColumns = 2;
		topGrid.setLayout(gridLayout);

		//add partition name
		Label label = new Label(topGrid, SWT.NONE);
		label.setText(oracleResourceLoader.queryString("OracleAddDataPartitionDialog.Partition.Name"));
		
		GridData gridData = new GridData();
		label.setLayoutData(gridData);
		
		m_partitionNameText = new Text(topGrid, SWT.BORDER);
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		m_partitionNameText.setLayoutData(gridData);
		
		// Each keystroke in the name re-evaluates the OK button, because enableOK rejects an empty
		// name.
		m_partitionNameText.addModifyListener(new ModifyListener(){
			public void modifyText(ModifyEvent e)
			{
				updateOKButton();
			}
		});
		
		//add tablespace combo
		label = new Label(topGrid, SWT.NONE);
		label.setText(oracleResourceLoader.queryString("OracleAddDataPartitionDialog.Table.Space"));
		
		// DROP_DOWN without READ_ONLY lets a name be typed that matches no tablespace; the table
		// commit then sets no tablespace, while the index commit sets it to null.
		m_tablespaceCombo = new Combo(topGrid, SWT.DROP_DOWN);
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		m_tablespaceCombo.setLayoutData(gridData);
		initTablespaceCombo(m_tablespaceCombo);
		
		//add columns table
		m_columnsTable = new Table(topGrid, 330500);
		m_columnsTable.setHeaderVisible(true);
		
		gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		gridData.horizontalSpan = 2;

		m_columnsTable.setLayoutData(gridData);
		
		m_columsTableViewer = new TableViewer(m_columnsTable);
		m_columsTableViewer.setUseHashlookup(true);
		// Property names are the header labels, so the property strings handed to the cell
		// modifier are these texts.
		m_columsTableViewer.setColumnProperties(COLUMN_LABELS);
		
		m_columsTableViewer.setCellEditors(m_editors);
		m_columsTableViewer.setCellModifier(new ListPartitionDialogCellModifier(this));
		m_columsTableViewer.setLabelProvider(new PartitionDialogLableProvider(this));
		m_columsTableViewer.setContentProvider(new IStructuredContentProvider() {

			// Rows are the key's partition columns as Column objects, for either a table or an
			// index partition key.
			public Object[] getElements(Object inputElement) {
				
				// A key with no partition column list gives an empty table; the key is a table's or an index's.
				if (inputElement instanceof OracleTablePartitionKey && ((OracleTablePartitionKey)inputElement).getPartitionColumn() != null)
					return ((OracleTablePartitionKey)inputElement).getPartitionColumn().toArray();
				if(inputElement instanceof OracleIndexPartitionKey && ((OracleIndexPartitionKey)inputElement).getPartitionColumn() != null)
					return ((OracleIndexPartitionKey)inputElement).getPartitionColumn().toArray();
				else
					return new Object[0];
			}

			public void dispose() {
			}

			public void inputChanged(Viewer viewer, Object oldInput,
					Object newInput) {
			}});
		
		// Must run before the cursor and input are set, since it creates the table columns and
		// fills m_editors.
		addColumns();
		m_columnsTable.setSelection(0);
		m_columnValuesTableCursor = new CommonTableCursor(m_columsTableViewer);
		
		// Runs last because it writes into the name text, the combo and the viewer input, all
		// created above.
		initPartitionValues();
	
		return comp;
	}
	
	@Override
	protected Control createContents(Composite parent)
	{
		Control ctrl = super.createContents(parent);
		
		// Called only after super.createContents, since the OK button exists only once the button
		// bar has been built.
		updateOKButton();
		
		return ctrl;
	
	}
	
	
	/**
	 * Creates three columns of widths 150, 70 and 170 pixels and gives each a TextCellEditor,
	 * though canModify accepts only the values column.
	 */
	private void addColumns() 
	{
		// add column name column
		TableColumn tableColumn = new TableColumn(m_columnsTable, SWT.LEFT, COLUMN_NAME_COLUMN_INDEX);
		tableColumn.setText((String)COLUMN_LABELS[COLUMN_NAME_COLUMN_INDEX]);
		tableColumn.setWidth(150);
		m_editors[COLUMN_NAME_COLUMN_INDEX] = new TextCellEditor(m_columnsTable, SWT.NONE);
		
		// add data type column
		tableColumn = new TableColumn(m_columnsTable, SWT.LEFT, COLUMN_DATATYPE_COLUMN_INDEX);
		tableColumn.setText((String)COLUMN_LABELS[COLUMN_DATATYPE_COLUMN_INDEX]);
		tableColumn.setWidth(70);
		m_editors[COLUMN_DATATYPE_COLUMN_INDEX] = new TextCellEditor(m_columnsTable, SWT.NONE);
		
		// add partition column values text box
		tableColumn = new TableColumn(m_columnsTable, SWT.LEFT, COLUMN_PARTITIONVALUE_COLUMN_INDEX);
		tableColumn.setText((String)COLUMN_LABELS[COLUMN_PARTITIONVALUE_COLUMN_INDEX]);
		tableColumn.setWidth(170);
		m_editors[COLUMN_PARTITIONVALUE_COLUMN_INDEX] = new TextCellEditor(m_columnsTable, SWT.NONE);
	}
	
	/**
	 * Fills m_tempValues for every key column, with an empty string in add mode (0) or the first
	 * stored value in edit mode (1). For example, key columns A and B, with an element for A
	 * holding values ['X', 'Y'], give {A:'X', B:""}. Any other mode leaves the map empty, so
	 * enableOK then checks only the name.
	 */
	private void initPartitionValues()
	{
		if(m_partitionOwner != null)
		{
			Object pKey = getPartitionKey();
			if(pKey != null)
			{
				
				Iterator colItor = getPartitionKeyColumn().iterator();
				// Clearing drops entries from a previous run so that only the current key columns
				// are validated.
				m_tempValues.clear();
				while(colItor.hasNext())
				{
					Column keyCol = (Column)colItor.next();
					String colName = keyCol.getName();
					// dialog mode 1: edit an existing partition
					if (m_dialogMode == 1)
					{
						m_tempValues.put(colName, "");
						Iterator eleItor = getPartitionElements().iterator();
						while(eleItor.hasNext())
						{
							OraclePartitionElement ele = (OraclePartitionElement)eleItor.next();
							// If several elements name the same column, the last one with a
							// non-empty value list wins.
							if(ele.getPartitionColumn().getName().equals(colName))
							{
								EList vals = ele.getValues();
								if (vals != null && !vals.isEmpty())
								{
									m_tempValues.put(colName, (String)vals.get(0));
								}
							}
						}
					}
					// dialog mode 0: add a new partition
					else if(m_dialogMode == 0)
					{
						m_tempValues.put(colName, "");
					}
				}
				if (m_dialogMode == 1)
				{
					// Edit mode reads m_partition, so it must already be set when the dialog opens
					// in mode 1.
					m_partitionNameText.setText(m_partition.getName());
					OracleTablespace tableSpace = getPartitionTablespace();
					if(tableSpace != null)
						m_tablespaceCombo.setText(tableSpace.getName());
				}
				// Setting the input makes the content provider list the key's columns as rows.
				m_columsTableViewer.setInput(pKey);
			}
		
		}
		
	}
	
	
	public CellEditor getValueEditor()
	{
		return m_editors[COLUMN_PARTITIONVALUE_COLUMN_INDEX];
	}
	
	@Override
	protected void setProperties()
	{
		// Snapshots the widget text into inherited fields before the dialog's controls go away.
		m_partitionName = m_partitionNameText.getText();
		m_tablespaceName = m_tablespaceCombo.getText();
		m_partitonValue = constructPartitionValue();
	}
	
	@Override
	protected ICommand setTablePartitionProperties(String cmdLabel, OracleTablePartition par, Database db, DataModelElementFactory factory)
	{
		CompositeCommand cmd = new CompositeCommand(cmdLabel);
		// The name is written to the feature at index 1 of the partition's EClass, so this depends
		// on the model's feature order.
		EStructuralFeature feature = par.eClass().getEStructuralFeature(1);
		cmd.compose(CommandFactory.INSTANCE.createSetCommand(cmdLabel, par, feature,getPartitionName()));
		
		// The database is cast to OracleDatabase, and the first tablespace whose name equals the
		// chosen text is used; with no match, no tablespace command is added.
		Iterator tsItor = ((OracleDatabase)db).getTablespaces().iterator();
		while(tsItor.hasNext())
		{
			OracleTablespace ts = (OracleTablespace)tsItor.next();
			if(ts.getName().equals(getPartitionTablespaceName()))
			{
				feature = OracleModelPackage.eINSTANCE.getOracleTablePartition_Tablespace();
				cmd.compose(CommandFactory.INSTANCE.createSetCommand(DialogConstants.ADD_DATAPARTITION_LABEL, par, feature, ts));
				break;
			}
		}
		
		// For each key column, a fresh element is created, pointed at the column, given the
		// column's value from m_tempValues (null if the name is absent), and added to the
		// partition.
		Iterator colItor = getPartitionKeyColumn().iterator();
		while(colItor.hasNext())
		{
			OraclePartitionElement ele = (OraclePartitionElement)factory.create(OracleModelPackage.eINSTANCE.getOraclePartitionElement());
			Column col = (Column)colItor.next();
			feature = OracleModelPackage.eINSTANCE.getOraclePartitionElement_PartitionColumn();
			cmd.compose(CommandFactory.INSTANCE.createSetCommand(DialogConstants.ADD_DATAPARTITION_LABEL, ele, feature, col));
			feature = OracleModelPackage.eINSTANCE.getOraclePartitionElement_Values();
			String val = (String)m_tempValues.get(col.getName());
			cmd.compose(CommandFactory.INSTANCE.createAddCommand(DialogConstants.ADD_DATAPARTITION_LABEL, ele, feature, val));
			feature = OracleModelPackage.eINSTANCE.getOracleTablePartition_Elements();
			cmd.compose(CommandFactory.INSTANCE.createAddCommand(DialogConstants.ADD_DATAPARTITION_LABEL, par, feature, ele));
		}
		
		// The partition is attached to its owner last, after all its parts have been composed.
		feature = OracleModelPackage.eINSTANCE.getOraclePartitionableTable_TablePartition();
		cmd.compose(CommandFactory.INSTANCE.createAddCommand(DialogConstants.ADD_DATAPARTITION_LABEL, m_partitionOwner, feature, par));
		
		return cmd;

	}
	
	@Override
	protected ICommand setIndexPartitionProperties(String cmdLabel, OracleIndexPartition iPar, Database db, DataModelElementFactory factory)
	{
		CompositeCommand cmd = new CompositeCommand(cmdLabel);
		EStructuralFeature feature = iPar.eClass().getEStructuralFeature(1);
		cmd.compose(CommandFactory.INSTANCE.createSetCommand(cmdLabel, iPar, feature,getPartitionName()));
		
		Iterator tsItor = ((OracleDatabase)db).getTablespaces().iterator();
		// Stays null when no tablespace name matches, and the set command below then writes null.
		OracleTablespace ts = null;
		while(tsItor.hasNext())
		{
			OracleTablespace aTS = (OracleTablespace)tsItor.next();
			if(aTS.getName().equals(getPartitionTablespaceName()))
			{
				ts = aTS;
				break;
			}
		}
			
		feature = OracleModelPackage.eINSTANCE.getOracleIndexPartition_Tablespace();
		cmd.compose(CommandFactory.INSTANCE.createSetCommand(DialogConstants.ADD_DATAPARTITION_LABEL, iPar, feature, ts));
		
		// Existing elements are deleted before new ones are added, so an edit replaces the index
		// partition's values rather than appending to them.
		if(!iPar.getElements().isEmpty())
		{
			Iterator itor = iPar.getElements().iterator();
			
			while(itor.hasNext())
			{
				cmd.compose(CommandFactory.INSTANCE.createDeleteCommand(cmdLabel, (EObject)itor.next()));
				
			}
		}
		
		Iterator colItor = getPartitionKeyColumn().iterator();
		while(colItor.hasNext())
		{
			OraclePartitionElement ele = (OraclePartitionElement)factory.create(OracleModelPackage.eINSTANCE.getOraclePartitionElement());
			Column col = (Column)colItor.next();
			feature = OracleModelPackage.eINSTANCE.getOraclePartitionElement_PartitionColumn();
			cmd.compose(CommandFactory.INSTANCE.createSetCommand(DialogConstants.ADD_DATAPARTITION_LABEL, ele, feature, col));
			feature = OracleModelPackage.eINSTANCE.getOraclePartitionElement_Values();
			String val = (String)m_tempValues.get(col.getName());
			cmd.compose(CommandFactory.INSTANCE.createAddCommand(DialogConstants.ADD_DATAPARTITION_LABEL, ele, feature, val));
			feature = OracleModelPackage.eINSTANCE.getOracleIndexPartition_Elements();
			cmd.compose(CommandFactory.INSTANCE.createAddCommand(DialogConstants.ADD_DATAPARTITION_LABEL, iPar, feature, ele));
		}
		
		feature = OracleModelPackage.eINSTANCE.getOracleIndex_IndexPartition();
		cmd.compose(CommandFactory.INSTANCE.createAddCommand(DialogConstants.ADD_DATAPARTITION_LABEL, m_partitionOwner, feature, iPar));
		
		return cmd;

	}
	
	/**
	 * Joins the displayed values-column text of every row with commas. For example, rows '1' and
	 * 'A' give "1,A," and then "1,A"; an empty table gives "". It reads cell text rather than
	 * m_tempValues, so it relies on the viewer refresh in modify.
	 */
	private String constructPartitionValue()
	{
		String val = "";
		int count = m_columnsTable.getItemCount();
		for(int i =0; i < count; i++)
		{
			TableItem item = m_columnsTable.getItem(i);
			val += item.getText(COLUMN_PARTITIONVALUE_COLUMN_INDEX);
			val += ",";
		}
		
		// strip the trailing separator, if any
		int lastComma = val.lastIndexOf(',');
		if(lastComma >= 0)
			val = val.substring(0, lastComma);
		
		return val;
	}
	
	/**
	 * OK is enabled only when the name is non-empty and every key column's value is non-empty.
	 */
	@Override
	protected boolean enableOK()
	{
		String partitionName = m_partitionNameText.getText();
		if(partitionName == null || partitionName.length() <= 0)
			return false;
		
		Iterator valItor = m_tempValues.values().iterator();
		while(valItor.hasNext())
		{
			String aVal =  (String)valItor.next();
			if(aVal ==null || aVal.length()<=0)
				return false; 
			
		}
		
		
		return true;
	}
	
	/**
	 * Edits act on the owning dialog's m_tempValues and viewer, and each change refreshes the OK
	 * button.
	 */
	class ListPartitionDialogCellModifier implements ICellModifier
	{
		private IndexListPartitionDialog m_dlg;

		public ListPartitionDialogCellModifier(IndexListPartitionDialog dlg)
		{
			m_dlg = dlg;
		}
		
		public boolean canModify(Object element, String property) 
		{
			
			// Only the values column, identified by its label-derived property name, can be
			// edited.
			if(property.equals(VALUES_TEXT))
			{
				return true;
			}
			
			return false;
		}

		public Object getValue(Object element, String property)
		{
			// JFace passes the row's model element here, a Column, but passes a TableItem to
			// modify.
			Column col = (Column)element;
			TextCellEditor valueEditor = (TextCellEditor)m_dlg.getValueEditor();
			String val = "";
			
			if(property.equals(VALUES_TEXT))
			{
				val = (String)m_dlg.m_tempValues.get(col.getName());
			}
			
			return val;
		}

		public void modify(Object element, String property, Object value) 
		{
			if(property.equals(VALUES_TEXT))
			{
				Object dataObj = ((TableItem) element).getData();
				Column col = ((Column)dataObj);
				if(col != null)
				{
					String name = col.getName();
					TextCellEditor theEditor = (TextCellEditor)m_dlg.getValueEditor();
					// The new value is read from the editor's Text control rather than from the
					// value argument.
					String val = ((Text)theEditor.getControl()).getText();
					m_dlg.m_tempValues.put(name, val);
					// Refreshing the row makes the displayed cell, which constructPartitionValue
					// reads, show the new value.
					m_dlg.m_columsTableViewer.update(col, new String[] { property });
				}
				// Re-evaluates OK after every edit of the values column, so clearing a value
				// disables the button.
				m_dlg.updateOKButton();

			}
			
		}
		
	}

}
