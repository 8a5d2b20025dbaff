/*
 * Shows and sets the partition method of an LUW storage table's partition key through a read-only
 * combo. update refills the combo from the table. In read-only mode it shows just the current
 * method and disables the combo; otherwise it lists the methods the table may use and selects the
 * current one. Picking an entry runs a command that sets the chosen method on the table, and the
 * combo is exposed as the attached control for the key list below it.
 */
package com.ibm.datatools.db2.luw.storage.ui.properties.partitionKey;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.db2.luw.ui.command.LUWCommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.DB2MaterializedQueryTable;
import com.ibm.db.models.db2.luw.LUWPartitionKey;
import com.ibm.db.models.db2.luw.LUWStorageTable;
import com.ibm.db.models.db2.luw.PartitionMethod;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class Partitionmethod extends AbstractGUIElement {
	private CCombo m_methodCombo;
	private Listener m_methodListener;
	private LUWStorageTable m_luwTable;
	
	private static String TABLE_REPLICATED_STRING = "TABLE_REPLICATED"; //$NON-NLS-1$
	
	public Partitionmethod(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		GridLayout compositeLayout = new GridLayout(2, false);
		composite.setLayout(compositeLayout);
		factory.createCLabel(composite,ResourceLoader.MQT_MAINTENANCETYPE_LABEL_TEXT);
		// READ_ONLY limits the combo text to the entries that update adds.
		m_methodCombo = factory.createCCombo(composite, SWT.READ_ONLY|SWT.DROP_DOWN|SWT.FLAT);
		m_methodListener = new Listener() {
			public void handleEvent(Event e) {
				onMethodChanged(m_methodCombo, e);
			}
		};
		m_methodCombo.addListener(SWT.Selection, m_methodListener);
		// Both Selection and DefaultSelection run onMethodChanged, so each of them can execute a
		// set-method command.
		m_methodCombo.addListener(SWT.DefaultSelection, m_methodListener);
	}

	/**
	 * Updates the combo box options
	 * 
	 */
	@Override
	public void update(SQLObject obj,boolean isReadOnly) {
		if (obj == null)
			return;
		// Old entries are cleared first so that repeated updates do not pile up items.
		clearControls();
		m_luwTable = (LUWStorageTable)obj;
		if (m_luwTable == null) {
			return;
		}

		if (isReadOnly) {
			LUWPartitionKey pk = m_luwTable.getPartitionKey();
			if (pk != null) {
				PartitionMethod method = pk.getPartitionMethod();
				if (method != null)
					m_methodCombo.add(method.getName());
				// The current method is the only entry, so index 0 selects it; when the key has no
				// method, the combo has no items.
				m_methodCombo.select(0);
			}
			EnableControls(false);
			return;
		}
		for(Iterator itor = PartitionMethod.VALUES.iterator(); itor.hasNext();) {
			PartitionMethod method = (PartitionMethod)itor.next();
			// replicated tables are only offered for materialized query tables
			if (method.getName().equals(TABLE_REPLICATED_STRING)){
				if (m_luwTable instanceof DB2MaterializedQueryTable)
					m_methodCombo.add(method.toString());
			}else{
				m_methodCombo.add(method.toString());
			}
		}
		LUWPartitionKey key = m_luwTable.getPartitionKey();
		if (key != null) {
			// The combo selection follows the key's current method, looked up by its name among
			// the listed entries.
			String name = key.getPartitionMethod().getName();
			if (name != null) {
				m_methodCombo.select(m_methodCombo.indexOf(name));
			}
		}
	}
	
	public void clearControls() {
		m_methodCombo.removeAll();
	}

	/**
	 * Enables/disables controls
	 * 
	 * @param enable
	 *            boolean flag
	 */
	public void EnableControls(boolean enable) {
		m_methodCombo.setEnabled(enable);
	}
	private void onMethodChanged(Object source, Event e) {
		// PartitionMethod.get maps the combo text back to an enum value and yields null for text
		// that matches none, in which case no command runs.
		PartitionMethod method = PartitionMethod.get(m_methodCombo.getText());
		if (method != null) {
			ICommand cmd = LUWCommandFactory.INSTANCE.createSetPartitionKeyMethodCommand(com.ibm.datatools.db2.luw.internal.ui.util.ResourceLoader.PARTITIONKEY_METHOD_CHANGE, m_luwTable, method);
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}
	}
	
	/**
	 * PartitionKeyDetails passes this combo to PartitionKeyList as its attached control.
	 */
	public Control getAttachedControl() {
		return m_methodCombo;
	}
}
