/*
 * Builds an SWT panel for picking which database partitions a DB2 command acts on, and for
 * ordering them: a description label, a group holding a select-all checkbox and a preset combo,
 * up/down buttons, a sortable checkbox table, and a context menu. The caller passes the command
 * and parent composite, then calls refresh with the list to display; until then the displayed list
 * is null. Two lists are kept in step: the displayed list, which is the table input, and the
 * command's own partition list, which holds the chosen partitions in command order. Every widget
 * event comes back through widgetSelected, which applies combo presets as table filters and
 * handles the move buttons and table selection. A flag records whether the last change came from
 * the combo, so the combo and checkbox are only reconciled with the model counts when the change
 * came from elsewhere.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.partition;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWStopInstanceCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.partition.actions.LUWPartitionNavigationAction;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.partition.actions.LUWPartitionSelectionAction;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.partition.filters.LUWShowAllEvenPartitionsFilter;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.partition.filters.LUWShowAllOddPartitionsFilter;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.partition.filters.LUWShowAllPartitionsFilter;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.partition.filters.LUWShowByPartitionGroupFilter;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.partition.filters.LUWShowFirstPartitionOnAllPhysicalNodesFilter;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.partition.filters.LUWShowNoPartitionsFilter;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.resource.ColorRegistry;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ICellEditorListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.osgi.util.NLS;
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
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Collection of interrelated widgets which allows users to select partitions to be included in a command.  
 *
 */
public class LUWPartitionCompositeWidget implements SelectionListener {
	private final String SELECT_ALL_STR = IAManager.TA_OPT_PARTITION_WIDGET_SELECT_ALL_STR;
	private final String SELECT_EVEN_STR = IAManager.TA_OPT_PARTITION_WIDGET_SELECT_EVEN_STR;
	private final String SELECT_ODD_STR = IAManager.TA_OPT_PARTITION_WIDGET_SELECT_ODD_STR;
	private final String SELECT_1ST_PHYS_STR = IAManager.TA_OPT_PARTITION_WIDGET_SELECT_1ST_PHYS_STR;	
	private final String SELECT_NONE_STR = IAManager.TA_OPT_PARTITION_WIDGET_SELECT_NONE_STR;
	/**
	 * The combo always ends with the None entry and then this one, so code elsewhere picks them by
	 * index: item count minus 2 for None and item count minus 1 for this entry, which marks a
	 * partial selection.
	 */
	private final String SELECT_BLANK_STR = "";

	private final String SELECT_ALL_TOOLTIP = IAManager.TA_OPT_PARTITION_WIDGET_SELECT_ALL_TOOLTIP;
	private final String SELECT_NONE_TOOLTIP = IAManager.TA_OPT_PARTITION_WIDGET_SELECT_NONE_TOOLTIP;

	/**
	 * Prefix of each partition-group combo entry; the entry is this text, one space, then the
	 * group name, and widgetSelected strips length plus one characters to get the name back.
	 */
	private final String PARTITION_GROUP_STR = IAManager.TA_OPT_PARTITION_WIDGET_PARTITION_GROUP;

	public static final String CONTEXT_SELECT = IAManager.TA_OPT_PARTITION_WIDGET_SELECT_PARTITION;
	public static final String CONTEXT_DESELECT = IAManager.TA_OPT_PARTITION_WIDGET_DESELECT_PARTITION;

	private final String ERROR_STR = IAManager.TA_OPT_DBPARTITION_SELECTION_ERROR_STR;

	private final String MOVE_UP_STRING = IAManager.TA_OPT_PARTITION_WIDGET_MOVE_UP;
	private final String MOVE_DOWN_STRING = IAManager.TA_OPT_PARTITION_WIDGET_MOVE_DOWN;
	private final String MOVE_UP_TOOLTIP = IAManager.TA_OPT_PARTITION_WIDGET_MOVE_UP_TOOLTIP;
	private final String MOVE_DOWN_TOOLTIP = IAManager.TA_OPT_PARTITION_WIDGET_MOVE_DOWN_TOOLTIP;

	private final Image UPARROW_ICON =
		IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/uparrow.gif");
		
	private final Image DOWNARROW_ICON = 
		IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/downarrow.gif");
	
	public static final Image SELECT_PART_ICON =
		IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/selectPart.gif");

	public static final Image DESELECT_PART_ICON =
		IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/deselectPart.gif");

	
	/**
	 * Indexes into navigationButtons and action codes for handlePartitionNavigationAction and
	 * LUWPartitionNavigationAction.
	 */
	public static final int MOVE_UP = 0;
	public static final int MOVE_DOWN = 1;
	
	/**
	 * Column indexes match the order of the titles array in createPartitionsTableColumns; these
	 * three columns are right-aligned.
	 */
	private final int SELECT_PARTITION_COLUMN = 0;  //Checkbox column
	private final int PARTITION_NUMBER_COLUMN = 1;
	private final int PORT_COLUMN = 3;
	
	private LUWGenericCommand adminCommand = null;

	private TableViewer tableViewer = null;
	/**
	 * Extra filter that resetAllFiltersAndRefresh adds back after every clear, so it stays on top
	 * of whichever preset filter the combo adds.
	 */
	private ViewerFilter viewerFilter = null;  //One filter can be assigned to the table at a time	
	
	/**
	 * Error image on the select-all checkbox, shown only while nothing is selected and
	 * isNoneSelectedAnError is true.
	 */
	private ControlDecoration errorIndicator = null;
	
	private LUWPartitionColumnSorter tableColumnSorter = null;

	private Button selectAllPartitionsButton = null;	
	private Combo selectPartitionsCombo = null;
	
	/**
	 * When false, showHideNoneSelectedAnError does nothing and the select-all tooltip switches to
	 * the "none" text.
	 */
	private boolean isNoneSelectedAnError = true;

	private TabbedPropertySheetWidgetFactory widgetFactory = null;

	private ColorRegistry colorRegistry;
	
	private String descriptionText = null;
	
	private Label descriptionLabel = null;
	private Group selectionGroup = null;
	
	/**
	 * Only the MOVE_UP and MOVE_DOWN slots are filled; loops over this array skip null slots.
	 */
	private final Button[] navigationButtons = new Button[4];

	/**
	 * True after a combo choice; cleared by refresh, the select-all checkbox and a checkbox-cell
	 * edit. updateComboBox acts only when it is false, and updateSelectAllPartitionsButton only
	 * when it is true.
	 */
	private boolean partitionSelectionTriggeredFromComboBox = false;

	private LUWPartitionSelectionAction partitionSelectionAction = null;
	private LUWPartitionNavigationAction movePartitionUpAction = null;
	private LUWPartitionNavigationAction movePartitionDownAction = null;
		
	/**
	 * Table input and display order, set by refresh; methods that read it need refresh to have run
	 * first.
	 */
	private EList<LUWDatabasePartition> displayedPartitionsList = null;

	public LUWPartitionCompositeWidget(LUWGenericCommand adminCommand, Composite parent, TabbedPropertySheetWidgetFactory widgetFactory, String descriptionText) {
		this.adminCommand = adminCommand;
		this.widgetFactory = widgetFactory;
		this.descriptionText = descriptionText;
		// The registered light gray is later turned into a Color by createFakeToolbar.
		colorRegistry = new ColorRegistry();
		colorRegistry.put("lt-gray", new RGB(238, 238, 224));
		createPartitionSupportWidgets(parent);
	}
	
	/**
	 * Create all the SWT widgets
	 * @param parent
	 */
	private void createPartitionSupportWidgets(Composite parent) {
		// Order matters: each FormData attaches to widgets made by earlier steps, the fake toolbar
		// spans to the table's right edge, and the context menu is set on the table, so the table
		// must exist first.
		createDescriptionLabel(parent);
		createPartitionsSelectionWidgets(parent);
		createNavigationButtons(parent);
		createPartitionsTable(parent);
		createFakeToolbar(parent);
		createContextMenuActions();
	}
	
	/**
	 * @param parent
	 * Create the description label at the top of the composite
	 */
	private void createDescriptionLabel(Composite parent) {
		// The description text may hold an NLS {0} placeholder; binding it to the platform line
		// separator lets the text carry line breaks.
		String[] newLines = { System.getProperty("line.separator") };
		String descText = NLS.bind(descriptionText, newLines);
		descriptionLabel = widgetFactory.createLabel(parent, descText);
		FormData descriptionLabelData = new FormData();
		descriptionLabelData.top = new FormAttachment(0, 6);
		descriptionLabelData.left = new FormAttachment(0, 6);
		descriptionLabelData.right = new FormAttachment(100, -6);
		descriptionLabel.setLayoutData(descriptionLabelData);
	}
	
	/**
	 * Creates the controls that allow users to select which partitions they want 
	 * @param parent the composite the selection group is to be created within
	 */
	private void createPartitionsSelectionWidgets(Composite parent) {
		selectionGroup = new Group(parent, SWT.SHADOW_ETCHED_IN | SWT.SHADOW_IN);
		selectionGroup.setLayout(new FormLayout());		
		FormData selectionGroupData = new FormData();
		selectionGroupData.top = new FormAttachment(descriptionLabel, 4, SWT.BOTTOM);
		selectionGroupData.left = new FormAttachment(descriptionLabel, 0, SWT.LEFT);
		selectionGroupData.right = new FormAttachment(descriptionLabel, 0, SWT.RIGHT);
		selectionGroup.setLayoutData(selectionGroupData);
		selectionGroup.setText(IAManager.TA_OPT_PARTITION_WIDGET_STD_SELECTION_INSTRUCTIONS);
		
		// The checkbox starts checked. At this point isNoneSelectedAnError is still true, so it
		// always gets the select-all tooltip here; setNoneSelectedAnError changes it later.
		selectAllPartitionsButton = widgetFactory.createButton(selectionGroup, SELECT_ALL_STR, SWT.CHECK);
		if (isNoneSelectedAnError) {
			selectAllPartitionsButton.setToolTipText(SELECT_ALL_TOOLTIP);
		} else {
			selectAllPartitionsButton.setToolTipText(SELECT_NONE_TOOLTIP);
		}
		FormData selectAllPartitionsButtonData = new FormData();
		selectAllPartitionsButtonData.left = new FormAttachment(0, 6);
		selectAllPartitionsButtonData.top = new FormAttachment(0, 6);
		selectAllPartitionsButton.setLayoutData(selectAllPartitionsButtonData);
		selectAllPartitionsButton.setSelection(true);
		selectAllPartitionsButton.addSelectionListener(this);
		
		// Created empty; refresh fills its items through buildComboBoxSelections.
		selectPartitionsCombo = new Combo(selectionGroup, SWT.DROP_DOWN | SWT.READ_ONLY | SWT.MULTI);
		FormData selectPartitionsComboData = new FormData();
		selectPartitionsComboData.left = new FormAttachment(selectAllPartitionsButton, 5, SWT.RIGHT);
		selectPartitionsComboData.top = new FormAttachment(selectAllPartitionsButton, 0, SWT.TOP);
		selectPartitionsComboData.bottom = new FormAttachment(100, -6);
		selectPartitionsCombo.setLayoutData(selectPartitionsComboData);
		selectPartitionsCombo.addSelectionListener(this);
		
		// The error decoration sits on the left of the select-all checkbox and starts hidden.
		createControlDecoration(selectAllPartitionsButton);
		widgetFactory.adapt(selectionGroup);
	}
	
	/**
	 * Create an array of strings for the partition selection combo box
	 * @param showPartitionGroups if partition groups are to be listed
	 * @return the selections for the combo box
	 */
	private String[] buildComboBoxSelections(boolean showPartitionGroups) {
		// Fixed presets; None and the last entry must stay at the end, because their positions are
		// read as item count minus 2 and minus 1.
		final String[] defaultSelections = { SELECT_ALL_STR, SELECT_EVEN_STR, SELECT_ODD_STR, SELECT_1ST_PHYS_STR, SELECT_NONE_STR, SELECT_BLANK_STR };
		
		if (showPartitionGroups) {
			LUWGenericCommandModelHelper commandModelHelper = (LUWGenericCommandModelHelper)ExpertAssistantUtilities.getAdminCommandModelHelper(adminCommand);
			Collection<LUWPartitionGroup> partitionGroups = commandModelHelper.getPartitionGroups();
			
			ArrayList<String> selections = new ArrayList<String>(Arrays.asList(defaultSelections));
			// Group entries are inserted from index 1, just after "all". Example: groups A and B
			// give All, group A, group B, Even, Odd, first physical, None, then the last entry.
			int i = 1;
			for (LUWPartitionGroup partitionGroup : partitionGroups) {
				selections.add(i++, new StringBuilder(PARTITION_GROUP_STR)
				.append(" ")
				.append(partitionGroup.getName())
				.toString());
			}
			
			return selections.toArray(new String[selections.size()]);		
		} else {
			return defaultSelections;
		}
	}

	/**
	 * Create buttons so the user can move items in the table up or down
	 * @param parent
	 */
	private void createNavigationButtons(Composite parent) {
		// Both buttons are laid out under the selection group, with the down button 5 pixels right
		// of the up button, and the table attaches below the up button.
		navigationButtons[MOVE_UP] = widgetFactory.createButton(parent, "", SWT.FLAT);
		navigationButtons[MOVE_UP].setImage(UPARROW_ICON);
		FormData navigationMoveUpButtonData = new FormData();
		navigationMoveUpButtonData.left = new FormAttachment(selectionGroup, 0, SWT.LEFT);
		navigationMoveUpButtonData.top = new FormAttachment(selectionGroup, 4, SWT.BOTTOM);
		navigationButtons[MOVE_UP].setLayoutData(navigationMoveUpButtonData);
		navigationButtons[MOVE_UP].setToolTipText(MOVE_UP_TOOLTIP);

		navigationButtons[MOVE_DOWN] = widgetFactory.createButton(parent, "", SWT.FLAT);
		navigationButtons[MOVE_DOWN].setImage(DOWNARROW_ICON);
		FormData navigationMoveDownButtonData = new FormData();
		navigationMoveDownButtonData.left = new FormAttachment(navigationButtons[MOVE_UP], 5, SWT.RIGHT);
		navigationMoveDownButtonData.top = new FormAttachment(selectionGroup, 4, SWT.BOTTOM);
		navigationButtons[MOVE_DOWN].setLayoutData(navigationMoveDownButtonData);
		navigationButtons[MOVE_DOWN].setToolTipText(MOVE_DOWN_TOOLTIP);
		
		// Moving is only offered for start/stop instance commands or when
		// isSingleSystemViewSupported is false; otherwise the buttons stay hidden but still take
		// up layout space.
		if (isPartitionNavigationChangeAllowed()) {
			navigationButtons[MOVE_UP].setVisible(true);
			navigationButtons[MOVE_DOWN].setVisible(true);
		} else {
			navigationButtons[MOVE_UP].setVisible(false);
			navigationButtons[MOVE_DOWN].setVisible(false);
		}

		// Buttons start disabled; updateNavigationButtonsAndActions enables them once a single
		// selected row can move. Their clicks reach the final else branch of widgetSelected.
		for (Button button: navigationButtons) {
			if (button != null) {
				button.setEnabled(false);
				button.addSelectionListener(this);
			}
		}
	}
	
	/**
	 * Creates the table and all the table columns and related widgets
	 * @param parent
	 */
	private void createPartitionsTable(Composite parent) {
		// MULTI lets several rows be selected, but the move and selection logic only acts when
		// exactly one row is selected.
		tableViewer = new TableViewer(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER);
		FormData tableViewerData = new FormData();
		tableViewerData.top = new FormAttachment(navigationButtons[MOVE_UP], 0, SWT.BOTTOM);
		tableViewerData.left = new FormAttachment(0, 6);
		tableViewerData.right = new FormAttachment(100, -6);
		tableViewerData.bottom = new FormAttachment(100, -6);
		tableViewer.getTable().setLayoutData(tableViewerData);
		tableViewer.getTable().setHeaderVisible(true);
		tableViewer.getTable().setLinesVisible(true);

		createPartitionsTableColumns(tableViewer);
		
		// Input is not set here; refresh supplies the displayed partition list.
		tableViewer.setContentProvider(new LUWPartitionContentProvider());
		tableViewer.setLabelProvider(new LUWPartitionLabelProvider(adminCommand));
		
		tableColumnSorter = new LUWPartitionColumnSorter();
		tableViewer.setSorter(tableColumnSorter);

		// Table row selection comes to widgetSelected, which updates the move buttons and actions.
		tableViewer.getTable().addSelectionListener(this);
		
		tableViewer.refresh();
	}
	
	/**
	 * Refresh all the model changes in the table
	 * 
	 * @param displayedPartitionsList the desired list of displayed partitions
	 * @param showPartitionGroups whether or not partition groups are to be displayed
	 */
	public void refresh(EList<LUWDatabasePartition> displayedPartitionsList, boolean showPartitionGroups) {
		this.displayedPartitionsList = displayedPartitionsList;
		// The table is given this same list object, so moves made on it later change the table
		// order directly.
		tableViewer.setInput(this.displayedPartitionsList);
		// Rebuilds the combo so the group entries match the current command, then applies filters
		// before reconciling the combo with the model.
		selectPartitionsCombo.removeAll();
		selectPartitionsCombo.setItems(buildComboBoxSelections(showPartitionGroups));
		resetAllFiltersAndRefresh();
		// Cleared before updateComboBox, which does nothing while the flag is set, so a refresh
		// always resyncs the combo and checkbox.
		partitionSelectionTriggeredFromComboBox = false;
		updateComboBox();
	}
	
	private void createPartitionsTableColumns(TableViewer tableViewer) {
		final String[] titles = {
				IAManager.TA_OPT_PARTITION_WIDGET_SELECTED,
				IAManager.TA_OPT_PARTITION_WIDGET_PARTITION_NUMBER,
				IAManager.TA_OPT_DBPARTITIONGROUP_HOSTNAME,				
				IAManager.TA_OPT_DBPARTITIONGROUP_PORTNUM,
				IAManager.TA_OPT_DBPARTITIONGROUP_SWITCHNAME,
				};
		// Five widths for the five titles; both arrays must stay the same length, since the loop
		// indexes both with the title count.
		final int[] bounds = { 100, 100, 100, 100, 100 };
		for (int columnIndex = 0; columnIndex < titles.length; columnIndex++) {
			// Copied into a final local so the header listener keeps this column's index.
			final int columnIndexValue = columnIndex;
			TableViewerColumn tableViewerColumn = new TableViewerColumn(tableViewer, SWT.CENTER);
			tableViewerColumn.getColumn().setText(titles[columnIndex]);
			tableViewerColumn.getColumn().setWidth(bounds[columnIndex]);
			tableViewerColumn.getColumn().setResizable(true);
			tableViewerColumn.getColumn().setMoveable(true);
			// Clicking a header tells the sorter which column to sort by, then refreshes so the
			// new order shows.
			tableViewerColumn.getColumn().addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					//Column numbers are zero based, so column 0 is the checkbox
					tableColumnSorter.setColumn(columnIndexValue);
					tableViewer.refresh();
				}
			});
			if (columnIndex == SELECT_PARTITION_COLUMN || columnIndex == PARTITION_NUMBER_COLUMN 
					|| columnIndex == PORT_COLUMN) {
				tableViewerColumn.getColumn().setAlignment(SWT.RIGHT);
			}
			if (columnIndex == SELECT_PARTITION_COLUMN) {
				// Only column 0 is editable; its editing support gets this widget so a cell edit
				// can change the command's partitions.
				final LUWPartitionSelectionEditingSupport cellEditingSupport = 
					new LUWPartitionSelectionEditingSupport(this, columnIndex);
				tableViewerColumn.setEditingSupport(cellEditingSupport);
				CellEditor cellEditor = new CheckboxCellEditor(null, SWT.CHECK | SWT.READ_ONLY);
				// After a checkbox is applied the flag is cleared, so the next updateComboBox call
				// reconciles the combo and select-all checkbox with the new model counts.
				cellEditor.addListener(new ICellEditorListener() {
					@Override
					public void applyEditorValue() {
						LUWPartitionCompositeWidget.this.partitionSelectionTriggeredFromComboBox = false;
					}
					@Override
					public void cancelEditor() { }
					@Override
					public void editorValueChanged(boolean oldValidState, boolean newValidState) { }
				});
				cellEditingSupport.setCellEditor(cellEditor);
			}
		}	
		final Table table = tableViewer.getTable();
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
	}

	/**
	 * Draws a 35-pixel shaded strip under the selection group, reaching the table's right edge, as
	 * a backdrop for the move buttons.
	 */
	private void createFakeToolbar(Composite parent) {
		FormData backgroundData = new FormData();
		CLabel background = new CLabel(parent, SWT.SHADOW_IN);
		backgroundData.top = new FormAttachment(selectionGroup, 4, SWT.BOTTOM);
		backgroundData.left = new FormAttachment(selectionGroup, 0, SWT.LEFT);
		backgroundData.right = new FormAttachment(tableViewer.getTable(), 1, SWT.RIGHT);
		backgroundData.height = 35;
		background.setLayoutData(backgroundData);

		// Colors made by createColor hold system resources, so this one is freed when the label is
		// disposed.
		final Color ltGray = colorRegistry.getColorDescriptor("lt-gray").createColor(Display.getDefault());
		background.addDisposeListener(new DisposeListener() {
			@Override
			public void widgetDisposed(DisposeEvent e) {
				ltGray.dispose();
			}
		});
		// One percentage for two colors gives a single gradient from white to light gray across
		// the full width.
		background.setBackground (new Color[] {
		parent.getDisplay ().getSystemColor (SWT.COLOR_WHITE),
		  ltGray
		}, new int[] {100});
	}
	
	private void createContextMenuActions() {
		// Enter is set as the accelerator; the key listener below runs this action on Enter.
		partitionSelectionAction = new LUWPartitionSelectionAction(this);
		partitionSelectionAction.setAccelerator(SWT.CR);
		partitionSelectionAction.setEnabled(true);
		movePartitionUpAction = new LUWPartitionNavigationAction(this, MOVE_UP);
		movePartitionUpAction.setText(MOVE_UP_STRING);
		movePartitionUpAction.setToolTipText(MOVE_UP_TOOLTIP);
		movePartitionUpAction.setImageDescriptor(ImageDescriptor.createFromImage(UPARROW_ICON));
		movePartitionUpAction.setAccelerator(SWT.ALT | SWT.ARROW_UP);
		movePartitionDownAction = new LUWPartitionNavigationAction(this, MOVE_DOWN);
		movePartitionDownAction.setText(MOVE_DOWN_STRING);
		movePartitionDownAction.setToolTipText(MOVE_DOWN_TOOLTIP);
		movePartitionDownAction.setImageDescriptor(ImageDescriptor.createFromImage(DOWNARROW_ICON));
		movePartitionDownAction.setAccelerator(SWT.ALT | SWT.ARROW_DOWN);
		
		// With remove-all-when-shown the menu is rebuilt on every open, so its items and labels
		// follow the current selection and model.
		MenuManager menuManager = new MenuManager();
		menuManager.setRemoveAllWhenShown(true);
		menuManager.addMenuListener(new IMenuListener() {
			@Override
			public void menuAboutToShow(IMenuManager manager) {
				IStructuredSelection selection = (IStructuredSelection) tableViewer.getSelection();
				// With one row selected the action becomes select or deselect, depending on
				// whether the row's partition number is in the command. The move actions keep the
				// state set by updateNavigationButtonsAndActions.
				if (!selection.isEmpty() && selection.size() == 1) {
					partitionSelectionAction.setEnabled(true);

					LUWDatabasePartition databasePartition = (LUWDatabasePartition) selection.getFirstElement();

					if (isPartitionSetInModel(databasePartition)) {
						partitionSelectionAction.setChecked(true);
						partitionSelectionAction.setText(CONTEXT_DESELECT);
						partitionSelectionAction.setImageDescriptor(ImageDescriptor.createFromImage(DESELECT_PART_ICON));
					} else {
						partitionSelectionAction.setChecked(false);
						partitionSelectionAction.setText(CONTEXT_SELECT);
						partitionSelectionAction.setImageDescriptor(ImageDescriptor.createFromImage(SELECT_PART_ICON));
					}
				} else {
					// With zero or several rows, all three actions are disabled, though the menu
					// still lists them.
					partitionSelectionAction.setEnabled(false);
					movePartitionUpAction.setEnabled(false);
					movePartitionDownAction.setEnabled(false);
				}
				manager.add(partitionSelectionAction);
				// The move actions are only listed under the same rule that shows the move
				// buttons.
				if (isPartitionNavigationChangeAllowed()) {
					manager.add(new Separator("additions"));
					manager.add(movePartitionUpAction);
					manager.add(movePartitionDownAction);
				}
			}
		});
		tableViewer.getControl().setMenu(menuManager.createContextMenu(tableViewer.getControl()));
		
		addKeyListenerToTableViewer();
	}

	private void addKeyListenerToTableViewer() {
		tableViewer.getTable().addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent keyEvent) {
				// Alt+Up and Alt+Down only move when the matching button is enabled, so the
				// keyboard obeys the same catalog and edge rules as the buttons.
				if ((keyEvent.stateMask & SWT.ALT) != 0) {
					if (keyEvent.keyCode == SWT.ARROW_UP) {
						if(navigationButtons[MOVE_UP].isEnabled()) {
							handlePartitionNavigationAction(MOVE_UP);
						}
					} else if (keyEvent.keyCode == SWT.ARROW_DOWN) {
						if(navigationButtons[MOVE_DOWN].isEnabled()) {
							handlePartitionNavigationAction(MOVE_DOWN);
						}
					}
				} else {
					// Enter without Alt toggles the selected row through the selection action.
					if (keyEvent.character == SWT.CR) {
						partitionSelectionAction.run();
					}
				}
			}
		});
	}

	/**
	 * @param desc Control that is to have the indicator overlaid on it
	 */
	private void createControlDecoration(final Control desc) {
		errorIndicator = new ControlDecoration(desc, SWT.LEFT);
		Image errorImage = IconManager.getImage(IconManager.ERROR);

		errorIndicator.setImage(errorImage);
		errorIndicator.setDescriptionText(ERROR_STR);
		errorIndicator.hide();
	}

	/**
	 * @return if the user can change the order of the partitions in the table.
	 */
	private boolean isPartitionNavigationChangeAllowed() {
		// True for start and stop instance commands regardless of version; for other commands true
		// only when isSingleSystemViewSupported returns false.
		return (adminCommand instanceof LUWStartInstanceCommand || adminCommand instanceof LUWStopInstanceCommand) ||
			 !isSingleSystemViewSupported();		
	}

	/**
	 * @return if the single system view is supported.
	 * True if the single system view is supported.
	 */
	private boolean isSingleSystemViewSupported() {
		
		String databaseVersion = ExpertAssistantUtilities.getAdminCommandModelHelper(adminCommand)
				.getConnectionProfileUtilities().getDatabaseVersion();
		
		// Only the exact version string "V9.1" counts as unsupported; any other value returns
		// true.
		if (databaseVersion.equals("V9.1")) {
			return false;
		}
		
		return true;	
	}
	
	@Override
	public void widgetDefaultSelected(SelectionEvent selectionEvent) { }
	
	/**
	 * Handles the selection event for the various widgets
	 */
	@Override
	public void widgetSelected(SelectionEvent selectionEvent) {
		// Each preset clears the filters, re-adds the stored viewerFilter, then adds one preset
		// filter built on the command, and sets the select-all checkbox and error indicator to
		// match.
		if (selectionEvent.widget instanceof Combo) {
			partitionSelectionTriggeredFromComboBox = true;
			Combo combo = (Combo)selectionEvent.widget;
			String selectionString = combo.getText();
			if (selectionString.equals(SELECT_ALL_STR)) {
				resetAllFiltersAndRefresh();
				tableViewer.addFilter(new LUWShowAllPartitionsFilter(adminCommand));
				tableViewer.refresh(true);
				selectAllPartitionsButton.setSelection(true);
				showHideNoneSelectedAnError(false);
			} else if (selectionString.equals(SELECT_EVEN_STR)) {
				resetAllFiltersAndRefresh();
				tableViewer.addFilter(new LUWShowAllEvenPartitionsFilter(adminCommand));
				selectAllPartitionsButton.setSelection(false);
				showHideNoneSelectedAnError(false);
			} else if (selectionString.equals(SELECT_ODD_STR)) {
				resetAllFiltersAndRefresh();
				tableViewer.addFilter(new LUWShowAllOddPartitionsFilter(adminCommand));
				selectAllPartitionsButton.setSelection(false);
				showHideNoneSelectedAnError(false);
			} else if (selectionString.equals(SELECT_1ST_PHYS_STR)) {
				resetAllFiltersAndRefresh();
				tableViewer.addFilter(new LUWShowFirstPartitionOnAllPhysicalNodesFilter(adminCommand));
				selectAllPartitionsButton.setSelection(false);
				showHideNoneSelectedAnError(false);
			} else if (selectionString.equals(SELECT_NONE_STR)) {
				resetAllFiltersAndRefresh();
				tableViewer.addFilter(new LUWShowNoPartitionsFilter(adminCommand));
				selectAllPartitionsButton.setSelection(false);
				showHideNoneSelectedAnError(true);
			} else if (selectionString.startsWith(PARTITION_GROUP_STR)) {
				resetAllFiltersAndRefresh();
				tableViewer.addFilter(new LUWShowByPartitionGroupFilter(adminCommand, selectionString.substring(PARTITION_GROUP_STR.length() + 1)));
				// Here the checkbox state comes from comparing model and displayed counts rather
				// than a fixed value; the flag was set above, so that method acts.
				updateSelectAllPartitionsButton();
			}
		} else if (selectionEvent.widget instanceof Button && selectionEvent.widget.equals(selectAllPartitionsButton)) {
			partitionSelectionTriggeredFromComboBox = false;
			if (selectAllPartitionsButton.getSelection()) {
				selectPartitionsCombo.select(0);				
				resetAllFiltersAndRefresh();
				tableViewer.addFilter(new LUWShowAllPartitionsFilter(adminCommand));
				showHideNoneSelectedAnError(false);
			} else {
				selectPartitionsCombo.select(selectPartitionsCombo.getItemCount() - 2);
				resetAllFiltersAndRefresh();
				tableViewer.addFilter(new LUWShowNoPartitionsFilter(adminCommand));
				showHideNoneSelectedAnError(true);
			}
		} else if (selectionEvent.widget.equals(tableViewer.getTable())) {
			updateNavigationButtonsAndActions();
		} else {
			int actionType = MOVE_DOWN;
			if (selectionEvent.widget instanceof Button) {
				if (selectionEvent.widget.equals(navigationButtons[MOVE_UP])) {
					actionType = MOVE_UP;
				} else if (selectionEvent.widget.equals(navigationButtons[MOVE_DOWN])) {
					actionType = MOVE_DOWN;
				}
			}
			handlePartitionNavigationAction(actionType);
		}
	}

	/**
	 * Acts only on a single selection; with none or several rows, buttons and actions keep their
	 * last state.
	 */
	private void updateNavigationButtonsAndActions() {
		StructuredSelection selection = (StructuredSelection) tableViewer.getSelection();
		if (selection.size() == 1) {
			LUWDatabasePartition selectedDatabasePartition = (LUWDatabasePartition) selection.getFirstElement();

			int selectedCommandObjectIndex = displayedPartitionsList.indexOf(selectedDatabasePartition);

			// A row not in the command, or the catalog partition, cannot move either way.
			if (isPartitionSetInModel(selectedDatabasePartition) == false) {
				navigationButtons[MOVE_UP].setEnabled(false);
				movePartitionUpAction.setEnabled(false);					
				navigationButtons[MOVE_DOWN].setEnabled(false);
				movePartitionDownAction.setEnabled(false);					
			} else if (selectedDatabasePartition.isCatalogPartition()) {
				navigationButtons[MOVE_UP].setEnabled(false);
				movePartitionUpAction.setEnabled(false);					
				navigationButtons[MOVE_DOWN].setEnabled(false);
				movePartitionDownAction.setEnabled(false);					
			} else {
				// Index 1 cannot move up because index 0 holds the catalog partition. Example: 5
				// displayed rows with the row at index 4 selected gives 4 + 1 >= 5, so down is
				// disabled.
				if (selectedCommandObjectIndex == 1) { // The catalog partition is at index 0
					navigationButtons[MOVE_UP].setEnabled(false);
					movePartitionUpAction.setEnabled(false);					
				} else {
					navigationButtons[MOVE_UP].setEnabled(true);
					movePartitionUpAction.setEnabled(true);					
				}
				if ((selectedCommandObjectIndex + 1) >= displayedPartitionsList.size()) {
					navigationButtons[MOVE_DOWN].setEnabled(false);
					movePartitionDownAction.setEnabled(false);					
				} else {
					navigationButtons[MOVE_DOWN].setEnabled(true);
					movePartitionDownAction.setEnabled(true);					
				}
			}
		}
	}
	
	/**
	 * Ignores the request unless exactly one row is selected; unknown codes do nothing.
	 */
	public void handlePartitionNavigationAction(int actionType) {
		StructuredSelection selection = (StructuredSelection) tableViewer.getSelection();
		if (selection.size() == 1) {
			LUWDatabasePartition selectedDatabasePartition = (LUWDatabasePartition) selection.getFirstElement();
			
			switch (actionType) {
				case MOVE_UP:
					moveSelectedPartitionUp(selectedDatabasePartition);
					break;
				case MOVE_DOWN:
					moveSelectedPartitionDown(selectedDatabasePartition);
					break;
				default: 
					break;
			}		
		}
	}
	
	/**
	 * Needs the row to be at display index 1 or more, as the button enabling makes sure. EMF's
	 * move takes the new position first, so move(i - 1, i) shifts the row up one place.
	 */
	public void moveSelectedPartitionUp(LUWDatabasePartition selectedDatabasePartition) {
		
		int selectedDatabasePartitionIndexInModel = adminCommand.getPartitions().indexOf(selectedDatabasePartition);
		int selectedDatabasePartitionIndexInViewer = displayedPartitionsList.indexOf(selectedDatabasePartition);
		LUWDatabasePartition previousCommandObject = displayedPartitionsList.get(selectedDatabasePartitionIndexInViewer - 1);
		
		// Does nothing if it would pass the catalog partition, which stays at the top.
		if (previousCommandObject.isCatalogPartition()) {
			return; // Catalog partition always is the 1st partition
		}

		displayedPartitionsList.move(selectedDatabasePartitionIndexInViewer - 1, selectedDatabasePartitionIndexInViewer);

		// The command list holds only selected partitions. It is swapped only when the row above
		// is also selected, since only then are the two neighbours in that list too.
		if (isPartitionSetInModel(previousCommandObject)) {
			adminCommand.getPartitions().move(selectedDatabasePartitionIndexInModel - 1, selectedDatabasePartitionIndexInModel);
		}
		tableViewer.refresh(true);
		updateNavigationButtonsAndActions();
	}
	
	/**
	 * Needs a row after the selected one. move(i, i + 1) brings the next row up to i, which moves
	 * the selected row down one place.
	 */
	public void moveSelectedPartitionDown(LUWDatabasePartition selectedDatabasePartition) {
		
		int selectedDatabasePartitionIndexInModel = adminCommand.getPartitions().indexOf(selectedDatabasePartition);		
		int selectedDatabasePartitionIndexInViewer = displayedPartitionsList.indexOf(selectedDatabasePartition);
		LUWDatabasePartition nextCommandObject = displayedPartitionsList.get(selectedDatabasePartitionIndexInViewer + 1);
		
		// The catalog partition never moves down. The next row was already read above, so it must
		// exist even in this case.
		if (selectedDatabasePartition.isCatalogPartition()) {
			return; // Catalog partition always is the 1st partition;
		}

		displayedPartitionsList.move(selectedDatabasePartitionIndexInViewer, selectedDatabasePartitionIndexInViewer + 1);

		// Swapped in the command list only when the next row is also selected, which keeps the
		// command order matching the display order.
		if (isPartitionSetInModel(nextCommandObject)) {
			adminCommand.getPartitions().move(selectedDatabasePartitionIndexInModel, selectedDatabasePartitionIndexInModel + 1);
		}
		tableViewer.refresh();
		updateNavigationButtonsAndActions();
	}
	
	public TableViewer getTableViewer() {
		return tableViewer;
	}

	public Combo getSelectPartitionsCombo() {
		return selectPartitionsCombo;
	}

	/**
	 * Clears every filter, then re-adds viewerFilter if set, so a preset filter can be swapped
	 * without losing the extra one.
	 */
	public void resetAllFiltersAndRefresh() {
		tableViewer.resetFilters();
		if (viewerFilter != null) {
			tableViewer.addFilter(viewerFilter);
		}
		tableViewer.refresh(true);
	}
	
	/**
	 * Skipped after combo-driven changes so the user's combo choice is not replaced. Starts from
	 * the last combo item and an unchecked box, then: all displayed selected gives "all", and none
	 * selected gives None.
	 */
	public void updateComboBox() {
		if (!partitionSelectionTriggeredFromComboBox) {
			int totalPartitionCount = displayedPartitionsList.size();
			int totalPartitionSelectedCount = adminCommand.getPartitions().size();
			
			selectPartitionsCombo.select(selectPartitionsCombo.getItemCount() - 1);
			selectAllPartitionsButton.setSelection(false);
			// Example: 4 displayed and 2 selected keeps the last item; 4 and 4 gives "all". With 0
			// displayed and 0 selected this matches first, but the zero check below sets None.
			if (totalPartitionSelectedCount == totalPartitionCount) {
				selectPartitionsCombo.select(0);
				selectAllPartitionsButton.setSelection(true);
			}			
			if (totalPartitionSelectedCount == 0) {
				selectPartitionsCombo.select(selectPartitionsCombo.getItemCount() - 2);
				selectAllPartitionsButton.setSelection(false);				
			}
			if (totalPartitionSelectedCount > 0) {
				showHideNoneSelectedAnError(false);
			} else {
				showHideNoneSelectedAnError(true);
			}
		}
	}
	
	/**
	 * Runs only for combo-driven changes and leaves the combo text alone; it sets the checkbox and
	 * error indicator from the model counts.
	 */
	private void updateSelectAllPartitionsButton() {
		if (partitionSelectionTriggeredFromComboBox) {
			if (adminCommand.getPartitions().size() == displayedPartitionsList.size()) {
				selectAllPartitionsButton.setSelection(true);
			} else {
				selectAllPartitionsButton.setSelection(false);
			}
			if (adminCommand.getPartitions().size() > 0) {
				showHideNoneSelectedAnError(false);
			} else {
				showHideNoneSelectedAnError(true);
			}
		}
	}
	
	/**
	 * Matches by partition number, not by object, so a different object with the same number
	 * counts as selected; a linear scan of the command's partitions.
	 */
	public boolean isPartitionSetInModel(LUWDatabasePartition targetPartition) {

		for (LUWDatabasePartition partitionInModel: adminCommand.getPartitions()) {
			if (targetPartition.getNumber() == partitionInModel.getNumber()) {
				return true;
			}
		}
		return false;			
	}
	
	public EList<LUWDatabasePartition> getDisplayedPartitionsList() {
		return displayedPartitionsList;
	}

	public LUWGenericCommand getCommand() {
		return adminCommand;
	}

	/**
	 * Returns where to insert a newly selected partition so the command keeps display order: the
	 * model index of the first selected partition shown after it, or the end of the list. Example:
	 * displayed 0,1,2,3 and selected 0,3; selecting 2 finds 3 at model index 1.
	 */
	public int getIndexToInsertPartitionInModel(LUWDatabasePartition selectedDatabasePartition) {
		int selectedDatabasePartitionIndex = displayedPartitionsList.indexOf(selectedDatabasePartition);
		int indexToInsertPartitionAt = adminCommand.getPartitions().size();
		
		// If the partition is not displayed, indexOf gives -1 and the scan starts at row 0.
		for (int i = selectedDatabasePartitionIndex + 1; i < displayedPartitionsList.size(); i++) {
			LUWDatabasePartition databasePartition = displayedPartitionsList.get(i);
			if (isPartitionSetInModel(databasePartition)) {
				indexToInsertPartitionAt = adminCommand.getPartitions().indexOf(databasePartition);
				break;
			}
		}
		return indexToInsertPartitionAt;
	}

	public boolean isNoneSelectedAnError() {
		return isNoneSelectedAnError;
	}

	/**
	 * Updates only the flag and tooltip; an error indicator already shown stays until the next
	 * show or hide call.
	 */
	public void setNoneSelectedAnError(boolean isNoneSelectedAnError) {
		this.isNoneSelectedAnError = isNoneSelectedAnError;
		if (this.isNoneSelectedAnError) {
			selectAllPartitionsButton.setToolTipText(SELECT_ALL_TOOLTIP);
		} else {
			selectAllPartitionsButton.setToolTipText(SELECT_NONE_TOOLTIP);			
		}
	}

	/**
	 * Show or hide error indicator based on isNoneSelectedAnError and the boolean flag.
	 * 
	 * @param show true if user desires to show the error indicator.
	 */
	private void showHideNoneSelectedAnError(boolean show) {
		// When none-selected is not an error, the indicator keeps whatever state it was last left
		// in.
		if (isNoneSelectedAnError()) {
			if (show) {
				errorIndicator.show();
			} else {
				errorIndicator.hide();
			}			
		}
	}

	public ViewerFilter getViewerFilter() {
		return viewerFilter;
	}

	/**
	 * Applies the new filter at once; null removes the extra filter and leaves only the filters
	 * the combo adds later.
	 */
	public void setViewerFilter(ViewerFilter viewerFilter) {
		this.viewerFilter = viewerFilter;
		resetAllFiltersAndRefresh();
	}
}
