/*
 * Builds a property-sheet panel that shows the attributes of a key in a two-column table, with up
 * and down toolbar arrows and a "..." button placed next to it. The button opens a selection
 * dialog that starts with the current attributes already checked. Those attributes come from the
 * key, the inversion entry, the relationship's child-end key or the generalization's foreign key,
 * depending on the edited object. When the dialog closes with OK, addToKeyList turns the checked
 * set into remove and add commands and runs them as one composite command. The arrows build move
 * commands on the owner key. After each change, selectedAttribute records the row to reselect, and
 * onKeyListSelectionChanged recomputes which arrows are enabled.
 */
package com.ibm.datatools.logical.ui.properties.key;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.InversionEntry;
import com.ibm.db.models.logical.InversionEntryMember;
import com.ibm.db.models.logical.Key;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.dialogs.ListSelectionDialog;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Table of the attributes of a key. Attributes may be added, removed or
 * moved up and down within the key.
 */

public abstract class KeyList extends AbstractGUIElement implements IKeyList {
	/**
	 * The SWT table that holds the key attributes; keyAttributesTableViewer wraps it, and all
	 * selection indices in this class refer to its rows.
	 */
	protected Table keyAttributesTable;
	protected TableViewer keyAttributesTableViewer;
	protected Label keyColumnsLabel;
	private ToolBar toolBar;
	protected Button addButton;
	protected ToolItem upButton;
	protected ToolItem downButton;
	private Image upArrowBitmap;
	private Image downArrowBitmap;
	/**
	 * Row index to select after a change; Add, onDeleteAttributes and the move handlers all set it
	 * before refreshing the arrow buttons.
	 */
	protected int selectedAttribute = 0;

	/**
	 * Used both as the column header texts and as the viewer's column properties, so its order
	 * must match KEY_COLUMN_INDEX and DATATYPE_COLUMN_INDEX.
	 */
	public static String[] COLUMN_LABELS = {
			ResourceLoader.getResourceLoader().queryString("ATTRIBUTE_COLUMN_NAME"), //$NON-NLS-1$

			ResourceLoader.getResourceLoader().queryString("DATA_TYPE_COLUMN_NAME") }; //$NON-NLS-1$

	public final int KEY_COLUMN_INDEX = 0;
	public final int DATATYPE_COLUMN_INDEX = 1;

	/**
	 * One read-only text editor per column, filled in by addColumns; InitializeKeyColumnGrid must
	 * call addColumns before it hands this array to the viewer.
	 */
	private CellEditor[] m_editors = new CellEditor[2];

	private ResourceLoader logicalResourceLoader = ResourceLoader
			.getResourceLoader();

	/**
	 * Lays out the controls with form attachments: the toolbar goes below attachedControl, the
	 * "..." button to the toolbar's right, the label below the toolbar, and the table below the
	 * label.
	 */
	public KeyList(Composite composite,
			TabbedPropertySheetWidgetFactory factory,
			Control attachedControl) {
		super();
		selectedAttribute = 0;

		toolBar = new ToolBar(composite, SWT.FLAT);
		toolBar.setBackground(composite.getBackground());

		FormData data = new FormData();
		data.left = new FormAttachment(attachedControl, 0, SWT.LEFT);
		data.top = new FormAttachment(attachedControl, 0, SWT.BOTTOM);

		toolBar.setLayoutData(data);

		// Ties dispose() to the toolbar's disposal, so any override of dispose runs when the
		// panel's widgets are torn down.
		toolBar.addListener(SWT.Dispose, new Listener() {
			public void handleEvent(Event e) {
				dispose();
			}
		});

		upButton = new ToolItem(toolBar, SWT.NONE);
		// Uses the inherited resourceLoader to load images, while the logicalResourceLoader field
		// below is used for dialog texts.
		upArrowBitmap = resourceLoader
				.queryImage("com/ibm/datatools/modeler/properties/util/icons/uparrow.gif"); //$NON-NLS-1$
		upButton.setImage(upArrowBitmap);
		// Both arrows start disabled; onKeyListSelectionChanged enables them only when exactly one
		// row is selected.
		upButton.setEnabled(false);

		upButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				onClickMoveUp();
			}
		});

		downButton = new ToolItem(toolBar, SWT.NONE);
		downArrowBitmap = resourceLoader
				.queryImage("com/ibm/datatools/modeler/properties/util/icons/downarrow.gif"); //$NON-NLS-1$
		downButton.setImage(downArrowBitmap);
		downButton.setEnabled(false);

		downButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				onClickMoveDown();
			}
		});

		addButton = factory.createButton(composite, "...", //$NON-NLS-1$
				SWT.FLAT);

		data = new FormData();
		data.left = new FormAttachment(toolBar, 10, SWT.RIGHT);
		data.top = new FormAttachment(toolBar, 0, SWT.TOP);
		data.bottom = new FormAttachment(toolBar, 0, SWT.BOTTOM);
		addButton.setLayoutData(data);

		addButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				onAddAttributes();
			}
		});

		keyColumnsLabel = factory.createLabel(composite,
				com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.KEY_ATTRIBUTES_LABEL_TEXT,
				SWT.NONE);

		data = new FormData();
		data.left = new FormAttachment(toolBar, 0, SWT.LEFT);
		data.top = new FormAttachment(toolBar, 4, SWT.BOTTOM);

		keyColumnsLabel.setLayoutData(data);
		// The table is attached to the bottom of the label, so the label has to exist before the
		// grid is built.
		InitializeKeyColumnGrid(composite, keyColumnsLabel);
	}

	private void InitializeKeyColumnGrid(final Composite parent,
			final Control attachedControl) {
		// MULTI lets the user select several rows, but the arrows stay disabled unless the
		// selection count is one.
		keyAttributesTable = new Table(parent, SWT.MULTI | SWT.H_SCROLL
				| SWT.V_SCROLL | SWT.FULL_SELECTION);
		keyAttributesTable.setHeaderVisible(true);

		GridData gridData = new GridData(GridData.FILL_BOTH);
		keyAttributesTable.setLayoutData(gridData);
		keyAttributesTableViewer = new TableViewer(keyAttributesTable);
		// Hash lookup lets the viewer find an item by its element, which the remove(attribute)
		// call in onDeleteAttributes relies on.
		keyAttributesTableViewer.setUseHashlookup(true);
		keyAttributesTableViewer.setColumnProperties(COLUMN_LABELS);

		// listen for a selection of an item in the table
		keyAttributesTable.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				onKeyListSelectionChanged(e);
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		// Creates the columns and fills m_editors in one pass, so the editor array is ready when
		// setCellEditors is called below.
		addColumns(keyAttributesTable);

		FormData data = new FormData();
		data.left = new FormAttachment(0, 0);
		// The table hangs from the label and is pinned at 0 and 100 percent on the other sides so
		// it fills the rest of the parent; this FormData replaces the GridData set earlier,
		// because only the last layout data on a control counts.
		data.top = new FormAttachment(attachedControl, 0);
		data.bottom = new FormAttachment(100, 0);
		data.right = new FormAttachment(100, 0);
		keyAttributesTable.setLayoutData(data);

		// assign the cell editors for the table
		keyAttributesTableViewer.setCellEditors(m_editors);
	}

	private void addColumns(Table table) {
		TableColumn tableColumn;

		tableColumn = new TableColumn(table, SWT.LEFT, KEY_COLUMN_INDEX);
		tableColumn.setText(COLUMN_LABELS[KEY_COLUMN_INDEX]);
		tableColumn.setWidth(120);

		m_editors[KEY_COLUMN_INDEX] = new TextCellEditor(table,
				SWT.READ_ONLY);

		tableColumn = new TableColumn(table, SWT.LEFT,
				DATATYPE_COLUMN_INDEX);
		tableColumn.setText(COLUMN_LABELS[DATATYPE_COLUMN_INDEX]);
		tableColumn.setWidth(120);

		m_editors[DATATYPE_COLUMN_INDEX] = new TextCellEditor(table,
				SWT.READ_ONLY);

	}

	public void dispose() {
	}

	/**
	 * The dialog lists candidates from getColumnContentProvider() using getObject() as its input;
	 * the branches below only choose which attributes start out checked.
	 */
	protected void onAddAttributes() {
		ListSelectionDialog dlg = new ListSelectionDialog(addButton.getShell(),
				getObject(),
				getColumnContentProvider(), new AttributeLabelProvider(),
				logicalResourceLoader
						.queryString("SELECT_ATTRIBUTES_TEXT")); //$NON-NLS-1$

		EObject obj = getObject();
		if (obj instanceof Key) {
			Key key = (Key) obj;
			EList attributes = key.getAttributes();

			if (attributes != null)
				dlg.setInitialElementSelections(attributes);
		} else if (obj instanceof InversionEntry) {
			InversionEntry inversionEntry = (InversionEntry) obj;
			// Collects the attribute of each inversion entry member in member order, because the
			// entry holds members rather than attributes directly.
			List attributes = new ArrayList();
			Iterator memberIterator = inversionEntry.getMembers().iterator();
			while (memberIterator.hasNext()) {
				InversionEntryMember member = (InversionEntryMember) memberIterator
						.next();
				attributes.add(member.getAttribute());
			}

			if (attributes != null)
				dlg.setInitialElementSelections(attributes);
		} else if (obj instanceof Relationship) {
			Relationship rel = (Relationship) obj;
			// For a relationship, the pre-selection comes from the key at the child end; a missing
			// end or key leaves nothing checked.
			RelationshipEnd childEnd = rel.getChildEnd();
			if (childEnd != null) {
				Key foreignKey = childEnd.getKey();
				if (foreignKey != null) {
					EList attributes = foreignKey.getAttributes();
					if (attributes != null)
						dlg.setInitialElementSelections(attributes);
				}
			}
		} else if (obj instanceof Generalization) {
			Generalization gen = (Generalization) obj;
			ForeignKey fk = gen.getForeignKey();
			if (fk != null) {
				EList attributes = fk.getAttributes();
				if (attributes != null)
					dlg.setInitialElementSelections(attributes);
			}
		}

		dlg
				.setTitle(logicalResourceLoader.queryString("SELECT_ATTRIBUTES_DESC_TEXT")); //$NON-NLS-1$
		dlg.open();
		// Only OK changes the model. The result holds every checked attribute, not only the new
		// ones, so addToKeyList treats it as the complete wanted set.
		if (dlg.getReturnCode() == Window.OK) {
			Object[] results = dlg.getResult();
			Add(results);
		}
	}

	/*
	 * Puts the selected attributes into the key and refreshes the buttons.
	 */

	private void Add(Object[] selAttributes) {
		// Points at the last chosen attribute; for example, checking three attributes gives 2.
		selectedAttribute = selAttributes.length - 1;
		addToKeyList(selAttributes);

		// Passes null because no widget event exists here; the handler does not read its argument.
		onKeyListSelectionChanged(null);
	}

	private void onDeleteAttributes() {
		int count = keyAttributesTable.getItemCount();
		// A key with one row keeps it, so the last attribute cannot be removed this way.
		if (count == 1)
			return;
		if (keyAttributesTable.getSelectionCount() > 0) {
			int selectedItemIndex = keyAttributesTable.getSelectionIndex();
			// If the last row is deleted, the row above it gets selected; otherwise the same index
			// is kept, which after removal holds the next row. For example, with 4 rows, deleting
			// index 3 selects 2 and deleting index 1 selects 1.
			if (selectedItemIndex == count - 1)
				selectedAttribute = selectedItemIndex - 1;
			else
				selectedAttribute = selectedItemIndex;

			Attribute attribute = (Attribute) keyAttributesTable
					.getSelection()[0].getData();

			// Removes the attribute from the model through a command first, then drops the same
			// element from the viewer.
			removeFromKeyList(attribute);
			keyAttributesTableViewer.remove(attribute);
			keyAttributesTable.setFocus();
			keyAttributesTable.setSelection(selectedAttribute);

			onKeyListSelectionChanged(null);
		}
	}

	// onClickMoveUp
	// --------------------------------------------------------------
	//
	// Description: This routine performs the action required when the MoveUp
	// button is clicked
	// by the user.
	//
	// Returns: VOID
	//
	// Arguments: None
	//
	// ---------------------------------------------------------------------------------
	protected void onClickMoveUp() {
		int selectedIndex = keyAttributesTable.getSelectionIndex();
		// getSelectionIndex gives -1 with no selection, so this test skips both the top row and an
		// empty selection.
		if (selectedIndex > 0) // move previous to current selection
		{

			Attribute data = (Attribute) keyAttributesTable
					.getSelection()[0].getData();

			// The move command shifts the attribute from selectedIndex to selectedIndex - 1, and
			// the selection follows it.
			moveUpInKeyList(getOwner(), selectedIndex);

			selectedAttribute = selectedIndex - 1;
			keyAttributesTable.setSelection(selectedAttribute);
			onKeyListSelectionChanged(null);
		}
	}

	// onClickMoveDown
	// --------------------------------------------------------------
	//
	// Description: This routine performs the action required when the
	// MoveDown button is clicked
	// by the user.
	//
	// Returns: VOID
	//
	// Arguments: None
	//
	// ---------------------------------------------------------------------------------
	protected void onClickMoveDown() {
		int selectedIndex = keyAttributesTable.getSelectionIndex();
		// Allows indices 0 through count - 2; for example, with 5 rows, indices 0 to 3 can move
		// down.
		if ((keyAttributesTable.getItemCount() - 1 > selectedIndex)
				&& (-1 < selectedIndex)) {

			Attribute data = (Attribute) keyAttributesTable
					.getSelection()[0].getData();
			moveDownInKeyList(getOwner(), selectedIndex);

			selectedAttribute = selectedIndex + 1;
			keyAttributesTable.setSelection(selectedAttribute);
			onKeyListSelectionChanged(null);
		}
	}

	// onKeyListSelectionChanged
	// -------------------------------------------------------------
	//
	// Description: This routine performs the action required when a key column
	// row entry is
	// selected by the user.
	//
	// Returns: VOID
	//
	// Arguments: e - the selection event, may be null
	//
	// ---------------------------------------------------------------------------------
	protected void onKeyListSelectionChanged(SelectionEvent e) {
		// Without an edited object the arrows keep their current state.
		if (getObject() != null) {

			int keySelectedIndex = keyAttributesTable.getSelectionIndex();
			boolean isUpEnabled = true, isDownEnabled = true;

			// Check to see if exactly one key column row is selected.
			if (!(keySelectedIndex < 0)
							&& keyAttributesTable.getSelectionCount() == 1) {
				// Check to see if the key column group represents the first
				// key column group.
				if (keySelectedIndex == 0)
				{
					isUpEnabled = false;
				}

				// Check to see if the key column group is the last key column
				// group.
				if (keySelectedIndex == keyAttributesTable
						.getItemCount() - 1) {
					isDownEnabled = false;
				}

			} else {
				isUpEnabled = false;
				isDownEnabled = false;
			}
			int[] selectedIndices = keyAttributesTable.getSelectionIndices();
			keyAttributesTable.setSelection(selectedIndices);
			// update the associated tool bar buttons.
			upButton.setEnabled(isUpEnabled);
			downButton.setEnabled(isDownEnabled);
		}
	}

	/**
	 * Reports the key list as not changeable for every object.
	 */
	public boolean queryIsKeyListChangeable(SQLObject obj) {
		return false;
	}

	// moveUpInKeyList
	// ----------------------------------------------------------------------
	//
	// Description: This routine moves the selected attribute one position up
	// within the key.
	//
	// Returns: VOID
	//
	// Arguments: owner - not used, the key is taken from getOwner()
	// attrbIndex - index of attribute to be moved
	//
	// ---------------------------------------------------------------------------------

	void moveUpInKeyList(EObject owner, int attrbIndex) {
		EStructuralFeature feature = getObjectFeature();
		// Without a feature for the edited object, nothing is moved and no command runs.
		if (feature == null) {
			return;
		}

		String label = com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MOVEUP_CHANGE;
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
		// Wraps a single move from attrbIndex to attrbIndex - 1 on the owner, which is cast to
		// Key.
		cmd.compose(LogicalCommandFactory.INSTANCE
				.createMoveEntityKeyAttributeCommand(label, (Key) getOwner(), attrbIndex, attrbIndex - 1));
		executeCommand(cmd);
	}

	// moveDownInKeyList
	// ----------------------------------------------------------------------
	//
	// Description: This routine moves the selected attribute one position down
	// within the key.
	//
	// Returns: VOID
	//
	// Arguments: owner - not used, the key is taken from getOwner()
	// attrbIndex - index of attribute to be re-positioned.
	//
	// ---------------------------------------------------------------------------------
	void moveDownInKeyList(EObject owner, int attrbIndex) {
		EStructuralFeature feature = getObjectFeature();
		if (feature == null) {
			return;
		}

		String label = com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MOVEDOWN_CHANGE;
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
		// Same as moveUpInKeyList, but the target index is attrbIndex + 1.
		cmd.compose(LogicalCommandFactory.INSTANCE
				.createMoveEntityKeyAttributeCommand(label, (Key) getOwner(), attrbIndex, attrbIndex + 1));
		executeCommand(cmd);
	}

	public IStructuredContentProvider getColumnContentProvider() {
		// Builds a new provider on every call, so each dialog gets its own instance.
		return new KeyAttributeContentProvider();
	}

	/**
	 * Makes the key's attributes match the given set while keeping the order of those it already
	 * has. For example, a key holding A, B and C with B and D selected gets remove commands for A
	 * and C, keeps B, and adds D at the end, giving B, D. A non-Key owner leaves everything
	 * unchanged.
	 */
	public void addToKeyList(Object[] attributes) {
		EObject ownerObj = getOwner();
		EList oldList = null;
		Key owner = null;

		if (ownerObj instanceof Key)
			owner = (Key) ownerObj;
		else
			return;
		oldList = owner.getAttributes();

		String label = com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.ADD_ATTRIBUTE_CHANGE;
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
		ArrayList newList = null;

		// if nothing in the list we can just add everything
		if (oldList == null) {
			for (int i = 0; i < attributes.length; i++) {
				cmd.compose(LogicalCommandFactory.INSTANCE
						.createAddEntityKeyAttributeCommand(label, owner,
								(Attribute) attributes[i]));
			}
		} // otherwise remove items that are no longer selected
		else {
			newList = new ArrayList();
			for (int i = 0; i < oldList.size(); i++) {
				Object oldObj = oldList.get(i);
				boolean addToNewList = false;
				for (int j = 0; j < attributes.length; j++) {
					// Compares by reference, so a kept attribute must be the very object already
					// in the key.
					if (oldObj == attributes[j]) {
						newList.add(oldObj);
						addToNewList = true;
						break;
					}
				}
				if (!addToNewList) {
					// Every old attribute that is not in the new selection gets its own remove
					// command inside the same composite.
					cmd
							.compose(LogicalCommandFactory.INSTANCE
									.createRemoveEntityKeyAttributeCommand(
											label, owner, (Attribute) oldObj, false, true));
				}
			}
		}

		// then add new items to the end of the list
		for (int i = 0; i < attributes.length; i++) {
			Object obj = attributes[i];
			if (!newList.contains(obj)) {
				cmd.compose(LogicalCommandFactory.INSTANCE
						.createAddEntityKeyAttributeCommand(label, owner,
								(Attribute) obj));
			}
		}

		// All the removes and adds reach the command manager together as one composite command.
		executeCommand(cmd);
	}

	protected void removeFromKeyList(Attribute attribute) {
		// A null attribute, or a missing feature, leaves the key untouched.
		if (attribute != null) {
			EStructuralFeature feature = getObjectFeature();
			if (feature == null) {
				return;
			}

			ICommand cmd;
			cmd = LogicalCommandFactory.INSTANCE
					.createRemoveEntityKeyAttributeCommand(
							com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.REMOVE_ATTRIBUTE_CHANGE,
							(Key) getOwner(), attribute, false, true);

			executeCommand(cmd);
		}
	}

	/**
	 * Every model change in this class goes through the plugin's command manager instead of
	 * editing the key directly.
	 */
	protected void executeCommand(ICommand cmd) {
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}
}
