/*
 * Makes the view of the trigger list compartment, whose visibility is copied at creation from the
 * show-trigger setting of the diagram's compartment style.
 */
package com.ibm.datatools.diagram.internal.er.views.compartments;

import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.View;

public class ERTriggerListCompartmentView extends ERListCompartmentView
{
	
	protected void initializeFromPreferences(View view)
	{
		super.initializeFromPreferences(view);
		ViewUtil.setStructuralFeatureValue(view, NotationPackage.eINSTANCE.getView_Visible(), new Boolean(compartmentStyle.isShowTriggerCompartment()));
	}
}
