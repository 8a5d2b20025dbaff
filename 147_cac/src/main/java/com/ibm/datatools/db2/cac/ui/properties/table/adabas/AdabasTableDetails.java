/*
 * Builds the Adabas table details section of the property sheet by stacking five elements in one
 * form composite: database ID, file number, view name, read password and modify password. Each
 * element is registered with addGUIElement and placed below the control returned by the previous
 * element's getAttachedControl.
 */
package com.ibm.datatools.db2.cac.ui.properties.table.adabas;

import com.ibm.datatools.db2.cac.ui.properties.table.RecExitMaxLength;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Adabas table type details
 */
public class AdabasTableDetails extends AbstractDMDetailsSection
{
	private RecExitMaxLength recMaxLengthPage = null;
	
	public void createControls(Composite parent, TabbedPropertySheetPage page)
	{
		super.createControls(parent, page.getWidgetFactory());

		Composite composite = getWidgetFactory().createFlatFormComposite(parent);

		AdabasDBID adabasDbid = null;
		// The first element gets no anchor control, and creation order fixes the vertical order
		// because each later constructor needs the previous element's control.
		addGUIElement(adabasDbid = new AdabasDBID(composite, page.getWidgetFactory(), null));

		AdabasFileName fileName = null;
		addGUIElement(fileName = new AdabasFileName(composite, page.getWidgetFactory(), adabasDbid.getAttachedControl()));

		AdabasViewName viewName = null;
		addGUIElement(viewName = new AdabasViewName(composite, page.getWidgetFactory(), fileName.getAttachedControl()));	
		
		AdabasFileReadPassword readPassword = null;
		addGUIElement(readPassword = new AdabasFileReadPassword(composite, page.getWidgetFactory(), viewName.getAttachedControl()));	
		
		addGUIElement(new AdabasFileModifyPassword(composite, page.getWidgetFactory(), readPassword.getAttachedControl()));	
	}
	
}
