package com.ibm.datatools.adm.expertassistant.ui.db2.luw.purescale;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWGenericPureScaleCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWPureScaleNode;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.purescale.actions.LUWPureScaleNodeNavigationAction;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.purescale.actions.LUWPureScaleNodeSelectionAction;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.purescale.filters.LUWShowAllPureScaleClusterFacilitiesFilter;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.purescale.filters.LUWShowAllPureScaleMembersFilter;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.purescale.filters.LUWShowAllPureScaleNodesFilter;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.purescale.filters.LUWShowAllPureScaleOfflineMembersFilter;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.purescale.filters.LUWShowAllPureScaleOnlineMembersFilter;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.purescale.filters.LUWShowNoPureScaleNodesFilter;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;
import com.ibm.dbtools.common.query.CommonQuery;

import java.util.ArrayList;
import java.util.Collections;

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
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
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
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * This class implements the "PureScale nodes support" widget. It provides
 * support to the various concrete PureScale based wizards by providing them with a UI to do various selection options, navigate, and interact
 * with PureScale nodes information through a table viewer.
 *
 */
public class LUWGenericPureScaleCompositeWidget implements SelectionListener
{
	private final Image UPARROW_ICON = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/uparrow.gif"); //$NON-NLS-1$
	private final Image DOWNARROW_ICON = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/downarrow.gif"); //$NON-NLS-1$
	private final Image REFRESH_ICON = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/refresh.gif"); //$NON-NLS-1$
	private final Image SELECT_NODE_ICON = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/selectPart.gif"); //$NON-NLS-1$
	private final Image DESELECT_NODE_ICON = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/deselectPart.gif"); //$NON-NLS-1$

	// Class constants defining array indices to the various toolbar buttons
	private final int MOVE_PURESCALE_NODE_UP = 0;
	private final int MOVE_PURESCALE_NODE_DOWN = 1;
	private final int REFRESH_PURESCALE_NODES_INFORMATION = 2;

	private final int SELECT_PURESCALE_NODE_COLUMN_POSITION = 0;

	// Class constants defining the various options available in the PureScale node selection combobox
	private final int SELECT_ALL_NODES = 0;
	private final int SELECT_ALL_ONLINE_MEMBERS = 1;
	private final int SELECT_ALL_OFFLINE_MEMBERS = 2;
	private final int SELECT_ALL_MEMBERS = 3;
	private final int SELECT_ALL_CFS = 4;
	private final int SELECT_NO_NODES = 5;

	// Instance variables of the main widget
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
	 * This array is indexed by MOVE_PURESCALE_NODE_UP, MOVE_PURESCALE_NODE_DOWN and
	 * REFRESH_PURESCALE_NODES_INFORMATION, so its size must match those three constants.
	 */
	private final Button[] toolBarButtons = new Button[3];

	// Custom context menu actions
	private LUWPureScaleNodeSelectionAction pureScaleNodeSelectionAction = null;
	private LUWPureScaleNodeNavigationAction movePureScaleNodeUpAction = null;
	private LUWPureScaleNodeNavigationAction movePureScaleNodeDownAction = null;
	
	// Variable used to track the actual PureScale nodes displayed in the table viewer, in their display order.
	// This variable is updated whenever the content is refreshed, a column is sorted, or the user moves
	// PureScale nodes using the navigation buttons or the keyboard keys { Alt + Up / Down }
	private EList<LUWPureScaleNode> displayedPureScaleNodesList = new BasicEList<LUWPureScaleNode>();

	/**
	 * This constructs an instance of {@link LUWGenericPureScaleCompositeWidget}
	 *
	 * @param adminCommand - A reference to the {@link LUWGenericPureScaleCommand} that contains the PureScale nodes to be used by this UI support widget.
	 * @param parent - The {@link Composite} that will contain the PureScale nodes support widgets being created.
	 * @param widgetFactory - The widget factory used to create the UI controls.
	 * @param descriptionText - The presentation string that is appropriate for the command being processed.
	 */
	public LUWGenericPureScaleCompositeWidget(final LUWGenericPureScaleCommand adminCommand, final Composite parent, final TabbedPropertySheetWidgetFactory widgetFactory, final String descriptionText)
	{
		this.adminCommand = adminCommand;
		this.widgetFactory = widgetFactory;
		this.descriptionText = descriptionText;
		// The "lt-gray" key registered here is read by name in createFakeToolbar.
		colorRegistry = new ColorRegistry(); 
		colorRegistry.put("lt-gray", new RGB(238,238,224)); //$NON-NLS-1$
		createPureScaleSupportWidgets(parent);
		// Must come after createPureScaleSupportWidgets. refresh() uses the table viewer, the
		// combo and the error decoration created there.
		refresh(this.adminCommand.getPureScaleNodes());
	}

	/**
	 * This constructs an instance of {@link LUWGenericPureScaleCompositeWidget}
	 *
	 * @param adminCommand - A reference to the {@link LUWGenericPureScaleCommand} that contains the PureScale nodes to be used by this UI support widget.
	 * @param parent - The {@link Composite} that will contain the PureScale nodes support widgets being created.
	 * @param widgetFactory - The widget factory used to create the UI controls.
	 * @param descriptionText - The presentation string that is appropriate for the command being processed.
	 * @param selectPureScaleNodesComboSelection - The presentation string that represents the desired PureScale selection shown in the combobox.
	 */
	public LUWGenericPureScaleCompositeWidget(final LUWGenericPureScaleCommand adminCommand, final Composite parent, final TabbedPropertySheetWidgetFactory widgetFactory, final String descriptionText, final String selectPureScaleNodesComboSelection)
	{
		this(adminCommand, parent, widgetFactory, descriptionText);
		// The option is looked up by its display string, so it must equal one of the strings built
		// in buildPureScaleNodesComboSelections(). If it is not found, indexOf returns -1, which
		// SWT's Combo.select ignores, and the combo keeps the selection made by updateComboBox().
		selectPureScaleNodesCombo.select(selectPureScaleNodesComboSelections.indexOf(selectPureScaleNodesComboSelection));
		// Selecting programmatically does not fire a Selection event in SWT. Firing it here runs
		// widgetSelected, so the filter for the chosen option is applied just as if the user had
		// picked it.
		selectPureScaleNodesCombo.notifyListeners(SWT.Selection, null);
	}

	/**
	 * This method creates the PureScale related nodes widgets. 
	 */
	private void createPureScaleSupportWidgets(final Composite parent)
	{
		createDescriptionLabel(parent);
		createPureScaleNodesSelectionWidgets(parent);
		createToolBarButtons(parent);
		createPureScaleNodesTable(parent);
		createFakeToolbar(parent);
		createContextMenuActions();
	}

	/**
	 * This method creates the description label at the top of the tab. 
	 */
	private void createDescriptionLabel(final Composite parent)
	{
		// NLS.bind replaces {0} in the description with the platform line separator, so a
		// translated text can contain line breaks.
		final String[] newLines = new String[]{ System.getProperty("line.separator") }; //$NON-NLS-1$
		descriptionLabel = widgetFactory.createLabel(parent, NLS.bind(descriptionText, newLines), SWT.WRAP);

		FormData descriptionLabelData = new FormData();
		descriptionLabelData.top = new FormAttachment(0, 6);
		descriptionLabelData.left = new FormAttachment(0, 6);
		descriptionLabelData.right = new FormAttachment(100, -6);

		descriptionLabel.setLayoutData(descriptionLabelData);
	}

	/**
	 * This method creates the PureScale related selection widgets. 
	 */
	private void createPureScaleNodesSelectionWidgets(final Composite parent)
	{
		selectionGroup = new Group(parent, SWT.SHADOW_ETCHED_IN | SWT.SHADOW_IN);
		selectionGroup.setLayout(new FormLayout());
		FormData selectionGroupData = new FormData();
		selectionGroupData.top = new FormAttachment(descriptionLabel, 4, SWT.BOTTOM);
		selectionGroupData.left = new FormAttachment(descriptionLabel, 0, SWT.LEFT);
		selectionGroupData.right = new FormAttachment(descriptionLabel, 0, SWT.RIGHT);
		selectionGroup.setLayoutData(selectionGroupData);
		selectionGroup.setText(IAManager.TA_PURESCALE_WIDGET_SELECTION_OPTIONS);

		// Create the combo for selection options
		selectPureScaleNodesCombo = new Combo(selectionGroup, SWT.DROP_DOWN | SWT.READ_ONLY | SWT.MULTI);
		FormData selectPureScaleNodesComboData =  new FormData();
		selectPureScaleNodesComboData.left = new FormAttachment(selectionGroup, 5, SWT.RIGHT);
		selectPureScaleNodesComboData.top = new FormAttachment(selectionGroup, 0, SWT.TOP);
		selectPureScaleNodesComboData.bottom = new FormAttachment(100, -6);
		selectPureScaleNodesCombo.setLayoutData(selectPureScaleNodesComboData);
		selectPureScaleNodesCombo.addSelectionListener(this);
		createControlDecoration(selectPureScaleNodesCombo);

		widgetFactory.adapt(selectionGroup);
	}

	/**
	 * This method builds the text content of the selection combo 
	 */
	private String[] buildPureScaleNodesComboSelections()
	{
		// Seven slots: six options at indices 0 to 5, plus the trailing empty entry.
		// updateComboBox() relies on this layout: the last item (count - 1) is the empty entry
		// used when the selection is partial, and count - 2 is SELECT_NO_NODES.
		final String[] defaultSelections = new String[7];
		selectPureScaleNodesComboSelections.clear();
		// The add(index, ...) calls only work if the SELECT_* constants run 0 to 5 in this order.
		// After clear(), an index greater than the current size throws IndexOutOfBoundsException.
		selectPureScaleNodesComboSelections.add(SELECT_ALL_NODES, IAManager.TA_PURESCALE_WIDGET_SELECT_ALL_NODES_STRING);
		selectPureScaleNodesComboSelections.add(SELECT_ALL_ONLINE_MEMBERS, IAManager.TA_PURESCALE_WIDGET_SELECT_ALL_ONLINE_MEMBERS_STRING);
		selectPureScaleNodesComboSelections.add(SELECT_ALL_OFFLINE_MEMBERS, IAManager.TA_PURESCALE_WIDGET_SELECT_ALL_OFFLINE_MEMBERS_STRING);
		selectPureScaleNodesComboSelections.add(SELECT_ALL_MEMBERS, IAManager.TA_PURESCALE_WIDGET_SELECT_ALL_MEMBERS_STRING);
		selectPureScaleNodesComboSelections.add(SELECT_ALL_CFS, IAManager.TA_PURESCALE_WIDGET_SELECT_ALL_CFS_STRING);
		selectPureScaleNodesComboSelections.add(SELECT_NO_NODES, IAManager.TA_PURESCALE_WIDGET_SELECT_NO_NODES_STRING);
		// This blank entry must stay last. updateComboBox() selects it when some, but not all,
		// nodes are set in the model, so that no option is shown.
		selectPureScaleNodesComboSelections.add(""); //$NON-NLS-1$
		return selectPureScaleNodesComboSelections.toArray(defaultSelections);
	}

	/**
	 * This method creates the toolbar buttons.
	 */
	private void createToolBarButtons(final Composite parent)
	{
		// Move PureScale node up button
		toolBarButtons[MOVE_PURESCALE_NODE_UP] = widgetFactory.createButton(parent, "", SWT.FLAT); //$NON-NLS-1$
		toolBarButtons[MOVE_PURESCALE_NODE_UP].setImage(UPARROW_ICON);
		FormData toolBarMoveUpButtonData = new FormData();
		toolBarMoveUpButtonData.left = new FormAttachment(selectionGroup, 1, SWT.LEFT);
		toolBarMoveUpButtonData.top = new FormAttachment(selectionGroup, 5, SWT.BOTTOM);
		toolBarButtons[MOVE_PURESCALE_NODE_UP].setLayoutData(toolBarMoveUpButtonData);
		toolBarButtons[MOVE_PURESCALE_NODE_UP].setToolTipText(IAManager.TA_PURESCALE_WIDGET_MOVE_NODE_UP_TOOLTIP);
		toolBarButtons[MOVE_PURESCALE_NODE_UP].setVisible(true);
		toolBarButtons[MOVE_PURESCALE_NODE_UP].setEnabled(false);

		// Move PureScale node down button
		toolBarButtons[MOVE_PURESCALE_NODE_DOWN] = widgetFactory.createButton(parent, "", SWT.FLAT); //$NON-NLS-1$
		toolBarButtons[MOVE_PURESCALE_NODE_DOWN].setImage(DOWNARROW_ICON);
		FormData toolBarMoveDownButtonData = new FormData();
		toolBarMoveDownButtonData.left = new FormAttachment(toolBarButtons[MOVE_PURESCALE_NODE_UP], 5, SWT.RIGHT);
		toolBarMoveDownButtonData.top = new FormAttachment(selectionGroup, 5, SWT.BOTTOM);
		toolBarButtons[MOVE_PURESCALE_NODE_DOWN].setLayoutData(toolBarMoveDownButtonData);
		toolBarButtons[MOVE_PURESCALE_NODE_DOWN].setToolTipText(IAManager.TA_PURESCALE_WIDGET_MOVE_NODE_DOWN_TOOLTIP);
		toolBarButtons[MOVE_PURESCALE_NODE_DOWN].setVisible(true);
		toolBarButtons[MOVE_PURESCALE_NODE_DOWN].setEnabled(false);
		
		// Refresh PureScale nodes information button
		toolBarButtons[REFRESH_PURESCALE_NODES_INFORMATION] = widgetFactory.createButton(parent, "", SWT.FLAT); //$NON-NLS-1$
		toolBarButtons[REFRESH_PURESCALE_NODES_INFORMATION].setImage(REFRESH_ICON);
		FormData refreshNodesInformationButtonData = new FormData();
		refreshNodesInformationButtonData.left = new FormAttachment(toolBarButtons[MOVE_PURESCALE_NODE_DOWN], 5, SWT.RIGHT);
		refreshNodesInformationButtonData.top = new FormAttachment(selectionGroup, 5, SWT.BOTTOM);
		toolBarButtons[REFRESH_PURESCALE_NODES_INFORMATION].setLayoutData(refreshNodesInformationButtonData);
		toolBarButtons[REFRESH_PURESCALE_NODES_INFORMATION].setToolTipText(IAManager.TA_PURESCALE_WIDGET_REFRESH_NODES_INFORMATION_TOOLTIP);
		toolBarButtons[REFRESH_PURESCALE_NODES_INFORMATION].setVisible(true);
		updatePureScaleNodesRefreshButton();

		for (final Button button : toolBarButtons)
			if (button != null)
				button.addSelectionListener(this);
	}

	/**
	 * This method creates the table viewer that displays PureScale nodes.
	 */
	private void createPureScaleNodesTable(final Composite parent)
	{
		tableViewer = new TableViewer(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER);

		FormData tableViewerData = new FormData();
		// The table is attached below the toolbar row so that the buttons sit on the fake toolbar
		// background.
		tableViewerData.top = new FormAttachment(toolBarButtons[MOVE_PURESCALE_NODE_UP], 0, SWT.BOTTOM);
		tableViewerData.left = new FormAttachment(0, 6);
		tableViewerData.right = new FormAttachment(100, -6);
		tableViewerData.bottom = new FormAttachment(100, -6);
		tableViewer.getTable().setLayoutData(tableViewerData);

		tableViewer.getTable().setHeaderVisible(true);
		tableViewer.getTable().setLinesVisible(true);
		createPureScaleNodesTableColumns(tableViewer);
		
		tableViewer.setContentProvider(new LUWGenericPureScaleContentProvider());
		tableViewer.setLabelProvider(new LUWGenericPureScaleLabelProvider(adminCommand));
		
		tableColumnComparator = new LUWPureScaleTableColumnComparator();
		
		tableViewer.getTable().addSelectionListener(this);

		tableViewer.refresh(true);
	}

	private void refresh(final EList<LUWPureScaleNode> pureScaleNodesListToDisplay)
	{
		// Initialize the displayed PureScale nodes list to the provided content
		displayedPureScaleNodesList.clear();
		displayedPureScaleNodesList.addAll(pureScaleNodesListToDisplay);
		// The viewer input is this same list instance. Later in-place sorts and moves on it show
		// up after setInput/refresh without building a new list.
		tableViewer.setInput(displayedPureScaleNodesList);

		// Populate the PureScale node selection combobox
		selectPureScaleNodesCombo.removeAll();
		selectPureScaleNodesCombo.setItems(buildPureScaleNodesComboSelections());

		// Refresh the displayed contents
		resetAllFiltersAndRefresh();
		updateComboBox();
	}
	
	/**
	 * This method creates the {@link LUWPureScaleNode} table viewer columns.
	 */
	private void createPureScaleNodesTableColumns(TableViewer tableViewer)
	{
		// Create header names (columns) for the TableViewer
		String[] titles = {
				IAManager.TA_PURESCALE_WIDGET_NODE_SELECTED, IAManager.TA_PURESCALE_WIDGET_NODE_ID, IAManager.TA_PURESCALE_WIDGET_NODE_HOSTNAME, IAManager.TA_PURESCALE_WIDGET_NODE_PORTNUMBER, IAManager.TA_PURESCALE_WIDGET_NODE_STATE, IAManager.TA_PURESCALE_WIDGET_NODE_TYPE
		};

		int[] bounds = { 100, 100, 100, 100, 100, 100 };
		for (int columnIndex = 0; columnIndex < titles.length; columnIndex++) {
			final int columnIndexValue = columnIndex;
			TableViewerColumn tableViewerColumn = new TableViewerColumn(tableViewer, SWT.CENTER);
			tableViewerColumn.getColumn().setText(titles[columnIndex]);
			tableViewerColumn.getColumn().setWidth(bounds[columnIndex]);
			tableViewerColumn.getColumn().setResizable(true);
			tableViewerColumn.getColumn().setMoveable(true);
			tableViewerColumn.getColumn().addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent event)
				{
					tableColumnComparator.setColumn(columnIndexValue);
					// Both lists are sorted with the same comparator. This keeps the model order
					// consistent with the display order, which the move and insert logic depends
					// on.
					Collections.sort(displayedPureScaleNodesList, tableColumnComparator);
					ECollections.sort(adminCommand.getPureScaleNodes(), tableColumnComparator);
					tableViewer.setInput(displayedPureScaleNodesList);
					tableViewer.refresh(true);
				}
			});
			// Attach an editing support to the PureScale node selection column 
			if (columnIndex == SELECT_PURESCALE_NODE_COLUMN_POSITION) {
				LUWPureScaleNodeSelectionEditingSupport cellEditingSupport = new LUWPureScaleNodeSelectionEditingSupport(this, columnIndex);
				// A checkbox cell editor for column 0. Its editing support receives this widget.
				cellEditingSupport.setCellEditor(new CheckboxCellEditor(null, SWT.CHECK | SWT.READ_ONLY));
				tableViewerColumn.setEditingSupport(cellEditingSupport);
			}
		}

		final Table table = tableViewer.getTable();
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
	}

	/**
	 * This method creates a label that pretends to be a toolbar without it actually being one.
	 */
	private void createFakeToolbar(final Composite parent)
	{
		// This is a fake toolbar: it is a label that has a gradient background, that extends from the bottom of the
		// selection group to the far right side of the table viewer.
		FormData backgroundData = new FormData();
		CLabel background = new CLabel(parent, SWT.SHADOW_IN);
		backgroundData.top = new FormAttachment(selectionGroup, 4, SWT.BOTTOM);
		backgroundData.left = new FormAttachment(selectionGroup, 0, SWT.LEFT);
		backgroundData.right = new FormAttachment(tableViewer.getTable(), 1, SWT.RIGHT);
		// A fixed height that holds the row of toolbar buttons placed just below the selection
		// group.
		backgroundData.height = 35;
		background.setLayoutData(backgroundData);
		// This paints a gradient from white to the registered light gray across 100% of the
		// label's width, behind the toolbar buttons.
		background.setBackground(new Color[] { parent.getDisplay().getSystemColor(SWT.COLOR_WHITE), colorRegistry.get("lt-gray")}, new int[] {100} );	 //$NON-NLS-1$
	}

	private void createContextMenuActions()
	{
		// Select PureScale node context menu action
		pureScaleNodeSelectionAction = new LUWPureScaleNodeSelectionAction(this);
		pureScaleNodeSelectionAction.setAccelerator(SWT.CR);
		pureScaleNodeSelectionAction.setEnabled(true);

		// Move PureScale up context menu action
		movePureScaleNodeUpAction = new LUWPureScaleNodeNavigationAction(this, MOVE_PURESCALE_NODE_UP);
		movePureScaleNodeUpAction.setText(IAManager.TA_PURESCALE_WIDGET_MOVE_NODE_UP_STRING);
		movePureScaleNodeUpAction.setToolTipText(IAManager.TA_PURESCALE_WIDGET_MOVE_NODE_UP_TOOLTIP);
		movePureScaleNodeUpAction.setImageDescriptor(ImageDescriptor.createFromImage(UPARROW_ICON));
		movePureScaleNodeUpAction.setAccelerator(SWT.ALT | SWT.ARROW_UP);

		// Move PureScale down context menu action
		movePureScaleNodeDownAction = new LUWPureScaleNodeNavigationAction(this, MOVE_PURESCALE_NODE_DOWN);
		movePureScaleNodeDownAction.setText(IAManager.TA_PURESCALE_WIDGET_MOVE_NODE_DOWN_STRING);
		movePureScaleNodeDownAction.setToolTipText(IAManager.TA_PURESCALE_WIDGET_MOVE_NODE_DOWN_TOOLTIP);
		movePureScaleNodeDownAction.setImageDescriptor(ImageDescriptor.createFromImage(DOWNARROW_ICON));
		movePureScaleNodeDownAction.setAccelerator(SWT.ALT | SWT.ARROW_DOWN);

		MenuManager menuManager = new MenuManager();
		// The menu is emptied before each display and rebuilt in menuAboutToShow, so its text and
		// icon follow the current row.
		menuManager.setRemoveAllWhenShown(true);
		menuManager.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(final IMenuManager manager)
			{
				final IStructuredSelection selection = (IStructuredSelection) tableViewer.getSelection();
				// The select/deselect entry applies to exactly one node. With zero or several rows
				// selected, all three actions are disabled.
				if (!selection.isEmpty() && selection.size() == 1) {
					pureScaleNodeSelectionAction.setEnabled(true);
					LUWPureScaleNode pureScaleNode = (LUWPureScaleNode) selection.getFirstElement();
					if (isPureScaleNodeSetInModel(pureScaleNode)) {
						// A row already set in the model is offered as "deselect", and any other
						// row as "select".
						pureScaleNodeSelectionAction.setChecked(true);
						pureScaleNodeSelectionAction.setText(IAManager.TA_PURESCALE_WIDGET_CONTEXT_MENU_DESELECT_ITEM_STRING);
						pureScaleNodeSelectionAction.setImageDescriptor(ImageDescriptor.createFromImage(DESELECT_NODE_ICON));
					}
					else {
						pureScaleNodeSelectionAction.setText(IAManager.TA_PURESCALE_WIDGET_CONTEXT_MENU_SELECT_ITEM_STRING);
						pureScaleNodeSelectionAction.setImageDescriptor(ImageDescriptor.createFromImage(SELECT_NODE_ICON));
					}
				}
				else {
					pureScaleNodeSelectionAction.setEnabled(false);
					movePureScaleNodeUpAction.setEnabled(false);
					movePureScaleNodeDownAction.setEnabled(false);
				}

				manager.add(pureScaleNodeSelectionAction);
				manager.add(new Separator("additions")); //$NON-NLS-1$
				manager.add(movePureScaleNodeUpAction);
				manager.add(movePureScaleNodeDownAction);
			}
		});

		tableViewer.getControl().setMenu(menuManager.createContextMenu(tableViewer.getControl()));

		// Add a key listener to the table viewer to handle context menu accelerators
		addKeyListenerToTableViewer();
	}

	/**
	 * This method adds a key listener to the table viewer in order to handle some of the context menu accelerators. 
	 */
	private void addKeyListenerToTableViewer()
	{
		tableViewer.getTable().addKeyListener(new KeyAdapter() {
			public void keyPressed(final KeyEvent keyEvent)
			{
				// Alt+Up/Down act only while the matching toolbar button is enabled. This keeps
				// the keyboard path under the same index and model checks as the buttons.
				if ((keyEvent.stateMask & SWT.ALT) != 0) {
					if (keyEvent.keyCode == SWT.ARROW_UP){
						if (toolBarButtons[MOVE_PURESCALE_NODE_UP].isEnabled())
							handlePureScaleNodeNavigationAction(MOVE_PURESCALE_NODE_UP);
					}
					else if (keyEvent.keyCode == SWT.ARROW_DOWN){
						if (toolBarButtons[MOVE_PURESCALE_NODE_DOWN].isEnabled())
							handlePureScaleNodeNavigationAction(MOVE_PURESCALE_NODE_DOWN);
					}						
				}
				else if (keyEvent.character == SWT.CR) {
					pureScaleNodeSelectionAction.run();
				}
			}
		});
	}

	/**
	 * This method creates a {@link ControlDecoration} that informs user about invalid cases of PureScale nodes selection.
	 */
	private void createControlDecoration(final Control control)
	{
		errorIndicator = new ControlDecoration(control, SWT.LEFT);
		Image errorImage = IconManager.getImage(IconManager.ERROR);
		errorIndicator.setImage(errorImage);
		errorIndicator.setDescriptionText(IAManager.TA_PURESCALE_WIDGET_NO_NODE_SELECTED_ERROR_STRING);
		errorIndicator.hide();
	}

	@Override
	public void widgetDefaultSelected(SelectionEvent selectionEvent) {}
	
	/**
	 * This method applies the filter chosen in the PureScale nodes selection combobox, updates the navigation state
	 * on table selection, and handles the toolbar buttons.
	 */
	@Override
	public void widgetSelected(SelectionEvent selectionEvent)
	{
		if (selectionEvent.widget instanceof Combo) {
			Combo combo = (Combo) selectionEvent.widget;
			int selectedIndex = combo.getSelectionIndex();
			if (selectedIndex == SELECT_ALL_NODES) {
				resetAllFiltersAndRefresh();
				tableViewer.addFilter(new LUWShowAllPureScaleNodesFilter(adminCommand));
				tableViewer.refresh(true);
				togglePureScaleNodesSelectionErrorDecorator(false);
			}
			else if (selectedIndex == SELECT_ALL_ONLINE_MEMBERS) {
				resetAllFiltersAndRefresh();
				tableViewer.addFilter(new LUWShowAllPureScaleOnlineMembersFilter(adminCommand));
				tableViewer.refresh(true);
				// This counts every node set in the model, not only the filtered rows. The error
				// marker is shown only when none is set.
				int totalPureScaleNodesSelectedCount = adminCommand.getPureScaleNodes().size();
				if (totalPureScaleNodesSelectedCount == 0) {
					togglePureScaleNodesSelectionErrorDecorator(true);					
				}
				else {
					togglePureScaleNodesSelectionErrorDecorator(false);
				}
			}
			else if (selectedIndex == SELECT_ALL_OFFLINE_MEMBERS) {
				resetAllFiltersAndRefresh();
				tableViewer.addFilter(new LUWShowAllPureScaleOfflineMembersFilter(adminCommand));
				tableViewer.refresh(true);
				int totalPureScaleNodesSelectedCount = adminCommand.getPureScaleNodes().size();
				if (totalPureScaleNodesSelectedCount == 0) {
					togglePureScaleNodesSelectionErrorDecorator(true);					
				}
				else {
					togglePureScaleNodesSelectionErrorDecorator(false);
				}
			}
			else if (selectedIndex == SELECT_ALL_MEMBERS) {
				resetAllFiltersAndRefresh();
				tableViewer.addFilter(new LUWShowAllPureScaleMembersFilter(adminCommand));
				tableViewer.refresh(true);
				togglePureScaleNodesSelectionErrorDecorator(false);
			}
			else if (selectedIndex == SELECT_ALL_CFS) {
				resetAllFiltersAndRefresh();
				tableViewer.addFilter(new LUWShowAllPureScaleClusterFacilitiesFilter(adminCommand));
				tableViewer.refresh(true);
				togglePureScaleNodesSelectionErrorDecorator(false);
			}
			else if (selectedIndex == SELECT_NO_NODES) {
				resetAllFiltersAndRefresh();
				// "No nodes" always shows the error marker, since this option leaves nothing
				// selected.
				tableViewer.addFilter(new LUWShowNoPureScaleNodesFilter(adminCommand));
				togglePureScaleNodesSelectionErrorDecorator(true);
			}
		}
		else if (selectionEvent.widget.equals(tableViewer.getTable())) {
			updateNavigationButtonsAndActions();
		}
		else if (selectionEvent.widget instanceof Button) {
			// This default is overwritten in each navigation branch. The refresh button does not
			// use it.
			int actionType = MOVE_PURESCALE_NODE_DOWN;
			if (selectionEvent.widget.equals(toolBarButtons[MOVE_PURESCALE_NODE_UP])) {
				actionType = MOVE_PURESCALE_NODE_UP;
				handlePureScaleNodeNavigationAction(actionType);
			}
			else if (selectionEvent.widget.equals(toolBarButtons[MOVE_PURESCALE_NODE_DOWN])) {
				actionType = MOVE_PURESCALE_NODE_DOWN;
				handlePureScaleNodeNavigationAction(actionType);
			}
			else if (selectionEvent.widget.equals(toolBarButtons[REFRESH_PURESCALE_NODES_INFORMATION])) {
            	// The button is disabled before the job is scheduled, so repeated clicks cannot
            	// queue several refresh jobs. It is re-enabled from the job listener through
            	// updatePureScaleNodesRefreshButton().
            	toolBarButtons[REFRESH_PURESCALE_NODES_INFORMATION].setEnabled(false);
				handlePureScaleNodesRefreshAction();
			}
		}
	}

	private void updateNavigationButtonsAndActions()
	{
		final StructuredSelection selection = (StructuredSelection) tableViewer.getSelection();
		// Only a single-row selection changes the buttons. With several or no rows selected, the
		// enabled state stays as it was.
		if (selection.size() == 1) {
			LUWPureScaleNode selectedPureScaleNode = (LUWPureScaleNode) selection.getFirstElement();
			int selectedPureScaleNodeIndex = displayedPureScaleNodesList.indexOf(selectedPureScaleNode);
			// A node that is not set in the model cannot be moved, so both directions are
			// disabled. This check also guards the model index lookup in the move methods.
			if (!isPureScaleNodeSetInModel(selectedPureScaleNode)) {
				toolBarButtons[MOVE_PURESCALE_NODE_UP].setEnabled(false);
				movePureScaleNodeUpAction.setEnabled(false);
				toolBarButtons[MOVE_PURESCALE_NODE_DOWN].setEnabled(false);
				movePureScaleNodeDownAction.setEnabled(false);
				return;
			}
			if (selectedPureScaleNodeIndex == 0) {
				toolBarButtons[MOVE_PURESCALE_NODE_UP].setEnabled(false);
				movePureScaleNodeUpAction.setEnabled(false);
			}
			else {
				toolBarButtons[MOVE_PURESCALE_NODE_UP].setEnabled(true);
				movePureScaleNodeUpAction.setEnabled(true);
			}
			// For example, with 4 rows, index 3 gives 3 + 1 >= 4, so "down" is disabled on the
			// last row.
			if ((selectedPureScaleNodeIndex + 1) >= displayedPureScaleNodesList.size()) {
				toolBarButtons[MOVE_PURESCALE_NODE_DOWN].setEnabled(false);
				movePureScaleNodeDownAction.setEnabled(false);
			}
			else {
				toolBarButtons[MOVE_PURESCALE_NODE_DOWN].setEnabled(true);
				movePureScaleNodeDownAction.setEnabled(true);
			}
		}
	}
	
	public void handlePureScaleNodeNavigationAction(int actionType)
	{
		final StructuredSelection selection = (StructuredSelection) tableViewer.getSelection();
		if (selection.size() == 1) {
			LUWPureScaleNode selectedPureScaleNode = (LUWPureScaleNode) selection.getFirstElement();
			switch (actionType) {
				// Cases 0 and 1 are the values of MOVE_PURESCALE_NODE_UP and
				// MOVE_PURESCALE_NODE_DOWN. Any other action type does nothing, as does a
				// selection that is not exactly one row.
				case 0:
					moveSelectedPureScaleNodeUp(selectedPureScaleNode);
					break;
				case 1:
					moveSelectedPureScaleNodeDown(selectedPureScaleNode);
					break;
			}
		}
	}
	
	/**
	 * This method refreshes the PureScale nodes information from the database in a background job, and updates
	 * the model and the viewer once it succeeds.
	 */
	private void handlePureScaleNodesRefreshAction()
	{
		Job pureScaleNodesRefreshJob = new Job(IAManager.TA_PURESCALE_WIDGET_REFRESHING_HOSTS_INFORMATION_STRING) {

			@Override
			protected IStatus run(IProgressMonitor monitor)
			{
            	final ConnectionProfileUtilities connectionUtilities = ExpertAssistantUtilities.getAdminCommandModelHelper(adminCommand).getConnectionProfileUtilities();
            	// This runs on a background job thread, so no SWT widget may be touched in this
            	// method. The query result only decides the returned status.
            	final boolean result = CommonQuery.getSDClusterProperties(connectionUtilities.getConnectionProfile());
				if (result)
					return Status.OK_STATUS;
				else
					return Status.CANCEL_STATUS;
			}

		};

		pureScaleNodesRefreshJob.setPriority(Job.SHORT);
		pureScaleNodesRefreshJob.addJobChangeListener(new IJobChangeListener() {

			@Override
			public void aboutToRun(IJobChangeEvent event) {}

			@Override
			public void awake(IJobChangeEvent event) {}

			@Override
			public void done(IJobChangeEvent event)
			{
				// An identity comparison works because run() returns the Status.OK_STATUS constant
				// itself. Any other result, including CANCEL_STATUS, skips the model reload.
				if (event.getResult() == Status.OK_STATUS) {
					// done() is called on a non-UI thread. The model reload and widget updates are
					// posted to the display thread, because SWT widgets may only be used from that
					// thread.
					Display.getDefault().asyncExec(new Runnable() {
						@Override
						public void run()
						{
							final LUWGenericCommandModelHelper commandModelHelper = (LUWGenericCommandModelHelper) ExpertAssistantUtilities.getAdminCommandModelHelper(adminCommand);
							commandModelHelper.initializeModelWithPureScaleNodeProperties();
							// The model is re-initialized before refresh(), so the displayed list
							// and the combo are rebuilt from the updated node properties.
							refresh(adminCommand.getPureScaleNodes());
							updatePureScaleNodesRefreshButton();
						}
					});
				}
				else {
					Display.getDefault().asyncExec(new Runnable() {
						@Override
						public void run()
						{
							updatePureScaleNodesRefreshButton();
						}
					});
				}
			}

			@Override
			public void running(IJobChangeEvent event) {}

			@Override
			public void scheduled(IJobChangeEvent event) {}

			@Override
			public void sleeping(IJobChangeEvent event) {}
			
		});

		// Marks the job as user-initiated, so the platform shows its progress to the user.
		pureScaleNodesRefreshJob.setUser(true);
		pureScaleNodesRefreshJob.schedule();
	}

	/**
	 * This method moves a PureScale node location in the table viewer up by one position and updates the underlying model accordingly only
	 * if we are dealing with a PureScale node that is set in the underlying model.
	 */
	private void moveSelectedPureScaleNodeUp(final LUWPureScaleNode selectedPureScaleNode)
	{
		// The two indices differ because the displayed list holds every node, while the model
		// holds only the nodes that are set. For example, with displayed [A,B,C] and model [A,C],
		// C is at viewer index 2 but model index 1.
		int selectedPureScaleNodeIndexInModel = adminCommand.getPureScaleNodes().indexOf(selectedPureScaleNode);
		int selectedPureScaleNodeIndexInViewer = displayedPureScaleNodesList.indexOf(selectedPureScaleNode);

		// Move the PureScale node up by one position in the displayed PureScale nodes list
		LUWPureScaleNode previousPureScaleNode = displayedPureScaleNodesList.get((selectedPureScaleNodeIndexInViewer - 1));
		// EMF move(newPosition, oldPosition) moves the element at oldPosition to newPosition. With
		// index 3 this moves the selected node from 3 to 2, and the previous node shifts to 3. The
		// index must be at least 1. updateNavigationButtonsAndActions() disables "up" at index 0,
		// and the keyboard path checks that button.
		displayedPureScaleNodesList.move((selectedPureScaleNodeIndexInViewer - 1), selectedPureScaleNodeIndexInViewer);

		// Move the PureScale node up by one position in the underlying model only if its equivalent previous PureScale node is set in
		// the underlying model.
		if (isPureScaleNodeSetInModel(previousPureScaleNode)) {
			// The model is reordered only when the neighbour is also in the model. An unset
			// neighbour has no model entry, so swapping past it in the viewer leaves the model
			// order unchanged. This assumes the selected node is in the model; the buttons are
			// disabled otherwise.
			adminCommand.getPureScaleNodes().move((selectedPureScaleNodeIndexInModel - 1), selectedPureScaleNodeIndexInModel);
		}

		// Reflect the PureScale node navigation changes in the viewer
		tableViewer.setInput(displayedPureScaleNodesList);
		tableViewer.refresh(true);
		
		updateNavigationButtonsAndActions();
	}

	/**
	 * This method moves a PureScale node location in the table viewer down by one position and updates the underlying model accordingly only
	 * if we are dealing with a PureScale node that is set in the underlying model.
	 */
	private void moveSelectedPureScaleNodeDown(final LUWPureScaleNode selectedPureScaleNode)
	{
		int selectedPureScaleNodeIndexInModel = adminCommand.getPureScaleNodes().indexOf(selectedPureScaleNode);
		int selectedPureScaleNodeIndexInViewer = displayedPureScaleNodesList.indexOf(selectedPureScaleNode);

		// Move the PureScale node down by one position in the displayed PureScale nodes list
		LUWPureScaleNode nextPureScaleNode = displayedPureScaleNodesList.get((selectedPureScaleNodeIndexInViewer + 1));
		// This moves the next node (index + 1) to the selected node's position, which puts the
		// selected node one step lower. It needs index + 1 < size, and the "down" button is
		// disabled at the last row.
		displayedPureScaleNodesList.move(selectedPureScaleNodeIndexInViewer, (selectedPureScaleNodeIndexInViewer + 1));

		// Move the PureScale node down by one position in the underlying model only if its equivalent next PureScale node is set in
		// the underlying model.
		if (isPureScaleNodeSetInModel(nextPureScaleNode)) {
			// Same rule as moving up: the model changes only when the next node is also set in the
			// model, and then its entry and the selected one trade places.
			adminCommand.getPureScaleNodes().move(selectedPureScaleNodeIndexInModel, (selectedPureScaleNodeIndexInModel + 1));
		}

		// Reflect the PureScale node navigation changes in the viewer
		tableViewer.setInput(displayedPureScaleNodesList);
		tableViewer.refresh(true);

		updateNavigationButtonsAndActions();
	}

	/**
	 * This method is used to return a reference to the table viewer holding the PureScale nodes information.
	 * 
	 * @return A reference to the current TableViewer.
	 */
	public TableViewer getTableViewer()
	{
		return tableViewer;
	}
	
	/**
	 * This method resets all filters that might be registered with the table viewer, and refreshes it afterwards.
	 */
	public void resetAllFiltersAndRefresh()
	{
		tableViewer.resetFilters();
		tableViewer.refresh(true);
	}
	
	/**
	 * This method selects the appropriate option into the combobox of the table viewer.
	 */
	protected void updateComboBox()
	{
		int totalPureScaleNodesCount = displayedPureScaleNodesList.size();
		int totalPureScaleNodesSelectedCount = adminCommand.getPureScaleNodes().size();

		// Start from the blank entry so that a partial selection shows no option. The checks below
		// override it only for the "all" and "none" cases.
		selectPureScaleNodesCombo.select(selectPureScaleNodesCombo.getItemCount() - 1);

		// The order of these checks matters. When both counts are 0, both conditions hold, and the
		// later select of SELECT_NO_NODES wins over SELECT_ALL_NODES.
		if (totalPureScaleNodesSelectedCount == totalPureScaleNodesCount) {
			selectPureScaleNodesCombo.select(0);
		}
		if (totalPureScaleNodesSelectedCount == 0) {
			selectPureScaleNodesCombo.select(selectPureScaleNodesCombo.getItemCount() - 2);
		}

		if(totalPureScaleNodesSelectedCount > 0){
			togglePureScaleNodesSelectionErrorDecorator(false);
		}
		else {
			togglePureScaleNodesSelectionErrorDecorator(true);
		}
	}

	/**
	 * This method will indicate the existence in the underlying model of a given {@link LUWPureScaleNode} whose content
	 * is being held by a viewer/browser.
	 *
	 * @param pureScaleNode - A {@link LUWPureScaleNode} whose content is being held by a viewer/browser.
	 * @return <b>true</b> if the provided PureScale node instance has an equivalent within the underlying model, otherwise <b>false</b> is returned.
	 */
	public boolean isPureScaleNodeSetInModel(final LUWPureScaleNode pureScaleNode)
	{
		// Nodes are matched by getId rather than by reference. Viewer rows and model entries can
		// be different instances after a refresh, yet still count as the same node.
		for(final LUWPureScaleNode pureScaleNodeInModel : adminCommand.getPureScaleNodes())
			if(pureScaleNode.getId() == pureScaleNodeInModel.getId())
				return true;

		return false;
	}

	public LUWGenericPureScaleCommand getCommand()
	{
		return this.adminCommand;
	}

	/**
	 * This method returns the index where the {@link LUWPureScaleNode} that is currently selected in the table viewer should be
	 * inserted in the underlying model. 
	 * 
	 * @param selectedPureScaleNode The currently selected PureScale node. 
	 */
	public int getIndexToInsertPureScaleNodeInModel(final LUWPureScaleNode selectedPureScaleNode)
	{
		// Assume we should append to the end of the list in the underlying model.
		int selectedPureScaleNodeIndex = displayedPureScaleNodesList.indexOf(selectedPureScaleNode);
		// Default insertion point is the end of the model list. For example, with displayed
		// [A,B,C,D] and model [A,D], selecting C finds D as the next set node, at model index 1. C
		// is then inserted at 1, giving [A,C,D], which keeps the model in display order.
		int indexToInsertPureScaleNodeAt = adminCommand.getPureScaleNodes().size();

		// Find the next selected PureScale node in the displayed list and get its actual position in the underlying model.
		for(int i = selectedPureScaleNodeIndex + 1; i < displayedPureScaleNodesList.size(); i++){
			LUWPureScaleNode pureScaleNode = displayedPureScaleNodesList.get(i);
			if(isPureScaleNodeSetInModel(pureScaleNode)){
				indexToInsertPureScaleNodeAt = adminCommand.getPureScaleNodes().indexOf(pureScaleNode);
				break;
			}
		}

		return indexToInsertPureScaleNodeAt;
	}

	/**
	 * This method hides the error decorator when PureScale nodes are actually selected, and shows it when no PureScale nodes are selected.
	 *  
	 * @param showErrorDecorator - A boolean flag indicating whether to show the decorator or not.
	 */
	private void togglePureScaleNodesSelectionErrorDecorator(boolean showErrorDecorator)
	{
		// The decoration is shown when nothing is selected and hidden otherwise. It is created
		// hidden in createControlDecoration.
		if(showErrorDecorator)
			errorIndicator.show();
		else
			errorIndicator.hide();
	}

	private void updatePureScaleNodesRefreshButton(){
    	final ConnectionProfileUtilities connectionUtilities = ExpertAssistantUtilities.getAdminCommandModelHelper(adminCommand).getConnectionProfileUtilities();
        final IConnectionProfile connectionProfile = connectionUtilities.getConnectionProfile();
    	// Refresh needs a live connection, so the button is enabled only while the profile is in
    	// CONNECTED_STATE.
    	if(connectionProfile.getConnectionState() == IConnectionProfile.CONNECTED_STATE)
    		toolBarButtons[REFRESH_PURESCALE_NODES_INFORMATION].setEnabled(true);
    	else
    		toolBarButtons[REFRESH_PURESCALE_NODES_INFORMATION].setEnabled(false);
	}
	
	/**
	 * This method returns the width of the internal table viewer. This information can be used by the container widget for sizing purposes.
	 */
	public int getWidgetWidthHint(){
		// Preferred width of the table at default hints, for the container to size itself.
		return tableViewer.getControl().computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
	}
}
