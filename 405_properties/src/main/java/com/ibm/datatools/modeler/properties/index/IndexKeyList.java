/*
 * Lists an index's members in a form-laid-out table and writes each change as a command. A title
 * label, an optional toolbar of arrows and the "..." button share one row under attachedControl,
 * with the table beneath. The content provider ignores its input and reads members(), a copy of
 * the list held under feature(). feature, choices and replaceCommand are hooks that
 * IncludedMembersList overrides to aim the same controls at another list. Until update sets an
 * Index, canModify is false and the handlers do nothing.
 */
package com.ibm.datatools.modeler.properties.index;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.constraints.IncrementType;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.dialogs.ListSelectionDialog;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * An index's key members: their columns and sort orders (the order edited in place through
 * ColCellModifier), moved with the arrows, chosen with "..." from the table's columns and removed
 * with the Delete key; each change a command of the data tools' command manager.
 */
public class IndexKeyList extends AbstractGUIElement {

	/**
	 * Both the header texts and the viewer's column properties of the key list; the subclass
	 * passes its own single label instead.
	 */
	public static String[] COLUMN_LABELS = { ResourceLoader.COL_MEMBER_TEXT, ResourceLoader.COL_SORT_ORDER_TEXT };

	protected final Table m_table;
	protected final TableViewer m_tableViewer;
	protected final Button m_addButton;
	private final ToolItem m_upItem;
	private final ToolItem m_downItem;
	protected Index m_index;

	public IndexKeyList(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		this(parent, factory, attachedControl, ResourceLoader.KEY_MEMBERS_LABEL_TEXT, COLUMN_LABELS, true);
	}

	/**
	 * ordered decides whether the arrow buttons, the two cell editors and ColCellModifier exist;
	 * without them, rows can be neither reordered nor edited in place.
	 */
	protected IndexKeyList(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl, String title,
			String[] columns, boolean ordered) {
		Label label = factory.createLabel(parent, title == null ? "" : title); //$NON-NLS-1$
		FormData data = new FormData();
		data.left = new FormAttachment(0, 0);
		// The label sits 8 pixels under the control above, or at the top when there is none.
		data.top = attachedControl != null ? new FormAttachment(attachedControl, 8, SWT.BOTTOM) : new FormAttachment(0, 0);
		label.setLayoutData(data);

		ToolBar toolBar = new ToolBar(parent, SWT.FLAT);
		toolBar.setBackground(parent.getBackground());
		// Left null when not ordered, which is why enableArrows returns early on null.
		m_upItem = ordered ? new ToolItem(toolBar, SWT.NONE) : null;
		m_downItem = ordered ? new ToolItem(toolBar, SWT.NONE) : null;
		if (ordered) {
			// the arrow icons are not in the tree: the arrows are shown as text
			m_upItem.setText("\u25B2"); //$NON-NLS-1$
			m_upItem.setToolTipText(ResourceLoader.MOVE_UP_TOOLTIP);
			m_downItem.setText("\u25BC"); //$NON-NLS-1$
			m_downItem.setToolTipText(ResourceLoader.MOVE_DOWN_TOOLTIP);
			m_upItem.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					onMove(-1);
				}
			});
			m_downItem.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					onMove(1);
				}
			});
		}
		data = new FormData();
		data.left = new FormAttachment(label, 10, SWT.RIGHT);
		data.top = new FormAttachment(label, 0, SWT.CENTER);
		toolBar.setLayoutData(data);
		m_addButton = factory.createButton(parent, "...", SWT.FLAT); //$NON-NLS-1$
		data = new FormData();
		data.left = new FormAttachment(toolBar, 4, SWT.RIGHT);
		data.top = new FormAttachment(label, 0, SWT.CENTER);
		m_addButton.setLayoutData(data);
		m_addButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				onAdd();
			}
		});

		m_table = factory.createTable(parent, SWT.SINGLE | SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		m_table.setHeaderVisible(true);
		m_table.setLinesVisible(true);
		for (int i = 0; i < columns.length; i++) {
			TableColumn column = new TableColumn(m_table, SWT.LEFT);
			column.setText(columns[i] == null ? "" : columns[i]); //$NON-NLS-1$
			column.setWidth(150);
		}
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(m_addButton, 4, SWT.BOTTOM);
		data.height = 100;
		m_table.setLayoutData(data);
		m_table.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				enableArrows();
			}
		});
		m_table.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				// Pressing Delete is the only way to remove the selected member.
				if (e.keyCode == SWT.DEL)
					onRemove();
			}
		});

		m_tableViewer = new TableViewer(m_table);
		m_tableViewer.setColumnProperties(columns);
		m_tableViewer.setContentProvider(new IStructuredContentProvider() {
			public Object[] getElements(Object input) {
				// Rows come from members() rather than from the input, so a null index gives no
				// rows.
				return members().toArray();
			}

			public void dispose() {
			}

			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			}
		});
		m_tableViewer.setLabelProvider(new ColLabelProvider());
		if (ordered) {
			// The sort-order combo lists ASC then DESC, using the IncrementType literal names.
			String[] orders = { IncrementType.ASC_LITERAL.getName(), IncrementType.DESC_LITERAL.getName() };
			m_tableViewer.setCellEditors(new CellEditor[] { new TextCellEditor(m_table), new ComboBoxCellEditor(m_table, orders, SWT.READ_ONLY) });
			m_tableViewer.setCellModifier(new ColCellModifier(this));
		}
	}

	/** The feature of the index that holds this list's members. */
	protected EStructuralFeature feature() {
		// Reached only with m_index set, since members() tests it and the handlers test canModify
		// first.
		return m_index.eClass().getEStructuralFeature("members"); //$NON-NLS-1$
	}

	/** The columns offered by "...". */
	protected IStructuredContentProvider choices() {
		return new IndexContentProvider();
	}

	/** The command that makes the chosen columns the members. */
	protected IDataToolsCommand replaceCommand(ArrayList columns) {
		return CommandFactory.INSTANCE.createReplaceIndexMemberCommand(ResourceLoader.ADDCOLUMN_CHANGE, m_index, columns);
	}

	protected List members() {
		// Copies the feature's list, so the viewer and the handlers work on a snapshot, and a
		// missing index gives an empty list.
		return m_index == null ? new ArrayList() : new ArrayList((List) m_index.eGet(feature()));
	}

	public void update(SQLObject obj, boolean readOnly) {
		super.update(obj, readOnly);
		m_index = obj instanceof Index ? (Index) obj : null;
		if (m_table.isDisposed())
			return;
		m_tableViewer.setInput(m_index);
		m_tableViewer.refresh();
		m_addButton.setEnabled(canModify());
		enableArrows();
	}

	public boolean canModify() {
		// m_readOnly is not declared here; it is inherited from AbstractGUIElement.
		return m_index != null && !m_readOnly;
	}

	private void onAdd() {
		if (!canModify())
			return;
		// The dialog gets m_index as input, so choices() decides which columns it offers, labelled
		// by IndexLabelProvider.
		ListSelectionDialog dialog = new ListSelectionDialog(m_addButton.getShell(), m_index, choices(), new IndexLabelProvider(),
				ResourceLoader.SELECT_TEXT);
		dialog.setTitle(ResourceLoader.SELECT_COLUMNS);
		List current = new ArrayList();
		// Pre-checks the columns of the current members, unwrapping each member to its column so
		// it matches the dialog's column elements.
		for (Iterator it = members().iterator(); it.hasNext();)
			current.add(((IndexMember) it.next()).getColumn());
		dialog.setInitialElementSelections(current);
		if (dialog.open() == ListSelectionDialog.OK) {
			// The result is the whole checked set, so replaceCommand replaces the list rather than
			// adding to it; cancelling runs no command.
			DataToolsPlugin.getDefault().getCommandManager().execute(replaceCommand(new ArrayList(Arrays.asList(dialog.getResult()))));
			m_tableViewer.refresh();
			enableArrows();
		}
	}

	private void onRemove() {
		int index = m_table.getSelectionIndex();
		if (!canModify() || index < 0)
			return;
		DataToolsPlugin.getDefault().getCommandManager().execute(CommandFactory.INSTANCE.createRemoveCommand(
				ResourceLoader.REMOVECOLUMN_CHANGE, m_index, feature(), (IndexMember) members().get(index)));
		m_tableViewer.refresh();
		// Selects the row above the removed one, or the first row: removing index 2 selects 1, and
		// removing index 0 selects 0.
		m_table.select(Math.max(0, index - 1));
		enableArrows();
	}

	private void onMove(int by) {
		int index = m_table.getSelectionIndex();
		// With two members, index 1 cannot move down (target 2) and index 0 cannot move up (target
		// -1).
		if (!canModify() || index < 0 || index + by < 0 || index + by >= members().size())
			return;
		String label = by < 0 ? ResourceLoader.MOVEUP_CHANGE : ResourceLoader.MOVEDOWN_CHANGE;
		DataToolsPlugin.getDefault().getCommandManager().execute(by < 0
				? CommandFactory.INSTANCE.createMoveUpCommand(label, m_index, feature(), index)
				: CommandFactory.INSTANCE.createMoveDownCommand(label, m_index, feature(), index));
		m_tableViewer.refresh();
		// The move commands take the position from before the move; the selection then follows the
		// member to index + by.
		m_table.select(index + by);
		enableArrows();
	}

	private void enableArrows() {
		if (m_upItem == null)
			return;
		int index = m_table.getSelectionIndex();
		m_upItem.setEnabled(canModify() && index > 0);
		// With four rows, index 3 enables only Up, index 0 only Down, and no selection disables
		// both.
		m_downItem.setEnabled(canModify() && index >= 0 && index < m_table.getItemCount() - 1);
	}

	public Control getAttachedControl() {
		return m_table;
	}

	public void EnableControls(boolean enable) {
		// Only the "..." button and the table follow enable, the button also needing canModify;
		// the arrows are left as they are.
		m_addButton.setEnabled(enable && canModify());
		m_table.setEnabled(enable);
	}
}
