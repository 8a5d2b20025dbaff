/*
 * Builds the general property tab for an XML schema document: a target namespace field, a schema
 * location field and a primary checkbox. They are stacked top to bottom because each element gets
 * the previous element's attached control as its layout constraint. All three are then registered
 * with addGUIElement. Passing null as the first constraint pins the target namespace row to the
 * top of the composite.
 */
package com.ibm.datatools.server.xml.schema.properties;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class GeneralXMLSchemaDocPropertiesSection extends AbstractDMDetailsSection {

	public GeneralXMLSchemaDocPropertiesSection() {
		super();
	}

	public void createControls(Composite parent,
			TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);

		TargetNamespace TargetNamespaceArtifact = new TargetNamespace(
				composite, factory, null);

		SchemaLocation SchemaLocationArtifact = new SchemaLocation(composite,
				factory, TargetNamespaceArtifact.getAttachedControl());

		Primary PrimaryArtifact = new Primary(composite, factory,
				SchemaLocationArtifact.getAttachedControl());

		addGUIElement(TargetNamespaceArtifact);

		addGUIElement(SchemaLocationArtifact);

		addGUIElement(PrimaryArtifact);

	}

}
