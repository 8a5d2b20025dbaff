/*
 * Builds the auxiliary table properties section: createControls hands the page's widget factory to
 * the superclass, creates a flat form composite under the parent, and registers one
 * AuxTableElements group on it, with no control to attach below.
 */
package com.ibm.datatools.db2.zseries.storage.ui.properties.auxTable;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class AuxTableDetails
extends AbstractDMDetailsSection 
{
	public AuxTableDetails() 
	{
		super();
	}
	
	public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) 
	{
		TabbedPropertySheetWidgetFactory factory = aTabbedPropertySheetPage.getWidgetFactory();
		super.createControls(parent, factory);
		
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		
		// Create GUI Elements
		addGUIElement(new AuxTableElements(composite, factory, null));
	}
	
}
