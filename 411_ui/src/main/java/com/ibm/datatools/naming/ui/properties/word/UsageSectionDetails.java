package com.ibm.datatools.naming.ui.properties.word;

import com.ibm.datatools.naming.ui.properties.AbstractSectionDetails;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Property section details that lay out a single UsageSection.
 */
public class UsageSectionDetails extends AbstractSectionDetails {
	public UsageSectionDetails() {
		super();
	}

	public void createControls(Composite parent,
			TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);

		// create a context free "local" composite
		Composite localComposite =
			getWidgetFactory().createFlatFormComposite(parent);

		// local composite should hold one element as the layout is designed this
		// way
		addGUIElement(new UsageSection(localComposite, tabbedPropertySheetPage));
	}

	/**
	 * The usage text area grows to fill the extra vertical space in the page.
	 */
	public boolean shouldUseExtraSpace() {
		return true;
	}
}
