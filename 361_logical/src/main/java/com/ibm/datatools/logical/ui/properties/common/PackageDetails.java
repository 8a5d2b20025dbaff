package com.ibm.datatools.logical.ui.properties.common;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * General Properties tab.
 * 
 */

public class PackageDetails extends AbstractDMDetailsSection {

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection#createControls
	 * (org.eclipse.swt.widgets.Composite,
	 * org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
	 */

	public void createControls(Composite parent,
			TabbedPropertySheetPage aTabbedPropertySheetPage) {
		super.createControls(parent, aTabbedPropertySheetPage
				.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		
		// The namespace enabled flag comes first; enabling it defaults the namespace below to the
		// model file's name.
		addGUIElement(new NamespaceEnabled(composite, aTabbedPropertySheetPage.getWidgetFactory(), null, this));
		namespace = new Namespace(composite,
				aTabbedPropertySheetPage.getWidgetFactory(), getGUIElementByIndex(0).getAttachedControl());
		addGUIElement(namespace);
	}

	private Namespace namespace;

	/**
	 * Sets the package's target namespace through the namespace field (as when namespaces are
	 * enabled on the package, with the model file's name as the default).
	 */
	public void setDefaultNamespace(String ns) {
		if (namespace != null)
			namespace.setNamespace(ns);
	}

}
