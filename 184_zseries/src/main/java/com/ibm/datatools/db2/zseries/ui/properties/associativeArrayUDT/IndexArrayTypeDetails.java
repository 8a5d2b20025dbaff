package com.ibm.datatools.db2.zseries.ui.properties.associativeArrayUDT;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * This class extends the <code>AbstractDMDetailsSection</code> to create <code>IndexArrayType</code>
 * 
 *
 */

public class IndexArrayTypeDetails extends AbstractDMDetailsSection{
	/**
	 * Overrides the method defined in its parent class
	 * Creating ArrayType under the Index tab
	 */
	

	public void createControls(final Composite parent, final TabbedPropertySheetPage aTabbedPropertySheetPage) {
		// The parent section must be set up first, because getWidgetFactory below depends on it.
		super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);		
		
		// A null top control places the element at the top of the new flat form composite.
		addGUIElement(new IndexArrayType(composite, aTabbedPropertySheetPage.getWidgetFactory(), null));
	}
}
