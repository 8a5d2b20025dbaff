/*
 * Shows replication subscriptions in a sortable, searchable multi-column tree whose input is the
 * ProjectRoot singleton. createPartControl builds the search bar, tree, columns, providers, sorter
 * and context menu, then registers the view with ModelRoot (subscription and metric changes), the
 * workbench page (selections and part activation) and RefreshManager; dispose removes each of
 * these registrations. A refresh goes out through refreshView, which starts an indeterminate
 * status-line task and asks ProjectRoot to reload. The task ends in modelChanged when a
 * "model_loaded" event arrives, which also refreshes the tree and rebinds events to subscriptions.
 * setFocus and selectionChanged keep the selection and status line in step with server
 * availability.
 */
package com.ibm.datatools.cac.repl.ui.views;

import com.ibm.datatools.cac.CDAPlugin;
import com.ibm.datatools.cac.common.AutoResizeTreeLayout;
import com.ibm.datatools.cac.common.HelpContexts;
import com.ibm.datatools.cac.common.IPartAutoLayout;
import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.common.SearchBar;
import com.ibm.datatools.cac.common.TypeAheadTreeSearchable;
import com.ibm.datatools.cac.console.ui.repl.ProjectRoot;
import com.ibm.datatools.cac.messaging.IChangeListener;
import com.ibm.datatools.cac.messaging.IMetricChangeListener;
import com.ibm.datatools.cac.messaging.ModelChangeEvent;
import com.ibm.datatools.cac.messaging.ModelRoot;
import com.ibm.datatools.cac.models.server.cacserver.SSub;
import com.ibm.datatools.cac.server.oper.impl.IOperObject;
import com.ibm.datatools.cac.server.oper.impl.IOperObjectListener;
import com.ibm.datatools.cac.server.oper.util.RefreshManager;
import com.ibm.datatools.cac.server.repl.impl.ReplEvent;
import com.ibm.datatools.cac.server.repl.impl.Subscription;
import com.ibm.datatools.cac.utils.LayoutUtilities;
import com.ibm.datatools.cac.utils.ResourceLoader;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.part.ViewPart;
import org.eclipse.ui.services.IEvaluationService;

/**
 * This class renders the Subscriptions view itself
 * 
 */
public class SubscriptionView extends ViewPart implements ISelectionListener,
    IChangeListener, IMetricChangeListener,IOperObjectListener,IPartAutoLayout {
  
  /**
   * The same string is passed to the second, part-filtered post-selection registration in
   * createPartControl and to its removal in dispose.
   */
  public static final String ID_VIEW = "com.ibm.datatools.cac.repl.ui.views.SubscriptionView";

  protected ToolBarManager toolbarManager;
  protected ToolBar toolbar;
  protected Tree tree;
  protected TreeViewer treeViewer;
  private ProjectRoot projectRoot = ProjectRoot.INSTANCE;
  private GenericLabelSorter sorter;
  private Error[] trackingErrors = null;
  private Object[] trackingObjects = null;
  
  protected TreeColumn targetColumn = null;
  protected TreeColumn sourceColumn = null;
  protected TreeColumn subscriptionColumn = null;
  protected TreeColumn subColumn = null;
  protected TreeColumn stateColumn = null;
  protected TreeColumn latencyColumn = null;
  protected TreeColumn schedEndColumn = null;
  /**
   * Holds the first Subscription of the latest structured selection seen by selectionChanged.
   */
  protected com.ibm.datatools.cac.server.repl.impl.Subscription currentSub = null;
  protected SearchBar searchBar;
  /**
   * Starts true so a layout is pending until relayout first runs; read through isLayoutRequired
   * and reset through setLayoutRequired.
   */
  private boolean layoutRequired = true;
  /**
   * When true, setFocus replaces the viewer input instead of asking ProjectRoot to recheck
   * servers, then clears the flag.
   */
  private boolean modelChanged = false;
  private PartAutoLayoutListener subScriptionViewPartListener;
  IActionBars actionBars;
  IStatusLineManager statusLine;
  /**
   * Status-line monitor shared by setFocus, refreshView and modelChanged to show and end the
   * indeterminate loading task.
   */
  IProgressMonitor progressMonitor;

  /**
   * Constructor for the Subscription View
   */
  public SubscriptionView() {
    super();
  }

  /**
   * @see org.eclipse.ui.part.WorkbenchPart#createPartControl(org.eclipse.swt.widgets.Composite)
   */
  public void createPartControl(Composite parent) {
    Composite container = new Composite(parent, SWT.NONE);
    container.setLayout(LayoutUtilities.getDefaultViewGridLayout());
    
    // This help context is replaced near the end of the method once the subscriptions_view context
    // id is looked up.
    CDAPlugin.getHelpSystem().setHelp(parent, "");
    
    // Create the top panel to hold the search bar
    Composite topPanel = new Composite(container, SWT.NONE);
    topPanel.setLayoutData(new GridData(SWT.FILL, GridData.CENTER, true, false));
    GridLayout topLayout = LayoutUtilities.getViewToolPanelGridLayout();
    topPanel.setLayout(topLayout);
    searchBar = new SearchBar(topPanel, SWT.NONE, 2, getTitle());
    
    GridData gd = new GridData(GridData.FILL_HORIZONTAL);
    gd.horizontalAlignment = SWT.RIGHT;
    searchBar.setLayoutData(gd);
    
    // Zero margins and spacing let the tree fill the whole panel below the search bar.
    Composite treePanel = new Composite(container, SWT.FLAT);
    treePanel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
    GridLayout treePanelLayout = new GridLayout();
    treePanelLayout.numColumns = 1;
    treePanelLayout.marginTop = 0;
    treePanelLayout.marginLeft = 0;
    treePanelLayout.marginBottom = 0;
    treePanelLayout.marginRight = 0;
    treePanelLayout.marginWidth = 0;
    treePanelLayout.marginHeight = 0;
    treePanelLayout.horizontalSpacing = 0;
    treePanelLayout.verticalSpacing = 0;
    treePanel.setLayout(treePanelLayout);

    // Create and configure the "tree"
    tree = new Tree(treePanel, SWT.FULL_SELECTION | SWT.BORDER | SWT.MULTI);
    treeViewer = new TreeViewer(tree);
    tree.setLayoutData(new GridData(GridData.FILL_BOTH));
    tree.setLinesVisible(true);
    tree.setHeaderVisible(true);
    // Columns are created before the providers and sorter are attached, so column indexes are
    // fixed before the first labels are produced.
    createColumns();
    treeViewer.setContentProvider(new SubscriptionContentProvider());
    treeViewer.setInput(projectRoot);
    // add self to change listener.
    ModelRoot.INSTANCE.addSubChangeListener(this);
    // set this to be a part selection provider listener 
    IWorkbenchPage page = getSite().getPage();
    // Receives post-selection events from every part in the page, handled by selectionChanged.
    page.addPostSelectionListener(this);
    
    // The listener is given this view as its IPartAutoLayout, so it can query isLayoutRequired and
    // call relayout.
    subScriptionViewPartListener=new PartAutoLayoutListener(this);
    page.addPartListener(subScriptionViewPartListener);
    
    SubscriptionLabelProvider labelProvider = new SubscriptionLabelProvider();
    treeViewer.setLabelProvider(labelProvider);
    // The sorter orders rows by the label provider's text; clicking a column header changes which
    // column it compares.
    sorter = new GenericLabelSorter(labelProvider);
    treeViewer.setSorter(sorter);
    // refresh the whole view
    treeViewer.refresh(projectRoot, true);

    // create context menu (right-click)
    MenuManager menuManager = new MenuManager();
    Menu menu = menuManager.createContextMenu(tree);
    tree.setMenu(menu);
    // Registering the menu with the site lets other contributions add actions to it, based on the
    // viewer's selection.
    getSite().registerContextMenu(menuManager, treeViewer);

    // Makes the tree's selection visible to other parts' selection listeners and to the context
    // menu.
    getSite().setSelectionProvider(treeViewer);

    // This is a second registration of this view, filtered to its own part id.
    page.addPostSelectionListener("com.ibm.datatools.cac.repl.ui.views.SubscriptionView",this);
    
    // Metric updates arrive in metricChanged, which only refreshes labels.
    ModelRoot.INSTANCE.addMetricChangeListener(this);
    
    actionBars= getViewSite().getActionBars();
    statusLine= actionBars.getStatusLineManager();
    
    progressMonitor=statusLine.getProgressMonitor();
    
    String contextId = HelpContexts.getHelpContextId( "subscriptions_view" );
    
     CDAPlugin.getHelpSystem().setHelp(parent, contextId);
    
     TypeAheadTreeSearchable searchable = new TypeAheadTreeSearchable(treeViewer,0, true, null);
 	 
 	 searchBar.setSearchable(searchable);
  
 	// Operation notifications arrive in notifyChanged; dispose removes the listener with the same
 	// null first argument.
 	RefreshManager.getInstance().AddListener(null, this);
  }

  /**
   * Create all retrieved columns and add listeners when column header is
   * selected (sorting).
   */
  public void createColumns() {
    // tree.indexOf yields the column's creation index, so the sorter's column index matches the
    // order in which the columns are created below.
    SelectionListener headerListener = new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e) {
        int column = tree.indexOf((TreeColumn) e.widget);
        sorter.setColumnIndex(column, tree);
        treeViewer.refresh();
      }
    };

    // create columns
    subColumn = new TreeColumn(tree, SWT.NONE);
    subColumn.setText(Messages.SUB_COLUMN);
    subColumn.addSelectionListener(headerListener);

    stateColumn = new TreeColumn(tree, SWT.NONE);
    stateColumn.setText(Messages.ReplicationState);
    stateColumn.addSelectionListener(headerListener);
    
    latencyColumn = new TreeColumn(tree, SWT.NONE);
    latencyColumn.setText(Messages.LATENCY_COLUMN);
    latencyColumn.addSelectionListener(headerListener);
    
    schedEndColumn = new TreeColumn(tree, SWT.NONE);
    schedEndColumn.setText(Messages.SCHEDEND_COLUMN);
    schedEndColumn.addSelectionListener(headerListener);
    
    sourceColumn = new TreeColumn(tree, SWT.NONE);
    sourceColumn.setText(Messages.SOURCE_COLUMN);
    sourceColumn.addSelectionListener(headerListener);
   
    targetColumn = new TreeColumn(tree, SWT.NONE);
    targetColumn.setText(Messages.TARGET_COLUMN);
    targetColumn.addSelectionListener(headerListener);
   

    // Column data pairs with the columns by order. For example, the first entry is weight 20 with
    // a minimum of 90 pixels, so the subscription column gets 20/97 of the width, since the
    // weights sum to 97, but never less than 90.
    AutoResizeTreeLayout layout = new AutoResizeTreeLayout();
    layout.addColumnData(new ColumnWeightData(20, 90, true));
    layout.addColumnData(new ColumnWeightData(11, 50, true));
    layout.addColumnData(new ColumnWeightData(10, 40, true));
    layout.addColumnData(new ColumnWeightData(16, 40, true));
    layout.addColumnData(new ColumnWeightData(20, 90, true));
    layout.addColumnData(new ColumnWeightData(20, 90, true));
    tree.setLayout(layout);

  }

  /**
   * Gets the selection
   * 
   * @return ISelection
   */
  public ISelection getSelection() {
    return treeViewer.getSelection();
  }

  /**
   * Disposes of the view
   */
  public void dispose() {
    // Undoes every registration made in createPartControl before the superclass releases the part.
    IWorkbenchPage page = getSite().getPage();
    page.removePostSelectionListener(this);
    page.removePostSelectionListener("com.ibm.datatools.cac.repl.ui.views.SubscriptionView",this);
    // The part listener field stays null if createPartControl never got as far as creating it.
    if (subScriptionViewPartListener != null)
      page.removePartListener(subScriptionViewPartListener);
    ModelRoot.INSTANCE.removeSubChangeListener(this);
    ModelRoot.INSTANCE.removeMetricChangeListener(this);
    RefreshManager.getInstance().removeListener(null, this);
    super.dispose();
  }

  /**
   * @see org.eclipse.ui.IWorkbenchPart#setFocus()
   */
  public void setFocus() {
		// A total of -1 (IProgressMonitor.UNKNOWN) makes the status-line progress indeterminate.
		progressMonitor.beginTask(Messages.SubscriptionView_2, -1);
    if (modelChanged) {
      treeViewer.setInput(projectRoot);
      modelChanged = false;
    }
    else {
      projectRoot.reCheckServers();
    }
    tree.setFocus();
    progressMonitor.done(); 
    // An empty selection becomes the first top-level row. A single selection is set again so that
    // selection listeners and the status line are notified. A multi-row selection is left as it
    // is, and an empty tree clears the selection.
    if (tree.getItemCount() > 0) {
      if (tree.getSelectionCount() == 0) {
        treeViewer.setSelection(new StructuredSelection(tree.getItem(0).getData()));
      }
      else if (tree.getSelectionCount() == 1) {
        treeViewer.setSelection(new StructuredSelection(tree.getSelection()[0].getData()));
      }
    }
    else {
      treeViewer.setSelection(null);
    }
 	progressMonitor.done();
    updateStatusLine();

  }

  /**
   * Whenever simple refresh called, mainly to refresh the metrics
   */
  public void refreshView() {
    // Skipped while the viewer is busy. Otherwise the search is cleared and a task is started that
    // modelChanged ends when the reload reports back.
    if (!treeViewer.isBusy()) {
    	searchBar.clearSearch();
    	progressMonitor.beginTask(Messages.SubscriptionView_2, -1);
    	ProjectRoot.INSTANCE.loadReplObjectsForServers();
    }
  }
  /**
   * Whenever simple refresh called, mainly to refresh the metrics
   */
  public void refreshViewFromServers() {
    refreshView();
  }
  /**
   * Whenever simple refresh called, mainly to refresh the metrics
   */
  public void refreshView(Subscription sub) {
    // The selection is cleared before selecting the subscription, so selecting the already
    // selected subscription still counts as a change.
    refreshView();
    tree.setFocus();
    treeViewer.setSelection(null);
    treeViewer.setSelection(new StructuredSelection(sub));
  }
  /**
   * Points each event that has a subscription at the first Subscription in ProjectRoot's current
   * list that matches it. A match means the same source subscription SrcSysID on the event's
   * server or, failing that, the same target subscription SrcSysID on that server. Events without
   * a subscription keep none.
   */
  private void reassociateSubEvents() {
    List<ReplEvent> eventsList = projectRoot.getEvents();
    List<Subscription> subsList = projectRoot.getSubscriptions();
    int subsCount = subsList.size();    
    for (Iterator<ReplEvent> eventsItr = eventsList.iterator(); eventsItr.hasNext();) {
      ReplEvent e = eventsItr.next();
      if (e.getSubscription() == null) {
        continue;
      }
      boolean keepLooping = true;
      // keepLooping ends the scan at the first match, and the source-side match is tried before
      // the target-side one for each candidate.
      for (int i=0; i< subsCount && keepLooping; i++) {
        Subscription curSub = subsList.get(i);
        if (curSub.getSourceSub() != null && e.getSubscription().getSourceSub() != null) {
          if (curSub.getSourceSub().getSrcSysID().equals(e.getSubscription().getSourceSub().getSrcSysID()) &&
              curSub.getSourceSub().getServer().equals(e.getServer())) {
            e.setSubscription(curSub);
            keepLooping = false;
          }
        }
        // The target-side match is tried only if the source side did not match this candidate, and
        // both target subscriptions must exist.
        if (keepLooping && curSub.getTargetSub() != null && e.getSubscription().getTargetSub() != null) {
          if (curSub.getTargetSub().getSrcSysID().equals(e.getSubscription().getTargetSub().getSrcSysID()) &&
              curSub.getTargetSub().getServer().equals(e.getServer())) {
            e.setSubscription(curSub);
            keepLooping = false;
          }
        }
      }
    }
  }
  
  /**
   * With both an active source and an active target, the error is cleared and counts are shown.
   * Otherwise the error message depends on which side lacks an active server: target only, source
   * only, or neither.
   */
  private void updateStatusLine() {
	  if (ProjectRoot.INSTANCE.isHaveActiveSourceAndTarget()) {
		  statusLine.setErrorMessage(null);
		  // getItemCount counts only top-level rows, so the message reads as the selected count
		  // out of the top-level subscription count.
		  statusLine.setMessage(ResourceLoader.INSTANCE.queryImage("subscription.gif"),
				  NLS.bind(Messages.SubscriptionView_3,  tree.getSelectionCount(),  tree.getItemCount()));
	  } else if(!ProjectRoot.INSTANCE.isHaveActiveSource() && ProjectRoot.INSTANCE.isHaveActiveTarget()) {
		  statusLine.setErrorMessage(ResourceLoader.INSTANCE.queryImage("event_type_error.gif"), Messages.SubscriptionView_4);
	  } else if(ProjectRoot.INSTANCE.isHaveActiveSource() && !ProjectRoot.INSTANCE.isHaveActiveTarget()) {
		  statusLine.setErrorMessage(ResourceLoader.INSTANCE.queryImage("event_type_error.gif"), Messages.SubscriptionView_5);
	  } else if(!ProjectRoot.INSTANCE.isHaveActiveSource() && !ProjectRoot.INSTANCE.isHaveActiveTarget()) {
		  statusLine.setErrorMessage(ResourceLoader.INSTANCE.queryImage("event_type_error.gif"), Messages.SubscriptionView_6);
	  }
  }
  /**
   * Selection event handler
   * 
   * @see org.eclipse.ui.ISelectionListener#selectionChanged(org.eclipse.ui.IWorkbenchPart,
   *      org.eclipse.jface.viewers.ISelection)
   */
  public void selectionChanged(IWorkbenchPart part, ISelection selection) {
    // Returns early for selections that arrive before createPartControl has set up the viewer and
    // its content provider.
    if (selection == null || treeViewer == null || treeViewer.getContentProvider() == null) {
      return;
    }
    if (selection instanceof IStructuredSelection) {
      // get the selection
      Iterator i = ((IStructuredSelection) selection).iterator();
      if (i.hasNext()) {
        // Only the first selected element is examined; the status line is refreshed for any
        // structured selection, whatever it contains.
        Object obj = i.next();
        if (obj instanceof Subscription) {
          Subscription newSub = (Subscription) obj;
          if (newSub != currentSub) {
            currentSub = newSub;
          }
        }
      }
      updateStatusLine();      
    }
  }
  /**
   * Updates each subscription's labels in place; passing null properties forces a full label
   * update without rebuilding the tree.
   */
  public void metricChanged() {
    for (Iterator i = projectRoot.getSubs().iterator(); i.hasNext();) {
      com.ibm.datatools.cac.server.repl.impl.Subscription subscrip = (com.ibm.datatools.cac.server.repl.impl.Subscription) i
          .next();
      treeViewer.update(subscrip, null);
    }
  }
  /**
   * Only SSub payloads are handled: the row of the subscription that owns the SSub is updated, and
   * the subIsReplicating property test is evaluated again so that enablement expressions relying
   * on it refresh.
   */
  public void statusChanged(ModelChangeEvent event) {
    Object data = event.getData();
    if (data != null && data instanceof SSub) {
      SSub sub = (SSub) data;
      treeViewer.update(sub.getSub(), null);
      TreeItem[] sel = tree.getSelection();
      int length = sel.length;
      IEvaluationService service = (IEvaluationService) getSite().getService(IEvaluationService.class);
      service.requestEvaluation("replPropertyTest.namespace.subIsReplicating");
    }
  }
  public void collectionChanged() {
  }
  /**
   * The event details are ignored, and the refresh is posted to the display thread with asyncExec,
   * so this may be called from any thread.
   */
  public void notifyChanged(IOperObject dmElement, int eventType) {
	  Display.getDefault().asyncExec(
              new Runnable() {
          	public void run() {
          		refreshViewFromServers();
          	}});  
  }
  
  // part auto layout implementation
  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.datatools.cac.common.IPartAutoLayout#relayout()
   */
  public void relayout() {
	  // Only an AutoResizeTreeLayout is laid out again; the flag is cleared in either case.
	  final Object layout = tree.getLayout();
	  if (layout instanceof AutoResizeTreeLayout) {
		  ((AutoResizeTreeLayout) layout).layout(tree, false, true);
	  }
	  layoutRequired = false;
  }
  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.datatools.cac.common.IPartAutoLayout#isLayoutRequired()
   */
  public boolean isLayoutRequired() {
	  return layoutRequired;
  }
  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.datatools.cac.common.IPartAutoLayout#setLayoutRequired(boolean)
   */
  public void setLayoutRequired(boolean layoutRequired) {
	  this.layoutRequired = layoutRequired;
  }
  
/**
 * On a failed load only the progress task is ended. On success the tree is refreshed, events are
 * rebound to the reloaded subscriptions, and then the task is ended.
 */
public void modelChanged(ModelChangeEvent event) {
			// Only consider "model_loaded" events
			if (event.getNotificationType().equals("model_loaded")) {
				if (!event.getResultStatus()) {
					progressMonitor.done();
					return;	
				}
				treeViewer.refresh(projectRoot, true);
				reassociateSubEvents();
				progressMonitor.done();      	
			}	
		}
  
}
