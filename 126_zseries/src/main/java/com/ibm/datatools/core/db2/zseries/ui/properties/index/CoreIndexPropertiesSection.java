/*
 * Adds a details section to the tabbed property sheet for DB2 zSeries indexes. Its one control set
 * is a flat form composite that holds a single index properties element.
 */
package com.ibm.datatools.core.db2.zseries.ui.properties.index;

import com.ibm.datatools.core.db2.zseries.internal.ui.properties.CoreIndexProperties;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class CoreIndexPropertiesSection extends AbstractDMDetailsSection 
{	
	public CoreIndexPropertiesSection()
	{
	}
	
	public void createControls(Composite parent,TabbedPropertySheetPage aTabbedPropertySheetPage) 
	{
		   // The parent class must be set up first, because the composite below comes from the
		   // widget factory that getWidgetFactory returns.
		   super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());
		   Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		   // add the index properties element to the composite
		   addGUIElement(new CoreIndexProperties(composite, aTabbedPropertySheetPage.getWidgetFactory(), null));  	
	}
}
