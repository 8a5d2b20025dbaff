/*
 * Builds a property tab section that shows a column's field procedure and its parameter as two
 * controls stacked in one flat form composite.
 */
package com.ibm.datatools.db2.iseries.ui.properties.column;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class ISeriesColumnFieldProcDetails extends AbstractDMDetailsSection {
	
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {		 
		// The base section receives the page's widget factory first; the composite below is then
		// made through getWidgetFactory().
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		Composite leftComposite = getWidgetFactory().createFlatFormComposite(parent);
		this.addGUIElement(new FieldProc(leftComposite, tabbedPropertySheetPage.getWidgetFactory(), null));
		this.addGUIElement(new FieldProcParameter(leftComposite, tabbedPropertySheetPage.getWidgetFactory(), null));
	}	
}
