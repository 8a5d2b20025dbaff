package com.ibm.datatools.modeler.properties.sequence;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Contains the widgets that are to be exposed on the General details pane for the Sequence object.<br>
 * Usage limited to internal datatools code.<br>
 * 
 */
public class GeneralSequenceDetails extends AbstractDMDetailsSection 
{
	/**
	 * Adds the sequence type element to a flat form composite in this section.
	 */
	public void createControls(Composite parent,
			TabbedPropertySheetPage aTabbedPropertySheetPage)
	{
		super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());
		
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		
        // This element takes no attached control, unlike the other sections' elements.
        this.addGUIElement(new SequenceType(composite,aTabbedPropertySheetPage.getWidgetFactory()));
	}

}
