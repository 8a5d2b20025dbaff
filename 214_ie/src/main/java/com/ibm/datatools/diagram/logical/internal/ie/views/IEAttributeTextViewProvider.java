/*
 * Extends the ER column text compartment view so that a diagram view can be checked for whether
 * the logical-model attribute behind it belongs to a foreign key.
 */
package com.ibm.datatools.diagram.logical.internal.ie.views;

import com.ibm.datatools.diagram.internal.er.views.compartments.ERColumnTextCompartmentView;
import com.ibm.db.models.logical.Attribute;

import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.notation.View;

public class IEAttributeTextViewProvider extends ERColumnTextCompartmentView {

	/**
	 * Returns if attribute is part of foreign key.
	 * 
	 * @param attributeTextCompartmentView
	 * @return boolean
	 */
	protected boolean isPartofForeignKey(View attributeTextCompartmentView) {
		// The view's semantic element must be an Attribute, or this cast throws
		// ClassCastException.
		Attribute attribute = (Attribute) ViewUtil
				.resolveSemanticElement(attributeTextCompartmentView);
		return attribute.isPartOfForeignKey();
	}
}
