/*
 * Builds the general table property section. Five elements are created on one flat form composite,
 * in the order audit, data capture, edit procedure, encoding and valid procedure, and each element
 * is placed under the attached control of the one before it. Each element is also registered with
 * addGUIElement.
 */
package com.ibm.datatools.db2.zseries.ui.properties;

import com.ibm.datatools.db2.internal.ui.properties.DataCapture;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * GeneralTableDetails represents the general table properties: audit, data
 * capture, edit procedure, encoding and valid procedure.
 * 
 * 
 */
public class GeneralTableDetails extends AbstractDMDetailsSection {

	public GeneralTableDetails() {
	}

	public void createControls(Composite parent,
			TabbedPropertySheetPage aTabbedPropertySheetPage) {


		// The base call receives the page's widget factory before getWidgetFactory is used on the
		// next statement.
		super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());

		
		Composite flatFormComposite = getWidgetFactory()
				.createFlatFormComposite(parent);
		Audit audit;
		// Audit gets null for top, because it anchors its combo to the composite's top edge
		// itself.
		addGUIElement(audit = new Audit(flatFormComposite,
				aTabbedPropertySheetPage.getWidgetFactory(), null));

		DataCapture dataCapture;
		// The DataCapture built here is the one imported from the db2 internal properties package,
		// not the class of the same name in this package.
		addGUIElement(dataCapture = new DataCapture(flatFormComposite,
				aTabbedPropertySheetPage.getWidgetFactory(), audit
						.getAttachedControl()));

		EditProc editProc;
		addGUIElement(editProc = new EditProc(flatFormComposite,
				aTabbedPropertySheetPage.getWidgetFactory(), dataCapture
						.getAttachedControl()));

		Encoding encoding;
		addGUIElement(encoding = new Encoding(flatFormComposite,
				aTabbedPropertySheetPage.getWidgetFactory(), editProc
						.getAttachedControl()));

		addGUIElement(new ValidProc(flatFormComposite,
				aTabbedPropertySheetPage.getWidgetFactory(), encoding
						.getAttachedControl()));

	}
}
