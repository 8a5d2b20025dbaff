package com.ibm.datatools.server.routines.properties.options;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * The Routine properties screen category
 * 
 * Includes the following properties: - Package Name
 * 
 */
public class PackageNameSection extends AbstractDMDetailsSection {
	/**
	 * Constructor
	 */
	public PackageNameSection() {
		super();
	}

	/**
	 * Sets up the properties panel. Normally this is set up using the .propertyContributions
	 * mechanism. Since Routine is the end of the inheritance chain we are OK and do
	 * not have to worry about inheriting properties from parent classes.
	 */
	@Override
	public void createControls(Composite parent,
			TabbedPropertySheetPage aTabbedPropertySheetPage) {
		// The base class must be initialised first, because it supplies the widget factory and the
		// factory field used below.
		super.createControls(parent, aTabbedPropertySheetPage
				.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);

		// No main viewer is passed; this section holds only the package name element.
		addGUIElement(new PackageName(composite, factory, null));
	}
}
