/*
 * Label element for attributes: after the base label update it turns editing off for an Attribute
 * that has an attribute reference, and otherwise follows the read-only flag.
 */
package com.ibm.datatools.logical.ui.properties.attribute;

import com.ibm.datatools.modeler.properties.common.Label;
import com.ibm.db.models.logical.Attribute;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class AttributeLabel extends Label {

	public AttributeLabel(Composite parent,
			TabbedPropertySheetWidgetFactory widgetFactory,
			Control previousElement) {
		super(parent, widgetFactory, previousElement);
	}
    
    public void update(SQLObject sqlObj, boolean isReadOnly)
    {
        super.update(sqlObj, isReadOnly);
        // Objects that are not Attributes take the else branch, so only the read-only flag decides
        // for them.
        if(sqlObj instanceof Attribute && ( (Attribute)sqlObj).getAttributeReference() != null)
        	super.EnableControls(false);
        else
        	super.EnableControls(!isReadOnly);
    }

}
