/*
 * Hosts the console explorer as a common navigator with a search bar above its tree, and toggles
 * the Properties view in the replication management perspective. The view subscribes to part
 * events when its viewer is created and unsubscribes on dispose. When this explorer becomes
 * visible, the Properties view is opened if it is not already among the page's views. When the
 * subscription view becomes visible, the Properties view is hidden again only if it was absent
 * before. A flag blocks re-entry while those show and hide calls run.
 */
package com.ibm.datatools.cac.console.ui.explorer;

import com.ibm.datatools.cac.CDAPlugin;
import com.ibm.datatools.cac.common.HelpContexts;
import com.ibm.datatools.cac.common.SearchBar;
import com.ibm.datatools.cac.console.ui.util.ConsoleTypeAheadTreeSearchable;
import com.ibm.datatools.cac.utils.LayoutUtilities;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPartListener2;
import org.eclipse.ui.IPartService;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPartReference;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.navigator.CommonNavigator;
import org.eclipse.ui.navigator.CommonViewer;

public class ConsoleExplorerNav extends CommonNavigator implements IPartListener2 {

	public static final String VIEW_ID = "com.ibm.datatools.cac.console.ui.ConsoleExplorer";

	private static final String REPL_PERSPECTIVE = "com.ibm.datatools.cac.repl.ui.ManagementPerspective";

	private static final String SUB_VIEW = "com.ibm.datatools.cac.repl.ui.views.SubscriptionView";

	/**
	 * Set while partVisible is opening or hiding the Properties view, so the part events those
	 * calls raise return early instead of recursing.
	 */
	private boolean showHidePropViewInProgress = false;

	/**
	 * True when the Properties view was absent the last time this explorer became visible, which
	 * marks it as one that may be hidden when the subscription view appears; it starts true.
	 */
	private boolean hidePropertyView = true;

	protected SearchBar searchBar;

	protected CommonViewer createCommonViewer(Composite aParent) {
		// Registering here ties the part listener to viewer creation; dispose removes it from the
		// same service.
		IPartService service = (IPartService) getSite().getService(
				IPartService.class);
		service.addPartListener(this);
		return new ConsoleExplorerViewer(getViewSite().getId(), aParent,
				SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
	}

	@Override
	public void dispose() {
		IPartService service = (IPartService) getSite().getService(
				IPartService.class);
		service.removePartListener(this);
		super.dispose();
	}

	/**
	 * Returns the first view on the page whose ID matches, or null when none matches or the view
	 * has not been created, since getView(false) does not restore it.
	 */
	public IViewPart getViewPart(String id, IWorkbenchPage page) {
		IViewPart view = null;
		IViewReference[] references = page.getViewReferences();
		for (int i = 0; i < references.length; i++) {
			if (references[i].getId().equals(id)) {
				view = references[i].getView(false);
				break;
			}
		}
		return view;
	}

	public void partActivated(IWorkbenchPartReference partRef) {
	}

	public void partBroughtToTop(IWorkbenchPartReference partRef) {
	}

	public void partClosed(IWorkbenchPartReference partRef) {
	}

	public void partDeactivated(IWorkbenchPartReference partRef) {
	}

	public void partHidden(IWorkbenchPartReference partRef) {
	}

	public void partInputChanged(IWorkbenchPartReference partRef) {
	}

	public void partOpened(IWorkbenchPartReference partRef) {
	}

	public void partVisible(IWorkbenchPartReference partRef) {
		if (showHidePropViewInProgress)
			return;

		// Only the replication management perspective triggers any showing or hiding.
		String perspective = getViewSite().getPage().getPerspective().getId();
		if (perspective.equals(REPL_PERSPECTIVE)) {
			if (partRef.getId().equals(VIEW_ID)) {
				try {
					showHidePropViewInProgress = true;
					hidePropertyView = true;
					IWorkbenchPage page = getViewSite().getWorkbenchWindow()
							.getActivePage();
					// Any existing Properties reference clears hidePropertyView, so a Properties
					// view the user already had is not hidden later.
					IViewReference[] views = page.getViewReferences();
					for (int i = 0; i < views.length; i++) {
						if (views[i].getId().equals(IPageLayout.ID_PROP_SHEET)) {
							hidePropertyView = false;
						}
					}
					if (hidePropertyView)
						page.showView(IPageLayout.ID_PROP_SHEET);
				} catch (PartInitException e) {
					e.printStackTrace();
				}
			} else if (partRef.getId().equals(SUB_VIEW)) {
				showHidePropViewInProgress = true;
				IWorkbenchPage page = getViewSite().getWorkbenchWindow()
						.getActivePage();
				IViewPart view = getViewPart(IPageLayout.ID_PROP_SHEET, page);
				// Hides only a created Properties view that was absent when this explorer last
				// became visible.
				if (view != null && hidePropertyView)
					page.hideView(view);
			}
		}
		// Reached after either branch, including after a caught PartInitException, which clears
		// the guard for the next event.
		showHidePropViewInProgress = false;
	}

	/**
	 * Creates the search bar and the navigation tree
	 */
	@Override
	public void createPartControl(Composite parent) {
		// Create a top level container using our layout
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayout(LayoutUtilities.getDefaultViewGridLayout());

		// Create a composite for the search bar which uses our
		// tool panel layout
		Composite topPanel = new Composite(container, SWT.NONE);
		topPanel.setLayoutData(new GridData(SWT.FILL, GridData.CENTER, true, false));
		GridLayout topLayout = LayoutUtilities.getViewToolPanelGridLayout();
		topPanel.setLayout(topLayout);

		searchBar = new SearchBar(topPanel, SWT.NONE, 2,
				getTitle());
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalAlignment = SWT.RIGHT;
		searchBar.setLayoutData(gd);

		// Create the container that will host our navigation widget
		Composite treePanel = new Composite(container, 8390656);
		treePanel.setLayoutData(new GridData(GridData.FILL_BOTH));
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

		// Create the basic navigation tree
		super.createPartControl(treePanel);
		// When the first child is a Tree, it gets FILL_BOTH so it grows with the panel's grid
		// layout.
		Control[] controls = treePanel.getChildren();
		Tree tree = null;
		if (controls[0] != null && controls[0] instanceof Tree) {
			tree = (Tree) controls[0];
			tree.setLayoutData(new GridData(GridData.FILL_BOTH));
		}

		// Create a search box type ahead navigator
		ConsoleTypeAheadTreeSearchable searchable = new ConsoleTypeAheadTreeSearchable(
				getCommonViewer(), SWT.NONE, true, null, true);
		// The type-ahead searchable works on the common viewer, so text typed in the search bar
		// navigates the tree.
		searchBar.setSearchable(searchable);

		// Set context sensitive F1 help
		String contextId = HelpContexts
				.getHelpContextId("console_explorer_view");
		// F1 help is attached to the viewer's control.
		CDAPlugin.getHelpSystem().setHelp(getCommonViewer().getControl(),
				contextId);
	}

}
