/*
 * Popup action bar for the diagram surface that offers a single action, creating an IE entity.
 */
package com.ibm.datatools.diagram.logical.internal.ie.editpolicies;

import com.ibm.datatools.diagram.logical.internal.ie.util.IELogicalType;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;

import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.PopupBarEditPolicy;
import org.eclipse.gmf.runtime.notation.View;

public class IEActionBarEditPolicy extends PopupBarEditPolicy {
	
	public IEActionBarEditPolicy() {
		// Shows the bar at the point where the mouse hovers, not at a fixed spot beside the host.
		setIsDisplayAtMouseHoverLocation(true);
	}
	
	private void buildLogicalDataDiagramActionBar(){
		addPopupBarDescriptor(
				IELogicalType.ENTITY, 
				LogicalUIPlugin.getDefault().queryImageFromRegistry("entity.gif"));
		
	}
	
	@Override
	protected void fillPopupBarDescriptors() {
		View theView = ((IGraphicalEditPart)getHost()).getNotationView();
		
		// No descriptors are added when the host has no notation view.
		if (theView != null){
			buildLogicalDataDiagramActionBar();
		}
	}

}
