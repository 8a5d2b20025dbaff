/*
 * Base for property tab elements made of a single SWT check button. The constructor creates it,
 * places it with FormLayout attachments and sets its initial enabled state. Subclasses set its
 * text and selection, and keep the model object being shown in the inherited schema and document
 * fields.
 */
package com.ibm.datatools.server.xml.schema.properties;

import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.DB2XMLSchema;
import com.ibm.db.models.db2.DB2XMLSchemaDocument;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public abstract class PropertyTabCheckboxElement extends AbstractGUIElement {
	
	public final static int MY_LABEL_WIDTH = 120;
	protected Button m_propertyCheckbox = null;
	protected DB2XMLSchema xmlSchema = null;
	protected DB2XMLSchemaDocument xmlSchemaDoc = null;
	
	
	/**
	 * 
	 * @param parent
	 * @param widgetFactory
	 * @param constraint
	 * @param enabled - true:enabled, false:disabled
	 */
	public PropertyTabCheckboxElement(Composite parent,
			TabbedPropertySheetWidgetFactory widgetFactory,
			Control constraint, boolean enabled) {
		
		m_propertyCheckbox = widgetFactory.createButton(parent, "", SWT.CHECK);
		FormData data = new FormData();

		// With a constraint, the checkbox sits at the left edge, 4 pixels below the constraint's
		// bottom. Without one, it sits at the composite's top-left corner. Unlike the text rows,
		// it is not indented by the label width.
		if ( constraint != null )
		{
			data.left = new FormAttachment(0,0);
			data.top = new FormAttachment( constraint,
					4, SWT.BOTTOM);
		}
		else
		{
			data.left = new FormAttachment(0, 0 );
			data.top = new FormAttachment(0, 0);		
		}

		m_propertyCheckbox.setLayoutData(data);
		m_propertyCheckbox.setEnabled(enabled);
		
	}


	protected abstract void onLeaveText(Event event);
	
	
}
