/*
 * Builds an Eclipse view that lists replication events in a six-column tree, with a toolbar for
 * retrieving, paging, filtering and hiding events and a bottom panel of error, warning and total
 * counts. The tree input follows the Subscription view's post-selection: a single Subscription,
 * the Integer 1 when that selection is empty, or null otherwise; the content and label providers
 * turn that input into rows. Checkbox and filter choices live in fields that public getters
 * expose, and every change to them ends in rebuildEventsView, which replays the Subscription
 * view's current selection through selectionChanged. Retrieval goes through UpdateEventsHandler,
 * and eventLogToString turns loaded events into padded text or CSV for copying.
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
import com.ibm.datatools.cac.models.server.cacserver.CACServer;
import com.ibm.datatools.cac.models.server.cacserver.EventType;
import com.ibm.datatools.cac.repl.ui.dialogs.CustomRetrieveEventsDialog;
import com.ibm.datatools.cac.repl.ui.dialogs.EventLogDetailsDialog;
import com.ibm.datatools.cac.repl.ui.dialogs.SetEventLogFiltersDialog;
import com.ibm.datatools.cac.repl.ui.handlers.UpdateEventsHandler;
import com.ibm.datatools.cac.server.oper.impl.OperServer;
import com.ibm.datatools.cac.server.repl.impl.ReplEvent;
import com.ibm.datatools.cac.server.repl.impl.Subscription;
import com.ibm.datatools.cac.utils.LayoutUtilities;
import com.ibm.datatools.cac.utils.ResourceLoader;
import com.ibm.datatools.cac.utils.WorkbenchUtilities;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.resource.FontRegistry;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.INullSelectionListener;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.ViewPart;

/**
 * <p>
 * This class is the viewer for events information for replication
 * subscriptions.
 * 
 */
public class EventsView extends ViewPart implements INullSelectionListener,
		ISelectionChangedListener, IPartAutoLayout {

	/**
	 * Part ID of this view. createPartControl registers this view for its own post-selection
	 * events under this ID, and dispose removes that listener.
	 */
	public static final String ID_VIEW = "com.ibm.datatools.cac.repl.ui.views.EventsView"; //$NON-NLS-1$

	/**
	 * Column indexes as created in constructEventLogTree: 0 type, 1 subscription, 2 information, 3
	 * ID, 4 server, 5 time. eventLogToString reads the ID and time text of a row to rebuild an
	 * event key, and TIME_COLUMN is the initial sort column.
	 */
	private static final int EVENTID_COLUMN = 3;
	private static final int TIME_COLUMN = 5;

	public final static int SOURCE_REPLICATION = 0;
	public final static int SOURCE_GENERAL = 1;
	public final static int TARGET_REPLICATION = 2;
	public final static int TARGET_GENERAL = 3;

	/**
	 * Milliseconds in one hour, 1000 * 60 * 60 = 3,600,000. retrieveEvents multiplies it by the
	 * chosen hour count, so 24 gives 86,400,000.
	 */
	public final static int HOUR_IN_MS = (1000 * 60 * 60);

	/**
	 * Subscription whose events are shown, or null when the view shows server events or nothing.
	 * It is set from init, setSubscription and selectionChanged, and it decides which events
	 * eventLogToString and updateEventsCountLabel gather.
	 */
	private Subscription sub;

	// Tree of events
	private TreeViewer treeViewer;
	private Tree tree;
	/**
	 * Column sorter built on the label provider. The header click listener changes its column
	 * index and refreshes the viewer.
	 */
	GenericLabelSorter sorter;
	protected SearchBar searchBar;

	FontRegistry fontRegistry;

	Text filterTextBox;

	private Button subButton;
	private Button sourceServerButton;
	private Button targetServerButton;

	// Variables for checking which events to show.
	private Boolean getSubEventsBool = false;
	/**
	 * The field initializers leave these false, but createPartControl calls setDefaults, which
	 * sets all three true to match the checkboxes, which start checked. They are exposed through
	 * getSubscriptionEvents, getSourceServerEvents and getTargetServerEvents.
	 */
	private Boolean getSourceServerEventsBool = false;
	private Boolean getTargetServerEventsBool = false;

	/**
	 * Event type filters. All three start true, handleFilters replaces them with the dialog's
	 * choices, and showInfoEvents, showWarningEvents and showErrorEvents expose them.
	 */
	private Boolean showInfoEventsBool = true;
	private Boolean showWarningEventsBool = true;
	private Boolean showErrorEventsBool = true;

	/**
	 * Count labels in the bottom panel. updateEventsCountLabel writes "displayed / total" into
	 * each of them.
	 */
	private Label warningCountLabel = null;
	private Label errorCountLabel = null;
	private Label allCountLabel = null;
	/**
	 * Red label that handleFilters makes visible whenever any type or date filter differs from the
	 * defaults.
	 */
	private Label filterIndicatorLabel = null;

	/**
	 * The date label is written only by the public updateLastUpdatedTimestamp.
	 */
	private Label lastUpdatedLabel = null;
	private Label lastUpdatedDateLabel = null;

	private Button showHideButton = null;
	private Menu showHideMenu = null;
	private MenuItem hideEventsMenuItem = null;
	private MenuItem unhideEventsMenuItem = null;
	/**
	 * Set true after hideSelectedEvents hides at least one event and false after unhideAllEvents.
	 * handleShowHideMenu uses it to enable the unhide item.
	 */
	private boolean eventsAreHidden = false;

	private Button retrieveEventsButton;
	/**
	 * Drop-down shown by the retrieve button. Its items retrieve the last 1, 6 or 24 hours or open
	 * the custom dialog.
	 */
	private Menu retrieveEventsMenu = null;
	private MenuItem lastHourMenuItem = null;
	private MenuItem last6HoursMenuItem = null;
	private MenuItem last24HoursMenuItem = null;
	private MenuItem customEventsMenuItem = null;

	private Button refreshButton;
	/**
	 * Starts disabled. selectionChanged and enableDisableButtons enable it when a relevant server
	 * still reports more events.
	 */
	private Button previousButton;

	/**
	 * True while handleFilters has left any filter narrower than the defaults. eventLogToString
	 * then appends a notice when it exports all tree rows.
	 */
	private boolean filtersAreApplied = false;

	// Date filters
	private boolean showEventsAfterDateBool = false;
	/**
	 * Six ints per date filter, as returned by the filters dialog. Element 0 equal to 0 means the
	 * filter is off, and handleFilters maps that to the two Bool flags. The getters return these
	 * arrays themselves, not copies.
	 */
	private int[] showEventsAfterDateArray = new int[6];
	private boolean showEventsBeforeDateBool = false;
	private int[] showEventsBeforeDateArray = new int[6];

	// Colors for coloring the eventLog tree
	private Color gray = new Color(null, 100, 100, 100);
	private Color black = new Color(null, 0, 0, 0);

	private Display display;

	/**
	 * Starts true. relayout clears it after resizing the columns, and setLayoutRequired lets other
	 * code set it again.
	 */
	private boolean layoutRequired = true;
	/**
	 * isCustomDate is true after the custom dialog returns OK and false after a preset-hour
	 * retrieval; getPrevious refuses to page while it is true. customTime and numberOfEvents are
	 * filled by setCustomRetrieveEventsValues and passed to UpdateEventsHandler on a custom
	 * retrieval.
	 */
	private boolean isCustomDate = false;
	private long customTime;
	private int numberOfEvents;

	/**
	 * Taken from the view's action bars at the end of createPartControl; updateStatusLine writes
	 * to it.
	 */
	private IStatusLineManager statusLine;

	/**
	 * Kept so that dispose can remove the part listener this object was registered as.
	 */
	private PartAutoLayoutListener partAutoLayoutListener;

	/**
	 * Builds three stacked panels: a toolbar, the events tree and a count panel. The viewer gets
	 * its providers before constructEventLogTree creates the columns and sets the subscription as
	 * input. The column sorter is attached afterwards because it is built on the label provider
	 * and indexes the tree's columns.
	 */
	public void createPartControl(Composite parent) {

		Composite container = new Composite(parent, SWT.NONE);
		container.setLayout(LayoutUtilities.getDefaultViewGridLayout());

		/*
		 * Top Panel
		 */
		Composite topPanel = new Composite(container, SWT.NONE);
		topPanel.setLayoutData(new GridData(SWT.FILL, GridData.CENTER, true, false));
		GridLayout topLayout = LayoutUtilities.getViewToolPanelGridLayout();
		// The row receives ten controls in order: retrieve, previous, divider, three checkboxes,
		// divider, hide/unhide, divider and the search bar.
		topLayout.numColumns = 12;
		topPanel.setLayout(topLayout);

		this.retrieveEventsButton = new Button(topPanel, SWT.FLAT);
		this.retrieveEventsButton.setImage(ResourceLoader.INSTANCE
				.queryImage("event_download_dropdown.gif"));
		this.retrieveEventsButton
				.setText(Messages.EVENTS_VIEW_RETRIEVE_EVENTS);
		this.retrieveEventsButton.setLayoutData(new GridData());
		// The button only pops up the menu created just below; the menu items do the retrieval.
		this.retrieveEventsButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (retrieveEventsMenu != null) {
					retrieveEventsMenu.setVisible(true);
				}
			}
		});

		// No location is set for this menu, so SWT shows it at the pointer when it is made
		// visible.
		this.retrieveEventsMenu = new Menu(topPanel);
		this.lastHourMenuItem = new MenuItem(this.retrieveEventsMenu, SWT.PUSH);
		this.lastHourMenuItem
				.setText(Messages.EVENTS_VIEW_RETRIEVE_EVENTS_ONE_HOUR);
		this.lastHourMenuItem.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Each preset passes its hour count to retrieveEvents, which turns the count into
				// a start time in milliseconds.
				retrieveEvents(1);

			}
		});

		this.last6HoursMenuItem = new MenuItem(this.retrieveEventsMenu,
				SWT.PUSH);
		this.last6HoursMenuItem
				.setText(Messages.EVENTS_VIEW_RETRIEVE_EVENTS_SIX_HOURS);
		this.last6HoursMenuItem.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				retrieveEvents(6);
			}
		});

		this.last24HoursMenuItem = new MenuItem(this.retrieveEventsMenu,
				SWT.PUSH);
		this.last24HoursMenuItem
				.setText(Messages.EVENTS_VIEW_RETRIEVE_EVENTS_24_HOURS);
		this.last24HoursMenuItem.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				retrieveEvents(24);
			}
		});

		new MenuItem(this.retrieveEventsMenu, SWT.SEPARATOR | SWT.HORIZONTAL);

		this.customEventsMenuItem = new MenuItem(this.retrieveEventsMenu,
				SWT.PUSH);
		this.customEventsMenuItem
				.setText(Messages.EVENTS_VIEW_RETRIEVE_EVENTS_CUSTOM);
		this.customEventsMenuItem
				.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						showCustomEventsDialog();
					}
				});

		this.previousButton = new Button(topPanel, SWT.FLAT);
		previousButton.setImage(ResourceLoader.INSTANCE
				.queryImage("prev_nav.gif"));
		previousButton.setLayoutData(new GridData());
		previousButton.setToolTipText(Messages.EVENTS_VIEW_GET_PREVIOUS_LIST);
		previousButton.getAccessible().addAccessibleListener(
				new AccessibleAdapter() {
					public void getName(AccessibleEvent e) {
						e.result = Messages.EVENTS_VIEW_GET_PREVIOUS_LIST;
					}
				});
		// Stays disabled until a selection change finds a server with more events to page back
		// through.
		previousButton.setEnabled(false);
		previousButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getPrevious();
			}
		});

		Label vDivider1 = new Label(topPanel, SWT.SEPARATOR | SWT.VERTICAL);
		GridData vDividerGD = new GridData();
		vDividerGD.heightHint = 20;
		vDivider1.setLayoutData(vDividerGD);

		// Subscription filter button
		this.subButton = new Button(topPanel, SWT.CHECK);
		this.subButton
				.setImage(ResourceLoader.INSTANCE.queryImage("subscription.gif")); //$NON-NLS-1$
		this.subButton.setText(Messages.EventsView_9);
		this.subButton.setLayoutData(new GridData());
		// All three checkboxes start checked; setDefaults sets the matching flags true later in
		// createPartControl.
		this.subButton.setSelection(true);
		// Both branches store the new checkbox state before rebuilding, so the flag always matches
		// the button when the Subscription view's selection is replayed.
		this.subButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (subButton.getSelection()) {
					getSubEventsBool = true;
					rebuildEventsView();
				} else {
					getSubEventsBool = false;
					rebuildEventsView();
				}
			}
		});

		// Source Server filter button
		this.sourceServerButton = new Button(topPanel, SWT.CHECK);
		this.sourceServerButton.setImage(ResourceLoader.INSTANCE
				.queryImage("datastore_connected.gif")); //$NON-NLS-1$
		this.sourceServerButton.setText(Messages.EventsView_14);
		this.sourceServerButton.setLayoutData(new GridData());
		this.sourceServerButton.setSelection(true);
		this.sourceServerButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (sourceServerButton.getSelection()) {
					getSourceServerEventsBool = true;
					rebuildEventsView();
				} else {
					getSourceServerEventsBool = false;
					rebuildEventsView();
				}
			}
		});

		// Target Server filter button
		this.targetServerButton = new Button(topPanel, SWT.CHECK);
		this.targetServerButton.setImage(ResourceLoader.INSTANCE
				.queryImage("datastore_connected.gif")); //$NON-NLS-1$
		this.targetServerButton.setText(Messages.EventsView_21);
		this.targetServerButton.setLayoutData(new GridData());
		this.targetServerButton.setSelection(true);
		this.targetServerButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (targetServerButton.getSelection()) {
					getTargetServerEventsBool = true;
					rebuildEventsView();
				} else {
					getTargetServerEventsBool = false;
					rebuildEventsView();
				}
			}
		});

		// Add separator
		Label vDivider2 = new Label(topPanel, SWT.SEPARATOR | SWT.VERTICAL);
		vDividerGD = new GridData();
		vDividerGD.heightHint = 20;
		vDivider2.setLayoutData(vDividerGD);

		// Hide/unhide events button
		this.showHideButton = new Button(topPanel, SWT.FLAT);
		this.showHideButton.setImage(ResourceLoader.INSTANCE
				.queryImage("hide_icon.gif"));
		this.showHideButton.setText(Messages.EventsView_5);
		this.showHideButton.setLayoutData(new GridData());
		this.showHideButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				handleShowHideMenu();
			}
		});

		// Hide/unhide events menu
		this.showHideMenu = new Menu(topPanel);

		this.hideEventsMenuItem = new MenuItem(this.showHideMenu, SWT.PUSH);
		this.hideEventsMenuItem.setText(Messages.EventsView_6);
		this.hideEventsMenuItem.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				hideSelectedEvents();
			}
		});

		this.unhideEventsMenuItem = new MenuItem(this.showHideMenu, SWT.PUSH);
		this.unhideEventsMenuItem.setText(Messages.EventsView_7);
		this.unhideEventsMenuItem.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				unhideAllEvents();
			}
		});

		Label vDivider3 = new Label(topPanel, SWT.SEPARATOR | SWT.VERTICAL);
		vDividerGD = new GridData();
		vDividerGD.heightHint = 20;
		vDivider3.setLayoutData(vDividerGD);

		// The search bar gets its TypeAheadTreeSearchable at the end of this method; it searches
		// column 0 of the tree.
		searchBar = new SearchBar(topPanel, SWT.NONE, 2, getTitle());
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalAlignment = SWT.RIGHT;
		searchBar.setLayoutData(gd);

		/*
		 * Tree panel
		 */
		Composite treePanel = new Composite(container, SWT.BORDER
				| SWT.FLAT);
		treePanel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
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

		// MULTI allows several events to be selected for hiding and copying; FULL_SELECTION
		// highlights whole rows.
		tree = new Tree(treePanel, SWT.MULTI | SWT.FULL_SELECTION);
		treeViewer = new TreeViewer(tree);
		// A plain ViewerSorter is set first and is replaced by the column sorter once the columns
		// exist.
		treeViewer.setSorter(new ViewerSorter());
		EventsLabelProvider labelProvider = new EventsLabelProvider();
		treeViewer.setLabelProvider(labelProvider);
		treeViewer.setContentProvider(new EventsContentProvider());
		// setup initial input
		treeViewer.setInput(null);

		tree.setLinesVisible(true);
		tree.setHeaderVisible(true);

		GridData treeGridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		tree.setLayoutData(treeGridData);

		// Make columns
		constructEventLogTree();

		sorter = new GenericLabelSorter(labelProvider);
		treeViewer.setSorter(sorter);
		// ascending is forced false after setColumnIndex, so the first display sorts the time
		// column in descending order whatever setColumnIndex chose.
		sorter.setColumnIndex(TIME_COLUMN, tree);
		sorter.ascending = false;

		// Add a doubleclick action
		treeViewer.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				openEventDetailsDialog();
			}
		});

		// An empty MenuManager is registered with the site, so the tree's context menu is filled
		// only by contributions.
		MenuManager menuManager = new MenuManager();
		Menu menu = menuManager.createContextMenu(tree);
		tree.setMenu(menu);

		getSite().registerContextMenu(menuManager, treeViewer);

		// listen for selections in the subscription view
		IWorkbenchPage page = getSite().getPage();
		// Post-selection events from the Subscription view drive selectionChanged, which sets the
		// tree input.
		page.addPostSelectionListener("com.ibm.datatools.cac.repl.ui.views.SubscriptionView", this); //$NON-NLS-1$
		// add AutoLayout listener
		partAutoLayoutListener = new PartAutoLayoutListener(this);
		page.addPartListener(partAutoLayoutListener);

		// The help context is set again further down with the eventlog_view ID.
		CDAPlugin.getHelpSystem().setHelp(parent, ""); //$NON-NLS-1$
		// The tree viewer becomes the site's selection provider, so this view's own selections
		// reach listeners registered for ID_VIEW, including this view itself.
		getSite().setSelectionProvider(treeViewer);

		/*
		 * Bottom Panel
		 */
		Composite bottomPanel = new Composite(container, SWT.NONE);
		bottomPanel.setLayoutData(new GridData(SWT.FILL, GridData.CENTER, true, false));
		GridLayout bottomLayout = new GridLayout();
		// Eleven columns hold eleven controls in one row: the error icon, link and count; the
		// warning icon, link and count; the All link and count; the filter indicator; and the
		// last-updated label and date.
		bottomLayout.numColumns = 11;
		bottomLayout.marginTop = 0;
		bottomLayout.marginLeft = 4;
		bottomLayout.marginBottom = 2;
		bottomLayout.marginRight = 0;
		bottomLayout.marginWidth = 0;
		bottomLayout.marginHeight = 0;
		bottomLayout.horizontalSpacing = 4;
		bottomLayout.verticalSpacing = 2;
		bottomPanel.setLayout(bottomLayout);

		Label errorIconLabel = new Label(bottomPanel, SWT.NONE);
		errorIconLabel.setImage(ResourceLoader.INSTANCE
				.queryImage("event_type_error.gif"));
		errorIconLabel.setLayoutData(new GridData());

		Link errorTextLink = new Link(bottomPanel, SWT.NONE);
		errorTextLink.setText("<A>" + Messages.ERROR + "</A>");
		errorTextLink.setLayoutData(new GridData());
		// Opens the details dialog for errors. Nothing happens when the tree is empty, and the
		// dialog receives the tree, the viewer and the ERROR literal.
		errorTextLink.addListener(SWT.Selection, new Listener() {
			@Override
			public void handleEvent(Event event) {
				if (tree.getItemCount() > 0) {
					// auto select first item if none is selected
					if (tree.getSelection().length == 0)
						tree.select(tree.getItem(0));
					EventLogDetailsDialog dialog = new EventLogDetailsDialog(
							getViewSite().getShell(), tree, treeViewer,
							EventType.ERROR_LITERAL);
					dialog.open();
				}
			}
		});

		this.errorCountLabel = new Label(bottomPanel, SWT.NONE);
		// Placeholder spaces give the label an initial width before updateEventsCountLabel writes
		// its text.
		this.errorCountLabel.setText("      ");
		this.errorCountLabel.setLayoutData(new GridData());

		Label warningIconLabel = new Label(bottomPanel, SWT.NONE);
		warningIconLabel.setImage(ResourceLoader.INSTANCE
				.queryImage("event_type_warning.gif"));
		warningIconLabel.setLayoutData(new GridData());

		Link warningTextLink = new Link(bottomPanel, SWT.NONE);
		warningTextLink.setText("<A>" + Messages.WARNING + "</A>");
		warningTextLink.setLayoutData(new GridData());
		// Works like the error link but passes the WARNING literal.
		warningTextLink.addListener(SWT.Selection, new Listener() {
			@Override
			public void handleEvent(Event event) {
				if (tree.getItemCount() > 0) {
					// auto select first item if none is selected
					if (tree.getSelection().length == 0)
						tree.select(tree.getItem(0));
					EventLogDetailsDialog dialog = new EventLogDetailsDialog(
							getViewSite().getShell(), tree, treeViewer,
							EventType.WARNING_LITERAL);
					dialog.open();
				}
			}
		});

		this.warningCountLabel = new Label(bottomPanel, SWT.LEFT);
		this.warningCountLabel.setText("      ");
		this.warningCountLabel.setLayoutData(new GridData());

		Link allTextLink = new Link(bottomPanel, SWT.NONE);
		allTextLink.setText("<A>" + Messages.ALL + "</A>");
		allTextLink.setLayoutData(new GridData());
		// The All link passes no event type, so the dialog receives only the tree and the viewer.
		allTextLink.addListener(SWT.Selection, new Listener() {
			@Override
			public void handleEvent(Event event) {
				if (tree.getItemCount() > 0) {
					// auto select first item if none is selected
					if (tree.getSelection().length == 0)
						tree.select(tree.getItem(0));
					EventLogDetailsDialog dialog = new EventLogDetailsDialog(
							getViewSite().getShell(), tree, treeViewer);
					dialog.open();
				}
			}
		});

		this.allCountLabel = new Label(bottomPanel, SWT.NONE);
		this.allCountLabel.setText("   ");
		GridData allCountLabelGD = new GridData();
		// A fixed width hint of 100 pixels leaves room for the All count text, which gets no
		// trailing padding, unlike the error and warning counts.
		allCountLabelGD.widthHint = 100;
		this.allCountLabel.setLayoutData(allCountLabelGD);

		this.filterIndicatorLabel = new Label(bottomPanel, SWT.RIGHT);
		this.filterIndicatorLabel.setText(Messages.EventsView_49);
		this.filterIndicatorLabel.setForeground(parent.getDisplay().getSystemColor(SWT.COLOR_RED));
		GridData filterIndicatorGD = new GridData(GridData.VERTICAL_ALIGN_CENTER);
		this.filterIndicatorLabel.setLayoutData(filterIndicatorGD);
		// Hidden until handleFilters finds a filter that differs from the defaults.
		this.filterIndicatorLabel.setVisible(false);

		this.lastUpdatedLabel = new Label(bottomPanel, SWT.RIGHT);
		this.lastUpdatedLabel.setText(Messages.EventsView_50);
		GridData eventsSinceGD = new GridData(SWT.FILL, SWT.CENTER, true,
				false);
		this.lastUpdatedLabel.setLayoutData(eventsSinceGD);
		this.lastUpdatedLabel.setVisible(true);

		this.lastUpdatedDateLabel = new Label(bottomPanel, SWT.NONE);
		this.lastUpdatedDateLabel.setText("                                              ");
		this.lastUpdatedDateLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// Listening under this view's own ID routes its selection changes back to
		// selectionChanged, which then only refreshes the counts.
		page.addPostSelectionListener(ID_VIEW, this);
		// Brings the three source flags into step with the checkboxes created checked above.
		setDefaults();

		// Set the viewer help
		String contextId = HelpContexts.getHelpContextId("eventlog_view");
		CDAPlugin.getHelpSystem().setHelp(parent, contextId);

		IActionBars actionBars = getViewSite().getActionBars();
		this.statusLine = actionBars.getStatusLineManager();

		// Type-ahead search over column 0 of the tree, wired into the toolbar search bar.
		TypeAheadTreeSearchable searchable = new TypeAheadTreeSearchable(
				treeViewer, 0, true, null);
		this.searchBar.setSearchable(searchable);
	}

	/**
	 * Sets the three source flags true to match the initial checked state of the checkboxes; the
	 * field initializers leave them false.
	 */
	private void setDefaults() {
		getSubEventsBool = true;
		getSourceServerEventsBool = true;
		getTargetServerEventsBool = true;
	}

	/**
	 * Adds the event log columns.
	 */
	private void constructEventLogTree() {

		// add selection listener on the tree header
		SelectionListener headerListener = new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				TreeColumn column = (TreeColumn) e.widget;
				int index = tree.indexOf(column);
				sorter.setColumnIndex(index, tree);
				treeViewer.refresh();
			}
		};

		// Create a column for event types
		TreeColumn typeColumn = new TreeColumn(tree, SWT.NONE);
		typeColumn.setText(Messages.EVENT_LOG_TYPE);
		typeColumn.addSelectionListener(headerListener);

		// Create a column for subscription
		TreeColumn subscriptionColumn = new TreeColumn(tree, SWT.NONE);
		subscriptionColumn.setText(Messages.EventsView_53);
		subscriptionColumn.addSelectionListener(headerListener);

		// Create a column for event information
		TreeColumn infoColumn = new TreeColumn(tree, SWT.NONE);
		infoColumn.setText(Messages.EVENT_LOG_INFORMATION);
		infoColumn.addSelectionListener(headerListener);

		// Create a column for event number
		TreeColumn idColumn = new TreeColumn(tree, SWT.NONE);
		idColumn.setText(Messages.EVENT_LOG_ID);
		idColumn.addSelectionListener(headerListener);

		// create a column for event server
		TreeColumn serverColumn = new TreeColumn(tree, SWT.NONE);
		serverColumn.setText(Messages.EVENT_LOG_SERVER);
		serverColumn.addSelectionListener(headerListener);

		// create a column for event time
		TreeColumn timeColumn = new TreeColumn(tree, SWT.NONE);
		timeColumn.setText(Messages.EVENT_LOG_TIME);
		timeColumn.addSelectionListener(headerListener);

		// Weights 10, 8, 40, 6, 8 and 14 (86 in total) share the width in column order, so the
		// information column gets about 47 percent. Each column has a 50-pixel minimum and can be
		// resized.
		AutoResizeTreeLayout layout = new AutoResizeTreeLayout();
		layout.addColumnData(new ColumnWeightData(10, 50, true));
		layout.addColumnData(new ColumnWeightData(8, 50, true));
		layout.addColumnData(new ColumnWeightData(40, 50, true));
		layout.addColumnData(new ColumnWeightData(6, 50, true));
		layout.addColumnData(new ColumnWeightData(8, 50, true));
		layout.addColumnData(new ColumnWeightData(14, 50, true));

		tree.setLayout(layout);

		// The input is the subscription picked up in init, or null when no single subscription was
		// selected at that time.
		treeViewer.setInput(this.sub);

	}

	@Override
	public void setFocus() {
		tree.setFocus();

		// Selects the first row only when nothing is selected. An empty tree has its selection
		// cleared; an existing selection is kept.
		if ((tree.getItemCount() > 0) && (tree.getSelectionCount() == 0)) {
			// The selection goes through the viewer with the row's data element, and reveal is
			// true so the row is scrolled into view.
			ISelection selection = new StructuredSelection(tree.getItem(0).getData());
			treeViewer.setSelection(selection, true);
		} else if (tree.getItemCount() == 0) {
			treeViewer.setSelection(null);
		}

		// The status line shows the selected and total row counts after any selection change
		// above.
		updateStatusLine();
	}

	@Override
	public void init(IViewSite site) throws PartInitException {
		super.init(site);
		// Picks up the Subscription view's current single selection so the view opens showing that
		// subscription. Any other selection leaves the view without a subscription.
		SubscriptionView view = (SubscriptionView) WorkbenchUtilities
				.getViewPart("com.ibm.datatools.cac.repl.ui.views.SubscriptionView"); //$NON-NLS-1$
		// When getViewPart returns null, sub stays null.
		if (view != null) {
			ISelection viewSelection = view.getSelection();
			if ((viewSelection instanceof TreeSelection)
					&& ((TreeSelection) viewSelection).size() == 1
					&& ((TreeSelection) viewSelection).getFirstElement() instanceof Subscription) {
				this.sub = (Subscription) ((TreeSelection) viewSelection)
						.getFirstElement();
			}
		}

	}

	@Override
	public void dispose() {
		IWorkbenchPage page = getSite().getPage();
		// Removes the selection and part listeners and releases the colors.
		page.removePostSelectionListener(this);
		page.removePostSelectionListener("com.ibm.datatools.cac.repl.ui.views.SubscriptionView", this); //$NON-NLS-1$
		page.removePostSelectionListener(ID_VIEW, this);
		// The listener is null if createPartControl never ran, because only createPartControl
		// assigns it.
		if (partAutoLayoutListener != null)
			page.removePartListener(partAutoLayoutListener);
		// The colors hold native resources and are released before the superclass dispose.
		gray.dispose();
		black.dispose();
		super.dispose();
	}

	/**
	 * Sets the subscription for the view.
	 * 
	 * @param sub
	 *            selected subscription
	 */
	public void setSubscription(Subscription sub) {

		// reset the selection and part title
		if (sub == null) {
			this.sub = sub;
			this.setPartName(Messages.EVENT_LOG_BASE_TEXT);
		} else if (sub != this.sub) {
			// When the subscription is the same one, nothing changes. Otherwise the title is
			// EVENT_LOG_TAB_TEXT with {0} replaced by the name, so a subscription named S1 shows
			// S1 in the tab. Only the field and the title change here; the tree input stays until
			// the next selectionChanged.
			this.sub = sub;
			// sync the tab name with selection
			String text = MessageFormat.format(Messages.EVENT_LOG_TAB_TEXT,
					new String[] { sub.getName() });
			this.setPartName(text);
		}
	}

	/**
	 * Updates the view for the selection made in the subscription view.
	 */
	public void selectionChanged(IWorkbenchPart part, ISelection selection) {
		// Ignored for a null selection and until the viewer and its content provider exist. There
		// are three outcomes: an empty structured selection shows server events with the Integer 1
		// as input; exactly one Subscription becomes the input; anything else clears sub and sets
		// the input to null.
		if ((selection != null) && (treeViewer != null)
				&& (treeViewer.getContentProvider() != null)) {
			// Selections inside this view do not change the input, so only the counts and the
			// status line are refreshed.
			if (part instanceof EventsView) {
				updateEventsCountLabel();
				return;
			}
			// check for any selection
			if (selection instanceof IStructuredSelection) {
				Iterator i = ((IStructuredSelection) selection).iterator();
				if (!i.hasNext()) {
					// With nothing selected, the input is the Integer 1 instead of a subscription,
					// and the content provider decides which rows that yields. Previous is enabled
					// when any connected server has more events. Each server checkbox follows
					// whether a connected server of that kind exists, and the subscription
					// checkbox is disabled.
					Integer serversOnly = 1;
					this.treeViewer.setInput(serversOnly);
					updateEventsCountLabel();
					this.previousButton
							.setEnabled(moreRetrievableEventsOnAnyServer());
					if (connectedToSourceServers())
						this.sourceServerButton.setEnabled(true);
					else
						this.sourceServerButton.setEnabled(false);
					if (connectedToTargetServers())
						this.targetServerButton.setEnabled(true);
					else
						this.targetServerButton.setEnabled(false);
					this.subButton.setEnabled(false);
					this.sub = null;
					return;
				}
				Object obj = i.next();
				// The single item must be a Subscription and the iterator must then be exhausted.
				// Two selected subscriptions fall through to the null input below.
				if ((obj instanceof Subscription) && (!i.hasNext())) {
					Subscription newSub = (Subscription) obj;
					this.sub = newSub;
					this.treeViewer.setInput(this.sub);
					updateEventsCountLabel();
					enableDisableButtons(newSub);
					return;
				}
			}
			this.sub = null;
			this.treeViewer.setInput(null);
		}
	}

	public void selectionChanged(SelectionChangedEvent event) {
		// Do nothing
	}

	/**
	 * Enables the subscription checkbox, and enables the checkbox for each side whose sub has a
	 * named server, restoring that box's checked state from its flag. A missing side is disabled
	 * and unchecked without touching its flag. For example, a subscription with only a target
	 * server gets a disabled, unchecked source box and an enabled target box, and Previous depends
	 * on the target server alone.
	 */
	private void enableDisableButtons(Subscription sub) {
		boolean moreEventsAvailable = false;

		this.subButton.setEnabled(true);
		this.previousButton.setEnabled(false);

		// When selecting a different subscription, check if previous events
		// are available to be retrieved.
		if (sub.getSourceSub() != null
				&& sub.getSourceSub().getServer() != null
				&& sub.getSourceSub().getServer().getName() != null) {
			moreEventsAvailable = moreRetrievableEventsOnServer(sub
					.getSourceSub().getServer());
			if (moreEventsAvailable)
				this.previousButton.setEnabled(true);
			this.sourceServerButton.setEnabled(true);
			this.sourceServerButton.setSelection(getSourceServerEventsBool);
		} else {
			this.sourceServerButton.setEnabled(false);
			this.sourceServerButton.setSelection(false);
		}
		if (sub.getTargetSub() != null
				&& sub.getTargetSub().getServer() != null
				&& sub.getTargetSub().getServer().getName() != null) {
			this.targetServerButton.setEnabled(true);
			this.targetServerButton.setSelection(getTargetServerEventsBool);
			// The target server is asked only when the source server did not already report more
			// events.
			if (moreEventsAvailable == false) {
				moreEventsAvailable = moreRetrievableEventsOnServer(sub
						.getTargetSub().getServer());
				if (moreEventsAvailable)
					this.previousButton.setEnabled(true);
			}
		} else {
			this.targetServerButton.setEnabled(false);
			this.targetServerButton.setSelection(false);
		}

	}

	/**
	 * Re-runs selectionChanged with the Subscription view's current selection, so the tree input
	 * is set again and the viewer rebuilds under the current flags. Does nothing when getViewPart
	 * returns null.
	 */
	public void rebuildEventsView() {

		SubscriptionView view = (SubscriptionView) WorkbenchUtilities
				.getViewPart("com.ibm.datatools.cac.repl.ui.views.SubscriptionView"); //$NON-NLS-1$
		if (view != null) {
			ISelection sel = view.getSelection();
			this.selectionChanged(view, sel);
		}
	}

	/**
	 * True only when the server is non-null, has a non-empty event list and reports hasMoreEvents.
	 * A server with no loaded events counts as having nothing to page back through.
	 */
	private boolean moreRetrievableEventsOnServer(CACServer server) {
		boolean moreEventsAvailable = false;
		// It has to have more events for us to retrieve.
		if (server != null)
			if (server.getEvents() != null)
				if (!server.getEvents().isEmpty()) {
					if (server.hasMoreEvents()) {
						moreEventsAvailable = true;
					}
				}

		return moreEventsAvailable;
	}

	/**
	 * Stops at the first connected server with loaded events and more to fetch; an empty server
	 * list yields false.
	 */
	private boolean moreRetrievableEventsOnAnyServer() {
		Iterator serverItr = ProjectRoot.INSTANCE.getConnectedServers()
				.iterator();
		boolean moreEventsAvailable = false;
		while (serverItr.hasNext() && moreEventsAvailable == false) {
			OperServer curServer = (OperServer) serverItr.next();
			if (curServer.getEvents() != null)
				if (!curServer.getEvents().isEmpty()) {
					if (curServer.hasMoreEvents()) {
						moreEventsAvailable = true;
					}
				}
		}
		return moreEventsAvailable;
	}

	/**
	 * Scans the connected servers until one reports being a source server;
	 * connectedToTargetServers does the same for target servers.
	 */
	private boolean connectedToSourceServers() {
		Iterator serverItr = ProjectRoot.INSTANCE.getConnectedServers()
				.iterator();
		boolean sourceConnected = false;
		while (serverItr.hasNext() && sourceConnected == false) {
			OperServer curServer = (OperServer) serverItr.next();
			if (curServer.isSourceServer())
				sourceConnected = true;
		}
		return sourceConnected;
	}

	private boolean connectedToTargetServers() {
		Iterator serverItr = ProjectRoot.INSTANCE.getConnectedServers()
				.iterator();
		boolean targetConnected = false;
		while (serverItr.hasNext() && targetConnected == false) {
			OperServer curServer = (OperServer) serverItr.next();
			if (curServer.isTargetServer())
				targetConnected = true;
		}
		return targetConnected;
	}

	/**
	 * These three flags are only ever assigned boolean literals or checkbox states here, so their
	 * getters do not return null.
	 */
	public Boolean getSubscriptionEvents() {
		return this.getSubEventsBool;
	}

	public Boolean getSourceServerEvents() {
		return this.getSourceServerEventsBool;
	}

	public Boolean getTargetServerEvents() {
		return this.getTargetServerEventsBool;
	}

	public Boolean showInfoEvents() {
		return this.showInfoEventsBool;
	}

	public Boolean showWarningEvents() {
		return this.showWarningEventsBool;
	}

	public Boolean showErrorEvents() {
		return this.showErrorEventsBool;
	}

	/**
	 * Returns the live array, so a caller that writes into it changes the filter state.
	 */
	public int[] getAfterDateEventsFilter() {
		return this.showEventsAfterDateArray;
	}

	public int[] getBeforeDateEventsFilter() {
		return this.showEventsBeforeDateArray;
	}

	/**
	 * Two-argument form used by the clipboard copy; it always produces the padded text layout,
	 * never CSV.
	 */
	private String eventLogToString(boolean convertAllEvents,
			boolean convertSelectedEvents) {
		return eventLogToString(convertAllEvents, convertSelectedEvents, false);
	}

	/**
	 * Returns a string representation of the event log. Accepts param boolean
	 * convertAllEvents (if true, will convert all loaded events, else only the
	 * ones in the tree). boolean convertSelectedEvents (if true, will only
	 * copy selected events, else all events in the tree) boolean
	 * exportCSVFormat (if true, will export to CSV format, else standard text
	 * graph representation)
	 * 
	 * @return the formatted event log
	 */
	public String eventLogToString(boolean convertAllEvents,
			boolean convertSelectedEvents, boolean exportCSVFormat) {
		// Gathers candidate events, chooses which of them to export, then formats them. With no
		// subscription it takes every server's events from ProjectRoot.getServers, not only the
		// connected ones. With a subscription it takes the subscription's events plus those of its
		// source and target servers.
		String textVersion = new String();
		String outputString = new String();
		boolean addFilterNotification = false;
		ReplEvent e;

		List<ReplEvent> eventList = new ArrayList<ReplEvent>();
		List<ReplEvent> exportedEventList = new ArrayList<ReplEvent>();

		// Branch on selected subscription, copy events from either server or
		// subscription.
		if (this.sub == null) {
			// Build all events list to copy.
			List<CACServer> serverList = ProjectRoot.INSTANCE.getServers();
			Iterator<CACServer> itr = serverList.iterator();
			CACServer curServer;
			while (itr.hasNext()) {
				curServer = itr.next();
				eventList.addAll(curServer.getEvents());
			}
		} else {
			eventList.addAll(this.sub.getEvents());
			if (this.sub.getSourceSub() != null
					&& this.sub.getSourceSub().getServer() != null)
				eventList.addAll(this.sub.getSourceSub().getServer().getEvents());
			if (this.sub.getTargetSub() != null
					&& this.sub.getTargetSub().getServer() != null)
				eventList.addAll(this.sub.getTargetSub().getServer().getEvents());
		}

		// Begin copying events and building the list to convert.
		if (!convertAllEvents) {

			// Tree rows hold only display text, so each row is matched back to its ReplEvent by a
			// key made of event ID, date and time.
			TreeItem items[];
			if (convertSelectedEvents)
				items = tree.getSelection();
			else {
				items = tree.getItems();
				if (this.filtersAreApplied)
					addFilterNotification = true;
			}

			int count = items.length;

			// Map eventID + date + time to each event.
			Map<String, ReplEvent> replEventMap = new HashMap<String, ReplEvent>();
			Iterator<ReplEvent> eventItr = eventList.iterator();
			ReplEvent replEvent;
			while (eventItr.hasNext()) {
				replEvent = eventItr.next();
				replEventMap.put(replEvent.getEventID() + replEvent.getDate()
						+ replEvent.getTime(), replEvent);
			}

			String key = new String();

			// For each event in the tree, lookup the map to get the matching
			// event.
			TreeItem curItem;
			for (int i = 0; i < count; i++) {

				curItem = items[i];

				// The row key is the ID column text followed by the time column text, with dashes,
				// dots and spaces removed. A time shown as YYYY-MM-DD hh.mm.ss.fff becomes
				// YYYYMMDDhhmmssfff, which matches an event whose date and time concatenate to
				// those characters.
				key = curItem.getText(EVENTID_COLUMN)
						+ curItem.getText(TIME_COLUMN);

				// Remove the separators of the displayed time.
				key = key.replaceAll("-", "");
				key = key.replaceAll("\\.", "");
				key = key.replaceAll(" ", "");

				// Rows whose key finds no event are left out of the export.
				if (replEventMap.containsKey(key))
					exportedEventList.add(replEventMap.get(key));
			}

		} else {
			// Exports every gathered event, regardless of what the tree shows.
			exportedEventList = eventList;
		}

		// Apply conversion string.
		if (!exportCSVFormat) {

			// Minimum column widths, used for padding the strings to get the
			// output formatted correctly in a txt file.
			int longestEventType = 11;
			int longestSubName = 12;
			int longestServerName = 6;
			int longestEventID = 8;
			int longestTime = 26;
			int longestTaskName = 4;
			int longestMessage = 7;

			// One row of seven strings per exported event: type, subscription, server, ID,
			// formatted time, origin and message.
			String[][] exportedAr = new String[exportedEventList.size()][7];

			int counter = 0;
			Iterator<ReplEvent> itr = exportedEventList.iterator();
			while (itr.hasNext()) {
				e = itr.next();

				// Check event type.
				String type = e.getType() + "";
				exportedAr[counter][0] = type;

				// Check subscription name.
				String subName;
				// Events without a subscription show a bracketed placeholder. Otherwise the source
				// sub's system ID is used, then the target sub's, and an empty string when neither
				// exists.
				if (e.getSubscription() == null)
					subName = "[" + Messages.EventsView_67 + "]";
				else if (e.getSubscription().getSourceSub() != null)
					subName = e.getSubscription().getSourceSub().getSrcSysID();
				else if (e.getSubscription().getTargetSub() != null)
					subName = e.getSubscription().getTargetSub().getSrcSysID();
				else
					subName = "";

				// If subscription name is longer than previous longest, then
				// set this as the longest.
				exportedAr[counter][1] = subName;
				if (subName.length() > longestSubName)
					longestSubName = subName.length();

				String serverName;
				if (e.getServer() != null)
					serverName = e.getServer().getName();
				else
					serverName = "";
				exportedAr[counter][2] = serverName;
				if (serverName.length() > longestServerName)
					longestServerName = serverName.length();

				String eventID = e.getEventID();
				exportedAr[counter][3] = eventID;

				String time = formatDate(e.getDate() + e.getTime());
				exportedAr[counter][4] = time;

				String task = e.getOrigin();
				exportedAr[counter][5] = task;
				if (task.length() > longestTaskName)
					longestTaskName = task.length();

				String message = e.getEventMsg();
				exportedAr[counter][6] = message;
				if (message.length() > longestMessage)
					longestMessage = message.length();

				counter++;
			}

			// Build the header
			outputString = Messages.EventsView_71;
			// Each column is padded to a running total of widths plus a gap of 3, or 5 before the
			// time column. With the starting widths and no longer data, the columns start at
			// positions 0, 14, 29, 38, 51, 80 and 87.
			outputString = pad(outputString, longestEventType + 3);
			outputString = outputString + Messages.EventsView_72;
			outputString = pad(outputString, longestEventType + longestSubName
					+ 6);
			outputString = outputString + Messages.EventsView_73;
			outputString = pad(outputString, longestEventType + longestSubName
					+ longestServerName + 9);
			outputString = outputString + Messages.EventsView_74;
			outputString = pad(
					outputString,
					longestEventType + longestSubName + longestServerName
							+ longestEventID + 14);
			outputString = outputString + Messages.EventsView_75;
			outputString = pad(
					outputString,
					longestEventType + longestSubName + longestServerName
							+ longestEventID + longestTime + 17);
			outputString = outputString + Messages.EventsView_76;
			outputString = pad(
					outputString,
					longestEventType + longestSubName + longestServerName
							+ longestEventID + longestTime + longestTaskName
							+ 20);
			outputString = outputString + Messages.EventsView_77;
			outputString = outputString + "\n\n";

			// Rows use the same pad targets as the header, so the columns line up under their
			// titles.
			for (int i = 0; i < counter; i++) {

				textVersion = exportedAr[i][0];
				textVersion = pad(textVersion, longestEventType + 3);
				textVersion = textVersion + exportedAr[i][1];
				textVersion = pad(textVersion, longestEventType
						+ longestSubName + 6);
				textVersion = textVersion + exportedAr[i][2];
				textVersion = pad(textVersion, longestEventType
						+ longestSubName + longestServerName + 9);
				textVersion = textVersion + exportedAr[i][3];
				textVersion = pad(textVersion, longestEventType
						+ longestSubName + longestServerName + longestEventID
						+ 14);
				textVersion = textVersion + exportedAr[i][4];
				textVersion = pad(textVersion, longestEventType
						+ longestSubName + longestServerName + longestEventID
						+ longestTime + 17);
				textVersion = textVersion + exportedAr[i][5];
				textVersion = pad(textVersion, longestEventType
						+ longestSubName + longestServerName + longestEventID
						+ longestTime + longestTaskName + 20);
				textVersion = textVersion + exportedAr[i][6];

				outputString = outputString + textVersion + "\n";
			}

			// Display filter notification
			if (addFilterNotification)
				outputString = outputString + "\n\n "
						+ Messages.EventsView_81 + "\n";

			return outputString;
		} else {

			// CSV output is a header line, then one line per event: type, subscription, server,
			// ID, formatted time, origin and the message. Only the message is quoted, with its
			// inner quotes doubled, and a subscription with neither side writes " ,".
			outputString = Messages.EventsView_83 + "\n";
			Iterator<ReplEvent> itr = exportedEventList.iterator();
			while (itr.hasNext()) {
				e = itr.next();

				outputString = outputString + e.getType() + ",";
				if (e.getSubscription() == null)
					outputString = outputString + "["
							+ Messages.EventsView_67 + "],";
				else if (e.getSubscription().getSourceSub() != null)
					outputString = outputString
							+ e.getSubscription().getSourceSub().getSrcSysID()
							+ ",";
				else if (e.getSubscription().getTargetSub() != null)
					outputString = outputString
							+ e.getSubscription().getTargetSub().getSrcSysID()
							+ ",";
				else
					outputString = outputString + " ,";
				if (e.getServer() != null)
					outputString = outputString + e.getServer().getName() + ",";
				else
					outputString = outputString + ",";
				outputString = outputString + e.getEventID() + ",";
				outputString = outputString
						+ formatDate(e.getDate() + e.getTime()) + ",";
				outputString = outputString + e.getOrigin() + ",";
				outputString = outputString + "\"" + doubleQuotes(e.getEventMsg())
						+ "\"\n";

			}
			// Display filter notification
			if (addFilterNotification)
				outputString = outputString + "\n\n "
						+ Messages.EventsView_81 + "\n";

			return outputString;
		}
	}

	/**
	 * Appends spaces until the string reaches desiredSize; a string already that long or longer is
	 * returned unchanged. For example, pad("ERROR", 14) adds nine spaces.
	 */
	private String pad(String curString, int desiredSize) {
		while (curString.length() < desiredSize)
			curString = curString + " ";
		return curString;
	}

	/**
	 * Expects at least 14 characters laid out as YYYYMMDDhhmmss, followed by any fraction; shorter
	 * input throws StringIndexOutOfBoundsException. YYYYMMDDhhmmssfff becomes YYYY-MM-DD
	 * hh.mm.ss.fff, and exactly 14 characters leave a trailing dot.
	 */
	private String formatDate(String dateTime) {
		String formattedDateTime = dateTime.substring(0, 4) + "-"
				+ dateTime.substring(4, 6) + "-" + dateTime.substring(6, 8)
				+ " " + dateTime.substring(8, 10) + "."
				+ dateTime.substring(10, 12) + "."
				+ dateTime.substring(12, 14) + "."
				+ dateTime.substring(14, dateTime.length());
		return formattedDateTime;
	}

	/**
	 * Doubles every '"' as CSV expects inside a quoted field. "say \"hi\"" becomes "say
	 * \"\"hi\"\"". The result is not wrapped in quotes here; the caller adds the enclosing
	 * quotes.
	 */
	private String doubleQuotes(String inString) {
		String outString = new String();
		char dQuote = '\"';
		String twoDQuotes = "\"\"";

		// Builds the result one character at a time; an empty input gives an empty string.
		for (int i = 0; i < inString.length(); i++)
			if (inString.charAt(i) == dQuote)
				outString = outString + twoDQuotes;
			else
				outString = outString + inString.charAt(i);

		return outString;
	}

	/**
	 * This method is for the event log filter button. It handles the setting
	 * and reseting of the event log filters.
	 */
	public void handleFilters() {

		// The dialog starts from the current flags and date arrays; on Cancel nothing changes.
		SetEventLogFiltersDialog dialog = new SetEventLogFiltersDialog(
				Display.getCurrent().getActiveShell(), this.showInfoEventsBool,
				this.showWarningEventsBool, this.showErrorEventsBool,
				this.showEventsAfterDateArray, this.showEventsBeforeDateArray);

		if (dialog.open() == Dialog.OK) {

			this.showInfoEventsBool = dialog.showInfoEvents();
			this.showWarningEventsBool = dialog.showWarningEvents();
			this.showErrorEventsBool = dialog.showErrorEvents();
			this.showEventsAfterDateArray = dialog.getEventsAfterDateArray();
			this.showEventsBeforeDateArray = dialog.getEventsBeforeDateArray();

			// To check whether a date filter is applied, check the first
			// element of each array. 0 indicates no filter.
			if (this.showEventsAfterDateArray[0] == 0)
				this.showEventsAfterDateBool = false;
			else
				this.showEventsAfterDateBool = true;
			if (this.showEventsBeforeDateArray[0] == 0)
				this.showEventsBeforeDateBool = false;
			else
				this.showEventsBeforeDateBool = true;

			// Show the filter indicator when any filter is set
			if ((this.showInfoEventsBool == true)
					&& (this.showWarningEventsBool == true)
					&& (this.showErrorEventsBool == true)
					&& (this.showEventsBeforeDateBool == false)
					&& (this.showEventsAfterDateBool == false)) {
				// filtersAreApplied also controls the filter notice that eventLogToString appends.
				this.filtersAreApplied = false;
				this.filterIndicatorLabel.setVisible(false);
			} else {
				this.filtersAreApplied = true;
				this.filterIndicatorLabel.setVisible(true);
			}

			// Rebuilding replays the Subscription view's selection so that the new filters take
			// effect.
			rebuildEventsView();
		}
	}

	/**
	 * This method is for the event log details button. It handles the opening
	 * of the event log details dialog.
	 */
	public void openEventDetailsDialog() {
		// Nothing opens when no row is selected. Tree.setSelection changes the widget directly, so
		// the viewer sends no selection event when the selection is reduced to one row.
		if (tree.getSelectionCount() > 0) {

			// keep only the last selected item for the details dialog
			if (tree.getSelectionCount() > 1) {
				TreeItem item = tree.getSelection()[tree.getSelectionCount() - 1];
				tree.setSelection(item);
			}

			EventLogDetailsDialog dialog = new EventLogDetailsDialog(
					getViewSite().getShell(), tree, treeViewer);
			dialog.open();
		}
	}

	/**
	 * Copies the selected rows as padded text to the clipboard: eventLogToString(false, true)
	 * exports only the selected rows that match an event. The clipboard is disposed right after
	 * its contents are set.
	 */
	public void handleEventCopy() {
		String eventLog = eventLogToString(false, true);
		Clipboard clipboard = new Clipboard(this.display);
		TextTransfer textTransfer = TextTransfer.getInstance();
		String[] data = new String[1];
		data[0] = eventLog;
		Transfer[] transfer = new Transfer[1];
		transfer[0] = textTransfer;
		clipboard.setContents(data, transfer);
		clipboard.dispose();
	}

	/**
	 * Returns the event count entered in the custom dialog only while a custom retrieval is in
	 * effect, and 0 otherwise.
	 */
	public int getNumDisplayedEvents() {
		if (isCustomDate)
			return numberOfEvents;
		else
			return 0;
	}

	/**
	 * Sets the event counts in the bottom panel of the EventsView.
	 */
	public void updateEventsCountLabel() {

		// With a subscription, every subscription event counts toward the totals, and only the
		// events of its source and target servers that have no subscription are added. Without
		// one, the events of all connected servers that have no subscription are counted. Types
		// other than error and warning count only toward All, and the displayed counts come from
		// the tree's top-level items.
		ReplEvent curEvent = null;
		List<ReplEvent> eventsList = new ArrayList<ReplEvent>();

		int allErrorCount = 0;
		int allWarningCount = 0;
		int allEventCount = 0;

		// Add all the subscription events to the list.
		if (this.sub != null) {
			eventsList.addAll(this.sub.getEvents());

			// Count the number of errors, warnings, and other events.
			Iterator eventsItr = eventsList.iterator();
			allEventCount = eventsList.size();
			while (eventsItr.hasNext()) {
				curEvent = (ReplEvent) eventsItr.next();
				if (curEvent.getType().equals(EventType.ERROR_LITERAL))
					allErrorCount++;
				else if (curEvent.getType().equals(EventType.WARNING_LITERAL))
					allWarningCount++;
			}

			eventsList.clear();

			// Add all the source/target events to the list.
			if (this.sub.getSourceSub() != null
					&& this.sub.getSourceSub().getServer() != null)
				eventsList.addAll(this.sub.getSourceSub().getServer().getEvents());
			if (this.sub.getTargetSub() != null
					&& this.sub.getTargetSub().getServer() != null)
				eventsList.addAll(this.sub.getTargetSub().getServer().getEvents());
		} else {
			// Get all the events from each of the servers.
			Iterator<OperServer> serverItr = ProjectRoot.INSTANCE
					.getConnectedServers().iterator();
			while (serverItr.hasNext()) {
				OperServer curServer = serverItr.next();
				eventsList.addAll(curServer.getEvents());
			}
		}

		// Count number of server errors, warnings, and other events and add to
		// the total (all include events from subs, events from source servers,
		// and from target servers).
		Iterator eventsItr = eventsList.iterator();
		while (eventsItr.hasNext()) {
			curEvent = (ReplEvent) eventsItr.next();
			// Only events whose getSubscription is null are added, so server events tied to any
			// subscription are left out. For example, 5 subscription events plus a server list of
			// 8, of which 3 have a subscription, give an All total of 5 + 5 = 10.
			if (curEvent.getSubscription() == null) {
				if (curEvent.getType().equals(EventType.ERROR_LITERAL))
					allErrorCount++;
				else if (curEvent.getType().equals(EventType.WARNING_LITERAL))
					allWarningCount++;
				allEventCount++;
			}
		}

		int displayedErrorCount = 0;
		int displayedWarningCount = 0;
		int displayedEventCount = 0;

		// Count the number of displayed errors, warnings, and other events.
		TreeItem[] treeItems = tree.getItems();
		displayedEventCount = treeItems.length;
		for (int i = 0; i < displayedEventCount; i++) {
			curEvent = (ReplEvent) treeItems[i].getData();
			if (curEvent.getType().equals(EventType.ERROR_LITERAL))
				displayedErrorCount++;
			else if (curEvent.getType().equals(EventType.WARNING_LITERAL))
				displayedWarningCount++;
		}

		// Update the labels.
		this.errorCountLabel.setText(displayedErrorCount + " / "
				+ allErrorCount + "   ");
		// Error and warning texts get three trailing spaces; the All label relies on its width
		// hint instead.
		this.warningCountLabel.setText(displayedWarningCount + " / "
				+ allWarningCount + "   ");
		this.allCountLabel.setText(displayedEventCount + " / " + allEventCount);

		updateStatusLine();
	}

	/**
	 * Opens the hide/unhide menu below the button unless it is already showing. Unhide is enabled
	 * only after events were hidden, and Hide only when the tree has a selection.
	 */
	private void handleShowHideMenu() {
		if (this.showHideMenu != null && this.showHideMenu.isVisible() == false) {

			if (this.eventsAreHidden)
				this.unhideEventsMenuItem.setEnabled(true);
			else
				this.unhideEventsMenuItem.setEnabled(false);

			if (tree.getSelection().length > 0)
				this.hideEventsMenuItem.setEnabled(true);
			else
				this.hideEventsMenuItem.setEnabled(false);

			// Obtain the location of the show/hide button in the view toolbar
			// so the menu can be spawned underneath it.
			Rectangle bounds = this.showHideButton.getBounds();
			// The button's bounds are relative to its parent, so the parent converts the
			// bottom-left corner to display coordinates. Bounds of (40, 5, 80, 24) place the menu
			// at parent-relative point (40, 29).
			Point menuLoc = this.showHideButton.getParent().toDisplay(
					bounds.x,
					bounds.y
							+ (bounds.height));

			this.showHideMenu.setLocation(menuLoc.x, menuLoc.y);
			this.showHideMenu.setVisible(true);
		}
	}

	/**
	 * Hides the currently selected events.
	 */
	public void hideSelectedEvents() {
		// The viewer selection is cast to IStructuredSelection and each element to ReplEvent. The
		// hidden flag is set only when something was selected, but the view is rebuilt either way.
		ISelection sel = treeViewer.getSelection();
		// check for any selection
		Iterator eventItr = ((IStructuredSelection) sel).iterator();
		if (eventItr.hasNext()) {
			// set the hidden attribute for each events in selection
			while (eventItr.hasNext()) {
				((ReplEvent) eventItr.next()).setHidden(true);
			}
			this.eventsAreHidden = true;
		}
		rebuildEventsView();
	}

	/**
	 * Unhides all previously hidden events.
	 */
	public void unhideAllEvents() {
		// Clears the hidden flag on every event from ProjectRoot.getEvents, not only those of the
		// current subscription, then rebuilds the view.
		List<ReplEvent> eventsList = ProjectRoot.INSTANCE.getEvents();
		Iterator<ReplEvent> eventItr = eventsList.iterator();
		while (eventItr.hasNext()) {
			// un-hide all the event items
			eventItr.next().setHidden(false);
		}
		this.eventsAreHidden = false;
		rebuildEventsView();
	}

	/**
	 * Recomputes the column widths when the tree uses AutoResizeTreeLayout, then clears
	 * layoutRequired. The flag is cleared even when the layout is of another type.
	 */
	public void relayout() {
		Object layout = tree.getLayout();
		if (layout instanceof AutoResizeTreeLayout)
			((AutoResizeTreeLayout) layout).layout(tree, false, true);
		this.layoutRequired = false;
	}

	public boolean isLayoutRequired() {
		return layoutRequired;
	}

	public void setLayoutRequired(boolean layoutRequired) {
		this.layoutRequired = layoutRequired;
	}

	/**
	 * Shows the last-updated label and sets the date text exactly as given, without formatting.
	 */
	public void updateLastUpdatedTimestamp(String value) {
		this.lastUpdatedLabel.setVisible(true);
		this.lastUpdatedDateLabel.setText(value);
	}

	/***
	 * Retrieves the events of the given number of past hours.
	 */
	protected void retrieveEvents(int timePeriod) {
		// since is now minus hours * 3,600,000, so 6 hours gives now minus 21,600,000 ms. The
		// multiplication is done in int before widening, so it stays exact only up to 596 hours.
		// Clearing isCustomDate allows paging again in getPrevious.
		long since = System.currentTimeMillis() - (timePeriod * HOUR_IN_MS);
		isCustomDate = false;

		UpdateEventsHandler eventsHandler = new UpdateEventsHandler();
		eventsHandler.execute(since, 0, true);
	}

	/***
	 * Pops up the Custom Retrieve Events Dialog and retrieves the events with
	 * the values entered there.
	 */
	protected void showCustomEventsDialog() {
		// The dialog receives this view. When it returns OK, customTime and numberOfEvents are
		// used as they stand, so they must be set through setCustomRetrieveEventsValues before
		// then.
		CustomRetrieveEventsDialog dialog = new CustomRetrieveEventsDialog(
				Display.getCurrent().getActiveShell(), this);

		if (dialog.open() == Dialog.OK) {
			isCustomDate = true;

			UpdateEventsHandler eventsHandler = new UpdateEventsHandler();
			eventsHandler.execute(customTime, numberOfEvents, true);
		}
	}

	public void setCustomRetrieveEventsValues(long timestamp, int eventCount) {
		customTime = timestamp;
		numberOfEvents = eventCount;
	}

	/***
	 * Retrieves the previous set of events.
	 */
	protected void getPrevious() {
		// Paging back is allowed only when no custom retrieval is in effect, and it calls the
		// handler with zero time, zero count and false. After a custom retrieval, a warning box is
		// shown instead.
		if (isCustomDate == false) {
			UpdateEventsHandler eventsHandler = new UpdateEventsHandler();
			eventsHandler.execute(0L, 0, false);
		} else {
			MessageBox message = new MessageBox(Display.getCurrent()
					.getActiveShell(), SWT.ICON_WARNING | SWT.OK);
			message.setText(Messages.EVENTS_VIEW_REFRESH_WARNING_TITLE);
			message.setMessage(Messages.EVENTS_VIEW_REFRESH_WARNING_TEXT);
			message.open();
		}
	}

	/***
	 * Updates the status line of the EventsView to show the number selected in
	 * the view as well as the total number of events in the view.
	 */
	private void updateStatusLine() {
		// Binds the selection count and the top-level item count into EVENTS_VIEW_STATUS_LINE and
		// shows the result with the events tab icon.
		this.statusLine.setMessage(ResourceLoader.INSTANCE
				.queryImage("tab_events.gif"), //$NON-NLS-1$
				NLS.bind(Messages.EVENTS_VIEW_STATUS_LINE, new Object[] {
						tree.getSelectionCount(), tree.getItemCount() }));
	}
}
