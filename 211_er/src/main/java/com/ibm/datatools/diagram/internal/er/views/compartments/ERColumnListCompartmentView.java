/*
 * Makes the view of the column list compartment. Once the base class has cached the diagram's
 * compartment style, this view's visibility follows the diagram's show-non-key setting. The data
 * type, foreign key, label and nullable flags are then copied from the diagram's attribute style
 * onto the view.
 */
package com.ibm.datatools.diagram.internal.er.views.compartments;

import com.ibm.datatools.datanotation.DataAttributeStyle;
import com.ibm.datatools.datanotation.DatanotationPackage;

import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.View;

public class ERColumnListCompartmentView extends ERListCompartmentView
{
	
	protected void initializeFromPreferences(View view)
	{
		super.initializeFromPreferences(view);
		ViewUtil.setStructuralFeatureValue(view, NotationPackage.eINSTANCE.getView_Visible(), new Boolean(compartmentStyle.isShowNonKeyCompartment()));
		// Initialize attribute styles
		DataAttributeStyle attributeStyle = (DataAttributeStyle)view.getDiagram().getStyle(DatanotationPackage.eINSTANCE.getDataAttributeStyle());
		ViewUtil.setStructuralFeatureValue(view, DatanotationPackage.eINSTANCE.getDataAttributeStyle_ShowDataType(), new Boolean(attributeStyle.isShowDataType()));
    	ViewUtil.setStructuralFeatureValue(view, DatanotationPackage.eINSTANCE.getDataAttributeStyle_ShowForeignKey(), new Boolean(attributeStyle.isShowForeignKey()));
    	ViewUtil.setStructuralFeatureValue(view, DatanotationPackage.eINSTANCE.getDataAttributeStyle_ShowLabel(), new Boolean(attributeStyle.isShowLabel()));
    	ViewUtil.setStructuralFeatureValue(view, DatanotationPackage.eINSTANCE.getDataAttributeStyle_ShowNullable(), new Boolean(attributeStyle.isShowNullable()));
	}
	
}
