/*
 * Builds a table's general property section: a flat form composite holding a DBMS name element
 * with a data capture element laid out beneath it, both registered through addGUIElement.
 */
package com.ibm.datatools.db2.cac.ui.properties.table;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class GeneralTableDetails extends AbstractDMDetailsSection {
	
	/**
	 * Kept so subclasses can pass the data capture element on through getDcPage; it stays null
	 * until createControls assigns it.
	 */
	DataCapture dcPage=null;
	
	public void createControls(Composite parent,
			TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		

		
		DBMSName dbmsPage= new DBMSName(composite,tabbedPropertySheetPage.getWidgetFactory(), null);
		addGUIElement(dbmsPage);
		addGUIElement (dcPage = new DataCapture(composite,tabbedPropertySheetPage.getWidgetFactory(),
				dbmsPage.getAttachedControl()));
	}

	public DataCapture getDcPage() {
		return dcPage;
	}

}
