/*
 * Shows the remote schema of a federated stored procedure in one text field, with a label to its
 * left, placed in the parent composite by FormData attachments. The constructor builds both
 * widgets, and update later fills the text from the selected catalog object and decides whether it
 * can be edited. getAttachedControl returns the same text field, so this element's position is
 * exposed through that widget.
 */
package com.ibm.datatools.db2.luw.ui.properties.federatedStoredProcedure;

import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogFederatedProcedure;
import com.ibm.datatools.db2.luw.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Field to display the REMOTE_SCHEMA property of a LUW federated stored procedure
 */
public class  FSPFieldRemoteSchema extends AbstractGUIElement  {
	/**
	 * The only widget this element keeps a reference to; update writes into it and
	 * getAttachedControl returns it.
	 */
	private Text m_sEditRemoteSchema = null;
	
	/**
	 * Constructor
	 * 
	 * @param composite - it's parent composite
	 * @param factory - Return a set of useful classes to be used when creating custom controls for the tabbed property 
	 * 				sheet framework
	 * @param attachedControl - attached control
	 */
	public FSPFieldRemoteSchema(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		super();
		
		m_sEditRemoteSchema = factory.createText(composite, ""); //$NON-NLS-1$    
		FormData data = new FormData();
		// The text starts 150 pixels from the parent's left edge and stretches to its right edge,
		// leaving the left strip for the label.
		data.left = new FormAttachment(0, 150);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(0, 0);
		m_sEditRemoteSchema.setLayoutData(data);
		
		// The label is created after the text because its attachments refer to the text widget.
		CLabel sLabelSchema = factory.createCLabel(composite, ResourceLoader.FSP_REMOTE_SCHEMA);              
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		// The label ends 5 pixels before the text, and its top is centred vertically on the text.
		data.right = new FormAttachment(m_sEditRemoteSchema, -5);
		data.top = new FormAttachment(m_sEditRemoteSchema, 0, SWT.CENTER);
		sLabelSchema.setLayoutData(data);  
		
		// The field starts read-only until update decides otherwise.
		m_sEditRemoteSchema.setEditable(false);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#update(org.eclipse.datatools.modelbase.sql.schema.SQLObject, boolean)
	 */
	public void update(SQLObject obj, boolean readOnly) {
		String sRemoteSchema = null;
		// A null object or any other object type leaves sRemoteSchema null, which clears the field
		// below.
		if (obj != null && obj instanceof LUWCatalogFederatedProcedure) {
			LUWCatalogFederatedProcedure fedProcedure =  (LUWCatalogFederatedProcedure)obj;     
			sRemoteSchema = fedProcedure.getRemoteSchema();
		}
		
		// With no schema, the field is empty and never editable; otherwise it is editable only
		// when readOnly is false, so schema "X" with readOnly true is shown but locked.
		if (sRemoteSchema == null) {
			m_sEditRemoteSchema.setText("");
			m_sEditRemoteSchema.setEditable(false);
		} else {
			m_sEditRemoteSchema.setText(sRemoteSchema);
			m_sEditRemoteSchema.setEditable(!readOnly);               
		}       
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#getAttachedControl()
	 */
	public Control getAttachedControl() {
		return m_sEditRemoteSchema;
	}      

}
