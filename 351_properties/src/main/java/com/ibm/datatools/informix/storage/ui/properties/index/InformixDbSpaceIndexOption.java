package com.ibm.datatools.informix.storage.ui.properties.index;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.informix.storage.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.informix.constraints.ConstraintsPackage;
import com.ibm.db.models.informix.constraints.InformixIndex;
import com.ibm.db.models.informix.schema.InformixDatabase;
import com.ibm.db.models.informix.storage.InformixStorageSpace;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The dbspace an Informix index is stored in, chosen among the dbspaces of its database (none: the index goes where
 * Informix puts it); a choice is one undoable command through the command manager. Like the table's distribution
 * scheme, it is shown but not edited in a physical data model or when read-only.
 */
public class InformixDbSpaceIndexOption extends AbstractGUIElement {

	private final CCombo m_dbSpaceCombo;

	private InformixIndex m_index;

	private boolean isPhysicalDataModel;

	public InformixDbSpaceIndexOption(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		composite.setLayout(new GridLayout(2, false));
		factory.createCLabel(composite, ResourceLoader.FRAGMENTATION_DBSPACE_LABEL);
		m_dbSpaceCombo = factory.createCCombo(composite, SWT.FLAT | SWT.READ_ONLY | SWT.DROP_DOWN);
		m_dbSpaceCombo.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				onDbSpaceChanged();
			}
		});
	}

	/** Shows the dbspaces of the index's database, its own selected (the first, empty entry when it has none). */
	public void update(SQLObject obj, boolean readOnly) {
		m_index = (InformixIndex) obj;
		m_readOnly = readOnly;
		m_dbSpaceCombo.removeAll();
		m_dbSpaceCombo.add(""); //$NON-NLS-1$
		InformixDatabase database = getDatabase();
		if (database != null) {
			for (Object dbSpace : database.getDbspaces()) {
				m_dbSpaceCombo.add(((InformixStorageSpace) dbSpace).getName());
			}
		}
		InformixStorageSpace current = m_index.getStorageSpace();
		int index = current == null ? 0 : m_dbSpaceCombo.indexOf(current.getName());
		m_dbSpaceCombo.select(Math.max(index, 0));
		m_dbSpaceCombo.setEnabled(!(m_readOnly || isPhysicalDataModel));
	}

	/** Set when the index is shown from a physical data model (the Data Project Explorer, the physical diagram). */
	public void setPhysicalDataModelFlag(boolean flag) {
		this.isPhysicalDataModel = flag;
	}

	public void clearControls() {
		m_dbSpaceCombo.removeAll();
	}

	public void EnableControls(boolean enable) {
		m_dbSpaceCombo.setEnabled(enable);
	}

	public Control getAttachedControl() {
		return m_dbSpaceCombo;
	}

	private InformixDatabase getDatabase() {
		if (m_index.getTable() == null || m_index.getTable().getSchema() == null) {
			return null;
		}
		Database database = m_index.getTable().getSchema().getDatabase();
		return database instanceof InformixDatabase ? (InformixDatabase) database : null;
	}

	/** Stores the index in the dbspace chosen (in none for the empty entry). */
	private void onDbSpaceChanged() {
		String name = m_dbSpaceCombo.getText();
		InformixDatabase database = getDatabase();
		InformixStorageSpace dbSpace = name.length() == 0 || database == null ? null : database.getDbspace(name);
		if (dbSpace == m_index.getStorageSpace()) {
			return;
		}
		DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand("set dbspace"); //$NON-NLS-1$
		cmd.add(CommandFactory.INSTANCE.createSetCommand("set dbspace", m_index, //$NON-NLS-1$
				ConstraintsPackage.eINSTANCE.getInformixIndex_StorageSpace(), dbSpace));
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}
}
