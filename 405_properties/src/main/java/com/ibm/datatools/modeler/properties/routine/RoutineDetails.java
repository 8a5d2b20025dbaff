/*
 * Provides a routine details section that places one SPPage on a flat form composite.
 */
package com.ibm.datatools.modeler.properties.routine;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class RoutineDetails extends AbstractDMDetailsSection {
	
    public RoutineDetails() {
        super();
	}

    public void createControls(Composite parent,
                                       TabbedPropertySheetPage page) {
		super.createControls(parent, page
				.getWidgetFactory());

		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		// SPPage takes no attached control, because it is the only element in this section.
		addGUIElement(new SPPage(composite, page
				.getWidgetFactory()));
	}

	/**
	 * Returning true asks the tabbed property framework to let this section fill spare vertical
	 * space.
	 */
	public boolean shouldUseExtraSpace() {
		return true;
	}

}
