/*
 * Text row showing a DB2 XML schema's status as a string, with its caption set on each update.
 */
package com.ibm.datatools.server.xml.schema.properties;

import com.ibm.datatools.server.xml.schema.nls.ServerXMLSchemaMessages;
import com.ibm.db.models.db2.DB2XMLSchema;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class Status extends PropertyTabTextElement {

	public Status(
			Composite parent,
			TabbedPropertySheetWidgetFactory widgetFactory,
			Control constraint) {
		super(parent, widgetFactory, constraint);
	}

	@Override
	protected void onLeaveText(Event textEvent) {

	}

	public void update(SQLObject sqlobject, boolean toDisable) {
		
		// The object replaces the stored schema on every call. For a null object the value block
		// is skipped and the field keeps its previous text, but editability is still set below.
		xmlSchema = (DB2XMLSchema) sqlobject;
		
		
		m_propertyNameLabel.setText( ServerXMLSchemaMessages.getString("STATUS_LABEL_TEXT"));

		if ( xmlSchema != null )
		{
			// The status is shown in its string form, and a null string clears the field.
			String sttxt = xmlSchema.getStatus().toString();
			if ( sttxt == null )
			{
				m_propertyNameText.setText("");
			}
			else
			{
				m_propertyNameText.setText( sttxt);
			}
		}
		
		m_propertyNameText.setEditable((toDisable ? false : true));
		
	}

}
