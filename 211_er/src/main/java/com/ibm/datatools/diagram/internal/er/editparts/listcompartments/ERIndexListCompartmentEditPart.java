package com.ibm.datatools.diagram.internal.er.editparts.listcompartments;

import com.ibm.datatools.diagram.internal.er.editpolicies.listcompartments.ERIndexListCompartmentCanonicalEditPolicy;
import com.ibm.datatools.diagram.internal.er.util.ERType;
import com.ibm.datatools.diagram.internal.er.util.resources.ResourceLoader;

import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The edit part for index of table/entity. It usally used in DataCompartmentEditPart, TableEditPart 
 * and ExtensionCompartmentEditPart
 */
public class ERIndexListCompartmentEditPart extends AbstractListCompartmentEditPart {
	/**
	 * Title shown for this compartment, taken from the shared resource strings.
	 */
	private static final String COMPARTMENT_TITLE = ResourceLoader.DATATOOLS_DIAGRAM_ER_INDEX_TITLE;

	public ERIndexListCompartmentEditPart(View view) {
		super(view);
	}

	/**
	 * Override super class's method, and install {@link ERIndexListCompartmentCanonicalEditPolicy}  
	 * @see org.eclipse.gef.EditPart#createDefaultEditPolicies()
	 */
	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		// Registered under the "Canonical" role after the superclass policies are installed, so it
		// keeps index children in step with the model.
		installEditPolicy("Canonical", new ERIndexListCompartmentCanonicalEditPolicy());
	}

	/**
	 * Determine whether the child's model of this edit part was changed.
	 * 
	 * @see org.eclipse.gmf.runtime.diagram.ui.editpolicies.CanonicalEditPolicy#hasModelChildrenChanged(org.eclipse.emf.common.notify.Notification)
	 */
	protected boolean hasModelChildrenChanged(Notification evt) {
		Object feature = evt.getFeature();
		// Index children are redrawn when an index's members change or when the table's index list
		// changes. No other feature triggers this.
		if (feature == SQLConstraintsPackage.eINSTANCE.getIndex_Members()) {
			return true;
		}
		else if (feature == SQLTablesPackage.eINSTANCE.getTable_Index()) {
			return true;
		}
		return false;
	} 

	protected String getTitleName() {
		return COMPARTMENT_TITLE;
	}

	/**
	 * An assistance method to judge whether this feature is responsible for 
	 * the result of REordering or refiltering child.
	 * 
	 * @see com.ibm.datatools.diagram.internal.er.editparts.compartments.CompartmentEditPart#isAffectingSortingFiltering(java.lang.Object)
	 */
	protected boolean isAffectingSortingFiltering(Object feature) {
		// Only a rename makes the children re-sort or re-filter.
		if (feature == EcorePackage.eINSTANCE.getENamedElement_Name()) 
			return true;
		return false;
	}
	
	/**
	 * Returns the element type used when joining compartments.
	 * This method satisfies the org.eclipse.gmf.runtime.diagram.ui.editparts.IInsertableEditPart contract
	 * @return
	 */
	public IElementType getElementType() {
		// Element type used when compartments are joined, so inserts here create indexes.
		return ERType.INDEX;
	}

	protected boolean isDiagramCompartmentVisible() {
		// Needs diagramCompartmentStyle to be set; the same applies to nodeCompartmentStyle below.
		return super.diagramCompartmentStyle.isShowIndexCompartment();
	}

	protected boolean isNodeCompartmentVisible() {
		return super.nodeCompartmentStyle.isShowIndexCompartment();
	}

}
