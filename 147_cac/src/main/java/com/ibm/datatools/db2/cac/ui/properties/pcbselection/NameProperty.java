package com.ibm.datatools.db2.cac.ui.properties.pcbselection;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Property section showing the PCB selection method and the PCB names
 *
 */
public class NameProperty extends AbstractDMDetailsSection
{  
	/**
	 * Default constructor 
	 */
	public NameProperty()
	{
	}

	/**
	 * Constructs and attaches the gui elements to this propertyPage
	 * 
	 * @param parent
	 * @param aTabbedPropertySheetPage
	 */
	public void createControls (Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage)
	{
		// The superclass must be set up first, because the widget factory used below is read back
		// from it.
		super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());

		// Initialize the parent composite control
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);

		// The selection method element is created first, because its label is the anchor for the
		// name rows below it.
		PcbSelectionMethod psm = null;
	  	// The PcbSelectionMethod is a Label computed from the PcbSelectionMethodType attribute
	  	addGUIElement(psm = new PcbSelectionMethod(composite, aTabbedPropertySheetPage.getWidgetFactory()));
	  	
		// The PCB name labels are placed below the selection method label
	  	addGUIElement(
	  	  new NamePropertyPage(
	  	  	  composite, 
	  	  	  aTabbedPropertySheetPage.getWidgetFactory(),
	  	  	  psm.getAttachedControl())
	  	);	  	
	}	
}
