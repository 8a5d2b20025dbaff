/*
 * Builds the dialog for entering or editing an Oracle hash partition. The dialog has a name field,
 * an editable tablespace combo and a read-only two-column table of the partition key columns. It
 * then turns the entered values into a CompositeCommand of EMF set, add and delete commands for
 * either a table partition or an index partition. Widget fields, m_partition, m_dialogMode and
 * m_partitionOwner are inherited from PartitionDialog and shared by every method here.
 * createDialogArea lays out the form and delegates to createDialogControls, which builds the
 * widgets, adds the columns and then fills them. createContents sets the initial OK state once the
 * buttons exist.
 */
package com.ibm.datatools.oracle.storage.ui.properties.dataPartition;

import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.oracle.storage.internal.ui.util.ResourceLoader;
import com.ibm.db.models.oracle.OracleDatabase;
import com.ibm.db.models.oracle.OracleIndexPartition;
import com.ibm.db.models.oracle.OracleIndexPartitionKey;
import com.ibm.db.models.oracle.OracleModelPackage;
import com.ibm.db.models.oracle.OraclePartitionElement;
import com.ibm.db.models.oracle.OracleTablePartition;
import com.ibm.db.models.oracle.OracleTablespace;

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
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;

/**
 * This dialog provides the graphical user interface to edit/input an Index Hash
 * partition/sub partition.
 * 
 */
public class IndexHashPartitionDialog extends PartitionDialog {
    private static final ResourceLoader oracleResourceLoader = ResourceLoader.INSTANCE;
    /**
     * Positions of the two table columns, in the same order as COLUMN_LABELS.
     */
    public static int[] COLUMN_INDEXES = { 0, 1 };

    /**
     * Serves both as the viewer's column property names and as the header texts set in addColumns,
     * so the order here fixes which column shows the name and which the data type.
     */
    public static String[] COLUMN_LABELS = { COLUMN_NAME_TEXT, DATA_TYPE_TEXT };

    /**
     * Creates an IndexHashPartitionDialog.
     * 
     * @param parentShell
     *            the parent shell
     */
    public IndexHashPartitionDialog(Shell parentShell, SQLObject partitionOwner, int dialogMode) {
        super(parentShell, partitionOwner, dialogMode);
    }

    /**
     * Populates the container window
     * 
     * @param parent
     */
    protected Control createDialogArea(Composite parent) {
        setWindowTitle(parent.getShell(), null);

        Composite composite = new Composite(parent, SWT.NONE);
        FormLayout layout = new FormLayout();
        // Margins of 7 dialog units are converted to pixels, so the spacing scales with the dialog
        // font rather than staying a fixed pixel count.
        layout.marginHeight = convertVerticalDLUsToPixels(7);
        layout.marginWidth = convertHorizontalDLUsToPixels(7);

        composite.setLayout(layout);
        GridData gData = new GridData(GridData.FILL_BOTH);
        // Preferred size of 500 by 300 pixels for the whole area; FILL_BOTH lets it grow when the
        // shell is resized.
        gData.heightHint = 300;
        gData.widthHint = 500;
        composite.setLayoutData(gData);
        applyDialogFont(composite);

        createDialogControls(composite);
        return composite;
    }

    /**
     * Construct the GUI components of the IndexHashPartitionDialog
     * 
     * @param comp
     * @return
     */
    protected Composite createDialogControls(Composite comp) {
        // create top grid
        Composite topGrid = new Composite(comp, SWT.NO_FOCUS);
        FormData formData = new FormData();
        // The inner grid is offset 10 pixels from the top and attached to the other three edges,
        // so it fills the rest of the form.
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
        // Two columns hold a label and its field on each row; the key table below spans both
        // through horizontalSpan 2.
        gridLayout.numColumns = 2;
        topGrid.setLayout(gridLayout);

        Label label = new Label(topGrid, SWT.NONE);
        label.setText(oracleResourceLoader
                .queryString("OracleAddDataPartitionDialog.Partition.Name"));
        GridData gridData = new GridData();
        label.setLayoutData(gridData);

        m_partitionNameText = new Text(topGrid, SWT.BORDER);
        gridData = new GridData();
        gridData.grabExcessHorizontalSpace = true;
        gridData.horizontalAlignment = GridData.FILL;
        m_partitionNameText.setLayoutData(gridData);

        // Each edit of the name re-evaluates the OK button, so enablement follows enableOK on
        // every keystroke.
        m_partitionNameText.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                updateOKButton();
            }
        });

        label = new Label(topGrid, SWT.NONE);
        label.setText(oracleResourceLoader
                .queryString("OracleAddDataPartitionDialog.Table.Space"));

        // DROP_DOWN without READ_ONLY lets the user type a tablespace name that is not in the
        // list. The command builders then match that text by name, and an unmatched name yields no
        // tablespace.
        m_tablespaceCombo = new Combo(topGrid, SWT.DROP_DOWN);
        gridData = new GridData();
        gridData.grabExcessHorizontalSpace = true;
        gridData.horizontalAlignment = GridData.FILL;
        m_tablespaceCombo.setLayoutData(gridData);
        initTablespaceCombo(m_tablespaceCombo);

        // create the TableViewer for the partition key columns.
        m_columnsTable = new Table(topGrid, SWT.SINGLE | SWT.FULL_SELECTION | SWT.BORDER
                | SWT.V_SCROLL | SWT.H_SCROLL | SWT.NO_BACKGROUND);
        m_columnsTable.setHeaderVisible(true);
        gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
        gridData.horizontalSpan = 2;

        m_columnsTable.setLayoutData(gridData);
        m_columsTableViewer = new TableViewer(m_columnsTable);
        // Hash lookup makes the viewer map elements to items through a hash table instead of a
        // linear search.
        m_columsTableViewer.setUseHashlookup(true);
        m_columsTableViewer.setColumnProperties(COLUMN_LABELS);
        m_columsTableViewer.setLabelProvider(new PartitionDialogLableProvider(this));
        m_columsTableViewer.setContentProvider(new IStructuredContentProvider() {

            // The input must be an OracleIndexPartitionKey or the cast fails; each partition
            // column becomes one row, and a null column list gives an empty table.
            public Object[] getElements(Object inputElement) {
                if (((OracleIndexPartitionKey) inputElement).getPartitionColumn() != null) {
                    return ((OracleIndexPartitionKey) inputElement).getPartitionColumn()
                            .toArray();
                }
                return new Object[] {};
            }

            public void dispose() {
            }

            public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
            }

        });

        // Columns are created before initPartitionValues sets the input, so both label columns
        // exist when the rows are first rendered.
        addColumns();

        initPartitionValues();
        return comp;
    }

    protected Control createContents(Composite parent) {
        // The OK button is created by super.createContents after the dialog area, so the
        // enablement can only be set at this point.
        Control ctrl = super.createContents(parent);
        updateOKButton();
        return ctrl;
    }

    /**
     * construct the columns for the table viewer.
     * 
     * 
     */

    private void addColumns() {
        // Column 0 shows the column name at 150 pixels and column 1 the data type at 100 pixels,
        // matching the order of COLUMN_LABELS.
        TableColumn tableColumn = new TableColumn(m_columnsTable,
                SWT.NONE | SWT.LEFT, 0);
        tableColumn.setText(COLUMN_LABELS[0]);
        tableColumn.setWidth(150);

        tableColumn = new TableColumn(m_columnsTable, SWT.NONE | SWT.LEFT, 1);
        tableColumn.setText(COLUMN_LABELS[1]);
        tableColumn.setWidth(100);
    }

    /**
     * With no partition key nothing is filled in. Only in mode 1 are the name and tablespace
     * copied from m_partition; other modes leave those fields blank but still list the key
     * columns.
     */
    private void initPartitionValues() {
        Object pKey = getPartitionKey();
        if (pKey != null) {
            if (m_dialogMode == 1) { // if the dialog is opened to edit/update existing partition
                m_partitionNameText.setText(m_partition.getName());
                OracleTablespace tableSpace = getPartitionTablespace();
                // A partition without a tablespace leaves the combo as initTablespaceCombo
                // prepared it.
                if (tableSpace != null) {
                    m_tablespaceCombo.setText(tableSpace.getName());
                }
            }
            m_columsTableViewer.setInput(pKey);
        }
    }

    /**
     * This method builds and returns the command that sets the partition properties.
     * This is to create a partition to a table.
     * @param cmdLabel
     * @param par
     * @param db
     * @param factory
     */

    protected ICommand setTablePartitionProperties(String cmdLabel, OracleTablePartition par, Database db,
            DataModelElementFactory factory) {
        // The composite carries ADD_DATAPARTITION_LABEL, while the name command uses the caller's
        // cmdLabel.
        CompositeCommand cmd = new CompositeCommand(DialogConstants.ADD_DATAPARTITION_LABEL);

        // set Partition Name
        EStructuralFeature feature = par.eClass().getEStructuralFeature(1); // index 1 is for getName here
        cmd.compose(CommandFactory.INSTANCE.createSetCommand(cmdLabel, par, feature,
                getPartitionName()));

        // set Tablespace
        Iterator tsItor = ((OracleDatabase) db).getTablespaces().iterator();
        OracleTablespace ts;
        while (tsItor.hasNext()) {
            ts = (OracleTablespace) tsItor.next();
            if (ts.getName().equals(getPartitionTablespaceName())) {
                feature = OracleModelPackage.eINSTANCE.getOracleTablePartition_Tablespace();
                cmd.compose(CommandFactory.INSTANCE.createSetCommand(
                        DialogConstants.ADD_DATAPARTITION_LABEL, par, feature, ts));
                break;
            }
        }

        // add partition key to this partition
        Column col;
        OraclePartitionElement ele;
        // Each key column gets a fresh OraclePartitionElement that is pointed at the column and
        // appended to the partition's elements, keeping column order. For example, two columns A
        // and B compose four commands.
        Iterator colItor = getPartitionKeyColumn().iterator();
        while (colItor.hasNext()) {
            ele = (OraclePartitionElement) factory.create(OracleModelPackage.eINSTANCE
                    .getOraclePartitionElement());
            col = (Column) colItor.next();

            feature = OracleModelPackage.eINSTANCE.getOraclePartitionElement_PartitionColumn();
            cmd.compose(CommandFactory.INSTANCE.createSetCommand(
                    DialogConstants.ADD_DATAPARTITION_LABEL, ele, feature, col));
            feature = OracleModelPackage.eINSTANCE.getOracleTablePartition_Elements();
            cmd.compose(CommandFactory.INSTANCE.createAddCommand(
                    DialogConstants.ADD_DATAPARTITION_LABEL, par, feature, ele));
        }
        // add this partition to the m_partitionOwner.
        feature = OracleModelPackage.eINSTANCE.getOraclePartitionableTable_TablePartition();
        // Adding the partition to the owner comes last, so the owner receives it after its name,
        // tablespace and elements have been set.
        cmd.compose(CommandFactory.INSTANCE.createAddCommand(
                DialogConstants.ADD_DATAPARTITION_LABEL, m_partitionOwner, feature, par));
        return cmd;

    }
    /**
     * 
     * @param cmdLabel
     * @param indexPar
     * @param db
     * @param factory
     */
    protected ICommand setIndexPartitionProperties(String cmdLabel, OracleIndexPartition indexPar, Database db,
            DataModelElementFactory factory) {
        // Unlike the table variant, every command here, including the composite, uses the caller's
        // label.
        CompositeCommand cmd = new CompositeCommand(cmdLabel);
        // set Partition Name
        EStructuralFeature feature = indexPar.eClass().getEStructuralFeature(1); // index 1 is for getName here
        cmd.compose(CommandFactory.INSTANCE.createSetCommand(cmdLabel, indexPar, feature, getPartitionName()));

        // set Tablespace
        Iterator tsItor = ((OracleDatabase) db).getTablespaces().iterator();
        // ts stays null when no name matches, and the set command below is still composed, so the
        // index partition's tablespace is cleared rather than left unchanged.
        OracleTablespace ts = null;
        OracleTablespace aTS;
        while (tsItor.hasNext()) {
            aTS = (OracleTablespace) tsItor.next();
            if (aTS.getName().equals(getPartitionTablespaceName())) {
                ts = aTS;
                break;
            }
        }
        feature = OracleModelPackage.eINSTANCE.getOracleIndexPartition_Tablespace();
        cmd.compose(CommandFactory.INSTANCE.createSetCommand(DialogConstants.ADD_DATAPARTITION_LABEL,
                indexPar, feature, ts));
        // delete the existing partition key elements; new ones are created below
        if (!indexPar.getElements().isEmpty()) {
            Iterator itor = indexPar.getElements().iterator();
            while (itor.hasNext()) {
                cmd.compose(CommandFactory.INSTANCE.createDeleteCommand(cmdLabel, (EObject) itor
                        .next()));
            }
        }
        Column col;
        OraclePartitionElement ele;
        // Rebuilds the key elements from the current key columns, one new element per column, in
        // the same order.
        Iterator colItor = getPartitionKeyColumn().iterator();
        while (colItor.hasNext()) {
            ele = (OraclePartitionElement) factory.create(OracleModelPackage.eINSTANCE
                    .getOraclePartitionElement());
            col = (Column) colItor.next();
            feature = OracleModelPackage.eINSTANCE.getOraclePartitionElement_PartitionColumn();
            cmd.compose(CommandFactory.INSTANCE.createSetCommand(cmdLabel, ele, feature, col));
            feature = OracleModelPackage.eINSTANCE.getOracleIndexPartition_Elements();
            cmd.compose(CommandFactory.INSTANCE.createAddCommand(cmdLabel, indexPar, feature, ele));

        }
        // add this partition to the m_partitionOwner.
        feature = OracleModelPackage.eINSTANCE.getOracleIndex_IndexPartition();
        // The index partition is attached to m_partitionOwner through the index's partition list,
        // which makes the owner an index here.
        cmd.compose(CommandFactory.INSTANCE.createAddCommand(cmdLabel, m_partitionOwner, feature, indexPar));
        return cmd;
    }
    protected void setProperties() {
        // The raw widget text is stored without trimming, so leading or trailing spaces reach the
        // model as typed.
        m_partitionName = m_partitionNameText.getText();
        m_tablespaceName = m_tablespaceCombo.getText();
    }
    /**
     * Only the partition name field is required. In contrast the Tablespace field can be null when the partition is created on a table / Index.
     */
    protected boolean enableOK() {
        // Any non-empty text enables OK, including whitespace alone: " " has length 1 and returns
        // true. The tablespace combo is not checked.
        String partitionName = m_partitionNameText.getText();
        if (partitionName != null && partitionName.length() > 0) {
            return true;
        }
        return false;

    }

}
