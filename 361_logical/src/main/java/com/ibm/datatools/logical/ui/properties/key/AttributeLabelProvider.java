package com.ibm.datatools.logical.ui.properties.key;

import com.ibm.db.models.logical.Attribute;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * The attributes offered to a key: the attribute name with its data type.
 */
public class AttributeLabelProvider extends LabelProvider {

	public String getText(Object element) {
		if (element instanceof Attribute) {
			Attribute attribute = (Attribute) element;
			String type = attribute.getDataType();
			return type == null || type.length() == 0 ? attribute.getName() : attribute.getName() + " : " + type; //$NON-NLS-1$
		}
		return super.getText(element);
	}
}
