/*
 * Builds a property section holding a single Language control on a flat form composite, after the
 * base section is set up with the page's widget factory.
 */
package com.ibm.datatools.modeler.properties.function;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;
import com.ibm.datatools.modeler.properties.routine.Language;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class LanguageSection extends AbstractDMDetailsSection {
	
	public void createControls(Composite parent,TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent,tabbedPropertySheetPage.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		
		addGUIElement(new Language(composite, factory, null));
	}
	
	/**
	 * Returning false keeps the section from asking the tabbed page for extra vertical space.
	 */
	public boolean shouldUseExtraSpace() {
		return false;
	}
}
