package com.ibm.datatools.logical.ui.properties.inversionEntry;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Details section that hosts the transform-as option for an inversion entry.
 */
public class InversionEntryTransformOptionDetails extends
		AbstractDMDetailsSection {


	public InversionEntryTransformOptionDetails()
	{
		super();

	}
	
	/*
	 * Create the graphical controls that make up the property sections displays.
	 */
	public void createControls(Composite parent,
							   TabbedPropertySheetPage page) {
		// Make sure to invoke this first
		super.createControls( parent, page.getWidgetFactory( ) );
		Composite parameters = getWidgetFactory( ).createFlatFormComposite( parent );
		// A null attach control is passed; the option lays itself out from the top of the
		// parameters composite.
		addGUIElement( new InversionEntryTransformOption( parameters, page.getWidgetFactory( ), null ) );
	}


}
