package com.ibm.datatools.adm.expertassistant.ui.db2.luw.purescale;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWGenericPureScaleCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.purescale.actions.LUWPureScaleNodeNavigationAction;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.purescale.actions.LUWPureScaleNodeSelectionAction;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.purescale.filters.LUWAbstractGenericPureScaleNodeSelectionFilter;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.purescale.filters.LUWSelectAllPureScaleNodesFilter;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.purescale.filters.LUWSelectAllPureScaleOfflineMembersFilter;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.purescale.filters.LUWSelectAllPureScaleOnlineMembersFilter;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.purescale.filters.LUWShowPureScaleClusterFacilitiesFilter;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.purescale.filters.LUWShowPureScaleMembersFilter;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.purescale.filters.LUWShowUniquePureScaleHostsFilter;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;
import com.ibm.datatools.adm.explorer.model.Instance;
import com.ibm.db.models.db2.luw.LUWMember;
import com.ibm.dbtools.common.query.CommonQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.IJobChangeListener;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.resource.ColorRegistry;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Table of pureScale nodes with a combo that chooses which rows are selected into the command,
 * buttons to reorder them, and a refresh button. The table holds all nodes;
 * adminCommand.getPureScaleNodes() holds only the selected ones, in displayed order.
 */
public class LUWGenericPureScaleCompositeWidget implements SelectionListener {
	
	/**
	 * Controls the list which will be analyzed for the Pure Scale command
	 * ONLINE, OFFLINE or BOTH, the list which will appear in the Pure scale
	 * combo Online members only, offline members only, both lists with the
	 * appropriate order.
	 */
	public static enum onlineOfflineChoiceEnum {
		/**
		 * The user wants the command apply to online members
		 */
		ONLINE,
		/**
		 * The user wants the command apply to offline members
		 */
		OFFLINE,
		/**
		 * The user wants the command apply to both online and offline members.
		 */
		BOTH
	}
	
	private final Image UPARROW_ICON = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/uparrow.gif"); //$NON-NLS-1$
	private final Image DOWNARROW_ICON = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/downarrow.gif"); //$NON-NLS-1$
	private final Image REFRESH_ICON = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/refresh.gif"); //$NON-NLS-1$
	private final Image SELECT_NODE_ICON = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/selectPart.gif"); //$NON-NLS-1$
	private final Image DESELECT_NODE_ICON = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/deselectPart.gif"); //$NON-NLS-1$
	
	/**
	 * These values serve both as indices into toolBarButtons and as action types for
	 * LUWPureScaleNodeNavigationAction.
	 */
	public static final int MOVE_PURESCALE_NODE_UP = 0;
	public static final int MOVE_PURESCALE_NODE_DOWN = 1;
	private final int REFRESH_PURESCALE_NODES_INFORMATION = 2;
	private final int SELECT_PURESCALE_NODE_COLUMN_POSITION = 0;
	
    /**
     * Row filter type: show members only.
     */
	public static final int SHOW_MEMBERS_ONLY = 0;
	public static final int SHOW_CFS_ONLY = 1;
	public static final int SHOW_UNIQUE_HOSTS = 2;
	public static final int SHOW_ALL = 3;
	/**
	 * The list box will select all elements 
	 */
	public static final int SELECT_ALL = 0;
	/**
	 * The list box will select nothing
	 */
	public static final int SELECT_NONE = 1;
	/**
	 * The user selected the items manually.
	 */
	public static final int SELECT_MANUALLY = 2;
	/**
	 * Selects all offline members
	 */
	public static final int SELECT_OFFLINE_MEMBERS = 3;
	/**
	 * Selects all online members
	 */
	public static final int SELECT_ONLINE_MEMBERS = 4;
	
	private LUWGenericPureScaleCommand adminCommand = null;
	private TableViewer tableViewer = null;
	private ControlDecoration errorIndicator = null;
	private LUWPureScaleTableColumnComparator tableColumnComparator = null;
	private Combo selectPureScaleNodesCombo = null;
	private final ArrayList<String> selectPureScaleNodesComboSelections = new ArrayList<String>();
	private TabbedPropertySheetWidgetFactory widgetFactory = null;
	private ColorRegistry colorRegistry;
	private String descriptionText = null;
	private Label descriptionLabel = null;
	private Group selectionGroup = null;
	/**
	 * Indexed by MOVE_PURESCALE_NODE_UP, MOVE_PURESCALE_NODE_DOWN and
	 * REFRESH_PURESCALE_NODES_INFORMATION, so its length is one more than the largest of them.
	 */
	private final Button[] toolBarButtons = new Button[3];
	private LUWPureScaleNodeSelectionAction pureScaleNodeSelectionAction = null;
	private LUWPureScaleNodeNavigationAction movePureScaleNodeUpAction = null;
	private LUWPureScaleNodeNavigationAction movePureScaleNodeDownAction = null;
	/**
	 * The list of nodes displayed in the table.
	 */
	private EList<LUWMember> displayedPureScaleNodesList = new BasicEList<LUWMember>();
	/**
	 * This is being used for SELECT_PURESCALE_NODE column.
	 */
	private LUWPureScaleNodeSelectionEditingSupport cellEditingSupport;
	/**
	 * One width per entry of titles in createPureScaleNodesTableColumns; a new column needs a
	 * width here as well.
	 */
	private int[] bounds = { 100, 100, 100, 100, 100, 100 };
	LUWShowPureScaleClusterFacilitiesFilter filterToShowCFs;
	LUWShowPureScaleMembersFilter filterToShowMembers;
	LUWShowUniquePureScaleHostsFilter filterToShowUnqHosts;
	LUWSelectAllPureScaleOnlineMembersFilter selectOnlineMembersFilter;
	LUWSelectAllPureScaleOfflineMembersFilter selectOfflineMembersFilter;
	LUWSelectAllPureScaleNodesFilter selectAllFilter;
	/**
	 * this contains the choice that the user made from the offline, online 
	 * or both list
	 */
	private onlineOfflineChoiceEnum onlineOfflineChoice = onlineOfflineChoiceEnum.BOTH;
	
	
	/**
	 * this maps contains a list of row selection criteria for each 
	 * type of row filter.
	 */
	private HashMap<Integer, ArrayList<Integer>> selectionCriteriaIndicesMap = new HashMap<Integer, ArrayList<Integer>>();
	
	/**
	 * allPureScaleNodes must not be null, since its members are copied into the displayed list.
	 */
	public LUWGenericPureScaleCompositeWidget(LUWGenericPureScaleCommand adminCommand, Composite parent, TabbedPropertySheetWidgetFactory widgetFactory, String descriptionText, EList<LUWMember> allPureScaleNodes) {
		this.adminCommand = adminCommand;
		this.widgetFactory = widgetFactory;
		this.descriptionText = descriptionText;
		this.colorRegistry = new ColorRegistry();
		this.colorRegistry.put("lt-gray", new RGB(238, 238, 224)); //$NON-NLS-1$
		this.createPureScaleSupportWidgets(parent);
		// refresh() needs the table and combo created just above. The filters are built
		// afterwards, because refresh() only resets filters and uses none of them. The
		// unique-hosts filter is given displayedPureScaleNodesList itself, which refresh() fills
		// in place.
		this.refresh(allPureScaleNodes);		
		instantiateFilters();
	}
	
	private void setBackgroundColor(Control control, int color)
	{		
		Color swtColor = getColor(color);
		// Nothing is set if the colour is missing or either the colour or the control is disposed.
		if (swtColor != null && !swtColor.isDisposed() && (! control.isDisposed())){
			control.setBackground(swtColor);
		}
	}
	private Color getColor(int color){
		return widgetFactory.getColors().getDisplay().getSystemColor(color);
	}
	private void instantiateFilters(){
		filterToShowCFs = new LUWShowPureScaleClusterFacilitiesFilter();
		filterToShowMembers = new LUWShowPureScaleMembersFilter();
		filterToShowUnqHosts = new LUWShowUniquePureScaleHostsFilter(
				displayedPureScaleNodesList);
		selectAllFilter = new LUWSelectAllPureScaleNodesFilter(adminCommand);
		selectOfflineMembersFilter = new LUWSelectAllPureScaleOfflineMembersFilter(adminCommand);
		selectOnlineMembersFilter = new LUWSelectAllPureScaleOnlineMembersFilter(adminCommand);
	}
	
	private void createPureScaleSupportWidgets(Composite parent) {
		// This method combine all the methods to make the whole table show off
		createDescriptionLabel(parent);
		createPureScaleNodesSelectionWidgets(parent);
		createToolBarButtons(parent);
		createPureScaleNodesTable(parent);
		// The fake toolbar is created after the table because its right edge attaches to the
		// table.
		createFakeToolbar(parent);
		createContextMenuActions();
	}
	
	private void createDescriptionLabel(Composite parent) {
		this.descriptionLabel = this.widgetFactory.createLabel(parent, this.descriptionText, SWT.WRAP);
		FormData descriptionLabelData = new FormData();
		descriptionLabelData.top = new FormAttachment(0, 6);
		descriptionLabelData.left = new FormAttachment(0, 6);
		descriptionLabelData.right = new FormAttachment(100, -6);
		this.descriptionLabel.setLayoutData(descriptionLabelData);
	}
	
	private void createPureScaleNodesSelectionWidgets(Composite parent) {
		// The group holds the combo box where the user can select all, none
		// or some of the nodes.
		this.selectionGroup = new Group(parent, SWT.SHADOW_ETCHED_IN | SWT.SHADOW_IN);
		this.selectionGroup.setLayout(new FormLayout());
		FormData selectionGroupData = new FormData();
		selectionGroupData.top = new FormAttachment(this.descriptionLabel, 4, SWT.BOTTOM);
		selectionGroupData.left = new FormAttachment(descriptionLabel, 0, SWT.LEFT);
		selectionGroupData.right = new FormAttachment(this.descriptionLabel, 0, SWT.RIGHT);
		this.selectionGroup.setLayoutData(selectionGroupData);
		this.selectionGroup.setText(IAManager.TA_PURESCALE_WIDGET_SELECTION_OPTIONS);
		this.selectPureScaleNodesCombo = new Combo(this.selectionGroup, SWT.DROP_DOWN | SWT.READ_ONLY);
		FormData selectPureScaleNodesComboData = new FormData();
		selectPureScaleNodesComboData.left = new FormAttachment(this.selectionGroup, 5, SWT.RIGHT);
		selectPureScaleNodesComboData.top = new FormAttachment(this.selectionGroup, 0, SWT.TOP);
		selectPureScaleNodesComboData.bottom = new FormAttachment(100, -6);
		selectPureScaleNodesComboData.right = new FormAttachment(100, -6);
		this.selectPureScaleNodesCombo.setLayoutData(selectPureScaleNodesComboData);		
		this.selectPureScaleNodesCombo.addSelectionListener(this);
		this.createControlDecoration(this.selectPureScaleNodesCombo);
		this.widgetFactory.adapt(this.selectionGroup);
	}	
	
	private String[] buildPureScaleNodesComboSelections() {
		String[] defaultSelections = new String[5];
		this.selectPureScaleNodesComboSelections.clear();
		this.selectPureScaleNodesComboSelections.add(IAManager.TA_PURESCALE_WIDGET_SELECT_ALL_NODES_STRING);
		this.selectPureScaleNodesComboSelections.add(IAManager.TA_PURESCALE_WIDGET_SELECT_NO_NODES_STRING);
        this.selectPureScaleNodesComboSelections.add(IAManager.TA_PURESCALE_WIDGET_SELECT_MANUALLY);
        this.selectPureScaleNodesComboSelections.add(IAManager.TA_PURESCALE_WIDGET_SELECT_ALL_OFFLINE_MEMBERS_STRING);
        this.selectPureScaleNodesComboSelections.add(IAManager.TA_PURESCALE_WIDGET_SELECT_ALL_ONLINE_MEMBERS_STRING);
        ArrayList<Integer> indices = new ArrayList<Integer>();
        indices.add(SELECT_ALL);
        indices.add(SELECT_NONE);
        indices.add(SELECT_MANUALLY);
        indices.add(SELECT_OFFLINE_MEMBERS);
        indices.add(SELECT_ONLINE_MEMBERS);
        // These items are registered under SHOW_ALL because refresh() resets all filters, and
        // getCurrentRowFilterType then reports SHOW_ALL. The index list must keep the same order
        // as the strings above; here it matches the constant values 0 to 4.
        selectionCriteriaIndicesMap.put(SHOW_ALL, indices);
		// The list holds exactly five items, so the given array is filled and returned.
		return this.selectPureScaleNodesComboSelections.toArray(defaultSelections);
	}
	
    private void createToolBarButtons(Composite parent)
    {
        /*
         * 0. Move Node up
         * 1. Move Node down
         * 2. Refresh nodes information
         */
        toolBarButtons[MOVE_PURESCALE_NODE_UP] = this.widgetFactory.createButton(parent, "", SWT.FLAT); //$NON-NLS-1$
        toolBarButtons[MOVE_PURESCALE_NODE_UP].setImage(this.UPARROW_ICON);
        FormData toolBarMoveUpButtonData = new FormData();
        toolBarMoveUpButtonData.left = new FormAttachment(this.selectionGroup, 1, SWT.LEFT);
        toolBarMoveUpButtonData.top = new FormAttachment(this.selectionGroup, 5, SWT.BOTTOM);
        toolBarButtons[MOVE_PURESCALE_NODE_UP].setLayoutData(toolBarMoveUpButtonData);
        toolBarButtons[MOVE_PURESCALE_NODE_UP].setToolTipText(IAManager.TA_PURESCALE_WIDGET_MOVE_NODE_UP_TOOLTIP);
        toolBarButtons[MOVE_PURESCALE_NODE_UP].setVisible(true);
        toolBarButtons[MOVE_PURESCALE_NODE_UP].setEnabled(false);

        toolBarButtons[MOVE_PURESCALE_NODE_DOWN] = this.widgetFactory.createButton(parent, "", SWT.FLAT); //$NON-NLS-1$
        toolBarButtons[MOVE_PURESCALE_NODE_DOWN].setImage(this.DOWNARROW_ICON);
        FormData toolBarMoveDownButtonData = new FormData();
        toolBarMoveDownButtonData.left = new FormAttachment(toolBarButtons[MOVE_PURESCALE_NODE_UP], 5, SWT.RIGHT);
        toolBarMoveDownButtonData.top = new FormAttachment(this.selectionGroup, 5, SWT.BOTTOM);
        toolBarButtons[MOVE_PURESCALE_NODE_DOWN].setLayoutData(toolBarMoveDownButtonData);
        toolBarButtons[MOVE_PURESCALE_NODE_DOWN].setToolTipText(IAManager.TA_PURESCALE_WIDGET_MOVE_NODE_DOWN_TOOLTIP);
        toolBarButtons[MOVE_PURESCALE_NODE_DOWN].setVisible(true);
        toolBarButtons[MOVE_PURESCALE_NODE_DOWN].setEnabled(false);

        
        //button for Pure Scale Nodes Refresh
        toolBarButtons[REFRESH_PURESCALE_NODES_INFORMATION] = this.widgetFactory.createButton(parent, "", SWT.FLAT); //$NON-NLS-1$
        toolBarButtons[REFRESH_PURESCALE_NODES_INFORMATION].setImage(this.REFRESH_ICON);
        FormData refreshNodesInformationButtonData = new FormData();
        refreshNodesInformationButtonData.left = new FormAttachment(toolBarButtons[MOVE_PURESCALE_NODE_DOWN], 5, SWT.RIGHT);
        refreshNodesInformationButtonData.top = new FormAttachment(this.selectionGroup, 5, SWT.BOTTOM);
        toolBarButtons[REFRESH_PURESCALE_NODES_INFORMATION].setLayoutData(refreshNodesInformationButtonData);
        toolBarButtons[REFRESH_PURESCALE_NODES_INFORMATION].setToolTipText(IAManager.TA_PURESCALE_WIDGET_REFRESH_NODES_INFORMATION_TOOLTIP);
        Object referencedObject = ExpertAssistantUtilities.getAdminCommandReferencedObject(this.adminCommand);
        // For an instance the refresh button is hidden; otherwise its enabled state follows the
        // connection state.
        if(referencedObject instanceof Instance){
        	toolBarButtons[REFRESH_PURESCALE_NODES_INFORMATION].setVisible(false);
        } else {
        	toolBarButtons[REFRESH_PURESCALE_NODES_INFORMATION].setVisible(true);
        	// If the instance is connected, the button refresh will be enabled
        	updatePureScaleNodesRefreshButton();
        }
        
        // All three buttons share this listener; widgetSelected tells them apart by identity.
        for (Button button : toolBarButtons) {
        	if (button != null){
        		button.addSelectionListener(this);
        	}
        }
        
    }
	
	private void createPureScaleNodesTable(Composite parent)
	{
		this.tableViewer = new TableViewer(parent, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER);
		FormData tableViewerData = new FormData();
		// The table starts below the move-up button; all three buttons share that top edge.
		tableViewerData.top = new FormAttachment(this.toolBarButtons[MOVE_PURESCALE_NODE_UP], 0, SWT.BOTTOM);
		tableViewerData.left = new FormAttachment(0, 6);
		tableViewerData.right = new FormAttachment(100, -6);
		tableViewerData.bottom = new FormAttachment(100, -6);
		this.tableViewer.getTable().setLayoutData(tableViewerData);
		this.tableViewer.getTable().setHeaderVisible(true);
		this.tableViewer.getTable().setLinesVisible(true);
		this.createPureScaleNodesTableColumns();
        this.tableViewer.setContentProvider(new LUWGenericPureScaleContentProvider());
        this.tableViewer.setLabelProvider(new LUWGenericPureScaleLabelProvider(this));
        this.tableColumnComparator = new LUWPureScaleTableColumnComparator();
        this.tableViewer.getTable().addSelectionListener(this);
        this.tableViewer.refresh(true);
	} 
	
	/**
	 * This method is also being used at the time of refreshing the pure scale
	 * nodes list.
	 * @param pureScaleNodesListToDisplay
	 */
	private void refresh(EList<LUWMember> pureScaleNodesListToDisplay) 
	{	
		// The list is cleared and refilled in place rather than replaced, so filters holding a
		// reference to it see the new content.
		this.displayedPureScaleNodesList.clear();
		this.displayedPureScaleNodesList.addAll(pureScaleNodesListToDisplay);
		this.tableViewer.setInput(this.displayedPureScaleNodesList);
		this.selectPureScaleNodesCombo.removeAll();
		// Rebuilding the items also resets the SHOW_ALL entry in selectionCriteriaIndicesMap,
		// which matches the filters reset below.
		this.selectPureScaleNodesCombo.setItems(this.buildPureScaleNodesComboSelections());
		resetAllFiltersAndRefresh();
		updateComboBox();
	}
	private void createPureScaleNodesTableColumns() {

		// sync the columns headers
		// The SELECT_PURESCALE_NODE_COLUMN_POSITION is the position
		// number of SELECT_PURESCALE_NODE column
        int i = 0 ;
        final String[] titles = { 
        	IAManager.TA_PURESCALE_WIDGET_NODE_SELECTED, 
        	IAManager.TA_PURESCALE_WIDGET_NODE_ID,  
        	IAManager.TA_PURESCALE_WIDGET_NODE_HOSTNAME,
        	IAManager.TA_PURESCALE_WIDGET_NODE_PORTNUMBER,
        	IAManager.TA_PURESCALE_WIDGET_NODE_STATE,
        	IAManager.TA_PURESCALE_WIDGET_NODE_TYPE };
		for (i = 0; i < titles.length; i++) {
			final int columnIndexValue = i;
			final TableViewerColumn tableViewerColumn = new TableViewerColumn(this.tableViewer, SWT.CENTER);
			tableViewerColumn.getColumn().setText(titles[i]);
			tableViewerColumn.getColumn().setWidth(this.bounds[i]);
			tableViewerColumn.getColumn().setResizable(true);
			tableViewerColumn.getColumn().addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent event) {
					tableColumnComparator.setColumn(columnIndexValue);
					// Both lists are sorted with the same comparator so the model keeps the
					// displayed order that moves and insertions rely on.
					Collections.sort(displayedPureScaleNodesList, tableColumnComparator);
					ECollections.sort(adminCommand.getPureScaleNodes(), tableColumnComparator);
					tableViewer.setInput(displayedPureScaleNodesList);
					tableViewer.refresh(true);
				}
			});
			if (i == SELECT_PURESCALE_NODE_COLUMN_POSITION) {
				
				// We need to set editing support for SELECT column only.
				this.cellEditingSupport = new LUWPureScaleNodeSelectionEditingSupport(this);
				tableViewerColumn.setEditingSupport(this.cellEditingSupport);
			}
		}
	}
	
	private void createFakeToolbar(Composite parent) {
		FormData backgroundData = new FormData();
		CLabel background = new CLabel(parent, SWT.SHADOW_IN);
		backgroundData.top = new FormAttachment(this.selectionGroup, 4, SWT.BOTTOM);
		backgroundData.left = new FormAttachment(this.selectionGroup, 0, SWT.LEFT);
		backgroundData.right = new FormAttachment(this.tableViewer.getTable(), 1, SWT.RIGHT);
		backgroundData.height = 35;
		background.setLayoutData(backgroundData);
		// A gradient from white to light gray over the full width, using the registry entry put in
		// the constructor.
		final Color ltGrayColor = colorRegistry.getColorDescriptor("lt-gray").createColor(Display.getDefault()); //$NON-NLS-1$
		background.setBackground(new Color[] { getColor(SWT.COLOR_WHITE), ltGrayColor }, new int[] { 100 });
		background.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent event) {
				ltGrayColor.dispose();
			}
		});
		
	}
	
	private void createContextMenuActions() {

		this.pureScaleNodeSelectionAction = new LUWPureScaleNodeSelectionAction(this);
		this.pureScaleNodeSelectionAction.setAccelerator(SWT.CR);
		this.pureScaleNodeSelectionAction.setEnabled(true);
		this.movePureScaleNodeUpAction = new LUWPureScaleNodeNavigationAction(this, MOVE_PURESCALE_NODE_UP);
		this.movePureScaleNodeUpAction.setText(IAManager.TA_PURESCALE_WIDGET_MOVE_NODE_UP_STRING);
		this.movePureScaleNodeUpAction.setToolTipText(IAManager.TA_PURESCALE_WIDGET_MOVE_NODE_UP_TOOLTIP);
		this.movePureScaleNodeUpAction.setImageDescriptor(ImageDescriptor.createFromImage(this.UPARROW_ICON));
		this.movePureScaleNodeUpAction.setAccelerator(SWT.ALT | SWT.ARROW_UP);
		this.movePureScaleNodeDownAction = new LUWPureScaleNodeNavigationAction(this, MOVE_PURESCALE_NODE_DOWN);
		this.movePureScaleNodeDownAction.setText(IAManager.TA_PURESCALE_WIDGET_MOVE_NODE_DOWN_STRING);
		this.movePureScaleNodeDownAction.setToolTipText(IAManager.TA_PURESCALE_WIDGET_MOVE_NODE_DOWN_TOOLTIP);
		this.movePureScaleNodeDownAction.setImageDescriptor(ImageDescriptor.createFromImage(this.DOWNARROW_ICON));
		this.movePureScaleNodeDownAction.setAccelerator(SWT.ALT | SWT.ARROW_DOWN);

		// build the context menu actions list
		MenuManager menuManager = new MenuManager();
		// The menu is rebuilt each time it opens, so the select or deselect text and icon follow
		// the current row. With an empty selection the action keeps its previous text and state.
		menuManager.setRemoveAllWhenShown(true);

		menuManager.addMenuListener(new IMenuListener()
		{
			public void menuAboutToShow(IMenuManager manager) {

				
			    // set up the selection action according to whether the selected node is set in the model
				IStructuredSelection selection = (IStructuredSelection) tableViewer.getSelection();
			    if (!selection.isEmpty()) {
			        LUWMember pureScaleNode = (LUWMember) selection.getFirstElement();
			        if (LUWGenericPureScaleCompositeWidget.this.isPureScaleNodeSetInModel(pureScaleNode)) {
			        	LUWGenericPureScaleCompositeWidget.this.pureScaleNodeSelectionAction.setChecked(true);
			        	LUWGenericPureScaleCompositeWidget.this.pureScaleNodeSelectionAction.setText(IAManager.TA_PURESCALE_WIDGET_CONTEXT_MENU_DESELECT_ITEM_STRING);
			        	LUWGenericPureScaleCompositeWidget.this.pureScaleNodeSelectionAction.setImageDescriptor(ImageDescriptor.createFromImage(LUWGenericPureScaleCompositeWidget.this.DESELECT_NODE_ICON));
			        } 
			        else {
			        	LUWGenericPureScaleCompositeWidget.this.pureScaleNodeSelectionAction.setChecked(false);
			        	LUWGenericPureScaleCompositeWidget.this.pureScaleNodeSelectionAction.setText(IAManager.TA_PURESCALE_WIDGET_CONTEXT_MENU_SELECT_ITEM_STRING);
			        	LUWGenericPureScaleCompositeWidget.this.pureScaleNodeSelectionAction.setImageDescriptor(ImageDescriptor.createFromImage(LUWGenericPureScaleCompositeWidget.this.SELECT_NODE_ICON));
			        }
			    }
			    
			    manager.add(LUWGenericPureScaleCompositeWidget.this.pureScaleNodeSelectionAction);
			    manager.add(new Separator("additions")); //$NON-NLS-1$
			    manager.add(LUWGenericPureScaleCompositeWidget.this.movePureScaleNodeUpAction);
			    manager.add(LUWGenericPureScaleCompositeWidget.this.movePureScaleNodeDownAction);
			}
		});
		// set the menu to the tableviewer
		this.tableViewer.getControl().setMenu(menuManager.createContextMenu(this.tableViewer.getControl()));
		// add key listener
		addKeyListenerToTableViewer();
	}
	
	private void addKeyListenerToTableViewer() {
		// add keyboard listener to the table viewer
		this.tableViewer.getTable().addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent keyEvent) {
				if ((keyEvent.stateMask & SWT.ALT) != 0) {
					
					// Move the selected purescale node up or down when the user types Alt+ArrowUp or Alt+ArrowDown
					if (keyEvent.keyCode == SWT.ARROW_UP) {
					    // The key path follows the same rules as the buttons by checking whether
					    // the matching button is enabled.
					    if (LUWGenericPureScaleCompositeWidget.this.toolBarButtons[MOVE_PURESCALE_NODE_UP].isEnabled()) {
					    	LUWGenericPureScaleCompositeWidget.this.handlePureScaleNodeNavigationAction(MOVE_PURESCALE_NODE_UP);
					    }
					} 
					else if (keyEvent.keyCode == SWT.ARROW_DOWN) {
					    if (LUWGenericPureScaleCompositeWidget.this.toolBarButtons[MOVE_PURESCALE_NODE_DOWN].isEnabled()) {
					    	LUWGenericPureScaleCompositeWidget.this.handlePureScaleNodeNavigationAction(MOVE_PURESCALE_NODE_DOWN);
					    }
					}
				} 
				else {
				    // toggle the selection of a purescale node when user types ENTER key
					if (keyEvent.character == SWT.CR) {
						LUWGenericPureScaleCompositeWidget.this.pureScaleNodeSelectionAction.run();
					}
				}
			}
		});
	}
		
	private void createControlDecoration(Control control) {
		// The decoration starts hidden and is shown whenever no node is selected.
		this.errorIndicator = new ControlDecoration(control, SWT.LEFT);
		Image errorImage = IconManager.getImage(IconManager.ERROR);
		this.errorIndicator.setImage(errorImage);
		this.errorIndicator.setDescriptionText(IAManager.TA_PURESCALE_WIDGET_NO_NODE_SELECTED_ERROR_STRING);
		this.errorIndicator.hide();
	}
	
	public void widgetDefaultSelected(SelectionEvent selectionEvent) {
		// do nothing
	}
	/**
	 * If the selection changes, the action for the widget should be determined.
	 * As of the selection, the row filter needs to be changed/updated.  
	 */
	public void widgetSelected(SelectionEvent selectionEvent) {
		if (selectionEvent.widget instanceof Combo) {
			Combo combo = (Combo) selectionEvent.widget;

			//When the user change the selection of this combo box, the selection criteria is clear.
			// return the index of the item.
			int selectedItemIndex = combo.getSelectionIndex();
			ArrayList<Integer> selectionCriteriaIndicesForCurrRowFilter = this.selectionCriteriaIndicesMap.get(this.getCurrentRowFilterType());
			// Combo positions differ by row filter, so the position is translated to a SELECT_*
			// constant through the list stored for the current filter type. For example, with
			// SHOW_MEMBERS_ONLY and ONLINE the items are online, all, none, manually, so position
			// 1 means SELECT_ALL, not SELECT_NONE. The map must already hold an entry for the
			// current filter type.
			int selectionCriterion = selectionCriteriaIndicesForCurrRowFilter.get(selectedItemIndex);
			clearRowSelectionFilter();
			// Any criterion other than manual starts from an empty model.
			if (selectionCriterion != SELECT_MANUALLY){
				//if any criterion other than "SELECT_MANUALLY" is selected, 
				//all the selections from the model will be removed. 
				LUWGenericCommandModelHelper.removePureScaleNodesFromModel(
						this.adminCommand, 
						this.adminCommand.getPureScaleNodes());
			}
            // if the selection is select none which means nothing is being selected
			if (selectionCriterion == SELECT_NONE) {
				this.tableViewer.refresh(true);
				// no node is selected, show the error indicator on the select purescale nodes combo
				togglePureScaleNodesSelectionErrorDecorator(true);
			} 
			//if select all is being selected, add "selectAllFilter" to the filter list
			else if (selectionCriterion == SELECT_ALL) {
				// add select all filter to the filter list
				this.tableViewer.addFilter(this.selectAllFilter);
				this.tableViewer.refresh(true);
				// if the error indicator on the select purescale nodes combo is showing, hide it
				togglePureScaleNodesSelectionErrorDecorator(false);
			} 
			else if (selectionCriterion == SELECT_ONLINE_MEMBERS)
			{
				this.tableViewer.addFilter(this.selectOnlineMembersFilter);
				this.tableViewer.refresh(true);
				// The model count is read after refresh(true) has run the selection filter over
				// the rows.
				int totalPureScaleNodesSelectedCount = this.adminCommand.getPureScaleNodes().size();
				if (totalPureScaleNodesSelectedCount == 0) {
				    // if the error indicator on the select purescale nodes combo is not showing, show it
					togglePureScaleNodesSelectionErrorDecorator(true);
				} 
				else {
				    // if the error indicator on the select purescale nodes combo is showing, hide it
					togglePureScaleNodesSelectionErrorDecorator(false);
				}
			}
			else if (selectionCriterion == SELECT_OFFLINE_MEMBERS)
			{
				this.tableViewer.addFilter(this.selectOfflineMembersFilter);
				this.tableViewer.refresh(true);
				int totalPureScaleNodesSelectedCount = this.adminCommand.getPureScaleNodes().size();
				if (totalPureScaleNodesSelectedCount == 0) {
				    // if the error indicator on the select purescale nodes combo is not showing, show it
					togglePureScaleNodesSelectionErrorDecorator(true);
				} 
				else {
				    // if the error indicator on the select purescale nodes combo is showing, hide it
					togglePureScaleNodesSelectionErrorDecorator(false);
				}
				
			}
			// update the navigation buttons and related actions after selecting combo item
			this.updateNavigationButtonsAndActions();
		}
		else if (selectionEvent.widget.equals(this.tableViewer.getTable())) {
			
			// update the navigation buttons and related actions after selecting purescale node
		    if (this.cellEditingSupport.isAllowEditing()) {
		    	this.updateNavigationButtonsAndActions();
		    }
		}
		else if (selectionEvent.widget instanceof Button) {
			// tool bar buttons: move up, move down and refresh
		    int actionType = MOVE_PURESCALE_NODE_DOWN;
			if (selectionEvent.widget.equals(this.toolBarButtons[MOVE_PURESCALE_NODE_UP])) {
				actionType = MOVE_PURESCALE_NODE_UP;
				this.handlePureScaleNodeNavigationAction(actionType);
			}
			else if (selectionEvent.widget.equals(this.toolBarButtons[MOVE_PURESCALE_NODE_DOWN])) {
				actionType = MOVE_PURESCALE_NODE_DOWN;
				this.handlePureScaleNodeNavigationAction(actionType);
			}
			else if (selectionEvent.widget.equals(this.toolBarButtons[REFRESH_PURESCALE_NODES_INFORMATION])) {
				// The button is disabled while the job runs so a second refresh cannot be started
				// from it; the job's done listener re-evaluates it through
				// updatePureScaleNodesRefreshButton.
				this.toolBarButtons[REFRESH_PURESCALE_NODES_INFORMATION].setEnabled(false);
				this.handlePureScaleNodesRefreshAction();
			}
		}
	}
	
	private void clearRowSelectionFilter() {
        for (ViewerFilter filter : this.tableViewer.getFilters()) {
            if (filter instanceof LUWAbstractGenericPureScaleNodeSelectionFilter) {
            	this.tableViewer.removeFilter(filter);
            }
        }
	}
	
	private void updateNavigationButtonsAndActions() {
		StructuredSelection selection = (StructuredSelection) this.tableViewer.getSelection();
		// Nothing changes unless exactly one row is selected. The index is the table row, counted
		// after filters.
		if (selection.size() == 1) {
			LUWMember selectedPureScaleNode = (LUWMember) selection.getFirstElement();
			int selectedPureScaleNodeIndex = this.tableViewer.getTable().getSelectionIndex();
			// A node that is not in the model has no position there to change, so both moves are
			// disabled.
			if (!this.isPureScaleNodeSetInModel(selectedPureScaleNode)) {
			    // a node which is not set in the model cannot be moved
				this.toolBarButtons[MOVE_PURESCALE_NODE_UP].setEnabled(false);
				this.movePureScaleNodeUpAction.setEnabled(false);
				this.toolBarButtons[MOVE_PURESCALE_NODE_DOWN].setEnabled(false);
				this.movePureScaleNodeDownAction.setEnabled(false);
				return;
			}
			
			if (selectedPureScaleNodeIndex == 0) {
			    // if the selected pure scale node is the top-most node in the table
                // disable the "move up" tool bar button as well as the corresponding context menu action
				this.toolBarButtons[MOVE_PURESCALE_NODE_UP].setEnabled(false);
				this.movePureScaleNodeUpAction.setEnabled(false);
			} 
			else {
			    // selected pure scale node is not the top-most node in the table
                // enable the "move up" button/action
				this.toolBarButtons[MOVE_PURESCALE_NODE_UP].setEnabled(true);
				this.movePureScaleNodeUpAction.setEnabled(true);
			}
			
			if ((selectedPureScaleNodeIndex + 1) >= this.tableViewer.getTable().getItemCount())
			{
			    // if the selected pure scale node is the bottom-most node in the table
                // disable the "move down" button/action
				this.toolBarButtons[MOVE_PURESCALE_NODE_DOWN].setEnabled(false);
				this.movePureScaleNodeDownAction.setEnabled(false);
			}
			else 
			{
			    // we are not all the way down the list
                // enable the "move down" button/action
				this.toolBarButtons[MOVE_PURESCALE_NODE_DOWN].setEnabled(true);
				this.movePureScaleNodeDownAction.setEnabled(true);
			}
		}
	}
	
	
	/**
	 * Moves the selected node up or down according to the action type.
	 */
	public void handlePureScaleNodeNavigationAction(int actionType)
	{
		// get the first selected element from the table viewer
		StructuredSelection selection = (StructuredSelection) this.tableViewer.getSelection();
		if (selection.size() == 1)
		{
			LUWMember selectedPureScaleNode = (LUWMember) selection.getFirstElement();
			// Types other than the two move constants are ignored.
			switch(actionType)
			{
				case MOVE_PURESCALE_NODE_UP:
					this.moveSelectedPureScaleNodeUp(selectedPureScaleNode);
					break;
				case MOVE_PURESCALE_NODE_DOWN:
					this.moveSelectedPureScaleNodeDown(selectedPureScaleNode);
					break;
			}
		}
	}

	private void handlePureScaleNodesRefreshAction()
	{
		//Job refreshing the purescale nodes information from the server. When it
		//succeeds, the widget is refreshed with the new nodes.
		Job pureScaleNodesRefreshJob = new Job(IAManager.TA_PURESCALE_WIDGET_REFRESHING_HOSTS_INFORMATION_STRING) 
		{
			//retrieve data for the nodes
			protected IStatus run(IProgressMonitor monitor)
			{
				ConnectionProfileUtilities connectionUtilities = ExpertAssistantUtilities.getAdminCommandModelHelper(LUWGenericPureScaleCompositeWidget.this.adminCommand).getConnectionProfileUtilities();
		    	boolean result = CommonQuery.getSDClusterProperties(connectionUtilities.getConnectionProfile());
		    	
		    	if (result){					
		    		return Status.OK_STATUS;
	    		}
	    		else {
	    			return Status.CANCEL_STATUS;
	    		}
			}
		};
		
		pureScaleNodesRefreshJob.setPriority(Job.SHORT);
		
		pureScaleNodesRefreshJob.addJobChangeListener(
			new IJobChangeListener(){
				public void aboutToRun(IJobChangeEvent event){}
				public void awake(IJobChangeEvent event){}
				public void done(IJobChangeEvent event){
					// run() returns the Status.OK_STATUS constant itself on success, so an
					// identity comparison is enough. Any other result leaves the table unchanged
					// and only re-evaluates the refresh button.
					if (event.getResult() == Status.OK_STATUS){
						//Request refresh from SWT context
						Display.getDefault().asyncExec(
								new Runnable(){
									public void run(){
										// The row filter type and the combo text and index are
										// read before refresh(), because refresh() resets all
										// filters and rebuilds the combo with the SHOW_ALL items,
										// after which both would read as SHOW_ALL.
										int currentRowFilterType = LUWGenericPureScaleCompositeWidget.this.getCurrentRowFilterType();
										String currSelectionCriterion = LUWGenericPureScaleCompositeWidget.this.selectPureScaleNodesCombo.getText();
										int indexOfCurrSelection = 
											LUWGenericPureScaleCompositeWidget.this.selectPureScaleNodesCombo.getSelectionIndex();
										ArrayList<Integer> selectionCriteriaIndicesForCurrRowFilter = selectionCriteriaIndicesMap.get(currentRowFilterType);
										int selectionCriterion = selectionCriteriaIndicesForCurrRowFilter.get(indexOfCurrSelection);
										EList<LUWMember> manualSelections = null;
										if (selectionCriterion == SELECT_MANUALLY){
											// The model list is copied because
											// updateWidgetForSelectedCommandScope removes every
											// node from the model before it re-adds the
											// selections.
											manualSelections = new BasicEList
												<LUWMember>(
														LUWGenericPureScaleCompositeWidget.this.adminCommand.getPureScaleNodes()
												);
										}
										LUWGenericCommandModelHelper commandModelHelper = 	
											(LUWGenericCommandModelHelper) ExpertAssistantUtilities.getAdminCommandModelHelper(LUWGenericPureScaleCompositeWidget.this.adminCommand);
										LUWGenericPureScaleCompositeWidget.this.refresh(commandModelHelper.getPureScaleNodes(LUWGenericPureScaleCompositeWidget.this.adminCommand));
										// The unique-hosts filter is rebuilt after refresh() so
										// that it is created over the refreshed list content.
										LUWGenericPureScaleCompositeWidget.this.filterToShowUnqHosts = new LUWShowUniquePureScaleHostsFilter(
												displayedPureScaleNodesList);
										//update selections, table columns and row selection criteria
										if (selectionCriterion == SELECT_MANUALLY){
											LUWGenericPureScaleCompositeWidget.this.updateWidgetForSelectedCommandScope(
													currentRowFilterType, LUWGenericPureScaleCompositeWidget.this.onlineOfflineChoice, manualSelections);
										}
										else{
											LUWGenericPureScaleCompositeWidget.this.updateWidgetForSelectedCommandScope(
													currentRowFilterType, LUWGenericPureScaleCompositeWidget.this.onlineOfflineChoice, currSelectionCriterion);
										}
										LUWGenericPureScaleCompositeWidget.this.updatePureScaleNodesRefreshButton();
									}
								}
							);
					}
					else {
						Display.getDefault().asyncExec(
								new Runnable(){
									public void run(){
										LUWGenericPureScaleCompositeWidget.this.updatePureScaleNodesRefreshButton();
									}
								}
							);
					}
				}
				public void running(IJobChangeEvent event){}
				public void scheduled(IJobChangeEvent event){}
				public void sleeping(IJobChangeEvent event){}
			} 
		);
		pureScaleNodesRefreshJob.setUser(true);
		pureScaleNodesRefreshJob.schedule();
	}

	private void moveSelectedPureScaleNodeUp(LUWMember selectedPureScaleNode) {
		int selectedPureScaleNodeIndexInModel = this.adminCommand.getPureScaleNodes().indexOf(selectedPureScaleNode);
		int selectedPureScaleNodeIndexInViewer = this.displayedPureScaleNodesList.indexOf(selectedPureScaleNode);
		// The caller must make sure the node is not first in the displayed list, or index - 1 is
		// out of range; the up button and action are enabled only when the table index is above 0.
		// The neighbour comes from the unfiltered list, so with a row filter on it may be a row
		// that is not shown.
		LUWMember previousPureScaleNode = (LUWMember) this.displayedPureScaleNodesList.get(selectedPureScaleNodeIndexInViewer - 1);
		// EList.move(newPosition, oldPosition) moves the selected node into the slot before it.
		this.displayedPureScaleNodesList.move(selectedPureScaleNodeIndexInViewer - 1, selectedPureScaleNodeIndexInViewer);
		// The model holds only the selected nodes, in displayed order, so swapping with an
		// unselected neighbour changes only the displayed order. Example: displayed A, B, C and
		// model A, C. Moving C up gives displayed A, C, B and leaves the model as is; moving it up
		// again swaps it with A, so the model becomes C, A.
		if (this.isPureScaleNodeSetInModel(previousPureScaleNode) && (selectedPureScaleNodeIndexInModel > 0))
		{
		    // move the selected node up in the model
			this.adminCommand.getPureScaleNodes().move(selectedPureScaleNodeIndexInModel - 1, selectedPureScaleNodeIndexInModel);
		}
		this.tableViewer.setInput(this.displayedPureScaleNodesList);
		this.tableViewer.refresh(true);
		// make sure appropriate navigation buttons and contextual actions enabled
		this.updateNavigationButtonsAndActions();
	}
	
	private void moveSelectedPureScaleNodeDown(LUWMember selectedPureScaleNode) {
		int selectedPureScaleNodeIndexInModel = this.adminCommand.getPureScaleNodes().indexOf(selectedPureScaleNode);
		int selectedPureScaleNodeIndexInViewer = this.displayedPureScaleNodesList.indexOf(selectedPureScaleNode);
		// The caller must make sure the node is not last; the down button and action are enabled
		// only when a row follows in the table.
		LUWMember nextPureScaleNode = (LUWMember) this.displayedPureScaleNodesList.get(selectedPureScaleNodeIndexInViewer + 1);
		this.displayedPureScaleNodesList.move(selectedPureScaleNodeIndexInViewer, selectedPureScaleNodeIndexInViewer + 1);
		// No index check is needed here: when the next node is in the model, the selected node is
		// not last in the model.
		if (this.isPureScaleNodeSetInModel(nextPureScaleNode)) {
		    // move the selected node down in the model
			this.adminCommand.getPureScaleNodes().move(selectedPureScaleNodeIndexInModel, selectedPureScaleNodeIndexInModel + 1);
		}
		this.tableViewer.setInput(this.displayedPureScaleNodesList);
		this.tableViewer.refresh(true);
		// make sure appropriate navigation buttons and contextual actions enabled
		this.updateNavigationButtonsAndActions();
	}
	
	public TableViewer getTableViewer() {
		return this.tableViewer;
	}

    public void resetAllFiltersAndRefresh() {
    	this.tableViewer.resetFilters();
    	this.tableViewer.refresh(true);
    }

    /**
     * Selects the combo item that matches the current node selection in the
     * model and shows or hides the error indicator.
     */
    protected void updateComboBox() {
    	int totalPureScaleNodesCount = this.getTableViewer().getTable().getItemCount();
        int totalPureScaleNodesSelectedCount = this.adminCommand.getPureScaleNodes().size();
        
        // Manual is the default. It is overridden by all when every visible row is selected, and
        // then by none when nothing is. The none check comes last, so an empty table shows none
        // rather than all. The row count is taken after filters.
        this.selectPureScaleNodesCombo.select(
        		this.selectPureScaleNodesCombo.indexOf(IAManager.TA_PURESCALE_WIDGET_SELECT_MANUALLY));
        // all the nodes are selected
        if (totalPureScaleNodesSelectedCount == totalPureScaleNodesCount) {
        	this.selectPureScaleNodesCombo.select(
        			this.selectPureScaleNodesCombo.indexOf(IAManager.TA_PURESCALE_WIDGET_SELECT_ALL_NODES_STRING));
        }
        if (totalPureScaleNodesSelectedCount == 0) {
            // none of the nodes is selected
            // set the combo widget text to "select no nodes"
        	this.selectPureScaleNodesCombo.select(
        			this.selectPureScaleNodesCombo.indexOf(IAManager.TA_PURESCALE_WIDGET_SELECT_NO_NODES_STRING));
        }
        // In manual mode no selection filter stays on the viewer.
        if (this.selectPureScaleNodesCombo.getText().equals(IAManager.TA_PURESCALE_WIDGET_SELECT_MANUALLY)){
        	clearRowSelectionFilter();
        }
        if (totalPureScaleNodesSelectedCount > 0) {
            this.togglePureScaleNodesSelectionErrorDecorator(false);
        }
        else {
            this.togglePureScaleNodesSelectionErrorDecorator(true);
        }

    }
	
	/**
	 * Returns true if the pureScaleNode argument exists in the model's purescale node list
	 * 
	 * @param pureScaleNode A pure scale node whose value is to be checked 
	 * @return <code>true</code> if the pureScaleNode exists in the adminCommand model class, <code>false</code>
	 *         otherwise
	 */
	public boolean isPureScaleNodeSetInModel(LUWMember pureScaleNode) {
		for (Object nodeInModel : this.adminCommand.getPureScaleNodes())
		{
			LUWMember pureScaleNodeInModel = (LUWMember) nodeInModel;
			// Nodes are matched by getId() rather than by object, so a member from a refreshed
			// list still counts as set when a member with the same id is in the model.
			if (pureScaleNode.getId() == pureScaleNodeInModel.getId()) {
				return true;
			}
		}
		return false;
	}
	
	public LUWGenericPureScaleCommand getCommand() {
		return this.adminCommand;
	}
	
	public int getIndexToInsertPureScaleNodeInModel(LUWMember selectedPureScaleNode) {
        int selectedPureScaleNodeIndex = this.displayedPureScaleNodesList.indexOf(selectedPureScaleNode);
        int indexToInsertPureScaleNodeAt = this.adminCommand.getPureScaleNodes().size();
        // The node goes before the first node after it in the displayed list that is already in
        // the model, or at the end if none follows. Example: displayed A, B, C, D and model A, D;
        // for C the scan finds D at model index 1, so C is inserted at 1, giving A, C, D. If the
        // node is not in the displayed list, indexOf gives -1 and the scan starts at the first
        // row.
        for (int i = selectedPureScaleNodeIndex+1; i < this.displayedPureScaleNodesList.size(); i++)
        {
            LUWMember pureScaleNode = (LUWMember) this.displayedPureScaleNodesList.get(i);
            if (this.isPureScaleNodeSetInModel(pureScaleNode))
            {
                indexToInsertPureScaleNodeAt = this.adminCommand.getPureScaleNodes().indexOf(pureScaleNode);
                break;
            }
        }
        return indexToInsertPureScaleNodeAt;
	}
	
	private void togglePureScaleNodesSelectionErrorDecorator(boolean showErrorDecorator) {
		if (showErrorDecorator) {
			this.errorIndicator.show();
		} 
		else {
			this.errorIndicator.hide();
		}
	}
	
	private void updatePureScaleNodesRefreshButton() {
		ConnectionProfileUtilities connectionUtilities = ExpertAssistantUtilities.getAdminCommandModelHelper(
				this.adminCommand).getConnectionProfileUtilities();
		IConnectionProfile connectionProfile = connectionUtilities.getConnectionProfile();
		// Refresh is offered only while the profile is connected.
		if (connectionProfile.getConnectionState() == IConnectionProfile.CONNECTED_STATE) {
		    this.toolBarButtons[LUWGenericPureScaleCompositeWidget.this.REFRESH_PURESCALE_NODES_INFORMATION].setEnabled(true);
		} 
		else {
		    this.toolBarButtons[LUWGenericPureScaleCompositeWidget.this.REFRESH_PURESCALE_NODES_INFORMATION].setEnabled(false);
		}
	}
	
	public int getWidgetWidthHint() {
	    // ask the table viewer to compute it's size without having to construct a "real" GC
		return this.tableViewer.getControl().computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
	}
	
	private void updateWidgetForSelectedCommandScope(int rowFilterType, String defaultRowSelectionCriterion, EList<LUWMember> selectedNodes) {
		//step 1: remove all the filters including the select all filter.
		resetAllFiltersAndRefresh();
		// step 1.5: remove all the selections from the model.
		LUWGenericCommandModelHelper.removePureScaleNodesFromModel(
				this.adminCommand, 
				this.adminCommand.getPureScaleNodes()
		);
		//step 2: Put the selected nodes in the model.
		if (selectedNodes != null){
			// Each insert index is computed against the nodes already added, so the model ends up
			// in displayed order whatever the order of selectedNodes.
			for (LUWMember node : selectedNodes){
				LUWGenericCommandModelHelper.addPureScaleNodesToModelAtIndex(
						this.getCommand(), 
						node, 
						this.getIndexToInsertPureScaleNodeInModel(node));
			}
		}

		//step 3: Put the filter to the filter list
		ViewerFilter filter = this.getRowFilter(rowFilterType);		
		if (filter != null){
			this.tableViewer.addFilter(filter);
		}
		//table row selection criteria, be updated
		this.selectPureScaleNodesComboSelections.clear();
		String [] selectionCriteria = getRowSelectionCriteria(rowFilterType);
		
		this.selectPureScaleNodesCombo.setItems(selectionCriteria);
		// defaultRowSelectionCriterion must be one of the strings returned for this row filter
		// type. Otherwise indexOf gives -1, select ignores it, and the combo has no selection
		// index for the lookup in widgetSelected.
		int indexOfDefaultComboItem = this.selectPureScaleNodesCombo.indexOf(defaultRowSelectionCriterion);
		this.selectPureScaleNodesCombo.select(indexOfDefaultComboItem);
		// With a single option, as for SHOW_ALL, there is nothing to choose, so the combo is
		// disabled.
		this.selectPureScaleNodesCombo.setEnabled(selectionCriteria.length>1);
		// Firing a Selection event runs widgetSelected as if the user had picked the default item.
		// It must come after the row filter is added and after getRowSelectionCriteria has stored
		// the index list, because widgetSelected looks up the criterion through
		// getCurrentRowFilterType and selectionCriteriaIndicesMap. With SELECT_MANUALLY the nodes
		// put into the model in step 2 are kept; any other criterion clears the model again.
		this.selectPureScaleNodesCombo.notifyListeners(
				SWT.Selection, null);
		
		// Table properties are set last, after the Selection event has applied the row selection.
		updateTableProperties(rowFilterType);
	}

	public void updateWidgetForSelectedCommandScope(
			int rowFilterType, 
			onlineOfflineChoiceEnum onlineOfflineChoice,
			String defaultRowSelectionCriterion
	){
		this.onlineOfflineChoice = onlineOfflineChoice;
		this.updateWidgetForSelectedCommandScope(
				rowFilterType, 
				defaultRowSelectionCriterion, 
				null);
	}
	
	public void updateWidgetForSelectedCommandScope(
			int rowFilterType, 
			onlineOfflineChoiceEnum onlineOfflineChoice,
			EList<LUWMember> selectedNodes
	){
		// The manual overload maps the selections to the refreshed members first and always
		// selects the manual item.
		this.onlineOfflineChoice = onlineOfflineChoice;
		this.updateWidgetForSelectedCommandScope(
				rowFilterType, 
				IAManager.TA_PURESCALE_WIDGET_SELECT_MANUALLY,
				getItemsFromTheRefreshedList(selectedNodes));
	}
	
	/**
	 * Sets the editing support, the displayed columns and the multiple
	 * selection for the given row filter type.
	 * @param rowFilterType
	 */
	private void updateTableProperties(int rowFilterType){
		// Unknown row filter types change nothing. SHOW_ALL makes the table read-only with all
		// columns; SHOW_UNIQUE_HOSTS shows only the host name and selection columns.
		switch(rowFilterType){
		case SHOW_MEMBERS_ONLY :
			updateTableProperties(true, true, true);
			break;
		case SHOW_CFS_ONLY :
			updateTableProperties(true, true, false);
			break;
		case SHOW_UNIQUE_HOSTS :
			updateTableProperties(true, false, true);
			break;
		case SHOW_ALL :
			updateTableProperties(false, true, false);
			break;
		}
	}
	/**
	 * This will find the previously selected nodes located in the refreshed list.
	 * @param manualSelections
	 */
	private EList<LUWMember> getItemsFromTheRefreshedList(
			EList<LUWMember> manualSelections
	){
		EList<LUWMember> selectedMemberFromRefreshedList = new BasicEList<LUWMember>();
		for (LUWMember instanceInTheDisplayedList : this.displayedPureScaleNodesList){
			for (LUWMember instanceInManualSelection : manualSelections){
				// Old selections are mapped to the members of the refreshed list by id. The result
				// follows the displayed order, and selections whose id no longer appears are
				// dropped.
				if (instanceInTheDisplayedList.getId() == instanceInManualSelection.getId()){
					selectedMemberFromRefreshedList.add(instanceInTheDisplayedList);
				}
			}
		}
		return selectedMemberFromRefreshedList;
	}
	
	private void updateTableProperties(
			boolean isEditable, boolean displayAllColumns, boolean allowMultipleSelection){
		if (isEditable == true){
			//set editing support for column 0
			enableEditingSupportInPureScaleWidget();
		} else {
			disableEditingSupportInPureScaleWidget();
		}
		this.cellEditingSupport.setAllowMultiSelection(allowMultipleSelection);
		if (displayAllColumns == true){
			//diplay all the columns 
			displayAllColumns();
		} else {
			//display host name column
			displayOnlyHostNameColumn();
		}
	}
	/**
	 * This method would return the specified filter.
	 * @param rowFilterType
	 */
	private ViewerFilter getRowFilter(int rowFilterType){
		// SHOW_ALL and unknown types return null, meaning no row filter.
		switch(rowFilterType){
		case SHOW_MEMBERS_ONLY :
			return this.filterToShowMembers;
		case SHOW_CFS_ONLY :
			return this.filterToShowCFs;
		case SHOW_UNIQUE_HOSTS :
			return this.filterToShowUnqHosts;
		}
		return null;
	}

	/**
	 * Keeps the host name and selection columns and sets the size of
	 * the other columns to zero.
	 */
	private void displayOnlyHostNameColumn(){
		for (TableColumn column : this.tableViewer.getTable().getColumns()){
			// Columns are identified by their localized header text. Hidden columns get width 0
			// and cannot be resized, so the user cannot drag them back into view.
			if (!column.getText().equals(IAManager.TA_PURESCALE_WIDGET_NODE_HOSTNAME) &&
					!column.getText().equals(IAManager.TA_PURESCALE_WIDGET_NODE_SELECTED)){
				column.setWidth(0);
				column.setResizable(false);
			} 
			else if (column.getText().equals(IAManager.TA_PURESCALE_WIDGET_NODE_HOSTNAME)) {
				column.setWidth(column.getWidth());
			}
		}
	}

	/**
	 * Method resets the columns to their initial size.
	 */
	private void displayAllColumns(){

		int columnIdx = 0;
		for (TableColumn column : this.tableViewer.getTable().getColumns()){
			// bounds must hold one width per column; the columns are created from the titles in
			// the same order.
			column.setWidth(bounds[columnIdx++]);
			column.setResizable(true);
		}
	}
	
	/**
	 * Disables the move up and down buttons and actions.
	 */
	private void disableMoveButtons(){
		this.toolBarButtons[MOVE_PURESCALE_NODE_UP].setEnabled(false);
		this.movePureScaleNodeUpAction.setEnabled(false);
		this.toolBarButtons[MOVE_PURESCALE_NODE_DOWN].setEnabled(false);
		this.movePureScaleNodeDownAction.setEnabled(false);
	}
	/**
	 * This method will be used for disabling the widget and changing the 
	 * background color. And disable all edit button.
	 */
	private void disableEditingSupportInPureScaleWidget(){
		this.cellEditingSupport.setAllowEditing(false);
		disableMoveButtons();
		setBackgroundColor(this.tableViewer.getTable(), SWT.COLOR_GRAY);
	}
	
	/**
	 * This method will be used for enabling the widget and changing the 
	 * background color. It calls "updateNavigationButtonsAndActions()".
	 */
	private void enableEditingSupportInPureScaleWidget(){
		this.cellEditingSupport.setAllowEditing(true);
		// Enabling re-evaluates the move controls for the current row instead of turning them all
		// on.
		this.updateNavigationButtonsAndActions();
		setBackgroundColor(this.tableViewer.getTable(), SWT.COLOR_WHITE);
	}

	public Combo getSelectPureScaleNodesCombo() {
		return selectPureScaleNodesCombo;
	}
	 
	/**
	 * This method would return the possible row selection criterion
	 * that is possible for each type of command. For example, CFS_ONLY 
	 * only table has 2 possible selection ways. We should not provide 
	 * more than those two.  
	 * @param rowFilterType
	 */
	private String []  getRowSelectionCriteria(int rowFilterType){
		ArrayList<Integer> indices = new ArrayList<Integer>();
		// Each case stores its index list under the row filter type, and strings and indices must
		// be added in the same order. With BOTH, the members case offers no online or offline
		// item, so all is at position 0.
		switch(rowFilterType){
		case SHOW_MEMBERS_ONLY : {
			ArrayList<String> selectionOptionsForCommandsOnMembers = new ArrayList<String>();
			if (onlineOfflineChoice == onlineOfflineChoiceEnum.ONLINE){
				selectionOptionsForCommandsOnMembers.add(
						IAManager.TA_PURESCALE_WIDGET_SELECT_ALL_ONLINE_MEMBERS_STRING
				);
				indices.add(SELECT_ONLINE_MEMBERS);
			}
			else if (onlineOfflineChoice == onlineOfflineChoiceEnum.OFFLINE)
			{
				selectionOptionsForCommandsOnMembers.add(
						IAManager.TA_PURESCALE_WIDGET_SELECT_ALL_OFFLINE_MEMBERS_STRING
				);
				indices.add(SELECT_OFFLINE_MEMBERS);
			}
			selectionOptionsForCommandsOnMembers.add(IAManager.TA_PURESCALE_WIDGET_SELECT_ALL_NODES_STRING);
			indices.add(SELECT_ALL);
			selectionOptionsForCommandsOnMembers.add(IAManager.TA_PURESCALE_WIDGET_SELECT_NO_NODES_STRING);
			indices.add(SELECT_NONE);
			selectionOptionsForCommandsOnMembers.add(IAManager.TA_PURESCALE_WIDGET_SELECT_MANUALLY);
			indices.add(SELECT_MANUALLY);
			
			selectionCriteriaIndicesMap.put(rowFilterType, indices);
			return selectionOptionsForCommandsOnMembers.toArray(
					new String [selectionOptionsForCommandsOnMembers.size()]);
		}
		case SHOW_CFS_ONLY : {
			String [] selectionOptionsForCommandsOnCFs = {
				IAManager.TA_PURESCALE_WIDGET_SELECT_NO_NODES_STRING,
				IAManager.TA_PURESCALE_WIDGET_SELECT_MANUALLY
			};
			indices.add(SELECT_NONE);
			indices.add(SELECT_MANUALLY);
			
			selectionCriteriaIndicesMap.put(rowFilterType, indices);
			return selectionOptionsForCommandsOnCFs;
		}
		case SHOW_UNIQUE_HOSTS : {
			String [] selectionOptionsForCommandsOnHost = {
				IAManager.TA_PURESCALE_WIDGET_SELECT_ALL_NODES_STRING,
				IAManager.TA_PURESCALE_WIDGET_SELECT_NO_NODES_STRING,
				IAManager.TA_PURESCALE_WIDGET_SELECT_MANUALLY
			};
			indices.add(SELECT_ALL);
			indices.add(SELECT_NONE);
			indices.add(SELECT_MANUALLY);

			selectionCriteriaIndicesMap.put(rowFilterType, indices);
			return selectionOptionsForCommandsOnHost;
		}
		case SHOW_ALL : {
			String [] selectionOptionsForCommandsOnAllNodes = {
				IAManager.TA_PURESCALE_WIDGET_SELECT_ALL_NODES_STRING
			};
			indices.add(SELECT_ALL);

			selectionCriteriaIndicesMap.put(rowFilterType, indices);
			return selectionOptionsForCommandsOnAllNodes;
		}
		}
		return new String[0];
	}
	
	private int getCurrentRowFilterType() {
		ViewerFilter[] filters= this.getTableViewer().getFilters();
		ViewerFilter rowFilter = null;
		for (ViewerFilter filter : filters) {
			// The first filter that is not a selection filter is taken as the row filter. Every
			// scope change resets the filters first, so the shown code never adds more than one.
			// With none, all rows are shown and SHOW_ALL is reported.
			if (!(filter instanceof LUWAbstractGenericPureScaleNodeSelectionFilter)) {
				rowFilter = filter;
				break;
			}
		}
		if (rowFilter == null) {
			// no row filter: all rows are shown
			return SHOW_ALL;
		}
		if (rowFilter instanceof LUWShowPureScaleMembersFilter) {
			return SHOW_MEMBERS_ONLY;
		}
		if (rowFilter instanceof LUWShowPureScaleClusterFacilitiesFilter) {
			return SHOW_CFS_ONLY;
		}
		if (rowFilter instanceof LUWShowUniquePureScaleHostsFilter) {
			return SHOW_UNIQUE_HOSTS;
		}
		return SHOW_ALL;
	}
}
