/*
 * Displays a DB2 XML schema's decomposition state as read-only text, using the label and text
 * field from PropertyTabTextElement.
 */
package com.ibm.datatools.server.xml.schema.properties;

import com.ibm.datatools.server.xml.schema.nls.ServerXMLSchemaMessages;
import com.ibm.db.models.db2.DB2XMLSchema;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * @see PropertyTabTextElement
 * XML Schema decomposition state property
 */
public class DecompostionState extends PropertyTabTextElement {

	public DecompostionState(Composite composite, TabbedPropertySheetWidgetFactory tabWidgetFactory, Control attachToControl) {
		super(composite,tabWidgetFactory,attachToControl);
	}

	/**
	 * Nothing is saved, because the field is never editable.
	 */
	protected void onLeaveText(Event event) {
	}

	
	/**
	 * Shows the state literal's text, e.g. ENABLED or NOT_ENABLED. With a null object the field
	 * keeps its previous text and only the label and editability are set.
	 */
	public void update(SQLObject sqlobj, boolean isLocal) {
		xmlSchema = (DB2XMLSchema) sqlobj;
		m_propertyNameLabel.setText(ServerXMLSchemaMessages.getString("DECOMPOSITION_STATE_LABEL_TEXT"));
				
		if(xmlSchema != null){			
			String text = xmlSchema.getDecomposition().toString();
			if(text == null) {
				m_propertyNameText.setText(""); //$NON-NLS-1$
			}
			else {
				m_propertyNameText.setText(text);
			}
		}
		// Display only; the state is changed by Decomposition, never typed here.
		m_propertyNameText.setEditable(false);
	}	
}
