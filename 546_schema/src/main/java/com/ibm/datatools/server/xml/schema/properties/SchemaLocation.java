/*
 * Text row showing the schema location of a DB2 XML schema or schema document. update stores
 * whichever of the two it receives, then reads the location either from the schema's primary
 * document or directly from the document. It shows an empty field when no location is found.
 */
package com.ibm.datatools.server.xml.schema.properties;

import com.ibm.datatools.server.xml.schema.nls.ServerXMLSchemaMessages;
import com.ibm.db.models.db2.DB2XMLSchema;
import com.ibm.db.models.db2.DB2XMLSchemaDocument;

import java.util.Iterator;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class SchemaLocation extends PropertyTabTextElement {

	public SchemaLocation(
			Composite parent,
			TabbedPropertySheetWidgetFactory widgetFactory,
			Control constraint) {
		super(parent, widgetFactory, constraint);
	}

	@Override
	protected void onLeaveText(Event textEvent) {

	}

	public void update(SQLObject sqlobject, boolean toDisable) {
		// Other object types leave both stored fields as they were, and both fields persist
		// between calls.
		if ( sqlobject instanceof DB2XMLSchema )
		{
			xmlSchema = (DB2XMLSchema) sqlobject;
			
		}
		else if ( sqlobject instanceof DB2XMLSchemaDocument )
		{
			xmlSchemaDoc = (DB2XMLSchemaDocument) sqlobject;
			
		}
			
		m_propertyNameLabel.setText( ServerXMLSchemaMessages.getString("SCHEMA_LOCATION_LABEL_TEXT"));
		
		// Since we're allowing this to preview whether it's an xmlSchema or xmlSchemaDoc,
		// we must implement this normalized code to determine the source.
		String sl = null;
		// xmlSchema is checked first, so it takes precedence when both fields are set. For a
		// schema with documents A (not primary), B (primary, location L) and C (primary), the loop
		// stops at B and shows L. With no primary document, sl stays null and the field is
		// cleared.
		if ( xmlSchema != null )
		{
			// scan schema docs for primary
	      	Iterator iter = xmlSchema.getXmlSchemaDocs().iterator();
	        while (iter.hasNext()) 
	        {
	        	DB2XMLSchemaDocument sd = (DB2XMLSchemaDocument) iter.next();
	            if ( sd.isPrimary() )
	            {
	            	// take the first primary document
	            	sl = sd.getSchemaLocation();
	            	break;
	            }
	        }
		}
		else if ( xmlSchemaDoc != null )
		{
			sl = xmlSchemaDoc.getSchemaLocation();
		}
		
		if ( sl == null )
		{
			m_propertyNameText.setText("");
		}
		else
		{
			m_propertyNameText.setText(sl);
		}
		
		// The field is editable exactly when toDisable is false.
		m_propertyNameText.setEditable((toDisable ? false : true));
		
	}

}
