/*
 * List compartment that shows a dimension's hierarchies inside an IE entity, titled from the
 * resource loader and kept in step with the model by a canonical policy.
 */
package com.ibm.datatools.dimensional.diagram.logical.ui.editparts.compartments;

import com.ibm.datatools.dimensional.diagram.editparts.AbstractListCompartmentEditPart;
import com.ibm.datatools.dimensional.diagram.logical.ui.policies.HierarchyIEListCompartmentCanonicalEditPolicy;
import com.ibm.datatools.dimensional.diagram.logical.ui.utils.DimensionalIEType;
import com.ibm.datatools.dimensional.diagram.resources.DimensionalResourceLoader;
import com.ibm.db.models.dimensional.DimensionalPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.notation.View;

/**
 * HierarchyIEListCompartmentEditPart
 *
 */
public class HierarchyIEListCompartmentEditPart extends AbstractListCompartmentEditPart {
    /** title of this compartment */
    private static final String COMPARTMENT_TITLE = DimensionalResourceLoader.DATATOOLS_DIMENSIONAL_DIAGRAM_HIERARCHY;

    /**
     * Constructor for HierarchyIEListCompartmentEditPart.
     *
     * @param view
     */
    public HierarchyIEListCompartmentEditPart(View view) {
        super(view);
    }

    @Override
	protected void createDefaultEditPolicies() {
        super.createDefaultEditPolicies();
        // Added after the base policies, so it replaces any policy the base installed under the
        // Canonical role.
        this.installEditPolicy("Canonical", new HierarchyIEListCompartmentCanonicalEditPolicy()); //$NON-NLS-1$
    }

	protected boolean hasModelChildrenChanged(Notification evt) {
    	// Only changes to the dimension's hierarchies list count as child changes; any other
    	// feature change leaves the children as they are.
    	if (evt.getFeature() == DimensionalPackage.eINSTANCE.getDimension_Hierarchies())
    		return true;
    	return false;
    }

	public IElementType getElementType() {
        return DimensionalIEType.HIERARCHY;
    }

	protected String getTitleName() {
        return COMPARTMENT_TITLE;
    }

	protected boolean isAffectingSortingFiltering(Object feature) {
        // Only a rename is reported as able to reorder or refilter the list; every other feature
        // returns false.
        if (feature == EcorePackage.eINSTANCE.getENamedElement_Name()) {
            return true;
        }
        return false;
    }

	/**
	 * Visibility is read from the diagram-level and the node-level compartment styles separately,
	 * both inherited fields.
	 */
	protected boolean isDiagramCompartmentVisible() {
        return diagramCompartmentStyle.isShowHierarchyCompartment();
    }

	protected boolean isNodeCompartmentVisible() {
        return nodeCompartmentStyle.isShowHierarchyCompartment();
    }
}
