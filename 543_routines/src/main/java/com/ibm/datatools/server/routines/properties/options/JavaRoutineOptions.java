/*
 * Builds a property section with a ClassName element followed by an Access element in a shared
 * flat form composite.
 */
package com.ibm.datatools.server.routines.properties.options;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Routine Options properties tab.
 * Includes the "Class name" and "Access modifier" fields.
 * 
 */
public class JavaRoutineOptions extends AbstractDMDetailsSection
{
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
	
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		addGUIElement(new ClassName(composite,factory,null));
		// Access is anchored to the control of element index 0. That is ClassName only because
		// ClassName is added first, so reordering the two calls changes the anchor.
		addGUIElement(new Access(composite,factory,getGUIElementByIndex(0).getAttachedControl()));
	}
	
}
