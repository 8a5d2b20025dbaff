/*
 * Builds the sequence properties tab: the constructor only calls the base section, and
 * createControls runs the base set-up, creates a flat form composite and adds one
 * SequenceProperties element with nothing attached above it.
 */
package com.ibm.datatools.modeler.properties.sequence;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class SequenceDetails extends AbstractDMDetailsSection
{

	public SequenceDetails()
	{
		super();
	}
	
	public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage)
	{
		super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());

        Composite composite = getWidgetFactory().createFlatFormComposite(parent);

        // Add sequence properties section
        this.addGUIElement(new SequenceProperties(composite, aTabbedPropertySheetPage.getWidgetFactory(), null));
	}
	
}
