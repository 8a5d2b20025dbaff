/*
 * Base for property tab rows made of a caption label and a text field, laid out with FormLayout
 * attachments. Subclasses set the caption, value and editability in their update methods.
 * getAttachedControl exposes the text field so the next row can be placed under it.
 */
package com.ibm.datatools.server.xml.schema.properties;

import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.DB2XMLSchema;
import com.ibm.db.models.db2.DB2XMLSchemaDocument;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public abstract class PropertyTabTextElement extends AbstractGUIElement {
	
	public final static int MY_LABEL_WIDTH = 120;
	
	protected Text m_propertyNameText = null;
	protected DB2XMLSchema xmlSchema = null;
	protected DB2XMLSchemaDocument xmlSchemaDoc = null;
	
	protected CLabel m_propertyNameLabel = null;
	
	
	public PropertyTabTextElement(Composite parent,
			TabbedPropertySheetWidgetFactory widgetFactory,
			Control constraint) {
		
		
		m_propertyNameText = widgetFactory.createText(parent, "");
		FormData data = new FormData();

		// A chained row copies the constraint's left and right edges and sits 4 pixels below it.
		// The first row starts MY_LABEL_WIDTH (120) pixels from the left and stretches to the
		// right edge, leaving room for its label.
		if ( constraint != null )
		{
			data.left = new FormAttachment( constraint, 0, SWT.LEFT);
			data.right = new FormAttachment( constraint, 0, SWT.RIGHT);
			data.top = new FormAttachment( constraint,
					4, SWT.BOTTOM);
		}
		else
		{
			data.left = new FormAttachment( 0, MY_LABEL_WIDTH);
			data.right = new FormAttachment( 100, 0);	
			data.top = new FormAttachment(0, 0);		
		}

		m_propertyNameText.setLayoutData(data);
		
		// The label spans from the left edge to 5 pixels before the text, for example 0 to 115
		// pixels on a first row, and is vertically centered on the text. It is created blank, so
		// each subclass supplies its caption.
		m_propertyNameLabel = widgetFactory.createCLabel(parent, "");
		FormData labelData = new FormData();
		labelData.left = new FormAttachment(0, 0);
		labelData.right = new FormAttachment( m_propertyNameText,-5);
		labelData.top = new FormAttachment(m_propertyNameText, 0, SWT.CENTER);

		m_propertyNameLabel.setLayoutData(labelData);
				
		// The text starts read-only until a subclass's update decides otherwise.
		m_propertyNameText.setEditable(false);

	}
	
	
	protected abstract void onLeaveText(Event event);
	
	public Control getAttachedControl()
	{
		return m_propertyNameText;
	}


}
