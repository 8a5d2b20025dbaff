/*
 * Builds a read-only text with its caption to the left in a form layout, fills it from the package
 * in update, and offers the text as the control that the next field attaches below. LastBindTime
 * reuses the layout and changes only the caption and getValue.
 */
package com.ibm.datatools.db2.internal.ui.properties.db2package;

import com.ibm.datatools.db2.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;
import com.ibm.db.models.db2.luw.LUWDatabasePackage;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabasePackage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Read-only field showing the unique ID (consistency token) of an LUW or z/OS package.
 */
public class UniqueID extends AbstractGUIElement {

  /*-------------------------------------------------
   * Members
   *-------------------------------------------------*/
	private Text m_uniqueIDText = null;	
	
	/*-------------------------------------------------
	 * Constructor
	 *-------------------------------------------------*/
	  public UniqueID( Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl )
	  {
		    this(composite, factory, attachedControl, ResourceLoader.PACKAGE_UNIQUE_ID_LABEL_TEXT_UI);
	  }

	  /** The field with the given caption; LastBindTime shows its own value under its own caption. */
	  protected UniqueID( Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl, String label )
	  {
		    m_uniqueIDText = AccessibilityUtils.createReadOnlyText(composite, "");		  
			FormData data = new FormData();
			// Below another control, the field copies that control's left and right edges and sits
			// 4 pixels under it; as the first field, it starts 110 pixels from the left and
			// stretches to the right edge.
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
	    	m_uniqueIDText.setLayoutData(data);		    
		    
		    // The caption runs from the left edge to 5 pixels before the text and is centred on it
		    // vertically, so the text must be created first for these attachments to refer to it.
		    CLabel lblUniqueID= factory.createCLabel(composite, label );		
			data = new FormData();			
			data.left = new FormAttachment( 0, 0 );
			data.right = new FormAttachment( m_uniqueIDText, -5 );
			data.top = new FormAttachment( m_uniqueIDText, 0, SWT.CENTER );
			lblUniqueID.setLayoutData( data );
		    // Links caption and text so that accessibility tools read the caption for the field.
		    AccessibilityUtils.associateLabelAndText(lblUniqueID, m_uniqueIDText);
	  }


  /*-------------------------------------------------
   * AbstractGUIElement
   *-------------------------------------------------*/
  public void update(SQLObject obj, boolean readOnly)
  {
	  // A null object leaves the previous text in place.
	  if (obj != null)
	  {
		  String value = getValue(obj);
		  // A missing value shows as empty, and surrounding spaces are cut, so "ABC  " shows as
		  // "ABC".
		  m_uniqueIDText.setText(value == null ? "" : value.trim());
	  }
  }

  /** The value shown for an LUW or z/OS package; null for another object. */
  protected String getValue(SQLObject obj)
  {
	  if (obj instanceof LUWDatabasePackage)
	  {
		  return ((LUWDatabasePackage) obj).getUniqueID();
	  }
	  else if (obj instanceof ZSeriesDatabasePackage)
	  {
		  return ((ZSeriesDatabasePackage) obj).getUniqueID();
	  }
	  return null;
  }
 
  public Control getAttachedControl() 
  {
		// Later fields attach to the text, not to the caption.
		return m_uniqueIDText;
  }   
}
