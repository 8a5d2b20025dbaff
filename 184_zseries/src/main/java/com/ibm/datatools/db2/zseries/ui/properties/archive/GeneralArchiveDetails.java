/*
 * Builds a property-sheet section holding one ArchiveTable element, which shows a catalog table's
 * archive-enabled table. The base class is set up first with the page's widget factory, then a
 * flat form composite is created under the parent to host the element.
 */
package com.ibm.datatools.db2.zseries.ui.properties.archive;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class GeneralArchiveDetails extends AbstractDMDetailsSection {

	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		
        super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory() );
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		TabbedPropertySheetWidgetFactory factory = tabbedPropertySheetPage.getWidgetFactory();
		
        // Passing null means the element is not laid out below any other control.
        addGUIElement(new ArchiveTable(composite, factory, null));
        
	}
}
