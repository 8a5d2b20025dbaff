/*
 * Makes the view of the index list compartment, which is visible only when the diagram's
 * compartment style shows index compartments; both visibility hooks return false whatever feature
 * they are asked about.
 */
package com.ibm.datatools.diagram.internal.er.views.compartments;

import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.View;

public class ERIndexListCompartmentView extends ERListCompartmentView
{
	
	protected void initializeFromPreferences(View view)
	{
		super.initializeFromPreferences(view);
		ViewUtil.setStructuralFeatureValue(view, NotationPackage.eINSTANCE.getView_Visible(), new Boolean(compartmentStyle.isShowIndexCompartment()));
	}
	
	protected boolean isDiagramCompartmentStyleVisible(Object feature) {
		return false;
	}

	protected boolean isNodeCompartmentStyleVisible(Object feature) {
		return false;
	}	
}
