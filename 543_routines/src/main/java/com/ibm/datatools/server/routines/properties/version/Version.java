package com.ibm.datatools.server.routines.properties.version;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * AbstractDetailsSection for the routine version view.
 *
 */
public class Version extends AbstractDMDetailsSection {

	/**
	 * This method is used to create the layout and
	 * all the controls for the version view
	 * @param parent a Composite to hold the controls
	 * @param aTabbedPropertySheetPage the TabbedPropertySheetPage instance
	 */
	public void createControls(Composite parent,
			TabbedPropertySheetPage aTabbedPropertySheetPage) {
		// The superclass must run first, since it sets up the factory field used by the element
		// constructors below.
		super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);

		// Order matters: each element attaches to the control of the element added just before it,
		// by index, so inserting or reordering shifts the layout chain.
		addGUIElement(new VersionString(composite, factory, null));
		addGUIElement(new CreatedBy(composite, factory, getGUIElementByIndex(0).getAttachedControl()));
		addGUIElement(new WhenCreated(composite, factory, getGUIElementByIndex(1).getAttachedControl()));
		addGUIElement(new LastAltered(composite, factory, getGUIElementByIndex(2).getAttachedControl()));
	}

}
