/*
 * Shows a DB2 package's default schema as a read-only text with a caption to its left, in a form
 * layout. The widgets are built either by the layout constructor or by the no-argument constructor
 * followed by a call to initialize. After that, update copies the package value into the text.
 * getAttachedControl hands that text to the next element so it can lay itself out beneath it.
 */
package com.ibm.datatools.db2.internal.ui.properties.db2package;

import com.ibm.datatools.db2.internal.ui.properties.ISortableElement;
import com.ibm.datatools.db2.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;
import com.ibm.db.models.db2.DB2Package;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class DefaultSchema extends AbstractGUIElement implements ISortableElement {

	/**
	 * Stays null until initialize runs, so update with a non-null object fails with a
	 * NullPointerException if called before it.
	 */
	private Text m_defaultSchemaLabel = null;	

	public DefaultSchema()
	{
	}

	/**
	 * Lays the element out at once, below attachedControl (the package Options section builds its
	 * elements this way; the sorted LUW section calls initialize itself).
	 */
	public DefaultSchema(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl)
	{
		initialize(composite, factory, attachedControl);
	}

	public void initialize(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl)
	{
		m_defaultSchemaLabel = AccessibilityUtils.createReadOnlyText(composite, "");		  
		FormData data = new FormData();
		// With a predecessor, the text takes its left and right edges and sits 4 pixels below it.
		// With none, it starts 120 pixels from the composite's left, stretches to the right edge,
		// and sits at the top.
		if( attachedControl != null )
		{
			data.left = new FormAttachment(attachedControl,0, SWT.LEFT );
			data.right = new FormAttachment(attachedControl,0, SWT.RIGHT );
			data.top = new FormAttachment( attachedControl, 4, SWT.BOTTOM );
		}
		else
		{
			data.left = new FormAttachment(0, 120);
			data.right = new FormAttachment( 100, 0 );
			data.top = new FormAttachment( 0, 0 );
		}		  
		m_defaultSchemaLabel.setLayoutData(data);		  
	    
	    Label label = factory.createLabel(composite,ResourceLoader.PACKAGE_DEFAULT_SCHEMA_LABEL_TEXT_UI );
		data = new FormData();			
		data.left = new FormAttachment( 0, 0 );
		// The caption ends 5 pixels before the text and is centred vertically on it, so it fills
		// the space to the text's left.
		data.right = new FormAttachment( m_defaultSchemaLabel, -5 );
		data.top = new FormAttachment( m_defaultSchemaLabel, 0, SWT.CENTER );
		label.setLayoutData( data );
	    AccessibilityUtils.associateLabelAndText(label, m_defaultSchemaLabel);
	}

	public void update(SQLObject obj, boolean readOnly)
	{		
	  // A null object leaves whatever text was shown before.
	  if (obj != null)
	  {
		  DB2Package dbpackage = (DB2Package)obj;		  
	      // Blank values show as empty: "  " trims to length 0 and clears the text, while " X " is
	      // non-blank and is shown untrimmed.
	      if (dbpackage.getDefaultSchema() != null && dbpackage.getDefaultSchema().trim().length() > 0)
	      {
	          m_defaultSchemaLabel.setText(dbpackage.getDefaultSchema());		          
	      }		    	
	      else
	      {
		      m_defaultSchemaLabel.setText("");
	      }
	  }
	}
	
	public Control getAttachedControl() 
	{
		return m_defaultSchemaLabel;
	}   
	
	public String getLabelString()
	{
		// The same constant captions the label in initialize, so the returned string matches what
		// is displayed.
		return ResourceLoader.PACKAGE_DEFAULT_SCHEMA_LABEL_TEXT_UI;
	}   	
	
}
