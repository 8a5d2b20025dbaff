/*
 * Builds and drives a check-box list inside a given Group: a description label, a selection combo,
 * an optional timeout and force option group, up, down and refresh buttons, and a TreeViewer whose
 * column 0 holds each item's order and column 1 its check box. The CheckBoxListModel owns the
 * items, their checked state and their order. The widget turns combo, button, spinner, key and
 * context-menu events into model calls, re-sorts by order, refreshes the viewer and calls
 * taInput.updated() so the surrounding task assistant sees each change. Setters such as
 * setDescription, setColumnWidth and setConnect store values that constructWidget reads, so they
 * must be called before it. When configured, validateInput marks an empty selection as invalid,
 * and the refresh button reruns the model query in a job and reloads the tree on the UI thread.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.widget.checkboxlist;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.partition.LUWTaskAssistantInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.checkboxlistmodel.CheckBoxListItem;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.checkboxlistmodel.CheckBoxListModel;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.checkboxlistmodel.CheckBoxListSDClusterModel;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.resource.ColorRegistry;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Implements both listener interfaces so one instance receives events from the combo, the check
 * buttons, the spinner and the buttons; widgetSelected tells them apart by the event's widget.
 */
public class CheckBoxListWidget implements SelectionListener, ModifyListener {

	public static String  copyright()
	{ return "Licensed Materials - Property of Example Vendor 5724-X85 © Copyright Example Vendor Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";}

	// These strings could be replaced by any type of instruction.  They are placed above both columns.
	private String descriptionText;
	private String navigationInstructions;

	protected final LUWTaskAssistantInput taInput;
	/**
	 * Replaceable through setInstanceModel; most methods use this field directly, while
	 * getInstanceModel falls back to the input's model when it is null.
	 */
	protected CheckBoxListModel model;

	private final Group parent;
	private Group selectionGroup;
	private Group forceDeferGroup;
	private final FormToolkit toolkit;
	private TreeViewer checkBoxListViewer;


	/**
	 * Header-click state: clicking the same header again flips reverseSort, clicking another
	 * header resets it to ascending, and sortByOrder resets both to column 0 ascending.
	 */
	private int lastColumnChosen;
	private boolean reverseSort;

	// Up and Down navigation actions
	CheckBoxListNavigationAction moveUpAction;
	CheckBoxListNavigationAction moveDownAction;
	CheckBoxListSelectionAction selectAction;


	private Label description;

	protected Button forceDeferButton;
	protected Spinner forceDeferTimeSpinner;
	protected Combo selectOptionsCombo;

	private ColorRegistry registry;


	/**
	 * Four slots, but only index 0 (up arrow) and index 1 (down arrow) are ever filled; the loop
	 * in createNavigationButtons skips the null entries.
	 */
	private final Button navigationButtons[];
	private boolean isNoneSelectedAnError; // used to determine if no items selected on list is error
	private boolean showForceDeferOption;


	/**
	 * Both arrays are indexed from the third tree column: entry 0 applies to column 2, because
	 * columns 0 and 1 are the order and check-box columns with fixed settings.
	 */
	private int[] columnWidth = null;
	private int[] columnAlignment = null;

	/**
	 * When false the order column is still created but given width 0, so its text stays available
	 * for the renumbering done after a header sort.
	 */
	private boolean isOrderColumnVisible;


	public static final String SELECT_ALL_STR = IAManager.TA_OPT_CHECKBOXLIST_WIDGET_SELECT_ALL_STR;
      public static final String TIMEOUT_STR = IAManager.TA_OPT_CHECKBOXLIST_WIDGET_TIMEOUT;
	public static final String SELECT_NONE_STR = IAManager.TA_OPT_CHECKBOXLIST_WIDGET_SELECT_NONE_STR;
	public static final String SELECT_ONLINE_STR = IAManager.TA_OPT_CHECKBOXLIST_WIDGET_SELECT_ONLINE_STR;
	public static final String SELECT_OFFLINE_STR = IAManager.TA_OPT_CHECKBOXLIST_WIDGET_SELECT_OFFLINE_STR;
	public static final String SELECT_ALL_MEMBER_STR = IAManager.TA_OPT_CHECKBOXLIST_WIDGET_SELECT_ALL_MEMBER_STR;
	public static final String SELECT_ALL_CA_STR = IAManager.TA_OPT_CHECKBOXLIST_WIDGET_SELECT_ALL_CA_STR;
	public static final String SELECT_BLANK_STR = ""; //$NON-NLS-1$


	public static final String STD_SELECTION_INSTRUCTIONS = IAManager.TA_OPT_PARTITION_WIDGET_STD_SELECTION_INSTRUCTIONS;

	public static final String STD_DESCRIPTION = IAManager.TA_OPT_CHECKBOXLIST_WIDGET_STD_DESCRIPTION;

	public static final String STD_NAVIGATION_INSTRUCTIONS = IAManager.TA_OPT_CHECKBOXLIST_WIDGET_STD_NAVIGATION_INSTRUCTIONS;

	public static final String SELECT_ALL_TOOLTIP = IAManager.TA_OPT_CHECKBOXLIST_WIDGET_SELECT_ALL_TOOLTIP;

	public static final String TIMEOUT_TOOLTIP = IAManager.TA_OPT_CHECKBOXLIST_WIDGET_TIMEOUT_TT;

	public static final String CONTEXT_SELECT = IAManager.TA_OPT_CHECKBOXLIST_WIDGET_SELECT_ITEM;
	public static final String CONTEXT_DESELECT = IAManager.TA_OPT_CHECKBOXLIST_WIDGET_DESELECT_ITEM;


	/** Action type for moving an item up */
	public static final int MOVE_UP = 0;
	/** Action type for moving an item down */
	public static final int MOVE_DOWN = 1;

	/** Action type for refreshing the list */
	public static final int REFRESH = 2;

	public static final String MOVE_UP_STRING = IAManager.TA_OPT_CHECKBOXLIST_WIDGET_MOVE_UP;
	public static final String MOVE_DOWN_STRING = IAManager.TA_OPT_CHECKBOXLIST_WIDGET_MOVE_DOWN;
	public static final String MOVE_UP_TOOLTIP = IAManager.TA_OPT_CHECKBOXLIST_WIDGET_MOVE_UP_TOOLTIP;
	public static final String MOVE_DOWN_TOOLTIP = IAManager.TA_OPT_CHECKBOXLIST_WIDGET_MOVE_DOWN_TOOLTIP;
      public static final String REFRESH_TOOLTIP = IAManager.TA_OPT_CHECKBOXLIST_WIDGET_REFRESH_TOOLTIP;


	protected ControlDecoration errorIndicator;
        private Button refreshButton;

	// turn on/off queries for selectable items list
      private boolean connect = true;

	// specific types of selection, you can use the widget without this
	private String moreSelectionOptions[] = null;
	private String defaultSelection;

      private Button forceOptionButton;

      private boolean isForceDBDeactivate;

	public static final String SELECTED_STR = IAManager.TA_OPT_CHECKBOXLIST_WIDGET_SELECTED;

	public static final String ORDER_STR = IAManager.TA_OPT_CHECKBOXLIST_WIDGET_ORDER;

	public static final String ERROR_STR = IAManager.TA_OPT_CHECKBOXLIST_WIDGET_ERROR_STR;

	public static final String CATALOG_PARTITION_ERROR_STR = IAManager.DB_RESTORE_IMAGE_DPF_CATALOG_PARTITION_ERROR;

	public static final String IMAGE_TIMESTAMP_ERROR_STR = IAManager.DB_RESTORE_IMAGE_DPF_TIMESTAMP_ERROR;

	public static final Image UPARROW_ICON = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/uparrow.gif"); //$NON-NLS-1$
	public static final Image DOWNARROW_ICON = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/downarrow.gif"); //$NON-NLS-1$

	public static final Image SELECT_ITEM_ICON = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/selectPart.gif"); //$NON-NLS-1$
	public static final Image DESELECT_ITEM_ICON = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/deselectPart.gif"); //$NON-NLS-1$
	public static final Image REFRESH_ICON = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/refresh.gif"); //$NON-NLS-1$
	public static final Image STOP_ICON = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/stop.gif"); //$NON-NLS-1$

	/**
	 * Tree column indexes; the text of the ORDER column is parsed as an integer to find each row's
	 * item after a header sort.
	 */
	public static final int ORDER = 0;
	public static final int SELECTED = 1;


	public static final int DEFAULT_SPACING = 5;
	public static final int FIXED_COL_WIDTH = 60;
	public static final int DEFAULT_COL_WIDTH = 120;

	/**
	 * Height in pixels of the shaded CLabel drawn below selectionGroup in the band where the
	 * navigation buttons sit.
	 */
	private final int FAKE_TOOLBAR_HEIGHT = 35;

	/**
	 * Only stores references and defaults; no controls exist until constructWidget runs. The model
	 * is read from the input now, and the registry colour is turned into a real Color later in
	 * createFakeToolbar.
	 */
	public CheckBoxListWidget(Group checkBoxListGroup, FormToolkit toolkit, LUWTaskAssistantInput input){
		parent = checkBoxListGroup;
		this.taInput = input;
		model = input.getCheckBoxListModel();
		this.toolkit = toolkit;
		navigationButtons = new Button[4];
		isNoneSelectedAnError = true;
		isOrderColumnVisible = false;
		defaultSelection = SELECT_NONE_STR;
        isForceDBDeactivate  = false;

		// used to create the fake toolbar background color
		registry = new ColorRegistry();
		registry.put("lt-gray", new RGB(238, 238, 224)); //$NON-NLS-1$

	}

	public void setInstanceModel(CheckBoxListModel modelReplacement )
	{
		model = modelReplacement;
	}

	public void setForceDBDeactivateOption(boolean isForceDBDeactivate)
	{
		this.isForceDBDeactivate=isForceDBDeactivate;
	}

	public void setDefaultSelection(String defaultSelection)
	{
		this.defaultSelection = defaultSelection;
	}

	public void setDescription(String description)
	{
		descriptionText=description;
	}
	public void setNavigationDescription(String description)
	{
		navigationInstructions=description;
	}

	/**
	 * The length of the names list decides how many tree columns addTreeColumns creates, including
	 * the order and check-box columns.
	 */
	public void setColumnName(String[] colNames){
		model.setColumnName(colNames);
	}

	public void setColumnWidth(int[] colWidth){
		columnWidth = colWidth;
	}

	public void setColumnAlignment (int[] colAlignment){
		columnAlignment = colAlignment;
	}

	public void setQuery(String query, int numOfCols)
	{
		model.setQuery(query, numOfCols);
	}
	public void setOrderColumnVisible(boolean isOrderColVisible){
		isOrderColumnVisible = isOrderColVisible;
	}

	/**
	 * The order of these calls matters because each control's FormData attaches to one made
	 * earlier: the sub-groups hang below the description, the buttons below selectionGroup, the
	 * tree below the up button, and the toolbar stretches to the tree's right edge. Actions need
	 * the tree for their key listener, the menu needs the actions, and setDefaultItemSelection and
	 * validateInput need the combo and the error decoration built in createSubGroups.
	 */
	public void constructWidget(){
		createLabel();

		//create the checkBoxList tree viewer and its buttons
		createSubGroups();
		createNavigationButtons();
		buildCheckBoxListTree();
		createFakeToolbar();

		createActions();
		createContextMenu();

        setDefaultItemSelection();

		validateInput();
	}

	/**
	 * The accelerators label the actions in the menu; the key presses themselves are handled by
	 * the tree listener added in addKeyListeners.
	 */
	private void createActions(){

		// Add the actions for this context
		moveUpAction = new CheckBoxListNavigationAction(this, MOVE_UP, MOVE_UP_STRING, ImageDescriptor.createFromImage(UPARROW_ICON));
		moveUpAction.setAccelerator(SWT.ALT | SWT.ARROW_UP);
		moveDownAction = new CheckBoxListNavigationAction(this, MOVE_DOWN, MOVE_DOWN_STRING, ImageDescriptor.createFromImage(DOWNARROW_ICON));
		moveDownAction.setAccelerator(SWT.ALT | SWT.ARROW_DOWN);

		selectAction = new CheckBoxListSelectionAction(this, CONTEXT_SELECT, ImageDescriptor.createFromImage(SELECT_ITEM_ICON));
		selectAction.setAccelerator(SWT.CR);
		selectAction.setEnabled(true);

		addKeyListeners();

	}

	/**
	 * Alt+Up and Alt+Down move the first selected item only when the matching arrow button is
	 * enabled, so the keys obey the same bounds that enableNavigationButtons computed. Enter
	 * without Alt runs selectAction after marking the run as key-triggered.
	 */
	protected void addKeyListeners(){

		this.checkBoxListViewer.getTree().addKeyListener(
				new KeyAdapter(){
					public void keyPressed(KeyEvent e){
						if ((e.stateMask & SWT.ALT) != 0){
							if(e.keyCode == SWT.ARROW_UP){
								// suppress the default arrow key handling of the tree
								e.doit = false;

								if (navigationButtons[0].isEnabled()){
									moveUpAction.run();
                            }

							}
							else if(e.keyCode == SWT.ARROW_DOWN){
								// suppress the default arrow key handling of the tree
								e.doit = false;
								if (navigationButtons[1].isEnabled()){
									moveDownAction.run();
								}
							}
						}
						// Enter selects the item
						else if (e.character == SWT.CR) {
                     selectAction.setCalledFromKey(true);
                     selectAction.run();
						}
					}
			 }
		);
	}

	public TreeViewer getCheckBoxListViewer() {
		return checkBoxListViewer;
	}

        /**
         * Applies defaultSelection after the tree is built or reloaded. SELECT_ALL checks every
         * item; the same string then goes to handleEnhancedFilteringSelections, which acts only on
         * the online, offline, member and CA options but always refreshes the tree and rechecks
         * the force and defer controls. Last, the combo shows the matching entry; if
         * defaultSelection is not among its items, the combo keeps no selection.
         */
        private void setDefaultItemSelection() {
                if (SELECT_ALL_STR.equals(defaultSelection)) {
                        checkAllOnTree(true);
                }
                handleEnhancedFilteringSelections(defaultSelection);
                for (int i=0; i < selectOptionsCombo.getItemCount(); i++) {
                        if (selectOptionsCombo.getItem(i).equals(defaultSelection)) {
                                selectOptionsCombo.select(i);
                        }
                }
            }

	/**
	 * setRemoveAllWhenShown empties the manager each time the menu opens, so fillContextMenu
	 * rebuilds it on every show. Registering the manager with the site lets plug-in contributions
	 * join the menu at the "additions" separators.
	 */
	private void createContextMenu() {
		MenuManager manager = new MenuManager("#PopupMenu"); //$NON-NLS-1$
		manager.setRemoveAllWhenShown(true);
		manager.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager m) {
				CheckBoxListWidget.this.fillContextMenu(m);
			}
		});
		Tree tree = checkBoxListViewer.getTree();
		Menu menu = manager.createContextMenu(tree);
		tree.setMenu(menu);

		taInput.getTa().getSite().registerContextMenu(manager, checkBoxListViewer  );
	}

	private void fillContextMenu(IMenuManager manager){
			manager.add(selectAction);
			manager.add(new  Separator("additions")); //$NON-NLS-1$
			manager.add(moveUpAction);
			manager.add(moveDownAction);
			manager.add(new  Separator("additions")); //$NON-NLS-1$
	}

	/**
	 * Falls back to STD_DESCRIPTION when no text was set. The text goes through NLS.bind with the
	 * platform line separator as argument {0}, so a description can mark its line breaks with {0}.
	 */
	private void createLabel(){

		if (descriptionText==null){
			descriptionText = STD_DESCRIPTION;
		}
		String newLines[] = {
				System.getProperty("line.separator") //$NON-NLS-1$
		};
		String descText = NLS.bind(descriptionText, newLines);

		description = toolkit.createLabel(parent, descText);
		FormData labelData = new FormData();

		FormLayout layout = new FormLayout();

		description.setLayoutData(layout);
		labelData.top = new FormAttachment(parent, DEFAULT_SPACING, SWT.BOTTOM);
		labelData.left = new FormAttachment(parent, DEFAULT_SPACING,SWT.LEFT);
		description.setLayoutData(labelData);
	}


	/**
	 * selectionGroup sits below the description with a fixed height of 30 and holds the selection
	 * combo. createTimeoutOption then builds forceDeferGroup to its right, so selectionGroup must
	 * exist first.
	 */
	private void createSubGroups(){

		FormData groupData = new FormData();
		FormLayout layout = new FormLayout();

		// create selectionGroup for member selection widgets
		selectionGroup = new Group(parent, SWT.SHADOW_ETCHED_IN | SWT.SHADOW_IN);
		selectionGroup.setLayout(layout);
		groupData.top = new FormAttachment(description, DEFAULT_SPACING, SWT.BOTTOM);
		groupData.left = new FormAttachment(description, DEFAULT_SPACING, SWT.LEFT);
		groupData.height = 30;
		selectionGroup.setLayoutData(groupData);
		selectionGroup.setText(STD_SELECTION_INSTRUCTIONS);
		toolkit.adapt(selectionGroup);

		createSelectionWidgets();
		createTimeoutOption();


	}
	/**
	 * The title depends on isForceDBDeactivate. The group is visible when either
	 * showForceDeferOption or isForceDBDeactivate is set, while the timeout check box and spinner
	 * inside it follow showForceDeferOption alone.
	 */
	private void createOptionGroup() {

		FormData groupData = new FormData();
		FormLayout layout = new FormLayout();
		// create forceDeferGroup for the timeout and force options
		forceDeferGroup = new Group(parent, SWT.SHADOW_ETCHED_IN | SWT.SHADOW_IN);
		forceDeferGroup.setLayout(layout);
		groupData.top = new FormAttachment(description, DEFAULT_SPACING, SWT.BOTTOM);
		groupData.left = new FormAttachment(selectionGroup, DEFAULT_SPACING, SWT.RIGHT);
		groupData.height = 30;
		forceDeferGroup.setLayoutData(groupData);

	    if (isForceDBDeactivate)
	    {
	    	forceDeferGroup.setText(IAManager.TA_OPT_CHECKBOXLIST_WIDGET_FORCE_OPTION);
	    }
	    else
	    {

	    	forceDeferGroup.setText(IAManager.TA_OPT_CHECKBOXLIST_WIDGET_TIMEOUT_OPTION);
	    }
		forceDeferGroup.setVisible(showForceDeferOption || isForceDBDeactivate);

		toolkit.adapt(forceDeferGroup);
    }

	/**
	 * The group is created before its contents. The force check box is added only when
	 * isForceDBDeactivate is true, so otherwise forceOptionButton stays null and never matches an
	 * event widget.
	 */
	private void createTimeoutOption() {


    	createOptionGroup();
    	createTimeoutWidget();
    	if (isForceDBDeactivate)
    		createForceDBDeactivateWidget();

	 }

	/**
	 * With connect on, the tree height is capped at 15 rows: 20 items give 15 row heights, 4 items
	 * give 5, one more than the item count. With connect off no height is set, the viewer input is
	 * null, and items are neither expanded nor unchecked. The bottom always attaches to the
	 * parent's bottom edge.
	 */
	private void buildCheckBoxListTree (){


		Tree tree = toolkit.createTree(parent, SWT.FULL_SELECTION | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		FormData treeData = new FormData();
		treeData.top = new FormAttachment(navigationButtons[0],0, SWT.BOTTOM);
		treeData.left = new FormAttachment(selectionGroup,0, SWT.LEFT);
		treeData.bottom = new FormAttachment(100,0);

		if (connect){
		if (getInstanceModel().getTotalNumberOfItems() >= 15){
			treeData.height = 15 * tree.getItemHeight();
		}
		else{ // height will be less than 15
			treeData.height = (getInstanceModel().getTotalNumberOfItems()+1) * tree.getItemHeight();
		}
		}
		tree.setLayoutData(treeData);


		tree.setHeaderVisible(true);
		tree.setLinesVisible(true);

		checkBoxListViewer = new TreeViewer(tree);

		// Each selection change recomputes whether the up and down arrows apply to the first
		// selected item.
		checkBoxListViewer.getTree().addSelectionListener(new SelectionAdapter(){
		    public void widgetSelected(SelectionEvent e) {
				TreeItem[] items = checkBoxListViewer.getTree().getSelection();
				enableNavigationButtons(items);
		    }
		});
		// Hash lookup makes the viewer map elements to tree items through a hash table, which
		// relies on the items' equals and hashCode.
		checkBoxListViewer.setUseHashlookup(true);
		addToolTipListener(tree);

		// to determine column names
		CheckBoxListContentProvider provider = new CheckBoxListContentProvider(getInstanceModel(), checkBoxListViewer);
		addTreeColumns(provider);

		// true when obtaining information from the database, false otherwise
		List<CheckBoxListItem> list=null;
		if (connect){
			list = provider.getCheckBoxList();
		}

		checkBoxListViewer.setInput(list);
	    if (list!=null){
	    	checkBoxListViewer.expandAll();
	    	// After loading, every item starts unchecked in the model, whatever the query
	    	// returned.
	    	checkAllOnTree(false);
	    }

		toolkit.adapt(tree); // adapt to the 'form-look'

	}

    /**
     * Hovering over any row sets one generic tooltip on the whole tree; hovering over empty space
     * returns early and leaves the previous tooltip as it was.
     */
    private void addToolTipListener(final Tree tree) {
       tree.addListener(SWT.MouseHover, new Listener()
       {
              public void handleEvent(Event event)
              {
                    TreeItem item = tree.getItem(new Point(event.x, event.y));
                    if (item == null)
                           return;

                    String tip = IAManager.TA_OPT_CHECKBOXLIST_WIDGET_TREE_TOOLTIP_GENERIC;

                    tree.setToolTipText(tip);
              }
       });

    }

    /**
     * One column is created per model column name. Columns 0 and 1 get width FIXED_COL_WIDTH, with
     * column 0 shrunk to 0 when the order column is hidden. Later columns take columnWidth[i-2]
     * and columnAlignment[i-2] when those arrays are set, else DEFAULT_COL_WIDTH and left
     * alignment. Example: four names with columnWidth {80, 100} give widths 60, 60, 80 and 100, or
     * 0, 60, 80 and 100 with the order column hidden.
     */
    private void addTreeColumns(CheckBoxListContentProvider provider){

		checkBoxListViewer.setContentProvider(provider);

		int numOfCols = model.getColumnName().size();

		TreeViewerColumn[] columns = new TreeViewerColumn[numOfCols];
		for (int i = 0; i < columns.length; i++){
			columns[i] = new TreeViewerColumn(checkBoxListViewer, SWT.LEFT);

			// check for alignment, as the first column will always be right alignment
			if (i>1 && columnAlignment!=null){
				columns[i].getColumn().setAlignment(columnAlignment[i-2]);
			}


			// Optional  ordering column passed in (0)
			if (i<2){
				columns[i].getColumn().setWidth(FIXED_COL_WIDTH);
				// if Order Column is NOT visible, set column width to 0.
				if (i == ORDER && !isOrderColumnVisible)
					columns[i].getColumn().setWidth(0);
			}
			else{
					if (columnWidth == null){
					columns[i].getColumn().setWidth(DEFAULT_COL_WIDTH);
					}
					else{
						columns[i].getColumn().setWidth(columnWidth[i-2]);
					}
				}


			columns[i].getColumn().setText(model.getColumnName().get(i));

			if (i==ORDER){ // right justify columns
				columns[i].getColumn().setAlignment(SWT.RIGHT);
			}

			// Only the check-box column is editable: it uses a check-box label provider and
			// editing support bound to this widget, while every other column shows the item's text
			// for its own index.
			if(i==SELECTED){
			 columns[i].setLabelProvider(new CheckBoxLabelProvider());

			 CheckBoxListEditingSupport edit = new CheckBoxListEditingSupport(checkBoxListViewer, this);
			 columns[i].setEditingSupport(edit);
			}
			else{
				columns[i].setLabelProvider(new CheckBoxListItemLabelProvider(i));
			}

			// add selection listener to columns
			final int currentColumn = i;
			columns[i].getColumn().addSelectionListener(
				new SelectionAdapter() {

					// After sorting, the order numbers are rewritten to match what the user sees.
					// The first loop reads column 0 (the old order) of each top-level row and
					// finds its item; only then does the second loop assign 1 to n, so no lookup
					// meets a number that was already changed. Example: rows displayed with orders
					// 3, 1, 2 become orders 1, 2, 3 in that sequence.
					public void widgetSelected(SelectionEvent e) {

						if(lastColumnChosen == currentColumn){
							reverseSort = !(reverseSort);
						}
						else{
							lastColumnChosen = currentColumn;
							reverseSort = false;
						}
						checkBoxListViewer.setSorter(new CheckBoxListSorter(currentColumn, reverseSort));
						// identify items to reorder based on the order column
						int itemCount = checkBoxListViewer.getTree().getItemCount();
						CheckBoxListItem boxItems[] = new CheckBoxListItem[itemCount];
						for (int i = 0; i < itemCount; i++){
							int order = Integer.parseInt(checkBoxListViewer.getTree().getItem(i).getText(0));
							boxItems[i] = model.findItem(order, model.getCheckBoxList());

						}
						for (int i=0; i < itemCount; i++){
							boxItems[i].setOrder(i+1);
						}
						// The refresh shows the new numbers, and the arrows are recomputed because
						// the selected item's order has changed.
						checkBoxListViewer.refresh();
						enableNavigationButtons(checkBoxListViewer.getTree().getSelection());
						taInput.updated();
					}
				}
			);

		}

		// Starts the tree sorted ascending by the order column.
		sortByOrder();

	}

	/**
	 * Called after every widget event and every move. Because a header sort rewrites the order
	 * numbers, returning to the order sort keeps the row sequence the user last saw.
	 */
	private void sortByOrder(){
		reverseSort = false;
		lastColumnChosen = 0;
		checkBoxListViewer.setSorter(new CheckBoxListSorter(lastColumnChosen, reverseSort));
	}

	/**
	 * A read-only drop-down whose items come from buildSelectionOptions. This widget listens to
	 * it, and the error decoration is placed on its left edge.
	 */
	private void createSelectionWidgets(){

		FormData formData = new FormData();

		// Combo for choosing type of selection
		selectOptionsCombo = new Combo(selectionGroup, SWT.DROP_DOWN | SWT.READ_ONLY | SWT.MULTI);
		formData = new FormData();
		formData.left = new FormAttachment(0, DEFAULT_SPACING);
		formData.top = new FormAttachment(0, DEFAULT_SPACING);
		formData.width = 165;
		selectOptionsCombo.setLayoutData(formData);
		selectOptionsCombo.setItems(buildSelectionOptions());
		selectOptionsCombo.addSelectionListener(this);
		createControlDecoration(selectOptionsCombo);
	}

	/**
	 * Starts cleared; widgetSelected copies its state into the model's force flag on each click.
	 */
	private void createForceDBDeactivateWidget() {

		forceOptionButton = toolkit.createButton(forceDeferGroup, IAManager.TA_OPT_DB2SD_OPTION_FORCE, SWT.CHECK);
		FormData forceOptionFormData = new FormData();
		forceOptionFormData.left = new FormAttachment(0, DEFAULT_SPACING);
		forceOptionFormData.top = new FormAttachment(0, DEFAULT_SPACING);
		forceOptionButton.addSelectionListener(this);
		forceOptionButton.setSelection(false);
		forceOptionButton.setLayoutData(forceOptionFormData);

    }
    /**
     * Both timeout controls start disabled, and only checkForceDeferOption enables them. The
     * spinner runs from -1 to 1440 in steps of 1, starts at 2, and wraps at its ends. Through the
     * modify listener every value change reaches the model via checkForceDeferOption.
     */
    private void createTimeoutWidget() {

		FormData formData = new FormData();

		// check box to allow user to override timeout for force deactivation of database
		forceDeferButton = toolkit.createButton(forceDeferGroup, TIMEOUT_STR, SWT.CHECK);
		forceDeferButton.setToolTipText(TIMEOUT_TOOLTIP);
		formData.left = new FormAttachment(0, DEFAULT_SPACING);
		formData.top = new FormAttachment(0, DEFAULT_SPACING);
		forceDeferButton.setLayoutData(formData);
		forceDeferButton.setSelection(false);
		forceDeferButton.setEnabled(false);
		forceDeferButton.addSelectionListener(this);

		// spinner widget allowing selection of timeout
		forceDeferTimeSpinner = new Spinner (forceDeferGroup, SWT.WRAP | SWT.BORDER);
		FormData formData1 = new FormData ();
		formData1.top = new FormAttachment (0, DEFAULT_SPACING);
		formData1.left = new FormAttachment (forceDeferButton, DEFAULT_SPACING, SWT.RIGHT);
		forceDeferTimeSpinner.setLayoutData (formData1);
		forceDeferTimeSpinner.setMaximum (1440);
		forceDeferTimeSpinner.setMinimum (-1);
		forceDeferTimeSpinner.setIncrement (1);
		forceDeferTimeSpinner.setSelection (2);
		forceDeferTimeSpinner.setEnabled(false);
		forceDeferTimeSpinner.addSelectionListener(this);
		forceDeferTimeSpinner.addModifyListener(this);
		forceDeferButton.setVisible(showForceDeferOption);
		forceDeferTimeSpinner.setVisible(showForceDeferOption);
	}

	/**
	 * A CLabel painted with a gradient from white to the registry's light gray across its full
	 * width (the single percent stop 100). It spans from selectionGroup's left edge to one pixel
	 * past the tree's right edge, and its tooltip carries the navigation instructions.
	 */
	private void createFakeToolbar(){

		FormData backgroundData = new FormData();
		// background of fake toolbar
		final CLabel background = new CLabel(parent, SWT.SHADOW_IN);
		backgroundData.top = new FormAttachment(selectionGroup, DEFAULT_SPACING, SWT.BOTTOM);
		backgroundData.left = new FormAttachment(selectionGroup, 0, SWT.LEFT);
		backgroundData.right = new FormAttachment(checkBoxListViewer.getTree(), 1, SWT.RIGHT);
		backgroundData.height = FAKE_TOOLBAR_HEIGHT;
		background.setLayoutData(backgroundData);
		// This code creates the Color itself, so the dispose listener releases it together with
		// the label.
		final Color ltGray = registry.getColorDescriptor("lt-gray").createColor(Display.getDefault()); //$NON-NLS-1$
		background.addListener(SWT.Dispose, new Listener() {
			public void handleEvent(Event event) {
				ltGray.dispose();
			}
		});
		background.setBackground(new Color[]{parent.getDisplay().getSystemColor(SWT.COLOR_WHITE), ltGray},new int[] {100});
		if (navigationInstructions == null)
			navigationInstructions = STD_NAVIGATION_INSTRUCTIONS;
		background.setToolTipText(navigationInstructions);

	}

	/**
	 * Up, down and refresh are placed in a row below selectionGroup. The arrows stay disabled
	 * until a tree selection enables them.
	 */
	private void createNavigationButtons(){

		FormData navData = new FormData();

		// Up arrow button
		this.navigationButtons[0] = toolkit.createButton(parent, "", SWT.FLAT); //$NON-NLS-1$
		this.navigationButtons[0].setImage(UPARROW_ICON);
		navData = new FormData();
		navData.left = new FormAttachment(selectionGroup, DEFAULT_SPACING, SWT.LEFT);
		navData.top = new FormAttachment(selectionGroup, (DEFAULT_SPACING+2), SWT.BOTTOM);
		this.navigationButtons[0].setLayoutData(navData);
		this.navigationButtons[0].setToolTipText(MOVE_UP_TOOLTIP);

		// Down arrow button
		this.navigationButtons[1] = toolkit.createButton(parent, "", SWT.FLAT); //$NON-NLS-1$
		this.navigationButtons[1].setImage(DOWNARROW_ICON);
		navData = new FormData();
		navData.left = new FormAttachment(this.navigationButtons[0], DEFAULT_SPACING, SWT.RIGHT);
		navData.top = new FormAttachment(selectionGroup, (DEFAULT_SPACING+2), SWT.BOTTOM);
		this.navigationButtons[1].setLayoutData(navData);
		this.navigationButtons[1].setToolTipText(MOVE_DOWN_TOOLTIP);

                //refresh button
                refreshButton = toolkit.createButton(parent, "", SWT.FLAT); //$NON-NLS-1$
                refreshButton.setImage(REFRESH_ICON);
                navData = new FormData();
                navData.left = new FormAttachment(this.navigationButtons[1], DEFAULT_SPACING, SWT.RIGHT);
                navData.top = new FormAttachment(selectionGroup, (DEFAULT_SPACING+2), SWT.BOTTOM);
                refreshButton.setLayoutData(navData);
                refreshButton.setToolTipText(REFRESH_TOOLTIP);
                refreshButton.addSelectionListener(this);

		// buttons start disabled until an item is selected
		for (Button b : navigationButtons) {
			if (b != null) {
				b.setEnabled(false);
				b.addSelectionListener(this);
			}

		}

                refreshButton.setEnabled(false);
                refreshButton.setVisible(false);

                // The refresh button is shown only when the model present at this point is null or
                // a CheckBoxListSDClusterModel; a later setInstanceModel does not change it.
                if (model == null || model instanceof CheckBoxListSDClusterModel)
                {
                    refreshButton.setEnabled(true);
                    refreshButton.setVisible(true);
                }


	    }

	/**
	 * Only the first selected item decides. With min order 1 and max order 5, order 1 gives up off
	 * and down on, order 5 gives up on and down off, and order 3 enables both. Buttons and actions
	 * are set alike, so the menu and keys match the arrows; an empty selection leaves every state
	 * unchanged.
	 */
	protected void enableNavigationButtons(TreeItem[] items){

		if(items == null || items.length == 0)
			return;

		boolean up = true;
		boolean down = true;

		CheckBoxListItem itemSelected = (CheckBoxListItem)items[0].getData();

		int order = itemSelected.getOrder();
		int min = getInstanceModel().getMinOrder();
		if (order <= min){
			up = false;
		}
		int max = getInstanceModel().getMaxOrder();
		if (itemSelected.getOrder() == max){
			down = false;
		}

		// enable the arrows depending on the position of the selected item
		this.navigationButtons[0].setEnabled(up);
		this.navigationButtons[1].setEnabled(down);

		this.moveUpAction.setEnabled(up);
		this.moveDownAction.setEnabled(down);

	}

	public boolean isNoneSelectedAnError() {
		return isNoneSelectedAnError;
	}

	/**
	 * @param isNoneSelectedError boolean, if true, indicate warning if no items are selected
	 */
	public void setIsNoneSelectedAnError(boolean isNoneSelectedError) {
		this.isNoneSelectedAnError = isNoneSelectedError;
	}
	/**
	 * @param moreSelectionOptions The moreSelectionOptions to set.
	 */
	public void setMoreSelectionOptions(String[] moreSelectionOptions) {
		this.moreSelectionOptions = moreSelectionOptions;
	}
	// creates the option list based on the basic and additional options
	private String[] buildSelectionOptions(){
		String[] stdOptions = {SELECT_ALL_STR, SELECT_NONE_STR};

		if (moreSelectionOptions != null){
			String[] allOptions = new String[stdOptions.length + moreSelectionOptions.length] ;
			allOptions[0] = SELECT_ALL_STR;
			for (int i = 0 ; i < moreSelectionOptions.length; i++){
				allOptions[1 + i] = moreSelectionOptions[i];
			}
			allOptions[allOptions.length - 1] = SELECT_NONE_STR;

			return allOptions;
		}
		else{
			return stdOptions;
		}
	}

    /**
     * The decoration starts hidden on the control's left side; validateInput shows or hides it as
     * the selection changes.
     */
    private void createControlDecoration(final Control desc){
		errorIndicator = new ControlDecoration(desc, SWT.LEFT);

        Image errorImage =  IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/error_decorate.gif"); //$NON-NLS-1$
        errorIndicator.setImage(errorImage);
		errorIndicator.setDescriptionText(ERROR_STR);
		errorIndicator.hide();
	}

	public void widgetDefaultSelected(SelectionEvent e) {

	}

	/**
	 * Dispatches on the widget: combo choices change which items are checked, the timeout check
	 * box toggles the spinner, the force check box sets the model flag, and refresh starts a new
	 * query. Every other widget goes to navigationSelected. After any branch the arrows, the order
	 * sort and the validity are recomputed.
	 */
	public void widgetSelected(SelectionEvent e){
		if (e.widget instanceof Combo){
			Combo c = (Combo) e.widget;
			String selection = c.getText();
			// A blank combo entry changes no checks but still rechecks the force and defer
			// controls.
			if (!selection.equals(SELECT_BLANK_STR)){
				if (SELECT_ALL_STR.equals(selection)){
					checkAllOnTree(true);

				}
				else if (SELECT_NONE_STR.equals(selection)){
					checkAllOnTree(false);
				}
				else{
					handleEnhancedFilteringSelections(selection);
				}
			}
			checkForceDeferOption();
		}
		else if (e.widget instanceof Button && e.widget.equals(forceDeferButton)){
			forceDeferTimeSpinner.setEnabled(forceDeferButton.getSelection());
			checkForceDeferOption();
		}
        else if(e.widget instanceof Button && e.widget.equals(forceOptionButton)){
            if (forceOptionButton.getSelection()){

                // User has selected the Force Option.
                model.setForceDBDeactivate(true);
            }else{

                // User has deselected the Force Option.
                model.setForceDBDeactivate(false);
            }

        // Something on the widget has been updated:
        taInput.updated();
        }
	    else if (e.widget instanceof Button && e.widget.equals(refreshButton))
	    {
	        // Disabled until the query job finishes; enableRefreshButton turns it back on.
	        refreshButton.setEnabled(false);
	        refreshUIWithQuery();
	    }
            else // navigation button
		{
			// Includes the arrow buttons and the spinner, which also reports selections here;
			// navigationSelected moves nothing for a caller that is neither an arrow Button nor an
			// Action.
			navigationSelected(e.widget);
		}
		enableNavigationButtons(checkBoxListViewer.getTree().getSelection());
		sortByOrder();
		validateInput();

	}

	/**
	 * When showForceDeferOption is set, the timeout controls are enabled only when some but not
	 * all items are selected and areMemberSelected holds; all, none or any other mix disables
	 * them. The timeout text and the force flag are then pushed to the model, each item is
	 * re-evaluated through refreshUI, and the input is notified.
	 */
	private void checkForceDeferOption() {
		if (showForceDeferOption){
			if (getInstanceModel().areAllSelected()){
				forceDeferButton.setEnabled(false);
				forceDeferTimeSpinner.setEnabled(false);
			}
			else if (getInstanceModel().areNoneSelected()){
				forceDeferButton.setEnabled(false);
				forceDeferTimeSpinner.setEnabled(false);
			}
			else if (getInstanceModel().areMemberSelected()){
				forceDeferButton.setEnabled(true);
				forceDeferTimeSpinner.setEnabled(true);
			}
			else {
				// CA or combination
				forceDeferButton.setEnabled(false);
				forceDeferTimeSpinner.setEnabled(false);
			}
		}
		model.setForceDeferOption(getForceDeferOption());
		model.setForceOptionSelection(isForceOptionSelected());
		checkBoxListViewer.refresh();
		refreshUI();
		taInput.updated();
	}


	/**
	 * Serves both the arrow buttons and CheckBoxListNavigationAction instances. A Button moves
	 * only if it is navigationButtons[0] or [1]; an Action is cast to CheckBoxListNavigationAction
	 * and its action type is used.
	 */
	protected void navigationSelected(Object caller){

		Button navigation = null;
		Action navAction = null;

		if (caller instanceof Button){
			navigation = (Button) caller;
		}else if (caller instanceof Action){
			navAction = (Action) caller;
		}
		TreeItem[] items = checkBoxListViewer.getTree().getSelection();

		if (items == null || items.length == 0){
			return;
		}

		List<CheckBoxListItem> checkBoxList = new ArrayList<CheckBoxListItem>();
		for (int i = 0 ; i < items.length; i++){
			checkBoxList.add((CheckBoxListItem)items[i].getData());
		}

		if(navigation != null){
			if (navigation.equals(navigationButtons[0])){
				executeNavigationAction(MOVE_UP, checkBoxList);
			}
			else if (navigation.equals(navigationButtons[1])) {
				executeNavigationAction(MOVE_DOWN, checkBoxList);
			}
		}
		else{
			if(navAction == null)
				return;
			else{
				CheckBoxListNavigationAction checkBoxListAction = (CheckBoxListNavigationAction) navAction;
				executeNavigationAction(checkBoxListAction.getActionType(), checkBoxList);
			}

		}
		sortByOrder();
		checkBoxListViewer.refresh();

	}
	/**
	 * Only the first item in the list moves. MOVE_UP and MOVE_DOWN call the model and notify the
	 * input; any other type, REFRESH included, only re-sorts. Re-sorting makes the moved item
	 * appear at its new position.
	 */
	public void executeNavigationAction(int actionType, List<CheckBoxListItem> items) {
		switch (actionType) {
		case MOVE_UP:
			model.moveUp(items.get(0));
			taInput.updated();
			break;
		case MOVE_DOWN:
			model.moveDown(items.get(0));
			taInput.updated();
			break;
		}
		sortByOrder();
	}

	/**
	 * Each option string maps to one model selection call; an unmatched string changes no checks,
	 * but the tree is still refreshed and the force and defer controls rechecked.
	 */
	protected void handleEnhancedFilteringSelections(String selection){

		if(selection.equals(SELECT_ONLINE_STR)){

			model.selectAllOnline();
			taInput.updated();
		}
		else if(selection.equals(SELECT_OFFLINE_STR)){
			model.selectAllOffline();
			taInput.updated();
		}

		else if(selection.equals(SELECT_ALL_MEMBER_STR)){
			model.selectAllMember();
			taInput.updated();

		}
		else if(selection.equals(SELECT_ALL_CA_STR)){
			model.selectAllCA();
			taInput.updated();
		}
		checkBoxListViewer.refresh();
		checkForceDeferOption();
	}
	/**
	 * Checks or unchecks every item in the model, then redraws and notifies the input.
	 */
	protected void checkAllOnTree(boolean check ){
		model.selectAll(check);
		checkBoxListViewer.refresh();
		taInput.updated();


	}


	/**
	 * Does nothing when isNoneSelectedAnError is false, so the decoration and the input's valid
	 * flag keep whatever they last held.
	 */
	protected void validateInput() {
		if (!isNoneSelectedAnError)
			return;

		if (model.areNoneSelected()){
        	errorIndicator.setDescriptionText(ERROR_STR);
        	errorIndicator.show();
    		taInput.setIsValid(false);
        }
        else{

			errorIndicator.hide();
    		taInput.setIsValid(true);

        }
	}

	/**
	 * Falls back to the input's current model when the field is null, so callers always get the
	 * input's model in that case.
	 */
	public CheckBoxListModel getInstanceModel(){
		if (model == null){
			return taInput.getCheckBoxListModel();
		}
		return model;
	}
	/**
     * Updates the selected status of the item
     *
     * @param item
     * @param select
     */
    public void selectCheckBoxListItem(CheckBoxListItem item, boolean select)
    {
       model.selectItem(item, select);
       checkForceDeferOption();
     taInput.updated();
    }

	//called to indicate that at least one item will need an update (error indicators, etc.)
	public void refreshUI() {
		// itemChecked is called for each item of the list, then validity is recomputed from the
		// model's selection.
		CheckBoxListModel inst = getInstanceModel();
	    for (CheckBoxListItem item : inst.getCheckBoxList())
	    	inst.itemChecked(item);

            validateInput();
	}
	/**
	 * @return the connect
	 */
	public boolean isConnect() {
		return connect;
	}

	/**
	 * Turn on/off queries for selectable items list
	 * @param connect the connect to set
	 */
	public void setConnect(boolean connect) {
		this.connect = connect;
	}

	/**
	 * @param showForceDeferOption the showForceDeferOption to set
	 */
	public void setShowForceDeferOption(boolean showForceDeferOption) {
		this.showForceDeferOption = showForceDeferOption;
	}


	/**
	 * Example: with the check box checked and the spinner at 30 this returns "30"; when unchecked
	 * it returns an empty string whatever the spinner holds.
	 */
	public String getForceDeferOption(){
		String timeoutValue = "";

		if (forceDeferButton.getSelection()){
			timeoutValue = forceDeferTimeSpinner.getText();
		}
		return timeoutValue;
	}

	/**
	 * True only when the check box is both enabled and checked; a box left checked but disabled,
	 * as after selecting all items, counts as false.
	 */
	public boolean isForceOptionSelected(){
		if (forceDeferButton.isEnabled()){
			return forceDeferButton.getSelection();
		}
		return false;
	}

	/**
	 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
	 */
	public void modifyText(ModifyEvent e) {
		// Only spinner edits trigger a recheck, which pushes the new timeout text to the model.
		if (e.widget instanceof Spinner){
			this.checkForceDeferOption();
		}
	}

        private Display getDisplay() {
                // The Display is taken from the messages section of the task assistant page.
                return this.taInput.getTa().getTaPage().getMessagesSection().getSection().getDisplay();
        }

        /**
         * Asks the model to update for the display and then watches its query job. A successful
         * result reloads the data; the refresh button is re-enabled after the job ends, whatever
         * its result. Without a display nothing is queried.
         */
        private void refreshUIWithQuery()
        {
            Display display = this.getDisplay();
            if(display == null)
            {
                return;
            }
            model.update(display);
            Job updateJob = model.getQueryJob();
            if(updateJob != null)
            {
                updateJob.addJobChangeListener(new JobChangeAdapter() {
                    // done runs on the job's thread, so both follow-ups pass their widget work to
                    // the UI thread through asyncExec.
                    public void done(IJobChangeEvent event) {
                        if(event.getResult().isOK()) {
                            refreshData();
                        }
                        // re-enable the refresh button once the query job is done
                        enableRefreshButton();
                    }
                });
            }
        }

        /**
         * model.refresh(false) runs before the viewer refresh, and the default selection and
         * validity are applied again afterwards, because the reload can change which items are
         * checked.
         */
        private void refreshData()
        {
            // the model holds the latest data after the update; reload the viewer on the UI thread
            getDisplay().asyncExec(new Runnable() {
                public void run() {
                    model.refresh(false);
                    checkBoxListViewer.refresh();

                    // Reset the decorator after the refresh is done.
                    setDefaultItemSelection();
                    validateInput();
                }
            });
        }

        /**
         * Updates the flag first, because checkForceDeferOption reads it. Enabling recomputes the
         * controls from the current selection; disabling turns both controls off at once.
         */
        public void refreshTimeOutOption(boolean enable)
        {
                this.setShowForceDeferOption(enable);
                if (enable) {
                        checkForceDeferOption();
                } else {
                forceDeferButton.setEnabled(false);
                forceDeferTimeSpinner.setEnabled(false);
            }
        }

        /**
         * Called from the query job's done callback, which can run off the UI thread.
         */
        private void enableRefreshButton()
        {
            // need to run this on the UI thread
            getDisplay().asyncExec(new Runnable()
            {
                public void run()
                {
                        refreshButton.setEnabled(true);
                }
            });
        }
}
