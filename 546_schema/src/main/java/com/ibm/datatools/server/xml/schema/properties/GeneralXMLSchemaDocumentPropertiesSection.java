/*
 * Builds a property tab that shows the XML source of a schema document in one multi-line text area
 * and registers it with addGUIElement.
 */
package com.ibm.datatools.server.xml.schema.properties;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class GeneralXMLSchemaDocumentPropertiesSection extends
		AbstractDMDetailsSection {

	public GeneralXMLSchemaDocumentPropertiesSection() {
		super();
	}

	public void createControls(Composite parent,
			TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);

		XMLDocumentSource XMLDocumentSourceArtifact = new XMLDocumentSource(
				composite, tabbedPropertySheetPage.getWidgetFactory(), null);

		addGUIElement(XMLDocumentSourceArtifact);

	}

	/**
	 * Returning true asks the tabbed property page to give this section its leftover vertical
	 * space, which the source area can take because it is attached to the bottom of its composite.
	 */
	public boolean shouldUseExtraSpace() {
		return true;
	}

}
