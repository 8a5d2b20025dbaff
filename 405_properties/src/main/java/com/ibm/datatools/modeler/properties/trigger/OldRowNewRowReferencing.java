/*
 * Shows and edits a trigger's old-row and new-row referencing names in two side-by-side text
 * fields. update loads both names from the Trigger and works out which fields may be edited. The
 * one shared listener commits a field's text by running a set command through the plugin's command
 * manager, then calls update again so the fields reflect the model. update must be given a trigger
 * before any edit event arrives, because onTextChanged reads m_trigger directly.
 */
package com.ibm.datatools.modeler.properties.trigger;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.TextChangeListener;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.ActionGranularityType;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class OldRowNewRowReferencing extends AbstractGUIElement {

  	private Text m_oldRow;

  	private Text m_newRow;

  	/**
  	 * Trigger from the most recent update call; onTextChanged reads the current values from it and
  	 * writes the new ones to it.
  	 */
  	private Trigger m_trigger;

  	private Listener m_oldRowListener;
  	private Listener m_newRowListener;
  	/**
  	 * Shared by both fields; onTextChanged tells the two apart by the widget of the event.
  	 */
  	private Listener m_listener;

  	public OldRowNewRowReferencing(Composite composite, TabbedPropertySheetWidgetFactory factory, 
  									Control attachedControl) {
    	CLabel rowLabel = factory.createCLabel(composite, ResourceLoader.TRIGGER_ROWS_LABEL);
    	m_oldRow = factory.createText(composite, ""); //$NON-NLS-1$
    	m_newRow = factory.createText(composite, ""); //$NON-NLS-1$
    	CLabel oldRowLabel = factory.createCLabel(composite, ResourceLoader.TRIGGER_OLDROW);
    	CLabel newRowLabel = factory.createCLabel(composite, ResourceLoader.TRIGGER_NEWROW);

    	// The row label is centred on attachedControl. The old-row field spans from 105 px to 15
    	// px short of the middle, and the new-row field from the middle plus 105 px to the right
    	// edge. Each caption sits 5 px into its half, centred on its field.
    	FormData data = new FormData();
    	data.left = new FormAttachment(0, 0);
    	data.top = new FormAttachment(attachedControl, 0, SWT.CENTER);
    	rowLabel.setLayoutData(data);

    	data = new FormData();
    	data.left = new FormAttachment(0, 105);
    	data.right = new FormAttachment(50, -15);
    	data.top = new FormAttachment(rowLabel, 0);
    	m_oldRow.setLayoutData(data);

    	data = new FormData();
    	data.left = new FormAttachment(0, 5);
    	data.top = new FormAttachment(m_oldRow, 0, SWT.CENTER);
    	oldRowLabel.setLayoutData(data);
    	oldRowLabel.setToolTipText(ResourceLoader.TRIGGER_OLDROW_TOOLTIP);

    	data = new FormData();
    	data.left = new FormAttachment(50, 105);
    	data.right = new FormAttachment(100, 0);
    	data.top = new FormAttachment(rowLabel, 0);
    	m_newRow.setLayoutData(data);

    	data = new FormData();
    	data.left = new FormAttachment(50, 5);
    	data.top = new FormAttachment(m_newRow, 0, SWT.CENTER);
    	newRowLabel.setLayoutData(data);
    	newRowLabel.setToolTipText(ResourceLoader.TRIGGER_NEWROW_TOOLTIP);

    	m_listener = new TextChangeListener() {
			protected void changeProperty(Event e) {
				onTextChanged(e);
			}
		};
    	// Changes are committed when a field loses focus or on default selection (Enter), not on
    	// every keystroke.
    	m_oldRow.addListener(SWT.FocusOut, m_listener);
    	m_oldRow.addListener(SWT.DefaultSelection, m_listener);
    	m_newRow.addListener(SWT.FocusOut, m_listener);
    	m_newRow.addListener(SWT.DefaultSelection, m_listener);
  	}

  	public void update(SQLObject obj, boolean readOnly) {
    	m_trigger = (Trigger)obj;
        m_readOnly = readOnly;
    	boolean canEnableOld = true;
    	boolean canEnableNew = true;
    	String dbVendor = ""; //$NON-NLS-1$
    	// With a null trigger the field text is left as it was, but editability below still
    	// follows readOnly.
    	if (m_trigger != null) {
    		String oldRowText = m_trigger.getOldRow();
    		if (oldRowText != null) {
    			m_oldRow.setText(oldRowText);
    		} else {
    			m_oldRow.setText(""); //$NON-NLS-1$
    		}
    		String newRowText = m_trigger.getNewRow();
    		if (newRowText != null) {
    			m_newRow.setText(newRowText);
    		} else {
    			m_newRow.setText(""); //$NON-NLS-1$
    		}
    		// Both fields are re-enabled first because an earlier update may have disabled them
    		// for a different trigger.
    		m_oldRow.setEnabled(true);
    		m_newRow.setEnabled(true);
    		
       		// An insert trigger has no old row and a delete trigger has no new row, so that field
       		// is cleared and locked.
       		if (m_trigger.isInsertType()) {
    			m_oldRow.setText(""); //$NON-NLS-1$
    			m_oldRow.setEnabled(false);
    			canEnableOld = false;
       		}
    		if (m_trigger.isDeleteType()) {
    			m_newRow.setText(""); //$NON-NLS-1$
    			m_newRow.setEnabled(false);
    			canEnableNew = false;
    		}
    		// If the database or vendor lookup fails, dbVendor stays empty and the DB2 rule below
    		// is skipped rather than aborting the update.
    		try {
		    	dbVendor = SQLObjectUtilities.getDatabase(m_trigger).getVendor();
    		} catch (Exception e) {
        		e.printStackTrace();
    		}
    		// A vendor name containing "DB2" (case-sensitive match) combined with statement
    		// granularity clears and locks both fields.
    		if (dbVendor.indexOf("DB2") >= 0 && m_trigger.getActionGranularity().equals(ActionGranularityType.STATEMENT_LITERAL)) {
    			m_oldRow.setText(""); //$NON-NLS-1$
    			m_oldRow.setEnabled(false);
    			m_newRow.setText(""); //$NON-NLS-1$
    			m_newRow.setEnabled(false);
    			canEnableOld = false;
    			canEnableNew = false;
    		}
    	}
    	// Editable combines the read-only flag with the rules above. For example, a writable
    	// insert trigger leaves new row editable and old row not.
    	m_newRow.setEditable(!m_readOnly && canEnableNew);
    	m_oldRow.setEditable(!m_readOnly && canEnableOld);
  	}

	private void onTextChanged(Event e) {
		EStructuralFeature feature = null;
		String oldStr = ""; //$NON-NLS-1$
		String newStr = ""; //$NON-NLS-1$
		ICommand cmd = null;
		
		if (e.widget.equals(m_oldRow)) {
			newStr = m_oldRow.getText();
			oldStr = m_trigger.getOldRow();
			feature = m_trigger.eClass().getEStructuralFeature("oldRow");  //$NON-NLS-1$
		} else if (e.widget.equals(m_newRow)) {
			feature = m_trigger.eClass().getEStructuralFeature("newRow");  //$NON-NLS-1$
			newStr = m_newRow.getText();
			oldStr = m_trigger.getNewRow();
		}
		
		// A null model value with empty text counts as no change, so tabbing through a blank field
		// creates no command. Otherwise a command is created only when the text differs, e.g.
		// model "OLD_R" and field "OLD_R" returns here.
		if (oldStr == null) {
			if (newStr.length() == 0 || newStr.equals("")) // check to make sure important changes are made //$NON-NLS-1$
				return;
		} //check to avoid command creation if text was neither edited nor created
		else  if (newStr.compareTo(oldStr) == 0) {
			return;
		}
		cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.TRIGGER_EVENT_CHANGE, m_trigger, feature, newStr);
		// A null command leaves the model untouched. After execution, update reloads the fields
		// and reapplies the enable rules.
		if ( cmd != null) {
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			this.update(m_trigger, m_readOnly);
		}
	}
	
	public Control getAttachedControl() {
    	return m_oldRow;
  	}

	/**
	 * Sets both fields' editability directly, bypassing the insert, delete and DB2 rules until the
	 * next update call.
	 */
	public void EnableControls(boolean enable) {
		m_newRow.setEditable(enable);
    	m_oldRow.setEditable(enable);
	}
}
