/*
 * Property section for the General tab that edits the label feature of an SQL object. The
 * constructor fills m_features before createControls builds one Label control from this package in
 * a flat form composite and registers it through addGUIElement.
 */
package com.ibm.datatools.modeler.properties.common;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * LabelSection for: <br>
 * General tab
 */
public class LabelSection extends AbstractDMDetailsSection {

	/**
	 * Constructor.
	 */
	public LabelSection() {
		super();
		m_features = new EStructuralFeature[1];
		m_features[0] = SQLSchemaPackage.eINSTANCE.getSQLObject_Label();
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

		Label name = new Label(composite, page.getWidgetFactory(), null);
		
		addGUIElement(name);

	}

}
