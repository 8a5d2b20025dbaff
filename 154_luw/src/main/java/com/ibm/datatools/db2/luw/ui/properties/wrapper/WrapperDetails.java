package com.ibm.datatools.db2.luw.ui.properties.wrapper;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The library and the fenced mode of a wrapper (DB2_FENCED is an option the options table leaves to the commands).
 */
public class WrapperDetails extends AbstractDMDetailsSection {

	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		TabbedPropertySheetWidgetFactory factory = tabbedPropertySheetPage.getWidgetFactory();
		addGUIElement(new WrapperLibrary(composite, factory, null));
		addGUIElement(new WrapperMode(composite, factory, getGUIElementByIndex(0).getAttachedControl()));
	}
}
