package com.ibm.datatools.adm.expertassistant.ui.db2.luw.restore.widget;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreBackupImage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandAttributes;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.restore.LUWRestoreCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.restore.actions.LUWBackupImageNavigationAction;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.restore.actions.LUWBackupImageSelectionAction;

import org.eclipse.emf.common.util.BasicEList;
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
 *
 * This class implements a check box list of the backup images available
 * to the restore command, with select all/none options and actions to
 * change the order of the images.
 *
 */

public class LUWBackupImageCheckBoxListWidget implements SelectionListener
{
	/**
	 * Strings for the combo box.
	 */
	private static final String SELECT_ALL_STR = IAManager.RESTORE_IMAGES_PAGE_IMAGE_SELECTION_SELECT_ALL_OPTION;
	private static final String SELECT_NONE_STR = IAManager.RESTORE_IMAGES_PAGE_IMAGE_SELECTION_SELECT_NONE_OPTION;

	/**
	 * String for the error indicator.
	 */
	private static final String ERROR_STR = IAManager.TA_OPT_DBPARTITION_SELECTION_ERROR_STR;

	/**
	 * Strings for the action menu.
	 */
	private static final String MOVE_UP_STRING = IAManager.TA_OPT_PARTITION_WIDGET_MOVE_UP;
	private static final String MOVE_DOWN_STRING = IAManager.TA_OPT_PARTITION_WIDGET_MOVE_DOWN;

	/**
	 * Tool tips for the navigation buttons.
	 */
	private static final String MOVE_UP_TOOLTIP = IAManager.TA_OPT_PARTITION_WIDGET_MOVE_UP_TOOLTIP;
	private static final String MOVE_DOWN_TOOLTIP = IAManager.TA_OPT_PARTITION_WIDGET_MOVE_DOWN_TOOLTIP;

	/**
	 * Context menu action names for the actions.
	 */
	public static final String CONTEXT_SELECT = IAManager.TA_OPT_PARTITION_WIDGET_SELECT_PARTITION;
	public static final String CONTEXT_DESELECT= IAManager.TA_OPT_PARTITION_WIDGET_DESELECT_PARTITION;

	/**
	 * Icons used by the custom buttons and actions.
	 */

	private static final Image UPARROW_ICON = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/uparrow.gif");
	private static final Image DOWNARROW_ICON = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/downarrow.gif");

	public static final Image SELECT_PART_ICON = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/selectPart.gif");
	public static final Image DESELECT_PART_ICON = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/deselectPart.gif");

	/**
	 * The indices of the columns in the table.
	 */
	private static final int SELECT_COLUMN = 0;
	private static final int TIME_COLUMN = 1;
	private static final int LOCATION_COLUMN = 2;
	private static final int PARTITION_COLUMN = 3;

	/**
	 * The enumerated actions supported by the custom navigation buttons and actions.
	 */
	public static final int MOVE_UP = 0;
	public static final int MOVE_DOWN = 1;

	/*
	 * The restore command.
	 */
	private LUWRestoreCommand m_restoreCommand = null;

	private LUWRestoreCommandAttributes m_restoreCommandAttributes = null;

	/**
	 * The viewer that holds all backup images.
	 */
	private TableViewer tableViewer = null;

	/**
	 * The error decoration inside the combo box.
	 */
	private ControlDecoration errorIndicator = null;

	/**
	 * The column sorter for the table columns.
	 */
	private LUWBackupImageColumnSorter tableColumnSorter = null;

	/**
	 * The drop down box to select all/none backup images.
	 */
	private Combo selectBackupImagesCombo = null;

	private TabbedPropertySheetWidgetFactory widgetFactory = null;

	private final ColorRegistry colorRegistry;

	private String descriptionText = null;

	private Label descriptionLabel = null;
	private Group selectionGroup = null;

	/**
	 * The custom navigation buttons.
	 */
	private final Button [] navigationButtons = new Button[4];

	/**
	 * Flag to identify if the selection was done through the combo box.
	 */
	private boolean backupImageSelectionTriggeredFromComboBox = false;

	/**
	 * The action for selecting backup images.
	 */
	private LUWBackupImageSelectionAction backupImageSelectionAction = null;

	/**
	 * The move up action.
	 */
	private LUWBackupImageNavigationAction moveBackupImageUpAction = null;

	/**
	 * The move down action.
	 */
	private LUWBackupImageNavigationAction moveBackupImageDownAction = null;

	/**
	 * The displayed list of backup images.  This is used to populate the TableViewer.
	 */
	private final BasicEList<LUWRestoreBackupImage> displayedBackupImageList = new BasicEList<LUWRestoreBackupImage>();

	/**
	 * Constructor.  Builds all widgets needed for the backup image selection.
	 *
	 * @param restoreCommand the restore command object
	 * @param restoreCommandAttributes the restore command attributes holding the available backup images
	 * @param parent the parent control
	 * @param widgetFactory the widget factory for the widgets
	 * @param descriptionText the description text
	 */
	public LUWBackupImageCheckBoxListWidget(LUWRestoreCommand restoreCommand, LUWRestoreCommandAttributes restoreCommandAttributes, Composite parent, TabbedPropertySheetWidgetFactory widgetFactory, String descriptionText)
	{
		m_restoreCommand = restoreCommand;
		m_restoreCommandAttributes = restoreCommandAttributes;

		this.widgetFactory = widgetFactory;
		this.descriptionText = descriptionText;

		// This registry is local to the widget and holds only the gray used by the background
		// label behind the buttons.
		this.colorRegistry = new ColorRegistry ();
		colorRegistry.put("lt-gray", new RGB(238,238,224));

		createSupportWidgets(parent);
	}

	/**
	 * Builds all the support widgets (the text area at the top, the master selection window with the table).
	 *
	 * @param parent the parent composite
	 */
	private void createSupportWidgets(Composite parent)
	{
		createDescriptionLabel(parent);
		createObjectSelectionWidgets(parent);
		createNavigationButtons(parent);
		createBackupImagesTable(parent);
		// Created after the table because its right edge attaches to the table.
		createFakeToolbar(parent);
		createContextMenuActions();
	}

	/**
	 * Builds the description label at the top of the layout using SWT form layout.
	 *
	 * @param parent the parent composite
	 */
	private void createDescriptionLabel(Composite parent)
	{
		// The description text may hold a {0} placeholder, which is replaced with the line
		// separator of the platform.
		String [] newLines = { System.getProperty("line.separator") };								// A simple text substitution for the description.
		String descText = NLS.bind(descriptionText, newLines);

		descriptionLabel = widgetFactory.createLabel(parent, descText);

		FormData descriptionLabelData = new FormData();
		descriptionLabelData.top = new FormAttachment(0, 6);
		descriptionLabelData.left = new FormAttachment(0, 6);
		descriptionLabelData.right = new FormAttachment(100, -6);
		descriptionLabel.setLayoutData(descriptionLabelData);
	}

	/**
	 * Builds the combination of widgets used for selecting backup images.
	 * This consists of a group border with a Select All/Select None combo in it.
	 *
	 * @param parent the parent composite
	 */
	private void createObjectSelectionWidgets(Composite parent)
	{
		selectionGroup = new Group(parent, 20);
		selectionGroup.setLayout(new FormLayout());

		FormData selectionGroupData = new FormData();
		selectionGroupData.top = new FormAttachment(descriptionLabel, 4, SWT.BOTTOM);
		selectionGroupData.left = new FormAttachment(descriptionLabel, 0, SWT.LEFT);
		selectionGroupData.right = new FormAttachment(descriptionLabel, 0, SWT.RIGHT);
		selectionGroup.setLayoutData(selectionGroupData);
		selectionGroup.setText(IAManager.RESTORE_IMAGES_PAGE_IMAGE_SELECTION_OPTIONS_GROUP);

		selectBackupImagesCombo = new Combo(selectionGroup, 14);

		FormData selectBackupImagesComboData = new FormData();
		selectBackupImagesComboData.top = new FormAttachment(0, 4);
		selectBackupImagesComboData.left = new FormAttachment(0, 5);
		selectBackupImagesComboData.right = new FormAttachment(50, -5);
		selectBackupImagesCombo.setLayoutData(selectBackupImagesComboData);

		selectBackupImagesCombo.setItems(buildComboBoxOptions());
		// Select none is the starting choice, and the error marker is shown at once to match it.
		selectBackupImagesCombo.select(selectBackupImagesCombo.indexOf(SELECT_NONE_STR));
		selectBackupImagesCombo.addSelectionListener(this);
		createControlDecoration(selectBackupImagesCombo);

		widgetFactory.adapt(selectionGroup);
	}

	/**
	 * Returns a string [] of the options available for the combo box.
	 *
	 * @return a string array containing the options for the combo box
	 */
	private String[] buildComboBoxOptions()
	{
		String [] comboOptions = {SELECT_ALL_STR, SELECT_NONE_STR};

		return comboOptions;
	}

	/**
	 * Builds the navigation buttons.  The first is the up arrow, the second is the down arrow.
	 *
	 * @param parent the parent composite
	 */
	private void createNavigationButtons(Composite parent)
	{
		navigationButtons[MOVE_UP] = widgetFactory.createButton(parent, "", SWT.PUSH);
		navigationButtons[MOVE_UP].setImage(UPARROW_ICON);

		FormData navigationMoveUpButtonData = new FormData();
		navigationMoveUpButtonData.top = new FormAttachment(selectionGroup, 8, SWT.BOTTOM);
		navigationMoveUpButtonData.left = new FormAttachment(selectionGroup, 5, SWT.LEFT);
		navigationButtons[MOVE_UP].setLayoutData(navigationMoveUpButtonData);
		navigationButtons[MOVE_UP].setToolTipText(MOVE_UP_TOOLTIP);

		navigationButtons[MOVE_DOWN] = widgetFactory.createButton(parent, "", SWT.PUSH);
		navigationButtons[MOVE_DOWN].setImage(DOWNARROW_ICON);

		FormData navigationMoveDownButtonData = new FormData();
		navigationMoveDownButtonData.top = new FormAttachment(navigationButtons[MOVE_UP], 0, SWT.TOP);
		navigationMoveDownButtonData.left = new FormAttachment(navigationButtons[MOVE_UP], 5, SWT.RIGHT);
		navigationButtons[MOVE_DOWN].setLayoutData(navigationMoveDownButtonData);
		navigationButtons[MOVE_DOWN].setToolTipText(MOVE_DOWN_TOOLTIP);

		// The buttons are still created and laid out when hidden, because the table and the
		// background label attach to the up button.
		if (isPartitionNavigationChangeAllowed())
		{
			navigationButtons[MOVE_UP].setVisible(true);
			navigationButtons[MOVE_DOWN].setVisible(true);
		}
		else
		{
			navigationButtons[MOVE_UP].setVisible(false);
			navigationButtons[MOVE_DOWN].setVisible(false);
		}

		// The array has four slots but only the first two are filled, so the null check skips the
		// empty ones.
		for (Button button : navigationButtons)
		{
			if (button != null)
			{
				// Disable until a row is selected.
				button.setEnabled(false);
				button.addSelectionListener(this);
			}
		}
	}

	/**
	 * Builds the table listing the backup images.
	 *
	 * NOTE: The last column (Partition Number) is only built for partitioned databases.
	 *
	 * @param parent the parent composite
	 */
	private void createBackupImagesTable(Composite parent)
	{
		tableViewer = new TableViewer(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);

		FormData tableViewerData = new FormData();
		tableViewerData.top = new FormAttachment(navigationButtons[MOVE_UP], 0, SWT.BOTTOM);
		tableViewerData.left = new FormAttachment(0, 6);
		tableViewerData.right = new FormAttachment(100, -6);
		tableViewerData.bottom = new FormAttachment(100, -6);
		tableViewer.getTable().setLayoutData(tableViewerData);
		tableViewer.getTable().setHeaderVisible(true);
		tableViewer.getTable().setLinesVisible(true);

		createBackupImagesTableColumns(tableViewer);

		tableViewer.setContentProvider(new LUWBackupImageContentProvider());
		tableViewer.setLabelProvider(new LUWBackupImageLabelProvider(m_restoreCommand));

		// The displayed list is a separate list filled from the attributes, so reordering rows
		// does not directly reorder the attributes list.
		displayedBackupImageList.addAll(m_restoreCommandAttributes.getBackupImages());
		tableViewer.setInput(displayedBackupImageList);

		// A sorter set on the viewer reorders the rows on screen, so the displayed order may
		// differ from the order in displayedBackupImageList.
		tableColumnSorter = new LUWBackupImageColumnSorter();
		tableViewer.setSorter(tableColumnSorter);
		tableViewer.getTable().addSelectionListener(this);

		tableViewer.refresh();
	}

	/**
	 * Builds all the columns for the backup image selection table viewer.
	 * NOTE: The partition column is only written for partitioned databases.
	 *
	 * @param tableViewer the viewer for the columns
	 */
	private void createBackupImagesTableColumns(TableViewer tableViewer)
	{
		String [] titles = null;
		int [] bounds = null;

		if (m_restoreCommand.getDatabaseRestoring().isPartitioned())
		{
			titles = new String []{IAManager.TA_OPT_PARTITION_WIDGET_SELECTED, IAManager.RESTORE_IMAGES_PAGE_IMAGE_SELECTION_TIME_COLUMN,
					IAManager.RESTORE_IMAGES_PAGE_IMAGE_SELECTION_LOCATION_COLUMN, IAManager.TA_OPT_PARTITION_WIDGET_PARTITION_NUMBER};
			bounds = new int []{60, 120, 200, 100};
		}
		else
		{
			titles = new String []{IAManager.TA_OPT_PARTITION_WIDGET_SELECTED, IAManager.RESTORE_IMAGES_PAGE_IMAGE_SELECTION_TIME_COLUMN,
					IAManager.RESTORE_IMAGES_PAGE_IMAGE_SELECTION_LOCATION_COLUMN};
			bounds = new int []{60, 120, 200};
		}

		for (int columnIndex = 0; columnIndex < titles.length; columnIndex++)
		{
			final int columnIndexValue = columnIndex;
			TableViewerColumn tableViewerColumn = new TableViewerColumn(tableViewer, SWT.CENTER);
			tableViewerColumn.getColumn().setText(titles[columnIndex]);
			tableViewerColumn.getColumn().setWidth(bounds[columnIndex]);
			tableViewerColumn.getColumn().setResizable(true);
			tableViewerColumn.getColumn().setMoveable(true);

			tableViewerColumn.getColumn().addSelectionListener(new SelectionAdapter()
			{

				/**
				 * Sets the sort column and refreshes the view.
				 */
				@Override
				public void widgetSelected(SelectionEvent event)
				{
					// A click on a header sorts by that column; the index is copied into a final
					// local so each listener keeps its own column.
					tableColumnSorter.setColumn(columnIndexValue);
					tableViewer.refresh();
				}
			});

			// Column indices follow the titles array; the partition column exists only for
			// partitioned databases, so index 3 is reached only then.
			if (columnIndex == TIME_COLUMN || columnIndex == LOCATION_COLUMN)
			{
				tableViewerColumn.getColumn().setAlignment(SWT.LEFT);
			}
			else if (columnIndex == PARTITION_COLUMN)
			{
				tableViewerColumn.getColumn().setAlignment(SWT.RIGHT);
			}
			else if (columnIndex == SELECT_COLUMN)
			{
				tableViewerColumn.getColumn().setAlignment(SWT.LEFT);
				LUWBackupImageSelectionEditingSupport cellEditingSupport = new LUWBackupImageSelectionEditingSupport(this, columnIndex);
				tableViewerColumn.setEditingSupport(cellEditingSupport);

				// The parent is null here, so this editor is not tied to a control.
				CellEditor cellEditor = new CheckboxCellEditor(null, SWT.CHECK | SWT.READ_ONLY);
				cellEditor.addListener(new ICellEditorListener()
				{

					@Override
					public void cancelEditor()
					{

					}

					@Override
					public void applyEditorValue()
					{
						// A checkbox edit marks the next selection change as coming from the
						// table, so updateComboBox will recompute the combo state.
						backupImageSelectionTriggeredFromComboBox = false;
					}

					@Override
					public void editorValueChanged(boolean oldValidState, boolean newValidState)
					{

					}
				});
				cellEditingSupport.setCellEditor(cellEditor);
			}
		}

		Table table = tableViewer.getTable();
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
	}

	/**
	 * Creates the little background behind the navigation buttons.
	 *
	 * @param parent the parent container
	 */
	private void createFakeToolbar(Composite parent)
	{
		CLabel background = new CLabel(parent, SWT.SHADOW_IN);
		FormData backgroundData = new FormData();
		backgroundData.top = new FormAttachment(selectionGroup, 4, SWT.BOTTOM);
		backgroundData.left = new FormAttachment(selectionGroup, 0, SWT.LEFT);
		backgroundData.right = new FormAttachment(tableViewer.getTable(), 1, SWT.RIGHT);
		backgroundData.height = 35;
		background.setLayoutData(backgroundData);
		// A gradient from white to the registered light gray, running across the full height (100
		// percent).
		final Color gradientColor = colorRegistry.getColorDescriptor("lt-gray").createColor(Display.getDefault());
		background.addDisposeListener(new DisposeListener()
		{
			@Override
			public void widgetDisposed(DisposeEvent event)
			{
				gradientColor.dispose();
			}
		});
		background.setBackground(new Color [] {parent.getDisplay().getSystemColor(SWT.COLOR_WHITE), gradientColor}, new int[] {100});
	}

	/**
	 * Creates the contexts menu actions and sets them into the page.
	 * Also adds all the necessary keyboard hooks into the table.
	 */
	private void createContextMenuActions()
	{
		backupImageSelectionAction = new LUWBackupImageSelectionAction(this);
		backupImageSelectionAction.setAccelerator(SWT.CR);
		backupImageSelectionAction.setEnabled(true);
		/**
		 * Auto-Create the Action UI
		 */
		moveBackupImageUpAction = new LUWBackupImageNavigationAction(this, MOVE_UP);
		moveBackupImageUpAction.setText(MOVE_UP_STRING);
		moveBackupImageUpAction.setToolTipText(MOVE_UP_TOOLTIP);
		moveBackupImageUpAction.setImageDescriptor(ImageDescriptor.createFromImage(UPARROW_ICON));
		moveBackupImageUpAction.setAccelerator(SWT.ALT|SWT.ARROW_UP);

		moveBackupImageDownAction = new LUWBackupImageNavigationAction(this, MOVE_DOWN);
		moveBackupImageDownAction.setText(MOVE_DOWN_STRING);
		moveBackupImageDownAction.setToolTipText(MOVE_DOWN_TOOLTIP);
		moveBackupImageDownAction.setImageDescriptor(ImageDescriptor.createFromImage(DOWNARROW_ICON));
		moveBackupImageDownAction.setAccelerator(SWT.ALT|SWT.ARROW_DOWN);

		MenuManager menuManager = new MenuManager();
		menuManager.setRemoveAllWhenShown(true);
		menuManager.addMenuListener(new IMenuListener()
		{

			@Override
			public void menuAboutToShow(IMenuManager manager)
			{
				IStructuredSelection selection = (IStructuredSelection) tableViewer.getSelection();

				// The move actions are disabled when the selection is not exactly one row; for a
				// single row they keep whatever updateNavigationButtonsAndActions last set.
				if (selection.isEmpty() || selection.size() != 1)
				{
					backupImageSelectionAction.setEnabled(false);
					moveBackupImageUpAction.setEnabled(false);
					moveBackupImageDownAction.setEnabled(false);
				}
				else
				{
					LUWRestoreBackupImage databasePartition = (LUWRestoreBackupImage) selection.getFirstElement();
					backupImageSelectionAction.setEnabled(true);

					if (isBackupImageSetInModel(databasePartition))
					{
						// The checked state follows whether the row is chosen for the restore.
						backupImageSelectionAction.setChecked(true);
						backupImageSelectionAction.setText(CONTEXT_DESELECT);
						backupImageSelectionAction.setImageDescriptor(ImageDescriptor.createFromImage(DESELECT_PART_ICON));
					}
					else
					{
						backupImageSelectionAction.setChecked(false);
						backupImageSelectionAction.setText(CONTEXT_SELECT);
						backupImageSelectionAction.setImageDescriptor(ImageDescriptor.createFromImage(SELECT_PART_ICON));
					}
				}

				manager.add(backupImageSelectionAction);

				if (isPartitionNavigationChangeAllowed())
				{
					// The move actions appear in the menu only when reordering is allowed,
					// matching whether the navigation buttons are visible.
					manager.add(new Separator("additions"));
					manager.add(moveBackupImageUpAction);
					manager.add(moveBackupImageDownAction);
				}
			}
		});
		tableViewer.getControl().setMenu(menuManager.createContextMenu(tableViewer.getControl()));

		addKeyListenerToTableViewer();
	}

	/**
	 * Adds the keyboard accelerators to the table.
	 */
	private void addKeyListenerToTableViewer()
	{
		tableViewer.getTable().addKeyListener(new KeyAdapter()
		{
			/*
			 * Moves the selected row on Alt+Up/Alt+Down and toggles the selection on Enter.
			 */
			@Override
			public void keyPressed(KeyEvent keyEvent)
			{
				// Alt+arrow is ignored while the matching button is disabled, so keyboard moves
				// obey the same first-row and last-row limits as the buttons.
				if ((keyEvent.stateMask & SWT.ALT) != 0)
				{
					if (keyEvent.keyCode == SWT.ARROW_UP)
					{
						if (navigationButtons[MOVE_UP].isEnabled())
						{
							handleGenericNavigationAction(MOVE_UP);
						}
					}
					else if (keyEvent.keyCode == SWT.ARROW_DOWN)
					{
						if (navigationButtons[MOVE_DOWN].isEnabled())
						{
							handleGenericNavigationAction(MOVE_DOWN);
						}
					}
				}
				else if (keyEvent.character == SWT.CR)
				{
					// Enter toggles the selection through the same action as the context menu.
					backupImageSelectionAction.run();
				}
			}
		});
	}

	/**
	 * Creates the error decoration on the given control and shows it.
	 *
	 * @param control the instance of the combo box -
	 *        the only control in this widget that is decoratable.
	 */
	private void createControlDecoration(Control control)
	{
		errorIndicator = new ControlDecoration(control, SWT.LEFT);
		Image errorImage = IconManager.getImage(IconManager.ERROR);
		errorIndicator.setImage(errorImage);
		errorIndicator.setDescriptionText(ERROR_STR);
		errorIndicator.show();
	}

	/**
	 * Checks if the v91 restrictions are in place or not.
	 *
	 * @return true if changing the backup image order is allowed, false otherwise.
	 */
	private boolean isPartitionNavigationChangeAllowed()
	{
		return isSingleSystemViewSupported();
	}

	/**
	 * Return true if single system view is supported.  Single system view is not supported
	 * for V9.1.
	 *
	 * @return true if single system view is supported, false otherwise
	 */
	private boolean isSingleSystemViewSupported()
	{
		String databaseVersion = ExpertAssistantUtilities.getAdminCommandModelHelper(m_restoreCommand).getConnectionProfileUtilities().
				getDatabaseVersion();

		// Only a version string of exactly "V9.1" turns off reordering; the comparison is
		// case-sensitive, and a null version would throw here.
		if(databaseVersion.equals("V9.1"))
			return false;
		else
			return true;
	}

	/**
	 * Returns the internal table viewer so that other classes can get the
	 * selection and change it if needed.
	 *
	 * @return The table viewer.
	 */
	public TableViewer getTableViewer()
	{
		return tableViewer;
	}

	/**
	 * If a single row is selected, enables the move up/down widgets unless
	 * it is the first or last element in the table viewer.
	 */
	public void updateNavigationButtonsAndActions()												// Method to set the navigation buttons correctly.
	{
		StructuredSelection selection = (StructuredSelection) tableViewer.getSelection();
		if(selection.size() == 1)
		{
			LUWRestoreBackupImage selectedBackupImage = (LUWRestoreBackupImage) selection.getFirstElement();
			int selectedCommandObjectIndex = displayedBackupImageList.indexOf(selectedBackupImage);

			// With more than one row selected these states are left untouched, while the move
			// handlers themselves only act on a single selection.
			if(selectedCommandObjectIndex == 0)
			{
				navigationButtons[MOVE_UP].setEnabled(false);
				moveBackupImageUpAction.setEnabled(false);
			}
			else
			{
				navigationButtons[MOVE_UP].setEnabled(true);
				moveBackupImageUpAction.setEnabled(true);
			}

			// Index plus one reaching the list size means the last row, so moving down is
			// disabled; with a one-row list both directions end up disabled.
			if((selectedCommandObjectIndex + 1) >= displayedBackupImageList.size())
			{
				navigationButtons[MOVE_DOWN].setEnabled(false);
				moveBackupImageDownAction.setEnabled(false);
			}
			else
			{
				navigationButtons[MOVE_DOWN].setEnabled(true);
				moveBackupImageDownAction.setEnabled(true);
			}
		}
	}

	@Override
	public void widgetDefaultSelected(SelectionEvent e)
	{

	}

	/**
	 * Forwards the selection events to the right event listeners.
	 */
	@Override
	public void widgetSelected(SelectionEvent selectionEvent)
	{
		if (selectionEvent.widget instanceof Combo)
		{
			// Set before the model changes so that updateComboBox, if called while the model is
			// updated, does not rewrite the combo the user just picked.
			backupImageSelectionTriggeredFromComboBox = true;
			Combo combo = (Combo) selectionEvent.widget;
			String selectionString = combo.getText();
			if(selectionString.equals(SELECT_ALL_STR))
			{
				selectAllBackupImages();
				tableViewer.refresh(true);
			}
			else if(selectionString.equals(SELECT_NONE_STR))
			{
				selectNoneBackupImages();
				tableViewer.refresh(true);
			}

			// The error marker is driven by the restoring list of the command, so it shows
			// whenever no image is chosen for the restore.
			int totalBackupImageSelectedCount = m_restoreCommand.getBackupImagesRestoring().size();
			if (totalBackupImageSelectedCount > 0)
			{
				errorIndicator.hide();
			}
			else
			{
				errorIndicator.show();
			}
		}
		else if(selectionEvent.widget.equals(tableViewer.getTable()))
		{
			updateNavigationButtonsAndActions();
		}
		else if(selectionEvent.widget instanceof Button)
		{
			// Any button other than the up button counts as move down; only the two navigation
			// buttons register this listener.
			int actionType = MOVE_DOWN;

			if(selectionEvent.widget.equals(navigationButtons[MOVE_UP]))
				actionType = MOVE_UP;

			handleGenericNavigationAction(actionType);
		}
	}

	/**
	 * Handles the event when the combo box is used to select all backup images.
	 */
	public void selectAllBackupImages()
	{
		for (int i = 0; i < m_restoreCommandAttributes.getBackupImages().size(); i++)
		{
			LUWRestoreBackupImage backupImage = m_restoreCommandAttributes.getBackupImages().get(i);
			LUWRestoreCommandModelHelper.addBackupImageToModel(m_restoreCommand, backupImage);
		}
	}

	/**
	 * Handles the event when the combo box is used to select no backup images.
	 */
	public void selectNoneBackupImages()
	{
		for (int i = 0; i < m_restoreCommandAttributes.getBackupImages().size(); i++)
		{
			LUWRestoreBackupImage backupImage = m_restoreCommandAttributes.getBackupImages().get(i);
			LUWRestoreCommandModelHelper.removeBackupImageFromModel(m_restoreCommand, backupImage);
		}
	}

	/**
	 * Handles the movement of a object either up or down.
	 *
	 * @param actionType the type of action being performed.
	 */
	public void handleGenericNavigationAction(int actionType)
	{
		StructuredSelection selection = (StructuredSelection) tableViewer.getSelection();
		if(selection.size() == 1)
		{
			LUWRestoreBackupImage selectedDatabasePartition = (LUWRestoreBackupImage) selection.getFirstElement();

			switch(actionType)
			{
				case MOVE_UP:
					moveSelectedBackupImageUp(selectedDatabasePartition);
					break;

				case MOVE_DOWN:
					moveSelectedBackupImageDown(selectedDatabasePartition);
					break;
			}
		}
	}

	/**
	 * Moves the selected backup image up.  This first moves the row
	 * in the displayed list and then, if the previous object in the
	 * display is selected in the command, moves the backup image in
	 * the model list as well.
	 *
	 * @param selectedBackupImage the backup image to move
	 */
	public void moveSelectedBackupImageUp(LUWRestoreBackupImage selectedBackupImage)
	{
		int selectedBackupImageIndexInModel = m_restoreCommandAttributes.getBackupImages().indexOf(selectedBackupImage);
		int selectedBackupImageIndexInViewer = displayedBackupImageList.indexOf(selectedBackupImage);
		// Reads the row just above the selection, so index 0 would fail here; callers only reach
		// this when the up button or action is enabled, which updateNavigationButtonsAndActions
		// keeps off for the first row.
		LUWRestoreBackupImage previousCommandObject = (LUWRestoreBackupImage) displayedBackupImageList.get(selectedBackupImageIndexInViewer - 1);

		// Swaps the selected row with the one above it in the displayed list only; the table reads
		// its rows from this list, so the viewer order follows it.
		displayedBackupImageList.move(selectedBackupImageIndexInViewer - 1, selectedBackupImageIndexInViewer);

		// The backup image list of the attributes is reordered only when the row passed over is
		// also chosen for the restore, so passing an unchosen row leaves that list unchanged.
		if(isBackupImageSetInModel(previousCommandObject))
		{
			// Shifts by one position in the attributes list using the index taken before the
			// displayed list moved; the two lists can differ in order, so the viewer index is not
			// reused here.
			m_restoreCommandAttributes.getBackupImages().move(selectedBackupImageIndexInModel - 1, selectedBackupImageIndexInModel);
		}

		tableViewer.refresh(true);
		updateNavigationButtonsAndActions();
	}

	/**
	 * Moves the selected backup image down.  This first moves the row
	 * in the displayed list and then, if the next object in the
	 * display is selected in the command, moves the backup image in
	 * the model list as well.
	 *
	 * @param selectedBackupImage the backup image to move
	 */
	public void moveSelectedBackupImageDown(LUWRestoreBackupImage selectedBackupImage)
	{
		int selectedBackupImageIndexInModel = m_restoreCommandAttributes.getBackupImages().indexOf(selectedBackupImage);
		int selectedBackupImageIndexInViewer = displayedBackupImageList.indexOf(selectedBackupImage);
		// Reads the row just below the selection, so the last row would fail here; the down button
		// and action are disabled for it.
		LUWRestoreBackupImage nextCommandObject = (LUWRestoreBackupImage) displayedBackupImageList.get(selectedBackupImageIndexInViewer + 1);

		// Swaps the selected row with the one below it, mirroring the move up case.
		displayedBackupImageList.move(selectedBackupImageIndexInViewer, selectedBackupImageIndexInViewer + 1);

		if(isBackupImageSetInModel(nextCommandObject))
		{
			// Moves the image one place later in the attributes list, and only when the row passed
			// over is chosen for the restore.
			m_restoreCommandAttributes.getBackupImages().move(selectedBackupImageIndexInModel, selectedBackupImageIndexInModel + 1);
		}

		tableViewer.refresh();
		updateNavigationButtonsAndActions();
	}

	/**
	 * Returns a reference to the combo object so it can be edited
	 * outside handling.
	 *
	 * @return The select all/none combo box.
	 */
	public Combo getSelectPartitionsCombo()
	{
		return selectBackupImagesCombo;
	}

	/**
	 * Resets all filters and refreshes the table.
	 */
	public void resetAllFiltersAndRefresh()
	{
		// Only resets filters; sorting stays as it was set by the last column click.
		tableViewer.resetFilters();
		tableViewer.refresh(true);
	}

	/**
	 * Updates the combo box to whatever selection the user has made outside the combo box
	 * in the table view.
	 */
	public void updateComboBox()
	{
		// A change that started from the combo already set its text, so the counts are not
		// recomputed here; the flag is cleared again when a checkbox cell applies its value.
		if(backupImageSelectionTriggeredFromComboBox == false)
		{
			int totalBackupImageCount = displayedBackupImageList.size();
			int totalBackupImageSelectedCount = m_restoreCommand.getBackupImagesRestoring().size();

			// Starts from the last combo item and then overrides it below; with the items fixed at
			// select all then select none, 0 is select all and 1 is select none.
			selectBackupImagesCombo.select(selectBackupImagesCombo.getItemCount() - 1);

			if(totalBackupImageSelectedCount == totalBackupImageCount)
				selectBackupImagesCombo.select(0);

			// When the list is empty both counts are 0, so the select none check comes second and
			// wins over select all.
			if(totalBackupImageSelectedCount == 0)
				selectBackupImagesCombo.select(1);
			if (totalBackupImageSelectedCount > 0)
			{
				/*
				 * Remove the indicator only when there is a backup image selected.
				 */
				errorIndicator.hide();
			}
			else
			{
				errorIndicator.show();
			}
		}
	}

	/**
	 * Checks to see if the backup image is inside the command.  This will return
	 * true if a backup image is inside the Restore command so that the data checkbox
	 * can know to check itself.
	 *
	 * @param backupImage the backup image object
	 * @return true if backup image is in model, false otherwise
	 */
	public boolean isBackupImageSetInModel(LUWRestoreBackupImage backupImage)
	{
		return m_restoreCommand.getBackupImagesRestoring().contains(backupImage);
	}

	/**
	 * Returns a reference to the current displayed backup image list.  This is so the expert assistant pages who need a
	 * handle on the list can get it.  Note, however, even tho the list is returned, some functions such as set are not
	 * prohibited.
	 *
	 * @return the backup image list
	 */
	public BasicEList<LUWRestoreBackupImage> getDisplayedPartitionsList()
	{
		return displayedBackupImageList;
	}

	/**
	 * Get the appropriate index to insert the backup image into the command model.
	 *
	 * @param selectedBackupImage the item selected
	 * @return the index to insert the object to
	 */
	public int getIndexToInsertBackupImageInModel(LUWRestoreBackupImage selectedBackupImage)
	{
		// The default is the end position, taken from the size of the restoring list of the
		// command; it is used when no later displayed row is chosen.
		int indexToInsertBackupImageAt = m_restoreCommand.getBackupImagesRestoring().size();
		int selectedBackupImageIndex = displayedBackupImageList.indexOf(selectedBackupImage);

		// Scans the rows after the selection in display order; the first one already chosen gives
		// its position in the restoring list, so the new image is inserted just before it and the
		// restoring list keeps the display order. For example, rows A, B, C with only C chosen:
		// choosing B returns the index of C, which is 0.
		for(int i = selectedBackupImageIndex + 1; i < displayedBackupImageList.size(); i++)
		{
			LUWRestoreBackupImage backupImage = (LUWRestoreBackupImage) displayedBackupImageList.get(i);
			if(isBackupImageSetInModel(backupImage))
			{
				indexToInsertBackupImageAt = m_restoreCommand.getBackupImagesRestoring().indexOf(backupImage);
				break;
			}
		}

		return indexToInsertBackupImageAt;
	}

	/**
	 * Returns the restore command for this widget.
	 *
	 * @return The restore command
	 */
	public Object getCommand()
	{
		return m_restoreCommand;
	}
}
