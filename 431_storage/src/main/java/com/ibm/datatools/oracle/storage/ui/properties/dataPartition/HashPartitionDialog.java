/*
 * Builds and runs a dialog for adding or editing a hash partition of an Oracle table or index. It
 * shows a name field, a tablespace combo and a read-only list of the partition key columns, with
 * LOB item controls on the right. createDialogArea lays out the widgets, and initPartitionValues
 * then fills them from the existing partition in edit mode and passes the partition key to the
 * column viewer. setProperties copies widget text into fields, and the set...Properties methods
 * turn those values into one composite command that rewrites the partition and adds it to its
 * owner. The OK button is enabled only while the base checks pass and a name is entered.
 */
package com.ibm.datatools.oracle.storage.ui.properties.dataPartition;

import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.oracle.storage.internal.ui.util.ResourceLoader;
import com.ibm.db.models.oracle.OracleDatabase;
import com.ibm.db.models.oracle.OracleIndexPartition;
import com.ibm.db.models.oracle.OracleLOBItem;
import com.ibm.db.models.oracle.OracleModelPackage;
import com.ibm.db.models.oracle.OraclePartitionElement;
import com.ibm.db.models.oracle.OracleTablePartition;
import com.ibm.db.models.oracle.OracleTablePartitionKey;
import com.ibm.db.models.oracle.OracleTablespace;

import java.util.Enumeration;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;

public class HashPartitionDialog extends PartitionDialog
{
	private static final ResourceLoader oracleResourceLoader = ResourceLoader.INSTANCE;
	public static int[] COLUMN_INDEXES =
	{ 0, 1 };
	/**
	 * Header texts of the key-column table, also set as the viewer's column properties, in the
	 * same order as the columns created in addColumns.
	 */
	public static String[] COLUMN_LABELS =
	{ COLUMN_NAME_TEXT,
			DATA_TYPE_TEXT };

	public HashPartitionDialog(Shell parentShell, SQLObject partitionOwner, int dialogMode)
	{
		super(parentShell, partitionOwner, dialogMode);
	}

	protected Control createDialogArea(Composite parent)
	{
		setWindowTitle(parent.getShell(), null);
		Composite composite = new Composite(parent, SWT.NONE);
		FormLayout layout = new FormLayout();
		// Margins of 7 dialog units are converted to pixels so the spacing follows the dialog
		// font.
		layout.marginHeight = convertVerticalDLUsToPixels(7);
		layout.marginWidth = convertHorizontalDLUsToPixels(7);
		composite.setLayout(layout);
		GridData gData = new GridData(GridData.FILL_BOTH);
		// The hints give the area a starting size of 700 by 300 pixels inside the parent's grid
		// layout.
		gData.heightHint = 300;
		gData.widthHint = 700;
		composite.setLayoutData(gData);
		applyDialogFont(composite);
		createDialogControls(composite);
		return composite;
	}

	protected Composite createDialogControls(Composite comp)
	{
		// Top row spans the full width, 10 pixels below the top edge, and holds the partition name
		// label and field in a two-column grid.
		Composite topGrid = new Composite(comp, SWT.NO_FOCUS);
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
		Label label = new Label(topGrid, SWT.NONE);
		label.setText(oracleResourceLoader.queryString("OracleAddDataPartitionDialog.Partition.Name"));
		GridData gridData = new GridData();
		label.setLayoutData(gridData);
		m_partitionNameText = new Text(topGrid, SWT.BORDER);
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		m_partitionNameText.setLayoutData(gridData);
		// Re-checks the OK button on every edit, so the rule that a name is required takes effect
		// at once.
		m_partitionNameText.addModifyListener(new ModifyListener()
		{
			public void modifyText(ModifyEvent e)
			{
				updateOKButton();
			}
		});
		// Left half below the name row, from 0 to 50 percent of the width, holding the group with
		// the tablespace combo and the key-column table.
		Composite comp1 = new Composite(comp, SWT.NO_FOCUS);
		formData = new FormData();
		formData.top = new FormAttachment(topGrid, 10);
		formData.left = new FormAttachment(0, 0);
		formData.right = new FormAttachment(50, 0);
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
		Group group1 = new Group(comp1, SWT.NONE);
		gridData = new GridData(GridData.FILL_BOTH);
		gridData.horizontalSpan = 2;
		group1.setLayoutData(gridData);
		gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		group1.setLayout(gridLayout);

		// LOB Items
		Composite comp2 = new Composite(comp, SWT.NO_FOCUS);
		formData = new FormData();
		formData.top = new FormAttachment(topGrid, 10);
		formData.left = new FormAttachment(50, 5);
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
		// The combo is created in group1 before the table, so in group1's two-column grid it sits
		// above the table, which spans both columns.
		m_tablespaceCombo = createTablespaceCombo(group1, oracleResourceLoader
				.queryString("OracleAddDataPartitionDialog.Table.Space"));
		createLOBItems(comp2);
		m_columnsTable = new Table(group1, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER
				| SWT.FULL_SELECTION | SWT.NO_BACKGROUND);
		m_columnsTable.setHeaderVisible(true);
		gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		gridData.horizontalSpan = 2;
		m_columnsTable.setLayoutData(gridData);
		m_columsTableViewer = new TableViewer(m_columnsTable);
		// Hash lookup speeds the viewer's mapping from model elements to table items.
		m_columsTableViewer.setUseHashlookup(true);
		m_columsTableViewer.setColumnProperties(COLUMN_LABELS);
		m_columsTableViewer.setLabelProvider(new PartitionDialogLableProvider(this));
		m_columsTableViewer.setContentProvider(new IStructuredContentProvider()
		{
			// The input is the OracleTablePartitionKey set in initPartitionValues. A key whose
			// partition column list is null yields no rows.
			public Object[] getElements(Object inputElement)
			{
				if (((OracleTablePartitionKey) inputElement).getPartitionColumn() != null)
					return ((OracleTablePartitionKey) inputElement).getPartitionColumn().toArray();
				else
					return new Object[0];
			}

			public void dispose()
			{}

			public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
			{}
		});
		// Columns are added and the providers set before initPartitionValues, because that call
		// sets the viewer's input and fills the rows.
		addColumns();
		initPartitionValues();
		return comp;
	}

	protected Control createContents(Composite parent)
	{
		// The OK button exists only after the base class has created the contents, so its initial
		// state is computed here, afterwards.
		Control ctrl = super.createContents(parent);
		updateOKButton();
		return ctrl;
	}

	private void addColumns()
	{
		// Column 0 shows the column name at 150 pixels and column 1 the data type at 100 pixels,
		// in the order of COLUMN_LABELS.
		TableColumn tableColumn = new TableColumn(m_columnsTable, SWT.LEFT, 0);
		tableColumn.setText(COLUMN_LABELS[0]);
		tableColumn.setWidth(150);
		tableColumn = new TableColumn(m_columnsTable, SWT.LEFT, 1);
		tableColumn.setText(COLUMN_LABELS[1]);
		tableColumn.setWidth(100);
	}

	private void initPartitionValues()
	{
		// Without a partition key nothing is filled, so the name, the tablespace and the column
		// table all stay empty.
		Object pKey = getPartitionKey();
		if (pKey != null)
		{
			// Only edit mode copies the existing partition's name and tablespace into the widgets;
			// add mode leaves them blank.
			if (m_dialogMode == DialogConstants.DIALOG_MODE_EDIT)
			{
				m_partitionNameText.setText(m_partition.getName());
				OracleTablespace tableSpace = getPartitionTablespace();
				if (tableSpace != null)
					m_tablespaceCombo.setText(tableSpace.getName());
			}
			m_columsTableViewer.setInput(pKey);
		}
	}

	protected ICommand setTablePartitionProperties(String cmdLabel, OracleTablePartition par,
			Database db, DataModelElementFactory factory)
	{
		CompositeCommand cmd = new CompositeCommand(cmdLabel);
		// Feature index 1 of the partition's EClass receives the entered partition name.
		EStructuralFeature feature = par.eClass().getEStructuralFeature(1);
		cmd.compose(CommandFactory.INSTANCE.createSetCommand(cmdLabel, par, feature,
				getPartitionName()));
		// Looks up the tablespace whose name equals the chosen one, and the first match wins. With
		// no match, ts stays null, so the set command below clears the partition's tablespace.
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
		feature = OracleModelPackage.eINSTANCE.getOracleTablePartition_Tablespace();
		cmd.compose(CommandFactory.INSTANCE.createSetCommand(cmdLabel, par, feature, ts));
		// Repeats the same lookup for the LOB tablespace, starting from a fresh iterator and a
		// reset ts.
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
		// Every existing partition element is queued for deletion, and then one new element per
		// key column is created and added. The partition thus ends with one element for each
		// current key column.
		if (!par.getElements().isEmpty())
		{
			Iterator itor = par.getElements().iterator();
			while (itor.hasNext())
			{
				cmd.compose(CommandFactory.INSTANCE.createDeleteCommand(cmdLabel, (EObject) itor
						.next()));
			}
		}
		Iterator colItor = getPartitionKeyColumn().iterator();
		while (colItor.hasNext())
		{
			// Each element is created through the factory, its partition column is set to the key
			// column by command, and it is then added to the partition's elements.
			OraclePartitionElement ele = (OraclePartitionElement) factory.create(OracleModelPackage.eINSTANCE
					.getOraclePartitionElement());
			Column col = (Column) colItor.next();
			feature = OracleModelPackage.eINSTANCE.getOraclePartitionElement_PartitionColumn();
			cmd.compose(CommandFactory.INSTANCE.createSetCommand(
					DialogConstants.ADD_DATAPARTITION_LABEL, ele, feature, col));
			feature = OracleModelPackage.eINSTANCE.getOracleTablePartition_Elements();
			cmd.compose(CommandFactory.INSTANCE.createAddCommand(
					DialogConstants.ADD_DATAPARTITION_LABEL, par, feature, ele));
		}
		// replace the lob items of the table partition with the selected ones
		if (!par.getLOBItems().isEmpty())
		{
			Iterator itor = par.getLOBItems().iterator();
			while (itor.hasNext())
			{
				cmd.compose(CommandFactory.INSTANCE.createDeleteCommand(cmdLabel, (EObject) itor.next()));
			}
		}
		// Only columns whose selection value is TRUE get a new LOB item. Each item has its LOB
		// column set directly, not through a command, before the add command is composed.
		Enumeration keyEnum = m_lobColSelection.keys();
		while (keyEnum.hasMoreElements())
		{
			Column aKey = (Column) keyEnum.nextElement();
			Boolean aVal = (Boolean) m_lobColSelection.get(aKey);
			if (aVal.booleanValue() == true)
			{
				OracleLOBItem item = (OracleLOBItem) factory.create(OracleModelPackage.eINSTANCE
						.getOracleLOBItem());
				item.setLOBColumn(aKey);
				feature = OracleModelPackage.eINSTANCE.getOracleTablePartition_LOBItems();
				cmd.compose(CommandFactory.INSTANCE.createAddCommand(
						DialogConstants.ADD_DATAPARTITION_LABEL, par, feature, item));
			}
		}

		// The last step adds the partition to the owner's table partition list, so the one
		// composite command both configures the partition and attaches it.
		feature = OracleModelPackage.eINSTANCE.getOraclePartitionableTable_TablePartition();
		cmd.compose(CommandFactory.INSTANCE.createAddCommand(DialogConstants.ADD_DATAPARTITION_LABEL,
				m_partitionOwner, feature, par));
		return cmd;
	}

	protected ICommand setIndexPartitionProperties(String cmdLabel,
			OracleIndexPartition indexPar, Database db, DataModelElementFactory factory)
	{
		CompositeCommand cmd = new CompositeCommand(cmdLabel);
		// As for table partitions, feature index 1 of the EClass receives the entered name.
		EStructuralFeature feature = indexPar.eClass().getEStructuralFeature(1);
		cmd.compose(CommandFactory.INSTANCE.createSetCommand(cmdLabel, indexPar, feature,
				getPartitionName()));
		// Unlike the table version, a set command is composed only when a tablespace name matches;
		// with no match, the index partition's tablespace is left as it is.
		Iterator tsItor = ((OracleDatabase) db).getTablespaces().iterator();
		while (tsItor.hasNext())
		{
			OracleTablespace ts = (OracleTablespace) tsItor.next();
			if (ts.getName().equals(getPartitionTablespaceName()))
			{
				feature = OracleModelPackage.eINSTANCE.getOracleIndexPartition_Tablespace();
				cmd.compose(CommandFactory.INSTANCE.createSetCommand(
						DialogConstants.ADD_DATAPARTITION_LABEL, indexPar, feature, ts));
				break;
			}
		}
		// Creates one new element per key column, built the same way as for table partitions.
		Iterator colItor = getPartitionKeyColumn().iterator();
		while (colItor.hasNext())
		{
			OraclePartitionElement ele = (OraclePartitionElement) factory.create(OracleModelPackage.eINSTANCE
					.getOraclePartitionElement());
			Column col = (Column) colItor.next();
			feature = OracleModelPackage.eINSTANCE.getOraclePartitionElement_PartitionColumn();
			cmd.compose(CommandFactory.INSTANCE.createSetCommand(
					DialogConstants.ADD_DATAPARTITION_LABEL, ele, feature, col));
			feature = OracleModelPackage.eINSTANCE.getOracleIndexPartition_Elements();
			cmd.compose(CommandFactory.INSTANCE.createAddCommand(
					DialogConstants.ADD_DATAPARTITION_LABEL, indexPar, feature, ele));
		}
		// Attaches the index partition to the owner's index partition list as the final command.
		feature = OracleModelPackage.eINSTANCE.getOracleIndex_IndexPartition();
		cmd.compose(CommandFactory.INSTANCE.createAddCommand(DialogConstants.ADD_DATAPARTITION_LABEL,
				m_partitionOwner, feature, indexPar));
		return cmd;
	}

	protected void setProperties()
	{
		// Copies the current text of the name field and of both tablespace combos into the base
		// class fields.
		m_partitionName = m_partitionNameText.getText();
		m_tablespaceName = m_tablespaceCombo.getText();
		m_LOBTablespaceName = m_LOBTablespaceCombo.getText();
	}

	protected boolean enableOK()
	{
		// The base class checks come first. A name of length zero then also disables OK; the text
		// is not trimmed, so a name made only of spaces passes.
		if (!super.enableOK())
			return false;
		String partitionName = m_partitionNameText.getText();
		if (partitionName == null || partitionName.length() <= 0)
			return false;
		return true;
	}

}
