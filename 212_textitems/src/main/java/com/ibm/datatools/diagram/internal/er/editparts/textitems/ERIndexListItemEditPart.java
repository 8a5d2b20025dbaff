/*
 * Edit part for one index entry in a table's list compartment. It adds a semantic edit policy and
 * an index-item editing policy to the inherited ones, and reports foreign-key display as off. It
 * also registers itself with the primary view's table style after the inherited notational
 * listeners, and detaches again when those listeners are removed.
 */
package com.ibm.datatools.diagram.internal.er.editparts.textitems;

import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.diagram.internal.er.editpolicies.textitems.ERIndexItemEditPolicy;

import org.eclipse.gmf.runtime.diagram.ui.editpolicies.SemanticEditPolicy;
import org.eclipse.gmf.runtime.notation.Style;
import org.eclipse.gmf.runtime.notation.View;

public class ERIndexListItemEditPart extends ERDecoratedListItemCompartmentEditPart {

	public ERIndexListItemEditPart(View view) {
		super(view);
	}

	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		installEditPolicy("SemanticPolicy", new SemanticEditPolicy());
		installEditPolicy("updateItemEditing",
				new ERIndexItemEditPolicy());
	}
	
	protected boolean isFKEnabled(){
		return false;
	}
	
	protected void addNotationalListeners() {
	    super.addNotationalListeners();
	    Style tStyle = (Style) getPrimaryView().getStyle(
	            DatanotationPackage.eINSTANCE.getTableStyle());
	    if (tStyle != null) {
	        // Registered after the inherited listeners; removeNotationalListeners looks the style
	        // up the same way to detach it.
	        tStyle.eAdapters().add(this);
	    }
	}

	protected void removeNotationalListeners() {
	    super.removeNotationalListeners();
	    Style tStyle = (Style) getPrimaryView().getStyle(
	            DatanotationPackage.eINSTANCE.getTableStyle());
	    if (tStyle != null) {
	        tStyle.eAdapters().remove(this);
	    }
	}
}
