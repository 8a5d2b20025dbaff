/*
 * Builds the routine source tab: after the base set-up it creates a flat form composite and adds
 * one SourceString editor with no attached control. shouldUseExtraSpace returns true so the tab
 * can take spare space for the editor.
 */
package com.ibm.datatools.modeler.properties.routine;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class SourceDetails extends AbstractDMDetailsSection
{
    public void createControls(Composite parent,
            TabbedPropertySheetPage aTabbedPropertySheetPage)
    {
        super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());

        Composite composite = getWidgetFactory().createFlatFormComposite(parent);

        // Add code section
        this.addGUIElement(new SourceString(composite, aTabbedPropertySheetPage.getWidgetFactory(), null));
    }

	public boolean shouldUseExtraSpace() {
		return true;
	}    

}
