/*
 * Tab section for related words. It builds a flat form composite and adds one RelatedWordsSection
 * through addGUIElement. shouldUseExtraSpace returns true so the tabbed page gives this section
 * spare height for its table.
 */
package com.ibm.datatools.naming.ui.properties.word;

import com.ibm.datatools.naming.ui.properties.AbstractSectionDetails;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class RelatedWordsSectionDetails extends AbstractSectionDetails {

	public void createControls(Composite parent,
			TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);

		Composite localComposite = getWidgetFactory().createFlatFormComposite(
				parent);
		addGUIElement(new RelatedWordsSection(localComposite,
				tabbedPropertySheetPage));
	}

	
	public boolean shouldUseExtraSpace() {
		return true;
	}

}
