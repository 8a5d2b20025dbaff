package com.ibm.datatools.db2.internal.ui.properties.FGAC;

import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.DB2Mask;
import com.ibm.db.models.db2.DB2Permission;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * This class shows name of the subject table of a DB2Permission or a DB2Mask
 * object. The user cannot change table name here.
 *  
 */
public class DB2FGACTable extends AbstractGUIElement {
	/** Text view that displays subject table name */
	protected Text tableText;
	
	/** Label */
	protected Label tableLabel;
	
	/** Table's qualified name */
	protected String m_tableQualifiedName;
	
	/**
	 * Constructor
	 * 
	 * @param composite
	 * @param factory
	 * @param attachedControl
	 */
	DB2FGACTable (Composite composite, 
 				    TabbedPropertySheetWidgetFactory factory, 
				    Control attachedControl) {

		// Initialize the label
		tableLabel = factory.createLabel( composite, ResourceLoader.TABLE_LABEL_TEXT ); 
	    // With no attached control the label sits 4 pixels below the top edge, otherwise 4 pixels
	    // below that control.
	    FormData data = new FormData();
        if ( attachedControl == null ) {
            data.left = new FormAttachment( 0 );
            data.top = new FormAttachment( 0, 4 );
        } else {
            data.left = new FormAttachment( attachedControl, 0, SWT.LEFT );
            data.top = new FormAttachment( attachedControl, 4, SWT.BOTTOM );    
        }
        
        // Avoid truncated text in translated languages
    	int labelWidth = tableLabel.computeSize( SWT.DEFAULT, SWT.DEFAULT ).x;
        // Minimum width of 100 pixels, widened to the measured width so translated labels are not
        // cut off.
        data.width = 100;
        if ( labelWidth > data.width )
        	data.width = labelWidth;

        tableLabel.setLayoutData( data );
        
     // Initialize table text      
        tableText = factory.createText(composite, "");
        data = new FormData();
        data.top = new FormAttachment(tableLabel,0,SWT.TOP);        
        data.left = new FormAttachment(tableLabel,0,SWT.RIGHT);
        data.right = new FormAttachment(100,0);
        
        tableText.setLayoutData(data);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.modeler.properties.common.GUIElement#update(org.eclipse.datatools.modelbase.sql.schema.SQLObject,
	 *      boolean)
	 */
	public void update(SQLObject obj, boolean isReadOnly) {
		m_readOnly = isReadOnly;
		
		// A null text means dispose has run, so the element stays inert afterwards.
		if (obj == null || 
		    !(obj instanceof DB2Mask || obj instanceof DB2Permission) ||
		    tableText == null) {
			return;
		}
		
		// Get subject table name of current DB2Permission or DB2Mask object 
		resolveObject(obj);

        updateTableText();
	}

	/**
	 * Get the underlying control 
	 */
	public Control getAttachedControl() {
        return tableLabel;
	}

	/**
	 * Dispose control content to avoid memory leakage
	 */
	public void dispose() {
		tableText = null;
		tableLabel = null;
	}

	/**
	 * Update the GUI and add the table name to its corresponding
	 * place
	 */
	private void updateTableText() {
		if (m_tableQualifiedName == null) {
            tableText.setText("");
        } else {
            tableText.setText(m_tableQualifiedName);
        } 
	    //disallow user to change table name here
        tableText.setEditable(false);
        // Enabled but not editable, so the name can still be selected and copied.
        tableText.setEnabled(true);
	}
	
	/**
	 * Extract subject table name from current DB2Permission or DB2Mask object
	 * @param obj
	 */
	private void resolveObject(SQLObject obj) {
		// Reset first so an object without a subject table shows a blank field.
		m_tableQualifiedName = null;
		Table table = null;
		if (obj instanceof DB2Mask) {
			DB2Mask mask = (DB2Mask) obj;
			table = mask.getSubjectTable();
			// A regular subject table takes precedence; the MQT is only used when no table is set.
			if (table == null)
				table = mask.getSubjectMQT();
		} else {
			DB2Permission permission = (DB2Permission) obj;
			table = permission.getSubjectTable();
			if (table == null)
				table = permission.getSubjectMQT();
		}
		
		if (table != null) {
			// Shown as schema.table, e.g. "S1.T1"; assumes the table has a schema.
			m_tableQualifiedName = table.getSchema().getName()
								   + "." + table.getName();
		}	
	}
}
