/*
 * Property section that places one DB2IndexUnique row inside a flat form composite made by the
 * tabbed sheet's widget factory.
 */
package com.ibm.datatools.db2.internal.ui.properties.index;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class DB2IndexUniqueDetails extends AbstractDMDetailsSection {

    public void createControls(Composite parent,
            TabbedPropertySheetPage aTabbedPropertySheetPage) {
    	super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());
    	Composite composite = getWidgetFactory()
    	.createFlatFormComposite(parent);
		addGUIElement(new DB2IndexUnique(composite, factory, null));
    }
        
    /**
     * Returns false, so this section does not ask the tabbed page for extra space.
     */
    public boolean shouldUseExtraSpace() {
        return false;
    }
}
