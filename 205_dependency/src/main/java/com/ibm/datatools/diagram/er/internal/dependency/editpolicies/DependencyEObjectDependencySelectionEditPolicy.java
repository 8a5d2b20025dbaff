/*
 * Ties selection of a dependency connection to its line width: showing selection calls
 * highLightRelationship on the host, and hiding it calls unHighLightRelationship. The host must be
 * a DependencyEObjectDependencyEditPart, which installs this policy for its endpoints role.
 */
package com.ibm.datatools.diagram.er.internal.dependency.editpolicies;

import com.ibm.datatools.diagram.er.internal.dependency.editparts.DependencyEObjectDependencyEditPart;

import org.eclipse.gef.editpolicies.ConnectionEndpointEditPolicy;

@SuppressWarnings("restriction")
public class DependencyEObjectDependencySelectionEditPolicy extends ConnectionEndpointEditPolicy {
	
	
	
	protected void hideSelection(){
		super.hideSelection();
		DependencyEObjectDependencyEditPart cp = (DependencyEObjectDependencyEditPart) getHost();
		cp.unHighLightRelationship();
	}
	   
	// show the selection mode of the connection.
	protected void showSelection(){
		super.showSelection();
		DependencyEObjectDependencyEditPart cp = (DependencyEObjectDependencyEditPart) getHost();
		cp.highLightRelationship();
	}
	
}
