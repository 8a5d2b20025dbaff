/*
 * Builds the SWT tree behind the profile view's Java, SQL and database tabs, and keeps its
 * columns, labels and lazy loading in step with the view. The JFace viewer gets children from
 * ProfileTreeContentProvider and text and icons from ProfileTreeLabelProvider, wrapped in
 * TableDecoratingLabelProvider. Per-column values come from the shared tableColumnAdapter, which
 * the show methods replace whenever the column set changes. Selecting or expanding an empty root
 * project calls populateProjectRootNode, which animates a loading icon on the UI thread, loads
 * metadata on a background thread, and hands the result back to the view through
 * Display.asyncExec. Column moves are reported to the view unless disableMoveListener is set while
 * the code reorders or packs columns itself.
 */
package com.ibm.datatools.javatool.plus.ui.profile;

import com.ibm.datatools.appmgmt.metadata.finder.AlternateQueryText;
import com.ibm.datatools.appmgmt.metadata.finder.MethodCall;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.javatool.plus.ui.ProfileAdapters.BarGraphTableColumnAdapter;
import com.ibm.datatools.javatool.plus.ui.ProfileAdapters.IObjectTracker;
import com.ibm.datatools.javatool.plus.ui.ProfileAdapters.IProfileColumnsInfo;
import com.ibm.datatools.javatool.plus.ui.ProfileAdapters.MatchingTableColumnAdapter;
import com.ibm.datatools.javatool.plus.ui.ProfileAdapters.TreeView.ExplainTableColumnAdapter;
import com.ibm.datatools.javatool.plus.ui.ProfileAdapters.TreeView.MetricsTableColumnAdapter;
import com.ibm.datatools.javatool.plus.ui.actions.ProfileTreeDoubleClick;
import com.ibm.datatools.javatool.plus.ui.nodes.AlternateSQLFolder;
import com.ibm.datatools.javatool.plus.ui.nodes.AlternateSQLNode;
import com.ibm.datatools.javatool.plus.ui.nodes.ColumnNode;
import com.ibm.datatools.javatool.plus.ui.nodes.DBPackage;
import com.ibm.datatools.javatool.plus.ui.nodes.DBRootPkg;
import com.ibm.datatools.javatool.plus.ui.nodes.EmptyNode;
import com.ibm.datatools.javatool.plus.ui.nodes.JPackage;
import com.ibm.datatools.javatool.plus.ui.nodes.JRootPkg;
import com.ibm.datatools.javatool.plus.ui.nodes.JSQLExpressionNode;
import com.ibm.datatools.javatool.plus.ui.nodes.JSQLNode;
import com.ibm.datatools.javatool.plus.ui.nodes.JSourceNode;
import com.ibm.datatools.javatool.plus.ui.nodes.NodeExpansionListener;
import com.ibm.datatools.javatool.plus.ui.nodes.NodeUtil;
import com.ibm.datatools.javatool.plus.ui.nodes.ProcessedSQLNode;
import com.ibm.datatools.javatool.plus.ui.nodes.ProjectNode;
import com.ibm.datatools.javatool.plus.ui.nodes.ProjectRootPkg;
import com.ibm.datatools.javatool.plus.ui.nodes.RoutineNode;
import com.ibm.datatools.javatool.plus.ui.nodes.SQLNode;
import com.ibm.datatools.javatool.plus.ui.nodes.SchemaNode;
import com.ibm.datatools.javatool.plus.ui.nodes.SchemaRootPkg;
import com.ibm.datatools.javatool.plus.ui.nodes.SourceNode;
import com.ibm.datatools.javatool.plus.ui.nodes.SourceTypeNode;
import com.ibm.datatools.javatool.plus.ui.nodes.StackTraceNode;
import com.ibm.datatools.javatool.plus.ui.nodes.TableNode;
import com.ibm.datatools.javatool.plus.ui.painter.BarGraphPainter;
import com.ibm.datatools.javatool.plus.ui.painter.IColumnPaintValueAdapter;
import com.ibm.datatools.javatool.plus.ui.painter.MultiColumnCellPainter;
import com.ibm.datatools.javatool.plus.ui.painter.TreeColumnInfo;
import com.ibm.datatools.javatool.plus.ui.util.RepositoryUtil;
import com.ibm.datatools.javatool.ui.util.Utils;
import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.common.all.metadata.Constants;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.DecoratingLabelProvider;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ILabelDecorator;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.ITreeViewerListener;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TreeExpansionEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.PlatformUI;

/**
 * Wraps one Tree and its TreeViewer. The view style passed in decides which root package type
 * setInput builds, and how TableNode, RoutineNode and SQLNode children are chosen.
 */
public class ProfileTreeViewer {
    /**
     * View-style keys, compared with equals against viewStyle. setInput maps DB_VIEW to a
     * SchemaRootPkg, SQL_VIEW to a DBRootPkg and JAVA_VIEW to a ProjectRootPkg.
     */
    public static String JAVA_VIEW = "JavaView";
    public static String SQL_VIEW = "SQLView";
    public static String DB_VIEW = "DBView";

    protected Tree tree;
    protected TreeViewer treeViewer;
    protected Composite parent;
    protected String projectName;
    protected IJavaProject javaProject;
    /**
     * One of the three view-style keys. It is fixed at construction and read through getViewType
     * by the content provider and by setInput.
     */
    private String viewStyle;

    private ProfileView view;
    //将未经过处理的第一级树节点保存下来。
    private ProjectRootPkg cachedUnwrappedNodeCollection;

    private int imgNum; // 正在加载中的动画图片序号

    /**
     * spinner is never started as a thread. It runs on the UI thread as a Runnable through
     * Display.timerExec to animate the loading icon. runner is started as a real background thread
     * that loads metadata.
     */
    private Thread spinner, runner; 
    /**
     * spinner reads this flag on each tick. Clearing it, or an SWTException while updating the
     * icon, stops spinner from rescheduling itself.
     */
    boolean continueSpinning;

    /**
     * Supplies column names, tooltips, cell strings, images and pack hints. It is null after
     * removeColumns and is replaced by each show method; the label providers and painters read it
     * each time they are called.
     */
    private IProfileColumnsInfo tableColumnAdapter;

    /**
     * Attached only to moveable columns. It passes the tree to view.setColumnOrder after a user
     * drags a column.
     */
    private Listener moveColumnlistener;
    /**
     * Set while refresh packs columns and while setColumnOrder reorders them, so those changes
     * made by the code are not written back through view.setColumnOrder.
     */
    private boolean disableMoveListener = false;
    
    /**
     * Selects which column set show builds. NoColumns gives one wide name column, EXPLAINColumns
     * the explain columns and MetricsColumns the performance metric columns.
     */
    public static enum ProfileDataType {
        NoColumns, EXPLAINColumns, MetricsColumns
    };

    boolean showProfileData;
    DecimalFormat formatter = new DecimalFormat("#0.00"); //$NON-NLS-1$
    private Collection<MethodCall> colInfo;
    /**
     * painter is the bar-graph EraseItem listener used outside compare mode. cellPainter is the
     * compare-mode painter hooked to PaintItem, MeasureItem and EraseItem. removeColumns unhooks
     * whichever one is set.
     */
    private Listener painter = null;
    private Listener cellPainter = null;
    /**
     * Set as the viewer's label provider and also used by ProfileColumnLabelProvider, which
     * delegates its cell text here.
     */
    protected TableDecoratingLabelProvider labelProvider;
    
    /**
     * Header text for column 0. It is kept here so that columns rebuilt by the show methods pick
     * up the text last passed to setTabLbl.
     */
    private String label = ""; //$NON-NLS-1$

    /**
     * The viewPart must be a ProfileView, or the cast throws ClassCastException. The viewer is
     * wired in this order: content and label providers, double-click, selection and expansion
     * listeners, tooltips, context menu, then help. No columns exist until show is called.
     */
    protected ProfileTreeViewer(Composite parent, IViewPart viewPart,
            String viewStyle) {
        view = (ProfileView) viewPart;

        // SWT.MULTI allows several selected items, but TreeSelectionNode acts only on the first of
        // them.
        tree = new Tree(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL
                | SWT.HIDE_SELECTION);
        tree.setLayoutData(new GridData(GridData.FILL_BOTH));

        this.parent = parent;
        this.viewStyle = viewStyle;
        treeViewer = new TreeViewer(tree);
        treeViewer.setContentProvider(new ProfileTreeContentProvider());

        //绑定装饰标签服务
        ILabelDecorator decorator = PlatformUI.getWorkbench()
        .getDecoratorManager().getLabelDecorator();

        // The workbench decorator wraps the plain label provider so contributed decorations apply
        // to names and icons. TableDecoratingLabelProvider adds the column interface the tree
        // needs once columns exist.
        labelProvider = new TableDecoratingLabelProvider(new ProfileTreeLabelProvider(), decorator);
        treeViewer.setLabelProvider(labelProvider);
        treeViewer.addDoubleClickListener(new ProfileTreeDoubleClick(this, view));
        tree.addSelectionListener(new TreeSelectionNode());
        treeViewer.addTreeListener(new TreeViewListener());
        //Enable tooltip for node and column level labels
        ColumnViewerToolTipSupport.enableFor(treeViewer, ToolTip.NO_RECREATE);
        registerMenuExtension();
        
        ProfileUIHelp.setHelp(treeViewer, ProfileView.SQL_OUTLINE_CONTEXT_HELP_ID);
    }

    /**
     * The separators named group1, group2, group3 and additions are anchors for contributed
     * actions. Registering the menu under the view's id, with treeViewer as the selection
     * provider, lets those contributions see the tree selection. The created menu is then set on
     * the tree control.
     */
    protected void registerMenuExtension(){
        // create menu manager.
        MenuManager menuMgr = new MenuManager();
        menuMgr.add(new Separator("group1"));
        menuMgr.add(new Separator("group2"));
        menuMgr.add(new Separator("group3"));
        menuMgr.add(new Separator("additions"));
        // register menu for extension.
        view.getSite().registerContextMenu("com.ibm.datatools.javatool.plus.ui.ProfileView", menuMgr, treeViewer);
        // create context menu and set to control.
         Menu menu = menuMgr.createContextMenu(treeViewer.getControl());
        treeViewer.getControl().setMenu(menu);
    }
    
    //remove all columns
    private void removeColumns() {

    	// Clearing the adapter first means a caller that sets no new one leaves the tree without
    	// an adapter. showNoProfileData works this way, because its single name column never asks
    	// the adapter for text.
    	tableColumnAdapter = null;
    	
        // The column array is read once, so the listener removal and the disposal below walk the
        // same columns. Listeners are removed before the columns are disposed, and already
        // disposed columns are skipped in both passes.
        TreeColumn[] columns = tree.getColumns();

        if(moveColumnlistener != null)
        {
        	for (TreeColumn treeColumn : columns) {

            	if ( treeColumn!=null && !treeColumn.isDisposed() )
            	{
            		treeColumn.removeListener(SWT.Move, moveColumnlistener);
            	}
        	}
        }
        moveColumnlistener = null;
        
        for (TreeColumn treeColumn : columns) {

        	if ( treeColumn!=null && !treeColumn.isDisposed() )
        	{
                treeColumn.dispose();
            }        	
        }
        // Headers and lines are hidden here and turned back on only by a show method that creates
        // columns.
        tree.setHeaderVisible(false);
        tree.setLinesVisible(false);

        // Painters are unhooked so that the painter added by the next show method is not joined by
        // an old one drawing into the same items.
        if (painter != null) {
            tree.removeListener(SWT.EraseItem, painter);
            painter = null;
        }
        if (cellPainter != null) {
            tree.removeListener(SWT.PaintItem, cellPainter);
            tree.removeListener(SWT.MeasureItem, cellPainter);
            tree.removeListener(SWT.EraseItem, cellPainter);
            cellPainter = null;
        }

    }

    /**
     * Rebuilds the columns for performance metrics. In compare mode, a MatchingTableColumnAdapter
     * pairs the side A and side B metrics and a MultiColumnCellPainter draws the cells. Otherwise,
     * the side A metrics are wrapped in a BarGraphTableColumnAdapter and drawn by BarGraphPainter.
     */
    public void showMetricsColumns(MetricsTableColumnAdapter.PerformanceDisplayType perfDisplayType) {
        removeColumns();
        ProfileDataSelector dataSelector = view.getProfileDataSelector();

        if (dataSelector.isCompare() == true) {
            tableColumnAdapter = new MatchingTableColumnAdapter(
                    new MetricsTableColumnAdapter(
                            dataSelector.getSideA(), perfDisplayType),
                            new MetricsTableColumnAdapter(
                                    dataSelector.getSideB(), perfDisplayType));

        } else {
            tableColumnAdapter = new BarGraphTableColumnAdapter(
                    new MetricsTableColumnAdapter(
                            view.getProfileDataSelector().getSideA(),perfDisplayType));
        }

        // Created before the columns and attached only to the moveable ones. It reports each user
        // drag of a column to the view unless disableMoveListener is set.
        moveColumnlistener = new Listener() {
            public void handleEvent(Event e) {
            	if(!disableMoveListener )
            	view.setColumnOrder(tree);
            }
        };

        // Column 0 is the node name column. Its header comes from label, not from columnNames[0],
        // and its cells are filled by the label provider's column 0 branch.
        String[] columnNames = tableColumnAdapter.getColumnNames();
        String[] columnToolTips = tableColumnAdapter.getColumnToolTips();

        // An adapter with no names leaves the tree without columns and with headers hidden, but a
        // painter is still attached below.
        if (columnNames != null && columnNames.length > 0) {
            // Worked case: three names give a left-aligned 400-pixel column 0 and two
            // right-aligned, moveable 200-pixel columns with tooltips columnToolTips[1] and
            // columnToolTips[2]. The tooltip array must be at least as long as the names array.
            TreeColumn[] treeColumns = new TreeColumn[columnNames.length];
            for (int i = 0; i < treeColumns.length; i++) {
                if (i > 0) {
                    treeColumns[i] = new TreeColumn(tree, SWT.RIGHT);
                    treeColumns[i].setMoveable(true);
                } else {
                    treeColumns[i] = new TreeColumn(tree, SWT.LEFT);
                }
                if (i > 0) {
                    treeColumns[i].setWidth(200);
                    treeColumns[i].setText(columnNames[i]);
                    treeColumns[i].setToolTipText(columnToolTips[i]);
                } else {
                    treeColumns[i].setWidth(400);
                    treeColumns[i].setText(label);
                }
                
                // Each metric column gets its own ProfileColumnLabelProvider holding its index.
                // That provider also gives per-cell tooltips through the tooltip support enabled
                // in the constructor.
                if (i > 0) {
                    // Use this API to display column level labels/tooltips
                    TreeViewerColumn c2 = new TreeViewerColumn(treeViewer, treeColumns[i]);
                    c2.setLabelProvider(new ProfileColumnLabelProvider(i));
                }
            }
            // Only the moveable columns, which are all but column 0, get the move listener, so the
            // name column stays first unless setColumnOrder moves it.
            for (TreeColumn treeColumn : treeColumns) {
                if (treeColumn.getMoveable()) {
                    treeColumn.addListener(SWT.Move, moveColumnlistener);
                }
            }

            tree.setHeaderVisible(true);
            tree.setLinesVisible(true);
        }

        // This branch casts to MatchingTableColumnAdapter, which matches the adapter chosen at the
        // top of the method for the same isCompare value. The flags from getCustomPaintValues tell
        // the cell painter which columns are numeric.
        if (dataSelector.isCompare() == true) {
            cellPainter = new MultiColumnCellPainter(
                    getCustomPaintValues(), (MatchingTableColumnAdapter) tableColumnAdapter);
            tree.addListener(SWT.PaintItem, cellPainter);
            tree.addListener(SWT.MeasureItem, cellPainter);
            tree.addListener(SWT.EraseItem, cellPainter);
        } else {
            painter = new BarGraphPainter(new TreeColumnInfo(tree,
                    (IColumnPaintValueAdapter) tableColumnAdapter));
            tree.addListener(SWT.EraseItem, painter);
        }


    }

    /**
     * Swaps the adapter for a new performance display type without rebuilding columns, so names,
     * widths and order stay as they are. Only the EraseItem bar-graph painter is replaced; any
     * cellPainter stays hooked. The adapter must implement IColumnPaintValueAdapter, or the cast
     * throws ClassCastException.
     */
    public void updateTableColumnAdapter(MetricsTableColumnAdapter.PerformanceDisplayType perfDisppayType) {
        ProfileDataSelector dataSelector = view.getProfileDataSelector();

        if (dataSelector.isCompare() == true) {
            tableColumnAdapter = new MatchingTableColumnAdapter(
                    new MetricsTableColumnAdapter(
                            dataSelector.getSideA(), perfDisppayType),
                            new MetricsTableColumnAdapter(
                                    dataSelector.getSideB(), perfDisppayType));

        } else {
            tableColumnAdapter = new BarGraphTableColumnAdapter(
                    new MetricsTableColumnAdapter(
                            view.getProfileDataSelector().getSideA(),perfDisppayType));
        }

        if (painter != null) {
            tree.removeListener(SWT.EraseItem, painter);
            painter = null;
        }

        painter = new BarGraphPainter(new TreeColumnInfo(tree,
                (IColumnPaintValueAdapter) tableColumnAdapter));
        tree.addListener(SWT.EraseItem, painter);

    }

    /**
     * Rebuilds the columns for explain data from an ExplainTableColumnAdapter wrapped for
     * bar-graph painting. Unlike the metric columns, these are not moveable and get no move
     * listener and no per-column label provider, so their cells come from
     * TableDecoratingLabelProvider's table interface.
     */
    public void showExplainColumns() {
        removeColumns();

        tableColumnAdapter = new BarGraphTableColumnAdapter(
                new ExplainTableColumnAdapter());
        String[] columnNames = tableColumnAdapter.getColumnNames();
        String[] columnToolTips = tableColumnAdapter.getColumnToolTips();

        if (columnNames != null && columnNames.length > 0) {
            TreeColumn[] treeColumns = new TreeColumn[columnNames.length];
            for (int i = 0; i < treeColumns.length; i++) {
                if (i > 0) {
                    treeColumns[i] = new TreeColumn(tree, SWT.RIGHT);
                } else {
                    treeColumns[i] = new TreeColumn(tree, SWT.LEFT);
                }
                if (i > 0) {
                    treeColumns[i].setWidth(200);
                    treeColumns[i].setText(columnNames[i]);
                    treeColumns[i].setToolTipText(columnToolTips[i]);
                } else {
                    treeColumns[i].setText(label);
                    treeColumns[i].setWidth(400);
                }
            }

            tree.setHeaderVisible(true);
            tree.setLinesVisible(true);
        }

        painter = new BarGraphPainter(new TreeColumnInfo(tree,
                (IColumnPaintValueAdapter) tableColumnAdapter));
        tree.addListener(SWT.EraseItem, painter);

    }

    /**
     * Leaves a single 1000-pixel name column with a visible header and no adapter, so only the
     * label provider's names and icons are shown.
     */
    private void showNoProfileData() {

        removeColumns();
        TreeColumn treeColumn = new TreeColumn(tree, SWT.LEFT);
        treeColumn.setWidth(1000);
        treeColumn.setText(label);

        tree.setHeaderVisible(true);
        tree.setLinesVisible(false);
    }

    /**
     * Loads metadata for a root ProjectNode that has no children yet; any other element, or an
     * already filled project, returns at once. The method is synchronized on this viewer. The work
     * is split three ways: spinner animates on the UI thread, runner fetches on a background
     * thread, and populate posts the tree update back to the UI thread.
     */
    public synchronized void populateProjectRootNode(Object element,
            boolean expandNode) {
        
        if ((element instanceof ProjectNode)
                && ((ProjectNode) element).isEmpty()
                && ((ProjectNode) element).isRootNode()) {
            // there is no data so the db request can be issued.
            IProject selectedProject = null;
            String projectName = null;
            if(element instanceof ProjectNode){
                projectName = ((ProjectNode)element).getProjectName();
            }
            if(projectName != null){
                selectedProject = PlusUIPlugin.getWorkspace().getRoot().getProject(projectName);
            }

            final IProject selectedProject1=selectedProject; 
            final String projectName1 = projectName;
            
            final Display disp = PlusUIPlugin.getShell().getDisplay();
            colInfo = null;
            if (selectedProject != null) {

                // A project without the data nature is removed from the outline and reported on
                // the console, unless the outline is filtered, and no load starts.
                if (!view.projectHasDataNature(selectedProject.getProject()) && !view.isFiltered()) {
                    view.removeProjectFromOutline(selectedProject.getName());
                    String msg = NLS.bind(PlusResourceLoader.Profiler_project_removed_from_outline, selectedProject.getName());
                    view.printToConsole(msg);                   
                    return;
                }

                view.setViewProject(selectedProject);
            }
            
            // The first child item of the matching top-level item is the row that shows the
            // loading icon and text. If no item matches, selectedItem is null; the check below
            // then fails inside the try, the exception is swallowed and loading continues.
            final TreeItem selectedItem = getSelectedProjectTreeItemChild(element);
            try {
                if (!selectedItem.isDisposed()) {
                    // A first child that already shows the loading text means a load for this
                    // project is still running, so a second one is not started.
                    if (selectedItem.getText().equals(PlusResourceLoader.Profiler_loading_info))
                        return;
                }
            } catch (Exception ex) {
   
            }
    
            // Reset before each load, so spinner's first tick raises imgNum to 1.
            continueSpinning = true;
            imgNum = 0;
            
            // Each tick moves the icon through loading1, loading2 and loading3: imgNum goes 0 to
            // 1, 2, 3, and 4 wraps back to 1. The tick sets the child's image and text, refreshes
            // it in the viewer and reschedules itself 200 ms later while continueSpinning holds.
            // An SWTException, such as from a disposed item, stops the animation.
            spinner = new Thread() {
                public void run() {
                        imgNum = imgNum + 1;
                        imgNum =  ((imgNum>=4) ? 1 : imgNum); //Don't use zero-th ImageDescriptor
                    
                    try {
                        selectedItem
                        .setImage(PlusUIPlugin
                                        .getDefault()
                                        .getImage(
                                                "icons/loading" + imgNum + ".gif"));
                        selectedItem
                        .setText(PlusResourceLoader.Profiler_loading_info);
                        treeViewer.refresh(selectedItem);
                    } catch (SWTException ex) {
                        continueSpinning = false;
                    }
                    if (continueSpinning)
                        disp.timerExec(200, this);
                }
            };
            // colInfo is read from the view's per-project cache before the runner starts. A null
            // or empty result makes runner fetch the data.
            colInfo = view.getCache(projectName); 
            // A 1 ms timer queues spinner's first tick on the UI thread; spinner schedules each
            // later tick itself.
            disp.timerExec(1, spinner);
            
            // Runs off the UI thread. When the cache was empty, it syncs the local repository from
            // the database only if the project is not in the repository yet, then loads from the
            // repository and caches the result. In every case it ends by handing the cached
            // collection to populate.
            runner = new Thread() {
                public void run() {

                    if (colInfo == null || colInfo.isEmpty()) {
                        try {
                            //check to see if the metadata associated w/ project already exists on local
                            //if yes, we just load local
                            boolean projectExists = RepositoryUtil.isProjectInRepository(projectName1);
                            if (!projectExists) {                             
                                // The connection is re-established only when a connection profile
                                // exists; otherwise SyncRepository gets a null ConnectionInfo.
                                // Files whose configuration failed are stored on the view under
                                // the project name.
                                IConnectionProfile conProfile = ProjectHelper.getConnectionProfile(selectedProject1);
                                ConnectionInfo conInfo = null;
                                if (conProfile != null) {
                                    conInfo = Utils.reestablishConnection(conProfile, false, false);
                                }
                                List<String> configFailedFiles =  RepositoryUtil.SyncRepository(selectedProject1, conInfo, true);
                                view.setConfigFailedFiles(selectedProject1.getName(), configFailedFiles);
                            }
                            // The load uses view.getDataInfo() rather than the project. Its result
                            // replaces the shared colInfo field and goes into the view's cache.
                            colInfo = RepositoryUtil.LoadFromRepository(
                                    view.getDataInfo(), null, view);   
                            view.putInCache(colInfo);
                        } catch (MetadataException ex) {
                            // On a metadata failure the spinner stops at once (timerExec with -1
                            // cancels a pending tick) and the error goes to the console and the
                            // log. The database and SQL tabs are still refreshed and populate
                            // still runs.
                            continueSpinning = false;
                            disp.timerExec(-1, spinner);
                            
                            view.printToConsole(PlusResourceLoader.Err_CantLoadMetadata);
                            String msgEx = ex.getMessage();
                            view.printToConsole(msgEx);
                            PlusUIPlugin.writeLog(IStatus.ERROR, 0,
                                            "###Error..ProfileTreeViewer():populateRootNode(...)..Exception..", ex); //$NON-NLS-1$
                        }
                        //Update DB tab - populate db nodes and restore saved column profile info
                        disp.asyncExec(new Runnable() {     
                           // The database and SQL tabs are rebuilt from the whole cache inside
                           // asyncExec, because widgets must not be touched from the runner
                           // thread.
                           public void run() {     
                              view.populateDatabaseAndSQLTab(view.getCache());     
                           }    
                        }); 
                    }                 
                    // populate receives this project's cache entry as read at this moment, not the
                    // colInfo field.
                    populate(view.getCache(projectName1), element, selectedProject1, expandNode, disp);                 
                }
              
            };
            runner.start();       
        }
    }

    
    /**
     * Posts the tree update to the UI thread. It stops the spinner, has the view rebuild the
     * matching branch from colInfo and refreshes. Then it either expands the node, when the load
     * came from expansion, or only selects it, when it came from selection. The ProjectNode branch
     * passes !view.isFiltered() on to populateProject.
     */
    private void populate(final Collection<MethodCall> colInfo, final Object element, 
            final IProject selectedProject, final boolean expandNode,
            final Display disp) {
        disp.asyncExec(new Runnable() {
            public void run() {
                continueSpinning = false;
                disp.timerExec(-1, spinner);
                    if (element instanceof ProjectNode) {
                        view.populateProject(colInfo,selectedProject, !view.isFiltered());
                        refresh();
                        if(expandNode){
                            view.expandProject(selectedProject.getName());   
                        } else {
                            view.setProjectSelection(selectedProject.getName());
                        }
                    } else if (element instanceof SchemaNode) {
                        view.populateSchema(colInfo);
                        refresh();
                        if(expandNode){                            
                            view.expandRootSchemaNode(((SchemaNode) element).getSchemaName());
                        } else {
                            view.setSchemaSelection(((SchemaNode) element).getSchemaName());
                        }
                    } else if (element instanceof DBPackage) {
                        view.populatePackage(colInfo);
                        refresh();  
                        if(expandNode){
                            view.expandDBPackageNode(((DBPackage) element).getPackageNameRoot());
                        } else {
                            view.setDBPackageSelection(((DBPackage) element).getPackageNameRoot());
                        }
                    }
            }
        });
    }
    
    

    public void redraw() {
        treeViewer.getControl().redraw();
    }

    /**
     * Scans only the top-level items and matches by project name, schema name or package name
     * root, according to the element's type; each item's data is cast to that same type. Returns
     * the first child item of the first match, or null when nothing matches or the tree has no
     * items.
     */
    private TreeItem getSelectedProjectTreeItemChild(Object element) {
        TreeItem[] items = tree.getItems();
        TreeItem selectedItem = null;

        if (items != null && items.length > 0) {

            for (TreeItem item : items) {
                if (element instanceof ProjectNode) {

                    ProjectNode project1 = (ProjectNode) item.getData();
                    ProjectNode project2 = (ProjectNode) element;
                    if (project1.getProjectName().equals(project2
                            .getProjectName())) {
                        TreeItem child = item.getItem(0);
                        if(child!=null)
                            selectedItem = child;// get the first
                        // child.
                        break;
                    }
                } else if (element instanceof SchemaNode) {
                    SchemaNode schema1 = (SchemaNode) item.getData();
                    SchemaNode schema2 = (SchemaNode) element;
                    if (schema1.getSchemaName().equals(schema2.getSchemaName())) {
                        TreeItem child = item.getItem(0);
                        if(child!=null)
                            selectedItem = child;// get the first
                        // child.
                        break;
                    }
                } else if (element instanceof DBPackage) {
                    DBPackage pkg = (DBPackage) item.getData();
                    DBPackage pkg2 = (DBPackage) element;
                    if (pkg.getPackageNameRoot().equals(pkg2.getPackageNameRoot())) {
                        TreeItem child = item.getItem(0);
                        if(child!=null)
                            selectedItem = child;// get the first
                        // child.
                        break;
                    }
                }
            }
        }
        return selectedItem;
    }

    private String getViewType(){
    	return viewStyle;
    }
    
    
    public ProfileView getView() {
        return this.view;
    }

    /**
     * Dispatches on the data type. Any other value, including null, falls to the single-column
     * layout. perfDisplayType is used only for metrics.
     */
    public void show(ProfileDataType displayType, MetricsTableColumnAdapter.PerformanceDisplayType perfDisplayType) {
        if (displayType == ProfileDataType.EXPLAINColumns) {
            showExplainColumns();
        } else if (displayType == ProfileDataType.MetricsColumns) {
            showMetricsColumns(perfDisplayType);
        } else {
            showNoProfileData();

        }
    }

    /**
     * The bar-graph adapter's value holders are reset before the viewer gets a new root. The root
     * type follows viewStyle, and an unknown style leaves the input unchanged. Unlike
     * setInput(ProjectRootPkg), this path does not update cachedUnwrappedNodeCollection.
     */
    public void setInput(Collection<MethodCall> methodCalls) {
        if (tableColumnAdapter instanceof BarGraphTableColumnAdapter) {
            ((BarGraphTableColumnAdapter) tableColumnAdapter)
                    .resetValueHolders();
        }
        
        if(getViewType().equals(DB_VIEW)){
            SchemaRootPkg root = new SchemaRootPkg(methodCalls);
            treeViewer.setInput(root);
        }else if(getViewType().equals(SQL_VIEW)){
            DBRootPkg root = new DBRootPkg(methodCalls);
            treeViewer.setInput(root);
        }else if(getViewType().equals(JAVA_VIEW)){
            ProjectRootPkg root = new ProjectRootPkg(methodCalls);
            treeViewer.setInput(root);
        }
    }

    

    public void setInput(SchemaRootPkg root) {
        treeViewer.setInput(root);
    }

    public void setInput(DBRootPkg root) {
        treeViewer.setInput(root);
    }

    /**
     * Only this overload records the root, so resetInput returns to the last ProjectRootPkg passed
     * here. Before any such call, resetInput passes null.
     */
    public void setInput(ProjectRootPkg root) {
        this.cachedUnwrappedNodeCollection = root;//将未经过处理的集合保存下来
        treeViewer.setInput(root);
    }

    public Object getInput(){
        return treeViewer.getInput();
    }
    
    public void addFilter(ViewerFilter filter) {
        treeViewer.addFilter(filter);
    }

    public void resetFilters() {
        treeViewer.resetFilters();
    }

    public ViewerFilter[] getFilters() {
        return treeViewer.getFilters();
    }

    public TreeItem[] getItems() {
        return tree.getItems();
    }

    public void setSelection(TreeItem item) {
        tree.setSelection(item);
    }

    public void addDoubleClickListener(IDoubleClickListener listener) {
        treeViewer.addDoubleClickListener(listener);
    }

    public void expandToLevel(Object elementOrTreePath, int level) {
        treeViewer.expandToLevel(elementOrTreePath, level);
    }
    
    public void expandToLevel(int level) {
        treeViewer.expandToLevel(level);
    }

    public void collapseAll() {
        treeViewer.collapseAll();
    }

    public void collapseToLevel(Object elementOrTreePath, int level) {
        treeViewer.collapseToLevel(elementOrTreePath, level);
    }

    public Control getControl() {
        return treeViewer.getControl();
    }

    public void setFocus() {
        treeViewer.getControl().setFocus();
    }

    public ISelectionProvider getSelectionProvider() {
        return treeViewer;
    }

    /**
     * Re-applies the recorded project root through the ProjectRootPkg overload, whatever the view
     * style, and stores it again.
     */
    public void resetInput() {
        this.setInput(this.cachedUnwrappedNodeCollection);
    }
    
    public TreeViewer getTreeViewer() {
        return treeViewer;
    }

    /**
     * Orders packages by package name root in String natural order, which is case-sensitive, and
     * keeps packages that share a root together in their input order. Example: roots B, A, B give
     * A first, then the two B packages in input order. The list must hold only DBPackage objects,
     * or the iterator cast fails.
     */
    private ArrayList<DBPackage> sortAscDBPackages(ArrayList listToSort)
    {
        ArrayList<DBPackage> sortedList = new ArrayList<DBPackage>();
        Hashtable<String, List<DBPackage>> hashPackageNodes = new Hashtable<String,List<DBPackage>>();

        Iterator<DBPackage> itPackageNodes = listToSort.iterator();
        while(itPackageNodes.hasNext()){
            DBPackage packageNode = itPackageNodes.next();
            List<DBPackage> lst = hashPackageNodes.get(packageNode.getPackageNameRoot()); 
            if(lst == null){
                lst = new ArrayList<DBPackage>();
                lst.add(packageNode);
                hashPackageNodes.put(packageNode.getPackageNameRoot(), lst);
            }else{
                lst.add(packageNode);
            }
        }
        
  
        if(!hashPackageNodes.isEmpty()){
            Enumeration<String> keys = hashPackageNodes.keys();
            // The keys are copied to an array because Hashtable enumeration order is unspecified;
            // sorting the array fixes the output order.
            String arrayKeys[] = new String[hashPackageNodes.size()];
            for(int i = 0; i < arrayKeys.length; i++){
                arrayKeys[i] = (String)keys.nextElement();  
            }  
           
            Arrays.sort(arrayKeys);
            
            for(String string: arrayKeys){
                List<DBPackage> lst = hashPackageNodes.get(string);
                if(lst != null){
                    Iterator<DBPackage> it = lst.iterator();
                    while(it.hasNext()){
                        DBPackage nd = it.next();
                        sortedList.add(nd);
                    }
                }
            }         
            return sortedList;
        }else{
            return sortedList;
        }
        
    }
    
    /**
     * Uses the same grouping scheme as sortAscDBPackages, keyed by schema name, so schemas with
     * equal names stay next to each other in input order.
     */
    private ArrayList<SchemaNode> sortAscRootSchemas(ArrayList listToSort){
        ArrayList<SchemaNode> sortedList = new ArrayList<SchemaNode>();
        Hashtable<String, List<SchemaNode>> hashSchemaNodes = new Hashtable<String,List<SchemaNode>>();
        
        //Put all of the schema nodes into a hastable, where the key is the schema name.
        Iterator<SchemaNode> itSchemaNodes = listToSort.iterator();
        while(itSchemaNodes.hasNext()){
            SchemaNode schemaNode = itSchemaNodes.next();
            List<SchemaNode> lst = hashSchemaNodes.get(schemaNode.getSchemaName());
            if(lst == null){ //This schema name isn't in the hashtable yet.
                lst = new ArrayList<SchemaNode>();
                lst.add(schemaNode);
                hashSchemaNodes.put(schemaNode.getSchemaName(), lst);
            }else{
                lst.add(schemaNode);
            }
        }
              
        //Collect all the schema names, and sort them alphabetically so we can
        //later iterate through the nodes in that sorted order.
        if(!hashSchemaNodes.isEmpty()){
            Enumeration<String> keys = hashSchemaNodes.keys();
            String arrayKeys[] = new String[hashSchemaNodes.size()];
            for(int i = 0; i < arrayKeys.length; i++){
                arrayKeys[i] = (String)keys.nextElement();  
            }  
           
            Arrays.sort(arrayKeys);
            
            for(String string: arrayKeys){
                List<SchemaNode> lst = hashSchemaNodes.get(string);  //Pull out all the schema nodes for this name
                if(lst != null){
                    Iterator<SchemaNode> it = lst.iterator();
                    while(it.hasNext()){
                        SchemaNode nd = it.next();
                        sortedList.add(nd);  //Add all the schema nodes with this name into the sorted list
                    }
                }
            }         
            return sortedList;  //Return sorted list of schema nodes
        }else{
            return sortedList;  //Empty list if there aren't any schemas
        }
        
    }
    
    private ArrayList<JSQLExpressionNode> sortAscJSQLExpressions(ArrayList listToSort){
        ArrayList<JSQLExpressionNode> sortedList = new ArrayList<JSQLExpressionNode>();
        ArrayList<JSQLExpressionNode> unsortedList = new ArrayList<JSQLExpressionNode>();
        Hashtable<String, JSQLExpressionNode> numberedList = new Hashtable<String, JSQLExpressionNode>();
        Iterator<JSQLExpressionNode> itNodes = listToSort.iterator();
        while(itNodes.hasNext()){
            JSQLExpressionNode node = itNodes.next();
            String lineNum = String.valueOf(node.getLineNumber());  //String representation of line number
            if(lineNum != null){
                if("-1".equals(lineNum)){
                    unsortedList.add(node);
                }else{
                    numberedList.put(lineNum, node);
                }
            }
        }
         
        if(!numberedList.isEmpty()){
            Enumeration<String> keys = numberedList.keys();
            int arrayKeys[] = new int[numberedList.size()];
            for(int i = 0; i < arrayKeys.length; i++){
                arrayKeys[i] = Integer.valueOf(keys.nextElement());  
            }  
           
            // Keys are parsed back to int before sorting so that 7 comes before 30, which string
            // order would not give.
            Arrays.sort(arrayKeys);
            
            for(int num: arrayKeys){
                JSQLExpressionNode tmpNode = numberedList.get(String.valueOf(num));
                sortedList.add(tmpNode);
            }         
        }
        
        if((!unsortedList.isEmpty())){
            sortedList.addAll(unsortedList);
        }
            
        return sortedList;
        
    }
    
    
    /**
     * Sorts in place and returns the same list. Anything that is not a SourceNode is placed ahead
     * of source nodes. Source nodes are compared as text: their path followed by their line
     * number.
     */
    private ArrayList<Object> sortSourceNodes(ArrayList<Object> listToSort){
        Collections.sort(listToSort, new Comparator<Object>(){
            @Override
            public int compare(Object o1, Object o2) {
                if(!(o1 instanceof SourceNode))
                    return -1;
                if(!(o2 instanceof SourceNode))
                    return 1;
                SourceNode src1 = (SourceNode)o1;
                SourceNode src2 = (SourceNode)o2;
                String compare1 = src1.getPath() + src1.getLineNumber();
                String compare2 = src2.getPath() + src2.getLineNumber();
                return compare1.compareTo(compare2);
            }});
        return listToSort;
    }
    

    /**
     * Computes children on demand from the model nodes, with no caching. getElements and
     * hasChildren both call getChildren, so each side effect below also happens when the viewer
     * only asks whether a node has children. Those side effects are registration with a tracking
     * adapter and SQL grouping for Java sources.
     */
    protected class ProfileTreeContentProvider implements ITreeContentProvider {
        public void dispose() {}
        public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {}

        public Object[] getChildren(Object element) {
        	ArrayList children = new ArrayList();

            // Each project is inserted at index 0, which reverses the root's order: projects P1,
            // P2, P3 come out as P3, P2, P1. An empty root shows one EmptyNode whose message
            // depends on whether the outline is filtered.
            if (element instanceof ProjectRootPkg) {
                ProjectRootPkg root = (ProjectRootPkg) element;
                if (root == null || root.isEmpty()) {
                    
                    //Localized for I18N
                    String projectName = null;

                    if(view.isFiltered()){
                        projectName = PlusResourceLoader.Profiler_EmptyNode_Msg;
                        return new EmptyNode[] {new EmptyNode(projectName)};
                    } else {
                        projectName = PlusResourceLoader.Profiler_Workspace_Empty;
                        return new EmptyNode[] {new EmptyNode(projectName)};
                    }
                    
                } else {
                    Iterator<ProjectNode> projectNodes = root.getProjects().iterator();
                    while (projectNodes.hasNext()) {
                        ProjectNode project = projectNodes.next();
                            children.add(0, project);
                    }
                }
            }else if(element instanceof SchemaRootPkg){
                SchemaRootPkg root = (SchemaRootPkg) element;
                if (root == null || root.isEmpty()) {
                    return new EmptyNode[] { new EmptyNode(PlusResourceLoader.Profiler_EmptyNode_Msg)};
                } else {
                	// Schema roots are gathered and then listed in schema-name order through
                	// sortAscRootSchemas.
                	for (SchemaNode node : root.getSchemas()) {
                		children.add(node);
                	}
                    //This method sorts nodes using a hashtable, keyed and sorted by schema name
                    children = sortAscRootSchemas(children);  
                }
                
            }  else if (element instanceof JRootPkg) {
                JRootPkg rootPkg = (JRootPkg) element;
                // A JRootPkg without Java packages shows a single message node instead of an empty
                // branch.
                if(!rootPkg.hasJavaPackages()){
                    return new EmptyNode[] { new EmptyNode(PlusResourceLoader.Profiler_NoSourceCodeNode_Msg)};
                }else{
                    for(JPackage javaPackage : rootPkg.getJPackages()){
                        children.add(javaPackage);
                    }
                }
            } else if (element instanceof DBRootPkg) {
                DBRootPkg root = (DBRootPkg) element;
                if (root == null || root.isEmpty()) {
                    return new EmptyNode[] { new EmptyNode(PlusResourceLoader.Profiler_EmptyNode_Msg)};
                } else {
                	for (DBPackage node : root.getDBPackages()) {
                		children.add(node);
                	}
                    //sort Packages using a hashtable, grouped by package name root
                    children = sortAscDBPackages(children);
                }
            } else if (element instanceof ProjectNode) {
                ProjectNode projNode = (ProjectNode) element;
                // An empty project shows one message node; for a root project, this is the first
                // child item that populateProjectRootNode overwrites with the loading text. A
                // non-empty root project returns no children from this branch.
                if (projNode.isEmpty()) {
                    return new EmptyNode[] { new EmptyNode(PlusResourceLoader.Profiler_NoSourceCodeNode_Msg)};
                } else if (!projNode.isRootNode()) {                
                	
                	//A stack trace node with a single source node is replaced by that source node
                    for(StackTraceNode node : projNode.getStackTraceNodes()){
                        if(node.getSourceNodes().size() > 1){
                            children.add(node);
                        }else{
                            children.add(node.getSourceNodes().get(0));
                        }
                    }

                    //sort source nodes, this ensures nodes are sorted by path and linenumber
                    sortSourceNodes(children);
                }
            }else if(element instanceof StackTraceNode){
                StackTraceNode stackNode = (StackTraceNode)element;
                Iterator<SourceNode> itSourceNodes = stackNode.getSourceNodes().iterator();
                while(itSourceNodes.hasNext()){
                    SourceNode sourceNode = itSourceNodes.next();
                    children.add(sourceNode);
                }
                //sort source nodes, this ensures nodes are sorted by path and linenumber
                sortSourceNodes(children);
            }else if(element instanceof JPackage){
                // Java source nodes are returned as they are and, unlike at the common exit, are
                // not registered with an IObjectTracker adapter.
                JPackage jpkg = (JPackage)element;
                return jpkg.getJSourceNodes().toArray();
            }else if (element instanceof DBPackage) {
                DBPackage dbpkg = (DBPackage) element;
                if (dbpkg.isEmpty()) {
                    return new EmptyNode[] { new EmptyNode(PlusResourceLoader.Profiler_EmptyNode_Msg)};
                } else {
                	// SQL nodes under a database package are registered with a tracking adapter
                	// before being returned, the same as at the common exit below.
                	Object[] sqlNodes = dbpkg.getSQLNodes().toArray();
                	if(tableColumnAdapter instanceof IObjectTracker) {
                		for(Object sqlNode : sqlNodes) {
                			((IObjectTracker)tableColumnAdapter).addObject(sqlNode);
                		}
                		
                		return sqlNodes;
                	}else {
                		return sqlNodes;
                	}
                }
            }else if(element instanceof JSourceNode){
                JSourceNode jNode = (JSourceNode) element;
                if(jNode.hasJSQLExpressions()){                    
                    // For metric columns with OPM data (OPM only, or OPM and profiler), SQL is
                    // grouped per Java source. Each JSQLNode under the file's expressions is
                    // merged by equal query text into an SQLNode in the collection returned by
                    // jNode.getSQLNodes(), and new SQLNodes are added to that collection.
                    // Otherwise the file's expression nodes are listed in line order.
                    if ((view.getCurrentDisplayType() == ProfileDataType.MetricsColumns) && 
                    		((view.determinePerformanceDisplayType() == MetricsTableColumnAdapter.PerformanceDisplayType.OPM_AND_PROFILER) 
                    				|| (view.determinePerformanceDisplayType() == MetricsTableColumnAdapter.PerformanceDisplayType.OPM_ONLY))) {                   
                        //Group SQL by Java source
                        Collection<SQLNode> sqlNodes = jNode.getSQLNodes();
                        Iterator<JSQLExpressionNode> nodesIt = jNode.getJSQLExpressionNodes().iterator();

                        while(nodesIt.hasNext()){
                            JSQLExpressionNode expNode = nodesIt.next();
                            Iterator<JSQLNode> it = expNode.getSQLNodes().iterator();
                            while(it.hasNext()){
                                JSQLNode jsqlNode = (JSQLNode)it.next();

                                SQLNode sqlFound = null;

                                //sql node already exists, let's just add the jsqlnode as a sql info object
                                for( SQLNode node : sqlNodes){
                                    if(node.getQueryText().equals(jsqlNode.getQueryText())){
                                        sqlFound = node;
                                        break;
                                    }
                                }

                                //we just try to attach that sql whenever we're not duplicate
                                if(sqlFound == null){
                                    sqlFound = new SQLNode(jsqlNode.getSQLInfo(), true);
                                    sqlFound.addJSQLExpresssionNode(expNode);
                                    sqlNodes.add(sqlFound);
                                }else{
                                    sqlFound.addSQLInfo(jsqlNode.getSQLInfo());
                                    if(!sqlFound.getJSQLExpressionNodes().contains(expNode)){
                                        sqlFound.addJSQLExpresssionNode(expNode);
                                    }
                                }
                            }
                        }
                        Iterator<SQLNode> sqlNodeIt = sqlNodes.iterator();
                        while(sqlNodeIt.hasNext()){
                            children.add(sqlNodeIt.next());
                        }
                    } else {  
                        Iterator<JSQLExpressionNode> nodesIt = jNode.getJSQLExpressionNodes().iterator();
                        while(nodesIt.hasNext()){
                            children.add(nodesIt.next());
                        }

                        if(!children.isEmpty()){                            
                            children = sortAscJSQLExpressions(children);
                        }
                    }
                }
                    
            }else if (element instanceof JSQLExpressionNode) {
                // With OPM metrics, an expression node has no children, because its SQL is shown
                // grouped under the Java source instead. Otherwise it lists its JSQL nodes,
                // followed by its schemas.
                if ((view.getCurrentDisplayType() == ProfileDataType.MetricsColumns) && 
                		((view.determinePerformanceDisplayType() == MetricsTableColumnAdapter.PerformanceDisplayType.OPM_AND_PROFILER) 
                				|| (view.determinePerformanceDisplayType() == MetricsTableColumnAdapter.PerformanceDisplayType.OPM_ONLY))) {
                } else {
                    JSQLExpressionNode expNode = (JSQLExpressionNode)element;
                    Iterator<JSQLNode> it = expNode.getSQLNodes().iterator();
                    while(it.hasNext()){
                        JSQLNode jsqlNode = (JSQLNode)it.next();
                        children.add(jsqlNode);
                    }                               

                    Iterator<SchemaNode> itSchemas = expNode.getSchemas().iterator();
                    while (itSchemas.hasNext()) {
                        children.add(itSchemas.next());
                    }
                }
            }else if (element instanceof JSQLNode) {
                // A ProcessedSQLNode child appears only when the processed SQL text is non-null
                // and non-empty. Alternate SQL folders are added only for metric columns. Schema
                // nodes always come last.
                JSQLNode sqlNode = (JSQLNode) element;
                String processedSql = sqlNode.getProcessedSql();
                if (processedSql != null && !processedSql.equals("")) {
                    children.add(new ProcessedSQLNode(sqlNode.getProjectName(), sqlNode
                            .getSQLInfo(), sqlNode.getSourceInfo()));
                }
                
                    if (sqlNode.hasAlternateSQLs() && (view.getProfileDataType() == ProfileDataType.MetricsColumns)) {
                        AlternateSQLFolder.createFolders(sqlNode, children, 
                        		view.getProfileDataSelector().isCompare());
                    }                

                // Now add the schema nodes
                Iterator<SchemaNode> schemas = sqlNode.getSchemas().iterator();
                while (schemas.hasNext()) {
                    children.add(schemas.next());
                }
            }  else if (element instanceof AlternateSQLFolder) {
            	((AlternateSQLFolder)element).createSQLs(children);
            }  else if (element instanceof SchemaNode) {
                // Schema children are tables, then SQL statements, then routines. They are sorted
                // with Collections.sort only when the schema has no SQL nodes, so in that case the
                // children must be mutually Comparable.
                SchemaNode sNode = (SchemaNode) element;
                Iterator<TableNode> tables = sNode.getTables().iterator();
                while (tables.hasNext()) {
                    children.add(tables.next());
                }
                Iterator<SQLNode> sqlNodes = sNode.getSQLNodes().iterator();
                while (sqlNodes.hasNext()) {
                    children.add(sqlNodes.next());
                }
                Iterator<RoutineNode> routineNodes = sNode.getRoutines().iterator();
                while(routineNodes.hasNext()){
                    children.add(routineNodes.next());
                }
                if(sNode.getSQLNodes().isEmpty()){
                    Collections.sort(children);
                }
            } else if (element instanceof TableNode) {
                // Outside the database view a table lists its columns; in the database view it
                // lists the SQL statements that use it instead. RoutineNode below follows the same
                // rule.
                TableNode tNode = (TableNode) element;
                if(!getViewType().equals(DB_VIEW)){
                	Iterator<ColumnNode> columns = tNode.getColumns().iterator();
                	while (columns.hasNext()) {
                		children.add(columns.next());
                	}
                }else{
                    if(tNode.hasSQLNodes()){
                        Iterator<SQLNode> itSQLNodes = tNode.getSQLNodes().iterator();
                        while(itSQLNodes.hasNext()){
                            children.add(itSQLNodes.next());
                        }
                    }
                }
            }else if (element instanceof RoutineNode) {
                RoutineNode rNode = (RoutineNode) element;
                if(!getViewType().equals(DB_VIEW)){
                	Iterator<ColumnNode> columns = rNode.getColumns().iterator();
                	while (columns.hasNext()) {
                		children.add(columns.next());
                	}
                }else{
                    if(rNode.hasSQLNodes()){
                        Iterator<SQLNode> itSQLNodes = rNode.getSQLNodes().iterator();
                        while(itSQLNodes.hasNext()){
                            children.add(itSQLNodes.next());
                        }
                    }
                }
            }else if (element instanceof SQLNode) {
                // In the database view, a SQL statement lists its non-empty projects, then its
                // columns, and no schemas. In the Java view it lists its expression nodes, but
                // only for OPM display types. In the SQL view it lists its non-empty projects.
                // Both non-database views end with the schemas.
                SQLNode sqlNode = (SQLNode) element;
                String processedSql = sqlNode.getProcessedSql();
                if (processedSql != null && !processedSql.equals("")) {
                    children.add(new ProcessedSQLNode(sqlNode.getProjectName(), sqlNode
                            .getSQLInfo()));
                }

                
                if (getViewType().equals(DB_VIEW)) {
                    Iterator<ProjectNode> projects = sqlNode.getProjects()
                    .iterator();
                    while (projects.hasNext()) {
                        ProjectNode projNode = projects.next();
                        if (!projNode.isEmpty())
                            children.add(projNode);
                    }

                    // for dbview we return the columns too
                    Iterator<ColumnNode> itCols = sqlNode.getColumns().iterator();
                    while (itCols.hasNext()) {
                        children.add(itCols.next());
                    }
                } else {
                	
                    //For case when we're in Java view, should return the JSQLExpression as children
                	
                    if (getViewType().equals(JAVA_VIEW)) {
                        if ((view.determinePerformanceDisplayType() == MetricsTableColumnAdapter.PerformanceDisplayType.OPM_AND_PROFILER) ||
                        		(view.determinePerformanceDisplayType() == MetricsTableColumnAdapter.PerformanceDisplayType.OPM_ONLY)) {
                        	Collection<JSQLExpressionNode> expressionNodes = sqlNode.getJSQLExpressionNodes();
                        	for (JSQLExpressionNode expNode : expressionNodes) {
                        		children.add(expNode);
                        	}
                        }
                    } else {
                        Iterator<ProjectNode> projects = sqlNode.getProjects()
                        .iterator();
                        while (projects.hasNext()) {
                            ProjectNode projNode = projects.next();
                            if (!projNode.isEmpty())
                                children.add(projNode);
                        }
                    }

                    // Now add the schema nodes
                    Iterator<SchemaNode> schemas = sqlNode.getSchemas().iterator();
                    while (schemas.hasNext()) {
                        children.add(schemas.next());
                    }
                }
            } else if (element instanceof SourceNode) {
                // Alternate SQL folders are made only when the source node has an alternate-SQL
                // map; createFolders adds them to children.
                SourceNode sourceNode = (SourceNode) element;
                Map<Object,List<AlternateQueryText>> map = sourceNode.getAlternateSQLs();
                if (map != null) {
                    AlternateSQLFolder.createFolders(sourceNode, children,
                    		view.getProfileDataSelector().isCompare());                    
                }                
            }

            // Common exit: when the adapter tracks objects, each returned child is registered with
            // it first. Both branches return the same array.
            Object[] array = children.toArray();
            if(tableColumnAdapter instanceof IObjectTracker) {
        		for(Object sqlNode : array) {
        			((IObjectTracker)tableColumnAdapter).addObject(sqlNode);
        		}
        		
        		return array;
        	}else {
        		return array;
        	}
            
        }

        /**
         * Returns null for every element, so code that needs a node's ancestors walks the
         * TreeItems instead, as TreeSelectionNode does through NodeUtil.
         */
        public Object getParent(Object element) {
            return null;
        }

        public boolean hasChildren(Object element) {
            if (getChildren(element).length > 0) {
                return true;
            }
            return false;
        }

        public Object[] getElements(Object element) {
            return getChildren(element);
        }
    }

    /**
     * The listener methods are empty, so label-change listeners are neither stored nor notified.
     * isLabelProperty returns true, so the viewer relabels an element on any property update.
     */
    protected class ProfileTreeLabelProvider extends LabelProvider {

        @Override
        public void addListener(ILabelProviderListener listener) {
            
        }

        @Override
        public void dispose() {
            
        }

        @Override
        public boolean isLabelProperty(Object element, String property) {
            return true;
        }

        @Override
        public void removeListener(ILabelProviderListener listener) {
            
        }

        /**
         * Returns null for any element type not listed here. Root project, package and schema
         * names get the filtered suffix when the outline is filtered.
         */
        @Override
        public String getText(Object element) {

            String strElem = null;

            if (element instanceof ProjectNode) {
                ProjectNode node = (ProjectNode) element;
                if (node.isRootNode()) {
                    strElem = !view.isFiltered() ? ((ProjectNode)element).getProjectName() : ((ProjectNode)element).getProjectName() + PlusResourceLoader.Profiler_Outline_Filtered;
                } else {
                    strElem = node.getProjectName();
                }
            } else if (element instanceof DBPackage) {
                strElem = !view.isFiltered() ? ((DBPackage)element).getPackageNameRoot() : ((DBPackage)element).getPackageNameRoot() + PlusResourceLoader.Profiler_Outline_Filtered;
            } else if (element instanceof SQLNode) {
                SQLNode node = (SQLNode) element;
                strElem = NodeUtil.removeExtraBlanks(node.getSQLForDisplay());
            } else if (element instanceof SchemaNode) {
                SchemaNode node = (SchemaNode) element;
                if(node.isSchemaRoot()){
                    strElem = !view.isFiltered() ? node.getSchemaName() : node.getSchemaName() + PlusResourceLoader.Profiler_Outline_Filtered;
                }else{
                    strElem = ((SchemaNode) element).getSchemaName();
                }
            } else if (element instanceof TableNode) {
                strElem = ((TableNode) element).getTableName();
            } else if(element instanceof RoutineNode){
                strElem = ((RoutineNode) element).getRoutineName();
            } else if (element instanceof SourceNode) {
                SourceNode srcNode = (SourceNode) element;
                
                String lineNumber = (srcNode.getLineNumber() == -1) ? "" : ":" + srcNode.getLineNumber(); //$NON-NLS-1$
                if (srcNode.getClassName() != null) {
                    String pkgName = (srcNode.getPackageName().equals("")) ? PlusResourceLoader.Profiler_Java_root_defaultpkg : srcNode.getPackageName(); //$NON-NLS-1$

                     String methodName = (srcNode.getMethodName() == null) ? "" : "." + srcNode.getMethodName(); //$NON-NLS-1$ 
                     strElem = pkgName + "." + srcNode.getClassName() + methodName + lineNumber;                      
                } else {
                    IPath path=null;
                    if(srcNode.getPath() != null)
                        path = new Path(srcNode.getPath());
                    if (path != null) {
                        String fileName = (path.lastSegment() == null) ? PlusResourceLoader.Profiler_Unknown_Node : path.lastSegment();
                        strElem = fileName + lineNumber;
                    } else {
                        strElem = PlusResourceLoader.Profiler_Unknown_Node; //$NON-NLS-1$
                    }
                }

            } else if (element instanceof ColumnNode) {
                strElem = ((ColumnNode) element).getColumnName();
            } else if(element instanceof JPackage){
                String pkgName = ((JPackage)element).getPackageName();
                strElem = pkgName.equals( "" ) ? PlusResourceLoader.Profiler_Java_root_defaultpkg : pkgName; //$NON-NLS-1$
            } else if (element instanceof JSourceNode) {
                JSourceNode srcNode = (JSourceNode) element;
                strElem = srcNode.getSourceFilename();
            } else if (element instanceof JSQLExpressionNode) {
                // With no expression text, the label shows -- for an unknown line (-1) and a
                // placeholder for a missing method name. With expression text, the line number is
                // shown as it is.
                JSQLExpressionNode expNode = (JSQLExpressionNode) element;
                if (expNode.getExpression() == null) {
                    String lineNumber = "--";
                    String methodName = PlusResourceLoader.Profiler_Unknown_Node; 
                    if (expNode.getLineNumber() != -1)
                        lineNumber = String.valueOf(expNode.getLineNumber());
                    if (expNode.getMethodName() != null)
                        methodName = expNode.getMethodName();
                    strElem = PlusResourceLoader.Profiler_node_line_num + " " + lineNumber + ": " + methodName;
                }else{
                    strElem = PlusResourceLoader.Profiler_node_line_num + " " + expNode.getLineNumber() + ": " + expNode.getExpression();
                }
                
            } else if (element instanceof ProcessedSQLNode) {
                ProcessedSQLNode node = (ProcessedSQLNode) element;
                strElem = NodeUtil.removeExtraBlanks(node.getProcessedSql());
            } else if (element instanceof JSQLNode) {
                JSQLNode node = (JSQLNode) element;
                strElem = NodeUtil.removeExtraBlanks(node.getSQLForDisplay());
            }else if (element instanceof StackTraceNode) {
                // Labels a stack trace by its first source node, formatted like a source label but
                // always with the method part, and wrapped in the stack-node prefix and
                // parentheses. The node must have at least one source node.
                StackTraceNode node = (StackTraceNode) element;
                SourceNode firstSrcNode = (SourceNode)node.getSourceNodes().get(0); // There must be at least one item
                String pkgName = (firstSrcNode.getPackageName().equals("")) ? PlusResourceLoader.Profiler_Java_root_defaultpkg : firstSrcNode.getPackageName(); //$NON-NLS-1$
                String lineNumber = (firstSrcNode.getLineNumber() == -1) ? "" : ":" + firstSrcNode.getLineNumber(); //$NON-NLS-1$
                String innerLbl = pkgName + "." + firstSrcNode.getClassName() + "." + firstSrcNode.getMethodName() + lineNumber; //$NON-NLS-1$
                strElem = PlusResourceLoader.Profiler_Stack_Node + "("+innerLbl+")"; 
            }else if (element instanceof SourceTypeNode) {
                SourceTypeNode node = (SourceTypeNode) element;
                strElem = PlusResourceLoader.Profiler_node_line_num + " " + String.valueOf(node.getLineNumber());
            }else if(element instanceof EmptyNode){
                strElem = ((EmptyNode) element).getMessage();
            } else if (element instanceof AlternateSQLFolder) {
            	strElem = ((AlternateSQLFolder)element).getName();
            } else if (element instanceof AlternateSQLNode) {
            	strElem = ((AlternateSQLNode)element).getSQL();
            }            
            return strElem;
        }

        /**
         * Returns null for element types not listed here. Icons are fetched from PlusUIPlugin by
         * relative path.
         */
        public Image getImage(Object element) {
            Image img = null;

            if (element instanceof ProjectNode) {
                img = PlusUIPlugin.getDefault().getImage("icons/javarootpkg.gif");  //$NON-NLS-1$
            }else if(element instanceof DBRootPkg){
                img = PlusUIPlugin.getDefault().getImage("icons/dbrootpkg.gif"); //$NON-NLS-1$
            }else if(element instanceof JRootPkg){
                img = PlusUIPlugin.getDefault().getImage("icons/javarootpkg.gif"); //$NON-NLS-1$
            }else if (element instanceof SchemaRootPkg) {
                img = PlusUIPlugin.getDefault().getImage("icons/schemarootpkg.gif");  //$NON-NLS-1$
            }else if (element instanceof DBPackage) {
                img = PlusUIPlugin.getDefault().getImage("icons/db_package.gif");  //$NON-NLS-1$
            }else if(element instanceof JPackage){
                img = PlusUIPlugin.getDefault().getImage("icons/java_package.gif"); //$NON-NLS-1$
            } else if (element instanceof SQLNode || element instanceof JSQLNode || element instanceof JSQLExpressionNode) {
                img = PlusUIPlugin.getDefault().getImage("icons/dbsql_stmt.gif");  //$NON-NLS-1$
            } else if (element instanceof SchemaNode) {
                img = PlusUIPlugin.getDefault().getImage("icons/schema.gif");  //$NON-NLS-1$
            } else if (element instanceof RoutineNode) {
                img = PlusUIPlugin.getDefault().getImage("icons/sp.gif");  //$NON-NLS-1$
            } else if (element instanceof TableNode) {
                boolean isProcedure = false;

                if (isProcedure) {
                    img = PlusUIPlugin.getDefault().getImage("icons/sp.gif");  //$NON-NLS-1$
                } else {
                    img = PlusUIPlugin.getDefault().getImage("icons/show_table.gif");  //$NON-NLS-1$
                }
            } else if ((element instanceof SourceNode) || (element instanceof JSourceNode)) {
                String metadataSource = "";
                // Order matters here. An XML path takes precedence over everything else. Next,
                // stack-trace-only nodes get a prepare or execute icon by operation type, except
                // pureQueryAPI nodes. Then the metadata source may pick the profiler Java icon;
                // otherwise the plain Java file icon is used. A stack-trace-only node with another
                // operation type falls through to the metadata source check.
                if(element instanceof SourceNode){
                    SourceNode node = (SourceNode)element;
                    if (node.getClassName() == null && node.getPath() != null) { //No class name: an XML file gets its own image
						IPath filePath = new Path(node.getPath());
						if (!filePath.isEmpty() && (filePath.getFileExtension() != null)) {
							if ("xml".equals(filePath.getFileExtension())) {  //$NON-NLS-1$
								img = PlusUIPlugin.getDefault().getImage("icons/xmlFile.gif");  //$NON-NLS-1$
								return img;
							}
						}
					}
                    metadataSource = node.getMetadataSource();
                    //We just display an image for sql "stub" node.
                    //Here, the node is created from SQL trace, so there is no code location,
                    //but we have to attach it to ProjectNode in order to populate the SQL node with project metadata
                    if(node.isStackTraceOnlyNode() && !"pureQueryAPI".equals(metadataSource)){
                        if(node.getSourceOpType() == Constants.SourceOpType.SQLPrepare) {
                            return PlusUIPlugin.getDefault().getImage("icons/preparedNodeSql.gif"); //$NON-NLS-1$
                        }else if(node.getSourceOpType() == Constants.SourceOpType.SQLExecution) {
                            return PlusUIPlugin.getDefault().getImage("icons/executionNodeSql.gif"); //$NON-NLS-1$
                        }
                    }
                }else if(element instanceof JSourceNode){
                    return PlusUIPlugin.getDefault().getImage("icons/javafile.gif");  //$NON-NLS-1$
                }
                //If the metadataSource is ClientOptimizer, pureQueryCapture or SQLInsight, we will decorate it differently in Java file node                                
                if("ClientOptimizer".equals(metadataSource) || ("pureQueryCapture".equals(metadataSource)) || ("SQLInsight").equals(metadataSource)){
                    return PlusUIPlugin.getDefault().getImage("icons/profilerJavaFile.gif"); //$NON-NLS-1$
                }
                img = PlusUIPlugin.getDefault().getImage("icons/javafile.gif");  //$NON-NLS-1$

            } else if(element instanceof ColumnNode) {
                img = PlusUIPlugin.getDefault().getImage("icons/show_column.gif");  //$NON-NLS-1$
            } else if ((element instanceof ProcessedSQLNode)) {
                img = PlusUIPlugin.getDefault().getImage("icons/processedSql.gif");  //$NON-NLS-1$
            } else if (element instanceof StackTraceNode){
                // Stack trace and source type nodes get an icon only for prepare or execute
                // operations; any other type leaves img null.
                StackTraceNode elem = (StackTraceNode)element;
                if(elem.getSourceOpType() == Constants.SourceOpType.SQLPrepare) {
                    img = PlusUIPlugin.getDefault().getImage("icons/preparedNodeSql.gif"); //$NON-NLS-1$
                }else if(elem.getSourceOpType() == Constants.SourceOpType.SQLExecution) {
                    img = PlusUIPlugin.getDefault().getImage("icons/executionNodeSql.gif"); //$NON-NLS-1$
                }
            } else if (element instanceof SourceTypeNode){
                SourceTypeNode elem = (SourceTypeNode)element;
                if(elem.getSourceType() == Constants.SourceOpType.SQLPrepare) {
                    img = PlusUIPlugin.getDefault().getImage("icons/preparedNodeSql.gif"); //$NON-NLS-1$
                }else if(elem.getSourceType() == Constants.SourceOpType.SQLExecution) {
                    img = PlusUIPlugin.getDefault().getImage("icons/executionNodeSql.gif"); //$NON-NLS-1$
                }
            }  else if (element instanceof AlternateSQLFolder) {
                img = PlusUIPlugin.getDefault().getImage("icons/saveDataSet.gif");
            } else if (element instanceof AlternateSQLNode) {
            	img = PlusUIPlugin.getDefault().getImage("icons/dbsql_stmt.gif");  //$NON-NLS-1$
            } 

            return img;
        }
    }

    /**
     * Attached by showMetricsColumns to metric columns 1 and up. Text goes through
     * TableDecoratingLabelProvider.getColumnText and so to the adapter. Images are asked of the
     * adapter only for SQLNode rows, and tooltips come from the adapter for the same column index.
     * Each call reads tableColumnAdapter at that moment, so it follows later swaps such as
     * updateTableColumnAdapter.
     */
    protected class ProfileColumnLabelProvider extends ColumnLabelProvider{
    	
    	int columnIndex;
    	
    	ProfileColumnLabelProvider(int columnIndex){
    		this.columnIndex = columnIndex;
    	}
    	
    	public Image getImage(Object element) {
    		if(element instanceof SQLNode){
    			return tableColumnAdapter.getImage(element, columnIndex);
    		}
    		return null;
    	}
    	
        public String getText(Object element) {
        	return labelProvider.getColumnText(element, columnIndex);
        }
        
        public String getToolTipText(Object element) {
        	return tableColumnAdapter.getToolTip(element, columnIndex);
        }		
    }
    
    /**
     * Adds ITableLabelProvider to the decorating provider, so one object serves both the tree's
     * name column and the metric columns. Column 0 uses the wrapped provider, decorated when a
     * decorator is present. The other columns take their text from tableColumnAdapter and have no
     * image.
     */
    public class TableDecoratingLabelProvider extends DecoratingLabelProvider
            implements ITableLabelProvider {

        ILabelProvider provider;
        ILabelDecorator decorator;

        public TableDecoratingLabelProvider(ILabelProvider provider,
                ILabelDecorator decorator) {
            super(provider, decorator);
            this.provider = provider;
            this.decorator = decorator;
        }

        public Image getColumnImage(Object element, int columnIndex) {
            Image img = null;
            if (columnIndex == 0) {
                img = provider.getImage(element);
                if (decorator != null)
                    img = decorator.decorateImage(img, element);
            }
            return img;
        }

        public String getColumnText(Object obj, int columnIndex) {
            // Retrieve specific string using tableColumnAdater.getString()
            if (columnIndex == 0) {
                return provider.getText(obj);
            } else {
                // Reached only for index 1 and up. Those columns exist only while a show method
                // has set the adapter, so tableColumnAdapter is non-null here.
                String label = tableColumnAdapter.getString(obj, columnIndex);
                return label;
            }
        }

    }

    /**
     * On selection, takes the first selected item and finds its top-level ancestor, or uses the
     * item itself for a ProjectNode. That item's project becomes the view's project. Then
     * populateProjectRootNode is asked to load the selected element; it acts only for an empty
     * root ProjectNode, and selects rather than expands it.
     */
    protected class TreeSelectionNode implements SelectionListener {

        public void widgetDefaultSelected(SelectionEvent e) {

        }

        public void widgetSelected(SelectionEvent e) {
            Object obj = e.getSource();
            if (obj instanceof Tree) {
                TreeItem item;
                Tree tree = (Tree) obj;

                if (tree.getSelectionCount() > 0) {
                    item = tree.getSelection()[0];

                    TreeItem parentItem = null;
                    if(item.getData() instanceof ProjectNode){
                        parentItem = item;
                    }else{
                        parentItem = NodeUtil.getTopmostParentItem(item);
                    }
                    if (parentItem != null) {
                        if (parentItem.getData() instanceof ProjectNode) {
                            ProjectNode selectedNode = (ProjectNode) parentItem
                                    .getData();
                            IProject selectedProject = PlusUIPlugin
                                    .getWorkspace().getRoot().getProject(
                                            selectedNode.getProjectName());
                            view.setViewProject(selectedProject.getProject());
                        }
                    }
                    
                    populateProjectRootNode(item.getData(), false);
                }
            }
        }
        
    }

    /**
     * Collapse and expand keep the expanded flag of NodeExpansionListener nodes in step. Expanding
     * also starts loading for an empty root project, with expandNode true so the project is
     * expanded once loaded, and then packs each column the adapter marks for packing.
     */
    protected class TreeViewListener implements ITreeViewerListener {

        public void treeCollapsed(TreeExpansionEvent event) {
            Object element = event.getElement();
            if(element instanceof NodeExpansionListener)
                ((NodeExpansionListener)element).setExpanded(false);
        }

        public void treeExpanded(TreeExpansionEvent event) {
            Object element = event.getElement();            
            TreeViewer treeViewer = (TreeViewer)event.getSource();
            ProfileTreeViewer.this.populateProjectRootNode(element, true);
            if(element instanceof NodeExpansionListener)
                ((NodeExpansionListener)element).setExpanded(true);
               
            int index = 0;

            if(tableColumnAdapter != null){
            	for (TreeColumn treeColumn : treeViewer.getTree().getColumns()) {
            		if ( tableColumnAdapter.shouldPack(index) ){
            			treeColumn.pack();
            		} 
            		index++;
                }
            }
        }

    }

    /**
     * Copies the data selector's second column type (value, difference or percentage) into a
     * compare adapter, so the compare columns show the mode currently chosen. After the view label
     * and the viewer are refreshed, the marked columns are packed with disableMoveListener set, so
     * any Move events raised during packing are ignored by moveColumnlistener.
     */
    public void refresh() {
    	//keep the compare adapter's second column type in sync with the data selector
    	if (tableColumnAdapter instanceof MatchingTableColumnAdapter) {
    		MatchingTableColumnAdapter matchingAdapter = (MatchingTableColumnAdapter)tableColumnAdapter;
        	ProfileDataSelector dataSelector = view.getProfileDataSelector();
    		switch( dataSelector.getSecondColumnType() ) {
    		case Value:
    			matchingAdapter.setSecondColumnType(MatchingTableColumnAdapter.SecondColumnType.Value);
    			break;
    		case Difference:
    			matchingAdapter.setSecondColumnType(MatchingTableColumnAdapter.SecondColumnType.Difference);
    			break;
    		case Percentage:
    			matchingAdapter.setSecondColumnType(MatchingTableColumnAdapter.SecondColumnType.Percentage);
    			break;
    		default:
    			break;
    		}
    	}
    	
        this.view.refreshOutlineLabel();
        treeViewer.refresh();
        int index = 0;
    	disableMoveListener = true;
        for (TreeColumn treeColumn : tree.getColumns()) {
            if ( tableColumnAdapter != null  && tableColumnAdapter.shouldPack(index) ){
        			treeColumn.pack();
        			 
        	} 
            index++;
        }            
       disableMoveListener = false;
    }

    public void deselectAll() {
        tree.deselectAll();
    }

    public ISelection getSelection(){
        return treeViewer.getSelection();
    }

    /**
     * Counts only top-level items, so a tree that shows just an EmptyNode message is not empty.
     */
    public boolean isEmpty(){
        if(tree.getItemCount() == 0)
            return true;
        else 
             return false;
    }
    
    /**
     * Stores the text for columns made later, and renames column 0 now if columns exist.
     */
    public void setTabLbl(String text) {
        label = text;
        if ( tree.getColumns().length > 0 )
           tree.getColumns()[0].setText(text);
    }
    
    /**
     * Marks numeric columns for the compare cell painter, with one flag per adapter column type:
     * true for DoubleType and LongType. Example: an other type, then LongType, then DoubleType
     * give false, true, true.
     */
    private boolean[] getCustomPaintValues() {
    	IProfileColumnsInfo.ColumnType[] types = tableColumnAdapter.getColumnTypes();
    	boolean[] booleans = new boolean[types.length];
    	for(int i=0; i<types.length;i++) {
    		if(types[i] == IProfileColumnsInfo.ColumnType.DoubleType 
    				|| types[i] == IProfileColumnsInfo.ColumnType.LongType) {
    			booleans[i] = true;
    		} else {
    			booleans[i] = false;
    		}
    	}
    	return booleans;
    }
    
    /**
     * An order whose length differs from the column count is ignored, so SWT never sees a
     * mismatched order. The flag keeps the move listener from reporting this reorder back to the
     * view.
     */
    public void setColumnOrder(int[] order) {
    	disableMoveListener = true;
    	if( order.length == tree.getColumnCount() )
        tree.setColumnOrder(order);
    	disableMoveListener = false;
    }
    
    /**
     * Returns creation indices in display order, the form setColumnOrder accepts, so a saved order
     * can be restored when the column count still matches.
     */
    public int[] getColumnOrder() {
        return tree.getColumnOrder();
    }
    
    public int getColumnCount() {
    	return tree.getColumnCount();
    }
}
