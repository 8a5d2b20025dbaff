/*
 * Builds the path details section of the table properties. The section puts an IdmsPathInfo grid
 * on a flat form composite made from the page's widget factory.
 */
package com.ibm.datatools.db2.cac.ui.properties.table.idms;

import com.ibm.datatools.db2.cac.ui.properties.table.RecExitMaxLength;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * This class is path details page for table properties
 *
 */
public class IdmsPathTableDetails extends AbstractDMDetailsSection {

	private RecExitMaxLength recMaxLengthPage = null;

	public IdmsPathTableDetails() {
		super();
	}

	public void createControls(Composite parent, TabbedPropertySheetPage page) {

		// The superclass must get the widget factory first, because getWidgetFactory below depends
		// on it.
		super.createControls(parent, page.getWidgetFactory());

		Composite leftComposite = getWidgetFactory().createFlatFormComposite(
				parent);

		// With a null attached control, the grid has no element above it.
		this.addGUIElement(new IdmsPathInfo(leftComposite, page
				.getWidgetFactory(), null));

	}

}
