/*
 * Text row showing the target namespace of a DB2 XML schema or schema document, resolved the same
 * way SchemaLocation resolves the location. It shows an empty field when no namespace is found,
 * and it becomes editable only when update is not told to disable it.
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

// This is shared by the DB2XMLSchema, as well as DB2XMLSchemaDocument classes
public class TargetNamespace extends PropertyTabTextElement {

	public TargetNamespace(
			Composite parent,
			TabbedPropertySheetWidgetFactory widgetFactory,
			Control constraint) {
		super(parent, widgetFactory, constraint);
	}

	@Override
	protected void onLeaveText(Event textEvent) {

	}

	/**
	 * Only a schema or a schema document replaces its stored field. Other objects keep the earlier
	 * values, and both fields persist between calls.
	 */
	public void update(SQLObject sqlobject, boolean toDisable) {
		if ( sqlobject instanceof DB2XMLSchema )
		{
			xmlSchema = (DB2XMLSchema) sqlobject;
			
		}
		else if ( sqlobject instanceof DB2XMLSchemaDocument )
		{
			xmlSchemaDoc = (DB2XMLSchemaDocument) sqlobject;
			
		}
			
		m_propertyNameLabel.setText( ServerXMLSchemaMessages.getString("TARGET_NAMESPACE_LABEL_TEXT"));
		
		// Since we're allowing this to preview whether it's an xmlSchema or xmlSchemaDoc,
		// we must implement this normalized code to determine the source.
		String tn = null;
		// A stored schema takes precedence over a stored document. Its namespace comes from the
		// first document in iteration order whose isPrimary is true. For example, documents [A not
		// primary, B primary with namespace N] give N, and no primary document leaves tn null so
		// the field is cleared.
		if ( xmlSchema != null )
		{
			// scan schema docs for primary
	      	Iterator iter = xmlSchema.getXmlSchemaDocs().iterator();
	        while (iter.hasNext()) 
	        {
	        	DB2XMLSchemaDocument sd = (DB2XMLSchemaDocument) iter.next();
	            if ( sd.isPrimary() )
	            {
	            	tn = sd.getTargetNamespace();
	            	break;
	            }
	        }
		}
		else if ( xmlSchemaDoc != null )
		{
			tn = xmlSchemaDoc.getTargetNamespace();
		}
		
		if ( tn == null )
		{
			m_propertyNameText.setText("");
		}
		else
		{
			m_propertyNameText.setText(tn);
		}
		
		
		// The field is editable exactly when toDisable is false.
		m_propertyNameText.setEditable((toDisable ? false : true));
		
	}

}
