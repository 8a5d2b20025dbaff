/*
 * Check constraint property section that stacks two elements in one flat form composite: a
 * SchemaName row first and the Checkconstraint expression editor below it, both registered with
 * the base section.
 */
package com.ibm.datatools.modeler.properties.checkConstraint;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;
import com.ibm.datatools.modeler.properties.constraint.SchemaName;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Property tab for the Check Constraint in the data tools modeling support
 */
public class CheckConstraintDetails2 extends AbstractDMDetailsSection
{
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) 
	{
	    super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		TabbedPropertySheetWidgetFactory factory = tabbedPropertySheetPage.getWidgetFactory();
		
		// Created first, with no control above it, because the expression editor attaches its text
		// below nameGUI's attached control.
		SchemaName nameGUI = new SchemaName(composite, factory, null);
	    addGUIElement( nameGUI );	
	    Checkconstraint checkGUI = new Checkconstraint(composite, factory, nameGUI.getAttachedControl());
	    addGUIElement(checkGUI);  
	}
}
