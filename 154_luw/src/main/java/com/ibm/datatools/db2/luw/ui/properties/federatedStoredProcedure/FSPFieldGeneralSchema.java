/*
 * Edits the schema of a federated stored procedure through a read-only drop-down. update fills the
 * combo with the names of the schemas of the procedure's database, selects the current one and
 * enables the combo only when not read-only. Choosing a name finds the schema of that name in the
 * same database and runs a set command through the plugin's command manager.
 */
package com.ibm.datatools.db2.luw.ui.properties.federatedStoredProcedure;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.luw.internal.ui.util.ResourceLoader;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.luw.FederatedProcedure;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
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

public class FSPFieldGeneralSchema extends AbstractGUIElement{
	private CCombo m_schemaCombo = null;	
	
	private Listener m_schemaListener = null;
	private String sSchemaName = null;
	private FederatedProcedure m_fedProcedure = null;	
	private boolean m_readOnly;
	
	/**
	 * Constructor
	 * @param composite
	 * @param factory
	 * @param attachedControl
	 */
    public FSPFieldGeneralSchema(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl){
        Label sLabelSchema = factory.createLabel(composite, ResourceLoader.FSP_SCHEMA);

        int labelWidth = sLabelSchema.computeSize(-1, -1).x;

        m_schemaCombo = factory.createCCombo(composite, SWT.FLAT | SWT.READ_ONLY | SWT.DROP_DOWN);
        FormData data = new FormData();
        // The combo starts 15 pixels right of a label wider than 105 pixels, else at a fixed 110:
        // a 120-pixel label puts it at 135, an 80-pixel label at 110.
        if(labelWidth > 105){
        	data.left = new FormAttachment(0, labelWidth + 15);
        }
        else{
        	data.left = new FormAttachment(0, 110);
        }
        data.right = new FormAttachment(100, 0);
        data.top = new FormAttachment(0, 0);
        m_schemaCombo.setLayoutData(data);

        m_schemaListener = new Listener(){
        public void handleEvent(Event e){
            onSchemaChanged(m_schemaCombo,e);
          }
        };
        // Both a normal selection and a default selection, such as Enter, go to the same handler.
        m_schemaCombo.addListener(SWT.Selection, m_schemaListener);
        m_schemaCombo.addListener(SWT.DefaultSelection,m_schemaListener);
        
        data = new FormData();
		data.left = new FormAttachment(0, 0);
		// The label ends 5 pixels left of the combo and is centred on it vertically.
		data.right = new FormAttachment(m_schemaCombo, -5);
		data.top = new FormAttachment(m_schemaCombo, 0, SWT.CENTER);        
		sLabelSchema.setLayoutData(data);
    }

   /**
	* @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#update(org.eclipse.datatools.modelbase.sql.schema.SQLObject, boolean)
	*/
	public void update(SQLObject obj, boolean readOnly)
	{
		m_readOnly = readOnly;
		populateSchemas(obj);	

		//Make field read-only
		m_schemaCombo.setEnabled(!m_readOnly);
	}

	 /**
	  * helper method
	  * @param obj the federated procedure
	  */	
    private void populateSchemas(SQLObject obj) {
		// The list is rebuilt from scratch on every update, so names from earlier updates do not
		// pile up.
		clearControls();
		// With a null obj the procedure and schema name from the previous update are kept.
		if (obj != null) {
		m_fedProcedure = (FederatedProcedure) obj;
		sSchemaName = m_fedProcedure.getSchema().getName();
		}

		// Choices come from the database that owns the procedure's current schema.
		Database database = SQLObjectUtilities.getDatabase(m_fedProcedure.getSchema());

  		Iterator itor = ModelHelper.getSchemas(database).iterator();
  		while (itor.hasNext())
  		{
   			m_schemaCombo.add(((Schema)itor.next()).getName());
  		}
 
  		if(sSchemaName != null){
    		m_schemaCombo.select(m_schemaCombo.indexOf(sSchemaName));       
  		}
	}

    /**
	* @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#clearControls
    */
    public void clearControls(){
    	m_schemaCombo.removeAll();
    }

    /**
     * Listener function for the change of schema
     * @param source
     * @param event
     */
	private void onSchemaChanged(Object source, Event event){
		// The name is read from the combo's current selection index, not from the event, and an
		// empty name ends without a command.
		String newName = m_schemaCombo.getItem(m_schemaCombo.getSelectionIndex());
		if(newName.length() == 0 || newName.equals("")){
			return;
		}
		
		Database database = SQLObjectUtilities.getDatabase(m_fedProcedure.getSchema());
		Iterator itor = ModelHelper.getSchemas(database).iterator();
		// The name is matched against the database's schemas again; the first match is set as the
		// value of the procedure feature looked up by numeric ID, and the break skips any later
		// match.
		while (itor.hasNext()){
			Schema schema = (Schema) itor.next();
			if(schema.getName().equals(newName)){
				EStructuralFeature feature = m_fedProcedure.eClass().getEStructuralFeature(20);
				ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.FSP_SCHEMA_CHANGE, m_fedProcedure, feature, schema);
          		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
          		break;				
			}
		}
	}

   /**
	* @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#getAttachedControl
	*/
    public Control getAttachedControl(){
		return m_schemaCombo;
   }
}
