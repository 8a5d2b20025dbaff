package com.ibm.datatools.naming.ui.properties.word;

import com.ibm.datatools.naming.ui.properties.AbstractSectionDetails;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Details page that hosts a single AltAbbreviationSection in its own flat form composite.
 */
public class AltAbbreviationSectionDetails extends AbstractSectionDetails {
	
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);

		
		Composite localComposite = getWidgetFactory()
		.createFlatFormComposite(parent);
		addGUIElement(new AltAbbreviationSection(localComposite,
				tabbedPropertySheetPage));
	}

}
