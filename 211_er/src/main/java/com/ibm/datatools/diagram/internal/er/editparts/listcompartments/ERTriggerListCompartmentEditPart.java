/*
 * Edit part for the ER diagram compartment that lists a table's triggers. It installs a canonical
 * policy that keeps child views matched to the table's triggers, and it treats only changes to the
 * table's trigger list as a change in its children. Semantic sorting and filtering are switched
 * off, so the default superclass handling applies, and name changes are the only feature reported
 * as affecting sort or filter results.
 */
package com.ibm.datatools.diagram.internal.er.editparts.listcompartments;

import com.ibm.datatools.diagram.internal.er.editpolicies.listcompartments.ERTriggerListCompartmentCanonicalEditPolicy;
import com.ibm.datatools.diagram.internal.er.util.ERType;
import com.ibm.datatools.diagram.internal.er.util.resources.ResourceLoader;

import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.notation.View;

public class ERTriggerListCompartmentEditPart extends AbstractListCompartmentEditPart {
	
	/** Text name of the compartment */
	private static final String COMPARTMENT_TITLE = ResourceLoader.DATATOOLS_DIAGRAM_ER_TRIGGER_TITLE;
	
	/**
	 * Creates an ERTriggerListCompartmentEditPart.
	 * @param view The <code>View</code> that this <code>EditPart</code> should represent
	 */
	public ERTriggerListCompartmentEditPart(View view) {
		super(view);
	}
	/**
	 * Creates the <code>EditPolicy</code>s for the compartment. 
	 */
	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		installEditPolicy(EditPolicyRoles.CANONICAL_ROLE, new ERTriggerListCompartmentCanonicalEditPolicy());
	}
	
	protected boolean hasModelChildrenChanged(Notification evt){
		// Any other notification, including trigger renames, is not a children change.
		if(evt.getFeature() == SQLTablesPackage.eINSTANCE.getTable_Triggers()) {
			return true;
		}
		return false;
	}
	
	protected boolean shouldInvokeSemanticSortingFiltering() {
		// False leaves sorting and filtering to the superclass instead of semantic hooks, which
		// this class does not override.
		return false;
	}
	
	protected String getTitleName(){
		return COMPARTMENT_TITLE;
	}
	
	protected boolean isAffectingSortingFiltering(Object feature) {
		if	(feature == EcorePackage.eINSTANCE.getENamedElement_Name()
				) {
			return true;
		}
		return false;
	}
	
	public IElementType getElementType() {
		return ERType.TRIGGER;
	}
}
