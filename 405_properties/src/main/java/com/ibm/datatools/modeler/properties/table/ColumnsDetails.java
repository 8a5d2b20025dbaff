/*
 * Builds the Columns details section of a tabbed property sheet by placing a ColumnTable in a flat
 * form composite under the parent. It also asks the sheet to give the section extra vertical
 * space, with a minimum height of 50.
 */
package com.ibm.datatools.modeler.properties.table;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * This class is responsible for creating the contents of the 'Columns' 
 * details section.
 */
public class ColumnsDetails extends AbstractDMDetailsSection 
{


	
	public ColumnsDetails ()
	{
		super();
	
	}	

	public void createControls(Composite parent, TabbedPropertySheetPage widgetFactory) 
	{

		super.createControls(parent, widgetFactory.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);		
		addGUIElement(new ColumnTable(composite,widgetFactory.getWidgetFactory(),null));		
	}
/**
 * @see AbstractDMDetailsSection#shouldUseExtraSpace()
 */
public boolean shouldUseExtraSpace()
{
	return true;
}

    public int getMinimumHeight()
    {
        return 50;
    }
	
}
