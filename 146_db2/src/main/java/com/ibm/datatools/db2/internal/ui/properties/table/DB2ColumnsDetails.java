/*
 * Property section that fills a flat form composite with one DB2ColumnTable and asks the tabbed
 * sheet for extra vertical space, with a minimum height of 50. Its resource-set listener methods
 * only delegate to the superclass, and the disable method stays protected.
 */
package com.ibm.datatools.db2.internal.ui.properties.table;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class DB2ColumnsDetails extends AbstractDMDetailsSection 
{
	public void createControls(Composite parent, TabbedPropertySheetPage page) 
	{
		super.createControls(parent, page.getWidgetFactory());
		Composite composite = this.getWidgetFactory().createFlatFormComposite(parent);
		addGUIElement(new DB2ColumnTable(composite,page.getWidgetFactory(),null,this));			
	}
	
	/**
	 * OVERRIDE from superclass
	 */
	public boolean shouldUseExtraSpace()
	{
		return true;
	}
	
	/**
	 * OVERRIDE from superclass
	 */
	public int getMinimumHeight()
	{
		return 50;
	}
	
	public void enableResourceSetListener()
	{
		super.enableResourceSetListener();
	}

	protected void disableResourceSetListener()
	{
		super.disableResourceSetListener();
	}
}
