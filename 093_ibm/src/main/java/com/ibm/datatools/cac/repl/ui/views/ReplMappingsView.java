/*
 * An Eclipse view that lists the replication mappings of the subscription selected in the
 * subscription view. init picks up an existing single Subscription selection before any controls
 * exist. createPartControl then builds a search bar above a tree that uses
 * ReplMappingsContentProvider and ReplMappingsLabelProvider, adds sortable column headers, and
 * registers for post-selection events. After that, selectionChanged replaces the tree input
 * whenever the subscription view selects exactly one Subscription, and clears it otherwise. The
 * field sub holds the current input. relayout applies the column weights and clears
 * layoutRequired, which is exposed through the IPartAutoLayout accessors.
 */
package com.ibm.datatools.cac.repl.ui.views;

import com.ibm.datatools.cac.CDAPlugin;
import com.ibm.datatools.cac.common.AutoResizeTreeLayout;
import com.ibm.datatools.cac.common.HelpContexts;
import com.ibm.datatools.cac.common.IPartAutoLayout;
import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.common.SearchBar;
import com.ibm.datatools.cac.common.TypeAheadTreeSearchable;
import com.ibm.datatools.cac.models.server.cacserver.SRM;
import com.ibm.datatools.cac.server.repl.impl.Subscription;
import com.ibm.datatools.cac.utils.LayoutUtilities;
import com.ibm.datatools.cac.utils.ResourceLoader;
import com.ibm.datatools.cac.utils.WorkbenchUtilities;

import java.util.Iterator;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.action.MenuManager;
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
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.INullSelectionListener;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.ViewPart;

public class ReplMappingsView extends ViewPart
implements INullSelectionListener, ISelectionChangedListener, IPartAutoLayout {
	
	/**
	 * Returned by getViewID, and also used as a post-selection source id so the view hears
	 * selections made in its own tree.
	 */
	public static final String ID_VIEW = "com.ibm.datatools.cac.repl.ui.views.ReplMappingsView";
	
	public static final String DBD_WARNING = "dbd.gif#Warning";
	
	/**
	 * These indexes count the hidden placeholder as column 0, so Source is 1. In the shown code
	 * only SOURCE_COLUMN is used, for the initial sort.
	 */
	private static final int SOURCE_COLUMN = 1;
	private static final int TARGET_COLUMN = 2;
	private static final int REPLICATION_METHOD_COLUMN = 3;
	private static final int REPLICATION_STATE_COLUMN = 4;
	private static final int APPLY_COLUMN = 5;
	private static final int CAPTURE_COLUMN = 6; 

	public static final int SHOW_COMPLETED_MAPPINGS = 0;
	public static final int SHOW_FRAGMENT_MAPPINGS = 1;

	/**
	 * The current input. It is set in init, replaced or cleared in selectionChanged, and passed to
	 * the viewer in createColumns and selectionChanged.
	 */
	protected Subscription sub = null;

	protected TreeColumn dummyColumn;
	
	protected TreeColumn sourceReplColumn;
	protected TreeColumn targetReplColumn;
	protected TreeColumn replicationMethodColumn;
	protected TreeColumn replicationStateColumn;
	protected TreeColumn applyColumn;
	protected TreeColumn logPositionColumn;

	protected SearchBar searchBar;
	
	private Tree tree;
	private TreeViewer treeViewer;
	
	private GenericLabelSorter sorter;
	
	IActionBars actionBars;
	IStatusLineManager statusLine;
	IProgressMonitor progressMonitor;
	
	/**
	 * Stays true until relayout has applied the column weights.
	 */
	private boolean layoutRequired = true;
	
	private PartAutoLayoutListener partAutoLayoutListener;
	
	public String getViewID() {
		return ID_VIEW;
	}
	
	public void createPartControl(Composite parent) {

		Composite container = new Composite(parent, SWT.NONE);
		container.setLayout(LayoutUtilities.getDefaultViewGridLayout());

		Composite topPanel = new Composite(container, SWT.NONE);
		topPanel.setLayoutData(new GridData(SWT.FILL, GridData.CENTER, true, false));
		GridLayout topLayout = LayoutUtilities.getViewToolPanelGridLayout();
		topPanel.setLayout(topLayout);
	
		searchBar = new SearchBar(topPanel, SWT.NONE, 2, getTitle());
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalAlignment = SWT.RIGHT;
		searchBar.setLayoutData(gd);
	
		Composite treeContainer = new Composite(container, SWT.NONE);
		treeContainer.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
	
		// A grid with zero margins and zero spacing, so the tree fills its container edge to edge.
		GridLayout gridLayout = new GridLayout(2, false);
		gridLayout.marginTop    = 0;
		gridLayout.marginLeft   = 0;
		gridLayout.marginBottom = 0;
		gridLayout.marginRight  = 0;
		gridLayout.marginWidth  = 0;
		gridLayout.marginHeight = 0;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
	
		treeContainer.setLayout(gridLayout);

		// SWT.MULTI allows several rows to be selected. getSelectedSourceRM returns null in that
		// case, and the status line counts them.
		tree = new Tree(treeContainer, SWT.MULTI | SWT.BORDER | SWT.FULL_SELECTION);
		treeViewer = new TreeViewer(tree);
		treeViewer.setContentProvider(new ReplMappingsContentProvider());
		tree.setLinesVisible(true);
		tree.setHeaderVisible(true);
		tree.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		// The input starts as null. createColumns sets the real input (sub, possibly filled by
		// init) only after every column exists.
		treeViewer.setInput(null);
		ReplMappingsLabelProvider labelProvider = new ReplMappingsLabelProvider();
		treeViewer.setLabelProvider(labelProvider);
		createColumns();
		
		// The sorter is built on the label provider and starts sorted by the Source column; header
		// clicks change the column later.
		sorter = new GenericLabelSorter(labelProvider);
		treeViewer.setSorter(sorter);
		sorter.setColumnIndex(SOURCE_COLUMN, tree);
		
		// Registering the menu with the site, with treeViewer as its selection source, lets
		// context-menu contributions target the selected mapping.
		MenuManager menuManager = new MenuManager();
		Menu menu = menuManager.createContextMenu(tree);
		tree.setMenu(menu);
		getSite().registerContextMenu(menuManager, treeViewer);

		IWorkbenchPage page = getSite().getPage();
		// Follows post selections from the subscription view; these drive the tree input in
		// selectionChanged.
		page.addPostSelectionListener("com.ibm.datatools.cac.repl.ui.views.SubscriptionView", this); //$NON-NLS-1$
		// Kept in a field so that dispose can remove the same listener instance.
		partAutoLayoutListener = new PartAutoLayoutListener(this);
		page.addPartListener(partAutoLayoutListener);
		
		// Context-sensitive help
		CDAPlugin.getHelpSystem().setHelp(parent, "");
	
		// Listener needed to track the selection for the proper context menu.
		getSite().setSelectionProvider(treeViewer);
		// Also listens to its own view id, so selections in this tree reach selectionChanged,
		// which only updates the status line for them.
		page.addPostSelectionListener(ID_VIEW, this);
	
		 // The status line handle is kept for updateStatusLine.
		 actionBars = getViewSite().getActionBars();
		 statusLine = actionBars.getStatusLineManager();
		 progressMonitor = statusLine.getProgressMonitor();

		TypeAheadTreeSearchable searchable = new TypeAheadTreeSearchable(treeViewer,
				SWT.NONE, true, null);
		searchBar.setSearchable(searchable);
	
		// This replaces the empty help id set on parent earlier in this method.
		String contextId = HelpContexts.getHelpContextId("repmappings_view");
		CDAPlugin.getHelpSystem().setHelp(parent, contextId);

	} // createPartControl()

	protected void createColumns() {

		// Create listeners for tree column headers to sort tree elements
		SelectionListener headerListener = new SelectionAdapter() {
			// tree.indexOf counts the hidden column, so clicking the Source header gives 1, which
			// matches SOURCE_COLUMN and the sorter's initial index.
			public void widgetSelected(SelectionEvent e) {
				// Get the column selected
				int column = tree.indexOf((TreeColumn) e.widget);
				// Sort the table
				sorter.setColumnIndex(column, tree);
				// Refresh the tree
				treeViewer.refresh();
			}
		};
	
		// The first column is a hidden, non-resizable placeholder; the label
		// provider shifts the column index by one to account for it.
		dummyColumn = new TreeColumn(tree, SWT.NONE);
		dummyColumn.setText(""); //$NON-NLS-1$
		dummyColumn.setResizable(false);
	
		sourceReplColumn = new TreeColumn(tree, SWT.NONE);
		sourceReplColumn.setText(Messages.SOURCE_COLUMN);
		sourceReplColumn.addSelectionListener(headerListener);
	
		targetReplColumn = new TreeColumn(tree, SWT.NONE);
		targetReplColumn.setText(Messages.TARGET_COLUMN);
		targetReplColumn.addSelectionListener(headerListener);
	
		replicationMethodColumn = new TreeColumn(tree, SWT.NONE);
		replicationMethodColumn.setText(Messages.METHOD_COLUMN);
		replicationMethodColumn.addSelectionListener(headerListener);
	
		replicationStateColumn = new TreeColumn(tree, SWT.NONE);
		replicationStateColumn.setText(Messages.STATE_COLUMN);
		replicationStateColumn.addSelectionListener(headerListener);
	
		applyColumn = new TreeColumn(tree, SWT.NONE);
		applyColumn.setText(Messages.APPLYTYPE_COLUMN);
		applyColumn.addSelectionListener(headerListener);
	
		logPositionColumn = new TreeColumn(tree, SWT.NONE);
		logPositionColumn.setText(Messages.LOG_COLUMN);
		logPositionColumn.addSelectionListener(headerListener);
	
		// One weight entry per column, in creation order (seven in all). The hidden column gets
		// weight 0 and minimum 0, so it takes no width. A new column needs a matching entry here.
		AutoResizeTreeLayout layout = new AutoResizeTreeLayout();
		layout.addColumnData(new ColumnWeightData(0,  0, true));
		layout.addColumnData(new ColumnWeightData(20, 50, true));
		layout.addColumnData(new ColumnWeightData(20, 50, true));
		layout.addColumnData(new ColumnWeightData(15, 50, true));
		layout.addColumnData(new ColumnWeightData(10, 50, true));
		layout.addColumnData(new ColumnWeightData(10, 50, true));
		layout.addColumnData(new ColumnWeightData(26, 60, true));
		tree.setLayout(layout);
		
		// The column widths are applied later in relayout().
		treeViewer.setInput(sub);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.part.WorkbenchPart#setFocus()
	 */
	public void setFocus() {

		tree.setFocus();
	
		// Selects the first row when nothing is selected so the context menu and status line have
		// a target; an empty tree has its selection cleared.
		if (tree.getItemCount() > 0 && tree.getSelectionCount() == 0) {
			ISelection selection = new StructuredSelection(tree.getItem(0).getData());
			treeViewer.setSelection(selection, true);
		}
		else if (tree.getItemCount() == 0) {
			treeViewer.setSelection(null);
		}
	
		// Refreshed after the selection may have changed, so the selected and total counts stay
		// current.
		updateStatusLine();
	
	} // setFocus()

	/* (non-Javadoc)
	 * @see org.eclipse.ui.part.WorkbenchPart#dispose()
	 */
	public void dispose() {

		// Removes the general registration and both id-specific post-selection registrations. The
		// part listener is removed only if createPartControl created it.
		IWorkbenchPage page = getSite().getPage();
		page.removePostSelectionListener(this);
		page.removePostSelectionListener("com.ibm.datatools.cac.repl.ui.views.SubscriptionView", this); //$NON-NLS-1$
		page.removePostSelectionListener(ID_VIEW, this);
		if (partAutoLayoutListener != null)
			page.removePartListener(partAutoLayoutListener);
		super.dispose();
	
	} // dispose()

	public Subscription getCurrentSub() {
	
		return sub;
	
	}
	
	public SRM getSelectedSourceRM() {
		
		// Returns an SRM only when exactly one row is selected, that row is an SRM, and the SRM
		// has a paired TRM. TRM rows, unpaired SRMs and multiple selections all give null.
		IStructuredSelection selection = (IStructuredSelection) treeViewer.getSelection();
	
		if (selection.size() == 1) {
			Object object = selection.getFirstElement();
			if (object instanceof SRM) {
				SRM sRM = (SRM) object;
				if (sRM.getTRM() != null) {
					return (SRM) object;
				}
			}
		}
	
		return null;
	
	} // getSelectedSourceRM()
		
	public TreeViewer getTreeViewer() {
		return treeViewer;
	}
	
	public void refreshTree() {
		treeViewer.refresh();
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.ISelectionListener#selectionChanged(org.eclipse.ui.IWorkbenchPart, org.eclipse.jface.viewers.ISelection)
	 */                                                       
	public void selectionChanged(IWorkbenchPart part, ISelection selection) {
	
		// Events can arrive before createPartControl has built the viewer, and this guard makes
		// them no-ops.
		if (selection == null || treeViewer == null || treeViewer.getContentProvider() == null) {
			return;
		}
	
		// A selection in this view itself only updates the status line.
		if (part instanceof ReplMappingsView) {
			updateStatusLine();
			return;
		}
	
		// Only a structured selection holding exactly one Subscription becomes the new input. For
		// example, selecting two subscriptions fails the !i.hasNext() test and clears the tree.
		if (selection instanceof IStructuredSelection) {
			Iterator i = ((IStructuredSelection) selection).iterator();
			if (i.hasNext()) {
				Object obj = i.next();
				if (obj instanceof Subscription && !i.hasNext()) {
					Subscription newSub = (Subscription) obj;
					sub = newSub;
					treeViewer.setInput(sub);
					return;
				}
			}
		}
	
		// Any other selection from the subscription view, including an empty one, empties the tree
		// and forgets the subscription.
		sub = null;
		treeViewer.setInput(null);
	
	} // selectionChanged()
		
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ISelectionChangedListener#selectionChanged(org.eclipse.jface.viewers.SelectionChangedEvent)
	 */
	public void selectionChanged(SelectionChangedEvent event) {
	
	} // selectionChanged()

	/* (non-Javadoc)
	 * @see org.eclipse.ui.part.ViewPart#init(org.eclipse.ui.IViewSite)
	 */
	public void init(IViewSite site) throws PartInitException {
	
		// super.init must run first so the site is set before the other view is looked up.
		super.init(site);
	
		// Get the subscription selected in the Subscription View
		SubscriptionView view = (SubscriptionView)WorkbenchUtilities.getViewPart("com.ibm.datatools.cac.repl.ui.views.SubscriptionView"); //$NON-NLS-1$
		
		// The subscription view may not be open. In that case, or when its selection is not a
		// single Subscription, sub stays null and the tree opens empty.
		if (view != null) {
			// The cast relies on the subscription view's selection being a TreeSelection.
			TreeSelection sel = (TreeSelection) view.getSelection();
	
			// If there is (exactly one) selection that is 
			// available, display the replication mappings for this subscription. 
			if (sel.size() == 1 && sel.getFirstElement() instanceof Subscription) {
				sub = (Subscription) sel.getFirstElement();				
			}	
		}
	
	} // init()

	/**
	 * Refreshes the view contents.
	 */
	public void refreshView() {
	
		// The search bar is cleared before the tree is refreshed.
		searchBar.clearSearch();
		refreshTree();
	
	}

	/**
	 * Updates the status line
	 */
	private void updateStatusLine() {
		// The message is bound with the selection count first and the item count second; for
		// example, 2 of 5 rows selected binds {0}=2 and {1}=5.
		statusLine.setMessage(ResourceLoader.INSTANCE
				.queryImage("source_table.gif"), //$NON-NLS-1$
				NLS.bind(Messages.ReplMappingsView_2, new Object[]{Integer.valueOf(tree.getSelectionCount()), Integer.valueOf(tree.getItemCount())}));
	}
	
	/**
	 * Applies the column weights only when the tree uses an AutoResizeTreeLayout, but clears the
	 * flag in either case.
	 */
	public void relayout() {
		Object layout = tree.getLayout();
		if (layout instanceof AutoResizeTreeLayout) {
			((AutoResizeTreeLayout) layout).layout(tree, false, true);
		}
		
		layoutRequired = false;
	}
	
	public boolean isLayoutRequired() {
		return layoutRequired;
	}
	
	/**
	 * Setting this back to true marks the column weights as needing another relayout.
	 */
	public void setLayoutRequired(boolean layoutRequired) {
		this.layoutRequired = layoutRequired;
	}
}
