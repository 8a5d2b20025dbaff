/*
 * Stacks three routine GUI elements (Language, ParameterStyle and ExternalName) on one flat form
 * composite, each anchored below the control of the element added before it.
 */
package com.ibm.datatools.modeler.properties.routine;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class GeneralRoutineDetails extends AbstractDMDetailsSection {
	
    public GeneralRoutineDetails() {
        super();
	}

    public void createControls(Composite parent,
                                       TabbedPropertySheetPage page) {
		super.createControls(parent, (TabbedPropertySheetWidgetFactory) page
							.getWidgetFactory());

		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		TabbedPropertySheetWidgetFactory guiFac = (TabbedPropertySheetWidgetFactory)page.getWidgetFactory();

		// This must be added first, because index 0 is read on the next line for the anchor.
		addGUIElement(new Language(composite, guiFac, null));

		addGUIElement(new ParameterStyle(composite, guiFac, getGUIElementByIndex(0).getAttachedControl()));
		// Index 1 is ParameterStyle, so the order of the adds fixes the vertical chain, and
		// reordering them breaks the anchors.
		addGUIElement(new ExternalName(composite, guiFac, getGUIElementByIndex(
					1).getAttachedControl()));		
	}

}
