/*
 * Builds the first page of a wizard for adding tables: a filterable, checkable tree of schemas and
 * their tables, with columns for name, estimated size, encoding and unsupported columns.
 * createControl lays out the tree and two status labels, then feeds the tree from the
 * DatabaseCache schemas through ContentProvider, the cell label providers and AddTablesComparator.
 * Check events and the refresh action call updateSelectedTables, which rebuilds the selectedTables
 * array that the schema rows read for their counts and that decides whether the page is complete.
 * Sizes are estimated as row count times average row length from the statistics provider, and any
 * missing statistic yields -1.
 */
package com.ibm.datatools.aqt.acceleditor.wizards;

import com.ibm.datatools.adm.explorer.ui.IconManager;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.ui.labelproviders.ShowTablesinTreeWizardLabelProvider;
import com.ibm.datatools.aqt.ui.widgets.FilteredCheckedTree;
import com.ibm.datatools.aqt.ui.widgets.FilteredCheckedTreePatternFilter;
import com.ibm.datatools.aqt.ui.widgets.WidgetFactory;
import com.ibm.datatools.aqt.utilities.AccessibilityUtility;
import com.ibm.datatools.aqt.utilities.DatabaseCache;
import com.ibm.datatools.aqt.utilities.DatabaseCacheInitDialog;
import com.ibm.datatools.aqt.utilities.DatabaseSchema;
import com.ibm.datatools.aqt.utilities.DatabaseTable;
import com.ibm.datatools.aqt.utilities.GenericAccessibleAdapter;
import com.ibm.datatools.aqt.utilities.LocaleAwareViewerComparator;
import com.ibm.datatools.aqt.utilities.OperatingSystemUtility;
import com.ibm.datatools.aqt.utilities.TableAndStatisticsProvider;
import com.ibm.datatools.aqt.utilities.TableSizeFormatter;
import com.ibm.datatools.aqt.utilities.UnsupportedColumnsProvider;
import com.ibm.icu.text.NumberFormat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.ColumnPixelData;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.DecorationOverlayIcon;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.viewers.ViewerColumn;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.PlatformUI;

/**
 * The {@link WizardPage} which provides a filterable list of all table names of the current
 * database. It also calculates estimations for the table sizes and shows columns which won't be
 * supported when accelerating the tables.
 * 
 */

public class AddTablesWizardFirstPage extends WizardPage {

    /**
     * Shared ICU integer format, so every count shown on the page is formatted by the locale in
     * one way.
     */
    protected static NumberFormat numberFormat = NumberFormat.getIntegerInstance();
    /**
     * Set by initGrayColor during createControl; when true, the label providers skip the bold font
     * and gray foreground so the system high contrast colors stay in effect.
     */
    protected boolean isHighContrast;
    /**
     * System color taken from the Display; it is never disposed here because SWT system colors
     * belong to the display.
     */
    Color grayColor;

    /**
     * Created in initBoldFont from the label font and used for schema rows; this page owns it, so
     * dispose must release it.
     */
    protected Font boldFont;

    @Override
    public void dispose() {
        // The font exists only if createControl got past its early return, hence the null check.
        if (boldFont != null) {
            boldFont.dispose();
        }

        super.dispose();
    }

    /**
     * Redraws the whole tree and may be called from any thread.
     */
    public void refreshTableTree() {
        // Display.getCurrent() is null off the UI thread, so the refresh is run through syncExec,
        // which blocks the caller until the UI thread has redrawn.
        if (Display.getCurrent() == null) {
            Display.getDefault().syncExec(new Runnable() {
                public void run() {
                    tableTree.getViewer().refresh();
                }
            });
        } else {
            tableTree.getViewer().refresh();
        }

    }

    /**
     * FormLayout host for the bordered tree and the two status labels; relaid out after each count
     * change so the labels fit their new text.
     */
    protected Composite parentComposite;
    protected FilteredCheckedTree tableTree;

    /**
     * Checked tables that are not yet accelerated, rebuilt by updateSelectedTables; starts as an
     * empty array so the schema counters can loop over it before anything is checked.
     */
    protected DatabaseTable selectedTables[];
    /**
     * Bottom labels: the first shows how many tables are selected, the second shows how many
     * tables the filter leaves visible out of totalNumberOfTables.
     */
    protected Text tablesSelectedText, tablesFilteredText;

    protected DatabaseCache databaseCache;
    protected AbstractAccelerator accelerator;
    protected TableAndStatisticsProvider statisticsProvider;
    protected UnsupportedColumnsProvider unsupportedColumnsProvider;
    /**
     * Sum of the table counts of all cached schemas, recomputed in createControl and after a
     * refresh; it is the denominator of the filtered items label.
     */
    protected int totalNumberOfTables = 0;
    /**
     * One comparator instance, shared by the viewer and by every column header listener, so a
     * header click changes the sort of the same object the viewer uses.
     */
    AddTablesComparator addTablesComparator = new AddTablesComparator();

    /**
     * The page starts incomplete and only becomes complete once updateSelectedTables finds at
     * least one checked table that is not already accelerated.
     */
    protected AddTablesWizardFirstPage(String pageName, DatabaseCache dbCache,
        AbstractAccelerator aAccelerator) {
        super(pageName);
        setTitle(Messages.AddTablesWizardFirstPage_PageTitle);
        setMessage(Messages.AddTablesWizardFirstPage_PageDescription);
        setPageComplete(false);
        this.databaseCache = dbCache;
        this.accelerator = aAccelerator;

        this.selectedTables = new DatabaseTable[0];
    }

    @Override
    public void createControl(Composite parent) {
        // Gives screen readers the page description as the accessible name of the parent; forcing
        // focus lets a screen reader announce it at once.
        parent.getAccessible().addAccessibleListener(
            new GenericAccessibleAdapter(Messages.AddTablesWizardFirstPage_PageDescription));
        if (AccessibilityUtility.IS_SCREEN_READER_USED) {
            parent.forceFocus();
        }

        initGrayColor();

        // Horizontal scrolling only; the page content is set and sized further down once the cache
        // is known to be ready.
        ScrolledComposite sc = new ScrolledComposite(parent, SWT.H_SCROLL);

        parentComposite = new Composite(sc, SWT.FLAT);
        parentComposite.setLayout(new FormLayout());

        // The tree sits inside a bordered composite with a margin-free GridLayout, so its border
        // lines up with the composite edges.
        Composite borderComposite = new Composite(parentComposite, SWT.FLAT | SWT.BORDER);
        setLayoutInBorderCompositeAsGridLayoutWithNoMargins(borderComposite);
        attachBorderCompositeTopLeftRight(borderComposite);

        // The tree is created before the cache check, so even an uninitialized cache leaves an
        // empty tree on the page.
        createTableTreeOfDatabaseSchemasAndTables(borderComposite);

        // When the cache is not initialized in either of the two checked modes, the page shows
        // only the bare tree: no input, no status labels, no bold font and no statistics or
        // unsupported column providers.
        if (!databaseCache.isInitialized(false, false) && !databaseCache.isInitialized(true, true)) {
            setControl(sc);
            return;
        }
        // The label providers and the comparator read both providers on every repaint and sort, so
        // they must be set before setInput triggers the first paint.
        statisticsProvider = databaseCache.getRowCountProvider(true);
        unsupportedColumnsProvider = databaseCache.getUnsupportedColumnsProvider(true);

        // The selected tables label has to exist before initBoldFont, which derives the font from
        // it, and before the tree bottom is attached to it.
        createTablesSelectedText();
        initBoldFont();

        attachBorderCompositeToTopOfTablesSelectedText(borderComposite);
        // Setting the input makes ContentProvider.getElements sort the schema array and the viewer
        // build the top level rows.
        tableTree.getViewer().setInput(databaseCache.getSchemas());

        sc.setContent(parentComposite);
        // A minimum size of -1, -1 together with expanding in both directions makes the content
        // always fill the visible area.
        sc.setMinSize(-1, -1);
        sc.setExpandHorizontal(true);
        sc.setExpandVertical(true);

        PlatformUI.getWorkbench().getHelpSystem()
            .setHelp(parent, "com.ibm.datatools.aqt.doc.t_idaa_add_tables"); //$NON-NLS-1$

        setControl(sc);
        // The filtered tree reports filter text changes as SWT.Modify; each one updates the
        // filtered items label.
        tableTree.addListener(SWT.Modify, new Listener() {

            @Override
            public void handleEvent(Event event) {
                updateNumberOfFilteredItems();

            }
        });

        // Counts tables, not schemas: for example two schemas with 3 and 5 tables give 8.
        totalNumberOfTables = 0;
        for (DatabaseSchema schema : databaseCache.getSchemas()) {
            totalNumberOfTables += schema.getTables().length;
        }

        // Sets the initial filtered label text, normally empty and disabled while no filter is
        // active.
        updateNumberOfFilteredItems();
    }

    private void initBoldFont() {
        // create a bold font out of the normal text
        FontData[] fd = tablesSelectedText.getFont().getFontData().clone();
        // Only the first FontData entry is made bold and used; the clone keeps the FontData of the
        // label font unchanged.
        fd[0].setStyle(SWT.BOLD);
        boldFont = new Font(tablesSelectedText.getDisplay(), fd[0]);
    }

    /**
     * Zero margins let the tree fill the bordered composite without an inner gap.
     */
    private void setLayoutInBorderCompositeAsGridLayoutWithNoMargins(Composite borderComposite) {
        GridLayout borderLayout = new GridLayout();
        borderLayout.marginWidth = 0;
        borderLayout.marginHeight = 0;
        borderComposite.setLayout(borderLayout);
    }

    /**
     * Keeps the border composite 7 pixels from the top, left and right edges of the page; its
     * bottom is attached later, once the label it rests on exists.
     */
    private void attachBorderCompositeTopLeftRight(Composite borderComposite) {
        FormData formData = new FormData();
        formData.top = new FormAttachment(0, 7);
        formData.left = new FormAttachment(0, 7);
        formData.right = new FormAttachment(100, -7);
        borderComposite.setLayoutData(formData);
    }

    /**
     * The tree area ends 4 pixels above the selected tables label, so the tree grows and shrinks
     * with the page height while the labels stay at the bottom.
     */
    private void attachBorderCompositeToTopOfTablesSelectedText(Composite borderComposite) {
        ((FormData) borderComposite.getLayoutData()).bottom = new FormAttachment(
            tablesSelectedText, -4);
    }

    /**
     * Builds the checkable, filterable tree, with a refresh action wired in, and attaches its
     * content, label, check listeners and comparator, then adds the four columns.
     */
    private void createTableTreeOfDatabaseSchemasAndTables(Composite borderComposite) {
        tableTree = new FilteredCheckedTree(borderComposite, SWT.MULTI | SWT.FULL_SELECTION
            | SWT.BORDER, new FilteredCheckedTreePatternFilter(), new RefreshAction(), true);
        tableTree.setLayoutData(new GridData(GridData.FILL_BOTH));
        tableTree.getViewer().getTree().setHeaderVisible(true);
        tableTree.getViewer().getTree().setLinesVisible(true);

        TableLayout layout = new TableLayout();
        tableTree.getViewer().getTree().setLayout(layout);

        // Custom tooltip support that gives table rows a scrollable text area for long column
        // lists.
        ScrolledColumnViewerTooltipSupport.enableFor(tableTree.getViewer());
        tableTree.getViewer().setContentProvider(new ContentProvider());
        tableTree.getViewer().setLabelProvider(new ShowTablesinTreeWizardLabelProvider());
        tableTree.getViewer().addCheckStateListener(new TableTreeCheckStateListener());
        tableTree.getViewer().setComparator(addTablesComparator);

        tableTree.addUnSelectAllListener(new TableTreeUnSelectAllListener());
        // The widget key gives UI test tooling a stable name for finding this tree.
        tableTree.getViewer().getTree()
            .setData("org.eclipse.swtbot.widget.key", "addTablesFilteredCheckedTree"); //$NON-NLS-1$ //$NON-NLS-2$

        // One provider is shared by the size and encoding columns; the name and unsupported
        // columns use the subclass that adds column tooltips.
        TablesCellLabelProvider cellLabelProvider = new AddTablesWizardFirstPage.TablesCellLabelProvider();

        TablesCellLabelProvider unsupportedColumnsLabelProvider = new UnsupportedColumnsLabelProvider();
        // Column indexes 0 to 3 must match the switch cases in the label providers and in
        // AddTablesComparator.
        addTableColumn(0, Messages.AddTablesWizardFirstPage_NameColumn,
            Messages.AddTablesWizardFirstPage_NameTooltip, SWT.LEFT, 265,
            unsupportedColumnsLabelProvider, layout);
        addTableColumn(1, Messages.AddTablesWizardFirstPage_SizeColumn,
            Messages.AddTablesWizardFirstPage_SizeColumnTooltip, SWT.RIGHT, 70, cellLabelProvider,
            layout);
        addTableColumn(2, Messages.AddTablesWizardFirstPage_EncodingColumnTitle,
            Messages.AddTablesWizardFirstPage_Encoding_Tooltip, SWT.LEFT, 80, cellLabelProvider,
            layout);
        addTableColumn(3, Messages.AddTablesWizardFirstPage_UnsupportedColumn,
            Messages.AddTablesWizardFirstPage_UnsupportedTooltip, SWT.LEFT, 300,
            unsupportedColumnsLabelProvider, layout);
    }

    /**
     * Creates the two status labels at the bottom of the page, both first bound with a formatted
     * 0.
     */
    private void createTablesSelectedText() {
        tablesSelectedText = WidgetFactory.createLabelText(parentComposite, SWT.NONE,
            NLS.bind(Messages.AddTablesWizardFirstPage_SelectedTablesLabel,
                numberFormat.format(0)));
        tablesSelectedText.setVisible(true);
        FormData formData = new FormData();
        formData.left = new FormAttachment(0, 7);
        // Anchored 7 pixels above the bottom edge; the tree above is attached to this label, so
        // this label sets the lower bound of the tree.
        formData.bottom = new FormAttachment(100, -7);
        tablesSelectedText.setLayoutData(formData);

        tablesFilteredText = WidgetFactory.createLabelText(parentComposite, SWT.RIGHT,
            (NLS.bind(Messages.ShowingNumberOfFilteredItems, numberFormat.format(0),
                numberFormat.format(0))));
        formData = new FormData();
        // Placed 8 pixels to the right of the selected tables label, stretched to the right margin
        // and vertically centered on that label.
        formData.left = new FormAttachment(tablesSelectedText, 8);
        formData.right = new FormAttachment(100, -7);
        formData.bottom = new FormAttachment(tablesSelectedText, 0, SWT.CENTER);
        tablesFilteredText.setLayoutData(formData);
    }

    /**
     * Shows "filtered of total" only while the tree has an active filter; otherwise the label is
     * emptied and disabled.
     */
    public void updateNumberOfFilteredItems() {
        if (tableTree.isFiltered()) {
            tablesFilteredText.setEnabled(true);
            // Example: a filter leaving 12 of 340 tables binds 12 and 340 into the message, each
            // formatted with numberFormat.
            tablesFilteredText.setText(NLS.bind(Messages.ShowingNumberOfFilteredItems,
                numberFormat.format(tableTree.getNumberOfFilteredElements()),
                numberFormat.format(totalNumberOfTables)));
        } else {
            tablesFilteredText.setEnabled(false);
            tablesFilteredText.setText(""); //$NON-NLS-1$
        }
        // The label text changes width, so the form layout must be recomputed for it to show
        // fully.
        parentComposite.layout();
    }

    private void initGrayColor() {
        // Read once while the controls are built; a later change of the high contrast setting is
        // not picked up by this page.
        isHighContrast = Display.getDefault().getHighContrast();
        grayColor = Display.getDefault().getSystemColor(SWT.COLOR_GRAY);
    }

    /**
     * Adds one tree column with a fixed resizable pixel width and makes its header a sort toggle.
     */
    private void addTableColumn(final int columnIndex, String name, String tooltip, int alignment,
        int width, TablesCellLabelProvider labelProvider, TableLayout layout) {

        // Registering the column data in the TableLayout gives the column its starting width of
        // the given pixels.
        ColumnPixelData sizeLayout = new ColumnPixelData(width, true, false);
        layout.addColumnData(sizeLayout);
        final TreeViewerColumn sizeColumn = new TreeViewerColumn(tableTree.getViewer(), 0);
        sizeColumn.getColumn().setText(name);
        sizeColumn.getColumn().setToolTipText(tooltip);

        sizeColumn.getColumn().setAlignment(alignment);

        sizeColumn.setLabelProvider(labelProvider);
        sizeColumn.getColumn().addSelectionListener(new SelectionAdapter() {

            // Clicking the column that is already the sort column flips between up and down;
            // clicking another column always starts at up.
            public void widgetSelected(SelectionEvent e) {
                // The comparator learns the column index before the refresh, so the re-sort uses
                // the column clicked.
                addTablesComparator.setSortColumn(columnIndex);
                Tree tree = tableTree.getViewer().getTree();
                int sortOrder = tree.getSortDirection();
                if (tree.getSortColumn() == sizeColumn.getColumn()) {
                    sortOrder = (sortOrder == SWT.UP) ? SWT.DOWN : SWT.UP;
                } else {
                    sortOrder = SWT.UP;
                }
                tree.setSortDirection(sortOrder);
                tree.setSortColumn(sizeColumn.getColumn());
                // The tree sort column and direction only draw the header arrow; the refresh makes
                // the viewer sort again with the comparator.
                tableTree.getViewer().refresh();

            }

        });
    }

    /**
     * Run by the filtered tree after its select all or unselect all; the selection is recomputed
     * and all rows redrawn, since many check states changed at once.
     */
    final class TableTreeUnSelectAllListener implements FilteredCheckedTree.IUnSelectAllListener {

        @Override
        public void finished(boolean selectAll) {
            updateSelectedTables();
            tableTree.getViewer().refresh();
            parentComposite.layout();
        }
    }

    final class TableTreeCheckStateListener implements ICheckStateListener {

        @Override
        public void checkStateChanged(CheckStateChangedEvent event) {
            updateSelectedTables();

            tableTree.getViewer().refresh(event.getElement(), true); // redraw for the case that an
                                                                     // already added table was
                                                                     // selected

            if (event.getElement() instanceof DatabaseTable) {
                // redraw DatabaseSchema for the case that an already added table was selected
                tableTree.getViewer().refresh(
                    ((DatabaseTable) event.getElement()).getSchema(), true);
            }

            parentComposite.layout();
        }
    }

    /**
     * Replaces selectedTables with the checked, not yet accelerated tables, updates the count
     * label and the page completion; the schema rows read the new array on their next repaint.
     */
    public void updateSelectedTables() {
        synchronized (this.selectedTables) {
            this.selectedTables = getSelectedTables();
        }
        // The count excludes already accelerated tables, so checking only those leaves the count
        // at 0 and the page incomplete.
        final int numSelected = selectedTables.length;
        tablesSelectedText.setText(NLS.bind(Messages.AddTablesWizardFirstPage_SelectedTablesLabel,
            numberFormat.format(numSelected)));
        if (numSelected > 0) {
            setPageComplete(true);
        } else {
            setPageComplete(false);
        }
    }

    /**
     * Tooltip support that shows a schema tooltip in the default form and a table tooltip in a
     * scrollable text field.
     */
    static class ScrolledColumnViewerTooltipSupport extends ColumnViewerToolTipSupport {
        protected ScrolledColumnViewerTooltipSupport(ColumnViewer viewer, int style,
            boolean manualActivation) {
            super(viewer, style, manualActivation);
        }

        /**
         * Enables the ToolTip support for the given viewer.
         */
        public static final void enableFor(ColumnViewer viewer) {
            // NO_RECREATE keeps the open tooltip when the mouse moves within the same cell; manual
            // activation is off so tooltips appear on hover.
            new ScrolledColumnViewerTooltipSupport(viewer, ToolTip.NO_RECREATE, false);
        }

        @Override
        protected Composite createViewerToolTipContentArea(Event event, ViewerCell cell,
            Composite parent) {

            // The shift moves the tooltip away from the pointer by a platform specific offset; on
            // Linux it is moved up and left by 6 pixels.
            if (OperatingSystemUtility.isLinux()) {
                setShift(new Point(-6, -6));
            } else {
                setShift(new Point(0, 1));
            }

            if (cell.getElement() instanceof DatabaseSchema) {
                return super.createViewerToolTipContentArea(event, cell, parent);
            }

            // Table tooltips can list many columns, so the text goes in a vertically scrolling
            // field fixed at 150 pixels high instead of a label that grows without limit.
            Composite composite = new Composite(parent, SWT.NONE);
            composite.setLayout(new FormLayout());

            Text textField = WidgetFactory.createLabelText(composite, SWT.V_SCROLL,
                getText(event));
            // Uses the system tooltip colors so the text field looks like an ordinary tooltip.
            textField.setBackground(event.widget.getDisplay().getSystemColor(SWT.COLOR_INFO_BACKGROUND));
            textField.setForeground(event.widget.getDisplay().getSystemColor(SWT.COLOR_INFO_FOREGROUND));
            FormData data = new FormData();
            data.height = 150;
            textField.setLayoutData(data);
            return composite;
        }
    }

    /**
     * Two-level tree: the input is an array of schemas, each schema's children are its tables, and
     * tables have no children.
     */
    class ContentProvider implements ITreeContentProvider {

        @Override
        public Object[] getChildren(Object parentElement) {
            // Anything other than a schema, tables included, yields an empty array and so forms a
            // leaf.
            if (parentElement instanceof DatabaseSchema) {
                DatabaseSchema schema = (DatabaseSchema) parentElement;
                return schema.getTables();
            }
            return new Object[0];
        }

        @Override
        public Object getParent(Object element) {
            // A table's parent is its schema; schemas are top level, so getParent returns null for
            // them.
            if (element instanceof DatabaseTable) {
                return ((DatabaseTable) element).getSchema();
            }
            return null;
        }

        @Override
        public boolean hasChildren(Object element) {
            if (element instanceof DatabaseSchema) {
                DatabaseSchema schema = (DatabaseSchema) element;
                // A schema with no tables shows no expand arrow.
                if (schema.getTables().length > 0) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public Object[] getElements(Object inputElement) {
            // Only a DatabaseSchema array is accepted as input; any other input yields an empty
            // tree.
            if (inputElement instanceof DatabaseSchema[]) {
                DatabaseSchema[] inputDatabaseSchemas = (DatabaseSchema[]) inputElement;
                // sort the elements (alphabetically)
                Arrays.sort(inputDatabaseSchemas, new Comparator<DatabaseSchema>() {

                    @Override
                    public int compare(DatabaseSchema arg0, DatabaseSchema arg1) {
                        return arg0.getName().compareTo(arg1.getName());
                    }
                });
                return inputDatabaseSchemas;
            }
            return new Object[0];
        }

        @Override
        public void dispose() {
        }

        @Override
        public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
        }
    }

    /**
     * Returns the checked leaves that are tables and not yet accelerated; a checked already
     * accelerated table is left out even though it stays checked in the tree.
     */
    protected DatabaseTable[] getSelectedTables() {
        Object checkedLeafs[] = this.tableTree.getCheckedLeafNodes();
        // Sized for the worst case, in which every checked leaf is kept.
        ArrayList<DatabaseTable> tables = new ArrayList<DatabaseTable>(checkedLeafs.length);

        for (Object leaf : checkedLeafs) {
            if (leaf instanceof DatabaseTable) {
                final DatabaseTable table = (DatabaseTable) leaf;
                if (!this.accelerator.isTableAlreadyAccelerated(table.getSchemaName(),
                    table.getName())) {
                    tables.add(table);
                }
            }
        }

        // An empty array, not null, is returned when nothing qualifies.
        return tables.toArray(new DatabaseTable[tables.size()]);
    }

    /**
     * Draws the cells of both row kinds by column index; it builds the warning overlay icons at
     * first use and caches them for its lifetime.
     */
    class TablesCellLabelProvider extends CellLabelProvider {
        /**
         * Warning overlay looked up in the JFace image registry; if this gives null, the prepare
         * methods fall back to the field decoration registry.
         */
        ImageDescriptor warningDecorator = JFaceResources.getImageRegistry().getDescriptor(
            "org.eclipse.jface.fieldassist.IMG_DEC_FIELD_WARNING"); //$NON-NLS-1$
        /**
         * Composed overlay images, created at most once per provider and disposed in dispose; the
         * plain icons are fetched from the image service and are not disposed here.
         */
        Image tableWithWarning;
        Image schemaWithWarning;
        Image tableIcon;
        Image schemaIcon;

        @Override
        public void dispose(ColumnViewer viewer, ViewerColumn column) {
            // Only the two composed images were created by this provider, so only they are
            // disposed.
            if (tableWithWarning != null) {
                tableWithWarning.dispose();
            }
            if (schemaWithWarning != null) {
                schemaWithWarning.dispose();
            }
            super.dispose(viewer, column);
        }

        @Override
        public void update(ViewerCell cell) {

            // A row element is either a table or a schema; any other element leaves the cell
            // unchanged.
            if (cell.getElement() instanceof DatabaseTable) {
                DatabaseTable table = (DatabaseTable) cell.getElement();
                updateTableCells(cell, table);

            }

            if (cell.getElement() instanceof DatabaseSchema) {
                DatabaseSchema schema = (DatabaseSchema) cell.getElement();
                updateDatabaseSchemaCells(cell, schema);

            }

        }

        private void updateDatabaseSchemaCells(ViewerCell cell, DatabaseSchema schema) {
            // Schema rows are bold to set them apart as group headers, except in high contrast
            // mode.
            if (!isHighContrast) {
                cell.setFont(boldFont);
            }

            switch (cell.getColumnIndex()) {
            case 0:
                updateDatabaseSchemaName(cell, schema);
                break;
            case 1:
                updateDatabaseSchemaSize(cell, schema);
                break;
            case 2:
                // no encoding information is shown for the title row (Schema)
                cell.setText("-"); //$NON-NLS-1$
                break;
            case 3:
                updateDatabaseSchemaUnsupportedColumns(cell, schema);
                break;
            default:
                cell.setText(Messages.AddTablesWizardFirstPage_labelForUnknownColumn);

            }
        }

        /**
         * Shows "unsupported of selected" counts for the schema; for example 2 of 5 checked tables
         * with unsupported columns binds 2 and 5, and with no such table the cell shows "-".
         */
        private void updateDatabaseSchemaUnsupportedColumns(ViewerCell cell, DatabaseSchema schema) {
            int[] numTables = getNumberOfSelectedTablesAndTablesWithUnsupportedColumns(schema);
            if (numTables[1] > 0) {
                cell.setText(NLS.bind(
                    Messages.AddTablesWizardFirstPage_schemaUnsupportedColumns,
                    numberFormat.format(numTables[1]), numberFormat.format(numTables[0])));
            } else {
                cell.setText("-"); //$NON-NLS-1$
            }
        }

        /**
         * Sums row count times average row length over all tables of the schema; starting at -1
         * means an empty schema also gives -1.
         */
        private void updateDatabaseSchemaSize(ViewerCell cell, DatabaseSchema schema) {
            double size = -1.0;
            final String schemaName = schema.getName();
            for (Object supposedTable : schema.getTables()) {
                if (supposedTable instanceof DatabaseTable) {
                    DatabaseTable table = (DatabaseTable) supposedTable;
                    String name = table.getName();

                    final double cardf = statisticsProvider.getRowCount(schemaName, name);
                    final int avgRowLength = statisticsProvider.getAverageRowLength(schemaName, name);

                    if (cardf > 0 && avgRowLength > 0) {
                        // Math.max lifts the starting -1 to 0 before the first addition: tables of
                        // 1000 rows of 50 bytes and 200 rows of 10 bytes give 50000 + 2000 =
                        // 52000.
                        size = Math.max(size, 0) + cardf * avgRowLength;
                    } else {
                        // One table without usable statistics makes the whole schema size unknown
                        // (-1), and the loop stops there.
                        size = -1.0;
                        break;
                    }

                }
            }
            // The formatter receives -1 for an unknown size and turns the bytes into readable
            // text.
            cell.setText(TableSizeFormatter.convertToReadableSize(size));

        }

        private void updateDatabaseSchemaName(ViewerCell cell, DatabaseSchema schema) {
            cell.setText(schema.getName());

            // find out, if there are unsupported columns
            int[] numTables = getNumberOfSelectedTablesAndTablesWithUnsupportedColumns(schema);
            if (numTables[1] > 0) {
                prepareDatabaseSchemaWithWarningIcon(schema);
                cell.setImage(schemaWithWarning);
            } else {
                prepareDatabaseSchemaIcon();
                cell.setImage(schemaIcon);
            }
        }

        private void prepareDatabaseSchemaIcon() {
            schemaIcon = IDataToolsUIServiceManager.INSTANCE.getImageService(SQLSchemaFactory.eINSTANCE.createSchema());
        }

        /**
         * Dispatches a table row cell by column index: name, estimated size, encoding or
         * unsupported columns.
         */
        private void updateTableCells(ViewerCell cell, DatabaseTable table) {
            final String schema = table.getSchemaName();
            final String name = table.getName();

            switch (cell.getColumnIndex()) {
            case 0:
                updateTableName(cell, table, schema, name);
                break;
            case 1:
                updateTableSize(cell, schema, name);
                break;
            case 2:
                cell.setText(table.getEncoding());
                break;
            case 3:
                updateTableUnsupportedColumns(cell, table);
                break;
            default:
                cell.setText(Messages.AddTablesWizardFirstPage_unknownColumn);
            }
        }

        /**
         * The provider gives a comma separated list of the column names; an empty string means all
         * columns are supported.
         */
        private void updateTableUnsupportedColumns(ViewerCell cell, DatabaseTable table) {
            String unsupportedColumns = unsupportedColumnsProvider.getUnsupportedColumnList(
                table.getSchemaName(), table.getName());
            if (unsupportedColumns.isEmpty()) {
                cell.setText("-"); //$NON-NLS-1$
            } else {
                // Column count is one more than the number of commas: "A,B,C" has 2 commas and so
                // gives 3.
                int numColumns = 1 + countOccurrences(unsupportedColumns, ',');
                String unsupportedColumnsLabel = NLS.bind(
                    Messages.AddTablesWizardFirstPage_unsupportedColumnsLabel,
                    new Object[]{numberFormat.format(numColumns), unsupportedColumns});
                cell.setText(unsupportedColumnsLabel);
            }
        }

        /**
         * Rows with zero or negative row count or average row length get -1, which the formatter
         * shows as an unknown size.
         */
        private void updateTableSize(ViewerCell cell, final String schema, final String name) {
            final double cardf = statisticsProvider.getRowCount(schema, name);
            final int avgRowLength = statisticsProvider.getAverageRowLength(schema, name);

            double size = (cardf > 0 && avgRowLength > 0) ? (cardf * avgRowLength) : -1.0;
            cell.setText(TableSizeFormatter.convertToReadableSize(size));
        }

        private void updateTableName(ViewerCell cell, DatabaseTable table, final String schema,
            final String name) {
            // Already accelerated tables get a gray "already added" label, so they can be told
            // apart; getSelectedTables ignores them when checked.
            if (accelerator.isTableAlreadyAccelerated(schema, name)) {
                // The gray is applied only outside high contrast and only while the color is still
                // alive.
                if (!isHighContrast && grayColor != null && !grayColor.isDisposed()) {
                    cell.setForeground(grayColor);
                }

                cell.setText(NLS.bind(Messages.AddTablesWizardFirstPage_alreadyAdded, name));
            } else {
                cell.setText(name);
            }

            String unsupportedColumns = unsupportedColumnsProvider.getUnsupportedColumnList(
                table.getSchemaName(), table.getName());
            // The table icon gets a warning overlay whenever the table has unsupported columns,
            // whether or not it is checked.
            if (unsupportedColumns.isEmpty()) {
                prepareTableIcon();
                cell.setImage(tableIcon);
            } else {
                prepareTableWithWarningIcon(table);
                cell.setImage(tableWithWarning);
            }
        }

        private void prepareTableIcon() {
            tableIcon = IDataToolsUIServiceManager.INSTANCE.getImageService(SQLTablesFactory.eINSTANCE.createPersistentTable());
        }

        /**
         * Returns {selected tables in the schema, selected tables among them with unsupported
         * columns}; a table counts only if the same object, by identity, is in selectedTables.
         */
        protected int[] getNumberOfSelectedTablesAndTablesWithUnsupportedColumns(
            DatabaseSchema schema) {
            int numberOfSelectedTablesWithUnsupportedColumnsIn = 0;
            int numberOfSelectedTables = 0;
            for (Object supposedTable : schema.getTables()) {
                if (supposedTable instanceof DatabaseTable) {
                    DatabaseTable table = (DatabaseTable) supposedTable;

                    // Nested loop over selectedTables for each table: the cost grows with schema
                    // size times selection size, and it runs on every schema row repaint.
                    for (DatabaseTable selectedTable : selectedTables) {

                        if (selectedTable == table) {
                            numberOfSelectedTables += 1;
                            String unsupportedColumns = unsupportedColumnsProvider
                                .getUnsupportedColumnList(table.getSchemaName(), table.getName());
                            if (!unsupportedColumns.isEmpty()) {
                                numberOfSelectedTablesWithUnsupportedColumnsIn += 1;
                            }

                        }

                    }
                }
            }
            int[] values = {numberOfSelectedTables, numberOfSelectedTablesWithUnsupportedColumnsIn};
            return values;
        }

        /**
         * Builds the schema warning icon once; later calls return at once because the image is
         * cached until dispose.
         */
        private void prepareDatabaseSchemaWithWarningIcon(DatabaseSchema schema) {
            if (schemaWithWarning == null) {
                // Falls back to the field decoration registry warning image when the registry
                // lookup gave no descriptor.
                if (warningDecorator == null) {
                    warningDecorator = ImageDescriptor.createFromImage(FieldDecorationRegistry
                        .getDefault().getFieldDecoration(FieldDecorationRegistry.DEC_WARNING)
                        .getImage());
                }
                // DecorationOverlayIcon paints the warning in the bottom right corner over the
                // base image, and createImage makes a new Image that this provider must dispose.
                schemaWithWarning = new DecorationOverlayIcon(
                    IDataToolsUIServiceManager.INSTANCE.getImageService(SQLSchemaFactory.eINSTANCE.createSchema()), warningDecorator,
                    IDecoration.BOTTOM_RIGHT).createImage();
            }
        }

        /**
         * Same lazy build as the schema variant, but over the persistent table icon.
         */
        private void prepareTableWithWarningIcon(DatabaseTable table) {
            if (tableWithWarning == null) {
                if (warningDecorator == null) {
                    warningDecorator = ImageDescriptor.createFromImage(FieldDecorationRegistry
                        .getDefault().getFieldDecoration(FieldDecorationRegistry.DEC_WARNING)
                        .getImage());
                }
                tableWithWarning = new DecorationOverlayIcon(
                    IDataToolsUIServiceManager.INSTANCE.getImageService(SQLTablesFactory.eINSTANCE.createPersistentTable()), warningDecorator,
                    IDecoration.BOTTOM_RIGHT).createImage();
            }
        }

        /**
         * Counts the characters equal to searchChar; an empty string gives 0.
         */
        public int countOccurrences(String aString, char searchChar) {
            int count = 0;
            for (int i = 0; i < aString.length(); i++) {
                if (aString.charAt(i) == searchChar) {
                    count++;
                }
            }
            return count;
        }
    }

    /**
     * Adds column tooltips to the name and unsupported columns: table tooltips list the columns,
     * schema tooltips give the unsupported counts.
     */
    class UnsupportedColumnsLabelProvider extends TablesCellLabelProvider {
        UnsupportedColumnsLabelProvider() {
            super();
        }

        /**
         * The time is in milliseconds, so a tooltip stays up to 100 seconds, long enough to scroll
         * a long column list.
         */
        public int getToolTipTimeDisplayed(Object object) {
            return 100000;
        }

        @Override
        public String getToolTipText(Object element) {
            // Other elements fall back to the default tooltip text of the base provider.
            if (element instanceof DatabaseTable) {
                return getUnsupportedColumnsTooltipForTable(element);
            } else if (element instanceof DatabaseSchema) {
                return getUnsupportedColulmnsTooltipForDatabaseSchema(element);
            }
            // fulfill the default behavior
            return super.getToolTipText(element);
        }

        private String getUnsupportedColulmnsTooltipForDatabaseSchema(Object element) {
            DatabaseSchema schema = (DatabaseSchema) element;
            // Uses the same selection based counts as the schema cell, so the tooltip and the cell
            // agree.
            int[] numTables = getNumberOfSelectedTablesAndTablesWithUnsupportedColumns(schema);
            if (numTables[1] > 0) {
                return NLS.bind(
                    Messages.AddTablesWizardFirstPage_TooltipUnsupportedColumnsSchema,
                    numberFormat.format(numTables[1]), numberFormat.format(numTables[0]));
            } else {
                return Messages.AddTablesWizardFirstPage_TooltipSchemaNoUnsupportedColumns;
            }
        }

        /**
         * Builds the tooltip from the cached base table: every column with its data type if none
         * is unsupported, otherwise the unsupported list plus the supported columns.
         */
        private String getUnsupportedColumnsTooltipForTable(Object element) {
            DatabaseTable table = (DatabaseTable) element;
            BaseTable baseTable = databaseCache.getBaseTableWithName(table.getSchemaName(),
                table.getName());
            String unsupportedColumns = unsupportedColumnsProvider
                .getUnsupportedColumnList(table.getSchema().getName(), table.getName());
            if (unsupportedColumns.isEmpty()) {
                StringBuilder sb = new StringBuilder();
                // Each column goes on its own indented line as "name (type)".
                List colList = baseTable.getColumns();
                for (Iterator colListIter = colList.iterator(); colListIter.hasNext(); /* nothing */) {
                    Column column = (Column) colListIter.next();
                    sb.append("\n ").append(column.getName()).append(" (").append(column.getDataType().getName()).append(")");
                }
                return NLS.bind(Messages.AddTablesWizardFirstPage_AllColumnsSupportedTooltip,
                    new Object[]{table.getSchemaName(), table.getName(), sb.toString()});
            } else {
                StringBuilder sb = new StringBuilder();
                List<String> unsupportedNames = unsupportedColumnsProvider
                    .getUnsupportedColumnNames(table.getSchema().getName(), table.getName());
                List colList = baseTable.getColumns();
                for (Iterator colListIter = colList.iterator(); colListIter.hasNext(); /* nothing */) {
                    Column column = (Column) colListIter.next();
                    // Only the supported columns are added here, since the unsupported ones appear
                    // in the separate list.
                    if (!unsupportedNames.contains(column.getName())) {
                        sb.append("\n ").append(column.getName()).append(" (").append(column.getDataType().getName()).append(")");
                    }

                }
                // For an unsupported list "A,B" this gives 2, and the list is shown as "A" and "B"
                // on separate lines next to the total column count of the table.
                int numColumns = 1 + countOccurrences(unsupportedColumns, ',');
                String tooltip = NLS.bind(
                    Messages.AddTablesWizardFirstPage_TooltipUnsupportedColumns4Table,
                    new Object[]{
                        table.getSchemaName(),
                        table.getName(),
                        unsupportedColumns.replace(',', '\n'),
                        numberFormat.format(numColumns),
                        numberFormat.format(baseTable.getColumns().size()),
                        sb.toString()
                    });
                return tooltip;
            }

        }

    }

    /**
     * Sorts schemas against schemas and tables against tables by the column last set through
     * setSortColumn; pairs of mixed types compare as equal.
     */
    class AddTablesComparator extends LocaleAwareViewerComparator {

        /*
         * (non-Javadoc)
         * @see
         * org.eclipse.jface.viewers.ViewerComparator#compare(org.eclipse.jface.viewers.Viewer,
         * java.lang.Object, java.lang.Object)
         */
        @Override
        public int compare(Viewer viewer, Object e1, Object e2) {
            // Ignores the viewer and sorts by element only.
            return compare(e1, e2);
        }

        @Override
        public int compare(Object e1, Object e2) {
            int result = 0;

            if (e1 instanceof DatabaseSchema && e2 instanceof DatabaseSchema) {
                DatabaseSchema schema1 = (DatabaseSchema) e1;
                DatabaseSchema schema2 = (DatabaseSchema) e2;
                switch (columnIndex) {
                case 0:
                    // The inherited locale aware comparator orders names by locale rules instead
                    // of by raw character codes.
                    result = getComparator().compare(schema1.getName(), schema2.getName());
                    break;
                case 1:
                    // Schemas sort by their estimated size, and unknown sizes (-1) sort before
                    // every known size.
                    double size1 = getDatabaseSchemaSize(schema1);
                    double size2 = getDatabaseSchemaSize(schema2);

                    if (size1 > size2) {
                        result = 1;
                    }
                    if (size1 < size2) {
                        result = -1;
                    }
                    break;
                case 2:
                    // Schemas have no encoding, so on this column they keep their relative order.
                    result = 0;
                    break;
                case 3:
                    // Orders by the total number of unsupported column names across all tables of
                    // each schema, not counting selection.
                    int unsuppColsInDatabaseSchema1 = getNumberOfUnsupportedColumnsInDatabaseSchema(schema1);
                    int unsuppColsInDatabaseSchema2 = getNumberOfUnsupportedColumnsInDatabaseSchema(schema2);

                    if (unsuppColsInDatabaseSchema1 > unsuppColsInDatabaseSchema2) {
                        result = 1;
                    }
                    if (unsuppColsInDatabaseSchema1 < unsuppColsInDatabaseSchema2) {
                        result = -1;
                    }
                    break;

                default:
                    break;
                }
            }

            if (e1 instanceof DatabaseTable && e2 instanceof DatabaseTable) {
                DatabaseTable table1 = (DatabaseTable) e1;
                DatabaseTable table2 = (DatabaseTable) e2;
                switch (columnIndex) {
                case 0:
                    // compare firstly the Schema, then the Name
                    result = getComparator().compare(table1.getSchemaName(), table2.getSchemaName());
                    if (result == 0) {
                        result = getComparator().compare(table1.getName(), table2.getName());
                    }
                    break;
                case 1:
                    // check firstly the DatabaseSchemaSize
                    double size1 = getDatabaseSchemaSize(table1.getSchema());
                    double size2 = getDatabaseSchemaSize(table2.getSchema());

                    // Table sizes are compared only when the two schema sizes are equal, which
                    // holds for siblings under one schema; otherwise the result stays 0.
                    if (size1 == size2) {
                        // then check the size of the tables
                        size1 = 0.0;
                        size2 = 0.0;
                        size1 = getTableSize(table1);
                        size2 = getTableSize(table2);

                        if (size1 > size2) {
                            result = 1;
                        }
                        if (size1 < size2) {
                            result = -1;
                        }
                    }
                    break;

                case 2:
                    // Encodings are compared as text with the locale aware comparator.
                    result = getComparator().compare(table1.getEncoding(), table2.getEncoding());
                    break;
                case 3:
                    // firstly compare the unsupported columns of the schemas
                    int unsuppColsInDatabaseSchema1 = getNumberOfUnsupportedColumnsInDatabaseSchema(table1
                        .getSchema());
                    int unsuppColsInDatabaseSchema2 = getNumberOfUnsupportedColumnsInDatabaseSchema(table2
                        .getSchema());

                    // Per table counts of unsupported columns decide only when the schema totals
                    // tie, as they do for tables in one schema; a null name list counts as 0.
                    if (unsuppColsInDatabaseSchema1 == unsuppColsInDatabaseSchema2) {
                        if (unsupportedColumnsProvider != null) {
                            int unsuppColSizeTable1 = 0;
                            int unsuppColSizeTable2 = 0;
                            if (unsupportedColumnsProvider.getUnsupportedColumnNames(
                                table1.getSchemaName(), table1.getName()) != null) {
                                unsuppColSizeTable1 = unsupportedColumnsProvider
                                    .getUnsupportedColumnNames(table1.getSchemaName(),
                                        table1.getName()).size();
                            }
                            if (unsupportedColumnsProvider.getUnsupportedColumnNames(
                                table2.getSchemaName(), table2.getName()) != null) {
                                unsuppColSizeTable2 = unsupportedColumnsProvider
                                    .getUnsupportedColumnNames(table2.getSchemaName(),
                                        table2.getName()).size();
                            }
                            if (unsuppColSizeTable1 > unsuppColSizeTable2) {
                                result = 1;
                            }
                            if (unsuppColSizeTable1 < unsuppColSizeTable2) {
                                result = -1;
                            }
                        }
                    }
                    break;

                default:
                    break;
                }
            }

            // A sortOrder value of 1 reverses the ascending result computed above.
            if (sortOrder == 1) {
                result = -result;
            }
            return result;
        }

        /**
         * Sums the unsupported column names over the tables; for example tables with 2, 0 and 3
         * such names give 5.
         */
        private int getNumberOfUnsupportedColumnsInDatabaseSchema(DatabaseSchema schema) {
            int numberOfTablesWithUnsupportedColumnsIn = 0;
            for (Object supposedTable : schema.getTables()) {
                if (supposedTable instanceof DatabaseTable) {
                    DatabaseTable table = (DatabaseTable) supposedTable;

                    // Checks the provider and the returned list for null, so schemas compare as 0
                    // while the provider is not set.
                    if (unsupportedColumnsProvider != null
                        && unsupportedColumnsProvider.getUnsupportedColumnNames(schema.getName(),
                            table.getName()) != null) {
                        if (!unsupportedColumnsProvider.getUnsupportedColumnNames(
                            schema.getName(), table.getName()).isEmpty()) {
                            numberOfTablesWithUnsupportedColumnsIn += unsupportedColumnsProvider
                                .getUnsupportedColumnNames(schema.getName(), table.getName())
                                .size();

                        }
                    }

                }
            }

            return numberOfTablesWithUnsupportedColumnsIn;
        }

        /**
         * Same estimate as the size cell: row count times average row length, or -1 when either
         * value is not positive.
         */
        private double getTableSize(DatabaseTable table) {
            final String schema = table.getSchemaName();
            final String name = table.getName();

            final double cardf = statisticsProvider.getRowCount(schema, name);
            final int avgRowLength = statisticsProvider.getAverageRowLength(schema, name);

            double size = (cardf > 0 && avgRowLength > 0) ? (cardf * avgRowLength) : -1.0;
            return size;
        }

        /**
         * Mirrors the schema size cell: the sum of the table estimates, or -1 if the schema is
         * empty or any of its tables lacks statistics.
         */
        public double getDatabaseSchemaSize(DatabaseSchema schema) {
            double size = -1.0;
            final String schemaName = schema.getName();
            for (Object supposedTable : schema.getTables()) {
                if (supposedTable instanceof DatabaseTable) {
                    DatabaseTable table = (DatabaseTable) supposedTable;
                    String name = table.getName();

                    final double cardf = statisticsProvider.getRowCount(schemaName, name);
                    final int avgRowLength = statisticsProvider.getAverageRowLength(schemaName,
                        name);

                    if (cardf > 0 && avgRowLength > 0) {
                        size = Math.max(size, 0) + cardf * avgRowLength;
                    } else {
                        size = -1.0;
                        break;
                    }

                }
            }
            return size;
        }

    }

    /**
     * Toolbar button of the filtered tree that reloads the cache and rebuilds the tree while
     * trying to keep the checked tables.
     */
    protected class RefreshAction extends Action {
        protected RefreshAction() {
            // An empty label, so the button shows only its icon and tooltip.
            super("", AS_PUSH_BUTTON); //$NON-NLS-1$
            setToolTipText(Messages.AddTablesWizardFirstPage_RefreshTooltip);
            setImageDescriptor(IconManager
                .getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.explorer.ui/icons/refresh.gif")); //$NON-NLS-1$
        }

        @Override
        public void run() {
            // The dialog is created before the UI runnable so the runnable can run the cache
            // initialization with progress feedback.
            final DatabaseCacheInitDialog initDialog = new DatabaseCacheInitDialog(databaseCache);
            // syncExec runs the whole reload on the UI thread and makes the caller wait until it
            // is done.
            Display.getDefault().syncExec(new Runnable() {
                public void run() {
                    databaseCache.refresh();
                    initDialog.runInitWithDialog();
                    // Checked leaves must be read before setInput, because replacing the input
                    // drops every check state.
                    Object checkedLeafs[] = tableTree.getCheckedLeafNodes();
                    tableTree.getViewer().setInput(databaseCache.getSchemas());
                    // Expanding everything first creates the tree items, so the stored checked
                    // elements can be checked again.
                    tableTree.getViewer().expandAll();
                    tableTree.getViewer().setCheckedElements(checkedLeafs);
                    // Recomputes selection and completion from the restored checks, then redraws
                    // so the schema counts and icons match.
                    updateSelectedTables();
                    tableTree.getViewer().refresh();
                    // The cache content may have changed, so the total is recomputed before the
                    // filtered label is updated.
                    totalNumberOfTables = 0;
                    for (DatabaseSchema schema : databaseCache.getSchemas()) {
                        totalNumberOfTables += schema.getTables().length;
                    }
                    updateNumberOfFilteredItems();
                }
            });
        }
    }

}
