/*
 * Builds and drives a workbench editor for one accelerator. init binds the AcceleratorEditorInput,
 * marks virtual accelerators and registers with the per-profile database cache; createPartControl
 * then lays out an overview strip, a tables section with a filterable check tree and button bar
 * and, for non-virtual accelerators, a sash and an SQL monitoring section. Model events arrive
 * through modelChanged, which refreshes the tree, recounts tables for the section header, reports
 * tables out of sync and can close the editor. Background jobs (the refresher, the SQL monitoring
 * job and add/remove-table jobs) set flags and register this editor with the blinker, whose
 * callbacks reach update to animate the headers. One selection listener sets every action's
 * enabled state, and the context menu is rebuilt from those states each time it opens.
 */
package com.ibm.datatools.aqt.acceleditor.editor;

import com.ibm.datatools.aqt.Activator;
import com.ibm.datatools.aqt.acceleditor.actions.AccelEditorAction;
import com.ibm.datatools.aqt.acceleditor.actions.ActionChecker;
import com.ibm.datatools.aqt.acceleditor.actions.AlterKeysAction;
import com.ibm.datatools.aqt.acceleditor.actions.ArchiveTablesAction;
import com.ibm.datatools.aqt.acceleditor.actions.CreateReferencesAction;
import com.ibm.datatools.aqt.acceleditor.actions.EnableTableReplicAction;
import com.ibm.datatools.aqt.acceleditor.actions.ExportTablesSpecificationAction;
import com.ibm.datatools.aqt.acceleditor.actions.GrantTablesReferenceAction;
import com.ibm.datatools.aqt.acceleditor.actions.ImportTablesSpecificationAction;
import com.ibm.datatools.aqt.acceleditor.actions.LoadTablesAction;
import com.ibm.datatools.aqt.acceleditor.actions.OpenCancelTaskWizardAction;
import com.ibm.datatools.aqt.acceleditor.actions.RemoveReferencesAction;
import com.ibm.datatools.aqt.acceleditor.actions.RemoveTablesAction;
import com.ibm.datatools.aqt.acceleditor.actions.RestoreTablesAction;
import com.ibm.datatools.aqt.acceleditor.actions.RevokeTablesReferenceAction;
import com.ibm.datatools.aqt.acceleditor.actions.SetTablesAccelerationAction;
import com.ibm.datatools.aqt.acceleditor.actions.SynchronizeTablesAction;
import com.ibm.datatools.aqt.acceleditor.jobs.RestoreTablesJob;
import com.ibm.datatools.aqt.acceleditor.jobs.SQLMonitoringJob;
import com.ibm.datatools.aqt.acceleditor.wizards.AddTablesWizard;
import com.ibm.datatools.aqt.acceleditor.wizards.ArchiveTablesWizardPage;
import com.ibm.datatools.aqt.acceleditor.wizards.RestoreWizardPage;
import com.ibm.datatools.aqt.compatibility.StoredProcVersion;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratedSchema;
import com.ibm.datatools.aqt.dse.AcceleratedTable;
import com.ibm.datatools.aqt.dse.AcceleratorCategory;
import com.ibm.datatools.aqt.dse.AcceleratorRoot;
import com.ibm.datatools.aqt.dse.IAcceleratorModelListener;
import com.ibm.datatools.aqt.dse.IAqtDseNode;
import com.ibm.datatools.aqt.dse.UpdateLabelProgressThread;
import com.ibm.datatools.aqt.dse.VirtualAccelerator;
import com.ibm.datatools.aqt.dse.acceleditor.AcceleratorEditorInput;
import com.ibm.datatools.aqt.dse.jobs.MigrateAcceleratorJob;
import com.ibm.datatools.aqt.dse.jobs.Refresher;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelFactory;
import com.ibm.datatools.aqt.isaomodel2.TTableIntegrity;
import com.ibm.datatools.aqt.isaomodel2.TTableRestoreSpecification;
import com.ibm.datatools.aqt.isaomodel2.TTableRestoreSpecifications;
import com.ibm.datatools.aqt.ui.jface.ColumnViewerLinkToolTipSupport;
import com.ibm.datatools.aqt.ui.widgets.ActionButtonFactory;
import com.ibm.datatools.aqt.ui.widgets.CheckFilterTree;
import com.ibm.datatools.aqt.ui.widgets.DatabasePatternFilter;
import com.ibm.datatools.aqt.ui.widgets.PopupMenuButtonFactory;
import com.ibm.datatools.aqt.ui.widgets.RefreshComposite;
import com.ibm.datatools.aqt.ui.widgets.WidgetFactory;
import com.ibm.datatools.aqt.utilities.DatabaseCache;
import com.ibm.datatools.aqt.utilities.ErrorHandler;
import com.ibm.datatools.aqt.utilities.IDatabaseCacheListener;
import com.ibm.datatools.aqt.utilities.ImageProvider;
import com.ibm.datatools.aqt.utilities.LayoutUtilities;
import com.ibm.datatools.aqt.utilities.OperatingSystemUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.icu.text.NumberFormat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.ISafeRunnable;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.SafeRunner;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.IJobChangeListener;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.gmf.runtime.common.ui.util.PartListenerAdapter;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.ColumnPixelData;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Sash;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.contexts.IContextService;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.events.IExpansionListener;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.part.EditorPart;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * Editor showing the tables and the SQL monitoring of an accelerator.
 */
public class AcceleratorEditor extends EditorPart
    implements
    IAcceleratorModelListener,
    IDatabaseCacheListener,
    ISelectionProvider,
    UpdateLabelProgressThread.Updater {
  
  /**
   * Preference key for the expansion state of the monitoring section.
   */
  public static final String MONITORING_SECTION_EXPANDED_KEY = "MONITORING_SECTION_EXPANDED_KEY";

  /**
   * Preference key for the expansion state of the about section.
   */
  public static final String ABOUT_SECTION_EXPANDED_KEY = "ABOUT_SECTION_EXPANDED_KEY";
  
  /**
   * Preference key for the collapsed state of the tables section.
   */
  public static final String TABLE_SECTION_COLLAPSED_KEY = "TABLE_SECTION_COLLAPSED_KEY";
  
  /**
   * Preference key expansion state of the "SQL Monitoring" section.
   */
  public static final String QUERY_SECTION_EXPANDED_KEY = "QUERY_SECTION_EXPANDED_KEY";

  /**
   * ImageDescriptor for the task image.
   */
  private static ImageDescriptor cTaskImgDescr = null;

  /**
   * A {@link NumberFormat} instance to be used in integer conversions throughout the whole editor.
   */
  protected NumberFormat numberFormat = NumberFormat.getIntegerInstance();

  /**
   * Set once in init and read by nearly every method for the accelerator, profile and name, so
   * init must finish before createPartControl or any listener runs.
   */
  protected AcceleratorEditorInput editorInput;

  /**
   * Shared cache for the input's profile. This editor registers as a listener in init, and dispose
   * unregisters it, with a null check for the case where init rejected the input.
   */
  protected DatabaseCache databaseCache;

  /**
   * Created lazily by setSectionHeaderFont and shared by both section headers. The editor creates
   * this font itself, so dispose releases it.
   */
  protected Font sectionHeaderFont;

  /**
   * Progress thread shared by the section headers and the column label providers.
   * createPartControl starts it last and dispose cancels it. Updaters are added and removed per
   * accelerator, node and property as jobs start and finish.
   */
  protected UpdateLabelProgressThread blinker = new UpdateLabelProgressThread(500, 3);

  /**
   * The set of running jobs which either add or remove tables. While it is not empty, the tables section header
   * shows the adding/removing progress.
   */
  protected HashSet<Job> addRemoveTableJobRegistry = new HashSet<Job>();

  /**
   * Bordered holder of the check tree; it is laid out again whenever the filtered-count label is
   * shown or hidden.
   */
  protected Composite borderComposite;

  /**
   * Details strip at the top of the editor. Its parent's preferred width plus 10 pixels is used as
   * the scrolled pane's minimum width, and it stores its own state when the scrolled composite is
   * disposed.
   */
  AcceleratorDetailsComposite basicMonitoringComposite;
  
  /**
   * Runs the refresher on each refresh, plus the SQL monitoring job while the SQL section is
   * expanded; PartVisibleAdapter pauses and resumes it.
   */
  protected RefreshComposite refreshComposite;

  protected Section tablesSection;

  protected CheckFilterTree tableTree;
  
  /**
   * Table totals are recomputed only when updateTablesSectionHeader gets state -1. Other states
   * reuse these counts, so a blinker tick only reformats the header and does not walk the model.
   */
  protected int numTablesDefined;
  protected int numTablesEnabledForAcceleration;
  protected int numTablesLoaded;

  /**
   * Declared with the virtual comparator type, but createTableSection stores an
   * AcceleratedTablesComparator here for non-virtual accelerators. The column sort listeners pass
   * their column number to whichever one is set.
   */
  AcceleratedTablesComparatorForVirtualAccelerator acceleratedTablesComparator;
  /**
   * Actions created in createButtonBar. The load, archive, restore, task and federation actions
   * exist only for non-virtual accelerators, and alter keys also needs a matching version. This is
   * why the selection and menu listeners test most of them for null.
   */
  LoadTablesAction loadTablesAction;
  AddTablesAction addTablesAction;
  RemoveTablesAction removeTablesAction;
  RevokeTablesReferenceAction revokeTablesReferenceAction;
  SetTablesAccelerationAction enableTablesAction;
  SetTablesAccelerationAction disableTablesAction;
  AlterKeysAction alterKeysAction;
  SynchronizeTablesAction syncTablesAction;
  EnableTableReplicAction enableTableReplicAction;
  EnableTableReplicAction disableTableReplicAction;
  ArchiveTablesAction archiveTablesAction;
  RestoreTablesAction restoreTablesAction;
  OpenCancelTaskWizardAction openCancelTaskWizardAction;  
  GrantTablesReferenceAction grantTablesReferenceAction;
  CreateReferencesAction createReferenceAction;
  RemoveReferencesAction removeReferencesAction;

  /** 
  * Regular {@link Button} to display the accelerator replication popup containing the enable and disable replication
  * action controls.
   */
  private Button replicationButton;
  
  /** 
 * Regular {@link Button} to list and cancel accelerator tasks.
   */
  private Button openCancelButton;

  /**
   * Created only for non-virtual accelerators; its left indent separates it from the add and
   * remove buttons.
   */
  private Button loadTablesButton;

  /**
   * Created only for non-virtual accelerators. setReplicationVisible hides it by setting its width
   * to 0 and shows it again at replicColWidth.
   */
  private TreeViewerColumn replicColumn;

  /** The width in {@link #replicColumn} in which the replication info is displayed. */
  int replicColWidth = 200;

  /** This tells if the Replication column is to be currently visible. */
  private boolean isReplicationVisible = true;

  /** 
 * Regular {@link Button} to display the accelerator archiving popup 
   * containing the archive and restore table actions. */
  protected Button archivingButton;

  /** 
   * Regular {@link Button} to display the accelerator federation popup 
   * containing the table reference actions. 
   */
  protected Button federationButton;
  
  /** The column in tableTree that shows the archiving status of the table. */
  protected TreeViewerColumn archivingColumn;

  /**
   * Width used when the archiving column is shown. The column is created with width 0 and is
   * revealed only after the accelerator reports an archived table.
   */
  int archivingColWidth = 150;
  /**
   * Latch that makes modelChanged reveal the archiving column once, on the first update in which
   * the accelerator reports an archived table.
   */
  boolean archivingTableEverExisted = false;

  /**
   * Makes migratedTablesCheck run its test once per editor instance, however many child-update
   * events follow.
   */
  boolean migrationCheckDone = false;

  /**
   * Both stay null for virtual accelerators, which is why the expansion listeners and update paths
   * test virtual before using them.
   */
  protected Section sqlSection;
  protected SQLMonitoringComposite sqlMonitoringComposite;

  /**
   * Obtained through SQLMonitoringJob.getInstance for this accelerator and profile. The editor
   * adds the composite and a job listener to it, and dispose removes both again.
   */
  protected SQLMonitoringJob sqlMonitoringJob;

  /**
   * Indicates that the SQL monitoring job is currently retrieving queries.
   */
  protected boolean isRetrievingQueries = false;

  /**
   * sc scrolls scContent. Its minimum size is recomputed after sash moves, section expansion and
   * details changes, so that scrollbars appear instead of the content being clipped.
   */
  ScrolledComposite sc;
  Composite scContent;

  /**
   * Created only for non-virtual accelerators in createTableSection and handed to the check tree
   * as multi-select actions.
   */
  ExportTablesSpecificationAction exportTablesAction;
  ImportTablesSpecificationAction importTablesAction;
  /**
   * Horizontal sash between the two sections. It is enabled and visible only while both sections
   * are expanded, and is never created for virtual accelerators.
   */
  protected Sash sash;
  protected Label splitLine;
  /**
   * Label under the tree reading "showing n of m" while a filter is active. It is hidden by
   * swapping in a zero-size grid data rather than by disposing it.
   */
  protected Text showingNumberOfFilteredTables;

  /**
   * Refresher for the input's accelerator. refreshListener is added in initRefresh and removed in
   * both dispose and closeMe.
   */
  protected Refresher refresher;
  protected IJobChangeListener refreshListener;
  /**
   * Starts true, so the first activation of this editor unpauses refreshComposite. The flag
   * prevents repeated pause or resume calls.
   */
  protected boolean isPause = true;

  /**
   * Menu contributions loaded from the accelerator editor menu extension point. The selection
   * listener updates their actions, and the menu listener adds the enabled ones.
   */
  protected List<AbstractAccelEditorMenuExtension> additionalMenuItems =
      new ArrayList<AbstractAccelEditorMenuExtension>();

  /**
   * Set in init. Virtual accelerators get no SQL section, sash, load, archiving, task, federation,
   * import or export widgets, and they use a smaller set of columns.
   */
  boolean virtual;

  /**
   * Set and cleared by the refresher listener; it selects the "refreshing" wording in the tables
   * header.
   */
  boolean isRefreshingTables;

  /**
   * A reference to the table tree's selection change listener.
   */
  private AcceleratedTablesSelectionChangedListener tableTreeSelectionChangedListener;

  private IJobChangeListener monitoringChangeListener;

  /**
   * The two grid datas are swapped on the filtered-count label; showingIsVisible records which one
   * is applied, so a relayout happens only when the state changes.
   */
  private GridData showingVisibleGridData;

  private GridData showingInvisibleGridData;

  private boolean showingIsVisible = false;

  /**
   * Created in initRefresh and removed in dispose if it exists.
   */
  private PartVisibleAdapter partVisibleAdapter;


  private static final String COPYRIGHT = "*************************************************************\n" //$NON-NLS-1$
      + "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
      + "5697-DA7\n" //$NON-NLS-1$
      + "(C) Copyright IBM Corp. 2010, 2017.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights -\n" //$NON-NLS-1$
      + "Use, duplication or disclosure restricted by GSA ADP Schedule\n" //$NON-NLS-1$
      + "Contract with IBM Corporation\n" //$NON-NLS-1$
      + "*************************************************************"; //$NON-NLS-1$

  /**
   * The editor has no persistent state of its own: isDirty is constant false, so the workbench has
   * nothing to save when it closes, and both save methods do nothing.
   */
  @Override
  public boolean isSaveAsAllowed() {
    // we don't support Save As
    return false;
  }

  @Override
  public boolean isDirty() {
    // the editor never has unsaved changes
    return false;
  }

  @Override
  public void doSave(IProgressMonitor monitor) {
    // nothing to save
  }

  @Override
  public void doSaveAs() {
    // we don't support Save As
  }

  /**
   * Rejects any input other than AcceleratorEditorInput with a PartInitException, so the workbench
   * does not open the editor for that input. The virtual flag and the cache set here shape
   * everything createPartControl builds.
   */
  @Override
  public void init(IEditorSite site, IEditorInput input) throws PartInitException {
    setSite(site);
    if (input instanceof AcceleratorEditorInput) {
      setInput(input);
      editorInput = (AcceleratorEditorInput) input;
      // Virtual accelerators also get their own title image; every other accelerator keeps the
      // image the workbench assigned to the editor.
      if (editorInput.getAccelerator() instanceof VirtualAccelerator) {
        virtual = true;
        // replace editor title image with virtual accelerator icon
        setTitleImage(ImageProvider.getImage("virtual-accelerator-v3")); //$NON-NLS-1$
      } else {
        virtual = false;
      }
      // The cache is looked up per profile, and this editor joins its listeners; dispose undoes
      // the registration.
      databaseCache = DatabaseCache.getInstance(editorInput.getProfile());
      databaseCache.addDatabaseCacheListener(this);

      StoredProcUtilities.clearWarningsAlreadyReported();

    } else {
      throw new PartInitException(NLS.bind(Messages.AcceleratorEditor_InternalErrorWrongInput, input));
    }
  }

  @Override
  public void setInitializationData(IConfigurationElement element, String propertyName, Object data) {
    super.setInitializationData(element, propertyName, data);
  }

  /**
   * Releases what this editor registered: the font it created, its model, cache, refresher,
   * monitoring and part listeners, and the blinker thread. The refresher and partVisibleAdapter
   * are set in initRefresh during createPartControl.
   */
  @Override
  public void dispose() {
    if (sectionHeaderFont != null) {
      sectionHeaderFont.dispose();
    }
    AcceleratorRoot.getInstance().removeModelListener(this);
    blinker.cancel();
    if (databaseCache != null) {
      databaseCache.removeDatabaseCacheListener(this);
    }
    refresher.removeJobChangeListener(refreshListener);
    // The monitoring job exists only for non-virtual accelerators, so both listeners are removed
    // only when the job was created.
    if (sqlMonitoringJob != null) {
      sqlMonitoringJob.removeMonitoringListener(sqlMonitoringComposite);
      sqlMonitoringJob.removeJobChangeListener(monitoringChangeListener);
    }
    if (partVisibleAdapter != null) {
      getSite().getPage().removePartListener(partVisibleAdapter);
    }
    super.dispose();
  }

  @Override
  public void setFocus() {
    // The cheap form isInitialized(false, false) is tried first on each focus, and
    // isInitialized(true, true) is called only when that reports false.
    if (!databaseCache.isInitialized(false, false)) {
      databaseCache.isInitialized(true, true);
    }
  }

  @Override
  public void createPartControl(Composite parent) {
    FieldDecorationRegistry.getDefault().getFieldDecoration(FieldDecorationRegistry.DEC_WARNING);
    FieldDecorationRegistry.getDefault().getFieldDecoration(FieldDecorationRegistry.DEC_ERROR);
    setPartName(editorInput.getName());

    sc = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
    // State is saved when the scrolled composite is disposed, while the sections can still report
    // isExpanded. The tables state is stored inverted under the collapsed key, and for virtual
    // accelerators, which have no SQL section, the SQL state is stored as false.
    sc.addDisposeListener(new DisposeListener() {
      public void widgetDisposed(DisposeEvent e) {
        basicMonitoringComposite.persistState();
        final AcceleratorEditorPersistenceMgr propsMgr = AcceleratorEditorPersistenceMgr.get();
        propsMgr.setBoolean(editorInput.getProfile(), editorInput.getAccelerator(), TABLE_SECTION_COLLAPSED_KEY, !tablesSection.isExpanded());
        propsMgr.setBoolean(editorInput.getProfile(), editorInput.getAccelerator(), QUERY_SECTION_EXPANDED_KEY, sqlSection == null ? false
            : sqlSection.isExpanded());
        propsMgr.save();
      }
    });

    // scContent holds everything that scrolls: the overview, a separator and the section holder,
    // stacked in one grid column.
    scContent = new Composite(sc, SWT.NONE);
    sc.setExpandHorizontal(true);
    sc.setExpandVertical(true);
    GridLayout layout = new GridLayout(1, false);
    scContent.setLayout(layout);

    // use a table's background color for the scrolled content
    Composite tableHolder = new Composite(sc, SWT.NONE);
    // A throwaway table is created only to read the platform's table background, so the scrolled
    // content matches the color of the tree below it.
    Table table = new Table(tableHolder, SWT.NONE);
    scContent.setBackground(table.getBackground());
    // create accelerator overview
    Composite c = new Composite(scContent, SWT.NONE);
    // The overview composite takes the full width; createAccelOverview fills it with the details
    // strip and the refresh control.
    c.setBackground(scContent.getBackground());
    GridData d = new GridData();
    d.horizontalAlignment = SWT.FILL;
    d.grabExcessHorizontalSpace = true;
    c.setLayoutData(d);
    createAccelOverview(c);
    splitLine = new Label(scContent, SWT.SEPARATOR | SWT.HORIZONTAL);
    d = new GridData();
    d.horizontalAlignment = SWT.FILL;
    d.grabExcessHorizontalSpace = true;
    splitLine.setLayoutData(d);
    // create section holder
    c = new Composite(scContent, SWT.NONE);
    c.setBackground(scContent.getBackground());
    c.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
    createSectionsComposite(c);
    // Registering for model events comes after all widgets exist, because modelChanged uses
    // tableTree, basicMonitoringComposite and sc at once.
    AcceleratorRoot.getInstance().addModelListener(this);

    sc.setContent(scContent);

    // Starts a refresh right away, so the tree and details are filled without waiting for the
    // first refresh cycle.
    refreshComposite.refreshNow(false);
    // The initial minimum size is the content's preferred size; the scrolled composite shows
    // scrollbars below it.
    Point point = scContent.computeSize(SWT.DEFAULT, SWT.DEFAULT);
    sc.setMinSize(point.x, point.y);
    // The blinker starts after its tree viewer and updaters have been set up by the section code
    // above.
    blinker.start();

    PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.aqt.doc.c_idaa_acc_view");
  }

  /**
   * Create widgets to display Accelerator overview.
   * It includes
   * {@link AcceleratorDetailsComposite basicMonitoringComposite}.
   * {@link RefreshComposite refreshComposite}.
   * 
   * @param parent composite on which the overview section is to be created
   */
  protected void createAccelOverview(Composite parent) {
    // Two columns: the details strip grabs all extra space, and the refresh control sits in the
    // top right.
    GridLayout layout = new GridLayout(2, false);
    layout.horizontalSpacing = 0;
    parent.setLayout(layout);

    basicMonitoringComposite =
        new AcceleratorDetailsComposite(parent, this, SWT.NONE, editorInput, blinker);
    GridData d = new GridData(SWT.FILL, SWT.FILL, true, true);
    basicMonitoringComposite.setLayoutData(d);

    refreshComposite = new RefreshComposite(parent, SWT.NONE);
    GridData gridData = new GridData();
    gridData.horizontalAlignment = SWT.RIGHT;
    gridData.verticalAlignment = SWT.TOP;
    refreshComposite.setLayoutData(gridData);
    // Must come after refreshComposite is created, because initRefresh adds the refresher to it
    // and installs the part listener that pauses it.
    initRefresh();

  }

  protected void initRefresh() {
    // The refresher comes from getInstance for this accelerator rather than being built here. This
    // editor only adds its own listener to it and removes that listener later.
    refresher = Refresher.getInstance(editorInput.getAccelerator());
    refresher.setRefreshCacheOnce();
    refreshListener = new IJobChangeListener() {

      public void aboutToRun(IJobChangeEvent event) {
        // unused
      }

      public void awake(IJobChangeEvent event) {
        // unused
      }

      // Called on the job's thread: the flag and the blinker updater change there. The header is
      // then redrawn synchronously on the UI thread with state -1, so the counts are recomputed
      // from the refreshed model.
      public void done(IJobChangeEvent event) {
        isRefreshingTables = false;
        blinker.removeUpdaterFor(editorInput.getAccelerator(),
            UpdateLabelProgressThread.Property.REFRESHING_TABLE_STATUS);
        Display.getDefault().syncExec(new Runnable() {

          public void run() {
            update(-1);
          }

        });
      }

      // Switches the header to the animated "refreshing" text. update(1) reuses the previous
      // counts, and the layout is needed because the header text changes length.
      public void running(IJobChangeEvent event) {
        isRefreshingTables = true;
        blinker.addUpdater(editorInput.getAccelerator(), tablesSection, AcceleratorEditor.this,
            UpdateLabelProgressThread.Property.REFRESHING_TABLE_STATUS);
        Display.getDefault().syncExec(new Runnable() {

          public void run() {
            update(1);
            tablesSection.layout();
          }
        });

      }

      public void scheduled(IJobChangeEvent event) {
        // unused
      }

      public void sleeping(IJobChangeEvent event) {
        // unused
      }
    };
    refresher.addJobChangeListener(refreshListener);
    refresher.setRefreshTables(true);
    // From here on, each refresh cycle of refreshComposite runs the refresher; the SQL job is
    // added separately, only while its section is expanded.
    refreshComposite.addJobToBeRunWhenRefreshed(refresher);
    IContextService contextService = (IContextService) getSite().getService(IContextService.class);
    // Activating the editor's context service entry enables the commands and key bindings bound to
    // that context while this part is active.
    contextService.activateContext("com.ibm.datatools.aqt.acceleditor.context");
    partVisibleAdapter = new PartVisibleAdapter();
    // Registers the adapter that pauses refreshing when the editor is no longer visible and
    // resumes it on activation.
    getSite().getPage().addPartListener(partVisibleAdapter);
  }

  /**
   * Lets other classes in the editor, such as the monitoring composite's callers, add or remove
   * jobs in the same refresh cycle.
   */
  public RefreshComposite getRefreshComposite()
  {
    return refreshComposite;
  }

  /**
   * Create composite and fill with sections.
   * 
   * @param parent composite where to add sections
   */
  protected void createSectionsComposite(Composite parent) {
    GridLayout layout = new GridLayout(1, false);
    // Zero vertical spacing keeps the sash flush between the tables section and the SQL section.
    layout.verticalSpacing = 0;
    parent.setLayout(layout);
    createSections(parent);
  }

  /**
   * Create "tables section" and "SQL monitoring" section.
   * 
   * @param parent composite to place the sections in
   */
  protected void createSections(Composite parent) {

    // ***** create tables section
    final boolean tableSectionExpanded =
        !AcceleratorEditorPersistenceMgr.get().getBool(editorInput.getProfile(),
            editorInput.getAccelerator(), TABLE_SECTION_COLLAPSED_KEY);
    // The persisted key records "collapsed", so the value is negated; the section is created
    // already expanded or collapsed to match it.
    tablesSection =
        new Section(parent, Section.TWISTIE | Section.CLIENT_INDENT
            | (tableSectionExpanded ? Section.EXPANDED : 0));
    tablesSection.setBackground(parent.getBackground());
    setSectionHeaderFont(tablesSection);
    Composite c = new Composite(tablesSection, SWT.NONE);
    c.setBackground(parent.getBackground());
    // The client composite holds the button bar, the tree and the filtered-count label built by
    // createTableSection.
    tablesSection.setClient(c);
    createTableSection(c);

    // Stays false for virtual accelerators, so setSectionsGridData never replays an SQL expansion
    // there.
    boolean sqlExpanded = false;
    if (!virtual) {
      sash = new Sash(parent, SWT.HORIZONTAL);
      GridData sashData = new GridData(SWT.FILL, SWT.FILL, true, false);
      sash.setLayoutData(sashData);
      // The sash starts hidden and disabled; the expansion listeners show it only when both
      // sections are expanded.
      sash.setEnabled(false);
      sash.setVisible(false);
      // shift is how far the sash was moved: from y=300 to y=250 gives -50, and a 200-pixel tree
      // then gets a new size of 150. During a drag, a result below 130 pixels sets doit to false
      // so the sash does not move.
      sash.addListener(SWT.Selection, new Listener() {
        public void handleEvent(Event e) {
          Rectangle sashRect = sash.getBounds();
          int shift = e.y - sashRect.y;
          int tablesSize = tableTree.getSize().y;
          int newTablesSize = tablesSize + shift;
          if (newTablesSize < 130) {
            e.doit = false;
          }
          // Heights are applied only on the final event; drag events only move the sash feedback.
          if (e.detail != SWT.DRAG) {
            if (tableTree.getLayoutData() instanceof GridData) {
              // When the sash moves up while the tables section still grabs extra vertical space,
              // grabbing is turned off and the pane's minimum size is recomputed before the tree's
              // height hint is set below.
              if (shift < 0
                  && ((GridData) tablesSection.getLayoutData()).grabExcessVerticalSpace) {
                int h = tablesSize - shift;
                ((GridData) tableTree.getLayoutData()).heightHint = h;
                // The monitoring table is given the same height as the tree, so both sections
                // resize together.
                sqlMonitoringComposite.setTableHeight(h);
                ((GridData) tablesSection.getLayoutData()).grabExcessVerticalSpace = false;
                // The pane's minimum width is the details strip's width plus 10 pixels, and its
                // minimum height is the content height at that width.
                Point point = basicMonitoringComposite.getParent().computeSize(SWT.DEFAULT, SWT.DEFAULT);
                Point point2 = scContent.computeSize(point.x + 10, SWT.DEFAULT);
                sc.setMinSize(point.x + 10, point2.y);
                newTablesSize = tablesSize + shift;
              }
              ((GridData) tableTree.getLayoutData()).heightHint = newTablesSize;
              sqlMonitoringComposite.setTableHeight(newTablesSize);
              ((GridData) tablesSection.getLayoutData()).grabExcessVerticalSpace = false;
              Point point = basicMonitoringComposite.getParent().computeSize(SWT.DEFAULT, SWT.DEFAULT);
              Point point2 = scContent.computeSize(point.x + 10, SWT.DEFAULT);
              sc.setMinSize(point.x + 10, point2.y);
            }
          }
        }
        });
      // The SQL expansion state is read only for non-virtual accelerators, because only they get
      // the SQL section.
      sqlExpanded =
          AcceleratorEditorPersistenceMgr.get().getBool(editorInput.getProfile(),
              editorInput.getAccelerator(), QUERY_SECTION_EXPANDED_KEY);
      // ***** create SQL monitoring section
      sqlSection = new Section(parent, Section.TWISTIE | Section.CLIENT_INDENT | (sqlExpanded ? Section.EXPANDED : 0));
      sqlSection.setBackground(parent.getBackground());
      setSectionHeaderFont(sqlSection);
      // Called with state 0 while isRetrievingQueries is still false, so it shows the plain title.
      // The monitoring composite is created on the next line, so the null check inside skips the
      // query count.
      updateSQLMonitoringSectionHeader(0);
      createSQLMonitoringSection();

    }
    // Applies layout data and installs the expansion listeners; the persisted states above decide
    // whether the listeners are replayed asynchronously.
    setSectionsGridData(tableSectionExpanded, sqlExpanded);

  }

  /**
   * Create several widgets:
   * {@link CheckFilterTree tableTree},
   * tree view columns,
   * listeners,
   * right click menu,
   * Text showingNumberOfFilteredTables,
   * and table actions,
   * 
   * @param parent composite on which to create the table tree widget
   */
  protected void createTableSection(Composite parent) {
    // An exception anywhere while building the section is logged with the list-tables message. The
    // editor stays open, and the widgets built before the failure remain.
    try {
      parent.setLayout(new GridLayout(1, false));
      createButtonBar(parent);
      borderComposite =
          new Composite(parent, SWT.FLAT | SWT.BORDER);
      setLayoutInBorderCompositeAsGridLayoutWithNoMargins(borderComposite);
      // The import and export actions are handed to the check tree only for non-virtual
      // accelerators; for virtual ones the list stays empty.
      List<IAction> multiSelectActions = new ArrayList<IAction>();
      if (!virtual) {
        importTablesAction =
          new ImportTablesSpecificationAction(editorInput.getAccelerator());
        exportTablesAction =
          new ExportTablesSpecificationAction(editorInput.getAccelerator());
        multiSelectActions.add(importTablesAction);
        multiSelectActions.add(exportTablesAction);
      }
      tableTree =
          new CheckFilterTree(borderComposite, SWT.FULL_SELECTION | SWT.BORDER
              | SWT.MULTI, new DatabasePatternFilter(), multiSelectActions, true);
      // Filter edits fire Modify, which refreshes the "showing n of m" label.
      tableTree.addListener(SWT.Modify, new Listener() {

        public void handleEvent(Event event) {
          updateNumberOfFilteredTables();
        }

      });
      // Tags the tree with the SWTBot widget key so UI tests can find it by name.
      tableTree.getViewer().getTree().setData("org.eclipse.swtbot.widget.key", "acceleratorEditorTableTree");
      // Gives the blinker the viewer it animates; closeMe clears this again by passing null.
      blinker.setTableTree(tableTree.getViewer());

      GridData d = new GridData();
      d.grabExcessHorizontalSpace = true;
      d.grabExcessVerticalSpace = true;
      d.horizontalAlignment = SWT.FILL;
      d.verticalAlignment = SWT.FILL;
      // 130 pixels is the starting tree height. The expansion listeners restore it and the sash
      // enforces it as a minimum during drags.
      d.heightHint = 130;
      tableTree.setLayoutData(d);

      tableTree.getViewer().setContentProvider(new AcceleratedTablesContentProvider());
      tableTree.getViewer().getTree().setHeaderVisible(true);
      tableTree.getViewer().getTree().setLinesVisible(true);
      TableLayout layout = new TableLayout();
      tableTree.getViewer().getTree().setLayout(layout);
      // Handles links in cells. The link text is compared, ignoring case, first with the
      // restore-dialog text and then with the restore quick-fix text. Any other text, or a null
      // event, opens the archive wizard for the table. Elements that are not tables are ignored.
      ColumnViewerLinkToolTipSupport.ILinkSelectionListener linkSelectionListener =
          new ColumnViewerLinkToolTipSupport.ILinkSelectionListener() {

        public void linkSelected(SelectionEvent event, ViewerCell viewerCell, Composite composite) {
          Object element = viewerCell.getElement();
          if (element instanceof AcceleratedTable) {
            AcceleratedTable table = (AcceleratedTable) element;
            if (event != null && event.text.equalsIgnoreCase(Messages.AcceleratedTablesLabelProvider_RestoreDialogOpenText)) {
              Set<RestoreWizardPage.TableToBeRestored> toBeRestoredList = new HashSet<RestoreWizardPage.TableToBeRestored>();
              toBeRestoredList.add(new RestoreWizardPage.TableToBeRestored(table));
              RestoreTablesAction.openRestoreTablesWizard(table.getParent().getAccelerator(), toBeRestoredList);
            } else if (event != null && event.text.equalsIgnoreCase(Messages.AcceleratedTablesLabelProvider_RestoreQuickFixText)) {
              // The quick fix restores through the editor's own accelerator, while the restore and
              // archive wizards take the accelerator from the table's schema.
              callRestoreStoredProcToFixTableRestoredOnDiffAccelCondition(editorInput.getAccelerator(), table);
            } else {
              Set<ArchiveTablesWizardPage.TableToBeArchived> toBeArchivedList = new HashSet<ArchiveTablesWizardPage.TableToBeArchived>();
              toBeArchivedList.add(new ArchiveTablesWizardPage.TableToBeArchived(table));
              ArchiveTablesAction.openArchiveTablesWizard(table.getParent().getAccelerator(), toBeArchivedList);
            }
          }

        }};
      NameToolTipLabelProvider.SynchronizeTableColumnViewerTooltipSupport.enableFor(tableTree.getViewer(), linkSelectionListener);
      addAcceleratedTablesTableColumns(layout);
      // The comparator type must match the columns: the virtual tree has only the name and
      // acceleration columns.
      if( virtual ) {
        acceleratedTablesComparator = new AcceleratedTablesComparatorForVirtualAccelerator();
      } else {
        acceleratedTablesComparator = new AcceleratedTablesComparator();
      }
      tableTree.getViewer().setComparator(acceleratedTablesComparator);
      // Column 0 is marked as the initial ascending sort column, matching the starting direction
      // the column listeners toggle from.
      tableTree.getViewer().getTree().setSortDirection(SWT.UP);
      tableTree.getViewer().getTree().setSortColumn(tableTree.getViewer().getTree().getColumn(0));

      // Kept in a field so that modelChanged can call it after a full refresh.
      tableTreeSelectionChangedListener = new AcceleratedTablesSelectionChangedListener();
      tableTree.getViewer().addSelectionChangedListener(tableTreeSelectionChangedListener);
      if (!virtual) {
        // Double-click opens alter keys only for non-virtual accelerators, since only they can
        // have that action.
        tableTree.getViewer().addDoubleClickListener(new AcceleratedTablesDoubleClickListener());
      }

      // create accelerated tables context menu
      MenuManager accelTableMenuMgr = new MenuManager();
      // Each contribution to the menu extension point is instantiated from its "menu" attribute,
      // and only AbstractAccelEditorMenuExtension instances are kept. A CoreException from one
      // element leaves the loop and is logged, so the elements after it are not loaded.
      IExtensionRegistry registry = Platform.getExtensionRegistry();
      IConfigurationElement[] config =
          registry.getConfigurationElementsFor("com.ibm.datatools.aqt.acceleditor.menu");
      try {
        for (IConfigurationElement e : config) {
          final Object obj = e.createExecutableExtension("menu");
          if (obj instanceof AbstractAccelEditorMenuExtension) {
            // SafeRunner routes any failure while keeping the contribution to the status-manager
            // log instead of letting it escape from part creation.
            SafeRunner.run(new ISafeRunnable() {
              public void handleException(Throwable e) {
                ErrorHandler.logWithStatusManager(e.getLocalizedMessage(), e);
              }

              public void run() throws Exception {
                additionalMenuItems.add((AbstractAccelEditorMenuExtension) obj);
              }
            });
          }
        }
      } catch (CoreException e) {
        ErrorHandler.logWithStatusManager(e.getLocalizedMessage(), e);
      }
      // The menu is emptied before each showing, so AcceleratedTablesMenuListener rebuilds it from
      // the actions' current enabled states.
      accelTableMenuMgr.setRemoveAllWhenShown(true);
      accelTableMenuMgr.addMenuListener(new AcceleratedTablesMenuListener(accelTableMenuMgr));

      Menu menu = accelTableMenuMgr.createContextMenu(tableTree.getViewer().getControl());
      // Set the MenuManager
      tableTree.getViewer().getControl().setMenu(menu);

      // now that all columns are created and that the tree has been set to use the label and content provider:
      // set the tree viewer's input
      tableTree.getViewer().setInput(editorInput.getAccelerator());
      // Starts as "0 of 0" and hidden by the zero-size grid data; updateNumberOfFilteredTables
      // fills in the real numbers once a filter is active.
      showingNumberOfFilteredTables =
          WidgetFactory.createLabelText(parent, 0, NLS.bind(Messages.AcceleratorEditor_ShowingNumberOfFilteredTables, 
          Integer.valueOf(0), Integer.valueOf(0)));
      showingVisibleGridData = new GridData();
      showingVisibleGridData.horizontalAlignment = SWT.RIGHT;
      showingInvisibleGridData = new GridData();
      // A zero width, height and span make the label take no space while it stays in the layout.
      showingInvisibleGridData.widthHint = 0;
      showingInvisibleGridData.verticalSpan = 0;
      showingInvisibleGridData.heightHint = 0;
      showingNumberOfFilteredTables.setLayoutData(showingInvisibleGridData);
      // State -1 computes the first table counts and sets the blinker's table count before the
      // header text is set.
      updateTablesSectionHeader(-1);
    } catch (Exception ex) {
      ErrorHandler.logWithStatusManager(NLS.bind(Messages.AcceleratorEditor_ErrorListTables, 
          ex.getLocalizedMessage()), ex);
    }
  }

  /**
   * Builds a restore specification for one table, with schema and name from the table, the version
   * from the accelerator's stored-procedure interface and physical partition numbers on. It
   * schedules it as a user job, which the platform shows with progress. The result is always true,
   * and the link handler ignores it.
   */
  private boolean callRestoreStoredProcToFixTableRestoredOnDiffAccelCondition(
      AbstractAccelerator accelerator, AcceleratedTable table) {
    IsaoModelFactory isaoFactory = IsaoModelFactory.eINSTANCE;

    TTableRestoreSpecifications restoreSpecs = 
        isaoFactory.createTTableRestoreSpecifications();
    
    restoreSpecs.setVersion(accelerator.getStoredProcInterfaceVersion().TABLE_RESTORE_SPEC_VER);
    restoreSpecs.setUsePhysicalPartitionNumbers(true);


    TTableRestoreSpecification restoreSpec = 
        isaoFactory.createTTableRestoreSpecification();

    restoreSpec.setSchema(table.getSchema());
    restoreSpec.setName(table.getName());

    // The specification list holds exactly this one table entry.
    restoreSpecs.getTable().add(restoreSpec);

    Job job = new RestoreTablesJob(accelerator, restoreSpecs);
    job.setUser(true);
    job.schedule();
    return true;
  }

  /**
   * The composite becomes the section's client, and it supplies the query selection and receives
   * the results as a monitoring listener. This must run after refreshComposite exists, because the
   * composite is given it.
   */
  private void createSQLMonitoringSection(){
    sqlMonitoringComposite =
        new SQLMonitoringComposite(sqlSection, SWT.NONE, editorInput.getAccelerator(),
            editorInput.getProfile(), refreshComposite);
    sqlSection.setClient(sqlMonitoringComposite);

    sqlMonitoringJob =
        SQLMonitoringJob.getInstance(editorInput.getAccelerator(), editorInput.getProfile());
    sqlMonitoringJob.setQuerySelection(sqlMonitoringComposite.createQuerySelection());
    sqlMonitoringJob.addMonitoringListener(sqlMonitoringComposite);
    // When the job runs, it sets the retrieving flag and adds a blinker updater that animates the
    // SQL header; when it finishes, it undoes both.
    monitoringChangeListener = new JobChangeAdapter() {

      @Override
      public void running(IJobChangeEvent event) {
        isRetrievingQueries = true;
        blinker.addUpdater(editorInput.getAccelerator(), sqlSection, AcceleratorEditor.this,
            UpdateLabelProgressThread.Property.RETRIEVING_QUERIES_STATUS);
      }

      @Override
      public void done(IJobChangeEvent event) {
        // The redraw with state -1 runs while isRetrievingQueries is still true, so update also
        // resets the SQL header to the plain title and refreshes the count. If the flag were
        // cleared first, that call would be skipped.
        Display.getDefault().syncExec(new Runnable() {

          public void run() {
            update(-1);
          }
        });
        isRetrievingQueries = false;
        blinker.removeUpdaterFor(editorInput.getAccelerator(),
            UpdateLabelProgressThread.Property.RETRIEVING_QUERIES_STATUS);
      }

    };
    sqlMonitoringJob.addJobChangeListener(monitoringChangeListener);
  }

  /**
   * Four grid datas are swapped in as the sections expand and collapse. An expanded section fills
   * and grabs vertical space; a collapsed one is left-aligned and grabs only horizontal space.
   */
  private void setSectionsGridData(boolean isTablesExpanded, boolean isSQLExpanded){
    final GridData tableSectionExpandedGridData = new GridData(SWT.FILL, SWT.FILL, true, true);
    final GridData tableSectionCollapsedGridData = new GridData(SWT.LEFT, SWT.NONE, true, 
        false);
    final GridData sqlMonitoringExpandedGridData = new GridData(SWT.FILL, SWT.FILL, true, true);
    final GridData sqlMonitoringCollapsedGridData = new GridData(SWT.LEFT, 
        SWT.NONE, true, false);

    // ***** add listener to tables section to set layout data
    tablesSection.setLayoutData(tableSectionExpandedGridData);
    // The tables section always starts with the expanded grid data; a persisted collapsed state is
    // applied later by replaying this listener.
    final IExpansionListener tablesSectionExpansionListener = new IExpansionListener() {

      public void expansionStateChanged(ExpansionEvent e) {
        setScrolledPaneMinSize();
      }

      // Before any change, both heights go back to 130 and the tables section grabs vertical space
      // again, undoing earlier sash resizing. e.getState() is the new state, so true means the
      // section is expanding.
      public void expansionStateChanging(ExpansionEvent e) {
        tableSectionExpandedGridData.grabExcessVerticalSpace = true;
        ((GridData) tableTree.getLayoutData()).heightHint = 130;
        if (!virtual) {
          sqlMonitoringComposite.setTableHeight(130);
        }
        if (e.getState()) {
          tablesSection.setLayoutData(tableSectionExpandedGridData);
          if (!virtual) {
            // The sash appears only when the other section is also expanded, because it can only
            // split two open sections.
            if (sqlSection.isExpanded()) {
              sash.setEnabled(true);
              sash.setVisible(true);
            }
          }
        } else {
          tablesSection.setLayoutData(tableSectionCollapsedGridData);
          if (!virtual) {
            sash.setEnabled(false);
            sash.setVisible(false);
          }
        }
      }

    };
    tablesSection.addExpansionListener(tablesSectionExpansionListener);

    IExpansionListener helper = null;
    if (!virtual) {
      // ********* add listener to SQL monitoring section to add it to refresh
      sqlSection.setLayoutData(sqlMonitoringCollapsedGridData);
      // Besides the layout, expanding the SQL section adds the monitoring job to the refresh cycle
      // and schedules it once immediately. Collapsing removes the job, so no queries are fetched
      // while the section is closed.
      helper = new IExpansionListener() {

        public void expansionStateChanged(ExpansionEvent e) {
          if (e.getState()) {
            refreshComposite.addJobToBeRunWhenRefreshed(sqlMonitoringJob);
            sqlMonitoringJob.schedule();
          } else {
            refreshComposite.removeJobToBeRunWhenRefreshed(sqlMonitoringJob);
          }
          setScrolledPaneMinSize();
        }

        public void expansionStateChanging(ExpansionEvent e) {
          tableSectionExpandedGridData.grabExcessVerticalSpace = true;
          ((GridData) tableTree.getLayoutData()).heightHint = 130;
          sqlMonitoringComposite.setTableHeight(130);
          if (e.getState()) {
            sqlSection.setLayoutData(sqlMonitoringExpandedGridData);
            if (tablesSection.isExpanded()) {
              sash.setEnabled(true);
              sash.setVisible(true);
            }
          } else {
            sqlSection.setLayoutData(sqlMonitoringCollapsedGridData);
            sash.setEnabled(false);
            sash.setVisible(false);
          }
        }
      };
      sqlSection.addExpansionListener(helper);
    }
    // The sections were created in their persisted states, but the layout data and job wiring are
    // set only by the listeners. So for a collapsed tables section or an expanded SQL section, the
    // listeners are replayed once with synthetic events after the current UI work. For example,
    // tables collapsed and SQL expanded replays both listeners; tables expanded and SQL collapsed
    // replays neither.
    if (!isTablesExpanded || (!virtual && isSQLExpanded)) {
      // apply the persisted expansion states asynchronously
      final IExpansionListener sqlListener = helper;
      PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {

        @Override
        public void run() {
          if (!isTablesExpanded) {
            ExpansionEvent e = new ExpansionEvent(tablesSection, isTablesExpanded);
            tablesSectionExpansionListener.expansionStateChanging(e);
            tablesSectionExpansionListener.expansionStateChanged(e);
          }
          if (!virtual) {
            if (isSQLExpanded) {
              ExpansionEvent e = new ExpansionEvent(sqlSection, isSQLExpanded);
              sqlListener.expansionStateChanging(e);
              sqlListener.expansionStateChanged(e);
            }
          }
          // One layout pass after the replay applies both swapped grid datas together.
          tablesSection.getParent().layout(true);
        }
      });
      
    }
  }

  /**
   * Laid out again by the selection listener whenever the remove action's label changes, since the
   * button width follows the text.
   */
  Composite buttonComposite;

  /**
   * Create list of buttons on top of tree element,
   * including "Add Tables", "Alter Table Keys", "Remove Tables", "Load Tables"
   * and the popup buttons for acceleration, replication, archiving, tasks and federation.
   * 
   * @param parent composite on which to create the buttons
   */
  protected void createButtonBar(Composite parent) {
    buttonComposite = new Composite(parent, SWT.NONE);
    buttonComposite.setBackground(parent.getBackground());
    GridData data = new GridData(SWT.FILL, SWT.CENTER, true, false);
    buttonComposite.setLayoutData(data);
    // Nine columns, one for each possible button: add, alter keys, remove, load, acceleration,
    // replication, archiving, tasks and federation. Buttons that are not created leave their
    // columns unused.
    GridLayout layout = new GridLayout(9, false);
    layout.marginWidth = 0;
    layout.horizontalSpacing = 2;
    buttonComposite.setLayout(layout);

    // The action receives this editor and passes it to AddTablesWizard when it runs.
    addTablesAction = new AddTablesAction(this);
    ActionButtonFactory.createAccessibleButton(buttonComposite, addTablesAction,
        Messages.AcceleratorEditor_AddTablesAccessibleText);
    // Sync has no button. It is reached through the context menu and through alteredTablesCheck,
    // which runs it on tables whose schema changed.
    syncTablesAction = new SynchronizeTablesAction(editorInput.getAccelerator());
    if (!virtual) {
      AbstractAccelerator accelerator = editorInput.getAccelerator();
      String acceleratorVersion = accelerator.getAcceleratorVersion();
      StoredProcVersion spVersion = accelerator.getStoredProcInterfaceVersion();
      // Alter Table Keys is not offered for version 6 accelerators
      if (acceleratorVersion != null && spVersion != null && !acceleratorVersion.startsWith("6")
          && (StoredProcVersion.V6.VER_NO > spVersion.VER_NO || spVersion.VER_NO >= StoredProcVersion.V710.VER_NO)) {
        // The version test passes when the accelerator version string does not start with "6" and
        // the interface number is below V6 or at least V710. An interface number from V6 up to
        // just below V710 gets no alter keys button, and alterKeysAction stays null.
        alterKeysAction =
          new AlterKeysAction(Messages.AcceleratorEditor_AlterKeysAction,
                  editorInput.getAccelerator(), editorInput.getProfile());
        // Starts disabled, like most table actions here; the selection listener enables it for
        // exactly one suitable table.
        alterKeysAction.setEnabled(false);
        ActionButtonFactory.createAccessibleButton(buttonComposite, alterKeysAction, 
                  Messages.AcceleratorEditor_AlterKeysAccessibleText);
      }
    } 
    removeTablesAction = new RemoveTablesAction(this, Messages.AcceleratorEditor_RemoveTableAction,
        editorInput.getAccelerator(), editorInput.getProfile());
    removeTablesAction.setEnabled(false);
    ActionButtonFactory.createAccessibleButton(buttonComposite, removeTablesAction,
        Messages.AcceleratorEditor_RemoveTableAccessibleText);
    if (!virtual) {
      loadTablesAction = new LoadTablesAction(editorInput.getAccelerator());
      loadTablesAction.setEnabled(false);
      loadTablesButton = ActionButtonFactory.createAccessibleButton(buttonComposite, loadTablesAction,
          Messages.AcceleratorEditor_LoadTablesAccessibleText);
      // The horizontal indent of 9 pixels sets the load button apart from the add and remove
      // group; the popup buttons below use the same indent.
      GridData gridData = new GridData();
      gridData.horizontalIndent = 9;
            loadTablesButton.setLayoutData(gridData);
    }
    enableTablesAction =
        new SetTablesAccelerationAction(Messages.AcceleratorEditor_EnableTableAction,
            editorInput.getAccelerator(), true);
    enableTablesAction.setEnabled(false);
    disableTablesAction =
        new SetTablesAccelerationAction(Messages.AcceleratorEditor_DisableTableAction,
            editorInput.getAccelerator(), false);
    disableTablesAction.setEnabled(false);
    // One popup button carries both acceleration actions; the selection listener sets each
    // action's enabled state.
    Button button =
        PopupMenuButtonFactory.createButton(buttonComposite, SWT.NONE, new IAction[] {
            enableTablesAction, disableTablesAction });
    button.setText(Messages.Acceleration + "    ");
    button.setImage(ImageProvider.getImage("Accelerators-16"));

    GridData gridData = new GridData();
    gridData.horizontalIndent = 9;
    button.setLayoutData(gridData);

    enableTableReplicAction = new EnableTableReplicAction(true, editorInput.getAccelerator());
    enableTableReplicAction.setEnabled(false);
    disableTableReplicAction = new EnableTableReplicAction(false, editorInput.getAccelerator());
    disableTableReplicAction.setEnabled(false);
    // The replication popup is created for every accelerator; showHideButtons and
    // setReplicationVisible may hide it afterwards.
    replicationButton =
        PopupMenuButtonFactory.createButton(buttonComposite, SWT.NONE, new IAction[] {
          enableTableReplicAction, disableTableReplicAction});
    replicationButton.setText(Messages.Replication + "    "); //$NON-NLS-1$
    replicationButton.setImage(ImageProvider.getImage("replication_v2")); //$NON-NLS-1$

    gridData = new GridData();
    gridData.horizontalIndent = 9;
    replicationButton.setLayoutData(gridData);

    if (!virtual) {
      archiveTablesAction = new ArchiveTablesAction(editorInput.getAccelerator());
      archiveTablesAction.setEnabled(false);
      restoreTablesAction = new RestoreTablesAction(editorInput.getAccelerator());
      restoreTablesAction.setEnabled(false);
      archivingButton =
              PopupMenuButtonFactory.createButton(buttonComposite, SWT.NONE, new IAction[] {
                archiveTablesAction, restoreTablesAction});
      archivingButton.setText(Messages.AcceleratorEditor_MenuTextArchiving + "    "); //$NON-NLS-1$
      archivingButton.setImage(ImageProvider.getImage("oss_move_to_accelerator_16_v3")); //$NON-NLS-1$

      gridData = new GridData();
      gridData.horizontalIndent = 9;
      archivingButton.setLayoutData(gridData);
      
      openCancelTaskWizardAction = new OpenCancelTaskWizardAction(Messages.List__Tasks, editorInput.getAccelerator());
      openCancelTaskWizardAction.setToolTipText(Messages.List_and_cancel_tasks);
      // The task icon is optional: when getTaskImgDesc returns null, the action keeps its text
      // only.
      ImageDescriptor imgDescr = getTaskImgDesc();
      if (imgDescr != null) {
        openCancelTaskWizardAction.setImageDescriptor(imgDescr);
      }
      openCancelTaskWizardAction.setEnabled(false);

      // The task button exists only when the interface version is known and passes one of the two
      // checks; otherwise openCancelButton stays null and showHideButtons skips it.
      if (editorInput.getAccelerator().getStoredProcInterfaceVersion() != null && 
          (editorInput.getAccelerator().getStoredProcInterfaceVersion().isNetezza() || editorInput.getAccelerator()
          .getStoredProcInterfaceVersion().isSPVer61orLater())) {
        openCancelButton = ActionButtonFactory.createButton(buttonComposite, openCancelTaskWizardAction);
        gridData = new GridData();
        gridData.horizontalIndent = 9;
        gridData.verticalAlignment = SWT.FILL;
        openCancelButton.setLayoutData(gridData);
      }
    }

    if ( ! virtual )
    {
      // The major version of the profile's database server decides below whether the federation
      // button is enabled.
      int majorVersion = new DB2Version(this.editorInput.getProfile()).getVersion();
      grantTablesReferenceAction = new GrantTablesReferenceAction(editorInput.getAccelerator());
      grantTablesReferenceAction.setEnabled(false);
      createReferenceAction = new CreateReferencesAction(editorInput.getAccelerator());
      // Creating and revoking references depend only on the interface's federation support, while
      // granting and removing references start disabled and follow the selection.
      createReferenceAction.setEnabled(editorInput.getAccelerator().getStoredProcInterfaceVersion().hasFederation());
      removeReferencesAction = new RemoveReferencesAction(editorInput.getAccelerator());
      removeReferencesAction.setEnabled(false);
      revokeTablesReferenceAction = new RevokeTablesReferenceAction(editorInput.getAccelerator());
      revokeTablesReferenceAction.setEnabled(editorInput.getAccelerator().getStoredProcInterfaceVersion().hasFederation());
      federationButton =
              PopupMenuButtonFactory.createButton(buttonComposite, SWT.NONE, new IAction[] {
                grantTablesReferenceAction, createReferenceAction, removeReferencesAction, revokeTablesReferenceAction });
      federationButton.setText(Messages.AcceleratorEditor_Federation + "    "); //$NON-NLS-1$
      federationButton.setImage(ImageProvider.getImage("keyspref_obj")); //$NON-NLS-1$
      gridData = new GridData();
      gridData.horizontalIndent = 9;
      federationButton.setLayoutData(gridData);
      
      // The whole federation popup needs both federation support and a server major version of at
      // least 11.
      federationButton.setEnabled(editorInput.getAccelerator().getStoredProcInterfaceVersion().hasFederation()
              && majorVersion >= 11);
    }
  }

  /**
   * Add table columns to list of tables.
   * 
   * @param layout TableLayout object which will get each new column
   */
  private void addAcceleratedTablesTableColumns(TableLayout layout) {
    TreeViewer viewer = tableTree.getViewer();

    // Virtual trees get only name and acceleration columns; non-virtual trees add size, last load,
    // archiving, replication, keys, skew and the optional organizing columns.
    if( this.virtual ) {
      // -- virtual table -----------------------------
      addTableColumn(0, Messages.AcceleratorEditor_TableOrSchemaName,
          Messages.AcceleratorEditor_NameToolTip, SWT.LEFT, 200,
          new AcceleratedTablesLabelProviderForVirtualAccelerator.NameLabelProvider(viewer,
              blinker), layout, true);

      addTableColumn(1, Messages.AcceleratorEditor_TableAccelerationStatus,
          Messages.AcceleratorEditor_TableAccelerationStatusTooltip, SWT.LEFT, 100,
          new AcceleratedTablesLabelProviderForVirtualAccelerator.AccelerationLabelProvider(viewer,
              blinker), layout, true);
    } else {
      // -- non virtual table -------------------------
      addTableColumn(0, Messages.AcceleratorEditor_TableOrSchemaName,
          Messages.AcceleratorEditor_NameToolTip, SWT.LEFT, 200,
          new NameToolTipLabelProvider.NameLabelProvider(viewer, blinker, databaseCache), layout, true);

      addTableColumn(1, Messages.AcceleratorEditor_TableSize,
              Messages.AcceleratorEditor_TableSizeTooltip, SWT.RIGHT, 50,
              new AcceleratedTablesLabelProvider.SizeLabelProvider(viewer, blinker, databaseCache), layout, true);

      addTableColumn(2, Messages.AcceleratorEditor_TableAccelerationStatus,
          Messages.AcceleratorEditor_TableAccelerationStatusTooltip, SWT.LEFT, 100,
          new AcceleratedTablesLabelProviderForVirtualAccelerator.AccelerationLabelProvider(viewer, blinker),
          layout, true);

      addTableColumn(3, Messages.AcceleratorEditor_TableLastLoadColumn,
              Messages.AcceleratorEditor_TableLastLoadTooltip, SWT.LEFT, 200,
              new AcceleratedTablesLabelProvider.LastLoadLabelProvider(viewer, blinker, databaseCache), layout, true);

      // Column numbers are identifiers handed to the comparator, not positions. Archiving (101)
      // and replication (100) are created between columns 3 and 4, and archiving starts with width
      // 0, which keeps it hidden.
      archivingColumn =
              addTableColumn(101, Messages.AcceleratorEditor_ArchivingColumnHeader,
                  Messages.AcceleratorEditor_ArchivingColumnTooltip, SWT.RIGHT, 0,
                  new AcceleratedTablesLabelProvider.ArchivingLabelProvider(viewer, blinker, databaseCache),
                  layout, true);

      replicColumn =
              addTableColumn(100, Messages.Replication_Since, Messages.Replication_Since_Tooltip, SWT.LEFT, 200,
                  new AcceleratedTablesLabelProvider.ReplicationLabelProvider(viewer, blinker, databaseCache),
                  layout, true);

      // The distribution key column and the organizing key column are created without a sort
      // listener, so clicking their headers does not sort.
      addTableColumn(4, Messages.AcceleratorEditor_TableDistrKey,
              Messages.AcceleratorEditor_TableDistrKeyTooltip, SWT.LEFT, 120,
              new DistributionKeyTooltipLabelProvider(viewer, blinker, databaseCache), layout, false);

      addTableColumn(5, Messages.AcceleratorEditor_TableSkew,
              Messages.AcceleratorEditor_TableSkewTooltip, OperatingSystemUtility.isWindows() ? SWT.RIGHT : SWT.LEFT, 50,
              new SkewTooltipLabelProvider(viewer, blinker, databaseCache), layout, true);

      // The organizing key and organized columns are added only when the stored-procedure
      // interface reports organizing keys.
      if (editorInput.getAccelerator().getStoredProcInterfaceVersion().hasOrgKeys()) {

        addTableColumn(6, Messages.AcceleratorEditor_TableOrgKey,
                Messages.AcceleratorEditor_TableOrgKeyTooltip, SWT.LEFT, 120,
                new AcceleratedTablesLabelProvider.OrganizingKeysLabelProvider(viewer, blinker, databaseCache),
                layout, false);
        addTableColumn(7, Messages.AcceleratorEditor_TableOrganized,
                Messages.AcceleratorEditor_TableOrganizedTooltip, SWT.RIGHT, 80,
                new AcceleratedTablesLabelProvider.OrganizedLabelProvider(viewer, blinker, databaseCache),
                layout, true);
      }

      // On Linux, a trailing 1-pixel column with an empty label provider, no header text and no
      // sort listener is appended.
      if (OperatingSystemUtility.isLinux()) {
        layout.addColumnData(new ColumnPixelData(1, true, false));
        TreeViewerColumn c = new TreeViewerColumn(tableTree.getViewer(), SWT.NONE);
        c.setLabelProvider(new CellLabelProvider() {
          @Override
          public void update(ViewerCell cell) {
            // intentionally empty
          }
        });

      }
    }
  }

  /**
   * Add one column to the table tree.
   * 
   * @param columnNr sequence number for column (0-based)
   * @param text column header label
   * @param toolTipText tooltip for column header
   * @param alignment horizontal alignment of column header and column items
   * @param size width of column in pixels
   * @param labelProvider label provider to calculate the text representation for the column objects
   * @param layout column layout manager
   * @param sortColumn if true, add a selection listener to the column and make it sortable; otherwise leave column
   *          unsorted.
   * @return a reference to the newly created TreeViewerColumn
   */
  private TreeViewerColumn addTableColumn(final int columnNr, String text, String toolTipText,
      int alignment, int size, AcceleratedTablesLabelProviderForVirtualAccelerator labelProvider, TableLayout layout,
      boolean sortColumn) {
    // Pixel data is added in the same order as the columns are created, so the layout's widths
    // line up with the columns; the data marks every column as resizable.
    layout.addColumnData(new ColumnPixelData(size, true, false));
    final TreeViewerColumn column = new TreeViewerColumn(tableTree.getViewer(), SWT.NONE);
    column.getColumn().setText(text);
    column.getColumn().setToolTipText(toolTipText);
    column.getColumn().setAlignment(alignment);
    column.setLabelProvider(labelProvider);
    if (sortColumn) {
      // Clicking a header gives its number to the comparator. The same column flips the direction,
      // while a different column starts ascending: clicking Size twice gives UP and then DOWN. The
      // refresh then sorts the tree again.
      column.getColumn().addSelectionListener(new SelectionAdapter() {

        @Override
        public void widgetSelected(SelectionEvent e) {
          acceleratedTablesComparator.setSortColumn(columnNr);
          Tree tree = tableTree.getViewer().getTree();
          int dir = tree.getSortDirection();
          if (tree.getSortColumn() == column.getColumn()) {
            dir = dir == SWT.UP ? SWT.DOWN : SWT.UP;
          } else {
            dir = SWT.UP;
          }
          tree.setSortDirection(dir);
          tree.setSortColumn(column.getColumn());
          tableTree.getViewer().refresh();
        }
      });
    }
    return column;
  }

  /**
   * Sets the shared bold section header font on the section, creating the font on first use.
   * 
   * @param section the section whose header font is set
   */
  protected void setSectionHeaderFont(Section section) {
    // The first call derives the font from the section's font: bold, with the height multiplied by
    // 1.1 and truncated, so 9 points stays 9 (9.9) and 10 becomes 11. Later calls reuse the same
    // font.
    if (sectionHeaderFont == null) {
      FontData fd[] = section.getFont().getFontData().clone();
      fd[0].setStyle(SWT.BOLD);
      fd[0].setHeight((int) (fd[0].getHeight() * 1.1));
      sectionHeaderFont = new Font(section.getDisplay(), fd[0]);
    }
    section.setFont(sectionHeaderFont);
  }

  /**
   * Gives the composite a grid layout without margins and lets it fill the available space.
   * 
   * @param bc the composite to lay out
   */
  private void setLayoutInBorderCompositeAsGridLayoutWithNoMargins(Composite bc) {
    // The tree's holder has no margins and fills its cell, so the tree's border sits on the
    // section's edges.
    GridLayout layout = new GridLayout();
    layout.marginWidth = 0;
    layout.marginHeight = 0;
    bc.setLayout(layout);
    GridData data = new GridData();
    data.grabExcessHorizontalSpace = true;
    data.grabExcessVerticalSpace = true;
    data.horizontalAlignment = SWT.FILL;
    data.verticalAlignment = SWT.FILL;
    bc.setLayoutData(data);
  }

  /**
   * Three independent checks: changes under this accelerator or one of its schemas refresh the
   * tree, and changes to this accelerator within a category close the editor, rebuild it or update
   * the details. Any exception is logged, so one bad event does not stop later notifications.
   */
  public void modelChanged(EventType type, IAqtDseNode[] nodes, IAqtDseNode parent) {
    try {
      if (parent instanceof AbstractAccelerator && parent == editorInput.getAccelerator()) {
        refreshTableView(type, nodes, (AbstractAccelerator) parent);
      }
      if (parent instanceof AcceleratedSchema
          && ((AcceleratedSchema) parent).getAccelerator() == editorInput.getAccelerator()) {
        refreshTableView(type, nodes, (AcceleratedSchema) parent);
      }
      if (parent instanceof AcceleratorCategory) {
        for (IAqtDseNode category : nodes) {
          if (category == editorInput.getAccelerator()) {
            // A deleted accelerator closes the editor without a save prompt; see closeMe.
            if (type == EventType.DELETED) {
              closeMe();
            } else if (type == EventType.CHILDRENUPDATED) {
              update(-1);
              // The first child update that reports an archived table reveals the archiving
              // column; the latch keeps this from repeating.
              if (!archivingTableEverExisted && editorInput.getAccelerator().getDidItEverHaveAnArchivedTable()) {
                archivingTableEverExisted = true;
                setArchivingColumnVisible(true);
              }
              tableTree.getViewer().refresh();
              // Calling the selection listener directly makes the action states match the
              // refreshed model without changing the selection.
              tableTreeSelectionChangedListener.selectionChanged(new SelectionChangedEvent(tableTree.getViewer(),
                  tableTree.getViewer().getSelection()));
              // The consistency report is skipped while add or remove jobs run. The reported flag
              // is then left unset on each table, so those tables can still be reported on a later
              // update.
              if (!hasAddRemoveTableJobs()) {
                List<String> outOfSyncTables = new ArrayList<String>();
                List<AcceleratedTable> tablesWithAlteredSchemas = new ArrayList<AcceleratedTable>();
                for (IAqtDseNode node : nodes) {
                  if (node instanceof AbstractAccelerator) {
                    for (AcceleratedSchema schema : ((AbstractAccelerator) node).getChildren()) {
                      for (AcceleratedTable table : schema.getChildren()) {
                        // Each missing or impaired table is reported at most once, because the
                        // flag is set before it is classified. Tables with a changed schema go to
                        // automatic sync, and the others are named in the message.
                        if (!table.existsInDB2() || table.isImpaired()) {
                          if (!table.wasConsistencyErrorReportedToUser()) {
                            table.setConsistencyErrorWasReportedToUser(true);
                            if (table.getTableInformation().getStatus().getIntegrityStatus() == TTableIntegrity.CHANGED_SCHEMA) {
                              tablesWithAlteredSchemas.add(table);
                            } else {
                              // Names stop being added at 21 entries. With 25 unreported tables
                              // the list reaches 21 and the generic message is logged; with 3 the
                              // names are listed, one per line.
                              if (outOfSyncTables.size() <= 20) {
                                outOfSyncTables.add(table.getSchema() + "." + table.getName());
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
                if (outOfSyncTables.size() != 0) {
                  if (outOfSyncTables.size() <= 20) {
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < outOfSyncTables.size(); i++) {
                      sb.append(outOfSyncTables.get(i));
                      if (i != outOfSyncTables.size() - 1) {
                        sb.append("\n");
                      }
                    }
                    ErrorHandler.logWithStatusManager(NLS.bind(Messages.AcceleratorEditor_OutOfSyncTablesWithListing, sb.toString()),
                            false);
                  } else {
                    ErrorHandler.logWithStatusManager(Messages.AcceleratorEditor_OutOfSyncTables, false);
                  }
                }
                // Runs even when the list is empty; alteredTablesCheck returns at once in that
                // case.
                alteredTablesCheck(tablesWithAlteredSchemas);
              }
              // Runs on every child update, but migratedTablesCheck acts only the first time.
              migratedTablesCheck();
            } else {
              // Other event types go to the details strip and, for non-virtual accelerators,
              // toggle replication on whether replication info exists. The pane's minimum width is
              // updated and its minimum height is kept.
              basicMonitoringComposite.modelChanged(type, nodes, parent);
              if (!virtual) {
                setReplicationVisible(editorInput.getAccelerator().getReplicationInfo() != null);
              }              
              int minHeight = sc.getMinHeight();
              Point point = basicMonitoringComposite.getParent().computeSize(SWT.DEFAULT, SWT.DEFAULT);
              sc.setMinSize(point.x + 10, minHeight);
            }
          }
        }
      }
    } catch (Exception e) {
      ErrorHandler.logWithStatusManager(NLS.bind(Messages.AcceleratorEditor_ErrorRefreshTables,
          e.getLocalizedMessage()), e);
    }
  }

  /**
   * Selects the changed tables in the sync action and runs it on the UI thread. syncExec blocks
   * the calling thread until the action returns.
   */
  private void alteredTablesCheck(final List<AcceleratedTable> tablesWithAlteredSchemas) {
    if (tablesWithAlteredSchemas.isEmpty()) {
      return;
    }
    PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {

      public void run() {
        syncTablesAction.selectionChanged(new StructuredSelection(tablesWithAlteredSchemas));
        syncTablesAction.run();
      }
    });
  }

  /**
   * Schedules the migrate job as a user job once per editor, if the interface has the migrate
   * procedure and the "skipMigrateTablesCheck" preference is not set.
   */
  private void migratedTablesCheck() {
    if (!migrationCheckDone) {
      migrationCheckDone = true;
      if (editorInput.getAccelerator().getStoredProcInterfaceVersion().hasMigrateStoredProcedure()
          && !Activator.getDefault().getPreferenceStore().getBoolean("skipMigrateTablesCheck")) {
        Job job = new MigrateAcceleratorJob(editorInput.getAccelerator(), editorInput.getProfile());
        job.setUser(true);
        job.schedule();
      }
    }
  }

  /**
   * Detaches the blinker and the refresher listener before closing, so neither calls back into a
   * closing editor. closeEditor with false closes without asking to save.
   */
  protected void closeMe() {
    blinker.setTableTree(null);
    blinker.removeAllUpdatersFor(editorInput.getAccelerator());
    refresher.removeJobChangeListener(refreshListener);
    // From the UI thread the editor is closed directly; from any other thread the close is queued
    // with asyncExec.
    if (Display.getCurrent() != null) {
      getSite().getWorkbenchWindow().getActivePage().closeEditor(AcceleratorEditor.this, false);
    } else {
      Display.getDefault().asyncExec(new Runnable() {

        public void run() {
          getSite().getWorkbenchWindow().getActivePage().closeEditor(AcceleratorEditor.this, false);

        }
      });
    }
  }

  /**
   * Called on model change if parent refers to an accelerator.
   * 
   * @param type type of change
   * @param nodes nodes changed
   * @param parent parent node (accelerator) locating the changed nodes
   * @throws CoreException
   */
  protected void refreshTableView(EventType type, IAqtDseNode[] nodes, AbstractAccelerator parent)
      throws CoreException {
    // Inserts and deletes refresh the subtree and its labels, while updates only redraw the given
    // nodes.
    if (type == EventType.DELETED || type == EventType.INSERTED) {
      tableTree.getViewer().refresh(parent, true);
    }
    if (type == EventType.UPDATED) {
      tableTree.getViewer().update(nodes, null);
    }
    // Setting the current selection again fires the selection listeners, which recompute the
    // action states for the changed model.
    tableTree.getViewer().setSelection(tableTree.getViewer().getSelection());
    updateTablesSectionHeader(-1);
  }

  /**
   * Called on model change if parent refers to an accelerated schema.
   * 
   * @param type type of change
   * @param nodes nodes changed
   * @param parent parent node (accelerated schema) locating the changed nodes
   * @throws CoreException
   */
  protected void refreshTableView(EventType type, final IAqtDseNode[] nodes, AcceleratedSchema parent)
      throws CoreException {
    // A newly inserted table that is missing in the source database and has not been reported
    // raises a CoreException. This ends the call before the tree refresh below; modelChanged logs
    // the message. Since the flag is set first, the same table raises it only once.
    if (type == EventType.INSERTED) {
      for (IAqtDseNode node : nodes) {
        if (node instanceof AcceleratedTable) {
          AcceleratedTable table = (AcceleratedTable) node;
          if (!table.existsInDB2() && !table.wasConsistencyErrorReportedToUser()) {
            table.setConsistencyErrorWasReportedToUser(true);
            
            throw new CoreException(ErrorHandler.createStatus(
                    NLS.bind(Messages.AcceleratorEditor_TableNotFound,
                        table.getSchema(), table.getName())));
          }
        }
      }
    }
    if (type == EventType.DELETED) {
      for (IAqtDseNode node : nodes) {
        // Deleted nodes lose their blinker updaters, so the thread does not keep animating rows
        // that no longer exist.
        blinker.removeAllUpdatersFor(node);
      }
    }
    if (type == EventType.DELETED || type == EventType.INSERTED) {
      tableTree.getViewer().refresh(parent);
      updateTablesSectionHeader(-1);
      tableTree.getViewer().setSelection(tableTree.getViewer().getSelection());
    }
    if (type == EventType.INSERTED) {
      // Inserted tables are expanded into view. While add jobs run, the new nodes are also
      // selected and revealed.
      tableTree.getViewer().expandToLevel(parent, -1);
      if (hasAddRemoveTableJobs()) {
        StructuredSelection selection = new StructuredSelection(nodes);
        tableTree.getViewer().setSelection(selection, true);
      }
    }
    if (type == EventType.UPDATED) {
      // A single update redraws only that node; two or more refresh the whole schema subtree.
      if (nodes.length < 2) {
        tableTree.getViewer().update(nodes, null);
      } else {
        tableTree.getViewer().refresh(parent, true);
      }
    }
    if (type == EventType.UPDATED || type == EventType.DELETED) {
      tableTree.getViewer().setSelection(tableTree.getViewer().getSelection());
    }
  }

  /**
   * Synchronized because job listeners and the blinker's update callbacks also call it. State -1
   * recomputes the totals; other states only reformat them. The header shows one of three texts,
   * in priority order: add or remove jobs running, refreshing, or idle. Virtual accelerators omit
   * the loaded count.
   */
  protected synchronized void updateTablesSectionHeader(int state) {
    boolean os = OperatingSystemUtility.isLinux();
    if (state == -1) {
      numTablesDefined = 0;
      numTablesEnabledForAcceleration = 0;
      numTablesLoaded = 0;
      for (AcceleratedSchema schema : editorInput.getAccelerator().getChildren()) {
        numTablesDefined += schema.getNumChildren();
        numTablesEnabledForAcceleration += schema.getNumberOfTablesWithAccelerationEnabled();
        numTablesLoaded += schema.getNumberOfLoadedTables();
      }
      blinker.setTableCount(numTablesDefined);
      updateNumberOfFilteredTables();
    }

    if (hasAddRemoveTableJobs()) {
      // On Linux the section is laid out after each change; elsewhere the text is padded with
      // trailing spaces instead, and no layout is done.
      if( os ) {
        if( virtual ) {
          tablesSection.setText(NLS.bind(Messages.AcceleratorEditor_VirtNumTablesStatusAddingTables,
              numberFormat.format(numTablesEnabledForAcceleration), blinker.getTickString()));
        }
        else {
          tablesSection.setText(NLS.bind(Messages.AcceleratorEditor_NumTablesStatusAddingTables,
              new Object[] {numberFormat.format(numTablesLoaded), numberFormat.format(numTablesEnabledForAcceleration),
              blinker.getTickString()}));
        }
        tablesSection.layout();
      } else {
        if( virtual ) {
          tablesSection.setText(NLS.bind(Messages.AcceleratorEditor_VirtNumTablesStatusAddingTables,
              numberFormat.format(numTablesEnabledForAcceleration), blinker.getTickString()) + 
              "                                                                          ");
        }
        else {
          tablesSection.setText(NLS.bind(Messages.AcceleratorEditor_NumTablesStatusAddingTables,
              new Object[] {numberFormat.format(numTablesLoaded), numberFormat.format(numTablesEnabledForAcceleration),
              blinker.getTickString()}) + 
              "                                                                          ");
        }
      }
    } else if (isRefreshingTables) {
      if( os ) {
        if( virtual ) {
          tablesSection.setText(NLS.bind(Messages.AcceleratorEditor_virtNumTablesStatusRefreshingTables,
                  new Object[] {numberFormat.format(numTablesDefined), numberFormat.format(numTablesEnabledForAcceleration),
                  blinker.getTickString()}));
        }
        else {
          tablesSection.setText(NLS.bind(Messages.AcceleratorEditor_NumTablesRefreshing,
                  new Object[] {numberFormat.format(numTablesDefined), numberFormat.format(numTablesLoaded),
                  numberFormat.format(numTablesEnabledForAcceleration),
                  blinker.getTickString()}));
        }
        tablesSection.layout();
      } else {
        if( virtual ) {
          tablesSection.setText(NLS.bind(Messages.AcceleratorEditor_virtNumTablesStatusRefreshingTables,
                new Object[] {numberFormat.format(numTablesDefined), numberFormat.format(numTablesEnabledForAcceleration),
                blinker.getTickString()}) + 
                "                                                                      ");

        }
        else {
          tablesSection.setText(NLS.bind(Messages.AcceleratorEditor_NumTablesRefreshing,
              new Object[] {numberFormat.format(numTablesDefined), numberFormat.format(numTablesLoaded),
              numberFormat.format(numTablesEnabledForAcceleration),
              blinker.getTickString()}) + 
              "                                                                      ");

        }
      }
    } else {
      if( os ) {
        if( virtual ) {
          tablesSection.setText(NLS.bind(Messages.AcceleratorEditor_virtNumTablesStatus, 
              numberFormat.format(numTablesDefined),
              numberFormat.format(numTablesEnabledForAcceleration)));
        }
        else {
          // Idle non-virtual example: 1200 defined, 80 loaded and 100 enabled are formatted with
          // the locale's integer format, e.g. "1,200", "80" and "100", and bound into the status
          // message.
          tablesSection.setText(NLS.bind(Messages.AcceleratorEditor_NumTablesStatus, new Object[] {numberFormat
              .format(numTablesDefined), numberFormat.format(numTablesLoaded), numberFormat
              .format(numTablesEnabledForAcceleration)}));
        }          
        tablesSection.layout();
      } else {
        if( virtual ) {
          tablesSection.setText(NLS.bind(Messages.AcceleratorEditor_virtNumTablesStatus, 
              numberFormat.format(numTablesDefined),
              numberFormat.format(numTablesEnabledForAcceleration)) + 
              "                                                                       ");

        }
        else {
          tablesSection.setText(NLS.bind(Messages.AcceleratorEditor_NumTablesStatus, new Object[] {numberFormat
              .format(numTablesDefined), numberFormat.format(numTablesLoaded), numberFormat
              .format(numTablesEnabledForAcceleration)}) + 
              "                                                                       ");
        }
      }
    }
  }

  protected synchronized void updateSQLMonitoringSectionHeader(int state) {
    // State -1, or state 0 while no queries are being fetched, shows the plain title and refreshes
    // the query count. Any other state, such as a blinker tick while fetching, shows the
    // retrieving text with the tick string.
    if (state == -1 || (state == 0 && !isRetrievingQueries)) {
      sqlSection.setText(Messages.AcceleratorEditor_SQLMonitoringSectionHeader);
      if (sqlMonitoringComposite != null) {
        sqlMonitoringComposite.updateNumberOfFilteredSQLQueries();
      }
    } else {
      sqlSection.setText(NLS.bind(Messages.AcceleratorEditor_SQLMonitoringSectionHeader_RetrievingQueries,
          blinker.getTickString()));
    }
    sqlSection.layout();
  }

  public void updateNumberOfFilteredTables() {
    // The label is null until createTableSection creates it, which can be later than the first
    // filter event.
    if (showingNumberOfFilteredTables != null) {
      if (tableTree.isFiltered()) {
        // The grid data is swapped and the holder laid out only when visibility changes. Each call
        // while filtering updates the text, e.g. showing 12 of 340 tables.
        if (!showingIsVisible) {
          showingNumberOfFilteredTables.setLayoutData(showingVisibleGridData);
          showingIsVisible = true;
          borderComposite.layout();
        }
        showingNumberOfFilteredTables.setText(NLS.bind(
            Messages.AcceleratorEditor_ShowingNumberOfFilteredTables, numberFormat.format(tableTree
                .getNumberOfFilteredElements()), numberFormat.format(numTablesDefined)));
      } else {
        if (showingIsVisible) {
          showingNumberOfFilteredTables.setLayoutData(showingInvisibleGridData);
          showingIsVisible = false;
          borderComposite.layout();
        }
      }
      tablesSection.layout();
    }
  }

  /**
   * Closing is done by closeMe, which detaches the listeners first.
   */
  public void aboutToClose() {
    closeMe();
  }

  public void databaseCacheUpdated(DatabaseCache caller) {
  }

  /**
   * The ISelectionProvider side supports only setSelection: adding or removing listeners and
   * reading the selection throw UnsupportedOperationException.
   */
  public void addSelectionChangedListener(ISelectionChangedListener listener) {
    throw new UnsupportedOperationException();
  }

  public ISelection getSelection() {
    throw new UnsupportedOperationException();
  }

  public void removeSelectionChangedListener(ISelectionChangedListener listener) {
    throw new UnsupportedOperationException();
  }

  /**
   * Expects an IStructuredSelection. The parent schemas of the selected tables are expanded first,
   * so the table items exist before they are selected and revealed; the set stores each schema
   * once.
   */
  public void setSelection(ISelection selection) {
    TreeViewer viewer = tableTree.getViewer();
    Object[] input = ((IStructuredSelection) selection).toArray();
    Set<AcceleratedSchema> schemas = new HashSet<AcceleratedSchema>(input.length);
    for (Object object : input) {
      if (object instanceof AcceleratedTable) {
        AcceleratedTable table = (AcceleratedTable) object;
        schemas.add(table.getParent());
      }
    }
    for (AcceleratedSchema schema : schemas) {
      viewer.expandToLevel(schema, -1);
    }
    viewer.setSelection(selection, true);
  }

  /**
   * Adds a job that adds or removes tables to the internal job registry.
   * 
   * @param job
   */
  public void registerAddRemoveTableJob(Job job) {
    // The first registered job starts the blinker updater for the adding and removing header;
    // later jobs are only added. Registering the same job twice leaves a single entry.
    synchronized (addRemoveTableJobRegistry) {
      if (!hasAddRemoveTableJobs()) {
        blinker.addUpdater(editorInput.getAccelerator(), tablesSection, this,
            UpdateLabelProgressThread.Property.ADDING_REMOVING_TABLES_STATUS);
      }
      addRemoveTableJobRegistry.add(job);
    }
  }

  /**
   * Removes a job from the internal job registry.
   * 
   * @param job
   */
  public void unregisterAddRemoveTableJob(Job job) {
    synchronized (addRemoveTableJobRegistry) {
      // Removing the last job stops the updater. Removing a job that was never registered changes
      // nothing, unless the registry is already empty, in which case the updater is removed again.
      addRemoveTableJobRegistry.remove(job);
      if (!hasAddRemoveTableJobs()) {
        blinker.removeUpdaterFor(editorInput.getAccelerator(),
            UpdateLabelProgressThread.Property.ADDING_REMOVING_TABLES_STATUS);
      }
    }
  }

  /**
   * Returns <code>true</code>, iff there are any jobs in the internal job registry regardless of their job state.
   * 
   * @return <code>true</code>, iff {@link #addRemoveTableJobRegistry} is not empty
   */
  public boolean hasAddRemoveTableJobs() {
    synchronized (addRemoveTableJobRegistry) {
      return !addRemoveTableJobRegistry.isEmpty();
    }
  }

  /**
   * Computes the supported actions once for the new selection, gives the selection to each action
   * and enables it if its action kind is in the set. Archive and restore are updated only when the
   * interface supports archiving, and the reference actions only when it supports federation;
   * otherwise they keep their previous state.
   */
  final class AcceleratedTablesSelectionChangedListener implements ISelectionChangedListener {

    public void selectionChanged(SelectionChangedEvent event) {
      if (event.getSelection() instanceof IStructuredSelection) {
        IStructuredSelection selection = (IStructuredSelection) event.getSelection();
        
       
        Set<AcceleratedTable.SupportedTableAction> supportedActions =
            ActionChecker.determineSupportedActionsForSelection(selection);
        
        if (!virtual) {
          if (alterKeysAction != null) {
            alterKeysAction.selectionChanged(selection);
            if (selection.getFirstElement() instanceof AcceleratedTable) {
              AcceleratedTable table = (AcceleratedTable) selection.getFirstElement();

              // Alter keys needs exactly one element, which must be a table that supports
              // ALTER_KEYS and is not a federated reference.
              alterKeysAction.setEnabled(selection.size() == 1 
                      && supportedActions.contains(AcceleratedTable.SupportedTableAction.ALTER_KEYS) 
                      && !table.isFederatedReferenceType());
            } else {

              alterKeysAction.setEnabled(false);
            }

          }
          if (syncTablesAction != null) {
            syncTablesAction.selectionChanged(selection);
            syncTablesAction.setEnabled(supportedActions.contains(AcceleratedTable.SupportedTableAction.SYNCHRONIZE_SCHEMA));
          }
          if (loadTablesAction != null) {
            loadTablesAction.selectionChanged(selection);
            loadTablesAction.setEnabled(supportedActions.contains(AcceleratedTable.SupportedTableAction.LOAD_TABLE));
          }
          if (exportTablesAction != null) {
            exportTablesAction.selectionChanged(selection);
          }
          if (enableTableReplicAction != null) {
            enableTableReplicAction.selectionChanged(selection);
            enableTableReplicAction.setEnabled(supportedActions.contains(AcceleratedTable.SupportedTableAction.ENABLE_TABLE_REPLICATION));
          }
          if (disableTableReplicAction != null) {
            disableTableReplicAction.selectionChanged(selection);
            disableTableReplicAction.setEnabled(supportedActions.contains(AcceleratedTable.SupportedTableAction.DISABLE_TABLE_REPLICATION));
          }
          if (archiveTablesAction != null && editorInput.getAccelerator().getStoredProcInterfaceVersion().hasArchiving()) {
            archiveTablesAction.selectionChanged(selection);
            archiveTablesAction.setEnabled(supportedActions.contains(AcceleratedTable.SupportedTableAction.ARCHIVE_TABLE));
          }
          if (restoreTablesAction != null && editorInput.getAccelerator().getStoredProcInterfaceVersion().hasArchiving()) {
            restoreTablesAction.selectionChanged(selection);
            restoreTablesAction.setEnabled(supportedActions.contains(AcceleratedTable.SupportedTableAction.RESTORE_TABLE));
          }
          if ( openCancelTaskWizardAction != null ) {
            openCancelTaskWizardAction.selectionChanged(selection);
          }
        }
        if (removeReferencesAction != null && editorInput.getAccelerator().getStoredProcInterfaceVersion().hasFederation()) {
          removeReferencesAction.selectionChanged(selection);
          removeReferencesAction.setEnabled(isReferenceAOTSelected(selection));
        }
        if (grantTablesReferenceAction != null && editorInput.getAccelerator().getStoredProcInterfaceVersion().hasFederation()) {
          grantTablesReferenceAction.selectionChanged(selection);
          grantTablesReferenceAction.setEnabled(supportedActions.contains(AcceleratedTable.SupportedTableAction.GRANT_REFERENCE));
        }

        // The remove button has four cases: REMOVE and DROP give the remove-and-drop label, REMOVE
        // alone the remove label, DROP alone the drop label, and neither disables it with the
        // remove label. The button row is laid out again only when the label changes.
        removeTablesAction.selectionChanged(selection);
        if (supportedActions.contains(AcceleratedTable.SupportedTableAction.REMOVE_TABLE)) {    
          if (supportedActions.contains(AcceleratedTable.SupportedTableAction.DROP_TABLE)) {
            removeTablesAction.setEnabled(true);
            if (Messages.AcceleratorEditor_RemoveDropTableAction != removeTablesAction.getText()) {
              removeTablesAction.setText(Messages.AcceleratorEditor_RemoveDropTableAction);
              buttonComposite.layout();
            }
          } else {
            removeTablesAction.setEnabled(true);
            if (Messages.AcceleratorEditor_RemoveTableAction != removeTablesAction.getText()) {
              removeTablesAction.setText(Messages.AcceleratorEditor_RemoveTableAction);
              buttonComposite.layout();
            }
          }
        } else {
          if (supportedActions.contains(AcceleratedTable.SupportedTableAction.DROP_TABLE)) {
            removeTablesAction.setEnabled(true);
            if (Messages.AcceleratorEditor_DropTableAction != removeTablesAction.getText()) {
              removeTablesAction.setText(Messages.AcceleratorEditor_DropTableAction);
              buttonComposite.layout();
            }
          } else {
            removeTablesAction.setEnabled(false);
            if (Messages.AcceleratorEditor_RemoveTableAction != removeTablesAction.getText()) {
              removeTablesAction.setText(Messages.AcceleratorEditor_RemoveTableAction);
              buttonComposite.layout();
            }
          }
        }

        if (enableTablesAction != null) {
          enableTablesAction.selectionChanged(selection);
          enableTablesAction.setEnabled(supportedActions.contains(AcceleratedTable.SupportedTableAction.ENABLE_TABLE));
        }
        if (disableTablesAction != null) {
          disableTablesAction.selectionChanged(selection);
          disableTablesAction.setEnabled(supportedActions.contains(AcceleratedTable.SupportedTableAction.DISABLE_TABLE));
        }
        // Each menu extension gets the accelerator first. Its actions are enabled whenever the
        // selection is not empty, without consulting the supported-action set.
        for (AbstractAccelEditorMenuExtension menuExtension : additionalMenuItems) {
          menuExtension.setAbstractAccelerator(editorInput.getAccelerator());
          if (menuExtension.hasAdditionalAction()) {
            if (menuExtension.getAdditionalAction() instanceof AccelEditorAction) {
              AccelEditorAction action = (AccelEditorAction) menuExtension.getAdditionalAction();
              action.selectionChanged(selection);
              action.setEnabled(!selection.isEmpty());
            }
          }
          if (menuExtension.hasAdditionalContributionItem()) {
            // Items of a contributed MenuManager are treated as ActionContributionItem, and those
            // holding an AccelEditorAction get the selection.
            if (menuExtension.getAdditionalContributionItem() instanceof MenuManager) {
              for (IContributionItem item : ((MenuManager) menuExtension.getAdditionalContributionItem())
                  .getItems()) {
                ActionContributionItem acitem = (ActionContributionItem) item;
                if (acitem.getAction() instanceof AccelEditorAction) {
                  AccelEditorAction action = (AccelEditorAction) acitem.getAction();
                  action.selectionChanged(selection);
                  action.setEnabled(!selection.isEmpty());
                }
              }
            }
          }
        }

      }

    }
  }

  /**
   * Acts only when the first selected element is a table. It recomputes alter keys with the same
   * rule as the selection listener; if that fails, a message box names the table, otherwise the
   * action runs. When alterKeysAction is null, a double-click does nothing.
   */
  private final class AcceleratedTablesDoubleClickListener implements IDoubleClickListener {

    public void doubleClick(DoubleClickEvent event) {
      if (event.getSelection() instanceof IStructuredSelection) {
        IStructuredSelection selection = (IStructuredSelection) event.getSelection();
        // only do something if selection is a AcceleratedTable
        if (!(selection.getFirstElement() instanceof AcceleratedTable)) {
          return;
        }     
        Set<AcceleratedTable.SupportedTableAction> supportedActions =
            ActionChecker.determineSupportedActionsForSelection(selection);
        AcceleratedTable table = (AcceleratedTable) selection.getFirstElement();
        if (alterKeysAction != null) {
          alterKeysAction.selectionChanged(selection);
          alterKeysAction.setEnabled(selection.size() == 1 && selection.getFirstElement() instanceof AcceleratedTable 
                  && supportedActions.contains(AcceleratedTable.SupportedTableAction.ALTER_KEYS) && !table.isFederatedReferenceType());
          if ( !alterKeysAction.isEnabled() ) {
            Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
            MessageBox errorDlg = new MessageBox(shell);
            errorDlg.setText(Messages.AcceleratorEditor_AlterKeysAction_NotPossibleDialogTitle);
            errorDlg.setMessage(NLS.bind(Messages.AcceleratorEditor_AlterKeysAction_NotPossibleDialogMsg, table.getFullyQualifiedName()));
            errorDlg.open();
          } else {
            alterKeysAction.run();
          }
        }
      }
    }
  }

  /**
   * Rebuilds the context menu on each showing from the actions' current enabled states. Add tables
   * is always first. Separators named "additions" start the load, state-changing, import/export
   * and extension groups.
   */
  final class AcceleratedTablesMenuListener implements IMenuListener {
    private final MenuManager accelTableMenuMgr;

    AcceleratedTablesMenuListener(MenuManager menuMgr) {
      this.accelTableMenuMgr = menuMgr;
    }

    public void menuAboutToShow(IMenuManager manager) {
      accelTableMenuMgr.add(addTablesAction);
      if (!virtual && alterKeysAction != null && alterKeysAction.isEnabled()) {
        accelTableMenuMgr.add(alterKeysAction);
      }
      // Sync is listed only when it is enabled and the interface version passes its backend check.
      if (syncTablesAction.isEnabled() && editorInput.getAccelerator().getStoredProcInterfaceVersion().isNetezza()) {
        accelTableMenuMgr.add(syncTablesAction);
      }
      if (removeTablesAction.isEnabled()) {
        accelTableMenuMgr.add(removeTablesAction);
      }
      if (!virtual) {
        if (loadTablesAction.isEnabled()) {
          accelTableMenuMgr.add(new Separator("additions"));
          accelTableMenuMgr.add(loadTablesAction);
        }
      }
      // One separator is added before the acceleration, replication, archive and restore group if
      // any of them is enabled.
      if (enableTablesAction.isEnabled() || disableTablesAction.isEnabled()
          || (enableTableReplicAction != null && enableTableReplicAction.isEnabled())
          || (disableTableReplicAction != null && disableTableReplicAction.isEnabled())
          || (archiveTablesAction != null && archiveTablesAction.isEnabled())
          || (restoreTablesAction != null && restoreTablesAction.isEnabled())) {
        accelTableMenuMgr.add(new Separator("additions"));
      }
      if (enableTablesAction.isEnabled()) {
        accelTableMenuMgr.add(enableTablesAction);
      }
      if (disableTablesAction.isEnabled()) {
        accelTableMenuMgr.add(disableTablesAction);
      }
      if (enableTableReplicAction != null && enableTableReplicAction.isEnabled()) {
        accelTableMenuMgr.add(enableTableReplicAction);
      }
      if (disableTableReplicAction != null && disableTableReplicAction.isEnabled()) {
        accelTableMenuMgr.add(disableTableReplicAction);
      }
      if (editorInput.getAccelerator().getStoredProcInterfaceVersion().hasArchiving()) {
        if (archiveTablesAction != null && archiveTablesAction.isEnabled()) {
          accelTableMenuMgr.add(archiveTablesAction);
        }
        if (restoreTablesAction != null && restoreTablesAction.isEnabled()) {
          accelTableMenuMgr.add(restoreTablesAction);
        }
      }
      if (!virtual) {
        accelTableMenuMgr.add(new Separator("additions"));
        // Import is always offered for non-virtual accelerators; export follows only when remove
        // is enabled, which means the selection holds something that can be removed or dropped.
        accelTableMenuMgr.add(importTablesAction);

      }
      if (!virtual) {      
        if (removeTablesAction.isEnabled()) {
          accelTableMenuMgr.add(exportTablesAction);
        }
      }
      // Each extension with an enabled action or contribution item gets its own separator,
      // followed by the enabled parts.
      for (AbstractAccelEditorMenuExtension menuExtension : additionalMenuItems) {
        boolean action = false;
        boolean contributionItem = false;
        if (menuExtension.hasAdditionalAction()) {
          if (menuExtension.getAdditionalAction().isEnabled()) {
            action = true;
          }
        }
        if (menuExtension.hasAdditionalContributionItem()) {
          if (menuExtension.getAdditionalContributionItem().isEnabled()) {
            contributionItem = true;
          }
        }
        if (action || contributionItem) {
          accelTableMenuMgr.add(new Separator("additions"));
        }
        if (action) {
          accelTableMenuMgr.add(menuExtension.getAdditionalAction());
        }
        if (contributionItem) {
          accelTableMenuMgr.add(menuExtension.getAdditionalContributionItem());
        }
      }
    }
  }

  /**
   * Opens AddTablesWizard in a dialog whose Finish button is relabeled OK and whose size scales
   * with the window font.
   */
  private final class AddTablesAction extends Action {

    private AcceleratorEditor editor;

    public AddTablesAction(AcceleratorEditor ed) {
      super(Messages.AcceleratorEditor_AddTablesAction);
      editor = ed;
      setImageDescriptor(ImageProvider.getImageDescriptor("AddColumn"));
    }

    @Override
    public void run() {
      IWorkbenchWindow activeWorkbenchWindow =
          PlatformUI.getWorkbench().getActiveWorkbenchWindow();
      AddTablesWizard wizard =
          new AddTablesWizard(editor, editorInput.getAccelerator(), editorInput.getProfile());
      WizardDialog wizardDialog = new WizardDialog(activeWorkbenchWindow.getShell(), wizard) {
        protected void createButtonsForButtonBar(Composite parent) {
          super.createButtonsForButtonBar(parent);
          Button finishButton = getButton(IDialogConstants.FINISH_ID);
          finishButton.setText(IDialogConstants.OK_LABEL);
          setButtonLayoutData(finishButton);
        }
      };
      wizardDialog.create();
      // The width base is 1044 for the en_US locale and 1200 otherwise. Both sizes are scaled by
      // font height over 20: a height of 20 gives 1044 by 768, and 16 gives 835 by 614 in integer
      // arithmetic. The minimum size is set to 900 by 500.
      int width = 1044;
      if (!Locale.getDefault().toString().equals("en_US")) {
        width = 1200;
      }
      int hDLU = LayoutUtilities.getFontHeight(activeWorkbenchWindow.getShell());
      wizardDialog.getShell().setSize(width * hDLU / 20, 768 * hDLU / 20);
      wizardDialog.getShell().setMinimumSize(900, 500);
      wizardDialog.open();
    }

  }

  /**
   * Callback from the blinker and from the job listeners. State -1 recounts the tables, and other
   * states redraw with the last counts. The SQL header is redrawn only while queries are being
   * fetched.
   */
  public void update(int state) {
    updateTablesSectionHeader(state);
    showHideButtons();
    if (isRetrievingQueries) {
      updateSQLMonitoringSectionHeader(state);
    }
  }
  private void showHideButtons() {
    // Runs only when the interface version is known and fails the backend check. Archiving and
    // federation buttons are also excluded from the layout, leaving no gap; the task, replication
    // and SQL buttons become invisible but keep their cells.
    if (editorInput.getAccelerator().getStoredProcInterfaceVersion() != null &&
        !editorInput.getAccelerator().getStoredProcInterfaceVersion().isNetezza()) {
      if (archivingButton != null &&
          !editorInput.getAccelerator().getStoredProcInterfaceVersion().hasArchiving()) {
        archivingButton.setVisible(false);
        ((GridData)archivingButton.getLayoutData()).exclude = true;
      }
      if ( federationButton != null &&
          !editorInput.getAccelerator().getStoredProcInterfaceVersion().hasFederation()) {
        federationButton.setVisible(false);
        ((GridData)federationButton.getLayoutData()).exclude = true;
      }
      if (openCancelButton != null &&
          !editorInput.getAccelerator().getStoredProcInterfaceVersion().isSPVer61orLater()) {
        openCancelButton.setVisible(false);
      }
     if (replicationButton != null &&
          !editorInput.getAccelerator().getStoredProcInterfaceVersion().isSPVer71orLater()) {
          replicationButton.setVisible(false);
      }
      if (sqlMonitoringComposite != null && sqlMonitoringComposite.reRunQueryButton != null &&
          !editorInput.getAccelerator().getStoredProcInterfaceVersion().isSPVer61orLater()) {
        sqlMonitoringComposite.reRunQueryButton.setVisible(false);
      }
      if (sqlMonitoringComposite != null && sqlMonitoringComposite.cancelButton != null &&
       !editorInput.getAccelerator().getStoredProcInterfaceVersion().isSPVer61orLater()) {
        sqlMonitoringComposite.cancelButton.setVisible(false);
      }
    }
    
  }
  
  /**
   * Does nothing when the state is unchanged; the flag starts true. Used only for non-virtual
   * accelerators, which have replicColumn.
   */
  void setReplicationVisible(boolean isVisible) {
    // if the setting hasn't been changed, do nothing
    if (isVisible == isReplicationVisible) {
      return;
    }
    isReplicationVisible = isVisible;
    replicationButton.setVisible(isVisible);
    ((GridData)replicationButton.getLayoutData()).exclude = !isVisible;
    if (!isVisible) {
      // Remember width
      int newWidth = replicColumn.getColumn().getWidth();
      // A user-chosen width is kept across hiding: widened to 260 pixels, hidden, then shown again
      // gives 260. A width of 0 keeps the previous value, 200 at first.
      if (newWidth > 0) {
        replicColWidth = newWidth;
      }
    }
    // By setting to 0, we make the column disappear/appear
    replicColumn.getColumn().setWidth(isVisible ? replicColWidth : 0);
    // a hidden column is not resizable
    replicColumn.getColumn().setResizable(isVisible);
    replicationButton.getParent().layout();
  }
  
  
  /**
   * Same width handling as replication, with 150 pixels as the first width shown. There is no
   * unchanged-state check, so each call sets the width again.
   */
  void setArchivingColumnVisible(boolean isVisible) {
    if (!isVisible) {
      // Remember width
      int newWidth = archivingColumn.getColumn().getWidth();
      if (newWidth > 0) {
        archivingColWidth = newWidth;
      }
    }
    // By setting to 0, we make the column disappear/appear
    archivingColumn.getColumn().setWidth(isVisible ? archivingColWidth : 0);
    // a hidden column is not resizable
    archivingColumn.getColumn().setResizable(isVisible);
    archivingButton.getParent().layout();
  }
  
  public void setScrolledPaneMinSize() {
    // Minimum width is the details strip width plus 10, and minimum height is the content height
    // at that width; the sash handler uses the same formula.
    Point point = basicMonitoringComposite.getParent().computeSize(SWT.DEFAULT, SWT.DEFAULT);
    Point point2 = scContent.computeSize(point.x + 10, SWT.DEFAULT);
    sc.setMinSize(point.x + 10, point2.y);
  }

  /**
   * Returns the image descriptor of the task icon.
   * 
   * @return The image descriptor
   */
  public static ImageDescriptor getTaskImgDesc() {
      // The icon comes from the cheat sheets plug-in and is cached in a static field shared by all
      // editors. If the plug-in or icon cannot be found the descriptor is null, which callers
      // check.
      if (cTaskImgDescr == null) {
          cTaskImgDescr = 
                  AbstractUIPlugin.imageDescriptorFromPlugin(
                      "org.eclipse.ui.cheatsheets",  //$NON-NLS-1$
                      "icons/obj16/task_set.gif");   //$NON-NLS-1$
      }
      return cTaskImgDescr;
  }
  

  /**
   * Returns <code>true</code>, iff the selection refers to one or more federated reference tables, either directly
   * or through a selected schema.
   * 
   * @param structSelection The select type will be checked.
   * @return <code>true</code> if a federated table was found, <code>false</code> otherwise.
   */
  protected boolean isReferenceAOTSelected(IStructuredSelection structSelection) {
    // A selected schema counts through its unfiltered children, so tables hidden by the tree
    // filter still match. The first match returns true; an empty selection returns false.
    if (structSelection.isEmpty()) {
      return false;
    }
    
    for (Object selectionObj : structSelection.toArray()) {

      if (selectionObj instanceof AcceleratedSchema) {
        for (AcceleratedTable table : ((AcceleratedSchema) selectionObj).getUnfilteredChildren()) {
          if (table.isFederatedReferenceType()) {
            return true;
          }
        }
      }

      if (selectionObj instanceof AcceleratedTable) {

        AcceleratedTable table = (AcceleratedTable) selectionObj; 
        if (table.isFederatedReferenceType()) {
          return true;
        }
      }
    }

    return false;
  }
  
  /**
   * Pauses and resumes the refresh cycle by visibility. Activating this editor resumes it once.
   * Deactivating any part pauses it only if this editor is no longer visible, so moving to a view
   * beside the editor keeps refreshing.
   */
  class PartVisibleAdapter extends PartListenerAdapter
  {
    public void partActivated(IWorkbenchPart part)
    {
      if (part instanceof AcceleratorEditor && AcceleratorEditor.this.equals(part))
      {
        if (isPause)
        {
          refreshComposite.pause(false);
          isPause = false;
        }
      }
    }
    public void partDeactivated(IWorkbenchPart part)
    {
      if (!part.getSite().getPage().isPartVisible(AcceleratorEditor.this))
      {
        if (!isPause)
        {
          refreshComposite.pause(true);
          isPause = true;
        }
      }
    }
  }
}
