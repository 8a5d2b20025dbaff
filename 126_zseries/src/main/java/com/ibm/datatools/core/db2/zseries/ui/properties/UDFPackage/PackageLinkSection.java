/*
 * Builds a property section whose only element is a PackageLink in a one-column grid, and it asks
 * for no extra vertical space.
 */
package com.ibm.datatools.core.db2.zseries.ui.properties.UDFPackage;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class PackageLinkSection extends AbstractDMDetailsSection {

	@Override
	public void createControls(final Composite parent, final TabbedPropertySheetPage page){
		
		super.createControls(parent, page.getWidgetFactory());
		final Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		final GridLayout compositeLayout = new GridLayout(1, false);
		composite.setLayout(compositeLayout);
		
		// Passes no attached control because the link is the first and only element.
		addGUIElement(new PackageLink(composite, page.getWidgetFactory(), null));
		
	}
	
	@Override
	  public boolean shouldUseExtraSpace()
	  {
	    return false;
	  }
}
