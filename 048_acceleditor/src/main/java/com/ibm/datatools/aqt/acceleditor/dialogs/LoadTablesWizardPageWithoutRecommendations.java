/*
 * Lists the tables offered for loading in a checkbox tree, with the partitions of partitioned
 * tables as child nodes, and turns the user's checks into table load specifications for a
 * scheduled load job. The constructor seeds mTablesMap with the tables that are not already
 * loading. readTableStatus later fills in their partition data, the reverse map and the size
 * estimates. The content provider, label providers and comparator all read these three shared
 * maps, so the tree shows partitions and sizes only after that read has run. okPressed collects
 * the checked and grayed nodes from the viewer, builds one specification per checked table, and
 * schedules a LoadTablesJob. The check listener keeps partitions that changed since the last load
 * checked.
 */
package com.ibm.datatools.aqt.acceleditor.dialogs;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.acceleditor.editor.NameToolTipLabelProvider;
import com.ibm.datatools.aqt.acceleditor.jobs.LoadTablesJob;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratedTable;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelFactory;
import com.ibm.datatools.aqt.isaomodel2.TTableInformation;
import com.ibm.datatools.aqt.isaomodel2.TTableLoadSpecification;
import com.ibm.datatools.aqt.isaomodel2.TTableLoadStatus;
import com.ibm.datatools.aqt.isaomodel2.TTableReference;
import com.ibm.datatools.aqt.isaomodel2.TTableStatus;
import com.ibm.datatools.aqt.utilities.AccessibilityUtility;
import com.ibm.datatools.aqt.utilities.DatabaseCache;
import com.ibm.datatools.aqt.utilities.GenericAccessibleAdapter;
import com.ibm.datatools.aqt.utilities.ImageProvider;
import com.ibm.datatools.aqt.utilities.TableAndStatisticsProvider;
import com.ibm.datatools.aqt.utilities.TableSizeFormatter;
import com.ibm.datatools.aqt.utilities.partitioned_tables.PartitionedTable;
import com.ibm.datatools.aqt.utilities.partitioned_tables.PartitionedTable.Partition;
import com.ibm.datatools.aqt.utilities.partitioned_tables.PartitionedTableUtils;
import com.ibm.icu.text.Collator;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.xml.datatype.XMLGregorianCalendar;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.PlatformUI;

/**
 * Page for the LoadTablesWizard. Lets the user select the tables to load.
 * 
 * @threadsafe No this class is not thread safe.
 */
public class LoadTablesWizardPageWithoutRecommendations extends LoadTablesWizardPage {

    /**
     * Keys are the tables shown as root nodes. The value is the PartitionedTable read for that
     * table, or null when the table is not partitioned or its partitions have not been read yet.
     * The constructor puts null values and readTableStatus replaces them.
     */
    final Map<AcceleratedTable, PartitionedTable> mTablesMap = new HashMap<AcceleratedTable, PartitionedTable>();
    /**
     * Inverse of mTablesMap, holding only the partitioned entries. It is filled in readTableStatus
     * and lets getParent and the check listener find the table that owns a partition.
     */
    final Map<PartitionedTable, AcceleratedTable> mReverseTableMap = new HashMap<PartitionedTable, AcceleratedTable>();
    /**
     * Estimated byte sizes, computed as row count times average row length. Whole tables are keyed
     * by their TTableInformation object and partitions by their Partition object, so each lookup
     * must use the matching key type. A missing entry means the size is unknown: it shows as N/A
     * and sorts as 0.
     */
    final Map<Object, Double> mSizeMap = new HashMap<Object, Double>();
    /**
     * One instance serves the tree sorting in getElements and the name sort in okPressed, so the
     * sort column and direction set by header clicks persist between refreshes.
     */
    private LoadTablesComparator loadTabComp = new MyLoadTablesComparator();
    /**
     * This map is filled in okPressed and handed to the load job. It is cleared at the start of
     * okPressed, so it holds values only for the tables in the current load.
     */
    Map<String, Double> tableToRowCount = new HashMap<String, Double>();

    /**
     * Maps the base page's OK state, kept through setOKEnabled, onto the wizard's page completion.
     */
    @Override
    protected void enableOrDisableButtons() {
        setPageComplete(mIsOKEnabled); // Finish button should only be active, if at least one table is selected
    }

    private ITreeContentProvider mContentProvider;

    /**
     * Each provider is created on first request and cached, so the viewer and every column share
     * one instance.
     */
    @Override
    protected ITreeContentProvider getContentProvider() {
        if (mContentProvider == null) {
            mContentProvider = new MyTreeContentProvider();
        }
        return mContentProvider;
    }

    private CellLabelProvider mLabelProvider;

    @Override
    protected CellLabelProvider getLabelProvider() {
        if (mLabelProvider == null) {
            mLabelProvider = new MyTreeLabelProvider();
        }
        return mLabelProvider;
    }

    private CellLabelProvider mNameLabelProvider;

    @Override
    protected CellLabelProvider getNameLabelProvider() {
        if (mNameLabelProvider == null) {
            mNameLabelProvider = new MyNameLabelProvider();
        }
        return mNameLabelProvider;
    }

    private MyTreeViewerCheckStateListener mCheckStateListener;

    /**
     * Cached like the providers; createControl registers this instance on the tree viewer once the
     * tree has been built.
     */
    @Override
    protected ICheckStateListener getCheckStateListener() {
        if (mCheckStateListener == null) {
            mCheckStateListener = new MyTreeViewerCheckStateListener();
        }
        return mCheckStateListener;
    }

    /**
     * Always returns the same comparator, because header clicks store the sort column in it and
     * getElements reads that state back.
     */
    @Override
    protected LoadTablesComparator getTablesComparator() {
        return loadTabComp;
    }

    /**
     * Constructor
     * 
     * @param name The name of the wizard page
     * @param accelerator The Accelerator for which the page has been created
     * @param tables The tables offered for loading
     */
    public LoadTablesWizardPageWithoutRecommendations(String name, AbstractAccelerator accelerator, Set<AcceleratedTable> tables) {
        super(name, accelerator, tables);
        // Do not take tables into account that are currently being loaded
        for (AcceleratedTable table : tables) {
            // Tables whose load status is LOAD_IN_PROGRESS or INITIAL_LOAD_IN_PROGRESS are left
            // out of the tree entirely. Tables with no status or no load status are kept.
            TTableStatus tableStatus = table.getTableInformation().getStatus();
            if (tableStatus != null) {
                TTableLoadStatus tableLoadStatus = tableStatus.getLoadStatus();
                if ((tableLoadStatus != null) && tableLoadStatus.isOneOf(TTableLoadStatus.LOAD_IN_PROGRESS, TTableLoadStatus.INITIAL_LOAD_IN_PROGRESS))
                    continue;
            }
            // A null value marks the table as not partitioned until readTableStatus has read its
            // partitions.
            mTablesMap.put(table, null);
        }
    }

    /**
     * @see IDialogPage#createControl(Composite)
     */
    @Override
    public void createControl(Composite parent) {
        // Gives the parent control an accessible description for screen readers.
        GenericAccessibleAdapter selectTheWholeTableOrUswaccessibleAdapter = new GenericAccessibleAdapter(Messages.SELECT_THE_WHOLE_TABLE_OR_USW);
        parent.getAccessible().addAccessibleListener(
                selectTheWholeTableOrUswaccessibleAdapter);
        if(AccessibilityUtility.IS_SCREEN_READER_USED) {
            //always forceFocus on the newly displayed controls
            parent.forceFocus();
        }
        // Two-column grid: the tree spans both columns, the lock mode checkbox and combo share one
        // row, and the enable-after-load checkbox and the note composite each span both columns.
        Composite composite = new Composite(parent, SWT.NULL);
        GridData gridData_composite = new GridData(SWT.FILL, SWT.FILL, true, true);
        composite.setLayoutData(gridData_composite);
        GridLayout gridLayout_composite = null;
        gridLayout_composite = null;
        composite.setLayout(gridLayout_composite = new GridLayout(2, false));
        gridLayout_composite.marginWidth += 5;
        gridLayout_composite.marginHeight += 5;
        gridLayout_composite.verticalSpacing += 10;

        createTreeViewer(composite);
        GridData gridData_mTreeViewer = null;
        gridData_mTreeViewer = null;
        mTreeViewer.getTree().setLayoutData(gridData_mTreeViewer = new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
        int heightHintBeforeLockAndEnableAfterLoadCheckboxes = gridData_mTreeViewer.widthHint;

        createLockModeCombo(composite);
        mLockModeCheckbox.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
        mLockModeCombo.getCombo().setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, true, false));
        createEnableAfterLoadCheckbox(composite);
        mEnableAfterLoadCheckbox.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false, 2, 1));
        createNoteComposite(composite).setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
        // The listener is attached only after createTreeViewer has created mTreeViewer.
        mTreeViewer.addCheckStateListener(getCheckStateListener());

        PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.aqt.doc.t_idaa_load_mart");
        setControl(composite);
        // TableStatusReader is posted to run later on the UI thread, after createControl has
        // returned and the page control is set.
        Display.getCurrent().asyncExec(new TableStatusReader());
    }

    @Override
    protected void setInputAndExpand() {
        // The map itself is the input, but the content provider ignores the input object and reads
        // mTablesMap directly.
        mTreeViewer.setInput(mTablesMap);
        mTreeViewer.expandAll();
        // Each column is packed to its content, widened by 10 pixels of padding and capped at 200.
        // For example, a packed width of 250 becomes 260 and then 200, while 80 becomes 90.
        for (int i = 0; i < mTreeColumns.length; i++) {
            TreeColumn column = mTreeColumns[i].getColumn();
            column.pack();
            column.setWidth(column.getWidth() + 10);
            if (column.getWidth() > 200) {
                column.setWidth(200);
            }
        }
        // Checking each table's subtree also checks all of its partitions, so every offered table
        // starts selected and OK is enabled to match.
        for (AcceleratedTable table : mTablesMap.keySet()) {
            mTreeViewer.setSubtreeChecked(table, true);
        }
        setOKEnabled(true);
    }

    @Override
    protected void checkDefaults() {
        for (AcceleratedTable table : mTablesMap.keySet()) {
            mTreeViewer.setSubtreeChecked(table, true);
        }
    }

    @Override
    protected boolean okPressed() {
        // Cleared first so that entries from an earlier press whose load was rejected below do not
        // leak into this job.
        tableToRowCount.clear();
        determineEnableFlagAndLockMode();

        // determine the set of checked nodes:
        Set<AcceleratedTable> checkedTables = new HashSet<AcceleratedTable>();
        Set<Partition> checkedPartitions = new HashSet<Partition>();
        Set<AcceleratedTable> grayedTables = new HashSet<AcceleratedTable>();
        {
            // Grayed tables are collected separately because a grayed table is handled below as
            // partially selected, so only its checked partitions are loaded.
            Object[] grayedNodes = mTreeViewer.getGrayedElements();
            if (grayedNodes != null) {
                for (Object node : grayedNodes) {
                    if (node instanceof AcceleratedTable) {
                        grayedTables.add((AcceleratedTable) node);
                    }
                }
            }
        }
        Object[] checkedNodes = mTreeViewer.getCheckedElements();
        // With nothing checked, no specifications are built and no job is scheduled, yet the page
        // still reports success.
        if ((checkedNodes == null) || (checkedNodes.length == 0)) {
            mTableLoadSpecs = null;
            return true;
        }
        for (Object node : checkedNodes) {
            if (node instanceof AcceleratedTable) {
                checkedTables.add((AcceleratedTable) node);
            } else if (node instanceof PartitionedTable.Partition) {
                checkedPartitions.add((PartitionedTable.Partition) node);
            }
        }

        // When this check returns true, the page stays open by returning false and nothing is
        // scheduled.
        if (checkBigTablesAndUnimpairedTables(checkedTables)) {
            return false;
        }

        IsaoModelFactory f = IsaoModelFactory.eINSTANCE;
        mTableLoadSpecs = f.createTTableLoadSpecifications();
        // The specification version comes from the accelerator's stored procedure interface
        // version.
        mTableLoadSpecs.setVersion(mAccel.getStoredProcInterfaceVersion().TABLE_LOAD_SPEC_VER);

        // For partitioned tables the partitions to load are specified as a comma separated list.
        // The tables are sorted by name so that the order of the load specifications does not
        // depend on the node order in the tree viewer.
        AcceleratedTable[] arrayOfCheckedTables = checkedTables.toArray(new AcceleratedTable[checkedTables.size()]);
        getTablesComparator().saveSortCriteriaAndSortByNameAscending();
        Arrays.sort(arrayOfCheckedTables, getTablesComparator());
        getTablesComparator().restorePreviousSortCriteria();

        // Every checked table gets a specification carrying its name and schema. Non-partitioned
        // tables get nothing more: no force flag and no tableToRowCount entry.
        for (AcceleratedTable table : arrayOfCheckedTables) {

            TTableReference tableInfo = table.getTableInformation();

            TTableLoadSpecification tableLoadSpec = f.createTTableLoadSpecification();
            tableLoadSpec.setName(tableInfo.getName());
            tableLoadSpec.setSchema(tableInfo.getSchema());
            mTableLoadSpecs.getTable().add(tableLoadSpec);

            PartitionedTable partitioned = mTablesMap.get(table);
            if (partitioned != null) {

                // A grayed partitioned table loads only its checked partitions. Any other checked
                // partitioned table is loaded in full.
                if (grayedTables.contains(table)) {

                    // Only reload the checked partitions.
                    tableLoadSpec.setForceFullReload(false);
                    StringBuilder partitionString = new StringBuilder();
                    double rowCount = 0;
                    for (Partition partition : partitioned.getPartitions()) {
                        if (checkedPartitions.contains(partition)) {
                            partitionString.append(partition.getNo()).append(',');
                            // For each checked partition the counter stored under the key
                            // schema+name (joined without a separator) goes up by one. For
                            // example, with partitions 2 and 5 checked, the partition string
                            // becomes "2,5," and the stored value becomes 2.0.
                            rowCount = (tableToRowCount.get((table.getSchema() + table.getName())) == null) ? (1)
                                    : (1 + tableToRowCount.get((table.getSchema() + table.getName())));
                            tableToRowCount.put((table.getSchema() + table.getName()), rowCount);
                        }
                    }
                    // Drops the trailing comma, so "2,5," becomes "2,5". This step relies on at
                    // least one partition having been appended.
                    partitionString.setLength(partitionString.length() - 1);
                    tableLoadSpec.setPartitions(partitionString.toString());
                } else {
                    // All partitions of this table are checked -> create a load spec for the whole table
                    tableLoadSpec.setForceFullReload(true);
                    // For a full reload the map holds the table's DB2 row count instead of a
                    // partition count.
                    tableToRowCount.put((table.getSchema() + table.getName()), table.getRowCountInDB2());
                }
            }
        }

        // Runs after all specifications are built. If it returns true, the page stays open and no
        // table state is changed.
        if (shouldAbortBecauseTableSpecTooLong(f, arrayOfCheckedTables))
            return false;

        // Table states are marked as loading before the job is scheduled, so the UI reflects the
        // pending load right away.
        setTableStateToLoadInProgressFor(arrayOfCheckedTables);

        // The job receives the specifications, the enable and lock mode choices from
        // determineEnableFlagAndLockMode, and the per-table counts. setUser(true) marks it as a
        // user-initiated Eclipse job.
        LoadTablesJob job = new LoadTablesJob(mAccel, mEnableAfterLoad, mTableLoadLockMode, mTableLoadSpecs, tableToRowCount);
        job.setUser(true);
        job.schedule();
        return true;
    }

    /**
     * Creates the columns for the tree viewer.
     */
    @Override
    protected void createColumns() {
        // Four columns: name, partitioned-by columns, DB2 size and schema. The columnWidth array
        // actually holds SWT alignment styles, with size right-aligned.
        mTreeColumns = new TreeViewerColumn[4];
        int[] columnWidth = new int[] { SWT.LEFT, SWT.LEFT, SWT.RIGHT, SWT.LEFT };
        String[] columnText = new String[] { Messages.NAME, Messages.PARTITIONED_BY_COLUMNS, Messages.DB2_SIZE, Messages.SCHEMA };
        for (int i = 0; i < mTreeColumns.length; i++) {
            final int columnIndex = i; // only this way the index can be used in the selection listener!
            mTreeColumns[columnIndex] = new TreeViewerColumn(mTreeViewer, columnWidth[i]);
            mTreeColumns[columnIndex].setLabelProvider(getLabelProvider());
            TreeColumn treeColumn = mTreeColumns[columnIndex].getColumn();
            treeColumn.setText(columnText[columnIndex]);
            // Column 1, the partitioning columns, gets no sort listener. All other columns sort
            // when their header is clicked.
            if (columnIndex != 1) { // only for columns, which can be used for sorting
                treeColumn.addSelectionListener(new SelectionAdapter() {
                    @Override
                    public void widgetSelected(SelectionEvent e) {
                        getTablesComparator().setSortColumn(columnIndex);
                        Tree tree = mTreeViewer.getTree();
                        // Clicking the current sort column toggles between UP and DOWN, and
                        // clicking a different column starts with UP. The refresh makes
                        // getElements sort again with the updated comparator.
                        int columnDirection = tree.getSortDirection();
                        if (tree.getSortColumn() == mTreeColumns[columnIndex].getColumn()) {
                            columnDirection = (columnDirection == SWT.UP) ? SWT.DOWN : SWT.UP;
                        } else {
                            columnDirection = SWT.UP;
                        }
                        tree.setSortDirection(columnDirection);
                        tree.setSortColumn(mTreeColumns[columnIndex].getColumn());
                        mTreeViewer.refresh();
                    }
                });
            }
        }
    }

    /**
     * Scans the tables for partitioned tables and calculates the table sizes.
     * 
     * @param monitor The ProgressMonitor for the operation
     * @param connection A JDBC connection (provided by the caller)
     * @return <code>true</code> if the table status was successfully read, <code>false</code> if it was cancelled (see
     *         {@link IProgressMonitor#isCanceled()})
     */
    @Override
    protected boolean readTableStatus(IProgressMonitor monitor, Connection connection) throws SQLException {
        // The total amount of work is unknown because the number of partitioned tables is not
        // known in advance.
        monitor.beginTask(Messages.LoadTablesWizardPageWithoutRecommendations_ReadingPartitionsProgress, IProgressMonitor.UNKNOWN);

        // Read the partitions for the table
        IConnectionProfile profile = mAccel.getParent().getProfile();
        // The partition reader is looked up for the database behind the accelerator's connection
        // profile.
        PartitionedTableUtils partitionedTableUtils = (PartitionedTableUtils) DatabaseLookupService.multiLookup(profile).lookup(PartitionedTableUtils.class);
        for (Map.Entry<AcceleratedTable, PartitionedTable> entry : mTablesMap.entrySet()) {
            if (monitor.isCanceled()) {
                return false;
            }
            TTableInformation table = entry.getKey().getTableInformation();
            TTableStatus status = table.getStatus();
            // no need to retrieve partitions for tables for which an initial load is pending
            if ((status == null) || (status.getLoadStatus() == null) || (status.getLoadStatus() != TTableLoadStatus.INITIAL_LOAD_PENDING)) {
                PartitionedTable partitioned = partitionedTableUtils.readPartition(table.getSchema(), table.getName(), connection,
                        new SubProgressMonitor(monitor, IProgressMonitor.UNKNOWN));
                if (partitioned != null) {
                    // Entry.setValue only replaces the value and does not change the map's
                    // structure, so it is allowed while iterating the entry set.
                    entry.setValue(partitioned);
                }
            }
        }
        // On cancel, false is returned before any sizes are computed, so the tree shows N/A for
        // every size.
        if (monitor.isCanceled()) {
            return false;
        }
        // table or partition size
        DatabaseCache cacheProvider = DatabaseCache.getInstance(profile);
        TableAndStatisticsProvider provider = cacheProvider.getRowCountProvider(true);
        for (Map.Entry<AcceleratedTable, PartitionedTable> entry : mTablesMap.entrySet()) {
            if (entry.getValue() != null){
                // Only partitioned tables are added to the reverse map. getParent and the check
                // listener depend on this map being filled here.
                mReverseTableMap.put(entry.getValue(), entry.getKey());
                }            
            TTableInformation info = entry.getKey().getTableInformation();
            String schema = info.getSchema();
            String table = info.getName();
            double rowCount = provider.getRowCount(schema, table);
            int avgRowLength = provider.getAverageRowLength(schema, table);
            // A size is stored only when both the row count and the average row length are
            // positive. For example, 1000 rows of 120 bytes each store 120000.0.
            if ((avgRowLength > 0) && (rowCount > 0.0)) {
                mSizeMap.put(info, rowCount * avgRowLength);
            }
            PartitionedTable partitioned = entry.getValue();
            if (partitioned == null) {
                continue;
            }
            // Partition sizes come from the partition's own statistics rather than from the
            // provider, and are keyed by the Partition object.
            for (Partition partition : partitioned.getPartitions()) {
                rowCount = partition.getRowCount();
                avgRowLength = partition.getAvgRowLength();
                if ((avgRowLength > 0) && (rowCount > 0.0)) {
                    // Partitions are used as keys here, NOT the TTableInformation object
                    mSizeMap.put(partition, rowCount * avgRowLength);
                }
            }
        }
        return true;
    }

    /**
     * Orders tables by schema and then by name. A null table or name on the left always sorts
     * first, even when the right side is null too.
     */
    class AcceleratedTablesComparator implements Comparator<AcceleratedTable> {

        Collator collator = null;

        /**
         * Created on first use. SECONDARY strength makes the ICU collator ignore case differences
         * while still distinguishing accents.
         */
        public Collator getCollator() {
            if (collator == null) {
                collator = Collator.getInstance();
                collator.setStrength(Collator.SECONDARY);
            }
            return collator;
        }

        public int compare(AcceleratedTable o1, AcceleratedTable o2) {
            if ((o1 == null) || (o1.getName() == null)) {
                return -1;
            }
            if ((o2 == null) || (o2.getName() == null)) {
                return 1;
            }
            if (o1.getSchema() == null || o2.getSchema() == null || getCollator().compare(o1.getSchema(), o2.getSchema()) != 0) {
                return getCollator().compare(o1.getSchema(), o2.getSchema());
            } else {
                return getCollator().compare(o1.getName(), o2.getName());
            }
        }
    }
    
    /**
     * Sorts accelerated tables and partitions.
     */
    class MyLoadTablesComparator extends LoadTablesComparator {
        /**
         * The column and direction come from the base comparator's columnIndex and sortOrder.
         * Pairs of mixed types, tables on column 1 and partitions on columns 1 and 3 all compare
         * as equal before the direction is applied.
         */
        @Override
        public int compare(Object e1, Object e2) {
            int diff = 0;
            // Note: e1 and e2 can be either an AcceleratedTable or a PartitionedTable.Partition.
            if ((e1 instanceof AcceleratedTable) && (e2 instanceof AcceleratedTable)) {
                AcceleratedTable a1 = (AcceleratedTable) e1;
                AcceleratedTable a2 = (AcceleratedTable) e2;
                switch (columnIndex) {
                case 0: // Name
                    diff = getComparator().compare(a1.getName(), a2.getName());
                    break;

                // Missing sizes count as 0.0, so tables of unknown size sort together with the
                // smallest ones.
                case 2: // Size
                    Double d1 = 0.0;
                    Double d2 = 0.0;
                    Double dd1 = mSizeMap.get(a1.getTableInformation());
                    if (dd1 != null) {
                        d1 = dd1;
                    }
                    Double dd2 = mSizeMap.get(a2.getTableInformation());
                    if (dd2 != null) {
                        d2 = dd2;
                    }
                    diff = 0;
                    if (d1 > d2) {
                        diff = 1;
                    }
                    if (d1 < d2) {
                        diff = -1;
                    }
                    break;

                case 3: // Schema
                    diff = getComparator().compare(a1.getSchema(), a2.getSchema());
                    break;
                }
            }
            if ((e1 instanceof Partition) && (e2 instanceof Partition)) {
                Partition p1 = (Partition) e1;
                Partition p2 = (Partition) e2;
                switch (columnIndex) {
                // Partitions compare by their table's name first and then by partition number, so
                // partitions of one table sort by number.
                case 0: // Name
                    // Note: Partition name are not unique. But for sorting this is not important here.
                    diff = getComparator().compare(p1.getPartitionedTable().getName(), p2.getPartitionedTable().getName());
                    if (diff == 0) {
                        if (p1.getNo() > p2.getNo()) {
                            diff = 1;
                        }
                        if (p1.getNo() < p2.getNo()) {
                            diff = -1;
                        }
                    }
                    break;

                // Partitions of unknown size also count as 0.0.
                case 2: // Size
                    Double dd1 = 0.0;
                    Double dd2 = 0.0;
                    if (mSizeMap.get(p1) != null) {
                        dd1 = mSizeMap.get(p1);
                    }
                    if (mSizeMap.get(p2) != null) {
                        dd2 = mSizeMap.get(p2);
                    }
                    diff = 0;
                    if (dd1 > dd2) {
                        diff = 1;
                    }
                    if (dd1 < dd2) {
                        diff = -1;
                    }
                    break;
                }
            }
            // A sortOrder of 1 reverses the result, giving descending order.
            if (sortOrder == 1) {
                diff = -diff;
            }
            return diff;
        }
    }

    /**
     * Tables are the root nodes and partitions their children. Both directions of navigation are
     * answered from the page's maps.
     */
    class MyTreeContentProvider implements ITreeContentProvider {

        public void dispose() {
        }

        public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
        }

        /**
         * Sorting happens on every call, so each viewer refresh after a header click reorders the
         * root tables.
         */
        public Object[] getElements(Object inputElement) {
            AcceleratedTable[] returnValue = mTablesMap.keySet().toArray(new AcceleratedTable[mTablesMap.keySet().size()]);
            // the tree is sorted when it is constructed
            if (loadTabComp != null) {
                Arrays.sort(returnValue, loadTabComp);
            } else {
                Arrays.sort(returnValue, new MyLoadTablesComparator());
            }
            return returnValue;
        }

        /**
         * Only tables with a read PartitionedTable have children. Every other element returns
         * null.
         */
        public Object[] getChildren(Object parentElement) {
            if (parentElement instanceof AcceleratedTable) {
                PartitionedTable partitioned = mTablesMap.get(parentElement);
                if (partitioned != null) {
                    return partitioned.getPartitions().toArray();
                }
            }
            return null;
        }

        /**
         * Finds a partition's table through the reverse map. Tables have no parent.
         */
        public Object getParent(Object element) {
            if (element instanceof Partition) {
                Partition partition = (Partition) element;
                return mReverseTableMap.get(partition.getPartitionedTable());
            }
            return null;
        }

        /**
         * Before readTableStatus has run every value is null, so no table shows an expand sign
         * until the partitions have been read.
         */
        public boolean hasChildren(Object element) {
            // No "expand" sign will be drawn for AcceleratedTable-nodes of nonpartitioned tables
            if (element instanceof AcceleratedTable) {
                if (mTablesMap.get(element) != null) {
                    return true;
                }
                return false;
            }
            return false;
        }
    }

    /**
     * Supplies the cell text and icons for both node types, using the same column order as
     * createColumns.
     */
    class MyTreeLabelProvider extends LoadTablesWizardPage.MyTreeLabelProvider {

        @Override
        public String getColumnText(Object element, int columnIndex) {
            if (element instanceof AcceleratedTable) {
                TTableReference reference = ((AcceleratedTable) element).getTableInformation();
                switch (columnIndex) {
                case 0: // Name
                    return reference.getName();
                case 1: // Partitioning done by

                    // Shows "-" when the table is not partitioned or when its partitioning columns
                    // come back as an empty string.
                    PartitionedTable partitioned = mTablesMap.get(element);
                    if (partitioned == null) {
                        return "-";
                    }
                    String columns = partitioned.getColumnsAsCSV();
                    if (columns.length() > 0) {
                        return columns;
                    }
                    return "-";
                case 2:
                    // The table information object returned here is the same object
                    // readTableStatus used as the size key.
                    Double size = mSizeMap.get(reference);
                    return (size == null) ? Messages.LoadTablesDlg_N_A : TableSizeFormatter.convertToReadableSize(size);
                case 3: // Schema
                    return reference.getSchema();
                default:
                    return null;
                }
            } else if (element instanceof PartitionedTable.Partition) {
                PartitionedTable.Partition partition = (PartitionedTable.Partition) element;
                switch (columnIndex) {
                case 0: // Name
                    // A partition row shows its number in the name column and its limit key in the
                    // partitioning column.
                    return NLS.bind(Messages.PARTITION_0, partition.getNo());
                case 1: // Limit key
                    return NLS.bind(Messages.ENDING_AT_0, partition.getLimitKey());
                case 2: // Size
                    Double size = mSizeMap.get(partition);
                    return (size == null) ? Messages.LoadTablesDlg_N_A : TableSizeFormatter.convertToReadableSize(size);
                case 3: // Schema
                    return "-";
                default:
                    return null;
                }
            }
            return null;
        }

        @Override
        public Image getColumnImage(Object element, int columnIndex) {
            // Only the name column has icons. A table gets the warning icon when it is a big table
            // with random distribution or has a big skew.
            if (columnIndex == 0) {
                if (element instanceof AcceleratedTable) {
                    AcceleratedTable table = (AcceleratedTable) element;
                    boolean higlightTable = table.isBigTableWithRandomDistribution();
                    boolean highlightDistribution = table.isBigSkewInBigTable();
                    TTableInformation info = table.getTableInformation();
                    if (!higlightTable && !highlightDistribution) {
                        return getTableIcon(info);
                    } else {
                        return getTableIconWithWarning(info);
                    }
                } else {
                    if (element instanceof PartitionedTable.Partition) {
                        return ImageProvider.getImage("TablePartition-16");
                    }
                }
            }
            return null;
        }
    }

    /**
     * Shows a custom, non-native tooltip in the name column. Only tables get one, and partitions
     * get none.
     */
    class MyNameLabelProvider extends MyTreeLabelProvider {
        @Override
        public boolean useNativeToolTip(Object object) {
            return false;
        }

        @Override
        public String getToolTipText(Object element) {
            String text = null;
            if (element instanceof AcceleratedTable) {
                // The key tooltip takes precedence, and the skew tooltip is used only when no key
                // information is available.
                text = NameToolTipLabelProvider.getKeyToolTip(element);
                if(text == null) {
                    // only add skew information if key information is not available
                    text = NameToolTipLabelProvider.getSkewToolTip(element);
                }
            }
            return text;
        }
    }

    /**
     * Keeps partition selections consistent with what changed since the last load and keeps the OK
     * state in step with the checks.
     */
    class MyTreeViewerCheckStateListener implements ICheckStateListener {
        /**
         * This method is called, if an element is checked. If this element is a partition, all other partitions of the table that have
         * been modified since the last load will be checked as well.
         * 
         */
        private void handleChecked(final CheckStateChangedEvent event) {
            if (event.getElement() instanceof PartitionedTable.Partition) {
                PartitionedTable.Partition partition = (PartitionedTable.Partition) event.getElement();
                PartitionedTable pt = partition.getPartitionedTable();
                // The table's last load timestamp is read once, at the first unchecked sibling. If
                // it is null or invalid, the loop stops and no siblings are checked automatically.
                GregorianCalendar loadTS = null;
                Calendar modLoadTS = Calendar.getInstance(); // last change timestamp of the partition
                for (PartitionedTable.Partition par : pt.getPartitions()) {
                    if (par == partition) { // the partition we just checked
                        continue;
                    }
                    if (mTreeViewer.getChecked(par)) { // partitions that are already checked
                        continue;
                    }
                    if (loadTS == null) {
                        XMLGregorianCalendar tempTS = mReverseTableMap.get(pt).getTableInformation().getStatistics().getLastLoadTimestamp();
                        if (tempTS == null || !tempTS.isValid()) {
                            // Without a valid last load timestamp no further checks are possible.
                            break;
                        }
                        loadTS = tempTS.toGregorianCalendar();
                    }
                    modLoadTS.setTime(par.getLastChangeTS());
                    // A sibling whose last change is later than the last load gets checked. For
                    // example, with a load at 10:00, a partition changed at 11:00 is checked,
                    // while one changed at 09:00 stays unchecked.
                    if (modLoadTS.compareTo(loadTS) > 0) {
                        mTreeViewer.setChecked(par, true);
                    }
                }
            }
            // Any check leaves at least one element checked, so OK is enabled unconditionally.
            setOKEnabled(true);
        }

        /**
         * This method is called, if an element is unchecked. If this element is a partition that has been modified since the last load, it
         * will be checked again.
         * 
         */
        private void handleUnchecked(final CheckStateChangedEvent event) {
            if (event.getElement() instanceof PartitionedTable.Partition) {
                PartitionedTable.Partition p = (PartitionedTable.Partition) event.getElement();
                // Only a valid last load timestamp allows the re-check. Without one, the uncheck
                // is accepted.
                XMLGregorianCalendar tempTS = mReverseTableMap.get(p.getPartitionedTable()).getTableInformation().getStatistics().getLastLoadTimestamp();
                if (tempTS != null && tempTS.isValid()) {
                    GregorianCalendar loadTS = tempTS.toGregorianCalendar();
                    Calendar modLoadTS = Calendar.getInstance(); // last change timestamp of the partition
                    modLoadTS.setTime(p.getLastChangeTS());
                    if (modLoadTS.compareTo(loadTS) > 0) {
                        // The uncheck is reversed and explained to the user. The early return
                        // leaves the OK state unchanged because an element stays checked.
                        mTreeViewer.setChecked(p, true); // check partition back
                        MessageDialog.openInformation(getShell(), Messages.LoadTablesDlg_InformationDlgName, Messages.LoadTablesDlg_InformationContent);
                        return;
                    }
                }
            }
            // After an accepted uncheck, OK stays enabled only while at least one element in the
            // tree is still checked.
            Object[] checked = mTreeViewer.getCheckedElements();
            setOKEnabled((checked != null) && (checked.length > 0));
        }

        /**
         * Sends each check event to the checked or unchecked handler according to the element's
         * new state.
         */
        public void checkStateChanged(final CheckStateChangedEvent event) {
            if (event.getChecked()) {
                handleChecked(event);
            } else {
                handleUnchecked(event);
            }
        }
    }
}
