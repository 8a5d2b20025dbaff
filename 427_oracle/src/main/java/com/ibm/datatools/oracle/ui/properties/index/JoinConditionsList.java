/*
 * Shows an Oracle index's join conditions in a two-column table and edits them through model
 * commands. update() stores the index and either clears the table and disables Add for a non-join
 * index, or gives the index to a TableViewer whose content provider lists its join conditions.
 * Remove, move up and move down each build a command on the index's "joinConditions" feature and
 * run it through the DataToolsPlugin command manager. Each then selects a row and calls
 * onJoinConditionsTableItemSelectionChanged, which sets the up, down and remove controls from the
 * selection, the read-only flag and the join state. Removing a condition also drops index members
 * whose tables no longer occur in any remaining condition, all in one composite command.
 */
package com.ibm.datatools.oracle.ui.properties.index;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.oracle.internal.ui.util.ResourceLoader;
import com.ibm.db.models.oracle.OracleColumnExtension;
import com.ibm.db.models.oracle.OracleIndex;
import com.ibm.db.models.oracle.OracleIndexJoinCondition;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.CellEditor;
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
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 *
 * Lets the user view, add, remove and reorder the join conditions of an
 * Oracle join index.
 *
 */

public class JoinConditionsList extends AbstractGUIElement {
	// GUI elements that need to be referenced elsewhere.
	private Table m_table;
	/**
	 * Wraps m_table; its input is the current OracleIndex, and each row's data is one
	 * OracleIndexJoinCondition.
	 */
	private TableViewer m_tableViewer;
	private Image m_upArrowBitmap;
	private Image m_downArrowBitmap;
	private ToolBar m_toolBar;
	private Button m_addButton;
	private Button m_removeButton;
	private CLabel m_joinConditionsLabel;
	private ToolItem m_upToolBarButton;
	private ToolItem m_downToolBarButton;
	// Miscellaneous stuff that needs to be cached.
	private OracleIndex m_index;
	/**
	 * Row to select again after a delete or move, computed before the table is re-selected.
	 */
	private int m_selectedCondition=0;
	// constants
	public static String[] COLUMN_LABELS = { ResourceLoader.JC_INNER_COLUMN_TEXT, ResourceLoader.JC_OUTER_COLUMN_TEXT };
	/**
	 * Positions into both COLUMN_LABELS and m_editors; the two index constants must stay in step
	 * with the order in which addColumns creates columns.
	 */
	public final int INNER_COLUMN_INDEX = 0;
	public final int OUTER_COLUMN_INDEX = 1;
	// cell editors for the inner and outer columns
	private CellEditor[] m_editors = new CellEditor[2];

	public JoinConditionsList(Composite comp, TabbedPropertySheetWidgetFactory _factory, Control relativeComp) {
		super();
		m_selectedCondition = 0;
		// Widgets are created first because the table's form layout attaches to the label and the
		// tool bar.
		addJoinConditionsWidgets(comp, _factory, relativeComp);
		initializeJoinConditionsGrid(comp, relativeComp);
	}

	/**
	 * Creates the label, the move up/down tool bar and the add/remove buttons.
	 * @param parentComposite
	 * @param factory
	 * @param relativeComp
	 */
	private void addJoinConditionsWidgets(Composite parentComposite, TabbedPropertySheetWidgetFactory factory,
			Control relativeComp) {
		// add join conditions
		m_joinConditionsLabel = factory.createCLabel(parentComposite, "");
		FormData data = new FormData();
		// Places the label 10 pixels right of the neighbouring element's control, so this list
		// sits beside it.
		data.left = new FormAttachment(relativeComp, 10, SWT.RIGHT);
		data.top = new FormAttachment(0, 0);
		m_joinConditionsLabel.setLayoutData(data);
		m_joinConditionsLabel.setText(ResourceLoader.JOIN_CONDITIONS_LABEL_TEXT);

		m_toolBar = new ToolBar(parentComposite, SWT.FLAT);
		m_toolBar.setBackground(parentComposite.getBackground());
		m_toolBar.setSize(new Point(64, 32));
		data = new FormData();
		data.left = new FormAttachment(m_joinConditionsLabel, 0, SWT.RIGHT);
		data.top = new FormAttachment(0, 0);
		m_toolBar.setLayoutData(data);
		// Routes disposal of the tool bar to this element's dispose().
		m_toolBar.addListener(SWT.Dispose, new Listener() {
			public void handleEvent(Event e) {
				JoinConditionsList.this.dispose();
			}
		});

		m_upToolBarButton = new ToolItem(m_toolBar, SWT.NONE);
		m_upArrowBitmap = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/uparrow.gif");
		m_upToolBarButton.setImage(m_upArrowBitmap);
		m_upToolBarButton
				.setToolTipText(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.IDX_MEMBER_UP_ARROW_TOOLTIP_TEXT);
		// Up and down start disabled; only the selection handler turns them on.
		m_upToolBarButton.setEnabled(false);
		m_upToolBarButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				JoinConditionsList.this.onClickMoveUp();
			}
		});

		m_downToolBarButton = new ToolItem(m_toolBar, SWT.NONE);
		m_downArrowBitmap = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/downarrow.gif");
		m_downToolBarButton.setImage(m_downArrowBitmap);
		m_downToolBarButton
				.setToolTipText(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.IDX_MEMBER_DOWN_ARROW_TOOLTIP_TEXT);
		m_downToolBarButton.setEnabled(false);
		m_downToolBarButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				JoinConditionsList.this.onClickMoveDown();
			}
		});

		// add button
		m_addButton = factory.createButton(parentComposite, ResourceLoader.JOIN_CONDITIONS_ADD_BUTTON_LABEL_TEXT,
				SWT.FLAT);
		m_addButton.setSize(new Point(60, 25));
		m_addButton.setToolTipText(ResourceLoader.JOIN_CONDITIONS_ADD_BUTTON_TOOLTIP_TEXT);
		data = new FormData();
		data.left = new FormAttachment(m_toolBar, 10, SWT.RIGHT);
		// Top and bottom are tied to the tool bar, so the Add button takes the tool bar's height.
		data.top = new FormAttachment(m_toolBar, 0, SWT.TOP);
		data.bottom = new FormAttachment(m_toolBar, 0, SWT.BOTTOM);
		m_addButton.setLayoutData(data);
		m_addButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				JoinConditionsList.this.onAddJoinConditions();
			}
		});

		// remove button
		m_removeButton = factory.createButton(parentComposite,
				ResourceLoader.JOIN_CONDITIONS_REMOVE_BUTTON_LABEL_TEXT, SWT.FLAT);
		m_removeButton.setSize(new Point(60, 25));
		m_removeButton.setToolTipText(ResourceLoader.JOIN_CONDITIONS_REMOVE_BUTTON_TOOLTIP_TEXT);
		data = new FormData();
		data.left = new FormAttachment(m_addButton, 10, SWT.RIGHT);
		data.top = new FormAttachment(m_toolBar, 0, SWT.TOP);
		data.bottom = new FormAttachment(m_toolBar, 0, SWT.BOTTOM);
		m_removeButton.setLayoutData(data);
		m_removeButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				JoinConditionsList.this.onDeleteCondition();
			}
		});
	}

	private void initializeJoinConditionsGrid(Composite parentComposite, Control relativeComp) {
		// SWT.SINGLE means at most one row is selected, which onDeleteCondition relies on when it
		// reads getSelection()[0].
		m_table = new Table(parentComposite, SWT.FULL_SELECTION | SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL);
		m_table.setSize(new Point(360, 300));
		m_table.setHeaderVisible(true);
		m_table.setLayoutData(new GridData(GridData.FILL_BOTH));
		m_tableViewer = new TableViewer(m_table);
		m_tableViewer.setUseHashlookup(true);
		m_tableViewer.setColumnProperties(COLUMN_LABELS);
		m_table.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				JoinConditionsList.this.onJoinConditionsTableItemSelectionChanged(e);
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		m_table.addListener(SWT.KeyUp, new Listener() {
			public void handleEvent(Event e) {
				JoinConditionsList.this.onKeyUp(e);
			}
		});
		addColumns();

		// now add the formdata for the table itself
		FormData data = new FormData();
		data.left = new FormAttachment(m_joinConditionsLabel, 0, SWT.LEFT);
		// The table sits 5 pixels below the tool bar and stretches to the bottom of the parent.
		data.top = new FormAttachment(m_toolBar, 5);
		data.bottom = new FormAttachment(100, 0);
		data.height = 50; // must ensure that this is set
		m_table.setLayoutData(data);
		// m_editors was filled by addColumns above; setting it before that call would give the
		// viewer null editors.
		m_tableViewer.setCellEditors(m_editors);
		m_tableViewer.setLabelProvider(new JoinConditionsLabelProvider());
		m_tableViewer.setCellModifier(new JoinConditionsCellModifier());
		m_tableViewer.setContentProvider(new IStructuredContentProvider() {
			public Object[] getElements(Object inputElement) {
				// Rows follow the order of getJoinConditions(), so a table row index is also the
				// list position the move commands receive.
				return ((OracleIndex) inputElement).getJoinConditions().toArray();
			}

			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			}

			public void dispose() {
			}
		});
	}

	/**
	 * Adds the inner and outer columns to the table, each with a read-only
	 * text cell editor.
	 */
	private void addColumns() {
		// Both columns get read-only text editors, so cells can be activated but their text cannot
		// be typed over.
		TableColumn tableColumn = new TableColumn(m_table, SWT.LEFT, INNER_COLUMN_INDEX);
		tableColumn.setText(COLUMN_LABELS[INNER_COLUMN_INDEX]);
		tableColumn.setWidth(120);
		m_editors[INNER_COLUMN_INDEX] = new TextCellEditor(m_table, SWT.READ_ONLY);

		tableColumn = new TableColumn(m_table, SWT.LEFT, OUTER_COLUMN_INDEX);
		tableColumn.setText(COLUMN_LABELS[OUTER_COLUMN_INDEX]);
		tableColumn.setWidth(120);
		m_editors[OUTER_COLUMN_INDEX] = new TextCellEditor(m_table, SWT.READ_ONLY);
	}

	/**
	 * Called when the tool bar is disposed.
	 */
	public void dispose() {
	}

	/**
	 * Set the current index object. The object passed in is assumed to be
	 * an OracleIndex.
	 * 
	 * @param obj
	 *            the index shown by this element
	 * @param readOnly
	 *            whether the controls may be edited
	 */
	public void update(SQLObject obj, boolean readOnly) {
		// Fields are stored before the dispose check so a later call sees the latest index and
		// read-only state.
		m_index = (OracleIndex) obj;
		m_readOnly = readOnly;
		if (m_table.isDisposed()) {
			return;
		}
		if (m_index != null) {
			// A non-join index clears the rows and, having no selection, disables up, down and
			// remove; the early return skips EnableControls so Add stays disabled.
			if (!m_index.isJoin()) {
				m_addButton.setEnabled(false);
				m_table.removeAll();
				onJoinConditionsTableItemSelectionChanged(null);
				return; // quick exit if not a join index
			}
			m_addButton.setEnabled(true);
			// Reloads the rows from the index's join conditions.
			m_tableViewer.setInput(m_index);
		}
		EnableControls(!readOnly);
	}
	
	public void update(Object typeClass, String[] features) {
		// Refreshes the row showing typeClass for the changed property names in features.
		m_tableViewer.update(typeClass, features);
	}

	private void onAddJoinConditions() {
		// The dialog receives the index and makes any change to its join conditions itself.
		JoinConditionDialog dlg = new JoinConditionDialog(m_addButton.getShell(), m_index);
		dlg.setTitle(ResourceLoader.CREATE_JOIN_CONDITIONS_TITLE);
		dlg.open();
	}

	private void onKeyUp(Event e) {
		// Only the Delete key, outside read-only mode and with a row selected, removes a
		// condition.
		if (e.keyCode!=SWT.DEL) return;
		if (m_readOnly) return;
		if (m_table.getSelectionCount()<=0) return;
		onDeleteCondition();
	}
	
	private void onDeleteCondition() {
		// Stops any active cell editor before its row disappears.
		m_tableViewer.cancelEditing();
		int count = m_table.getItemCount();
		if (m_table.getSelectionCount()>0) {
			int selectedItemIndex = m_table.getSelectionIndex();
			// Picks the row to select after removal. With 3 rows, deleting row 2 selects row 1,
			// and deleting row 0 keeps 0, which is then the former row 1. With a single row the
			// result is -1, so no row is selected.
			if ( selectedItemIndex == count-1) {
				m_selectedCondition = selectedItemIndex - 1; 
			}
			else {
				m_selectedCondition = selectedItemIndex;
			}
			OracleIndexJoinCondition condition = (OracleIndexJoinCondition)m_table.getSelection()[0].getData();
			// The model change runs first; the viewer row is then removed by hand.
			removeFromJoinConditionsList(condition);
			m_tableViewer.remove(condition);
			m_table.setFocus();
			m_table.setSelection(m_selectedCondition); 
			// Refreshes the button states for the new selection.
			onJoinConditionsTableItemSelectionChanged(null);
		}
	}

	/**
	 * Nothing type specific to clear out.
	 */
	public void clearControls() {
	}	
	
	private void onClickMoveUp()
	{
		final int selectedItemIndex = m_table.getSelectionIndex();
		// getSelectionIndex is -1 with no selection, and row 0 cannot move up, so both cases are
		// ignored.
		if(selectedItemIndex > 0)
		{
			moveUpInJoinConditionsList(m_index, selectedItemIndex);
			// The moved condition now sits one row higher, so that row is selected.
			m_selectedCondition = selectedItemIndex - 1;
			m_table.setSelection(m_selectedCondition); 
			m_table.setFocus();
			onJoinConditionsTableItemSelectionChanged(null);
		}
	}

	private void onClickMoveDown()
	{
		final int selectedItemIndex = m_table.getSelectionIndex();
		// Requires a selection that is not the last row. With 3 rows, index 2 fails 2 > 2 and
		// index -1 fails the second test.
		if((m_table.getItemCount() - 1) > selectedItemIndex && -1 < selectedItemIndex)
		{
			moveDownInJoinConditionsList(m_index, selectedItemIndex);
			m_selectedCondition = selectedItemIndex + 1;
			m_table.setSelection(m_selectedCondition); 
			m_table.setFocus();
			onJoinConditionsTableItemSelectionChanged(null);
		}
	}	

	/**
	 * The event argument is never read, so callers pass null.
	 */
	private void onJoinConditionsTableItemSelectionChanged(SelectionEvent e)
	{
		if (m_readOnly) {
			m_upToolBarButton.setEnabled(false);
			m_downToolBarButton.setEnabled(false);
			m_removeButton.setEnabled(false);
			return;
		}
		if(m_index != null)
		{
			final int index = m_table.getSelectionIndex();
			boolean bMoveUpEnabled = true;
			boolean bMoveDownEnabled = true;
			boolean bRemoveEnabled = true;
			// Example: with 3 rows, row 0 gives up off, down and remove on; row 2 gives down off;
			// a single row disables both moves but keeps remove.
			if (index >= 0)
			{
				bRemoveEnabled = true;
				// A non-join index disables all three, yet the first-row and last-row checks below
				// still run and can only turn moves off.
				if (!m_index.isJoin())
				{
					bMoveUpEnabled = false;
					bMoveDownEnabled = false;
					bRemoveEnabled = false;
				}
				if (0 == index)
					bMoveUpEnabled = false;
				if ( index == (m_table.getItemCount() - 1) ) 
					bMoveDownEnabled = false;
			}
			else
			{
				bMoveUpEnabled = false;
				bMoveDownEnabled = false;
				bRemoveEnabled = false;
			}

			m_upToolBarButton.setEnabled(bMoveUpEnabled);
			m_downToolBarButton.setEnabled(bMoveDownEnabled);
			m_removeButton.setEnabled(bRemoveEnabled);

		}
	}

	void moveUpInJoinConditionsList(OracleIndex idxJoin, int selectedItemIndex)
	{
		if(idxJoin != null)
		{
			// Looks up the list feature by name and moves the element at selectedItemIndex, which
			// equals the table row.
			EStructuralFeature feature = idxJoin.eClass().getEStructuralFeature("joinConditions");
			ICommand cmd = CommandFactory.INSTANCE.createMoveUpCommand(ResourceLoader.MOVECONDITIONUP_CHANGE, idxJoin,
					feature, selectedItemIndex);
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}
	}

	void moveDownInJoinConditionsList(OracleIndex idxJoin, int selectedItemIndex)
	{
		if(idxJoin != null)
		{
			EStructuralFeature feature = idxJoin.eClass().getEStructuralFeature("joinConditions");
			ICommand cmd = CommandFactory.INSTANCE.createMoveDownCommand(ResourceLoader.MOVECONDITIONDOWN_CHANGE, idxJoin,
					feature, selectedItemIndex);
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}
	}
	
	public void removeFromJoinConditionsList(OracleIndexJoinCondition condition) {
		String label = ResourceLoader.REMOVECONDITION_CHANGE;
		// A composite command makes removing the condition and its now-unneeded members a single
		// executed step.
		EStructuralFeature feature = m_index.eClass().getEStructuralFeature("joinConditions");
		DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(label);
		cmd.compose(CommandFactory.INSTANCE.createRemoveCommand(label, m_index, feature, condition));
// now we want to remove the columns from the Index that are no longer required.
		Set<org.eclipse.datatools.modelbase.sql.tables.Table> fromTables = getReducedJoinIndexFromTableList(m_index, condition);
// iterate over the index members
		EList members = condition.getIndex().getMembers();
		Iterator memberIterator = members.iterator();
		while(memberIterator.hasNext()) {
			IndexMember member = (IndexMember)memberIterator.next();
			// Example: with conditions A.x=B.y and B.z=C.w, removing the second leaves {A, B}, so
			// members on columns of C are queued. Removing the last condition leaves an empty set,
			// so every member is queued.
			if (!fromTables.contains(member.getColumn().getTable()))  {
				feature = m_index.eClass().getEStructuralFeature("members");
				cmd.compose(CommandFactory.INSTANCE.createRemoveCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.REMOVECOLUMN_CHANGE, 
							m_index, feature, member));
			}
		}		
		// All queued removals run through the command manager as one command.
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}		
	
	private Set getReducedJoinIndexFromTableList(OracleIndex index, OracleIndexJoinCondition excludeCondition) {
		// Tables are ordered and compared by name only, so two tables with the same name count as
		// one entry, and contains() matches by name.
		Set fromList = new TreeSet(new Comparator() {
			public int compare(Object object1, Object object2) 
				{
					return ((org.eclipse.datatools.modelbase.sql.tables.Table)object1).getName().compareTo(((org.eclipse.datatools.modelbase.sql.tables.Table)object2).getName());
				}
			});
		// False for a null index, which then yields an empty set.
		if (index instanceof OracleIndex) {
			OracleIndex theIndex = (OracleIndex)index;
			EList joinConditions = theIndex.getJoinConditions();
			for (int ndx=0; ndx<joinConditions.size(); ndx++) {
				Object obj = joinConditions.get(ndx);
				if (obj instanceof OracleIndexJoinCondition) {
					OracleIndexJoinCondition condition = (OracleIndexJoinCondition)obj;
// The excluded condition is the one being removed, so its tables are not considered.
					if (condition==excludeCondition) continue;
// Get the tables
					EList columns = condition.getJoinColumns();
					for (int dndx=0; dndx<columns.size(); dndx++) {
						Object extObj = columns.get(dndx);
						// Each join column is an OracleColumnExtension wrapping the Column;
						// extensions without a column or a table are skipped.
						OracleColumnExtension extension = (OracleColumnExtension)extObj;
						Column column = (Column)extension.getSQLObject();
						if (column!=null) {
							org.eclipse.datatools.modelbase.sql.tables.Table table = column.getTable();
							if (table!=null) {
								fromList.add(table);
							}
						}
					}
				}
			}
		}
		return fromList;
	}
	
	public void EnableControls(boolean enable)
	{
		// Add follows the flag directly, while the other controls are only forced off here.
		m_addButton.setEnabled(enable);
		if (!enable)
		{
			m_downToolBarButton.setEnabled(false);
			m_upToolBarButton.setEnabled(false);
			m_removeButton.setEnabled(false);
		}
		else
			onJoinConditionsTableItemSelectionChanged(null);
	}	
	
}
