/*
 * Shows and edits the optimize-query flag of a DB2 materialized query table as a check box in a
 * tabbed property sheet. The constructor lays out the check box and its label and hooks its
 * selection. update copies the model's flag into the check box and enables it, then disables it
 * when read-only. Toggling runs a set command on the optimizeQuery feature through the command
 * manager and calls update again so the box mirrors the model.
 */
package com.ibm.datatools.db2.luw.ui.properties.MQT;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.DB2MaterializedQueryTable;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class MQTOptimizeQuery extends AbstractGUIElement {

	private Button m_optimizeQueryCheckbox = null;
	private SelectionListener m_optimizeQueryListener = null;
	private DB2MaterializedQueryTable m_mqt = null;
	
	public MQTOptimizeQuery(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		// The check box has no text of its own; the label beside it carries the caption.
		m_optimizeQueryCheckbox =  factory.createButton(composite, "", SWT.CHECK | SWT.FLAT);
		FormData data = new FormData();
		data.left = new FormAttachment(0, 110);
		// Only left and top are attached, so the check box keeps its natural width below the given
		// control.
		data.top = new FormAttachment(attachedControl, 0);
		m_optimizeQueryCheckbox.setLayoutData(data);
		m_optimizeQueryListener = new SelectionListener(){
			// Default selection is ignored; only a plain toggle changes the model.
			public void widgetDefaultSelected(SelectionEvent e) {}
			public void widgetSelected(SelectionEvent e) {
				onOptimizeQueryChanged(m_optimizeQueryCheckbox, e);
			}
		};
		m_optimizeQueryCheckbox.addSelectionListener(m_optimizeQueryListener);
		
		CLabel Label = factory.createCLabel(composite, ResourceLoader.MQT_OPTIMIZEQUERY_LABEL_TEXT);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(m_optimizeQueryCheckbox, -5);
		// The label ends 5 pixels left of the check box and is centred on it vertically.
		data.top = new FormAttachment(m_optimizeQueryCheckbox, 0, SWT.CENTER);
		Label.setLayoutData(data);
	}
	
	
	public void update(SQLObject obj, boolean isReadOnly){
		// A null object leaves the check box unchanged.
		if (obj == null) return;
		clearControls();
		m_mqt = (DB2MaterializedQueryTable)obj;
		m_readOnly = isReadOnly;
		if (m_mqt != null){			
			m_optimizeQueryCheckbox.setSelection(m_mqt.isOptimizeQuery());
			// The check box is enabled first and disabled again just below for a read-only object.
			EnableControls(true);
			// The check box is enabled first and disabled again when the object is read-only.
			if (isReadOnly) {				
				EnableControls(false);
			}
		} else {
			EnableControls(false);
		}
	}
	 	
	
    /**
     * Nothing to clear, since update always overwrites the check box state.
     */
    public void clearControls(){
    }
    
	public void EnableControls(boolean enable){
		m_optimizeQueryCheckbox.setEnabled(enable);
	}

	private void onOptimizeQueryChanged(Object source, SelectionEvent e){
		// The check box already shows its new state when the listener runs, so this is the value
		// to store.
		Boolean optimizeQuery = new Boolean(m_optimizeQueryCheckbox.getSelection());
		EStructuralFeature feature = m_mqt.eClass().getEStructuralFeature("optimizeQuery");
		ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.MQT_OPTIMIZEQUERY_CHANGE, m_mqt, feature, optimizeQuery);
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		// Calling update again re-reads the stored flag and applies the read-only state once more.
		update(m_mqt, m_readOnly);
	}
	/**
	 * Returned so the next element can attach below this check box.
	 */
	public Control getAttachedControl(){
		return m_optimizeQueryCheckbox;
	}
}
