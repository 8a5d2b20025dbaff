/*
 * Builds and drives a partition chooser on a form: a description, a combo of bulk selection
 * choices, an error label, move up and down buttons and a tree over a PartitionedInstance. The
 * setters are read while constructWidget builds the controls, so they take full effect only when
 * called before it; buildComboSelectionOptions can be run again afterwards. Combo choices, the
 * move actions and the selected column's editing all change the shared model. After such a change
 * refreshUI redraws the tree, checks that something is selected and calls the task input's updated
 * method.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.widget.partition;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.partition.PartitionedTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.Partition;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.PartitionedInstance;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * The database partitions a task works on: a table of the instance's partitions (order, selected,
 * number, host, port, switch name), a choice of which to select (all, none, even, odd, the first
 * on each host, the members of a partition group), and, where the order counts, buttons that move
 * a selected partition up or down. Each change is made on the instance model the task's commands
 * are generated from, and the task is told.
 */
public class PartitionWidget {

	/**
	 * Loaded once, when the class is first used, and shared by every widget; the arrow and select
	 * images also become the image descriptors of the context menu actions.
	 */
	public static final Image CATALOG_PART_ICON = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/catalogPart.gif"); //$NON-NLS-1$
	public static final Image SELECT_PART_ICON = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/selectPart.gif"); //$NON-NLS-1$
	public static final Image DESELECT_PART_ICON = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/deselectPart.gif"); //$NON-NLS-1$
	public static final Image UPARROW_ICON = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/uparrow.gif"); //$NON-NLS-1$
	public static final Image DOWNARROW_ICON = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/downarrow.gif"); //$NON-NLS-1$

	public static final String CONTEXT_SELECT = IAManager.TA_OPT_CHECKBOXLIST_WIDGET_SELECT_ITEM;
	public static final String CONTEXT_DESELECT = IAManager.TA_OPT_CHECKBOXLIST_WIDGET_DESELECT_ITEM;

	public static final String SELECT_ALL_STR = IAManager.TA_OPT_PARTITION_WIDGET_SELECT_ALL_STR;
	public static final String SELECT_NONE_STR = IAManager.TA_OPT_CHECKBOXLIST_WIDGET_SELECT_NONE_STR;
	public static final String SELECT_EVEN_STR = IAManager.TA_OPT_PARTITION_WIDGET_SELECT_EVEN_STR;
	public static final String SELECT_ODD_STR = IAManager.TA_OPT_PARTITION_WIDGET_SELECT_ODD_STR;
	public static final String SELECT_FIRST_PHYSICAL_STR = IAManager.TA_OPT_PARTITION_WIDGET_SELECT_FIRST_PHYSICAL_STR;

	/**
	 * Action types handed to PartitionNavigationAction; navigationSelected treats any value other
	 * than MOVE_UP as a move down.
	 */
	public static final int MOVE_UP = 0;
	public static final int MOVE_DOWN = 1;

	/**
	 * Column indexes in the tree, matching the order of the names in addColumns.
	 */
	private static final int ORDER = 0;
	private static final int SELECTED = 1;
	private static final int SPACING = 5;
	private static final int VISIBLE_ROWS = 10;

	private final Composite parent;
	private final FormToolkit toolkit;
	private final PartitionedTAInput taInput;
	/**
	 * setInstanceModel changes the model this class's methods act on, but the content provider and
	 * the tree's input receive the model only once, in constructWidget.
	 */
	private PartitionedInstance model;

	private String descriptionText = IAManager.TA_OPT_PARTITION_WIDGET_TITLE;
	private String selectionInstructions = IAManager.TA_OPT_PARTITION_WIDGET_STD_SELECTION_INSTRUCTIONS;
	/**
	 * When true, an empty selection shows the error text and marks the task invalid; when false,
	 * validateInput leaves the task's validity alone.
	 */
	private boolean isNoneSelectedAnError = true;
	private boolean allowOrder = true;
	private boolean allowFilterByPartitionGroups = false;
	/**
	 * Only stored and reported through isParallelExecution; nothing in this class acts on it.
	 */
	private boolean parallelExecution = true;

	private Combo selectOptionsCombo;
	private Label errorLabel;
	private TreeViewer partViewer;
	private Button moveUpButton;
	private Button moveDownButton;
	private PartitionNavigationAction moveUpAction;
	private PartitionNavigationAction moveDownAction;
	private PartitionSelectionAction selectAction;

	public PartitionWidget(Composite partitionGroup, FormToolkit toolkit, PartitionedTAInput input) {
		this.parent = partitionGroup;
		this.toolkit = toolkit;
		this.taInput = input;
		this.model = input.getInstanceModel();
	}

	public void setDescription(String description) {
		descriptionText = description;
	}

	public void setSelectionInstructions(String instructions) {
		selectionInstructions = instructions;
	}

	public void setInstanceModel(PartitionedInstance instanceModel) {
		model = instanceModel;
	}

	public PartitionedInstance getInstanceModel() {
		return model;
	}

	public void setIsNoneSelectedAnError(boolean isError) {
		isNoneSelectedAnError = isError;
	}

	/** Whether the user orders the selected partitions (the order column and move buttons). */
	public void setAllowOrder(boolean allow) {
		allowOrder = allow;
	}

	/** Whether the selection choices offer the partition groups of the instance. */
	public void setAllowFilterByPartitionGroups(boolean allow) {
		allowFilterByPartitionGroups = allow;
	}

	/** Whether the command may run on the selected partitions at once (else one after another). */
	public void allowParallelExecution(boolean allow) {
		parallelExecution = allow;
	}

	public boolean isParallelExecution() {
		return parallelExecution;
	}

	public TreeViewer getPartViewer() {
		return partViewer;
	}

	/** Builds the widget in its parent (a form layout), below the description. */
	public void constructWidget() {
		// The description is bound with the line separator as its argument, so a {0} placeholder
		// in it becomes a line break.
		Label description = toolkit.createLabel(parent, NLS.bind(descriptionText, System.getProperty("line.separator")), SWT.WRAP); //$NON-NLS-1$
		FormData data = new FormData();
		data.top = new FormAttachment(0, SPACING);
		data.left = new FormAttachment(0, SPACING);
		description.setLayoutData(data);

		Label instructions = toolkit.createLabel(parent, selectionInstructions);
		data = new FormData();
		data.top = new FormAttachment(description, SPACING, SWT.BOTTOM);
		data.left = new FormAttachment(0, SPACING);
		instructions.setLayoutData(data);

		// Read only, so only the listed choices can be picked; each pick runs applySelectionOption
		// with the choice's text.
		selectOptionsCombo = new Combo(parent, SWT.DROP_DOWN | SWT.READ_ONLY);
		data = new FormData();
		data.top = new FormAttachment(instructions, SPACING, SWT.BOTTOM);
		data.left = new FormAttachment(0, SPACING);
		data.width = 200;
		selectOptionsCombo.setLayoutData(data);
		// The combo exists by now, so the null guard in buildComboSelectionOptions lets the items
		// through.
		buildComboSelectionOptions();
		selectOptionsCombo.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				applySelectionOption(selectOptionsCombo.getText());
			}
		});

		// Empty at first; validateInput fills it and lays the parent out again so the label gets
		// the width of its new text.
		errorLabel = toolkit.createLabel(parent, ""); //$NON-NLS-1$
		data = new FormData();
		data.top = new FormAttachment(selectOptionsCombo, 0, SWT.CENTER);
		data.left = new FormAttachment(selectOptionsCombo, SPACING, SWT.RIGHT);
		errorLabel.setLayoutData(data);

		moveUpButton = toolkit.createButton(parent, "", SWT.PUSH); //$NON-NLS-1$
		moveUpButton.setImage(UPARROW_ICON);
		moveUpButton.setToolTipText(IAManager.TA_OPT_CHECKBOXLIST_WIDGET_MOVE_UP_TOOLTIP);
		data = new FormData();
		data.top = new FormAttachment(selectOptionsCombo, SPACING, SWT.BOTTOM);
		data.left = new FormAttachment(0, SPACING);
		moveUpButton.setLayoutData(data);
		moveDownButton = toolkit.createButton(parent, "", SWT.PUSH); //$NON-NLS-1$
		moveDownButton.setImage(DOWNARROW_ICON);
		moveDownButton.setToolTipText(IAManager.TA_OPT_CHECKBOXLIST_WIDGET_MOVE_DOWN_TOOLTIP);
		data = new FormData();
		data.top = new FormAttachment(moveUpButton, 0, SWT.TOP);
		data.left = new FormAttachment(moveUpButton, SPACING, SWT.RIGHT);
		moveDownButton.setLayoutData(data);
		// With ordering off the buttons are still made and laid out and only hidden, so the tree,
		// attached below them, keeps its place.
		moveUpButton.setVisible(allowOrder);
		moveDownButton.setVisible(allowOrder);

		Tree tree = toolkit.createTree(parent, SWT.FULL_SELECTION | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		data = new FormData();
		data.top = new FormAttachment(moveUpButton, SPACING, SWT.BOTTOM);
		data.left = new FormAttachment(0, SPACING);
		data.right = new FormAttachment(100, -SPACING);
		// Ten rows tall: with an item height of 20 pixels, for example, the tree is 200 pixels
		// high.
		data.height = VISIBLE_ROWS * tree.getItemHeight();
		tree.setLayoutData(data);
		tree.setHeaderVisible(true);
		tree.setLinesVisible(true);
		partViewer = new TreeViewer(tree);
		partViewer.setUseHashlookup(true);
		partViewer.setContentProvider(new PartitionContentProvider(model, partViewer));
		// The columns and their label providers must exist before setInput fills the tree for the
		// first time.
		addColumns();
		partViewer.setInput(model);
		tree.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				enableNavigationButtons(partViewer.getTree().getSelection());
			}
		});

		// The buttons' listeners and the context menu share these actions, so a click and a menu
		// pick run the same code.
		moveUpAction = new PartitionNavigationAction(this, MOVE_UP, IAManager.TA_OPT_CHECKBOXLIST_WIDGET_MOVE_UP, ImageDescriptor.createFromImage(UPARROW_ICON));
		moveDownAction = new PartitionNavigationAction(this, MOVE_DOWN, IAManager.TA_OPT_CHECKBOXLIST_WIDGET_MOVE_DOWN, ImageDescriptor.createFromImage(DOWNARROW_ICON));
		selectAction = new PartitionSelectionAction(this, CONTEXT_SELECT, ImageDescriptor.createFromImage(SELECT_PART_ICON));
		moveUpButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				moveUpAction.run();
			}
		});
		moveDownButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				moveDownAction.run();
			}
		});
		// Select is always offered; the moves are offered only when ordering is allowed, and like
		// the buttons this is fixed at construction.
		MenuManager menu = new MenuManager("#PopupMenu"); //$NON-NLS-1$
		menu.add(selectAction);
		if (allowOrder) {
			menu.add(moveUpAction);
			menu.add(moveDownAction);
		}
		tree.setMenu(menu.createContextMenu(tree));

		// An empty selection disables both moves at the start, and validateInput sets the error
		// label and the task's validity before the user does anything.
		enableNavigationButtons(new TreeItem[0]);
		validateInput();
	}

	private void addColumns() {
		String[] names = { IAManager.TA_OPT_CHECKBOXLIST_WIDGET_ORDER, IAManager.TA_OPT_DBPARTITIONGROUP_SELECTED,
				IAManager.TA_OPT_DBPARTITIONGROUP_PARTNUM, IAManager.TA_OPT_DBPARTITIONGROUP_HOSTNAME,
				IAManager.TA_OPT_DBPARTITIONGROUP_PORTNUM, IAManager.TA_OPT_DBPARTITIONGROUP_SWITCHNAME };
		for (int i = 0; i < names.length; i++) {
			TreeViewerColumn column = new TreeViewerColumn(partViewer, i == ORDER ? SWT.RIGHT : SWT.LEFT);
			column.getColumn().setText(names[i]);
			// Example: with ordering off, column 0 gets width 0 and is hidden; otherwise columns 0
			// and 1 are 60 wide, and columns 2 to 5 are 110.
			column.getColumn().setWidth(i == ORDER && !allowOrder ? 0 : (i <= SELECTED ? 60 : 110));
			// Only the selected column draws a check box and is editable, through
			// PartitionEditingSupport; the other columns show text chosen by column index.
			if (i == SELECTED) {
				column.setLabelProvider(new PartitionCheckBoxLabelProvider());
				column.setEditingSupport(new PartitionEditingSupport(partViewer, this));
			} else {
				column.setLabelProvider(new PartitionLabelProvider(i));
			}
			// The index is copied to a final local so each header's listener sorts by its own
			// column.
			final int sortColumn = i;
			column.getColumn().addSelectionListener(new SelectionAdapter() {
				// Each header has its own flag: its first click sorts forward and each later click
				// flips the direction, so clicking another header starts that one forward.
				private boolean reverse;

				public void widgetSelected(SelectionEvent e) {
					partViewer.setSorter(new PartitionSorter(sortColumn, reverse));
					reverse = !reverse;
				}
			});
		}
		partViewer.setSorter(new PartitionSorter(ORDER, false));
	}

	/** The choices of the selection combo: fixed ones, then the partition groups where allowed. */
	public void buildComboSelectionOptions() {
		// Nothing can be filled before constructWidget makes the combo; a later call, for example
		// after changing the group setting, replaces the items through setItems.
		if (selectOptionsCombo == null) {
			return;
		}
		List<String> options = new ArrayList<String>();
		options.add(SELECT_ALL_STR);
		options.add(SELECT_NONE_STR);
		options.add(SELECT_EVEN_STR);
		options.add(SELECT_ODD_STR);
		options.add(SELECT_FIRST_PHYSICAL_STR);
		if (allowFilterByPartitionGroups) {
			// Each group's label is the same template bound to the group name, which is the form
			// applySelectionOption compares against.
			for (String group : model.getGroups()) {
				options.add(NLS.bind(IAManager.TA_OPT_PARTITION_WIDGET_SELECT_GROUP_STR, group));
			}
		}
		selectOptionsCombo.setItems(options.toArray(new String[options.size()]));
	}

	/** Selects the partitions a choice of the combo names. */
	void applySelectionOption(String option) {
		if (SELECT_ALL_STR.equals(option)) {
			model.selectAll(true);
		} else if (SELECT_NONE_STR.equals(option)) {
			model.selectAll(false);
		} else if (SELECT_EVEN_STR.equals(option)) {
			model.selectAllEven();
		} else if (SELECT_ODD_STR.equals(option)) {
			model.selectAllOdd();
		} else if (SELECT_FIRST_PHYSICAL_STR.equals(option)) {
			model.selectAllFirstPhysical();
		} else {
			// Any other text is taken as a group choice: each group's label is rebuilt and
			// compared, so text that matches no group selects nothing, yet the UI is still
			// refreshed.
			for (String group : model.getGroups()) {
				if (NLS.bind(IAManager.TA_OPT_PARTITION_WIDGET_SELECT_GROUP_STR, group).equals(option)) {
					model.selectGroup(group);
				}
			}
		}
		refreshUI();
	}

	/** Selects or deselects one partition. */
	public void selectPart(Partition part, boolean select) {
		// Changes the model only; refreshUI is not called here, so this method updates neither the
		// tree, the error label nor the task.
		model.selectPart(part, select);
		model.refreshOrdering();
	}

	/** Moves the selected partition up or down the order. */
	public void navigationSelected(PartitionNavigationAction action) {
		TreeItem[] selection = partViewer.getTree().getSelection();
		// Zero or several rows, or a row whose data is not a Partition, leave the model unchanged
		// and skip the refresh.
		if (selection.length != 1 || !(selection[0].getData() instanceof Partition)) {
			return;
		}
		Partition part = (Partition) selection[0].getData();
		if (action.getActionType() == MOVE_UP) {
			model.moveUp(part);
		} else {
			model.moveDown(part);
		}
		refreshUI();
	}

	/** The move buttons apply to one selected partition that is ordered and can move that way. */
	public void enableNavigationButtons(TreeItem[] selection) {
		boolean up = false;
		boolean down = false;
		if (allowOrder && selection.length == 1 && selection[0].getData() instanceof Partition) {
			Partition part = (Partition) selection[0].getData();
			// An order of 0 enables neither move. Example: with a max order of 3, order 1 can only
			// move down, order 3 only up, and order 2 either way.
			if (part.getOperateOn() && part.getOrder() > 0) {
				up = part.getOrder() > 1;
				down = part.getOrder() < model.getMaxOrder();
			}
		}
		// These guards let the method run before constructWidget has made the buttons or the
		// actions.
		if (moveUpButton != null) {
			moveUpButton.setEnabled(up);
			moveDownButton.setEnabled(down);
		}
		if (moveUpAction != null) {
			moveUpAction.setEnabled(up);
			moveDownAction.setEnabled(down);
		}
	}

	/** Shows the model again, checks the selection and tells the task. */
	public void refreshUI() {
		// A disposed tree is skipped, but validation and the task's update still run.
		if (partViewer != null && !partViewer.getTree().isDisposed()) {
			partViewer.refresh();
		}
		validateInput();
		taInput.updated();
	}

	/** With no partition selected, the task is not valid where that is an error. */
	private void validateInput() {
		boolean error = isNoneSelectedAnError && model.areNoneSelected();
		if (errorLabel != null && !errorLabel.isDisposed()) {
			errorLabel.setText(error ? IAManager.TA_OPT_CHECKBOXLIST_WIDGET_ERROR_STR : ""); //$NON-NLS-1$
			// The layout is redone because the label's text switches between empty and the error
			// message.
			errorLabel.getParent().layout();
		}
		// With the check off, the task's validity stays as other code set it.
		if (isNoneSelectedAnError) {
			taInput.setIsValid(!error);
		}
	}
}
