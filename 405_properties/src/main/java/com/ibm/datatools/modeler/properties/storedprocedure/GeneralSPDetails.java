/*
 * Builds the stored-procedure details section of a tabbed property sheet. The base class is set up
 * with the sheet's widget factory, then a flat form composite is made under the parent and a
 * ResultSet element is registered on it.
 */
package com.ibm.datatools.modeler.properties.storedprocedure;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class GeneralSPDetails extends AbstractDMDetailsSection 
{

	   public GeneralSPDetails ()
	   {
		   super();
	   
	   }	
	public void createControls(Composite parent, TabbedPropertySheetPage widgetFactory) 
	{
		super.createControls(parent, widgetFactory.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);		
		addGUIElement(new ResultSet( composite, factory));
	}
		

}
