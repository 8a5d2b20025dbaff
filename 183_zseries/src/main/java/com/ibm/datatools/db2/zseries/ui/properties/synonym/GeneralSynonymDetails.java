/*
 * Builds the general property section for a synonym. After the base section creates its controls,
 * a flat form composite is made and one ForTable element, with no control above it, is registered
 * on it.
 */
package com.ibm.datatools.db2.zseries.ui.properties.synonym;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.wst.common.ui.properties.internal.provisional.TabbedPropertySheetPage;

public class GeneralSynonymDetails extends AbstractDMDetailsSection {

	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {

		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		Composite contextComp = getWidgetFactory().createFlatFormComposite(parent);

		addGUIElement(
				new ForTable(
						contextComp, 
						tabbedPropertySheetPage.getWidgetFactory(),
						null
				)				
		);
		
		
	}

}
