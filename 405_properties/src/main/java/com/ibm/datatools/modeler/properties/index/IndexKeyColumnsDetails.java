/*
 * Tabbed property sheet section that hosts an IndexKeyColumnsPage, which lays out the key columns
 * and included columns lists of an index.
 */
package com.ibm.datatools.modeler.properties.index;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * The key columns section of the properties view for Index
 * 
 */
public class IndexKeyColumnsDetails extends AbstractDMDetailsSection {

	public IndexKeyColumnsDetails() {
		super();
	}

	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		Composite localComposite = getWidgetFactory().createFlatFormComposite(parent);
		addGUIElement(new IndexKeyColumnsPage(localComposite, tabbedPropertySheetPage));
	}

    /* (non-Javadoc)
     * @see com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection#shouldUseExtraSpace()
     */
    public boolean shouldUseExtraSpace() {
        // True tells the tabbed property sheet that this section should take any extra space,
        // letting the column lists grow.
        return true;
    }

}
