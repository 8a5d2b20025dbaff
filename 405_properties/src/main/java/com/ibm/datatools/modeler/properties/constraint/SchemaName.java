/*
 * Displays the name of the schema that owns a table constraint's base table, as a value label with
 * a caption beside it in a tabbed property sheet. The constructor lays out both labels with form
 * attachments, update fills in the name, and getAttachedControl lets the next element stack below
 * this one.
 */
package com.ibm.datatools.modeler.properties.constraint;

import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;

public class SchemaName extends AbstractGUIElement
{
	private CLabel m_nameText = null;

	public SchemaName(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) 
	{

		m_nameText = factory.createCLabel(composite, "");
		FormData data = new FormData();
		// Starts the value 110 pixels from the left edge, leaving that strip for the caption.
		data.left = new FormAttachment(0,110);
		data.right = new FormAttachment(100,0);
		if (attachedControl != null)
		{
			data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
		}
		else
		{
			data.top = new FormAttachment(0, 0);	// Tab the first visible control in
		}
		m_nameText.setLayoutData(data);
		
		CLabel Label = factory.createCLabel(composite,ResourceLoader.SCHEMA_LABEL_TEXT);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		// The caption fills the space from the left edge to 5 pixels before the value label.
		data.right = new FormAttachment(m_nameText, -5);
		data.top = new FormAttachment(m_nameText, 0, SWT.CENTER);
		Label.setLayoutData(data);
		
	}
	
	public void update(SQLObject obj, boolean readOnly)
	{
		if(obj != null){
			// Assumes any non-null object is a TableConstraint; with a null object or no base
			// table, the previous text stays shown.
			BaseTable table = ((TableConstraint)obj).getBaseTable();
			if (table != null)
			{
				Schema schema = table.getSchema();
			    m_nameText.setText(schema.getName());
			}
		}
	}
	
	/**
	 * Returns the value label, so a following element can attach its top to this label's bottom.
	 */
	public Control getAttachedControl() {
		return m_nameText;
	}

}
