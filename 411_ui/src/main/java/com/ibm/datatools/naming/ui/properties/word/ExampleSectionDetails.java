/*
 * Tab section for example text. It builds a flat form composite and places one ExampleSection on
 * it. shouldUseExtraSpace returns true so the tabbed page gives this section leftover height,
 * which the stretching text area then fills.
 */
package com.ibm.datatools.naming.ui.properties.word;

import com.ibm.datatools.naming.ui.properties.AbstractSectionDetails;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class ExampleSectionDetails extends AbstractSectionDetails {

	public void createControls(Composite parent,
			TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);

		Composite localComposite = getWidgetFactory().createFlatFormComposite(
				parent);
		addGUIElement(new ExampleSection(localComposite,
				tabbedPropertySheetPage));
	}

	
	public boolean shouldUseExtraSpace() {
		return true;
	}

}
