package com.ibm.datatools.cac.repl.ui.views;

import com.ibm.datatools.cac.CDAPlugin;
import com.ibm.datatools.cac.common.AutoResizeTreeLayout;
import com.ibm.datatools.cac.common.HelpContexts;
import com.ibm.datatools.cac.common.IPartAutoLayout;
import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.console.ui.repl.ProjectRoot;
import com.ibm.datatools.cac.messaging.IMetricChangeListener;
import com.ibm.datatools.cac.messaging.ModelRoot;
import com.ibm.datatools.cac.repl.ui.charts.AbstractChartBuilder;
import com.ibm.datatools.cac.repl.ui.charts.ChartCanvas;
import com.ibm.datatools.cac.repl.ui.charts.StackedChartBuilder;
import com.ibm.datatools.cac.server.repl.impl.Subscription;
import com.ibm.datatools.cac.utils.LayoutUtilities;
import com.ibm.datatools.cac.utils.WorkbenchUtilities;

import java.util.Iterator;

import org.eclipse.birt.chart.model.Chart;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.INullSelectionListener;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.ViewPart;
import org.eclipse.ui.services.IEvaluationService;

/**
 * This view shows throughput metrics for the subscription selected in the subscription view, as a
 * tree of in and out counts above or beside a stacked chart of delete, update and insert values.
 */
public class ThroughputView extends ViewPart implements INullSelectionListener, ISelectionChangedListener, IMetricChangeListener, IPartAutoLayout {

public static final String ID_VIEW = "com.ibm.datatools.cac.repl.ui.views.ThroughputView";
	
	// == Current subscription =============================================
	protected Subscription sub = null;

	// == General State ====================================================
	protected ToolBarManager toolbarManager;
	protected ToolBar toolbar;
	protected Tree tree;
	protected TreeViewer treeViewer;
	
	// == References =======================================================
	private ProjectRoot projectRoot = ProjectRoot.INSTANCE;
	private Composite parentComposite;
	private SashForm sashform=null;
	
	// Status line
	IActionBars actionBars;
	IStatusLineManager statusLine;
	IProgressMonitor progressMonitor;

	// Builder for the charts 
	AbstractChartBuilder builder=null;
	
	// The chart canvas
	ChartCanvas canvas=null;
	
	private Text startTime = null;
	private Text stopTime = null;
	private Text subName = null;
	private boolean layoutRequired = true;
	private PartAutoLayoutListener partAutoLayoutListener;

	// == GUI ==============================================================

	/**
	 * Create the control.
	 * @param parent parent 
	 */
	public void createPartControl(Composite parent)
	{
		parentComposite=parent;
		parentComposite.setLayout(LayoutUtilities.getDefaultViewGridLayout());
		
		// Create toolbar panel for this view
		Composite toolPanel = new Composite(parentComposite, SWT.NONE);
		GridLayout toolPanelGridLayout = LayoutUtilities.getViewToolPanelGridLayout();
		// The three columns hold the label, the subscription name and the hidden combo.
		toolPanelGridLayout.numColumns = 3;
		toolPanelGridLayout.horizontalSpacing = 10;
		toolPanel.setLayout(toolPanelGridLayout);
		toolPanel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// Subscription label/text entry
		Label subscriptionLabel = new Label(toolPanel, SWT.NULL);
		subscriptionLabel.setText(Messages.EventLogDetailsDialog_6);
		subscriptionLabel.setLayoutData(new GridData());
		
		// Subscription name
		subName = new Text(toolPanel, SWT.NONE);
		subName.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		subName.setEditable(false);
		// This combo is never shown, but an invisible control still takes its grid cell. The
		// three-column row therefore keeps the combo's height next to the label and name text.
		Combo dummyCombo = new Combo(toolPanel, SWT.READ_ONLY);
		dummyCombo.setVisible(false);
		

		// Sash form for top half = the table
		sashform = new SashForm(parentComposite, SWT.VERTICAL);
		GridLayout gridLayout = new GridLayout();
		GridData data = new GridData(GridData.FILL_BOTH);
		sashform.setLayoutData(data);
		sashform.setLayout(gridLayout);
		
		// Create a composite to host the viewer
		Composite metricComposite = new Composite(sashform, SWT.NONE);
		metricComposite.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout metricLayout = new GridLayout();
		metricLayout.marginHeight = 0;
		metricLayout.marginWidth = 0;
		metricComposite.setLayout(metricLayout);
		
		// Create the abstract tree viewer to organize columns with
		tree = new Tree (metricComposite, SWT.BORDER);
		treeViewer = new TreeViewer(tree);
		tree.setLinesVisible(true);
		tree.setHeaderVisible(true);
		tree.setLayoutData(new GridData(GridData.FILL_BOTH));
	

		// Create columns
		createColumns();
		
		// Set content provider
		treeViewer.setContentProvider(new ThroughputContentProvider());
			
		// Set initial input and label provider
		treeViewer.setInput(sub);
		ThroughputLabelProvider labelProvider=new ThroughputLabelProvider(this);
		treeViewer.setLabelProvider(labelProvider);
		treeViewer.expandAll();

		// Tool bar panel at the bottom
		Composite bottomPanel = new Composite(parentComposite, SWT.NONE);
		bottomPanel.setLayoutData(new GridData(SWT.FILL, GridData.CENTER, true, false));
		GridLayout bottomPanelGridLayout = LayoutUtilities.getViewToolPanelGridLayout();
		// The four columns hold two label and text pairs, for the start and stop times.
		bottomPanelGridLayout.numColumns = 4;
		bottomPanel.setLayout(bottomPanelGridLayout);
		
		// Start time label/entry
		Label label = new Label(bottomPanel, SWT.NONE);
		label.setText(Messages.ThroughputView_0);
		label.setLayoutData(new GridData());
		// The label's background is reused so that the read-only time fields look like plain
		// labels rather than entry boxes.
		Color greyBackground = label.getBackground();
		startTime = new Text(bottomPanel, SWT.NONE);
		startTime.setBackground(greyBackground);
		GridData textGridData = new GridData();
		textGridData.widthHint=200;
		startTime.setLayoutData(textGridData);
		startTime.setEditable(false);
		
		// Stop time label/entry
		label = new Label(bottomPanel, SWT.NONE);
		label.setText(Messages.ThroughputView_1);
		GridData stoppedGridData=new GridData();
		stoppedGridData.horizontalIndent=25;
		label.setLayoutData(stoppedGridData);
		stopTime = new Text(bottomPanel, SWT.NONE);
		stopTime.setBackground(greyBackground);
		// This gets its own GridData with the same 200-pixel width hint as the start field.
		GridData stopTextGridData = new GridData();
		stopTextGridData.widthHint=200;
		stopTime.setLayoutData(stopTextGridData);
		stopTime.setEditable(false);
		// This fills the start and stop fields, so it must run after both text fields exist.
		collectionChanged();
		
		// Chart
		Chart chart = createChart();
		// The canvas is added to the sash after the metric composite, which makes it the second
		// pane: below the table, or to its right.
		canvas = new ChartCanvas(sashform, SWT.BORDER);
		canvas.setChart(chart);
		
		// Create context menu
		MenuManager menuManager = new MenuManager();
		Menu menu = menuManager.createContextMenu(tree);
		tree.setMenu(menu);
		getSite().registerContextMenu(menuManager, treeViewer);
		getSite().setSelectionProvider(treeViewer);
		
		// Add selection listeners
		IWorkbenchPage page = getSite().getPage();
		page.addPostSelectionListener("com.ibm.datatools.cac.repl.ui.views.SubscriptionView", this); //$NON-NLS-1$

		// Manage layout part listener
		partAutoLayoutListener = new PartAutoLayoutListener(this);
		page.addPartListener(partAutoLayoutListener);

		// Assign context ID
		CDAPlugin.getHelpSystem().setHelp(parent, ""); //$NON-NLS-1$
		
		// Add listener for model events
		ModelRoot.INSTANCE.addMetricChangeListener(this);

		// Register as selection provider
		getSite().setSelectionProvider(treeViewer);
		
		// Get the status line manager
		actionBars = getViewSite().getActionBars();
		statusLine = actionBars.getStatusLineManager();
		progressMonitor = statusLine.getProgressMonitor();
		
		// Lay the table and chart side by side when the view is nearly as wide as the shell
		parentComposite.addControlListener(
			new ControlListener() {
				public void controlMoved(ControlEvent arg0) {}
				public void controlResized(ControlEvent arg0) {
					// There is no active shell when focus is outside the application, so the
					// orientation is left as it is in that case.
					Shell shell = Display.getCurrent().getActiveShell();
					// there may be no active shell
					if (shell != null) {
						Rectangle displayBounds = shell.getClientArea();
						Rectangle viewBounds = parentComposite.getBounds ();
						// The view counts as wide when it takes more than 90% of the active
						// shell's client area. For example, with a shell 1000 pixels wide, a view
						// wider than 900 puts the table and chart side by side, and anything
						// narrower stacks them. Resizing back across that line flips the
						// orientation again.
						if (viewBounds.width > displayBounds.width*0.9) {
							sashform.setOrientation(SWT.HORIZONTAL);
						}
						else {
							sashform.setOrientation(SWT.VERTICAL);
						}
					}
				}
			}
		);
		
		// Context help
		String contextId = HelpContexts.getHelpContextId("throughput_view"); //$NON-NLS-1$
		CDAPlugin.getHelpSystem().setHelp(parent, contextId);

   }


	// Create the columns 	
	public void createColumns() {
		TreeColumn metricColumn = new TreeColumn (tree, SWT.NONE);
		metricColumn.setText(Messages.THROUGHPUT_METRIC);
		TreeColumn inColumn = new TreeColumn (tree, SWT.NONE);
		inColumn.setAlignment(SWT.LEFT);
		inColumn.setText(Messages.THROUGHPUT_IN);
		TreeColumn cumInColumn = new TreeColumn (tree, SWT.NONE);
		cumInColumn.setAlignment(SWT.LEFT);
		cumInColumn.setText(Messages.THROUGHPUT_CUM_IN);
		TreeColumn outColumn = new TreeColumn (tree, SWT.NONE);
		outColumn.setAlignment(SWT.LEFT);
		outColumn.setText(Messages.THROUGHPUT_OUT);
		TreeColumn cumOutColumn = new TreeColumn (tree, SWT.NONE);
		cumOutColumn.setAlignment(SWT.LEFT);
		cumOutColumn.setText(Messages.THROUGHPUT_CUM_OUT);

		// Specify column widths
		AutoResizeTreeLayout layout = new AutoResizeTreeLayout();
		// The weights total 80, so the metric column gets a quarter of the width and each count
		// column 3/16. Every column has a 50-pixel minimum and is resizable.
		layout.addColumnData(new ColumnWeightData (20, 50, true)); 
		layout.addColumnData(new ColumnWeightData (15, 50, true)); 
		layout.addColumnData(new ColumnWeightData (15, 50, true)); 
		layout.addColumnData(new ColumnWeightData (15, 50, true)); 		
		layout.addColumnData(new ColumnWeightData (15, 50, true)); 		
		tree.setLayout(layout);
		
	}

	// Create and initialize the chart.  This actually only creates the builder that the chart canvas
	// is based off of.  In other words, the actual chart is just the product that will be used by the
	// canvas to do the rendering.
	private Chart createChart()
	{
		// Create the builder that will be used to generate the chart
		builder = new StackedChartBuilder(true, null, null, Messages.ThroughputView_3);
		((StackedChartBuilder)builder).setYColor(29);
				
		// The builder field must be assigned before this call, because setChartValues uses it.
		setChartValues();
		builder.build();
		
		return builder.getChart();
	}
	
	// Does the actual "rebuild" of the chart using the builder, then sets the chart in the canvas
	// and redraws it.
	private void rebuildChart()
	{
		// Values are reloaded from the current subscription each time, since the series are
		// cleared before being set.
		setChartValues();
		builder.build();
		canvas.setChart(builder.getChart());
		canvas.redraw();
	}
	
	// Sets the chart values
	private void setChartValues()
	{
		builder.clearYAxisValues();

		// No throughput data
		if (sub==null || sub.getTimes()==null)
		{
			// Make up 20 0 values
			String[] xTime = new String [20];
			int i=0;
			for (i=0; i<20; i++) {
				xTime[i]="00:00:00"; //$NON-NLS-1$
			}
			double[] temp = new double [20];
			for (i=0; i<20; i++) {
				temp[i]=0;
			}
			builder.setXAxisValues(xTime);
			builder.setYAxisValues(temp, Messages.ThroughputView_4);	
			builder.setYAxisValues(temp, Messages.ThroughputView_5);
			builder.setYAxisValues(temp, Messages.ThroughputView_6);
			return;
		}
		else
		{
			builder.setXAxisValues(sub.getTimes());		
			builder.setYAxisValues(sub.getDeleteValues(), Messages.ThroughputView_4);
			builder.setYAxisValues(sub.getUpdateValues(), Messages.ThroughputView_5);
			builder.setYAxisValues(sub.getInsertValues(), Messages.ThroughputView_6);
		}
		builder.build();
	}
	
	// Get current selection
	public ISelection getSelection() {
		return treeViewer.getSelection();
	}

	// Init based on parent view
	public void init(IViewSite site) throws PartInitException {
		super.init(site);
		SubscriptionView view = (SubscriptionView)WorkbenchUtilities.getViewPart("com.ibm.datatools.cac.repl.ui.views.SubscriptionView"); //$NON-NLS-1$
		if (view!=null) {
			// The cast assumes the subscription view always hands out a TreeSelection. Only a
			// single selected Subscription is taken as the subscription.
			TreeSelection sel = (TreeSelection)view.getSelection();
			if (sel.size()==1 && sel.getFirstElement() instanceof Subscription) {
				sub=(Subscription)sel.getFirstElement();
				updateSubName();
			}
		}		
	}
		
	// Remove listeners
	public void dispose() {
		
		// Remove selection listeners
		IWorkbenchPage page = getSite().getPage();
		// This removes the listeners added in createPartControl, so the disposed view no longer
		// receives selection or metric events.
		page.removePostSelectionListener("com.ibm.datatools.cac.repl.ui.views.SubscriptionView", this); //$NON-NLS-1$
		if (partAutoLayoutListener != null)
			page.removePartListener(partAutoLayoutListener);
		ModelRoot.INSTANCE.removeMetricChangeListener(this);
		
		// Call superclass
		super.dispose();

	}

	// Refreshes the entire view, including the tree viewer
	// and the chart.
	public void refreshView()
	{
		// Refresh view
		refreshViewer();
	}

	private void refreshViewer()
	{
		treeViewer.refresh();
		rebuildChart();
	}

	// refreshes  the entire view, then sets focus and
	// selection on the specified object.
	public void refreshView(Subscription sub)
	{
		// Refresh view
		refreshView();
		tree.setFocus();

		// Select the specified object in the tree viewer
		treeViewer.setSelection(new StructuredSelection(sub));
	}
	
	private void updateSubName() {
		// init can call this before createPartControl has created the text field, so a null field
		// is skipped. The name is then only filled on a later selection.
		if (subName==null) return;
		if (sub==null) 
			subName.setText(""); //$NON-NLS-1$
		else
			subName.setText(sub.getName());
	}

	/**
	 * Every metric change refreshes both the tree and the chart.
	 */
	public void metricChanged() {
		refreshView();
	}
	
	/**
	 * Returns the current subscription.
	 */
	public Subscription getCurrentSub() {
		return sub;
	}
	
	public void setFocus() {
		tree.setFocus();
	}

	public void selectionChanged(IWorkbenchPart part, ISelection selection) {

		// Selection events can arrive before createPartControl has built the viewer and set its
		// content provider, so they are ignored until then.
		if (selection == null || treeViewer == null || treeViewer.getContentProvider() == null) return;

		// Selections made in this view only refresh the status line counts. They must not reset
		// the current subscription shown here.
		if (part instanceof ThroughputView) {
			updateStatusLine();
		} else {
			if (selection instanceof IStructuredSelection) {
				Iterator i = ((IStructuredSelection)selection).iterator();
				if (i.hasNext()) {
					Object obj = i.next();
					// Only a selection of exactly one element that is a Subscription becomes the
					// current subscription. Multi-selections and other types fall through to the
					// clearing branch below.
					if (obj instanceof Subscription && !i.hasNext()) {
						sub=(Subscription)obj;
						updateSubName();
						treeViewer.setInput(sub);
						treeViewer.expandAll();
						rebuildChart();
						return;
					}
				}
			}
			// Any selection that is not a single Subscription clears the name and the tree input.
			// The chart keeps its last content until the next rebuild.
			sub=null;
			updateSubName();
			treeViewer.setInput(null);
		}
	}
	
	// Update status message to show number of items selected.
	private void updateStatusLine() {
		// The message is bound with the number of selected rows and the number of top-level items
		// in the tree, in that order.
		statusLine.setMessage(NLS.bind(Messages.ThroughputView_11, new Object[] {Integer.valueOf(tree.getSelectionCount()), Integer.valueOf(tree.getItemCount())}));
	}

	public void selectionChanged(SelectionChangedEvent event) {	}

	public void collectionChanged() {
		startTime.setText(projectRoot.getStartTime());
		stopTime.setText(projectRoot.getStopTime());
		
		IEvaluationService service = (IEvaluationService)getSite().getService(IEvaluationService.class);
	    // This forces a re-evaluation of the statistics-collection property, so expressions that
	    // depend on it update after the times change.
	    service.requestEvaluation("replPropertyTest.namespace.isCollectingStats"); //$NON-NLS-1$

	}
	
	public void relayout() {
		Object layout = tree.getLayout();
		if (layout instanceof AutoResizeTreeLayout) {
			((AutoResizeTreeLayout)layout).layout(tree, false, true);
		}
		// A layout pass satisfies the pending request. The flag stays false until
		// setLayoutRequired sets it again.
		layoutRequired = false;
	}

	public boolean isLayoutRequired() {
		return layoutRequired;
	}

	public void setLayoutRequired(boolean layoutRequired) {
		this.layoutRequired = layoutRequired;
	}
}
