package com.ibm.datatools.db2.internal.ui.properties.FGAC;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.DB2Mask;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Permission;

import java.util.Arrays;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.EList;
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

/**
 * This element shows schema name of a DB2Permission or DB2Mask object. The
 * schema name can be selected from a combo.
 * 
 */
public class DB2FGACSchema extends AbstractGUIElement {

	/** Combo box displaying schemas */
	protected CCombo schemaCombo;

	/** Label */
	protected Label schemaLabel;
	
	/** Combo box selection change listener */
	protected Listener schemaComboChangedHandler;

	/** Current DB2Permission or DB2Mask object */
	protected SQLObject m_FGACObject = null;
	
	/** TRUE if a DB2Mask object is selected */
	protected boolean m_isDB2Mask;
	
	/** Current schema of the DB2Permission or DB2Mask object */
	protected Schema m_schema = null;

	/** Schemas in the database */
	protected EList m_dbSchemas = null;
	
	/**
	 * Constructor
	 * 
	 * @param composite
	 * @param factory
	 * @param attachedControl
	 */
	DB2FGACSchema (Composite composite, 
 				    TabbedPropertySheetWidgetFactory factory, 
				    Control attachedControl) {

		// Initialize the label
		schemaLabel = factory.createLabel(composite, ResourceLoader.SCHEMA_LABEL_TEXT);
		
		// Initialize combo box
		schemaCombo = factory.createCCombo(composite, SWT.FLAT | SWT.READ_ONLY | SWT.DROP_DOWN);
        // The combo starts 110 pixels from the left, leaving room for the label, and stretches to
        // the right edge.
        FormData data = new FormData();
        data.left = new FormAttachment(0,110);
        data.right = new FormAttachment(100,0);
        data.top = new FormAttachment(0,0);
        schemaCombo.setLayoutData(data);
        
        // Set listener for schema combo selection change event 
        schemaComboChangedHandler = new Listener(){
        	public void handleEvent(Event event) {
        		onSchemaComboSelectionChanged(event);
        	}
        };
        
        // Both event types use one handler; unchanged text returns early, so a repeated event does
        // nothing.
        schemaCombo.addListener(SWT.Selection, schemaComboChangedHandler);
        schemaCombo.addListener(SWT.DefaultSelection, schemaComboChangedHandler);
        
        // Layout label and combo box
        data = new FormData();
        data.left = new FormAttachment(0,0);
        data.top = new FormAttachment(schemaCombo,0,SWT.CENTER);
        schemaLabel.setLayoutData(data);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.modeler.properties.common.GUIElement#update(org.eclipse.datatools.modelbase.sql.schema.SQLObject,
	 *      boolean)
	 */
	public void update(SQLObject obj, boolean isReadOnly) {
		m_readOnly = isReadOnly;

		// A null combo means dispose has run, so the element stays inert afterwards.
		if (obj == null || 
		    !(obj instanceof DB2Mask || obj instanceof DB2Permission)	||
		    schemaCombo == null) {
			return;
		}

		// Resolve object for this element
		resolveObject(obj);

		// Reset items in the schema combos
		resetSchemaComboItems();
		
		// Items are set before the text, so the current name is set on a combo that already lists
		// it.
		updateSchemaCombo();
	}

	/**
	 * Apply new schema name to the DB2Permission or DB2Mask object
	 */
	public void onSchemaComboSelectionChanged(Event event) {
		String displayVal = schemaCombo.getText();

		// Skip further action if combo text, schema or schema list is missing
		if (displayVal == null ||
			m_schema == null ||
			m_dbSchemas == null) {
			// Without a schema there is no database to list schemas from, so no change is made.
			return;
		}
		
		// Skip if naming is the same as current
		if (displayVal.equals(m_schema.getName()))
		{
			return;
		}

        // Remove the listeners while the model is changed
        schemaCombo.removeListener(SWT.DefaultSelection, schemaComboChangedHandler);
        // Removed during the command and the rebuild of the item list, so model updates do not
        // trigger this handler again.
        schemaCombo.removeListener(SWT.Selection, schemaComboChangedHandler);     
        
        // Retrieve corresponding EObject
        Schema newSchema = null;
        // If no name matches, newSchema is left as the last schema in the list.
        for (int i = 0; i < m_dbSchemas.size(); i++) {
            newSchema = (Schema) m_dbSchemas.get(i);
            if (displayVal.equals(newSchema.getName())) {
            	break;
    		}                	
        }
        
        EStructuralFeature feature = null;
        // Identify the feature to set
		if (m_isDB2Mask) {
			feature = DB2ModelPackage.eINSTANCE.getDB2Mask_Schema();
		} else {
			feature = DB2ModelPackage.eINSTANCE.getDB2Permission_Schema();
		}
        
        // Create a command to set the attribute
        ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
	        		ResourceLoader.SCHEMA_CHANGE,
	        		m_FGACObject,
	        		feature,
	        		newSchema);
        
        // Execute the command
        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
        
        // Reattached before update, so the refresh below runs without the handler.
        schemaCombo.addListener(SWT.DefaultSelection, schemaComboChangedHandler);
        schemaCombo.addListener(SWT.Selection, schemaComboChangedHandler);
		
        // Reflect schema name change in other elements
        update(m_FGACObject, m_readOnly);
	}
	
	/**
	 * Get the attached control for this GUI element.
	 */
	public Control getAttachedControl() {
		// The label, not the combo, is the anchor; the next element aligns to the label's left and
		// bottom.
		return schemaLabel;
	}

	/**
	 * Clear references to avoid memory leaks
	 */
	public void dispose() {
		schemaCombo = null;
		schemaLabel = null;
		schemaComboChangedHandler = null;
		m_FGACObject = null;
		m_schema = null;
		m_dbSchemas = null;
	}

	/**
	 * Populate schema combo with schema name
	 */
	private void updateSchemaCombo() {
		if (m_schema == null) {	
			schemaCombo.setText("");
		} else {
			schemaCombo.setText(m_schema.getName());
		}

		schemaCombo.setEnabled(!m_readOnly);
	}

	/**
	 * Get all schema names in the database and populate schema combo
	 */
	private void resetSchemaComboItems() {
		// Null when the object has no schema; the combo then lists no
		// items.
		if (m_dbSchemas == null) {
			schemaCombo.removeAll();
			return;
		}
			
		String[] allSchemaNames = new String[m_dbSchemas.size()];
		
        for (int i = 0; i < m_dbSchemas.size(); i++) {                         
    		allSchemaNames[i] = ((Schema) m_dbSchemas.get(i)).getName();                	
        }     
        
        // Items are sorted by name, so their order does not follow the model list.
        Arrays.sort(allSchemaNames);
        
        schemaCombo.setItems(allSchemaNames);		
	}	
	
	/**
	 * Extract schema from current DB2Permission or DB2Mask object
	 * @param obj
	 */
	private void resolveObject(SQLObject obj) {
		m_FGACObject = obj;
		
		if (obj instanceof DB2Mask) {
			m_isDB2Mask = true;
			m_schema = ((DB2Mask) obj).getSchema();
		} else {
			m_isDB2Mask = false;
			m_schema = ((DB2Permission) obj).getSchema();
		}
		
		// With no schema, there is no database to list schemas from.
		if (m_schema != null) {
			// Assumes every schema has a database; a null database would throw here.
			m_dbSchemas = m_schema.getDatabase().getSchemas();
		} else {
			m_dbSchemas = null;
		}
	}
}
