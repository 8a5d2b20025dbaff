/*
 * Shared base of the ER list compartment view factories. Each compartment gets its own data list
 * compartment style, and initializeFromPreferences caches the diagram's compartment style for
 * subclasses, so their overrides must call super first.
 */
package com.ibm.datatools.diagram.internal.er.views.compartments;

import com.ibm.datatools.datanotation.DataCompartmentStyle;
import com.ibm.datatools.datanotation.DatanotationFactory;
import com.ibm.datatools.datanotation.DatanotationPackage;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gmf.runtime.diagram.ui.view.factories.ListCompartmentViewFactory;
import org.eclipse.gmf.runtime.notation.View;

public abstract class ERListCompartmentView extends ListCompartmentViewFactory
{
	/**
	 * Overwritten on every initializeFromPreferences call, so it reflects only the most recently
	 * initialized view's diagram.
	 */
	protected DataCompartmentStyle compartmentStyle;
	
	protected List createStyles(View view)
	{
		List styles = new ArrayList();
		styles.add(DatanotationFactory.eINSTANCE.createDataListCompartmentStyle());
		return styles;
	}

	protected void initializeFromPreferences(View view)
	{
		super.initializeFromPreferences(view);
		compartmentStyle = (DataCompartmentStyle)view.getDiagram().getStyle(DatanotationPackage.eINSTANCE.getDataCompartmentStyle());
	}
}
