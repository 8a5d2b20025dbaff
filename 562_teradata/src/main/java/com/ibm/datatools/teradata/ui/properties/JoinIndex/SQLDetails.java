/*
 * Property sheet section that puts an SQLExpression inside a flat form composite under the parent,
 * built the same way as the columns section, and registers it as a GUI element.
 */
package com.ibm.datatools.teradata.ui.properties.JoinIndex;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class SQLDetails extends AbstractDMDetailsSection {

	public SQLDetails() {
		super();
	}

	public void createControls(Composite parent,
			TabbedPropertySheetPage aTabbedPropertySheetPage) {
		super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());
		Composite adapterComposite = getWidgetFactory().createFlatFormComposite(parent);

		// SQLExpression gets the tabbed page's widget factory, and null as its third argument.
		addGUIElement( new SQLExpression( adapterComposite,  aTabbedPropertySheetPage.getWidgetFactory(), null ));
	}
	
    /**
     * Lets this section take the extra space on the page.
     * @return true.
     */
	public boolean shouldUseExtraSpace() {
		return true;
	}


}
