package com.ibm.datatools.logical.ui.properties.attribute;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Details section that stacks the schema identifier table above the XML index table in one
 * composite.
 */
public class SchemaIdentifierDetails extends AbstractDMDetailsSection {
	/**
	 * Creates Tabbed property sheet widgets by contributing the contents to the
	 * parent Composite
	 */
	public void createControls(final Composite parent,
			TabbedPropertySheetPage aTabbedPropertySheetPage) {
		// The superclass must be set up first, because getWidgetFactory() below depends on the
		// factory passed here.
		super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());

		Composite mainComposite = getWidgetFactory().createFlatFormComposite(parent);

		// add schema identifier table section for attribute tab
		addGUIElement(new SchemaIdentifierTable(mainComposite, aTabbedPropertySheetPage
				.getWidgetFactory(), null));
	
		// add xml index table section for schema identifier tab
		addGUIElement(new XMLIndexTable(mainComposite, aTabbedPropertySheetPage
						.getWidgetFactory(), null));
		
	}

	/**
	 * 
	 * @see com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection#shouldUseExtraSpace()
	 */
	public boolean shouldUseExtraSpace() {
		return true;
	}

	/**
	 * @return the minimum height that this table area should have
	 */
	public int getMinimumHeight() {
		// The table area never shrinks below this height, even though it takes extra space when
		// available.
		return 50;
	}

}
