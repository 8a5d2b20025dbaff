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
import com.ibm.datatools.adm.expertassistant.ui.util.ExpertAssistantUIUtilities;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import org.eclipse.emf.common.util.BasicEList;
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
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Partition picker for an admin command. The table shows every partition in
 * displayedPartitionsList, and a partition counts as selected when its number appears in
 * partitionsListInModel. The combo and select-all button apply viewer filters. The arrow buttons,
 * ALT+arrow keys and context menu reorder selected partitions in both lists. This class is the
 * selection listener for the combo, the select-all button, the table and the arrow buttons.
 */
public class LUWPartitionCompositeWidget implements SelectionListener {
  private final String SELECT_ALL_STR = IAManager.TA_OPT_PARTITION_WIDGET_SELECT_ALL_STR;
  private final String SELECT_EVEN_STR = IAManager.TA_OPT_PARTITION_WIDGET_SELECT_EVEN_STR;
  private final String SELECT_ODD_STR = IAManager.TA_OPT_PARTITION_WIDGET_SELECT_ODD_STR;
  private final String SELECT_1ST_PHYS_STR = IAManager.TA_OPT_PARTITION_WIDGET_SELECT_1ST_PHYS_STR;
  private final String SELECT_NONE_STR = IAManager.TA_OPT_PARTITION_WIDGET_SELECT_NONE_STR;
  private final String SELECT_BLANK_STR = "";
  private final String SELECT_ALL_TOOLTIP = IAManager.TA_OPT_PARTITION_WIDGET_SELECT_ALL_TOOLTIP;
  private final String SELECT_NONE_TOOLTIP = IAManager.TA_OPT_PARTITION_WIDGET_SELECT_NONE_TOOLTIP;
  private final String PARTITION_GROUP_STR = IAManager.TA_OPT_PARTITION_WIDGET_PARTITION_GROUP;
  public static final String CONTEXT_SELECT = IAManager.TA_OPT_PARTITION_WIDGET_SELECT_PARTITION;
  public static final String CONTEXT_DESELECT = IAManager.TA_OPT_PARTITION_WIDGET_DESELECT_PARTITION;
  private final String ERROR_STR = IAManager.TA_OPT_DBPARTITION_SELECTION_ERROR_STR;

  private final String MOVE_UP_STRING = IAManager.TA_OPT_PARTITION_WIDGET_MOVE_UP;
  private final String MOVE_DOWN_STRING = IAManager.TA_OPT_PARTITION_WIDGET_MOVE_DOWN;
  private final String MOVE_UP_TOOLTIP = IAManager.TA_OPT_PARTITION_WIDGET_MOVE_UP_TOOLTIP;
  private final String MOVE_DOWN_TOOLTIP = IAManager.TA_OPT_PARTITION_WIDGET_MOVE_DOWN_TOOLTIP;

  private final Image UPARROW_ICON = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/uparrow.gif");
  private final Image DOWNARROW_ICON = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/downarrow.gif");

  public static final Image SELECT_PART_ICON = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/selectPart.gif");
  public static final Image DESELECT_PART_ICON = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/deselectPart.gif");

  // Navigation direction parameters
  public static final int MOVE_UP = 0;
  /**
   * MOVE_UP and MOVE_DOWN also serve as indices into navigationButtons.
   */
  public static final int MOVE_DOWN = 1;

  // Relative column number of each column in the table
  private final int SELECT_PARTITION_COLUMN = 0;
  /**
   * These indices must match the order of titles in createPartitionsTableColumns; index 2 is the
   * host name and index 4 the switch name.
   */
  private final int PARTITION_NUMBER_COLUMN = 1;
  private final int PORT_COLUMN = 3;

  // Member data
  private LUWGenericCommand adminCommand = null;
  private TableViewer tableViewer = null;
  private ViewerFilter viewerFilter = null;
  private ControlDecoration errorIndicator = null;
  private LUWPartitionCompositeWidgetColumnSorter tableColumnSorter = null;
  private Button selectAllPartitionsButton = null;
  private Combo selectPartitionsCombo = null;
  private boolean isNoneSelectedAnError = true;
  private TabbedPropertySheetWidgetFactory widgetFactory = null;
  private ColorRegistry colorRegistry;
  private String descriptionText = null;
  private Control descriptionLabel = null;
  private Group selectionGroup = null;
  /**
   * Only the MOVE_UP and MOVE_DOWN slots are filled. The loop in createNavigationButtons skips the
   * other slots through its null check.
   */
  private final Button[] navigationButtons = new Button[4];
  private boolean partitionSelectionTriggeredFromComboBox = false;

  // Context menu actions
  private LUWPartitionSelectionAction partitionSelectionAction = null;
  private LUWPartitionNavigationAction movePartitionUpAction = null;
  private LUWPartitionNavigationAction movePartitionDownAction = null;

  // Elist associated with the command object model passed into the constructor
  private EList<LUWDatabasePartition> partitionsListInModel = null;

  // List representing the partitions displayed in the table.
  private EList<LUWDatabasePartition> displayedPartitionsList = new BasicEList<LUWDatabasePartition>();

  /**
   * A widget choosing among the command's own partitions (the chosen ones are the command's
   * partition list); the page shows the partitions to choose from with
   * {@link #refresh(EList, boolean)}.
   */
  public LUWPartitionCompositeWidget(final LUWGenericCommand adminCommand, final Composite parent,
      final TabbedPropertySheetWidgetFactory widgetFactory, final String descriptionText) {
    this.adminCommand = adminCommand;
    this.partitionsListInModel = adminCommand.getPartitions();
    this.widgetFactory = widgetFactory;
    this.descriptionText = descriptionText;
    this.colorRegistry = new ColorRegistry();
    this.colorRegistry.put("lt-gray", new RGB(238, 238, 224)); //$NON-NLS-1$ //$NON-NLS-2$
    createPartitionSupportWidgets(parent);
  }

  public LUWPartitionCompositeWidget(final LUWGenericCommand adminCommand, final Composite parent,
      final TabbedPropertySheetWidgetFactory widgetFactory, final String descriptionText,
      EList<LUWDatabasePartition> partitionsListInModel, final boolean showPartitionGroups) {
    // Save our arguments
    this.adminCommand = adminCommand;
    // This list holds the selected partitions in order. The widget reorders it in place, and it is
    // passed to the label provider and filters.
    this.partitionsListInModel = partitionsListInModel;
    this.widgetFactory = widgetFactory;
    this.descriptionText = descriptionText;

    // Light gray color used for the gradient of the fake toolbar
    this.colorRegistry = new ColorRegistry();
    // This key must match the lookup in createFakeToolbar, where the color forms the gradient from
    // white.
    this.colorRegistry.put("lt-gray", new RGB(238, 238, 224));

    // Layout the widgets and refresh the viewers
    createPartitionSupportWidgets(parent);
    // refresh uses the table viewer and the combo, so it must run after the widgets are created.
    refresh(partitionsListInModel, showPartitionGroups);
  }

  // Create widgets to be displayed on the partition page;
  // widgets will look like this:
  //
  // descriptionLabel
  // selectionGroup:
  // selectAllPartitionsButton     selectPartitionsCombo
  //
  // MOVE_UP_STRING - to move the selected partition up one
  // MOVE_DOWN_STRING - to move the selected partition down one
  // the table viewer (with the fake toolbar behind the two navigation buttons)
  private void createPartitionSupportWidgets(final Composite parent) {
    // Create the top descriptionLabel
    createDescriptionLabel(parent);

    // Create the partition selection (selectAllPartitionsButton and selectPartitionsCombo)
    createPartitionsSelectionWidgets(parent);

    // Create the partition navigation buttons (UP_STRING and DOWN_STRING)
    createNavigationButtons(parent);

    // Create the table
    createPartitionsTable(parent);
    // Each control attaches to one created before it, so this order matters. The toolbar comes
    // after the table because its right edge attaches to the table. Created after the arrow
    // buttons, it sits beneath them in sibling order, as a band behind them.
    createFakeToolbar(parent);

    // Create and hook-up context menu actions
    createContextMenuActions();
  }

  /**
   * Selects the partitions/members and update associating GUI (combobox).
   */
  public void selectAllPartitions() {
    // In SWT, setSelection alone sends no selection event. notifyListeners runs the same path
    // through widgetSelected as a user click.
    selectAllPartitionsButton.setSelection(true);
    selectAllPartitionsButton.notifyListeners(SWT.Selection, null);
  }

  /**
   * Enables the partition selection widgets.
   * 
   * @param enable
   *          - flag used to enable or disable the widgets.
   */
  public void enablePartitionWidgets(boolean enable) {
    selectAllPartitionsButton.setEnabled(enable);
    tableViewer.getTable().setEnabled(enable);
    selectPartitionsCombo.setEnabled(enable);
  }

  /**
   * Display the description label on the partitions page.
   * 
   * @param parent
   *          - widget that serves as a container for this widget.
   */
  private void createDescriptionLabel(Composite parent) {
    // Set the platform-dependent formatting into the text
    String[] newLines = new String[] {System.getProperty("line.separator")};
    // NLS.bind replaces {0} in the description with the platform line separator.
    String descText = NLS.bind(descriptionText, newLines);

    descriptionLabel = ExpertAssistantUIUtilities.createFormText(widgetFactory, parent, descText);

    // Set widget so its relative to the parent; can be stretched horizontally; won't stretch vertically
    final FormData descriptionLabelData = new FormData();
    descriptionLabelData.top = new FormAttachment(0, 6);
    descriptionLabelData.left = new FormAttachment(0, 6);
    descriptionLabelData.right = new FormAttachment(100, -6);
    descriptionLabel.setLayoutData(descriptionLabelData);
  }

  /**
   * Creates partition selection widgets.
   * 
   * @param parent
   *          - widget that serves as a container for this widget.
   */
  private void createPartitionsSelectionWidgets(Composite parent) {
    // Create and layout the group containing the selectAllPartitionsButton and the selectPartitionsCombo
    selectionGroup = new Group(parent, SWT.SHADOW_IN | SWT.SHADOW_ETCHED_IN);
    selectionGroup.setLayout(new FormLayout());
    // Set layout data so widget is placed just below the descriptionLabel, can be stretched horizontally, and won't
    // stretch vertically
    final FormData selectionGroupData = new FormData();
    selectionGroupData.top = new FormAttachment(descriptionLabel, 4, SWT.BOTTOM);
    selectionGroupData.left = new FormAttachment(descriptionLabel, 0, SWT.LEFT);
    selectionGroupData.right = new FormAttachment(descriptionLabel, 0, SWT.RIGHT);
    selectionGroup.setLayoutData(selectionGroupData);
    selectionGroup.setText(IAManager.TA_OPT_PARTITION_WIDGET_STD_SELECTION_INSTRUCTIONS);

    // Create the selectAllPartitionsButton that either selects all partitions or unselects all partitions; its
    // tooltip depends on whether selecting no partition is an error
    selectAllPartitionsButton = widgetFactory.createButton(selectionGroup, SELECT_ALL_STR, SWT.CHECK);
    // At construction the field still holds its initial true; setNoneSelectedAnError changes the
    // tooltip later.
    if (isNoneSelectedAnError) {
      selectAllPartitionsButton.setToolTipText(SELECT_ALL_TOOLTIP);
    } else {
      selectAllPartitionsButton.setToolTipText(SELECT_NONE_TOOLTIP);
    }

    // Place it within the group
    final FormData selectAllPartitionsButtonData = new FormData();
    selectAllPartitionsButtonData.left = new FormAttachment(0, 6);
    selectAllPartitionsButtonData.top = new FormAttachment(0, 6);
    selectAllPartitionsButton.setLayoutData(selectAllPartitionsButtonData);
    // Starts checked; refresh then recomputes the state from the list sizes.
    selectAllPartitionsButton.setSelection(true);
    selectAllPartitionsButton.addSelectionListener(this);

    // The selectPartitionsCombo is empty to start with; its items are filled in by refresh()
    selectPartitionsCombo = new Combo(selectionGroup, SWT.READ_ONLY | SWT.DROP_DOWN | SWT.MULTI);

    final FormData selectPartitionsComboData = new FormData();
    selectPartitionsComboData.left = new FormAttachment(selectAllPartitionsButton, 5, SWT.RIGHT);
    selectPartitionsComboData.top = new FormAttachment(selectAllPartitionsButton, 0, SWT.TOP);
    selectPartitionsComboData.bottom = new FormAttachment(100, -6);
    selectPartitionsCombo.setLayoutData(selectPartitionsComboData);
    selectPartitionsCombo.addSelectionListener(this);

    // Create the error indicator
    createControlDecoration(selectAllPartitionsButton);

    widgetFactory.adapt(selectionGroup);
  }

  /**
   * Creates default partition set selections in the partition combo box.
   * 
   * @param showPartitionGroups
   *          - whether the partition groups are to be added to the combo box.
   * @return - combo box content.
   */
  private String[] buildComboBoxSelections(boolean showPartitionGroups) {
    String[] defaultSelections =
      {SELECT_ALL_STR, SELECT_EVEN_STR, SELECT_ODD_STR, SELECT_1ST_PHYS_STR, SELECT_NONE_STR, SELECT_BLANK_STR};

    if (showPartitionGroups) {
      final LUWGenericCommandModelHelper commandModelHelper = (LUWGenericCommandModelHelper) ExpertAssistantUtilities
          .getAdminCommandModelHelper(adminCommand);
      final Collection<LUWPartitionGroup> partitionGroups = commandModelHelper.getPartitionGroups();
  
      final ArrayList<String> selections = new ArrayList<String>(Arrays.asList(defaultSelections));

      int i = 1;
      for (final LUWPartitionGroup partitionGroup : partitionGroups) {
        // Groups are inserted after the select-all entry, in the order the helper returns them.
        // Index 0 therefore stays the select-all entry, and the last two items stay none and
        // blank.
        selections.add(i++, PARTITION_GROUP_STR + " " + partitionGroup.getName());
      }
  
      return selections.toArray(new String[selections.size()]);
    }
    
    return defaultSelections;
  }

  /**
   * Creates partition navigation buttons (MOVE_UP etc.).
   * 
   * @param parent
   *          - widget that serves as a container for this widget.
   */
  private void createNavigationButtons(Composite parent) {
    // Create MOVE_UP button
    navigationButtons[MOVE_UP] = widgetFactory.createButton(parent, "", SWT.FLAT);
    navigationButtons[MOVE_UP].setImage(UPARROW_ICON);
    final FormData navigationMoveUpButtonData = new FormData();
    // Place it just below the selectionGroup, aligned to its left
    navigationMoveUpButtonData.left = new FormAttachment(selectionGroup, 0, SWT.LEFT);
    navigationMoveUpButtonData.top = new FormAttachment(selectionGroup, 4, SWT.BOTTOM);
    navigationButtons[MOVE_UP].setLayoutData(navigationMoveUpButtonData);

    navigationButtons[MOVE_UP].setToolTipText(MOVE_UP_TOOLTIP);

    // Create MOVE_DOWN button; place it to the right of navigationButtons[MOVE_UP]
    navigationButtons[MOVE_DOWN] = widgetFactory.createButton(parent, "", SWT.FLAT);
    navigationButtons[MOVE_DOWN].setImage(DOWNARROW_ICON);
    final FormData navigationMoveDownButtonData = new FormData();
    navigationMoveDownButtonData.left = new FormAttachment(navigationButtons[MOVE_UP], 5, SWT.RIGHT);
    navigationMoveDownButtonData.top = new FormAttachment(selectionGroup, 4, SWT.BOTTOM);
    navigationButtons[MOVE_DOWN].setLayoutData(navigationMoveDownButtonData);
    navigationButtons[MOVE_DOWN].setToolTipText(MOVE_DOWN_TOOLTIP);

    // Show or hide the navigation buttons
    final boolean showNavigationButtons = isPartitionNavigationChangeAllowed();

    if (showNavigationButtons) {
      navigationButtons[MOVE_UP].setVisible(true);
      navigationButtons[MOVE_DOWN].setVisible(true);
    } else {
      navigationButtons[MOVE_UP].setVisible(false);
      navigationButtons[MOVE_DOWN].setVisible(false);
    }

    // Both buttons start disabled and are enabled only by updateNavigationButtonsAndActions for a
    // single selected row.
    for (Button button : navigationButtons) {
      if (null != button) {
        button.setEnabled(false);
        button.addSelectionListener(this);
      }
    }
  }

  private void createPartitionsTable(Composite parent) {
    tableViewer = new TableViewer(parent,
        SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER);

    // Define the layout data so the table:
    // is below the navigation buttons;
    // can be expanded in all directions;
    // extends to the edges of the parent except for a 6-pixel margin
    final FormData tableViewerData = new FormData();
    tableViewerData.top = new FormAttachment(navigationButtons[MOVE_UP], 0, SWT.BOTTOM);
    tableViewerData.left = new FormAttachment(0, 6);
    tableViewerData.right = new FormAttachment(100, -6);
    tableViewerData.bottom = new FormAttachment(100, -6);
    tableViewer.getTable().setLayoutData(tableViewerData);
    tableViewer.getTable().setHeaderVisible(true);
    tableViewer.getTable().setLinesVisible(true);

    // Create and adjust the columns in the table
    createPartitionsTableColumns(tableViewer);

    // Set up our providers
    tableViewer.setContentProvider(new LUWPartitionCompositeWidgetContentProvider());
    tableViewer.setLabelProvider(new LUWPartitionCompositeWidgetLabelProvider(partitionsListInModel));

    // Sort the partition list
    tableColumnSorter = new LUWPartitionCompositeWidgetColumnSorter();
    tableViewer.setSorter(tableColumnSorter);

    // Listen for table selection changes to update the navigation buttons and actions
    tableViewer.getTable().addSelectionListener(this);

    // Refresh the contents of the table
    tableViewer.refresh();
  }

  /**
   * Refreshes the table and the selection widgets with the given partitions.
   * 
   * @param partitionsListInModel
   *          - partitions to be displayed in the table.
   * @param showPartitionGroups
   *          - whether the partition groups are to be added to the combo box.
   */
  public void refresh(EList<LUWDatabasePartition> partitionsListInModel, boolean showPartitionGroups) {
    // The display list is refilled from the parameter, which shadows the field;
    // partitionsListInModel keeps the list given to the constructor.
    displayedPartitionsList.clear();
    displayedPartitionsList.addAll(partitionsListInModel);
    tableViewer.setInput(displayedPartitionsList);

    // Items are rebuilt on every refresh, so group entries follow the helper's current groups.
    selectPartitionsCombo.removeAll();
    selectPartitionsCombo.setItems(buildComboBoxSelections(showPartitionGroups));

    resetAllFiltersAndRefresh();
    // Cleared before updateComboBox, so the combo and select-all button are recomputed from the
    // list sizes.
    partitionSelectionTriggeredFromComboBox = false;
    updateComboBox();
  }

  /**
   * Create and adjust table columns in a table viewer.
   * 
   * @param tableViewer
   *          - table viewer where the columns will be created.
   */
  private void createPartitionsTableColumns(TableViewer tableViewer) {
    // Create columns with the following titles and widths
    final String[] titles = {IAManager.TA_OPT_PARTITION_WIDGET_SELECTED,
        IAManager.TA_OPT_PARTITION_WIDGET_PARTITION_NUMBER, IAManager.TA_OPT_DBPARTITIONGROUP_HOSTNAME,
        IAManager.TA_OPT_DBPARTITIONGROUP_PORTNUM, IAManager.TA_OPT_DBPARTITIONGROUP_SWITCHNAME};
    final int[] bounds = {100, 100, 100, 100, 100};

    for (int columnIndex = 0; columnIndex < titles.length; columnIndex++) {
      // A final copy for the listener. It is the creation index, which stays fixed even after the
      // user moves columns.
      final int columnIndexValue = columnIndex;
      final TableViewerColumn tableViewerColumn = new TableViewerColumn(tableViewer, SWT.CENTER);
      tableViewerColumn.getColumn().setText(titles[columnIndex]);
      tableViewerColumn.getColumn().setWidth(bounds[columnIndex]);
      tableViewerColumn.getColumn().setResizable(true);
      tableViewerColumn.getColumn().setMoveable(true);

      // Add sorting for all columns
      tableViewerColumn.getColumn().addSelectionListener(new SelectionAdapter() {
        public void widgetSelected(SelectionEvent event) {
          tableColumnSorter.setColumn(columnIndexValue);
          tableViewer.refresh();
        }
      });

      // Right justify the selection, partition number and port number columns
      if (columnIndex == SELECT_PARTITION_COLUMN || columnIndex == PARTITION_NUMBER_COLUMN
          || columnIndex == PORT_COLUMN) {
        tableViewerColumn.getColumn().setAlignment(SWT.RIGHT);
      }

      // Allow the first column to be an editable checkbox column
      if (columnIndex == SELECT_PARTITION_COLUMN) {
        final LUWPartitionSelectionEditingSupport cellEditingSupport =
            new LUWPartitionSelectionEditingSupport(this, columnIndex);
        tableViewerColumn.setEditingSupport(cellEditingSupport);

        // Create a checkbox cell editor
        final CellEditor cellEditor = new CheckboxCellEditor(null, SWT.CHECK | SWT.READ_ONLY);

        // Add a listener to the cell editor so we know if we need to re-set the selectPartitionsCombo and/or
        // selectAllPartitionsButton widgets
        cellEditor.addListener(new ICellEditorListener() {
          // After a checkbox edit, the next updateComboBox recomputes the combo from the model
          // instead of keeping a combo choice.
          public void applyEditorValue() {
            // Since the event has concluded we know we can reset this flag to false
            partitionSelectionTriggeredFromComboBox = false;
          }

          public void cancelEditor() {
            // Don't do anything
          }

          public void editorValueChanged(boolean oldValidState, boolean newValidState) {
            // Don't do anything
          }
        });

        // Save the editor with the cell editing support
        cellEditingSupport.setCellEditor(cellEditor);
      }
    }

    // Get the table and turn on the header and lines
    final Table table = tableViewer.getTable();
    table.setHeaderVisible(true);
    table.setLinesVisible(true);
  }

  /**
   * Create the fake toolbar at the top of the table viewer.
   * 
   * @param parent
   *          - widget that serves as a container for this widget.
   */
  private void createFakeToolbar(final Composite parent) {
    // Set the layout data so it's at the top of the group, it can be stretched horizontally, and it has a specific
    // height
    final FormData backgroundData = new FormData();
    final CLabel background = new CLabel(parent, SWT.SHADOW_IN);
    backgroundData.top = new FormAttachment(selectionGroup, 4, SWT.BOTTOM);
    backgroundData.left = new FormAttachment(selectionGroup, 0, SWT.LEFT);
    // Extends one pixel past the table's right edge.
    backgroundData.right = new FormAttachment(tableViewer.getTable(), 1, SWT.RIGHT);
    // 35 pixels tall, starting at the same offset below the group as the arrow buttons; the table
    // is attached below the up button.
    backgroundData.height = 35;
    background.setLayoutData(backgroundData);

    // Create a gradient to fill the background of the toolbar
    background.setBackground(
        new Color[] { parent.getDisplay().getSystemColor(SWT.COLOR_WHITE),
            this.colorRegistry.get("lt-gray")}, new int[] {100});
  }

  /**
   * Create and hook-up context menu actions.
   */
  private void createContextMenuActions() {
    // Create our partition selection/deselection action
    partitionSelectionAction = new LUWPartitionSelectionAction(this);
    // The accelerator is shown in the menu; the key listener below runs the action when Enter is
    // pressed.
    partitionSelectionAction.setAccelerator(SWT.CR);
    partitionSelectionAction.setEnabled(true);

    // Create the move partition up action
    movePartitionUpAction = new LUWPartitionNavigationAction(this, MOVE_UP);
    movePartitionUpAction.setText(MOVE_UP_STRING);
    movePartitionUpAction.setToolTipText(MOVE_UP_TOOLTIP);
    movePartitionUpAction.setImageDescriptor(ImageDescriptor.createFromImage(UPARROW_ICON));
    movePartitionUpAction.setAccelerator(SWT.ALT | SWT.ARROW_UP);

    // Create the move partition down action
    movePartitionDownAction = new LUWPartitionNavigationAction(this, MOVE_DOWN);
    movePartitionDownAction.setText(MOVE_DOWN_STRING);
    movePartitionDownAction.setToolTipText(MOVE_DOWN_TOOLTIP);
    movePartitionDownAction.setImageDescriptor(ImageDescriptor.createFromImage(DOWNARROW_ICON));
    movePartitionDownAction.setAccelerator(SWT.ALT | SWT.ARROW_DOWN);

    // Define and hook-up the context menu
    final MenuManager menuManager = new MenuManager();
    // The menu is emptied before each show, so menuAboutToShow can add the actions every time
    // without creating duplicates.
    menuManager.setRemoveAllWhenShown(true);
    menuManager.addMenuListener(new IMenuListener() {
      public void menuAboutToShow(IMenuManager manager) {
        // Unless exactly one row is selected, all three actions are disabled below.
        final IStructuredSelection selection = (IStructuredSelection) tableViewer.getSelection();

        // If the rows are empty or there are multiple selections then disable actions
        if (selection.isEmpty() || selection.size() > 1) {
          partitionSelectionAction.setEnabled(false);
          movePartitionUpAction.setEnabled(false);
          movePartitionDownAction.setEnabled(false);
        } else {
          final LUWDatabasePartition databasePartition = (LUWDatabasePartition) selection.getFirstElement();
          partitionSelectionAction.setEnabled(true);

          // Set the text, image and checkbox state on the selection action
          if (isPartitionSetInModel(databasePartition)) {
            partitionSelectionAction.setChecked(true);
            partitionSelectionAction.setText(CONTEXT_DESELECT);
            partitionSelectionAction.setImageDescriptor(ImageDescriptor.createFromImage(DESELECT_PART_ICON));
          } else {
            partitionSelectionAction.setChecked(false);
            partitionSelectionAction.setText(CONTEXT_SELECT);
            partitionSelectionAction.setImageDescriptor(ImageDescriptor.createFromImage(SELECT_PART_ICON));
          }
        }

        // Hook up and add our actions to the context menu
        manager.add(partitionSelectionAction);

        // Only add navigation actions if changing the partition order is allowed
        if (isPartitionNavigationChangeAllowed()) {
          manager.add(new Separator("additions")); // create group additions which our actions will get put into
          manager.add(movePartitionUpAction);
          manager.add(movePartitionDownAction);
        }
      }
    });

    // Associate the context menu with the table viewer control
    tableViewer.getControl().setMenu(menuManager.createContextMenu(tableViewer.getControl()));

    // Add the key listener to allow keyboard invocation of actions
    addKeyListenerToTableViewer();
  }

  private void addKeyListenerToTableViewer() {
    // Add the key listener to allow keyboard invocation of actions
    tableViewer.getTable().addKeyListener(new KeyAdapter() {
      // See if the enter key or the ALT + UP_STRING or DOWN_STRING key is pressed
      public void keyPressed(final KeyEvent keyEvent) {
        // ALT+arrow acts only when the matching button is enabled, so the keys obey the same
        // limits as the buttons. Enter without ALT runs the selection action.
        if ((keyEvent.stateMask & SWT.ALT) != 0) {
          if (keyEvent.keyCode == SWT.ARROW_UP && navigationButtons[MOVE_UP].isEnabled()) {
            handlePartitionNavigationAction(MOVE_UP);

            return;
          }

          if (keyEvent.keyCode == SWT.ARROW_DOWN && navigationButtons[MOVE_DOWN].isEnabled()) {
            handlePartitionNavigationAction(MOVE_DOWN);

            return;
          }
        } else {
          if (keyEvent.character == '\r') {
            partitionSelectionAction.run(); // execute our action
            return;
          }
        }
      }
    });
  }

  private void createControlDecoration(Control desc) {
    // Shown to the left of the select-all button; it starts hidden.
    errorIndicator = new ControlDecoration(desc, SWT.LEFT);

    final Image errorImage = IconManager.getImage(IconManager.ERROR);
    errorIndicator.setImage(errorImage);
    errorIndicator.setDescriptionText(ERROR_STR);
    errorIndicator.hide();
  }

  private boolean isPartitionNavigationChangeAllowed() {
    // Navigation is always allowed for start/stop instance commands; otherwise only when the database
    // does not support the single system view (V9.1)
    if (adminCommand instanceof LUWStartInstanceCommand || adminCommand instanceof LUWStopInstanceCommand) {
      return true;
    }

    return !isSingleSystemViewSupported();
  }

  private boolean isSingleSystemViewSupported() {
    String databaseVersion = ExpertAssistantUtilities
        .getAdminCommandModelHelper(adminCommand).getConnectionProfileUtilities().getDatabaseVersion();
    
    // Only the exact string V9.1 counts as lacking the single system view. The version must not be
    // null, since equals is called on it.
    if (databaseVersion.equals("V9.1")) {
        return false;
    }

    return true;
  }

  public void widgetDefaultSelected(SelectionEvent selectionEvent) {
    // Do nothing
  }

  public void widgetSelected(SelectionEvent selectionEvent) {
    // Dispatches on the event source: the combo, the select-all button, the table, and anything
    // else is treated as a navigation button. A combo pick sets
    // partitionSelectionTriggeredFromComboBox so that updateComboBox leaves the chosen entry
    // showing. The select-all button, refresh and a finished checkbox edit clear the flag again.
    if (selectionEvent.widget instanceof Combo) {
      // Flag that the selection came from the combo box so it is not reset when the model changes
      partitionSelectionTriggeredFromComboBox = true;

      // Get the selection; this requires a matching in the checks below for the filter to be set up properly
      final Combo combo = (Combo) selectionEvent.widget;
      final String selectionString = combo.getText();

      if (selectionString.equals(SELECT_ALL_STR)) {
        // Every branch first clears the previous combo filter while keeping viewerFilter, so combo
        // filters never stack.
        resetAllFiltersAndRefresh();
        tableViewer.addFilter(new LUWShowAllPartitionsFilter(partitionsListInModel, this));
        tableViewer.refresh(true);
        selectAllPartitionsButton.setSelection(true);
        showHideNoneSelectedAnError(false);
      } else if (selectionString.equals(SELECT_EVEN_STR)) {
        resetAllFiltersAndRefresh();
        tableViewer.addFilter(new LUWShowAllEvenPartitionsFilter(partitionsListInModel, this));
        selectAllPartitionsButton.setSelection(false);
        showHideNoneSelectedAnError(false);
      } else if (selectionString.equals(SELECT_ODD_STR)) {
        resetAllFiltersAndRefresh();
        tableViewer.addFilter(new LUWShowAllOddPartitionsFilter(partitionsListInModel, this));
        selectAllPartitionsButton.setSelection(false);
        showHideNoneSelectedAnError(false);
      } else if (selectionString.equals(SELECT_1ST_PHYS_STR)) {
        resetAllFiltersAndRefresh();
        tableViewer.addFilter(new LUWShowFirstPartitionOnAllPhysicalNodesFilter(partitionsListInModel, this));
        selectAllPartitionsButton.setSelection(false);
        showHideNoneSelectedAnError(false);
      } else if (selectionString.equals(SELECT_NONE_STR)) {
        resetAllFiltersAndRefresh();
        tableViewer.addFilter(new LUWShowNoPartitionsFilter(partitionsListInModel));
        selectAllPartitionsButton.setSelection(false);
        showHideNoneSelectedAnError(true);
      } else if (selectionString.startsWith(PARTITION_GROUP_STR)) {
        // If it's a partition group then apply the partition group filter
        resetAllFiltersAndRefresh();
        // Skips the group prefix plus the single space that buildComboBoxSelections puts between
        // the prefix and the group name.
        String partitionGroupName = selectionString.substring(PARTITION_GROUP_STR.length() + 1);
        
        // Select all partitions in this partition group
        final LUWGenericCommandModelHelper commandModelHelper = (LUWGenericCommandModelHelper) ExpertAssistantUtilities
            .getAdminCommandModelHelper(adminCommand);
        
        final LUWPartitionGroup partitionGroup = commandModelHelper.getDatabasePartitionGroup(partitionGroupName);
        tableViewer.addFilter(new LUWShowByPartitionGroupFilter(partitionGroup, partitionsListInModel, this));
        // The flag was just set, so this always updates the select-all button and the error
        // indicator for the chosen group.
        updateSelectAllPartitionsButton();
      }
    } else if (selectionEvent.widget instanceof Button
        && ((Button) selectionEvent.widget).equals(selectAllPartitionsButton)) {
      // User checked or unchecked the select all button
      partitionSelectionTriggeredFromComboBox = false;

      if (selectAllPartitionsButton.getSelection()) {
        // Index 0 is always the select-all entry, since group entries are inserted after it.
        selectPartitionsCombo.select(0);
        resetAllFiltersAndRefresh();
        tableViewer.addFilter(new LUWShowAllPartitionsFilter(partitionsListInModel, this));
        showHideNoneSelectedAnError(false);
      } else {
        // The combo always ends with the none entry followed by the blank entry, because partition
        // group entries are inserted from index 1. That makes getItemCount() - 2 the none entry.
        // With two groups the items are all, group, group, even, odd, first physical, none and
        // blank: eight items, with none at index 6.
        selectPartitionsCombo.select(selectPartitionsCombo.getItemCount() - 2);
        resetAllFiltersAndRefresh();
        tableViewer.addFilter(new LUWShowNoPartitionsFilter(partitionsListInModel));
        showHideNoneSelectedAnError(true);
      }
    } else if (selectionEvent.widget.equals(tableViewer.getTable())) {
      updateNavigationButtonsAndActions();
    } else {
      // Grab either a navigation up or navigation down button
      int actionType = MOVE_DOWN;

      // A source that matches neither navigation button is treated as moving down.
      if (selectionEvent.widget instanceof Button) {
        if (((Button) selectionEvent.widget).equals(navigationButtons[MOVE_UP])) {
          actionType = MOVE_UP;
        } else if (((Button) selectionEvent.widget).equals(navigationButtons[MOVE_DOWN])) {
          actionType = MOVE_DOWN;
        }
      }

      handlePartitionNavigationAction(actionType);
    }
  }

  private void updateNavigationButtonsAndActions() {
    // With zero or several rows selected, nothing is changed here, and the buttons and actions
    // keep their last state.
    StructuredSelection selection = (StructuredSelection) tableViewer.getSelection();

    if (selection.size() == 1) { // Only select things when there is a single selection; disable the UP_STRING and DOWN_STRING if needed
      final LUWDatabasePartition selectedDatabasePartition = (LUWDatabasePartition) selection.getFirstElement();
      int selectedCommandObjectIndex = displayedPartitionsList.indexOf(selectedDatabasePartition);

      // If the partition is not in the model at all, then disable navigation regardless of its position
      if (!isPartitionSetInModel(selectedDatabasePartition)) {
        navigationButtons[MOVE_UP].setEnabled(false);
        movePartitionUpAction.setEnabled(false);
        navigationButtons[MOVE_DOWN].setEnabled(false);
        movePartitionDownAction.setEnabled(false);
      }

      // If the partition is the catalog partition then disable everything
      else if (selectedDatabasePartition.isCatalogPartition()) {
        navigationButtons[MOVE_UP].setEnabled(false);
        movePartitionUpAction.setEnabled(false);
        navigationButtons[MOVE_DOWN].setEnabled(false);
        movePartitionDownAction.setEnabled(false);
      } else {
        // If the object is in position zero (0) or one (1) then disable the UP_STRING button; else enable it
        if (selectedCommandObjectIndex <= 1) {
          navigationButtons[MOVE_UP].setEnabled(false);
          movePartitionUpAction.setEnabled(false);
        } else {
          navigationButtons[MOVE_UP].setEnabled(true);
          movePartitionUpAction.setEnabled(true);
        }

        // If the object is in the final position then disable the DOWN_STRING button; else enable it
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

  public void handlePartitionNavigationAction(final int actionType) {
    StructuredSelection selection = (StructuredSelection) tableViewer.getSelection();

    if (selection.size() == 1) { // Only do this when there is a single selection
      final LUWDatabasePartition selectedDatabasePartition = (LUWDatabasePartition) selection.getFirstElement();

      switch (actionType) {
      case MOVE_UP:
        moveSelectedPartitionUp(selectedDatabasePartition);
        break;
      case MOVE_DOWN:
        moveSelectedPartitionDown(selectedDatabasePartition);
        break;
      }
    }
  }

  public void moveSelectedPartitionUp(LUWDatabasePartition selectedDatabasePartition) {
    int selectedDatabasePartitionIndexInModel = partitionsListInModel.indexOf(selectedDatabasePartition);
    // The selected partition must be at display index 1 or later; at index 0 the get below reads
    // index -1 and throws. The buttons and actions are disabled at index 1, so through them a
    // partition is never moved into index 0.
    int selectedDatabasePartitionIndexInViewer = displayedPartitionsList.indexOf(selectedDatabasePartition);

    // Get the previous partition in the viewer so we can check
    // whether it is selected in the model
    LUWDatabasePartition previousCommandObject =
        displayedPartitionsList.get(selectedDatabasePartitionIndexInViewer - 1);

    // Do nothing if we're trying to move above the catalog partition
    if (previousCommandObject.isCatalogPartition()) {
      return;
    }

    // Move the partition in the viewer
    displayedPartitionsList.move(selectedDatabasePartitionIndexInViewer - 1, selectedDatabasePartitionIndexInViewer);

    // Move the partition in model only if it's in there
    if (isPartitionSetInModel(previousCommandObject)) {
      // EList.move takes (newPosition, oldPosition), so this moves the selected partition one step
      // up in the model. The model is reordered only when the neighbor above is also in the model.
      // Swapping with a partition that is not in the model leaves the model's relative order
      // unchanged, so only the display list moves.
      partitionsListInModel.move(selectedDatabasePartitionIndexInModel - 1, selectedDatabasePartitionIndexInModel);
    }

    // Refresh the table viewer and update all affected partitions
    tableViewer.refresh(true);
    updateNavigationButtonsAndActions();
  }

  public void moveSelectedPartitionDown(LUWDatabasePartition selectedDatabasePartition) {
    int selectedDatabasePartitionIndexInModel = partitionsListInModel.indexOf(selectedDatabasePartition);
    // The selected partition must not be last in the display list, or the get below reads past the
    // end and throws. The down button and action are disabled for the last row.
    int selectedDatabasePartitionIndexInViewer = displayedPartitionsList.indexOf(selectedDatabasePartition);

    // Get the next partition in the viewer so we can check
    // whether it is selected in the model
    LUWDatabasePartition nextCommandObject =
        (LUWDatabasePartition) displayedPartitionsList.get(selectedDatabasePartitionIndexInViewer + 1);

    // Do nothing if we're trying to move the catalog partition
    if (selectedDatabasePartition.isCatalogPartition()) {
      // The catalog partition never moves down, and moveSelectedPartitionUp refuses to move
      // anything above it, so its position is kept.
      return;
    }

    // Move the selected partition down one in the viewer
    displayedPartitionsList.move(selectedDatabasePartitionIndexInViewer, selectedDatabasePartitionIndexInViewer + 1);

    // Move the partition in model only if it's in there
    if (isPartitionSetInModel(nextCommandObject)) {
      // These arguments take the partition at the higher index and put it at the selected index,
      // which swaps the two. As when moving up, the model changes only when that neighbor is also
      // in the model.
      partitionsListInModel.move(selectedDatabasePartitionIndexInModel, selectedDatabasePartitionIndexInModel + 1);
    }

    // Refresh the table viewer and update all affected partitions
    tableViewer.refresh();
    updateNavigationButtonsAndActions();
  }

  public TableViewer getTableViewer() {
    return tableViewer;
  }

  public Combo getSelectPartitionsCombo() {
    return selectPartitionsCombo;
  }

  // Removes all filters except the top-level filter, if one is set, and refreshes the table
  public void resetAllFiltersAndRefresh() {
    // resetFilters also removes viewerFilter, which is then added back.
    tableViewer.resetFilters();

    // Add back the top-level filter if we have one
    if (viewerFilter != null) {
      tableViewer.addFilter(viewerFilter);
    }

    tableViewer.refresh(true);
  }

  /*
   * What follows is the updating of the partition selection combo box based on filters and the model
   */
  public void updateComboBox() {
    // If the change did not emanate from the selection filter combo box then make sure we update it
    if (!partitionSelectionTriggeredFromComboBox) {
      // The counts compare the model list with the displayed list; this runs only when the change
      // did not come from the combo.
      int totalPartitionCount = displayedPartitionsList.size();
      int totalPartitionSelectedCount = partitionsListInModel.size();

      // The last item is the blank entry. It stays selected when the model holds some, but not
      // all, of the displayed partitions.
      selectPartitionsCombo.select(selectPartitionsCombo.getItemCount() - 1);
      selectAllPartitionsButton.setSelection(false);

      // If we've selected everything then select that one
      if (totalPartitionSelectedCount == totalPartitionCount) {
        selectPartitionsCombo.select(0);
        selectAllPartitionsButton.setSelection(true);
      }

      // If we've selected nothing then select that one
      if (totalPartitionSelectedCount == 0) {
        // As in the select-all handler, the second-to-last item is the none entry. This check runs
        // after the all-selected check, so with nothing displayed and nothing in the model (0 ==
        // 0), the combo ends on none, not all.
        selectPartitionsCombo.select(selectPartitionsCombo.getItemCount() - 2);
        selectAllPartitionsButton.setSelection(false);
      }

      // The indicator is shown only when the model is empty.
      if (totalPartitionSelectedCount > 0) {
        showHideNoneSelectedAnError(false);
      } else {
        showHideNoneSelectedAnError(true);
      }
    }
  }

  private void updateSelectAllPartitionsButton() {
    if (partitionSelectionTriggeredFromComboBox) {
      // Select-all is checked only when the model holds as many partitions as are displayed.
      if (partitionsListInModel.size() == displayedPartitionsList.size()) {
        selectAllPartitionsButton.setSelection(true);
      } else {
        selectAllPartitionsButton.setSelection(false);
      }

      if (partitionsListInModel.size() > 0) {
        showHideNoneSelectedAnError(false);
      } else {
        showHideNoneSelectedAnError(true);
      }
    }
  }

  public boolean isPartitionSetInModel(LUWDatabasePartition targetPartition) {
    for (LUWDatabasePartition partitionInModel : partitionsListInModel) {
      // Membership is by partition number, not object identity, so a different object with the
      // same number counts as in the model. An empty model always gives false.
      if (targetPartition.getNumber() == partitionInModel.getNumber()) {
        return true;
      }
    }

    return false;
  }

  public EList<LUWDatabasePartition> getDisplayedPartitionsList() {
    return displayedPartitionsList;
  }

  /**
   * The command whose partitions this widget chooses (the selection actions and editing support
   * add and remove partitions on it).
   */
  public LUWGenericCommand getCommand() {
    return adminCommand;
  }

  public EList<LUWDatabasePartition> getPartitionsListInModel() {
    return partitionsListInModel;
  }

  // Looks through the displayedPartitionsList, after the given partition, for the first partition that is also in
  // the model; that partition's position in the model is the position to insert at; otherwise the end of the model
  public int getIndexToInsertPartitionInModel(LUWDatabasePartition selectedDatabasePartition) {
    // Get the position of this check box in the table
    int selectedDatabasePartitionIndex = displayedPartitionsList.indexOf(selectedDatabasePartition);

    // Assume the position to add at is at the end of the partitionsListInModel
    int indexToInsertPartitionAt = partitionsListInModel.size();

    // Locate the next selection and ask the model for the index
    for (int i = selectedDatabasePartitionIndex + 1; i < displayedPartitionsList.size(); i++) {
      LUWDatabasePartition databasePartition = (LUWDatabasePartition) displayedPartitionsList.get(i);

      if (isPartitionSetInModel(databasePartition)) {
        // This is the partition we want to insert just before; then break out of the loop
        indexToInsertPartitionAt = partitionsListInModel.indexOf(databasePartition);
        break;
      }
    }

    // Example: displayed 0, 1, 2, 3 with model 0, 3. For partition 1 the scan skips 2, finds 3 at
    // model index 1 and returns 1, giving model 0, 1, 3. When no later displayed partition is in
    // the model, the model size is returned, so the partition is appended. This keeps the model in
    // display order.
    return indexToInsertPartitionAt;
  }

  public boolean isNoneSelectedAnError() {
    return isNoneSelectedAnError;
  }

  public void setNoneSelectedAnError(boolean isNoneSelectedAnError) {
    this.isNoneSelectedAnError = isNoneSelectedAnError;

    if (this.isNoneSelectedAnError) {
      selectAllPartitionsButton.setToolTipText(SELECT_ALL_TOOLTIP);
    } else {
      selectAllPartitionsButton.setToolTipText(SELECT_NONE_TOOLTIP);
    }
  }

  private void showHideNoneSelectedAnError(boolean show) {
    // When none-selected is not an error, the indicator is left untouched; it starts hidden.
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

  public void setViewerFilter(ViewerFilter viewerFilter) {
    // The top-level filter survives every resetAllFiltersAndRefresh. Setting it drops the current
    // combo filter right away.
    this.viewerFilter = viewerFilter;
    resetAllFiltersAndRefresh();
  }

  /**
   * Unselects all partitions.
   */
  public void unselectAllPartitions() {
    resetAllFiltersAndRefresh();
    tableViewer.addFilter(new LUWShowNoPartitionsFilter(partitionsListInModel));
    selectAllPartitionsButton.setSelection(false);
    showHideNoneSelectedAnError(true);
    // On a read-only SWT combo, setText selects the matching item.
    // partitionSelectionTriggeredFromComboBox is not changed here.
    selectPartitionsCombo.setText(SELECT_NONE_STR);
  }

  public static String copyright() {
    return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example"
        + " Corp. 2005, 2014. All Rights Reserved. US Government Users"
        + " Restricted Rights - Use, duplication or disclosure restricted by GSA"
        + " ADP Schedule Contract with Example Corp.";
  }
}
