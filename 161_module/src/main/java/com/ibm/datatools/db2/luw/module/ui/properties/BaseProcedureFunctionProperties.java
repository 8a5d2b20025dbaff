package com.ibm.datatools.db2.luw.module.ui.properties;

import com.ibm.datatools.core.ui.properties.CommonTableCursor;
import com.ibm.datatools.db2.luw.module.icons.ImageDescription;
import com.ibm.datatools.db2.luw.module.l10n.Messages;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.luw.LUWModule;
import com.ibm.db.models.db2.luw.LUWModuleObject;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The table of a module's procedures or functions on the module's property sheet: a tool bar
 * (new, delete, edit the body in the SQL editor) above a table of name, body and published. The
 * subclasses give the columns, the viewer's providers and what new, delete and edit do.
 */
public abstract class BaseProcedureFunctionProperties extends AbstractGUIElement {

	protected static final String SPACE = " "; //$NON-NLS-1$

	protected LUWModule m_module;
	protected Table m_table;
	protected TableViewer m_tableViewer;
	protected CellEditor[] m_editors = new CellEditor[3];
	protected CommonTableCursor m_cursor;
	protected ToolItem m_newToolItem;
	protected ToolItem m_deleteToolItem;
	protected ToolItem m_editToolItem;

	public BaseProcedureFunctionProperties(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		super();
		parent.setLayout(new GridLayout(1, false));
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.db2.luw.module.ui.module_details"); //$NON-NLS-1$

		ToolBar toolbar = new ToolBar(parent, SWT.FLAT);
		toolbar.setBackground(parent.getBackground());
		m_newToolItem = new ToolItem(toolbar, SWT.NONE);
		m_newToolItem.setToolTipText(ResourceLoader.NEW_TOOLTIP);
		final Image addImage = ImageDescription.getAddDescriptor().createImage();
		m_newToolItem.setImage(addImage);
		m_newToolItem.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				addImage.dispose();
			}
		});
		m_newToolItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				onNewSelected(e);
			}
		});
		m_deleteToolItem = new ToolItem(toolbar, SWT.NONE);
		m_deleteToolItem.setEnabled(false);
		m_deleteToolItem.setToolTipText(ResourceLoader.DELETE_TOOLTIP);
		m_deleteToolItem.setImage(resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/delete.gif")); //$NON-NLS-1$
		m_deleteToolItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				onDeleteSelected();
			}
		});
		m_editToolItem = new ToolItem(toolbar, SWT.NONE);
		m_editToolItem.setEnabled(false);
		m_editToolItem.setText("..."); //$NON-NLS-1$
		m_editToolItem.setToolTipText(Messages.LUW_MODULE_PROC_FUNC_EDIT_TOOLTIP);
		m_editToolItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				onEditSelected(e);
			}
		});

		m_table = new Table(parent, SWT.SINGLE | SWT.FULL_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL);
		m_table.setHeaderVisible(true);
		GridData gd = new GridData(GridData.FILL_BOTH);
		gd.heightHint = 50;
		gd.widthHint = 50;
		m_table.setLayoutData(gd);
		m_tableViewer = new TableViewer(m_table);
		m_tableViewer.setUseHashlookup(true);
		m_table.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				onTableItemSelectionChanged(e);
			}
		});
		addColumns();
		setTableViewerProperties();
		m_cursor = new CommonTableCursor(m_tableViewer);
	}

	/** Adds the table's columns and their cell editors (m_editors, by column). */
	protected abstract void addColumns();

	/** Sets the viewer's column properties, cell editors, label and content providers and cell modifier. */
	protected abstract void setTableViewerProperties();

	/** Deletes the selected object from the module. */
	protected abstract void onDeleteSelected();

	/** Opens the selected object's body in the SQL editor. */
	protected abstract void onEditSelected(SelectionEvent e);

	/** Sets the body (the path of the file that holds it) of a module object. */
	protected abstract void setBody(LUWModuleObject obj, String inPath);

	/** Ends any edit in progress before a new object is added; the subclasses add it. */
	protected void onNewSelected(SelectionEvent e) {
		if (m_tableViewer.isCellEditorActive()) {
			for (CellEditor editor : m_tableViewer.getCellEditors()) {
				if (editor != null && editor.isActivated()) {
					editor.deactivate();
				}
			}
		}
	}

	public void update(SQLObject obj, boolean isReadOnly) {
		super.update(obj, isReadOnly);
		m_module = (LUWModule) obj;
		if (m_table.isDisposed()) {
			return;
		}
		m_tableViewer.setInput(m_module);
		onTableItemSelectionChanged(null);
		if (m_table.getSelectionCount() == 0 && m_table.getItemCount() > 0) {
			m_table.setSelection(0);
			m_cursor.setSelection(m_table.getItem(0), 0);
			m_cursor.setVisible(true);
		}
	}

	public void onTableItemSelectionChanged(SelectionEvent e) {
		if (!canModify()) {
			EnableControls(false);
			return;
		}
		m_newToolItem.setEnabled(true);
		boolean selected = m_table.getSelectionCount() > 0;
		m_deleteToolItem.setEnabled(selected);
		m_editToolItem.setEnabled(selected);
		if (selected) {
			if (e != null && e.getSource().equals(m_newToolItem)) {
				m_cursor.setSelection(m_table.getSelectionIndex(), 0);
			} else {
				m_cursor.setSelection(m_table.getSelectionIndex(), m_cursor.getColumn());
			}
		}
	}

	public void EnableControls(boolean enabled) {
		m_newToolItem.setEnabled(enabled);
		m_deleteToolItem.setEnabled(enabled && m_table.getSelectionCount() > 0);
		m_editToolItem.setEnabled(enabled && m_table.getSelectionCount() > 0);
	}
}
