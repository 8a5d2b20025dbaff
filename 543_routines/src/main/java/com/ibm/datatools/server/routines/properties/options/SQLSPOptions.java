package com.ibm.datatools.server.routines.properties.options;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * The Routine properties Options category
 * 
 * Includes the following properties: - Access
 * 
 */
public class SQLSPOptions extends AbstractDMDetailsSection {
	/**
	 * Constructor
	 * 
	 */
	public SQLSPOptions() {
		super();
	}

	/**
	 * Sets up the properties panel Normally this is set up using the
	 * .propertyContributions mechanism. Since Routine is the end of the
	 * inheritance chain we are OK and do not have to worry about inheriting
	 * properties from parent classes.
	 */
	@Override
	public void createControls(Composite parent,
			TabbedPropertySheetPage aTabbedPropertySheetPage) {
		// The base class must be set up before the composite is created from its widget factory.
		super.createControls(parent, aTabbedPropertySheetPage
				.getWidgetFactory());

		Composite composite = getWidgetFactory().createFlatFormComposite(parent);

		// Access is the only element in this section.
		addGUIElement(new Access(composite, factory, null));
	}
}
