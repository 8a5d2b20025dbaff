package com.ibm.datatools.db2.zseries.ui.properties;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * A GUI section for all the Details section information that is NOT shared with other views.
 * It does NOT do enablement on these pieces of information.
 * 
 *
 */
public class GeneralTableDetails2 extends AbstractDMDetailsSection {


	/**
	 * Volatile is added first. WithRestrictOnDrop then attaches below its control, so the two must
	 * be created in this order.
	 */
	public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
		super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		TabbedPropertySheetWidgetFactory widget = aTabbedPropertySheetPage.getWidgetFactory();
		
		Volatile vol;
		addGUIElement(vol = new Volatile(composite, widget, null));
		// The volatile checkbox becomes the anchor control for this element's layout.
		addGUIElement(new WithRestrictOnDrop(composite, widget, vol.getAttachedControl()));

	}
}
