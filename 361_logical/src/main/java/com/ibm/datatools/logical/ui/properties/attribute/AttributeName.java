/*
 * Name field in an attribute's property sheet that runs the shared name update, then locks editing
 * while the attribute has an attribute reference.
 */
package com.ibm.datatools.logical.ui.properties.attribute;

import com.ibm.datatools.modeler.properties.common.Name;
import com.ibm.db.models.logical.Attribute;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class AttributeName extends Name {

	public AttributeName(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		super(composite, factory, attachedControl);
	}
	
	public void update(SQLObject obj, boolean readOnly) {
		super.update(obj, readOnly);
		
		// Other objects keep the enabled state the base update set; for attributes this choice is
		// made after that update, so it takes precedence over readOnly.
		if (obj instanceof Attribute) {
			if (((Attribute) obj).getAttributeReference() != null) {
				super.EnableControls(false);
			} else {
				super.EnableControls(true);
			}
		}
	}

}
