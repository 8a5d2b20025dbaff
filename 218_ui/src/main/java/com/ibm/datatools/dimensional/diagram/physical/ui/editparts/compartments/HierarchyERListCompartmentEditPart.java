/*
 * Shows the hierarchy list compartment of a dimension shape in the physical dimensional diagram.
 * Its canonical edit policy keeps the compartment's list items in step with the model. The base
 * class is told to rebuild children only when a dimension's hierarchies feature changes. The
 * title, element type and sorting trigger come from small overrides. Visibility reads the
 * hierarchy flag from the diagram-level and node-level compartment styles held by the superclass.
 */
package com.ibm.datatools.dimensional.diagram.physical.ui.editparts.compartments;

import com.ibm.datatools.dimensional.diagram.editparts.AbstractListCompartmentEditPart;
import com.ibm.datatools.dimensional.diagram.physical.ui.policies.HierarchyERListCompartmentCanonicalEditPolicy;
import com.ibm.datatools.dimensional.diagram.physical.ui.utils.DimensionalERType;
import com.ibm.datatools.dimensional.diagram.resources.DimensionalResourceLoader;
import com.ibm.db.models.dimensional.DimensionalPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.notation.View;

/**
 * 
 *This is the edit part for hierarchy compartment of the dimensional model 
 *
 */
public class HierarchyERListCompartmentEditPart extends AbstractListCompartmentEditPart {
	
	private static final String COMPARTMENT_TITLE = DimensionalResourceLoader.DATATOOLS_DIMENSIONAL_DIAGRAM_HIERARCHY;
	
	/**
	 * @param view
	 */
	public HierarchyERListCompartmentEditPart(View view) {
		super(view);
		
	}

	@Override
	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		// Installed after the base policies so that, under the "Canonical" role, this instance is
		// the one kept if the base also used that role.
		installEditPolicy("Canonical", //$NON-NLS-1$
				new HierarchyERListCompartmentCanonicalEditPolicy());
	}

	@Override
	protected boolean hasModelChildrenChanged(Notification evt) {
		// The feature is compared by identity with the package singleton's feature object; any
		// other change, such as renaming the dimension, returns false and leaves the children
		// alone.
		if (evt.getFeature() == DimensionalPackage.eINSTANCE
				.getDimension_Hierarchies()) {
			return true;
		}

		return false;
	}

	@Override
	public IElementType getElementType() {
		return DimensionalERType.HIERARCHY;
	}
	
	protected String getTitleName() {
		return COMPARTMENT_TITLE;
	}

	protected boolean isAffectingSortingFiltering(Object feature) {
		// Only a change to an element's name counts as affecting sort or filter order; every other
		// feature returns false.
		if (feature == EcorePackage.eINSTANCE.getENamedElement_Name())
			return true;
		return false;
	}

	protected boolean isDiagramCompartmentVisible() {
		// Diagram-wide setting, as opposed to the per-shape setting read below.
		return super.diagramCompartmentStyle.isShowHierarchyCompartment();
	}
	protected boolean isNodeCompartmentVisible() {
		return super.nodeCompartmentStyle.isShowHierarchyCompartment();
	}

}
