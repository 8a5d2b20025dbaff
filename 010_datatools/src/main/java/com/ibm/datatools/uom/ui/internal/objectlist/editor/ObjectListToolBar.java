/*
 * Builds the object list editor's header strip. It is a Composite laid out with FormLayout that
 * holds back/forward buttons, a breadcrumb, an add-object button, a quick filter field and a
 * right-aligned toolbar of arrange, sort, filter and refresh actions. Clicks and typing go to the
 * shared ObjectListModel's filterer and sorter, to dialogs over that model, or to the parent
 * editor. When the editor reports a new context through selectionChange, the strip decides which
 * parts are visible and refreshes the breadcrumb and quick filter. It then records the context in
 * the navigation history and updates the back/forward buttons. Listeners are wired last in the
 * constructor, once every tool item they attach to exists.
 */
package com.ibm.datatools.uom.ui.internal.objectlist.editor;

import com.ibm.datatools.dse.ui.internal.objectlist.editor.OLENavigationListener;
import com.ibm.datatools.common.filter.FilterListener;
import com.ibm.datatools.common.filter.FilteredHintText;
import com.ibm.datatools.uom.internal.content.flatfolders.CreateSupport;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.dse.ui.internal.content.flatfolders.custom.AllDatabasesFolder;
import com.ibm.datatools.uom.internal.content.flatfolders.custom.ConnectionWorkingSetFolder;
import com.ibm.datatools.uom.internal.dialog.filter.OLFilterDialog;
import com.ibm.datatools.uom.internal.dialog.filter.OLFilterExpression;
import com.ibm.datatools.uom.internal.dialog.filter.OLFilterPredicate;
import com.ibm.datatools.uom.internal.i18n.IAManager;
import com.ibm.datatools.dse.ui.internal.i18n.IconManager;
import com.ibm.datatools.dse.ui.internal.objectlist.editor.OLENavigationCareTaker;
import com.ibm.datatools.dse.ui.internal.objectlist.editor.OLENavigationHistoryEntry;
import com.ibm.datatools.dse.ui.internal.objectlist.editor.ObjectListModel;
import com.ibm.datatools.uom.internal.objectlist.prop.cp.ChangePlanDetailFolder;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.impl.ObjectListContext;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.datatools.uom.ui.actions.DBObjectFactory;
import com.ibm.datatools.uom.ui.internal.dialog.listcontents.ListContentsDialog;
import com.ibm.datatools.dse.ui.internal.dialog.sort.SortingDialog;
import com.ibm.datatools.uom.widgets.accessibility.AccessibleBackgroundAdapter;
import com.ibm.datatools.uom.widgets.accessibility.AccessibleToolbarAdapter;
import com.ibm.datatools.uom.widgets.breadcrumb.OLEditorBreadcrumb;

import java.util.List;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

/**
 * - Navigation toolbar - Breadcrumb - Filter -
 * 
 */
public class ObjectListToolBar
		extends Composite {
	private ToolBar navigatorToolBar;
	private ToolBar objectControlToolBar;
	private ToolBar functionToolBar;
	private OLEditorBreadcrumb fBreadcrumb;
	private Composite breadcrumbComposite;
	private ToolItem arrangePropertiesItem;
	private ToolItem refreshContentsItem;
	private ToolItem backwardNavToolItem;
	private ToolItem forwardNavToolItem;
	/**
	 * Clicking this item runs the container's DBObjectFactory; it is shown or hidden with
	 * objectControlToolBar by selectionChange and resetToolBarLayout.
	 */
	private ToolItem addObjectToolItem;

	/**
	 * One listener serves both the back and forward items; it is created in addToolbarListeners
	 * and disposed in dispose.
	 */
	private OLENavigationListener oleNavigationListener;
	/**
	 * Created lazily by getNavigationCareTaker; createFreshNavigationEntries,
	 * clearNavigationEntries, updateNavButtons and dispose read the field directly, so they expect
	 * getNavigationCareTaker (first called from selectionChange) to have run.
	 */
	private OLENavigationCareTaker navigationCareTaker;

	/**
	 * Assigned by createQuickFilter during construction and read by the filter listener,
	 * updateQuickFilter, resetToolBarLayout and updateWidgetEnablementForContext.
	 */
	private FilteredHintText qfilterField = null;
	/**
	 * Shared with the dialogs and the filter listener; the toolbar keeps no sort or filter state
	 * of its own.
	 */
	private final ObjectListModel model;
	private ObjectListEditor parentEditor;

	// Images used in the toolbar
	private interface Icons {

		/**
		 * Interface fields are initialized once, when the interface is first used, so every
		 * toolbar instance shares these images.
		 */
		public static final Image toggle_filter = IconManager.getImage("platform:/plugin/com.ibm.datatools.uom.ui/icons/filter_on_off.gif"); //$NON-NLS-1$

		public static final Image filter = IconManager.getImage("platform:/plugin/com.ibm.datatools.uom.ui/icons/filters.gif"); //$NON-NLS-1$

		public static final Image clear_sort = IconManager.getImage("platform:/plugin/com.ibm.datatools.uom.ui/icons/clearsort.gif"); //$NON-NLS-1$

		public static final Image sorting = IconManager.getImage("platform:/plugin/com.ibm.datatools.uom.ui/icons/sorting.gif"); //$NON-NLS-1$

		public static final Image ole_contents = IconManager.getImage("platform:/plugin/com.ibm.datatools.uom.ui/icons/arrange_contents.gif"); //$NON-NLS-1$

		public static final Image refresh = IconManager.getImage("platform:/plugin/com.ibm.datatools.uom.ui/icons/refresh.gif"); //$NON-NLS-1$

		public static final Image ole_backward_nav = IconManager.getImage("platform:/plugin/com.ibm.datatools.uom.ui/icons/backward_enabled.gif"); //$NON-NLS-1$

		public static final Image ole_forward_nav = IconManager.getImage("platform:/plugin/com.ibm.datatools.uom.ui/icons/forward_enabled.gif"); //$NON-NLS-1$

		public static final Image ole_add_object = IconManager.getImage("platform:/plugin/com.ibm.datatools.uom.ui/icons/add_enabled.gif"); //$NON-NLS-1$

	}

	/**
	 * The FormData values fix the horizontal slots from the right edge. The function toolbar is
	 * pinned to the edge, and the quick filter is 250 px wide ending 135 px from the edge, so it
	 * spans from -385 to -135. The object control bar's right edge sits at -385, against the
	 * filter's left edge. The breadcrumb runs from the navigator toolbar to -405, which is 385 +
	 * 20.
	 */
	public ObjectListToolBar(final ObjectListEditor parentEditor, final ObjectListModel model, final Composite parent, final int style) {
		super(parent, style);
		this.parentEditor = parentEditor;
		this.model = model;

		AccessibleBackgroundAdapter.setAccessibleBackground(this, IconManager.getImage("platform:/plugin/com.ibm.datatools.uom.ui/icons/toolBar_bg.gif")); //$NON-NLS-1$

		setBackgroundMode(4);
		FormLayout toolbarLayout = new FormLayout();
		toolbarLayout.marginTop = 2;
		toolbarLayout.marginLeft = 0;
		toolbarLayout.marginRight = 0;
		toolbarLayout.marginBottom = 3;
		setLayout(toolbarLayout);
		navigatorToolBar = new ToolBar(this, SWT.FLAT);
		navigatorToolBar.getAccessible().addAccessibleListener(new AccessibleToolbarAdapter(navigatorToolBar));
		FormData formData = new FormData();
		formData.top = new FormAttachment(0, 0);
		formData.left = new FormAttachment(this, 0);
		navigatorToolBar.setLayoutData(formData);
		// The navigator toolbar is filled here so it has its final size before the breadcrumb
		// attaches its left side to it further down.
		addNavigatorToolBarItems();
		functionToolBar = new ToolBar(this, SWT.FLAT);
		functionToolBar.getAccessible().addAccessibleListener(new AccessibleToolbarAdapter(functionToolBar));
		formData = new FormData();
		formData.top = new FormAttachment(0, 0);
		formData.right = new FormAttachment(100, 0);
		functionToolBar.setLayoutData(formData);
		addFunctionToolBarItems();
		createQuickFilter(this);
		formData = new FormData();
		formData.top = new FormAttachment(0, 1);
		formData.bottom = new FormAttachment(0, 23);
		// Together with width 250, this offset puts the field's left edge at 100% - 385, the value
		// used for the object control bar below.
		formData.right = new FormAttachment(100, -135);
		formData.width = 250;
		qfilterField.setLayoutData(formData);
		objectControlToolBar = new ToolBar(this, SWT.FLAT);
		objectControlToolBar.getAccessible().addAccessibleListener(new AccessibleToolbarAdapter(objectControlToolBar));
		formData = new FormData();
		formData.top = new FormAttachment(0, 0);
		formData.right = new FormAttachment(100, -385);
		objectControlToolBar.setLayoutData(formData);
		addObjectControlToolBarItems();
		createBreadcrum(this);
		formData = new FormData();
		formData.top = new FormAttachment(0, 0);
		formData.left = new FormAttachment(navigatorToolBar, 0);
		// This right edge matches the non-change-plan case of resetToolBarLayout, which rewrites
		// this FormData whenever the context changes.
		formData.right = new FormAttachment(100, -405);
		formData.bottom = new FormAttachment(0, 22);
		breadcrumbComposite.setLayoutData(formData);
		// Called after all items exist, because it adds listeners to arrangePropertiesItem,
		// refreshContentsItem and both navigation items.
		addToolbarListeners();
	}

	/**
	 * Add navigator toolbar items.
	 */
	private void addNavigatorToolBarItems() {
		// DROP_DOWN gives these items an arrow part; both kinds of click go to the shared
		// navigation listener registered in addToolbarListeners.
		ToolItem tbitem = new ToolItem(navigatorToolBar, SWT.DROP_DOWN);
		tbitem.setImage(Icons.ole_backward_nav);
		tbitem.setToolTipText(IAManager.ObjectListView_NavButton_Back);
		backwardNavToolItem = tbitem;
		tbitem = new ToolItem(navigatorToolBar, SWT.DROP_DOWN);
		tbitem.setImage(Icons.ole_forward_nav);
		tbitem.setToolTipText(IAManager.ObjectListView_NavButton_Forward);
		forwardNavToolItem = tbitem;
	}

	/**
	 * Creates the breadcrumb in the given composite.
	 * 
	 * @param parent
	 *            the parent of the breadcrumb
	 */
	private void createBreadcrum(final Composite parent) {
		// Create the style flags for the breadcrumb
		final int style = SWT.FLAT;
		// Create a container for the breadcrumb
		breadcrumbComposite = new Composite(parent, SWT.FLAT);
		// Create the breadcrumb
		fBreadcrumb = new OLEditorBreadcrumb(breadcrumbComposite, style, this.parentEditor);
	}

	/**
	 * Create Quick filter.
	 */
	private void createQuickFilter(final Composite parent) {
		// Create a filter for the breadcrumb
		qfilterField = new FilteredHintText(parent, SWT.NONE);

		// Runs on each filter change reported by the field and pushes the current text straight
		// into the model's filterer.
		qfilterField.addFilterListener(new FilterListener() {
			// Override the filterChanged event
			@Override
			public void filterChanged() {

				if (qfilterField.isDisposed() || !qfilterField.getVisible()) {
					// Nothing to filter while the field is disposed or hidden
					return;
				}

				// Get the filter pattern
				String filterPattern = qfilterField.getText();

				// A null text becomes an empty pattern, so the filterer is never handed null.
				if (filterPattern == null) {
					filterPattern = ""; //$NON-NLS-1$
				}

				OLFilterPredicate filterMode = OLFilterPredicate.SIMPLE_MATCHES;

				// pass the filter string and matching strategy to the filterer
				if (filterMode != null) {
					// updateQuickFilter later reads this simple filter back from the filterer to
					// redisplay it after a context change.
					model.objectListFilterer.setSimpleFilter(filterPattern, filterMode);
				} else {
					model.objectListFilterer.setSimpleFilter(filterPattern);
				}
			}
		});
		qfilterField.setToolTipText(IAManager.ObjectListView_tooltip_qfilter);

		qfilterField.setClearString(IAManager.FilteredHintText_cleartext);
	}

	/**
	 * Add object control toolbar items.
	 */
	private void addObjectControlToolBarItems() {
		ToolItem tbitem = new ToolItem(objectControlToolBar, SWT.PUSH);
		tbitem.setImage(Icons.ole_add_object);
		tbitem.setToolTipText(IAManager.ObjectList_addobject);
		addObjectToolItem = tbitem;

		addObjectToolItem.addSelectionListener(new OLSelectionListener() {
			@Override
			public void widgetSelected(final SelectionEvent e) {

				// Creation only applies to flat folders that have a factory (one of their vendor's or
				// of their kind). For any other container, clicking the button does nothing.
				if (model.context.container instanceof FlatFolder) {

					// Only flat folders with a factory get a creation action; a null factory
					// leaves the click without effect.
					DBObjectFactory factory = DBObjectFactory.getDataFactory(model.context.container);
					if (factory != null)
						factory.create();

				}
			}
		});

	}

	/**
	 * Add function toolbar items.
	 */
	private void addFunctionToolBarItems() {
		// arrange contents
		arrangePropertiesItem = createToolItem(functionToolBar, SWT.PUSH, null, Icons.ole_contents, IAManager.ObjectList_contents);
		// Sorting
		Menu sortMenu = new Menu(functionToolBar.getShell(), SWT.POP_UP);
		// The item's reference is not kept: its createToolItem listener opens sortMenu only when
		// the arrow part is clicked.
		createToolItem(functionToolBar, SWT.DROP_DOWN, sortMenu, Icons.sorting, IAManager.ObjectList_sorting);
		MenuItem sortContentsItem = createMenuItem(sortMenu, IAManager.ObjectList_sorting, Icons.clear_sort);
		sortContentsItem.addSelectionListener(new OLSelectionListener() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				showSortContentsDialog();
			}
		});

		// Both menu entries act on the model's sorter, one by opening the dialog and one by
		// clearing the sort info.
		MenuItem resetSortingItem = createMenuItem(sortMenu, IAManager.ObjectList_clear_sorting, Icons.toggle_filter);
		resetSortingItem.addSelectionListener(new OLSelectionListener() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				resetSorting();
			}
		});

		// Filter
		Menu filterMenu = new Menu(functionToolBar.getShell(), SWT.POP_UP);
		createToolItem(functionToolBar, SWT.DROP_DOWN, filterMenu, Icons.filter, IAManager.ObjectList_filter);
		MenuItem filterContentsItem = createMenuItem(filterMenu, IAManager.ObjectList_filter, Icons.filter);
		filterContentsItem.addSelectionListener(new OLSelectionListener() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				showFilterContentsDialog();
			}
		});
		MenuItem toggleFilterItem = createMenuItem(filterMenu, IAManager.ObjectList_toggle_filter, Icons.toggle_filter);
		toggleFilterItem.addSelectionListener(new OLSelectionListener() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				// Acts on the filterer directly, with no dialog; the quick filter field is not
				// updated here.
				model.objectListFilterer.toggleFilter();

			}
		});

		// Its listener, which asks the parent editor to refresh the connection, is added later in
		// addToolbarListeners.
		refreshContentsItem = createToolItem(functionToolBar, SWT.PUSH, null, Icons.refresh, IAManager.ObjectList_refresh);
	}

	/**
	 * creates tool items for function toolbar.
	 * 
	 * @param parent
	 * @param style
	 * @param menu
	 * @param image
	 * @param tooltip
	 * @return
	 */
	private ToolItem createToolItem(final ToolBar parent, final int style, final Menu menu, final Image image, final String tooltip) {
		// Callers pass a non-null menu exactly when style is DROP_DOWN; PUSH items get no listener
		// here, and their callers attach one themselves.
		final ToolItem tItem = new ToolItem(parent, style);
		tItem.setImage(image);
		tItem.setToolTipText(tooltip);
		if (style == SWT.DROP_DOWN) {
			tItem.addSelectionListener(new OLSelectionListener() {
				@Override
				public void widgetSelected(final SelectionEvent e) {
					// Only arrow clicks open the menu; a click on the button body of a drop-down
					// item does nothing through this listener.
					if (e.detail == SWT.ARROW) {
						Rectangle bounds = tItem.getBounds();
						// Takes the item's bottom-left corner in toolbar coordinates, for example
						// bounds x=40, y=0, height=22 give (40, 22). It then converts that point
						// to display coordinates and shifts the menu 32 px right of it.
						Point pt = new Point(bounds.x, bounds.y + bounds.height);
						pt = ((ToolItem) e.getSource()).getParent().toDisplay(pt);
						menu.setLocation(pt.x + 32, pt.y);
						menu.setVisible(true);
					}
				}
			});
		}
		return tItem;
	}

	/**
	 * creates menu items for function toolbar.
	 * 
	 * @param menu
	 * @param text
	 * @param image
	 * @return
	 */
	private MenuItem createMenuItem(final Menu menu, final String text, final Image image) {
		// Every menu entry is a plain push entry; its action is attached by the caller.
		MenuItem menuItem = new MenuItem(menu, SWT.PUSH);
		menuItem.setText(text);
		menuItem.setImage(image);

		return menuItem;
	}

	/**
	 * Adding selection listeners to the toolitems
	 */
	private void addToolbarListeners() {
		// arrange properties
		arrangePropertiesItem.addSelectionListener(new OLSelectionListener() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				showArrangePropertiesDialog();
			}
		});

		// refresh contents
		refreshContentsItem.addSelectionListener(new OLSelectionListener() {
			@Override
			public void widgetSelected(final SelectionEvent e) {

				parentEditor.refreshConnection();

			}
		});

		// history
		oleNavigationListener = new OLENavigationListener(this, functionToolBar.getShell());

		backwardNavToolItem.addSelectionListener(oleNavigationListener);
		forwardNavToolItem.addSelectionListener(oleNavigationListener);
	}

	/**
	 * Shows the sort contents dialog.
	 */
	private void showSortContentsDialog() {
		// The dialog gets the model itself, so whatever it applies changes the model that the
		// editor displays.
		SortingDialog dialog = new SortingDialog(parentEditor.getSite().getShell(), model);
		dialog.open();

	}

	/**
	 * Shows the filter contents dialog.
	 */
	private void showFilterContentsDialog() {
		OLFilterDialog dialog = new OLFilterDialog(parentEditor.getSite().getShell(), model);
		dialog.open();
	}

	/**
	 * Shows the arrange properties (ListContents) dialog.
	 */

	private void showArrangePropertiesDialog() {
		ListContentsDialog dialog = new ListContentsDialog(parentEditor.getSite().getShell(), model);
		dialog.open();
	}

	/**
	 * Resetting sorting.
	 */
	private void resetSorting() {
		// This is the action behind the clear-sorting menu entry.
		model.objectListSorter.setSortInfo(null);
	}

	/**
	 * 
	 * This API takes the OLContext, gets the current selection input and changes the breadcrum input (switches the breadcrum, to reflect
	 * current selection in the object list, such that client can drill down for further information from the breadcrum).
	 */
	private void setBreadcrumbInput(final ObjectListContext input) {
		// fBreadcrumb is null after dispose, which turns this into a no-op.
		if (fBreadcrumb != null) {
			// connection working set folders do not change the breadcrumb
			if (!(input.container instanceof ConnectionWorkingSetFolder)) {
				fBreadcrumb.setInput(input);
			}
		}
	}

	/**
	 * Entry point for a new editor context. It updates visibility and layout, then the breadcrumb
	 * and quick filter, then enablement, then history and the navigation buttons. A null input, or
	 * a missing or disposed object control bar, makes it return without changes.
	 */
	public void selectionChange(final ObjectListContext input) {

		if ((objectControlToolBar == null) || objectControlToolBar.isDisposed() || (input == null)) {
			return;
		}

		// This section handles various changes based on the selected object type
		if (input.container instanceof CreateSupport) {

			objectControlToolBar.setVisible(true);

			// For a container that is not a ChangePlanDetailFolder, resetToolBarLayout also makes
			// the object control bar and quick filter visible.
			resetToolBarLayout(input.container);
		} else {
			if (input.container instanceof ChangePlanDetailFolder) {
				// change plan details hide the quick filter and object control bar
				resetToolBarLayout(input.container);
			} else {

				// The layout is reset so the quick filter and breadcrumb edge are restored, then the
				// object control bar is hidden.
				resetToolBarLayout(input.container);
				// The breadcrumb keeps its -405 right edge here, so the hidden bar's slot stays
				// empty.
				objectControlToolBar.setVisible(false);
			}
		}

		// ---- provide input to breadcrum
		setRedraw(false);
		// Redraw is switched off while the breadcrumb takes its new input, so intermediate states
		// are not painted.
		setBreadcrumbInput(input);
		setRedraw(true);
		// Runs after the layout reset because it returns early while the field is hidden, as it is
		// for change plan detail folders.
		updateQuickFilter();

		// This reads the model's context rather than the input argument.
		updateWidgetEnablementForContext();

		// put the context into history
		getNavigationCareTaker().createEntry(input, model.getContainerName());
		// The history entry is created just before this line, through getNavigationCareTaker,
		// which builds the caretaker on first use; the buttons then reflect the updated history.
		updateNavButtons();

	}

	/**
	 * @return the backwardNavToolItem
	 */
	public ToolItem getBackwardNavToolItem() {
		return backwardNavToolItem;
	}

	/**
	 * @return the forwardNavToolItem
	 */
	public ToolItem getForwardNavToolItem() {
		return forwardNavToolItem;
	}

	/**
	 * Will use the history and move back one entry
	 */
	public void gotoPreviousInHistory() {
		// Movement through history is done by the shared navigation listener, not by this class.
		this.oleNavigationListener.gotoPreviousInHistory();
	}

	/**
	 * Set the input on the breadcrumb given the object.
	 * 
	 * @param element
	 *            - the object
	 */
	public void resetBreadcrumb(final Object element) {
		if (this.fBreadcrumb != null) {
			// The force-refresh flag is set before setInput so that the input call sees it.
			fBreadcrumb.setNeedForceRefresh(true);
			fBreadcrumb.setInput(element);
		}
	}

	private void updateWidgetEnablementForContext() {
		// Whether the quick filter is usable is left entirely to the model.
		this.qfilterField.setEnabled(this.model.quickfilterShouldBeEnabled());
		boolean enableRefresh = true;
		// Refresh is disabled only for these two folder kinds and enabled for every other
		// container.
		if ((this.model.context.container instanceof AllDatabasesFolder) || (this.model.context.container instanceof ConnectionWorkingSetFolder)) {
			enableRefresh = false;
		}
		this.refreshContentsItem.setEnabled(enableRefresh);

	}

	/**
	 * Update navigation buttons based on current history, and enable/disable as appropriate
	 */
	public void updateNavButtons() {
		// Each button is enabled only when its list is non-empty, and its tooltip then names the
		// first entry. For example, forward entries whose first container name is "Tables" give
		// the forward button the FORWARD_TO text bound with "Tables". An empty list restores the
		// plain tooltip.
		List<OLENavigationHistoryEntry> forwardEntries = this.navigationCareTaker.getForwardEntries();
		List<OLENavigationHistoryEntry> backwardEntries = this.navigationCareTaker.getBackwardEntries();
		if (forwardEntries.size() > 0) {
			this.forwardNavToolItem.setEnabled(true);
			this.forwardNavToolItem.setToolTipText(NLS.bind(IAManager.ObjectListEditor_FORWARD_TO, forwardEntries.get(0).getContainerName()));
		} else {
			this.forwardNavToolItem.setEnabled(false);
			this.forwardNavToolItem.setToolTipText(IAManager.ObjectListView_NavButton_Forward);
		}
		if (backwardEntries.size() > 0) {
			this.backwardNavToolItem.setEnabled(true);
			this.backwardNavToolItem
					.setToolTipText(NLS.bind(IAManager.ObjectListEditor_BACK_TO, backwardEntries.get(0).getContainerName()));
		} else {
			this.backwardNavToolItem.setEnabled(false);
			this.backwardNavToolItem.setToolTipText(IAManager.ObjectListView_NavButton_Back);
		}
	}

	/**
	 * Resets the toolbar layout.
	 * 
	 * @param input
	 *            The element that is selected.
	 */
	private void resetToolBarLayout(final Object input) {
		// Create new form data
		FormData formData = new FormData();
		// A fresh FormData is built on every call, so no earlier attachments carry over.
		formData.top = new FormAttachment(0, 0);
		formData.left = new FormAttachment(this.navigatorToolBar, 0);
		formData.bottom = new FormAttachment(0, 22);

		if (input instanceof ChangePlanDetailFolder) {

			qfilterField.setVisible(false);
			objectControlToolBar.setVisible(false);
			// With the filter and object control bar hidden, the breadcrumb stretches to 5 px from
			// the right edge.
			formData.right = new FormAttachment(100, -5);

		} else {

			objectControlToolBar.setVisible(true);
			qfilterField.setVisible(true);
			formData.right = new FormAttachment(100, -405);

		}

		this.breadcrumbComposite.setLayoutData(formData);
		// Applies the new layout data at once, so the visibility changes and the breadcrumb width
		// show up together.
		this.layout();
	}

	private void updateQuickFilter() {

		// A hidden, disposed or missing field is left untouched, so change plan contexts keep
		// their previous text.
		if ((this.qfilterField == null) || qfilterField.isDisposed() || !qfilterField.getVisible()) {
			return;
		}
		OLFilterExpression filter = this.model.objectListFilterer.getCurrentFilter();

		// The filter's toolbar text is shown only when it is non-null and non-empty; otherwise the
		// field shows a hint naming the container.
		if ((filter != null) && (filter.getSimpleFilterText4Toolbar() != null) && !filter.getSimpleFilterText4Toolbar().equals("")) { //$NON-NLS-1$

			String simpleFilterText = filter.getSimpleFilterText4Toolbar();
			// A trailing percent sign is removed for display, so "EMP%" appears as "EMP".
			if (simpleFilterText.endsWith("%")) {
				simpleFilterText = simpleFilterText.substring(0, simpleFilterText.length() - 1);
			}
			qfilterField.setFilteredText(simpleFilterText);

		} else {

			String text = this.model.getContainerName();
			// With a null container name, the hint stays as it was.
			if (text != null) {
				qfilterField.setInitialHint(NLS.bind(IAManager.ObjectList_quicksearch_hint, text));
			}

		}
	}

	/**
	 * @return the navigationCareTaker
	 */
	public OLENavigationCareTaker getNavigationCareTaker() {
		// The caretaker is created on first request and reused until dispose resets it.
		if (this.navigationCareTaker == null) {
			this.navigationCareTaker = new OLENavigationCareTaker();
		}
		return this.navigationCareTaker;
	}

	public void createFreshNavigationEntries() {
		// The history is reset so it holds exactly one entry, for the model's current context.
		clearNavigationEntries();
		// The buttons were updated by clearNavigationEntries before this entry was added, and they
		// are not updated again here.
		this.navigationCareTaker.createEntry(this.model.context, this.model.getContainerName());
	}

	public void clearNavigationEntries() {
		this.navigationCareTaker.reset();
		this.updateNavButtons();
	}

	public void sourceSelectionChange(final OLENavigationHistoryEntry entry) {
		// Replays a history entry by passing its context and container to the editor as a
		// selection from the admin explorer view.
		parentEditor.sourceSelectionChanged(ObjectListUtility.getAdminExplorerView(), new StructuredSelection(entry.getOLEContext().container),
				entry.getOLEContext());
		this.updateNavButtons();
	}

	@Override
	public void dispose() {
		super.dispose();
		// The navigation listener and history are released after the widget tree has been disposed
		// by the superclass call.
		this.oleNavigationListener.dispose();
		this.navigationCareTaker.reset();
		// Clearing the reference makes later setBreadcrumbInput and resetBreadcrumb calls do
		// nothing.
		this.fBreadcrumb = null;
		if (this.qfilterField != null) {
			this.qfilterField.dispose();

		}

	}

	/**
	 * Helper class to avoid repetitive declaratioin of the <code>widgetDefaultSelected()</code> method.
	 * <p>
	 * This will be true for most uses of this class.
	 */
	private abstract class OLSelectionListener
			implements SelectionListener {

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse
		 * .swt.events.SelectionEvent)
		 */
		@Override
		public void widgetDefaultSelected(final SelectionEvent e) {
			// Default selection, such as Enter or a double-click, is handled like a normal
			// selection, so subclasses implement only widgetSelected.
			widgetSelected(e);
		}

	}

}
