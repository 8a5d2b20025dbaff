/*
 * Property section that hosts the PL/SQL package body editor. createControls lets the base section
 * set up with the page's widget factory, then builds a flat composite and registers a
 * PlsqlPackageBody in it as a GUI element.
 */
package com.ibm.datatools.db2.luw.module.ui.properties.plsqlpackage;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class PlsqlPackageSection extends AbstractDMDetailsSection
{
	public PlsqlPackageSection()
	{
		super();
	}

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
		super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());
		Composite comp = getWidgetFactory().createFlatFormComposite(parent);
		addGUIElement(new PlsqlPackageBody(comp, aTabbedPropertySheetPage.getWidgetFactory(), null));
	}

	/**
	 * Returning true asks the tabbed property page to give this section the remaining vertical
	 * space.
	 */
	public boolean shouldUseExtraSpace()
	{
		return true;
	}

}
