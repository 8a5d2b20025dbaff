/*
 * Property section that builds a flat form composite inside the parent and places a single segment
 * table in it with no control to attach to, registering it through addGUIElement so that the
 * section's updates reach it.
 */
package com.ibm.datatools.db2.cac.ui.properties.table.ims;

import com.ibm.datatools.db2.cac.ui.properties.table.RecExitMaxLength;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Table tab  properties 
 *
 */
public class ImsSegmentTableProperty extends AbstractDMDetailsSection {
	
	/**
	 * RecExitMaxLength component
	 */
	private RecExitMaxLength recMaxLengthPage = null;

	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		Composite control = getWidgetFactory().createFlatFormComposite(parent);
		addGUIElement(new ImsSegmentTable(control, tabbedPropertySheetPage.getWidgetFactory(), null));
	}

}
