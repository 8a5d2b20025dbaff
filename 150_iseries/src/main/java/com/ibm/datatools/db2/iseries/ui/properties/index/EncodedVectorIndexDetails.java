/*
 * Builds the property tab section for an index's encoded vector setting, placing one control in a
 * flat form composite under the parent.
 */
package com.ibm.datatools.db2.iseries.ui.properties.index;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class EncodedVectorIndexDetails extends AbstractDMDetailsSection
{
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {		 
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		Composite leftComposite = getWidgetFactory().createFlatFormComposite(parent);
		// Uses the inherited factory field here rather than the page's getWidgetFactory().
		this.addGUIElement(new EncodedVectorIndex(leftComposite, factory, null));
	}
}
