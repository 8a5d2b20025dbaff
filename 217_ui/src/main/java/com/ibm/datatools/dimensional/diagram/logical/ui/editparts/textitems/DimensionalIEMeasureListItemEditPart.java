package com.ibm.datatools.dimensional.diagram.logical.ui.editparts.textitems;

import com.ibm.datatools.diagram.logical.internal.ie.editparts.textitems.IENonKeyListItemEditPart;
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
 * A non-key attribute of an entity shape on a logical dimensional diagram: a measure of a facts entity shows
 * the measure icons (in a foreign key, required or plain; persistent or not) where the diagram has dimensional
 * notation on, other attributes the IE ones; edited as dimensional attributes are.
 */
public class DimensionalIEMeasureListItemEditPart extends IENonKeyListItemEditPart {

	public DimensionalIEMeasureListItemEditPart(View view) {
		super(view);
	}

	protected Image getIcon() {
		Attribute att = (Attribute) resolveSemanticElement();
		if (att == null) {
			return null;
		}
		Diagram dgm = getDiagramView().getDiagram();
		EObject eobj = att.eContainer();
		if (DimensionalUtils.isDimensionalNotationEnabled(dgm) && DimensionalTypeUtils.isFacts(eobj)
				&& DimensionalTypeUtils.isMeasure(att)) {
			if (att.isPartOfForeignKey()) {
				return att.isPersistent() ? DimensionalIconsUtils.getLDMMeasureFKImage() : DimensionalIconsUtils.getLDMMeasureFKNPImage();
			}
			if (att.isRequired()) {
				return att.isPersistent() ? DimensionalIconsUtils.getLDMMeasureRImage() : DimensionalIconsUtils.getLDMMeasureRNPImage();
			}
			return att.isPersistent() ? DimensionalIconsUtils.getMeasureImage() : DimensionalIconsUtils.getLDMMeasureNPImage();
		}
		return super.getIcon();
	}

	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		installEditPolicy("updateItemEditing", new DimensionalIEAttributeItemEditPolicy()); //$NON-NLS-1$
	}
}
