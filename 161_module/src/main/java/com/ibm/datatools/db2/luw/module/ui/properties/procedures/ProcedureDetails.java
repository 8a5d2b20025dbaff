/*
 * Details section that hosts the procedure table. createControls sets up the base section with the
 * page's widget factory, then places a BaseProcedureProperties in a flat composite and registers
 * it as a GUI element.
 */
package com.ibm.datatools.db2.luw.module.ui.properties.procedures;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class ProcedureDetails extends AbstractDMDetailsSection
{

	public ProcedureDetails()
	{
		super();
	}

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
		super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		addGUIElement(new BaseProcedureProperties(composite, aTabbedPropertySheetPage.getWidgetFactory(), null));
	}

	/**
	 * Asks the tabbed page to give this section the remaining vertical space.
	 */
	public boolean shouldUseExtraSpace()
	{
		return true;
	}
	
	/**
	 * Lets the section shrink to 50 pixels high instead of the base section's minimum.
	 */
	@Override
	public int getMinimumHeight()
	{
		return  50;
	}

}
