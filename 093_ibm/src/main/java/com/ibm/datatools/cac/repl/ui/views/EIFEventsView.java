/*
 * Shows, for the subscription picked in the subscription view, three latency threshold sets as
 * tables of five rows each, along with collection start and stop times. createPartControl builds
 * the widgets and then registers with the workbench page and the metric model. After that, a
 * selection change or a metric change leads to updateSubName, which reads the target
 * subscription's metrics and fills each panel through initializeMetrics. The shared field sub
 * holds the current subscription. Every refresh goes through updateSubName, so that method decides
 * whether the panels show real values or placeholders.
 */
package com.ibm.datatools.cac.repl.ui.views;

import com.ibm.datatools.cac.CDAPlugin;
import com.ibm.datatools.cac.common.AutoResizeTableLayout;
import com.ibm.datatools.cac.common.HelpContexts;
import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.console.ui.repl.ProjectRoot;
import com.ibm.datatools.cac.messaging.IMetricChangeListener;
import com.ibm.datatools.cac.messaging.ModelRoot;
import com.ibm.datatools.cac.models.server.cacserver.TSub;
import com.ibm.datatools.cac.server.oper.impl.OperServer;
import com.ibm.datatools.cac.server.repl.impl.LatencyThresoldMetrics;
import com.ibm.datatools.cac.server.repl.impl.Subscription;
import com.ibm.datatools.cac.utils.LayoutUtilities;
import com.ibm.datatools.cac.utils.WorkbenchUtilities;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.core.commands.Command;
import org.eclipse.core.commands.State;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.ui.INullSelectionListener;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.part.ViewPart;
import org.eclipse.ui.services.IEvaluationService;

public class EIFEventsView extends ViewPart implements INullSelectionListener, ISelectionChangedListener, IMetricChangeListener
{
	/**
	 * View identifier string. It must match the id under which this view is declared to the
	 * workbench.
	 */
	public static final String ID_VIEW = "com.ibm.datatools.cac.repl.ui.views.EIFEventsView"; //$NON-NLS-1$

	/**
	 * Shown in the mean time field of the first panel when that panel has no metrics object.
	 */
	private static final int DEFAULT_MEANTIME_VALUE = 0;
	/**
	 * Shown in the heartbeat time field of the first panel when that panel has no metrics object.
	 */
	private static final int DEFAULT_HEARTBEATTIME_VALUE = 0;

	/**
	 * The subscription being shown, or null when none is selected. init and both selection
	 * listeners set it, and updateSubName reads it.
	 */
	protected Subscription sub = null;
	protected ToolBarManager toolbarManager;
	protected ToolBar toolbar;

	/**
	 * Singleton that supplies the start and stop times read by collectionChanged.
	 */
	private ProjectRoot projectRoot = ProjectRoot.INSTANCE;
	
	private Text thresholdSet1NameText;
	private Text thresholdSet2NameText;
    private Text thresholdSet3NameText;

    private Text meanTimeText;
    private Text heartBeatTimeText;

    private Text latencyStateSet1Text;
    private Text latencyStateSet2Text;
    private Text latencyStateSet3Text;

    
	/**
	 * One viewer per threshold set. Each gets a fresh ArrayList of EIFMetricColumn rows through
	 * setInput in initializeMetrics.
	 */
	private TableViewer thresholdSet1TableViewer;
    private TableViewer thresholdSet2TableViewer;
    private TableViewer thresholdSet3TableViewer;

	private Table thresholdSet1Table;
	private Table thresholdSet2Table;
	private Table thresholdSet3Table;

    /**
     * Read-only fields in the bottom panel, filled by collectionChanged. subName is the read-only
     * field in the top row that shows the subscription name.
     */
    private Text startTime = null;
    private Text stopTime = null;
    private Text subName = null;

	/**
	 * The widgets are built first because the calls near the end need them. createColumns must run
	 * before initializeMetrics fills rows, collectionChanged writes into startTime and stopTime,
	 * and updateSubName returns early while subName is still null.
	 */
	public void createPartControl(Composite parent)
	{
        parent.setLayout(LayoutUtilities.getDefaultViewGridLayout());
        
        Composite toolPanel = new Composite(parent, SWT.NONE);
        GridLayout toolPanelGridLayout = LayoutUtilities.getViewToolPanelGridLayout();
        // Three columns: the label, the name field and the hidden combo.
        toolPanelGridLayout.numColumns = 3;
        toolPanelGridLayout.horizontalSpacing = 10;
        toolPanel.setLayout(toolPanelGridLayout);
        toolPanel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        Label subscriptionLabel = new Label(toolPanel, SWT.NONE);
        subscriptionLabel.setText(Messages.EventLogDetailsDialog_6);
        subscriptionLabel.setLayoutData(new GridData());

        subName = new Text(toolPanel, SWT.NONE);
        subName.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));        
        subName.setEditable(false);

        // The combo is hidden but has no exclude flag in its layout data, so GridLayout still
        // gives it the third cell and its height in the top row.
        final Combo dummyCombo = new Combo(toolPanel, SWT.READ_ONLY);
        dummyCombo.setVisible(false);
                
	    // The three groups go inside a scrolled composite, so the content can be scrolled when the
	    // view is smaller than the panels.
	    final ScrolledComposite scrollPane = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
	    scrollPane.setLayoutData(new GridData(GridData.FILL_BOTH));
	    scrollPane.setExpandHorizontal(true);
	    scrollPane.setExpandVertical(true);
	    
	    Composite contentPanel = new Composite(scrollPane, SWT.NONE);
	    GridLayout gridLayout = new GridLayout();
        gridLayout.marginWidth = 0;
        gridLayout.marginHeight = 0;
	    contentPanel.setLayout(gridLayout);
	    contentPanel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));  
	    
	    // The scrolled composite only shows what setContent names. The minimum size, set at the
	    // end of this method, decides when the scroll bars appear.
	    scrollPane.setContent(contentPanel);
        
        Group thresholdSet1Group = new Group(contentPanel, SWT.NONE);
        GridData thresholdSet1GroupGridData = new GridData(SWT.FILL, SWT.FILL, true, false);
        thresholdSet1Group.setLayoutData(thresholdSet1GroupGridData);
        
        // The first group alone has four fields, since the mean and heartbeat times belong to
        // threshold set 1. The other two groups have only the name and the latency state above
        // their tables.
        GridLayout activeStandbyGroupGridLayout = LayoutUtilities.getDefaultGroupGridLayout();
        activeStandbyGroupGridLayout.numColumns = 3;
        // Adds 16 pixels to the default right margin of each group.
        activeStandbyGroupGridLayout.marginRight = activeStandbyGroupGridLayout.marginRight + 16;
        thresholdSet1Group.setLayout(activeStandbyGroupGridLayout);
        
		Label thresholdSet1NameLabel = new Label(thresholdSet1Group, SWT.NONE);
		thresholdSet1NameLabel.setText(Messages.EIF_EVENTS_VIEW_THRESHOLD_SET_NAME);
		thresholdSet1NameText = new Text(thresholdSet1Group, SWT.BORDER);
		thresholdSet1NameText.setEditable(false);
	    // Each read-only field spans the two columns after its label, so label and field fill one
	    // three-column row.
	    GridData thresholdSet1NameTextGridData = new GridData(SWT.BEGINNING, GridData.CENTER, false, false, 2, 1);
        thresholdSet1NameTextGridData.widthHint = 200;
		thresholdSet1NameText.setLayoutData(thresholdSet1NameTextGridData);
		
		Label latencyStateSet1Label = new Label(thresholdSet1Group, SWT.NONE);
		latencyStateSet1Label.setText(Messages.EIF_EVENTS_VIEW_LATENCY_STATE);
		latencyStateSet1Text = new Text(thresholdSet1Group, SWT.BORDER);
		latencyStateSet1Text.setEditable(false);
		GridData latencyStateSet1TextGridData = new GridData(SWT.BEGINNING, GridData.CENTER, false, false, 2, 1);
        latencyStateSet1TextGridData.widthHint = 200;
		latencyStateSet1Text.setLayoutData(latencyStateSet1TextGridData);
		
		Label meanTimeLabel = new Label(thresholdSet1Group, SWT.NONE);
		meanTimeLabel.setText(Messages.EIF_EVENTS_VIEW_MEAN_TIME);
		meanTimeText = new Text(thresholdSet1Group, SWT.BORDER);
		meanTimeText.setEditable(false);
        GridData meanTimeTextGridData = new GridData(SWT.BEGINNING, GridData.CENTER, false, false, 2, 1);
        meanTimeTextGridData.widthHint = 200;
		meanTimeText.setLayoutData(meanTimeTextGridData);

		Label heartBeatTimeLabel = new Label(thresholdSet1Group, SWT.NONE);
		heartBeatTimeLabel.setText(Messages.EIF_EVENTS_VIEW_HEARTBEAT_TIME);
		heartBeatTimeText = new Text(thresholdSet1Group, SWT.BORDER);
		heartBeatTimeText.setEditable(false);
        GridData heartBeatTimeTextGridData = new GridData(SWT.BEGINNING, GridData.CENTER, false, false, 2, 1);
        heartBeatTimeTextGridData.widthHint = 200;
		heartBeatTimeText.setLayoutData(heartBeatTimeTextGridData);
		
		// Full-row selection on a bordered table that spans all three columns. The same setup is
		// repeated for the other two sets.
		thresholdSet1TableViewer = new TableViewer(thresholdSet1Group, SWT.BORDER | SWT.FULL_SELECTION);
		thresholdSet1TableViewer.setLabelProvider(new TableLabelProvider());
		thresholdSet1TableViewer.setContentProvider(new ContentProvider());
        thresholdSet1Table = thresholdSet1TableViewer.getTable();
		thresholdSet1Table.setLinesVisible(true);
		thresholdSet1Table.setHeaderVisible(true);
		thresholdSet1Table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));
		
        Group thresholdSet2Group = new Group(contentPanel, SWT.NONE);
        thresholdSet2Group.setLayoutData(new GridData());
        GridData thresholdSet2GroupGridData = new GridData(SWT.FILL, SWT.FILL, true, false);
        thresholdSet2Group.setLayoutData(thresholdSet2GroupGridData);
        
        GridLayout thresholdSet2GroupGridLayout = LayoutUtilities.getDefaultGroupGridLayout();
        thresholdSet2GroupGridLayout.numColumns = 3;
        thresholdSet2GroupGridLayout.marginRight = thresholdSet2GroupGridLayout.marginRight + 16;
        thresholdSet2Group.setLayout(thresholdSet2GroupGridLayout);
        
		Label thresholdSet2NameLabel = new Label(thresholdSet2Group, SWT.NONE);
		thresholdSet2NameLabel.setText(Messages.EIF_EVENTS_VIEW_THRESHOLD_SET_NAME);
		thresholdSet2NameText = new Text(thresholdSet2Group, SWT.BORDER);
		thresholdSet2NameText.setEditable(false);
		GridData thresholdSet2NameTextGridData = new GridData(SWT.BEGINNING, GridData.CENTER, false, false, 2, 1);
        thresholdSet2NameTextGridData.widthHint = 200;
		thresholdSet2NameText.setLayoutData(thresholdSet2NameTextGridData);
		
		Label latencyStateSet2Label = new Label(thresholdSet2Group, SWT.NONE);
		latencyStateSet2Label.setText(Messages.EIF_EVENTS_VIEW_LATENCY_STATE);
		latencyStateSet2Text = new Text(thresholdSet2Group, SWT.BORDER);
		latencyStateSet2Text.setEditable(false);
		GridData latencyStateSet2TextGridData = new GridData(SWT.BEGINNING, GridData.CENTER, false, false, 2, 1);
        latencyStateSet2TextGridData.widthHint = 200;
		latencyStateSet2Text.setLayoutData(latencyStateSet2TextGridData);
		
		thresholdSet2TableViewer = new TableViewer(thresholdSet2Group, SWT.BORDER | SWT.FULL_SELECTION);
		thresholdSet2TableViewer.setLabelProvider(new TableLabelProvider());
		thresholdSet2TableViewer.setContentProvider(new ContentProvider());
        thresholdSet2Table = thresholdSet2TableViewer.getTable();
		thresholdSet2Table.setLinesVisible(true);
		thresholdSet2Table.setHeaderVisible(true);
		thresholdSet2Table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));
        
        Group thresholdSet3Group = new Group(contentPanel, SWT.NONE);
        thresholdSet3Group.setLayoutData(new GridData());
        
        GridData thresholdSet3GroupGridData = new GridData(SWT.FILL, SWT.FILL, true, false);
        thresholdSet3Group.setLayoutData(thresholdSet3GroupGridData);
        
        GridLayout thresholdSet3GroupGridLayout = LayoutUtilities.getDefaultGroupGridLayout();
        thresholdSet3GroupGridLayout.numColumns = 3;
        thresholdSet3GroupGridLayout.marginRight = thresholdSet3GroupGridLayout.marginRight + 16;
        thresholdSet3Group.setLayout(thresholdSet3GroupGridLayout);
        
        Label thresholdSet3NameLabel = new Label(thresholdSet3Group, SWT.NONE);
        thresholdSet3NameLabel.setText(Messages.EIF_EVENTS_VIEW_THRESHOLD_SET_NAME);
        thresholdSet3NameText = new Text(thresholdSet3Group, SWT.BORDER);
        thresholdSet3NameText.setEditable(false);
        GridData thresholdSet3NameTextGridData = new GridData(SWT.BEGINNING, GridData.CENTER, false, false, 2, 1);
        thresholdSet3NameTextGridData.widthHint = 200;
        thresholdSet3NameText.setLayoutData(thresholdSet3NameTextGridData);
        
        Label latencyStateSet3Label = new Label(thresholdSet3Group, SWT.NONE);
        latencyStateSet3Label.setText(Messages.EIF_EVENTS_VIEW_LATENCY_STATE);
        latencyStateSet3Text = new Text(thresholdSet3Group, SWT.BORDER);
        latencyStateSet3Text.setEditable(false);
        GridData latencyStateSet3TextGridData = new GridData(SWT.BEGINNING, GridData.CENTER, false, false);
        latencyStateSet3TextGridData.widthHint = 200;
        latencyStateSet3Text.setLayoutData(latencyStateSet3TextGridData);
            
        thresholdSet3TableViewer = new TableViewer(thresholdSet3Group, SWT.BORDER | SWT.FULL_SELECTION);
        thresholdSet3TableViewer.setLabelProvider(new TableLabelProvider());
        thresholdSet3TableViewer.setContentProvider(new ContentProvider());
        thresholdSet3Table = thresholdSet3TableViewer.getTable();
        thresholdSet3Table.setLinesVisible(true);
        thresholdSet3Table.setHeaderVisible(true);
        thresholdSet3Table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));
        
		createColumns(thresholdSet1Table);
        createColumns(thresholdSet2Table);
        createColumns(thresholdSet3Table);

		// Fills the tables with placeholder rows before any subscription is known. The true flag
		// also sets the mean and heartbeat fields to their defaults.
		initializeMetrics(null, thresholdSet1TableViewer, thresholdSet1NameText, latencyStateSet1Text, true);
		initializeMetrics(null, thresholdSet2TableViewer, thresholdSet2NameText, latencyStateSet2Text);
        initializeMetrics(null, thresholdSet3TableViewer, thresholdSet3NameText, latencyStateSet3Text);
        
        Composite bottomPanel = new Composite(parent, SWT.NONE);
        bottomPanel.setLayoutData(new GridData(SWT.FILL, GridData.END, true, true));
        GridLayout bottomPanelGridLayout = LayoutUtilities.getViewToolPanelGridLayout();
        // Bottom row holding the start and stop times.
        bottomPanelGridLayout.numColumns = 6;
        bottomPanel.setLayout(bottomPanelGridLayout);
        
        Label label = new Label(bottomPanel, SWT.NONE);

        // Start Time
        label.setText(Messages.ThroughputView_0);
        label.setLayoutData(new GridData());
        // The label's background is taken for the read-only time fields so they look like the
        // panel behind them and not like input boxes.
        Color greyBackground = label.getBackground();

        startTime = new Text(bottomPanel, SWT.NONE);
        startTime.setBackground(greyBackground);
        GridData textGridData = new GridData();
        textGridData.widthHint = 200;
        startTime.setLayoutData(textGridData);
        startTime.setEditable(false);

        // Stopped
        label = new Label(bottomPanel, SWT.NONE);
        label.setText(Messages.ThroughputView_1);
        GridData stoppedGridData = new GridData();
        // The 25-pixel indent separates the stop pair from the start time field.
        stoppedGridData.horizontalIndent = 25;
        label.setLayoutData(stoppedGridData);

        stopTime = new Text(bottomPanel, SWT.NONE);
        stopTime.setBackground(greyBackground);
        // This gets its own GridData with the same 200-pixel width hint as startTime.
        GridData stopTextGridData = new GridData();
        stopTextGridData.widthHint = 200;
        stopTime.setLayoutData(stopTextGridData);
        stopTime.setEditable(false);

        collectionChanged();

		// Only the first table gets a context menu and acts as the site's selection provider, so
		// contributions for this view's menu act on set 1 rows.
		MenuManager menuManager = new MenuManager();
		Menu menu = menuManager.createContextMenu(thresholdSet1Table);
		thresholdSet1Table.setMenu(menu);

        getSite().registerContextMenu(menuManager, thresholdSet1TableViewer);
        getSite().setSelectionProvider(thresholdSet1TableViewer);

        IWorkbenchPage page = getSite().getPage();
        // Listens only to the subscription view's post-selection events; the page delivers them to
        // selectionChanged(IWorkbenchPart, ISelection).
        page.addPostSelectionListener("com.ibm.datatools.cac.repl.ui.views.SubscriptionView", this); //$NON-NLS-1$

	    // After this, each metric update calls metricChanged. dispose removes the listener so no
	    // callbacks reach disposed widgets.
	    ModelRoot.INSTANCE.addMetricChangeListener(this);

        String contextId = HelpContexts.getHelpContextId("eif_events_view"); //$NON-NLS-1$
        CDAPlugin.getHelpSystem().setHelp(parent, contextId);

        // Shows the subscription that init may already have stored; the call made in init did
        // nothing because subName was still null then.
        updateSubName();
        
        // Measured last, after every child exists and is filled, so the computed size covers all
        // three groups.
        scrollPane.setMinSize(contentPanel.computeSize(SWT.DEFAULT, SWT.DEFAULT));
	}
	
    /**
     * Adds four columns in the order that TableLabelProvider.getColumnText reads by index. Their
     * weights 25, 25, 50 and 100 add up to 200, which gives about 12.5%, 12.5%, 25% and 50% of the
     * width, with minimum widths of 50, 25, 25 and 100 pixels.
     */
    public void createColumns(Table table)
	{
		TableColumn parameterNameColumn = new TableColumn(table, SWT.NONE);
		parameterNameColumn.setText(Messages.EIF_EVENTS_VIEW_PARAMETER);
		parameterNameColumn.setAlignment(SWT.LEFT);
		
		TableColumn currentValueColumn = new TableColumn(table, SWT.NONE);
		currentValueColumn.setText(Messages.EIF_EVENTS_VIEW_CURRENT_VALUE);
		
		TableColumn numberOccurrencesColumn = new TableColumn(table, SWT.NONE);
		numberOccurrencesColumn.setText(Messages.EIF_EVENTS_VIEW_NUMBER_OF_OCCURRENCES);
		
		TableColumn lastOccurrenceColumn = new TableColumn(table, SWT.NONE);
		lastOccurrenceColumn.setText(Messages.EIF_EVENTS_VIEW_LAST_OCCURRENCE_TIME);		
		
		AutoResizeTableLayout matchedTableLayout = new AutoResizeTableLayout();
	    matchedTableLayout.addColumnData(new ColumnWeightData(25, 50, true));
	    matchedTableLayout.addColumnData(new ColumnWeightData(25, 25, true));
	    matchedTableLayout.addColumnData(new ColumnWeightData(50, 25, true));
	    matchedTableLayout.addColumnData(new ColumnWeightData(100, 100, true));
	    table.setLayout(matchedTableLayout);
	}

	/**
	 * Runs before createPartControl. It marks the toggle command as on and stores the subscription
	 * that is selected now in the subscription view, so that the view opens already on that
	 * subscription.
	 */
	public void init(IViewSite site) throws PartInitException
	{
		super.init(site);
		
        setButtonState(true);

		SubscriptionView view = (SubscriptionView)WorkbenchUtilities.getViewPart("com.ibm.datatools.cac.repl.ui.views.SubscriptionView"); //$NON-NLS-1$
		if (view != null)
		{
			TreeSelection sel = (TreeSelection) view.getSelection();
			// Only one selected Subscription counts. With two or more elements, or with one of
			// another type, sub stays null.
			if (sel.size() == 1 && sel.getFirstElement() instanceof Subscription)
			{
				sub = (Subscription) sel.getFirstElement();
				updateSubName();
			}
		}
	}
	
	/**
	 * The reverse of init and createPartControl: sets the toggle state to off, then removes both
	 * listeners before the widgets are disposed.
	 */
	public void dispose()
	{
		setButtonState(false);
			
		IWorkbenchPage page = getSite().getPage();
		page.removePostSelectionListener("com.ibm.datatools.cac.repl.ui.views.SubscriptionView", this); //$NON-NLS-1$
		ModelRoot.INSTANCE.removeMetricChangeListener(this);
		super.dispose();
	}
	
	/**
	 * Called on each metric change. updateSubName already gives new input to all three viewers
	 * when a subscription has metrics; the extra refresh touches only the first viewer.
	 */
	public void refreshView()
	{
		updateSubName();
		thresholdSet1TableViewer.refresh();
	}

    /**
     * Updates the name field and, when there is a subscription, refreshes all three panels. It
     * returns early when the widgets are not created yet, and leaves the panels as they were when
     * the server or source system ID is missing. Clearing sub, or a subscription with no target
     * subscription, resets the panels to placeholders.
     */
    private void updateSubName()
    {
        if (subName == null)
            return;
        if (sub == null)
        {
            subName.setText("");
            clearMetrics();
        }
        else
        {
            subName.setText(sub.getName());
        }
        
        if (sub != null)
        {
            // A subscription without a target subscription has no metrics to show, so the panels
            // go back to placeholders, the same as when sub is null.
            TSub tsub = sub.getTargetSub();
            if( tsub == null )
            {
                clearMetrics();
                return;
            }
            
            OperServer server = (OperServer)tsub.getServer();
            // This local holds the source system ID and shadows the subName field within the rest
            // of this method.
            String subName = tsub.getSrcSysID();
            
            if( server == null || subName == null)
                return;
            
            // Called on the server with the source system ID before the three metric sets are read
            // from the target subscription.
            server.getLatencyMetrics(subName);
            
            parseMetrics( sub );
        }
    }

	/**
	 * initializeMetrics with null replaces only the table rows and, for set 1, the mean and
	 * heartbeat fields. It leaves the name and state fields as they were, so those are blanked
	 * here.
	 */
	private void clearMetrics()
	{
		initializeMetrics(null, thresholdSet1TableViewer, thresholdSet1NameText, latencyStateSet1Text, true);
		initializeMetrics(null, thresholdSet2TableViewer, thresholdSet2NameText, latencyStateSet2Text);
		initializeMetrics(null, thresholdSet3TableViewer, thresholdSet3NameText, latencyStateSet3Text);
		thresholdSet1NameText.setText("");
		thresholdSet2NameText.setText("");
		thresholdSet3NameText.setText("");
		latencyStateSet1Text.setText("");
		latencyStateSet2Text.setText("");
		latencyStateSet3Text.setText("");
	}

	/**
	 * Maps the three metric sets of the target subscription to the panels in order: active standby
	 * to panel 1, query threshold 1 to panel 2, query threshold 2 to panel 3. Only the first gets
	 * the set-1 flag. Callers must make sure getTargetSub is not null.
	 */
	private void parseMetrics(Subscription sub)
	{
		LatencyThresoldMetrics set1 = (LatencyThresoldMetrics)sub.getTargetSub().getActiveStandbyLatencyThresholdMetrics();
        LatencyThresoldMetrics set2 = (LatencyThresoldMetrics)sub.getTargetSub().getActiveQueryLatencyThreshold1Metrics();
        LatencyThresoldMetrics set3 = (LatencyThresoldMetrics)sub.getTargetSub().getActiveQueryLatencyThreshold2Metrics();
        
		initializeMetrics(set1, thresholdSet1TableViewer, thresholdSet1NameText, latencyStateSet1Text, true);		
		initializeMetrics(set2, thresholdSet2TableViewer, thresholdSet2NameText, latencyStateSet2Text);
        initializeMetrics(set3, thresholdSet3TableViewer, thresholdSet3NameText, latencyStateSet3Text);
	}
	
	/**
	 * For panels 2 and 3, which have no mean or heartbeat fields.
	 */
	private void initializeMetrics(LatencyThresoldMetrics ltm, TableViewer tv, Text thresholdSetNameText, Text latencyStateText)
	{
		initializeMetrics(ltm, tv, thresholdSetNameText, latencyStateText, false);
	}
	
	/**
	 * Builds the five rows in a fixed order: maximum, reset, critical, constrained and discrete.
	 * Each row holds the latency, the event count and the last time for one level. With a null
	 * metrics object the rows get zero values and empty times. The set1 flag limits the mean and
	 * heartbeat writes to the first panel.
	 */
	private void initializeMetrics(LatencyThresoldMetrics ltm, TableViewer tv, Text thresholdSetNameText, Text latencyStateText, boolean set1)
	{
	    ArrayList<EIFMetricColumn> metrics = new ArrayList<EIFMetricColumn>();
		
		if (ltm != null)
		{
			// Each event count is unboxed with longValue, so all five counts must be non-null when
			// a metrics object is given.
			metrics.add(new EIFMetricColumn(Messages.EIF_EVENTS_VIEW_MAXIMUM_TIME, ltm.getMaxLatency(), ltm.getMaxEventCount().longValue(), ltm.getMaxLatencyTime()));
			metrics.add(new EIFMetricColumn(Messages.EIF_EVENTS_VIEW_RESET_TIME, ltm.getResetLatency(), ltm.getResetEventCount().longValue(), ltm.getResetLatencyTime()));
			metrics.add(new EIFMetricColumn(Messages.EIF_EVENTS_VIEW_CRITICAL_TIME, ltm.getCriticalLatency(), ltm.getCriticalEventCount().longValue(), ltm.getCriticalLatencyTime()));
			metrics.add(new EIFMetricColumn(Messages.EIF_EVENTS_VIEW_CONSTRAINED_TIME, ltm.getConstrndLatency(), ltm.getConstrndEventCount().longValue(), ltm.getConstrndLatencyTime()));
			metrics.add(new EIFMetricColumn(Messages.EIF_EVENTS_VIEW_DISCRETE_TIME, ltm.getDiscreteLatency(), ltm.getDiscreteEventCount().longValue(), ltm.getDiscreteLatencyTime()));
		    
		    thresholdSetNameText.setText(ltm.getSetName());
		    latencyStateText.setText(ltm.getSetState());
		    
		    if (set1)
		    {
		    	meanTimeText.setText(String.valueOf(ltm.getMeanTime()));
		    	heartBeatTimeText.setText(String.valueOf(ltm.getHeartBeatTime()));
		    }
		}
		else
		{
            metrics.add(new EIFMetricColumn(Messages.EIF_EVENTS_VIEW_MAXIMUM_TIME));
            metrics.add(new EIFMetricColumn(Messages.EIF_EVENTS_VIEW_RESET_TIME));
            metrics.add(new EIFMetricColumn(Messages.EIF_EVENTS_VIEW_CRITICAL_TIME));
            metrics.add(new EIFMetricColumn(Messages.EIF_EVENTS_VIEW_CONSTRAINED_TIME));
            metrics.add(new EIFMetricColumn(Messages.EIF_EVENTS_VIEW_DISCRETE_TIME));
            
            if (set1)
            {
                meanTimeText.setText(String.valueOf(DEFAULT_MEANTIME_VALUE));
                heartBeatTimeText.setText(String.valueOf(DEFAULT_HEARTBEATTIME_VALUE));
            }
		}
		// A new list replaces the old input, and ContentProvider turns it into the table's rows.
		tv.setInput(metrics);
	}

	/**
	 * Callback from ModelRoot, registered in createPartControl. It rereads the current
	 * subscription's metrics.
	 */
	public void metricChanged()
	{
		refreshView();	
	}
	
	/**
	 * Returns the field as it stands, which may be null when no single subscription is selected.
	 */
	public Subscription getCurrentSub()
	{
		return sub;
	}
	
    /**
     * Sets the toggle state of the view command to the given value: true from init and false from
     * dispose. refreshElements then updates the menu and toolbar items bound to the command.
     */
    private void setButtonState(Boolean bool)
    {
        //update command toggle state
        ICommandService service = (ICommandService) PlatformUI.getWorkbench().getService(ICommandService.class);
        Command command = service.getCommand("com.ibm.datatools.cac.repl.ui.toggleEIFEventsView"); //$NON-NLS-1$
        State state = command.getState("com.ibm.datatools.cac.repl.ui.toggleEIFEventsViewState"); //$NON-NLS-1$
        state.setValue(bool);
        service.refreshElements(command.getId(), null);
    }

	/**
	 * Focus goes to the first table, which is also the selection provider.
	 */
	public void setFocus()
	{
	    thresholdSet1Table.setFocus();
	}

	/**
	 * One table row: the label of a threshold level, its current value, how many times it
	 * occurred, and when it last occurred.
	 */
	protected class EIFMetricColumn
	{
		private String metricName;
		private int currentValue;
		private long numberOfOccurances;
		private String lastOccurance;
		private static final int DEFAULT_CURRENT_VALUE = 0;
		private static final int DEFAULT_NUMBER_OCCURANCES = 0;
		private static final String DEFAULT_LAST_OCCURANCE = "";
		/**
		 * The server's placeholder timestamp. getLastOccurance shows it as an empty cell.
		 */
		private static final String SERVER_DEFAULT_LAST_OCCURANCE = "1900-01-01-00.00.00.000000";
		
		public EIFMetricColumn(String metricName, int currentValue, long numberOfOccurances, String lastOccurance)
		{
			this.metricName = metricName;
			this.currentValue = currentValue;
			this.numberOfOccurances = numberOfOccurances;
			this.lastOccurance = lastOccurance;
		}
		
		/**
		 * Placeholder row: zero value, zero count and an empty time, used when no metrics object
		 * exists.
		 */
		public EIFMetricColumn(String metricName)
		{
			this.metricName = metricName;
			this.currentValue = DEFAULT_CURRENT_VALUE;
			this.numberOfOccurances = DEFAULT_NUMBER_OCCURANCES;
			this.lastOccurance = DEFAULT_LAST_OCCURANCE;
		}
		
		public String getMetricName()
		{
			return metricName;
		}
		
		public int getCurrentValue()
		{
			return currentValue;
		}
		
		public long getNumberOfOccurances()
		{
			return numberOfOccurances;
		}
		
		/**
		 * lastOccurance must be non-null, because equals is called on it. The server placeholder
		 * is shown as empty; any other string is shown as it is.
		 */
		public String getLastOccurance()
		{
		    if (lastOccurance.equals(SERVER_DEFAULT_LAST_OCCURANCE))
		        return "";    
		    else
		        return lastOccurance;
		}
	}
	
	/**
	 * Input must be an ArrayList, as set by initializeMetrics. Its elements become the rows in
	 * list order.
	 */
	private class ContentProvider implements IStructuredContentProvider
	{
		public Object[] getElements(Object inputElement)
		{
			return ((ArrayList)inputElement).toArray();
		}
		
		public void dispose()
		{}
		
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
		{}
	}
	
	private class TableLabelProvider extends LabelProvider implements ITableLabelProvider
	{
		/**
		 * Maps column indexes 0 to 3 to the fields of a row, in the column order set by
		 * createColumns. An index out of range, or a null metric name, gives an empty string.
		 */
		public String getColumnText(Object element, int columnIndex)
		{
			String result = null;
			EIFMetricColumn metricColumn = (EIFMetricColumn)element;
			
			switch (columnIndex)
			{
				case 0: // Metric Name
					result = metricColumn.getMetricName();
					break;
				case 1: // Current Value
					result = String.valueOf(metricColumn.getCurrentValue());
					break;
				case 2: // Number Occurances
					result = String.valueOf(metricColumn.getNumberOfOccurances());
					break;
				case 3: // Last Occurrence
					result = metricColumn.getLastOccurance();
					break;				
			}
			
			if (result == null)
				result = ""; //$NON-NLS-1$
			
			return result;
		}

		public Image getColumnImage(Object element, int columnIndex)
		{
			return null;
		}
	}
	
	/**
	 * The page sends a null selection when nothing is selected; the outer test then ignores it and
	 * sub keeps its value. The viewer checks make sure the controls exist before anything is
	 * updated.
	 */
	public void selectionChanged(IWorkbenchPart part, ISelection selection)
	{				
		if (selection != null && thresholdSet1TableViewer != null && thresholdSet1TableViewer.getContentProvider() != null)
		{
			if (selection instanceof IStructuredSelection)
			{
				Iterator i = ((IStructuredSelection)selection).iterator();
				if ( i.hasNext())
				{
					Object obj = i.next();
					// The test on hasNext rejects a multi-selection. For example, two selected
					// subscriptions fall through to sub = null, the same as an empty selection, a
					// non-structured one or an object of another type.
					if (obj instanceof Subscription && !i.hasNext())
					{
						sub = (Subscription)obj;
		                updateSubName();						
						return;
					}						
				}				
			}
			// Clearing sub makes updateSubName blank the name and reset every panel to
			// placeholders.
			sub = null;
            updateSubName();			
		}
	}

	/**
	 * Needed for the ISelectionChangedListener interface; nothing is registered through it, and it
	 * does nothing.
	 */
	public void selectionChanged(SelectionChangedEvent event)
	{

	}


    /**
     * Public and called once from createPartControl after startTime and stopTime exist; before
     * that, those fields are null. It copies the collection times from ProjectRoot into the bottom
     * fields.
     */
    public void collectionChanged()
    {
        // update view
        startTime.setText(projectRoot.getStartTime());
        stopTime.setText(projectRoot.getStopTime());
        
        IEvaluationService service = (IEvaluationService) getSite().getService(IEvaluationService.class);
        // Asks the evaluation service to re-test this property, so that any enablement or
        // visibility expression using it is evaluated again.
        service.requestEvaluation("replPropertyTest.namespace.isCollectingStats"); //$NON-NLS-1$
    }

}
