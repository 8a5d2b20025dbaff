/*
 * Builds a property section with two rows, the source DBMS name on top and the capture state
 * beneath it.
 */
package com.ibm.datatools.cac.change.capture.ui.properties;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class GeneralPublicationDetails extends AbstractDMDetailsSection {

	public GeneralPublicationDetails() {
	}

	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		DBMSName dbmsName = null;
		addGUIElement(dbmsName = new DBMSName(composite, tabbedPropertySheetPage.getWidgetFactory(), null));
		// CaptureState is anchored to the label returned by dbmsName.getAttachedControl, so
		// DBMSName has to be created first.
		addGUIElement(new CaptureState(composite, tabbedPropertySheetPage.getWidgetFactory(), dbmsName.getAttachedControl()));
	}
	
}
