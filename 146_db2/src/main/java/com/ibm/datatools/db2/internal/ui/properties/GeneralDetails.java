package com.ibm.datatools.db2.internal.ui.properties;

import com.ibm.datatools.db2.internal.ui.properties.column.DB2ColumnName;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Sections which display the general properties on the DB2 table column Property View
 */
public class GeneralDetails extends AbstractDMDetailsSection {
	// set feature names
	public GeneralDetails() {
		// The section edits exactly one feature, the ENamedElement name, so the array holds a
		// single entry.
		m_features = new EStructuralFeature[1];
		m_features[0] = EcorePackage.eINSTANCE.getENamedElement_Name();
	}

	/**
	 * Overload the superclass method to create our own GUI element for the column name label
	 */
	public void createControls(Composite parent,
			TabbedPropertySheetPage tabbedPropertySheetPage) {
		// let's call our parent to create its stuff
		super.createControls(parent, tabbedPropertySheetPage
				.getWidgetFactory());

		// now create our stuff
		Composite labelComposite = getWidgetFactory().createFlatFormComposite(
				parent);
		// The label composite is created after the superclass controls, so the column name element
		// sits below them; null means it anchors to the top of its own composite.
		addGUIElement(new DB2ColumnName(labelComposite, tabbedPropertySheetPage
				.getWidgetFactory(), null));
	}
}
