package com.ibm.datatools.modeler.properties.common;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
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
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.dialogs.ListSelectionDialog;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.osgi.service.prefs.Preferences;

/**
 * The ordered column list of a key-like object (a constraint's or a foreign key's members): the
 * columns with their types, up and down arrows that move the selected column, a "..." button that
 * picks the members from the columns that getColumnContentProvider offers, and the Delete key that
 * removes the selected column. Each change is one command of the data tools' command manager.
 * Subclasses say which object and feature hold the members (getOwner, getObjectFeature) and how
 * the rows are loaded (loadColumns).
 */
public abstract class KeyList extends AbstractGUIElement implements IKeyList {

	/** The data tools' preferences (the key migration option); none outside a running platform. */
	protected static final Preferences instanceNode = preferences();

	private static Preferences preferences() {
		try {
			return InstanceScope.INSTANCE.getNode("com.ibm.datatools.core.ui"); //$NON-NLS-1$
		} catch (RuntimeException | Error e) {
			return null;
		}
	}

	public static final String[] COLUMN_LABELS = { ResourceLoader.COL_NAME_TEXT, ResourceLoader.COL_DATATYPE_TEXT };

	protected Table m_table;
	protected TableViewer m_tableViewer;
	protected Label m_keyColumnsLabel;
	protected Button m_addButton;
	protected ToolItem m_upButton;
	protected ToolItem m_downButton;
	/** The row selected after a load: the one last selected or moved. */
	protected int m_selectedCol = 0;
	protected boolean m_enabled = true;

	public KeyList(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		ToolBar toolBar = new ToolBar(composite, SWT.FLAT);
		toolBar.setBackground(composite.getBackground());
		FormData data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.top = attachedControl != null ? new FormAttachment(attachedControl, 4, SWT.BOTTOM) : new FormAttachment(0, 0);
		toolBar.setLayoutData(data);

		m_upButton = new ToolItem(toolBar, SWT.NONE);
		// the arrow icons are not in the tree: the arrows are shown as text
		m_upButton.setText("\u25B2"); //$NON-NLS-1$
		m_upButton.setToolTipText(ResourceLoader.MOVE_UP_TOOLTIP);
		m_upButton.setEnabled(false);
		m_upButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				onMove(-1);
			}
		});
		m_downButton = new ToolItem(toolBar, SWT.NONE);
		m_downButton.setText("\u25BC"); //$NON-NLS-1$
		m_downButton.setToolTipText(ResourceLoader.MOVE_DOWN_TOOLTIP);
		m_downButton.setEnabled(false);
		m_downButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				onMove(1);
			}
		});

		m_addButton = factory.createButton(composite, "...", SWT.FLAT); //$NON-NLS-1$
		data = new FormData();
		data.left = new FormAttachment(toolBar, 10, SWT.RIGHT);
		data.top = new FormAttachment(toolBar, 0, SWT.TOP);
		data.bottom = new FormAttachment(toolBar, 0, SWT.BOTTOM);
		m_addButton.setLayoutData(data);
		m_addButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				onAddColumns();
			}
		});

		m_keyColumnsLabel = factory.createLabel(composite, ResourceLoader.KEY_COLUMNS_LABEL_TEXT, SWT.NONE);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.top = new FormAttachment(toolBar, 4, SWT.BOTTOM);
		m_keyColumnsLabel.setLayoutData(data);

		m_table = factory.createTable(composite, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER);
		m_table.setHeaderVisible(true);
		m_table.setLinesVisible(true);
		for (int i = 0; i < COLUMN_LABELS.length; i++) {
			TableColumn column = new TableColumn(m_table, SWT.LEFT, i);
			column.setText(COLUMN_LABELS[i] == null ? "" : COLUMN_LABELS[i]); //$NON-NLS-1$
			column.setWidth(150);
		}
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(m_keyColumnsLabel, 2, SWT.BOTTOM);
		data.bottom = new FormAttachment(100, 0);
		data.height = 120;
		m_table.setLayoutData(data);
		m_table.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				onKeyListSelectionChanged(e);
			}
		});
		m_table.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.keyCode == SWT.DEL)
					onRemove();
			}
		});

		m_tableViewer = new TableViewer(m_table);
		m_tableViewer.setColumnProperties(COLUMN_LABELS);
		m_tableViewer.setLabelProvider(new ColumnLabelProvider());
		m_tableViewer.setContentProvider(new IStructuredContentProvider() {
			public Object[] getElements(Object input) {
				return members().toArray();
			}

			public void dispose() {
			}

			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			}
		});
	}

	/** The columns that now make up the key, in their order. */
	protected List members() {
		EObject owner = getOwner();
		EStructuralFeature feature = getObjectFeature();
		if (owner == null || feature == null || !feature.isMany())
			return new ArrayList();
		return new ArrayList((List) owner.eGet(feature));
	}

	public void update(SQLObject obj, boolean readOnly) {
		setObject(obj);
		super.update(obj, readOnly);
		if (m_table.isDisposed())
			return;
		if (getObject() == null) {
			clearControls();
			return;
		}
		EnableControls(!readOnly && queryIsKeyListChangeable(getObject()));
		loadColumns();
	}

	/** Loads the members as the table's rows and selects the row last selected. */
	public void loadColumns() {
		m_table.removeAll();
		List columns = members();
		for (int i = 0; i < columns.size(); i++)
			m_tableViewer.insert(columns.get(i), i);
		m_table.select(m_selectedCol);
		onKeyListSelectionChanged(null);
	}

	public void clearControls() {
		m_table.removeAll();
		onKeyListSelectionChanged(null);
	}

	public boolean queryIsKeyListChangeable(SQLObject obj) {
		return true;
	}

	/** The arrows follow the selection: up unless the first row, down unless the last; one row only. */
	protected void onKeyListSelectionChanged(SelectionEvent e) {
		if (m_table.isDisposed())
			return;
		int index = m_table.getSelectionIndex();
		boolean single = m_enabled && m_table.getSelectionCount() == 1;
		if (index >= 0)
			m_selectedCol = index;
		m_upButton.setEnabled(single && index > 0);
		m_downButton.setEnabled(single && index < m_table.getItemCount() - 1);
	}

	/** Offers the columns of getColumnContentProvider with the members checked; the result is the new key. */
	protected void onAddColumns() {
		if (getObject() == null)
			return;
		ListSelectionDialog dialog = new ListSelectionDialog(m_addButton.getShell(), getObject(), getColumnContentProvider(),
				new ColumnLabelProvider(), ResourceLoader.SELECT_TEXT);
		dialog.setTitle(ResourceLoader.SELECT_COLUMNS);
		dialog.setInitialElementSelections(members());
		if (dialog.open() == ListSelectionDialog.OK) {
			addToKeyList(dialog.getResult());
			loadColumns();
		}
	}

	private void onMove(int by) {
		int index = m_table.getSelectionIndex();
		List columns = members();
		if (index < 0 || index + by < 0 || index + by >= columns.size())
			return;
		moveInKeyList(getOwner(), (Column) columns.get(index), index, index + by);
		m_selectedCol = index + by;
		loadColumns();
	}

	private void onRemove() {
		int index = m_table.getSelectionIndex();
		List columns = members();
		if (!m_enabled || index < 0 || index >= columns.size())
			return;
		removeFromKeyList(getOwner(), (Column) columns.get(index), index);
		m_selectedCol = Math.max(0, index - 1);
		loadColumns();
	}

	/** Makes the chosen columns the key: members no longer chosen are removed, new ones appended in order. */
	protected void addToKeyList(Object[] sourceObjects) {
		EObject owner = getOwner();
		EStructuralFeature feature = getObjectFeature();
		if (owner == null || feature == null)
			return;
		String label = ResourceLoader.ADDCOLUMN_CHANGE;
		List chosen = Arrays.asList(sourceObjects);
		List old = members();
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
		List gone = new ArrayList(old);
		gone.removeAll(chosen);
		if (!gone.isEmpty())
			cmd.compose(CommandFactory.INSTANCE.createRemoveCommand(label, owner, feature, gone));
		List added = new ArrayList(chosen);
		added.removeAll(old);
		if (!added.isEmpty())
			cmd.compose(CommandFactory.INSTANCE.createAddCommand(label, owner, feature, added));
		if (cmd.canExecute())
			executeCommand(cmd);
	}

	protected void moveInKeyList(EObject owner, Column column, int selIndex, int newIndex) {
		EStructuralFeature feature = getObjectFeature();
		if (feature == null || selIndex == newIndex)
			return;
		String label = newIndex > selIndex ? ResourceLoader.MOVEDOWN_CHANGE : ResourceLoader.MOVEUP_CHANGE;
		executeCommand(newIndex > selIndex
				? CommandFactory.INSTANCE.createMoveDownCommand(label, owner, feature, selIndex)
				: CommandFactory.INSTANCE.createMoveUpCommand(label, owner, feature, selIndex));
	}

	protected void removeFromKeyList(EObject owner, Column col, int selIndex) {
		EStructuralFeature feature = getObjectFeature();
		if (feature == null)
			return;
		executeCommand(CommandFactory.INSTANCE.createRemoveCommand(ResourceLoader.REMOVECOLUMN_CHANGE, owner, feature, col));
	}

	/** Runs a change of the key through the command manager (undoable); the relationship dialog's list runs it at once. */
	protected void executeCommand(ICommand cmd) {
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}

	public Control getAttachedControl() {
		return m_table;
	}

	public void EnableControls(boolean enable) {
		m_enabled = enable;
		m_addButton.setEnabled(enable);
		onKeyListSelectionChanged(null);
	}

	public void dispose() {
	}
}
