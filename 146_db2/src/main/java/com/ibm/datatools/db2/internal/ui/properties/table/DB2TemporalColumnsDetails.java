package com.ibm.datatools.db2.internal.ui.properties.table;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Defines the UI of the section 
 */
public class DB2TemporalColumnsDetails extends AbstractDMDetailsSection {

    /**
     * Just override the base class to add the GUIElements
     */
    public void createControls(Composite parent, TabbedPropertySheetPage page) {
        // The base class receives only the widget factory, not the page.
        super.createControls(parent, page.getWidgetFactory());

        Composite composite = getWidgetFactory().createFlatFormComposite(parent);

        /*
         * add the table of columns
         */
        addGUIElement(new DB2TemporalColumnTable(composite, page.getWidgetFactory(), null));

    }

    public boolean shouldUseExtraSpace() {
        return true;
    }

	/**
	 * Minimum height in pixels, kept small because the section asks for extra space.
	 */
	public int getMinimumHeight() {
		return 50;
	}	
}
