/*
 * Shows a DB2 package's version in a read-only text with a caption to its left, stacked in a form
 * layout. The constructor creates and positions both widgets. update fills the text from the
 * package. getAttachedControl gives the following element a control to attach below.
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

public class Version extends AbstractGUIElement {

  /*-------------------------------------------------
   * Members
   *-------------------------------------------------*/
	private Text m_versionLabel = null;	
	
	/*-------------------------------------------------
	 * Constructor
	 *-------------------------------------------------*/
	  public Version( Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl )
	  {
		    m_versionLabel = AccessibilityUtils.createReadOnlyText(composite, "");		  
			FormData data = new FormData();
			// With a predecessor, the text takes its left and right edges and sits 4 pixels
			// beneath it. Without one, it starts 110 pixels in, reaches the right edge and sits at
			// the top.
			if( attachedControl != null )
			{
				data.left = new FormAttachment(attachedControl,0, SWT.LEFT );
				data.right = new FormAttachment(attachedControl,0, SWT.RIGHT );
				data.top = new FormAttachment( attachedControl, 4, SWT.BOTTOM );
			}
			else
			{
				data.left = new FormAttachment(0, 110);
				data.right = new FormAttachment( 100, 0 );
				data.top = new FormAttachment( 0, 0 );
			}		  
	    	m_versionLabel.setLayoutData(data);		    
		    
		    CLabel lblVersion= factory.createCLabel(composite, ResourceLoader.PACKAGE_VERSION_LABEL_TEXT_UI );		
			data = new FormData();			
			data.left = new FormAttachment( 0, 0 );
			// The caption stops 5 pixels short of the text and is centred vertically on it.
			data.right = new FormAttachment( m_versionLabel, -5 );
			data.top = new FormAttachment( m_versionLabel, 0, SWT.CENTER );
			lblVersion.setLayoutData( data );
		    AccessibilityUtils.associateLabelAndText(lblVersion, m_versionLabel);
	  }


  /*-------------------------------------------------
   * AbstractGUIElement
   *-------------------------------------------------*/
  public void update(SQLObject obj, boolean readOnly)
  {		
	  // A null object leaves the previous version text displayed.
	  if (obj != null)
	  {
		  DB2Package dbpackage = (DB2Package)obj;		  
	      // A null or blank version clears the text. A non-blank one is shown untrimmed, so " 1.0
	      // " keeps its surrounding spaces.
	      if (dbpackage.getVersion() != null && dbpackage.getVersion().trim().length() > 0)
	      {
	          m_versionLabel.setText(dbpackage.getVersion());		          
	      }		    	
	      else
	      {
		      m_versionLabel.setText("");
	      }
	  }
  }
 
  public Control getAttachedControl() 
  {
		// GeneralSection passes this text to the element after Version as its anchor.
		return m_versionLabel;
  }   
}
