/*
 * Shows the name of the schema that owns a DB2 package in a bordered read-only text, with an
 * accessibility-associated caption. The text goes below a previous control or at the top of the
 * composite. update reads the package's schema and writes its name.
 */
package com.ibm.datatools.db2.internal.ui.properties.db2package;

import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.DB2Package;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class SchemaName extends AbstractGUIElement {

	private Text m_schemaLabel = null;	
		
	public SchemaName( Composite composite, TabbedPropertySheetWidgetFactory factory, Control previousControl )
	{
	    // The caption is created empty and receives its text only after the value text has been
	    // laid out. No form data is set for it here.
	    Label lblSchema = factory.createLabel(composite, "");		  
	    m_schemaLabel = new Text( composite, SWT.BORDER | SWT.READ_ONLY);
		FormData data = new FormData();
		// With a predecessor, the text copies its left and right edges and sits 4 pixels below it.
		// Without one, it begins 110 pixels in, reaches the right edge and sits at the top.
		if( previousControl != null )
		{
			data.left = new FormAttachment(previousControl,0, SWT.LEFT );
			data.right = new FormAttachment(previousControl,0, SWT.RIGHT );
			data.top = new FormAttachment( previousControl, 4, SWT.BOTTOM );
		}
		else
		{
			data.left = new FormAttachment(0, 110);
			data.right = new FormAttachment( 100, 0 );
			data.top = new FormAttachment( 0, 0 );
		}		  
	    m_schemaLabel.setLayoutData(data);	    
	    
	    // SCHEMA_LABEL_TEXT comes from the modeler properties ResourceLoader, not from the DB2 UI
	    // ResourceLoader that the sibling elements import.
	    lblSchema.setText(ResourceLoader.SCHEMA_LABEL_TEXT );
	    AccessibilityUtils.associateLabelAndText(lblSchema, m_schemaLabel);
	}
	
	public void update(SQLObject obj, boolean readOnly)
	{		
	  if (obj != null)
	  {
	      // The cast throws ClassCastException for any SQLObject that is not a DB2Package.
	      Schema pSchema = ((DB2Package)obj).getSchema();
	      // With no owning schema the text is cleared, so no name from an earlier package
	      // stays visible.
	      if (pSchema != null)
	      {
	          m_schemaLabel.setText(pSchema.getName());		          
	      }
	      else
	      {
	          m_schemaLabel.setText("");
	      }
	  }
	}
	  
	public Control getAttachedControl() 
	{
		return m_schemaLabel;
	}   
	
}
