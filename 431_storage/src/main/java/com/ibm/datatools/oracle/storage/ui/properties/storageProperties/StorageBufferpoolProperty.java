/*
 * Shows and edits the buffer pool of an Oracle tablespace, partitionable table or index as a
 * read-only drop-down in a tabbed property sheet. The constructor fills the combo with every
 * BufferPoolType value in order and puts a label to its left. update reads the storage properties
 * from the model object and selects the matching entry. onBufferpoolChanged turns a new choice
 * into a set command on the bufferpool feature, then refreshes. The combo index and the enum value
 * are used as the same number in both directions.
 */
package com.ibm.datatools.oracle.storage.ui.properties.storageProperties;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.oracle.storage.internal.ui.util.ResourceLoader;
import com.ibm.db.models.oracle.BufferPoolType;
import com.ibm.db.models.oracle.OracleIndex;
import com.ibm.db.models.oracle.OraclePartitionableTable;
import com.ibm.db.models.oracle.OracleStorageProperties;
import com.ibm.db.models.oracle.OracleTablespace;

import java.util.Iterator;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class StorageBufferpoolProperty extends AbstractGUIElement {

	private static ResourceLoader resourceLoader = ResourceLoader.INSTANCE;
	private SQLObject m_object;
	private OracleStorageProperties m_properties;

	private CCombo m_bufferpoolCombo;
	private Listener m_bufferpoolListener;

	public StorageBufferpoolProperty(Composite composite,
			TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		m_bufferpoolCombo = factory.createCCombo(composite, SWT.READ_ONLY
				| SWT.DROP_DOWN);
		FormData data = new FormData();
		// The combo begins 110 pixels from the left edge and stretches to the right edge, leaving
		// room for the label.
		data.left = new FormAttachment(0, 110);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(0, 4);
		// Items are added in VALUES order so that update can select by getValue and the handler
		// can map an index back with BufferPoolType.get.
		for (Iterator bpItor = BufferPoolType.VALUES.iterator(); bpItor
				.hasNext();) {
			m_bufferpoolCombo.add(bpItor.next().toString());
		}
		m_bufferpoolCombo.setLayoutData(data);
		m_bufferpoolListener = new Listener() {
			public void handleEvent(Event e) {
				onBufferpoolChanged(e);
			}
		};
		// A change is committed only when the combo loses focus or gets a default selection, not
		// on each Selection event.
		m_bufferpoolCombo.addListener(SWT.FocusOut,
				m_bufferpoolListener);
		m_bufferpoolCombo.addListener(SWT.DefaultSelection,	 m_bufferpoolListener);

		// Create and configure the label
		CLabel bufferpoolLabel = factory.createCLabel(composite, resourceLoader
				.queryString("oracle.storage.ui.properties.storage.bufferPool"));
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(m_bufferpoolCombo, -5);
		data.top = new FormAttachment(m_bufferpoolCombo, 0, SWT.CENTER);
		bufferpoolLabel.setLayoutData(data);
	}

	public void update(SQLObject obj,
			boolean readOnly) {

		// Does nothing once the combo is disposed, because SWT throws on calls to a disposed
		// widget.
		if (m_bufferpoolCombo.isDisposed())
			return;

		super.update(obj, readOnly);

		// Save the data model element
		m_object = obj;

		// If obj is none of these three types, m_properties keeps the value from the previous
		// call.
		if (m_object instanceof OracleTablespace)
			m_properties = ((OracleTablespace) m_object).getProperties();
		else if (m_object instanceof OraclePartitionableTable)
			m_properties = ((OraclePartitionableTable) m_object)
					.getProperties();
		else if (m_object instanceof OracleIndex)
			m_properties = ((OracleIndex) m_object).getProperties();

		if (m_properties != null) {
			BufferPoolType bpType = m_properties.getBufferpool();
			if (bpType != null) {
				// With no buffer pool set in the model, the combo is cleared.
				m_bufferpoolCombo.select(bpType.getValue());
			} else
				clearControls();
		} else
			clearControls();

		// Update the control status
		EnableControls(!readOnly);
	}

	private void onBufferpoolChanged(Event e) {
		if (m_properties == null)
			return;

		int newValue = -1;
		int oldValue = -1;

		try {
			newValue = m_bufferpoolCombo.getSelectionIndex();
			// If the model has no buffer pool, this throws and oldValue stays -1. Any real
			// selection then counts as a change: picking index 2 gives 2 != -1, so the command
			// runs.
			oldValue = m_properties.getBufferpool().getValue();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// A selection index of -1 means nothing is chosen, and no command is issued.
		if (newValue >= 0 && oldValue != newValue) {
			String label = resourceLoader
					.queryString("oracle.storage.ui.properties.bufferpool_Change");
			// the bufferpool attribute of the storage properties
			EStructuralFeature feature = m_properties.eClass()
					.getEStructuralFeature("bufferpool");
			ICommand cmd = CommandFactory.INSTANCE.createSetCommand(label,
					m_properties, feature, BufferPoolType.get(newValue));
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			// The properties object matches none of the type checks in update, so m_properties is
			// kept and the combo is reloaded from the value just set.
			update(m_properties, m_readOnly);
		}

	}

	/**
	 * update calls this with the inverse of readOnly.
	 */
	public void EnableControls(boolean enable) {
		m_bufferpoolCombo.setEnabled(enable);
	}

	public void clearControls() {
		m_bufferpoolCombo.setText("");
	}

}
