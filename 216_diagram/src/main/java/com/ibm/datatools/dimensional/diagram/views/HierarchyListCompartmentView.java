/*
 * Makes the hierarchy list compartment's visibility follow the show-hierarchy-compartment setting
 * of the inherited compartmentStyle, applied after the ER list compartment's usual preference
 * setup.
 */
package com.ibm.datatools.dimensional.diagram.views;

import com.ibm.datatools.diagram.internal.er.views.compartments.ERListCompartmentView;

import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.View;

public class HierarchyListCompartmentView extends ERListCompartmentView {

	@Override
	protected void initializeFromPreferences(View view) {
		// The superclass setup runs first, so the visible value written below is the last one set
		// on this view during initialization.
		super.initializeFromPreferences(view);
        // refresh compartment notation to use value from hierarchy compartment preferences
		ViewUtil.setStructuralFeatureValue(
				view,
                NotationPackage.eINSTANCE.getView_Visible(),
                new Boolean(this.compartmentStyle
                    .isShowHierarchyCompartment()));		
	}
}
