package com.ibm.datatools.server.routines.properties.jar;

import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2JavaOptions;
import com.ibm.db.models.db2.DB2Procedure;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * This abstract class is intended to provide an abstract placeholder for various read-only text elements that make 
 * up the property section for a JAR object in the Mazama Routines plug-in. See Owner, CreatedTS and 
 * AlteredTS concrete classes for more details.
 *
 */
public abstract class PropertyTabTextElement extends AbstractGUIElement
{
	/**
	 * Left offset in pixels of the text field when no control is attached; the label fills the
	 * space to its left.
	 */
	public static final int MY_LABEL_WIDTH = 110;

	protected Text m_propertyNameText = null;
	protected DB2Jar m_jar = null;
	protected CLabel m_propertyNameLabel = null;

	/**
	 * Constructor
	 * @param composite				The composite containing this text element
	 * @param factory				The widget factory to use to create the widget.
	 * @param attachedControl		The control to attach the text element to.
	 */
	public PropertyTabTextElement(final Composite composite, final TabbedPropertySheetWidgetFactory factory, final Control attachedControl)
	{
	      // The text is created before the label because the label's form data attaches to it.
	      m_propertyNameText = factory.createText(composite, ""); 
	      FormData data = new FormData();

      
	      // With an attached control the field is stacked 4 pixels below that control and takes
	      // its left and right edges. Without one it sits at the top, running from MY_LABEL_WIDTH
	      // to the right edge.
	      if(attachedControl != null)
	      {
	         // Width
	         data.left  = new FormAttachment(attachedControl, 0, SWT.LEFT);
	         data.right = new FormAttachment(attachedControl, 0, SWT.RIGHT);
	         // Height
	         data.top   = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
	      }
	      else
	      {
	         // Width
	         data.left  = new FormAttachment(0, MY_LABEL_WIDTH);
	         data.right = new FormAttachment(100, 0);
	         // Height
	         data.top    = new FormAttachment(0, 0);
	      }

	      m_propertyNameText.setLayoutData(data);

	      m_propertyNameLabel = factory.createCLabel(composite, ""); 
	      data = new FormData();        
	      // Width
	      data.left  = new FormAttachment(0, 0);
	      // The label ends 5 pixels before the text field and is centred vertically on it.
	      data.right = new FormAttachment(m_propertyNameText, -5);

	      // Height 
	      data.top = new FormAttachment(m_propertyNameText, 0, SWT.CENTER);
	      m_propertyNameLabel.setLayoutData(data);

	      // The field is read-only; update() keeps it that way.
	      m_propertyNameText.setEditable(false);     
	}

	/*
	 *  (non-Javadoc)
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#update(org.eclipse.datatools.modelbase.sql.schema.SQLObject, boolean)
	 */
	public void update(final SQLObject obj, final boolean isReadOnly)
	{
	      m_propertyNameLabel.setText(getPropertyLabelText());
	      // The field stays read-only, since onLeaveText in the subclasses does nothing and
	      // edits would never be written back.
	      m_propertyNameText.setEditable(false);
	      
	      // m_jar is cleared first, so any object without a jar shows empty text.
	      m_jar = null;
	      if (obj instanceof DB2Jar)
	      {
	    	  m_jar = (DB2Jar)obj;
	      }
	      else if (obj instanceof DB2Procedure)
	      {
	    	  DB2Procedure proc = (DB2Procedure)obj;
	    	  DB2JavaOptions options = proc.getJavaOptions();
	    	  if (options != null)
	    		  m_jar = options.getJar();
	      }

	      if (m_jar != null)
	      {
	    	  String text = getPropertyText(m_jar);
	    	  // Subclass getters may return null for unset attributes; those are shown as empty
	    	  // text.
	    	  if (text == null)
	    		  m_propertyNameText.setText("");
	    	  else
	    		  m_propertyNameText.setText(text);
	      }
	      else
	      {
	    	  m_propertyNameText.setText("");
	      }
	}
	
	/**
	 * Method to get the text to display from the jar object
	 * @param jar	The jar object to get the text from
	 * @return		The text
	 */
	protected abstract String getPropertyText(DB2Jar jar);
	
	/**
	 * Method to return the label for the text display.
	 * @return		The label for the text display.
	 */
	protected abstract String getPropertyLabelText();

	/**
	 * Method to perform an action after the text display is left
	 * @param e		The event associated with the leave (unused)
	 */
	protected abstract void onLeaveText(Event e);

	/**
	 * Returns the text field so that the next element can attach below it through the
	 * constructor's attachedControl.
	 */
	public Control getAttachedControl() 
	{
	    return m_propertyNameText;
	}
}
