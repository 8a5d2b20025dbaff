/*
 * Key list item for an IE attribute. A measure inside a facts entity on a diagram with dimensional
 * notation gets one of four measure key icons, and every other item uses the base icon. A
 * dimensional policy handles name editing.
 */
package com.ibm.datatools.dimensional.diagram.logical.ui.editparts.textitems;

import com.ibm.datatools.diagram.logical.internal.ie.editparts.textitems.IEKeyListItemEditPart;
import com.ibm.datatools.dimensional.diagram.logical.ui.policies.DimensionalIEAttributeItemEditPolicy;
import com.ibm.datatools.dimensional.diagram.utils.DimensionalIconsUtils;
import com.ibm.datatools.dimensional.diagram.utils.DimensionalTypeUtils;
import com.ibm.datatools.dimensional.diagram.utils.DimensionalUtils;
import com.ibm.db.models.logical.Attribute;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.graphics.Image;

/**
 * DimensionalIEKeyListItemEditPart
 *
 */
public class DimensionalIEKeyListItemEditPart extends IEKeyListItemEditPart {

	public DimensionalIEKeyListItemEditPart(View view) {
		super(view);
	}

	@Override
	protected Image getIcon() {
		Attribute att = (Attribute) this.resolveSemanticElement();
		// With no semantic attribute there is no icon, and the diagram and container are never
		// consulted.
		if (att == null)
			return null;
		Diagram dgm = this.getDiagramView().getDiagram();
		EObject eobj = att.eContainer();
		if (DimensionalUtils.isDimensionalNotationEnabled(dgm) && DimensionalTypeUtils.isFacts(eobj) && DimensionalTypeUtils.isMeasure(att)) {
			// Foreign-key membership picks the PKFK pair and the persistent flag picks within it;
			// for example, a non-persistent measure not in a foreign key gets the PK NP image.
			if (att.isPartOfForeignKey()) {
				if (att.isPersistent()) {
					return DimensionalIconsUtils.getLDMMeasurePKFKImage();
				} else {
					return DimensionalIconsUtils.getLDMMeasurePKFKNPImage();
				}
			} else {
				if (att.isPersistent()) {
					return DimensionalIconsUtils.getLDMMeasurePKImage();
				} else {
					return DimensionalIconsUtils.getLDMMeasurePKNPImage();
				}
			}
		}
		return super.getIcon();
	}

	@Override
	protected void createDefaultEditPolicies() {

		super.createDefaultEditPolicies();

		// we need to install the ItemEditingPolicy to this part for name
		// editing
		DimensionalIEAttributeItemEditPolicy ieaiep = new DimensionalIEAttributeItemEditPolicy();
		// Registered under updateItemEditing after super, so it replaces any policy the base
		// installed under that role.
		installEditPolicy("updateItemEditing", ieaiep); //$NON-NLS-1$
	}
}
