/*
 * A property element for a DB2 table's data capture setting, shown as a read-only combo with a
 * none entry and a changes entry. update refills the combo from the table and decides whether it
 * is enabled. The selection listener maps the chosen text back to a DataCaptureType and writes it
 * through a set command. For LUW tables at database version 9.5 or lower, data capture and row
 * compression are treated as exclusive: the combo is disabled while row compression is on, and
 * choosing changes turns row compression off.
 */
package com.ibm.datatools.db2.internal.ui.properties;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.internal.ui.util.ResourceLoader;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.DB2Table;
import com.ibm.db.models.db2.DataCaptureType;
import com.ibm.db.models.db2.luw.LUWTable;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class DataCapture extends AbstractGUIElement {
	
	private CCombo m_dataCaptureCombo;
	
	private Listener m_listener;
	
	private DB2Table m_table;
	
	private Label label;
	public DataCapture(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		label = factory.createLabel(composite, ResourceLoader.DATA_CAPTURE_PROPERTY_LABEL_TEXT_UI_, SWT.NONE );
		int labelWidth = label.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		m_dataCaptureCombo = factory.createCCombo(composite, SWT.READ_ONLY | SWT.DROP_DOWN | SWT.FLAT);
		FormData data = new FormData();
		
		
		// A wide label pushes the combo 15 pixels past it; for example, a 120-pixel label puts the
		// combo at 135. Any label up to 105 pixels gets the fixed offset of 110.
		if(labelWidth > 105){
			data.left = new FormAttachment(0, labelWidth + 15);
		}else{
			data.left = new FormAttachment(0, 110);
		}
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
		m_dataCaptureCombo.setLayoutData(data);		
		
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(m_dataCaptureCombo, 0);
		data.top = new FormAttachment(m_dataCaptureCombo, 0, SWT.CENTER);
		label.setLayoutData(data);
		
        // The same listener handles both Selection and DefaultSelection events.
        m_listener = new Listener() {
            public void handleEvent(final Event event) {
                onDataCaptureChanged(m_dataCaptureCombo, event);
            }
        };
        m_dataCaptureCombo.addListener(SWT.Selection,
                m_listener);
        m_dataCaptureCombo.addListener(SWT.DefaultSelection,
                m_listener);
	}
	/**
	 * Expects obj to be a DB2Table, since it is cast without a check. Items are rebuilt on every
	 * call, and if the table's value matches neither literal, nothing is selected.
	 */
	public void update(SQLObject obj, boolean readOnly)  {
		super.update(obj,readOnly);
		if(obj == null) return;
		
		m_table = (DB2Table)obj;
		
		clearControls();
		m_dataCaptureCombo.add(ResourceLoader.DATA_CAPTURE_COMBO_ITEM_NONE);
		m_dataCaptureCombo.add(ResourceLoader.DATA_CAPTURE_COMBO_ITEM_CHANGE);
		
		String dataCapture = null;
		if(m_table.getDataCapture() == DataCaptureType.NONE_LITERAL) {
			dataCapture = ResourceLoader.DATA_CAPTURE_COMBO_ITEM_NONE;
		} else if(m_table.getDataCapture() == DataCaptureType.CHANGES_LITERAL) {
			dataCapture = ResourceLoader.DATA_CAPTURE_COMBO_ITEM_CHANGE;
		}
		
		
		if(dataCapture!=null) m_dataCaptureCombo.select( m_dataCaptureCombo.indexOf(dataCapture));
		// Read-only mode disables the combo and stops here; otherwise the version rule below may
		// override the enablement.
		EnableControls(!readOnly);
		if(readOnly) return;
		if(m_table instanceof LUWTable) {
			LUWTable tb = (LUWTable)m_table;
			Database db = SQLObjectUtilities.getDatabase(m_table);
	 		// For example, version 9.5 with row compression on disables the combo, while a version
	 		// parsed as 9.7 skips this block and leaves the combo enabled.
	 		if (db!=null && ModelHelper.getVersionAsFloat(db.getVersion())<=9.5f){
	 			if(tb.isRowCompression()) {
	 				EnableControls(false);
	 			} else {
	 				EnableControls(true);
	 			}
	 		}	
		}
	}
	/**
	 * Combo text is matched ignoring case. Unknown text, or a type whose name equals the table's
	 * current one, returns without building a command, so selecting the current entry again
	 * changes nothing.
	 */
	private void onDataCaptureChanged(Object source, Event event) {
		try {
			String dc = m_dataCaptureCombo.getText();
			DataCaptureType type = null;
			if(dc.equalsIgnoreCase(ResourceLoader.DATA_CAPTURE_COMBO_ITEM_NONE)) {
				type = DataCaptureType.NONE_LITERAL;
			} else if(dc.equalsIgnoreCase(ResourceLoader.DATA_CAPTURE_COMBO_ITEM_CHANGE)) {
				type = DataCaptureType.CHANGES_LITERAL;
			}
			if(type == null || type.getName().compareTo(m_table.getDataCapture().getName()) == 0) return;
			EStructuralFeature feature = m_table.eClass().getEStructuralFeature("dataCapture");
			ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.DATA_CAPTURE_SET_COMMAND_LABEL, m_table, feature, type);
			// Both listeners are detached while the command runs and reattached in finally, so
			// selection events raised during execution do not re-enter this handler, even if
			// execution throws.
			m_dataCaptureCombo.removeListener(SWT.Selection, m_listener);
			m_dataCaptureCombo.removeListener(SWT.DefaultSelection, m_listener);
			try {
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			} finally {
				m_dataCaptureCombo.addListener(SWT.Selection, m_listener);
				m_dataCaptureCombo.addListener(SWT.DefaultSelection, m_listener);
			}
			// Choosing changes on an LUW table at version 9.5 or lower also sets rowCompression to
			// false, through a second command executed after the first.
			if(m_table instanceof LUWTable 
					&& type != DataCaptureType.NONE_LITERAL) {
			 		Database db = SQLObjectUtilities.getDatabase(m_table);
			 		if (db!=null && ModelHelper.getVersionAsFloat(db.getVersion())<=9.5f){
				 		EStructuralFeature feature2 = m_table.eClass().getEStructuralFeature("rowCompression");
						if(feature != null) {
							ICommand cmd2 = CommandFactory.INSTANCE.createSetCommand("rowCompression", m_table, feature2, Boolean.valueOf(false));
							if(cmd2.canExecute()) {
								DataToolsPlugin.getDefault().getCommandManager().execute(cmd2);
							}
						}
			 		}
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	public void clearControls() {
		m_dataCaptureCombo.removeAll();
	}
	public void EnableControls(boolean enable) {
		m_dataCaptureCombo.setEnabled(enable);
	}
	/**
	 * Returned so the next element can be laid out below the combo.
	 */
	public Control getAttachedControl() {
		return m_dataCaptureCombo;
	}
}
