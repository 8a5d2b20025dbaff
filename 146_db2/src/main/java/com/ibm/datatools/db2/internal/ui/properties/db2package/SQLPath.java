/*
 * Shows a DB2 package's SQL path in a read-only text with a caption beside it, inside a form
 * layout. The widgets are created either by the layout constructor or by the no-argument
 * constructor followed by initialize. update writes the package value into the text.
 * getAttachedControl gives the next element the text to attach below.
 */
package com.ibm.datatools.db2.internal.ui.properties.db2package;

import com.ibm.datatools.db2.internal.ui.properties.ISortableElement;
import com.ibm.datatools.db2.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;
import com.ibm.db.models.db2.DB2Package;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class SQLPath extends AbstractGUIElement implements ISortableElement 
{
	
	/**
	 * Null until initialize has run, so update with a non-null object must come afterwards.
	 */
	private Text m_sqlPathLabel = null;
	
	public SQLPath()
	{
	}

	/**
	 * Lays the element out at once, below attachedControl (the package Options section builds its
	 * elements this way; the sorted LUW section calls initialize itself).
	 */
	public SQLPath(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl)
	{
		initialize(composite, factory, attachedControl);
	}

	public void initialize(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl)
	{
		m_sqlPathLabel = AccessibilityUtils.createReadOnlyText(composite, "");		  
		FormData data = new FormData();
		// With a predecessor, the text matches its edges and sits 4 pixels below it. Otherwise it
		// starts 120 pixels in, spans to the right edge and sits at the top.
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
		m_sqlPathLabel.setLayoutData(data);		  
	    
	    CLabel label= factory.createCLabel(composite, ResourceLoader.PACKAGE_SQL_PATH_LABEL_TEXT_UI );
		data = new FormData();			
		data.left = new FormAttachment( 0, 0 );
		// The caption stops 5 pixels left of the text and is centred vertically on it.
		data.right = new FormAttachment( m_sqlPathLabel, -5 );
		data.top = new FormAttachment( m_sqlPathLabel, 0, SWT.CENTER );
		label.setLayoutData( data );
	    AccessibilityUtils.associateLabelAndText(label, m_sqlPathLabel);
	}
	
	public void update(SQLObject obj, boolean readOnly)
	{		
	  // A null object keeps the previous text.
	  if (obj != null)
	  {
		  DB2Package dbpackage = (DB2Package)obj;		  
	      // A blank path clears the text; for example, "   " trims to length 0. A non-blank path
	      // is shown as stored, including any surrounding spaces.
	      if (dbpackage.getSqlPath() != null && dbpackage.getSqlPath().trim().length() > 0)
	      {
		      m_sqlPathLabel.setText(dbpackage.getSqlPath());		          
	      }		    	
	      else
	      {
		      m_sqlPathLabel.setText("");
	      }
	  }
	}
	
	public Control getAttachedControl() 
	{
		return m_sqlPathLabel;
	}  
	
	public String getLabelString()
	{
		// Same constant as the caption built in initialize.
		return ResourceLoader.PACKAGE_SQL_PATH_LABEL_TEXT_UI;
	}	

}
