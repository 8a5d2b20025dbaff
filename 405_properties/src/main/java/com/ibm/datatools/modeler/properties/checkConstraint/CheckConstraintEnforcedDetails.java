/*
 * Property section that places a single Enforced element in a flat form composite and registers it
 * with the base section.
 */
package com.ibm.datatools.modeler.properties.checkConstraint;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;
import com.ibm.datatools.modeler.properties.constraint.Enforced;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class CheckConstraintEnforcedDetails extends AbstractDMDetailsSection
{
	public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) 
	{
	    super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		TabbedPropertySheetWidgetFactory factory = aTabbedPropertySheetPage.getWidgetFactory();
		// null is passed as the attached control since the element is alone in its composite.
		Enforced enforceGUI = new Enforced(composite, factory, null);
	    addGUIElement(enforceGUI);  
	}
}
