/*
 * Builds the cursor type details section. After the base section is set up, it adds one CursorType
 * element on a flat form composite, with no control above it, so the combo sits at the composite's
 * top.
 */
package com.ibm.datatools.modeler.cursortype.properties;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class CursorTypeDetails extends AbstractDMDetailsSection {

	public void createControls(Composite parent, TabbedPropertySheetPage page){
		super.createControls(parent, page.getWidgetFactory());
		
		Composite composite=getWidgetFactory().createFlatFormComposite(parent);
		addGUIElement(new CursorType(composite, page.getWidgetFactory(), null));		
	}
}
