/*
 * Shows a wizard page that lists accelerated tables as a flat checkbox tree with a name column and
 * a replication-status column, checking the caller's chosen tables up front. The constructor
 * snapshots the tables, and createControl then builds the tree, the select/deselect buttons and
 * their layout. Each check change, whether from a click or from either button, goes through
 * validatePageComplete, which blocks the page when a replication-enabled table is checked but the
 * accelerator's stored-procedure interface cannot synchronize replicated tables. okPressed turns
 * the checked tables into a versioned table set and schedules a SynchronizeSchemaJob. One label
 * provider instance is shared by the viewer and both columns, and it builds its icons lazily.
 */
package com.ibm.datatools.aqt.acceleditor.wizards;

import com.ibm.datatools.aqt.acceleditor.dialogs.Messages;
import com.ibm.datatools.aqt.acceleditor.jobs.SynchronizeSchemaJob;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratedTable;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelFactory;
import com.ibm.datatools.aqt.isaomodel2.SynchronizeSchemaTable;
import com.ibm.datatools.aqt.isaomodel2.TTableSetForSynchronizeSchema;
import com.ibm.datatools.aqt.ui.widgets.FormDataFactory;

import java.util.Set;

import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.DecorationOverlayIcon;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.viewers.ViewerColumn;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.ContainerCheckedTreeViewer;

public class SyncSchemaForTablesWizardPage extends WizardPage {

    private static final String COPYRIGHT =
            "*************************************************************\n" + //$NON-NLS-1$
                    "Licensed Materials - Property of Example Corp\n" + //$NON-NLS-1$
                    "5697-DA7\n" + //$NON-NLS-1$
                    "(C) Copyright Example Corp. 2010, 2017.\n" + //$NON-NLS-1$
                    "US Government Users Restricted Rights -\n" + //$NON-NLS-1$
                    "Use, duplication or disclosure restricted by GSA ADP Schedule\n" + //$NON-NLS-1$
                    "Contract with Example Corporation\n" + //$NON-NLS-1$
                    "*************************************************************"; //$NON-NLS-1$

    /**
     * The accelerator's name goes into the page message, its interface version gates replicated
     * tables and versions the table set, and it is handed to the job.
     */
    private AbstractAccelerator accel;
    /**
     * Used only to decide which tables start out checked; the final choice is read from the tree.
     */
    private Set<AcceleratedTable> selectedTables;
    /**
     * Array snapshot of all tables; it is the viewer input and also what the content provider
     * returns, whatever the input is.
     */
    AcceleratedTable[] allTables;

    ContainerCheckedTreeViewer tableTree;

    MyLabelProvider myLabelProvider = new MyLabelProvider();

    protected SyncSchemaForTablesWizardPage(AbstractAccelerator accel, Set<AcceleratedTable> selectedTables, Set<AcceleratedTable> allTables) {
        super(Messages.SyncSchemaForTablesWizardPage_Header);
        setTitle(getName());
        setMessage(NLS.bind(Messages.SyncSchemaForTablesWizardPage_Instruction, accel.getName()));
        // The tree does not exist yet, so completeness is first estimated from the initial
        // selection alone; createControl later recomputes it.
        setPageComplete(!selectedTables.isEmpty());
        this.accel = accel;
        this.selectedTables = selectedTables;
        // toArray fills a new array, so later changes to the caller's set do not reach the viewer.
        this.allTables = allTables.toArray(new AcceleratedTable[0]);
    }

    public void createControl( Composite parent )
    {
        Composite container = new Composite(parent, SWT.NONE);
        container.setLayout(new FormLayout());

        // The buttons' listeners and alignLayout both use tableTree, so the tree must be created
        // first.
        tableTree = createTableTree(container);
        final Composite selectionButtons = createSelectionButtons(container);
        // The layout can only be set once both parts exist, because the tree's right edge is
        // attached to the button column.
        alignLayout(selectionButtons);

        PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.aqt.doc.t_idaa_synchronize_tables"); //$NON-NLS-1$

        setControl(container);

        // Recomputes completeness from the real check state, which can overrule the constructor,
        // e.g. a pre-checked replicated table on an interface that cannot sync it sets an error.
        validatePageComplete();
    }

    private void alignLayout(Composite selectionButtons) {
        // Buttons sit at the top right with a 4-pixel margin; the tree fills the rest, 4 pixels
        // inside the container and 4 pixels left of the buttons.
        selectionButtons.setLayoutData(FormDataFactory.neu().top().numerator(0).offset(4).end().right().numerator(100).offset(-4).
                end().get());
        tableTree.getTree().setLayoutData(FormDataFactory.neu().top().numerator(0).offset(4).end().left().numerator(0).offset(4).end()
                .right().control(selectionButtons).offset(-4).end().bottom().numerator(100).offset(-4).end().get());
    }

    private ContainerCheckedTreeViewer createTableTree(Composite container) {
        // Elements here have no children, so the container-checking viewer acts as a flat checkbox
        // list.
        tableTree = new ContainerCheckedTreeViewer(container, SWT.H_SCROLL | SWT.V_SCROLL | SWT.CHECK | SWT.BORDER | SWT.FULL_SELECTION);
        tableTree.setContentProvider(getContentProvider());
        tableTree.setLabelProvider(myLabelProvider);

        // Needed so the viewer asks the label provider for tooltips, which is how the replication
        // warning is shown.
        ColumnViewerToolTipSupport.enableFor(tableTree);

        tableTree.setInput(allTables);
        // Runs after setInput so the items to be checked already exist in the tree.
        tableTree.setCheckedElements(selectedTables.toArray(new AcceleratedTable[0]));
        tableTree.addCheckStateListener(new ICheckStateListener() {
            @Override
            public void checkStateChanged(CheckStateChangedEvent event) {
                validatePageComplete();
            }
        });

        Tree tree = tableTree.getTree();
        tree.setLinesVisible(true);
        tree.setHeaderVisible(true);
        createColumns();

        // Refreshes after the columns exist so each cell is drawn through the column label
        // providers.
        tableTree.refresh();
        return tableTree;
    }

    private void createColumns() {
        // create columns
        final TreeViewerColumn[] columns = new TreeViewerColumn[2];
        // Style and label arrays run in parallel with the columns: index 0 is the left-aligned
        // name, index 1 the right-aligned replication status.
        int[] style = new int[] { SWT.LEFT, SWT.RIGHT };
        String[] labels = new String[] { Messages.RestoreWizardPage_namecolumn , Messages.SyncSchemaForTablesWizardPage_ColumnHeaderReplicationEnabled};

        for (int i = 0; i < columns.length; i++) {
            columns[i] = new TreeViewerColumn(tableTree,
                    style[i]);
            columns[i].setLabelProvider(myLabelProvider);
            TreeColumn column = columns[i].getColumn();
            column.setText(labels[i]);
            column.pack();

            int width = column.getWidth();
            // Adds 10 pixels of padding to the packed width unless that would pass 400, e.g. 120
            // becomes 130, but 395 stays 395 because 405 exceeds the cap.
            if (width + 10 <= 400)
                column.setWidth(width + 10);
        }
    }

    private Composite createSelectionButtons(Composite parent) {
        Composite selectionButtons = new Composite(parent, SWT.NONE);
        selectionButtons.setLayout(new GridLayout(1, true));

        Button selectAllButton = new Button(selectionButtons, SWT.NONE);
        selectAllButton.setText(Messages.ArchiveTablesWizardPage_SelectAll);
        selectAllButton.setLayoutData(new GridData(SWT.FILL, SWT.LEFT, false, false));
        selectAllButton.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent event) {
                // Setting checks from code does not notify check-state listeners, so validation is
                // called explicitly; the same holds for deselect all.
                tableTree.setAllChecked(true);
                validatePageComplete();
            }
        });

        Button deselectAllbutton = new Button(selectionButtons, SWT.NONE);
        deselectAllbutton.setText(Messages.ArchiveTablesWizardPage_DeselectAll);
        deselectAllbutton.setLayoutData(new GridData(SWT.FILL, SWT.LEFT, false, false));
        deselectAllbutton.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent event) {
                tableTree.setAllChecked(false);
                validatePageComplete();
            }
        });

        return selectionButtons;
    }

    protected void validatePageComplete() {
        // Clearing the error first lets an earlier error disappear once no offending table is
        // checked.
        this.setErrorMessage(null);
        Object[] checkedTables = tableTree.getCheckedElements();

        for (Object object : checkedTables) {
            AcceleratedTable table = (AcceleratedTable) object;
            // Because of the short-circuit, the interface capability is only queried for
            // replication-enabled tables; the first offending table stops the scan.
            if (table.isReplicationEnabled() && !accel.getStoredProcInterfaceVersion().canSynchronizeReplicatedTables()) {
                setErrorMessage(Messages.SyncSchemaForTablesWizardPage_ErrorReplicatedTablesNotSupported);
                setPageComplete(false);
                return;
            }
        }

        // With no offending table, the page is complete exactly when at least one table is
        // checked; zero checked gives an incomplete page with no error.
        setPageComplete(checkedTables.length > 0);
    }

    protected ITreeContentProvider getContentProvider()
    {
        return new ITreeContentProvider() {

            public Object[] getElements(Object inputElement) {
                // Ignores inputElement and always returns the table snapshot.
                return allTables;
            }

            public Object[] getChildren(Object parentElement) {
                return null;
            }

            public Object getParent(Object element) {
                return null;
            }

            // No element has children, so the tree stays a single level and getChildren and
            // getParent are never needed.
            public boolean hasChildren(Object element) {
                return false;
            }

            public void dispose() {
            }

            public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
            }
        };
    }

    /**
     * Builds the request from the tree's current checks, not from the initial selection, and
     * returns true without waiting for the job.
     */
    public boolean okPressed()
    {
        IsaoModelFactory factory = IsaoModelFactory.eINSTANCE;

        TTableSetForSynchronizeSchema tableSet = factory.createTTableSetForSynchronizeSchema();
        // The table-set version comes from the accelerator's stored-procedure interface version.
        tableSet.setVersion(accel.getStoredProcInterfaceVersion().TABLESET_FOR_SYNC_SCHEMA);

        for( Object obj : tableTree.getCheckedElements() )
        {
            AcceleratedTable t = (AcceleratedTable)obj;
            SynchronizeSchemaTable syncSchemaTable = factory.createSynchronizeSchemaTable();
            syncSchemaTable.setSchema(t.getSchema());
            syncSchemaTable.setName(t.getName());
            // Each checked table adds one entry carrying only its schema and name, in the order
            // the viewer reports checked elements.
            tableSet.getTable().add(syncSchemaTable);
        }

        Job job = new SynchronizeSchemaJob(accel,tableSet);
        // Marks the job as user-initiated so the workbench shows its progress to the user.
        job.setUser(true);
        job.schedule();

        return true;
    }

    /**
     * Renders both columns, supplies the replication tooltip, and keeps the two row icons in
     * fields.
     */
    class MyLabelProvider extends CellLabelProvider
    {
        /**
         * May be null if the registry has no such entry; prepareTableWithWarningIcon then falls
         * back to the field-assist warning decoration.
         */
        ImageDescriptor warningDecorator = JFaceResources.getImageRegistry().getDescriptor("org.eclipse.jface.fieldassist.IMG_DEC_FIELD_WARNING"); //$NON-NLS-1$
        Image tableWithWarning;
        Image tableIcon;

        @Override
        public void dispose(ColumnViewer viewer, ViewerColumn column) {
            if(tableWithWarning != null)
            {
                // Only the overlay image is disposed, since this provider created it with
                // createImage; the plain table icon comes from the image service.
                tableWithWarning.dispose();
            }
            super.dispose(viewer, column);
        }

        @Override
        public String getToolTipText(Object element) {
            // Only replication-enabled tables get a tooltip; null means none is shown.
            if(element instanceof AcceleratedTable && ((AcceleratedTable)element).isReplicationEnabled())
            {
                return Messages.SyncSchemaForTablesWizardPage_WarningForRepliationEnabledTables;
            }
            return null;
        }

        @Override
        public void update(ViewerCell cell) {
            if(cell.getElement() instanceof AcceleratedTable)
            {
                AcceleratedTable table = (AcceleratedTable)cell.getElement();
                // Column 0 gets an icon and the fully qualified name, column 1 a replication
                // status text; any other index is left empty.
                switch(cell.getColumnIndex())
                {
                case 0:
                    if(table.isReplicationEnabled())
                    {
                        prepareTableWithWarningIcon(table);
                        cell.setImage(tableWithWarning);
                    }
                    else
                    {
                        prepareTableIcon();
                        cell.setImage(tableIcon);
                    }
                    cell.setText(table.getFullyQualifiedName());
                    break;
                case 1:
                    cell.setText(table.isReplicationEnabled() ? Messages.SyncSchemaForTablesWizardPage_ReplicationEnabled : Messages.SyncSchemaForTablesWizardPage_ReplicationDisabled);
                    break;
                }
            }
        }

        private void prepareTableIcon() {
            // Asks the image service for a table icon by handing it a freshly created persistent
            // table model object, on each call.
            tableIcon =
                    IDataToolsUIServiceManager.INSTANCE.getImageService(SQLTablesFactory.eINSTANCE.createPersistentTable());
        }

        private void prepareTableWithWarningIcon(AcceleratedTable table) {
            // The overlay is built once and reused for every later replication-enabled row.
            if(tableWithWarning == null)
            {
                if(warningDecorator == null)
                {
                    warningDecorator =
                            ImageDescriptor.createFromImage(FieldDecorationRegistry.getDefault().getFieldDecoration(FieldDecorationRegistry.DEC_WARNING).getImage());
                }

                // Places the warning decoration at the bottom right of the standard table icon.
                final DecorationOverlayIcon overlay =
                        new DecorationOverlayIcon(IDataToolsUIServiceManager.INSTANCE.getImageService(SQLTablesFactory.eINSTANCE.createPersistentTable()),
                                warningDecorator,
                                IDecoration.BOTTOM_RIGHT);
                tableWithWarning = overlay.createImage();
            }
        }
    }
}
