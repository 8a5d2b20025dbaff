/*
 * Property section for the General tab that edits only the EMF name feature of the selected
 * element. The constructor fills m_features before createControls builds one Name control in a
 * flat form composite and registers it through addGUIElement.
 */
package com.ibm.datatools.modeler.properties.common;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * GeneralDetails for: <br>
 * General tab
 */
public class GeneralDetails extends AbstractDMDetailsSection {

	/**
	 * Constructor.
	 */
	public GeneralDetails() {
		super();
		m_features = new EStructuralFeature[1];
		m_features[0] = EcorePackage.eINSTANCE.getENamedElement_Name();
	}
	/**
	 * createControls
	 * 
	 * @param parent
	 * @param page
	 */
	public void createControls(Composite parent,
			TabbedPropertySheetPage page) {
		super.createControls(parent, page.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);

		Name name = new Name(composite, page.getWidgetFactory(), null);
		
		addGUIElement(name);

	}

}
