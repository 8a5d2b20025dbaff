/*
 * Shows diagnostic metrics for connected servers whose major version is 10 or later. A combo
 * chooses the server, and updateTree loads that server's OperServer into a tree of display
 * sections. Selecting a tree node fills the right-hand table, whose headers come from the
 * section's metric set and are written into a fixed pool of 100 columns. ModelRoot metric-change
 * events and OperatorManager connect, disconnect, remove and rename events keep the tree,
 * serverMap and the combo in step, matching servers by name. createPartControl must run before
 * these callbacks arrive, because every callback uses the widgets it builds.
 */
package com.ibm.datatools.cac.repl.ui.views;

import com.ibm.datatools.cac.CDAPlugin;
import com.ibm.datatools.cac.common.AutoResizeTableLayout;
import com.ibm.datatools.cac.common.HelpContexts;
import com.ibm.datatools.cac.common.IPartAutoLayout;
import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.console.ui.explorer.providers.ConsoleExplorerManager;
import com.ibm.datatools.cac.console.ui.repl.ProjectRoot;
import com.ibm.datatools.cac.console.ui.virtual.IOperatorNode;
import com.ibm.datatools.cac.console.ui.virtual.IRootNode;
import com.ibm.datatools.cac.messaging.IDiagnosticMetricChangeListener;
import com.ibm.datatools.cac.messaging.ModelRoot;
import com.ibm.datatools.cac.models.server.cacserver.DisplaySection;
import com.ibm.datatools.cac.models.server.cacserver.DisplaySectionInstance;
import com.ibm.datatools.cac.models.server.cacserver.MetricElement;
import com.ibm.datatools.cac.repl.ui.charts.AbstractChartBuilder;
import com.ibm.datatools.cac.repl.ui.charts.ChartCanvas;
import com.ibm.datatools.cac.repl.ui.dialogs.ConfirmDiagRefreshDialog;
import com.ibm.datatools.cac.repl.ui.util.ReplUtilities;
import com.ibm.datatools.cac.server.oper.CACOperPlugin;
import com.ibm.datatools.cac.server.oper.connection.OperatorInfo;
import com.ibm.datatools.cac.server.oper.connection.OperatorManager;
import com.ibm.datatools.cac.server.oper.connection.OperatorManagerListener;
import com.ibm.datatools.cac.server.oper.impl.OperServer;
import com.ibm.datatools.cac.server.repl.impl.OperMetricSet;
import com.ibm.datatools.cac.utils.DefinitionLookupUtil;
import com.ibm.datatools.cac.utils.LayoutUtilities;
import com.ibm.datatools.cac.utils.ResourceLoader;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ITreeSelection;
import org.eclipse.jface.viewers.ITreeViewerListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreeExpansionEvent;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.part.ViewPart;
import org.eclipse.ui.services.IEvaluationService;

/**
 * Eclipse view part that registers itself as a diagnostic-metric listener and an operator-manager
 * listener, and takes part in automatic column layout through IPartAutoLayout.
 */
public class DiagnosticMetricView extends ViewPart implements IDiagnosticMetricChangeListener, OperatorManagerListener, IPartAutoLayout
{
	public static final String ID_VIEW = "com.ibm.datatools.cac.repl.ui.views.DiagnosticMetricView";
	private ConsoleExplorerManager consoleExplorerManager = ConsoleExplorerManager.INSTANCE;

	/**
	 * Maps each server name to its OperServer. Combo items mirror these keys, and updateTree
	 * resolves the combo's text through this map.
	 */
	protected Map<String, OperServer> serverMap = new HashMap<String, OperServer>();
	/**
	 * Shared preference store; the refresh button reads "ServiceMetric.ConfirmRefresh" from it to
	 * decide whether to ask before refreshing.
	 */
	static IPreferenceStore perfStore = CDAPlugin.getDefault().getPreferenceStore();
	
	protected ToolBarManager toolbarManager;
    protected ToolBar toolbar;
    protected Table metricTable;
    protected TableViewer metricTableViewer;
    
    private ProjectRoot projectRoot = ProjectRoot.INSTANCE;

    protected Tree tree;
    protected TreeViewer treeViewer;
    
    private Composite parentComposite;

    IActionBars actionBars;
    IStatusLineManager statusLine;
    IProgressMonitor progressMonitor;
    
    
    AbstractChartBuilder builder= null;
    ChartCanvas canvas= null;
    
    private Text startTime;
    private Text stopTime;
    
    private Combo serverCombo;
    
	private OperatorManager operatorManager;
	private PartAutoLayoutListener partAutoLayoutListener;
    /**
     * The server the tree and table currently show. It is null when the combo text has no map
     * entry or after that server is removed, and configRefreshButton disables refreshing while it
     * is null.
     */
    private OperServer operServer;
    private GenericLabelSorter sorter;
    /**
     * False until the first metric-change event after a tree rebuild. While it is false,
     * diagMetricChanged rebuilds the whole tree; once it is true, later events only reload the
     * current selection.
     */
    private boolean firstMetricChangeEvent = false; 
    private Button refreshButton;
	/**
	 * The tree element selected last. The selection listener compares it with the new selection to
	 * decide whether the table's column headers must be rebuilt.
	 */
	private Object currentSelection = null;
	/**
	 * Starts true and is cleared by relayout; it is read and set through isLayoutRequired and
	 * setLayoutRequired.
	 */
	private boolean layoutRequired = true;

	public void createPartControl(Composite parent)
    {
		parentComposite = parent;
		parentComposite.setLayout(LayoutUtilities.getDefaultViewGridLayout());

		Composite toolPanel = new Composite(parentComposite, SWT.NONE);
    	GridLayout toolPanelGridLayout = LayoutUtilities.getViewToolPanelGridLayout();
    	toolPanelGridLayout.numColumns = 3;
    	toolPanelGridLayout.horizontalSpacing = 10;
    	toolPanel.setLayout(toolPanelGridLayout);
    	
    	Label label = new Label(toolPanel, SWT.NONE);
		label.setText(Messages.DiagnosticMetricView_0);
    	
    	serverCombo = new Combo(toolPanel, SWT.READ_ONLY | SWT.CENTER);
	    GridData serverComboGridData = new GridData(GridData.FILL_HORIZONTAL);
	    serverComboGridData.minimumWidth = 200;
	    serverCombo.setLayoutData(serverComboGridData);
	    serverCombo.addSelectionListener(new SelectionListener(){
			public void widgetDefaultSelected(SelectionEvent e) {
			}
			public void widgetSelected(SelectionEvent e){
				// Choosing a server rebuilds the tree from the server's existing data, without
				// asking the server to refresh its metrics first.
				updateTree(false);
			}
		});
	    /*
	     * Build a listing of all available servers that we can use in this view
	     */
	    
	    IRootNode knownServer = consoleExplorerManager
        .getRootKnownServerNode()
        ;
       
       // With no known-server node, the combo stays empty and no server is selected.
       if ( knownServer != null )  {
    	   // Only servers that are connected and report major version 10 or higher are listed. A
    	   // repeated name replaces the map entry, but the combo gains another item.
    	   int n = knownServer.getChildrenArray().length;
    	   for ( int i=0; i < n; i++ )  {
    		   IOperatorNode server = (IOperatorNode)knownServer.getChildrenArray()[i];
    		   if( server.isConnected() && server.getOperatorInfo().getMajorVersion() >= 10) {
    			   OperServer operServer = server.getOperServer();
    			   serverMap.put(operServer.getName(), operServer);
    			   serverCombo.add(operServer.getName());
    		   }
    	   }
    	   // Picks the first combo item only when nothing is selected yet.
    	   makeInitialServerSelection();
       }
    	
    	refreshButton = new Button(toolPanel, SWT.FLAT);
    	refreshButton.setImage(ResourceLoader.INSTANCE.queryImage("refresh.gif"));
    	refreshButton.setText(Messages.DiagnosticMetricView_1);
    	refreshButton.addSelectionListener( new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			
			// When confirmation is enabled, only an explicit YES refreshes; NO or CANCEL leaves
			// the tree as it is.
			if(perfStore.getBoolean("ServiceMetric.ConfirmRefresh")) //$NON-NLS-1$
			{
				String sTitle = Messages.DiagnosticMetricView_2;
				String sMessage = Messages.DiagnosticMetricView_3;
			     String overwriteResponse = DiagnosticMetricView.queryOne(sTitle, sMessage);
			
			     if (overwriteResponse.equals("YES")) //$NON-NLS-1$
			     {
			    	 updateTree(true);   	
			     }
			}
			else
			{
				updateTree(true);
			}
		}
		});
        // Stays disabled until configRefreshButton finds that collection is running and a server
        // is shown.
        refreshButton.setEnabled(false);

    	SashForm metricsTableSashForm = new SashForm(parentComposite, SWT.HORIZONTAL);
		metricsTableSashForm.setLayoutData( new GridData(  GridData.FILL_BOTH ) );
		metricsTableSashForm.setLayout(new GridLayout());
		
		treeViewer = new TreeViewer(metricsTableSashForm, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		treeViewer.setContentProvider( new MetricSetContentProvider() );
		treeViewer.setLabelProvider(new MetricSetLabelProvider(treeViewer));
		treeViewer.addTreeListener(new ITreeViewerListener()
		{
			public void treeCollapsed(TreeExpansionEvent event)
			{
				 final Object element = event.getElement();
				 // The label update is posted to the UI thread so the node's label is recomputed
				 // after the expansion event has been handled.
				 Display.getDefault().asyncExec(new Runnable()
				 {
					 public void run()
					 {
						 updateTreeElement(element);
					 }
				 });
			}
			public void treeExpanded(TreeExpansionEvent event)
			{
				 final Object element = event.getElement();
				 Display.getDefault().asyncExec(new Runnable()
				 {
					 public void run()
					 {
						 updateTreeElement(element);
					 }
				 });
			}
		});
		// Hash lookup lets treeViewer.update(element, null) in updateTreeElement find an item
		// directly from its model element.
		treeViewer.setUseHashlookup(true);
		treeViewer.getControl().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true)); 
		// The tree has no input until a server is chosen in updateTree.
		treeViewer.setInput(null);
		
		Composite metricComposite = new Composite(metricsTableSashForm, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.marginHeight = 0;
		gridLayout.marginWidth = 0;
		GridData data = new GridData(GridData.FILL_BOTH);
		metricComposite.setLayoutData(data);
		metricComposite.setLayout(gridLayout);
		
    	metricTable = new Table(metricComposite, SWT.BORDER | SWT.FULL_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL);
	    metricTable.setHeaderVisible(true);
	    metricTable.setLinesVisible(true);
	    TableLayout tableLayout = new TableLayout();
    	metricTable.setLayout(tableLayout);
        
	    metricTableViewer = new TableViewer(metricTable);
		metricTableViewer.setUseHashlookup(true);
	    
	    // The column pool must exist before the sorter is told to sort by column 0.
	    createColumns();

	    metricTableViewer.setContentProvider( new MetricContentProvider() );
	    MetricLabelProvider labelProvider = new MetricLabelProvider(this);
	    metricTableViewer.setLabelProvider(labelProvider);
	    // The sorter compares the text the label provider produces; the table starts out sorted by
	    // the timestamp column.
	    sorter = new GenericLabelSorter(labelProvider);
	    metricTableViewer.setSorter(sorter);
	    sorter.setColumnIndex(0, metricTable);
	    metricTableViewer.setInput(null);
	    metricTable.setLayoutData( new GridData( GridData.FILL_BOTH)) ;
	    
	    treeViewer.addSelectionChangedListener( new ISelectionChangedListener() { 
	    		public void selectionChanged(SelectionChangedEvent event) 
	    		{
		    		Object newSelection = ((TreeSelection)event.getSelection()).getFirstElement();
		    		// the column headers only need refreshing when the selected display section changes
		    		if ((currentSelection != null) && 
		    			 (newSelection instanceof DisplaySectionInstance) && 
		    			 (currentSelection instanceof DisplaySectionInstance) && 
		    			 (((DisplaySectionInstance)newSelection).getDisplaySection() == ((DisplaySectionInstance)currentSelection).getDisplaySection()) ||
		    			((newSelection instanceof DisplaySection) && 
		    		     (currentSelection instanceof DisplaySectionInstance) && 
		    			 ((DisplaySection)newSelection == ((DisplaySectionInstance)currentSelection).getDisplaySection())) ||
		    			((newSelection instanceof DisplaySectionInstance) && 
		    		     (currentSelection instanceof DisplaySection) && 
		    		     (((DisplaySectionInstance)newSelection).getDisplaySection() == (DisplaySection)currentSelection))) 
		    		{
						// Reached when both selections belong to the same DisplaySection: two
						// instances of one section, or a section and one of its instances in
						// either order. The table input changes, but the headers are kept. For
						// example, moving from instance A to instance B of the same section skips
						// updateColumns. Because && binds tighter than ||, the null check guards
						// only the first branch; in the other two, instanceof is false for null
						// anyway.
						updateMetricTree(((TreeSelection)event.getSelection()).getFirstElement(), false);
		    		}
		    		else
					{
		    			updateMetricTree(((TreeSelection)event.getSelection()).getFirstElement(), true);
					}
		    		// Remembered so the next selection change can compare sections against it.
		    		currentSelection = newSelection;
	    		}
		       });
    	
    	
    	Composite bottomPanel = new Composite(parentComposite, SWT.NONE);
    	bottomPanel.setLayoutData(new GridData(GridData.FILL, GridData.CENTER, true, false));
    	GridLayout bottomPanelGridLayout = LayoutUtilities.getViewToolPanelGridLayout();
    	bottomPanelGridLayout.horizontalSpacing = 10;
    	bottomPanelGridLayout.numColumns = 4;
    	bottomPanel.setLayout(bottomPanelGridLayout);
    	
    	label = new Label(bottomPanel, SWT.NONE);
    	label.setText(Messages.ThroughputView_0);
    	label.setLayoutData(new GridData());
    	// The label's background is reused so that the read-only time fields blend into the panel.
    	Color greyBackground = label.getBackground();

    	startTime = new Text(bottomPanel, SWT.NONE);
    	startTime.setBackground(greyBackground);
    	GridData textGridData = new GridData();
    	textGridData.widthHint = 200;
    	startTime.setLayoutData(textGridData);
    	startTime.setEditable(false);

    	label = new Label(bottomPanel, SWT.NONE);
    	label.setText(Messages.ThroughputView_1);
    	GridData stoppedGridData = new GridData();
    	stoppedGridData.horizontalIndent = 25;
    	label.setLayoutData(stoppedGridData);
    	

    	stopTime = new Text(bottomPanel, SWT.NONE);
    	stopTime.setBackground(greyBackground);
    	GridData stopTextGridData = new GridData();
    	stopTextGridData.widthHint = 200;
    	stopTime.setLayoutData(stopTextGridData);
    	stopTime.setEditable(false);

    	// The tree takes 3 parts of the width and the metric table takes 10.
    	metricsTableSashForm.setWeights(new int[] {3, 10});
    	
    	// Fills the start and stop times and sets the refresh button state once the widgets exist.
    	diagCollectionChanged();
    	MenuManager menuManager = new MenuManager();
	    Menu menu = menuManager.createContextMenu(metricTable);
	    metricTable.setMenu(menu);
	    // Registering the menu with the site lets contributed actions appear in the table's
	    // context menu, with the table viewer as their selection source.
	    getSite().registerContextMenu(menuManager, metricTableViewer);
	    
	    CDAPlugin.getHelpSystem().setHelp(parent, "" ); //$NON-NLS-1$
	  
        // Paired with removeDiagnosticMetricChangeListener in dispose.
        ModelRoot.INSTANCE.addDiagnosticMetricChangeListener(this);
        
	    // allows the Properties view to reflect the correct Properties
	    getSite().setSelectionProvider(metricTableViewer);
	    
	    
	    // Add listener for keeping the column layout consistent
		IWorkbenchPage page = getSite().getPage();
		partAutoLayoutListener = new PartAutoLayoutListener(this);
		page.addPartListener(partAutoLayoutListener);
		
		actionBars = getViewSite().getActionBars();	
		statusLine = actionBars.getStatusLineManager();
		progressMonitor = statusLine.getProgressMonitor();  

		operatorManager = CACOperPlugin.getDefault().getOperatorManager();
		// Paired with removeListener in dispose.
		operatorManager.addListener(this);
		
		String contextId = HelpContexts.getHelpContextId("diag_metrics_view"); //$NON-NLS-1$
		CDAPlugin.getHelpSystem().setHelp(parent, contextId); 

	}

	/**
	 * Builds 100 columns up front, each with weight 0 and a minimum width of 15, resizable and
	 * movable, and wires header clicks to sort. indexOf gives a column's creation index, so the
	 * sort column still matches the label provider's column after the user drags columns into a
	 * new order.
	 */
	public void createColumns()
	{
		SelectionListener headerListener = new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) { // column selected - need to sort
				int column = metricTable.indexOf((TableColumn) e.widget);
				sorter.setColumnIndex(column, metricTable);
				metricTableViewer.refresh();
		    }
		};

		AutoResizeTableLayout layout = new AutoResizeTableLayout();
		
	    // create a fixed pool of columns; each section uses as many as it needs
	    for (int i=0; i < 100; i++) 
	    {
		    TableColumn col1 = new TableColumn(metricTable, SWT.NONE);
	  		layout.addColumnData(new ColumnWeightData(0, 15, true));  
		    col1.setText("");
		    col1.setMoveable(true);
		    col1.addSelectionListener(headerListener);
	    }
		
	    metricTable.setLayout(layout);
	}
	
	
	/**
	 * Feeds a section or a section instance to the table. For a section instance, the headers come
	 * from its parent DisplaySection. Any other element, including null, leaves the table
	 * unchanged.
	 */
	private void updateMetricTree(Object element, boolean refreshColumnHeaders)
	{
		if (element instanceof DisplaySection)
		{
			metricTableViewer.setInput((DisplaySection)element);
			if (refreshColumnHeaders)
			{
				updateColumns((DisplaySection)element);
				// scroll back to the first column
				metricTable.showColumn(metricTable.getColumn(0));
			}
		}
		else if (element instanceof DisplaySectionInstance)
        {
        	metricTableViewer.setInput((DisplaySectionInstance)element);
			if (refreshColumnHeaders)
			{
	        	updateColumns(((DisplaySectionInstance)element).getDisplaySection());
				// scroll back to the first column
				metricTable.showColumn(metricTable.getColumn(0));
			}
        }
	}
	
	
    /**
     * Writes the headers: column 0 holds the timestamp, and the metric set's elements fill columns
     * 1 onward in iteration order. Every unused column is blanked. If the server has no set for
     * the section, only column 0 is labelled. Requires operServer to be non-null. The pool leaves
     * room for at most 99 metric elements after the timestamp column.
     */
    private void updateColumns(DisplaySection displaySection)
    {
    	// Redraw is suspended while up to 100 headers change, and re-enabled at the end.
    	metricTable.setRedraw(false);
        TableColumn col = null;
    	
		// The column is packed around a wide placeholder string so it is wide enough for a
		// timestamp; only then is the real header text set.
		metricTable.getColumn(0).setText("TimestampTimestamp"); //$NON-NLS-1$
		metricTable.getColumn(0).pack();
		metricTable.getColumn(0).setText(Messages.DiagnosticMetricView_6);
		
    	int i=1;
		OperMetricSet set = operServer.getOperMetricSet(displaySection.getMetricSet());
    	if (set != null) {
	    	Iterator<MetricElement> j = set.getMetricElements().iterator();
	    	while (j.hasNext()) 
	    	{
	    		col = metricTable.getColumn(i);
	    		MetricElement element = j.next();
	    		col.setText(DefinitionLookupUtil.getColumnHeader(element.getName(),ReplUtilities.uomToString(element.getUom())));
	    		element.getType();
				col.setAlignment(SWT.LEFT);
	    		col.pack();

				i++;
	        }
    	}
    	
        // If one or more columns are not used by this section, set their text to blank 
    	for (int j=i; j<100; j++)
    	{
    		col = metricTable.getColumn(j);
    		col.setText("");   //$NON-NLS-1$
    	}
		
		metricTable.setRedraw(true);
	}	
	
	/**
	 * Resolves the combo text to a server and, when clearAll is set, first asks that server to
	 * refresh its diagnostic metrics. It then clears the table and the tree selection and reloads
	 * the tree. The first top-level item is selected and shown with fresh headers. The tree is
	 * expanded two levels, firstMetricChangeEvent is reset so the next metric event rebuilds, and
	 * the refresh button state is updated.
	 */
	public void updateTree(boolean clearAll) {
		
		operServer = serverMap.get(serverCombo.getText());
		if (operServer != null && clearAll) {
			operServer.refreshDiagMetrics();
			metricTableViewer.setInput(null);
	    }
		metricTableViewer.setInput(null);
		treeViewer.getTree().deselectAll();
		// A null server empties the tree, so the item-count check below finds nothing to select.
		treeViewer.setInput(operServer);
		if(treeViewer.getTree().getItemCount() != 0)
		{
	    TreeItem item = treeViewer.getTree().getItem(0);
    	if (item != null)
    	{
	    	treeViewer.getTree().setSelection(item);
	    	updateMetricTree(item.getData(), true);
    	}
		}
        treeViewer.expandToLevel(2);
        firstMetricChangeEvent = false;
        configRefreshButton();
	}
	
	private void updateTreeElement(Object element)
	{
		// Recomputes only this element's label, which setUseHashlookup makes a direct lookup.
		treeViewer.update(element, null);
	}

	/**
	 * Unregisters the listeners added in createPartControl. The part listener is checked for null
	 * in case creation did not get that far.
	 */
	public void dispose()
	{
		ModelRoot.INSTANCE.removeDiagnosticMetricChangeListener(this);
		operatorManager.removeListener(this);
		if (partAutoLayoutListener != null)
			getSite().getPage().removePartListener(partAutoLayoutListener);
		super.dispose();
	}
	
	
    /**
     * Re-reads the table rows and labels without changing its input.
     */
    public void refreshView()
    { 
    	metricTableViewer.refresh();
    }
    
	/**
	 * The first event after a rebuild calls updateTree(false), so a server picked only
	 * programmatically gets its tree on the first event. Later events reload the tree input only
	 * when new sections appeared, then reshow the current selection with the headers kept. For
	 * example, updateTree followed by two events with newMetricSections false gives one rebuild,
	 * then one table reload.
	 */
	public void diagMetricChanged(boolean newMetricSections)
	{
		if (!firstMetricChangeEvent)
		{
			updateTree(false);
		}
		else
		{
			if (newMetricSections)
			{
				treeViewer.setInput(operServer);
		        treeViewer.expandToLevel(2);
			}
			 
			updateMetricTree(getTreeSelection(), false);
		}

 		firstMetricChangeEvent = true;
	}
   
	/**
	 * Returns null when nothing is selected, which updateMetricTree ignores.
	 */
	public Object getTreeSelection()
	{
		ITreeSelection sel = (ITreeSelection) treeViewer.getSelection();
		return sel.getFirstElement();
	}
    
    public void setFocus() 
    {
    	serverCombo.setFocus();
    }
    
    /**
     * Called when diagnostic collection starts or stops: updates the start and stop times and the
     * refresh button. It also asks the evaluation service to re-run the
     * isCollectingDiagnosticMetrics property test, so that expressions depending on it are
     * re-evaluated.
     */
    public void diagCollectionChanged()
    {
    	startTime.setText(projectRoot.getServiceStartTime());
    	stopTime.setText(projectRoot.getServiceStopTime());
    	configRefreshButton();
    	IEvaluationService service = (IEvaluationService) getSite().getService(IEvaluationService.class);
    	service.requestEvaluation("replPropertyTest.namespace.isCollectingDiagnosticMetrics");
    	
    	metricTableViewer.refresh();
    }

	/**
	 * Refresh is allowed only while metrics are being collected and a server is shown.
	 */
	private void configRefreshButton()
	{
		if (projectRoot.isCollectingDiagnosticMetrics() && (operServer != null))
		{
			refreshButton.setEnabled(true);
		}
		else
		{
			refreshButton.setEnabled(false);
		}
	}
	

	/**
	 * When info carries no OperServer, the known-server nodes are searched for the one holding
	 * this very OperatorInfo object; that server is added and the method returns. Otherwise, for
	 * major version 10 or later, an entry with the same name is removed first, which also clears
	 * the view if it was shown, and the server is added again.
	 */
	public void connected(OperatorInfo info) {
		OperServer operServer = info.getServer();
		 
		if (operServer==null) {
			//iterate through known servers to see if they include the newly connected one. if it is, add it
			IRootNode knownServer = consoleExplorerManager
		        .getRootKnownServerNode()
		        ;
		     
				int n = knownServer.getChildrenArray().length;
				for (int i=0; i<n; i++ ) {
					IOperatorNode server = (IOperatorNode)knownServer.getChildrenArray()[i];
					 
					 if( (server.isConnected()) && (server.getOperatorInfo().getMajorVersion() >= 10)){
						 // An identity comparison: the node must hold the same OperatorInfo
						 // instance that was passed in.
						 if (server.getOperatorInfo() == info) {
							 OperServer currentOperServer = server.getOperServer();
							 serverMap.put(currentOperServer.getName(), currentOperServer);
							 serverCombo.add(currentOperServer.getName());
							 makeInitialServerSelection();
							 return;
						}
					}
				}
		} else {
			
			// Removing the old entry first keeps a reconnect from adding a second combo item with
			// the same name.
			if (info.getMajorVersion() >= 10) {if (serverMap.get(operServer.getName()) != null) {
					removeServer(operServer);
				}
				 serverMap.put(operServer.getName(), operServer);
				 serverCombo.add(operServer.getName());
			}
		}
		makeInitialServerSelection();
	}
	
	/**
	 * Selects the first server only when items exist and none is chosen yet, so the user's choice
	 * is kept. Combo.select sends no selection event, so updateTree is not triggered here; the
	 * tree waits for a user selection or the next metric event.
	 */
	private void makeInitialServerSelection()
	{
		if (serverCombo.getItemCount() == 0)
		{
			return;
		}
		
		String selection = serverCombo.getText();

		if (selection == null || selection.isEmpty())
		{
			serverCombo.select(0);
		}
	}
	
	/**
	 * Acts only for servers of major version 10 or later that have an OperServer attached.
	 */
	private void removeServer(OperatorInfo info) {
		if (info.getMajorVersion() >= 10 && info.getServer() != null) {
			removeServer(info.getServer());
		}
	}

	/**
	 * Entries are matched by name. If the removed server is the one shown, the table and tree are
	 * cleared, operServer is reset and the refresh button is disabled.
	 */
	private void removeServer(OperServer removedServer) {
		String removedServerName = removedServer.getName();
		
		serverMap.remove(removedServerName);
		
		// remove an item from serverCombo with same name
		String[] registeredServerNames = serverCombo.getItems();
		// The item is looked up first, since Combo.remove(String) throws IllegalArgumentException
		// when the string is not in the list.
		for (String currentServerName : registeredServerNames)
		{
			if (currentServerName.equals(removedServerName))
			{
				serverCombo.remove(removedServer.getName());
				break;
			}
		}

		// currently active server is being disconnected, so clear the tree
		if (removedServer == operServer) {
			treeViewer.getTree().deselectAll();
			metricTableViewer.setInput(null);
			treeViewer.setInput(null);
			operServer = null;
			configRefreshButton();
		}
		
		// if we removed the last server, then we should reset firstMetricChangeEvent to false
		if (serverCombo.getItems().length == 0) {
			firstMetricChangeEvent = false;
		}
		
	}

	/**
	 * A disconnect and an operator removal go through the same removal path.
	 */
	public void disconnected(OperatorInfo info) {
		removeServer(info);

	}
	public void operatorInfoCreated(OperatorInfo info) {
	}
	public void operatorInfoRemoved(OperatorInfo info) {
		removeServer(info);
	}
	
	/**
	 * Drops the map and combo entries under the name currently returned by
	 * info.getServer().getName().
	 */
	public void operatorInfoRenamed(String previousName, String newname,OperatorInfo info) {
		if (info.getMajorVersion() >= 10) {
			serverMap.remove(info.getServer().getName());
			serverCombo.remove(info.getServer().getName());
		}
		 
	}

	public void expandTree() {
		treeViewer.expandAll();
	}
	
	public void collapseTree() {
		treeViewer.collapseAll();
	}
	/**
	 * The server the view currently shows, or null when none is shown.
	 */
	public OperServer getCurrentServer() {
		return operServer;
	}
	
	/**
	 * Opens a Yes/No question dialog with No as the default button, then maps the return code,
	 * used as a button index, to a string. Button 0 gives "YES" and button 1 gives "NO"; a
	 * negative code gives "CANCEL".
	 */
	public static String queryOne(String sTitle, String sMessage) {

		ConfirmDiagRefreshDialog dialog = new ConfirmDiagRefreshDialog(
				Display.getCurrent().getActiveShell(), sTitle, null, sMessage,
				MessageDialog.QUESTION, new String[] { IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL },
				1);

		dialog.open();
		String[] response = { "YES", "NO" }; //$NON-NLS-1$ //$NON-NLS-2$

		return dialog.getReturnCode() < 0 ? "CANCEL" : response[dialog.getReturnCode()]; //$NON-NLS-1$
	}

	/**
	 * Reapplies the auto-resize column layout when it is still installed, then marks the layout as
	 * done.
	 */
	public void relayout()
	{
		Object layout = metricTable.getLayout();
		if (layout instanceof AutoResizeTableLayout)
		{
			((AutoResizeTableLayout)layout).layout(metricTable, false, true);
		}
		layoutRequired = false;
	}
	
	/**
	 * Part of IPartAutoLayout; reports whether relayout still needs to run.
	 */
	public boolean isLayoutRequired()
	{
		return layoutRequired;
	}
	
	public void setLayoutRequired(boolean layoutRequired)
	{
		this.layoutRequired = layoutRequired;
	}


}
