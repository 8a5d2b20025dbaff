/*
 * Builds the general tab for a dependency inside a flat form composite. A DependencyType row goes
 * at the top, and a DependentObject row is laid out beneath it, anchored to the first element's
 * attached control, so the order of the addGUIElement calls matters.
 */
package com.ibm.datatools.modeler.properties.dependency;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class GeneralDependencyDetails extends AbstractDMDetailsSection
{
	public void createControls(Composite parent, TabbedPropertySheetPage page)
	{
		super.createControls(parent, page.getWidgetFactory());
		Composite comp = getWidgetFactory().createFlatFormComposite(parent);
		addGUIElement(new DependencyType(comp, page.getWidgetFactory(), null));
		addGUIElement(new DependentObject(comp, page.getWidgetFactory(), this.getGUIElementByIndex(0).getAttachedControl()));
	}
}
