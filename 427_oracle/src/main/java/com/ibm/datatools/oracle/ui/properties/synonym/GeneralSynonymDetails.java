/*
 * Property section for a synonym that creates a flat form composite and places one ForObject
 * editor in it, registered through addGUIElement.
 */
package com.ibm.datatools.oracle.ui.properties.synonym;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class GeneralSynonymDetails extends AbstractDMDetailsSection
{	
	/**
	 * @param parent 
	 * @param page 
	 */
	public void createControls(Composite parent, TabbedPropertySheetPage page) 
	{		
		super.createControls(parent, page.getWidgetFactory());

		Composite detailComposite = getWidgetFactory().createFlatFormComposite(parent);
		// No control is passed to attach to; the editor lays itself out from the composite's
		// edges.
		addGUIElement((new ForObject(detailComposite, page.getWidgetFactory(),null)));
	}	
}
