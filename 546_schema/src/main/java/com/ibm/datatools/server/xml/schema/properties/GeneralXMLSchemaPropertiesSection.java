/*
 * Builds the general property tab for an XML schema with target namespace, schema location,
 * comment, status, decomposition state and decomposition rows. Each element is constructed with
 * the previous element's attached control as its constraint, so the construction order fixes the
 * top-to-bottom layout. The later addGUIElement calls only register the elements and need not
 * follow that order.
 */
package com.ibm.datatools.server.xml.schema.properties;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class GeneralXMLSchemaPropertiesSection extends AbstractDMDetailsSection {

	public GeneralXMLSchemaPropertiesSection() {
		super();
	}

	public void createControls(Composite parent,
			TabbedPropertySheetPage tabbedPropertySheetPage) {
		// The base class receives the page's widget factory before getWidgetFactory() and the
		// inherited factory field are used below.
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);

		TargetNamespace TargetNamespaceArtifact = new TargetNamespace(
				composite, factory, null);

		SchemaLocation SchemaLocationArtifact = new SchemaLocation(composite,
				factory, TargetNamespaceArtifact.getAttachedControl());

		Comment CommentArtifact = new Comment(composite, factory,
				SchemaLocationArtifact.getAttachedControl());

		Status StatusArtifact = new Status(composite, factory,
				CommentArtifact.getAttachedControl());

		DecompostionState DecompostionStateArtifact = new DecompostionState(
				composite, factory,
				StatusArtifact.getAttachedControl());

		Decomposition DecompositionArtifact = new Decomposition(composite,
				factory,
				DecompostionStateArtifact.getAttachedControl());

		addGUIElement(TargetNamespaceArtifact);

		addGUIElement(SchemaLocationArtifact);

		addGUIElement(StatusArtifact);

		addGUIElement(CommentArtifact);

		addGUIElement(DecompostionStateArtifact);

		addGUIElement(DecompositionArtifact);

	}

}
