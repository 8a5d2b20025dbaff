/*
 * Property section for a temporary table that stacks two elements in one composite. The commit
 * details come first, and the log details are attached to the commit element's control.
 */
package com.ibm.datatools.db2.luw.ui.properties.table;

import com.ibm.datatools.db2.internal.ui.properties.TemporaryTableCommitDetails;
import com.ibm.datatools.db2.internal.ui.properties.TemporaryTableLogDetails;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class GeneralTemporaryTableDetails extends AbstractDMDetailsSection {
	public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
		super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		TemporaryTableCommitDetails commitDetail = new TemporaryTableCommitDetails(composite, aTabbedPropertySheetPage.getWidgetFactory(), null);
		addGUIElement(commitDetail);
		// The log element has to be built after the commit element, because its placement needs
		// that element's control.
		addGUIElement(new TemporaryTableLogDetails(composite, aTabbedPropertySheetPage.getWidgetFactory(), commitDetail.getAttachedControl()));
	}
}
