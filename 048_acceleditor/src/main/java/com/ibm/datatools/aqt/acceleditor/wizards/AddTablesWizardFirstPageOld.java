/*
 * Builds a wizard page where the user picks database tables in a filtered, checkable tree of
 * schemas and their tables. The tree has four columns: name, size, encoding and unsupported
 * columns. createControl lays out the tree, then adds the counters and sets the tree input only if
 * the database cache is initialized. Check-state and unselect-all listeners recompute
 * selectedTables, which drives the selected-count label, page completion and the schema-row
 * summaries. Cell label providers and the comparator read row counts, average row lengths and
 * unsupported-column lists from providers obtained from the cache. The refresh action reloads the
 * cache, maps checked tables onto the reloaded objects by name and checks them again.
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

import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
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

@SuppressWarnings("restriction")
public class AddTablesWizardFirstPageOld extends WizardPage
{
  private static final String           COPYRIGHT           = "*************************************************************\nLicensed Materials - Property of Examplesoft\n5697-DA5\n(C) Copyright Examplesoft 2010, 2015.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by GSA ADP Schedule\nContract with Examplesoft\n*************************************************************"; //$NON-NLS-1$
  /**
   * Shared by every instance of the page; this ICU integer format renders every count the page
   * shows, in the locale's style.
   */
  protected static      NumberFormat    numberFormat        = NumberFormat.getIntegerInstance();
  /**
   * Read once in createControl through initGrayColor; when true, schema rows keep the default font
   * and already-accelerated tables keep their default color.
   */
  protected                           boolean                               isHighContrast;
  /**
   * Taken from the display's system colors rather than created here, so the page never disposes
   * it; the name cell still checks isDisposed before using it.
   */
  Color grayColor;
  /**
   * Created by initBoldFont and released in dispose; it stays null when createControl returns
   * early because the cache is not initialized.
   */
  protected                           Font                                  boldFont;
  protected                           Composite                             parentComposite;
  protected           FilteredCheckedTree      tableTree;
  /**
   * Starts as an empty array so that counts and schema summaries work before anything is checked.
   * updateSelectedTables replaces the array rather than editing it, and it holds only checked
   * tables that are not yet accelerated.
   */
  protected                           DatabaseTable[]                       selectedTables;
  protected                           Text                                  tablesSelectedText;
  protected                           Text                                  tablesFilteredText;
  protected           DatabaseCache            databaseCache;
  protected           AbstractAccelerator      accelerator;
  protected           TableAndStatisticsProvider            statisticsProvider;
  protected           UnsupportedColumnsProvider            unsupportedColumnsProvider;
  /**
   * The sum of the table counts over all schemas, recomputed in createControl and after every
   * refresh; it is the denominator of the filtered-items label.
   */
  protected         int                         totalNumberOfTables = 0;
  /**
   * The same instance is both the viewer's comparator and the target of the column-header
   * listeners, so a header click changes the order the viewer sorts by.
   */
  AddTablesComparator addTablesComparator         = new AddTablesComparator();
 
  @Override
public void dispose()
  {
    // Null if createControl never reached initBoldFont, for example when the cache was not
    // initialized.
    if (boldFont != null)
    {
      boldFont.dispose();
    }
    super.dispose();
  }
  
  public void refreshTableTree()
  {
	  // Display.getCurrent returns null off the UI thread. There the refresh is handed to
	  // syncExec, which blocks the caller until the viewer has refreshed; on the UI thread the
	  // refresh runs at once.
	  if (Display.getCurrent()==null) {
		  Display.getDefault().syncExec(new Runnable() {
				
				public void run() {
					 tableTree.getViewer().refresh();
		        }});
	  } else {
        tableTree.getViewer().refresh();
	  }
  }
  
  /**
   * The page starts incomplete with no selected tables; only updateSelectedTables marks it
   * complete, once at least one selectable table is checked.
   */
  protected AddTablesWizardFirstPageOld(final String pageName, final DatabaseCache databaseCache, final AbstractAccelerator accelerator)
  {
    super(pageName);
    this.setTitle(Messages.AddTablesWizardFirstPage_PageTitle);
    this.setMessage(Messages.AddTablesWizardFirstPage_PageDescription);
    this.setPageComplete(false);
    this.databaseCache = databaseCache;
    this.accelerator = accelerator;
    selectedTables = new DatabaseTable[0];
  }


  @Override
  @SuppressWarnings("restriction")
  public void createControl(final Composite parentComposite)
  {
    // The accessible name comes from the page description so that screen readers announce it for
    // the page's parent composite.
    parentComposite.getAccessible().addAccessibleListener(new GenericAccessibleAdapter(Messages.AddTablesWizardFirstPage_PageDescription));

    // Focus is forced only when a screen reader is in use, so that reading starts on this page.
    if (AccessibilityUtility.IS_SCREEN_READER_USED)
    {
      parentComposite.forceFocus();
    }

    // Must run before any cell is rendered, because the schema and name cells read isHighContrast
    // and grayColor.
    initGrayColor();

    final ScrolledComposite scrolledComposite = new ScrolledComposite(parentComposite,  SWT.H_SCROLL);
    this.parentComposite = new Composite(scrolledComposite, 8388608);
    this.parentComposite.setLayout(new FormLayout());

    // This bordered composite holds the tree. Its top, left and right are attached now, and its
    // bottom is attached later to the counter labels, on the initialized path only.
    final Composite borderComposite =  new Composite(this.parentComposite, SWT.BORDER | 8388608);
    setLayoutInBorderCompositeAsGridLayoutWithNoMargins(borderComposite);
    attachBorderCompositeTopLeftRight(borderComposite);

    // The tree is built even when the cache is not ready, so the page still has a tree and its
    // refresh button.
    createTableTreeOfDatabaseSchemasAndTables(borderComposite);

    // Without an initialized cache, the method sets the control and returns before setContent, so
    // the page gets no counters.
    if (databaseCache.isInitialized(false, false) || databaseCache.isInitialized(true, true))
    {
      // The providers must be set before setInput, because the label providers and the comparator
      // query them as soon as the viewer creates items.
      statisticsProvider = databaseCache.getRowCountProvider(true);
      unsupportedColumnsProvider = databaseCache.getUnsupportedColumnsProvider(true);
      // The label must exist before initBoldFont reads its font and before the border composite is
      // attached above it.
      createTablesSelectedText();
      initBoldFont();
      attachBorderCompositeToTopOfTablesSelectedText(borderComposite);

      // The input is the cache's DatabaseSchema array; ContentProvider.getElements recognizes only
      // that array type and yields no rows for any other input.
      this.tableTree.getViewer().setInput(databaseCache.getSchemas());
    }
    else
    {
      setControl(scrolledComposite);
      return;
    }

    // The content is set only on the initialized path. Expanding both ways makes the scrolled
    // composite stretch the form layout over the whole page area.
    scrolledComposite.setContent(this.parentComposite);
    scrolledComposite.setMinSize(-1, -1);
    scrolledComposite.setExpandHorizontal(true);
    scrolledComposite.setExpandVertical(true);

    PlatformUI.getWorkbench().getHelpSystem().setHelp(parentComposite, "com.ibm.datatools.aqt.doc.t_idaa_add_tables"); //$NON-NLS-1$

    setControl(scrolledComposite);
    // The filter tree sends Modify events while the filter changes; each one rewrites the "n of
    // total" label.
    tableTree.addListener(SWT.Modify, new Listener()
    {
      public void handleEvent(final Event event)
      {
        updateNumberOfFilteredItems();
      }
    });
    
	// Counts every table in every schema; for example, schemas of 10, 0 and 30 tables give 40,
	// which the filtered label uses as its total.
	totalNumberOfTables = 0;
	
	for (DatabaseSchema schema : this.databaseCache.getSchemas())
	{
		totalNumberOfTables = totalNumberOfTables + schema.getTables().length;
	}
	// The first call empties and disables the filtered label unless a filter is already active.
	updateNumberOfFilteredItems();
    
  }

  @SuppressWarnings("restriction")
  private void initBoldFont()
  {
    // Only the first FontData entry is made bold and used, so the result is a single bold face of
    // the label's font; the new Font belongs to this page.
    final FontData[] fontData = (FontData[]) tablesSelectedText.getFont().getFontData().clone();
    fontData[0].setStyle(SWT.BOLD);
    boldFont = new Font(tablesSelectedText.getDisplay(), fontData[0]);
  }

  private void setLayoutInBorderCompositeAsGridLayoutWithNoMargins(final Composite borderComposite)
  {
    final GridLayout gridLayout = new GridLayout();
    // Zero margins let the tree fill the bordered composite edge to edge.
    gridLayout.marginWidth = 0;
    gridLayout.marginHeight = 0;
    borderComposite.setLayout(gridLayout);
  }

  private void attachBorderCompositeTopLeftRight(final Composite borderComposite)
  {
    final FormData formData = new FormData();
    // Insets the tree's box 7 pixels from the top, left and right edges of the page composite.
    formData.top = new FormAttachment(0, 7);
    formData.left = new FormAttachment(0, 7);
    formData.right = new FormAttachment(100, -7);
    borderComposite.setLayoutData(formData);
  }

  private void attachBorderCompositeToTopOfTablesSelectedText(final Composite borderComposite)
  {
    // Reuses the FormData set by attachBorderCompositeTopLeftRight, so that method must run first.
    // The tree's bottom edge ends 4 pixels above the selected-tables label.
    final FormData formData = (FormData) borderComposite.getLayoutData();
    formData.bottom = new FormAttachment(tablesSelectedText, -4);
  }

  private void createTableTreeOfDatabaseSchemasAndTables(final Composite borderComposite)
  {
	// The tree gets a pattern filter for its filter text and a RefreshAction for its refresh
	// button; both work on the same viewer this page configures below.
	tableTree = new FilteredCheckedTree(borderComposite, SWT.MULTI | SWT.BORDER | SWT.FULL_SELECTION, new FilteredCheckedTreePatternFilter(), new RefreshAction(), true);
    tableTree.setLayoutData(new GridData(GridData.FILL_BOTH));
    tableTree.getViewer().getTree().setHeaderVisible(true);
    tableTree.getViewer().getTree().setLinesVisible(true);

    // Column widths come from this layout; addTableColumn adds one ColumnPixelData for each
    // column, in the order the columns are created.
    final TableLayout tableLayout = new TableLayout();
    tableTree.getViewer().getTree().setLayout(tableLayout);
    // Installs the scrolling tooltip support so that long column lists in table tooltips can be
    // scrolled instead of being cut off.
    ScrolledColumnViewerTooltipSupport.enableFor(tableTree.getViewer());
    tableTree.getViewer().setContentProvider(new ContentProvider());
    tableTree.getViewer().setLabelProvider(new ShowTablesinTreeWizardLabelProvider());
    tableTree.getViewer().addCheckStateListener(new TableTreeCheckStateListener());
    // The comparator is installed before the columns exist; it sorts by whichever column index the
    // most recent header click set.
    tableTree.getViewer().setComparator(addTablesComparator);
    tableTree.addUnSelectAllListener(new TableTreeUnSelectAllListener());
    //add key for SWTBot-Test
    tableTree.getViewer().getTree().setData("org.eclipse.swtbot.widget.key","addTablesFilteredCheckedTree"); //$NON-NLS-1$
    // Columns 0 and 3 share one UnsupportedColumnsLabelProvider, which adds tooltips; columns 1
    // and 2 share a plain TablesCellLabelProvider. Each instance builds and caches its own warning
    // images.
    final CellLabelProvider tablesLabelProvider = new TablesCellLabelProvider();
    final CellLabelProvider unSupportedColumnLabelProvider = new UnsupportedColumnsLabelProvider();
    
	// The index passed here must match the index that the label providers and the comparator
	// switch on: 0 name, 1 size, 2 encoding, 3 unsupported columns.
	addTableColumn(0, Messages.AddTablesWizardFirstPage_NameColumn, Messages.AddTablesWizardFirstPage_NameTooltip, SWT.LEFT, 265, unSupportedColumnLabelProvider, tableLayout);
    addTableColumn(1, Messages.AddTablesWizardFirstPage_SizeColumn, Messages.AddTablesWizardFirstPage_SizeColumnTooltip, SWT.RIGHT, 70, tablesLabelProvider, tableLayout);
    addTableColumn(2, Messages.AddTablesWizardFirstPage_EncodingColumnTitle, Messages.AddTablesWizardFirstPage_Encoding_Tooltip, SWT.LEFT, 80, tablesLabelProvider, tableLayout); 
    addTableColumn(3, Messages.AddTablesWizardFirstPage_UnsupportedColumn, Messages.AddTablesWizardFirstPage_UnsupportedTooltip, SWT.LEFT, 300, unSupportedColumnLabelProvider, tableLayout);    
  }

  private void createTablesSelectedText()
  {
    // The label starts at "0" selected tables; updateSelectedTables rewrites it after every check
    // change.
    tablesSelectedText = WidgetFactory.createLabelText(parentComposite, SWT.NONE, NLS.bind(Messages.AddTablesWizardFirstPage_SelectedTablesLabel,
        numberFormat.format(0)));
    tablesSelectedText.setVisible(true);
    final FormData formData = new FormData();
    formData.left = new FormAttachment(0, 7);
    // Pinned to the bottom-left corner, 7 pixels in from each edge.
    formData.bottom = new FormAttachment(100, -7);
    tablesSelectedText.setLayoutData(formData);
    // The filtered-count label starts 8 pixels right of the selected-tables label and ends 7
    // pixels from the right edge. It is right-aligned and vertically centered on that label.
    tablesFilteredText = WidgetFactory.createLabelText(parentComposite, SWT.RIGHT, NLS.bind(Messages.ShowingNumberOfFilteredItems, numberFormat.format(0), numberFormat.format(0)));
	final FormData formData2 = new FormData();
    formData2.left = new FormAttachment(tablesSelectedText, 8);
    formData2.right = new FormAttachment(100, -7);
    formData2.bottom = new FormAttachment(tablesSelectedText, 0, SWT.CENTER);
    tablesFilteredText.setLayoutData(formData2);
  }
  
  public void updateNumberOfFilteredItems()
  {
	  
	  // With a filter active, the label shows visible elements over the total; for example, 3
	  // matches among 40 tables binds "3" and "40". Without a filter it is emptied and disabled.
	  if (tableTree.isFiltered())
	  {
	      tablesFilteredText.setEnabled(true);
	      tablesFilteredText.setText(NLS.bind(Messages.ShowingNumberOfFilteredItems, numberFormat.format(tableTree.getNumberOfFilteredElements()), numberFormat.format(totalNumberOfTables)));
	  }
	  else
	  {
		  tablesFilteredText.setEnabled(false);
	      tablesFilteredText.setText(""); //$NON-NLS-1$
	  }
	  // Relayout is needed because the form layout sizes the labels to their text, which has just
	  // changed length.
	  parentComposite.layout();

  }

  private void initGrayColor()
  {
    // The values come from the default display, not the page's own display.
    isHighContrast = Display.getDefault().getHighContrast();
    grayColor = Display.getDefault().getSystemColor(SWT.COLOR_GRAY);
  }

  private void addTableColumn(final int columnIndex, final String text, final String tooltip, final int style, final int width, final CellLabelProvider labelProvider, final TableLayout tableLayout)
  {
    // The column gets a fixed pixel width that the user can resize; false means trim is not added
    // to the width.
    tableLayout.addColumnData(new ColumnPixelData(width, true, false));
    final TreeViewerColumn viewerColumn = new TreeViewerColumn(tableTree.getViewer(), SWT.NONE);
    viewerColumn.getColumn().setText(text);
    viewerColumn.getColumn().setToolTipText(tooltip);
    viewerColumn.getColumn().setAlignment(style);
    viewerColumn.setLabelProvider(labelProvider);
    // A header click tells the comparator which column to sort by, sets the tree's sort indicator,
    // then refreshes so the comparator runs again.
    viewerColumn.getColumn().addSelectionListener(new SelectionAdapter() {
        public void widgetSelected(SelectionEvent e) {
       	addTablesComparator.setSortColumn(columnIndex);
    	final Tree tree = tableTree.getViewer().getTree();
        int dir = tree.getSortDirection();
        // Clicking the same column again flips the direction: the first click on Size gives UP,
        // the second DOWN, the third UP. A click on another column restarts at UP.
        if (tree.getSortColumn() == viewerColumn.getColumn()) {
        	dir = dir == SWT.UP ? SWT.DOWN : SWT.UP;
        } else {
        	dir = SWT.UP;
        }
        tree.setSortDirection(dir);
        tree.setSortColumn(viewerColumn.getColumn());
        tableTree.getViewer().refresh();
      }
    });
  }
  
  // needs to be synchronized
  public void updateSelectedTables()
  {
    synchronized (selectedTables)
    {
      selectedTables = getSelectedTables();
    }
    // The page is complete only when at least one not-yet-accelerated table is checked. Checking
    // only already-accelerated tables leaves the count at 0 and the page incomplete.
    int tableCount = selectedTables.length;
    tablesSelectedText.setText(NLS.bind(Messages.AddTablesWizardFirstPage_SelectedTablesLabel, numberFormat.format(tableCount)));
    if (tableCount > 0)
    {
      setPageComplete(true);
    }
    else
    {
      setPageComplete(false);
    }
  }

  /**
   * Keeps only the checked leaves that are DatabaseTable objects, in the order getCheckedLeafNodes
   * returns them. For example, three checked tables, one of them already accelerated, give an
   * array of two; an empty check set gives an empty array.
   */
  protected DatabaseTable[] getSelectedTables()
  {
    // get selected tables
    Object[] checked = tableTree.getCheckedLeafNodes();
    // remove all database schemas and all tables from "selected" tables that are
    // already accelerated
    ArrayList<DatabaseTable> tables = new ArrayList<DatabaseTable>(checked.length);
    for (Object obj : checked)
    {
      if (obj instanceof DatabaseTable)
      {
    	DatabaseTable table = (DatabaseTable) obj;
        if (!accelerator.isTableAlreadyAccelerated(table.getSchemaName(), table.getName()))
        {
          tables.add(table);
        }
      }
    }
    // return as array
    return tables.toArray(new DatabaseTable[tables.size()]);
  }

  
  /**
   * Compares only two schemas or two tables; a mixed pair, or a column index outside 0 to 3, keeps
   * rc at 0. columnIndex, sortOrder and getComparator are inherited from
   * LocaleAwareViewerComparator.
   */
  class AddTablesComparator extends LocaleAwareViewerComparator {

	  /**
	   * The viewer argument is ignored, so the viewer and direct callers get the same ordering.
	   */
	  public int compare(Viewer viewer, Object e1, Object e2) {
		  return compare(e1, e2);
	  }
	  
	  public int compare(Object e1, Object e2) {

		  int rc = 0;

		  if ((e1 instanceof DatabaseSchema) && (e2 instanceof DatabaseSchema)) {

			  final DatabaseSchema schema1 = (DatabaseSchema)e1;
			  final DatabaseSchema schema2 = (DatabaseSchema)e2;

			  switch (columnIndex) {

			  // DatabaseSchema name
			  case 0:
			      rc = getComparator().compare(schema1.getName(), schema2.getName());					
			      break;

			  // DatabaseSchema size
			  case 1:
				  // A schema in which any table lacks statistics has size -1, so it sorts before
				  // every schema with a known size.
				  double size1 = getDatabaseSchemaSize(schema1);
				  double size2 = getDatabaseSchemaSize(schema2);
				  if (size1 > size2) {
					  rc = 1;
				  }
				  if (size1 < size2) {
					  rc = -1;
				  }
				  break;
				  
			  case 2:
				  // DatabaseSchema encoding ToDo
				  rc= 0;
				  break;
				  
			  case 3:
				  // DatabaseSchema unsupported columns
				  int columns1 = getNumberOfUnsupportedColumnsInDatabaseSchema(schema1);
				  int columns2 = getNumberOfUnsupportedColumnsInDatabaseSchema(schema2);
				  if (columns1 > columns2) {
					  rc = 1;
				  }
				  if (columns1 < columns2) {
					  rc = -1;
				  }
				  break;
			  }
		  }

		  if ((e1 instanceof DatabaseTable) && (e2 instanceof DatabaseTable)) {

			  final DatabaseTable table1 = (DatabaseTable)e1;
			  final DatabaseTable table2 = (DatabaseTable)e2;

			  switch(columnIndex) {

			  case 0:
			      // Orders by schema name first, then by table name, both with the inherited
			      // locale-aware comparator.
			      rc = getComparator().compare(table1.getSchemaName(), table2.getSchemaName());			
			      if (rc == 0) {
			    	  rc = getComparator().compare(table1.getName(), table2.getName());					    	  
			      }
			      break;

			  case 1:
				  // Table sizes are compared only when both tables' schemas have equal size, which
				  // siblings under one schema always do. Within a schema, tables therefore sort by
				  // row count times average row length, with -1 for missing statistics.
				  if (getDatabaseSchemaSize(table1.getSchema()) == getDatabaseSchemaSize(table2.getSchema())) {
					  double size1 = 0;
					  double size2 = 0;
					  size1 = getTableSize(table1);
					  size2 = getTableSize(table2);
					  if (size1 > size2) {
						  rc = 1;
					  }
					  if (size1 < size2) {
						  rc = -1;
					  }
				  }
				  break;

			  case 2:
				  // Encodings are compared as text with the locale-aware comparator.
				  rc = getComparator().compare(table1.getEncoding(), table2.getEncoding());					    	  					    	  
				  break;

			  case 3:
				  // Uses the same guard as the size case and also needs the provider; a table
				  // whose unsupported-name collection is null counts as 0.
				  if (getNumberOfUnsupportedColumnsInDatabaseSchema(table1.getSchema())==
					  getNumberOfUnsupportedColumnsInDatabaseSchema(table2.getSchema()) && unsupportedColumnsProvider != null)
				  {					  
					  int unsupportedColumns1 = 0;
					  int unsupportedColumns2 = 0;
					  if (unsupportedColumnsProvider.getUnsupportedColumnNames(table1.getSchemaName(), table1.getName()) != null) {
						  unsupportedColumns1 = unsupportedColumnsProvider.getUnsupportedColumnNames(table1.getSchemaName(), table1.getName()).size();
					  }
					  if (unsupportedColumnsProvider.getUnsupportedColumnNames(table2.getSchemaName(), table2.getName()) != null) {
						  unsupportedColumns2 = unsupportedColumnsProvider.getUnsupportedColumnNames(table2.getSchemaName(), table2.getName()).size();
					  }
					  if (unsupportedColumns1 > unsupportedColumns2) {
						  rc = 1;
					  }
					  if (unsupportedColumns1 < unsupportedColumns2) {
						  rc = -1;
					  }
				  }
				  break;
			  }

		  }

		  // Applied after the switch so that every column reverses the same way; an rc of 0 stays
		  // 0.
		  if (sortOrder == 1) {
			  rc = -rc;
		  }

		  return rc;

	  }
	  
	  /**
	   * Adds up the sizes of each table's unsupported-name collection. A null provider or a null
	   * collection adds nothing; for example, tables with 2, 0 and 3 unsupported columns give 5.
	   */
	  private int getNumberOfUnsupportedColumnsInDatabaseSchema(DatabaseSchema schema)
	  {
		int unsupportedColumns = 0;
		for (Object obj : schema.getTables())
		{
		  if (obj instanceof DatabaseTable)
		  {
			DatabaseTable table = (DatabaseTable) obj;
			if (unsupportedColumnsProvider != null && unsupportedColumnsProvider.getUnsupportedColumnNames(schema.getName(), table.getName()) != null 
					&& !unsupportedColumnsProvider.getUnsupportedColumnNames(schema.getName(), table.getName()).isEmpty())
			{
				unsupportedColumns = unsupportedColumns + unsupportedColumnsProvider.getUnsupportedColumnNames(schema.getName(), table.getName()).size();
			}			
		  }
		}
	    return unsupportedColumns;
	  }
	  
	  /**
	   * Returns row count times average row length, or -1 when either value is zero or negative;
	   * 1000 rows of 50 bytes give 50000.
	   */
	  private double getTableSize(final DatabaseTable table)
	  {
		String schemaName = table.getSchemaName();
		String tableName  = table.getName();
		double rowCount   = -1.0;
		int    rowLength  = -1;
		double tableSize  = -1.0;
		rowCount = statisticsProvider.getRowCount(schemaName, tableName);
		rowLength = statisticsProvider.getAverageRowLength(schemaName, tableName);
		if (rowCount>0 && rowLength>0) {
			tableSize = rowCount * rowLength;
		}
		return tableSize;
	  }
	  
	  /**
	   * Returns -1 as soon as one table lacks statistics. It also returns -1 for a schema with no
	   * tables, since the start value is then never replaced.
	   */
	  public double getDatabaseSchemaSize(DatabaseSchema schema)
	  {
		double databaseSchemaSize = -1.0;
		double tableSize = -1.0;		
		String schemaName = schema.getName();
		String tableName  = null;
		double rowCount   = -1.0;
		int    rowLength  = -1;
		for (Object obj : schema.getTables())
		{
		  if (obj instanceof DatabaseTable)
		  {
			DatabaseTable table = (DatabaseTable) obj;			  
			tableName = table.getName();
			rowCount = statisticsProvider.getRowCount(schemaName, tableName);
			rowLength = statisticsProvider.getAverageRowLength(schemaName, tableName);
			if (rowCount>0 && rowLength>0) {
				// The sum starts from 0 at the first table, so tables of 10 rows × 100 bytes and
				// 5 rows × 20 bytes give 1000 + 100 = 1100.
				tableSize = rowCount * rowLength;
				databaseSchemaSize = Math.max(databaseSchemaSize, 0) + tableSize;
			} else {
				return -1.0;
			}
		  }
		}
		return databaseSchemaSize;
	  }
	  
	}
  
  /**
   * Gives a two-level tree: the input array supplies schemas, each schema supplies its tables, and
   * tables have no children.
   */
  class ContentProvider implements ITreeContentProvider
  {

    public Object[] getChildren(final Object parentElement)
    {
      if (parentElement instanceof DatabaseSchema)
      {
        DatabaseSchema schema = (DatabaseSchema) parentElement;
        // Hands the schema's own table array to the viewer.
        return schema.getTables();
      }
      else
      {
        return new Object[0];
      }
    }

    public Object getParent(final Object element)
    {
      if (element instanceof DatabaseTable)
      {
        DatabaseTable table = (DatabaseTable) element;
        // Lets the viewer find a table's schema, for example when it refreshes or expands toward a
        // table.
        return table.getSchema();
      }
      else
      {
        return null;
      }
    }

    public boolean hasChildren(final Object element)
    {
      if (element instanceof DatabaseSchema)
      {
    	DatabaseSchema schema = (DatabaseSchema) element;
        // A schema without tables shows no expand control.
        if (schema.getTables().length > 0)
        {
          return true;
        }
      }
      return false;
    }

    public Object[] getElements(final Object inputElement)
    {
      if (inputElement instanceof DatabaseSchema[])
      {
    	DatabaseSchema[] schemas = (DatabaseSchema[]) inputElement;
        // sort the table schemas
        Arrays.sort(schemas, new Comparator<DatabaseSchema>()
            {
              public int compare(final DatabaseSchema arg0, final DatabaseSchema arg1)
              {
                // Uses ordinal String.compareTo, so upper case sorts before lower case; "B" comes
                // before "a".
                return arg0.getName().compareTo(arg1.getName());
              }
            });
        // Returns the input array after sorting it in place. The viewer comparator still decides
        // the order that is displayed.
        return schemas;
      }
      return new Object[0];
    }

    public void dispose()
    {

    }

    public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput)
    {

    }
  }

  
  protected class RefreshAction extends Action
  {
    /**
     * An icon-only push button: the label is empty, and the tooltip and refresh image identify it.
     */
    protected RefreshAction()
    {
      super("", IAction.AS_PUSH_BUTTON); //$NON-NLS-1$
      this.setToolTipText(Messages.AddTablesWizardFirstPage_RefreshTooltip);
      this.setImageDescriptor(IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.explorer.ui/icons/refresh.gif")); //$NON-NLS-1$
    }

    @Override
    @SuppressWarnings("synthetic-access")
    public void run()
    {
      // Created outside the runnable so the runnable can use it; the dialog works on the same
      // cache that is refreshed.
      final DatabaseCacheInitDialog dcid = new DatabaseCacheInitDialog(databaseCache);
      // syncExec runs the whole refresh on the UI thread and blocks the calling thread until it
      // finishes.
      Display.getDefault().syncExec(new Runnable()
        {
          public void run()
          {
            // The cache is refreshed and reloaded first; the checked leaves read next still come
            // from the tree items built from the old objects.
            databaseCache.refresh();
            dcid.runInitWithDialog();
            // store checked tables so that checked states can be restored after
            // refresh
            Object[] checked = tableTree.getCheckedLeafNodes();
            // first step: get new database schemas and tables from the cache, or
            // previously sent update event by the cache
            DatabaseSchema[] newDatabaseSchemas = databaseCache.getSchemas();
            // second step: restore state of model (checked tables)
            for (int i = 0; i < checked.length; i++)
            {
              // Reloaded tables are new objects, and the viewer and the schema counts compare
              // tables by identity, so each old table is matched by schema and table name. If a
              // name pair occurs twice, the last match wins; a table with no match keeps its old
              // object.
              if (checked[i] instanceof DatabaseTable)
              {
            	DatabaseTable oldTable = (DatabaseTable) checked[i];
                DatabaseTable newTable = null;
                for (DatabaseSchema schema : newDatabaseSchemas)
                {
                  for (DatabaseTable table : schema.getTables())
                  {
                    if (table.getSchemaName().equals(oldTable.getSchemaName()) && table.getName().equals(oldTable.getName()))
                    {
                      newTable = table;
                    }
                  }
                }
                if (newTable != null)
                {
                  checked[i] = newTable;
                }
              }
            }
            // and finally update the view
            tableTree.getViewer().setInput(newDatabaseSchemas);
            // Every schema is expanded before the saved checks are applied to the new input.
            tableTree.getViewer().expandAll();
            // set checked - will automatically re-check the schema objects when
            // tables are checked
            tableTree.getViewer().setCheckedElements(checked);
            // The set of tables may have changed, so the total behind the filtered label is
            // recounted and the label updated.
            totalNumberOfTables = 0;
            for (DatabaseSchema schema : databaseCache.getSchemas())
            {
            	totalNumberOfTables = totalNumberOfTables + schema.getTables().length;
            }
            updateNumberOfFilteredItems();
          }
        });
    }
  }

  /**
   * Replaces the standard column tooltips with a custom content area for table cells, while schema
   * cells keep the default one.
   */
  static class ScrolledColumnViewerTooltipSupport extends ColumnViewerToolTipSupport
  {

    @Override
    @SuppressWarnings("restriction")
    protected Composite createViewerToolTipContentArea(Event event, ViewerCell cell, Composite parent)
    {
      // The tooltip offset from the pointer differs by platform: (-6, -6) on Linux and (0, 1)
      // elsewhere.
      if (OperatingSystemUtility.isLinux())
      {
        setShift(new Point(-6, -6));
      }
      else
      {
        setShift(new Point(0, 1));
      }

      // Schema cells use the default content area built by the parent class.
      if (cell.getElement() instanceof DatabaseSchema) return super.createViewerToolTipContentArea(event, cell, parent);

      final Composite composite = new Composite(parent, SWT.NONE);
      composite.setLayout(new FormLayout());
     
      // Table cells get a read-only, vertically scrolling text with the tooltip colors. Its height
      // is fixed at 150 pixels, so long column lists scroll instead of enlarging the tooltip.
      final Text text = WidgetFactory.createLabelText(composite, SWT.V_SCROLL, getText(event));
      text.setBackground(event.widget.getDisplay().getSystemColor(SWT.COLOR_INFO_BACKGROUND));
      text.setForeground(event.widget.getDisplay().getSystemColor(SWT.COLOR_INFO_FOREGROUND));      
      final FormData tooltipFormData = new FormData();
      tooltipFormData.height = 150;
      
      text.setLayoutData(tooltipFormData);      
      return composite;
    }

    protected ScrolledColumnViewerTooltipSupport(final ColumnViewer viewer, final int style, final boolean manualActivation)
    {
      super(viewer, style, manualActivation);
    }

    /**
     * Constructing the support attaches it to the viewer, so no reference needs to be kept.
     * Passing false for manualActivation lets it show tooltips on hover by itself.
     */
    public static final void enableFor(final ColumnViewer viewer)
    {
      new ScrolledColumnViewerTooltipSupport(viewer, ToolTip.NO_RECREATE, false);
    }
  }

  final class TableTreeCheckStateListener implements ICheckStateListener
  {
    public void checkStateChanged(final CheckStateChangedEvent event)
    {
      // selectedTables must be recomputed before the refresh, because the schema labels derive
      // their counts from it.
      updateSelectedTables();
      tableTree.getViewer().refresh(event.getElement(), true);
      if (event.getElement() instanceof DatabaseTable)
      {
        // A table's schema row is refreshed as well, because its warning icon and
        // unsupported-columns summary depend on which of its tables are selected.
        tableTree.getViewer().refresh(((DatabaseTable) event.getElement()).getSchema(), true);
      }
      // Relayout picks up the changed width of the selected-tables label.
      parentComposite.layout();
    }
  }

  final class TableTreeUnSelectAllListener implements FilteredCheckedTree.IUnSelectAllListener
  {
    public void finished(final boolean isSelectAll)
    {
      // Select-all and unselect-all can change every schema row, so the whole tree is refreshed
      // after the selection is recomputed.
      updateSelectedTables();
      tableTree.getViewer().refresh();
      parentComposite.layout();
    }
  }
  
  class TablesCellLabelProvider extends CellLabelProvider {
	  
	  /**
	   * Looked up in the JFace image registry; it can be null, and the prepare methods then build
	   * it from the field decoration registry.
	   */
	  ImageDescriptor  warningDecorator = JFaceResources.getImageRegistry()
		      .getDescriptor("org.eclipse.jface.fieldassist.IMG_DEC_FIELD_WARNING"); //$NON-NLS-1$
	  Image tableWithWarning;
	  Image schemaWithWarning; 
	  Image tableIcon;
	  Image schemaIcon;
	  
	  /**
	   * Only the two decorated images made with createImage belong to this provider and are
	   * disposed; the plain icons are not disposed here.
	   */
	  @Override
	  public void dispose(ColumnViewer viewer, ViewerColumn column) {
		  if (tableWithWarning != null) {
			  tableWithWarning.dispose();
		  }
		  if (schemaWithWarning != null) {
			  schemaWithWarning.dispose();
		  }
		  super.dispose(viewer, column);
	  }
	  
	  @Override
	  public void update(final ViewerCell cell) {
		// Exactly one branch applies per element, chosen by its type; any other element leaves the
		// cell unchanged.
		if (cell.getElement() instanceof DatabaseTable) {
		  final DatabaseTable table = (DatabaseTable) cell.getElement();
		  updateTableCells(cell, table);
		} 
		if (cell.getElement() instanceof DatabaseSchema) {
		  final DatabaseSchema schema = (DatabaseSchema) cell.getElement();
		  updateDatabaseSchemaCells(cell, schema);			
		}
	  }

	private void updateDatabaseSchemaCells(ViewerCell cell, final DatabaseSchema schema) {
		// Schema rows are bold only outside high-contrast mode.
		if (!isHighContrast)
		  cell.setFont(boldFont);
		
		switch (cell.getColumnIndex())
		{
		  case 0:
		    updateDatabaseSchemaName(cell, schema);
			break;
		  case 1:
			updateDatabaseSchemaSize(cell, schema);					
		    break;
		  case 2:
			// DatabaseSchema encoding ToDo
			cell.setText("-"); //$NON-NLS-1$
			break;
		  case 3:
			  updateDatabaseSchemaUnsupportedColumns(cell, schema);
			  break;
		  default:
		    cell.setText(Messages.AddTablesWizardFirstPage_labelForUnknownColumn);
			break;
		}
	}

	private void updateDatabaseSchemaUnsupportedColumns(ViewerCell cell, final DatabaseSchema schema) {
	  String text = null;
	  // Counts only the selected tables of the schema. For example, 5 selected with 2 having
	  // unsupported columns binds "2" and "5"; with no such tables the cell shows "-".
	  int[] numbers = getNumberOfSelectedTablesAndTablesWithUnsupportedColumns(schema);
	  int tablesWithUnsupportedColumns = numbers[1];
	  if (tablesWithUnsupportedColumns > 0) {
		    text = 
		  		  NLS.bind(Messages.AddTablesWizardFirstPage_schemaUnsupportedColumns, 
		  		           numberFormat.format(tablesWithUnsupportedColumns), 
		  		           numberFormat.format(numbers[0]));
		    cell.setText(text);	    
	  } else {
	    text = "-"; //$NON-NLS-1$
		cell.setText(text);
	  }
	}

	private void updateDatabaseSchemaSize(ViewerCell cell, final DatabaseSchema schema) {
		// Sums the sizes like getDatabaseSchemaSize, but the loop breaks on the first table
		// without statistics and the schema shows as -1. An empty schema also stays at -1.
		double databaseSchemaSize = -1.0;
		double tableSize = -1.0;		
		String schemaName = schema.getName();
		String tableName  = null;
		double rowCount   = -1.0;
		int    rowLength  = -1;
		for (Object obj : schema.getTables())
		{
		  if (obj instanceof DatabaseTable)
		  {
			DatabaseTable table = (DatabaseTable) obj;			  
			tableName = table.getName();
			rowCount = statisticsProvider.getRowCount(schemaName, tableName);
			rowLength = statisticsProvider.getAverageRowLength(schemaName, tableName);
			// The sum starts from 0 at the first table, so tables of 10 × 100 and 5 × 20 bytes
			// give 1100.
			if (rowCount>0 && rowLength>0) {
				tableSize = rowCount * rowLength;
				databaseSchemaSize = Math.max(databaseSchemaSize, 0) + tableSize;
			} else {
				databaseSchemaSize = -1.0;
				break;
			}
		  }
		}
	    // The formatter receives -1 whenever the size is unknown.
	    cell.setText(TableSizeFormatter.convertToReadableSize(databaseSchemaSize));
	}

	private void updateDatabaseSchemaName(ViewerCell cell, final DatabaseSchema schema) {
		cell.setText(schema.getName());
		int[] numbers = getNumberOfSelectedTablesAndTablesWithUnsupportedColumns(schema);
		int tablesWithUnsupportedColumns = numbers[1];
		// The warning icon appears only when one of the schema's selected tables has unsupported
		// columns.
		if (tablesWithUnsupportedColumns>0) {
			prepareDatabaseSchemaWithWarningIcon(schema);
			cell.setImage(schemaWithWarning);
		} else {
			prepareDatabaseSchemaIcon();
			cell.setImage(schemaIcon);
		}
	}
	
	private void prepareDatabaseSchemaIcon() 
	{
		// An empty Schema model object is created only so the image service returns the schema
		// icon; this runs on every update of a schema name cell.
		Schema schemaIcon=SQLSchemaFactory.eINSTANCE.createSchema();
		this.schemaIcon = IDataToolsUIServiceManager.INSTANCE.getImageService(schemaIcon);
	}

	private void updateTableCells(ViewerCell cell, final DatabaseTable table) {
		String schemaName = table.getSchemaName();
		String tableName  = table.getName();

		final int index = cell.getColumnIndex();
		switch (index)
		{
		  case 0:
		    updateTableName(cell, table, schemaName, tableName);			
			break;
		  case 1:
			updateTableSize(cell, schemaName, tableName);					
		    break;
		  case 2:
			cell.setText(table.getEncoding());
		    break;
		  case 3:
			  updateTableUnsupportedColumns(cell, table);
			  break;
		  default:
		    cell.setText(Messages.AddTablesWizardFirstPage_unknownColumn);
			break;
		}
	}

	private void updateTableUnsupportedColumns(ViewerCell cell, final DatabaseTable table) {
		String text;
		// The provider returns a comma-separated list, which is empty when every column is
		// supported; the list must not be null, since isEmpty is called on it.
		String unsupportedColumns = unsupportedColumnsProvider.getUnsupportedColumnList(table.getSchemaName(), table.getName());
		// One more than the number of commas: "A,B,C" holds two commas and counts 3. For an empty
		// list the count is computed but never shown.
		int unsupportedColumnsCount = 1 + countOccurrences(unsupportedColumns, ',');
		if (unsupportedColumns.isEmpty()) 
		  {
			text = "-"; //$NON-NLS-1$
			cell.setText(text);
		  } 
		  else 
		  {
			text = NLS.bind(Messages.AddTablesWizardFirstPage_unsupportedColumnsLabel, numberFormat.format(unsupportedColumnsCount), unsupportedColumns);
			cell.setText(text);
		  }
	}

	private void updateTableSize(ViewerCell cell, String schemaName, String tableName) {
		double rowCount   = -1.0;
		int    rowLength  = -1;
		double tableSize  = -1.0;
		// Missing or non-positive statistics leave -1 for the formatter; 200 rows of 40 bytes give
		// 8000.
		rowCount = statisticsProvider.getRowCount(schemaName, tableName);
		rowLength = statisticsProvider.getAverageRowLength(schemaName, tableName);
		if (rowCount>0 && rowLength>0) {
			tableSize = rowCount * rowLength;
		}
		cell.setText(TableSizeFormatter.convertToReadableSize(tableSize));
	}

	private void updateTableName(ViewerCell cell, final DatabaseTable table, String schemaName, String tableName) {
		// Already-accelerated tables are wrapped in the already-added message and grayed, unless
		// high contrast is on or the color is disposed.
		if (accelerator.isTableAlreadyAccelerated(schemaName, tableName))
		{
		  if (!isHighContrast && grayColor != null && !grayColor.isDisposed())
		  {
		    cell.setForeground(grayColor);
		  }
		  cell.setText(NLS.bind(Messages.AddTablesWizardFirstPage_alreadyAdded, tableName));
		}
		else
		{
		  cell.setText(tableName);
		}
		// Unlike the schema icon, the table icon warns about unsupported columns whether or not
		// the table is checked.
		if (unsupportedColumnsProvider.getUnsupportedColumnList(table.getSchemaName(), table.getName()).isEmpty())
		  {
		    prepareTableIcon();
			cell.setImage(tableIcon);
		  } 
		  else
		  {
			prepareTableWithWarningIcon(table);
			cell.setImage(tableWithWarning);			
		  }
	}
	
	private void prepareTableIcon() 
	{
		// A throwaway PersistentTable model object is created only to obtain the table icon from
		// the image service.
		PersistentTable tableIcon=SQLTablesFactory.eINSTANCE.createPersistentTable();
		this.tableIcon = IDataToolsUIServiceManager.INSTANCE.getImageService(tableIcon);
	}
	
	/**
	 * Returns {selected tables in the schema, those selected tables with unsupported columns}.
	 * Each table is compared by identity against every entry of selectedTables, so only objects
	 * from the current input count.
	 */
	protected int[] getNumberOfSelectedTablesAndTablesWithUnsupportedColumns(DatabaseSchema schema)
	{
	  int unsupportedColumnsTables = 0;
	  int selectedTables = 0;
	  
	  for (Object obj : schema.getTables())
	  {
	    if (obj instanceof DatabaseTable)
	    {
	      DatabaseTable table = (DatabaseTable) obj;
	      
	      for (DatabaseTable selected : AddTablesWizardFirstPageOld.this.selectedTables)
	      {
	        if (selected == table)
	        {
	          selectedTables++;
	          if (!unsupportedColumnsProvider.getUnsupportedColumnList(table.getSchemaName(), table.getName()).isEmpty())
	          {
	            unsupportedColumnsTables++;
	          }
	        }
	      }
	    }
	  }
	  
	  int[] result = {selectedTables, unsupportedColumnsTables};
	  return result;
	}

	private void prepareDatabaseSchemaWithWarningIcon(DatabaseSchema schema)
	{
		// The image is built only on the first call and cached for later calls; every schema shows
		// the same decorated icon.
		if (schemaWithWarning==null)
		{
			if (warningDecorator == null) 
			{
			   warningDecorator = ImageDescriptor
					   .createFromImage(FieldDecorationRegistry.getDefault().getFieldDecoration(
			                  		FieldDecorationRegistry.DEC_WARNING).getImage());
			};
			Schema schemaIcon=SQLSchemaFactory.eINSTANCE.createSchema();
			DecorationOverlayIcon decoratedSchemaWithWarningIcon;
			decoratedSchemaWithWarningIcon = new DecorationOverlayIcon(
					IDataToolsUIServiceManager.INSTANCE.getImageService(schemaIcon), warningDecorator, IDecoration.BOTTOM_RIGHT);
			this.schemaWithWarning = decoratedSchemaWithWarningIcon.createImage();
		}
	}
	
	private void prepareTableWithWarningIcon(DatabaseTable table)
	{
		// Same lazy construction as the schema variant: built once per provider instance with the
		// warning overlay at the bottom right.
		if (tableWithWarning == null) 
		{
		   if (warningDecorator == null) 
		   {
		     warningDecorator = ImageDescriptor
		    		 .createFromImage(FieldDecorationRegistry.getDefault().getFieldDecoration(
		                  		FieldDecorationRegistry.DEC_WARNING).getImage());
		   };
		   PersistentTable tableIcon=SQLTablesFactory.eINSTANCE.createPersistentTable();
		   DecorationOverlayIcon decoratedTableWithWarningIcon;
		   decoratedTableWithWarningIcon = new DecorationOverlayIcon(
				   IDataToolsUIServiceManager.INSTANCE.getImageService(tableIcon), warningDecorator, IDecoration.BOTTOM_RIGHT);
		   tableWithWarning = decoratedTableWithWarningIcon.createImage();
       }
	}
	
	/**
	 * Counts every position holding the character; an empty string gives 0.
	 */
	public int countOccurrences(String haystack, char needle)
    {
        int count = 0;
        for (int i = 0; i < haystack.length(); i++)
        {
            if (haystack.charAt(i) == needle)
            {
                 count++;
            }
        }
        return count;
    }
	
  }
  
  /**
   * Renders cells exactly like its parent and adds the tooltips that the scrolling tooltip support
   * shows for the name and unsupported-columns columns.
   */
  class UnsupportedColumnsLabelProvider extends TablesCellLabelProvider {
		  
	  public int getToolTipTimeDisplayed(Object object)
	  {
	    // displays tooltip for 100 000 milliseconds
	    return 100000;
	  }
		  
	  @Override
	  public String getToolTipText(Object element)
	  {
		// Tables get a column listing and schemas get a summary of their selected tables; any
		// other element falls back to the parent's tooltip.
		if (element instanceof DatabaseTable)
		  {
		    return getUnsupportedColumnsTooltipForTable(element);
		  }
		if (element instanceof DatabaseSchema)
		  {
		    return getUnsupportedColulmnsTooltipForDatabaseSchema(element);
		  }
		  return super.getToolTipText(element);
	  }
	
	  private String getUnsupportedColumnsTooltipForTable(Object element)
	  {
	    DatabaseTable table   = (DatabaseTable) element;
	    // The base table is looked up by schema and table name and must exist, since its columns
	    // are iterated below.
	    final BaseTable baseTable = databaseCache.getBaseTableWithName(table.getSchemaName(), table.getName());
	    String string;
	    String unsupportedColumnString = unsupportedColumnsProvider.getUnsupportedColumnList(table.getSchema().getName(), table.getName());
	    // With no unsupported columns, every column is listed on its own line as " NAME (TYPE)".
	    if (unsupportedColumnString.isEmpty())
	    {
	      StringBuilder tooltip = new StringBuilder();
	      for (Iterator<Column> it = baseTable.getColumns().iterator(); it.hasNext();)
	      {
	        final Column column = it.next();
	        tooltip.append("\n "); //$NON-NLS-1$
	        tooltip.append(column.getName());
	        tooltip.append(" ("); //$NON-NLS-1$
	        tooltip.append(column.getDataType().getName());
	        tooltip.append(")"); //$NON-NLS-1$
	      }
	      string = NLS.bind(Messages.AddTablesWizardFirstPage_AllColumnsSupportedTooltip, new Object[] { table.getSchemaName(), table.getName(), tooltip.toString() });
	    }
	    else
	    {
	      StringBuilder supportedColumnsTooltip = new StringBuilder();
	      for (Iterator<Column> it = baseTable.getColumns().iterator(); it.hasNext();)
	      {
	        final Column column = it.next();
	        // The name is matched as a whole against the names of the unsupported columns.
	        if (!unsupportedColumnsProvider.getUnsupportedColumnNames(table.getSchema().getName(), table.getName()).contains(column.getName()))
	        {
	          supportedColumnsTooltip.append("\n "); //$NON-NLS-1$
	          supportedColumnsTooltip.append(column.getName());
	          supportedColumnsTooltip.append(" ("); //$NON-NLS-1$
	          supportedColumnsTooltip.append(column.getDataType().getName());
	          supportedColumnsTooltip.append(")"); //$NON-NLS-1$
	        }
	      }
	      // For example, the list "X,Y" on a table of 5 columns reports 2 of 5 and lists the three
	      // supported columns, with the unsupported names shown one per line.
	      int unsupportedColumns = 1 + countOccurrences(unsupportedColumnString, ',');
	      string = NLS.bind(Messages.AddTablesWizardFirstPage_TooltipUnsupportedColumns4Table, new Object[] { table.getSchemaName(), table.getName(), unsupportedColumnString.replace(',', '\n'), numberFormat.format(unsupportedColumns),
	        numberFormat.format(baseTable.getColumns().size()), supportedColumnsTooltip.toString() });
	    }
	    return string;
	  }
	  
	  private String getUnsupportedColulmnsTooltipForDatabaseSchema(Object element)
	  {
		  DatabaseSchema schema = (DatabaseSchema) element;
		  String text = null;
		  // Uses the same counts as the schema's unsupported-columns cell, so the tooltip and the
		  // cell always agree.
		  int[] numbers = getNumberOfSelectedTablesAndTablesWithUnsupportedColumns(schema);
		  int tablesWithUnsupportedColumns = numbers[1];
		  if (tablesWithUnsupportedColumns > 0) {
		    text = 
		  		  NLS.bind(Messages.AddTablesWizardFirstPage_TooltipUnsupportedColumnsSchema, 
		  		           new Object[] { numberFormat.format(tablesWithUnsupportedColumns), numberFormat.format(numbers[0])});
		  } else {
			text = Messages.AddTablesWizardFirstPage_TooltipSchemaNoUnsupportedColumns;
		  }
		  return text;
	  }
	
  }

}
