/*
 * Shows a DB2 package's valid value in a read-only text with a caption to its left, in a form
 * layout. The constructor builds and positions both widgets. update copies the package value into
 * the text. getAttachedControl gives the next element an anchor below this one.
 */
package com.ibm.datatools.db2.internal.ui.properties.db2package;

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

public class Valid extends AbstractGUIElement {

  /*-------------------------------------------------
   * Members
   *-------------------------------------------------*/
	private Text m_validLabel = null;	
	
	/*-------------------------------------------------
	 * Constructor
	 *-------------------------------------------------*/
	  public Valid( Composite composite, TabbedPropertySheetWidgetFactory factory, Control previousControl )
	  {
		    m_validLabel = AccessibilityUtils.createReadOnlyText(composite, "");		  
			FormData data = new FormData();
			// With a predecessor, the text matches its left and right edges and sits 4 pixels
			// below it. Without one, it starts 110 pixels in, spans to the right edge and sits at
			// the top.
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
	    	m_validLabel.setLayoutData(data);		    
		    
		    CLabel lblValid= factory.createCLabel(composite,ResourceLoader.PACKAGE_VALID_LABEL_TEXT_UI );		
			data = new FormData();			
			data.left = new FormAttachment( 0, 0 );
			// The caption ends 5 pixels left of the text and is centred vertically on it.
			data.right = new FormAttachment( m_validLabel, -5 );
			data.top = new FormAttachment( m_validLabel, 0, SWT.CENTER );
			lblValid.setLayoutData( data );
		    AccessibilityUtils.associateLabelAndText(lblValid, m_validLabel);
	  }


  /*-------------------------------------------------
   * AbstractGUIElement
   *-------------------------------------------------*/
  public void update(SQLObject obj, boolean readOnly)
  {		
	  // A null object leaves the earlier text unchanged.
	  if (obj != null)
	  {
		  DB2Package dbpackage = (DB2Package)obj;		  
	      // Only null clears the text. Unlike Version, an empty or whitespace-only value is
	      // written as is, with no trim check.
	      if (dbpackage.getValid() != null)
	      {
	          m_validLabel.setText(dbpackage.getValid());		          
	      }		    	
	      else
	      {
		      m_validLabel.setText("");
	      }
	  }
  }
  
  public Control getAttachedControl() 
  {
		// Returned so the next element can attach its text beneath this one.
		return m_validLabel;
  }   
}
