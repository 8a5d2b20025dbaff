/*
 * General tab for a word. It creates a flat form composite, then adds a WordAbbreviation element
 * followed by a WordType element. WordType receives the abbreviation element's attached control,
 * so the abbreviation must be created first.
 */
package com.ibm.datatools.naming.ui.properties.word;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class GeneralWordDetails extends AbstractDMDetailsSection {
	public void createControls(Composite p,
			TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(p, tabbedPropertySheetPage.getWidgetFactory());

		Composite composite = getWidgetFactory().createFlatFormComposite(p);
		WordAbbreviation abb;
		addGUIElement(abb = new WordAbbreviation(composite,
				tabbedPropertySheetPage.getWidgetFactory(), null));
		addGUIElement(new WordType(composite,
				tabbedPropertySheetPage.getWidgetFactory(), abb.getAttachedControl()));

	}
}
