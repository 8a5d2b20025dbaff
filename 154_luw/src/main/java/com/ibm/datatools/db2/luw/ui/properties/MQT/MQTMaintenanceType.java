/*
 * Shows and edits the maintenance type of a DB2 materialized query table in a tabbed property
 * sheet through a read-only drop-down. The constructor lays out the combo and its label and hooks
 * selection events. update fills the combo from the model: every MaintenanceType value when
 * editable, or just the current one, disabled, when read-only. A selection runs a set command on
 * the maintainedBy feature and then calls update again so the combo reflects the model.
 */
package com.ibm.datatools.db2.luw.ui.properties.MQT;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.DB2MaterializedQueryTable;
import com.ibm.db.models.db2.luw.MaintenanceType;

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

public class MQTMaintenanceType extends AbstractGUIElement {

	private CCombo m_maintTypeCombo = null;
	private Listener m_maintTypeListener = null;
	private DB2MaterializedQueryTable m_mqt = null;
	
	public MQTMaintenanceType(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		// READ_ONLY keeps the user from typing, so the combo text is always one of the listed
		// entries.
		m_maintTypeCombo = factory.createCCombo(composite, SWT.FLAT | SWT.READ_ONLY | SWT.DROP_DOWN);
		FormData data = new FormData();
		// The combo starts 110 pixels from the left edge, leaving room for the label, and
		// stretches to the right edge.
		data.left = new FormAttachment(0, 110);
		data.right = new FormAttachment(100, 0);
		// Placing the top under the given control stacks this row below the previous element.
		data.top = new FormAttachment(attachedControl, 0);
		m_maintTypeCombo.setLayoutData(data);
		m_maintTypeListener = new Listener() {
			public void handleEvent(Event e) {
				onMaintenanceTypeChanged(m_maintTypeCombo, e);
			}
		};
		// Both plain and default selection lead to the same handler.
		m_maintTypeCombo.addListener(SWT.Selection, m_maintTypeListener);
		m_maintTypeCombo.addListener(SWT.DefaultSelection, m_maintTypeListener);		

		CLabel Label = factory.createCLabel(composite, ResourceLoader.MQT_MAINTENANCETYPE_LABEL_TEXT);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		// The label ends 5 pixels left of the combo and is centred on it vertically.
		data.right = new FormAttachment(m_maintTypeCombo, -5);
		data.top = new FormAttachment(m_maintTypeCombo, 0, SWT.CENTER);
		Label.setLayoutData(data);
	}
	
	
	public void update(SQLObject obj, boolean isReadOnly){
		// A null object leaves the controls as they were, without clearing them.
		if(obj == null) return;
		// Entries are removed first so repeated updates do not pile up duplicates.
		clearControls();
		m_readOnly = isReadOnly;
		m_mqt = (DB2MaterializedQueryTable)obj;
		if (m_mqt == null)return;
		if (!isReadOnly) {
			EnableControls(true);
			Iterator itor = MaintenanceType.VALUES.iterator();
			MaintenanceType type;
			while(itor.hasNext()){
				type = (MaintenanceType)itor.next();
				m_maintTypeCombo.add(type.toString());
			}
			// The current value is found by its name among the listed entries and selected.
			m_maintTypeCombo.select(m_maintTypeCombo.indexOf(m_mqt.getMaintainedBy().getName()));
		} else {
			// Read-only mode lists only the current type, selects it and disables the combo.
			m_maintTypeCombo.add(m_mqt.getMaintainedBy().getName());
			m_maintTypeCombo.select(0);
			EnableControls(false);
		}
	}
	 	
	
    public void clearControls(){
    	m_maintTypeCombo.removeAll();
    }
    
	public void EnableControls(boolean enable){
		m_maintTypeCombo.setEnabled(enable);
	}

	private void onMaintenanceTypeChanged(Object source, Event e){
		// The combo text is mapped back to a MaintenanceType; a null result skips the change.
		MaintenanceType rt = MaintenanceType.get(m_maintTypeCombo.getText());
		if (rt != null){
			EStructuralFeature feature = m_mqt.eClass().getEStructuralFeature("maintainedBy");
			// Running a set command through the command manager, rather than setting the value
			// directly, routes the change through the shared command stack.
			ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.MQT_MAINTENANCETYPE_CHANGE, m_mqt, feature, rt);
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			// Refilling the combo from the model keeps it in step with what the command stored.
			update(m_mqt, m_readOnly);
		}
	}

	/**
	 * Returned so the next element can attach below this combo.
	 */
	public Control getAttachedControl(){
		return m_maintTypeCombo;
	}
}
