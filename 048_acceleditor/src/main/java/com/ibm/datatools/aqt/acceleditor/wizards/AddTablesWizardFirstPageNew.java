package com.ibm.datatools.aqt.acceleditor.wizards;

import com.ibm.datatools.adm.explorer.ui.IconManager;
import com.ibm.datatools.aqt.compatibility.StoredProcVersion;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratedSchema;
import com.ibm.datatools.aqt.ui.widgets.DatabasePatternFilter;
import com.ibm.datatools.aqt.ui.widgets.FilteredTableTreeViewerComposite;
import com.ibm.datatools.aqt.ui.widgets.WidgetFactory;
import com.ibm.datatools.aqt.utilities.AccessibilityUtility;
import com.ibm.datatools.aqt.utilities.DatabaseCache;
import com.ibm.datatools.aqt.utilities.DatabaseCacheInitDialog;
import com.ibm.datatools.aqt.utilities.DatabaseSchema;
import com.ibm.datatools.aqt.utilities.DatabaseTable;
import com.ibm.datatools.aqt.utilities.GenericAccessibleAdapter;
import com.ibm.datatools.aqt.utilities.ImageProvider;
import com.ibm.datatools.aqt.utilities.LayoutUtilities;
import com.ibm.datatools.aqt.utilities.LocaleAwareViewerComparator;
import com.ibm.datatools.aqt.utilities.OperatingSystemUtility;
import com.ibm.datatools.aqt.utilities.TableAndStatisticsProvider;
import com.ibm.datatools.aqt.utilities.TableSizeFormatter;
import com.ibm.datatools.aqt.utilities.UnsupportedColumnsProvider;
import com.ibm.icu.text.NumberFormat;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.ColumnPixelData;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.DecorationOverlayIcon;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.viewers.ViewerColumn;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Cursor;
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
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.progress.WorkbenchJob;

/**
 * Generic Window with two viewers and buttons, which allows the user to select tables from a list
 * of available tables
 * 
 */
@SuppressWarnings("restriction")
public class AddTablesWizardFirstPageNew extends WizardPage {
  /**
   * Above this many matching tables the available tree is not expanded automatically, and the
   * expand-all and collapse-all actions are disabled, because expanding every node of a large tree
   * is slow.
   */
  public static final int MAX_TABLES_EXPANDALL = 100;
  /**
   * "Add all" is enabled only while the number of addable tables is between 1 and this limit, so a
   * single click cannot move more than this many tables to the right side.
   */
  public static final int MAX_TABLES_MOVEALL = 1000;

  /**
   * This formatter is shared by every instance of the page and is used for all counts shown in
   * labels and tooltips, so the numbers follow the locale's digit grouping.
   */
  protected static NumberFormat numberFormat = NumberFormat.getIntegerInstance();
  // Colors and font used for the labels, depending on High Contrast mode
  protected boolean isHighContrast;
  /**
   * grayColor is a system color owned by the Display, so dispose() must not dispose it. blackColor
   * holds the label's original foreground and is used to undo the gray.
   */
  Color grayColor;
  Color blackColor;
  /**
   * This font is created by this page in initBoldFont and is disposed in dispose(), so it is owned
   * here.
   */
  protected Font boldFont;
  protected AddTablesModel model;
  protected DatabasePatternFilter filter;
  protected Composite parentComposite;
  // left side components
  protected Text avLabel;
  protected FilteredTableTreeViewerCompositeWithDelay availableViewerFiltered;
  protected TreeViewer availableViewer;
  protected Text tablesFilteredText;
  protected DatabaseCache databaseCache;
  protected AbstractAccelerator accelerator;
  protected TableAndStatisticsProvider statisticsProvider;
  protected UnsupportedColumnsProvider unsupportedColumnsProvider;
  AddTablesComparator addTablesComparator = new AddTablesComparator();
  /**
   * This flag is shared by both viewers. Only the very first header click on either tree forces
   * the descending direction.
   */
  protected boolean firstTimeSorting = true;
  // central components
  protected ToolBar addRemoveToolbar;
  protected ToolItem addButton;
  protected ToolItem addAllButton;
  protected ToolItem removeButton;
  protected ToolItem removeAllButton;
  // right side components
  protected Text selLabel;
  protected Composite borderCompositeRight;
  protected TreeViewer selViewer;
  protected AddTablesComparator selComparator;
  protected Text selNumberLabel;

  private StoredProcVersion accelSPVersion;

  private static final String COPYRIGHT = "*************************************************************\n" //$NON-NLS-1$
      + "Licensed Materials - Property of Acme\n" //$NON-NLS-1$
      + "5697-DA7\n" //$NON-NLS-1$
      + "(C) Copyright Acme 2010, 2017.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights -\n" //$NON-NLS-1$
      + "Use, duplication or disclosure restricted by GSA ADP Schedule\n" //$NON-NLS-1$
      + "Contract with Acme\n" //$NON-NLS-1$
      + "*************************************************************"; //$NON-NLS-1$

  @Override
  public void dispose() {
    // boldFont stays null when createControl never ran, so it is checked before it is disposed.
    if (boldFont != null) {
      boldFont.dispose();
    }
    super.dispose();
  }

  /**
   * Constructor
   * 
   * @param pageName
   * @param databaseCache
   * @param accelerator
   */
  protected AddTablesWizardFirstPageNew(final String pageName, final DatabaseCache databaseCache,
      final AbstractAccelerator accelerator) {
    super(pageName);

    setTitle(Messages.AddTablesWizardFirstPage_PageTitle);
    setMessage(Messages.AddTablesWizardFirstPage_PageDescription);

    setPageComplete(false);
    this.databaseCache = databaseCache;
    this.accelerator = accelerator;
    // The stored-procedure version is read once here. Every unsupported-column lookup on this page
    // passes it, so the result of a lookup depends on the accelerator's interface version.
    this.accelSPVersion = accelerator.getStoredProcInterfaceVersion();

    this.filter = new DatabasePatternFilter();
  }

  @Override
  public void createControl(final Composite parent) {
    parent.getAccessible().addAccessibleListener(
        new GenericAccessibleAdapter(Messages.AddTablesWizardFirstPage_PageDescription));
    if (AccessibilityUtility.IS_SCREEN_READER_USED) {
      parent.forceFocus();
    }

    parentComposite = new Composite(parent, SWT.NONE);
    parentComposite.setLayout(new FormLayout());

    // ------------------
    // Create widgets for left side of dialog
    // ------------------

    // create labels and text boxes
    _createAvailableTablesText();
    avLabel =
        WidgetFactory.createLabelText(parentComposite, SWT.NONE,
            Messages.AddTablesWizardFirstPage_AvailableTablesLabel);
    initGrayColor();
    initBoldFont();

    createTableTreeOfDatabaseSchemasAndTables();
    _attachAvailableTablesTopLeft(availableViewerFiltered);

    _createTablesFilteredText();
    tablesFilteredText =
        WidgetFactory.createLabelText(parentComposite, SWT.RIGHT, "");
    tablesFilteredText.setEnabled(false);
    _attachAvailableTablesToTopOfTablesFilteredText(availableViewerFiltered);

    // When the cache is not initialized by either check, the method stops here. The model, the
    // providers, the middle toolbar and the right side are then never created, and setControl is
    // never called, so later callbacks that use model or selViewer cannot run on this page.
    if (!databaseCache.isInitialized(false, false) && !databaseCache.isInitialized(true, true)) {
      return;
    }

    // The providers must exist before setInput. The label providers query them as soon as the tree
    // renders its rows.
    this.statisticsProvider = this.databaseCache.getRowCountProvider(true);
    this.unsupportedColumnsProvider = this.databaseCache.getUnsupportedColumnsProvider(true);
    this.unsupportedColumnsProvider.setSupportsTimestampWithPrecisionUnequal6(this.accelerator.supportsTimestampWithPrecisionUnequal6());

    // The model must be built before createSelectionButtonsSection and createSelectedTablesViewer.
    // Both of those read model, the first through getAllTablesToBeAdded.
    model = new AddTablesModel(databaseCache.getSchemas());
    availableViewer.setInput(model.getDisplayableTables());

    // expand available database schemas and tables on the left side
    // but only if the number of available tables is at most MAX_TABLES_EXPANDALL.
    if (model.getNumMatchingObjects() <= MAX_TABLES_EXPANDALL) {
      availableViewer.expandAll();
    }

    // ------------------
    // Create widgets for middle side of dialog
    // ------------------
    createSelectionButtonsSection(parentComposite);


    // enable the expand all and collapse all actions of the left side
    // only if the number of matching tables is at most MAX_TABLES_EXPANDALL.
    availableViewerFiltered.expandAll.setEnabled(model.numMatchingObjects <= MAX_TABLES_EXPANDALL);
    availableViewerFiltered.collapseAll.setEnabled(model.numMatchingObjects <= MAX_TABLES_EXPANDALL);

    // ------------------
    // Create widgets for right side of dialog
    // ------------------
    _createSelectedTablesText();
    selLabel =
        WidgetFactory.createLabelText(parentComposite, SWT.NONE,
            Messages.AddTablesWizardFirstPage_TablesToBeAddedLabel);

    // create viewer
    this.borderCompositeRight = new Composite(parentComposite, SWT.BORDER | SWT.FLAT);
    // With zero margins, the border of this composite sits tight around the toolbar and the
    // right-hand tree.
    setLayoutInBorderCompositeAsGridLayoutWithNoMargins(borderCompositeRight);

    createSelectedTablesViewer(borderCompositeRight);

    // Create text for the number of tables to be added and
    // accumulated size of the to be added tables
    _createSelectedNumberAndSizeText();
    selNumberLabel = WidgetFactory.createLabelText(parentComposite, SWT.RIGHT, "");
    selNumberLabel.setEnabled(false);

    // -----------------
    // Set layout
    // -----------------
    setLayoutForParent();

    // -----------------
    // Set help to dialog elements
    // -----------------
    PlatformUI.getWorkbench().getHelpSystem()
        .setHelp(parent, "com.ibm.datatools.aqt.doc.t_idaa_add_tables");
    // setControl must come before addListeners, so that the page is registered with the wizard
    // even if wiring a listener fails.
    setControl(parentComposite);

    // -----------------
    // Create and add listeners
    // -----------------
    addListeners();
  }

  private void setLayoutForParent() {
    // avLabel attaches to top left
    FormData avLabelFormData = new FormData();
    avLabelFormData.left = new FormAttachment(0, 7);
    avLabelFormData.top = new FormAttachment(0, 7);
    avLabel.setLayoutData(avLabelFormData);

    // availableViewerFiltered below avLabel.
    FormData availableViewerFilteredFormData = new FormData();
    availableViewerFilteredFormData.left = new FormAttachment(0, 7);
    // The left viewer ends at 65% of the page width. The toolbar and the right-hand viewer share
    // the rest.
    availableViewerFilteredFormData.right = new FormAttachment(65, 0);
    availableViewerFilteredFormData.top = new FormAttachment(avLabel, 4, SWT.BOTTOM);
    // availableViewerFilteredFormData height determined by FormAttachments
    // that are only attached to the top and bottom
    availableViewerFilteredFormData.bottom = new FormAttachment(tablesFilteredText, -4);
    availableViewerFiltered.setLayoutData(availableViewerFilteredFormData);

    // tablesFilteredText below availableViewerFiltered.
    FormData tfText = new FormData();
    tfText.left = new FormAttachment(0, 7);
    tfText.right = new FormAttachment(availableViewerFiltered, 0, SWT.RIGHT);
    tfText.bottom = new FormAttachment(100, -7);
    tablesFilteredText.setLayoutData(tfText);

    // addRemoveToolbar to the right of availableViewerFiltered, 60 pixels above the vertical
    // middle of the page
    FormData addRemoveToolbarFormData = new FormData();
    addRemoveToolbarFormData.left = new FormAttachment(availableViewerFiltered, 4, SWT.RIGHT);
    // The toolbar top is 60 px above the vertical middle of the page, so that the four buttons end
    // up roughly centered.
    addRemoveToolbarFormData.top = new FormAttachment(50, -60);
    addRemoveToolbar.setLayoutData(addRemoveToolbarFormData);

    // selLabel to the right of addRemoveToolbar, top aligned with avLabel.
    FormData selLabelFormData = new FormData();
    selLabelFormData.left = new FormAttachment(addRemoveToolbar, 4, SWT.RIGHT);
    selLabelFormData.top = new FormAttachment(avLabel, 0, SWT.TOP);
    selLabel.setLayoutData(selLabelFormData);

    // Create the tree viewer
    // viewer below selLabel, at far right of parent, above selNumberLabel
    FormData bcFormData = new FormData();
    bcFormData.left = new FormAttachment(selLabel, 0, SWT.LEFT);
    bcFormData.top = new FormAttachment(selLabel, 4, SWT.BOTTOM);
    bcFormData.right = new FormAttachment(100, -7);
    // height determined by FormAttachments
    // that are only attached to the top and bottom
    bcFormData.bottom = new FormAttachment(selNumberLabel, -4);
    borderCompositeRight.setLayoutData(bcFormData);

    // This text line is aligned with the viewer above and at the bottom of the page seven
    // pixels above bottom line
    FormData selNumberLabelFormData = new FormData();
    selNumberLabelFormData.left = new FormAttachment(borderCompositeRight, 0, SWT.LEFT);
    selNumberLabelFormData.right = new FormAttachment(borderCompositeRight, 0, SWT.RIGHT);
    selNumberLabelFormData.bottom = new FormAttachment(100, -7);
    selNumberLabel.setLayoutData(selNumberLabelFormData);
  }

  /**
   * Init the bold font used for the schema rows
   */
  private void initBoldFont() {
    // Only the first FontData entry is made bold and used. The clone keeps the label's own font
    // untouched.
    FontData[] bolderData = avLabel.getFont().getFontData().clone();
    bolderData[0].setStyle(SWT.BOLD);
    boldFont = new Font(avLabel.getDisplay(), bolderData[0]);
  }

  private void _createAvailableTablesText() {
  }

  private void setLayoutInBorderCompositeAsGridLayoutWithNoMargins(final Composite borderComposite) {
    // set single GridData component
    GridLayout borderCompositeGridLayout = new GridLayout();
    borderCompositeGridLayout.marginWidth = 0;
    borderCompositeGridLayout.marginHeight = 0;
    borderComposite.setLayout(borderCompositeGridLayout);
  }

  private void _attachAvailableTablesTopLeft(final Composite availableViewerFiltered2) {
  }

  private void _attachAvailableTablesToTopOfTablesFilteredText(final Composite availableViewerFiltered2) {
  }

  /**
   * Create the tree component with tables
   */
  private void createTableTreeOfDatabaseSchemasAndTables() {
    this.availableViewerFiltered =
        new FilteredTableTreeViewerCompositeWithDelay(parentComposite, SWT.MULTI | SWT.BORDER
            | SWT.V_SCROLL | SWT.FULL_SELECTION);
    this.availableViewer =
        this.availableViewerFiltered.getTreeViewer();

    this.availableViewer.getTree().setHeaderVisible(true);
    this.availableViewer.getTree().setLinesVisible(true);

    TableLayout tableLayout = new TableLayout();
    availableViewer.getTree().setLayout(tableLayout);

    // Tooltip is shown with trimmed info if the table name is
    // too long to fit in the column
    ScrolledColumnViewerTooltipSupport.enableFor(availableViewer);

    // Set the instance variable of this class to the comparator
    availableViewer.setComparator(addTablesComparator);

    // Create the content and label providers and the comparator.
    availableViewer.setContentProvider(new ContentProvider());
    availableViewer.getTree().setData("org.eclipse.swtbot.widget.key", "addTablesFilteredTableTree");

    TablesCellLabelProvider statisticsCellLabelProvider =
        new TablesCellLabelProvider();

      final UnsupportedColumnsLabelProvider unsplabelProvider =
              new UnsupportedColumnsLabelProvider();

      // Column widths are written for a 20 px font height and scale linearly with it. For example,
      // with a 16 px font the name column is 235 * 16 / 20 = 188 px. Integer division truncates
      // the result.
      int fontHeight = LayoutUtilities.getFontHeight(getShell());

      // The name column and the unsupported-columns column share one provider. That provider adds
      // the long-lived unsupported-column tooltips to both.
      addTableColumn(availableViewer, 0, Messages.AddTablesWizardFirstPage_NameColumn,
              Messages.AddTablesWizardFirstPage_NameTooltip, SWT.LEFT, 235 * fontHeight / 20,
              unsplabelProvider, tableLayout, addTablesComparator);

      addTableColumn(availableViewer, 1, Messages.AddTablesWizardFirstPage_SizeColumn,
                Messages.AddTablesWizardFirstPage_SizeColumnTooltip, SWT.RIGHT, 80 * fontHeight / 20,
                statisticsCellLabelProvider, tableLayout, addTablesComparator);

      addTableColumn(availableViewer, 2, Messages.AddTablesWizardFirstPage_EncodingColumnTitle,
              Messages.AddTablesWizardFirstPage_Encoding_Tooltip, SWT.LEFT, 90 * fontHeight / 20, statisticsCellLabelProvider,
              tableLayout, addTablesComparator);

      addTableColumn(availableViewer, 3, Messages.AddTablesWizardFirstPage_UnsupportedColumn,
              Messages.AddTablesWizardFirstPage_UnsupportedTooltip, SWT.LEFT, 185 * fontHeight / 20, unsplabelProvider,
              tableLayout, addTablesComparator);
  }

  private void _createTablesFilteredText() {
  }

  public void updateNumberOfFilteredItems() {
    // The "showing x of y" text appears only while a filter hides some tables. With nothing
    // hidden, the label is cleared and disabled.
    if (this.model.getNumMatchingObjects() != this.model.getNumAllObjects()) {
      this.tablesFilteredText.setEnabled(true);
      this.tablesFilteredText.setText(NLS
          .bind(Messages.ShowingNumberOfFilteredItems, numberFormat.format(this.model
              .getNumMatchingObjects()), numberFormat.format(this.model.getNumAllObjects())));
    } else {
      this.tablesFilteredText.setEnabled(false);
      this.tablesFilteredText.setText("");
    }
    // parentComposite.layout() is called because the label text length changed, and the FormLayout
    // has to re-measure it.
    parentComposite.layout();
  }

  // *************** private helpers *******************************/

  /**
   * Create the add, addAll, remove and removeAll buttons when showing this dialog.
   * 
   * @param parent the dialog panel
   */
  private void createSelectionButtonsSection(final Composite parent) {
    // create toolBar for central composite
    this.addRemoveToolbar = new ToolBar(parent, SWT.FLAT | SWT.VERTICAL);

    addButton = new ToolItem(this.addRemoveToolbar, SWT.PUSH);
    addButton.setImage(ImageProvider.getImage("right_arrow_nav")); //$NON-NLS-1$
    addButton.setToolTipText(Messages.AddTablesWizardFirstPage_AddButtonTooltip);
    addButton.setEnabled(false);

    addAllButton = new ToolItem(this.addRemoveToolbar, SWT.PUSH);
    addAllButton.setImage(ImageProvider.getImage("move_all_right")); //$NON-NLS-1$
    addAllButton.setToolTipText(Messages.AddTablesWizardFirstPage_AddAllButtonTooltip);
    // The initial "add all" state uses the same 1..MAX_TABLES_MOVEALL rule that is applied again
    // after every move and every filter run.
    int numberOfTablesToBeAdded = getAllTablesToBeAdded().size();
    addAllButton.setEnabled(numberOfTablesToBeAdded > 0 && numberOfTablesToBeAdded <= MAX_TABLES_MOVEALL);

    new ToolItem(this.addRemoveToolbar, SWT.SEPARATOR);

    removeButton = new ToolItem(this.addRemoveToolbar, SWT.PUSH);
    removeButton.setImage(ImageProvider.getImage("left_arrow_nav")); //$NON-NLS-1$
    removeButton.setToolTipText(Messages.AddTablesWizardFirstPage_RemoveButtonTooltip);
    removeButton.setEnabled(false);

    removeAllButton = new ToolItem(this.addRemoveToolbar, SWT.PUSH);
    removeAllButton.setImage(ImageProvider.getImage("move_all_left")); //$NON-NLS-1$
    removeAllButton.setToolTipText(Messages.AddTablesWizardFirstPage_RemoveAllButtonTooltip);
    removeAllButton.setEnabled(false);


    GenericAccessibleAdapter addRemoveToolbarAccessibleAdapter = new GenericAccessibleAdapter();

    addRemoveToolbar.getAccessible().addAccessibleListener(addRemoveToolbarAccessibleAdapter);
  }

  /**
   * Create the number of tables to be added
   */
  private void _createSelectedTablesText() {
  }

  /**
   * Add the "Tables to be added" section
   * 
   * @param parent the dialog panel
   */
  private void createSelectedTablesViewer(final Composite parent) {

    final ToolBarManager filterAndToolbarManager = new ToolBarManager(SWT.FLAT | SWT.HORIZONTAL);
    filterAndToolbarManager.createControl(parent);
    this.selViewer =
        new TreeViewer(parent, SWT.MULTI | SWT.BORDER | SWT.FULL_SELECTION);
    GridData selViewerGridData = new GridData(GridData.FILL_BOTH);
    selViewerGridData.verticalIndent = 2;
    this.selViewer.getTree().setLayoutData(selViewerGridData);
    this.selViewer.getTree().setHeaderVisible(true);
    this.selViewer.getTree().setLinesVisible(true);

    TableLayout tableLayoutRight = new TableLayout();
    this.selViewer.getTree().setLayout(tableLayoutRight);
    
    // Tooltip is shown with trimmed info if the table name is
    // too long to fit in the column
    ScrolledColumnViewerTooltipSupport.enableFor(selViewer);

    // Content providers to use
    this.selViewer.setContentProvider(new SelectedContentProvider());
    // This call reads the model, which is created in createControl just before this method is
    // reached.
    this.selViewer.setInput(model.getSelectedSchemas());

    this.selComparator = new AddTablesComparator();
    this.selViewer.setComparator(this.selComparator);

    TablesToBeAddedCellLabelProvider statisticsLabelProviderRight =
        new TablesToBeAddedCellLabelProvider();
    
    final UnsupportedColumnsLabelProviderForSelectedTables unsupportedColumnsLabelProviderForSelectedTables =
    	    new UnsupportedColumnsLabelProviderForSelectedTables();

    // These widths use the same 20 px base scaling as the left viewer, but the name column is
    // narrower (200) because the right side is narrower.
    int fontHeight = LayoutUtilities.getFontHeight( getShell());
    
    addTableColumn(selViewer, 0, Messages.AddTablesWizardFirstPage_NameColumn,
    	    Messages.AddTablesWizardFirstPage_NameTooltip, SWT.LEFT, 200*fontHeight/20, unsupportedColumnsLabelProviderForSelectedTables,
    	    tableLayoutRight, selComparator);

    addTableColumn(selViewer, 1, Messages.AddTablesWizardFirstPage_SizeColumn,
    	    Messages.AddTablesWizardFirstPage_SizeColumnTooltip, SWT.RIGHT, 80*fontHeight/20, statisticsLabelProviderRight,
    	    tableLayoutRight, selComparator);

    Action expandAllAction =
        new Action(
            com.ibm.datatools.aqt.ui.widgets.Messages.CheckFilterTree_ExpandAllActionName,
            Action.AS_PUSH_BUTTON) {
          {
            setToolTipText(com.ibm.datatools.aqt.ui.widgets.Messages.CheckFilterTree_ExpandAllActionName);
            setImageDescriptor(ImageProvider.getImageDescriptor("expandAll")); //$NON-NLS-1$
          }

          @SuppressWarnings("synthetic-access")
          @Override
          public void run() {
            selViewer.expandAll();
          }
        };
    Action collapseAllAction =
        new Action(
            com.ibm.datatools.aqt.ui.widgets.Messages.CheckFilterTree_CollapseAllActionName,
            Action.AS_PUSH_BUTTON) {
          {
            setToolTipText(com.ibm.datatools.aqt.ui.widgets.Messages.CheckFilterTree_CollapseAllActionName);
            setImageDescriptor(ImageProvider.getImageDescriptor("collapseAll")); //$NON-NLS-1$
          }

          @SuppressWarnings("synthetic-access")
          @Override
          public void run() {
            selViewer.collapseAll();
          }
        };

    // And add actions for expand and collapse all "selected tables"
    filterAndToolbarManager.add(expandAllAction);
    filterAndToolbarManager.add(collapseAllAction);


    filterAndToolbarManager.update(false);
  }

  private void _createSelectedNumberAndSizeText() {
  }

  void updateSelectedNumberAndSizeText() {
    if (this.model.hasSelectedTables()) {
      // The sum starts from 0 at the first table; -1.0 serves as the "unknown" marker. For
      // example, two tables of 10 rows x 100 bytes give 1000 + 1000 = 2000.
      double accumulatedSelectedTablesSizeInBytes = -1.0;
      DatabaseTable[] selectedDatabaseTables = model.getSelectedTables();

      for (DatabaseTable table : model.getSelectedTables()) {
        String schemaName = table.getSchema().getName();
        String tableName = table.getName();

        double rowCount = statisticsProvider.getRowCount(schemaName, tableName);
        int averageRowLength = statisticsProvider.getAverageRowLength(schemaName, tableName);
        // A single table with a missing row count or a missing row length makes the whole total
        // unknown. The loop stops at that table.
        if (rowCount > 0.0 && averageRowLength > 0) {
          accumulatedSelectedTablesSizeInBytes = Math.max(accumulatedSelectedTablesSizeInBytes, 0) + rowCount * averageRowLength;
        } else {
          accumulatedSelectedTablesSizeInBytes = -1.0;
          break;
        }
      }
      selNumberLabel.setEnabled(true);
      // This exact comparison with -1.0 is reliable only because the value is assigned as the
      // literal -1.0. Any sum of positive products is larger than that.
      if (accumulatedSelectedTablesSizeInBytes == -1.0) {
        selNumberLabel.setText(NLS.bind(
            Messages.AddTablesWizardFirstPage_SelectedTablesNumberAndUnknownSizeLabel,
            selectedDatabaseTables.length));
      } else {
        selNumberLabel.setText(NLS.bind(
            Messages.AddTablesWizardFirstPage_SelectedTablesNumberAndSizeLabel,
            selectedDatabaseTables.length, TableSizeFormatter
                .convertToReadableSize(accumulatedSelectedTablesSizeInBytes)));
      }
      
      Point selNumberLabelSize = selNumberLabel.getSize();

      // widen the shell if the label text does not fit
      if (selNumberLabel.computeSize(SWT.DEFAULT, SWT.DEFAULT).x > selNumberLabelSize.x) {
          Shell shell = selNumberLabel.getShell();
          Point shellSize = shell.getSize();
          Point preferredSize = shell.computeSize(SWT.DEFAULT, shellSize.y);
          shell.setSize(preferredSize.x, shellSize.y);
          
      }
    } else {
      selNumberLabel.setText("");
      selNumberLabel.setEnabled(false);
    }
    parentComposite.layout();
  }

  /**
   * Init the gray Color.
   */
  private void initGrayColor() {
    // This is read once when the page is created. The font and color choices in the label
    // providers do not follow later changes to the contrast mode.
    isHighContrast = Display.getDefault().getHighContrast();

    grayColor = Display.getDefault().getSystemColor(SWT.COLOR_GRAY);

    // The label's default foreground is captured so that a schema cell that was drawn gray can be
    // switched back.
    blackColor = avLabel.getForeground();
  }

  /**
   * Add the respective column to the table.
   * 
   * @param addTablesTable
   * @param columnIndex
   * @param columnName
   * @param columnTooltip
   * @param columnAlignment
   * @param columnWidthInPixels
   * @param columnLabelProvider
   * @param tableLayout
   * @param comparator
   */
  private void addTableColumn(final TreeViewer addTablesTable, final int columnIndex,
      final String columnName, final String columnTooltip, final int columnAlignment,
      final int columnWidthInPixels, final TablesCellLabelProvider columnLabelProvider,
      final TableLayout tableLayout, final AddTablesComparator comparator) {
    // Each column gets a fixed pixel width that the user can resize. The third argument (false)
    // means the column does not grow with the tree.
    tableLayout.addColumnData(new ColumnPixelData(columnWidthInPixels, true, false));

    final TreeViewerColumn column = new TreeViewerColumn(addTablesTable, SWT.NONE);
    column.getColumn().setText(columnName);
    column.getColumn().setToolTipText(columnTooltip);
    column.getColumn().setAlignment(columnAlignment);
    column.setLabelProvider(columnLabelProvider);

    // add sorting by selection
    column.getColumn().addSelectionListener(new SelectionAdapter() {
      @Override
      public void widgetSelected(final SelectionEvent e) {
        // The comparator is given the index of the clicked column. Its sortOrder drives the flip
        // in compare().
        comparator.setSortColumn(columnIndex);

        // The first sorting uses SWT.DOWN because
        // columns are not sorted by default
        Tree tree = addTablesTable.getTree();
        int dir = tree.getSortDirection();

        // Because firstTimeSorting is shared, it is the first click on any column of either viewer
        // that starts at SWT.DOWN. After that, clicking the same column again toggles the
        // direction, and clicking a different column starts at SWT.UP.
        if (firstTimeSorting) {
          firstTimeSorting = false;
          dir = SWT.DOWN;
        } else {
          if (tree.getSortColumn() == column.getColumn()) {
            dir = (tree.getSortDirection() == SWT.UP) ? SWT.DOWN : SWT.UP;
          } else {
            dir = SWT.UP;
          }
        }

        tree.setSortDirection(dir);
        tree.setSortColumn(column.getColumn());
        // refresh() re-sorts the rows. getElements also sorts the schema array itself in place
        // with the shared comparator.
        addTablesTable.refresh();
      }
    });
  }

  protected DatabaseTable[] getSelectedTables() {
    return this.model.getSelectedTables();
  }

  /**
   * Add listeners for the four buttons and for the two viewers
   */
  private void addListeners() {
    availableViewer.addSelectionChangedListener(new ISelectionChangedListener() {

      @SuppressWarnings("synthetic-access")
      @Override
			public void selectionChanged(final SelectionChangedEvent event) {
        // The add button is enabled only if the highlighted items contain at least one table that
        // is not already accelerated. A highlighted schema whose tables are all accelerated leaves
        // the button disabled.
        addButton.setEnabled(getHighlightedTablesToBeAdded().size() > 0);
      }
    });

    addButton.addSelectionListener(new SelectionAdapter() {
      @SuppressWarnings("synthetic-access")
      @Override
      public void widgetSelected(final SelectionEvent event) {
        add();
      }
    });

    addAllButton.addSelectionListener(new SelectionAdapter() {
      @SuppressWarnings("synthetic-access")
      @Override
      public void widgetSelected(final SelectionEvent event) {
        addAll();
      }
    });

    removeButton.addSelectionListener(new SelectionAdapter() {
      @SuppressWarnings("synthetic-access")
      @Override
      public void widgetSelected(final SelectionEvent event) {
        remove();
      }
    });

    removeAllButton.addSelectionListener(new SelectionAdapter() {
      @SuppressWarnings("synthetic-access")
      @Override
      public void widgetSelected(final SelectionEvent event) {
        removeAll();
      }
    });

    selViewer.addSelectionChangedListener(new ISelectionChangedListener() {

      @SuppressWarnings("synthetic-access")
      @Override
			public void selectionChanged(final SelectionChangedEvent event) {
        removeButton.setEnabled(((IStructuredSelection) selViewer.getSelection()).size() > 0);
      }
    });

    availableViewer.addDoubleClickListener(new IDoubleClickListener() {

      @SuppressWarnings("synthetic-access")
      @Override
			public void doubleClick(final DoubleClickEvent event) {
        // A double-click on either a schema or a table adds the whole current selection, not only
        // the item that was clicked.
        if (event.getSelection() instanceof IStructuredSelection) {
          IStructuredSelection strucSelection = (IStructuredSelection) event.getSelection();
          if (strucSelection.getFirstElement() instanceof DatabaseSchema
              || strucSelection.getFirstElement() instanceof DatabaseTable) {
            add();
          }
        }
      }
    });

    selViewer.addDoubleClickListener(new IDoubleClickListener() {

      @SuppressWarnings("synthetic-access")
      @Override
			public void doubleClick(final DoubleClickEvent event) {
        // A double-click on the right side removes the whole current selection of the right
        // viewer.
        if (event.getSelection() instanceof IStructuredSelection) {
          IStructuredSelection strucSelection = (IStructuredSelection) event.getSelection();
          if (strucSelection.getFirstElement() instanceof DatabaseSchema
              || strucSelection.getFirstElement() instanceof DatabaseTable) {
            remove();
          }
        }
      }
    });
  }

  /**
   * Handle "Add >" button being pressed.
   */
  protected void add() {
    addGiven(getHighlightedTablesToBeAdded());
  }

  /**
   * Handle "Add All >>" button being pressed.
   */
  protected void addAll() {
    addGiven(getAllTablesToBeAdded());
  }

  /**
   * Handle the addition of the given set of tables to the selected viewer in this dialog.
   * 
   * @param setOfTablesToBeAddedToViewer the set of tables to be added.
   */
  protected void addGiven(final Set<DatabaseTable> setOfTablesToBeAddedToViewer) {
    // The expanded state of both trees is captured before the model changes, because setInput
    // replaces the tree items and loses their expansion.
    Object[] availableExpandedElements = availableViewer.getExpandedElements();
    Object[] selExpandedElements = selViewer.getExpandedElements();

    Tree availableTree = availableViewer.getTree();
    int topTablePosition = 0;
    // The top item is read by its index, since the old TreeItem is disposed by setInput. On Mac
    // the index stays 0 and is never used.
    if (!OperatingSystemUtility.isMac()) {
      // the top item is not read or restored on Mac
      topTablePosition = availableTree.indexOf(availableTree.getTopItem());
    }

    // The model is updated before the viewers are given their new input. The viewers read the
    // model maps directly through their content providers.
    model.moveToRight(setOfTablesToBeAddedToViewer);

    if (AccessibilityUtility.IS_SCREEN_READER_USED) {
      // hide the tree while it is updated
      availableTree.setVisible(false);

      // Drain Event loop so all events relating to the line above are processed.
      while (Display.getDefault().readAndDispatch()) {
        // Event loop
      }
    }

    availableViewer.setSelection(StructuredSelection.EMPTY);
    availableViewer.setInput(model.getDisplayableTables());
    if (AccessibilityUtility.IS_SCREEN_READER_USED) {
      // the updated table are visible
      availableTree.setVisible(true);
    }

    availableViewer.setExpandedElements(availableExpandedElements);
    // The stored index can be past the end once tables have left the tree. Any exception thrown
    // while restoring the position is swallowed.
    try {
      if (!OperatingSystemUtility.isMac()) {
        // restore the same top element for the available tree viewer
        availableTree.setTopItem(availableTree.getItem(topTablePosition));
      }
    } catch (Exception e) {
      // failing to restore the top element is ignored
    }

    updateNumberOfFilteredItems();
    availableViewer.refresh();

    selViewer.setSelection(StructuredSelection.EMPTY);
    selViewer.setInput(model.getSelectedSchemas());
    updateSelectedNumberAndSizeText();
    // With more than MAX_TABLES_EXPANDALL selected tables, the right tree only restores the old
    // expansion. Below that limit it expands fully, so new additions are visible.
    if (model.getNumSelectedObjects() > MAX_TABLES_EXPANDALL) {
      selViewer.setExpandedElements(selExpandedElements);
    } else {
      selViewer.expandAll();
    }
    selViewer.refresh();

    // refreshButtonBar must run after the move. It reads numSelectedObjects to set page completion
    // and to decide on the over-limit warning.
    refreshButtonBar();

    // enable addAll button if number of tables in the available viewer is not 0 and not bigger than
    // MAX_TABLES_MOVEALL
    int numberOfTablesToBeAdded = getAllTablesToBeAdded().size();
    addAllButton.setEnabled(numberOfTablesToBeAdded > 0 && numberOfTablesToBeAdded <= MAX_TABLES_MOVEALL);
    // A right side that was just emptied disables "remove all". Its initial state in
    // createSelectionButtonsSection is disabled for the same reason.
    removeAllButton.setEnabled(!model.selectedTables.isEmpty());
  }

  /**
   * Handle "< Remove" button being pressed.
   */
  protected void remove() {
    removeGiven(getHighlightedTablesToBeRemoved());
  }

  /**
   * Handle "<< Remove All" button being pressed.
   */
  protected void removeAll() {
    // A null set makes moveToLeft move every selected table back. The tables are still filtered by
    // the current pattern.
    removeGiven(null);// null removes all tables.
  }

  /**
   * Handle the removal of the given set of tables from the viewer in this dialog.
   * 
   * @param setOfTablesToBeRemovedFromViewer
   */
  protected void removeGiven(final Set<DatabaseTable> setOfTablesToBeRemovedFromViewer) {
    // save expanded elements so we can restore them
    Object[] expandedAvailableElements = availableViewer.getExpandedElements();
    Object[] expandedSelElements = selViewer.getExpandedElements();

    Tree availableTree = availableViewer.getTree();

    TreeItem treeItem = availableTree.getTopItem();

    // Here -1 means that no top item exists, for example when the tree is empty, and in that case
    // no restore is attempted. Unlike addGiven, this path does not skip Mac.
    int topTablePosition = -1;

    if (treeItem != null) {
      topTablePosition = availableTree.indexOf(availableTree.getTopItem());
    }

    // The current filter decides which of the removed tables become visible on the left again.
    // Tables that do not match leave the right side but do not appear on the left until the filter
    // changes.
    model.moveToLeft(setOfTablesToBeRemovedFromViewer, filter);
    if (AccessibilityUtility.IS_SCREEN_READER_USED) {
      // hide the tree while it is updated
      selViewer.getTree().setVisible(false);
      // Drain Event loop
      while (Display.getDefault().readAndDispatch()) {
        // Event loop
      }
    }

    selViewer.setSelection(StructuredSelection.EMPTY);
    selViewer.setInput(model.getSelectedSchemas());

    if (AccessibilityUtility.IS_SCREEN_READER_USED) {
      // the updated table are visible
      selViewer.getTree().setVisible(true);
    }
    updateSelectedNumberAndSizeText();
    availableViewer.setSelection(StructuredSelection.EMPTY);
    availableViewer.setInput(model.getDisplayableTables());
    updateNumberOfFilteredItems();

    // restore expanded elements
    availableViewer.setExpandedElements(expandedAvailableElements);
    try {
      // restore the same top element also for the available tree viewer,

      if (topTablePosition != -1) {
        availableTree.setTopItem(availableTree.getItem(topTablePosition));
      }
    } catch (Exception e) {
      // failing to restore the top element is ignored
    }
    availableViewer.refresh();
    // Unlike addGiven, the right tree is never auto-expanded here. It only restores the previous
    // expansion.
    selViewer.setExpandedElements(expandedSelElements);
    selViewer.refresh();

    refreshButtonBar();

    // enable addAll button if number of tables in the available viewer is not 0 and not bigger than
    // MAX_TABLES_MOVEALL
    int numberOfTablesToBeAdded = getAllTablesToBeAdded().size();
    addAllButton.setEnabled(numberOfTablesToBeAdded > 0 && numberOfTablesToBeAdded <= MAX_TABLES_MOVEALL);
    removeAllButton.setEnabled(!model.selectedTables.isEmpty());
  }

  // ************* Set up model and viewers ***************//

  /**
   * The central model for the two viewers is of type DatabaseSchema[], i.e. an array of schemas.
   * Each such schema contains its name plus a list of child tables stored as objects of type
   * DatabaseTable. This list of child tables of a schema may shrink or expand as tables are added
   * or removed. When the list is empty the schema disappears from the model. In this way a dialog
   * is established where the structure of the model matches the structure of the viewer.
   * 
   */
  private final class AddTablesModel {
    /**
     * allAvailableObjects holds every table of each schema, including history tables and already
     * selected ones. The other two maps are derived from it. The lists here are fixed-size views
     * from Arrays.asList and must not be changed.
     */
    private Map<DatabaseSchema, List<DatabaseTable>> allAvailableObjects;
    /**
     * displayableAvailableObjects is the left side and selectedTables the right side. A table
     * should be in at most one of them, and a schema with no tables left is removed from its map,
     * so the viewers never show an empty schema.
     */
    public Map<DatabaseSchema, List<DatabaseTable>> displayableAvailableObjects;
    public Map<DatabaseSchema, List<DatabaseTable>> selectedTables;
    /**
     * numAllObjects counts the tables that are eligible to be shown. numMatchingObjects counts the
     * tables currently on the left. numSelectedObjects counts the tables on the right.
     */
    private int numAllObjects = 0;
    private int numMatchingObjects = 0;
    private int numSelectedObjects = 0;

    public synchronized int getNumAllObjects() {
      return numAllObjects;
    }

    public synchronized int getNumMatchingObjects() {
      return numMatchingObjects;
    }

    public synchronized int getNumSelectedObjects() {
      return numSelectedObjects;
    }

    /**
     * Convenience method to indicate whether the dialog has any tables in the "Tables to be added"
     * area, i.e. the right side of the dialog.
     * 
     * @return true if the "Tables to be added" section contains at least one schema with a
     *         corresponding table.
     */
    public synchronized boolean hasSelectedTables() {
      if (this.numSelectedObjects > 0) {
        return true;
      }
      return false;
    }

    /**
     * @return an array of filtered database schemas from which the user may select tables.
     */
    public synchronized DatabaseSchema[] getDisplayableTables() {
      // Only the schema keys are handed to the viewer. Their children are looked up again in the
      // map by the content provider, so the map has to be up to date before setInput.
      return displayableAvailableObjects.keySet().toArray(new DatabaseSchema[0]);
    }

    public synchronized DatabaseSchema[] getSelectedSchemas() {
      return selectedTables.keySet().toArray(new DatabaseSchema[0]);
    }

    /**
     * @return an array of all the collected database tables from all viewed schemas that have been
     *         selected for addition.
     */
    public synchronized DatabaseTable[] getSelectedTables() {
      // For every schema collect the tables as an array list
      ArrayList<DatabaseTable> returnList = new ArrayList<DatabaseTable>();
      for (DatabaseSchema schema : this.selectedTables.keySet()) {
        returnList.addAll(this.selectedTables.get(schema));
      }

      return returnList.toArray(new DatabaseTable[0]);
    }

    /**
     * Construct a model that defines the initial structure of both viewers. The right side
     * initially has no children elements.
     */
    public AddTablesModel(final DatabaseSchema[] schemas) {
      allAvailableObjects = new HashMap<DatabaseSchema, List<DatabaseTable>>();
      displayableAvailableObjects = new HashMap<DatabaseSchema, List<DatabaseTable>>();
      selectedTables = new HashMap<DatabaseSchema, List<DatabaseTable>>();

      for (DatabaseSchema schema : schemas) {
        DatabaseTable[] tables = schema.getTables();
        // The array is wrapped with Arrays.asList, so later changes to the schema's array would
        // show through this list.
        allAvailableObjects.put(schema, Arrays.asList(tables));
        // In the constructor, history tables are counted in numAllObjects even when they are
        // hidden, so numMatchingObjects starts equal to a total that may include tables that are
        // not shown. filterTables and refresh count only the tables that are shown.
        numAllObjects += tables.length;
        List<DatabaseTable> displayable;
        if (!accelerator.supportsTimestampWithPrecisionUnequal6()) {
          // Filter out history tables if the accelerator does not support
          // timestamps with a precision other than 6.
          displayable = new ArrayList<DatabaseTable>(tables.length);
          for (DatabaseTable table : tables) {
            if (!table.isHistoryTable()) {
              displayable.add(table);
            }
          }
        } else {
          // This makes a modifiable copy, so moveToRight can remove entries without touching
          // allAvailableObjects.
          displayable = new ArrayList<DatabaseTable>(Arrays.asList(schema.getTables()));
        }
        displayableAvailableObjects.put(schema, displayable);
      }
      numMatchingObjects = numAllObjects;
    }

    /**
     * Update the model when the set of schemas and lists of tables have changed. Rebuild all
     * information.
     */
    public synchronized void refresh(final DatabaseSchema[] schemas,
        final DatabasePatternFilter filter1) {
      numAllObjects = 0;
      numMatchingObjects = 0;
      numSelectedObjects = 0;
      // Put fully qualified names into a set
      // to make lookup easier.
      HashSet<String> selectedTableNames = new HashSet<String>();
      Set<DatabaseSchema> schemaSet = selectedTables.keySet();
      for (DatabaseSchema schema : schemaSet) {
        List<DatabaseTable> tables = selectedTables.get(schema);
        for (DatabaseTable table : tables) {
          selectedTableNames.add(table.getFullyQualifiedName());
        }
      }
      allAvailableObjects.clear();
      displayableAvailableObjects.clear();
      selectedTables.clear();

      // Iterate through schemas and tables and
      // Split the tables into two sets: selected and displayable
      for (DatabaseSchema schema : schemas) {
        DatabaseTable[] tables = schema.getTables();
        allAvailableObjects.put(schema, Arrays.asList(tables));
        numAllObjects += tables.length;
        List<DatabaseTable> selected = new ArrayList<DatabaseTable>();
        List<DatabaseTable> displayable = new ArrayList<DatabaseTable>(tables.length);
        for (DatabaseTable table : tables) {
          // Hidden history tables are never put on either side, even if they were selected before
          // the refresh.
          if (!(table.isHistoryTable() && !accelerator.supportsTimestampWithPrecisionUnequal6())) {
            String fullyQualifiedName = table.getFullyQualifiedName();
            // A selected table goes to the right side whether or not it matches the filter.
            // Unselected tables appear on the left only when they match.
            if (selectedTableNames.contains(fullyQualifiedName)) {
              selected.add(table);
              numSelectedObjects++;
            } else if (filter1.wordMatches(fullyQualifiedName)) {
              displayable.add(table);
              numMatchingObjects++;
            }
          }
        }
        if (selected.size() > 0) {
          selectedTables.put(schema, selected);
        }
        if (displayable.size() > 0) {
          displayableAvailableObjects.put(schema, displayable);
        }
      }
    }

    /**
     * Update the map for left side elements after a refilter, making sure to mask out those tables
     * that are in the right side view.
     * 
     * @param filter filters the tables using the indicated filter.
     * @param monitor the monitor reporting progress and checking for cancel
     */
    public synchronized void filterTables(final DatabasePatternFilter filter,
        final IProgressMonitor monitor) {
      // Both counters are rebuilt from scratch. numSelectedObjects is not touched, since filtering
      // never changes the right side.
      numAllObjects = 0;
      numMatchingObjects = 0;
      // The tables that are not already selected and which match the filter:
      Map<DatabaseSchema, List<DatabaseTable>> displayably =
          new HashMap<DatabaseSchema, List<DatabaseTable>>(allAvailableObjects.size());
      Set<DatabaseSchema> availableSchemas = allAvailableObjects.keySet();
      // Add filtered tables to new map
      for (DatabaseSchema schema : availableSchemas) {
        List<DatabaseTable> inputDatabaseTables = allAvailableObjects.get(schema);
        List<DatabaseTable> displayableDatabaseTables =
            new ArrayList<DatabaseTable>(inputDatabaseTables.size());
        for (DatabaseTable table : inputDatabaseTables) {
          if (table.isHistoryTable()
              && !accelerator.supportsTimestampWithPrecisionUnequal6()) {
            // Filter out history tables if the accelerator does not support
            // timestamps with a precision other than 6.
            continue;
          }

          numAllObjects++;
          // Occasionally check to see if the filtering activity has been cancelled:
          if (numAllObjects % 1000 == 0) {
            if (monitor.isCanceled()) {
              break;
            }
          }
          if (filter.wordMatches(table.getFullyQualifiedName())) {
            numMatchingObjects++;
            displayableDatabaseTables.add(table);
          }
        }
        if (!displayableDatabaseTables.isEmpty()) {
          displayably.put(schema, displayableDatabaseTables);
        }
      }

      // Iterate through the already selected tables and
      // remove them from the refiltered set.
      Set<DatabaseSchema> selectedSchemas = selectedTables.keySet();
      for (DatabaseSchema schema : selectedSchemas) {
        List<DatabaseTable> tablesAddedtoThisSchema = selectedTables.get(schema);
        List<DatabaseTable> displayedDatabaseTablesFromThisSchema = displayably.get(schema);
        if (displayedDatabaseTablesFromThisSchema == null) {
          continue;
        }
        for (DatabaseTable table : tablesAddedtoThisSchema) {
          // Removal uses List.remove(Object), which relies on DatabaseTable equality. The counter
          // goes down only when a table was actually removed.
          if (displayedDatabaseTablesFromThisSchema.remove(table)) {
            numMatchingObjects--;
          }
        }
        if (displayedDatabaseTablesFromThisSchema.isEmpty()) {
          // Remove any schema if no filtered tables are left.
          displayably.remove(schema);
        }
      }
      // The map is swapped as a whole at the end, so the content providers see either the old map
      // or the complete new one.
      this.displayableAvailableObjects = displayably;
    }

    /**
     * Move the given tables from the left side (available tables) to the right side (tables to be
     * added) of the dialog.
     * 
     * @param tables the tables to move.
     */
    public synchronized void moveToRight(final Set<DatabaseTable> tables) {
      for (DatabaseTable table : tables) {
        DatabaseSchema schema = table.getSchema();
        List<DatabaseTable> leftTables = displayableAvailableObjects.get(schema);
        if (leftTables != null) {
          // remove table on the left side
          leftTables.remove(table);
          if (leftTables.isEmpty()) {
            displayableAvailableObjects.remove(schema);
          }
        }
        // add table on the right side
        List<DatabaseTable> rightTables = selectedTables.get(schema);
        if (rightTables == null) {
          rightTables = new ArrayList<DatabaseTable>();
          selectedTables.put(schema, rightTables);
        }
        rightTables.add(table);
        // numMatchingObjects is decremented even when the table was not on the left. Adding a
        // table that the filter hides makes the count drift lower until the next filterTables or
        // refresh.
        numMatchingObjects--;
        numSelectedObjects++;
      }
    }

    /**
     * If the given set of tables is null, move all tables that are on the right side (tables to be
     * added) to the left side (available tables) of the dialog. Respect filter. Else move only these
     * given tables from the right side to the left side.
     * 
     * @param tables a set of tables, possibly null.
     * @param filter1 a filter for the choice of tables to move to the left side.
     */
    public synchronized void moveToLeft(final Set<DatabaseTable> tables,
        final DatabasePatternFilter filter1) {
      if (tables == null) {
        Set<DatabaseSchema> schemas = selectedTables.keySet();
        for (DatabaseSchema targetSchema : schemas) {
          List<DatabaseTable> rightTables = selectedTables.get(targetSchema);
          List<DatabaseTable> leftTables = displayableAvailableObjects.get(targetSchema);
          // Selected tables that do not match the filter drop out of both sides. filterTables can
          // bring them back later, because it rebuilds from allAvailableObjects.
          for (DatabaseTable table : rightTables) {
            if (filter1.wordMatches(table.getFullyQualifiedName())) {
              if (leftTables == null) {
                leftTables = new ArrayList<DatabaseTable>();
                displayableAvailableObjects.put(targetSchema, leftTables);
              }
              leftTables.add(table);
              numMatchingObjects++;
            }
          }
        }
        selectedTables.clear();
        this.numSelectedObjects = 0;
        return;
      }
      // Otherwise this set is not null
      for (DatabaseTable table : tables) {
        DatabaseSchema schema = table.getSchema();
        // first decide if the table should be moved to the left side.
        if (filter1.wordMatches(table.getFullyQualifiedName())) {
          List<DatabaseTable> leftTables = displayableAvailableObjects.get(schema);
          if (leftTables == null) {
            leftTables = new ArrayList<DatabaseTable>();
            displayableAvailableObjects.put(schema, leftTables);
          }
          leftTables.add(table);
          numMatchingObjects++;
        }
        // Then remove the table from the right side
        List<DatabaseTable> rightTables = selectedTables.get(schema);
        // This assumes that every given table is currently on the right side. A table whose schema
        // has no entry would make rightTables null here.
        rightTables.remove(table);
        if (rightTables.isEmpty()) {
          selectedTables.remove(schema);
        }
        numSelectedObjects--;
      }
    }
  }

  /**
   * The schemas and tables in this model are stored as arrays. The array may contain either schemas
   * or tables based on the level of the model that is being examined.
   */
  class ContentProvider implements ITreeContentProvider {

    /**
     * {@inheritDoc}
     */
    @Override
    public Object[] getChildren(final Object parentElement) {
      if (parentElement instanceof DatabaseSchema) {
        DatabaseSchema schema = (DatabaseSchema) parentElement;
        if (model.displayableAvailableObjects.get(schema) == null) {
          return new Object[0];
        }
        return model.displayableAvailableObjects.get(schema)
            .toArray(new DatabaseTable[0]);
      }
      return new Object[0];
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object getParent(final Object element) {
      if (element instanceof DatabaseTable) {
        return ((DatabaseTable) element).getSchema();
      }

      return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasChildren(final Object element) {
      if (element instanceof DatabaseSchema) {
        DatabaseSchema schema = (DatabaseSchema) element;
        if (model.displayableAvailableObjects.get(schema) == null) {
          return false;
        }
        if (model.displayableAvailableObjects.get(schema).size() > 0) {
          return true;
        }
        return false;
      }
      return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object[] getElements(final Object inputElement) {
      if (inputElement instanceof DatabaseSchema[]) {
        DatabaseSchema[] schemas = (DatabaseSchema[]) inputElement;
        // Arrays.sort sorts the input array in place, so the array held as viewer input is
        // reordered too.
        Arrays.sort(schemas, addTablesComparator);
        return schemas;
      }

      return new Object[0];
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void dispose() {
      // No Action
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {
      // no action
    }

  }

  /**
   * Tooltip support with a scrollable text area for tables
   * 
   */
  public static class ScrolledColumnViewerTooltipSupport extends ColumnViewerToolTipSupport {

    @Override
    protected Composite createViewerToolTipContentArea(final Event event, final ViewerCell cell,
        final Composite parent) {
      // The tooltip offset depends on the platform: on Linux it is shifted 6 px up and to the
      // left, elsewhere it is placed 1 px below the cursor.
      if (OperatingSystemUtility.isLinux()) {
        setShift(new Point(-6, -6));
      } else {
        setShift(new Point(0, 1));
      }

      Composite composite;
      // Schema rows use the default tooltip. Table rows get a read-only scrollable text 150 px
      // high, because column lists can be long.
      if (cell.getElement() instanceof DatabaseSchema) {
        composite = super.createViewerToolTipContentArea(event, cell, parent);
      } else {
        composite = new Composite(parent, SWT.NONE);
        composite.setLayout(new FormLayout());

        Text toolTipText =
            WidgetFactory.createLabelText(composite, SWT.V_SCROLL, getText(event));

        toolTipText.setBackground(event.widget.getDisplay().getSystemColor(
            SWT.COLOR_INFO_BACKGROUND));
        toolTipText.setForeground(event.widget.getDisplay()
            .getSystemColor(SWT.COLOR_INFO_FOREGROUND));

        FormData formData = new FormData();
        // height in pixels
        formData.height = 150;
        toolTipText.setLayoutData(formData);
      }
      return composite;
    }

    protected ScrolledColumnViewerTooltipSupport(final ColumnViewer viewer,
        final int style, final boolean manualActivation) {
      super(viewer, style, manualActivation);
      // No Action
    }

    public static final void enableFor(final ColumnViewer viewer) {
      // The instance is not kept. The base class ties it to the viewer, and NO_RECREATE reuses the
      // tooltip shell while the pointer stays on the same cell.
      new ScrolledColumnViewerTooltipSupport(viewer, ToolTip.NO_RECREATE, false);
    }
  }

  private final class FilteredTableTreeViewerCompositeWithDelay extends FilteredTableTreeViewerComposite {
    /**
     * This grows to the longest refresh time measured so far and never shrinks. A slow filter run
     * therefore delays every later keystroke's refresh as well.
     */
    protected long progressiveDelay = 0L;
    private Job refreshJob;

    IAction expandAll =
        new Action(
            com.ibm.datatools.aqt.ui.widgets.Messages.CheckFilterTree_ExpandAllActionName,
            Action.AS_PUSH_BUTTON) {
          {
            setToolTipText(com.ibm.datatools.aqt.ui.widgets.Messages.CheckFilterTree_ExpandAllActionName);
            setImageDescriptor(ImageProvider.getImageDescriptor("expandAll")); //$NON-NLS-1$
          }

          @SuppressWarnings("synthetic-access")
          @Override
          public void run() {
            treeViewer.expandAll();
          }
        };
    IAction collapseAll =
        new Action(
            com.ibm.datatools.aqt.ui.widgets.Messages.CheckFilterTree_CollapseAllActionName,
            Action.AS_PUSH_BUTTON) {
          {
            setToolTipText(com.ibm.datatools.aqt.ui.widgets.Messages.CheckFilterTree_CollapseAllActionName);
            setImageDescriptor(ImageProvider.getImageDescriptor("collapseAll")); //$NON-NLS-1$
          }

          @SuppressWarnings("synthetic-access")
          @Override
          public void run() {
            treeViewer.collapseAll();
          }
        };

    FilteredTableTreeViewerCompositeWithDelay(final Composite p, final int treeStyle) {
      super(p, treeStyle);
      // The job has to exist before any filter text is typed, because filteringChanged cancels it
      // without a null check.
      this.refreshJob = doCreateRefreshJob();
      addToolbarContribution(new Separator());

      addToolbarAction(expandAll);
      addToolbarAction(collapseAll);

      addToolbarContribution(new Separator());
      addToolbarAction(new RefreshAction());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void filteringChanged() {
      // cancel any previously running filter job
      this.refreshJob.cancel();
      Display display = Display.getCurrent();

      // set the wait cursor for all the shells
      Cursor waitCursor = display.getSystemCursor(SWT.CURSOR_WAIT);
      // The wait cursor is set here on every shell. The refresh job resets it when it finishes.
      for (Shell shell : display.getShells()) {
        shell.setCursor(waitCursor);
      }
      this.refreshJob.schedule(getRefreshJobDelay());
    }

    /**
     * @return the refreshJobDelay in ms: 200ms plus the progressive delay, capped at 800ms
     */
    protected long getRefreshJobDelay() {
      // The added delay is capped at 800 ms, so the total delay lies between 200 and 1000 ms. For
      // example, a measured run of 1500 ms gives 200 + 800 = 1000 ms.
      if (this.progressiveDelay > 4 * 200) {
        this.progressiveDelay = 4 * 200;
      }
      return 200 + this.progressiveDelay;
    }

    private void restoreCursors() {
      for (Shell shell : Display.getCurrent().getShells()) {
        shell.setCursor(null);
      }
    }

    /**
     * @return a new job for recompute the filter.
     */
    @SuppressWarnings("synthetic-access")
    protected WorkbenchJob doCreateRefreshJob() {
      return new WorkbenchJob(
          "Refresh Filter") { //$NON-NLS-1$
        /**
         * A utility to check for cancel and record progress i.e. set this.progressiveDelay, in a
         * utility method.
         * 
         * @param monitor
         * @param beginRefreshTime
         * @return whether the refresh job should be cancelled.
         */
        public boolean checkCanceled(final IProgressMonitor monitor, final long beginRefreshTime) {
          // Draw the view so far
          while (getDisplay().readAndDispatch()) {}
          long currentTime = System.currentTimeMillis();
          long progressTime = currentTime - beginRefreshTime;
          // progressiveDelay keeps the maximum of the old value and the time this run has taken so
          // far.
          FilteredTableTreeViewerCompositeWithDelay.this.progressiveDelay =
              (progressTime > FilteredTableTreeViewerCompositeWithDelay.this.progressiveDelay)
                  ? progressTime : FilteredTableTreeViewerCompositeWithDelay.this.progressiveDelay;
          if (monitor.isCanceled()) {
            return true;
          }
          return false;
        }

        @Override
        public IStatus runInUIThread(final IProgressMonitor monitor) {
          long beginRefreshTime = System.currentTimeMillis();
          Object[] availableExpandedElements = availableViewer.getExpandedElements();
          if (checkCanceled(monitor, beginRefreshTime)) {
            restoreCursors();
            return Status.CANCEL_STATUS;
          }

          // The pattern is read from the text at run time, not when the change was made, so a
          // delayed run always applies the latest text.
          filter.setPattern(FilteredTableTreeViewerCompositeWithDelay.this.filteringComposite.getFilteringText());
          model.filterTables(filter, monitor);
          if (checkCanceled(monitor, beginRefreshTime)) {
            restoreCursors();
            return Status.CANCEL_STATUS;

          }

          // keep only the first selected element so the view is not scrolled to the top.
          ISelection selection = availableViewer.getSelection();

          // The selection is reduced to its first element, because restoring a large
          // multi-selection after setInput would scroll the tree to the top.
          if (!selection.isEmpty() && selection instanceof TreeSelection) {
            availableViewer
                .setSelection(new StructuredSelection(((TreeSelection) selection).getFirstElement()));

          } else {
            availableViewer.setSelection(StructuredSelection.EMPTY);
          }
          availableViewer.setInput(model.getDisplayableTables());
          updateNumberOfFilteredItems();
          int numberOfTablesToBeAdded = getAllTablesToBeAdded().size();
          addAllButton.setEnabled(numberOfTablesToBeAdded > 0 &&  numberOfTablesToBeAdded <= MAX_TABLES_MOVEALL);
          FilteredTableTreeViewerCompositeWithDelay.this.expandAll.setEnabled(model.numMatchingObjects <= MAX_TABLES_EXPANDALL);
          FilteredTableTreeViewerCompositeWithDelay.this.collapseAll
              .setEnabled(model.numMatchingObjects <= MAX_TABLES_EXPANDALL);

          if (checkCanceled(monitor, beginRefreshTime)) {
            restoreCursors();
            return Status.CANCEL_STATUS;
          }

          // Expand the schemas and tables
          // if the number of tables is at most MAX_TABLES_EXPANDALL
          if (model.getNumMatchingObjects() <= MAX_TABLES_EXPANDALL) {
            availableViewer.expandAll();
          } else {
            availableViewer.setExpandedElements(availableExpandedElements);
          }

          restoreCursors();
          return Status.OK_STATUS;
        }
      };
    }
  }

  /**
   * Update the availableViewer in the WizardPage.
   */
  protected class RefreshAction extends Action {

    protected RefreshAction() {
      super(Messages.AddTablesWizardFirstPageNew_Refresh, AS_PUSH_BUTTON);
      setToolTipText(Messages.AddTablesWizardFirstPage_RefreshTooltip);
      setImageDescriptor(IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.explorer.ui/icons/refresh.gif"));

    }

    /**
     * {@inheritDoc}
     */

    @SuppressWarnings("synthetic-access")
    @Override
    public void run() {
      // Cache the database, and then apply a refresh to all viewers.
      final DatabaseCacheInitDialog initDialog = new DatabaseCacheInitDialog(databaseCache);
      Display.getDefault().syncExec(new Runnable() {
        @Override
        public void run() {
          // Setting the initialization timestamp to the epoch makes the cache treat itself as
          // stale before refresh() and the init dialog reload it.
          databaseCache.setTimestampInitialized(new Timestamp(0));
          databaseCache.refresh();
          initDialog.runInitWithDialog();
          // The model is rebuilt from the new schema objects. Selected tables are matched by name,
          // because the old objects are replaced.
          model.refresh(databaseCache.getSchemas(), filter);

          // keep only the first selected element so the view is not scrolled to the top.
          ISelection selection = availableViewer.getSelection();

          if (!selection.isEmpty() && selection instanceof TreeSelection) {
            availableViewer.setSelection(new StructuredSelection(((TreeSelection) selection)
                .getFirstElement()));

          } else {
            availableViewer.setSelection(StructuredSelection.EMPTY);
          }
          // Tables may have disappeared, appeared or changed status. Either way
          // we must recalculate the available tables with a set input.
          availableViewer.setInput(model.getDisplayableTables());

          availableViewer.refresh();

          selViewer.setSelection(StructuredSelection.EMPTY);
          // Recalculate what has changed and set input
          selViewer.setInput(model.getSelectedSchemas());
          // The right tree is expanded fully after a refresh, regardless of MAX_TABLES_EXPANDALL.
          selViewer.expandAll();
          selViewer.refresh();
          updateNumberOfFilteredItems();
          updateSelectedNumberAndSizeText();
          
          int numberOfTablesToBeAdded = getAllTablesToBeAdded().size();
          addAllButton.setEnabled(numberOfTablesToBeAdded > 0 && numberOfTablesToBeAdded <= MAX_TABLES_MOVEALL);
          
          availableViewerFiltered.expandAll.setEnabled(model.numMatchingObjects <= MAX_TABLES_EXPANDALL);
          availableViewerFiltered.collapseAll
              .setEnabled(model.numMatchingObjects <= MAX_TABLES_EXPANDALL);
          refreshButtonBar();
        }
      });

    }
  }

  /**
   * Return a set of tables to be added to the right side area of the dialog. If the user has
   * highlighted one or more schemas on the left viewer, the set includes all their displayed
   * tables. Highlighted tables are included as well. Tables that are already accelerated are
   * left out.
   * 
   * @return Set of highlighted tables to be added
   */
  protected Set<DatabaseTable> getHighlightedTablesToBeAdded() {

    IStructuredSelection selectedElementsOnLeft =
        (IStructuredSelection) availableViewer.getSelection();

    Set<DatabaseTable> tablesToBeAdded = new HashSet<DatabaseTable>();
    List<?> selectedSchemasOrTablesOnLeft = selectedElementsOnLeft.toList();
    for (Object element : selectedSchemasOrTablesOnLeft) {
      if (element instanceof DatabaseSchema) {
        DatabaseSchema selectedSchema = (DatabaseSchema) element;
        List<DatabaseTable> listOfTables =
            model.displayableAvailableObjects.get(selectedSchema);
        if (listOfTables == null) {
          continue;
        }
        for (DatabaseTable database : listOfTables) {
          // Tables that are already accelerated stay visible on the left, but they are never
          // added. They are shown grayed by the label provider.
          if (!this.accelerator.isTableAlreadyAccelerated(database.getSchemaName(),
              database.getName())) {
            tablesToBeAdded.add(database);
          }
        }
      }
      if (element instanceof DatabaseTable) {
        DatabaseTable table = (DatabaseTable) element;
        if (!this.accelerator.isTableAlreadyAccelerated(table.getSchemaName(), table.getName())) {
          tablesToBeAdded.add(table);
        }
      }
    }

    return tablesToBeAdded;
  }

  /**
   * Obtain all the visible tables in the left side available viewer area of this dialog, i.e.
   * tables that match the filtering criteria, are not within the set of already selected tables
   * and are not already accelerated.
   * 
   * @return a set of all filtered tables.
   */
  protected Set<DatabaseTable> getAllTablesToBeAdded() {
    Set<DatabaseTable> allDisplayedTables = new HashSet<DatabaseTable>();
    // Only the left side after filtering is counted here, so "add all" acts on the visible tables
    // only and not on hidden ones.
    for (List<DatabaseTable> tables : this.model.displayableAvailableObjects.values()) {
      for (DatabaseTable databaseTable : tables) {
        if (!this.accelerator.isTableAlreadyAccelerated(databaseTable.getSchemaName(),
            databaseTable.getName())) {
          allDisplayedTables.add(databaseTable);
        }
      }
    }
    return allDisplayedTables;

  }

  /**
   * Return a set of tables to be removed from the right side area of the dialog. If the user has
   * highlighted one or more schemas on the right viewer, the set includes all their tables.
   * Highlighted tables are included as well.
   * 
   * @return set of highlighted removable tables
   */
  protected Set<DatabaseTable> getHighlightedTablesToBeRemoved() {

    IStructuredSelection selectedElementsOnRight =
        (IStructuredSelection) selViewer.getSelection();
    Set<DatabaseTable> tablesToBeRemoved = new HashSet<DatabaseTable>();
    List<?> selectedSchemasOrTablesOnRight = selectedElementsOnRight.toList();
    for (Object element : selectedSchemasOrTablesOnRight) {
      if (element instanceof DatabaseSchema) {
        DatabaseSchema selectedSchema = (DatabaseSchema) element;
        // A schema highlighted on the right contributes all of its selected tables. The schema
        // must still be a key in selectedTables, which holds while the right viewer shows it.
        tablesToBeRemoved.addAll(model.selectedTables.get(selectedSchema));
      }
      if (element instanceof DatabaseTable) {
        tablesToBeRemoved.add((DatabaseTable) element);
      }
    }

    return tablesToBeRemoved;
  }

  void refreshButtonBar() {
    // Above 10000 selected tables, every add, remove or refresh shows the warning, and the page
    // stays incomplete until the number is 10000 or less.
    if (this.model.numSelectedObjects > 10000) {
      MessageDialog.openWarning(getShell(), Messages.Add_Tables_Warning_Title, NLS.bind(
          Messages.Add_Tables_Warning_Msg, numberFormat
              .format(this.model.numSelectedObjects), numberFormat
              .format(10000L)));
      setPageComplete(false);
    } else {
      setPageComplete(this.model.hasSelectedTables());
    }

  }

  /**
   * The base comparator class
   * 
   */
  class AddTablesComparator extends LocaleAwareViewerComparator {

    public AddTablesComparator() {
    }

    /**
     * {@inheritDoc} This irrelevant parameter, viewer, simply disappears in the next call.
     */
    @Override
    public int compare(final Viewer viewer, final Object e1, final Object e2) {
      // The viewer argument is dropped, so viewer sorting and the in-place Arrays.sort in the
      // content providers order elements the same way.
      return this.compare(e1, e2);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int compare(final Object e1, final Object e2) {
      // Pairs of different types, a schema against a table, compare as equal, and so do columns
      // with no rule.
      int comparisonResult = 0;
      if (e1 instanceof DatabaseSchema && e2 instanceof DatabaseSchema) {
        DatabaseSchema schema1 = (DatabaseSchema) e1;
        DatabaseSchema schema2 = (DatabaseSchema) e2;

        switch (columnIndex) {
        case 0:
          // Schema name
          comparisonResult = this.getComparator().compare(schema1.getName(), schema2.getName());
          break;
        case 1:
          // Database schema size
          double totalSizeSchema1 = getDatabaseSchemaSize(schema1);
          double totalSizeSchema2 = getDatabaseSchemaSize(schema2);

          if (totalSizeSchema1 > totalSizeSchema2) {
            comparisonResult = 1;
          }

          if (totalSizeSchema1 < totalSizeSchema2) {
            comparisonResult = -1;
          }
          break;
        case 2:
          // No encoding for schemas
          comparisonResult = 0;
          break;
        case 3:
          // Unsupported columns for database schema
          int columns1 = this.getNumberOfUnsupportedColumnsInDatabaseSchema(schema1);
          int columns2 = this.getNumberOfUnsupportedColumnsInDatabaseSchema(schema2);

          if (columns1 > columns2) {
            comparisonResult = 1;
          }

          if (columns1 < columns2) {
            comparisonResult = -1;
          }
          break;
        default:
          break;
        }
      }

      if (e1 instanceof DatabaseTable && e2 instanceof DatabaseTable) {
        DatabaseTable databaseTable1 = (DatabaseTable) e1;
        DatabaseTable databaseTable2 = (DatabaseTable) e2;

        switch (columnIndex) {
        case 0:
          // table name and schema name
          comparisonResult =
              this.getComparator().compare(databaseTable1.getSchemaName(),
                  databaseTable2.getSchemaName());
          if (comparisonResult == 0) {
            comparisonResult =
                this.getComparator().compare(databaseTable1.getName(), databaseTable2.getName());
          }
          break;
        case 1:
          // table size
          if (this.getDatabaseSchemaSize(databaseTable1.getSchema()) == this
              .getDatabaseSchemaSize(databaseTable2.getSchema())) {
            double totalTableSize1 = 0;
            double totalTableSize2 = 0;
            totalTableSize1 = getTableSize(databaseTable1);
            totalTableSize2 = getTableSize(databaseTable2);

            if (totalTableSize1 > totalTableSize2) {
              comparisonResult = 1;
            }

            if (totalTableSize1 < totalTableSize2) {
              comparisonResult = -1;
            }
          }

          break;
        case 2:
          // Table encoding
          comparisonResult =
              this.getComparator().compare(databaseTable1.getEncoding(),
                  databaseTable2.getEncoding());
          break;
        case 3:
          // Unsupported columns
          if (this.getNumberOfUnsupportedColumnsInDatabaseSchema(databaseTable1.getSchema()) == this
              .getNumberOfUnsupportedColumnsInDatabaseSchema(databaseTable2.getSchema())) {

            if (unsupportedColumnsProvider != null) {
              int numberOfUnsupportedColumnsInTable1 = 0;
              int numberOfUnsupportedColumnsInTable2 = 0;

              if (unsupportedColumnsProvider.getUnsupportedColumnNames(databaseTable1
                  .getSchemaName(), databaseTable1.getName(),
                  accelSPVersion) != null) {
                numberOfUnsupportedColumnsInTable1 =
                    unsupportedColumnsProvider.getUnsupportedColumnNames(
                        databaseTable1.getSchemaName(), databaseTable1.getName(), accelSPVersion)
                        .size();
              }
              if (unsupportedColumnsProvider.getUnsupportedColumnNames(databaseTable2
                  .getSchemaName(), databaseTable2.getName(),
                  accelSPVersion) != null) {
                numberOfUnsupportedColumnsInTable2 =
                    unsupportedColumnsProvider.getUnsupportedColumnNames(
                        databaseTable2.getSchemaName(), databaseTable2.getName(), accelSPVersion)
                        .size();
              }

              if (numberOfUnsupportedColumnsInTable1 > numberOfUnsupportedColumnsInTable2) {
                comparisonResult = 1;
              }
              if (numberOfUnsupportedColumnsInTable1 < numberOfUnsupportedColumnsInTable2) {
                comparisonResult = -1;
              }
            }
          }
          break;
        default:
          break;
        }
      }

      // If the sort order is 1, flip the direction
      if (sortOrder == 1) {
        comparisonResult = -comparisonResult;
      }
      return comparisonResult;
    }

    private int getNumberOfUnsupportedColumnsInDatabaseSchema(final DatabaseSchema schema) {
      int numberOfUnsupportedColumns = 0;
      // All tables of the schema are summed, not only the displayed or selected ones.
      for (Object obj : schema.getTables()) {
        if (obj instanceof DatabaseTable) {
          DatabaseTable table = (DatabaseTable) obj;
          if (unsupportedColumnsProvider != null
              && unsupportedColumnsProvider.getUnsupportedColumnNames(schema.getName(),
                  table.getName(), AddTablesWizardFirstPageNew.this.accelSPVersion) != null
              && !unsupportedColumnsProvider.getUnsupportedColumnNames(schema.getName(),
                  table.getName(), AddTablesWizardFirstPageNew.this.accelSPVersion).isEmpty()) {
            numberOfUnsupportedColumns +=
                unsupportedColumnsProvider.getUnsupportedColumnNames(schema.getName(),
                    table.getName(), AddTablesWizardFirstPageNew.this.accelSPVersion)
                    .size();
          }
        }
      }
      return numberOfUnsupportedColumns;
    }

    private double getTableSize(final DatabaseTable table) {
      String schemaName = table.getSchemaName();
      String tableName = table.getName();
      double totalSize;

      double rowCount = statisticsProvider.getRowCount(schemaName, tableName);
      int averageRowLength = statisticsProvider.getAverageRowLength(schemaName, tableName);
      // A missing row count or row length gives -1.0. That value sorts below all known sizes.
      if (rowCount > 0.0 && averageRowLength > 0) {
        totalSize = rowCount * averageRowLength;
      } else {
        totalSize = -1.0;
      }
      return totalSize;
    }

    public double getDatabaseSchemaSize(final DatabaseSchema schema) {
      // The sum starts from 0 at the first table, the same convention as
      // updateSelectedNumberAndSizeText, and one unknown table turns the whole result into -1.0.
      double totalSizeSchema = -1.0;

      String schemaName = schema.getName();
      for (Object dbObject : schema.getTables()) {
        if (dbObject instanceof DatabaseTable) {
          String tableName = ((DatabaseTable) dbObject).getName();

          double rowCount = statisticsProvider.getRowCount(schemaName, tableName);
          int averageRowLength = statisticsProvider.getAverageRowLength(schemaName, tableName);
          if (rowCount > 0.0 && averageRowLength > 0) {
            totalSizeSchema = Math.max(totalSizeSchema, 0) + rowCount * averageRowLength;
          } else {
            totalSizeSchema = -1.0;
            break;
          }
        }
      }

      return totalSizeSchema;
    }
  }

  /** **************** The content and label providers ************************** */
  /**
   * Content provider for the right side viewer.
   * 
   */
  class SelectedContentProvider implements ITreeContentProvider {

    /**
     * {@inheritDoc}
     */
    @Override
    public Object[] getChildren(final Object parentElement) {
      if (parentElement instanceof DatabaseSchema) {
        DatabaseSchema schema = (DatabaseSchema) parentElement;
        if (model.selectedTables.get(schema) == null) {
          return new Object[0];
        }
        return model.selectedTables.get(schema).toArray(new DatabaseTable[0]);
      }
      return new Object[0];
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object getParent(final Object element) {
      if (element instanceof DatabaseTable) {
        return ((DatabaseTable) element).getSchema();
      }
      return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasChildren(final Object element) {
      if (element instanceof DatabaseSchema) {
        DatabaseSchema schema = (DatabaseSchema) element;
        if (model.selectedTables.get(schema) == null) {
          return false;
        }
        if (model.selectedTables.get(schema).size() > 0) {
          return true;
        }
        return false;
      }
      return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object[] getElements(final Object inputElement) {
      if (inputElement instanceof DatabaseSchema[]) {
        DatabaseSchema[] schemas = (DatabaseSchema[]) inputElement;
        // This uses the left viewer's comparator, not selComparator, so schema order on the right
        // follows the sort column chosen on the left.
        Arrays.sort(schemas, addTablesComparator);
        return schemas;
      }
      return new Object[0];
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void dispose() {
      // No action
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {
      // No action
    }
  }

  class TablesCellLabelProvider extends CellLabelProvider {
    /**
     * If the image registry has no such descriptor, the field is null. The prepare methods then
     * build one from FieldDecorationRegistry.
     */
    ImageDescriptor warningDecorator =
        JFaceResources.getImageRegistry().getDescriptor(
            "org.eclipse.jface.fieldassist.IMG_DEC_FIELD_WARNING");
    Image tableWithWarning;
    Image schemaWithWarning;
    Image tableIcon;
    Image schemaIcon;
    Image acceleratorOnlyIcon;

    @Override
    public void dispose(final ColumnViewer viewer, final ViewerColumn column) {
      // Only the two overlay images are disposed, because only they are created with createImage
      // here. The other icons come from shared services.
      if (tableWithWarning != null) {
        tableWithWarning.dispose();
      }
      if (schemaWithWarning != null) {
        schemaWithWarning.dispose();
      }
      super.dispose(viewer, column);
    }

    /**
     * Update the labels for each viewer cell.
     * 
     * @param cell a cell somewhere in the table. It may represent a schema or a table in the column
     *            for names, sizes, encodings, etc.
     */
    @Override
    public void update(final ViewerCell cell) {
      // A row contains either a schema above a group of tables in the hierarchy
      // or a table itself.
      if (cell.getElement() instanceof DatabaseTable) {
        updateTableCells(cell, (DatabaseTable) cell.getElement());
      }
      if (cell.getElement() instanceof DatabaseSchema) {
        updateDatabaseSchemaCells(cell, (DatabaseSchema) cell.getElement());
      }
    }

    private void updateDatabaseSchemaCells(final ViewerCell cell,
        final DatabaseSchema rowElement) {
      // Set the font
      if (!isHighContrast) {
        cell.setFont(boldFont);
      }

      // Update each cell in the row depending on the column
      switch (cell.getColumnIndex()) {
      case 0:
        updateDatabaseSchemaName(cell, rowElement);
        break;
      case 1:
        updateDatabaseSchemaSize(cell, rowElement);
        break;
      case 2:
        // Empty cell
        cell.setText("-");
        break;
      case 3:
        updateDatabaseSchemaUnsupportedColumns(cell, rowElement);
        break;

      default:
        cell.setText(Messages.AddTablesWizardFirstPage_labelForUnknownColumn);
        break;

      }
    }

    /**
     * Get the unsupported columns info for a given database schema
     * 
     * @param cell
     * @param rowElement database schema
     */
    private void updateDatabaseSchemaUnsupportedColumns(final ViewerCell cell,
        final DatabaseSchema rowElement) {
      int[] tempTableNumbers =
          getNumberOfSelectedTablesAndTablesWithUnsupportedColumns(rowElement);

      if (tempTableNumbers[1] > 0) {
        cell.setText(NLS.bind(Messages.AddTablesWizardFirstPage_schemaUnsupportedColumns,
            numberFormat.format(tempTableNumbers[1]), numberFormat.format(tempTableNumbers[0])));
      } else {
        cell.setText("-");
      }
    }

    /**
     * Get the size for a given database schema
     * 
     * @param cell
     * @param rowElement database schema
     */
    protected void updateDatabaseSchemaSize(final ViewerCell cell,
        final DatabaseSchema rowElement) {
      // The total starts from 0 at the first table and is summed over all tables of the schema.
      // For example, a single table of 10 rows x 100 bytes gives 1000.
      double totalSizeSchema = -1.0;

      String schemaName = rowElement.getName();
      for (Object dbObject : rowElement.getTables()) {
        if (dbObject instanceof DatabaseTable) {
          String tableName = ((DatabaseTable) dbObject).getName();

          double rowCount = statisticsProvider.getRowCount(schemaName, tableName);
          int averageRowLength = statisticsProvider.getAverageRowLength(schemaName, tableName);
          if (rowCount > 0.0 && averageRowLength > 0) {
            totalSizeSchema = Math.max(totalSizeSchema, 0) + rowCount * averageRowLength;
          } else {
            totalSizeSchema = -1.0;
            break;
          }
        }
      }

      cell.setText(TableSizeFormatter.convertToReadableSize(totalSizeSchema));
    }

    /**
     * Get the schema name
     * 
     * @param cell
     * @param rowElement database schema
     */
    private void updateDatabaseSchemaName(final ViewerCell cell,
        final DatabaseSchema rowElement) {
      // Find out if all of the tables in this schema have been fully added to the accelerator.
      // If so, represent this schema in gray.
      boolean isSchemaFullyAdded = false;
      AcceleratedSchema matchingSchemaFromAccelerator =
          accelerator.findSchema(rowElement.getName());
      // A schema counts as fully added only when the accelerator knows it and has a child for
      // every table name. A schema without tables also counts as fully added.
      if (matchingSchemaFromAccelerator != null) {
        isSchemaFullyAdded = true;
        for (DatabaseTable table : rowElement.getTables()) {
          if (matchingSchemaFromAccelerator.getChild(table.getName()) == null) {
            isSchemaFullyAdded = false;
            break;
          }
        }
      }

      // Set the schema name text
      if (isSchemaFullyAdded) {
        if (!isHighContrast && (grayColor != null) && !grayColor.isDisposed()) {
          cell.setForeground(grayColor);
        }
        cell.setText(NLS.bind(Messages.AddTablesWizardFirstPage_alreadyFullyAdded, rowElement
            .getName()));
      } else {

        cell.setText(rowElement.getName());
        // Cell colors persist across reused tree items, so a gray that was set earlier is turned
        // back to the captured black.
        if (cell.getForeground().equals(grayColor)) {
          cell.setForeground(blackColor);
        }
      }
      if (getNumberOfSelectedTablesAndTablesWithUnsupportedColumns(rowElement)[1] > 0) {
        prepareDatabaseSchemaWithWarningIcon(rowElement);
        cell.setImage(schemaWithWarning);
      } else {
        prepareDatabaseSchemaIcon();
        cell.setImage(schemaIcon);
      }
    }

    private void prepareDatabaseSchemaIcon() {
      schemaIcon =
          IDataToolsUIServiceManager.INSTANCE.getImageService(SQLSchemaFactory.eINSTANCE
              .createSchema());
    }

    /**
     * Update the cells for a given Table
     * 
     * @param cell
     * @param rowElement Table to be updated
     */
    private void updateTableCells(final ViewerCell cell, final DatabaseTable rowElement) {
      String schemaName = rowElement.getSchemaName();
      String tableName = rowElement.getName();

      // Update each cell in the row depending on the column
      switch (cell.getColumnIndex()) {
      case 0:
        updateTableName(cell, rowElement, schemaName, tableName);
        break;
      case 1:
        updateTableSize(cell, schemaName, tableName);
        break;
      case 2:
        cell.setText(rowElement.getEncoding());
        break;
      case 3:
        updateTableUnsupportedColumns(cell, rowElement);
        break;
      default:
        cell.setText(Messages.AddTablesWizardFirstPage_unknownColumn);
        break;
      }
    }

    /**
     * Update the unsupported columns for a given table
     * 
     * @param cell
     * @param rowElement table to update
     */
    private void updateTableUnsupportedColumns(final ViewerCell cell,
        final DatabaseTable rowElement) {
      String unsupportedColumnList =
          unsupportedColumnsProvider.getUnsupportedColumnList(rowElement.getSchemaName(),
              rowElement.getName(), accelSPVersion);
      if (unsupportedColumnList.isEmpty()) {
        cell.setText("-");
      } else {
        // The count assumes that the list is separated by commas. For example, "A x, B y" contains
        // one comma, which gives 2 columns.
        int numberOfUnsupportedColumns = 1 + countOccurrences(unsupportedColumnList, ',');
        cell.setText(NLS.bind(Messages.AddTablesWizardFirstPage_unsupportedColumnsLabel,
            new Object[] {
                numberFormat.format(numberOfUnsupportedColumns), unsupportedColumnList }));
      }
    }

    /**
     * Update the size for a given table
     * 
     * @param cell
     * @param schemaName schema name for the table to be updated
     * @param tableName table name for the table to be updated
     */
    private void updateTableSize(final ViewerCell cell, final String schemaName,
        final String tableName) {
      double rowCount = statisticsProvider.getRowCount(schemaName, tableName);
      int averageRowLength = statisticsProvider.getAverageRowLength(schemaName, tableName);

      // Get empty size by default
      double totalSize = -1.0;
      // An unknown row count or row length is passed on as -1.0 to the formatter.
      if (rowCount > 0.0 && averageRowLength > 0) {
        totalSize = rowCount * averageRowLength;
      }

      cell.setText(TableSizeFormatter.convertToReadableSize(totalSize));
    }

    /**
     * Update the name for a given table
     * 
     * @param cell
     * @param rowElement table to update
     * @param schemaName schema name for the table to be updated
     * @param tableName table name for the table to be updated
     */
    private void updateTableName(final ViewerCell cell, final DatabaseTable rowElement,
        final String schemaName, final String tableName) {
      // Already accelerated tables are shown grayed with a marker text. High-contrast mode keeps
      // the default color.
      if (accelerator.isTableAlreadyAccelerated(schemaName, tableName)) {
        if (!isHighContrast && (grayColor != null) && !grayColor.isDisposed()) {
          cell.setForeground(grayColor);
        }
        cell.setText(NLS.bind(Messages.AddTablesWizardFirstPage_alreadyAdded, tableName));
      } else {
        cell.setText(tableName);
      }

      // Set the image
      if (unsupportedColumnsProvider.getUnsupportedColumnList(rowElement.getSchemaName(),
          rowElement.getName(), accelSPVersion).isEmpty()) {
        if (rowElement.isAcceleratorOnly()) {
          prepareAccelOnlyTableIcon();
          cell.setImage(acceleratorOnlyIcon);
        } else {
          prepareTableIcon();
          cell.setImage(tableIcon);
        }
      } else {
        prepareTableWithWarningIcon(rowElement);
        cell.setImage(tableWithWarning);
      }
    }

    private void prepareTableIcon() {
      tableIcon =
          IDataToolsUIServiceManager.INSTANCE.getImageService(SQLTablesFactory.eINSTANCE
              .createPersistentTable());
    }

    private void prepareAccelOnlyTableIcon() {
      acceleratorOnlyIcon =
          ImageProvider.getImage("acceleratorOnlyTable");
    }

    protected int[] getNumberOfSelectedTablesAndTablesWithUnsupportedColumns(
        final DatabaseSchema parentElement) {
      int numberOfTablesWithUnsupportedColumns = 0;
      int numberOfTables = 0;
      for (Object o : parentElement.getTables()) {
        if (o instanceof DatabaseTable) {
          DatabaseTable table = (DatabaseTable) o;
          numberOfTables += 1;
          if (!unsupportedColumnsProvider.getUnsupportedColumnList(table.getSchemaName(),
              table.getName(), accelSPVersion).isEmpty()) {
            numberOfTablesWithUnsupportedColumns += 1;
          }
        }
      }
      return new int[] { numberOfTables, numberOfTablesWithUnsupportedColumns };
    }

    private void prepareDatabaseSchemaWithWarningIcon(final DatabaseSchema rowElement) {
      // Each overlay image is built once and cached, then freed in dispose.
      if (schemaWithWarning == null) {
        Image warning;
        if (warningDecorator == null) {
          warningDecorator =
              ImageDescriptor.createFromImage(FieldDecorationRegistry.getDefault()
                  .getFieldDecoration(FieldDecorationRegistry.DEC_WARNING).getImage());
        }
        warning =
            new DecorationOverlayIcon(IDataToolsUIServiceManager.INSTANCE
                .getImageService(SQLSchemaFactory.eINSTANCE.createSchema()), warningDecorator,
                IDecoration.BOTTOM_RIGHT).createImage();

        schemaWithWarning = warning;
      }
    }

    private void prepareTableWithWarningIcon(final DatabaseTable rowElement) {
      if (tableWithWarning == null) {
        Image warning;
        if (warningDecorator == null) {
          warningDecorator =
              ImageDescriptor.createFromImage(FieldDecorationRegistry.getDefault()
                  .getFieldDecoration(FieldDecorationRegistry.DEC_WARNING).getImage());
        }
        warning =
            new DecorationOverlayIcon(IDataToolsUIServiceManager.INSTANCE
                .getImageService(SQLTablesFactory.eINSTANCE.createPersistentTable()),
                warningDecorator, IDecoration.BOTTOM_RIGHT).createImage();

        tableWithWarning = warning;
      }
    }

    public int countOccurrences(final String haystack, final char needle) {
      int count = 0;
      for (int i = 0; i < haystack.length(); i++) {
        if (haystack.charAt(i) == needle) {
          count++;
        }
      }
      return count;
    }
  }

  class TablesToBeAddedCellLabelProvider extends TablesCellLabelProvider {

    TablesToBeAddedCellLabelProvider() {
      super();
      // No Action
    }

    @Override
    protected void updateDatabaseSchemaSize(final ViewerCell cell,
        final DatabaseSchema rowElement) {
      double totalSizeSchema = -1.0;

      String schemaName = rowElement.getName();
      // On the right, only the tables selected in this schema are summed. The schema must still be
      // a key in selectedTables, which holds while the right viewer shows it.
      for (Object dbObject : model.selectedTables.get(rowElement)) {
        if (dbObject instanceof DatabaseTable) {
          String tableName = ((DatabaseTable) dbObject).getName();

          double rowCount = statisticsProvider.getRowCount(schemaName, tableName);
          int averageRowLength = statisticsProvider.getAverageRowLength(schemaName, tableName);
          if (rowCount > 0.0 && averageRowLength > 0) {
            totalSizeSchema = Math.max(totalSizeSchema, 0) + rowCount * averageRowLength;
          } else {
            totalSizeSchema = -1.0;
            break;
          }
        }
      }

      cell.setText(TableSizeFormatter.convertToReadableSize(totalSizeSchema));
    }
  }
  
  class UnsupportedColumnsLabelProvider extends TablesCellLabelProvider {

		UnsupportedColumnsLabelProvider() {
			super();
			// No Action
		}

		// keep the tooltip displayed for a long time
		@Override
		public int getToolTipTimeDisplayed(Object object) {
			// The value is in milliseconds, so the tooltip stays open for 100 seconds.
			return 100000;
		}

		@Override
		public String getToolTipText(Object element) {
			if (element instanceof DatabaseTable) {
				return getUnsupportedColumnsTooltipForTable(element);
			}
			if (element instanceof DatabaseSchema) {
				return getUnsupportedColulmnsTooltipForDatabaseSchema(element);
			}
			return super.getToolTipText(element);
		}

		private String getUnsupportedColulmnsTooltipForDatabaseSchema(
				Object element) {
			int[] tempTableNumbers = getNumberOfSelectedTablesAndTablesWithUnsupportedColumns((DatabaseSchema) element);
			if (tempTableNumbers[1] > 0) {
				return NLS.bind(
						Messages.AddTablesWizardFirstPage_TooltipUnsupportedColumnsSchema,
						numberFormat.format(tempTableNumbers[1]),
						numberFormat.format(tempTableNumbers[0]));
			}
			return Messages.AddTablesWizardFirstPage_TooltipSchemaNoUnsupportedColumns;
		}

		private String getUnsupportedColumnsTooltipForTable(Object element) {
			DatabaseTable table = (DatabaseTable) element;

			// This assumes that the cache returns a BaseTable for every table listed in the tree.
			BaseTable baseTable = databaseCache.getBaseTableWithName(
					table.getSchemaName(), table.getName());
			String unsupportedColumnList = unsupportedColumnsProvider
					.getUnsupportedColumnList(table.getSchema().getName(),
							table.getName(), AddTablesWizardFirstPageNew.this.accelSPVersion);
			if (unsupportedColumnList.isEmpty()) {
				// No unsupported columns
				// Get the types of all columns
				StringBuilder sb = new StringBuilder();
				for (Iterator it = baseTable.getColumns().iterator(); it
						.hasNext();) {
					Column column = (Column) it.next();
					sb.append("\n ").append(column.getName()).append(" ("). //$NON-NLS-1$//$NON-NLS-2$
							append(column.getDataType().getName()).append(")"); //$NON-NLS-1$
				}
				return NLS.bind(
						Messages.AddTablesWizardFirstPage_AllColumnsSupportedTooltip,
						new Object[] { table.getSchemaName(), table.getName(),
								sb.toString() });
			}
			// There are unsupported columns
			StringBuilder sb = new StringBuilder();
			for (Iterator it = baseTable.getColumns().iterator(); it.hasNext();) {
				Column column = (Column) it.next();
				// Make sure you do not match a supported column that is a
				// part of an unsupported column
				if (!unsupportedColumnsProvider.getUnsupportedColumnNames(table.getSchema().getName(),
						table.getName(), AddTablesWizardFirstPageNew.this.accelSPVersion).contains(column.getName())) {
					sb.append("\n ").append(column.getName()).append(" ("). //$NON-NLS-1$ //$NON-NLS-2$
							append(column.getDataType().getName()).append(")"); //$NON-NLS-1$
				}
			}
			int numberOfUnsupportedColumns = 1 + countOccurrences(
					unsupportedColumnList, ',');
			return NLS.bind(
					Messages.AddTablesWizardFirstPage_TooltipUnsupportedColumns4Table,
					new Object[] {
							table.getSchemaName(),
							table.getName(),
							unsupportedColumnList.replace(',', '\n'),
							numberFormat.format(numberOfUnsupportedColumns),
							numberFormat
									.format(baseTable.getColumns().size()),
							sb.toString() });
		}

	}

	class UnsupportedColumnsLabelProviderForSelectedTables extends
			UnsupportedColumnsLabelProvider {

		@Override
		protected int[] getNumberOfSelectedTablesAndTablesWithUnsupportedColumns(
				DatabaseSchema parentElement) {
			int numberOfTablesWithUnsupportedColumns = 0;
			int numberOfTables = 0;
			// On the right, only the tables selected in this schema are counted, so the schema
			// totals describe what will be added.
			for (Object o : model.selectedTables.get(parentElement)) {
				if (o instanceof DatabaseTable) {
					DatabaseTable table = (DatabaseTable) o;
					numberOfTables += 1;
					if (!unsupportedColumnsProvider
							.getUnsupportedColumnList(table.getSchemaName(),
									table.getName(), AddTablesWizardFirstPageNew.this.accelSPVersion).isEmpty()) {
						numberOfTablesWithUnsupportedColumns += 1;
					}
				}
			}
			return new int[] { numberOfTables,
					numberOfTablesWithUnsupportedColumns };
		}
	}
}
