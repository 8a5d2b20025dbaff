package com.ibm.datatools.logical.ui.properties.inversionEntry;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.index.ColCellModifier;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.logical.InversionEntry;
import com.ibm.db.models.logical.InversionEntryMember;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Property-sheet element listing the members of an InversionEntry in a two-column table. Up/down
 * toolbar buttons reorder members, Delete removes one, and "..." opens the member dialog. Every
 * model change goes through the DataToolsPlugin command manager.
 */
public class InversionEntryMemberList extends AbstractGUIElement {
	private Table m_table;

	private TableViewer m_tableViewer;

	private Image m_upArrowBitmap;

	private Image m_downArrowBitmap;

	private ToolBar m_toolBar;

	private Button m_addButton;

	private CLabel m_keyMembersLabel;

	private ToolItem m_upToolBarButton;

	private ToolItem m_downToolBarButton;

	private InversionEntry m_inversionEntry;

	private int m_selectedMember = 0;

	public static String[] COLUMN_LABELS = {
			ResourceLoader.COL_MEMBER_TEXT,
		    ResourceLoader.COL_DATATYPE_TEXT};

	// These constants represent the array IDs that correspond to the columns
	public final int KEY_COLUMN_INDEX = 0;

	public final int DATATYPE_COLUMN_INDEX = 1;

	// The array of JFace table cell editors
	private ComboBoxCellEditor m_orderEditor = null;

	/**
	 * Indexed by KEY_COLUMN_INDEX and DATATYPE_COLUMN_INDEX; addColumns fills both slots before
	 * setCellEditors hands the array to the viewer.
	 */
	private CellEditor[] m_editors = new CellEditor[3];

	public InversionEntryMemberList(Composite parent,
			TabbedPropertySheetWidgetFactory factory, Control attachControl) {
		super();
		m_selectedMember = 0;
		// Order matters: the toolbar must exist before the table is created, because the table
		// attaches its top to m_toolBar.
		AddKeyColumnWidgets(parent, factory, attachControl);
		InitializeKeyColumnsGrid(parent, m_toolBar);
	}

	private void AddKeyColumnWidgets(Composite parent,
			TabbedPropertySheetWidgetFactory factory, Control label) {
		// Create the label for the member list
		m_keyMembersLabel = factory.createCLabel(parent,
				"");
		FormData data = new FormData();
		data.left = new FormAttachment(0, 0);
		m_keyMembersLabel.setLayoutData(data);
		// Set the text to the appropriate value
		m_keyMembersLabel.setText(ResourceLoader.KEY_MEMBERS_LABEL_TEXT);
		// Now create the toolbar
		m_toolBar = new ToolBar(parent, SWT.FLAT);
		((FormData) m_keyMembersLabel.getLayoutData()).top = new FormAttachment(m_toolBar, 0, SWT.CENTER);
		m_toolBar.setBackground(parent.getBackground());
		Point size = new Point(64, 32);
		m_toolBar.setSize(size);
		data = new FormData();
		data.left = new FormAttachment(m_keyMembersLabel, 0, SWT.RIGHT);
		data.top = new FormAttachment(0, 0);
		m_toolBar.setLayoutData(data);
		// Release resources when the toolbar is disposed
		m_toolBar.addListener(SWT.Dispose, new Listener() {
			public void handleEvent(Event event) {
				dispose();
			}
		});
		// Add the up button
		m_upToolBarButton = new ToolItem(m_toolBar, SWT.NONE);
		m_upArrowBitmap = resourceLoader
				.queryImage("com/ibm/datatools/modeler/properties/util/icons/uparrow.gif");
		m_upToolBarButton.setImage(m_upArrowBitmap);
		// Both move buttons start disabled. onMemberTableItemSelectionChanged enables them once a
		// row that can move is selected.
		m_upToolBarButton.setEnabled(false);

		// Add the button listener
		m_upToolBarButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				onClickMoveUp();
			}
		});
		// Add the down button
		m_downToolBarButton = new ToolItem(m_toolBar, SWT.NONE);
		m_downArrowBitmap = resourceLoader
				.queryImage("com/ibm/datatools/modeler/properties/util/icons/downarrow.gif");
		m_downToolBarButton.setImage(m_downArrowBitmap);
		m_downToolBarButton.setEnabled(false);
		// Add the button listener
		m_downToolBarButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				onClickMoveDown();
			}
		});
		m_addButton = factory.createButton(parent, "...", SWT.FLAT); //$NON-NLS-1$
		size = new Point(60, 25);
		m_addButton.setSize(size);
		data = new FormData();
		data.left = new FormAttachment(m_toolBar, 10, SWT.RIGHT);
		data.top = new FormAttachment(m_toolBar, 0, SWT.TOP);
		data.bottom = new FormAttachment(m_toolBar, 0, SWT.BOTTOM);
		m_addButton.setLayoutData(data);
		m_addButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				onAddMembers();
			}
		});
	}

	/**
	 * Creates the member table and aligns its top below the given control.
	 * 
	 * @param parent
	 * @param attachControl
	 */
	private void InitializeKeyColumnsGrid(Composite parent, Control attachControl) {
		// Create the SWT table
		m_table = new Table(parent, SWT.SINGLE | SWT.H_SCROLL
				| SWT.V_SCROLL | SWT.FULL_SELECTION);
		Point size = new Point(360, 300);
		m_table.setSize(size);
		// Show the table header
		m_table.setHeaderVisible(true);
		// Must tell the layout that this control should excessively fill the
		// space
		m_table.setLayoutData(new GridData(GridData.FILL_HORIZONTAL
				| GridData.VERTICAL_ALIGN_FILL | GridData.FILL_VERTICAL));
		m_tableViewer = new TableViewer(m_table);
		// Set the use hashlookup to improve performance when
		// retrieving elements.
		m_tableViewer.setUseHashlookup(true);
		// Set the column properties to the table viewer
		m_tableViewer.setColumnProperties(COLUMN_LABELS);
		// Add the selection listener
		m_table.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				onMemberTableItemSelectionChanged(event);
			}

			public void widgetDefaultSelected(SelectionEvent event) {
				// do nothing
			}
		});
		// Only SWT.DEL acts on key release; every other key is ignored.
		m_table.addListener(SWT.KeyUp, new Listener() {
			public void handleEvent(Event event) {
				onKeyUp(event);
			}
		});
		// Add all the columns
		addColumns();
		// Hook up the control events and align the grid
		FormData data = new FormData();
		data.left = new FormAttachment(0, 0);
		// The table sits 5 pixels below attachControl and stretches to the bottom of the parent
		// form.
		data.top = new FormAttachment(attachControl, 5);
		data.bottom = new FormAttachment( 100, 000 );
		// This replaces the GridData set earlier; only this FormData stays on the table.
		m_table.setLayoutData(data);
		// Set the editors, cell modifier, labels, content
		// providers
		m_tableViewer.setCellEditors(m_editors);
		m_tableViewer.setLabelProvider(new InversionEntryMemberTableViewerLabelProvider());
		m_tableViewer.setCellModifier(new ColCellModifier(this));
		m_tableViewer.setContentProvider(new IStructuredContentProvider() {
			// The input must be an InversionEntry. Rows come out in members-list order, so a table
			// index is also the list index used by the move commands.
			public Object[] getElements(Object element) {
				InversionEntry invEntry = (InversionEntry) element;
				return invEntry.getMembers().toArray();
			}

			public void inputChanged(Viewer viewer, Object oldInput,
					Object newInput) {
			}

			public void dispose() {
			}
		});
	}

	private void addColumns() {
		// Create the key column (0)
		TableColumn column = new TableColumn(m_table, SWT.LEFT,
				KEY_COLUMN_INDEX);
		column.setText(COLUMN_LABELS[KEY_COLUMN_INDEX]);
		column.setWidth(120);
		// Both editors are read-only, so cells can be activated but their text cannot be changed
		// here.
		m_editors[KEY_COLUMN_INDEX] = new TextCellEditor(m_table, SWT.READ_ONLY);
		column = new TableColumn(m_table, SWT.LEFT,
				DATATYPE_COLUMN_INDEX);
		column.setText(COLUMN_LABELS[DATATYPE_COLUMN_INDEX]);
		column.setWidth(120);
		m_editors[DATATYPE_COLUMN_INDEX] = new TextCellEditor(m_table, SWT.READ_ONLY);
	}

	public void dispose() {
	}

	/**
	 * The entry and the read-only flag are stored even when the table is disposed. A null entry
	 * leaves the previous input showing.
	 */
	public void update(SQLObject obj, boolean readOnly) {
		// Cleanup any prior references
		m_inversionEntry = (InversionEntry) obj;
		m_readOnly = readOnly;
		if (m_table.isDisposed())
			return;
		// Now update any bindings
		if (m_inversionEntry != null) {
			m_tableViewer.setInput(m_inversionEntry);
		}
		// Turn on the controls
		EnableControls(!readOnly);
	}

	/**
	 * Refreshes the labels of one element for the given column properties.
	 */
	public void update(Object o, String[] aStrings) {
		m_tableViewer.update(o, aStrings);
	}

	/**
	 * This method compares an InversionEntryMember to a table item and returns
	 * true if they represent the same member
	 * 
	 * @param src
	 * @param dest
	 * @return
	 */
	protected boolean Equals(InversionEntryMember src, TableItem dest) {
		// first check to see if the name is the same
		if ((src.getAttribute() != null) && (src.getAttribute().getName()
								.compareTo(dest.getText()) == 0)) {
			return true;
		} else if ((src.getExpression() != null) && (src.getExpression().compareTo(dest.getText()) == 0)) {
			return true;
		} else {
			// If the name is not the same then return false
			return false;
		}
	}

	private void onAddMembers() {
		InversionEntryMemberDialog dialog = new InversionEntryMemberDialog(
				m_addButton.getShell(), m_inversionEntry, new InversionEntryAttributeContentProvider(),
				new InversionEntryAttributeLabelProvider(), new InversionEntryExpressionContentProvider(),
				new InversionEntryExpressionLabelProvider());
		// Blocking keeps open() from returning until the dialog closes, so the button state below
		// reflects its outcome.
		dialog.setBlockOnOpen(true);
		dialog.open();
		// This will cause the move buttons to be set correctly
		onMemberTableItemSelectionChanged(null);
		return;
	}

	private void onKeyUp(Event event) {
		switch (event.keyCode) {
		case SWT.DEL:
			if (!m_readOnly)
				onDeleteMembers();
			break;
		default:
			break;
		}
		return;
	}

	/**
	 * The last remaining member is never deleted. When the bottom row goes, selection moves up one
	 * row; otherwise it keeps the same index, which now holds the next row. Example: with 4 rows,
	 * deleting index 3 selects 2, and deleting index 1 selects 1 (the former index 2).
	 */
	private void onDeleteMembers() {
		int memberCount = m_table.getItemCount();
		// Now check to see that at least one member remains
		if (memberCount == 1) {
			// If this is being disabled then do nothing
			return;
		} else if (m_table.getSelectionCount() > 0) {
			// Which row is selected?
			int selectedItemIndex = m_table.getSelectionIndex();
			// Set the select index to the one above the deleted member
			if (selectedItemIndex == (memberCount - 1))
				m_selectedMember = --selectedItemIndex;
			// Otherwise, set it to the one below
			else
				m_selectedMember = selectedItemIndex;
			// Now get the member from the current item
			InversionEntryMember member = (InversionEntryMember) m_table.getSelection()[0]
					.getData();
			// Remove the selected member from the inversion entry
			removeFromKeyList(member);
			// Remove the member from the data
			m_tableViewer.remove(member);
			m_table.setFocus();
			m_table.setSelection(m_selectedMember);
			onMemberTableItemSelectionChanged(null);
		}
	}

	private void enableControls(boolean enable) {
		m_keyMembersLabel.setEnabled(enable);
	}

	public void clearControls() {
	}

	/*
	 * These are the move up and down event handlers for the member list
	 */
	private void onClickMoveUp() {
		// when this button is pressed there will be a selected
		// table item in position > 0 because this button will
		// only be enabled when one row is selected and it is not
		// first row in the table
		int index = m_table.getSelectionIndex();
		// Up is allowed only from index 1 onward; -1 (no selection) and 0 fall through.
		if (index > 0) {
			// it is acceptable to use the index directly
			// with the selection in a single selection
			// table
			InversionEntryMember member = (InversionEntryMember) m_table
					.getSelection()[0].getData();
			moveUpInKeyList(m_inversionEntry, index);
			// Selection follows the moved member, e.g. index 3 becomes 2.
			m_selectedMember = index - 1;
			m_table.setSelection(m_selectedMember);
			m_table.setFocus();
			onMemberTableItemSelectionChanged(null);
		}
	}

	private void onClickMoveDown() {
		// when this button is pressed there will be a selected
		// table item in position < size - 1 because this button will
		// only be enabled when one item is selected and it is not
		// the last table item
		int index = m_table.getSelectionIndex();
		// Down is allowed only for 0 <= index < count - 1. With 5 rows, indexes 0 to 3 may move.
		if (((m_table.getItemCount() - 1) > index) && (-1 < index)) {
			// it is acceptable to use the index directly
			// with the selection in a single selection
			// table
			InversionEntryMember member = (InversionEntryMember) m_table
					.getSelection()[0].getData();
			this.moveDownInKeyList(m_inversionEntry, index);
			m_selectedMember = index + 1;
			m_table.setSelection(m_selectedMember);
			m_table.setFocus();
			onMemberTableItemSelectionChanged(null);
		}
	}

	/**
	 * The event may be null; callers pass null after programmatic selection changes. In read-only
	 * mode every button is disabled, including "...".
	 */
	private void onMemberTableItemSelectionChanged(SelectionEvent event) {
		if (m_readOnly) {
			EnableControls(false);
			return;
		}
		// When the selection changes update the move buttons
		if (null != m_inversionEntry) {
			boolean upButtonEnabled = true;
			boolean downButtonEnabled = true;
			// Enable/disable the up and down buttons
			int index = m_table.getSelectionIndex();
			// With a single row, index 0 is both first and last, so both buttons stay off.
			if (index >= 0) {
				// Do not enable the up button if the first item is selected
				if (index == 0)
					upButtonEnabled = false;
				// Do not enable the down button if the last
				// item is selected
				if (index == (m_table.getItemCount() - 1))
					downButtonEnabled = false;
			} else {
				upButtonEnabled = false;
				downButtonEnabled = false;
			}
			m_upToolBarButton.setEnabled(upButtonEnabled);
			m_downToolBarButton.setEnabled(downButtonEnabled);
		}
	}

	public boolean queryIsKeyListChangeable(InversionEntry invEntry) {
		return true;
	}

	/*
	 * This moves a member up in the inversion entry.
	 */
	void moveUpInKeyList(InversionEntry invEntry, int index) {
		if (invEntry != null) {

			EStructuralFeature feature = invEntry.eClass()
					.getEStructuralFeature("members");
			ICommand cmd = CommandFactory.INSTANCE
					.createMoveUpCommand(
							ResourceLoader.MOVEUP_CHANGE,
							invEntry, feature,
							index);
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}
	}

	/*
	 * This moves a member down in the inversion entry.
	 */
	void moveDownInKeyList(InversionEntry invEntry, int index) {
		if (invEntry != null) {
			EStructuralFeature feature = invEntry.eClass()
					.getEStructuralFeature("members");

			ICommand cmd = CommandFactory.INSTANCE
					.createMoveDownCommand(ResourceLoader.MOVEDOWN_CHANGE, invEntry, feature, index);
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}
	}
	
	/**
	 * Requires m_inversionEntry to be set by update() beforehand.
	 */
	public void removeFromKeyList(InversionEntryMember member) {
		EStructuralFeature feature_key = m_inversionEntry.eClass()
				.getEStructuralFeature("members");
		ICommand cmd = CommandFactory.INSTANCE
				.createRemoveCommand(
						ResourceLoader.REMOVECOLUMN_CHANGE,
						m_inversionEntry,
						feature_key, member);
		DataToolsPlugin.getDefault()
				.getCommandManager().execute(cmd);

	}

	public Control getAttachedControl() {
		return this.m_table;
	}

	/**
	 * Enables both move buttons regardless of selection; onMemberTableItemSelectionChanged narrows
	 * them afterwards.
	 */
	public void EnableControls(boolean enable) {
		m_addButton.setEnabled(enable);
		m_downToolBarButton.setEnabled(enable);
		m_upToolBarButton.setEnabled(enable);
	}

}
