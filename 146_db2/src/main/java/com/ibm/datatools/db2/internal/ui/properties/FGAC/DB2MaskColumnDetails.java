/*
 * Property section that holds one DB2MaskColumn element in a flat form composite and asks for no
 * extra vertical space.
 */
package com.ibm.datatools.db2.internal.ui.properties.FGAC;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class DB2MaskColumnDetails extends AbstractDMDetailsSection
{
	public void createControls(Composite parent, TabbedPropertySheetPage page)
	{
		super.createControls(parent, page.getWidgetFactory());

		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
        
        // A null attachedControl anchors the element's label at the composite's top-left.
        addGUIElement(new DB2MaskColumn(composite, factory, null));
	}
	
	public boolean shouldUseExtraSpace()
	{
		return false; 
	}
}
