/*
 * Shows a table's schema name in a label beside a schema caption; it only reads the model and
 * never changes it.
 */
package com.ibm.datatools.modeler.properties.table;

import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * Read-only label showing the schema name of a table.
 */
public class SchemaName extends AbstractGUIElement
{
	/**
	 * A CLabel, so the name can be neither edited nor selected.
	 */
	private CLabel m_nameText = null;

	public SchemaName(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl)
	{
		m_nameText = factory.createCLabel(composite, ""); //$NON-NLS-1$
		FormData data = new FormData();
		// Same column layout as the other elements: value from 110 pixels in to the right edge, 4
		// pixels below the control above, caption to its left ending 5 pixels short.
		data.left = new FormAttachment(0, 110);
		data.right = new FormAttachment(100, 0);
		if (attachedControl != null)
			data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
		else
			data.top = new FormAttachment(0, 0);
		m_nameText.setLayoutData(data);

		CLabel label = factory.createCLabel(composite, ResourceLoader.SCHEMA_LABEL_TEXT);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(m_nameText, -5);
		data.top = new FormAttachment(m_nameText, 0, SWT.CENTER);
		label.setLayoutData(data);
	}

	/** A table outside any schema shows no name. */
	public void update(SQLObject obj, boolean readOnly)
	{
		Schema schema = obj instanceof Table ? ((Table) obj).getSchema() : null;
		// Anything but a table, or a schema without a name, shows empty text; readOnly has no
		// effect here.
		m_nameText.setText(schema != null && schema.getName() != null ? schema.getName() : ""); //$NON-NLS-1$
	}

	public Control getAttachedControl()
	{
		// The name label is what the next element attaches below.
		return m_nameText;
	}
}
