/*
 * Builds the property section for a Glossary's referenced Words. The base controls are created
 * first, then a flat form composite on the parent hosts a ReferencedWordsSection, which is
 * registered through addGUIElement.
 */
package com.ibm.datatools.naming.ui.properties.glossary;

import com.ibm.datatools.naming.ui.properties.AbstractSectionDetails;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * ReferencedWordsSectionDetails.java
 * 
 */
public class ReferencedWordsSectionDetails extends AbstractSectionDetails {

	/**
	 * Create the extended Section
	 */
	@Override
	public void createControls(Composite parent,
			TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);
		Composite localComposite;

		localComposite = getWidgetFactory().createFlatFormComposite(parent);
		addGUIElement(new ReferencedWordsSection(localComposite,
				tabbedPropertySheetPage));
	}

	/**
	 * Returning true lets the section take the page's extra space, so its table can grow with the
	 * page.
	 */
	@Override
	public boolean shouldUseExtraSpace() {
		return true;
	}
}
