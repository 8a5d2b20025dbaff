/*
 * Builds the general synonym properties section: it initialises the base section with the page's
 * widget factory, creates a flat form composite and registers a single ForTable element in it
 * through addGUIElement.
 */
package com.ibm.datatools.db2.zseries.ui.properties.synonym;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class GeneralSynonymDetails extends AbstractDMDetailsSection
{
	
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
        super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
        Composite comp = getWidgetFactory().createFlatFormComposite(parent);
        addGUIElement(new ForTable(comp, tabbedPropertySheetPage.getWidgetFactory(), null));
	 }	
}
