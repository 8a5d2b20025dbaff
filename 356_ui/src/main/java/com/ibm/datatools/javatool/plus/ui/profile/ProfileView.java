/*
 * Shows profiling and performance data about the SQL run by workspace Java projects in an Eclipse
 * view. It has three tree tabs (Java projects, database schemas, static-SQL database packages) and
 * a flat table stacked behind them. Method-call records are loaded from the repository through
 * RepositoryUtil, kept in one cache list, grouped by project name and set as input on each viewer.
 * A selection in the package explorer, resource navigator or project explorer loads that project
 * on a worker thread, and the results are applied on the UI thread through asyncExec. The action
 * bar supplies the DataInfo sets and the performance data type, and a change there clears the
 * filters and reloads every tab. The filter state is rendered into the tab label, and the metric
 * column order is kept in step between the trees and the table and saved in dialog settings;
 * createPartControl must run before anything else, because it builds the viewers, lists and
 * listeners that the other methods and dispose rely on.
 */
package com.ibm.datatools.javatool.plus.ui.profile;

import com.ibm.datatools.appmgmt.explain.BackgroundExplainWorkerListener;
import com.ibm.datatools.appmgmt.metadata.datatransfer.DataInfo;
import com.ibm.datatools.appmgmt.metadata.datatransfer.DataInfo.PerformanceDataType;
import com.ibm.datatools.appmgmt.metadata.finder.ColumnInfo;
import com.ibm.datatools.appmgmt.metadata.finder.MethodCall;
import com.ibm.datatools.appmgmt.metadata.finder.SQLFinderUtilities;
import com.ibm.datatools.appmgmt.metadata.finder.SQLInfo;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.javatool.plus.ui.ProfileAdapters.TreeView.MetricsTableColumnAdapter.PerformanceDisplayType;
import com.ibm.datatools.javatool.plus.ui.actions.DumpFinderResultsAction;
import com.ibm.datatools.javatool.plus.ui.actions.DumpMetadataAction;
import com.ibm.datatools.javatool.plus.ui.actions.ProfilerRefreshAction;
import com.ibm.datatools.javatool.plus.ui.actions.TraceOPMExtractDataAction;
import com.ibm.datatools.javatool.plus.ui.actions.TraceProfilingDataAction;
import com.ibm.datatools.javatool.plus.ui.actions.profileColumns.ProfileColumnsAction;
import com.ibm.datatools.javatool.plus.ui.actions.profileColumns.TableViewAction;
import com.ibm.datatools.javatool.plus.ui.nodes.DBPackage;
import com.ibm.datatools.javatool.plus.ui.nodes.DBRootPkg;
import com.ibm.datatools.javatool.plus.ui.nodes.JRootPkg;
import com.ibm.datatools.javatool.plus.ui.nodes.ProjectNode;
import com.ibm.datatools.javatool.plus.ui.nodes.ProjectRootPkg;
import com.ibm.datatools.javatool.plus.ui.nodes.SchemaNode;
import com.ibm.datatools.javatool.plus.ui.nodes.SchemaRootPkg;
import com.ibm.datatools.javatool.plus.ui.util.RepositoryUtil;
import com.ibm.datatools.javatool.plus.ui.widgets.PerformanceDataSetActionBar;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.util.ModelHelper;
import com.ibm.datatools.javatool.ui.util.PluginUtil;
import com.ibm.datatools.opmintg.OPMIntgPlugin;
import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.ExplainSQLInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Preferences;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.help.IContextProvider;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.dialogs.DialogSettings;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IPartService;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.MessageConsole;
import org.eclipse.ui.internal.PluginActionContributionItem;
import org.eclipse.ui.part.ViewPart;

/**
 * Implements the selector listener so that selectedProfileUpdated runs when the action bar's data
 * set changes. Implements the explain worker listener so that completed can merge finished explain
 * results into the cached statements.
 */
public class ProfileView extends ViewPart implements ProfileDataSelectorListener , BackgroundExplainWorkerListener
{
    public enum AlertLevel {HIGH, MEDIUM, NO_ALERT}   
	
	/*
	 * Help context ID for the SQL Outline view.
	 * */
	public static String SQL_OUTLINE_CONTEXT_HELP_ID = "com.ibm.datatools.javatool.plus.ui.sqlOutline_context_help_id";
	
	/**
	 * Name of the dialog settings section. Its two keys below each hold a comma-separated list of
	 * column indexes, one list for the OPM display type and one for the profiler display type.
	 * saveCurrentColumnOrder writes them and initializeColumnOrder reads them.
	 */
	static public String DIALOG_SETTINGS = "PerformanceMetricSettings";
	static public String OPM_METRIC_COLUMN_ORDER = "opmColumnOrder";
	static public String PROFILER_METRIC_COLUMN_ORDER = "profilerColumnOrder";
	
	/**
	 * Holds the tab folder and the bottom label. It is one of the two controls the stack layout
	 * swaps, and getSelection compares the layout's top control with it to know which mode is
	 * showing.
	 */
	protected Composite displayArea;
	protected Composite arrowPane;
	protected Composite topPane;
	protected Composite resultArea;
	protected TabFolder pageArea;
	protected Composite  tableArea;
	
	protected TabItem javaViewTab;
	protected TabItem sqlViewTab;
	protected TabItem databaseViewTab;
	
	protected StyledText messageArea;
	/**
	 * TableViewer field; the flat table used by this view is profileTableViewer.
	 */
	protected TableViewer profileTable;
	protected ProfileTreeViewer profileSQLViewer, profileJavaViewer,profileDatabaseViewer;
	protected ProfileSelectionListener listener;
	/**
	 * Registered as the site's selection provider. Its inner provider is switched to the viewer of
	 * the selected tab, so other workbench parts see the selection of the visible tab.
	 */
	protected SelectionProviderWrapper selWrapper;
	
	/**
	 * Project currently shown. Null means getProject falls back to the first project in the Java
	 * tab.
	 */
	private IProject viewProject;
	/**
	 * Connection profile of the view project, set by setViewProject and cleared by dispose.
	 */
	private IConnectionProfile defaultConnectionProfile;
	/**
	 * Column filter selections, created in createDisplayArea and lazily by
	 * getColumnInfoFilterValues. setColumnFilterValues may replace this list with the caller's own
	 * list.
	 */
	private List <ColumnInfo> columnInfoFilterValues;
	/**
	 * Statement-type filter selections. The getter creates the list on demand, so it never returns
	 * null.
	 */
	private List <String> statementTypeValues;
	/**
	 * Privacy-icon filter flag. When set, getDatabaseObjectLabelMsg adds the privacy message to
	 * the tab label.
	 */
	private boolean setPrivacyIconFilter;
	
	/**
	 * Last collection loaded by a worker thread. It is written and read only inside the runnable
	 * posted to the UI thread.
	 */
	private Collection<MethodCall> tmpCollection;
	
	/**
	 * Worker that loads one project's data. While it is alive, populateProfileTree ignores further
	 * selections.
	 */
	private Thread thread = null;
	private IWorkspace workspace;
	private ProfileResourceListener profileResourceListener;
	/**
	 * Project names queued by addToRefreshList, kept without duplicates. dispose sets it to null.
	 */
	private List<String> projectsToRefresh;
	private boolean isFiltered = false;
	/**
	 * Per-project list of file paths whose configuration failed during repository sync. It is
	 * created lazily, and a project's key is dropped when an empty list is stored for it.
	 */
	private Hashtable<String, List<String>> configFailedFiles;
	/**
	 * Index into the ProfileDataType constants in declaration order. toggleProfileData wraps it
	 * back to 0 after the last constant.
	 */
	private int currentProfileDataIndex = 0;
	/**
	 * Set only while metrics columns are shown, and null otherwise. It also selects which saved
	 * column order key is used.
	 */
	private PerformanceDisplayType perfDisplayType;
	private boolean showTableView = false;
	private ProfileTableViewer profileTableViewer;
	/**
	 * Layout of clientArea that swaps between tableArea and displayArea. showTableView sets its
	 * top control.
	 */
	private StackLayout stackLayout;
	private Composite clientArea;
	private PerformanceDataSetActionBar actionBar;
	private Composite parent;
	private ProfileDataSelector profileDataSelector;
	/**
	 * Single cache of method calls across all projects. putInCache replaces the reference instead
	 * of merging, and getCache(String) filters it by project name.
	 */
	private Collection <MethodCall> methodCallsCache;
	/**
	 * Paths set by setModifiedInterfaceNames. After that call the list holds only that one path.
	 */
	private List<IPath> modifiedInterfaceNamesList;
	private Label bottomLabel;
	/**
	 * Nesting count for setRefreshing. The refreshing message stays on the bottom label while the
	 * count is above zero.
	 */
	private int refreshingCount = 0;
	
	/**
	 * Shared by all instances. The value -1 means it has not yet been read from the preferences,
	 * so the first getAggressivenessValue call loads it.
	 */
	private static int aggressivenessValue = -1;
	
	/**
	 * Section set by initializeColumnOrder. saveCurrentColumnOrder writes into it, so that method
	 * relies on initializeColumnOrder having run.
	 */
	private IDialogSettings fSettings;
	
	private IPartService partService;
	private ProfileViewLifeCycleListener partListener;
	/**
	 * Kept so dispose can remove the same listener object from the plugin preferences.
	 */
	private Preferences.IPropertyChangeListener prefListener;
	
	
	/**
	 * Builds the view in a fixed order: part listener, toolbar, action bar, client area,
	 * preference listener, then the stacked display. The action bar must exist before
	 * createDisplayArea, because that method ends in showHelper and populateDatabaseAndSQLTab,
	 * which show or hide the bar and ask it for DataInfo.
	 */
	public void createPartControl(Composite parent)
	{
		// The part service may be absent. Then no lifecycle listener is registered, and dispose
		// skips removing it.
		IPartService service =  (IPartService) getViewSite().getService(IPartService.class); 
		if (service!=null){ 
			partListener = new ProfileViewLifeCycleListener();
			service.addPartListener(partListener); 
			partService = service;
		}
		
		// Kept so initializeViews can lay out again after the action bar is shown or excluded.
		this.parent = parent;		
		stackLayout = new StackLayout();
		
		createToolbar( parent );
		
		GridLayout gridLayout = new GridLayout();
		gridLayout.marginWidth=0;
		gridLayout.marginHeight=0;
		gridLayout.horizontalSpacing=0;
		gridLayout.verticalSpacing=0;
		parent.setLayout(gridLayout);
		
		// The selector is shared: the action bar drives it and this view listens to it. Picking a
		// data set therefore ends in selectedProfileUpdated.
		profileDataSelector = new ProfileDataSelector();
		actionBar = new PerformanceDataSetActionBar( parent , SWT.NONE, profileDataSelector);
		actionBar.setLayoutData( new GridData( GridData.FILL_HORIZONTAL ) );
		actionBar.addSaveButtonSelectionListener( new SavePerformanceDataHandler(actionBar ) );
		actionBar.addDeleteButtonSelectionListener( new DeletePerformanceDataHandler( actionBar ) );
		actionBar.addImportButtonSelectionListener( new ImportPerformanceDataHandler( actionBar ) );
		actionBar.addExportButtonSelectionListener( new ExportPerformanceDataHandler( actionBar ) );
		actionBar.addComparePerformanceDataListener( new ComparePerformanceDataHandler( actionBar ) );
		profileDataSelector.addListener( this );
		
		
		// The client area takes the space below the action bar and hosts the two stacked controls.
		clientArea = new Composite( parent , SWT.NONE );
		clientArea.setLayoutData( new GridData( GridData.FILL_BOTH | SWT.H_SCROLL | SWT.V_SCROLL ));
		
		// Watches preference changes of the OPM integration plugin, so that a new access path
		// aggressiveness value redraws the viewers.
		Preferences pref = OPMIntgPlugin.getInstance().getPluginPreferences();
		prefListener = new Preferences.IPropertyChangeListener() { 
			public void propertyChange(Preferences.PropertyChangeEvent event) {
				opmintgPreferencePropertyChanged(event);
			}
		};
		pref.addPropertyChangeListener(prefListener);
		
		createDisplayArea( clientArea );
	}
	
	/**
	 * The debug menu entries are added only when the JVM system property DUMP_METADATA_OPTION
	 * equals "true", ignoring case. The table view and column actions are always added to the
	 * toolbar.
	 */
	private void createToolbar(Composite parent) {
		IToolBarManager toolbarManager = getViewSite().getActionBars().getToolBarManager();
		
		String dumpMetadataOption = System.getProperty("DUMP_METADATA_OPTION");
		if ("true".equalsIgnoreCase(dumpMetadataOption)) {
			// add dump metadata option menu item
			getViewSite().getActionBars().getMenuManager().add(new DumpMetadataAction());
			getViewSite().getActionBars().getMenuManager().add(new DumpFinderResultsAction(this));
			getViewSite().getActionBars().getMenuManager().add(new TraceProfilingDataAction());
			getViewSite().getActionBars().getMenuManager().add(new TraceOPMExtractDataAction());
		}
		toolbarManager.add(new TableViewAction(this));
		toolbarManager.add(new ProfileColumnsAction(this));
	}
	
	/**
	 * Focus always goes to the Java tree, whichever tab or the table is showing.
	 */
	public void setFocus() {		
		profileJavaViewer.setFocus();
	}

	/**
	 * The table area is created first and the tab area second, both as children of client under
	 * the stack layout. Only the top control chosen by showTableView is visible.
	 */
	protected void createDisplayArea(Composite client) {
		client.setLayout( stackLayout );
		createTableView(client);
		
		GridLayout gridLayout = new GridLayout();
		gridLayout.marginWidth=0;
		gridLayout.marginHeight=0;
		gridLayout.horizontalSpacing=0;
		gridLayout.verticalSpacing=0;
		
		displayArea= new Composite( client , SWT.NONE );
		
		displayArea.setLayout(gridLayout);
		pageArea = new TabFolder(displayArea, SWT.BOTTOM);
		GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gd.verticalAlignment = SWT.FILL;
		gd.grabExcessVerticalSpace=true;
		gd.grabExcessHorizontalSpace = true;
		pageArea.setLayoutData(gd);
		
		// Initialized here rather than at the declarations. Until this runs, only the getters that
		// create lists lazily are safe to call.
		columnInfoFilterValues = new ArrayList<ColumnInfo>(); // initialize
		statementTypeValues = new ArrayList<String>();// initialize
		methodCallsCache = new ArrayList<MethodCall>();
		projectsToRefresh = new ArrayList<String>();

		
		// The database tab is created first, and selWrapper below starts with the database
		// viewer's provider to match it.
		databaseViewTab  = new TabItem(pageArea,SWT.NONE);
		databaseViewTab.setText(PlusResourceLoader.Profiler_DB_TAB_TITLE);
		databaseViewTab.setToolTipText(PlusResourceLoader.Profiler_DB_TAB_TITLE);
		profileDatabaseViewer= new ProfileTreeViewer (pageArea, this, ProfileTreeViewer.DB_VIEW);
		databaseViewTab.setControl(profileDatabaseViewer.getControl());
		
		// Label under the tab folder, used by setBottomLabelMsg for the refreshing message.
		bottomLabel = new Label( displayArea , SWT.NONE );

		pageArea.pack();
		
		javaViewTab = new TabItem(pageArea,SWT.NONE);
		javaViewTab.setText(PlusResourceLoader.Profiler_Java_TAB_TITLE);
		javaViewTab.setToolTipText(PlusResourceLoader.Profiler_Java_TAB_TITLE);

		profileJavaViewer= new ProfileTreeViewer (pageArea, this, ProfileTreeViewer.JAVA_VIEW);
		javaViewTab.setControl(profileJavaViewer.getControl());
		
		sqlViewTab  = new TabItem(pageArea,SWT.NONE);
		sqlViewTab.setText(PlusResourceLoader.Profiler_STATIC_DBPKG_TAB_TITLE);
		sqlViewTab.setToolTipText(PlusResourceLoader.Profiler_STATIC_DBPKG_TAB_TITLE);
		profileSQLViewer= new ProfileTreeViewer (pageArea, this, ProfileTreeViewer.SQL_VIEW);
		sqlViewTab.setControl(profileSQLViewer.getControl());
		
		listener = new ProfileSelectionListener();
		// Listens to selections on the whole workbench page. The listener only reacts to the three
		// explorer views.
		getSite().getPage().addSelectionListener(listener);
		
		selWrapper = new SelectionProviderWrapper();
		selWrapper.setSelectionProvider(profileDatabaseViewer.getSelectionProvider());
		getSite().setSelectionProvider(selWrapper);
		
		workspace = PlusUIPlugin.getWorkspace();
		profileResourceListener = new ProfileResourceListener(this);
		// Resource changes, project closes and deletes, and builds are reported to the resource
		// listener. dispose removes it again.
		workspace.addResourceChangeListener(profileResourceListener, IResourceChangeEvent.POST_CHANGE | IResourceChangeEvent.PRE_CLOSE | IResourceChangeEvent.PRE_DELETE | IResourceChangeEvent.POST_BUILD);
		
		// Switching tabs clears the selection in all three trees, points selWrapper at the chosen
		// tab's viewer and rebuilds the label from the current filters. Tabs are told apart by
		// their title text, so the three titles must stay distinct. refreshOutlineLabel and the
		// setFocus methods fire this listener by hand.
		pageArea.addSelectionListener(new SelectionListener()
		{	
			public void widgetDefaultSelected(SelectionEvent e){}
			public void widgetSelected(SelectionEvent e) {
				profileSQLViewer.deselectAll();
				profileJavaViewer.deselectAll();
				profileDatabaseViewer.deselectAll();
				TabItem[] items = pageArea.getSelection() ;
				if (items.length > 0)
				{
					TabItem item = items[0];
					if(item.getText().equals(PlusResourceLoader.Profiler_Java_TAB_TITLE))
					{
						selWrapper.setSelectionProvider(profileJavaViewer.getSelectionProvider());
						setTabLbl(PlusResourceLoader.Profiler_lbl_JavaTab + getDatabaseObjectLabelMsg() + " " + getTextFilterLabelMsg());
					}
					else if(item.getText().equals(PlusResourceLoader.Profiler_STATIC_DBPKG_TAB_TITLE))
					{
						selWrapper.setSelectionProvider(profileSQLViewer.getSelectionProvider());
						setTabLbl(PlusResourceLoader.Profiler_lbl_SQLTab + getDatabaseObjectLabelMsg() + " " + getTextFilterLabelMsg());
					}
					else if(item.getText().equals(PlusResourceLoader.Profiler_DB_TAB_TITLE))
					{
						selWrapper.setSelectionProvider(profileDatabaseViewer.getSelectionProvider());
						setTabLbl(PlusResourceLoader.Profiler_lbl_DatabaseTab + getDatabaseObjectLabelMsg() + " " + getTextFilterLabelMsg());
					}
				}	
			}
		});
		
		//Initially populate project names
		populateWithProjectNames();
		
		//see if the schemas or db packages have to be populated
		//and populate accordingly
		populateDatabaseAndSQLTab(null);
		
		// Starts without metric columns, which also hides the action bar.
		showHelper(ProfileTreeViewer.ProfileDataType.NoColumns);
		
		// Starts with the tree tabs showing rather than the flat table.
		showTableView(false);
	}
	
	
	/**
	 * The table viewer gets its own composite, so the stack layout can swap it as one control.
	 */
	private void createTableView(Composite parent)
	{
		GridLayout gridLayout = new GridLayout();
		gridLayout.marginWidth=0;
		gridLayout.marginHeight=0;
		gridLayout.horizontalSpacing=0;
		gridLayout.verticalSpacing=0;
		
		tableArea = new Composite( parent , SWT.NONE );
		
		tableArea.setLayout( gridLayout );
		
		profileTableViewer = new ProfileTableViewer( tableArea , this );
	}
	
	
	
	/**
	 * Replays a selection event for the current tab, so the tab-switch listener rebuilds the label
	 * after the filters change without changing the tab.
	 */
	public void refreshOutlineLabel(){
		
		TabItem[] items = pageArea.getSelection() ;
		if (items.length > 0)
		{
			TabItem item = items[0];
			Event event = new Event();
			event.item = item;
			pageArea.notifyListeners(SWT.Selection, event);		
		}
	}
	//Pick up the current filters
	private String getDatabaseObjectLabelMsg()
	{
		// Builds a suffix such as " -- <label> APP.EMP.ID, APP.DEPT -- <privacy> -- <type label>
		// SELECT, INSERT" from the saved filters. Each part is added only when it has content, and
		// a missing schema, table or column is left out of its entry. For example, the columns
		// (APP, EMP, ID) and (APP, DEPT, null) give "APP.EMP.ID, APP.DEPT". The locals shadow the
		// fields of the same names, and the fields are read through getters that never return
		// null.
		String returnFilterValue = "";
		String colInfoValues = "";
		String statementTypeValues = "";
		
		String schema = null;
		String table = null;
		String column = null;
		List<ColumnInfo> columnInfoFilterValues = getColumnInfoFilterValues();
		boolean hasPrivacyFiltered = getIsPrivacyIconFilter();
		List<String> statementTypeFilterValues = getStatementTypeFilterValues();
		
		if(columnInfoFilterValues != null)
		{
			int count = 0;
			Iterator<ColumnInfo> iteratorFilterValues = columnInfoFilterValues.iterator();
			while(iteratorFilterValues.hasNext())
			{
				count++;
				ColumnInfo colInfo = iteratorFilterValues.next();

				schema = colInfo.getSchemaName();
				table = colInfo.getTableName();
				column  = colInfo.getColumnName();
			
				// add "," after the first filtered column
				colInfoValues = (count > 1) ? (colInfoValues + ", ") : colInfoValues;
				colInfoValues += (schema != null) ? schema : "";
				colInfoValues += (table != null) ? ("." + table) : "";
				colInfoValues +=(column != null) ? ("." + column) : "";
			}	
		}	
		
		if(statementTypeFilterValues != null)
		{
			int count = 0;
			Iterator<String> iteratorFilterValues = statementTypeFilterValues.iterator();
			while(iteratorFilterValues.hasNext())
			{
				count++;
				String stmtType = iteratorFilterValues.next();
			
				// add "," after the first filtered statement type
				statementTypeValues = (count > 1) ? (statementTypeValues + ", ") : statementTypeValues;
				statementTypeValues += stmtType;
			}	
		}	
		
		if(colInfoValues != null && !colInfoValues.trim().isEmpty())
			returnFilterValue = " -- " + PlusResourceLoader.Profiler_DatabaseObj_FilterValue + " " + colInfoValues;
		
		if(hasPrivacyFiltered)
			returnFilterValue += " -- " + PlusResourceLoader.Profiler_Privacy_FilterValueMsg;
		
		if(statementTypeValues != null && !statementTypeValues.trim().isEmpty())
			returnFilterValue += " -- " +  PlusResourceLoader.Profiler_StatementType_FilterValueMsg + " " + statementTypeValues;
	
		return returnFilterValue;

	}
	//Build the text filter label shown on top of the active view in the outline
	private String getTextFilterLabelMsg()
	{
		// Reads only the Java tree's filters. If there are several, the last one wins, and all
		// three tabs get the same label text.
		String filterValues = "";
		String filterMsg = "";
		ViewerFilter[] arrayFilters = profileJavaViewer.getFilters();
		
		
		ProfileViewTextFilter profilerFilter = null;
		
		for(ViewerFilter viewerFilter:arrayFilters)
		{
			profilerFilter = (ProfileViewTextFilter)viewerFilter;
		}
		

		if(profilerFilter != null)
		{
			// The filter strings are joined with no separator. For example, "Emp" and "loyee" give
			// "Employee", followed by the inclusive or exclusive word and the case word.
			List<String> lstString = profilerFilter.getTextFilters();
			for(String string:lstString)
			{
				filterValues += string;
			}
			//Drop everything from the "#" marker on
			int position = filterValues.indexOf("#");
			if(position!= -1)
			{
				filterValues = filterValues.substring(0,filterValues.indexOf("#"));
			}

			if(filterValues!= null && !filterValues.equals(""))
			{
				filterMsg = " -- " + PlusResourceLoader.Profiler_Text_FilterValue + " " + filterValues;
			}
			
			if(!filterMsg.equals(""))
			{
				if(profilerFilter.isTextFilterExclusion)
					filterMsg += " " + PlusResourceLoader.Profiler_Text_Filter_Exclusive;
				else
					filterMsg += " " + PlusResourceLoader.Profiler_Text_Filter_Inclusive;

				if(profilerFilter.isCaseSensitive)
					filterMsg += ", " + PlusResourceLoader.Profiler_Text_Filter_Case_Sensitive;
				else
					filterMsg += ", " + PlusResourceLoader.Profiler_Text_Filter_Case_Insensitive;
			}
		}
		
		return filterMsg;
	}


	/**
	 * Replaces the Java tree's input with a new root that lists every open project with a data
	 * nature. The list is never null here, and an empty workspace gives an empty root.
	 */
	public void populateWithProjectNames()
	{
		List<String> projectNames = getOpenedPQProjectsFromWorkspace();
	
		if(projectNames != null)
		{
			ProjectRootPkg root = new ProjectRootPkg();
			root.setProjectsNames(projectNames);	
	
			getJavaViewer().setInput(root);
		}
	}
	
	public boolean isOutlineAndWrkspaceInSync()
	{
		boolean isInSync = true;
		List<String> projectsInWorkspace = getOpenedPQProjectsFromWorkspace();
		List<String> projectsInOutline = getProjectNamesInOutline();
		
		//this is just a quick check that only compares the number of projects;
		//it returns true for different names of the same count.
		if(projectsInOutline.size() != projectsInWorkspace.size())
		{
			isInSync =  false;
		}
		
		return isInSync;
	}
	
	/**
	 * Returns the open projects that have a data nature. When there is no workspace, it returns an
	 * empty list, never null.
	 */
	public List<IProject> getOpenedPQProjectFromWorkspace()
	{
		List<IProject> projectList = new ArrayList<IProject>();
		
		IWorkspace workspace = PlusUIPlugin.getWorkspace();

		if(workspace != null)
		{			
			IWorkspaceRoot root = workspace.getRoot();
			
			IProject[] projects = root.getProjects();	
				
			for (IProject project : projects)
			{	
				if (project.isOpen() && projectHasDataNature(project) )
				{
					projectList.add(project);
				}
			}
			return projectList;
		}
	 else
		return projectList;
	}
	
	/**
	 * Same filter as getOpenedPQProjectFromWorkspace, but returns the names, in the order of the
	 * workspace root's project array.
	 */
	public List<String> getOpenedPQProjectsFromWorkspace()
	{
		List<String> projectNames = new ArrayList<String>();
		
		IWorkspace workspace = PlusUIPlugin.getWorkspace();

		if(workspace != null)
		{			
			IWorkspaceRoot root = workspace.getRoot();
			
			IProject[] projects = root.getProjects();	
				
			for (IProject project: projects)
			{
				if (project.isOpen() && projectHasDataNature(project))
				{	
						projectNames.add(project.getName());	
				}
			}
			return projectNames;
		}
		else
			return projectNames;
	}
	
	/**
	 * Groups the calls by project name and keeps only those of accessible projects. Null or empty
	 * input gives a new empty list. The output follows the map's key order, not the input order.
	 */
	public Collection<MethodCall> removeNonPDQandClosedProjects(Collection <MethodCall> methodCallInfo)
	{
		Collection<MethodCall> openedPDQProjectsInfo = new ArrayList<MethodCall>();
		// Keep only the method calls of accessible projects
		if(methodCallInfo != null && !methodCallInfo.isEmpty())
		{
			HashMap <String, Collection<MethodCall>> hashMap = SQLFinderUtilities.groupByProject(methodCallInfo);
			Set<String> setProjectNames = hashMap.keySet();
			Iterator<String> itProjectNames = setProjectNames.iterator();
			while(itProjectNames.hasNext())
			{
				String projectName = itProjectNames.next();
				// getProject returns a handle even for a project that does not exist. isAccessible
				// is false for such a handle, so its calls are dropped.
				IProject selectedProject = PlusUIPlugin.getWorkspace().getRoot().getProject(projectName);

				//Make sure the project is accessible!
				if( selectedProject.isAccessible())
				{
					openedPDQProjectsInfo.addAll(hashMap.get(projectName));
				}
			}
		}
		return openedPDQProjectsInfo;
	}
	
	public void setJavaViewerInput( Collection<MethodCall> methodCallsInfo ){
		getJavaViewer().setInput(methodCallsInfo);
	}
	
	/**
	 * This method populates the database and SQL packages tabs of the sqloutline
	 * 
	 */
	public void populateDatabaseAndSQLTab(Collection <MethodCall> methodCallsInfo)
	{
		Collection<MethodCall> methodCalls = null;

		// A non-empty argument is used as given and is not cached. Null or empty input triggers a
		// full load for the action bar's current DataInfo sets, and that result replaces the
		// cache. If the load fails, methodCalls stays null and no viewer input changes.
		if(methodCallsInfo != null && !methodCallsInfo.isEmpty())
			methodCalls = methodCallsInfo;
		else{			
			try
			{
				methodCalls = RepositoryUtil.LoadFromRepository( getDataInfo() , null,this );
				putInCache( methodCalls );
			}
			catch (MetadataException ex)
			{
				printToConsole(PlusResourceLoader.Err_CantLoadMetadata);
				String msgEx = ex.getMessage();
				printToConsole( msgEx );
				PlusUIPlugin.writeLog(Status.ERROR,0, 
					"###Error..ProfileView():populateDatabaseAndSQLTab(...)..Exception..", ex);
			}
		}
		
		if (methodCalls != null)
		{	
			//this is to be used to add schemas
			Collection<MethodCall> schemaMethodCalls = new ArrayList<MethodCall>();
			
			//this one below is to be used to add 
			//DB packages in the SQLOutline
			Collection<MethodCall> packagesMethodCalls = new ArrayList<MethodCall>();
			
			// A project's calls reach the database tab only when the project is listed in the Java
			// tab and is accessible. They also reach the package tab when the project's database
			// supports static SQL.
			HashMap<String, Collection <MethodCall>> hashMap = SQLFinderUtilities.groupByProject(methodCalls);
			Set<String> setProjectNames = hashMap.keySet();
			Iterator<String> itProjectNames = setProjectNames.iterator();
			while(itProjectNames.hasNext())
			{
				String projectName = itProjectNames.next();
				
				if (isProjectInOutline(projectName))
				{
					IProject selectedProject = PlusUIPlugin.getWorkspace().getRoot().getProject(projectName);
					//Make sure the project is accessible!

					if( selectedProject.isAccessible())
					{
						schemaMethodCalls.addAll(hashMap.get(projectName));
		
						if (databaseSupportsStaticSQL(selectedProject))
						{
							packagesMethodCalls.addAll(hashMap.get(projectName));
						}
					}
				}
			}
			populateDatabaseTab(schemaMethodCalls);//this has schema information
			populateSQLTab(packagesMethodCalls);
			// The flat table gets every loaded call, without the project checks above.
			populateFlatView( methodCalls );
		}
	}
	
	private void populateFlatView( Collection<MethodCall> methodCalls ){
		getTableViewer().setInput( methodCalls );
		
	}
	
	public void populateDatabaseTab(Collection<MethodCall> collection)
	{
		profileDatabaseViewer.setInput(collection);	
	}
	
	public void populateSQLTab(Collection<MethodCall> collection)
	{
		profileSQLViewer.setInput(collection);	
	}
	
	public ProfileTreeViewer getJavaViewer()
	{
		return profileJavaViewer;
	}
	
	public ProfileTableViewer getTableViewer( )
	{
		return profileTableViewer;
	}
	
	public ProfileTreeViewer getSQLViewer()
	{
		return profileSQLViewer;
	}
	
	public ProfileTreeViewer getDatabaseViewer()
	{
		return profileDatabaseViewer;
	}
	
	
	/**
	 * Looks only at the first segment of the first tree path, so with several items selected only
	 * the first item's top-level element counts. A plain IProject is converted only when it is
	 * open and has the Java nature. A CoreException is logged and gives null, as does any
	 * selection that is not a tree selection.
	 */
	public IJavaProject getSelectedProject(ISelection selection)
	{
		IJavaProject project = null;
		
		if (selection instanceof ITreeSelection)
		{
			ITreeSelection ts = (ITreeSelection) selection;
			if (!ts.isEmpty())
			{
				TreePath[] paths = ts.getPaths();
				if (paths.length>0)
				{
					Object objProject = paths[0].getFirstSegment();
					if (objProject instanceof IJavaProject)
					{
						project = (IJavaProject)objProject;
					}
					else if (objProject instanceof IProject)
					{
						try
						{
							IProject tmpProject = (IProject)objProject;
							if((tmpProject.isOpen()) && tmpProject.hasNature(JavaCore.NATURE_ID) )
							{
								project = JavaCore.create((IProject)objProject);
							}
						}
						catch(CoreException e)
						{
							PlusUIPlugin.writeLog(Status.ERROR,0, "###Error..ProfileView:getSelectedProject()..Exception..", e );
						}
					}
				}
			}
		}
		return project;
	}
	
	public boolean projectHasDataNature(IProject project)
	{ 
		return ProjectHelper.projectHasDataNature(project);
	}
	
	/**
	 * Looks up the project's connection profile and asks ModelHelper whether its database
	 * definition supports static SQL. No profile means false.
	 */
	public boolean databaseSupportsStaticSQL(IProject project)
	{
	    boolean supportsStaticSQL = false;

	    IConnectionProfile profile = ProjectHelper.getConnectionProfile(project, true);
	    if(profile != null)
	    {
		DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
		supportsStaticSQL = ModelHelper.isStaticSQLSupportedDB(dbDef);
	    }

	    return supportsStaticSQL;
	}
	
//	 Populate the input of the tree viewer.
	public void populateProfileTree(IWorkbenchPart sourcepart, ISelection selection)
	{
		// Selections that arrive while a worker thread is still loading are dropped, not queued.
		if (thread != null && thread.isAlive())
			return;
		
		
		
		if (selection instanceof IStructuredSelection) {
			
			IJavaProject selectedProject = getSelectedProject(selection);
			if (selectedProject==null)
			{
				return;
			}
			IProject proj = selectedProject.getProject();
			
			if(proj != null)
			{	
				//A project in the outline that lost its data nature
				//is removed from the outline.
				if(isProjectInOutline(proj.getName()) && (!projectHasDataNature(selectedProject.getProject())))
				{
					removeProjectFromOutline(proj.getName() );
					
					//Report the removal on the console.
					String msg = NLS.bind( PlusResourceLoader.Profiler_project_removed_from_outline,proj.getName());
					printToConsole(msg);
					return;
				}	
				// Only projects with the data nature are loaded; other projects are ignored
				// without a message.
				if( projectHasDataNature(selectedProject.getProject()) )
				{
					populateSelectedProject( proj );
				}
			}
		}
	}
	
	/**
	 * Does nothing when the selected project is already the view project. Otherwise it makes the
	 * project the view project. If the cache holds nothing for it and the view is not filtered, a
	 * worker named after the project syncs the repository, records the files whose configuration
	 * failed and loads all calls for the current DataInfo. The results are applied on the UI
	 * thread.
	 */
	private void populateSelectedProject( IProject selectedProject ){
		
		// Read on the calling thread and captured as final, so the worker never touches the action
		// bar.
		final DataInfo[] dataInfo = getDataInfo();
		// Check if project is a new project in outline or not
		if( getProject() == null || !selectedProject.getName().equals(getProject().getName()))
		{
			// getCache(String) never returns null. An empty list means this project has no cached
			// calls.
			final Collection<MethodCall> colInfo = getCache(selectedProject.getName());
			setViewProject( selectedProject );
			
			final Display disp = PlusUIPlugin.getShell().getDisplay();
			// If not cached, load from repository

			if(colInfo == null || colInfo.isEmpty()) 
			{
				if(isFiltered() != true)
				{
					thread = new Thread (selectedProject.getProject().getName())
					{
						public void run()
						{
							// The sync result replaces the project's failed-file list, and an
							// empty result clears it.
							List<String> configFailedFiles = RepositoryUtil.SyncRepository(selectedProject, null, true);
							setConfigFailedFiles(selectedProject.getName(), configFailedFiles);
							Collection<MethodCall> loaded = null;
							boolean loadedOk = false;
							try
							{
								loaded = RepositoryUtil.LoadFromRepository( dataInfo , null,ProfileView.this );
								loadedOk = true;
							}
							catch (MetadataException ex)
							{
								printToConsole(PlusResourceLoader.Err_CantLoadMetadata);
								
								String msgEx = ex.getMessage();
								printToConsole(msgEx);
								PlusUIPlugin.writeLog(Status.ERROR,0,
										"###Error..ProfileView():populateSelectedProject(...)..Exception..", ex);
							}

							final Collection<MethodCall> loadedCollection = loaded;
							final boolean cacheLoaded = loadedOk;

							disp.asyncExec(new Runnable(){
								public void run(){
									// The cache is replaced only when the load succeeded. After a
									// failure the earlier cache and tmpCollection are kept.
									if (cacheLoaded)
									{
										tmpCollection = loadedCollection;
										putInCache(tmpCollection);
									}
									// Uses addEmptyProjNode true, so a project without calls still
									// gets a node in the Java tab.
									populateProject(getCache(getProject().getName()), getProject(), true);
									// When tmpCollection is null or empty,
									// populateDatabaseAndSQLTab loads from the repository again,
									// this time on the UI thread.
									populateDatabaseAndSQLTab(tmpCollection);
									refreshViewers();
								}
							});				
						}
					};			
					thread.start();
				}
			}
			setViewProject(selectedProject);
		}
	}
	
	/**
	 * Expects every top-level item of the Java tree to hold a ProjectNode. The first item with a
	 * matching name is selected, and no match leaves the selection unchanged. setSchemaSelection
	 * and setDBPackageSelection follow the same pattern for schema and package nodes.
	 */
	public void setProjectSelection(String projectName)
	{
		TreeItem[] items = profileJavaViewer.getItems();
		if (items!= null && items.length>0)
		{
			for (TreeItem item:items)
			{
				ProjectNode node = (ProjectNode)item.getData();
				
				if (node.getProjectName().equals(projectName))
				{
					profileJavaViewer.setSelection(item);
					break;
				}
			}
		}
	}
	
	public void setSchemaSelection(String schemaName)
	{
		TreeItem[] items = profileDatabaseViewer.getItems();
		if (items!= null && items.length>0)
		{
			for (TreeItem item:items)
			{
				SchemaNode node = (SchemaNode)item.getData();
				
				if (node.getSchemaName().equals(schemaName))
				{
					profileDatabaseViewer.setSelection(item);
					break;
				}
			}
		}
	}
	
	public void setDBPackageSelection(String packageName)
	{
		TreeItem[] items = profileSQLViewer.getItems();
		if (items!= null && items.length>0)
		{
			for (TreeItem item:items)
			{
				DBPackage node = (DBPackage)item.getData();
				
				if (node.getPackageNameRoot().equals(packageName))
				{
					profileSQLViewer.setSelection(item);
					break;
				}
			}
		}
	}
	
	/**
	 * Expands the first matching project one level. The two methods below do the same for a
	 * package root and a schema.
	 */
	public void expandProject(String projectName)
	{
		TreeItem[] items = profileJavaViewer.getItems();
		if (items!= null && items.length>0)
		{
			for (TreeItem item:items)
			{
				ProjectNode node = (ProjectNode)item.getData();
				
				if (node.getProjectName().equals(projectName))
				{
					profileJavaViewer.expandToLevel(item.getData(), 1);
					break;
				}	
			}
		}
	}
	
	public void expandDBPackageNode(String packageName)
	{
		TreeItem[] items = profileSQLViewer.getItems();
		if (items!= null && items.length>0)
		{
			for (TreeItem item:items)
			{
				DBPackage pkg = (DBPackage)item.getData();
				
				if (pkg.getPackageNameRoot().equals(packageName))
				{
					profileSQLViewer.expandToLevel(item.getData(), 1);
					break;
				}	
			}
		}
	}
	
	public void expandRootSchemaNode( String schemaName )
	{
		TreeItem[] items = profileDatabaseViewer.getItems();
		if (items!= null && items.length>0)
		{
			for (TreeItem item:items)
			{
				SchemaNode node = (SchemaNode)item.getData();
				
				if (node.getSchemaName().equals(schemaName))
				{
					profileDatabaseViewer.expandToLevel(item.getData(), 1);
					break;
				}	
			}
		}
	}

	
	/**
	 * Acts only when the selected tab's control is a Tree and that tab is the Java tab. Unlike
	 * expandProject, it does not stop at the first match.
	 */
	public void collapseProject(String projectName)
	{
		TabItem[] tabs = pageArea.getSelection();
		if (tabs!= null && tabs.length >0)
		{
			Control control = tabs[0].getControl();
			if (control instanceof Tree)
			{	
				Tree tree = (Tree)control;
				
			
				TreeItem[] items = tree. getItems();
				if (items!= null && items.length>0)
				{
					for (TreeItem item:items)
					{
						ProjectNode project = (ProjectNode)item.getData();
						
						if (project.getProjectName().equals(projectName)&& 
								tabs[0].getText().equals(PlusResourceLoader.Profiler_Java_TAB_TITLE))
						{
							profileJavaViewer.collapseToLevel(item.getData(), 1);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Refreshes all four viewers, including the hidden ones, so switching tabs or modes needs no
	 * further refresh.
	 */
	public void refreshViewers()
	{
		profileJavaViewer.refresh();
		profileDatabaseViewer.refresh();
		profileSQLViewer.refresh();
		profileTableViewer.refresh();
	}
	
	/**
	 * Wraps the Java tree's current project nodes in a new root, only to reuse its hasProject
	 * lookup. A null or empty name gives false.
	 */
	public boolean isProjectInOutline(String projectName)
	{
		boolean exists = false;
		
		if (projectName!=null && !projectName.equals(""))
		{
			ProjectRootPkg root = new ProjectRootPkg();
			
			Collection<ProjectNode> existingProjects = getProjectsInOutline();
			
			if (existingProjects!= null){
				root.setProjects(existingProjects);
			}
			exists = root.hasProject(projectName);
		}
		
		return exists;
	}
	
	
	/**
	 * Builds a new root from the current project nodes plus this name and sets it as the Java
	 * tree's input, so the whole tree is rendered again.
	 */
	public void addProjectToOutline( IProject project )
	{
		ProjectRootPkg root = null;
		String projectName = "";
		
		if( project != null ){
			projectName = project.getName();
			if (projectName!= null)
			{
				root = new ProjectRootPkg();
				
				Collection<ProjectNode> existingProjects = getProjectsInOutline();
				if (existingProjects!= null)
				{
					root.setProjects(existingProjects);
				}
				
				root.addProject(projectName);
				profileJavaViewer.setInput(root);	
			}
		}
	}
	
	
	// remove the project from SQL Outline
	public void removeProjectFromOutline(String projectName)
	{
		// Removes the project from the Java tree's existing root in place and resets the view
		// project to the first project left. It then reloads from the repository, so the database
		// and package tabs, which only take projects still listed, drop the project's data. The
		// reload also runs when the name is null.
		ProjectRootPkg root = null;
		
		if (projectName!= null)
		{
			root = (ProjectRootPkg)profileJavaViewer.getInput();
			if (root!= null)
			{
				root.removeProject(projectName);	
				profileJavaViewer.refresh();
				setViewProject(null);//this is important because
				//we do not retain the old schema information
			}
		}
		
		populateDatabaseAndSQLTab(null);
	}
	
	
	
	
	
	/**
	 * Returns the last schema node built from the given method calls.
	 * 
	 * @param collection
	 */
	
	private SchemaNode getSchemaNode(Collection<MethodCall> collection)
	{
		SchemaRootPkg root = new SchemaRootPkg(collection);
		SchemaNode node = null;
		Iterator<SchemaNode> nodes = root.getSchemas().iterator();
		while (nodes.hasNext())
		{
			node = nodes.next();	
		}
	
		return node;
	}
	
	
	/**
	 * Builds a project root from the calls and returns its last project node, or null when the
	 * calls give none. With calls from a single project, that is the node of that project.
	 */
	private ProjectNode getProjectNode(Collection<MethodCall> collection)
	{
		ProjectRootPkg root = new ProjectRootPkg(collection);
		ProjectNode projectNode = null;
		Iterator<ProjectNode> projects = root.getProjects().iterator();
		while (projects.hasNext())
		{
			projectNode = projects.next();	
		}
	
		return projectNode;
	}
	
	
	
	/**
	 * Same pattern for database packages: returns the last package node, or null.
	 */
	private DBPackage getDBPackageNode(Collection<MethodCall> collection)
	{
		DBRootPkg root = new DBRootPkg(collection);
		DBPackage packageNode = null;
		Iterator<DBPackage> packages = root.getDBPackages().iterator();
		while (packages.hasNext())
		{
			packageNode = packages.next();	
		}
	
		return packageNode;
	}
	
	/**
	 * Same as getSchemaNode: returns the last schema node built from the calls, or null.
	 */
	private SchemaNode getSchemaRootNode(Collection<MethodCall> collection)
	{
		SchemaRootPkg root = new SchemaRootPkg(collection);
		SchemaNode schemaNode = null;
		Iterator<SchemaNode> schemas = root.getSchemas().iterator();
		while (schemas.hasNext())
		{
			schemaNode = schemas.next();	
		}
	
		return schemaNode;
	}
	
	
	
	
	/**
	 * Any exception is swallowed, and the project then counts as empty. This covers no input, an
	 * unknown project, or a node that is not a JRootPkg.
	 */
	public boolean projectIsEmptyInOutline(String projectName)
	{
		boolean isEmpty = true;
		
		ProjectRootPkg root = (ProjectRootPkg)profileJavaViewer.getInput();
		try
		{
			JRootPkg project = (JRootPkg)root.getProject(projectName);
			isEmpty = project.isEmpty();
		}
		catch(Exception e)
		{}
		
		return isEmpty;
	}
	
	
	/**
	 * Adds a node for the project when there are calls, or when addEmptyProjNode is set even with
	 * null or empty calls.
	 */
	public void populateProject(Collection<MethodCall> collection, IProject project, boolean addEmptyProjNode)
	{
		if ((collection!= null && !collection.isEmpty()) || addEmptyProjNode)
		{	
			setProjectInput(collection, project);	
		}
	}
	
	public void populatePackage(Collection<MethodCall> collection)
	{	
		setDBPackageInput(collection);
	}
	
	public void populateSchema(Collection<MethodCall> collection)
	{	
		setSchemaNodeInput(collection);
	}

	/**
	 * Replaces the cache reference with the given collection, which may be null. getCache(String)
	 * then returns an empty list.
	 */
	public void putInCache(Collection<MethodCall> collection)
	{
		methodCallsCache = collection;
	}
	
	
	public Collection<MethodCall> getCache()
	{
		return methodCallsCache;
	}
	
	/**
	 * Returns a new list with the project's cached calls. A null name or an empty cache gives an
	 * empty list, never null.
	 */
	public Collection<MethodCall> getCache(String projectName)
	{
		Collection<MethodCall> methodCalls =  new ArrayList<MethodCall>();
		
		if (projectName != null  && getCache()!= null && !getCache().isEmpty())
		{
			HashMap<String, Collection<MethodCall>> retHashtable = SQLFinderUtilities.groupByProject(getCache());
			Collection<MethodCall>  tmpMethodCall = retHashtable.get(projectName);
			if (tmpMethodCall!= null)
			{
				methodCalls.addAll(tmpMethodCall);
			}
		}
		
		return methodCalls;
	}

	public void clearCache()
	{
		methodCallsCache = new ArrayList<MethodCall>();
	}

	/**
	 * Adds the node to the Java tree's current root without giving the viewer a new input. Callers
	 * refresh afterwards, as the worker's runnable does with refreshViewers.
	 */
	private void setProjectInput(Collection<MethodCall> collection, IProject project)
	{
		ProjectNode projectToAdd = getProjectNode(collection);
		
		ProjectRootPkg root = (ProjectRootPkg)profileJavaViewer.getInput();
		
		if(root == null)
			root = new ProjectRootPkg();	
		
		//if none of the files in the project have 
		//profiling data then the collection is null
		if(projectToAdd == null)
			root.addProject(new ProjectNode(project.getName(), true));
		else
			root.addProject(projectToAdd);
			
	}
	
	/**
	 * Adds the last package node built from the calls to the package tree's current root, if one
	 * was built.
	 */
	private void setDBPackageInput(Collection<MethodCall> collection)
	{
		DBPackage packageToAdd = getDBPackageNode(collection);
		
		DBRootPkg root = (DBRootPkg)profileSQLViewer.getInput();
		if(root == null)
			root = new DBRootPkg();
		
		if(packageToAdd != null)
			root.addPackage(packageToAdd);
	}
	
	/**
	 * Adds the last schema node built from the calls to the database tree's current root, if one
	 * was built.
	 */
	private void setSchemaNodeInput(Collection<MethodCall> collection)
	{
		SchemaNode schemaToAdd = getSchemaRootNode(collection);
	
		SchemaRootPkg root = (SchemaRootPkg)profileDatabaseViewer.getInput();
		
		if(root == null)
			root = new SchemaRootPkg();
		
		if(schemaToAdd != null)
			root.addSchema(schemaToAdd);
	}
	
	/**
	 * Adds the last schema node built from the calls to the database tree's current root. The
	 * schema name argument is not read.
	 */
	public void populateSchema(Collection<MethodCall> collection, String schemaName)
	{
		SchemaNode schemaToAdd = getSchemaNode(collection);
		SchemaRootPkg root = (SchemaRootPkg)profileDatabaseViewer.getInput();
		
		if(schemaToAdd != null)
			root.addSchema(schemaToAdd);
	}
	
	/**
	 * Returns the workspace handle for the first project node in the Java tree, or null when there
	 * is no input or no project. The handle may name a closed or deleted project.
	 */
	public IProject getFirstProjectInOutline()
	{
		Object obj = profileJavaViewer.getInput();
		if (obj!= null)
		{
			ProjectRootPkg root = (ProjectRootPkg)obj;
			if (root!= null)
			{
				ProjectNode projectNode = root.getFirstProject();
				if (projectNode !=null)
				{
					return PlusUIPlugin.getWorkspace().getRoot().getProject(projectNode.getProjectName());
				}	
			}
		}
		return null;
	}
	
	
	/**
	 * Returns the root's own project collection, or null when the Java tree has no input. Callers
	 * check for null.
	 */
	private Collection<ProjectNode> getProjectsInOutline()
	{
		ProjectRootPkg root = (ProjectRootPkg)profileJavaViewer.getInput();
		
		if (root!= null)
		{
			return root.getProjects();
		}
		
		return null;
	}
	
	
	/**
	 * Names of all projects in the Java tab, open or not. It returns an empty list, never null.
	 */
	private List<String> getProjectNamesInOutline()
	{
		List<String> projectNames = new ArrayList<String>();
		Collection<ProjectNode> projNodes = getProjectsInOutline();
		if (projNodes!= null)
		{
			Iterator<ProjectNode> projectNodesIterator = projNodes.iterator();
			ProjectNode projNode = null;
			
			while( projectNodesIterator.hasNext())
			{
				projNode = projectNodesIterator.next();
				projectNames.add(projNode.getProjectName());
			}
			
			return projectNames;
		}
		else
		{
			return projectNames;
		}
	}
	
	/**
	 * Keeps only the projects in the Java tab that are currently open, in the tab's order.
	 */
	public List<String> getOpenedProjectsInOutline()
	{
		List<String> projectNames = new ArrayList<String>();
		Collection<ProjectNode> projectNodes = getProjectsInOutline();

		if(projectNodes != null)
		{
			Iterator<ProjectNode> it = projectNodes.iterator();
			
			while(it.hasNext())
			{
				String projectName = it.next().getProjectName();
				IProject iProject = PlusUIPlugin.getWorkspace().getRoot().getProject(projectName);
				
				if(iProject.isOpen())
				{
					projectNames.add(projectName);
				}
			}
	
			return projectNames;
		}
		else
			return projectNames;
	}
	
    /**
     * A null argument means the open projects of the Java tab. The result keeps the names whose
     * project's database supports static SQL, in input order.
     */
    public List<String> getDB2ProjectsInOutline(List <String> projectNames)
	{
		
		List<String> db2Projects = new ArrayList<String>();
		List<String> projectsInOutline = null;
		
		if(projectNames == null)
			projectsInOutline =  getOpenedProjectsInOutline(); 
		else
			projectsInOutline = projectNames;
		
		if(projectsInOutline != null){
		
			Iterator<String> itProj = projectsInOutline.iterator();
		
			while(itProj.hasNext())
			{
				String projectName = itProj.next();
				IProject iProject = PlusUIPlugin.getWorkspace().getRoot().getProject(projectName);
				
				if(databaseSupportsStaticSQL(iProject))
				{
					db2Projects.add(projectName);
				}
			}
			
			return db2Projects;
		}
		
		else
			return db2Projects;
	}
	
	
    
    public boolean isOutlineEmpty()
    {
    	return profileJavaViewer.isEmpty();
    }
    
    /**
     * Selecting a tab in code does not fire SWT selection events, so the listener is notified by
     * hand to switch the selection provider and the label. The tree is then expanded: three levels
     * here, four for the Java tab, two for the package tab.
     */
    public void setFocusDBTab()
    {
    	pageArea.setSelection(databaseViewTab);
		pageArea.notifyListeners(SWT.Selection,null);
		profileDatabaseViewer.expandToLevel(3);
    }
	
	
	public void setFocusJavaTab()
	{
		pageArea.setSelection(javaViewTab);
		pageArea.notifyListeners(SWT.Selection,null);
		profileJavaViewer.expandToLevel(4);
	}
	
	public void setFocusDBPackagesTab()
	{
		pageArea.setSelection(sqlViewTab);
		pageArea.notifyListeners(SWT.Selection,null);
		profileSQLViewer.expandToLevel(2);
	}

	/**
	 * Returns the selection of whichever control the stack layout shows: the selected tab's tree
	 * or the flat table.
	 */
	public ISelection getSelection() 
	{
		if( stackLayout.topControl == displayArea )
			return getSelectedTreeViewer().getSelection();
		
		else
			return getTableViewer().getTableViewer().getSelection();
	}
	
	/**
	 * Finds the viewer by the selected tab's title. It returns null when no tab is selected or the
	 * title matches none of the three.
	 */
	public ProfileTreeViewer getSelectedTreeViewer()
	{ 
		TabItem[] items = pageArea.getSelection() ;
		ProfileTreeViewer tViewer = null;
		if (items.length > 0)
		{
			TabItem item = items[0];
			if(item.getText().equals(PlusResourceLoader.Profiler_Java_TAB_TITLE))
			{
				tViewer =  profileJavaViewer;
			}
			else if (item.getText().equals(PlusResourceLoader.Profiler_STATIC_DBPKG_TAB_TITLE))
			{
				tViewer = profileSQLViewer;
			}
			else if(item.getText().equals(PlusResourceLoader.Profiler_DB_TAB_TITLE))
			{
				tViewer = profileDatabaseViewer;
			}
		}
		return tViewer;
	}
	
	/**
	 * Falls back to the first workbench window when none is active. It returns the view only if it
	 * is already open in that window's active page, because findView does not create it.
	 * Activation is posted with asyncExec, so the caller gets the reference at once.
	 */
	public static ProfileView getSQLOutline()
	{
		ProfileView pView = null;
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		
		if (window == null)
		{
			IWorkbenchWindow[] windows = PlatformUI.getWorkbench().getWorkbenchWindows();
			
			if (windows.length > 0)
			{
				window = windows[0];
			}
		}
		
		if (window != null)
		{
			final IWorkbenchPage activePage = window.getActivePage(); 
			if (activePage != null)
			{
				pView = (ProfileView)activePage.findView("com.ibm.datatools.javatool.plus.ui.profile.ProfileView");
				if (pView != null)
				{
					//brings the view to foreground
					final ProfileView tmpView = pView;
					Display.getDefault().asyncExec(new Runnable()
							{
								public void run() {
									activePage.activate(tmpView);
								}
							});
				}
			}
		}
		
		return pView;
	}
	
	/**
	 * While true, populateSelectedProject starts no load for a project missing from the cache.
	 */
	public void setFiltered(boolean isFiltered)
	{
		this.isFiltered = isFiltered;
	}
	
	public boolean isFiltered()
	{
		return isFiltered;
	}
	
	/**
	 * Swaps the image of the toolbar action whose id is the refresh action's id. Other items keep
	 * their images.
	 */
	public void setRefreshIcon(String iconPath)
	{
		IToolBarManager toolBar = getViewSite().getActionBars().getToolBarManager();
		IContributionItem[] items = toolBar.getItems();
		for(int i=0; i < items.length; i++)
		{
			if (items[i] instanceof PluginActionContributionItem)
			{
				// Only plugin-contributed action items are examined; other toolbar items are skipped.
				IAction aItem = ((PluginActionContributionItem)items[i]).getAction();
				if("com.ibm.datatools.javatool.plus.ui.actions.refreshPDQOutline".equals(aItem.getId()))
				{
					aItem.setImageDescriptor(PlusUIPlugin.getImageDescriptor(iconPath));
				}
			}
		}
	}
	
	/**
	 * Ignores a name that is already queued, so each project appears at most once.
	 */
	public void addToRefreshList(String projectName)
	{
		if( !projectsToRefresh.contains(projectName) )
		{
			projectsToRefresh.add(projectName);
		}
	}
	
	/**
	 * Stores the given list itself and replaces any earlier list. An empty list removes the
	 * project's entry. A null list or a blank name is ignored.
	 */
	public void setConfigFailedFiles( String projectName, List<String> fileNameList )
	{
		if( projectName != null && !projectName.trim().isEmpty() && fileNameList != null )
		{
			if( configFailedFiles == null )
			{
				configFailedFiles = new Hashtable<String, List<String>>();
			}
			
			if(fileNameList.isEmpty())
			{
				configFailedFiles.remove(projectName);
			}
			else
			{
				configFailedFiles.put(projectName, fileNameList);
			}
		}
	}
	
	/**
	 * Appends one path to the project's list without duplicates, creating the table and the list
	 * on first use, and stores the list back.
	 */
	public void setConfigFailedFile( String projectName, String fileAbsPath )
	{
		if( projectName != null && !projectName.trim().isEmpty() )
		{
			if( fileAbsPath != null && !fileAbsPath.trim().isEmpty() )
			{
				if( configFailedFiles == null )
				{
					configFailedFiles = new Hashtable<String, List<String>>();
				}
				
				List<String> tmpFileList = configFailedFiles.get(projectName);
				if( tmpFileList == null )
				{
					tmpFileList = new ArrayList<String>();
				}
				
				if( !tmpFileList.contains(fileAbsPath))
				{
					tmpFileList.add(fileAbsPath);
				}
				
				configFailedFiles.put(projectName, tmpFileList);
			}
		}
	}
	
	/**
	 * Removes one exact path from the project's list if the list exists. The emptied list stays in
	 * the table.
	 */
	private void removeFromConfigFailedFiles( String projectName, String fileAbsPath )
	{
		if( projectName != null && !projectName.trim().isEmpty() )
		{
			if( fileAbsPath != null && !fileAbsPath.trim().isEmpty() )
			{
				if( configFailedFiles == null )
				{
					configFailedFiles = new Hashtable<String, List<String>>();
				}
				
				List<String> tmpFileList = configFailedFiles.get(projectName);
				if( tmpFileList != null )
				{
					tmpFileList.remove(fileAbsPath);
					configFailedFiles.put(projectName, tmpFileList);
				}
			}
		}
	}
	
	/**
	 * Answers false once for each recorded path. The first recorded path that ends with
	 * fileAbsPath is removed and false is returned, so a later change to the same file needs
	 * refreshing. For example, with "/ws/p/a.xml" recorded, needsRefreshing(p, "a.xml") gives
	 * false, then true. The loop breaks right after the removal, so the changed list is not
	 * iterated further.
	 */
	public boolean needsRefreshing( String projectName, String fileAbsPath )
	{
		boolean needRefreshing = true;
		
		if( projectName != null && !projectName.trim().isEmpty() )
		{
			if( fileAbsPath != null && !fileAbsPath.trim().isEmpty() )
			{
				if( configFailedFiles != null )
				{
					List<String> tmpFileList = configFailedFiles.get(projectName);
					if( tmpFileList != null && !tmpFileList.isEmpty() )
					{
						for( String fileName : tmpFileList )
						{
							if( fileName.endsWith(fileAbsPath))
							{
								removeFromConfigFailedFiles(projectName, fileName);
								needRefreshing = false;
								break;
							}
						}
					}
				}
			}
		}
		
		return needRefreshing;
	}
	
	/**
	 * Picks the icon that signals a pending refresh, or the normal one.
	 */
	public void setRefreshNeededIcon(boolean setIcon)
	{
		if (setIcon)
		{
			setRefreshIcon("icons/required_refresh.gif");
		}
		
		else
		{
			setRefreshIcon("icons/refresh.gif");
		}
	}
	
	/**
	 * Clears the filter cache and resets the filters of all viewers
	 * so that the SQL Outline view refreshes properly.
	 */
	
	public void clearFilterCache()
	{
		// The getters never return null, so clearing is safe before any filter was set.
		getColumnInfoFilterValues().clear();
		getStatementTypeFilterValues().clear();
		getJavaViewer().resetFilters();
		getSQLViewer().resetFilters();
		getDatabaseViewer().resetFilters();
		getTableViewer().getTableViewer().resetFilters();
	}
	
	/**
	 * This method sets and overwrites the current cache of column filter icon selections
	 * OR simply clears the cache
	 * @param columnInfoList
	 */
	
	public void setColumnFilterValues(List<ColumnInfo> columnInfoList)
	{
		// Non-empty input replaces the field with the caller's list itself, so later changes by
		// the caller show here. Null or empty input clears the current list in place.
		if(columnInfoList != null && !columnInfoList.isEmpty())
		{
			columnInfoFilterValues = columnInfoList;
		}
		
		else
			getColumnInfoFilterValues().clear();

	}
	
	
	/**
	 * This method sets a boolean flag for showing/hiding the privacy filtered icon
	 * @param isPrivacyIconFilter
	 */
	public void setPrivacyIconFilter(boolean isPrivacyIconFilter)
	{
		setPrivacyIconFilter = isPrivacyIconFilter;
	}
	
	/**
	 * This method sets and overwrites the current cache of statement type filter icon selections
	 * OR simply clears the cache
	 * @param typeList
	 */
	
	public void setStatementTypesFilterValues(List<String> typeList)
	{
		// Same rule as setColumnFilterValues: a non-empty list is taken as is, otherwise the
		// current list is cleared in place.
		if(typeList != null && !typeList.isEmpty())
		{
			statementTypeValues = typeList;
		}
		
		else
			getStatementTypeFilterValues().clear();

	}
	
	
	/**
	 * Returns the list of the current saved column values from the column
	 * image button selection.
	 */
	public List<ColumnInfo> getColumnInfoFilterValues()
	{
		if(columnInfoFilterValues == null)
			columnInfoFilterValues = new ArrayList <ColumnInfo>();
		
		return columnInfoFilterValues;
	}
	
	/**
	 * Returns the list of the current saved statement type filter values
	 */
	public List<String> getStatementTypeFilterValues()
	{
		if(statementTypeValues == null)
			statementTypeValues = new ArrayList<String>();
		
		return statementTypeValues;
	}
	
	/**
	 * Returns the state of the privacy filtered icon
	 */
	
	public boolean getIsPrivacyIconFilter()
	{
		return setPrivacyIconFilter;
	}
	
	
	/**
	 * Counts nested refresh requests and shows the refreshing message
	 * while at least one is active.
	 *@param refreshing
	 */
	public void setRefreshing(boolean refreshing)
	{
		// Each true must be matched by a false. The message is set on the first true and cleared
		// when the count drops to zero, and an extra false is clamped back to 0. For example,
		// true, true, false keeps the message, and one more false clears it.
		if(refreshing)
		{
			refreshingCount++;
			if(refreshingCount == 1)
				setBottomLabelMsg(PlusResourceLoader.Profiler_Refreshing);		
		}
		else 
		{
			refreshingCount--;
			if(refreshingCount <= 0)
			{
				setBottomLabelMsg("");
				refreshingCount = 0;
			}
		}
	}
	
	private void setBottomLabelMsg( String msg )
	{
		// Skips the update once the label is disposed, for example when a late refresh follows
		// closing the view. The layout call lets the label resize to its new text.
		if( !bottomLabel 
				.isDisposed())
		{
			bottomLabel.setText( msg );
			displayArea.layout();
		}
	}

	protected class ProfileSelectionListener implements ISelectionListener
	{
		public void selectionChanged(IWorkbenchPart sourcepart, ISelection selection)
		{	
			// Reacts only to selections from the package explorer, the resource navigator and the
			// project explorer, never to this view's own selection.
			if (sourcepart != ProfileView.this && ( 
					(sourcepart.getSite().getId().equals("org.eclipse.jdt.ui.PackageExplorer")) 
	               || (sourcepart.getSite().getId().equals("org.eclipse.ui.views.ResourceNavigator")) 
	               || (sourcepart.getSite().getId().equals("org.eclipse.ui.navigator.ProjectExplorer"))
	               ))
			{
				populateProfileTree(sourcepart, selection);
			} 
		}
	}
	
	/**
	 * Null falls back to the first project in the Java tab. The connection profile is updated only
	 * when a project results, so with no projects the previous profile stays.
	 */
	public void setViewProject( IProject project )
	{
		if(project != null)
		{
			viewProject = project;
		}	
		else
		{
			viewProject = getFirstProjectInOutline();
		}
		
		if( getProject() != null )
		{
			setDefaultConnectionProfile(ProjectHelper.getConnectionProfile(getProject(), false));
		}
	}
	 
	/**
	 * The fallback is worked out on each call, so it follows changes in the Java tab while
	 * viewProject is null.
	 */
	public IProject getProject( )
	{
		if(viewProject == null)
			return getFirstProjectInOutline();
		
		else
			return viewProject;
	}
	
	public void setDefaultConnectionProfile(IConnectionProfile conProfile)
	{
		defaultConnectionProfile = conProfile;
	}
	
	public IConnectionProfile getDefaultConnectionProfile()
	{
		return defaultConnectionProfile;
	}
	
	public void dispose()
	{
		// Both listeners added in createDisplayArea are removed here. The part listener and the
		// preference listener added in createPartControl are removed as well.
		if (partService != null && partListener != null)
			partService.removePartListener(partListener);
		if (prefListener != null)
			OPMIntgPlugin.getInstance().getPluginPreferences().removePropertyChangeListener(prefListener);
		getSite().getPage().removeSelectionListener(listener);
		workspace.removeResourceChangeListener(profileResourceListener);
		setViewProject(null);
		setDefaultConnectionProfile(null);
		projectsToRefresh = null;
		ProfilerRefreshAction.clearProfileView();
		
		super.dispose();		
	}
	
	/**
	 * Writes the message and then brings the console view to the front on every call.
	 */
	public void printToConsole(String msg)
	{
		PluginUtil.writeMessageLn( msg );
		MessageConsole console = PluginUtil.findConsole(ResourceLoader.PluginUtil_DataZeroConsole);
		ConsolePlugin.getDefault().getConsoleManager().showConsoleView(console);
	}
	
	/**
	 * True only while the metrics columns display type is selected.
	 */
	public boolean showProfileData()
	{
		if( getProfileDataType() == ProfileTreeViewer.ProfileDataType.MetricsColumns )
			return true;
		
		return false;
	}
	
	/**
	 * Switches the display type and refreshes all viewers, so the new columns show at once.
	 */
	private void showHelper( ProfileTreeViewer.ProfileDataType displayType )
	{
		initializeViews(displayType);
		refreshViewers();
	}
	
	/**
	 * Returns at once when called off the UI thread, where Display.getCurrent is null. When
	 * switching to metrics columns, it first saves the column order under the previous
	 * perfDisplayType, and saves nothing when that is null. The action bar is shown only for
	 * metrics columns, with exclude toggled so the grid layout gives or takes back its space.
	 * After the viewers switch, the saved order for the new type is applied.
	 */
	public void initializeViews( ProfileTreeViewer.ProfileDataType displayType  )
	{
		
		if( Display.getCurrent() == null )
			return;
		
		if( displayType ==  ProfileTreeViewer.ProfileDataType.MetricsColumns )
			saveCurrentColumnOrder(perfDisplayType);
		
		perfDisplayType = null;
		if( displayType ==  ProfileTreeViewer.ProfileDataType.MetricsColumns ){
			actionBar.setVisible(true);
			GridData gd = (GridData)actionBar.getLayoutData();
			gd.exclude = false;
			perfDisplayType = determinePerformanceDisplayType();
		}
		else{
			actionBar.setVisible(false);
			GridData gd = (GridData)actionBar.getLayoutData();
			gd.exclude = true;
		}
		
		parent.layout();
		profileJavaViewer.show( displayType , perfDisplayType );
		profileSQLViewer.show( displayType , perfDisplayType);
		profileDatabaseViewer.show( displayType , perfDisplayType );
		profileTableViewer.show(displayType , perfDisplayType );
		
		if( displayType ==  ProfileTreeViewer.ProfileDataType.MetricsColumns ) 
			initializeColumnOrder(perfDisplayType);	
	}
	
	/**
	 * Only the _OPM data type maps to OPM_ONLY. Every other type, null included, gives
	 * PROFILER_ONLY.
	 */
	public PerformanceDisplayType determinePerformanceDisplayType( ){
		
		PerformanceDataType perfDataType = actionBar.getCurrentPerfDataType();
		if( perfDataType == PerformanceDataType._OPM )
			return PerformanceDisplayType.OPM_ONLY;
		
		return PerformanceDisplayType.PROFILER_ONLY;
		
	}		
	/**
	 * Treats the value as an ordinal of ProfileDataType. Callers keep it within the number of
	 * constants.
	 */
	private ProfileTreeViewer.ProfileDataType convert(int value)
	{	  
		return ProfileTreeViewer.ProfileDataType.class.getEnumConstants()[value];
	}	
	
	/**
	 * Cycles through the display types in declaration order. For example, with three constants,
	 * index 2 becomes 3 and wraps to 0.
	 */
	public void toggleProfileData()
	{	
		int numberOfViews = ProfileTreeViewer.ProfileDataType.class.getEnumConstants().length;
		
		currentProfileDataIndex++;
		
		if(currentProfileDataIndex >= numberOfViews)
			currentProfileDataIndex = 0;
		
		ProfileTreeViewer.ProfileDataType displayType = convert( currentProfileDataIndex );
		showHelper(displayType);
	}
	
	public ProfileTreeViewer.ProfileDataType getCurrentDisplayType( )
	{
		return convert( currentProfileDataIndex );
	}

	/**
	 * Returns the ordinal of the type, or 0 for null, so null selects the first display type.
	 */
	private int convert( ProfileTreeViewer.ProfileDataType dataType )
	{
		int index = 0;
		for( ProfileTreeViewer.ProfileDataType profileDataType : ProfileTreeViewer.ProfileDataType.class.getEnumConstants() )
		{
			if( dataType == profileDataType )
				return index;
			
			index++;
		}
		
		return 0;
	}
	/**
	 * Stores the index before showing, so getCurrentDisplayType and toggleProfileData continue
	 * from this type.
	 */
	public void show( ProfileTreeViewer.ProfileDataType displayType )
	{
		currentProfileDataIndex = convert(displayType);
		showHelper( displayType );
	}
	
	public ProfileTreeViewer.ProfileDataType getProfileDataType()
	{
		return convert( currentProfileDataIndex);
	}
	
	public PerformanceDisplayType getPerformanceDisplayType( ){
		return perfDisplayType;
	}
	
	/**
	 * Stores the flag, brings the chosen control to the top, tells the action bar, and refreshes
	 * every viewer.
	 */
	public void showTableView( boolean showTableView ){
		this.showTableView = showTableView;
		
		if( showTableView )
			stackLayout.topControl = tableArea;
		else
			stackLayout.topControl = displayArea;
		
		clientArea.layout();
		actionBar.showTableView( showTableView  );
		refreshViewers();
	}
	
	public void toggleTableView()
	{
		showTableView = !showTableView;
		showTableView( showTableView );
	}
	
	public boolean isTableViewShowing(){
		return showTableView;
	}
	
	/**
	 * All three trees get the same label text, whichever tab is selected.
	 */
	private void setTabLbl(String string)
	{
		profileJavaViewer.setTabLbl(string);
		profileSQLViewer.setTabLbl(string);
		profileDatabaseViewer.setTabLbl(string);
	}
	
	/**
	 * Adds context-sensitive help to this view.
	 * 
	 * @param key class type
	 * @return the help context provider for the SQL outline view if the key is the help context
	 * 	       provider type, otherwise the adapter of the parent class.
	 * */
	public Object getAdapter(Class key) 
	{
		// Only the help context provider is handled here; every other adapter request goes to
		// ViewPart.
		if (key == IContextProvider.class) 
		{
			return ProfileUIHelp.getHelpContextProvider(this, SQL_OUTLINE_CONTEXT_HELP_ID);
		}
		return super.getAdapter(key);
	}

	public ProfileDataSelector getProfileDataSelector() {
		return profileDataSelector;
	}

	/**
	 * Reapplies the current display type, which reads the performance type from the action bar
	 * again. It then drops all filters and reloads project names and all tabs from the repository
	 * for the new data sets. The before and after arguments are not read.
	 */
	@Override
	public void selectedProfileUpdated(DataInfo sideABefore,
			DataInfo sideAAfter, DataInfo sideBBefore, DataInfo sideBAfter) {
		
		showHelper( convert( currentProfileDataIndex ) );
		
		setFiltered(false);
		clearFilterCache();
		populateWithProjectNames();
		populateDatabaseAndSQLTab(null);
		refreshViewers();
	}
	
	/**
	 * Swaps only the column adapters for the new performance type instead of rebuilding the
	 * display, then reloads the same way as the four-argument version.
	 */
	public void selectedProfileUpdated( ){
		
		PerformanceDisplayType displayType = determinePerformanceDisplayType();
		profileJavaViewer.updateTableColumnAdapter(displayType);
		profileDatabaseViewer.updateTableColumnAdapter(displayType);
		profileSQLViewer.updateTableColumnAdapter(displayType);
		profileTableViewer.updateTableColumnAdapter( displayType );
		
		setFiltered(false);
		clearFilterCache();
		populateWithProjectNames();
		populateDatabaseAndSQLTab(null);
		refreshViewers();
	}
	
	public void viewOptionChanged( ){
		refreshViewers();
	}

	/**
	 * DataInfo sets chosen in the action bar, passed to every repository load.
	 */
	public DataInfo[] getDataInfo() {
		return actionBar.getDataInfo();
	}
	
	/**
	 * Creates the list on first use and returns the live list.
	 */
	public List<IPath> getModifiedInterfaceNames()
	{
		if(modifiedInterfaceNamesList == null)
		{
			modifiedInterfaceNamesList = new ArrayList<IPath>();
		}
		return modifiedInterfaceNamesList;
	}
	
	/**
	 * Replaces the contents with the single given path. A null path leaves the list unchanged.
	 */
	public void setModifiedInterfaceNames(IPath interfaceName)
	{ 
		if(interfaceName != null)
		{
			if(modifiedInterfaceNamesList == null)
			{
				modifiedInterfaceNamesList = new ArrayList<IPath>();
			}
			modifiedInterfaceNamesList.clear();
			modifiedInterfaceNamesList.add(interfaceName);
		}
	}
	
	public void clearModifiedInterfaceNames()
	{
		if(modifiedInterfaceNamesList == null)
		{
			modifiedInterfaceNamesList = new ArrayList<IPath>();
		}
		else
		{
			modifiedInterfaceNamesList.clear();
		}
	}
	
	public void completed(List <ExplainSQLInfo> list)
	{
		// Called with finished explain results. Statements organized from the cache are indexed by
		// key, and each result's counts, cost and cardinality are copied onto the matching
		// statement. Results without a matching key are skipped. The copying runs on the calling
		// thread, and only the viewer refresh is posted to the UI thread.
		Collection<SQLInfo> sqlInfoList = SQLFinderUtilities.organizeBySQL(methodCallsCache);
		Hashtable <Integer, SQLInfo> sqlInfoHash = new Hashtable <Integer, SQLInfo>();
		
		// create a hash table with all SQLInfo
		for (SQLInfo sqlInfo:sqlInfoList)
		{
			// If two statements share a key, the later one replaces the earlier in the table and
			// alone receives the result.
			sqlInfoHash.put( sqlInfo.getKey(), sqlInfo );
		}
		
		for (ExplainSQLInfo explainInfo:list)
		{
			updateExplainInfo(explainInfo, sqlInfoHash);
		}
		
		Runnable r = new Runnable(){
			public void run() {
				refreshViewers();
			}
		};
		
		clientArea.getDisplay().asyncExec ( r );
	}
	
	private void updateExplainInfo(ExplainSQLInfo explainInfo, Hashtable <Integer, SQLInfo> sqlInfoHash)
	{
		int key = explainInfo.getKey();
		
		SQLInfo sqlInfo = sqlInfoHash.get(key);
		
		if (sqlInfo!=null)
		{
			// Each statement's fields are changed under that statement's own lock, the same lock
			// removeExplainInfo takes.
			synchronized(sqlInfo)
			{	
				sqlInfo.setIxScanCount(toInteger(explainInfo.getIxScanCount()));
				sqlInfo.setJoinCount(toInteger(explainInfo.getJoinCount()));
				sqlInfo.setTbScanCount(toInteger(explainInfo.getTbScanCount()));
				sqlInfo.setCost(explainInfo.getTotalCost());
				sqlInfo.setCardinality(explainInfo.getCardinality());
			}
		}
	}
	
	/** The repository's explain counts are Long; the statement's, Integer. */
	private static Integer toInteger(Long count)
	{
		// Keeps null as null. Values outside the int range wrap, since intValue keeps only the low
		// 32 bits.
		return count == null ? null : Integer.valueOf(count.intValue());
	}
	
	/**
	 * Sets all explain fields back to null under the statement's lock.
	 */
	private void removeExplainInfo(SQLInfo sqlInfo)
	{
		synchronized(sqlInfo)
		{	
			sqlInfo.setIxScanCount(null);
			sqlInfo.setJoinCount(null);
			sqlInfo.setTbScanCount(null);
			sqlInfo.setCost(null);
			sqlInfo.setCardinality(null);
		}
	}
	
	public void removeExplainData( String projectName )
	{
		Collection<SQLInfo> sqlInfoList = SQLFinderUtilities.organizeBySQL(methodCallsCache);
		// Clears the explain values of every cached statement that lists the named project. The
		// labelled continue moves to the next statement after the first match, so each statement
		// is cleared at most once.
		nextSqlInfo:
		for (SQLInfo sqlInfo:sqlInfoList)
		{
			List <String> projectNames = sqlInfo.getProjectNames();
			for (String name:projectNames)
			{
				if( name.equals(projectName) )
				{
					removeExplainInfo(sqlInfo);
					continue nextSqlInfo;
				}
			}
		}
		
		Runnable r = new Runnable(){
			public void run() {
				refreshViewers();
			}
		};
		
		clientArea.getDisplay().asyncExec( r );
	}

	/**
	 * Reads the comma-separated order saved for the display type, creating the settings section on
	 * first use. A null type, or a missing or empty value, leaves the current order. For example,
	 * "2,0,1" becomes {2, 0, 1}.
	 */
	protected void initializeColumnOrder(PerformanceDisplayType perfDisplayType )
	{
		IDialogSettings settings = PlusUIPlugin.getDefault().getDialogSettings();
		String columnOrderSetting = null;
		fSettings = settings.getSection(DIALOG_SETTINGS);
		
		if (fSettings == null) {
			fSettings = new DialogSettings(DIALOG_SETTINGS);
			settings.addSection(fSettings);
			
		}
		
		if( perfDisplayType == PerformanceDisplayType.OPM_ONLY )
			columnOrderSetting =  fSettings.get(OPM_METRIC_COLUMN_ORDER );
		else if( perfDisplayType == PerformanceDisplayType.PROFILER_ONLY )
			columnOrderSetting =  fSettings.get(PROFILER_METRIC_COLUMN_ORDER );
		
		if( columnOrderSetting == null || columnOrderSetting.length() <= 0 )
			return;
		
		ArrayList<String> columnOrderString = new ArrayList<String>();
		StringTokenizer st = new StringTokenizer(columnOrderSetting, ",");
		
		while(st.hasMoreTokens())
		{
			String order = st.nextToken();
			columnOrderString.add(order);
		}
		int[] intColumnOrder = new int[columnOrderString.size()];
		
		for(int i=0; i < intColumnOrder.length; i++)
		{
			intColumnOrder[i] = Integer.parseInt(columnOrderString.get(i));
		}
		
		if (intColumnOrder.length > 0) {  
			
			// Do the tree first, then table since they interrelate
			profileJavaViewer.setColumnOrder(intColumnOrder);
			setColumnOrder(profileJavaViewer.getControl());
			
		}
	}
	
	/**
	 * Writes the Java tree's order as comma-separated indexes under the key of the given type, so
	 * {2, 0, 1} becomes "2,0,1". deleteCharAt drops the trailing comma. A null type saves nothing.
	 */
	protected void saveCurrentColumnOrder( final PerformanceDisplayType perfDisplayType)
	{
		if( perfDisplayType != null ){
			int[] columnOrder = profileJavaViewer.getColumnOrder();
			StringBuffer buffer = new StringBuffer();
			for(int order:columnOrder)
			{
				buffer.append(order).append(",");
			}
			buffer.deleteCharAt(buffer.length() -1);
			
			if( perfDisplayType == PerformanceDisplayType.OPM_ONLY )
				fSettings.put(OPM_METRIC_COLUMN_ORDER, buffer.toString());
			else if( perfDisplayType == PerformanceDisplayType.PROFILER_ONLY )
				fSettings.put(PROFILER_METRIC_COLUMN_ORDER, buffer.toString());
		}
	}
	
	/**
	 * Keeps the tree and table column orders aligned. The table has an extra leading column 0 and,
	 * unless the display is OPM_ONLY, an extra last column. Both stay in place, and every other
	 * table position takes the next tree index plus one. For example, when not OPM_ONLY, table
	 * {0,1,2,3,4} and tree {1,0,2} give {0,2,1,3,4}.
	 */
	public void setColumnOrder(Object columnContainer)
	{
		int[]  treeColumnOrder = null;
		int[]  tableColumnOrder = null;
		
		
		if( columnContainer instanceof Tree ){
			treeColumnOrder  = ((Tree) columnContainer).getColumnOrder();
			
			int treeColumnIndex = 0;
			
			tableColumnOrder = profileTableViewer.getColumnOrder();
			
			for( int i = 0 ; i < tableColumnOrder.length ; i++){
				
				if (tableColumnOrder[i] == 0 ||
						( getPerformanceDisplayType() != PerformanceDisplayType.OPM_ONLY &&
							tableColumnOrder[i] == tableColumnOrder.length - 1 ) )
					continue;
				tableColumnOrder[i] = treeColumnOrder[treeColumnIndex] + 1;
				treeColumnIndex++;
			}
			
		}
		else if(columnContainer instanceof Table){
			
			// The reverse mapping: table indexes other than 0, and other than the last unless
			// OPM_ONLY, become tree indexes minus one, in table order. For example, {0,2,1,3,4}
			// gives the tree order {1,0,2}.
			tableColumnOrder = ((Table) columnContainer).getColumnOrder();
			// The tree order length comes from the SQL tree's column count, and all three trees
			// get this one order.
			int treeColumnCount = profileSQLViewer.getColumnCount();
			treeColumnOrder = new int[treeColumnCount];
			int treeColumnIndex = 0;
			for( int i = 0 ; i < tableColumnOrder.length ; i++){
				if (tableColumnOrder[i] != 0 ){
					if( getPerformanceDisplayType() != PerformanceDisplayType.OPM_ONLY &&
					    tableColumnOrder[i] == tableColumnOrder.length - 1 ){
				    	continue;
					}
					treeColumnOrder[treeColumnIndex] = tableColumnOrder[i] -1;
					treeColumnIndex++;
				}
			}
			
			
		}
		else{
			// Any other container only logs a message and changes no column order.
			PlusUIPlugin.writeLog(Status.INFO,0, "ProfileView.setColumnOrderSet() called with unknown container type: " + columnContainer.getClass().getName(), null );
			return;
		}
	
		profileSQLViewer.setColumnOrder( treeColumnOrder );
		profileJavaViewer.setColumnOrder( treeColumnOrder );
		profileDatabaseViewer.setColumnOrder( treeColumnOrder);
		profileTableViewer.setColumnOrder(tableColumnOrder );
			
		// The result is saved under the current perfDisplayType, so the next initializeColumnOrder
		// restores it.
		saveCurrentColumnOrder(perfDisplayType);

	}

	public static int getAggressivenessValue()
	{
		//	Read the saved aggressiveness value from the plugin 
		//	preferences on first use
		if(aggressivenessValue < 0)
		{
			// Once read, the value changes only through opmintgPreferencePropertyChanged.
			aggressivenessValue = OPMIntgPlugin.getInstance().getPluginPreferences().getInt("accessPathAggressiveness");			
		}
		
		return aggressivenessValue;
	}
			
	protected void opmintgPreferencePropertyChanged(Preferences.PropertyChangeEvent event) 
	{
		// Only the access path aggressiveness key matters. Its new value is cast to String and
		// parsed, then it replaces the shared static value and all viewers are redrawn.
		if(event.getProperty().equals("accessPathAggressiveness"))
		{
			aggressivenessValue = Integer.parseInt((String)event.getNewValue()); 
			refreshViewers();
		}
	}	
}
