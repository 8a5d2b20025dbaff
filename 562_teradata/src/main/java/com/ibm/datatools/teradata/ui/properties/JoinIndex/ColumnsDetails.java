/*
 * Property sheet section that places a ColumnsPage inside a flat form composite created under the
 * parent and registers it as one of the section's GUI elements.
 */
package com.ibm.datatools.teradata.ui.properties.JoinIndex;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class ColumnsDetails extends AbstractDMDetailsSection {

	public ColumnsDetails() {
		super();
	}

	public void createControls(Composite parent,
			TabbedPropertySheetPage aTabbedPropertySheetPage) {
		// Runs before getWidgetFactory is called below, using the same widget factory that the
		// tabbed page supplies.
		super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());
		Composite adapterComposite = getWidgetFactory().createFlatFormComposite(parent);

		// The ColumnsPage builds its widgets inside adapterComposite, not directly in parent.
		addGUIElement( new ColumnsPage( adapterComposite,  aTabbedPropertySheetPage.getWidgetFactory() ));
	}
	
    /**
     * Lets this section take the extra space on the page.
     * @return true.
     */
	public boolean shouldUseExtraSpace() {
		return true;
	}


}
